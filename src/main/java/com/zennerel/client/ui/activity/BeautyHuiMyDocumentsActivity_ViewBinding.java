/*
 * Connects BeautyHuiMyDocumentsActivity to its layout. The constructor finds each view by id in
 * the source view, casts it to the field's type and stores it on the activity. It also attaches
 * debounced click listeners to the receipt image and refund row, both of which call onClickEvent.
 * The one-argument constructor uses the window's decor view as the source, so the content view
 * must already be set. unbind nulls the fields and detaches the two listeners, and can run only
 * once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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

public class BeautyHuiMyDocumentsActivity_ViewBinding implements Unbinder {
  public BeautyHuiMyDocumentsActivity target;

  /**
   * Kept so unbind can remove the click listener from the receipt image.
   */
  public View projectDocumentView;

  public View repaymentDetailView;

  @UiThread
  public BeautyHuiMyDocumentsActivity_ViewBinding(BeautyHuiMyDocumentsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyHuiMyDocumentsActivity_ViewBinding(final BeautyHuiMyDocumentsActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted text names the field in that message.
    target.ivState = Utils.findRequiredViewAsType(source, R.id.iv_state, "field 'ivState'", ImageView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tv_state, "field 'tvState'", TextView.class);
    // Looked up untyped first so the same view can be cast to the field and also given the click
    // listener.
    view = Utils.findRequiredView(source, R.id.sdv_project_document, "field 'sdvProjectDocument' and method 'onClickEvent'");
    target.sdvProjectDocument = Utils.castView(view, R.id.sdv_project_document, "field 'sdvProjectDocument'", SimpleDraweeView.class);
    projectDocumentView = view;
    // DebouncingOnClickListener drops taps that closely follow a handled one, so a fast double tap
    // runs onClickEvent once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tvBrokerName = Utils.findRequiredViewAsType(source, R.id.tv_broker_name, "field 'tvBrokerName'", TextView.class);
    target.tvBrokerMobile = Utils.findRequiredViewAsType(source, R.id.tv_broker_mobile, "field 'tvBrokerMobile'", TextView.class);
    target.tvProvisions = Utils.findRequiredViewAsType(source, R.id.tv_provisions, "field 'tvProvisions'", TextView.class);
    target.failureReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_failure_reason, "field 'failureReasonLinear'", LinearLayout.class);
    target.tvReasonFailure = Utils.findRequiredViewAsType(source, R.id.tv_reason_failure, "field 'tvReasonFailure'", TextView.class);
    target.tvContactCustomerService = Utils.findRequiredViewAsType(source, R.id.tv_contact_customer_service, "field 'tvContactCustomerService'", TextView.class);
    target.beforeAfterShapingPic = Utils.findRequiredViewAsType(source, R.id.before_after_shaping_pic, "field 'beforeAfterShapingPic'", GridLayoutList.class);
    target.staffPhoto = Utils.findRequiredViewAsType(source, R.id.staff_photo, "field 'staffPhoto'", GridLayoutList.class);
    view = Utils.findRequiredView(source, R.id.rel_repayment_detail, "field 'repaymentDetailRel' and method 'onClickEvent'");
    target.repaymentDetailRel = Utils.castView(view, R.id.rel_repayment_detail, "field 'repaymentDetailRel'", RelativeLayout.class);
    repaymentDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickEvent(v);
      }
    });
    target.tvRepaymentDetailDesc = Utils.findRequiredViewAsType(source, R.id.tv_repayment_detail_desc, "field 'tvRepaymentDetailDesc'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyHuiMyDocumentsActivity target = this.target;
    // Clearing target first makes a second unbind fail with this exception instead of repeating
    // the work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivState = null;
    target.tvState = null;
    target.sdvProjectDocument = null;
    target.tvBrokerName = null;
    target.tvBrokerMobile = null;
    target.tvProvisions = null;
    target.failureReasonLinear = null;
    target.tvReasonFailure = null;
    target.tvContactCustomerService = null;
    target.beforeAfterShapingPic = null;
    target.staffPhoto = null;
    target.repaymentDetailRel = null;
    target.tvRepaymentDetailDesc = null;

    // Removing the listeners stops the views from holding a reference back to the activity.
    projectDocumentView.setOnClickListener(null);
    projectDocumentView = null;
    repaymentDetailView.setOnClickListener(null);
    repaymentDetailView = null;
  }
}
