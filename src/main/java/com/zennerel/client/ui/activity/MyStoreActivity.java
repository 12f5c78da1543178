/*
 * Shows the merchant's store page. loadData opens a loading dialog and requests merchant info. A
 * successful response saves the merchant id and the two image URLs in fields and fills the views
 * through initStoreData, which shows one of two sets of sections depending on isUserSpread.
 * onClick opens other screens and passes those saved fields along. The activity registers with
 * EventClient in initViews and unregisters in onDestroy, and in between each
 * StoreBalanceUpdateEvent fetches the merchant info again.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.StoreBalanceUpdateEvent;
import com.zennerel.client.model.net.merchant.MerchantInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.kotlin.CouponUseActivity;
import com.zennerel.client.ui.activity.scanmodule.CashFlowContainerAty;
import com.zennerel.client.ui.activity.scanmodule.MyDownlineCustomerActivity;
import com.zennerel.client.ui.activity.scanmodule.ShopReceiptCodeAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;

import core.base.utils.image.PhotoLoader;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc：个人中心-我的店(我的-经营中心)
 */
public class MyStoreActivity extends TitleBarAty {

    @BindView(R.id.iv_cover)
    public ImageView ivCover;
    @BindView(R.id.ll_cover)
    public LinearLayout llCover;
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName;
    @BindView(R.id.tv_manager_name)
    public TextView tvManagerName;
    @BindView(R.id.tv_manager_account)
    public TextView tvManagerAccount;
    @BindView(R.id.ll_money_statistics)
    public LinearLayout llMoneyStatistics;
    @BindView(R.id.tv_total_income)
    public TextView tvTotalIncome;
    @BindView(R.id.tv_getting_cashable)
    public TextView tvGettingCashable;
    @BindView(R.id.mine_TvIncome)
    public TextView mineTvIncome;
    @BindView(R.id.mine_LlPartner)
    public LinearLayout mineLlPartner;
    @BindView(R.id.ll_cash_flow)
    public LinearLayout llCashFlow;
    @BindView(R.id.ll_my_downline_customer)
    public LinearLayout llMyDownlineCustomer;
    @BindView(R.id.ll_today_coupon)
    public LinearLayout llTodayCoupon;
    @BindView(R.id.rel_store_income)
    public RelativeLayout rlStoreIncome;
    @BindView(R.id.rel_store_receipt_code)
    public RelativeLayout storeReceiptCodeRel;
    @BindView(R.id.rel_store_offer)
    public RelativeLayout storeOfferRel;

    /**
     * Empty until merchant info arrives; the coupon and offer screens receive this id, so a tap
     * before the first successful response passes "".
     */
    public String merId = "";

    /**
     * Set from each successful response together with storeAvatarUrl and handed to the
     * receipt-code screen; both stay null before the first success.
     */
    public String storeQRCodeUrl;

