/*
 * Binds PintuanGoodsActivity's views and its back-area click from a view hierarchy, following
 * ButterKnife's Unbinder contract. unbind clears these bindings again. The one-argument
 * constructor searches the activity's window decor view, and each lookup requires its view to
 * exist. unbind may run only once, because a second call throws IllegalStateException.
 */
package com.zennerel.client.market.pintuan;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * 拼团商品 ViewBinding
 */

public class PintuanGoodsActivity_ViewBinding implements Unbinder {
    public PintuanGoodsActivity target;

    /**
     * Kept so that unbind can remove the click listener installed on it.
     */
    public View backView;

    @UiThread
    public PintuanGoodsActivity_ViewBinding(PintuanGoodsActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PintuanGoodsActivity_ViewBinding(final PintuanGoodsActivity target, View source) {
        this.target = target;

        View view;
        target.fgPintuanGoodsContainer = Utils.findRequiredViewAsType(source, R.id.fg_pintuan_goods_container, "field 'fgPintuanGoodsContainer'", FrameLayout.class);
        target.tvShoppingEarnGroupSaleBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_sale_bar_title, "field 'tvShoppingEarnGroupSaleBarTitle'", TextView.class);
        target.llShoppingEarnGroupSaleNavBar = Utils.findRequiredViewAsType(source, R.id.ll_shopping_earn_group_sale_nav_bar, "field 'llShoppingEarnGroupSaleNavBar'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_shopping_earn_group_sale_back, "method 'onClick'");
        backView = view;
        // DebouncingOnClickListener passes the click to the activity's onClick and ignores rapid
        // repeat taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PintuanGoodsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind finds null and throws instead
        // of clearing the fields twice.
        this.target = null;

        target.fgPintuanGoodsContainer = null;
        target.tvShoppingEarnGroupSaleBarTitle = null;
        target.llShoppingEarnGroupSaleNavBar = null;

        backView.setOnClickListener(null);
        backView = null;

    }
}
