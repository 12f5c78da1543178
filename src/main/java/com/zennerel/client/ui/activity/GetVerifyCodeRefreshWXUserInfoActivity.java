/*
 * Runs the same send, enter, verify and return flow as the other verification screen, but always
 * reads and writes the single getWXWithdrawTime/setWXWithdrawTime timestamp on MddApp, whatever
 * reqCode is. start launches it for a result with the page id as the request code. A successful
 * check clears the timestamp and returns the identity under EXTRA_WEXIN_IDENTITY with RESULT_OK.
 * The 60-second window is measured from the stored send time, so a countdown started here carries
 * over when the screen is reopened.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.SmsCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.CountdownUtil;
import com.zennerel.client.view.ClearEditText;

import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 获取短信验证码，校验通过后将微信身份标识传回上一个页面
 * <p/>
 */
public class GetVerifyCodeRefreshWXUserInfoActivity extends TitleBarAty {

    /**
     * Request codes 1003 and 2001 differ from the other screen's 1001 and 1002, so a caller that
     * starts both can tell the results apart in onActivityResult.
     */
    public static final int REQ_CODE_WITHDRAW = 1003;
    public static final String EXTRA_FROM_PAGE = "from_page";
    public static final String EXTRA_WEXIN_IDENTITY = "extra_weixin_identity";
    /**
     * Defaults to REQ_CODE_WITHDRAW when the intent has no from_page extra.
     */
    public int reqCode;
    public static final int REQ_CODE_INCOME = 2001;

    /**
     * The caller receives pageFrom back as the request code; the identity extra is present only
     * when the result is RESULT_OK.
     */
    public static void start(Activity mActivity, int pageFrom) {
        Intent targetIntent = new Intent(mActivity, GetVerifyCodeRefreshWXUserInfoActivity.class);
        targetIntent.putExtra(EXTRA_FROM_PAGE, pageFrom);
        mActivity.startActivityForResult(targetIntent, pageFrom);
    }

    /**
     * These fields are assigned by GetVerifyCodeRefreshWXUserInfoActivity_ViewBinding, so they
     * must stay visible to it.
     */
    @BindView(R.id.tv_send_verification_code_to_mobile)
    public TextView tvSendVerificationCodeToMobile;
    @BindView(R.id.et_sms_verification_code)
    public ClearEditText etSMSVerificationCode;
    @BindView(R.id.btn_get_verification_code)
    public Button btnGetVerificationCode;
    @BindView(R.id.btn_verification)
    public Button btnVerification;
    @BindView(R.id.tv_tips)
    public TextView tvTips;

