/*
 * Binds the store container field to its FrameLayout in the layout, and clears it on unbind.
 */
package com.zennerel.client.market.beauty.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyStoreActivity_ViewBinding implements Unbinder {
  public BeautyStoreActivity target;

  @UiThread
  public BeautyStoreActivity_ViewBinding(BeautyStoreActivity target) {
    // The decor view covers the whole window, so setContentView must have run before binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyStoreActivity_ViewBinding(BeautyStoreActivity target, View source) {
    this.target = target;

    target.fgBeautyStoreContainer = Utils.findRequiredViewAsType(source, R.id.fg_beauty_store_container, "field 'fgBeautyStoreContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyStoreActivity target = this.target;
    // A second unbind throws, because target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgBeautyStoreContainer = null;
  }
}
