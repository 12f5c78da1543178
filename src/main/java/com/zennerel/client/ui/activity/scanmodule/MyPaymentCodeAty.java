/*
 * Shows the customer's payment QR code. On load it requests a code from the server, with scan type
 * "2" for free-recharge pages and "1" otherwise, and draws it with the user's avatar as a centre
 * logo when one loads. It also starts a countdown from the code's expireTime minus the response
 * time. In parallel an Rx interval polls with the code's identification, asking either whether a
 * cashier scanned it or whether a merchant entered an amount, and a match stops polling and opens
 * a confirm page for result. A zero countdown or an OK result carrying a scan type requests a
 * fresh code, which restarts polling; all polling lives in the one subscribe field that
 * stopPolling cancels.
 */
package com.zennerel.client.ui.activity.scanmodule;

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
import com.github.prirodor.awesomeqr.option.logo.Logo;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.model.net.user.UserQRCodeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.UrlUtil;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.consumer.QRCodeConfirmPaymentAty;
import com.zennerel.client.ui.activity.scanmodule.consumer.RechargeUserConfirmPayAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LongLightUtils;
import com.zennerel.client.view.MDDLayoutLoadingView;

import core.base.log.MDDLogUtil;

import java.util.concurrent.TimeUnit;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import rx.Observable;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

/**
 * 类描述：我的支付码(顾客-二维码)
 */
public class MyPaymentCodeAty extends TitleBarAty implements CountdownView.OnCountdownEndListener {
    /**
     * TYPE_DEFAULT and TYPE_FREE are the values carried by EXTRA_PAGE_TYPE. TYPE_FREE selects scan
     * type "2", the free-recharge title and the usage-rules link; any other value selects scan
     * type "1" and the free-pay entry.
     */
    public static final int TYPE_DEFAULT = 0;//默认消费
    public static final int TYPE_FREE = 1;//免费充值支付
    public static final String EXTRA_PAGE_TYPE = "extra_page";//页面类型
    
    /**
     * Set on the countdown view only when a positive countdown starts; onEnd refreshes the code
     * only for a view carrying this exact tag.
     */
    public static  final String TAG = "payment_qrcode";
    
    @BindView(R.id.iv_logo_qrcode)
    public ImageView qrcodeImageView;
    @BindView(R.id.countdown_view)
    public CountdownView countdownView;//倒计时
    @BindView(R.id.rel_free_pay)
    public RelativeLayout freePayRel;//免费支付区域
    @BindView(R.id.tv_usage_rules)
    public TextView tvUsageRules;//使用规则
    @BindView(R.id.loading_view)
    public MDDLayoutLoadingView loadingView;
    
    
    /**
     * 轮询服务器时间间隔
     */
    public static final long LOOP_TIME = 3000;
    /**
     * 初始时间间隔(毫秒)
     */
    public static final long INIT_TIME = 3000;
    
    /**
     * Read from the intent in initViews; initVariables, sendNetWorkRequest and onEnd all branch on
     * it, comparing against TYPE_FREE only.
     */
    public int pageType = 0;//页面类型
    /**
     * Read once in initVariables, so every code drawn later, including refreshed ones, uses this
     * same avatar; an empty value means the code is drawn without a logo.
     */
    public String userAvatarUrl;
    /**
     * Replaced only by a non-empty explainUrl from a code response, so a later response without
     * one keeps the earlier link; it stays null until the first such response.
     */
    public String usageRulesUrl;
    
    //轮询服务器
    public Subscription subscribe;
    
    
    /**
     * 绘制带logo二维码
     *
     * @param icon
     * @param content
     */
    private void generateLogoQRCode(Bitmap icon, final String content) {
        // Uses the same square size, border margin, scale and black-on-white colours as
        // generateQRCode, so the two variants differ only in the centre logo bitmap.
        RenderOption option = new RenderOption();
        option.setContent(content);
        option.setSize(getResources().getDimensionPixelSize(R.dimen.pay_qrcode__size));
        option.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        option.setPatternScale(1.0F);
        option.setRoundedPatterns(false);
        com.github.prirodor.awesomeqr.option.color.Color color = new com.github.prirodor.awesomeqr.option.color.Color();
        color.setLight(0xFFFFFFFF); // 白
        color.setDark(0xFF000000); // 黑
        color.setBackground(0xFFFFFFFF); // 白
        option.setColor(color);
        Logo logo = new Logo();
        logo.setBitmap(icon);
        option.setLogo(logo);
        // Asynchronously render the QR code
        AwesomeQrRenderer.renderAsync(option, new Function1<RenderResult, Unit>() {
            @Override
            public Unit invoke(RenderResult result) {
                // Each finished render replaces whatever bitmap is shown, so a refreshed code
                // overwrites the old image.
                qrcodeImageView.setImageBitmap(result.getBitmap());
                return null;
            }
        }, new Function1<Exception, Unit>() {
            // called when an error occurred
            @Override
            public Unit invoke(Exception e) {
                return null;
            }
        });
    }
    
