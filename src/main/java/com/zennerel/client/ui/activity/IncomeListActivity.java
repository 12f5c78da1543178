/*
 * Shows a paged, pull-to-refresh list of wallet detail entries fetched from a URL passed in the
 * launching Intent. initViews reads that URL, picks the title, and wires the swipe layout,
 * RecyclerView adapter and load-state helper. loadData, onRefresh and onLoadMore all go through
 * sendProxyPersonalCenterReq. Its isDataChange flag decides two things: whether results replace
 * the list (first load or refresh) or are appended (load more), and whether failures show
 * full-page states or toasts. The page field is reset to 1 by onRefresh and advanced only in
 * fillLoadMoreData. Reaching the end disables load-more and adds a single footer.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.WalletDetailListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class IncomeListActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView  rvPresentRecordList;

    public WalletDetailListAdapter adapter;
    public LoadViewHelper viewHelper;
    public String reqUrl;
    public int page = 1;
    public static final int REFRESH_MIN_TIME = 1500;
    public static final String EXTRA_REQ_URL = "extra_req_url";

    /**
     * Each item is changed in place before the adapter sees it: addTime is copied into createtime
     * and action is set to "1". Then isDataChange true appends to the adapter's data and false
     * replaces it.
     */
    private void covertDataList(List<WalletDetailBean.WalletDetailListBean> dataList, WalletDetailListAdapter finalAdapter, boolean isDataChange) {
        for (WalletDetailBean.WalletDetailListBean item : dataList){
            item.setCreatetime(item.getAddTime());
            item.setAction("1");
        }
        if (isDataChange){
            finalAdapter.addData(dataList);
        }else {
            finalAdapter.setNewData(dataList);
        }


    }


    /**
     * The URL travels under EXTRA_REQ_URL and serves as both the request endpoint and the title
     * selector in initViews.
     */
    public static void start(Context context, String reqUrl) {
        Intent starter = new Intent(context, IncomeListActivity.class);
        starter.putExtra(EXTRA_REQ_URL,reqUrl);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        reqUrl = getIntent().getStringExtra(EXTRA_REQ_URL);
        // The title is chosen by an exact match against one fixed endpoint; any other value,
        // including a null extra, gets the cumulative-income title.
        String titleContent = TextUtils.equals(reqUrl, "https://all.app-host.example/app.php?c=s&m=vip&a=mdd_list")?"Acme红包明细":"累计收益明细";
        setContentView(R.layout.aty_member_present_record_list,titleContent);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initRecyclerViewAdapter();
    }

    private void initRecyclerViewAdapter() {
        // The adapter starts with an empty list and is filled only through covertDataList.
        adapter = new WalletDetailListAdapter(new ArrayList<WalletDetailBean.WalletDetailListBean>(),mContext);
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        rvPresentRecordList.setLayoutManager(linearLayoutManager);
        rvPresentRecordList.setAdapter(adapter);
        /**
         * 页面加载帮助类
         */
        viewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                viewHelper.showLoading();
                loadData();
            }
        });
    }


    @Override
    public void loadData() {
        super.loadData();
        viewHelper.showLoading();
        // This is replace mode with the current page value, so results overwrite the list and
        // failures show full-page states rather than toasts.
        sendProxyPersonalCenterReq(reqUrl, page, false);
    }

    /**
     * 加载更多
     */
    @Override
    public void onLoadMore() {
        // The next page is computed locally and page is updated only when a response reaches
        // fillLoadMoreData. For example, with page 2 this requests 3; if it fails, page stays 2
        // and the next scroll asks for 3 again.
        int finalCurentPage = page + 1;
        sendProxyPersonalCenterReq(reqUrl, finalCurentPage, true);
    }

    /**
     * 下拉刷新
     */
    @Override
    public void onRefresh() {
        int footerLayoutCount = adapter.getFooterLayoutCount();
        MDDLogUtil.v("footerLayoutCount",footerLayoutCount);
        // Any end footer is cleared, and load-more is
        // re-enabled because reaching the end disables it.
        if (footerLayoutCount>=1){
            adapter.removeAllFooterView();// 清空底部视图
        }
        mSwipeToLoadLayout.setLoadingMore(true);
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        // page is reset before the request so a following load-more asks for page 2.
        page = 1 ;
        sendProxyPersonalCenterReq(reqUrl, 1, false);
    }

    /**
     * 请求收益列表
     */
    private void sendProxyPersonalCenterReq(String reqUrl,int currentPage, boolean isDataChange) {
        // Results are observed on the main thread because every callback touches views or the
        // adapter.
        HttpUtil.getProxyIncomeList(reqUrl, currentPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<WalletDetailBean>>() {

                    @Override
                    public void onFinish(int code, String msg, BaseEntity<WalletDetailBean> t) {
                        super.onFinish(code, msg, t);

                        // This clears the refresh or load-more spinner that matches the request
                        // mode.
                        delayCompleted(isDataChange);
                    }

                    @Override
                    public void onConnectionTimeout(String stateMsg) {
                        super.onConnectionTimeout(stateMsg);
                        // Load-more failures only toast and keep the list shown. A first-load or
                        // refresh timeout switches to the error state, while other errors switch
                        // to the empty state.
                        if (isDataChange) {
                            showToast(stateMsg);
                        } else {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }

                    }

                    @Override
                    public void onError(int code, String errorMsg, String errorCode) {
                        super.onError(code, errorMsg, errorCode);
                        if (isDataChange) {
                            showToast(errorMsg);
                        } else {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<WalletDetailBean> result) {
                        // Any exception while reading the result, such as a null data or list, is
                        // printed; a first load then shows the error state. The list and page stay as they were.
                        try {
                            WalletDetailBean resultBean = result.getData();
                            List<WalletDetailBean.WalletDetailListBean> dataList = resultBean.getList();
                            boolean nextPageEnd = resultBean.isNextPageEnd();
                            if (isDataChange) {
                                // currentPage is passed so page takes the requested number only
                                // once data has arrived.
                                fillLoadMoreData(dataList, nextPageEnd, currentPage);
                            } else {
                                fillFirstLoadData(dataList, nextPageEnd);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            if (!isDataChange) {
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        }
                    }

                });
    }



    /**
     * 数据为空则显示数据为空，显示默认数据
     */
    private void fillFirstLoadData(List<WalletDetailBean.WalletDetailListBean> dataList, boolean isLoadEnd) {

        // A null or empty first page shows the empty state and turns load-more off. Otherwise
        // content is shown and the adapter's data is replaced.
        if (dataList != null && dataList.size() > 0) {
            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
            covertDataList(dataList, adapter,false);
            if (isLoadEnd) {
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                // The footer is added only if none exists, so repeated end responses do not stack
                // footers; onRefresh removes it again.
                if (adapter.getFooterLayoutCount()<=0){
                    FooterViewUtil.getInstance().addFooterView(mContext,rvPresentRecordList, adapter);
                }
            }

        } else {
            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);

        }
    }

    /**
     * 加载更多，更新数据与页数
     */
    private void fillLoadMoreData(List<WalletDetailBean.WalletDetailListBean> dataList, boolean isEnd, int currentPage) {

        // page is set before the size check, so an empty page still counts. For example, page 2
        // loads 3, gets 0 items, and then page is 3 with load-more disabled and a footer shown. A
        // null list throws at the size check and is caught in onSuccess after page has already
        // changed.
        page = currentPage;
        if (dataList.size() <= 0) {
            mSwipeToLoadLayout.setLoadingMore(false);
            mSwipeToLoadLayout.setLoadMoreEnabled(false);
            if (adapter.getFooterLayoutCount()<=0){
                FooterViewUtil.getInstance().addFooterView(mContext,rvPresentRecordList, adapter);
            }
        } else {
            covertDataList(dataList, adapter,true);
            // A non-empty page can still be the last one, so the server's end flag disables
            // further loading here too.
            if (isEnd) {
                mSwipeToLoadLayout.setLoadingMore(false);
                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                if (adapter.getFooterLayoutCount()<=0){
                    FooterViewUtil.getInstance().addFooterView(mContext,rvPresentRecordList, adapter);
                }
            }
        }
    }

    /**
     * After a refresh the spinner is cleared 1500 ms later; after a load-more it is cleared with
     * zero delay, though still posted.
     */
    private void delayCompleted(boolean isDataChange) {
        if (isDataChange) {
            refreshCompleted(isDataChange, 0);
        } else {
            refreshCompleted(isDataChange, REFRESH_MIN_TIME);
        }
    }


    private void refreshCompleted(final boolean isLoadMore, long minTime) {
        // Views are checked here and again inside the Runnable because unbinding sets the fields
        // to null, which can happen before the delayed task runs.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, minTime);
    }


}
