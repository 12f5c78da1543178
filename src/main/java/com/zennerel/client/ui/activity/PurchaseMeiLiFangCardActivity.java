/*
 * Shows a membership card's details fetched by item ID and lets the user either place a purchase
 * order or confirm an upgrade order, then opens PayOrderAty with the returned order. The item ID
 * arrives as an intent extra, initVariables stores it, and loadData uses it to request the card
 * info. bindDataToView fills the views and stores buyStatus, targetTitle and bcLevelTitle in
 * fields. onClickView reads those fields, so until the card info has been bound buyStatus is null
 * and taps do nothing. Both order requests handle their result the same way: they check oid and
 * orderNo before opening the payment screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.mlf_module.MLFCardResp;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;

import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 描述　:购买 / 升级会员卡片页面。
 */

public class PurchaseMeiLiFangCardActivity extends TitleBarAty {

    // 传参常量
    public static final String EXTRA_ITEM_ID = "extra_item_id";
    public static final String EXTRA_CARD_TYPE = "extra_card_type";

    // 购买状态
    public static final String TYPE_PURCHASE = "0";
    /**
     * These values are compared against buyStatus from the server, and TYPE_UPGRADE is also sent
     * as the purchaseType of the upgrade order request.
     */
    public static final String TYPE_UPGRADE = "1";
    /**
     * In bindDataToView a buyStatus equal to this value takes the last branch, which disables the
     * pay button and shows the current level.
     */
    public static final String PURCHASE_STATUS_NOT_BUY = "2";

    //视图
    @BindView(R.id.tv_card_title)    public TextView tvCardTitle;
    @BindView(R.id.tv_card_sub_title)    public TextView tvCardSubTitle;
    @BindView(R.id.tv_card_desc)    public TextView tvCardDesc;
    @BindView(R.id.tv_member_card_name)    public TextView tvMemberCardName;
    @BindView(R.id.tv_validity_period)     public TextView tvValidityPeriod;
    @BindView(R.id.et_partner_phone)       public EditText etPartnerPhone;
    @BindView(R.id.tv_amounts_payable)     public TextView tvAmountsPayable;
    @BindView(R.id.btn_member_card_pay)    public Button btnMember;
    //弹窗
    public CommonDialog commonDialog;

    // 传参
    public String itemId;  // 商品ID
    public String cardType; // 卡片类型

    /**
     * Set only by bindDataToView; onClickView acts only when it equals TYPE_PURCHASE or
     * TYPE_UPGRADE, so any other value, including null, makes a tap do nothing.
     */
    public String buyStatus; // 是否已购买。0=未购买，可购买。1=已购买，可升级。2=最高级
    /**
     * Shown as the bottom card name and reused in the upgrade dialog text.
     */
    public String targetTitle; // 目标等级标题
    /**
     * bindDataToView and onClickView both replace an empty value with 会员, so after either runs the
     * field may hold that default.
     */
    public String bcLevelTitle; // 当前等级标题

