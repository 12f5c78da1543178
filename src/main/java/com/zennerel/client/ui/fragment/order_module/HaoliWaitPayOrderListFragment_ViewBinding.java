/*
 * Connects the fragment's two view fields to views found by id in the inflated layout, and clears
 * them again on unbind. findRequiredViewAsType is given the field name to report if a view is
 * missing or of the wrong type.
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

public class HaoliWaitPayOrderListFragment_ViewBinding implements Unbinder {

    public HaoliWaitPayOrderListFragment fragment;

    @UiThread
    public HaoliWaitPayOrderListFragment_ViewBinding(HaoliWaitPayOrderListFragment fragment, View view) {
        this.fragment = fragment;
        fragment.refreshContentLayout = Utils.findRequiredViewAsType(view, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
        fragment.rvOrderList = Utils.findRequiredViewAsType(view, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HaoliWaitPayOrderListFragment fragment = this.fragment;
        // A second unbind finds the fragment already cleared and throws rather than passing
        // silently.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        fragment.refreshContentLayout = null;
        fragment.rvOrderList = null;
    }

}
