/*
 * Each callback names the content item it concerns; the error callback adds two int codes, what
 * and extra.
 */
package com.fn.adsdk.feed;

/**
 * Video events of a content or feed page.
 */
public interface FNFeedVideoListener {

    void onVideoPlayStart(FNContentPage.ContentItem item);

    void onVideoPlayPaused(FNContentPage.ContentItem item);

    void onVideoPlayResume(FNContentPage.ContentItem item);

    void onVideoPlayCompleted(FNContentPage.ContentItem item);

    void onVideoPlayError(FNContentPage.ContentItem item, int what, int extra);
}
