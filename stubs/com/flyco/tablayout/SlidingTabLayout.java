// Stand-in for FlycoTabLayout (com.flyco.tablayout): SlidingTabLayout.
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;

/**
 * A row of title tabs bound to a ViewPager: tapping a tab switches the pager, paging selects the
 * tab, and an indicator line is drawn under the selected tab. Each tab can show a badge.
 */
public class SlidingTabLayout extends HorizontalScrollView implements ViewPager.OnPageChangeListener {

    private static final String APP_NS = "http://schemas.android.com/apk/res-auto";

    private final LinearLayout mTabsContainer;
    private final Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private ViewPager mViewPager;
    private String[] mTitles;
    private OnTabSelectListener mListener;
    private int mCurrentTab;
    private boolean mTabSpaceEqual;
    private float mTabWidth;
    private float mTabPadding;
    private float mTextSize = 14;
    private int mTextSelectColor = 0xffffffff;
    private int mTextUnselectColor = 0xaaffffff;
    private final float mIndicatorHeight;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFillViewport(true);
        setWillNotDraw(false);
        setHorizontalScrollBarEnabled(false);
        mTabsContainer = new LinearLayout(context);
        addView(mTabsContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        mIndicatorHeight = dp(2);
        mTabPadding = dp(20);
        mIndicatorPaint.setColor(0xffffffff);
        // Only these four app attributes are read; the library's SlidingTabLayout reads many more
        // through its styleable, such as indicator, underline and divider settings.
        if (attrs != null) {
            mTextSelectColor = readColor(attrs, "tl_textSelectColor", mTextSelectColor);
            mTextUnselectColor = readColor(attrs, "tl_textUnselectColor", mTextUnselectColor);
            mIndicatorPaint.setColor(readColor(attrs, "tl_indicator_color", mIndicatorPaint.getColor()));
            mTabSpaceEqual = attrs.getAttributeBooleanValue(APP_NS, "tl_tab_space_equal", false);
        }
    }

