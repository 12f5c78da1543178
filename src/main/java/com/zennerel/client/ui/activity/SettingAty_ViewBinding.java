/*
 * Wires the settings screen's views to its activity. The constructor looks up each required view
 * under the given root by resource id, stores ten typed views in the activity's fields, and
 * attaches a debounced click listener to eleven views, all of which forward to the activity's
 * single onViewClicked handler. Each clickable view is also kept in one of this class's own
 * fields, so unbind can detach its listener after the activity's fields are gone. unbind clears
 * the target, the activity's view fields and every listener, and it throws if it is called a
 * second time on the same binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SettingAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound. The constructor sets it and unbind clears it, and a null value marks
   * the binding as already released.
   */
  public SettingAty target;

  /**
   * Holds the view that received a click listener. It is kept apart from the activity's own field
   * so unbind can still reach it and remove the listener after that field is nulled.
   */
  public View viewIvMddIcon;

  public View viewRelLoginOut;

  public View viewLlSettingPartner;

  /**
   * Views from here on get a click listener but have no matching field in the activity, so after
   * construction these references are the only handle on them.
   */
  public View viewSettingLlFeedBack;

  public View viewSettingLlServicePromise;

  public View viewLinearClearCache;

  public View viewSettingLlAboutApp;

  public View viewSettingLlHelp;

  public View viewSettingLlModifyPwd;

  public View viewSettingLlCheckUpData;

  public View viewSettingDdCollege;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set;
   * otherwise the required lookups fail.
   */
  @UiThread
  public SettingAty_ViewBinding(SettingAty target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required and fails if its id is absent under source. The description string
   * names the field or method concerned, so a failure points to the missing binding.
   */
  @UiThread
  public SettingAty_ViewBinding(final SettingAty target, View source) {
    this.target = target;

    View view;
    // A view that is both a field and a click target is found once untyped and then cast to its
    // declared type. This makes sure the listener goes on the very instance stored in the
    // activity.
    view = Utils.findRequiredView(source, R.id.iv_mdd_icon, "field 'ivMddIcon' and method 'onViewClicked'");
    target.ivMddIcon = Utils.castView(view, R.id.iv_mdd_icon, "field 'ivMddIcon'", ImageView.class);
    viewIvMddIcon = view;
    // The debouncing listener drops a click that follows another too closely, so a double tap
    // reaches onViewClicked once. The handler receives the clicked view and tells the rows apart
    // by it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_login_out, "field 'loginOutRel' and method 'onViewClicked'");
    target.loginOutRel = Utils.castView(view, R.id.rel_login_out, "field 'loginOutRel'", RelativeLayout.class);
    viewRelLoginOut = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Display-only views use findRequiredViewAsType, which finds and casts in one call and
    // attaches no listener.
    target.mTvVersion = Utils.findRequiredViewAsType(source, R.id.setting_TvVersion, "field 'mTvVersion'", TextView.class);
    target.mTvAppCache = Utils.findRequiredViewAsType(source, R.id.tv_app_cache, "field 'mTvAppCache'", TextView.class);
    target.environmentAddressLinear = Utils.findRequiredViewAsType(source, R.id.linear_environment_address, "field 'environmentAddressLinear'", LinearLayout.class);
    target.tvCurrentInterfaceAddress = Utils.findRequiredViewAsType(source, R.id.tv_current_interface_address, "field 'tvCurrentInterfaceAddress'", TextView.class);
    target.environmentAddressSwitchLinear = Utils.findRequiredViewAsType(source, R.id.linear_environment_address_switch, "field 'environmentAddressSwitchLinear'", LinearLayout.class);
    target.switchAddress = Utils.findRequiredViewAsType(source, R.id.switch_address, "field 'switchAddress'", SwitchCompat.class);
    target.txvSettingPartner = Utils.findRequiredViewAsType(source, R.id.txv_setting_partner, "field 'txvSettingPartner'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_setting_partner, "field 'llSettingPartner' and method 'onViewClicked'");
    target.llSettingPartner = Utils.castView(view, R.id.ll_setting_partner, "field 'llSettingPartner'", LinearLayout.class);
    viewLlSettingPartner = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // The description names only a method here, so no activity field is assigned and only the
    // listener is attached.
    view = Utils.findRequiredView(source, R.id.setting_LlFeedBack, "method 'onViewClicked'");
    viewSettingLlFeedBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_LlServicePromise, "method 'onViewClicked'");
    viewSettingLlServicePromise = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_clear_cache, "method 'onViewClicked'");
    viewLinearClearCache = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_LlAboutApp, "method 'onViewClicked'");
    viewSettingLlAboutApp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_LlHelp, "method 'onViewClicked'");
    viewSettingLlHelp = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_LlModifyPwd, "method 'onViewClicked'");
    viewSettingLlModifyPwd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_LlCheckUpData, "method 'onViewClicked'");
    viewSettingLlCheckUpData = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.setting_dd_college, "method 'onViewClicked'");
    viewSettingDdCollege = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Safe to call at most once. The null check turns a repeated call into an IllegalStateException,
   * and target is cleared before the rest of the work so that only the local copy is used
   * afterwards.
   */
  @Override
  @CallSuper
  public void unbind() {
    SettingAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's fields lets the views be released even if the activity object itself
    // outlives its layout.
    target.ivMddIcon = null;
    target.loginOutRel = null;
    target.mTvVersion = null;
    target.mTvAppCache = null;
    target.environmentAddressLinear = null;
    target.tvCurrentInterfaceAddress = null;
    target.environmentAddressSwitchLinear = null;
    target.switchAddress = null;
    target.txvSettingPartner = null;
    target.llSettingPartner = null;

    // Removing each listener breaks the anonymous listener's hold on the activity. The stored view
    // reference is dropped right after.
    viewIvMddIcon.setOnClickListener(null);
    viewIvMddIcon = null;
    viewRelLoginOut.setOnClickListener(null);
    viewRelLoginOut = null;
    viewLlSettingPartner.setOnClickListener(null);
    viewLlSettingPartner = null;
    viewSettingLlFeedBack.setOnClickListener(null);
    viewSettingLlFeedBack = null;
    viewSettingLlServicePromise.setOnClickListener(null);
    viewSettingLlServicePromise = null;
    viewLinearClearCache.setOnClickListener(null);
    viewLinearClearCache = null;
    viewSettingLlAboutApp.setOnClickListener(null);
    viewSettingLlAboutApp = null;
    viewSettingLlHelp.setOnClickListener(null);
    viewSettingLlHelp = null;
    viewSettingLlModifyPwd.setOnClickListener(null);
    viewSettingLlModifyPwd = null;
    viewSettingLlCheckUpData.setOnClickListener(null);
    viewSettingLlCheckUpData = null;
    viewSettingDdCollege.setOnClickListener(null);
    viewSettingDdCollege = null;
  }
}
