/*
 * Connects the activity's four view fields to views found by id under a root view, and clears them
 * again. The one-argument constructor uses the window's decor view as that root;
 * findRequiredViewAsType checks each view exists and has the expected type, naming the field in
 * the failure. unbind sets the fields to null and throws if called a second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

/**
 * @describe 项目列表
 */

public class ServiceMoreListAty_ViewBinding implements Unbinder {
    public ServiceMoreListAty target;

    @UiThread
    public ServiceMoreListAty_ViewBinding(ServiceMoreListAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ServiceMoreListAty_ViewBinding(ServiceMoreListAty target, View source) {
        this.target = target;

        target.mRVList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRVList'", RecyclerView.class);
        target.mVSBp = Utils.findRequiredViewAsType(source, R.id.service_detail_VSBp, "field 'mVSBp'", ViewStub.class);
        target.mVSBtc = Utils.findRequiredViewAsType(source, R.id.service_detail_VSBtc, "field 'mVSBtc'", ViewStub.class);
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ServiceMoreListAty target = this.target;
        // target is cleared just below, so a second unbind call fails here instead of silently
        // doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRVList = null;
        target.mVSBp = null;
        target.mVSBtc = null;
        target.mSwipeToLoadLayout = null;
    }
}
