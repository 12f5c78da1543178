/*
 * Connects the tab host fragment to its layout by finding the sliding tab bar and the view pager
 * in the given root view. unbind clears both fields and throws if it is called twice.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class PintuanOrderRootFragment_ViewBinding implements Unbinder {
    public PintuanOrderRootFragment target;

    @UiThread
    public PintuanOrderRootFragment_ViewBinding(PintuanOrderRootFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if either id is missing from source or points to a view of
        // another type.
        target.stlPtorderChildRootTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_ptorder_child_root_title_bar, "field 'stlPtorderChildRootTitleBar'", SlidingTabLayout.class);
        target.svpPtorderChildRootContent = Utils.findRequiredViewAsType(source, R.id.svp_ptorder_child_root_content, "field 'svpPtorderChildRootContent'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanOrderRootFragment target = this.target;
        // target is null only after an earlier unbind, so calling unbind again is an error.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.stlPtorderChildRootTitleBar = null;
        target.svpPtorderChildRootContent = null;
    }
}
