/*
 * Horizontally scrolling tab row for a ViewPager, with one TextView tab per adapter page titled by
 * getPageTitle. An indicator bar and a full-width underline are drawn in onDraw. It registers no
 * pager listener, so the host must forward onPageScrolled, onPageScrollStateChanged and
 * onPageSelected. Scroll callbacks update currentPosition and currentPositionOffset, which drive
 * the indicator and the strip's scroll; selection callbacks update selectedPosition, which drives
 * the text colors. notifyDataSetChanged rebuilds all tabs and has to be called again whenever the
 * adapter's pages change.
 */
package com.zennerel.client.utils.sliding;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * ViewPager的标签栏：每页一个文字标签,底部指示条随翻页移动;翻页事件由宿主转发
 */
public class PagerSlidingTabStrip extends HorizontalScrollView {

    private final LinearLayout tabsContainer;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager pager;

    /**
     * The page the indicator starts from during a swipe.
     */
    private int currentPosition = 0;
    /**
     * Fraction, from 0 to 1, of the way from currentPosition to the next page.
     */
    private float currentPositionOffset = 0f;
    /**
     * The tab drawn in checkedTextColor; it changes on selection, not during scrolling.
     */
    private int selectedPosition = 0;

    private boolean shouldExpand = false;
    private int indicatorColor = 0xFF666666;
    private int underlineColor = 0x1A000000;
    private int textColor = 0xFF666666;
    /**
     * Equal to textColor by default, so the selected tab looks the same as the others until
     * setCheckedTextColorResource is called.
     */
    private int checkedTextColor = 0xFF666666;
    private final int indicatorHeight;
    private final int underlineHeight;
    private final int tabPadding;

    public PagerSlidingTabStrip(Context context) {
        this(context, null);
    }

    public PagerSlidingTabStrip(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Filling the viewport lets expanded tabs stretch across the full width.
        // setWillNotDraw(false) makes sure onDraw runs, so the indicator and underline are
        // painted.
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        tabsContainer = new LinearLayout(context);
        tabsContainer.setOrientation(LinearLayout.HORIZONTAL);
        tabsContainer.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        addView(tabsContainer);
        indicatorHeight = dp(2);
        underlineHeight = dp(1);
        tabPadding = dp(12);
    }

    public void setViewPager(ViewPager pager) {
        this.pager = pager;
        // Tabs are built immediately, so the pager should already have its adapter.
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        // Old tabs are cleared first; with no pager or adapter the strip stays empty and onDraw
        // draws nothing.
        tabsContainer.removeAllViews();
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        int count = pager.getAdapter().getCount();
        for (int i = 0; i < count; i++) {
            final int position = i;
            TextView tab = new TextView(getContext());
            tab.setText(pager.getAdapter().getPageTitle(i));
            tab.setGravity(Gravity.CENTER);
            tab.setSingleLine();
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only moves the pager; the strip itself updates when the host forwards the
                    // resulting callbacks.
                    pager.setCurrentItem(position);
                }
            });
            // Expanded tabs share the width equally through zero width and weight 1; otherwise
            // each tab wraps its text.
            LinearLayout.LayoutParams params = shouldExpand
                    ? new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1.0f)
                    : new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT);
            tabsContainer.addView(tab, params);
        }
        // Both positions are synced to the pager, so the indicator and colors are correct before
        // any scroll event arrives.
        currentPosition = selectedPosition = pager.getCurrentItem();
        updateTabStyles();
    }

    private void updateTabStyles() {
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            ((TextView) tabsContainer.getChildAt(i)).setTextColor(i == selectedPosition ? checkedTextColor : textColor);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (tabsContainer.getChildCount() == 0) {
            return;
        }
        int height = getHeight();
        //指示条,翻页过程中在当前页与下一页之间插值
        View currentTab = tabsContainer.getChildAt(currentPosition);
        float left = currentTab.getLeft();
        float right = currentTab.getRight();
        // Example: halfway (offset 0.5) from a tab spanning 0–100 to one spanning 100–250, the
        // indicator spans 50–175.
        if (currentPositionOffset > 0f && currentPosition < tabsContainer.getChildCount() - 1) {
            View nextTab = tabsContainer.getChildAt(currentPosition + 1);
            left = currentPositionOffset * nextTab.getLeft() + (1f - currentPositionOffset) * left;
            right = currentPositionOffset * nextTab.getRight() + (1f - currentPositionOffset) * right;
        }
        paint.setColor(indicatorColor);
        canvas.drawRect(left, height - indicatorHeight, right, height, paint);
        //底线
        paint.setColor(underlineColor);
        // The underline spans the whole tab row, which can be wider than the visible area.
        canvas.drawRect(0, height - underlineHeight, tabsContainer.getWidth(), height, paint);
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        currentPosition = position;
        currentPositionOffset = positionOffset;
        // Skips the scroll when tabs are not built yet or are fewer than the pager's pages. The
        // target keeps the current tab one tabPadding from the left edge while following the
        // swipe. Example: a tab at 300 px with width 120, offset 0.5 and padding 36 scrolls to 300
        // + 60 − 36 = 324.
        if (position < tabsContainer.getChildCount()) {
            scrollTo(tabsContainer.getChildAt(position).getLeft() + (int) (positionOffset * tabsContainer.getChildAt(position).getWidth()) - tabPadding, 0);
        }
        invalidate();
    }

    public void onPageScrollStateChanged(int state) {
        if (state == ViewPager.SCROLL_STATE_IDLE && pager != null) {
            // When the pager settles, the indicator snaps to its page and the leftover offset is
            // cleared.
            currentPosition = pager.getCurrentItem();
            currentPositionOffset = 0f;
            invalidate();
        }
    }

    public void onPageSelected(int position) {
        selectedPosition = position;
        updateTabStyles();
    }

    public void setShouldExpand(boolean shouldExpand) {
        this.shouldExpand = shouldExpand;
        // Tabs are rebuilt because the width mode is fixed into each tab's LayoutParams.
        notifyDataSetChanged();
    }

    public void setIndicatorColorResource(int resId) {
        this.indicatorColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setUnderlineColorResource(int resId) {
        this.underlineColor = ContextCompat.getColor(getContext(), resId);
        invalidate();
    }

    public void setCheckedTextColorResource(int resId) {
        this.checkedTextColor = ContextCompat.getColor(getContext(), resId);
        // Text colors are stored on each tab, so they are reapplied instead of just redrawing.
        updateTabStyles();
    }

    private int dp(float value) {
        // Rounds half up to whole pixels, e.g. 2 dp at density 1.5 gives 3 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }
}
