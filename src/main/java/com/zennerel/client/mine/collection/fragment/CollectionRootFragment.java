/*
 * Builds the root screen for collected stores, where initView fills two parallel lists, titles and
 * pages, hands the pages to an adapter on the child fragment manager, and links a sliding tab bar
 * to the pager. The two lists must stay the same length and order, because title i labels page i.
 * Swiping and tab visibility are decided from the list sizes only after both lists are filled.
 * With the single store page added here, the tab bar ends up hidden.
 */
package com.zennerel.client.mine.collection.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;

import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

/**
 * 我的收藏——fragment入口
 */
public class CollectionRootFragment extends BaseRootFragment{


    @BindView(R.id.stl_collection_root_title_bar)
    public SlidingTabLayout stlCollectionRootTitleBar;
    @BindView(R.id.svp_collection_root_child_content)
    public SViewPager svpCollectionRootChildContent;

    public ArrayList<String> childTitleList   = new ArrayList<>();
    public ArrayList<Fragment> childFragmentList   = new ArrayList<>();
    public BaseRootChildFragmentAdapter childFragmentAdapter ;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_collection_root;
    }


    @Override
    public void initView() {


        childTitleList.add("我的收藏店铺");
        CollectionStoreFragment storeFragment = new CollectionStoreFragment();
        childFragmentList.add(storeFragment);



        // Pages are managed by this fragment's child fragment manager, not the host activity's
        // fragment manager.
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(),childFragmentList);
        // Keeps every page alive off screen; with the one store page the limit is 1.
        svpCollectionRootChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpCollectionRootChildContent.setCanScroll(true);
        svpCollectionRootChildContent.setAdapter(childFragmentAdapter);

        // Tabs get equal width only when there are five or fewer titles; with one title this is
        // true.
        boolean isTabSpaceEqual = childTitleList.size() <= 5;
        stlCollectionRootTitleBar.setTabSpaceEqual(isTabSpaceEqual);

        // The tab bar takes an array, so the titles are copied in list order to keep each index
        // matched to its page.
        String[] childTitleArr = new String[childTitleList.size()];
        new ArrayList<>();
        for (int i = 0; i < childTitleList.size(); i++) {
            childTitleArr[i] = childTitleList.get(i);
        }


        // Swiping is turned off only when the sole page is a web page; the store page is not a
        // ViewPagerWebFragment, so scrolling stays on.
        if (childFragmentList.size() == 1 && childFragmentList.get(0) instanceof ViewPagerWebFragment) {
            svpCollectionRootChildContent.setCanScroll(false);
        } else {
            svpCollectionRootChildContent.setCanScroll(true);
        }
        // Runs after the pager has its adapter, and the titles array length has to match the
        // number of pages the adapter holds.
        stlCollectionRootTitleBar.setViewPager(svpCollectionRootChildContent, childTitleArr);
        stlCollectionRootTitleBar.setCurrentTab(0);
        //只有一个子fragment时隐藏Tab
        if (childFragmentList.size() == 1 ) {
            stlCollectionRootTitleBar.setVisibility(View.GONE);
        } else {
            stlCollectionRootTitleBar.setVisibility(View.VISIBLE);
        }



    }


}
