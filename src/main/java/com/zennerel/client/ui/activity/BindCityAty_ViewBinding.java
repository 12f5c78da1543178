/*
 * Connects BindCityAty's tvDistric and lvDistrictList fields to views in its layout and clears
 * them on unbind. By default it searches the window's decor view; the two-argument constructor
 * searches the given root.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BindCityAty_ViewBinding implements Unbinder {
  public BindCityAty boundActivity;

  @UiThread
  public BindCityAty_ViewBinding(BindCityAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BindCityAty_ViewBinding(BindCityAty target, View source) {
    this.boundActivity = target;

    // Each lookup fails with an error naming the field when the id is absent or the view has
    // another type.
    target.tvDistric = Utils.findRequiredViewAsType(source, R.id.tv_distric, "field 'tvDistric'", TextView.class);
    target.lvDistrictList = Utils.findRequiredViewAsType(source, R.id.lv_district_list, "field 'lvDistrictList'", ListView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindCityAty target = boundActivity;
    // Unbinding twice throws, because the first call clears boundActivity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    boundActivity = null;

    target.tvDistric = null;
    target.lvDistrictList = null;
  }
}
