/*
 * Shows one page of a coupon pager: a coupon list with pull-to-refresh and load-more, where the
 * coupon-type argument picks which request is sent. newInstance stores a position and a type, and
 * onCreateView reads them back in initData, which also sets the type code sent to the server. It
 * then builds the list and fires the first page request. Each of the three request methods fills
 * or extends the adapter on success, shows an empty view or a no-more-data footer on failure, and
 * stops the spinner through delayCompleted. Tapping a coupon opens either a dining detail screen
 * or a popup whose confirm opens a screen chosen by the coupon's jump type.
 */
package com.zennerel.client.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CouponResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.studentmodule.DiningCouponDetailActivity;
import com.zennerel.client.ui.adapter.CouponListAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.dialog.CouponDetailPop;

import core.base.log.MDDLogUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Name:CouponOfAppoiFragment
 * <p>
 * Function:卡券ViewPager页,一个统一的Fragment
 */

public class CouponOfAppoiFragment extends BasicFragment implements
        CouponDetailPop.OnConfirmListener, OnRefreshListener, OnLoadMoreListener {

    /**
     * 服务预约类型
     */
    public static final String APPOI_TYPE_SERVICE = "1";
    /**
     * 位置序号
     */
    public static final String TYPE_POS = "position";
    /**
     * BP店预约类型
     */
    public static final String APPOI_TYPE_BP = "2";
    /**
     * 行业预约类型
     */
    public static final String APPOI_TYPE_HANGYE = "3";
    /**
     * 同城预约类型
     */
    public static final String APPOI_TYPE_CITY = "4";
    /**
     * 家政预约类型
     */
    public static final String APPOI_TYPE_HOME = "5";

    /**
     * 小食代替现金类型
     */
    public static final String REPLACE_FEE = "2";
    /**
     * 小食优惠券类型
     */
    public static final String SNACK = "3";
    /**
     * 优惠券类型
     */
    public static final String COUPON = "1";

    /**
     * Argument key for the coupon-type string that picks the request in onCreateView, onRefresh
     * and onLoadMore: "couponShop", "couponReplace", "coupon-snack", or any other value for
     * service coupons.
     */
    public static final String COUPON_TYPE = "couponType";

    /**
     * Boolean extra read from the dining detail result; when it is true the list reloads from page
     * one.
     */
    public static final String EXTRA_REFRESH = "is_refresh";

    /**
     * Type code sent with every request and handed to the adapter; set by initData, so it stays
     * null for positions other than 0 to 2 unless the type is "coupon-snack".
     */
    public String mUpLoadCouponType;

    @BindView(R.id.swipe_target)
    public RecyclerView mRecycler;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.linear_empty_data)
    public LinearLayout emptyDataLinear;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;
    @BindView(R.id.iv_empty_icon)
    public ImageView ivNotCoupons;

    public CouponListAdapter mCouponListAdapter;

    public CouponDetailPop mCouponDetailPop;

    public Context mContext;
    /**
     * Pager position from the arguments; for "coupon-snack" it is sent as the type code itself, so
     * position 2 sends "2".
     */
    public int mPos = 0;
    public String mCouponType;

    /**
     * 整个请求周期下限定的最短等待时间
     * 防止界面闪动
     */
    public static final int REFRESH_MIN_TIME = 2000;
    /**
     * Passed as the isLoadMore flag of the request methods: false replaces the list and stops the
     * refresh spinner, true appends and stops the load-more spinner.
     */
    public static final boolean REFRESH = false;
    public static final boolean LOADMORE = true;
    /**
     * Last page that loaded successfully; it is set only in onSuccess, so after a failed load-more
     * the next attempt asks for the same page again.
     */
    public int mPage = 1;
    /**
     * Latest page of results; the service and snack requests overwrite it with each page, while
     * the shop request appends to it on load-more.
     */
    public List<CouponResp> mData;

    /**
     * Both values go into the arguments bundle so they survive fragment recreation and are read
     * back by initData.
     */
    public static CouponOfAppoiFragment newInstance(int pos, String couponType) {
        Bundle bundle = new Bundle();
        CouponOfAppoiFragment contentFragment = new CouponOfAppoiFragment();
        bundle.putInt(CouponOfAppoiFragment.TYPE_POS, pos);
        bundle.putString(COUPON_TYPE, couponType);
        contentFragment.setArguments(bundle);
        return contentFragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_coupon);
        mContext = getActivity();

        // initData must run first because the request chosen below reads mCouponType and
        // mUpLoadCouponType; bindDataToAdapter creates the adapter the callbacks write into.
        initData();
        bindDataToAdapter();

        // The first request is always page 1 as a refresh; "couponReplace" uses the BP appointment
        // type, and any type not matched here uses the service type.
        if (mCouponType.equals("couponShop")) {
            getShopWeb(mPage, REFRESH);
        } else if (mCouponType.equals("couponReplace")) {
            getAppoiWeb(mPage, REFRESH, APPOI_TYPE_BP);
        } else if (mCouponType.equals("coupon-snack")) {
            getSnackWeb(mPage, REFRESH);
        } else {
            getAppoiWeb(mPage, REFRESH, APPOI_TYPE_SERVICE);
        }

        // Runs after bindDataToAdapter because setListener calls into mCouponListAdapter.
        setListener();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // Resetting to page 1, re-enabling load-more and removing footers undoes what a failed
        // load-more did, namely disabling loading and adding a no-more-data footer.
        mPage = 1;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mCouponListAdapter.removeAllFooterView();

        if (mCouponType.equals("couponShop")) {
            getShopWeb(mPage, false);
        } else if (mCouponType.equals("couponReplace")) {
            getAppoiWeb(mPage, false, APPOI_TYPE_BP);
        } else if (mCouponType.equals("coupon-snack")) {
            getSnackWeb(mPage, REFRESH);
        } else {
            getAppoiWeb(mPage, REFRESH, APPOI_TYPE_SERVICE);
        }
    }

    @Override
    public void onLoadMore() {
        // The next page is computed locally; mPage only advances when that response succeeds.
        int page = mPage + 1;

        if (mCouponType.equals("couponShop")) {
            getShopWeb(page, LOADMORE);
        } else if (mCouponType.equals("couponReplace")) {
            getAppoiWeb(page, LOADMORE, APPOI_TYPE_BP);
        } else if (mCouponType.equals("coupon-snack")) {
            getSnackWeb(page, LOADMORE);
        } else {
            getAppoiWeb(page, LOADMORE, APPOI_TYPE_SERVICE);
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        // Without arguments nothing is set, and mCouponType stays null.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPos = bundle.getInt(TYPE_POS);
            mCouponType = bundle.getString(COUPON_TYPE);
            MDDLogUtil.v("position=" + mPos + ",mCouponType=" + mCouponType);
            // Snack tabs send the position as the type code; other tabs map position 0, 1 and 2 to
            // COUPON, REPLACE_FEE and SNACK, that is "1", "2" and "3".
            if (mCouponType.equals("coupon-snack")) {
                mUpLoadCouponType = mPos + "";
            } else
                switch (mPos) {
                    case 0:
                        mUpLoadCouponType = COUPON;
                        break;
                    case 1:
                        mUpLoadCouponType = REPLACE_FEE;
                        break;
                    case 2:
                        mUpLoadCouponType = SNACK;
                        break;
                }
        }
    }

    /**
     * 数据分配给adapter
     */
    private void bindDataToAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRecycler.setLayoutManager(layoutManager);
        // The adapter starts empty; the request callbacks fill it through setNewData or addData.
        mCouponListAdapter = new CouponListAdapter(new ArrayList<>(), mContext);
        mRecycler.setAdapter(mCouponListAdapter);
        // One popup instance is reused for every tapped coupon.
        mCouponDetailPop = new CouponDetailPop(getActivity());

        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
    }

    /**
     * 设置监听
     */
    private void setListener() {
        // Only the child view coupon_list_LlCouponDetail reacts; clicks on other child views do
        // nothing.
        mCouponListAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            CouponResp mData = (CouponResp) adapter.getData().get(position);
            switch (view.getId()) {
                case R.id.coupon_list_LlCouponDetail:
                    switch (mCouponType) {
                        case "coupon-snack":
                            // 跳转到就餐详情页
                            DiningCouponDetailActivity.start(this, 1012, mData.getId());
                            break;
                        default:
                            // isShowing2 keeps a second tap from reopening a visible popup; this
                            // fragment is passed as the confirm listener, so confirming ends up in
                            // onConfirm.
                            if (!mCouponDetailPop.isShowing2()) {
                                mCouponDetailPop.show(view, mData, this);
                            }
                            break;
                    }
                    break;
            }
        });
    }

    /**
     * APP优惠券列表
     */
    private void getAppoiWeb(int page, final boolean isLoadMore, String mAppoiType) {
        MDDLogUtil.e("=====>mUpLoadCouponType=" + mUpLoadCouponType);
        // The start time is taken before the request so delayCompleted can measure how long it
        // took.
        final long startTime = System.currentTimeMillis();
        // Sends the user id, token and mobile from LoginController with the type code, page and
        // appointment type; results are observed on the main thread because the callbacks change
        // views.
        HttpUtil.getAllAppointmentCoupons(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), mUpLoadCouponType, null, page + "", null, mAppoiType)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CouponResp>>>() {

                    @Override
                    public void onFinish(int errorCode, String errorStr, BaseEntity<List<CouponResp>> data) {
                        super.onFinish(errorCode, errorStr, data);
                        // Stops the refresh or load-more spinner through delayCompleted, using the
                        // same flag that chose replace or append.
                        delayCompleted(startTime, isLoadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CouponResp>> baseEntity) {
                        mData = baseEntity.getData();
                        // A null list shows the empty view, even on load-more; an empty but
                        // non-null list is still treated as data.
                        if (mData != null) {
                            showEmptyLayout(false);
                            // The page counter advances only here, after data has arrived for that
                            // page.
                            mPage = page;
                            mCouponListAdapter.setType(mUpLoadCouponType);
                            mCouponListAdapter.setmContentType(mCouponType);
                            if (isLoadMore) {
                                mCouponListAdapter.addData(mData);
                            } else {
                                mCouponListAdapter.setNewData(mData);
                            }
                        } else {
                            showEmptyLayout(true);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorStr) {
                        // A failed load-more is treated as the end of the list: loading stops,
                        // load-more is disabled and a no-more-data footer is added until onRefresh
                        // resets them; a failed first page shows the empty view instead.
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            addFooterView(getActivity(), mCouponListAdapter, mRecycler);
                        } else {
                            showEmptyLayout(true);
                        }
                    }
                });
    }

    /**
     * 小食优惠券列表
     */
    private void getSnackWeb(int page, final boolean isLoadMore) {
        final long startTime = System.currentTimeMillis();
        // Snack coupons need only the type code and page; no login values are sent.
        HttpUtil.getCouponFragmentList(mUpLoadCouponType, page + "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CouponResp>>>() {

                    @Override
                    public void onFinish(int errorCode, String errorStr, BaseEntity<List<CouponResp>> data) {
                        super.onFinish(errorCode, errorStr, data);
                        delayCompleted(startTime, isLoadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CouponResp>> baseEntity) {
                        mData = baseEntity.getData();
                        if (mData != null) {
                            showEmptyLayout(false);
                            mPage = page;
                            mCouponListAdapter.setType(mUpLoadCouponType);
                            mCouponListAdapter.setmContentType(mCouponType);
                            if (isLoadMore) {
                                mCouponListAdapter.addData(mData);
                            } else {
                                mCouponListAdapter.setNewData(mData);
                            }
                        } else {
                            showEmptyLayout(true);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorStr) {
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            addFooterView(getActivity(), mCouponListAdapter, mRecycler);
                        } else {
                            showEmptyLayout(true);
                        }
                    }
                });
    }

    /**
     * 商城优惠券列表
     */
    private void getShopWeb(int page, final boolean isLoadMore) {
        final long startTime = System.currentTimeMillis();
        // Shop coupons are requested 15 per page, with the login values and the type code.
        HttpUtil.getAllShopCoupons(LoginController.getUserId(), LoginController.getToken(), LoginController.getMobile(), mUpLoadCouponType, page + "", "15")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<CouponResp>>>() {
                    @Override
                    public void onFinish(int errorCode, String errorStr, BaseEntity<List<CouponResp>> data) {
                        super.onFinish(errorCode, errorStr, data);
                        delayCompleted(startTime, isLoadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<CouponResp>> baseEntity) {
                        List<CouponResp> data = baseEntity.getData();
                        if (data != null) {
                            showEmptyLayout(false);
                            mPage = page;
                            mCouponListAdapter.setType(mUpLoadCouponType);
                            mCouponListAdapter.setmContentType(mCouponType);
                            if (isLoadMore) {
                                // On load-more the new page is appended both to mData and to the
                                // adapter, so mData must already hold an earlier page.
                                mData.addAll(data);
                                mCouponListAdapter.addData(data);
                            } else {
                                mData = baseEntity.getData();
                                mCouponListAdapter.setNewData(mData);
                            }
                        } else {
                            showEmptyLayout(true);
                        }
                    }

                    @Override
                    public void onError(int errorCode, String errorMsg, String errorStr) {
                        if (isLoadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            addFooterView(getActivity(), mCouponListAdapter, mRecycler);
                        } else {
                            showEmptyLayout(true);
                        }
                    }
                });
    }

    /**
     * 显示预约页面
     */
    @Override
    public void onConfirm(com.zennerel.client.model.net.CouponResp couponResp) {
        // A coupon without jump info sends the user to the main tab screen.
        CouponResp.JumpBean jumpBean = couponResp.getJump();
        if (jumpBean == null) {
            MainTabAty.toMainTabActivity();
            return;
        }
        String mInType = jumpBean.getJumpType();
        MDDLogUtil.v("jumpType", mInType);
        // Jump type "1" opens a service detail, "2" an expert introduction, "3" and "4" do
        // nothing, and "5" or any other value goes to the main tab screen; the jump target is
        // turned into a string for the start call.
        switch (mInType) {
            case APPOI_TYPE_SERVICE:
                // 服务详情
                ServiceDetailAty.start(getActivity(), jumpBean.getJumpTarget() + "");
                break;
            case APPOI_TYPE_BP:
                // 专家介绍
                BeautyIntroduceAty.start(getActivity(), jumpBean.getJumpTarget() + "");
                break;
            case APPOI_TYPE_HANGYE:
            case APPOI_TYPE_CITY:
                // 行业、同城卡券不跳转
                break;
            case APPOI_TYPE_HOME:
            default:
                MainTabAty.toMainTabActivity();
                break;
        }
    }

    /**
     * 延迟结束刷新
     *
     * @param startTime 开始刷新时间
     */
    private void delayCompleted(long startTime, boolean isLoadMore) {
        // Example: a response after 500 ms still gets the full 2000 ms delay before the spinner
        // stops, not the remaining 1500 ms; a response after 2500 ms stops it at once.
        if ((System.currentTimeMillis() - startTime) < REFRESH_MIN_TIME) {
            refreshCompleted(isLoadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(isLoadMore, 0);
        }
    }

    /**
     * 刷新结束
     */
    private void refreshCompleted(final boolean isLoadMore, long delay) {
        // The view field is null once the bindings are cleared, so it is checked now and again
        // when the delayed task runs.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if (isLoadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /**
     * 添加footerView，完全加载完毕页面；
     */
    private void addFooterView(Context context, CouponListAdapter adapter, RecyclerView rvNetList) {
        // Inflated against the recycler's parent for its layout params but not attached there,
        // because the adapter adds it as a footer.
        View template = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) rvNetList.getParent(), false);
        adapter.addFooterView(template);
    }

    /**
     * 显示数据为空页面
     */
    private void showEmptyLayout(boolean isEmpty) {
        // The empty state hides the whole swipe layout, so the list and its pull-to-refresh
        // gesture stay hidden until a later success shows them again.
        if (isEmpty) {
            mSwipeToLoadLayout.setVisibility(View.GONE);
            emptyDataLinear.setVisibility(View.VISIBLE);
            ivNotCoupons.setImageResource(R.mipmap.ic_no_coupons);
            // The message is set only for "couponAppoi", "couponReplace" and "coupon-snack"; for
            // other types the text is left as it is.
            switch (mCouponType) {
                case "couponAppoi":
                    tvEmptyText.setText(getString(R.string.empty_txt_no_coupon));
                    break;
                case "couponReplace":
                    tvEmptyText.setText(getString(R.string.empty_txt_no_replace));
                    break;
                case "coupon-snack":
                    tvEmptyText.setText(getString(R.string.empty_txt_no_snack));
                    break;
            }
        } else {
            emptyDataLinear.setVisibility(View.GONE);
            mSwipeToLoadLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only results from the dining detail screen, started with request code 1012, can reload
        // the list, and only when it returns RESULT_OK with the refresh extra set to true.
        if (resultCode == Activity.RESULT_OK && requestCode == 1012) {
            if (data.getBooleanExtra(EXTRA_REFRESH, false)) {
                onRefresh();
            }
        }
    }
}
