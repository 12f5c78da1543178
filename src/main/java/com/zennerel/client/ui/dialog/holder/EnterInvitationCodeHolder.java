/*
 * Collects a code in a dialog and, by type, sends it to one of three server checks: type 1 to
 * checkGoddessCode, type 2 to checkMemberCode, and any other type to checkAgentsCode2 together
 * with sourceId. Callers fill type, prompt, sourceId and an optional prefilled code through the
 * setters. assingDatasAndEvents reads these once to size the input, show the discount line and
 * bind the buttons. The OK handler goes through static submit methods that forward to private
 * methods on the same holder, and their success paths either open the order page or show the
 * result, then dismiss.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.graphics.Paint;
import android.support.annotation.Nullable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.goddess.GoddessCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ConfirmOrderAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.view.ClearEditText;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @ClassName: EnterInvitationCodeHolder
 * @Description: 输入验证码
 */
public class EnterInvitationCodeHolder extends SuperLvHolder<ConfigBean> {

    public TextView discountDesc;
    public TextView noCodeLink;
    public TextView okButton;
    public TextView cancelButton;
    public TextView errorText;
    public ClearEditText codeInput;
    public Context context;
    public int type;
    /**
     * Written only by setInvitationCode when the value is non-empty. Requests use the field's
     * current text, not this value.
     */
    public String invitationCode;
    public String prompt;
    public String sourceId;

    public EnterInvitationCodeHolder(Context context) {
        super(context);
        this.context = context;
    }


