/*
 * Binds the four views of a pintuan item holder by finding each required id in the item view and
 * casting it to its widget type, and clears them again on unbind. The holder's fields can be used
 * only after the constructor has run.
 */
package com.zennerel.client.ui.adapter.pintuan_module;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class BaiYePintuanAreaAdapter$ItemViewHolder_ViewBinding implements Unbinder {

    public BaiYePintuanAreaAdapter.ItemViewHolder target;

    @UiThread
    public BaiYePintuanAreaAdapter$ItemViewHolder_ViewBinding(BaiYePintuanAreaAdapter.ItemViewHolder target, View view) {
        this.target = target;
        target.ivImg = Utils.findRequiredViewAsType(view, R.id.home_project_IvImg, "field 'ivImg'", ImageView.class);
        target.tvName = Utils.findRequiredViewAsType(view, R.id.home_project_TvName, "field 'tvName'", TextView.class);
        target.tvPintuanNumber = Utils.findRequiredViewAsType(view, R.id.tv_pintuan_number, "field 'tvPintuanNumber'", TextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(view, R.id.home_project_TvPrice, "field 'tvPrice'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaiYePintuanAreaAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws, so each binding can be released
        // only once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.ivImg = null;
        target.tvName = null;
        target.tvPintuanNumber = null;
        target.tvPrice = null;
    }
}
