/*
 * Fills one row per favourite beauty shop: the cover image, the name, address and range, the
 * service count with a "人" suffix, the comment count, a rating converted from the score string,
 * and up to two tags. Tag rules: a null or empty list hides both tag views. One tag shows only the
 * first view. Two or more tags fill both views, and the rest are ignored. Each tag view is hidden
 * when its own string is empty. Any exception is printed, leaving the row partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CollectionBeautyResp;

import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

/**
 * 我的收藏的美容适配器
 */
public class MineCollectionBeautyAdapter extends BaseQuickAdapter<CollectionBeautyResp.ListBean, BaseViewHolder> {

    public MineCollectionBeautyAdapter(@Nullable List<CollectionBeautyResp.ListBean> data) {
        super(R.layout.item_mine_collection_beauty, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBeautyResp.ListBean item) {

        try {
            ImageView ivCover = helper.getView(R.id.mine_collection_beauty_IvBpimg);


            PhotoLoader.loadWebpNoCache(ivCover,item.getBeautyCover());

            helper.setText(R.id.mine_collection_beauty_TvBpName, item.getBeautyName());
            helper.setText(R.id.mine_collection_beauty_TvBpAddress, item.getAddress());
            helper.setText(R.id.mine_collection_beauty_TvBpRange, item.getRange());
            helper.setText(R.id.mine_collection_beauty_TvBpAppoCount, String.format("%s人", item.getServiceTotal()));
            helper.setText(R.id.mine_collection_beauty_TvBpCommentCount, item.getCommentTotal());

            RatingBar ratingBar = helper.getView(R.id.mine_collection_beauty_RbBpStart);
            // The score arrives as a string and is converted to a float before it is set on the
            // rating bar.
            ratingBar.setRating(StringUtil.parseFloat(item.getStoreScore()));

            TextView tv1 = helper.getView(R.id.mine_collection_beauty_TvBpTab1);
            TextView tv2 = helper.getView(R.id.mine_collection_beauty_TvBpTab2);
            List<String> tabs = item.getBeautyTag();

            if (tabs != null) {
                int size = tabs.size();

                if (size < 1) {
                    tv1.setVisibility(View.GONE);
                    tv2.setVisibility(View.GONE);
                } else if (size == 1) {
                    String label1 = tabs.get(0);
                    tv2.setVisibility(View.GONE);
                    // The text is set even when the view is hidden, so the view never keeps a
                    // stale label.
                    tv1.setVisibility(TextUtils.isEmpty(label1) ? View.GONE : View.VISIBLE);
                    tv1.setText(label1);

                } else {
                    // Example: ["A", "", "C"] shows "A", hides the second view for its empty
                    // string, and never shows "C".
                    String label1 = tabs.get(0);
                    String label2 = tabs.get(1);

                    tv1.setVisibility(TextUtils.isEmpty(label1) ? View.GONE : View.VISIBLE);
                    tv2.setVisibility(TextUtils.isEmpty(label2) ? View.GONE : View.VISIBLE);

                    tv1.setText(label1);
                    tv2.setText(label2);
                }
            } else {
                // A null list is treated like an empty one, hiding both tag views.
                tv1.setVisibility(View.GONE);
                tv2.setVisibility(View.GONE);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
