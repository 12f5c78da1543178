/*
 * Attaches a debounced click listener from btn_stroll to NewUserPaySuccessAty.onClick() at
 * construction and detaches it in unbind(). The view is not stored on the activity, only in
 * viewStroll here.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class NewUserPaySuccessAty_ViewBinding implements Unbinder {
  public NewUserPaySuccessAty target;

  public View viewStroll;

  @UiThread
  public NewUserPaySuccessAty_ViewBinding(NewUserPaySuccessAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserPaySuccessAty_ViewBinding(final NewUserPaySuccessAty target, View source) {
    this.target = target;

    View view;
    // Throws if btn_stroll is missing from the layout; the description string appears in that
    // error.
    view = Utils.findRequiredView(source, R.id.btn_stroll, "method 'onClick'");
    viewStroll = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserPaySuccessAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;


    // Clearing the listener removes the view's reference to the activity that the anonymous
    // listener captured.
    viewStroll.setOnClickListener(null);
    viewStroll = null;
  }
}
