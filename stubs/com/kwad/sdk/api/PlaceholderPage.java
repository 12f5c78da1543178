// Stand-in page of the Kuaishou content SDK (com.kwad.sdk.api): the fragment a content or feed page
// shows, a plain list of a few grey placeholder videos. First shown, its first video enters and
// plays; it pauses and resumes with the screen; a tapped video becomes the current one (the last
// one completes and leaves).
package com.kwad.sdk.api;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

public class PlaceholderPage extends Fragment {

    static final int ITEMS = 3;

    KsContentPage.VideoListener videoListener;
    KsContentPage.PageListener pageListener;
    private KsContentPage.ContentItem current;
    private boolean entered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout list = new LinearLayout(getContext());
        list.setOrientation(LinearLayout.VERTICAL);
        for (int i = 0; i < ITEMS; i++) {
            final KsContentPage.ContentItem item = new KsContentPage.ContentItem();
            item.id = String.valueOf(i + 1);
            item.position = i;
            // Every item claims 15 s, but nothing plays and no timer ends it: completion is
            // reported only when another item is tapped or the view is destroyed.
            item.videoDuration = 15000;
            item.materialType = 1;
            if (current == null) {
                current = item;
            }
            TextView video = new TextView(getContext());
            video.setText("视频 " + item.id);
            video.setGravity(Gravity.CENTER);
            video.setBackgroundColor(Color.LTGRAY);
            video.setMinHeight(160);
            video.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leave();
                    current = item;
                    enter();
                }
            });
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.bottomMargin = 8;
            list.addView(video, params);
        }
        return list;
    }

    private void enter() {
        if (pageListener != null) {
            pageListener.onPageEnter(current);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayStart(current);
        }
    }

    private void leave() {
        if (videoListener != null) {
            videoListener.onVideoPlayCompleted(current);
        }
        if (pageListener != null) {
            pageListener.onPageLeave(current);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (!entered) {
            entered = true;
            enter();
            return;
        }
        if (pageListener != null) {
            pageListener.onPageResume(current);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayResume(current);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (pageListener != null) {
            pageListener.onPagePause(current);
        }
        if (videoListener != null) {
            videoListener.onVideoPlayPaused(current);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        leave();
    }
}
