/*
 * Fills one row per collected pretty-room post. It reuses the life-show response item with its own
 * layout, and loads both the post image and the author header image through PhotoLoader. It sets
 * the title, nickname, view count, thumbs-up count and comment count as given. Any exception while
 * binding is printed, leaving the remaining fields unbound.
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
 * 我的收藏pretty room
 */
public class MineCollectionPrettyRoomAdapter extends BaseQuickAdapter<CollectLiftShowResp.ListBean, BaseViewHolder> {

    public MineCollectionPrettyRoomAdapter(@Nullable List<CollectLiftShowResp.ListBean> data) {
        super(R.layout.item_mine_collection_pretty_room, data);
    }

    @Override
    public void convert(BaseViewHolder helper, CollectLiftShowResp.ListBean item) {

        try {
            ImageView view = helper.getView(R.id.iv_pretty_room_img);
            ImageView circleAvatar = helper.getView(R.id.iv_pretty_room_circle_avatar);

            PhotoLoader.loadWebpNoCache(view, item.getImageUrl());
            // The header image goes into the round avatar view, while the post image goes into the
            // main image view.
            PhotoLoader.loadWebpNoCache(circleAvatar, item.getHeaderImg());

            helper.setText(R.id.tv_collect_pretty_room_title, item.getTitle());
            helper.setText(R.id.tv_collect_pretty_room_user_name, item.getNickname());
            helper.setText(R.id.tv_collect_look_num, item.getView());
            helper.setText(R.id.tv_collect_like_num, item.getThumbs_up());
            // The comment count is shown here but not in the life-show row that uses the same
            // response item.
            helper.setText(R.id.tv_collect_comment_num, item.getCommentNum());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
