/*
 * Binds EffectBean entries of a category's content into the same service tile layout, with a cover
 * image and a note. Taps on linear_item_service go to the adapter's item-child click listener.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CategoryContentResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

public class CategoryEffectAdapter extends BaseQuickAdapter<CategoryContentResp.EffectBean, BaseViewHolder> {
    public CategoryEffectAdapter(@Nullable List<CategoryContentResp.EffectBean> data) {
        super(R.layout.item_ification_content, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryContentResp.EffectBean item) {
        bindData(helper, item);
        helper.addOnClickListener(R.id.linear_item_service);
    }

    public void bindData(BaseViewHolder holder, CategoryContentResp.EffectBean item) {
        ImageView ivImg = holder.getView(R.id.item_ification_content_Ivimg);
        TextView tvName = holder.getView(R.id.item_ification_content_TvName);
        // A null item returns after the lookups, and the tile keeps whatever image and text it
        // showed before.
        if (item == null)
            return;

        PhotoLoader.loadCenterCropCrossFade(ivImg, item.getServiceCover());
        tvName.setText(item.getNote());
    }
}
