/*
 * Draws a 270° arc whose start angle is driven by a ValueAnimator, so the arc turns one full
 * circle per second while running. start() replaces any running animator, and cancel() stops it
 * and drops the reference. Detaching from the window also cancels, so start() must be called again
 * after the view is reattached.
 */
package com.zennerel.client.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * 加载中的转圈动画：start() 开始转动，cancel() 停止
 */
public class MDDLayoutLoadingView extends View {

    public Paint paint;
    public RectF arcRect = new RectF();
    public float startAngle;
    public ValueAnimator animator;

    public MDDLayoutLoadingView(Context context) {
        this(context, null);
    }

    public MDDLayoutLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setColor(Color.parseColor("#fa426e"));
    }

    public void start() {
        cancel();
        animator = ValueAnimator.ofFloat(0f, 360f);
        animator.setDuration(1000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Each frame stores the angle, from 0 to 360, and requests a redraw; onDraw reads
                // that angle.
                startAngle = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.start();
    }

    public void cancel() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        cancel();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The stroke is a tenth of the shorter side. A 100 x 100 view gives stroke 10 and an arc
        // box from 10 to 90, which keeps the rounded stroke inside the view.
        float stroke = Math.min(getWidth(), getHeight()) / 10f;
        paint.setStrokeWidth(stroke);
        arcRect.set(stroke, stroke, getWidth() - stroke, getHeight() - stroke);
        canvas.drawArc(arcRect, startAngle, 270, false, paint);
    }
}
