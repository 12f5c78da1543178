/*
 * Shows a paged, location-based list of group-buy items and keeps it in sync with pull-to-refresh
 * and load-more gestures. loadData and onRefresh request page 1, and onLoadMore requests the next
 * page. All of them go through sendBargainAreaListDataReq, whose loadMore flag decides whether
 * results replace or extend the adapter data, which loading, empty or error state is shown, and
 * when load-more is switched off and a footer added. The shared page field moves forward before a
 * load-more request and is set back when that request fails. Tapping an item or its button opens
 * the detail screen by id, and the title bar's back action depends on an intent extra.
 */
package com.zennerel.client.ui.activity.pintuan_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYePintuanAreaListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BaiYePintuanAreaListActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    /**
     * One-based page counter shared by all requests; a failed load-more sets it back to one less
     * than the page that was asked for.
     */
    public int page = 1;
    public BaiYePintuanAreaListAdapter adapter;
    public LoadViewHelper loadViewHelper;
    /**
     * 是否执行清空栈顶操作
     */
    public boolean isExecuteClearTop;
    public final static String EXTRA_CLEAR_TOP = "extra_clear_top";
    /**
     * Delay in milliseconds passed to postDelayed, so a finished refresh keeps its spinner for 1.5
     * seconds after the response.
     */
    public static final int REFRESH_MIN_TIME = 1500;


    /**
     * 拼团专区：2
     */
    public final static String type = "2";


    private TitleBar createTitleBar() {
        TitleBar tb = new TitleBar.Builder(mContext)
                .setTitle("拼团专区")
                .build();

        return tb;
    }

    /**
     * Called from onFinish of each request to stop the spinner that started it.
     */
    private void delayCompleted(boolean loadMore) {

        // 加载更多立即结束，刷新至少保持一段时间
        if (loadMore) {
            refreshCompleted(loadMore, 0);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }


    private void initLoadingStatus(View view) {

        loadViewHelper = new LoadViewHelper(view);
        // Retry sends the current page value with loadMore false, so on success its items replace
        // the adapter data instead of being appended.
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                String latitude = LoginController.getLatitude();
                String longitude = LoginController.getLongitude();
                sendBargainAreaListDataReq(type, longitude, latitude, page, false);
            }
        });
    }

    /**
     * Registers this activity for both swipe gestures and builds the list; it reads
     * refreshContentLayout and recyclerView, so the bound views must already be set when
     * initVariables calls it.
     */
    private void initializerAdapter() {

        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        // The state helper wraps the swipe layout, so the loading, empty and error states take the
        // place of the whole list.
        initLoadingStatus(refreshContentLayout);
        adapter = new BaiYePintuanAreaListAdapter();
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Drops rapid repeated taps so the detail screen is not opened twice.
                if (!CommonUtil.isClickAllowed()) {
                    return;
                }

                // Position indexes the adapter's data, and the cast expects every entry to be a
                // BargainInfoEntity.
                BargainInfoEntity item = (BargainInfoEntity) adapter.getData().get(position);
                BaiYePintuanGoodsDetailActivity.start(view.getContext(), item.id);
            }
        });
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // Only the btn_to_bargain child opens the detail screen; clicks on other
                    // children are ignored, and any exception is only printed.
                    if (view.getId() == R.id.btn_to_bargain) {
                        if (!CommonUtil.isClickAllowed()) {
                            return;
                        }

                        BargainInfoEntity item = (BargainInfoEntity) adapter.getData().get(position);
                        BaiYePintuanGoodsDetailActivity.start(view.getContext(), item.id);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void refreshCompleted(final boolean loadMore, long delay) {

        if (null == refreshContentLayout) return;

        // refreshContentLayout is checked again inside the Runnable because unbind can set the
        // field to null while the delay is pending.
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != refreshContentLayout) {
                    if (loadMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * Longitude comes before Latitude here, which is the reverse of the local variables at the
     * call sites. Callbacks run on the main thread. The page argument is the page being asked for
     * and is only stored in the field after a load-more success.
     */
    private void sendBargainAreaListDataReq(String type, String Longitude, String Latitude, int page, final boolean loadMore) {
        HttpUtil.fetchBargainAreaList(type, Longitude, Latitude, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<LoadMoreListResp<BargainInfoEntity>> resp) {
                        super.onFinish(code, msg, resp);
                        // Stops the refresh spinner after REFRESH_MIN_TIME, or the load-more
                        // spinner at once.
                        delayCompleted(loadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (loadMore) {
                            // Set back after a failed load-more, e.g. asking for page 3 leaves the
                            // field at 2, so the next swipe asks for page 3 again.
                            BaiYePintuanAreaListActivity.this.page = page - 1;
                            showToast(msg);
                        } else {
                            // A failed first page shows the error state, whose retry listener
                            // repeats the request.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg, String data) {
                        super.onError(errorCode, msg, data);
                        if (loadMore) {
                            BaiYePintuanAreaListActivity.this.page = page - 1;
                            showToast(msg);
                        } else {
                            // A server error on the first page shows the empty state rather than
                            // the error state.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> resp) {
                        // Exceptions from a missing body or list are caught and printed here, and
                        // a failed first page shows the error state.
                        try {
                            LoadMoreListResp<BargainInfoEntity> loadMoreListResp = resp.getData();
                            List<BargainInfoEntity> list = loadMoreListResp.getDataList();
                            boolean hasNextPage = loadMoreListResp.hasNextPage();

                            if (loadMore) {
                                // 加载更多
                                BaiYePintuanAreaListActivity.this.page = page;
                                // An empty load-more page means the end of the list: load-more is
                                // switched off and a footer is added, and the footer count check
                                // keeps repeated ends from stacking footers.
                                if (null == list || list.size() <= 0) {
                                    // 没有更多数据
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);

                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooter(mContext, recyclerView,adapter);
                                    }
                                } else {
                                    // 追加数据
                                    adapter.addData(list);

                                    // A last page that still has items is appended first and then
                                    // closes the list the same way.
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, recyclerView,adapter);
                                        }
                                    }
                                }
                            } else {
                                // 刷新默认加载第一页的数据
                                if (null != list && list.size() > 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(list);

                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // 请求网络数据成功
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    // 这里处理默认加载也返回为空的情况
                                    refreshContentLayout.setLoadingMore(false);
                                    // With no items on page 1, load-more is disabled so the empty
                                    // screen cannot ask for page 2.
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // Only a refresh changes the state view; a failed load-more leaves the
                            // items already shown in place.
                            if (!loadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }

                    }
                });
    }

    /**
     * 跳转到拼团专区列表界面
     *
     * @param context 上下文环境
     */
    public static void start(Context context) {
        // Defaults to a plain return on back, so the activity simply finishes.
        start(context, false);
    }

    /**
     * 跳转到拼团专区列表界面
     *
     * @param context       上下文环境
     * @param isClearTop    是否清空栈顶
     */
    public static void start(Context context, boolean isClearTop) {
        Intent intent = new Intent(context, BaiYePintuanAreaListActivity.class);
        // Read back in initVariables into isExecuteClearTop, defaulting to false if absent.
        intent.putExtra(EXTRA_CLEAR_TOP, isClearTop);
        context.startActivity(intent);
    }


    @Override
    public void initVariables() {
        super.initVariables();

        // 获取是否需要清空栈顶参数
        isExecuteClearTop = getIntent().getBooleanExtra(EXTRA_CLEAR_TOP, false);

        initializerAdapter();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        TitleBar titleBar = createTitleBar();
        // The title bar is passed with the layout so the base activity can place it above the list
        // content.
        setContentView(R.layout.activity_bai_ye_bargain_area_list, titleBar);

        if (null != titleBar) {
            // Back goes to the main tab when the clear-top extra was set, and otherwise finishes
            // this screen.
            titleBar.setLeftClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {

                    // 是否需要清空栈顶
                    if (isExecuteClearTop) {
                        MainTabAty.toMainTabActivity();
                    } else {
                        finish();
                    }
                }
            });
        }
    }

    @Override
    public void loadData() {
        super.loadData();


        // The first load shows the loading state and requests the current page, which is 1 at this
        // point, as a refresh.
        LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
        String latitude = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();
        sendBargainAreaListDataReq(type, longitude, latitude, page,false);

    }


    @Override
    public void onLoadMore() {
        // Incremented before the request so the new page is asked for; the failure callbacks undo
        // it.
        page++;
        String latitude = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();
        sendBargainAreaListDataReq(type, longitude, latitude, page,true);
    }

    @Override
    public void onRefresh() {

        page = 1;
        // A refresh turns load-more back on and removes the footer, so the footer can be added
        // again once the new data reaches its end.
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        adapter.removeAllFooterView();
        MDDLogUtil.v("footerLayoutCount", adapter.getFooterLayoutCount());
        String latitude = LoginController.getLatitude();
        String longitude = LoginController.getLongitude();
        sendBargainAreaListDataReq(type, longitude, latitude, page, false);
    }
}
