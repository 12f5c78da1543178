/*
 * Binds the six views of a PartnerShoppingAdapter row holder by resource id and releases them
 * again. The constructor looks up each id under the given root view and writes the typed result
 * into the holder's public fields. Later, unbind nulls those fields and drops the holder
 * reference, so it can run only once per binding.
 */
package com.zennerel.client.mine.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class PartnerShoppingAdapter$PartnerShoppingHolder_ViewBinding implements Unbinder {
  public PartnerShoppingAdapter.PartnerShoppingHolder target;

  @UiThread
  public PartnerShoppingAdapter$PartnerShoppingHolder_ViewBinding(PartnerShoppingAdapter.PartnerShoppingHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws an exception naming the quoted field if the id is absent under
    // source or the view found is not of the requested class, so a layout missing any of these ids
    // cannot produce a holder.
    target.tvHeaderLeft = Utils.findRequiredViewAsType(source, R.id.tv_header_left, "field 'tvHeaderLeft'", TextView.class);
    target.tvHeaderRight = Utils.findRequiredViewAsType(source, R.id.tv_header_right, "field 'tvHeaderRight'", TextView.class);
    target.txvNamePartnerNick = Utils.findRequiredViewAsType(source, R.id.txv_name_partner_nick, "field 'txvNamePartnerNick'", TextView.class);
    target.txvPartnerShoppingIncome = Utils.findRequiredViewAsType(source, R.id.txv_partner_shopping_income, "field 'txvPartnerShoppingIncome'", TextView.class);
    target.txvPartnerShoppingTime = Utils.findRequiredViewAsType(source, R.id.txv_partner_shopping_time, "field 'txvPartnerShoppingTime'", TextView.class);
    target.sriImgPartnerIcon = Utils.findRequiredViewAsType(source, R.id.sri_img_partner_icon, "field 'sriImgPartnerIcon'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerShoppingAdapter.PartnerShoppingHolder target = this.target;
    // target is cleared before the fields are nulled, so a second unbind call reaches this check
    // and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvHeaderLeft = null;
    target.tvHeaderRight = null;
    target.txvNamePartnerNick = null;
    target.txvPartnerShoppingIncome = null;
    target.txvPartnerShoppingTime = null;
    target.sriImgPartnerIcon = null;
  }
}
