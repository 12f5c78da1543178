/*
 * Shows the member's pending MDD red-envelope balance in a list header, with a paged list of
 * envelope records below it, pull-to-refresh, load-more and a popup to switch the record kind.
 * Every load path (initial loadData, refresh, load-more, retry and menu pick) goes through
 * sendToBeReleaseMDDEnvelopeReq. Its callbacks turn the response into WalletDetailListBean rows
 * and decide whether to replace or append the adapter data. The fields type, mPage, isShowType and
 * isLoadMoreEnd carry state between those callers and the callbacks. The header, placeholder and
 * adapter are built in initViews and used by every response, so they must exist before the first
 * request.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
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
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.luckymoney.MDDReleaseRedEnvelopeResp;
import com.zennerel.client.model.net.luckymoney.ReleaseRedEnvelopeEntity;
import com.zennerel.client.model.net.scan_module.WalletDetailBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.WalletDetailListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.zennerel.client.view.popwindow.ExtendPopupWindow;
import com.zennerel.client.view.popwindow.PopupItem;
import com.zennerel.client.view.titleBar.TitleBar;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.constant.BaseConstant;
import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * description：待释放MDD红包(会员待释放金额+带释放金额记录明细)
 */

public class ReleaseMDDRedEnvelopeActivity extends TitleBarAty implements OnRefreshListener {

    public TitleBar titleBar;
    public LoadViewHelper loadViewHelper;


    public WalletDetailListAdapter walletDetailListAdapter;
    @BindView(R.id.rv_item)
    public RecyclerView rvItem;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout smartRefreshLayout;

    /**
     * headerView is inflated once and reused for every response; placeHolder is its empty-data
     * area, so the placeholder can only show once the header is in the adapter.
     */
    public View headerView, placeHolder;
    public TextView tvTypeName;

    /**
     * Request kind sent to the server: loadData uses 0, the first success turns it into
     * SHOW_INCOME_RECORD, and the menu sets 1 or 2. Its value is also written into each row's
     * action.
     */
    public int type = 1;//最开始默认是显示收入
    public static final int SHOW_INCOME_RECORD = 1;
    public static final int SHOW_PAY_OUT_RECORD = 2;
    public static final int SHOW_ALL_RECORD = 3;
    /**
     * Page of the last request; it is incremented before a load-more and stepped back by
     * finishFailedRequest when that page fails.
     */
    public int mPage = 1;
    /**
     * Set from the response's hasLoadMore, or when a later page comes back empty; cleared by
     * pull-to-refresh.
     */
    public boolean isLoadMoreEnd;
    public boolean isFirstRefresh = true;
    /**
     * Set by a menu pick so the next successful response replaces the list instead of appending;
     * the success handler clears it again.
     */
    public boolean isShowType;

