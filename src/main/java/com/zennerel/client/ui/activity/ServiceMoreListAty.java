/*
 * Shows a two-column grid of service items for either a store or a technician, above a header for
 * that one inflated from a view stub. The static start overloads put a type string and a
 * serialized bean into the intent; initVariables reads them back, fills the header and starts the
 * first page request, whose result replaces the adapter data. Scrolling to the bottom calls
 * onLoadMore, which asks for mPage + 1 and appends the result on success. Each request ends by
 * posting a delayed stop of the swipe layout's loading indicator.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.IBeautyInfo;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.ServiceMoreListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;
import core.base.views.recyclerview.GridSpacingItemDecoration;
import core.base.utils.StringUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Describe 查看服务列表 - 从门店 技师过来
 */
public class ServiceMoreListAty extends TitleBarAty implements OnLoadMoreListener {

    public final static String BUNDLE_BTC_BEAN = "bundleBtcBean";// 技师bean
    public final static String BUNDLE_BP_BEAN = "bundleBpBean";// 门店bean
    /**
     * Intent extra holding TYPE_BP or TYPE_BTC; initVariables and onLoadMore treat any value other
     * than TYPE_BP as a technician.
     */
    public static final String BUNDLE_FROM_TYPE = "fromType";// 门店/技师信息
    public final static String TYPE_BP = "typeofbp";// 门店
    public final static String TYPE_BTC = "typeofbtc";// 技师
    /**
     * Milliseconds the loading indicator is kept before it is stopped; see delayCompleted.
     */
    public static final int REFRESH_MIN_TIME = 2000;
    /**
     * Passed as the REFRESH_FLAG or REFRESH argument: true marks a load-more request whose page is
     * appended, false a first load whose page replaces the list.
     */
    public static final boolean LOADMORE = true;
    public static final boolean REFRESH = false;
    @BindView(R.id.swipe_target)
    public RecyclerView mRVList;
    @BindView(R.id.service_detail_VSBp)
    public ViewStub mVSBp;
    @BindView(R.id.service_detail_VSBtc)
    public ViewStub mVSBtc;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    /**
     * Read once in initVariables and checked again in onLoadMore to pick the store or the
     * technician request.
     */
    public String type;// 跳转数据
    public ServiceMoreListAdapter serviceListAdapter;
    /**
     * Holds only the page most recently returned and is overwritten by each successful response;
     * the adapter keeps the accumulated list.
     */
    public List<ServiceInfoResp<ServiceInfoResp.ActiveBean>> serviceList;
    public IBeautyInfo bpBean;
    public BtcInfoResp btcBean;
    /**
     * Last page loaded into the list, starting at 1; it moves forward only after a load-more
     * succeeds, so a failed page is requested again on the next scroll.
     */
    public int mPage = 1;
    public String mBpId;// 门店id
    public String mBtcId;// 技师id

    /**
     * Opens the list for a store; pass TYPE_BP as type, since initVariables reads BUNDLE_BP_BEAN
     * only for that type.
     */
    public static void start(Context mContext, String type, IBeautyInfo info) {
        Intent intent = new Intent(mContext, ServiceMoreListAty.class);
        intent.putExtra(BUNDLE_FROM_TYPE, type);
        intent.putExtra(BUNDLE_BP_BEAN, info);
        mContext.startActivity(intent);
    }

    /**
     * Opens the list for a technician; the bean is read from BUNDLE_BTC_BEAN for any type other
     * than TYPE_BP.
     */
    public static void start(Context mContext, String type, BtcInfoResp info) {
        Intent intent = new Intent(mContext, ServiceMoreListAty.class);
        intent.putExtra(BUNDLE_FROM_TYPE, type);
        intent.putExtra(BUNDLE_BTC_BEAN, info);
        mContext.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        type = intent.getStringExtra(BUNDLE_FROM_TYPE);
        MDDLogUtil.v("type", type);

        // 判断数据类型
        if (type.equals(TYPE_BP)) {
            bpBean = (IBeautyInfo) intent.getSerializableExtra(BUNDLE_BP_BEAN);
            // With no store bean the header stays empty, mBpId stays null and no request is made,
            // so the list stays empty.
            if (bpBean != null) {
                mBpId = bpBean.getId();
                bindStoreData();// 绑定门店数据
                getServiceBpData(mBpId, mPage, REFRESH);// 只有进门店，才走服务请求
            }
        } else {
            btcBean = (BtcInfoResp) intent.getSerializableExtra(BUNDLE_BTC_BEAN);
            // On this path mBpId and mBtcId are set inside bindTechnicianData, which also starts
            // the first request.
            bindTechnicianData();// 绑定服务技师
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_service_more_list, "项目列表");
        // Creates the adapter that the request callbacks write into and registers this activity as
        // the load-more listener.
        initAdapterAndListener();
    }

