/*
 * Binds the fragment's swipe layout and list views by id onto its public fields, and unbind sets
 * them back to null.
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

public class NewRetailOrderCompletedListFragment_ViewBinding implements Unbinder {
    public NewRetailOrderCompletedListFragment fragment;

    @UiThread
    public NewRetailOrderCompletedListFragment_ViewBinding(NewRetailOrderCompletedListFragment target,
                                                           View source) {
        this.fragment = target;

        // findRequiredViewAsType fails, naming the quoted field, when the id is missing from
        // source or the view has another type.
        target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
        target.mRe = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'mRe'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        NewRetailOrderCompletedListFragment target = this.fragment;
        // A second unbind throws, because the first one sets fragment to null; after unbind the
        // view fields are null, which refreshCompleted checks for.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.fragment = null;

        target.mSwipeToLoadLayout = null;
        target.mRe = null;
    }
}
