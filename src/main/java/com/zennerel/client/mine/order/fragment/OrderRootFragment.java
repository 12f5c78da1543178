/*
 * Shows the order list container: a tab strip over a pager that holds a single shop-tab page.
 * initView builds the index-aligned title and fragment lists, gives the pages to the pager through
 * the adapter and then attaches the strip to the pager. Because only one child exists, the strip
 * is hidden but still wired, so adding a second child to both lists makes it visible without other
 * changes.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.ui.fragment.order_module.OrderShopTabFragment;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 订单→根布局Fragment
 */
public class OrderRootFragment extends BaseRootFragment {

    public BaseRootChildFragmentAdapter childFragmentAdapter;

    /**
     * Titles and pages are matched by index, so add to both lists together and in the same order.
     */
    public ArrayList<String> dhildTitles = new ArrayList<>();  // 子类title
    public ArrayList<Fragment> childFragments = new ArrayList<>(); // 子类Fragment

    // ============================================================================================控件
    @BindView(R.id.svp_order_child_content)
    public SViewPager svpOrderChildContent;                           // 主Vp
    @BindView(R.id.stl_order_root_title_bar)
    public SlidingTabLayout stlOrderRootTitleBar;                               // 主Tab

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_root;
    }

    @Override
    public void initView() {
        // 第1个Fragment
        dhildTitles.add("全部");

        // The sole child page, created through its factory method.
        OrderShopTabFragment orderShopTabFragment = OrderShopTabFragment.newInstance();
        childFragments.add(orderShopTabFragment);



        // 添加adapter
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragments);
        // 设置预缓存（并缓存第一个视图）
        svpOrderChildContent.setOffscreenPageLimit(childFragments.size());
        // 页面是否支持滚动
        svpOrderChildContent.setCanScroll(true);
        // The offscreen limit set just above equals the page count, which is 1 here, so the single
        // child is kept alive.
        svpOrderChildContent.setAdapter(childFragmentAdapter);

        // title 添加分类控件
        boolean isSpaceEqual = true;

        // With one title this is false, so tab spacing stays equal.
        if (dhildTitles.size() > 5) {
            isSpaceEqual = false; // 如果数量大于5则文字不对齐
        }
        stlOrderRootTitleBar.setTabSpaceEqual(isSpaceEqual);

        String titleStrs[] = new String[dhildTitles.size()];
        ArrayList<String> param = new ArrayList<>();
        for (int i = 0; i < dhildTitles.size(); i++) {
            titleStrs[i] = dhildTitles.get(i);
        }

        // 只有一个子页面时隐藏标题栏
        if (childFragments.size() > 1) {
            // More than one page shows the strip; with the single page added above, the strip is
            // set to GONE.
            stlOrderRootTitleBar.setVisibility(View.VISIBLE);
        } else {
            stlOrderRootTitleBar.setVisibility(View.GONE);
        }
        // Attached even while hidden, so the strip and pager stay in sync once more pages make the
        // strip visible.
        stlOrderRootTitleBar.setViewPager(svpOrderChildContent, titleStrs);
        stlOrderRootTitleBar.setCurrentTab(0);
    }

}
