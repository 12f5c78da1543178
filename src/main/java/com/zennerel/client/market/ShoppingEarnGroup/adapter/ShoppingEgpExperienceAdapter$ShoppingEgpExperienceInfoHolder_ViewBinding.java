/*
 * Binds the nine view fields of ShoppingEgpExperienceInfoHolder. The constructor looks each view
 * up by id in the inflated item root and stores it in the holder. unbind() nulls those fields
 * again. The target reference doubles as the bound/unbound flag, so unbind() succeeds once and any
 * second call throws.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEgpExperienceAdapter$ShoppingEgpExperienceInfoHolder_ViewBinding implements Unbinder {
    /**
     * Kept only so unbind() can reach the holder. It is nulled on unbind, and that null is the
     * marker that bindings are already cleared.
     */
    public ShoppingEgpExperienceAdapter.ShoppingEgpExperienceInfoHolder target;

    @UiThread
    public ShoppingEgpExperienceAdapter$ShoppingEgpExperienceInfoHolder_ViewBinding(ShoppingEgpExperienceAdapter.ShoppingEgpExperienceInfoHolder target,
                                                                                    View source) {
        this.target = target;

        // Butterknife's findRequiredViewAsType throws when the id is missing from the layout or
        // the view is not of the given class. The quoted description names the field in that
        // error.
        target.ivStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'ivStoreCover'", ImageView.class);
        target.txvShoppingEarnGroupGoodsName = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_goods_name, "field 'txvShoppingEarnGroupGoodsName'", TextView.class);
        target.txvTitle = Utils.findRequiredViewAsType(source, R.id.txv_title, "field 'txvTitle'", TextView.class);
        target.txvSubTitle = Utils.findRequiredViewAsType(source, R.id.txv_sub_title, "field 'txvSubTitle'", TextView.class);
        target.txvShoppingEarnGroupOp = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_op, "field 'txvShoppingEarnGroupOp'", TextView.class);
        target.txvShoppingEarnGroupRmb = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_rmb, "field 'txvShoppingEarnGroupRmb'", TextView.class);
        target.txvShoppingEarnGroupSalePrice = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_sale_price, "field 'txvShoppingEarnGroupSalePrice'", TextView.class);
        target.rlShoppingEarnGroupSalePrice = Utils.findRequiredViewAsType(source, R.id.rl_shopping_earn_group_sale_price, "field 'rlShoppingEarnGroupSalePrice'", RelativeLayout.class);
        target.txvShoppingEarnGroupOrgPrice = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_org_price, "field 'txvShoppingEarnGroupOrgPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Read into a local first so the field can be cleared before the views are, leaving the
        // binding marked as cleared from here on.
        ShoppingEgpExperienceAdapter.ShoppingEgpExperienceInfoHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping every view reference lets the detached item layout be collected even if the
        // holder object lives on.
        target.ivStoreCover = null;
        target.txvShoppingEarnGroupGoodsName = null;
        target.txvTitle = null;
        target.txvSubTitle = null;
        target.txvShoppingEarnGroupOp = null;
        target.txvShoppingEarnGroupRmb = null;
        target.txvShoppingEarnGroupSalePrice = null;
        target.rlShoppingEarnGroupSalePrice = null;
        target.txvShoppingEarnGroupOrgPrice = null;
    }
}
