/*
 * Connects the activity's view fields and pay-button click handler to its layout, and releases
 * them again. A constructor looks up each view by ID under source, or under the window's decor
 * view, and assigns it to the activity field. The pay button gets a debouncing listener that
 * forwards taps to onClickView. unbind clears the fields and the listener and can run only once.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PurchaseMeiLiFangCardActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the activity's fields; it is set to null when bindings are cleared.
   */
  public PurchaseMeiLiFangCardActivity activity;

  public View btnMemberView;

  @UiThread
  public PurchaseMeiLiFangCardActivity_ViewBinding(
      PurchaseMeiLiFangCardActivity activity) {
    // Searches the whole window, so the layout must already be set when this constructor runs.
    this(activity, activity.getWindow().getDecorView());
  }

  @UiThread
  public PurchaseMeiLiFangCardActivity_ViewBinding(final PurchaseMeiLiFangCardActivity activity,
      View source) {
    this.activity = activity;

    // Each lookup requires the ID to exist with the given view type; the description string names
    // the field in the error raised otherwise.
    activity.tvCardTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_title, "field 'tvCardTitle'", TextView.class);
    activity.tvCardSubTitle = Utils.findRequiredViewAsType(source, R.id.tv_card_sub_title, "field 'tvCardSubTitle'", TextView.class);
    activity.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    activity.tvMemberCardName = Utils.findRequiredViewAsType(source, R.id.tv_member_card_name, "field 'tvMemberCardName'", TextView.class);
    activity.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    activity.etPartnerPhone = Utils.findRequiredViewAsType(source, R.id.et_partner_phone, "field 'etPartnerPhone'", EditText.class);
    activity.tvAmountsPayable = Utils.findRequiredViewAsType(source, R.id.tv_amounts_payable, "field 'tvAmountsPayable'", TextView.class);
    // The pay button is looked up once and used both as the btnMember field and as the click
    // target.
    View view = Utils.findRequiredView(source, R.id.btn_member_card_pay, "field 'btnMember' and method 'onClickView'");
    activity.btnMember = Utils.castView(view, R.id.btn_member_card_pay, "field 'btnMember'", Button.class);
    btnMemberView = view;
    // The debouncing listener drops clicks that come too close together before calling
    // onClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        activity.onClickView(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PurchaseMeiLiFangCardActivity activity = this.activity;
    // A second unbind throws because the first one set activity to null.
    if (activity == null) throw new IllegalStateException("Bindings already cleared.");
    this.activity = null;

    activity.tvCardTitle = null;
    activity.tvCardSubTitle = null;
    activity.tvCardDesc = null;
    activity.tvMemberCardName = null;
    activity.tvValidityPeriod = null;
    activity.etPartnerPhone = null;
    activity.tvAmountsPayable = null;
    activity.btnMember = null;

    // Removing the listener drops the listener's reference to the activity along with the button
    // reference.
    btnMemberView.setOnClickListener(null);
    btnMemberView = null;
  }
}
