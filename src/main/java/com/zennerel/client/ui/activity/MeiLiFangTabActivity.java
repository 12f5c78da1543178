/*
 * Shows a two-tab pager, with a card fragment first and a shaping fragment second, under a sliding
 * tab strip. It picks either the bought-card content or an advert panel from the user's privilege
 * info. initVariables reads the starting tab and the source page from the intent, builds the pages
 * through initFragments, and then runs checkIdentify. That path uses bound views, so the layout
 * must already be set and bound. Selecting the first tab closes the screen for users who are not
 * spokesmen; this check is made both from the tab strip and from page changes. The advert button
 * and checkIdentify both fetch the same privilege response and branch on its isBcuser flag.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.mlf_module.MLFPrivilegeResp;
import com.zennerel.client.model.tab;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangCardFragment;
import com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangShapingFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.view.MDDNoScrollViewPager;
import com.zennerel.client.view.titleBar.TitleBar;
import com.umeng.socialize.UMShareAPI;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

public class MeiLiFangTabActivity extends TitleBarAty implements OnTabSelectListener, MeiLiFangCardFragment.onCheckedTabListener {
    /**
     * Tab indexes match the positions in mTitles and mFragments.
     */
    public static final int TAB_INDEX_0 = 0;
    public static final int TAB_INDEX_1 = 1;
    public static final String EXTRA_TAB_INDEX = "extra_tab_index";
    public static final String EXTRA_PAGE_SOURCE = "extra_page_source"; // true - 成功页面，false - 非成功页面

    @BindView(R.id.tab_mlf_card)
    public SlidingTabLayout slidingTabLayout;
    @BindView(R.id.vp_mlf_card)
    public MDDNoScrollViewPager viewPager;
    @BindView(R.id.ll_mlf_root)
    public LinearLayout llMlfRoot; // 美丽坊购卡成功界面
    @BindView(R.id.rl_ad)
    public RelativeLayout  rlAd; // 美丽坊购卡广告引导界面


    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    /**
     * Pages in tab order; position i must hold the fragment for mTitles[i], because the adapter
     * indexes this list directly.
     */
    public ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The length of this array sets the adapter's page count, so it must stay equal to the number
     * of fragments added in initFragments or getItem will index past the list.
     */
    public String[] mTitles = {"美约荟臻选卡", "客户消费项目"};
    public boolean isFromSuccessPage; // 标识进入该界面的来源页面 true - 成功页面，false - 非成功页面

    /**
     * Called once from initVariables. Calling it again would append more fragments and tabs to the
     * shared lists.
     */
    private void initFragments(int tabIndex) {

        for (String title : mTitles) {
            mTabEntities.add(new tab(title));
        }

        // The adapter reads mFragments lazily, so creating it before the two adds is fine as long
        // as both are in place before setAdapter.
        MyPagerAdapter myPagerAdapter = new MyPagerAdapter(getSupportFragmentManager());
        mFragments.add(MeiLiFangCardFragment.newInstance());
        mFragments.add(MeiLiFangShapingFragment.newInstance());

        // 默认缓存对应个数的Fragment视图，不然当fragment被回收销毁后再加载fragment则不会触发对应业务逻辑
        viewPager.setOffscreenPageLimit(mFragments.size());
        viewPager.setAdapter(myPagerAdapter);
        viewPager.setNoScroll(true);
        slidingTabLayout.setViewPager(viewPager, mTitles);

        // -1 is the value initVariables gets when the intent has no tab extra. Only the strip is
        // set here, and the pager stays on its initial page 0.
        if (tabIndex == -1) {
            // -1 默认显示第一个界面
            slidingTabLayout.setCurrentTab(TAB_INDEX_0);
        } else {
            // Strip and pager are set together so the highlighted tab matches the visible page.
            // The index is not range-checked.
            slidingTabLayout.setCurrentTab(tabIndex);
            viewPager.setCurrentItem(tabIndex);
        }

        // Listeners are attached after the initial tab is chosen.
        slidingTabLayout.setOnTabSelectListener(this);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // This catches tab 0 becoming current through a page change, including
                // onCheckedTab(0), and closes the screen for non-spokesmen. onTabSelect makes the
                // same check for taps on the strip.
                if (position == TAB_INDEX_0) {
                    if (!UserController.isSpokesman()) {
                        finish();
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        // The -1 default means "no tab requested"; initFragments maps it to the first tab.
        int tabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, -1);
        isFromSuccessPage = intent.getBooleanExtra(EXTRA_PAGE_SOURCE, false);
        MDDLogUtil.v("initVariables-tabIndex", tabIndex);
        initFragments(tabIndex);
        // Runs after the pages exist, because its network callback toggles views in the same
        // layout.
        checkIdentify();
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        // Sets the layout together with the title shown in the base class's title bar.
        setContentView(R.layout.activity_mei_li_fang_tab, "美约荟");
        TitleBar titleBar = getTitleBar();
        // The title bar may be absent, in which case the default back handling is kept.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Coming from the success page, the back arrow opens the main tab screen
                    // instead of just closing this one.
                    if (isFromSuccessPage) {
                        MainTabAty.toMainTabActivity();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    /**
     * Shorthand that neither adds the clear-top flag nor marks the source as the success page.
     */
    public static void start(Context mContext, int tabIndex) {
        start(mContext, tabIndex, false, false);
    }

    public static void start(Context context, int tabIndex, boolean isNewTask, boolean isFromSuccessPage) {
        Intent intent = new Intent(context, MeiLiFangTabActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, tabIndex);
        intent.putExtra(EXTRA_PAGE_SOURCE, isFromSuccessPage);
        // Despite the name, isNewTask only adds FLAG_ACTIVITY_CLEAR_TOP. If an instance already
        // sits in the task, the activities above it are cleared.
        if (isNewTask) {
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is also passed to the UMeng share SDK, which needs it to complete share or
        // auth flows started from this screen.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onTabSelect(int position) {
        // Tapping tab 0 closes the screen unless the user is a spokesman. Example: a non-spokesman
        // on tab 1 taps tab 0, and finish is called.
        if (position == TAB_INDEX_0) {
            if (!UserController.isSpokesman()) {
                finish();
            }
        }
    }

    @Override
    public void onTabReselect(int position) {
    }

    /**
     * Called by the card fragment through its onCheckedTabListener to switch tabs from inside a
     * page. Selecting 0 runs the same spokesman check through onPageSelected.
     */
    @Override
    public void onCheckedTab(int tabIndex) {
        slidingTabLayout.setCurrentTab(tabIndex);
        viewPager.setCurrentItem(tabIndex);
    }

    /**
     * FragmentPagerAdapter keeps created fragments in the fragment manager and asks getItem only
     * for positions not created yet, so each fragment in mFragments is used once.
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return mTitles[position];
        }

        @Override
        public int getCount() {
            return mTitles.length;
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    @OnClick({R.id.btn_ad_op})
    public void onClick(View view) {
        // Handles the button in the advert panel that leads to the card-purchase flow.
        if (view.getId() == R.id.btn_ad_op) {// 广告导入购卡界面
            try {
                // Does nothing when not logged in. Any exception, including one from the check
                // itself, is swallowed.
                if (PreferencesCenter.checkLogin(mContext)) {
                    HttpUtil.getMlfPrivilegeInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MLFPrivilegeResp>>() {

                        @Override
                        public void onConnectionTimeout(String errString) {
                            super.onConnectionTimeout(errString);
                        }

                        @Override
                        public void onError(int type, String msg, String resp) {
                            super.onError(type, msg, resp);
                        }

                        @Override
                        public void onSuccess(BaseEntity<MLFPrivilegeResp> response) {
                            try {
                                MLFPrivilegeResp resp = response.getData();
                                // A missing flag counts as "0". Any value other than "1" opens the
                                // purchase screen with the response's itemId, and "1" does
                                // nothing. A null data object throws inside the try and is
                                // ignored.
                                String isBcuser = TextTool.getOrDefault(resp.isBcuser, "0");
                                if (!(isBcuser.equals("1"))) {
                                    PurchaseMeiLiFangCardActivity.start(mContext, resp.itemId);
                                }
                            } catch (Exception e) {
                            }
                        }
                    });
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Chooses between the bought-card content and the advert panel. If the user is not logged in
     * or the request fails, the layout's own initial visibility stays.
     */
    public void checkIdentify() {
        try {
            if (PreferencesCenter.checkLogin(mContext)) {
                HttpUtil.getMlfPrivilegeInfo().observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<MLFPrivilegeResp>>() {

                    @Override
                    public void onConnectionTimeout(String errString) {
                        super.onConnectionTimeout(errString);
                    }

                    @Override
                    public void onError(int type, String msg, String resp) {
                        super.onError(type, msg, resp);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MLFPrivilegeResp> response) {
                        try {
                            MLFPrivilegeResp resp = response.getData();
                            String isBcuser = TextTool.getOrDefault(resp.isBcuser, "0");
                            // Only "1" shows the card content. Null, treated as "0", and every
                            // other value show the advert panel instead.
                            if (isBcuser.equals("1")) {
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
    }
}
