/*
 * Binds a list of comment beans into rows of a grid-style list. getCount and getView read the
 * shared comments list, and each row reuses a ViewHolder stored in the view tag. The holder fills
 * the avatar, name, text, time, rating and an optional reply section. It then builds a nested
 * photo grid whose taps open CommentGalleryAty with that comment's photos and text. Because rows
 * are recycled, every bind sets the visibility of both the reply section and the photo grid, so no
 * state from the previous item carries over. updateComments copies new items into the existing
 * list object and asks the grid to redraw.
 */
package com.zennerel.client.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.BeautyOthersResp;
import com.zennerel.client.ui.activity.CommentGalleryAty;

import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutAdapter;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

/**
 * 项目评论列表适配器
 */
public class IntroduceCommentAdapter extends GridLayoutAdapter {

    /**
     * The list is kept by reference and filled in place by updateComments; a null list gives zero
     * rows.
     */
    public List<BeautyOthersResp.CommentBean> comments;

    public IntroduceCommentAdapter(List<BeautyOthersResp.CommentBean> comments) {
        this.comments = comments;
    }

    @Override
    public int getCount() {
        if (comments == null) {
            return 0;
        }
        return comments.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder viewHolder;

        // Only a freshly inflated row runs the findViewById lookups; a recycled convertView
        // already carries its ViewHolder as its tag.
        if (convertView == null) {
            view = ViewHolder.inflateView(parent);
            viewHolder = new ViewHolder(view);
            view.setTag(viewHolder);
        } else {
            view = convertView;
            viewHolder = (ViewHolder) view.getTag();
        }

        // Any exception while binding one row is printed and swallowed, so the row is still
        // returned with whatever was bound before the failure.
        try {
            BeautyOthersResp.CommentBean bean = comments.get(position);
            if (bean != null) {
                ArrayList<String> photos = bean.getImage();
                String content = bean.getContent();
                viewHolder.bindData(bean);
                viewHolder.bindPhotos(photos, content);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return view;
    }

    /**
     * 更新数据源
     */
    public void updateComments(List<BeautyOthersResp.CommentBean> newlist) {
        // A null argument is ignored, and nothing is copied while comments is null, so a list must
        // be given to the constructor for updates to show.
        if (newlist == null) return;
        if (comments != null) {
            comments.clear();
            comments.addAll(newlist);
            notifyDataChanged(true);
        }
    }

    public static class ViewHolder {
        /**
         * Row layout inflated by inflateView; every id looked up in the constructor is read from
         * it.
         */
        public static final int layoutId = R.layout.item_introduce_comment;

        public View itemView;
        public RatingBar ratingBar;
        public ImageView avatar;//头像
        public TextView userName;//昵称
        public TextView contentText;//评论内容
        public TextView commentTime;//评论时间
        public TextView replyContent;//回复内容
        public TextView replyTime;//回复时间
        public GridLayoutList photoGrid;//评论的图片
        public RelativeLayout replyLayout;//回复布局

        public ViewHolder(View view) {
            itemView = view;
            ratingBar = view.findViewById(R.id.ratingbar_reply_score);
            avatar = view.findViewById(R.id.item_introduce_comment_IvAvart);
            userName = view.findViewById(R.id.item_introduce_comment_TvUserName);
            contentText = view.findViewById(R.id.item_introduce_comment_TvUserComment);
            commentTime = view.findViewById(R.id.item_introduce_comment_TvCommentTime);
            replyContent = view.findViewById(R.id.item_introduce_comment_TvReplace);
            replyTime = view.findViewById(R.id.item_introduce_comment_TvReplaceTime);
            photoGrid = view.findViewById(R.id.item_introduce_comment_GlComment);
            replyLayout = view.findViewById(R.id.item_introduce_comment_RlReplace);
        }

        /**
         * Inflating with attachToRoot false applies the parent's layout params without adding the
         * view, leaving the grid to add it.
         */
        public static View inflateView(ViewGroup parent) {
            return LayoutInflater.from(parent.getContext()).inflate(layoutId, parent, false);
        }

        public void bindData(BeautyOthersResp.CommentBean bean) {
            // 头像
            PhotoLoader.loadCircleBorder(avatar, bean.getHeaderimg(), 0f, R.color.white, R.mipmap.ic_user_def);
            userName.setText(bean.getNickname());
            contentText.setText(bean.getContent());
            commentTime.setText(bean.getCreatetime());
            // If the satisfy value is null or cannot be parsed, the rating is cleared and the
            // reply section below is still bound.
            try {
                ratingBar.setRating(Float.valueOf(bean.getSatisfy()));
            } catch (NumberFormatException | NullPointerException e) {
                ratingBar.setRating(0f);
            }

            // The reply section is hidden when there is no reply object, or when both its content
            // and time are empty; one non-empty field is enough to show it.
            BeautyOthersResp.CommentBean.ReplayBean replay = bean.getReplay();
            if (replay == null) {
                replyLayout.setVisibility(View.GONE);
            } else {
                String replayContent = replay.getReplayContent();
                String replayTimeStr = replay.getReplayTime();
                if (TextUtils.isEmpty(replayContent) && TextUtils.isEmpty(replayTimeStr)) {
                    replyLayout.setVisibility(View.GONE);
                } else {
                    replyLayout.setVisibility(View.VISIBLE);
                    replyContent.setText(replayContent);
                    replyTime.setText(replayTimeStr);
                }
            }
        }

        public void bindPhotos(final List<String> photos, final String content) {
            // A new CommentDetailPhotoAdapter is built on each bind, so a recycled row never shows
            // another comment's photos.
            if (photos == null || photos.size() == 0) {
                photoGrid.setVisibility(View.GONE);
            } else {
                photoGrid.setVisibility(View.VISIBLE);
                CommentDetailPhotoAdapter photoAdapter = new CommentDetailPhotoAdapter(itemView.getContext());
                photoAdapter.setPhotoList(photos);
                photoGrid.setAdapter(photoAdapter);
            }

            // The listener captures this bind's final photos and content and replaces any listener
            // set by an earlier bind of the same row; the tapped index becomes the gallery's start
            // position.
            photoGrid.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //图片
                    CommentGalleryContainer container = new CommentGalleryContainer(photos, content);
                    CommentGalleryAty.start(view.getContext(), container, position);
                }
            });
        }
    }

}
