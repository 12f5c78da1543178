// Stand-in for SmartRefreshLayout 1.1 (com.scwang.smartrefresh): SmartRefreshLayout.
package com.scwang.smartrefresh.layout;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshInternal;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.api.ScrollBoundaryDecider;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;

/**
 * Wraps one content view. Pulling the content down past the header's height refreshes, pulling
 * it up at its end (or scrolling to its end) loads more; each calls its listener, and the layout
 * closes again when the caller finishes.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final float DRAG_RATE = 0.5f;
    private static final int ANIMATION_DURATION = 250;

    private View mContent;
    private RefreshHeader mHeader;
    private RefreshFooter mFooter;
    private RefreshState mState = RefreshState.None;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private OnMultiPurposeListener mMultiPurposeListener;
    private ScrollBoundaryDecider mBoundaryDecider;
    private boolean mEnableRefresh = true;
    private boolean mEnableLoadMore = false;
    private boolean mManualLoadMore = false;
    private boolean mNoMoreData = false;

    private int mSpinner;
    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mDefaultHeight;
    private final int mTouchSlop;
    private float mTouchY;
    private boolean mIsBeingDragged;
    private ValueAnimator mReboundAnimator;

    private final RefreshKernel mKernel = new RefreshKernel() {
        @Override
        public RefreshLayout getRefreshLayout() {
            return SmartRefreshLayout.this;
        }
    };

    private final ViewTreeObserver.OnScrollChangedListener mScrollChanged = new ViewTreeObserver.OnScrollChangedListener() {
        @Override
        public void onScrollChanged() {
            // Scrolled to the content's end: load more without a pull.
            if (mContent != null && mState == RefreshState.None && canAutoLoadMore()
                    && mContent.canScrollVertically(-1) && canLoadMoreBoundary()) {
                // Auto load more cannot be turned off in this stub, while the library has
                // setEnableAutoLoadMore for that.
                autoLoadMore();
            }
        }
    };

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        mDefaultHeight = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /** Sorts the children into header, footer and content (the first other child). */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && mHeader == null) {
                mHeader = (RefreshHeader) child;
            } else if (child instanceof RefreshFooter && mFooter == null) {
                mFooter = (RefreshFooter) child;
            } else if (mContent == null) {
                mContent = child;
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(mScrollChanged);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(mScrollChanged);
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        super.onDetachedFromWindow();
    }

    // ---- layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (mContent == null) {
            findChildren();
        }
        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            if (child == mContent) {
                measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
                MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
                width = Math.max(width, child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin);
                height = Math.max(height, child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin);
            } else {
                LayoutParams lp = child.getLayoutParams();
                int childWidth = getChildMeasureSpec(widthMeasureSpec, getPaddingLeft() + getPaddingRight(), lp.width);
                int childHeight = lp.height > 0 ? MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY)
                        : MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
                child.measure(childWidth, childHeight);
                int measured = child.getMeasuredHeight() > 0 ? child.getMeasuredHeight() : mDefaultHeight;
                if (mHeader != null && child == mHeader.getView()) {
                    mHeaderHeight = measured;
                } else if (mFooter != null && child == mFooter.getView()) {
                    mFooterHeight = measured;
                }
            }
        }
        width += getPaddingLeft() + getPaddingRight();
        height += getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(Math.max(width, getSuggestedMinimumWidth()), widthMeasureSpec),
                resolveSize(Math.max(height, getSuggestedMinimumHeight()), heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mContent != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mContent.getLayoutParams();
            int cl = left + lp.leftMargin;
            int ct = top + lp.topMargin;
            mContent.layout(cl, ct, cl + mContent.getMeasuredWidth(), ct + mContent.getMeasuredHeight());
        }
        if (mHeader != null) {
            View header = mHeader.getView();
            header.layout(left, top - mHeaderHeight, left + header.getMeasuredWidth(), top);
        }
        if (mFooter != null) {
            View footer = mFooter.getView();
            footer.layout(left, bottom, left + footer.getMeasuredWidth(), bottom + mFooterHeight);
        }
        if (changed) {
            if (mHeader != null) {
                // The maxDragHeight passed is twice the height in this stub, while the library
                // passes its max drag rate times the height, 2.5 by default.
                mHeader.onInitialized(mKernel, mHeaderHeight, mHeaderHeight * 2);
            }
            if (mFooter != null) {
                mFooter.onInitialized(mKernel, mFooterHeight, mFooterHeight * 2);
            }
        }
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    // ---- dragging ----

    private boolean canRefreshBoundary() {
        if (mBoundaryDecider != null) {
            return mBoundaryDecider.canRefresh(mContent);
        }
        return mContent == null || !mContent.canScrollVertically(-1);
    }

    private boolean canLoadMoreBoundary() {
        if (mBoundaryDecider != null) {
            return mBoundaryDecider.canLoadMore(mContent);
        }
        return mContent == null || !mContent.canScrollVertically(1);
    }

    private boolean canAutoLoadMore() {
        return mEnableLoadMore && !mNoMoreData && mLoadMoreListener != null;
    }

    /**
     * Pulls are caught only by intercepting touches in this stub, unlike the library, which also
     * takes part in nested scrolling.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                mIsBeingDragged = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (mState != RefreshState.None) {
                    break;
                }
                float dy = ev.getY() - mTouchY;
                if (dy > mTouchSlop && mEnableRefresh && canRefreshBoundary()) {
                    mIsBeingDragged = true;
                } else if (dy < -mTouchSlop && mEnableLoadMore && !mNoMoreData && canLoadMoreBoundary()) {
                    mIsBeingDragged = true;
                }
                break;
            default:
                break;
        }
        return mIsBeingDragged;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mTouchY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                float dy = (ev.getY() - mTouchY) * DRAG_RATE;
                int spinner = (int) dy;
                if (spinner > 0 && mEnableRefresh && isPulling(RefreshState.PullDownToRefresh, RefreshState.ReleaseToRefresh)) {
                    setState(spinner >= mHeaderHeight ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
                    // In this stub the pull stops hard at twice the header height, while the
                    // library damps the pull so that it only nears its maximum.
                    moveSpinner(Math.min(spinner, mHeaderHeight * 2), true);
                } else if (spinner < 0 && mEnableLoadMore && !mNoMoreData && isPulling(RefreshState.PullUpToLoad, RefreshState.ReleaseToLoad)) {
                    setState(-spinner >= mFooterHeight ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
                    moveSpinner(Math.max(spinner, -mFooterHeight * 2), true);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mIsBeingDragged = false;
                if (mState == RefreshState.ReleaseToRefresh) {
                    startRefresh();
                } else if (mState == RefreshState.ReleaseToLoad) {
                    startLoadMore();
                } else if (mState != RefreshState.Refreshing && mState != RefreshState.Loading) {
                    setState(RefreshState.None);
                    animSpinner(0);
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private boolean isPulling(RefreshState pull, RefreshState release) {
        return mState == RefreshState.None || mState == pull || mState == release;
    }

    private void moveSpinner(int spinner, boolean isDragging) {
        mSpinner = spinner;
        if (mContent != null) {
            mContent.setTranslationY(spinner);
        }
        if (mHeader != null && spinner >= 0) {
            View header = mHeader.getView();
            // Only FixedBehind is handled apart, its header stopping at full height, and every
            // other SpinnerStyle just follows the pull in this stub, while the library scales,
            // pins or stretches the header by its style.
            header.setTranslationY(mHeader.getSpinnerStyle() == SpinnerStyle.FixedBehind
                    ? Math.min(spinner, mHeaderHeight) : spinner);
            float percent = mHeaderHeight == 0 ? 0 : spinner * 1f / mHeaderHeight;
            // Headers are never told of horizontal drag in this stub, whatever
            // isSupportHorizontalDrag returns, while the library reports it.
            mHeader.onMoving(isDragging, percent, spinner, mHeaderHeight, mHeaderHeight * 2);
            if (mMultiPurposeListener != null) {
                mMultiPurposeListener.onHeaderMoving(mHeader, isDragging, percent, spinner, mHeaderHeight, mHeaderHeight * 2);
            }
        }
        if (mFooter != null && spinner <= 0) {
            mFooter.getView().setTranslationY(spinner);
            float percent = mFooterHeight == 0 ? 0 : -spinner * 1f / mFooterHeight;
            // Footer moves reach no multi-purpose listener in this stub, while the library also
            // calls its onFooterMoving.
            mFooter.onMoving(isDragging, percent, -spinner, mFooterHeight, mFooterHeight * 2);
        }
    }

    private void animSpinner(int target) {
        if (mReboundAnimator != null) {
            mReboundAnimator.cancel();
        }
        if (mSpinner == target) {
            return;
        }
        mReboundAnimator = ValueAnimator.ofInt(mSpinner, target);
        mReboundAnimator.setDuration(ANIMATION_DURATION);
        mReboundAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        mReboundAnimator.start();
    }

    private void setState(RefreshState state) {
        RefreshState oldState = mState;
        if (oldState == state) {
            return;
        }
        mState = state;
        if (mHeader != null && (state.isHeader || oldState.isHeader)) {
            mHeader.onStateChanged(this, oldState, state);
        }
        if (mFooter != null && (state.isFooter || oldState.isFooter)) {
            mFooter.onStateChanged(this, oldState, state);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onStateChanged(this, oldState, state);
        }
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        animSpinner(mHeaderHeight);
        if (mHeader != null) {
            // The multi-purpose listener hears only onRefresh in this stub, while the library also
            // calls onHeaderReleased, onHeaderStartAnimator and, at the end, onHeaderFinish.
            mHeader.onReleased(this, mHeaderHeight, mHeaderHeight * 2);
            mHeader.onStartAnimator(this, mHeaderHeight, mHeaderHeight * 2);
        }
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onRefresh(this);
        }
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animSpinner(-mFooterHeight);
        if (mFooter != null) {
            // Here too the multi-purpose listener hears only onLoadMore, without the library's
            // footer released, start and finish calls.
            mFooter.onReleased(this, mFooterHeight, mFooterHeight * 2);
            mFooter.onStartAnimator(this, mFooterHeight, mFooterHeight * 2);
        }
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore(this);
        }
        if (mMultiPurposeListener != null) {
            mMultiPurposeListener.onLoadMore(this);
        }
    }

    // ---- RefreshLayout ----

    @Override
    public ViewGroup getLayout() {
        return this;
    }

    @Override
    public RefreshState getState() {
        return mState;
    }

    public boolean isRefreshing() {
        return mState == RefreshState.Refreshing;
    }

    @Override
    public SmartRefreshLayout setRefreshHeader(RefreshHeader header) {
        mHeader = replace(mHeader, header);
        return this;
    }

    @Override
    public SmartRefreshLayout setRefreshFooter(RefreshFooter footer) {
        mFooter = replace(mFooter, footer);
        if (mFooter != null) {
            mFooter.setNoMoreData(mNoMoreData);
        }
        return this;
    }

    private <T extends RefreshInternal> T replace(T old, T internal) {
        if (old != null) {
            removeView(old.getView());
        }
        if (internal != null) {
            View view = internal.getView();
            LayoutParams lp = view.getLayoutParams();
            addView(view, 0, lp != null ? lp : new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        return internal;
    }

    @Override
    public SmartRefreshLayout setEnableRefresh(boolean enabled) {
        mEnableRefresh = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setEnableLoadMore(boolean enabled) {
        mManualLoadMore = true;
        mEnableLoadMore = enabled;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
        mEnableLoadMore = mEnableLoadMore || (!mManualLoadMore && listener != null);
        return this;
    }

    @Override
    public SmartRefreshLayout setOnRefreshLoadMoreListener(OnRefreshLoadMoreListener listener) {
        setOnRefreshListener(listener);
        return setOnLoadMoreListener(listener);
    }

    @Override
    public SmartRefreshLayout setOnMultiPurposeListener(OnMultiPurposeListener listener) {
        mMultiPurposeListener = listener;
        return this;
    }

    @Override
    public SmartRefreshLayout setScrollBoundaryDecider(ScrollBoundaryDecider boundary) {
        mBoundaryDecider = boundary;
        return this;
    }

    @Override
    public SmartRefreshLayout setNoMoreData(boolean noMoreData) {
        mNoMoreData = noMoreData;
        if (mFooter != null) {
            mFooter.setNoMoreData(noMoreData);
        }
        return this;
    }

    /** Opens the header and calls the refresh listener, as if pulled. */
    @Override
    public boolean autoRefresh() {
        if (mState != RefreshState.None || !mEnableRefresh) {
            return false;
        }
        // Both states are set at once with no opening drag, while the library animates the header
        // open before the refresh starts.
        setState(RefreshState.PullDownToRefresh);
        setState(RefreshState.ReleaseToRefresh);
        // the header opens first; the refresh starts on the next turn, so a listener set just after is called
        new android.os.Handler(android.os.Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                startRefresh();
            }
        });
        return true;
    }

    /** Opens the footer and calls the load-more listener, as if pulled. */
    @Override
    public boolean autoLoadMore() {
        if (mState != RefreshState.None || !mEnableLoadMore || mNoMoreData) {
            return false;
        }
        setState(RefreshState.PullUpToLoad);
        setState(RefreshState.ReleaseToLoad);
        startLoadMore();
        return true;
    }

    @Override
    public SmartRefreshLayout finishRefresh() {
        // In this stub the refresh finishes at once, while the library's no-argument finishRefresh
        // first waits until the header has been open for a short minimum time.
        return finishRefresh(0, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(int delayed) {
        return finishRefresh(delayed, true);
    }

    @Override
    public SmartRefreshLayout finishRefresh(boolean success) {
        return finishRefresh(0, success);
    }

    public SmartRefreshLayout finishRefresh(int delayed, final boolean success) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState != RefreshState.Refreshing) {
                    return;
                }
                if (success) {
                    // A refresh reloads the first page, so there may be more to load again.
                    setNoMoreData(false);
                }
                int duration = mHeader != null ? mHeader.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.RefreshFinish);
                closeAfter(Math.max(duration, 0), RefreshState.RefreshFinish);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    @Override
    public SmartRefreshLayout finishLoadMore() {
        return finishLoadMore(0, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(int delayed) {
        return finishLoadMore(delayed, true, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMore(boolean success) {
        return finishLoadMore(0, success, false);
    }

    @Override
    public SmartRefreshLayout finishLoadMoreWithNoMoreData() {
        return finishLoadMore(0, true, true);
    }

    public SmartRefreshLayout finishLoadMore(int delayed, final boolean success, final boolean noMoreData) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (noMoreData) {
                    setNoMoreData(true);
                }
                if (mState != RefreshState.Loading) {
                    return;
                }
                int duration = mFooter != null ? mFooter.onFinish(SmartRefreshLayout.this, success) : 0;
                setState(RefreshState.LoadFinish);
                closeAfter(Math.max(duration, 0), RefreshState.LoadFinish);
            }
        }, Math.max(delayed, 0));
        return this;
    }

    private void closeAfter(int delay, final RefreshState finishState) {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mState == finishState) {
                    setState(RefreshState.None);
                    animSpinner(0);
                }
            }
        }, delay);
    }
}
