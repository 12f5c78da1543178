/*
 * Carousel page holder for the home banner. createView builds one ImageView stretched with FIT_XY
 * and stores it in a field, and UpdateUI then loads each entry's original image path into that
 * view, so createView must run first.
 */
package com.zennerel.client.ui.adapter.itemViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.model.net.BannerResp;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.holder.Holder;

/**
 * 描述：首页轮播广告
 */

public class HomeBannerHolder implements Holder<BannerResp> {
    public ImageView bannerImage;       //轮播图片

    @Override
    public View createView(Context context) {
        bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerImage;
    }

    @Override
    public void UpdateUI(Context context, int position, BannerResp data) {
        PhotoLoader.loadWebpNoCache(bannerImage,data.getOriginalPath());
    }
}
