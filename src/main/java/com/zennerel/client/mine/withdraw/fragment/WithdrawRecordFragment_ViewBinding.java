/*
 * Connects WithdrawRecordFragment to its layout. The constructor finds the record list and the
 * refresh layout by id, casts them and stores them on the fragment, and throws if either is
 * missing. unbind clears both fields and may run only once; a second call throws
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

public class WithdrawRecordFragment_ViewBinding implements Unbinder {
  public WithdrawRecordFragment target;

  @UiThread
  public WithdrawRecordFragment_ViewBinding(WithdrawRecordFragment target, View source) {
    this.target = target;

    target.rcWithdrawOpRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_withdraw_op_recycler_view, "field 'rcWithdrawOpRecyclerView'", RecyclerView.class);
    target.srlWithdrawOpRecordRefresh = Utils.findRequiredViewAsType(source, R.id.srl_withdraw_op_record_refresh, "field 'srlWithdrawOpRecordRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordFragment target = this.target;
    // target doubles as the bound flag, so a cleared target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcWithdrawOpRecyclerView = null;
    target.srlWithdrawOpRecordRefresh = null;
  }
}
