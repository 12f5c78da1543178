/*
 * Builds the left tab page of the bottom bar: a titled nav bar, a tab strip, and a pager filled
 * from the saved left-tab configuration. The title comes from tab-bar entry index 1. When the
 * saved forbidPermitVersion equals "2.1.7", the configuration is skipped and only the local web
 * page is shown. Otherwise each entry is turned into a fragment through createOpFragment, and the
 * local web page is the fallback for empty or failing data. Titles and fragments are added in
 * pairs so index i matches in both lists.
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
import com.zennerel.client.base.bean.BaseTabBarLeftChildBean;
import com.zennerel.client.market.MarketRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupGoodsFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 底部导航条 左侧标签内容控制器
 */
public class BaseTabBarLeftRootFragment extends BaseRootFragment {
    /**
     * Nav bar container; it is visible by default and hidden only in the single-entry case below.
     */
    @BindView(R.id.ll_base_tab_bar_left_nav_bar)
    public LinearLayout llBaseTabBarLeftNavBar;
    /*** 标题*/
    @BindView(R.id.tv_base_tab_bar_left_title)
    public TextView tvBaseTabBarLeftTitle;
    @BindView(R.id.stl_base_tab_bar_left_title_bar)
    public SlidingTabLayout stlBaseTabBarLeftTitleBar;
    /** view pager */
    @BindView(R.id.svp_base_tab_bar_left_child_content) public SViewPager svpBaseTabBarLeftChildContent;

    // 标题数组
    public ArrayList<String> childTitleList = new ArrayList<>();
    // fragment 数组
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    // viewpage适配器
    public BaseRootChildFragmentAdapter childFragmentAdapter;
    /**
     * Layout inflated by the base class; it must hold the four bound views.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_tab_bar_left_child_root;
    }

    @Override
    public void initView() {
        // 设置透明的状态栏
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        // Pads the nav bar for the status bar, after dark status-bar mode is set.
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llBaseTabBarLeftNavBar,0);

        // Shown first because only the single-entry branch hides it.
        llBaseTabBarLeftNavBar.setVisibility(View.VISIBLE);
        // Default title, kept if the saved tab-bar config cannot be read.
        tvBaseTabBarLeftTitle.setText("百业");

        try {
            // Index 1 is the second tab entry. Any exception, such as a null config or a short
            // list, is swallowed and the default title stays.
            BaseTabBarBean.BaseTabBarChildBean item = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(1);
            tvBaseTabBarLeftTitle.setText(item.tabTitle);
        } catch (Exception e) {}

        // This check sits outside every try, so any exception thrown while reading the switch bean
        // is not caught here.
        if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
            try {
                BaseTabBarLeftChildBean bean = PreferencesCenter.getInstance().getLeftChildBean();

                // An empty list goes to the local fallback.
                if (bean.data.mapinfos.size() > 0) {
                    for (int i = 0; i < bean.data.mapinfos.size(); i++) {
                        NetRequestWildcardInfoBean.MapinfosBean item = bean.data.mapinfos.get(i);
                        try {
                            // A failing entry is skipped by its own try, and the loop continues
                            // with the next entry.
                            Fragment childFragment = PreferencesCenter.createOpFragment(item.getOpItemBean());
                            if (childFragment instanceof Fragment) {
                                childTitleList.add(item.name);
                                childFragmentList.add(childFragment);

                                // Market pages hide their own nav bar, leaving only this
                                // fragment's bar visible.
                                if (childFragment instanceof MarketRootFragment) {
                                    ((MarketRootFragment) childFragment).setHideNavBar(true);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                    // For exactly one entry, an extra fragment is built only for a type test and
                    // is not added. A ShoppingEarnGroupGoodsFragment hides this nav bar.
                    if (bean.data.mapinfos.size() == 1) {
                        NetRequestWildcardInfoBean.MapinfosBean item = bean.data.mapinfos.get(0);
                        try {
                            Fragment switchFragment = PreferencesCenter.createOpFragment(item.getOpItemBean());
                            if (switchFragment instanceof Fragment) {
                                if (switchFragment instanceof ShoppingEarnGroupGoodsFragment) {
                                    // 隐藏当前导航条
                                    ShoppingEarnGroupGoodsFragment newFragment = (ShoppingEarnGroupGoodsFragment)switchFragment;
                                    llBaseTabBarLeftNavBar.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception e) {
                        }
                    }
                } else {
                    // No entries: use the local web page.
                    loadLocalChild();
                }
            } catch (Exception e) {
                loadLocalChild();
            }
        } else {
            // 如果等于 2.1.7 只显示 本地通
            childTitleList.add("本地通");
            // For the "2.1.7" case this adds the same page that loadLocalChild adds, so the size
            // check below adds nothing more.
            BaseWebViewFragment newChild = BaseWebViewFragment.newInstance("https://wap.mall.example/easyapi/web/fineGoodsIndex");
            childFragmentList.add(newChild);
        }

        // Catches the case where entries existed but none produced a page.
        if (childTitleList.size() <= 0) loadLocalChild();

        // 绑定上数据
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragmentList);
        // The offscreen limit equals the page count, so every page stays in memory.
        svpBaseTabBarLeftChildContent.setOffscreenPageLimit(childFragmentList.size());
        // This value is overwritten by the single-web-page check before the strip is bound.
        svpBaseTabBarLeftChildContent.setCanScroll(true);
        svpBaseTabBarLeftChildContent.setAdapter(childFragmentAdapter);

        // 标题和滑动
        boolean isEqual = childTitleList.size() <= 5 ? true : false;
        // Five or fewer titles use equal spacing; six or more do not.
        stlBaseTabBarLeftTitleBar.setTabSpaceEqual(isEqual); //是否使用等比模式
        String[] arrayString = new String[childTitleList.size()];
        ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
        for (int i = 0; i < childTitleList.size(); i++) {
            arrayString[i] = childTitleList.get(i);
        }
        // A lone web page disables swiping.
        if (childFragmentList.size() == 1 && childFragmentList.get(0) instanceof ViewPagerWebFragment) {
            svpBaseTabBarLeftChildContent.setCanScroll(false);
        } else {
            svpBaseTabBarLeftChildContent.setCanScroll(true);
        }
        // Binds the strip to the pager, using titles in the same order as the pages.
        stlBaseTabBarLeftTitleBar.setViewPager(svpBaseTabBarLeftChildContent,arrayString);
        stlBaseTabBarLeftTitleBar.setCurrentTab(0);
        // 当个要隐藏它
        if (childFragmentList.size() > 1) {
            // The strip is shown only when there are at least two pages.
            stlBaseTabBarLeftTitleBar.setVisibility(View.VISIBLE);
        } else {
            stlBaseTabBarLeftTitleBar.setVisibility(View.GONE);
        }
    }

    // 加载本地化数据
    private void loadLocalChild() {
        // Adds the web page together with its title.
        childTitleList.add("本地通");
        // Adds a title and page pair together, so both lists grow by one.
        BaseWebViewFragment newChild = BaseWebViewFragment.newInstance("https://wap.mall.example/easyapi/web/fineGoodsIndex");
        childFragmentList.add(newChild);
    }
}
