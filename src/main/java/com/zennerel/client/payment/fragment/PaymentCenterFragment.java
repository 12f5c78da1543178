/*
 * Shows the payment screen for one order and starts payment through WeChat, Alipay or a server pay
 * endpoint, picked by payWay. initView reads the order extras and an optional PaymentCenterBean,
 * takes payWay and succeedUrl from the row already selected, and builds the list. Tapping a row in
 * section 1 changes that choice. The pay button acts on payWay: 1 and 2 first post to an
 * order-creation URL and pass the returned data to the WeChat or Alipay helper, and any other
 * value posts straight to the payUrl entry whose pay_id matches. After a successful payment, each
 * path either opens succeedUrl in a web page or reports to the PaymentOpResult given to
 * newInstance.
 */
package com.zennerel.client.payment.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.alipay.AliPayUtils;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.base.fragment.BaseRecyclerItemGroup;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.payment.PaymentCenterActivity;
import com.zennerel.client.payment.adapter.PaymentCenterAdapter;
import com.zennerel.client.payment.bean.PaymentCenterBean;
import com.zennerel.client.payment.bean.PaymentCenterWXpayOrderBean;
import com.zennerel.client.payment.presenter.PaymentCenterMvp;
import com.zennerel.client.payment.presenter.PaymentCenterPresenter;
import com.zennerel.client.payment.presenter.PaymentOpResult;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.platform.wxapi.WXPayHelper;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 文件描述：支付中心——
 */
public class PaymentCenterFragment extends BaseRootFragment implements OnRefreshListener, PaymentCenterMvp.View  {

    @BindView(R.id.rc_payment_cente_recycler_view)       public RecyclerView        rcPaymentRecyclerView;  //recycler view
    @BindView(R.id.srl_payment_center_refresh)           public SmartRefreshLayout  srlPaymentRefresh;      //刷新控件

    /**
     * Created in initView with this fragment as its view; the result of its loadData call comes
     * back through setData or onError.
     */
    public PaymentCenterPresenter          paymentCenterPresenter;
    public PaymentCenterAdapter            mAdapter;
    public RecyclerView.LayoutManager      mLayoutManager;

    /**
     * Holds the list rows (groups) and the pay-way table (payUrl), which maps a pay_id to the URLs
     * to call. If the p_paymentInfo extra is present, initView replaces this bean with it.
     */
    public PaymentCenterBean               paymentBean = new PaymentCenterBean();
    /**
     * Set only by newInstance. Every call on it sits inside a try block whose catch is empty, so
     * an exception thrown from it never reaches the payment callbacks.
     */
    public PaymentOpResult                 paymentResult;
    public String                          orderID;
    public String                          price;      //价格
    public String                          orderNo;    //订单号
    /**
     * Empty means report the outcome to paymentResult; otherwise this page is opened after a
     * successful payment. It starts as the selected row's subItemTag, and each pay path then
     * overwrites it with succeed_url from the matching payUrl entry.
     */
    public String                          succeedUrl = "";
    /**
     * Compared with PayWayBean.pay_id to find the payUrl entry to use, so its values must match
     * the server's pay ids.
     */
    public int                             payWay;    //1-微信, 2-支付宝, 其他状态是余额支付

    /**
     * Created on the first Alipay payment with the host activity, then reused by later payments.
     */
    public AliPayUtils aliPayUtils;

