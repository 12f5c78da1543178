package com.zennerel.client.utils.payment.presenter;

import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.payment.bean.PaymentToMerchantBean;

/**
 * 主-买单服务商家相关数据申请 Mvp
 */
public interface PaymentToMerchantMvp {
    /**
     * Both requests run asynchronously. Results come back only through View, never as return
     * values.
     */
    interface Presenter {
        /**
         * 获取商家信息
         *
         * @param mer      店铺ID
         * @param scanType 扫码状态
         */
        void loadMerchantData(String mer, String scanType);

        /**
         * 获取商家的支付信息
         *
         * @param merId         商家编号
         * @param money         现金消费金额
         * @param discountPrice 抵扣金额
         * @param offerId       优惠ID
         * @param offerType     折扣类型
         * @param scanType      扫码状态
         * @param channel       应用渠道类型
         * @param seat          服务人ID
         * @param payType       支付类型
         * @param service_price 作为 p_remark 参数提交
         */
        void loadPaymentInfoData(String merId, String money, String discountPrice, String offerId, String offerType, String scanType, String channel, String seat, String payType, String service_price);
    }

    /**
     * Each request ends in one success or one error call for its own data type. The presenter
     * swallows any exception thrown from these methods.
     */
    interface View {
        /**
         * 加载数据成功
         */
        void setMerchantData(NetRequestResponseBean<PaymentToMerchantBean> response);

        /**
         * 加载数据失败
         */
        void onMerchantError(NetRequestResponseBean<PaymentToMerchantBean> response);

        /**
         * 加载数据成功
         */
        void setPaymentInfoData(NetRequestResponseBean<NetRequestPayInfoBean> response);

        /**
         * 加载数据失败
         */
        void onPaymentInfoError(NetRequestResponseBean<NetRequestPayInfoBean> response);
    }
}
