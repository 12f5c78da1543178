/*
 * Pairs an icon URL with a title; both are plain strings read through getters.
 */
package com.zennerel.client.model.net.homepage_module.beauty_module;

/**
 * 美业导航
 */
public class BeautyNavigateEntity {

    public String iconUrl;
    public String title;

    public String getIconUrl() {
        return iconUrl;
    }

    public String getTitle() {
        return title;
    }
}
