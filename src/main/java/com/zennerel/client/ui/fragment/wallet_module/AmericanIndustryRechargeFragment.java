/*
 * Drives a beauty-service wallet recharge screen: it fetches recharge tiers and the balance from
 * one endpoint, lets the user pick a tier or type a custom amount, then calls the same endpoint
 * again to place an order and launch Alipay or WeChat Pay. Tier taps and typed input both write
 * into the shared fields mAtyId and mRechargr, which the recharge button checks and sends.
 * loadData decides by its type argument whether a response is rendered by bindData or handed to
 * sendPayReq. The adapter and listeners are created on first visibility, so they exist before
 * bindData first runs.
 */
package com.zennerel.client.ui.fragment.wallet_module;

import android.app.Activity;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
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
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.AmericonIndustryRechargeAdapter;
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
 *
 * 美业充值
 *
 */
public class AmericanIndustryRechargeFragment extends MddBaseFragment {

    /**
     * Passed as loadData's type; only PARAM_GET_DATA makes a response render the screen, and any
     * other value starts payment instead.
     */
    public final String PARAM_GET_DATA = "getData";
    public final String PARAM_UPLOAD_DATA = "uploadData";

    public static final int MSG_BEAUTY_RECHARGE = 2;// 美业充值

    /**
     * Values the payment pop-up hands back as paymentMethod; sendPayReq branches on them, while a
     * plain fetch sends 0.
     */
    public static final int PAY_WAY_TYPE_WECHAT = 1;//微信支付
    public static final int PAY_WAY_TYPE_ALIPAY = 2;//支付宝支付

    /**
     * Amount sent with an order; starts at "0", then takes the chosen tier's meet money or the
     * typed amount.
     */
    public String mRechargr = "0";
    /**
     * True while the custom-amount field has focus; decides whether the recharge button checks
     * mRechargeAmount or mRechargr.
     */
    public boolean mIsFocus;
    /**
     * Last typed amount, stored even when zero or negative so the recharge button can reject it.
     */
    public double mRechargeAmount;
    /**
     * Tier id sent with the order; set to null once a positive custom amount is typed.
     */
    public String mAtyId;
    /**
     * Filled from every successful response and later passed to the success screen.
     */
    public String mOrderId;
    public String mOrderNumber;

    @BindView(R.id.wallet_recharge_TvBalance)
    public TextView mTvBalance;
    @BindView(R.id.wallet_recharge_RvMoney)
    public RecyclerView mRvMoney;
    @BindView(R.id.tv_recharge_pay_money)
    public TextView mRechargePayMoney;
    @BindView(R.id.wallet_recharge_TvAtyMoeny)
    public TextView mTvAtyMoeny;
    @BindView(R.id.wallet_recharge_TvAtyMsg)
    public TextView mTvAtyMsg;
    @BindView(R.id.tv_big_gift)
    public TextView tvBigGift;
    @BindView(R.id.loading_view)
    public MDDLayoutLoadingView loadingView;//等待加载效果
    @BindView(R.id.tv_american_recharge_tips)
    public TextView tvAmericanRechargeTips;//美业余额充值提示
    @BindView(R.id.linear_recharge_gift)
    public LinearLayout rechargeGiftLinear;//大礼包

    public SelectRechargePop mSelectRechargePop;
    public WallRechargeResp.ListBean wallBean;
    /**
     * Tier list from the last fetch; getIdPosition reads it to match a typed amount to a tier.
     */
    public List<WallRechargeResp.ListBean> mData;

    public Activity activity;//Activity对象

    public String payOrderNumber;//支付订单号

    public String payOrderId;//支付订单Id

    /**
     * Read from the arguments and forwarded unchanged to the success screen together with
     * payOrderId and payOrderNumber.
     */
    public int pageSource;//页面来源

    public String giftUrl;//礼包地址

    @Override
    public int getLayoutResource() {return R.layout.fragment_american_industry_recharge;}

