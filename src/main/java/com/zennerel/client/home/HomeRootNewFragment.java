/*
 * Builds and refreshes the home screen: a banner carousel, a four-column nav grid, fixed image
 * slots for recommendation, grid and hot entries, and a tab strip of child fragments. initView
 * paints first from the cached HomeOpWildcardBean, then load_Data starts a presenter whose setData
 * callback stores the fresh bean in opWildcardBean and redraws through updata. Listeners set in
 * initView and initRv read opWildcardBean when tapped, so they follow whichever bean was stored
 * last, while listeners set inside updata capture the bean of that call. The city label is fed by
 * LoginController, location callbacks and the city picker result, with two static fields shared by
 * every instance. A one-time version check can open the update download dialog, and
 * pull-to-refresh reloads web tabs and repeats load_Data.
 */
package com.zennerel.client.home;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Environment;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.azhon.appupdate.config.UpdateConfiguration;
import com.azhon.appupdate.listener.OnButtonClickListener;
import com.azhon.appupdate.listener.OnDownloadListener;
import com.azhon.appupdate.manager.DownloadManager;
import com.flyco.tablayout.SlidingTabLayout;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.adapter.BaseRootChildFragmentAdapter;
import com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter;
import com.zennerel.client.base.bean.BaseAppVersionBean;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseWebViewFragment;
import com.zennerel.client.home.adapter.HomeRootNewBannerHolder;
import com.zennerel.client.home.bean.HomeHotOpBean;
import com.zennerel.client.home.bean.HomeOpWildcardBannerBean;
import com.zennerel.client.home.bean.HomeOpWildcardBean;
import com.zennerel.client.home.bean.HomeOpWildcardGridBean;
import com.zennerel.client.home.bean.HomeOpWildcardHotBean;
import com.zennerel.client.home.bean.HomeOpWildcardNavBean;
import com.zennerel.client.home.bean.HomeOpWildcardRecBean;
import com.zennerel.client.home.bean.HomeTopNavOpBean;
import com.zennerel.client.home.presenter.HomeOpWildcardMvp;
import com.zennerel.client.home.presenter.HomeOpWildcardPresenter;
import com.zennerel.client.market.MarketRootFragment;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CityUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.IndexResp;
import com.zennerel.client.model.net.UpDataApkResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.SearchAty;
import com.zennerel.client.ui.activity.SelectCityAty;
import com.zennerel.client.ui.activity.scanmodule.SpecialMemberCardActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.HomeDrawerPop;
import com.zennerel.client.ui.fragment.web.ViewPagerWebFragment;
import com.zennerel.client.ui.listener.ILocationListener;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.log.PrintLog;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Acts as the presenter's view, the location listener, the refresh listener, the drawer's item
 * listener and the update library's download and button listener, so callbacks from all of these
 * land in this one fragment.
 */
