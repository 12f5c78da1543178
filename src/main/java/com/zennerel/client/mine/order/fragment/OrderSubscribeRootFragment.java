/*
 * Hosts the store-appointment orders as three tabs: all, waiting for service, and expired or
 * served. Each tab is an OrderSubscribeStoreFragment. Every child receives its own extra-parameter
 * map, whose status string, 0, 1 or 2, tells it which subset to load. initView adds each title
 * together with its page, gives the pages to the pager through the adapter, and then attaches the
 * tab strip with those titles.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.v4.app.Fragment;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * 我的订单→门店预约根Fragment
 * 全部、待服务、已过期/已服务
 */
public class OrderSubscribeRootFragment extends BaseRootFragment {
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    public ArrayList<String> dhildTitles = new ArrayList<>();  // 子类title
    public ArrayList<Fragment> childFragments = new ArrayList<>(); // 子类Fragment

    // ============================================================================================控件
    @BindView(R.id.svp_order_child_content)
    public SViewPager svpOrderChildContent;                           // 主Vp
    @BindView(R.id.stl_order_title_bar)
    public SlidingTabLayout stlOrderTitleBar;                               // 主Tab

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_subscribe_root;
    }

    @Override
    public void initView() {
        // 第1个Fragment
        dhildTitles.add("全部");
        // Each child is given its own map before it is added to the list, so the map is already in
        // place when the pager later creates the child's view.
        BaseRootFragment baseOpFragment1 = new OrderSubscribeStoreFragment();
        LinkedHashMap<String, Object> params1 = new LinkedHashMap<>();
        // Status strings run 0, 1, 2 in tab order: the page at index i carries status i.
        params1.put("status", "0");
        baseOpFragment1.setExParameter(params1);
        childFragments.add(baseOpFragment1);

        // 第2个Fragment
        dhildTitles.add("待服务");
        BaseRootFragment baseOpFragment2 = new OrderSubscribeStoreFragment();
        LinkedHashMap<String, Object> params2 = new LinkedHashMap<>();
        params2.put("status", "1");
        baseOpFragment2.setExParameter(params2);
        childFragments.add(baseOpFragment2);

        // 第3个Fragment
        dhildTitles.add("已过期/已服务");
        BaseRootFragment baseOpFragment3 = new OrderSubscribeStoreFragment();
        LinkedHashMap<String, Object> params3 = new LinkedHashMap<>();
        params3.put("status", "2");
        baseOpFragment3.setExParameter(params3);
        childFragments.add(baseOpFragment3);

        // 添加adapter
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragments);
        // 设置预缓存（并缓存第一个视图）
        svpOrderChildContent.setOffscreenPageLimit(childFragments.size());
        // 页面是否支持滚动
        svpOrderChildContent.setCanScroll(true);
        // With three pages the offscreen limit is 3, so all tabs stay alive and keep their loaded
        // lists while the user swipes.
        svpOrderChildContent.setAdapter(childFragmentAdapter);

        // title 添加分类控件
        boolean isSpaceEqual = true;

        // Three titles, so the tabs keep equal spacing.
        if (dhildTitles.size() > 5) {
            isSpaceEqual = false; // 如果数量大于5则文字不对齐
        }
        stlOrderTitleBar.setTabSpaceEqual(isSpaceEqual);

        String titleStrs[] = new String[dhildTitles.size()];
        ArrayList<String> param = new ArrayList<>();
        for (int i = 0; i < dhildTitles.size(); i++) {
            titleStrs[i] = dhildTitles.get(i);
        }

        // The titles array follows childFragments order, so tab i selects page i.
        stlOrderTitleBar.setViewPager(svpOrderChildContent, titleStrs);
        stlOrderTitleBar.setCurrentTab(0);
    }



}
