/*
 * Carousel page holder for the home page's today-recommended ads. createView creates and remembers
 * one ImageView scaled with FIT_XY, which ignores the aspect ratio, and UpdateUI loads the entry's
 * image URL into it through PhotoLoader.
 */
package com.zennerel.client.ui.adapter.itemViewHolder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.holder.Holder;

/**
 * 说明:首页今日推荐的广告
 */

public class TodayRecommendBannerHolder implements Holder<HomeBannerEntity> {

    public ImageView bannerImage;       //轮播图片

    @Override
    public View createView(Context context) {
        bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerImage;
    }

    @Override
    public void UpdateUI(Context context, int position, HomeBannerEntity data) {
        PhotoLoader.loadWebpNoCache(bannerImage, data.getImgUrl());
    }
}
