/*
 * Shows the wallet balance and a grid of recharge tiers loaded from the server, lets the user pick
 * a tier or type a custom amount, and shows the matching gift amount. A single endpoint serves two
 * purposes: a call with PARAM_GET_DATA fills the screen, and a call with PARAM_UPLOAD_DATA plus a
 * pay way returns order info that is handed to the Alipay or WeChat pay helper. The selected
 * amount and tier id live in mRechargr and mAtyId, which the tier grid, the custom input, bindData
 * and the recharge button all overwrite. initView reads the arguments and registers for events.
 * The first time the fragment becomes visible, the adapter and popup are built and data is loaded,
 * and the recharge button relies on that having happened.
 */
package com.zennerel.client.ui.fragment.wallet_module;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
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
import com.zennerel.client.model.net.WallRechargeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.receiver.RechargeResultReceiver;
import com.zennerel.client.ui.activity.walletmodule.RechargeSuccessAty;
import com.zennerel.client.ui.adapter.MddWalletRechargeAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.listener.OnItemCheckMoneyListener;
import com.zennerel.client.ui.popwindow.SelectRechargePop;
import com.zennerel.client.util.ValidateUtil;
import com.zennerel.client.view.MDDLayoutLoadingView;
import com.zennerel.platform.wxapi.WXPayHelper;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;
import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 钱包充值
 */
public class WalletRechargeFragment extends MddBaseFragment {


    /**
     * 页面来源
     */
    public int pageSource;

    /**
     * 支付订单ID
     */
    public String payOrderId;

