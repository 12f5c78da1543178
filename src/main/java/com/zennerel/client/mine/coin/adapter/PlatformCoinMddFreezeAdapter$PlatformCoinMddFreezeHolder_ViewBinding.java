/*
 * Wires and unwires the four TextView fields of a PlatformCoinMddFreezeHolder. The constructor
 * looks each one up by id in the row view and stores it on the holder. unbind detaches the holder
 * and nulls the same four fields, so it can succeed only once per binding.
 */
package com.zennerel.client.mine.coin.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PlatformCoinMddFreezeAdapter$PlatformCoinMddFreezeHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields were filled; unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  public PlatformCoinMddFreezeAdapter.PlatformCoinMddFreezeHolder holder;

  @UiThread
  public PlatformCoinMddFreezeAdapter$PlatformCoinMddFreezeHolder_ViewBinding(
      PlatformCoinMddFreezeAdapter.PlatformCoinMddFreezeHolder target, View source) {
    this.holder = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent from the row or
    // its view is not a TextView.
    target.txvPlatformCoinMddFreezeName = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_freeze_name, "field 'txvPlatformCoinMddFreezeName'", TextView.class);
    target.txvPlatformCoinMddFreezeTime = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_freeze_time, "field 'txvPlatformCoinMddFreezeTime'", TextView.class);
    target.txvPlatformCoinMddFreezeMoney = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_freeze_money, "field 'txvPlatformCoinMddFreezeMoney'", TextView.class);
    target.txvPlatformCoinMddFreezeDec = Utils.findRequiredViewAsType(source, R.id.txv_platform_coin_mdd_freeze_dec, "field 'txvPlatformCoinMddFreezeDec'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlatformCoinMddFreezeAdapter.PlatformCoinMddFreezeHolder target = this.holder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.holder = null;

    target.txvPlatformCoinMddFreezeName = null;
    target.txvPlatformCoinMddFreezeTime = null;
    target.txvPlatformCoinMddFreezeMoney = null;
    target.txvPlatformCoinMddFreezeDec = null;
  }
}
