/*
 * Abstract listener with empty start and repeat callbacks, so subclasses implement only
 * onAnimationEnd.
 */
package com.zennerel.client.util;

import android.view.animation.Animation;

/**
 * 只需关心动画结束时使用
 */
public abstract class SimpleAnimationListener implements Animation.AnimationListener {

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
