/*
 * Delivers the gift message text that the user entered.
 */
package com.zennerel.client.ui.listener;

/**
 * 输入赠言监听
 */
public interface OnEnterGiftListener {
    void onGiftListener(String giftMessage);
}
