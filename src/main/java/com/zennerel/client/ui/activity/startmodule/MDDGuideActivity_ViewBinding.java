/*
 * Fills the activity's two annotated view fields from the layout and clears them again on unbind.
 * The start button is not handled here because the activity looks it up itself on the fourth guide
 * page.
 */
package com.zennerel.client.ui.activity.startmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.CircleIndicator;

public class MDDGuideActivity_ViewBinding implements Unbinder {

    public MDDGuideActivity target;

    @UiThread
    public MDDGuideActivity_ViewBinding(MDDGuideActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set when
        // this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public MDDGuideActivity_ViewBinding(MDDGuideActivity target, View source) {
        this.target = target;

        // Throws if the id is missing or the view is not of the given type, and the quoted field
        // name appears in that error.
        target.guideViewpager = Utils.findRequiredViewAsType(source, R.id.guide_viewpager, "field 'guideViewpager'",
                ViewPager.class);
        target.circleIndicator = Utils.findRequiredViewAsType(source, R.id.indicator, "field 'circleIndicator'",
                CircleIndicator.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        MDDGuideActivity target = this.target;
        // A second unbind throws instead of silently doing nothing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.guideViewpager = null;
        target.circleIndicator = null;
    }
}
