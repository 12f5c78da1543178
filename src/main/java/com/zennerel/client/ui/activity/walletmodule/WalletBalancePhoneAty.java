/*
 * Second step of redeeming a code: the code from the previous screen arrives as an intent extra,
 * and the user proves ownership of the registered mobile with an SMS code. The send button asks
 * the server for an SMS. On success it stores the send time on the application object and starts a
 * runnable that updates the button once a second for 60 seconds. Next becomes enabled only when
 * the typed SMS code has exactly the configured length. Tapping Next submits the redemption code
 * and the SMS code together.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MsgCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.ToastUtil;
import core.base.utils.ABTextUtil;

import rx.android.schedulers.AndroidSchedulers;

public class WalletBalancePhoneAty extends TitleBarAty {
  @BindView( R.id.balance_phone_TvPhone )
  public TextView  mTvPhone;
  @BindView( R.id.balance_phone_EtInputCode )
  public EditText  mEtInputCode;
  @BindView( R.id.balance_phone_BtnSendMsg )
  public Button    mBtnSendMsg;
  @BindView( R.id.balance_phone_BtnNext )
  public Button    mBtnNext;

  /**
   * Intent extra key written by start and read back in initData.
   */
  public static final String BUNDLE_CONVERT    = "convert";
  public              int    mMsgLength;
  public String      mConvert;
  public boolean mIsTimer = false;
  /**
   * Created together with the activity, so the countdown runnable is posted on the main thread and
   * may touch views.
   */
  public        Handler  mHandler  = new Handler();
  public Runnable mRunnable = new Runnable() {
    @Override
    public void run() {
      // Time is measured from the send time stored on the application object, not from a field of
      // this activity.
      long registerSendTime = ( (MddApp)getApplication() ).getRegisterSendTime();
      long lastTime = System.currentTimeMillis() - registerSendTime;

      // For example, 25,400 ms after sending, 60 - 25400/1000 gives 35 by integer division, so the
      // button reads 重新获取(35) and the check runs again in 1000 ms; after 60,000 ms the button is
      // enabled again.
      if( lastTime > 60 * 1000 ){
        mIsTimer = false;
        mBtnSendMsg.setEnabled( true );
        mBtnSendMsg.setText( "获取验证码" );
      }else{
        mIsTimer = true;
        mBtnSendMsg.setEnabled( false );
        mBtnSendMsg.setText( "重新获取(" + ( 60 - lastTime / 1000 ) + ")" );
        // Reposting keeps the countdown going until the 60-second branch stops it.
        mHandler.postDelayed( this, 1000 );
      }
    }
  };

  public static void start( Context context, String convert ){
    Intent intent = new Intent( context, WalletBalancePhoneAty.class );
    intent.putExtra( BUNDLE_CONVERT, convert );
    context.startActivity( intent );
  }

  @Override
  public void onCreate( Bundle savedInstanceState ) {
    super.onCreate( savedInstanceState );
    setContentView( R.layout.aty_wallet_balance_phone, getString( R.string.text_balance_exchange ) );

    initView();
    initData();
    setupUI();
  }

  @Override
  public void onDestroy() {
    // Removes pending countdown posts so the runnable does not update the button after the
    // activity is destroyed.
    mHandler.removeCallbacks( mRunnable );
    super.onDestroy();
  }

  private void initView() {
    // Unlike the exchange screen's minimum, this length must be matched exactly.
    mMsgLength = getResources().getInteger( R.integer.msg_max_length );
    mTvPhone.setText( "验证码将发送到注册手机号  " + ABTextUtil.formatPhone( LoginController.getMobile() ) );
  }

  private void initData() {
    mConvert = getIntent().getStringExtra( BUNDLE_CONVERT );
  }

  private void setupUI() {
    mEtInputCode.addTextChangedListener( new TextWatcher() {
      @Override
      public void beforeTextChanged( CharSequence s, int start, int count, int after ) {

      }

      @Override
      public void onTextChanged( CharSequence s, int start, int before, int count ) {
        // True only when the length equals mMsgLength, so one digit too many disables Next again.
        mEtInputCode.setTag( s.length() == mMsgLength );
        checkNextstate();
      }

      @Override
      public void afterTextChanged( Editable s ) {
      }
    } );
  }

  private void checkNextstate(){
    mBtnNext.setEnabled( (boolean)mEtInputCode.getTag() );
  }

  @OnClick( { R.id.balance_phone_BtnSendMsg, R.id.balance_phone_BtnNext } )
  public void onViewClicked( View view ) {
    // Both buttons share this handler, and the view id selects the action.
    switch ( view.getId() ){
      case R.id.balance_phone_BtnSendMsg:
        msgCode( LoginController.getMobile() );
        break;
      case R.id.balance_phone_BtnNext:
        getConvertCode();
        break;
      default:
        break;
    }
  }

  private void getConvertCode(){
    // Sends the redemption code carried over from the previous screen together with the SMS code
    // typed here.
    HttpUtil.fetchConvertCode( LoginController.getUserId(),
            LoginController.getToken(),
            LoginController.getMobile(),
            mConvert,
            mEtInputCode.getText().toString() )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe( new NetSubscriber<BaseEntity>() {
              @Override
              public void onError( int errCode, String errmgs, String errShow ) {
                ToastUtil.show( getApplicationContext(), errmgs );
              }

              @Override
              public void onSuccess( BaseEntity resp ) {
                // On success a toast is shown and the activity stays open.
                ToastUtil.show( getApplication(), "兑换成功" );
              }
            } );
  }

  // 短信发送
  private void msgCode( String phone ) {
    HttpUtil.sendMsgCode( phone, "5" )
            .observeOn( AndroidSchedulers.mainThread() )
            .subscribe( new NetSubscriber<BaseEntity< MsgCodeResp >>() {
              @Override
              public void onError( int errCode, String errmgs, String errShow ) {
                ToastUtil.show( getApplicationContext(), "" + errmgs );
              }

              @Override
              public void onSuccess( BaseEntity< MsgCodeResp > resp ) {
                // The send time is recorded and the countdown started only when the response
                // carries data; with null data nothing is shown.
                if( resp.getData() != null ){
                  ( (MddApp)getApplication() ).setRegisterSendTime( System.currentTimeMillis() );

                  ToastUtil.show( WalletBalancePhoneAty.this, "验证码已发送" );

                  if( mHandler != null ){ mHandler.post( mRunnable ); }
                }
              }
            } );
  }
}
