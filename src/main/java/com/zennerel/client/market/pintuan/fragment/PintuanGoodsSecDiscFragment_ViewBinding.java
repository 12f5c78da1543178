/*
 * Binds the fragment's pull-to-refresh list view from an inflated layout and clears that binding
 * on unbind. The constructor must run before unbind, and unbind can run only once.
 */
package com.zennerel.client.market.pintuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

public class PintuanGoodsSecDiscFragment_ViewBinding implements Unbinder {
    public PintuanGoodsSecDiscFragment target;

    @UiThread
    public PintuanGoodsSecDiscFragment_ViewBinding(PintuanGoodsSecDiscFragment target, View source) {
        this.target = target;

        // Finds the view by id and casts it to PullToRefreshListView. ButterKnife throws here if
        // the view is missing or has the wrong type.
        target.pageTabListview = Utils.findRequiredViewAsType(source, R.id.page_tab_listview, "field 'pageTabListview'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanGoodsSecDiscFragment target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // The target is cleared before its field, so a second unbind call finds null and throws.
        this.target = null;

        target.pageTabListview = null;
    }
}
