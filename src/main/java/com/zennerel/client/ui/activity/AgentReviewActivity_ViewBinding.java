/*
 * Wires the views of AgentReviewActivity's layout into its public fields, connects its three
 * clickable views to onClickView, and undoes all of this in unbind. The constructor looks up each
 * view by id under a root view and fails if a required view is missing or has the wrong type. It
 * keeps its own references to the clickable views so unbind can remove their listeners. unbind may
 * run only once, and a second call throws.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class AgentReviewActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind, which marks the binding as already released.
   */
  public AgentReviewActivity target;

  /**
   * Held, like the two fields below, only so unbind can detach its click listener.
   */
  public View viewDisableOrEnableAgent;

  public View viewReviewRefuse;

  public View viewReviewPass;

  @UiThread
  public AgentReviewActivity_ViewBinding(AgentReviewActivity target) {
    // Uses the activity window's decor view as the root, so the content view must already be set
    // for the lookups to succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentReviewActivity_ViewBinding(final AgentReviewActivity target, View source) {
    this.target = target;

    target.tvReviewTime = Utils.findRequiredViewAsType(source, R.id.tv_review_time, "field 'tvReviewTime'", TextView.class);
    target.tvReviewTimeValue = Utils.findRequiredViewAsType(source, R.id.tv_review_time_value, "field 'tvReviewTimeValue'", TextView.class);
    target.tvApplicationAgent = Utils.findRequiredViewAsType(source, R.id.tv_application_agent, "field 'tvApplicationAgent'", TextView.class);
    target.tvAgentName = Utils.findRequiredViewAsType(source, R.id.tv_agent_name, "field 'tvAgentName'", TextView.class);
    target.tvAgentMobile = Utils.findRequiredViewAsType(source, R.id.tv_agent_mobile, "field 'tvAgentMobile'", TextView.class);
    target.tvAgentEmail = Utils.findRequiredViewAsType(source, R.id.tv_agent_email, "field 'tvAgentEmail'", TextView.class);
    target.tvIdentityNumber = Utils.findRequiredViewAsType(source, R.id.tv_identity_number, "field 'tvIdentityNumber'", TextView.class);
    target.tvReasonTitle = Utils.findRequiredViewAsType(source, R.id.tv_reason_title, "field 'tvReasonTitle'", TextView.class);
    target.etDenialReason = Utils.findRequiredViewAsType(source, R.id.et_denial_reason, "field 'etDenialReason'", EditText.class);
    target.denialReasonLinear = Utils.findRequiredViewAsType(source, R.id.linear_denial_reason, "field 'denialReasonLinear'", LinearLayout.class);
    // The description names both the field and the handler method and appears in the error raised
    // if the view is missing.
    viewDisableOrEnableAgent = Utils.findRequiredView(source, R.id.tv_disable_or_enable_agent, "field 'tvDisableOrEnableAgent' and method 'onClickView'");
    target.tvDisableOrEnableAgent = Utils.castView(viewDisableOrEnableAgent, R.id.tv_disable_or_enable_agent, "field 'tvDisableOrEnableAgent'", TextView.class);
    // A debouncing listener suppresses rapid repeat clicks before forwarding to onClickView, which
    // guards against one tap sending the same review request twice.
    viewDisableOrEnableAgent.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.tvDisableTip = Utils.findRequiredViewAsType(source, R.id.tv_disable_tip, "field 'tvDisableTip'", TextView.class);
    viewReviewRefuse = Utils.findRequiredView(source, R.id.btn_review_refuse, "field 'btnReviewRefuse' and method 'onClickView'");
    target.btnReviewRefuse = Utils.castView(viewReviewRefuse, R.id.btn_review_refuse, "field 'btnReviewRefuse'", Button.class);
    viewReviewRefuse.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    viewReviewPass = Utils.findRequiredView(source, R.id.btn_review_pass, "field 'btnReviewPass' and method 'onClickView'");
    target.btnReviewPass = Utils.castView(viewReviewPass, R.id.btn_review_pass, "field 'btnReviewPass'", Button.class);
    viewReviewPass.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    target.bottomLinear = Utils.findRequiredViewAsType(source, R.id.linear_bottom_btn, "field 'bottomLinear'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentReviewActivity target = this.target;
    // target is read and then nulled first, so a second unbind throws instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvReviewTime = null;
    target.tvReviewTimeValue = null;
    target.tvApplicationAgent = null;
    target.tvAgentName = null;
    target.tvAgentMobile = null;
    target.tvAgentEmail = null;
    target.tvIdentityNumber = null;
    target.tvReasonTitle = null;
    target.etDenialReason = null;
    target.denialReasonLinear = null;
    target.tvDisableOrEnableAgent = null;
    target.tvDisableTip = null;
    target.btnReviewRefuse = null;
    target.btnReviewPass = null;
    target.bottomLinear = null;

    // Removing the listeners drops the anonymous listeners' references to the activity.
    viewDisableOrEnableAgent.setOnClickListener(null);
    viewDisableOrEnableAgent = null;
    viewReviewRefuse.setOnClickListener(null);
    viewReviewRefuse = null;
    viewReviewPass.setOnClickListener(null);
    viewReviewPass = null;
  }
}
