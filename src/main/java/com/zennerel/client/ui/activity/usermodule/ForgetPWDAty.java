/*
 * Handles the last step of password recovery: it takes the phone and verification code from the
 * previous screen, asks for a new password twice and submits it. One text watcher on both password
 * fields stores a combined readiness flag in the repeat field's tag, and checkRegisterState reads
 * that flag to enable the submit button. Clicking submit runs checkRegister's length and match
 * checks before forgetPwd sends the request. Each eye icon flips its own visibility flag through
 * the matching change method. A success reply hands over to LoginAty.startClearTop.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.security.MD5;

import rx.android.schedulers.AndroidSchedulers;

public class ForgetPWDAty extends TitleBarAty {
    @BindView(R.id.forget_pwd_EtPwd)
    public EditText mEtPwd;
    @BindView(R.id.forget_pwd_IvPwdVisible)
    public ImageView mIvPwdVisible;
    @BindView(R.id.forget_pwd_EtAgainPwd)
    public EditText mEtAgainPwd;
    @BindView(R.id.forget_pwd_IvAgainPwdVisible)
    public ImageView mIvAgainPwdVisible;
    @BindView(R.id.forget_pwd_BtnRegister)
    public Button mBtnRegister;

    /**
     * These extra keys are shared by start, which writes them, and initData, which reads them
     * back.
     */
    public static final String FORGETPHONE = "phone";

    public static final String FORGETCODE = "code";

    public String mPhone;

    public String mCode;

    /**
     * Visibility flags toggled by the eye icons: each click passes the negated flag to the change
     * method and stores what it returns.
     */
    public boolean mIsPwdVisible = false;

    public boolean mIsAgainPwdVisible = false;

    /**
     * Minimum length, read from an integer resource, that both password fields must reach before
     * the submit button is enabled.
     */
    public int mUserNameLength;

    @Override
    public void loginResult(int resultCode, Intent data) {
    }

    /**
     * Both values are passed on unchanged to the reset request. ForgetPWDPhoneAty calls this only
     * after the server accepts the code.
     */
    public static void start(Context context, String phone, String code) {
        Intent intent = new Intent(context, ForgetPWDAty.class);
        intent.putExtra(FORGETPHONE, phone);
        intent.putExtra(FORGETCODE, code);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_forget_pwd, "找回密码");
        initData();
        setUpUI();
    }

    /**
     * Must run before setUpUI, because the watcher compares lengths against mUserNameLength.
     */
    private void initData() {
        Intent intent = getIntent();
        mPhone = intent.getStringExtra(FORGETPHONE);
        mCode = intent.getStringExtra(FORGETCODE);
        mUserNameLength = getResources().getInteger(R.integer.name_max_cnn_length);
    }

    private void setUpUI() {
        // Seeding the tag with false keeps the boolean cast in checkRegisterState from meeting a
        // null tag before the first edit.
        mEtAgainPwd.setTag(false);
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Both fields are measured on every change, whichever one fired, so typing into
                // one field alone never enables the button; both must reach mUserNameLength.
                mEtAgainPwd.setTag((mEtPwd.getText().length() >= mUserNameLength)
                        && (mEtAgainPwd.getText().length() >= mUserNameLength));
                checkRegisterState();
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        };
        mEtAgainPwd.addTextChangedListener(watcher);
        mEtPwd.addTextChangedListener(watcher);
    }

    private void checkRegisterState() {
        // The repeat field's tag holds the combined flag for both fields, not just its own.
        mBtnRegister.setEnabled((boolean) mEtAgainPwd.getTag());
    }

    /**
     * 切换密码显示状态
     */
    private boolean changePwdVisible(boolean isPwdVisible) {
        // Returns the requested state so onClick can store it. The selection call puts the cursor
        // back at the end of the text after the transformation changes.
        if (isPwdVisible) {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            mIvPwdVisible.setImageResource(R.mipmap.ic_pwd_visible);
            mEtPwd.setSelection(mEtPwd.length());
            return true;
        } else {
            mEtPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            mIvPwdVisible.setImageResource(R.mipmap.ic_pwd_unvisible);
            mEtPwd.setSelection(mEtPwd.length());
            return false;
        }
    }

    /**
     * 切换密码显示状态
     */
    private boolean changeAgainPwdVisible(boolean isAgainPwdVisible) {
        // Same switch as changePwdVisible, applied to the repeat field and its icon.
        if (isAgainPwdVisible) {
            mEtAgainPwd.setTransformationMethod(HideReturnsTransformationMethod
                    .getInstance());
            mIvAgainPwdVisible.setImageResource(R.mipmap.ic_pwd_visible);
            mEtAgainPwd.setSelection(mEtAgainPwd.length());
            return true;
        } else {
            mEtAgainPwd.setTransformationMethod(PasswordTransformationMethod
                    .getInstance());
            mIvAgainPwdVisible.setImageResource(R.mipmap.ic_pwd_unvisible);
            mEtAgainPwd.setSelection(mEtAgainPwd.length());
            return false;
        }
    }

    @OnClick({R.id.forget_pwd_IvPwdVisible, R.id.forget_pwd_IvAgainPwdVisible, R.id.forget_pwd_BtnRegister})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.forget_pwd_BtnRegister: {
                // Enabling the button only tracks the minimum length, so checkRegister validates
                // everything again before any request is sent.
                if (checkRegister()) {
                    forgetPwd();
                }
                break;
            }
            case R.id.forget_pwd_IvPwdVisible: {
                mIsPwdVisible = changePwdVisible(!mIsPwdVisible);
                break;
            }
            case R.id.forget_pwd_IvAgainPwdVisible: {
                mIsAgainPwdVisible = changeAgainPwdVisible(!mIsAgainPwdVisible);
                break;
            }
            default: {
                break;
            }
        }
    }

    /**
     * 检测输入内容是否合法
     */
    private boolean checkRegister() {
        // Each field must be 6 to 20 characters long. The checks run in order and show one toast
        // per failure; for example, "abc123" and "abc124" pass every length check and fail only at
        // the equality test.
        if (mEtPwd.length() < 6) {
            ToastUtil.show(this, "密码长度不足6位");
            return false;
        }

        if (mEtPwd.length() > 20) {
            ToastUtil.show(this, "密码长度超过了20位");
            return false;
        }

        if (mEtAgainPwd.length() < 6) {
            ToastUtil.show(this, "再次输入密码长度不足6位");
            return false;
        }

        if (mEtAgainPwd.length() > 20) {
            ToastUtil.show(this, "再次输入密码长度超过了20位");
            return false;
        }

        if (!mEtPwd.getText().toString().equals(mEtAgainPwd.getText().toString())) {
            ToastUtil.show(this, "两次输入密码不一致");
            return false;
        }
        return true;
    }

    private void forgetPwd() {
        // Only the MD5 hash of the new password is sent, along with the phone and code from the
        // intent. The reply is observed on the main thread so the toasts and the navigation can
        // touch the UI.
        HttpUtil.resetPassword(mPhone, mCode, MD5.hash(mEtPwd.getText().toString())).observeOn(AndroidSchedulers
                .mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int errorCode, String msg, String url) {
                ToastUtil.show(getApplicationContext(), msg);
            }

            @Override
            public void onSuccess(BaseEntity data) {
                // The success toast needs a non-null payload, but navigation to the login screen
                // happens on any success reply.
                if (data.getData() != null) {
                    ToastUtil.show(getApplicationContext(), "修改成功");
                }
                LoginAty.startClearTop(ForgetPWDAty.this);
            }
        });
    }
}
