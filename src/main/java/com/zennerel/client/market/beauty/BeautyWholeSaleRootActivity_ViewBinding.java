/*
 * Connects the activity's container field to its view in the layout, and clears that field again
 * on unbind.
 */
package com.zennerel.client.market.beauty;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyWholeSaleRootActivity_ViewBinding implements Unbinder {
  public BeautyWholeSaleRootActivity target;

  @UiThread
  public BeautyWholeSaleRootActivity_ViewBinding(BeautyWholeSaleRootActivity target) {
    // This form searches the whole window, so the activity's content view must already be set when
    // it runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyWholeSaleRootActivity_ViewBinding(BeautyWholeSaleRootActivity target, View source) {
    this.target = target;

    // This throws if no view has this id or the view is not a FrameLayout, and the quoted field
    // name goes into the error message.
    target.fgBeautyWholeSaleRootContainer = Utils.findRequiredViewAsType(source, R.id.fg_beauty_whole_sale_root_container, "field 'fgBeautyWholeSaleRootContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleRootActivity target = this.target;
    // Clearing target first makes a second unbind fail at once instead of repeating the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgBeautyWholeSaleRootContainer = null;
  }
}
