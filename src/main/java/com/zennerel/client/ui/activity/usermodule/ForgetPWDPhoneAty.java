/*
 * Handles the first step of password recovery: the user enters a phone number, requests a
 * verification code, enters it, and moves on to ForgetPWDAty once the server accepts it. The phone
 * the code was sent to and the send time are kept in the MddApp application object. Because of
 * that, reopening this screen within 60 seconds restores the phone and resumes the countdown.
 * mRunnable drives the countdown through mHandler, re-posting itself each second and keeping the
 * send button disabled, and onDestroy removes it. Field readiness is stored as Boolean tags on the
 * two EditTexts and read by checkSendMsgState and checkNextState.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;

import rx.android.schedulers.AndroidSchedulers;

public class ForgetPWDPhoneAty extends TitleBarAty {
    @BindView(R.id.forget_pwd_phone_EtPhone)
    public EditText mEtPhone;
    @BindView(R.id.forget_pwd_pgone_EtMsg)
    public EditText mEtMsg;
    @BindView(R.id.forget_pwd_pgone_BtnSendMsg)
    public Button mBtnSendMsg;
    @BindView(R.id.forget_pwd_pgone_BtnNext)
    public Button mBtnNext;

    /**
     * Exact lengths, read from integer resources, that the phone and code must have to count as
     * ready.
     */
    public int mPhoneLength;

    public int mMsgLength;

    /**
     * The phone the last code was sent to, either restored from MddApp or set after a successful
     * send; the Next check compares the entered number against it.
     */
    public String mForgotPhone;

    /**
     * The code returned by the send request. It stays null when the screen is reopened with a
     * restored phone, and then only the server checks the code.
     */
    public String mMsgCode;

    /**
     * True while the countdown runs; checkSendMsgState then keeps the send button disabled
     * whatever the phone field holds.
     */
    public boolean mIsTimer = false;

    public long mSendTime;

    public Handler mHandler = new Handler();

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // Elapsed time is recomputed from the stored send time on every tick rather than
            // counted down, so late ticks cause no drift. For example, 12,500 ms after sending,
            // nowTime / 1000 is 12 and the button shows 48. Past 60,000 ms the button is
            // re-enabled and the loop stops re-posting.
            long forgotSendTimeData = ((MddApp) getApplication()).getForgotSendTime();
            long nowTime = System.currentTimeMillis() - forgotSendTimeData;
            if (nowTime > 60000L) {
                mIsTimer = false;
                mBtnSendMsg.setEnabled(true);
                mBtnSendMsg.setText("获取验证码");
            } else {
                mIsTimer = true;
                mBtnSendMsg.setEnabled(false);
                mBtnSendMsg.setText("重新获取(" + (60L - nowTime / 1000L) + ")");
                mHandler.postDelayed(this, 1000L);
            }
        }
    };

    public static void start(Context context) {
        Intent intent = new Intent(context, ForgetPWDPhoneAty.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_forget_pwd_phone, "找回密码");
        initData();
        setUpUI();
    }

    private void initData() {
        mPhoneLength = getResources().getInteger(R.integer.phone_max_length);
        mMsgLength = getResources().getInteger(R.integer.msg_max_length);

        mForgotPhone = ((MddApp) getApplication()).getForgotPhone();
        mSendTime = ((MddApp) getApplication()).getForgotSendTime();
    }

    private void setUpUI() {
        mEtPhone.setTag(false);
        mEtMsg.setTag(false);

        // Restores only a non-empty phone that was sent less than 60 seconds ago; otherwise the
        // application-level phone and time are cleared.
        if (!TextUtils.isEmpty(mForgotPhone) && System.currentTimeMillis() -
                mSendTime < 60000L) {
            mEtPhone.setText(mForgotPhone);
            mEtPhone.setSelection(mEtPhone.length());
            // The restored phone is marked ready by hand, because setText runs before the watchers
            // below are attached.
            mEtPhone.setTag(true);
            mHandler.post(mRunnable);
        } else {
            ((MddApp) getApplication()).setForgotPhone("");
            ((MddApp) getApplication()).setForgotSendTime(0L);
        }

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Ready only at exactly mPhoneLength characters; a shorter or longer entry
                // disables sending.
                mEtPhone.setTag(s.length() == mPhoneLength);
                checkSendMsgState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        mEtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only this code-field watcher re-evaluates Next, and it combines both tags.
                mEtMsg.setTag(s.length() == mMsgLength);
                checkNextState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void checkSendMsgState() {
        if (mIsTimer) {
            mBtnSendMsg.setEnabled(false);
        } else {
            mBtnSendMsg.setEnabled((boolean) mEtPhone.getTag());
        }
    }

    private void checkNextState() {
        mBtnNext.setEnabled((boolean) mEtPhone.getTag() && ((boolean)
                mEtMsg.getTag()));
    }

    @OnClick({R.id.forget_pwd_pgone_BtnSendMsg, R.id.forget_pwd_pgone_BtnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_pgone_BtnSendMsg: {
                if (checkEnter()) {
                    getCode();
                }
                break;
            }
            case R.id.forget_pwd_pgone_BtnNext: {

                // Network availability is checked locally first, so no request is attempted while
                // offline.
                if (!NetWorkUtil.isActiveNetworkAvailable(mContext) || NetWorkUtil.isNetworkConnected(mContext) != true) {
                    showToast(R.string.error_network_unavailable);
                    return;
                }

                String phone = mEtPhone.getText().toString();
                String code = mEtMsg.getText().toString();

                // The entered phone must equal the one the code was sent to, so editing the number
                // after sending ends here.
                if (!phone.equals(mForgotPhone)){
                    showToast(R.string.checked_phone_number_inconsistent);
                    return;
                }

                // A local mismatch against the code from the send reply is rejected before the
                // server is asked; when mMsgCode is null, only the server decides.
                if (mMsgCode != null && !TextUtils.equals(mMsgCode, code)) {
                    showToast(R.string.toast_verify_code_error);
                    return;
                }

                sendCheckCodeRequest(phone, code);
                break;
            }
            default:
                break;
        }
    }

    private void sendCheckCodeRequest(final String phone, final String code) {
        // On success the phone and code are passed on to ForgetPWDAty, which sends them with the
        // new password.
        HttpUtil.checkCode2(phone, code, "4").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }

            @Override
            public void onError(int errorCode, String msg, String url) {
                super.onError(errorCode, msg, url);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity data) {
                try {
                    ForgetPWDAty.start(ForgetPWDPhoneAty.this, phone, code);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private boolean checkEnter() {
        // Sending is allowed only for a number ABTextUtil accepts as mobile, on top of the
        // exact-length check that enabled the button.
        if (!ABTextUtil.isMobileNumber(mEtPhone.getText().toString())) {
            ToastUtil.show(getApplicationContext(), "请输入正确的手机号");
            return false;
        }
        return true;
    }

    private void getCode() {
        HttpUtil.sendMsgCodeSigned(mEtPhone.getText().toString(),
                "4").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MsgCodeResp>>() {
            @Override
            public void onError(int errorCode, String msg, String url) {
                ToastUtil.show(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(BaseEntity<MsgCodeResp> data) {
                MsgCodeResp msgCodeResp = data.getData();
                // A reply without data is ignored: no toast, no saved phone and no countdown.
                if (msgCodeResp != null) {
                    mMsgCode = msgCodeResp.getCode();
                    ToastUtil.show(getApplicationContext(), "验证码已发送");
                    // The phone is saved here, both in the field and in MddApp along with the
                    // current time. mRunnable then reads that time to start the countdown.
                    mForgotPhone = mEtPhone.getText().toString();

                    ((MddApp) getApplication()).setForgotSendTime(System.currentTimeMillis());
                    ((MddApp) getApplication()).setForgotPhone(mForgotPhone);
                    mHandler.post(mRunnable);
                }
            }
        });
    }

    @Override
    public void loginResult(int resultCode, Intent data) {

    }

    @Override
    public void onDestroy() {
        // Stops the countdown so it no longer touches the button after the activity is destroyed.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }
}
