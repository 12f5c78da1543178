/*
 * Fills a dialog body with a vertical list of pintuan entries and lets the user reload it from the
 * server. Callers use the setters before the dialog is built, and assingDatasAndEvents then
 * renders the given entries and wires the refresh button. A refresh goes through HttpUtil and is
 * observed on the main thread; a successful reply updates pageFlag and pageIndex and re-renders
 * through renderList, which builds a fresh adapter each time. Tapping an entry closes the dialog,
 * then either opens the invite screen for a formed team or hands an unfinished entry, with its
 * live remaining time, to OnClickPintuanListener.
 */
package com.zennerel.client.ui.dialog.holder;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hss01248.dialog.Tool;
import com.hss01248.dialog.adapter.SuperLvHolder;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel;
import com.zennerel.client.model.net.pintuan_module.DetailPintuanModel.DetailPintuanUserInfo;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.InviteFriendActivity;
import com.zennerel.client.ui.adapter.pintuan_module.DetailPintuanProjectListAdapter;
import com.zennerel.client.ui.listener.NoDoubleClickListener;

import core.base.log.ToastUtil;
import core.base.views.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 项目详情拼团
 */
public class PintuanProjectListHolder extends SuperLvHolder<ConfigBean> {

    public TextView refreshView;
    public RecyclerView listView;
    public TextView countView;
    /**
     * Last page that loaded successfully. It starts at 1 and is replaced by the requested page
     * only when a reply parses, so a failed or empty reply leaves it unchanged.
     */
    public int pageIndex = 1;
    /**
     * Time handed to the adapter for the first render only; later renders use the response time of
     * the reply instead.
     */
    public long currentTime;
    public List<DetailPintuanUserInfo> userInfos;
    public OnClickPintuanListener clickListener;
    /**
     * Compared with "1" in requestProjectList to pick the page, and overwritten by the isPage
     * value of each successful reply, so the next refresh follows the latest reply.
     */
    public String pageFlag;
    public String projectId;

    public PintuanProjectListHolder(Context context) {
        super(context);
    }

    public void setCurrentTime(long currentTime) {
        this.currentTime = currentTime;
    }

    public void setUserInfos(List<DetailPintuanUserInfo> userInfos) {
        this.userInfos = userInfos;
    }

