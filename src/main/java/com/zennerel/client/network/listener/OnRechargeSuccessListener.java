/*
 * One no-argument method: implementers learn only that recharge succeeded, with no result data.
 */
package com.zennerel.client.network.listener;

/**
 * 充值成功回调（RechargeResultReceiver 收到充值广播时调用）
 */
public interface OnRechargeSuccessListener {

    void onRechargeSuccess();
}
