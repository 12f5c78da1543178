/*
 * Connects the views of one gift-order row to the public fields of
 * FifthGenerationGiftOrderInfoHolder, and later disconnects them. The constructor looks up six
 * views in the given source view by resource id, stores them on the holder and keeps the holder in
 * target. unbind then nulls those same six fields and target. The constructor must run first, and
 * unbind may run at most once.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationGiftOrderAdapter$FifthGenerationGiftOrderInfoHolder_ViewBinding implements Unbinder {
  public FifthGenerationGiftOrderAdapter.FifthGenerationGiftOrderInfoHolder target;

  @UiThread
  public FifthGenerationGiftOrderAdapter$FifthGenerationGiftOrderInfoHolder_ViewBinding(
      FifthGenerationGiftOrderAdapter.FifthGenerationGiftOrderInfoHolder target, View source) {
    // Kept so unbind knows which holder to clear; null marks the binding as already cleared.
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from source or the view has another type;
    // the quoted field name goes into that error message.
    target.txvFifthGenerationGiftOrderNumber = Utils.findRequiredViewAsType(source, R.id.txv_fifth_generation_gift_order_number, "field 'txvFifthGenerationGiftOrderNumber'", TextView.class);
    target.tvxFifthGenerationGiftOrderStatus = Utils.findRequiredViewAsType(source, R.id.tvx_fifth_generation_gift_order_status, "field 'tvxFifthGenerationGiftOrderStatus'", TextView.class);
    target.imvFifthGenerationGiftOrderCover = Utils.findRequiredViewAsType(source, R.id.imv_fifth_generation_gift_order_cover, "field 'imvFifthGenerationGiftOrderCover'", ImageView.class);
    target.txvFifthGenerationGiftOrderName = Utils.findRequiredViewAsType(source, R.id.txv_fifth_generation_gift_order_name, "field 'txvFifthGenerationGiftOrderName'", TextView.class);
    target.txvFifthGenerationGiftOrderPostage = Utils.findRequiredViewAsType(source, R.id.txv_fifth_generation_gift_order_postage, "field 'txvFifthGenerationGiftOrderPostage'", TextView.class);
    target.txvFifthGenerationGiftOrderTime = Utils.findRequiredViewAsType(source, R.id.txv_fifth_generation_gift_order_time, "field 'txvFifthGenerationGiftOrderTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationGiftOrderAdapter.FifthGenerationGiftOrderInfoHolder target = this.target;
    // A second unbind call fails here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txvFifthGenerationGiftOrderNumber = null;
    target.tvxFifthGenerationGiftOrderStatus = null;
    target.imvFifthGenerationGiftOrderCover = null;
    target.txvFifthGenerationGiftOrderName = null;
    target.txvFifthGenerationGiftOrderPostage = null;
    target.txvFifthGenerationGiftOrderTime = null;
  }
}
