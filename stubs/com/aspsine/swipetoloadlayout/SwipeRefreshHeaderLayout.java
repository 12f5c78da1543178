// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): SwipeRefreshHeaderLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the header above the content: pulled down, it refreshes. SwipeToLoadLayout calls, in order: onPrepare, onSwipe
 * while moving, onRelease, onRefresh, complete, and onReset once closed.
 */
public class SwipeRefreshHeaderLayout extends FrameLayout {

    public SwipeRefreshHeaderLayout(Context context) {
        this(context, null);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeRefreshHeaderLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPrepare() {
    }

    /** dy is the distance moved; isComplete is true while closing after complete. */
    public void onSwipe(int dy, boolean isComplete) {
    }

    public void onRelease() {
    }

    public void onRefresh() {
    }

    public void complete() {
    }

    public void onReset() {
    }
}
