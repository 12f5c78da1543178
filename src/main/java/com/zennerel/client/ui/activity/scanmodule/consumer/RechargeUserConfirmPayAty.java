/*
 * Shows the amount due and an HTML explanation for an offline scan payment, then creates an order
 * when the user taps pay. The identification and scan type come from the launching intent in
 * initVariables, and both requests send them. loadData shows a loading state and fetches the
 * payment info. The response sets the load-view state and, when data is present, fills the screen
 * through bindData. The pay button creates an order: status 1 opens QRCodePayOrderActivity and
 * status 5 shows the expired-code dialog. Back and the title-bar left button both open a
 * leave-confirmation dialog. That dialog's confirm button is the only path here that sets
 * RESULT_OK, and it hands the identification and scan type back to the caller.
 */
package com.zennerel.client.ui.activity.scanmodule.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.model.net.scan_module.FreeRechargeInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.scanmodule.QRCodePayOrderActivity;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 线下扫码消费确认支付界面
 */

public class RechargeUserConfirmPayAty extends TitleBarAty {

    public static final int REQ_CODE = 1001;
    /**
     * Intent extra keys, read in initVariables and written again into the result intent when the
     * user confirms leaving.
     */
    public static final String EXTRA_IDENTIFICATION = "identification";
    public static final String EXTRA_SCAN_TYPE = "scan_type";

    @BindView(R.id.tv_pay_price)
    public TextView tvNeedPayPrice;
    @BindView(R.id.tv_desc_title)
    public TextView tvDescTitle;
    @BindView(R.id.tv_desc_content)
    public TextView htmlTextView;
    @BindView(R.id.scrollView)
    public NestedScrollView nestedScrollView;

    /**
     * Each call to operation replaces this field, so the dismiss handlers always act on the dialog
     * built last; the instance created in initViews is overwritten the first time a dialog is
     * shown.
     */
    public CommonDialog commonDialog;
    public LoadViewHelper loadViewHelper;
    public String identification;
    public String scanType;