public class HomeRootNewFragment extends MddBaseFragment implements HomeOpWildcardMvp.View,
        ILocationListener, OnRefreshListener, HomeDrawerPop.DrawerItemClickListener, OnDownloadListener, OnButtonClickListener {
    /**
     * Request code whose result is only logged: onActivityResult reads the "name" extra and does
     * nothing else with it.
     */
    public static final int REQUEST_PARAMETER = 1000;
    /**
     * Passed to SelectCityAty.start from onClick and matched in onActivityResult to apply the
     * picked city.
     */
    public static final int CHOOSE_CITY_CODE = 1001;


    /**
     * Carousel bound by bindBannerData; onPause stops its timer and onResume restarts it when
     * isAutoLoop is set.
     */
    @BindView(R.id.vb_recommend_banner)
    public ConvenientBanner banner;
    /**
     * Card that wraps the carousel; updata hides it when the banner list is empty and shows it
     * otherwise.
     */
    @BindView(R.id.cv_banner_root)
    public CardView bannerRoot;
    /**
     * Recommendation slot fed by index 0 of the rec list; the three rec slots use indexes 0, 1 and
     * 2 in order.
     */
    @BindView(R.id.ivLeft)
    public ImageView ivLeft;
    @BindView(R.id.ivRightTop)
    public ImageView ivRightTop;
    @BindView(R.id.ivRightBottom)
    public ImageView ivRightBottom;
    /**
     * Grid slots map to list indexes as follows: start 0, left 1, middle 2, right 3, end 4.
     */
    @BindView(R.id.imgv_op_grid_img_start)
    public ImageView imgOpGridImgStart;
    @BindView(R.id.imgv_op_grid_img_middle)
    public ImageView imgOpGridImgMiddle;
    @BindView(R.id.imgv_op_grid_img_end)
    public ImageView imgOpGridImgEnd;
    @BindView(R.id.imgv_op_grid_img_right)
    public ImageView imgOpGridImgRight;
    @BindView(R.id.imgv_op_grid_img_left)
    public ImageView imgOpGridImgLeft;
    /**
     * City label; written by initView, onLocationSuccess, getCityDataAsyncTask and the city picker
     * result, and read back as the current city when the picker opens.
     */
    @BindView(R.id.tv_local_city)
    public TextView tvLocalCity;
    @BindView(R.id.rl_home_op_search)
    public RelativeLayout opSearch;
    @BindView(R.id.llGrid)
    public LinearLayout llGrid;
    @BindView(R.id.tablayout)
    public SlidingTabLayout tablayout;
    @BindView(R.id.view_pager)
    public SViewPager viewPager;
    /**
     * Anchor view for the drawer popup shown from onClick.
     */
    @BindView(R.id.rl_addition_op_add)
    public RelativeLayout rlAdditionOpAdd;
    /**
     * Sub-banner image fed by index 0 of the sub-banner list, drawn only when the app switch check
     * in updata passes.
     */
    @BindView(R.id.imgv_op_sub_banner_img)
    public ImageView imgvOpSubBannerImg;
    @BindView(R.id.ll_ivLeft)
    public LinearLayout llIvLeft;
    @BindView(R.id.ll_ivRightTop)
    public LinearLayout llIvRightTop;
    /**
     * Second grid set up by initRv with its own adapter; updata sets it GONE on every call.
     */
    @BindView(R.id.rcv_fun_recycleView)
    public RecyclerView rvMoreFun;
    @BindView(R.id.ll_ivRightBottom)
    public LinearLayout llIvRightBottom;
    @BindView(R.id.ll_op_grid_img_start)
    public LinearLayout llOpGridImgStart;
    @BindView(R.id.ll_op_grid_img_middle)
    public LinearLayout llOpGridImgMiddle;
    @BindView(R.id.ll_op_grid_img_end)
    public LinearLayout llOpGridImgEnd;
    @BindView(R.id.ll_op_grid_img_right)
    public LinearLayout llOpGridImgRight;
    @BindView(R.id.ll_op_grid_img_left)
    public LinearLayout llOpGridImgLeft;
    @BindView(R.id.ll_op_sub_banner_img)
    public LinearLayout llOpSubBannerImg;
    /**
     * Hot slots: this left image uses index 0 and the middle image index 1 of the hot list; their
     * tap listeners are set only in initView.
     */
    @BindView(R.id.imgv_home_ad_op_left)
    public ImageView imgvHomeAdOpLeft;
    @BindView(R.id.ll_home_ad_left)
    public LinearLayout llHomeAdOpLeft;

    @BindView(R.id.imgv_home_ad_op_middle)
    public ImageView imgvHomeAdOpMiddle;
    @BindView(R.id.ll_home_ad_middle)
    public LinearLayout llHomeAdOpMiddle;

    /**
     * Nav grid whose adapter is created in initRv; updata casts that adapter back to feed it data,
     * so initRv has to run first.
     */
    @BindView(R.id.rcv_nav_op_recycleView)
    public RecyclerView rvNav;
    /**
     * Title bar that initView pads by the status bar height.
     */
    @BindView(R.id.ll_home_title_bar)
    public LinearLayout llHomeTitleBar;
    /**
     * Pull-to-refresh container; this fragment is its refresh listener and finishes it on a fixed
     * timer.
     */
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    // 记录上次选择的城市
    public static String mCheckedCity = "";
    // 当前定位城市
    public static String mCurrentLocationCity = "";
    // 是否并开始轮播
    public boolean isAutoLoop;
    /**
     * Created in initView, shown from onClick and dismissed at the end of each onDrawerItemClick
     * call.
     */
    public HomeDrawerPop homeDrawerPop;
    /**
     * Set after the first version request so later initView calls on the same instance do not
     * repeat the update check.
     */
    public boolean showedUpdate;
    /**
     * Current layout data; stays null if the cache read fails and no presenter result has arrived,
     * in which case every listener that reads it throws inside its own try and the tap does
     * nothing.
     */
    public HomeOpWildcardBean opWildcardBean;
    /**
     * Built from childFragments in loadLocalChild and handed to the view pager.
     */
    public BaseRootChildFragmentAdapter childFragmentAdapter;

    /**
     * Tab titles kept in step with childFragments: entry i names fragment i, so both lists must be
     * filled together and in the same order.
     */
    public ArrayList<String> childTitles = new ArrayList<>();
    public ArrayList<Fragment> childFragments = new ArrayList<>();
    /**
     * Receives each banner holder that the factory in bindBannerData creates.
     */
    public List<HomeRootNewBannerHolder> holderList = new ArrayList<>();

    /**
     * Replaced with a new presenter on every load_Data call, including each pull-to-refresh.
     */
    public HomeOpWildcardPresenter presenter;


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_root_new;
    }


    /**
     * 绑定轮播图数据
     *
     * @param bannerList 轮播图数据
     */
    private void bindBannerData(List<NetRequestWildcardInfoBean.MapinfosBean> bannerList) {
        // A null or empty list returns at once, leaving any earlier pages and loop state on the
        // carousel as they were.
        if (bannerList == null || bannerList.size() <= 0)
            return;

        // The factory is called by the carousel whenever it needs a page view, and each holder it
        // builds is appended to holderList.
        banner.setPages(new CBViewHolderCreator<HomeRootNewBannerHolder>() {
                            @Override
                            public HomeRootNewBannerHolder createHolder() {
                                HomeRootNewBannerHolder holder = new HomeRootNewBannerHolder();
                                holderList.add(holder);
                                return holder;
                            }
                        }, bannerList)
                .setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected})
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        try {
                            // position indexes the same list passed to setPages; an out-of-range
                            // position or a dispatch failure is printed and the tap is dropped.
                            NetRequestWildcardInfoBean.MapinfosBean bean = bannerList.get(position);
                            PreferencesCenter.dispatchMapinfo(mContext, bean);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                });

        // Loop and autoplay are decided only after the pages are set, from the same list.
        canLoop(bannerList);

    }

    /**
     * 计算是否可循环
     *
     * @param data 数据集合
     */
    private void canLoop(List<NetRequestWildcardInfoBean.MapinfosBean> data) {
        //计算是否可循环
        isAutoLoop = data != null && data.size() >= 2;
        // Example: a list of 1 item gives false, so looping is off, the indicator is hidden and no
        // timer starts; a list of 3 gives true, showing the indicator and starting the timer.
        // onResume reads isAutoLoop to decide whether to restart.
        banner.setCanLoop(isAutoLoop);

        //判断是否遍历布局
        if (isAutoLoop) {
            banner.setPointViewVisible(View.VISIBLE);

            // Checking isTurning keeps a rebind from updata from starting a second turning cycle
            // while one is already running.
            if (!banner.isTurning()) {
                // Pages advance every 4000 ms, the same interval onResume uses when it restarts
                // the carousel.
                banner.startTurning(4000);
            }

        } else {
            banner.setPointViewVisible(View.GONE);

        }
    }


    /**
     * 显示当前城市
     *
     * @param currentLocationCity 当前定位分站城市
     * @param chosenCity          选择分站城市
     */
    private void getCityDataAsyncTask(String currentLocationCity,
                                      String chosenCity) {
        // Both branches show the chosen city, or the located city when none is chosen; the first
        // branch also records a changed location in the static mCurrentLocationCity. Example:
        // located "A" with chosen "" shows "A", while chosen "B" shows "B".
        MDDLogUtil.v("loadData", "getCityDataAsyncTask");

        if (!TextUtils.equals(currentLocationCity, mCurrentLocationCity)) {
            mCurrentLocationCity = currentLocationCity;

            chosenCity = TextUtils.isEmpty(chosenCity) ? currentLocationCity : chosenCity;
            tvLocalCity.setText(chosenCity);
        } else {
            chosenCity = TextUtils.isEmpty(chosenCity) ? currentLocationCity : chosenCity;
            tvLocalCity.setText(chosenCity);
        }
    }

    @SuppressLint("WrongConstant")
    private void initRv() {
        //init nav
        GridLayoutManager navGridLayoutManager = new GridLayoutManager(mContext, 4);
        navGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        navGridLayoutManager.setSmoothScrollbarEnabled(true);
        navGridLayoutManager.setAutoMeasureEnabled(true);
        rvNav.setHasFixedSize(true);
        rvNav.setNestedScrollingEnabled(false);
        rvNav.setLayoutManager(navGridLayoutManager);
        // Nav items are styled with white titles, a small image top margin and height, and a red
        // background colour.
        BaseWildcardOpItemRCAdapter navAdapter = new BaseWildcardOpItemRCAdapter(mContext);
        navAdapter.setOpImageTopMargin(6);
        navAdapter.setOpImageHeight(30);
        navAdapter.setTitleColorHex("#FFffffff");
        navAdapter.setOpDimenBgClrHex("#FFc00000");

        rvNav.setAdapter(navAdapter);
        navAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean opItemBean) {
                try {
                    // The tapped row is looked up again by position in the nav list of
                    // opWildcardBean as it is now, not taken from the opItemBean argument; a null
                    // bean or an index out of range is swallowed.
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getNavItemBean().data.mapinfos.get(position);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            }
        });


