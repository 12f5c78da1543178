/*
 * Binds the title text and icon image of one cell in OperationAdapter's grid and stores them on
 * the OpHolder, where onBindViewHolder fills them. The title field is bound from the
 * tv_op_textView id, which does not match the field's name. unbind() nulls both fields, and a
 * second call throws IllegalStateException.
 */
package com.zennerel.client.center.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MemberCenterItemAdapter$OperationAdapter$OpHolder_ViewBinding implements Unbinder {
  public MemberCenterItemAdapter.OperationAdapter.OpHolder opHolder;

  @UiThread
  public MemberCenterItemAdapter$OperationAdapter$OpHolder_ViewBinding(
      MemberCenterItemAdapter.OperationAdapter.OpHolder target, View source) {
    this.opHolder = target;

    target.opTitleTextView = Utils.findRequiredViewAsType(source, R.id.tv_op_textView, "field 'opTitleTextView'", TextView.class);
    target.imgvOpImageView = Utils.findRequiredViewAsType(source, R.id.imgv_op_imageView, "field 'imgvOpImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterItemAdapter.OperationAdapter.OpHolder target = this.opHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.opHolder = null;

    target.opTitleTextView = null;
    target.imgvOpImageView = null;
  }
}
