/*
 * Binds OrderChangeDescAty's web view field from the layout and clears it on unbind. The
 * one-argument constructor searches the activity's decor view, so the content view must be set
 * first. A second unbind throws.
 */
package com.zennerel.client.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.X5WebView;

public class OrderChangeDescAty_ViewBinding implements Unbinder {
  public OrderChangeDescAty target;

  @UiThread
  public OrderChangeDescAty_ViewBinding(OrderChangeDescAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OrderChangeDescAty_ViewBinding(OrderChangeDescAty target, View source) {
    this.target = target;

    // Throws an exception naming the field if the view is absent or is not an X5WebView.
    target.mddWebView = Utils.findRequiredViewAsType(source, R.id.wv_order_change_desc, "field 'mddWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OrderChangeDescAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mddWebView = null;
  }
}
