/*
 * Shows one coupon and watches whether it gets used. loadData shows a loading state and requests
 * the coupon detail; on success the title, expiry and a QR code are filled in, and a timer starts
 * polling a status request with the identification from that reply. Each status reply goes to
 * handleResult, which keeps polling, stops it, or opens a dialog that either reports the coupon
 * used or offers to pay or cancel. mSubscribe and commonDialog are shared among these steps, and
 * onDestroy stops the poll.
 */
package com.zennerel.client.ui.activity.studentmodule;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.prirodor.awesomeqr.AwesomeQrRenderer;
import com.github.prirodor.awesomeqr.RenderResult;
import com.github.prirodor.awesomeqr.option.RenderOption;
import com.github.prirodor.awesomeqr.option.color.Color;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.fastfood.FastGoodCouponDetailResp;
import com.zennerel.client.model.net.user.StatusBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.LoadHelperUtils;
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
 * description: 餐券/优惠券详情
 */
public class DiningCouponDetailActivity extends TitleBarAty {

    /**
     * Intent key written by both start overloads and read back in initVariables.
     */
    public static final String EXTRA_COUPON_ID = "coupon_id";

    /** 延时请求任务时间 */
    public static final long INIT_TIME = 3 * 1000;
    /** 间隔时间 */
    public static final long LOOP_TIME = 4 * 1000;
    /** 轮询请求任务 */
    public Subscription mSubscribe;

    public String couponId;
    /**
     * Set from the detail reply and null until it arrives; the description row opens this address.
     */
    public String explainUrl;

    public LoadViewHelper loadViewHelper;
    /**
     * Overwritten by each dialog built in operation(), so it holds the most recently created
     * dialog, which the button handlers close.
     */
    public CommonDialog commonDialog;

    @BindView(R.id.linear_loading) public LinearLayout loadingPlaceHolderLinear;

    @BindView(R.id.tv_food_coupon) public TextView tvFoodCouponTitle;
    @BindView(R.id.tv_effective_time) public TextView tvEffectiveTime;
    @BindView(R.id.iv_content_qrcode) public ImageView ivContentQRCode;
    @BindView(R.id.rel_detail_desc) public RelativeLayout detailDescRel;

    /**
     * The int goes to startActivityForResult as the request code, so the result set in
     * showAlreadyUserCouponDialog returns to this fragment.
     */
    public static void start(Fragment fragment, int resultCode, String couponId) {
        Intent intent = new Intent(fragment.getContext(), DiningCouponDetailActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        fragment.startActivityForResult(intent, resultCode);
    }

    /**
     * Plain start: the caller gets no result back.
     */
    public static void start(Context context, String couponId) {
        Intent intent = new Intent(context, DiningCouponDetailActivity.class);
        intent.putExtra(EXTRA_COUPON_ID, couponId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        couponId = intent.getStringExtra(EXTRA_COUPON_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_dining_coupon_detail, getString(R.string.title_detail));
        // Placeholder instance; operation() replaces it before any dialog is shown.
        commonDialog = new CommonDialog(this);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override public void onClick(View view) {
                    DiningCouponDetailActivity.this.finish();
                }
            });
        }

