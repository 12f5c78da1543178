/*
 * Paints a grey placeholder for the view given to attach. For a TextView it draws one rounded bar
 * per text line inside the padding. For any other view, or before attach, it fills the whole
 * bounds. start either draws once or pulses alpha between 255 and 120, and fadeOut animates alpha
 * to 0 while reporting its start and finish through Callback. Every animation goes through
 * setAlpha, which stores the value that draw applies to the paint.
 */
package com.zennerel.client.view.placeholder;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

/**
 * 占位用的灰色块：文字控件按行画灰条（粗体颜色更深），其它控件整块变灰；可呼吸闪动，恢复时淡出
 */
public class GreyDrawable extends Drawable {

    /**
     * 淡出回调
     */
    public interface Callback {
        void onFadeOutStarted();

        void onFadeOutFinished();
    }

    public static final int GREY = Color.parseColor("#e1e1e1");
    public static final int GREY_BOLD = Color.parseColor("#d1d1d1");

    public Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    public RectF rect = new RectF();
    public View view;
    public boolean animated;
    /**
     * At most one animation is held; stopAnimator cancels it before any new one starts.
     */
    public ValueAnimator animator;
    /**
     * Current alpha from 0 to 255; fadeOut starts from it, so a fade begun mid-pulse continues
     * from the pulsing value.
     */
    public int alpha = 255;

    public void attach(View view, boolean bold) {
        this.view = view;
        paint.setColor(bold ? GREY_BOLD : GREY);
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    /**
     * 开始显示；animated 时在深浅之间往复
     */
    public void start() {
        stopAnimator();
        if (!animated) {
            invalidateSelf();
            return;
        }
        // Runs 800 ms each way with REVERSE and INFINITE repeat, so it keeps going until
        // stopAnimator cancels it.
        animator = ValueAnimator.ofInt(255, 120);
        animator.setDuration(800);
        animator.setRepeatMode(ValueAnimator.REVERSE);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((Integer) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    public void fadeOut(final Callback callback) {
        // callback must be non-null. If the cancelled animator was an earlier fade-out, cancelling
        // it runs that fade's end listener, so its onFadeOutFinished still fires.
        stopAnimator();
        callback.onFadeOutStarted();
        animator = ValueAnimator.ofInt(alpha, 0);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setAlpha((Integer) animation.getAnimatedValue());
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                callback.onFadeOutFinished();
            }
        });
        animator.start();
    }

    private void stopAnimator() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        android.graphics.Rect bounds = getBounds();
        paint.setAlpha(alpha);
        if (view instanceof TextView) {
            TextView textView = (TextView) view;
            // getLineCount is 0 before layout, so at least one bar is drawn.
            int lines = Math.max(1, textView.getLineCount());
            float lineHeight = (bounds.height() - view.getPaddingTop() - view.getPaddingBottom()) / (float) lines;
            // Each bar is at most 70% of its line slot, never taller than the text size, and
            // centred in the slot. Example: height 100, padding 10 and 10, and two lines give 40
            // px slots; with a 28 px bar the first bar's top is bounds.top + 16.
            float barHeight = Math.min(lineHeight * 0.7f, textView.getTextSize());
            for (int i = 0; i < lines; i++) {
                float top = bounds.top + view.getPaddingTop() + i * lineHeight + (lineHeight - barHeight) / 2;
                // 多行时最后一行画短一些
                float right = (i == lines - 1 && lines > 1) ? bounds.left + bounds.width() * 0.6f : bounds.right - view.getPaddingRight();
                rect.set(bounds.left + view.getPaddingLeft(), top, right, top + barHeight);
                // Corner radius is a quarter of the bar height, 7 px for a 28 px bar.
                canvas.drawRoundRect(rect, barHeight / 4, barHeight / 4, paint);
            }
        } else {
            canvas.drawRect(bounds, paint);
        }
    }

    @Override
    public void setAlpha(int alpha) {
        this.alpha = alpha;
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }
}
