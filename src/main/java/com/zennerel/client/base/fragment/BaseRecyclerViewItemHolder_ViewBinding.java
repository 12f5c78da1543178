/*
 * Fills and clears BaseRecyclerViewItemHolder's four view fields. The constructor looks each one
 * up by id in the source view, and unbind releases them, after which this binding cannot be used
 * again.
 */
package com.zennerel.client.base.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaseRecyclerViewItemHolder_ViewBinding implements Unbinder {
  public BaseRecyclerViewItemHolder target;

  @UiThread
  public BaseRecyclerViewItemHolder_ViewBinding(BaseRecyclerViewItemHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class, and
    // the quoted field name appears in that message.
    target.imgvBaseRecycleLeftImageView = Utils.findRequiredViewAsType(source, R.id.imgv_base_recycle_left_imageView, "field 'imgvBaseRecycleLeftImageView'", ImageView.class);
    target.tvBaseRecycleTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_base_recycle_title_textView, "field 'tvBaseRecycleTitleTextView'", TextView.class);
    target.tvBaseRecycleRightTextView = Utils.findRequiredViewAsType(source, R.id.tv_base_recycle_right_textView, "field 'tvBaseRecycleRightTextView'", TextView.class);
    target.baseRecycleBottomDivider = Utils.findRequiredViewAsType(source, R.id.base_recycle_bottom_divider, "field 'baseRecycleBottomDivider'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaseRecyclerViewItemHolder target = this.target;
    // A second unbind call ends here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgvBaseRecycleLeftImageView = null;
    target.tvBaseRecycleTitleTextView = null;
    target.tvBaseRecycleRightTextView = null;
    target.baseRecycleBottomDivider = null;
  }
}
