// Stand-in for the Kuaishou content SDK's KsContentPage (com.kwad.sdk.api): the content page as a
// support Fragment (a PlaceholderPage, which tells the listeners) and its listeners.
package com.kwad.sdk.api;

import android.support.v4.app.Fragment;

public class KsContentPage {

    private final PlaceholderPage fragment = new PlaceholderPage();
    private boolean addSubEnable;

    public void setAddSubEnable(boolean enable) {
        addSubEnable = enable;
    }

    public void setVideoListener(VideoListener listener) {
        fragment.videoListener = listener;
    }

    public void setPageListener(PageListener listener) {
        fragment.pageListener = listener;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public static class ContentItem {
        public String id;
        public int position;
        public long videoDuration;
        public int materialType;
    }

    public interface VideoListener {
        void onVideoPlayStart(ContentItem item);

        void onVideoPlayPaused(ContentItem item);

        void onVideoPlayResume(ContentItem item);

        void onVideoPlayCompleted(ContentItem item);

        void onVideoPlayError(ContentItem item, int what, int extra);
    }

    public interface PageListener {
        void onPageEnter(ContentItem item);

        void onPageResume(ContentItem item);

        void onPagePause(ContentItem item);

        void onPageLeave(ContentItem item);
    }
}
