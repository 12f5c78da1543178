/*
 * Shows one merchant's offers as a paged list with pull-to-refresh and load-more, and lets the
 * user add, edit or delete offers. start() puts the merchant id in the intent, initVariables reads
 * it and builds the adapter, initViews sets the layout, the placeholder helper and the swipe
 * listeners, and loadData shows the loading state and asks for page 1. Initial load, refresh,
 * load-more and the return from AddOfferActivity all go through sendOfferListHttpsReq, whose
 * loadMore flag decides between appending a page and replacing the list. currentPage is the shared
 * paging state, and the request's finish callback stops whichever spinner was running.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.OfferEntity;
import com.zennerel.client.model.net.merchant.OfferListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.merchant.MerchantOfferListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.ViewDialog;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc 店铺优惠
 */
public class StoreOfferListActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {
    /**
     * Key under which start() stores the merchant id and initVariables reads it back.
     */
    public static final String EXTRA_MER_ID = "key_mer_id";
    /**
     * Used for both add and edit launches of AddOfferActivity, so one check in onActivityResult
     * covers both.
     */
    public static final int REQUEST_CODE = 1000;

    @BindView(R.id.rel_load_place_holder)
    public RelativeLayout loadPlaceHolderRel;
    @BindView(R.id.tv_offer_tip)
    public TextView tvOfferTip;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    public LoadViewHelper loadViewHelper;
    public MerchantOfferListAdapter adapter;
    public View footerView;
    public String merId;
    /**
     * Page number of the last page loaded; load-more asks for currentPage + 1, and loadData,
     * onRefresh and onActivityResult set it back to 1.
     */
    public int currentPage = 1;
    /**
     * Delay in milliseconds before the pull-to-refresh spinner is hidden after a page-1 request
     * finishes; load-more uses no delay.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    public static void start(final Context context, String merId) {
        Intent intent = new Intent(context, StoreOfferListActivity.class);
        intent.putExtra(EXTRA_MER_ID, merId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Whatever the intent holds, null included, is passed unchanged to every list, add, edit
        // and delete call.
        merId = getIntent().getStringExtra(EXTRA_MER_ID);
        // Needs recyclerView to be bound already, because the adapter is attached to it right
        // away.
        initAdapterAndOnItemClickListener();
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_store_offer_list, "店铺优惠");
        // The placeholder helper lives in loadPlaceHolderRel and switches it between the loading,
        // content, empty and error states.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadPlaceHolderRel,
                new OnLoadViewListener() {
                    @Override
                    public void onRetryClick() {
                        // Retry repeats the full load from page 1, including the placeholder
                        // state shown first.
                        loadData();
                    }
                });

        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state stays up until a response replaces it with the content, empty or error
        // state.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        currentPage = 1;
        sendOfferListHttpsReq(merId, currentPage, false);
    }


    @Override
    public void onLoadMore() {
        // currentPage is not advanced here but only in onSuccess, so a failed load-more leaves it
        // unchanged and the next pull asks for the same page again.
        sendOfferListHttpsReq(merId, currentPage + 1, true);
    }

    @Override
    public void onRefresh() {
        // When offline, the spinner is stopped at once and no request is sent, so the list already
        // shown stays as it is.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            swipeToLoadLayout.setRefreshing(false);
            return;
        }
        currentPage = 1;
        this.sendOfferListHttpsReq(merId, currentPage, false);
    }


    @OnClick(R.id.btn_add_offer)
    public void onViewClick() {
        // An empty offer id with "add" opens the screen for a new offer; the result comes back in
        // onActivityResult under REQUEST_CODE.
        AddOfferActivity.start(this, merId, "", "add", REQUEST_CODE);
    }

    private void addNoMoreFooterView(final Context context, final RecyclerView recyclerView,
                                     final MerchantOfferListAdapter adapter) {
        // The RecyclerView's parent is given only so the footer gets proper layout params; false
        // leaves attaching it to the adapter.
        footerView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data,
                (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(footerView);
    }

    /**
     * @param merId    商户id
     * @param page     页数
     * @param loadMore 是否加载更多
     */
    private void sendOfferListHttpsReq(final String merId, final int page, final boolean loadMore) {
        // Results are observed on the main thread because each callback below touches views and
        // the adapter.
        HttpUtil.getOfferList(merId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<OfferListResp>>() {

                    @Override
                    public void onFinish(int status_code, String message,
                                         BaseEntity<OfferListResp> baseEntity) {
                        super.onFinish(status_code, message, baseEntity);
                        // Hides the spinner this request started: load-more at once, refresh after
                        // REFRESH_MIN_TIME.
                        delayCompleted(loadMore);
                    }

                    @Override
                    public void onConnectionTimeout(final String error) {
                        super.onConnectionTimeout(error);
                        showToast(error);
                        // A timeout shows the error placeholder, whose retry button calls loadData
                        // and reloads from page 1.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(final int code, final String message, final String errors) {
                        super.onError(code, message, errors);
                        // A server error shows the empty placeholder rather than the error one, so
                        // no retry button is offered.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(final BaseEntity<OfferListResp> entity) {
                        try {
                            final OfferListResp resp = entity.getData();
                            final List<OfferEntity> list = resp.offerList;
                            boolean nextPage = resp.isNextPage();
                            if (loadMore) {
                                // The requested page becomes the current one even when it turns
                                // out empty, so the next load-more asks for the page after it.
                                currentPage = page;
                                // An empty page ends loading and tells the user there is no more;
                                // a non-empty page is appended below the rows already shown.
                                if (list.size() <= 0) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    showToast(getString(R.string.no_more));
                                } else {
                                    adapter.addData(list);

                                    // When the server reports no next page, the rows are kept but
                                    // the spinner is stopped and the user is told.
                                    if (!nextPage) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        showToast(getString(R.string.no_more));
                                    }
                                }

                            } else {
                                // A missing list shows the empty state and returns early, so the
                                // tip text keeps its old value.
                                if (list == null) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                    return;
                                }
                                // Content is shown first, and the empty-list check below may
                                // switch it straight back to the empty state.
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                String offerTips = resp.tips;
                                // The tip bar is hidden for a null or empty tip and shown with the
                                // server text otherwise.
                                if (TextUtils.isEmpty(offerTips)) {
                                    tvOfferTip.setVisibility(View.GONE);
                                } else {
                                    tvOfferTip.setVisibility(View.VISIBLE);
                                    tvOfferTip.setText(offerTips);
                                }
                                if (list.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                } else {
                                    //设置新数据源
                                    adapter.setNewData(list);
                                    if (!nextPage) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                    }
                                }
                            }
                        } catch (Exception e) {
                            // Any exception while reading the response is only printed, and the
                            // placeholder stays in the state it was last given.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Builds the adapter over an empty list with a vertical layout, and routes taps on a row's
     * edit and delete buttons.
     */
    private void initAdapterAndOnItemClickListener() {
        adapter = new MerchantOfferListAdapter(new ArrayList<OfferEntity>());
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Taps that CommonUtil.isNotFastClick rejects are ignored, so a quick double tap
                // cannot open two screens or two dialogs.
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                // The row is looked up by the clicked position in the adapter's current data.
                final List<OfferEntity> list = adapter.getData();
                OfferEntity entity = list.get(position);
                String offerId = entity.id;
                int id = view.getId();
                if (id == R.id.tv_item_edit) {
                    //编辑
                    AddOfferActivity.start(StoreOfferListActivity.this, merId, offerId, "update",
                            REQUEST_CODE);
                } else if (id == R.id.tv_item_delete) {
                    //删除
                    showDeleteDialog(entity.id, merId, position);
                }
            }
        });
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The list is reloaded from page 1 only when AddOfferActivity ends with RESULT_OK; a
        // cancelled add or edit leaves the list as it is.
        if ((resultCode == RESULT_OK) && (requestCode == REQUEST_CODE)) {
            currentPage = 1;
            sendOfferListHttpsReq(merId, 1, false);
        }
    }

    /**
     * @param offerId  优惠id
     * @param merId    商户id
     * @param position 列表位置
     */
    private void sendDeleteOfferReq(String offerId, String merId, final int position) {
        HttpUtil.deleteRechargeOffer(offerId, merId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {

                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        showToast(error);
                    }

                    @Override
                    public void onError(int code, String message, String errors) {
                        super.onError(code, message, errors);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity entity) {
                        // Removes the row at the position captured when the dialog opened, without
                        // fetching the list again, and notifies only that one item.
                        adapter.getData().remove(position);
                        adapter.notifyItemRemoved(position);
                        showToast(getString(R.string.toast_delete_success));
                    }
                });
    }

    private void showDeleteDialog(final String offerId, final String merId, final int position) {
        final ViewDialog viewDialog = ViewDialog.getInstance(this);
        // Cancel does nothing; OK sends the delete request for the offer chosen.
        viewDialog.showCommonDialog("确定删除该优惠信息吗?", "",
                getString(R.string.text_cancel), getString(R.string.text_ok),
                new ViewDialog.OnDialogClickListener() {
                    @Override
                    public void onLeftClick(View v) {
                    }

                    @Override
                    public void onRightClick(View v) {
                        final StoreOfferListActivity activity = StoreOfferListActivity.this;
                        activity.sendDeleteOfferReq(offerId, merId, position);
                    }
                });
    }

    /**
     * Posts the spinner reset on the layout after duration milliseconds. The null check runs both
     * before posting and inside the runnable, because unbind sets swipeToLoadLayout to null and
     * may do so before the delay ends.
     */
    private void refreshCompleted(final boolean loadingMore, final long duration) {
        if (null == swipeToLoadLayout) {
            return;
        }
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (null != swipeToLoadLayout) {
                    // A load-more request stops only the load-more spinner; any other request
                    // stops only the refresh spinner.
                    if (loadingMore) {
                        swipeToLoadLayout.setLoadingMore(false);
                        return;
                    }
                    swipeToLoadLayout.setRefreshing(false);
                }
            }
        }, duration);
    }

    /**
     * For example, loadMore true resets after 0 ms, while a page-1 load or refresh resets after
     * REFRESH_MIN_TIME, 1500 ms.
     */
    private void delayCompleted(boolean loadMore) {
        if (loadMore) {
            refreshCompleted(loadMore, 0);
        } else {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        }
    }
}
