/*
 * Connects RestaurantSharingTeamHolder to its row layout with Butter Knife. The constructor looks
 * up the five row views by resource id under source and stores each one in the holder's matching
 * field, and unbind sets those fields back to null. Each binding can be released once, because the
 * target reference also serves as the bound flag.
 */
package com.zennerel.client.market.RestaurantSharing.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class RestaurantSharingTeamAdapter$RestaurantSharingTeamHolder_ViewBinding implements Unbinder {
  public RestaurantSharingTeamAdapter.RestaurantSharingTeamHolder target;

  @UiThread
  public RestaurantSharingTeamAdapter$RestaurantSharingTeamHolder_ViewBinding(
      RestaurantSharingTeamAdapter.RestaurantSharingTeamHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class, and the quoted text names the field in that error.
    target.tvSharingTeamLeaderNick = Utils.findRequiredViewAsType(source, R.id.tv_sharing_team_leader_nick, "field 'tvSharingTeamLeaderNick'", TextView.class);
    target.tvRestaurantSharingInvitation = Utils.findRequiredViewAsType(source, R.id.tv_restaurant_sharing_invitation, "field 'tvRestaurantSharingInvitation'", TextView.class);
    target.tvSharingTeamNumDif = Utils.findRequiredViewAsType(source, R.id.tv_sharing_team_num_dif, "field 'tvSharingTeamNumDif'", TextView.class);
    target.imgvSharingTeamLeaderMe = Utils.findRequiredViewAsType(source, R.id.imgv_sharing_team_leader_me, "field 'imgvSharingTeamLeaderMe'", ImageView.class);
    target.ivSharingTeamLeaderAvatar = Utils.findRequiredViewAsType(source, R.id.iv_sharing_team_leader_avatar, "field 'ivSharingTeamLeaderAvatar'", SelectableRoundedImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RestaurantSharingTeamAdapter.RestaurantSharingTeamHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a second unbind call fails at the check above.
    this.target = null;

    target.tvSharingTeamLeaderNick = null;
    target.tvRestaurantSharingInvitation = null;
    target.tvSharingTeamNumDif = null;
    target.imgvSharingTeamLeaderMe = null;
    target.ivSharingTeamLeaderAvatar = null;
  }
}
