/*
 * Confirm-order screen that handles two kinds of purchase, chosen by a string extra: "1" for
 * bargain and "2" for group-buy (pintuan). initVariables reads the extras, loadData requests an
 * order preview from the server, and bindData fills the views from the reply. The submit button
 * creates the order. If the reply's amount is zero or less, the flow goes to CommonSuccessAty;
 * otherwise it goes to PayOrderAty. On the group-buy path, the reply's status can instead open a
 * "group full" dialog, which may hand the launching intent back to the caller with RESULT_OK, or a
 * notice dialog that closes the screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BaiYeConfirmOrderDetailResp;
import com.zennerel.client.model.net.bargain_module.OrderInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;

import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.DensityUtil;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

import java.math.BigDecimal;

import rx.android.schedulers.AndroidSchedulers;

/**
 * **************************************************
 * << =========== # 确认订单 ===========# >>
 **************************************************/

public class BaiYeConfirmOrderActivity extends TitleBarAty {

    @BindView(R.id.iv_order_goods_cover)
    public ImageView   ivOrderGoodsCover;
    @BindView(R.id.tv_order_store_name)
    public TextView    tvOrderStoreName;
    @BindView(R.id.tv_goods_name)
    public TextView    tvGoodsName;
    /**
     * Shows "¥" plus the price, or on the group-buy path a prefix such as "3人团：" before the price,
     * with the prefix in a larger size.
     */
    @BindView(R.id.tv_total_price_value)
    public TextView    tvTotalPriceValue;
    @BindView(R.id.tv_order_actual_price)
    public TextView    tvOrderActualPrice;
    @BindView(R.id.tv_goods_spec)
    public TextView    tvGoodsSpec;

    /**
     * Sent to the server as a decimal string; in doWork, TYPE_BARGAIN_PURCHASE also selects pay
     * type 20 instead of 19.
     */
    public static final int TYPE_ORIGINAL_PRICE_PURCHASE = 1;
    public static final int TYPE_BARGAIN_PURCHASE        = 2;


    /**
     * Replaced with a new instance by each call to operation, so dismissDialog always acts on the
     * most recently shown dialog.
     */
    public CommonDialog submitOrderDialog;

    public static final String EXTRA_GOODS_ID       = "extra_goods_id";
    public static final String EXTRA_PURCHASE_TYPE  = "extra_purchase_type";
    public static final String EXTRA_BAIYE_TYPE     = "extra_baiye_type";
    public static final String EXTRA_PINTUAN_ID     = "extra_pintuan_id";
    /**
     * This key is read as an incoming extra and is also reused to return the matched group id in
     * the result intent from showNumberFullDialog.
     */
    public static final String EXTRA_PINTUAN_GROUDP_ID = "extra_pintuan_group_id";
    /**
     * Kept because showNumberFullDialog adds extras to this same intent and returns it as the
     * activity result.
     */
    public              Intent intent;
    public              String baiyeType;// "1" 砍价，"2" 拼团
    public              String goodsId;
    /**
     * Falls back to TYPE_ORIGINAL_PRICE_PURCHASE when the extra is absent.
     */
    public              int    purchaseType;
    public              String pintuanId;
    public              String pintuanGroupId;
    /**
     * Filled only from the preview reply in bindData; showNumberFullDialog refuses to continue
     * while it is empty.
     */
    public              String pintuanProId;

    /**
     * Bargain entry point; it uses a plain startActivity, so no result comes back to the caller.
     */
    public static void start(Context context, String goodsId, int purchaseType) {
        Intent i = new Intent(context, BaiYeConfirmOrderActivity.class);
        i.putExtra(EXTRA_GOODS_ID, goodsId);
        i.putExtra(EXTRA_PURCHASE_TYPE, purchaseType);
        i.putExtra(EXTRA_BAIYE_TYPE, "1");
        context.startActivity(i);
    }

