/*
 * Lists purchase-order goods in a paged RecyclerView with pull-to-refresh, load-more and a banner
 * header. initViews sets the layout and builds the adapter, header, empty view and LoadViewHelper.
 * loadData, onRefresh and the retry callback each request page 1 with isMore false, while
 * onLoadMore asks for mPage + 1 with isMore true. The response either replaces the list and binds
 * the banner (first page) or appends to it, and turns load-more off with a footer once no further
 * page exists. The banner's auto-turning is stopped in onPause and restarted in onResume.
 */
package com.zennerel.client.ui.activity.fanbeihua_module;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BannerResp;
import com.zennerel.client.model.net.fanbeihua_module.PurchaseOrderGoodsResp;
import com.zennerel.client.model.net.fanbeihua_module.ReimburseGoodsInfoEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ReimburseGoodsDetailActivity;
import com.zennerel.client.ui.adapter.fanbeihua_module.PurchaseOrderGoodsListAdapter;
import com.zennerel.client.ui.adapter.itemViewHolder.HomeBannerHolder;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.convenientbanner.holder.CBViewHolderCreator;
import core.base.views.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 采购订单返贝华
 */
public class PurchaseOrderBackActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {

    public static final String EXTRA_TITLE_NAME = "extra_title_name";
    /**
     * Delay in milliseconds before the refresh spinner is hidden after a first-page request
     * finishes. Load-more completion uses 0 instead.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    public LoadViewHelper viewHelper;
    public PurchaseOrderGoodsListAdapter mAdapter;
    /**
     * Page that was last loaded successfully. Refresh and retry reset it to 1, and it advances
     * only in onSuccess of a load-more.
     */
    public int mPage = 1;
    /**
     * Set by canLoop when the banner has two or more pages. onResume restarts turning only while
     * it is true.
     */
    public boolean isAutoLoop;
    public ConvenientBanner mBannerView;

