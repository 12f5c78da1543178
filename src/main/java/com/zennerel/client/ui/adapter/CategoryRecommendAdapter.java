/*
 * Binds RecommendBean entries of a category's content into service tiles with a cover image and a
 * note. Taps on linear_item_service are reported to the adapter's item-child click listener.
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

public class CategoryRecommendAdapter extends BaseQuickAdapter<CategoryContentResp.RecommendBean, BaseViewHolder> {
    public CategoryRecommendAdapter(@Nullable List<CategoryContentResp.RecommendBean> data) {
        super(R.layout.item_ification_content, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryContentResp.RecommendBean item) {
        bindData(helper, item);
        helper.addOnClickListener(R.id.linear_item_service);
    }

    public void bindData(BaseViewHolder helper, CategoryContentResp.RecommendBean item) {
        ImageView ivImg = (ImageView) helper.getView(R.id.item_ification_content_Ivimg);
        TextView tvName = (TextView) helper.getView(R.id.item_ification_content_TvName);

        // Returning here after the lookups leaves a recycled tile with its previous image and note
        // when the item is null.
        if (item == null) return;
        //图片
        PhotoLoader.loadCenterCropCrossFade(ivImg, item.getServiceCover());
        tvName.setText(item.getNote());
    }
}
