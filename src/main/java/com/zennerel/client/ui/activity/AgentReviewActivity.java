/*
 * Shows one agent application's details, fetched by agent id, and lets the reviewer approve,
 * reject, disable or re-enable it. loadData sends the detail request. Its success callback fills
 * the text views and stores status and reason, and changeBottomStatus then picks which buttons,
 * tip and reason box are visible for that status. onClickView reads the stored status and either
 * sends a review request at once or shows a confirmation dialog first. Every action request that
 * succeeds shows a toast, sets RESULT_OK and finishes, so the screen that called start with a
 * request code can reload its list.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.agentmodule.AgentReviewDetailEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;

import rx.android.schedulers.AndroidSchedulers;

public class AgentReviewActivity extends TitleBarAty {

    /**
     * 代理审核页面
     */

    public static final String EXTRA_AGENT_ID = "extra_agent_id";

    /**
     * These codes are compared with the server's status string through String.valueOf, so 3
     * matches "3". changeBottomStatus switches on all five, and onClickView and showAgentDialog
     * use only 1 and 3 to choose between disabling and enabling.
     */
    public static final int STATUS_PENDING_REVIEW = 0;

    public static final int STATUS_NORMAL = 1;//已开启代理
    public static final int STATUS_REJECTION = 2;
    public static final int STATUS_DISABLED_MIDWAY = 3;//已禁用代理
    public static final int STATUS_BACKGROUND_DISABLED = 4;//后台禁用


    @BindView(R.id.tv_review_time)
    public TextView tvReviewTime;
    @BindView(R.id.tv_review_time_value)
    public TextView tvReviewTimeValue;
    @BindView(R.id.tv_application_agent)
    public TextView tvApplicationAgent;
    @BindView(R.id.tv_agent_name)
    public TextView tvAgentName;
    @BindView(R.id.tv_agent_mobile)
    public TextView tvAgentMobile;
    @BindView(R.id.tv_agent_email)
    public TextView tvAgentEmail;
    @BindView(R.id.tv_identity_number)
    public TextView tvIdentityNumber;
    @BindView(R.id.tv_reason_title)
    public TextView tvReasonTitle;
    @BindView(R.id.et_denial_reason)
    public EditText etDenialReason;
    @BindView(R.id.linear_denial_reason)
    public LinearLayout denialReasonLinear;

    @BindView(R.id.tv_disable_or_enable_agent)
    public TextView tvDisableOrEnableAgent;
    @BindView(R.id.tv_disable_tip)
    public TextView tvDisableTip;

    @BindView(R.id.linear_bottom_btn)
    public LinearLayout bottomLinear;
    @BindView(R.id.btn_review_refuse)
    public Button btnReviewRefuse;
    @BindView(R.id.btn_review_pass)
    public Button btnReviewPass;

    /**
     * Taken from the launching intent and passed unchanged to the detail request and to every
     * action request.
     */
    public String agentId;
    public CommonDialog commonDialog;
    /**
     * Status string from the last detail response, or "-1" when the server sent none. It stays
     * null until that response arrives, so a disable/enable click before then matches no branch
     * and does nothing.
     */
    public String status;
    public boolean isToPaid;
    /**
     * Server-supplied reason shown read-only in the reason box for rejected and disabled states.
     * When it is empty, the box is hidden.
     */
    public String reason;

    /**
     * Launches for a result because every successful action ends in setResult(RESULT_OK). The
     * caller then sees this request code in onActivityResult and can refresh.
     */
    public static void start(Activity activity, int requestCode, String agentId) {
        Intent intent = new Intent(activity, AgentReviewActivity.class);
        intent.putExtra(EXTRA_AGENT_ID, agentId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Stored here so loadData can send it with the detail request.
        agentId = getIntent().getStringExtra(EXTRA_AGENT_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_agent_review, "详情");

        // Starts as a plain dialog so commonDialog is not null. operation replaces it with a built
        // dialog each time a confirmation is shown.
        commonDialog = new CommonDialog(mContext);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The labels and buttons keep their layout state until this request's success callback
        // runs bindDataToView.
        sendAgentReviewDetailReq(agentId);
    }

    /**
     * All three clickable views route here through the debounced listeners that the binding class
     * installs, and the branch is picked by view id.
     */
    @OnClick({R.id.btn_review_pass, R.id.btn_review_refuse, R.id.tv_disable_or_enable_agent})
    public void onClickView(View v) {
        int id = v.getId();
        if (id==R.id.btn_review_pass){
            // Approving sends at once, with no confirmation dialog.
            sendAgentReviewPassReq(agentId);
        }else if (id == R.id.btn_review_refuse) {
            // The refusal reason is whatever is typed in the reason box, sent as an empty string
            // when the box is empty.
            String denialReason = etDenialReason.getText().toString();
            if (TextUtils.isEmpty(denialReason)) {
                denialReason = "";
            }
            sendAgentReviewRefuseReq(agentId, denialReason);
        } else if (id == R.id.tv_disable_or_enable_agent) {
            // The stored status decides the action. "3" (disabled midway) offers enabling with no
            // reason, and "1" (normal) offers disabling with the reason box text. Any other
            // status, including null before the detail loads, shows nothing.
            if (TextUtils.equals(status, String.valueOf(STATUS_DISABLED_MIDWAY))) {
                showAgentDialog("确定启用该代理?",
                        "启用后,该代理的收益将恢复", status, agentId, "");
            } else if (TextUtils.equals(status, String.valueOf(STATUS_NORMAL))) {
                String denialReason = etDenialReason.getText().toString();
                if (TextUtils.isEmpty(denialReason)) {
                    denialReason = "";
                }
                showAgentDialog("确定禁用该代理?",
                        "禁用后,该代理的收益不可用,其他人不变", status, agentId, denialReason);
            }
        }

    }

    private void sendAgentReviewDetailReq(String agentId) {
        // Results are observed on the main thread because onSuccess touches views.
        HttpUtil.getAgentReviewDetail2(agentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<AgentReviewDetailEntity>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                    }

                    // Failures run only the base NetSubscriber handling. Unlike the action
                    // requests, this shows no toast, and the fields keep their layout text.
                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                    }

                    @Override
                    public void onSuccess(BaseEntity<AgentReviewDetailEntity> entity) {
                        // Exceptions thrown while binding are caught here and only printed, so
                        // text set before the throw stays on screen.
                        try {
                            AgentReviewDetailEntity agentReviewDetailEntity = entity.getData();
                            if (agentReviewDetailEntity != null) {
                                bindDataToView(agentReviewDetailEntity);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the entity into fields and views, replacing each empty text with "--", and then lays
     * out the controls for the status.
     */
    private void bindDataToView(AgentReviewDetailEntity entity) {
        isToPaid = entity.isToPaid();
        status = entity.getStatus();
        reason = entity.getReason();
        // An empty status becomes "-1", which reaches the default branch of changeBottomStatus and
        // only hides the reason box.
        if (TextUtils.isEmpty(status)) {
            status = "-1";
        }
        String name = entity.getRealName();
        String applyForAgent = entity.getAreaIdentity();
        String mobile = entity.getMobile();
        String email = entity.getEmail();
        String time = entity.getTime();
        String identityNumber = entity.getIdcard();

        if (TextUtils.isEmpty(applyForAgent))
            applyForAgent = "--";

        tvApplicationAgent.setText(applyForAgent);//申请代理

        if (TextUtils.isEmpty(name))
            name = "--";
        tvAgentName.setText(name);//代理人姓名


        if (TextUtils.isEmpty(mobile))
            mobile = "--";

        if (TextUtils.isEmpty(email))
            email = "--";

        if (TextUtils.isEmpty(time))
            time = "--";

        if (TextUtils.isEmpty(identityNumber))
            identityNumber = "--";

        tvAgentMobile.setText(mobile);//手机号
        tvAgentEmail.setText(email);//邮箱
        tvReviewTimeValue.setText(time);
        tvIdentityNumber.setText(identityNumber);//身份证号

        // For a non-numeric status such as "abc", Integer.valueOf throws NumberFormatException.
        // The try block in onSuccess catches it, so the text above is shown but no status layout
        // is applied.
        changeBottomStatus(Integer.valueOf(status));
    }

    /**
     * Each case sets visibility only for the views it names, and views a case leaves alone keep
     * their layout or earlier state. Example: status 1 shows the toggle with the disable text and
     * the review-time label, while status 3 shows it with the enable text, the disable-time label
     * and the stored reason.
     */
    private void changeBottomStatus(int status) {

        switch (status) {
            // Pending review: the reason box is hidden, refuse and pass are shown, and the time
            // label reads as the application time.
            case STATUS_PENDING_REVIEW:
                bottomLinear.setVisibility(View.GONE);
                denialReasonLinear.setVisibility(View.GONE);
                btnReviewRefuse.setVisibility(View.VISIBLE);//拒绝  给代理审核拒绝处理
                btnReviewPass.setVisibility(View.VISIBLE);//通过  给代理审核通过处理
                tvDisableOrEnableAgent.setVisibility(View.GONE);
                tvDisableTip.setVisibility(View.GONE);
                tvReviewTime.setText(getString(R.string.text_apply_time));//申请时间
                tvReasonTitle.setText(getString(R.string.text_denial_reason));//拒绝原因
                break;
            // Disabled from the backend: no action control is shown, only the tip, plus the
            // read-only reason when there is one.
            case STATUS_BACKGROUND_DISABLED://4 后台禁用
                bottomLinear.setVisibility(View.GONE);
                tvDisableTip.setVisibility(View.VISIBLE);
                btnReviewRefuse.setVisibility(View.GONE);
                btnReviewPass.setVisibility(View.GONE);
                tvDisableOrEnableAgent.setVisibility(View.GONE);

                if(TextUtils.isEmpty(reason)){
                    denialReasonLinear.setVisibility(View.GONE);
                }else {
                    denialReasonLinear.setVisibility(View.VISIBLE);
                    etDenialReason.setText(reason);
                    // Locks the box so the server's reason can be read but not edited.
                    setEditTextEnable(etDenialReason, false);
                }

                tvReviewTime.setText(getString(R.string.text_prohibited_time));
                tvReasonTitle.setText(getString(R.string.text_disable_reason));
                break;
            case STATUS_NORMAL:
                bottomLinear.setVisibility(View.GONE);
                denialReasonLinear.setVisibility(View.GONE);
                btnReviewRefuse.setVisibility(View.GONE);
                btnReviewPass.setVisibility(View.GONE);
                tvDisableOrEnableAgent.setVisibility(View.VISIBLE);//禁用按钮显示
                tvDisableTip.setVisibility(View.GONE);
                tvDisableOrEnableAgent.setText(getString(R.string.text_disable));
                tvReviewTime.setText(getString(R.string.text_review_time));//审核时间
                tvReasonTitle.setText(getString(R.string.text_disable_reason));//禁用原因
                break;
            // Rejected: only the reason box and the bottom container are changed here.
            case STATUS_REJECTION:
                if (TextUtils.isEmpty(reason)) {
                    denialReasonLinear.setVisibility(View.GONE);
                } else {
                    denialReasonLinear.setVisibility(View.VISIBLE);
                    etDenialReason.setText(reason);
                    setEditTextEnable(etDenialReason, false);
                }
                bottomLinear.setVisibility(View.GONE);
                break;
            // Disabled midway: the same toggle view is reused with the enable text, and a click on
            // it then takes the enable branch in onClickView.
            case STATUS_DISABLED_MIDWAY:
                bottomLinear.setVisibility(View.GONE);
                btnReviewRefuse.setVisibility(View.GONE);
                btnReviewPass.setVisibility(View.GONE);
                tvDisableOrEnableAgent.setVisibility(View.VISIBLE);
                tvDisableTip.setVisibility(View.GONE);
                tvReviewTime.setText(getString(R.string.text_disable_time));//禁用时间
                tvDisableOrEnableAgent.setText(getString(R.string.text_enable));//启用
                tvReasonTitle.setText(getString(R.string.text_disable_reason));//禁用原因
                if (TextUtils.isEmpty(reason)) {
                    denialReasonLinear.setVisibility(View.GONE);
                } else {
                    denialReasonLinear.setVisibility(View.VISIBLE);
                    etDenialReason.setText(reason);
                    setEditTextEnable(etDenialReason, false);
                }
                break;
            // Covers the "-1" fallback and any unknown code.
            default:
                denialReasonLinear.setVisibility(View.GONE);
                break;
        }

    }


    /**
     * All four action requests share one shape. On timeout or error they toast the message and
     * stay open; on success they toast a fixed string and return RESULT_OK through
     * returnListRefreshData.
     */
    private void sendAgentReviewPassReq(String agentId) {
        HttpUtil.agentReviewApprove(agentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        showToast(getString(R.string.toast_review_pass_success));//审核通过
                        returnListRefreshData();
                    }
                });
    }

    private void sendAgentReviewRefuseReq(String agentId, String refuseReason) {
        HttpUtil.agentReviewReject(agentId, refuseReason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        showToast(getString(R.string.toast_audit_rejection_success));//审核拒绝成功
                        returnListRefreshData();
                    }
                });
    }

    /**
     * Sends the reason read from the box at click time. It is reached only from the OK button of
     * the dialog shown for status "1".
     */
    private void sendAgentReviewDisableReq(String agentId, String reason) {
        HttpUtil.reviewAgent(agentId, reason)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        showToast(getString(R.string.toast_disable_operation_success));//禁用操作成功
                        returnListRefreshData();
                    }
                });
    }

    /**
     * Reached only from the OK button of the dialog shown for status "3".
     */
    private void sendAgentReviewEnableReq(String agentId) {
        HttpUtil.agentReviewOpen(agentId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        showToast(getString(R.string.toast_enable_operation_success));//启动操作成功
                        returnListRefreshData();
                    }
                });
    }

    /**
     * Builds a dialog that cannot be cancelled, so it closes only through its buttons. The left
     * button gets submitText and the right gets cancelText, whatever text the caller passes. The
     * dialog is kept in commonDialog so the button handlers can dismiss it.
     */
    private void operation(Context context, String title, String message,
                           String submitText, View.OnClickListener leftOnClick,
                           String cancelText, View.OnClickListener rightOnClick) {

        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(submitText, leftOnClick)
                .setRightButton(cancelText, rightOnClick)
                .setTitle(title)
                .setContent(message)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    /**
     * Removes focus and long-press so the box becomes read-only. The cursor is hidden whatever
     * value enable has.
     */
    private void setEditTextEnable(EditText etCancelReason, boolean enable) {
        etCancelReason.setCursorVisible(false);
        etCancelReason.setFocusable(enable);
        etCancelReason.setFocusableInTouchMode(enable);
        etCancelReason.setLongClickable(enable);
    }

    /**
     * Ending with RESULT_OK tells the launching screen that the agent changed.
     */
    private void returnListRefreshData() {
        setResult(RESULT_OK);
        finish();
    }

    /**
     * The left button, labelled cancel, only dismisses. The right button, labelled OK, dismisses
     * and then sends enable for "3" or disable for "1". Status and reason are fixed when the
     * dialog is created, so later edits to the box do not change what is sent.
     */
    private void showAgentDialog(final String title, final String message, final String status, final String agentId, final String reason) {
        operation(mContext, title, message, getString(R.string.text_cancel)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commonDialog);
                    }
                }, getString(R.string.text_ok)
                , new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        dismissDialog(commonDialog);
                        if (TextUtils.equals(status, String.valueOf(STATUS_DISABLED_MIDWAY))) {
                            sendAgentReviewEnableReq(agentId);
                        } else if (TextUtils.equals(status, String.valueOf(STATUS_NORMAL))) {
                            sendAgentReviewDisableReq(agentId, reason);
                        }
                    }
                });
    }

    /**
     * Does nothing when the dialog is null or already closed.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

}
