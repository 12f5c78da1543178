/*
 * Lets a user log in with a phone number and an SMS code, then returns RESULT_OK to the caller
 * that started it for a result. Sending a code stores the phone and send time in the MddApp
 * application object. A Runnable on mHandler reads that time once a second to run a 60-second
 * countdown on the send button, so the countdown carries on if the screen is reopened. Login is a
 * chain: a local check of phone and code, a server check with checkCode2, then quickLogin2, whose
 * success saves the user through LoginController, notifies listeners and tries to bind an auth
 * code taken from a cached bean or the clipboard. Boolean tags on the two EditTexts record whether
 * each field is complete and decide which buttons are enabled.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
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
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.mine.identify.MineIdentifyAuthBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.model.net.QuickLoginResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.network.receiver.LoginResultReceiver;
import com.zennerel.client.push.JPushManager;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

public class FastLoginAty extends TitleBarAty {

    /** 手机号与验证码长度 **/
    public int mPhoneLength;
    /**
     * Both lengths come from integer resources in initVariables; a field counts as complete only
     * when its length equals the value exactly.
     */
    public int mMsgLength;

    @BindView(R.id.fast_login_EtPhone)
    public EditText mEtPhone;
    @BindView(R.id.fast_login_EtMsg)
    public EditText mEtMsg;
    @BindView(R.id.fast_login_BtnSendMsg)
    public Button mBtnSendMsg;
    @BindView(R.id.fast_login_BtnNext)
    public Button mBtnNext;

    /** 验证码 **/
    public String mMsgCode;

    /**
     * @describe 验证码不发短信倒计时
     */
    public boolean mIsTimer = false;
    /**
     * Runs mRunnable on the main thread; onDestroy removes pending posts so the countdown stops
     * touching the button after the screen is gone.
     */
    public Handler mHandler = new Handler();

    /**
     * mLoginPhone is the number the last code was requested for, or the one restored from MddApp;
     * the Next button refuses any other number. mSendTime is read once and only decides whether to
     * resume the countdown.
     */
    public String mLoginPhone;
    public long mSendTime;

    /**
     * @describe 开始倒计时
     */
    public Runnable mRunnable = new Runnable() {

        @Override
        public void run() {
            // The time is read from the application on each tick, not from mSendTime, so a fresh
            // send restarts the count on this same Runnable. Example: 15,500 ms after sending,
            // diff / 1000 is 15 by integer division and the button reads 45; once more than 60,000
            // ms have passed, the button is enabled again and the Runnable stops reposting itself.
            long fastLoginSendTime = ((MddApp) getApplication()).getFastLoginSendTime();
            long diff = System.currentTimeMillis() - fastLoginSendTime;
            if (diff > 60000L) {
                mIsTimer = false;
                mBtnSendMsg.setEnabled(true);
                mBtnSendMsg.setText("获取验证码");
            } else {
                mIsTimer = true;
                mBtnSendMsg.setEnabled(false);
                mBtnSendMsg.setText("重新获取(" + (60L - diff / 1000L) + ")");
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /**
     * Started for a result; the login success path sets RESULT_OK before finishing.
     */
    public static void start(Activity context, int requestCode) {
        Intent intent = new Intent(context, FastLoginAty.class);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // initEditTextState at the end needs these lengths and the saved phone and time, so it
        // must stay after them.
        mPhoneLength = getResources().getInteger(R.integer.phone_max_length);
        mMsgLength = getResources().getInteger(R.integer.msg_max_length);
        mLoginPhone = ((MddApp) getApplication()).getFastLoginPhone();
        mSendTime = ((MddApp) getApplication()).getFastLoginSendTime();
        initEditTextState();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_fast_login, getString(R.string.title_fast_login));
    }

    @OnClick({R.id.fast_login_BtnSendMsg, R.id.fast_login_BtnNext})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.fast_login_BtnSendMsg://发送验证码
                // CommonUtil.isClickAllowed must pass and the phone must pass
                // ABTextUtil.isValidPhone before a code is requested.
                if (CommonUtil.isClickAllowed())
                    if (checkEnter())
                        sendHttpVerifyCodeGet();
                break;
            case R.id.fast_login_BtnNext://下一步
                // Without a network the click is ignored silently, with no toast.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }

                if (CommonUtil.isClickAllowed()) {
                    String phone = mEtPhone.getText().toString();
                    String code = this.mEtMsg.getText().toString().trim();
                    // The phone must match the number the code was sent to. If mMsgCode is null,
                    // because the send reply had no data or the screen was reopened, the local
                    // code check is skipped and only the server checks the code.
                    if (!phone.equals(mLoginPhone)) {
                        showToast(getString(R.string.checked_phone_number_inconsistent));
                    } else if (mMsgCode != null && !TextUtils.equals(mMsgCode, code)) {
                        showToast(getString(R.string.toast_verify_code_error));
                    } else {
                        sendHttpVerifyCodePost(phone, code);
                    }
                }
                break;
        }
    }

    /**
     * @describe 用户输入校验
     */
    private boolean checkEnter() {
        if (!ABTextUtil.isValidPhone(mEtPhone.getText().toString())) {
            showToast(getString(R.string.checked_enter_valid_phone_number));
            return false;
        }
        return true;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacks(mRunnable);
    }

    /**
     * @describe 初始化登录界面状态
     */
    private void initEditTextState() {
        // Both tags start as Boolean false, so checkLoginState and checkSendMsgState can cast
        // getTag without meeting null.
        mEtPhone.setTag(false);
        this.mEtMsg.setTag(false);
        // A saved phone with a send less than 60,000 ms ago restores the number and resumes the
        // countdown; otherwise the application's saved phone and time are reset to an empty string
        // and zero.
        if (!TextUtils.isEmpty(mLoginPhone) && System.currentTimeMillis() - mSendTime < 60000L) {
            mEtPhone.setText(mLoginPhone);
            mEtPhone.setSelection(mEtPhone.length());
            mHandler.post(mRunnable);
            // The listeners are added only below, so setText above fired none of them; the phone
            // tag is therefore set to true by hand.
            mEtPhone.setTag(true);
        } else {
            ((MddApp) getApplication()).setFastLoginPhone("");
            ((MddApp) getApplication()).setFastLoginSendTime(0);
        }

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // Each edit recomputes the tag and the send button; a phone longer or shorter than
                // mPhoneLength counts as incomplete.
                mEtPhone.setTag(cs.length() == mPhoneLength);
                checkSendMsgState();
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });

        mEtMsg.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence cs, int start, int before, int count) {
                // The Next button is enabled only while both tags are true.
                FastLoginAty.this.mEtMsg.setTag(cs.length() == mMsgLength);
                checkLoginState();
            }

            @Override
            public void beforeTextChanged(CharSequence cs, int start, int count, int after) {}

            @Override
            public void afterTextChanged(Editable s) {}
        });
    }

    /**
     * @describe 检查登录按钮是否可用
     */
    private void checkLoginState() {
        boolean phoneIsOk = (boolean) mEtPhone.getTag();
        boolean codeIsOk = (boolean) mEtMsg.getTag();
        mBtnNext.setEnabled(phoneIsOk && codeIsOk);
    }

    /**
     * @describe 检查验证码是否可用
     */
    private void checkSendMsgState() {
        // While the countdown runs, the send button stays disabled even if the phone becomes
        // complete.
        if (mIsTimer) {
            mBtnSendMsg.setEnabled(false);
        } else {
            mBtnSendMsg.setEnabled((boolean) mEtPhone.getTag());
        }
    }

    /**
     * @describe 获取验证码（网络请求）
     */
    private void sendHttpVerifyCodeGet() {

        final String phone = mEtPhone.getText().toString();
        // mLoginPhone is set before the request and set again on success from the field's current
        // text.
        mLoginPhone = phone;
        HttpUtil.sendMsgCodeSigned(phone,"1").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MsgCodeResp>>() {

            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }

            @Override
            public void onError(int errorCode, String msg, String detail) {
                super.onError(errorCode, msg, detail);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<MsgCodeResp> entity) {
                try {
                    MsgCodeResp data = entity.getData();
                    if (data != null) {
                        // The server's code is kept for the local comparison in onClick; the sent
                        // toast shows only when data came back.
                        mMsgCode = entity.getData().getCode();
                        showToast(getString(R.string.toast_verify_code_sent));
                    }
                    // Even with no data, success saves the phone and time in MddApp and starts the
                    // countdown, which then survives this activity being recreated.
                    mLoginPhone = mEtPhone.getText().toString();
                    ((MddApp) getApplication()).setFastLoginPhone(mLoginPhone);
                    ((MddApp) getApplication()).setFastLoginSendTime(System.currentTimeMillis());
                    if (mHandler != null) mHandler.post(mRunnable);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * @describe 提交验证码（与第三方对比，网络请求）
     */
    private void sendHttpVerifyCodePost(final String phone, final String code) {

        HttpUtil.checkCode2(phone, code,"1").observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int errorCode, String msg, String detail) {
                super.onError(errorCode, msg, detail);
                MDDLogUtil.error(errorCode + msg);
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity entity) {
                try {
                    // Only RespCode.CODE_SUCCESS moves on to the login request; any other code
                    // shows the verify-failure toast.
                    if (entity.getRespCode() == RespCode.CODE_SUCCESS) {
                        sendHttpQuickLoginPost();
                    } else {
                        showToast(getString(R.string.toast_verify_fail));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * @describe 发送登录请求（网络请求）
     */
    private void sendHttpQuickLoginPost() {
        // The phone and code are read again from the fields at this moment, not taken from the
        // values checked earlier.
        HttpUtil.quickLogin2(mEtPhone.getText().toString(), mEtMsg.getText().toString().trim()).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<QuickLoginResp>>() {
            @Override
            public void onError(int errorCode, String msg, String detail) {
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<QuickLoginResp> entity) {
                try {
                    QuickLoginResp data = entity.getData();
                    if (data != null) {
                        String userId = data.getUserid();
                        // The push alias is set to the user id, and push is resumed, before the
                        // user data is saved.
                        JPushManager.getInstance().setAliasAndTags(userId, null);
                        JPushManager.getInstance().resumePush();
                        new LoginController.Builder()
                                .setUserId(userId)
                                .setMobile(data.getMobile())
                                .setNickname(data.getNickname())
                                .setHeaderImg(data.getHeaderimg())
                                .setProvince(data.getProvince())
                                .setBeautyIds(data.getBeautyIds())
                                .setToken(data.getToken())
                                .setMember(data.isRealMember())
                                .setIsAgent(data.getIsAgent())
                                .build();
                        // The order is: notify, set the result, try the auth-code binding, then
                        // finish; bindingSart catches its own exceptions, so finish is reached
                        // even if binding fails.
                        LoginResultReceiver.notifyLoginSuccess(FastLoginAty.this, null);
                        setResult(RESULT_OK);
                        bindingSart();
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void bindingSart() {
        //1.激活绑定
        try {
            // A cached auth code wins. The code falls back to the clipboard only when that code is
            // empty, or when the cached bean is missing so getAuthCode throws and the string stays
            // empty.
            MineIdentifyAuthBean loginWebToken = BaseCacheBean.getCacheDataBean(MineIdentifyAuthBean.class);
            String authCodeString = "";
            try {
                authCodeString = loginWebToken.getAuthCode();
            } catch (Exception e) {
            }
            if (!TextTool.isEmpty(authCodeString)) {
                PreferencesCenter.getInstance().bindUser(this, authCodeString);
            } else {
                getAuthCodeString();
            }

        } catch (Exception e) {

        }
    }

    private void getAuthCodeString() {
        try {
            // Clipboard reading is posted to the UI thread; any exception, such as a non-text
            // first item giving a null text, is swallowed.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    ClipboardManager clipboard = null;
                    try {
                        clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        String str = "";
                        ClipData clipData = clipboard.getPrimaryClip();
                        if (clipData != null) {
                            if (clipData.getItemCount() > 0) {
                                // 从数据集中获取（粘贴）第一条文本数据
                                CharSequence text = clipData.getItemAt(0).getText();
                                // The first clip item is split on "&", and the first piece
                                // starting with "autocode" gives the text between its first and
                                // second "=". Example: "a=1&autocode=XY" gives "XY". A piece
                                // "autocode" with no "=" throws and is swallowed; no match leaves
                                // an empty string, and nothing is bound.
                                String[] tt = text.toString().split("&");
                                String ss = "";
                                for (int i = 0; i < tt.length; i++) {
                                    String tempAuthCode = tt[i];
                                    if (tempAuthCode.startsWith("autocode")) {
                                        ss = tempAuthCode.split("=")[1];
                                        break;
                                    }
                                }
                                str = ss;
                                PrintLog.debug("getFromClipboard text length=" + str.length());
                                if (!TextTool.isEmpty(str)) {
                                    identityBind(str);
                                }
                            }
                        }
                    } catch (Exception e) {

                    }
                }
            });

        } catch (Exception e) {

        }

    }

    /**
     * Makes the same bindUser call as the cached-code path in bindingSart, here for a code taken
     * from the clipboard.
     */
    private void identityBind(String code) {
        PreferencesCenter.getInstance().bindUser(this, code);
    }
}
