/*
 * Looks up the goods-list screen's nine views under a root view and stores them in the activity's
 * fields, where initViews and the request callbacks use them. unbind nulls the same fields again
 * and works only once per binding.
 */
package com.zennerel.client.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

public class BaiYeGoodsListMoreActivity_ViewBinding implements Unbinder {
  public BaiYeGoodsListMoreActivity target;

  @UiThread
  public BaiYeGoodsListMoreActivity_ViewBinding(BaiYeGoodsListMoreActivity target) {
    // Searches from the window's decor view, so setContentView must already have run; any required
    // view that is missing or of another type makes the lookup throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BaiYeGoodsListMoreActivity_ViewBinding(BaiYeGoodsListMoreActivity target, View source) {
    this.target = target;

    // The RecyclerView is found by the id swipe_target and stored in the field recyclerView.
    target.loadingViewLinear = Utils.findRequiredViewAsType(source, R.id.linear_loading_view, "field 'loadingViewLinear'", LinearLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.swipe_target, "field 'recyclerView'", RecyclerView.class);
    target.ivStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'ivStoreCover'", ImageView.class);
    target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
    target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
    target.tvStoreType = Utils.findRequiredViewAsType(source, R.id.tv_store_industry_type, "field 'tvStoreType'", TextView.class);
    target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    target.linearBeautyInfo = Utils.findRequiredViewAsType(source, R.id.linear_beauty_info, "field 'linearBeautyInfo'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BaiYeGoodsListMoreActivity target = this.target;
    // A repeated unbind fails here. target is cleared before the fields, so every later call
    // reaches this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loadingViewLinear = null;
    target.smartRefreshLayout = null;
    target.recyclerView = null;
    target.ivStoreCover = null;
    target.tvStoreName = null;
    target.tvAreaName = null;
    target.tvStoreType = null;
    target.tvStoreDistance = null;
    target.linearBeautyInfo = null;
  }
}
