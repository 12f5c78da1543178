/*
 * Binds BaseWebViewActivity's views: the constructor finds each view by id under the source view,
 * stores it in the activity's field and routes back-row clicks to target.onClick through a
 * DebouncingOnClickListener. unbind nulls those fields and removes the listener, and may run only
 * once.
 */
package com.zennerel.client.base.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaseWebViewActivity_ViewBinding implements Unbinder {
  public BaseWebViewActivity target;

  public View backClickView;

  @UiThread
  public BaseWebViewActivity_ViewBinding(BaseWebViewActivity target) {
    // Searches the window's decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaseWebViewActivity_ViewBinding(final BaseWebViewActivity target, View source) {
    this.target = target;

    target.fgBaseWebViewContainer = Utils.findRequiredViewAsType(source, R.id.fg_base_web_view_container, "field 'fgBaseWebViewContainer'", FrameLayout.class);
    View view;
    // Required lookups throw with the given description when the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.ll_base_web_view_back, "field 'llBaseWebViewBack' and method 'onClick'");
    target.llBaseWebViewBack = Utils.castView(view, R.id.ll_base_web_view_back, "field 'llBaseWebViewBack'", RelativeLayout.class);
    // Kept so unbind can remove the listener after the target's fields are cleared.
    backClickView = view;
    // Drops rapid repeat clicks, so one tap finishes the page once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvBaseWebViewBarTitle = Utils.findRequiredViewAsType(source, R.id.tv_base_web_view_bar_title, "field 'tvBaseWebViewBarTitle'", TextView.class);
    target.llBaseWebViewNavBar = Utils.findRequiredViewAsType(source, R.id.ll_base_web_view_nav_bar, "field 'llBaseWebViewNavBar'", LinearLayout.class);
    target.vHideNavPlMargin = Utils.findRequiredView(source, R.id.v_hide_nav_pl_margin, "field 'vHideNavPlMargin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseWebViewActivity target = this.target;
    // Clearing target first makes a second unbind throw this exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fgBaseWebViewContainer = null;
    target.llBaseWebViewBack = null;
    target.tvBaseWebViewBarTitle = null;
    target.llBaseWebViewNavBar = null;
    target.vHideNavPlMargin = null;

    backClickView.setOnClickListener(null);
    backClickView = null;
  }
}
