/*
 * Assigns BaseRecyclerViewEmptyHolder's image, message and container fields from views found in
 * the row, and clears them on unbind.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaseRecyclerViewEmptyHolder_ViewBinding implements Unbinder {
  public BaseRecyclerViewEmptyHolder target;

  @UiThread
  public BaseRecyclerViewEmptyHolder_ViewBinding(BaseRecyclerViewEmptyHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has another type. The height overload of
    // newHolder relies on the container lookup succeeding.
    target.ivEmptyImageView = Utils.findRequiredViewAsType(source, R.id.iv_empty_image_view, "field 'ivEmptyImageView'", ImageView.class);
    target.tvDataEmptyText = Utils.findRequiredViewAsType(source, R.id.tv_data_empty_text, "field 'tvDataEmptyText'", TextView.class);
    target.baseRecycleEmptyContentView = Utils.findRequiredViewAsType(source, R.id.base_recycle_empty_contentView, "field 'baseRecycleEmptyContentView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewEmptyHolder target = this.target;
    // A second unbind throws; clearing the target first leaves the binding with no holder
    // reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivEmptyImageView = null;
    target.tvDataEmptyText = null;
    target.baseRecycleEmptyContentView = null;
  }
}
