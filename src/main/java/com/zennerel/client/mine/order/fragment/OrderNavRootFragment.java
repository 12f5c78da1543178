/*
 * Hosts the order screen: a header bar with an optional back button, and a sliding tab strip over
 * a swipeable pager of child fragments. initView first sets up the status bar and decides whether
 * the back button shows, based on the isShowBack extra. It then fills the index-aligned title and
 * fragment lists and wires the adapter, the pager and the tab strip, in that order, so the strip
 * is attached only after the pager has its adapter. Clicks on the back button and on the store
 * link reach onClick through the view binding.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.ui.activity.OrderCenterAty;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 订单模块 nav根布局fragmment
 */
public class OrderNavRootFragment extends BaseRootFragment {

    /**
     * Supplies the pager's pages from childFragments; it is created in initView, so it is null
     * until the view has been set up.
     */
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    /**
     * Tab labels, index-aligned with childFragments: entry i labels page i, so both lists must
     * grow together and in the same order.
     */
    public ArrayList<String> dhildTitles = new ArrayList<>();  // 子类title
    public ArrayList<Fragment> childFragments = new ArrayList<>(); // 子类Fragment

    // ============================================================================================控件
    @BindView(R.id.img_order_nav_root_back)
    public ImageView imgOrderNavRootBack;
    @BindView(R.id.svp_order_nav_root_child_content)
    public SViewPager svpOrderNavRootChildContent;
    @BindView(R.id.stl_order_nav_root_title_bar)
    public SlidingTabLayout stlOrderNavRootTitleBar;

    @BindView(R.id.rl_order_nav_root_bar)
    public RelativeLayout rlOrderNavRootBar;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_order_nav_root;
    }

    @Override
    public void initView() {
        // 设置layout 顶部沉浸式
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), rlOrderNavRootBar, 0);

        //============================================================================================ 对返回符进行处理
        try {
            // Only the string "1" shows the back button and any other value hides it; a null extra
            // (equals throws) or a non-String extra (the cast throws) falls into the catch, which
            // also hides it.
            String data = (String) getExtraParameterForKey("isShowBack");
            if (data.equals("1")) {
                imgOrderNavRootBack.setVisibility(View.VISIBLE);
            } else {
                imgOrderNavRootBack.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            imgOrderNavRootBack.setVisibility(View.GONE);
        }
        //============================================================================================ 对返回符进行处理

        //============================================================================================ 子Fragment对齐处理
        // 第1个Fragment
        dhildTitles.add("全部");
        // The only child page, so the strip below ends up with a single tab.
        OrderRootFragment orderRootFragment = new OrderRootFragment();
        childFragments.add(orderRootFragment);
        //============================================================================================ 子Fragment对齐处理

        // 添加adapter
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragments);
        // 设置预缓存（并缓存第一个视图）
        svpOrderNavRootChildContent.setOffscreenPageLimit(childFragments.size());
        // 页面是否支持滚动
        svpOrderNavRootChildContent.setCanScroll(true);
        // The offscreen limit just above equals the page count, so every child page stays created
        // while swiping instead of being torn down and rebuilt.
        svpOrderNavRootChildContent.setAdapter(childFragmentAdapter);

        // title 添加分类控件
        boolean isSpaceEqual = true;
        // More than five tabs turn off equal spacing so the tabs take their natural widths; with
        // the one title here the check is false and tabs share the width equally.
        if (dhildTitles.size() > 5) {
            isSpaceEqual = false; // 如果数量大于5则文字不对齐
        }
        stlOrderNavRootTitleBar.setTabSpaceEqual(isSpaceEqual);
        // setViewPager takes a String array, so the titles are copied in page order, one entry per
        // pager page.
        String titleStrs[] = new String[dhildTitles.size()];
        ArrayList<String> param = new ArrayList<>();
        for (int i = 0; i < dhildTitles.size(); i++) {
            titleStrs[i] = dhildTitles.get(i);
        }
        stlOrderNavRootTitleBar.setViewPager(svpOrderNavRootChildContent, titleStrs);
        // Starts on the first tab, page 0.
        stlOrderNavRootTitleBar.setCurrentTab(0);
    }


    /**
     * Receives clicks for both ids registered by the binding; tv_order_root_store has no field
     * here but is still looked up in this fragment's layout.
     */
    @OnClick({R.id.img_order_nav_root_back, R.id.tv_order_root_store})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_order_nav_root_back:  // 返回键
                try {
                    // Closes the hosting activity; if the fragment is detached, getActivity
                    // returns null and the catch absorbs the resulting exception.
                    getActivity().finish();
                } catch (Exception e) {
                }
                break;

            // 门店预约点击跳转
            case R.id.tv_order_root_store:
                try {
                    // Opens the order center with "0" and the NEW_RETAIL kind; any exception from
                    // the launch is swallowed, so a failed tap simply does nothing.
                    OrderCenterAty.start(mContext, "0", OrderCenterAty.IOrderClazz.NEW_RETAIL);
                }catch (Exception e){
                }

                break;
            default:
                break;
        }
    }

}
