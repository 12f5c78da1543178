/*
 * Finds the status, time and amount TextViews inside a record row's view and stores them in the
 * holder's fields. Unbind clears all three fields and the target. It throws if called again.
 */
package com.zennerel.client.mine.withdraw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WithdrawRecordAdapter$WithdrawRecordHolder_ViewBinding implements Unbinder {
  public WithdrawRecordAdapter.WithdrawRecordHolder target;

  @UiThread
  public WithdrawRecordAdapter$WithdrawRecordHolder_ViewBinding(
      WithdrawRecordAdapter.WithdrawRecordHolder target, View source) {
    this.target = target;

    // Each of these three lookups is required, so the record row layout must hold all three ids as
    // TextViews or building the holder fails.
    target.tvWithdrawalRecordStatus = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_record_status, "field 'tvWithdrawalRecordStatus'", TextView.class);
    target.tvWithdrawalRecordTime = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_record_time, "field 'tvWithdrawalRecordTime'", TextView.class);
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordAdapter.WithdrawRecordHolder target = this.target;
    // A second unbind fails here, because the first call has already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvWithdrawalRecordStatus = null;
    target.tvWithdrawalRecordTime = null;
    target.tvWithdrawalAmount = null;
  }
}
