/*
 * Binds TeamMonthlyEarningsAty's RecyclerView from a root view, by default the window's decor
 * view, and sets it back to null on unbind. The view lookup throws if rv_income_detail is missing
 * or has the wrong type, and a second unbind throws IllegalStateException.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class TeamMonthlyEarningsAty_ViewBinding implements Unbinder {
  public TeamMonthlyEarningsAty target;

  @UiThread
  public TeamMonthlyEarningsAty_ViewBinding(TeamMonthlyEarningsAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamMonthlyEarningsAty_ViewBinding(TeamMonthlyEarningsAty target, View source) {
    this.target = target;

    target.rvIncomeDetail = Utils.findRequiredViewAsType(source, R.id.rv_income_detail, "field 'rvIncomeDetail'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamMonthlyEarningsAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the single bound field needs clearing, since this binding sets up no listeners.
    target.rvIncomeDetail = null;
  }
}
