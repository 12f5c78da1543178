/*
 * Builds the page fragments for a ViewPager whose pages share one header, and keeps them in a
 * fixed array for the life of the adapter. Both constructors end in setFragments, which stores the
 * pages and titles and indexes each page by position in scrollTabHolders. The host then calls
 * setTabHolderScrollingListener so every page reports its scrolling back to it. The pager reads
 * pages and titles by the same positions.
 */
package com.zennerel.client.utils.sliding.adapter;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.SparseArray;

import com.zennerel.client.utils.sliding.fragment.ScrollTabHolder;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;

/**
 * 共用header的分页适配器：各页Fragment在创建时生成,并统一设置滑动回调
 */
public class SlidingPagerAdapter extends FragmentPagerAdapter {

    public Context context;
    public ViewPager viewPager;
    public ScrollTabHolderFragment[] fragments;
    public String[] titles;
    public SparseArray<ScrollTabHolder> scrollTabHolders = new SparseArray<>();

    /**
     * 按PageAdapterTab生成各页
     */
    public SlidingPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager) {
        super(fm);
        this.context = context;
        this.viewPager = viewPager;
        // Page order follows the declaration order of PageAdapterTab. Each constant supplies a
        // fragment class, created through its no-argument constructor, and a string resource for
        // the title.
        PageAdapterTab[] tabs = PageAdapterTab.values();
        ScrollTabHolderFragment[] tabFragments = new ScrollTabHolderFragment[tabs.length];
        String[] tabTitles = new String[tabs.length];
        for (int i = 0; i < tabs.length; i++) {
            try {
                tabFragments[i] = (ScrollTabHolderFragment) tabs[i].clazz.newInstance();
            } catch (Exception e) {
                // A page class that cannot be instantiated aborts adapter construction instead of
                // leaving a null page.
                throw new RuntimeException(e);
            }
            tabTitles[i] = context.getString(tabs[i].resId);
        }
        setFragments(tabFragments, tabTitles);
    }

    /**
     * Fragments and titles are matched by index, so titles needs at least as many entries as
     * fragments, or getPageTitle fails for the last pages.
     */
    public SlidingPagerAdapter(FragmentManager fm, Context context, ViewPager viewPager, ScrollTabHolderFragment[] fragments, String[] titles) {
        super(fm);
        this.context = context;
        this.viewPager = viewPager;
        setFragments(fragments, titles);
    }

    private void setFragments(ScrollTabHolderFragment[] fragments, String[] titles) {
        this.fragments = fragments;
        this.titles = titles;
        for (int i = 0; i < fragments.length; i++) {
            scrollTabHolders.put(i, fragments[i]);
        }
    }

    /**
     * 宿主监听各页的滑动
     */
    public void setTabHolderScrollingListener(Fragment listener) {
        for (ScrollTabHolderFragment fragment : fragments) {
            // The cast throws ClassCastException unless the listener fragment implements
            // ScrollTabHolder.
            fragment.setScrollTabHolder((ScrollTabHolder) listener);
        }
    }

    public SparseArray<ScrollTabHolder> getScrollTabHolders() {
        return scrollTabHolders;
    }

    public ScrollTabHolderFragment[] getFragments() {
        return fragments;
    }

    /**
     * 缓存全部页面,切换时不销毁
     */
    public int getCacheCount() {
        return fragments.length;
    }

    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls this only when its FragmentManager does not yet hold a
        // fragment for the position.
        return fragments[position];
    }

    @Override
    public int getCount() {
        return fragments.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
