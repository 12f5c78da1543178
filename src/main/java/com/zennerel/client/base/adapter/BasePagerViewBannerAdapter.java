/*
 * Feeds a ViewPager with banner pages: each cover entry gets one inflated page whose image is
 * loaded from the entry's icon URL. While the list is empty, the adapter reports a single page
 * that shows a loading placeholder, so the pager never has zero pages. Because getItemPosition
 * always answers POSITION_NONE, every addAll makes the pager rebuild all pages, which replaces the
 * placeholder once covers arrive. Tapping a loaded page opens the gallery screen with that page's
 * single image, unless the entry carries an op bean.
 */
package com.zennerel.client.base.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennerel.client.R;
import com.zennerel.client.ui.activity.CommentGalleryAty;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;

import java.util.ArrayList;
import java.util.List;

public class BasePagerViewBannerAdapter extends PagerAdapter{
    public final Context mContext;
    public final List<NetRequestWildcardInfoBean.MapinfosBean> mCoverList = new ArrayList<>();

    public BasePagerViewBannerAdapter(Context context) {
        mContext = context;
    }

    /**
     * Appends rather than replaces, so repeated calls keep earlier covers; a null list makes
     * ArrayList.addAll throw.
     */
    public void addAll(List<NetRequestWildcardInfoBean.MapinfosBean> coverList) {
        mCoverList.addAll(coverList);
        notifyDataSetChanged();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View)object);
    }

    @Override
    public int getCount() {
        // Empty list: 0 <= 0, so the count is 1 (the placeholder page); with 3 covers it is 3.
        return mCoverList.size() <= 0 ? mCoverList.size()+1 : mCoverList.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object) {
        // Without POSITION_NONE the pager would keep existing pages after notifyDataSetChanged,
        // and the placeholder would stay on screen.
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Inflated with no parent, so the view is added to the container by hand at the end of
        // this method.
        final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_pager_banner_container, null);
        final ImageView ivBannerImage = (ImageView) itemView.findViewById(R.id.iv_banner_image);
        if (mCoverList.size() <= 0) {
            ivBannerImage.setBackgroundResource(R.mipmap.ic_loading_def);
        } else {
            final NetRequestWildcardInfoBean.MapinfosBean bannerBean = mCoverList.get(position);

            final String iconUrl = bannerBean.iconUrl;
            PhotoLoader.loadWebpNoCache(ivBannerImage, iconUrl);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    try {
                        // A non-null op bean makes the tap do nothing; a null bean falls through
                        // to the gallery below, and an exception opens the gallery in the catch
                        // instead.
                        if (bannerBean.getMapinfosOpBean()!=null){
                            return;
                        }
                    } catch (Exception e) {
                        try {
                            List<String> list = new ArrayList<>();
                            list.add(iconUrl);
                            CommentGalleryContainer galleryContainer = new CommentGalleryContainer(list,"");
                            CommentGalleryAty.start(itemView.getContext(), galleryContainer, position);
                        } catch (Exception ex) {}
                        return;
                    }
                    try {
                        List<String> list = new ArrayList<>();
                        list.add(iconUrl);
                        CommentGalleryContainer galleryContainer = new CommentGalleryContainer(list,"");
                        CommentGalleryAty.start(itemView.getContext(), galleryContainer, position);
                    } catch (Exception exception) {
                    }
                }
            });
        }

        // The returned view is the key object that isViewFromObject compares and destroyItem
        // removes.
        container.addView(itemView);
        return itemView;

    }
}
