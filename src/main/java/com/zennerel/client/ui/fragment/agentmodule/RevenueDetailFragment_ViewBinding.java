/*
 * Binds the three views RevenueDetailFragment uses and clears them again. The constructor finds
 * each view in the inflated source by resource ID and stores it in the matching fragment field.
 * Utils.findRequiredViewAsType fails if a view is missing or of the wrong type. The unbind method
 * may run only once.
 */
package com.zennerel.client.ui.fragment.agentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class RevenueDetailFragment_ViewBinding implements Unbinder {
    public RevenueDetailFragment fragment;

    @UiThread
    public RevenueDetailFragment_ViewBinding(RevenueDetailFragment fragment, View source) {
        this.fragment = fragment;
        // The quoted field description is what the lookup reports if the view is missing or has
        // another type.
        this.fragment.rootViewRel = Utils.findRequiredViewAsType(source, R.id.rel_root_view, "field 'rootViewRel'", RelativeLayout.class);
        this.fragment.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        this.fragment.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RevenueDetailFragment fragment = this.fragment;
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Dropping the fragment reference first means a second unbind call reaches the exception
        // above.
        this.fragment = null;
        fragment.rootViewRel = null;
        fragment.swipeToLoadLayout = null;
        fragment.recyclerView = null;
    }
}
