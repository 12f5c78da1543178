/*
 * Shows a pull-to-refresh, paged list backed by PartnerBean and routes item clicks to other
 * screens. initView wires the adapter and refresh layout, then calls autoRefresh, which runs the
 * first onRefresh. onRefresh and onLoadMore work out a page and a size from dataCount and ask
 * PartnerPresenter to load them. The presenter replies through setData or onError, which merge the
 * data, update dataCount and close the indicators. currentReferentPage links each request to its
 * response: page 1 replaces the data and any other page appends.
 */
package com.zennerel.client.mine.partner.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.partner.activity.PartnerShoppingActivity;
import com.zennerel.client.mine.partner.activity.PartnerShoppingTeamActivity;
import com.zennerel.client.mine.partner.activity.PartnerUpgradeActivity;
import com.zennerel.client.mine.partner.adapter.PartnerAdapter;
import com.zennerel.client.mine.partner.bean.PartnerBean;
import com.zennerel.client.mine.partner.presenter.PartnerMvp;
import com.zennerel.client.mine.partner.presenter.PartnerPresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.ui.activity.web.ProgressbarWebViewActivity;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.LinkedHashMap;

public class PartnerFragment extends MddBaseFragment implements PartnerMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_partner_recycler_view)
    public RecyclerView partnerRecyclerView;
    @BindView(R.id.srl_partner_refresh)
    public SmartRefreshLayout srlPartnerRefresh;

    public RecyclerView.LayoutManager mLayoutManager;
    public PartnerAdapter mAdapter;
    public PartnerBean partnerBean = new PartnerBean();

    /**
     * Page of the most recent request; setData reads it, so it must be set before loadData is
     * called.
     */
    public int currentReferentPage;
    /**
     * Item count taken from partnerBean.list after each response; the page and size maths below
     * depend on it.
     */
    public int dataCount;
    public PartnerPresenter partnerPresenter;

    /**
     * @Describe fragment提供新建实例
     */
    public static PartnerFragment newInstance(LinkedHashMap<String, Object> exParams) {
        // A null map becomes a new map holding one "empty" entry. FRAGMENT_LOGIN_PERMISSION is put
        // as true in every case, which also writes it into a map the caller passed in.
        PartnerFragment partnerFragment = new PartnerFragment();
        SerializableMap myMap = new SerializableMap();
        if (exParams == null){
            exParams = new LinkedHashMap<>(3);
            exParams.put("empty","");
        }
        exParams.put("FRAGMENT_LOGIN_PERMISSION",true);
        myMap.setMap(exParams);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_EXTRA_PARA", myMap);
        partnerFragment.setArguments(bundle);
        return partnerFragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_partner;
    }


    /**
     * @Describe 初始化界面
     */
    @Override
    public void initView() {
        partnerPresenter = new PartnerPresenter(this);

        mLayoutManager = new LinearLayoutManager(mContext);
        partnerRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PartnerAdapter(mContext,partnerBean);
        mAdapter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The adapter tags each clickable view with an Integer action code; a missing or
                // non-Integer tag makes this cast throw, and codes outside 1 to 6 do nothing.
                int type = (int) view.getTag();
               if (type == 1){
                   // Code 1 opens buy_partner_url in the web view only when can_buy is "1" and the
                   // URL is not empty; otherwise it opens PartnerUpgradeActivity.
                   if (partnerBean.can_buy.equals("1") && !partnerBean.buy_partner_url.isEmpty()){
                       ProgressbarWebViewActivity.start(mContext,partnerBean.buy_partner_url,true,true);
                   }else{
                       PartnerUpgradeActivity.start(mContext,null);
                   }
               }else if (type == 2){
                   // Codes 2, 3 and 6 all open LuckyCountActivity with the same argument.
                   LuckyCountActivity.start(mContext,21);
               }else if (type == 3){
                   LuckyCountActivity.start(mContext,21);
               }else if (type == 4){
                   BaseRootActivity.start(mContext,null,PartnerShoppingActivity.class);
               }else if (type == 5){
                   BaseRootActivity.start(mContext,null,PartnerShoppingTeamActivity.class);
               }else if (type == 6){
                   LuckyCountActivity.start(mContext,21);
               }
            }
        });
        partnerRecyclerView.setAdapter(mAdapter);
        srlPartnerRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mddRefreshFooter = new MDDRefreshFooter(mContext);
        srlPartnerRefresh.setRefreshFooter(mddRefreshFooter);
        srlPartnerRefresh.setOnLoadMoreListener(this);
        // The list stays hidden until setData or onError makes it visible.
        srlPartnerRefresh.autoRefresh();
        partnerRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases RichText resources registered against this fragment and unregisters it from
        // EventClient.
        RichText.clear(this);
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        // Asks for the page after the items held, at 10 per page: 20 items give ceil(2.0) + 1 =
        // page 3, 25 items give ceil(2.5) + 1 = page 4, and 0 items give page 1.
        double pageDouble = dataCount;
        currentReferentPage = (int) Math.ceil(pageDouble / 10) + 1;
        partnerPresenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;

        // Refresh reloads everything shown as one page-1 request, rounded up to tens: 25 items
        // give a size of 30, and 10 or fewer keep 10.
        int refreshNum = 10;
        if (dataCount > 10) {
            double pageDouble = dataCount;
            refreshNum = 10 * (int) Math.ceil(pageDouble / 10);
        }
        partnerPresenter.loadData(currentReferentPage, refreshNum);
    }

    /**
     *检查是否有下一页继续刷新并同时隐藏刷新控件
     */
    private void checkHasMoreResponse(NetRequestResponseBean<PartnerBean> responseBean) {
        srlPartnerRefresh.finishRefresh();
        srlPartnerRefresh.finishLoadMore();
        try {
            // A has_next of "0" puts the footer into its no-more-data state; a null response,
            // dataBean or has_next is caught and leaves the indicators closed normally.
            if (responseBean.dataBean.has_next.equals("0")) {
                srlPartnerRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlPartnerRefresh.finishLoadMore();
            }
        } catch (Exception E) {
        }
    }

    @Override
    public void setData(NetRequestResponseBean<PartnerBean> responseBean) {
        try {
            // Page 1 rebuilds the bean with configurationGroup, and later pages merge into it with
            // addConfigurationGroup; on an exception the previous bean is kept.
            if (currentReferentPage == 1) {
                partnerBean = PartnerBean.configurationGroup(responseBean.dataBean);
            } else {
                partnerBean.addConfigurationGroup(responseBean.dataBean);
            }
        } catch (Exception e) {
        }
        // The adapter is given the bean again because page 1 replaces the object it held.
        mAdapter.setPartnerBean(partnerBean);
        try {
            // A null list is caught here, and dataCount keeps its earlier value.
            dataCount = partnerBean.list.size();
        } catch (Exception e) {
        }
        partnerRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(responseBean);
    }

    @Override
    public void onError(NetRequestResponseBean<PartnerBean> responseBean) {
        srlPartnerRefresh.finishRefresh();
        srlPartnerRefresh.finishLoadMore();
        // The list is shown even after a failed first load.
        partnerRecyclerView.setVisibility(View.VISIBLE);
    }
}
