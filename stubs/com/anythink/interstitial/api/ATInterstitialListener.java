// Stand-in for the AnyThink interstitial SDK's listener (com.anythink.interstitial.api).
// Errors come as a code and a message.
package com.anythink.interstitial.api;

public interface ATInterstitialListener {

    void onInterstitialAdLoaded();

    void onInterstitialAdLoadFail(String code, String message);

    void onInterstitialAdShow();

    void onInterstitialAdVideoStart();

    void onInterstitialAdVideoEnd();

    void onInterstitialAdVideoError(String code, String message);

    void onInterstitialAdClicked();

    void onInterstitialAdClose();
}
