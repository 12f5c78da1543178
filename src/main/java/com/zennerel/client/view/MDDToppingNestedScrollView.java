/*
 * Reports the new vertical scroll offset to at most one listener after every scroll change.
 * Setting a listener replaces the previous one, and passing null stops the reports.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;

/**
 * 回调滚动位置的 NestedScrollView，供页面实现吸顶效果
 */
public class MDDToppingNestedScrollView extends NestedScrollView {

    /**
     * 滚动监听，scrollY 为当前竖直滚动距离
     */
    public interface OnScrollListener {
        void onScroll(int scrollY);
    }

    public OnScrollListener onScrollListener;

    public MDDToppingNestedScrollView(Context context) {
        super(context);
    }

    public MDDToppingNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnScrollListener(OnScrollListener onScrollListener) {
        this.onScrollListener = onScrollListener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onScrollListener != null) {
            // t is the vertical offset after NestedScrollView has applied the scroll; the
            // horizontal offset is not passed on.
            onScrollListener.onScroll(t);
        }
    }
}
