/*
 * Shows the user's payment QR code for a recharge flow and watches whether it has been scanned.
 * loadData fetches the code with scan type "2". Each successful fetch draws the code (with the
 * user's avatar as its logo when one loads), restarts polling every LOOP_TIME ms, and starts a
 * countdown from the response time to the code's expiry. When the countdown ends, the code is
 * fetched again. When a poll succeeds, polling stops and the confirm-pay screen opens; its OK
 * result triggers a fetch with the scan type it returns. The subscribe field holds the single
 * active polling subscription, and onDestroy stops it together with the countdown.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.github.prirodor.awesomeqr.AwesomeQrRenderer;
import com.github.prirodor.awesomeqr.RenderResult;
import com.github.prirodor.awesomeqr.option.RenderOption;
import com.github.prirodor.awesomeqr.option.color.Color;
import com.github.prirodor.awesomeqr.option.logo.Logo;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.UserQRCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.UrlUtil;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.consumer.RechargeUserConfirmPayAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LongLightUtils;
import com.zennerel.client.view.MDDLayoutLoadingView;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * Listens for the countdown's end itself; startCountdownTime registers this activity on
 * countdownView each time a countdown is set.
 */
public class MyPaymentCodeForRechargeAty extends TitleBarAty implements CountdownView.OnCountdownEndListener {
    /**
     * 支付二维码（客户充值优惠）
     **/
    public static final String TAG = "payment_qrcode";
    /**
     * Request code for the confirm-pay screen; onActivityResult reacts only to this code combined
     * with RESULT_OK.
     */
    public static final int REQ_CODE = 1001;
    /**
     * These two keys are used both for the result this screen returns on back and for reading the
     * confirm-pay screen's result.
     */
    public static final String EXTRA_SCAN_TYPE = "scan_type";  //扫码类型
    public static final String EXTRA_IDENTIFICATION = "identification";//扫码标识
    /**
     * Delay in milliseconds before the first scan check; LOOP_TIME below is the gap between later
     * checks.
     */
    public static final long INIT_TIME = 3000;
    public static final long LOOP_TIME = 3000;
    @BindView(R.id.iv_logo_qrcode)
    public ImageView qrcodeImageView;
    @BindView(R.id.countdown_view)
    public CountdownView countdownView;
    @BindView(R.id.rel_free_pay)
    public RelativeLayout freePayRel;
    @BindView(R.id.tv_usage_rules)
    public TextView tvUsageRules;
    @BindView(R.id.loading_view)
    public MDDLayoutLoadingView loadingView;

    /**
     * Active polling subscription; sendPollingServerRequest replaces it and stopPolling ends it.
     */
    public Subscription subscribe;
    public String userAvatarUrl;
    /**
     * Set only from a non-empty explainUrl, so it stays null until a response carries one.
     */
    public String usageRulesUrl;
    /**
     * Read from the launching intent and handed back on the back button; responses do not update
     * it, because onSuccess uses a local variable of the same name.
     */
    public String identification;

    /**
     * Puts no extras, so a screen launched this way reads a null identification in initVariables.
     */
    public static void startForResult(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, MyPaymentCodeForRechargeAty.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * true shows and starts the loading view; false hides and cancels it. Each request path calls
     * it with false before handling its result.
     */
    private void startLoadAnim(boolean show) {
        if (show) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.cancel();
        }
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
        userAvatarUrl = LoginController.getHeaderImg();
        MDDLogUtil.v("userAvatar=" + userAvatarUrl);

        // The free-pay row is hidden, so only the usage-rules link can be clicked on this screen.
        freePayRel.setVisibility(View.GONE);
        tvUsageRules.setVisibility(View.VISIBLE);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        String rechargeTitle = getString(R.string.title_free_recharge_pay);
        // Raises window brightness for as long as the screen is open; onDestroy restores it.
        LongLightUtils.applyWindowBrightness(this, true);
        setContentView(R.layout.aty_my_receipt_code, rechargeTitle);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // The left title button returns RESULT_OK with the stored identification and scan type
            // "1" instead of just closing.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = getIntent();
                    intent.putExtra(EXTRA_IDENTIFICATION, identification);
                    intent.putExtra(EXTRA_SCAN_TYPE, "1");
                    setResult(RESULT_OK, intent);
                    finish();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        startLoadAnim(true);
        sendNetWorkRequest();
    }

    private void sendNetWorkRequest() {
        // The first load uses scan type "2", the same value onEnd uses when the code expires.
        sendGetUserQRCodeHttpReq("2");
    }

