// Stand-in for the AnyThink native SDK's ATNativeNetworkListener (com.anythink.nativead.api).
// E is the ad error type of the embedding SDK.
package com.anythink.nativead.api;

public interface ATNativeNetworkListener<E> {

    void onNativeAdLoaded();

    void onNativeAdLoadFail(E adError);
}
