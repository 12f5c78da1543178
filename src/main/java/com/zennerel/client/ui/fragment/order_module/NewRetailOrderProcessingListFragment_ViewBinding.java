/*
 * Looks up the fragment's swipe layout and list by id in the inflated view and stores them in the
 * fragment's fields, then clears both on unbind.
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

public class NewRetailOrderProcessingListFragment_ViewBinding implements Unbinder {
    public NewRetailOrderProcessingListFragment target;

    @UiThread
    public NewRetailOrderProcessingListFragment_ViewBinding(NewRetailOrderProcessingListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type, naming
        // the field from the description string.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRe = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRe'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRetailOrderProcessingListFragment target = this.target;
        // A second unbind call throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Cleared fields let refreshCompleted's null checks skip delayed UI work.
        target.mSwipeToLoadLayout = null;
        target.mRe = null;
    }
}
