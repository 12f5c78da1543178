/*
 * Home tab screen that loads a remote home configuration and shows it either as a tabbed pager of
 * routed fragments or as one pull-to-refresh goods list with a banner and navigation grid header.
 * An ad request supplies the configuration URL, getLaunchParam downloads it, and initQiNiuData
 * picks the layout: more than one title builds the pager, exactly one (or any pull-to-refresh)
 * binds the list. The list pages through sendHomeListDataReq, using the shared page field and the
 * isPullRefresh flag to choose between appending and replacing. A main-looper handler drives the
 * load-state view, and the STATUS_SHOW_RED_PACKAGE message starts a red envelope check whose timer
 * and once-per-day rule decide when the envelope page opens. City choice, location results, drawer
 * items and title bar clicks feed back into the same loading path.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.flyco.tablayout.SlidingTabLayout;
import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.AppController;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CityUpdateEvent;
import com.zennerel.client.model.event.DispatchEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.luckymoney.RedEnvelopeResp;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.HomeNavMenuEntity;
import com.zennerel.client.model.net.qiniu_module.HomeQiNiuDataEntity;
import com.zennerel.client.model.net.qiniu_module.HomeTitleEntity;
import com.zennerel.client.model.net.qiniu_module.QiniuBaseEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.model.net.qiniu_module.RouterParamEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.NewsCountListAty;
import com.zennerel.client.ui.activity.SearchAty;
import com.zennerel.client.ui.activity.SelectCityAty;
import com.zennerel.client.ui.activity.scanmodule.MyPaymentCodeAty;
import com.zennerel.client.ui.activity.scanmodule.SpecialMemberCardActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.home_module.HomeTodayRecommendNavigateAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.ui.adapter.pintuan_module.HomeGoodsListAdapter;
import com.zennerel.client.ui.dialog.HomeDrawerPop;
import com.zennerel.client.ui.fragment.ViewPagerNativeFragment;
import com.zennerel.client.ui.fragment.web.BackHandledFragment;
import com.zennerel.client.ui.listener.ILocationListener;
import com.zennerel.client.ui.listener.OnCheckedFragmentListener;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.GsonUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.util.MDDRouterManager;
import com.zennerel.lib_mdd_router.Router;
import com.zennerel.lib_mdd_router.ViewMapInfo;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.time.ABTimeUtil;
import core.base.utils.CommonUtil;
import core.base.utils.StringUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;
import core.base.views.statusbar.MddStatusBarUtils;
import core.base.views.viewpager.SViewPager;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * Receives its own title-bar clicks, location results through ILocationListener and drawer item
 * clicks from HomeDrawerPop, which onClick opens with this fragment as listener.
 */
