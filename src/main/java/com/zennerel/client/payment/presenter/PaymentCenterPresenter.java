/*
 * Loads one page of payment center data by posting page and num as form fields through the shared
 * NetRequestManager. The response bean then goes to the view: setData on success, onError on
 * failure.
 */
package com.zennerel.client.payment.presenter;

import com.zennerel.client.payment.bean.PaymentCenterBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;

import android.util.Log;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 支付中心
 */

public class PaymentCenterPresenter implements PaymentCenterMvp.Presenter {

    /**
     * Set once in the constructor and read by both callbacks when the response arrives.
     */
    public PaymentCenterMvp.View view;

    public PaymentCenterPresenter(PaymentCenterMvp.View view) {
        this.view = view;
    }


    @Override
    public void loadData(int page, int num) {
        // For loadData(2, 10) the map holds page="2" then num="10", and LinkedHashMap keeps that
        // insertion order.
        LinkedHashMap<String, String> params =new LinkedHashMap<>();
        params.put("page",page+"");
        params.put("num",num+"");

        NetRequestManager.getInstance().postFormBean("app.php?c=pay&m=payconsume&a=paypartner_info", params, new NetRequestResponseBeanCallBack<PaymentCenterBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PaymentCenterBean> bean, @NotNull Exception e) {
                // Exceptions thrown by the view are caught and logged, so they do not escape into
                // the network callback.
                try {
                    view.onError(bean);
                } catch (Exception e2) {
                    Log.e("PaymentCenterPresenter", "view.onError failed", e2);
                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PaymentCenterBean> bean) {
                try {
                    view.setData(bean);
                } catch (Exception e) {
                    Log.e("PaymentCenterPresenter", "view.setData failed", e);
                }
            }
        });
    }
}