    /**
     * 生成不带logo的二维码
     *
     * @param content
     */
    private void generateQRCode(final String content) {
        // Drawn when no avatar URL is known or the avatar cannot be loaded, so a code still
        // appears in both cases.
        RenderOption option = new RenderOption();
        option.setContent(content);
        option.setSize(getResources().getDimensionPixelSize(R.dimen.pay_qrcode__size));
        option.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        option.setPatternScale(1.0F);
        option.setRoundedPatterns(false);
        com.github.prirodor.awesomeqr.option.color.Color color = new com.github.prirodor.awesomeqr.option.color.Color();
        color.setLight(0xFFFFFFFF); // 白
        color.setDark(0xFF000000); // 黑
        color.setBackground(0xFFFFFFFF); // 白
        option.setColor(color);
        
        AwesomeQrRenderer.renderAsync(option, new Function1<RenderResult, Unit>() {
            @Override
            public Unit invoke(RenderResult result) {
                qrcodeImageView.setImageBitmap(result.getBitmap());
                return null;
            }
        }, new Function1<Exception, Unit>() {
            // called when an error occurred
            @Override
            public Unit invoke(Exception e) {
                return null;
            }
        });
        
    }
    
    /**
     * 加载和抠取用户头像
     *
     * @param context
     * @param avatarUrl
     */
    private void loadAndCovertAvatarLogo(Context context, String avatarUrl, String content) {
        // An empty or null avatar URL skips the Glide load entirely and draws the plain code at
        // once.
        if (TextUtils.isEmpty(avatarUrl)) {
            
            generateQRCode(content);
            
            return;
        }
        
        // Glide loads the avatar asynchronously as a bitmap; until it finishes, the image view
        // keeps showing its previous content, and only then is the logo code rendered.
        Glide.with(context).load(avatarUrl).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap bitmap, GlideAnimation<? super Bitmap> animation) {
                generateLogoQRCode(bitmap, content);
            }
            
            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // Without the avatar, the plain code is drawn instead.
                generateQRCode(content);
            }
            
        });
    }
    
    /**
     * 发送 个人付款码(用户) 请求
     *
     * @param scanType 扫描类型-收款方(1、商家扫码， 2、收银台扫码)
     */
    private void sendGetUserQRCodeHttpReq(final String scanType) {
        // Results are observed on the main thread because every callback touches views, shows
        // toasts or starts the polling and countdown.
        HttpUtil.getUserQRCodeInfo2(scanType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UserQRCodeResp>>() {
                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        showToast(error);
                        startLoadAnim(false);
                    }
                    
                    @Override
                    public void onError(int status, String error, String message) {
                        super.onError(status, error, message);
                        le(status + error);
                        showToast(error);
                        startLoadAnim(false);
                    }
                    
                    @Override
                    public void onSuccess(BaseEntity<UserQRCodeResp> response) {
                        // The spinner is hidden before any parsing, so a null data or an exception
                        // below still leaves it hidden.
                        startLoadAnim(false);
                        try {
                            UserQRCodeResp data = response.getData();
                            String respTime = response.getRespTime();
                            // A response without data returns before touching the drawn code, the
                            // countdown or the polling, so whatever was running keeps running.
                            if (data == null) {
                                return;
                            }
                            String explainUrl = data.getExplainUrl();
                            if (!TextUtils.isEmpty(explainUrl)) {
                                usageRulesUrl = explainUrl;
                            }
                            // userQRcode is both the content drawn into the image and a URL-like
                            // string whose query carries identification and expireTime; drawing
                            // starts before these are parsed.
                            String userQRcode = data.getUserQRcode();
                            loadAndCovertAvatarLogo(MyPaymentCodeAty.this, userAvatarUrl, userQRcode);
                            String identification = UrlUtil.getQueryParam(userQRcode, "identification");
                            String expireTime = UrlUtil.getQueryParam(userQRcode, "expireTime");
                            MDDLogUtil.v("identification=" + identification);
                            //创建计时器(轮询后台判断用户二维码状态)
                            sendPollingServerRequest(identification, scanType, LOOP_TIME);
                            
                            // Missing times fall back to "0", which fails the positive check
                            // below, so no countdown starts. A non-numeric value throws in
                            // Long.valueOf and lands in the catch, after polling has already
                            // begun.
                            if (TextUtils.isEmpty(expireTime)) {
                                expireTime = "0";
                            }
                            if (TextUtils.isEmpty(respTime)) {
                                respTime = "0";
                            }
                            
                            long expire = Long.valueOf(expireTime);
                            long create = Long.valueOf(respTime);
                            MDDLogUtil.v("createTime=" + create + ",expireTime=" + expire);
                            //处理倒计时逻辑
                            if (expire > 0 && create > 0) {
                                // Both values are treated as seconds and scaled to milliseconds:
                                // expireTime 1300 and respTime 1000 give 1300000 - 1000000 =
                                // 300000 ms, a five-minute countdown. An expired code gives zero
                                // or less, which startCountdownTime shows as zeros.
                                long countDownTime = expire * 1000 - create * 1000;
                                startCountdownTime(countDownTime);
                                
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
    
    /**
     * 发送网络请求
     */
    private void sendNetWorkRequest() {
        //判断免费充值支付
        if (pageType == TYPE_FREE) {
            // Free-recharge pages request scan type "2", every other page type requests "1"; onEnd
            // repeats the same choice when the countdown runs out.
            sendGetUserQRCodeHttpReq("2");
        } else {
            sendGetUserQRCodeHttpReq("1");
        }
        
        
    }
    
    /**
     * 发送 个人付款码(用户) 轮询请求
     *
     * @param identification 二维码标识
     * @param scanType       扫描类型-收款方(1、商家扫码， 2、收银台扫码)
     */
    private void sendPollingCheckQRCodeHasScanReq(final String identification, final String scanType) {
        
        // Called on each tick for scan type "2". Any successful response counts as the code having
        // been scanned; no field of the body is checked.
        HttpUtil.checkPollingScanQrCode(identification, scanType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        // A timeout shows a toast but leaves the interval running, so each tick
                        // that times out shows another toast.
                        showToast(error);
                    }
                    
                    @Override
                    public void onError(int status, String error, String message) {
                        super.onError(status, error, message);
                        // Errors are only logged, leaving the interval running so the next tick
                        // asks again.
                        le(status + error);
                        
                    }
                    
                    @Override
                    public void onSuccess(BaseEntity response) {
                        try {
                            // Polling stops before the confirm page opens, so later ticks cannot
                            // send more checks. The page returns through onActivityResult, which
                            // may request a new code.
                            MDDLogUtil.v("sendPollingCheckQRCodeHasScanReq----onSuccess");
                            //收银台二维码已扫描,停止轮询
                            stopPolling();
                            //跳转显示扫描信息界面
                            RechargeUserConfirmPayAty.startForResult(MyPaymentCodeAty.this, RechargeUserConfirmPayAty.REQ_CODE, identification, scanType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                    }
                });
        
    }
    
    /**
     * 发送轮询请求
     *
     * @param identification 二维码标识
     * @param scanType       扫描类型-收款方(1、商家扫码， 2、收银台扫码)
     * @param delayTime      轮询间隔(毫秒)
     */
    private void sendPollingServerRequest(final String identification, final String scanType, long delayTime) {
        
        // The first tick always waits LOOP_TIME (3000 ms), whatever delayTime is, and later ticks
        // come every delayTime. Polling still running is stopped first, so only the new
        // subscription is left, in the same field that stopPolling cancels.
        stopPolling();
        subscribe = Observable
                .interval(LOOP_TIME, delayTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long aLong) {
                        // aLong is the zero-based tick count from interval, logged one-based, so
                        // the first request is logged as 1.
                        if (aLong != null) {
                            MDDLogUtil.v("onNext", "sendPollingCheckQRCodeHasScanReq---请求服务器" + (aLong + 1) + "次");
                        }
                        // Each tick fires a new request without waiting for the previous one to
                        // answer. Any scan type other than "2" falls to the merchant-amount poll.
                        if (TextUtils.equals(scanType, "2")) {//收银台扫码
                            //轮询服务器判断用户二维码状态(是否被扫描)
                            sendPollingCheckQRCodeHasScanReq(identification, scanType);
                            
                        } else {
                            //轮询服务器判断商家输入金额
                            sendUserPollingMerchantEnterHttpsReq(identification, scanType);
                        }
                        
                    }
                });
    }
    
    /**
     * 发送 个人付款码(用户) 轮询商家请求
     *
     * @param identification 二维码标识
     * @param scanType       扫描类型-收款方(1、商家扫码， 2、收银台扫码)
     */
    private void sendUserPollingMerchantEnterHttpsReq(final String identification, final String scanType) {
        // Unlike the scan check, this poll reads a status from the body, and only status 4 opens
        // the amount-confirm page.
        HttpUtil.pollMerchantEnterMoney(identification)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<StatusBean>>() {
                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        showToast(error);
                    }
                    
                    @Override
                    public void onError(int status, String error, String message) {
                        super.onError(status, error, message);
                        // Errors and timeouts show a toast on every failing tick, while the
                        // interval keeps running.
                        showToast(error);
                    }
                    
                    @Override
                    public void onSuccess(BaseEntity<StatusBean> response) {
                        try {
                            StatusBean data = response.getData();
                            // Empty data shows a failure toast but leaves polling running, so the
                            // next tick tries again.
                            if (data == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            // Any status other than 4 only logs the server message, or a fixed
                            // note when it is empty, and waits for the next tick. For 4, the
                            // confirm page is started first and polling is stopped right after.
                            int status = data.getStatus();
                            //输入金额
                            if (status == 4) {
                                //显示商家输入金额
                                QRCodeConfirmPaymentAty.startForResult(MyPaymentCodeAty.this, QRCodeConfirmPaymentAty.REQ_CODE, identification, scanType);
                                //停止定时器请求
                                stopPolling();
                            } else {
                                String msg = data.getMsg();
                                if (!TextUtils.isEmpty(msg)) {
                                    MDDLogUtil.v(msg);
                                } else {
                                    MDDLogUtil.v("server message is empty.");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        
                    }
                });
    }
    
    
    /**
     * 启动我的支付码
     *
     * @param context 上下文
     * @param type    类型
     */
    public static void start(Context context, int type) {
        // Starts the screen without a result; type is stored as EXTRA_PAGE_TYPE and read back in
        // initViews.
        Intent intent = new Intent(context, MyPaymentCodeAty.class);
        intent.putExtra(EXTRA_PAGE_TYPE, type);
        context.startActivity(intent);
    }
    
    @Override
    public void initVariables() {
        super.initVariables();
        userAvatarUrl = LoginController.getHeaderImg();
        MDDLogUtil.v("userAvatar=" + userAvatarUrl);
        // Free-recharge pages show the usage-rules link and hide the free-pay entry; every other
        // page type shows the reverse.
        if (pageType == TYPE_FREE) {//免费充值
            freePayRel.setVisibility(View.GONE);
            tvUsageRules.setVisibility(View.VISIBLE);
        } else {
            tvUsageRules.setVisibility(View.GONE);
            freePayRel.setVisibility(View.VISIBLE);
        }
    }
    
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        String titleStr = "";
        // A missing extra falls back to TYPE_DEFAULT.
        pageType = getIntent().getIntExtra(EXTRA_PAGE_TYPE, TYPE_DEFAULT);
        if (pageType == TYPE_FREE) {//免费充值
            titleStr = getString(R.string.title_free_recharge_pay);
        } else {
            titleStr = getString(R.string.title_my_payment_code);
        }
        //设置屏幕亮度
        LongLightUtils.applyWindowBrightness(this, true);
        // Window brightness is switched on before the layout is set and switched back in
        // onDestroy.
        setContentView(R.layout.aty_my_receipt_code, titleStr);
        
    }
    
    @Override
    public void loadData() {
        super.loadData();
        // The spinner stays visible until the first code response hides it, whether that response
        // succeeds, fails or times out.
        startLoadAnim(true);
        sendNetWorkRequest();
    }
    
    /**
     * true shows and starts the loading view; false hides and cancels it.
     */
    private void startLoadAnim(boolean isStart) {
        if (isStart) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.cancel();
        }
    }
    
    /**
     * 开启二维码倒计时
     *
     * @param time 毫秒
     */
    private void startCountdownTime(long time) {
        // A zero or negative time does not start a countdown: the view is stopped and shows all
        // zeros. The tag is set only on the start path.
        if (time > 0) {
            countdownView.setTag(TAG);
            countdownView.start(time);
        } else {
            countdownView.stop();
            countdownView.allShowZero();
        }
        
        // The listener is attached again on every call; onEnd then checks the tag and the
        // remaining time before acting.
        countdownView.setOnCountdownEndListener(this);
    }
    
    @Override
    public void onResume() {
        super.onResume();
    }
    
    
    /**
     * Only a view tagged TAG that reads 0 minutes and 0 seconds triggers a new code request. Its
     * response restarts polling, replacing the old subscription, and starts a new countdown.
     */
    @Override
    public void onEnd(CountdownView cv) {
        Object tag = cv.getTag();
        String strTag = (String) tag;
        if (TextUtils.equals(TAG, strTag)) {
            int minute = cv.getMinute();
            int second = cv.getSecond();
            MDDLogUtil.e("===>tag=" + strTag + ",====>onEnd,minute=" + minute + ",second=" + second);
            if (minute == 0 && second == 0) {
                
                //个人付款码二维码倒计时结束后,重新请求二维码
                if (pageType == TYPE_FREE) {//免费充值
                    sendGetUserQRCodeHttpReq("2");
                } else {
                    sendGetUserQRCodeHttpReq("1");
                }
            }
        }
    }
    
    @Override
    public void onDestroy() {
        //设置屏幕亮度
        LongLightUtils.applyWindowBrightness(this, false);
        // Both the countdown and the polling are stopped, so no tick can start a request for this
        // screen after it is destroyed. countdownView is checked for null before stopping.
        super.onDestroy();
        if (countdownView != null) {
            countdownView.stop();
        }
        stopPolling();
    }
    
    /**
     * 停止定时器轮询
     */
    private void stopPolling() {
        // Calling this before any polling has started, or after it has already stopped, does
        // nothing, because the field is checked for null and for an earlier unsubscribe.
        if (subscribe != null && !subscribe.isUnsubscribed()) {
            subscribe.unsubscribe();
            MDDLogUtil.v("onNext", "sendPollingCheckQRCodeHasScanReq---停止请求服务器");
        }
    }
    
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String identification;
        // Only request code 1001 with RESULT_OK leads to a refresh. The returned scan_type extra
        // becomes the scan type of the new code request, and an empty one leaves the screen
        // unchanged.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            identification = data.getStringExtra("identification");
            String scantype = data.getStringExtra("scan_type");
            MDDLogUtil.v("onActivityResult---MyPaymentCodeAty--requestCode=" + requestCode + ",identification=" + identification + ",scanType=" + scantype);
            if (!TextUtils.isEmpty(scantype)) {//重新获取二维码
                sendGetUserQRCodeHttpReq(scantype);
            }
        }
    }
    
    @OnClick({R.id.rel_free_pay, R.id.tv_usage_rules})
    public void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.rel_free_pay: //显示免费支付码
                // Polling stops before leaving for the recharge code page, and nothing in this
                // method restarts it.
                stopPolling();
                //跳转到我的支付码(充值免费支付码)
                MyPaymentCodeForRechargeAty.startForResult(MyPaymentCodeAty.this, MyPaymentCodeForRechargeAty.REQ_CODE);
                
                break;
            case R.id.tv_usage_rules: //使用规则
                // Opens whatever usageRulesUrl holds at tap time, which stays null until a
                // response supplies an explainUrl.
                NoTitleWebAty.start(mContext, usageRulesUrl, true);
                break;
        }
    }
}
