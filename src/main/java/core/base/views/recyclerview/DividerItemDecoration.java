/*
 * Reserves space for, and draws, a drawable divider between the items of a vertical or horizontal
 * list. getItemOffsets and onDraw both call hasDividerBefore and hasDividerAfter for each adapter
 * position. Subclasses can move dividers by overriding just those two, and the reserved space and
 * the drawing stay in step. Thickness is the drawable's intrinsic height for vertical lists and
 * its intrinsic width otherwise.
 */
package core.base.views.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider between the items of a linear list, drawn with a drawable (by default the theme's
 * listDivider). Orientation is the list's: 0 horizontal, 1 vertical.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Compared with orientation; any value other than VERTICAL_LIST is handled as horizontal.
     */
    public static final int HORIZONTAL_LIST = 0;
    public static final int VERTICAL_LIST = 1;

    public Drawable divider;
    public int orientation;

    public DividerItemDecoration(Context context, int orientation) {
        // Reads the theme's listDivider and recycles the TypedArray straight after. If the theme
        // defines none, divider is null, and dividerSize and onDraw handle that.
        TypedArray a = context.obtainStyledAttributes(new int[]{android.R.attr.listDivider});
        divider = a.getDrawable(0);
        a.recycle();
        this.orientation = orientation;
    }

    public DividerItemDecoration(Context context, int orientation, int drawableRes) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        this.orientation = orientation;
    }

    public int dividerSize() {
        // With no drawable the offsets collapse to zero, matching onDraw's early return.
        if (divider == null) {
            return 0;
        }
        return orientation == VERTICAL_LIST ? divider.getIntrinsicHeight() : divider.getIntrinsicWidth();
    }

    /**
     * Whether a divider follows the child at adapter position; the last item has none.
     */
    public boolean hasDividerAfter(int position, int count) {
        // count comes from the RecyclerView state; e.g. with 5 items, positions 0 to 3 get a
        // trailing divider and position 4 does not.
        return position < count - 1;
    }

    /**
     * Whether a divider precedes the child at adapter position.
     */
    public boolean hasDividerBefore(int position, int count) {
        // The base class never adds a leading divider; subclasses override this to add one.
        return false;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        int size = dividerSize();
        // Leading space goes to the top or left and trailing space to the bottom or right, by
        // orientation.
        int before = hasDividerBefore(position, count) ? size : 0;
        int after = hasDividerAfter(position, count) ? size : 0;
        if (orientation == VERTICAL_LIST) {
            outRect.set(0, before, 0, after);
        } else {
            outRect.set(before, 0, after, 0);
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (divider == null) {
            return;
        }
        int size = dividerSize();
        int count = state.getItemCount();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            // Margins are added because RecyclerView puts the decoration offsets outside the
            // child's margins, so the drawn strip lines up with the reserved space.
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            if (orientation == VERTICAL_LIST) {
                // Vertical-list dividers span the list's width inside its padding.
                int left = parent.getPaddingLeft();
                int right = parent.getWidth() - parent.getPaddingRight();
                if (hasDividerBefore(position, count)) {
                    int bottom = child.getTop() - lp.topMargin;
                    // The leading divider ends at the child's top margin edge and extends size
                    // upward.
                    divider.setBounds(left, bottom - size, right, bottom);
                    divider.draw(c);
                }
                if (hasDividerAfter(position, count)) {
                    int top = child.getBottom() + lp.bottomMargin;
                    divider.setBounds(left, top, right, top + size);
                    divider.draw(c);
                }
            } else {
                // Horizontal-list dividers span the list's height inside its padding.
                int top = parent.getPaddingTop();
                int bottom = parent.getHeight() - parent.getPaddingBottom();
                if (hasDividerBefore(position, count)) {
                    int right = child.getLeft() - lp.leftMargin;
                    divider.setBounds(right - size, top, right, bottom);
                    divider.draw(c);
                }
                if (hasDividerAfter(position, count)) {
                    int left = child.getRight() + lp.rightMargin;
                    divider.setBounds(left, top, left + size, bottom);
                    divider.draw(c);
                }
            }
        }
    }
}
