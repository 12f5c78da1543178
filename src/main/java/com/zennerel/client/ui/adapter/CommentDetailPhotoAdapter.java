/*
 * Supplies photo cells to a GridLayoutAdapter grid from a list of photo URLs, each with a delete
 * icon. The owner sets the list, whether photos are deletable, and an OnDelPhotoListener.
 * getItemView loads each URL with a placeholder and shows the delete icon only when deletable. A
 * tap on that icon is reported to the listener with the cell's index.
 */
package com.zennerel.client.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennerel.client.R;

import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutAdapter;

import java.util.List;

public class CommentDetailPhotoAdapter extends GridLayoutAdapter {

    public List<String> photoList;
    public boolean deletable;
    public LayoutInflater inflater;
    public OnDelPhotoListener delListener;

    public CommentDetailPhotoAdapter(Context context) {
        super();
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // setPhotoList must run before the grid asks for items, since the count reads the list
        // directly.
        return photoList.size();
    }

    @Override
    public View getItemView(final int position, View convertView, ViewGroup parent) {
        PhotoViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_comment_detail_photo, parent, false);
            holder = new PhotoViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (PhotoViewHolder) convertView.getTag();
        }
        holder.bind(photoList.get(position), deletable);
        // A fresh listener is set on every bind, so a reused cell reports the position it now
        // shows, not the one it was created for.
        holder.imgDel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (delListener != null) {
                    delListener.doDelPhoto(position);
                }
            }
        });
        return convertView;
    }

    /**
     * The setters only store values; cells pick them up the next time getItemView runs.
     */
    public void setPhotoList(List<String> p) {
        photoList = p;
    }

    public void setDeletable(boolean d) {
        deletable = d;
    }

    public void setDelListener(OnDelPhotoListener l) {
        delListener = l;
    }

    public interface OnDelPhotoListener {
        void doDelPhoto(int index);
    }

    public static class PhotoViewHolder {
        @BindView(R.id.iv_comment_photo)
        public ImageView commentPhoto;
        @BindView(R.id.iv_img_del)
        public ImageView imgDel;

        public PhotoViewHolder(View view) {
            // Fills commentPhoto and imgDel from the annotated ids in the cell view.
            ButterKnife.bind(this, view);
        }

        public void bind(String photoUrl, boolean deletable) {
            PhotoLoader.loadWithPlaceholder(commentPhoto, photoUrl, R.mipmap.ic_loading_def);
            if (deletable) {
                imgDel.setVisibility(View.VISIBLE);
            } else {
                imgDel.setVisibility(View.GONE);
            }
        }
    }

}
