/*
 * Hosts three tabbed child pages inside a swipeable pager. initView builds a title list and a
 * fragment list in parallel and gives each child an m_type of "1", "2" or "3" through its extra
 * parameters. It then hands the fragments to a pager adapter and the titles to the tab bar. The
 * two lists must stay aligned by index, because tab i shows title i over page i.
 */
package com.zennerel.client.market.beauty.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

public class BeautyWholeSaleRootFragment extends BaseRootFragment {

    /**
     * Titles in the same order as childFragmentList. Both lists are filled only in initView.
     */
    public ArrayList<String> dhildTitleList = new ArrayList<>();
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();

    @BindView(R.id.stl_bws_title_bar)
    public SlidingTabLayout stlBwsTitleBar;
    @BindView(R.id.v_bws_divider_line)
    public View vBwsDividerLine;
    @BindView(R.id.svp_bws_child_content)
    public SViewPager svpBwsChildContent;

    public BaseRootChildFragmentAdapter childFragmentAdapter;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_beauty_whole_sale_root;
    }

    @Override
    public void initView() {
        // 子页面
        dhildTitleList.add("美丽返");
        // Each child gets its own parameter map, so the m_type values stay separate.
        BeautyWholeSaleGoodsAFragment goodsAFragment = new BeautyWholeSaleGoodsAFragment();
        LinkedHashMap<String, Object> goodsAExParams = new LinkedHashMap<>();
        goodsAExParams.put("m_type", "1");
        goodsAFragment.setExParameter(goodsAExParams);
        childFragmentList.add(goodsAFragment);

        dhildTitleList.add("免费美");
        BeautyWholeSaleGoodsBFragment goodsBFragment = new BeautyWholeSaleGoodsBFragment();
        LinkedHashMap<String, Object> goodsBExParams = new LinkedHashMap<>();
        goodsBExParams.put("m_type", "2");
        goodsBFragment.setExParameter(goodsBExParams);
        childFragmentList.add(goodsBFragment);

        dhildTitleList.add("好友美");
        BeautyWholeSaleGoodsCFragment goodsCFragment = new BeautyWholeSaleGoodsCFragment();
        LinkedHashMap<String, Object> goodsCExParams = new LinkedHashMap<>();
        goodsCExParams.put("m_type", "3");
        goodsCFragment.setExParameter(goodsCExParams);
        childFragmentList.add(goodsCFragment);

        // Uses this fragment's child FragmentManager for the nested pages.
        FragmentManager supportFragmentManager = getChildFragmentManager();
        childFragmentAdapter = new BaseRootChildFragmentAdapter(supportFragmentManager, childFragmentList);
        // The offscreen limit equals the page count (3), so every page stays alive while the user
        // switches tabs.
        svpBwsChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpBwsChildContent.setCanScroll(true);
        svpBwsChildContent.setAdapter(childFragmentAdapter);
        // With three titles the test is false, so the tabs share the width equally. More than five
        // tabs would switch to unequal spacing.
        stlBwsTitleBar.setTabSpaceEqual(dhildTitleList.size() > 5 ? false : true);
        // TabLayout
        String[] titles = new String[dhildTitleList.size()];
        ArrayList<String> mTitles = new ArrayList<>();
        for (int i = 0; i < dhildTitleList.size(); i++) {
            titles[i] = dhildTitleList.get(i);
        }
        stlBwsTitleBar.setViewPager(svpBwsChildContent, titles);
        // Selects the first page.
        stlBwsTitleBar.setCurrentTab(0);
    }
}
