/*
 * Load-more footer for SwipeToLoadLayout in which every lifecycle callback only defers to
 * SwipeLoadMoreFooterLayout, so its behavior comes entirely from that base class.
 */
package com.zennerel.client.view.SwipeToLoad.footer;

import android.content.Context;
import android.util.AttributeSet;

import com.aspsine.swipetoloadlayout.SwipeLoadMoreFooterLayout;

public class RefreshFooterView extends SwipeLoadMoreFooterLayout {



    /**
     * The three constructors match View's, so the footer can be created from code or inflated from
     * XML with a style.
     */
    public RefreshFooterView(Context context) {
        super(context);
    }

    public RefreshFooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RefreshFooterView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onPrepare() {
        super.onPrepare();
    }

    @Override
    public void onRelease() {
        super.onRelease();
    }

    @Override
    public void onReset() {
        super.onReset();
    }

    @Override
    public void onLoadMore() {
        super.onLoadMore();
    }

    @Override
    public void complete() {
        super.complete();
    }

    @Override
    public void onSwipe(int dy, boolean isComplete) {
        super.onSwipe(dy, isComplete);
    }
}
