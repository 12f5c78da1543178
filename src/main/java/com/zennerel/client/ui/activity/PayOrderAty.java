/*
 * Runs the payment of one order. The static start methods pack the order id, number, type and
 * routing tags into the Intent, and initVariables and initViews read them back. loadData then
 * fetches the payment parameters, and bindData spreads them over the amount views, the countdown
 * and the pay-way grid. The grid selection sets mPayWay, which the pay button uses to choose a
 * local balance check followed by a server pre-check and a password dialog, or a direct pay
 * request. showPayResult starts the WeChat or Alipay flow or reads a balance result, and on
 * success toTargetActivity routes by projectType; balances, prices and dialogs are fields filled
 * by initField and read by the click and dialog handlers.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.constant.AppConstant;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenerationGiftSucceedActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.MineEvent;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.model.event.RefreshReimburseOrderAndDetailDataEvent;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.model.net.SubmitOrderResp;
import com.zennerel.client.model.net.goddess.AliPayAndWXPayResultResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillOpResultActivity;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.activity.successmodule.MemberPaySuccessActivity;
import com.zennerel.client.ui.activity.successmodule.NewUserPaySuccessAty;
import com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity;
import com.zennerel.client.ui.activity.walletmodule.WallPaymentPasswordAty;
import com.zennerel.client.ui.adapter.PayWayAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.CommonTipDialog;
import com.zennerel.client.ui.dialog.NewMddPayDialog;
import com.zennerel.client.util.GlobalUtils;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.view.placeholder.LayoutPlaceHolderHelper;
import com.zennerel.platform.wxapi.WXPayHelper;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;
import core.base.utils.CommonUtil;
import core.base.views.grid.GridLayoutList;
import core.base.views.password.PayPasswordView;

import java.math.BigDecimal;
import java.util.LinkedHashMap;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc 支付订单页
 */
public class PayOrderAty extends TitleBarAty implements PayPasswordView.PasswordListener, CountdownView.OnCountdownEndListener {

    /**
     * The grid of pay ways; bindData gives it the adapter and the click listener that moves the
     * selection.
     */
    @BindView(R.id.pay_order_GlPayWay)
    public GridLayoutList mGlPayWay;
    /**
     * Payment countdown; showPayCountTime tags it with TAG, and onEnd checks that tag before
     * treating an end as a timeout.
     */
    @BindView(R.id.cv_pay_countdown_time)
    public CountdownView countdownView;
    @BindView(R.id.tv_beneficiary_name)
    public TextView tvBeneficiaryName;

    @BindView(R.id.pay_order_TvPriceTXT)
    public TextView tvOrderPayTitle;
    @BindView(R.id.pay_order_TvPayPrcie)
    public TextView mTvPayPrice;
    @BindView(R.id.pay_order_Tvicon)
    public TextView tvPriceSymbol;
    @BindView(R.id.pay_order_TvOrderNumber)
    public TextView mTvOrderNumber;
    @BindView(R.id.pay_order_TvPayTime)
    public TextView mTvPayTime;
    @BindView(R.id.rel_pay_time)
    public RelativeLayout payTimeRel;
    @BindView(R.id.rel_dcoin_layout)
    public RelativeLayout dcoinRelLayout;
    @BindView(R.id.tv_my_dcoin_value)
    public TextView tvMyDcoinValue;

    /**
     * Shown instead of normalPayLinear when showMallOrderInfo finds both a total amount and a pay
     * explanation in the reply.
     */
    @BindView(R.id.linear_mall_mdd_pay)
    public LinearLayout mallMDDPayLinear;
    @BindView(R.id.linear_store_info)
    public LinearLayout storeInfoLinear;
    @BindView(R.id.tv_pay_order_amount)
    public TextView tvMallOrderTotalAmount;
    @BindView(R.id.tv_need_pay_money)
    public TextView tvMallNeedPayMoney;
    @BindView(R.id.tv_used_mdd)
    public TextView tvUsedMDD;
    @BindView(R.id.linear_normal_pay)
    public LinearLayout normalPayLinear;

    /**
     * Built in initPayWayListAdapter once the parameters arrive and stays null until then;
     * bindData only hands it to the grid after that point.
     */
    public PayWayAdapter mPayWayAdapter;
    /**
     * Order type string read in initViews and compared with "3", "8", "10" and "11" to choose the
     * layout, the back dialog and the result path. It is also parsed with Integer.valueOf for
     * every pay request, so it must be numeric there.
     */
    public String mType;
    /**
     * Assigned from getIntent() in initViews; initVariables reads every launch extra through this
     * field.
     */
    public Intent intent;
    // 是否需要显示订单超时提醒
    public boolean isShowOverTime;
    /**
     * The password view from the last onFinish call, kept so the password-error dialog can refocus
     * it and so platform-coin pay can hand it on.
     */
    public PayPasswordView passwordView;
    /**
     * Chooses where the page goes on leaving (see returnPreviousPage); defaults to 1 when no extra
     * is given.
     */
    public int mPageSourceTag = 1;
    /**
     * Chooses the success page in toTargetActivity; it defaults to 1 when no extra is given.
     */
    public int projectType = 1;
    /**
     * Current pay way code and the value onViewClicked switches on; it stays 3 until the server
     * list marks an item or a grid tap replaces it.
     */
    public int mPayWay = 3;
    /**
     * Launch flag passed on to the CommonSuccessAty pages.
     */
    public boolean isMember = false;
    /**
     * Read from the identification extra and passed on unchanged to the CommonSuccessAty pages.
     */
    public String identiQRCode;
    public String agentId;
    /**
     * Read from the goods order id extra and given to ApplyReimburseActivity for projectType 18.
     */
    public String goodsOrderId;
    /**
     * Custom id from start_renew, given to the projectType 31 result page.
     */
    public String rid;
    /**
     * Holds the latest CommonTipDialog from showOperationDialog. Its listeners dismiss through
     * this field at click time, so each new tip dialog replaces the handle of the previous one.
     */
    public CommonTipDialog tipDialog;
    /**
     * Balance strings from the parameter reply, kept as text. onViewClicked turns them into
     * BigDecimal only when the pay button is pressed, and treats an empty value as "0" there.
     */
    public String wallet;
    public String storeWallet;
    public String currency;
    public String cardPrice;
    public String oneCardConsumerGoldBalance;
    public String orderActualPrice;
    public String scanPrice;
    public List<SubmitOrderResp.BuyPayWayBean> mPayData;
    /**
     * Merchant name, set by bindData only for scan orders ("8"); onViewClicked passes it as the
     * password dialog label for pay ways 3, 7, 8 and 9.
     */
    public String merName;
    /**
     * The whole parameter reply. showPasswordInputDialog reads its balances from here rather than
     * from the defaulted string fields.
     */
    public SubmitOrderResp mPayInfo;
    public String mOrderId;
    public String mOrderNumber;
    /**
     * Latest CommonDialog created by operation(); like tipDialog, every View listener closes
     * whichever instance this field holds at click time.
     */
    public CommonDialog timeoutDialog;
    public AliPayUtils aliPayUtils;
    /**
     * Service type from the reply. The value "10" switches on the dcoin-and-price display and the
     * dcoin check that runs before each pay.
     */
    public String serviceType;
    /**
     * Member flag from the reply; it decides whether the dcoin-shortage dialogs offer a recharge
     * button.
     */
    public boolean isPlatformMember;
    /**
     * Password dialog used for balance pays. It is dismissed on timeout, on a balance-pay success,
     * and when the server pre-check fails with an unlisted code.
     */
    public NewMddPayDialog mddPayDialog;
    public static final String Payment_Order_Info_Key="Payment_Order_Info_Key";
    public static final String Payment_Op_Listener_Key="Payment_Op_Listener_Key";

