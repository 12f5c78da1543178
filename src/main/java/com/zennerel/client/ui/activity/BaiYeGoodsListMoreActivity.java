/*
 * Shows one store's goods in a two-column grid, with pull-to-refresh and paged load-more, and a
 * store header when a store id is given. start puts the store id and a free-goods flag in the
 * intent; the flag picks which of two list endpoints is used. loadData and a refresh request a
 * page as a first-page load. That reply replaces the list and rebinds the header. Load-more
 * requests page + 1 and appends the reply. All paths run through sendMoreGoodsListReq, which
 * shares the page field, the adapter and the page-state helper.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.bargain_module.BaiYeGoodsInfoEntity;
import com.zennerel.client.model.net.bargain_module.BaiYeMoreGoodsListResp;
import com.zennerel.client.model.net.bargain_module.BaiYeStoreInfoEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.bargain_module.BaiYeGoodsListMoreAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.utils.Text.TextTool;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.utils.ABTextUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 商家商品列表
 */
public class BaiYeGoodsListMoreActivity extends TitleBarAty {
    /**
     * Intent extra keys: start writes both and initViews reads them back.
     */
    public static final String EXTRA_STORE_ID = "extra_store_id";
    public static final String EXTRA_FREE_GOODS = "extra_free_goods";

    @BindView(R.id.linear_loading_view)
    public LinearLayout loadingViewLinear;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.iv_store_cover)
    public ImageView ivStoreCover; // 商家封面
    @BindView(R.id.tv_store_name)
    public TextView tvStoreName; // 商家名称
    @BindView(R.id.tv_area_name)
    public TextView tvAreaName; // 商家地址
    @BindView(R.id.tv_store_industry_type)
    public TextView tvStoreType; // 商家行业类型
    @BindView(R.id.tv_store_distance)
    public TextView tvStoreDistance; // 商家距离
    @BindView(R.id.linear_beauty_info)
    public LinearLayout linearBeautyInfo;

    public LoadViewHelper loadViewHelper; // 页面状态帮助类
    public BaiYeGoodsListMoreAdapter adapter;
    public String storeId; // 商家id
    public boolean isFromFreeGoods; // 是否是免费领商品进入

    /**
     * Last page shown. It is set to 1 by a refresh and raised only when a load-more succeeds.
     */
    public int page = 1;

    /**
     * @param context 上下文
     * @param storeId 商家ID
     */
    public static void start(Context context, String storeId) {
        start(context, storeId, false);
    }

    /**
     * The freeGoods flag later decides which list endpoint sendMoreGoodsListReq calls.
     */
    public static void start(Context context, String storeId, boolean freeGoods) {
        Intent starter = new Intent(context, BaiYeGoodsListMoreActivity.class);
        starter.putExtra(EXTRA_STORE_ID, storeId);
        starter.putExtra(EXTRA_FREE_GOODS, freeGoods);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_bai_ye_goods_list_more, "商品列表");

        Intent intent = getIntent();
        storeId = intent.getStringExtra(EXTRA_STORE_ID);
        isFromFreeGoods = intent.getBooleanExtra(EXTRA_FREE_GOODS, false);

        // Order matters: storeId is read before initRecyclerViewAndAdapter, which hides the store
        // header when the id is empty.
        initLoadView();
        initRecyclerViewAndAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // The full-page loading state stays until the reply switches it to content, error or
        // empty.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);

        // Coordinates are read from LoginController on every request, so each request uses
        // whatever location is stored at that moment.
        String longitude = LoginController.getLongitude();
        String latitude = LoginController.getLatitude();

        sendMoreGoodsListReq(storeId, longitude, latitude, page, false);
    }

    private void initLoadView() {
        // The retry action of the page-state views reruns loadData.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadingViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    private void initRecyclerViewAndAdapter() {
        // RecyclerView & SmartRefreshLayout
        Context context = mContext;
        MaterialHeader header = new MaterialHeader(context);
        header.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.c_fa426e));
        header.setShowBezierWave(false);
        smartRefreshLayout.setRefreshHeader(header);

        // Vertical grid of two columns; the spacing decoration gets the same span count of 2 and a
        // spacing of 3 dp.
        GridLayoutManager linearLayoutManager = new GridLayoutManager(this, 2);
        linearLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dp2px(this, 3), true));


        // Adapter
        adapter = new BaiYeGoodsListMoreAdapter(new ArrayList<BaiYeGoodsInfoEntity>());
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The tapped entity is taken from the adapter's current data, so positions stay
                // valid after pages are appended.
                List<BaiYeGoodsInfoEntity> goodsList = adapter.getData();
                BaiYeGoodsInfoEntity entity = goodsList.get(position);

                String id = entity.id;
                String type = entity.type;
                // The type string picks the detail screen: "1", "2" or "0". Any other value makes
                // the tap do nothing.
                if (TextUtils.equals(type, "1")) { // 砍价商品
                    BaiYeBargainGoodsDetailActivity.start(view.getContext(), id);
                } else if (TextUtils.equals(type, "2")) { // 拼团商品
                    BaiYePintuanGoodsDetailActivity.start(view.getContext(), id);
                } else if (TextUtils.equals(type, "0")) { // 报销商品
                    ReimburseGoodsDetailActivity.start(view.getContext(), id, true, false);
                }
            }
        });

        // The empty view shows whenever the adapter's data is empty, for example after setNewData
        // with an empty list.
        adapter.setEmptyView(initEmptyView());
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Offline, nothing is requested and the footer shows the failure, so a tap retries.
                if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                    adapter.loadMoreFail();
                    return;
                }

                String longitude = LoginController.getLongitude();
                String latitude = LoginController.getLatitude();

                // page is only advanced once the next page has loaded
                sendMoreGoodsListReq(storeId, longitude, latitude, page + 1, true);
            }
        }, recyclerView);

        // Refresh
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                // The request starts 2000 ms after the pull. page is reset to 1 only when it runs,
                // and loadMore false makes the reply replace the list.
                refreshlayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;

                        String longitude = LoginController.getLongitude();
                        String latitude = LoginController.getLatitude();

                        sendMoreGoodsListReq(storeId, longitude, latitude, page, false);
                    }
                }, 2000);
            }
        });

        // Hides the store header when no store id was passed. Any exception while toggling its
        // visibility is caught and ignored.
        try {
            if (TextTool.isEmpty(storeId)) {
                linearBeautyInfo.setVisibility(View.GONE);
            } else {
                linearBeautyInfo.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
        }
    }

    /**
     * Request path for the first load, refresh and load-more. The page argument is the page
     * requested, not the field. loadMore decides whether a reply appends or replaces, and which
     * failure UI is shown.
     */
    private void sendMoreGoodsListReq(String storeId, String longitude, String latitude, final int page, final boolean loadMore) {
        Observable<BaseEntity<BaiYeMoreGoodsListResp>> observable;
        if (isFromFreeGoods) { // 免费领
            observable = HttpUtil.getBaiYeMoreGoodsList3(storeId, longitude, latitude, page);
        } else { // 商家商品分组更多
            observable = HttpUtil.getBaiYeMoreGoodsList2(storeId, longitude, latitude, page);
        }

        // Replies are delivered on the main thread because every callback touches views.
        observable
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYeMoreGoodsListResp>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // A load-more timeout only marks the footer as failed and keeps the rows
                        // already loaded. A first-page timeout shows the error state, whose retry
                        // reruns loadData.
                        if (loadMore) {
                            adapter.loadMoreFail();
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onError(int code, String msgs, String rltMsg) {
                        super.onError(code, msgs, rltMsg);
                        // A first-page server error shows the empty state, whereas a timeout shows
                        // the error state.
                        if (loadMore) {
                            adapter.loadMoreFail();
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            smartRefreshLayout.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYeMoreGoodsListResp> baseEntity) {
                        try {
                            BaiYeMoreGoodsListResp goodsCategoryResp = baseEntity.getData();

                            boolean hasNextPage = goodsCategoryResp.hasNextPage();
                            List<BaiYeGoodsInfoEntity> goodsList = goodsCategoryResp.goodsList;

                            if (loadMore) {
                                // The requested page is committed only here, so a failed load-more
                                // leaves page unchanged. Example: page 2 is shown, a request for 3
                                // fails, and the next load-more asks for 3 again.
                                BaiYeGoodsListMoreActivity.this.page = page;

                                adapter.addData(goodsList);
                                smartRefreshLayout.finishLoadMore();
                                // loadMoreEnd after loadMoreComplete puts the footer into its end
                                // state, so scrolling to the bottom requests nothing further.
                                adapter.loadMoreComplete();
                                if (!hasNextPage) {
                                    adapter.loadMoreEnd();
                                }
                            } else {
                                // A first-page reply switches from loading to content, rebinds the
                                // header and replaces every row.
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);

                                BaiYeStoreInfoEntity storeInfoEntity = goodsCategoryResp.store;
                                bindStoreData(storeInfoEntity); // 显示商家数据

                                adapter.setNewData(goodsList);
                                // The refresh header is closed only when it is open, as after a
                                // pull; the first load from loadData never opens it.
                                if (smartRefreshLayout.getState().isOpening) {
                                    smartRefreshLayout.finishRefresh();
                                }
                                if (!hasNextPage) {
                                    adapter.loadMoreEnd();
                                }
                            }

                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }

    private void bindStoreData(BaiYeStoreInfoEntity storeInfoEntity) {
        // A null store leaves the header showing whatever it had before.
        if (storeInfoEntity == null) return;

        PhotoLoader.loadRoundedWithSize(ivStoreCover, storeInfoEntity.storeImg, 3, R.mipmap.ic_loading_def);
        String storeName = storeInfoEntity.storeName;
        ABTextUtil.setTextOrDefault(tvStoreName, storeName, "--");
        String areaName = storeInfoEntity.area;
        ABTextUtil.setTextOrDefault(tvAreaName, areaName, "--");
        // Joins up to three category levels with "/". Examples: "A", "B" and empty give "A/B";
        // empty, "B" and empty give "/B"; all three empty give "未知".
        String cid1 = storeInfoEntity.cid1;
        String cid2 = storeInfoEntity.cid2;
        String cid3 = storeInfoEntity.cid3;
        if (TextUtils.isEmpty(cid1)) {
            cid1 = "";
        }
        if (!TextUtils.isEmpty(cid2)) {
            cid1 = cid1 + "/" + cid2;
        }
        if (!TextUtils.isEmpty(cid3)) {
            cid1 = cid1 + "/" + cid3;
        }
        if (TextUtils.isEmpty(cid1)) {
            cid1 = "未知";
        }
        ABTextUtil.setTextOrDefault(tvStoreType, cid1, "--");
        ABTextUtil.setTextOrDefault(tvStoreDistance, storeInfoEntity.distance + "km", "--");
    }

    private View initEmptyView() {
        // Inflated with the RecyclerView's parent only to get layout params, and not attached to
        // it; the adapter decides where it is shown.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return emptyView;
    }
}
