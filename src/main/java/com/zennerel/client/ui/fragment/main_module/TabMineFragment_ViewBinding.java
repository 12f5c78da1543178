/*
 * Connects a TabMineFragment to the views of its inflated layout: the constructor looks up each
 * view by resource id, stores it in the matching fragment field, and attaches click handlers. Nine
 * clickable views (avatar, name, member benefits, subsidy bill, open wallet, wallet balance, MD
 * balance, consumer gold, ucoin) all forward to the single target.onViewClicked(View), so that
 * method has to tell clicks apart by the view it receives. Each clickable view is also kept in a
 * field of this binding, so that unbind can later detach its listener. The constructor runs once,
 * and unbind may run at most once afterwards; a second unbind throws.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.zennerel.client.view.titleBar.TitleBar;
import com.pnikosis.materialishprogress.ProgressWheel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import core.base.views.imageview.SelectableRoundedImageView;
import core.base.views.scroll.ObservableScrollView;

public class TabMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, and unbind uses it to tell whether the bindings are
   * still live.
   */
  public TabMineFragment target;

  /**
   * This and the other eight View fields exist only so unbind can reach the views that carry
   * listeners; the fragment never sees them through this class.
   */
  public View avatarView;

  public View nameView;

  public View memberBenefitsView;

  public View openWalletView;

  public View walletBalanceView;

  public View openSubsidyBillView;

  public View mdBalanceView;

  public View ucoinView;

  public View consumerGoldView;

  /**
   * Must run on the UI thread with source as the root view of the fragment's layout, because every
   * id below is looked up inside that view tree.
   */
  @UiThread
  public TabMineFragment_ViewBinding(final TabMineFragment target, View source) {
    this.target = target;

    // One local is reused for every view that gets a listener, so each listener block must read it
    // before the next lookup overwrites it.
    View view;
    // The "Required" lookups in ButterKnife's Utils throw when the id is missing from the tree,
    // and the quoted text names the field in that error, so a layout edit fails here rather than
    // later with a null field.
    target.placeHolder = Utils.findRequiredView(source, R.id.view_place_holder, "field 'placeHolder'");
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", RefreshLayout.class);
    target.mSvMain = Utils.findRequiredViewAsType(source, R.id.mine_SvMain, "field 'mSvMain'", ObservableScrollView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.mine_RlTop, "field 'mRlTop'", RelativeLayout.class);
    target.userInfoRel = Utils.findRequiredViewAsType(source, R.id.rel_user_info, "field 'userInfoRel'", RelativeLayout.class);
    target.tvUcoin = Utils.findRequiredViewAsType(source, R.id.tv_ucoin, "field 'tvUcoin'", TextView.class);
    target.mTBar = Utils.findRequiredViewAsType(source, R.id.mine_TBar, "field 'mTBar'", TitleBar.class);
    // The description names both the field and the method because this one view fills a fragment
    // field and also receives the click handler.
    view = Utils.findRequiredView(source, R.id.mine_ivAvart, "field 'mineIvAvart' and method 'onViewClicked'");
    // castView checks the view found above against the declared type, so a layout that swaps this
    // widget for another class fails here instead of at first use.
    target.mineIvAvart = Utils.castView(view, R.id.mine_ivAvart, "field 'mineIvAvart'", SelectableRoundedImageView.class);
    avatarView = view;
    // DebouncingOnClickListener drops repeat clicks that come in before the previous one has been
    // handled. The anonymous class keeps a reference to target, which is why unbind has to remove
    // it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.progressWheel = Utils.findRequiredViewAsType(source, R.id.progress_wheel, "field 'progressWheel'", ProgressWheel.class);
    view = Utils.findRequiredView(source, R.id.mine_TvName, "field 'mineTvName' and method 'onViewClicked'");
    target.mineTvName = Utils.castView(view, R.id.mine_TvName, "field 'mineTvName'", TextView.class);
    nameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineTvPhone = Utils.findRequiredViewAsType(source, R.id.mine_TvPhone, "field 'mineTvPhone'", TextView.class);
    target.tvWalletBalance = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance, "field 'tvWalletBalance'", TextView.class);
    target.tvMDBalance = Utils.findRequiredViewAsType(source, R.id.tv_md_balance, "field 'tvMDBalance'", TextView.class);
    target.tvConsumerGoldBalance = Utils.findRequiredViewAsType(source, R.id.tv_consumer_gold, "field 'tvConsumerGoldBalance'", TextView.class);
    target.tvMineMember = Utils.findRequiredViewAsType(source, R.id.tv_mine_member, "field 'tvMineMember'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_member_benefits, "field 'tvMemberBenefits' and method 'onViewClicked'");
    target.tvMemberBenefits = Utils.castView(view, R.id.tv_member_benefits, "field 'tvMemberBenefits'", TextView.class);
    memberBenefitsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mineMemberLinear = Utils.findRequiredViewAsType(source, R.id.linear_mine_member, "field 'mineMemberLinear'", LinearLayout.class);
    target.mTvRecordeAty = Utils.findRequiredViewAsType(source, R.id.mine_TvRecordeAty, "field 'mTvRecordeAty'", TextView.class);
    target.mineTvprice = Utils.findRequiredViewAsType(source, R.id.mine_Tvprice, "field 'mineTvprice'", TextView.class);
    target.tvWalletBalanceTip = Utils.findRequiredViewAsType(source, R.id.tv_wallet_balance_tip, "field 'tvWalletBalanceTip'", TextView.class);
    target.mRlMddWallet = Utils.findRequiredViewAsType(source, R.id.mine_RlMddWallet, "field 'mRlMddWallet'", RelativeLayout.class);
    target.mTvpriceTxt = Utils.findRequiredViewAsType(source, R.id.mine_TvpriceTxt, "field 'mTvpriceTxt'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_open_subsidyBill, "field 'tvOpenSubsidyBill' and method 'onViewClicked'");
    target.tvOpenSubsidyBill = Utils.castView(view, R.id.tv_open_subsidyBill, "field 'tvOpenSubsidyBill'", TextView.class);
    openSubsidyBillView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rcvMineServiceOpRcyview = Utils.findRequiredViewAsType(source, R.id.rcv_mine_service_op_rcyview, "field 'rcvMineServiceOpRcyview'", RecyclerView.class);
    target.rcvMineOrderOpRcyview = Utils.findRequiredViewAsType(source, R.id.rcv_mine_order_op_rcyview, "field 'rcvMineOrderOpRcyview'", RecyclerView.class);
    target.rcvMineOhterOpRcyview = Utils.findRequiredViewAsType(source, R.id.rcv_mine_ohter_op_rcyview, "field 'rcvMineOhterOpRcyview'", RecyclerView.class);
    // From here on the views only get a click handler and are stored just in this binding, so the
    // description mentions the method alone and no fragment field is set.
    view = Utils.findRequiredView(source, R.id.tv_open_wallet, "method 'onViewClicked'");
    openWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_wallet_balance, "method 'onViewClicked'");
    walletBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_md_balance, "method 'onViewClicked'");
    mdBalanceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_consumer_gold, "method 'onViewClicked'");
    consumerGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_ucoin, "method 'onViewClicked'");
    ucoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reads the field into a local first so it can be cleared before the rest of the work, which
    // makes a repeat call reach the check below and fail.
    TabMineFragment target = this.target;
    // A second unbind finds target already null and throws, so callers must call it only once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field stops the fragment from holding the old view tree after its views
    // are destroyed. Code in the fragment that runs after this must expect these fields to be
    // null.
    target.placeHolder = null;
    target.refreshLayout = null;
    target.mSvMain = null;
    target.mRlTop = null;
    target.userInfoRel = null;
    target.tvUcoin = null;
    target.mTBar = null;
    target.mineIvAvart = null;
    target.progressWheel = null;
    target.mineTvName = null;
    target.mineTvPhone = null;
    target.tvWalletBalance = null;
    target.tvMDBalance = null;
    target.tvConsumerGoldBalance = null;
    target.tvMineMember = null;
    target.tvMemberBenefits = null;
    target.mineMemberLinear = null;
    target.mTvRecordeAty = null;
    target.mineTvprice = null;
    target.tvWalletBalanceTip = null;
    target.mRlMddWallet = null;
    target.mTvpriceTxt = null;
    target.tvOpenSubsidyBill = null;
    target.rcvMineServiceOpRcyview = null;
    target.rcvMineOrderOpRcyview = null;
    target.rcvMineOhterOpRcyview = null;

    // Removing each listener breaks the path from the views back to the fragment through the
    // captured target. Each view field is nulled only after its own listener is cleared, because
    // the clear needs the reference.
    avatarView.setOnClickListener(null);
    avatarView = null;
    nameView.setOnClickListener(null);
    nameView = null;
    memberBenefitsView.setOnClickListener(null);
    memberBenefitsView = null;
    openSubsidyBillView.setOnClickListener(null);
    openSubsidyBillView = null;
    openWalletView.setOnClickListener(null);
    openWalletView = null;
    walletBalanceView.setOnClickListener(null);
    walletBalanceView = null;
    mdBalanceView.setOnClickListener(null);
    mdBalanceView = null;
    consumerGoldView.setOnClickListener(null);
    consumerGoldView = null;
    ucoinView.setOnClickListener(null);
    ucoinView = null;
  }
}
