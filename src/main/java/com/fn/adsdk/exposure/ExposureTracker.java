/*
 * Calls a callback once, the first time a tracked view is drawn while shown with some area on
 * screen, through a pre-draw listener on the view's ViewTreeObserver; track drops any earlier
 * tracking first, so one tracker watches one view at a time.
 */
package com.fn.adsdk.exposure;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when a view is first drawn with part of it on screen.
 */
public class ExposureTracker {

    public final Context context;
    private View view;
    private ViewTreeObserver.OnPreDrawListener listener;

    public ExposureTracker(Context context) {
        this.context = context;
    }

    public void track(final View view, final ExposureCallback callback) {
        release();
        this.view = view;
        listener = new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // getGlobalVisibleRect is false when no part of the view is on screen, so the
                // check repeats on each draw until it passes, and detaching before the callback
                // keeps it to one call.
                if (view.isShown() && view.getGlobalVisibleRect(new Rect())) {
                    release();
                    callback.onExposed();
                }
                return true;
            }
        };
        view.getViewTreeObserver().addOnPreDrawListener(listener);
    }

    public void release() {
        if (view != null && listener != null) {
            view.getViewTreeObserver().removeOnPreDrawListener(listener);
        }
        view = null;
        listener = null;
    }
}
