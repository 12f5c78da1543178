/*
 * Gives every item SPACE_DP in pixels on all four sides. Neighbouring items are therefore
 * separated by twice that, and the list edges by once.
 */
package core.base.views.recyclerview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import core.base.utils.DensityUtil;

/**
 * The same space (SPACE_DP) on every side of every item.
 */
public class AroundDividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * In dp; converted to pixels once, in the constructor.
     */
    public static final float SPACE_DP = 5;

    public int space;

    public AroundDividerItemDecoration(Context context) {
        space = DensityUtil.dp2px(context, SPACE_DP);
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.set(space, space, space, space);
    }
}
