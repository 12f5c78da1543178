/*
 * Looks up the six views of a PartnerShoppingTeamAdapter row holder under a root view and stores
 * them in the holder's public fields, then clears them again on unbind. Between the two calls the
 * holder can use its date, time, avatar, name, mobile and identity views. After unbind those
 * fields are null and this binding cannot be used again.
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

public class PartnerShoppingTeamAdapter$PartnerShoppingTeamHolder_ViewBinding implements Unbinder {
  public PartnerShoppingTeamAdapter.PartnerShoppingTeamHolder target;

  @UiThread
  public PartnerShoppingTeamAdapter$PartnerShoppingTeamHolder_ViewBinding(
      PartnerShoppingTeamAdapter.PartnerShoppingTeamHolder target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, when the id is missing under source or belongs
    // to a view of another class, so construction stops before any later field is set.
    target.tvPartnerShoppingTeamDate = Utils.findRequiredViewAsType(source, R.id.tv_partner_shopping_team_date, "field 'tvPartnerShoppingTeamDate'", TextView.class);
    target.tvPartnerShoppingTeamTime = Utils.findRequiredViewAsType(source, R.id.tv_partner_shopping_team_time, "field 'tvPartnerShoppingTeamTime'", TextView.class);
    target.srvPartnerShoppingTeamAvatar = Utils.findRequiredViewAsType(source, R.id.srv_partner_shopping_team_avatar, "field 'srvPartnerShoppingTeamAvatar'", SelectableRoundedImageView.class);
    target.tvPartnerShoppingTeamName = Utils.findRequiredViewAsType(source, R.id.tv_partner_shopping_team_name, "field 'tvPartnerShoppingTeamName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvPartnerShoppingTeamIdentity = Utils.findRequiredViewAsType(source, R.id.tv_partner_shopping_team_identity, "field 'tvPartnerShoppingTeamIdentity'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PartnerShoppingTeamAdapter.PartnerShoppingTeamHolder target = this.target;
    // A second unbind finds target already null and throws here, because the reference is cleared
    // before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPartnerShoppingTeamDate = null;
    target.tvPartnerShoppingTeamTime = null;
    target.srvPartnerShoppingTeamAvatar = null;
    target.tvPartnerShoppingTeamName = null;
    target.tvUserMobile = null;
    target.tvPartnerShoppingTeamIdentity = null;
  }
}
