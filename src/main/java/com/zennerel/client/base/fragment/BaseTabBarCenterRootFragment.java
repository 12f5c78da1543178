/*
 * Builds the center tab page of the bottom bar: a nav bar with a title, a sliding tab strip, and a
 * swipeable pager whose pages come from a saved middle-tab configuration. initView reads the title
 * and the page entries from PreferencesCenter and turns each entry into a fragment through
 * createOpFragment. If the list is empty, unreadable, or yields no page, it falls back to one
 * local member page. Titles and fragments are added in pairs, so index i of childTitleList labels
 * page i of childFragmentList. onHiddenChanged refreshes the first page when the tab is shown
 * again.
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
import com.zennerel.client.base.bean.BaseTabBarBean;
import com.zennerel.client.base.bean.BaseTabBarMiddleChildBean;
import com.zennerel.client.center.member.fragment.MemberCenterFragment;
import com.zennerel.client.market.MarketRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupGoodsFragment;
import com.zennerel.client.market.store.fragment.MeiRenHuiFragment;
import com.zennerel.client.mine.member.fragment.PlatformVipFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 底部导航条 中间标签内容控制器
 */
public class BaseTabBarCenterRootFragment extends BaseRootFragment {
    /**
     * Container that gets status-bar padding; it is shown by default and hidden only in the
     * single-entry case below.
     */
    @BindView(R.id.ll_base_tab_bar_center_nav_bar)
    public LinearLayout llBaseTabBarCenterNavBar;
    /*** 标题*/
    @BindView(R.id.tv_base_tab_bar_center_title)
    public TextView tvBaseTabBarCenterTitle;
    @BindView(R.id.stl_base_tab_bar_center_title_bar)
    public SlidingTabLayout stlBaseTabBarCenterTitleBar;
    /** view pager */
    @BindView(R.id.svp_base_tab_bar_center_child_content)
    public SViewPager svpBaseTabBarCenterChildContent;

