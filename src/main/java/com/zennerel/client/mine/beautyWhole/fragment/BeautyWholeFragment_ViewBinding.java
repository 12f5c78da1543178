/*
 * Connects BeautyWholeFragment's two @BindView fields to views in the inflated layout. The
 * constructor looks up each view by id and casts it, and fails if the view is absent. unbind
 * releases the fragment and clears both fields.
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

public class BeautyWholeFragment_ViewBinding implements Unbinder {
  public BeautyWholeFragment target;

  @UiThread
  public BeautyWholeFragment_ViewBinding(BeautyWholeFragment target, View source) {
    this.target = target;

    target.rcBeautyWholeRecyclerView = Utils.findRequiredViewAsType(source, R.id.rc_beauty_whole_recycler_view, "field 'rcBeautyWholeRecyclerView'", RecyclerView.class);
    target.srlBeautyWholeRefresh = Utils.findRequiredViewAsType(source, R.id.srl_beauty_whole_refresh, "field 'srlBeautyWholeRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rcBeautyWholeRecyclerView = null;
    target.srlBeautyWholeRefresh = null;
  }
}
