/*
 * Shows a paged list of electronic shopping cards from the server, with pull-to-refresh, load-more
 * paging and a loading, error, empty or content overlay. Every fetch goes through sendCardListReq,
 * whose callbacks run on the main thread and branch on whether the request was a load-more.
 * Load-more results are appended and advance mPage. First-page results replace the list and also
 * supply the help and buy-card URLs used by the title-bar text and the buy button. A first-page
 * request comes from loadData, the retry button, pull-to-refresh after a two-second delay, or a
 * RefreshDataEvent received between registering in initViews and unregistering in onDestroy.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.model.net.card_module.ElectronShopCardResp;
import com.zennerel.client.model.net.common_module.CommonEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.card_module.EletronShopCardAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 电子购物卡
 */
public class ElectronicShoppingCardActivity extends TitleBarAty {

    /**
     * The four view fields are filled by ElectronicShoppingCardActivity_ViewBinding from these
     * layout ids, and its unbind sets them back to null.
     */
    @BindView(R.id.rel_loading_view)
    public RelativeLayout loadingViewRel;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_item)
    public RecyclerView recyclerView;
    @BindView(R.id.linear_bottom_btn)
    public LinearLayout bottomLinear;

    /**
     * Page of the last loaded page. Load-more requests the next page, and a successful load-more
     * sets it to the page that was sent. A refresh, a retry or a refresh event resets it to
     * 1.
     */
    public int mPage = 1;
    /**
     * Wraps loadingViewRel and is created in initLoadingStatus, so initViews must run before
     * loadData or any request callback calls showState on it.
     */
    public LoadViewHelper loadViewHelper;
    public EletronShopCardAdapter adapter;
    /**
     * Help page URL, set only by a successful first-page response; until then the title-bar text
     * only shows a toast.
     */
    public String  webUrl;
    /**
     * Purchase page URL, filled the same way as webUrl; the buy button refuses to open while it is
     * empty.
     */
    public String buyECardUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, ElectronicShoppingCardActivity.class);
        context.startActivity(intent);
    }

    /**
     * The isNotFastClick check drops quick repeat taps, on top of the debouncing listener that the
     * binding class installs.
     */
    @OnClick({R.id.btn_buy_e_card, R.id.btn_activated_shop_card})
    public void onClickView(View view) {
        if (!CommonUtil.isNotFastClick()) {
            return;
        }

        int vId = view.getId();
        if (vId == R.id.btn_buy_e_card) {
            // TextUtils.isEmpty covers both null and an empty string, which is the state before
            // the first page has loaded.
            if (TextUtils.isEmpty(buyECardUrl)) {
                showToast("url cannot be null");
                return;
            }
            NoTitleWebAty.start(mContext, buyECardUrl, true);
        } else if (vId == R.id.btn_activated_shop_card) {
            ActivateShopCardActivity.start(mContext);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_electronic_shopping_card, getString(R.string.title_e_card));
        TitleBar tbm = getTitleBar();
        if (null != tbm) {
            tbm.setRightTxt("使用帮助  ");
            // NoDoubleClickListener delivers clicks through onDebouncedClick, so rapid taps on the
            // help text open at most one web screen.
            tbm.setRightTxtClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if (TextUtils.isEmpty(webUrl)) {
                        showToast("url cannot be null");
                        return;
                    }

                    NoTitleWebAty.start(v.getContext(), webUrl, false);
                }
            });
        }

        // Pairs with unregisterSafely in onDestroy so RefreshDataEvent is only delivered while the
        // activity exists.
        EventClient.registerSafely(this);

        // Must come before loadData, which immediately shows the loading state through
        // loadViewHelper.
        initLoadingStatus(loadingViewRel);
        initAdapterAndListener();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading overlay, then requests page mPage (1 on a first load) as a replace
        // request rather than an append.
        LoadHelperUtils.showState(loadViewHelper, null, LoadHelperUtils.STATE_LOADING);
        sendCardListReq(mPage, false);
    }

    private void initLoadingStatus(View target) {
        loadViewHelper = new LoadViewHelper(target);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry re-requests mPage as it currently stands, as a replace request that fills
                // the list from scratch.
                sendCardListReq(mPage, false);
            }
        });
    }

    /**
     * 刷新配置
     */
    private void initRefreshConfig(RefreshLayout layout) {
        // Finishes the refresh animation only while the layout is in an opening (refreshing)
        // state. Otherwise it does nothing, so every response can call it without checking.
        if (null != layout && layout.getState().isOpening)
            layout.finishRefresh();
    }

    private void initAdapterAndListener() {
        // The adapter starts with an empty list, which setNewData later replaces and addData
        // extends.
        adapter = new EletronShopCardAdapter(new ArrayList<CommonEntity>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        adapter.setEnableLoadMore(true);
        MddLoadMoreView mddLoadMoreView = new MddLoadMoreView();
        adapter.setLoadMoreView(mddLoadMoreView);
        // bindToRecyclerView comes before setEmptyView(int, ViewGroup), which inflates the empty
        // layout into the list; getEmptyView then returns that view so its text can be set.
        adapter.bindToRecyclerView(recyclerView);
        adapter.setEmptyView(R.layout.layout_empty_data, recyclerView);
        ((TextView)adapter.getEmptyView().findViewById(R.id.tv_empty_text)).setText("亲，暂无数据~");
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // With no network no request is sent and mPage stays unchanged.
                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;

                // Example: with page 1 loaded, mPage is 1 and page 2 is requested. mPage becomes 2
                // only on success, so retrying after a failed load-more asks for page 2 again.
                sendCardListReq(mPage + 1, true);
            }
        }, recyclerView);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull final RefreshLayout refreshLayout) {
                // Waits 2000 ms before resetting to page 1 and sending the request. The refresh
                // animation keeps running until a response calls initRefreshConfig.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        mPage = 1;
                        sendCardListReq(mPage, false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * 获取电子购物卡列表
     */
    private void sendCardListReq(final int page, final boolean isLoadMore) {
        // Responses are observed on the main thread because every callback touches views or the
        // adapter.
        HttpUtil.getElectronShopCards(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ElectronShopCardResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        // A load-more failure switches the footer to its failed state. A
                        // first-page timeout stops the refresh and shows the error state, whose
                        // retry calls onRetryClick.
                        if (isLoadMore)
                            adapter.loadMoreFail();
                        else {
                            initRefreshConfig(smartRefreshLayout);
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        // A server error on the first page shows the empty state, not the error
                        // state used for timeouts.
                        if (isLoadMore)
                            adapter.loadMoreFail();
                        else {
                            initRefreshConfig(smartRefreshLayout);
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<ElectronShopCardResp> baseEntity) {
                        // The refresh is stopped and content shown before parsing. Any exception
                        // while reading the response, such as null data, is caught and printed,
                        // and the content state stays shown.
                        initRefreshConfig(smartRefreshLayout);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        try {
                            ElectronShopCardResp entity = baseEntity.getData();
                            List<CommonEntity> list = entity.dataList;
                            boolean isNextPage = entity.isNextPage();
                            if (isLoadMore) {
                                // mPage advances only here, after a load-more page arrives.
                                mPage = page;
                                adapter.addData(list);
                                adapter.loadMoreComplete();
                                // When the server reports no further page, loadMoreEnd stops later
                                // load-more requests; the same check follows the first page below.
                                if (!isNextPage)
                                    adapter.loadMoreEnd();
                            } else {
                                // Both URLs are replaced by each first-page response.
                                webUrl = entity.helpUrl;
                                buyECardUrl = entity.buyECardUrl;
                                // Pull-to-refresh stays enabled only when the first page has
                                // items. After an empty page, reloads can come only from retry or
                                // a RefreshDataEvent.
                                if (null != list
                                        && list.size() > 0)
                                    smartRefreshLayout.setEnableRefresh(true);
                                else
                                    smartRefreshLayout.setEnableRefresh(false);
                                initRefreshConfig(smartRefreshLayout);
                                // setNewData replaces the whole list; an empty or null list shows
                                // the empty view set up in initAdapterAndListener.
                                adapter.setNewData(list);
                                if (!isNextPage)
                                    adapter.loadMoreEnd();
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe
    public void onEventMainThread(RefreshDataEvent event) {
        MDDLogUtil.v(TAG, "execute refresh data");
        // Only events whose isRefresh is true reload from page 1; other events are just logged.
        if (event.isRefresh()) {
            mPage = 1;
            sendCardListReq(mPage, false);
        }
    }
}
