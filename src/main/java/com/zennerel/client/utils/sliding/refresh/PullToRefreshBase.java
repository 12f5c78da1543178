/*
 * Wraps one child view created by the subclass and tracks a single refreshing flag shared by
 * pull-down refresh and pull-up loading. The subclass detects gestures and calls
 * callRefreshListener, which raises the flag and notifies the listener. The owner calls
 * onRefreshComplete when its work ends, which lowers the flag again. mode decides which of the two
 * directions a subclass may trigger.
 */
package com.zennerel.client.utils.sliding.refresh;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

/**
 * 下拉刷新/上拉加载的基类：包裹一个可刷新的View(getRefreshableView),刷新时回调OnRefreshListener2
 */
public abstract class PullToRefreshBase<T extends View> extends LinearLayout {

    /**
     * 可用的刷新方式
     */
    public enum Mode {
        /**
         * DISABLED allows neither direction, and BOTH allows both.
         */
        DISABLED, PULL_FROM_START, PULL_FROM_END, BOTH;

        public boolean showHeaderLoadingLayout() {
            return this == PULL_FROM_START || this == BOTH;
        }

        public boolean showFooterLoadingLayout() {
            return this == PULL_FROM_END || this == BOTH;
        }
    }

    /**
     * 下拉刷新及上拉加载回调
     */
    public interface OnRefreshListener2 {
        void onPullDownToRefresh(PullToRefreshBase refreshView);

        void onPullUpToRefresh(PullToRefreshBase refreshView);
    }

    public Mode mode = Mode.BOTH;
    public T refreshableView;
    public OnRefreshListener2 onRefreshListener;
    public boolean refreshing = false;

    public PullToRefreshBase(Context context) {
        super(context);
        init(context, null);
    }

    public PullToRefreshBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PullToRefreshBase(Context context, Mode mode) {
        super(context);
        // The field initializer has already set BOTH, so this assignment replaces it before init
        // builds the child.
        this.mode = mode;
        init(context, null);
    }

    private void init(Context context, AttributeSet attrs) {
        setOrientation(VERTICAL);
        // This runs inside the constructor, so the subclass implementation executes before that
        // subclass's own field initializers. Any field it sets that also has an initializer is
        // reset afterwards.
        refreshableView = createRefreshableView(context, attrs);
        addView(refreshableView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    /**
     * 创建被包裹的可刷新View
     */
    protected abstract T createRefreshableView(Context context, AttributeSet attrs);

    public T getRefreshableView() {
        return refreshableView;
    }

    public Mode getMode() {
        return mode;
    }

    public void setMode(Mode mode) {
        this.mode = mode;
    }

    public void setOnRefreshListener(OnRefreshListener2 listener) {
        this.onRefreshListener = listener;
    }

    public boolean isRefreshing() {
        return refreshing;
    }

    /**
     * 刷新/加载结束,恢复初始状态
     */
    public void onRefreshComplete() {
        refreshing = false;
    }

    protected void callRefreshListener(boolean pullDown) {
        // The flag is raised before the null check, so it stays true until onRefreshComplete even
        // when no listener is set.
        refreshing = true;
        if (onRefreshListener != null) {
            if (pullDown) {
                onRefreshListener.onPullDownToRefresh(this);
            } else {
                onRefreshListener.onPullUpToRefresh(this);
            }
        }
    }
}
