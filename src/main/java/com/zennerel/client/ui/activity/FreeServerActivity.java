/*
 * Shows a paged, pull-to-refresh list of free service items and opens a service detail screen when
 * an item is tapped. A pull-down, or the automatic first refresh from loadData, goes through
 * onRefresh and initData to loadMyData with page 1. Scrolling to the end goes through the
 * adapter's load-more listener instead, which advances mPage and also calls loadMyData. The
 * callbacks in loadMyData tell the two paths apart by whether swipeContainer is still refreshing:
 * refresh results replace the list, and load-more results are appended. The fields mPage,
 * isLoadMoreEnd and isFirstRefresh are shared between these paths.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.PintuanListBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.FreeServerListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 免费美容列表
 */
public class FreeServerActivity extends TitleBarAty implements OnRefreshListener {
    @BindView(R.id.rv_item)
    public RecyclerView rvItem;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout swipeContainer;

    public FreeServerListAdapter freeServerListAdapter;
    public LoadViewHelper loadViewHelper;
    /**
     * Copied from each successful response that has data; once true, the load-more listener only
     * shows the end footer and requests nothing more.
     */
    public boolean isLoadMoreEnd;//是否加载完成
    /**
     * Page number sent to the server, starting at 1. It is reset to 1 on refresh, incremented
     * before each load-more request and decremented when that request fails, so a retry asks for
     * the same page again.
     */
    public int mPage = 1;//当前页
    /**
     * While true, loadData triggers an automatic refresh, and a failed offline refresh shows the
     * full error view instead of only a toast.
     */
    public boolean isFirstRefresh = true;

    public static void start(Context context) {
        Intent intent = new Intent(context, FreeServerActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        // Pulling down calls onRefresh, which reloads the list from page 1.
        swipeContainer.setOnRefreshListener(this);//下拉监听
        loadViewHelper = new LoadViewHelper(swipeContainer);
        // The retry action of the error view reruns initData, the same path as a pull-down.
        loadViewHelper.setListener(this::initData);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_free_server,"免费美容");
        initAdapter();
    }

    @Override
    public void loadData() {
        // With no connection, isFirstRefresh stays true so the next loadData call triggers the
        // automatic refresh again. With a connection it is cleared, so later calls do not reload
        // the list.
        if (isFirstRefresh) {
            swipeContainer.autoRefresh();
            if (NetWorkUtil.isNetworkConnected(mContext)) {
                isFirstRefresh = false;
            } else {
                isFirstRefresh = true;
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    private void initAdapter() {
        freeServerListAdapter = new FreeServerListAdapter();
        rvItem.setAdapter(freeServerListAdapter);
        rvItem.setLayoutManager(new LinearLayoutManager(mContext));
        //开启加载
        freeServerListAdapter.setEnableLoadMore(true);
        //设置loading动画
        freeServerListAdapter.setLoadMoreView(new MddLoadMoreView());
        // Load-more path: at the end of the data it shows the end footer; with no network it marks
        // the load as failed so the user can retry; otherwise it requests the next page after a
        // 300 ms delay.
        freeServerListAdapter.setOnLoadMoreListener(() -> {
            if (isLoadMoreEnd) {
                freeServerListAdapter.loadMoreEnd();
            } else {
                //断网时做处理
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    freeServerListAdapter.loadMoreFail();
                } else {
                    rvItem.postDelayed(() -> {
                        // Because the increment happens inside the delayed task, mPage only moves
                        // when a request is actually sent. The failure callbacks in loadMyData
                        // undo it.
                        mPage++;
                        loadMyData();
                    }, 300);
                }
            }
        }, rvItem);
        freeServerListAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Casts the tapped item. Any failure, such as a wrong type or a bad index, is only
            // printed, so a tap cannot crash the screen.
            try {
                PintuanListBean.ItemPintuanBean bean = (PintuanListBean.ItemPintuanBean) adapter.getData().get(position);
                ServiceDetailAty.start(view.getContext(),bean.getServiceId(),"10");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    private void initData() {

        // When offline, it shows a toast, stops the refresh spinner if one is running, and shows
        // the full error view only on the first refresh.
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            mPage = 1;
            loadMyData();
        } else {
            ToastUtil.showToast(mContext, mContext.getResources().getString(R.string.lose_network));
            if (swipeContainer.getState().isOpening) {
                swipeContainer.finishRefresh();
                if (isFirstRefresh) {
                    loadViewHelper.showError();
                    isFirstRefresh = false;
                }
            }
        }
    }

    /**
     * 加载数据
     */
    private void loadMyData() {
        // Every result callback branches on swipeContainer.getState().isOpening: true means the
        // request came from a refresh, false means it came from load-more. Example: a load-more
        // for page 3 times out, so the user sees a toast, the footer shows a failure, and mPage
        // goes back to 2.
        HttpUtil.getFreeServerList(mPage).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PintuanListBean>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout during refresh shows the error view without a toast. During
                        // load-more it shows a toast and rolls the page back.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else {
                            showToast(msg);
                            freeServerListAdapter.loadMoreFail();
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String type) {
                        super.onError(code, msg, type);
                        showToast(msg);
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else {
                            freeServerListAdapter.loadMoreFail();
                            mPage--;
                        }

                    }

                    @Override
                    public void onSuccess(BaseEntity<PintuanListBean> result) {
                        // Success hides any error view before the list is updated.
                        loadViewHelper.showContent();

                        PintuanListBean pintuanList = result.getData();
                        // With no data, the running refresh or load-more is still ended so its
                        // spinner stops. isLoadMoreEnd keeps its old value.
                        if (pintuanList == null) {
                            if (swipeContainer.getState().isOpening) {
                                swipeContainer.finishRefresh();
                            } else {
                                freeServerListAdapter.loadMoreComplete();
                            }
                            return;
                        }
                        isLoadMoreEnd = pintuanList.isLoadMoreEnd();
                        List<PintuanListBean.ItemPintuanBean> databeans = pintuanList.getList();
                        // A refresh replaces the adapter's items with page 1; a load-more appends
                        // the new page below the existing rows.
                        if (swipeContainer.getState().isOpening) {
                            freeServerListAdapter.setNewData(databeans);
                            swipeContainer.finishRefresh();
                        } else {
                            freeServerListAdapter.addData(databeans);
                            freeServerListAdapter.loadMoreComplete();
                        }
                    }


                });


    }
}
