/*
 * Binds ApplyReimburseActivity's views in the same way: each field is found by id in the root
 * view. Four of them, the max-photo text, the invoice photo, the delete icon and the commit
 * button, also forward clicks to the activity's onClickView. The remaining views (the amount rows,
 * the invoice amount input, the total and the tips) are only assigned. unbind clears every field,
 * detaches the four listeners, and throws if it runs a second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;

import core.base.views.grid.GridLayoutList;

public class ApplyReimburseActivity_ViewBinding implements Unbinder {
  public ApplyReimburseActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners after the
   * activity's fields are nulled.
   */
  public View viewMaxPhotoNum;

  public View viewInvoicePhoto;

  public View viewImgDel;

  public View viewCommitApply;

  @UiThread
  public ApplyReimburseActivity_ViewBinding(ApplyReimburseActivity target) {
    // The root is the decor view, so binding must come after setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ApplyReimburseActivity_ViewBinding(final ApplyReimburseActivity target, View source) {
    this.target = target;

    View view;
    // Each clickable view is looked up once, cast into the activity field and kept here; the cast
    // throws if the layout holds a different view type.
    view = Utils.findRequiredView(source, R.id.tv_max_photo_num, "field 'tvMaxPhotoNumber' and method 'onClickView'");
    target.tvMaxPhotoNumber = Utils.castView(view, R.id.tv_max_photo_num, "field 'tvMaxPhotoNumber'", TextView.class);
    viewMaxPhotoNum = view;
    // All four listeners call the same onClickView, so the activity must tell them apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // photoGridLayout is a GridLayoutList from the core library; like the other lookups it is
    // required and throws if missing.
    target.photoGridLayout = Utils.findRequiredViewAsType(source, R.id.grid_layout_list, "field 'photoGridLayout'", GridLayoutList.class);
    view = Utils.findRequiredView(source, R.id.sdv_invoice_photo, "field 'sdvInvoicePhoto' and method 'onClickView'");
    target.sdvInvoicePhoto = Utils.castView(view, R.id.sdv_invoice_photo, "field 'sdvInvoicePhoto'", SimpleDraweeView.class);
    viewInvoicePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_img_del, "field 'imgDel' and method 'onClickView'");
    target.imgDel = Utils.castView(view, R.id.iv_img_del, "field 'imgDel'", ImageView.class);
    viewImgDel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The three amount rows are bound in pairs, each a RelativeLayout container together with its
    // TextView.
    target.rechargeAmountRel = Utils.findRequiredViewAsType(source, R.id.rel_recharge_amount, "field 'rechargeAmountRel'", RelativeLayout.class);
    target.tvRechargeAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_recharge_amount_value, "field 'tvRechargeAmountValue'", TextView.class);
    target.tenYuanAreaRel = Utils.findRequiredViewAsType(source, R.id.rel_ten_yuan_area, "field 'tenYuanAreaRel'", RelativeLayout.class);
    target.tvTenYuanArea = Utils.findRequiredViewAsType(source, R.id.tv_ten_yuan_area, "field 'tvTenYuanArea'", TextView.class);
    target.oneHundredAreaRel = Utils.findRequiredViewAsType(source, R.id.rel_one_hundred_area, "field 'oneHundredAreaRel'", RelativeLayout.class);
    target.tvOneHundredArea = Utils.findRequiredViewAsType(source, R.id.tv_one_hundred_area, "field 'tvOneHundredArea'", TextView.class);
    target.thousandYuanAreaRel = Utils.findRequiredViewAsType(source, R.id.rel_thousand_yuan_area, "field 'thousandYuanAreaRel'", RelativeLayout.class);
    target.tvThousandYuanArea = Utils.findRequiredViewAsType(source, R.id.tv_thousand_yuan_area, "field 'tvThousandYuanArea'", TextView.class);
    // etInvoiceAmount is bound as an EditText, and no listener is attached to it here.
    target.etInvoiceAmount = Utils.findRequiredViewAsType(source, R.id.et_invoice_amount, "field 'etInvoiceAmount'", EditText.class);
    target.tvTotalReimburseAmountValue = Utils.findRequiredViewAsType(source, R.id.tv_total_reimburse_amount_value, "field 'tvTotalReimburseAmountValue'", TextView.class);
    target.reimburseDetailLinear = Utils.findRequiredViewAsType(source, R.id.linear_reimburse_detail, "field 'reimburseDetailLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_commit_apply, "field 'btnCommitApply' and method 'onClickView'");
    target.btnCommitApply = Utils.castView(view, R.id.btn_commit_apply, "field 'btnCommitApply'", Button.class);
    viewCommitApply = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvTipTitle = Utils.findRequiredViewAsType(source, R.id.tv_tip_title, "field 'tvTipTitle'", TextView.class);
    target.tvTipContent = Utils.findRequiredViewAsType(source, R.id.tv_tip_content, "field 'tvTipContent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ApplyReimburseActivity target = this.target;
    // Guards against a second unbind, whose fields would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMaxPhotoNumber = null;
    target.photoGridLayout = null;
    target.sdvInvoicePhoto = null;
    target.imgDel = null;
    target.rechargeAmountRel = null;
    target.tvRechargeAmountValue = null;
    target.tenYuanAreaRel = null;
    target.tvTenYuanArea = null;
    target.oneHundredAreaRel = null;
    target.tvOneHundredArea = null;
    target.thousandYuanAreaRel = null;
    target.tvThousandYuanArea = null;
    target.etInvoiceAmount = null;
    target.tvTotalReimburseAmountValue = null;
    target.reimburseDetailLinear = null;
    target.btnCommitApply = null;
    target.tvTipTitle = null;
    target.tvTipContent = null;

    // Listeners are removed through the held views rather than the activity's fields, since those
    // were just set to null.
    viewMaxPhotoNum.setOnClickListener(null);
    viewMaxPhotoNum = null;
    viewInvoicePhoto.setOnClickListener(null);
    viewInvoicePhoto = null;
    viewImgDel.setOnClickListener(null);
    viewImgDel = null;
    viewCommitApply.setOnClickListener(null);
    viewCommitApply = null;
  }
}
