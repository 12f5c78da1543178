/*
 * Shows a consumer's confirm-payment screen for a scanned QR code: it fetches the merchant, amount
 * and discount list for the identification passed in the Intent, lets the user switch a discount
 * on, and submits an order carrying the chosen offer type and reduced price. The offerType and
 * reducePrice fields are the state shared between the discount list's click listener and the pay
 * button; both start at "0" and go back to "0" when a discount is switched off. The order response
 * picks the next step: a zero amount opens the success screen, a positive one opens PayOrderAty,
 * status 2 shows an expired-code dialog, and any other status shows the server message. Every
 * prompt is built by operation, which replaces the commonDialog field. The hardware back key and
 * the title bar's left button both ask for confirmation before finishing with RESULT_OK.
 */
package com.zennerel.client.ui.activity.scanmodule.consumer;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.UserPayInfoResp;
import com.zennerel.client.model.net.scan_module.DiscountInfo;
import com.zennerel.client.model.net.scan_module.UserPayOrderInfoResp;
import com.zennerel.client.model.net.scan_module.UserScanQRCodePayInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.DCoinRechargeActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.PlatformMemberIntroductionAty;
import com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty;
import com.zennerel.client.ui.adapter.scan.QRCodeDiscountAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 类描述:消费者确认付款
 */
public class QRCodeConfirmPaymentAty extends TitleBarAty {
    public static final int TYPE_REFRESH = 1;
    public static final int TYPE_PAY = 2;

    /**
     * Read from the Intent in initViews' predecessor initVariables; it is the key for both the
     * pay-info request and the order request, and it is also handed to the recharge screen.
     */
    public String identification;
    /**
     * Only startForResult puts this extra, so after start(...) it is null; it is echoed back
     * unchanged in the result Intent when the user confirms leaving.
     */
    public String scanType;
    /**
     * Sent as-is with the order request; "0" for both means no discount is applied, which is the
     * value kept until a discount row is switched on.
     */
    public String offerType="0",reducePrice="0";
    /**
     * Set only by bindData from the pay-info response and decides whether the recharge link opens
     * the recharge screen or the membership introduction; it stays false until bindData runs.
     */
    public boolean isMember;

    /**
     * Replaced by every call to operation, so listeners that dismiss commonDialog act on whichever
     * dialog was created last, not necessarily the one they were built with.
     */
    public CommonDialog commonDialog;

    @BindView(R.id.iv_merchant_cover) public ImageView ivMerchantCover;
    @BindView(R.id.tv_merchant_name) public TextView tvMerchantName;
    @BindView(R.id.tv_need_pay_price) public TextView tvNeedPayPrice;
    @BindView(R.id.tv_desc_title) public TextView tvDescTitle;
    @BindView(R.id.tv_recharge_dcoin) public TextView tvRechargeDcoin;
    @BindView(R.id.tv_discount_desc) public TextView tvDiscountDesc;
    /**
     * Receives the explanation HTML rendered by RichText in loadHtml.
     */
    @BindView(R.id.tv_desc_content) public TextView htmlTextView;
    @BindView(R.id.rv_discount) public RecyclerView recyclerView;

    /**
     * Extra keys shared by the start methods, initVariables and the result Intent built in
     * showUnfinishedPayDialog.
     */
    public static final String EXTRA_IDENTIFICATION = "identification";
    public static final String EXTRA_SCAN_TYPE = "scan_type";
    public static final int REQ_CODE = 1001;