    /**
     * 滚到底部，加载更多
     */
    @Override
    public void onLoadMore() {
        // Example: with mPage at 1 this asks for page 2; mPage becomes 2 only in onSuccess.
        int page = mPage + 1;
        if (type.equals(TYPE_BP)) {
            getServiceBpData(mBpId, page, LOADMORE);
        } else {
            // Uses the technician id and the store id both taken from the technician bean in
            // bindTechnicianData.
            getServiceBtcData(mBtcId, mBpId, page, LOADMORE);
        }
    }

    /**
     * 绑定门店数据
     */
    private void bindStoreData() {
        // inflate replaces the stub in the hierarchy, so the findViewById calls below can reach
        // its views; a stub can be inflated only once, so this must run once per activity.
        mVSBp.inflate();
        TextView mTvBpName = (TextView) findViewById(R.id.service_more_list_TvBpName);
        RatingBar mRbBpRate = (RatingBar) findViewById(R.id.service_more_list_RbSalon);
        TextView mTvBpDistance = (TextView) findViewById(R.id.service_more_list_TvJuli);
        ImageView mIVCover = (ImageView) findViewById(R.id.service_more_list_IvBpImg);

        PhotoLoader.loadWebpNoCache(mIVCover, bpBean.getBeautyCover());
        mTvBpName.setText(bpBean.getBeautyName());
        mTvBpDistance.setText(bpBean.getRange());
        mRbBpRate.setRating(bpBean.getStoreScoreF());
    }

    /**
     * 绑定技师数据
     */
    private void bindTechnicianData() {
        // The technician header uses its own stub; only one of the two stubs is inflated per
        // activity.
        mVSBtc.inflate();
        SelectableRoundedImageView mSRIvAvart = (SelectableRoundedImageView) findViewById(R.id.service_more_list_SRIvAvart);
        TextView mTvBpName = (TextView) findViewById(R.id.service_more_list_TvBpName);
        RatingBar mRbBpRate = (RatingBar) findViewById(R.id.service_more_list_RBstore);// 技师评分
        TextView mTvTel = (TextView) findViewById(R.id.service_more_list_TvBpTag1);
        TextView mTvWifi = (TextView) findViewById(R.id.service_more_list_TvBpTag2);
        TextView mTvAppNum = (TextView) findViewById(R.id.service_more_list_TvBtcAppoCount);
        TextView mTvGoodRate = (TextView) findViewById(R.id.service_more_list_TvBtcGoodCount);

        PhotoLoader.loadWebpNoCache(mSRIvAvart, btcBean.getHeadpic());

        mTvBpName.setText(btcBean.getName());// 技师名称
        // The score arrives as a string and is converted with StringUtil.parseFloat before it is
        // set as the rating.
        mRbBpRate.setRating(StringUtil.parseFloat(btcBean.getStoreScore()));// 技师评分
        mTvAppNum.setText(String.format("%s人", btcBean.getServiceTotal()));// 服务人数
        // %% writes a literal percent sign, so a goodScore of 98 shows as 98%.
        mTvGoodRate.setText(String.format("%s%%", String.valueOf(btcBean.getGoodScore())));// 好评率

        // At most two tags are shown: two or more fill both views from the first two, one
        // non-empty tag fills only the first view and leaves the second as the layout declares it,
        // and a single empty tag or no tag hides both.
        if (btcBean.getBtcTag().size() > 1) {
            mTvTel.setVisibility(View.VISIBLE);
            mTvWifi.setVisibility(View.VISIBLE);
            mTvTel.setText(btcBean.getBtcTag().get(0));
            mTvWifi.setText(btcBean.getBtcTag().get(1));
        } else if (btcBean.getBtcTag().size() == 1) {
            String mAppType = btcBean.getBtcTag().get(0);
            if (!TextUtils.isEmpty(mAppType)) {
                mTvTel.setVisibility(View.VISIBLE);
                mTvTel.setText(mAppType);
            } else {
                mTvTel.setVisibility(View.GONE);
                mTvWifi.setVisibility(View.GONE);
            }
        } else {
            mTvTel.setVisibility(View.GONE);
            mTvWifi.setVisibility(View.GONE);
        }

        mBpId = btcBean.getBeautyId();// 获取门店id
        mBtcId = btcBean.getId();
        // The first technician request starts here because the ids are known only once the bean
        // has been read.
        getServiceBtcData(mBtcId, mBpId, mPage, REFRESH);
    }

