// Stand-in for SwipeToLoadLayout (com.aspsine.swipetoloadlayout): SwipeToLoadLayout.
package com.aspsine.swipetoloadlayout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Holds a target view, with an optional SwipeRefreshHeaderLayout child above it and a
 * SwipeLoadMoreFooterLayout child below it. Pulling the target down past the header's height
 * refreshes, pulling it up past the footer's height loads more; setRefreshing(false) and
 * setLoadingMore(false) close them again.
 */
public class SwipeToLoadLayout extends ViewGroup {

    private static final int STATUS_IDLE = 0;
    private static final int STATUS_SWIPING_TO_REFRESH = 1;
    private static final int STATUS_REFRESHING = 2;
    private static final int STATUS_SWIPING_TO_LOAD_MORE = -1;
    private static final int STATUS_LOADING_MORE = -2;

    private static final float DRAG_RATIO = 0.5f;
    private static final int SCROLL_DURATION = 200;
    private static final int COMPLETE_DELAY = 300;

    private SwipeRefreshHeaderLayout mHeaderView;
    private SwipeLoadMoreFooterLayout mFooterView;
    private View mTargetView;
    private OnRefreshListener mRefreshListener;
    private OnLoadMoreListener mLoadMoreListener;
    private boolean mRefreshEnabled = true;
    private boolean mLoadMoreEnabled = true;

    private int mStatus = STATUS_IDLE;
    private int mOffset;
    private int mHeaderHeight;
    private int mFooterHeight;
    private final int mTouchSlop;
    private float mDownY;
    private boolean mDragging;
    private ValueAnimator mAnimator;

    public SwipeToLoadLayout(Context context) {
        this(context, null);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SwipeToLoadLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        // Unlike the library, which reads its own XML attributes (swipe style, drag ratio, trigger
        // offsets, scroll durations), this stub passes attrs only to ViewGroup and uses the fixed
        // constants above instead.
        super(context, attrs, defStyleAttr);
        mTouchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        findChildren();
    }

