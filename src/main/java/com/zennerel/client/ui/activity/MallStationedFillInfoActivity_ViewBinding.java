/*
 * Finds the industry-type RecyclerView under a root view and assigns it to
 * MallStationedFillInfoActivity, then nulls that field in unbind.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MallStationedFillInfoActivity_ViewBinding implements Unbinder {
  public MallStationedFillInfoActivity target;

  @UiThread
  public MallStationedFillInfoActivity_ViewBinding(MallStationedFillInfoActivity target) {
    // Uses the window's decor view as the search root.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MallStationedFillInfoActivity_ViewBinding(MallStationedFillInfoActivity target,
      View source) {
    this.target = target;

    target.rvIndustryType = Utils.findRequiredViewAsType(source, R.id.rv_industry_type, "field 'rvIndustryType'", RecyclerView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    MallStationedFillInfoActivity target = this.target;
    // Because target is cleared right after this check, a second unbind throws instead of
    // repeating the clean-up.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvIndustryType = null;
  }
}