//        init grid 更多
        GridLayoutManager moreGridLayoutManager = new GridLayoutManager(mContext, 4);
        // Same four-column vertical setup as the nav grid, with black titles and a taller image
        // height taken from a dimension resource.
        moreGridLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvMoreFun.setHasFixedSize(true);
        rvMoreFun.setNestedScrollingEnabled(false);
        moreGridLayoutManager.setSmoothScrollbarEnabled(true);
        moreGridLayoutManager.setAutoMeasureEnabled(true);
        rvMoreFun.setLayoutManager(moreGridLayoutManager);
        BaseWildcardOpItemRCAdapter moreAdapter = new BaseWildcardOpItemRCAdapter(mContext);
        moreAdapter.setOpImageTopMargin(16);
        moreAdapter.setTitleColorHex("#FF000000");
        moreAdapter.setOpImageDimenHeight((int) getContext().getResources().getDimension(R.dimen.dp_60));
        rvMoreFun.setAdapter(moreAdapter);
        moreAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View v, int position, NetRequestWildcardInfoBean.MapinfosBean opItemBean) {
                try {
                    // As with the nav grid, the item comes from the grid list of the current
                    // opWildcardBean by position, and failures are swallowed.
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getGridItemBean().data.mapinfos.get(position);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            }
        });

    }

    /**
     * 初始化fragment
     */
    private void loadLocalChild() {
        // Rebuilds the tab list from scratch: both lists are cleared so a repeated call does not
        // append tabs a second time.
        try {
            childTitles.clear();
            childFragments.clear();

            try {
                // A missing cache or missing data throws here and is caught by this inner try,
                // which leaves the lists empty so the fallback below runs.
                HomeTopNavOpBean homeTopNavOpBean = BaseCacheBean.getCacheDataBean(HomeTopNavOpBean.class);
                if (homeTopNavOpBean.data.mapinfos.size() > 0) {
                    for (int n = 0; n < homeTopNavOpBean.data.mapinfos.size(); n++) {
                        NetRequestWildcardInfoBean.MapinfosBean bean = homeTopNavOpBean.data.mapinfos.get(n);

                        try {
                            // A tab is created only when the app switch's forbidPermitVersion
                            // differs from "2.1.7"; if reading the switch throws, only this one
                            // item is skipped.
                            if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
                                // The instanceof Fragment test also filters out a null result,
                                // since instanceof is false for null, so a title is added only
                                // together with a real fragment.
                                Fragment fragment = PreferencesCenter.createOpFragment(bean.getOpItemBean());

                                if (fragment instanceof Fragment) {
                                    childTitles.add(bean.name);
                                    childFragments.add(fragment);

                                    // Market pages embedded as tabs hide their own nav bar,
                                    // because the tab strip already plays that part.
                                    if (fragment instanceof MarketRootFragment) {
                                        ((MarketRootFragment) fragment).setHideNavBar(true);

                                    }
                                }
                            }
                        } catch (Exception e) {
                        }

                    }
                }
            } catch (Exception e) {
            }

            // With no tab built from the cache, five fixed web tabs are used so the pager is never
            // left empty.
            if (childTitles.size() < 1) {
                childTitles.clear();
                childFragments.clear();

                childTitles.add("餐饮美食");
                BaseWebViewFragment newInstance = BaseWebViewFragment.newInstance("http://shop.example/lists/44.html");
                childFragments.add(newInstance);
                childTitles.add("休闲娱乐");
                BaseWebViewFragment newInstance1 = BaseWebViewFragment.newInstance("http://shop.example/lists/99.html");
                childFragments.add(newInstance1);
                childTitles.add("景点游玩");
                BaseWebViewFragment newInstance2 = BaseWebViewFragment.newInstance("http://shop.example/lists/45.html");
                childFragments.add(newInstance2);
                childTitles.add("酒店住宿");
                BaseWebViewFragment newInstance3 = BaseWebViewFragment.newInstance("http://shop.example/lists/100.html");
                childFragments.add(newInstance3);
                childTitles.add("丽人美发");
                BaseWebViewFragment newInstance4 = BaseWebViewFragment.newInstance("http://shop.example/lists/6.html");
                childFragments.add(newInstance4);
            }
        } catch (Exception e) {
        }
        // The adapter sees only childFragments; titles go to the tab strip separately at
        // setViewPager, which is why the two lists must match in length and order.
        childFragmentAdapter = new BaseRootChildFragmentAdapter(getChildFragmentManager(),
                childFragments);
        // The offscreen limit equals the tab count so every child page stays alive when the user
        // switches; five tabs give a limit of 5.
        viewPager.setOffscreenPageLimit(childFragments.size());
        viewPager.setCanScroll(true);
        viewPager.setAdapter(childFragmentAdapter);

        // Five tabs or fewer share the strip width equally; with six or more each tab takes its
        // own width.
        boolean equal_tabs = childTitles.size() <= 5;
        tablayout.setTabSpaceEqual(equal_tabs);

        // The tab strip takes a String array, so the titles are copied into one of the same
        // length.
        String[] titleArray = new String[childTitles.size()];
        for (int i = 0; i < childTitles.size(); i++) {
            titleArray[i] = childTitles.get(i);
        }

        // A single ViewPagerWebFragment locks swiping so horizontal gestures stay with the web
        // page; every other case allows swiping.
        if (childFragments.size() == 1) {
            if (childFragments.get(0) instanceof ViewPagerWebFragment) {
                viewPager.setCanScroll(false);
            } else {
                viewPager.setCanScroll(true);
            }
        } else {
            viewPager.setCanScroll(true);
        }

        // Binding the strip after the adapter is set lets it read the page count, and the first
        // tab is then selected.
        tablayout.setViewPager(viewPager, titleArray);
        tablayout.setCurrentTab(0);

        // The strip is shown only when there is more than one tab; a single page is shown without
        // it.
        if (childFragments.size() > 1) {
            tablayout.setVisibility(View.VISIBLE);
        } else {
            tablayout.setVisibility(View.GONE);
        }

        try {
            // Called after the tabs are built from the cache; any failure here is swallowed and
            // the tabs already built are kept.
            HomeTopNavOpBean.loadHomeNavData();
        } catch (Exception e) {

        }

    }


    @Override
    public void initView() {
        // Sets the status bar mode, then pads the title bar by the status bar height so it sits
        // below the bar.
        MddStatusBarUtils.setStatusBarMode(true, getActivity());
        MddStatusBarUtils.setTitleBarPadding(getActivity(), llHomeTitleBar, 0);
        try {
            // Reading the cache first lets the page draw before the network replies; a failed read
            // leaves opWildcardBean null.
            opWildcardBean = BaseCacheBean.getCacheDataBean(HomeOpWildcardBean.class);
        } catch (Exception e) {
        }
        String chooseCity = LoginController.getCity();

        // Online with no saved city, the label shows the positioning placeholder until a location
        // result arrives; offline it falls back to a fixed default city name.
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            String cityName = TextUtils.isEmpty(chooseCity) ? getString(R.string.text_positioning) : chooseCity;
            tvLocalCity.setText(cityName);
        } else {
            String cityName = TextUtils.isEmpty(chooseCity) ? "广州市" : chooseCity;
            tvLocalCity.setText(cityName);
        }


        // The drawer is created before any tap can reach onClick, which guards for null anyway.
        homeDrawerPop = new HomeDrawerPop(getActivity());
        if (!showedUpdate) {
            sendVersionUpdateRequest();
            showedUpdate = true;
        }
        // initRv has to come before updata, which casts rvNav's adapter; with no adapter set, that
        // cast yields null, the call throws and the nav grid stays empty.
        initRv();
        // Tabs are built from the cached nav data and do not wait for the presenter.
        loadLocalChild();
        refreshLayout.setOnRefreshListener(this);
        try {
//图片点击事件
            ivLeft.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getRecItemBean().data.mapinfos.get(0);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
            ivRightTop.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getRecItemBean().data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
            ivRightBottom.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getRecItemBean().data.mapinfos.get(2);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            // Paints the cached layout at once so the screen is not blank while load_Data runs.
            if (opWildcardBean != null)
                updata(opWildcardBean);
        } catch (Exception e) {
        }
        try {
//图片点击事件
            imgvHomeAdOpLeft.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getHotItemBean().data.mapinfos.get(0);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
            imgvHomeAdOpMiddle.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = opWildcardBean.getHotItemBean().data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        // Starts the network refresh after the cached paint, so fresh data arrives through setData
        // and overwrites it.
        load_Data();


        // Picks the ad setup by the same app switch value that tab building and updata use.
        if (PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
            initAdSecond();
        } else {
            initAdFirst();
        }

    }
    public void load_Data() {
        // The presenter gets this fragment as its view, so its results come back through setData
        // and onError.
        presenter = new HomeOpWildcardPresenter(this);
        presenter.loadData();
        // Fetches index data for the saved city and area id, observed on the main thread; on
        // success the member item id and member description URL are stored through
        // LoginController.Builder.
        HttpUtil.fetchIndex(LoginController.getCity(), LoginController.getCityAreaId()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<IndexResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<IndexResp> bean) {
                        new LoginController.Builder().setMemberItemId(bean.getData().memberItemId).setMemberDescUrl(bean.getData().openMemberUrl).build();
                    }
                });
    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results and results without an Intent are ignored for both request codes.
        if (null == data || resultCode != Activity.RESULT_OK) {
            return;
        }
        MDDLogUtil.v("onActivityResult", requestCode);

        switch (requestCode) {
            case REQUEST_PARAMETER:
                // The "name" extra is logged only; nothing on the screen changes.
                String code = data.getStringExtra("name");
                MDDLogUtil.v("onActivityResult", code);
                break;
            case CHOOSE_CITY_CODE:
                // Offline, a picked city is dropped and the label keeps its old value.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                String cityName = data.getStringExtra("cityname");
                MDDLogUtil.info("onActivityResult", "cityName=" + cityName + ",mCheckedCity=" + mCheckedCity);

                // Only a change triggers work. Example: with mCheckedCity "A", picking "A" again
                // does nothing, while picking "B" updates the label, stores "B" and posts a
                // CityUpdateEvent carrying the area id LoginController holds at this moment.
                if (!TextUtils.equals(mCheckedCity, cityName)) {
                    mCheckedCity = cityName;

                    tvLocalCity.setText(cityName);
                    MDDLogUtil.info("loadData", "onActivityResult");
                    EventClient.postEvent(new CityUpdateEvent(LoginController.getCityAreaId()));
                }


                break;
        }

    }

    @OnClick({R.id.rl_home_op_search, R.id.imgv_location_city, R.id.tv_local_city, R.id.rl_addition_op_add})
    public void onClick(View view) {
        if (!CommonUtil.isClickAllowed()) {
            return;
        }

        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            return;
        }


        switch (view.getId()) {
            case R.id.imgv_location_city:
            case R.id.tv_local_city:
                // The current label is handed to the picker, and its result comes back through
                // onActivityResult under CHOOSE_CITY_CODE.
                SelectCityAty.start(this, CHOOSE_CITY_CODE, tvLocalCity.getText().toString());
                Activity activity = getActivity();
                if (null != activity) {
                    // The custom transition is applied only when the fragment is still attached to
                    // an activity.
                    activity.overridePendingTransition(
                            R.anim.anim_city_activity_home_enter,
                            R.anim.anim_city_activity_home_exit);
                }
                break;

            case R.id.rl_home_op_search:
                SearchAty.start(getActivity(), opSearch);
                break;

            case R.id.rl_addition_op_add:
                if (homeDrawerPop != null) {
                    // This fragment is passed as the drawer's item listener, so drawer taps arrive
                    // in onDrawerItemClick.
                    homeDrawerPop.show(rlAdditionOpAdd, this, false);
                }
                break;
        }
    }


    @Override
    public void onLocationSuccess(String city) {
        // The saved city is read fresh at each callback, so a choice made earlier wins over the
        // located city.
        String chooseCity = LoginController.getCity();
        MDDLogUtil.debug("loadData-onLocationSuccess", city + ",chooseCity=" + chooseCity + ",areaid=" + LoginController.getCityAreaId());

        // With both the located and the saved city empty, a fixed default city name is shown;
        // otherwise getCityDataAsyncTask picks the label.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(chooseCity)) {
            tvLocalCity.setText("广州市");
        } else {
            getCityDataAsyncTask(city, chooseCity);
        }
    }

    @Override
    public void onError(HomeOpWildcardBean bean) {
        // A failed load is only logged; whatever the screen last showed stays in place.
        PrintLog.debug("===");
    }

    @Override
    public void setData(HomeOpWildcardBean opWildcardBean) {
        // The field is set before updata so listeners from initView and initRv read the new bean
        // on the next tap.
        this.opWildcardBean = opWildcardBean;
        updata(opWildcardBean);
    }

    /**
     * Redraws every section from one bean. Each section after the banner sits in its own try, so a
     * missing section or too short a list hides or skips only that part and the rest still draws.
     */
    private void updata(HomeOpWildcardBean opWildcardBean) {
        HomeOpWildcardNavBean navItemBean = opWildcardBean.getNavItemBean();
        HomeOpWildcardBannerBean bannerItemBean = opWildcardBean.getBannerItemBean();
        HomeOpWildcardGridBean gridItemBean = opWildcardBean.getGridItemBean();
        HomeOpWildcardRecBean recItemBean = opWildcardBean.getRecItemBean();
        HomeOpWildcardHotBean hotItemBean = opWildcardBean.getHotItemBean();

        HomeHotOpBean subBannerItemBean = opWildcardBean.getSubBannerItemBean();
        PrintLog.debug("===");

        // An empty banner list hides the card; a non-empty one shows it and binds the pages.
        if (bannerItemBean.data.mapinfos.size() > 0) {
            bannerRoot.setVisibility(View.VISIBLE);
            bindBannerData(bannerItemBean.data.mapinfos);
        } else {
            bannerRoot.setVisibility(View.GONE);
        }
//        banner

        bindBannerData(bannerItemBean.data.mapinfos);

        try {
            // An empty nav list hides the grid; otherwise the adapter gets the whole data object
            // and the grid is shown.
            if (navItemBean.data.mapinfos.size() > 0) {
                ((BaseWildcardOpItemRCAdapter) rvNav.getAdapter()).setDataBean(navItemBean.data);
                rvNav.setVisibility(View.VISIBLE);
            } else {
                rvNav.setVisibility(View.GONE);
            }
            ;
        } catch (Exception e) {
        }

        rvMoreFun.setVisibility(View.GONE);
        try {
            // The sub-banner is drawn only when forbidPermitVersion differs from "2.1.7";
            // otherwise it keeps its previous state.
            if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
                // Hiding first means that a missing entry, which throws on get(0), leaves the slot
                // hidden rather than showing an empty frame.
                llOpSubBannerImg.setVisibility(View.GONE);
                String imgUrl = subBannerItemBean.data.mapinfos.get(0).iconUrl;
                boolean hasImage = !TextTool.isEmpty(imgUrl);
                if (hasImage) {
                    PhotoLoader.loadCenterCropCrossFade(imgvOpSubBannerImg, imgUrl);
                    llOpSubBannerImg.setVisibility(View.VISIBLE);
                } else {
                    llOpSubBannerImg.setVisibility(View.GONE);
                }

                // This listener captures the sub-banner bean of this call, not the field, so it
                // keeps pointing at this data until the next updata.
                imgvOpSubBannerImg.setOnClickListener((view) -> {
                    try {
                        NetRequestWildcardInfoBean.MapinfosBean bean = subBannerItemBean.data.mapinfos.get(0);
                        PreferencesCenter.dispatchMapinfo(mContext, bean);
                    } catch (Exception e) {
                    }
                });
            }
        } catch (Exception e) {
        }
