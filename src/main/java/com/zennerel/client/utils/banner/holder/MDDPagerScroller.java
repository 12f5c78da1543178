/*
 * Scroller whose animations take a duration held by the scroller rather than chosen by the caller.
 * Both startScroll overloads discard any passed duration and use 0 when zero is set, otherwise
 * mScrollDuration.
 */
package com.zennerel.client.utils.banner.holder;

import android.content.Context;
import android.view.animation.Interpolator;
import android.widget.Scroller;

public class MDDPagerScroller extends Scroller
{

    /**
     * In milliseconds; with the default, every scroll runs 800 ms unless zero is true.
     */
    public int mScrollDuration = 800;             //滑动速度

    public boolean zero;

    public MDDPagerScroller(Context context)
    {
        super(context);
    }

    public MDDPagerScroller(Context context, Interpolator interpolator)
    {
        super(context, interpolator);
    }

    public MDDPagerScroller(Context context, Interpolator interpolator, boolean flywheel)
    {
        super(context, interpolator, flywheel);
    }

    /**
     * 设置速度速度
     */
    public void setScrollDuration(int duration)
    {
        this.mScrollDuration = duration;
    }

    /**
     * 获取速度速度
     */
    public int getScrollDuration()
    {
        return mScrollDuration;
    }

    /**
     * True makes every following scroll finish at once, with a duration of 0.
     */
    public void setZero(boolean zero)
    {
        this.zero = zero;
    }

    public boolean isZero()
    {
        return zero;
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy, int duration)
    {
        // The duration argument is ignored: a caller passing 250 still gets 800 by default.
        super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
    }

    @Override
    public void startScroll(int startX, int startY, int dx, int dy)
    {
        super.startScroll(startX, startY, dx, dy, zero ? 0 : mScrollDuration);
    }
}
