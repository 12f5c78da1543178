/*
 * A ListView whose width is set by its widest row rather than by its parent. onMeasure renders
 * every adapter row, measures each without limits, keeps the largest width, adds the horizontal
 * padding and demands exactly that width. Its height is measured as usual.
 */
package com.zennerel.client.view.popwindow;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

/**
 * 宽度按子项最大宽度测量的 ListView
 *
 */
public class PopupMenuExtendListView extends ListView {

    public PopupMenuExtendListView(Context context) {
        this(context, null);
    }


    /**
     * Reuses one row view as the convertView for each call, so only one view is inflated. The
     * adapter must be set before measuring.
     */
    private int measureWidthByChilds() {

        int maxWidth = 0;
        View view = null;

        for (int i = 0; i < getAdapter().getCount(); i++) {
            view = getAdapter().getView(i, view, this);

            if (view != null) {
                view.setLayoutParams(new ViewGroup.LayoutParams(0, 0));

                // A spec of 0 is size 0 in UNSPECIFIED mode, so each row reports its natural
                // width.
                view.measure(0, 0);

                if (view.getMeasuredWidth() > maxWidth) {
                    maxWidth = view.getMeasuredWidth();
                }
            }
        }

        return maxWidth;
    }


    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // For example, rows 120, 180 and 150 px wide with 8 px padding on each side give 196 px.
        int width = measureWidthByChilds() + getPaddingLeft() + getPaddingRight();
        // EXACTLY makes the ListView take this width regardless of the width its parent offered.
        widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);

        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }


    public PopupMenuExtendListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
