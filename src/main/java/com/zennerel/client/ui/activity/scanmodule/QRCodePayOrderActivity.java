/*
 * Shows one scanned order's amount, merchant and payment methods, then pays it from the in-app
 * wallet (payWay 3), Alipay (2) or WeChat (1). The order ids from the launch intent drive every
 * request: loadData fetches payment parameters, and bindData fills the views and sets payWay,
 * currentWalletBalance and orderActualPrice. On confirm, the wallet path checks the balance
 * locally, then checks the wallet on the server, opens a password dialog and pays from onFinish.
 * Alipay and WeChat call payOrder2 at once and hand the response to their SDKs. A
 * BalanceUpdateEvent reloads the parameters, and both back and the title bar's left button ask for
 * confirmation before leaving.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.BalanceUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MineEvent;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.model.net.SubmitOrderResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.successmodule.WalletPaySuccessAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.ui.activity.walletmodule.WallPaymentPasswordAty;
import com.zennerel.client.ui.adapter.PayWayAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.CommonTipDialog;
import com.zennerel.client.ui.dialog.NewMddPayDialog;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zennerel.platform.wxapi.WXPayHelper;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.CommonUtil;
import core.base.views.grid.GridLayoutList;
import core.base.views.password.PayPasswordView;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能: 扫码支付界面
 */
public class QRCodePayOrderActivity extends TitleBarAty implements PayPasswordView.PasswordListener {
    /**
     * Extra keys shared by startForClearTop, initVariables and onNewIntent, so the writer and the
     * readers must use the same constants.
     */
    public static final String EXTRA_ORDER_ID   = "order_id";
    public static final String EXTRA_ORDER_NUMBER   = "order_number";

    public String orderId;
    public String orderNumber;
    /**
     * Stays 3, the wallet branch in onViewClick, until bindData takes the selected method from the
     * server list.
     */
    public int payWay = 3;
    public List<SubmitOrderResp.BuyPayWayBean> payWayList = new ArrayList<>();
    public CommonDialog commonDialog;
    public CommonTipDialog commonTipDialog;
    /**
     * Kept as the server's string and parsed with BigDecimal in onViewClick; it is null until
     * bindData runs.
     */
    public String currentWalletBalance;  // 当前的钱包余额
    public PayWayAdapter payWayAdapter;
    /**
     * Raw server value. Unlike the displayed price it isn't defaulted here; onViewClick and
     * sendPayHttpReq turn empty values into "0".
     */
    public String orderActualPrice;
    /**
     * Rebuilt by each showPayDialog call; it is closed after a wallet payment succeeds and on
     * unhandled wallet-check errors.
     */
    public NewMddPayDialog mddPayDialog;

    @BindView(R.id.tv_need_pay_price)
   public TextView tvNeedPayPrice;
    @BindView(R.id.tv_merchant_name)
    public TextView tvMerchantName;
    @BindView(R.id.gl_pay_way)
    public GridLayoutList GridLayoutPayWayList;

    public static void start(Context context,String orderId,String orderNumber) {
        startForClearTop(context,orderId,orderNumber,false);
    }

