/*
 * Runs a wallet recharge screen: the user picks a recharge tier from a three-column grid or types
 * a custom amount, sees the amount to pay and the tier's gift, then chooses a payment method in a
 * popup. initVariables reads the page source and optional order extras, initViews binds the layout
 * and sets up the grid, adapter, popup and WeChat success receiver, and loadData fetches the tiers
 * through getWeb, whose bingData preselects the first tier and calls loadCoinData to refresh the
 * balance. The adapter callbacks and the pay button share mRechargr, mAtyId, mRechargeAmount and
 * mIsFocus as the current selection, and the chosen pay type is handed to rechargeCoin. Alipay
 * success, wallet success and the WeChat broadcast each run the same steps: notify, open
 * RechargeSuccessAty and reload the balance. A page source of 2 switches the title, balance field,
 * order_type and pay-amount text (via uCoinStatement).
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.mine.coin.bean.PlatformCoinBean;
import com.zennerel.client.mine.coin.bean.PlatformCoinStatementBean;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.RouterModel;
import com.zennerel.client.model.event.BalanceUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.WallRechargeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.receiver.RechargeResultReceiver;
import com.zennerel.client.network.receiver.WeChatPaySuccessReceiver;
import com.zennerel.client.payment.bean.PaymentCenterWXpayOrderBean;
import com.zennerel.client.ui.adapter.MddWalletRechargeAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.listener.IWeChatPaySuccessListener;
import com.zennerel.client.ui.listener.OnItemCheckMoneyListener;
import com.zennerel.client.ui.popwindow.SelectRechargePop;
import com.zennerel.client.util.ValidateUtil;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetGson;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.platform.wxapi.WXPayUtils;

import core.base.log.MDDLogUtil;
import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 钱包充值界面
 */
@Route(path = "/recharge/rechargeActivity")
public class MddWalletRechargeAty extends TitleBarAty {

    /**
     * Bound by ButterKnife; shows the gift (reduceMoneyas) of the current tier, or "0元" when no
     * tier applies.
     */
    @BindView(R.id.wallet_recharge_TvAtyMoeny)
    public TextView mTvAtyMoeny;
    /**
     * Shows the wallet value, or coin_val1 when pageSource is 2.
     */
    @BindView(R.id.wallet_recharge_TvBalance)
    public TextView mTvBalance;
    /**
     * Grid of recharge tiers, filled by bingData through the adapter.
     */
    @BindView(R.id.wallet_recharge_RvMoney)
    public RecyclerView mRvMoney;
    /**
     * Tags for getWeb: TYPE_GET_DATA makes its success handler bind the tier list, any other value
     * makes it start a payment from the response.
     */
    public String TYPE_GET_DATA = "getData", TYPE_UPLOAD_DATA = "uploadData";
    /**
     * Intent extra key for the page source; a missing extra reads as 1, and 2 switches the screen
     * to the other balance type.
     */
    public static final String TYPE_PAGE_SOURCE = "page_source";
    @BindView(R.id.wallet_recharge_TvAtyMsg)
    public TextView mTvAtyMsg;
    /**
     * Pay-amount text; with pageSource 2 it is rewritten asynchronously by uCoinStatement with a
     * reward description.
     */
    @BindView(R.id.tv_recharge_pay_money)
    public TextView mRechargePayMoney;

    /**
     * Current recharge amount in yuan as a string; starts as "0" so the first getWeb call sends
     * "0", then holds the first tier's meetMoney, a picked tile's meetMoney or a typed amount, and
     * rechargeCoin multiplies it by 100.
     */
    public String mRechargr = "0";
    public MddWalletRechargeAdapter mMddWalletRechargeAdapter;
    public SelectRechargePop mSelectRechargePop;
    /**
     * Id of the selected tier, sent with getWeb; set to null once the user types a custom amount.
     */
    public String mAtyId;
    /**
     * Receiver returned by WeChatPaySuccessReceiver.register, kept so onDestroy can unregister it.
     */
    public BroadcastReceiver mReceiver;
    /**
     * Order number and id come from the last getWeb response and are only forwarded to
     * RechargeSuccessAty.
     */
    public String mOrderNumber;
    public WallRechargeResp.ListBean wallBean;
    /**
     * Tiers from the last getWeb response; getIdPosition reads them as if meetMoney rises with the
     * index.
     */
    public List<WallRechargeResp.ListBean> mData;
    public String mOrderId;

