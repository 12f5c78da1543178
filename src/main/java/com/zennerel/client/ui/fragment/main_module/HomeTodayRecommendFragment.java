/*
 * Home "today recommend" tab that shows a header with an auto-turning banner and a navigation grid
 * above a paged goods list with pull-to-refresh and load-more. Nothing is built until the fragment
 * first becomes visible. Then it registers for city-change events, builds the list and header,
 * wires the refresh listeners, and starts two independent requests. The ads request leads to a
 * second fetch of a remote JSON document, which fills the banner and navigation grid. The list
 * request is sent with the stored coordinates and a page number. Its callbacks update the adapter,
 * the footer, the load-more switch and the shared page field.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ActivityOptions;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CityUpdateEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.MddAdsResp;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.qiniu_module.HomeBannerEntity;
import com.zennerel.client.model.net.qiniu_module.HomeNavMenuEntity;
import com.zennerel.client.model.net.qiniu_module.HomeQiNiuDataEntity;
import com.zennerel.client.model.net.qiniu_module.QiniuBaseEntity;
import com.zennerel.client.model.net.qiniu_module.RouterConfigEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.adapter.home_module.HomeTodayRecommendNavigateAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.TodayRecommendBannerHolder;
import com.zennerel.client.ui.adapter.pintuan_module.HomeGoodsListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.DateUtil;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.GsonUtil;
import com.zennerel.client.util.MDDRouterManager;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.UIUtils;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * <p>描述：首页-今日推荐</p>
 */
public class HomeTodayRecommendFragment extends MddBaseFragment {

    /**
     * 刷新间隔
     */
    public static final int REFRESH_MIN_TIME = 1000;

    public static final String TAG = HomeTodayRecommendFragment.class.getSimpleName();

    /**
     * List type sent with every goods list request.
     */
    public static final String TYPE_ALL = "all";

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    /**
     * Navigation grid inside the header; it is null until getHeaderView runs on first visibility.
     */
    public RecyclerView navigationRecyclerView;
    //当前页码
    public int page = 1;
    public HomeGoodsListAdapter adapter;
    /**
     * Whether the banner currently has enough items to loop; onResume reads it so that a
     * single-item banner is never restarted.
     */
    public boolean isAutoLoop;
    /**
     * Banner inside the list header; it stays null until first visibility, which is why onPause
     * and onResume check for null.
     */
    public ConvenientBanner bannerView;


    public static HomeTodayRecommendFragment newInstance(Bundle bundle) {
        HomeTodayRecommendFragment fragment = new HomeTodayRecommendFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_home_today_recommend;
    }

    @Override
    public void initView() {
        MDDLogUtil.v(TAG, "initView");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * A city change resets paging to page 1 and reloads only the goods list; the banner and
     * navigation are left as they are. The coordinates are read again inside
     * initTodayRecommendData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CityUpdateEvent event) {
        page = 1;
        refreshContentLayout.setLoadMoreEnabled(true);
        initTodayRecommendData(page, false);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        MDDLogUtil.v(TAG, "onFragmentVisibleChange--isVisible=" + isVisible);
        // isFirst comes from the base fragment and guards the one-time setup.
        // initRecyclerViewAndAdapter must run before either request, because the header views and
        // adapter that the response callbacks write to are created there.
        if (isVisible && !isFirst) {
            isFirst = true;
            EventClient.registerSafely(this);
            MDDLogUtil.v(TAG, "onFragmentVisibleChange--isFirst=" + isFirst);
            initRecyclerViewAndAdapter();
            initRefreshConfig();
            sendInitADImageReq();
            initTodayRecommendData(page, false);
        }
    }

    @Override
    public void onHiddenChanged(boolean isHidden) {
        super.onHiddenChanged(isHidden);
        boolean isShowing = !isHidden;
        // Showing the fragment again may refresh only the header data, and only inside the refresh
        // window that DateUtil decides.
        refreshInterfaceDataByTime(isShowing);
    }

