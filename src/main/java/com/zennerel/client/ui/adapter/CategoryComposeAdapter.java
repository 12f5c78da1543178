/*
 * Binds GroupItemBean entries of a category's content into service tiles with a cover image and a
 * note. It registers linear_item_service as a child click target, so taps reach the adapter's
 * item-child click listener.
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

public class CategoryComposeAdapter extends BaseQuickAdapter<CategoryContentResp.GroupItemBean, BaseViewHolder> {
    public CategoryComposeAdapter(@Nullable List<CategoryContentResp.GroupItemBean> data) {
        super(R.layout.item_ification_content, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CategoryContentResp.GroupItemBean item) {
        bindData(helper, item);
        helper.addOnClickListener(R.id.linear_item_service);
    }

    public void bindData(BaseViewHolder helper, CategoryContentResp.GroupItemBean item) {
        ImageView ivImg = (ImageView) helper.getView(R.id.item_ification_content_Ivimg);
        TextView tvName = (TextView) helper.getView(R.id.item_ification_content_TvName);
        // The views are looked up before this check, so a null item leaves the tile showing what
        // the recycled holder last had.
        if (item == null) return;

        PhotoLoader.loadCenterCropCrossFade(ivImg, item.getServiceCover());
        tvName.setText(item.getNote());
    }
}
