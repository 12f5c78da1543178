/*
 * Second registration screen: it takes the phone number and SMS code from its Intent and collects
 * a nickname and a password typed twice. It submits them through HttpUtil.registerUser. The
 * register button is enabled only while three Boolean view tags, kept current by text watchers,
 * are all true, and a click then runs the stricter checkRegister() before the request. On success
 * it stores an authorization code through PreferencesCenter, taken from a cached
 * MineIdentifyAuthBean or else parsed from the clipboard, and returns to the login screen. On
 * failure it shows the server message, and for an already registered phone it offers a way back to
 * login.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.content.ClipData;
import android.content.ClipboardManager;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.mine.identify.MineIdentifyAuthBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.RegisterResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;

import core.base.log.ToastUtil;
import core.base.security.MD5;
import core.base.utils.FontColorUtils;

import rx.android.schedulers.AndroidSchedulers;

public class RegisterUserInfoAty extends TitleBarAty
{

    @BindView(R.id.register_EtPwd) public EditText mEtPwd;
    @BindView(R.id.register_EtAgainPwd) public EditText mEtAgainPwd;
    @BindView(R.id.register_IvPwdVisible) public ImageView mIvPwdVisible;
    @BindView(R.id.register_IvAgainPwdVisible) public ImageView mIvAgainPwdVisible;
    @BindView(R.id.register_EtUserName) public EditText mEtUserName;
    @BindView(R.id.register_BtnRegister) public Button mBtnRegister;
    @BindView(R.id.register_TvAgreement) public TextView mTvAgreement;

    public String registerName;
    /**
     * Phone number and SMS code handed over by start(). They are sent unchanged with the
     * registration request.
     */
    public String mPhone;
    public String mCode;
    //
    public static final String PHONE = "phone";
    public static final String CODE = "code";
    //
    public int mUserNameLength;

    /**
     * Launch helper. Callers pass the verified phone and message code that register() later sends.
     */
    public static void start(Context context, String phone, String msgCode) {
        Intent intent = new Intent(context, RegisterUserInfoAty.class);
        intent.putExtra(PHONE, phone);
        intent.putExtra(CODE, msgCode);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_register_user_info, "注册");
        initData();
        // setupUI() runs after initData() because it appends registerName, which initData() loads.
        setupUI();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @OnClick({R.id.register_IvPwdVisible, R.id.register_IvAgainPwdVisible,
            R.id.register_BtnRegister, R.id.register_TvAgreement})
    public void onClick(View view) {
        switch (view.getId())
        {
            case R.id.register_BtnRegister:
                // checkRegister() repeats and extends the watcher rules (upper length 20, matching
                // passwords), so a click on an enabled button can still be rejected.
                if (checkRegister()) { register(this); }
                break;

            case R.id.register_IvPwdVisible:
                // setPwdIsVisible returns the new state. Storing it back keeps each flag in step
                // with what its own field currently displays.
                mIsPwdVisible = setPwdIsVisible(mIsPwdVisible, mEtPwd, mIvPwdVisible);
                break;

            case R.id.register_IvAgainPwdVisible:
                mIsAgainPwdVisible = setPwdIsVisible(mIsAgainPwdVisible, mEtAgainPwd, mIvAgainPwdVisible);
                break;

            case R.id.register_TvAgreement:
                WebAty.start(this,"http://wap.example/index.php/Login/announce","免责声明",true);
                break;
        }
    }

    private void initData() {
        registerName = getResources().getString(R.string.register_agreement);
        // Minimum nickname length used by the username watcher. It is read from resources and is
        // separate from the fixed minimum of 2 in checkRegister().
        mUserNameLength = getResources().getInteger(R.integer.name_min_cnn_length);
        Intent intent = getIntent();
        mPhone = intent.getStringExtra(PHONE);
        mCode  = intent.getStringExtra(CODE);
    }

    private void setupUI() {
        mTvAgreement.setText(getResources().getString(R.string.register_agreement_top));
        mTvAgreement.append(FontColorUtils.getColoredText(this, R.color.txt_tip, registerName));
        // The tags start as false so that checkRegisterState(), which casts and unboxes all three,
        // finds a Boolean on every field even before the other two have been edited.
        mEtUserName.setTag(false);
        mEtPwd.setTag(false);
        mEtAgainPwd.setTag(false);
        mEtPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {}
            @Override
            public void afterTextChanged(Editable editable) {
                // A length above 5 means at least 6 characters: 'abc12' leaves the tag false, and
                // one more character makes it true. The upper limit of 20 is checked only on
                // click.
                mEtPwd.setTag(editable.length() > 5);
                checkRegisterState();
            }
        });
        mEtAgainPwd.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                mEtAgainPwd.setTag(editable.length() > 5);
                checkRegisterState();
            }
        });
        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) { }
            @Override
            public void afterTextChanged(Editable editable) {
                // Unlike the password fields, the threshold here comes from the
                // name_min_cnn_length resource read in initData().
                mEtUserName.setTag(editable.length() >= mUserNameLength);
                checkRegisterState();
            }
        });

    }

    private boolean checkRegister()
    {
        // Checks run in order and stop at the first failure, each one showing a toast. The order
        // is: first password 6 to 20 characters, repeat 6 to 20, the two equal, then a nickname of
        // at least 2 characters.
        if (mEtPwd.length() < 6) {
            ToastUtil.show(this, "\u5bc6\u7801\u957f\u5ea6\u4e0d\u8db36\u4f4d");
            return false;
        }
        if (mEtPwd.length() > 20) {
            ToastUtil.show(this, "\u5bc6\u7801\u957f\u5ea6\u8d85\u8fc7\u4e8620\u4f4d");
            return false;
        }
        if (mEtAgainPwd.length() < 6) {
            ToastUtil.show(this, "\u518d\u6b21\u8f93\u5165\u5bc6\u7801\u957f\u5ea6\u4e0d\u8db36\u4f4d");
            return false;
        }

        if (mEtAgainPwd.length() > 20) {
            ToastUtil.show(this, "\u518d\u6b21\u8f93\u5165\u5bc6\u7801\u957f\u5ea6\u8d85\u8fc7\u4e8620\u4f4d");
            return false;
        }
        // The passwords are compared as strings only after both length checks pass, so a mismatch
        // is reported only for two valid lengths.
        if (!mEtPwd.getText().toString().equals(mEtAgainPwd.getText().toString())) {
            ToastUtil.show(this, "\u4e24\u6b21\u8f93\u5165\u5bc6\u7801\u4e0d\u4e00\u81f4");
            return false;
        }
        if (mEtUserName.length() < 2) {
            ToastUtil.show(this, "\u7528\u6237\u6635\u79f0\u4e0d\u5408\u6cd5");
            return false;
        }

        return true;
    }

    public boolean mIsPwdVisible = false;
    public boolean mIsAgainPwdVisible = false;
    /**
     * Toggles one password field. A visible field gets the masking transformation and the hidden
     * icon, and a masked one gets the plain transformation and the visible icon. The argument is a
     * local copy, so the caller must store the returned state.
     */
    private boolean setPwdIsVisible(boolean isPwdVisible, EditText edit, ImageView imgv) {
        if (isPwdVisible) {
            edit.setTransformationMethod(PasswordTransformationMethod.getInstance());
            imgv.setImageResource(R.mipmap.ic_pwd_unvisible);
            // Places the cursor after the last character once the transformation has been swapped.
            edit.setSelection(edit.length());
            isPwdVisible = false;
        }
        else {
            edit.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            imgv.setImageResource(R.mipmap.ic_pwd_visible);
            edit.setSelection(edit.length());
            isPwdVisible = true;
        }
        return isPwdVisible;
    }

    private void checkRegisterState() {
        // Enabled only when nickname, password and repeat all meet their watcher thresholds.
        mBtnRegister.setEnabled(
                (Boolean) mEtUserName.getTag()
              && (Boolean) mEtPwd.getTag()
              && (Boolean) mEtAgainPwd.getTag()
        );
    }

    private void register(final Context context)
    {
        // Only the repeat field is hashed and sent; checkRegister() has already confirmed that it
        // equals the first field.
        HttpUtil.registerUser(   mPhone
                ,  mEtUserName.getText().toString()
                ,  MD5.encode(mEtAgainPwd.getText().toString())
                ,  mCode
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<RegisterResp>>()
        {
            @Override
            public void onError(int resetCode, String msg,String dataResp)
            {
                // The server message is shown for every error. The dialog below is added only for
                // CODE_PHONE_ALREADY_EXISTS.
                ToastUtil.show(getApplicationContext(), "" + msg);
                if(resetCode == RespCode.CODE_PHONE_ALREADY_EXISTS ){
                    ViewDialog.getInstance(context).showCommonDialog("该手机号码已注册", "是否返回登录？", "否", "是", new ViewDialog.OnDialogClickListener() {
                        @Override
                        public void onLeftClick(View view) {

                        }

                        @Override
                        public void onRightClick(View view) {
                            // The right-hand choice returns to login; the left-hand callback does
                            // nothing.
                            LoginAty.startClearTop(RegisterUserInfoAty.this);
                        }
                    });
                }
            }


            @Override
            public void onSuccess(BaseEntity<RegisterResp> response)
            {
                ToastUtil.show(RegisterUserInfoAty.this, "注册成功");
                // The auth code is saved before the login screen is started.
                bindingSart();
                LoginAty.startClearTop(RegisterUserInfoAty.this);
            }
        });
    }

    /**
     * 保存授权码：优先取缓存，否则从剪切板读取
     */
    private void bindingSart() {

        try {
            MineIdentifyAuthBean bean = BaseCacheBean.getCacheDataBean(MineIdentifyAuthBean.class);
            String code = "";
            // If the bean is null, the exception from getAuthCode() is swallowed and code stays
            // empty, which sends control to the clipboard path. An exception from the cache lookup
            // itself reaches the outer catch and ends the method with nothing saved.
            try{   code = bean.getAuthCode();}catch(Exception e){}
            if(!TextTool.isEmpty(code)){
                PreferencesCenter.getInstance().bindUser(this, code);
            }else {
                getAuthCodeString();
            }

        } catch (Exception e) {

        }

    }

    /**
     * 获取剪切板内容
     */
    private void getAuthCodeString() {
        try {
            // Clipboard access is posted to the UI thread.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                        ClipData cdp = cm.getPrimaryClip();
                        if(cdp!=null){
                            if(cdp.getItemCount()>0){
                                ClipData.Item item = cdp.getItemAt(0);
                                CharSequence sequence = item.getText();
                                String  str = "";
                                // The first clip item is read as '&'-separated pairs, and the
                                // first pair starting with 'autocode' supplies the text after its
                                // '='. For example, 'a=1&autocode=XY7&b=2' yields 'XY7'. With no
                                // such pair, str stays empty and nothing is saved, and any
                                // exception while parsing is swallowed.
                                String[] arr = sequence.toString().split("&");
                                String names[];
                                for (int i = 0; i < arr.length; i++) {
                                    String temp = arr[i];
                                    if(temp.startsWith("autocode")){
                                        names = temp.split("=");
                                        str = names[1];
                                        break;
                                    }

                                }
                                PrintLog.debug("getFromClipboard text="+ str);
                                if(!TextTool.isEmpty(str)){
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
     * 保存授权码
     */
    private void identityBind(String para) {

        // This is the same storage call that bindingSart() makes for a cached code.
        PreferencesCenter.getInstance().bindUser(this, para);

    }

}
