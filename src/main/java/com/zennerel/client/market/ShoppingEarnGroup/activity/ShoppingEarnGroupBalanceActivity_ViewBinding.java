/*
 * Binds the two views of ShoppingEarnGroupBalanceActivity by looking them up by id under a root
 * view and writing them into its public fields; unbind clears them again.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingEarnGroupBalanceActivity_ViewBinding implements Unbinder
{
    public ShoppingEarnGroupBalanceActivity target;

    @UiThread
    public ShoppingEarnGroupBalanceActivity_ViewBinding(ShoppingEarnGroupBalanceActivity target)
    {
        // Without an explicit root, the window's decor view is searched.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ShoppingEarnGroupBalanceActivity_ViewBinding(ShoppingEarnGroupBalanceActivity target, View source)
    {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent under source or the view has another
        // type, so a layout lacking either view fails here.
        target.rcShoppingEarnGroupBalanceRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_shopping_earn_group_balance_recycler_view, "field 'rcShoppingEarnGroupBalanceRecyclerView'", RecyclerView.class);
        target.srlShoppingEarnGroupBalanceRefresh = Utils.findRequiredViewAsType(source, R.id.srl_shopping_earn_group_balance_refresh, "field 'srlShoppingEarnGroupBalanceRefresh'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind()
    {
        ShoppingEarnGroupBalanceActivity target = this.target;
        // target is cleared before the fields, so a second unbind finds it null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rcShoppingEarnGroupBalanceRecyclerView = null;
        target.srlShoppingEarnGroupBalanceRefresh = null;
    }
}
