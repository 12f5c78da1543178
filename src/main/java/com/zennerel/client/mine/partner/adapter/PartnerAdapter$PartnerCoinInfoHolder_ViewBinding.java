/*
 * Fills the public view fields of a PartnerAdapter.PartnerCoinInfoHolder from its inflated row,
 * and later clears them. The constructor looks up each of the eight views by resource id inside
 * source and casts it to the field's type. If a view is missing or has the wrong type,
 * ButterKnife's Utils fails with a message that quotes the field name. unbind may be called once,
 * and afterwards the holder's fields are null again.
 */
package com.zennerel.client.mine.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PartnerAdapter$PartnerCoinInfoHolder_ViewBinding implements Unbinder {
  /**
   * Kept only so unbind can reach the holder; null here marks the bindings as already cleared.
   */
  public PartnerAdapter.PartnerCoinInfoHolder target;

  @UiThread
  public PartnerAdapter$PartnerCoinInfoHolder_ViewBinding(PartnerAdapter.PartnerCoinInfoHolder target,
      View source) {
    this.target = target;

    // Every lookup searches within source, so these ids must belong to the row layout passed in.
    target.tvPartnerIncome = Utils.findRequiredViewAsType(source, R.id.tv_partner_income, "field 'tvPartnerIncome'", TextView.class);
    target.tvPartnerWithdrawal = Utils.findRequiredViewAsType(source, R.id.tv_partner_withdrawal, "field 'tvPartnerWithdrawal'", TextView.class);
    target.llPartnerLeft = Utils.findRequiredViewAsType(source, R.id.ll_partner_left, "field 'llPartnerLeft'", LinearLayout.class);
    target.llPartnerRight = Utils.findRequiredViewAsType(source, R.id.ll_partner_right, "field 'llPartnerRight'", LinearLayout.class);
    target.llPartnerMiddle = Utils.findRequiredViewAsType(source, R.id.ll_partner_middle, "field 'llPartnerMiddle'", LinearLayout.class);
    target.tvPartnerShopping = Utils.findRequiredViewAsType(source, R.id.tv_partner_shopping, "field 'tvPartnerShopping'", TextView.class);
    target.tvPartnerAddition = Utils.findRequiredViewAsType(source, R.id.tv_partner_addition, "field 'tvPartnerAddition'", TextView.class);
    target.llPartnerAddition = Utils.findRequiredViewAsType(source, R.id.ll_partner_addition, "field 'llPartnerAddition'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerAdapter.PartnerCoinInfoHolder target = this.target;
    // A second unbind call lands here and throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerIncome = null;
    target.tvPartnerWithdrawal = null;
    target.llPartnerLeft = null;
    target.llPartnerRight = null;
    target.llPartnerMiddle = null;
    target.tvPartnerShopping = null;
    target.tvPartnerAddition = null;
    target.llPartnerAddition = null;
  }
}
