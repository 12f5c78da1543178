/*
 * Binds the sixteen views of a two-card grocery row to the fields of a
 * GroceriesAapter.GroceriesHolder, and later clears them. The constructor finds each view by
 * resource id inside the inflated row and stores it on the holder. unbind first drops the holder
 * reference and then nulls every view field, so the holder no longer keeps the row's views. The
 * constructor must run before unbind, and unbind works only once for each binding.
 */
package com.zennerel.client.market.groceries.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class GroceriesAapter$GroceriesHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. The constructor sets it and unbind resets it to null, which is
   * how a second unbind call is detected.
   */
  public GroceriesAapter.GroceriesHolder target;

  /**
   * Each lookup uses Utils.findRequiredViewAsType, which fails when the id is missing from source
   * or the view has another type. The quoted field name goes into that failure message. The
   * left-card views are bound first, then the right-card ones in the same order.
   */
  @UiThread
  public GroceriesAapter$GroceriesHolder_ViewBinding(GroceriesAapter.GroceriesHolder target,
      View source) {
    this.target = target;

    target.cvGroceriesLeft = Utils.findRequiredViewAsType(source, R.id.cv_groceries_left, "field 'cvGroceriesLeft'", CardView.class);
    target.ivGroceriesCoverLeft = Utils.findRequiredViewAsType(source, R.id.iv_groceries_cover_left, "field 'ivGroceriesCoverLeft'", ImageView.class);
    target.tvGroceriesNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_groceries_name_left, "field 'tvGroceriesNameLeft'", TextView.class);
    target.tvGroceriesStoreNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_groceries_store_name_left, "field 'tvGroceriesStoreNameLeft'", TextView.class);
    target.tvGroceriesStoreDistanceLeft = Utils.findRequiredViewAsType(source, R.id.tv_groceries_store_distance_left, "field 'tvGroceriesStoreDistanceLeft'", TextView.class);
    target.tvGroceriesLowestPriceValueLeft = Utils.findRequiredViewAsType(source, R.id.ll_groceries_lowest_price_value_left, "field 'tvGroceriesLowestPriceValueLeft'", TextView.class);
    target.tvGroceriesOriginalPriceValueLeft = Utils.findRequiredViewAsType(source, R.id.tv_groceries_original_price_value_left, "field 'tvGroceriesOriginalPriceValueLeft'", TextView.class);
    // The goods-type views are ImageViews even though their field names start with tv, so the
    // declared field types must stay ImageView.
    target.tvGroceriesGoodsTypeLeft = Utils.findRequiredViewAsType(source, R.id.imb_groceries_goods_type_left, "field 'tvGroceriesGoodsTypeLeft'", ImageView.class);
    target.cvGroceriesRight = Utils.findRequiredViewAsType(source, R.id.cv_groceries_right, "field 'cvGroceriesRight'", CardView.class);
    target.ivGroceriesCoverRight = Utils.findRequiredViewAsType(source, R.id.iv_groceries_cover_right, "field 'ivGroceriesCoverRight'", ImageView.class);
    target.tvGroceriesNameRight = Utils.findRequiredViewAsType(source, R.id.tv_groceries_name_right, "field 'tvGroceriesNameRight'", TextView.class);
    target.tvGroceriesStoreNameRight = Utils.findRequiredViewAsType(source, R.id.tv_groceries_store_name_right, "field 'tvGroceriesStoreNameRight'", TextView.class);
    target.tvGroceriesStoreDistanceRight = Utils.findRequiredViewAsType(source, R.id.tv_groceries_store_distance_right, "field 'tvGroceriesStoreDistanceRight'", TextView.class);
    target.tvGroceriesLowestPriceValueRight = Utils.findRequiredViewAsType(source, R.id.ll_groceries_lowest_price_value_right, "field 'tvGroceriesLowestPriceValueRight'", TextView.class);
    target.tvGroceriesOriginalPriceValueRight = Utils.findRequiredViewAsType(source, R.id.tv_groceries_original_price_value_right, "field 'tvGroceriesOriginalPriceValueRight'", TextView.class);
    target.tvGroceriesGoodsTypeRight = Utils.findRequiredViewAsType(source, R.id.imb_groceries_goods_type_right, "field 'tvGroceriesGoodsTypeRight'", ImageView.class);
  }

  /**
   * Subclasses that add their own cleanup must call this method, as CallSuper marks.
   */
  @Override
  @CallSuper
  public void unbind() {
    // The holder is copied to a local so the field can be cleared before the views are nulled. The
    // null check makes a second call throw instead of running again.
    GroceriesAapter.GroceriesHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any access to these fields on the holder gets null until a new binding fills
    // them.
    target.cvGroceriesLeft = null;
    target.ivGroceriesCoverLeft = null;
    target.tvGroceriesNameLeft = null;
    target.tvGroceriesStoreNameLeft = null;
    target.tvGroceriesStoreDistanceLeft = null;
    target.tvGroceriesLowestPriceValueLeft = null;
    target.tvGroceriesOriginalPriceValueLeft = null;
    target.tvGroceriesGoodsTypeLeft = null;
    target.cvGroceriesRight = null;
    target.ivGroceriesCoverRight = null;
    target.tvGroceriesNameRight = null;
    target.tvGroceriesStoreNameRight = null;
    target.tvGroceriesStoreDistanceRight = null;
    target.tvGroceriesLowestPriceValueRight = null;
    target.tvGroceriesOriginalPriceValueRight = null;
    target.tvGroceriesGoodsTypeRight = null;
  }
}
