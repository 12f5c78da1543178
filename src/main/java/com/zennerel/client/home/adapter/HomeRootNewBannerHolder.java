/*
 * Builds and fills one page of a banner carousel. createView inflates the banner layout and caches
 * its image view and ad frame. UpdateUI then loads the data's icon URL into that cached image, so
 * createView must run first on the same holder.
 */
package com.zennerel.client.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zennerel.client.R;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.holder.Holder;

public class HomeRootNewBannerHolder implements Holder<NetRequestWildcardInfoBean.MapinfosBean> {

    public ImageView imageView;
    public FrameLayout adBannerLayout;
    public String iconUrl;

    @Override
    public View createView(Context context) {
        // With a null parent and attachToRoot false, the layout params set on the XML root are not
        // applied.
        ViewGroup view = (ViewGroup) LayoutInflater.from(context).inflate(R.layout.item_home_root_banner, null, false);
        imageView = (ImageView) view.findViewById(R.id.img_banner);
        adBannerLayout= (FrameLayout) view.findViewById(R.id.fn_ad_banner);
        return view;
    }

    @Override
    public void UpdateUI(Context context, int position, NetRequestWildcardInfoBean.MapinfosBean data) {
        // The URL of the last shown item is kept in iconUrl as well as loaded.
        iconUrl = data.iconUrl;
        PhotoLoader.loadWebpNoCache(imageView, iconUrl);
    }

    /**
     * Returns null until createView has run.
     */
    public FrameLayout getAdBannerLayout() {
        return adBannerLayout;
    }
}
