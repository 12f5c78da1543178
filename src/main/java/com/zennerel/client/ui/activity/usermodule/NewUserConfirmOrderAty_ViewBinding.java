/*
 * Connects NewUserConfirmOrderAty's view fields and its two click targets to views inside a root
 * view, and later removes those connections. The constructor looks up each id, assigns the
 * activity's fields and attaches debounced listeners that forward to onClickAction. unbind clears
 * the fields and listeners and may run only once.
 */
package com.zennerel.client.ui.activity.usermodule;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class NewUserConfirmOrderAty_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear the target's fields. It becomes null after unbind, which marks the
   * binding as used up.
   */
  public NewUserConfirmOrderAty target;

  /**
   * Kept so unbind can detach the listener from the area row.
   */
  public View viewChooseArea;

  public View viewTakeOrder;

  @UiThread
  public NewUserConfirmOrderAty_ViewBinding(NewUserConfirmOrderAty target) {
    // Uses the window's decor view as the root, so the layout must already be set or the required
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public NewUserConfirmOrderAty_ViewBinding(final NewUserConfirmOrderAty target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view is of another type, and the
    // error message names the field.
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.ivProjectCover = Utils.findRequiredViewAsType(source, R.id.iv_project_img, "field 'ivProjectCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    target.tvGoodsPayAmount = Utils.findRequiredViewAsType(source, R.id.tv_goods_pay_amount, "field 'tvGoodsPayAmount'", TextView.class);
    target.tvExpressShipping = Utils.findRequiredViewAsType(source, R.id.tv_express_shipping, "field 'tvExpressShipping'", TextView.class);
    target.tvAreaInfo = Utils.findRequiredViewAsType(source, R.id.tv_area_info, "field 'tvAreaInfo'", TextView.class);
    target.etReceiver = Utils.findRequiredViewAsType(source, R.id.et_receiver, "field 'etReceiver'", EditText.class);
    target.etConsigneeCall = Utils.findRequiredViewAsType(source, R.id.et_consignee_call, "field 'etConsigneeCall'", EditText.class);
    target.etDetailStoreAddress = Utils.findRequiredViewAsType(source, R.id.et_detail_store_address, "field 'etDetailStoreAddress'", EditText.class);
    target.tvTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_amount, "field 'tvTotalAmount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_choose_area, "method 'onClickAction'");
    viewChooseArea = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread after the previous click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_order, "method 'onClickAction'");
    viewTakeOrder = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClickAction(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    NewUserConfirmOrderAty target = this.target;
    // A second call to unbind throws instead of running again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStoreName = null;
    target.ivProjectCover = null;
    target.tvGoodsName = null;
    target.tvGoodsPrice = null;
    target.tvGoodsPayAmount = null;
    target.tvExpressShipping = null;
    target.tvAreaInfo = null;
    target.etReceiver = null;
    target.etConsigneeCall = null;
    target.etDetailStoreAddress = null;
    target.tvTotalAmount = null;

    // Listeners are removed before the view references are dropped, so the views stop holding
    // listeners that reference the target.
    viewChooseArea.setOnClickListener(null);
    viewChooseArea = null;
    viewTakeOrder.setOnClickListener(null);
    viewTakeOrder = null;
  }
}
