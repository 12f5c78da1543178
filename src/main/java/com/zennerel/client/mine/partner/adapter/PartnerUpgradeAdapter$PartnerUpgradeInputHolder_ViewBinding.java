/*
 * Binds the referrer mobile field of the input row onto a PartnerUpgradeInputHolder by id and
 * clears it again on unbind, which throws IllegalStateException if called a second time.
 */
package com.zennerel.client.mine.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.ClearEditText;

public class PartnerUpgradeAdapter$PartnerUpgradeInputHolder_ViewBinding implements Unbinder {
  public PartnerUpgradeAdapter.PartnerUpgradeInputHolder target;

  @UiThread
  public PartnerUpgradeAdapter$PartnerUpgradeInputHolder_ViewBinding(
      PartnerUpgradeAdapter.PartnerUpgradeInputHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the layout has no et_referrer_mobile view or that view is
    // not a ClearEditText.
    target.etReferrerMobile = Utils.findRequiredViewAsType(source, R.id.et_referrer_mobile, "field 'etReferrerMobile'", ClearEditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerUpgradeAdapter.PartnerUpgradeInputHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etReferrerMobile = null;
  }
}
