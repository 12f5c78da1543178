/*
 * Connects the broker detail activity to its layout. Each annotated field is looked up by ID in a
 * source view and cast to its declared type, and the join button also gets a debounced click
 * listener that calls onClickAction. unbind reverses this by clearing every field and the
 * listener, and it may run only once per binding.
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
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.scroll.ObservableScrollView;

public class BeautyHuiBrokerDetailAty_ViewBinding implements Unbinder {
  /**
   * Activity being bound. unbind sets it to null, which is how a second unbind call is detected.
   */
  public BeautyHuiBrokerDetailAty target;

  /**
   * Kept separately so that unbind can still remove the click listener after the target's field
   * has been cleared.
   */
  public View appoiView;

  /**
   * Uses the window's decor view as the lookup root, so the activity's content view must already
   * be set.
   */
  @UiThread
  public BeautyHuiBrokerDetailAty_ViewBinding(BeautyHuiBrokerDetailAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BeautyHuiBrokerDetailAty_ViewBinding(final BeautyHuiBrokerDetailAty target, View source) {
    this.target = target;

    View view;
    target.titlebar = Utils.findRequiredViewAsType(source, R.id.service_detail_TbTitle, "field 'titlebar'", TitleBar.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.service_detail_scroll, "field 'scrollView'", ObservableScrollView.class);
    target.convenientBanner = Utils.findRequiredViewAsType(source, R.id.servie_detail_CbImg, "field 'convenientBanner'", ConvenientBanner.class);
    target.tvServiceStep = Utils.findRequiredViewAsType(source, R.id.tv_step, "field 'tvServiceStep'", TextView.class);
    target.tvMemberReservationCount = Utils.findRequiredViewAsType(source, R.id.tv_member_reservation_count, "field 'tvMemberReservationCount'", TextView.class);
    target.reservationItemLinear = Utils.findRequiredViewAsType(source, R.id.linear_reservation_item, "field 'reservationItemLinear'", LinearLayout.class);
    target.mLlServiceAty = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceAty, "field 'mLlServiceAty'", LinearLayout.class);
    target.mLLComment = Utils.findRequiredViewAsType(source, R.id.service_detail_LLComment, "field 'mLLComment'", LinearLayout.class);
    // A single lookup serves both the field and the click method, so its error description names
    // both of them.
    view = Utils.findRequiredView(source, R.id.service_detail_TvAppoi, "field 'mTvAppoi' and method 'onClickAction'");
    target.mTvAppoi = Utils.castView(view, R.id.service_detail_TvAppoi, "field 'mTvAppoi'", TextView.class);
    appoiView = view;
    // Debouncing drops rapid repeat taps before they reach onClickAction.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAction();
      }
    });
    target.serviceDetailTvServiceExplainTXT = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceExplainTXT, "field 'serviceDetailTvServiceExplainTXT'", TextView.class);
    target.mTvServiceExplain = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceExplain, "field 'mTvServiceExplain'", TextView.class);
    target.mTvServiceNote = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceNote, "field 'mTvServiceNote'", TextView.class);
    target.serviceDetailTvServiceNoteTXT = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceNoteTXT, "field 'serviceDetailTvServiceNoteTXT'", TextView.class);
    target.tvServiceName = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServiceName, "field 'tvServiceName'", TextView.class);
    target.tvServicePrice = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServicePrcie, "field 'tvServicePrice'", TextView.class);
    target.tvServiceOriginalPrice = Utils.findRequiredViewAsType(source, R.id.servie_detail_TvServiceOriginalPrice, "field 'tvServiceOriginalPrice'", TextView.class);
    // Fetched as a plain View, matching the field's declared type, so no cast is needed.
    target.layoutPlaceHolderView = Utils.findRequiredView(source, R.id.view_place_holder, "field 'layoutPlaceHolderView'");
    target.projectIntroductionLinear = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceIntroduction, "field 'projectIntroductionLinear'", LinearLayout.class);
    target.tvServiceIntroductionTitle = Utils.findRequiredViewAsType(source, R.id.tv_service_introduction, "field 'tvServiceIntroductionTitle'", TextView.class);
    target.mTvServiceIntroduction = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceIntroduction, "field 'mTvServiceIntroduction'", TextView.class);
    target.projectInstructionLinear = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceExplain, "field 'projectInstructionLinear'", LinearLayout.class);
    target.brokerEquityLinear = Utils.findRequiredViewAsType(source, R.id.service_detail_LlServiceProcess, "field 'brokerEquityLinear'", LinearLayout.class);
    target.mTvServiceProcess = Utils.findRequiredViewAsType(source, R.id.service_detail_TvServiceProcess, "field 'mTvServiceProcess'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyHuiBrokerDetailAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views are touched, so a repeat call fails at the check above.
    this.target = null;

    target.titlebar = null;
    target.scrollView = null;
    target.convenientBanner = null;
    target.tvServiceStep = null;
    target.tvMemberReservationCount = null;
    target.reservationItemLinear = null;
    target.mLlServiceAty = null;
    target.mLLComment = null;
    target.mTvAppoi = null;
    target.serviceDetailTvServiceExplainTXT = null;
    target.mTvServiceExplain = null;
    target.mTvServiceNote = null;
    target.serviceDetailTvServiceNoteTXT = null;
    target.tvServiceName = null;
    target.tvServicePrice = null;
    target.tvServiceOriginalPrice = null;
    target.layoutPlaceHolderView = null;
    target.projectIntroductionLinear = null;
    target.tvServiceIntroductionTitle = null;
    target.mTvServiceIntroduction = null;
    target.projectInstructionLinear = null;
    target.brokerEquityLinear = null;
    target.mTvServiceProcess = null;

    // Removing the listener drops the reference from the button back to the activity.
    appoiView.setOnClickListener(null);
    appoiView = null;
  }
}
