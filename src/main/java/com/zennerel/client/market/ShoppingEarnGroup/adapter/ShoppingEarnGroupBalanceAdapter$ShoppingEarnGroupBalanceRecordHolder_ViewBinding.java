/*
 * Fills the record row holder's title, time and money text views by looking up each id in the
 * row's root view, and nulls them again on unbind. unbind works only once; a second call finds
 * target already null and throws IllegalStateException.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupBalanceAdapter$ShoppingEarnGroupBalanceRecordHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupBalanceAdapter.ShoppingEarnGroupBalanceRecordHolder target;

  @UiThread
  public ShoppingEarnGroupBalanceAdapter$ShoppingEarnGroupBalanceRecordHolder_ViewBinding(ShoppingEarnGroupBalanceAdapter.ShoppingEarnGroupBalanceRecordHolder target,
      View source) {
    this.target = target;

    // A missing id or a view of another type makes the lookup throw with the quoted field name, so
    // the record layout must define all three views.
    target.tvShoppingEarnGroupBalanceRecordTitle = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_balance_record_title, "field 'tvShoppingEarnGroupBalanceRecordTitle'", TextView.class);
    target.tvShoppingEarnGroupBalanceRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_balance_record_time, "field 'tvShoppingEarnGroupBalanceRecordTime'", TextView.class);
    target.tvShoppingEarnGroupBalanceRecordMoney = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_balance_record_money, "field 'tvShoppingEarnGroupBalanceRecordMoney'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupBalanceAdapter.ShoppingEarnGroupBalanceRecordHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so any later unbind call fails the check above.
    this.target = null;

    target.tvShoppingEarnGroupBalanceRecordTitle = null;
    target.tvShoppingEarnGroupBalanceRecordTime = null;
    target.tvShoppingEarnGroupBalanceRecordMoney = null;
  }
}
