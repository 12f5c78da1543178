/*
 * Binds each view field of a PintuanOrderHolder to its view in the inflated row and clears those
 * fields again on unbind. The constructor looks up every id under the given source view and stores
 * the typed view straight into the holder's public fields. unbind may run only once, because it
 * drops the target reference first and a second call then throws.
 */
package com.zennerel.client.mine.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class PintuanOrderAdapter$PintuanOrderHolder_ViewBinding implements Unbinder {
  /**
   * Holds the bound holder until unbind, where it is set to null so that a repeated unbind can be
   * detected.
   */
  public PintuanOrderAdapter.PintuanOrderHolder target;

  @UiThread
  public PintuanOrderAdapter$PintuanOrderHolder_ViewBinding(PintuanOrderAdapter.PintuanOrderHolder target,
      View source) {
    this.target = target;

    // Each lookup throws with the quoted field name if the id is missing under source or the view
    // is not of the given class, so the row layout must contain all ten ids with matching widget
    // types.
    target.tvPtorderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_ptorder_store_name, "field 'tvPtorderStoreName'", TextView.class);
    target.tvPtorderStatus = Utils.findRequiredViewAsType(source, R.id.tv_ptorder_status, "field 'tvPtorderStatus'", TextView.class);
    target.imgvPtorderCover = Utils.findRequiredViewAsType(source, R.id.imgv_ptorder_cover, "field 'imgvPtorderCover'", ImageView.class);
    target.tvPtordername = Utils.findRequiredViewAsType(source, R.id.tv_ptorder_order_name, "field 'tvPtordername'", TextView.class);
    target.tvPtorderPrice = Utils.findRequiredViewAsType(source, R.id.tv_ptorder_price, "field 'tvPtorderPrice'", TextView.class);
    target.tvPtorderPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_ptorder_pay_price, "field 'tvPtorderPayPrice'", TextView.class);
    target.tvPtorderPayPreight = Utils.findRequiredViewAsType(source, R.id.tv_ptorder_pay_freight, "field 'tvPtorderPayPreight'", TextView.class);
    target.btnPtorderdelete = Utils.findRequiredViewAsType(source, R.id.btn_ptorder_delete, "field 'btnPtorderdelete'", Button.class);
    target.btnPtorderPay = Utils.findRequiredViewAsType(source, R.id.btn_ptorder_pay, "field 'btnPtorderPay'", Button.class);
    target.llOpContent = Utils.findRequiredViewAsType(source, R.id.ll_op_content, "field 'llOpContent'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PintuanOrderAdapter.PintuanOrderHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the reference before nulling the fields means a second call hits the check above
    // and fails loudly instead of repeating silently.
    this.target = null;

    target.tvPtorderStoreName = null;
    target.tvPtorderStatus = null;
    target.imgvPtorderCover = null;
    target.tvPtordername = null;
    target.tvPtorderPrice = null;
    target.tvPtorderPayPrice = null;
    target.tvPtorderPayPreight = null;
    target.btnPtorderdelete = null;
    target.btnPtorderPay = null;
    target.llOpContent = null;
  }
}
