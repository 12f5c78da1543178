/*
 * Binds and releases the one subtitle TextView of the transfer result screen, following
 * ButterKnife's Unbinder pattern. The one-argument constructor searches the window's decor view,
 * and the other searches a given root. unbind clears both the field and the target, and can run
 * only once.
 */
package com.zennerel.client.mine.coin.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class CoinTransferResultActivity_ViewBinding implements Unbinder {
  public CoinTransferResultActivity target;

  @UiThread
  public CoinTransferResultActivity_ViewBinding(CoinTransferResultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CoinTransferResultActivity_ViewBinding(CoinTransferResultActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view is not a
    // TextView.
    target.tvTransferResultSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_transfer_result_sub_title, "field 'tvTransferResultSubTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoinTransferResultActivity target = this.target;
    // A second unbind call throws, because the target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTransferResultSubTitle = null;
  }
}
