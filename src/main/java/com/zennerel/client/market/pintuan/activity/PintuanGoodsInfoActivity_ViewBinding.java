/*
 * Binds the goods-info activity's views to its public fields and wires its click handling. The
 * constructor looks up each view by id under the source view and stores it on the activity. Four
 * clickable views are also kept here, and each gets a debouncing listener that forwards the click
 * to target.onClick. unbind undoes this: it clears target, nulls every activity field it set, then
 * detaches the listeners and drops the held views. Construct it on the UI thread once the layout
 * is in place, because a missing id makes the constructor throw.
 */
package com.zennerel.client.market.pintuan.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PintuanGoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; null means the bindings are already cleared.
   */
  public PintuanGoodsInfoActivity target;

  /**
   * The clickable views are kept here so unbind can remove their listeners later.
   */
  public View shareRuleView;

  public View orgBuyView;

  public View ptBuyView;

  public View ptMemberView;

  @UiThread
  public PintuanGoodsInfoActivity_ViewBinding(PintuanGoodsInfoActivity target) {
    // Searches from the window's decor view, so views can be found anywhere in the activity's
    // window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PintuanGoodsInfoActivity_ViewBinding(final PintuanGoodsInfoActivity target,
      android.view.View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view is not of the given class; the
    // quoted text only names the field in that error.
    target.vpPintuanGoodsInfoBanner = Utils.findRequiredViewAsType(source, R.id.vp_pintuan_goods_info_banner, "field 'vpPintuanGoodsInfoBanner'", ViewPager.class);
    target.rlPintuanGoodsInfoBanner = Utils.findRequiredViewAsType(source, R.id.rl_pintuan_goods_info_banner, "field 'rlPintuanGoodsInfoBanner'", RelativeLayout.class);
    target.txvPintuanGoodsInfoName = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_info_name, "field 'txvPintuanGoodsInfoName'", TextView.class);
    target.txcPintuanGoodsLeftPrice = Utils.findRequiredViewAsType(source, R.id.txc_pintuan_goods_left_price, "field 'txcPintuanGoodsLeftPrice'", TextView.class);
    target.txcPintuanGoodsRightPrice = Utils.findRequiredViewAsType(source, R.id.txc_pintuan_goods_right_price, "field 'txcPintuanGoodsRightPrice'", TextView.class);
    target.txvPintuanGoodsInfoStoreName = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_goods_info_store_name, "field 'txvPintuanGoodsInfoStoreName'", TextView.class);
    target.txcPintuanGoodsShareTip = Utils.findRequiredViewAsType(source, R.id.txc_pintuan_goods_share_tip, "field 'txcPintuanGoodsShareTip'", TextView.class);
    // Looked up untyped first, so the same View can be cast into the activity field and also given
    // the click listener.
    shareRuleView = Utils.findRequiredView(source, R.id.txv_pintuan_goods_share_rule, "field 'txvPintuanGoodsShareRule' and method 'onClick'");
    target.txvPintuanGoodsShareRule = Utils.castView(shareRuleView, R.id.txv_pintuan_goods_share_rule, "field 'txvPintuanGoodsShareRule'", TextView.class);
    // The debouncing listener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap calls onClick once.
    shareRuleView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All four listeners call the same onClick, which must tell the views apart by v.getId().
        target.onClick(v);
      }
    });
    target.tvPintuanGoodsInfoHtml = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_goods_info_intro_html, "field 'tvPintuanGoodsInfoHtml'", TextView.class);
    target.rlPintuanGoodsMemberMore = Utils.findRequiredViewAsType(source, R.id.rl_pintuan_goods_member_more, "field 'rlPintuanGoodsMemberMore'", RelativeLayout.class);
    orgBuyView = Utils.findRequiredView(source, R.id.ll_op_pintuan_goods_info_orgbuy, "field 'llOpPintuanGoodsInfoOrgbuy' and method 'onClick'");
    target.llOpPintuanGoodsInfoOrgbuy = Utils.castView(orgBuyView, R.id.ll_op_pintuan_goods_info_orgbuy, "field 'llOpPintuanGoodsInfoOrgbuy'", LinearLayout.class);
    orgBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPintuanGoodsOrgprice = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_goods_orgprice, "field 'tvPintuanGoodsOrgprice'", TextView.class);
    ptBuyView = Utils.findRequiredView(source, R.id.ll_op_pintuan_goods_info_ptbuy, "field 'llPintuanGoodsInfoPtbuy' and method 'onClick'");
    target.llPintuanGoodsInfoPtbuy = Utils.castView(ptBuyView, R.id.ll_op_pintuan_goods_info_ptbuy, "field 'llPintuanGoodsInfoPtbuy'", LinearLayout.class);
    ptBuyView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvPintuanGoodsPtprice = Utils.findRequiredViewAsType(source, R.id.tv_pintuan_goods_ptprice, "field 'tvPintuanGoodsPtprice'", TextView.class);
    target.rlPintuanGoodsLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_pintuan_goods_loading_view, "field 'rlPintuanGoodsLoadingView'", RelativeLayout.class);
    target.txvPintuanRightPriceTip = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_right_price_tip, "field 'txvPintuanRightPriceTip'", TextView.class);
    target.txvPintuanOpPriceTip = Utils.findRequiredViewAsType(source, R.id.txv_pintuan_op_price_tip, "field 'txvPintuanOpPriceTip'", TextView.class);
    target.llPintuanGoodsMember = Utils.findRequiredViewAsType(source, R.id.ll_pintuan_goods_member, "field 'llPintuanGoodsMember'", LinearLayout.class);
    target.rvPintuanList = Utils.findRequiredViewAsType(source, R.id.rv_pintuan_goods_ptmember_list, "field 'rvPintuanList'", RecyclerView.class);
    // This view only gets a listener; no activity field holds it, which is why the message names
    // only the method.
    ptMemberView = Utils.findRequiredView(source, R.id.tv_pintuan_goods_ptmember, "method 'onClick'");
    ptMemberView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanGoodsInfoActivity target = this.target;
    // Makes unbind single-use: a second call throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a failure later in unbind still leaves it marked as
    // cleared.
    this.target = null;

    target.vpPintuanGoodsInfoBanner = null;
    target.rlPintuanGoodsInfoBanner = null;
    target.txvPintuanGoodsInfoName = null;
    target.txcPintuanGoodsLeftPrice = null;
    target.txcPintuanGoodsRightPrice = null;
    target.txvPintuanGoodsInfoStoreName = null;
    target.txcPintuanGoodsShareTip = null;
    target.txvPintuanGoodsShareRule = null;
    target.tvPintuanGoodsInfoHtml = null;
    target.rlPintuanGoodsMemberMore = null;
    target.llOpPintuanGoodsInfoOrgbuy = null;
    target.tvPintuanGoodsOrgprice = null;
    target.llPintuanGoodsInfoPtbuy = null;
    target.tvPintuanGoodsPtprice = null;
    target.rlPintuanGoodsLoadingView = null;
    target.txvPintuanRightPriceTip = null;
    target.txvPintuanOpPriceTip = null;
    target.llPintuanGoodsMember = null;
    target.rvPintuanList = null;

    // The anonymous listeners capture target, so detaching them stops these views from keeping the
    // activity reachable.
    shareRuleView.setOnClickListener(null);
    shareRuleView = null;
    orgBuyView.setOnClickListener(null);
    orgBuyView = null;
    ptBuyView.setOnClickListener(null);
    ptBuyView = null;
    ptMemberView.setOnClickListener(null);
    ptMemberView = null;
  }
}
