/*
 * Shows the state of a deposit refund request: its title, amount and audit status, plus a failure
 * reason and a customer-service call button when the audit failed. loadData puts loadViewHelper
 * into its loading state and sends sendMemberRefundDetailReq. Its callbacks switch the load view
 * to content, empty or error and, when data arrives, run bindDataToView, which fills the text
 * fields and passes status, reason and tips to showAuditStatusInfo. The retry button in the load
 * view sends the request again, and the call button dials the number from UserController.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.MemberRefundDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc 退款押金申请页面
 */
public class MemberRefundDepositActivity extends TitleBarAty{

    @BindView(R.id.tv_audit_status) public TextView tvAuditStatus;
    @BindView(R.id.tv_audit_reason) public TextView tvAuditReason;
    @BindView(R.id.tv_failed_reason) public TextView tvFailedReason;
    /**
     * Hidden unless the audit failed.
     */
    @BindView(R.id.btn_contact_customer_service) public Button btnCallTel;
    @BindView(R.id.iv_apply_status) public ImageView ivApplyStatus;
    /**
     * Holds tvFailedReason; shown only for a failed audit that has a non-empty reason.
     */
    @BindView(R.id.linear_failed_reason) public LinearLayout failedReasonLinear;
    @BindView(R.id.tv_refund_title_value) public TextView tvRefundTitleValue;
    @BindView(R.id.tv_refund_amount_value) public TextView tvRefundAmountValue;
    /**
     * Container that loadViewHelper swaps between loading, content, empty and error.
     */
    @BindView(R.id.linear_load_view) public LinearLayout loadViewLinear;

    public LoadViewHelper loadViewHelper;

    /** 审核状态码 */
    public static final String STATUS_EXAM_PASSED = "1";
    /**
     * Codes must match the response's status string exactly, since showAuditStatusInfo switches on
     * the string: 0 is under review and 2 is failed.
     */
    public static final String STATUS_UNDER_REVIEW = "0";
    public static final String STATUS_AUDIT_FAILURE = "2";

    /**
     * 启动页面
     * @param context 上下文
     */
    public static void start(Context context){
        Intent intent = new Intent(context, MemberRefundDepositActivity.class);
        context.startActivity(intent);
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_member_refund_deposit, getString(R.string.title_refund_deposit));
        // 网络请求view
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadViewLinear, new OnLoadViewListener() {
            @Override public void onRetryClick() {
                sendMemberRefundDetailReq();
            }
        });
    }

    @Override public void loadData() {
        super.loadData();
        // The loading state shows until one of the request callbacks replaces it.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendMemberRefundDetailReq();
    }

    /**
     * 绑定数据到View
     */
    private void bindDataToView(MemberRefundDetailResp dataModel) {
        // 审核状态
        String status = dataModel.status;
        // 审核失败原因
        String reason = dataModel.reason;
        // 退款标题文字
        ABTextUtil.setText(tvRefundTitleValue, dataModel.title);
        // 退款金额
        ABTextUtil.setPriceText(tvRefundAmountValue, dataModel.refundMoney);
        // 展示审核信息
        showAuditStatusInfo(status, reason, dataModel.tips);
    }

    /**
     * @desc 展示退款审核信息
     */
    private void showAuditStatusInfo(String status, String reason, String tips) {
        // A null status makes this string switch throw, which onSuccess catches and turns into the
        // error state; a status other than 0, 1 or 2 matches no case and leaves the views
        // unchanged.
        switch (status) {
            // Under review and passed both hide the failure block and the call button and show the
            // server tips; they differ only in the status text and icon.
            case STATUS_UNDER_REVIEW:
                failedReasonLinear.setVisibility(View.GONE);
                btnCallTel.setVisibility(View.GONE);
                tvAuditStatus.setText("审核中");
                tvAuditReason.setText(tips);
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_examine_reviewing);
                break;
            case STATUS_EXAM_PASSED:
                tvAuditStatus.setText("审核通过");
                tvAuditReason.setText(tips);
                failedReasonLinear.setVisibility(View.GONE);
                btnCallTel.setVisibility(View.GONE);
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_pay_success);
                break;
            case STATUS_AUDIT_FAILURE:
                tvAuditStatus.setText("审核未通过");
                tvAuditReason.setText(tips);
                ivApplyStatus.setBackgroundResource(R.mipmap.ic_apply_failed);
                // The failure block is shown only when the server gave a reason, while the call
                // button shows for every failed audit.
                if (!TextUtils.isEmpty(reason)) {
                    tvFailedReason.setText(reason);
                    failedReasonLinear.setVisibility(View.VISIBLE);
                } else {
                    failedReasonLinear.setVisibility(View.GONE);
                }
                btnCallTel.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     *  @desc 获取退款押金详情
     */
    private void sendMemberRefundDetailReq(){
        HttpUtil.getMemberRefundDetail().observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberRefundDetailResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberRefundDetailResp> data) {
                        try {
                            MemberRefundDetailResp dataModel = data.getData();
                            // A response without data counts as empty rather than as an error.
                            if (null ==  dataModel){
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            // Content state is set before binding, so an exception during binding
                            // still reaches the catch and switches to the error state.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindDataToView(dataModel);
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String claim) {
                        super.onError(code, msg, claim);
                        // Timeouts and server errors both show the message and the error view,
                        // from which retry sends the request again.
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }
                });
    }

    /**
     * button点击事件
     * @param view 控件view
     */
    @OnClick(R.id.btn_contact_customer_service)
    public void onClickView(View view) {
        // Returns without calling when CommonUtil.isNotFastClick gives false.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        // 联系客服
        String phoneIntro = UserController.getCustomerServiceTel();
        ABPhone.callPhone(view.getContext(), phoneIntro);
    }
}
