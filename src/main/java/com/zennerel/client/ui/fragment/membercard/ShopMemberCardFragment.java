/*
 * Shows a paged list of member cards with an optional recharge-gift header. Pages load from the
 * network on first visibility, pull-to-refresh, load-more and retry. Every load goes through
 * sendMemberCardHttpReq, whose boolean flag chooses between replacing the list (first page,
 * refresh) and appending the next page. Responses arrive on the main thread and feed initHeadData
 * and initListData. The shared page field holds the last page appended: it moves forward only when
 * an appended page has cards, and onRefresh resets it to 1. A LoadViewHelper over the loading
 * container switches between loading, content, empty and error states, and its retry button sends
 * the request again.
 */
package com.zennerel.client.ui.fragment.membercard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.BeautyMemberResp;
import com.zennerel.client.model.net.member.GiftEntity;
import com.zennerel.client.model.net.member.MemberCarResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.MemberCarAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description 会员卡列表，充值有礼
 */
public class ShopMemberCardFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {


    /**
     * 最小刷新的时间
     */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * These view fields are filled by the generated binding from the fragment layout and set back
     * to null on unbind, so code that runs later, such as refreshCompleted, has to check for null.
     */
    @BindView(R.id.linear_loading_view)
    public LinearLayout loadingViewLinear;
    /**
     * Hidden unless the response carries a gift whose caption and message are both non-empty; see
     * initHeadData.
     */
    @BindView(R.id.linear_gift_get)
    public LinearLayout getGiftLinear; // 充值有礼
    @BindView(R.id.tv_gift_title)
    public TextView tvGiftTitle;
    @BindView(R.id.tv_gift_detail)
    public TextView tvGiftDetail; // 充值详情
    @BindView(R.id.tv_call_package)
    public TextView tvCallPackage; // 呼叫套餐
    /**
     * Its refresh and load-more callbacks are this fragment's onRefresh and onLoadMore; load-more
     * is turned off once the end of the list is reached and turned back on by a refresh.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout refreshContentLayout; // 下拉刷新管理器
    @BindView(R.id.swipe_target)
    public RecyclerView rvShopMemberCard;
    //    适配器
    public MemberCarAdapter mMemberCarAdapter;
    /**
     * After pages beyond the first were loaded, retry requests the next page and appends it;
     * otherwise it reloads the current page and replaces the list.
     */
    public LoadViewHelper mViewHelper;
    //    页面
    public int page = 1;

    /**
     * The arguments bundle is empty; the fragment needs no input to load its list.
     */
    public static ShopMemberCardFragment newInstance() {
        Bundle args = new Bundle();
        ShopMemberCardFragment fragment = new ShopMemberCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_shop_member_card;
    }

    @Override
    public void initView() {
        // Sets up listeners and the adapter without starting a request; the first load waits until
        // onFragmentVisibleChange reports the fragment visible.
        initializerAdapter();
    }

    //    初始化列表与适配器
    private void initializerAdapter() {
//        下拉刷新初始
        refreshContentLayout.setOnRefreshListener(this);
        refreshContentLayout.setOnLoadMoreListener(this);

//        初始化列表
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopMemberCard.setLayoutManager(layoutManager);

//        适配器
        mMemberCarAdapter = new MemberCarAdapter(new ArrayList<>());
        rvShopMemberCard.setAdapter(mMemberCarAdapter);
//        设置item事件
        mMemberCarAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which holds the replaced or
                // appended pages in display order.
                MemberCarResp memberCarResp = mMemberCarAdapter.getData().get(position);
                String entityId = memberCarResp.getBeautyId(); // 主键id
                boolean isEnable = memberCarResp.isVipCardEnable();
                // A disabled card only shows a toast and opens nothing.
                if (isEnable) {
                    BeautyIntroduceAty.start(view.getContext(), entityId);
                } else {
//                    会员卡不可用
                    showToast(getString(R.string.text_vipcard_unavailable));
                }
            }
        });

