/*
 * Hosts the store booking screen: a tab bar over a pager that holds a single
 * SubscribeStoreFragment, plus two title-bar actions. One action starts
 * OrderSubscribeRootActivity; the other opens an industry picker filled from the business types in
 * the store fragment's latest data. Choosing an option makes onDrawerPopDismiss give the store
 * fragment's presenter that option's id as its "type" parameter and reload page 1 with 10 rows.
 * The arrow icon turns up when the picker opens and turns down again on every dismiss callback.
 */
package com.zennerel.client.market.subscribe.fragment;

import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.subscribe.bean.SubscribeStoreBean;
import com.zennerel.client.market.subscribe.presenter.SubscribeIndustryPop;
import com.zennerel.client.mine.order.OrderSubscribeRootActivity;
import com.zennerel.client.utils.base.CloneObjectUtil;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

/**
 * 项目预约-主项目Fragment
 */
public class SubscribeRootFragment extends BaseRootFragment implements SubscribeIndustryPop.DrawerItemClickListener {

    @BindView(R.id.stl_subscribe_title_bar)
    public SlidingTabLayout stlSubscribeTitleBar;
    @BindView(R.id.svp_subscribe_child_content)
    public SViewPager svpSubscribeChildContent;
    @BindView(R.id.tv_title_bar_subscribe_industry)
    public TextView tvTitleBarSubscribeIndustry;
    @BindView(R.id.imgv_op_tip)
    public ImageView imgvOpTip;

    /**
     * Tab titles, kept index-aligned with childFragments.
     */
    public ArrayList<String> dhildTitles = new ArrayList<>();// 子标题 列表

    public ArrayList<Fragment> childFragments = new ArrayList<>();// 子项目Fragment 列表

    public SubscribeIndustryPop opDrawerPop;// 主营行业选择

    public BaseRootChildFragmentAdapter childFragmentAdapter;// 子Fragment Adapter

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_subscribe_root;
    }

    @Override
    public void initView() {
        /* 初始化门店Fragment */
        dhildTitles.add("服务项目");
        // The store fragment starts with type "0". onClick and onDrawerPopDismiss cast
        // childFragments.get(0) to this class, so it must stay first.
        SubscribeStoreFragment storeFragment = new SubscribeStoreFragment();
        LinkedHashMap<String, Object> extra = new LinkedHashMap<String, Object>();
        extra.put("type", "0");
        storeFragment.setExParameter(extra);
        childFragments.add(storeFragment);

        /* 初始化子Fragment Adapter */
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(), childFragments);
        // The off-screen limit equals the number of children, so every child page stays alive;
        // with one child the limit is 1.
        svpSubscribeChildContent.setOffscreenPageLimit(childFragments.size());
        svpSubscribeChildContent.setCanScroll(true);
        svpSubscribeChildContent.setAdapter(childFragmentAdapter);

        /* 设置TabLayout */
        boolean isEqual = dhildTitles.size() <= 5 ? true : false;
        stlSubscribeTitleBar.setTabSpaceEqual(isEqual); // 是否TabLayout以等宽展现
        String[] tabTitles = new String[dhildTitles.size()];
        new ArrayList<>();
        for (int i = 0; i < dhildTitles.size(); i++) {
            tabTitles[i] = dhildTitles.get(i);
        }
        // tabTitles holds one entry per pager page, matching the adapter's fragment count.
        stlSubscribeTitleBar.setViewPager(svpSubscribeChildContent, tabTitles);
        stlSubscribeTitleBar.setCurrentTab(0);

        /* 初始化主营行业选择 */
        opDrawerPop = new SubscribeIndustryPop(getActivity());
    }

    @OnClick({R.id.tv_title_bar_mine_subscribe_store, R.id.rl_title_bar_subscribe_industry})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_title_bar_mine_subscribe_store://我的预约门店
                BaseRootActivity.start(mContext, null, OrderSubscribeRootActivity.class);
                break;
            case R.id.rl_title_bar_subscribe_industry://主营行业操作
                try {
                    SubscribeStoreFragment fragment = (SubscribeStoreFragment) childFragments.get(0);
                    // Opens only after the store fragment has loaded data with at least one type.
                    // Before the first load storeBean is null, the exception is swallowed, and the
                    // tap does nothing.
                    if (fragment.storeBean.ser_type_info.size() > 0 && opDrawerPop != null) {
                        // The picker receives the list returned by CloneObjectUtil.deepCopy rather
                        // than the fragment's own ser_type_info list.
                        List<SubscribeStoreBean.StoreIndustryOpBean> businessOpBeans = CloneObjectUtil.deepCopy(fragment.storeBean.ser_type_info);
                        imgvOpTip.setImageResource(R.mipmap.default_arrow_up_v1);
                        opDrawerPop.showDrawer(tvTitleBarSubscribeIndustry, this, businessOpBeans);
                    }
                } catch (Exception e) {
                }
                break;
        }
    }

    /**
     * 主营行业信息选中事件回调接口
     *
     * @param businessOpBean 门店主营行业Bean
     */
    @Override
    public void onDrawerPopDismiss(SubscribeStoreBean.StoreIndustryOpBean businessOpBean) {
        // A null bean means the picker closed without a choice, so only the arrow below is reset.
        if (businessOpBean != null) {
            opDrawerPop.dismiss();
            try {
                SubscribeStoreFragment fragment = (SubscribeStoreFragment) childFragments.get(0);
                LinkedHashMap<String, Object> extra = new LinkedHashMap<String, Object>();
                extra.put("type", businessOpBean.id);
                // The chosen id replaces the presenter's extra parameters before the request, and
                // the same id is passed as the type argument.
                fragment.presenter.extraParams = extra;
                fragment.presenter.loadData(1, 10, businessOpBean.id);
            } catch (Exception e) {
            }

        }
        // Runs for every dismiss, with or without a choice, so the arrow always points down
        // afterwards.
        imgvOpTip.setImageResource(R.mipmap.default_arrow_down_v1);
    }
}
