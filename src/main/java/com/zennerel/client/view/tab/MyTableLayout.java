/*
 * A horizontal strip of equal-width MyTabView tabs that behaves like a single-choice selector. The
 * attribute constructor reads styling from XML, then posts a build 500 ms later that creates
 * tabCount tabs and selects the first. Clicking a tab notifies the listener and restyles every tab
 * so that only the clicked one looks selected, with currentPos tracking the choice. Titles arrive
 * through setTitles, which can raise tabCount before the build and applies the text in a second
 * delayed post.
 */
package com.zennerel.client.view.tab;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.zennerel.client.R;

import java.util.ArrayList;
import java.util.List;

public class MyTableLayout extends LinearLayout {

    public Context context;
    public List<String> titles;
    public float tabTextSize, tabSelectedTextSize;
    public int tabTextColor, tabSelectedTextColor, indicatorColor;
    public Drawable indicatorDrawable;
    public float indicatorMarginTop, indicatorWidth, indicatorHeight;
    public float tabSpacing;
    public boolean hasIndicator, tabSelectorTextIsBold;
    public OnTabSelectorListener listener;
    /**
     * -1 means no tab selected yet, so the first click on any tab is never ignored.
     */
    public int currentPos = -1;
    public ArrayList<MyTabView> views = new ArrayList<>();
    public int tabCount = 3;


    /**
     * Reads no attributes and posts no build, so fields keep their declared defaults and no tabs
     * are created through this constructor.
     */
    public MyTableLayout(Context context) {
        super(context);
        this.context = context;

    }

    public MyTableLayout(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyTableLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.MyTableLayout);
        tabTextSize = attributes.getDimension(R.styleable.MyTableLayout_tabTextSize, 30);
        tabSelectedTextSize = attributes.getDimension(R.styleable.MyTableLayout_tabSelectedTextSize, 30);
        tabTextColor = attributes.getColor(R.styleable.MyTableLayout_tabTextColor, Color.BLACK);
        tabSelectedTextColor = attributes.getColor(R.styleable.MyTableLayout_tabSelectedTextColor, Color.BLACK);
        indicatorColor = attributes.getColor(R.styleable.MyTableLayout_indicatorColor, Color.BLACK);
        indicatorDrawable = attributes.getDrawable(R.styleable.MyTableLayout_indicatorDrawable);
        indicatorMarginTop = attributes.getDimension(R.styleable.MyTableLayout_indicatorMarginTop, 20);
        indicatorWidth = attributes.getDimension(R.styleable.MyTableLayout_indicatorWidth, 30);
        indicatorHeight = attributes.getDimension(R.styleable.MyTableLayout_indicatorHeight, 30);
        tabSpacing = attributes.getDimension(R.styleable.MyTableLayout_tabSpacing, 0);
        hasIndicator = attributes.getBoolean(R.styleable.MyTableLayout_hasIndicator, true);
        tabSelectorTextIsBold = attributes.getBoolean(R.styleable.MyTableLayout_tabSelectorTextIsBold, true);
        tabCount = attributes.getInteger(R.styleable.MyTableLayout_TabCount, 3);
        attributes.recycle();
        // The 500 ms delay lets setTitles, if called soon after construction, change tabCount
        // before the tabs are built. For example, four titles set right away give four tabs
        // instead of the default three. Its post lands later, so the titles are applied after the
        // tabs exist.
        postDelayed(() -> {
            init();
            setTabSelect(0);
        }, 500);
    }


    private MyTabView createView() {
        MyTabView tabView = new MyTabView(context);
        // Width 0 with weight 1 splits the row equally. The right margin tabSpacing is applied to
        // every tab, including the last.
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1);
        layoutParams.setMargins(0, 0, (int) tabSpacing, 0);
        tabView.setLayoutParams(layoutParams);
        return tabView;
    }

    private void init() {
        // A count of 0 returns before removeAllViews, leaving any existing tabs in place.
        if (tabCount == 0) return;
        removeAllViews();
        views.clear();
        for (int i = 0; i < tabCount; i++) {
            MyTabView tabView = createView();
            views.add(tabView);
            // The tag holds the tab's index, which the click listener reads back to know which tab
            // was pressed.
            tabView.setTag(i);
            tabView.setIndicatorColor(indicatorColor);
            tabView.setTabTextColor(tabTextColor);
            tabView.setTabSelectorTextColor(tabSelectedTextColor);
            tabView.setTabTextSize(tabTextSize);
            tabView.setTabSelectorTextSize(tabSelectedTextSize);
            tabView.setIndicatorHeight(indicatorHeight);
            tabView.setIndicatorWith(indicatorWidth);
            tabView.setIndicatorMarginTop(indicatorMarginTop);
            tabView.setIndicatorDrawable(indicatorDrawable);
            tabView.hasIndicator(hasIndicator);
            tabView.setTabSelectorTextIsBold(tabSelectorTextIsBold);
            tabView.createView();
            tabView.setTabTitle("");
            // Clicking the already selected tab does nothing. Otherwise the listener is told
            // first, then the styles change and currentPos is updated.
            tabView.setOnClickListener(view -> {
                Object tag = view.getTag();
                int index = tag != null ? (int) tag : 0;
                if (currentPos == index) {
                    return;
                }
                if (listener != null) {
                    listener.onSelector(index);
                }
                tabStateChange(index);
                currentPos = index;
            });
            addView(tabView);
        }
    }

    private void setTabTitles(List<String> titles) {
        // Returns with no change when there are fewer titles than tabs, for example 2 titles for 3
        // tabs. Extra titles beyond the tab count are ignored.
        if (titles.size() < views.size()) return;
        for (int i = 0; i < views.size(); i++) {
            views.get(i).setTabTitle(this.titles.get(i));
        }
    }

    /**
     * Only the tab whose index equals type is styled as selected; all others get the normal style.
     */
    private void tabStateChange(int type) {
        for (int i = 0; i < views.size(); i++) {
            MyTabView tabView = views.get(i);
            tabView.setTabSelector(type == i);
        }
    }

    /**
     * Clears the list passed to setTitles itself, since only its reference is stored.
     */
    public void onDestroyView(){
        if (titles != null) titles.clear();
        views.clear();
        removeAllViews();
    }

    public void setOnTabSelectorListener(OnTabSelectorListener listener) {
        this.listener = listener;
    }

    /**
     * Out-of-range positions at or above the tab count are ignored. Unlike a click, this does not
     * notify the listener.
     */
    public void setTabSelect(int pos) {
        if (pos >= views.size()) return;
        tabStateChange(pos);
        currentPos = pos;
    }

    public void setTitles(List<String> titles) {
        this.titles = titles;
        // An empty list keeps the current tabCount.
        if (this.titles.size() > 0) {
            tabCount = this.titles.size();
        }
        postDelayed(() -> setTabTitles(this.titles), 500);
    }

    public interface OnTabSelectorListener {
        void onSelector(int type);
    }

}
