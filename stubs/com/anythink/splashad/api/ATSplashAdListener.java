// Stand-in for the AnyThink splash SDK's listener (com.anythink.splashad.api).
// Errors come as a code and a message.
package com.anythink.splashad.api;

public interface ATSplashAdListener {

    void onAdLoaded();

    void onNoAdError(String code, String message);

    void onAdShow();

    void onAdClick();

    void onAdDismiss();
}
