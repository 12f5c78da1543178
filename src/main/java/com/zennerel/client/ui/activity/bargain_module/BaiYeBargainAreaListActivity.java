/*
 * Shows a paged list of bargain items fetched by location, with pull-to-refresh, load-more, a
 * status view for loading, empty and error states, and a reward video ad that plays as soon as it
 * is cached. Setup runs through initVariables (adapter, listeners, status helper) and initViews
 * (layout, title bar, ad), then loadData requests the first page. Every request goes through
 * sendBargainAreaListDataReq, whose callback updates the shared page field, the adapter data, the
 * end footer and the refresh container. onRefresh resets to page 1, while onLoadMore advances the
 * page and rolls it back on failure. Item taps and the bargain button both open the goods detail
 * screen.
 */
package com.zennerel.client.ui.activity.bargain_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreRewardAd;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYeMyBargainActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.adapter.bargain_module.BaiYeBargainAreaListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.CommonUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BaiYeBargainAreaListActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    public BaiYeBargainAreaListAdapter adapter;
    public LoadViewHelper loadViewHelper;
    /**
     * Kept in a field so the cached-video callback can read it and show the ad on this activity.
     */
    public FNPreRewardAd interstitialAd;

    /**
     * 列表刷新的最小时间
     */
    public static final int REFRESH_MIN_TIME = 1500;
    /**
     * Number of the last requested page. It starts at 1, is raised before each load-more request
     * and lowered again when that request fails, so it stays the point the next load-more
     * continues from.
     */
    public int page = 1;
    /**
     * Passed unchanged as the type argument of every list request, from the first load, the retry,
     * a refresh and load-more alike.
     */
    public String type = "1";

    /**
     * The right-hand text opens the user's own bargain list when logged in, and the login screen
     * otherwise.
     */
    private TitleBar createTitleBar() {
        return new TitleBar.Builder(mContext).setTitle("砍价专区")
                .setRightText("我的  ", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (LoginController.isLogin()) {
                            BaiYeMyBargainActivity.start(v.getContext());
                        } else {
                            LoginAty.start(mContext);
                        }
                    }
                }).build();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, BaiYeBargainAreaListActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Wires the refresh container and list view, so it relies on those bound fields already
        // being set when initVariables runs.
        initializerAdapter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_bai_ye_bargain_area_list, createTitleBar());
        // Starts loading the ad after the layout is set; the ad then shows itself from
        // onVideoCached rather than from here.
        initAD();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading state before the first request; the response later switches it to
        // content, empty or error.
        LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
        String location_lat = LoginController.getLatitude();
        String location_lng = LoginController.getLongitude();
        sendBargainAreaListDataReq(type, location_lng, location_lat, page, false);
    }

    /**
     * 初始化广告
     */
    private void initAD() {
        interstitialAd = Ads.createPreRewardAd(this, "YOUR_AD_PLACEMENT_ID", new RewardVideoListener() {
            @Override
            public void onReward(String s) {

            }

            @Override
            public void onLoadSuccess() {
                Log.i("onLoadSuccess", "onLoadSuccess");
            }

            @Override
            public void onLoadError(String s, int i) {
                Log.i("onLoadError", "onLoadError");
            }

            @Override
            public void onVideoCached() {
                // Reads the field into a local and checks it for null before showing the ad on
                // this activity.
                FNPreRewardAd preAd = interstitialAd;
                if (preAd != null) {
                    preAd.show(BaiYeBargainAreaListActivity.this);
                }
            }

            @Override
            public void onAdShow() {
                Log.i("onAdShow", "onAdShow");
            }

            @Override
            public void onAdBarClick() {

            }

            @Override
            public void onVideoError(String s, int i) {
                Log.i("onVideoError", "onVideoError");
            }

            @Override
            public void onVideoComplete() {
                Log.i("onVideoComplete", "onVideoComplete");
            }

            @Override
            public void onAdClose(String s) {

            }

            @Override
            public void onSkippedVideo() {

            }
        });
        // Starts the ad's loading session, whose results arrive through the listener above.
        interstitialAd.newSession();
    }

    /**
     * 初始化加载状态切换功能
     *
     * @param targetView 需要操作状态的View
     */
    private void initLoadingStatus(View targetView) {
        // The helper is built around the refresh container, so the state views cover the whole
        // list area.
        loadViewHelper = new LoadViewHelper(targetView);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                String location_lat = LoginController.getLatitude();
                String location_lng = LoginController.getLongitude();
                // Retries with the current page field rather than page 1, as a non-load-more
                // request, so a successful retry replaces the list with that page.
                sendBargainAreaListDataReq(type, location_lng, location_lat, page, false);
            }
        });
    }


    /**
     * Stops the spinner of the given kind after delayMillis. The layout is checked again inside
     * the Runnable because unbind can null the field during the delay.
     */
    private void refreshCompleted(final boolean loadMore, long delayMillis) {
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    if (loadMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    private void initializerAdapter() {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        adapter = new BaiYeBargainAreaListAdapter();
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        // While the adapter is loading more, it uses the project's own load-more footer view.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        // item的点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // When the check returns false, the tap is dropped, so a rapid double tap opens
                // the detail screen only once.
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                // The position indexes the adapter's data list to get the tapped entity, whose id
                // is handed to the detail screen.
                BargainInfoEntity entity = (BargainInfoEntity) adapter.getData().get(position);
                BaiYeBargainGoodsDetailActivity.start(view.getContext(), entity.id);
            }
        });
        // 立即砍价的点击事件
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Any exception from the lookup or from starting the screen is printed, and the
                // tap is ignored.
                try {
                    switch (view.getId()) {
                        case R.id.btn_to_bargain:
                            if (!CommonUtil.isNotFastClick()) {
                                return;
                            }
                            BargainInfoEntity entity = (BargainInfoEntity) adapter.getData().get(position);
                            BaiYeBargainGoodsDetailActivity.start(view.getContext(), entity.id);
                            break;
                        default:
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 刷新状态
     *
     * @param isLoadMore 是否为加载更多（刷新时延时结束）
     */
    private void delayCompleted(final boolean isLoadMore) {
        // Example: a load-more ends its spinner at once (0 ms), while a refresh keeps its spinner
        // for REFRESH_MIN_TIME, 1500 ms, even when the response comes back sooner.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * Requests one page for the given type and coordinates, delivers the result on the main thread
     * and applies it. isLoadMore decides two things: whether data is appended or replaces the
     * list, and whether a failure shows a toast or switches the state view.
     */
    private void sendBargainAreaListDataReq(String type, String lng, String lat, int page, final boolean isLoadMore) {
        HttpUtil.fetchBargainAreaList(type, lng, lat, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {
                    @Override
                    public void onFinish(int requestCode, String triggerKey, BaseEntity<LoadMoreListResp<BargainInfoEntity>> model) {
                        super.onFinish(requestCode, triggerKey, model);
                        // Ends whichever spinner this request started, through delayCompleted.
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String triggerKey) {
                        super.onConnectionTimeout(triggerKey);
                        if (isLoadMore) {
                            // Rolls the shared page back by one. Example: the page was 2,
                            // onLoadMore raised it to 3 and the request timed out, so the field
                            // goes back to 2 and the next load-more asks for page 3 again.
                            BaiYeBargainAreaListActivity.this.page = page - 1;
                            showToast(triggerKey);
                        } else {
                            // A timed-out first load or refresh shows the error state, whose retry
                            // click sends the request again.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }

                    }

                    @Override
                    public void onError(int requestCode, String triggerKey, String message) {
                        super.onError(requestCode, triggerKey, message);
                        if (isLoadMore) {
                            BaiYeBargainAreaListActivity.this.page = page - 1;
                            showToast(triggerKey);
                        } else {
                            // Unlike a timeout, any other error on a refresh shows the empty state
                            // instead of the error state.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> model) {
                        try {
                            // Any exception while reading the response, such as missing data, is
                            // caught below and printed; a failed refresh shows the state view.
                            LoadMoreListResp<BargainInfoEntity> listResp = model.getData();
                            List<BargainInfoEntity> dataList = listResp.getDataList();
                            boolean hasNextPage = listResp.hasNextPage();
                            if (isLoadMore) { // 加载更多
                                // Sets the page field to the page that succeeded.
                                BaiYeBargainAreaListActivity.this.page = page;
                                if (dataList == null || dataList.size() <= 0) { // 为空
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    // An empty page or the last page turns off load-more and adds
                                    // the end footer. The count check keeps a repeated end-of-list
                                    // result from stacking a second footer.
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                } else {
                                    adapter.addData(dataList);
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            } else { // 刷新
                                // Both branches check dataList for null before use.
                                if (dataList == null || dataList.size() <= 0) { // 为空
                                    // An empty first page shows the empty state and turns off
                                    // load-more, so page 2 is never requested.
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                } else {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(dataList);
                                    // A result that fits on one page is handled like the end of
                                    // load-more: load-more is turned off and one footer is added.
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only a failed refresh changes the state view; a failed load-more
                            // leaves the items already shown in place.
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }
                });
    }

    @Override
    public void onLoadMore() {
        // Raised before the request so that the new value is the one sent; the failure callbacks
        // undo it.
        page++;
        String location_lat = LoginController.getLatitude();
        String location_lng = LoginController.getLongitude();
        sendBargainAreaListDataReq(type, location_lng, location_lat, page, true);
    }

    @Override
    public void onRefresh() {
        // Resets paging, re-enables load-more and removes the end footer, so a refreshed list can
        // page again past the point where it last stopped.
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        adapter.removeAllFooterView();
        String location_lat = LoginController.getLatitude();
        String location_lng = LoginController.getLongitude();
        sendBargainAreaListDataReq(type, location_lng, location_lat, page, false);
    }
}
