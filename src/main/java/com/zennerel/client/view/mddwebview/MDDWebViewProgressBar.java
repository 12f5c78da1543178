/*
 * Draws a filled bar from the left edge whose width is progress out of 100 of the view's width.
 * setCurProgress animates from the current value to a target and then reports completion.
 * setNormalProgress jumps straight to a value but is ignored while an animation is running, so it
 * never overrides a running animation.
 */
package com.zennerel.client.view.mddwebview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 网页顶部的加载进度条（0 ~ 100）
 */
public class MDDWebViewProgressBar extends View {

    /**
     * 进度动画结束回调
     */
    public interface OnEndListener {
        void onEnd();
    }

    public static final int MAX_PROGRESS = 100;

    public int progress;
    public Paint paint;
    public ValueAnimator animator;

    public MDDWebViewProgressBar(Context context) {
        this(context, null);
    }

    public MDDWebViewProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(Color.parseColor("#fa426e"));
    }

    /**
     * 直接显示到某个进度
     */
    public void setNormalProgress(int newProgress) {
        if (animator != null && animator.isRunning()) {
            return;
        }
        // Values above 100 are stored as 100, e.g. 130 becomes 100.
        progress = Math.min(newProgress, MAX_PROGRESS);
        invalidate();
    }

    /**
     * 在 duration 毫秒内从当前进度走到 target（超过 100 按 100），走完回调 listener
     */
    public void setCurProgress(int target, long duration, final OnEndListener listener) {
        // Cancelling the previous animator fires its cancel and end callbacks; the canceled flag
        // in that animator's own listener stops it from reporting completion.
        if (animator != null) {
            animator.cancel();
        }
        // Starts from the value currently drawn, so a new target continues from wherever the bar
        // is, e.g. a target of 150 from 40 animates 40 to 100.
        animator = ValueAnimator.ofInt(progress, Math.min(target, MAX_PROGRESS));
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                progress = (Integer) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            public boolean canceled;

            @Override
            public void onAnimationCancel(Animator animation) {
                canceled = true;
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                if (!canceled && listener != null) {
                    listener.onEnd();
                }
            }
        });
        animator.start();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Width is scaled by progress/100 in float, e.g. a 1080 px wide view at 45 fills 486 px;
        // the height is the full view height.
        canvas.drawRect(0, 0, getWidth() * progress / (float) MAX_PROGRESS, getHeight(), paint);
    }
}
