/*
 * Binds the activity's swipe layout and RecyclerView from its view tree, and clears both fields
 * again on unbind.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class RetailShopRecordListAty_ViewBinding implements Unbinder {
    public RetailShopRecordListAty target;

    @UiThread
    public RetailShopRecordListAty_ViewBinding(RetailShopRecordListAty target) {
        // Uses the window decor view as the search root, so the content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RetailShopRecordListAty_ViewBinding(RetailShopRecordListAty target, View source) {
        this.target = target;

        // Throws if the id is missing or the view found has another type.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.rvPresentRecordList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvPresentRecordList'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        RetailShopRecordListAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first makes a second unbind call throw instead of running twice.
        this.target = null;

        target.mSwipeToLoadLayout = null;
        target.rvPresentRecordList = null;
    }
}
