/*
 * Binds each comment of a list into one row: avatar, nickname, text, time, star rating, an
 * optional reply block and a grid of photos. convert fills the row from the comment, then hands
 * the photo list and the comment text to bindImageToAdapter. bindImageToAdapter builds a fresh
 * grid adapter for the row and makes a tap on a photo open CommentGalleryAty at that photo's
 * index. Any exception thrown while a row is bound is caught and printed, so it does not leave
 * convert.
 */
package com.zennerel.client.ui.adapter;

import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.ui.activity.CommentGalleryAty;

import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutList;

import java.util.List;

/**
 * 用户评论列表
 */
public class UserCommentListAdapter extends BaseQuickAdapter<BeautyOthersResp.CommentBean, BaseViewHolder> {

    public UserCommentListAdapter(@Nullable List<BeautyOthersResp.CommentBean> data) {
        super(R.layout.item_introduce_comment, data);
    }

    /**
     * 绑定评论照片
     */
    public void bindImageToAdapter(GridLayoutList grid, final List<String> imageUrls, final String content) {
        //绑定评论资源
        if (imageUrls == null || imageUrls.size() == 0) {
            // A null or empty list hides the grid, so a reused row that showed photos for an
            // earlier comment shows none for this one.
            grid.setVisibility(View.GONE);
        } else {
            grid.setVisibility(View.VISIBLE);
            // A new photo adapter is made on every bind, so the grid never keeps photos from the
            // comment previously bound to this row.
            CommentDetailPhotoAdapter detailPhotoAdapter = new CommentDetailPhotoAdapter(grid.getContext());
            detailPhotoAdapter.setPhotoList(imageUrls);
            grid.setAdapter(detailPhotoAdapter);
            // The listener captures this call's imageUrls and content, and replacing it on each
            // bind keeps taps tied to the current comment. A tap on the third photo passes
            // position 2 with the full list, so the gallery opens on that photo.
            grid.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    CommentGalleryContainer galleryContainer = new CommentGalleryContainer(imageUrls, content);
                    CommentGalleryAty.start(view.getContext(), galleryContainer, position);
                }
            });
        }
    }

    @Override
    public void convert(BaseViewHolder holder, BeautyOthersResp.CommentBean item) {
        try {
            RatingBar ratingBar = holder.getView(R.id.ratingbar_reply_score);
            ImageView ivAvatar = holder.getView(R.id.item_introduce_comment_IvAvart);
            TextView tvName = holder.getView(R.id.item_introduce_comment_TvUserName);
            TextView tvContent = holder.getView(R.id.item_introduce_comment_TvUserComment);
            TextView tvTime = holder.getView(R.id.item_introduce_comment_TvCommentTime);
            TextView tvReplay = holder.getView(R.id.item_introduce_comment_TvReplace);
            TextView tvReplayTime = holder.getView(R.id.item_introduce_comment_TvReplaceTime);
            GridLayoutList grid = holder.getView(R.id.item_introduce_comment_GlComment);
            RelativeLayout rlReplay = holder.getView(R.id.item_introduce_comment_RlReplace);
            PhotoLoader.loadCircleBorder(ivAvatar, item.getHeaderimg(), 0f, R.color.white, R.mipmap.ic_user_def);
            tvName.setText(item.getNickname());
            tvContent.setText(item.getContent());
            tvTime.setText(item.getCreatetime());
            // A null or empty score shows as zero. Float.valueOf throws for non-numeric text. The catch
            // below then ends binding for this row, so the reply and photo steps are skipped.
            ratingBar.setRating(TextUtils.isEmpty(item.getSatisfy()) ? 0f : Float.valueOf(item.getSatisfy()));
            BeautyOthersResp.CommentBean.ReplayBean replay = item.getReplay();
            // The reply block is shown only when a reply exists and at least one of its content or
            // time is non-empty. Content and time both empty hide it, while empty content with a
            // time still shows the block with blank reply text.
            if (replay == null) {
                rlReplay.setVisibility(View.GONE);
            } else {
                String replayContent = replay.getReplayContent();
                String replayTime = replay.getReplayTime();
                if (TextUtils.isEmpty(replayContent) && TextUtils.isEmpty(replayTime)) {
                    rlReplay.setVisibility(View.GONE);
                } else {
                    rlReplay.setVisibility(View.VISIBLE);
                    // Null content is shown as empty text, and other content has leading and
                    // trailing whitespace trimmed. The reply time is not trimmed.
                    tvReplay.setText(replayContent == null ? "" : replayContent.trim());
                    tvReplayTime.setText(replayTime);
                }
            }
            // Photos are bound last, and the comment text is passed along so the gallery can show
            // it beside the images.
            bindImageToAdapter(grid, item.getImage(), item.getContent());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
