/*
 * Binds five views of UploadStorePhotosAty from a source view into its fields. Clicks on the cover
 * image, its delete icon and the count text go to the activity's onClick through debouncing
 * listeners. unbind nulls those fields, removes the three listeners, and throws on a second call.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class UploadStorePhotosAty_ViewBinding implements Unbinder {
  public UploadStorePhotosAty target;

  public View viewStorePhoto;
  public View viewImgDel;
  public View viewMaxPhotoNum;

  @UiThread
  public UploadStorePhotosAty_ViewBinding(UploadStorePhotosAty target) {
    // Uses the whole window as the source, so the activity's layout must already be set or
    // findRequiredView throws.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadStorePhotosAty_ViewBinding(final UploadStorePhotosAty target, View source) {
    this.target = target;

    View view;
    // The tip text and the photo grid are bound without listeners, so unbind only nulls them.
    target.tvUploadPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_tip, "field 'tvUploadPhotoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sdv_store_photo, "field 'storePhoto' and method 'onClick'");
    target.storePhoto = Utils.castView(view, R.id.sdv_store_photo, "field 'storePhoto'", SimpleDraweeView.class);
    viewStorePhoto = view;
    // Debouncing drops repeat clicks until the main thread's next posted task, so a double tap on
    // the cover opens the permission flow once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_del, "field 'imgDel' and method 'onClick'");
    target.imgDel = Utils.castView(view, R.id.iv_img_del, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_max_photo_num, "field 'tvMaxPhotoNum' and method 'onClick'");
    target.tvMaxPhotoNum = Utils.castView(view, R.id.tv_max_photo_num, "field 'tvMaxPhotoNum'", TextView.class);
    viewMaxPhotoNum = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.storePhotoList = Utils.findRequiredViewAsType(source, R.id.store_photo_list, "field 'storePhotoList'", GridLayoutList.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadStorePhotosAty target = this.target;
    // Once target is null, any further unbind throws instead of silently repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvUploadPhotoTip = null;
    target.storePhoto = null;
    target.imgDel = null;
    target.tvMaxPhotoNum = null;
    target.storePhotoList = null;

    // The stored views let unbind detach listeners that would otherwise keep a reference to the
    // activity.
    viewStorePhoto.setOnClickListener(null);
    viewStorePhoto = null;
    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
    viewMaxPhotoNum.setOnClickListener(null);
    viewMaxPhotoNum = null;
  }
}
