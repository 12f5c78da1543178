/*
 * Fills a grid of customer comments. Each CommentBean gets an avatar, nickname, text, time, an
 * optional reply, a rating and, when it has photos, a nested photo grid whose taps open a gallery
 * at the tapped photo. getView creates or reuses a card with its ViewHolder kept in the view's
 * tag, then calls bindData and bindPhotos in that order. updateList refills the held list and asks
 * the grid to refresh.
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

import java.util.List;

public class IntroduceBtcCommentAdapter extends GridLayoutAdapter {

    /**
     * Shared by reference with the constructor's caller, and updateList refills it in place.
     */
    public List<BeautyOthersResp.CommentBean> commentList;

    public IntroduceBtcCommentAdapter(List<BeautyOthersResp.CommentBean> commentList) {
        this.commentList = commentList;
    }

    @Override
    public int getCount() {
        return commentList == null ? 0 : commentList.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view;
        ViewHolder holder;
        if (null == convertView) {
            view = ViewHolder.createView(parent);
            holder = new ViewHolder(view);
            // The holder is stored in the tag here so that the reuse branch can read it back.
            view.setTag(holder);
        } else {
            view = convertView;
            holder = (ViewHolder) view.getTag();
        }

        BeautyOthersResp.CommentBean item = commentList.get(position);

        holder.bindData(item);
        // Photos are bound apart from bindData, so an exception that bindData catches while
        // setting the rating still lets the photo grid update.
        holder.bindPhotos(item.getImage(), item.getContent());
        return view;
    }

    /**
     * Null is ignored. Otherwise the held list's contents are replaced, and nothing changes while
     * that list is null.
     */
    public void updateList(List<BeautyOthersResp.CommentBean> comments) {
        if (comments == null) {
            return;
        }

        if (null != commentList) {
            commentList.clear();
            commentList.addAll(comments);

            notifyDataChanged(false);
        }
    }


    public static class ViewHolder {
        public static final int RES_LAYOUT = R.layout.item_introduce_comment;
        /**
         * Kept so that bindPhotos can get a Context for the photo adapter.
         */
        public View itemView;

        public ImageView avatar;
        public RatingBar ratingBar;
        public TextView userNameText;
        public TextView userCommentText;
        public TextView commentTimeText;
        public TextView replaceText;
        public TextView replaceTimeText;
        public GridLayoutList photoGrid;
        public RelativeLayout replyLayout;

        public ViewHolder(View view) {
            itemView = view;
            avatar = (ImageView) view.findViewById(R.id.item_introduce_comment_IvAvart);
            ratingBar = (RatingBar) view.findViewById(R.id.ratingbar_reply_score);
            userNameText = (TextView) view.findViewById(R.id.item_introduce_comment_TvUserName);
            userCommentText = (TextView) view.findViewById(R.id.item_introduce_comment_TvUserComment);
            commentTimeText = (TextView) view.findViewById(R.id.item_introduce_comment_TvCommentTime);
            replaceText = (TextView) view.findViewById(R.id.item_introduce_comment_TvReplace);
            replaceTimeText = (TextView) view.findViewById(R.id.item_introduce_comment_TvReplaceTime);
            photoGrid = (GridLayoutList) view.findViewById(R.id.item_introduce_comment_GlComment);
            replyLayout = (RelativeLayout) view.findViewById(R.id.item_introduce_comment_RlReplace);
        }

        /**
         * Inflated against the parent without attaching it, so the grid adds the view itself.
         */
        public static View createView(ViewGroup parent) {
            LayoutInflater inflater = LayoutInflater.from(parent.getContext());
            return inflater.inflate(RES_LAYOUT, parent, false);
        }

        /**
         * Null or empty photos hide the grid. Otherwise a fresh photo adapter replaces the one a
         * recycled card held, and the click handler captures this comment's photos and text. With
         * three photos, tapping the second opens the gallery at position 1 with all three.
         */
        public void bindPhotos(final List<String> photos, final String content) {
            if (null != photos && photos.size() != 0) {
                photoGrid.setVisibility(View.VISIBLE);
                CommentDetailPhotoAdapter adapter = new CommentDetailPhotoAdapter(itemView.getContext());
                adapter.setPhotoList(photos);
                photoGrid.setAdapter(adapter);
                photoGrid.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int position) {
                        CommentGalleryContainer container = new CommentGalleryContainer(photos, content);
                        CommentGalleryAty.start(view.getContext(), container, position);
                    }
                });
            } else {
                photoGrid.setVisibility(View.GONE);
            }
        }

        public void bindData(BeautyOthersResp.CommentBean item) {
            // A null or non-numeric satisfy value throws in Float.valueOf. The rating is set last,
            // so the name, text, time and reply are already bound when it throws.
            try {
                PhotoLoader.loadCircleBorder(avatar, item.getHeaderimg(), 0, R.color.white, R.mipmap.icon_def_user);
                userNameText.setText(item.getNickname());
                userCommentText.setText(item.getContent());
                commentTimeText.setText(item.getCreatetime());
                BeautyOthersResp.CommentBean.ReplayBean replay = item.getReplay();
                // The reply block shows if either the reply content or the reply time is
                // non-empty. Empty content with a time still shows, with blank reply text. Only a
                // null reply, or both fields empty, hides it.
                if (replay == null) {
                    replyLayout.setVisibility(View.GONE);
                } else {
                    String content = replay.getReplayContent();
                    String replayTime = replay.getReplayTime();
                    if (TextUtils.isEmpty(content) && TextUtils.isEmpty(replayTime)) {
                        replyLayout.setVisibility(View.GONE);
                    } else {
                        replyLayout.setVisibility(View.VISIBLE);
                        replaceText.setText(content);
                        replaceTimeText.setText(replayTime);
                    }
                }
                ratingBar.setRating(Float.valueOf(item.getSatisfy()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
