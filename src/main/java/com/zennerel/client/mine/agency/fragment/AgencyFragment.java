/*
 * Shows the agency home screen: one pull-to-refresh RecyclerView whose adapter renders an
 * AgencyBean and whose item clicks open other screens. initView wires up the presenter, adapter,
 * click handler and refresh listener, then starts an automatic refresh. onRefresh asks the
 * presenter to load, and the presenter answers with setData or onError, both of which end the
 * refresh animation. agencyBean is shared by setData, the adapter and the click handler; each
 * successful response replaces it with the result of AgencyBean.configurationGroup.
 */
package com.zennerel.client.mine.agency.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.activity.AgencyApplyRecordActivity;
import com.zennerel.client.mine.agency.activity.AgencyIncomeRecordActivity;
import com.zennerel.client.mine.agency.activity.AgencyMineIdentifyActivity;
import com.zennerel.client.mine.agency.adapter.AgencyAdapter;
import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.mine.agency.presenter.AgencyMvp;
import com.zennerel.client.mine.agency.presenter.AgencyPresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.activity.FeedbackAty;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

public class AgencyFragment extends MddBaseFragment implements AgencyMvp.View, OnRefreshListener {

    public RecyclerView.LayoutManager mLayoutManager;
    public AgencyAdapter agencyAdapter;
    @BindView(R.id.rc_agency_recycler_view)
    public RecyclerView agencyRecyclerView;
    @BindView(R.id.srl_agency_refresh)
    public SmartRefreshLayout srlAgencyRefresh;
    public AgencyPresenter presenter;
    /**
     * Null until the first successful setData; the click handler reads it for tags 3 and 4.
     */
    public AgencyBean agencyBean;

    /**
     * Uses the same argument packing as the other agency fragments: a null map becomes one with an
     * "empty" entry, and FRAGMENT_LOGIN_PERMISSION is set to true.
     */
    public static AgencyFragment newInstance(LinkedHashMap<String, Object> paraMap) {
        AgencyFragment viewFragment = new AgencyFragment();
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

        presenter = new AgencyPresenter(this);

        mLayoutManager = new LinearLayoutManager(getContext());
        agencyRecyclerView.setLayoutManager(mLayoutManager);
        // The list stays hidden until setData makes it visible.
        agencyRecyclerView.setVisibility(View.GONE);

        // agencyBean is still null at this point, so the adapter starts without data until setData
        // supplies it.
        agencyAdapter = new AgencyAdapter(getContext(),agencyBean);
        agencyAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Integer tag on the clicked view picks the screen to open. Tags -1 and 7 both
                // open LuckyCountActivity with 20, tags -2 and -3 both open the subsidy bill in
                // WalletDetailActivity, and any tag not listed does nothing.
                int tag = (int) v.getTag();
                if (tag == -1){
                    LuckyCountActivity.start(mContext,20);
                }else if (tag == -2){
                    WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_SUBSIDY_BILL,false);
                }else if (tag == -3){
                    WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_SUBSIDY_BILL,false);
                }
                else if (tag == 3){
                    LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
                    try{
                        // Concatenating with "" turns a null apply_tip into the text "null". If
                        // agencyBean itself is null, the exception is ignored and no "tip" entry
                        // is sent.
                        hashMap.put("tip", agencyBean.apply_tip+"");
                    }catch (Exception ignored){
                    }
                    hashMap.put("type", "1");
                    FeedbackAty.start(mContext, hashMap);
                }else if (tag == 4){
                    LinkedHashMap<String, Object> linkedHashMap = new LinkedHashMap<>();
                    // The key "agencyBean" is the same one that
                    // AgencyMineIdentifyFragment.initView reads back.
                    linkedHashMap.put("agencyBean",agencyBean);
                    AgencyMineIdentifyActivity.start(mContext,linkedHashMap);
                }else if (tag == 5){
                    AgencyApplyRecordActivity.start(mContext,null);
                }else if (tag == 6){
                    AgencyIncomeRecordActivity.start(mContext,null);
                }
                else if (tag == 7){
                    LuckyCountActivity.start(mContext,20);
                }
            }
        });
        agencyRecyclerView.setAdapter(agencyAdapter);

        srlAgencyRefresh.setOnRefreshListener(this);
        srlAgencyRefresh.autoRefresh();
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_agency;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        presenter.loadData();
    }

    @Override
    public void setData(NetRequestResponseBean<AgencyBean> netRequestResponseBean) {
        // The animations are ended before parsing, so they stop even if configurationGroup throws.
        srlAgencyRefresh.finishRefresh();
        srlAgencyRefresh.finishLoadMore();
        try{
            // If configurationGroup throws, the previous agencyBean is kept and passed to the
            // adapter again.
            agencyBean = AgencyBean.configurationGroup(netRequestResponseBean.dataBean);
        }catch (Exception ignored){
        }

        agencyAdapter.setAgencyBean(agencyBean);
        // The list becomes visible after any response, even when agencyBean is still null.
        agencyRecyclerView.setVisibility(View.VISIBLE);

    }

    @Override
    public void onError(NetRequestResponseBean<AgencyBean> netRequestResponseBean) {
        // On failure only the animations stop; the list keeps its data and its visibility.
        srlAgencyRefresh.finishRefresh();
        srlAgencyRefresh.finishLoadMore();
    }
}
