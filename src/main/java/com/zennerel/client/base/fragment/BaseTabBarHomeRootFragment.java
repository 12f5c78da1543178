/*
 * Builds the home tab page of the bottom bar with a fixed content set of one recommend-store page
 * under a fixed title. initView fills the title and fragment lists with that single pair and
 * attaches them to the pager and the tab strip. The strip is always hidden. No saved configuration
 * is read here, unlike the center and left pages.
 */
package com.zennerel.client.base.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.recommend.store.fragment.RecommendStoreFragment;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 底部导航条 首页标签内容控制器
 */
public class BaseTabBarHomeRootFragment extends BaseRootFragment {

    /**
     * Title text view, set to a fixed string in initView.
     */
    @BindView(R.id.tv_base_tab_bar_home_title)
    public TextView tvBaseTabBarHomeTitle;
    @BindView(R.id.ll_base_tab_bar_home_nav_bar)
    public LinearLayout llBaseTabBarHomeNavBar;

    @BindView(R.id.stl_base_tab_bar_home_title_bar)
    public SlidingTabLayout stlBaseTabBarHomeTitleBar;
    /** view pager */
    @BindView(R.id.svp_base_tab_bar_home_child_content) public SViewPager svpBaseTabBarHomeChildContent;

    // 标题数组
    public ArrayList<String> dhildTitleList = new ArrayList<>();
    // fragment 数组
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    // viewpage适配器
    public BaseRootChildFragmentAdapter childFragmentAdapter;
    /**
     * Layout inflated by the base class; it must contain the four bound views.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_tab_bar_home_child_root;
    }

    @Override
    public void initView() {
        // 设置透明的状态栏
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        // Pads the nav bar for the status bar, after the dark status-bar mode is set on the line
        // above.
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llBaseTabBarHomeNavBar,0);

        // The same string is used as the page title and as the only tab title.
        tvBaseTabBarHomeTitle.setText("一卡通");
        dhildTitleList.add("一卡通");

        // newInstance gets null; this single page is the only entry in childFragmentList.
        RecommendStoreFragment childFragment = RecommendStoreFragment.newInstance(null);
        childFragmentList.add(childFragment);

        // 绑定上数据
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getActivity().getSupportFragmentManager(), childFragmentList);
        // The adapter above is built on the activity's fragment manager, not on
        // getChildFragmentManager as in the center and left pages. The offscreen limit equals the
        // page count, here 1.
        svpBaseTabBarHomeChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpBaseTabBarHomeChildContent.setCanScroll(true);
        svpBaseTabBarHomeChildContent.setAdapter(childFragmentAdapter);

        // 标题和滑动
        boolean isEqual = dhildTitleList.size() <= 5 ? true : false;
        // One title is at most five, so equal spacing is always chosen here.
        stlBaseTabBarHomeTitleBar.setTabSpaceEqual(isEqual); //是否使用等比模式
        String[] arrayString = new String[dhildTitleList.size()];
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < dhildTitleList.size(); i++) {
            arrayString[i] = dhildTitleList.get(i);
        }
        stlBaseTabBarHomeTitleBar.setViewPager(svpBaseTabBarHomeChildContent,arrayString);
        // The strip is bound and set to tab 0 even though the next statement hides it
        // unconditionally.
        stlBaseTabBarHomeTitleBar.setCurrentTab(0);

        // 当个要隐藏它
        stlBaseTabBarHomeTitleBar.setVisibility(View.GONE);
    }
}
