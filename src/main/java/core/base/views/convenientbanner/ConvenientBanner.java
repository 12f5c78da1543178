/*
 * Pages through a list of items in a ViewPager and keeps a row of dot indicators in step with the
 * current page. With looping on and more than one item, the adapter repeats the data LOOP_ROUNDS
 * times and starts in the middle, and every pager position is mapped back to a data index with
 * modulo. turnTask reposts itself every turningTime ms while turning is set. setPages must come
 * first, since the adapter reads holderCreator and datas.
 */
package core.base.views.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.holder.Holder;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Banner of pages that can turn by itself and loop, with dot indicators at the bottom centre.
 * setPages gives the data and the holders that show it.
 */
public class ConvenientBanner<T> extends FrameLayout {

    /**
     * With looping, the pager holds this many rounds of the data and starts in the middle.
     */
    public static final int LOOP_ROUNDS = 300;

    public ViewPager viewPager;
    public LinearLayout indicatorLayout;
    /**
     * Never null after setPages, which replaces null with an empty list.
     */
    public List<T> datas = new ArrayList<T>();
    public CBViewHolderCreator holderCreator;
    public OnItemClickListener onItemClickListener;
    /**
     * Kept so that setPages can rebuild the dots when the data changes.
     */
    public int[] indicatorIds;
    public List<ImageView> indicators = new ArrayList<ImageView>();
    public boolean canLoop = true;
    public boolean turning;
    public long turningTime;

    /**
     * Moves one page on and reposts itself; it stops when turning is cleared or there are fewer
     * than two items.
     */
    public final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (turning && datas.size() > 1) {
                int next = viewPager.getCurrentItem() + 1;
                PagerAdapter adapter = viewPager.getAdapter();
                // Wraps to 0 at the adapter's end: with 3 items and no looping, the page after 2
                // is 0.
                viewPager.setCurrentItem(adapter != null && next >= adapter.getCount() ? 0 : next);
                postDelayed(turnTask, turningTime);
            }
        }
    };

    public ConvenientBanner(Context context) {
        this(context, null);
    }

    public ConvenientBanner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        LayoutParams lp = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        // A 10 dp gap between the dots and the bottom edge.
        lp.bottomMargin = (int) (10 * context.getResources().getDisplayMetrics().density);
        addView(indicatorLayout, lp);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Pager positions run over all loop rounds, so they are mapped to a data index
                // before the dot is chosen.
                selectIndicator(toRealPosition(position));
            }
        });
    }

    public ConvenientBanner setPages(CBViewHolderCreator holderCreator, List<T> datas) {
        this.holderCreator = holderCreator;
        this.datas = datas == null ? new ArrayList<T>() : datas;
        // A new adapter each call makes the pager rebuild every page for the new data.
        viewPager.setAdapter(new BannerAdapter());
        if (isLooping()) {
            // Starts in the middle at an exact multiple of the size: 5 items give 300 / 2 * 5 =
            // 750, and 750 % 5 = 0 is the first item, with 750 pages on either side.
            viewPager.setCurrentItem(LOOP_ROUNDS / 2 * this.datas.size(), false);
        }
        // Dots are rebuilt only when setPageIndicator has already given their drawables.
        if (indicatorIds != null) {
            setPageIndicator(indicatorIds);
        }
        return this;
    }

    /**
     * @param ids drawables of a dot: {normal, selected}
     */
    public ConvenientBanner setPageIndicator(int[] ids) {
        indicatorIds = ids;
        indicatorLayout.removeAllViews();
        indicators.clear();
        int margin = (int) (3 * getResources().getDisplayMetrics().density);
        // One dot per data item.
        for (int i = 0; i < datas.size(); i++) {
            ImageView dot = new ImageView(getContext());
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp.setMargins(margin, 0, margin, 0);
            indicatorLayout.addView(dot, lp);
            indicators.add(dot);
        }
        // Highlights the dot for the page already showing.
        selectIndicator(toRealPosition(viewPager.getCurrentItem()));
        return this;
    }

    public void selectIndicator(int position) {
        if (indicatorIds == null) {
            return;
        }
        for (int i = 0; i < indicators.size(); i++) {
            // Index 1 of the drawables is the selected dot and index 0 the normal one.
            indicators.get(i).setImageResource(i == position ? indicatorIds[1] : indicatorIds[0]);
        }
    }

    public ConvenientBanner setPointViewVisible(int visibility) {
        indicatorLayout.setVisibility(visibility);
        return this;
    }

    public ConvenientBanner setOnItemClickListener(OnItemClickListener listener) {
        onItemClickListener = listener;
        return this;
    }

    public ConvenientBanner setCanLoop(boolean canLoop) {
        this.canLoop = canLoop;
        // The page count depends on looping, so the pages are rebuilt if data has been set.
        if (holderCreator != null) {
            setPages(holderCreator, datas);
        }
        return this;
    }

    public boolean isLooping() {
        // A single item never loops, so its pager has exactly one page.
        return canLoop && datas.size() > 1;
    }

    public int toRealPosition(int position) {
        // Example: position 752 with 5 items gives 752 % 5 = 2.
        return datas.isEmpty() ? 0 : position % datas.size();
    }

    /**
     * Turns to the next page every turningTime ms until stopTurning.
     */
    public ConvenientBanner startTurning(long turningTime) {
        // Stopping first removes the task already posted, so two tasks never run together.
        if (turning) {
            stopTurning();
        }
        this.turningTime = turningTime;
        turning = true;
        postDelayed(turnTask, turningTime);
        return this;
    }

    public void stopTurning() {
        turning = false;
        removeCallbacks(turnTask);
    }

    public boolean isTurning() {
        return turning;
    }

    @Override
    protected void onDetachedFromWindow() {
        // Pending turns are dropped so the task stops posting while detached; the turning flag is
        // left as it was.
        removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    public class BannerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Looping with 5 items gives 1500 pages; otherwise one page per item.
            return isLooping() ? datas.size() * LOOP_ROUNDS : datas.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Captured once so the click listener reports the data index, not the pager position.
            final int realPosition = toRealPosition(position);
            // A new holder and view are made each time the pager instantiates a page.
            Holder<T> holder = (Holder<T>) holderCreator.createHolder();
            View view = holder.createView(getContext());
            holder.UpdateUI(getContext(), realPosition, datas.get(realPosition));
            view.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onItemClickListener != null) {
                        onItemClickListener.onItemClick(realPosition);
                    }
                }
            });
            // The view is added to the container and also returned, and that returned object is
            // what isViewFromObject matches against.
            container.addView(view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }
}
