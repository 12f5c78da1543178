/*
 * Butter Knife view binder for the product detail fragment: the constructor finds eleven required
 * views in the inflated layout and stores them in the fragment's fields. It attaches click
 * listeners to the three buttons, and each of them calls the fragment's onClick. unbind nulls
 * every field and removes those listeners, and it throws if called a second time.
 */
package com.zennerel.client.market.beauty.fragment;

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

public class BeautyWholeSaleGoodsInfoFragment_ViewBinding implements Unbinder {
  public BeautyWholeSaleGoodsInfoFragment target;

  /**
   * The three clickable views are kept here, apart from the fragment's fields, so unbind can still
   * remove their listeners after the fragment's references are nulled.
   */
  public View btnBeautyOpView;
  public View btnBeautyOpLeftView;
  public View btnBeautyOpRightView;

  @UiThread
  public BeautyWholeSaleGoodsInfoFragment_ViewBinding(final BeautyWholeSaleGoodsInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.root = Utils.findRequiredViewAsType(source, R.id.root, "field 'root'", RelativeLayout.class);
    target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView.class);
    target.tvGoodsSalesPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales_price, "field 'tvGoodsSalesPrice'", TextView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvIntroduceHtml = Utils.findRequiredViewAsType(source, R.id.tv_introduce_html, "field 'tvIntroduceHtml'", TextView.class);
    target.loadingHolderView = Utils.findRequiredViewAsType(source, R.id.loading_holder_view, "field 'loadingHolderView'", RelativeLayout.class);
    target.beautyWholeSaleBannerVp = Utils.findRequiredViewAsType(source, R.id.beauty_whole_sale_banner_vp, "field 'beautyWholeSaleBannerVp'", ViewPager.class);
    // findRequiredView throws if the id is missing from the layout; the message names both the
    // field and the onClick method that depend on it.
    view = Utils.findRequiredView(source, R.id.btn_beauty_op, "field 'btnBeautyOp' and method 'onClick'");
    // castView then checks that the found view is a Button before it is stored.
    target.btnBeautyOp = Utils.castView(view, R.id.btn_beauty_op, "field 'btnBeautyOp'", Button.class);
    btnBeautyOpView = view;
    // DebouncingOnClickListener drops clicks that arrive before it re-enables itself on the main
    // thread, so quick repeated taps reach onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty_op_left, "field 'btnBeautyOpLeft' and method 'onClick'");
    target.btnBeautyOpLeft = Utils.castView(view, R.id.btn_beauty_op_left, "field 'btnBeautyOpLeft'", Button.class);
    btnBeautyOpLeftView = view;
    // The left and right buttons are routed the same way; onClick tells the three apart by view
    // id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_beauty_op_right, "field 'btnBeautyOpRight' and method 'onClick'");
    target.btnBeautyOpRight = Utils.castView(view, R.id.btn_beauty_op_right, "field 'btnBeautyOpRight'", Button.class);
    btnBeautyOpRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBeautyOpDouble = Utils.findRequiredViewAsType(source, R.id.ll_beauty_op_double, "field 'llBeautyOpDouble'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BeautyWholeSaleGoodsInfoFragment target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.root = null;
    target.tvGoodsName = null;
    target.tvGoodsSalesPrice = null;
    target.tvStoreName = null;
    target.tvIntroduceHtml = null;
    target.loadingHolderView = null;
    target.beautyWholeSaleBannerVp = null;
    target.btnBeautyOp = null;
    target.btnBeautyOpLeft = null;
    target.btnBeautyOpRight = null;
    target.llBeautyOpDouble = null;

    // Listeners are removed so the views no longer hold the fragment through the anonymous
    // listener classes, which capture target.
    btnBeautyOpView.setOnClickListener(null);
    btnBeautyOpView = null;
    btnBeautyOpLeftView.setOnClickListener(null);
    btnBeautyOpLeftView = null;
    btnBeautyOpRightView.setOnClickListener(null);
    btnBeautyOpRightView = null;
  }
}
