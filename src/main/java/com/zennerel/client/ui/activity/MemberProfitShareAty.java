/*
 * Shows a refreshable two-column grid of member services for page type "1", "3" or "7", with a
 * banner and rule header above the items. Each type has its own request. A pull-to-refresh, the
 * first automatic refresh and the error view's retry all go through initData, which resets to page
 * 1 and uses loadMyData to send the request for the current type. When the refresh layout is
 * opening, the callbacks rebuild the header and list; otherwise they recover from an earlier
 * offline failure or append a page. The fields isFirstRefresh, hasLostNetwork, isLoadMoreEnd,
 * mPage and code carry state between refresh, offline errors, paging and sharing. Item buttons
 * open detail or web screens, or share the service after a runtime permission request on Android
 * 6.0 and above.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.DoubleIntegralBean;
import com.zennerel.client.model.net.MemberDoubleIntegralBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.member.MemberShareEarnBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.itemViewHolder.ServiceBannerHolder;
import com.zennerel.client.ui.adapter.member.MemberProfitShareAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.holder.ShowRuleEventHolder;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.util.ShareUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.UMShareAPI;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.permission.PermissionHelper;
import core.base.views.convenientbanner.ConvenientBanner;
import core.base.views.recyclerview.DividerGridItemDecorationWithHeader;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements OnRefreshListener so that both a pull and swipeContainer.autoRefresh reach onRefresh
 * and then initData.
 */
public class MemberProfitShareAty extends TitleBarAty implements OnRefreshListener {

    /**
     * Intent extra key for a boolean. When it is true, every page type uses the infinite-scroll
     * footer and paged listener instead of the type's own footer.
     */
    public static final String AUTO_LOAD_MORE = "auto_load_more";
    public MemberProfitShareAdapter adapter;
    /**
     * One-based page number sent by the type "3" request. The load-more listener increments it
     * before requesting, and a failed load-more decrements it, so a retry asks for the same page
     * (page 3 fails, mPage goes back to 2, and the retry requests 3 again).
     */
    public int mPage = 1;
    /**
     * Stays true until the first automatic refresh runs with a network connection. initData uses
     * it to show the error view only once for an offline first refresh.
     */
    public boolean isFirstRefresh = true;
    public boolean autoLoadMore;
    public LoadViewHelper loadViewHelper;
    /**
     * Set when the first refresh failed offline. The next successful response then rebuilds the
     * list instead of dropping or appending it, and clears the flag.
     */
    public boolean hasLostNetwork;
    /**
     * Copied from the last type "3" response. When it is true, the paged listeners end the footer
     * instead of requesting another page.
     */
    public boolean isLoadMoreEnd;
    /**
     * Written by canLoop: true only when the banner has two or more images.
     */
    public boolean autoLoop;
    public static final String TITLE = "title";
    public static final String PAGE_TYPE = "page_type";

    @BindView(R.id.ll_container)
    public LinearLayout llContainer;
    @BindView(R.id.rv_member_share_project_list)
    public RecyclerView rvMemberShareProjectList;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout swipeContainer;
    /**
     * Page type taken from the intent. It selects the title, the request, the footer and the
     * header icon.
     */
    public String type = "";
    /**
     * Invite code from the last type "3" response, used as the share content. It stays empty until
     * such a response arrives.
     */
    public String code= "";

    public static void start(Context mContext, String pageType) {
        Intent intent = new Intent(mContext, MemberProfitShareAty.class);
        intent.putExtra(PAGE_TYPE, pageType);
        mContext.startActivity(intent);
    }

    /**
     * Passing true for autoLoadMore replaces the type's check-more footer with infinite scrolling.
     */
    public static void start(Context mContext, String pageType, boolean autoLoadMore) {
        Intent intent = new Intent(mContext, MemberProfitShareAty.class);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(AUTO_LOAD_MORE, autoLoadMore);
        mContext.startActivity(intent);
    }

    /**
     * The title extra is read only for types "1" and "7"; type "3" uses a fixed string resource.
     */
    public static void start(Context mContext, String pageType, String title) {
        Intent intent = new Intent(mContext, MemberProfitShareAty.class);
        intent.putExtra(PAGE_TYPE, pageType);
        intent.putExtra(TITLE, title);
        mContext.startActivity(intent);
    }

