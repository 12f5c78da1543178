/*
 * Groups the home page's banners, title entries and navigation buttons into three lists, and each
 * element holds its own RouterConfigEntity. The setters replace a whole list by reference rather
 * than copying elements into it.
 */
package com.zennerel.client.model.net.qiniu_module;

import java.util.ArrayList;

/**
 * 首页请求七牛返回实体
 */
public class HomeQiNiuDataEntity {
    public ArrayList<HomeBannerEntity> homeBanners;
    /**
     * Unlike the banner and button element types, HomeTitleEntity does not implement Serializable.
     */
    public ArrayList<HomeTitleEntity> homeTitles;
    public ArrayList<HomeNavMenuEntity> homeNav;

    public ArrayList<HomeBannerEntity> getHomeBanners() {
        return homeBanners;
    }

    public ArrayList<HomeNavMenuEntity> getHomeNav() {
        return homeNav;
    }

    public ArrayList<HomeTitleEntity> getHomeTitles() {
        return homeTitles;
    }

    public void setHomeBanners(ArrayList<HomeBannerEntity> homeBanners) {
        this.homeBanners = homeBanners;
    }

    public void setHomeNav(ArrayList<HomeNavMenuEntity> homeNav) {
        this.homeNav = homeNav;
    }

    public void setHomeTitles(ArrayList<HomeTitleEntity> homeTitles) {
        this.homeTitles = homeTitles;
    }
}
