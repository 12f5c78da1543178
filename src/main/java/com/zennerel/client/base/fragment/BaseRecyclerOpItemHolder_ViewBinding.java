/*
 * Assigns BaseRecyclerOpItemHolder's image, text and container fields from views found in a row
 * view, and clears them on unbind.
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

public class BaseRecyclerOpItemHolder_ViewBinding implements Unbinder {
  public BaseRecyclerOpItemHolder target;

  @UiThread
  public BaseRecyclerOpItemHolder_ViewBinding(BaseRecyclerOpItemHolder target, View source) {
    this.target = target;

    // A missing id or a view of another type throws, so the row layout must hold all three views.
    target.imgvOpImageView = Utils.findRequiredViewAsType(source, R.id.imgv_op_imageView, "field 'imgvOpImageView'", ImageView.class);
    target.tvOpTextView = Utils.findRequiredViewAsType(source, R.id.tv_op_textView, "field 'tvOpTextView'", TextView.class);
    target.rlOpItemContent = Utils.findRequiredViewAsType(source, R.id.rl_op_item_content, "field 'rlOpItemContent'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerOpItemHolder target = this.target;
    // A second unbind throws; the target is dropped before its fields are set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvOpImageView = null;
    target.tvOpTextView = null;
    target.rlOpItemContent = null;
  }
}
