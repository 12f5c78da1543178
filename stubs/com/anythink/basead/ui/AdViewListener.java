// Stand-in for the AnyThink base-ad SDK's ad view listener (com.anythink.basead.ui): what a
// first-party ad view reports.
package com.anythink.basead.ui;

public interface AdViewListener {

    void onAdShow();

    void onAdClick();

    void onAdClosed();

    void onDeeplinkCallback(boolean success);
}