    /**
     * Shortest entry: project type and page source are both 1, the member flag is false, and the
     * QR code and goods order id are empty.
     */
    public static void start(Context context, String oid, String orderNo, String orderType) {
        start(context, oid, orderNo, orderType, Integer.valueOf("1"), 1);
    }

    public static void start(Context context, String oid, String orderNo, String orderType, int projectType, int pageSourceTag) {
        start(context, oid, orderNo, orderType, projectType, pageSourceTag, false, "");
    }

    public static void start(Context context, String oid, String orderNo, String orderType, int projectType, int pageSourceTag, String identificationQRCode) {
        start(context, oid, orderNo, orderType, projectType, pageSourceTag, false, identificationQRCode);
    }

    public static void start(Context context, String oid, String orderNo, String orderType, int projectType, int pageSourceTag, boolean isMember, String identificationQRCode) {
        start(context, oid, orderNo, orderType, projectType, pageSourceTag, isMember, identificationQRCode, "");
    }

    /**
     * Every other start overload ends here. Each argument goes into its own extra, which
     * initVariables reads back under the same key.
     */
    public static void start(Context context, String oid, String orderNo, String orderType, int projectType, int pageSourceTag, boolean isMember, String identificationQRCode, String goodsOrderId) {
        Intent intent = new Intent(context, PayOrderAty.class);
        intent.putExtra("order_Id", oid);
        intent.putExtra("order_number", orderNo);
        intent.putExtra("order_type", orderType);
        intent.putExtra("page_source", pageSourceTag);
        intent.putExtra("project_type", projectType);
        intent.putExtra("member_tag", isMember);
        intent.putExtra("extra_goods_order_id", goodsOrderId);
        intent.putExtra("identification", identificationQRCode);
        context.startActivity(intent);
    }

    /**
     * Agent entry. No member_tag extra is written, so initVariables falls back to false, and the
     * agent id later reaches the projectType 14 result page.
     */
    public static void startForAgent(Context context, String oid, String orderNo, String orderType, int projectType, int pageSourceTag, String agentId) {
        Intent intent = new Intent(context, PayOrderAty.class);
        intent.putExtra("order_Id", oid);
        intent.putExtra("order_number", orderNo);
        intent.putExtra("order_type", orderType);
        intent.putExtra("page_source", pageSourceTag);
        intent.putExtra("project_type", projectType);
        intent.putExtra("key_agent_id", agentId);
        context.startActivity(intent);
    }

    /**
     * Renew entry; customId is stored under EXTRA_CUSTOM_ID and becomes rid in initVariables.
     */
    public static void start_renew(Context context, String oid, String orderNo, String orderType, int projectType, int pageSourceTag, String customId) {
        Intent intent = new Intent(context, PayOrderAty.class);
        intent.putExtra("order_Id", oid);
        intent.putExtra("order_number", orderNo);
        intent.putExtra("order_type", orderType);
        intent.putExtra("page_source", pageSourceTag);
        intent.putExtra("project_type", projectType);
        intent.putExtra("member_tag", false);
        intent.putExtra("EXTRA_CUSTOM_ID", customId);
        context.startActivity(intent);
    }

    /**
     * Passes the whole reply as order_bean. No page_source or project_type extra is written, so
     * both fall back to 1 when read.
     */
    public static void start(Context context, SubmitOrderResp resp, String orderType) {
        Intent intent = new Intent(context, PayOrderAty.class);
        intent.putExtra("order_bean", resp);
        intent.putExtra("order_type", orderType);
        context.startActivity(intent);
    }

