/*
 * ButterKnife binding for a store-order row holder. The constructor fills the holder's eight view
 * fields from the given row view, and unbind nulls them and drops the holder reference. It runs
 * when OrderSubscribeStoreHolder calls ButterKnife.bind in its constructor, so every field is set
 * as soon as the holder exists.
 */
package com.zennerel.client.mine.order.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class OrderSubscribeStoreAdapter$OrderSubscribeStoreHolder_ViewBinding implements Unbinder{
    public OrderSubscribeStoreAdapter.OrderSubscribeStoreHolder target;

    @UiThread
    public OrderSubscribeStoreAdapter$OrderSubscribeStoreHolder_ViewBinding(OrderSubscribeStoreAdapter.OrderSubscribeStoreHolder target, View source){
        this.target = target;
        // Each lookup is required. A missing id or a view of another type makes the whole binding
        // fail at construction with the field named in the message, rather than leaving the field
        // null.
        target.tvOrderStoreName = Utils.findRequiredViewAsType(source, R.id.tv_order_store_name, "field 'tvOrderStoreName'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.ivOrderStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_order_store_cover, "field 'ivOrderStoreCover'", ImageView.class);
        target.tvOrderIndustryName = Utils.findRequiredViewAsType(source, R.id.tv_order_industry_name, "field 'tvOrderIndustryName'", TextView.class);
        target.tvOrderSubscribeTime = Utils.findRequiredViewAsType(source, R.id.tv_order_subscribe_time, "field 'tvOrderSubscribeTime'", TextView.class);
        target.tvStoreLocation = Utils.findRequiredViewAsType(source, R.id.tv_store_location, "field 'tvStoreLocation'", TextView.class);
        target.rlOrderStoreHeader = Utils.findRequiredViewAsType(source, R.id.rl_order_store_header, "field 'rlOrderStoreHeader'", RelativeLayout.class);
        target.relSubscribeInfo = Utils.findRequiredViewAsType(source, R.id.rel_subscribe_info, "field 'relSubscribeInfo'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind(){
        OrderSubscribeStoreAdapter.OrderSubscribeStoreHolder target = this.target;
        // Guards against unbinding twice. The target reference is cleared before the fields, so
        // the binding keeps no reference to the holder afterwards.
        if(target == null){ throw new IllegalStateException("Bindings already cleared."); }
        this.target = null;
        target.tvOrderStoreName = null;
        target.tvOrderStatus = null;
        target.ivOrderStoreCover = null;
        target.tvOrderIndustryName = null;
        target.tvOrderSubscribeTime = null;
        target.tvStoreLocation = null;
        target.rlOrderStoreHeader = null;
        target.relSubscribeInfo = null;
    }
}
