/*
 * Shows a paged list of agency income records with pull-to-refresh and load-more. initView sets up
 * the presenter and adapter, registers both listeners and triggers the first refresh. Each request
 * goes through the presenter, which calls setData on success to replace or extend recordBean, or
 * onError to stop the animations. currentReferentPage and dataCount carry the paging state between
 * calls: the page number decides replace versus append, and the row count decides the next page
 * and the refresh size.
 */
package com.zennerel.client.mine.agency.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.adapter.AgencyIncomeRecordAdapter;
import com.zennerel.client.mine.agency.bean.AgencyIncomeRecordBean;
import com.zennerel.client.mine.agency.presenter.AgencyIncomeRecordMvp;
import com.zennerel.client.mine.agency.presenter.AgencyIncomeRecordPresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

public class AgencyIncomeRecordFragment extends MddBaseFragment implements AgencyIncomeRecordMvp.View, OnRefreshListener ,OnLoadMoreListener {

    public RecyclerView.LayoutManager mLayoutManager;
    public AgencyIncomeRecordAdapter mAdapter;
    @BindView(R.id.rc_income_record_recycler_view)
    public RecyclerView incomeRecordRecyclerView;
    @BindView(R.id.srl_agency_income_record_refresh)
    public SmartRefreshLayout srlAgencyIncomeRecordRefresh;
    public AgencyIncomeRecordPresenter partnerPresenter;
    /**
     * Set by onRefresh to 1 and by onLoadMore to the next page; setData reads it to choose between
     * replacing and appending.
     */
    public int currentReferentPage;
    public AgencyIncomeRecordBean recordBean = new AgencyIncomeRecordBean();
    /**
     * Size of the merged record list after the last setData; the paging arithmetic treats it as a
     * count of 10-row pages.
     */
    public int dataCount;

    /**
     * Packs the caller's map, or a fresh map holding an "empty" entry when it is null, together
     * with FRAGMENT_LOGIN_PERMISSION set to true, into the fragment arguments.
     */
    public static AgencyIncomeRecordFragment newInstance(LinkedHashMap<String, Object> paraMap) {
        AgencyIncomeRecordFragment viewFragment = new AgencyIncomeRecordFragment();
        SerializableMap serializableHashMap = new SerializableMap();
        if (paraMap == null) {
            paraMap = new LinkedHashMap<>(3);
            paraMap.put("empty", "");
        }
        paraMap.put("FRAGMENT_LOGIN_PERMISSION", true);
        serializableHashMap.setMap(paraMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_EXTRA_PARA", serializableHashMap);
        viewFragment.setArguments(bundle);
        return viewFragment;
    }

    @Override
    public void initView() {

        // The presenter is created before autoRefresh, since the refresh callback uses it straight
        // away.
        partnerPresenter = new AgencyIncomeRecordPresenter(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        incomeRecordRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AgencyIncomeRecordAdapter(mContext,recordBean);
        incomeRecordRecyclerView.setAdapter(mAdapter);

        srlAgencyIncomeRecordRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mddRefreshFooter = new MDDRefreshFooter(mContext);
        srlAgencyIncomeRecordRefresh.setRefreshFooter(mddRefreshFooter);
        srlAgencyIncomeRecordRefresh.setOnLoadMoreListener(this);
        // Triggers onRefresh, so page 1 is requested as soon as the view is ready.
        srlAgencyIncomeRecordRefresh.autoRefresh();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_agancy_income_record;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reloads from page 1 with a size that covers every row already shown. For example, 35
        // rows gives ceil(3.5) = 3.5 rounded up to 4, so the size is 40; 10 rows or fewer keeps a
        // size of 10.
        currentReferentPage = 1;
        int page_size = 10;
        if (dataCount > 10){
            page_size = (int) Math.ceil((double) dataCount/10) *10;
        }
        partnerPresenter.loadData(currentReferentPage,page_size);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Requests the page that follows the rows held. For example, 30 rows gives ceil(3.0) + 1 =
        // 4; an empty list gives page 1.
        currentReferentPage = (int) Math.ceil((double) dataCount/10) +1;
        partnerPresenter.loadData(currentReferentPage,10);
    }

    @Override
    public void setData(NetRequestResponseBean<AgencyIncomeRecordBean> netRequestResponseBean) {
        // Page 1 replaces the whole bean; later pages add their rows to the existing list. If the
        // response lacks data, the exception is ignored and the current records remain.
        try {
            if (currentReferentPage == 1){
                recordBean = netRequestResponseBean.dataBean;
            }else {
                recordBean.list.addAll(netRequestResponseBean.dataBean.list);
            }
        } catch (Exception ignored) {
        }

        mAdapter.setAgencyBean(recordBean);

        // Keeps the previous count when recordBean or its list is null.
        try{
            dataCount = recordBean.list.size();
        }catch (Exception ignored){
        }
        incomeRecordRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(netRequestResponseBean);
    }

    /**
     * Ends both animations, then reads has_next. "0" puts the footer into its no-more-data state;
     * any other value leaves load-more enabled. A null dataBean or has_next is ignored through the
     * caught exception.
     */
    private void checkHasMoreResponse(NetRequestResponseBean<AgencyIncomeRecordBean> netRequestResponseBean){
        srlAgencyIncomeRecordRefresh.finishRefresh();
        srlAgencyIncomeRecordRefresh.finishLoadMore();
        try{
            if (netRequestResponseBean.dataBean.has_next.equals("0")){
                srlAgencyIncomeRecordRefresh.finishLoadMoreWithNoMoreData();
            }else {
                srlAgencyIncomeRecordRefresh.finishLoadMore();
            }
        }catch (Exception ignored){
        }
    }

    @Override
    public void onError(NetRequestResponseBean<AgencyIncomeRecordBean> netRequestResponseBean) {
        // A failed request only ends the animations; the records and dataCount stay as they were.
        srlAgencyIncomeRecordRefresh.finishRefresh();
        srlAgencyIncomeRecordRefresh.finishLoadMore();
    }

}
