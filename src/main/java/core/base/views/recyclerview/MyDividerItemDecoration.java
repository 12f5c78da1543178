/*
 * Keeps the base drawing but returns true from hasDividerAfter for every position. Both the
 * offsets and the drawn dividers therefore include one after the last item.
 */
package core.base.views.recyclerview;

import android.content.Context;

/**
 * DividerItemDecoration that also draws a divider after the last item.
 */
public class MyDividerItemDecoration extends DividerItemDecoration {

    public MyDividerItemDecoration(Context context, int orientation) {
        super(context, orientation);
    }

    public MyDividerItemDecoration(Context context, int orientation, int drawableRes) {
        super(context, orientation, drawableRes);
    }

    @Override
    public boolean hasDividerAfter(int position, int count) {
        return true;
    }
}