    /**
     * 获取门店项目列表数据
     */
    private void getServiceBpData(String id, final int page, final boolean REFRESH_FLAG) {
        HttpUtil.fetchShopServices(id, page).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>>() {
                    @Override
                    public void onError(int error, String msg, String url) {
                        if (REFRESH_FLAG) {
                            // Error code 1001 on a load-more stops the indicator, switches
                            // load-more off so no further pages are requested, and adds a
                            // no-more-data footer.
                            if (error == 1001) {// 没有更多数据
                                mSwipeToLoadLayout.setLoadingMore(false);// 恢复可视到状态
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);// 禁掉
                                addFooterView();//添加底部没有更多了
                            } else {
                                showToast(msg);
                            }
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onFinish(int error, String msg, BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>> result) {
                        super.onFinish(error, msg, result);
                        // Schedules the loading indicator to stop for whichever mode this request
                        // used.
                        delayCompleted(System.currentTimeMillis(), REFRESH_FLAG);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>> data) {
                        serviceList = data.getData();

                        // A response without a data list leaves both the adapter and mPage
                        // unchanged.
                        if (serviceList == null) {
                            showToast("数据丢失啦!");
                            return;
                        }

                        if (REFRESH_FLAG) {
                            mPage = page;
                            serviceListAdapter.addData(serviceList);
                        } else {
                            serviceListAdapter.setNewData(serviceList);
                        }
                    }
                });
    }

    /**
     * 获取技师项目列表数据
     */
    private void getServiceBtcData(String bid, String id, final int page, final boolean REFRESH_FLAG) {
        // bid receives the technician id and id the store id from both callers.
        HttpUtil.getBtcService2(bid, id, String.valueOf(10), String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>>>() {
                    @Override
                    public void onError(int error, String msg, String url) {
                        if (REFRESH_FLAG) {
                            if (error == 1001) {// 没有更多数据
                                mSwipeToLoadLayout.setLoadingMore(false);// 恢复可视到状态
                            } else {
                                showToast(msg);
                            }
                        } else {
                            showToast(msg);
                        }
                    }

                    @Override
                    public void onFinish(int error, String msg, BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>> result) {
                        super.onFinish(error, msg, result);
                        delayCompleted(System.currentTimeMillis(), REFRESH_FLAG);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<ServiceInfoResp<ServiceInfoResp.ActiveBean>>> data) {
                        serviceList = data.getData();

                        if (serviceList == null) {
                            showToast("数据丢失啦!");
                            return;
                        }

                        if (REFRESH_FLAG) {
                            mPage = page;
                            serviceListAdapter.addData(serviceList);
                        } else {
                            serviceListAdapter.setNewData(serviceList);
                        }
                    }
                });
    }

    private void initAdapterAndListener() {
        // Two columns scrolling vertically; the decoration adds 3dp of spacing, converted to
        // pixels, between and around the cells.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        mRVList.setLayoutManager(gridLayoutManager);
        mRVList.addItemDecoration(new GridSpacingItemDecoration(2, DensityUtil.dip2px(this, 3), true));
        serviceListAdapter = new ServiceMoreListAdapter(serviceList);
        mRVList.setAdapter(serviceListAdapter);

        // item点击跳转服务详情
        serviceListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data list, which holds the items from every page
                // loaded so far.
                ServiceInfoResp bean = serviceListAdapter.getData().get(position);
                ServiceDetailAty.start(view.getContext(), bean.getServiceId());
            }
        });

        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    /**
     * Callers pass the current time as loadTime, so the elapsed time is close to zero and the stop
     * is posted REFRESH_MIN_TIME later; for example elapsed 0 ms is under 2000 and gives a 2000 ms
     * delay, while elapsed 2500 ms would give 0.
     */
    private void delayCompleted(long loadTime, final boolean REFRESH) {
        long delay = System.currentTimeMillis() - loadTime;
        if (delay < REFRESH_MIN_TIME) {
            refreshCompleted(REFRESH, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(REFRESH, 0);
        }
    }

    /**
     * The REFRESH argument here is the load-more flag: true stops the load-more indicator, false
     * stops the pull-to-refresh one.
     */
    private void refreshCompleted(final boolean REFRESH, long time) {
        if (mSwipeToLoadLayout == null)
            return;
        mSwipeToLoadLayout.postDelayed(
                new Runnable() {
                    @Override
                    public void run() {
                        // Checked again inside the runnable because unbind can set the field to
                        // null while the post is pending.
                        if (mSwipeToLoadLayout != null) {
                            if (REFRESH) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                            } else {
                                mSwipeToLoadLayout.setRefreshing(false);
                            }
                        }
                    }
                }, time);
    }

    private void addFooterView() {
        // The RecyclerView's parent is passed only to resolve layout params; attachToRoot false
        // leaves adding the view to the adapter.
        View footView = LayoutInflater.from(this).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) mRVList.getParent(), false);
        serviceListAdapter.addFooterView(footView);
    }
}
