/*
 * Finds nine views of UploadQualificationPictureAty by id inside a source view, stores them in the
 * activity's fields, and sends clicks on seven of them to the activity's single onClick through
 * debouncing listeners. The one-argument constructor uses the window's decor view as the source.
 * unbind reverses this by nulling the activity's fields and detaching the seven listeners, and it
 * throws if it is called a second time.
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

public class UploadQualificationPictureAty_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. unbind sets this to null and uses that null to detect
   * that the bindings were already cleared.
   */
  public UploadQualificationPictureAty target;

  /**
   * Each view* field keeps a clickable view so that unbind can still remove its listener after the
   * matching activity field has been nulled.
   */
  public View viewCompanyLogo;
  public View viewImgLogoDel;
  public View viewIdentityCardPositive;
  public View viewIdentityCardOpposite;
  public View viewCardPositiveDel;
  public View viewCardOppositeDel;
  public View viewMaxPhotoNum;

  @UiThread
  public UploadQualificationPictureAty_ViewBinding(UploadQualificationPictureAty target) {
    // Utils.findRequiredView throws when an id is absent, so this constructor works only after the
    // activity's content view holds these ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadQualificationPictureAty_ViewBinding(final UploadQualificationPictureAty target, View source) {
    this.target = target;

    View view;
    // If the id is missing, the description string becomes part of the exception message. castView
    // throws when the found view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.iv_company_logo, "field 'ivCompanyLogo' and method 'onClick'");
    target.ivCompanyLogo = Utils.castView(view, R.id.iv_company_logo, "field 'ivCompanyLogo'", ImageView.class);
    viewCompanyLogo = view;
    // DebouncingOnClickListener drops further clicks on debounced views until the main thread runs
    // its next posted task, so a fast double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All seven clickable views call the same handler, so target.onClick has to tell them
        // apart by v.getId().
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_logo_del, "field 'ivLogoDel' and method 'onClick'");
    target.ivLogoDel = Utils.castView(view, R.id.iv_img_logo_del, "field 'ivLogoDel'", ImageView.class);
    viewImgLogoDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_identity_card_positive, "field 'identityCardPositive' and method 'onClick'");
    target.identityCardPositive = Utils.castView(view, R.id.sdv_identity_card_positive, "field 'identityCardPositive'", SimpleDraweeView.class);
    viewIdentityCardPositive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.sdv_identity_card_opposite, "field 'identityCardOpposite' and method 'onClick'");
    target.identityCardOpposite = Utils.castView(view, R.id.sdv_identity_card_opposite, "field 'identityCardOpposite'", SimpleDraweeView.class);
    viewIdentityCardOpposite = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_positive_del, "field 'cardPositiveDel' and method 'onClick'");
    target.cardPositiveDel = Utils.castView(view, R.id.iv_card_positive_del, "field 'cardPositiveDel'", ImageView.class);
    viewCardPositiveDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_opposite_del, "field 'cardOppositeDel' and method 'onClick'");
    target.cardOppositeDel = Utils.castView(view, R.id.iv_card_opposite_del, "field 'cardOppositeDel'", ImageView.class);
    viewCardOppositeDel = view;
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
    // The photo grid and the tip text get no click listener, so they have no view* field and
    // unbind only nulls them.
    target.glQualificationPhoto = Utils.findRequiredViewAsType(source, R.id.qualification_photo_list, "field 'glQualificationPhoto'", GridLayoutList.class);
    target.tvUploadPhotoTip = Utils.findRequiredViewAsType(source, R.id.tv_upload_photo_tip, "field 'tvUploadPhotoTip'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadQualificationPictureAty target = this.target;
    // A second unbind fails loudly instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind hits the check above even if the clearing
    // below throws.
    this.target = null;

    target.ivCompanyLogo = null;
    target.ivLogoDel = null;
    target.identityCardPositive = null;
    target.identityCardOpposite = null;
    target.cardPositiveDel = null;
    target.cardOppositeDel = null;
    target.tvMaxPhotoNum = null;
    target.glQualificationPhoto = null;
    target.tvUploadPhotoTip = null;

    // Removing the listeners drops the anonymous listeners' references to the activity from views
    // that may outlive it.
    viewCompanyLogo.setOnClickListener(null);
    viewCompanyLogo = null;
    viewImgLogoDel.setOnClickListener(null);
    viewImgLogoDel = null;
    viewIdentityCardPositive.setOnClickListener(null);
    viewIdentityCardPositive = null;
    viewIdentityCardOpposite.setOnClickListener(null);
    viewIdentityCardOpposite = null;
    viewCardPositiveDel.setOnClickListener(null);
    viewCardPositiveDel = null;
    viewCardOppositeDel.setOnClickListener(null);
    viewCardOppositeDel = null;
    viewMaxPhotoNum.setOnClickListener(null);
    viewMaxPhotoNum = null;
  }
}
