// Stand-in for the AnyThink native SDK's ATNativeEventListener (com.anythink.nativead.api).
// I is the ad info type of the embedding SDK.
package com.anythink.nativead.api;

public interface ATNativeEventListener<I> {

    void onAdImpressed(ATNativeAdView view, I adInfo);

    void onAdClicked(ATNativeAdView view, I adInfo);

    void onAdVideoStart(ATNativeAdView view);

    void onAdVideoEnd(ATNativeAdView view);

    void onAdVideoProgress(ATNativeAdView view, int progress);
}
