/*
 * Lists stores, marking the store whose id matches beautyId with a choice background and clearing
 * it otherwise, then filling cover, name, distance and address from the entity's public fields.
 */
package com.zennerel.client.ui.adapter.beautyadapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.o2o_module.StoreEntity;

import core.base.log.MDDLogUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class StoreListAdapter extends BaseQuickAdapter<StoreEntity, BaseViewHolder> {

    public String beautyId;

    public StoreListAdapter(@Nullable List<StoreEntity> data) {
        super(R.layout.item_store_list, data);
    }

    /**
     * Stores the id without refreshing; only rows bound afterwards reflect it.
     */
    public void setBeautyId(String id) {
        this.beautyId = id;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, StoreEntity mItem) {
        try {
            RelativeLayout relative = baseViewHolder.getView(R.id.rel_store_list);
            ImageView mHomeSalonIvSalon = baseViewHolder.getView(R.id.iv_store_cover);
            TextView mHomeSalonTvSalonName = baseViewHolder.getView(R.id.tv_store_name);
            TextView mHomeSalonTvDistance = baseViewHolder.getView(R.id.tv_store_distance);
            TextView mHomeSalonTvSalonLoc = baseViewHolder.getView(R.id.tv_store_detail_address);
            // Logs the same comparison that picks the background below.
            MDDLogUtil.v("convert", TextUtils.equals(mItem.id, beautyId));
            // Two null ids compare equal here, so a store without an id is marked while beautyId
            // is null.
            if (TextUtils.equals(mItem.id, beautyId)){
                relative.setBackgroundResource(R.mipmap.ic_beauty_list_choice);
            }else{
                // Clearing is needed because rows are recycled and may carry a previous highlight.
                relative.setBackgroundResource(0);
            }
            PhotoLoader.loadWebpNoCache(mHomeSalonIvSalon, mItem.storeImg);
            mHomeSalonTvSalonName.setText(mItem.storeName);
            String mRanges = mItem.distance;
            // A null distance throws, which the catch turns into an unfilled distance and address.
            if (mRanges.isEmpty()) mRanges = "0";
            mHomeSalonTvDistance.setText(mRanges);
            mHomeSalonTvSalonLoc.setText(mItem.address);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
