/*
 * Shows the outcome of a merchant settlement application. The state passed in the launching Intent
 * picks the page title and the title-bar actions. A progress request then fetches the current
 * state from the server and fills the page body. initViews reads the extras and registers for
 * events, and loadData shows a loading dialog and sends the request. The reply sets mCurrentState
 * and mServiceTel, which the title-bar and button handlers read later, and an ApplyEvent with
 * status 2 sends the same request again until onDestroy unregisters the activity.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.ApplyEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.stationed.BusinessApplyProgressResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.system.ABPhone;
import core.base.utils.FontColorUtils;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class ApplyBusinessResultAty extends TitleBarAty {

    /**
     * Intent extra keys written by start and read back in initViews; the apply id and state are
     * strings and the page source is a boolean.
     */
    public static final String EXTRA_APPLY_ID = "apply_id";
    public static final String EXTRA_APPLY_STATE = "apply_state";
    public static final String EXTRA_PAGE_SOURCE = "page_source";
    /**
     * True when the page was opened from an H5 page; the back handler then starts
     * ApplicationListAty before finishing.
     */
    public boolean mIsH5Page;

    /** 审核中 */
    public static final String STATE_REVIEW = "1";
    /** 审核通过 */
    public static final String STATE_PASSED = "2";
    /** 审核未通过 */
    public static final String STATE_NOTPASSED = "3";
    /** 删除 */
    public static final String STATE_DELETED = "5";
    /** 上线 */
    public static final String STATE_ONLINE = "4";
    public static final String EXTRA_APPLY_BEAN_INFO = "apply_bean_info";

    /**
     * Step strip; only the passed and online display cases make it visible.
     */
    @BindView(R.id.linear_header_step)
    public LinearLayout headerStepLinear;

    @BindView(R.id.tv_step_info)
    public TextView tvStepInfo;

    @BindView(R.id.iv_apply_status)
    public ImageView applyStatusIcon;

    @BindView(R.id.tv_audit_status)
    public TextView tvAuditStatus;

    @BindView(R.id.tv_audit_reason)
    public TextView tvAuditReason;

    @BindView(R.id.tv_apply_number)
    public TextView tvApplyNumber;

    @BindView(R.id.tv_apply_business_name)
    public TextView tvApplyBusinessName;

    @BindView(R.id.tv_manager_account_value)
    public TextView tvManagerAccount;

    @BindView(R.id.tv_failed_reason)
    public TextView tvFailedReason;

    @BindView(R.id.btn_resubmit)
    public Button btnResubmit;

    /**
     * Unlike the other bindings, this id is taken from the platform module's R class.
     */
    @BindView(com.zennerel.platform.R.id.linear_manager_item)
    public LinearLayout managerItemLinear;

    @BindView(R.id.linear_failed_reason)
    public LinearLayout failedReasonLinear;

    /**
     * Holds the bottom buttons; only the online display case hides it.
     */
    @BindView(R.id.linear_bottom_btn)
    public LinearLayout btnBottomLinear;

    /**
     * Application id as received in the Intent; it is parsed with Integer.valueOf whenever a
     * detail or edit page is opened, so it must hold a decimal number.
     */
    public String mApplyId;
    /**
     * State reported by the server, not the Intent state; it stays null until the first successful
     * progress reply, so resubmit clicks before then match no branch and do nothing.
     */
    public String mCurrentState;
    /**
     * Customer service number from the progress reply, dialled by the call icon and by the
     * resubmit button in the passed state.
     */
    public String mServiceTel;

    /**
     * Maps the Intent state to a page type and sets the layout with a title; every branch uses the
     * same layout, and only the title and the title-bar actions differ. Review and not passed get
     * the call icon and the custom back handling, and online gets the detail text. Passed, deleted
     * or any unlisted state get neither. For example, state "3" gives pageType 2, so the title is
     * set and initTitleBar(false, true) adds the call icon.
     */
    private void addContentView(String applyState) {
        // Stays -1 for any state not listed, including STATE_DELETED, which then takes the default
        // branch.
        int pageType = -1;
        switch (applyState) {
            case STATE_REVIEW:
                pageType = 1;
                break;
            case STATE_PASSED:
                pageType = 0;
                break;
            case STATE_NOTPASSED:
                pageType = 2;
                break;
            case STATE_ONLINE:
                pageType = 3;
                break;
        }
        switch (pageType) {
            case 0:
                setContentView(R.layout.aty_apply_business_result, "商户合作");
                break;
            case 1:
                setContentView(R.layout.aty_apply_business_result, "申请商家");
                initTitleBar(false, true);
                break;
            case 2:
                setContentView(R.layout.aty_apply_business_result, "申请失败");
                initTitleBar(false, true);
                break;
            case 3:
                setContentView(R.layout.aty_apply_business_result, "商户合作");
                initTitleBar(true, false);
                break;
            default:
                setContentView(R.layout.aty_apply_business_result, "商户合作");
                break;
        }
    }

    /**
     * Adds actions only when getTitleBar returns a bar and otherwise does nothing; the back-button
     * override is installed only together with the call icon.
     */
    private void initTitleBar(boolean showRightText, boolean showCallIcon) {
        TitleBar mTitleBar = getTitleBar();
        if (null != mTitleBar) {
            if (showRightText) {
                addRightTextListener(mTitleBar);
            }
            if (showCallIcon) {
                addRightCallIconListener(mTitleBar);

                // The back press posts ApplyEvent(1) before finishing; this activity's own handler
                // ignores status 1 and refreshes only on 2.
                mTitleBar.setLeftClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        EventClient.postEvent(new ApplyEvent(1));
                        // When the page came from H5, the application list is started before this
                        // page closes.
                        if (mIsH5Page) {
                            ApplicationListAty.start(v.getContext(), mIsH5Page);
                        }
                        finish();
                    }
                });
            }

        }
    }

    /**
     * Shows the right-hand text action, which opens ApplyBusinessAty in detail mode for the
     * current apply id.
     */
    private void addRightTextListener(TitleBar mTitleBar) {
        TextView tvRight = mTitleBar.getTvRight();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("详情  ");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
        mTitleBar.setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ApplyBusinessAty.start(v.getContext(), ApplyBusinessAty.KEY_OPTION_DETAIL, Integer.valueOf(mApplyId));
            }
        });
    }

    /**
     * Shows the call icon; the number dialled is whatever mServiceTel holds at click time, and
     * only a progress reply sets it.
     */
    private void addRightCallIconListener(TitleBar mTitleBar) {
        mTitleBar.setRight01Visibility(View.VISIBLE);
        mTitleBar.setRightImg(R.mipmap.icon_mine_call_black);
        mTitleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ABPhone.callPhone(v.getContext(), mServiceTel);
            }
        });
    }

    /**
     * Handles both bottom buttons, which the view binding wires here. The id is parsed before the
     * switch, so both branches need a numeric mApplyId.
     */
    @OnClick({R.id.btn_resubmit, R.id.btn_look_detail})
    public void onClick(View v) {
        Context mContext = v.getContext();
        int mApplyIdValue = Integer.valueOf(mApplyId);
        switch (v.getId()) {
            case R.id.btn_look_detail:
                ApplyBusinessAty.start(v.getContext(), ApplyBusinessAty.KEY_OPTION_DETAIL, mApplyIdValue);
                break;
            case R.id.btn_resubmit:
                // Passed dials customer service, but only if the reply supplied a number; review
                // or not passed reopens the application in edit mode; online, deleted or a null
                // state do nothing.
                if (TextUtils.equals(mCurrentState, STATE_PASSED)) {//审核通过，联系客服
                    if (!TextUtils.isEmpty(mServiceTel)) {
                        ABPhone.callPhone(mContext, mServiceTel);
                    }
                } else if (TextUtils.equals(mCurrentState, STATE_REVIEW)
                        || TextUtils.equals(mCurrentState, STATE_NOTPASSED)) {
                    ApplyBusinessAty.start(mContext, ApplyBusinessAty.KEY_OPTION_EDIT, mApplyIdValue);
                }
                break;
        }
    }

    /**
     * 注册事件
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        // addContentView uses the Intent state, so the title and title-bar actions keep reflecting
        // that state even if the server later reports a different one.
        super.initViews(savedInstanceState);
        Intent mIntent = getIntent();
        mApplyId = mIntent.getStringExtra(EXTRA_APPLY_ID);
        String mApplyState = mIntent.getStringExtra(EXTRA_APPLY_STATE);
        mIsH5Page = mIntent.getBooleanExtra(EXTRA_PAGE_SOURCE,false);
        MDDLogUtil.v("mApplyState", mApplyState+",mApplyId="+mApplyId);
        addContentView(mApplyState);
        // Registered here and released in onDestroy so that onEventMainThread can refresh the
        // page.
        EventClient.registerSafely(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The dialog is dismissed in both onError and onSuccess of the request sent next.
        LoadingDialog.getInstance().showDimmed(mContext, "",true);
        sendHttpApplyProgressRequest(mApplyId);
    }

    /**
     * Fetches the progress for the given id and delivers the result on the main thread through
     * observeOn. Only loadData shows the loading dialog before calling this; event-driven
     * refreshes call it directly, but dismiss is still called on the reply.
     */
    private void sendHttpApplyProgressRequest(String mApplyId) {
        HttpUtil.getBusinessApplyProgress(mApplyId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BusinessApplyProgressResp>>() {
            @Override
            public void onError(int code, String msg, String mApplyId) {
                super.onError(code, msg, mApplyId);
                MDDLogUtil.error(code + msg);
                LoadingDialog.getInstance().dismiss();
            }

            @Override
            public void onSuccess(BaseEntity<BusinessApplyProgressResp> result) {
                // Dismiss comes first so the dialog closes even if rendering throws; any exception
                // from showApplyProgress is printed and then dropped. A reply with null data
                // leaves the page unchanged.
                try {
                    LoadingDialog.getInstance().dismiss();
                    BusinessApplyProgressResp applyProgressInfo = result.getData();
                    if (null != applyProgressInfo) {
                        showApplyProgress(applyProgressInfo);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Stores the server state and phone number, then maps the state to a display case: review 0,
     * passed 1, not passed 2, deleted 3, online 4. Any other value stays -1 and leaves the views
     * untouched. Not passed and deleted share the failure display. showApplyState runs last in
     * each case and sets managerItemLinear from the reply's mobile, so that call decides the row's
     * final visibility.
     */
    private void showApplyProgress(BusinessApplyProgressResp applyProgressInfo) {
        int mApplyStateId = -1;
        mCurrentState = applyProgressInfo.getState();
        MDDLogUtil.v("mCurrentState", mCurrentState);
        mServiceTel = applyProgressInfo.getServiceTel();
        switch (mCurrentState) {
            case STATE_REVIEW:
                mApplyStateId = 0;
                break;
            case STATE_PASSED:
                mApplyStateId = 1;
                break;
            case STATE_NOTPASSED:
                mApplyStateId = 2;
                break;
            case STATE_DELETED:
                mApplyStateId = 3;
                break;
            case STATE_ONLINE:
                mApplyStateId = 4;
                break;
        }
        switch (mApplyStateId) {
            case 0://商户审核中
                btnResubmit.setText("重新提交");
                managerItemLinear.setVisibility(View.GONE);
                showApplyState("审核中", R.mipmap.icon_examine_reviewing, applyProgressInfo);
                break;
            case 1:
                headerStepLinear.setVisibility(View.VISIBLE);
                managerItemLinear.setVisibility(View.VISIBLE);
                btnResubmit.setText("联系客服");
                // The step strip colours the current step with R.color.txt_tip: the contract step
                // when passed, and the online step in case 4.
                tvStepInfo.setText("填写入驻申请 > 平台审核 > ");
                tvStepInfo.append(FontColorUtils.colorText(this, R.color.txt_tip, "签署合同"));
                tvStepInfo.append(" > 店铺上线");
                showApplyState("审核通过", R.mipmap.icon_pay_success, applyProgressInfo);
                break;
            case 2:
            case 3:
                showApplyState("审核不通过", R.mipmap.ic_apply_failed, applyProgressInfo);
                break;
            case 4:
                // Online hides the bottom buttons; the title-bar detail text is still there if the
                // Intent state was also online.
                btnBottomLinear.setVisibility(View.GONE);
                headerStepLinear.setVisibility(View.VISIBLE);
                managerItemLinear.setVisibility(View.VISIBLE);
                tvStepInfo.setText("填写入驻申请 > 平台审核 > 签署合同 > ");
                tvStepInfo.append(FontColorUtils.colorText(this, R.color.txt_tip, "店铺上线"));
                showApplyState("店铺已上线", R.mipmap.icon_examine_store, applyProgressInfo);
                break;
            default:
                break;
        }
    }

    /**
     * Fills the status header and the detail rows from the reply. The manager row and the
     * failed-reason row are shown only when their strings are non-empty, so an empty reason hides
     * the reason block even in the failure cases.
     */
    private void showApplyState(String strApplyState, int icState, BusinessApplyProgressResp applyProgressInfo) {
        applyStatusIcon.setBackgroundResource(icState);
        tvAuditStatus.setText(strApplyState);
        tvAuditReason.setText(applyProgressInfo.getExplain());
        tvApplyNumber.setText(applyProgressInfo.getBeautyNumber());
        tvApplyBusinessName.setText(applyProgressInfo.getBeautyName());
        String mManagerTel = applyProgressInfo.getBeautyMobile();
        if (!TextUtils.isEmpty(mManagerTel)) {
            managerItemLinear.setVisibility(View.VISIBLE);
            tvManagerAccount.setText(mManagerTel);
        } else {
            managerItemLinear.setVisibility(View.GONE);
        }
        String mFailedReason = applyProgressInfo.getReason();
        if (!TextUtils.isEmpty(mFailedReason)) {
            failedReasonLinear.setVisibility(View.VISIBLE);
            tvFailedReason.setText(mFailedReason);
        } else {
            failedReasonLinear.setVisibility(View.GONE);
        }
    }

    /**
     * Launches this page with the extras that initViews reads. FLAG_ACTIVITY_CLEAR_TOP means that
     * if an instance is already in the task, the activities above it are closed and that instance
     * receives the Intent.
     */
    public static void start(Context mContext, String mApplyId, String mApplyState, boolean isFromH5) {
        Intent mIntent = new Intent(mContext, ApplyBusinessResultAty.class);
        mIntent.putExtra(EXTRA_APPLY_ID, mApplyId);
        mIntent.putExtra(EXTRA_APPLY_STATE, mApplyState);
        mIntent.putExtra(EXTRA_PAGE_SOURCE,isFromH5);
        mIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        mContext.startActivity(mIntent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * 申请事件状态为 2 时刷新申请进度
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyEvent applyEvent) {
        // Only status 2 triggers a refresh; it reuses the id from the Intent and does not show the
        // loading dialog.
        if (applyEvent.applyStatus == 2) {
            sendHttpApplyProgressRequest(mApplyId);
        }
    }

}
