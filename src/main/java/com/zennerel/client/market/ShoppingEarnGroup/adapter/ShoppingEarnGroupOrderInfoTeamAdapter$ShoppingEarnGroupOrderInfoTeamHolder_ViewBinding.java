/*
 * Binds the two image fields of the team-member avatar holder by id from the row view, and nulls
 * them again on unbind. Each lookup throws if the id is missing or is not an ImageView.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupOrderInfoTeamAdapter$ShoppingEarnGroupOrderInfoTeamHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupOrderInfoTeamAdapter.ShoppingEarnGroupOrderInfoTeamHolder target;

  /**
   * ButterKnife.bind invokes this from the holder's constructor; the stored target is what unbind
   * later clears.
   */
  @UiThread
  public ShoppingEarnGroupOrderInfoTeamAdapter$ShoppingEarnGroupOrderInfoTeamHolder_ViewBinding(
      ShoppingEarnGroupOrderInfoTeamAdapter.ShoppingEarnGroupOrderInfoTeamHolder target,
      View source) {
    this.target = target;

    target.imgvItemEarnGroupOrderInfoTeam = Utils.findRequiredViewAsType(source, R.id.imgv_item_earn_group_order_info_team, "field 'imgvItemEarnGroupOrderInfoTeam'", ImageView.class);
    target.imgvItemEarnGroupOrderInfoIsme = Utils.findRequiredViewAsType(source, R.id.imgv_item_earn_group_order_info_isme, "field 'imgvItemEarnGroupOrderInfoIsme'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderInfoTeamAdapter.ShoppingEarnGroupOrderInfoTeamHolder target = this.target;
    // A second unbind finds target already null and throws, so the bindings are released exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvItemEarnGroupOrderInfoTeam = null;
    target.imgvItemEarnGroupOrderInfoIsme = null;
  }
}
