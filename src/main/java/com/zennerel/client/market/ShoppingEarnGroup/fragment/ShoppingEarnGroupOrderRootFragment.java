/*
 * Shows group orders in four swipeable tabs: all, awaiting payment, awaiting use and finished.
 * initView builds each child with its own parameter map, adds the children to the pager through
 * the adapter in tab order, and binds the pager to the tab layout starting at the first tab.
 * reLoadData asks every child to refresh in turn.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.v4.app.Fragment;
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

public class ShoppingEarnGroupOrderRootFragment extends BaseRootFragment {
    @BindView(R.id.stl_earn_group_order_root_title_bar)
    public SlidingTabLayout stlEarnGroupOrderRootTitleBar;
    @BindView(R.id.svp_earn_group_order_root_child_content)
    public SViewPager svpEarnGroupOrderRootChildContent;

    /**
     * 子标题内容
     */
    public ArrayList<String> childTitleList = new ArrayList<>();
    /**
     * 子Fragment内容
     */
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_shopping_earn_group_order_root;
    }

    @Override
    public void initView() {

        //全部
        this.childTitleList.add("全部");
        // The all-orders page gets no type key, only a copy of this fragment's own parameters,
        // such as p_orderType.
        ShoppingEarnGroupOrderAllFragment f2 = new ShoppingEarnGroupOrderAllFragment();
        LinkedHashMap<String, Object> bundle2 = new LinkedHashMap<>();
        try {
            bundle2.putAll(getExParameter());
        } catch (Exception e) {
        }
        f2.setExParameter(bundle2);
        this.childFragmentList.add(f2);

        //未支付
        this.childTitleList.add("待支付");
        BaseRootFragment f3 = new ShoppingEarnGroupOrderUnpaidFragment();
        LinkedHashMap<String, Object> bundle3 = new LinkedHashMap<>();
        // type is put before putAll, so a type key in the parent's parameters would overwrite it,
        // and a null parent map makes putAll throw, leaving only type; under the navigation
        // fragment's first page the map becomes {type=0, p_orderType=0}.
        bundle3.put("type", "0");
        try {
            bundle3.putAll(getExParameter());
        } catch (Exception e) {
        }
        f3.setExParameter(bundle3);
        this.childFragmentList.add(f3);

        //未使用
        this.childTitleList.add("待使用");
        BaseRootFragment f4 = new ShoppingEarnGroupOrderPayedFragment();
        LinkedHashMap<String, Object> bundle4 = new LinkedHashMap<>();
        bundle4.put("type", "1");
        try {
            bundle4.putAll(getExParameter());
        } catch (Exception e) {
        }
        f4.setExParameter(bundle4);
        this.childFragmentList.add(f4);

        //已完成
        this.childTitleList.add("已完成");
        BaseRootFragment f5 = new ShoppingEarnGroupOrderFinishedFragment();
        LinkedHashMap<String, Object> bundle5 = new LinkedHashMap<>();
        bundle5.put("type", "2");
        try {
            bundle5.putAll(getExParameter());
        } catch (Exception e) {
        }
        f5.setExParameter(bundle5);
        this.childFragmentList.add(f5);
        // 添加选项卡标签容器
        this.childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), this.childFragmentList);

        // 启用SViewPager的缓存功能, 并设置缓存的Fragment个数
        this.svpEarnGroupOrderRootChildContent.setOffscreenPageLimit(childFragmentList.size());

        // 设置是否支持容器滑动
        this.svpEarnGroupOrderRootChildContent.setCanScroll(true);
        // 设置ViewPager适配器
        this.svpEarnGroupOrderRootChildContent.setAdapter(this.childFragmentAdapter);

        /*-----为 SlidingTabLayout 添加绑定关系----*/
        // 设置标签Titles
        this.stlEarnGroupOrderRootTitleBar.setTabSpaceEqual(true);
        // Copied in list order so tab i labels pager page i.
        String[] tabsTitles = new String[this.childTitleList.size()];
        for (int i = 0; i < this.childTitleList.size(); i++) {
            tabsTitles[i] = this.childTitleList.get(i);
        }
        // Swiping is turned off only for a single web page; with the four children built above the
        // size is 4, so swiping stays on.
        if(this.childFragmentList.size() == 1 && this.childFragmentList.get(0) instanceof ViewPagerWebFragment){
            svpEarnGroupOrderRootChildContent.setCanScroll(false);
        }else{
            svpEarnGroupOrderRootChildContent.setCanScroll(true);
        }
        // 设置标签容器
        this.stlEarnGroupOrderRootTitleBar.setViewPager(this.svpEarnGroupOrderRootChildContent, tabsTitles);
        // 设置默认标签
        this.stlEarnGroupOrderRootTitleBar.setCurrentTab(0);
        // The tab strip is hidden only for a single child; here four children keep it visible.
        if(this.childFragmentList.size() == 1 ){
            this.stlEarnGroupOrderRootTitleBar.setVisibility(View.GONE);
        }else{
            this.stlEarnGroupOrderRootTitleBar.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Each child is refreshed in its own try, so one failing cast or reload does not stop the
     * rest.
     */
    public void reLoadData() {
        // 通知各子页面重新加载数据
        for (int i = 0; i < childFragmentList.size(); i++) {
            try {
                ((ShoppingEarnGroupOrderFragment) childFragmentList.get(i)).reLoadData();
            } catch (Exception e) {

            }
        }
    }
}
