/*
 * Binds SubscribeRootActivity's container field to its view and clears it on unbind; the
 * one-argument constructor looks the view up under the activity window's decor view.
 */
package com.zennerel.client.market.subscribe;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SubscribeRootActivity_ViewBinding implements Unbinder {
  public SubscribeRootActivity target;

  @UiThread
  public SubscribeRootActivity_ViewBinding(SubscribeRootActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SubscribeRootActivity_ViewBinding(SubscribeRootActivity target, View source) {
    this.target = target;

    target.fgSubscribeRootContainer = Utils.findRequiredViewAsType(source, R.id.fg_subscribe_root_container, "field 'fgSubscribeRootContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SubscribeRootActivity target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgSubscribeRootContainer = null;
  }
}
