/*
 * Shows one banner page as an image. createView builds the ImageView and keeps it in bannerImage,
 * and UpdateUI later loads an item's iconUrl into that same view, so createView must run before
 * UpdateUI. Icons on the matching image host with a positive width and height get a size-specific
 * URL; all others load the plain URL.
 */
package com.zennerel.client.utils.banner.holder;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.utils.image.PhotoLoader;

public class MDDPageBannerHolder implements MDDPageHolder<NetRequestWildcardInfoBean.MapinfosBean>
{
    /**
     * Set only by createView, so each holder drives exactly one view.
     */
    public ImageView bannerImage = null;

    @Override
    public void UpdateUI(Context context, int position, NetRequestWildcardInfoBean.MapinfosBean url, int width, int height)
    {

        // A null iconUrl throws at the contains check, before any try block is reached.
        String fullPath = url.iconUrl;
        if (url.iconUrl.contains("img.photostore.example"))
        {
            if (width > 0 && height > 0)
            {
                try
                {
                    String widthStr = "" + width;
                    String heightStr = "" + height;
                    // For a 300 by 200 page this appends
                    // "?imageView2/0/w/300/h/200/format/webpq/100!" to the icon URL.
                    fullPath = url.iconUrl + "?imageView2/0/w/" + widthStr + "/h/" + heightStr + "/format/webpq/100!";
                }catch (Exception ex){}

                try
                {
                    PhotoLoader.loadCenterCropNoCache(bannerImage, fullPath);
                }catch (Exception ex){}
            }else
            {
                try
                {
                    PhotoLoader.loadWebpNoCache(bannerImage, url.iconUrl);
                }catch (Exception ex){}
            }
        }else
        {
            try
            {
                PhotoLoader.loadWebpNoCache(bannerImage, url.iconUrl);
            }catch (Exception ex){}
        }
    }

    @Override
    public View createView(Context context)
    {
        bannerImage = new ImageView(context);
        bannerImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        return bannerImage;
    }
}
