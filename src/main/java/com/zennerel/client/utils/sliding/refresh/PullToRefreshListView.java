/*
 * A ListView whose first item is a text header; the header's height follows a downward drag to
 * drive pull-to-refresh. dispatchTouchEvent measures finger movement while the list is at its top
 * and resizes the header through setHeaderHeight, which also reports the new height to
 * OnHeaderScrollListener. Releasing the drag past refreshHeight starts a refresh. Reaching the end
 * of a list taller than the screen starts a load through the inner scroll listener. The base
 * refreshing flag blocks both paths until onRefreshComplete collapses the header.
 */
package com.zennerel.client.utils.sliding.refresh;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

/**
 * 可下拉刷新的ListView：刷新头作为列表第一个header,下拉时高度随手指变化;滑到底部时自动加载更多
 */
public class PullToRefreshListView extends PullToRefreshBase<ListView> {

    /**
     * 刷新头高度变化监听(供共用header的页面同步位置)
     */
    public interface OnHeaderScrollListener {
        void headerChange();

        /**
         * @param isTop       列表是否在顶部
         * @param isOver50    刷新头高度是否发生了变化
         * @param absCurrentY 内容当前滚动位置(下拉时为负的下拉高度)
         */
        void onHeaderScroll(boolean isTop, boolean isOver50, int absCurrentY);
    }

    public TextView headerView;
    /**
     * 50dp in pixels, for example 100 px at density 2; the header must reach this height for a
     * release to start a refresh.
     */
    public int refreshHeight;
    public OnHeaderScrollListener onHeaderScrollListener;
    public AbsListView.OnScrollListener onScrollListener;
    private float lastY = -1;
    /**
     * Logical header height; it can be 0 while the header's actual layout height is kept at 1
     * pixel.
     */
    private int headerHeight = 0;

    public PullToRefreshListView(Context context) {
        super(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PullToRefreshListView(Context context, Mode mode) {
        super(context, mode);
    }

    @Override
    protected ListView createRefreshableView(Context context, AttributeSet attrs) {
        // This runs from the base constructor, so refreshHeight and headerView keep the values set
        // here because neither field has an initializer.
        refreshHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 50, getResources().getDisplayMetrics());
        ListView listView = new ListView(context);
        headerView = new TextView(context);
        headerView.setGravity(Gravity.CENTER);
        headerView.setTextColor(Color.parseColor("#999999"));
        headerView.setText("下拉刷新");
        headerView.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, 1));
        // The header is not selectable, and it counts in the list's positions and in
        // totalItemCount.
        listView.addHeaderView(headerView, null, false);
        listView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                if (onScrollListener != null) {
                    onScrollListener.onScrollStateChanged(view, scrollState);
                }
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                if (onScrollListener != null) {
                    onScrollListener.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount);
                }
                //滑到底部时加载更多
                if (!refreshing && mode.showFooterLoadingLayout() && totalItemCount > visibleItemCount
                        && firstVisibleItem + visibleItemCount >= totalItemCount) {
                    // For example, 20 items in total with 8 visible from position 12 gives 12 + 8
                    // = 20, which starts a load. A list that fits on screen never loads this way,
                    // and the refreshing flag stops repeated calls while a load runs.
                    callRefreshListener(false);
                }
            }
        });
        return listView;
    }

    public void setAdapter(ListAdapter adapter) {
        refreshableView.setAdapter(adapter);
    }

    public void setOnScrollListener(AbsListView.OnScrollListener listener) {
        this.onScrollListener = listener;
    }

    public void setOnHeaderScrollListener(OnHeaderScrollListener listener) {
        this.onHeaderScrollListener = listener;
    }

    private boolean isAtTop() {
        if (refreshableView.getFirstVisiblePosition() > 0) {
            return false;
        }
        View first = refreshableView.getChildAt(0);
        // An empty list has no child and counts as being at the top. Otherwise the header row must
        // not have scrolled above the list's top edge.
        return first == null || first.getTop() >= 0;
    }

    private void setHeaderHeight(int height) {
        // Negative results from dragging up are clamped to 0. An unchanged height returns early,
        // so the listener is not called twice.
        height = Math.max(height, 0);
        if (height == headerHeight) {
            return;
        }
        headerHeight = height;
        AbsListView.LayoutParams params = (AbsListView.LayoutParams) headerView.getLayoutParams();
        //高度为0时ListView会按内容测量,保留1像素
        params.height = Math.max(height, 1);
        headerView.setLayoutParams(params);
        if (onHeaderScrollListener != null) {
            // The second argument is always true here, and the third is the negated height, for
            // example -80 for an 80 px header.
            onHeaderScrollListener.onHeaderScroll(isAtTop(), true, -height);
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Tracking is skipped while refreshing, so the header stays at refreshHeight until
        // onRefreshComplete.
        if (mode.showHeaderLoadingLayout() && !refreshing) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    // Raw screen coordinates are used because the list moves as the header grows,
                    // which would distort view-relative Y values.
                    lastY = ev.getRawY();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (lastY < 0) {
                        lastY = ev.getRawY();
                    }
                    float deltaY = ev.getRawY() - lastY;
                    lastY = ev.getRawY();
                    // headerHeight > 0 lets an upward drag shrink a header that is already open.
                    // The header grows by half the finger distance, so 200 px down adds 100 px;
                    // the cast truncates, so a 1 px step changes nothing.
                    if (isAtTop() && (deltaY > 0 || headerHeight > 0)) {
                        setHeaderHeight(headerHeight + (int) (deltaY / 2));
                        headerView.setText(headerHeight >= refreshHeight ? "释放立即刷新" : "下拉刷新");
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_CANCEL:
                    lastY = -1;
                    // A release at or past the threshold snaps the header to exactly refreshHeight
                    // before notifying the listener; a release below it collapses the header.
                    if (headerHeight >= refreshHeight) {
                        setHeaderHeight(refreshHeight);
                        headerView.setText("正在刷新...");
                        callRefreshListener(true);
                    } else {
                        setHeaderHeight(0);
                    }
                    break;
                default:
                    break;
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public void onRefreshComplete() {
        super.onRefreshComplete();
        headerView.setText("下拉刷新");
        // When the header is open, setHeaderHeight(0) sends onHeaderScroll before headerChange.
        // When the header is already at 0, only headerChange is sent.
        setHeaderHeight(0);
        if (onHeaderScrollListener != null) {
            onHeaderScrollListener.headerChange();
        }
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        if (onHeaderScrollListener != null) {
            onHeaderScrollListener.headerChange();
        }
    }
}
