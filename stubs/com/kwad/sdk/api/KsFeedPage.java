// Stand-in for the Kuaishou content SDK's KsFeedPage (com.kwad.sdk.api): the feed page as a
// support Fragment (a PlaceholderPage, which tells the listeners) and its listeners.
package com.kwad.sdk.api;

import android.support.v4.app.Fragment;

public class KsFeedPage {

    private final PlaceholderPage fragment = new PlaceholderPage();

    public void setVideoListener(KsContentPage.VideoListener listener) {
        fragment.videoListener = listener;
    }

    public void setPageListener(KsContentPage.PageListener listener) {
        fragment.pageListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
