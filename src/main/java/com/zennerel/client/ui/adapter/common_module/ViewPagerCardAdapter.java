/*
 * Supplies pages of store cover images to a ViewPager. addAll appends covers and refreshes the
 * pager, instantiateItem inflates one image page per cover, and destroyItem removes that page
 * again. With no covers the adapter still reports one page, drawn with a default loading image, so
 * the pager always has something to show. Tapping a real cover opens CommentGalleryAty with that
 * cover's URL.
 */
package com.zennerel.client.ui.adapter.common_module;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.common_module.BannerCoverEntity;
import com.zennerel.client.ui.activity.CommentGalleryAty;

import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;

import java.util.ArrayList;
import java.util.List;

/**
 * 门店图片展示画廊数据源
 */
public class ViewPagerCardAdapter extends PagerAdapter {

    public final Context mContext;
    /**
     * Entries are only ever added, through addAll; nothing in this adapter removes them.
     */
    public final List<BannerCoverEntity> mCoverList = new ArrayList<>();

    public ViewPagerCardAdapter(Context mContext) {
        this.mContext = mContext;
    }

    /**
     * Appends rather than replaces, so passing the same list twice shows each cover twice;
     * notifyDataSetChanged makes the pager read getCount again.
     */
    public void addAll(List<BannerCoverEntity> iterable) {
        mCoverList.addAll(iterable);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int position, Object view) {
        viewGroup.removeView((View) view);
    }

    @Override
    public int getCount() {
        // An empty list gives 1, the placeholder page; 3 covers give 3 pages.
        return mCoverList.size() > 0 ? mCoverList.size() : mCoverList.size() + 1;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // The inflated view is itself the key returned by instantiateItem, so a page matches its
        // key by identity.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int position) {
        View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_task_viewcard, null);
        ImageView imageView = (ImageView) itemView.findViewById(R.id.iv_store_cover);
        // Only the placeholder page reaches this branch, at position 0, and it gets no click
        // listener.
        if (mCoverList.size() <= 0) {
            imageView.setBackgroundResource(R.mipmap.ic_loading_def);
        } else {
            final String coverUrl = mCoverList.get(position).url;
            PhotoLoader.loadWebpNoCache(imageView, coverUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    List<String> mImages = new ArrayList<>();
                    mImages.add(coverUrl);
                    CommentGalleryContainer mGalleryData = new CommentGalleryContainer(mImages, "");
                    // The gallery receives a one-image list together with this page's position in
                    // the pager.
                    CommentGalleryAty.start(itemView.getContext(), mGalleryData, position);
                }
            });
        }
        viewGroup.addView(itemView);
        return itemView;
    }
}
