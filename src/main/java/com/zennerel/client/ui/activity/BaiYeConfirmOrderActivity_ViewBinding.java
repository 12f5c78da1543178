/*
 * Looks up the confirm-order screen's views under a root view and stores them in the activity's
 * fields. It also wires the generate-order button to the activity's onClickView. unbind undoes
 * both: it clears the fields and detaches the button's listener.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaiYeConfirmOrderActivity_ViewBinding implements Unbinder {
  public BaiYeConfirmOrderActivity target;

  public View viewGenerateOrder;

  /**
   * Searches from the window's decor view, so the activity's layout must already be set; a
   * required view that is not found makes the lookup throw.
   */
  @UiThread
  public BaiYeConfirmOrderActivity_ViewBinding(BaiYeConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYeConfirmOrderActivity_ViewBinding(final BaiYeConfirmOrderActivity target,
      View source) {
    this.target = target;

    View view;
    target.tvOrderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvOrderStoreName'", TextView.class);
    target.ivOrderGoodsCover = Utils.findRequiredViewAsType(source, R.id.iv_order_goods_cover, "field 'ivOrderGoodsCover'", ImageView.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSpec = Utils.findRequiredViewAsType(source, R.id.tv_goods_spec, "field 'tvGoodsSpec'", TextView.class);
    target.tvTotalPriceValue = Utils.findRequiredViewAsType(source, R.id.tv_total_price_value, "field 'tvTotalPriceValue'", TextView.class);
    target.tvOrderActualPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_actual_price, "field 'tvOrderActualPrice'", TextView.class);
    // The button is kept in viewGenerateOrder only so that unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.btn_generate_order, "method 'onClickView'");
    viewGenerateOrder = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still pending,
    // so a quick double tap calls onClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYeConfirmOrderActivity target = this.target;
    // A second unbind on the same binding fails here. target is nulled before the fields are
    // cleared, so every later call hits this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOrderStoreName = null;
    target.ivOrderGoodsCover = null;
    target.tvGoodsName = null;
    target.tvGoodsSpec = null;
    target.tvTotalPriceValue = null;
    target.tvOrderActualPrice = null;

    viewGenerateOrder.setOnClickListener(null);
    viewGenerateOrder = null;
  }
}
