/*
 * Pager adapter for the theme page with two tabs, all group-buy goods and the time-limited
 * discount list.
 */
package com.zennerel.client.home.fragment;

import android.content.Context;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;

import com.zennerel.client.market.pintuan.fragment.PintuanGoodsAllFragment;
import com.zennerel.client.market.pintuan.fragment.PintuanGoodsSecDiscFragment;
import com.zennerel.client.utils.sliding.adapter.SlidingPagerAdapter;
import com.zennerel.client.utils.sliding.fragment.ScrollTabHolderFragment;

/**
 * 主题页分页：全部拼团商品、限时折购
 */
public class HomeThemeFragmentAdapter extends SlidingPagerAdapter {

    public HomeThemeFragmentAdapter(FragmentManager fm, Context context, ViewPager viewPager) {
        // Fragments and titles are matched by position, so both arrays must keep the same length
        // and order when a tab is added.
        super(fm, context, viewPager,
                new ScrollTabHolderFragment[]{new PintuanGoodsAllFragment(), new PintuanGoodsSecDiscFragment()},
                new String[]{"全部", "限时折购"});
    }
}
