/*
 * First step of a password change: the user enters the current password. Next is enabled once the
 * input is longer than 5 characters. Tapping Next while a network is available sends the MD5 hash
 * of the trimmed input to the server for checking. If the check succeeds, ModifyPwdNewkAty opens
 * for a result under reqCode with that hash. When it reports RESULT_OK, this screen finishes too,
 * so both steps close together. The eye icon switches the field between masked and plain text.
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
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.security.MD5;

import rx.android.schedulers.AndroidSchedulers;

public class ModifyPwdCheckAty extends TitleBarAty {

    @BindView(R.id.modify_EtPwd)
    public EditText mEtPwd;
    @BindView(R.id.modify_IvPwdVisible)
    public ImageView mIvPwdVisible;
    @BindView(R.id.modify_BtnNext)
    public Button mBtnNext;
    /**
     * false means masked; it is always replaced by the value changePwdVisible returns, so it
     * matches what was last applied.
     */
    public boolean mIsPwdVisible = false;

    public static void start(Context context) {
        context.startActivity(new Intent(context, ModifyPwdCheckAty.class));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_modify_pwd_check, "修改密码");

        // Runs after the layout is set because it attaches a watcher to mEtPwd.
        setUI();
    }

    /**
     * Takes the desired state. true shows plain text with the open-eye icon, and false masks the
     * text. The cursor is moved back to the end after the swap, and the method returns the state
     * it applied.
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

    private void setUI() {
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // the tag holds whether the password is long enough
                mEtPwd.setTag(s.length() > 5);
                // Must come after setTag, because checkRegisterState reads the tag just written;
                // for example, 5 characters disable Next and 6 enable it.
                checkRegisterState();
            }
        });

    }

    @OnClick({R.id.modify_BtnNext, R.id.modify_IvPwdVisible})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.modify_BtnNext:
                // Both checks must pass; otherwise a toast is shown and no request is sent.
                if (!NetWorkUtil.isActiveNetworkAvailable(mContext)
                        || !NetWorkUtil.isNetworkConnected(mContext)) {
                    ToastUtil.showTextRes(mContext, R.string.error_network_unavailable);
                    return;
                }
                checkPwd();
                break;
            case R.id.modify_IvPwdVisible:
                // Passes the opposite of the current state and keeps the state that was returned.
                mIsPwdVisible = changePwdVisible(!mIsPwdVisible);
                break;
        }
    }

    private void checkRegisterState() {
        // Called only straight after the watcher sets the tag, so the tag is a Boolean whenever it
        // is unboxed here.
        mBtnNext.setEnabled((boolean) mEtPwd.getTag());
    }

    /**
     * The server receives the MD5 hash, not the typed text. On success the same hash is worked out
     * again and passed on as the old password, which ModifyPwdNewkAty sends back with
     * modifyPassword.
     */
    private void checkPwd() {
        HttpUtil.checkOldPassword(LoginController.getUserId(), LoginController.getToken(),
                LoginController.getMobile(), MD5.encode(mEtPwd.getText().toString().trim()))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity data) {
                        ModifyPwdNewkAty.start(ModifyPwdCheckAty.this,
                                MD5.encode(mEtPwd.getText().toString().trim()), reqCode);
                    }

                    @Override
                    public void onError(int code, String error, String msg) {
                        ToastUtil.showText(getApplicationContext(), "" + error);
                    }
                });
    }

    /**
     * Request code for the ModifyPwdNewkAty launch, matched in onActivityResult.
     */
    private static final int reqCode = 1001;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case reqCode:
                // Only RESULT_OK closes this screen; backing out of the next step leaves it open
                // so the user can try again.
                if (resultCode == RESULT_OK) {
                    finish();
                }
                break;
        }
    }
}
