/*
 * Hosts two recharge pages in a swipeable pager under a sliding tab strip, and hands the order id,
 * order number and page source taken from the launching intent to both page fragments.
 * initVariables reads those extras, initViews sets the layout and title, and loadData builds the
 * tabs, adapter and fragments, so loadData depends on the order fields having been read already.
 * Both tab taps and page swipes lead to hiding the soft keyboard when the second page becomes
 * current. The static start helpers write the same extra keys that initVariables reads back.
 */
package com.zennerel.client.ui.activity.walletmodule;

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
import com.zennerel.client.ui.fragment.wallet_module.AmericanIndustryRechargeFragment;
import com.zennerel.client.ui.fragment.wallet_module.WalletRechargeFragment;

import core.base.log.MDDLogUtil;
import core.base.utils.ABAppUtil;

import java.util.ArrayList;

/**
 * @Purpose： MDD钱包充值Activity
 */

public class MddWalletRechargeNewAty extends TitleBarAty implements OnTabSelectListener {

    public static final String TYPE_PAGE_SOURCE = "page_source";
    /**
     * Defaults to 1 when the extra is absent, and is passed unchanged to both fragments.
     */
    public int pageSource;
    public static final String EXTRA_PAY_ORDER_ID = "pay_order_id";
    public static final String EXTRA_PAY_ORDER_NUMBER = "pay_order_number";
    /**
     * Null when launched through start(Context), because only startForRecharge puts the order
     * extras.
     */
    public String payOrderId;
    public String payOrderNumber;

    @BindView(R.id.title_tab_layout)
    public SlidingTabLayout titleTabLayout;

    @BindView(R.id.view_pager)
    public ViewPager viewPager;

    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Order matters: index 0 pairs with WalletRechargeFragment and index 1 with
     * AmericanIndustryRechargeFragment, and the adapter's page count is this array's length.
     */
    public String[] mTitles = {"悦享钱包充值", "美业充值翻倍花"};
    /**
     * Must hold one fragment per title, in title order, because getItem indexes it directly by
     * pager position.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();

    public static final String RECHARGE_TYPE_LIFE = "1";
    public static final String RECHARGE_TYPE_BEAUTY = "2";


    @Override
    public void initVariables() {
        super.initVariables();

        Intent intent = getIntent();
        // A missing extra gives 1, the same value start(Context) writes.
        pageSource = intent.getIntExtra(TYPE_PAGE_SOURCE, 1);
        payOrderId = intent.getStringExtra(EXTRA_PAY_ORDER_ID);
        payOrderNumber = intent.getStringExtra(EXTRA_PAY_ORDER_NUMBER);

        MDDLogUtil.v("MddWalletRechargeNewAty", "pageSource=" + pageSource + ",payOrderId=" + payOrderId + ",payOrderNumber=" + payOrderNumber);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.aty_mdd_wallet_recharge_new, getString(R.string.title_recharge));
    }

    @Override
    public void loadData() {
        super.loadData();

        initFragment();
    }


    private void initFragment() {

        // One tab entry per title, in the same order as the pages.
        for (String title : mTitles) {
            mTabEntities.add(new tab(title));
        }

        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());

        viewPager.setAdapter(myPagerAdapter);

        // Added in the same order as mTitles, so tab i shows fragment i; both receive the same
        // order fields and page source.
        mFragments.add(WalletRechargeFragment.newInstance(payOrderId, payOrderNumber, pageSource));
        mFragments.add(AmericanIndustryRechargeFragment.newInstance(payOrderId, payOrderNumber, pageSource));


        // Titles are passed explicitly here, so the strip labels come from mTitles rather than
        // from the adapter.
        titleTabLayout.setViewPager(viewPager, mTitles);
        titleTabLayout.setOnTabSelectListener(this);
        titleTabLayout.setCurrentTab(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 1 is the second page; swiping to it hides the keyboard, mirroring what
                // onTabSelect does for taps.
                if (position == 1) {
                    ABAppUtil.hideSoftInput(mContext);

                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });


    }


    /**
     * Serves pages straight from the activity's lists: count from mTitles, fragments from
     * mFragments, titles from mTitles.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // If mFragments held fewer entries than mTitles, getItem would throw
            // IndexOutOfBoundsException for the missing positions.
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


    @Override
    public void onTabSelect(int position) {

        // Same rule as the pager listener: selecting the second tab hides the soft keyboard.
        if (position == 1) {
            ABAppUtil.hideSoftInput(mContext);
        }

    }

    @Override
    public void onTabReselect(int position) {

    }


    /**
     * Opens with page source 1 and no order extras, so both order fields read back as null.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MddWalletRechargeNewAty.class);
        intent.putExtra(TYPE_PAGE_SOURCE, 1);
        context.startActivity(intent);
    }

    /**
     * payFrom is stored under the page source key and reaches both fragments as pageSource.
     */
    public static void startForRecharge(Context context, String payOrderId, String payOrderNumber, int payFrom) {
        Intent intent = new Intent(context, MddWalletRechargeNewAty.class);
        intent.putExtra(TYPE_PAGE_SOURCE, payFrom);
        intent.putExtra(EXTRA_PAY_ORDER_ID, payOrderId);
        intent.putExtra(EXTRA_PAY_ORDER_NUMBER, payOrderNumber);
        context.startActivity(intent);
    }

}