    @Override
    public void findViews() {
        noCodeLink = (TextView) rootView.findViewById(R.id.tv_no_invitation_code);
        noCodeLink.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG); //下划线
        noCodeLink.getPaint().setAntiAlias(true);/* 设置文本抗锯齿  对文字进行柔化处理 */
        okButton = (TextView) rootView.findViewById(R.id.tv_ok_dialog);
        cancelButton = (TextView) rootView.findViewById(R.id.tv_cancel_dialog);
        errorText = (TextView) rootView.findViewById(R.id.tv_invitation_code_not_exist);
        discountDesc = (TextView) rootView.findViewById(R.id.tv_member_discount_desc);
        codeInput = (ClearEditText) rootView.findViewById(R.id.et_invitation_code);
    }


    /**
     * Empty or null input is ignored, which keeps any earlier value and text. Otherwise the text
     * goes straight into codeInput, which findViews must already have assigned or this throws
     * NullPointerException.
     */
    public void setInvitationCode(String invitationCode) {
        if (!TextUtils.isEmpty(invitationCode)) {
            this.invitationCode = invitationCode;
            codeInput.setText(invitationCode);
        }
    }

    public void setType(String type) {
        // Empty or null gives 0, which routes OK to the checkAgentsCode2 branch, and a non-numeric
        // string makes Integer.valueOf throw NumberFormatException. For example, "1" gives 1 and
        // the goddess-code check.
        this.type = TextUtils.isEmpty(type) ? 0 : Integer.valueOf(type);
    }


    public void setPrompt(String prompt) {
        this.prompt = prompt;
    }


    public void setSourceId(String sourceId) {
        this.sourceId = sourceId;
    }


    @Override
    public void assingDatasAndEvents(Context context, @Nullable final ConfigBean bean) {

        // The length cap applies to typing and to later setText calls, so a code set afterwards is
        // cut to 6 characters under type 2 or to 10 otherwise.
        if (type == 2) {
            InputFilter[] filters = {new InputFilter.LengthFilter(6)};
            codeInput.setFilters(filters);
            noCodeLink.setVisibility(View.VISIBLE);
        } else {
            InputFilter[] filters = {new InputFilter.LengthFilter(10)};
            codeInput.setFilters(filters);
            noCodeLink.setVisibility(View.GONE);
        }

        // A null bean skips the discount line and all click binding, which leaves the buttons
        // inert.
        if (bean != null) {
            bean.setNeedSoftKeyboard(true);
            //折扣描述
            if (!TextUtils.isEmpty(prompt)) {
                discountDesc.setText(prompt);
                discountDesc.setVisibility(View.VISIBLE);
            } else {
                discountDesc.setVisibility(View.GONE);
            }

            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Tool.dismiss(bean);
                }
            });
            okButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String input = codeInput.getText().toString();
                    if (TextUtils.isEmpty(input)) {
                        errorText.setVisibility(View.VISIBLE);
                        return;
                    } else {
                        // type is read at click time, so calling setType after binding changes
                        // which check runs, though not the length cap.
                        if (type == 1) {
                            submitGoddessCode(EnterInvitationCodeHolder.this, context, input, bean);
                        } else if (type == 2) {
                            MDDLogUtil.v("ok", "会员项目");
                            submitMemberProject(EnterInvitationCodeHolder.this, context, input, bean);
                        } else {
                            MDDLogUtil.v("ok", "美商会");
                            // sourceId is null here if setSourceId was never called. It goes to
                            // checkAgentsCode2 and, on success, becomes the order page's first
                            // argument.
                            submitBeautyChamber(EnterInvitationCodeHolder.this, context, sourceId, input, bean);
                        }
                    }
                }
            });
            noCodeLink.setOnClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    // Takes the same path as a member-code success, but with an empty code.
                    ConfirmOrderAty.start(context, LoginController.getMemberItemId(), "", 1);
                    Tool.dismiss(bean);
                }
            });
        }
    }


    @Override
    public int setLayoutRes() {
        return R.layout.dialog_member_enter_invitation_code;
    }


    /**
     * These static methods only forward to the holder's private methods, so the holder passed in
     * decides which errorText and fields are used.
     */
    public static void submitGoddessCode(EnterInvitationCodeHolder holder, Context context, String code, ConfigBean bean) {
        holder.verifyGoddessCode(context, code, bean);
    }

    public static void submitMemberProject(EnterInvitationCodeHolder holder, Context context, String code, ConfigBean bean) {
        holder.joinMemberProject(context, code, bean);
    }


    public static void submitBeautyChamber(EnterInvitationCodeHolder holder, Context context, String sourceId, String code, ConfigBean bean) {
        holder.joinBeautyChamber(context, sourceId, code, bean);
    }


    /**
     * Success ignores the response body and opens the order page with sourceId, the typed code and
     * flag 1. Errors put errorMsg into errorText and keep the dialog open. Unlike
     * verifyGoddessCode, this does not override connection timeouts.
     */
    private void joinBeautyChamber(Context context, String sourceId, final String code, final ConfigBean bean) {
        HttpUtil.checkAgentsCode2(code, sourceId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMsg, String showDesc) {
                        super.onError(errorCode, errorMsg, showDesc);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        ConfirmOrderAty.start(context, sourceId, code, 1);
                        Tool.dismiss(bean);
                    }
                });
    }

    /**
     * Works like joinBeautyChamber, but the order page gets LoginController.getMemberItemId() in
     * place of sourceId. Only success or error decides the outcome, and the response body is not
     * read.
     */
    private void joinMemberProject(Context context, String code, ConfigBean bean) {
        HttpUtil.checkMemberCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int errorCode, String errorMsg, String showDesc) {
                        super.onError(errorCode, errorMsg, showDesc);
                        errorText.setVisibility(View.VISIBLE);
                        errorText.setText(errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        ConfirmOrderAty.start(context, LoginController.getMemberItemId(), code, 1);
                        Tool.dismiss(bean);
                    }
                });
    }


    /**
     * Errors show as toasts, and empty data shows errorText. Success toasts the phone number and nickname
     * run together, then dismisses without opening an order page.
     */
    private void verifyGoddessCode(Context context, String code, ConfigBean bean) {

        // observeOn runs the callbacks on the main thread, which lets them show toasts and change
        // errorText.
        HttpUtil.checkGoddessCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCodeResp>>() {
                    @Override
                    public void onConnectionTimeout(String errMsg) {
                        super.onConnectionTimeout(errMsg);
                        ToastUtil.showToast(context, errMsg);
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String showDesc) {
                        super.onError(errorCode, errorMsg, showDesc);
                        ToastUtil.showToast(context, errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessCodeResp> entity) {
                        try {
                            // Null data shows the error text and keeps the dialog open.
                            GoddessCodeResp data = entity.getData();
                            if (data == null) {
                                errorText.setVisibility(View.VISIBLE);
                                return;
                            }
                            String nickName = data.getRecommendUser();
                            String phoneNumber = data.getRecommendMobile();
                            // For example, phone 123 and nickname Ann toast as "123Ann".
                            ToastUtil.showToast(context, phoneNumber + nickName);
                            Tool.dismiss(bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
