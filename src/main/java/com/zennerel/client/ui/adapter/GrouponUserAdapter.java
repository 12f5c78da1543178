/*
 * Renders one avatar slot per group-buy member. The row at layout position 0 is always shown with
 * the avatar and the fight label, whatever its blank flag. Later rows show a placeholder when
 * blank. Otherwise they show the avatar plus a "me" label when the member is the current user.
 */
package com.zennerel.client.ui.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.GrouponMemberBean;

import core.base.utils.image.PhotoLoader;

/**
 * @Description 拼团用户
 */
public class GrouponUserAdapter extends BaseQuickAdapter<GrouponMemberBean, BaseViewHolder> {

    public GrouponUserAdapter() {
        super(R.layout.li_groupon_member);
    }

    @Override
    public void convert(BaseViewHolder helper, GrouponMemberBean item) {
        try {
            ImageView iv_tag = helper.getView(R.id.iv_tag);
            ImageView iv_user_header = helper.getView(R.id.iv_user_header);
            ImageView iv_header_place_holder = helper.getView(R.id.iv_header_place_holder);

            // Uses the layout position, so any header rows above the list would move which row
            // gets the fight label.
            if (helper.getLayoutPosition() == 0) {
                iv_tag.setVisibility(View.VISIBLE);
                iv_tag.setImageResource(R.mipmap.label_fight);
                iv_user_header.setVisibility(View.VISIBLE);
                iv_header_place_holder.setVisibility(View.GONE);
                PhotoLoader.loadCenterCropCrossFade(iv_user_header, item.getHeaderUrl());
            } else {
                // 空占位
                if (item.isBlank()) {
                    iv_tag.setVisibility(View.GONE);
                    iv_user_header.setVisibility(View.GONE);
                    iv_header_place_holder.setVisibility(View.VISIBLE);
                } else {
                    // Every branch sets all three views explicitly, because recycled rows keep the
                    // visibility left by the previous item.
                    iv_user_header.setVisibility(View.VISIBLE);
                    iv_header_place_holder.setVisibility(View.GONE);

                    PhotoLoader.loadCenterCropCrossFade(iv_user_header, item.getHeaderUrl());

                    if (item.isMyself()) {
                        iv_tag.setVisibility(View.VISIBLE);
                        iv_tag.setImageResource(R.mipmap.label_me);
                    } else {
                        iv_tag.setVisibility(View.GONE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
