/*
 * First step of setting a payment password. It sends an SMS code to the logged-in mobile, runs a
 * 60-second resend countdown, and checks the typed code against the code returned in the send
 * response. On a match it opens WalletSettingPasswordAty; when that screen returns OK, this one
 * finishes with OK too. The send time lives in the application object, and the countdown runnable
 * works out the remaining seconds from it on each tick.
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

public class WallPaymentPasswordAty extends TitleBarAty {

    /**
     * Intent extra key for the source page, read in initVariables with EXTRA_WALLET as the
     * default.
     */
    public static final String EXTRA_PAGE_SOURCE = "activitySource";
    //钱包
    public static final int EXTRA_WALLET = 1;
    //支付
    public static final int EXTRA_PAY = 2;

    @BindView(R.id.payment_password_TvPhone)
    public TextView mTvPhone;
    @BindView(R.id.payment_password_EtInputCode)
    public EditText mEtInputCode;

    @BindView(R.id.payment_password_BtnSendMsg)
    public Button mBtnSendMsg;

    @BindView(R.id.payment_password_BtnNext)
    public Button mBtnNext;

    /** 短信验证码 */
    public String mMsgCode;
    /**
     * Expected code length from resources; Next is enabled only when the typed code has exactly
     * this length.
     */
    public int mMsgLength;

    /**
     * True while the resend countdown is running; checkSendMsgState reads it to enable or disable
     * the send button.
     */
    public boolean mIsTimer = false;
    /**
     * Main-thread handler that drives the countdown; its callbacks are removed in onDestroy.
     */
    public Handler mHandler = new Handler();
    public int mActivitySource;

    @Override
    public void initVariables() {
        super.initVariables();
        mActivitySource = getIntent().getIntExtra(EXTRA_PAGE_SOURCE,EXTRA_WALLET);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_wallet_payment_password, "设置支付密码");

        initView();
        setupUI();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes OK back only for a successful result from the password setting screen, then
        // closes this step.
        if (requestCode == WalletSettingPasswordAty.REQCODE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onDestroy() {
        // Stops the runnable from posting itself again after the screen is gone.
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    private void initView() {
        // mIsTimer is still false here, so the send button starts enabled.
        checkSendMsgState();

        // 判断短信验证码的正确
        mMsgLength = getResources().getInteger(R.integer.msg_max_length);

        String mobile = LoginController.getMobile();
        mTvPhone.setText("验证码将发送到注册手机号  ".concat(ABTextUtil.formatPhone(mobile)));
    }

    private void setupUI() {

        mEtInputCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sets the tag before checkNextState reads it, so the cast there always sees a
                // Boolean.
                boolean temp = s.length() == mMsgLength;
                mEtInputCode.setTag(temp);
                checkNextState();

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @OnClick({R.id.payment_password_BtnNext, R.id.payment_password_BtnSendMsg})
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.payment_password_BtnNext:
                String msgCode = mEtInputCode.getText().toString();
                // mMsgCode is null until a send succeeds, so any typed code fails the check before
                // then.
                if(msgCode.equals(mMsgCode)) {
                    WalletSettingPasswordAty.start(this,mMsgCode, WalletSettingPasswordAty.REQCODE);
                }else {
                    ToastUtil.showToast(getApplicationContext(), "验证码不正确");
                }
                break;
            case R.id.payment_password_BtnSendMsg:
                msgCode();
                break;
        }
    }

    private void checkNextState() {
        Boolean tag = (Boolean) mEtInputCode.getTag();
        mBtnNext.setEnabled(tag);
    }

    private void checkSendMsgState() {
        if(mIsTimer) {
            mBtnSendMsg.setEnabled(false);
        } else {
            mBtnSendMsg.setEnabled(true);
        }
    }


    /** 验证码发送 */
    private void msgCode() {
        // Sends the code to the logged-in mobile with the type value "6", passed as is.
        HttpUtil.sendMsgCode(LoginController.getMobile(), "6").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MsgCodeResp>>() {

                    @Override
                    public void onError(int code, String msg, String url) {
                        ToastUtil.showToast(getApplicationContext(), ""+msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MsgCodeResp> entity) {
                        if (entity.getData() != null) {
                            ToastUtil.showToast(getApplicationContext(), "验证码已发送");

                            // Kept for the comparison in onClick.
                            mMsgCode = entity.getData().getCode();

                            ((MddApp) getApplication()).setRegisterSendTime(System.currentTimeMillis());
                            ((MddApp) getApplication()).setRegisterPhone(LoginController.getMobile());

                            if (mHandler != null) {
                                // Starts the countdown at once; the runnable then posts itself
                                // every second.
                                mHandler.post(mRunnable);
                            }
                        }
                    }
                });
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            long sendTime = ((MddApp) getApplication()).getRegisterSendTime();
            long currentTime = System.currentTimeMillis();
            // Elapsed milliseconds since sending, e.g. 15400 gives 15 whole seconds, so the button
            // shows 重新获取(45).
            long result = (currentTime - sendTime);

            // After 60 seconds the button is re-enabled and the runnable stops posting itself.
            if (result > 60 * 1000) {
                mIsTimer = false;
                mBtnSendMsg.setEnabled(true);
                mBtnSendMsg.setText("获取验证码");

            } else {
                mIsTimer = true;
                mBtnSendMsg.setEnabled(false);
                mBtnSendMsg.setText("重新获取(" + (60 - result / 1000) + ")");
                mHandler.postDelayed(this, 1000);
            }
        }
    };

    /** startIntent      */
    public static void start(Context context, int activitySource){
        // The activity source goes into the intent so initVariables can read it.
        Intent intent = new Intent(context,WallPaymentPasswordAty.class);
        intent.putExtra(EXTRA_PAGE_SOURCE,activitySource);
        context.startActivity(intent);
    }
}