    @Override
    public void initVariables() {
        // Reads the intent flags, builds the grid adapter and its footer, and registers this
        // activity for refresh events so a pull calls onRefresh.
        super.initVariables();
        initSingal();
        initAdapter(rvMemberShareProjectList);
        swipeContainer.setOnRefreshListener(this);
    }

    private void initSingal() {
        // Resets the flags so each new instance starts as a first refresh with no recorded network
        // loss and paging not ended.
        autoLoadMore = getIntent().getBooleanExtra(AUTO_LOAD_MORE, false);
        hasLostNetwork = false;
        isLoadMoreEnd = false;
        isFirstRefresh = true;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        //初始化标题
        type = getIntent().getStringExtra(PAGE_TYPE);
        String title = "";
        // Types "1" and "7" take the caller's title extra, which is null if it was not passed.
        // Type "3" uses a string resource, and any other type gets an empty title.
        switch (type) {
            case "1":
                title = getIntent().getStringExtra(TITLE);
                break;
            case "3":
                title = getString(R.string.title_member_share_profit);
                break;
            case "7":
                title = getIntent().getStringExtra(TITLE);
                break;
            default:
                title = "";
                break;
        }

        setContentView(R.layout.aty_member_profit_share, title);

        initLoadingView();
    }

    private void initLoadingView() {
        // The error view's retry runs initData, the same path as a pull-to-refresh.
        loadViewHelper = new LoadViewHelper(llContainer);
        loadViewHelper.setListener(this::initData);
    }

    @Override
    public void loadData() {
        super.loadData();
        //第一次自动刷新并加载数据
        if (isFirstRefresh) {
            // autoRefresh opens the refresh layout and triggers onRefresh, so the first response
            // takes the rebuild branch of the callbacks. If there is no connection, isFirstRefresh
            // stays true so the next loadData tries the automatic refresh again.
            swipeContainer.autoRefresh();
            if (NetWorkUtil.isNetworkConnected(mContext)) {
                isFirstRefresh = false;
            } else {
                isFirstRefresh = true;
            }
        }
    }

    private View addFooterView(Context context, @LayoutRes int layoutId, RecyclerView recyclerView, MemberProfitShareAdapter adapter) {
        // Inflates against the list's parent for layout params without attaching, so the adapter
        // alone places the footer.
        View footerView = LayoutInflater.from(context).inflate(layoutId, (ViewGroup) recyclerView.getParent(), false);
        adapter.addFooterView(footerView);
        return footerView;
    }