    public static final String RECHARGE_TYPE = "1";
    /**
     * Pay-type codes the popup hands back; rechargeCoin treats any other value as a wallet
     * payment.
     */
    public static final int PAY_WAY_TYPE_WECHAT = 1;
    public static final int PAY_WAY_TYPE_ALIPAY = 2;
    public static final String EXTRA_PAY_ORDER_ID = "pay_order_id";
    public static final String EXTRA_PAY_ORDER_NUMBER = "pay_order_number";

    /**
     * True while the custom-amount field has focus; decides whether the pay button validates
     * mRechargeAmount or the tile amount, and whether typed amounts are applied at all.
     */
    public boolean mIsFocus;
    public double mRechargeAmount;//用户输入的充值金额
    /**
     * Set from the startForRecharge extras (null when started through start) and only passed on to
     * RechargeSuccessAty.
     */
    public String payOrderId;
    public String payOrderNumber;
    /**
     * Created on the first Alipay payment and reused afterwards.
     */
    public AliPayUtils aliPayUtils;
    @BindView(R.id.txv_coin_tip)
    public TextView txvCoinTip;
    /**
     * Read from the cache when the activity is constructed, so bingData can show a balance before
     * loadCoinData returns and replaces it.
     */
    public PlatformCoinBean platformCoinBean = BaseCacheBean.getCacheDataBean(PlatformCoinBean.class);
    public int pageSource = 1;//页面来源，2为万用金充值

    public static void start(Context context) {
        // Opens the screen with page source 1.
        start(context, 1);
    }

    public static void start(Context context, int pageSource) {
        Intent intent = new Intent(context, MddWalletRechargeAty.class);
        intent.putExtra(TYPE_PAGE_SOURCE, pageSource);
        context.startActivity(intent);
    }

