/*
 * Connects a CommentDetailPhotoAdapter.PhotoViewHolder to its photo cell: it fills commentPhoto
 * and imgDel from the source view and clears both again on unbind.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class CommentDetailPhotoAdapter$PhotoViewHolder_ViewBinding implements Unbinder {
  public CommentDetailPhotoAdapter.PhotoViewHolder holder;

  @UiThread
  public CommentDetailPhotoAdapter$PhotoViewHolder_ViewBinding(
      CommentDetailPhotoAdapter.PhotoViewHolder holder, View source) {
    this.holder = holder;

    // Each lookup requires the id to exist in the source view with the stated type; the quoted
    // field name is used in the error raised otherwise.
    holder.commentPhoto = Utils.findRequiredViewAsType(source, R.id.iv_comment_photo, "field 'commentPhoto'", ImageView.class);
    holder.imgDel = Utils.findRequiredViewAsType(source, R.id.iv_img_del, "field 'imgDel'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentDetailPhotoAdapter.PhotoViewHolder holder = this.holder;
    // The holder reference serves as the bound flag, so a second unbind fails instead of clearing
    // twice.
    if (holder == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.holder = null;

    holder.commentPhoto = null;
    holder.imgDel = null;
  }
}
