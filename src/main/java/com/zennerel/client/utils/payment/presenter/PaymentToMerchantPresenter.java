/*
 * Builds the form requests for the pay-at-merchant flow and posts them through the shared
 * NetRequestManager, handing each response back to the view. loadMerchantData sends the merchant
 * lookup, and loadPaymentInfoData creates the order. Both read the public extraParams map for the
 * "extra_industry_type" value, sent as "nid", so the map should be assigned before either call.
 * Every error raised while building parameters or calling the view is caught and dropped.
 */
package com.zennerel.client.utils.payment.presenter;

import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.payment.bean.PaymentToMerchantBean;

import java.util.LinkedHashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

/**
 * 主-买单服务商家相关数据申请
 */
public class PaymentToMerchantPresenter implements PaymentToMerchantMvp.Presenter {

    /**
     * Set once by the constructor; both callbacks report to it.
     */
    public PaymentToMerchantMvp.View view;
    /**
     * Optional caller-supplied extras; when null, the lookups below throw and are swallowed, so
     * requests go out without extras or "nid".
     */
    public LinkedHashMap<String, Object> extraParams;

    public PaymentToMerchantPresenter(PaymentToMerchantMvp.View view) {
        this.view = view;
    }

    @Override
    public void loadMerchantData(String mer, String scanType) {
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("mer", mer);
        params.put("channel", "o2o_pay");
        params.put("scanType", scanType);
        try {
            // Extras are added after the fixed keys, so an extra named "mer", "channel" or
            // "scanType" replaces that value while keeping its original position in the map.
            for (Map.Entry<String, Object> item : extraParams.entrySet()){
                String entryKey = item.getKey();
                String entryValue = "";
                try{
                    // A null value makes toString throw, so that key is sent with an empty string.
                    entryValue = item.getValue().toString();
                }catch (Exception e){}
                params.put(entryKey, entryValue);
            }
        }catch (Exception e){}
        try{
            // A missing key puts a null "nid"; a non-String value fails the cast, and "nid" is
            // left out.
            params.put("nid", (String) extraParams.get("extra_industry_type"));
        }catch (Exception e){}
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&a=stolist3", params, new NetRequestResponseBeanCallBack<PaymentToMerchantBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PaymentToMerchantBean> response, @NotNull Exception e) {
                try {
                    // Exceptions thrown by the view are swallowed so they cannot escape into the
                    // network callback.
                    view.onMerchantError(response);
                }catch (Exception ex){}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PaymentToMerchantBean> response) {
                try {
                    view.setMerchantData(response);
                }catch (Exception e){}
            }
        });
    }

    @Override
    public void loadPaymentInfoData(String merId, String money, String discountPrice, String offerId, String offerType, String scanType, String channel, String seat, String payType, String service_price) {
        // Unlike loadMerchantData, no extras are copied here; only "nid" comes from extraParams.
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        params.put("merId", merId);
        params.put("money", money);
        params.put("offerId", offerId);
        params.put("offerType", offerType);
        params.put("channel", channel);
        params.put("discountPrice", discountPrice);
        params.put("scanType", scanType);
        params.put("seat", seat);
        params.put("payType", payType);
        params.put("p_remark", service_price);
        try{
            params.put("nid", (String) extraParams.get("extra_industry_type"));
        }catch (Exception e){}
        NetRequestManager.getInstance().postFormBean("app.php?c=user&m=scanreceivables&a=createOrder", params, new NetRequestResponseBeanCallBack<NetRequestPayInfoBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<NetRequestPayInfoBean> response, @NotNull Exception e) {
                try {
                    view.onPaymentInfoError(response);
                }catch (Exception ex){}
            }

            @Override
            public void onSuccess(NetRequestResponseBean<NetRequestPayInfoBean> response) {
                try {
                    view.setPaymentInfoData(response);
                }catch (Exception e){}
            }
        });
    }
}
