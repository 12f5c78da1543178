/*
 * Binds each collected technician to one row of item_mine_collection_technician, filling a
 * circular avatar, technician and shop names, service total, good-score percentage, a star rating
 * and up to two tags. BaseQuickAdapter calls convert once per row it binds, and rows are recycled.
 * So the tag block sets visibility in each branch rather than relying on the layout defaults. Any
 * exception while binding is printed, and the row stays partly bound.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.CollectionBtcResp;

import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class MineCollectionTechnicianAdapter extends BaseQuickAdapter<CollectionBtcResp.ListBean, BaseViewHolder> {
    public MineCollectionTechnicianAdapter(@Nullable List<CollectionBtcResp.ListBean> data) {
        super(R.layout.item_mine_collection_technician, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectionBtcResp.ListBean item) {
        try {
            ImageView ivBtcAvator = helper.getView(R.id.mine_collection_technician_IvBtcAvart);
            TextView tvBtcName = helper.getView(R.id.mine_collection_technician_TvBtcName);
            TextView tvBpName = helper.getView(R.id.mine_collection_technician_TvBpName);
            TextView tvBtcAppoCount = helper.getView(R.id.mine_collection_technician_TvBtcAppoCount);
            TextView tvBtcGoodCount = helper.getView(R.id.mine_collection_technician_TvBtcGoodCount);
            TextView tvBtcTag1 = helper.getView(R.id.mine_collection_technician_TvBtcTag1);
            TextView tvBtcTag2 = helper.getView(R.id.mine_collection_technician_TvBtcTag2);
            LinearLayout llBtcTag = helper.getView(R.id.mine_collection_technician_LlBtcTag);
            RatingBar rbScore = helper.getView(R.id.item_home_salon_RbScore);

            PhotoLoader.loadCircleBorder(ivBtcAvator, item.getHeadpic(), 0.0F, R.color.c_translucent, R.mipmap.ic_user_def);
            tvBtcName.setText(item.getBtName());
            tvBpName.setText(item.getBeautyName());
            tvBtcAppoCount.setText(item.getServiceTotal());
            // The doubled percent sign emits a literal "%", so a good score of 95 is shown as
            // "95%".
            tvBtcGoodCount.setText(String.format("%d%%", item.getGoodScore()));
            rbScore.setRating(StringUtil.parseFloat(item.getStoreScore()));

            // Three tag cases. A null or empty list hides the whole tag container. Exactly one tag
            // shows the container only when that tag is non-empty, and always hides the second
            // label. Two or more tags show the first two, so ["A","B","C"] shows A and B and drops
            // C.
            if (item.getBtTag() != null && item.getBtTag().size() >= 1) {
                if (item.getBtTag().size() == 1) {
                    String tag = item.getBtTag().get(0);
                    if (TextUtils.isEmpty(tag)) { llBtcTag.setVisibility(View.GONE); }
                    else {
                        llBtcTag.setVisibility(View.VISIBLE);
                        tvBtcTag1.setText(tag);
                    }
                    tvBtcTag2.setVisibility(View.GONE);
                } else {
                    llBtcTag.setVisibility(View.VISIBLE);
                    tvBtcTag2.setVisibility(View.VISIBLE);
                    tvBtcTag1.setVisibility(View.VISIBLE);
                    tvBtcTag1.setText(item.getBtTag().get(0));
                    tvBtcTag2.setText(item.getBtTag().get(1));
                }
            } else { llBtcTag.setVisibility(View.GONE); }

        } catch (Exception e) { e.printStackTrace(); }
    }
}
