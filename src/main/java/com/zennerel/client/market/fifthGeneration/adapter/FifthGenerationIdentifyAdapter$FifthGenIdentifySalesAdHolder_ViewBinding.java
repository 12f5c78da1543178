/*
 * Binds the ad image, its wrapper layout, the root layout and the action button of a
 * FifthGenIdentifySalesAdHolder. The header, item and footer rows of group tag 7 all use this
 * holder type, so the same four fields serve all three rows. The adapter toggles the image,
 * wrapper and button visibility for each row. unbind nulls all four fields and throws if called
 * again.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class FifthGenerationIdentifyAdapter$FifthGenIdentifySalesAdHolder_ViewBinding implements Unbinder {
  public FifthGenerationIdentifyAdapter.FifthGenIdentifySalesAdHolder target;

  @UiThread
  public FifthGenerationIdentifyAdapter$FifthGenIdentifySalesAdHolder_ViewBinding(
      FifthGenerationIdentifyAdapter.FifthGenIdentifySalesAdHolder target, View source) {
    this.target = target;

    target.imgvFifthGenIdentifySalesAd = Utils.findRequiredViewAsType(source, R.id.imgv_fifth_gen_identify_sales_ad, "field 'imgvFifthGenIdentifySalesAd'", ImageView.class);
    target.llFifthGenIdentifySales = Utils.findRequiredViewAsType(source, R.id.ll_fifth_gen_identify_sales, "field 'llFifthGenIdentifySales'", LinearLayout.class);
    target.llRootFifthGenIdentify = Utils.findRequiredViewAsType(source, R.id.ll_root_fifth_gen_identify, "field 'llRootFifthGenIdentify'", LinearLayout.class);
    // The button must be a Button in the layout. Only footer rows make it visible and give it a
    // click handler.
    target.btnFifthGenerationOpSales = Utils.findRequiredViewAsType(source, R.id.btn_fifth_generation_op_sales, "field 'btnFifthGenerationOpSales'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenerationIdentifyAdapter.FifthGenIdentifySalesAdHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvFifthGenIdentifySalesAd = null;
    target.llFifthGenIdentifySales = null;
    target.llRootFifthGenIdentify = null;
    target.btnFifthGenerationOpSales = null;
  }
}
