/*
 * Binds and releases the four view fields of RecommendRootFragment. The constructor looks up each
 * id in the source view and casts it to the field's type; findRequiredViewAsType throws if a view
 * is missing or of the wrong type. unbind sets those fields to null and clears target, so a second
 * unbind throws IllegalStateException.
 */
package com.zennerel.client.recommend;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class RecommendRootFragment_ViewBinding implements Unbinder {
    public RecommendRootFragment target;

    @UiThread
    public RecommendRootFragment_ViewBinding(RecommendRootFragment target, View source) {
        this.target = target;

        // The quoted field description is used in the exception message when this lookup fails.
        target.rcTitleView = Utils.findRequiredViewAsType(source, R.id.tv_rc_title, "field 'rcTitleView'", TextView.class);
        target.llNavBar = Utils.findRequiredViewAsType(source, R.id.ll_rc_nav_bar, "field 'llNavBar'", LinearLayout.class);
        target.svpChildContent = Utils.findRequiredViewAsType(source, R.id.svp_rc_child_content, "field 'svpChildContent'", SViewPager.class);
        target.stlTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_rc_title_bar, "field 'stlTitleBar'", SlidingTabLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RecommendRootFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes the null check above reject any repeat call.
        this.target = null;

        target.rcTitleView = null;
        target.llNavBar = null;
        target.svpChildContent = null;
        target.stlTitleBar = null;
    }
}
