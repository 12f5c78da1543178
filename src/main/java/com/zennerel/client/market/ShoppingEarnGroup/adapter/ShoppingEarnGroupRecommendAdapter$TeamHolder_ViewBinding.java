/*
 * Binds the three text fields of TeamHolder, the row type used by the nested team list, to views
 * in the team row layout, and nulls them on unbind.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupRecommendAdapter$TeamHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupRecommendAdapter.TeamHolder target;

  @UiThread
  public ShoppingEarnGroupRecommendAdapter$TeamHolder_ViewBinding(
      ShoppingEarnGroupRecommendAdapter.TeamHolder target, View source) {
    this.target = target;

    // Every lookup is required: the team layout must hold each id as a TextView, or the
    // constructor throws before the holder can be used.
    target.tvItemShoppingEarnGroupRecommendTeamMobile = Utils.findRequiredViewAsType(source, R.id.tv_item_shopping_earn_group_recommend_team_mobile, "field 'tvItemShoppingEarnGroupRecommendTeamMobile'", TextView.class);
    target.tvItemShoppingEarnGroupRecommendTeamBounty = Utils.findRequiredViewAsType(source, R.id.tv_item_shopping_earn_group_recommend_team_bounty, "field 'tvItemShoppingEarnGroupRecommendTeamBounty'", TextView.class);
    target.tvItemShoppingEarnGroupRecommendTeamName = Utils.findRequiredViewAsType(source, R.id.tv_item_shopping_earn_group_recommend_team_name, "field 'tvItemShoppingEarnGroupRecommendTeamName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupRecommendAdapter.TeamHolder target = this.target;
    // Unbinding twice throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // After this, the holder keeps no reference to the row's views.
    this.target = null;

    target.tvItemShoppingEarnGroupRecommendTeamMobile = null;
    target.tvItemShoppingEarnGroupRecommendTeamBounty = null;
    target.tvItemShoppingEarnGroupRecommendTeamName = null;
  }
}
