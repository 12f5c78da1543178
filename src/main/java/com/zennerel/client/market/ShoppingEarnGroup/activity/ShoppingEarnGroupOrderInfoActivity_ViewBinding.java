/*
 * Binds the order-info activity's layout views into the activity's fields, wires two of those
 * views to the activity's onClick, and undoes all of it in unbind. The one-argument constructor
 * searches the window's decor view, so the activity's content must already be set when it runs.
 * Every lookup is required: if a view is missing, or is not of the expected class, binding fails
 * with an exception that names the field. The binding keeps the target and the two clickable views
 * between construction and unbind, and unbind may run only once.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

/**
 * Holds the state that unbind needs: the activity, and the two views that carry click listeners.
 */
public class ShoppingEarnGroupOrderInfoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind sets it to null and uses that to refuse a
   * second call.
   */
  public ShoppingEarnGroupOrderInfoActivity target;

  /**
   * The rule row is kept here only so unbind can remove its listener.
   */
  public View ruleClickView;

  /**
   * The in-queue button is kept here only so unbind can remove its listener.
   */
  public View opInQueueClickView;

  /**
   * Searches the activity's whole window, so this must run after the activity has set its content
   * view.
   */
  @UiThread
  public ShoppingEarnGroupOrderInfoActivity_ViewBinding(ShoppingEarnGroupOrderInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Assigns every view field on target from source, then attaches debounced click listeners to the
   * rule row and the in-queue button.
   */
  @UiThread
  public ShoppingEarnGroupOrderInfoActivity_ViewBinding(final ShoppingEarnGroupOrderInfoActivity target, View source) {
    this.target = target;

    // Holds each clickable view between its lookup, its cast and its listener setup.
    View view;
    // findRequiredViewAsType looks up the id under source and casts the result. The quoted text
    // only names the field in the error raised when the view is absent or of another type.
    target.tvEarnGroupOrderInfoStatus = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_status, "field 'tvEarnGroupOrderInfoStatus'", TextView.class);
    target.tvEarnGroupOrderInfoStatusIntro = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_status_intro, "field 'tvEarnGroupOrderInfoStatusIntro'", TextView.class);
    target.tvEarnGroupOrderInfoAddressReceiver = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_address_receiver, "field 'tvEarnGroupOrderInfoAddressReceiver'", TextView.class);
    target.tvEarnGroupOrderInfoAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_address_mobile, "field 'tvEarnGroupOrderInfoAddressMobile'", TextView.class);
    target.tvEarnGroupOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_address, "field 'tvEarnGroupOrderInfoAddress'", TextView.class);
    target.llEarnGroupOrderInfoAddress = Utils.findRequiredViewAsType(source, R.id.ll_earn_group_order_info_address, "field 'llEarnGroupOrderInfoAddress'", LinearLayout.class);
    target.tvEarnGroupTeamStatus = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_team_status, "field 'tvEarnGroupTeamStatus'", TextView.class);
    target.rcvEarnGroupTeamRecycleView = Utils.findRequiredViewAsType(source, R.id.rcv_earn_group_team_recycleView, "field 'rcvEarnGroupTeamRecycleView'", RecyclerView.class);
    target.llEarnGroupTeam = Utils.findRequiredViewAsType(source, R.id.ll_earn_group_team, "field 'llEarnGroupTeam'", LinearLayout.class);
    target.tvEarnGroupOrderInfoVoucherTip = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_voucher_tip, "field 'tvEarnGroupOrderInfoVoucherTip'", TextView.class);
    target.tvEarnGroupOrderInfoVoucherNum = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_voucher_num, "field 'tvEarnGroupOrderInfoVoucherNum'", TextView.class);
    target.tvEarnGroupOrderInfoVoucherValidTime = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_voucher_valid_time, "field 'tvEarnGroupOrderInfoVoucherValidTime'", TextView.class);
    target.relEarnGroupOrderInfoVoucherNum = Utils.findRequiredViewAsType(source, R.id.rel_earn_group_order_info_voucher_num, "field 'relEarnGroupOrderInfoVoucherNum'", RelativeLayout.class);
    target.tvEarnGroupOrderInfoStoreName = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_store_name, "field 'tvEarnGroupOrderInfoStoreName'", TextView.class);
    target.ivEarnGroupOrderInfoOrderCover = Utils.findRequiredViewAsType(source, R.id.iv_earn_group_order_info_order_cover, "field 'ivEarnGroupOrderInfoOrderCover'", ImageView.class);
    target.tvEarnGroupOrderInfoOrderName = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_order_name, "field 'tvEarnGroupOrderInfoOrderName'", TextView.class);
    target.tvEarnGroupOrderInfoOrderPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_order_pay_money, "field 'tvEarnGroupOrderInfoOrderPayMoney'", TextView.class);
    target.relEarnGroupOrderInfoGoods = Utils.findRequiredViewAsType(source, R.id.rel_earn_group_order_info_goods, "field 'relEarnGroupOrderInfoGoods'", RelativeLayout.class);
    target.txvEarnGroupOrderInfoPayWayTip = Utils.findRequiredViewAsType(source, R.id.txv_earn_group_order_info_pay_way_tip, "field 'txvEarnGroupOrderInfoPayWayTip'", TextView.class);
    target.tvEarnGroupOrderInfoPayWay = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_pay_way, "field 'tvEarnGroupOrderInfoPayWay'", TextView.class);
    target.rlEarnGroupOrderInfoPayWay = Utils.findRequiredViewAsType(source, R.id.rl_earn_group_order_info_pay_way, "field 'rlEarnGroupOrderInfoPayWay'", RelativeLayout.class);
    // This resource id is written with "earnGroup" instead of the underscore form used around it,
    // and the lookup uses it exactly as declared in R.
    target.tvEarnGroupOrderInfoReturnTip = Utils.findRequiredViewAsType(source, R.id.tv_earnGroup_order_info_return_tip, "field 'tvEarnGroupOrderInfoReturnTip'", TextView.class);
    target.tvEarnGroupOrderInfoReturnMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_return_money, "field 'tvEarnGroupOrderInfoReturnMoney'", TextView.class);
    target.rlEarnGroupOrderInfoReturnMoney = Utils.findRequiredViewAsType(source, R.id.rl_earn_group_order_info_return_money, "field 'rlEarnGroupOrderInfoReturnMoney'", RelativeLayout.class);
    target.tvEarnGroupOrderInfoFreight = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_freight, "field 'tvEarnGroupOrderInfoFreight'", TextView.class);
    target.rlEarnGroupOrderInfoFreight = Utils.findRequiredViewAsType(source, R.id.rl_earn_group_order_info_freight, "field 'rlEarnGroupOrderInfoFreight'", RelativeLayout.class);
    target.tvEarnGroupOrderInfoPayMoney = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_pay_money, "field 'tvEarnGroupOrderInfoPayMoney'", TextView.class);
    target.rlEarnGroupOrderInfoPayMoney = Utils.findRequiredViewAsType(source, R.id.rl_earn_group_order_info_pay_money, "field 'rlEarnGroupOrderInfoPayMoney'", RelativeLayout.class);
    target.txvEarnGroupOrderInfoOrderNum = Utils.findRequiredViewAsType(source, R.id.txv_earn_group_order_info_order_num, "field 'txvEarnGroupOrderInfoOrderNum'", TextView.class);
    target.tvEarnGroupOrderInfoExpressage = Utils.findRequiredViewAsType(source, R.id.tv_earn_group_order_info_expressage, "field 'tvEarnGroupOrderInfoExpressage'", TextView.class);
    // Despite its prefix, this field is bound as a RelativeLayout, so the view with this id in the
    // layout must be a RelativeLayout for the cast to succeed.
    target.llTrackExpressage = Utils.findRequiredViewAsType(source, R.id.ll_track_expressage, "field 'llTrackExpressage'", RelativeLayout.class);
    target.rcvEarnGroupOrderTrackExpressageInfo = Utils.findRequiredViewAsType(source, R.id.rcv_earn_group_order_track_expressage_info, "field 'rcvEarnGroupOrderTrackExpressageInfo'", RecyclerView.class);
    target.btnShoppingEarnGroupOp = Utils.findRequiredViewAsType(source, R.id.btn_shopping_earn_group_op, "field 'btnShoppingEarnGroupOp'", Button.class);
    target.llOpBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_op_bottom_content, "field 'llOpBottomContent'", LinearLayout.class);
    target.rlLoadingView = Utils.findRequiredViewAsType(source, R.id.rl_loading_view, "field 'rlLoadingView'", RelativeLayout.class);
    target.txtEarnGroupOrderInfoRule = Utils.findRequiredViewAsType(source, R.id.txt_earn_group_order_info_rule, "field 'txtEarnGroupOrderInfoRule'", TextView.class);
    // The view is looked up once and used both for the field and for the listener. The message
    // names both the field and the method, so a missing view reports both.
    view = Utils.findRequiredView(source, R.id.ll_earn_group_order_info_rule, "field 'llEarnGroupOrderInfoRule' and method 'onClick'");
    target.llEarnGroupOrderInfoRule = Utils.castView(view, R.id.ll_earn_group_order_info_rule, "field 'llEarnGroupOrderInfoRule'", LinearLayout.class);
    // Kept so unbind can later detach the listener set just below.
    ruleClickView = view;
    // A debounced listener ignores further clicks until the main thread re-enables clicking, so a
    // fast double tap calls onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Both listeners call the same onClick, which receives the clicked view and can tell the
        // two sources apart by its id.
        target.onClick(v);
      }
    });
    // Same pattern as the rule row: one lookup, a cast to Button for the field, and a reference
    // kept for unbind.
    view = Utils.findRequiredView(source, R.id.btn_earn_group_order_info_op_in_queue, "field 'btnEarnGroupOrderInfoOpInQueue' and method 'onClick'");
    target.btnEarnGroupOrderInfoOpInQueue = Utils.castView(view, R.id.btn_earn_group_order_info_op_in_queue, "field 'btnEarnGroupOrderInfoOpInQueue'", Button.class);
    opInQueueClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // The container around the in-queue button is bound without a listener; only the button itself
    // is clickable.
    target.relEarnGroupOrderInfoOpInQueue = Utils.findRequiredViewAsType(source, R.id.rel_earn_group_order_info_op_in_queue, "field 'relEarnGroupOrderInfoOpInQueue'", RelativeLayout.class);
    target.btnEarnGroupOrderLeftOp = Utils.findRequiredViewAsType(source, R.id.btn_earn_group_order_left_op, "field 'btnEarnGroupOrderLeftOp'", Button.class);
  }

  /**
   * Clears target first, then sets every bound field to null so the activity stops holding its
   * views, and finally removes the two click listeners.
   */
  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupOrderInfoActivity target = this.target;
    // A second call to unbind lands here, because target was set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Set to null before the fields are cleared, so a repeated call fails fast at the check above.
    this.target = null;

    // Each field set here mirrors one assignment in the constructor. A field added there must also
    // be cleared here.
    target.tvEarnGroupOrderInfoStatus = null;
    target.tvEarnGroupOrderInfoStatusIntro = null;
    target.tvEarnGroupOrderInfoAddressReceiver = null;
    target.tvEarnGroupOrderInfoAddressMobile = null;
    target.tvEarnGroupOrderInfoAddress = null;
    target.llEarnGroupOrderInfoAddress = null;
    target.tvEarnGroupTeamStatus = null;
    target.rcvEarnGroupTeamRecycleView = null;
    target.llEarnGroupTeam = null;
    target.tvEarnGroupOrderInfoVoucherTip = null;
    target.tvEarnGroupOrderInfoVoucherNum = null;
    target.tvEarnGroupOrderInfoVoucherValidTime = null;
    target.relEarnGroupOrderInfoVoucherNum = null;
    target.tvEarnGroupOrderInfoStoreName = null;
    target.ivEarnGroupOrderInfoOrderCover = null;
    target.tvEarnGroupOrderInfoOrderName = null;
    target.tvEarnGroupOrderInfoOrderPayMoney = null;
    target.relEarnGroupOrderInfoGoods = null;
    target.txvEarnGroupOrderInfoPayWayTip = null;
    target.tvEarnGroupOrderInfoPayWay = null;
    target.rlEarnGroupOrderInfoPayWay = null;
    target.tvEarnGroupOrderInfoReturnTip = null;
    target.tvEarnGroupOrderInfoReturnMoney = null;
    target.rlEarnGroupOrderInfoReturnMoney = null;
    target.tvEarnGroupOrderInfoFreight = null;
    target.rlEarnGroupOrderInfoFreight = null;
    target.tvEarnGroupOrderInfoPayMoney = null;
    target.rlEarnGroupOrderInfoPayMoney = null;
    target.txvEarnGroupOrderInfoOrderNum = null;
    target.tvEarnGroupOrderInfoExpressage = null;
    target.llTrackExpressage = null;
    target.rcvEarnGroupOrderTrackExpressageInfo = null;
    target.btnShoppingEarnGroupOp = null;
    target.llOpBottomContent = null;
    target.rlLoadingView = null;
    target.txtEarnGroupOrderInfoRule = null;
    target.llEarnGroupOrderInfoRule = null;
    target.btnEarnGroupOrderInfoOpInQueue = null;
    target.relEarnGroupOrderInfoOpInQueue = null;
    target.btnEarnGroupOrderLeftOp = null;

    // Removing the listener drops the anonymous listener that captured the activity, and only
    // after that is the view reference released.
    ruleClickView.setOnClickListener(null);
    ruleClickView = null;
    // Same teardown for the in-queue button.
    opInQueueClickView.setOnClickListener(null);
    opInQueueClickView = null;
  }
}
