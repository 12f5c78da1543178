/*
 * Shows the result of a wallet payment for one order: it takes an order id and order number from
 * the launching Intent, asks the server for the payment summary, and fills one of two layouts
 * depending on whether the response is a big payment. initVariables must run before loadData,
 * because the request uses the fields it sets. initViews creates the load-state helper, and every
 * request callback moves it between loading, error, empty and content states. The request
 * Subscription is kept in a field so onDestroy can cancel it. Both the back key and the title
 * bar's left button go to the main tab screen, not the previous one.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.model.net.scan_module.GiveResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.adapter.scan.GiveListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class WalletPaySuccessAty extends TitleBarAty {
    /**
     * Extra keys shared by start, which writes them, and initVariables, which reads them back;
     * renaming one side alone leaves the fields null.
     */
    public static final String EXTRA_ORDER_ID = "order_id";
    public static final String EXTRA_ORDER_NUMBER = "order_number";
    @BindView(R.id.linear_content_view)
    public LinearLayout contentViewLinear;
    // 本店到账-门店收益
    @BindView(R.id.tv_store_recharge)
    public TextView tvStoreRecharge;
    // 您充值
    @BindView(R.id.tv_you_recharge)
    public TextView tvYouRecharge;
    // 平台补贴
    @BindView(R.id.tv_platform_subsidy)
    public TextView tvPlatformSubsidy;
    // 平台收益
    @BindView(R.id.tv_platform_gold)
    public TextView tvPlatformGold;
    // 支付金额
    @BindView(R.id.tv_payment_amount)
    public TextView tvPaymentAmount;
    // 金额去向
    @BindView(R.id.tv_offer_detail)
    public TextView tvOfferDetail;
    // 平台优惠信息
    @BindView(R.id.linear_platform_coupon_info)
    public LinearLayout platformCouponInfoLinear;
    // 小额充值（模块显示与隐藏）
    @BindView(R.id.linear_small_recharge)
    public LinearLayout smallRechargeLinear;
    // 礼品详情（模块显示与隐藏）
    @BindView(R.id.linear_give_presents_detail)
    public LinearLayout givePresentsDetailLinear;
    // 恭喜您获得xx礼品
    @BindView(R.id.tv_award_info)
    public TextView tvAwardInfo;
    // 获得礼品名
    @BindView(R.id.tv_award_value)
    public TextView tvAwardValue;
    // 本次消费平台赠送模块 - 列表
    @BindView(R.id.rv_offer_list)
    public RecyclerView recyclerView;


    /**
     * Data
     **/
    public String orderId, orderNumber;

    /**
     * Wraps contentViewLinear so the page can swap between loading, error, empty and content
     * views; its retry click calls loadData again.
     */
    public LoadViewHelper loadViewHelper;

    /**
     * Held so onDestroy can unsubscribe; each loadData call overwrites it with the newest request.
     */
    private Subscription paySuccessSubscription;

    /**
     * The second argument is stored under EXTRA_ORDER_ID and the third under EXTRA_ORDER_NUMBER,
     * so callers pass the order id before the order number.
     */
    public static void start(Context context, String id, String orderId) {
        Intent starter = new Intent(context, WalletPaySuccessAty.class);

        starter.putExtra(EXTRA_ORDER_ID, id);
        starter.putExtra(EXTRA_ORDER_NUMBER, orderId);

        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_wallet_pay_success, "支付成功");
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Leaving by the title bar goes to the main tab screen, the same as onBackPressed, so
            // the user never returns to the page that launched this one.
            titleBar.setLeftClickListener(v -> MainTabAty.toMainTabActivity());
        }

        loadViewHelper = LoadHelperUtils.createLoadViewHelper(contentViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loading is shown before each request, so a retry also shows progress; the service type
        // passed is the fixed string "8" for every request from this page.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendPaySuccessHttpReq(orderId, orderNumber, "8");
    }

    @Override
    public void onBackPressed() {
        // super is not called, so the default back behaviour does not run here; navigation is left
        // to MainTabAty.
        MainTabAty.toMainTabActivity();
    }

    @Override
    public void onDestroy() {
        // Cancelling keeps a late response from calling bindData on a destroyed activity.
        if (paySuccessSubscription != null && !paySuccessSubscription.isUnsubscribed()) {
            paySuccessSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    /**
     * 数据展示 - 页面
     *
     * @param data
     */
    private void bindData(PaySuccessResp data) {
        // Big payment: hides the single amount and the small-payment block and shows the split
        // into store income, the user's own recharge, platform subsidy and platform income.
        if (data.isBigPay()) {//大额显示
            tvPaymentAmount.setVisibility(View.GONE);
            platformCouponInfoLinear.setVisibility(View.VISIBLE);
            smallRechargeLinear.setVisibility(View.GONE);
            tvOfferDetail.setText("金额去向");
            //本店到账-门店收益
            tvStoreRecharge.setText(String.format("¥%s", data.getStoreIncome()));
            //您充值
            tvYouRecharge.setText(String.format("您充值：¥%s", data.getActualPrice()));
            // 平台补贴
            tvPlatformSubsidy.setText(String.format("平台补贴：¥%s", data.getSubsidyPrice()));
            // 平台收益
            tvPlatformGold.setText(String.format("¥%s", data.getPlatformIncome()));
        } else {//小额
            // Small payment: shows only the amount paid, plus the gift list and the award block
            // when the response carries them.
            tvPaymentAmount.setVisibility(View.VISIBLE);
            platformCouponInfoLinear.setVisibility(View.GONE);
            smallRechargeLinear.setVisibility(View.VISIBLE);

            String actualPrice = data.getActualPrice();
            // A null or empty price is shown as "¥0" rather than "¥" or "¥null".
            if (TextUtils.isEmpty(actualPrice)) {
                actualPrice = "0";
            }
            tvPaymentAmount.setText(String.format("¥%s", actualPrice));//支付金额
            tvOfferDetail.setText("本次消费平台赠送");

            // A null or empty gift list hides the RecyclerView entirely instead of showing an
            // empty list.
            List<GiveResp> giveList = data.getGiveList();
            //到店赠送xxx
            if (giveList != null && giveList.size() > 0) {
                recyclerView.setVisibility(View.VISIBLE);
                initAdapterAndData(giveList);
            } else {
                recyclerView.setVisibility(View.GONE);
            }

            String additional = data.getAdditional();
            // The award block appears only when getAdditional is non-empty; a missing merchant
            // name becomes an empty string so the headline never reads "null".
            if (!TextUtils.isEmpty(additional)) {
                String merName = data.getMerName();
                if (TextUtils.isEmpty(merName)) {
                    merName = "";
                }
                givePresentsDetailLinear.setVisibility(View.VISIBLE);
                tvAwardInfo.setText(String.format("恭喜您获得%s礼品", merName));
                tvAwardValue.setText(additional);
            } else {
                givePresentsDetailLinear.setVisibility(View.GONE);
            }
        }
    }


    // 赠送列表
    private void initAdapterAndData(List<GiveResp> recordList) {
        // The adapter starts from an empty list and setNewData then swaps in recordList; a new
        // adapter and layout manager are made on each call, so a repeat load replaces the old list
        // rather than appending.
        BaseQuickAdapter<GiveResp, BaseViewHolder> adapter = new GiveListAdapter(new ArrayList<>(), mContext);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        adapter.setNewData(recordList);
        recyclerView.setAdapter(adapter);
    }

    /**
     * 支付结果请求数据
     *
     * @param orderId        （服务订单ID）
     * @param orderNumber （订单编号）
     * @param serviceType 消费类型
     */
    private void sendPaySuccessHttpReq(String orderId, String orderNumber, String serviceType) {
        // observeOn moves every callback to the main thread, so they may touch views directly.
        paySuccessSubscription = HttpUtil.getPaySuccessShow(orderId, orderNumber, serviceType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<PaySuccessResp>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
                // A timeout shows the error state, while a server error shows the empty state, so
                // the two failures look different to the user.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int errorCode, String msg, String detail) {
                super.onError(errorCode, msg, detail);
                showToast(msg);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onSuccess(BaseEntity<PaySuccessResp> entity) {
                try {
                    PaySuccessResp data = entity.getData();
                    // A successful reply with no data is treated as an empty result.
                    if (data == null) {//无数据的
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    } else {
                        // Content is shown before bindData, so an exception inside bindData is
                        // caught below and leaves the content view visible with only some fields
                        // filled.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        bindData(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
