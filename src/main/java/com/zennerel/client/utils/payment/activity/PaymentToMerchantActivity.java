/*
 * Screen for paying a merchant offline. On setup it sets the layout with its title and copies the
 * order id, order number and price from the launch extras into public fields. It implements the
 * view side of the payment-to-merchant MVP contract through four callbacks for merchant data,
 * payment info and their errors, and their bodies are empty here.
 */
package com.zennerel.client.utils.payment.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.payment.bean.PaymentToMerchantBean;
import com.zennerel.client.utils.payment.presenter.PaymentToMerchantMvp;
import com.zennerel.client.utils.payment.presenter.PaymentToMerchantPresenter;

/**
 *
 * 线下支付(展示商户信息)
 */
public class PaymentToMerchantActivity extends BaseRootActivity implements PaymentToMerchantMvp.View {

    public String orderID;
    public String orderNo;
    public String price;
    public PaymentToMerchantBean identifyBean = new PaymentToMerchantBean();
    public PaymentToMerchantPresenter presenter;


    @Override
    public void setMerchantData(NetRequestResponseBean<PaymentToMerchantBean> response) {

    }

    @Override
    public void onMerchantError(NetRequestResponseBean<PaymentToMerchantBean> response) {

    }

    @Override
    public void setPaymentInfoData(NetRequestResponseBean<NetRequestPayInfoBean> response) {

    }

    @Override
    public void onPaymentInfoError(NetRequestResponseBean<NetRequestPayInfoBean> response) {

    }

    /**
     * All three extras are cast before any field is set. If one of them is not a String, the cast
     * throws, the catch swallows it, and none of the three fields is assigned, so each keeps its
     * prior value.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_payment_to_merchant, "正在向商家支付");

        String orderID="";
        String orderNo="";
        String price="";
        try{
            orderID = (String) getExtraParameterForKey("p_orderID");
            orderNo = (String) getExtraParameterForKey("p_orderNo");
            price = (String) getExtraParameterForKey("p_price");

            this.orderID=orderID;
            this.orderNo=orderNo;
            this.price=price;
        } catch (Exception e) {
        }
    }

    private void gotoPayOrderClickAction(){

        presenter.loadPaymentInfoData("","","","","","","","","","");
    }

}
