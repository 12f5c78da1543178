/*
 * Binds and releases the three views of a fan-list row holder. The constructor finds the avatar,
 * nickname and mobile views by id under the given source view and stores them in the holder's
 * public fields. unbind clears those fields and drops the holder reference, so each instance can
 * be unbound only once.
 */
package com.zennerel.client.market.fifthGeneration.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class FifthGenFansVarietyAdapter$FifthGenFansVarietyHolder_ViewBinding implements Unbinder {
  public FifthGenFansVarietyAdapter.FifthGenFansVarietyHolder target;

  @UiThread
  public FifthGenFansVarietyAdapter$FifthGenFansVarietyHolder_ViewBinding(
      FifthGenFansVarietyAdapter.FifthGenFansVarietyHolder target, View source) {
    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is absent from the inflated row
    // layout, so the layout and these ids must stay in step.
    target.srvFifthGenFansVarietyAvatar = Utils.findRequiredViewAsType(source, R.id.srv_fifth_gen_fans_variety_avatar, "field 'srvFifthGenFansVarietyAvatar'", SelectableRoundedImageView.class);
    target.txvFifthGenFansNick = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_fans_nick, "field 'txvFifthGenFansNick'", TextView.class);
    target.txvFifthGenFansMoblie = Utils.findRequiredViewAsType(source, R.id.txv_fifth_gen_fans_moblie, "field 'txvFifthGenFansMoblie'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FifthGenFansVarietyAdapter.FifthGenFansVarietyHolder target = this.target;
    // A second unbind finds the reference already cleared and throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.srvFifthGenFansVarietyAvatar = null;
    target.txvFifthGenFansNick = null;
    target.txvFifthGenFansMoblie = null;
  }
}
