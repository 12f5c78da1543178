/*
 * Builds a page with a fixed title and one swipeable child, a web page fragment made from a fixed
 * address, shown in a view pager under a sliding tab strip. initView fills two parallel lists, one
 * title and one fragment per page, then hands the fragments to the adapter and the titles to the
 * tab strip. Both lists must therefore grow together and be complete before the adapter is
 * created.
 */
package com.zennerel.client.base.fragment;

import android.support.v4.app.Fragment;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

public class BaseTabBarMineRootFragment extends BaseRootFragment {
    @BindView(R.id.ll_base_tab_bar_mine_nav_bar)
    public LinearLayout llBaseTabBarMineNavBar;
    @BindView(R.id.tv_base_tab_bar_mine_title)
    public TextView tvBaseTabBarMineTitle;
    @BindView(R.id.stl_base_tab_bar_mine_title_bar)
    public SlidingTabLayout stlBaseTabBarMineTitleBar;
    @BindView(R.id.svp_base_tab_bar_mine_child_content)
    public SViewPager svpBaseTabBarMineChildContent;
    @BindView(R.id.ll_base_tab_bar_mine_content)
    public LinearLayout llBaseTabBarMineContent;
    //子内容页面fragment适配器
    public BaseRootChildFragmentAdapter childFragmentAdapter;
    /**
     * Parallel to childFragmentList: the title at index i labels the page at index i.
     */
    public ArrayList<String> childTitleList = new ArrayList<>();
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_tab_bar_mine_child_root;
    }

    @Override
    public void initView() {
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llBaseTabBarMineNavBar, 0);
        tvBaseTabBarMineTitle.setText("本地通");
        childTitleList.add("美丽加");
        String webUrl = "http://shop.beauty-app.example/?noTittle=1";
        Fragment webFragment = BaseWebViewFragment.newInstance(webUrl);
        childFragmentList.add(webFragment);
        // 创建FragmentAdapter对象
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getActivity().getSupportFragmentManager(), childFragmentList);
        // Keeping as many off-screen pages as there are pages means no page is torn down while
        // swiping; here that is one.
        svpBaseTabBarMineChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpBaseTabBarMineChildContent.setCanScroll(true);
        svpBaseTabBarMineChildContent.setAdapter(childFragmentAdapter);
        // With up to five titles the tabs share the strip's width equally; with six or more each
        // tab keeps its own width.
        stlBaseTabBarMineTitleBar.setTabSpaceEqual(childTitleList.size() <= 5 ? true : false);
        String[] titleArrays = new String[childTitleList.size()];
        for (int i = 0; i < childTitleList.size(); i++) {
            titleArrays[i] = childTitleList.get(i);
        }
        // The title array must line up one-to-one with the adapter's pages, which holds because
        // each title was added beside its fragment.
        stlBaseTabBarMineTitleBar.setViewPager(svpBaseTabBarMineChildContent, titleArrays);
        stlBaseTabBarMineTitleBar.setCurrentTab(0);
    }


}