    /**
     * Like start, but also carries an order id and number that later reach RechargeSuccessAty.
     */
    public static void startForRecharge(Context context, String orderId, String orderNumber, int pageSource) {
        Intent intent = new Intent(context, MddWalletRechargeAty.class);
        intent.putExtra(TYPE_PAGE_SOURCE, pageSource);
        intent.putExtra(EXTRA_PAY_ORDER_ID, orderId);
        intent.putExtra(EXTRA_PAY_ORDER_NUMBER, orderNumber);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();

        Intent intent = getIntent();
        pageSource = intent.getIntExtra(TYPE_PAGE_SOURCE, 1);
        if (pageSource == 2) {
            // Any exception while setting the title or tip is ignored, so startup continues with
            // the default texts.
            try {
                setTitle("万用金充值");
                txvCoinTip.setText("万用金余额");
            } catch (Exception e) {
            }
        }
        payOrderId = intent.getStringExtra(EXTRA_PAY_ORDER_ID);
        payOrderNumber = intent.getStringExtra(EXTRA_PAY_ORDER_NUMBER);
        // The router model is only logged; nothing else in this class reads it.
        RouterModel routerModel = intent.getParcelableExtra("router_model");
        if (null != routerModel) {
            RouterModel.ParameterModel parameterModel = routerModel.parameter;
            MDDLogUtil.v("initVariables-routerModel", routerModel);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout is set before initRecyclerViewAndAdapter, which configures the bound
        // mRvMoney.
        setContentView(R.layout.aty_mdd_wallet_recharge, "悦享钱包充值");
        // Needed for onEventMainThread to receive BalanceUpdateEvent; undone in onDestroy.
        EventClient.registerSafely(this);
        initRecyclerViewAndAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Dimmed dialog that the getWeb callbacks and loadCoinData's success dismiss.
        LoadingDialog.getInstance().showDimmed(mContext, "", false);
        // First fetch with amount "0" and pay type 0, used only to get the tier list and order
        // fields.
        getWeb(TYPE_GET_DATA, mRechargr, 0);
    }

    private void initRecyclerViewAndAdapter() {

        // Three columns, matching the span count given to the spacing decoration, which also pads
        // the outer edges.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        gridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMoney.setLayoutManager(gridLayoutManager);
        mRvMoney.addItemDecoration(
                new GridSpacingItemDecoration(
                        3,
                        this.getResources().getDimensionPixelSize(R.dimen.m_12),
                        true
                )
        );

        // Starts empty; bingData replaces the data with setNewData.
        mMddWalletRechargeAdapter = new MddWalletRechargeAdapter(new ArrayList<>());
        mRvMoney.setAdapter(mMddWalletRechargeAdapter);
        mMddWalletRechargeAdapter.setOnItemCheckListener(getOnItemCheckListerner());

        mSelectRechargePop = new SelectRechargePop(this);

        // Registering here means WeChat results are received for the whole life of the activity,
        // because the WeChat pay call itself returns no result.
        registerPayReceiver();
    }

    private void registerPayReceiver() {
        mReceiver = WeChatPaySuccessReceiver.register(this, getWeChatSuccess());
    }

    /**
     * Same success steps as the Alipay and wallet paths: broadcast the recharge result, open
     * RechargeSuccessAty with the current order fields, and reload the balance.
     */
    private IWeChatPaySuccessListener getWeChatSuccess() {
        return new IWeChatPaySuccessListener() {
            @Override
            public void onWeChatPaySuccess() {
                //发送广播刷新相关界面
                RechargeResultReceiver.notifyRechargeSuccess(MddWalletRechargeAty.this, null);
                RechargeSuccessAty.start(MddWalletRechargeAty.this, mOrderId, mOrderNumber, payOrderId, payOrderNumber, pageSource);
                loadCoinData();
            }
        };
    }

    /**
     * 点击立即充值按钮
     */
    @OnClick(R.id.wallet_recharge_Withdrawal)
    public void onViewClicked() {
        MDDLogUtil.v("mIsFocus", mIsFocus + ",mRechargr=" + mRechargr);
        // In typed mode the numeric mRechargeAmount must be above 0 (typing 0 shows the
        // input-amount toast); in tile mode mRechargr must be non-empty; both cases then check
        // mRechargr with ValidateUtil.
        if (mIsFocus) {
            if (mRechargeAmount <= 0) {
                showToast(getString(R.string.text_input_recharge_amount));
                return;
            }
        } else if (TextUtils.isEmpty(mRechargr)) {
            showToast(getString(R.string.text_choose_recharge_amount));
            return;
        }
        if (!ValidateUtil.isValidAmount(mRechargr)) {
            showToast(getString(R.string.text_input_valid_recharge_amount));
            return;
        }
        // Page source 2 shows the wallet variant of the popup; either way the popup reports the
        // chosen pay type to getOnPayOrderListener.
        if (pageSource == 2) {
            mSelectRechargePop.showRechargePopWithWallet(getTitleBar(), getOnPayOrderListener(), true);
        } else {
            mSelectRechargePop.showRechargePop(getTitleBar(), getOnPayOrderListener());
        }

    }

    /**
     * Sends the tier id, amount, pay type and "1" to the recharge API and handles the result on
     * the main thread; every success stores the order id and number, then either binds the tiers
     * or starts the chosen payment.
     */
    private void getWeb(final String type, String pay_num, final int payType) {
        HttpUtil.getUserRecharge2(mAtyId, pay_num, payType + "", "1")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WallRechargeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<WallRechargeResp> data) {
                        LoadingDialog.getInstance().dismiss();
                        WallRechargeResp resp = data.getData();
                        if (resp != null) {
                            // The numeric order id is kept as a string for RechargeSuccessAty.
                            mOrderId = String.valueOf(resp.getOrderId());
                            mOrderNumber = resp.getOrderNumber();
                            if (type.equals(TYPE_GET_DATA)) {
                                bingData(resp);
                            } else {
                                if (payType == PAY_WAY_TYPE_ALIPAY) {
                                    if (aliPayUtils == null) {
                                        aliPayUtils = new AliPayUtils(MddWalletRechargeAty.this);
                                    }
                                    // The order string from the response is reformatted by
                                    // AliPayUtils before it is handed to the payment SDK.
                                    String orderInfo = aliPayUtils.formatOrderInfo(resp.getOrderInfo());
                                    MDDLogUtil.v("orderInfo", orderInfo);
                                    aliPayUtils.pay(orderInfo, new AliPayUtils.AlipayResultCallBack() {
                                        @Override
                                        public void onSuccess() {
                                            showToast(getString(R.string.title_pay_success));
                                            loadCoinData();
                                            //发送广播刷新相关界面
                                            RechargeResultReceiver.notifyRechargeSuccess(MddWalletRechargeAty.this, null);
                                            RechargeSuccessAty.start(MddWalletRechargeAty.this, mOrderId, mOrderNumber, payOrderId, payOrderNumber, pageSource);
                                        }

                                        @Override
                                        public void onDealing() {
                                            showToast("支付处理中...");
                                        }

                                        @Override
                                        public void onError(int error_code) {
                                            // Codes 1, 2 and 3 get specific failure toasts; any
                                            // other code gets the generic one.
                                            switch (error_code) {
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
                                        public void onCancel() {
                                            showToast("支付取消");
                                        }
                                    });
                                } else if (payType == PAY_WAY_TYPE_WECHAT) {
                                    //微信支付
                                    new WXPayUtils(MddWalletRechargeAty.this,
                                            resp).pay(MddWalletRechargeAty.this);
                                }
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String errMsg) {
                        // The loading dialog is closed on both error and timeout so it does not
                        // stay over the screen.
                        LoadingDialog.dismissIfShowing();
                        showToast(msg);
                        LoadingDialog.getInstance().dismiss();

                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        LoadingDialog.getInstance().dismiss();
                    }
                });
    }


    /**
     * Rebinds the screen from a tier response: clears the typed amount, replaces the tiers, shows
     * the cached balance, preselects the first tier and refreshes the balance from the server.
     */
    private void bingData(WallRechargeResp resp) {
        mMddWalletRechargeAdapter.setEnterContent("");
        mData = resp.getList();
        mMddWalletRechargeAdapter.setNewData(resp.getList());
        String wallet = platformCoinBean.getWallet();
        String coin_val1 = platformCoinBean.getCoin_val1();
        // The wallet value is shown first; pageSource 2 overwrites it with coin_val1.
        mTvBalance.setText("¥" + wallet);
        try {
            if (pageSource == 2) {
                mTvBalance.setText("¥" + coin_val1);
            }
        } catch (Exception e) {
        }

        // The first tier is preselected, so its meetMoney and id become the amount and tier to pay
        // until the user picks another tile or types an amount.
        if (mData != null && mData.size() > 0) {
            wallBean = mData.get(0);
            mAtyId = wallBean.getId();
            mRechargr = wallBean.getMeetMoney();
            String reduceMoneyas = wallBean.getReduceMoneyas();
            MDDLogUtil.v("mRechargr", mRechargr);
            // The first tier's reduceMoneyas is shown as the gift next to its meetMoney.
            showPayAndGiftAmount(mRechargr, reduceMoneyas);
        }

        // Its success also dismisses the loading dialog opened in loadData.
        loadCoinData();
    }

    @Override
    public void onDestroy() {
        if (mReceiver != null) {
            // Unregistered before super.onDestroy so no WeChat broadcast reaches a destroyed
            // activity.
            unregisterReceiver(mReceiver);
        }
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * Callbacks the adapter fires for typing, tile picks and focus changes; each one writes the
     * shared selection state that the pay button reads.
     */
    private OnItemCheckMoneyListener getOnItemCheckListerner() {
        return new OnItemCheckMoneyListener() {
            /**
             * 根据输入的充值金额显示支付金额和优惠金额
             * @param money 充值的金额
             */
            @Override
            public void setEtListener(double money) {
                try {
                    // Stored before the focus check, so the pay button always validates the latest
                    // typed number.
                    mRechargeAmount = money;
                    MDDLogUtil.e("setEtListener======>price=" + mRechargeAmount + ",mRechargr=" + mRechargr + ",mIsFocus=" + mIsFocus);
                    if (!mIsFocus) {
                        return;
                    }
                    // Zero or negative input resets pay and gift to "0" and leaves mRechargr
                    // unchanged.
                    if (mRechargeAmount <= 0) {
                        showPayAndGiftAmount("0", "0");
                        return;
                    }
                    try {
                        if (pageSource == 2) {
                            // Page source 2 gets its pay text from the server; otherwise the typed
                            // double is shown, e.g. 150 becomes "150.0元".
                            uCoinStatement(mRechargeAmount + "");
                        } else {
                            mRechargePayMoney.setText(String.format("%s元", mRechargeAmount));
                        }
                    } catch (Exception e) {
                    }

                    // Example with tiers of meetMoney 100 and 200: typing 150 gives index 0, so
                    // tier 0's gift is shown; typing 50 gives -1 and "0元".
                    int idPosition = getIdPosition(money);
                    if (idPosition == -1) {
                        mTvAtyMoeny.setText("0元");
                    } else {
                        mTvAtyMoeny.setText(String.format("%s元", mData.get(idPosition).getReduceMoneyas()));
                    }
                    mAtyId = null;  //当用户输入自定义金额的时候  清空活动id
                    // String.valueOf on a double gives e.g. "150.0", which rechargeCoin converts
                    // to fen.
                    mRechargr = String.valueOf(money);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void setOnItemCheckedListener(WallRechargeResp.ListBean listBean, int position) {
                // The picked tile becomes the checked one and the whole grid is redrawn; its id
                // and meetMoney become the selection.
                mMddWalletRechargeAdapter.setCheckedPosition(position);
                mMddWalletRechargeAdapter.notifyDataSetChanged();
                mAtyId = listBean.getId();
                mRechargr = listBean.getMeetMoney();
                MDDLogUtil.v("setOnItemCheckedListener-mRechargr", mRechargr);
                showPayAndGiftAmount(mRechargr, listBean.getReduceMoneyas());
            }

            @Override
            public void setEditFocus(int position, int viewId, boolean isFocus) {
                // Gaining focus zeroes pay and gift and unchecks every tile; losing focus keeps
                // whatever mRechargr held last.
                mIsFocus = isFocus;
                if (isFocus) {
                    showPayAndGiftAmount("0", "0");
                    mMddWalletRechargeAdapter.setCheckedPosition(-1);
                    mMddWalletRechargeAdapter.notifyItemChanged(position);
                }
            }
        };
    }

    /**
     * 显示支付金额和赠送金额
     */
    private void showPayAndGiftAmount(String payAmount, String giftAmount) {
        // With pageSource 2 the pay text is filled later by uCoinStatement; the gift text is
        // always set at once.
        try {
            if (pageSource == 2) {
                uCoinStatement(payAmount + "");
            } else {
                mRechargePayMoney.setText(String.format("%s元", payAmount));
            }
        } catch (Exception e) {
        }
        mTvAtyMoeny.setText(String.format("%s元", giftAmount));
    }

    /**
     * Returns the index of the highest tier whose meetMoney is at most the amount, or -1, when
     * tiers ascend. Tiers 100, 200, 500: 150 returns 0, 600 returns 2, 50 returns -1. An empty
     * list returns -1 because the loop never runs.
     */
    private int getIdPosition(double enterRecharge) {
        // With a single tier the result is 0 when the amount reaches its threshold, otherwise -1.
        if (mData.size() == 1) {
            double aDouble = Double.parseDouble(mData.get(0).getMeetMoney());
            int rvPos = enterRecharge > aDouble ? 1 : enterRecharge == aDouble ? 0 : -1;
            return rvPos < 0 ? -1 : 0;
        }
        int lastPosition = -1;
        for (int i = 0; i < mData.size(); i++) {
            if (enterRecharge < Double.parseDouble(mData.get(i).getMeetMoney())) {
                return -1;
            } else if (enterRecharge == Double.parseDouble(mData.get(i).getMeetMoney())) {
                return i;
            } else if (enterRecharge > Double.parseDouble(mData.get(i).getMeetMoney())) {
                if (i != mData.size() - 1 && enterRecharge < Double.parseDouble(mData.get(i + 1).getMeetMoney())) {
                    return i;
                }
                // When the amount exceeds a tier and the next tier is not larger, the last index
                // is remembered, so an amount above every tier ends at the last tier.
                lastPosition = mData.size() - 1;
            }
        }
        return lastPosition;
    }

    /**
     * The popup's pos is the pay type; mRechargr is read when the method is chosen, not when the
     * popup opened.
     */
    private SelectRechargePop.onPayOrderListener getOnPayOrderListener() {
        return new SelectRechargePop.onPayOrderListener() {
            @Override
            public void setOnPayOrderListener(int pos) {
                rechargeCoin(TYPE_UPLOAD_DATA, mRechargr, pos);
            }
        };
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BalanceUpdateEvent event) {
        // Refetches with an empty amount, pay type 0 and the current mAtyId; bingData then resets
        // the selection to the first tier.
        getWeb(TYPE_GET_DATA, "", 0);
    }

    /**
     * 直接充值钱包
     */
    private void rechargeCoin(final String type, final String rechargeAmount, final int payType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String reqUrl = null;
        try {
            if (payType == PAY_WAY_TYPE_ALIPAY) {
                reqUrl = "/easyapi/pay/alipayApp";
            } else if (payType == PAY_WAY_TYPE_WECHAT) {
                reqUrl = "/easyapi/pay/weChatApp";
            } else {
                reqUrl = "/easyapi/pay/walletApp";
            }
        } catch (Exception e) {
        }
        try {
            params.put("userid", LoginController.getUserId());
            params.put("token", LoginController.getToken());
            params.put("mobile", LoginController.getMobile());
            // Defaults to "1", then is overwritten with "2" when pageSource is 2.
            params.put("order_type", "1");
            try {
                if (pageSource == 2) {
                    params.put("order_type", "2");
                } else {
                    params.put("order_type", "1");
                }
            } catch (Exception e) {
            }
            // Converts yuan to fen, e.g. "150.0" yuan becomes 15000 fen.
            params.put("subtotal", MathCalculate.multiplyString(rechargeAmount, "100"));//元换成分
        } catch (Exception e) {
        }

        NetRequestManager.getInstance().postFormWap(reqUrl, params, new NetRequestResponseBeanCallBack<String>() {
            @Override
            public void onSuccess(NetRequestResponseBean<String> response) {
                try {
                    if (payType == PAY_WAY_TYPE_ALIPAY) {
                        if (aliPayUtils == null) {
                            aliPayUtils = new AliPayUtils(MddWalletRechargeAty.this);
                        }
                        // The response data is passed to the SDK as is, without the
                        // formatOrderInfo step used in getWeb.
                        String orderInfo = response.data.toString();
                        MDDLogUtil.v("orderInfo", orderInfo);
                        aliPayUtils.pay(orderInfo, new AliPayUtils.AlipayResultCallBack() {
                            @Override
                            public void onSuccess() {
                                showToast(getString(R.string.title_pay_success));
                                loadCoinData();
                                //发送广播刷新相关界面
                                RechargeResultReceiver.notifyRechargeSuccess(MddWalletRechargeAty.this, null);
                                RechargeSuccessAty.start(MddWalletRechargeAty.this, mOrderId, mOrderNumber, payOrderId, payOrderNumber, pageSource);
                            }

                            @Override
                            public void onDealing() {
                                showToast("支付处理中...");
                            }

                            @Override
                            public void onError(int error_code) {
                                switch (error_code) {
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
                            public void onCancel() {
                                showToast("支付取消");
                            }
                        });
                    } else if (payType == PAY_WAY_TYPE_WECHAT) {
                        //微信支付
                        PaymentCenterWXpayOrderBean item = NetGson.fromJsonSafe(response.dataBean, PaymentCenterWXpayOrderBean.class);
                        WallRechargeResp resp = new WallRechargeResp();
                        resp.setAppid(TextTool.defaultIfEmpty(item.appid, ""));
                        resp.setPrepay_id(TextTool.defaultIfEmpty(item.prepayid, ""));
                        resp.setNonce_str(TextTool.defaultIfEmpty(item.noncestr, ""));
                        resp.setTimestamp(TextTool.defaultIfEmpty(item.timestamp, ""));
                        resp.setSign(TextTool.defaultIfEmpty(item.sign, ""));
                        resp.setMch_id(TextTool.defaultIfEmpty(item.partnerid, ""));
                        // The WeChat result arrives later through the receiver set up in
                        // registerPayReceiver.
                        new WXPayUtils(MddWalletRechargeAty.this, resp).pay(MddWalletRechargeAty.this);
                    } else {
                        // For a wallet payment, a successful response is itself the payment, so
                        // the success steps run here directly.
                        loadCoinData();
                        //发送广播刷新相关界面
                        RechargeResultReceiver.notifyRechargeSuccess(MddWalletRechargeAty.this, null);
                        RechargeSuccessAty.start(MddWalletRechargeAty.this, mOrderId, mOrderNumber, payOrderId, payOrderNumber, pageSource);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<String> response, @NotNull Exception e) {
                try {
                    LoadingDialog.dismissIfShowing();
                    // Shows the server's response text, or the fallback message when it is empty.
                    String msg = TextTool.defaultIfEmpty(response.respContent, "充值失败，请稍后再试~");
                    showToast(msg);
                    LoadingDialog.getInstance().dismiss();
                } catch (Exception e1) {
                }
            }
        });
    }

    /**
     * 余额数据
     */
    private void loadCoinData() {
        // Posts the user credentials to the user pack endpoint and replaces platformCoinBean with
        // the response; on failure nothing happens and the last balance stays on screen.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("userid", LoginController.getUserId());
            params.put("token", LoginController.getToken());
            params.put("mobile", LoginController.getMobile());
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormWap("/easyapi/user/pack", params, new NetRequestResponseBeanCallBack<PlatformCoinBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<PlatformCoinBean> response) {
                // Closes the dialog first, so it goes away even if parsing below throws.
                LoadingDialog.getInstance().dismiss();
                try {
                    PlatformCoinBean platformCoinBean = PlatformCoinBean.platformCoinBean(response.data.toString());
                    // The field is updated, not only the text, so later bingData calls show this
                    // fresher balance.
                    MddWalletRechargeAty.this.platformCoinBean = platformCoinBean;
                    String wallet = MddWalletRechargeAty.this.platformCoinBean.getWallet();
                    String coin_val1 = MddWalletRechargeAty.this.platformCoinBean.getCoin_val1();
                    mTvBalance.setText("¥" + wallet);
                    if (pageSource == 2) {
                        mTvBalance.setText("¥" + coin_val1);
                    }
                } catch (Exception e) {

                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<PlatformCoinBean> response, @NotNull Exception e) {

            }
        });
    }

    /**
     * 查询本次万用金充值金额的说明并显示
     */
    private void uCoinStatement(final String price) {
        // Asks the server for a description of this recharge in page source 2, sending the price
        // in fen; a failure leaves the pay text as it was.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try {
            params.put("price", MathCalculate.multiplyString(price, "100"));//元转换成分
        } catch (Exception e) {
        }
        NetRequestManager.getInstance().postFormWap("/easyapi/user/integralGoldDes", params, new NetRequestResponseBeanCallBack<PlatformCoinStatementBean>() {
            @Override
            public void onSuccess(NetRequestResponseBean<PlatformCoinStatementBean> dataBean) {
                try {
                    // The text is set only for pageSource 2, e.g. "150.0元" followed by a space and
                    // the reward description when one is returned.
                    if (pageSource == 2) {
                        String rewardDes = "";
                        if (!TextTool.isEmpty(dataBean.dataBean.reward_des)) {
                            rewardDes = " " + dataBean.dataBean.reward_des;
                        }
                        mRechargePayMoney.setText(price + "元" + rewardDes);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onFailure(NetRequestResponseBean<PlatformCoinStatementBean> dataBean, @NotNull Exception e) {

            }
        });
    }

}
