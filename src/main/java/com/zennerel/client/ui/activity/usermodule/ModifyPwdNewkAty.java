/*
 * Second step of a password change: the user types the new password twice. Confirm is enabled only
 * when both entries are longer than 5 characters. With a network available and matching entries,
 * the old password hash from ModifyPwdCheckAty is sent to the server together with the MD5 of the
 * repeated entry. On success the returned token replaces the stored one through
 * LoginController.resetToken, and RESULT_OK is returned so that ModifyPwdCheckAty also finishes.
 * Each field has its own eye icon, toggled through setPwdIsVisible.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.app.Activity;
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
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.security.MD5;

import rx.android.schedulers.AndroidSchedulers;

public class ModifyPwdNewkAty extends TitleBarAty {

    @BindView(R.id.modify_EtPwd)
    public EditText mEtPwd;
    @BindView(R.id.modify_IvPwdVisible)
    public ImageView mIvPwdVisible;
    @BindView(R.id.modify_EtAgainPwd)
    public EditText mEtAgainPwd;
    @BindView(R.id.modify_IvAgainPwdVisible)
    public ImageView mIvAgainPwdVisible;
    @BindView(R.id.modify_BtnSure)
    public Button mBtnSure;

    /**
     * false means masked; each flag is replaced by what setPwdIsVisible returns.
     */
    public boolean mIsPwdVisible = false;
    public boolean mIsAgainPwdVisible = false;
    /**
     * MD5 hash of the current password, passed on unchanged to modifyPassword.
     */
    public String mOldPwd;
    public static final String OLDPWD = "oldPwd";
    public static final int reqCode = 1001;

    /**
     * The caller chooses refCode; ModifyPwdCheckAty passes its reqCode and finishes on RESULT_OK.
     */
    public static void start(Activity activity,String oldPwd , int refCode) {
        Intent intent = new Intent(activity, ModifyPwdNewkAty.class);
        intent.putExtra(OLDPWD, oldPwd);
        activity.startActivityForResult(intent, refCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_modify_pwd_new, "修改密码");
        // Binding right after setContentView fills the fields before setUI uses them.
        ButterKnife.bind(this);
        initData();
        setUI();
    }

    private void initData() {
        mOldPwd = getIntent().getStringExtra(OLDPWD);
    }

    private void setUI() {
        // the tags hold whether each password is long enough
        mEtPwd.setTag(false);
        // Both tags start false so that checkRegisterState can unbox either one even when only one
        // field has been edited.
        mEtAgainPwd.setTag(false);
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Longer than 5 means at least 6 characters: "abcde" gives false and "abcdef"
                // gives true.
                mEtPwd.setTag(s.length() > 5);
                checkRegisterState();
            }
        });

        mEtAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mEtAgainPwd.setTag(s.length() > 5);
                checkRegisterState();
            }
        });
    }

    /**
     * Takes the current state, unlike changePwdVisible, which takes the desired one. A current
     * true masks the field and returns false, and a current false shows plain text and returns
     * true. The cursor is moved back to the end either way.
     */
    private boolean setPwdIsVisible(boolean isShow, EditText editText
            , ImageView imageView) {
        if (isShow) {
            editText.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imageView.setImageResource(R.mipmap.ic_pwd_unvisible);
            editText.setSelection(editText.length());
            return false;
        }
        editText.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
        imageView.setImageResource(R.mipmap.ic_pwd_visible);
        editText.setSelection(editText.length());
        return true;
    }

    /**
     * Takes the desired state for the first field: true shows plain text with the open-eye icon,
     * and false masks the text; it returns the state applied.
     */
    private boolean changePwdVisible(boolean isShow) {
        if (isShow) {
            mEtPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvPwdVisible.setImageResource(R.mipmap.ic_pwd_visible);
            mEtPwd.setSelection(mEtPwd.length());
            return true;
        }
        mEtPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mIvPwdVisible.setImageResource(R.mipmap.ic_pwd_unvisible);
        mEtPwd.setSelection(mEtPwd.length());
        return false;
    }

    /**
     * Same as changePwdVisible, applied to the repeat field and its icon.
     */
    private boolean changeAgainPwdVisible(boolean isShow) {
        if (isShow) {
            mEtAgainPwd.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            mIvAgainPwdVisible.setImageResource(R.mipmap.ic_pwd_visible);
            mEtAgainPwd.setSelection(mEtAgainPwd.length());
            return true;
        }
        mEtAgainPwd.setTransformationMethod(PasswordTransformationMethod.getInstance());
        mIvAgainPwdVisible.setImageResource(R.mipmap.ic_pwd_unvisible);
        mEtAgainPwd.setSelection(mEtAgainPwd.length());
        return false;
    }

    @OnClick({R.id.modify_IvPwdVisible, R.id.modify_IvAgainPwdVisible, R.id.modify_BtnSure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_BtnSure:
                if (!NetWorkUtil.isActiveNetworkAvailable(mContext)
                        || !NetWorkUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showTextRes(mContext, R.string.error_network_unavailable);
                    return;
                }
                // 密码
                String pwd = mEtPwd.getText().toString().trim();
                // 重复密码
                String againPwd = mEtAgainPwd.getText().toString().trim();
                // The entries are compared after trimming, so "abc123 " matches "abc123"; a
                // mismatch shows a toast and sends nothing.
                if (!pwd.equals(againPwd)) {
                    ToastUtil.showText(mContext, getString(R.string.toast_password_error));
                    return;
                }
                checkPwd();
                break;
            case R.id.modify_IvPwdVisible:
                // Hands over the current flag and stores the flipped state that is returned.
                mIsPwdVisible = setPwdIsVisible(mIsPwdVisible, mEtPwd,
                        mIvPwdVisible);
                break;
            case R.id.modify_IvAgainPwdVisible:
                mIsAgainPwdVisible = setPwdIsVisible(mIsAgainPwdVisible, mEtAgainPwd,
                        mIvAgainPwdVisible);
                break;
        }
    }

    private void checkPwd(){
        // Only the repeated entry is hashed and sent; the check in onViewClicked has already made
        // it equal to the first entry.
        HttpUtil.modifyPassword(LoginController.getUserId(), LoginController.getToken(),
                LoginController.getMobile(), mOldPwd, MD5.encode(mEtAgainPwd.getText().toString().trim()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoginResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<LoginResp> data) {
                        ToastUtil.showText(getApplicationContext(), "修改成功");
                        // Replaces the stored token with the one in the reply, so later requests
                        // use it.
                        LoginController.resetToken(data.getData().getToken());
                        // RESULT_OK makes ModifyPwdCheckAty finish as well.
                        setResult(RESULT_OK);
                        finish();
                    }

                    @Override
                    public void onError(int code, String error, String msg) {
                        // Runs NetSubscriber's own error handling first and then shows the error
                        // text.
                        super.onError(code,error,msg);
                        ToastUtil.showText(getApplicationContext(), "" + error);
                    }
                });
    }

    private void checkRegisterState() {
        // Both tags must be true: with 6 and 5 characters the button stays disabled, and with 6
        // and 6 it is enabled.
        if ((boolean) mEtPwd.getTag() && (boolean) mEtAgainPwd.getTag()) {
            mBtnSure.setEnabled(true);

        } else {
            mBtnSure.setEnabled(false);
        }
    }

}
