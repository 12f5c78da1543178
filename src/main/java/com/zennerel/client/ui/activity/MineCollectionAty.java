/*
 * Shows the user's collected items in five tabs. Each tab is a fragment in a ViewPager linked to a
 * SlidingTabLayout. onCreate sets the layout under a title bar built by createTitleBar, and then
 * initView fills the fragment list and wires the pager and tabs. The adapter pairs position i of
 * mFragments with mTitles[i], so both lists must have the same length and the same order.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.model.tab;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.collection.CollectionBeautyListFragment;
import com.zennerel.client.ui.fragment.collection.CollectionLifeShowListFragment;
import com.zennerel.client.ui.fragment.collection.CollectionServiceListFragment;
import com.zennerel.client.ui.fragment.collection.CollectionShopListFragment;
import com.zennerel.client.ui.fragment.collection.CollectionTechnicianListFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import java.util.ArrayList;

/**
 * 收藏 项目 门店 技师 商品 生活秀
 */
public class MineCollectionAty extends TitleBarAty implements OnTabSelectListener {

    @BindView(R.id.mine_collection_SlTab)
    public SlidingTabLayout mSlTab;
    @BindView(R.id.vp)
    public ViewPager vp;

    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The length of this array sets the page count in MyPagerAdapter.getCount. Every title needs a
     * fragment at the same index in mFragments.
     */
    public String[] mTitles = {"项目", "门店", "技师", "商品", "生活秀"};
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    private TitleBar createTitleBar() {
        return new TitleBar.Builder(this)
                .setTitle("我的收藏")
                .setShowDivider(false)
                .build();
    }


    @Override
    public void loginResult(int result, Intent data) {

    }

    /**
     * 启动器
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MineCollectionAty.class);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.aty_mine_collection, createTitleBar());
        initView();
    }

    /**
     * The fragments must be added before the adapter is set, because getItem reads them straight
     * from mFragments by position.
     */
    private void initView() {
        //初始化fragment
        mFragments.add(CollectionServiceListFragment.newInstance());
        mFragments.add(CollectionBeautyListFragment.newInstance());
        mFragments.add(CollectionTechnicianListFragment.newInstance());
        mFragments.add(CollectionShopListFragment.newInstance());
        mFragments.add(CollectionLifeShowListFragment.newInstance());
        //初始化tablayout页面选择器文字
        for (String mTitle : mTitles) {
            mTabEntities.add(new tab(mTitle));
        }
        //viewpager适配器
        MyPagerAdapter mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(mAdapter);
        //将指示器和vp结合
        mSlTab.setViewPager(vp, mTitles);
        //页面选择监听
        mSlTab.setOnTabSelectListener(this);
        //设置默认选择位置
        mSlTab.setCurrentTab(0);
        // Makes only the first tab's title bold through its paint. onTabSelect is empty, so the
        // bold text does not follow later selections.
        mSlTab.getTitleView(0).getPaint().setFakeBoldText(true);
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * viewpager适配器
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // A title without a matching fragment makes getItem throw IndexOutOfBoundsException
            // for that position.
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int i) {
            return mFragments.get(i);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }


}
