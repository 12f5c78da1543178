/*
 * Supplies banner pages as image views that fill their whole area, and loads each page's icon URL
 * into them without using a cache.
 */
package com.zennerel.client.base.fragment;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.holder.Holder;

public class BaseRecyclerBannerHolder implements Holder<NetRequestWildcardInfoBean.MapinfosBean> {

    // MARk ========================属性===========================================
    public ImageView imageView;

    // MARK ========================初始化=================================


    @Override
    public View createView(Context context) {
        imageView = new ImageView(context);
        // FIT_XY stretches the image to fill the view and ignores its aspect ratio.
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);

        return imageView;
    }

    @Override
    public void UpdateUI(Context context, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
        // If data is null, reading its URL throws and is caught, so this placeholder string goes
        // to the loader instead.
        String iconUrl = "---";
        try {
            iconUrl = data.iconUrl;
        } catch (Exception e) {

        }

        // Uses the view made in createView, so createView must run before UpdateUI on each holder.
        PhotoLoader.loadWebpNoCache(imageView, iconUrl);
    }
}
