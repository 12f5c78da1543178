/*
 * Shows group-buy listings split into categories. It fetches a list of IndicatorBean categories,
 * then builds one tab title, one tab entity and one PintuanListFragment per category. The
 * fragments go into a ViewPager linked to a SlidingTabLayout. A LoadViewHelper over rlContainer
 * switches between the loading, error, empty and content states, and its retry listener reruns the
 * fetch. The pager adapter is created on each successful response and reads indicatorBeans and
 * mFragments from the activity.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.IndicatorBean;
import com.zennerel.client.model.tab;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.PintuanListFragment;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 拼团列表页
 */
public class PintuanListActivity extends TitleBarAty implements OnTabSelectListener {

    @BindView(R.id.SlTab_pintuan)
    public SlidingTabLayout SlTabPintuan;
    @BindView(R.id.vp_pintuan_list)
    public ViewPager vpPintuanList;
    @BindView(R.id.rl_container)
    public RelativeLayout rlContainer;
    @BindView(R.id.view_mask)
    public View viewMask;
    /**
     * 加载等待层
     */
    public LoadViewHelper loadViewHelper;

    //viewPagerTab
    public MyPagerAdapter mAdapter;
    /**
     * mFragments, mTabEntities and mTitles are filled in the same loop, so index i in each refers
     * to the same category as indicatorBeans.get(i).
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Null until the first successful response; the adapter takes its page count and titles from
     * it.
     */
    public List<IndicatorBean> indicatorBeans;
    public ArrayList<String> mTitles = new ArrayList<>();

    @Override
    public void initVariables() {
        super.initVariables();
        // The retry listener calls loadMyData, so the error view can start a fresh request.
        loadViewHelper = new LoadViewHelper(rlContainer);
        loadViewHelper.setListener(() -> loadMyData());
        loadMyData();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_pintuan_list, getString(R.string.text_pintuan_buy));
    }

    /**
     * Left empty; page switching comes from the tab layout's link to the ViewPager.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * Needs a non-null, non-empty indicatorBeans; onSuccess checks this before calling.
     */
    private void initTabView() {
        loadViewHelper.showContent();
        for (IndicatorBean indicatorBean : indicatorBeans) {
            tab tab = new tab(indicatorBean.getIndustryName());
            mTabEntities.add(tab);
            mTitles.add(indicatorBean.getIndustryName());
            mFragments.add(PintuanListFragment.newInstance(indicatorBean.getIndustryType()));
        }
        vpPintuanList.setAdapter(mAdapter);
        /** tab多于5个是可以滑动，小于5个时关闭tab的滑动*/
        if (indicatorBeans.size() > 5) {
            SlTabPintuan.setTabSpaceEqual(false);
            viewMask.setVisibility(View.VISIBLE);
        } else {
            SlTabPintuan.setTabSpaceEqual(true);
            viewMask.setVisibility(View.GONE);
            SlTabPintuan.setTabWidth(-1);
        }
        // Titles are passed in pager order, so tab i selects page i.
        SlTabPintuan.setViewPager(vpPintuanList, mTitles.toArray(new String[]{}));

        SlTabPintuan.setOnTabSelectListener(this);
        // Starts on the first category.
        SlTabPintuan.setCurrentTab(0);
    }



    /**
     * An inner class so it can read the activity's lists directly instead of holding copies.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Counted from indicatorBeans, so mFragments must have at least as many entries for
            // getItem to succeed.
            return indicatorBeans.size();
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the bean itself rather than from mTitles, giving the same name as
            // the tab.
            return indicatorBeans.get(position).getIndustryName();
        }

    }

    private void loadMyData() {
        // Shown at the start of every attempt, including retries from the error view.
        loadViewHelper.showLoading();

        rx.Observable<BaseEntity<List<IndicatorBean>>> responseCall = HttpUtil.fetchPintuanNavigation2();
        responseCall.observeOn(AndroidSchedulers.mainThread()).subscribe((new NetSubscriber<BaseEntity<List<IndicatorBean>>>() {
            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                // Timeouts and error responses both end in the error view, whose retry reruns this
                // method.
                loadViewHelper.showError();
            }
            @Override
            public void onError(int code, String msg, String desc) {
                super.onError(code, msg, desc);
                loadViewHelper.showError();
            }
            @Override
            public void onSuccess(final BaseEntity<List<IndicatorBean>> baseEntity) {
                // A fresh adapter on the fragment manager for each success; initTabView attaches
                // it to the pager.
                mAdapter = new MyPagerAdapter(getSupportFragmentManager());
                indicatorBeans = baseEntity.getData();
                // A null or empty list shows the empty view with the text_no_data message instead
                // of building tabs.
                if (indicatorBeans != null && indicatorBeans.size() != 0) {
                    initTabView();
                } else {
                    loadViewHelper.showEmpty();
                    LoadHelperUtils.setTextIfNotEmpty(
                            loadViewHelper.getEmptyView(),
                            R.id.tv_empty_text,
                            getString(R.string.text_no_data));
                }
            }
        }));
    }

    /**
     * With isTop, FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance on the
     * back stack instead of stacking a new copy on top.
     */
    public static void start(Context context, boolean isTop) {
        Intent intent = new Intent(context, PintuanListActivity.class);
        if(isTop){
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }
}
