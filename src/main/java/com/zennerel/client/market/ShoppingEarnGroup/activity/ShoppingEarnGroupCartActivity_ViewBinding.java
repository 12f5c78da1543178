/*
 * Wires the cart screen's views into the activity's fields. Taps on the address row and the pay
 * button go to the activity's onClick, and unbind undoes all of it. The constructor looks up each
 * view by id under a root view and stores it on the target. unbind may run only once; afterwards
 * the target's view fields are null and both click listeners are removed.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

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
import com.zennerel.client.view.ClearEditText;

public class ShoppingEarnGroupCartActivity_ViewBinding implements Unbinder {
  /**
   * The bound activity. unbind sets it to null, and that null is how a second unbind is detected.
   */
  public ShoppingEarnGroupCartActivity target;

  /**
   * Kept only so unbind can detach the click listener from the address row.
   */
  public View addressContentView;

  /**
   * Kept for the same reason for the pay button, which has no matching field on the activity.
   */
  public View payButtonView;

  @UiThread
  public ShoppingEarnGroupCartActivity_ViewBinding(ShoppingEarnGroupCartActivity target) {
    // With no explicit root, the whole window's decor view is searched, so this must run after the
    // activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingEarnGroupCartActivity_ViewBinding(final ShoppingEarnGroupCartActivity target,
      View source) {
    this.target = target;

    // Each required lookup throws if the id is missing under source or the view has another type,
    // and the error message names the field.
    target.tvShoppingEarnGroupAddressReceiver = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_address_receiver, "field 'tvShoppingEarnGroupAddressReceiver'", TextView.class);
    target.tvShoppingEarnGroupAddressMobile = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_address_mobile, "field 'tvShoppingEarnGroupAddressMobile'", TextView.class);
    target.tvShoppingEarnGroupAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_address_detail, "field 'tvShoppingEarnGroupAddressDetail'", TextView.class);
    target.shoppingEarnGroupAddressInfoContent = Utils.findRequiredViewAsType(source, R.id.shopping_earn_group_address_info_content, "field 'shoppingEarnGroupAddressInfoContent'", LinearLayout.class);
    View view;
    // This row is both stored in a field and made clickable, so it is found once as a plain View
    // and cast separately.
    view = Utils.findRequiredView(source, R.id.ll_shopping_earn_group_address_content, "field 'llShoppingEarnGroupAddressContent' and method 'onClick'");
    target.llShoppingEarnGroupAddressContent = Utils.castView(view, R.id.ll_shopping_earn_group_address_content, "field 'llShoppingEarnGroupAddressContent'", LinearLayout.class);
    addressContentView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvShoppingEarnGroupStoreName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_store_name, "field 'tvShoppingEarnGroupStoreName'", TextView.class);
    target.ivShoppingEarnGroupCover = Utils.findRequiredViewAsType(source, R.id.iv_shopping_earn_group_cover, "field 'ivShoppingEarnGroupCover'", ImageView.class);
    target.tvShoppingEarnGroupName = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_name, "field 'tvShoppingEarnGroupName'", TextView.class);
    target.txvShoppingEarnGroupPriceValue = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_price_value, "field 'txvShoppingEarnGroupPriceValue'", TextView.class);
    target.tvShoppingEarnGroupTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_total_price, "field 'tvShoppingEarnGroupTotalPrice'", TextView.class);
    target.etShoppingEarnGroupInviteCode = Utils.findRequiredViewAsType(source, R.id.et_shopping_earn_group_invite_code, "field 'etShoppingEarnGroupInviteCode'", ClearEditText.class);
    target.llInput = Utils.findRequiredViewAsType(source, R.id.ll_input, "field 'llInput'", LinearLayout.class);
    target.txShoppingEarnGroupInviterMobile = Utils.findRequiredViewAsType(source, R.id.tx_shopping_earn_group_inviter_mobile, "field 'txShoppingEarnGroupInviterMobile'", TextView.class);
    target.relInput = Utils.findRequiredViewAsType(source, R.id.rel_input, "field 'relInput'", RelativeLayout.class);
    target.llShoppingEarnGroupCartContent = Utils.findRequiredViewAsType(source, R.id.ll_shopping_earn_group_cart_content, "field 'llShoppingEarnGroupCartContent'", LinearLayout.class);
    target.llOpBottomContent = Utils.findRequiredViewAsType(source, R.id.ll_op_bottom_content, "field 'llOpBottomContent'", RelativeLayout.class);
    target.llLoadingView = Utils.findRequiredViewAsType(source, R.id.ll_loadingView, "field 'llLoadingView'", LinearLayout.class);
    // Only the onClick method is bound for the pay button; the activity keeps no field for it.
    view = Utils.findRequiredView(source, R.id.btn_shopping_earn_group_op_pay, "method 'onClick'");
    payButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupCartActivity target = this.target;
    // A second call fails here instead of clearing an activity that is already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields, so the guard above sees null on any later call even
    // if a line below throws.
    this.target = null;

    target.tvShoppingEarnGroupAddressReceiver = null;
    target.tvShoppingEarnGroupAddressMobile = null;
    target.tvShoppingEarnGroupAddressDetail = null;
    target.shoppingEarnGroupAddressInfoContent = null;
    target.llShoppingEarnGroupAddressContent = null;
    target.tvShoppingEarnGroupStoreName = null;
    target.ivShoppingEarnGroupCover = null;
    target.tvShoppingEarnGroupName = null;
    target.txvShoppingEarnGroupPriceValue = null;
    target.tvShoppingEarnGroupTotalPrice = null;
    target.etShoppingEarnGroupInviteCode = null;
    target.llInput = null;
    target.txShoppingEarnGroupInviterMobile = null;
    target.relInput = null;
    target.llShoppingEarnGroupCartContent = null;
    target.llOpBottomContent = null;
    target.llLoadingView = null;

    // Removing the listeners drops the references the anonymous listeners hold to the activity.
    addressContentView.setOnClickListener(null);
    addressContentView = null;
    payButtonView.setOnClickListener(null);
    payButtonView = null;
  }
}