    /**
     * False until the first successful response has added the header to the adapter.
     */
    public boolean isNotFirstFetchWithoutHeaderData = false;
    public ArrayList<PopupItem> menuItemList;
    /**
     * Shows the popup, then swaps the arrow icon according to whether the popup is now showing.
     */
    public View.OnClickListener showPopupWindow = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            initPopupWindow(v.getContext(), v);
            dismissPopWindow();
        }
    };
    /**
     * Builds a fresh list on each call. The ids are what onItemClick switches on: the "收入" item
     * carries SHOW_PAY_OUT_RECORD and the "已释放" item carries SHOW_ALL_RECORD, which onItemClick
     * maps to request types 1 and 2.
     */
    public static List<PopupItem> buildMenuItems(Context context) {
        List<PopupItem> menuItems = new ArrayList<>();
        menuItems.add(new PopupItem(context, "收入", SHOW_PAY_OUT_RECORD, 0));
        menuItems.add(new PopupItem(context, "已释放", SHOW_ALL_RECORD, 0));
        return menuItems;
    }
    public ExtendPopupWindow popupMenu;
    public ImageView ivPopupWindow;
    /**
     * Default header layout; initViews replaces it before initPlaceHolder inflates it.
     */
    public int headerViewId = R.layout.header_one_card_layout;

    public static void start(Context context) {
        Intent starter = new Intent(context, ReleaseMDDRedEnvelopeActivity.class);
        context.startActivity(starter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_release_mdd_red_envelope, "待释放MDD红包");

        titleBar = getTitleBar();

        // Must be set before initPlaceHolder runs, because that method inflates headerViewId.
        headerViewId = R.layout.header_pending_wallet_layout;
        walletDetailListAdapter = new WalletDetailListAdapter(new ArrayList<>(), mContext);

        // Builds loadViewHelper, headerView and placeHolder before any request can use them.
        initPlaceHolder();
        initAdapterAndListener(walletDetailListAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The response handler sees reqType 0 and switches type to SHOW_INCOME_RECORD, so later
        // refresh and load-more requests ask for type 1.
        type = 0;
        //初始化加载数据0：不需要type
        sendToBeReleaseMDDEnvelopeReq(type, mPage, walletDetailListAdapter);
    }

    /**
     * Only updates the arrow icon to match the popup's current state; it does not close the popup.
     */
    private void dismissPopWindow() {
        if (popupMenu.isShowing()) {
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_hide);
        } else {
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
        }
    }

    public void initPopupWindow(Context context, View v) {
        // The popup is created once with menuItemList, so later calls refill that list in place
        // and notifyDataChanged tells the popup about the new items.
        if (popupMenu == null) {
            menuItemList = new ArrayList<>();
            popupMenu = new ExtendPopupWindow(context, menuItemList, menuItemListener);
        }
        menuItemList.clear();
        menuItemList.addAll(buildMenuItems(context));
        popupMenu.notifyDataChanged();
        popupMenu.show(v);
    }

    /**
     * 监听点击了哪一个选项
     */
    public ExtendPopupWindow.MenuItemClickListener menuItemListener = new ExtendPopupWindow.MenuItemClickListener() {
        @Override
        public void onItemClick(PopupItem item) {
            // With no network the pick is ignored, and the current list and label stay as they
            // are.
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                return;
            }
            // Picking a kind restarts at page 1; isShowType makes the response replace the list
            // rather than append to it.
            mPage = 1;
            isShowType = true;
            switch (item.getItemId()) {
                // Example: the "收入" item has id 2, so type becomes 1 and page 1 of type 1 is
                // requested.
                case SHOW_PAY_OUT_RECORD:
                    tvTypeName.setText("收入");
                    type = SHOW_INCOME_RECORD;
                    dismissPopWindow();
                    sendToBeReleaseMDDEnvelopeReq(type, mPage, walletDetailListAdapter);
                    break;
                case SHOW_ALL_RECORD:
                    tvTypeName.setText("已释放");
                    type = SHOW_PAY_OUT_RECORD;
                    dismissPopWindow();
                    sendToBeReleaseMDDEnvelopeReq(type, mPage, walletDetailListAdapter);
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onClickExternalAreaListener() {
            dismissPopWindow();
        }
    };

    /**
     * 处理rv的事务
     */
    private void initAdapterAndListener(BaseQuickAdapter adapter) {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        rvItem.setLayoutManager(linearLayoutManager);
        rvItem.setAdapter(adapter);
        smartRefreshLayout.setOnRefreshListener(this);

        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The request runs 300 ms after load-more fires, posted on rvItem.
                rvItem.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                            return;
                        }
                        // Once the server has reported no more pages, show the end state without
                        // sending another request.
                        if (isLoadMoreEnd) {
                            adapter.loadMoreEnd();
                            return;
                        }
                        // Example: after page 1 this asks for page 2; if that fails,
                        // finishFailedRequest sets mPage back to 1.
                        mPage++;
                        sendToBeReleaseMDDEnvelopeReq(type, mPage, walletDetailListAdapter);
                    }
                }, 300);
            }
        }, rvItem);
    }

    /**
     * 处理空view的事务
     */
    private void initPlaceHolder() {
        loadViewHelper = new LoadViewHelper(smartRefreshLayout);
        loadViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry resends with the current type and mPage.
                sendToBeReleaseMDDEnvelopeReq(type, mPage, walletDetailListAdapter);
            }
        });

        // Inflated against rvItem's parent for its layout params but not attached; the adapter
        // adds it as a header on the first successful response.
        headerView = LayoutInflater.from(mContext).inflate(headerViewId, (ViewGroup) rvItem.getParent(), false);
        placeHolder = headerView.findViewById(R.id.ll_empty_data);
        LinearLayout llShowPopupWindow = (LinearLayout) headerView.findViewById(R.id.ll_show_popup_window);
        // Only a header that contains the popup trigger gets the arrow, label and placeholder
        // sizing; other header layouts skip all of them.
        if (llShowPopupWindow != null) {
            ivPopupWindow = (ImageView) headerView.findViewById(R.id.iv_show_popup_window);
            ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
            llShowPopupWindow.setOnClickListener(showPopupWindow);
            tvTypeName = (TextView) headerView.findViewById(R.id.tv_type_name);
            tvTypeName.setText("收入");
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) placeHolder.getLayoutParams();
            // Placeholder height is the screen height times the shared ratio, truncated to int;
            // the params object is changed in place.
            layoutParams.height = (int) (DensityUtil.getScreenHeight(mContext) * BaseConstant.PLACEHOLDER_HEIGHT_RATIO);
        }
    }

    /**
     * 请求待释放MDD红包列表接口
     *
     * @param reqType
     * @param page
     * @param adapter
     */
    private void sendToBeReleaseMDDEnvelopeReq(final int reqType, final int page, final BaseQuickAdapter adapter) {
        // Callbacks are observed on the main thread because they touch views and the adapter.
        HttpUtil.getRedEnvelopeInfo(reqType, page).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MDDReleaseRedEnvelopeResp>>() {

                    @Override
                    public void onConnectionTimeout(String e) {
                        super.onConnectionTimeout(e);
                        if (loadViewHelper != null) {
                            loadViewHelper.showError();
                        }
                        // Every timeout finishes the refresh animation; isFirstRefresh is
                        // never set back to true.
                        smartRefreshLayout.finishRefresh();
                        if (isFirstRefresh) {
                            isFirstRefresh = false;
                        }
                    }

                    @Override
                    public void onError(int code, String message, String requestApi) {
                        super.onError(code, message, requestApi);
                        showToast(message);//刷新的获取数据失败的纯文本提示
                        if (loadViewHelper != null) {
                            // A server error leaves the empty view over the list;
                            // finishFailedRequest then stops the refresh and undoes a load-more
                            // page step.
                            loadViewHelper.showEmpty();
                        }
                        finishFailedRequest(page, adapter);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MDDReleaseRedEnvelopeResp> data) {
                        // The content view is shown before parsing, so a null payload or a parse
                        // exception still leaves content visible.
                        loadViewHelper.showContent();

                        try {
                            //1.获取头部数据
                            MDDReleaseRedEnvelopeResp mDDReleaseRedEnvelopeResp = data.getData();
                            // A null payload ends here without finishing the refresh or load-more
                            // state.
                            if (mDDReleaseRedEnvelopeResp == null) {
                                showToast("data cannot be null");
                                return;
                            }

                            //2.获取列表数据
                            List<ReleaseRedEnvelopeEntity> walletDetailList = mDDReleaseRedEnvelopeResp.dataList;

                            //3.封装列表数据(数据全部注入到WalletDetailBean)
                            List<WalletDetailBean.WalletDetailListBean> walletDetailLists = new ArrayList<>();
                            // Only the initial request sends 0; switching type here makes the rows
                            // of this and later responses carry action "1".
                            if (reqType == 0) {//init request do that
                                type = SHOW_INCOME_RECORD;
                            }

                            for (int i = 0; i < walletDetailList.size(); i++) {
                                ReleaseRedEnvelopeEntity releaseRedEnvelopeEntity = walletDetailList.get(i);

                                WalletDetailBean.WalletDetailListBean walletDetailListBean = new WalletDetailBean.WalletDetailListBean();
                                walletDetailListBean.setType(releaseRedEnvelopeEntity.title);
                                walletDetailListBean.setMoney(releaseRedEnvelopeEntity.money);
                                walletDetailListBean.setCreatetime(releaseRedEnvelopeEntity.time);
                                // Each row's action is the current type as text, for example "2"
                                // for the released list.
                                String reqTypeStr = String.valueOf(type);
                                walletDetailListBean.setAction(reqTypeStr);
                                walletDetailLists.add(walletDetailListBean);

                            }

                            MDDLogUtil.v("ReleaseMDDRedEnvelopeActivity-isNotFirstFetchWithoutHeaderData", isNotFirstFetchWithoutHeaderData);
                            MDDLogUtil.v("ReleaseMDDRedEnvelopeActivity-isLoadMoreEnd", isLoadMoreEnd);
                            // The header is attached once per activity. It is the same inflated
                            // view each time, so any old copy is removed first to avoid adding it
                            // twice.
                            //1.bind the title4bottom info
                            View headerView = bindHeaderInfoData(mDDReleaseRedEnvelopeResp);
                            // bindHeaderInfoData above rewrites the balance and note on every
                            // success, but the view is added to the adapter only on the first
                            // success that arrives before paging has ended.
                            if (!isNotFirstFetchWithoutHeaderData && !isLoadMoreEnd) {//删除的是之前填充进adapter中的头部
                                adapter.removeAllHeaderView();
                                //2.add header
                                adapter.addHeaderView(headerView);
                                isNotFirstFetchWithoutHeaderData = true;
                            }

                            // An empty next page ends paging; an empty first page clears the list
                            // and shows the placeholder.
                            if (walletDetailLists.size() == 0) {//没有数据
                                // Example: page 3 comes back empty, so loadMoreEnd is shown and
                                // later load-more calls stop at the isLoadMoreEnd check.
                                if (page > 1) {
                                    isLoadMoreEnd = true;
                                    adapter.loadMoreEnd();
                                    return;
                                }
                                smartRefreshLayout.finishRefresh();
                                adapter.setNewData(new ArrayList<WalletDetailBean.WalletDetailListBean>());
                                placeHolder.setVisibility(View.VISIBLE);
                                return;
                            }
                            placeHolder.setVisibility(View.GONE);

                            // There are three outcomes. A pull-to-refresh in progress replaces the
                            // list and ends the animation, and a menu pick replaces the list.
                            // Anything else, including the very first load, appends rows and marks
                            // load-more complete. disableLoadMoreIfNotFullPage hides the load-more
                            // footer when the new rows don't fill the screen.
                            if (smartRefreshLayout.getState().isOpening) {//下拉刷新中
                                MDDLogUtil.v("ReleaseMDDRedEnvelopeActivity-isLoadMoreEnd", "isOpening");
                                adapter.setNewData(walletDetailLists);
                                smartRefreshLayout.finishRefresh();
                                adapter.disableLoadMoreIfNotFullPage();
                            } else if (isShowType) {
                                MDDLogUtil.v("ReleaseMDDRedEnvelopeActivity-isLoadMoreEnd", "isShowType");
                                adapter.setNewData(walletDetailLists);
                                isShowType = false;

                                adapter.disableLoadMoreIfNotFullPage();
                            } else {
                                MDDLogUtil.v("ReleaseMDDRedEnvelopeActivity-isLoadMoreEnd", "else");
                                adapter.addData(walletDetailLists);
                                adapter.loadMoreComplete();
                            }

                            boolean hasLoadMore = mDDReleaseRedEnvelopeResp.hasLoadMore();
                            // Same as !hasLoadMore; the next load-more reads it before it bumps
                            // mPage.
                            isLoadMoreEnd = (hasLoadMore) ? false : true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            // A malformed response, such as a null dataList, is treated like a
                            // failed request.
                            finishFailedRequest(page, adapter);
                        }
                    }
                });
    }

    /**
     * Stops any refresh animation, and for a load-more page steps mPage back so the same page is
     * requested next time; a page 1 failure leaves mPage at 1.
     */
    private void finishFailedRequest(int page, BaseQuickAdapter adapter) {
        smartRefreshLayout.finishRefresh();
        if (page > 1) {
            mPage = page - 1;
            adapter.loadMoreFail();
        }
    }

    /**
     * Fills the shared header from the response and returns the headerView field, the same
     * instance on each call; the argument supplies only data.
     */
    public View bindHeaderInfoData(MDDReleaseRedEnvelopeResp mDDReleaseRedEnvelopeResp) {
        //1.钱包内容
        String remainMoney = mDDReleaseRedEnvelopeResp.remainMoney;//待释放余额
        TextView tvPendingBalance = (TextView) headerView.findViewById(R.id.tv_pending_balance);
        // A null or empty balance shows "0".
        tvPendingBalance.setText(TextUtils.isEmpty(remainMoney) ? "0" : remainMoney);

        //2.注意
        String description = mDDReleaseRedEnvelopeResp.description;//描述
        TextView tvNoteTitle = (TextView) headerView.findViewById(R.id.tv_note_title);
        TextView tvNoteContent = (TextView) headerView.findViewById(R.id.tv_note_content);
        if (!TextUtils.isEmpty(description)) {
            tvNoteTitle.setVisibility(View.VISIBLE);
            tvNoteContent.setVisibility(View.VISIBLE);
            tvNoteTitle.setText("注意：");
            // description is rendered as HTML; binding it to this activity lets onDestroy release
            // it with RichText.clear.
            RichText.from(description).type(RichType.html).autoFix(true).bind(this).into(tvNoteContent);

        } else {//没有就隐藏掉
            tvNoteTitle.setVisibility(View.GONE);
            tvNoteContent.setVisibility(View.GONE);

        }

        return this.headerView;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshlayout) {
        // Refresh keeps the current type but restarts paging; onSuccess sees the refreshing state
        // and replaces the list.
        isLoadMoreEnd = false;
        mPage = 1;
        sendToBeReleaseMDDEnvelopeReq(type, mPage, walletDetailListAdapter);
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText resources bound in bindHeaderInfoData.
        RichText.clear(this);
    }

}
