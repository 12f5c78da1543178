/*
 * Shows a paged list of agency application records in a RecyclerView inside a pull-to-refresh
 * layout. initView creates the presenter and adapter, registers this fragment for refresh and
 * load-more, and starts an automatic refresh. onRefresh and onLoadMore ask the presenter for a
 * page, and the presenter answers through setData, which replaces or extends recordBean, hands it
 * to the adapter and recounts the rows. The fields currentReferentPage and dataCount link these
 * steps: the first decides whether setData replaces or appends, and the second sets the next page
 * number and the refresh page size.
 */
package com.zennerel.client.mine.agency.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.adapter.AgencyApplyRecordAdapter;
import com.zennerel.client.mine.agency.bean.AgencyApplyRecordBean;
import com.zennerel.client.mine.agency.presenter.AgencyApplyRecordMvp;
import com.zennerel.client.mine.agency.presenter.AgencyApplyRecordPresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

public class AgencyApplyRecordFragment extends MddBaseFragment implements AgencyApplyRecordMvp.View, OnRefreshListener ,OnLoadMoreListener{

    public RecyclerView.LayoutManager mLayoutManager;
    public AgencyApplyRecordAdapter mAdapter;
    @BindView(R.id.rc_apply_record_recycler_view)
    public RecyclerView agencyRecyclerView;
    @BindView(R.id.srl_agency_apply_record_refresh)
    public SmartRefreshLayout srlAgencyRefresh;
    public AgencyApplyRecordPresenter partnerPresenter;
    /**
     * Page number of the most recent request; setData replaces the list when it is 1 and appends
     * for any other value.
     */
    public int currentReferentPage;
    public AgencyApplyRecordBean recordBean = new AgencyApplyRecordBean();
    /**
     * Rows currently held in recordBean.list, recounted after every setData; the page arithmetic
     * assumes 10 rows per page.
     */
    public int dataCount;

    /**
     * A null map is replaced by one holding a single "empty" entry, so the arguments always carry
     * a map. FRAGMENT_LOGIN_PERMISSION is set to true in either case, and it is written into the
     * caller's own map when one is passed.
     */
    public static AgencyApplyRecordFragment newInstance(LinkedHashMap<String, Object> paraMap) {
        AgencyApplyRecordFragment viewFragment = new AgencyApplyRecordFragment();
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

        // The presenter must exist before autoRefresh below, because onRefresh calls it.
        partnerPresenter = new AgencyApplyRecordPresenter(this);
        mLayoutManager = new LinearLayoutManager(mContext);
        agencyRecyclerView.setLayoutManager(mLayoutManager);

        // The adapter starts with an empty bean; setData later gives it each new bean.
        mAdapter = new AgencyApplyRecordAdapter(mContext,recordBean);
        agencyRecyclerView.setAdapter(mAdapter);

        srlAgencyRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mddRefreshFooter = new MDDRefreshFooter(mContext);
        srlAgencyRefresh.setRefreshFooter(mddRefreshFooter);
        srlAgencyRefresh.setOnLoadMoreListener(this);
        // autoRefresh leads to onRefresh, so the first page loads as soon as the view is set up.
        srlAgencyRefresh.autoRefresh();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_agancy_apply_record;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // A refresh restarts from page 1 but asks for enough rows to cover what is already shown.
        // For example, 23 rows gives ceil(2.3) = 3, so the page size is 30; any count up to 10
        // keeps a size of 10.
        currentReferentPage = 1;
        int page_size = 10;
        if (dataCount > 10){
            page_size = (int) Math.ceil((double) dataCount/10) *10;
        }
        partnerPresenter.loadData(currentReferentPage,page_size);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // The next page follows from the rows held, at 10 per page: 20 rows gives ceil(2.0) + 1 =
        // 3, and 0 rows gives page 1.
        currentReferentPage = (int) Math.ceil((double) dataCount/10) +1;
        partnerPresenter.loadData(currentReferentPage,10);
    }

    @Override
    public void setData(NetRequestResponseBean<AgencyApplyRecordBean> netRequestResponseBean) {
        // On a later page, a missing dataBean or list makes the append throw, and the exception is
        // ignored, so the records already shown stay as they were.
        try {
            if (currentReferentPage == 1){
                recordBean = netRequestResponseBean.dataBean;
            }else {
                recordBean.list.addAll(netRequestResponseBean.dataBean.list);
            }
        } catch (Exception ignored) {
        }
        mAdapter.setAgencyBean(recordBean);
        // If recordBean or its list is null, the exception is ignored and dataCount keeps its
        // previous value.
        try{
            dataCount = recordBean.list.size();
        }catch (Exception ignored){
        }
        agencyRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(netRequestResponseBean);
    }

    /**
     * Both refresh and load-more are ended first. Then has_next decides the footer: "0" switches
     * it to the no-more-data state, and any other value leaves loading enabled. A missing dataBean
     * or has_next throws, and the exception is ignored, so only the plain finish calls take
     * effect.
     */
    private void checkHasMoreResponse(NetRequestResponseBean<AgencyApplyRecordBean> netRequestResponseBean){
        srlAgencyRefresh.finishRefresh();
        srlAgencyRefresh.finishLoadMore();
        try{
            if (netRequestResponseBean.dataBean.has_next.equals("0")){
                srlAgencyRefresh.finishLoadMoreWithNoMoreData();
            }else {
                srlAgencyRefresh.finishLoadMore();
            }
        }catch (Exception ignored){
        }
    }

    @Override
    public void onError(NetRequestResponseBean<AgencyApplyRecordBean> netRequestResponseBean) {

    }

}
