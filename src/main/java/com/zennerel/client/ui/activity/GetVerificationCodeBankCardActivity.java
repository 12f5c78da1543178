/*
 * Asks for an SMS code sent to the logged-in user's phone, then either binds a bank card directly
 * or verifies the code and hands over to PayCardActivity. Callers pick the mode through the two
 * start overloads: the one with card details starts the screen for a result, and the other passes
 * only id, name and ID number. onCreate reads the intent and the app-wide send time before
 * building the UI. The send button's countdown is restored from that time, so leaving and
 * reopening the screen does not allow an early resend. The check button is enabled only when the
 * typed code has the configured length.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.CountdownUtil;
import com.zennerel.client.view.ClearEditText;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 获取验证码页面（绑定银行卡）
 */
public class GetVerificationCodeBankCardActivity extends TitleBarAty {
    public static final String BIND_NAME = "bind-name";
    public static final String BIND_CARD = "bind-card";
    public static final String BIND_BANK = "bind-bank";
    public static final String BANK_BRANCH = "bank-branch";
    public static final String ID_CARD = "id-card";

    public static final String IS_FIRST_BIND = "is-first-bind";
    /**
     * Static flag set by the start overloads: true after the for-result overload, false after the
     * context overload. It is not reset when the screen closes.
     */
    public static boolean isBindBank;

    @BindView(R.id.tv_which_phone)
    public TextView tvWhichPhone;
    @BindView(R.id.forget_pwd_pgone_EtMsg)
    public ClearEditText forgetPwdPgoneEtMsg;
    @BindView(R.id.forget_pwd_pgone_BtnSendMsg)
    public Button mBtnSendMsg;
    @BindView(R.id.btn_check_code)
    public Button btnCheckCode;
    @BindView(R.id.tv_warning)
    public TextView tvWarning;

    public CountdownUtil mCountdownUtil;     // 倒计时工具

    public String id;
    /**
     * Holds the code returned by the send-code response; the check and bind requests send the code
     * the user typed instead.
     */
    public String verifyCode;
    public String bindName;    // 绑定银行卡姓名
    public String bindCard;    // 绑定银行卡卡号
    public String bindBank;    // 绑定银行卡银行名称
    public String idCard;      // 身份证号
    public String bankBranch;  // 支行名称

