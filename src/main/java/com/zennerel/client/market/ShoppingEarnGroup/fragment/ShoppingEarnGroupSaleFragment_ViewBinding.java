/*
 * Binds the fragment's view fields to views in the inflated layout by id and releases them again.
 * The constructor looks up each of the 14 views as a required view of the expected type and stores
 * it on the target fragment. unbind clears the same 14 fields and can run only once per binding.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.utils.banner.MDDAdvertiseBannerView;
import com.zennerel.client.utils.sliding.PagerSlidingTabStrip;
import com.zennerel.client.utils.sliding.wight.FixLinearLayout;

public class ShoppingEarnGroupSaleFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment until unbind; null afterwards, which marks the binding as cleared.
     */
    public ShoppingEarnGroupSaleFragment target;

    @UiThread
    public ShoppingEarnGroupSaleFragment_ViewBinding(ShoppingEarnGroupSaleFragment target, View source) {
        this.target = target;

        // Each lookup pairs a layout id with the field that has the same @BindView id on the
        // fragment.
        target.pgShoppingEarnGroupSale = Utils.findRequiredViewAsType(source, R.id.pg_shopping_earn_group_sale, "field 'pgShoppingEarnGroupSale'", ViewPager.class);
        target.rcvShoppingEarnGroupSaleOp = Utils.findRequiredViewAsType(source, R.id.rcv_shopping_earn_group_sale_op, "field 'rcvShoppingEarnGroupSaleOp'", RecyclerView.class);
        target.pstsShoppingEarnGroupSale = Utils.findRequiredViewAsType(source, R.id.psts_shopping_earn_group_sale, "field 'pstsShoppingEarnGroupSale'", PagerSlidingTabStrip.class);
        target.imgvShoppingEarnGroupSaleOpLeft = Utils.findRequiredViewAsType(source, R.id.imgv_shopping_earn_group_sale_op_left, "field 'imgvShoppingEarnGroupSaleOpLeft'", ImageView.class);
        target.imgvShoppingEarnGroupSaleOpRight = Utils.findRequiredViewAsType(source, R.id.imgv_shopping_earn_group_sale_op_right, "field 'imgvShoppingEarnGroupSaleOpRight'", ImageView.class);
        target.txvShoppingEarnGroupRightTitle = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_right_title, "field 'txvShoppingEarnGroupRightTitle'", TextView.class);
        target.txvShoppingEarnGroupRightSubTitle = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_right_sub_title, "field 'txvShoppingEarnGroupRightSubTitle'", TextView.class);
        target.fllShoppingEarnGroupSale = Utils.findRequiredViewAsType(source, R.id.fll_shopping_earn_group_sale, "field 'fllShoppingEarnGroupSale'", FixLinearLayout.class);
        target.vbShoppingEarnGroupSaleBanner = Utils.findRequiredViewAsType(source, R.id.vb_shopping_earn_group_sale_banner, "field 'vbShoppingEarnGroupSaleBanner'", MDDAdvertiseBannerView.class);
        target.cvShoppingEarnGroupSaleRoot = Utils.findRequiredViewAsType(source, R.id.cv_shopping_earn_group_sale_root, "field 'cvShoppingEarnGroupSaleRoot'", CardView.class);
        target.rlShoppingEarnGroupSaleBanner = Utils.findRequiredViewAsType(source, R.id.rl_shopping_earn_group_sale_banner, "field 'rlShoppingEarnGroupSaleBanner'", RelativeLayout.class);
        target.tvShoppingEarnGroupSaleTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_sale_title, "field 'tvShoppingEarnGroupSaleTitle'", TextView.class);
        target.rlShoppingEarnGroupSaleBar = Utils.findRequiredViewAsType(source, R.id.rl_shopping_earn_group_sale_bar, "field 'rlShoppingEarnGroupSaleBar'", RelativeLayout.class);
        target.llRvItem = Utils.findRequiredViewAsType(source, R.id.ll_rv_item, "field 'llRvItem'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShoppingEarnGroupSaleFragment target = this.target;
        // A second unbind call throws because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped before the fields are cleared, so the binding no longer holds
        // the fragment.
        this.target = null;

        // Nulls every bound field so the fragment keeps no references to the released views.
        target.pgShoppingEarnGroupSale = null;
        target.rcvShoppingEarnGroupSaleOp = null;
        target.pstsShoppingEarnGroupSale = null;
        target.imgvShoppingEarnGroupSaleOpLeft = null;
        target.imgvShoppingEarnGroupSaleOpRight = null;
        target.txvShoppingEarnGroupRightTitle = null;
        target.txvShoppingEarnGroupRightSubTitle = null;
        target.fllShoppingEarnGroupSale = null;
        target.vbShoppingEarnGroupSaleBanner = null;
        target.cvShoppingEarnGroupSaleRoot = null;
        target.rlShoppingEarnGroupSaleBanner = null;
        target.tvShoppingEarnGroupSaleTitle = null;
        target.rlShoppingEarnGroupSaleBar = null;
        target.llRvItem = null;
    }
}
