/*
 * Binds the fragment's RecyclerView and SmartRefreshLayout fields to views found by ID in the
 * given root view, and clears them again on unbind. The constructor must run before the fragment
 * touches either field, and unbind may run only once per binding.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingEgpExperienceFragment_ViewBinding implements Unbinder{

    public ShoppingEgpExperienceFragment target;

    @UiThread
    public ShoppingEgpExperienceFragment_ViewBinding(ShoppingEgpExperienceFragment target,
                                             View source) {
        this.target = target;

        // findRequiredViewAsType fails if the ID is missing or the view is not of the requested
        // class, and its message names the field.
        target.rcvShoppingEgpExperienceRecyclerView =
                Utils.findRequiredViewAsType(source, R.id.rcv_shopping_egp_experience_recyclerView, "field 'rcvShoppingEgpExperienceRecyclerView'", RecyclerView.class);
        target.srlShoppingEgpExperienceRefresh =
                Utils.findRequiredViewAsType(source, R.id.srl_shopping_egp_experience_refresh, "field 'srlShoppingEgpExperienceRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingEgpExperienceFragment target = this.target;
        // target is nulled on the first call, so a second unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvShoppingEgpExperienceRecyclerView = null;
        target.srlShoppingEgpExperienceRefresh = null;
    }
}
