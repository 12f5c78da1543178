/*
 * Wraps a KsEntryElement and forwards each call to it: entry type, view lookup, refresh, and the
 * touch-intercept and slide-auto-open switches. Page and video listeners are wrapped in FNFeedAds
 * adapters, which turn each SDK content item into an FNContentPage.ContentItem before calling the
 * caller's listener.
 */
package com.fn.adsdk.feed;

import android.content.Context;
import android.view.View;

import com.kwad.sdk.api.KsEntryElement;

/**
 * 展示入口素材
 */
public final class FNEntryElement {
    public final com.kwad.sdk.api.KsEntryElement sdkElement;

    public FNEntryElement(com.kwad.sdk.api.KsEntryElement mKsEntryElement) {
        this.sdkElement = mKsEntryElement;
    }

    /**
     * 获取入口类型
     *
     * @return 入口类型
     */
    public int getEntryViewType() {
        return sdkElement.getEntryViewType();
    }

    /**
     * 获取入口view
     */
    public View getEntryView(Context context, FNFeedClickListener listener) {
        // The FNFeedClickListener is handed straight to the SDK, so no adapter sits between it and
        // the SDK's clicks.
        return sdkElement.getEntryView(context, listener);
    }

    public void refreshEntry() {
        sdkElement.refresh();
    }

    public void setTouchInterceptEnabled(boolean enabled) {
        sdkElement.setTouchIntercept(enabled);
    }

    public void setSlideAutoOpenEnabled(boolean enabled) {
        sdkElement.setEnableSlideAutoOpen(enabled);
    }

    public void setPageListener(FNFeedPageListener listener) {
        // A null listener is accepted, and the adapter then drops every page callback.
        sdkElement.setPageListener(new FNFeedAds.ModelPageListener(listener));
    }

    public void setVideoListener(FNFeedVideoListener listener) {
        sdkElement.setVideoListener(new FNFeedAds.ModelVideoListener(listener));
    }
}
