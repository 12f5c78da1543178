/*
 * Connects the fragment's two @BindView fields to views in the inflated layout and clears them
 * again on unbind. The constructor requires each id to exist under source with the stated type.
 * unbind nulls both fields and the stored fragment, which the fragment's null checks rely on.
 * Calling unbind a second time throws IllegalStateException.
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

public class HaoliAllOrderListFragment_ViewBinding implements Unbinder {
    public HaoliAllOrderListFragment fragment;
    
    @UiThread
    public HaoliAllOrderListFragment_ViewBinding(HaoliAllOrderListFragment fragment, View source) {
        this.fragment = fragment;
        fragment.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
        fragment.rvOrderList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvOrderList'", RecyclerView.class);
    }
    
    @Override
    @CallSuper
    public void unbind() {
        HaoliAllOrderListFragment target = this.fragment;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.fragment = null;
        target.refreshContentLayout = null;
        target.rvOrderList = null;
    }
}
