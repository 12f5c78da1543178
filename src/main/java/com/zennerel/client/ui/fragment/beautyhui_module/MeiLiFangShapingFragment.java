/*
 * Shows a paged list of consumption records fetched with `HttpUtil.getMlfAuditList`, with
 * pull-to-refresh, load-more paging, an empty view offering an add button, and a loading/error
 * overlay. Setup is deferred until the fragment first becomes visible: it builds the adapter and
 * listeners, creates the overlay helper, shows the loading state and requests page 1. Every load
 * goes through `sendAuditListDataReq(page, loadMore)`, where load-more appends rows and advances
 * `page`, and any other load replaces the list. A `RefreshDataEvent` received while registered
 * reloads page 1; the registration made in `initView` is removed in `onDestroy`.
 */
package com.zennerel.client.ui.fragment.beautyhui_module;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.mlf_module.MLFAuditEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.AddMeiLiFangProjectActivity;
import com.zennerel.client.ui.activity.MeiLiFangReviewDetailActivity;
import com.zennerel.client.ui.adapter.beautyhui_module.ShapingProjectListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.LoadHelperUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 美丽房   美丽塑型 消费记录
 */
public class MeiLiFangShapingFragment extends MddBaseFragment {
    public final static int REFRESH_MIN_TIME = 1500;
    public static final String EXTRA_PAGE_SOURCE = "page_source";
    public ShapingProjectListAdapter adapter;
    /**
     * Last page loaded successfully, counted from 1; it is advanced only when a load-more succeeds
     * and is reset to 1 by a refresh or a refresh event.
     */
    public int page = 1;
    public static final int REQ_CODE = 101;
    @BindView(R.id.rel_loading_view)
    public RelativeLayout loadingViewRel;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_item)
    public RecyclerView recyclerView;
    @BindView(R.id.linear_bottom_btn)
    public LinearLayout bottomLinear;
    /**
     * Created on first visibility, so it is still null before then.
     */
    public LoadViewHelper loadViewHelper;

    public static MeiLiFangShapingFragment newInstance() {
        Bundle args = new Bundle();
        MeiLiFangShapingFragment fragment = new MeiLiFangShapingFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // Registers for bus events so `onEventMainThread` can receive `RefreshDataEvent`.
        EventClient.registerSafely(this);
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible){
            try {
                // The `isFirst` flag makes setup and the first request happen only on the first
                // visible change; later ones do nothing. The helper is created before `showState`
                // and the request because both the state call and the response callbacks use it.
                if (!isFirst){
                    isFirst=true;
                    initAdapterAndListener();
                    initLoadingStatus(loadingViewRel);
                    LoadHelperUtils.showState(loadViewHelper,null,LoadHelperUtils.STATE_LOADING);
                    sendAuditListDataReq(page,false);
                }
            }catch (Exception e){
                // A setup failure is printed rather than passed on.
                e.printStackTrace();
            }
        }
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mlf_shaping;
    }
    private void initAdapterAndListener() {
        // Starts with an empty list; rows arrive only through the response callbacks.
        adapter=new ShapingProjectListAdapter(new ArrayList<MLFAuditEntity>());
        LinearLayoutManager linearLayoutManager=new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setEnableLoadMore(true);
        MddLoadMoreView moreView=new MddLoadMoreView();
        adapter.setLoadMoreView(moreView);
        // Binding the adapter to the RecyclerView first lets the next call inflate the empty
        // layout against it.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_data,recyclerView);
        View emptyView=adapter.getEmptyView();
        TextView emptyTv=emptyView.findViewById(R.id.tv_empty_text);
        TextView emptyBtn = emptyView.findViewById(R.id.tv_add_project);
        // The empty layout's add button is hidden by default in that layout's usage elsewhere, so
        // it is made visible here and opens the add-project screen with an empty argument.
        emptyBtn.setVisibility(View.VISIBLE);
        emptyTv.setText("您还没有消费项目哦~");
        emptyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AddMeiLiFangProjectActivity.start(v.getContext(),"");
            }
        });

        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // When offline, the footer is marked failed at once and no request is sent.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    adapter.loadMoreFail();
                    return;
                }
                // Asks for the page after `page`; `page` changes only when that response succeeds,
                // so a failed load-more retries the same number. For example, with page 2 loaded
                // this requests 3.
                sendAuditListDataReq(page + 1, true);
            }
        }, recyclerView);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Waits 2000 ms before resetting to page 1 and requesting; the spinner is closed
                // later by `initRefreshConfig` in the response callbacks.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        sendAuditListDataReq(page, false);
                    }
                }, 2000L);
            }
        });
        //列表点击事件
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                try {
                    // The cast and lookup sit inside the try, so any failure there is only
                    // printed.
                    MLFAuditEntity entity=((ArrayList<MLFAuditEntity>)adapter.getData()).get(position);
                    String orderId=entity.oid;
                    // A row without an order id shows a toast instead of opening the detail
                    // screen.
                    if (TextUtils.isEmpty(orderId)) {
                        showToast("order id cannot be empty");
                        return;
                    }
                    MeiLiFangReviewDetailActivity.start(view.getContext(),orderId);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private void initLoadingStatus(View view) {
        loadViewHelper = new LoadViewHelper(view);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry reloads the current `page` as a full load, replacing the list.
                sendAuditListDataReq(page, false);
            }
        });
    }
    /**
     * Responses are observed on the main thread. With `loadMore` true, rows are appended and
     * failures mark the footer failed; with false, the list is replaced and failures show an
     * overlay state.
     */
    public void sendAuditListDataReq(final int nextPage, final boolean loadMore) {
        HttpUtil.getMlfAuditList(nextPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<MLFAuditEntity>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        try {
                            super.onConnectionTimeout(msg);
                            showToast(msg);
                            // On timeout, a load-more only fails the footer; a full load closes
                            // the spinner and shows the error overlay.
                            if (loadMore) {
                                adapter.loadMoreFail();
                            } else {
                                initRefreshConfig(smartRefreshLayout);
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void onError(int ret, String msg, String error) {
                        try {
                            super.onError(ret, msg, error);
                            showToast(msg);
                            if (loadMore) {
                                adapter.loadMoreFail();
                            } else {
                                initRefreshConfig(smartRefreshLayout);
                                // A server error on a full load shows the empty overlay, not the
                                // error overlay.
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        } catch (Exception e) {
                        }
                    }
                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<MLFAuditEntity>> baseEntity) {
                        try {
                            // The spinner is closed and content shown before parsing, in both
                            // modes.
                            initRefreshConfig(smartRefreshLayout);
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            try {
                                LoadMoreListResp<MLFAuditEntity> mLoadMoreListResp=baseEntity.getData();
                                List<MLFAuditEntity> lists=mLoadMoreListResp.getDataList();
                                boolean hasNext=mLoadMoreListResp.hasNextPage();
                                if (loadMore){
                                    // The only place a load-more advances `page`: with page 2
                                    // loaded and page 3 returned, `page` becomes 3.
                                    page = nextPage;
                                    adapter.addData(lists);
                                    adapter.loadMoreComplete();
                                    if(!hasNext){
                                        // `loadMoreComplete` resets the footer first, then
                                        // `loadMoreEnd` replaces it when the server reports no
                                        // further page.
                                        adapter.loadMoreEnd();//无更多数据
                                    }
                                }else {
                                    // A non-empty first page enables pull-to-refresh and shows the
                                    // bottom button bar. An empty one disables both, leaving the
                                    // adapter's empty view and its own add button.
                                    if (lists!=null&&lists.size()>0){
                                        smartRefreshLayout.setEnableRefresh(true);
                                        bottomLinear.setVisibility(View.VISIBLE);
                                    }else {
                                        smartRefreshLayout.setEnableRefresh(false);
                                        bottomLinear.setVisibility(View.GONE);
                                    }
                                    initRefreshConfig(smartRefreshLayout);
                                    // Replaces all rows, which also discards pages appended by
                                    // earlier load-mores.
                                    adapter.setNewData(lists);
                                    if(!hasNext){
                                        adapter.loadMoreEnd();
                                    }
                                }
                            }catch (Exception e){
                                e.printStackTrace();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 刷新控件配置
     */
    private void initRefreshConfig(RefreshLayout refreshLayout) {
        try {
            // Only finishes the refresh while the layout is opening, so calls when idle or with
            // null do nothing.
            if (refreshLayout != null && refreshLayout.getState().isOpening) {
                refreshLayout.finishRefresh();
            }
        } catch (Exception e) {
        }
    }
    @Subscribe
    public void onEventMainThread(RefreshDataEvent event) {
        MDDLogUtil.v("onEventMainThread--MeiLiFangShapingFragment","execute refresh data");
        // Only events whose `isRefresh()` is true reload from page 1.
        if (event.isRefresh()) {
            page = 1;
            sendAuditListDataReq(page, false);
        }
    }
    /**
     * Bottom-bar button; opens the add-project screen with an empty argument.
     */
    @OnClick(R.id.btn_add_project)
    public void onClickView() {
        AddMeiLiFangProjectActivity.start(mContext,"");
    }
    private void showToast(String msg) {
        ToastUtil.showToast(getActivity(), msg);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the registration made in `initView`.
        EventClient.unregisterSafely(this);
    }
}
