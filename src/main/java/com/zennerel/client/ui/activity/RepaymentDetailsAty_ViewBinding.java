/*
 * Binds the two view fields of RepaymentDetailsAty to views found by id and clears them again. The
 * one-argument constructor searches the activity's decor view. findRequiredViewAsType fails when a
 * view is missing or has the wrong type. unbind works once, because a second call finds target
 * null and throws IllegalStateException.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class RepaymentDetailsAty_ViewBinding implements Unbinder {

    /**
     * Set to null by unbind, which marks the bindings as cleared.
     */
    public RepaymentDetailsAty target;

    @UiThread
    public RepaymentDetailsAty_ViewBinding(RepaymentDetailsAty target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RepaymentDetailsAty_ViewBinding(RepaymentDetailsAty target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvRepaymentDetails = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvRepaymentDetails'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RepaymentDetailsAty target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.smartRefreshLayout = null;
        target.rvRepaymentDetails = null;
    }
}
