/*
 * Gives FlycoTabLayout a text-only tab: the constructor stores the title, which both getTitle and
 * getTabTitle return.
 */
package com.zennerel.client.model;

import com.flyco.tablayout.listener.CustomTabEntity;

/**
 * tab 标题（FlycoTabLayout 的 CustomTabEntity）
 */
public class tab implements CustomTabEntity {

    public String title;

    public String getTitle() {
        return title;
    }

    public tab(String title) {
        this.title = title;
    }

    @Override
    public String getTabTitle() {
        return title;
    }

    @Override
    public int getTabSelectedIcon() {
        // Both icon getters return 0, which is never a valid resource id, so the tab supplies no
        // icon.
        return 0;
    }

    @Override
    public int getTabUnselectedIcon() {
        return 0;
    }
}