    public static void start(Context mContext, String extraTitleName) {
        Intent intent = new Intent(mContext, PurchaseOrderBackActivity.class);
        intent.putExtra(EXTRA_TITLE_NAME, extraTitleName);
        mContext.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        String titleName = intent.getStringExtra(EXTRA_TITLE_NAME);
        // A missing title becomes an empty string before it reaches the title bar.
        setContentView(R.layout.activity_purchase_order_back, TextUtils.isEmpty(titleName) ? "" : titleName);
        // The activity handles both gestures itself, through onRefresh and onLoadMore.
        refreshLayout.setOnRefreshListener(this);
        refreshLayout.setOnLoadMoreListener(this);
        initRecyclerAndAdapter(this, recyclerView);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state covers the list until the first response chooses content, error or
        // empty.
        LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_LOADING);
        String localLatitude = LoginController.getLatitude();
        String localLongitude = LoginController.getLongitude();
        // Every request in this class sends this same value as whType.
        String index = "3";
        sendOrderBackGoodsListReq(index, localLongitude, localLatitude, mPage, false);
    }

    private void initRecyclerAndAdapter(Context context, RecyclerView recyclerView) {
        LinearLayoutManager layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts empty, and the first successful response fills it through setNewData.
        mAdapter = new PurchaseOrderGoodsListAdapter(new ArrayList<ReimburseGoodsInfoEntity>());
        View headerView = initHeaderView(context, recyclerView);
        mAdapter.setHeaderView(headerView);
        // Keeps the banner header on screen while the empty view is shown.
        mAdapter.setHeaderAndEmpty(true);
        mAdapter.bindToRecyclerView(recyclerView);
        View emptyView = initEmptyView();
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        // The empty view sits 180dp below the top, converted to pixels for the screen density, and
        // has a transparent background so it blends in under the header.
        layoutParams.topMargin = DensityUtil.dp2px(mContext, 180.0F);
        emptyView.setLayoutParams(layoutParams);
        emptyView.setBackgroundColor(getResources().getColor(android.R.color.transparent));
        mAdapter.setEmptyView(emptyView);
        recyclerView.setAdapter(mAdapter);
        // Wraps refreshLayout, so the loading, error and empty states are shown in place of the
        // whole list area.
        viewHelper = new LoadViewHelper(refreshLayout);
        viewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry starts again from page 1 as a fresh load, not a load-more.
                mPage = 1;
                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_LOADING);
                String localLatitude = LoginController.getLatitude();
                String localLongitude = LoginController.getLongitude();
                String index = "3";
                sendOrderBackGoodsListReq(index, localLongitude, localLatitude, mPage, false);
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes adapter.getData(). Any exception here is printed and the tap is
                // ignored.
                try {
                    List<ReimburseGoodsInfoEntity> data = adapter.getData();
                    ReimburseGoodsInfoEntity mEntity = data.get(position);
                    String goodsID = mEntity.getId();
                    ReimburseGoodsDetailActivity.start(view.getContext(), goodsID, true, false);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    private View initHeaderView(Context context, RecyclerView recyclerView) {
        // Inflated with the RecyclerView's parent for layout params but not attached, because
        // setHeaderView attaches it.
        View headerView = LayoutInflater.from(context).inflate(R.layout.header_banner_view, (ViewGroup) recyclerView.getParent(), false);
        mBannerView = (ConvenientBanner) headerView.findViewById(R.id.banner_fan_bei_hua);
        return headerView;
    }

    private View initEmptyView() {
        return LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
    }

    /**
     * page is the page to request. isMore chooses between append-and-toast handling and
     * replace-and-state-view handling of the response.
     */
    private void sendOrderBackGoodsListReq(String whType, String longitude, String
            latitude, final int page, final boolean isMore) {
        HttpUtil.getPurchaseOrderGoodsList2(whType, longitude, latitude, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PurchaseOrderGoodsResp>>() {

                    @Override
                    public void onFinish(int resultCode, String resultMsg, BaseEntity<PurchaseOrderGoodsResp> data) {
                        super.onFinish(resultCode, resultMsg, data);
                        // Ends the spinner that started this request: the load-more spinner right
                        // away, the refresh spinner after REFRESH_MIN_TIME.
                        delayCompleted(isMore);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A failed load-more keeps the current list and only shows a toast. A
                        // failed first page switches to the error state, whose retry calls
                        // onRetryClick.
                        if (isMore) {
                            showToast(msg);
                        } else {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }

                    @Override
                    public void onError(int errorType, String errorMsg, String response) {
                        super.onError(errorType, errorMsg, response);
                        // On the first page, errors show the empty state rather than the error
                        // state.
                        if (isMore) {
                            showToast(errorMsg);
                        } else {
                            LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<PurchaseOrderGoodsResp> data) {
                        try {
                            PurchaseOrderGoodsResp response = data.getData();
                            // A null payload only shows a toast, so on a first load the loading
                            // state stays as it was.
                            if (response == null) {
                                showToast("data cannot be null");
                                return;
                            }
                            boolean hasNextPage = response.hasNextPage();
                            List<ReimburseGoodsInfoEntity> dataList = response.dataList;
                            if (isMore) {
                                // mPage is set only after success, so a failed load-more asks for
                                // the same page next time. Example: with mPage 2, load-more
                                // requests 3, and mPage becomes 3 only when that succeeds.
                                mPage = page;
                                // An empty page ends paging. Load-more is disabled and one footer
                                // is added, and the footer-count check stops a second footer on
                                // later calls.
                                if (dataList.size() <= 0) {
                                    refreshLayout.setLoadingMore(false);
                                    refreshLayout.setLoadMoreEnabled(false);
                                    if (mAdapter.getFooterLayoutCount() <= 0) {
                                        FooterViewUtil.getInstance().addFooter(mContext, recyclerView, mAdapter);
                                    }
                                } else {
                                    mAdapter.addData(dataList);
                                    // When data arrived but there is no next page, it is appended
                                    // first and then paging ends the same way.
                                    if (!hasNextPage) {
                                        refreshLayout.setLoadingMore(false);
                                        refreshLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, recyclerView, mAdapter);
                                        }
                                    }
                                }
                            } else {
                                LoadHelperUtils.showState(viewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                List<String> bannerData = response.banner;
                                // The banner is rebound only when the response has images;
                                // otherwise the earlier banner pages stay.
                                if (bannerData != null && bannerData.size() > 0) {
                                    bindBannerData(bannerData);
                                }
                                // setNewData replaces every item, so a refresh drops the pages
                                // appended by earlier load-mores.
                                mAdapter.setNewData(dataList);
                                if (dataList != null && dataList.size() > 0) {
                                    if (!hasNextPage) {
                                        refreshLayout.setLoadingMore(false);
                                        refreshLayout.setLoadMoreEnabled(false);
                                        if (mAdapter.getFooterLayoutCount() <= 0) {
                                            FooterViewUtil.getInstance().addFooter(mContext, recyclerView, mAdapter);
                                        }
                                    }
                                } else {
                                    // An empty first page disables load-more without adding a
                                    // footer, and the adapter's empty view is shown instead.
                                    refreshLayout.setLoadingMore(false);
                                    refreshLayout.setLoadMoreEnabled(false);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onRefresh() {
        mPage = 1;
        // Removes the end-of-list footer and turns load-more back on, undoing what an earlier last
        // page did.
        mAdapter.removeAllFooterView();
        refreshLayout.setLoadingMore(true);
        refreshLayout.setLoadMoreEnabled(true);
        String localLatitude = LoginController.getLatitude();
        String localLongitude = LoginController.getLongitude();
        String index = "3";
        sendOrderBackGoodsListReq(index, localLongitude, localLatitude, mPage, false);
    }

    @Override
    public void onLoadMore() {
        // Asks for the page after the last loaded one and leaves mPage unchanged until onSuccess.
        int nextPage = mPage + 1;
        String localLatitude = LoginController.getLatitude();
        String localLongitude = LoginController.getLongitude();
        String index = "3";
        sendOrderBackGoodsListReq(index, localLongitude, localLatitude, nextPage, true);
    }

    private void delayCompleted(boolean isMore) {
        if (isMore) {
            refreshCompleted(isMore, 0);
        } else {
            refreshCompleted(isMore, REFRESH_MIN_TIME);
        }
    }

    /**
     * refreshLayout is checked again inside the Runnable because unbind can set it to null before
     * the delay ends.
     */
    private void refreshCompleted(final boolean isLoadingMore, long delayMillis) {
        if (refreshLayout == null) {
            return;
        }
        refreshLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshLayout != null) {
                    if (isLoadingMore) {
                        refreshLayout.setLoadingMore(false);
                    } else {
                        refreshLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }

    @Override
    public void onResume() {
        super.onResume();
        MDDLogUtil.v("TabHome-child-onResume", "onResume");
        if (mBannerView != null) {
            // Restarts only a banner with several pages that is not already turning, using the
            // same 4000 passed in canLoop.
            if (!mBannerView.isTurning() && isAutoLoop) {
                mBannerView.startTurning(4000);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Stops auto-turning while the activity is not in the foreground.
        if (mBannerView != null && mBannerView.isTurning()) {
            mBannerView.stopTurning();
        }
    }

    private void bindBannerData(final List<String> bannerData) {
        final List<BannerResp> bannerList = new ArrayList<>();
        // Each image string becomes one BannerResp page through setOriginalPath, in list order.
        for (int i = 0; i < bannerData.size(); i++) {
            BannerResp myListEntity = new BannerResp();
            myListEntity.setOriginalPath(bannerData.get(i));
            bannerList.add(myListEntity);
        }
        if (bannerList.size() > 0) {
            mBannerView.setPages(new CBViewHolderCreator<HomeBannerHolder>() {
                @Override
                public HomeBannerHolder createHolder() {
                    return new HomeBannerHolder();
                }
            }, bannerList).setPageIndicator(new int[]{
                    R.drawable.ic_shape_o_white_trans,
                    R.drawable.ic_shape_o_white})
                    .setOnItemClickListener(new OnItemClickListener() {
                        @Override
                        public void onItemClick(int position) {
                            if (bannerData.size() > 0) {
                                BannerResp bannerResp = bannerList.get(position);
                            }
                        }
                    });
            canLoop(bannerList);
        }
    }

    private void canLoop(List<BannerResp> list) {
        // Looping, indicator dots and auto-turning need at least two pages. One image gives
        // isAutoLoop false and hides the dots.
        isAutoLoop = list != null && list.size() >= 2;
        mBannerView.setCanLoop(isAutoLoop);
        if (isAutoLoop) {
            mBannerView.setPointViewVisible(View.VISIBLE);
            if (!mBannerView.isTurning()) {
                mBannerView.startTurning(4000);
            }
        } else {
            mBannerView.setPointViewVisible(View.GONE);
        }
    }
}
