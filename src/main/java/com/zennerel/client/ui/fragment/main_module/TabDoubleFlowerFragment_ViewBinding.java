/*
 * Butter Knife binding for TabDoubleFlowerFragment. The constructor assigns ten of the fragment's
 * view fields by id, with no click listeners, and unbind nulls the same ten fields and clears the
 * target.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;

public class TabDoubleFlowerFragment_ViewBinding implements Unbinder {
  public TabDoubleFlowerFragment target;

  @UiThread
  public TabDoubleFlowerFragment_ViewBinding(TabDoubleFlowerFragment target, View source) {
    this.target = target;

    // statusBar, dividerLine, topDividerLine and shadeView are bound as plain View. The others go
    // through findRequiredViewAsType, which also fails when the view found has another type.
    target.statusBar = Utils.findRequiredView(source, R.id.status_bar, "field 'statusBar'");
    target.tvTitleName = Utils.findRequiredViewAsType(source, R.id.tv_title_name, "field 'tvTitleName'", TextView.class);
    target.dividerLine = Utils.findRequiredView(source, R.id.view_divider_line, "field 'dividerLine'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'refreshLayout'", SwipeToLoadLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.flLoadView = Utils.findRequiredViewAsType(source, R.id.fl_load_view, "field 'flLoadView'", FrameLayout.class);
    target.flContentView = Utils.findRequiredViewAsType(source, R.id.fl_content_view, "field 'flContentView'", FrameLayout.class);
    target.tvTopAllCategory = Utils.findRequiredViewAsType(source, R.id.tv_top_all_category, "field 'tvTopAllCategory'", TextView.class);
    target.topDividerLine = Utils.findRequiredView(source, R.id.top_divider_line, "field 'topDividerLine'");
    target.shadeView = Utils.findRequiredView(source, R.id.shadeView, "field 'shadeView'");
  }

  @Override
  @CallSuper
  public void unbind() {
    TabDoubleFlowerFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views of a destroyed layout.
    target.statusBar = null;
    target.tvTitleName = null;
    target.dividerLine = null;
    target.refreshLayout = null;
    target.recyclerView = null;
    target.flLoadView = null;
    target.flContentView = null;
    target.tvTopAllCategory = null;
    target.topDividerLine = null;
    target.shadeView = null;
  }
}
