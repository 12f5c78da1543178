/*
 * Hosts a two-page tab screen, a card page and a shaping page, and chooses from a privilege
 * request whether to show those pages or an advertisement panel. `initView` builds the tabs and
 * pages once, then `checkIdentify` asks the server for privilege info and starts each page's own
 * data request. A user flagged "1" sees the tab area with the ad hidden; anyone else sees the
 * reverse. The ad button repeats the privilege request and opens either the tab activity or the
 * card purchase screen. A page can switch tabs through `onCheckedTab`.
 */
package com.zennerel.client.market.store.fragment;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;
import com.zennerel.client.model.tab;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MeiLiFangTabActivity;
import com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity;
import com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangCardFragment;
import com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangShapingFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.view.MDDNoScrollViewPager;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class MeiRenHuiFragment extends BaseRootFragment implements
        OnTabSelectListener, MeiLiFangCardFragment.onCheckedTabListener {

    @BindView(R.id.ll_mlf_root)
    public LinearLayout llMlfRoot;

    @BindView(R.id.tab_mlf_card)
    public SlidingTabLayout tabMlfCard;

    @BindView(R.id.vp_mlf_card)
    public MDDNoScrollViewPager vpMlfCard;

    @BindView(R.id.rl_ad)
    public RelativeLayout rlAd;

    /**
     * Filled once in `initFragments`. `mFragments` must hold one page per entry of `mTitles`, in
     * the same order, because the adapter counts by titles and fetches by index.
     */
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    public String[] mTitles = {
            "美约荟臻选卡",
            "客户消费项目",
    };

    public boolean isFromSuccessPage;

    @Override
    public int getLayoutResource() {
        return R.layout.activity_mei_li_fang_tab;
    }

    /**
     * Must run only once: every call appends more titles and pages to the lists, which then no
     * longer match `mTitles`.
     */
    private void initFragments(int currentTabId) {

        for (String s : mTitles) {
            mTabEntities.add(new tab(s));
        }

        MyPagerAdapter vpAdapter = new MyPagerAdapter(getChildFragmentManager());
        mFragments.add(MeiLiFangCardFragment.newInstance());
        mFragments.add(MeiLiFangShapingFragment.newInstance());

        // A limit equal to the page count keeps every page in memory instead of destroying
        // off-screen ones.
        vpMlfCard.setOffscreenPageLimit(mFragments.size());
        vpMlfCard.setAdapter(vpAdapter);

        vpMlfCard.setNoScroll(true);
        tabMlfCard.setViewPager(vpMlfCard, mTitles);

        // -1 only selects the first tab on the strip. Any other id moves both the strip and the
        // pager. `initView` passes 0.
        if (currentTabId == -1) {
            tabMlfCard.setCurrentTab(0);
        } else {
            tabMlfCard.setCurrentTab(currentTabId);
            vpMlfCard.setCurrentItem(currentTabId);
        }

        tabMlfCard.setOnTabSelectListener(this);

        vpMlfCard.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {


            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        // Runs after the pages are added, since `checkIdentify` reaches them by index 0 and 1.
        checkIdentify();
    }

    /**
     * Without login, no privilege request is sent and the ad and tab areas keep their layout
     * visibility. The two page requests below still run.
     */
    public void checkIdentify() {
        try {
            if (PreferencesCenter.checkLogin(mContext)) {
                HttpUtil.getMlfPrivilegeInfo()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new NetSubscriber<BaseEntity<MLFPrivilegeResp>>() {
                            @Override
                            public void onConnectionTimeout(String strErr) {
                                super.onConnectionTimeout(strErr);

                            }

                            @Override
                            public void onError(int code, String msg, String resp) {
                                super.onError(code, msg, resp);
                            }

                            @Override
                            public void onSuccess(BaseEntity<MLFPrivilegeResp> data) {
                                try {
                                    MLFPrivilegeResp info = data.getData();
                                    // A missing or empty `isBcuser` becomes "0", so only an
                                    // explicit "1" reveals the tab content. A null `info` throws
                                    // into the empty catch and leaves visibility unchanged.
                                    String isBcUser = TextTool.defaultIfEmpty(info.isBcuser, "0");
                                    if (isBcUser.equals("1")) {
                                        rlAd.setVisibility(View.GONE);
                                        llMlfRoot.setVisibility(View.VISIBLE);
                                    } else {
                                        rlAd.setVisibility(View.VISIBLE);
                                        llMlfRoot.setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                }
                            }
                        });
            }
        } catch (Exception e) {
        }

        // Each page call has its own try, so a failure in the first (an index or cast error) does
        // not skip the second.
        try {
            ((MeiLiFangCardFragment) mFragments.get(0)).sendUserPrivilegeInfoReq();
        } catch (Exception e) {
        }

        try {
            ((MeiLiFangShapingFragment) mFragments.get(1))
                    .sendAuditListDataReq(1, false);
        } catch (Exception e) {
        }
    }

    @Override
    public void initView() {
        // Opens on the first tab.
        initFragments(0);
    }

    @Override
    public void onTabSelect(int i) {

    }

    @Override
    public void onTabReselect(int i) {

    }

    /**
     * Moves the strip and the pager together so the selected tab and the visible page agree.
     */
    @Override
    public void onCheckedTab(int index) {
        tabMlfCard.setCurrentTab(index);
        vpMlfCard.setCurrentItem(index);
    }

    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            // Counts from `mTitles`, so `getItem` throws if `mFragments` is shorter.
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }
    }

    /**
     * Each tap fetches privilege info again instead of reusing the result from `checkIdentify`;
     * when logged out the tap does nothing.
     */
    @OnClick({R.id.btn_ad_op})
    public void onClick(final View view) {
        switch (view.getId()) {
            case R.id.btn_ad_op:
                try {
                    if (PreferencesCenter.checkLogin(mContext)) {
                        HttpUtil.getMlfPrivilegeInfo()
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(new NetSubscriber<BaseEntity<MLFPrivilegeResp>>() {
                                    @Override
                                    public void onConnectionTimeout(String strErr) {
                                        super.onConnectionTimeout(strErr);

                                    }

                                    @Override
                                    public void onError(int code, String msg, String resp) {
                                        super.onError(code, msg, resp);
                                    }

                                    @Override
                                    public void onSuccess(BaseEntity<MLFPrivilegeResp> data) {
                                        try {
                                            MLFPrivilegeResp info = data.getData();
                                            String isBcUser = TextTool.defaultIfEmpty(info.isBcuser, "0");
                                            TextTool.defaultIfEmpty(info.bcUrl, "");
                                            // A user flagged "1" goes to the tab activity on its
                                            // first tab. Everyone else goes to the purchase screen
                                            // for the returned item.
                                            if (isBcUser.equals("1")) {
                                                MeiLiFangTabActivity.start(view.getContext(), MeiLiFangTabActivity.TAB_INDEX_0);
                                            } else {
                                                // String concatenation turns `itemId` of any type
                                                // into text; a null reference would give "null".
                                                String itemId = "" + info.itemId;
                                                PurchaseMeiLiFangCardActivity.start(mContext, itemId);
                                            }
                                        } catch (Exception e) {
                                        }
                                    }
                                });
                    }
                } catch (Exception e) {
                }
                break;
            default:
                break;
        }
    }
}
