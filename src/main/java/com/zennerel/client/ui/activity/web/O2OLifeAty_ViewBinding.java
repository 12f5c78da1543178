/*
 * Wires an O2OLifeAty's views to its fields and click handler, and later undoes that wiring. The
 * constructor looks up the back icon, title text and X5 web view in the given root view and stores
 * them on the activity. It sends clicks on both the back and close icons to the activity's
 * onClick(View). unbind clears those fields and listeners and may be called only once.
 */
package com.zennerel.client.ui.activity.web;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.X5WebView;

public class O2OLifeAty_ViewBinding implements Unbinder {
  public O2OLifeAty target;

  public View viewIvBack;

  public View viewIvClose;

  @UiThread
  public O2OLifeAty_ViewBinding(O2OLifeAty target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public O2OLifeAty_ViewBinding(final O2OLifeAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.webO2OLife = Utils.findRequiredViewAsType(source, R.id.web_o2o_life, "field 'webO2OLife'", X5WebView.class);
    view = Utils.findRequiredView(source, R.id.iv_close, "method 'onClick'");
    // The close icon is bound only for its click, so this reference is the sole handle unbind has
    // for removing its listener.
    viewIvClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    O2OLifeAty target = this.target;
    // A second unbind finds target already null and throws instead of silently repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.webO2OLife = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewIvClose.setOnClickListener(null);
    viewIvClose = null;
  }
}
