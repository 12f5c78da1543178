/*
 * Shows a set of child pages in a swipeable pager linked to a sliding tab bar, all built once in
 * initView. The title list and the fragment list line up by index. Here one title and one web page
 * fragment are added, and the adapter is attached to the pager before the tab bar is linked to it.
 * The tab bar is then hidden, so only the page shows.
 */
package com.zennerel.client.base.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 类描述：基础界面------有导航条
 */
public class BaseChildRootFragment extends BaseRootFragment {

    // MARK ========================属性================================

    @BindView(R.id.stl_base_title_bar)
    public SlidingTabLayout stlBaseTitleBar;
    @BindView(R.id.svp_base_child_content)
    public SViewPager svpBaseChildContent;

    /**
     * Titles for the tab bar; index i names the page at index i of childFragmentList.
     */
    public ArrayList<String> dhildTitleList = new ArrayList<>();
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    // MARK ========================初始化================================


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_child_root;
    }

    @Override
    public void initView() {
        dhildTitleList.add("美丽返");
        BaseWebViewFragment baseWebViewFragment = BaseWebViewFragment.newInstance("http://shop.example/?noTittle=1");

        childFragmentList.add(baseWebViewFragment);

        // Pages are attached through this fragment's child fragment manager.
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragmentList);

        // Keeping as many offscreen pages as there are pages means no page is torn down while
        // swiping.
        svpBaseChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpBaseChildContent.setCanScroll(true);// 允许左右滑动
        svpBaseChildContent.setAdapter(childFragmentAdapter);

        // Tabs share the width equally only when there are at most five; the single title here
        // gives true.
        stlBaseTitleBar.setTabSpaceEqual(dhildTitleList.size() <= 5 ? true : false);
        // The tab bar takes its titles as an array, so the list is copied in order.
        String[] arrayList = new String[dhildTitleList.size()];
        new ArrayList<>();
        for (int i = 0; i < dhildTitleList.size(); i++) {
            arrayList[i] = dhildTitleList.get(i);
        }
        stlBaseTitleBar.setViewPager(svpBaseChildContent, arrayList);
        stlBaseTitleBar.setCurrentTab(0);
        // Hidden after linking, so the pager still works but no tab strip shows.
        stlBaseTitleBar.setVisibility(View.GONE);

    }

}
