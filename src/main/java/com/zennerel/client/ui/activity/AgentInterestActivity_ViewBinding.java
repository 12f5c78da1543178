/*
 * Connects AgentInterestActivity's fields to views found by id and routes six clickable views to
 * its onClickView. The constructor looks up each required view, casts the ones the activity keeps
 * as fields, and keeps every clickable view in its own field so unbind can later remove its
 * listener. unbind clears the activity's view fields and those listeners, and may be called only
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

import com.zennerel.client.R;

import core.base.views.imageview.SelectableRoundedImageView;

public class AgentInterestActivity_ViewBinding implements Unbinder {
  public AgentInterestActivity target;

  /**
   * Clickable views held only so unbind can remove their listeners; the withdrawal, friend, makers
   * and merchant views have no field on the activity.
   */
  public View identityView;

  public View promoteQrCodeView;

  public View withdrawalView;

  public View goodFriendView;

  public View promoteMakersView;

  public View directPushMerchantView;

  @UiThread
  public AgentInterestActivity_ViewBinding(AgentInterestActivity target) {
    // Searches from the window's decor view, so the activity's content layout must be set before
    // this constructor runs, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentInterestActivity_ViewBinding(final AgentInterestActivity target, View source) {
    this.target = target;

    // One local reused for each clickable view in turn; its value is copied into the matching
    // field before the next lookup overwrites it.
    View view;
    target.placeHolderView = Utils.findRequiredViewAsType(source, R.id.agent_place_holder_view, "field 'placeHolderView'", LinearLayout.class);
    target.userAvatar = Utils.findRequiredViewAsType(source, R.id.srv_user_avatar, "field 'userAvatar'", SelectableRoundedImageView.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvUserMobile = Utils.findRequiredViewAsType(source, R.id.tv_user_mobile, "field 'tvUserMobile'", TextView.class);
    target.tvCumulativeIncome = Utils.findRequiredViewAsType(source, R.id.tv_cumulative_income, "field 'tvCumulativeIncome'", TextView.class);
    target.tvWithdrawalAmount = Utils.findRequiredViewAsType(source, R.id.tv_withdrawal_amount, "field 'tvWithdrawalAmount'", TextView.class);
    target.tvPartnerName = Utils.findRequiredViewAsType(source, R.id.tv_partner_name, "field 'tvPartnerName'", TextView.class);
    target.ivDisabled = Utils.findRequiredViewAsType(source, R.id.iv_disabled, "field 'ivDisabled'", ImageView.class);
    // The view is looked up once and used both for the agentIdentityRel field and for the click
    // listener; the description string names both uses for the lookup's error message.
    view = Utils.findRequiredView(source, R.id.rel_agent_identity, "field 'agentIdentityRel' and method 'onClickView'");
    target.agentIdentityRel = Utils.castView(view, R.id.rel_agent_identity, "field 'agentIdentityRel'", RelativeLayout.class);
    identityView = view;
    // DebouncingOnClickListener drops a second click that arrives before the first has been
    // handled and re-enabled, so a fast double tap does not open two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agent_promote_qr_code, "field 'agentPromoteQRCodeRel' and method 'onClickView'");
    target.agentPromoteQRCodeRel = Utils.castView(view, R.id.rel_agent_promote_qr_code, "field 'agentPromoteQRCodeRel'", RelativeLayout.class);
    promoteQrCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // Only the listener is needed here, so the plain view is kept without a cast.
    view = Utils.findRequiredView(source, R.id.linear_withdrawal_amount, "method 'onClickView'");
    withdrawalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agent_good_friend, "method 'onClickView'");
    goodFriendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_agent_promote_makers, "method 'onClickView'");
    promoteMakersView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rel_direct_push_merchant, "method 'onClickView'");
    directPushMerchantView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentInterestActivity target = this.target;
    // Nulling target first makes a second unbind throw instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.placeHolderView = null;
    target.userAvatar = null;
    target.tvUserName = null;
    target.tvUserMobile = null;
    target.tvCumulativeIncome = null;
    target.tvWithdrawalAmount = null;
    target.tvPartnerName = null;
    target.ivDisabled = null;
    target.agentIdentityRel = null;
    target.agentPromoteQRCodeRel = null;

    // Removing the listeners drops their references to the activity, which they hold through the
    // captured target.
    identityView.setOnClickListener(null);
    identityView = null;
    promoteQrCodeView.setOnClickListener(null);
    promoteQrCodeView = null;
    withdrawalView.setOnClickListener(null);
    withdrawalView = null;
    goodFriendView.setOnClickListener(null);
    goodFriendView = null;
    promoteMakersView.setOnClickListener(null);
    promoteMakersView = null;
    directPushMerchantView.setOnClickListener(null);
    directPushMerchantView = null;
  }
}
