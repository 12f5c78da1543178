/*
 * Binds the two view fields of ReserveBeauticianAty to views found by id and clears them again.
 * The one-argument constructor searches the activity's decor view. findRequiredViewAsType fails
 * when a view is missing or has the wrong type. A second unbind call throws IllegalStateException.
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

public class ReserveBeauticianAty_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public ReserveBeauticianAty target;

    @UiThread
    public ReserveBeauticianAty_ViewBinding(ReserveBeauticianAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ReserveBeauticianAty_ViewBinding(ReserveBeauticianAty target, View source) {
        this.target = target;
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRvData = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRvData'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ReserveBeauticianAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.mSwipeToLoadLayout = null;
        target.mRvData = null;
    }
}
