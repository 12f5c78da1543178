/*
 * Sets the wallet payment password. The screen is started for result with an SMS code from the
 * caller. The PasswordView reports completed input, and the Sure button is enabled only when that
 * input has exactly the length given by the same integer resource used for SMS codes. Tapping Sure
 * sends the user id, token, mobile, the SMS code and an MD5 hash of the typed password. On success
 * the screen returns RESULT_OK and closes.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.security.MD5;
import core.base.views.password.PasswordView;

import rx.android.schedulers.AndroidSchedulers;

public class WalletSettingPasswordAty extends TitleBarAty implements PasswordView.PasswordListener {

    @BindView(R.id.payment_password_PvInput)
    public PasswordView mPvInput;
    @BindView(R.id.payment_password_BtnSure)
    public Button mBtnSure;

    public  static final int REQCODE = 1001;

    public int     mPwdLength;
    public String  mInputStr;
    public String  mMsgCode;

    public static final String MSG_CODE    = "msgCode";

    /**
     * The caller chooses reqCode, and the same value comes back to it in onActivityResult.
     */
    public static void start(Activity activty, String msgCode, int reqCode) {
        Intent intent = new Intent(activty, WalletSettingPasswordAty.class);
        intent.putExtra( MSG_CODE, msgCode );
        activty.startActivityForResult(intent, reqCode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_wall_setting_password, "设置支付密码");

        initView();
        initData();
    }

    private void initView(){
        // Password length is taken from the msg_max_length resource, the same value that limits
        // SMS code input.
        mPwdLength = getResources().getInteger( R.integer.msg_max_length );
    }

    private void initData() {
        mMsgCode = getIntent().getStringExtra( MSG_CODE );

        mPvInput.setPasswordListener( this );
    }

    @Override
    public void passwordChange(String oldText) {}

    @Override
    public void passwordComplete(String text) {
        // Sets the tag before checkSure reads it; the tag is true only when the completed text has
        // exactly mPwdLength characters.
        mPvInput.setTag( text.length() == mPwdLength );
        checkSure();

        // Stores the completed text so that getWeb can hash it when Sure is tapped.
        mInputStr = text;
    }

    @Override
    public void keyEnterPress(String keyText, boolean isPress) {}

    private void checkSure(){
        // Unboxes the Boolean that passwordComplete stored, which enables or disables Sure.
        mBtnSure.setEnabled( (boolean)mPvInput.getTag() );
    }

    @OnClick( R.id.payment_password_BtnSure )
    public void onViewClicked() {
        getWeb();
    }

    private void getWeb(){
        // The password is sent only as MD5.encode of the stored input, together with the SMS code
        // that the caller passed in through the intent.
        HttpUtil.setMddPassword( LoginController.getUserId(),
                        LoginController.getToken(),
                        LoginController.getMobile(),
                        mMsgCode,
                        MD5.encode( mInputStr ) )
                    .observeOn( AndroidSchedulers.mainThread() )
                    .subscribe( new NetSubscriber< BaseEntity >(){
                        @Override
                        public void onError(int code, String msg, String show) {
                            ToastUtil.show( getApplicationContext(), ""+msg );
                        }

                        @Override
                        public void onSuccess(BaseEntity resp) {

                            ToastUtil.show( getApplicationContext(), "设置成功" );
                            // RESULT_OK must be set before finish so that the caller receives it
                            // in onActivityResult.
                            setResult( Activity.RESULT_OK );
                            finish();
                        }
                    } );
    }
}
