/*
 * Shows a paged, pull-to-refresh team list from PartnerShoppingTeamBean, with two counters above
 * it. autoRefresh runs onRefresh, and onRefresh and onLoadMore compute the page from dataCount.
 * PartnerShoppingTeamPresenter replies through setData or onError. setData replaces the bean on
 * page 1 or appends to its list, then fills the counters from indirect_num and direct_num.
 */
package com.zennerel.client.mine.partner.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.partner.adapter.PartnerShoppingTeamAdapter;
import com.zennerel.client.mine.partner.bean.PartnerShoppingTeamBean;
import com.zennerel.client.mine.partner.presenter.PartnerShoppingTeamMvp;
import com.zennerel.client.mine.partner.presenter.PartnerShoppingTeamPresenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

public class PartnerShoppingTeamFragment extends BaseRootFragment  implements PartnerShoppingTeamMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rc_partner_shopping_team_recycler_view)
    public RecyclerView rcPartnerShoppingTeamRecyclerView;
    @BindView(R.id.srl_partner_shopping_team_refresh)
    public SmartRefreshLayout srlPartnerShoppingTeamRefresh;
    @BindView(R.id.txv_partner_shopping_team_left)
    public TextView txvPartnerShoppingTeamLeft;
    @BindView(R.id.txv_partner_shopping_team_right)
    public TextView txvPartnerShoppingTeamRight;

    public PartnerShoppingTeamPresenter presenter;
    public PartnerShoppingTeamBean teamBean = new PartnerShoppingTeamBean();
    public PartnerShoppingTeamAdapter mAdapter;
    public RecyclerView.LayoutManager mLayoutManager;
    /**
     * Page of the last request; 1 tells setData to replace teamBean rather than append.
     */
    public int currentReferentPage;
    /**
     * Items currently held, updated after every response and used for paging.
     */
    public int dataCount;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_patner_shopping_team;
    }

    /**
     * @Describe 初始化界面
     */
    @Override
    public void initView() {
        presenter = new PartnerShoppingTeamPresenter(this);
        // The parameters must be on the presenter before autoRefresh starts the first load.
        presenter.params = getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcPartnerShoppingTeamRecyclerView.setLayoutManager(mLayoutManager);
        mAdapter = new PartnerShoppingTeamAdapter(mContext,teamBean);
        rcPartnerShoppingTeamRecyclerView.setAdapter(mAdapter);

        srlPartnerShoppingTeamRefresh.setOnRefreshListener(this);
        MDDRefreshFooter mddRefreshFooter = new MDDRefreshFooter(mContext);
        srlPartnerShoppingTeamRefresh.setRefreshFooter(mddRefreshFooter);
        srlPartnerShoppingTeamRefresh.setOnLoadMoreListener(this);
        srlPartnerShoppingTeamRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        double pageDouble = dataCount;
        // Next page at size 10: 15 items give ceil(1.5) + 1 = page 3, and 0 items give page 1.
        currentReferentPage = (int) Math.ceil(pageDouble / 10) + 1;
        presenter.loadData(currentReferentPage, 10);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;

        int refreshNum = 10;
        // With 11 to 20 items a refresh asks for 20, and with 21 to 30 items it asks for 30, so
        // one request restores everything shown.
        if (dataCount > 10) {
            double pageDouble = dataCount;
            refreshNum = 10 * (int) Math.ceil(pageDouble / 10);
        }
        presenter.loadData(currentReferentPage, refreshNum);
    }

    /**
     * @Describe 检查是否有下一页继续刷新并同时隐藏刷新控件
     * @Param [responseBean] 请求回来的数据
     */
    private void checkHasMoreResponse(NetRequestResponseBean<PartnerShoppingTeamBean> responseBean) {
        srlPartnerShoppingTeamRefresh.finishRefresh();
        srlPartnerShoppingTeamRefresh.finishLoadMore();
        try {
            // A has_next of "0" means no further pages and sets the footer's no-more-data state; a
            // null response, dataBean or has_next is caught and leaves load-more finished.
            if (responseBean.dataBean.has_next.equals("0")) {
                srlPartnerShoppingTeamRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlPartnerShoppingTeamRefresh.finishLoadMore();
            }
        } catch (Exception E) {
        }
    }

    @Override
    public void setData(NetRequestResponseBean<PartnerShoppingTeamBean> responseBean) {
        try{
            // The indicators are closed before the data is touched, and exceptions from the views
            // are caught so data handling still runs.
            srlPartnerShoppingTeamRefresh.finishRefresh();
            srlPartnerShoppingTeamRefresh.finishLoadMore();
            rcPartnerShoppingTeamRecyclerView.setVisibility(View.VISIBLE);
        }catch (Exception e){}

        try {
            // Page 1 takes the response bean as the new teamBean, and later pages add its items to
            // the existing list; the previous data is kept if this throws.
            if (currentReferentPage == 1) {
                teamBean = responseBean.dataBean;
            } else {
                teamBean.list.addAll(responseBean.dataBean.list);
            }
        } catch (Exception e) {
        }

        // The adapter is handed the current bean because page 1 replaces the object.
        mAdapter.setTeamBean(teamBean);
        try {
            dataCount = teamBean.list.size();
        } catch (Exception e) {
        }

        rcPartnerShoppingTeamRecyclerView.setVisibility(View.VISIBLE);
        try{
            // The left counter shows indirect_num and the right shows direct_num, each passed to
            // TextTool.valueOrDefault with "0" as the default; an exception here does not stop the
            // has-next check below.
            txvPartnerShoppingTeamLeft.setText(TextTool.valueOrDefault(teamBean.indirect_num,"0"));
            txvPartnerShoppingTeamRight.setText(TextTool.valueOrDefault(teamBean.direct_num,"0"));
        }catch (Exception e){}
        checkHasMoreResponse(responseBean);
    }

    @Override
    public void onError(NetRequestResponseBean<PartnerShoppingTeamBean> responseBean) {
        // Closes both indicators only; the list and the counters keep their last content.
        srlPartnerShoppingTeamRefresh.finishRefresh();
        srlPartnerShoppingTeamRefresh.finishLoadMore();
    }
}
