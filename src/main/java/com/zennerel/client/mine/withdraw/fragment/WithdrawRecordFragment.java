/*
 * Shows a paged list of withdrawal records under a pull-to-refresh layout with a custom footer for
 * loading more, as the view half of WithdrawRecordMvp. A pull-down refresh asks the presenter for
 * page 1, sized to cover every row already loaded, and a pull-up asks for the next page of 10.
 * setData then replaces or appends to recordBean depending on currentReferentPage and updates
 * dataCount from the merged list. It then lets checkHasMoreResponse end the indicators and mark
 * when no more data exists. currentReferentPage and dataCount are the shared state that ties each
 * request to the way its reply is merged.
 */
package com.zennerel.client.mine.withdraw.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.withdraw.Bean.WithdrawRecordBean;
import com.zennerel.client.mine.withdraw.adapter.WithdrawRecordAdapter;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawRecordMvp;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawRecordPresenter;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 文件描述:提现记录子界面
 */
public class WithdrawRecordFragment extends BaseRootFragment implements WithdrawRecordMvp.View, OnLoadMoreListener, OnRefreshListener{

    @BindView(R.id.rc_withdraw_op_recycler_view)
    public RecyclerView rcWithdrawOpRecyclerView;
    @BindView(R.id.srl_withdraw_op_record_refresh)
    public SmartRefreshLayout srlWithdrawOpRecordRefresh;
    public RecyclerView.LayoutManager mLayoutManager;
    public WithdrawRecordPresenter presenter;
    public WithdrawRecordAdapter mAdapter;
    /**
     * Rows held after the last merge. Both page calculations read it, and it keeps its old value
     * if the list cannot be counted.
     */
    public int dataCount;
    /**
     * Page of the latest request: setData treats 1 as replace and any other value as append. It is
     * 0 until the first refresh or load more sets it.
     */
    public int currentReferentPage;
    public WithdrawRecordBean recordBean = new WithdrawRecordBean();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_withdraw_op_record;
    }

    @Override
    public void initView() {
        presenter = new WithdrawRecordPresenter(this);
        int withdrawType = 0;
        try {
            withdrawType = (int) getExtraParameterForKey("WithdrawType");
            LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
            parameters.put("type", withdrawType + "");
            // Left unset if the type extra is missing or not an Integer. onLoadMore and onRefresh
            // send the type as a string argument instead, falling back to 0.
            presenter.params = parameters;
        } catch (Exception ex) {
        }
        mLayoutManager = new LinearLayoutManager(mContext);
        rcWithdrawOpRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new WithdrawRecordAdapter(mContext, recordBean);
        rcWithdrawOpRecyclerView.setAdapter(mAdapter);
        srlWithdrawOpRecordRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mdd = new MDDRefreshFooter(mContext);
        srlWithdrawOpRecordRefresh.setRefreshFooter(mdd);
        srlWithdrawOpRecordRefresh.setOnLoadMoreListener(this);
        // autoRefresh runs onRefresh, which sets the page to 1 before the first reply arrives.
        srlWithdrawOpRecordRefresh.autoRefresh();
    }

    @Override
    public void onError(NetRequestResponseBean<WithdrawRecordBean> requestResponseBean) {
    }

    @Override
    public void setData(NetRequestResponseBean<WithdrawRecordBean> requestResponseBean) {
        int referentPage = currentReferentPage;
        try {
            // Page 1 replaces the bean, so a refresh discards rows that were appended earlier.
            if (referentPage == 1) {
                this.recordBean = requestResponseBean.dataBean;
            } else if (this.recordBean == null || this.recordBean.list == null) {
                // Nothing to append to yet, so the fetched page becomes the bean.
                this.recordBean = requestResponseBean.dataBean;
            } else {
                // If the new list is null, the exception is swallowed and the adapter is re-set
                // with the unchanged bean.
                this.recordBean.list.addAll(requestResponseBean.dataBean.list);
            }
        } catch (Exception ex) {
        }

        // Runs outside the try, so the adapter is re-set even when the merge failed; on page 1 a
        // null dataBean reaches it as null.
        mAdapter.setRecordBean(recordBean);

        try {
            // A null bean or list throws here and is dropped, leaving dataCount at its old value.
            this.dataCount = recordBean.list.size();
        } catch (Exception ex) {
        }

        rcWithdrawOpRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(requestResponseBean);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page assumes pages of 10: 23 rows gives ceil(2.3) = 3, so page 4 is requested;
        // 20 rows gives page 3, and 0 rows gives page 1.
        this.currentReferentPage = ((int) Math.ceil(dataCount / 10.0)) + 1;
        int withdrawType = 0;
        try {
            withdrawType = (int) getExtraParameterForKey("WithdrawType");
        } catch (Exception ex) {
        }
        presenter.loadData(currentReferentPage, 10, withdrawType + "");
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        this.currentReferentPage = 1;
        int pagesize = 10;
        // Reloads everything shown in one page-1 request, rounded up to a multiple of 10: 23 rows
        // asks for 30, while 10 or fewer asks for 10.
        if (dataCount > 10) {
            pagesize = ((int) Math.ceil(dataCount / 10.0)) * 10;
        }
        int withdrawType = 0;
        try {
            withdrawType = (int) getExtraParameterForKey("WithdrawType");
        } catch (Exception ex) {
        }
        // The type goes as a string, with 0 when the extra is absent, and the request is sent
        // whether or not the extra was found.
        presenter.loadData(1, pagesize, withdrawType + "");
    }

    private void checkHasMoreResponse(NetRequestResponseBean<WithdrawRecordBean> requestResponseBean) {
        srlWithdrawOpRecordRefresh.finishRefresh();
        srlWithdrawOpRecordRefresh.finishLoadMore();
        try {
            // A has_next equal to "0" marks the footer as having no more data, and any other value
            // leaves load more open. A null bean or flag throws after the indicators have already
            // stopped, so only the no-more-data mark is skipped.
            String hasMore = requestResponseBean.dataBean.has_next;
            if (hasMore.equals("0")) {
                srlWithdrawOpRecordRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlWithdrawOpRecordRefresh.finishLoadMore();
            }
        } catch (Exception ex) {
        }
    }
}
