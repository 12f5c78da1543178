/*
 * Looks up the four views of the balance info row by id inside the row's root view, stores them in
 * the holder's public fields, and nulls them again on unbind. The constructor fills the fields.
 * unbind may run only once: it clears target, so a second call throws IllegalStateException.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupBalanceAdapter$ShoppingEarnGroupBalanceInfoHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled here. unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  public ShoppingEarnGroupBalanceAdapter.ShoppingEarnGroupBalanceInfoHolder target;

  @UiThread
  public ShoppingEarnGroupBalanceAdapter$ShoppingEarnGroupBalanceInfoHolder_ViewBinding(ShoppingEarnGroupBalanceAdapter.ShoppingEarnGroupBalanceInfoHolder target,
      View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has another
    // type, so the layout must contain all four views.
    target.tvShoppingEarnGroupBalanceInfoBalance = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_balance_info_balance, "field 'tvShoppingEarnGroupBalanceInfoBalance'", TextView.class);
    target.tvShoppingEarnGroupBalanceInfoTip = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_balance_info_tip, "field 'tvShoppingEarnGroupBalanceInfoTip'", TextView.class);
    target.llShoppingEarnGroupBalanceInfoLeft = Utils.findRequiredViewAsType(source, R.id.ll_shopping_earn_group_balance_info_left, "field 'llShoppingEarnGroupBalanceInfoLeft'", LinearLayout.class);
    target.llShoppingEarnGroupBalanceInfoRight = Utils.findRequiredViewAsType(source, R.id.ll_shopping_earn_group_balance_info_right, "field 'llShoppingEarnGroupBalanceInfoRight'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupBalanceAdapter.ShoppingEarnGroupBalanceInfoHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvShoppingEarnGroupBalanceInfoBalance = null;
    target.tvShoppingEarnGroupBalanceInfoTip = null;
    target.llShoppingEarnGroupBalanceInfoLeft = null;
    target.llShoppingEarnGroupBalanceInfoRight = null;
  }
}
