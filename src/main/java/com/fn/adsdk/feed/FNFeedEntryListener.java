package com.fn.adsdk.feed;

/**
 * Result of loading a feed entry element.
 */
public interface FNFeedEntryListener {

    void onLoadEntryElement(FNEntryElement element);

    void onError(int code, String msg);
}
