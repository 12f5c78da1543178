/*
 * Hosts the control center as a tab container. initView builds a single member-center page, wraps
 * it in an adapter on the child fragment manager and attaches it to the pager and the sliding tab
 * bar. It hides the nav bar and, when there is at most one title, the tab bar. initView sets the
 * isFirst flag, and onHiddenChanged reads it so that the first reveal only clears it and each
 * later reveal reloads the member page.
 */
package com.zennerel.client.center;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.zennerel.client.R;
import com.zennerel.client.center.adapter.ControlCenterFragmentAdapter;
import com.zennerel.client.center.member.fragment.MemberCenterFragment;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.listener.ILoginListener;

import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.util.ArrayList;

public class ControlCenterFragment extends MddBaseFragment implements ILoginListener {

    @BindView(R.id.ll_center_nav_bar)
    public LinearLayout llNavBar;
    @BindView(R.id.svp_center_child_content)
    public SViewPager svpChildContent;
    @BindView(R.id.stl_center_title_bar)
    public SlidingTabLayout stlTitleBar;


    /**
     * Titles and pages are index-aligned: title i becomes the tab label of page i through the
     * array passed to setViewPager.
     */
    public ArrayList<String> dhildTitles = new ArrayList<>();
    public ArrayList<Fragment> childFragments = new ArrayList<>();
    public ControlCenterFragmentAdapter childFragmentAdapter;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_control_center;
    }

    @Override
    public void initView() {
        isFirst = true;
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), llNavBar, 0);
        llNavBar.setVisibility(View.GONE);

        dhildTitles.add("会员");
        MemberCenterFragment memberCenterFragment = MemberCenterFragment.newInstance(null);
        childFragments.add(memberCenterFragment);
        // Pages are added through this fragment's child fragment manager, so they follow its
        // lifecycle.
        FragmentManager fm = getChildFragmentManager();
        childFragmentAdapter = new ControlCenterFragmentAdapter(fm, childFragments);
        // A limit equal to the page count keeps every page alive when the user switches tabs, so
        // none is rebuilt.
        svpChildContent.setOffscreenPageLimit(childFragments.size());
        svpChildContent.setCanScroll(true);
        svpChildContent.setAdapter(childFragmentAdapter);

        // With three tabs or fewer they share the width equally; with four or more, each tab is
        // sized to its text.
        stlTitleBar.setTabSpaceEqual(dhildTitles.size() > 3 ? false : true);
        String[] titles = new String[dhildTitles.size()];
        ArrayList<CustomTabEntity> tabEntities = new ArrayList<>();
        for(int i = 0;i < dhildTitles.size();i++){
            titles[i] = dhildTitles.get(i);
        }
        stlTitleBar.setViewPager(svpChildContent,titles);
        stlTitleBar.setCurrentTab(0);
        // With the single member page there is nothing to switch between, so the tab bar is
        // hidden.
        if(titles.length <= 1){
            stlTitleBar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            // initView sets isFirst to true, so the first time the fragment is shown it only
            // clears the flag; every later show reloads the data.
            if (!isFirst) {
                //重新显示时刷新会员数据
                ((MemberCenterFragment)childFragments.get(0)).loadData();
            }
            isFirst = false;
        }
    }

    @Override
    public void onLoginSuccess(String token) {
        TextUtils.isEmpty(token);
    }


}
