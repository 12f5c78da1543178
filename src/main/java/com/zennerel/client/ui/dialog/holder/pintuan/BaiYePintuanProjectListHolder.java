/*
 * Shows a dialog listing group-buy products, first from a list and a time supplied through
 * setters, then page by page from the network when the refresh text is tapped. pageIndex and
 * hasMore hold the paging state: requestPage picks the next page number from them and fetchPage
 * requests it. On success, fetchPage commits the page number, stores hasMore and redraws through
 * renderList using the response time. renderList builds a fresh adapter for each non-empty page,
 * so each page replaces the previous one instead of adding to it. Tapping a row closes the dialog
 * and reports the product to clickListener unless its time has ended.
 */
package com.zennerel.client.ui.dialog.holder.pintuan;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.LoadMoreListResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanGoodsEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYeDetailPintuanProjectListAdapter;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BaiYePintuanProjectListHolder extends SuperLvHolder<ConfigBean> {

    public TextView tvRefresh, tvCount;
    public RecyclerView rvList;
    public List<BaiYePintuanGoodsEntity> goodsList;
    /**
     * The page currently shown, starting at 1; it changes only after a successful response.
     */
    public int pageIndex = 1;
    //是否请求下一页
    public boolean hasMore = true;
    /**
     * Sent with every page request, so it must be set before the refresh text is tapped.
     */
    public String requestKey;
    public String filterKey;
    /**
     * Reference time handed to the adapter for the first render only; later renders use the
     * response time instead.
     */
    public long currentTime;
    public boolean ladderMode;
    public OnClickPintuanListener clickListener;

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setGoodsList(List<BaiYePintuanGoodsEntity> goodsList) {
        this.goodsList = goodsList;
    }

    public void setRequestKey(String requestKey) {
        this.requestKey = requestKey;
    }

    public void setLadderMode(boolean ladderMode) {
        this.ladderMode = ladderMode;
    }

    public void setClickListener(OnClickPintuanListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setFilterKey(String filterKey) {
        this.filterKey = filterKey;
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_pintuan_project_list_layout;
    }

    public BaiYePintuanProjectListHolder(Context context) {
        super(context);
    }

    @Override
    public void findViews() {
        tvRefresh = rootView.findViewById(R.id.tv_refresh_data);
        rvList = rootView.findViewById(R.id.rv_pintuan_list);
        tvCount = rootView.findViewById(R.id.tv_pintuan_count);
    }

    @Override
    public void assingDatasAndEvents(final Context context, @Nullable final ConfigBean cfg) {
        renderList(context, goodsList, currentTime, cfg, ladderMode);

        tvRefresh.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                //刷新
                requestPage(context, cfg, requestKey);
            }
        });
    }


    private void requestPage(Context context, ConfigBean cfg, String requestKey) {
        int newPageIndex = 0;
        // Example: on page 1 with more data, page 2 is requested. When the last response said
        // there is no next page, a toast is shown and page 1 is requested again, starting over.
        if (hasMore) {
            newPageIndex = this.pageIndex + 1;
        } else {
            newPageIndex = 1;
            showToast(context, "没有更多数据啦~");
        }
        fetchPage(context, cfg, requestKey, newPageIndex);
    }

    private void fetchPage(final Context context, final ConfigBean cfg, String requestKey, final int newPageIndex) {
        // Captured as final so the callback can commit it; this.pageIndex stays unchanged on
        // timeout or error.
        final int pageIndex = newPageIndex;
        // Results are delivered on the main thread because the callbacks update views and show
        // toasts.
        HttpUtil.fetchPintuanMoreUserList(requestKey, String.valueOf(newPageIndex))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>>>() {
                    @Override
                    public void onSuccess(BaseEntity<LoadMoreListResp<BaiYePintuanGoodsEntity>> result) {
                        try {
                            //更换pageIndex
                            BaiYePintuanProjectListHolder.this.pageIndex = pageIndex;
                            LoadMoreListResp<BaiYePintuanGoodsEntity> response = result.getData();
                            final List<BaiYePintuanGoodsEntity> pageData = response.getDataList();
                            // hasMore decides whether the next tap advances a page or restarts
                            // from page 1.
                            hasMore = response.hasNextPage();

                            String respTime = result.getRespTime();
                            // A missing response time becomes 0. A non-numeric one makes
                            // Long.valueOf throw, and the catch prints it after pageIndex and
                            // hasMore have already been updated.
                            respTime = TextUtils.isEmpty(respTime) ? "0" : respTime;
                            renderList(context, pageData, Long.valueOf(respTime), cfg, ladderMode);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String e) {
                        super.onConnectionTimeout(e);
                        showToast(context, e);
                    }

                    @Override
                    public void onError(int code, String msg, String json) {
                        super.onError(code, msg, json);
                        showToast(context, msg);
                    }
                });
    }


    private void renderList(final Context context, List<BaiYePintuanGoodsEntity> goodsList, long currentTime, final ConfigBean cfg, boolean isLadder) {
        //有数据时刷新列表
        if (goodsList != null && goodsList.size() > 0) {
            // The count view shows only with four or more items, and INVISIBLE keeps its space in
            // the layout. A null or empty list leaves the previous list and count untouched.
            tvCount.setVisibility(goodsList.size() >= 4 ? View.VISIBLE : View.INVISIBLE);

            final BaiYeDetailPintuanProjectListAdapter adapter = new BaiYeDetailPintuanProjectListAdapter(new ArrayList<BaiYePintuanGoodsEntity>());
            LinearLayoutManager lm = new LinearLayoutManager(context);
            lm.setOrientation(LinearLayoutManager.VERTICAL);
            rvList.setLayoutManager(lm);
            rvList.setAdapter(adapter);
            adapter.setLadder(isLadder);
            adapter.setFromDialog(true);
            adapter.setCurrentTime(currentTime);
            adapter.setNewData(goodsList);
            adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter ada, View view, int position) {
                    // The dialog is dismissed on any child click, even for an ended product, which
                    // is then not reported.
                    Tool.dismiss(cfg);
                    if (clickListener != null) {
                        BaiYePintuanGoodsEntity goodsEntity = adapter.getData().get(position);
                        if (goodsEntity.isTimeEnd()) {
                            return;
                        }
                        // The third argument is always 0 from this dialog.
                        clickListener.onClick(goodsEntity, position, 0);
                    }
                }
            });
            //adapter回调dialog刷新数据列表
            adapter.setCountdownDialogCallbackListener(new BaiYeDetailPintuanProjectListAdapter.OnCountdownDialogCallbackListener() {
                @Override
                public void onRemoveDialogProject(int position) {
                    // Called by the adapter to drop an entry. The list is edited in place and the
                    // count visibility is recomputed: five items down to four still shows it,
                    // while four down to three hides it.
                    List<BaiYePintuanGoodsEntity> adapterList = adapter.getData();
                    if (adapterList.size() > 0) {
                        adapterList.remove(position);
                        adapter.notifyDataSetChanged();
                        tvCount.setVisibility(adapterList.size() >= 4 ? View.VISIBLE : View.INVISIBLE);
                    }
                }
            });
        }
    }

    private void showToast(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    public interface OnClickPintuanListener {
        void onClick(BaiYePintuanGoodsEntity item, int position, long usableCouponNum);
    }
}
