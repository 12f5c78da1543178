/*
 * Binds ll_container to BaiYeTongActivity.llContainer and clears the field again on unbind. The
 * one-argument constructor searches the window's decor view. Unbinding is allowed once only:
 * target is nulled, so a second call throws IllegalStateException.
 */
package com.zennerel.client.ui.activity.fanbeihua_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaiYeTongActivity_ViewBinding implements Unbinder {
  public BaiYeTongActivity target;

  @UiThread
  public BaiYeTongActivity_ViewBinding(BaiYeTongActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYeTongActivity_ViewBinding(BaiYeTongActivity target, View source) {
    this.target = target;

    // Throws if the id is missing from the source view or the view is not a LinearLayout.
    target.llContainer = Utils.findRequiredViewAsType(source, R.id.ll_container, "field 'llContainer'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYeTongActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llContainer = null;
  }
}
