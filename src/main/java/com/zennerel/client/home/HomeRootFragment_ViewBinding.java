/*
 * Wires a HomeRootFragment to its inflated layout: the constructor looks up each view by ID in the
 * given source view, stores it in the fragment's field, and attaches click listeners that all
 * forward to the fragment's onClick. The four clickable views are also kept in this binding's own
 * fields so that unbind can remove their listeners later. unbind reverses the work once: it clears
 * the fragment's view fields and listeners, and a second call throws.
 */
package com.zennerel.client.home;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;

import core.base.views.viewpager.SViewPager;

public class HomeRootFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; unbind sets this to null, which also marks the binding as
   * spent.
   */
  public HomeRootFragment target;

  /**
   * Clickable views are held here, not only in the fragment, so unbind can detach their listeners
   * after the fragment's fields are cleared.
   */
  public View opSearchView;

  public View tvLocalCityView;

  public View rlAdditionOpAddView;

  /**
   * Bound only for its click, so this binding field is the sole reference to it.
   */
  public View imgvLocationCityView;

  @UiThread
  public HomeRootFragment_ViewBinding(final HomeRootFragment target, View source) {
    this.target = target;

    target.llHomeTitleBar = Utils.findRequiredViewAsType(source, R.id.ll_home_title_bar, "field 'llHomeTitleBar'", LinearLayout.class);
    target.svpChildContent = Utils.findRequiredViewAsType(source, R.id.svp_home_child_content, "field 'svpChildContent'", SViewPager.class);
    View view;
    // The view is first fetched untyped so the same instance can both be cast into the fragment
    // field and receive the listener; a missing ID or a wrong type makes the lookup throw, quoting
    // the description string.
    view = Utils.findRequiredView(source, R.id.rl_home_op_search, "field 'opSearch' and method 'onClick'");
    target.opSearch = Utils.castView(view, R.id.rl_home_op_search, "field 'opSearch'", RelativeLayout.class);
    opSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.stlTitleBar = Utils.findRequiredViewAsType(source, R.id.stl_home_title_bar, "field 'stlTitleBar'", SlidingTabLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_local_city, "field 'tvLocalCity' and method 'onClick'");
    target.tvLocalCity = Utils.castView(view, R.id.tv_local_city, "field 'tvLocalCity'", TextView.class);
    tvLocalCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    target.vMkPlaceHolder = Utils.findRequiredView(source, R.id.v_mk_place_holder, "field 'vMkPlaceHolder'");
    view = Utils.findRequiredView(source, R.id.rl_addition_op_add, "field 'rlAdditionOpAdd' and method 'onClick'");
    target.rlAdditionOpAdd = Utils.castView(view, R.id.rl_addition_op_add, "field 'rlAdditionOpAdd'", RelativeLayout.class);
    rlAdditionOpAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
    // No fragment field is assigned here: the description names only the method, so the view is
    // found just to attach the listener.
    view = Utils.findRequiredView(source, R.id.imgv_location_city, "method 'onClick'");
    imgvLocationCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeRootFragment target = this.target;
    // The target is copied to a local and the field nulled before any clearing, so a repeated
    // unbind fails fast instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llHomeTitleBar = null;
    target.svpChildContent = null;
    target.opSearch = null;
    target.stlTitleBar = null;
    target.tvLocalCity = null;
    target.vMkPlaceHolder = null;
    target.rlAdditionOpAdd = null;

    // Removing the listeners drops the anonymous classes that capture the fragment, so the views
    // no longer reference it.
    opSearchView.setOnClickListener(null);
    opSearchView = null;
    tvLocalCityView.setOnClickListener(null);
    tvLocalCityView = null;
    rlAdditionOpAddView.setOnClickListener(null);
    rlAdditionOpAddView = null;
    imgvLocationCityView.setOnClickListener(null);
    imgvLocationCityView = null;
  }
}