    public String storeAvatarUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, MyStoreActivity.class);
        context.startActivity(intent);

    }

    /**
     * isUserSpread true hides downline customers, receipt code, store income and offers and shows
     * today's coupons; false does the reverse and also fills the cashable balance. Amounts get a
     * leading ¥ sign, e.g. total income "120.5" shows "¥120.5".
     */
    private void initStoreData(MerchantInfo merchantInfo) {
        tvStoreName.setText(merchantInfo.getName());
        tvManagerAccount.setText("账号：" + merchantInfo.getPhone());
        tvManagerName.setText("管理员：" + merchantInfo.getAccount());
        PhotoLoader.loadWebpNoCache(ivCover, merchantInfo.getPicInfo());
        tvTotalIncome.setText("\u00a5" + merchantInfo.getTotalIncome());
        if (merchantInfo.isUserSpread()) {
            llMyDownlineCustomer.setVisibility(View.GONE);
            storeReceiptCodeRel.setVisibility(View.GONE);
            rlStoreIncome.setVisibility(View.GONE);
            llTodayCoupon.setVisibility(View.VISIBLE);
            storeOfferRel.setVisibility(View.GONE);
        } else {
            llTodayCoupon.setVisibility(View.GONE);
            llMyDownlineCustomer.setVisibility(View.VISIBLE);
            storeReceiptCodeRel.setVisibility(View.VISIBLE);
            rlStoreIncome.setVisibility(View.VISIBLE);
            // 设置剩余收益
            String surplusIncome = merchantInfo.getSurplusIncome();
            // An empty or null surplus falls back to "0", so the label reads "¥0" rather than "¥"
            // or "¥null".
            if (TextUtils.isEmpty(surplusIncome))
                surplusIncome = "0";
            tvGettingCashable.setText(String.format("\u00a5%s", surplusIncome));
            storeOfferRel.setVisibility(View.VISIBLE);
        }
    }

    private void setupUI() {

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_my_store, R.string.title_my_shop);
        // Pairs with the unregister in onDestroy so balance events reach this screen only while it
        // exists.
        EventClient.registerSafely(this);
        setupUI();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Only this load shows the loading dialog; event-driven refreshes call sendGetStoreInfoReq
        // directly without it, and every callback dismisses it only if it is showing.
        LoadingDialog.show(mContext, getString(R.string.text_loading), true);
        sendGetStoreInfoReq();
    }

    /**
     * 请求门店信息 数据
     */
    private void sendGetStoreInfoReq() {
        // Callbacks run on the main thread because they update views and the dialog.
        HttpUtil.fetchMerchantInfo().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantInfo>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.dismissIfShowing();
                        // A null message is skipped, so only the dialog is dismissed.
                        if (msg != null) {
                            showMsg(msg);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String apiName) {
                        super.onError(code, msg, apiName);
                        LoadingDialog.dismissIfShowing();
                        if (msg != null) {
                            showMsg(msg);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<MerchantInfo> response) {
                        MerchantInfo merchantInfo = response.getData();
                        // Dismissed before the null check so the dialog also closes when the
                        // response has no data; in that case the fields and views keep their
                        // previous values.
                        LoadingDialog.dismissIfShowing();
                        if (merchantInfo == null) return;
                        merId = merchantInfo.getMerId();
                        storeQRCodeUrl = merchantInfo.getStoreQRCodeUrl();
                        storeAvatarUrl = merchantInfo.getPicInfo();
                        initStoreData(merchantInfo);
                        LoadingDialog.dismissIfShowing();
                    }
                });
    }

    @OnClick({R.id.ll_cash_flow, R.id.ll_my_downline_customer, R.id.ll_today_coupon,R.id.rel_store_income, R.id.rel_store_receipt_code, R.id.rel_store_offer})
    public void onClick(View view) {
        // Dispatches by the tapped view's id to the matching screen; the store-income entry passes
        // its fixed code 7.
        int id = view.getId();
        if (id == R.id.ll_today_coupon) {
            CouponUseActivity.start(mContext, merId);
        } else if (id == R.id.ll_my_downline_customer) {
            MyDownlineCustomerActivity.start(mContext);
        } else if (id == R.id.ll_cash_flow) {
            CashFlowContainerAty.start(mContext);
        } else if (id == R.id.rel_store_income) {
            MemberIncomeAty.start(mContext, 7); // 门店收益
        } else if (id == R.id.rel_store_receipt_code) {
            ShopReceiptCodeAty.start(view.getContext(), storeQRCodeUrl, storeAvatarUrl); // 门店二维码
        } else if (id == R.id.rel_store_offer) {
            StoreOfferListActivity.start(view.getContext(), merId); // 我的优惠
        }
    }

    /**
     * Delivered on the main thread per the annotation, and reloads merchant info so the amounts
     * and sections reflect the update.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(StoreBalanceUpdateEvent event) {
        sendGetStoreInfoReq();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }
}
