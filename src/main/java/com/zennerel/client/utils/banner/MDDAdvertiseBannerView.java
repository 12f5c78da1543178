/*
 * Image carousel built from a ViewPager with a row of indicator dots overlaid at the bottom
 * center. Callers supply a holder creator and a data list through setPages, and the adapter builds
 * each page view from a fresh holder. When looping with more than one item, the adapter reports
 * LOOP_MULTIPLE times the real count and paging starts in the middle, so the banner can be swiped
 * far in both directions. The real index is always the pager position modulo the data size.
 * Auto-turning posts a Runnable on a main-thread Handler that advances one page per interval while
 * turning is set.
 */
package com.zennerel.client.utils.banner;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zennerel.client.utils.banner.holder.MDDPageHolder;
import com.zennerel.client.utils.banner.holder.MDDPageHolderCreator;
import com.zennerel.client.utils.banner.holder.MDDPagerScroller;
import com.zennerel.client.utils.banner.listener.MDDPageOnItemClickListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

/**
 * 广告轮播：ViewPager展示各页,底部圆点指示,可循环并自动翻页
 */
public class MDDAdvertiseBannerView extends FrameLayout {

    //循环时的页数倍数,从中间开始以便左右都可滑动
    private static final int LOOP_MULTIPLE = 300;

    private final ViewPager viewPager;
    private final LinearLayout pointLayout;
    /**
     * Tied to the main looper so the auto-turn runnable touches the pager only on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    private MDDPageHolderCreator holderCreator;
    /**
     * Its size is the real page count; every setter replaces a null list with an empty one.
     */
    private List mDatas = new ArrayList();
    private MDDPageOnItemClickListener onItemClickListener;
    private boolean canLoop = true;
    /**
     * Checked by the runnable on every tick, and read by onAttachedToWindow to decide whether to
     * reschedule.
     */
    private boolean turning = false;
    /**
     * Interval in milliseconds used every time turningRunnable is posted again.
     */
    private long autoTurningTime;
    /**
     * Passed unchanged to each holder's UpdateUI; this view does not use it for layout.
     */
    private int imageWidth;
    private int imageHeight;
    //指示点图片:[未选中, 选中],未设置时画圆点
    private int[] pageIndicatorId;

