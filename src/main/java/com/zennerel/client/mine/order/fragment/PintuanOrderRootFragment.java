/*
 * Hosts three fixed child pages under a sliding tab bar. initView first fills the parallel title
 * and fragment lists, then uses them to build the pager adapter and to label the tabs. The pager's
 * scrolling and the tab bar's spacing and visibility are chosen from how many children there are.
 * The tabs appear in the order that loadLocalChild adds them.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.v4.app.Fragment;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.home.fragment.HomeRecommendFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupSaleFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;
import java.util.List;

public class PintuanOrderRootFragment extends BaseRootFragment {
    /**
     * Titles and fragments are parallel lists: title i labels fragment i, so both must be added
     * together.
     */
    public ArrayList<String> childTitleList = new ArrayList<>();
    public ArrayList<Fragment> childFragmentList = new ArrayList<>();
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    @BindView(R.id.stl_ptorder_child_root_title_bar)
    public SlidingTabLayout stlPtorderChildRootTitleBar;
    @BindView(R.id.svp_ptorder_child_root_content)
    public SViewPager svpPtorderChildRootContent;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_ptorder_child_root;
    }

    @Override
    public void initView() {
            // Must run before the adapter is built, because the adapter and the tab titles read
            // these lists.
            loadLocalChild();

            childFragmentAdapter =  new BaseRootChildFragmentAdapter(getChildFragmentManager(),childFragmentList);
            // The limit equals the child count (3 here), so the pager keeps every child page alive
            // instead of recreating it when the user swipes away.
            svpPtorderChildRootContent.setOffscreenPageLimit(childFragmentList.size());
            svpPtorderChildRootContent.setCanScroll(true);
            svpPtorderChildRootContent.setAdapter(childFragmentAdapter);
            // More than five titles switch the tabs to their natural widths; with the three titles
            // here they share the width equally.
            if (childTitleList.size() > 5) {
                stlPtorderChildRootTitleBar.setTabSpaceEqual(false);
            }
            else {
                stlPtorderChildRootTitleBar.setTabSpaceEqual(true);
            }

            String[] titleArray = new String[childTitleList.size()];
            List<String> titleArrayList = new ArrayList<>();

            for (int i = 0; i < childTitleList.size(); i++) {
                titleArray[i] = childTitleList.get(i);
            }

            // Paging is turned off only when the sole child is a web page; with three children the
            // pager stays scrollable.
            if (childFragmentList.size() == 1 && (childFragmentList.get(0) instanceof ViewPagerWebFragment)) {
                svpPtorderChildRootContent.setCanScroll(false);
            }
            else {
                svpPtorderChildRootContent.setCanScroll(true);
            }
            stlPtorderChildRootTitleBar.setViewPager(svpPtorderChildRootContent, titleArray);
            stlPtorderChildRootTitleBar.setCurrentTab(0);

            // The tab bar is shown only when there is more than one page to switch between.
            if (childFragmentList.size() > 1)
                stlPtorderChildRootTitleBar.setVisibility(View.VISIBLE);
            else
                stlPtorderChildRootTitleBar.setVisibility(View.GONE);

    }

    private void loadLocalChild() {
        // The order of these additions sets the order of the tabs and the initial tab (index 0).
        childTitleList.add("百业");
        PintuanOrderFragment fragment = new PintuanOrderFragment();
        this.childFragmentList.add(fragment);

        childTitleList.add("美丽生活");
        HomeRecommendFragment fragment2 = new HomeRecommendFragment();
        this.childFragmentList.add(fragment2);

        childTitleList.add("美食优鲜");
        ShoppingEarnGroupSaleFragment fragment3 = new ShoppingEarnGroupSaleFragment();
        this.childFragmentList.add(fragment3);
    }


}