    /**
     * Fetches the code, renders it, then starts polling and the countdown. The scanType passed in
     * is also the one used for polling, so a fetch after a returned result polls with that type.
     */
    private void sendGetUserQRCodeHttpReq(final String scanType) {
        HttpUtil.getUserQRCodeInfo2(scanType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UserQRCodeResp>>() {
                    @Override
                    public void onError(int errorNo, String strMsg, String data) {
                        super.onError(errorNo, strMsg, data);
                        // On failure the loading view is hidden and a toast is shown. The previous
                        // code, polling and countdown are left as they were.
                        startLoadAnim(false);
                        le(errorNo + strMsg);
                        showToast(strMsg);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionErrorMsg) {
                        super.onConnectionTimeout(connectionErrorMsg);
                        startLoadAnim(false);
                        showToast(connectionErrorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<UserQRCodeResp> data) {
                        startLoadAnim(false);
                        try {
                            UserQRCodeResp userQRCodeResp = data.getData();
                            String createTime = data.getRespTime();
                            // A response with no data leaves the image, polling and countdown
                            // unchanged.
                            if (userQRCodeResp == null) {
                                return;
                            }
                            String explainUrl = userQRCodeResp.getExplainUrl();
                            if(!TextUtils.isEmpty(explainUrl)) {
                                usageRulesUrl = explainUrl;
                            }
                            String userQRcode = userQRCodeResp.getUserQRcode();
                            // Rendering is asynchronous, so the image updates after this method
                            // returns.
                            loadAndCovertAvatarLogo(MyPaymentCodeForRechargeAty.this, userAvatarUrl, userQRcode);
                            // Both values come from query parameters of the code string itself,
                            // not from separate response fields.
                            String identification = UrlUtil.getQueryParam(userQRcode, "identification");
                            String expireTime = UrlUtil.getQueryParam(userQRcode, "expireTime");
                            MDDLogUtil.v("identification=" + identification);

                            //发送请求(轮询服务器)
                            sendPollingServerRequest(identification, scanType, LOOP_TIME);

                            // An empty value becomes "0" so parsing does not fail, and the > 0
                            // check then skips the countdown.
                            if (TextUtils.isEmpty(expireTime)) {
                                expireTime = "0";
                            }
                            if (TextUtils.isEmpty(createTime)) {
                                createTime = "0";
                            }
                            // Non-numeric text makes valueOf throw. The catch below absorbs it
                            // after polling has already started, so the code stays live with no
                            // countdown.
                            long expireMillTime = Long.valueOf(expireTime);
                            long createMillTime = Long.valueOf(createTime);

                            MDDLogUtil.v("createTime=" + createMillTime + ",expireTime=" + expireMillTime);
                            // When either value is missing, the countdown is not touched, and any
                            // earlier countdown keeps running.
                            if (expireMillTime > 0 && createMillTime > 0) {
                                // Both values are in seconds and are converted to milliseconds.
                                // Example: createTime 100 and expireTime 160 give 160000 - 100000
                                // = 60000 ms, a one-minute countdown. If expiry comes before
                                // creation, the result is negative and startCountdownTime shows
                                // zeros.
                                long time = (expireMillTime * 1000) - (createMillTime * 1000);
                                startCountdownTime(time);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Safe to call repeatedly; it acts only on a live subscription. In-flight check requests are
     * separate subscriptions and are not cancelled here.
     */
    private void stopPolling() {
        if(subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            MDDLogUtil.v("onNext", "sendPollingCheckQRCodeHasScanReq---停止请求服务器");
        }
    }

    /**
     * Renders the code without a logo: black modules on white at the dimension-defined size and
     * margin. A render error is ignored and leaves the current image.
     */
    private void generateQRCode(String contents) {
        RenderOption renderOption = new RenderOption();
        renderOption.setContent(contents);
        renderOption.setSize(getResources().getDimensionPixelSize(R.dimen.pay_qrcode__size));
        renderOption.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        renderOption.setPatternScale(1);
        renderOption.setRoundedPatterns(false);
        Color color = new Color();
        color.setLight(0xffffffff);
        color.setDark(0xff000000);
        color.setBackground(0xffffffff);
        renderOption.setColor(color);

        AwesomeQrRenderer.renderAsync(renderOption, new Function1<RenderResult, Unit>() {
            @Override
            public Unit invoke(RenderResult renderResult) {
                qrcodeImageView.setImageBitmap(renderResult.getBitmap());
                return null;
            }
        }, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                return null;
            }
        });
    }

    /**
     * Uses the same render settings as generateQRCode, with the avatar bitmap placed as the logo.
     */
    private void generateLogoQRCode(Bitmap logo, String contents) {
        RenderOption renderOption = new RenderOption();
        renderOption.setContent(contents);
        renderOption.setSize(getResources().getDimensionPixelSize(R.dimen.pay_qrcode__size));
        renderOption.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        renderOption.setPatternScale(1);
        renderOption.setRoundedPatterns(false);
        Color color = new Color();
        color.setLight(0xffffffff);
        color.setDark(0xff000000);
        color.setBackground(0xffffffff);
        renderOption.setColor(color);
        Logo avatarLogo = new Logo();
        avatarLogo.setBitmap(logo);
        renderOption.setLogo(avatarLogo);

        AwesomeQrRenderer.renderAsync(renderOption, new Function1<RenderResult, Unit>() {
            @Override
            public Unit invoke(RenderResult renderResult) {
                qrcodeImageView.setImageBitmap(renderResult.getBitmap());
                return null;
            }
        }, new Function1<Exception, Unit>() {
            @Override
            public Unit invoke(Exception e) {
                return null;
            }
        });
    }

    /**
     * With no avatar URL the code is rendered at once. Otherwise rendering waits for the avatar
     * bitmap, and the plain code is drawn if that load fails.
     */
    private void loadAndCovertAvatarLogo(Context context, String userAvatar, final String contents) {
        if (TextUtils.isEmpty(userAvatar)) {
            generateQRCode(contents);
        } else {
            Glide.with(context)// 传入Activity
                    .load(userAvatar) // 传入图片链接
                    .asBitmap()
                    .into(new SimpleTarget<Bitmap>() { //以Bitmap类型接收图片
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            // 成功获取到了图片Bitmap类型，执行生成二维码操作
                            generateLogoQRCode(resource, contents);
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            // 头像加载失败，生成不带logo的二维码
                            generateQRCode(contents);
                        }
                    });
        }
    }

    /**
     * Sends one scan check. Any success response opens the confirm-pay screen. An error is only
     * logged, so polling continues, while a timeout shows a toast on each tick where it happens.
     */
    private void sendPollingCheckQRCodeHasScanReq(final String identification, final String scanType) {
        HttpUtil.checkPollingScanQrCode(identification, scanType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int errorNo, String strMsg, String data) {
                        super.onError(errorNo, strMsg, data);
                        le(errorNo + strMsg);
                    }

                    @Override
                    public void onConnectionTimeout(String connectionErrorMsg) {
                        super.onConnectionTimeout(connectionErrorMsg);
                        showToast(connectionErrorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        try {
                            MDDLogUtil.v("sendPollingCheckQRCodeHasScanReq----onSuccess");
                            //跳转到确认支付页面
                            RechargeUserConfirmPayAty.startForResult(MyPaymentCodeForRechargeAty.this, REQ_CODE, identification, scanType);
                            //执行完了终止轮询请求
                            stopPolling();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Ticks 0, 1, 2 … arrive INIT_TIME after subscribing and then every period. With 3000 for
     * both, checks go out at 3 s, 6 s, 9 s and so on. A new check does not wait for the previous
     * one to answer.
     */
    private void sendPollingServerRequest(final String identification, final String scanType, long period) {
        // 先停止之前的轮询，避免多个轮询同时进行
        stopPolling();
        //当该界面被显示出来时候，不停的返回值（三秒刷新一次）
        subscribe = Observable.interval(INIT_TIME, period, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        if (null != aLong) {
                            //轮询多少次
                            MDDLogUtil.v("onNext", "sendPollingCheckQRCodeHasScanReq---请求服务器" + (aLong + 1) + "次");
                        }
                        sendPollingCheckQRCodeHasScanReq(identification, scanType);
                    }
                });
    }

    /**
     * The tag lets onEnd recognize this countdown. A time of zero or less stops the view and shows
     * zeros instead of starting it.
     */
    private void startCountdownTime(final long time) {
        if (time > 0) {
            countdownView.setTag(TAG);
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
        countdownView.setOnCountdownEndListener(this);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Polling stopped when confirm-pay opened, so only a returned, non-empty scan type
        // restarts fetching and polling here. Otherwise the old code stays with no polling.
        if (requestCode == REQ_CODE && resultCode == RESULT_OK) {
            String identification = data.getStringExtra(MyPaymentCodeForRechargeAty.EXTRA_IDENTIFICATION);
            String scanType = data.getStringExtra(MyPaymentCodeForRechargeAty.EXTRA_SCAN_TYPE);
            MDDLogUtil.v("onActivityResult---MyPaymentCodeForRecharge-requestCode=" + requestCode
                    + ",identification=" + identification + ",scanType=" + scanType);
            if (!TextUtils.isEmpty(scanType)) {
                // 按返回的扫码类型重新获取二维码
                sendGetUserQRCodeHttpReq(scanType);
            }
        }
    }

    @Override
    public void onDestroy() {
        // Restores the brightness raised in initViews.
        LongLightUtils.applyWindowBrightness(this, false);
        super.onDestroy();
        // Stopping the countdown and polling ends timers and periodic requests that would
        // otherwise continue after the screen is gone.
        if (null != countdownView) {
            countdownView.stop();
        }
        stopPolling();
    }

    @Override
    public void onEnd(CountdownView cv) {
        String tag = (String) cv.getTag();
        // Only the countdown tagged by startCountdownTime counts, and a new code is fetched only
        // when it reads exactly 0 minutes and 0 seconds.
        if (TextUtils.equals(TAG, tag)) {
            int minute = cv.getMinute();
            int second = cv.getSecond();
            MDDLogUtil.e("===>tag=" + tag + ",====>onEnd,minute=" + minute + ",second=" + second);
            if (minute == 0 && second == 0) {
                // 倒计时结束，重新获取二维码
                sendGetUserQRCodeHttpReq("2");
            }
        }
    }

    /**
     * Both bound views route here, but only the usage-rules link acts; clicks on the free-pay row
     * do nothing.
     */
    @OnClick({R.id.rel_free_pay, R.id.tv_usage_rules})
    public void onViewClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.tv_usage_rules) {
            // If no response has supplied an explanation URL, usageRulesUrl is still null at this
            // point.
            NoTitleWebAty.start(mContext, usageRulesUrl, true);
        }
    }
}
