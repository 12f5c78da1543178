/*
 * Login screen that checks the phone and password as they are typed, enables the login button only
 * when both pass, and hands the request to a LoginPresenter. The presenter reports back through
 * the ILoginView callbacks (start, success, failure, timeout, interrupt), which update the button
 * text and the shared LoadingDialog. Results from the fast-login screen (request code 1000) and
 * the registration screen (1006) arrive in onActivityResult. Every successful path runs
 * loginSuccess, which stores the session through LoginController, broadcasts the result, closes
 * the screen and then tries to bind an auth code from the cache or the clipboard.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.telephony.PhoneNumberFormattingTextWatcher;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.mine.identify.MineIdentifyAuthBean;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.network.receiver.LoginResultReceiver;
import com.zennerel.client.presenter.contract.ILoginPresenter;
import com.zennerel.client.presenter.implement.LoginPresenter;
import com.zennerel.client.presenter.view.ILoginView;
import com.zennerel.client.push.JPushManager;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.view.ClearEditText;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

/**
 * 登录页面
 */
public class LoginAty extends TitleBarAty implements ILoginView {

    /**
     * Butter Knife assigns these views through LoginAty_ViewBinding; they are null before binding
     * and after unbind.
     */
    @BindView(R.id.login_EtPhone)
    public ClearEditText mEtPhone;
    @BindView(R.id.login_EtPwd)
    public ClearEditText mEtPwd;
    @BindView(R.id.login_IvPwdVisible)
    public ImageView mIvPwdVisible;
    @BindView(R.id.login_BtnLogin)
    public Button mBtnLogin;
    @BindView(R.id.ll_wechat_login)
    public LinearLayout llWechatLogin;

    /**
     * Created in initViews; only click handlers use it, so it exists before any request is sent.
     */
    public ILoginPresenter loginPresenter;
    public int mPwdMinLength;//密码最少字符长
    public int mPhoneLength;// 手机号码最大长度
    /**
     * Starts false to match the masked password field; onClick flips it through changePwdVisible.
     */
    public boolean mIsPwdVisible = false;

    /**
     * Not used in this class; the fast-login screen is started with request code 1000 instead.
     */
    public static final int FASTLOGINCODE = 1001;
    public static final String EXTRA_HOME = "extra_to_home";
    public static final String EXTRA_PAGE_SOURCE = "extra_page_source";
    /**
     * Extra key under which a registration result carries a serialized LoginResp back to
     * onActivityResult.
     */
    public static final String DATA_MODEL = "data-model";

    public String pageSource;

    public static void start(Context context) {
        Intent intent = new Intent(context, LoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
        // The slide-in animation needs an Activity; other contexts start the screen without it.
        if (context instanceof Activity) ((Activity) context).overridePendingTransition(R.anim.in_from_up, R.anim.activity_stay);
    }

    public static void startClearTop(Context context) {
        startClearTop(context, false);
    }

    public static void startClearTop(Context context, boolean isToHome) {
        Intent intent = new Intent(context, LoginAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);//注意本行的FLAG设置
        // Read into isToHome by initViews, where it is only logged when the title bar's left
        // button is pressed.
        intent.putExtra(EXTRA_HOME, isToHome);
        context.startActivity(intent);
        // AppManager finishes every activity it tracks, so after this call only the new login
        // screen remains.
        AppManager.getInstance().finishAllActivity();
    }

    public static void start(Activity activity, int requestCode) {
        // The caller receives RESULT_OK in its own onActivityResult when loginSuccess sets it.
        activity.startActivityForResult(new Intent(activity, LoginAty.class), requestCode);
        activity.overridePendingTransition(R.anim.in_from_up, R.anim.activity_stay);
    }

    public static void start(Fragment context, int requestCode) {
        context.startActivityForResult(new Intent(context.getContext(), LoginAty.class), requestCode);
        Activity activity = context.getActivity();
        // getActivity returns null if the fragment is detached, so the animation is skipped in
        // that case.
        if (activity != null) {
            activity.overridePendingTransition(R.anim.in_from_up, R.anim.activity_stay);
        }
    }

    public static void toLoginAnimation(Activity activity, String pageSource) {
        Intent intent = new Intent(activity, LoginAty.class);
        Bundle bundle = new Bundle();
        // initVariables reads this source back, and loginSuccess forwards the whole extras bundle
        // in its broadcast.
        bundle.putString(EXTRA_PAGE_SOURCE, pageSource);
        intent.putExtras(bundle);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.in_from_up, R.anim.activity_stay);
    }

