/*
 * Shows details of one refund request: order fields come in through the launching Intent and are
 * shown at once, then a request by order id fills in creation time, refund amount, state tip and
 * prompt. TitleBarAty drives the lifecycle through initVariables, initViews and loadData, which
 * this class overrides in that order of use. Rows whose intent value is empty are hidden, and the
 * order type picks the service label text and color.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.RefundDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 退款申请详情
 */

public class RefunDetailAty extends TitleBarAty {
    @BindView(R.id.refun_request_TvSerivceName)
    public TextView mTvServiceName;
    @BindView(R.id.refun_request_TvOrderNumber)
    public TextView mTvOrderNumber;
    @BindView(R.id.refun_request_TvBpName)
    public TextView mTvBpName;
    @BindView(R.id.refun_request_TvBtcName)
    public TextView mTvBtcName;
    @BindView(R.id.refun_request_TvCreateTime)
    public TextView mTvCreateTime;
    @BindView(R.id.refun_request_TvAppoiTime)
    public TextView mTvAppoiTime;
    @BindView(R.id.refun_request_TvRefunPrice)
    public TextView mTvRefunPrice;
    @BindView(R.id.refun_request_TvRefunTip)
    public TextView mTvRefunTip;
    @BindView(R.id.refun_request_TvTip)
    public TextView mTvTip;
    @BindView(R.id.refun_request_TvBpTxt)
    public TextView tvBeautyName;
    @BindView(R.id.refun_request_TvBtcTxt)
    public TextView tvTechnicianName;
    @BindView(R.id.refun_request_TvAppoiTimeTxt)
    public TextView tvReservatuiTime;
    @BindView(R.id.linear_service_name)
    public LinearLayout serviceLinear;

    @BindView(R.id.tv_service_label)
    public TextView tvServiceLabel;

    /**
     * Filled from Intent extras in initVariables and read only by showIntentData and the detail
     * request.
     */
    public String mOrderId;
    public String mOrderNumber;
    public String mServiceName;
    public String mBpName;
    public String mBtcName;
    public String mReserveTime;
    /**
     * Order type from the Intent, or -1 when the extra is absent, which lands in showLabelColors'
     * default branch and hides the label.
     */
    public int mOrderType;

    /**
     * Extra keys shared by start and initVariables; changing one key here changes both sides.
     */
    public static final String BUNDLE_ORDER_TYPE = "orderType";
    public static final String BUNDLE_ORDER_ID = "orderId";
    public static final String BUNDLE_ORDER_NUMBER = "orderNumber";
    public static final String BUNDLE_SERVICE_NAME = "serviceName";
    public static final String BUNDLE_BP_NAME = "bpName";
    public static final String BUNDLE_BTC_NAME = "btcName";
    public static final String BUNDLE_RESERVE_TIME = "reserveTime";

