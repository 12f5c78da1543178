/*
 * Connects the eight view fields of a bargain-area row holder to views inside its row. The
 * constructor looks up each id under the source view and casts it to the field's type, and unbind
 * later clears the same fields. The two calls pair once per binding: a second unbind finds target
 * already null and throws.
 */
package com.zennerel.client.ui.adapter.bargain_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaiYeBargainAreaAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  public BaiYeBargainAreaAdapter.ItemViewHolder target;

  @UiThread
  public BaiYeBargainAreaAdapter$ItemViewHolder_ViewBinding(BaiYeBargainAreaAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with a message naming the field if the id is absent from the row or the
    // view has a different type.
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
    BaiYeBargainAreaAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields so that any later unbind hits the check above. Nulling
    // the fields stops the holder from keeping the row's views.
    this.target = null;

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
