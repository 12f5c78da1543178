/*
 * Builds a tabbed store page whose child pages come from stored tab configuration, falling back to
 * one default web page when that configuration is missing, unreadable or yields no pages. initView
 * creates one fragment per stored entry, then wires the fragments to a view pager and their titles
 * to a sliding tab strip, hiding the strip when there is only one page. Separately,
 * onHiddenChanged counts how often the fragment is shown again and, on every fifth count, calls
 * initAD, which preloads an interstitial ad and shows it once loaded.
 */
package com.zennerel.client.base.fragment;

import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreInterstitialAd;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.bean.BaseTabBarBean;
import com.zennerel.client.base.bean.BaseTabBarRightChildBean;
import com.zennerel.client.market.MarketRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupGoodsFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

public class BaseTabBarRightRootFragment extends BaseRootFragment {
    @BindView(R.id.ll_base_tab_bar_right_nav_bar)
    public LinearLayout llBaseTabBarRightNavBar;
    @BindView(R.id.tv_base_tab_bar_right_title)
    public TextView tvBaseTabBarRightTitle;
    @BindView(R.id.stl_base_tab_bar_right_title_bar)
    public SlidingTabLayout stlBaseTabBarRightTitleBar;
    @BindView(R.id.svp_base_tab_bar_right_child_content)
    public SViewPager svpBaseTabBarRightChildContent;
    public BaseRootChildFragmentAdapter  childFragmentAdapter; //子内容页面fragment适配器
    public ArrayList<String> childTitleList = new ArrayList<>();
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    /**
     * Kept in a field so the load callback can reach the ad it belongs to; replaced each time
     * initAD runs.
     */
    public FNPreInterstitialAd interstitialAd;
    /**
     * Counts returns to visibility; an ad is loaded when it is a multiple of five, that is on
     * counts 0, 5, 10 and so on.
     */
    public int adShwoPeriod = 0;
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_base_tab_bar_right_child_root;
    }

    @Override
    public void initView() {
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llBaseTabBarRightNavBar, 0);
        llBaseTabBarRightNavBar.setVisibility(View.VISIBLE);
        tvBaseTabBarRightTitle.setText("福利商城");
        try {
            // Index 3 is the fourth stored tab entry; a missing bean, list or entry throws, and
            // the catch leaves the default title in place.
            BaseTabBarBean.BaseTabBarChildBean tabBarChildBean = PreferencesCenter.getInstance().getTabBarBean().tabBarInfo.tabBarChilds.get(3);
            tvBaseTabBarRightTitle.setText(tabBarChildBean.tabTitle);
        } catch (Exception e) {

        }
        try {
            BaseTabBarRightChildBean tabBarRightChildBean =  PreferencesCenter.getInstance().getRightChildBean();
            if (tabBarRightChildBean.data.mapinfos.size()>0) {
                for (int i=0;i<tabBarRightChildBean.data.mapinfos.size();i++) {
                    NetRequestWildcardInfoBean.MapinfosBean mapinfosBean = tabBarRightChildBean.data.mapinfos.get(i);
                    // Each entry has its own try, so one entry that fails to build is skipped
                    // without dropping the others.
                    try {
                        Fragment wildcardFrament = PreferencesCenter.createOpFragment(mapinfosBean.getOpItemBean());
                        if (wildcardFrament instanceof Fragment) {
                            // When the stored forbidden version equals this fixed version string,
                            // the entry adds neither title nor page, so the title check further
                            // down falls back to the default page.
                            if(!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7"))
                            {
                                childTitleList.add(mapinfosBean.name);
                                childFragmentList.add(wildcardFrament);
                            }
                            if (wildcardFrament instanceof MarketRootFragment) {
                                MarketRootFragment marketRootFragment= (MarketRootFragment) wildcardFrament;
                                marketRootFragment.setHideNavBar(true); //默认隐藏导航栏
                            }
                        }
                    }catch (Exception e){

                    }
                }
                // With exactly one entry, the page is built again only to test its type; if it is
                // a ShoppingEarnGroupGoodsFragment the whole nav bar is hidden.
                if (tabBarRightChildBean.data.mapinfos.size() == 1) { //只有一个且为ShoppingEarnGroupGoodsFragment时隐藏导航栏
                    try {
                        NetRequestWildcardInfoBean.MapinfosBean tabbarWildcardInfoBean =  tabBarRightChildBean.data.mapinfos.get(0);
                        Fragment wildcardFrament = PreferencesCenter.createOpFragment(tabbarWildcardInfoBean.getOpItemBean());
                        if (wildcardFrament instanceof Fragment )
                        {
                              if (wildcardFrament instanceof ShoppingEarnGroupGoodsFragment) {
                                  ShoppingEarnGroupGoodsFragment earnGroupGoodsFragment = (ShoppingEarnGroupGoodsFragment) wildcardFrament;
                                  llBaseTabBarRightNavBar.setVisibility(View.GONE);
                              }
                        }
                    }catch (Exception e){

                    }
                }
            } else {
                // An empty stored list gives the default page, so the title check below finds one
                // title and adds nothing more.
                loadLocalChild();
            }
        } catch (Exception ee) { //异常时加载默认子页面
            // Reached when the stored bean or its list cannot be read; the default page is added
            // here.
            loadLocalChild();
        }
        // This is decided by the title count. Configured tabs and loadLocalChild each add a title
        // with their page.
        if (childTitleList.size()>0){

        } else {
            loadLocalChild();
        }
        // 创建FragmentAdapter对象
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragmentList);
        svpBaseTabBarRightChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpBaseTabBarRightChildContent.setAdapter(childFragmentAdapter);
        stlBaseTabBarRightTitleBar.setTabSpaceEqual(childTitleList.size() <= 5);
        String[] titleArrays = new String[childTitleList.size()];
        for (int i = 0; i < childTitleList.size(); i++) {
            titleArrays[i] = childTitleList.get(i);
        }
        //只有一个tab，且有viewpageFragment 不能滚动
        if (childFragmentList.size() == 1&&childFragmentList.get(0) instanceof ViewPagerWebFragment) {
            svpBaseTabBarRightChildContent.setCanScroll(false);
        } else {
            svpBaseTabBarRightChildContent.setCanScroll(true);
        }
        // Titles and pages line up one-to-one because every place that adds a page also adds its
        // title.
        stlBaseTabBarRightTitleBar.setViewPager(svpBaseTabBarRightChildContent, titleArrays);
        stlBaseTabBarRightTitleBar.setCurrentTab(0);
        // One page needs no tab strip, so it is hidden; two or more pages show it.
        if (childFragmentList.size()>1) {
            stlBaseTabBarRightTitleBar.setVisibility(View.VISIBLE);
        } else {
            stlBaseTabBarRightTitleBar.setVisibility(View.GONE);
        }
    }
    /**
     * Adds the default web page with its title.
     */
    private void loadLocalChild(){
        // Appends rather than replaces, so each call adds another copy of the page and its title.
        String webUrl = "http://wap.beauty-app.example/easyapi/web/goldMallIndex";
        Fragment LKECoinFragment = BaseWebViewFragment.newInstance(webUrl);
        childFragmentList.add(LKECoinFragment);
        childTitleList.add("福利商城");
    }
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the shown transition counts; hiding neither loads an ad nor advances the counter.
        if (!hidden) {
            // Example: shown again with the counter at 0, an ad loads and the counter moves to 1;
            // the next load comes at counter 5, the sixth time shown.
            if (adShwoPeriod%5 == 0) {
                // The same fixed version string that drops configured tabs also suppresses the ad,
                // while the counter still advances.
                if(!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
                    initAD();
                }
            }
            adShwoPeriod++;
        }
    }


    private void initAD() {
         // The field is assigned before load() runs below, so by the time loading can report
         // success the field holds this ad.
         interstitialAd = Ads.createPreInterstitialAd(getActivity(), "YOUR_INTERSTITIAL_PLACEMENT_ID", new FNInterstitialListener() {

             @Override
             public void onLoadSuccess() {
                 //广告预加载成功后可以展示广告
                 Log.i("onLoadSuccess","onLoadSuccess");
                 if (interstitialAd != null) {
                     interstitialAd.show(getActivity());
                 }
             }

             @Override
             public void onAdShow() {
                 //广告展示成功
                 Log.i("onAdShow","onAdShow");
             }

             @Override
             public void onAdClicked() {
                 //广告点击
                 Log.i("onAdClicked","onAdClicked");
             }

             @Override
             public void onAdClose() {
                 //广告关闭
                 Log.i("onAdClose","onAdClose");
             }

             @Override
             public void onVideoComplete() {
                 //视频完成
                 Log.i("onVideoComplete","onVideoComplete");
             }

             @Override
             public void onVideoError(String message, int code) {
                 //视频出错
                 Log.i("onVideoError","onVideoError");
             }

             // A failed load is only logged; the counter has already moved on, so the next attempt
             // waits for the next multiple of five.
             @Override
             public void onLoadError(String message, int code) {
                 //广告预加载失败
                 Log.i("onLoadError","onLoadError");
             }
         });
        interstitialAd.load();
    }



}
