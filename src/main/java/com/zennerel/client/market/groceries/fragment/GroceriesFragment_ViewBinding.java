/*
 * Binds the fragment's six annotated views by id from the root view and releases them on unbind.
 * The constructor assigns each field from a required lookup; unbind clears the fragment reference
 * and every field, so a second unbind fails.
 */
package com.zennerel.client.market.groceries.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.view.MDDToppingNestedScrollView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class GroceriesFragment_ViewBinding implements Unbinder {
    public GroceriesFragment fragment;

    @UiThread
    public GroceriesFragment_ViewBinding(GroceriesFragment fragment, View root) {
        this.fragment = fragment;
        fragment.vbGroceriesBanner              = Utils.findRequiredViewAsType(root, R.id.vb_groceries_banner, "field 'vbGroceriesBanner'", MDDAdvertiseBannerView.class);
        fragment.rcvNavOpRecycleView            = Utils.findRequiredViewAsType(root, R.id.rcv_nav_op_recycleView, "field 'rcvNavOpRecycleView'", RecyclerView.class);
        fragment.rcGroceriesRecyclerView        = Utils.findRequiredViewAsType(root, R.id.rc_groceries_recycler_view, "field 'rcGroceriesRecyclerView'", RecyclerView.class);
        fragment.retailScrollView               = Utils.findRequiredViewAsType(root, R.id.retail_scroll_view, "field 'retailScrollView'", MDDToppingNestedScrollView.class);
        fragment.srlGroceriesRefresh            = Utils.findRequiredViewAsType(root, R.id.srl_groceries_refresh, "field 'srlGroceriesRefresh'", SmartRefreshLayout.class);
        fragment.cvGroceriesBanner              = Utils.findRequiredViewAsType(root, R.id.cv_groceries_banner, "field 'cvGroceriesBanner'", CardView.class);

    }

    @CallSuper
    @Override
    public void unbind() {
        GroceriesFragment target = fragment;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The fragment reference is cleared first, so a repeated unbind hits the null check above
        // and throws IllegalStateException instead of clearing twice.
        fragment = null;
        target.vbGroceriesBanner = null;
        target.rcvNavOpRecycleView = null;
        target.rcGroceriesRecyclerView = null;
        target.retailScrollView = null;
        target.srlGroceriesRefresh = null;
        target.cvGroceriesBanner = null;
    }
}
