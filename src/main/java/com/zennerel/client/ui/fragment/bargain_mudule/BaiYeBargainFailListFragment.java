/*
 * Shows a paged, pull-to-refresh list of bargains with status "3", fetched through
 * HttpUtil.fetchBargainAreaList and drawn by BaiYeMyBargainListAdapter. The first time the
 * fragment becomes visible, it wires up the swipe layout, the adapter and the load-state helper,
 * then requests page 1. Refresh, retry and load-more all go through sendBargainListDataReq. Its
 * callbacks fill or append adapter data and switch the load-state view between loading, content,
 * empty and error. When the server reports no next page, they turn load-more off and add an end
 * footer. The page field is shared state: refresh resets it to 1, and only a successful load-more
 * advances it.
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

/**
 * 砍价失败列表
 */
public class BaiYeBargainFailListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Status code sent with every list request; the adapter is given the matching int 3 in
     * initAdapterAndLoadMoreListener.
     */
    public static final String STATUS_BARGAIN_FAIL = "3";//砍价失败
    /**
     * Milliseconds the pull-to-refresh indicator stays after a first-page or refresh request
     * finishes; load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    /**
     * Set in initView. It stays null if neither getActivity() nor the application context yields
     * an Activity, and it is passed on as the layout manager's context.
     */
    public Activity activity;
    public LoadViewHelper loadViewHelper;
    public BaiYeMyBargainListAdapter adapter;

    /**
     * Last page successfully appended or loaded. It starts at 1 and onRefresh resets it to 1. It
     * takes the requested page only when a load-more succeeds, so a failed load-more asks for the
     * same next page again.
     */
    public int page = 1;//当前页码

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_baiye_bargaining;
    }

    /**
     * Builds the fragment with an empty argument bundle; nothing is read back from it here.
     */
    public static BaiYeBargainFailListFragment newInstance() {
        Bundle args = new Bundle();
        BaiYeBargainFailListFragment fragment = new BaiYeBargainFailListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        activity = getActivity();
        if (activity == null) {
            Context appContext = BaseApplication.getContext();
            // When the application context is not an Activity, activity keeps its null value.
            if (appContext instanceof Activity) {
                activity = (Activity) appContext;
            }
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        MDDLogUtil.log("onFragmentVisibleChange--isVisible=" + isVisible + ",isFirst=" + isFirst);
        if (isVisible) {
            try {
                // Setup and the first request run only on a visible pass while isFirst is false;
                // later visibility changes return here, so the list is not reloaded.
                if (isFirst) {
                    return;
                }
                isFirst = true;
                // Must come before the request: it creates loadViewHelper and adapter, which the
                // response callbacks use.
                initAdapterAndLoadMoreListener(activity);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
                sendBargainListDataReq(STATUS_BARGAIN_FAIL, page, false);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 初始化适配器，加载更多监听
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);

        //adapter设置
        adapter = new BaiYeMyBargainListAdapter(new ArrayList<>());
        // Tells the adapter which bargain status these rows have, matching STATUS_BARGAIN_FAIL.
        adapter.setBargainState(3);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(context);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());

        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    if (view.getId() == R.id.btn_to_bargain) {//去砍一刀
                        // Ignores the tap when CommonUtil.canClick() returns false.
                        if (!CommonUtil.canClick()) {
                            return;
                        }
                        BargainInfoEntity bargainItemEntity = (BargainInfoEntity) adapter.getData().get(position);
                        String btnStatus = bargainItemEntity.btnStatus;
                        // btnStatus picks the screen. 1 opens the bargain detail by kjId, 2 the
                        // goods detail by goodsId, and 3 the confirm-order screen for a bargain
                        // purchase by kjId. Any other value, null included, does nothing.
                        if (TextUtils.equals(btnStatus, "1")) {//发起砍价
                            BaiYeBargainDetailActivity.start(view.getContext(), bargainItemEntity.kjId);
                        } else if (TextUtils.equals(btnStatus, "2")) {//再来一次
                            BaiYeBargainGoodsDetailActivity.start(view.getContext(), bargainItemEntity.goodsId);
                        } else if (TextUtils.equals(btnStatus, "3")) {//立即购买
                            BaiYeConfirmOrderActivity.start(view.getContext(), bargainItemEntity.kjId, BaiYeConfirmOrderActivity.TYPE_BARGAIN_PURCHASE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    BargainInfoEntity bargainItemEntity = (BargainInfoEntity) adapter.getData().get(position);
                    String unBtnStatus = "0";//无按钮
                    // Rows whose btnStatus is "0" open nothing; every other value, null included,
                    // opens the goods detail by goodsId.
                    if (!TextUtils.equals(bargainItemEntity.btnStatus, unBtnStatus)) {
                        BaiYeBargainGoodsDetailActivity.start(view.getContext(), bargainItemEntity.goodsId);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 初始化异常加载状态
     */
    private void initLoadingStatus(View notLoadingView) {
        // Loading, empty, error and content states are shown through this helper over the swipe
        // layout passed in.
        loadViewHelper = new LoadViewHelper(notLoadingView);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry reloads the page field as a first load, so its result replaces the adapter
                // data rather than appending to it.
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendBargainListDataReq(STATUS_BARGAIN_FAIL, page, false);
            }
        });
    }

    @Override
    public void onLoadMore() {
        // The request asks for the next page; the field is advanced only when that page arrives.
        sendBargainListDataReq(STATUS_BARGAIN_FAIL, page + 1, true);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the next load-more ask for page 2 again; setLoadMoreEnabled(true)
        // undoes the disabling done when an earlier list ran out of pages.
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        sendBargainListDataReq(STATUS_BARGAIN_FAIL, page, false);
    }

    /**
     * 发送砍价列表数据请求
     */
    private void sendBargainListDataReq(String status, int page, boolean isLoadMore) {
        // page here is the parameter, which can differ from the field, since onLoadMore passes
        // page + 1. isLoadMore chooses appending over replacing and decides how failures are
        // shown.
        HttpUtil.fetchBargainAreaList(status, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {
                    @Override
                    public void onFinish(int rc, String msg, BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity) {
                        super.onFinish(rc, msg, entity);
                        // Stops the refresh or load-more indicator through delayCompleted once the
                        // request finishes.
                        delayCompleted(isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A load-more timeout keeps the shown list and only shows a toast. A first
                        // load or refresh shows the error state, whose retry goes through
                        // onRetryClick.
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int rc, String msg, String entity) {
                        super.onError(rc, msg, entity);
                        // Server errors on a first load show the empty state, not the error state.
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }


                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity) {
                        // A missing data body or list throws here; a first load then shows state 2,
                        // and onFinish clears the indicator.
                        try {
                            LoadMoreListResp<BargainInfoEntity> loadMoreListResp = entity.getData();
                            List<BargainInfoEntity> bargainListResps = loadMoreListResp.getDataList();
                            boolean hasNextPage = loadMoreListResp.hasNextPage();
                            if (isLoadMore) {
                                // Example: with the field at 1, onLoadMore requests 2, and this
                                // line stores 2 so the next load-more requests 3. This happens
                                // even when the returned page is empty.
                                BaiYeBargainFailListFragment.this.page = page;
                                if (bargainListResps.size() > 0) {
                                    adapter.addData(bargainListResps);
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        // The footer count check keeps repeated last-page
                                        // responses from stacking end footers.
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // An empty appended page ends loading just like a last page,
                                    // whatever hasNextPage said.
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                }
                            } else {
                                // A first load or refresh replaces all rows with setNewData,
                                // dropping any pages appended earlier.
                                if (bargainListResps != null && bargainListResps.size() > 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    adapter.setNewData(bargainListResps);
                                    if (!hasNextPage) {
                                        refreshContentLayout.setLoadingMore(false);
                                        refreshContentLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                } else {
                                    // An empty first page shows the empty state and disables
                                    // load-more without adding the end footer.
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            // When handling fails during load-more, the list already shown is left
                            // as it is.
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }
                });
    }

    /**
     * Posts the indicator reset on the layout after delayMillis. Both null checks guard against
     * BaiYeBargainFailListFragment_ViewBinding.unbind, which nulls refreshContentLayout; the check
     * inside run covers an unbind during the delay.
     */
    private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
        if (refreshContentLayout == null) {
            return;
        }
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout == null) {
                    return;
                }
                if (isLoadMore) {
                    refreshContentLayout.setLoadingMore(false);
                } else {
                    refreshContentLayout.setRefreshing(false);
                }
            }
        }, delayMillis);
    }

    /**
     * 延迟完成
     */
    private void delayCompleted(boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            // A first load or refresh keeps the refresh indicator for REFRESH_MIN_TIME (1500 ms)
            // after the response; load-more ends at once.
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    private void showToast(String msg) {
        // Null or empty messages produce no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        }
    }

}