    /**
     * 启动函数:默认不添加 FLAG_ACTIVITY_CLEAR_TOP
     *
     * @param context        上下文
     * @param identification 唯一标识
     */
    public static void start(Context context, String identification) {
        // Starts the screen without clearing activities above it and without a scan type.
        start(context, identification, false);
    }
    /**
     * 启动函数:根据参数决定是否添加 FLAG_ACTIVITY_CLEAR_TOP
     *
     * @param context        上下文
     * @param identification 唯一标识
     * @param dstNewTask     true 时添加 FLAG_ACTIVITY_CLEAR_TOP
     */
    public static void start(Context context, String identification, boolean dstNewTask) {
        // No scan type is added here, so scanType will be null in the started screen.
        Intent it = new Intent(context, QRCodeConfirmPaymentAty.class);
        it.putExtra(EXTRA_IDENTIFICATION, identification);
        if (dstNewTask) {
            // With CLEAR_TOP, an existing instance of this activity in the task is brought forward
            // and the activities above it are closed.
            it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(it);
    }

    /**
     * The only launcher that passes a scan type; the caller receives identification and scanType
     * back in onActivityResult if the user confirms leaving.
     */
    public static void startForResult(Activity aty, int requestCode, String identification, String scanType) {
        Intent it = new Intent(aty, QRCodeConfirmPaymentAty.class);
        it.putExtra(EXTRA_IDENTIFICATION, identification);
        it.putExtra(EXTRA_SCAN_TYPE, scanType);
        aty.startActivityForResult(it, requestCode);
    }


    /**
     * 初始化 Intent 数据
     */
    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
        scanType = intent.getStringExtra(EXTRA_SCAN_TYPE);
    }
    /**
     * 初始化 视图
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_qrcode_confirm_payment, getString(R.string.title_qrcode_conform_pay));

        // Underlines the recharge link; anti-aliasing is set on the same Paint so the underlined
        // text renders smoothly.
        tvRechargeDcoin.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvRechargeDcoin.getPaint().setAntiAlias(true);

        // Gives commonDialog a non-null starting value; operation replaces it before any prompt is
        // shown.
        commonDialog = new CommonDialog(this);

        TitleBar titleBar = getTitleBar();
        // Without a title bar, only the hardware back key triggers the leave-confirmation dialog.
        if (titleBar == null) { return; }
        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showUnfinishedPayDialog();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // Depends on identification having been filled from the Intent by initVariables; a null
        // value is passed straight to the request.
        sendUserToMerchantPayInfo(identification);
    }

    @Override
    public void onBackPressed() {
        // The default finish is not called, so leaving always goes through the confirmation
        // dialog.
        showUnfinishedPayDialog();
    }

    @OnClick({ R.id.tv_recharge_dcoin, R.id.btn_to_pay })
    public void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_to_pay: {
                // Checked before the loading dialog and the request, so a rejected click starts
                // neither.
                if (!CommonUtil.isValidClick()) { return; }
                LoadingDialog.show(mContext);
                // Uses the current discount choice; if no discount row is switched on, both values
                // are still "0".
                sendGenerateQRCodeOrderInfoReq(identification,offerType,reducePrice);
            } break;
            case R.id.tv_recharge_dcoin: {
                // isMember is false until bindData has run, so the membership screen opens until
                // then.
                if (isMember) {
                    DCoinRechargeActivity.start(view.getContext(), identification);
                } else {
                    PlatformMemberIntroductionAty.start(view.getContext());
                }
            } break;
        }
    }

    /**
     * Shows the amount as cash plus an optional D amount, renders the explanation HTML, and sets
     * the recharge link text from the membership flag.
     */
    private void bindData(UserPayInfoResp data) {
        String actualMoney = data.getActualMoney();
        // Empty values become "0" so the BigDecimal below never receives an empty string.
        if (TextUtils.isEmpty(actualMoney)) { actualMoney = "0"; }

        String needPayDcoin = data.getNeedPayDcoin();
        if (TextUtils.isEmpty(needPayDcoin)) { needPayDcoin = "0"; }


        // intValue drops the fraction, e.g. "12.7" gives 12 and "0.5" gives 0, so a fractional
        // amount under one is shown as cash only.
        int _needPayDcoin = new BigDecimal(needPayDcoin).intValue();
        if (_needPayDcoin <= 0) {
            tvNeedPayPrice.setText(String.format("¥%s", actualMoney));
        } else {
            // For example actualMoney "5" and needPayDcoin "12" give "¥5 + 12 " followed by the D
            // name from GlobalUtils.
            tvNeedPayPrice.setText("¥" + actualMoney + " + " + _needPayDcoin + " " + GlobalUtils.getDName(this));
        }

        String explain = data.getExplain();
        if (!TextUtils.isEmpty(explain)) {
            tvDescTitle.setVisibility(View.VISIBLE);
            htmlTextView.setVisibility(View.VISIBLE);

            MDDLogUtil.log("explain=" + explain);

            // Renames every style attribute to "a", so the renderer no longer treats the server's
            // inline styles as styles while keeping the rest of the markup.
            String newHtml = explain.replace("style=", "a=");
            MDDLogUtil.log("newHtml=" + newHtml);
            loadHtml(newHtml, htmlTextView);

        } else {
            tvDescTitle.setVisibility(View.GONE);
            htmlTextView.setVisibility(View.GONE);
        }

        // Stored for onBtnClick, which reads it when the recharge link is tapped.
        isMember = data.isMember();
        if (isMember) {
            tvRechargeDcoin.setText("充D值");
        } else {
            tvRechargeDcoin.setText("开通会员享D值礼包");
        }
    }

