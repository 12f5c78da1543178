/*
 * Binds the goods detail screen's banner, text, buy button and container views into the activity's
 * fields, and sends buy-button taps to its onClick. unbind reverses this. Binding must happen
 * after the layout is set, and unbind may be called only once.
 */
package com.zennerel.client.market.ShoppingEarnGroup.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShoppingEarnGroupGoodsInfoActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; a null here means the bindings are already released.
   */
  public ShoppingEarnGroupGoodsInfoActivity target;

  /**
   * Held only so unbind can remove the buy button's listener.
   */
  public View buyButtonView;

  @UiThread
  public ShoppingEarnGroupGoodsInfoActivity_ViewBinding(
      ShoppingEarnGroupGoodsInfoActivity target) {
    // Searches the window's decor view, so the content view must already be in place.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ShoppingEarnGroupGoodsInfoActivity_ViewBinding(final ShoppingEarnGroupGoodsInfoActivity target,
      View source) {
    this.target = target;

    target.vpShoppingEarnGroupGoodsInfoBanner = Utils.findRequiredViewAsType(source, R.id.vp_shopping_earn_group_goods_info_banner, "field 'vpShoppingEarnGroupGoodsInfoBanner'", ViewPager.class);
    target.rlShoppingEarnGroupGoodsInfoBanner = Utils.findRequiredViewAsType(source, R.id.rl_shopping_earn_group_goods_info_banner, "field 'rlShoppingEarnGroupGoodsInfoBanner'", RelativeLayout.class);
    target.txvShoppingEarnGroupGoodsInfoName = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_goods_info_name, "field 'txvShoppingEarnGroupGoodsInfoName'", TextView.class);
    target.txvShoppingEarnGroupGoodsInfoPrice = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_goods_info_price, "field 'txvShoppingEarnGroupGoodsInfoPrice'", TextView.class);
    target.txvShoppingEarnGroupGoodsInfoStoreName = Utils.findRequiredViewAsType(source, R.id.txv_shopping_earn_group_goods_info_store_name, "field 'txvShoppingEarnGroupGoodsInfoStoreName'", TextView.class);
    target.tvShoppingEarnGroupGoodsInfoIntroHtml = Utils.findRequiredViewAsType(source, R.id.tv_shopping_earn_group_goods_info_intro_html, "field 'tvShoppingEarnGroupGoodsInfoIntroHtml'", TextView.class);
    View view;
    // The buy button is needed both as a field and as a click source, so it is looked up once and
    // cast afterwards.
    view = Utils.findRequiredView(source, R.id.btn_shopping_earn_group_goods_info_buy, "field 'btnShoppingEarnGroupGoodsInfoBuy' and method 'onClick'");
    target.btnShoppingEarnGroupGoodsInfoBuy = Utils.castView(view, R.id.btn_shopping_earn_group_goods_info_buy, "field 'btnShoppingEarnGroupGoodsInfoBuy'", Button.class);
    buyButtonView = view;
    // The debouncing listener lets a rapid double tap reach onClick only once, which keeps one tap
    // from opening the cart screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llOpContent = Utils.findRequiredViewAsType(source, R.id.ll_op_content, "field 'llOpContent'", LinearLayout.class);
    target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShoppingEarnGroupGoodsInfoActivity target = this.target;
    // A second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later call fails the guard above.
    this.target = null;

    target.vpShoppingEarnGroupGoodsInfoBanner = null;
    target.rlShoppingEarnGroupGoodsInfoBanner = null;
    target.txvShoppingEarnGroupGoodsInfoName = null;
    target.txvShoppingEarnGroupGoodsInfoPrice = null;
    target.txvShoppingEarnGroupGoodsInfoStoreName = null;
    target.tvShoppingEarnGroupGoodsInfoIntroHtml = null;
    target.btnShoppingEarnGroupGoodsInfoBuy = null;
    target.llOpContent = null;
    target.loadingHolderView = null;

    // Detaching the listener drops its reference to the activity.
    buyButtonView.setOnClickListener(null);
    buyButtonView = null;
  }
}
