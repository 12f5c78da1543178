// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): SwipeLoadMoreFooterLayout.
package com.aspsine.swipetoloadlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Base of the footer below the content: pulled up, it loads more. SwipeToLoadLayout calls, in order: onPrepare, onSwipe
 * while moving, onRelease, onLoadMore, complete, and onReset once closed.
 */
public class SwipeLoadMoreFooterLayout extends FrameLayout {

    public SwipeLoadMoreFooterLayout(Context context) {
        this(context, null);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeLoadMoreFooterLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void onPrepare() {
    }

    /** dy is the distance moved; isComplete is true while closing after complete. */
    public void onSwipe(int dy, boolean isComplete) {
    }

    public void onRelease() {
    }

    public void onLoadMore() {
    }

    public void complete() {
    }

    public void onReset() {
    }
}
