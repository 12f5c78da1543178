/*
 * Connects the gift card holder's cover image, name text, card container and action text to the
 * matching child views, and clears all four on unbind. Each lookup is required and checked against
 * its expected type, so a layout missing an id, or holding a different widget type under it, fails
 * when the binding is built.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationGiftAdapter$FifthGenerationGiftInfoHolder_ViewBinding implements Unbinder {
  /**
   * Kept until unbind, then null to show that the binding is cleared.
   */
  public FifthGenerationGiftAdapter.FifthGenerationGiftInfoHolder target;

  @UiThread
  public FifthGenerationGiftAdapter$FifthGenerationGiftInfoHolder_ViewBinding(
      FifthGenerationGiftAdapter.FifthGenerationGiftInfoHolder target, View source) {
    this.target = target;

    target.ivFifthGenGiftInfoCover = Utils.findRequiredViewAsType(source, R.id.iv_fifth_gen_gift_info_cover, "field 'ivFifthGenGiftInfoCover'", ImageView.class);
    target.txvFifthGenGiftInfoName = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_gift_info_name, "field 'txvFifthGenGiftInfoName'", TextView.class);
    target.cvFifthGenGiftInfo = Utils.findRequiredViewAsType(source, R.id.cv_fifth_gen_gift_info, "field 'cvFifthGenGiftInfo'", CardView.class);
    target.txvFifthGenGiftInfoOp = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_gift_info_op, "field 'txvFifthGenGiftInfoOp'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationGiftAdapter.FifthGenerationGiftInfoHolder target = this.target;
    // A repeated unbind throws because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the fields so any later call stops at the check above.
    this.target = null;

    target.ivFifthGenGiftInfoCover = null;
    target.txvFifthGenGiftInfoName = null;
    target.cvFifthGenGiftInfo = null;
    target.txvFifthGenGiftInfoOp = null;
  }
}
