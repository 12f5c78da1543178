/*
 * Binds one store per row, with cover, rating, name, distance, tag, reservation count, comment
 * count and address. The row whose id matches beautyId gets a highlight background. Every other
 * row has its background cleared.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BeautyListResp;

import core.base.log.MDDLogUtil;
import core.base.utils.image.PhotoLoader;

import java.util.List;

public class PlatformBeautyListAdapter extends BaseQuickAdapter<BeautyListResp, BaseViewHolder> {

    /**
     * Id of the store to highlight. TextUtils.equals treats two nulls as equal, so while this is
     * null any item with a null id is highlighted.
     */
    public String beautyId;

    public PlatformBeautyListAdapter(@Nullable List<BeautyListResp> data) {
        super(R.layout.item_home_salon, data);
    }


    /**
     * Only stores the id; rows already shown keep their background until they are rebound.
     */
    public void setBeautyId(String beautyId) {
        this.beautyId = beautyId;
    }

    @Override
    public void convert(BaseViewHolder holder, BeautyListResp item) {
        try {
            RelativeLayout rel_beauty_list = holder.getView(R.id.rel_beauty_list);

            ImageView avatarImageView = holder.getView(R.id.item_home_salon_IvSalon);
            RatingBar ratingBar = holder.getView(R.id.item_home_salon_RbScore);

            LinearLayout linear_comment_info = holder.getView(R.id.linear_comment_info);
            // The comment block is made visible on every bind, whatever the item holds.
            linear_comment_info.setVisibility(View.VISIBLE);

            TextView title = holder.getView(R.id.item_home_salon_TvSalonName);
            TextView distance = holder.getView(R.id.item_home_salon_TvDistance);
            TextView tv_beauty_people = holder.getView(R.id.item_home_salon_TvSalonTag);
            TextView tv_reservation_number = holder.getView(R.id.tv_reservation_number);
            TextView tv_beauty_comments_number = holder.getView(R.id.tv_beauty_comments_number);
            TextView address = holder.getView(R.id.item_home_salon_TvSalonLoc);

            MDDLogUtil.v("beautyId", beautyId + ",getId=" + item.getId());
            if (TextUtils.equals(item.getId(), beautyId)) {
                rel_beauty_list.setBackgroundResource(R.mipmap.ic_beauty_list_choice);
            } else {
                // Resource 0 removes the background, so a recycled row that was highlighted does
                // not stay highlighted.
                rel_beauty_list.setBackgroundResource(0);
            }
            PhotoLoader.loadWebpNoCache(avatarImageView, item.getBeautyCover());
            ratingBar.setRating(item.getStoreScore());
            title.setText(item.getBeautyName());
            distance.setText(item.getRanges());
            tv_beauty_people.setText(item.getName());
            // A service total of 25 is shown as "25人".
            tv_reservation_number.setText(item.getServiceTotal() + "人");
            tv_beauty_comments_number.setText(item.getCommentTotal());
            address.setText(item.getAddress());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
