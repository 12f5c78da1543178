/*
 * Binds MyPaymentCodeAty's view fields and click handlers to views found in a root view, and
 * clears them again. The constructor looks each view up by id, failing when a required one is
 * missing, and sends taps on the free-pay area and the usage-rules text to onViewClick. unbind
 * nulls the same fields and removes both listeners.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.iwgang.countdownview.CountdownView;

import com.zennerel.client.R;
import com.zennerel.client.view.MDDLayoutLoadingView;

public class MyPaymentCodeAty_ViewBinding implements Unbinder {
  public MyPaymentCodeAty target;

  /**
   * The two clickable views are kept here so that unbind can remove their listeners.
   */
  public View usageRulesView;

  public View freePayView;

  @UiThread
  public MyPaymentCodeAty_ViewBinding(MyPaymentCodeAty target) {
    // The one-argument form binds against the activity's decor view, so the content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyPaymentCodeAty_ViewBinding(final MyPaymentCodeAty target, View source) {
    this.target = target;

    View view;
    target.qrcodeImageView = Utils.findRequiredViewAsType(source, R.id.iv_logo_qrcode, "field 'qrcodeImageView'", ImageView.class);
    target.countdownView = Utils.findRequiredViewAsType(source, R.id.countdown_view, "field 'countdownView'", CountdownView.class);
    view = Utils.findRequiredView(source, R.id.rel_free_pay, "field 'freePayRel' and method 'onViewClick'");
    target.freePayRel = Utils.castView(view, R.id.rel_free_pay, "field 'freePayRel'", RelativeLayout.class);
    freePayView = view;
    // DebouncingOnClickListener drops a click that arrives right after another one was handled, so
    // a rapid double tap calls onViewClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_usage_rules, "field 'tvUsageRules' and method 'onViewClick'");
    target.tvUsageRules = Utils.castView(view, R.id.tv_usage_rules, "field 'tvUsageRules'", TextView.class);
    usageRulesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    target.loadingView = Utils.findRequiredViewAsType(source, R.id.loading_view, "field 'loadingView'", MDDLayoutLoadingView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyPaymentCodeAty target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qrcodeImageView = null;
    target.countdownView = null;
    target.freePayRel = null;
    target.tvUsageRules = null;
    target.loadingView = null;

    freePayView.setOnClickListener(null);
    freePayView = null;
    usageRulesView.setOnClickListener(null);
    usageRulesView = null;
  }
}
