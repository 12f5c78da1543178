/*
 * Binds the appointment form views of an AppointmentFormAty into its fields and sends clicks on
 * four views to the activity's onClick: the LlPro, LlDate and LlBeautician layouts and the
 * BtnConfirm view. The constructor does all lookups against a root view. It throws immediately
 * when an id is missing or has the wrong widget type. The four clickable views are held in this
 * object's fields for unbind. unbind must be called at most once and clears both the activity's
 * view fields and the listeners.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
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
 * 预约表单视图绑定
 */
public class AppointmentFormAty_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind nulls it, and that null is how a second unbind call is
   * detected.
   */
  public AppointmentFormAty target;

  /**
   * Kept only so unbind can remove the listener the constructor installed on this view.
   */
  public View viewService;

  public View viewDate;

  public View viewBeautician;

  public View viewConfirm;

  @UiThread
  public AppointmentFormAty_ViewBinding(AppointmentFormAty target) {
    // Searches from the window's decor view, so the content view must be set before this runs or
    // the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppointmentFormAty_ViewBinding(final AppointmentFormAty target, View source) {
    this.target = target;

    View view;
    target.mEtUserName = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_EtUserName, "field 'mEtUserName'", EditText.class);
    target.mEtUserPhone = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_EtUserPhone, "field 'mEtUserPhone'", EditText.class);
    target.mIvBeautyImg = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_IvBeautyImg, "field 'mIvBeautyImg'", ImageView.class);
    target.mTvBeautyJuli = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBpJuli, "field 'mTvBeautyJuli'", TextView.class);
    target.mTvBeautyName = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBpName, "field 'mTvBeautyName'", TextView.class);
    target.mTvBeautyAddress = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBpAddress, "field 'mTvBeautyAddress'", TextView.class);
    // This layout is bound as a field only and gets no listener, so taps on it never reach
    // onClick.
    target.mRlBeauty = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_RlAppoiBp, "field 'mRlBeauty'", RelativeLayout.class);
    target.mTvServiceTotal = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvServiceTotal, "field 'mTvServiceTotal'", TextView.class);
    target.mIvServiceInto = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_IvServiceInto, "field 'mIvServiceInto'", ImageView.class);
    target.mGllService = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_GllService, "field 'mGllService'", GridLayoutList.class);
    // The description string appears only in the exception message if the id is absent, naming the
    // field and the click method that need it.
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LlPro, "field 'mLlSerivce' and method 'onClick'");
    target.mLlSerivce = Utils.castView(view, com.zennerel.client.R.id.appointment_form_LlPro, "field 'mLlSerivce'", LinearLayout.class);
    viewService = view;
    // The debouncing listener ignores a click that follows another before it is released, so a
    // double tap yields one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this class calls the same target.onClick, so the activity
        // distinguishes the views by the id of v.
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
    // Taken as a plain View without a cast, so the layout may use any widget type for this id.
    target.dividerLine = Utils.findRequiredView(source, com.zennerel.client.R.id.divider_line, "field 'dividerLine'");
    target.mTvBeautician = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvBeautician, "field 'mTvBeautician'", TextView.class);
    target.mLineService = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LineService, "field 'mLineService'");
    target.mTvDate = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.appointment_form_TvDate, "field 'mTvDate'", TextView.class);
    target.tvService = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.tv_service, "field 'tvService'", TextView.class);
    target.ivPackageIcon = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.iv_package_icon, "field 'ivPackageIcon'", ImageView.class);
    target.chooseReservationInfoLinear = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.linear_choose_reservation_info, "field 'chooseReservationInfoLinear'", LinearLayout.class);
    target.rangeLinear = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.linear_range, "field 'rangeLinear'", LinearLayout.class);
    target.pintuanLayoutLinear = Utils.findRequiredViewAsType(source, com.zennerel.client.R.id.linear_pintuan_layout, "field 'pintuanLayoutLinear'", LinearLayout.class);
    // Bound for its click only: neither this view nor the confirm view below gets a field on the
    // activity, so viewBeautician and viewConfirm are the only references this binding keeps.
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_LlBeautician, "method 'onClick'");
    viewBeautician = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, com.zennerel.client.R.id.appointment_form_BtnConfirm, "method 'onClick'");
    viewConfirm = view;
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
    // Reading target into a local and nulling the field first makes a second call throw
    // IllegalStateException at the check above rather than repeat the clearing.
    AppointmentFormAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every view field set in the constructor is nulled, so the activity stops referencing its
    // views, and later reads return null.
    target.mEtUserName = null;
    target.mEtUserPhone = null;
    target.mIvBeautyImg = null;
    target.mTvBeautyJuli = null;
    target.mTvBeautyName = null;
    target.mTvBeautyAddress = null;
    target.mRlBeauty = null;
    target.mTvServiceTotal = null;
    target.mIvServiceInto = null;
    target.mGllService = null;
    target.mLlSerivce = null;
    target.mLlDate = null;
    target.dividerLine = null;
    target.mTvBeautician = null;
    target.mLineService = null;
    target.mTvDate = null;
    target.tvService = null;
    target.ivPackageIcon = null;
    target.chooseReservationInfoLinear = null;
    target.rangeLinear = null;
    target.pintuanLayoutLinear = null;

    // The anonymous listeners capture target, so detaching them cuts the references from the views
    // back to the activity before the stored views are dropped.
    viewService.setOnClickListener(null);
    viewService = null;
    viewDate.setOnClickListener(null);
    viewDate = null;
    viewBeautician.setOnClickListener(null);
    viewBeautician = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;
  }
}
