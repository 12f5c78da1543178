/*
 * Record screen with two tabs, recharge records and consumption records, each a page of a
 * ViewPager linked to a sliding tab strip. The pager adapter creates one RechargeRecordFragment
 * per position, 0 or 1, and takes the page count and titles from the same mTitles array. Setup
 * happens in initViews, after the base class's initViews runs, rather than in onCreate.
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
import com.zennerel.client.ui.fragment.RechargeRecordFragment;

import java.util.ArrayList;

public class WalletRechargeRecordAty extends TitleBarAty implements OnTabSelectListener {

	@BindView(R.id.recharge_record_Tab)
	public SlidingTabLayout mTab;
	@BindView(R.id.vp)
	public ViewPager vp;

	public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
	public MyPagerAdapter mAdapter;
	public String[] mTitles = {"充值记录", "消费记录"};
	public ArrayList<Fragment> mFragments = new ArrayList<>();
	
	public static void start(Context context) {

		context.startActivity(new Intent(context,
				WalletRechargeRecordAty.class));
	}

	@Override
  public void initViews(Bundle savedInstanceState) {

		super.initViews(savedInstanceState);
		setContentView(R.layout.aty_wallet_recharge_record, "余额记录");
		initView();
	}

	private void initView() {
		for (String title : mTitles) {
			mTabEntities.add(new tab(title));
		}
		// Uses the support fragment manager, which FragmentPagerAdapter needs to add and reuse
		// page fragments.
		mAdapter = new MyPagerAdapter(getSupportFragmentManager());
		vp.setAdapter(mAdapter);

		// Linking the tab strip to the pager with mTitles keeps tab labels and pages in the same
		// order.
		mTab.setViewPager(vp, mTitles);
		mTab.setOnTabSelectListener(this);
		// Starts on the recharge records tab, position 0.
		mTab.setCurrentTab(0);
	}

	@Override
  public void onTabSelect(int position) {
	}

	@Override
  public void onTabReselect(int position) {
	}

	/**
	 * adapter
	 */
	public class MyPagerAdapter extends FragmentPagerAdapter {
		public MyPagerAdapter(FragmentManager fm) {
			super(fm);
		}

		@Override
		public int getCount() {
			// The page count follows the title array, so adding a title also adds a page.
			return mTitles.length;
		}

		@Override
		public android.support.v4.app.Fragment getItem(int position) {
			// The position is passed to the fragment to pick which list it shows; the adapter
			// calls this only when it builds a page.
			return RechargeRecordFragment.newInstance(position);
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return mTitles[position];
		}
	}

}
