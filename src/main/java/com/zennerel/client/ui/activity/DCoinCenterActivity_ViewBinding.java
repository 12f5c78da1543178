/*
 * Binds the activity's refresh layout and record list by id, and clears both on unbind. A missing
 * or mistyped view throws while binding.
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

/**
* D值中心
*/
public class DCoinCenterActivity_ViewBinding implements Unbinder {

    public DCoinCenterActivity target;

    @UiThread
    public DCoinCenterActivity_ViewBinding(DCoinCenterActivity target) {
        // Without an explicit source, views are looked up from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DCoinCenterActivity_ViewBinding(DCoinCenterActivity target, View source) {
        this.target = target;
        target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
        target.rvItem = Utils.findRequiredViewAsType(source, R.id.rv_item, "field 'rvItem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DCoinCenterActivity target = this.target;
        // A second unbind throws, because target was set to null by the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.smartRefreshLayout = null;
        target.rvItem = null;
    }
}
