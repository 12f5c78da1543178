/*
 * Butter Knife view binding for the fragment: the constructor finds page_tab_listview in the
 * source view and assigns it to the fragment's field, and it fails if that view is missing or has
 * the wrong type; unbind clears the field.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.sliding.refresh.PullToRefreshListView;

public class ShoppingEarnGroupSaleChildDiscountFragment_ViewBinding implements Unbinder {

    public ShoppingEarnGroupSaleChildDiscountFragment target;

    @UiThread
    public ShoppingEarnGroupSaleChildDiscountFragment_ViewBinding(ShoppingEarnGroupSaleChildDiscountFragment target, View source) {
        this.target = target;
        target.pageTabListview = Utils.findRequiredViewAsType(source, R.id.page_tab_listview, "field 'pageTabListview'", PullToRefreshListView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingEarnGroupSaleChildDiscountFragment target = this.target;
        // unbind may run only once; a second call throws, because target is already null.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.pageTabListview = null;
    }
}
