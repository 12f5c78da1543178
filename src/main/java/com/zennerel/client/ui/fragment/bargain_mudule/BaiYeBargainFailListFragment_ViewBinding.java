/*
 * Connects BaiYeBargainFailListFragment to its inflated layout. The constructor looks up the swipe
 * layout and the RecyclerView in source and stores them in the fragment's fields, and unbind
 * clears those fields again. unbind may run only once; a second call throws because target is
 * already null.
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

public class BaiYeBargainFailListFragment_ViewBinding implements Unbinder {
    public BaiYeBargainFailListFragment target;

    @UiThread
    public BaiYeBargainFailListFragment_ViewBinding(BaiYeBargainFailListFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is absent or the view has another type, naming
        // the quoted field in its message.
        target.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiYeBargainFailListFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshContentLayout = null;
        target.recyclerView = null;
    }
}