    /**
     * Bound to btnGetVerificationCode in initViewState and released in onDestroy.
     */
    public CountdownUtil countdownUtil;
    /**
     * Copied once from MddApp in initializerData; it is not refreshed after a new send on this
     * screen.
     */
    public long sendTime;
    public int verificationCodeLength;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_get_verify_code_refresh_wxuser_info, getString(R.string.title_verification_info));

        reqCode = getIntent().getIntExtra(EXTRA_FROM_PAGE, REQ_CODE_WITHDRAW);
        countdownUtil = new CountdownUtil();
        initializerData();
        initViewState();
    }

    // 初始化数据
    private void initializerData() {
        // The input must match this resource length exactly before the verify button is enabled.
        verificationCodeLength = getResources().getInteger(R.integer.msg_max_length);
        sendTime = ((MddApp) getApplication()).getWXWithdrawTime(); // 验证码发送时间
    }

    // 设置客户端验证状态
    private void initViewState() {
        String tempMobile = getString(R.string.text_send_verification_code_to);
        tvSendVerificationCodeToMobile.setText(String.format("%s%s", tempMobile, LoginController.getMobile()));
        // Binding comes before refreshCountdownTime, so a countdown resumed on entry can update
        // the button.
        countdownUtil.bindButton(btnGetVerificationCode);
        refreshCountdownTime(); // 从相应的页面跳转过来，验证码可能开启等待，也可能为空闲

        etSMSVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Stores a Boolean tag: true only when the length equals verificationCodeLength,
                // so any shorter or longer input disables verification.
                etSMSVerificationCode.setTag(s.length() == verificationCodeLength); // 输入长度正确，验证按钮才可用
                // Safe to cast, because afterTextChanged has just set the tag to a Boolean.
                btnVerification.setEnabled((boolean) etSMSVerificationCode.getTag());
            }
        });
    }

    // 后台执行获取验证码请求
    private void getVerificationCodeAsyncTask(final int requestCode) {
        final String message = getString(R.string.text_verify_code_sending);
        // The dialog is dismissed in each of the success, error and timeout callbacks.
        LoadingDialog.getInstance().showDimmed(mContext, message, false);
        // Observed on the main thread, so the callbacks can update views and show toasts.
        HttpUtil.getSmsVerificationCode("", "", "4og0n0wgt")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        LoadingDialog.getInstance().dismiss();
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        LoadingDialog.getInstance().dismiss();
                        showToast(R.string.toast_verify_code_sent);

                        ((MddApp) getApplication()).setWXWithdrawTime(System.currentTimeMillis());
                        // Counts down from the value just stored on MddApp.
                        countdownUtil.startCountdown(((MddApp) getApplication()).getWXWithdrawTime());
                    }
                });
    }

    /**
     * For example, with sendTime 20 s in the past, 20000 < 60000 resumes the countdown; with
     * sendTime 0 the difference is the full current epoch time, so the timestamp is reset to 0.
     */
    private void refreshCountdownTime() {
        if (System.currentTimeMillis() - sendTime < 1000 * 60) // 通过计算当前时间和之前的记录时间进行设置
            countdownUtil.startCountdown(((MddApp) getApplication()).getWXWithdrawTime());
        else
            ((MddApp) getApplication()).setWXWithdrawTime(0); // 限制为1分钟= 1000 * 60
    }


    @OnClick({R.id.btn_get_verification_code, R.id.btn_verification})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_get_verification_code:
                // CommonUtil.isClickAllowed rejects taps that come too close together, so a double
                // tap does not send two requests.
                if (!CommonUtil.isClickAllowed())
                    return;
                getVerificationCodeAsyncTask(reqCode);
                break;

            case R.id.btn_verification:
                if (!CommonUtil.isClickAllowed()) {
                    return;
                }
                String verificationCode = etSMSVerificationCode.getText().toString();
                // Guards against an empty field, even though the verify button is normally
                // disabled until the exact length is typed.
                if (TextUtils.isEmpty(verificationCode)) {
                    showToast(R.string.text_input_verify_code);
                    return;
                }
                // Uses the same scene string as the send request, so the server checks the code
                // sent for this flow.
                sendCheckVerificationCodeReq(LoginController.getMobile(), verificationCode, "4og0n0wgt");
                break;
        }
    }

    // 验证码校验并且传回身份标识
    private void sendCheckVerificationCodeReq(String mobile, String verificationCode, String smsScene) {
        // Failures only show a toast and leave the screen open for another try; no loading dialog
        // is shown for this request.
        HttpUtil.verifySmsCode(mobile, verificationCode, smsScene)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SmsCodeResp>>() {
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SmsCodeResp> baseEntity) {
                        ((MddApp) getApplication()).setWXWithdrawTime(0);

                        // 传递身份标识给前一个页面
                        String identity = baseEntity.getData().identity;

                        // The identity is returned under EXTRA_WEXIN_IDENTITY, which differs from
                        // the other screen's result key.
                        Intent intent = new Intent();
                        intent.putExtra(EXTRA_WEXIN_IDENTITY, identity);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    @Override
    public void onDestroy() {
        // countdownUtil stays null if initViews never ran, hence the check before release.
        if (countdownUtil != null)
            countdownUtil.release();
        super.onDestroy();
    }
}
