package com.zennerel.client.payment.presenter;

import java.io.Serializable;

/**
 * 支付返回
 */

public interface PaymentOpResult extends Serializable {

    /**
     * 支付成功
     */
    void onSuccess();

    /**
     * 支付失败
     */
    void onError(int errorCode);

    /**
     * 支付取消
     */
    void onCancel();

    /**
     * 关闭页面
     */
    void onBack();

}
