/*
 * Connects GroupHolder's four view fields to the views with matching ids inside a row's layout,
 * and clears them again later. ButterKnife.bind(this, itemView) in the GroupHolder constructor
 * reaches the constructor here. It fills every field before that constructor goes on to set up the
 * nested list and the toggle click. unbind sets them all back to null, and it can succeed only
 * once.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * The class name must stay exactly as it is, because ButterKnife finds this class from the
 * holder's binary name, including its $, plus _ViewBinding.
 */
public class ShoppingEarnGroupRecommendAdapter$GroupHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupRecommendAdapter.GroupHolder target;

  @UiThread
  public ShoppingEarnGroupRecommendAdapter$GroupHolder_ViewBinding(
      ShoppingEarnGroupRecommendAdapter.GroupHolder target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing under source or the view has another type; the
    // quoted text names the field in that error.
    target.rcItemShoppingEarnGroupRecommendGroup = Utils.findRequiredViewAsType(source, R.id.rc_item_shopping_earn_group_recommend_group, "field 'rcItemShoppingEarnGroupRecommendGroup'", RecyclerView.class);
    target.tvItemShoppingEarnGroupRecommendGroupMore = Utils.findRequiredViewAsType(source, R.id.tv_item_shopping_earn_group_recommend_group_more, "field 'tvItemShoppingEarnGroupRecommendGroupMore'", TextView.class);
    target.imgItemShoppingEarnGroupRecommendGroupMore = Utils.findRequiredViewAsType(source, R.id.img_item_shopping_earn_group_recommend_group_more, "field 'imgItemShoppingEarnGroupRecommendGroupMore'", ImageView.class);
    target.rlItemShoppingEarnGroupRecommendGroupMore = Utils.findRequiredViewAsType(source, R.id.rl_item_shopping_earn_group_recommend_group_more, "field 'rlItemShoppingEarnGroupRecommendGroupMore'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupRecommendAdapter.GroupHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcItemShoppingEarnGroupRecommendGroup = null;
    target.tvItemShoppingEarnGroupRecommendGroupMore = null;
    target.imgItemShoppingEarnGroupRecommendGroupMore = null;
    target.rlItemShoppingEarnGroupRecommendGroupMore = null;
  }
}
