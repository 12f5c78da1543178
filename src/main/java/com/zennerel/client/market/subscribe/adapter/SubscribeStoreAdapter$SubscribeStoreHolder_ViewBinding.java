/*
 * Binds the four views of a store list row into a SubscribeStoreAdapter.SubscribeStoreHolder and
 * later releases them. The constructor looks up each view by resource id in the inflated row and
 * casts it to the field's type. unbind clears the holder reference before it clears the fields, so
 * a second call throws IllegalStateException instead of running twice.
 */
package com.zennerel.client.market.subscribe.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class SubscribeStoreAdapter$SubscribeStoreHolder_ViewBinding implements Unbinder {
    public SubscribeStoreAdapter.SubscribeStoreHolder holder;

    @UiThread
    public SubscribeStoreAdapter$SubscribeStoreHolder_ViewBinding(SubscribeStoreAdapter.SubscribeStoreHolder target, View source) {
        this.holder = target;

        // findRequiredViewAsType throws if the id is missing from the row or the view has another
        // type, so item_subscribe_store must contain all four ids.
        target.ivSubscribeStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_subscribe_store_cover, "field 'ivSubscribeStoreCover'", ImageView.class);
        target.tvSubscribeStoreName = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_store_name, "field 'tvSubscribeStoreName'", TextView.class);
        target.tvSubscribeStoreIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_subscribe_store_introduction, "field 'tvSubscribeStoreIntroduction'", TextView.class);
        target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SubscribeStoreAdapter.SubscribeStoreHolder target = holder;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        holder = null;

        // Nulling the fields stops the holder from keeping the row's views alive after unbinding.
        target.ivSubscribeStoreCover = null;
        target.tvSubscribeStoreName = null;
        target.tvSubscribeStoreIntroduction = null;
        target.tvStoreDistance = null;
    }
}
