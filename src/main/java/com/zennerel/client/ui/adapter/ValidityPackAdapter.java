/*
 * Binds each purchased pack into one row: service name, price with a ¥ prefix, tag, beauty name,
 * payment time and validity date, plus a nested grid of the pack's child services. Any exception
 * during binding is caught and printed.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.UserPackResp;

import core.base.views.grid.GridLayoutList;

import java.util.List;

public class ValidityPackAdapter extends BaseQuickAdapter<UserPackResp, BaseViewHolder> {

    /**
     * Reassigned on every convert, so it holds the services adapter of whichever row was bound
     * most recently, not of any fixed row.
     */
    public OnlinePackServiceAdapter onlinePackServiceAdapter;

    public ValidityPackAdapter(@Nullable List<UserPackResp> data) {
        super(R.layout.item_validity_pack, data);
    }

    @Override
    public void convert(BaseViewHolder holder, UserPackResp item) {
        try {
            onlinePackServiceAdapter = new OnlinePackServiceAdapter(item.getChild(), null);
            GridLayoutList packSeriveGl = holder.getView(R.id.item_pack_GlSerive);
            packSeriveGl.setAdapter(onlinePackServiceAdapter);
            holder.setText(R.id.item_pack_TvPackName, item.getServiceName());
            // The price is shown as it comes, behind a ¥ sign, so a price of 99 reads ¥99.
            holder.setText(R.id.item_pack_TvPackPrice, "¥" + item.getPrice());
            holder.setText(R.id.item_pack_TvPackTag, item.getName());
            holder.setText(R.id.item_pack_TvPackBp, item.getBeautyName());
            holder.setText(R.id.item_validity_TvPayTime, item.getCreatetime());
            holder.setText(R.id.item_validity_TvValidityDate, item.getEffecttime());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
