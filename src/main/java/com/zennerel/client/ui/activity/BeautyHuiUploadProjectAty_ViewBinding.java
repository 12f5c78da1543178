/*
 * Binds the upload-project form: three photo slots, a delete icon for each slot, a photo-count
 * text, the broker name and mobile inputs, a photo grid, description texts and a submit button.
 * Eight of these views get a debouncing click listener, and every listener calls the same
 * target.doClickAction(v), so the target must decide by the clicked view what to do. The
 * constructor must run before unbind, and unbind nulls both the target's fields and this object's
 * saved listener views. A missing or mistyped required view makes the constructor throw partway,
 * leaving only the earlier fields set.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class BeautyHuiUploadProjectAty_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run, which marks the bindings as cleared.
   */
  public BeautyHuiUploadProjectAty target;

  /**
   * The fields ending in View hold every view that got a listener, so that unbind can detach each
   * one.
   */
  public View sdvReceiptPhotoView;

  public View sdvBeforeShapingPhotoView;

  public View sdvAfterShapingPhotoView;

  public View imgDelView;

  public View imgBeforeShapingDelView;

  public View imgAfterShapingDelView;

  public View tvMaxPhotoNumView;

  public View submitPaymentBtnView;

  @UiThread
  public BeautyHuiUploadProjectAty_ViewBinding(BeautyHuiUploadProjectAty target) {
    // Delegates using the window decor view as the root that is searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyHuiUploadProjectAty_ViewBinding(final BeautyHuiUploadProjectAty target,
      View source) {
    this.target = target;

    View view;
    // The description mentions both the field and the method, so a lookup failure reports both
    // uses of this id.
    view = Utils.findRequiredView(source, R.id.sdv_receipt_photo, "field 'sdvReceiptPhoto' and method 'doClickAction'");
    target.sdvReceiptPhoto = Utils.castView(view, R.id.sdv_receipt_photo, "field 'sdvReceiptPhoto'", SimpleDraweeView.class);
    sdvReceiptPhotoView = view;
    // The debouncing listener drops rapid repeat clicks before they reach the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        // The clicked view is passed on because all eight listeners share one handler.
        target.doClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_before_shaping_photo, "field 'sdvBeforeShapingPhoto' and method 'doClickAction'");
    target.sdvBeforeShapingPhoto = Utils.castView(view, R.id.sdv_before_shaping_photo, "field 'sdvBeforeShapingPhoto'", SimpleDraweeView.class);
    sdvBeforeShapingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_after_shaping_photo, "field 'sdvAfterShapingPhoto' and method 'doClickAction'");
    target.sdvAfterShapingPhoto = Utils.castView(view, R.id.sdv_after_shaping_photo, "field 'sdvAfterShapingPhoto'", SimpleDraweeView.class);
    sdvAfterShapingPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    // The delete icons use the same handler as the photos they sit beside, so doClickAction must
    // tell a photo tap from a delete tap by the view.
    view = Utils.findRequiredView(source, R.id.iv_img_del, "field 'imgDel' and method 'doClickAction'");
    target.imgDel = Utils.castView(view, R.id.iv_img_del, "field 'imgDel'", ImageView.class);
    imgDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_before_shaping_del, "field 'imgBeforeShapingDel' and method 'doClickAction'");
    target.imgBeforeShapingDel = Utils.castView(view, R.id.iv_before_shaping_del, "field 'imgBeforeShapingDel'", ImageView.class);
    imgBeforeShapingDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_after_shaping_del, "field 'imgAfterShapingDel' and method 'doClickAction'");
    target.imgAfterShapingDel = Utils.castView(view, R.id.iv_after_shaping_del, "field 'imgAfterShapingDel'", ImageView.class);
    imgAfterShapingDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    // The upload description is display-only: it is bound as a field but gets no listener and no
    // saved view.
    target.tvUploadDesc = Utils.findRequiredViewAsType(source, R.id.tv_upload_desc, "field 'tvUploadDesc'", TextView.class);
    // This text view is clickable as well as displayed, so it is handled like the buttons.
    view = Utils.findRequiredView(source, R.id.tv_max_photo_num, "field 'tvMaxPhotoNum' and method 'doClickAction'");
    target.tvMaxPhotoNum = Utils.castView(view, R.id.tv_max_photo_num, "field 'tvMaxPhotoNum'", TextView.class);
    tvMaxPhotoNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    // The broker inputs are bound only as fields; reading their text is left to the target.
    target.etBrokerName = Utils.findRequiredViewAsType(source, R.id.et_broker_name, "field 'etBrokerName'", EditText.class);
    target.etBrokerMobile = Utils.findRequiredViewAsType(source, R.id.et_broker_mobile, "field 'etBrokerMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_submit_payment, "field 'submitPaymentBtn' and method 'doClickAction'");
    target.submitPaymentBtn = Utils.castView(view, R.id.btn_submit_payment, "field 'submitPaymentBtn'", Button.class);
    submitPaymentBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(
        View v
      ) {
        target.doClickAction(v);
      }
    });
    // The photo grid is a custom GridLayoutList looked up by type like the other fields.
    target.livePhotoList = Utils.findRequiredViewAsType(source, R.id.live_photo_list, "field 'livePhotoList'", GridLayoutList.class);
    target.tvUploadProjectDesc = Utils.findRequiredViewAsType(source, R.id.tv_upload_project_desc, "field 'tvUploadProjectDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyHuiUploadProjectAty target = this.target;
    // Throws when unbind has already run, so cleanup happens once only.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All thirteen target fields are nulled, including the display-only ones that have no
    // listener.
    target.sdvReceiptPhoto = null;
    target.sdvBeforeShapingPhoto = null;
    target.sdvAfterShapingPhoto = null;
    target.imgDel = null;
    target.imgBeforeShapingDel = null;
    target.imgAfterShapingDel = null;
    target.tvUploadDesc = null;
    target.tvMaxPhotoNum = null;
    target.etBrokerName = null;
    target.etBrokerMobile = null;
    target.submitPaymentBtn = null;
    target.livePhotoList = null;
    target.tvUploadProjectDesc = null;

    // Each listener is set to null before its saved view is dropped, since the listener still
    // refers to the target.
    sdvReceiptPhotoView.setOnClickListener(null);
    sdvReceiptPhotoView = null;
    sdvBeforeShapingPhotoView.setOnClickListener(null);
    sdvBeforeShapingPhotoView = null;
    sdvAfterShapingPhotoView.setOnClickListener(null);
    sdvAfterShapingPhotoView = null;
    imgDelView.setOnClickListener(null);
    imgDelView = null;
    imgBeforeShapingDelView.setOnClickListener(null);
    imgBeforeShapingDelView = null;
    imgAfterShapingDelView.setOnClickListener(null);
    imgAfterShapingDelView = null;
    tvMaxPhotoNumView.setOnClickListener(null);
    tvMaxPhotoNumView = null;
    submitPaymentBtnView.setOnClickListener(null);
    submitPaymentBtnView = null;
  }
}
