/*
 * Lists the user's coupons of one type across three tabs, with three pages in a ViewPager. The
 * type arrives as an Intent extra from start(). initVariables reads it and picks a toolbar title
 * for it. initViews sets the layout and then builds the pager and tabs. Every page is a
 * CouponOfAppoiFragment created with its tab position and the same coupon type.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.model.tab;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.CouponOfAppoiFragment;

import java.util.ArrayList;

/**
 * - 卡券类型列表
 */
public class CouponTypeAty extends TitleBarAty implements OnTabSelectListener {
    /**
     * Intent extra key under which start() stores the coupon type and initVariables reads it back.
     */
    public static final String COUPON_TYPE = "couponType";

    public static final String COUPON_SHOP = "couponShop";//到店券
    public static final String COUPON_APPOI = "couponAppoi";//预约券
    /**
     * Values passed as the coupon type; the strings themselves are only compared and forwarded,
     * never shown.
     */
    public static final String COUPON_REPLACE = "couponReplace";
    public static final String COUPON_SNACK = "coupon-snack";//零食券

    @BindView(R.id.tv_toolbar_title)
    public TextView tvToolbarTitle;

    @BindView(R.id.coupon_type_Tab)
    public SlidingTabLayout mTab;

    @BindView(R.id.vp)
    public ViewPager vp;

    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Tab order fixes the position handed to each fragment: 0, 1 and 2 in this order. The array
     * length also sets the page count.
     */
    public String[] mTitles = {"可使用", "已使用", "已失效"};

    public String mCouponType;

    public static void start(Context context, String couponType) {
        Intent intent = new Intent(context, CouponTypeAty.class);
        intent.putExtra(COUPON_TYPE, couponType);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // A missing extra yields null. The isEmpty check skips the switch then, because switching
        // on a null String throws.
        mCouponType = getIntent().getStringExtra(COUPON_TYPE);
        if (!TextUtils.isEmpty(mCouponType)) {
            // COUPON_SHOP and any unknown value match no case, so the toolbar keeps the title text
            // it already has.
            switch (mCouponType) {
                case COUPON_APPOI:
                    tvToolbarTitle.setText(getString(R.string.title_reservation_coupon));
                    break;

                case COUPON_REPLACE:
                    tvToolbarTitle.setText(getString(R.string.title_replace_coupon));
                    break;

                case COUPON_SNACK:
                    tvToolbarTitle.setText(getString(R.string.title_snack_coupon));
                    break;
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_coupon_type);
        // Runs after setContentView because it uses vp and mTab.
        initializerAdapter();
    }

    private void initializerAdapter() {
        for (int i = 0; i < mTitles.length; i++) {
            mTabEntities.add(new tab(mTitles[i]));
        }

        // The tab strip takes its titles from mTitles, the same array that sets the adapter's
        // count, so tabs and pages stay equal in number.
        MyPagerAdapter adapterName = new MyPagerAdapter(getSupportFragmentManager());
        vp.setAdapter(adapterName);
        mTab.setViewPager(vp, mTitles);
        mTab.setOnTabSelectListener(this);
        // Opens on position 0, the first title in mTitles.
        mTab.setCurrentTab(0);
    }

    /**
     * The back icon simply finishes this activity.
     */
    @OnClick({R.id.iv_toolbar_back_icon})
    public void onClick() {
        finish();
    }

    /**
     * Tab changes need no extra work here, since the pager switches pages itself; both callbacks
     * are required by OnTabSelectListener.
     */
    @Override
    public void onTabSelect(int position) {

    }

    @Override
    public void onTabReselect(int position) {

    }

    /**
     * An inner class rather than a static one, because it reads mTitles and mCouponType from the
     * activity.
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
            // FragmentPagerAdapter calls this only when no fragment for the position is held yet.
            // mCouponType is read at that moment.
            return CouponOfAppoiFragment.newInstance(position, mCouponType);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

    }
}
