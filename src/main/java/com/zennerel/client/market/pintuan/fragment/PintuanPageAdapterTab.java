/*
 * Lists the two tabs of the group-buy page, each with its position, the fragment class that
 * renders it and a string resource. fromTabIndex maps a position back to its tab.
 */
package com.zennerel.client.market.pintuan.fragment;

import android.support.v4.app.Fragment;

import com.zennerel.client.R;

/**
 * Item标签类
 */
public enum PintuanPageAdapterTab {
    PAGE_TAB3(0, PintuanGoodsAllFragment.class, R.string.text_pintuan_buy),
    PAGE_TAB4(1, PintuanGoodsSecDiscFragment.class, R.string.text_spike_grab_hot);

    public final int tabIndex; //tab下标
    public final Class<? extends Fragment> clazz; //fragment的class
    /**
     * String resource id paired with the tab.
     */
    public final int resId;
    public final int fragmentId;//fragment的id


    PintuanPageAdapterTab(int tabIndex, Class<? extends Fragment> clazz, int resId) {
        this.tabIndex = tabIndex;
        this.clazz = clazz;
        this.resId = resId;
        // A tab's fragment id is always the same as its tab index, 0 or 1.
        this.fragmentId = tabIndex;
    }


    public final static
    PintuanPageAdapterTab fromTabIndex(int index) {
        // Does a linear scan over both values. It returns null for any index without a tab, for
        // example 2.
        for (PintuanPageAdapterTab item : PintuanPageAdapterTab.values()) {
            if (item.tabIndex == index) {
                return item;
            }
        }
        return null;
    }


}
