/*
 * Binds MemberOneCardAty's views for Butter Knife by finding each required id under a root view
 * and assigning the result to the activity's BindView fields. The open button also gets a
 * debounced listener that calls the activity's no-argument onClick. The constructor has to run on
 * the UI thread after setContentView, since lookups fail on a missing or mistyped view. unbind
 * clears the fields and the listener, and it throws on a second call.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class MemberOneCardAty_ViewBinding implements Unbinder {
  public MemberOneCardAty target;

  /**
   * Holds the open-member button so that unbind can detach its listener.
   */
  public View viewOpenMember;

  @UiThread
  public MemberOneCardAty_ViewBinding(MemberOneCardAty target) {
    // Searches the entire window, starting at its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberOneCardAty_ViewBinding(final MemberOneCardAty target, View source) {
    this.target = target;

    View view;
    target.loadContentView = Utils.findRequiredView(source, R.id.view_load_content, "field 'loadContentView'");
    target.tvMddMember = Utils.findRequiredViewAsType(source, R.id.tv_mdd_member, "field 'tvMddMember'", TextView.class);
    target.tvMddMemberCard = Utils.findRequiredViewAsType(source, R.id.tv_mdd_member_card, "field 'tvMddMemberCard'", TextView.class);
    target.tvCardDesc = Utils.findRequiredViewAsType(source, R.id.tv_card_desc, "field 'tvCardDesc'", TextView.class);
    target.tvRuleDetail = Utils.findRequiredViewAsType(source, R.id.tv_rule_detail, "field 'tvRuleDetail'", TextView.class);
    // A single lookup serves both the Button field and the click binding.
    view = Utils.findRequiredView(source, R.id.btn_open_member, "field 'btnOpenMember' and method 'onClick'");
    target.btnOpenMember = Utils.castView(view, R.id.btn_open_member, "field 'btnOpenMember'", Button.class);
    viewOpenMember = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onClick takes no arguments, so the clicked view is not passed on; this listener only
        // ever fires for the open button.
        target.onClick();
      }
    });
    target.rvMemberCardDesc = Utils.findRequiredViewAsType(source, R.id.rv_member_card_desc, "field 'rvMemberCardDesc'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberOneCardAty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later call fail the check above.
    this.target = null;

    target.loadContentView = null;
    target.tvMddMember = null;
    target.tvMddMemberCard = null;
    target.tvCardDesc = null;
    target.tvRuleDetail = null;
    target.btnOpenMember = null;
    target.rvMemberCardDesc = null;

    // Detaching the listener drops its reference to the activity along with the view reference.
    viewOpenMember.setOnClickListener(null);
    viewOpenMember = null;
  }
}