    // 标题数组
    public ArrayList<String> childTitleList = new ArrayList<>();
    // fragment 数组
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    // viewpage适配器
    public BaseRootChildFragmentAdapter childFragmentAdapter;
    /**
     * Layout inflated by the base class; it must contain the four views bound above.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_tab_bar_center_child_root;
    }

    @Override
    public void initView() {
        // 设置透明的状态栏
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        // Pads the nav bar for the status bar so its content clears the dark-mode status bar set
        // on the line above.
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llBaseTabBarCenterNavBar,0);

        // Made visible first because the single-entry check below is the only place that hides it.
        llBaseTabBarCenterNavBar.setVisibility(View.VISIBLE);
        // Default title, kept when the saved tab-bar config cannot be read.
        tvBaseTabBarCenterTitle.setText("一卡通");

        try {
            // Index 2 is the third tab entry. A missing config or a list shorter than three
            // throws, the exception is swallowed, and the default title stays.
            BaseTabBarBean.BaseTabBarChildBean item = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(2);
            tvBaseTabBarCenterTitle.setText(item.tabTitle);
        } catch (Exception e) {}

        try {
            BaseTabBarMiddleChildBean bean = PreferencesCenter.getInstance().getMiddleChildBean();

            // An empty entry list skips the loop and goes straight to the local fallback.
            if (bean.data.mapinfos.size() > 0) {
                for (int i = 0; i < bean.data.mapinfos.size(); i++) {
                    NetRequestWildcardInfoBean.MapinfosBean item = bean.data.mapinfos.get(i);
                    try {
                        // Each entry has its own try, so a failing entry is skipped and the
                        // remaining entries are still added.
                        Fragment childFragment = PreferencesCenter.createOpFragment(item.getOpItemBean());
                        // A pair is added only when the saved forbidPermitVersion differs from
                        // "2.1.7". When it matches, nothing is added here and the empty-list check
                        // after the try blocks supplies the local page.
                        if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7"))
                        if (childFragment instanceof Fragment) {
                            childTitleList.add(item.name);
                            childFragmentList.add(childFragment);

                            // Market pages are told to hide their own nav bar, so only this
                            // fragment's bar shows above them.
                            if (childFragment instanceof MarketRootFragment) {
                                ((MarketRootFragment) childFragment).setHideNavBar(true);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
                // With exactly one entry, a second fragment is built from it only to test its
                // type; that instance is never added to the pager. A
                // ShoppingEarnGroupGoodsFragment hides this fragment's nav bar. This check does
                // not consult the version switch.
                if (bean.data.mapinfos.size() == 1) {
                    NetRequestWildcardInfoBean.MapinfosBean item = bean.data.mapinfos.get(0);
                    try {
                        Fragment switchFragment = PreferencesCenter.createOpFragment(item.getOpItemBean());
                        if (switchFragment instanceof Fragment) {
                            if (switchFragment instanceof ShoppingEarnGroupGoodsFragment) {
                                // 隐藏当前导航条
                                ShoppingEarnGroupGoodsFragment newFragment = (ShoppingEarnGroupGoodsFragment)switchFragment;
                                llBaseTabBarCenterNavBar.setVisibility(View.GONE);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            } else {
                // No entries: show the local member page.
                loadLocalChild();
            }
        } catch (Exception e) {
            // A missing bean or data object lands here and also shows the local page.
            loadLocalChild();
        }

        // Covers entries that produced no page, for example all failed or the version switch
        // matched. If a fallback above already ran, the list is non-empty and no second page is
        // added.
        if (childTitleList.size() <= 0) loadLocalChild();

        // 绑定上数据
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragmentList);
        // The offscreen limit equals the page count, so every page stays alive; for example, three
        // pages give a limit of 3.
        svpBaseTabBarCenterChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpBaseTabBarCenterChildContent.setAdapter(childFragmentAdapter);

        // 标题和滑动
        boolean isEqual = childTitleList.size() <= 5 ? true : false;
        // Equal spacing is used for five or fewer tabs; for example, four titles give true and six
        // give false.
        stlBaseTabBarCenterTitleBar.setTabSpaceEqual(isEqual); //是否使用等比模式
        // The titles are copied into an array, since setViewPager takes a String array whose
        // length must match the pager's page count.
        String[] arrayString = new String[childTitleList.size()];
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < childTitleList.size(); i++) {
            arrayString[i] = childTitleList.get(i);
        }
        // A lone web page disables swiping; any other set of pages allows it.
        if (childFragmentList.size() == 1 && childFragmentList.get(0) instanceof ViewPagerWebFragment) {
            svpBaseTabBarCenterChildContent.setCanScroll(false);
        } else {
            svpBaseTabBarCenterChildContent.setCanScroll(true);
        }
        // Binds the strip to the pager, then selects the first tab.
        stlBaseTabBarCenterTitleBar.setViewPager(svpBaseTabBarCenterChildContent,arrayString);
        stlBaseTabBarCenterTitleBar.setCurrentTab(0);
        // 当个要隐藏它
        if (childFragmentList.size() > 1) {
            // The strip is shown only with two or more pages; a single page hides it.
            stlBaseTabBarCenterTitleBar.setVisibility(View.VISIBLE);
        } else {
            stlBaseTabBarCenterTitleBar.setVisibility(View.GONE);
        }
    }

    // 加载本地化数据
    private void loadLocalChild() {
        // Adds one title and one fragment together, keeping both lists the same length.
        childTitleList.add("会员");
        PlatformVipFragment bean = new PlatformVipFragment();
        childFragmentList.add(bean);
    }

    /**
     * 重新显示时刷新第一个子页面的数据
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        // The base class handles the change first.
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // isFirst comes from the base class. After any call with hidden false it is set to
            // false, so every later reshow refreshes page 0.
            if (!isFirst) {
                try {
                    // Page 0 is cast to each of three types in separate try blocks. Only the
                    // matching cast runs its refresh; the other ClassCastExceptions, and an
                    // IndexOutOfBoundsException on an empty list, are swallowed.
                    MemberCenterFragment child = (MemberCenterFragment) childFragmentList.get(0);
                    child.loadData();
                } catch (Exception e) {
                }
                try {
                    PlatformVipFragment child = (PlatformVipFragment) childFragmentList.get(0);
                    child.presenter.loadData();
                } catch (Exception e) {
                }

                try {
                    MeiRenHuiFragment child = (MeiRenHuiFragment) childFragmentList.get(0);
                    child.checkIdentify();
                } catch (Exception e) {
                }
            }
            isFirst = false;
        }
    }
}
