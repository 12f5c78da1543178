/*
 * Binds rows of a merchant list but sets only the divider: it is hidden on the first row and shown
 * on every other row. No field of the item is drawn.
 */
package com.zennerel.client.ui.adapter.agentmodule;

import android.support.annotation.Nullable;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.agentmodule.AgentApplicationListResp;

import java.util.List;

/**
 * Desc: 直推商家-列表
 */
public class DirectPushMerchantListAdapter extends BaseQuickAdapter<AgentApplicationListResp, BaseViewHolder> {

    public DirectPushMerchantListAdapter(@Nullable List<AgentApplicationListResp> data) {
        super(R.layout.item_direct_push_merchant_list, data);
    }

    @Override
    public void convert(BaseViewHolder holder, AgentApplicationListResp item) {
        // A null item returns before the divider is touched.
        if (item == null) {
            return;
        }
        try {
            View viewDivider = holder.getView(R.id.view_divider_line);
            viewDivider.setVisibility(holder.getLayoutPosition() == 0 ? View.GONE : View.VISIBLE);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