    private void initAdapter(RecyclerView rvMemberShareProjectList) {
        //设置布局管理器
        rvMemberShareProjectList.setLayoutManager(new GridLayoutManager(rvMemberShareProjectList.getContext(), 2));
        rvMemberShareProjectList.addItemDecoration(new DividerGridItemDecorationWithHeader(mContext, R.drawable.divider_w10_h10_white, true, true));
        rvMemberShareProjectList.setAdapter(adapter = new MemberProfitShareAdapter(type));
        // 设置item点击事件
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            MemberShareEarnBean.ServiceBean bean = ((MemberShareEarnBean.ServiceBean) adapter.getData().get(position));
            switch (view.getId()) {
                case R.id.tv_purchase:
                    //服务详情
                    ServiceDetailAty.start(mContext, bean.getServiceId(), "1");
                    break;
                case R.id.tv_share_to_earn:
                    //分享赚钱
                    shareServiceInfo(this, view, bean.getServiceName(), code, bean.getServiceCover(), bean.getShareUrl());
                    break;
                case R.id.tv_deecoin_purchase:
                    //地林币购买
                    ServiceDetailAty.start(mContext, bean.getServiceId(), "10");
                    break;
                case R.id.tv_change_with_integral:
                    //去兑换
                    NoTitleWebAty.start(mContext, bean.getUrl(), true);
                    break;
            }
        });

        MddLoadMoreView loadMoreView;
        BaseQuickAdapter.RequestLoadMoreListener loadMoreListener;

        // autoLoadMore takes priority over the page type: a default footer, and a listener that
        // requests the next page until isLoadMoreEnd.
        if (autoLoadMore) {
            loadMoreView = new MddLoadMoreView();
            loadMoreListener = () -> {
                if (isLoadMoreEnd) {
                    adapter.loadMoreEnd();
                } else {
                    MDDLogUtil.e("on adapter load more");
                    if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                        adapter.loadMoreFail();
                    } else {
                        mPage++;
                        loadMyData();
                    }
                }
            };
        } else {
            switch (type) {
                case "1":
                    //不分页但是有查看更多
                    loadMoreView = new MddLoadMoreView(R.layout.layout_push_view_footer_jump_to_check_more_items);
                    loadMoreListener = () -> {
                      FreeServerActivity.start(mContext);
                      adapter.showCheckMore();
                    };
                    break;
                case "3":
                    //分页自定义footer
                    loadMoreView = new MddLoadMoreView(R.layout.layout_push_view_footer_check_more_items);
                    // Paged listener. If the last response reported the end, the footer ends. If
                    // there is no network, the load is marked failed so the footer can retry.
                    // Otherwise the next page is requested and onSuccess appends it.
                    loadMoreListener = () -> {
                        if (isLoadMoreEnd) {
                            adapter.loadMoreEnd();
                        } else {
                            MDDLogUtil.e("on adapter load more");
                            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                                adapter.loadMoreFail();
                            } else {
                                mPage++;
                                loadMyData();
                            }
                        }
                    };
                    break;
                case "7":
                    loadMoreView = new MddLoadMoreView(R.layout.layout_push_view_footer_check_more_goods);
                    // Type "7" is not paged either. The footer opens a web page and is then reset
                    // to check-more.
                    loadMoreListener = () -> {
                        NoTitleWebAty.start(mContext, "http://shop.example/", true, true);
                        adapter.showCheckMore();
                    };
                    break;
                default:
                    //分页有没有更多的
                    loadMoreView = new MddLoadMoreView(R.layout.layout_push_view_footer_check_more_items);
                    // Same paged behaviour as type "3", but loadMyData sends no request for these
                    // types.
                    loadMoreListener = () -> {
                        if (isLoadMoreEnd) {
                            adapter.loadMoreEnd();
                        } else {
                            MDDLogUtil.e("on adapter load more");
                            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                                adapter.loadMoreFail();
                            } else {
                                mPage++;
                                loadMyData();
                            }
                        }
                    };
                    break;
            }
        }


        adapter.setLoadMoreView(loadMoreView);
        // The listener is attached together with the RecyclerView so the adapter can fire it when
        // the footer scrolls into view.
        adapter.setOnLoadMoreListener(loadMoreListener, rvMemberShareProjectList);
    }

    private void initData() {
        // Only a connected network resets to page 1 and sends a request. Offline, an open pull is
        // closed. On the first refresh the error view is shown once, and hasLostNetwork records
        // that the next success must rebuild. Without an open pull, the error view is shown again
        // only while that earlier loss is still recorded.
        if (NetWorkUtil.isNetworkConnected(mContext)) {
            mPage = 1;
            loadMyData();
        } else {
            ToastUtil.show(mContext, mContext.getResources().getString(R.string.lose_network));
            if (swipeContainer.getState().isOpening) {
                swipeContainer.finishRefresh();
                if (isFirstRefresh) {
                    loadViewHelper.showError();
                    isFirstRefresh = false;
                    hasLostNetwork = true;
                }
            } else {
                if (hasLostNetwork) {
                    loadViewHelper.showError();
                }
            }
        }
    }

    private void loadMyData() {
        // Sends the request for the page type. Any type other than "1", "3" or "7" sends nothing.
        switch (type) {
            case "1":
                sendFetchBigBenefit();
                break;
            case "3":
                sendShareToEarnReq();
                break;
            case "7":
                sendDoubleIntegralReq();
                break;
            default:

                break;
        }

    }

    /**
     * 双倍积分
     */
    private void sendDoubleIntegralReq() {
        // Type "7" list, not paged, so mPage is not sent. A refresh clears the headers and passes
        // the products to initPageData, which sends a second request before anything is shown.
        HttpUtil.fetchDoubleIntegralList()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<DoubleIntegralBean>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // During a pull, the error view replaces the content. Otherwise the
                        // failure only shows a toast.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        ToastUtil.show(mContext, msg);
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<DoubleIntegralBean> doubleIntegralBeanBaseEntity) {
                        // Called first so that a later empty view or list replaces any earlier
                        // error view.
                        loadViewHelper.showContent();
                        DoubleIntegralBean data = doubleIntegralBeanBaseEntity.getData();
                        if (data == null) {
                            if (swipeContainer.getState().isOpening) {
                                swipeContainer.finishRefresh();
                            }
                            return;
                        }
                        if (swipeContainer.getState().isOpening) {
                            //清空Adapter
                            adapter.removeAllHeaderView();
                            if (data.getProduct_list() == null || data.getProduct_list().size() == 0) {
                                loadViewHelper.showEmpty();
                            } else {
                                initPageData(data.getProduct_list());
                            }
                            swipeContainer.finishRefresh();
                        } else {
                            // Outside a pull, the data is used only to recover from an earlier
                            // offline first refresh; otherwise the response is ignored.
                            if (hasLostNetwork) {
                                hasLostNetwork = false;
                                initPageData(data.getProduct_list());
                            }
                        }
                    }
                });
    }

    private void initPageData(List<MemberShareEarnBean.ServiceBean> services) {
        sendDoubleIntegralIntroReq(services);
    }

    /**
     * Second step for type "7". It fetches the banner and explanation lines, then adds the header
     * and replaces the items with the products from the first step. If this response has null
     * data, neither the header nor the products are shown.
     */
    private void sendDoubleIntegralIntroReq(List<MemberShareEarnBean.ServiceBean> services) {
        HttpUtil.fetchDoubleIntegralIntro()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberDoubleIntegralBean>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        loadViewHelper.showError();
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberDoubleIntegralBean> bean) {
                        MemberDoubleIntegralBean data = bean.getData();
                        if (data == null) {
                            return;
                        }

                        //用来显示 说明
                        //构造一个ruleText
                        String ruleText = formatIntro(data.getExplain());


                        adapter.addHeaderView(getHeaderView(data.getBanner(), ruleText));
                        adapter.setNewData(services);
                        // Puts the check-more footer back, since this list has no paging.
                        adapter.showCheckMore();
                    }

                    @Override
                    public void onError(int code, String message, String data) {
                        super.onError(code, message, data);
                        ToastUtil.show(mContext, message);
                    }
                });
    }

    private void sendFetchBigBenefit() {
        // Type "1" list, not paged. A refresh rebuilds the header and items. Outside a pull, only
        // recovery from an offline first refresh rebuilds. Any non-null response ends by restoring
        // the check-more footer.
        HttpUtil.fetchMemberBigBenefit2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberShareEarnBean>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else {
                            showToast(message);
                        }
                    }

                    @Override
                    public void onError(int code, String message, String data) {
                        super.onError(code, message, data);
                        showToast(message);
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberShareEarnBean> bean) {
                        loadViewHelper.showContent();
                        MemberShareEarnBean data = bean.getData();
                        if (data == null) {
                            if (swipeContainer.getState().isOpening) {
                                swipeContainer.finishRefresh();
                            }
                            return;
                        }
                        if (swipeContainer.getState().isOpening) {
                            //清空Adapter
                            adapter.removeAllHeaderView();

                            if (data.getList() == null || data.getList().size() == 0) {
                                loadViewHelper.showEmpty();
                            } else {
                                //设置Adapter的ListView
                                initListView(data, formatIntro(data.getExplain()));
                            }
                            swipeContainer.finishRefresh();
                        } else {
                            if (hasLostNetwork) {
                                hasLostNetwork = false;
                                //设置Adapter的ListView
                                initListView(data, formatIntro(data.getExplain()));
                            }
                        }
                        adapter.showCheckMore();
                    }
                });
    }

    private void sendShareToEarnReq() {
        // Type "3" list, requested by page number. The same handlers serve refresh, offline
        // recovery and load-more, and they tell these apart by the refresh state and
        // hasLostNetwork.
        HttpUtil.fetchMemberShareEarn2(mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MemberShareEarnBean>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // An open pull shows the error view. An unrecovered offline first refresh
                        // shows the error view again. Anything else was a load-more, so the page
                        // increment is undone and the footer is marked failed for retry.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else {
                            if (hasLostNetwork) {
                                loadViewHelper.showError();
                            } else {
                                showToast(message);
                                mPage--;
                                adapter.loadMoreFail();
                            }
                        }
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        showToast(msg);
                        // Same three-way split as the timeout: refresh, offline recovery, or a
                        // failed load-more that rolls mPage back.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                            loadViewHelper.showError();
                        } else if (hasLostNetwork) {
                            loadViewHelper.showError();
                        } else {
                            mPage--;
                            adapter.loadMoreFail();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<MemberShareEarnBean> memberShareEarnBeanBaseEntity) {
                        loadViewHelper.showContent();
                        MemberShareEarnBean data = memberShareEarnBeanBaseEntity.getData();
                        if (data == null) {
                            if (swipeContainer.getState().isOpening) {
                                swipeContainer.finishRefresh();
                            }
                            return;
                        }
                        // Stored before the branch so that refreshes and appended pages both
                        // update the end flag and the invite code used by sharing.
                        isLoadMoreEnd = data.isLoadMoreEnd();
                        code = data.getCode();
                        if (swipeContainer.getState().isOpening) {
                            //清空Adapter
                            adapter.removeAllHeaderView();
                            if (data.getList() == null || data.getList().size() == 0) {
                                loadViewHelper.showEmpty();
                            } else {
                                //设置Adapter的ListView
                                initListView(data, formatIntro(data.getExplain()));
                            }

                            swipeContainer.finishRefresh();
                            // Paging footer states matter only in autoLoadMore mode; otherwise the
                            // check-more footer is shown.
                            if (!autoLoadMore) {
                                adapter.showCheckMore();
                            }
                        } else {
                            //没有网络后第一次加载有网络之后走完成流程
                            if (hasLostNetwork) {
                                hasLostNetwork = false;
                                //设置Adapter的ListView
                                initListView(data, formatIntro(data.getExplain()));
                                if (!autoLoadMore) {
                                    adapter.showCheckMore();
                                }
                            } else {
                                //否则走添加流程
                                addListData(data.getList());
                                if (autoLoadMore) {
                                    adapter.loadMoreComplete();
                                } else {
                                    adapter.showCheckMore();
                                }
                            }
                        }
                    }
                });
    }

    private void addListData(List<MemberShareEarnBean.ServiceBean> memberShareEarnBean) {
        adapter.addData(memberShareEarnBean);
    }

    private void initListView(MemberShareEarnBean data, String ruleText) {
        // Adds a header without removing earlier ones; the refresh branches remove old headers
        // before calling this. setNewData replaces all items rather than appending.
        adapter.addHeaderView(getHeaderView(data.getBanner(), ruleText));
        //设置是否已支付
        adapter.setMember(data.hasPay());
        adapter.setNewData(data.getList());
    }

    /**
     * 根据类型来获取HeaderView
     */
    private View getHeaderView(List<String> banner, String ruleText) {
        //构造HeaderView

        View headView = LayoutInflater.from(mContext).inflate(R.layout.layout_banner_header, (ViewGroup) rvMemberShareProjectList.getParent(), false);
        ConvenientBanner banner_tryit_CbImg = (ConvenientBanner) headView.findViewById(R.id.servie_detail_CbImg);
        TextView tvRuleDesc = (TextView) headView.findViewById(R.id.tv_rule_desc);
        initBanner(banner, banner_tryit_CbImg);
        // The dialog shows the explanation lines joined when this header was built; a later
        // refresh builds a new header with fresh text.
        tvRuleDesc.setOnClickListener(v -> showShareRuleDialog(ruleText));


        //头部有爆单项目
        LinearLayout llIntro = (LinearLayout) headView.findViewById(R.id.ll_item_intro);
        ImageView ivIntro = (ImageView) headView.findViewById(R.id.iv_item_intro);
        // Type "1" hides the intro row. Types "3" and "7" show it with their own icon. Other types
        // keep the layout's default.
        switch (type) {
            case "1":
                llIntro.setVisibility(View.GONE);
                break;
            case "3":
                llIntro.setVisibility(View.VISIBLE);
                ivIntro.setImageResource(R.mipmap.icon_explosion_item);
                break;
            case "7":
                llIntro.setVisibility(View.VISIBLE);
                ivIntro.setImageResource(R.mipmap.til_dcoin);
                break;
            default:

                break;
        }


        return headView;
    }

    @NonNull
    private String formatIntro(List<String> explain) {
        String introduction = "";

        if (explain == null || explain.size() == 0) {
            return introduction;
        }

        for (int i = 0; i < explain.size(); i++) {
            if (i != explain.size() - 1) {
                introduction = introduction + explain.get(i) + "\n";
            } else {
                introduction = introduction + explain.get(i);
            }
        }
        return introduction;
    }

    private void initBanner(List<String> imgs, ConvenientBanner cbImg) {

        // Two indicator drawables, one per dot state, passed to the banner's page indicator.
        final int[] pageIndicatorResId = {
                R.drawable.ic_shape_o_white_trans,
                R.drawable.ic_shape_o_white,
        };

        // Copies the URLs into a new list that the banner keeps as its pages.
        final List<String> imageUrls = new ArrayList<>();
        for (String url : imgs) {
            imageUrls.add(url);
        }

        // Each page is drawn by ServiceBannerHolder. The item click handler is empty, so tapping a
        // page does nothing.
        cbImg.setPages(() -> new ServiceBannerHolder(), imageUrls)
                //设置指示器
                .setPageIndicator(pageIndicatorResId).setOnItemClickListener(position -> {

        });

        canLoop(imageUrls, cbImg);
    }

    private void canLoop(List<String> imageUrls, ConvenientBanner convenientBanner) {
        // Looping, dots and auto-turning apply only with two or more images. With one image,
        // autoLoop is false and the dots are hidden.
        autoLoop = imageUrls != null && imageUrls.size() >= 2;
        convenientBanner.setCanLoop(autoLoop);
        if (autoLoop) {
            convenientBanner.setPointViewVisible(View.VISIBLE);
            if (!convenientBanner.isTurning()) {
                // Turns every 3000 ms. The isTurning check avoids restarting a banner that is
                // already turning.
                convenientBanner.startTurning(3000L);
            }
        } else {
            convenientBanner.setPointViewVisible(View.GONE);
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // Reached both from a user pull and from the automatic first refresh in loadData.
        initData();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes the result on to the social share SDK so it can finish share flows started by
        // startShare.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 显示规则
     */
    private void showShareRuleDialog(String ruleText) {
        // The holder is bound to the dialog config before the rule text is set. The dialog shows
        // with no shadow and is tied to this activity.
        ShowRuleEventHolder showRuleEventHolder = new ShowRuleEventHolder(mContext);
        ConfigBean buildCustomGet = StyledDialog.buildCustom(showRuleEventHolder);
        showRuleEventHolder.assingDatasAndEvents(mContext, buildCustomGet);
        showRuleEventHolder.setShareEarnText(ruleText);
        buildCustomGet.setCancelable(true, true);
        buildCustomGet.setActivity(this);
        buildCustomGet.setHasShadow(false);
        buildCustomGet.show();
    }

    /**
     * 分享商家服务信息
     */
    private void shareServiceInfo(BaseActivity activity, View view, String title, String content, String image, String url) {
        // Sharing needs both an active network and a connection; otherwise a toast is shown and
        // nothing is shared.
        if (!(NetWorkUtil.isActiveNetworkAvailable(mContext) && NetWorkUtil.isNetworkConnected(mContext))) {
            showToast("请先连接网络后再试试");
            return;
        }

        //如果是6.0以上  授权下
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission(view, activity, title, content, image, url);
        } else {
            startShare(view, activity, title, content, image, url);
        }

    }

    private void initPermission(View view, BaseActivity activity, String title, String content, String image, String url) {
        PermissionHelper.requestPermissions(activity, getPermissionListener(view, activity, title, content, image, url), "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private PermissionHelper.PermissionListener getPermissionListener(View view, Activity activity, String title, String content, String image, String url) {
        // Sharing runs only after the permissions are granted; a denial only shows a toast.
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {

                startShare(view, activity, title, content, image, url);
            }

            @Override
            public void onFailure() {
                showToast("授权失败!");
            }
        };
    }

    private void startShare(View view, Activity activity, String title, String content, String image, String url) {
        // The share content is the invite code behind a fixed label. The title, image and link
        // come from the clicked service.
        ShareContentResp shareContentBean = new ShareContentResp();
        shareContentBean.setTitle(title);
        shareContentBean.setContent("邀请码："+content);
        shareContentBean.setImage(image);
        shareContentBean.setUrl(url);
        ShareUtil.showSharePop(shareContentBean, view, activity);
    }

}
