/*
 * Aggregates the six home-page sections into one object. Each section field is either supplied by
 * its setter or, while still null, loaded on first access from BaseCacheBean.getCacheDataBean for
 * that section's class. This lets callers read a section before fresh data has been set. The
 * sub-banner slot reuses the HomeHotOpBean type.
 */
package com.zennerel.client.home.bean;

import com.zennerel.client.utils.netRequest.BaseCacheBean;

/**
 * description：首页数据整合
 **/
public class HomeOpWildcardBean extends BaseCacheBean {


    public HomeOpWildcardBannerBean bannerItemBean;

    public HomeOpWildcardGridBean gridItemBean;

    public HomeOpWildcardHotBean hotItemBean;

    public HomeOpWildcardNavBean navItemBean;

    public HomeOpWildcardRecBean recItemBean;

    /**
     * Typed as HomeHotOpBean, so its cache fallback loads that class rather than one of the
     * wildcard section beans.
     */
    public HomeHotOpBean subBannerItemBean;


    /**
     * Lazy getter. A null field triggers a cache lookup by class; a null lookup result or a
     * swallowed exception leaves the field null, so the next call looks again. Once the field is
     * non-null, it is returned without consulting the cache. The other section getters follow the
     * same rule.
     */
    public HomeOpWildcardBannerBean getBannerItemBean() {
        try {
            if (bannerItemBean == null) {
                bannerItemBean = BaseCacheBean.getCacheDataBean(HomeOpWildcardBannerBean.class);
            }
        }catch (Exception e){

        }

        return bannerItemBean;
    }

    public HomeOpWildcardGridBean getGridItemBean() {
        try {
            if (gridItemBean == null){
                gridItemBean = BaseCacheBean.getCacheDataBean(HomeOpWildcardGridBean.class);
            }
        }catch (Exception e){

        }

        return gridItemBean;
    }

    public HomeOpWildcardHotBean getHotItemBean() {
        try {
            if (hotItemBean == null) {
                hotItemBean = BaseCacheBean.getCacheDataBean(HomeOpWildcardHotBean.class);
            }
        }catch (Exception e){

        }
        return hotItemBean;
    }

    public HomeOpWildcardNavBean getNavItemBean() {
        try {
            if (navItemBean == null) {
                navItemBean = BaseCacheBean.getCacheDataBean(HomeOpWildcardNavBean.class);
            }
        }catch (Exception e){

        }
        return navItemBean;
    }

    public HomeOpWildcardRecBean getRecItemBean() {
        try {
            if (recItemBean == null){
                recItemBean = BaseCacheBean.getCacheDataBean(HomeOpWildcardRecBean.class);
            }
        }catch (Exception e){

        }

        return recItemBean;
    }

    /**
     * Loads HomeHotOpBean from the cache, the same class that HomeRecommendBean's hot slot falls
     * back to.
     */
    public HomeHotOpBean getSubBannerItemBean() {
        try {
            if (subBannerItemBean == null) {
                subBannerItemBean = BaseCacheBean.getCacheDataBean(HomeHotOpBean.class);
            }
        }catch (Exception e){

        }
        return subBannerItemBean;
    }

    /**
     * Setting a non-null value makes the matching getter skip the cache; setting null turns the
     * cache fallback back on.
     */
    public void setBannerItemBean(HomeOpWildcardBannerBean bannerItemBean) {
        this.bannerItemBean = bannerItemBean;
    }

    public void setGridItemBean(HomeOpWildcardGridBean gridItemBean) {
        this.gridItemBean = gridItemBean;
    }

    public void setHotItemBean(HomeOpWildcardHotBean hotItemBean) {
        this.hotItemBean = hotItemBean;
    }

    public void setNavItemBean(HomeOpWildcardNavBean navItemBean) {
        this.navItemBean = navItemBean;
    }

    public void setRecItemBean(HomeOpWildcardRecBean recItemBean) {
        this.recItemBean = recItemBean;
    }

    public void setSubBannerItemBean(HomeHotOpBean subBannerItemBean) {
        this.subBannerItemBean = subBannerItemBean;
    }
}