//        加载view
        mViewHelper = new LoadViewHelper(loadingViewLinear);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Shows the loading state first so the error or empty view is replaced while the
                // request runs.
                mViewHelper.showLoading();
                if (page > 1) {
                    // Example: with page at 3, retry asks for page 4.
                    sendMemberCardHttpReq(page + 1, true);
                } else {
                    sendMemberCardHttpReq(page, false);
                }
            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is inherited from the base fragment; once it is set, later visibility
                // changes load nothing, and only refresh, load-more or retry load again.
                if (!isFirst) {
//                    进行第一次初始当前界面
                    isFirst = true;
                    mViewHelper.showLoading();
                    sendMemberCardHttpReq(page, false);
                }
            } catch (Exception e) {
                // An exception during the first load is printed and swallowed.
                e.printStackTrace();
            }
        }
    }

    //    toast
    private void showToast(String msg) {
        ToastUtil.show(getActivity(), msg);
    }

    /**
     * @param pageNum      页面
     * @param isForceCache 是否为加载更多
     * @return void
     * @Description 获取会员卡列表
     */
    private void sendMemberCardHttpReq(final int pageNum, final boolean isForceCache) {
        // Requests the given page, passed as a string, with a fixed "seniority" argument;
        // callbacks are delivered on the main thread because each one touches views.
        HttpUtil.getBeautyMemberCard2("seniority", String.valueOf(pageNum)).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BeautyMemberResp>>() {
                    @Override
                    public void onFinish(int code, String msg, BaseEntity<BeautyMemberResp> data) {
                        // Ends the indicator that matches the request type: load-more or
                        // pull-to-refresh.
                        super.onFinish(code, msg, data);
//                        数据刷新
                        delayCompleted(isForceCache);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
//                        超时操作
                        mViewHelper.showError();
                    }

                    @Override
                    public void onError(int code, String msg, String type) {
                        MDDLogUtil.log(msg + code);
                        // Code 1001 is treated as no data: on a load-more it ends paging and adds
                        // the footer; on a first page or refresh it shows the empty view for
                        // missing cards.
                        if (code == 1001) {
                            if (isForceCache) {
//                            没有更多数据，添加底部视图
                                refreshContentLayout.setLoadingMore(false);
                                refreshContentLayout.setLoadMoreEnabled(false);
                                FooterViewUtil.getInstance().addFooterView(mContext, rvShopMemberCard, mMemberCarAdapter);
                            } else {
//                            无商家套餐卡
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_vipcard));
                                LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, R.mipmap.ic_nodata_vip);
                            }
                        } else {
                            MDDLogUtil.log("else-type=" + false);
                            // Any other error code shows its text through the empty state rather
                            // than through showError.
                            LoadHelperUtils.showState(mViewHelper, "加载出错啦!", LoadHelperUtils.STATE_EMPTY);
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<BeautyMemberResp> data) {
                        // An exception while reading the response, such as missing data, is
                        // printed and swallowed, and that response makes no further view changes.
                        try {
                            BeautyMemberResp beautyMemberResp = data.getData();

//                            充值有礼
                            GiftEntity GiftEntity = beautyMemberResp.getGift();
//                            初始化头信息
                            initHeadData(GiftEntity);

//                            会员卡列表
                            List<MemberCarResp> memberCardList = beautyMemberResp.getMemberCardList();
                            // pageNum is passed on so that page advances only when this appended
                            // page has cards.
                            initListData(memberCardList, isForceCache, pageNum);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    //    初始化充值有礼头部信息
    private void initHeadData(final GiftEntity gift) {
        if (gift != null) {
            String title = gift.getCaption();
            String detail = gift.getMsg();
            // The header appears only when caption and message are both non-empty; otherwise it is
            // hidden, which also hides a header left from an earlier response.
            if (!TextUtils.isEmpty(title) && !TextUtils.isEmpty(detail)) {
//                充值有礼
                tvGiftTitle.setText(title);

                tvGiftDetail.setText(detail);

//                显示充值有礼
                getGiftLinear.setVisibility(View.VISIBLE);

//                呼叫套餐
                tvCallPackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The URL is read at click time from the gift of the response that set
                        // this listener; a later response sets a new listener.
                        String pagerUrl = gift.getUrl();
//                        呼叫套餐
                        NoTitleWebAty.start(mContext, pagerUrl, true);
                    }
                });
            } else {
//                隐藏充值有礼
                getGiftLinear.setVisibility(View.GONE);
            }
        } else {
//            隐藏充值有礼
            getGiftLinear.setVisibility(View.GONE);

        }
    }

    //    初始化列表
    private void initListData(List<MemberCarResp> memberCardList, boolean isForceCache, int pageNum) {
        // There are three cases: a non-empty list replaces or appends, an empty load-more marks
        // the end of paging, and an empty first page shows the empty view.
        if (memberCardList.size() > 0) {
//            有数据
            mViewHelper.showContent();
            if (isForceCache) {
//                加载更多
                page = pageNum;
                mMemberCarAdapter.addData(memberCardList);
            } else {
//                普通加载
                mMemberCarAdapter.setNewData(memberCardList);
            }
        } else if (isForceCache) {
//            没有更多数据，添加底部视图
            mViewHelper.showContent();
            refreshContentLayout.setLoadMoreEnabled(false);
            FooterViewUtil.getInstance().addFooterView(mContext, rvShopMemberCard, mMemberCarAdapter);
        } else {
//            无数据
            mViewHelper.showEmpty();
            LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_vipcard));
            LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, R.mipmap.ic_nodata_vip);
        }
    }

    /**
     * 延时结束刷新状态
     */
    private void delayCompleted(boolean loadmore) {
        if (loadmore) { // 上拉加载
            refreshCompleted(loadmore, 0);
        } else { // 下拉刷新
            // Example: a refresh answered in 200 ms keeps the spinner until about 1200 ms after
            // the pull, since the 1000 ms delay starts when the reply arrives.
            refreshCompleted(loadmore, REFRESH_MIN_TIME);
        }
    }

    //刷新完成
    private void refreshCompleted(final boolean loadmore, long delayMils) {
        // Both checks cover the views being unbound: unbind nulls this field, and that can happen
        // before the delayed runnable runs.
        if (refreshContentLayout == null) return;
        refreshContentLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (refreshContentLayout == null) return;
                if (loadmore) {
                    refreshContentLayout.setLoadingMore(false);
                } else {
                    refreshContentLayout.setRefreshing(false);
                }
            }
        }, delayMils);
    }

    /**
     * @return void
     * @Description 加载更多 上拉加载更多
     */
    @Override
    public void onLoadMore() {
//        加载下一页
        int nextpage = page + 1; //当前页+1
        // Example: with page at 2 this requests page 3; page becomes 3 only once initListData
        // receives cards for it.
        sendMemberCardHttpReq(nextpage, true);
    }

    /**
     * @return void
     * @Description 下拉刷新
     */
    @Override
    public void onRefresh() {
        // Undoes the end-of-list state left by initListData or a 1001 error, then starts again
        // from page 1.
        refreshContentLayout.setLoadMoreEnabled(true);
        mMemberCarAdapter.removeAllFooterView();
        page = 1;
        sendMemberCardHttpReq(page, false);
    }
}
