/*
 * Binds the three views of a tier row by id onto a PartnerUpgradeHolder and later clears them. The
 * constructor fills the fields and unbind empties them, and unbind works only once per instance.
 */
package com.zennerel.client.mine.partner.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PartnerUpgradeAdapter$PartnerUpgradeHolder_ViewBinding implements Unbinder {
  public PartnerUpgradeAdapter.PartnerUpgradeHolder target;

  @UiThread
  public PartnerUpgradeAdapter$PartnerUpgradeHolder_ViewBinding(PartnerUpgradeAdapter.PartnerUpgradeHolder target,
      View source) {
    // The holder is kept so that unbind can later null the same fields that were filled here.
    this.target = target;

    target.imgBgPartnerOp = Utils.findRequiredViewAsType(source, R.id.img_bg_partner_op, "field 'imgBgPartnerOp'", ImageView.class);
    target.tvIdentifyName = Utils.findRequiredViewAsType(source, R.id.tv_identify_name, "field 'tvIdentifyName'", TextView.class);
    target.tvIdentifyValue = Utils.findRequiredViewAsType(source, R.id.tv_identify_value, "field 'tvIdentifyValue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerUpgradeAdapter.PartnerUpgradeHolder target = this.target;
    // A second call finds target already null and throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgBgPartnerOp = null;
    target.tvIdentifyName = null;
    target.tvIdentifyValue = null;
  }
}
