// Stand-in for the AnyThink banner SDK's ATBannerListener (com.anythink.banner.api).
// E is the ad error type and I the ad info type of the embedding SDK.
package com.anythink.banner.api;

public interface ATBannerListener<E, I> {

    void onBannerLoaded();

    void onBannerFailed(E adError);

    void onBannerClicked(I adInfo);

    void onBannerShow(I adInfo);

    void onBannerClose(I adInfo);

    void onBannerAutoRefreshed(I adInfo);

    void onBannerAutoRefreshFail(E adError);
}
