/*
 * Maps a tab index to the fragment class to show and the string resource for its label. The single
 * constant places PintuanGoodsAllFragment at index 0.
 */
package com.zennerel.client.home.fragment;

import android.support.v4.app.Fragment;

import com.zennerel.client.R;
import com.zennerel.client.market.pintuan.fragment.PintuanGoodsAllFragment;

public enum HomeThemeFragmentChildAdapter {

    PAGE_TAB3(0, PintuanGoodsAllFragment.class, R.string.text_ok);

    public final int tabIndex;
    public final int resId;
    public final Class<? extends Fragment> clazz;
    public final int fragmentId;


    HomeThemeFragmentChildAdapter(final int index, final Class<? extends Fragment> cls, final int id) {
        tabIndex = index;
        clazz = cls;
        resId = id;
        // fragmentId always equals tabIndex.
        fragmentId = index;
    }


    /**
     * Linear scan over values(). fromTabIndex(0) returns PAGE_TAB3 and any other index returns
     * null, so callers must check for null.
     */
    public static final HomeThemeFragmentChildAdapter fromTabIndex(int index) {
        for (final HomeThemeFragmentChildAdapter item : values()) {
            if (item.tabIndex == index) {
                return item;
            }
        }
        return null;
    }
}
