/*
 * Connects the ten views of an order row to the order holder's fields, and releases them again.
 * The constructor finds each view by id in source, checks its type and stores it on the target
 * holder. unbind clears the target reference first, so a second unbind throws, and then it nulls
 * every field it set.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupOrderAdapter$ShoppingEarnGroupOrderHolder_ViewBinding implements Unbinder {
    public ShoppingEarnGroupOrderAdapter.ShoppingEarnGroupOrderHolder target;

    @UiThread
    public ShoppingEarnGroupOrderAdapter$ShoppingEarnGroupOrderHolder_ViewBinding(ShoppingEarnGroupOrderAdapter.ShoppingEarnGroupOrderHolder target, View source) {
        this.target = target;
        // Each lookup fails with an error naming the quoted field if the id is missing from the
        // row layout or the view has another class. The layout and the holder fields must
        // therefore change together.
        target.tvShoppingEarnGroupOrderStoreName = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_shopping_earn_group_order_store_name, "field 'tvShoppingEarnGroupOrderStoreName'", TextView.class);
        target.tvShoppingEarnGroupOrderStatus = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_shopping_earn_group_order_status, "field 'tvShoppingEarnGroupOrderStatus'", TextView.class);
        target.imgvShoppingEarnGroupOrderCover = Utils.<ImageView>findRequiredViewAsType(source, R.id.imgv_shopping_earn_group_order_cover, "field 'imgvShoppingEarnGroupOrderCover'", ImageView.class);
        target.tvShoppingEarnGroupOrderName = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_shopping_earn_group_order_name, "field 'tvShoppingEarnGroupOrderName'", TextView.class);
        target.tvShoppingEarnGroupOrderPrice = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_shopping_earn_group_order_price, "field 'tvShoppingEarnGroupOrderPrice'", TextView.class);
        target.tvShoppingEarnGroupPayPrice = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_shopping_earn_group_pay_price, "field 'tvShoppingEarnGroupPayPrice'", TextView.class);
        target.tvShoppingEarnGroupOrderFreight = Utils.<TextView>findRequiredViewAsType(source, R.id.tv_shopping_earn_group_order_freight, "field 'tvShoppingEarnGroupOrderFreight'", TextView.class);
        target.btnShoppingEarnGroupOrderPay = Utils.<Button>findRequiredViewAsType(source, R.id.btn_shopping_earn_group_order_pay, "field 'btnShoppingEarnGroupOrderPay'", Button.class);
        // llOpContent is the container that the adapter shows or hides around the pay and delete
        // buttons.
        target.llOpContent = Utils.<LinearLayout>findRequiredViewAsType(source, R.id.ll_op_content, "field 'llOpContent'", LinearLayout.class);
        target.btnShoppingEarnGroupOrderDelete = Utils.<Button>findRequiredViewAsType(source, R.id.btn_shopping_earn_group_order_delete, "field 'btnShoppingEarnGroupOrderDelete'", Button.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        ShoppingEarnGroupOrderAdapter.ShoppingEarnGroupOrderHolder target = this.target;
        // A null target means unbind has already run, and throwing here stops a holder from being
        // released twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields lets the holder drop its references to the row's views.
        target.tvShoppingEarnGroupOrderStoreName = null;
        target.tvShoppingEarnGroupOrderStatus = null;
        target.imgvShoppingEarnGroupOrderCover = null;
        target.tvShoppingEarnGroupOrderName = null;
        target.tvShoppingEarnGroupOrderPrice = null;
        target.tvShoppingEarnGroupPayPrice = null;
        target.tvShoppingEarnGroupOrderFreight = null;
        target.btnShoppingEarnGroupOrderPay = null;
        target.llOpContent = null;
        target.btnShoppingEarnGroupOrderDelete = null;
    }
}