//op image

        try {
            // Same pattern for each rec slot: hide, read the URL, show only when it is non-empty,
            // then bind a listener to this call's rec bean. A list of 2 items shows the left and
            // top-right slots; get(2) throws after the hide, so bottom-right stays hidden.
            llIvLeft.setVisibility(View.GONE);
            String imgUrl = recItemBean.data.mapinfos.get(0).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(ivLeft, imgUrl);
                llIvLeft.setVisibility(View.VISIBLE);
            } else {
                llIvLeft.setVisibility(View.GONE);
            }
//图片点击事件
            ivLeft.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = recItemBean.data.mapinfos.get(0);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llIvRightTop.setVisibility(View.GONE);
            String imgUrl = recItemBean.data.mapinfos.get(1).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(ivRightTop, imgUrl);
                llIvRightTop.setVisibility(View.VISIBLE);
            } else {
                llIvRightTop.setVisibility(View.GONE);
            }
//图片点击事件
            ivRightTop.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = recItemBean.data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }

        try {
            llIvRightBottom.setVisibility(View.GONE);
            String imgUrl = recItemBean.data.mapinfos.get(2).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(ivRightBottom, imgUrl);
                llIvRightBottom.setVisibility(View.VISIBLE);
            } else {
                llIvRightBottom.setVisibility(View.GONE);
            }
