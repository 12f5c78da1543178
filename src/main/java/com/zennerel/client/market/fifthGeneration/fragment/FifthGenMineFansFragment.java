/*
 * Builds the "my fans" screen from three FifthGenFansVarietyFragment tabs that differ only in
 * member_type "0", "1" and "2". The tabs are placed in a swipeable SViewPager and bound to a
 * SlidingTabLayout labelled from childTitleList. Titles and fragments are added in pairs, so index
 * i of one list belongs to index i of the other. The single-page branches hide the tab bar and
 * stop swiping for a lone web page. With the three pages added here, neither branch is taken.
 */
package com.zennerel.client.market.fifthGeneration.fragment;

import android.support.v4.app.Fragment;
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
import java.util.LinkedHashMap;
import java.util.Objects;

/**
 * 功能描述:第五代-我的粉丝界面
 */
public class FifthGenMineFansFragment extends BaseRootFragment
{
    @BindView(R.id.stl_fifth_gen_mine_fans_title_bar) public SlidingTabLayout stlFifthGenMineFansTitleBar;
    @BindView(R.id.svp_fifth_gen_mine_fans_child_content) public SViewPager     svpFifthGenMineFansChildContent;
    /**
     * Kept in step with childFragmentList: each title labels the fragment at the same index.
     */
    public ArrayList<String>               childTitleList     = new ArrayList<>(); //存放所有Title
    public ArrayList<Fragment>             childFragmentList  = new ArrayList<>(); //存放所有Fragment
    public BaseRootChildFragmentAdapter childFragmentAdapter;                      //Fragment适配器

    @Override
    public int getLayoutResource()
    {
        return R.layout.fragment_fifth_gen_mine_fans;
    }

    @Override
    public void initView()
    {
        // 1.设置第一个Fragment
        childTitleList.add("全部粉丝");
        FifthGenFansVarietyFragment allFragment = new FifthGenFansVarietyFragment();
        LinkedHashMap<String, Object> allParameter = new LinkedHashMap<>();
        // Passed to the child's presenter through its params; each tab gets its own map, so the
        // values never share state.
        allParameter.put("member_type", "0");
        allFragment.setExParameter(allParameter);
        childFragmentList.add(allFragment);
        // 2.设置第二个Fragment
        childTitleList.add("普通粉丝");
        FifthGenFansVarietyFragment ordinaryFragment = new FifthGenFansVarietyFragment();
        LinkedHashMap<String, Object> ordinaryParameter = new LinkedHashMap<>();
        ordinaryParameter.put("member_type", "1");
        ordinaryFragment.setExParameter(ordinaryParameter);
        childFragmentList.add(ordinaryFragment);
        // 3.设置第三个Fragment
        childTitleList.add("VIP会员");
        FifthGenFansVarietyFragment vipFragment = new FifthGenFansVarietyFragment();
        LinkedHashMap<String, Object> vipParameter = new LinkedHashMap<>();
        vipParameter.put("member_type", "2");
        vipFragment.setExParameter(vipParameter);
        childFragmentList.add(vipFragment);
        // 4.初始化ViewPager
        FragmentManager fragmentManager = Objects.requireNonNull(getActivity()).getSupportFragmentManager();
        childFragmentAdapter = new BaseRootChildFragmentAdapter(fragmentManager, childFragmentList);
        // A limit equal to the page count (3) keeps every tab alive, so switching back does not
        // rebuild a tab and restart its autoRefresh.
        svpFifthGenMineFansChildContent.setOffscreenPageLimit(childFragmentList.size());
        svpFifthGenMineFansChildContent.setCanScroll(true);
        svpFifthGenMineFansChildContent.setAdapter(childFragmentAdapter);
        stlFifthGenMineFansTitleBar.setTabSpaceEqual(true);
        // Copied into an array because setViewPager takes the titles as String[].
        String[] childTitleArray = new String[childTitleList.size()];
        for(int index = 0; index < childTitleList.size(); index ++)
        {
            childTitleArray[index] = childTitleList.get(index);
        }
        // Swiping is turned off only when the sole page is a web page; here there are three pages,
        // so it stays on.
        if(childFragmentList.size() == 1 && childFragmentList.get(0) instanceof ViewPagerWebFragment)
        {
            svpFifthGenMineFansChildContent.setCanScroll(false);
        }
        else
        {
            svpFifthGenMineFansChildContent.setCanScroll(true);
        }
        // 5.对SildingTabLayout和ViewPager进行绑定
        stlFifthGenMineFansTitleBar.setViewPager(svpFifthGenMineFansChildContent, childTitleArray);
        stlFifthGenMineFansTitleBar.setCurrentTab(0);
        if(childFragmentList.size() == 1)
        {
            // The tab bar is hidden only when there is a single page.
            stlFifthGenMineFansTitleBar.setVisibility(View.GONE);
        }
        else
        {
            stlFifthGenMineFansTitleBar.setVisibility(View.VISIBLE);
        }
    }
}
