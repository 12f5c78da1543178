/*
 * Binds the views of an appointment form layout into fields of an AppoiIndustryFormAty and sends
 * clicks on six areas to that activity's single onClick method. The constructor looks up each id
 * under a root view, casts it to the field's declared type and stores it on the target. It throws
 * at once if any id is missing or has the wrong widget type. Each clickable view is also kept in
 * one of this class's own fields, so that unbind can detach its listener and clear every reference
 * it set. unbind may be called only once.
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

import core.base.views.grid.GridLayoutList;

/**
* 行业预约表单视图绑定
*/
public class AppoiIndustryFormAty_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  public AppoiIndustryFormAty target;

  /**
   * Clickable views are stored here rather than looked up again, because unbind needs each one to
   * remove the listener the constructor installed.
   */
  public View viewBeauty;

  public View viewService;

  public View viewDate;

  public View viewChooseBeauty;

  public View viewConfirm;

  public View viewBeautician;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or every required lookup throws.
   */
  @UiThread
  public AppoiIndustryFormAty_ViewBinding(AppoiIndustryFormAty target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppoiIndustryFormAty_ViewBinding(final AppoiIndustryFormAty target, View source) {
    this.target = target;

    // Reused for each clickable view: the raw view is found once, then cast into the target field
    // and given a listener.
    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_EtUserName, "field 'mEtUserName'", EditText.class);
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_EtUserPhone, "field 'mEtUserPhone'", EditText.class);
    target.mIvBeautyImg = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_IvBeautyImg, "field 'mIvBeautyImg'", ImageView.class);
    target.mTvBeautyJuli = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBpJuli, "field 'mTvBeautyJuli'", TextView.class);
    target.mTvBeautyName = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBpName, "field 'mTvBeautyName'", TextView.class);
    target.mTvBeautyAddress = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBpAddress, "field 'mTvBeautyAddress'", TextView.class);
    // The description string is used only in the exception message when the id is absent, naming
    // both the field and the click method that depend on it.
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_RlAppoiBp, "field 'mRlBeauty' and method 'onClick'");
    target.mRlBeauty = Utils.castView(view, com.zennerel.client.R.id.appointment_form_RlAppoiBp, "field 'mRlBeauty'", RelativeLayout.class);
    viewBeauty = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still being
    // released, so a quick double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six listeners call the same target.onClick, so the activity must tell the areas
        // apart by the id of v.
        target.onClick(v);
      }
    });
    target.mTvServiceTotal = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvServiceTotal, "field 'mTvServiceTotal'", TextView.class);
    target.mIvServiceInto = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_IvServiceInto, "field 'mIvServiceInto'", ImageView.class);
    target.tvArrowMore = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.tv_arrow_more, "field 'tvArrowMore'", ImageView.class);
    target.mGllService = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_GllService, "field 'mGllService'", GridLayoutList.class);
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LlPro, "field 'mLlSerivce' and method 'onClick'");
    target.mLlSerivce = Utils.castView(view, com.zennerel.client.R.id.appointment_form_LlPro, "field 'mLlSerivce'", LinearLayout.class);
    viewService = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LlDate, "field 'mLlDate' and method 'onClick'");
    target.mLlDate = Utils.castView(view, com.zennerel.client.R.id.appointment_form_LlDate, "field 'mLlDate'", LinearLayout.class);
    viewDate = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvService = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.tv_service, "field 'tvService'", TextView.class);
    target.mTvBeautician = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBeautician, "field 'mTvBeautician'", TextView.class);
    // Bound as a plain View with no cast, so any widget type under this id is accepted.
    target.mLineService = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LineService, "field 'mLineService'");
    target.mTvDate = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvDate, "field 'mTvDate'", TextView.class);
    target.linearRange = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.linear_range, "field 'linearRange'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.linear_choose_beauty, "field 'chooseBeautyLinear' and method 'onClick'");
    target.chooseBeautyLinear = Utils.castView(view, com.zennerel.client.R.id.linear_choose_beauty, "field 'chooseBeautyLinear'", LinearLayout.class);
    viewChooseBeauty = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.chooseReservationInfoLinear = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.linear_choose_reservation_info, "field 'chooseReservationInfoLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_BtnConfirm, "field 'reservationBtn' and method 'onClick'");
    target.reservationBtn = Utils.castView(view, com.zennerel.client.R.id.appointment_form_BtnConfirm, "field 'reservationBtn'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.pintuanLayoutLinear = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.linear_pintuan_layout, "field 'pintuanLayoutLinear'", LinearLayout.class);
    // Only a listener is attached here and the activity gets no field for this view, so
    // viewBeautician is the only reference this binding keeps to it.
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LlBeautician, "method 'onClick'");
    viewBeautician = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copying to a local and nulling this.target first means a repeated call stops at the null
    // check with IllegalStateException instead of clearing the fields twice.
    AppoiIndustryFormAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls each view field the constructor set, so the activity no longer holds these views, and
    // reading any of them afterwards yields null.
    target.mEtUserName = null;
    target.mEtUserPhone = null;
    target.mIvBeautyImg = null;
    target.mTvBeautyJuli = null;
    target.mTvBeautyName = null;
    target.mTvBeautyAddress = null;
    target.mRlBeauty = null;
    target.mTvServiceTotal = null;
    target.mIvServiceInto = null;
    target.tvArrowMore = null;
    target.mGllService = null;
    target.mLlSerivce = null;
    target.mLlDate = null;
    target.tvService = null;
    target.mTvBeautician = null;
    target.mLineService = null;
    target.mTvDate = null;
    target.linearRange = null;
    target.chooseBeautyLinear = null;
    target.chooseReservationInfoLinear = null;
    target.reservationBtn = null;
    target.pintuanLayoutLinear = null;

    // Each anonymous listener captures target, so removing the listeners breaks the link from the
    // views back to the activity; the stored views are then dropped as well.
    viewBeauty.setOnClickListener(null);
    viewBeauty = null;
    viewService.setOnClickListener(null);
    viewService = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewChooseBeauty.setOnClickListener(null);
    viewChooseBeauty = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
    viewBeautician.setOnClickListener(null);
    viewBeautician = null;
  }
}