//图片点击事件
            ivRightBottom.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = recItemBean.data.mapinfos.get(2);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
//        grid img

        try {
            // Grid slots follow the same hide-then-show pattern. Example: a grid list of 3 items
            // shows start, left and middle, while right and end stay hidden because get(3) and
            // get(4) throw after their hide.
            llOpGridImgLeft.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(1).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgLeft, imgUrl);
                llOpGridImgLeft.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgLeft.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgLeft.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgMiddle.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(2).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgMiddle, imgUrl);
                llOpGridImgMiddle.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgMiddle.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgMiddle.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(2);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgRight.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(3).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgRight, imgUrl);
                llOpGridImgRight.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgRight.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgRight.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(3);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }

//        grid img
        try {
            llOpGridImgLeft.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(1).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgLeft, imgUrl);
                llOpGridImgLeft.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgLeft.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgLeft.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgMiddle.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(2).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgMiddle, imgUrl);
                llOpGridImgMiddle.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgMiddle.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgMiddle.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(2);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgRight.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(3).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgRight, imgUrl);
                llOpGridImgRight.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgRight.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgRight.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(3);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }

        try {
            // The start slot uses index 0 of the grid list.
            llOpGridImgStart.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(0).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgStart, imgUrl);
                llOpGridImgStart.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgStart.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgStart.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(0);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgLeft.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(1).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgLeft, imgUrl);
                llOpGridImgLeft.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgLeft.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgLeft.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(1);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgMiddle.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(2).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgMiddle, imgUrl);
                llOpGridImgMiddle.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgMiddle.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgMiddle.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(2);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }
        try {
            llOpGridImgRight.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(3).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgRight, imgUrl);
                llOpGridImgRight.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgRight.setVisibility(View.GONE);
            }

