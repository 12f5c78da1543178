/*
 * Shows the user's bargains as three swipeable tabs: in progress, succeeded and failed. Each tab
 * holds one list fragment. initViews sets the layout with a custom title bar, then builds the
 * fragment list and the pager adapter. The adapter serves the prebuilt fragments by position and
 * takes its count and titles from tabLayoutTitles. The sliding tab layout is attached to the same
 * pager, so taps and swipes stay in sync.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.bargain_mudule.BaiYeBargainFailListFragment;
import com.zennerel.client.ui.fragment.bargain_mudule.BaiYeBargainSuccessListFragment;
import com.zennerel.client.ui.fragment.bargain_mudule.BaiYeBargainingListFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import java.util.ArrayList;

/**
 * 我的砍价
 */
public class BaiYeMyBargainActivity extends TitleBarAty implements OnTabSelectListener {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    /**
     * Gives the page count and the tab titles. Its order must match the order in which
     * initFragments adds fragments to mFragmentList.
     */
    public String[] tabLayoutTitles = new String[]{"砍价中", "砍价成功", "砍价失败"}; // tab标签

    /**
     * Filled once by initFragments; the pager adapter returns these same instances rather than
     * creating new ones.
     */
    public ArrayList<Fragment> mFragmentList = new ArrayList<>();

    public static void start(Context context) {
        Intent starter = new Intent(context, BaiYeMyBargainActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The title bar is built without a divider, so the tab strip sits directly under it.
        setContentView(R.layout.activity_bai_ye_my_bargain, createTitleBar());

        initFragments();
    }

    private TitleBar createTitleBar() {
        return new TitleBar.Builder(this)
                .setTitle("我的砍价")
                .setShowDivider(false)
                .build();
    }

    private void initFragments() {
        // 列表
        mFragmentList.add(BaiYeBargainingListFragment.newInstance()); // 砍价中
        mFragmentList.add(BaiYeBargainSuccessListFragment.newInstance()); // 砍价成功
        mFragmentList.add(BaiYeBargainFailListFragment.newInstance()); // 砍价失败

        MyPagerAdapter adapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(adapter);
        // Keeps one page on each side alive; with three pages, the middle tab keeps both
        // neighbours loaded.
        viewPager.setOffscreenPageLimit(1);

        // Attached after the pager has its adapter, because the tab strip builds its tabs from the
        // pager and these titles.
        slidingTabLayout.setViewPager(viewPager, tabLayoutTitles);
        slidingTabLayout.setOnTabSelectListener(this);
        slidingTabLayout.setCurrentTab(0);
        TextView titleView = slidingTabLayout.getTitleView(0);
        // Only the first tab's title is made bold; onTabSelect is empty, so the bold stays on that
        // tab after switching.
        titleView.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // The count comes from the titles array, so it and mFragmentList must hold the same
            // number of entries or getItem will fail.
            return tabLayoutTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return tabLayoutTitles[position];
        }
    }
}
