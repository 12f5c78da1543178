package com.fn.adsdk.listener;

import com.anythink.basead.ui.AdViewListener;

/**
 * Events of a shown first-party ad: show, click, close and the deeplink result. The ad views
 * report them.
 */
public interface AdEventListener extends AdViewListener {

    @Override
    void onAdShow();

    @Override
    void onAdClick();

    @Override
    void onAdClosed();

    @Override
    void onDeeplinkCallback(boolean success);
}
