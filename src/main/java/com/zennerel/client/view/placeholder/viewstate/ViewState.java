/*
 * Per-view state that FiftyShadesOf drives in order: saveState, then applyGrey, then restore. The
 * background is saved and replaced with a GreyDrawable. Subclasses hide and later restore their
 * own foreground. restore fades the grey out when it is still in place.
 */
package com.zennerel.client.view.placeholder.viewstate;

import android.graphics.drawable.Drawable;
import android.view.View;

import com.zennerel.client.view.placeholder.GreyDrawable;

/**
 * @desc:  用于保存和恢复视图的状态
 *
 */
public abstract class ViewState<V extends View> {
    public V view;
    public Drawable background;
    /**
     * The base class never sets this, so only TextViewState can pass true to the grey drawable.
     */
    public boolean bold;

    public ViewState(V view) {
        this.view = view;
    }

    public void saveState() {
        background = view.getBackground();
    }

    public void restoreBackground() {
        view.setBackgroundDrawable(background);
    }

    public void applyGrey(boolean animated) {
        GreyDrawable greyDrawable = new GreyDrawable();
        view.setBackgroundDrawable(greyDrawable);
        greyDrawable.setAnimated(animated);
        greyDrawable.attach(view, bold);
        greyDrawable.start();
    }

    /**
     * If the background is no longer a GreyDrawable, only the foreground is restored and the
     * background is left as it is.
     */
    public void restore() {
        Drawable existingDrawable = view.getBackground();
        boolean animated = existingDrawable instanceof GreyDrawable;
        if (animated) {
            GreyDrawable greyDrawable = (GreyDrawable) existingDrawable;
            // The foreground returns as the fade begins, but the saved background only once it
            // ends, so the grey covers the view until the fade completes.
            greyDrawable.fadeOut(new GreyDrawable.Callback() {
                @Override
                public void onFadeOutStarted() {
                    restoreForeground();
                }

                @Override
                public void onFadeOutFinished() {
                    restoreBackground();
                }
            });
        } else {
            restoreForeground();
        }
    }

    public void restoreForeground() {

    }
}
