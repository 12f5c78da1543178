/*
 * A ViewPager whose touch handling can be switched off with noScroll; setCurrentItem still changes
 * pages.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 可关闭手势滑动的 ViewPager：setNoScroll(true) 后只能用 setCurrentItem 切换
 */
public class MDDNoScrollViewPager extends ViewPager {

    public boolean noScroll;

    public MDDNoScrollViewPager(Context context) {
        super(context);
    }

    public MDDNoScrollViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setNoScroll(boolean noScroll) {
        this.noScroll = noScroll;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // When noScroll is set, the short-circuit skips super entirely, so ViewPager never sees
        // the touch and the event is left unconsumed.
        return !noScroll && super.onTouchEvent(ev);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !noScroll && super.onInterceptTouchEvent(ev);
    }
}
