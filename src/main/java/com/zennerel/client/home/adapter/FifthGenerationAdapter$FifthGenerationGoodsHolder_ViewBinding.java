/*
 * Connects the eight views of a two-card goods row to the public fields of
 * FifthGenerationAdapter.FifthGenerationGoodsHolder, and later releases them. The constructor
 * looks up each id inside the source view and casts it to the declared type. unbind clears the
 * same eight fields and drops the holder reference.
 */
package com.zennerel.client.home.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationAdapter$FifthGenerationGoodsHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind runs. After that it is null, which marks the binding as
   * cleared.
   */
  public FifthGenerationAdapter.FifthGenerationGoodsHolder target;

  /**
   * Each lookup throws if the id is missing from source or the view has another type. The quoted
   * field name is used in that error message.
   */
  @UiThread
  public FifthGenerationAdapter$FifthGenerationGoodsHolder_ViewBinding(
      FifthGenerationAdapter.FifthGenerationGoodsHolder target, View source) {
    this.target = target;

    target.ivFifthGenerationGoodsCoverLeft = Utils.findRequiredViewAsType(source, R.id.iv_fifth_generation_goods_cover_left, "field 'ivFifthGenerationGoodsCoverLeft'", ImageView.class);
    target.tvFifthGenerationGoodsNameLeft = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_goods_name_left, "field 'tvFifthGenerationGoodsNameLeft'", TextView.class);
    target.tvFifthGenerationGoodsPriceLeft = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_goods_price_left, "field 'tvFifthGenerationGoodsPriceLeft'", TextView.class);
    target.cvFifthGenerationGoodsLeft = Utils.findRequiredViewAsType(source, R.id.cv_fifth_generation_goods_left, "field 'cvFifthGenerationGoodsLeft'", CardView.class);
    target.ivFifthGenerationGoodsCoverRight = Utils.findRequiredViewAsType(source, R.id.iv_fifth_generation_goods_cover_right, "field 'ivFifthGenerationGoodsCoverRight'", ImageView.class);
    target.tvFifthGenerationGoodsNameRight = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_goods_name_right, "field 'tvFifthGenerationGoodsNameRight'", TextView.class);
    target.tvFifthGenerationGoodsPriceRight = Utils.findRequiredViewAsType(source, R.id.tv_fifth_generation_goods_price_right, "field 'tvFifthGenerationGoodsPriceRight'", TextView.class);
    target.cvFifthGenerationGoodsRight = Utils.findRequiredViewAsType(source, R.id.cv_fifth_generation_goods_right, "field 'cvFifthGenerationGoodsRight'", CardView.class);
  }

  /**
   * Must run only once. The target is read and cleared first, so a second call finds null and
   * throws IllegalStateException. Nulling each field lets the row's views be released even while
   * the holder itself is still reachable.
   */
  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationAdapter.FifthGenerationGoodsHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivFifthGenerationGoodsCoverLeft = null;
    target.tvFifthGenerationGoodsNameLeft = null;
    target.tvFifthGenerationGoodsPriceLeft = null;
    target.cvFifthGenerationGoodsLeft = null;
    target.ivFifthGenerationGoodsCoverRight = null;
    target.tvFifthGenerationGoodsNameRight = null;
    target.tvFifthGenerationGoodsPriceRight = null;
    target.cvFifthGenerationGoodsRight = null;
  }
}