    @Override
    public void initView() {
        // Cached because loadData and the payment callbacks use it after the view is built.
        activity = getActivity();
        // Paired with the unregister in onDestroy; without it onEventMainThread would get no
        // balance updates.
        EventClient.registerSafely(this);

        Bundle extras = getArguments();
        if (extras != null){
            // Keys match those written by newInstance; a missing page_source falls back to 1.
            pageSource   = extras.getInt("page_source",1);
            payOrderId = extras.getString("pay_order_id");
            payOrderNumber = extras.getString("pay_order_number");
            MDDLogUtil.v("WalletRechargeFragment","pageSource="+pageSource+",payOrderId="+payOrderId+",payOrderNumber="+payOrderNumber);
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * 充值余额详情改变
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(BalanceUpdateEvent event) {
        // Refetches tiers and balance with an empty amount after a balance change; bindData then
        // preselects the first tier again.
        loadData(mAtyId, "", PARAM_GET_DATA,0,"2");
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst comes from the base class; setting it here makes adapter setup and the
                // first fetch run once, on first visibility.
                if (!isFirst){
                    isFirst = true;
                    initializerAdapterAndListener(activity);

                    loadData(mAtyId, mRechargr, PARAM_GET_DATA,0,"2");
                }

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public AmericonIndustryRechargeAdapter americonIndustryRechargeAdapter;

    private static final int GRID_COUNT = 2;

    private void initializerAdapterAndListener(Activity mActivity) {
        mSelectRechargePop = new SelectRechargePop(mActivity);
        // GridLayoutManager extends LinearLayoutManager, so the declared type still allows
        // setOrientation; tiers show two per row.
        LinearLayoutManager mLayoutManager = new GridLayoutManager(mActivity, GRID_COUNT);
        mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvMoney.setLayoutManager(mLayoutManager);
        // Spacing uses the same column count as the grid so the gaps line up with the columns.
        mRvMoney.addItemDecoration(new GridSpacingItemDecoration(GRID_COUNT, getResources().getDimensionPixelSize(R.dimen.m_12), true));
        americonIndustryRechargeAdapter = new AmericonIndustryRechargeAdapter(new ArrayList<>());
        mRvMoney.setAdapter(americonIndustryRechargeAdapter);
        americonIndustryRechargeAdapter.setOnItemCheckListener(new OnItemCheckMoneyListener() {
            @Override
            public void setOnItemCheckedListener(WallRechargeResp.ListBean item, int position) {
                // A tapped tier becomes the checked row and its id and meet money become the order
                // values, with its gift amount shown.
                americonIndustryRechargeAdapter.setCheckedPosition(position);
                americonIndustryRechargeAdapter.notifyDataSetChanged();
                mAtyId = item.getId();
                mRechargr = item.getMeetMoney();
                showPayAndGiftAmount(mRechargr, item.getReduceMoneyas());
            }

            // Called as the custom amount changes; the amount is always stored but only applied
            // while the field has focus.
            @Override
            public void setEtListener(double etContent) {
                mRechargeAmount = etContent;
                if (!mIsFocus) return;  //是否获取焦点
                if (mRechargeAmount <= 0) {  //值0 或非法输入
                    showPayAndGiftAmount("0", "0");
                } else {
                    mRechargePayMoney.setText(String.format("%s元", mRechargeAmount));
                    // The gift shown is that of the tier the typed amount reaches; -1 means below
                    // the lowest tier, so the gift shows as zero.
                    int index = getIdPosition(etContent);
                    if (index == -1) {
                        mTvAtyMoeny.setText("0元");
                    } else {
                        mTvAtyMoeny.setText(String.format("%s元", mData.get(index).getReduceMoneyas()));
                    }
                    // Clearing the tier id makes the order rely on the typed amount alone.
                    mAtyId = null;
                    mRechargr = String.valueOf(etContent);
                }
            }

            // Focusing the custom field zeroes both shown amounts and unchecks every tier; only
            // the previously checked row is redrawn.
            @Override
            public void setEditFocus(int oldPos, int newPos, boolean isFocus) {
                mIsFocus = isFocus;
                if (isFocus) {  // 是否获取焦点
                    showPayAndGiftAmount("0", "0");
                    americonIndustryRechargeAdapter.setCheckedPosition(-1);
                    americonIndustryRechargeAdapter.notifyItemChanged(oldPos);
                }
            }
        });
    }

    /**
     * 获取优惠信息的位置
     *
     * @param money 金额
     * @return 优惠档位的位置，未达到最低档位时为-1
     */
    private int getIdPosition(double money) {
        // With a single tier the result is -1 below its meet money and 0 at or above it.
        boolean isSizeTrue = mData.size() == 1;
        if (isSizeTrue) {
            double meetMoney = Double.parseDouble(mData.get(0).getMeetMoney());
            if (money < meetMoney) {
                return -1;
            } else if (money == meetMoney) {
                return 0;
            } else {
                return 0;
            }
        } else {
            // With tiers in ascending meet money, the loop finds the highest tier not above money:
            // for 100, 200, 500 and money 300, step 0 sets 2 because 300 is not below 200, step 1
            // returns 1 because 300 is below 500; 600 ends at 2 and 50 returns -1 at step 0. An
            // empty list skips the loop and gives 0.
            int lastPos = 0;
            for (int i = 0; i < mData.size(); i++) {
                double meetMoney = Double.parseDouble(mData.get(i).getMeetMoney());
                if (money < meetMoney) {
                    lastPos = -1;
                    break;
                } else if (money == meetMoney) {
                    lastPos = i;
                    break;
                } else if (money > meetMoney) {
                    if (i != (mData.size() - 1)) {
                        if (money < Double.parseDouble(mData.get(i + 1).getMeetMoney())) {
                            lastPos = i;
                            break;
                        }
                        // Provisionally takes the last tier; a later step replaces it once money
                        // falls below the following tier.
                        lastPos = mData.size() - 1;
                    } else {
                        lastPos = mData.size() - 1;
                    }
                }
            }
            return lastPos;
        }
    }

    /**
     * 设置充值金额
     *
     * @param rechargeAmount 实际充值(支付)金额
     * @param giftAmount     赠送金额
     */
    private void showPayAndGiftAmount(String rechargeAmount, String giftAmount) {
        // Both values are shown as given with 元 appended; no decimal formatting is applied.
        mRechargePayMoney.setText(String.format("%s元", rechargeAmount));
        mTvAtyMoeny.setText(String.format("%s元", giftAmount));
    }

    /**
     * 请求数据
     */
    private void loadData(String id, String money, String type, int paymentMethod, String source) {
        // 开启等待加载动画
        startLoadAnim(true);
        // One endpoint serves both fetching and ordering; paymentMethod is sent as text, 0 on a
        // fetch, and every caller here passes source "2". Results are observed on the main thread
        // so callbacks can touch views.
        HttpUtil.getUserRecharge2(id, money, paymentMethod+"",source)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WallRechargeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<WallRechargeResp> data) {
                        startLoadAnim(false);
                        try {
                            WallRechargeResp resp = data.getData();
                            // A null payload shows a generic failure toast and stops before any
                            // field is changed.
                            if (null == resp){
                                showToast(activity.getString(R.string.text_operating_fail));
                                return;
                            }
                            // Order id and number are stored on every success, fetches included,
                            // so a payment success reports those of the latest response.
                            mOrderId = String.valueOf(resp.getOrderId());
                            mOrderNumber = resp.getOrderNumber();

                            // 获取数据
                            if (TextUtils.equals(type, PARAM_GET_DATA)) {
                                bindData(resp);
                            } else {
                                sendPayReq(activity, resp,paymentMethod); //调起支付
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        // 停止等待加载动画
                        showToast(msg);
                        startLoadAnim(false);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                        // 停止等待加载动画
                        startLoadAnim(false);
                    }
                });
    }

    private void bindData(WallRechargeResp resp) {
        // Clears any typed custom amount before the new list replaces the old one.
        americonIndustryRechargeAdapter.setEnterContent("");
        mData = resp.getList();
        americonIndustryRechargeAdapter.setNewData(resp.getList());
        mTvBalance.setText("¥".concat(resp.getWallet()));
        // The first tier is preselected so the button works without a tap; a null or empty list
        // leaves the earlier mAtyId and mRechargr in place.
        if (mData != null && mData.size() > 0) {
            wallBean = mData.get(0);
            mAtyId = wallBean.getId();
            String money = wallBean.getMeetMoney();
            String giftAmount = wallBean.getReduceMoneyas();
            mRechargr = money;
            MDDLogUtil.v("mRechargr",money);
            showPayAndGiftAmount(mRechargr, giftAmount);
        }
        String msg = resp.getMsg();
        // A non-empty server message is shown under a fixed heading; an empty one hides the tips.
        if (!TextUtils.isEmpty(msg)){
            tvAmericanRechargeTips.setVisibility(View.VISIBLE);
            tvAmericanRechargeTips.setText("充值N元可获得：\n"+msg);
        }else{
            tvAmericanRechargeTips.setVisibility(View.GONE);
        }

        WallRechargeResp.ShopGift shopGift = resp.getShopGift();
        String title = shopGift.getTitle();
        // The gift row shows only for a non-empty gift title, and giftUrl is updated only in that
        // case.
        if (!TextUtils.isEmpty(title)){
            rechargeGiftLinear.setVisibility(View.VISIBLE);
            giftUrl = shopGift.getUrl();
            tvBigGift.setText(title);
        }else{
            rechargeGiftLinear.setVisibility(View.GONE);
        }
    }

    /**
     * 调起支付的方法
     */
    private void sendPayReq(Activity mActivity, WallRechargeResp resp,int payType) {
        MDDLogUtil.v("paymentMethod",payType);
        // Alipay receives just the order info string from the response, while WeChat Pay receives
        // the whole response.
        if (payType == PAY_WAY_TYPE_ALIPAY){
            new AliPayUtils(mActivity, resp.getOrderInfo(), new AliPayUtils.AlipayResultCallBack() {
                @Override
                public void onSuccess() {
                    showToast(getString(R.string.title_pay_success));
                    // On success a recharge-success notice is sent and the success screen opens
                    // with this order and the originating pay order.
                    RechargeResultReceiver.notifyRechargeSuccess(mActivity, null);
                    RechargeSuccessAty.start(mActivity,mOrderId,mOrderNumber,payOrderId,payOrderNumber,pageSource,"2");
                }

                @Override
                public void onDealing() {
                    showToast("支付处理中...");
                }

                @Override
                public void onError(int error_code) {
                    // Error codes 1, 2 and 3 get specific messages; any other code gets a generic
                    // one.
                    switch (error_code) {
                        case 1:
                            showToast("支付失败:支付结果解析错误");
                            break;
                        case 3:
                            showToast("支付失败:网络连接错误");
                            break;
                        case 2:
                            showToast("支付失败:支付码支付失败");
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
            }).pay();
        }else if (payType == PAY_WAY_TYPE_WECHAT){
            // init runs before getInstance on each WeChat payment.
            WXPayHelper.init(mActivity);
            WXPayHelper.getInstance().pay(resp, new WXPayHelper.WXPayResultCallBack() {
                @Override
                public void onSuccess() {
                    RechargeResultReceiver.notifyRechargeSuccess(mActivity, null);
                    RechargeSuccessAty.start(mActivity,mOrderId,mOrderNumber,payOrderId,payOrderNumber,pageSource,"2");
                }

                @Override
                public void onError(int error_code) {}

                @Override
                public void onCancel() {}
            });
        }else{
            // Any other method value, such as the 0 used for fetches, only prompts the user to
            // choose a way to pay.
            showToast(getString(R.string.text_choose_pay_way));
        }
    }

    /**
     * 加载动画
     *
     * @param flag true开启，false停止
     */
    private void startLoadAnim(boolean flag) {
        if (flag) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.cancel();
        }
    }

    @OnClick({R.id.wallet_recharge_TvWallRecharge, R.id.linear_recharge_gift})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.wallet_recharge_TvWallRecharge:       // 充值
                // Repeat taps that isClickAllowed rejects are dropped.
                if (!CommonUtil.isClickAllowed()) {
                    return;
                }
                MDDLogUtil.v("mIsFocus",mIsFocus + ",mRechargr=" + mRechargr);
                // A focused custom field is judged by its numeric value; otherwise the tier amount
                // must be non-empty. Either way mRechargr must then pass the validity and positive
                // checks, so the initial "0" is stopped by the BigDecimal test if it gets that
                // far.
                if (mIsFocus) {
                    if (mRechargeAmount <= 0) {
                        showToast(getString(R.string.text_input_recharge_amount));
                        return;
                    }
                } else {
                    if (TextUtils.isEmpty(mRechargr)) {
                        showToast(getString(R.string.text_choose_recharge_amount));
                        return;
                    }
                }

                if (!ValidateUtil.isValidAmount(mRechargr)) {
                    showToast(getString(R.string.text_input_valid_recharge_amount));
                    return;
                }

                BigDecimal bigDecimal = new BigDecimal(mRechargr);
                if (bigDecimal.doubleValue() <= 0){                                     //充值金额小于等于0不允许充值
                    showToast("请选择充值金额");
                    return;
                }

                // The pop-up supplies the chosen payment method; loadData with PARAM_UPLOAD_DATA
                // then places the order and starts payment.
                mSelectRechargePop.showRechargePop(view, new SelectRechargePop.onPayOrderListener() {
                    @Override
                    public void setOnPayOrderListener(int paymentMethod) {
                        //请求下单接口并且拉起支付
                        loadData(mAtyId, mRechargr, PARAM_UPLOAD_DATA,paymentMethod,"2");
                    }
                });
                break;
            case R.id.linear_recharge_gift://点击了礼包
                if (!CommonUtil.isClickAllowed()) {
                    return;
                }
                // Opens the gift link saved by bindData.
                NoTitleWebAty.start(view.getContext(),giftUrl, true);
                break;
            default:

                break;
        }
    }

    public void showToast(String msg) {
        // Null or empty messages, such as a blank server error, show no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.showToast(mContext, msg);
        }
    }

    /**
     * Stores the ids and page source under the keys initView reads back.
     */
    public static AmericanIndustryRechargeFragment newInstance(String orderId, String orderNmumber,int pageSource){
        Bundle bundle = new Bundle();
        bundle.putString("pay_order_id",orderId);
        bundle.putString("pay_order_number",orderNmumber);
        bundle.putInt("page_source",pageSource);
        AmericanIndustryRechargeFragment frg = new AmericanIndustryRechargeFragment();
        frg.setArguments(bundle);
        return frg;
    }
}