    /**
     * Group-buy entry point; it needs an Activity so that a result can come back under requestCode
     * when status 6 is followed up.
     */
    public static void start(Activity context, String goodsId, int purchaseType, String pintuanId, String pintuanGroupId, int requestCode) {
        Intent i = new Intent(context, BaiYeConfirmOrderActivity.class);
        i.putExtra(EXTRA_GOODS_ID, goodsId);
        i.putExtra(EXTRA_PURCHASE_TYPE, purchaseType);
        i.putExtra(EXTRA_PINTUAN_ID, pintuanId);
        i.putExtra(EXTRA_PINTUAN_GROUDP_ID, pintuanGroupId);
        i.putExtra(EXTRA_BAIYE_TYPE, "2");
        context.startActivityForResult(i, requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        intent = getIntent();
        baiyeType = intent.getStringExtra(EXTRA_BAIYE_TYPE);
        goodsId = intent.getStringExtra(EXTRA_GOODS_ID);
        purchaseType = intent.getIntExtra(EXTRA_PURCHASE_TYPE, TYPE_ORIGINAL_PRICE_PURCHASE);
        pintuanId = intent.getStringExtra(EXTRA_PINTUAN_ID);
        pintuanGroupId = intent.getStringExtra(EXTRA_PINTUAN_GROUDP_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_bai_ye_confirm_order, "确认订单");
        // Creating the dialog here means dismissDialog always has an instance to check before
        // operation first runs.
        submitOrderDialog = new CommonDialog(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // TextUtils.equals accepts null, so a missing or unknown baiyeType simply loads nothing.
        if(TextUtils.equals(baiyeType, "1")) {
            sendBaiYeBargainGoodsOrderInfoReq(goodsId, purchaseType);
        }else if (TextUtils.equals(baiyeType, "2")){
            sendBaiYePintuanGoodsOrderInfoReq(goodsId, purchaseType, pintuanId, pintuanGroupId);
        }
    }

    @OnClick({R.id.btn_submit_order})
    public void onClickView() {
        // The click throttle runs first, and a missing network returns silently without a message.
        if (!CommonUtil.isClickable()) {
            return;
        }
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }
        if(TextUtils.equals(baiyeType, "1")) {
            sendGenerateBargainOrderReq(goodsId, purchaseType);
        }else if (TextUtils.equals(baiyeType, "2")){
            sendGeneratePintuanOrderReq(goodsId, purchaseType, pintuanId, pintuanGroupId);
        }
    }

    /**
     * 白夜拼团商品确认订单信息
     */
    public void sendBaiYePintuanGoodsOrderInfoReq(String goodsId, int purchaseType, String pintuanId, String pintuanGroupId) {
        // The int purchase type is sent as text, for example 2 becomes "2".
        HttpUtil.fetchPintuanConfirmOrder(goodsId, String.valueOf(purchaseType), pintuanId, pintuanGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYeConfirmOrderDetailResp>>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String content) {
                        super.onConnectionTimeout(content);
                        showToast(content);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYeConfirmOrderDetailResp> result) {
                        try {
                            BaiYeConfirmOrderDetailResp data = result.getData();
                            bindData(data, true);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     *  砍价商品确认订单信息
     */
    public void sendBaiYeBargainGoodsOrderInfoReq(String goodsId, int purchaseType) {
        HttpUtil.getBaiYeGoodsConfirmOrderDetail2(goodsId, String.valueOf(purchaseType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYeConfirmOrderDetailResp>>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String content) {
                        super.onConnectionTimeout(content);
                        showToast(content);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYeConfirmOrderDetailResp> result) {
                        try {
                            BaiYeConfirmOrderDetailResp data = result.getData();
                            // With no data, the views keep their layout defaults.
                            if(data == null){
                                return;
                            }
                            bindData(data, false);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 绑定数据
     */
    private void bindData(BaiYeConfirmOrderDetailResp data, boolean isPintuan) {
        // Stored for the group-full dialog, which needs the product id before it will act.
        pintuanProId = data.proId;
        ABTextUtil.setTextOrDefault(tvOrderStoreName, data.storeName, "--");
        PhotoLoader.loadRoundedWithRadius(ivOrderGoodsCover, data.goodImage, 3);
        ABTextUtil.setTextOrDefault(tvGoodsName, data.goodName, "--");
        String attrShows = data.attrShows;
        // The spec line is hidden entirely when the reply has no attributes, rather than showing a
        // placeholder.
        if(!TextUtils.isEmpty(attrShows)){
            tvGoodsSpec.setVisibility(View.VISIBLE);
            ABTextUtil.setTextOrDefault(tvGoodsSpec, attrShows, "--");
        }else{
            tvGoodsSpec.setVisibility(View.GONE);
        }
        String goodPrice = data.goodPrice;
        // An empty price becomes "--", so the view then reads "¥--".
        goodPrice = TextUtils.isEmpty(goodPrice) ? "--" : goodPrice;
        String actualMoney = data.actualMoney;
        actualMoney = TextUtils.isEmpty(actualMoney) ? "--" : actualMoney;

        if(isPintuan){
            String totalNumber = data.totalNumber;
            totalNumber = TextUtils.isEmpty(totalNumber) ? "0" : totalNumber;
            // For example, totalNumber "3" and goodPrice "99" give "3人团：¥99" with the first 4
            // characters enlarged; a totalNumber of "0" or an empty one shows "¥99".
            if(StringUtil.toInt(totalNumber) <= 0){
                String goodsAmountData = "\u00A5" + goodPrice;
                ABTextUtil.setTextOrDefault(tvTotalPriceValue, goodsAmountData, "--");
            }else{
                String attendGroupPersonNumer = totalNumber + "人团：";
                String countingUnitNoInclude = "\u00A5" + goodPrice;
                String totalTextData = attendGroupPersonNumer + countingUnitNoInclude;
                // The span covers the whole prefix such as "3人团：", whatever the number of
                // digits in the count.
                ABTextUtil.setSizeSpan(tvTotalPriceValue, totalTextData, DensityUtil.sp2px(mContext, 35.0F), 0, attendGroupPersonNumer.length());
            }
        }else{
            String goodsAmountData = "\u00A5" + goodPrice;
            ABTextUtil.setTextOrDefault(tvTotalPriceValue, goodsAmountData, "--");
        }
        // The actual amount is always shown with the "¥" prefix, so an empty value reads "¥--".
        String actualMoneyAmountData = "\u00A5" + actualMoney;
        ABTextUtil.setTextOrDefault(tvOrderActualPrice, actualMoneyAmountData, "--");
    }

    /**
     * 白夜拼团下单
     */
    public void sendGeneratePintuanOrderReq(String goodsId, int purchaseType, String pintuanId, String pintuanGroupId){
        // Each callback below (error, timeout and success) dismisses this loading dialog before
        // doing anything else.
        showLoadingDialog(getString(R.string.dialog_generate_order));
        HttpUtil.submitPintuanOrder(goodsId, String.valueOf(purchaseType), pintuanId, pintuanGroupId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String content) {
                        super.onConnectionTimeout(content);
                        dismissLoadingDialog();
                        showToast(content);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OrderInfoResp> result) {
                        dismissLoadingDialog();
                        try {
                            OrderInfoResp data = result.getData();
                            if (data == null) {
                                showToast("data cannot be empty.");
                                return;
                            }
                            // doWork decides between payment, the group-full dialog and the
                            // activity-closed notice from the reply's status.
                            doWork(data, purchaseType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 白夜砍价下单
     */
    public void sendGenerateBargainOrderReq(String goodsId, int purchaseType) {
        showLoadingDialog(getString(R.string.dialog_generate_order));
        HttpUtil.createBaiYeGoodsOrder(goodsId, String.valueOf(purchaseType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String content) {
                        super.onConnectionTimeout(content);
                        dismissLoadingDialog();
                        showToast(content);
                    }

                    @Override
                    public void onSuccess(BaseEntity<OrderInfoResp> result) {
                        dismissLoadingDialog();
                        try {
                            OrderInfoResp data = result.getData();
                            if (data != null) {
                                // 实付金额为 0 时直接进入成功页，否则跳转到订单支付页面
                                String orderId = data.orderId;
                                String orderNumber = data.orderNumber;
                                String payFrom = data.payFrom;
                                String actualMoney = data.actualMoney;
                                if (TextUtils.isEmpty(actualMoney)) {
                                    actualMoney = "0";
                                }
                                // A non-numeric amount makes the BigDecimal constructor throw; the
                                // catch below swallows it, so nothing navigates, although the
                                // loading dialog is already gone.
                                BigDecimal bdActualMoney = new BigDecimal(actualMoney);
                                int com = bdActualMoney.compareTo(new BigDecimal(0));
                                // Any amount at or below zero counts as fully covered, so "0.00"
                                // also goes to the success screen.
                                if (com <= 0) {
                                    CommonSuccessAty.start(BaiYeConfirmOrderActivity.this, orderId, orderNumber, CommonSuccessAty.TYPE_PAY_FROM_REIMBURSE_ORDER, "pay");
                                } else {
                                    // This bargain path always passes pay type 19, whatever
                                    // purchaseType holds.
                                    PayOrderAty.start(mContext, orderId, orderNumber, payFrom, 19, 19);
                                }
                            } else {
                                showToast(getString(R.string.toast_generate_order_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 操作框
     *
     * @param title 标题
     * @param content 内容
     * @param leftBtnText 左按钮名称
     * @param leftListener 左按钮事件
     * @param rightBtnText 右按钮名称
     * @param rightListener 右按钮事件
     */
    private void operation(Context context, String title, String content,
                           String leftBtnText, View.OnClickListener leftListener,
                           String rightBtnText, View.OnClickListener rightListener){
        // The dialog cannot be cancelled, so the user must press one of the two buttons to close
        // it.
        submitOrderDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftBtnText, leftListener)
                .setRightButton(rightBtnText, rightListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();
        submitOrderDialog.show();
    }

    //检查商品人满状态
    private void doWork(OrderInfoResp data, int purchaseType) {
        String status = data.status;
        /**
         * 1 可下单
         * 6、7 此团人数已满
         * 其他 显示拼团活动提示框
         */
        switch (status) {
            case "6": case "7":
                // The status "6" or "7" is turned into an int so that showNumberFullDialog can
                // compare it with 6; the group id comes from this reply.
                showNumberFullDialog(mContext, pintuanProId, Integer.valueOf(status), data.pintuanGroupId);
                break;
            case "1":
                String orderId = data.orderId;
                String orderNumber = data.orderNumber;
                String payFrom = data.payFrom;
                String actualMoney = data.actualMoney;
                if (TextUtils.isEmpty(actualMoney)) {
                    actualMoney = "0";
                }
                BigDecimal bdActualMoney = new BigDecimal(actualMoney);
                int com = bdActualMoney.compareTo(new BigDecimal(0));
                if (com <= 0) {
                    CommonSuccessAty.start(BaiYeConfirmOrderActivity.this, orderId, orderNumber, CommonSuccessAty.TYPE_PAY_FROM_REIMBURSE_ORDER, "pay");
                } else {
                    // For example, an amount of "10" with purchaseType 2 opens payment with type
                    // 20, while purchaseType 1 uses 19.
                    int payType = 19;
                    if (purchaseType == TYPE_BARGAIN_PURCHASE) {
                        payType = 20;
                    }
                    PayOrderAty.start(mContext, orderId, orderNumber, payFrom, payType, payType);
                }
                break;
            // Any other status, for example "2", shows the server's explanation and then closes
            // the screen.
            default:
                String explain = data.explain;
                showPintuanDialog(explain);
                break;
        }
    }

    /**
     * 显示拼团活动下线提示框
     */
    private void showPintuanDialog(String explain) {
        String content = "";
        String defaultExplain = "此商品拼团活动已关闭\n您可选择其他商品参与拼团";
        if(TextUtils.isEmpty(explain)){
            content = defaultExplain;
        }else{
            // This checks for the two characters backslash and n in the text, not a real line
            // break; only the first matching rule applies, so "A，B" becomes "A" and "B" on two
            // lines, but a text that contains both keeps its commas.
            if (explain.contains("\\n")) {
                content = explain.replace("\\n", "\n");
            } else if (explain.contains("，")) {
                content = explain.replace("，", "\n");
            } else {
                content = explain;
            }
        }
        // The notice cannot be cancelled, so its only button both closes it and finishes the
        // activity.
        BaseDialogFragment.Builder builder = new BaseDialogFragment.Builder<>(this);
        builder.setLayoutRes(R.layout.dialog_bargain_event_layout)
                .setAnimStyle(android.R.style.Animation_Toast)
                .setCancelable(false)
                .setWidth(DensityUtil.dip2px(this, 290))
                .setText(R.id.tv_status_title, content)
                .setText(R.id.btn_know, "我知道了")
                .setOnClickListener(R.id.btn_know, new BaseDialog.OnClickListener<Button>() {
                    @Override
                    public void onClick(Dialog dialog, Button view) {
                        dialog.dismiss();
                        finish();
                    }
                }).show();
    }

    /**
     * 显示拼团满员对话框
     * 6 优先参团，其他 前往看看
     */
    private void showNumberFullDialog(Context context, final String proId, final int statusCode, final String groupId) {
        String rightText="";
        String content = "";
        // Status 6 offers joining a group the system matches; any other status (here, 7) suggests
        // looking at other groups.
        if(statusCode == 6){
            rightText = "优先参团";
            content = "系统将匹配优先成团队伍";
        }else{
            rightText = "前往看看";
            content = "你可以发起或参与其他团";
        }
        operation(context, "此团人数已满", content,
                getString(R.string.text_cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Both buttons close the current dialog before acting.
                        dismissDialog();
                    }
                }, rightText, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                        // Without a product id from the preview, the screen shows a toast and
                        // stays open.
                        if(TextUtils.isEmpty(proId)){
                            showToast("pintuanProId cannot be empty.");
                            return;
                        }
                        if(statusCode == 6) {
                            // The flag and the new group id go on the original launching intent,
                            // so the caller's result also still carries every extra it first sent.
                            intent.putExtra("auto_toast_pintuan_dialog", true);
                            intent.putExtra(EXTRA_PINTUAN_GROUDP_ID, groupId);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }else{
                            // When finish runs without setResult, the caller receives
                            // RESULT_CANCELED.
                            finish();
                        }
                    }
                });
    }

    /**
     * Guards against a dialog that is missing or already closed, so it is safe to call from either
     * button.
     */
    private void dismissDialog() {
        if (submitOrderDialog != null && submitOrderDialog.isShowing()) {
            submitOrderDialog.dismiss();
        }
    }
}
