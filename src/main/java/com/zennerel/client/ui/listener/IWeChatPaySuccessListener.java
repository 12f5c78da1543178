/*
 * No-argument callback signalling a successful payment; it carries no result data.
 */
package com.zennerel.client.ui.listener;

/**
 * 微信支付成功监听
 */
public interface IWeChatPaySuccessListener {
    void onWeChatPaySuccess();
}
