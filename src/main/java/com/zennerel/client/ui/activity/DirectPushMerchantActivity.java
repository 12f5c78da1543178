/*
 * Shows a paged list of the user's directly pushed merchants, fetched page by page from the
 * server. loadData and pull-to-refresh both request page 1, and load-more requests the page after
 * currentPage. Every request goes through sendDirectPushAgentListReq. Its success handler either
 * replaces the adapter rows (page 1) or appends them (later pages), and it switches the
 * placeholder between loading, content and empty. When no further page exists, it turns load-more
 * off and adds a single footer. onFinish then stops the matching spinner through delayCompleted
 * and refreshCompleted, and a separate helper pair builds and dismisses a two-button CommonDialog.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.o2o_module.InviteBusinessDetailResp;
import com.zennerel.client.model.net.o2o_module.InviteBusinessListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.agentmodule.DirectPushBusinessListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.util.LoadHelperUtils;

import java.util.ArrayList;

import rx.android.schedulers.AndroidSchedulers;

/**
* 直推商家
*/
public class DirectPushMerchantActivity extends TitleBarAty implements OnRefreshListener, OnLoadMoreListener {
    public static final int REQ_CODE = 1000;
    /**
     * Delay in milliseconds before the pull-to-refresh spinner is hidden once a page-1 request
     * finishes; load-more spinners are hidden with no delay.
     */
    public static final int REFRESH_MIN_TIME = 1000;
    /**
     * Opens the screen with no extras and without waiting for a result.
     */
    public static void start(Context context){
        context.startActivity(new Intent(context, DirectPushMerchantActivity.class));
    }
    @BindView(R.id.rel_load_place_holder)
    public RelativeLayout loadPlaceHolderRel;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    public LoadViewHelper loadViewHelper;
    public CommonDialog commonDialog;
    public DirectPushBusinessListAdapter adapter;
    /**
     * Last page number loaded; refresh and loadData reset it to 1, and only a successful load-more
     * response moves it forward. Example: after pages 1 and 2 it is 2, so load-more asks for page
     * 3; if that request fails it stays 2 and the next attempt asks for page 3 again.
     */
    public int currentPage = 1;
    /**
     * Holds only the list from the latest response, whichever page it was; the adapter keeps the
     * accumulated rows.
     */
    public ArrayList<InviteBusinessDetailResp> dataList;

