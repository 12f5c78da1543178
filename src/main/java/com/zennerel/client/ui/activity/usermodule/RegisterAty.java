/*
 * Screen for entering a phone number, requesting an SMS verification code and then either
 * verifying it to continue registration or binding the phone to an account, chosen by the register
 * type in the launching intent. onCreate reads that type, which also fixes the code type sent to
 * the server ("3" or "7"). It then restores any phone and send time kept on MddApp and attaches
 * text watchers that enable the two buttons from Boolean completeness tags on the inputs. A
 * successful send starts a 60-second countdown that mRunnable derives from the send time stored on
 * MddApp, so a re-created screen resumes it. Next checks the agreement toggle, the network and any
 * server-returned code before dispatching by register type.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.AppCompatImageView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.mine.identify.MineIdentifyAuthBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.PrivacyNoteDialogFragment;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.view.ClearEditText;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户注册
 */
public class RegisterAty extends TitleBarAty {

    /** 注册方式 **/
    public static final String REGISTER_TYPE = "register-type";
    /** 直接注册（默认） **/
    public static final int REGISTER_TYPE_DIRECT = 1;
    /** 先微信登录后获取手机号，绑定手机号 **/
    public static final int REGISTER_TYPE_WECHAT = 2;

    /**
     * Bound by ButterKnife; setupUI dereferences these, and it runs after setContentView in
     * onCreate.
     */
    @BindView(R.id.register_TvAgreement)
    public TextView mTvAgreement;
    @BindView(R.id.register_EtPhone)
    public ClearEditText mEtPhone;
    @BindView(R.id.register_EtMsg)
    public ClearEditText mEtMsg;
    @BindView(R.id.register_BtnSendMsg)
    public Button mBtnSendMsg;
    @BindView(R.id.register_BtnNext)
    public Button mBtnNext;
    @BindView(R.id.imgv_agreement_left)
    public AppCompatImageView imgvAgreementLeft;
    @BindView(R.id.txt_agreement_right)
    public TextView txtAgreementRight;
    /**
     * Shown only for REGISTER_TYPE_WECHAT; hidden for direct registration.
     */
    @BindView(R.id.tv_tips)
    public TextView tvTips;
    /*** 验证码类型  3:用户注册 7:微信绑定手机号*/
    public String verifyCodeType = "3";
    /** 注册方式：直接注册（默认），微信登录绑定手机号注册 **/
    public int registerType;
    public ViewDialog mFailureDialog;

