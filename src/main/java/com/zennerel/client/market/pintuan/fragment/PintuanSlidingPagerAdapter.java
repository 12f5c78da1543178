/*
 * Pager adapter whose pages and tab titles are both built from PintuanPageAdapterTab.values(), so
 * each enum constant yields one fragment and one title at the same index.
 */
package com.zennerel.client.market.pintuan.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.zennerel.client.utils.sliding.adapter.SlidingPagerAdapter;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;

/**
 * 拼团商品分页适配器：按PintuanPageAdapterTab生成各页
 */
public class PintuanSlidingPagerAdapter extends SlidingPagerAdapter {

    public PintuanSlidingPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager) {
        super(fm, context, viewPager, createFragments(), createTitles(context));
    }

    private static ScrollTabHolderFragment[] createFragments() {
        // values() returns the constants in declaration order, which sets the tab order.
        PintuanPageAdapterTab[] tabs = PintuanPageAdapterTab.values();
        ScrollTabHolderFragment[] fragments = new ScrollTabHolderFragment[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            try {
                // Each tab's class is created through its no-argument constructor and must extend
                // ScrollTabHolderFragment, or the cast fails.
                fragments[i] = (ScrollTabHolderFragment) tabs[i].clazz.newInstance();
            } catch (Exception e) {
                // Any creation failure is rethrown unchecked, so the adapter constructor fails
                // rather than leaving a null page.
                throw new RuntimeException(e);
            }
        }
        return fragments;
    }

    private static String[] createTitles(Context context) {
        PintuanPageAdapterTab[] tabs = PintuanPageAdapterTab.values();
        String[] titles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            // Each title is read from the tab's string resource through the given context.
            titles[i] = context.getString(tabs[i].resId);
        }
        return titles;
    }
}
