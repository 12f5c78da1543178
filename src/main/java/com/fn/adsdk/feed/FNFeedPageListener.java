package com.fn.adsdk.feed;

/**
 * Page events of a content or feed page.
 */
public interface FNFeedPageListener {

    void onPageEnter(FNContentPage.ContentItem item);

    void onPageLeave(FNContentPage.ContentItem item);

    void onPagePause(FNContentPage.ContentItem item);

    void onPageResume(FNContentPage.ContentItem item);
}
