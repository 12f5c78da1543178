/*
 * Binds the gallery view field of CommentGalleryAty and later clears it. The one-argument
 * constructor searches from the activity's decor view, and unbind may run only once; a second call
 * throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

import core.base.views.gallery.CommentGallery;

public class CommentGalleryAty_ViewBinding implements Unbinder {
  public CommentGalleryAty target;

  @UiThread
  public CommentGalleryAty_ViewBinding(CommentGalleryAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommentGalleryAty_ViewBinding(CommentGalleryAty target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or the view found is not a CommentGallery.
    target.commentGallery = Utils.findRequiredViewAsType(source, R.id.comment_gallery, "field 'commentGallery'", CommentGallery.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommentGalleryAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commentGallery = null;
  }
}