    /**
     * Packs all seven values as extras under the BUNDLE_ keys; null strings are passed through,
     * and the screen later hides the matching rows.
     */
    public static void start(Context context, String orderId, String orderNumber, String btcName, String bpName, String reserveTime, String serviceName, int orderType) {
        Intent intent = new Intent(context, RefunDetailAty.class);
        intent.putExtra(BUNDLE_ORDER_ID, orderId);
        intent.putExtra(BUNDLE_ORDER_NUMBER, orderNumber);
        intent.putExtra(BUNDLE_BTC_NAME, btcName);
        intent.putExtra(BUNDLE_BP_NAME, bpName);
        intent.putExtra(BUNDLE_RESERVE_TIME, reserveTime);
        intent.putExtra(BUNDLE_SERVICE_NAME, serviceName);
        intent.putExtra(BUNDLE_ORDER_TYPE, orderType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra(BUNDLE_ORDER_ID);
        mOrderNumber = intent.getStringExtra(BUNDLE_ORDER_NUMBER);
        mBtcName = intent.getStringExtra(BUNDLE_BTC_NAME);
        mBpName = intent.getStringExtra(BUNDLE_BP_NAME);
        mOrderNumber = intent.getStringExtra(BUNDLE_ORDER_NUMBER);
        mReserveTime = intent.getStringExtra(BUNDLE_RESERVE_TIME);
        mServiceName = intent.getStringExtra(BUNDLE_SERVICE_NAME);
        mOrderType = intent.getIntExtra(BUNDLE_ORDER_TYPE, -1);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Uses TitleBarAty's two-argument setContentView, which also takes the title text.
        setContentView(R.layout.aty_refun_detail, "退款详情");
    }

    @Override
    public void loadData() {
        super.loadData();
        // Intent values are shown first so the screen is filled while the detail request is still
        // in flight.
        showIntentData();
        getDetailData();
    }

    /**
     * 显示传递过来的数据
     */
    private void showIntentData() {
        // String.format turns a null order number into the text null rather than hiding the row.
        mTvOrderNumber.setText(String.format("订单编号:%s", mOrderNumber));

        // TextUtils.isEmpty is true for both null and empty, so a missing extra hides the whole
        // service row, label included.
        if (!TextUtils.isEmpty(mServiceName)) {//服务名称
            showLabelColors(mOrderType);
            serviceLinear.setVisibility(View.VISIBLE);
            mTvServiceName.setText(mServiceName);
        } else {
            serviceLinear.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(mBpName)) {//美容院名称
            tvBeautyName.setVisibility(View.VISIBLE);
            mTvBpName.setVisibility(View.VISIBLE);
            mTvBpName.setText(mBpName);
        } else {
            tvBeautyName.setVisibility(View.GONE);
            mTvBpName.setVisibility(View.GONE);
        }

        // The reservation time row shares this check, so a reservation time is shown only when a
        // technician name is present.
        if (!TextUtils.isEmpty(mBtcName)) {//技师名称
            tvTechnicianName.setVisibility(View.VISIBLE);
            mTvBtcName.setVisibility(View.VISIBLE);
            tvReservatuiTime.setVisibility(View.VISIBLE);
            mTvAppoiTime.setVisibility(View.VISIBLE);
            mTvBtcName.setText(mBtcName);
            mTvAppoiTime.setText(mReserveTime);
        } else {
            tvTechnicianName.setVisibility(View.GONE);
            mTvBtcName.setVisibility(View.GONE);
            tvReservatuiTime.setVisibility(View.GONE);
            mTvAppoiTime.setVisibility(View.GONE);
        }
    }

    /***
     * 服务标签颜色
     * @param type 订单类型
     */
    private void showLabelColors(int type) {
        // Maps order type to label text and color: 1 and 5 share the project label, 2 and 3 get
        // their own, and anything else, e.g. -1 from a missing extra, hides the label.
        switch (type) {
            case 1://项目
            case 5:
                tvServiceLabel.setText("项目");
                tvServiceLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_tag_member));
                break;
            case 2://套餐
                tvServiceLabel.setText("套餐");
                tvServiceLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_tag_event));
                break;
            case 3://套餐项目
                tvServiceLabel.setText("套餐项目");
                tvServiceLabel.setBackgroundColor(ContextCompat.getColor(mContext, R.color.bg_tag_package_project));
                break;
            default:
                tvServiceLabel.setVisibility(View.GONE);
                break;
        }
    }

    /*
     * 获取详情请求
     */
    private void getDetailData() {
        // Sends the logged-in user's id, token and mobile from LoginController together with the
        // order id.
        HttpUtil.fetchRefundDetail(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), mOrderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RefundDetailResp>>() {
                    @Override
                    public void onError(int errorType, String message, String detail) {
                        // Failures only show a toast; the values already shown from the Intent
                        // stay on screen.
                        ToastUtil.showToast(getApplicationContext(), message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RefundDetailResp> resp) {
                        // A response with no data leaves the server-filled fields at their layout
                        // defaults.
                        if (resp.getData() != null) {
                            bindData(resp.getData());
                        }
                    }
                });
    }

    /*
     * 绑定请求返回数据
     */
    private void bindData(RefundDetailResp resp) {
        mTvCreateTime.setText(resp.getCreateTime());
        // Displays the amount as the yen sign, a space and the server value, e.g. 99.00 becomes ¥
        // 99.00, with a size span applied through ABTextUtil.
        ABTextUtil.setTextSizeSpan(mTvRefunPrice, "¥ " + resp.getRefundPrice(), 12, 0, 1);

        //状态为"1"时隐藏提示
        String state = resp.getState();
        // Only state "1" hides the tip; any other value, such as "2", shows it.
        mTvTip.setVisibility(state.equals("1") ? View.GONE : View.VISIBLE);
        String reason = resp.getRefundMsg();
        // An empty refund message keeps the tip's existing layout text rather than blanking it.
        if (!TextUtils.isEmpty(reason)) {
            mTvTip.setText(reason);
        }

        String prompt = resp.getPrompt();
        // The prompt follows the same rule: the refund tip text changes only when the server sends
        // a non-empty prompt.
        if (!TextUtils.isEmpty(prompt)) {
            mTvRefunTip.setText(prompt);
        }
    }

}
