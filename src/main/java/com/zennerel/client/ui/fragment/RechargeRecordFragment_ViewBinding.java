/*
 * Connects the fragment's swipe layout and list fields to views found in the inflated layout, and
 * clears those fields again on unbind.
 */
package com.zennerel.client.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class RechargeRecordFragment_ViewBinding implements Unbinder {
    public RechargeRecordFragment target;

    @UiThread
    public RechargeRecordFragment_ViewBinding(RechargeRecordFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if no view has this id or it is of another type, naming
        // the field in the message.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRecycler = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRecycler'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RechargeRecordFragment target = this.target;
        // A second unbind throws, since the first one nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling these fields is what the null checks in refreshCompleted detect after the view
        // is gone.
        target.mSwipeToLoadLayout = null;
        target.mRecycler = null;
    }
}
