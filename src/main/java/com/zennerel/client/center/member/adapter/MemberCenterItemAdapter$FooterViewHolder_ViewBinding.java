/*
 * Binds the single footer image of a MemberCenterItemAdapter.FooterViewHolder. The constructor
 * looks the image up by id in source and stores it on the holder, and unbind() nulls it again. A
 * second unbind throws IllegalStateException because the holder reference is already gone.
 */
package com.zennerel.client.center.member.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MemberCenterItemAdapter$FooterViewHolder_ViewBinding implements Unbinder {
  public MemberCenterItemAdapter.FooterViewHolder footerHolder;

  @UiThread
  public MemberCenterItemAdapter$FooterViewHolder_ViewBinding(
      MemberCenterItemAdapter.FooterViewHolder target, View source) {
    this.footerHolder = target;

    target.imgvFooterImageView = Utils.findRequiredViewAsType(source, R.id.imgv_footer_imageView, "field 'imgvFooterImageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberCenterItemAdapter.FooterViewHolder target = this.footerHolder;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.footerHolder = null;

    target.imgvFooterImageView = null;
  }
}
