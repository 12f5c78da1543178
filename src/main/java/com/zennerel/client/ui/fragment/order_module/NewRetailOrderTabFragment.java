/*
 * Hosts four order-list pages in a ViewPager under a SlidingTabLayout, using mTitles as the one
 * source for the page count, the tab labels and the adapter's page titles. The page fragments are
 * built by addFragment in the same order as mTitles, so tab i shows fragment i. A page-change
 * listener bolds only the selected tab's title. A message request maps the i-th response entry to
 * tab i+1 and colours that tab's dot by its read state.
 */
package com.zennerel.client.ui.fragment.order_module;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.flyco.tablayout.widget.MsgView;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.MessageResp;
import com.zennerel.client.model.tab;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class NewRetailOrderTabFragment extends BasicFragment implements OnTabSelectListener {
    @BindView(R.id.order_service_Tab)
    public SlidingTabLayout mTab;
    @BindView(R.id.vp)
    public ViewPager vp;
    public MyPagerAdapter mAdapter;
    /**
     * Gets one entry per title, in title order, when the tabs are set up.
     */
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * The length (4) sets the adapter count, and index i must match index i of orderFragmentList.
     */
    public String[] mTitles = {
            "全部",
            "待付款",
            "处理中",
            "已完成"
    };
    /**
     * Filled once by addFragment. getItem indexes it by position, so it must hold at least
     * mTitles.length fragments.
     */
    public List<Fragment> orderFragmentList = new ArrayList<>();

    /**
     * Creates the fragment with an empty arguments Bundle.
     */
    public static NewRetailOrderTabFragment newInstance() {
        Bundle args = new Bundle();
        NewRetailOrderTabFragment fragment = new NewRetailOrderTabFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_order_service);

        // Runs after setContentView because it uses the bound views vp and mTab.
        initTabLayoutAndViewPager();
        initData();
    }

    private void initData() {
    }

    /**
     * The fragments must be added first, then the adapter, then the ViewPager is linked to the
     * tabs, and finally the listeners are attached.
     */
    private void initTabLayoutAndViewPager() {
        // Filled before the adapter exists, so getItem can find every page.
        addFragment(orderFragmentList);
        for (String mTitle : mTitles) {
            mTabEntities.add(new tab(mTitle));
        }
        // The child fragment manager nests the pages under this fragment.
        mAdapter = new MyPagerAdapter(getChildFragmentManager());

        vp.setAdapter(mAdapter);
        // The adapter is set before this call, so the tab layout can read the pages.
        mTab.setViewPager(vp, mTitles);
        mTab.setOnTabSelectListener(this);
        mTab.setCurrentTab(0);
        // Tab 0 starts bold; onPageSelected moves the bold title with the selection.
        mTab.getTitleView(0).getPaint().setFakeBoldText(true);
        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels){

            }

            @Override
            public void onPageSelected(int position) {
                MDDLogUtil.v("onPageSelected-position",position);
                // Visits every title so the previously bold one is cleared. invalidate redraws
                // each title with its new paint.
                for (int j = 0; j < mTitles.length; j++) {
                    mTab.getTitleView(j).getPaint().setFakeBoldText(j == position);
                    mTab.getTitleView(j).invalidate();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * The order of adds must follow mTitles, or a tab would show the wrong list.
     */
    private void addFragment(List<Fragment> orderFragmentList) {
        orderFragmentList.add(NewRetailOrderAllListFragment.newInstance());
        orderFragmentList.add(NewRetailOrderPendingPayListFragment.newInstance());
        orderFragmentList.add(NewRetailOrderProcessingListFragment.newInstance());
        orderFragmentList.add(NewRetailOrderCompletedListFragment.newInstance());
    }

    @Override
    public void onTabSelect(int position) {
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Takes its page count and titles from mTitles and its pages from orderFragmentList, so both
     * must stay the same length.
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

    /**
     * 改变小圆点的背景颜色
     */
    private void changeDotColor(int tabIndex, boolean isShopRead) {
        // Tab 0 never gets a dot. Tab 2 gets a 65dp margin and other tabs get 50dp. A read state
        // makes the dot transparent, and an unread state colours it.
        MsgView msgView = mTab.getMsgView(tabIndex);

        if (tabIndex != 0) {
            mTab.showDot(tabIndex);
            if (tabIndex == 2) {
                mTab.setMsgMargin(tabIndex, ABAppUtil.dpToPx(mContext, 65), 0);
            } else {
                mTab.setMsgMargin(tabIndex, ABAppUtil.dpToPx(mContext, 50), 0);
            }
            if (isShopRead) {
                msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_transparent));
            } else {
                msgView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.c_f04877));
            }
        }
    }

    private void sendOrderMessageRequest() {
        // The response is handled on the main thread because it changes tab views.
        HttpUtil.fetchShopMessages()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<MessageResp>>>() {
                    @Override
                    public void onSuccess(BaseEntity<List<MessageResp>> data) {
                        // Any exception in the loop, such as null data, is caught and printed, and
                        // the dots set so far stay as they are.
                        try {
                            List<MessageResp> respList = data.getData();
                            for (int i = 0; i < respList.size(); i++) {
                                MessageResp resp = respList.get(i);
                                MDDLogUtil.v("status", resp.status);
                                MDDLogUtil.v("dot", resp.dot);
                                // The index is shifted by one, so the first entry goes to tab 1.
                                // For example, three entries update tabs 1, 2 and 3.
                                changeDotColor(i + 1, resp.isShopRead());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }
}
