/*
 * Lists selectable beauty shops, highlighting the one whose id equals beautyId with a choice
 * background and clearing it on every other row. Each row also shows the cover, name, distance and
 * address.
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
import com.zennerel.client.model.net.seniority_module.SeniorityBeautyEntity;

import core.base.log.MDDLogUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class ChooseBeautyListAdapter extends BaseQuickAdapter<SeniorityBeautyEntity, BaseViewHolder> {
    public String beautyId;

    public ChooseBeautyListAdapter(@Nullable List<SeniorityBeautyEntity> data) {
        super(R.layout.item_beauty, data);
    }

    /**
     * Only stores the id; rows already bound keep their background until they are rebound.
     */
    public void setBeautyId(String id) {
        this.beautyId = id;
    }

    @Override
    public void convert(BaseViewHolder baseViewHolder, SeniorityBeautyEntity mItem) {
        try {
            RelativeLayout relative = baseViewHolder.getView(R.id.rel_beauty_list);
            ImageView mHomeSalonIvSalon = baseViewHolder.getView(R.id.item_home_salon_IvSalon);
            TextView mHomeSalonTvSalonName = baseViewHolder.getView(R.id.item_home_salon_TvSalonName);
            TextView mHomeSalonTvDistance = baseViewHolder.getView(R.id.item_home_salon_TvDistance);
            TextView mHomeSalonTvSalonLoc = baseViewHolder.getView(R.id.item_home_salon_TvSalonLoc);
            MDDLogUtil.v("beautyId",beautyId+",getId="+mItem.getId());
            // TextUtils.equals treats two nulls as equal, so an item with no id is highlighted
            // while beautyId is unset.
            if (TextUtils.equals(mItem.getId(), beautyId)){
                relative.setBackgroundResource(R.mipmap.ic_beauty_list_choice);
            }else{
                // Resource 0 removes the background, which a recycled row may still carry from a
                // highlighted item.
                relative.setBackgroundResource(0);
            }
            PhotoLoader.loadWebpNoCache(mHomeSalonIvSalon, mItem.getBeautyCover());
            mHomeSalonTvSalonName.setText(mItem.getBeautyName());
            String mRanges = mItem.getRanges();
            // A null range throws here, and the catch then skips the distance and address.
            if (mRanges.isEmpty()) mRanges = "0";
            mHomeSalonTvDistance.setText(mRanges);
            mHomeSalonTvSalonLoc.setText(mItem.getAddress());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
