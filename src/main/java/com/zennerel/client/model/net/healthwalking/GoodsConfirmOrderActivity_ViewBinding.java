/*
 * Connects GoodsConfirmOrderActivity to its layout. It looks up each required view by id, casts it
 * into the activity's public fields, and routes clicks on the two address panels and the pay
 * button to the activity's onClick. unbind() reverses this by clearing the fields and the
 * listeners. A missing or wrongly typed view makes the Utils lookups fail during construction, and
 * the failure message names the field or method involved.
 */
package com.zennerel.client.model.net.healthwalking;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.constraint.ConstraintLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class GoodsConfirmOrderActivity_ViewBinding implements Unbinder {
  public GoodsConfirmOrderActivity target;

  /**
   * The views that get click listeners are kept here so that unbind() can remove those listeners
   * later.
   */
  public View addAddressView;
  public View addressInfoView;
  public View payView;

  @UiThread
  public GoodsConfirmOrderActivity_ViewBinding(GoodsConfirmOrderActivity target) {
    // Without an explicit root, the lookup searches the activity's decor view. The content view
    // must therefore already be set, or the required views will not be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GoodsConfirmOrderActivity_ViewBinding(final GoodsConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.cl_enter_address, "field 'addAddressConstraint' and method 'onClick'");
    target.addAddressConstraint = Utils.castView(view, R.id.cl_enter_address, "field 'addAddressConstraint'", ConstraintLayout.class);
    addAddressView = view;
    // DebouncingOnClickListener drops a click that follows another one too closely, then calls
    // doClick. doClick forwards to the activity's single onClick, which tells the views apart by
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cl_address_info, "field 'addressInfoConstraint' and method 'onClick'");
    target.addressInfoConstraint = Utils.castView(view, R.id.cl_address_info, "field 'addressInfoConstraint'", ConstraintLayout.class);
    addressInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAddressReceiver = Utils.findRequiredViewAsType(source, R.id.tv_receiver, "field 'tvAddressReceiver'", TextView.class);
    target.tvContactPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvContactPhone'", TextView.class);
    target.tvDetailAddress = Utils.findRequiredViewAsType(source, R.id.tv_detail_address, "field 'tvDetailAddress'", TextView.class);
    target.tvSupportStore = Utils.findRequiredViewAsType(source, R.id.tv_support, "field 'tvSupportStore'", TextView.class);
    target.goodsCover = Utils.findRequiredViewAsType(source, R.id.iv_goods_cover, "field 'goodsCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvGoodsName'", TextView.class);
    target.tvNeedSteps = Utils.findRequiredViewAsType(source, R.id.tv_steps, "field 'tvNeedSteps'", TextView.class);
    target.tvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvGoodsCount'", TextView.class);
    target.tvStepsPay = Utils.findRequiredViewAsType(source, R.id.tv_steps_pay, "field 'tvStepsPay'", TextView.class);
    target.tvGoodsFreight = Utils.findRequiredViewAsType(source, R.id.tv_goods_freight, "field 'tvGoodsFreight'", TextView.class);
    target.tvTotalDesc = Utils.findRequiredViewAsType(source, R.id.tv_total_desc, "field 'tvTotalDesc'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_total_count, "field 'tvTotalCount'", TextView.class);
    target.tvBottomTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvBottomTotal'", TextView.class);
    // The pay button has no field in the activity, so only its listener is wired.
    view = Utils.findRequiredView(source, R.id.tv_pay, "method 'onClick'");
    payView = view;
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
    GoodsConfirmOrderActivity target = this.target;
    // A second unbind() throws, because the target reference was already cleared by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.addAddressConstraint = null;
    target.addressInfoConstraint = null;
    target.tvAddressReceiver = null;
    target.tvContactPhone = null;
    target.tvDetailAddress = null;
    target.tvSupportStore = null;
    target.goodsCover = null;
    target.tvGoodsName = null;
    target.tvNeedSteps = null;
    target.tvGoodsCount = null;
    target.tvStepsPay = null;
    target.tvGoodsFreight = null;
    target.tvTotalDesc = null;
    target.tvTotalCount = null;
    target.tvBottomTotal = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // listener classes.
    addAddressView.setOnClickListener(null);
    addAddressView = null;
    addressInfoView.setOnClickListener(null);
    addressInfoView = null;
    payView.setOnClickListener(null);
    payView = null;
  }
}
