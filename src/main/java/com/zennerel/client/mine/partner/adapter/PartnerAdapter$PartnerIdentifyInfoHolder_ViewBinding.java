/*
 * Looks up the avatar image, the name, mobile, level and upgrade text views, the income text and
 * two layouts of a PartnerAdapter.PartnerIdentifyInfoHolder in its row view, and stores them in
 * the holder's public fields. unbind sets the same eight fields back to null. Each lookup goes
 * through ButterKnife's Utils, which fails with a message quoting the field name when an id is
 * absent from source or has another view type. The binding is single use: after unbind, target is
 * null and a repeat call throws.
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

import core.base.views.imageview.SelectableRoundedImageView;

public class PartnerAdapter$PartnerIdentifyInfoHolder_ViewBinding implements Unbinder {
  public PartnerAdapter.PartnerIdentifyInfoHolder target;

  @UiThread
  public PartnerAdapter$PartnerIdentifyInfoHolder_ViewBinding(
      PartnerAdapter.PartnerIdentifyInfoHolder target, View source) {
    this.target = target;

    // The avatar must be a SelectableRoundedImageView in the layout, because the cast is checked
    // against that class and not against a plain ImageView.
    target.imgPartnerAvatarImageView = Utils.findRequiredViewAsType(source, R.id.sri_partner_avatar_imageView, "field 'imgPartnerAvatarImageView'", SelectableRoundedImageView.class);
    target.tvPartnerNameTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_name_textView, "field 'tvPartnerNameTextView'", TextView.class);
    target.tvPartnerMobileTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_mobile_textView, "field 'tvPartnerMobileTextView'", TextView.class);
    target.tvPartnerIdentifyTextView = Utils.findRequiredViewAsType(source, R.id.tv_partner_identify_textView, "field 'tvPartnerIdentifyTextView'", TextView.class);
    target.tvUpgradeIdentifyTextView = Utils.findRequiredViewAsType(source, R.id.tv_upgrade_identify_textView, "field 'tvUpgradeIdentifyTextView'", TextView.class);
    target.llPartnerContent = Utils.findRequiredViewAsType(source, R.id.ll_partner_content, "field 'llPartnerContent'", LinearLayout.class);
    target.tvPartnerIncome = Utils.findRequiredViewAsType(source, R.id.tv_partner_income, "field 'tvPartnerIncome'", TextView.class);
    target.llPartnerIdentifyOpRight = Utils.findRequiredViewAsType(source, R.id.ll_partner_identify_op_right, "field 'llPartnerIdentifyOpRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerAdapter.PartnerIdentifyInfoHolder target = this.target;
    // Guards against a second unbind; this exception is the only signal that cleanup ran twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgPartnerAvatarImageView = null;
    target.tvPartnerNameTextView = null;
    target.tvPartnerMobileTextView = null;
    target.tvPartnerIdentifyTextView = null;
    target.tvUpgradeIdentifyTextView = null;
    target.llPartnerContent = null;
    target.tvPartnerIncome = null;
    target.llPartnerIdentifyOpRight = null;
  }
}
