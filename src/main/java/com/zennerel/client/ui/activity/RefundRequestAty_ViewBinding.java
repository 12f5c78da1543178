/*
 * Binds a RefundRequestAty to its layout as a ButterKnife Unbinder. The constructor stores each
 * required view in the activity's fields and attaches click listeners to the confirm and cancel
 * views, both routed to onViewClicked. It keeps its own references to those two views so unbind
 * can detach the listeners as well as null the fields, and unbind can succeed only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RefundRequestAty_ViewBinding implements Unbinder {
  public RefundRequestAty targetAty;

  /**
   * Kept only so unbind can remove the listeners; null after unbind.
   */
  public View cancelButton;
  public View sureButton;

  @UiThread
  public RefundRequestAty_ViewBinding(RefundRequestAty targetAty) {
    // Searches from the decor view, so the content view must already be set.
    this(targetAty, targetAty.getWindow().getDecorView());
  }

  @UiThread
  public RefundRequestAty_ViewBinding(final RefundRequestAty targetAty, View source) {
    this.targetAty = targetAty;

    // Any missing id or wrong view class throws IllegalStateException here, naming the field.
    targetAty.mTvTip = Utils.findRequiredViewAsType(source, R.id.refun_request_TvTip, "field 'mTvTip'", TextView.class);
    targetAty.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.refun_request_TvOrderNumber, "field 'mTvOrderNumber'", TextView.class);
    targetAty.mTvSerivceName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvSerivceName, "field 'mTvSerivceName'", TextView.class);
    targetAty.mTvPrice = Utils.findRequiredViewAsType(source, R.id.refun_request_TvPrice, "field 'mTvPrice'", TextView.class);
    targetAty.mTvPayWay = Utils.findRequiredViewAsType(source, R.id.refun_request_TvPayWay, "field 'mTvPayWay'", TextView.class);
    targetAty.mTvRefunPrice = Utils.findRequiredViewAsType(source, R.id.refun_request_TvRefunPrice, "field 'mTvRefunPrice'", TextView.class);
    targetAty.mTvBoomTip = Utils.findRequiredViewAsType(source, R.id.refun_request_TvBoomTip, "field 'mTvBoomTip'", TextView.class);
    targetAty.payWayLinear = Utils.findRequiredViewAsType(source, R.id.linear_pay_way, "field 'payWayLinear'", LinearLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.refun_request_TvCancel, "method 'onViewClicked'");
    cancelButton = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before the previous one has been
    // handled, then forwards the clicked view so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        targetAty.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.refun_request_BtnSure, "method 'onViewClicked'");
    sureButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        targetAty.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RefundRequestAty targetAty = this.targetAty;
    // A second call throws, since the first call cleared the reference.
    if (targetAty == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetAty = null;

    targetAty.mTvTip = null;
    targetAty.mTvOrderNumber = null;
    targetAty.mTvSerivceName = null;
    targetAty.mTvPrice = null;
    targetAty.mTvPayWay = null;
    targetAty.mTvRefunPrice = null;
    targetAty.mTvBoomTip = null;
    targetAty.payWayLinear = null;

    // Removing the listeners drops their captured activity reference, so the views no longer hold
    // the activity.
    cancelButton.setOnClickListener(null);
    cancelButton = null;
    sureButton.setOnClickListener(null);
    sureButton = null;
  }
}
