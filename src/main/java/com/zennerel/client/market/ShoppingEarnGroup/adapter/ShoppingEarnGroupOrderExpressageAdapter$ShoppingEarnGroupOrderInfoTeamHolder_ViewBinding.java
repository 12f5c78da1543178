/*
 * Fills the three view fields of the express-record row holder by id from the row view, and clears
 * them again on unbind. Each lookup goes through Utils.findRequiredViewAsType, which throws if the
 * id is absent or the view is not the requested type. A layout change therefore fails when the row
 * is bound rather than later.
 */
package com.zennerel.client.market.ShoppingEarnGroup.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupOrderExpressageAdapter$ShoppingEarnGroupOrderInfoTeamHolder_ViewBinding implements Unbinder {
  public ShoppingEarnGroupOrderExpressageAdapter.ShoppingEarnGroupOrderInfoTeamHolder target;

  /**
   * ButterKnife.bind reaches this constructor from the holder's constructor; it keeps the target
   * so that unbind can find it again.
   */
  @UiThread
  public ShoppingEarnGroupOrderExpressageAdapter$ShoppingEarnGroupOrderInfoTeamHolder_ViewBinding(
      ShoppingEarnGroupOrderExpressageAdapter.ShoppingEarnGroupOrderInfoTeamHolder target,
      View source) {
    this.target = target;

    target.imgvShoppingEarnGroupOrderExp = Utils.findRequiredViewAsType(source, R.id.imgv_shopping_earn_group_order_exp, "field 'imgvShoppingEarnGroupOrderExp'", ImageView.class);
    target.txvShoppingEarnGroupOrderExpTime = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_order_exp_time, "field 'txvShoppingEarnGroupOrderExpTime'", TextView.class);
    target.txvShoppingEarnGroupOrderExpStatus = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_order_exp_status, "field 'txvShoppingEarnGroupOrderExpStatus'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderExpressageAdapter.ShoppingEarnGroupOrderInfoTeamHolder target = this.target;
    // Unbind works once: a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvShoppingEarnGroupOrderExp = null;
    target.txvShoppingEarnGroupOrderExpTime = null;
    target.txvShoppingEarnGroupOrderExpStatus = null;
  }
}
