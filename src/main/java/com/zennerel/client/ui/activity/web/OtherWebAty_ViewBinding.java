/*
 * Connects OtherWebAty's back icon, title text and web view to its fields and routes back-icon
 * clicks to the no-argument onClick. unbind clears the three fields and the click listener, and
 * throws if called twice.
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

public class OtherWebAty_ViewBinding implements Unbinder {
  public OtherWebAty target;

  public View viewIvBack;

  @UiThread
  public OtherWebAty_ViewBinding(OtherWebAty target) {
    // Searches from the window's decor view, so the activity's content view must be set before
    // binding.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public OtherWebAty_ViewBinding(final OtherWebAty target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores further clicks until the main thread has handled the
    // first, so a quick double tap runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.webO2OLife = Utils.findRequiredViewAsType(source, R.id.web_o2o_life, "field 'webO2OLife'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherWebAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivBack = null;
    target.tvTitleName = null;
    target.webO2OLife = null;

    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
  }
}
