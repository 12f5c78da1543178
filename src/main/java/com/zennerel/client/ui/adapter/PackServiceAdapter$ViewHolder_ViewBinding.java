/*
 * Fills and clears the view fields of PackServiceAdapter.ViewHolder for ButterKnife. The
 * constructor looks up all nine fields by id in the row view; each required lookup throws if the
 * view is absent, and the typed ones also check the view's class. unbind nulls those fields and
 * the target, so it can run only once per binding.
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

public class PackServiceAdapter$ViewHolder_ViewBinding implements Unbinder {
    public PackServiceAdapter.ViewHolder target;

    @UiThread
    public PackServiceAdapter$ViewHolder_ViewBinding(PackServiceAdapter.ViewHolder target, View source) {
        this.target = target;

        target.IvImg = Utils.findRequiredViewAsType(source, R.id.item_pack_service_IvImg, "field 'IvImg'", ImageView.class);
        target.TvName = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvName, "field 'TvName'", TextView.class);
        target.TvTime = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvTime, "field 'TvTime'", TextView.class);
        target.TvCount = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvCount, "field 'TvCount'", TextView.class);
        target.TvPrice = Utils.findRequiredViewAsType(source, R.id.item_pack_service_TvPrice, "field 'TvPrice'", TextView.class);
        // The divider is looked up as a plain View, without a type check.
        target.line = Utils.findRequiredView(source, R.id.line1, "field 'line'");
        target.showLinear = Utils.findRequiredViewAsType(source, R.id.linear_show, "field 'showLinear'", LinearLayout.class);
        target.ivExpanded = Utils.findRequiredViewAsType(source, R.id.iv_expanded_state, "field 'ivExpanded'", ImageView.class);
        target.tvExpanded = Utils.findRequiredViewAsType(source, R.id.tv_expanded_state, "field 'tvExpanded'", TextView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        PackServiceAdapter.ViewHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first so that a second unbind hits the exception above.
        this.target = null;

        target.IvImg = null;
        target.TvName = null;
        target.TvTime = null;
        target.TvCount = null;
        target.TvPrice = null;
        target.line = null;
        target.showLinear = null;
        target.ivExpanded = null;
        target.tvExpanded = null;
    }
}
