/*
 * Sets the fragment's two view fields to the views found by id under the given root, and clears
 * them again on unbind. Utils.findRequiredViewAsType finds each id and casts it, using the field
 * name in its failure message. A second unbind throws IllegalStateException, because the first one
 * sets target to null.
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

public class HaoliWaitReceivedOrderListFragment_ViewBinding implements Unbinder {
    public HaoliWaitReceivedOrderListFragment target;

    @UiThread
    public HaoliWaitReceivedOrderListFragment_ViewBinding(HaoliWaitReceivedOrderListFragment target, View source) {
        this.target = target;

        target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
        target.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaoliWaitReceivedOrderListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Once these fields are null, the null checks in refreshCompleted skip the view calls.
        target.refreshContentLayout = null;
        target.rvOrderList = null;
    }
}
