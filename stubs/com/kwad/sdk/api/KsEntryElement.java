// Stand-in for the Kuaishou content SDK's KsEntryElement (com.kwad.sdk.api): the entry view is an
// empty FrameLayout whose click reaches the feed click listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class KsEntryElement {

    private boolean touchIntercept;
    private boolean slideAutoOpen;
    private KsContentPage.PageListener pageListener;
    private KsContentPage.VideoListener videoListener;

    public int getEntryViewType() {
        return 1;
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        final FrameLayout view = new FrameLayout(context);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.handleFeedClick(getEntryViewType(), 0, v);
                }
            }
        });
        return view;
    }

    public void refresh() {
    }

    public void setTouchIntercept(boolean enabled) {
        touchIntercept = enabled;
    }

    public void setEnableSlideAutoOpen(boolean enabled) {
        slideAutoOpen = enabled;
    }

    public void setPageListener(KsContentPage.PageListener listener) {
        pageListener = listener;
    }

    public void setVideoListener(KsContentPage.VideoListener listener) {
        videoListener = listener;
    }

    public interface OnFeedClickListener {
        void handleFeedClick(int type, int position, View view);
    }
}
