/*
 * Carousel page holder for category detail banners. createView makes a single ImageView stretched
 * to fill the page and stores it, and UpdateUI loads each banner's service cover into that view,
 * showing a bundled rectangle placeholder until the image arrives.
 */
package com.zennerel.client.ui.adapter.itemViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.CategoryContentResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.holder.Holder;

/**
 * 描述：分类详情轮播图
 */
public class IficationBannerHolder implements Holder<CategoryContentResp.BannerBean> {
    public  ImageView bannerImage;       //轮播图片
    @Override
    public View createView(Context context) {
        bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerImage;
    }

    @Override
    public void UpdateUI(Context context, int position, CategoryContentResp.BannerBean bannerBean) {
        PhotoLoader.loadWithPlaceholder(bannerImage, bannerBean.getServiceCover(), R.drawable.ic_photo_rect_def);
    }
}
