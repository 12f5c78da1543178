/*
 * Binds MemberIncomeAty's income screen for Butter Knife: balance, totals, per-source income
 * labels, level titles, a refreshable list and three action buttons. The constructor resolves each
 * id under the given root and assigns it to the matching activity field. It attaches debounced
 * listeners that all call the activity's single clickEvent, and it keeps the three clickable views
 * in its own fields. unbind nulls every activity field and detaches those listeners, and it may
 * run only once. Construction must happen on the UI thread once the layout is inflated, because a
 * missing id or wrong view type throws during lookup.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.view.numberview.NumberAnimTextView;

public class MemberIncomeAty_ViewBinding implements Unbinder {
  public MemberIncomeAty target;

  /**
   * View behind btnIncomeWithdraw, kept so unbind can clear its listener.
   */
  public View viewIncomeWithdraw;

  /**
   * Second withdraw button; it is handled by clickEvent but has no field on the activity.
   */
  public View viewMemberIncomeWithdraw;

  public View viewUpgradeLevel;

  @UiThread
  public MemberIncomeAty_ViewBinding(MemberIncomeAty target) {
    // Resolves every id against the whole window through its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MemberIncomeAty_ViewBinding(final MemberIncomeAty target, View source) {
    this.target = target;

    View view;
    target.tvWithdrawTip = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_tip, "field 'tvWithdrawTip'", TextView.class);
    // Type-checked against NumberAnimTextView, so the layout must declare that custom view at this
    // id, not a plain TextView.
    target.tvBalance = Utils.findRequiredViewAsType(source, R.id.tv_balance, "field 'tvBalance'", NumberAnimTextView.class);
    target.tvTotalIncome = Utils.findRequiredViewAsType(source, R.id.tv_total_income, "field 'tvTotalIncome'", TextView.class);
    target.agentsLayoutLinear = Utils.findRequiredViewAsType(source, R.id.liner_agents_layout, "field 'agentsLayoutLinear'", LinearLayout.class);
    target.incomeDateRel = Utils.findRequiredViewAsType(source, R.id.rel_income_date, "field 'incomeDateRel'", RelativeLayout.class);
    // The refresh layout and its list below share the pattern seen in MemberFriendListAty, where
    // the list uses id swipe_target inside swipeToLoadLayout.
    target.mSwipeToLoadLayout = Utils.findRequiredViewAsType(source, R.id.swipeToLoadLayout, "field 'mSwipeToLoadLayout'", SwipeToLoadLayout.class);
    target.rvIncomeSourceList = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'rvIncomeSourceList'", RecyclerView.class);
    target.tvIncomeDate = Utils.findRequiredViewAsType(source, R.id.tv_income_date, "field 'tvIncomeDate'", TextView.class);
    target.tvMemberRecommendIncome = Utils.findRequiredViewAsType(source, R.id.tv_member_recommend_income, "field 'tvMemberRecommendIncome'", TextView.class);
    target.tvFriendConsumeIncome = Utils.findRequiredViewAsType(source, R.id.tv_friend_consume_income, "field 'tvFriendConsumeIncome'", TextView.class);
    target.tvShopOperationIncome = Utils.findRequiredViewAsType(source, R.id.tv_shop_operation_income, "field 'tvShopOperationIncome'", TextView.class);
    target.tvOneLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_one_level_title, "field 'tvOneLevelTitle'", TextView.class);
    target.tvTwoLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_two_level_title, "field 'tvTwoLevelTitle'", TextView.class);
    target.tvThreeLevelTitle = Utils.findRequiredViewAsType(source, R.id.tv_three_level_title, "field 'tvThreeLevelTitle'", TextView.class);
    // One lookup serves both the Button field and the click handler.
    view = Utils.findRequiredView(source, R.id.btn_income_withdraw, "field 'btnIncomeWithdraw' and method 'clickEvent'");
    target.btnIncomeWithdraw = Utils.castView(view, R.id.btn_income_withdraw, "field 'btnIncomeWithdraw'", Button.class);
    viewIncomeWithdraw = view;
    // All three buttons go to the same clickEvent(View), which has to branch on the clicked view's
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    target.memberIncomeLinear = Utils.findRequiredViewAsType(source, R.id.linear_member_income, "field 'memberIncomeLinear'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_member_income_withdraw, "method 'clickEvent'");
    viewMemberIncomeWithdraw = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
    // The upgrade button is click-only; no activity field holds it.
    view = Utils.findRequiredView(source, R.id.btn_upgrade_level, "method 'clickEvent'");
    viewUpgradeLevel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickEvent(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MemberIncomeAty target = this.target;
    // A second call lands here because target was nulled by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulled before the field cleanup so that repeated calls are detected.
    this.target = null;

    target.tvWithdrawTip = null;
    target.tvBalance = null;
    target.tvTotalIncome = null;
    target.agentsLayoutLinear = null;
    target.incomeDateRel = null;
    target.mSwipeToLoadLayout = null;
    target.rvIncomeSourceList = null;
    target.tvIncomeDate = null;
    target.tvMemberRecommendIncome = null;
    target.tvFriendConsumeIncome = null;
    target.tvShopOperationIncome = null;
    target.tvOneLevelTitle = null;
    target.tvTwoLevelTitle = null;
    target.tvThreeLevelTitle = null;
    target.btnIncomeWithdraw = null;
    target.memberIncomeLinear = null;

    // Listeners capture the activity, so they are removed before the references are dropped;
    // skipping this would keep the activity reachable from its views.
    viewIncomeWithdraw.setOnClickListener(null);
    viewIncomeWithdraw = null;
    viewMemberIncomeWithdraw.setOnClickListener(null);
    viewMemberIncomeWithdraw = null;
    viewUpgradeLevel.setOnClickListener(null);
    viewUpgradeLevel = null;
  }
}
