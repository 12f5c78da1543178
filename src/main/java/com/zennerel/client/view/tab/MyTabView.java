/*
 * A single vertical tab, made of a centered title TextView with an optional indicator View beneath
 * it. The owner first sets the size, colour and indicator fields through the setters, then calls
 * createView to build the children from those values. setTabTitle and setTabSelector use tabView,
 * so they need createView to have run first. setTabSelector then switches text colour, size,
 * indicator visibility and, when enabled, bold weight between the selected and normal styles.
 */
package com.zennerel.client.view.tab;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.DrawableRes;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zennerel.client.util.DisplayUtils;

public class MyTabView extends LinearLayout {


    public TextView tabView;
    public View indicator;
    public Context context;

    /**
     * Sizes are kept in pixels and converted with DisplayUtils.px2dip before they reach
     * TextView.setTextSize.
     */
    public float tabTextSize = 30;
    public boolean hasIndicator = true;
    public float indicatorWith = 30;
    public float indicatorHeight = 30;
    public float indicatorMTop = 30;
    /**
     * -1 means no colour, so createIndicator leaves the background unset unless a drawable is
     * given.
     */
    public int indicatorColor = -1;
    public Drawable indicatorDrawable;
    public float tabSelectorTextSize;
    public int tabSelectorTextColor;
    public int tabTextColor;
    public boolean tabSelectorTextIsBold;


    public MyTabView(Context context) {
        this(context, null);
        this.context = context;
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTabView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        setOrientation(VERTICAL);
    }


    /**
     * Indicator sized from the width, height and top-margin fields as read at call time. When both
     * a colour and a drawable are set, the drawable wins, because setBackground replaces the
     * colour background set just before it.
     */
    private View createIndicator() {
        View view = new View(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams((int) indicatorWith, (int) indicatorHeight);
        layoutParams.setMargins(0, (int) indicatorMTop, 0, 0);

        if (indicatorColor != -1) {
            view.setBackgroundColor(indicatorColor);
        }
        if (indicatorDrawable != null) {
            view.setBackground(indicatorDrawable);
        }
        view.setLayoutParams(layoutParams);
        return view;
    }

    private TextView createText() {
        TextView textView = new TextView(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

        // setTextSize(float) reads its argument as sp, so the stored pixel size is converted
        // first.
        textView.setTextSize(DisplayUtils.px2dip(context, tabTextSize));
        textView.setTextColor(Color.WHITE);
        textView.setGravity(Gravity.CENTER);
        textView.setLayoutParams(layoutParams);
        return textView;
    }


    /**
     * Setter changes take effect only when this runs, since the children copy the fields at
     * creation. removeAllViews lets it be called again without stacking duplicate children. A null
     * indicator field means none was built.
     */
    public void createView() {
        removeAllViews();
        setGravity(Gravity.CENTER);
        tabView = createText();
        addView(tabView);
        if (hasIndicator) {
            indicator = createIndicator();
            addView(indicator);
        }
        // Replaces the white colour set in createText with the configured normal colour.
        tabView.setTextColor(tabTextColor);
    }


    public void hasIndicator(boolean hasIndicator) {
        this.hasIndicator = hasIndicator;
    }

    public void setIndicatorColor(@DrawableRes int color) {
        this.indicatorColor = color;
    }

    public void setIndicatorDrawable(Drawable indicatorDrawable) {
        this.indicatorDrawable = indicatorDrawable;
    }

    public void setIndicatorHeight(float indicatorHeight) {
        this.indicatorHeight = indicatorHeight;
    }

    public void setIndicatorMarginTop(float indicatorMTop) {
        this.indicatorMTop = indicatorMTop;
    }

    public void setIndicatorWith(float indicatorWith) {
        this.indicatorWith = indicatorWith;
    }

    /**
     * Both sizes are converted on every call, so later setTabTextSize or setTabSelectorTextSize
     * calls apply on the next switch.
     */
    public void setTabSelector(boolean isSelect) {
        int tabSelectorTextSize = DisplayUtils.px2dip(context, (this.tabSelectorTextSize));
        int tabTextSize = DisplayUtils.px2dip(context, (this.tabTextSize));
        tabView.setTextColor(isSelect ? tabSelectorTextColor : this.tabTextColor);
        tabView.setTextSize(isSelect ? tabSelectorTextSize : tabTextSize);
        // INVISIBLE rather than GONE keeps the indicator's space, so the title does not shift when
        // selection changes.
        if (indicator != null) indicator.setVisibility(isSelect ? View.VISIBLE : View.INVISIBLE);
        // When the bold flag is off, the typeface is never touched, so it keeps whatever it had.
        if(tabSelectorTextIsBold) tabView.setTypeface(isSelect ?  Typeface.defaultFromStyle(Typeface.BOLD) : Typeface.DEFAULT);
    }

    public void setTabSelectorTextColor(int tabSelectorTextColor) {
        this.tabSelectorTextColor = tabSelectorTextColor;
    }

    public void setTabSelectorTextIsBold(boolean tabSelectorTextIsBold) {
        this.tabSelectorTextIsBold = tabSelectorTextIsBold;
    }

    public void setTabSelectorTextSize(float tabSelectorTextSize) {
        this.tabSelectorTextSize = tabSelectorTextSize;
    }

    public void setTabTextColor(int tabTextColor) {
        this.tabTextColor = tabTextColor;
    }

    public void setTabTextSize(float tabTextSize) {
        this.tabTextSize = tabTextSize;
    }

    public void setTabTitle(String title) {
        tabView.setText(title);
    }
}
