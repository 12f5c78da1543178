/*
 * Shows the user's applications as a paged list with pull-to-refresh and load-more, and starts a
 * new application once an invitation code passes a server check. initVariables reads the
 * page-source flag and builds the adapter. initViews wires the title bar and swipe listeners and
 * registers for events. loadData then fetches page 1 behind a loading dialog. A refresh, an
 * ApplyEvent with status 1, or a RESULT_OK return from ApplyBusinessAty reloads the list from page
 * 1. The add-store button opens a dialog whose text this activity watches, and a verified code
 * starts ApplyBusinessAty for a result.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.ApplyEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.stationed.ApplicationListResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.stationed.ApplicationListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.InvitationCodeDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.FooterViewUtil;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.system.ABPhone;
import core.base.utils.DensityUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能:申请列表界面
 */

public class ApplicationListAty extends TitleBarAty
        implements  TextWatcher, OnRefreshListener, OnLoadMoreListener {

    /**
     * Request code used when starting ApplyBusinessAty; onActivityResult refreshes the list only
     * when this code comes back with RESULT_OK.
     */
    public static final int REQ_CODE = 101;
    /**
     * Intent extra key for a boolean that start() writes; initVariables reads it into mIsH5Page,
     * and it defaults to false when absent.
     */
    public static final String EXTRA_PAGE_SOURCE = "page_source";
    /**
     * Minimum time in milliseconds, used by delayCompleted, before the refresh or load-more
     * indicator is cleared.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * Assigned by ApplicationListAty_ViewBinding and set back to null by its unbind, which is why
     * refreshCompleted checks it for null.
     */
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    @BindView(R.id.swipe_target)
    public RecyclerView rvApplicationList;

    /**
     * Last page that came back with items. Load-more asks for mPage + 1 and only stores it after a
     * non-empty reply. For example, with mPage at 2 a load-more requests page 3; if page 3 is
     * empty, mPage stays 2 and the next load-more asks for page 3 again.
     */
    public int mPage = 1;
    /**
     * When true, the title bar's back button goes to the main tab screen instead of finishing this
     * activity.
     */
    public boolean mIsH5Page;
    /**
     * Latest text of the invitation dialog's input, written by afterTextChanged and read by the
     * dialog's positive button.
     */
    public String invitationCode;

    /**
     * Both the dialog and its builder are replaced on each showInvitationCodeDialog call. The
     * builder is also used afterwards to report verification errors.
     */
    public InvitationCodeDialog invitationCodeDialog;
    public InvitationCodeDialog.Builder builder;

    public ApplicationListAdapter adapter;

    /**
     * FLAG_ACTIVITY_CLEAR_TOP closes any activities above an existing instance of this screen in
     * the task, instead of stacking another copy on top of them.
     */
    public static void start(Context context, boolean pageSource) {
        Intent intent = new Intent(context, ApplicationListAty.class);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageSource);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Read here rather than in initViews so the flag is already set before any title bar click
        // can happen.
        mIsH5Page = getIntent().getBooleanExtra(EXTRA_PAGE_SOURCE, false);
        initAdapter();
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Sets the layout together with the title text. The event-bus registration that follows is
        // paired with the unregister in onDestroy.
        setContentView(R.layout.aty_application_list, "申请列表");
        EventClient.registerSafely(this);
        TitleBar titleBar = getTitleBar();
        if(titleBar!=null){
            titleBar.setRight01Visibility(View.VISIBLE);
            titleBar.setRightImg(R.mipmap.icon_mine_call_black);
            // Back press: when the page source flag is set, it navigates to the main tab screen;
            // otherwise it just finishes this activity.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mIsH5Page){
                        MainTabAty.toMainTabActivity();
                    }else{
                        finish();
                    }
                }
            });
            // Right button: dials the customer service number from UserController, or shows a
            // toast when that number is empty or null.
            titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String customerServiceTel = UserController.getCustomerServiceTel();
                    if(TextUtils.isEmpty(customerServiceTel)){
                        showToast(R.string.phone_not_on_call);
                    }else{
                        ABPhone.callPhone(v.getContext(), customerServiceTel);
                    }
                }
            });
        }
        // This activity serves as both the refresh and the load-more listener, so onRefresh and
        // onLoadMore below are driven by the swipe layout.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);

    }

    @Override
    public void loadData() {
        super.loadData();
        // The first fetch runs as a refresh (loadMore false). Its loading dialog is dismissed in
        // onError or onSuccess.
        LoadingDialog.show(this);
        sendHttpApplicationListRequest(mPage, false);
    }



    /**
     * Runs on the main thread because onRefresh touches views. Only applyStatus 1 triggers a
     * reload; other statuses are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ApplyEvent event) {
        if (event.applyStatus == 1) {
            onRefresh();
        }
    }



    /**
     * The list starts empty. A blank 30dp view is added as a footer to leave space under the last
     * item. Note that onRefresh later removes all footers, this one included.
     */
    private void initAdapter() {
        adapter = new ApplicationListAdapter(new ArrayList<>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rvApplicationList.setLayoutManager(layoutManager);
        View view =new View(this);
        view.setLayoutParams(new RadioGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(this,30.0F)));
        adapter.setFooterView(view);
        rvApplicationList.setAdapter(adapter);
        // BaseQuickAdapter needs the RecyclerView bound before setEmptyView(layoutId), because the
        // empty layout is inflated against it.
        adapter.bindToRecyclerView(rvApplicationList);
        adapter.setEmptyView(R.layout.layout_empty_data);
        // Replaces the empty layout's default text with a message for this list.
        TextView tvEmptyTip = adapter.getEmptyView().findViewById(R.id.tv_empty_text);
        tvEmptyTip.setText("亲，暂无申请列表~");
        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item at the clicked position is cast to ApplicationListResp. Its id and
                // state are passed to ApplyBusinessAty's result screen together with a false flag.
                ApplicationListResp resp = (ApplicationListResp) adapter.getData().get(position);
                String examineResultId = resp.getId();
                String state = resp.getState();
                ApplyBusinessResultAty.start(view.getContext(),examineResultId,state,false);
            }
        });
    }


    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Copies the dialog's text on every edit, so invitationCode always matches the input; an
        // empty input gives "".
        String text = s.toString();
        if (TextUtils.isEmpty(text)) {
            invitationCode = "";
        }
        invitationCode = text;
    }

    /**
     * Invoked through the debounced listener that ApplicationListAty_ViewBinding attaches to the
     * add-store button.
     */
    @OnClick(R.id.btn_add_store)
    public void onClick() {
        showInvitationCodeDialog();
    }


    @Override
    public void onRefresh() {
        // Re-enables load-more, which a no-more-data reply turns off. Removing the footers drops
        // any no-more-data footer. Resetting mPage to 1 makes the reply replace the list through
        // setNewData.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        adapter.removeAllFooterView();
        mPage = 1;
        sendHttpApplicationListRequest(mPage, false);
    }


    @Override
    public void onLoadMore() {
        // Leaves mPage unchanged; onSuccess advances it only when the requested page actually has
        // items.
        sendHttpApplicationListRequest(mPage + 1, true);
    }


    private void sendHttpApplicationListRequest(final int page, final boolean loadMore) {
        // Start time of the request, passed to delayCompleted so the indicator stays visible for
        // at least REFRESH_MIN_TIME.
        final long startTimeMillis = System.currentTimeMillis();
        // observeOn(mainThread) delivers the callbacks on the UI thread, since they update the
        // adapter, dialog and swipe layout.
        HttpUtil.getApplicationList(page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<ApplicationListResp>>>() {

                    @Override
                    public void onFinish(int code, String message, BaseEntity<List<ApplicationListResp>> baseResponse) {
                        super.onFinish(code, message, baseResponse);
                        // Clears whichever indicator matches loadMore, timed from this request's
                        // start.
                        delayCompleted(startTimeMillis,loadMore);
                    }

                    @Override
                    public void onError(int code, String message, String type) {
                        super.onError(code, message, type);
                        LoadingDialog.dismissIfShowing();
                        // When loading more, code 1001 is treated as the end of the list:
                        // load-more is stopped and disabled and a no-more-data footer is added.
                        // For a refresh, 1001 only dismisses the dialog. Any other code is passed
                        // to le with the message.
                        if (code == 1001) {
                            if (loadMore) {
                                mSwipeToLoadLayout.setLoadingMore(false);
                                mSwipeToLoadLayout.setLoadMoreEnabled(false);
                                FooterViewUtil.getInstance().addNoMoreDataFooter(ApplicationListAty.this,rvApplicationList,adapter);
                            }
                        } else {
                            le(code + message);
                        }

                    }


                    @Override
                    public void onSuccess(BaseEntity<List<ApplicationListResp>> baseResponse) {
                        try {
                            LoadingDialog.dismissIfShowing();
                            List<ApplicationListResp> applicationList = baseResponse.getData();
                            // A null or empty reply leaves the adapter as it is in both modes, so
                            // a refresh that returns nothing keeps the old items.
                            if (applicationList != null && applicationList.size() > 0) {
                                if (loadMore) {
                                    // The only place mPage advances, and it happens only after a
                                    // non-empty page has arrived.
                                    mPage = page;
                                    adapter.addData(applicationList);
                                } else {
                                    adapter.setNewData(applicationList);
                                }

                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }


    /**
     * Checks the code on the server. On error, the server message goes to the builder's
     * onEnterInvitationCodeListener. On success, ApplyBusinessAty starts for REQ_CODE with
     * operation_type 1 and the code, and the dialog closes.
     */
    private void sendHttpInvitationCodeVerifyRequest(final String code) {
        HttpUtil.checkInvitationCode(code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String message, String type) {
                        super.onError(code, message, type);
                        MDDLogUtil.v("", code + message);
                        builder.onEnterInvitationCodeListener(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        Intent intent = new Intent(ApplicationListAty.this, ApplyBusinessAty.class);
                        intent.putExtra("operation_type", 1);
                        intent.putExtra("invitation_code", code);
                        startActivityForResult(intent,REQ_CODE);
                        dismissDialog(invitationCodeDialog);
                    }
                });
    }


    /**
     * 功能:延迟结束刷新状态
     */
    private void delayCompleted(long curTimeMillis, boolean loadMore) {
        // If the request took less than REFRESH_MIN_TIME, the full 1500 ms delay is applied, not
        // the remainder. For example, a 400 ms request ends the indicator about 1900 ms after the
        // start, while a 2000 ms request ends it at once.
        long usingTime = System.currentTimeMillis() - curTimeMillis;
        if (usingTime < REFRESH_MIN_TIME) {
            refreshCompleted(loadMore, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(loadMore, 0);
        }
    }

    /**
     * 功能:结束刷新状态
     */
    private void refreshCompleted(final boolean loadMore, long delayMillis) {
        // The layout is null once the bindings are cleared, so no runnable is posted then.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because the bindings can be cleared during the
                // delay.
                if (mSwipeToLoadLayout != null) {
                    // Load-more requests clear the load-more indicator; page-1 requests clear the
                    // refresh indicator.
                    if (loadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both the result code and the request code must match before the list reloads from page
        // 1.
        if(resultCode== Activity.RESULT_OK&&requestCode==REQ_CODE){
            onRefresh();
        }
    }


    /**
     * Does nothing for a null dialog or one that is not showing, so it can be called from several
     * paths.
     */
    public void dismissDialog(final Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }


    /**
     * 功能:邀请码弹窗
     */
    private void showInvitationCodeDialog() {
        // A new builder and dialog are created on every call, and the fields point to the newest
        // ones.
        builder = new InvitationCodeDialog.Builder(this);
        builder.setNegativeListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(invitationCodeDialog);
            }
        });
        builder.setPositiveListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MDDLogUtil.v("onClick-invitationCode", invitationCode);
                // An empty code is reported to the builder with an empty message and no request is
                // sent; any other code goes to the server check.
                if (TextUtils.isEmpty(invitationCode)) {
                    builder.onEnterInvitationCodeListener("");
                } else {
                    sendHttpInvitationCodeVerifyRequest(invitationCode);
                }

            }
        });
        // This activity's afterTextChanged receives the dialog input's text and keeps
        // invitationCode up to date.
        builder.setTextWatcher(this);
        invitationCodeDialog = builder.create();
        invitationCodeDialog.show();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with registerSafely in initViews, so event callbacks stop once the activity is
        // destroyed.
        EventClient.unregisterSafely(this);
    }
}
