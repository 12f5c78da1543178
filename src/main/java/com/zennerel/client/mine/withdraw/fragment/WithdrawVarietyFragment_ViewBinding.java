/*
 * Connects WithdrawVarietyFragment to its layout. The constructor finds the method list and the
 * refresh layout by id, casts them and stores them on the fragment, and throws if either is
 * missing. unbind nulls both fields and the stored target, and a second call throws
 * IllegalStateException.
 */
package com.zennerel.client.mine.withdraw.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class WithdrawVarietyFragment_ViewBinding implements Unbinder {
  public WithdrawVarietyFragment target;

  @UiThread
  public WithdrawVarietyFragment_ViewBinding(WithdrawVarietyFragment target, View source) {
    this.target = target;

    target.rcWithdrawVarietyRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_withdraw_variety_recycler_view, "field 'rcWithdrawVarietyRecyclerView'", RecyclerView.class);
    target.srlWithdrawVarietyRefresh = Utils.findRequiredViewAsType(source, R.id.srl_withdraw_variety_refresh, "field 'srlWithdrawVarietyRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawVarietyFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind fails at the check above.
    this.target = null;

    target.rcWithdrawVarietyRecyclerView = null;
    target.srlWithdrawVarietyRefresh = null;
  }
}
