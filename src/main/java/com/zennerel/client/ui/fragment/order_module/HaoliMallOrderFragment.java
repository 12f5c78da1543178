/*
 * Hosts four order-list tabs in a ViewPager under a sliding tab strip, opening on the tab index
 * passed to newInstance. onCreateView reads that index from the arguments, then
 * initTabLayoutAndViewPager builds the fragments, the pager adapter, the link between strip and
 * pager, and a page listener that keeps only the current tab's title bold. Titles and fragments
 * are matched by position: the adapter takes its count and page titles from mTitles and its pages
 * from orderFragmentList.
 */
package com.zennerel.client.ui.fragment.order_module;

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
import com.zennerel.client.ui.base.BasicFragment;

import java.util.ArrayList;
import java.util.List;

public class HaoliMallOrderFragment extends BasicFragment implements OnTabSelectListener {


    /**
     * Argument key for the starting tab index; when there are no arguments checkedIndex stays 0.
     */
    public static final String EXTRA_CURRENT_INDEX = "extra_checked_index";
    @BindView(R.id.order_service_Tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager viewPager;
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Must stay in the same order as addFragment, so index 3 is the completed-orders list.
     */
    public String[] mTitles = {"全部", "待付款", "待收货", "已完成"};
    public List<Fragment> orderFragmentList = new ArrayList<>();


    public int checkedIndex;

    public static HaoliMallOrderFragment newInstance(int idx) {
        HaoliMallOrderFragment fragment = new HaoliMallOrderFragment();
        Bundle args = new Bundle();
        args.putInt(EXTRA_CURRENT_INDEX, idx);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_order_service);
        mContext = getActivity();
        Bundle bundle = getArguments();
        if (bundle != null) {
            checkedIndex = bundle.getInt(EXTRA_CURRENT_INDEX, 0);
        }
        initTabLayoutAndViewPager();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Adds one fragment per title, in the same order as mTitles.
     */
    private void addFragment(List<Fragment> orderFragmentList) {
        orderFragmentList.add(HaoliAllOrderListFragment.newInstance());
        orderFragmentList.add(HaoliWaitPayOrderListFragment.newInstance());
        orderFragmentList.add(HaoliWaitReceivedOrderListFragment.newInstance());
        orderFragmentList.add(HaoliCompletedOrderListFragment.newInstance());
    }


    @SuppressWarnings("unchecked")
    private void initTabLayoutAndViewPager() {

        addFragment(orderFragmentList);

        for (String title : mTitles) {
            mTabEntities.add(new tab(title));
        }

        MyPagerAdapter mAdapter = new MyPagerAdapter(getChildFragmentManager());
        viewPager.setAdapter(mAdapter);

        // The strip takes its titles from mTitles and follows the pager's page changes.
        mTab.setViewPager(viewPager, mTitles);
        mTab.setOnTabSelectListener(this);
        /**当前默认选项卡*/
        mTab.setCurrentTab(checkedIndex);
        // The starting title is bolded by hand because the page listener is added afterwards and
        // does not see the starting selection.
        mTab.getTitleView(checkedIndex).getPaint().setFakeBoldText(true);
        viewPager.setCurrentItem(checkedIndex);

        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {


            }

            @Override
            public void onPageSelected(int i) {
                // Sets fake bold on the selected title and clears it on all others; invalidate is
                // called on each title so the paint change is redrawn.
                for (int j = 0; j < mTitles.length; j++) {
                    mTab.getTitleView(j).getPaint().setFakeBoldText(j == i);
                    mTab.getTitleView(j).invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    /**
     * Serves the prebuilt fragments; FragmentPagerAdapter keeps fragments it has already added in
     * the child FragmentManager, so getItem is asked for a position only when no fragment exists
     * there yet.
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
            return orderFragmentList.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

}