    /** Sorts the children into header, footer and target (the first other child). */
    private void findChildren() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof SwipeRefreshHeaderLayout && mHeaderView == null) {
                mHeaderView = (SwipeRefreshHeaderLayout) child;
            } else if (child instanceof SwipeLoadMoreFooterLayout && mFooterView == null) {
                mFooterView = (SwipeLoadMoreFooterLayout) child;
            } else if (mTargetView == null) {
                mTargetView = child;
            }
        }
        if (mHeaderView != null && mStatus <= 0) {
            mHeaderView.setVisibility(GONE);
        }
        if (mFooterView != null && mStatus >= 0) {
            mFooterView.setVisibility(GONE);
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mTargetView == null) {
            findChildren();
        }
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
        }
        if (mHeaderView != null) {
            mHeaderHeight = mHeaderView.getMeasuredHeight();
        }
        if (mFooterView != null) {
            mFooterHeight = mFooterView.getMeasuredHeight();
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int left = getPaddingLeft();
        int top = getPaddingTop();
        int bottom = getMeasuredHeight() - getPaddingBottom();
        if (mTargetView != null) {
            MarginLayoutParams lp = (MarginLayoutParams) mTargetView.getLayoutParams();
            int tl = left + lp.leftMargin;
            int tt = top + lp.topMargin + mOffset;
            mTargetView.layout(tl, tt, tl + mTargetView.getMeasuredWidth(), tt + mTargetView.getMeasuredHeight());
        }
        if (mHeaderView != null) {
            int ht = top + Math.max(mOffset, 0) - mHeaderHeight;
            mHeaderView.layout(left, ht, left + mHeaderView.getMeasuredWidth(), ht + mHeaderHeight);
        }
        if (mFooterView != null) {
            int fb = bottom + Math.min(mOffset, 0) + mFooterHeight;
            mFooterView.layout(left, fb - mFooterHeight, left + mFooterView.getMeasuredWidth(), fb);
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

    // ---- public state ----

    public void setOnRefreshListener(OnRefreshListener listener) {
        mRefreshListener = listener;
    }

    public void setOnLoadMoreListener(OnLoadMoreListener listener) {
        mLoadMoreListener = listener;
    }

    public void setRefreshEnabled(boolean enable) {
        mRefreshEnabled = enable;
    }

    public void setLoadMoreEnabled(boolean enable) {
        mLoadMoreEnabled = enable;
    }

    public boolean isRefreshing() {
        return mStatus == STATUS_REFRESHING;
    }

    /** true opens the header and calls the refresh listener; false closes it after complete(). */
    public void setRefreshing(boolean refreshing) {
        if (refreshing) {
            if (!mRefreshEnabled || mStatus != STATUS_IDLE) {
                return;
            }
            showHeader();
            mHeaderView.onPrepare();
            mStatus = STATUS_SWIPING_TO_REFRESH;
            startRefresh();
        } else if (mStatus == STATUS_REFRESHING) {
            if (mHeaderView != null) {
                mHeaderView.complete();
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0);
                }
            }, COMPLETE_DELAY);
        }
    }

    /** true opens the footer and calls the load-more listener; false closes it after complete(). */
    public void setLoadingMore(boolean loadingMore) {
        if (loadingMore) {
            if (!mLoadMoreEnabled || mStatus != STATUS_IDLE) {
                return;
            }
            showFooter();
            mFooterView.onPrepare();
            mStatus = STATUS_SWIPING_TO_LOAD_MORE;
            startLoadMore();
        } else if (mStatus == STATUS_LOADING_MORE) {
            if (mFooterView != null) {
                mFooterView.complete();
            }
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    scrollTo(0);
                }
            }, COMPLETE_DELAY);
        }
    }

    private void showHeader() {
        if (mHeaderView == null) {
            mHeaderView = new SwipeRefreshHeaderLayout(getContext());
            addView(mHeaderView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        mHeaderView.setVisibility(VISIBLE);
    }

    private void showFooter() {
        if (mFooterView == null) {
            mFooterView = new SwipeLoadMoreFooterLayout(getContext());
            addView(mFooterView, new MarginLayoutParams(LayoutParams.MATCH_PARENT, 0));
        }
        mFooterView.setVisibility(VISIBLE);
    }

    private void startRefresh() {
        mHeaderView.onRelease();
        mStatus = STATUS_REFRESHING;
        scrollTo(mHeaderHeight);
        mHeaderView.onRefresh();
        if (mRefreshListener != null) {
            mRefreshListener.onRefresh();
        }
    }

    private void startLoadMore() {
        mFooterView.onRelease();
        mStatus = STATUS_LOADING_MORE;
        scrollTo(-mFooterHeight);
        mFooterView.onLoadMore();
        if (mLoadMoreListener != null) {
            mLoadMoreListener.onLoadMore();
        }
    }

    // ---- dragging ----

    private boolean canPullDown() {
        return mRefreshEnabled && mTargetView != null && !mTargetView.canScrollVertically(-1);
    }

    private boolean canPullUp() {
        return mLoadMoreEnabled && mTargetView != null && !mTargetView.canScrollVertically(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                mDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = ev.getY() - mDownY;
                if (mStatus == STATUS_IDLE && ((dy > mTouchSlop && canPullDown()) || (dy < -mTouchSlop && canPullUp()))) {
                    mDragging = true;
                }
                break;
            default:
                break;
        }
        return mDragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                mDownY = ev.getY();
                return true;
            case MotionEvent.ACTION_MOVE: {
                int dy = (int) ((ev.getY() - mDownY) * DRAG_RATIO);
                if (dy > 0 && (mStatus == STATUS_IDLE || mStatus == STATUS_SWIPING_TO_REFRESH) && canPullDown()) {
                    if (mStatus == STATUS_IDLE) {
                        showHeader();
                        mHeaderView.onPrepare();
                        mStatus = STATUS_SWIPING_TO_REFRESH;
                    }
                    moveTo(dy);
                } else if (dy < 0 && (mStatus == STATUS_IDLE || mStatus == STATUS_SWIPING_TO_LOAD_MORE) && canPullUp()) {
                    if (mStatus == STATUS_IDLE) {
                        showFooter();
                        mFooterView.onPrepare();
                        mStatus = STATUS_SWIPING_TO_LOAD_MORE;
                    }
                    moveTo(dy);
                }
                return true;
            }
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                mDragging = false;
                if (mStatus == STATUS_SWIPING_TO_REFRESH) {
                    if (mOffset >= mHeaderHeight) {
                        startRefresh();
                    } else {
                        mHeaderView.onRelease();
                        scrollTo(0);
                    }
                } else if (mStatus == STATUS_SWIPING_TO_LOAD_MORE) {
                    if (-mOffset >= mFooterHeight) {
                        startLoadMore();
                    } else {
                        mFooterView.onRelease();
                        scrollTo(0);
                    }
                }
                return true;
            default:
                return super.onTouchEvent(ev);
        }
    }

    private void moveTo(int offset) {
        mOffset = offset;
        boolean closing = offset == 0 || (mStatus != STATUS_SWIPING_TO_REFRESH && mStatus != STATUS_SWIPING_TO_LOAD_MORE);
        if (offset >= 0 && mHeaderView != null && mStatus > 0) {
            mHeaderView.onSwipe(offset, closing);
        } else if (offset <= 0 && mFooterView != null && mStatus < 0) {
            mFooterView.onSwipe(offset, closing);
        }
        requestLayout();
    }

    /** Animates the offset; at 0 the header/footer is reset and the layout goes idle. */
    private void scrollTo(final int target) {
        if (mAnimator != null) {
            mAnimator.cancel();
        }
        mAnimator = ValueAnimator.ofInt(mOffset, target);
        mAnimator.setDuration(SCROLL_DURATION);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveTo((Integer) animation.getAnimatedValue());
            }
        });
        if (target == 0) {
            mAnimator.addListener(new AnimatorListenerAdapter() {
                private boolean mCanceled;

                @Override
                public void onAnimationCancel(Animator animation) {
                    mCanceled = true;
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    if (!mCanceled) {
                        reset();
                    }
                }
            });
        }
        mAnimator.start();
    }

    private void reset() {
        if (mStatus > 0 && mHeaderView != null) {
            mHeaderView.onReset();
        } else if (mStatus < 0 && mFooterView != null) {
            mFooterView.onReset();
        }
        mStatus = STATUS_IDLE;
        mOffset = 0;
        requestLayout();
    }
}
