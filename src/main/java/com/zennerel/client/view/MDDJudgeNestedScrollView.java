/*
 * A NestedScrollView that declines to intercept drags that are more horizontal than vertical,
 * measured from the press point, so a child view can take those drags.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * 只在竖直方向滑动时拦截触摸的 NestedScrollView，横向滑动交给子 View（如 ViewPager）
 */
public class MDDJudgeNestedScrollView extends NestedScrollView {

    public float downX;
    public float downY;

    public MDDJudgeNestedScrollView(Context context) {
        super(context);
    }

    public MDDJudgeNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // For example, dx 30 and dy 10 is not intercepted. Equal distances fall through to
                // the normal NestedScrollView check.
                if (Math.abs(ev.getX() - downX) > Math.abs(ev.getY() - downY)) {
                    return false;
                }
                break;
            default:
                break;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
