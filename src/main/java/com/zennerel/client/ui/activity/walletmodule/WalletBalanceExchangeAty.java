/*
 * Lets the user type a redemption code and check it with the server before moving to phone
 * verification. A text watcher on the input stores, as the field's view tag, whether the text has
 * reached the minimum length from resources, and the Next button's enabled state is set from that
 * tag. Tapping Next sends the code with the logged-in user's id, token and mobile. Only a success
 * response code opens WalletBalancePhoneAty with the same code.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import rx.android.schedulers.AndroidSchedulers;

public class WalletBalanceExchangeAty extends TitleBarAty {

    @BindView(R.id.balance_exchange_EtInputCode)
    public EditText mEtInputCode;
    @BindView(R.id.balance_exchange_BtnNext)
    public Button mBtnNext;

    /**
     * Minimum code length, read from resources in onCreate before the watcher is attached.
     */
    public int mBalanceLength;

    public static void start( Context context ){
        Intent intent = new Intent( context, WalletBalanceExchangeAty.class );
        context.startActivity( intent );
    }

    @Override
    public void onCreate( Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );
        setContentView( R.layout.aty_wallet_balance_exchange, getString( R.string.text_balance_exchange ) );

        mBalanceLength = getResources().getInteger( R.integer.balace_min_length );
        addTextChangeListener();
    }

    private void addTextChangeListener() {
        mEtInputCode.addTextChangedListener( new TextWatcher() {
            @Override
            public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

            }

            @Override
            public void onTextChanged( CharSequence s, int start, int before, int count ) {
                // The tag holds a Boolean for checkNextstate to read: with a minimum of 8,
                // "1234567" stores false and "12345678" stores true.
                mEtInputCode.setTag( s.length() >= mBalanceLength );
                checkNextstate();
            }

            @Override
            public void afterTextChanged( Editable s ) {

            }
        } );
    }

    private void checkNextstate(){
        // Unboxes the tag set just before in onTextChanged, the only caller, so the tag is already
        // a Boolean here.
        mBtnNext.setEnabled( (boolean)mEtInputCode.getTag() );
    }

    @OnClick( R.id.balance_exchange_BtnNext )
    public void onViewClicked() {
        checkConvertCodeRequest( mEtInputCode.getText().toString() );
    }

    // 兑换码验证
    private void checkConvertCodeRequest( String code ) {
        // The request uses the session values held by LoginController, and observeOn moves the
        // callbacks to the main thread so toasts and activity starts run on the UI thread.
        HttpUtil.checkConvertCode2( LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), code )
                .observeOn( AndroidSchedulers.mainThread() )
                .subscribe( new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout( String errmgs ) {
                        // Runs the base timeout handling first, then shows its message to the
                        // user.
                        super.onConnectionTimeout( errmgs );
                        showToast( errmgs );
                    }

                    @Override
                    public void onError( int errCode, String errmgs, String errShow ) {
                        showToast( errmgs );
                    }

                    @Override
                    public void onSuccess( BaseEntity resp ) {
                        try{
                            // Any other response code leaves the user on this screen with no
                            // message.
                            if( resp.getRespCode() == RespCode.CODE_SUCCESS ){
                                WalletBalancePhoneAty.start( WalletBalanceExchangeAty.this, code );
                            }
                        }catch ( Exception ex ){
                            ex.printStackTrace();
                        }
                    }
                } );
    }
}
