/*
 * Shows a refund request screen for one order and submits the refund through the same server call
 * used to load it. start packs order details into intent extras, and onCreate reads them back and
 * calls getWeb with type 1 to fetch refund info, which bingData writes into the bound views. The
 * confirm button calls getWeb with type 2, whose success broadcasts a recharge-success notice and
 * opens the refund success screen, while cancel just finishes. The refund explanation URL from the
 * first response is kept in a field for the title-bar link.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.RefundResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.receiver.RechargeResultReceiver;
import com.zennerel.client.ui.activity.successmodule.RefunSuccessAty;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.ui.base.TitleBarAty;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 申请退款
 */

public class RefundRequestAty extends TitleBarAty {

    @BindView(R.id.refun_request_TvTip)
    public TextView mTvTip;
    @BindView(R.id.refun_request_TvOrderNumber)
    public TextView mTvOrderNumber;
    @BindView(R.id.refun_request_TvSerivceName)
    public TextView mTvSerivceName;
    @BindView(R.id.refun_request_TvPrice)
    public TextView mTvPrice;
    @BindView(R.id.refun_request_TvPayWay)
    public TextView mTvPayWay;
    @BindView(R.id.refun_request_TvRefunPrice)
    public TextView mTvRefunPrice;

    @BindView(R.id.refun_request_TvBoomTip)
    public TextView mTvBoomTip;
    @BindView(R.id.linear_pay_way)
    public LinearLayout payWayLinear;

    /**
     * Intent extra keys shared by start and initData; a key changed on one side only makes the
     * value arrive as null or the default.
     */
    public static final String ORDER_ID = "orderId";//订单id
    public static final String ORDER_NUMBER = "orderNumber";//订单编号
    public static final String SERVICE_NAME = "serviceName";//服务名称
    public static final String PRICE = "price";//服务金额
    public static final String PAY_WAY = "payWay";//支付方式
    public static final String ORDER_TYPE = "orderType";//订单类型
    public static final String REFUN_PRICE = "refunPrice";
    /**
     * Values for getWeb's type. Type 1 loads refund details for display, and type 2 submits the
     * refund and leads to the success screen.
     */
    public static final int ISPOSTDATA = 1;//请求接口
    public static final int NOTPOSTDATA = 2;//请求接口

    /**
     * Order data copied from the intent; mShuoming holds the refund explanation URL and stays null
     * until the first response arrives.
     */
    public String mOrderId,mOrderNumber,mServiceName,mPrice,mPayWay,mShuoming;
    public int mOrderType;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.aty_refun_request,"退款申请");
        initView();
        initData();
        // Must run after initData because the request sends mOrderId; with no ORDER_ID extra it
        // sends null.
        getWeb(ISPOSTDATA);
    }

    private void initView() {
        getTitleBar().setRightTxt("退款说明");
        getTitleBar().setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Reads mShuoming at click time, so it uses the URL from the latest response, or
                // null if none has arrived yet.
                WebAty.start(view.getContext(),mShuoming,"退款说明",true);
            }
        });
    }

    private void initData() {
        mOrderId = getIntent().getStringExtra(ORDER_ID);
        mOrderNumber = getIntent().getStringExtra(ORDER_NUMBER);
        mServiceName = getIntent().getStringExtra(SERVICE_NAME);
        mPrice = getIntent().getStringExtra(PRICE);
        mPayWay = getIntent().getStringExtra(PAY_WAY);
        // Falls back to -1 when the caller supplied no order type.
        mOrderType = getIntent().getIntExtra(ORDER_TYPE,-1);
    }

    /**
     * Any of the string arguments may be null or empty; bingData substitutes display defaults for
     * the order number and price and hides the pay-way row.
     */
    public static void start(Context activity, String orderId, String orderNumber,
                             int orderType,String serviceName, String price,String payWay) {
        Intent intent = new Intent(activity, RefundRequestAty.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(ORDER_TYPE, orderType);
        intent.putExtra(ORDER_NUMBER, orderNumber);
        intent.putExtra(SERVICE_NAME, serviceName);
        intent.putExtra(PRICE, price);
        intent.putExtra(PAY_WAY, payWay);
        activity.startActivity(intent);
    }

    /**
     * 退款详情的返回数据赋值
     */
    private void bingData(RefundResp refundResp){
        mShuoming = refundResp.getRefundUrl();
        String refunPrice = refundResp.getRefundMoney();
        // Empty values get display defaults: an empty order number becomes the placeholder text,
        // and a missing refund amount shows as "¥0". The defaults are written back into
        // mOrderNumber and mPrice, so a later submit passes them on to the success screen.
        if(TextUtils.isEmpty(mOrderNumber)){
            mOrderNumber = "未知订单号";
        }
        if(TextUtils.isEmpty(refunPrice)){
            refunPrice = "0";
        }
        mTvTip.setText(refundResp.getRefundMsg());
        // For a refund money of "12.5" this shows "¥12.5".
        mTvRefunPrice.setText(String.format("¥%s",refunPrice));
        mTvOrderNumber.setText(String.format("订单编号:%s",mOrderNumber));
        mTvSerivceName.setText(mServiceName);
        if(TextUtils.isEmpty(mPrice)){
            mPrice = "0";
        }
        mTvPrice.setText(String.format("¥%s",mPrice));
        // With no pay way the whole row is hidden instead of showing an empty value.
        if(TextUtils.isEmpty(mPayWay)){
            payWayLinear.setVisibility(View.GONE);
        }else{
            payWayLinear.setVisibility(View.VISIBLE);
            mTvPayWay.setText(mPayWay);
        }
    }

    private void getWeb(final int type){
        // The type is concatenated into a string, so ISPOSTDATA goes out as "1". Results are
        // observed on the main thread because both success branches touch views or start
        // activities.
        HttpUtil.fetchRefundInfo( LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), mOrderId,type+"")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RefundResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }
                    // Server-reported failures only show the message; no view changes, and a
                    // submit can be retried.
                    @Override
                    public void onError(int status, String msg, String detail) {
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RefundResp> response) {
                        // Any exception while binding or navigating is only printed, leaving the
                        // screen as it was.
                        try{
                            RefundResp refundResp = response.getData();
                            // A response without data is ignored in both modes.
                            if(refundResp != null){
                                // The final type captured from the call decides the branch, so
                                // only a submit reaches the success screen.
                                if (type == NOTPOSTDATA){
                                    RechargeResultReceiver.notifyRechargeSuccess(RefundRequestAty.this, null);
                                    String time = refundResp.getCreatetime();
                                    String back = refundResp.getRefundPrice();
                                    // Passes createtime and refundPrice from the response plus the
                                    // possibly defaulted order fields; this screen itself is not
                                    // finished here.
                                    RefunSuccessAty.startFromPost(RefundRequestAty.this, true,time,mServiceName,mPrice,mOrderNumber,mOrderType,back);
                                }else{
                                    bingData(refundResp);
                                }
                            }
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.refun_request_BtnSure, R.id.refun_request_TvCancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.refun_request_BtnSure:
                // Each tap sends a new request; the binding's debouncing listener only drops taps
                // that arrive in quick succession.
                getWeb(NOTPOSTDATA);
                break;
            case R.id.refun_request_TvCancel:
                finish();
                break;
        }
    }
}