public class TabHomeFragment3 extends BackHandledFragment implements View.OnClickListener, ILocationListener,
        HomeDrawerPop.DrawerItemClickListener {

    @BindView(R.id.fl_content_view)
    public FrameLayout flContentView;
    @BindView(R.id.view_place_holder)
    public View placeHolder;
    @BindView(R.id.iv_show_drawer)
    public ImageView ivShowDrawer;
    @BindView(R.id.fl_show_drawer)
    public FrameLayout flShowDrawer;
    @BindView(R.id.linear_search_layout)
    public LinearLayout searchLayoutLinear;
    @BindView(R.id.title_bar_home_TvCity)
    public TextView mTvCity;
    @BindView(R.id.title_bar_home_RlSearch)
    public RelativeLayout searchRel;
    @BindView(R.id.tv_message_num)
    public TextView mTvMessageNum;
    @BindView(R.id.tab_home_life_show_title)
    public SlidingTabLayout tabHomeLifeShowTitle;
    @BindView(R.id.vp_home_life_show)
    public SViewPager vpHomeLifeShow;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.linear_home_content)
    public LinearLayout homeContentLinear;
    /**
     * Appended to once per title in initTitleAndFragment; the tab strip itself is fed from
     * mTitles.
     */
    public ArrayList<CustomTabEntity> mTabEntities = new ArrayList<>();
    public View headerView;
    /**
     * Bound to the main looper, so handleMessage runs on the UI thread whichever thread calls
     * sendMessage; initPagerAdapter also posts its pager setup through it.
     */
    public Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Each case shows the state that follows its message: LOADING moves to LOAD_SUCCESS,
            // and LOAD_SUCCESS moves to SHOW_RED_PACKAGE. LOADING also queues SHOW_RED_PACKAGE,
            // the only case that issues a network request, the red envelope check.
            switch (msg.what) {
                case STATUS_LOADING:
                    LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_SUCCESS);
                    sendEmptyMessage(STATUS_SHOW_RED_PACKAGE);
                    break;
                case STATUS_LOAD_SUCCESS:
                    LoadHelperUtils.showState(loadViewHelper, "", STATUS_SHOW_RED_PACKAGE);
                    break;
                case STATUS_SHOW_RED_PACKAGE:
                    sendRedEnvelopeInfoHttpReq();
                    break;
                case STATUS_LOAD_EMPTY:
                    LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_EMPTY);
                    break;
                case STATUS_LOAD_TIMEOUT:
                    LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_TIMEOUT);
                    break;

            }
        }
    };
    public MyPagerAdapter pagerAdapter;
    public LoadViewHelper loadViewHelper;
    public OnCheckedFragmentListener onCheckedFragmentListener;
    public ConvenientBanner bannerView;
    public RecyclerView navigationRecyclerView;
    /**
     * True only when canLoop saw two or more banners; onResume checks it before restarting the
     * carousel.
     */
    public boolean isAutoLoop;
    /**
     * Set by the timer's onNext when the tick equals popTime and read by takeUntil to end the
     * timer stream.
     */
    public boolean isToastRedEnvelope;
    /**
     * Server response time as a string, parsed with Long.valueOf before showRedPacket;
     * onHiddenChanged uses a non-empty value as the sign that the red envelope check has finished.
     */
    public String serverRedPacketTime;
    public String redPacketUrl;
    public boolean isOpenRedPacket;
    /**
     * Set by checkIsWeb for the selected tab and read by the search click to choose the web search
     * page over the native one.
     */
    public boolean isWeb;
    /**
     * Captured in onCreateView and reused by every later initHomeData call, so a launch URL given
     * at creation is fetched again on retry, relocation and city change.
     */
    public Bundle arguments;
    /**
     * Filled in initTitleAndFragment in title order; MyPagerAdapter.getPageTitle and the tab strip
     * both index into it.
     */
    public String[] mTitles;

    public HomeDrawerPop homeDrawerPop;
    /**
     * Page number of the goods list: reset to 1 on refresh, raised before a load-more request, and
     * lowered again in sendHomeListDataReq if that request fails.
     */
    public int page = 1;
    public HomeGoodsListAdapter adapter;
    /**
     * Handle of the red envelope timer, kept so onDestroyView can unsubscribe it.
     */
    private rx.Subscription redEnvelopeSubscription;
    /**
     * These values serve both as handler message codes and as the state argument passed to
     * LoadHelperUtils.showState.
     */
    public static final int STATUS_LOADING = 0;
    public static final int STATUS_LOAD_SUCCESS = 1;
    public static final int STATUS_LOAD_EMPTY = 2;
    public static final int STATUS_LOAD_TIMEOUT = 3;
    public static final int STATUS_SHOW_RED_PACKAGE = 4;
    /**
     * Minimum time, in milliseconds, that delayCompleted keeps the refresh indicator up after a
     * refresh-style list request.
     */
    public static final int REFRESH_MIN_TIME = 2000; // 下拉刷新最小时长
    public final static int REQUEST_PARAMETER = 1000;
    public final static int CHOOSE_CITY_CODE = 1001;  //选择城市
    public final static String TYPE_ALL = "all"; // 所有类型
    /**
     * 启动参数
     */
    public static final String EXTRA_LAUNCH_URL = "extra_launch_url";
    /**
     * 选择后的城市、地址
     */
    public static String mCheckedCity = "";
    /**
     * Static, so the last located city and the chosen city in mCheckedCity are shared by every
     * instance of this fragment; getCityDataAsyncTask and onActivityResult compare against them.
     */
    public static String mCurrentLocationCity = "";

    /**
     * A null bundle leaves no arguments, and initHomeData then skips the launch URL and goes
     * straight to the ad request.
     */
    public static TabHomeFragment3 newInstance(Bundle argument) {
        TabHomeFragment3 todayRecommendFragment = new TabHomeFragment3();
        if (argument != null) {
            todayRecommendFragment.setArguments(argument);
        }
        return todayRecommendFragment;
    }

    /**
     * 处理主页导航
     *
     * @param navigationList 导航
     */
    private void bindNavigation(final ArrayList<HomeNavMenuEntity> navigationList) {
        // An empty or null list hides the grid instead of leaving an old adapter visible.
        if (null != navigationList && navigationList.size() > 0) {
            navigationRecyclerView.setVisibility(View.VISIBLE);
            // Five columns, so seven menu entries lay out as a row of five and a row of two.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext, 5);
            BaseQuickAdapter<HomeNavMenuEntity, BaseViewHolder> navigateAdapter =
                    new HomeTodayRecommendNavigateAdapter(new ArrayList<>());
            navigateAdapter.setNewData(navigationList);
            navigationRecyclerView.setLayoutManager(gridLayoutManager);
            navigationRecyclerView.setAdapter(navigateAdapter);
            navigateAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                    try {
                        HomeNavMenuEntity homeNavMenuEntity = (HomeNavMenuEntity)
                                baseQuickAdapter.getData().get(position);
                        final String name = homeNavMenuEntity.getName();
                        MDDLogUtil.v(TAG, "position=" + position + ",name=" + name);
                        // The entry name is copied into the routing config as its title before
                        // routing; any exception, such as a missing config, is caught so a bad
                        // entry only logs.
                        RouterConfigEntity mapInfos = homeNavMenuEntity.getMapinfos();
                        mapInfos.setTitleName(name);
                        MDDRouterManager.getInstance().routeWithIndustry(mContext, name, mapInfos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
        } else {
            navigationRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * 头部banner
     *
     * @param list 头部数据
     */
    private void bindBannerData(final ArrayList<HomeBannerEntity> list) {
        // A null list leaves bannerView untouched, so it stays null if no banner list was ever
        // bound and onResume or onPause then skip the carousel.
        if (null != list) {
            bannerView = (ConvenientBanner) headerView.findViewById(R.id.banner_today_recommend);
            bannerView.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>() {
                @Override
                public TodayRecommendBannerHolder createHolder() {
                    return new TodayRecommendBannerHolder();
                }
            }, list).setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal,
                    R.drawable.banner_indicator_line_selected}).setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(int position) {
                    try {
                        // Indexes the captured list rather than the adapter; an empty name is
                        // replaced with an empty string before it becomes the route title.
                        HomeBannerEntity bannerEntity = list.get(position);
                        RouterConfigEntity mapInfos = bannerEntity.getMapinfos();
                        String name = bannerEntity.getName();
                        if (TextUtils.isEmpty(name)) {
                            name = "";
                        }
                        mapInfos.setTitleName(name);
                        MDDRouterManager.getInstance().routeWithIndustry(mContext, name, mapInfos);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            });
            // Loop and indicator settings are applied after the pages, so they reflect the list
            // just bound.
            canLoop(list);
        }
    }

    private void canLoop(ArrayList<HomeBannerEntity> list) {
        // Two or more banners loop with the indicator shown and turn every 4000 ms; one banner
        // shows no indicator and does not turn, and nothing restarts a carousel that is already
        // turning.
        isAutoLoop = list != null && list.size() >= 2;
        bannerView.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            bannerView.setPointViewVisible(View.VISIBLE);
            if (!bannerView.isTurning()) {
                bannerView.startTurning(4000);
            }
        } else {
            bannerView.setPointViewVisible(View.GONE);
        }
    }

    /**
     * 判断当前title是否为web页面
     *
     * @param lists
     * @param currentPosition
     */
    final void checkIsWeb(ArrayList<HomeTitleEntity> lists, int currentPosition) {
        HomeTitleEntity titleEntity = lists.get(currentPosition);
        RouterConfigEntity mapInfos = titleEntity.getMapinfos();
        String webType = mapInfos.getWebType();
        // Only the webType of the selected title matters: empty or negative, such as "-1", means
        // native; "2" means web.
        if (TextUtils.isEmpty(webType) || StringUtil.toInt(webType) < 0) {
            isWeb = false;
        } else {
            isWeb = true;
        }
    }

    @Override
    public boolean onBackPressed() {
        // Returning false leaves back handling to the host.
        return false;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // The bound views used below are touched only after the layout is set; this method sets
        // the load-state view and city label but does not fetch the home configuration itself.
        setContentView(R.layout.fragment_index3);
        // 修改状体栏颜色
        MddStatusBarUtils.setStatusBarDarkMode(true, getActivity());
        MddStatusBarUtils.setPaddingForStatusBar(getActivity(), searchLayoutLinear, 0);
        String city = LoginController.getCity();
        homeDrawerPop = new HomeDrawerPop(getActivity());
        // Register EventBus
        EventClient.registerSafely(this);
        this.arguments = getArguments();
        initRecyclerViewAndAdapter();
        initRefreshConfig();
        initLoadView(flContentView);

        // 是否有网络
        if (NetWorkUtil.isNetworkAvailable(mContext)) {
            // Online: the label shows the stored city, or the positioning text until a location
            // arrives, and the LOADING message starts the handler chain that ends in the red
            // envelope request. The home data comes later via initHomeData, reached from
            // onLocationSuccess, the retry button or a changed city.
            mTvCity.setText(TextUtils.isEmpty(city) ? getString(R.string.text_positioning) : city);
            // 模拟数据加载完毕
            sendMessage(STATUS_LOADING);
        } else {
            // Offline: a fixed default city name stands in when none is stored, and the timeout
            // state is shown so its retry button can start loading once a network is present.
            mTvCity.setText(TextUtils.isEmpty(city) ? "广州市" : city);
            sendMessage(STATUS_LOAD_TIMEOUT);
        }
    }


    private View getHeaderView() {
        // Inflated against the list's parent without attaching, so the layout params fit the list;
        // the navigation grid reference is taken here because bindNavigation needs it later.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.include_today_recommend_home_header,
                (ViewGroup) recyclerView.getParent(), false);
        navigationRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_today_recommend_navigate);
        return headerView;
    }


    /**
     * 数据为空提示
     */
    private View initEmptyView() {
        // Inflated the same way as the header, so it can be handed to the adapter as its empty
        // view.
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
    }

    private void initRecyclerViewAndAdapter() {
        adapter = new HomeGoodsListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        //header
        headerView = getHeaderView();
        // setHeaderAndEmpty(true) keeps the banner and navigation header visible together with the
        // empty view when the goods list has no items.
        adapter.setHeaderView(headerView);
        adapter.setHeaderAndEmpty(true);
        adapter.bindToRecyclerView(recyclerView);
        //empty
        View emptyView = initEmptyView();
        // Transparent so the empty view does not hide what lies behind the list.
        emptyView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        adapter.setEmptyView(emptyView);
        // set
        recyclerView.setAdapter(adapter);
        // listener
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                try {
                    // Looks the item up in the adapter's own data, so it matches whichever page
                    // set was last bound by setNewData or addData.
                    List<BargainInfoEntity> bargainInfoEntities = adapter.getData();
                    BargainInfoEntity bargainInfoEntity = bargainInfoEntities.get(position);
                    final String type = bargainInfoEntity.type;
                    // Type "1" opens the bargain detail and "2" the group-buy detail; any other
                    // type does nothing.
                    if (TextUtils.equals(type, "1")) {
                        // 砍价详情
                        BaiYeBargainGoodsDetailActivity.start(view.getContext(), bargainInfoEntity.id);
                    } else if (TextUtils.equals(type, "2")) {
                        // 拼团详情
                        BaiYePintuanGoodsDetailActivity.start(view.getContext(), bargainInfoEntity.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }


    private void initRefreshConfig() {
        // 刷新
        refreshContentLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A refresh starts over at page 1 and re-enables load more, which a last page or
                // empty page had turned off.
                page = 1;
                refreshContentLayout.setLoadingMore(true);
                refreshContentLayout.setLoadMoreEnabled(true);
                MDDLogUtil.v("footerLayoutCount", adapter.getFooterLayoutCount());
                // Refetches the ads and configuration: this call arrives at initQiNiuData with
                // isLoadMore true, so it rebinds banner and navigation in the single-list layout
                // and requests page 1 again, in addition to the list request on the next line.
                sendInitADImageReq(true, false);
                initTodayRecommendData(page, false);
            }
        });
        refreshContentLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request; sendHomeListDataReq puts it back one step
                // if the request fails.
                page++;
                initTodayRecommendData(page, true);
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // EventBus registration from onCreateView is undone here, and the red envelope timer is
        // stopped so its callbacks do not reach a destroyed view.
        EventClient.unregisterSafely(this);
        if (null != redEnvelopeSubscription) {
            redEnvelopeSubscription.unsubscribe();
        }
    }

    private void initLoadView(View skeletonImage) {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(skeletonImage, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry does nothing without a network; otherwise it reloads from the launch URL
                // or the ad request, like a location result does.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                /// 初始化Fragment数据
                initHomeData(arguments, true);
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //RESULT_OK = Activity.RESULT_OK(-1)
        if (null == data || resultCode != Activity.RESULT_OK) return;
        // Only a result with RESULT_OK and a non-null intent gets here.
        MDDLogUtil.v("onActivityResult", requestCode);
        switch (requestCode) {
            // This request code is only logged.
            case REQUEST_PARAMETER:
                String name = data.getStringExtra("name");
                MDDLogUtil.v("onActivityResult", name);
                break;

            case CHOOSE_CITY_CODE:
                if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
                String cityName = data.getStringExtra("cityname");
                MDDLogUtil.info("onActivityResult", "cityName=" + cityName + ",mCheckedCity=" + mCheckedCity);
                // Reloads only when the picked city differs from the last one picked, so choosing
                // the same city again costs no request. The new city is stored statically, shown,
                // used to reload the home data, then announced with the area id from
                // LoginController.
                if (!TextUtils.equals(mCheckedCity, cityName)) {
                    mCheckedCity = cityName;
                    mTvCity.setText(cityName);
                    // 重新更新数据
                    initHomeData(arguments, false);
                    MDDLogUtil.info("loadData", "onActivityResult");
                    //发送事件
                    EventClient.postEvent(new CityUpdateEvent(LoginController.getCityAreaId()));
                }
                break;
            default:
                break;
        }
    }

    private void initHomeData(Bundle arguments, boolean isPullRefresh) {
        // With a launch URL in the arguments the configuration is fetched from it directly;
        // without one the ad request supplies the URL. On this path isLoadMore is false and
        // isPullRefresh is only carried on as isRemote.
        if (arguments != null) {
            String mdd_remote_url = arguments.getString(EXTRA_LAUNCH_URL);
            if (!TextUtils.isEmpty(mdd_remote_url)) {
                readCacheData(mdd_remote_url, false, isPullRefresh);
            } else {
                sendInitADImageReq(false, isPullRefresh);
            }
        } else {
            sendInitADImageReq(false, isPullRefresh);
        }
    }

    private void readCacheData(String params, boolean isPullRefresh, boolean isRemote) {
        // Passes straight through to getLaunchParam; the second argument becomes getLaunchParam's
        // isLoadMore.
        getLaunchParam(params, isPullRefresh, isRemote);
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host activity becomes the listener only when it implements
        // OnCheckedFragmentListener; otherwise the field stays null.
        if (context instanceof OnCheckedFragmentListener) {
            onCheckedFragmentListener = (OnCheckedFragmentListener) context;
        }
    }

    /**
     * 界面展示或隐藏的处理, 展示时检查红包
     *
     * @param hidden
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The global home-page flag follows visibility, and the red envelope timer reads it before
        // showing anything.
        AppController.setHomePage(!hidden);
        MDDLogUtil.v("TabHome-onHiddenChanged", "onHiddenChanged");
        boolean isHome = AppController.isHomePage();
        MDDLogUtil.v("TabHome-isHomePage", isHome);
        // Each time the tab becomes visible after a red envelope check has stored a server time,
        // showRedPacket runs again; its once-per-day check decides whether anything opens.
        if (isHome && !TextUtils.isEmpty(serverRedPacketTime)) {
            showRedPacket(redPacketUrl, isOpenRedPacket, Long.valueOf(serverRedPacketTime));
        }

        // The visibility change is forwarded to the pager's current page when that page is a
        // HomeTodayRecommendFragment, since a hidden parent does not pass the change on by itself.
        if (null != pagerAdapter && null != pagerAdapter.getCurrentFragment()) {
            Fragment currentFragment = pagerAdapter.getCurrentFragment();
            if (currentFragment instanceof HomeTodayRecommendFragment) {
                HomeTodayRecommendFragment homeTodayRecommendFragment = (HomeTodayRecommendFragment) currentFragment;
                homeTodayRecommendFragment.onHiddenChanged(hidden);
            }
        }
    }

    @Override
    @OnClick({R.id.title_bar_IvLeft, R.id.title_bar_home_TvCity, R.id.title_bar_home_RlSearch,
            R.id.fl_show_drawer, R.id.fl_message})
    public void onClick(View view) {
        // Rapid repeat taps are dropped first, then every action is ignored while offline.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        // Check Network
        if (!NetWorkUtil.isNetworkAvailable(mContext)) return;
        // Message opens the news list when logged in and the login screen otherwise; the drawer is
        // anchored on flShowDrawer with this fragment as item listener.
        switch (view.getId()) {
            case R.id.fl_message:
                if (LoginController.isLogin()) {
                    NewsCountListAty.start(getActivity());
                } else {
                    LoginAty.start(getActivity());
                }
                break;
            case R.id.fl_show_drawer:
                if (null != homeDrawerPop) {
                    homeDrawerPop.show(flShowDrawer, this, false);
                }
                break;
            case R.id.title_bar_home_RlSearch:
                // The search target follows the tab last selected through checkIsWeb: a web tab
                // opens a fixed web search page, otherwise the native search screen starts from
                // the search bar view.
                if (isWeb) {// web
                    NoTitleWebAty.start(getActivity(), "http://shop.mall.example/frontend/search/index", true);
                } else {
                    SearchAty.start(getActivity(), searchRel);
                }
                break;
            case R.id.title_bar_IvLeft:
            case R.id.title_bar_home_TvCity:
                // The picker is started from the fragment with CHOOSE_CITY_CODE and the current
                // label, so its result comes back to onActivityResult here; the custom transition
                // is applied only while the fragment is still attached.
                SelectCityAty.start(TabHomeFragment3.this, CHOOSE_CITY_CODE, mTvCity.getText().toString());
                //动画
                Activity activity = getActivity();
                if (null != activity) {
                    activity.overridePendingTransition(R.anim.anim_city_activity_home_enter, R.anim.anim_city_activity_home_exit);
                }
                break;
        }
    }

    @Override
    public void onDrawerItemClick(View view) {
        // Card package, payment code, scan and recharge send a logged-out user to login instead;
        // the member intro page opens for anyone.
        switch (view.getId()) {
            case R.id.linear_card_package:
                if (LoginController.isLogin()) {
                    SpecialMemberCardActivity.start(view.getContext());
                } else {
                    LoginAty.start(view.getContext());
                }
                break;
            case R.id.linear_member:
                NoTitleWebAty.start(view.getContext(), "http://wap.mall.example/index.php/MemberWap/memIntro?item=1&tb=1", true);
                break;
            case R.id.tv_universal_coin:
                if (LoginController.isLogin()) {
                    MyPaymentCodeAty.start(view.getContext(), MyPaymentCodeAty.TYPE_DEFAULT);
                } else {
                    LoginAty.start(getActivity());
                }
                break;
            case R.id.tv_scan:
                if (LoginController.isLogin()) {
                    checkCameraPermission((BaseActivity) getActivity());
                } else {
                    LoginAty.start(getActivity());
                }
                break;
            case R.id.tv_charge:
                if (LoginController.isLogin()) {
                    MddWalletRechargeAty.start(view.getContext());
                } else {
                    LoginAty.start(view.getContext());
                }
                break;
        }
        // Runs after any click, including ids not matched above, so the drawer always closes.
        homeDrawerPop.dismiss();
    }

    /**
     * 定位成功
     *
     * @param city 定位到的城市
     */
    @Override
    public void onLocationSuccess(String city) {
        // The stored chosen city takes precedence over the located one for the label.
        String chooseCity = LoginController.getCity();
        MDDLogUtil.debug("loadData-onLocationSuccess", city + ",chooseCity=" + chooseCity + ",areaid=" + LoginController.getCityAreaId());
        // Only when both the located and the chosen city are empty does the fixed default name
        // appear.
        if (TextUtils.isEmpty(city) && TextUtils.isEmpty(chooseCity)) {
            mTvCity.setText("广州市");
        } else {
            getCityDataAsyncTask(city, chooseCity);
        }

        // Each location result reloads the home data, whatever city was found.
        initHomeData(arguments, true);
    }

    /**
     * 更新城市显示
     *
     * @param city       新的定位
     * @param chooseCity 已选择的城市
     */
    private void getCityDataAsyncTask(String city, String chooseCity) {
        MDDLogUtil.v("loadData", "getCityDataAsyncTask");
        // Both branches show the chosen city if there is one, else the located city; the first
        // branch also records a newly located city. For example, located "A" with no chosen city
        // shows "A".
        if (!TextUtils.equals(city, mCurrentLocationCity)) {
            mCurrentLocationCity = city;
            mTvCity.setText(TextUtils.isEmpty(chooseCity) ? city : chooseCity);
        } else {
            String cityInfo = TextUtils.isEmpty(chooseCity) ? city : chooseCity;
            mTvCity.setText(cityInfo);
        }
    }

    /**
     * 事件分发
     *
     * @param event
     */
    @Subscribe
    public void onEventMainThread(DispatchEvent event) {
        switch (event.getType()) {
            case DispatchEvent.DISPATCH_CODE_104:
                // The event's subtype is used directly as the visibility value for the status
                // placeholder.
                placeHolder.setVisibility(event.getSubType());
                break;
        }
    }


    /**
     * 发送消息
     *
     * @param which
     */
    private void sendMessage(int which) {
        // Every state change goes through the main-thread handler, so callers on any thread can
        // use it.
        handler.sendEmptyMessage(which);
    }

    /**
     * 请求小红包信息
     */
    private void sendRedEnvelopeInfoHttpReq() {

        // Results are observed on the main thread because the success path updates fields read by
        // UI callbacks and may open a dialog.
        HttpUtil.checkRedEnvelope2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedEnvelopeResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<RedEnvelopeResp> model) {
                        try {
                            RedEnvelopeResp redEnvelopeBean = model.getData();
                            // 拿到服务器的时间
                            serverRedPacketTime = model.getRespTime();
                            // A red envelope entry starts the countdown with its popTime and
                            // records its URL and open flag for showRedPacket and onHiddenChanged.
                            RedEnvelopeResp.RedEnvelopeBean redpackAdBean = redEnvelopeBean.redpackAd;
                            if (null != redpackAdBean) {
                                int popTime = redpackAdBean.popTime; // 显示倒计时
                                redPacketUrl = redpackAdBean.url; // 链接
                                isOpenRedPacket = redpackAdBean.isOpen(); // 获取是否开启红包功能
                                MDDLogUtil.print(AppController.getRedpacketPopTime());
                                timingToastRedEnvelope(popTime, serverRedPacketTime, redpackAdBean);
                            }

                            RedEnvelopeResp.MemberADBean memberAd = redEnvelopeBean.memberAd;

                            // The member dialog needs a member ad, a logged-in user and no earlier
                            // tap on its do-not-show button; a null response body is caught below
                            // and only logged.
                            if (null != memberAd) {
                                if (LoginController.isLogin()) {
                                    // 是否提示
                                    if (!AppController.hasToastAd()) {
                                        showHomeRedEnvelopeDialog(memberAd.title, memberAd.subTitle, memberAd.url);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        MDDLogUtil.error(error);
                    }

                    @Override
                    public void onError(int code, String error, String method) {
                        super.onError(code, error, method);
                        MDDLogUtil.error(code + error);
                    }
                });
    }

    /**
     * 进入首页显示会员大红包入口
     */

    private void showHomeRedEnvelopeDialog(String title, String subTitle, final String toastUrl) {
        // The dialog cannot be cancelled by back or an outside tap, so it closes only through one
        // of its three buttons.
        new BaseDialogFragment.Builder<BaseDialogFragment.Builder>(getActivity()).setContentView(R.layout.dialog_home_redpackage)
                .setAnimStyle(BaseDialog.AnimStyle.SCALE)
                .setCancelable(false)
                .setText(R.id.tv_dialog_title, title)
                .setText(R.id.tv_dialog_sub_title, subTitle)
                .setOnClickListener(R.id.btn_dialog_custom_ok, new BaseDialog.OnClickListener<ImageView>() {
                    @Override
                    public void onClick(Dialog dialog, ImageView button) {
                        // Only the confirm button opens the red envelope page, after dismissing
                        // the dialog.
                        dialog.dismiss();
                        // 跳往红包的页面
                        NoTitleWebAty.start(mContext, toastUrl, true);
                    }

                }).setOnClickListener(R.id.btn_dialog_custom_close, new BaseDialog.OnClickListener<ImageView>() {
            @Override
            public void onClick(Dialog dialog, ImageView imageView) {
                // Close only dismisses, so the dialog can appear again on the next check.
                dialog.dismiss();
            }
        }).setOnClickListener(R.id.tv_no_show_dialog, new BaseDialog.OnClickListener<TextView>() {
            @Override
            public void onClick(Dialog dialog, TextView imageView) {
                // The flag set here is what sendRedEnvelopeInfoHttpReq checks, so the member
                // dialog stops appearing after this tap.
                AppController.setHasToastAd(true);
                // 关闭dialog
                dialog.dismiss();
            }
        }).show();

    }

    @Override
    public void onResume() {
        super.onResume();
        // The carousel resumes only when it had two or more banners and was stopped, using the
        // same 4000 ms period as canLoop.
        MDDLogUtil.v("TabHome-onResume", "onResume");
        // 重新开始轮播
        if (null != bannerView && !bannerView.isTurning() && isAutoLoop) {
            bannerView.startTurning(4000);
        }
    }

    @Override
    public void onPause() {
        // Stopping on pause keeps the carousel from turning while the screen is not visible;
        // onResume starts it again.
        super.onPause();
        // 停止轮播
        if (null != bannerView && bannerView.isTurning()) {
            bannerView.stopTurning();
        }
    }

    /**
     * FragmentPagerAdapter Tab适配器
     */
    public class MyPagerAdapter extends FragmentPagerAdapter {
        /**
         * Pages are supplied up front in title order, and the adapter only records which one is
         * primary.
         */
        public List<Fragment> fragments;
        public Fragment mCurrentFragment;

        public MyPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int arg0) {
            return fragments.get(arg0);
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Titles come from the outer mTitles, filled in the same loop and order as the
            // fragment list.
            return mTitles[position];
        }


        @Override
        public void setPrimaryItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            // The pager calls this for the page now shown, so getCurrentFragment reflects the
            // visible tab; onHiddenChanged relies on it.
            mCurrentFragment = (Fragment) object;
            super.setPrimaryItem(container, position, object);
        }

        public Fragment getCurrentFragment() {
            return mCurrentFragment;
        }
    }

    /**
     * 首页广告图
     */
    private void sendInitADImageReq(final boolean isPullRefresh, final boolean isRemote) {
        // The two flags are forwarded unchanged to readCacheData; onRefresh passes true first,
        // which arrives in initQiNiuData as isLoadMore.
        HttpUtil.fetchAds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MddAdsResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<MddAdsResp> model) {
                        try {
                            MddAdsResp adsBean = model.getData();
                            // A response with no data leaves the load state as it was.
                            if (null == adsBean) return;
                            // 处理广告
                            String mdd_remote_url = adsBean.getHomeQiniuData();
                            // No configuration URL means nothing to show, so the empty state
                            // appears; otherwise the configuration download starts.
                            if (TextUtils.isEmpty(mdd_remote_url)) {
                                LoadHelperUtils.showState(loadViewHelper, "", TabHomeFragment3.STATUS_LOAD_EMPTY);
                            } else {
                                readCacheData(mdd_remote_url, isPullRefresh, isRemote);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        ToastUtil.show(TabHomeFragment3.this.mContext, error);
                        MDDLogUtil.error("error=" + error);
                        // A timeout shows the timeout state and other errors the empty state, each
                        // after a toast with the error text.
                        LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_TIMEOUT);
                    }

                    @Override
                    public void onError(int code, String error, String method) {
                        super.onError(code, error, method);
                        ToastUtil.show(TabHomeFragment3.this.mContext, error);
                        MDDLogUtil.error("code=" + code + ",error=" + error);
                        LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_EMPTY);
                    }
                });
    }

    /**
     * 延迟关闭
     */
    private void delayCompleted(final boolean isPullRefresh) {
        // A load-more request ends at once by stopping the load-more footer; a refresh-style
        // request keeps its indicator for REFRESH_MIN_TIME before stopping it.
        if (isPullRefresh) {
            refreshCompleted(isPullRefresh, 0);
            return;
        }
        refreshCompleted(isPullRefresh, REFRESH_MIN_TIME);
    }

    /**
     * 刷新完成关闭刷新
     */
    private void refreshCompleted(final boolean isPullRefresh, long deleyMillis) {
        if (refreshContentLayout == null) return;
        // The stop runs as a posted task after the given delay, 0 or 2000 ms.
        refreshContentLayout.postDelayed(new Runnable() {
            public void run() {
                // Checked again inside the task because it runs later and the field can change in
                // between.
                if (refreshContentLayout != null) {
                    if (isPullRefresh) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, deleyMillis);
    }


    /**
     * 请求首页商品列表
     */
    private void sendHomeListDataReq(String type, String longitude, String latitude, int page, final boolean isPullRefresh) {
        // The requested page is sent as a string with fixed type "all" and the stored coordinates;
        // isPullRefresh true appends the result and false replaces the list.
        HttpUtil.fetchBargainAreaList(type, longitude, latitude, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {
                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> model) {
                        try {
                            LoadMoreListResp<BargainInfoEntity> goodsResourceBeans = model.getData();
                            List<BargainInfoEntity> bargainInfoEntities = goodsResourceBeans.getDataList();
                            final boolean hasNextPage = goodsResourceBeans.hasNextPage();
                            // Appending path: the field takes the page just loaded. An empty page,
                            // or a last page with items, stops load more and adds the end footer
                            // once.
                            if (isPullRefresh) { // 加更多
                                TabHomeFragment3.this.page = page;
                                final int size = bargainInfoEntities.size();
                                if (size > 0) {
                                    adapter.addData(bargainInfoEntities);
                                    // A page with items that reports no next page appends them and
                                    // then closes load more, so no further page is asked for.
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        // The footer count check keeps the end footer from being
                                        // added twice when several requests reach the last page.
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooter(mContext, recyclerView, adapter);
                                    }
                                }
                            } else { // 刷新
                                // Replacing path: items replace the list and, without a next page,
                                // load more is closed with the footer; an empty result only turns
                                // load more off.
                                if (null != bargainInfoEntities && bargainInfoEntities.size() > 0) {
                                    adapter.setNewData(bargainInfoEntities);
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // An empty refresh leaves the previous items in place and adds
                                    // no footer.
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        if (isPullRefresh) {
                            // A failed append restores the page from before the request, so the
                            // next load more asks for the same page again; a failed refresh leaves
                            // page unchanged.
                            TabHomeFragment3.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onError(int code, String error, String method) {
                        super.onError(code, error, method);
                        if (isPullRefresh) {
                            TabHomeFragment3.this.page = page - 1;
                        }
                    }

                    @Override
                    public void onFinish(int disposeCode, String message, BaseEntity<LoadMoreListResp<BargainInfoEntity>> obj) {
                        super.onFinish(disposeCode, message, obj);
                        // The indicator is closed here for success and failure alike, through
                        // delayCompleted.
                        delayCompleted(isPullRefresh);
                    }
                });
    }

    /**
     * 今日推荐列表
     *
     * @param page
     */
    private void initTodayRecommendData(int page, boolean isPullRefresh) {
        // Page, latitude and longitude come from the caller and LoginController; the list type is
        // always TYPE_ALL.
        String latitude = LoginController.getLatitude();
        sendHomeListDataReq(TYPE_ALL,
                LoginController.getLongitude(), latitude, page, isPullRefresh);
    }


    private void getLaunchParam(String urlPath, final boolean isLoadMore, final boolean isRemote) {
        // An empty URL only logs and fetches nothing, so the load state is left as it is.
        if (TextUtils.isEmpty(urlPath)) {
            Log.e(TAG, "mdd remote url data cannot null");
            return;
        }
        HttpUtil.fetchData(urlPath).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<ResponseBody>() {
            @Override
            public void onSuccess(ResponseBody obj) {
                try {
                    // The body is read as text and handed on for parsing; a read or parse
                    // exception shows the timeout state.
                    String remote_response = obj.string();
                    initQiNiuData(remote_response, isLoadMore, isRemote);
                } catch (Exception e) {
                    e.printStackTrace();
                    sendMessage(STATUS_LOAD_TIMEOUT);
                }
            }

            @Override
            public void onConnectionTimeout(String error) {
                super.onConnectionTimeout(error);
                // Both failure paths go through the handler: timeouts show the timeout state,
                // other errors the empty state.
                sendMessage(STATUS_LOAD_TIMEOUT);
            }

            @Override
            public void onError(int code, String error, String method) {
                super.onError(code, error, method);
                sendMessage(STATUS_LOAD_EMPTY);
            }
        });
    }

    /**
     * 解析首页配置数据
     */
    private void initQiNiuData(String responseString, final boolean isLoadMore, boolean isRemote) {
        // A null parse result leads to the empty state below.
        QiniuBaseEntity baseEntity = GsonUtil.fromJsonQiniuEntity(responseString, HomeQiNiuDataEntity.class);
        if (null != baseEntity) {
            // Parsed data switches the load view to STATUS_SHOW_RED_PACKAGE before any layout is
            // chosen.
            LoadHelperUtils.showState(loadViewHelper, "", STATUS_SHOW_RED_PACKAGE);
            HomeQiNiuDataEntity homeQiNiuData = (HomeQiNiuDataEntity) baseEntity.getData();
            /**
             * 动态tab
             */
            ArrayList<HomeTitleEntity> homeTitles = homeQiNiuData.getHomeTitles();
            MDDLogUtil.v(TAG, "homeTitles--size=" + homeTitles.size());
            // 下拉,重置数据
            if (isLoadMore) {
                // When isLoadMore is set, the list layout is always used and the title count is
                // ignored; page 1 is requested as a replace, which a pull-to-refresh has just
                // reset.
                homeContentLinear.setVisibility(View.GONE);
                refreshContentLayout.setVisibility(View.VISIBLE);
                ArrayList<HomeBannerEntity> homeBanners = homeQiNiuData.getHomeBanners();
                ArrayList<HomeNavMenuEntity> navs = homeQiNiuData.getHomeNav();
                bindBannerData(homeBanners);
                bindNavigation(navs);
                initTodayRecommendData(page, false);
            } else {
                // One title gives the list layout, two or more give the tabbed pager; for example
                // three titles build a three-tab pager and hide the list.
                if (homeTitles.size() > 0) {
                    if (homeTitles.size() > 1) {
                        refreshContentLayout.setVisibility(View.GONE);
                        homeContentLinear.setVisibility(View.VISIBLE);
                        initTitleAndFragment(homeTitles);
                    } else {
                        homeContentLinear.setVisibility(View.GONE);
                        refreshContentLayout.setVisibility(View.VISIBLE);
                        ArrayList<HomeBannerEntity> homeBanners = homeQiNiuData.getHomeBanners();
                        ArrayList<HomeNavMenuEntity> navs = homeQiNiuData.getHomeNav();
                        bindBannerData(homeBanners);
                        bindNavigation(navs);
                        initTodayRecommendData(page, false);
                    }
                } else {
                    homeContentLinear.setVisibility(View.GONE);
                    refreshContentLayout.setVisibility(View.GONE);
                    // No titles at all hides both layouts and shows the empty state.
                    LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_EMPTY);
                }
            }
        } else {
            // Configuration that cannot be parsed also ends in the empty state.
            LoadHelperUtils.showState(loadViewHelper, "", STATUS_LOAD_EMPTY);
        }

    }

    /**
     * 导航数据
     *
     * @param list
     */
    private void initTitleAndFragment(final ArrayList<HomeTitleEntity> list) {
        // mTitles is recreated at the size of this list on every call.
        int len = list.size();
        mTitles = new String[len];
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < len; i++) {
            HomeTitleEntity titleEntity = list.get(i);
            String title = titleEntity.getName();
            // Each title gets a tab entity and a title slot at the same index as its fragment.
            mTabEntities.add(new com.zennerel.client.model.tab(title));
            mTitles[i] = title;

            RouterConfigEntity mapInfos = titleEntity.getMapinfos();
            final String reqRouterId = mapInfos.getId();
            final String resource = mapInfos.getResource();
            final String type = mapInfos.getType();
            final String webType = mapInfos.getWebType();
            final String needLogin = mapInfos.getIsLogin();
            final String checkedMainIndex = mapInfos.getCheckedMainIndex();
            List<RouterParamEntity> listParam = mapInfos.getParams();
            /**
             * 组装参数
             */
            Map<String, Object> paramsMap = new HashMap<>();
            // Route params are flattened into a map; with duplicate keys the later entry wins.
            if (null != listParam && listParam.size() > 0) {
                for (int k = 0; k < listParam.size(); k++) {
                    RouterParamEntity routerParamEntity = listParam.get(k);
                    paramsMap.put(routerParamEntity.getKey(), routerParamEntity.getValue());
                }
            }
            ViewMapInfo viewMapInfo = new ViewMapInfo();
            viewMapInfo.setResource(resource);
            // An empty type is sent as 0; otherwise the type string is parsed as an integer.
            viewMapInfo.setType(Integer.valueOf(TextUtils.isEmpty(type) ? "0" : type));
            Fragment industryFragment = Router.getInstance().getFragment(mContext, reqRouterId, viewMapInfo, paramsMap);
            // When the router has no fragment for this id, a native placeholder fragment keeps the
            // page count equal to the title count.
            if (null != industryFragment) {
                fragmentList.add(industryFragment);
            } else {
                fragmentList.add(ViewPagerNativeFragment.newInstance());
            }

        }
        initPagerAdapter(fragmentList, list);
    }

    /**
     * 初始化 PageAdapter
     *
     * @param fragmentList
     * @param list
     */
    private void initPagerAdapter(final List<Fragment> fragmentList, final ArrayList<HomeTitleEntity> list) {
        // Pager setup is posted to the main-thread handler so it runs after the current work
        // finishes.
        if (null == handler) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                pagerAdapter = new MyPagerAdapter(getChildFragmentManager(), fragmentList);
                // The offscreen limit equals the page count, so every tab's fragment stays alive
                // once created; the pager is also given setCanScroll(false).
                vpHomeLifeShow.setOffscreenPageLimit(fragmentList.size());
                vpHomeLifeShow.setCanScroll(false);
                vpHomeLifeShow.setAdapter(pagerAdapter);
                // 四个及以下平分, 多于四个不平分
                tabHomeLifeShowTitle.setTabSpaceEqual(list.size() <= 4);
                // Tabs share the width equally only when there are four or fewer: three tabs are
                // spaced evenly, six are not.
                tabHomeLifeShowTitle.setViewPager(vpHomeLifeShow, mTitles);
                tabHomeLifeShowTitle.setOnTabSelectListener(new OnTabSelectListener() {
                    @Override
                    public void onTabSelect(int position) {
                        // Tab taps and page changes both refresh isWeb, so the search target
                        // follows the selected tab.
                        checkIsWeb(list, position);
                    }

                    @Override
                    public void onTabReselect(int position) {

                    }
                });

                vpHomeLifeShow.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        checkIsWeb(list, position);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
                // The first tab is selected and its title drawn in fake bold; the size check
                // guards against an empty list.
                tabHomeLifeShowTitle.setCurrentTab(0);
                if (list.size() > 0) {
                    TextView titleView = tabHomeLifeShowTitle.getTitleView(0);
                    tabHomeLifeShowTitle.onPageSelected(0);
                    titleView.getPaint().setFakeBoldText(true);
                }
            }
        });
    }

    /**
     * 定时展示红包
     *
     * @param popTime          显示剩余倒计时
     * @param serverRedPacketTime
     * @param redEnvelopeBean  红包实体
     */
    private void timingToastRedEnvelope(final long popTime,
                                        final String serverRedPacketTime,
                                        final RedEnvelopeResp.RedEnvelopeBean redEnvelopeBean
    ) {
        // Ticks 0, 1, 2 … once a second after a one-second delay. takeUntil hands each tick to
        // onNext first and then tests the flag, so the tick equal to popTime sets it and the
        // stream completes right after. With popTime 5 the packet check runs about six seconds in.
        // A popTime of zero or below would never match, so no timer is started. No scheduler is
        // given, so interval emits on RxJava's computation scheduler and these callbacks run off
        // the main thread.
        if (popTime <= 0) {
            return;
        }
        redEnvelopeSubscription = rx.Observable.interval(1000, 1000, TimeUnit.MILLISECONDS)
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long aLong) {
                        return isToastRedEnvelope;
                    }
                })
                .subscribe(new rx.Observer<Long>() {
                    @Override
                    public void onCompleted() {
                        MDDLogUtil.print("timingToastRedEnvelope---------------onCompleted");
                        MDDLogUtil.print("onCompleted--isHomePage=" + AppController.isHomePage());
                        // On completion the envelope opens only if the home tab is still showing;
                        // otherwise it waits for the next onHiddenChanged.
                        if (AppController.isHomePage()) {
                            showRedPacket(redEnvelopeBean.url, isOpenRedPacket, Long.valueOf(serverRedPacketTime));
                        } else {
                            MDDLogUtil.print("not home.");
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                    }

                    @Override
                    public void onNext(Long aLong) {
                        MDDLogUtil.print("timingToastRedEnvelope---------------onNext--Long=" + aLong);
                        // Tick 0 can never match, which is why popTime must be positive for the
                        // timer to finish.
                        if (null != aLong && aLong > 0 && aLong.longValue() == popTime) {
                            isToastRedEnvelope = true;
                        }
                    }
                });
    }

    /**
     * 显示红包
     */
    private void showRedPacket(String url, boolean isOpenRedPacket, long responseTime) {
        try {
            // The stored pop time controls repeats: zero or less means no envelope has been shown
            // yet, so the response time is stored and the page opens if enabled and the URL is
            // non-empty.
            long redpacketPopTime = AppController.getRedpacketPopTime();
            MDDLogUtil.print(redpacketPopTime);
            if (redpacketPopTime <= 0) {
                // 第一次进入
                AppController.setRedpacketPopTime(responseTime);
                if (isOpenRedPacket && !TextUtils.isEmpty(url)) {
                    NoTitleTransparentWebAty.startWithToLogin(mContext, url, false, false);
                }
            } else {
                // 判断上次提示最新的是不是同一天
                String localLongToDate = ABTimeUtil.longToDate(AppController.getRedpacketPopTime());
                // A stored time from an earlier day replaces it with the response time and opens
                // the page again; a stored time from today opens nothing, which limits the
                // envelope to once per day.
                if (ABTimeUtil.isNotToday(localLongToDate)) {
                    // 不是同一天 提示红包
                    AppController.setRedpacketPopTime(responseTime);
                    if (isOpenRedPacket && !TextUtils.isEmpty(url)) {
                        NoTitleTransparentWebAty.startWithToLogin(mContext, url, false, false);
                    }
                }
            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
    }
}
