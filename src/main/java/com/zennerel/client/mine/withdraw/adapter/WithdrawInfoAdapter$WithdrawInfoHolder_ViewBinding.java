/*
 * Finds the balance TextView inside an info row's view and stores it in the holder's field. Unbind
 * clears that field and the target. A cleared binding throws if it is unbound again.
 */
package com.zennerel.client.mine.withdraw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WithdrawInfoAdapter$WithdrawInfoHolder_ViewBinding implements Unbinder {
  public WithdrawInfoAdapter.WithdrawInfoHolder target;

  @UiThread
  public WithdrawInfoAdapter$WithdrawInfoHolder_ViewBinding(WithdrawInfoAdapter.WithdrawInfoHolder target,
      View source) {
    this.target = target;

    // This is a required lookup, so a row layout without this id, or with some other view type
    // there, fails when the holder is built.
    target.tvCanExtract = Utils.findRequiredViewAsType(source, R.id.tv_can_extract, "field 'tvCanExtract'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawInfoAdapter.WithdrawInfoHolder target = this.target;
    // The first unbind nulls the target, so a repeated unbind ends here with an exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCanExtract = null;
  }
}
