/*
 * Looks up the root fragment's tab bar, divider and pager by id and assigns them to its fields,
 * failing on a missing or mistyped view. unbind nulls those fields and the target, and throws if
 * it is called a second time.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class BeautyWholeSaleRootFragment_ViewBinding implements Unbinder {
    public BeautyWholeSaleRootFragment target;

    @UiThread
    public BeautyWholeSaleRootFragment_ViewBinding(BeautyWholeSaleRootFragment target, View source) {
        this.target = target;

        target.stlBwsTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_bws_title_bar, "field 'stlBwsTitleBar'", SlidingTabLayout.class);
        // The divider is fetched as a plain View, so only its presence is checked, not its class.
        target.vBwsDividerLine = Utils.findRequiredView(source, R.id.v_bws_divider_line, "field 'vBwsDividerLine'");
        target.svpBwsChildContent = Utils.findRequiredViewAsType(source, R.id.svp_bws_child_content, "field 'svpBwsChildContent'", SViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyWholeSaleRootFragment target = this.target;
        // The target is nulled right after this check, so only the first unbind passes it.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.stlBwsTitleBar = null;
        target.vBwsDividerLine = null;
        target.svpBwsChildContent = null;
    }
}