    public boolean isFirstBind;
    /**
     * Milliseconds since the epoch of the last send, read from MddApp so it survives this activity
     * being closed. It is 0 after an expired countdown has been reset.
     */
    public long mSendTime;          // 记录验证码发送的时间，
    /**
     * Read from the msg_max_length integer resource; the typed text must have exactly this length.
     */
    public int mVerifyCodeLength;   // 验证码的长度

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters. The content view must exist before ButterKnife.bind, and the
        // countdown helper and intent values must be ready before setUpUI binds the button and
        // compares mSendTime.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_bind_card,"银行卡管理");
        mCountdownUtil = new CountdownUtil();
        ButterKnife.bind(this);
        initData();
        setUpUI();
    }

    public static void start(Activity activity, boolean isFirstBind, String bindName, String bindCard,
                             String bindBank, String bankBranch, String idCard, String id, int requestCode) {
        Intent intent = new Intent(activity, GetVerificationCodeBankCardActivity.class);
        intent.putExtra(IS_FIRST_BIND, isFirstBind);
        intent.putExtra(BIND_NAME, bindName);
        intent.putExtra(BIND_CARD, bindCard);
        intent.putExtra(BIND_BANK, bindBank);
        intent.putExtra(BANK_BRANCH, bankBranch);
        intent.putExtra(ID_CARD, idCard);
        intent.putExtra("id", id);
        //使用startActivityForResult
        activity.startActivityForResult(intent, requestCode);
        isBindBank = true;
    }

    public static void start(Context context, boolean isFirstBind, String id, String bindName, String idCard) {
        Intent intent = new Intent(context, GetVerificationCodeBankCardActivity.class);
        intent.putExtra(IS_FIRST_BIND, isFirstBind);
        intent.putExtra("id", id);
        intent.putExtra(BIND_NAME, bindName);
        intent.putExtra(ID_CARD, idCard);

        context.startActivity(intent);
        isBindBank = false;
    }

    private void initData() {
        mSendTime = ((MddApp) getApplication()).getBankCardSendTime();
        mVerifyCodeLength = getResources().getInteger(R.integer.msg_max_length);
        Intent intent = getIntent();
        // A missing extra defaults to true, which hides the warning text.
        isFirstBind = intent.getBooleanExtra(IS_FIRST_BIND, true);
        bindName = intent.getStringExtra(BIND_NAME);
        bindCard = intent.getStringExtra(BIND_CARD);
        bindBank = intent.getStringExtra(BIND_BANK);
        bankBranch = intent.getStringExtra(BANK_BRANCH);
        idCard = intent.getStringExtra(ID_CARD);

        id = intent.getStringExtra("id");
        MDDLogUtil.v("bindName", bindName + "," + "idCard=" + idCard);

    }

    private void setUpUI() {
        // Appends the logged-in mobile number to the label text from the layout.
        tvWhichPhone.setText(tvWhichPhone.getText() + LoginController.getMobile());
        mCountdownUtil.bindButton(mBtnSendMsg);
        refreshCountdownTime();
        if (isFirstBind) {
            tvWarning.setVisibility(View.GONE);
        } else {
            tvWarning.setVisibility(View.VISIBLE);
        }
        forgetPwdPgoneEtMsg.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag records whether the length matches. For example, with a configured
                // length of 6, "12345" disables the button and "123456" enables it.
                forgetPwdPgoneEtMsg.setTag(s.length() == mVerifyCodeLength);
                btnCheckCode.setEnabled((Boolean) forgetPwdPgoneEtMsg.getTag());
            }
        });
    }

    @OnClick({R.id.forget_pwd_pgone_BtnSendMsg, R.id.btn_check_code})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_pgone_BtnSendMsg:
                getVerifyCode();
                break;
            case R.id.btn_check_code:
                String code = forgetPwdPgoneEtMsg.getText().toString().trim();
                // If the intent has no card number (the context start overload), only the code is
                // checked here. Otherwise the card is bound in one request with spaces removed
                // from the number, so "1234 5678" becomes "12345678".
                if (TextUtils.isEmpty(bindCard)) {
                    checkCode(code);    // 校验验证码
                } else {
                    sendBankCardBindReq(id, code, bindName, bindCard.replace(" ", ""),
                            bindBank, bankBranch, idCard);
                }
                break;
            default:
                break;
        }
    }

    /**
     * 获取验证码
     */
    private void getVerifyCode() {
        HttpUtil.sendMsgCodeSigned(LoginController.getMobile(), "2").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MsgCodeResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);

                    }

                    @Override
                    public void onError(int code, String msg, String type) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MsgCodeResp> result) {
                        // On success, the send time is stored in MddApp before the countdown
                        // starts, so refreshCountdownTime can resume it if the screen is reopened.
                        // A null data payload leaves both the countdown and the send time
                        // untouched.
                        try {
                            MsgCodeResp msgCodeBean = result.getData();
                            if (msgCodeBean != null) {
                                GetVerificationCodeBankCardActivity.this.verifyCode = msgCodeBean.getCode();
                                ((MddApp) getApplication()).setBankCardSendTime(System.currentTimeMillis());
                                showToast("验证码已发送");
                                mCountdownUtil.start(((MddApp) getApplication()).getBankCardSendTime());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }


                });
    }

    /**
     * 检查验证码
     */
    private void checkCode(final String code) {
        HttpUtil.checkCode2(LoginController.getMobile(),code,"2").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }
                    @Override
                    public void onError(int errorCode, String msg, String type) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        // Passes the verified code on to PayCardActivity and closes this screen,
                        // so pressing back does not return to it.
                        PayCardActivity.start(mContext, false, id, code, bindName, idCard);
                        AppManager.getAppManager().finishActivity(GetVerificationCodeBankCardActivity.this);
                    }

                });

    }

    /**
     * 发送绑定银行卡接口
     */
    private void sendBankCardBindReq(String id, final String code,
                                     String bind_name, String bindCard, String bindBank, String bankBranch, String idCard) {
        HttpUtil.bindBankCard2(id,code, bind_name, bindCard, bindBank, bankBranch, idCard).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }
                    @Override
                    public void onError(int errorCode, String msg, String type) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity result) {
                        showToast("银行卡绑定成功");
                        // Tells a caller that used the for-result overload that it should refresh;
                        // with the other overload, nobody receives the result.
                        setResult(RESULT_OK);    // 确定刷新数据的标志，通过startActivityForResult启动时
                        AppManager.getAppManager().finishActivityByClass(GetVerificationCodeBankCardActivity.class);// 关闭验证码页面

                    }

                });

    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it does not keep updating the button after the activity is gone;
        // the send time stays in MddApp.
        if (mCountdownUtil != null) {
            mCountdownUtil.cancel();
        }
        super.onDestroy();
    }

    /**
     * 刷新倒计时，主要是回到页面首先要确定之前是否已经点击了发送验证码
     */
    private void refreshCountdownTime() {
        // Within 60 seconds of the last send, the countdown resumes from the stored time. For
        // example, if the code was sent at T and the screen reopens at T+45 s, the countdown
        // continues. If it reopens at T+70 s, the stored time is reset to 0 and no countdown is
        // started.
        if ((System.currentTimeMillis() - mSendTime) < 60000L) {
            mCountdownUtil.start(((MddApp) getApplication()).getBankCardSendTime());
        } else {
            ((MddApp) getApplication()).setBankCardSendTime(0L);
        }
    }
}
