/*
 * Animates text from zero up to a decimal value over duration milliseconds. Each frame multiplies
 * the parsed value by a fraction running from 0 to 1. Null and unparseable strings are passed to
 * setText unchanged.
 */
package com.zennerel.client.view.numberview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

import java.math.BigDecimal;

/**
 * 数字从 0 滚动到目标值的 TextView，保留目标值的小数位数；不是数字时直接显示
 */
public class NumberAnimTextView extends TextView {

    /**
     * Read when setNumberString builds its animator, so a change applies from the next call.
     */
    public long duration = 1000;
    public ValueAnimator animator;

    public NumberAnimTextView(Context context) {
        super(context);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NumberAnimTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setNumberString(String number) {
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal end;
        try {
            end = new BigDecimal(number);
        } catch (Exception e) {
            setText(number);
            return;
        }
        // Frames keep the target's decimal places, e.g. "12.50" has scale 2 so the midpoint shows
        // 6.25; a negative scale such as that of "1E+3" is raised to 0.
        final int scale = Math.max(end.scale(), 0);
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(duration);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                BigDecimal current = end.multiply(new BigDecimal(fraction)).setScale(scale, BigDecimal.ROUND_HALF_UP);
                // The last frame shows the target's own plain string, e.g. "1E+3" ends as 1000.
                setText(fraction >= 1f ? end.toPlainString() : current.toPlainString());
            }
        });
        animator.start();
    }
}