    /**
     * 支付订单编号
     */
    public String payOrderNumber ;
    /**
     * Packs the three values under the keys that initView reads back, so the key strings in both
     * places must stay identical.
     */
    public static WalletRechargeFragment newInstance(String payOrderId,
                                                     String payOrderNumber,
                                                     int pageSource) {
        Bundle bundle = new Bundle();
        bundle.putString("pay_order_id", payOrderId);
        bundle.putString("pay_order_number", payOrderNumber);
        bundle.putInt("page_source", pageSource);
        WalletRechargeFragment fragment = new WalletRechargeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public static final int MSG_WALLET_RECHARGE = 0x01;

    @BindView(R.id.loading_view) public MDDLayoutLoadingView loadingView;
    @BindView(R.id.wallet_recharge_TvBalance) public TextView mTvBalance;
    @BindView(R.id.wallet_recharge_RvMoney) public RecyclerView mRvMoney;
    @BindView(R.id.tv_recharge_pay_money) public TextView mRechargePayMoney;
    @BindView(R.id.wallet_recharge_TvAtyMoeny) public TextView mTvAtyMoeny;
    @BindView(R.id.wallet_recharge_TvAtyMsg) public TextView mTvAtyMsg;

    /**
     * Maximum allowed recharge, taken from the server response and compared against the chosen
     * amount when the button is pressed.
     */
    public String walletMaxMoeny;//钱包最大金额
    public List<WallRechargeResp.ListBean> mData;
    /**
     * Last amount reported by the custom input; the recharge button only checks it while mIsFocus
     * is true.
     */
    public double mRechargeAmount;//用户输入的充值金额
    /**
     * True while the custom amount input has focus. It decides whether typed amounts update the
     * display and which amount the recharge button validates.
     */
    public boolean mIsFocus;
    /**
     * Tier id sent with each request; it is set to null when a custom amount is typed, so that
     * amount goes out without a tier.
     */
    public String mAtyId;//活动ID
    public MddWalletRechargeAdapter mMddWalletRechargeAdapter;
    /**
     * The operaType passed to loadData; onSuccess compares against PARAM_GET_DATA to choose
     * between binding the screen and starting payment.
     */
    public final String PARAM_GET_DATA = "getData";
    public final String PARAM_UPLOAD_DATA = "uploadData";//用户支付时请求服务端参数

    public SelectRechargePop mSelectRechargePop;
    /**
     * Pay way codes sent to the server and checked in sendPayReq; the value 0 used for plain data
     * loads matches neither.
     */
    public final int PAY_WAY_TYPE_ALIPAY = 2;//支付宝
    public final int PAY_WAY_TYPE_WECHAT = 1;//微信

    /**
     * Amount string sent to the server. It starts as "0" and is replaced by the default first
     * tier, a tapped tier or a typed amount.
     */
    public String mRechargr = "0";

    public AliPayUtils aliPayUtils;
    public WallRechargeResp.ListBean wallBean;

    public Activity activity;
    public String mOrderId;
    public String mOrderNumber;

    @Override
    public void initView() {
        // Cached because later network and payment callbacks use it to read strings and start
        // screens.
        activity = getActivity();
        // Registration lets a BalanceUpdateEvent trigger a reload; onDestroy undoes it.
        EventClient.registerSafely(this);
        Bundle bundle = getArguments();
        if(null != bundle){
            // Falls back to 1 when no page source was supplied.
            pageSource = bundle.getInt("page_source", 1);
            payOrderId = bundle.getString("pay_order_id");
            payOrderNumber = bundle.getString("pay_order_number");
            MDDLogUtil.v("WalletRechargeFragment",
                    "pageSource="+pageSource
                            +",payOrderId="+payOrderId
                            +",payOrderNumber="+payOrderNumber);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BalanceUpdateEvent event) {
        // Before the first visible pass the adapter and views are not set up, and bindData would
        // dereference the null adapter, so events that arrive that early are ignored.
        if (mMddWalletRechargeAdapter == null) return;
        loadData(mAtyId, "", PARAM_GET_DATA, 0, "1");
    }

    @Override public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is set before the setup calls, so the adapter, popup and first load are
                // created at most once even if setup throws.
                if (!isFirst) {
                    isFirst = true;
                    initializerAdapterAndListener(activity);
                    loadData(mAtyId, mRechargr, PARAM_GET_DATA, 0, "1");//获取钱包充值数据
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override public int getLayoutResource() { return R.layout.fragment_wallet_recharge; }

    private void initializerAdapterAndListener(Activity activity) {
        mSelectRechargePop = new SelectRechargePop(activity);
        // Three tiers per row, matching the span count given to the spacing decoration below.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(activity, 3);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMoney.setLayoutManager(linearLayoutManager);
        mRvMoney.addItemDecoration(new GridSpacingItemDecoration(3,
                getResources().getDimensionPixelSize(R.dimen.m_12), true));
        mMddWalletRechargeAdapter = new MddWalletRechargeAdapter(new ArrayList<WallRechargeResp.ListBean>());
        mRvMoney.setAdapter(mMddWalletRechargeAdapter);
        mMddWalletRechargeAdapter.setOnItemCheckListener(new OnItemCheckMoneyListener() {
            @Override public void setOnItemCheckedListener(WallRechargeResp.ListBean bean, int position) {
                // Tapping a tier marks it checked and makes its threshold the amount to pay and
                // its id the activity id.
                mMddWalletRechargeAdapter.setCheckedPosition(position);
                mMddWalletRechargeAdapter.notifyDataSetChanged();
                mAtyId = bean.getId();//活动Id
                mRechargr = bean.getMeetMoney();//充值金额
                showPayAndGiftAmount(mRechargr, bean.getReduceMoneyas());//显示充值及赠送金额
            }

            @Override public void setEtListener(double rechargrMoney) {
                // The typed amount is stored even when the input is unfocused, but the display and
                // the selection change only while it has focus.
                mRechargeAmount = rechargrMoney;
                if (!mIsFocus) return;
                if (mRechargeAmount <= 0) {
                    showPayAndGiftAmount("0", "0");
                    return;
                }
                MDDLogUtil.v("mRechargeAmount", mRechargeAmount);
                mRechargePayMoney.setText(String.format("%s元", mRechargeAmount));
                /* 充值金额与设置的金额对比，选择相对应的档位，显示其赠送金额 */
                int position = getIdPosition(rechargrMoney);//获取充值相对应的赠送数据
                if (position == -1) {//没有对应的赠送金额
                    mTvAtyMoeny.setText("0元");
                } else {
                    mTvAtyMoeny.setText(String.format("%s元", mData.get(position).getReduceMoneyas()));
                }
                mAtyId = null;
                mRechargr = String.valueOf(rechargrMoney);
            }

            @Override
            public void setEditFocus(int position, int size, boolean isEtFocus) {
                // Gaining focus resets both displayed amounts to 0 and unchecks all tiers, so a
                // tier and a typed amount are never shown as chosen together.
                mIsFocus = isEtFocus;
                if (isEtFocus) {
                    showPayAndGiftAmount("0", "0");
                    mMddWalletRechargeAdapter.setCheckedPosition(-1);
                    mMddWalletRechargeAdapter.notifyItemChanged(position);
                }
            }
        });

    }

    /**
     * 加载钱包充值数据-支付 (同接口)
     */
    private void loadData(String aty_id ,String recharge, String operaType, final int payWayType, String walletType) {
        // The spinner is stopped in every callback: errors, timeouts and successes.
        startLoadAnim(true);
        HttpUtil.getUserRecharge2(aty_id, recharge, payWayType + "", walletType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WallRechargeResp>>() {
                    @Override public void onError(int code, String msg, String error) {
                        super.onError(code, msg, error);
                        showToast(msg);
                        startLoadAnim(false);
                    }

                    @Override public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        startLoadAnim(false);
                    }

                    @Override public void onSuccess(BaseEntity<WallRechargeResp> model) {
                        startLoadAnim(false);
                        try {
                            WallRechargeResp data = model.getData();
                            if (data == null) {
                                showToast(activity.getString(R.string.text_operating_fail));
                                return;
                            }
                            // Recorded on every successful response, including screen reloads. The
                            // payment success callbacks pass these values to the success screen.
                            mOrderId = String.valueOf(data.getOrderId());
                            mOrderNumber = data.getOrderNumber();

                            if (TextUtils.equals(operaType, PARAM_GET_DATA)) {
                                // A fetch rebinds the screen; any other operaType treats the
                                // response as order info and starts payment with the chosen pay
                                // way.
                                bindData(data);
                            } else {
                                sendPayReq(activity, data, payWayType);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showToast(activity.getString(R.string.text_operating_fail));
                        }

                    }
                });
    }

    /**
     * 数据绑定
     * @param data  后台数据
     */
    private void bindData(WallRechargeResp data) {
        walletMaxMoeny = data.getWalletMaxMoeny();
        // Clears any typed custom amount, because the list is being replaced.
        mMddWalletRechargeAdapter.setEnterContent("");
        mData = data.getList();
        mMddWalletRechargeAdapter.setNewData(data.getList());
        mTvBalance.setText("¥".concat(data.getWallet()));

        // An empty or missing tier list leaves mAtyId and mRechargr at their previous values.
        if (mData != null && mData.size() > 0) {
            // The first tier is preselected. Its amount becomes mRechargr and its id mAtyId.
            wallBean = mData.get(0);
            mAtyId = wallBean.getId();
            String str1 = wallBean.getMeetMoney();//获取充值金额--默认选中第一个
            String str2 = wallBean.getReduceMoneyas();//获取赠送金额--默认选中第一个
            mRechargr = str1;
            MDDLogUtil.v("mRechargr", str1);
            showPayAndGiftAmount(mRechargr, str2);
        }
    }

    /**
     * 获取输入充值金额相对应的赠送金额
     * @param aimValue  充值金额
     * @return -1：没有赠送活动金额
     */
    private int getIdPosition(double aimValue) {
        int size = mData.size();
        // With a single tier, index 0 is returned when the amount reaches its threshold, otherwise
        // -1.
        if (size == 1) {
            double aDouble = Double.parseDouble(mData.get(0).getMeetMoney());
            return aimValue < aDouble ? -1 : 0;
        }
        for (int i = 0; i < mData.size(); i++) {
            if (aimValue < Double.parseDouble(mData.get(i).getMeetMoney())) return -1;
            if (aimValue == Double.parseDouble(mData.get(i).getMeetMoney())) return i;
            if (aimValue > Double.parseDouble(mData.get(i).getMeetMoney())) {
                if (i == mData.size() - 1) {
                    return mData.size() - 1;//最后一个
                }
                if (aimValue < Double.parseDouble(mData.get(i + 1).getMeetMoney())) return i;
            }
        }
        return -1;
    }

    /**
     * 支付
     */
    private void sendPayReq(final Activity activity,
                            WallRechargeResp data ,
                            int payWayType) {
        if (payWayType == PAY_WAY_TYPE_ALIPAY) { // 支付宝支付
            // The Alipay helper is created lazily and reused by later payments from this fragment.
            if (aliPayUtils == null) aliPayUtils = new AliPayUtils(activity);
            String orderInfo = data.getOrderInfo();
            // The server-supplied orderInfo is turned into the pay parameter string; the amount is
            // not read locally.
            String ALiPayParam = aliPayUtils.buildPayParam(orderInfo);
            aliPayUtils.pay(ALiPayParam, new AliPayUtils.AlipayResultCallBack() {

                @Override public void onSuccess() {
                    showToast(getString(R.string.title_pay_success));
                    RechargeResultReceiver.notifyRechargeSuccess(activity,null);

                    //支付成功
                    RechargeSuccessAty.start(activity,mOrderId,
                            mOrderNumber,
                            payOrderId,
                            payOrderNumber,
                            pageSource);
                }

                @Override public void onError(int errorCode) {
                    switch (errorCode) {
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

                @Override public void onDealing() {
                    showToast("支付处理中...");
                }

                @Override public void onCancel() {
                    showToast("支付取消");
                }
            });
        } else if (payWayType == PAY_WAY_TYPE_WECHAT) {
            // init must run before getInstance. The whole response is passed to the WeChat helper,
            // and its error and cancel callbacks show nothing to the user.
            WXPayHelper.init(activity);
            WXPayHelper.getInstance().pay(data, new WXPayHelper.WXPayResultCallBack() {
                @Override public void onSuccess() {
                    RechargeResultReceiver.notifyRechargeSuccess(activity,null);
                    //支付成功
                    RechargeSuccessAty.start(activity,mOrderId,
                            mOrderNumber,
                            payOrderId,
                            payOrderNumber,
                            pageSource);


                }

                @Override public void onError(int errCode) {
                }

                @Override public void onCancel() {
                }
            });
        } else {
            // Reached for any pay way code other than 1 or 2.
            showToast(getString(R.string.text_choose_pay_way));
        }
    }

    /**
     * 显示充值+赠送数据
     */
    private void showPayAndGiftAmount(String rechargeAmount, String giftAmount) {
        mRechargePayMoney.setText(String.format("%s元", rechargeAmount));
        mTvAtyMoeny.setText(String.format("%s元", giftAmount));
    }

    @OnClick(R.id.wallet_recharge_TvWallRecharge) //充值
    public void onViewClicked(View view) {
        // The checks run in this order: click throttle, a nonzero typed amount or a non-empty
        // chosen amount, a valid amount format, a positive value, and finally the wallet maximum.
        // Only after all of them pass does the pay way popup open, and the chosen way triggers an
        // upload request.
        if (!CommonUtil.isClickAllowed()) return;
        MDDLogUtil.v("mIsFocus", mIsFocus + ",mRechargr=" + mRechargr);
        if (mIsFocus) {
            // While the input has focus, mRechargeAmount is checked here, but the amount sent is
            // still mRechargr, which setEtListener keeps in step.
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
        // With no maximum loaded, the limit becomes 0, so any positive amount, for example 50,
        // fails the check below.
        if (TextUtils.isEmpty(walletMaxMoeny))walletMaxMoeny = "0";
        double currentValue = new BigDecimal(mRechargr).doubleValue();
         if (currentValue <= 0) {
             showToast("请选择充值金额");
             return;
         }
         double maxValue = new BigDecimal(walletMaxMoeny).doubleValue();
         if (currentValue > maxValue) {
             showToast("充值金额不能超过" + maxValue + "元");
             return;
         }
        mSelectRechargePop.showRechargePop(view, new SelectRechargePop.onPayOrderListener() {
            @Override
            public void setOnPayOrderListener(int payWayType) {
                loadData(mAtyId, mRechargr, PARAM_UPLOAD_DATA, payWayType, "1");
            }
        });
    }


    private void startLoadAnim(boolean isStart) {
        // The bound view is null once the bindings are cleared, so late network callbacks skip the
        // spinner.
        if (loadingView == null) return;
        if (isStart) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.cancel();
        }
    }

    public void showToast(String message) {
        // Empty or null messages, such as a missing server error text, are dropped instead of
        // showing a blank toast.
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.show(mContext, message);
        }
    }

}
