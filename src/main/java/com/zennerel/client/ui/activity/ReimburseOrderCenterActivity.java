/*
 * Hosts a three-tab order list screen titled 百业订单: a sliding tab bar above a ViewPager whose pages
 * are the all, to-be-used and refund/after-sale order list fragments. Callers open it through
 * start, optionally passing a flag extra. initVariables reads that flag before initViews builds
 * the title bar, sets the layout and wires the pager. The title bar's left button and the back key
 * both go through returnAppHome, which finishes the screen when the flag is empty and otherwise
 * goes to the main tab screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.order_module.ReimburseAllGoodsOrderListFragment;
import com.zennerel.client.ui.fragment.order_module.ReimburseRefundGoodsOrderListFragment;
import com.zennerel.client.ui.fragment.order_module.ReimburseTobeUsedGoodsOrderListFragment;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;

/**
 * 百业订单中心列表页
 */
public class ReimburseOrderCenterActivity extends TitleBarAty implements OnTabSelectListener {

    @BindView(R.id.sliding_tab_layout)
    public SlidingTabLayout    slidingTabLayout;       // 顶部订单tab导航布局
    @BindView(R.id.view_pager)
    public ViewPager           viewPager;
    /**
     * 订单标签
     */
    public String [] mTitles = {"全部", "待使用", "退款/售后"};
    /**
     * Filled in tab order by initFragments; its size must match mTitles, since the adapter counts
     * pages by mTitles but fetches them from this list.
     */
    public ArrayList<Fragment> mFragmentList = new ArrayList<>();

    /**
     * Null when the extra is absent and empty when opened by start(Context); returnAppHome treats
     * both as no flag.
     */
    public String actFlag;
    public static final String EXTRA_ACTIVITY_FLAG = "act_flag";
    /**
     * 拼团活动预支付
     */
    public static final String TYPE_ACT_PINTUAN_PRE_PAY = "type_pintuan_pre_pay";

    /**
     * Passes an empty flag, so leaving the screen just finishes it.
     */
    public static void start(Context context) {
        start(context, "");
    }

    public static void start(Context context, String actFlag){
        Intent intent = new Intent(context, ReimburseOrderCenterActivity.class);
        intent.putExtra(EXTRA_ACTIVITY_FLAG, actFlag);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        actFlag = getIntent().getStringExtra(EXTRA_ACTIVITY_FLAG);
        MDDLogUtil.v("actFlag", actFlag);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TitleBar titleBar = createTitleBar();
        setContentView(R.layout.activity_reimburse_order, titleBar);
        // Runs after setContentView because it uses the bound tab layout and pager.
        initFragments();
        if (titleBar != null ) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    returnAppHome(actFlag);
                }
            });
        }
    }

    private TitleBar createTitleBar() {
        return new TitleBar.Builder(this)
                .setTitle("百业订单")
                .setRightVisible(false)
                .build();
    }

    /**
     * 初始化，绑定 FragmentList
     */
    private void initFragments() {
        mFragmentList.add(ReimburseAllGoodsOrderListFragment.newInstance());
        mFragmentList.add(ReimburseTobeUsedGoodsOrderListFragment.newInstance());
        mFragmentList.add(ReimburseRefundGoodsOrderListFragment.newInstance());
        MyPagerAdapter pagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Keeps one page on each side alive; with three tabs, showing the middle tab keeps all
        // three fragments.
        viewPager.setOffscreenPageLimit(1);
        slidingTabLayout.setViewPager(viewPager, mTitles);
        slidingTabLayout.setOnTabSelectListener(this);
        slidingTabLayout.setCurrentTab(0);
        // Bolds only the first tab's title; onTabSelect is empty, so this styling does not move
        // when another tab is chosen.
        TextView titleView = slidingTabLayout.getTitleView(0);
        titleView.getPaint().setFakeBoldText(true);
    }

    @Override
    public void onBackPressed() {
        returnAppHome(actFlag);
    }

    /**
     * TextUtils.isEmpty treats null and empty alike; any other value, TYPE_ACT_PINTUAN_PRE_PAY
     * included, opens the main tab screen instead of finishing.
     */
    private void returnAppHome(String actFlag){
        if (!TextUtils.isEmpty(actFlag)){
            MainTabAty.toMainTabActivity();
        }else {
            finish();
        }
    }

    @Override
    public void onTabSelect(int position) {}

    @Override
    public void onTabReselect(int position) {}

    /**
     * Inner class reading the activity's mTitles and mFragmentList; FragmentPagerAdapter calls
     * getItem only when the fragment manager holds no fragment for that position.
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
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragmentList.get(position);
        }

    }

}
