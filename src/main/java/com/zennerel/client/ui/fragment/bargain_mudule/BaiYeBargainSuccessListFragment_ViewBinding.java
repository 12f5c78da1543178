/*
 * Fills the fragment's swipe layout and RecyclerView fields from a view tree, and clears them
 * again on unbind so that the fragment's later null checks on refreshContentLayout see null.
 */
package com.zennerel.client.ui.fragment.bargain_mudule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class BaiYeBargainSuccessListFragment_ViewBinding implements Unbinder {
    public BaiYeBargainSuccessListFragment target;

    @UiThread
    public BaiYeBargainSuccessListFragment_ViewBinding(BaiYeBargainSuccessListFragment target, View source) {
        this.target = target;

        // Each lookup throws when the id is absent from source or the view has a different type,
        // so a layout must contain both views.
        target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaiYeBargainSuccessListFragment target = this.target;
        // Unbinding a second time throws IllegalStateException, because the first call nulls
        // target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // From here on, a delayed indicator runnable in the fragment finds null and does nothing.
        target.refreshContentLayout = null;
        target.recyclerView = null;
    }
}
