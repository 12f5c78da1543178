/*
 * Butter Knife binding for FifthGenMineFansFragment. The constructor finds the SlidingTabLayout
 * and SViewPager in the inflated source view and stores them in the fragment's fields. unbind
 * nulls them so the fragment drops its view references.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class FifthGenMineFansFragment_ViewBinding implements Unbinder
{
    public FifthGenMineFansFragment target;

    @UiThread
    public FifthGenMineFansFragment_ViewBinding(FifthGenMineFansFragment target, View source)
    {
        this.target = target;
        // Throws if either id is missing or the view has a different type; the quoted string names
        // the field in that error.
        target.stlFifthGenMineFansTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_fifth_gen_mine_fans_title_bar, "field 'stlFifthGenMineFansTitleBar'", SlidingTabLayout.class);
        target.svpFifthGenMineFansChildContent = Utils.findRequiredViewAsType(source, R.id.svp_fifth_gen_mine_fans_child_content, "field 'svpFifthGenMineFansChildContent'", SViewPager.class);
    }

    @CallSuper @Override
    public void unbind()
    {
        FifthGenMineFansFragment target = this.target;
        // A second unbind finds target already null and throws, so bindings are cleared only once.
        if(target == null)
        {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.stlFifthGenMineFansTitleBar = null;
        target.svpFifthGenMineFansChildContent = null;
    }
}