    /**
     * 初始化RecyclerView和Adapter
     */
    @SuppressLint("ClickableViewAccessibility")
    private void initRecyclerViewAndAdapter() {
        // A new adapter is created on each call; this only happens once, from the first-visibility
        // branch.
        adapter = new HomeGoodsListAdapter();
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(manager);//绑定布局管理器
        //添加头部banner
        View headerView = getHeaderView();
        adapter.setHeaderView(headerView);
        // Keeps the header visible when the empty view is shown after a failed first-page load.
        adapter.setHeaderAndEmpty(true);
        adapter.bindToRecyclerView(recyclerView);
        recyclerView.setAdapter(adapter);
        //列表点击跳转
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The tapped row's type picks the detail screen: "1" opens the bargain detail
                    // and "2" the group-buy detail, while any other value does nothing. A cast or
                    // index failure is caught and only printed.
                    BargainInfoEntity bargainInfoEntity = (BargainInfoEntity) adapter.getData().get(position);
                    String type = bargainInfoEntity.type;
                    if (TextUtils.equals(type, "1")) { //砍价
                        toAnimBaiYeActivity(view, getActivity(), "extra_goods_id", bargainInfoEntity.id, BaiYeBargainGoodsDetailActivity.class);
                    } else if (TextUtils.equals(type, "2")) { //拼团
                        toAnimBaiYeActivity(view, getActivity(), "extra_goods_id", bargainInfoEntity.id, BaiYePintuanGoodsDetailActivity.class);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        //RecyclerView触碰监听
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming touches while a refresh runs blocks scrolling and item taps until
                // refreshCompleted clears the refreshing state.
                if (refreshContentLayout.isRefreshing()) {
                    return true;
                }
                return false;
            }
        });
    }

    private void initRefreshConfig() {
        refreshContentLayout.setOnRefreshListener(new OnRefreshListener() {

            @Override
            public void onRefresh() {
                // A pull refresh reloads both the header data and page 1 of the list, and switches
                // load-more back on in case an earlier last page had turned it off.
                page = 1;//重置页码
                refreshContentLayout.setLoadingMore(true);
                refreshContentLayout.setLoadMoreEnabled(true);
                sendInitADImageReq();
                initTodayRecommendData(page, false);
            }

        });
        refreshContentLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The next page is requested without advancing the field first. The success path
                // stores that page back.
                initTodayRecommendData(page + 1, true);
            }
        });
    }

    /**
     * 组装头部View
     *
     * @return
     */
    private View getHeaderView() {
        // The parent is passed only so the header gets proper layout params; attaching is left to
        // the adapter, hence false.
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.include_today_recommend_home_header, (ViewGroup) recyclerView.getParent(), false);
        //头部轮播Banner
        bannerView = (ConvenientBanner) headerView.findViewById(R.id.banner_today_recommend);
        //头部导航
        navigationRecyclerView = (RecyclerView) headerView.findViewById(R.id.rv_today_recommend_navigate);
        return headerView;
    }

    /**
     * 绑定广告数据
     *
     * @param dataList
     */
    private void bindBannerData(final ArrayList<HomeBannerEntity> dataList) {
        // A null or empty list returns early, so the banner keeps whatever pages it showed before.
        if (dataList == null || dataList.size() <= 0) {
            return;
        }
        //设置图片加载器
        bannerView.setPages(new CBViewHolderCreator<TodayRecommendBannerHolder>() {
            @Override
            public TodayRecommendBannerHolder createHolder() {
                return new TodayRecommendBannerHolder();
            }
        }, dataList)
                .setPageIndicator(new int[]{R.drawable.banner_indicator_line_normal, R.drawable.banner_indicator_line_selected});//设置指示器的样式
        //设置点击监听
        bannerView.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                try {
                    HomeBannerEntity homeBannerEntity = dataList.get(position);
                    RouterConfigEntity config = homeBannerEntity.getMapinfos();
                    String name = homeBannerEntity.getName();
                    // The banner name becomes the route title, and a missing name becomes an empty
                    // string. A null route config throws and is caught below, so the tap is
                    // ignored.
                    name = TextUtils.isEmpty(name) ? "" : name;
                    config.setTitleName(name);
                    MDDRouterManager.getInstance().routeWithIndustry(mContext, name, config);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // Looping is decided from the same list that was just bound.
        canLoop(dataList);//是否循环
    }

    /**
     * 绑定导航数据
     *
     * @param dataList
     */
    private void bindNavigation(ArrayList<HomeNavMenuEntity> dataList) {
        //如果有数据就显示
        if (dataList != null && dataList.size() > 0) {
            navigationRecyclerView.setVisibility(View.VISIBLE);
            // Five entries per row.
            GridLayoutManager manager = new GridLayoutManager(mContext, 5);
            BaseQuickAdapter<HomeNavMenuEntity, BaseViewHolder> navAdapter = new HomeTodayRecommendNavigateAdapter(new ArrayList<HomeNavMenuEntity>());
            navAdapter.setNewData(dataList);
            navigationRecyclerView.setLayoutManager(manager);
            navigationRecyclerView.setAdapter(navAdapter);
            navAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    try {
                        HomeNavMenuEntity homeNavMenuEntity = (HomeNavMenuEntity) adapter.getData().get(position);//获取当前Item
                        String name = homeNavMenuEntity.getName();
                        MDDLogUtil.v(TAG, "position=" + position + ",name=" + name);
                        RouterConfigEntity config = homeNavMenuEntity.getMapinfos();
                        config.setTitleName(name);
                        // Only the entry whose name equals the scan label is routed through a
                        // camera permission check, and the denial tip is shown when permission is
                        // refused. Every other entry is routed directly.
                        if (TextUtils.equals(name, "扫一扫")) {
                            MDDRouterManager.getInstance().routeWithPermission((BaseActivity) getActivity(), name, config, UIUtils.getString(R.string.camera_permission_denied_tip), Manifest.permission.CAMERA);
                        } else {
                            MDDRouterManager.getInstance().routeWithIndustry(mContext, name, config);
                        }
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
     * 是否让轮播Banner循环起来
     *
     * @param dataList
     */
    private void canLoop(ArrayList<HomeBannerEntity> dataList) {
        boolean isLoop = false;
        // Looping needs at least two pages. For example, one banner gives isLoop false, which
        // turns looping off and hides the indicator; three banners enable looping and start
        // turning every 4000 ms.
        if (dataList != null && dataList.size() >= 2) {
            isLoop = true;
        }
        isAutoLoop = isLoop;//字段赋值
        bannerView.setCanLoop(isLoop);
        if (isAutoLoop) {//item>=2
            bannerView.setPointViewVisible(View.VISIBLE);//设置图标可见
            // The isTurning check stops a repeated bind from starting a second turning timer.
            if (!bannerView.isTurning()) {
                bannerView.startTurning(4000L);//并启动
            }
        } else {//item<2
            bannerView.setPointViewVisible(View.GONE);//不可见
        }
    }

    /**
     * 按时间刷新接口数据
     *
     * @param isShow
     */
    private void refreshInterfaceDataByTime(boolean isShow) {
        //可见且处于刷新时段时重新请求
        if (isShow && DateUtil.isRefreshTime()) {
            // Only the header data is refreshed here; the goods list and its page state are left
            // alone.
            sendInitADImageReq();
        }
    }

    /**
     * 刷新广播数据,
     * 七牛CDN数据与广告数据
     */
    private void sendInitADImageReq() {
        // First step of the header load: the ads response carries the URL of the home JSON
        // document, which getLaunchParam then fetches. Null data or an empty URL ends the chain
        // silently. Network failures show the message as a toast.
        HttpUtil.fetchAds()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MddAdsResp>>() {
                    @Override
                    public void onSuccess(BaseEntity<MddAdsResp> baseEntity) {
                        try {
                            MddAdsResp mdfAdsResp = baseEntity.getData();
                            if (mdfAdsResp == null) {
                                return;
                            }
                            String homeQiniuRemoteUrl = mdfAdsResp.getHomeQiniuData();
                            if (TextUtils.isEmpty(homeQiniuRemoteUrl)) {//七牛CDN接口为空
                                return;
                            }
                            getLaunchParam(homeQiniuRemoteUrl);//请求七牛资源数据
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        ToastUtil.show(mContext, message);
                        MDDLogUtil.logError("error=" + message);
                    }

                    @Override
                    public void onError(int code, String message, String data) {
                        super.onError(code, message, data);
                        ToastUtil.show(mContext, message);
                        MDDLogUtil.logError("code=" + code + ",error=" + message);
                    }

                });
    }

    /**
     * 获取启动页数据
     * @param homeQiniuRemoteUrl 七牛资源数据地址
     */
    private void getLaunchParam(String homeQiniuRemoteUrl) {
        MDDLogUtil.v(TAG, "homeQiniuRemoteUrl=" + homeQiniuRemoteUrl);
        // The emptiness check is repeated so the method also holds up when called from elsewhere.
        if (TextUtils.isEmpty(homeQiniuRemoteUrl)) {
            Log.e(TAG, "mdd remote url data cannot null");
            return;
        }
        HttpUtil.fetchData(homeQiniuRemoteUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<ResponseBody>() {
                    @Override
                    public void onSuccess(ResponseBody html) {
                        try {
                            // The body is read as one string on the main thread after observeOn.
                            // An empty body shows a toast and leaves the header unchanged.
                            String jsonText = html.string();
                            if (TextUtils.isEmpty(jsonText)) {//远程数据为空
                                showToast("QiNiu Json Cannot be null");
                                return;
                            }
                            initParseJsonData(jsonText);//解析数据
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                    }
                });
    }

    /**
     * Toast提示
     *
     * @param msg
     */
    private void showToast(String msg) {
        // Empty messages are dropped, so callbacks without text show nothing.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        }
    }

    /**
     * 初始化广告
     *
     * @param jsonText 七牛资源数据
     */
    private void initParseJsonData(String jsonText) {
        //返回的数据
        QiniuBaseEntity baseEntity = GsonUtil.fromJsonQiniuEntity(jsonText, HomeQiNiuDataEntity.class);
        if (baseEntity != null) {
            HomeQiNiuDataEntity qiNiuDataEntity = (HomeQiNiuDataEntity) baseEntity.getData();
            //获取Banner数据
            ArrayList<HomeBannerEntity> homeBanners = qiNiuDataEntity.getHomeBanners();
            MDDLogUtil.v("homeBanners--size", homeBanners.size());
            //获取导航数据
            ArrayList<HomeNavMenuEntity> homeNav = qiNiuDataEntity.getHomeNav();
            MDDLogUtil.v("homeNav--size", homeNav.size());
            //-------------设置首页UI数据 Star-------------
            //绑定Banner广告数据
            bindBannerData(homeBanners);
            //绑定导航数据
            bindNavigation(homeNav);
            //-------------设置首页UI数据 End-------------
        }
    }

    /**
     * 获取今日推荐数据
     *
     * @param page
     * @param isLoadMore
     */
    private void initTodayRecommendData(int page, boolean isLoadMore) {
        // The coordinates are read fresh on every request, so a reload after a city change uses
        // the updated location. Note that longitude is passed before latitude.
        String latitude = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();
        sendHomeListDataReq(TYPE_ALL, longitude, latitude, page, isLoadMore);
    }

    //列表加载数据请求
    private void sendHomeListDataReq(String type, String lng, String lat, final int page, final boolean isLoadMore) {
        // The page is sent as a string. The final page and isLoadMore are captured so each
        // callback knows which request it is answering, even if the page field has changed in the
        // meantime.
        HttpUtil.fetchBargainAreaList(type, lng, lat, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {
                    @Override
                    public void onFinish(int code, String message, BaseEntity<LoadMoreListResp<BargainInfoEntity>> data) {
                        super.onFinish(code, message, data);
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        // Only a failed first-page load shows the empty view. A failed load-more
                        // keeps the existing rows and leaves the page field unchanged, so the next
                        // pull asks for the same page again.
                        if (!isLoadMore) {//非加载更多
                            initGoodsListEmptyView(adapter);
                        }
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onError(int code, String message, String data) {
                        super.onError(code, message, data);
                        if (!isLoadMore) {//非加载更多
                            initGoodsListEmptyView(adapter);
                        }
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> model) {
                        try {
                            LoadMoreListResp<BargainInfoEntity> resultModel = model.getData();
                            List<BargainInfoEntity> newDataList = resultModel.getDataList();
                            boolean hasNextPage = resultModel.hasNextPage();
                            if (isLoadMore) {
                                // The requested page is committed only after a successful
                                // response. For example, with page at 3, load-more asks for 4 and
                                // stores 4 here; if that call fails, page stays 3 and the next
                                // attempt asks for 4 again.
                                HomeTodayRecommendFragment.this.page = page;
                                if (newDataList.size() > 0) {
                                    adapter.addData(newDataList);
                                    // On the last page, load-more is switched off and the end
                                    // footer is added; the footer count check stops a second
                                    // footer from being added on repeat responses.
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        //没有下一页，显示底部
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {//没有数据
                                    refreshContentLayout.setLoadingMore(false);
                                    //添加Footer
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    //加载更多，并且没数据，显示底部
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                }
                            } else {//非加载更多
                                // A first-page load replaces all rows. A null list is passed
                                // through here and then treated as empty below.
                                adapter.setNewData(newDataList);
                                if (newDataList != null && newDataList.size() > 0) {
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        //没有下一页，显示底部
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    //添加Footer
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    // An empty first page uses the home bottom layout as its
                                    // footer instead of the FooterViewUtil footer used at the end
                                    // of paging.
                                    addHomeFooterView(adapter);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Load-more finishes at once, while a refresh waits REFRESH_MIN_TIME. For example, a refresh
     * answered after 200 ms hides its indicator about 1200 ms after the pull.
     */
    private void delayCompleted(boolean isLoadingMode) {
        //加载更多立即结束，下拉刷新延时结束
        if (isLoadingMode) {
            refreshCompleted(isLoadingMode, 0);
        } else {
            refreshCompleted(isLoadingMode, HomeTodayRecommendFragment.REFRESH_MIN_TIME);
        }
    }

    /**
     * 完成刷新状态
     *
     * @param isLoadingMode
     * @param delayMillis
     */
    private void refreshCompleted(final boolean isLoadingMode, long delayMillis) {
        // The layout is checked again inside the runnable because the view can be unbound during
        // the delay.
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    if (isLoadingMode) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    /**
     * 添加首页底部
     *
     * @param adapter
     */
    private void addHomeFooterView(HomeGoodsListAdapter adapter) {
        //添加Footer
        if (adapter.getFooterLayoutCount() <= 0) {
            View footerView = LayoutInflater.from(getContext())
                    .inflate(R.layout.include_home_bottom, (ViewGroup) recyclerView.getParent(), false);
            adapter.setFooterView(footerView);//添加Footer
        }
    }


    /**
     * 初始化空View
     *
     * @return
     */
    private View initEmptyView() {
        View emptyView = LayoutInflater.from(mContext)
                .inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        return emptyView;
    }

    /**
     * 加载数据错误，显示空视图
     */
    private void initGoodsListEmptyView(HomeGoodsListAdapter goodsListAdapter) {
        View emptyView = initEmptyView();
        // Match-parent params fill the list area below the header. The transparent background lets
        // the list background show through.
        ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        emptyView.setLayoutParams(params);
        emptyView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        goodsListAdapter.setEmptyView(emptyView);
    }

    /**
     * 可以滚动布局跳转
     */
    private void toAnimBaiYeActivity(View view, Activity mActivity, String key, String value, Class<?> cls) {
        Intent intent = new Intent(mActivity, cls);
        intent.putExtra(key, value);
        // On API 21 and below the detail screen starts without animation. Above that, the tapped
        // row is the shared element, matched by the transition name "transitionImg" in the started
        // activity.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
            mActivity.startActivity(intent);
        } else {
            ActivityOptions options = ActivityOptions.makeSceneTransitionAnimation(mActivity, view, "transitionImg");
            // 设置共享元素转场动画
            mActivity.startActivity(intent, options.toBundle());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Auto-turning stops while the fragment is paused; onResume restarts it.
        if (bannerView != null && bannerView.isTurning()) {//停止自动翻页
            bannerView.stopTurning();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // 开始自动翻页
        if (bannerView != null && !bannerView.isTurning() && isAutoLoop) {
            bannerView.startTurning(4000L);
        }
    }
}
