/*
 * Load-more footer for SmartRefreshLayout, made of a small spinner and a status label in a
 * centered row. The layout drives it through RefreshFooter callbacks. onStateChanged swaps the
 * label and spinner for the pull, release and loading states, and onFinish shows the result. Once
 * setNoMoreData sets the noMoreData flag, the end-of-list text stays, because both onStateChanged
 * and onFinish leave the label alone. Most drag and animation hooks are empty.
 */
package com.zennerel.client.utils.refresh;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.ColorInt;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * 上拉加载更多的底部View：加载中显示进度,无更多数据时显示提示
 */
public class MDDRefreshFooter extends LinearLayout implements RefreshFooter {

    /**
     * Public so callers can restyle the spinner and label directly.
     */
    public ProgressBar progressBar;
    public TextView textView;
    public boolean noMoreData = false;

    public MDDRefreshFooter(Context context) {
        super(context);
        initView(context);
    }

    public MDDRefreshFooter(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
        // 12 dp of vertical padding, converted to pixels; half of it also separates the label from
        // the spinner.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, getResources().getDisplayMetrics());
        setPadding(0, padding, 0, padding);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleSmall);
        progressBar.setVisibility(GONE);
        addView(progressBar);
        textView = new TextView(context);
        textView.setTextColor(Color.parseColor("#999999"));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        textView.setPadding(padding / 2, 0, 0, 0);
        textView.setText("上拉加载更多");
        addView(textView);
    }

    @Override
    public boolean setNoMoreData(boolean noMoreData) {
        // The views change only when the flag actually flips. Returning true tells the layout that
        // this footer handles the no-more-data state itself.
        if (this.noMoreData != noMoreData) {
            this.noMoreData = noMoreData;
            progressBar.setVisibility(GONE);
            textView.setText(noMoreData ? "没有更多数据了" : "上拉加载更多");
        }
        return true;
    }

    @NonNull
    @Override
    public View getView() {
        return this;
    }

    @NonNull
    @Override
    public SpinnerStyle getSpinnerStyle() {
        // Translate moves the footer along with the content instead of leaving it fixed behind the
        // content.
        return SpinnerStyle.Translate;
    }

    @Override
    public void setPrimaryColors(@ColorInt int... colors) {
    }

    @Override
    public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
    }

    @Override
    public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
        // The spinner is hidden on finish even in the no-more-data state; only the label is left
        // alone then.
        progressBar.setVisibility(GONE);
        if (!noMoreData) {
            textView.setText(success ? "加载完成" : "加载失败");
        }
        // The refresh layout waits this many milliseconds before closing the footer, so the result
        // text stays visible for half a second.
        return 500;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        // While no more data is flagged, state changes keep the end-of-list text.
        if (noMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                progressBar.setVisibility(GONE);
                textView.setText("上拉加载更多");
                break;
            case ReleaseToLoad:
                textView.setText("释放立即加载");
                break;
            case Loading:
                progressBar.setVisibility(VISIBLE);
                textView.setText("正在加载...");
                break;
            // Other states keep whatever the label showed last.
            default:
                break;
        }
    }
}
