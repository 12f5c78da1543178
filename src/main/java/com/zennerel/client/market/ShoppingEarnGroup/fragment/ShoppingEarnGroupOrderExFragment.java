/*
 * Lists orders in pages of 10, with pull-to-refresh and load-more. It opens an order's detail
 * screen or its payment screen from row taps. initView reads p_orderType, wires the presenter,
 * adapter, click listeners and refresh layout, then calls autoRefresh to start the first load. The
 * presenter answers through setData or onError. setData replaces or appends rows according to
 * currentReferentPage and sets dataCount, which drives the next page and the refresh page size.
 * Row taps look up the tapped order in orderBean.list by position.
 */
package com.zennerel.client.market.ShoppingEarnGroup.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupOrderInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.adapter.ShoppingEarnGroupOrderAdapter;
import com.zennerel.client.market.ShoppingEarnGroup.bean.ShoppingEarnGroupOrderBean;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupOrderMvp;
import com.zennerel.client.market.ShoppingEarnGroup.presenter.ShoppingEarnGroupOrderPresenter;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

/**
 * 说明：我的订单
 */
public class ShoppingEarnGroupOrderExFragment
		extends BaseRootFragment
		implements ShoppingEarnGroupOrderMvp.View,OnRefreshListener, OnLoadMoreListener {

	@BindView(R.id.rcv_shopping_earn_group_order_ex_recyclerView)
	public RecyclerView rcvShoppingEarnGroupOrderExRecyclerView;
	@BindView(R.id.srl_shopping_earn_group_order_ex_refresh)
	public SmartRefreshLayout srlShoppingEarnGroupOrderExRefresh;
	public RecyclerView.LayoutManager mLayoutManager;

	public ShoppingEarnGroupOrderAdapter mAdapter;
	public ShoppingEarnGroupOrderPresenter presenter;
	public ShoppingEarnGroupOrderBean orderBean = new ShoppingEarnGroupOrderBean();
	public int currentReferentPage;
	public int dataCount;
	/**
	 * Taken from the p_orderType extra. It stays 0 when the extra is missing or not an integer,
	 * because the parse failure is caught.
	 */
	public int orderType;

	/**
	 * layout资源文件
	 */
	@Override
	public int getLayoutResource() {
		return R.layout.fragment_shopping_earn_group_order_ex;
	}

	/**
	 * 初始化控件
	 */
	@Override
	public void initView() {
		try {
			orderType = Integer.parseInt((String) getExtraParameterForKey("p_orderType"));
		} catch (Exception e) {
			// ignore
		}
		presenter = new ShoppingEarnGroupOrderPresenter(this);
		presenter.params = getExParameter();
		mLayoutManager = new LinearLayoutManager(mContext);
		rcvShoppingEarnGroupOrderExRecyclerView.setLayoutManager(mLayoutManager);
		mAdapter = new ShoppingEarnGroupOrderAdapter(mContext,orderBean);
		rcvShoppingEarnGroupOrderExRecyclerView.setAdapter(mAdapter);

		// position indexes orderBean.list directly, so it must match the adapter's row order. An
		// out-of-range position is caught and nothing opens.
		mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position, NetRequestWildcardInfoBean.MapinfosBean tagBean) {
				try {
					String id = orderBean.list.get(position).id;
					LinkedHashMap<String,Object> sendExtraParameterMap = new LinkedHashMap<>();
					sendExtraParameterMap.put("id", id);
					try {
						// Forwards the order type back as a string, the same form it was read in.
						sendExtraParameterMap.put("p_orderType", orderType +"");
					} catch (Exception e) {
						// ignore
					}
					BaseRootActivity.start(mContext,sendExtraParameterMap,ShoppingEarnGroupOrderInfoActivity.class);
				} catch (Exception e) {
					// ignore
				}
			}
		});

		/**
		 * 申请即付款
		 */
		mAdapter.setOnPayClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
			@Override
			public void onItemClick(View itemView, int position, NetRequestWildcardInfoBean.MapinfosBean tagBean) {
				try {
					// Calls setFinishedRoot(true) and setFinishOffset(1) on the host before
					// starting payment. This is in its own try block, so a failed cast does not
					// stop the payment screen from opening.
					BaseRootActivity rootActivity = (BaseRootActivity) getActivity();
					rootActivity.setFinishedRoot(true);
					rootActivity.setFinishOffset(1);
				} catch (Exception e) {
					// ignore
				}
				try {
					String id = orderBean.list.get(position).id;
					String order_no = orderBean.list.get(position).order_no;
					// Starts payment for the tapped order's id and order number. The last three
					// arguments are fixed for every order.
					PayOrderAty.start(mContext,id,order_no,"13", 35, 35);
				} catch (Exception e) {
					// ignore
				}
			}
		});
		srlShoppingEarnGroupOrderExRefresh.setOnRefreshListener(this);
		MDDRefreshFooter refreshFooter = new MDDRefreshFooter(mContext);
		srlShoppingEarnGroupOrderExRefresh.setRefreshFooter(refreshFooter);
		srlShoppingEarnGroupOrderExRefresh.setOnLoadMoreListener(this);
		srlShoppingEarnGroupOrderExRefresh.autoRefresh();
	}

	/**
	 * 下拉刷新回调
	 * @param refreshLayout 刷新头
	 */
	@Override
	public void onRefresh(@NonNull RefreshLayout refreshLayout) {
		// Reloads all held rows as one page-1 request, rounded up to a multiple of 10. For
		// example, 23 rows give a page size of 30, and 0 to 10 rows give 10.
		currentReferentPage = 1;
		int pageSize = 10;
		if (dataCount>10) {
			double pageFCount = Double.valueOf(dataCount);
			pageSize = ((int) Math.ceil(pageFCount/10.0)) * 10;
		}
		presenter.loadData(currentReferentPage,pageSize);
	}

	/**
	 * 上拉加载更多
	 * @param refreshLayout 刷新头
	 */
	@Override
	public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        double pageFCount = Double.valueOf(dataCount);
        // The next page counts each 10 held rows as one loaded page. For example, 20 rows give
        // page 3.
        currentReferentPage = ((int) Math.ceil(pageFCount / 10.0)) + 1;
		presenter.loadData(currentReferentPage, 10);
	}

	/**
	 * 错误回调
	 * @param response 当前类对象
	 */
	@Override
	public void onError(NetRequestResponseBean<ShoppingEarnGroupOrderBean> response) {
		// Ends both indicators so a failed request does not leave the spinner running.
		srlShoppingEarnGroupOrderExRefresh.finishRefresh();
		srlShoppingEarnGroupOrderExRefresh.finishLoadMore();
	}

	/**
	 * 重新加载
	 */
	public void reLoadData() {
		// Repeats the refresh computation without going through the refresh layout, so another
		// class can reload the list without a pull gesture.
		currentReferentPage = 1;
		int pageSize = 10;
		if (dataCount>10) {
			double pageFCount = Double.valueOf(dataCount);
			pageSize = ((int) Math.ceil(pageFCount/10.0)) * 10;
		}
		presenter.loadData(currentReferentPage,pageSize);
	}

	/**
	 * 设置拼团订单数据
	 */
	@Override
	public void setData(NetRequestResponseBean<ShoppingEarnGroupOrderBean> response) {
		srlShoppingEarnGroupOrderExRefresh.finishRefresh();
		srlShoppingEarnGroupOrderExRefresh.finishLoadMore();
		srlShoppingEarnGroupOrderExRefresh.setVisibility(View.VISIBLE);
		try {
			if (currentReferentPage==1) {
				// Page 1 replaces the whole bean. Later pages only append their rows.
				orderBean = response.dataBean;
			} else {
				orderBean.list.addAll(response.dataBean.list);
			}
		} catch (Exception e) {
			// ignore
		}
		// Runs even when the merge above failed, so the adapter always holds the current bean.
		mAdapter.setOrderBean(orderBean);
		try {
			// With a null list, dataCount keeps its previous value.
			dataCount  = orderBean.list.size();
		} catch (Exception e) {
			// ignore
		}
		rcvShoppingEarnGroupOrderExRecyclerView.setVisibility(View.VISIBLE);
		checkHasMoreResponse(response);
	}

	/**
	 * 是否还有更多数据处理
	 */
	private void checkHasMoreResponse(NetRequestResponseBean<ShoppingEarnGroupOrderBean> response) {
		srlShoppingEarnGroupOrderExRefresh.finishRefresh();
		srlShoppingEarnGroupOrderExRefresh.finishLoadMore();
		try {
			// Only "0" shows the "no more data" state. A null has_next is caught, leaving
			// load-more enabled.
			Boolean checkHasMoreValue = response.dataBean.has_next.equals("0");
			if (checkHasMoreValue) {
				srlShoppingEarnGroupOrderExRefresh.finishLoadMoreWithNoMoreData();
			} else {
				srlShoppingEarnGroupOrderExRefresh.finishLoadMore();
			}
		} catch (Exception e) {
			// ignore
		}
	}
}