    public Bundle mParamsBundle;
    public boolean isToHome;

    @Override
    public void initVariables() {
        super.initVariables();
        mParamsBundle = getIntent().getExtras();
        // Without extras, pageSource stays null and the success broadcast carries a null bundle.
        if (mParamsBundle != null) pageSource = mParamsBundle.getString(EXTRA_PAGE_SOURCE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        isToHome = getIntent().getBooleanExtra(EXTRA_HOME, false);
        setContentView(R.layout.aty_login, createTitleBar());
        mContext = this;
        // Both limits must be read before setupUI, because its text watchers compare against them.
        mPhoneLength = getResources().getInteger(R.integer.phone_max_length);
        mPwdMinLength = getResources().getInteger(R.integer.pwd_min_length);
        setupUI();
        // The presenter gets this activity as its view, so its callbacks arrive at the ILoginView
        // methods below.
        loginPresenter = new LoginPresenter(this, this);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    MDDLogUtil.v("isToHome", isToHome);
                    onLoadAnimBack();
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDDLogUtil.v("helloTAG", "requestcode->" + requestCode + ",resultcode->" + resultCode);
        if (Activity.RESULT_OK == resultCode) {
            // Code 1000 comes from the fast-login screen; that screen has already logged the user
            // in, so this one just passes the result on and closes.
            if (requestCode == 1000) {
                setResult(RESULT_OK);
                finish();
            } else if (requestCode == 1006) {
                // Code 1006 comes from the registration screen opened by onLoginInterrupt; its
                // LoginResp completes the login with an empty password.
                LoginResp res = (LoginResp) data.getSerializableExtra(DATA_MODEL);
                loginSuccess(res, "");
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Any cancelled child screen, from either request, removes the loading dialog that may
            // still be showing.
            LoadingDialog.getInstance().dismiss();
        }
    }

    //监听输入，校验手机号与密码的长度
    private void setupUI() {
        // Both tags start as Boolean false, so checkLoginState's casts never unbox a null tag when
        // only one field has been edited.
        mEtPhone.setTag(false);
        mEtPwd.setTag(false);
        // The formatter may insert spaces, which is why the length check and the login request
        // remove them first.
        mEtPhone.addTextChangedListener(new PhoneNumberFormattingTextWatcher());
        mEtPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String phone = TextUtils.isEmpty(s.toString()) ? "" : s.toString();
                // Spaces are removed before comparing, so with a limit of 11, "138 0013 8000"
                // counts as 11 digits and the tag becomes true.
                mEtPhone.setTag(phone.replace(" ", "").length() == mPhoneLength);
                checkLoginState((Boolean) mEtPhone.getTag(), (Boolean) mEtPwd.getTag());
            }
        });
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The password is valid once it reaches the minimum length; there is no upper
                // bound here.
                mEtPwd.setTag(s.length() >= mPwdMinLength);
                checkLoginState((Boolean) mEtPhone.getTag(), (Boolean) mEtPwd.getTag());
            }
        });
    }

    private TitleBar createTitleBar() {
        return new TitleBar.Builder(this).setLeftIcon(R.mipmap.ic_nav_close)
                .setRightText("注册   ", v -> RegisterAty.start(this))
                .setTitle(getString(R.string.text_login))
                .build();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // After the default back handling, this finishes the screen with the bottom-exit
        // animation.
        onLoadAnimBack();
    }

    private void onLoadAnimBack() {
        finish();
        // Passing 0 as the enter animation leaves the screen underneath without an entry
        // animation.
        overridePendingTransition(0, R.anim.anim_activity_buttom_exit);
    }

    @OnClick({R.id.ll_wechat_login, R.id.login_BtnLogin, R.id.login_IvPwdVisible, R.id.login_TvForget, R.id.login_TvLoginFast})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat_login://微信
                //微信登录
                loginPresenter.sendWechatLoginReq();
                break;
            //登录
            case R.id.login_BtnLogin:
                // With no network, or when CommonUtil rejects the click, the method returns
                // without a message of its own.
                if (!NetWorkUtil.isNetworkAvailable(this)) return;
                if (!CommonUtil.isClickAllowed()) return;
                String mobile = mEtPhone.getText().toString();
                MDDLogUtil.v("login-mobile", mobile);
                final String pwd = mEtPwd.getText().toString();
                if (TextUtils.isEmpty(mobile)) {
                    showToast(getString(R.string.text_input_mobile));
                    return;
                }
                if (TextUtils.isEmpty(pwd)) {
                    showToast(getString(R.string.text_enter_password));
                    return;
                }
                // The presenter receives the number without the spaces the formatter inserted.
                final String formatMobile = mobile.replace(" ", "");
                if (checkEnter(formatMobile, pwd)) loginPresenter.sendUserLoginHttpRequest(formatMobile, pwd);
                break;
            //密码显示或隐藏
            case R.id.login_IvPwdVisible:
                // The method returns the state it applied, so the stored flag always matches what
                // the field shows.
                mIsPwdVisible = changePwdVisible(!mIsPwdVisible);
                break;
            //忘记密码
            case R.id.login_TvForget:
                ForgetPWDPhoneAty.start(this);
                break;
            //快速登录
            case R.id.login_TvLoginFast:
                FastLoginAty.start(this, 1000);
                break;
        }
    }

    @Override
    public void onLoginInterrupt(@NonNull LoginResp loginResp) {
        LoadingDialog.getInstance().dismiss();
        LoginController.resetToken(loginResp.getToken());
        // The token from the interrupted response is saved first, and registration is started with
        // request code 1006 so its result comes back to onActivityResult.
        RegisterAty.start(this, 1006, RegisterAty.REGISTER_TYPE_WECHAT);//跳转至注册
    }

    /**
     * The password is empty when the login finishes after registration; the rest comes from the
     * LoginResp.
     */
    private void loginSuccess(@NonNull LoginResp loginResp, @Nullable String password) {
        LoadingDialog.getInstance().dismiss();
        String token = loginResp.getToken();
        String userId = loginResp.getUserid();
        //极光绑定推送
        JPushManager.getInstance().setAliasAndTags(userId, null);
        MDDLogUtil.e("token received");
        UserController.setSpokesman(loginResp.isSpokesman());
        new LoginController.Builder()
                .setUserId(userId)
                .setMobile(loginResp.getMobile())
                .setPassword(password)
                .setNickname(loginResp.getNickname())
                .setHeaderImg(loginResp.getHeaderimg())
                .setProvince(loginResp.getProvince())
                .setBeautyIds(loginResp.getBeautyIds())
                .setToken(token)
                .setMember(loginResp.isRealMember())
                .setIsAgent(loginResp.getIsAgent())
                .build();
        setResult(RESULT_OK);
        // mParamsBundle carries the original page source, so listeners can tell where the login
        // began.
        LoginResultReceiver.broadcastLoginResult(this, LoginResultReceiver.LOGIN_SUCCESS_ACTION, mParamsBundle);
        // The screen is finished before the auth-code binding below, but the remaining code in
        // this method still runs.
        onLoadAnimBack();
        try {//识别用户登录
            // If there is no cached bean, getAuthCode throws inside the inner try, authCode stays
            // empty and the clipboard is read instead.
            MineIdentifyAuthBean bean = BaseCacheBean.getCacheDataBean(MineIdentifyAuthBean.class);
            String authCode = "";
            try {
                authCode = bean.getAuthCode();
            } catch (Exception e) {}
            if (!TextTool.isEmpty(authCode)) {
                identityBind(authCode);
            } else {
                getAuthCodeString();
            }
        } catch (Exception e) {
        }
    }

    private void getAuthCodeString() {
        try {
            // Reading the clipboard is posted to the UI thread; any exception, such as a missing
            // clipboard service, is swallowed and nothing is bound.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                        ClipData cdData = cmb.getPrimaryClip();
                        if (cdData != null && cdData.getItemCount() > 0) {
                            CharSequence text = cdData.getItemAt(0).getText();
                            // Takes the value of the first &-item starting with "autocode", e.g.
                            // "a=1&autocode=XYZ" gives "XYZ". With no such item nothing is bound.
                            String[] arr = text.toString().split("&");
                            String authCode = "";
                            for (int i = 0; i < arr.length; i++) {
                                String s = arr[i];
                                if (s.startsWith("autocode")) {
                                    // An item "autocode" without "=" splits into a single element,
                                    // so indexing [1] throws and the outer catch skips binding.
                                    authCode = s.split("=")[1];
                                    break;
                                }
                            }
                            PrintLog.debug("getFromClipboard text=" + authCode);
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

    private void identityBind(String authCode) {
        // PreferencesCenter receives both this context and the code; any result or failure of the
        // call is not used here.
        PreferencesCenter.getInstance().bindUser(this, authCode);
    }

    // 密码显示或隐藏
    private boolean changePwdVisible(boolean isVisible) {
        if (isVisible) {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPwdVisible.setImageResource(R.mipmap.ic_pwd_visible);
            // Changing the transformation moves the cursor, so it is put back at the end of the
            // text.
            mEtPwd.setSelection(mEtPwd.length());
        } else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
            mIvPwdVisible.setImageResource(R.mipmap.ic_pwd_unvisible);
            mEtPwd.setSelection(mEtPwd.length());
        }
        return isVisible;
    }

    //登陆
    @Override
    public void onLoginStart(boolean isInAnimal) {
        // The flag selects the feedback: false shows progress on the button text, true shows a
        // dimmed loading dialog instead.
        if (!isInAnimal) {
            mBtnLogin.setText(getString(R.string.text_login_loading));
        } else {
            LoadingDialog.getInstance().showDimmed(mContext, getString(R.string.dialog_logging_in), true);
        }
    }

    @Override
    public void onLoginSuccess(@NonNull LoginResp loginResp, @Nullable String password) {
        mBtnLogin.setText(getString(R.string.text_login_success));
        loginSuccess(loginResp, password);
    }

    @Override
    public void onLoginFailed(@NonNull String errorMsg, boolean isInAnimal) {
        if (!isInAnimal) {
            // The button shows the failure text only in button mode; the toast and dialog
            // dismissal happen in both modes.
            mBtnLogin.setText(getString(R.string.text_login_fail));
        }
        showToast(errorMsg);
        LoadingDialog.getInstance().dismiss();
    }

    @Override
    public void onLoginTimeout(@NonNull String errorMsg) {
        mBtnLogin.setText(getString(R.string.text_login_timeout));
        showToast(errorMsg);
        LoadingDialog.getInstance().dismiss();
    }

    //检查输入的合理性
    private void checkLoginState(boolean isPhoneValid, boolean isPwdValid) {
        // Resetting the label removes an earlier success, failure or timeout text once either
        // input is invalid again.
        if (!isPhoneValid || !isPwdValid) {
            mBtnLogin.setText(getString(R.string.text_login));
        }
        mBtnLogin.setEnabled(isPhoneValid && isPwdValid);
    }

    private boolean checkEnter(String phone, String password) {
        // This rejects a spaced number from the field only after the caller has removed the
        // spaces.
        if (!ABTextUtil.isMobile(phone)) {
            showToast(getString(R.string.checked_enter_valid_phone_number));
            return false;
        }
        // onClick already rejects an empty password, so this check only matters for other callers.
        if (password.length() == 0) {
            showToast(getString(R.string.checked_password_not_empty));
            return false;
        }

        return true;
    }

    @Override
    public void loginResult(int result, Intent intent) {

    }
}
