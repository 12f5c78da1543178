/*
 * No-argument callback fired when a recharge succeeds; it carries no data.
 */
package com.zennerel.client.ui.listener;

/**
 * 充值成功监听
 */
public interface IRechargeSuccessListener {
    void onRechargeSuccess();
}