//图片点击事件
            imgOpGridImgRight.setOnClickListener((view) -> {
                try {
                    NetRequestWildcardInfoBean.MapinfosBean bean = gridItemBean.data.mapinfos.get(3);
                    PreferencesCenter.dispatchMapinfo(mContext, bean);
                } catch (Exception e) {
                }
            });
        } catch (Exception e) {
        }

        try {
            // The end slot uses index 4; this block loads its image and sets visibility only.
            llOpGridImgEnd.setVisibility(View.GONE);
            String imgUrl = gridItemBean.data.mapinfos.get(4).iconUrl;

            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgOpGridImgEnd, imgUrl);
                llOpGridImgEnd.setVisibility(View.VISIBLE);
            } else {
                llOpGridImgEnd.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
//        hot image

        try {

            // Here the URL is read before the hide, so when the entry is missing the exception
            // comes first and the slot keeps whatever visibility it had before.
            String imgUrl = hotItemBean.data.mapinfos.get(0).iconUrl;

            llHomeAdOpLeft.setVisibility(View.GONE);
            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgvHomeAdOpLeft, imgUrl);
                llHomeAdOpLeft.setVisibility(View.VISIBLE);
            } else {
                llHomeAdOpLeft.setVisibility(View.GONE);
            }


        } catch (Exception e) {
        }