        // The retry button reruns loadData, which shows the loading state again and repeats the
        // detail request.
        loadViewHelper =
                LoadHelperUtils.createLoadViewHelper(loadingPlaceHolderLinear, new OnLoadViewListener() {
                    @Override public void onRetryClick() {
                        DiningCouponDetailActivity.this.loadData();
                    }
                });
    }

    @Override
    public void loadData() {
        super.loadData();

        // The loading state stays until one of the request callbacks switches it.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendCouponDetailHttpReq(couponId);
    }

    /**
     * description: 获取餐卡/优惠券详情
     *
     * @param couponId 优惠券ID
     */
    private void sendCouponDetailHttpReq(String couponId) {
        Observable<BaseEntity<FastGoodCouponDetailResp>> observable =
                HttpUtil.getFastFoodCouponDetail2(couponId);
        // Callbacks run on the main thread because they change views.
        observable.observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<FastGoodCouponDetailResp>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A timeout shows the error state, whose retry button calls loadData
                        // again.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        // A server-reported error is shown as the empty state, not the error
                        // state.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<FastGoodCouponDetailResp> response) {
                        // An exception while filling the views is only printed, so the page keeps
                        // whatever state was set before it.
                        try {
                            final FastGoodCouponDetailResp resp = response.getData();
                            if (resp != null) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);

                                String couponTitle = resp.getCouponTitle();
                                if (TextUtils.isEmpty(couponTitle)) {
                                    // A null or empty title falls back to a fixed default label.
                                    couponTitle = "优惠券";
                                }
                                tvFoodCouponTitle.setText(couponTitle);
                                final String qrCode = resp.getUserQRcode();
                                explainUrl = resp.getExplainUrl();
                                String effectTime = resp.getOverTime();
                                // The expiry text follows a fixed prefix; a null expiry prints as
                                // "null".
                                tvEffectiveTime.setText(String.format("有效期：%s", effectTime));

                                generateQRCode(qrCode);
                                final String identification = resp.getIdentification();
                                // Polling starts only after a successful detail reply with data:
                                // first status request after 3 seconds, then one every 4 seconds.
                                sendPollingServerRequest(identification, LOOP_TIME);

                            } else {
                                // A reply without data shows the empty state and starts no
                                // polling.
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Renders the code text into a bitmap; size and border come from dimension resources, so they
     * follow the screen density.
     */
    private void generateQRCode(String qrCode) {
        RenderOption renderOption = new RenderOption();
        renderOption.setContent(qrCode);
        renderOption.setSize(getResources().getDimensionPixelSize(R.dimen.qrcode_size));
        renderOption.setBorderWidth(getResources().getDimensionPixelSize(R.dimen.qrcode_size_margin));
        renderOption.setPatternScale(1.0f);
        renderOption.setRoundedPatterns(false);

        Color color = new Color();
        // Black modules on white light and background areas; with scale 1.0 and rounding off the
        // modules are plain full-size squares.
        color.setLight(android.graphics.Color.WHITE);
        color.setDark(android.graphics.Color.BLACK);
        color.setBackground(android.graphics.Color.WHITE);
        renderOption.setColor(color);

        // Rendering is asynchronous: the image is set only in the success callback, and a failure
        // is ignored, leaving the image empty.
        AwesomeQrRenderer.renderAsync(renderOption, new Function1<RenderResult, Unit>() {
            @Override public Unit invoke(RenderResult renderResult) {
                ivContentQRCode.setImageBitmap(renderResult.getBitmap());
                return null;
            }
        }, new Function1<Exception, Unit>() {
            @Override public Unit invoke(Exception e) {
                return null;
            }
        });
    }

    @OnClick({ R.id.rel_detail_desc }) public void onClickView(View v) {
        if (v.getId() == R.id.rel_detail_desc) {
            // explainUrl is still null if the row is tapped before the detail reply arrives.
            NoTitleWebAty.start(v.getContext(), explainUrl, true);
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
        //页面销毁停止轮训请求
        stopPolling();
    }

    /**
     * description: 启动轮询请求
     *
     * @param identification 轮询请求的参数
     * @param delayTime      每次发送轮询请求的时间间隔
     */
    private void sendPollingServerRequest(final String identification, long delayTime) {
        // interval emits 0, 1, 2 at 3 s, 7 s and 11 s (INIT_TIME, then every delayTime), and each
        // tick sends one status request; the handle is stored so stopPolling and the reply check
        // can end it.
        mSubscribe = Observable.interval(INIT_TIME, delayTime, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<Long>() {
                    @Override
                    public void call(Long num) {
                        if (num != null) {
                            // num counts from 0, so the first request logs as 1.
                            MDDLogUtil.v("onNext", "start request " + (num + 1) + " num");
                        }
                        // Requests are not chained: each tick sends its own, whether or not the
                        // previous reply has come back.
                        sendPayStateHttpReq(identification);
                    }
                });
    }

    /**
     * description: 停止轮询任务
     */
    private void stopPolling() {
        // Does nothing when polling never started or was already stopped, so the calls from
        // handleResult and onDestroy do not repeat the unsubscribe.
        if (mSubscribe != null && !mSubscribe.isUnsubscribed()) {
            MDDLogUtil.v("stop loop request.");
            mSubscribe.unsubscribe();
        }
    }

    /**
     * description: 支付状态查询请求
     *
     * @param identification 查询参数
     */
    private void sendPayStateHttpReq(final String identification) {
        HttpUtil.pollMerchantEnterMoney(identification)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<StatusBean>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A failed status request only shows a toast; polling goes on with the
                        // next tick.
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<StatusBean> response) {
                        // A reply that arrives after polling stopped (an earlier reply, or the page
                        // closing) is dropped.
                        if (mSubscribe.isUnsubscribed()) {
                            return;
                        }
                        try {
                            StatusBean bean = response.getData();
                            if (bean != null) {
                                handleResult(bean, identification);
                            } else {
                                // A reply without data shows a failure toast and also leaves
                                // polling running.
                                showToast(getString(R.string.text_operating_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * description: 对查询的状态结果进行逻辑处理
     *
     * @param statusBean 状态信息bean
     * @param identification 用户取消支付进行请求的参数
     */
    private void handleResult(final StatusBean statusBean, final String identification) {
        // Status 3 or 4 keeps polling; 1 and 8 stop it and open a dialog; any other value only
        // stops it. Example: a reply with status 8 opens the pay dialog and no further ticks run.
        switch (statusBean.getStatus()) {
            case 1:
                stopPolling();
                // The expiry line is overwritten before the used-coupon dialog appears.
                tvEffectiveTime.setText("已使用");
                showAlreadyUserCouponDialog();
                break;
            case 3:
            case 4:
                break;
            case 8:    //用户支付中
                // Polling stops before the dialog opens so a later tick cannot open a second one.
                stopPolling();
                final String couponMoneyTip = statusBean.getCouponMoney();
                final String payTip = statusBean.getPayMoney();
                final String orderId = statusBean.getOrderId();
                final String orderNo = statusBean.getOrderNumber();
                // The coupon amount and the pay amount fill the dialog's two text lines; the title
                // passed is a fixed literal.
                operation(mContext, "title", couponMoneyTip, payTip, "取消", new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        //添加取消订单请求
                        sendUserCancelPayReq(identification);
                        // Cancel sends the cancel request without waiting for its reply, then
                        // closes the dialog and this page.
                        dismissCommonDialog(commonDialog);
                        finish();
                    }
                }, "前往支付", new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        // Opens payment with the order id and number, the type string "8" and its
                        // integer form 8, the code 13 and the identification; this page stays open
                        // behind it.
                        PayOrderAty.start(mContext, String.valueOf(orderId), orderNo, "8",
                                Integer.valueOf("8"), 13, identification);
                        dismissCommonDialog(commonDialog);
                    }
                });
                break;
            default:
                stopPolling();
                break;
        }
    }

    /**
     * The built dialog is not cancelable, so back and outside taps do not close it and one of its
     * buttons must be pressed; it also replaces commonDialog.
     */
    private void operation(Context context, String title, String text, String text2,
                           String leftBtn, final View.OnClickListener leftBtnListener, String rightBtn,
                           final View.OnClickListener rightBtnListener) {
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftBtn, leftBtnListener)
                .setRightButton(rightBtn, rightBtnListener)
                .setTitle(title)
                .setCouponUsedText(text)
                .setPayText(text2)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    /**
     * description: 点击取消发送取消支付请求
     */
    private void sendUserCancelPayReq(String identification) {
        // Results are only logged or shown as a toast; the page has usually finished by the time
        // they arrive, so no views are touched here.
        HttpUtil.userCancelPay2(identification)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String message, String data) {
                        super.onError(code, message, data);
                        le(code + message);
                    }

                    @Override
                    public void onSuccess(BaseEntity response) {
                        MDDLogUtil.v("user cancel pay.");
                    }
                });
    }

    private void showAlreadyUserCouponDialog() {
        // Only a right button is set up; the left label is empty and its listener null.
        operation(mContext, "优惠券已被使用", "", "", "", null,
                "确定", new View.OnClickListener() {
                    @Override public void onClick(View view) {
                        Intent intent = new Intent();
                        // RESULT_OK with is_refresh set to true tells a caller that started this
                        // page for a result that it should reload.
                        intent.putExtra("is_refresh", true);
                        setResult(Activity.RESULT_OK, intent);
                        dismissCommonDialog(commonDialog);
                        finish();
                    }
                });
    }

    /**
     * Skips a null dialog or one that is already hidden.
     */
    private void dismissCommonDialog(Dialog mDialog) {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }
}
