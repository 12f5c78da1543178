/*
 * Shows a paged list of orders in a RecyclerView with pull-to-refresh and load-more, and lets the
 * user open an order's detail screen, delete it with a form POST, or pay for it on a payment
 * screen. initView wires the adapter and listeners and then calls autoRefresh, which fires
 * onRefresh; both onRefresh and onLoadMore ask the presenter for a page, and the presenter answers
 * through setData or onError. orderBean holds every order loaded so far and is shared with the
 * adapter. dataCount is that list's size, and the next page number and the refresh size are both
 * worked out from it. currentReferentPage tells setData whether to replace the list or append to
 * it.
 */
package com.zennerel.client.mine.order.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRecyclerViewNavOpItemHolder;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenerationGiftOrderInfoActivity;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsPayResultActivity;
import com.zennerel.client.mine.order.adapter.PintuanOrderAdapter;
import com.zennerel.client.mine.order.bean.PintuanOrderBean;
import com.zennerel.client.mine.order.presenter.PintuanOrderMvp;
import com.zennerel.client.mine.order.presenter.PintuanOrderPresenter;
import com.zennerel.client.payment.PaymentCenterActivity;
import com.zennerel.client.payment.presenter.PaymentOpResult;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;
import com.zennerel.client.utils.refresh.MDDRefreshFooter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * Implements the presenter's view contract so that the presenter can call setData and onError, and
 * acts as its own listener for refresh and load-more.
 */
