// Stand-in for the Kuaishou content SDK's KsEntryElement (com.kwad.sdk.api): the entry view is a
// plain grey placeholder reading 精彩视频, whose click reaches the feed click listener.
package com.kwad.sdk.api;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class KsEntryElement {

    private boolean touchIntercept;
    private boolean slideAutoOpen;
    private KsContentPage.PageListener pageListener;
    private KsContentPage.VideoListener videoListener;

    public int getEntryViewType() {
        return 1;
    }

    public View getEntryView(Context context, final OnFeedClickListener listener) {
        final TextView view = new TextView(context);
        view.setText("精彩视频");
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setMinHeight(160);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // The position passed is always 0 in this stub, whereas the SDK reports the
                    // position of the tapped item in its entry.
                    listener.handleFeedClick(getEntryViewType(), 0, v);
                }
            }
        });
        return view;
    }

    /**
     * Empty in this stub, so nothing is reloaded, while the SDK's refresh reloads the entry's
     * content.
     */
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
