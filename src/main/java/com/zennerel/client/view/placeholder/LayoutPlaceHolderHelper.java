/*
 * Offers two ways to drive FiftyShadesOf. Static show and hide keep one shared shaded set in
 * currentShades. A Builder wraps its own FiftyShadesOf and forwards include, exclude and animation
 * settings to it. getInstance keeps one lazily created helper, which holds a Builder made from the
 * Context of the first call.
 */
package com.zennerel.client.view.placeholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

/**
 * @desc: 控件 灰色遮罩助手类
 *
 */

public final class LayoutPlaceHolderHelper {
    /**
     * Set only by show, so hide before any show finds this null. A second show replaces the set
     * without restoring the first.
     */
    public static FiftyShadesOf currentShades;


    public static void show(Context context, int... ids) {
        // includeIds must run before shade so the views are registered when greying starts. No
        // animation is used here.
        currentShades = FiftyShadesOf.create(context).includeIds(ids).setAnimated(false).shade();
    }

    public static void hide() {
        // Uses restore, so clickability returns as well.
        currentShades.restore();
    }

    public volatile static LayoutPlaceHolderHelper instance;

    public Builder builder;

    public LayoutPlaceHolderHelper(Context context) {
        this.builder = new Builder(context);
    }

    public static Builder newBuilder(Context context) {
        return new Builder(context);
    }

    /**
     * Double-checked locking on the volatile field creates one helper. Contexts passed after the
     * first call are ignored.
     */
    public static LayoutPlaceHolderHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (LayoutPlaceHolderHelper.class) {
                if (instance == null) {
                    instance = new LayoutPlaceHolderHelper(context);
                }
            }
        }
        return instance;
    }

    /**
     * Include and exclude calls must come before show. Excluding only drops views that were
     * already included.
     */
    public static class Builder {

        public FiftyShadesOf shades;

        public Builder(Context context) {
            shades = FiftyShadesOf.create(context);
        }

        public Builder includeGroup(ViewGroup viewGroup) {

            shades.include(viewGroup);

            return this;
        }


        public Builder includeIds(int... ids) {
            shades.includeIds(ids);

            return this;

        }

        public Builder includeViews(View... views) {
            shades.include(views);
            return this;
        }

        public Builder excludeViews(View... views) {
            shades.exclude(views);

            return this;
        }

        public Builder setAnimated(boolean animated) {
            shades.setAnimated(animated);
            return this;
        }

        public void setShown(boolean shown) {
            if (shown) {
                hide();
            } else {
                shades.shade();
            }

        }

        public void hide() {
            // Uses release, so child views stay unclickable after the grey is gone.
            shades.release();
        }

        public void show() {
            shades.shade();
        }
    }


}