    /**
     * The first argument receives the phone number from handleCheckCode. On success the LoginResp
     * is returned to the caller with RESULT_OK, an auth code is stored, and the screen closes; on
     * failure it stays open so the user can retry.
     */
    private void bindPhone(final String code, final String verifyCode) {
        HttpUtil.bindPhoneNumber(code, verifyCode).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<LoginResp>>() {
            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                // The message is shown only when non-null; the log call runs either way.
                if (message != null) showMsg(message);
                Log.d("helloTAG", "onconn");
            }

            @Override
            public void onError(int respCode, String message, String data) {
                super.onError(respCode, message, data);
                if (message != null) showMsg(message);
                Log.d("helloTAG", "onerror" + respCode);
            }

            @Override
            public void onSuccess(BaseEntity<LoginResp> entity) {
                // A caller that used the startActivityForResult overload reads the LoginResp from
                // the "data-model" extra.
                Intent extras = new Intent();
                extras.putExtra("data-model", entity.getData());
                setResult(Activity.RESULT_OK,extras);
                // Runs before finish so the auth code is stored while this activity is still
                // available as a Context.
                bindingSart();
                finish();
            }
        });
    }

    /**
     * 绑定成功后保存认证码，缓存中没有时从剪贴板读取
     */
    private void bindingSart() {
        // Every failure is swallowed, so a storage problem never stops the bind result from being
        // returned.
        try {
            MineIdentifyAuthBean cacheBean = BaseCacheBean.getCacheDataBean(MineIdentifyAuthBean.class);
            String authCode = "";
            // The inner catch covers a null cached bean, leaving authCode empty so the clipboard
            // path is taken.
            try {
                authCode = cacheBean.getAuthCode();
            } catch (Exception e) {
            }
            // The cached code wins; the clipboard is read only when the cache gives nothing.
            if (!TextTool.isEmpty(authCode)) {
                PreferencesCenter.getInstance().bindUser(this, authCode);
            } else {
                getAuthCodeString();
            }
        } catch (Exception e) {
        }
    }

    /**
     * 校验输入
     *
     * @return 合法true，不合法false
     */
    private boolean checkEnter() {
        // Only the phone is validated here; the code is checked in onClick and by the server.
        String phone = mEtPhone.getText().toString();
        boolean matchState = ABTextUtil.isPhoneNumber(phone);
        if (!matchState) {
            showToast(R.string.checked_enter_valid_phone_number);
            return false;
        }
        return true;
    }

    /**
     * Created with the activity on the main thread, so mRunnable's button updates run there too.
     */
    public Handler mHandler = new Handler();

    /**
     * True while the countdown runs; checkSendMsgState keeps the send button disabled regardless
     * of the phone field.
     */
    public boolean mIsTimer = false;
    /**
     * 是否同意协议
     */
    public boolean agreament = false;

    /**
     * Recomputes remaining time from MddApp's send time instead of decrementing a counter.
     * Example: sent 12,400 ms ago gives interval/1000 = 12, label 48, and a repost in one second,
     * until the interval exceeds 60,000 ms.
     */
    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            MddApp app = (MddApp) getApplication();
            long sendTime = app.getRegisterSendTime();
            long timer = 60 * 1000;
            long current = System.currentTimeMillis();
            long interval = current - sendTime;
            // Strictly greater: at exactly 60,000 ms one more tick runs showing 0.
            if (interval > timer) {
                mIsTimer = false;
                mBtnSendMsg.setEnabled(true);
                mBtnSendMsg.setText("获取验证码");
            } else {
                mIsTimer = true;
                mBtnSendMsg.setEnabled(false);
                long sec = 60 - (interval / 1000);
                mBtnSendMsg.setText("重新获取(" + sec + ")");
                mHandler.postDelayed(this, 1000);
            }
        }
    };
    /**
     * Agreement link text, loaded in initData.
     */
    public String registerName;
    /**
     * Code returned by the server on a successful send; null until then, which skips the local
     * comparison in onClick.
     */
    public String mMsgCode;
    /**
     * Restored from MddApp in initData, set at request time in msgCode and overwritten with the
     * field text on success.
     */
    public String mRegisterPhone;
    public long mSendTime;
    /**
     * Inputs count as complete only when their length equals these values exactly.
     */
    public int mMsgLength;
    public int mPhoneLength;

    /**
     * Any register type other than the two constants does nothing.
     */
    private void handleCheckCode(String phone, String msg) {
        if (registerType == REGISTER_TYPE_DIRECT) {
            sendCheckCodeRequest(phone, msg);
        } else if (registerType == REGISTER_TYPE_WECHAT) {
            bindPhone(phone, msg);
        }
    }

    /**
     * Server-side verification for direct registration; only CODE_SUCCESS moves on to
     * RegisterUserInfoAty with the phone and code, and this screen stays open underneath.
     */
    private void sendCheckCodeRequest(final String phone, final String msg) {
        HttpUtil.checkCode2(phone, msg, verifyCodeType).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int respCode, String message, String data) {
                        super.onError(respCode, message, data);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        try {
                            if (baseEntity.getRespCode() == RespCode.CODE_SUCCESS) {
                                RegisterUserInfoAty.start(RegisterAty.this, phone, msg);
                            } else {
                                // A response delivered to onSuccess can still carry a non-success
                                // code, so it gets a generic failure toast.
                                showToast(R.string.txt_verify_fail);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Must run before setupUI, which branches on registerType, and before any send, since
     * verifyCodeType is passed to sendMsgCode and checkCode2. A missing extra defaults to direct;
     * an unknown value leaves the title unset and the code type "3".
     */
    private TitleBar createTitlebarAndInitVariable() {
        TitleBar titleBar = new TitleBar(mContext);
        Intent intent = getIntent();
        registerType = intent.getIntExtra(REGISTER_TYPE, REGISTER_TYPE_DIRECT);
        if (registerType == REGISTER_TYPE_DIRECT) {
            titleBar.setTitle(R.string.text_register);
            verifyCodeType = "3";
        } else if (registerType == REGISTER_TYPE_WECHAT) {
            titleBar.setTitle(R.string.txt_binding_account);
            verifyCodeType = "7";
        }
        // The back arrow cancels exactly like onBackPressed.
        titleBar.setLeftClickListener(v -> {
            /**设置回调结果*/
            setResult(RESULT_CANCELED);
            finish();
        });
        return titleBar;
    }

    /**
     * 设置UI
     */
    private void setupUI() {

        /** 输入框的tag记录输入是否完整 **/
        mEtPhone.setTag(false);
        // checkNextState and checkSendMsgState cast these tags to boolean, so they must be set
        // before either can run.
        mEtMsg.setTag(false);

        // Restores state only when the last send was under 60 s ago, e.g. 30 s ago refills the
        // phone and resumes the countdown. A send time of 0 always fails the test, and the stale
        // phone and time are then cleared on MddApp.
        if (!TextUtils.isEmpty(mRegisterPhone) && System.currentTimeMillis() - mSendTime < 60_000) {
            mEtPhone.setText(mRegisterPhone);
            mEtPhone.setSelection(mEtPhone.length());
            mHandler.post(mRunnable);
            // The watchers are not attached yet, so setText above does not update the tag; it is
            // set by hand.
            mEtPhone.setTag(true);
        } else {
            ((MddApp) getApplication()).setRegisterPhone("");
            ((MddApp) getApplication()).setRegisterSendTime(0L);
        }

        // The WECHAT branch leaves mTvAgreement at its layout visibility.
        if (registerType == REGISTER_TYPE_DIRECT) {
            tvTips.setVisibility(View.GONE);
            mTvAgreement.setVisibility(View.VISIBLE);
            txtAgreementRight.setText(getResources().getString(R.string.register_agreement_top));
            mTvAgreement.setText(registerName);
            mBtnNext.setText(R.string.txt_next_step);
        } else if (registerType == REGISTER_TYPE_WECHAT) {
            tvTips.setVisibility(View.VISIBLE);
            txtAgreementRight.setText(getResources().getString(R.string.register_agreement_top));
            mTvAgreement.setText(registerName);
            mBtnNext.setText(R.string.txt_binding_complete);
        }

        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Only the send button is recomputed here; the Next button follows edits to the
                // code field.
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
                // Example: with a six-digit code length, the fifth digit leaves the tag false and
                // the sixth sets it true.
                mEtMsg.setTag(s.length() == mMsgLength);
                checkNextState();
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Next is enabled only when both the phone and code tags are true.
     */
    private void checkNextState() {
        boolean phone = (boolean) mEtPhone.getTag();
        boolean msg = (boolean) mEtMsg.getTag();
        mBtnNext.setEnabled(phone && msg);
    }

    /**
     * During the countdown the send button stays disabled even if the phone becomes complete.
     */
    private void checkSendMsgState() {
        if (mIsTimer) {
            mBtnSendMsg.setEnabled(false);
        } else {
            boolean fill = (boolean) mEtPhone.getTag();
            mBtnSendMsg.setEnabled(fill);
        }
    }

    /**
     * 获取短信验证码
     *
     * @param phone
     */
    private void msgCode(String phone) {
        // Recorded before the request so the value is set even if the send fails.
        mRegisterPhone = phone;
        HttpUtil.sendMsgCode(phone, verifyCodeType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MsgCodeResp>>() {
            @Override
            public void onError(int respCode, String message, String data) {
                showToast(message);
            }

            @Override
            public void onSuccess(BaseEntity<MsgCodeResp> msgCodeResposeEntityBaseEntity) {
                try {
                    MsgCodeResp data = msgCodeResposeEntityBaseEntity.getData();
                    if (data != null) {
                        showToast(getString(R.string.toast_verify_code_sent));
                        // Kept so onClick can reject a mismatched code locally before any server
                        // call.
                        mMsgCode = data.getCode();
                        mRegisterPhone = mEtPhone.getText().toString();
                        ((MddApp) getApplication()).setRegisterSendTime(System.currentTimeMillis());
                        ((MddApp) getApplication()).setRegisterPhone(mRegisterPhone);
                        // The send time was just stored, so the first tick shows 60 and disables
                        // the button.
                        if (mHandler != null) {
                            mHandler.post(mRunnable);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Must run before setupUI, which reads the lengths, registerName and the restored phone and
     * send time.
     */
    private void initData() {
        mPhoneLength = getResources().getInteger(R.integer.phone_max_length);
        mMsgLength = getResources().getInteger(R.integer.msg_max_length);

        registerName = getResources().getString(R.string.register_agreement);

        mRegisterPhone = ((MddApp) getApplication()).getRegisterPhone();
        mSendTime = ((MddApp) getApplication()).getRegisterSendTime();

        // The privacy dialog is shown 250 ms later on the main thread rather than inside onCreate.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                privacyNote();
            }
        },250L);

    }


    /**
     * Declining closes this screen, accepting only dismisses, and tapping the note opens the full
     * policy page in BaseWebViewActivity; any exception is swallowed.
     */
    private void privacyNote() {
        try {
            String noticeTitle = "感谢您下载使用样例APP！由开发者样例集团所有\n" +
                    "本《隐私政策》将向您说明：\n" +
                    "1.为了遵守国家法律法规及监管规定以及给您提供更优质、便捷、个性化的服务，我们需要收集、存储、使用您的部分必要信息；\n" +
                    "2.除本隐私权政策另有规定外，在未征得您事先许可的情况下，样例不会将这些信息对外披露或向第三方提供；\n" +
                    "3.您可以访问、更正或删除您的个人信息，我们也将提供注销以及投诉方式。\n\n" +
                    "你可以点击右上角查看完整版 《隐私政策》 ";

            if (TextUtils.isEmpty(noticeTitle)) {
                return;
            }
            String noticeContent = "<br />"
                    + "感谢您下载使用样例APP！由开发者样例集团所有\n" +
                    "本《隐私政策》将向您说明：\n" +
                    "1.为了遵守国家法律法规及监管规定以及给您提供更优质、便捷、个性化的服务，我们需要收集、存储、使用您的部分必要信息；\n" +
                    "2.除本隐私权政策另有规定外，在未征得您事先许可的情况下，样例不会将这些信息对外披露或向第三方提供；\n" +
                    "3.您可以访问、更正或删除您的个人信息，我们也将提供注销以及投诉方式。\n\n" +
                    "你可以点击右上角查看完整版 《隐私政策》 ";

            ViewDialog.getInstance(this)
                    .showPrivacyNoteDialog(this, "隐私政策", "我知道了", noticeContent, new PrivacyNoteDialogFragment.OnNoticesClickListener() {
                        @Override
                        public void onLeftClick() {
                            finish();
                        }

                        @Override
                        public void onRightClick() {
                        }

                        @Override
                        public void onNoteClick() {
                            LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                            // p_hideNav and p_url are read by BaseWebViewActivity through
                            // BaseRootActivity.start.
                            params.put("p_hideNav", "1");
                            params.put("p_url", "http://o2o.app.example/index.php/v1.1.0/Index/webCommonModel?Identification=privacyPolicy");
                            BaseRootActivity.start(mContext, params, BaseWebViewActivity.class);
                        }
                    });
        } catch (Exception e) {

        }
    }

    /**
     * "是" returns to LoginAty clearing the activities above it; "否" only dismisses the dialog.
     */
    private void showAlreadyRegisterDialog(Context context) {
        ViewDialog.getInstance(context).showCommonDialog("该手机号码已注册", "是否返回登录？", "否", "是", new ViewDialog.OnDialogClickListener() {
            @Override
            public void onRightClick(View v) {
                LoginAty.startClearTop(RegisterAty.this);
            }

            @Override
            public void onLeftClick(View v) {
            }
        });
    }

    /**
     * Order matters: the title bar step sets registerType and verifyCodeType, and initData loads
     * what setupUI uses.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_register, createTitlebarAndInitVariable());
        initData();
        setupUI();
    }

    @OnClick({R.id.register_TvAgreement, R.id.register_BtnSendMsg, R.id.register_BtnNext, R.id.imgv_agreement_left, R.id.txt_agreement_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.register_TvAgreement:
                WebAty.start(this, "http://wap.app.example/index.php/Login/announce", "免责声明", true);
                break;
            case R.id.register_BtnSendMsg:
                // isNotFastClick gates repeated taps so one press sends one request.
                boolean state = CommonUtil.isNotFastClick();
                if (state) {
                    if (checkEnter()) {
                        msgCode(mEtPhone.getText().toString());
                    }
                }
                break;
            case R.id.register_BtnNext:

                // The agreement toggle is checked first, so nothing else runs until it is set.
                if (!agreament) {
                    ToastUtil.show(getApplicationContext(), "如果您同意，请您勾选免责声明");
                    return;
                }

                //判断网络状态
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                String phone = mEtPhone.getText().toString().trim();
                String msg = mEtMsg.getText().toString();
                // Local check only when a code was received. Example: mMsgCode "4821" and input
                // "4812" stop here; with mMsgCode null the input goes straight to the server.
                if (!TextUtils.isEmpty(mMsgCode) && !TextUtils.equals(mMsgCode, msg)) {
                    ToastUtil.show(getApplicationContext(), "验证码错误");
                    return;
                }
                handleCheckCode(phone, msg);
                break;
            case R.id.txt_agreement_right:
            case R.id.imgv_agreement_left:
                // The icon and its label toggle the same flag, and the icon mirrors it.
                agreament = !agreament;
                if (agreament) {
                    imgvAgreementLeft.setImageResource(R.mipmap.icon_pay_choose);
                } else {
                    imgvAgreementLeft.setImageResource(R.mipmap.icon_pay_unchoose);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens direct registration without expecting a result.
     */
    public static void start(Context activity) {
        start(activity, REGISTER_TYPE_DIRECT);
    }

    public static void start(Context activity, int registerType) {
        Intent intent = new Intent(activity, RegisterAty.class);
        intent.putExtra(REGISTER_TYPE, registerType);
        activity.startActivity(intent);
    }

    /**
     * The only overload that delivers bindPhone's RESULT_OK and "data-model" data back to the
     * caller.
     */
    public static void start(Activity activity, int requestCode, int registerType) {
        Intent intent = new Intent(activity, RegisterAty.class);
        intent.putExtra(REGISTER_TYPE, registerType);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * The system back key reports cancellation, the same as the title bar arrow.
     */
    @Override
    public void onBackPressed() {
        /**设置回调结果*/
        setResult(RESULT_CANCELED);
        finish();
    }

    @Override
    public void onDestroy() {
        // Stops the countdown touching views after destruction; the send time stays on MddApp so a
        // new instance can resume.
        if (mHandler != null) {
            mHandler.removeCallbacks(mRunnable);
        }
        super.onDestroy();
    }

    /**
     * Stores the given auth code through PreferencesCenter.bindUser with this activity as Context.
     */
    private void identityBind(String authCode) {
        PreferencesCenter.getInstance().bindUser(this, authCode);
    }

    /**
     * Reads the first clipboard item, splits on "&", and takes the text after the first "=" of the
     * first segment starting with "autocode". Example: "a=1&autocode=XY9&b=2" yields "XY9". A
     * matching segment without "=", or a null item text, throws and is ignored.
     */
    private void getAuthCodeString() {
        try {
            // Clipboard access is done on the UI thread; when called from the network callback on
            // the main thread, it runs immediately.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData clipData = cmb.getPrimaryClip();
                        if (clipData != null && clipData.getItemCount() > 0) {
                            CharSequence text = clipData.getItemAt(0).getText();
                            String authCode = "";
                            String[] key = text.toString().split("&");

                            for (int i = 0; i < key.length; i++) {
                                String keys = key[i];
                                if (keys.startsWith("autocode")) {
                                    authCode = keys.split("=")[1];
                                    break;
                                }
                            }
                            PrintLog.debug("getFromClipboard text=" + authCode);
                            // Nothing is stored when no matching segment is found.
                            if (!TextTool.isEmpty(authCode)) {
                                identityBind(authCode);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            });
        } catch (Exception e) {
        }
    }
}
