/*
 * Shows the outcome of a money collection. start() puts a state code and a detail text into the
 * intent, initVariables reads them back, and loadData picks a success or failure icon and heading
 * from the code and shows the text below it. Back navigation, by either the system key or the
 * title bar, leads to the main tab screen, and the continue button starts another QR scan.
 */
package com.zennerel.client.ui.activity.studentmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

public class CouponSuccessActivity extends TitleBarAty {

    /**
     * Intent keys shared by start() and initVariables; both sides must use these same constants or
     * the values are lost.
     */
    public static final String EXTRA_PAY_INFO = "key_pay_info";
    public static final String EXTRA_PAY_STATE = "key_pay_state";

    public String payInfo;
    public int payState;

    @BindView(R.id.iv_pay_state_icon) public ImageView ivPayStateIcon;
    @BindView(R.id.tv_collection_state) public TextView tvCollectionState;
    @BindView(R.id.tv_collection_detail) public TextView tvCollectionDetail;

    /**
     * Works from any context; the page is started plainly, so no result is delivered back to the
     * caller.
     */
    public static void start(Context context, int payState, String payInfo) {
        Intent intent = new Intent(context, CouponSuccessActivity.class);
        intent.putExtra(EXTRA_PAY_STATE, payState);
        intent.putExtra(EXTRA_PAY_INFO, payInfo);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        payInfo = intent.getStringExtra(EXTRA_PAY_INFO);
        // -1 is the fallback when the extra is missing, and loadData treats it as a failure.
        payState = intent.getIntExtra(EXTRA_PAY_STATE, -1);
        MDDLogUtil.v("CouponSuccessActivity", "payState=" + payState + ",payInfo=" + payInfo);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_coupon_success, "收款信息");
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The title bar's back button opens the main tab screen instead of only closing this
            // page.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    MainTabAty.toMainTabActivity();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();

        // Codes 0 and 1 both count as success; any other value, such as the -1 fallback, gets the
        // failure icon and heading.
        if (payState == 1 || payState == 0) {
            ivPayStateIcon.setBackgroundResource(R.mipmap.icon_pay_success);
            tvCollectionState.setText("收款成功");
        } else {
            ivPayStateIcon.setBackgroundResource(R.mipmap.ic_apply_failed);
            tvCollectionState.setText("收款失败");
        }

        // A null payInfo leaves the detail line empty.
        tvCollectionDetail.setText(payInfo);
    }

    @Override public void onBackPressed() {
        // super.onBackPressed() closes this page first, and the main tab screen is then opened.
        super.onBackPressed();
        MainTabAty.toMainTabActivity();
    }

    @OnClick({ R.id.btn_continue_collect_money })
    public void onClickView(View view) {
        if (view.getId() == R.id.btn_continue_collect_money) {
            // Starts the scanner with the flag true for the next collection; this page is not
            // finished here.
            ScanQRCodeAty.start(view.getContext(), true);
        }
    }
}
