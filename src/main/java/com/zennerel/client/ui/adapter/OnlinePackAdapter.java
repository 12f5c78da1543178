/*
 * Binds each user package to a card with name, price, tag, shop, purchase time and validity date.
 * Each card also gets a grid of the package's services. On every bind, convert builds a fresh
 * OnlinePackServiceAdapter from the item's child list, configures it with the package data and
 * attaches it to the card's grid. The shared check listener is handed to each nested adapter.
 * Exceptions are printed and leave the card partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.UserPackResp;

import core.base.views.grid.GridLayoutList;

import java.util.List;

public class OnlinePackAdapter extends BaseQuickAdapter<UserPackResp, BaseViewHolder> {
    /**
     * Passed into each nested adapter when it is created. Cards bound before setCheckCheckListener
     * is called keep the old listener, which may be null.
     */
    public OnlinePackServiceAdapter.ServiceCheckedListener msetCheckListener;
    /**
     * Overwritten on every bind, so it refers only to the nested adapter of the most recently
     * bound card.
     */
    public OnlinePackServiceAdapter onlinePackServiceAdapter;

    public OnlinePackAdapter(@Nullable List<UserPackResp> data) {
        super(R.layout.item_pack, data);
    }

    public void setCheckCheckListener(OnlinePackServiceAdapter.ServiceCheckedListener listener) {
        msetCheckListener = listener;
    }

    @Override
    public void convert(BaseViewHolder helper, UserPackResp item) {
        try {
            // A new nested adapter is built per bind. Its setters run before it is attached to the
            // grid, so the grid sees the full configuration when it first lays out.
            onlinePackServiceAdapter = new OnlinePackServiceAdapter(item.getChild(), msetCheckListener);
            onlinePackServiceAdapter.setUsageMode(1);
            onlinePackServiceAdapter.setPackKind(item.getUpId());
            onlinePackServiceAdapter.setPackId(item.getPackageId());
            onlinePackServiceAdapter.setServiceKind(item.getOrderId());
            onlinePackServiceAdapter.setBeautyBean(item.getBeauty());
            onlinePackServiceAdapter.setOrderId(item.getServiceName());
            ((GridLayoutList) helper.getView(R.id.item_pack_GlSerive)).setAdapter(onlinePackServiceAdapter);

            helper.setText(R.id.item_pack_TvPackName, item.getServiceName());
            helper.setText(R.id.item_pack_TvPackPrice, "¥" + item.getPrice());
            helper.setText(R.id.item_pack_TvPackTag, item.getName());
            helper.setText(R.id.item_pack_TvPackBp, item.getBeautyName());
            helper.setText(R.id.item_validity_TvPayTime, item.getCreatetime());
            helper.setText(R.id.item_validity_TvValidityDate, item.getEffecttime());
        } catch (Exception e) { e.printStackTrace(); }
    }
}
