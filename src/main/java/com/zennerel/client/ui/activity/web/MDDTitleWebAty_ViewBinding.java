/*
 * Connects MDDTitleWebAty to its layout: looks up the status bar, back icon, title text and web
 * view in the root view, assigns them to the activity's fields and sends debounced taps on the
 * back icon to onClick. unbind reverses this once, nulling the fields and detaching the listener;
 * a second call throws.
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
import com.tencent.smtt.sdk.WebView;

public class MDDTitleWebAty_ViewBinding implements Unbinder {
  public MDDTitleWebAty target;

  public View ivBackView;

  @UiThread
  public MDDTitleWebAty_ViewBinding(MDDTitleWebAty target) {
    // The one-argument form binds against the whole window decor view, so the activity's content
    // must already be set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MDDTitleWebAty_ViewBinding(final MDDTitleWebAty target,
                                             View source) {
    this.target = target;

    View view;
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClick'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    ivBackView = view;
    // DebouncingOnClickListener drops taps that arrive in quick succession, so a double tap on
    // back runs onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.web_WvMain, "field 'mWebView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MDDTitleWebAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.statusBar = null;
    target.ivBack = null;
    target.tvTitleName = null;
    target.mWebView = null;

    ivBackView.setOnClickListener(null);
    ivBackView = null;

  }
}
