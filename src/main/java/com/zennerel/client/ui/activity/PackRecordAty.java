/*
 * Shows a paged list of usage records with pull-to-refresh and load-more. initViews wires the
 * swipe layout and an empty adapter, and loadData then asks for the first page. A refresh resets
 * to page 1 and replaces the list, while load-more asks for the page after mPage and appends to
 * it. Every request ends through delayCompleted, which stops the matching spinner no sooner than
 * REFRESH_MIN_TIME after the request started.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.PackRecordResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.PackRecordAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Registers itself as both the refresh and the load-more listener of the swipe layout.
 */
public class PackRecordAty extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView mRecycler;
    /**
     * mPage is the last page that loaded successfully. It changes only on a successful load-more
     * or when a refresh resets it to 1. num is the page size sent with every request.
     */
    public int                 mPage = 1; //当前页数
    public int                 num = 10;
    public PackRecordAdapter   mPackRecordAdapter;

    public static void start(Context context) {
        Intent intent = new Intent(context, PackRecordAty.class);
        context.startActivity(intent);
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The content view must be set before the bound swipe layout is used on the next lines.
        setContentView(R.layout.aty_pack_record, "使用记录");
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

        // The adapter must exist before any refresh, because onRefresh calls removeAllFooterView
        // on it.
        initializerAdapter();   //初始化Adapter
    }

    @Override public void loadData() {
        super.loadData();
        // Requests the first page with isLoadMore false, so the response replaces the adapter
        // data.
        sendUseRecordRequest(mPage, num, false);    //请求使用记录
    }

    @Override public void onLoadMore() {
        // Requests mPage + 1 without changing mPage. If that request fails or returns a null list,
        // the next load-more asks for the same page again.
        sendUseRecordRequest(mPage + 1, num, true);  //请求使用记录
    }

    @Override
    public void onRefresh() {
        // With no network it stops the refresh spinner at once and sends no request.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {mSwipeToLoadLayout.setRefreshing(false); return;}
        // An earlier failed load-more may have disabled load-more and added a no-more-data footer,
        // so both are reset before reloading.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mPackRecordAdapter.removeAllFooterView();

        mPage = 1;
        sendUseRecordRequest(mPage, num, false);    //请求使用记录
    }

    /**
     * 初始化Adapter
     */
    private void initializerAdapter() {
        LinearLayoutManager layoutManger = new LinearLayoutManager(this);
        layoutManger.setOrientation(LinearLayoutManager.VERTICAL);
        mRecycler.setLayoutManager(layoutManger);
        // The adapter starts with an empty list, so the empty view is shown until the first page
        // arrives.
        mPackRecordAdapter = new PackRecordAdapter(new ArrayList<>());
        mRecycler.setAdapter(mPackRecordAdapter);
        mPackRecordAdapter.bindToRecyclerView(mRecycler);
        mPackRecordAdapter.setEmptyView(R.layout.layout_empty_data);
        // The empty view is read back after setEmptyView so its text view can be given the
        // empty-list message.
        TextView emptyView = (TextView) mPackRecordAdapter.getEmptyView().findViewById(R.id.tv_empty_text);
        emptyView.setText("亲,暂无使用记录~");
    }

    /**
     * 请求使用记录
     * @param page     请求页数
     * @param size     请求个数
     */
    private void sendUseRecordRequest(final int page, int size, final boolean isLoadMore) {
        // Taken before the request so delayCompleted can measure how long the round trip took.
        final long requestStartTime = System.currentTimeMillis();
        // Page and size go to the server as strings. Results are observed on the main thread
        // because every callback touches views.
        HttpUtil.getUsePackRecordList(String.valueOf(page), String.valueOf(size))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<PackRecordResp>>>() {
                    @Override public void onFinish(int code, String msg, BaseEntity<List<PackRecordResp>> data) {
                        super.onFinish(code, msg, data);
                        // Stops the spinner that matches the request type, refreshing or loading
                        // more.
                        delayCompleted(requestStartTime, isLoadMore);
                    }
                    @Override public void onError(int ret, String msg, String data) {
                        // A failed load-more stops loading, disables further load-more and shows
                        // the no-more-data footer. A failed first load or refresh only shows the
                        // message as a toast.
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            /**显示无下一页数据**/
                            FooterViewUtil.getInstance().showNoMoreDataFooter(mContext, mRecycler, mPackRecordAdapter);
                        } else { showToast(msg);}
                    }
                    @Override public void onSuccess(BaseEntity<List<PackRecordResp>> data) {
                        List<PackRecordResp> record = data.getData();
                        // A null list is ignored: the adapter keeps its data and mPage does not
                        // advance.
                        if (null != record) {
                            if (isLoadMore) {
                                // Advancing the page only here means a page counts as loaded only
                                // once its data has been appended.
                                mPage = page;
                                mPackRecordAdapter.addData(record);
                            } else {
                                mPackRecordAdapter.setNewData(record);
                            }
                        }
                    }
        });
    }

    /**
     * 延时结束刷新
     * @param requestStartTime  请求开始时间
     * @param isLoadMore        是否加载更多
     */
    private void delayCompleted(long requestStartTime, boolean isLoadMore) {
        // The wait is the full minimum, not the remaining time. A reply after 300 ms waits another
        // 1000 ms, while a reply after 1500 ms stops the spinner at once with a 0 delay.
        if (System.currentTimeMillis() - requestStartTime < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * Minimum spinner time in milliseconds, used as the post delay.
     */
    public static final int REFRESH_MIN_TIME = 1000;

    /**
     * 刷新完成
     * @param isLoadMore 是否加载更多
     * @param delayed 延时
     */
    private void refreshCompleted(final boolean isLoadMore, long delayed) {
        // The swipe layout is null after the bindings are cleared, so nothing is posted then.
        if (null == mSwipeToLoadLayout) {return;}
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the bindings may be cleared during the
                // delay.
                if (null != mSwipeToLoadLayout) {
                    if (isLoadMore) {mSwipeToLoadLayout.setLoadingMore(false);}
                    else {mSwipeToLoadLayout.setRefreshing(false);}
                }
            }
        }, delayed);
    }
}
