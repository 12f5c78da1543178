/*
 * Shows one dot for each ViewPager page and colours the current page's dot differently.
 * setViewPager builds the dots from the adapter's count at that moment. It also registers a page
 * listener that repaints the dots on every selection.
 */
package com.zennerel.client.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

/**
 * ViewPager 的圆点指示器：每页一个圆点，当前页的圆点高亮
 */
public class CircleIndicator extends LinearLayout {

    public ViewPager viewPager;
    public int selectedColor = Color.WHITE;
    public int normalColor = Color.parseColor("#80ffffff");

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        createIndicators();
        // Each call adds a new listener without removing earlier ones. The dots are rebuilt only
        // from the count at call time, so the adapter must be set first.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                selectIndicator(position);
            }
        });
    }

    private void createIndicators() {
        removeAllViews();
        // If no adapter is set, no dots are created.
        int count = viewPager.getAdapter() == null ? 0 : viewPager.getAdapter().getCount();
        // Dots are 6dp square with 3dp of margin on each side, so dot centres are 12dp apart.
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 6, getResources().getDisplayMetrics());
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
        selectIndicator(viewPager.getCurrentItem());
    }

    private void selectIndicator(int position) {
        for (int i = 0; i < getChildCount(); i++) {
            GradientDrawable dot = new GradientDrawable();
            dot.setShape(GradientDrawable.OVAL);
            // Every selection creates a new oval drawable for each dot. A position outside the
            // range leaves every dot in normalColor.
            dot.setColor(i == position ? selectedColor : normalColor);
            getChildAt(i).setBackgroundDrawable(dot);
        }
    }
}
