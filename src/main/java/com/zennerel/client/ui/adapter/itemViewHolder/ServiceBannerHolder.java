/*
 * Carousel page holder for a service's image URLs; createView stores the stretched ImageView that
 * each later UpdateUI call fills.
 */
package com.zennerel.client.ui.adapter.itemViewHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.R;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.holder.Holder;

/**
 * 描述：服务项目轮播图
 */

public class ServiceBannerHolder implements Holder<String> {
    public ImageView bannerImage;

    @Override
    public View createView(Context context) {
        bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
        return bannerImage;
    }

    @Override
    public void UpdateUI(Context context, int position, String imgUrl) {
        // A null or empty URL skips the network load and shows the bundled default carousel image
        // instead, while a real URL shows the rectangle placeholder until it loads.
        if (!TextUtils.isEmpty(imgUrl)) {
            PhotoLoader.loadWithPlaceholder(bannerImage, imgUrl, R.drawable.ic_photo_rect_def);
        } else {
            PhotoLoader.loadResource(bannerImage, R.mipmap.ic_def_loop_img);
        }
    }

}
