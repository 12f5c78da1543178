/*
 * Connects a RefunDetailAty instance to the views of its layout as a ButterKnife Unbinder. The
 * constructor looks up each required view by id under a root view and stores it in the matching
 * field of the activity, and unbind later clears those same fields. The binding holds the activity
 * reference between the two calls, so unbind can succeed only once after construction.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class RefunDetailAty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null here to detect a second call.
   */
  public RefunDetailAty targetAty;

  @UiThread
  public RefunDetailAty_ViewBinding(RefunDetailAty targetAty) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(targetAty, targetAty.getWindow().getDecorView());
  }

  @UiThread
  public RefunDetailAty_ViewBinding(RefunDetailAty targetAty, View source) {
    this.targetAty = targetAty;

    // Each findRequiredViewAsType call throws IllegalStateException, naming the field from its
    // description string, if the id is absent under source or the view is not of the given class.
    // A layout missing any of these fourteen ids therefore fails here rather than later.
    targetAty.serviceLinear = Utils.findRequiredViewAsType(source, R.id.linear_service_name, "field 'serviceLinear'", LinearLayout.class);
    targetAty.mTvTip = Utils.findRequiredViewAsType(source, R.id.refun_request_TvTip, "field 'mTvTip'", TextView.class);
    targetAty.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.refun_request_TvOrderNumber, "field 'mTvOrderNumber'", TextView.class);
    targetAty.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvSerivceName, "field 'mTvServiceName'", TextView.class);
    targetAty.tvBeautyName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvBpTxt, "field 'tvBeautyName'", TextView.class);
    targetAty.mTvBpName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvBpName, "field 'mTvBpName'", TextView.class);
    targetAty.tvTechnicianName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvBtcTxt, "field 'tvTechnicianName'", TextView.class);
    targetAty.mTvBtcName = Utils.findRequiredViewAsType(source, R.id.refun_request_TvBtcName, "field 'mTvBtcName'", TextView.class);
    targetAty.mTvAppoiTime = Utils.findRequiredViewAsType(source, R.id.refun_request_TvAppoiTime, "field 'mTvAppoiTime'", TextView.class);
    targetAty.mTvCreateTime = Utils.findRequiredViewAsType(source, R.id.refun_request_TvCreateTime, "field 'mTvCreateTime'", TextView.class);
    targetAty.mTvRefunPrice = Utils.findRequiredViewAsType(source, R.id.refun_request_TvRefunPrice, "field 'mTvRefunPrice'", TextView.class);
    targetAty.mTvRefunTip = Utils.findRequiredViewAsType(source, R.id.refun_request_TvRefunTip, "field 'mTvRefunTip'", TextView.class);
    targetAty.tvServiceLabel = Utils.findRequiredViewAsType(source, R.id.tv_service_label, "field 'tvServiceLabel'", TextView.class);
    targetAty.tvReservatuiTime = Utils.findRequiredViewAsType(source, R.id.refun_request_TvAppoiTimeTxt, "field 'tvReservatuiTime'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RefunDetailAty targetAty = this.targetAty;
    // Clearing the reference first makes any later call fail fast here instead of nulling the
    // fields a second time.
    if (targetAty == null) throw new IllegalStateException("Bindings already cleared.");
    this.targetAty = null;

    // Dropping every view reference lets the view tree be released while the activity object lives
    // on; the activity must not touch these fields afterwards.
    targetAty.serviceLinear = null;
    targetAty.mTvTip = null;
    targetAty.mTvOrderNumber = null;
    targetAty.mTvServiceName = null;
    targetAty.tvBeautyName = null;
    targetAty.mTvBpName = null;
    targetAty.tvTechnicianName = null;
    targetAty.mTvBtcName = null;
    targetAty.mTvAppoiTime = null;
    targetAty.mTvCreateTime = null;
    targetAty.mTvRefunPrice = null;
    targetAty.mTvRefunTip = null;
    targetAty.tvServiceLabel = null;
    targetAty.tvReservatuiTime = null;
  }
}
