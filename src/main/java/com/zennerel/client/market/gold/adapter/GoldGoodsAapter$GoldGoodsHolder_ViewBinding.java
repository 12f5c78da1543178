/*
 * Connects the ten views of a GoldGoodsHolder to their layout IDs when it is constructed, and
 * clears them again in unbind. Each lookup is required and typed, so a missing view or a view of
 * the wrong class stops construction. The holder is kept in target until unbind, which marks the
 * binding as spent.
 */
package com.zennerel.client.market.gold.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class GoldGoodsAapter$GoldGoodsHolder_ViewBinding implements Unbinder {
    /**
     * Non-null from construction until unbind; unbind uses null to detect repeat calls.
     */
    public GoldGoodsAapter.GoldGoodsHolder target;

    @UiThread
    public GoldGoodsAapter$GoldGoodsHolder_ViewBinding(GoldGoodsAapter.GoldGoodsHolder target, View source) {
        this.target = target;

        // The quoted field description is used in the error message if the ID is absent from
        // source or the view has another class.
        target.ivGoldGoodsCoverLeft = Utils.findRequiredViewAsType(source, R.id.iv_gold_goods_cover_left, "field 'ivGoldGoodsCoverLeft'", ImageView.class);
        target.tvGoldGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_gold_goods_name_left, "field 'tvGoldGoodsNameLeft'", TextView.class);
        target.tvGoldGoodsPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_gold_goods_price_left, "field 'tvGoldGoodsPriceLeft'", TextView.class);
        target.cvGoldGoodsLeft = Utils.findRequiredViewAsType(source, R.id.cv_gold_goods_left, "field 'cvGoldGoodsLeft'", CardView.class);
        target.ivGoldGoodsCoverRight = Utils.findRequiredViewAsType(source, R.id.iv_gold_goods_cover_right, "field 'ivGoldGoodsCoverRight'", ImageView.class);
        target.tvGoldGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.tv_gold_goods_name_right, "field 'tvGoldGoodsNameRight'", TextView.class);
        target.tvGoldGoodsPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_gold_goods_price_right, "field 'tvGoldGoodsPriceRight'", TextView.class);
        target.cvGoldGoodsRight = Utils.findRequiredViewAsType(source, R.id.cv_gold_goods_right, "field 'cvGoldGoodsRight'", CardView.class);
        // The two sales labels come from the tv_gold_goods_sale_* IDs even though their fields are
        // named txv*.
        target.txvGoldGoodsLeft = Utils.findRequiredViewAsType(source, R.id.tv_gold_goods_sale_left, "field 'txvGoldGoodsLeft'", TextView.class);
        target.txvGoldGoodsRight = Utils.findRequiredViewAsType(source, R.id.tv_gold_goods_sale_right, "field 'txvGoldGoodsRight'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        GoldGoodsAapter.GoldGoodsHolder target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the check above also catches a repeat call made while the
        // fields are being cleared.
        this.target = null;

        // Each field is nulled so the holder keeps no references to views after unbinding.
        target.ivGoldGoodsCoverLeft = null;
        target.tvGoldGoodsNameLeft = null;
        target.tvGoldGoodsPriceLeft = null;
        target.cvGoldGoodsLeft = null;
        target.ivGoldGoodsCoverRight = null;
        target.tvGoldGoodsNameRight = null;
        target.tvGoldGoodsPriceRight = null;
        target.cvGoldGoodsRight = null;
        target.txvGoldGoodsLeft = null;
        target.txvGoldGoodsRight = null;
    }
}
