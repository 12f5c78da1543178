/*
 * Looks up the five views of a store row inside a source view by id and assigns them to the
 * holder's fields, then clears them again on unbind. Each lookup throws an exception naming the
 * field if the view is absent or is not of the expected type.
 */
package com.zennerel.client.market.beauty.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BeautyStoreAdapter$StoreInfoHolder_ViewBinding implements Unbinder {
    public BeautyStoreAdapter.StoreInfoHolder target;

    @UiThread
    public BeautyStoreAdapter$StoreInfoHolder_ViewBinding(BeautyStoreAdapter.StoreInfoHolder target, View source) {
        this.target = target;

        target.ivStoreCover = Utils.findRequiredViewAsType(source, R.id.iv_store_cover, "field 'ivStoreCover'", ImageView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.tvAreaName = Utils.findRequiredViewAsType(source, R.id.tv_area_name, "field 'tvAreaName'", TextView.class);
        target.tvStoreIndustryType = Utils.findRequiredViewAsType(source, R.id.tv_store_industry_type, "field 'tvStoreIndustryType'", TextView.class);
        target.tvStoreDistance = Utils.findRequiredViewAsType(source, R.id.tv_store_distance, "field 'tvStoreDistance'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        BeautyStoreAdapter.StoreInfoHolder target = this.target;
        // A second call to unbind finds the target already cleared and throws, rather than
        // silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is dropped before its fields are nulled, so this binding no longer
        // holds the holder.
        this.target = null;

        target.ivStoreCover = null;
        target.tvStoreName = null;
        target.tvAreaName = null;
        target.tvStoreIndustryType = null;
        target.tvStoreDistance = null;
    }
}