    /**
     * 初始化支付信息与列表
     */
    @Override
    public void initView() {
        // Any exception in this block skips the rest of it, selectPayWay included, but the
        // presenter, adapter and list below are still set up.
        try{
            // The extras come back as Object and are cast here; a missing key gives null for these
            // fields.
            String orderIDEx    = (String) getExtraParameterForKey("p_orderID");
            String orderNoEx    = (String) getExtraParameterForKey("p_orderNo");
            String priceEx      = (String) getExtraParameterForKey("p_price");
            this.orderID        = orderIDEx;
            this.orderNo        = orderNoEx;
            paymentBean.orderNo = orderNoEx;
            paymentBean.orderID = orderIDEx;

            try{
                // A passed bean replaces the whole bean, so the orderNo and orderID written just
                // above remain only if the passed bean carries its own.
                PaymentCenterBean paymentInfoEx = (PaymentCenterBean) getExtraParameterForKey("p_paymentInfo");
                if (paymentInfoEx != null) {
                    this.paymentBean = paymentInfoEx;
                }
            }catch (Exception e){}

            try{
                // A non-empty priceDes wins over p_price: with p_price "10" and priceDes "9.90",
                // price becomes "9.90".
                if (!TextTool.isEmpty(paymentBean.priceDes)) {
                    priceEx = TextTool.valueOrDefault(paymentBean.priceDes, "0.00");
                }
            }catch (Exception e){}

            this.price = priceEx;
            paymentBean.price = priceEx;

            // Must run after the bean is final. If no group is marked selected, payWay stays at 0,
            // which onClick sends down the server pay-way branch.
            selectPayWay();
        }catch (Exception e){}

        paymentCenterPresenter  = new PaymentCenterPresenter(this);
        mLayoutManager          = new LinearLayoutManager(mContext);
        rcPaymentRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter keeps the bean chosen above, so the extras have to be read before this line.
        mAdapter                = new PaymentCenterAdapter(mContext, paymentBean);

        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View view, int position, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try{
                    // Section 1 groups act as one single-choice set: exactly the tapped row is
                    // marked and payWay and succeedUrl follow it; succeedUrl is looked up again
                    // from payUrl when paying.
                    for (int i = 0; i < paymentBean.getGroups().size(); i++) {
                        BaseRecyclerItemGroup group = paymentBean.getGroups().get(i);
                        if (group.section == 1) {
                            if (group.itemPosition == position) {
                                group.itemSelected = true;
                                payWay = group.itemTag;
                                succeedUrl = group.subItemTag;
                            }
                            else {
                                group.itemSelected = false;
                            }
                        }
                    }

                    // Hands the updated bean back to the adapter after the selection flags have
                    // changed.
                    mAdapter.setPaymentCenterBean(paymentBean);
                }catch (Exception e){
                }
            }
        });

        rcPaymentRecyclerView.setAdapter(mAdapter);
        srlPaymentRefresh.setOnRefreshListener(this);

        // Without pay ways passed in p_paymentInfo, the server's list is loaded; setData shows it.
        if (paymentBean.payUrl.size() < 1) {
            paymentCenterPresenter.loadData(1, 10);
        }
    }

    /**
     * 点击事件
     * @param view 被点击的View
     */
    @OnClick(R.id.btn_payment_center_op_pay)
    public void onClick(View view) {
        // Only the pay button reaches this method, through the listener that
        // PaymentCenterFragment_ViewBinding installs.
        int id = view.getId();
        if (id == R.id.btn_payment_center_op_pay) {
            try{

                // Values 1 and 2 need an order created on the server before the payment app is
                // called; any other value posts directly to its pay_url.
                if (this.payWay == 1) {
                    createWechatOrderInfo();
                }
                else if (this.payWay == 2) {
                    createAlipayOrderInfo();
                }
                else {
                    // Starts as an empty bean. If no payUrl entry has pay_id equal to payWay,
                    // pay_url keeps the new bean's default and the isEmpty check below decides
                    // between showing the toast and calling payCoin.
                    PaymentCenterBean.PayWayBean payWayBean = new PaymentCenterBean.PayWayBean();

                    try{
                        for (int i = 0; i < paymentBean.payUrl.size(); i++) {
                            if (paymentBean.payUrl.get(i).pay_id == this.payWay) {

                                try{
                                    // The matched entry's succeed_url replaces the one taken from
                                    // the selected row.
                                    this.succeedUrl = paymentBean.payUrl.get(i).succeed_url;
                                }catch (Exception e){}

                                payWayBean = paymentBean.payUrl.get(i);
                                // When several entries share a pay_id, the first one wins.
                                break;
                            }
                        }
                    }catch (Exception e){}

                    if (TextTool.isEmpty(payWayBean.pay_url)) {
                        showShortToast("调用失败，请稍后再试~");
                    }
                    else {
                        payCoin(payWayBean);
                    }
                }


            }catch (Exception e){}
        }
    }

    /**
     * 创建微信支付订单
     */
    private void createWechatOrderInfo() {
        // Default parameters for the fixed order endpoint. A matching payUrl entry adds order and
        // login fields and overwrites payway; orderid is kept in both cases.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try{
            params.put("orderid", this.orderID);
            params.put("payway", "1");
        }catch (Exception e){}
        String createOrderUrl = "api/index/orderbuy";

        showLongToast("正在调用微信，请稍等...");

        // With pay ways known, the request goes through postFormHttp to the matching entry's URL.
        // With an empty payUrl, the fixed path goes through postFormRaw. If payUrl is not empty
        // but no entry matches, the loop leaves the fixed path and default parameters, and
        // postFormHttp is still used.
        if (paymentBean.payUrl.size() > 0) {
            for (int i = 0; i < paymentBean.payUrl.size(); i++) {
                PaymentCenterBean.PayWayBean payUrlBean = paymentBean.payUrl.get(i);

                if (payUrlBean.pay_id == this.payWay) {
                    createOrderUrl = payUrlBean.pay_url;

                    try{
                        this.succeedUrl = payUrlBean.succeed_url;
                    }catch (Exception e){}

                    params.put("payway", "" + payUrlBean.pay_id);
                    // Order and login fields are added only on a match; the fixed-path request
                    // carries just orderid and payway.
                    params.put("order_no", paymentBean.orderNumber);
                    params.put("order_type", paymentBean.orderType);
                    params.put("subtotal", paymentBean.subtotal);
                    params.put("userid", LoginController.getUserId());
                    params.put("token", LoginController.getToken());
                    params.put("mobile", LoginController.getMobile());

                    break;
                }
            }

            NetRequestManager.getInstance().postFormHttp(createOrderUrl, params, new NetRequestResponseBeanCallBack<PaymentCenterWXpayOrderBean>() {
                @Override
                public void onFailure(NetRequestResponseBean<PaymentCenterWXpayOrderBean> netResponse, @NotNull Exception e) {
                    try{
                        hiddenToast();
                        // The callback gets -1 when the order request fails, as opposed to the
                        // WeChat error code passed on in paymentByWechat.
                        paymentResult.onError(-1);
                    }catch (Exception e1){}
                    // Shows the server's message if there is one, otherwise the generic failure
                    // text.
                    String respContent = TextTool.valueOrDefault(netResponse.respContent, "调用失败，请稍后再试~");
                    showShortToast(respContent);
                }

                @Override
                public void onSuccess(NetRequestResponseBean<PaymentCenterWXpayOrderBean> wechatPayOrderBeanRequestResponseBean) {
                    // Leaves the waiting toast showing; the WeChat callbacks in paymentByWechat
                    // hide it.
                    paymentByWechat(wechatPayOrderBeanRequestResponseBean.dataBean);
                }
            });
        }
        else {
            // This failure path only hides the toast and shows text; paymentResult is not told.
            NetRequestManager.getInstance().postFormRaw(createOrderUrl, params,  new NetRequestResponseBeanCallBack<PaymentCenterWXpayOrderBean>() {
                @Override
                public void onFailure(NetRequestResponseBean<PaymentCenterWXpayOrderBean> netResponse, @NotNull Exception e) {
                    try{
                        hiddenToast();
                    }catch (Exception e1){}

                    String respContent = "调用失败，请稍后再试~";
                    try{
                        // The read is guarded, so a null netResponse keeps the generic text.
                        respContent = netResponse.respContent;
                    }catch (Exception e1){}

                    showShortToast(respContent);
                }

                @Override
                public void onSuccess(NetRequestResponseBean<PaymentCenterWXpayOrderBean> wechatPayOrderBeanRequestResponseBean) {
                    paymentByWechat(wechatPayOrderBeanRequestResponseBean.dataBean);
                }
            });
        }
    }

    /**
     * 微信支付
     * @param paymentByWechat 预支付订单
     */
    private void paymentByWechat(PaymentCenterWXpayOrderBean paymentByWechat) {
        // Each field defaults to an empty string, so a missing value reaches WXPayHelper as empty.
        String appID     = TextTool.valueOrDefault(paymentByWechat.appid, "");
        String prepayID  = TextTool.valueOrDefault(paymentByWechat.prepayid, "");
        String randomStr = TextTool.valueOrDefault(paymentByWechat.noncestr, "");
        String timeStamp = TextTool.valueOrDefault(paymentByWechat.timestamp, "");
        String sign      = TextTool.valueOrDefault(paymentByWechat.sign, ""); //签名
        String mchID     = TextTool.valueOrDefault(paymentByWechat.partnerid, "");

        // Copies the server fields into the form WXPayHelper.pay takes: partnerid becomes mch_id,
        // noncestr becomes nonce_str and prepayid becomes prepay_id.
        NoPayOrderResp payOrderInfo = new NoPayOrderResp(); //预支付订单的对象
        payOrderInfo.setAppid(appID);
        payOrderInfo.setPrepay_id(prepayID);
        payOrderInfo.setNonce_str(randomStr);
        payOrderInfo.setTimestamp(timeStamp);
        payOrderInfo.setSign(sign);
        payOrderInfo.setMch_id(mchID);                    //商家账户号

        //微信支付
        WXPayHelper.init(mContext);
        // The helper is initialised with the fragment's context just before each payment, and the
        // result comes back through this callback.
        WXPayHelper.getInstance().pay(payOrderInfo, new WXPayHelper.WXPayResultCallBack() {
            @Override
            public void onSuccess() {

                hiddenToast();

                try{

                    hiddenToast();

                    // A non-empty succeedUrl takes priority: the activity stack is unwound to its
                    // designated root, then a web page opens the URL with p_hideNav "1". The cast
                    // is inside its own try, so a host that is not PaymentCenterActivity still
                    // opens the page.
                    if (!TextTool.isEmpty(succeedUrl)) {
                        try{
                            ((PaymentCenterActivity) getActivity()).finishToDesignateRootActivity();
                        }catch (Exception e){}

                        String p_url = succeedUrl;
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("p_hideNav", "1");
                        params.put("p_url", p_url);
                        BaseRootActivity.start(mContext, params, BaseWebViewActivity.class);
                    }
                    else {
                        paymentResult.onSuccess();
                    }
                }catch (Exception e){}
            }
            @Override
            public void onCancel() {
                try{
                    hiddenToast();
                    paymentResult.onCancel();
                }catch (Exception e){}
            }
            @Override
            public void onError(int errCode) {
                try{
                    hiddenToast();
                    // WeChat's error code is passed on unchanged; the toast below shows even if
                    // that call throws.
                    paymentResult.onError(errCode);
                }catch (Exception e){}

                showShortToast("调用失败，请稍后再试~");
            }
        });
    }

    /**
     * 创建支付宝支付订单
     */
    private void createAlipayOrderInfo() {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        try{
            params.put("orderid", this.orderID);
            params.put("payway", "2");
        }catch (Exception e){}
        // Same fixed fallback endpoint as the WeChat path, with payway "2".
        String createOrderUrl = "api/index/orderbuy";

        showLongToast("正在调用支付宝，请稍等...");

        // Makes the same choice between two paths as createWechatOrderInfo. Here the response data
        // is a String of Alipay order information.
        if (paymentBean.payUrl.size() > 0) {
            for (int i = 0; i < paymentBean.payUrl.size(); i++) {
                PaymentCenterBean.PayWayBean payUrlBean = paymentBean.payUrl.get(i);

                if (payUrlBean.pay_id == this.payWay) {
                    createOrderUrl = payUrlBean.pay_url;

                    try{
                        this.succeedUrl = payUrlBean.succeed_url;
                    }catch (Exception e){}

                    params.put("payway", "" + payUrlBean.pay_id);
                    params.put("order_no", paymentBean.orderNumber);
                    params.put("order_type", paymentBean.orderType);
                    params.put("subtotal", paymentBean.subtotal);
                    params.put("userid", LoginController.getUserId());
                    params.put("token", LoginController.getToken());
                    params.put("mobile", LoginController.getMobile());

                    break;
                }
            }

            NetRequestManager.getInstance().postFormHttp(createOrderUrl, params, new NetRequestResponseBeanCallBack<String>() {
                @Override
                public void onFailure(NetRequestResponseBean<String> netResponse, @NotNull Exception e) {
                    try{
                        hiddenToast();
                        paymentResult.onError(-1);
                    }catch (Exception e1){}
                    String respContent = TextTool.valueOrDefault(netResponse.respContent, "调用失败，请稍后再试~");
                    showShortToast(respContent);
                }

                @Override
                public void onSuccess(NetRequestResponseBean<String> aliPayOrderInfoRequestResponseBean) {
                    paymentByAlipay(aliPayOrderInfoRequestResponseBean.dataBean);
                }
            });
        }
        else {
            // Unlike the WeChat fixed-path request, this failure reports -1 to paymentResult and
            // always shows the generic text rather than the server's.
            NetRequestManager.getInstance().postFormRaw(createOrderUrl, params, new NetRequestResponseBeanCallBack<String>() {
                @Override
                public void onFailure(NetRequestResponseBean<String> netResponse, @NotNull Exception e) {
                    try{
                        hiddenToast();
                        paymentResult.onError(-1);
                    }catch (Exception e1){}
                    showShortToast("调用失败，请稍后再试~");
                }

                @Override
                public void onSuccess(NetRequestResponseBean<String> aliPayOrderInfoRequestResponseBean) {
                    // Hides the waiting toast before Alipay starts; the postFormHttp path above
                    // leaves that to the callbacks in paymentByAlipay.
                    hiddenToast();
                    paymentByAlipay(aliPayOrderInfoRequestResponseBean.dataBean);
                }
            });
        }
    }

    /**
     * 支付宝支付
     * @param aliPayOrderInfo 预支付订单信息
     */
    private void paymentByAlipay(String aliPayOrderInfo) {
        NoPayOrderResp noPayOrderResp = new NoPayOrderResp();

        // Requires the host to be a PaymentCenterActivity; AliPayUtils is created with it.
        PaymentCenterActivity paymentFragment = (PaymentCenterActivity) getActivity();

        //初始化支付宝对象
        if (aliPayUtils == null) {
            // Built once, so later payments reuse the activity that was the host the first time.
            aliPayUtils = new AliPayUtils(paymentFragment);
        }

        MDDLogUtil.v("aliPayOrderInfo", aliPayOrderInfo);

        String payParams = aliPayUtils.buildPayParams(aliPayOrderInfo);
        aliPayUtils.pay(payParams, new AliPayUtils.AlipayResultCallBack() {
            @Override
            public void onSuccess() {
                try{
                    hiddenToast();

                    if (!TextTool.isEmpty(succeedUrl)) {
                        try{
                            ((PaymentCenterActivity) getActivity()).finishToDesignateRootActivity();
                        }catch (Exception e){}
                        String p_url = succeedUrl;
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("p_hideNav", "1");
                        params.put("p_url", p_url);
                        BaseRootActivity.start(mContext, params, BaseWebViewActivity.class);
                    }
                    else {
                        paymentResult.onSuccess();
                    }
                }catch (Exception e){}
            }

            @Override
            public void onDealing() {
                // A pending result is reported to paymentResult as error -1, while the user sees a
                // "processing" message.
                try{
                    hiddenToast();
                    paymentResult.onError(-1);
                }catch (Exception e){}

                showShortToast("支付处理中...");
            }

            @Override
            public void onCancel() {
                try{
                    hiddenToast();
                    paymentResult.onCancel();
                }catch (Exception e){}

                showShortToast("支付取消");
            }

            @Override
            public void onError(int errCodeId) {
                // Codes 1, 2 and 3 only change the message (result parse error, pay-code failure,
                // network error); every case reports -1 to paymentResult.
                switch (errCodeId) {
                    case 1:
                        try{
                            hiddenToast();
                            paymentResult.onError(-1);
                        }catch (Exception e){}
                        showShortToast("支付失败:支付结果解析错误");
                        break;

                    case 2:
                        try{
                            hiddenToast();
                            paymentResult.onError(-1);
                        }catch (Exception e){}
                        showShortToast("支付失败:支付码支付失败");
                        break;

                    case 3:
                        try{
                            hiddenToast();
                            paymentResult.onError(-1);
                        }catch (Exception e){}
                        showShortToast("支付失败:网络连接错误");
                        break;

                    default:
                        try{
                            hiddenToast();
                            paymentResult.onError(-1);
                        }catch (Exception e){}
                        showShortToast("支付失败:支付错误");
                        break;
                }
            }
        });
    }

    /**
     * 刷新数据
     * @param refreshLayout 刷新对象
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Pull to refresh only ends the animation; nothing is reloaded.
        srlPaymentRefresh.finishRefresh();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_payment_center;
    }

    //余额支付
    private void payCoin(PaymentCenterBean.PayWayBean payWayBean) {
        // Unlike the order-creation paths, this post carries no user id, token or mobile, only
        // order fields and pay_id.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();

        try{
            params.put("orderid", this.orderID);
            params.put("payway", "" + payWayBean.pay_id);
            params.put("order_no", paymentBean.orderNumber);
            params.put("order_type", paymentBean.orderType);
            params.put("subtotal", paymentBean.subtotal);
        }catch (Exception e){}

        String payUrl = payWayBean.pay_url;
        showLongToast("正在支付，请稍等...");
        // The response type matches the WeChat order call, but its data is never read; only
        // success or failure matters here.
        NetRequestManager.getInstance().postFormHttp(payUrl, params, new NetRequestResponseBeanCallBack<PaymentCenterWXpayOrderBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PaymentCenterWXpayOrderBean> netResponse, @NotNull Exception e) {
                try{
                    hiddenToast();
                    paymentResult.onError(-1);
                }catch (Exception e1){}
                String respContent = TextTool.valueOrDefault(netResponse.respContent, "调用失败，请稍后再试~");
                showShortToast(respContent);
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PaymentCenterWXpayOrderBean> feelingBeanRequestResponseBean) {
                try{
                    hiddenToast();

                    // Success is handled the same way as WeChat and Alipay: open succeedUrl after
                    // unwinding the activity, or report to paymentResult.
                    if (!TextTool.isEmpty(succeedUrl)) {
                        try{
                            ((PaymentCenterActivity) getActivity()).finishToDesignateRootActivity();
                        }catch (Exception e){}

                        String p_url = succeedUrl;
                        LinkedHashMap<String, Object> params = new LinkedHashMap<>();
                        params.put("p_hideNav", "1");
                        params.put("p_url", p_url);
                        BaseRootActivity.start(mContext, params, BaseWebViewActivity.class);
                    }
                    else {
                        paymentResult.onSuccess();
                    }
                }catch (Exception e){}
            }
        });
    }

    /**
     * Passes params as the extras initView reads (p_orderID, p_orderNo, p_price, p_paymentInfo)
     * and stores the result callback the pay paths report to.
     */
    public static PaymentCenterFragment newInstance(LinkedHashMap<String, Object> params, PaymentOpResult paymentResult){
        PaymentCenterFragment fragment = new PaymentCenterFragment();
        fragment.setExParameter(params);
        try {
            fragment.paymentResult = paymentResult;
        }
        catch (Exception e) { }
        return fragment;
    }

    /**
     * The server's pay ways, loaded when the extras named none: they replace the fixed list, and
     * the first of them is selected as initView selects.
     */
    @Override
    public void setData(NetRequestResponseBean<PaymentCenterBean> data) {
        // Only payUrl is taken from the response; the order fields already on paymentBean stay as
        // initView set them.
        paymentBean.payUrl = data.dataBean.payUrl;
        paymentBean.groups.clear();
        selectPayWay();
        mAdapter.setPaymentCenterBean(paymentBean);
    }

    /**
     * Uses the first group with itemSelected set: its itemTag becomes payWay and its subItemTag
     * becomes succeedUrl. If no group is selected, both fields keep their current values.
     */
    private void selectPayWay() {
        for (int i = 0; i < paymentBean.getGroups().size(); i++) {
            BaseRecyclerItemGroup group = paymentBean.getGroups().get(i);

            if (group.itemSelected) {
                this.payWay = group.itemTag;
                this.succeedUrl = group.subItemTag;
                break;
            }
        }
    }

    /**
     * A load failure from the presenter is ignored, and the list stays as it was.
     */
    @Override
    public void onError(NetRequestResponseBean<PaymentCenterBean> data) {

    }
}
