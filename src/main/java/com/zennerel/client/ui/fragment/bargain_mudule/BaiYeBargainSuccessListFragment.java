/*
 * Shows a paged list of BargainInfoEntity rows fetched with status "2", with pull-to-refresh and
 * load-more. Nothing is built until the fragment first becomes visible; at that point the adapter,
 * listeners and load-state helper are created and page 1 is requested. Every fetch goes through
 * sendBargainListDataReq. Its isLoadMore flag decides whether a result replaces or extends the
 * list, and whether a failure shows a full-screen state or only a toast. The page field is shared
 * by refresh, load-more and retry, and only moves forward when a load-more response succeeds.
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

public class BaiYeBargainSuccessListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Delay in milliseconds between a finished refresh or first-load response and hiding the
     * refresh indicator; load-more completions use no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;
    public static final String STATUS_BARGAIN_SUCCESS = "2";

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout;
    /**
     * Context for the layout manager, set in initView; it stays null when neither getActivity()
     * nor the application context is an Activity.
     */
    public Activity activity;
    /**
     * Switches the swipe layout between loading, content, empty and error states; created only
     * when the fragment first becomes visible.
     */
    public LoadViewHelper loadViewHelper;
    public BaiYeMyBargainListAdapter adapter;
    /**
     * Last page whose rows are in the list, counted from 1. Example: at 1, a load-more asks for
     * page 2 and sets this to 2 only when that response succeeds; a failed attempt leaves 1, so
     * the next scroll asks for 2 again.
     */
    public int page = 1;

    public static BaiYeBargainSuccessListFragment newInstance() {
        Bundle args = new Bundle();
        BaiYeBargainSuccessListFragment fragment = new BaiYeBargainSuccessListFragment();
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
     * Setup and the first fetch are deferred to the first visible change where the inherited
     * isFirst is false; it is set true here, so later changes do nothing while it stays true. The
     * adapter and loadViewHelper must be built before showState and the request use them.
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
                    sendBargainListDataReq(STATUS_BARGAIN_SUCCESS, page, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Restarts from page 1 and turns load-more back on, because an earlier empty or last-page
     * response disables it; the response then replaces the whole list.
     */
    @Override
    public void onRefresh() {
        page = 1;
        refreshContentLayout.setLoadingMore(true);
        refreshContentLayout.setLoadMoreEnabled(true);
        sendBargainListDataReq(STATUS_BARGAIN_SUCCESS, page, false);
    }

    /**
     * Example: with page at 2 this asks for page 3, and a successful result is appended, not
     * swapped in.
     */
    @Override
    public void onLoadMore() {
        // page is only advanced once the next page has been loaded
        sendBargainListDataReq(STATUS_BARGAIN_SUCCESS, page + 1, true);
    }

    /**
     * Connects the swipe layout's refresh and load-more callbacks to this fragment, builds an
     * empty adapter in a vertical list and installs the click handlers; rows arrive only through
     * sendBargainListDataReq.
     */
    private void initAdapterAndLoadMoreListener(Context context) {
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);
        initLoadingStatus(refreshContentLayout);
        adapter = new BaiYeMyBargainListAdapter(new ArrayList<BargainInfoEntity>());
        adapter.setBargainState(2);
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

                        // The row is read through the adapter parameter, which shadows the field;
                        // a btnStatus other than "1", "2" or "3", null included, starts nothing.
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
        // A tap elsewhere on a row always opens the goods detail by goodsId, whatever the row's
        // btnStatus.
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
        // Retry repeats the current page as a non-load-more fetch, so a success replaces the list
        // with that page: page 1 unless a load-more has already succeeded.
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
                sendBargainListDataReq(STATUS_BARGAIN_SUCCESS, page, false);
            }
        });
    }

    /**
     * Hides the refresh or load-more indicator after delay ms. refreshContentLayout is checked
     * both now and when the runnable runs, because the view binding's unbind can set it to null
     * during the delay.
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
     * Null or empty messages are skipped, so a failure without a message shows no toast.
     */
    private void showToast(String message) {
        if (!TextUtils.isEmpty(message)) {
            ToastUtil.showToast(mContext, message);
        }
    }

    private void delayCompleted(boolean isLoadMore) {
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0L);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * Fetches one page for status, with callbacks delivered on the main thread so they can touch
     * views. pageNo is captured per request and written to page only on a successful load-more.
     */
    private void sendBargainListDataReq(String status, final int pageNo, final boolean isLoadMore) {
        HttpUtil.fetchBargainAreaList(status, String.valueOf(pageNo))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BargainInfoEntity>>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<LoadMoreListResp<BargainInfoEntity>> entity) {
                        // Each response that reaches onFinish stops the matching indicator,
                        // whatever the other callbacks did.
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
                                // page moves before the rows are checked, so an empty final page
                                // still counts as loaded. Example: page 2, request 3 returns
                                // nothing, page becomes 3.
                                page = pageNo;
                                // End of list: load-more is switched off and the end footer is
                                // added; the footer-count check keeps repeated end responses from
                                // stacking footers.
                                if (dataList.size() <= 0) {
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        //Show footViews HERE
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                } else {
                                    adapter.addData(dataList);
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
                                // A first load or refresh with no rows shows the empty state and
                                // disables load-more, but adds no footer.
                                if (dataList == null || dataList.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    refreshContentLayout.setLoadingMore(false);
                                    refreshContentLayout.setLoadMoreEnabled(false);
                                } else {
                                    //首次加载或刷新数据
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // Replaces everything the adapter held, so a refresh drops
                                    // pages appended earlier.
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
                            // Any exception while reading the response, such as a null data body,
                            // leads to the empty state for a first load or refresh; a failed
                            // load-more keeps the rows already shown.
                            e.printStackTrace();
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }

                    // A timeout during load-more only toasts and keeps the list; otherwise the
                    // error state covers the content.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    // Errors show the empty state, not the error state used for timeouts, unless
                    // the request was a load-more.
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
