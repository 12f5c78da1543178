/*
 * Thin handle around the banner view returned by Ads.loadBanner, letting the caller destroy it,
 * detach it from a container or change its layout params.
 */
package com.fn.adsdk.parallel;

import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;

public final class FNBannerAd {

    public final ATBannerView view;

    public FNBannerAd(ATBannerView view)
    {
        this.view = view;
    }

    public void destroy()
    {
        view.destroy();
    }

    public void removeFromParent(ViewGroup container)
    {
        container.removeView(view);
    }

    public void updateLayoutParams(ViewGroup.LayoutParams params)
    {
        view.setLayoutParams(params);
    }

}
