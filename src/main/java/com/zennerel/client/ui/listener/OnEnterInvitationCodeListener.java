/*
 * Delivers the invitation code text that the user entered.
 */
package com.zennerel.client.ui.listener;

/**
 * 输入邀请码监听
 */
public interface OnEnterInvitationCodeListener {
    void onEnterInvitationCodeListener(String invitationCode);
}