    /**
     * Puts only the item ID in the intent; initVariables reads it back under the same key.
     */
    public static void start(Context context, String itemId) {
        Intent starter = new Intent(context, PurchaseMeiLiFangCardActivity.class);
        starter.putExtra(EXTRA_ITEM_ID, itemId);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // This is null if the extra was not set, and it is passed as-is to the card info and order
        // requests.
        itemId = getIntent().getStringExtra(EXTRA_ITEM_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_purchase_mei_li_fang_card, "购买美约荟臻选卡");
        // This instance is replaced each time operation builds the upgrade dialog, and the dialog
        // handlers dismiss whichever dialog the field holds when they run.
        commonDialog = new CommonDialog(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Relies on itemId having been set by initVariables.
        sendMLFCardInfoReq(itemId);
    }

    /**
     * 获取卡片信息
     */
    private void sendMLFCardInfoReq(String itemId) {
        // The result is observed on the main thread because every callback touches views or shows
        // toasts.
        HttpUtil.getMlfCardInfo(itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MLFCardResp>>() {
                    @Override
                    public void onError(int code, String error, String errorEvent) {
                        super.onError(code, error, errorEvent);
                        // Only a toast is shown; the views keep their layout defaults and
                        // buyStatus stays unset.
                        showToast(error);
                    }

                    @Override
                    public void onConnectionTimeout(String errorEvent) {
                        super.onConnectionTimeout(errorEvent);
                        showToast(errorEvent);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MLFCardResp> response) {
                        try {
                            MLFCardResp data = response.getData();
                            // A response without data leaves buyStatus unset, so the pay button
                            // does nothing when tapped.
                            if (data == null){
                                return;
                            }
                            bindDataToView(data);
                        } catch (Exception e) {
                            // An exception while binding is printed and swallowed, which can leave
                            // the page partly filled.
                            e.printStackTrace();
                        }
                    }
                });
    }

    // 绑定数据到视图，给定返回数据。
    private void bindDataToView(MLFCardResp response) {
        String oneLevelTitle = response.oneLevelTitle;
        String twoLevelTitle = response.twoLevelTitle;
        String threeLevelTitle = response.threeLevelTitle;

        // targetTitle, buyStatus and bcLevelTitle go into fields because onClickView reads them
        // later; the other values are only shown.
        targetTitle = response.title;
        String expireTime = response.expireTime;
        String referrerNumber = response.referrerNumber;
        String price = response.price;
        buyStatus = response.buyStatus;
        bcLevelTitle = response.bcLevelTitle;

        //顶部
        ABTextUtil.setText(tvCardTitle, oneLevelTitle);
        ABTextUtil.setText(tvCardSubTitle, twoLevelTitle);
        ABTextUtil.setText(tvCardDesc, threeLevelTitle);
        //底部
        ABTextUtil.setText(tvMemberCardName, targetTitle);
        ABTextUtil.setText(tvValidityPeriod, expireTime);
        // For a purchase the referrer phone field is editable and focused, and a null referrer
        // becomes an empty string so the user can type one.
        if (TextUtils.equals(buyStatus, TYPE_PURCHASE)) {
            btnMember.setEnabled(true);
            etPartnerPhone.setFocusableInTouchMode(true);
            etPartnerPhone.setFocusable(true);
            etPartnerPhone.requestFocus();
            referrerNumber = TextUtils.isEmpty(referrerNumber) ? "" : referrerNumber;
        } else if (TextUtils.equals(buyStatus, TYPE_UPGRADE)) {
            btnMember.setEnabled(true);
            etPartnerPhone.setFocusable(false);
            etPartnerPhone.setFocusableInTouchMode(false);
            referrerNumber = TextUtils.isEmpty(referrerNumber) ? "无" : referrerNumber;
        } else if (!TextUtils.equals(buyStatus, PURCHASE_STATUS_NOT_BUY)) {
            etPartnerPhone.setFocusableInTouchMode(true);
            etPartnerPhone.setFocusable(true);
            btnMember.setEnabled(true);
            btnMember.setText("立即支付");
        } else { // 已达最高级别。
            etPartnerPhone.setFocusable(false);
            etPartnerPhone.setFocusableInTouchMode(false);
            btnMember.setEnabled(false);
            // Example: with bcLevelTitle empty the button reads 您已成为会员, and because it is disabled
            // it receives no taps.
            bcLevelTitle = TextUtils.isEmpty(bcLevelTitle) ? "会员" : bcLevelTitle;
            String sad = "您已成为" + bcLevelTitle;
            btnMember.setText(sad);
            referrerNumber = TextUtils.isEmpty(referrerNumber) ? "无" : referrerNumber;
        }
        // Runs for every status. In the branch for other values referrerNumber is not normalized,
        // and a null referrerNumber shows as empty.
        etPartnerPhone.setText(referrerNumber);

        // The price is shown for every status.
        ABTextUtil.setPriceText(tvAmountsPayable, price);
    }

    /**
     * 支付按钮点击：未购买时下单购买，已购买时弹出升级确认框。
     */
    @OnClick(R.id.btn_member_card_pay)
    public void onClickView(View view) {
        // Returns early when isNotFastClick reports false, in addition to the debouncing listener
        // installed by the binding class.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (TextUtils.equals(buyStatus, TYPE_PURCHASE)){
            // Whatever is in the field is sent, including an empty string when no referrer was
            // entered.
            String partnerPhone = etPartnerPhone.getText().toString();
            sendPurchaseOrderReq(itemId, partnerPhone);
        } else if (TextUtils.equals(buyStatus, TYPE_UPGRADE)){
            String s;
            // Example: bcLevelTitle empty and targetTitle Gold give 您已是会员\n确定升级为Gold吗?; with
            // targetTitle empty the second line is just 确定升级吗?.
            bcLevelTitle = TextUtils.isEmpty(bcLevelTitle) ? "会员" : bcLevelTitle;
            if (!TextUtils.isEmpty(targetTitle)) {
                s = "您已是" + bcLevelTitle + "\n确定升级为" + targetTitle + "吗?";
            } else {
                s = "您已是" + bcLevelTitle + "\n确定升级吗?";
            }
            // No request is sent until the right button is tapped; the dialog is not cancelable,
            // so one of its two buttons has to close it.
            operation(mContext, s, "", "取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissDialog(commonDialog);
                }
            }, "立即升级", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The order request starts before the dialog is dismissed, and it carries
                    // TYPE_UPGRADE as the purchase type.
                    sendUpgradeOrderReq(TYPE_UPGRADE, itemId);
                    dismissDialog(commonDialog);
                }
            });
        }
    }


    private void sendPurchaseOrderReq(String itemId, String parentPhone) {
        // The loading dialog opened here is dismissed on every callback path below.
        showLoadingDialog(getString(R.string.dialog_generate_order));
        HttpUtil.generateMlfPurchaseOrder(itemId, parentPhone)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
                    @Override
                    public void onError(int code, String error, String errorEvent) {
                        super.onError(code, error, errorEvent);
                        showToast(error);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onConnectionTimeout(String errorEvent) {
                        super.onConnectionTimeout(errorEvent);
                        showToast(errorEvent);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> response) {
                        // Dismissing before the checks means none of the early returns below leave
                        // the loading dialog open.
                        dismissLoadingDialog();
                        try {

                            CommonOrderEntity data = response.getData();
                            if (data == null) {
                                return;
                            }
                            String oid = data.oid;
                            // The payment screen needs both oid and orderNo; if either is empty a
                            // toast is shown and nothing is opened.
                            if (TextUtils.isEmpty(oid)) {
                                showToast("orderId cannot be empty");
                                return;
                            }
                            String ordernum = data.orderNo;
                            if (TextUtils.isEmpty(ordernum)) {
                                showToast("orderNumber cannot be empty");
                                return;
                            }
                            // payFrom and the two 24 values are passed to PayOrderAty unchanged.
                            PayOrderAty.start(mContext, oid, ordernum,
                                    data.payFrom, 24, 24);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 显示升级确认弹窗。
     */
    private void operation(Context context, String message, String msgSub,
                           String cancel, View.OnClickListener cancelListener,
                           String sure, View.OnClickListener sureListener) {
        // Each call builds a new non-cancelable dialog and stores it in commonDialog before
        // showing it, so the button handlers' dismissDialog(commonDialog) reaches this dialog.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(cancel, cancelListener)
                .setRightButton(sure, sureListener)
                .setContent(message)
                .setSubMessage(msgSub)
                .setCancelable(false)
                .create();
        commonDialog.show();
    }
    private void dismissDialog(Dialog dialog){
        // Dismisses only a non-null dialog that is showing, so a second call does nothing.
        if (dialog != null &&dialog.isShowing()){
            dialog.dismiss();
        }
    }

    /**
     * 发送升级申请。
     */
    private void sendUpgradeOrderReq(String purchaseType, String itemId) {
        // Same loading and result handling as sendPurchaseOrderReq, except the request sends
        // purchaseType instead of a referrer phone.
        showLoadingDialog(getString(R.string.dialog_generate_order));
        HttpUtil.generateMlfUpgradeOrder( purchaseType, itemId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
                    @Override
                    public void onError(int code, String error, String errorEvent) {
                        super.onError(code, error, errorEvent);
                        showToast(error);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onConnectionTimeout(String errorEvent) {
                        super.onConnectionTimeout(errorEvent);
                        showToast(errorEvent);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> response) {
                        // Dismissed before the checks so none of the early returns leave it open.
                        dismissLoadingDialog();
                        try {

                            CommonOrderEntity data = response.getData();
                            if (data == null) {
                                return;
                            }
                            String oid = data.oid;
                            // As in the purchase flow, an empty oid or orderNo stops before the
                            // payment screen opens.
                            if (TextUtils.isEmpty(oid)) {
                                showToast("orderId cannot be empty");
                                return;
                            }
                            String ordernum = data.orderNo;
                            if (TextUtils.isEmpty(ordernum)) {
                                showToast("orderNumber cannot be empty");
                                return;
                            }
                            PayOrderAty.start(mContext, oid, ordernum,
                                    data.payFrom, 24, 24);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


}
