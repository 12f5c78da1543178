/*
 * Shows a platform membership offer fetched from the server and turns a tap on the pay button into
 * an order. initViews reads the member id, referrer phone and renew extras and sets the layout,
 * and loadData sends them with the info request. On success, bindDataToView stores the agreement
 * url, member id, titles, referrer phone and purchase status in fields. The click handler reads
 * those fields later: when an agreement url is present the user must accept it in a popup first,
 * then sendGenerateOrderReq picks the buy, confirmed-upgrade or renewal request from the stored
 * status. A successful order response with a non-empty order id and number opens PayOrderAty.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.PurchasePlatformMemberInfo;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.popwindow.OrderDetailNotesPop;

import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 说明：购买平台会员
 */
public class PurchasePlatformMemberActivity extends TitleBarAty {
    //会员id
    public static final String EXTRA_MEMBER_ID = "extra_member_id";
    //续费标识
    public static final String EXTRA_RENEW = "extra_renew";
    //推荐码手机号
    public static final String EXTRA_REFERRER_MOBILE = "extra_referrer_mobile";

    /**
     * Status codes compared as strings against the server's purchaseStatus. Status 2 disables the
     * pay button in bindDataToView. A status that matches none of 0, 1 and 3, including null
     * before the info request succeeds, makes sendGenerateOrderReq send nothing.
     */
    public static final String PURCHASE_STATUS_BUY = "0";//购买平台会员
    public static final String PURCHASE_STATUS_UPGRADE = "1";//升级平台会员
    public static final String PURCHASE_STATUS_NOT_BUY = "2";//已存在平台会员
    public static final String PURCHASE_STATUS_RENEW = "3";//续费平台经纪人

    public static final String TAG_RENEW = "1";

    @BindView(R.id.img_banner) public ImageView bannerImg;
    @BindView(R.id.tv_member_card_name) public TextView tvMemberCardName;
    @BindView(R.id.tv_validity_period) public TextView tvValidityPeriod;
    @BindView(R.id.et_partner_phone) public EditText etPartnerPhone;
    @BindView(R.id.btn_member_card_pay) public Button btnMemberCardPay;
    @BindView(R.id.tv_amounts_payable) public TextView tvAmountsPayable;

    /**
     * Raw intent extras, any of which may be null; they are passed unchanged to the info request.
     */
    public String intentMemberId, intentMobile, intentRenew;
    /**
     * Filled by bindDataToView from the server response and read when the user pays; they stay
     * null until the info request succeeds.
     */
    public String agreementUrl;
    public String memberId, targetMemberTitle;
    public String mobile, purchaseStatus, memberLevelTitle;
    //确认弹窗
    public CommonDialog commonDialog;

