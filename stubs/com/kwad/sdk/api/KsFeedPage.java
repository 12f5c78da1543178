// Stand-in for the Kuaishou content SDK's KsFeedPage (com.kwad.sdk.api): the feed page as a
// support Fragment (empty here) and its listeners.
package com.kwad.sdk.api;

import android.support.v4.app.Fragment;

public class KsFeedPage {

    private final Fragment fragment = new Fragment();
    private KsContentPage.VideoListener videoListener;
    private KsContentPage.PageListener pageListener;

    public void setVideoListener(KsContentPage.VideoListener listener) {
        videoListener = listener;
    }

    public void setPageListener(KsContentPage.PageListener listener) {
        pageListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }
}