    public void setClickListener(OnClickPintuanListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setPageFlag(String pageFlag) {
        this.pageFlag = pageFlag;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    @Override
    public void assingDatasAndEvents(Context context,
                                     @Nullable final ConfigBean config) {
        // Draws the entries supplied through setUserInfos. If none were set or the list is empty,
        // renderList leaves the list view as it is.
        renderList(context, userInfos, currentTime, config);
        // projectId and pageFlag are read when the click happens, not when the listener is
        // attached, so a reply that changed pageFlag steers the next refresh.
        refreshView.setOnClickListener(new NoDoubleClickListener() {
            @Override
            public void onDebouncedClick(View v) {
                requestProjectList(context, config, projectId, pageFlag);
            }
        });
    }

    @Override
    public int setLayoutRes() {
        return R.layout.dialog_pintuan_project_list_layout;
    }

    @Override
    public void findViews() {
        refreshView = (TextView) rootView.findViewById(R.id.tv_refresh_data);
        listView = (RecyclerView) rootView.findViewById(R.id.rv_pintuan_list);
        countView = (TextView) rootView.findViewById(R.id.tv_pintuan_count);
    }

    private void requestProjectList(Context context, final ConfigBean config, String projectId, String flag) {
        // A flag of "1" asks for page 1. Any other value, null included, asks for the page after
        // the last one loaded; for example, pageIndex 2 with flag "0" requests page 3.
        int theRequestPage = 1;
        if (TextUtils.equals(flag, "1")) {
            theRequestPage = 1;
        } else {
            theRequestPage = pageIndex + 1;
        }
        // The chosen page travels on as theRequestPage so the success handler can store it in
        // pageIndex.
        fetchPage(context, config, projectId, 1, theRequestPage);
    }

    private final void fetchPage(Context context, final ConfigBean config, final String projectId, int requestPage, int theRequestPage) {
        HttpUtil.getProjectPintuanList(projectId, requestPage, theRequestPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<DetailPintuanModel>>() {

                    @Override
                    public void onSuccess(BaseEntity<DetailPintuanModel> response) {
                        try {
                            // The page index advances only after the list and the response time
                            // have been checked.
                            DetailPintuanModel data = response.getData();
                            String currentTime = response.getRespTime();
                            // pageFlag is stored before the list is checked, so it changes even
                            // when the reply carries no entries.
                            pageFlag = data.getIsPage();//是否还有更多剩余
                            final List<DetailPintuanUserInfo> configs = data.getPintuanUserInfos();//用户拼团信息
                            if (configs == null) {
                                showMessage(context, "加载失败!");
                                return;
                            }
                            // An empty or null response time becomes 0. A non-numeric one throws
                            // NumberFormatException and lands in the catch below with a failure
                            // toast, as does a null data object at getIsPage.
                            long longCurrentTime = !TextUtils.isEmpty(currentTime) ? Long.valueOf(currentTime) : 0;
                            pageIndex = theRequestPage;
                            renderList(context, configs, longCurrentTime, config);
                        } catch (Exception e) {
                            e.printStackTrace();
                            showMessage(context, "加载失败!");
                        }
                    }

                    // Timeouts and server errors only toast the text after the base handling; the
                    // list, pageIndex and pageFlag stay as they were.
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showMessage(context, msg);
                    }

                    @Override
                    public void onError(int code, String errorMsg, String message) {
                        super.onError(code, errorMsg, message);
                        showMessage(context, errorMsg);
                    }
                });
    }

    private void showMessage(Context context, String msg) {
        ToastUtil.showToast(context, msg);
    }

    /**
     * Shows the entries in a newly created adapter that replaces whatever adapter the list had. A
     * null or empty list changes nothing, so earlier entries stay visible. The count view appears
     * only from four entries up: 4 entries show it, while 3 hide it with INVISIBLE, which keeps
     * its space.
     */
    private void renderList(final Context context, List<DetailPintuanUserInfo> configs, long currentTime, ConfigBean config) {
        if (configs != null && configs.size() > 0) {
            if (configs.size() >= 4) {
                countView.setVisibility(View.VISIBLE);
            } else {
                countView.setVisibility(View.INVISIBLE);
            }

            final DetailPintuanProjectListAdapter pintuanAdapter = new DetailPintuanProjectListAdapter(new ArrayList<DetailPintuanModel.DetailPintuanUserInfo>());
            LinearLayoutManager layoutManager = new LinearLayoutManager(context);
            layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            listView.setLayoutManager(layoutManager);
            listView.setAdapter(pintuanAdapter);

            // The dialog flag and current time are given to the adapter before setNewData hands
            // over the entries.
            pintuanAdapter.setFromDialog(true);//标识是否从弹框打开
            pintuanAdapter.setCurrentTime(currentTime);
            pintuanAdapter.setNewData(configs);
            //添加点击监听事件
            pintuanAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    //关闭弹框
                    Tool.dismiss(config);
                    if (clickListener != null) {
                        DetailPintuanUserInfo pintuanUserInfo = pintuanAdapter.getData().get(position);

                        if (pintuanUserInfo.isTimeEnd()) {//拼团时间已结束
                            return;
                        }
                        if (pintuanUserInfo.isTeam()) {//已成团
                            String orderId = pintuanUserInfo.getOrderId();
                            if (!TextUtils.isEmpty(orderId)) {
                                InviteFriendActivity.start(view.getContext(), orderId, true);
                            } else {
                                ToastUtil.showToast(view.getContext(), "邀请好友失败!");
                            }
                        } else {//拼团中
                            // The remaining time comes from the adapter's countdown view at the
                            // same position, not from the entry, so it reflects the countdown at
                            // the moment of the tap.
                            CountdownView countdownView = pintuanAdapter.getDialogCountdownViewDetailList().get(position);
                            long remainTime = countdownView.getRemainTime();
                            // newPintuanUserInfo is the same object as pintuanUserInfo, so
                            // setTotalTime also changes the entry held by the adapter.
                            DetailPintuanUserInfo newPintuanUserInfo = pintuanUserInfo;
                            newPintuanUserInfo.setTotalTime(remainTime);
                            clickListener.onClick(newPintuanUserInfo, position, remainTime);
                        }
                    }
                }
            });

            //倒计时结束移除项目回调
            pintuanAdapter.setCountdownDialogCallbackListener(new DetailPintuanProjectListAdapter.OnCountdownDialogCallbackListener() {
                @Override
                public void onRemoveDialogProject(int position) {
                    // Removes the entry whose countdown ended and recomputes the count view with
                    // the same four-entry threshold; an already empty list is left alone.
                    List<DetailPintuanUserInfo> data = pintuanAdapter.getData();
                    if (data.size() > 0) {
                        data.remove(position);
                        pintuanAdapter.notifyDataSetChanged();
                        if (data.size() >= 4) {
                            countView.setVisibility(View.VISIBLE);
                        } else {
                            countView.setVisibility(View.INVISIBLE);
                        }
                    }
                }
            });
        }
    }

    public interface OnClickPintuanListener {

        void onClick(DetailPintuanModel.DetailPintuanUserInfo pintuanUserInfo, int position, long totalTime);
    }

}
