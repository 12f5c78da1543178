/*
 * Binds the bargain-area list screen's refresh container and list view into the activity, and
 * clears them on unbind, which may be called only once. The activity's delayed spinner callback
 * checks for the refreshContentLayout field being cleared here before it touches the view.
 */
package com.zennerel.client.ui.activity.bargain_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class BaiYeBargainAreaListActivity_ViewBinding implements Unbinder {
    public BaiYeBargainAreaListActivity activity;

    @UiThread
    public BaiYeBargainAreaListActivity_ViewBinding(BaiYeBargainAreaListActivity activity) {
        this(activity, activity.getWindow().getDecorView());
    }

    @UiThread
    public BaiYeBargainAreaListActivity_ViewBinding(BaiYeBargainAreaListActivity activity, View source) {
        this.activity = activity;
        // Both lookups fail with an exception naming the quoted field if the id is missing or the
        // view is of another type.
        activity.refreshContentLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshContentLayout'", SwipeToLoadLayout.class);
        activity.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BaiYeBargainAreaListActivity target = this.activity;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;
        target.refreshContentLayout = null;
        target.recyclerView = null;
    }
}
