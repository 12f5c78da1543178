/*
 * Shows the user's income balance above a paged list of income records, with pull-to-refresh,
 * load-more and a withdrawal button. Every load goes through sendIncomeDetailReq, which takes the
 * page to fetch and a flag that says whether the rows are appended (load-more) or replace the list
 * (first load and refresh). A replacing response also sets the balance text and closes the refresh
 * header. An appending response moves the shared page counter forward and closes the load-more
 * footer. Load-more reads that counter to ask for the next page, and refresh resets it to 1.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.mlf_module.MLFIncomeDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.beautyhui_module.MeiLiFangIncomeDetailListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MeiLiFangIncomeActivity extends TitleBarAty {

    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;

    @BindView(R.id.rv_income_detail)
    public RecyclerView recyclerView;

    @BindView(R.id.tv_my_balance)
    public TextView tvMyBalance;

    /**
     * Starts empty and is filled only by responses: a replacing response swaps in its list with
     * setNewData, and an appending one adds rows with addData.
     */
    public MeiLiFangIncomeDetailListAdapter adapter;
    /**
     * Page last loaded, 1-based. Load-more raises it when its page arrives, and a refresh resets it
     * to 1.
     */
    public int page = 1;
    
    /**
     * Opens this screen with no extras; the screen needs none, since every request is keyed only
     * by page.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MeiLiFangIncomeActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_mei_li_fang_incomectivity, "我的收益");
        initAdapterAndListener();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Sends the current page as a replacing request; on the first load page is still 1, so
        // page 1 fills both the list and the balance.
        sendIncomeDetailReq(page, false);
    }

    @OnClick(R.id.tv_income_withdrawal)
    public void onClickView() {
        // A click that CommonUtil.isClickAllowed rejects is dropped without opening the next
        // screen.
        if (!CommonUtil.isClickAllowed()){
            return;
        }

        LuckyCountActivity.start(mActivity, 13);
    }

    private void initAdapterAndListener() {
        adapter = new MeiLiFangIncomeDetailListAdapter(new ArrayList<>());
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // The adapter shows this view in place of rows when its data is empty, for example after a
        // refresh that returns an empty list.
        adapter.setEmptyView(initEmptyView());
        // Load-more is bound to recyclerView, so the adapter calls onLoadMoreRequested as the list
        // reaches its end; loadMoreEnd in the success path stops it once the server reports no
        // next page.
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                boolean networkAvailable = NetWorkUtil.isNetworkAvailable(mContext);
                // With no network the listener returns without sending, so the next attempt asks
                // for the same page.
                if (!networkAvailable){
                    return;
                }
                // page is not raised here, only when the response arrives, so a failed load-more
                // is retried for the same page: with page 2 shown this asks for 3, and page stays
                // 2 until page 3 succeeds.
                sendIncomeDetailReq(page + 1, true);
            }
        }, recyclerView);

        // The refresh runs 2000 ms after the pull, posted on the refresh layout's own view; page
        // is reset only inside that delayed task.
        smartRefreshLayout.setOnRefreshListener((@NonNull final RefreshLayout refreshLayout) -> refreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Resetting before sending makes the next load-more ask for page 2 once the
                // replaced list arrives; after pages 1 to 3 were shown, page drops from 3 to 1.
                page = 1;
                sendIncomeDetailReq(page, false);
            }
        }, 2000));
    }

    private View initEmptyView() {
        // Inflated against the list's parent so its layout params suit that container, but left
        // unattached because setEmptyView places it.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        view.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return view;
    }

    /**
     * 刷新控件配置信息，刷新结束
     */
    private void initRefreshConfig(RefreshLayout refreshLayout) {
        // Only an open header is finished, and a null layout is ignored, so calls from paths that
        // opened no header change nothing.
        if (refreshLayout != null && refreshLayout.getState().isOpening){
            refreshLayout.finishRefresh();
        }
    }

    /**
     * 发起收益明细请求
     */
    private void sendIncomeDetailReq(final int thisPage, final boolean loadMore) {
        // Callbacks are moved to the main thread because every branch touches views or the
        // adapter; thisPage is captured so the success path knows which page it received.
        HttpUtil.getMlfIncomeDetail(thisPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MLFIncomeDetailResp>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        // A failure closes only the indicator its request opened: load-more puts
                        // the footer in its failed state so it can be retried, while a first load
                        // or refresh just closes the header and keeps the old rows and balance.
                        if (loadMore){
                            adapter.loadMoreFail();
                        }else {
                            initRefreshConfig(smartRefreshLayout);
                        }
                    }

                    @Override
                    public void onError(int errCode, String errMsg, String url) {
                        super.onError(errCode, errMsg, url);
                        showToast(errMsg);
                        if (loadMore){
                            adapter.loadMoreFail();
                        }else {
                            initRefreshConfig(smartRefreshLayout);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<MLFIncomeDetailResp> resp) {
                        try {
                            MLFIncomeDetailResp mlfIncomeDetailResp = resp.getData();
                            // With no data the list and balance are left as they were, and the
                            // header or footer is closed as on a failure.
                            if (mlfIncomeDetailResp == null){
                                showToast("data empty.");
                                if (loadMore){
                                    adapter.loadMoreFail();
                                }else {
                                    initRefreshConfig(smartRefreshLayout);
                                }
                                return;
                            }
                            List<MLFIncomeDetailResp.MLFIncomeDetailEntity> dataList = mlfIncomeDetailResp.dataList;
                            //分页是否有下一页
                            boolean hasNextPage = mlfIncomeDetailResp.hasNextPage();
                            // Appending path: page moves to thisPage only here, after the rows are
                            // in hand.
                            if (loadMore) {
                                // For example, with page 2 shown, a successful load-more for page
                                // 3 sets page to 3.
                                page = thisPage; //赋值
                                adapter.addData(dataList);
                                adapter.loadMoreComplete();
                                // loadMoreComplete resets the footer first, then loadMoreEnd
                                // replaces it when this was the last page.
                                if (!hasNextPage)
                                    adapter.loadMoreEnd();
                            } else {
                                initRefreshConfig(smartRefreshLayout);
                                // The balance is taken only from replacing responses; appended
                                // pages never change it.
                                ABTextUtil.setTextSafely(tvMyBalance, mlfIncomeDetailResp.totalIncome);
                                adapter.setNewData(dataList);
                                adapter.notifyDataSetChanged();
                                // Ending load-more here too means a one-page result never triggers
                                // a request for page 2.
                                if (!hasNextPage)
                                    adapter.loadMoreEnd();
                            }
                        }catch (Exception e){
                            // Any exception while applying the response is printed and swallowed;
                            // list and indicators stay in whatever state they had reached.
                            e.printStackTrace();
                        }
                    }
                });
    }
}
