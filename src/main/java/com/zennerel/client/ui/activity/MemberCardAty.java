/*
 * Shows a two-page member-card screen, with platform members first and shop members second,
 * switched by a sliding tab strip. initViews sets the layout and title and then builds the pages.
 * The pager adapter takes its page count from mTitles and its pages from mFragments, so the two
 * must stay the same length and in the same order. The tab callbacks are empty, so tab and page
 * changes only switch the visible fragment.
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
import com.zennerel.client.ui.fragment.membercard.PlatformMemberCardFragment;
import com.zennerel.client.ui.fragment.membercard.ShopMemberCardFragment;

import java.util.ArrayList;

public class MemberCardAty extends TitleBarAty implements OnTabSelectListener {

    /**
     * Plain launch with no extras; the screen always opens on the first tab.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MemberCardAty.class);
        context.startActivity(intent);
    }

    @BindView(R.id.tab_member_card)
    public SlidingTabLayout tabMemberCard;
    @BindView(R.id.vp_member_card)
    public ViewPager memberCardViewPager;

    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Titles in page order; this array's length is the adapter's page count.
     */
    public String[] mTitles = {"平台会员", "美业会员"};
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_member_car, getString(R.string.mine_text_membership_card));
        // Must follow setContentView, because initFragment uses the bound tab strip and pager.
        initFragment();
    }

    /**
     * 初始化片段
     */
    private void initFragment() {
        for (String title : mTitles) {
            mTabEntities.add(new tab(title));
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // The adapter is attached before the fragments are added. getItem reads mFragments, so
        // both entries must be in the list before the pager first asks for a page.
        memberCardViewPager.setAdapter(myPagerAdapter);
        mFragments.add(PlatformMemberCardFragment.newInstance());
        mFragments.add(ShopMemberCardFragment.newInstance());
        // Links the strip to the pager with the same titles, so tapping a tab moves the pager and
        // swiping moves the highlight.
        tabMemberCard.setViewPager(memberCardViewPager, mTitles);
        tabMemberCard.setOnTabSelectListener(this);
        tabMemberCard.setCurrentTab(0);
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * Backed by the activity's lists; position 0 is the platform fragment and position 1 the shop
     * fragment.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }
}
