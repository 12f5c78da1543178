/*
 * Binds the cover image and upload button of BeautyHuiBrokerClientAty and routes button taps to
 * its onClickAction. unbind clears both fields and the button's listener. Both views are required,
 * so a missing id fails as soon as the binding is built.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyHuiBrokerClientAty_ViewBinding implements Unbinder {
  public BeautyHuiBrokerClientAty target;

  /**
   * Holds the button separately so unbind can remove its listener after the target's field is
   * nulled.
   */
  public View uploadProjectView;

  @UiThread
  public BeautyHuiBrokerClientAty_ViewBinding(BeautyHuiBrokerClientAty target) {
    // Uses the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyHuiBrokerClientAty_ViewBinding(final BeautyHuiBrokerClientAty target, View source) {
    this.target = target;

    View view;
    target.ivBgCover = Utils.findRequiredViewAsType(source, R.id.iv_bg_cover, "field 'ivBgCover'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_upload_project, "field 'uploadProjectBtn' and method 'onClickAction'");
    target.uploadProjectBtn = Utils.castView(view, R.id.btn_upload_project, "field 'uploadProjectBtn'", Button.class);
    uploadProjectView = view;
    // The debouncing listener ignores extra taps until the main thread runs again, which keeps one
    // burst of taps from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyHuiBrokerClientAty target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBgCover = null;
    target.uploadProjectBtn = null;

    uploadProjectView.setOnClickListener(null);
    uploadProjectView = null;
  }
}
