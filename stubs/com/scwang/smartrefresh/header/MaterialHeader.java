// Stand-in for SmartRefreshHeader 1.1 (com.scwang.smartrefresh.header): MaterialHeader.
package com.scwang.smartrefresh.header;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

/**
 * Material-style header: a round spinner that grows with the pull and spins while refreshing,
 * over an optional bezier wave.
 */
public class MaterialHeader extends FrameLayout implements RefreshHeader {

    private final ProgressBar mProgress;
    private final Paint mWavePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path mWavePath = new Path();
    private boolean mShowBezierWave = false;
    private int mWaveHeight;

    public MaterialHeader(Context context) {
        this(context, null);
    }

    public MaterialHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        setMinimumHeight((int) (70 * context.getResources().getDisplayMetrics().density));
        // This is a plain platform ProgressBar with no backing, while the library draws its own
        // material spinner on a light circle with a shadow.
        mProgress = new ProgressBar(context);
        mProgress.setIndeterminate(true);
        mProgress.setVisibility(INVISIBLE);
        int size = (int) (40 * context.getResources().getDisplayMetrics().density);
        addView(mProgress, new LayoutParams(size, size, Gravity.CENTER));
        mWavePaint.setColor(0xff11bbff);
    }

    public MaterialHeader setShowBezierWave(boolean show) {
        mShowBezierWave = show;
        return this;
    }

    /** The spinner takes the first color. */
    public MaterialHeader setColorSchemeColors(int... colors) {
        if (colors.length > 0) {
            // The library's spinner cycles through all the given colors.
            mProgress.setIndeterminateTintList(ColorStateList.valueOf(colors[0]));
        }
        return this;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mShowBezierWave && mWaveHeight > 0) {
            int width = getWidth();
            mWavePath.reset();
            mWavePath.lineTo(width, 0);
            mWavePath.lineTo(width, getHeight() - mWaveHeight);
            mWavePath.quadTo(width / 2f, getHeight() + mWaveHeight, 0, getHeight() - mWaveHeight);
            mWavePath.close();
            canvas.drawPath(mWavePath, mWavePaint);
        }
    }

    @Override
    public View getView() {
        return this;
    }

    @Override
    public SpinnerStyle getSpinnerStyle() {
        return SpinnerStyle.FixedBehind;
    }

    /** The wave takes the first color. */
    @Override
    public void setPrimaryColors(int... colors) {
        if (colors.length > 0) {
            mWavePaint.setColor(colors[0]);
        }
    }

    @Override
    public void onInitialized(RefreshKernel kernel, int height, int maxDragHeight) {
    }

    @Override
    public void onMoving(boolean isDragging, float percent, int offset, int height, int maxDragHeight) {
        float scale = Math.min(1f, percent);
        mProgress.setScaleX(scale);
        mProgress.setScaleY(scale);
        mProgress.setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
        mWaveHeight = Math.max(0, offset - height) / 2;
        invalidate();
    }

    @Override
    public void onReleased(RefreshLayout refreshLayout, int height, int maxDragHeight) {
    }

    @Override
    public void onStartAnimator(RefreshLayout refreshLayout, int height, int maxDragHeight) {
        mProgress.setVisibility(VISIBLE);
    }

    @Override
    public int onFinish(RefreshLayout refreshLayout, boolean success) {
        mProgress.setVisibility(INVISIBLE);
        return 0;
    }

    @Override
    public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
    }

    @Override
    public boolean isSupportHorizontalDrag() {
        return false;
    }

    @Override
    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (newState == RefreshState.None) {
            mProgress.setVisibility(INVISIBLE);
            mWaveHeight = 0;
            invalidate();
        }
    }
}