public class PintuanOrderFragment extends BaseRootFragment implements  PintuanOrderMvp.View, OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.rcv_ptorder_recyclerView)
    public RecyclerView rcvPtorderRecyclerView;
    @BindView(R.id.srl_ptorder_refresh)
    public SmartRefreshLayout srlPtorderRefresh;

    /**
     * Starts as an empty bean so the adapter has an object before the first response arrives; a
     * page-1 response replaces it with a new object.
     */
    public PintuanOrderBean orderBean = new PintuanOrderBean();
    public PintuanOrderAdapter mAdapter;
    public PintuanOrderPresenter presenter;
    public RecyclerView.LayoutManager mLayoutManager;

    /**
     * Number of orders now held in orderBean.list; updated after each response and after each
     * delete.
     */
    public int dataCount;
    /**
     * Page number last requested; setData treats the value 1 as "replace the list" and any other
     * value as "append".
     */
    public int currentReferentPage;

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_ptorder;
    }

    @Override
    public void initView() {
        presenter = new PintuanOrderPresenter(this);
        // The presenter receives the fragment's extra parameters before any request is made.
        presenter.extraParams = getExParameter();

        mLayoutManager = new LinearLayoutManager(mContext);
        rcvPtorderRecyclerView.setLayoutManager(mLayoutManager);
        // The adapter gets the current orderBean here, but setData and delete pass it in again
        // through setOrderBean because orderBean may be a different object by then.
        mAdapter = new PintuanOrderAdapter(mContext,orderBean);


        mAdapter.setOnItemClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View v, int index, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try {
                    // index is used as a position in orderBean.list; if it is out of range, the
                    // exception is caught and the click does nothing.
                    PintuanOrderBean.OrderInfoBean item = orderBean.list.get(index);

                    LinkedHashMap<String,Object> params = new LinkedHashMap<>();
                    // The detail screen is keyed by item.id, while delete and pay use
                    // item.orderid.
                    params.put("id",item.id);

                    BaseRootActivity.start(mContext,params, FifthGenerationGiftOrderInfoActivity.class);
                }
                catch (Exception e){

                }
            }
        });
        //删除点击
        mAdapter.setOnDeleteClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View v, int index, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try {
                    PintuanOrderBean.OrderInfoBean item = orderBean.list.get(index);
                    opdeletePtOrder(item);


                }catch (Exception e){
                }
            }
        });
        //立即支付点击
        mAdapter.setOnPayClickListener(new BaseRecyclerViewNavOpItemHolder.BaseOpItemClickListener() {
            @Override
            public void onItemClick(View v, int index, NetRequestWildcardInfoBean.MapinfosBean mapinfosBean) {
                try{
                    LinkedHashMap<String,Object> params = new LinkedHashMap<>();
                    // If the item lookup fails, the outer catch skips the payment screen; a
                    // failure while filling params only leaves some keys unset.
                    PintuanOrderBean.OrderInfoBean item = orderBean.list.get(index);
                    try{
                        String orderID = item.orderid;
                        // Empty order numbers and prices are replaced with fixed fallback text, so
                        // the payment screen always gets a value for these keys.
                        String orderNo = TextTool.textOrDefault(item.orderno,"orderno 没有返回");
                        String price = TextTool.textOrDefault(item.prices,"0.00");
                        params.put("p_orderID",orderID);
                        params.put("p_orderNo", orderNo);
                        params.put("p_price", price);
                        params.put("ptWay",2);
                    }
                    catch (Exception e){

                    }

                    PaymentCenterActivity.start(mContext,params, new PaymentOpResult() {
                        @Override
                        public void onCancel() {// 支付取消
                            try{
                                // Assumes the most recent activity is the payment screen; if the
                                // cast fails, it is caught and no dialog is shown.
                                PaymentCenterActivity baseActivity = (PaymentCenterActivity)((BaseRootActivity)getActivity()).getLastActivity();
                                baseActivity.showGiveupToPayDialogTip();
                            }
                            catch (Exception e){

                            }
                        }
                        @Override
                        public void onSuccess() {
                            try{
                                // Opens the payment result screen without parameters; the order
                                // list is not reloaded here.
                                BaseRootActivity.start(mContext,null,PintuanGoodsPayResultActivity.class);
                            }
                            catch (Exception e){

                            }
                        }
                        @Override
                        public void onError(int code) {
                        }
                        @Override
                        public void onBack() {

                        }
                    });
                }
                catch (Exception e){

                }
            }
        });


        rcvPtorderRecyclerView.setAdapter(mAdapter);

        srlPtorderRefresh.setOnRefreshListener(this);
        MDDRefreshFooter footer = new MDDRefreshFooter(mContext);
        srlPtorderRefresh.setRefreshFooter(footer);
        srlPtorderRefresh.setOnLoadMoreListener(this);
        srlPtorderRefresh.autoRefresh();
    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        int pageSize = 10;
        // The next page follows the pages already held, e.g. dataCount 23 gives ceil(2.3) = 3, so
        // page 4 is requested; dataCount 20 gives page 3; dataCount 0 gives page 1, which setData
        // then treats as a replace.
        int referentPageIndex = (int)Math.ceil((double)dataCount/(double)pageSize);
        currentReferentPage = referentPageIndex + 1;
        presenter.loadData(currentReferentPage, pageSize);
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        currentReferentPage = 1;
        int pageSize = 10;
        // A refresh reloads everything already shown as a single page 1, e.g. dataCount 23 gives
        // ceil(2.3) = 3, so one request is made for 30 items; with 10 or fewer items the size
        // stays at 10.
        if(dataCount > pageSize) {
            int referentPageIndex = (int)Math.ceil((double)dataCount/(double)pageSize);
            pageSize = pageSize * referentPageIndex;
        }
        presenter.loadData(currentReferentPage, pageSize);
    }

    @Override
    public void setData(NetRequestResponseBean<PintuanOrderBean> responseBean) {
        srlPtorderRefresh.finishRefresh();
        srlPtorderRefresh.finishLoadMore();
        rcvPtorderRecyclerView.setVisibility(View.VISIBLE);
        try {
            // If dataBean or its list is missing, the exception is caught and the list is left as
            // it was.
            if (this.currentReferentPage == 1)
                orderBean = responseBean.dataBean;
            else
                orderBean.list.addAll(responseBean.dataBean.list);
        }
        catch (Exception e){

        }

        mAdapter.setOrderBean(orderBean);
        try {
            // Keeps dataCount in step with the list, so the next load-more and refresh sizes are
            // based on what is now shown.
            dataCount = orderBean.list.size();
        }
        catch (Exception e){
        }
        rcvPtorderRecyclerView.setVisibility(View.VISIBLE);
        checkHasMoreResponse(responseBean);
    }

    @Override
    public void onError(NetRequestResponseBean<PintuanOrderBean> responseBean) {
        srlPtorderRefresh.finishRefresh();
        srlPtorderRefresh.finishLoadMore();
    }

    /**
     * A has_next of "0" switches the footer to its no-more-data state; any other value leaves
     * load-more enabled, and a missing field is caught with no change.
     */
    private void checkHasMoreResponse(NetRequestResponseBean<PintuanOrderBean> responseBean) {
        srlPtorderRefresh.finishRefresh();
        srlPtorderRefresh.finishLoadMore();
        try {
            if (responseBean.dataBean.has_next.equals("0")) {
                srlPtorderRefresh.finishLoadMoreWithNoMoreData();
            } else {
                srlPtorderRefresh.finishLoadMore();
            }
        }
        catch (Exception e) {
        }
    }

    /**
     * Sends the order's orderid as "id" to the delete endpoint. The callback changes the list only
     * on success, and info is final so that the callback can use it.
     */
    private void opdeletePtOrder(final PintuanOrderBean.OrderInfoBean info) {
        LinkedHashMap<String, String> infoList = new LinkedHashMap<>();
        infoList.put("id",info.orderid);
        NetRequestManager.getInstance().postFormRaw(
                "api/index/orders_del",
                infoList,
                new NetRequestResponseBeanCallBack<PintuanOrderBean>() {
                    @Override
                    public void onFailure(NetRequestResponseBean<PintuanOrderBean> responseBean, @NotNull Exception e) {
                        try{
                            // The server's message is shown if it has one; otherwise a fixed
                            // failure text is shown.
                            String respContent = TextTool.textOrDefault(responseBean.respContent,"删除失败，请稍后再试~");
                            showShortToast(respContent);
                        }
                        catch (Exception ee){

                        }
                    }

                    @Override
                    public void onSuccess(NetRequestResponseBean<PintuanOrderBean> responseBean) {
                        try {
                            // The deleted order is taken out of orderBean and the adapter is
                            // updated straight away.
                            String respContent = TextTool.textOrDefault(responseBean.respContent,"删除成功");
                            showShortToast(respContent);
                            orderBean.list.remove(info);
                            mAdapter.setOrderBean(orderBean);
                            // Keeps paging in step with the shorter list, e.g. 20 loaded and one
                            // deleted gives 19, then ceil(1.9) = 2, so the next load-more asks for
                            // page 3.
                            dataCount = orderBean.list.size();
                        } catch (Exception e) {
                        }
                    }
                });
    }

}