    /**
    * 初始化列表
    */
    @Override
    public void initVariables() {
        super.initVariables();
        // The adapter starts empty; rows arrive later through setNewData or addData in the
        // response handler.
        adapter = new DirectPushBusinessListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_direct_push_merchant, "直推商家");
        commonDialog = new CommonDialog(mContext);
        swipeToLoadLayout.setOnRefreshListener(this);
        swipeToLoadLayout.setOnLoadMoreListener(this);
        // The placeholder's retry button reruns the full first-page load, including the loading
        // state.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadPlaceHolderRel, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        // The placeholder stays in the loading state until the response handler picks content or
        // empty.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        currentPage = 1;
        sendDirectPushAgentListReq(currentPage, false);
    }

    @Override
    public void onLoadMore() {
        // currentPage is not advanced here; the success handler sets it to the requested page only
        // once that page has arrived.
        sendDirectPushAgentListReq(currentPage+1,true);
    }

    @Override
    public void onRefresh() {
        // With no network the refresh sends no request and only stops the refresh spinner.
        if (!NetWorkUtil.isNetworkAvailable(mContext)){
            swipeToLoadLayout.setRefreshing(false);
            return;
        }
        // Load-more is switched back on here because a previous last page may have disabled it;
        // refreshing starts the paging over.
        swipeToLoadLayout.setLoadingMore(true);
        swipeToLoadLayout.setLoadMoreEnabled(true);
        currentPage = 1;
        sendDirectPushAgentListReq(1,false);
    }

    /**
    * 请求直推商家列表
    */
    private void sendDirectPushAgentListReq(final int page, final boolean isLoadMore) {
        // Results are observed on the main thread because every callback below updates views.
        HttpUtil.fetchInviteBusinessList(String.valueOf(page)).observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<InviteBusinessListResp>>() {
                @Override
                public void onFinish(int tag,String code, BaseEntity<InviteBusinessListResp> o) {
                    super.onFinish(tag,code, o);
                    // Stops the spinner that belongs to this request: load-more at once, refresh
                    // after REFRESH_MIN_TIME.
                    delayCompleted(System.currentTimeMillis(), isLoadMore);
                }

                @Override
                public void onConnectionTimeout(String errorMsg) {
                    super.onConnectionTimeout(errorMsg);
                    // A timeout shows the empty placeholder and leaves the adapter rows unchanged.
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }

                @Override
                public void onError(int tag,String code, String errorMsg) {
                    super.onError(tag,code, errorMsg);
                    // A server or network error is shown the same way as a timeout.
                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                }


                @Override
                public void onSuccess(BaseEntity<InviteBusinessListResp> tBaseEntity) {
                    // Any exception here, such as null data, is printed, the list is left as it
                    // was and the error state is shown.
                    try{
                        InviteBusinessListResp resp = tBaseEntity.getData();
                        dataList = resp.inviteBusinessList;
                        // A response with no list at all is treated as empty.
                        if (dataList ==null){
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        } else {
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            // isNextPage from the response decides whether paging continues after
                            // this page.
                            boolean isNextPage = resp.isNextPage();
                            if (isLoadMore) {
                                // Commit the page number only now, so a failed load-more retries
                                // the same page.
                                currentPage = page;
                                // An empty later page ends paging. The footer-count check adds the
                                // end footer only once, even if the end is reached more than once.
                                if (dataList.size() <= 0) {
                                    swipeToLoadLayout.setLoadingMore(false);
                                    swipeToLoadLayout.setLoadMoreEnabled(false);
                                    if (adapter.getFooterLayoutCount() <= 0)
                                        FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                } else {
                                    // Later pages are appended after the rows already shown.
                                    adapter.addData(dataList);
                                    if (!isNextPage) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0)
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                }
                            } else {
                                // An empty first page shows the empty placeholder; rows from an
                                // earlier load stay in the adapter behind it.
                                if (dataList.size() <= 0) {
                                    LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                } else {
                                    // A first page replaces all rows, so a refresh drops pages
                                    // loaded before it.
                                    adapter.setNewData(dataList);
                                    // The first page was also the last, so load-more is turned off
                                    // and the end footer is added.
                                    if (!isNextPage) {
                                        swipeToLoadLayout.setLoadingMore(false);
                                        swipeToLoadLayout.setLoadMoreEnabled(false);
                                        if (adapter.getFooterLayoutCount() <= 0)
                                            FooterViewUtil.getInstance().addFooterView(mContext, recyclerView, adapter);
                                    }
                                }
                            }
                        }
                    }catch (Exception e){
                        e.printStackTrace();
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }
                }
        });
    }

    /**
     * SwipeToLoadLayout停止刷新
     * @param currentTimeMillis currentTimeMillis
     * @param isLoadMore isLoadMore
     */
    private void delayCompleted(long currentTimeMillis, boolean isLoadMore) {
        // Load-more spinners stop immediately; refresh spinners are held for REFRESH_MIN_TIME
        // (1000 ms).
        if (isLoadMore){
            refreshCompleted(isLoadMore,0);
        } else {
            refreshCompleted(isLoadMore,REFRESH_MIN_TIME);
        }
    }

    private void refreshCompleted(final boolean isLoadMore, long delayMillis) {
        // The field is null once the view binding has been unbound; in that case there is no
        // spinner left to stop.
        if (swipeToLoadLayout == null){
            return;
        }
        swipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because it runs up to a second later, by which
                // time unbind may have cleared the field.
                if (swipeToLoadLayout !=null){
                    if (isLoadMore){
                        swipeToLoadLayout.setLoadingMore(false);
                    } else {
                        swipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        },delayMillis);
    }

    /**
     * Dialog
     * @param title title
     * @param msg msg
     */
    private void showAgentDialog(String title, String msg) {
        // Both buttons only close the dialog; neither one triggers any other action.
        operation(mContext, title, msg, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * Dialog
     * @param title title
     * @param text text
     * @param btn1Text btn1Text
     * @param listener1 listener1
     * @param btn2Text btn2Text
     * @param listener2 listener2
     */
    private void operation(Context context, String title, String text, String btn1Text, View.OnClickListener listener1, String btn2Text, View.OnClickListener listener2) {
        // Each call builds a new dialog and stores it in commonDialog, so the button listeners
        // that dismiss commonDialog close the one most recently shown. Because it is not
        // cancelable, back and outside taps do not close it; only the buttons do.
        commonDialog = new CommonDialog.Builder(context)
                .setLeftButton(btn1Text, listener1)
                .setRightButton(btn2Text, listener2)
                .setTitle(title).setContent(text)
                .setCancelable(false).create();
        commonDialog.show();
    }
    private void dismissDialog(Dialog dialog) {
        // A null or already hidden dialog is left alone, so dismissing twice does nothing.
        if (dialog!=null && dialog.isShowing()){
            dialog.dismiss();
        }
    }
}
