/*
 * Hosts a pager of child fragments under a title bar with sliding tabs. initView fills the title
 * list and the fragment list in step. It gives the fragments to a MarketChildFragmentAdapter on
 * the child fragment manager, then links the SlidingTabLayout to the pager using the titles. Only
 * one tab is added here, a RecommendStoreFragment with null arguments, so the tab bar ends up
 * hidden.
 */
package com.zennerel.client.recommend;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.market.adapter.MarketChildFragmentAdapter;
import com.zennerel.client.recommend.store.fragment.RecommendStoreFragment;
import com.zennerel.client.ui.base.MddBaseFragment;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

public class RecommendRootFragment extends MddBaseFragment {

    @BindView(R.id.tv_rc_title)                      public TextView rcTitleView;
    @BindView(R.id.ll_rc_nav_bar)                    public LinearLayout llNavBar;
    @BindView(R.id.svp_rc_child_content)             public SViewPager svpChildContent;
    @BindView(R.id.stl_rc_title_bar)                 public SlidingTabLayout stlTitleBar;

    /**
     * Must stay index-aligned with childFragments: the tab bar takes its labels from this list,
     * while the adapter takes its pages from the other.
     */
    public ArrayList<String> dhildTitles = new ArrayList<>();
    public ArrayList<Fragment> childFragments = new ArrayList<>();
    public MarketChildFragmentAdapter childFragmentAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_recommend_root;
    }

    @Override
    public void initView() {

        //设置状体栏文字颜色
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llNavBar, 0);

        rcTitleView.setText("一卡通");

        dhildTitles.add("一卡通");
        childFragments.add(RecommendStoreFragment.newInstance(null));

        FragmentManager supportFragmentManager = getChildFragmentManager();
        childFragmentAdapter = new MarketChildFragmentAdapter(supportFragmentManager, childFragments);
        // Keeps every child page alive off screen; with the single child here the limit is 1.
        svpChildContent.setOffscreenPageLimit(childFragments.size());
        svpChildContent.setCanScroll(true);
        svpChildContent.setAdapter(childFragmentAdapter);

        // Tabs share the width equally only when there are five titles or fewer; with one title, 1
        // <= 5 gives true.
        boolean equals = dhildTitles.size() <= 5 ? true : false;
        stlTitleBar.setTabSpaceEqual(equals);
        // setViewPager takes the labels as an array, so the list is copied into one of the same
        // size.
        String[] children = new String[dhildTitles.size()];
        new ArrayList<String>();
        for (int i = 0; i < dhildTitles.size(); i++) {
            children[i] = dhildTitles.get(i);
        }
        stlTitleBar.setViewPager(svpChildContent, children);
        stlTitleBar.setCurrentTab(0);//默认选中第一页
        //只有一个子页面时隐藏标签栏
        if (children.length <= 1) {
            stlTitleBar.setVisibility(View.GONE);
        }
    }

}