    private int readColor(AttributeSet attrs, String name, int defValue) {
        int res = attrs.getAttributeResourceValue(APP_NS, name, 0);
        if (res != 0) {
            return getResources().getColor(res);
        }
        String value = attrs.getAttributeValue(APP_NS, name);
        if (value != null && value.startsWith("#")) {
            return android.graphics.Color.parseColor(value);
        }
        return defValue;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    /** Makes one tab per title and follows the pager. */
    public void setViewPager(ViewPager vp, String[] titles) {
        // There are no checks here. The library's setViewPager throws IllegalStateException when
        // the pager or its adapter is null, when the titles are null or empty, or when their count
        // differs from the page count. Here a null pager fails with NullPointerException two lines
        // on, and a count mismatch passes.
        mViewPager = vp;
        mTitles = titles;
        mViewPager.removeOnPageChangeListener(this);
        mViewPager.addOnPageChangeListener(this);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        mTabsContainer.removeAllViews();
        int count = mTitles != null ? mTitles.length : 0;
        for (int i = 0; i < count; i++) {
            addTab(i, mTitles[i]);
        }
        mCurrentTab = mViewPager != null ? mViewPager.getCurrentItem() : 0;
        updateTabStyles();
    }

    private void addTab(final int position, String title) {
        FrameLayout tab = new FrameLayout(getContext());
        TextView titleView = new TextView(getContext());
        titleView.setText(title);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        tab.addView(titleView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
        MsgView msgView = new MsgView(getContext());
        msgView.setVisibility(GONE);
        tab.addView(msgView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        tab.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mCurrentTab != position) {
                    setCurrentTab(position);
                    if (mListener != null) {
                        mListener.onTabSelect(position);
                    }
                } else if (mListener != null) {
                    mListener.onTabReselect(position);
                }
            }
        });
        mTabsContainer.addView(tab, position, tabParams());
    }

    private LinearLayout.LayoutParams tabParams() {
        if (mTabSpaceEqual) {
            return new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1.0f);
        }
        if (mTabWidth > 0) {
            return new LinearLayout.LayoutParams((int) mTabWidth, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        return new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    private void updateTabStyles() {
        for (int i = 0; i < mTabsContainer.getChildCount(); i++) {
            View tab = mTabsContainer.getChildAt(i);
            tab.setLayoutParams(tabParams());
            tab.setPadding((int) mTabPadding, 0, (int) mTabPadding, 0);
            TextView title = getTitleView(i);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, mTextSize);
            title.setTextColor(i == mCurrentTab ? mTextSelectColor : mTextUnselectColor);
        }
        invalidate();
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        mListener = listener;
    }

    public int getTabCount() {
        return mTabsContainer.getChildCount();
    }

    /** Selects the tab and switches the pager to its page. */
    public void setCurrentTab(int currentTab) {
        mCurrentTab = currentTab;
        if (mViewPager != null) {
            mViewPager.setCurrentItem(currentTab);
        }
        updateTabStyles();
        scrollToCurrentTab();
    }

    public void setTabSpaceEqual(boolean tabSpaceEqual) {
        mTabSpaceEqual = tabSpaceEqual;
        updateTabStyles();
    }

    /** Tab width in dp (when not space-equal). */
    public void setTabWidth(float tabWidth) {
        mTabWidth = dp(tabWidth);
        updateTabStyles();
    }

    /** Left and right padding of each tab, in dp. */
    public void setTabPadding(float tabPadding) {
        mTabPadding = dp(tabPadding);
        updateTabStyles();
    }

    /** Title size in sp. */
    public void setTextsize(float textsize) {
        mTextSize = textsize;
        updateTabStyles();
    }

    public TextView getTitleView(int tab) {
        return (TextView) ((ViewGroup) mTabsContainer.getChildAt(tab)).getChildAt(0);
    }

    public MsgView getMsgView(int position) {
        if (position >= mTabsContainer.getChildCount()) {
            position = mTabsContainer.getChildCount() - 1;
        }
        return (MsgView) ((ViewGroup) mTabsContainer.getChildAt(position)).getChildAt(1);
    }

    /** Shows the tab's badge as a small dot. */
    public void showDot(int position) {
        MsgView msgView = getMsgView(position);
        msgView.setText("");
        int size = (int) dp(7.5f);
        ViewGroup.LayoutParams lp = msgView.getLayoutParams();
        lp.width = size;
        lp.height = size;
        msgView.setLayoutParams(lp);
        msgView.setVisibility(VISIBLE);
    }

    /** Puts the badge leftPadding px in from the tab's left padding, beside the centred title, and up by bottomPadding px. It may stand in the tab's right padding: the tab widens only where the badge would pass its right edge. */
    public void setMsgMargin(int position, float leftPadding, float bottomPadding) {
        MsgView msgView = getMsgView(position);
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) msgView.getLayoutParams();
        lp.gravity = Gravity.LEFT | Gravity.CENTER_VERTICAL;
        // Both offsets are used as raw pixels here, while the library's setMsgMargin treats them
        // as dp.
        lp.leftMargin = (int) leftPadding;
        lp.rightMargin = -(int) mTabPadding;
        msgView.setLayoutParams(lp);
        ((ViewGroup) msgView.getParent()).setClipToPadding(false);
        msgView.setTranslationY(-bottomPadding);
    }

    private void scrollToCurrentTab() {
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            smoothScrollTo(tab.getLeft() - (getWidth() - tab.getWidth()) / 2, 0);
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        View tab = mTabsContainer.getChildAt(mCurrentTab);
        if (tab != null) {
            canvas.drawRect(tab.getLeft() + mTabPadding, getHeight() - mIndicatorHeight,
                    tab.getRight() - mTabPadding, getHeight(), mIndicatorPaint);
        }
    }

    /**
     * This is empty, so the indicator jumps only when a page is selected; the library's
     * SlidingTabLayout moves the indicator and the scroll with the page offset while the pager is
     * dragged.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /** The pager moved to a page: its tab becomes the selected one. */
    @Override
    public void onPageSelected(int position) {
        mCurrentTab = position;
        updateTabStyles();
        scrollToCurrentTab();
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
