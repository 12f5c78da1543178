/*
 * Builds a tab screen of four order-list pages that share one swipeable pager and a sliding tab
 * bar. configurationExpOrderType fills the parallel title and fragment lists in matching order.
 * initView must call it before the adapter and the tab titles are built from those lists. Every
 * page receives the outer extra parameters, and each page after the first also gets its own type
 * value. reLoadData asks every page to fetch its data again.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class ShoppingEarnGroupOrderExRootFragment extends BaseRootFragment {
	@BindView(R.id.stl_earn_group_order_root_ex_title_bar) public SlidingTabLayout stlEarnGroupOrderRootExTitleBar;
	@BindView(R.id.svp_earn_group_order_root_ex_child_content) public SViewPager svpEarnGroupOrderRootExChildContent;

	//record the title
	public ArrayList<String> childTitleList = new ArrayList<String>();

	//record the child fragments
	public ArrayList<Fragment> childFragmentList = new ArrayList<Fragment>();

	//view pager adapter subcomponents
	public BaseRootChildFragmentAdapter childFragmentAdapter;

	/***
	 * 配置的订单类型说明： 全部不带 type，0 待付款，1 待使用，2 已完成
	 */
	private void configurationExpOrderType()
	{
		childTitleList.add("全部");
		BaseRootFragment baseRootFragmentAll = new ShoppingEarnGroupOrderExFragment();
		try {
			// The first page gets the outer parameter map as it is, with no type key. If
			// getExParameter throws, the exception is swallowed and setExParameter is not called
			// for this page.
			baseRootFragmentAll.setExParameter(getExParameter());
		} catch (Exception e) {
		}
		childFragmentList.add(baseRootFragmentAll);

		childTitleList.add("待付款");
		BaseRootFragment baseRootFragment0 = new ShoppingEarnGroupOrderExFragment();
		LinkedHashMap<String, Object> exParameterUnPay = new LinkedHashMap<String, Object>();
		exParameterUnPay.put("type", "0");
		try {
			// The type is put before putAll, so a type key already present in the outer parameters
			// takes precedence over the tab's own value. If getExParameter throws, the map holds
			// only the type.
			exParameterUnPay.putAll(getExParameter());
		} catch (Exception e) {

		}
		baseRootFragment0.setExParameter(exParameterUnPay);
		childFragmentList.add(baseRootFragment0);

		childTitleList.add("待使用");
		BaseRootFragment baseRootFragm1ent = new ShoppingEarnGroupOrderExFragment();
		LinkedHashMap<String, Object> exParameterPaid = new LinkedHashMap<String, Object>();
		exParameterPaid.put("type", "1");
		try {
			exParameterPaid.putAll(getExParameter());
		} catch (Exception e) {
		}
		baseRootFragm1ent.setExParameter(exParameterPaid);
		childFragmentList.add(baseRootFragm1ent);

		childTitleList.add("已完成");
		BaseRootFragment baseRootFragment2 = new ShoppingEarnGroupOrderExFragment();
		LinkedHashMap<String, Object> exParameterFinishedPaid = new LinkedHashMap<String, Object>();
		exParameterFinishedPaid.put("type", "2");
		try {
			exParameterFinishedPaid.putAll(getExParameter());
		} catch (Exception e) {
		}
		baseRootFragment2.setExParameter(exParameterFinishedPaid);
		childFragmentList.add(baseRootFragment2);
	}

	@Override
	public int getLayoutResource() {
		return R.layout.fragment_shopping_earn_group_order_root_ex;
	}
	
	@Override
	public void initView() {

		configurationExpOrderType();

		//1 sub viewpager adapter
		FragmentManager supportFragmentManager = getChildFragmentManager();
		this.childFragmentAdapter = new BaseRootChildFragmentAdapter(supportFragmentManager, childFragmentList);
		// The limit equals the page count, so the pager keeps all four pages attached instead of
		// recreating them when they scroll off screen.
		svpEarnGroupOrderRootExChildContent.setOffscreenPageLimit(childFragmentList.size());

		//2 allow the viewpager to scroll
		svpEarnGroupOrderRootExChildContent.setCanScroll(true);
		svpEarnGroupOrderRootExChildContent.setAdapter(childFragmentAdapter);

		//3 tabs share the width equally
		stlEarnGroupOrderRootExTitleBar.setTabSpaceEqual(true);

		//4 title array
		String[] temArray = new String[childTitleList.size()];
		for (int i = 0; i < childTitleList.size(); i++) {
			// Titles are copied in list order, so tab i labels fragment i of the adapter.
			temArray[i] = childTitleList.get(i);
		}

		//5 a single web fragment does not slide
		if (childFragmentList.size() == 1 && (childFragmentList.get(0) instanceof ViewPagerWebFragment))
		{
			svpEarnGroupOrderRootExChildContent.setCanScroll(false);
		}else {
			svpEarnGroupOrderRootExChildContent.setCanScroll(true);
		}
		//6 add tab
		stlEarnGroupOrderRootExTitleBar.setViewPager(svpEarnGroupOrderRootExChildContent, temArray);
		// Selects the first tab, the page without a type filter, once the tabs are attached to the
		// pager.
		stlEarnGroupOrderRootExTitleBar.setCurrentTab(0);

		//7 hide the tab bar when there is only one fragment
		if (childFragmentList.size() == 1)
		{
			// This is reached only with exactly one page. configurationExpOrderType adds four, so
			// the tab bar stays visible unless the public list is changed before initView.
			stlEarnGroupOrderRootExTitleBar.setVisibility(View.GONE);
		}else {
			stlEarnGroupOrderRootExTitleBar.setVisibility(View.VISIBLE);
		}
	}


	/**
	 * Reloads the data of every child fragment.
	 */
	public void reLoadData(){
		// Each child is cast to the type created in configurationExpOrderType. A child of another
		// type, or a failing reload, throws, and the catch moves on to the next child.
		for (int i=0;i<childFragmentList.size();i++){
			try {
				((ShoppingEarnGroupOrderExFragment)childFragmentList.get(i)).reLoadData();
			} catch (Exception e) {
			}
		}
	}
}
