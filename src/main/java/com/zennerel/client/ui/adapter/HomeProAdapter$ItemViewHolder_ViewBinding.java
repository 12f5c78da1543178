/*
 * Binds the views of HomeProAdapter.ItemViewHolder for ButterKnife. The constructor looks up each
 * required view by id in source and stores it in the matching holder field. unbind nulls those
 * fields and releases the target, so it can run only once.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class HomeProAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public HomeProAdapter.ItemViewHolder target;

  @UiThread
  public HomeProAdapter$ItemViewHolder_ViewBinding(HomeProAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the field when the id is missing or
    // has the wrong view type, so every listed id must exist in the item layout.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.home_project_IvImg, "field 'ivImg'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.home_project_TvName, "field 'tvName'", TextView.class);
    target.tvOldPrice = Utils.findRequiredViewAsType(source, R.id.home_project_TvOldPrice, "field 'tvOldPrice'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.home_project_TvPrice, "field 'tvPrice'", TextView.class);
    target.tvActTag = Utils.findRequiredViewAsType(source, R.id.home_project_TvActTag, "field 'tvActTag'", TextView.class);
    target.packageTag = Utils.findRequiredViewAsType(source, R.id.tv_home_service_TvPackTag, "field 'packageTag'", TextView.class);
    target.ivActArea = Utils.findRequiredViewAsType(source, R.id.iv_act_area, "field 'ivActArea'", ImageView.class);
    target.ivHomeDirectLabel = Utils.findRequiredViewAsType(source, R.id.iv_home_direct_label, "field 'ivHomeDirectLabel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeProAdapter.ItemViewHolder target = this.target;
    // Calling unbind a second time throws, because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the holder's references to the views.
    target.ivImg = null;
    target.tvName = null;
    target.tvOldPrice = null;
    target.tvPrice = null;
    target.tvActTag = null;
    target.packageTag = null;
    target.ivActArea = null;
    target.ivHomeDirectLabel = null;
  }
}
