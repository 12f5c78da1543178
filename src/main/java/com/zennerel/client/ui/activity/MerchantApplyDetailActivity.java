/*
 * Shows the review result of one merchant application, fetched by the detail id the activity is
 * started with. loadData sends the request; on success bindData maps the status code to an
 * approved, rejected or in-review display and fills the type, merchant, applicant count and ratio
 * fields. Failures and empty data only show a toast. The contact button dials the customer service
 * number, and the title bar's back action posts a refresh event before finishing.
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

import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.model.net.member.MerchantCommissionEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;

import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

public class MerchantApplyDetailActivity extends TitleBarAty {
    /**
     * Read from the Intent in initVariables and sent as-is with the detail request; it is null if
     * the extra was not set.
     */
    public String detailId;
    public static final String EXTRA_DETAIL_ID = "extra_detail_id";

    @BindView(R.id.iv_apply_status)
    public ImageView ivApplyStatus;
    @BindView(R.id.tv_audit_status)
    public TextView tvAuditStatus;
    @BindView(R.id.tv_audit_reason)
    public TextView tvAuditReason;
    @BindView(R.id.tv_apply_type)
    public TextView tvApplyType;
    @BindView(R.id.tv_apply_merchant_value)
    public TextView tvApplyMerchantValue;
    @BindView(R.id.tv_need_people_title)
    public TextView tvNeedPeopleTitle;
    @BindView(R.id.tv_commission_radio_value)
    public TextView tvCommissionRadioValue;
    @BindView(R.id.tv_failed_reason)
    public TextView tvFailedReason;
    @BindView(R.id.linear_failed_reason)
    public LinearLayout failedReasonLinear;
    @BindView(R.id.btn_contact_customer_service)
    public Button btnContactCustomerService;

    /**
     * Packs the detail id into the EXTRA_DETAIL_ID extra that initVariables reads back.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent(context, MerchantApplyDetailActivity.class);
        intent.putExtra(EXTRA_DETAIL_ID, detailId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        detailId = intent.getStringExtra(EXTRA_DETAIL_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_merchant_apply_detail, "申请详情");
        // The back action is only replaced when the title bar exists; with it, leaving the page
        // posts a RefreshDataEvent with refresh set to true for other subscribers, then finishes.
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RefreshDataEvent refreshDataEvent = new RefreshDataEvent();
                    refreshDataEvent.setRefresh(true);
                    EventClient.postEvent(refreshDataEvent);
                    finish();
                }
            });
        }
    }

    @OnClick({R.id.btn_contact_customer_service})
    public void onClickView(View view) {
        // Returns early when CommonUtil.isClickAllowed rejects the tap.
        if (!CommonUtil.isClickAllowed()) return;
        String customerServiceTel = UserController.getCustomerServiceTel();
        // An empty or missing customer service number shows a toast instead of dialing.
        if (TextUtils.isEmpty(customerServiceTel)) {
            showToast("tel cannot be null");
            return;
        }
        ABPhone.callPhone(mContext, customerServiceTel);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each load requests the detail for the id captured at start-up.
        sendMerchantSubmitDetailReq(detailId);
    }

    /**
     * 商家申请详情
     */
    private void sendMerchantSubmitDetailReq(String detailId) {
        HttpUtil.getMemberMerchantSubmitDetail2(detailId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantCommissionEntity>>() {
                    @Override
                    public void onConnectionTimeout(String detail) {
                        super.onConnectionTimeout(detail);
                        // Timeouts and server errors show the callback's text as a toast; the page
                        // keeps its layout without data.
                        showToast(detail);
                    }

                    @Override
                    public void onError(int code, String msg, String info) {
                        super.onError(code, msg, info);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MerchantCommissionEntity> response) {
                        // Exceptions during binding are printed and swallowed; this includes a
                        // null status, since switching on a null String throws
                        // NullPointerException.
                        try {
                            MerchantCommissionEntity commissionEntity = response.getData();
                            if (commissionEntity == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            bindData(commissionEntity);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void bindData(MerchantCommissionEntity commissionEntity) {
        String status = commissionEntity.status;
        tvAuditReason.setText(commissionEntity.statusText);

        // Maps the server status to a display case: "1" becomes 0 (approved), "2" becomes 1
        // (rejected) and "0" becomes 2; "0", and any other value leaving -1, fall to the in-review
        // default.
        int statusCase = -1;
        switch (status) {
            case "0":
                statusCase = 2;
                break;
            case "1":
                statusCase = 0;
                break;
            case "2":
                statusCase = 1;
                break;
            default:
                break;
        }

        switch (statusCase) {
            case 0://审核通过
                tvAuditStatus.setText("审核通过");
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_pay_success);
                break;
            case 1://未通过
                tvAuditStatus.setText("审核未通过");
                ivApplyStatus.setBackgroundResource(R.mipmap.ic_apply_failed);
                String reason = commissionEntity.reason;
                // A rejection shows the reason row only when a reason is present, and it always
                // shows the contact button.
                if (!TextUtils.isEmpty(reason)) {
                    tvFailedReason.setText(reason);
                    failedReasonLinear.setVisibility(View.VISIBLE);
                } else {
                    failedReasonLinear.setVisibility(View.GONE);
                }
                btnContactCustomerService.setVisibility(View.VISIBLE);
                break;
            // Covers in-review status and any unknown code; the failed-reason row and contact
            // button are not changed here.
            default:
                tvAuditStatus.setText("审核中");
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_examine_reviewing);
                break;
        }
        ABTextUtil.setText(tvApplyType, commissionEntity.type);
        ABTextUtil.setText(tvApplyMerchantValue, commissionEntity.merchant);

        String totalApply = commissionEntity.totalApply;
        // An empty count is shown as zero, so the row reads "0人" instead of just "人".
        if (TextUtils.isEmpty(totalApply)) totalApply = "0";
        ABTextUtil.setText(tvNeedPeopleTitle, (totalApply + "人"));
        ABTextUtil.setText(tvCommissionRadioValue, commissionEntity.radio);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears RichText's state held for this activity when it is destroyed.
        RichText.clear(this);
    }
}