    /**
     * Each tick advances one page and posts itself once more. With fewer than two items it stops
     * posting, and only another startTurning call restarts it.
     */
    private final Runnable turningRunnable = new Runnable() {
        @Override
        public void run() {
            if (turning && getRealCount() > 1) {
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1, true);
                handler.postDelayed(this, autoTurningTime);
            }
        }
    };

    public MDDAdvertiseBannerView(Context context) {
        this(context, null);
    }

    public MDDAdvertiseBannerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The pager fills the frame; the dot row is added after it so it draws on top.
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        pointLayout = new LinearLayout(context);
        pointLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams pointParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        pointParams.bottomMargin = dp(8);
        addView(pointLayout, pointParams);
        // Runs before any adapter is set, so the custom scroller handles every animated page
        // change.
        initScroller(context);
        // Keeps the dots in sync with every selection, whether from a swipe, a tap-driven jump or
        // an auto-turn.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                updatePoints();
            }
        });
    }

    /**
     * 放慢ViewPager的翻页速度
     */
    private void initScroller(Context context) {
        // Replaces ViewPager's private mScroller through reflection. If the field is missing or
        // inaccessible, the exception is ignored and the default scroller stays.
        try {
            Field field = ViewPager.class.getDeclaredField("mScroller");
            field.setAccessible(true);
            field.set(viewPager, new MDDPagerScroller(context));
        } catch (Exception e) {
        }
    }

    /**
     * The adapter must be set before initPoints and resetPosition, so that setCurrentItem targets
     * the new page range. Returns this for chaining.
     */
    public MDDAdvertiseBannerView setPages(MDDPageHolderCreator holderCreator, List datas) {
        this.holderCreator = holderCreator;
        this.mDatas = datas == null ? new ArrayList() : datas;
        viewPager.setAdapter(new BannerAdapter());
        initPoints();
        resetPosition();
        return this;
    }

    /**
     * 更新数据
     */
    public void setmDatas(List datas) {
        // notifyDataSetChanged together with POSITION_NONE rebuilds every page from the new list,
        // and paging then restarts at the start position.
        this.mDatas = datas == null ? new ArrayList() : datas;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        initPoints();
        resetPosition();
    }

    /**
     * Changing loop mode changes getCount, so the adapter is told before the jump to the new start
     * position. Turning looping off also stops auto-turning.
     */
    public void setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        if (viewPager.getAdapter() != null) {
            viewPager.getAdapter().notifyDataSetChanged();
        }
        resetPosition();
        if (!canLoop) {
            stopTurning();
        }
    }

    /**
     * 设置指示点图片
     *
     * @param pageIndicatorId [未选中, 选中]
     */
    public MDDAdvertiseBannerView setPageIndicator(int[] pageIndicatorId) {
        // The dots are rebuilt because their size depends on whether indicator images are set.
        this.pageIndicatorId = pageIndicatorId;
        initPoints();
        return this;
    }

    public void setPointViewVisible(int visibility) {
        pointLayout.setVisibility(visibility);
    }

    public void setOnItemClickListener(MDDPageOnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setImageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    public void setImageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    public boolean isTurning() {
        return turning;
    }

    /**
     * 开始自动翻页
     *
     * @param autoTurningTime 翻页间隔(毫秒)
     */
    public void startTurning(int autoTurningTime) {
        // Cancels any pending tick so repeated calls never stack runnables. The first page change
        // comes one full interval after this call.
        stopTurning();
        this.autoTurningTime = autoTurningTime;
        turning = true;
        handler.postDelayed(turningRunnable, autoTurningTime);
    }

    public void stopTurning() {
        turning = false;
        handler.removeCallbacks(turningRunnable);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onDetachedFromWindow removed the pending tick but left turning set, so the tick is
        // scheduled again on reattach.
        if (turning) {
            handler.removeCallbacks(turningRunnable);
            handler.postDelayed(turningRunnable, autoTurningTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turningRunnable);
        super.onDetachedFromWindow();
    }

    private int getRealCount() {
        return mDatas == null ? 0 : mDatas.size();
    }

    private void resetPosition() {
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        // With looping the start is count*150, always a multiple of count and so always the first
        // item. For example, 4 items start at page 600, and 600 % 4 = 0. With a single item the
        // adapter reports one page, so the pager clamps the requested 150 to 0.
        viewPager.setCurrentItem(canLoop ? count * LOOP_MULTIPLE / 2 : 0, false);
        updatePoints();
    }

    private void initPoints() {
        // Builds one dot per real item from scratch, so a shorter list leaves no stale dots.
        pointLayout.removeAllViews();
        for (int i = 0; i < getRealCount(); i++) {
            View point = new ImageView(getContext());
            //图片指示点按图片自身大小显示
            int size = pageIndicatorId != null ? LinearLayout.LayoutParams.WRAP_CONTENT : dp(6);
            // Dots drawn by default are 6 dp circles with 3 dp of margin on each side.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = dp(3);
            params.rightMargin = dp(3);
            pointLayout.addView(point, params);
        }
        updatePoints();
    }

    private void updatePoints() {
        int count = getRealCount();
        if (count == 0) {
            return;
        }
        // Maps the pager position back to the real index, e.g. page 603 with 4 items selects dot
        // 3.
        int selected = viewPager.getCurrentItem() % count;
        for (int i = 0; i < pointLayout.getChildCount(); i++) {
            if (pageIndicatorId != null) {
                // Index 1 of the indicator array is the selected image and index 0 is used for all
                // the other dots.
                pointLayout.getChildAt(i).setBackgroundResource(pageIndicatorId[i == selected ? 1 : 0]);
                continue;
            }
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(GradientDrawable.OVAL);
            // The selected dot is opaque white and the others are white at half alpha (0x80).
            drawable.setColor(i == selected ? Color.WHITE : 0x80FFFFFF);
            pointLayout.getChildAt(i).setBackground(drawable);
        }
    }

    private int dp(float value) {
        // Rounds half up, e.g. 6 dp at density 2.75 is 16.5, which becomes 17 px.
        return (int) (value * getResources().getDisplayMetrics().density + 0.5f);
    }

    private class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            int count = getRealCount();
            // Looping applies only with two or more items, so a single page cannot be swiped.
            return canLoop && count > 1 ? count * LOOP_MULTIPLE : count;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and recreate every page, which
            // picks up new data and a changed page count.
            return POSITION_NONE;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // getCount is 0 for an empty list, so this modulo runs only when data exists.
            final int realPosition = position % getRealCount();
            // Every instantiation creates a new holder and view; views are not reused, and
            // destroyItem simply removes them.
            MDDPageHolder holder = (MDDPageHolder) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, mDatas.get(realPosition), imageWidth, imageHeight);
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        // Reports the real index, so listeners never see the virtual pager
                        // position.
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
