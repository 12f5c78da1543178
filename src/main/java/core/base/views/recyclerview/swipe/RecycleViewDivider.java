/*
 * Paints a filled strip of dividerHeight pixels after every item of a linear list, the last
 * included. getItemOffsets reserves that space below each item for a vertical list, or to its
 * right otherwise. onDraw fills the same strip just past each child's margin, spanning the list's
 * padded width or height. Drawing happens beneath the items.
 */
package core.base.views.recyclerview.swipe;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Solid colour divider of a given height between the items of a linear list.
 */
public class RecycleViewDivider extends RecyclerView.ItemDecoration {

    /**
     * Pixels, not dp, so the line looks thinner on denser screens.
     */
    public static final int DEFAULT_HEIGHT = 2;
    /**
     * ARGB with full alpha; used unless a colour resource is passed.
     */
    public static final int DEFAULT_COLOR = 0xFFEEEEEE;

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public int orientation;
    public int dividerHeight;

    /**
     * orientation is compared with LinearLayoutManager.VERTICAL; any other value is handled as
     * horizontal.
     */
    public RecycleViewDivider(Context context, int orientation) {
        this.orientation = orientation;
        this.dividerHeight = DEFAULT_HEIGHT;
        paint.setColor(DEFAULT_COLOR);
        paint.setStyle(Paint.Style.FILL);
    }

    /**
     * @param dividerHeight in pixels
     * @param colorRes      colour resource
     */
    public RecycleViewDivider(Context context, int orientation, int dividerHeight, int colorRes) {
        // Chains to the other constructor first, so the paint style is set before height and
        // colour are overridden.
        this(context, orientation);
        this.dividerHeight = dividerHeight;
        paint.setColor(ContextCompat.getColor(context, colorRes));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == LinearLayoutManager.VERTICAL) {
            // Only a trailing offset is reserved, matching the strip onDraw paints after each
            // child.
            outRect.set(0, 0, 0, dividerHeight);
        } else {
            outRect.set(0, 0, dividerHeight, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == LinearLayoutManager.VERTICAL) {
                // The strip starts past the bottom margin, where the offset reserved by
                // getItemOffsets begins.
                int top = child.getBottom() + lp.bottomMargin;
                c.drawRect(parent.getPaddingLeft(), top, parent.getWidth() - parent.getPaddingRight(), top + dividerHeight, paint);
            } else {
                int left = child.getRight() + lp.rightMargin;
                c.drawRect(left, parent.getPaddingTop(), left + dividerHeight, parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