    private void bindDataToView(UserScanQRCodePayInfoResp resp) {
        // Fills the header from the scan response; the price text set here is a plain cash amount
        // with no D part.
        PhotoLoader.loadWebp(ivMerchantCover, resp.getMerPic());

        String merName = resp.getMerName();
        // An empty name or amount leaves whatever the layout already shows.
        if (!TextUtils.isEmpty(merName)) {
            tvMerchantName.setText(merName);
        }

        String money  =resp.getMoney();
        if (!TextUtils.isEmpty(money)) {
            tvNeedPayPrice.setText(String.format("¥%s", money));
        }


        final List<DiscountInfo> datas= resp.getDiscountList();
        // A null or empty list hides both the discount title and the list.
        if (datas != null && datas.size() > 0) {
            tvDiscountDesc.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            // The list is passed to the constructor and again through setNewData, so the adapter
            // works on this response's list.
            final QRCodeDiscountAdapter dAda =new QRCodeDiscountAdapter(datas,mContext);
            dAda.setNewData(datas);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
                linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(dAda);

                dAda.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        try {
                            switch (view.getId()) {
                                case R.id.switch_discount:
                                    // The adapter updates its checked state first, so the
                                    // isChecked read below reflects this tap.
                                    dAda.setChecked(position);
                                    List<DiscountInfo>discountsInfo=dAda.getData();
                                     DiscountInfo discountInfo=   discountsInfo.get(position);
                                     // Only the tapped row is examined: switching it on copies its
                                     // offer type and reduced price into the fields the pay button
                                     // sends.
                                     if(discountInfo.isChecked()){
                                         offerType=discountInfo.getOfferType();
                                         reducePrice=discountInfo.getReducePrice();
                                     }else{
                                         // Switching a row off restores the no-discount defaults.
                                         offerType="0";
                                         reducePrice="0";
                                     }
                                    break;
                                default:
                                    break;
                            }
                        } catch (Exception e) {
                            // A failure here leaves offerType and reducePrice as they were before
                            // the tap.
                            e.printStackTrace();
                        }
                    }

                });

        } else {
            tvDiscountDesc.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }
    }


    private void loadHtml(String html, TextView textView) {
        // Binding to this activity ties the rendering to its lifecycle; onDestroy clears it with
        // the same key.
        RichText.from(html).type(RichType.html).autoFix(true).bind(this).into(textView);
    }

    /**
     * Maps a numeric type to one of three two-button prompts; any other type shows nothing.
     */
    private void showPromptDialog(final Context context, final int type, final String orderId, final String orderNumber) {
        switch (type) {
            case 4: {
                operation(context, "您的D值不足", "很抱歉,无法完成支付", "取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commonDialog);
                    }
                }, "开通会员获D值", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        PlatformMemberIntroductionAty.start(context);
                        dismissDialog(commonDialog);
                    }
                });
            } break;
            case 5: {
                operation(context, "您的付款码已过期", "很抱歉,无法完成支付", "取消",
                        new View.OnClickListener() {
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
            } break;
            case 2: {
                operation(context, "您的D值发生变化\n是否要刷新页面,更新支付金额", "", "刷新",
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commonDialog);
                    }
                }, "继续支付", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(commonDialog);
                        String payType = "8";
                        // payType "8" is passed both as a string and as its parsed int, together
                        // with 13 and the identification.
                        PayOrderAty.start(context, String.valueOf(orderId), orderNumber, payType, Integer.valueOf(payType), 13, identification);
                    }
                });
            } break;
        }
    }

    /**
     * Builds a non-cancelable dialog, so only the two buttons can close it, stores it in
     * commonDialog and shows it at once.
     */
    private void operation(Context context, String titleStr, String content, String leftTxt,
                           View.OnClickListener leftListener, String rightTxt, View.OnClickListener rightListener) {
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftTxt, leftListener)
                .setRightButton(rightTxt, rightListener)
                .setTitle(titleStr)
                .setContent(content)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }

    /** 扫码支付,生成 支付订单 */
    private void sendGenerateQRCodeOrderInfoReq(final String identification,String offerType,String reducePrice) {
        // Results are delivered on the main thread because every callback touches views or
        // dialogs.
        HttpUtil.submitNormalQRCodeOrder(identification,offerType,reducePrice).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UserPayOrderInfoResp>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        LoadingDialog.dismissIfShowing();
                    }

                    @Override
                    public void onError(int errorCode, String message, String errorJson) {
                        super.onError(errorCode, message, errorJson);
                        showToast(message);
                        LoadingDialog.dismissIfShowing();
                    }

                    @Override
                    public void onSuccess(BaseEntity<UserPayOrderInfoResp> entity) {
                        // Dismissed before the try block, so the loading dialog closes even if
                        // parsing the response throws.
                        LoadingDialog.dismissIfShowing();
                        try {
                            UserPayOrderInfoResp data = entity.getData();
                            if (data == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }

                            String status = data.getStatus();
                            if (TextUtils.isEmpty(status)) {
                                // An empty status becomes 0, which falls to the final branch and
                                // shows the server message.
                                status = "0";
                            }

                            // A non-numeric status throws NumberFormatException, which the catch
                            // below only logs.
                            int _status = Integer.valueOf(status);
                            long orderId = data.getOrderId();
                            String orderNumber = data.getOrderNumber();

                            if (_status == 1) { // 进行付款操作
                                String actualMoney = data.getActualMoney();
                                if (TextUtils.isEmpty(actualMoney)) {
                                    actualMoney = "0";
                                }

                                // Parsed as a double so amounts like "0.00" compare as zero.
                                double d = Double.valueOf(actualMoney);
                                // For example "0.00" gives 0 and opens the success screen directly
                                // without the payment screen.
                                if (d <= 0) { // 跳付款成功页面
                                    QRCodePaySuccessAty.start(QRCodeConfirmPaymentAty.this, String.valueOf(orderId), orderNumber, "8");
                                    return;
                                }

                                // The same payType "8" and code 13 as in the price-changed
                                // prompt's continue button.
                                String payType = "8";
                    PayOrderAty.start(QRCodeConfirmPaymentAty.this, String.valueOf(orderId), orderNumber,
                                        payType, Integer.valueOf(payType), 13, identification);

                            } else if (_status == 2) {
                                // Same dialog as type 5 in showPromptDialog: "cancel" only closes
                                // it, while "pay again" also finishes this screen.
                                operation(mContext, "您的付款码已过期",
                                        "很抱歉,无法完成支付", "取消", new View.OnClickListener() {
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
                            } else {
                                // Covers status 0 and every value other than 1 and 2.
                                showToast(data.getMsg());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /** 扫码支付,获取 支付金额及各种信息 */
    private void sendUserToMerchantPayInfo(String identification) {
        // Unlike the order request, no loading dialog is shown, so the failure paths only toast.
        HttpUtil.getUserScanQRCodePayInfo(identification).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UserScanQRCodePayInfoResp>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int errorCode, String message, String errorJson) {
                        super.onError(errorCode, message, errorJson);
                        le(errorCode + message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<UserScanQRCodePayInfoResp> entity) {
                        try {
                            UserScanQRCodePayInfoResp data = entity.getData();
                            if (data == null) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            // Only the scan response is bound here; bindData is not called from
                            // this path, so isMember stays false.
                            bindDataToView(data);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void showUnfinishedPayDialog() {
        // The left button leaves and the right one stays on the screen.
        operation(this, "您尚未完成支付,是否确认离开?", "", "确认离开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);

                // Reuses the launching Intent, so its other extras are returned too; the two keys
                // are rewritten with the current field values.
                Intent intent = getIntent();
                intent.putExtra(EXTRA_IDENTIFICATION, identification);
                intent.putExtra(EXTRA_SCAN_TYPE, scanType);
                // RESULT_OK is returned even though no payment was made; the caller of
                // startForResult decides what to do with it.
                setResult(RESULT_OK, intent);
                finish();
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }

    private void dismissDialog(Dialog dialog) {
        // Guards against dismissing a dialog that was never shown or is already closed.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases what RichText bound to this activity in loadHtml.
        RichText.clear(this);
    }

}