//        hot image

        try {

            // Same order as the left hot slot, using index 1 of the hot list.
            String imgUrl = hotItemBean.data.mapinfos.get(1).iconUrl;

            llHomeAdOpMiddle.setVisibility(View.GONE);
            boolean hasImage = !TextTool.isEmpty(imgUrl);
            if (hasImage) {
                PhotoLoader.loadCenterCropCrossFade(imgvHomeAdOpMiddle, imgUrl);
                llHomeAdOpMiddle.setVisibility(View.VISIBLE);
            } else {
                llHomeAdOpMiddle.setVisibility(View.GONE);
            }


        } catch (Exception e) {
        }
    }

    private void sendVersionUpdateRequest() {
        // A LinkedHashMap keeps the request parameters in insertion order; one fixed parameter is
        // sent.
        LinkedHashMap<String, String> map = new LinkedHashMap<>();
        try {
            map.put("ver_date", "20211026");
        } catch (Exception e) {

        }
        // The check result comes back through this callback on whatever thread the request manager
        // uses.
        NetRequestManager.getInstance().request("/easyapi/pub/checkAppVer",map, new NetRequestResponseBeanCallBack<BaseAppVersionBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<BaseAppVersionBean> bean, @NotNull Exception e) {



                // A failed check is only logged, and no dialog appears.
                PrintLog.debug("===");
            }

            @Override
            public void onSuccess(NetRequestResponseBean<BaseAppVersionBean> bean) {
                try {
                    // Only up_type "1" or "2" opens the dialog; any other value, or a null
                    // dataBean, which throws and is caught, leaves the screen as it is.
                    if (bean.dataBean.up_type.equals("1") || bean.dataBean.up_type.equals("2")) {
                        // The server fields are copied into an UpDataApkResp so that the same
                        // dialog method serves both version checks.
                        UpDataApkResp upDataApkResp = new UpDataApkResp();
                        upDataApkResp.appType = "android";
                        // This fixed string is parsed as an integer by showAppUpdateDialog; "300"
                        // becomes 300 there.
                        upDataApkResp.versionCode = "300";
                        upDataApkResp.versionName = "";
                        try {
                            upDataApkResp.versionName = bean.dataBean.up_version;
                        } catch (Exception e) {

                        }
                        upDataApkResp.packageName = "安卓_3.0.0";
                        upDataApkResp.enforce = "2";
                        upDataApkResp.isNative = "2";
                        upDataApkResp.state = 1;
                        // This overrides the enforce value preset above: up_type "1" sets enforce
                        // to "2", and up_type "2" sets it to "1".
                        if (bean.dataBean.up_type.equals("1")) {
                            upDataApkResp.enforce = "2";
                        } else {
                            upDataApkResp.enforce = "1";
                        }
                        try {
                            List<String> strings = new ArrayList<>();
                            // The description is wrapped as a one-line list; showAppUpdateDialog
                            // joins list lines with newlines.
                            strings.add(bean.dataBean.up_des);
                            upDataApkResp.content = strings;
                        } catch (Exception e) {
                        }

                        // Download and upload URLs both take the same server URL.
                        upDataApkResp.downloadUrl = bean.dataBean.up_url;
                        upDataApkResp.uploadUrl = bean.dataBean.up_url;
                        showAppUpdateDialog(mContext, upDataApkResp);
                    }
                } catch (Exception e) {

                }
            }

        });
    }
    private void sendVersionUpdate_Request(){
        // Another version check through HttpUtil: timeouts and errors are logged after the base
        // handling, and a non-null payload opens the same dialog.
        HttpUtil.checkAppUpdate2("2.1.7", "auto").observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<UpDataApkResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        MDDLogUtil.error("connection timeout =" + msg);
                    }

                    @Override
                    public void onError(int errCode, String errorMsg, String errorStr) {
                        super.onError(errCode, errorMsg, errorStr);
                        MDDLogUtil.error("code=" + errCode + ",error=" + errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<UpDataApkResp> bean) {
                        try {
                            UpDataApkResp data = bean.getData();
                            if (data != null) {
                                showAppUpdateDialog(mContext, data);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }
    private void showAppUpdateDialog(Context mContext, UpDataApkResp data) {
        String version = data.getVersionCode();
        // An empty version code falls back to 217; "300" parses to 300; a non-numeric value throws
        // NumberFormatException, which both callers catch inside onSuccess.
        int versionCode = TextUtils.isEmpty(version) ? 217 : Integer.valueOf(version);
        List<String> content = data.getContent();
        String description = "";
        // Lines are joined with "\n" and no trailing newline: ["a", "b"] gives "a\nb". A null or
        // empty list leaves the description empty.
        if (content != null && content.size() > 0) {
            StringBuilder builder = new StringBuilder();
            for (int i = 0; i < content.size(); i++) {
                String text = content.get(i);
                if (i != content.size() - 1) {
                    builder.append(text).append("\n");
                } else {
                    builder.append(text);
                }
            }
            description = builder.toString();
        }
        // Forced upgrade follows data.isForcedUpdate(), and this fragment is registered for both
        // download events and dialog button clicks.
        UpdateConfiguration configuration = new UpdateConfiguration()
                .setEnableLog(true)
                .setJumpInstallPage(true)
                .setDialogImage(R.mipmap.update_head)
                .setDialogButtonColor(ContextCompat.getColor(mContext, R.color.c_f04877))
                .setDialogButtonTextColor(Color.WHITE)
                .setShowNotification(true)
                .setForcedUpgrade(data.isForcedUpdate())
                .setOnDownloadListener(this)
                .setButtonClickListener(this);
        // The manager is a shared instance; download() starts the process with the APK name, URL,
        // version and description set above.
        DownloadManager manager = DownloadManager.getInstance(mContext);
        manager.setApkName("mdd_client_release.apk")
                .setApkUrl(data.getDownloadUrl())
                .setSmallIcon(R.mipmap.ic_app)
                .setConfiguration(configuration)
                .setDownloadPath(Environment.getExternalStorageDirectory().getPath() + "/demo_store/apk_update")
                .setShowNewerToast(false)
                .setApkVersionCode(versionCode)
                .setApkVersionName(data.getVersionName())
                .setAuthorities("com.zennerel.platform.FileProvider")
                .setApkDescription(description)
                .download();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        try {
            // The spinner is closed on a fixed 2500 ms timer, not when new data arrives, so it may
            // close before or after the reload finishes.
            this.refreshLayout.postDelayed(() -> {
                this.refreshLayout.finishRefresh();
            }, 2500);

            for (int i=0;i < childFragments.size(); i++){
                Fragment fragment = childFragments.get(i);
                // Only tabs that are ViewPagerWebFragment instances reload their page; other tab
                // types are left as they are.
                if (fragment instanceof ViewPagerWebFragment){
                    ((ViewPagerWebFragment)fragment).webReload();
                }
            }

            // Repeats the first load, creating a new presenter and fetching index data again.
            load_Data();
        } catch (Exception e) {
        }
    }

    private void initAdFirst() {

    }
    private void initAdSecond() {



    }

    @Override
    public void onDrawerItemClick(View view) {
        // Each login-gated entry opens the login screen instead when no user is logged in.
        switch (view.getId()) {
            case R.id.linear_card_package:
                if (LoginController.isLogin()) {
                    SpecialMemberCardActivity.start(view.getContext());
                } else {
                    LoginAty.start(view.getContext());
                }
                break;
            case R.id.linear_member:
                NoTitleWebAty.start(view.getContext(), "http://shop.example/lists/79.html", true);
                break;

            case R.id.tv_universal_coin:

                if (LoginController.isLogin()) {
                    // Opens the recharge screen with an extra int argument; the tv_charge case
                    // below opens the same screen without it.
                    MddWalletRechargeAty.start(view.getContext(), 2);
                } else {
                    LoginAty.start(view.getContext());
                }
                break;

            case R.id.tv_charge_ecard:
                if (LoginController.isLogin()) {
                    OneCardUniversalGoldRechargeActivity.start(view.getContext(), OneCardUniversalGoldRechargeActivity.TYPE_ONE_CARD_CONSUMER);
                } else {
                    LoginAty.start(view.getContext());
                }
                break;

            case R.id.tv_charge:
                if (LoginController.isLogin()) {
                    MddWalletRechargeAty.start(view.getContext());
                } else {
                    LoginAty.start(view.getContext());
                }
                break;

            case R.id.tv_scan:
                if (LoginController.isLogin()) {
                    // The camera permission check runs on the host activity, which is cast to
                    // BaseActivity.
                    checkCameraPermission((BaseActivity) getActivity());
                } else {
                    LoginAty.start(getActivity());
                }
        }

        // The drawer is dismissed after every click, including ids that match no case.
        homeDrawerPop.dismiss();
    }

    /**
     * Download listener callbacks from the update manager; this fragment takes no action on start,
     * progress, completion, cancel or error.
     */
    @Override
    public void start() {

    }

    @Override
    public void downloading(int max, int progress) {

    }

    @Override
    public void done(File apk) {

    }

    @Override
    public void cancel() {

    }

    @Override
    public void error(Exception e) {

    }

    /**
     * Dialog button callback from the update configuration; no action is taken here.
     */
    @Override
    public void onButtonClick(int id) {

    }


    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void onPause() {
        super.onPause();
        // Stopping the carousel while the fragment is paused keeps its timer from turning pages
        // off screen.
        if (banner != null && banner.isTurning()) {
            banner.stopTurning();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        if (banner != null) {
            // Restarts only when canLoop allowed looping and no timer is already running, using
            // the same 4000 ms interval.
            if (!banner.isTurning() && isAutoLoop) {
                banner.startTurning(4000);
            }
        }
    }
}
