/*
 * Connects the views of one ShrinkListAdapter.ViewHolder to its fields by resource ID, and later
 * clears them again. The constructor fills each field from the row's root view. unbind sets the
 * stored target and each of those fields back to null, and only one unbind per binding succeeds.
 * ShrinkListAdapter.ViewHolder calls ButterKnife.bind in its constructor, and ButterKnife finds
 * this class by its name.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennerel.client.R;

public class ShrinkListAdapter$ViewHolder_ViewBinding implements Unbinder {
    public ShrinkListAdapter.ViewHolder target;

    @UiThread
    public ShrinkListAdapter$ViewHolder_ViewBinding(ShrinkListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the ID is missing from the row
        // layout, and the AsType variant also checks the view's class. Only the divider is looked
        // up as a plain View.
        target.IvImg = Utils.findRequiredViewAsType(source, R.id.item_pack_service_IvImg, "field 'IvImg'", ImageView.class);
        target.TvName = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvName, "field 'TvName'", TextView.class);
        target.TvTime = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvTime, "field 'TvTime'", TextView.class);
        target.TvCount = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvCount, "field 'TvCount'", TextView.class);
        target.TvPrice = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvPrice, "field 'TvPrice'", TextView.class);
        target.dividerLine = Utils.findRequiredView(source, R.id.line1, "field 'dividerLine'");
        target.showLinear = Utils.findRequiredViewAsType(source, R.id.linear_show, "field 'showLinear'", LinearLayout.class);
        target.ivExpanded = Utils.findRequiredViewAsType(source, R.id.iv_expanded_state, "field 'ivExpanded'", ImageView.class);
        target.tvExpanded = Utils.findRequiredViewAsType(source, R.id.tv_expanded_state, "field 'tvExpanded'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShrinkListAdapter.ViewHolder target = this.target;
        // A second unbind finds the target already null and throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so afterwards the binding no longer refers to the holder.
        this.target = null;

        target.IvImg = null;
        target.TvName = null;
        target.TvTime = null;
        target.TvCount = null;
        target.TvPrice = null;
        target.dividerLine = null;
        target.showLinear = null;
        target.ivExpanded = null;
        target.tvExpanded = null;
    }
}
