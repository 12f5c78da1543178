/*
 * Binds the fragment's two layout views by id into its fields and clears them on unbind. Lookups
 * use Butter Knife's required-view helper, which fails when a view is missing or has another type.
 * A second unbind throws, because the first one drops the target reference.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class ReimburseAllGoodsOrderListFragment_ViewBinding implements Unbinder {
    public ReimburseAllGoodsOrderListFragment target;

    @UiThread
    public ReimburseAllGoodsOrderListFragment_ViewBinding(ReimburseAllGoodsOrderListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
        target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReimburseAllGoodsOrderListFragment target = this.target;
        // The null target marks bindings that are already cleared, so repeat unbinding fails
        // loudly.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.refreshContentLayout = null;
    }
}
