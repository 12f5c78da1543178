/*
 * Wraps a banner view for one placement and forwards its load, click, close and refresh-failure
 * events to an optional BannerListener. The constructor creates the view, sets the placement and
 * attaches the inner listener, so load() can be called right after. The caller places the view
 * with setLayout and addTo, and takes it away with removeFrom and destroy. Failures from both the
 * first load and automatic refresh reach onLoadError, with the code and text built by FNErrors.
 */
package com.fn.adsdk.parallel.preload;

import android.content.Context;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.parallel.extend.FNErrors;

/**
 * Banner广告
 */
public final class FNPreBannerAd {
    public final BannerListener listener;
    public final ATBannerView bannerView;

    /**
     * 构造方法
     */
    public FNPreBannerAd(Context context, String units, BannerListener listener) {
        this.listener = listener;
        bannerView = new ATBannerView(context);
        bannerView.setPlacementId(units);
        // The listener is attached in the constructor, before load() can run, so the load result
        // always reaches the wrapper.
        bannerView.setBannerAdListener(new PreBannerListener());
    }

    /**
     * 加载广告
     */
    public void load() {
        bannerView.loadAd();
    }

    /**
     * 销毁广告
     */
    public void destroy() {
        bannerView.destroy();
    }

    /**
     * 移除广告View
     */
    public void removeFrom(final ViewGroup parent) {
        parent.removeView(bannerView);
    }

    /**
     * 设置布局参数
     */
    public void setLayout(ViewGroup.LayoutParams layoutParam) {
        bannerView.setLayoutParams(layoutParam);
    }

    /**
     * 添加广告View
     */
    public void addTo(final ViewGroup parent) {
        // ViewGroup.addView throws if the view already has a parent, so call removeFrom on any
        // earlier parent before adding it again.
        parent.addView(bannerView);
    }

    /**
     * 广告事件监听
     */
    public class PreBannerListener implements ATBannerListener<AdError, AdData> {

        /**
         * Private, so only the outer class creates it, one per wrapper.
         */
        private PreBannerListener() {
        }

        @Override
        public void onBannerLoaded() {
            if (null != listener) listener.onLoadSuccess();
        }

        @Override
        public void onBannerFailed(final AdError adError) {
            if (null != listener) listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
        }

        @Override
        public void onBannerClicked(final AdData adData) {
            if (null != listener) listener.onAdClicked();
        }

        /**
         * Show and successful auto-refresh events are ignored, and the listener hears nothing for
         * them.
         */
        @Override
        public void onBannerShow(final AdData adData) {
        }

        @Override
        public void onBannerClose(final AdData adData) {
            if (null != listener) listener.onCancel();
        }

        @Override
        public void onBannerAutoRefreshed(final AdData adData) {
        }

        /**
         * A failed refresh uses the same onLoadError callback as a failed first load, so the
         * listener cannot tell the two apart.
         */
        @Override
        public void onBannerAutoRefreshFail(final AdError adError) {
            if (null != listener) listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
        }
    }

}
