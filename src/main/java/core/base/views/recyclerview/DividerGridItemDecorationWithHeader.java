/*
 * Reserves and draws drawable dividers between grid cells. The drawable's intrinsic width sets the
 * column gap and its intrinsic height the row gap. getItemOffsets makes room for each cell; with
 * hasHeader, position 0 gets none and later positions shift down by one so the header does not
 * count as a cell. onDraw paints a bar below and to the right of every visible child except the
 * header.
 */
package core.base.views.recyclerview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Grid dividers of a drawable between cells. The first item is a full-width header and gets
 * none; hasHeader false treats it as a cell. includeEdge adds dividers around the grid as well.
 */
public class DividerGridItemDecorationWithHeader extends RecyclerView.ItemDecoration {

    public Drawable divider;
    public boolean hasHeader;
    public boolean includeEdge;

    public DividerGridItemDecorationWithHeader(Context context, int drawableRes, boolean hasHeader, boolean includeEdge) {
        divider = ContextCompat.getDrawable(context, drawableRes);
        this.hasHeader = hasHeader;
        this.includeEdge = includeEdge;
    }

    public int spanCount(RecyclerView parent) {
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        // Any layout manager other than GridLayoutManager counts as a single column.
        return lm instanceof GridLayoutManager ? ((GridLayoutManager) lm).getSpanCount() : 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (hasHeader) {
            if (position == 0) {
                outRect.set(0, 0, 0, 0);
                return;
            }
            // Cells are numbered from 0 after the header, so the column and first-row checks
            // ignore it.
            position--;
        }
        int spanCount = spanCount(parent);
        int w = divider.getIntrinsicWidth();
        int h = divider.getIntrinsicHeight();
        int column = position % spanCount;
        // With spanCount 3 and w 12, columns get left/right 12/4, 8/8 and 4/12. Each inner gap
        // totals 12, and every cell gives up 16.
        if (includeEdge) {
            outRect.left = w - column * w / spanCount;
            outRect.right = (column + 1) * w / spanCount;
            // With edges, only the first row gets top space; every row gets bottom space.
            outRect.top = position < spanCount ? h : 0;
            outRect.bottom = h;
        } else {
            // With w 12 and 3 columns, left/right are 0/8, 4/4 and 8/0, so gaps total 12 and each
            // cell gives up 8.
            outRect.left = column * w / spanCount;
            outRect.right = w - (column + 1) * w / spanCount;
            outRect.top = position >= spanCount ? h : 0;
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (hasHeader && parent.getChildAdapterPosition(child) == 0) {
                continue;
            }
            int w = divider.getIntrinsicWidth();
            int h = divider.getIntrinsicHeight();
            // The horizontal bar reaches w past both sides of the child, so it also covers the
            // corners where gaps cross.
            divider.setBounds(child.getLeft() - w, child.getBottom(), child.getRight() + w, child.getBottom() + h);
            divider.draw(c);
            divider.setBounds(child.getRight(), child.getTop(), child.getRight() + w, child.getBottom());
            divider.draw(c);
        }
    }
}
