/*
 * Fetches pages of red envelope queue entries from the server and shows them in a RecyclerView,
 * with pull-to-refresh reloading page one after a delay and load-more asking for the page after
 * the current one. Both paths go through sendQueueListInfoReq. Its loadMore flag decides whether
 * results replace or append the adapter data, and whether a failure marks load-more as failed or
 * closes the refresh header. The shared page field changes only when a refresh starts or a
 * load-more succeeds.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueEntity;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.redemvelope_module.RedEnvelopeQueueListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class RedEnvelopeQueueSuccessFragment
        extends MddBaseFragment {

    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    public RedEnvelopeQueueListAdapter adapter;

    /**
     * Set only in onRefresh, so it is null for the first load, and initRefreshConfig then does
     * nothing.
     */
    public RefreshLayout mRefreshLayout;

    /** 当前页码 */
    public int page = 1;

    /**
     * The arguments Bundle stays empty; nothing in this class reads it.
     */
    public static RedEnvelopeQueueSuccessFragment newInstance() {
        Bundle args = new Bundle();
        RedEnvelopeQueueSuccessFragment fragment = new RedEnvelopeQueueSuccessFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView() {
        // The adapter must exist before the request, because every response callback uses it.
        initAdapter();
        // 首次获取红包列表信息
        sendQueueListInfoReq("", page, false);
    }

    /**
     * Stores the refresh layout so the response callbacks can close its header, then waits 2000 ms
     * before reloading from page one.
     */
    public void onRefresh(RefreshLayout refreshLayout) {
        this.mRefreshLayout = refreshLayout;
        refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting here means the next load-more asks for page 2 again rather than
                // continuing from an old page.
                page = 1;
                sendQueueListInfoReq("", page, false);
            }
        }, 2000);
    }

    /** 初始化数据展示适配器 */
    private void initAdapter() {
        adapter = new RedEnvelopeQueueListAdapter();
        adapter.setQueueSuccess(true);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        adapter.setEmptyView(initEmptyView());
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        // With no network the listener returns without a request, so the adapter's load-more state
        // is left as it was.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    return;
                }
                // 页码仅在请求成功后更新
                sendQueueListInfoReq("", page + 1, true);
            }
        }, recyclerView);
    }

    /* 初始化 列表空数据显示空视图 */
    private View initEmptyView() {
        // The parent is passed only for layout parameters; attachToRoot is false because the
        // adapter owns and places the empty view.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        /* 设置背景为白色 */
        emptyView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return emptyView;
    }

    /** 初始化配置刷新状态 */
    private void initRefreshConfig(RefreshLayout refreshLayout) {
        // Closes the header only while it is open, and is a no-op for a null layout.
        if (refreshLayout != null && refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 获取红包排队成功列表信息
     *
     * @param loadMore 是否为加载更多，true：加载更多
     */
    private void sendQueueListInfoReq(String time, final int currentPage, final boolean loadMore) {
        // Every caller passes an empty time; results are observed on the main thread because each
        // callback touches the adapter.
        HttpUtil.fetchRedEnvelopeQueueInfo(time, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedEnvelopeQueueResp>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout is handled the same way as a server error.
                        if (loadMore) {
                            adapter.loadMoreFail();
                        } else {
                            initRefreshConfig(mRefreshLayout);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        super.onError(code, msg, result);
                        if (loadMore) {
                            adapter.loadMoreFail();
                        } else {
                            initRefreshConfig(mRefreshLayout);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<RedEnvelopeQueueResp> response) {
                        // If the data or the list is null, the call below throws and the catch
                        // logs it, then closes the refresh header or marks the load-more as
                        // failed.
                        try {
                            RedEnvelopeQueueResp resp = response.getData();
                            List<RedEnvelopeQueueEntity> queueSccuessList = resp.getQueueSccuessList();
                            boolean nextPage = resp.isNextPage();
                            if (loadMore) {
                                // The page field advances only here, after a successful load-more.
                                page = currentPage;
                                adapter.addData(queueSccuessList);
                                // 加载更多完成
                                adapter.loadMoreComplete();
                                // loadMoreEnd after loadMoreComplete stops further load-more
                                // requests once the server reports no next page.
                                if (!nextPage) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // Closes the refresh header before the list is replaced with the
                                // first page.
                                initRefreshConfig(mRefreshLayout);
                                adapter.setNewData(queueSccuessList);
                                adapter.notifyDataSetChanged();
                                if (!nextPage) {
                                    // A first page with no next page also disables load-more at
                                    // once.
                                    adapter.loadMoreEnd();
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (loadMore) {
                                adapter.loadMoreFail();
                            } else {
                                initRefreshConfig(mRefreshLayout);
                            }
                        }
                    }
                });
    }

    /**
     * Layout inflated for this fragment; it must contain the swipe_target RecyclerView.
     */
    @Override
    public int getLayoutResource() {
        return R.layout.fragment_queue_success;
    }

}
