/*
 * Shows the user's packages in two tabs, online and expired. Each tab is a fragment in a ViewPager
 * linked to a SlidingTabLayout. initViews sets the layout with its title and then calls initView,
 * which wires the pager, the tabs and a right-side title-bar action that opens PackRecordAty.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.model.tab;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.MinePackOnlineFragment;
import com.zennerel.client.ui.fragment.MinePackValidityFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import java.util.ArrayList;

/**
 * 我的项目
 */

public class MinePackTabAty extends TitleBarAty implements OnTabSelectListener{

    @BindView(R.id.recharge_record_Tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager        vp;

    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Sets the page count through getCount. Index 0 is paired with the online fragment and index 1
     * with the expired one.
     */
    public String[] mTitles = {"线上项目", "已失效"};
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public MyPagerAdapter mAdapter;

    public static void start(Context context) {
        context.startActivity(new Intent(context, MinePackTabAty.class));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_mine_pack_tab,"我的套餐");
        initView();
    }

    private void initView(){
        for (String mTitle : mTitles) {
            mTabEntities.add(new tab(mTitle));
        }
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is set before the fragments are added. Both must be in mFragments by the
        // time the pager first asks for a page.
        vp.setAdapter(mAdapter);

        //初始化fragment
        mFragments.add(MinePackOnlineFragment.newInstance());
        mFragments.add(MinePackValidityFragment.newInstance());
        // Links the tabs to the pager after both fragments are in place.
        mTab.setViewPager(vp, mTitles);
        mTab.setOnTabSelectListener(this);
        mTab.setCurrentTab(0);
        TitleBar titleBar = getTitleBar();
        // getTitleBar may return null. In that case the usage-record action is simply not added.
        if (titleBar != null) {
            titleBar.setRightTxt("使用记录  ");
            titleBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    PackRecordAty.start(view.getContext());
                }
            });
        }
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * Reads the activity's mTitles and mFragments by position, so both must have the same length.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


}