    /**
     * Launches without extras, so initVariables reads identification and scanType as null and they
     * are sent as-is in both requests.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, RechargeUserConfirmPayAty.class);
        context.startActivity(intent);
    }

    /**
     * The caller receives the result in onActivityResult under requestCode, with RESULT_OK and the
     * two extras only when the user confirms leaving.
     */
    public static void startForResult(Activity activity, int requestCode, String identification,
                                      String scanType) {
        Intent intent = new Intent(activity, RechargeUserConfirmPayAty.class);
        intent.putExtra(EXTRA_IDENTIFICATION, identification);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        activity.startActivityForResult(intent, requestCode);
    }


    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        this.identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
        this.scanType = intent.getStringExtra(EXTRA_SCAN_TYPE);
        MDDLogUtil.printLog("scanType=" + scanType + ",identification=" + identification);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_recharge_user_confirm_pay, "确认支付");
        TitleBar titleBar = this.getTitleBar();
        commonDialog = new CommonDialog(this);
        // The helper wraps the scroll view so that loading, error and empty states take its place;
        // retry calls loadData, which resets to loading and sends the request again.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(nestedScrollView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
        // The title-bar back button goes through the same confirmation as the system back key.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnfinishedPayDialog();
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        // Loading is shown before the request so that a retry from the error or empty state
        // visibly restarts.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendGetFreeRechargePayInfoReq(identification, scanType);
    }


    @OnClick({R.id.btn_to_pay})
    public void onClickBtn(View view) {
        // Both guards return silently: a throttled tap or a missing network gives the user no
        // message and sends no request.
        if (!CommonUtil.canClick()) return;
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
        sendGenerateOrderReq(identification);
    }

    /**
     * Super is not called, so back never closes the screen directly; only the dialog's confirm
     * button finishes it.
     */
    @Override
    public void onBackPressed() {
        showUnfinishedPayDialog();
    }


    /**
     * Builds a two-button dialog, stores it in commonDialog and shows it; setCancelable(false)
     * means the user must press one of the buttons.
     */
    private void operation(Context context, String title, String subTitle, String leftValue, View.OnClickListener onLeftClickListener, String rightValue, View.OnClickListener onRightClickListener) {
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftValue, onLeftClickListener)
                .setRightButton(rightValue, onRightClickListener)
                .setTitle(title)
                .setContent(subTitle)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    private void showUnfinishedPayDialog() {
        operation(mContext, "您尚未完成支付,是否确认离开?", "", "确认离开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Reuses the launch intent as the result and puts both extras on it again, so the
                // caller gets the same identification and scan type back.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_IDENTIFICATION, identification);
                intent.putExtra(EXTRA_SCAN_TYPE, scanType);
                setResult(Activity.RESULT_OK, intent);
                finish();
                dismissDialog(commonDialog);
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * Both buttons close the dialog, and the right one also finishes the screen without calling
     * setResult, so the caller sees Activity's default RESULT_CANCELED.
     */
    private void showPaymentCodeExpiredDialog() {
        operation(mContext, "您的付款码已过期", "很抱歉,无法完成支付", "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        }, "重新支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
                finish();
            }
        });
    }

    /**
     * Calling this on a null or already dismissed dialog does nothing, so handlers may call it
     * after finish.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /*----------------------------------------Star 逻辑请求----------------------------------------*/

    private void sendGetFreeRechargePayInfoReq(String identification, String scanType) {
        // Results are observed on the main thread, so the callbacks can update views and the load
        // helper directly.
        HttpUtil.getFreeRechargeInfo2(identification, scanType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<FreeRechargeInfoResp>>() {

            @Override
            public void onConnectionTimeout(String errorMessage) {
                super.onConnectionTimeout(errorMessage);
                showToast(errorMessage);
                // A timeout shows the error state, while a server error below shows the empty
                // state.
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int code, String msg, String fromUrl) {
                super.onError(code, msg, fromUrl);
                showToast(msg);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onSuccess(BaseEntity<FreeRechargeInfoResp> model) {
                // An exception thrown while binding is only printed; the load state stays as
                // already set, which can be the content state if bindData fails partway.
                try {
                    FreeRechargeInfoResp data = model.getData();
                    if (data == null) {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        return;
                    }
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                    bindData(data);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //创建免充值订单
    private void sendGenerateOrderReq(String identification) {
        // The loading dialog is closed in each of the three callbacks.
        LoadingDialog.show(mContext, false);
        HttpUtil.createFreeRechargeOrder(identification).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>() {

            @Override
            public void onConnectionTimeout(String errorMessage) {
                super.onConnectionTimeout(errorMessage);
                showToast(errorMessage);
                LoadingDialog.dismissIfShowing();
            }

            @Override
            public void onError(int code, String msg, String fromUrl) {
                super.onError(code, msg, fromUrl);
                showToast(msg);
                LoadingDialog.dismissIfShowing();
            }

            @Override
            public void onSuccess(BaseEntity<OrderInfoResp> model) {
                // Dismissed before parsing so the dialog closes even if reading the response
                // throws.
                LoadingDialog.dismissIfShowing();
                try {
                    String respContent = model.getRespContent();
                    OrderInfoResp data = model.getData();
                    if (data == null) {
                        // The server's response text is the message both when there is no data and
                        // when the status is neither 1 nor 5.
                        showToast(respContent);
                        return;
                    }
                    // The numeric order id is passed on as text, for example 1234 becomes "1234".
                    int orderId = data.getOrderId();
                    String orderNumber = data.getOrderNumber();
                    int status = data.getStatus();
                    //状态 1:待付款 5:已失效
                    if (status == 1) { //待付款
                        //跳转订单支付界面
                        QRCodePayOrderActivity.start(mContext, String.valueOf(orderId), orderNumber);
                    } else if (status == 5) { //已失效,提示支付码已过期
                        showPaymentCodeExpiredDialog();
                    } else {
                        showToast(respContent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * A null or empty money shows "¥0"; a value such as "12.50" shows "¥12.50". When explain is
     * empty, both the title and the content view are hidden.
     */
    private void bindData(FreeRechargeInfoResp data) {
        final String money = data.getMoney();
        final String explain = data.getExplain();

        String price = TextUtils.isEmpty(money) ? "0" : money;
        tvNeedPayPrice.setText(String.format("¥%s", price));

        if (!TextUtils.isEmpty(explain)) {
            tvDescTitle.setVisibility(View.VISIBLE);
            htmlTextView.setVisibility(View.VISIBLE);
            MDDLogUtil.printLog("explain=" + explain);
            //屏蔽 html 中的 style 属性
            String newHtml = explain.replace("style=", "a=");
            MDDLogUtil.printLog("newHtml=" + newHtml);
            loadHtml(newHtml, htmlTextView);
        } else {
            tvDescTitle.setVisibility(View.GONE);
            htmlTextView.setVisibility(View.GONE);
        }
    }

    /**
     * RichText parses the string as HTML with autoFix enabled and renders it into the given
     * TextView, with this activity passed to bind.
     */
    private void loadHtml(String html, TextView htmlTextView) {
        RichText.from(html)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(htmlTextView);
    }

    /*----------------------------------------End 逻辑请求----------------------------------------*/
}
