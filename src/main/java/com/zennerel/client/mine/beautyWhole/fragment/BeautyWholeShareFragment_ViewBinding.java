/*
 * Wires BeautyWholeShareFragment's recycler view and refresh layout from the inflated layout into
 * its @BindView fields. Each lookup by id fails if the view is missing or is of another type.
 * unbind clears both fields and drops the reference to the fragment.
 */
package com.zennerel.client.mine.beautyWhole.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BeautyWholeShareFragment_ViewBinding implements Unbinder {
  public BeautyWholeShareFragment target;

  @UiThread
  public BeautyWholeShareFragment_ViewBinding(BeautyWholeShareFragment target, View source) {
    this.target = target;

    target.rcBeautyWholeShareRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_beauty_whole_share_recycler_view, "field 'rcBeautyWholeShareRecyclerView'", RecyclerView.class);
    target.srlBeautyWholeShareRefresh = Utils.findRequiredViewAsType(source, R.id.srl_beauty_whole_share_refresh, "field 'srlBeautyWholeShareRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeShareFragment target = this.target;
    // A repeated unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcBeautyWholeShareRecyclerView = null;
    target.srlBeautyWholeShareRefresh = null;
  }
}
