/*
 * Lists queue red-envelope detail records one page at a time, driven by a SwipeToLoadLayout.
 * Pull-to-refresh requests page 1 and replaces the list; load-more requests page + 1 and appends.
 * An empty further page, or a false load-more flag in the reply, turns load-more off and adds a
 * single end-of-list footer. onFinish stops the active spinner, keeping a refresh visible for
 * REFRESH_MIN_TIME ms. The load-state helper covers the first load and retry, while load-more
 * failures only show a toast.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.redenvelope_module.QueueRedEnvelopeDetailEntity;
import com.zennerel.client.model.net.redenvelope_module.QueueRedEnvelopeDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.redemvelope_module.QueueRedEnvelpeDetailListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 排队红包明细
 */
public class QueueRedEnvelopeDetailActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    /**
     * Delay in ms before the refresh spinner is stopped after a reply; load-more stops without
     * delay.
     */
    public static final int REFRESH_MIN_TIME = 1500; // 最短刷新时间

    // UI 对象
    public LoadViewHelper loadViewHelper;
    public QueueRedEnvelpeDetailListAdapter adapter;

    @BindView(R.id.linear_content_view)
    public LinearLayout contentViewLinear;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    /**
     * Last page shown. A refresh sets it to 1, and a successful load-more reply sets it to the
     * page fetched. A load-more that times out or errors leaves it unchanged, so the next
     * load-more asks for the same page again.
     */
    public int page = 1;

    /**
     * 启动当前 活动页
     */
    public static void start(Context context){
        // The request takes only a page number, so no extras are passed.
        Intent intent = new Intent(context, QueueRedEnvelopeDetailActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_queue_red_envelope_detail, "红包明细");
        initLoadView();
        initAdapter();
    }

    /**
     * 初始化 加载视图
     */
    private void initLoadView() {
        // Retry from the error or empty state calls loadData, which requests the current page as a
        // non-load-more request.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(contentViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    /**
     * 初始化适配器
     */
    private void initAdapter() {
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // Starts with an empty list, so the RecyclerView has an adapter before any reply arrives.
        adapter = new QueueRedEnvelpeDetailListAdapter(new ArrayList<QueueRedEnvelopeDetailEntity>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        // isLoadMore is false here, so failures and empty replies show the full-screen states
        // rather than a toast.
        sendQueueRedEnvelopeDetailReq(page, false);
    }

    /**
     * 请求排队红包详情数据
     */
    private void sendQueueRedEnvelopeDetailReq(final int page, final boolean isLoadMore) {
        HttpUtil.getQueueRedEnvelopeDetail(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<QueueRedEnvelopeDetailResp>>() {

                    @Override
                    public void onFinish(int rspCode, String hint, BaseEntity<QueueRedEnvelopeDetailResp> info) {
                        super.onFinish(rspCode, hint, info);
                        // Stops the spinner of whichever gesture sent this request.
                        delayCompleted(System.currentTimeMillis(), isLoadMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // During load-more the list already shows items, so the problem is only
                        // toasted; otherwise the error state with retry replaces the content.
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg, String url) {
                        super.onError(errCode, msg, url);
                        if (isLoadMore) {
                            showToast(msg);
                        } else {
                            // A server error on the first load or a refresh shows the empty state.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<QueueRedEnvelopeDetailResp> result) {
                        try {
                            QueueRedEnvelopeDetailResp data = result.getData();
                            List<QueueRedEnvelopeDetailEntity> list = data.getDataList();
                            // Server flag for whether more pages exist; when false, load-more is
                            // disabled after this page's items are shown.
                            boolean isLoadMoreMark = data.isLoadMore();
                            if (isLoadMore) {
                                // Only a load-more reply moves the counter. For example, with page
                                // at 2, a load-more for page 3 sets page to 3 even if that page
                                // comes back empty.
                                QueueRedEnvelopeDetailActivity.this.page = page;
                                // An empty further page means the end: stop and disable load-more,
                                // and add the end footer if none exists.
                                if (list.size() <= 0) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                } else {
                                    adapter.addData(list);
                                    if (!isLoadMoreMark) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                        // The footer count check keeps repeated end-of-list
                                        // replies from stacking footers.
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            } else {
                                // On the first load or a refresh, an empty list shows the empty
                                // state and disables load-more, without a footer.
                                if (list == null || list.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    swipeToLoadLayout.setLoadingMore(false);
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                } else {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                    // setNewData replaces the items, so a refresh discards any
                                    // pages loaded before it.
                                    adapter.setNewData(list);
                                    if (!isLoadMoreMark) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                        }
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Parse failures, such as a missing data object, leave the list
                            // unchanged during load-more and show the empty state otherwise.
                            e.printStackTrace();
                            if (!isLoadMore) {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }

                    }
                });
    }

    /**
     * 延迟停止刷新
     */
    private void delayCompleted(long curTime, final boolean isLoadMore) {
        // Load-more stops at once; a refresh waits REFRESH_MIN_TIME, so the header stays visible
        // for 1500 ms after the reply.
        if (isLoadMore) {
            refreshCompleted(isLoadMore, 0);
        } else {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * 停止刷新
     */
    private void refreshCompleted(final boolean isLoadMore, long delayTime) {
        // The layout becomes null once the bindings are cleared, so it is checked here and again
        // inside the delayed task.
        if (swipeToLoadLayout == null) return;
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (swipeToLoadLayout != null) {
                    if (isLoadMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                    }else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayTime);
    }

    @Override
    public void onLoadMore() {
        // Asks for the next page without changing page; the success handler stores it when the
        // reply arrives.
        sendQueueRedEnvelopeDetailReq(page + 1, true);
    }

    @Override
    public void onRefresh() {
        // Turns load-more back on after an earlier end-of-list reply disabled it, then reloads
        // from page 1.
        swipeToLoadLayout.setLoadingMore(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        page = 1;
        sendQueueRedEnvelopeDetailReq(page, false);
    }
}
