/*
 * Payment center contract: the presenter loads a page of backend data, and the view receives the
 * response bean through setData on success or onError on failure.
 */
package com.zennerel.client.payment.presenter;

import com.zennerel.client.payment.bean.PaymentCenterBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;

/**
 * 支付中心
 *
 */

public interface PaymentCenterMvp {

    interface View {
        void setData(NetRequestResponseBean<PaymentCenterBean> bean);

        void onError(NetRequestResponseBean<PaymentCenterBean> bean);
    }

    interface Presenter {
        /**
         * 请求后台数据
         */
        void loadData(int page, int num);

    }
}
