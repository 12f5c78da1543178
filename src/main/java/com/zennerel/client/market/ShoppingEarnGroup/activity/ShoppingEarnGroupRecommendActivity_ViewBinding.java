/*
 * Binds two views found in a view tree, a recycler view and a SmartRefreshLayout, into the fields
 * of a ShoppingEarnGroupRecommendActivity, and clears them again on unbind. The one-argument
 * constructor uses the activity's window decor view as the tree to search.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class ShoppingEarnGroupRecommendActivity_ViewBinding implements Unbinder {
  public ShoppingEarnGroupRecommendActivity target;

  @UiThread
  public ShoppingEarnGroupRecommendActivity_ViewBinding(
      ShoppingEarnGroupRecommendActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingEarnGroupRecommendActivity_ViewBinding(ShoppingEarnGroupRecommendActivity target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, and the
    // quoted text names the field in that error.
    target.rcShoppingEarnGroupRecommendRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_shopping_earn_group_recommend_recycler_view, "field 'rcShoppingEarnGroupRecommendRecyclerView'", RecyclerView.class);
    target.srlShoppingEarnGroupRecommendRefresh = Utils.findRequiredViewAsType(source, R.id.srl_shopping_earn_group_recommend_refresh, "field 'srlShoppingEarnGroupRecommendRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupRecommendActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind call fail the null check above.
    this.target = null;

    target.rcShoppingEarnGroupRecommendRecyclerView = null;
    target.srlShoppingEarnGroupRecommendRefresh = null;
  }
}
