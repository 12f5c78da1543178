/*
 * Fills one row per collected life post with its image, category tag, title, author nickname, view
 * count and thumbs-up count, all passed straight to the views. The image is loaded through
 * PhotoLoader.loadWebpNoCache. Any exception while binding is printed, and fields set before it
 * stay bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CollectLiftShowResp;

import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 生活号收藏适配器
 */
public class MineCollectionLifeShowAdapter extends BaseQuickAdapter<CollectLiftShowResp.ListBean, BaseViewHolder> {

    public MineCollectionLifeShowAdapter(@Nullable List<CollectLiftShowResp.ListBean> data) {
        super(R.layout.item_mine_collection_lift_show, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectLiftShowResp.ListBean item) {

        // Fields are set in order, so an exception part way through leaves the later views as they
        // were on a recycled row.
        try {
            ImageView view = helper.getView(R.id.mine_collection_lift_show_IvImg);

            PhotoLoader.loadWebpNoCache(view, item.getImageUrl());

            helper.setText(R.id.mine_collection_lift_show_TvTag, item.getCatName());
            helper.setText(R.id.mine_collection_lift_show_TvTitle, item.getTitle());
            helper.setText(R.id.mine_collection_lift_show_TvCreater, item.getNickname());
            helper.setText(R.id.mine_collection_lift_show_TvCount, item.getView());
            helper.setText(R.id.mine_collection_lift_show_TvGood, item.getThumbs_up());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
