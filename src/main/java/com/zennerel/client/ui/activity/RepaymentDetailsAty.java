/*
 * Shows the refund detail entries for one detail id that arrives in the launch Intent. The base
 * activity's hooks read the id in initVariables, build the list and refresh wiring in initViews,
 * and start one automatic pull refresh in loadData. Each refresh, and each retry tapped on the
 * load-state view, calls sendHttpCustomerDetailRequest with the current mPage. The callbacks run
 * on the main thread and switch the LoadViewHelper between content, empty and error states,
 * closing the refresh header as they go. detailId, mPage, adapter and loadViewHelper are fields
 * shared by these callbacks.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.goddess.GoddessCustomerDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.beautyhui_module.GoddessRepaymentDetailsAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.LoadHelperUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.views.recyclerview.swipe.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 返款详情
 */
public class RepaymentDetailsAty extends TitleBarAty implements OnRefreshListener {

    @BindView(R.id.swipe_container)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_item)
    public RecyclerView      rvRepaymentDetails;

    /**
     * Read from the "key_detail_id" extra in initVariables and sent unchanged with every request.
     */
    public String detailId;
    public GoddessRepaymentDetailsAdapter adapter;
    /**
     * Guards autoRefreshData so that only the first loadData call starts a refresh.
     */
    public boolean isFirstRefresh = true;
    public LoadViewHelper loadViewHelper;
    /**
     * Starts at 1; only the retry listener (reset to 1) and the timeout callback (step back, floor
     * 1) change it.
     */
    public int mPage = 1;

    /**
     * autoRefresh opens the header and fires the refresh listener registered in
     * initAdapterAndListener, so initViews must run before loadData.
     */
    private void autoRefreshData() {
        if (isFirstRefresh) {
            smartRefreshLayout.autoRefresh();
            isFirstRefresh = false;
        }
    }

    private void initAdapterAndListener() {
        // Starts empty; every successful response replaces the whole list through setNewData.
        adapter = new GoddessRepaymentDetailsAdapter(new ArrayList<>());
        LinearLayoutManager baogongCustomerRvLlm = new LinearLayoutManager(mContext);
        baogongCustomerRvLlm.setOrientation(LinearLayoutManager.VERTICAL);
        // Adds a divider line between the rows of the vertical list.
        rvRepaymentDetails.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL));
        rvRepaymentDetails.setLayoutManager(baogongCustomerRvLlm);
        rvRepaymentDetails.setAdapter(adapter);
        // Registers this activity, so each pull gesture reaches onRefresh.
        smartRefreshLayout.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        // Wraps the refresh layout so its content can be swapped for empty or error views and
        // back.
        loadViewHelper = new LoadViewHelper(smartRefreshLayout);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // With no network the retry restarts from page 1; with a network it repeats the
                // current page.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    mPage = 1;
                }
                sendHttpCustomerDetailRequest(detailId, mPage);
            }
        });
    }

    /**
     * Fetches one page of refund details for detailId; the page number is sent as a string.
     */
    private void sendHttpCustomerDetailRequest(String detailId, int page) {
        HttpUtil.getCustomerDetail(detailId, String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCustomerDetailResp>>() {
                    @Override
                    public void onConnectionTimeout(String desc) {
                        super.onConnectionTimeout(desc);
                        // The error view is shown before the branch, so it shows both during a
                        // pull refresh and during a load-more.
                        loadViewHelper.showError();
                        // isOpening is true while the pull header is showing, so a timeout during
                        // a pull refresh only closes the header. Otherwise it counts as a failed
                        // load-more and mPage steps back by one, but never below 1.
                        if (!smartRefreshLayout.getState().isOpening) {
                            showToast(desc);
                            adapter.loadMoreFail();
                            mPage = Math.max(1, mPage - 1);
                        } else {
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String message, String pojo) {
                        super.onError(code, message, pojo);
                        RefreshState state = smartRefreshLayout.getState();
                        // For code 1001 a pull refresh clears the list with setNewData(null), and
                        // any other state only shows the message; all other codes close the header
                        // and show the no-data empty view.
                        if (code == 1001) {
                            if (state.isOpening) {
                                smartRefreshLayout.finishRefresh();
                                adapter.setNewData(null);
                            } else {
                                showToast(message);
                            }
                        } else {
                            smartRefreshLayout.finishRefresh();
                            showToast(message);
                            loadViewHelper.showEmpty();
                            LoadHelperUtils.setTextIfNotEmpty(loadViewHelper.getEmptyView(),
                                    R.id.tv_empty_text, getString(R.string.text_no_data));
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessCustomerDetailResp> entity) {
                        // The try also covers a null entity or null data, which land in the catch
                        // and show the no-data view.
                        try {
                            List<GoddessCustomerDetailResp.refundDetail> refundList;
                            RefreshState state = smartRefreshLayout.getState();
                            refundList = entity.getData().getRefundList();
                            // A null or empty list shows the empty view but leaves the adapter's
                            // earlier rows in place.
                            if (refundList != null && refundList.size() > 0) {
                                loadViewHelper.showContent();
                                adapter.setNewData(refundList);
                            } else {
                                loadViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(loadViewHelper.getEmptyView(),
                                        R.id.tv_empty_text, getString(R.string.text_no_data));
                            }
                            // Closes the refresh header in both branches. If reading the entity
                            // throws, the catch block closes it and shows the no-data state.
                            smartRefreshLayout.finishRefresh();
                        } catch (Exception e) {
                            e.printStackTrace();
                            smartRefreshLayout.finishRefresh();
                            loadViewHelper.showEmpty();
                            LoadHelperUtils.setTextIfNotEmpty(loadViewHelper.getEmptyView(),
                                    R.id.tv_empty_text, getString(R.string.text_no_data));
                        }
                    }
                });
    }

    /**
     * Stores the id under "key_detail_id", which is the key initVariables reads back.
     */
    public static void start(Context context, String detailId) {
        Intent intent = new Intent(context, RepaymentDetailsAty.class);
        intent.putExtra("key_detail_id", detailId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        detailId = getIntent().getStringExtra("key_detail_id");
    }

    @Override
    public void initViews(Bundle state) {
        super.initViews(state);
        // Sets the layout together with the title text shown in the title bar.
        setContentView(R.layout.aty_repayment_details, "返款详情");
        initAdapterAndListener();
    }

    @Override
    public void loadData() {
        super.loadData();
        autoRefreshData();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads whatever page mPage currently holds, not always the first.
        sendHttpCustomerDetailRequest(detailId, mPage);
    }
}
