/*
 * Shows how many coupons the user holds in three categories and opens the matching coupon list
 * when one of them is tapped. loadData() requests the counts with the logged-in user's id and
 * token. It then writes each count into its TextView on the main thread, with a "张" suffix. The
 * click handler maps each tapped row's id to a CouponTypeAty type constant and starts that screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CouponCountResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import rx.android.schedulers.AndroidSchedulers;

/**
 * - 卡券首页
 */
public class CouponAty extends TitleBarAty {

    /**
     * Bound by CouponAty_ViewBinding. Shows the count of the first coupon category, as in "3张".
     */
    @BindView(R.id.coupon_TvShopCouponCount)
    public TextView mTvShopCouponCount;

    @BindView(R.id.coupon_TvAppoiCouponCount)
    public TextView mTvAppoiCouponCount;

    @BindView(R.id.tv_replace_coupon_count)
    public TextView tvReplaceCouponCount;

    /**
     * Starts this screen with a bare Intent; it reads no extras.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, CouponAty.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Sets the layout together with a localized title string. This runs before loadData()
        // writes into the count views.
        setContentView(R.layout.coupon_aty, getString(R.string.text_coupon));
    }

    @Override
    public void loadData() {
        super.loadData();
        // Fetches on every loadData() call, so each call refreshes the three counts.
        getWeb();
    }

    private void getWeb() {
        // observeOn moves the callbacks to the main thread, which onSuccess needs because it sets
        // text on views.
        HttpUtil.getCouponCount(LoginController.getUserId(), LoginController.getToken())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CouponCountResp>>() {
                    @Override
                    public void onError(int code, String eMsg, String method) {
                        // Calls the base handling first, then logs the message with the code
                        // appended and shows the message to the user.
                        super.onError(code, eMsg, method);
                        le(eMsg + code);
                        showToast(eMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CouponCountResp> result) {
                        CouponCountResp resp = result.getData();
                        // When the response carries no data, the views keep whatever text they
                        // already had.
                        if (resp != null) {
                            String shopCount = resp.getShopCount();
                            String appCount = resp.getAppCount();
                            String replaceCount = resp.getReplaceCount();

                            // A null or empty count is shown as zero. For example, a null shop
                            // count becomes "0" and then "0张".
                            if (TextUtils.isEmpty(shopCount)) shopCount = "0";
                            if (TextUtils.isEmpty(appCount)) appCount = "0";
                            if (TextUtils.isEmpty(replaceCount)) replaceCount = "0";

                            // Appends the counter "张" to each count, so "5" is shown as "5张".
                            mTvShopCouponCount.setText(shopCount.concat("张"));
                            mTvAppoiCouponCount.setText(appCount.concat("张"));
                            tvReplaceCouponCount.setText(replaceCount.concat("张"));
                        }
                    }
                });
    }

    @OnClick({R.id.coupon_RlShopCoupon, R.id.coupon_RlAppoiCoupon, R.id.rl_replace_coupon})
    public void onViewClicked(View view) {
        // Each row id maps to one type constant, which CouponTypeAty.start puts into the Intent
        // for the next screen.
        switch (view.getId()) {
            case R.id.coupon_RlShopCoupon:
                CouponTypeAty.start(view.getContext(), CouponTypeAty.COUPON_SHOP);
                break;

            case R.id.coupon_RlAppoiCoupon:
                CouponTypeAty.start(view.getContext(), CouponTypeAty.COUPON_APPOI);
                break;

            case R.id.rl_replace_coupon:
                CouponTypeAty.start(view.getContext(), CouponTypeAty.COUPON_REPLACE);
                break;

            case R.id.rl_snack_coupon:
                CouponTypeAty.start(view.getContext(), CouponTypeAty.COUPON_SNACK);
                break;
        }
    }
}