    /**
     * Reads every launch extra back into fields. The defaults match the simplest start method:
     * page source 1, project type 1 and member false.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        mOrderId=intent.getStringExtra("order_Id");
        mOrderNumber=intent.getStringExtra("order_number");
        agentId=intent.getStringExtra("key_agent_id");
        goodsOrderId=intent.getStringExtra("extra_goods_order_id");
        mPageSourceTag =intent.getIntExtra("page_source", 1);
        projectType=intent.getIntExtra("project_type", Integer.valueOf("1"));
        isMember=intent.getBooleanExtra("member_tag", false);
        identiQRCode=intent.getStringExtra("identification");
        rid=intent.getStringExtra("EXTRA_CUSTOM_ID");
        // The response-object start passes the order as order_bean instead of id and number.
        SubmitOrderResp orderBean=(SubmitOrderResp) intent.getSerializableExtra("order_bean");
        // When an order_bean was passed, its id and number override whatever id and number extras
        // were read just above.
        if (orderBean != null) {
            mOrderId=orderBean.getOrderId();
            mOrderNumber=orderBean.getOrderNumber();
        }

        // The arguments are positional; printLogInfo reads them by index 0 to 7 in exactly this
        // order.
        printLogInfo(mOrderId,mOrderNumber,mType,projectType,isMember, mPageSourceTag,identiQRCode,agentId);
    }

    /**
     * Sets the layout and title from the order type: "11" gets the deposit title and every other
     * value the order title. The title bar back button is then tied to the same leave dialog as
     * the system back key.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        intent=getIntent();
        mType =intent.getStringExtra("order_type");
        final String actionbar = TextUtils.equals(mType, "11") ? getString(R.string.title_pay_deposit) : getString(R.string.title_pay_order);
        setContentView(R.layout.aty_pay_order, actionbar);
        // 添加返回键处理
        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The whole minutes still on the countdown feed the leave prompt text built in
                // showBackDialogTip.
                final int minute = countdownView.getMinute();
                showBackDialogTip(minute, mType);
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The placeholder covers the container until the parameter request succeeds with data and
        // hides it; on any failure it stays up.
        LayoutPlaceHolderHelper.show(this, R.id.rel_container);
        sendCheckPayParamsInfoRequest(mOrderId, mOrderNumber, mType);
    }

    @Override
    public void onBackPressed() {
        // The system back key never finishes the page directly; it only opens the leave dialog,
        // whose buttons decide what happens.
        final int minute = countdownView.getMinute();
        showBackDialogTip(minute, mType);
    }

    @Override
    public void onDestroy() {
        // Closes any open soft keyboard before the base class teardown runs.
        ABAppUtil.hideSoftInput(this);
        super.onDestroy();
    }

    @Override
    public void onEnd(CountdownView cv) {
        final String tag = (String) cv.getTag();
        // Only a countdown carrying this class's TAG counts as the payment timer; showPayCountTime
        // sets that tag.
        if (TextUtils.equals(TAG, tag)) {
            final int minute = cv.getMinute();
            final int second = cv.getSecond();
            MDDLogUtil.logMessage("===>tag=" + tag + ",====>onEnd,minute=" + minute + ",second=" + second);
            // Both minute and second must read 0. The password dialog is closed first so the
            // timeout prompt stands alone, and its single button sends the user to the main tab.
            if (minute == 0 && second == 0) {
                dismissDialog(mddPayDialog);
                operation(this, getString(R.string.text_order_pay_timeout),
                        getString(R.string.text_system_auto_cancel_order), "", null,
                        getString(R.string.text_ok),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                MainTabAty.toMainTabActivity();
                                dismissDialog(timeoutDialog);
                            }
                        });
            }
        }
    }

    @Override
    public void onFinish(String psd, PayPasswordView pas) {
        passwordView = pas;
        MDDLogUtil.logTagged("mPayWay-onFinish", mPayWay);
        sendHttpPayReq(this, mOrderId, mOrderNumber, mPayWay, Integer.valueOf(mType), psd, pas);
    }

    @OnClick(R.id.pay_order_TvToPay)
    public void onViewClicked() {
        // Repeated fast taps are dropped. Each balance way first checks the dcoin part when
        // serviceType is "10", then compares the order amount with its own balance, and only then
        // asks the server through walletPayCheck, which leads to the password dialog.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        MDDLogUtil.logTagged("mPayWay", mPayWay);
        switch (mPayWay) {
            case 1:
            case 2: {
                // needPayDcoin is set only by showDcoinAndPrice, and totalDcoin only in bindData.
                // When they were never set, both are 0.0 and this check passes.
                if (TextUtils.equals(serviceType, "10") && needPayDcoin > totalDcoin) {
                    showDcoinInsufficientDialog(isPlatformMember);
                    return;
                }
                // Ways 1 and 2 need no password: the request goes straight out, and showPayResult
                // then starts the WeChat or Alipay flow.
                sendHttpPayReq(this, mOrderId, mOrderNumber, mPayWay, Integer.valueOf(mType), "", null);
                break;
            }
            case 3: {
                if (TextUtils.equals(serviceType, "10") && needPayDcoin > totalDcoin) {
                    showDcoinInsufficientDialog(isPlatformMember);
                    return;
                }
                // An empty balance or price becomes "0", so the BigDecimal constructor is never
                // given "". Example: wallet "50.00" and price "58.80" compare as 58.8 > 50.0, so
                // the insufficient dialog shows and no request is sent.
                if (TextUtils.isEmpty(wallet)) {
                    wallet = "0";
                }
                if (TextUtils.isEmpty(orderActualPrice)) {
                    orderActualPrice = "0";
                }
                BigDecimal walletValue = new BigDecimal(wallet);
                if (new BigDecimal(orderActualPrice).doubleValue() > walletValue.doubleValue()) {
                    showWalletBalanceInsufficientDialog();
                    return;
                }
                // merName labels the password dialog. bindData sets it only for order type "8", so
                // for other orders it holds whatever it had before.
                walletPayCheck(merName, mPayWay, mOrderId, mOrderNumber, orderActualPrice);
                break;
            }
            case 7: {
                if (TextUtils.equals(serviceType, "10") && needPayDcoin > totalDcoin) {
                    showDcoinInsufficientDialog(isPlatformMember);
                    return;
                }
                // Same pattern as the wallet branch, but it checks against the currency balance
                // and shows its own shortage text.
                if (TextUtils.isEmpty(currency)) {
                    currency = "0";
                }
                if (TextUtils.isEmpty(orderActualPrice)) {
                    orderActualPrice = "0";
                }
                BigDecimal currencyValue = new BigDecimal(currency);
                if (new BigDecimal(orderActualPrice).doubleValue() > currencyValue.doubleValue()) {
                    showBalanceDialog("您的万用金余额不足");
                    return;
                }
                walletPayCheck(merName, mPayWay, mOrderId, mOrderNumber, orderActualPrice);
                break;
            }
            case 8: {
                if (TextUtils.equals(serviceType, "10") && needPayDcoin > totalDcoin) {
                    showDcoinInsufficientDialog(isPlatformMember);
                    return;
                }
                if (TextUtils.isEmpty(cardPrice)) {
                    cardPrice = "0";
                }
                // Scan orders (type "8") are checked against scanPrice and all others against the
                // actual price, with cardPrice as the balance.
                String amount = TextUtils.equals(mType, "8") ? scanPrice : orderActualPrice;
                BigDecimal subsidyValue = new BigDecimal(cardPrice);
                if (new BigDecimal(amount).doubleValue() > subsidyValue.doubleValue()) {
                    showBalanceDialog(getString(R.string.text_subsidy_balance_insufficient));
                    return;
                }
                walletPayCheck(merName, mPayWay, mOrderId, mOrderNumber, amount);
                break;
            }
            case 9: {
                if (TextUtils.equals(serviceType, "10") && needPayDcoin > totalDcoin) {
                    showDcoinInsufficientDialog(isPlatformMember);
                    return;
                }
                if (TextUtils.isEmpty(storeWallet)) {
                    storeWallet = "0";
                }
                // Same rule as the subsidy branch, with storeWallet as the balance.
                String amount = TextUtils.equals(mType, "8") ? scanPrice : orderActualPrice;
                BigDecimal storeValue = new BigDecimal(storeWallet);
                if (new BigDecimal(amount).doubleValue() > storeValue.doubleValue()) {
                    showBalanceDialog(getString(R.string.text_store_balance_insufficient));
                    return;
                }
                walletPayCheck(merName, mPayWay, mOrderId, mOrderNumber, amount);
                break;
            }
            // Unlike the other branches, this one uses compareTo and skips the dcoin check. Equal
            // amounts pass: balance "10.00" against price "10" compares as 0, not below, so
            // payment proceeds.
            case 11: {
                if (TextUtils.isEmpty(orderActualPrice)) {
                    orderActualPrice = "0";
                }
                if (TextUtils.isEmpty(oneCardConsumerGoldBalance)) {
                    oneCardConsumerGoldBalance = "0";
                }
                if (new BigDecimal(oneCardConsumerGoldBalance).compareTo(new BigDecimal(orderActualPrice)) < 0) {
                    showConsumerGoldInsufficientDialog();
                    return;
                }
                // The password dialog gets a fixed one-card label instead of the merchant name.
                walletPayCheck("一卡通", mPayWay, mOrderId, mOrderNumber, orderActualPrice);
                break;
            }
            // Covers every other code. Values above 10 (11 is handled above) go to
            // payPlatformCoinCommitPayWay without a password; anything else, such as 0, 4 or 10,
            // only shows the choose-pay-way toast.
            default: {
                if (mPayWay > 10) {
                    payPlatformCoinCommitPayWay(this, mOrderId, mOrderNumber, mPayWay,
                            Integer.valueOf(mType), "", passwordView);
                } else {
                    showToast(getString(R.string.text_choose_pay_way));
                }
                break;
            }
        }
    }

    /**
     * Expects at least eight arguments in the order of the call in initVariables; fewer would
     * throw ArrayIndexOutOfBoundsException.
     */
    private void printLogInfo(Object... vars) {
        String uuid = "orderId=" + vars[0] + "\n";
        String orderNumber = "orderNumber=" + vars[1] + "\n";
        String orderType = "orderType=" + vars[2] + "\n";
        String projectType = "projectType=" + vars[3] + "\n";
        String member = "isMember=" + vars[4] + "\n";
        String pageSource = "mPageSourceTag=" + vars[5] + "\n";
        String identifyQRCode = "identificationQRCode=" + vars[6] + "\n";
        String agentId = "agentId=" + vars[7] + "\n";
        MDDLogUtil.logInfo(uuid + orderNumber + orderType + projectType + member + pageSource + identifyQRCode + agentId);
    }

