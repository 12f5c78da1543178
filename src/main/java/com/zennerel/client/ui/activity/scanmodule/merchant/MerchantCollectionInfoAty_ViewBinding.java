/*
 * Sets MerchantCollectionInfoAty's view fields from its layout in the ButterKnife style and clears
 * them again. The constructor looks up each id in a source view, by default the window's decor
 * view, and assigns the typed result to the matching field; unbind nulls the same fields.
 */
package com.zennerel.client.ui.activity.scanmodule.merchant;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MerchantCollectionInfoAty_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null afterwards marks the bindings as cleared.
   */
  public MerchantCollectionInfoAty target;

  @UiThread
  public MerchantCollectionInfoAty_ViewBinding(MerchantCollectionInfoAty target) {
    // Uses the decor view as the source, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MerchantCollectionInfoAty_ViewBinding(MerchantCollectionInfoAty target, View source) {
    this.target = target;

    // Each lookup fails with an exception naming the field if the id is absent or has another view
    // type, so every id here must exist in the layout.
    target.qrcodeSuccessLinear = Utils.findRequiredViewAsType(source, R.id.linear_qrcode_success, "field 'qrcodeSuccessLinear'", LinearLayout.class);
    target.rechargeLinear = Utils.findRequiredViewAsType(source, R.id.linear_recharge_layout, "field 'rechargeLinear'", LinearLayout.class);
    target.tvCollectionAmount = Utils.findRequiredViewAsType(source, R.id.tv_collection_amount, "field 'tvCollectionAmount'", TextView.class);
    target.tvPayerInfo = Utils.findRequiredViewAsType(source, R.id.tv_payer_info, "field 'tvPayerInfo'", TextView.class);
    target.tvReceiveTitle = Utils.findRequiredViewAsType(source, R.id.tv_receive_title, "field 'tvReceiveTitle'", TextView.class);
    target.tvPlatformName = Utils.findRequiredViewAsType(source, R.id.tv_platform_name, "field 'tvPlatformName'", TextView.class);
    target.tvBeneficiary = Utils.findRequiredViewAsType(source, R.id.tv_beneficiary, "field 'tvBeneficiary'", TextView.class);
    target.tvPlatformSubsidyAmount = Utils.findRequiredViewAsType(source, R.id.tv_platform_subsidy_amount, "field 'tvPlatformSubsidyAmount'", TextView.class);
    target.tvDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_desc_title, "field 'tvDescTitle'", TextView.class);
    target.tvDescContent = Utils.findRequiredViewAsType(source, R.id.tv_desc_content, "field 'tvDescContent'", TextView.class);
    target.platformRel = Utils.findRequiredViewAsType(source, R.id.rel_platform, "field 'platformRel'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MerchantCollectionInfoAty target = this.target;
    // A second unbind throws, because target is cleared before the fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeSuccessLinear = null;
    target.rechargeLinear = null;
    target.tvCollectionAmount = null;
    target.tvPayerInfo = null;
    target.tvReceiveTitle = null;
    target.tvPlatformName = null;
    target.tvBeneficiary = null;
    target.tvPlatformSubsidyAmount = null;
    target.tvDescTitle = null;
    target.tvDescContent = null;
    target.platformRel = null;
  }
}
