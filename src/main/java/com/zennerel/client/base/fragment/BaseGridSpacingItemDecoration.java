/*
 * Shifts each grid item left by its column index times a fixed space.
 */
package com.zennerel.client.base.fragment;

import android.graphics.Rect;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class BaseGridSpacingItemDecoration extends RecyclerView.ItemDecoration {
    public final int column;
    public final int space;

    public BaseGridSpacingItemDecoration(int column, int space) {
        this.column = column;
        this.space = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Example: column 3, space 10 and position 5 give p = 2 and left = -20; a column of 0
        // would throw ArithmeticException.
        int p = parent.getChildAdapterPosition(view) % column;
        outRect.left = -p * space;
    }
}
