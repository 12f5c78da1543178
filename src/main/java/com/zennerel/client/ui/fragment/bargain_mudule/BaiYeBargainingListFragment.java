/*
 * Shows a paged list of BargainInfoEntity rows fetched with status "1", supporting pull-to-refresh
 * and load-more. The adapter, click handlers and load-state helper are built the first time the
 * fragment becomes visible, and page 1 is requested then. All fetches go through
 * sendBargainListDataReq: with isLoadMore set, results are appended and failures only toast;
 * without it, results replace the list and failures show a full-screen state. Refresh, load-more
 * and retry all read the shared page field, and only a successful load-more advances it.
 */
package com.zennerel.client.ui.fragment.bargain_mudule;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BargainInfoEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BaiYeBargainDetailActivity;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYeConfirmOrderActivity;
import com.zennerel.client.ui.adapter.bargain_module.BaiYeMyBargainListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BaiYeBargainingListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Milliseconds to wait after a refresh or first-load response before the refresh indicator is
     * hidden; load-more responses hide theirs at once.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    public static final String STATUS_BARGAINING = "1";

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    /**
     * Assigned in initView and later passed to the layout manager; null if neither getActivity()
     * nor the application context is an Activity.
     */
    public Activity activity;
    /**
     * Built in initLoadingStatus on first visibility; it covers the swipe layout with loading,
     * content, empty or error views.
     */
    public LoadViewHelper loadViewHelper;
    public BaiYeMyBargainListAdapter adapter;
    /**
     * Highest page already shown, starting at 1. Example: page 1, scroll to the end, request 2; if
     * it succeeds page is 2, and if it fails page stays 1 and the next attempt asks for 2 again.
     */
    public int page = 1;

    public static BaiYeBargainingListFragment newInstance() {
        Bundle args = new Bundle();
        BaiYeBargainingListFragment fragment = new BaiYeBargainingListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_baiye_bargaining;
    }

    @Override
    public void initView() {
        //Fragment所依附的的activity可能已被系统kill,此时getActivity()可能会返回null
        activity = getActivity();
        if (activity == null) {
            Context appContext = BaseApplication.getContext();
            if (appContext instanceof Activity) {
                activity = (Activity) appContext;
            }
        }
    }

    /**
     * Only the first visible change with the inherited isFirst false does any work, and it flips
     * the flag so later changes skip setup. The adapter and loadViewHelper have to exist before
     * the loading state and the first request use them.
     */
    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        MDDLogUtil.log("onFragmentVisibleChange--isVisible=" + isVisible + ",isFirst=" + isFirst);
        if (isVisible) {
            try {
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndLoadMoreListener(activity);
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                    sendBargainListDataReq(STATUS_BARGAINING, page, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Resets to page 1 and re-enables load-more, which an empty or final-page response turns off;
     * the fetched rows replace the list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        sendBargainListDataReq(STATUS_BARGAINING, page, false);
    }

    /**
     * Example: with page at 4 this fetches page 5, and a successful result is added after the
     * existing rows.
     */
    @Override
    public void onLoadMore() {
        // page is only advanced once the next page has been loaded
        sendBargainListDataReq(STATUS_BARGAINING, page + 1, true);
    }

    /**
     * Hooks this fragment up as the swipe layout's refresh and load-more listener, then creates an
     * empty adapter in a vertical list along with its click handlers; rows are only ever added by
     * sendBargainListDataReq.
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        adapter = new BaiYeMyBargainListAdapter(new ArrayList<BargainInfoEntity>());
        adapter.setBargainState(1);
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            /**
             * 点击了"继续砍"或"生成订单"
             */
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (view.getId() == R.id.btn_to_bargain){
                        if (!CommonUtil.isNotFastClick()) return;

                        // Reads the row through the adapter parameter, which hides the field of
                        // the same name; any btnStatus besides "1", "2" and "3", null included,
                        // opens nothing.
                        BargainInfoEntity entity = (BargainInfoEntity) adapter.getData().get(position);
                        String btnStatus = entity.btnStatus;
                        //"btnStatus":1=继续砍,2=已下架,3=生成订单
                        if (TextUtils.equals(btnStatus, "1")){
                            BaiYeBargainDetailActivity.start(view.getContext(), entity.kjId);
                        }else if (TextUtils.equals(btnStatus, "2")){
                            //已下架
                            BaiYeBargainGoodsDetailActivity.start(view.getContext(), entity.goodsId);
                        }else if (TextUtils.equals(btnStatus, "3")){
                            //生成订单
                            BaiYeConfirmOrderActivity.start(view.getContext(), entity.kjId, BaiYeConfirmOrderActivity.TYPE_BARGAIN_PURCHASE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        // A tap on the row itself opens the goods detail by goodsId, for every btnStatus.
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    BargainInfoEntity entity = (BargainInfoEntity) adapter.getData().get(position);
                    BaiYeBargainGoodsDetailActivity.start(view.getContext(), entity.goodsId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /*
     *load view status
     */
    private void initLoadingStatus(View view) {
        // Retry re-requests the current page as a non-load-more fetch, so the list is replaced
        // with that page: page 1 until some load-more has succeeded.
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendBargainListDataReq(STATUS_BARGAINING, page, false);
            }
        });
    }

    /**
     * Stops the refresh or load-more indicator after delay ms. The null check runs again inside
     * the runnable because unbind may clear refreshContentLayout while the post is pending.
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout != null) {
                    if (isLoadMore) {
                        refreshContentLayout.setLoadingMore(false);
                    } else {
                        refreshContentLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * No toast appears for a null or empty message.
     */
    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(mContext, message);
        }
    }

    /**
     * Load-more stops immediately; refresh waits REFRESH_MIN_TIME, 1500 ms.
     */
    private void delayCompleted(boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0L);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * Requests one page for status and observes on the main thread so the callbacks may update
     * views. pageNo is fixed for this request and copied into page only after a successful
     * load-more.
     */
    private void sendBargainListDataReq(String status, final int pageNo, final boolean isLoadMore) {
        HttpUtil.fetchBargainAreaList(status, String.valueOf(pageNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity) {
                        // Whatever the other callbacks did, a response arriving here ends the
                        // matching indicator.
                        super.onFinish(code, msg, entity);
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity) {
                        try {
                            LoadMoreListResp<BargainInfoEntity> response = entity.getData();
                            List<BargainInfoEntity> dataList = response.getDataList();
                            boolean hasNextPage = response.hasNextPage();

                            if (isLoadMore) {
                                // page advances before the rows are inspected, so an empty page
                                // still counts. Example: page 3, request 4 comes back empty, page
                                // becomes 4.
                                page = pageNo;
                                // A null or empty load-more result ends paging; the footer is
                                // added only when none is present, so repeated end responses add
                                // just one.
                                if (dataList == null || dataList.size() <= 0) {
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        //Show footViews HERE
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                } else {
                                    adapter.addData(dataList);
                                    // Rows were appended, but with no next page paging ends
                                    // exactly as for an empty page.
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            //Show footViews HERE
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            } else {
                                // No rows on a first load or refresh: the empty state is shown and
                                // load-more disabled, with no footer.
                                if (dataList == null || dataList.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                } else {
                                    //首次加载或刷新数据
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // Replaces the adapter's whole list, discarding pages appended
                                    // before the refresh.
                                    adapter.setNewData(dataList);
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            //Show footViews HERE
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // A failure while reading the response, for example a null data body,
                            // shows the empty state unless this was a load-more, which keeps the
                            // rows already on screen.
                            e.printStackTrace();
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }

                    // On load-more a timeout only toasts; for a first load or refresh the error
                    // state replaces the list.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    // Non-timeout errors show the empty state, not the error state, unless the
                    // request was a load-more.
                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }
}
