/*
 * Connects the cart fragment's annotated fields to views in its layout and sends order-button
 * clicks to its onClick. The constructor looks up each view by id and fails at once if any view is
 * missing or has the wrong type. It keeps the button so that unbind can detach its listener.
 * unbind clears every field and the target, and may be called only once.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class BeautyWholeSaleGoodsShopingCartFragment_ViewBinding implements Unbinder {
    /**
     * Holds the fragment so unbind can clear its fields. It is set to null in unbind, which is how
     * a second call is detected.
     */
    public BeautyWholeSaleGoodsShopingCartFragment target;

    /**
     * Kept only so unbind can remove the click listener from it.
     */
    public View generateOrderView;

    @UiThread
    public BeautyWholeSaleGoodsShopingCartFragment_ViewBinding(BeautyWholeSaleGoodsShopingCartFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is not in source or the view has another
        // class. The quoted text names the field in that error.
        target.tvBeautyWholeSaleStoreName = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_store_name, "field 'tvBeautyWholeSaleStoreName'", TextView.class);
        target.ivBeautyWholeSaleGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_beauty_whole_sale_goods_cover, "field 'ivBeautyWholeSaleGoodsCover'", ImageView.class);
        target.tvBeautyWholeSaleGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_name, "field 'tvBeautyWholeSaleGoodsName'", TextView.class);
        target.tvBeautyWholeSaleGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_price, "field 'tvBeautyWholeSaleGoodsPrice'", TextView.class);
        target.tvBeautyWholeSaleGoodsTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_beauty_whole_sale_goods_total_price, "field 'tvBeautyWholeSaleGoodsTotalPrice'", TextView.class);
        target.llBeautyWholeSaleGoodsShoppingCartContent = Utils.findRequiredViewAsType(source, R.id.ll_beauty_whole_sale_goods_shopping_cart_content, "field 'llBeautyWholeSaleGoodsShoppingCartContent'", LinearLayout.class);
        target.etReferrerMobile = Utils.findRequiredViewAsType(source, R.id.et_referrer_mobile, "field 'etReferrerMobile'", ClearEditText.class);
        target.relInput = Utils.findRequiredViewAsType(source, R.id.rel_input, "field 'relInput'", RelativeLayout.class);

        generateOrderView = Utils.findRequiredView(source, R.id.btn_generate_order, "method 'onClick'");
        // The debouncing listener drops a click that arrives before its reset has been posted back
        // to the main thread, so a rapid double tap reaches onClick only once.
        generateOrderView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        BeautyWholeSaleGoodsShopingCartFragment target = this.target;
        // A second unbind call throws here instead of clearing the fields again.
        if(target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;

        target.tvBeautyWholeSaleStoreName = null;
        target.ivBeautyWholeSaleGoodsCover = null;
        target.tvBeautyWholeSaleGoodsName = null;
        target.tvBeautyWholeSaleGoodsPrice = null;
        target.tvBeautyWholeSaleGoodsTotalPrice = null;
        target.llBeautyWholeSaleGoodsShoppingCartContent = null;
        target.etReferrerMobile = null;
        target.relInput = null;

        // Removing the listener drops the anonymous listener's reference to the fragment.
        generateOrderView.setOnClickListener(null);
        generateOrderView = null;
    }
}
