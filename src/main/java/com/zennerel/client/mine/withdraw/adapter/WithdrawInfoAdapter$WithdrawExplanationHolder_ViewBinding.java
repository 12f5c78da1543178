/*
 * Finds the explanation TextView inside an explanation row's view and stores it in the holder's
 * field. Unbind nulls that field and the target, and a second unbind throws. The row layout must
 * contain the expected id.
 */
package com.zennerel.client.mine.withdraw.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class WithdrawInfoAdapter$WithdrawExplanationHolder_ViewBinding implements Unbinder {
  public WithdrawInfoAdapter.WithdrawExplanationHolder target;

  @UiThread
  public WithdrawInfoAdapter$WithdrawExplanationHolder_ViewBinding(
      WithdrawInfoAdapter.WithdrawExplanationHolder target, View source) {
    this.target = target;

    // This is a required lookup: it fails at once if the inflated row lacks this id or the view
    // there is not a TextView.
    target.tvExplanTextView = Utils.findRequiredViewAsType(source, R.id.tv_explan_textView, "field 'tvExplanTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawInfoAdapter.WithdrawExplanationHolder target = this.target;
    // A second call is refused, because the target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvExplanTextView = null;
  }
}