    /**
     * All three values travel as string extras and may be null, in which case the info request
     * receives null for them.
     */
    public static void start(Context context, String memberId, String referrer_moblie, String renew) {
        Intent intent = new Intent(context, PurchasePlatformMemberActivity.class);
        intent.putExtra(EXTRA_MEMBER_ID, memberId);
        intent.putExtra(EXTRA_REFERRER_MOBILE, referrer_moblie);
        intent.putExtra(EXTRA_RENEW, renew);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        intentMemberId = intent.getStringExtra(EXTRA_MEMBER_ID);
        intentMobile = intent.getStringExtra(EXTRA_REFERRER_MOBILE);
        intentRenew = intent.getStringExtra(EXTRA_RENEW);
        // The title text depends only on whether the member id extra equals the string "1"; a null
        // or any other id gets the second title. The bound views are used right after this call,
        // so it has to come first.
        setContentView(R.layout.activity_purchase_platform_member, TextUtils.equals(intentMemberId, "1") ? "购买平台会员" : "购买平台经纪人");
        // Puts the cursor after whatever text the field starts with.
        etPartnerPhone.setSelection(etPartnerPhone.getText().length());
        // A plain placeholder dialog; operation() replaces it with a built one each time the
        // upgrade prompt is shown, so the buttons' dismissDialog calls act on the instance that is
        // currently showing.
        commonDialog = new CommonDialog(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The view fields and the pay-flow fields are only filled when this request succeeds.
        sendPlatformMemberInfoReq(intentMemberId, intentMobile, intentRenew);
    }

    /**
     * Copies the response into the fields the pay flow reads and fills the views. The referrer
     * field becomes editable and focused only when the response allows changing the phone; an
     * empty phone then shows as blank so the user can type, while in read-only mode a placeholder
     * text is shown and stored in mobile instead. Status 2 disables the pay button and labels it
     * with the current level title, falling back to a default word when that title is empty; any
     * other status enables it with the pay label.
     */
    private void bindDataToView(PurchasePlatformMemberInfo platformMemberInfo) {
        //获取数据
        agreementUrl = platformMemberInfo.agreementUrl;
        String img = platformMemberInfo.img;
        memberId = platformMemberInfo.id;
        targetMemberTitle = platformMemberInfo.title;
        String validityPeriod = platformMemberInfo.validityPeriod;
        String price = platformMemberInfo.price;
        mobile = platformMemberInfo.referrerPhoneNumber;
        purchaseStatus = platformMemberInfo.purchaseStatus;
        memberLevelTitle = platformMemberInfo.memberLevelTitle;
        //绑定数据
        PhotoLoader.getInstance().loadCachedWebp(bannerImg, img);
        ABTextUtil.setText(tvMemberCardName, targetMemberTitle);
        ABTextUtil.setText(tvValidityPeriod, validityPeriod);
        ABTextUtil.setPriceText(tvAmountsPayable, price);

        if (platformMemberInfo.isUpdateMobile()) {
            etPartnerPhone.setFocusableInTouchMode(true);
            etPartnerPhone.setFocusable(true);
            etPartnerPhone.requestFocus();
            if (TextUtils.isEmpty(mobile)) mobile = "";
        } else {
            etPartnerPhone.setFocusable(false);
            etPartnerPhone.setFocusableInTouchMode(false);
            if (TextUtils.isEmpty(mobile)) mobile = "无";
        }
        etPartnerPhone.setText(mobile);

        //判断是否已经是平台经纪人
        if (TextUtils.equals(purchaseStatus, PURCHASE_STATUS_NOT_BUY)) {
            btnMemberCardPay.setEnabled(false);
            if (TextUtils.isEmpty(memberLevelTitle)) memberLevelTitle = "会员";
            btnMemberCardPay.setText("您已成为".concat(memberLevelTitle));
        } else {
            btnMemberCardPay.setEnabled(true);
            btnMemberCardPay.setText("立即支付");
        }

    }

    /**
     * 点击立即支付
     */
    @OnClick(R.id.btn_member_card_pay)
    public void onClickView(View view) {
        // Drops taps that CommonUtil reports as too fast, and does nothing while offline; neither
        // case shows a message.
        if (!CommonUtil.isNotFastClick()) return;
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
        // An empty or null agreement url, including the state before the info request has
        // succeeded, goes straight to ordering; otherwise ordering waits until the user accepts
        // the agreement in the popup.
        if (TextUtils.isEmpty(agreementUrl)) {
            //生成订单
            sendGenerateOrderReq(purchaseStatus);
        } else {
            //显示确认协议弹层
            showProtocolDialog(view, agreementUrl);
        }
    }

    /**
     * 显示确认协议弹层
     */
    private void showProtocolDialog(View view, String agreementUrl) {
        // A new popup is built on every tap. The order is sent only from its close button
        // listener, which reads the purchaseStatus field when the button is pressed, not when the
        // pay button was tapped.
        OrderDetailNotesPop orderDetailNotesPop = new OrderDetailNotesPop(this);
        orderDetailNotesPop.setTitle("确认协议");
        orderDetailNotesPop.setCloseText("我已阅读同意");
        orderDetailNotesPop.setCloseBackgroundRes(R.drawable.btn_beauty_member_click_selector);
        orderDetailNotesPop.setUseDefaultHeight(false);
        orderDetailNotesPop.showWithUrl(view, agreementUrl);
        orderDetailNotesPop.setCloseListener(new OrderDetailNotesPop.onClickPopwindowListener() {
            @Override
            public void onClick() {
                //生成订单
                sendGenerateOrderReq(purchaseStatus);
            }
        });
    }

    /**
     * 发起生成订单请求
     *
     * @param purchaseStatus 购买状态(0购买平台会员、1升级平台会员、2存在平台会员、3续费平台经纪人)
     */
    private void sendGenerateOrderReq(String purchaseStatus) {
        // Status 0 buys with the phone currently in the EditText, which may differ from the
        // server's referrer when the field is editable. Status 1 asks for confirmation and then
        // sends the renewal request with flag 1. Status 3 sends it with flag 2 at once. Any other
        // value, including null, does nothing.
        if (TextUtils.equals(purchaseStatus, PURCHASE_STATUS_BUY)) {
            //购买平台会员
            String phoneNumber = etPartnerPhone.getText().toString();
            sendPlatformMemberBuyOrderReq(memberId, phoneNumber);
        } else if (TextUtils.equals(purchaseStatus, PURCHASE_STATUS_UPGRADE)) {
            //升级平台会员
            if (TextUtils.isEmpty(memberLevelTitle)) memberLevelTitle = "会员";
            // Example: a level title "A" and a target "B" give "您已是A\n确定升级为B吗?"; with an empty
            // target, the second line leaves the target name out.
            String msg;
            if (!TextUtils.isEmpty(targetMemberTitle)) {
                msg = "您已是" + memberLevelTitle + "\n确定升级为" + targetMemberTitle + "吗?";
            } else {
                msg = "您已是" + memberLevelTitle + "\n确定升级吗?";
            }
            // The prompt is passed as the dialog title with empty content; the left button cancels
            // and the right button confirms.
            operation(mContext, msg, "", "取消",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The dialog is built non-cancelable, so these buttons are the only
                            // way it closes and each must dismiss it itself.
                            dismissDialog(commonDialog);
                        }
                    },
                    "立即升级",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(commonDialog);
                            sendRenewalPlatformMemberOrderReq("1");
                        }
                    }
            );

        } else if (TextUtils.equals(purchaseStatus, PURCHASE_STATUS_RENEW)) {
            //续费平台经纪人
            sendRenewalPlatformMemberOrderReq("2");
        }
    }

    /**
     * 发起购买平台经纪人请求
     *
     * @param memberId    会员Id
     * @param phoneNumber 推荐人手机号
     */
    private void sendPlatformMemberBuyOrderReq(String memberId, String phoneNumber) {
        // The loading dialog is shown before the request and closed in each of the three callbacks
        // below.
        showLoadingDialog(getString(R.string.dialog_data_submitting));
        HttpUtil
                .generatePlatformMemberBuyOrder2(memberId, phoneNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> response) {
                        dismissLoadingDialog();
                        // A null data object ends silently. An empty order id or order number
                        // shows a toast and stops, so the payment screen only opens when both are
                        // present. Exceptions while reading the response are printed and
                        // swallowed.
                        try {
                            //获取支付所需数据
                            CommonOrderEntity commonOrderEntity = response.getData();
                            if (commonOrderEntity == null) return;
                            String orderId = commonOrderEntity.oid;
                            if (TextUtils.isEmpty(orderId)) {
                                showToast("orderId cannot be empty");
                                return;
                            }
                            String orderNumber = commonOrderEntity.orderNo;
                            if (TextUtils.isEmpty(orderNumber)) {
                                showToast("orderNumber cannot be empty");
                                return;
                            }
                            //开始支付
                            PayOrderAty.start(mContext, orderId, orderNumber, commonOrderEntity.payFrom, 21, 21);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String wholeErrorMsg) {
                        // Runs the base handler first, then closes the loading dialog and shows
                        // the message as a toast.
                        super.onError(errorCode, msg, wholeErrorMsg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }

    /**
     * 发起平台经纪人信息请求
     *
     * @param memberId        会员id
     * @param referrerMoblie  推荐码手机号
     * @param renewalStatus 续费标识
     */
    private void sendPlatformMemberInfoReq(String memberId, String referrerMoblie, String renewalStatus) {
        // No loading dialog or page state is shown for this request. On failure only a toast
        // appears, the views keep their layout content, and the pay-flow fields keep their
        // previous values.
        HttpUtil
                .getPlatformMemberShowInfo2(memberId, referrerMoblie, renewalStatus)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PurchasePlatformMemberInfo>>() {
                    @Override
                    public void onSuccess(BaseEntity<PurchasePlatformMemberInfo> response) {
                        //获取请求结果
                        try {
                            // Null data leaves the screen unbound without any message.
                            PurchasePlatformMemberInfo platformMemberInfo = response.getData();
                            //刷新视图
                            if (platformMemberInfo != null) {
                                bindDataToView(platformMemberInfo);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String wholeErrorMsg) {
                        super.onError(errorCode, msg, wholeErrorMsg);
                        showToast(msg);
                    }
                });
    }

    /**
     * 续费及升级平台经纪人
     *
     * @param renewal 标识(1升级、2续费)
     */
    private void sendRenewalPlatformMemberOrderReq(String renewal) {
        // Handles the response like the buy order request, but the server call receives only the 1
        // or 2 flag; the member id and phone are not sent.
        showLoadingDialog(getString(R.string.dialog_data_submitting));
        HttpUtil
                .createMemberRenewalOrder(renewal)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> response) {
                        dismissLoadingDialog();
                        // Applies the same checks as the buy path: both the order id and the order
                        // number must be non-empty before the payment screen opens with the
                        // order's payFrom value.
                        try {
                            //获取支付所需数据
                            CommonOrderEntity commonOrderEntity = response.getData();
                            if (commonOrderEntity == null) return;
                            String orderId = commonOrderEntity.oid;
                            if (TextUtils.isEmpty(orderId)) {
                                showToast("orderId cannot be empty");
                                return;
                            }
                            String orderNumber = commonOrderEntity.orderNo;
                            if (TextUtils.isEmpty(orderNumber)) {
                                showToast("orderNumber cannot be empty");
                                return;
                            }
                            //开始支付
                            PayOrderAty.start(mContext, orderId, orderNumber, commonOrderEntity.payFrom, 21, 21);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String wholeErrorMsg) {
                        super.onError(errorCode, msg, wholeErrorMsg);
                        dismissLoadingDialog();
                        showToast(msg);
                    }
                });
    }


    /**
     * 说明: 关闭弹窗
     *
     * @param tempDialog 要关闭的弹窗
     */
    private void dismissDialog(Dialog tempDialog) {
        // Ignores a null dialog or one that is not showing.
        if (tempDialog != null && tempDialog.isShowing()) {
            tempDialog.dismiss();
        }
    }

    /**
     * 自定义提示对话框
     *
     * @param title         标题内容
     * @param content       文本内容
     * @param cancelText    取消按钮上显示的内容
     * @param cancelLisener 取消按钮的点击事件
     * @param confirmText   确认按钮上显示的内容
     * @param confirmLisener 确认按钮的点击事件
     */
    private void operation(Context mContext, String title, String content, String cancelText, View.OnClickListener cancelLisener, String confirmText, View.OnClickListener confirmLisener) {
        // Replaces the commonDialog field on every call, so dismissDialog always reaches the
        // newest dialog. setCancelable(false) stops back presses and outside taps from closing it.
        commonDialog = new CommonDialog.Builder(mContext).
                setLeftButton(cancelText, cancelLisener).
                setRightButton(confirmText, confirmLisener).
                setTitle(title).
                setContent(content).
                setCancelable(false).
                create();
        commonDialog.show();
    }

}