    /**
     * With needClearTop, activities above an existing instance in the task are cleared; if that
     * instance receives the intent, onNewIntent re-reads the ids.
     */
    public static void startForClearTop(Context context,String orderId,String orderNumber,boolean needClearTop) {
        Intent intent = new Intent(context,QRCodePayOrderActivity.class);
        intent.putExtra(EXTRA_ORDER_ID,orderId);
        intent.putExtra(EXTRA_ORDER_NUMBER,orderNumber);
        if(needClearTop) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent =  getIntent();
        // Either id may be null if the caller omitted it; it is passed on unchanged to every
        // request.
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER);
        MDDLogUtil.debug("orderId="+orderId+",orderNumber="+orderNumber);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_wallet_pay_order, "支付订单");
        // Registered here so onEventMainThread gets BalanceUpdateEvent, and unregistered in
        // onDestroy.
        EventClient.registerSafely(this);
        commonDialog = new CommonDialog(this);
        commonTipDialog = new CommonTipDialog(this);
        TitleBar titleBar = getTitleBar();
        if(titleBar != null) {
            // The left title button asks for confirmation instead of closing the screen directly,
            // matching onBackPressed.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnfinishedPayDialog();
                }
            });
        }
    }

    /**
     * 设置数据
     */
    private void bindData(SubmitOrderResp respObj) {
        String price = respObj.getActualPrice();
        // Only the displayed price falls back to "0"; orderActualPrice below keeps the raw value.
        if (TextUtils.isEmpty(price)){
            price = "0";
        }
        String merName = respObj.getMerName();
        // An empty merchant name is shown as "商家".
        if(merName.isEmpty()){
            merName = "商家";
        }

       tvMerchantName.setText(merName);
       tvNeedPayPrice.setText(String.format("¥%s",price));

        // payWayList is the server's list itself, so changing the selection updates the payState
        // of these same beans.
        payWayList = respObj.getBuyPayWay();
        currentWalletBalance = respObj.getWallet();
        orderActualPrice = respObj.getActualPrice();
        //支付方式
        payWayAdapter = new PayWayAdapter(respObj.getBuyPayWay(),currentWalletBalance);

        // If several entries have payState 1, the last one sets payWay and the selected index. For
        // example, states [2,1,1] select index 2.
        if(payWayList != null && payWayList.size()>0){
            checkDefaultPay(payWayList);
            for (int i=0;i< payWayList.size();i++) {
                if(payWayList.get(i).getPayState() == 1){
                    payWay = payWayList.get(i).getPayWay();
                    payWayAdapter.setSelectedIndex(i);
                }
            }

        }
        GridLayoutPayWayList.setAdapter(payWayAdapter);
        // Tapping the selected entry does nothing. Any other tap clears the old entry to state 2,
        // marks the new one 1, updates payWay and redraws. The update runs at most once, because
        // on later loop passes the selected index already equals position.
        GridLayoutPayWayList.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                for (int i = 0; i < payWayList.size(); i++) {
                    if (position != payWayAdapter.getSelectedIndex()) {
                        // 非第一次选中-设置原Item状态
                        if (payWayAdapter.getSelectedIndex() != -1) {
                            payWayList.get(payWayAdapter.getSelectedIndex()).setPayState(2);
                        }

                        // 最新的选中
                        payWayList.get(position).setPayState(1);
                        payWayAdapter.setSelectedIndex(position);
                        payWay = payWayList.get(position).getPayWay();

                        payWayAdapter.notifyDataChanged(false);
                    }
                }
            }
        });

    }

    /**
     * 检查是否有默认支付方式，若没有，默认选中第一个
     */
    private void checkDefaultPay(List<SubmitOrderResp.BuyPayWayBean> data){
        // The caller passes a non-empty list. If no entry has payState 1, the first is marked and
        // selected; for example, states [2,2] become [1,2] with index 0.
        boolean hasCheckDefaultPay = false;
        for (SubmitOrderResp.BuyPayWayBean bean : data) {
            if(bean.getPayState() == 1){
                hasCheckDefaultPay = true;
                break;
            }
        }
        if(!hasCheckDefaultPay){
            data.get(0).setPayState(1);
            payWayAdapter.setSelectedIndex(0);
        }
    }

    /**
     * 发起支付订单request
     */
    private void sendHttpPayReq(String orderId,String orderNumber, int payWay, int subWay, String pwd, final PayPasswordView pwdView) {
        // payWay and subWay are sent as strings, and the callbacks run on the main thread. The
        // payWay parameter, not the field, picks the success branch. For Alipay and WeChat, pwd is
        // empty and pwdView is null.
        HttpUtil.payOrder2(orderId,orderNumber,String.valueOf(payWay), pwd, String.valueOf(subWay)).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<NoPayOrderResp>>() {
            @Override
            public void onSuccess(BaseEntity<NoPayOrderResp> bean) {
                try {
                    NoPayOrderResp respObj = bean.getData();
                    // A response without data is only logged, so no success screen or SDK call
                    // follows.
                    if (null == respObj) {MDDLogUtil.error("pay request response must be not null.");return;}

                    // The wallet needs no SDK step: the password dialog closes, MineEvent(101) is
                    // posted and the success screen opens.
                    if (payWay == 3) {
                        dismissDialog(mddPayDialog);
                        EventClient.postEvent(new MineEvent(101));
                        WalletPaySuccessAty.start(QRCodePayOrderActivity.this,orderId,orderNumber);
                    } else if (payWay == 2) {
                        // The response's order info is the string Alipay pays with.
                        sendAliPayReq(respObj.getOrderInfo());
                    } else if (payWay == 1) {
                        sendWXPayReq(QRCodePayOrderActivity.this, respObj);
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(int errorCode, String msg, String instance) {
                // A wrong password is recognised by comparing the server message with a string
                // resource, so the text has to match exactly. The view is cleared and the keyboard
                // hidden before the retry or reset choice.
                if(TextUtils.equals(msg,getString(R.string.text_password_error_reenter))){
                    if (null != pwdView){ pwdView.clearText(); ABAppUtil.hideSoftInput(QRCodePayOrderActivity.this); }
                    showOperationDialog(
                            getString(R.string.text_pay_password_error),
                            getString(R.string.dialog_prompt),
                            getString(R.string.text_pay_password_incorrect_reenter),
                            getString(R.string.btn_forget_password),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dismissDialog(commonTipDialog);
                                    // "Forget password" opens the payment password screen in its
                                    // pay mode.
                                    WallPaymentPasswordAty.start(QRCodePayOrderActivity.this, WallPaymentPasswordAty.EXTRA_PAY);
                                }
                            },
                            getString(R.string.text_reenter),
                            new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    if (null != pwdView) pwdView.setFocus();
                                    dismissDialog(commonTipDialog);
                                }
                            });
                } else {
                    // Every other error, including wallet-path errors other than a wrong password,
                    // only shows the server message.
                    showToast(msg);
                }
            }
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }
        });
    }
    private void sendGetOrderPayInfoReq(String orderId,String orderNumber,String bizType) {
        // Fetches the order's payment parameters. Null data leaves the screen as it was, and
        // exceptions from bindData are caught and printed.
        HttpUtil.fetchPayParams(orderId, orderNumber, bizType).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<SubmitOrderResp>>() {
            @Override
            public void onSuccess(BaseEntity<SubmitOrderResp> data) {
                try {
                    SubmitOrderResp payData = data.getData();
                    if (null == payData) { return;}

                    bindData(payData);
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
            @Override
            public void onError(int errorCode, String msg, String instance) {
                super.onError(errorCode, msg, instance);
                showToast(msg);
            }
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }
        });
    }
    /**
     * Handles null dialogs, such as mddPayDialog before any wallet attempt, and only dismisses
     * dialogs that are showing.
     */
    private void dismissDialog(Dialog dialog){
        if (null != dialog){ if (dialog.isShowing()){ dialog.dismiss(); }}
    }

    /**
     *  用于检测钱包状态
     */
    private void sendPayHttpReq(String orderId,String resOrderNo) {
        // Server-side wallet check run before asking for the password. Success opens the password
        // dialog, and failures go to showErrorDialog by error code.
        HttpUtil.checkWalletPay(orderId, resOrderNo).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity bean) {
                // onViewClick has already replaced null or empty values with "0" before starting
                // this request.
                if (orderActualPrice.isEmpty())
                    orderActualPrice= "0";
                if (currentWalletBalance.isEmpty())
                    currentWalletBalance= "0";
                showPayDialog(QRCodePayOrderActivity.this, orderActualPrice, currentWalletBalance);
            }
            @Override
            public void onError(int errorcode, String msg, String data) {
                super.onError(errorcode, msg, data);
                showErrorDialog(errorcode, msg);
            }
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
            }
        });
    }
    /**
     * 用于是否弹出充值弹窗
     */
    private void showInsufficientBalanceDialog() {
        // Only one action is offered, because the left button gets empty text and no listener.
        // Recharge receives the order ids and 2.
        showOperationDialog(
                getString(R.string.text_wallet_balance_insufficient),
                getString(R.string.title_prompt),
                getString(R.string.text_sorry_unable_complete_pay), "",
                null, getString(R.string.text_account_recharge),
                (dialog, which) -> {
                    MddWalletRechargeAty.startForRecharge(this, orderId, orderNumber, 2);
                    dismissDialog(commonTipDialog);
                });
    }

    private void showUnfinishedPayDialog() {
        // Leaving goes to the main tab screen, while continuing only closes the dialog.
        operation(mContext, "您尚未完成支付,是否确认离开?", "", "确认离开", v -> {
            MainTabAty.toMainTabActivity();
            dismissDialog(commonDialog);
        }, "继续支付", v -> {
            //继续支付
            dismissDialog(commonDialog);
        });
    }

    private void operation(Context context, String title, String tip, String leftBtn,
                           View.OnClickListener leftListener, String rightBtn,
                           View.OnClickListener rightListener){
        // Builds a new non-cancelable dialog on each call and replaces the field, so
        // dismissDialog(commonDialog) in the listeners closes this latest one.
        commonDialog =  new CommonDialog.Builder(context)
            .setLeftButton(leftBtn, leftListener)
            .setRightButton(rightBtn, rightListener)
            .setTitle(title)
            .setContent(tip)
            .setCancelable(false)
            .create();
        commonDialog.show();
    }

    private void showOperationDialog(String title, String cMsg, String tip, String leftBtn,
                                     DialogInterface.OnClickListener leftListener, String rightBtn,
                                     DialogInterface.OnClickListener rightListener){
        // Also replaces the field on each call, so listeners that dismiss commonTipDialog close
        // the dialog currently shown. This one can be cancelled by back or by an outside touch.
        commonTipDialog = new CommonTipDialog.Builder(this)
                .setTitleText(title)
                .setTipsText(cMsg)
                .setContentText(tip)
                .setLeftButton(leftBtn, leftListener)
                .setRightButton(rightBtn, rightListener)
                .create();
        commonTipDialog.setCancelable(true);
        commonTipDialog.setCanceledOnTouchOutside(true);
        commonTipDialog.show();
    }

    /**
     *   钱包支付校验失败时的处理
     */
    private void showErrorDialog(int errorCode, String msg) {
        // Two wallet-check codes get dialogs that offer another payment method or a fix. Any other
        // code shows the message and closes a possibly open password dialog.
        if (errorCode == RespCode.CODE_MDD_NOT_ENOUGH){
            showOperationDialog(
                    getString(R.string.text_wallet_balance_insufficient),
                    getString(R.string.title_prompt),
                    getString(R.string.text_sorry_unable_complete_pay),
                    getString(R.string.text_change_pay_method),
                    (dialog, which) -> dismissDialog(commonTipDialog),
                    getString(R.string.text_account_recharge),
                    (dialog, which) -> {
                        // Unlike showInsufficientBalanceDialog, this recharge opens without the
                        // order ids.
                        MddWalletRechargeAty.start(this);
                        dismissDialog(commonTipDialog);
                    });
        } else if (errorCode == RespCode.CODE_MDD_NOT_PWD){
            showOperationDialog(
                    getString(R.string.text_no_set_pay_password),
                    getString(R.string.title_prompt),
                    getString(R.string.text_set_password_can_pay),
                    getString(R.string.text_change_pay_method),
                    (dialog, which) -> dismissDialog(commonTipDialog),
                    getString(R.string.text_set_payment_password),
                    (dialog, which) -> {
                        dismissDialog(commonTipDialog);
                        WallPaymentPasswordAty.start(this, WallPaymentPasswordAty.EXTRA_PAY);
                    });
        } else
        {
            showToast(msg);
            dismissDialog(mddPayDialog);
        }
    }

    /**
     * 弹出输入密码dialog
     */
    private void showPayDialog(Context context, String price, String balance) {
        // A new dialog is built each time with this activity as its listener, so the entered
        // password reaches onFinish.
        mddPayDialog = new NewMddPayDialog
                .Builder(context)
                .setAmount(price)
                .setBalance(balance)
                .setPasswordListener(this)
                .create();
        if(null != mddPayDialog && !mddPayDialog.isShowing()) {
            mddPayDialog.show();
        }
    }
    /**
     * 发起微信支付
     */
    private void sendWXPayReq(Context context, NoPayOrderResp payResult) {
        // init runs before getInstance. WeChat errors and cancellation are ignored without any
        // message.
        WXPayHelper.init(context);
        WXPayHelper.getInstance().pay(payResult, new WXPayHelper.WXPayResultCallBack() {
            @Override
            public void onSuccess() {
                WalletPaySuccessAty.start(QRCodePayOrderActivity.this,orderId,orderNumber);
            }
            @Override
            public void onError(int errorCode) {}
            @Override
            public void onCancel() {}
        });
    }
    /**
     * 发起支付宝支付
     */
    private void sendAliPayReq(String respSign) {
        AliPayUtils aliPay = new AliPayUtils(this);
        // The signed string from the server is turned into pay info by AliPayUtils before the SDK
        // call.
        aliPay.pay(aliPay.getPayInfo(respSign), new AliPayUtils.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                WalletPaySuccessAty.start(QRCodePayOrderActivity.this,orderId,orderNumber);
            }
            @Override
            public void onError(int errorCode) {
                // Error codes 1 to 3 get specific messages, and any other code gets a generic
                // failure message.
                switch (errorCode){
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;
                    case 2:
                        showToast("支付失败:支付码支付失败");
                        break;
                    case 3:
                        showToast("支付失败:网络连接错误");
                        break;
                    default:
                        showToast("支付失败:支付错误");
                        break;
                }
            }
            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }

            @Override
            public void onCancel() {
                showToast("支付取消");
            }
        });
    }

    @OnClick({R.id.btn_confirm_pay})
    public void onViewClick() {
        // Repeated taps inside the guard's interval are dropped.
        if(!CommonUtil.isNotFastClick()){return;}
        if (payWay == 3) {
            if (TextUtils.isEmpty(currentWalletBalance)) currentWalletBalance= "0";
            if (TextUtils.isEmpty(orderActualPrice)) orderActualPrice= "0";
            // Example: price "12.50" and balance "10" give 12.5 > 10, so the recharge prompt opens
            // and no request is sent. Equal amounts go ahead.
            BigDecimal wallet = new BigDecimal(currentWalletBalance);
            BigDecimal orderActualPriceTrue = new BigDecimal(orderActualPrice);
            if (orderActualPriceTrue.doubleValue() > wallet.doubleValue()){
                showInsufficientBalanceDialog();
                return;}
            sendPayHttpReq(orderId, orderNumber);
        }else if (payWay == 2) {
            // Alipay and WeChat skip the password, sending subWay 8 and an empty password. Any
            // other payWay value does nothing.
            sendHttpPayReq(orderId, orderNumber, payWay, Integer.valueOf("8"), "", null);
        } else if (payWay == 1) {
            sendHttpPayReq(orderId, orderNumber, payWay, Integer.valueOf("8"), "", null);
        }
    }

    /**
     * 加载数据
     */
    @Override
    public void loadData() {
        super.loadData();
        // Uses the same "8" business type as the reload in onEventMainThread.
        sendGetOrderPayInfoReq(orderId, orderNumber,"8");
    }
    @Override
    public void onFinish(String password,PayPasswordView view) {
        // Called when the password dialog is complete. The current payWay field is used, which the
        // wallet path set to 3.
        sendHttpPayReq(orderId, orderNumber, payWay, Integer.valueOf("8"), password, view);
    }
    @Override
    public void onDestroy() {
        // Hides the keyboard while the window still exists, then unregisters from EventBus after
        // the base teardown.
        ABAppUtil.hideSoftInput(this);
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BalanceUpdateEvent event) {
        // Re-fetches the parameters so the balance and methods refresh. bindData builds a new
        // adapter and takes the selection again from the server's states.
        sendGetOrderPayInfoReq(orderId,orderNumber,"8");
    }
    @Override
    public void onBackPressed() {
        // Back never closes the screen directly; leaving goes through the confirmation dialog.
        showUnfinishedPayDialog();
    }

    /**
     * 重新读取订单参数
     */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Only the ids are updated here. The shown order data stays until loadData or a
        // BalanceUpdateEvent fetches it again.
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        orderNumber = intent.getStringExtra(EXTRA_ORDER_NUMBER);
        MDDLogUtil.v("onNewIntent-orderId", orderId);
        MDDLogUtil.v("onNewIntent-Number",orderNumber);
    }
}
