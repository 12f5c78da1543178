/*
 * Finds the container frame for WithdrawRecordActivity in a view tree and stores it in the
 * activity's field. Unbind later clears that field. The one-argument constructor searches the
 * whole window. Each binding can be cleared only once.
 */
package com.zennerel.client.mine.withdraw.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WithdrawRecordActivity_ViewBinding implements Unbinder {
  public WithdrawRecordActivity target;

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target) {
    // Searching from the decor view covers the whole window, so the activity's layout must already
    // be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WithdrawRecordActivity_ViewBinding(WithdrawRecordActivity target, View source) {
    this.target = target;

    target.fgWithdrawRecordContainer = Utils.findRequiredViewAsType(source, R.id.fg_withdraw_record_container, "field 'fgWithdrawRecordContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordActivity target = this.target;
    // The target is nulled on the first call, so a second unbind fails here instead of touching
    // the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgWithdrawRecordContainer = null;
  }
}
