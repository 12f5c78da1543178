/*
 * Binds AgentRuleActivity's web view and agree text by id under a root view. Taps on the agree
 * text go to clickEvent through a debouncing listener. unbind undoes both steps and throws if it
 * is called a second time.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.mddwebview.MddWebView;

public class AgentRuleActivity_ViewBinding implements Unbinder {
  public AgentRuleActivity target;

  /**
   * Kept so unbind can detach the click listener.
   */
  public View viewAgreeTheRule;

  @UiThread
  public AgentRuleActivity_ViewBinding(AgentRuleActivity target) {
    // The root is the window's decor view, so the layout must already be set for the lookups to
    // succeed.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AgentRuleActivity_ViewBinding(final AgentRuleActivity target, View source) {
    this.target = target;

    target.wbTheRuleOfAgent = Utils.findRequiredViewAsType(source, R.id.wb_the_rule_of_agent, "field 'wbTheRuleOfAgent'", MddWebView.class);
    viewAgreeTheRule = Utils.findRequiredView(source, R.id.tv_agree_the_rule, "field 'tvAgreeTheRule' and method 'clickEvent'");
    target.tvAgreeTheRule = Utils.castView(viewAgreeTheRule, R.id.tv_agree_the_rule, "field 'tvAgreeTheRule'", TextView.class);
    viewAgreeTheRule.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AgentRuleActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.wbTheRuleOfAgent = null;
    target.tvAgreeTheRule = null;

    // Detaching the listener drops its reference to the activity.
    viewAgreeTheRule.setOnClickListener(null);
    viewAgreeTheRule = null;
  }
}
