/*
 * Binds the three text views of a ShoppingEarnGroupLuckyMoneyRankHolder, which are the left,
 * middle and right cells of one rank row, and releases them on unbind. Each lookup throws if the
 * id is not found or the view has another type.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupLuckyMoneyRankAdapter$ShoppingEarnGroupLuckyMoneyRankHolder_ViewBinding implements Unbinder {
  /**
   * unbind nulls this, so the check there catches a second unbind.
   */
  public ShoppingEarnGroupLuckyMoneyRankAdapter.ShoppingEarnGroupLuckyMoneyRankHolder target;

  @UiThread
  public ShoppingEarnGroupLuckyMoneyRankAdapter$ShoppingEarnGroupLuckyMoneyRankHolder_ViewBinding(
      ShoppingEarnGroupLuckyMoneyRankAdapter.ShoppingEarnGroupLuckyMoneyRankHolder target,
      View source) {
    this.target = target;

    target.tvEarnGroupLuckyMoneyRankLeft = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_rank_left, "field 'tvEarnGroupLuckyMoneyRankLeft'", TextView.class);
    target.tvEarnGroupLuckyMoneyRankMiddle = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_rank_middle, "field 'tvEarnGroupLuckyMoneyRankMiddle'", TextView.class);
    target.tvEarnGroupLuckyMoneyRankRight = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_lucky_money_rank_right, "field 'tvEarnGroupLuckyMoneyRankRight'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupLuckyMoneyRankAdapter.ShoppingEarnGroupLuckyMoneyRankHolder target = this.target;
    // Throws on a repeat call instead of clearing a holder twice; the fields are nulled afterwards
    // so the holder lets go of its views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEarnGroupLuckyMoneyRankLeft = null;
    target.tvEarnGroupLuckyMoneyRankMiddle = null;
    target.tvEarnGroupLuckyMoneyRankRight = null;
  }
}
