/*
 * Binds TeamIncomeAty's RecyclerView from a root view, by default the window's decor view, and
 * sets it back to null on unbind. A second call to unbind throws IllegalStateException.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class TeamIncomeAty_ViewBinding implements Unbinder {
  public TeamIncomeAty target;

  @UiThread
  public TeamIncomeAty_ViewBinding(TeamIncomeAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TeamIncomeAty_ViewBinding(TeamIncomeAty target, View source) {
    this.target = target;

    // Throws if rv_team_income is missing from the layout or is not a RecyclerView.
    target.rvTeamIncome = Utils.findRequiredViewAsType(source, R.id.rv_team_income, "field 'rvTeamIncome'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeamIncomeAty target = this.target;
    // Clearing target first is what makes a repeated unbind fail instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvTeamIncome = null;
  }
}
