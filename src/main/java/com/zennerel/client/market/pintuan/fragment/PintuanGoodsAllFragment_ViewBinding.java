/*
 * Connects PintuanGoodsAllFragment to its layout. The constructor finds the page_tab_listview view
 * in source and stores it in the fragment's pageTabListview, and unbind clears that field again.
 */
package com.zennerel.client.market.pintuan.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

public class PintuanGoodsAllFragment_ViewBinding implements Unbinder {
    public PintuanGoodsAllFragment target;

    @UiThread
    public PintuanGoodsAllFragment_ViewBinding(PintuanGoodsAllFragment target, View source) {
        this.target = target;

        target.pageTabListview = Utils.findRequiredViewAsType(source, R.id.page_tab_listview, "field 'pageTabListview'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanGoodsAllFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding can be cleared
        // only once.
        if(target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.pageTabListview = null;

    }
}
