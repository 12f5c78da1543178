// Stand-in for the AnyThink native SDK's ATNativeDislikeListener (com.anythink.nativead.api).
// I is the ad info type of the embedding SDK.
package com.anythink.nativead.api;

public abstract class ATNativeDislikeListener<I> {

    public abstract void onAdCloseButtonClick(ATNativeAdView view, I adInfo);
}
