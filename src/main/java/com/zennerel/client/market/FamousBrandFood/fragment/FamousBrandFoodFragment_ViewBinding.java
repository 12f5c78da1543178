/*
 * Attaches the fragment's RecyclerView and SmartRefreshLayout fields to the views in its inflated
 * layout. unbind clears them again.
 */
package com.zennerel.client.market.FamousBrandFood.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class FamousBrandFoodFragment_ViewBinding implements Unbinder {
    public FamousBrandFoodFragment target;

    @UiThread
    public FamousBrandFoodFragment_ViewBinding(FamousBrandFoodFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, so a
        // layout mismatch fails here, not on first use.
        target.rcvFamousBrandFoodRecyclerView = Utils.findRequiredViewAsType(source, R.id.rcv_famous_brand_food_recyclerView, "field 'rcvFamousBrandFoodRecyclerView'", RecyclerView.class);
        target.srlFamousBrandFoodRefresh = Utils.findRequiredViewAsType(source, R.id.srl_famous_brand_food_refresh, "field 'srlFamousBrandFoodRefresh'", SmartRefreshLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        FamousBrandFoodFragment target = this.target;
        // A binding can be cleared only once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcvFamousBrandFoodRecyclerView = null;
        target.srlFamousBrandFoodRefresh = null;

    }
}
