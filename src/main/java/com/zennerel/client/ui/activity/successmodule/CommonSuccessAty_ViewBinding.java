/*
 * Connects a CommonSuccessAty screen to its layout. The constructor looks up each required view by
 * id and stores it in the activity's fields. It also attaches debounced click listeners that all
 * forward to the activity's single onClick(View). Eight clickable views are also kept in this
 * object's own fields so unbind() can detach their listeners. The activity fields are valid only
 * between construction and unbind(), and unbind() may run once.
 */
package com.zennerel.client.ui.activity.successmodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class CommonSuccessAty_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bound views; unbind() sets it to null, which is how a repeated
   * unbind() is detected.
   */
  public CommonSuccessAty target;

  /**
   * viewToOrder through viewOpReshopping hold the eight clickable views so unbind() can remove
   * their listeners; six of them (home, both recharge, retail home, retail order, reshopping) have
   * no field on the activity.
   */
  public View viewToOrder;

  public View viewToShop;

  public View viewToHome;

  public View viewRechargeDcoinHome;

  public View viewRechargeDcoinPay;

  public View viewRetailToHome;

  public View viewRetailToOrder;

  public View viewOpReshopping;

  @UiThread
  public CommonSuccessAty_ViewBinding(CommonSuccessAty target) {
    // Uses the window's decor view as the search root, so ids are looked up across the whole
    // window and the content view must already be set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CommonSuccessAty_ViewBinding(final CommonSuccessAty target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws if the id is missing or the view is not of the given
    // class; the quoted description names the field in that error message.
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.pay_success_TvOrderNumber, "field 'mTvOrderNumber'", TextView.class);
    target.tvSuccessPrefix = Utils.findRequiredViewAsType(source, R.id.tv_success_prefix, "field 'tvSuccessPrefix'", TextView.class);
    target.mTvCounts = Utils.findRequiredViewAsType(source, R.id.pay_success_TvCounts, "field 'mTvCounts'", TextView.class);
    target.tvTitleTip = Utils.findRequiredViewAsType(source, R.id.tv_title_tip, "field 'tvTitleTip'", TextView.class);
    target.tvPaySuccessTip = Utils.findRequiredViewAsType(source, R.id.tv_pay_success_tip, "field 'tvPaySuccessTip'", TextView.class);
    // Looked up once and then cast, because this view is both the tvPaySuccess field and a click
    // source; the same instance goes into viewToOrder.
    view = Utils.findRequiredView(source, R.id.pay_success_TvToOrder, "field 'tvPaySuccess' and method 'onClick'");
    target.tvPaySuccess = Utils.castView(view, R.id.pay_success_TvToOrder, "field 'tvPaySuccess'", TextView.class);
    viewToOrder = view;
    // DebouncingOnClickListener drops clicks that follow another click too quickly, so a double
    // tap does not run onClick twice; every listener passes the clicked view, so
    // CommonSuccessAty.onClick must branch on v.getId().
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.tvDcoinDesc = Utils.findRequiredViewAsType(source, R.id.tv_dcoin_desc, "field 'tvDcoinDesc'", TextView.class);
    target.tvDcoinRechargeTitle = Utils.findRequiredViewAsType(source, R.id.tv_dcoin_recharge_title, "field 'tvDcoinRechargeTitle'", TextView.class);
    target.tvRechargeTips = Utils.findRequiredViewAsType(source, R.id.tv_recharge_tips, "field 'tvRechargeTips'", TextView.class);
    target.tipInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_tip_info, "field 'tipInfoLinear'", LinearLayout.class);
    target.successInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_success_info, "field 'successInfoLinear'", LinearLayout.class);
    target.orderLayoutLinear = Utils.findRequiredViewAsType(source, R.id.linear_order_layout, "field 'orderLayoutLinear'", LinearLayout.class);
    target.dcoinRechargeLinear = Utils.findRequiredViewAsType(source, R.id.linear_dcoin_recharge, "field 'dcoinRechargeLinear'", LinearLayout.class);
    // Same pattern as pay_success_TvToOrder: one lookup feeds both the btnToShop field and
    // viewToShop.
    view = Utils.findRequiredView(source, R.id.btn_to_shop, "field 'btnToShop' and method 'onClick'");
    target.btnToShop = Utils.castView(view, R.id.btn_to_shop, "field 'btnToShop'", Button.class);
    viewToShop = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.scanQrcodeLinear = Utils.findRequiredViewAsType(source, R.id.linear_scan_qrcode, "field 'scanQrcodeLinear'", LinearLayout.class);
    target.tvPaySuccessDesc = Utils.findRequiredViewAsType(source, R.id.pay_success_TvAppoiTime, "field 'tvPaySuccessDesc'", TextView.class);
    target.retailOrderBtnLinear = Utils.findRequiredViewAsType(source, R.id.linear_retail_order_btn, "field 'retailOrderBtnLinear'", LinearLayout.class);
    target.retailGoodsInfoLinear = Utils.findRequiredViewAsType(source, R.id.linear_retail_goods_info, "field 'retailGoodsInfoLinear'", LinearLayout.class);
    target.rvGoodList = Utils.findRequiredViewAsType(source, R.id.rv_good_list, "field 'rvGoodList'", RecyclerView.class);
    target.opDoubleo = Utils.findRequiredViewAsType(source, R.id.ll_op_double, "field 'opDoubleo'", LinearLayout.class);
    target.opSingle = Utils.findRequiredViewAsType(source, R.id.ll_op_single, "field 'opSingle'", LinearLayout.class);
    // From here on the views are only click sources, so viewToHome and the following fields are
    // the only references this binding keeps for unbinding.
    view = Utils.findRequiredView(source, R.id.pay_success_TvToHome, "method 'onClick'");
    viewToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_dcoin_home, "method 'onClick'");
    viewRechargeDcoinHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_recharge_dcoin_pay, "method 'onClick'");
    viewRechargeDcoinPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retail_to_home, "method 'onClick'");
    viewRetailToHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_retail_to_order, "method 'onClick'");
    viewRetailToOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_op_reshopping, "method 'onClick'");
    viewOpReshopping = view;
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
    // Copies target into a local before clearing the field so the rest of the method can still
    // reach the activity.
    CommonSuccessAty target = this.target;
    // target is null only after an earlier unbind(), so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, any activity code that reads these view fields gets null.
    target.mTvOrderNumber = null;
    target.tvSuccessPrefix = null;
    target.mTvCounts = null;
    target.tvTitleTip = null;
    target.tvPaySuccessTip = null;
    target.tvPaySuccess = null;
    target.tvDcoinDesc = null;
    target.tvDcoinRechargeTitle = null;
    target.tvRechargeTips = null;
    target.tipInfoLinear = null;
    target.successInfoLinear = null;
    target.orderLayoutLinear = null;
    target.dcoinRechargeLinear = null;
    target.btnToShop = null;
    target.scanQrcodeLinear = null;
    target.tvPaySuccessDesc = null;
    target.retailOrderBtnLinear = null;
    target.retailGoodsInfoLinear = null;
    target.rvGoodList = null;
    target.opDoubleo = null;
    target.opSingle = null;

    // Each anonymous listener captures target, so removing the listeners drops that reference from
    // the views.
    viewToOrder.setOnClickListener(null);
    viewToOrder = null;
    viewToShop.setOnClickListener(null);
    viewToShop = null;
    viewToHome.setOnClickListener(null);
    viewToHome = null;
    viewRechargeDcoinHome.setOnClickListener(null);
    viewRechargeDcoinHome = null;
    viewRechargeDcoinPay.setOnClickListener(null);
    viewRechargeDcoinPay = null;
    viewRetailToHome.setOnClickListener(null);
    viewRetailToHome = null;
    viewRetailToOrder.setOnClickListener(null);
    viewRetailToOrder = null;
    viewOpReshopping.setOnClickListener(null);
    viewOpReshopping = null;
  }
}
