/*
 * Assigns DirectPushMerchantFragment's two view fields from the inflated layout by id and clears
 * them on unbind. A missing or wrongly typed view fails at lookup, and a second unbind throws
 * because target is already cleared.
 */
package com.zennerel.client.ui.fragment.agentmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class DirectPushMerchantFragment_ViewBinding implements Unbinder {
    public DirectPushMerchantFragment target;

    @UiThread
    public DirectPushMerchantFragment_ViewBinding(DirectPushMerchantFragment target, View source) {
        this.target = target;

        target.swipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'swipeToLoadLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DirectPushMerchantFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // target is cleared before the fields, so the check above trips on any later call.
        this.target = null;

        target.swipeToLoadLayout = null;
        target.recyclerView = null;
    }
}
