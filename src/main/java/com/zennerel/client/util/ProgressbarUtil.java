/*
 * Keeps one lazily created instance that adds a centred 28dp indeterminate ProgressBar to an
 * activity's content view and hides it later. The instance holds only the most recently added bar,
 * and a detach listener clears that reference once the bar leaves its window.
 */
package com.zennerel.client.util;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import core.base.utils.DensityUtil;

/**
 *      @Describe 进度条管理工具类
 */
public final class ProgressbarUtil {
    public static ProgressbarUtil instance;
    public ProgressBar progressBar;

    public static ProgressbarUtil getInstance() {
        if (instance == null) {
            synchronized (ProgressbarUtil.class) {
                if (instance == null) {
                    instance = new ProgressbarUtil();
                }
            }
        }
        return instance;
    }

    /**
     * The bar is added with visibility GONE, so it appears only after the caller makes the
     * returned view visible. Each call adds a new bar, and the field then points to the new one.
     */
    public ProgressBar showProgressBar(Activity activity,Drawable customerDrawable) {
        final FrameLayout rootView = activity.findViewById(android.R.id.content);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(DensityUtil.dip2px(activity,28), DensityUtil.dip2px(activity,28));
        layoutParams.gravity = Gravity.CENTER;
        progressBar = new ProgressBar(activity);
        progressBar.setVisibility(View.GONE);
        progressBar.setLayoutParams(layoutParams);

        if(customerDrawable != null) {
            progressBar.setIndeterminateDrawable(customerDrawable);
        }
        progressBar.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the field only while it still points to the detached bar, so detaching an
                // older bar leaves a newer one reachable.
                if (progressBar == v) {
                    progressBar = null;
                }
            }
        });
        rootView.addView(progressBar);
        return progressBar;
    }

    public void hideProgressBar() {
        if (progressBar != null) {
            // Only hides the bar; it stays in the view hierarchy.
            progressBar.setVisibility(View.GONE);
        }
    }
}
