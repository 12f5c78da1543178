/*
 * Builds a two-tab market screen: initView fills parallel title and fragment lists, feeds the
 * fragments to a ViewPager through MarketChildFragmentAdapter and ties the SlidingTabLayout to
 * that pager with the titles. The nav bar's visibility follows hideNavBar, which may be set before
 * the view exists and is applied in initView. Status bar styling is applied only when the host is
 * not MarketRootActivity.
 */
package com.zennerel.client.market;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.market.adapter.MarketChildFragmentAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.fragment.main_module.HomeStoreListFragment;
import com.zennerel.client.ui.fragment.main_module.TabNewRetailGoodsListFragment;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

public class MarketRootFragment extends MddBaseFragment
{
	@BindView(R.id.tv_mk_title)public TextView mkTitleView;

	@BindView(R.id.ll_mk_nav_bar)public LinearLayout llNavBar;
	@BindView(R.id.stl_mk_title_bar)public SlidingTabLayout stlTitleBar;
	@BindView(R.id.svp_mk_child_content)public SViewPager svpChildContent;

	public MarketChildFragmentAdapter childFragmentAdapter;

	/**
	 * Paired by index with childFragments: tab i shows dhildTitles.get(i) over
	 * childFragments.get(i), so both lists must always be added to together.
	 */
	public ArrayList<String> dhildTitles = new ArrayList<>();

	public ArrayList<Fragment> childFragments = new ArrayList<>();

	/**
	 * Boxed, and must be non-null when initView runs, since it is unboxed there outside any try.
	 */
	public Boolean hideNavBar = false;

	@Override
	public int getLayoutResource()
	{
		return R.layout.fragment_market_root;
	}

	@Override
	public void initView()
	{
		int statusBarHeight = 0;
		try
		{
			// Other hosts get dark status bar mode and status bar padding on the nav bar, with
			// statusBarHeight passed as 0; any failure here is ignored.
			if (!(getActivity() instanceof MarketRootActivity))
			{
				MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
				MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llNavBar, statusBarHeight);
			}
		} catch (Exception e)
		{
		}

		if (hideNavBar)
		{
			llNavBar.setVisibility(View.GONE);
		} else
		{
			llNavBar.setVisibility(View.VISIBLE);
		}

		mkTitleView.setText("趣拼团");

		dhildTitles.add("嘀嘀直营");
		childFragments.add(TabNewRetailGoodsListFragment.newInstance(false));

		dhildTitles.add("店主自营");
		childFragments.add(HomeStoreListFragment.newInstance());

		childFragmentAdapter =
			new MarketChildFragmentAdapter(
				getChildFragmentManager(), childFragments);
		// With two pages the limit is 2, which keeps both child fragments alive when off screen.
		svpChildContent.setOffscreenPageLimit(childFragments.size());
		svpChildContent.setCanScroll(true);
		svpChildContent.setAdapter(childFragmentAdapter);// 设置适配器

		// Two titles give true, so the tabs are spaced equally; only more than five titles would
		// turn that off.
		boolean isTabSpaceEqual = dhildTitles.size() > 5 ? false : true;
		stlTitleBar.setTabSpaceEqual(isTabSpaceEqual);

		String[] titleStrs = new String[dhildTitles.size()];
		new ArrayList<>();
		for (int i = 0; i < dhildTitles.size(); i++)
		{
			titleStrs[i] = dhildTitles.get(i);
		}
		stlTitleBar.setViewPager(svpChildContent, titleStrs); // 设置滑动标签栏和内容
		// Opens on the first tab, the 嘀嘀直营 list.
		stlTitleBar.setCurrentTab(0);
	}

	public void setHideNavBar(Boolean hideNavBar)
	{
		this.hideNavBar = hideNavBar;

		try
		{
			// Before initView llNavBar is unbound and the resulting exception is swallowed, so
			// only the stored flag matters then.
			if (hideNavBar)
			{
				llNavBar.setVisibility(View.GONE);
			} else
			{
				llNavBar.setVisibility(View.VISIBLE);
			}
		} catch (Exception e)
		{
		}
	}
}
