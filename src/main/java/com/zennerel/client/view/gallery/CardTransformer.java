/*
 * Shrinks and fades each ViewPager page in proportion to its distance from the centre, capped at
 * one page away.
 */
package com.zennerel.client.view.gallery;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * 卡片式翻页效果：当前页原大，两侧的页缩小并略透明
 */
public class CardTransformer implements ViewPager.PageTransformer {

    public static final float MIN_SCALE = 0.85f;
    public static final float MIN_ALPHA = 0.7f;

    @Override
    public void transformPage(View page, float position) {
        float offset = Math.min(Math.abs(position), 1f);
        // Example: at position -0.5, offset 0.5 gives scale 0.925 and alpha 0.85.
        float scale = 1f - (1f - MIN_SCALE) * offset;
        page.setScaleX(scale);
        page.setScaleY(scale);
        page.setAlpha(1f - (1f - MIN_ALPHA) * offset);
    }
}