    private void showBackDialogTip(final int min, String orderType) {
        // There are three variants keyed by order type. For "10" the left button stays and the
        // right one leaves. For "8" and every other type the left button leaves and the right one
        // stays, so moving a button text without its listener swaps the behavior.
        if (TextUtils.equals(orderType, "10")) {
            operation(this, "离开此页面?", "商品未完成支付,将取消本次兑换",
                    "我在想想",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                        }
                    },
                    "去意已决",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                            returnPreviousPage(mPageSourceTag);
                        }
                    });
        } else if (TextUtils.equals(orderType, "8")) {
            operation(this, "确认要放弃该笔支付?", "",
                    "确认离开",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                            returnPreviousPage(mPageSourceTag);
                        }
                    },
                    "继续支付",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                        }
                    });
        } else {
            // With a countdown shown, min holds whole minutes left, so 4 minutes 30 seconds reads
            // as "5分钟". Without a countdown, a plain confirm text is used.
            final String content = isShowOverTime ? "您的订单在" + (min + 1) + "分钟内未支付将被取消,请尽快完成支付"
                    : "确认要放弃该笔支付吗";
            operation(this, "确认离开?", content, "确认离开",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                            returnPreviousPage(mPageSourceTag);
                        }
                    },
                    "继续支付",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                        }
                    });
        }
    }

    private void returnPreviousPage(int pageSourceTag) {
        // Maps the page source tag to the exit. Tags 3 to 7, 10, 14, 15, 25, 26, 29 to 31, 271,
        // 272, 281 and 282 only finish. Tags 1, 2, 27, 28 and 8 open another page without
        // finishing this one here, 32 opens a page and finishes, and 35 and 37 unwind to a flagged
        // root. Unlisted tags, such as 9, go to the main tab.
        switch (pageSourceTag) {
            case 1:
                ReserveOrderCenterActivity.start(this);
                break;
            case 2:
                OrderCenterAty.start(this, "PayOrderAty", OrderCenterAty.IOrderClazz.SHOP);
                break;
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
                finish();
                break;
            case 8:
                DCoinRechargeActivity.start(this, true);
                break;
            case 10:
            case 14:
            case 15:
            case 271:
            case 272:
            case 281:
            case 282:
                finish();
                break;
            case 25:
            case 26:
                finish();
                break;
            case 27:
                OrderCenterAty.start(this, "PayOrderAty", OrderCenterAty.IOrderClazz.NEW_RETAIL);
                break;
            case 28:
                OrderCenterAty.start(this, "PayOrderAty", OrderCenterAty.IOrderClazz.ONLINE);
                break;
            case 29:
                finish();
                break;
            case 30:
                finish();
                break;
            case 31:
                finish();
                break;
            case 32:
                NewRetailActivity.start(mContext,0,true);
                finish();
                break;
            case 35:
                finishToDesignateRootActivity();
                break;
            case 36:
                AppManager.getInstance().finishToIndex(1);
                break;
            case 37:
                finishToDesignateRootActivity();
                break;
            default:
                MainTabAty.toMainTabActivity();
                break;
        }
    }

    /**
     * Unwinds the activity list down to a BaseRootActivity flagged by isFinishedRoot, taking the
     * last list element as the top. Every step sits in try/catch with empty handlers, so a failing
     * getter, setter or finish is skipped silently and the unwind goes on.
     */
    public void finishToDesignateRootActivity(){
        try {
            List<Activity> listActivity = AppManager.getActivityList();
            int size = listActivity.size();
            int offset = 0;
            boolean hasRoot = false;
            // 自栈顶向下查找，以最靠近栈底的根页面为准
            for (int i = size - 1; i >= 0; i--) {
                Activity activity = listActivity.get(i);
                try {
                    if (activity instanceof BaseRootActivity) {
                        BaseRootActivity rootActivity = (BaseRootActivity) activity;
                        if (rootActivity.isFinishedRoot()) {
                            try {
                                offset = rootActivity.getFinishOffset() + i;
                            } catch (Exception err) {
                            }
                            hasRoot = true;
                        }
                    }
                } catch (Exception e) {}
            }
            // Example: five entries with a flagged root at index 2 and finish offset 1 give offset
            // 3, so entries 4 and 3 are finished and the root stays. With finish offset 0, offset
            // is 2 and the root itself is finished too.
            if (hasRoot) {
                int finishIndex = listActivity.size() - 1;
                for (int i = finishIndex; i > 0; i--) {
                    Activity activity = listActivity.get(i);
                    try {
                        if (activity instanceof BaseRootActivity) {
                            BaseRootActivity rootActivity = (BaseRootActivity) activity;
                            boolean isAim = rootActivity.isFinishedRoot();
                            // When offset is 0, the first flagged root met from the top has its
                            // flag and offset cleared, is finished, and ends the loop.
                            if (isAim && offset == 0) {
                                try {
                                    rootActivity.setFinishedRoot(false);
                                    rootActivity.setFinishOffset(0);
                                } catch (Exception e) {
                                }
                                AppManager.getInstance().finishActivity(activity);
                                break;
                            }
                            // Flagged roots passed on the way down lose their flag and offset, so
                            // a later unwind does not stop at them again.
                            if (isAim) {
                                try {
                                    rootActivity.setFinishedRoot(false);
                                    rootActivity.setFinishOffset(0);
                                } catch (Exception e) {
                                }
                            }
                        }
                        AppManager.getInstance().finishActivity(activity);
                        // This check runs after finishing, so the entry at index offset is itself
                        // closed before the loop stops.
                        if (i == offset) {
                            break;
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                // With no flagged root, everything above index 0 is finished. Index 0 survives in
                // both branches because the loops stop at i > 0.
                int finishIndex = listActivity.size() - 1;
                for (int i = finishIndex; i > 0; i--) {
                    Activity activity = listActivity.get(i);
                    try {
                        AppManager.getInstance().finishActivity(activity);
                    } catch (Exception e) {
                    }
                }
            }
        } catch (Exception error) {
        }
    }

    /**
     * The pay request shared by ways 1 and 2 and the balance ways. The pay way and order type go
     * out as strings together with the password, which is "" for ways 1 and 2. Replies are handled
     * on the main thread, and a non-null body goes to showPayResult.
     */
    private void sendHttpPayReq(final Context ct, String uuid, String orderNumber, final int payWay, final int orderType, String password, final PayPasswordView pas) {
        HttpUtil.payOrder2(uuid, orderNumber, String.valueOf(payWay), password,
                String.valueOf(orderType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NoPayOrderResp>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NoPayOrderResp> response) {
                        try {
                            final NoPayOrderResp body = response.getData();
                            if (null == body) {
                                showToast(getString(R.string.dialog_data_cannot_be_null));
                                MDDLogUtil.logError("pay request response must be not null.");
                                return;
                            }
                            showPayResult(ct, payWay, orderType, body);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String errorDetail) {
                        // A wrong password clears the typed digits and hides the keyboard before
                        // the error dialog opens; that dialog's re-enter button refocuses
                        // passwordView.
                        if (code == RespCode.CODE_PAY_PASSWORD_ERROR) {
                            if (null != pas) {
                                pas.clearText();
                                ABAppUtil.hideSoftInput(PayOrderAty.this);
                            }
                            showPasswordErrorDialog();
                        } else if (code == RespCode.CODE_DCOIN_INSUFFICIENT) {
                            showDValueInsufficientDialog();
                        } else {
                            showToast(msg);
                        }
                    }
                });
    }

    /**
     * Sends the same request as sendHttpPayReq, but the reply body is not read: any success goes
     * straight to the success routing.
     */
    private void payPlatformCoinCommitPayWay(Context context, String mOrderId, String mOrderNumber, int mPayWay, int orderNumType, String password, PayPasswordView pas){
        HttpUtil.payOrder2(mOrderId, mOrderNumber, String.valueOf(mPayWay), password,
                String.valueOf(orderNumType))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NoPayOrderResp>>() {

                    @Override
                    public void onSuccess(BaseEntity<NoPayOrderResp> response) {
                        try {
                            // payPlatformCoinResult ignores its argument and routes with the
                            // fields projectType, mOrderId, mOrderNumber and mType.
                            payPlatformCoinResult(mContext);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    @Override
                    public void onError(int code, String msg, String errorDetail) {
                        if (code == RespCode.CODE_PAY_PASSWORD_ERROR) {
                            if (null != pas) {
                                pas.clearText();
                                ABAppUtil.hideSoftInput(PayOrderAty.this);
                            }
                            showPasswordErrorDialog();
                        } else if (code == RespCode.CODE_DCOIN_INSUFFICIENT) {
                            showDValueInsufficientDialog();
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }
                });
    }

    private void payPlatformCoinResult(Context mContext) {
        toTargetActivity(this, projectType, mOrderId, mOrderNumber, mType);
    }

    private void handlePayResult(Context context, String payState, String oid, String orderNumber, int payWay) {
        // Acts on the server's payState string: "1" reopens order confirmation, "2" is success,
        // "3" only logs, and any other value does nothing.
        switch (payState) {
            case "1":
                ConfirmOrderAty.startWithUserInfoParameter(context, null, "", "", "", 4, true);
                break;
            case "2":
                // payWay picks the success path. Value 2, passed after the server check, toasts
                // and posts MineEvent(102) before the common success page. Any value other than 1
                // or 2, such as the 3 sent for balance pays, closes the password dialog, posts
                // MineEvent(101), routes by projectType and finishes this page.
                if (payWay == 1) {
                    CommonSuccessAty.start(this, oid, orderNumber, mType, "pay", isMember, identiQRCode);
                } else if (payWay == 2) {
                    showToast("支付成功");
                    EventClient.postEvent(new MineEvent(102));
                    CommonSuccessAty.start(this, oid, orderNumber, mType, "pay", isMember, identiQRCode);
                } else {
                    dismissDialog(mddPayDialog);
                    EventClient.postEvent(new MineEvent(101));
                    toTargetActivity(this, projectType, mOrderId, mOrderNumber, mType);
                    finish();
                }
                break;
            case "3":
                MDDLogUtil.logError("current order pay failed.");
                break;
            default:
                break;
        }
    }

    /**
     * Picks the success page from projectType; the first matching branch wins, and any unmatched
     * value falls to CommonSuccessAty with "pay". The parameters shadow the fields of the same
     * names, while agentId, goodsOrderId, rid, isMember and identiQRCode still come from fields.
     */
    private void toTargetActivity(Context context, int projectType, String mOrderId, String mOrderNumber, String mType) {
        if (projectType == 11) {
            PrePayActivity.start(context, mOrderId, mOrderNumber);
        } else if (projectType == 12) {
            NewUserPaySuccessAty.start(context);
        } else if (projectType == AppConstant.DEFAULT_EIGHT) {
            QRCodePaySuccessAty.start(context,mOrderId, mOrderNumber,mType);
        } else if (projectType == 14) {
            AgentApplicationResultActivity.start(context, agentId, true);
        } else if (projectType == 18) {
            // The refresh event is posted before the reimburse page opens.
            EventClient.postEvent(new RefreshReimburseOrderAndDetailDataEvent());
            ApplyReimburseActivity.start(context,goodsOrderId,true);
        } else if (projectType == 20) {
            BaiYePintuanPrePaySuccessActivity.start(context, mOrderNumber);
        } else if (projectType == 21) {
            MemberPaySuccessActivity.start(context);
        } else if (projectType == 22) {
            TransferOneCardSuccessAty.start(context, "",TransferOneCardSuccessAty.TYPE_ONE_CARD_RECHARGE_SUCCESS);
        } else if (projectType == 25) {
            TransferOneCardSuccessAty.start(context, "",TransferOneCardSuccessAty.TYPE_CONSUMER_GOLD_RECHARGE_SUCCESS);
        } else if (projectType == 26) {
            TransferOneCardSuccessAty.start(context, "",TransferOneCardSuccessAty.TYPE_MDD_DIGITAL_INTEGRATION_RECHARGE_SUCCESS);
        } else if (projectType == 23) {
            // A refresh event with its flag set goes out before the review detail page opens for
            // this order id.
            RefreshDataEvent event=new RefreshDataEvent();
            event.setRefresh(true);
            EventClient.postEvent(event);
            MeiLiFangReviewDetailActivity.start(context,mOrderId);
        } else if (projectType == 24) {
            TransferOneCardSuccessAty.start(context, "",TransferOneCardSuccessAty.TYPE_MLF_PURCHASE_UPGRADE);
        } else if (projectType == 28){
            CommonSuccessAty.start(context, mOrderId, mOrderNumber, mType,"haoli_mall_order",isMember, identiQRCode);
        } else if(projectType==30){
            SubsidyBillOpResultActivity.start(this.mContext, 1);
        } else if(projectType==31){
            SubsidyBillOpResultActivity.start(this.mContext, 4,rid);
        } else if(projectType==29){
            SubsidyBillOpResultActivity.start(this.mContext, 2);
        } else if(projectType==32){
            CommonSuccessAty.start(this.mContext, mOrderId, mOrderNumber, mType, "pay", 1);
        }else if(projectType==33){
            SubsidyBillOpResultActivity.start(this.mContext, 5);
        }else if (projectType == 34) {
            // Projects 34 to 36 open the same page with the order id, the number and mType as
            // payFrom. Projects 35 and 36 add succeedType with their own number, while 34 sends
            // none.
            LinkedHashMap<String, Object> map=new LinkedHashMap<>();
            map.put("orderId",mOrderId);
            map.put("orderNumber",mOrderNumber);
            map.put("payFrom",this.mType+"");
            BaseRootActivity.start(this.mContext,map,BeautyWholeSaleGoodsPaySucceedActivity.class);
        }else if(projectType==35){
            LinkedHashMap<String, Object> map=new LinkedHashMap<>();
            map.put("orderId",mOrderId);
            map.put("orderNumber",mOrderNumber);
            map.put("payFrom",this.mType+"");
            map.put("succeedType",35);
            BaseRootActivity.start(this.mContext,map,BeautyWholeSaleGoodsPaySucceedActivity.class);
        }else if(projectType==36){
            LinkedHashMap<String, Object> map=new LinkedHashMap<>();
            map.put("orderId",mOrderId);
            map.put("orderNumber",mOrderNumber);
            map.put("payFrom",this.mType+"");
            map.put("succeedType",36);
            BaseRootActivity.start(this.mContext,map,BeautyWholeSaleGoodsPaySucceedActivity.class);
        }else if(projectType==37){
            LinkedHashMap<String, Object> map=new LinkedHashMap<>();
            // Project 37 wraps the id and number in a NetRequestPayInfoBean under the orderInfo
            // key instead of separate entries.
            NetRequestPayInfoBean payInfoBean=new NetRequestPayInfoBean();
            payInfoBean.oid=mOrderId;
            payInfoBean.orderNo=mOrderNumber;
            map.put("orderInfo",payInfoBean);
            BaseRootActivity.start(this.mContext,map,FifthGenerationGiftSucceedActivity.class);
        }else {
            CommonSuccessAty.start(context, mOrderId, mOrderNumber, mType, "pay", isMember, identiQRCode);
        }
    }

    private void showConsumerGoldInsufficientDialog() {
        // The left button only closes the dialog; the right one opens the consumer-type one-card
        // recharge without closing it.
        showOperationDialog(getString(R.string.text_consumer_gold_balance_insufficient),
                getString(R.string.title_prompt),
                getString(R.string.text_sorry_unable_complete_pay),
                getString(R.string.text_change_pay_method),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(tipDialog);
                    }
                },
                "账号充值", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        OneCardUniversalGoldRechargeActivity.start(mContext, OneCardUniversalGoldRechargeActivity.TYPE_ONE_CARD_CONSUMER);
                    }
                });
    }

    private void showBalanceDialog(String title) {
        // Same tip layout with only a change-pay-way button; the right button text and listener
        // are passed as null.
        showOperationDialog(title, getString(R.string.title_prompt),
                getString(R.string.text_sorry_unable_complete_pay),
                getString(R.string.text_change_pay_method), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dismissDialog(tipDialog);
            }
        }, null, null);
    }

    private void showDcoinInsufficientDialog(boolean isRecharge) {
        // Every caller passes isPlatformMember here. Members get a recharge button; others get an
        // acknowledge button next to a left button with empty text.
        if (isRecharge) {
            operation(this, getString(R.string.text_d_value_insufficient),
                    getString(R.string.text_sorry_unable_complete_pay),
                    getString(R.string.text_cancel),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                        }
                    },
                    getString(R.string.text_recharge_d_value),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                            DCoinRechargeActivity.start(PayOrderAty.this, false);
                        }
                    });
        } else {
            operation(this, getString(R.string.text_d_value_insufficient),
                    getString(R.string.text_sorry_unable_complete_pay),
                    "", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                        }
                    },
                    getString(R.string.dialog_i_know),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissDialog(timeoutDialog);
                        }
                    });
        }
    }

    private void showDValueInsufficientDialog() {
        // Used after a server dcoin error from a pay request; unlike showDcoinInsufficientDialog,
        // it always offers recharge.
        operation(this, getString(R.string.text_d_value_insufficient),
                getString(R.string.text_sorry_unable_complete_pay),
                getString(R.string.text_cancel),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(timeoutDialog);
                    }
                },
                getString(R.string.text_recharge_d_value),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog(timeoutDialog);
                        DCoinRechargeActivity.start(PayOrderAty.this, false);
                    }
                });
    }

    private void showPasswordErrorDialog() {
        // The left button opens password setup; the right one refocuses the view kept by onFinish,
        // if there is one.
        showOperationDialog(getString(R.string.text_pay_password_error),
                getString(R.string.dialog_prompt),
                getString(R.string.text_pay_password_incorrect_reenter),
                getString(R.string.btn_forget_password),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(tipDialog);
                        WallPaymentPasswordAty.start(PayOrderAty.this, WallPaymentPasswordAty.EXTRA_PAY);
                    }
                },
                getString(R.string.text_reenter), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (null != passwordView) {
                            passwordView.setFocus();
                        }
                        dismissDialog(tipDialog);
                    }
                });
    }

    /**
     * 显示操作对话框(Button点击事件回调)
     *
     * @param title         标题
     * @param tipsContent   提示文本
     * @param btnText       内容文本
     * @param leftBtnText   按钮1提示文本
     * @param leftListener  按钮1监听回调
     * @param rightBtnText  按钮2提示文本
     * @param rightListener 按钮2监听回调
     */
    private void showOperationDialog(String title, String tipsContent, String btnText, String leftBtnText,
                                     DialogInterface.OnClickListener leftListener,
                                     String rightBtnText, DialogInterface.OnClickListener rightListener) {
        // tipDialog is assigned before show, so the listeners passed in dismiss this instance.
        // With setCancelable(false), the back key cannot cancel it.
        tipDialog = new CommonTipDialog.Builder(this).setTitleText(title).setTipsText(tipsContent)
                .setContentText(btnText).setLeftButton(leftBtnText, leftListener)
                .setRightButton(rightBtnText, rightListener).create();
        tipDialog.setCancelable(false);
        tipDialog.show();
    }

    /**
     * 显示操作Dialog
     */
    private void operation(Context ct, String title, String content,
                           String leftStr, View.OnClickListener leftListener,
                           String rightStr, View.OnClickListener rightListener) {
        // Setting timeoutDialog here is what lets each View listener above close the dialog it
        // belongs to.
        timeoutDialog = new CommonDialog.Builder(ct).setLeftButton(leftStr, leftListener)
                .setRightButton(rightStr, rightListener).setTitle(title).setContent(content)
                .setCancelable(false).create();
        timeoutDialog.show();
    }

    /**
     * <p>dialog/弹出框/底部窗的统一销毁方法</p>
     *
     * @param custom dialog
     */
    private void dismissDialog(Dialog custom) {
        // Accepts null and does nothing for a hidden dialog, so callers can pass a field that was
        // never created.
        if (null != custom && custom.isShowing()) {
            custom.dismiss();
        }
    }

    private void sendCheckPayParamsInfoRequest(String mOrderId, String mOrderNumber, String orderType) {
        // The loading dialog closes on every outcome. Only a success with data hides the
        // placeholder and binds; a null body shows a failure toast and leaves the placeholder up.
        showLoadingDialog("");
        HttpUtil.fetchPayParams(mOrderId, mOrderNumber, orderType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubmitOrderResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<SubmitOrderResp> response) {
                        dismissLoadingDialog();
                        try {
                            mPayInfo = response.getData();
                            if (null == mPayInfo) {
                                showToast(getString(R.string.text_operating_fail));
                                return;
                            }
                            LayoutPlaceHolderHelper.hide();
                            // Anything thrown while binding, such as an amount string that cannot
                            // be parsed, is caught and printed here, which leaves the page partly
                            // filled.
                            bindData(mPayInfo, orderType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String errorDetail) {
                        super.onError(code, msg, errorDetail);
                        dismissLoadingDialog();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        dismissLoadingDialog();
                        showToast(message);
                    }
                });
    }

    private void bindData(final SubmitOrderResp respInfo, String orderType) {
        // initField must run first, because the adapter set-up and the price display read the
        // fields it fills.
        initField(respInfo);
        initPayWayListAdapter(respInfo.getBuyPayWay());
        String payDValue = respInfo.getDcoin();
        String myDValue=respInfo.getTotalDcoin();
        // totalDcoin is what the pay button compares needPayDcoin against when serviceType is
        // "10".
        totalDcoin = new BigDecimal(myDValue).doubleValue();
        showMallOrderInfo(respInfo);
        storeInfoLinear.setVisibility(View.GONE);
        mTvOrderNumber.setVisibility(View.VISIBLE);
        // Scan orders ("8") get no countdown; the merchant name is kept, and the shown price
        // follows the selected pay way.
        if (TextUtils.equals(orderType, "8")) {
            merName = respInfo.getMerName();
            payTimeRel.setVisibility(View.GONE);
            tvOrderPayTitle.setVisibility(View.VISIBLE);
            String fmt = getString(R.string.text_order_number_symbol);
            mTvOrderNumber.setText(fmt.concat(mOrderNumber));
            showPriceInfoByPayWay(orderActualPrice, scanPrice, merName, payDValue, myDValue, mPayWay);
        } else {
            if (TextUtils.equals(orderType, "11")){
                tvOrderPayTitle.setVisibility(View.GONE);
                mTvOrderNumber.setText(getString(R.string.text_pay_proxy_money));
            }else{
                tvOrderPayTitle.setVisibility(View.VISIBLE);
                String str = getString(R.string.text_order_number_symbol);
                mTvOrderNumber.setText(str.concat(mOrderNumber));
            }
            long expireTime = respInfo.getExpireTime();
            long createTime = respInfo.getCreateTime();
            if (expireTime > 0 && createTime > 0) {
                isShowOverTime = true;
                // Times are treated as seconds, and the countdown covers expireTime minus
                // createTime rather than the time left from now. Example: created 1000 and
                // expiring 1900 gives 900000 ms, a 15-minute countdown.
                long countdownTimeInMillis = expireTime * 1000 - createTime * 1000;
                showPayCountTime(countdownTimeInMillis);
            } else {
                isShowOverTime = false;
                payTimeRel.setVisibility(View.GONE);
            }
            // Only serviceType "10" uses the dcoin-and-price form, which also sets needPayDcoin
            // for the pay button.
            if (TextUtils.equals(serviceType, "10")){
                showDcoinAndPrice(orderActualPrice, payDValue, myDValue);
            }else{
                tvOrderPayTitle.setText(getString(R.string.order_amount));
                mTvPayPrice.setText(orderActualPrice);
                mTvPayPrice.setTextSize(40f);
                dcoinRelLayout.setVisibility(View.GONE);
                tvPriceSymbol.setVisibility(View.VISIBLE);
            }
        }
        mGlPayWay.setAdapter(mPayWayAdapter);
        mGlPayWay.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View customView, int position) {
                MDDLogUtil.logTagged("onItemClick-checkPosition", mPayWayAdapter.getSelectedIndex() + ",position=" + position);
                // After the first pass, the selected index equals position, so every later pass
                // continues. The body therefore runs at most once per tap, and not at all when the
                // tapped item is already selected.
                for (int index = 0; index < mPayData.size(); index++) {
                    // Step 1.判断选择的是否是同一项
                    if (position == mPayWayAdapter.getSelectedIndex()) {
                        continue;
                    }
                    // Step 2.把以前选中的取消掉
                    if (mPayWayAdapter.getSelectedIndex() != -1) {
                        // The old item gets state 2 and the new one state 1, the same value
                        // initPayWayListAdapter reads as selected.
                        mPayData.get(mPayWayAdapter.getSelectedIndex()).setPayState(2);
                    }
                    // Step 3.把现在选中的效果显示
                    mPayData.get(position).setPayState(1);
                    mPayWayAdapter.setSelectedIndex(position);
                    mPayWay = mPayData.get(position).getPayWay();

                    MDDLogUtil.logTagged("onItemClick-mPayWay", mPayWay);
                    mPayWayAdapter.notifyDataChanged(false);
                    // For scan orders the displayed price depends on the pay way, so it is redrawn
                    // on every change.
                    if (TextUtils.equals(orderType, "8")) {
                        showPriceInfoByPayWay(orderActualPrice, scanPrice, merName, payDValue, myDValue, mPayWay);
                    }
                }
            }
        });
    }

    private void showPayCountTime(long mm){
        // A positive duration starts the countdown; zero or less hides the row and shows zeros.
        // The end listener is attached either way.
        if (mm > 0) {
            payTimeRel.setVisibility(View.VISIBLE);
            countdownView.setTag(TAG);
            countdownView.start(mm);
        } else {
            payTimeRel.setVisibility(View.GONE);
            countdownView.stop();
            countdownView.allShowZero();
        }
        countdownView.setOnCountdownEndListener(this);
    }

    /**
     * totalDcoin is set in bindData and needPayDcoin in showDcoinAndPrice. Both start at 0.0 and
     * feed the serviceType "10" check in onViewClicked.
     */
    public double totalDcoin, needPayDcoin;

    private void initField(final SubmitOrderResp respInfo) {
        // Copies the service type, member flag, pay-way list and balance strings from the reply.
        // Nothing is parsed or defaulted here; that happens when the pay button is pressed.
        serviceType = respInfo.getServiceType();
        MDDLogUtil.logInfo("serviceType=" + serviceType);

        isPlatformMember = respInfo.isMember();
        mPayData = respInfo.getBuyPayWay();
        wallet = respInfo.getWallet();
        currency = respInfo.getCurrency();
        cardPrice = respInfo.getCardPrice();
        storeWallet = respInfo.getStoreWallet();
        orderActualPrice = respInfo.getActualPrice();
        scanPrice = respInfo.getScanPrice();
        oneCardConsumerGoldBalance = respInfo.getPayconsumeMoney();
    }

    private void initPayWayListAdapter(List<SubmitOrderResp.BuyPayWayBean> payWayList) {
        // The adapter is created before checkDefaultPay runs, because that method sets the
        // adapter's selected index. Each balance is handed to the adapter for display.
        mPayWayAdapter = new PayWayAdapter(payWayList, wallet);
        mPayWayAdapter.setUniversalBalance(currency);
        mPayWayAdapter.setSubsidyBalance(cardPrice);
        mPayWayAdapter.setStoreBalance(storeWallet);
        mPayWayAdapter.setCardBalance(oneCardConsumerGoldBalance);
        if (null != mPayData && mPayData.size() > 0) {
            checkDefaultPay(mPayData);
            // The loop has no break, so if several items are marked 1, the last one wins as
            // mPayWay. With a null or empty list, mPayWay keeps its current value.
            for (int index = 0; index < mPayData.size(); index++) {
                final SubmitOrderResp.BuyPayWayBean payRespInfo = mPayData.get(index);
                if (payRespInfo.getPayState() == 1) {
                    mPayWay = payRespInfo.getPayWay();
                    mPayWayAdapter.setSelectedIndex(index);
                }
            }
        }
    }

    /**
     * <p>检测用户是否已经设置默认支付方式</p>
     *
     * @param mPayData 支付方式列表
     */
    private void checkDefaultPay(List<SubmitOrderResp.BuyPayWayBean> mPayData) {
        // The caller only calls this with a non-empty list, which get(0) below relies on. If no
        // item already has state 1, the first item is marked and selected.
        boolean isDefaultPay = false;
        for (SubmitOrderResp.BuyPayWayBean payRespInfo : mPayData) {
            if (payRespInfo.getPayState() == 1) {
                isDefaultPay = true;
                break;
            }
        }
        // 没有默认支付方式时选中第一项
        if (!isDefaultPay) {
            mPayData.get(0).setPayState(1);
            mPayWayAdapter.setSelectedIndex(0);
        }
    }

    private String getPasswordDialogTitle(int payWay) {
        // Title for the password dialog by pay way; way 3 and any unlisted way get "".
        String title = "";
        switch (payWay) {
            case 7:
                title = "万用卡支付";
                break;
            case 8:
                title = "补贴金支付";
                break;
            case 9:
                title = "店铺储值卡支付";
                break;
            case 11:
                title = "一卡通支付";
                break;
        }
        return title;
    }

    private void walletPayCheck(final String dialogTitle, final int payWay, String orderId, String orderNumber, final String amount) {
        // Server pre-check before the password dialog; success opens the dialog with the given
        // amount and label. Errors map to the wallet-shortage, no-password and dcoin dialogs, and
        // any other code shows a toast and closes an open password dialog.
        HttpUtil.checkWalletPay(orderId, orderNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onSuccess(BaseEntity response) {
                        try {
                            showPasswordInputDialog(mPayInfo, amount, dialogTitle, payWay);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String errorDetail) {
                        if (code == RespCode.CODE_MDD_NOT_ENOUGH) {
                            showWalletBalanceInsufficientDialog();
                        } else if (code == RespCode.CODE_MDD_NOT_PWD) {
                            showNoSetPasPasswordDialog(payWay);
                        } else if (code == RespCode.CODE_DCOIN_INSUFFICIENT) {
                            showDcoinInsufficientDialog(isPlatformMember);
                        } else {
                            showToast(msg);
                            dismissDialog(mddPayDialog);
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }
                });
    }

    private void showPasswordInputDialog(SubmitOrderResp orderInfo, String amount, String balanceLabel, int balanceMode) {
        // Every balance comes from the parameter reply, not from the defaulted fields. balanceMode
        // is the pay way and also picks the title, and the typed password comes back through
        // onFinish.
        mddPayDialog = new NewMddPayDialog.Builder(this)
                .setBalanceMode(balanceMode)
                .setAmount(amount)
                .setBalance(orderInfo.getWallet())
                .setBalanceLabel(balanceLabel)
                .setWanYongBalance(orderInfo.getCurrency())
                .setSubsidyBalance(orderInfo.getCardPrice())
                .setOwnBalance(orderInfo.getStoreWallet())
                .setOtherBalance(orderInfo.getPayconsumeMoney())
                .setTitle(getPasswordDialogTitle(balanceMode))
                .setPasswordListener(this)
                .create();
        // Only shows the dialog if it was created and is not already showing.
        if (null != mddPayDialog && !mddPayDialog.isShowing()) {
            mddPayDialog.show();
        }
    }

    private void sendAliPayAndWeiXinCheckHttpReq(String uuid, String orderNumber, final int orderType) {
        // Asks the server for the settled state after an SDK success. The orderType parameter is
        // handed to handlePayResult as its pay way, and every caller passes 2.
        HttpUtil.checkAliPayAndWeixinPay2(uuid, orderNumber)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<AliPayAndWXPayResultResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<AliPayAndWXPayResultResp> response) {
                        try {
                            AliPayAndWXPayResultResp body = response.getData();
                            // A null body throws here and is caught below, so nothing happens
                            // beyond the stack trace.
                            String payState = String.valueOf(body.payState);
                            handlePayResult(PayOrderAty.this, payState, uuid, orderNumber, orderType);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String errorDetail) {
                        super.onError(code, msg, errorDetail);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }
                });
    }

    private void sendAliPayRequest(NoPayOrderResp response, final int orderType) {
        // The helper is created once and reused for later payments.
        if (null == aliPayUtils) {
            aliPayUtils = new AliPayUtils(this);
        }
        String aliPayOrderInfo = response.getOrderInfo();
        MDDLogUtil.logTagged("aliPayOrderInfo", aliPayOrderInfo);
        String payInfo = aliPayUtils.preparePayInfo(aliPayOrderInfo);
        aliPayUtils.pay(payInfo, new AliPayUtils.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                // For order type 3 the success waits for the server check. Otherwise it counts as
                // paid at once: toast, MineEvent(102), success routing and finishing this page.
                if (orderType == Integer.valueOf("3")) {
                    sendAliPayAndWeiXinCheckHttpReq(mOrderId, mOrderNumber, 2);
                } else {
                    showToast("支付成功");
                    EventClient.postEvent(new MineEvent(102));
                    toTargetActivity(PayOrderAty.this, projectType, mOrderId, mOrderNumber, mType);
                    finish();
                }
            }

            @Override
            public void onError(int errCode) {
                // Error codes 1 to 3 each get their own message; any other code gets a generic
                // failure text.
                switch (errCode) {
                    case 3:
                        showToast("支付失败:网络连接错误");
                        break;
                    case 2:
                        showToast("支付失败:支付码支付失败");
                        break;
                    case 1:
                        showToast("支付失败:支付结果解析错误");
                        break;
                    default:
                        showToast("支付失败:支付错误");
                        break;
                }
            }

            @Override
            public void onCancel() {
                showToast("支付取消");
            }

            @Override
            public void onDealing() {
                showToast("支付处理中...");
            }
        });
    }

    private void showNoSetPasPasswordDialog(int payWay) {
        // Pay way 11 swaps in a one-card text, and all other ways use the shared resource text.
        // The right button opens password setup with the pay extra.
        String contentTxt = getString(R.string.text_set_password_can_pay);
        if (payWay == 11) {
            contentTxt = "设置后才能使用一卡通支付";
        }
        showOperationDialog(getString(R.string.text_no_set_pay_password),
                getString(R.string.title_prompt), contentTxt,
                getString(R.string.text_change_pay_method), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(tipDialog);
                    }
                },
                getString(R.string.text_set_payment_password),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(tipDialog);
                        WallPaymentPasswordAty.start(PayOrderAty.this, WallPaymentPasswordAty.EXTRA_PAY);
                    }
                });
    }

    private void showWalletBalanceInsufficientDialog() {
        // Also shown by walletPayCheck on the server's not-enough code; the right button opens
        // wallet recharge before closing the dialog.
        showOperationDialog(getString(R.string.text_wallet_balance_insufficient),
                getString(R.string.title_prompt),
                getString(R.string.text_sorry_unable_complete_pay),
                getString(R.string.text_change_pay_method),
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dismissDialog(tipDialog);
                    }
                },
                getString(R.string.text_account_recharge), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MddWalletRechargeAty.start(PayOrderAty.this);
                        dismissDialog(tipDialog);
                    }
                });
    }

    private void showMallOrderInfo(final SubmitOrderResp orderInfo) {
        final String totalMoney = orderInfo.getTotalMoney();
        final String mddExplain = orderInfo.getPayExplain();
        // The mall layout needs both totalMoney and payExplain to be non-empty; if either is
        // empty, the normal layout shows instead.
        if (!TextUtils.isEmpty(totalMoney) && !TextUtils.isEmpty(mddExplain)) {
            normalPayLinear.setVisibility(View.GONE);
            mallMDDPayLinear.setVisibility(View.VISIBLE);
            tvMallOrderTotalAmount.setText("订单金额：¥".concat(totalMoney));
            tvMallNeedPayMoney.setText(orderInfo.getActualPrice());
            tvUsedMDD.setText(mddExplain);
        } else {
            mallMDDPayLinear.setVisibility(View.GONE);
            normalPayLinear.setVisibility(View.VISIBLE);
        }

    }

    private void showDcoinAndPrice(final String actualPrice, final String payDValue, String myDValue) {
        // Example: dcoin "20" with price "0" shows "20" plus the name from GlobalUtils.getDName
        // and hides the currency symbol. Price "15.00" shows "15.00 + 20" with the name, and dcoin
        // "0" shows only the price. This method also sets needPayDcoin for the pay button.
        tvOrderPayTitle.setText(getString(R.string.text_order_total));
        BigDecimal expenseValue = new BigDecimal(payDValue);
        double rmb = new BigDecimal(actualPrice).doubleValue();
        needPayDcoin = expenseValue.doubleValue();
        if (needPayDcoin > 0) {
            if (rmb <= 0) {
                tvPriceSymbol.setVisibility(View.GONE);
                mTvPayPrice.setText(String.format("%s %s", payDValue, GlobalUtils.getDName(this)));
            } else {
                tvPriceSymbol.setVisibility(View.VISIBLE);
                mTvPayPrice.setText(String.format("%s + %s%s", actualPrice, payDValue, GlobalUtils.getDName(this)));
            }
        } else {
            tvPriceSymbol.setVisibility(View.VISIBLE);
            mTvPayPrice.setText(String.format("%s", actualPrice));
        }
        mTvPayPrice.setTextSize(28f);
        // The dcoin row is hidden, yet its value text is still filled.
        dcoinRelLayout.setVisibility(View.GONE);
        tvMyDcoinValue.setText(myDValue);
    }

    private void showPriceInfoByPayWay(final String actualPrice, final String scanPrice,
                                       String shopName, String payDValue, String myDValue, int payWay) {
        // Called only for scan orders. Ways 1 to 3 show a fixed beneficiary and the actual price,
        // and ways 8 and 9 show the merchant name and the scan price; any other way leaves the
        // display unchanged.
        MDDLogUtil.logTagged("payWay", payWay);
        switch (payWay) {
            case 1:
            case 2:
            case 3:
                tvBeneficiaryName.setText("示例大平台");
                showDcoinAndPrice(actualPrice, payDValue, myDValue);
                break;
            case 8:
            case 9:
                tvBeneficiaryName.setText(shopName);
                showDcoinAndPrice(scanPrice, payDValue, myDValue);
                break;
            default:
                break;
        }
    }

    private void showPayResult(Context context, int payWay, int orderType, NoPayOrderResp resp) {
        // Dispatches the pay reply by pay way. Way 1 starts the WeChat pay helper with the reply
        // and way 2 the Alipay flow. Balance ways read the payState at once and pass 3, so
        // handlePayResult takes its finish-and-route branch; unlisted ways do nothing.
        switch (payWay) {
            case 1: {
                WXPayHelper.init(context);
                WXPayHelper.getInstance().pay(resp, new WXPayHelper.WXPayResultCallBack() {
                    @Override
                    public void onSuccess() {
                        MDDLogUtil.logTagged("onWeChatPaySuccess",
                                "mOrderNumber=" + mOrderId + ",mOrderNumber=" +
                                        mOrderNumber + ",mType=" + mType);
                        // For mType "3", a WeChat success is first confirmed by the server.
                        // Otherwise the success page opens without finishing this one.
                        if (TextUtils.equals(mType, "3")) {
                            sendAliPayAndWeiXinCheckHttpReq(mOrderId, mOrderNumber, 2);
                        } else {
                            toTargetActivity(PayOrderAty.this, projectType, mOrderId, mOrderNumber, mType);
                        }
                    }

                    @Override
                    public void onError(int errorCode) {
                        // On error only a toast with the code is shown, and cancelling does
                        // nothing at all.
                        showToast("weixin pay fail," + "error code " + errorCode);
                    }

                    @Override
                    public void onCancel() {
                    }
                });
                break;
            }
            case 2: {
                sendAliPayRequest(resp, orderType);
                break;
            }
            case 3:
            case 7:
            case 8:
            case 9:
            case 11:
                handlePayResult(context, resp.getPayState(), resp.getOrderId(), resp.getOrderNumber(), 3);
                break;
            default:
                break;
        }
    }

}
