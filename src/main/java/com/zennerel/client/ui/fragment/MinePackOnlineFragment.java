/*
 * Shows the user's packages in a paged, pull-to-refresh list where each package's child services
 * can be checked, and starts an appointment from the checked services. onCreateView sets up the
 * adapter and its check listener, then loads page 1. Each response restores saved check states
 * onto the new beans, then either replaces or appends the adapter data. Each toggle updates
 * checkedStateMap, chooseServiceMap and showPackList, then recounts mTotalCount. The reserve
 * button prunes showPackList, checks the count and the beauty ids, and passes the JSON from
 * parseData plus showPackList to the appointment screen.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.google.gson.Gson;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.model.net.UpLoadPackResp;
import com.zennerel.client.model.net.UserPackResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.AppointmentFormAty;
import com.zennerel.client.ui.adapter.OnlinePackAdapter;
import com.zennerel.client.ui.adapter.OnlinePackServiceAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.util.FooterViewUtil;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 我的套餐列表
 */
public class MinePackOnlineFragment extends BasicFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView minePackRvMain;
    @BindView(R.id.btn_reserve_package)
    public Button reserveBtn;
    @BindView(R.id.mine_pack_LlBoom)
    public LinearLayout mineLlBoom;
    @BindView(R.id.rel_invalid_data)
    public RelativeLayout invalidDataRel;
    @BindView(R.id.linear_empty_data)
    public LinearLayout emptyDataLinear;
    @BindView(R.id.iv_empty_icon)
    public ImageView ivEmptyIcon;
    @BindView(R.id.tv_empty_text)
    public TextView tvEmptyText;

    /**
     * Holds the last page returned by the server; it stays unchanged when the response data is
     * null.
     */
    public List<UserPackResp> dataList; //接口数据
    public CommonDialog commonDialog;
    public OnlinePackAdapter mOnlinePackAdapter; //适配器
    /**
     * Gets one entry per order, created when that order's first service is checked. Its child list
     * is the same list object stored in chooseServiceMap, so adds and removes made through the map
     * also show here.
     */
    public ArrayList<UserPackResp> showPackList = new ArrayList<>(); //传给预约页面的套餐列表
    /**
     * Maps an order id string to the children currently checked in that order. An order's entry is
     * removed once its list becomes empty, so the map never keeps empty lists.
     */
    public Map<String, List<UserPackResp.ChildBean>> chooseServiceMap = new HashMap<>(); //用于提交服务参数提交
    /**
     * Filled by addDataToMap with each package's child list, keyed by the parsed order id. A later
     * page with the same order id replaces the earlier list.
     */
    public Map<Integer, List<UserPackResp.ChildBean>> outerLayerMap = new HashMap<>(); //按订单号存放子服务数据
    /**
     * Maps a child service id to its last checked state. Because it survives refreshes and later
     * pages, reloaded beans get their selection back.
     */
    public Map<Integer, Boolean> checkedStateMap = new HashMap<>(); //保存子服务的勾选状态

    /**
     * Overwritten by every toggle with that service's order id.
     */
    public int mOrderId; //父级订单  点击服务时记录对应的父级id
    /**
     * Advanced only when a load-more request succeeds and reset to 1 by refresh. A failed
     * load-more therefore asks for the same page again next time.
     */
    public int mPage = 1;  //当前页码
    /**
     * Recomputed by calculate over every loaded row after each toggle. onViewClicked reads it to
     * refuse an empty selection.
     */
    public int mTotalCount = 0; //总数量
    /**
     * Milliseconds the refresh or load-more indicator stays visible at minimum.
     */
    public static final int REFRESH_MIN_TIME = 1000;

    /**
     * Attaches an empty argument Bundle.
     */
    public static MinePackOnlineFragment newInstance() {
        Bundle args = new Bundle();
        MinePackOnlineFragment fragment = new MinePackOnlineFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_mine_pack_online);
        // Listeners and the adapter are set up before the first request, so its response always
        // finds an adapter to fill.
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        initializerAdapter();
        // The first load counts as a refresh (loadMore false), so its data replaces the adapter
        // contents instead of being appended.
        sendDataRequest(mPage, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops all saved check states along with the fragment.
        if (checkedStateMap != null) {
            checkedStateMap.clear();
        }
    }

    @Override
    public void onLoadMore() {
        // Asks for the following page without changing mPage yet; onSuccess commits the new page
        // number.
        sendDataRequest(mPage + 1, true);
    }

    @Override
    public void onRefresh() {
        // Without a network, the spinner is stopped and the current list and page stay as they
        // are.
        if (!NetWorkUtil.isNetworkAvailable(mContext)) {
            mSwipeToLoadLayout.setRefreshing(false);
            return;
        }
        // Restarts at page 1 and re-enables load-more, which onError disables. It also removes the
        // footer that a failed load-more adds.
        mPage = 1;
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mOnlinePackAdapter.removeAllFooterView();
        sendDataRequest(mPage, false);
    }

    /*** 首次加载默认选择  用于刷新选择状态 */
    private void addDataToMap(List<UserPackResp> dataList) {
        // A non-numeric order or child id throws NumberFormatException here. The try in onSuccess
        // catches it, so the adapter is not updated for that response.
        for (int i = 0; i < dataList.size(); i++) {
            UserPackResp resp = dataList.get(i);
            int order_id = Integer.valueOf(resp.getOrderId());
            ArrayList<UserPackResp.ChildBean> child_list = resp.getChild();
            for (int j = 0; j < child_list.size(); j++) {
                UserPackResp.ChildBean child_bean = child_list.get(j);
                // The child's id is passed, so the lookup matches the keys that the listener
                // writes into checkedStateMap.
                restoreCheckedState(Integer.valueOf(child_bean.getId()), child_bean); //首次进入页面，按最新重新加载勾选状态
            }
            outerLayerMap.put(order_id, child_list);
        }
    }

    /*** 统计选中的服务数量*/
    private void calculate() {
        // Counts checked children across every row held by the adapter, on all loaded pages. For
        // example, packages with 2 and 1 checked children give 3.
        mTotalCount = 0;
        List<UserPackResp> dataList = mOnlinePackAdapter.getData();
        for (int i = 0; i < dataList.size(); i++) {
            UserPackResp resp = dataList.get(i);
            int order_id = Integer.valueOf(resp.getOrderId());
            ArrayList<UserPackResp.ChildBean> child_list = resp.getChild();
            for (int j = 0; j < child_list.size(); j++) {
                if (child_list.get(j).isChecked()) {
                    mTotalCount++;
                }
            }
        }
    }

    /*** 刷新的延时操作*/
    private void delayCompleted(long start, final boolean loadMore) {
        // Worked example: a call 300 ms after start gives a 1000 ms delay, and one 1200 ms after
        // start gives 0. onFinish passes the time the request was sent as start.
        long delay = System.currentTimeMillis() - start < REFRESH_MIN_TIME ? REFRESH_MIN_TIME : 0;
        // The delay is the whole minimum rather than the time remaining, so a fast response keeps
        // the spinner for a full 1000 ms after it arrives.
        refreshCompleted(loadMore, delay);
    }

    /*** 延时结束加载更多或刷新状态*/
    private void refreshCompleted(final boolean loadMore, long delay) {
        // The bound layout is null once the views are unbound, so there is nothing to stop.
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again because the views may be unbound while the delayed task waits.
                if (mSwipeToLoadLayout != null) {
                    // loadMore chooses which of the two indicators is stopped.
                    if (loadMore) {
                        mSwipeToLoadLayout.setLoadingMore(false);
                    } else {
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delay);
    }

    /*** 关闭窗体*/
    private void dismissDialog() {
        if (commonDialog != null && commonDialog.isShowing()) {
            commonDialog.dismiss();
        }
    }

    /***查找存在不同门店的美容师id*/
    private int findDifferentBeautyId(ArrayList<UserPackResp> showPackList) {
        // Returns -1 when there are fewer than two entries or all beauty ids match. Otherwise it
        // returns the first id that differs from entry 0; for example, ids 5, 5, 7 give 7.
        int differentBeautyId = -1;
        if (showPackList.size() > 1) { //大于1的时候进行比较
            int sourceBeautyId = Integer.valueOf(showPackList.get(0).getBeautyId());
            // Starting at 0 only compares the first entry with itself, which never matches as
            // different.
            for (int i = 0; i < showPackList.size(); i++) {
                int nextBeautyId = Integer.valueOf(showPackList.get(i).getBeautyId());
                if (sourceBeautyId != nextBeautyId) { //存在不同美容师id
                    differentBeautyId = nextBeautyId;
                    return differentBeautyId;
                }
            }
        }
        return differentBeautyId;
    }

    /*** 服务的监听器 是在同一个父级订单的*/
    private OnlinePackServiceAdapter.ServiceCheckedListener getListener() {
        // Set on the adapter in initializerAdapter and called on every check or uncheck of a
        // service.
        OnlinePackServiceAdapter.ServiceCheckedListener listener = new OnlinePackServiceAdapter.ServiceCheckedListener() {
            @Override
            public void onCheckedListener(UserPackResp.ChildBean childBean, BelongBeautyBean beautyBean, String serviceType, String orderId, String packageId, String serviceName, int position, boolean isChecked) {
                // Saved under the child id so that addDataToMap can restore this state after a
                // refresh or page load.
                checkedStateMap.put(Integer.valueOf(childBean.getId()), isChecked); //记录操作结果
                childBean.setChecked(isChecked);
                mOrderId = Integer.valueOf(orderId);
                MDDLogUtil.v("orderId", orderId);
                // true存储
                if (isChecked) {
                    // The first checked service of an order creates a showPackList entry carrying
                    // the package id, service name and beauty from the callback. The same new list
                    // then goes into chooseServiceMap.
                    if (chooseServiceMap.get(orderId) == null) { //不存在,加入新的集合
                        MDDLogUtil.v("chooseServiceMap.get(orderId) == null", "");
                        ArrayList<UserPackResp.ChildBean> child_bean_list = null;
                        UserPackResp resp = new UserPackResp();
                        resp.setPackageId(packageId);
                        resp.setServiceName(serviceName);
                        resp.setBeautyId(beautyBean.getId());
                        resp.setBeauty(beautyBean);
                        child_bean_list = new ArrayList<>();
                        // The package id is stamped on each added child because parseData reads it
                        // from the first child of each order.
                        childBean.setPackageId(packageId);
                        child_bean_list.add(childBean);
                        resp.setChild(child_bean_list);
                        showPackList.add(resp);
                        chooseServiceMap.put(orderId, child_bean_list);
                    } else {
                        //存在,更新集合数据
                        List<UserPackResp.ChildBean> childList = chooseServiceMap.get(orderId); //获取子集合
                        childBean.setPackageId(packageId);
                        childList.add(childBean); //追加子集合数据
                    }
                } else {
                    //判断是否有选中的数据，集合判断移除
                    Iterator<Map.Entry<String, List<UserPackResp.ChildBean>>> iterator = chooseServiceMap.entrySet().iterator();
                    // Finds the order's list, removes the unchecked child by id, and drops the
                    // order from the map once its list is empty. Its showPackList entry keeps an
                    // empty list until removeEmptyData runs.
                    while (iterator.hasNext()) {
                        Map.Entry<String, List<UserPackResp.ChildBean>> next = iterator.next();
                        String order_id = next.getKey();
                        if (TextUtils.equals(order_id, orderId)) { //比较父级订单
                            List<UserPackResp.ChildBean> childList = next.getValue();
                            for (int i = 0; i < childList.size(); i++) {
                                if (childList.get(i).getId().equals(childBean.getId())) { //是否存在相同的子集订单
                                    childList.remove(i);
                                }
                            }
                            MDDLogUtil.v("------------------------------>after---order_id=" + order_id + "-childList=" + childList.size(), "");
                            if (childList.size() <= 0) { //全部移除完成，整个移除
                                iterator.remove();
                            }
                        }
                    }
                    MDDLogUtil.v("unchecked - chooseServiceMap", chooseServiceMap.size());
                }
                // The total is rebuilt from the bean flags after every toggle, not adjusted by
                // one.
                calculate();
            }
        };
        return listener;
    }

    /*** 恢复用户对子集数据的选择*/
    private void restoreCheckedState(final int orderId, final UserPackResp.ChildBean bean) {
        // Scans every saved entry; a bean with no saved entry keeps the checked flag it came with.
        if (checkedStateMap != null) {
            Iterator<Map.Entry<Integer, Boolean>> iterator = checkedStateMap.entrySet().iterator();
            while (iterator.hasNext()) {
                Map.Entry<Integer, Boolean> next = iterator.next();
                int key = next.getKey();
                boolean isChecked = next.getValue();
                if (key == orderId) {
                    bean.setChecked(isChecked);
                }
            }
        }
    }

    /*** 移除选择没用的*/
    private void removeEmptyData(ArrayList<UserPackResp> showPackList) {
        // Walks backwards so that removing by index never skips the next element.
        for (int i = showPackList.size() - 1; i >= 0; i--) {
            UserPackResp resp = showPackList.get(i);
            ArrayList<UserPackResp.ChildBean> child_list = resp.getChild();
            // The size is taken before unchecked children are removed. Only entries whose list was
            // already empty are dropped; an entry emptied during this pass stays.
            int length = child_list.size();
            for (int j = child_list.size() - 1; j >= 0; j--) {
                UserPackResp.ChildBean child_bean = child_list.get(j);
                Log.d("Result", "------------------------------>" + child_bean.getServiceName() + "-isChecked=" + child_bean.isChecked());
                if (!child_bean.isChecked()) {
                    child_list.remove(j);
                }
            }
            //子集为0 父级也要移除
            if (length == 0) {
                showPackList.remove(resp);
            }
        }
    }

    /*** 数据加载刷新*/
    private void sendDataRequest(final int page, final boolean loadMore) {
        // Start time for the minimum spinner duration applied in onFinish.
        final long startTime = System.currentTimeMillis();
        HttpUtil.getUserPackage2("1", String.valueOf(page))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<UserPackResp>>>() {
                    @Override
                    public void onFinish(int requestCode, String errMsg, BaseEntity<List<UserPackResp>> result) {
                        super.onFinish(requestCode, errMsg, result);
                        // Stops the indicator that matches loadMore, after the delay from
                        // delayCompleted.
                        delayCompleted(startTime, loadMore);
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<UserPackResp>> result) {
                        try {
                            dataList = result.getData();
                            if (dataList != null) {
                                addDataToMap(dataList); //重新加载选择的状态
                                if (loadMore) {
                                    // The page number is committed only here, after the load-more
                                    // page has arrived.
                                    mPage = page;
                                    mOnlinePackAdapter.addData(dataList);
                                } else {
                                    // An empty first page leaves the empty layout as it is but
                                    // still replaces the list with no rows.
                                    if (emptyDataLinear != null && !dataList.isEmpty()) {
                                        showEmptyLayout(false);
                                    }
                                    mOnlinePackAdapter.setNewData(dataList);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errorCode, String msg, String fullUrl) {
                        // Nothing is shown once the views are unbound.
                        if (mSwipeToLoadLayout == null) {
                            return;
                        }
                        // A failed load-more stops further load-more and adds a footer; onRefresh
                        // undoes both.
                        if (loadMore) {
                            mSwipeToLoadLayout.setLoadingMore(false);
                            mSwipeToLoadLayout.setLoadMoreEnabled(false);
                            FooterViewUtil.getInstance().addFooterView(mContext, minePackRvMain, mOnlinePackAdapter);
                        } else {
                            // On a refresh, error code 1001 or the no-package message shows the
                            // empty layout. Any other error is shown as a toast.
                            if (errorCode == 1001 || TextUtils.equals(msg.trim(), "亲！暂无套餐")) {
                                showEmptyLayout(true);
                            } else {
                                ToastUtil.showToast(getApplicationContext(), msg);
                            }
                        }
                    }
                });
    }

    /*** 组装提交的json数据*/
    private String parseData() {
        // Builds one upload object per order in chooseServiceMap, carrying the package id from its
        // first child plus each child's id and service id. An empty map serializes to an empty
        // JSON array.
        String json = "";
        List<UpLoadPackResp> upLoadPackRespList = new ArrayList<>();
        Iterator<Map.Entry<String, List<UserPackResp.ChildBean>>> iterator = chooseServiceMap.entrySet().iterator();
        while (iterator.hasNext()) {
            UpLoadPackResp upLoadPackResp = new UpLoadPackResp();
            Map.Entry<String, List<UserPackResp.ChildBean>> next = iterator.next();
            String order_id = next.getKey();
            List<UserPackResp.ChildBean> childList = next.getValue();
            if (childList != null && childList.size() > 0) {
                UserPackResp.ChildBean temp = childList.get(0); //取套餐id
                upLoadPackResp.setPackId(temp.getPackageId());
                upLoadPackResp.setOrderId(order_id);
                List<UpLoadPackResp.ChildBean> upLoadChildList = new ArrayList<>();
                for (UserPackResp.ChildBean child : childList) {
                    UpLoadPackResp.ChildBean upLoadChild = new UpLoadPackResp.ChildBean();
                    MDDLogUtil.v("packageId", child.getPackageId());
                    upLoadChild.setId(child.getId());
                    upLoadChild.setServiceId(child.getServiceId());
                    upLoadChildList.add(upLoadChild);
                }
                upLoadPackResp.setChild(upLoadChildList);
                upLoadPackRespList.add(upLoadPackResp);
            } else {
                // A null or empty child list makes the whole result an empty string, not a partial
                // array.
                return "";
            }
        }
        Gson gson = new Gson();
        json = gson.toJson(upLoadPackRespList);
        return json;
    }

    private void initEmptyView() {
        // Sets the adapter's own empty view. The local variables hide the fields of the same
        // names, so the bound fields still point at the fragment layout's views.
        mOnlinePackAdapter.bindToRecyclerView(minePackRvMain);
        mOnlinePackAdapter.setEmptyView(R.layout.layout_empty_data);
        View emptyView = mOnlinePackAdapter.getEmptyView();
        ImageView ivEmptyIcon = (ImageView) emptyView.findViewById(R.id.iv_empty_icon);
        ivEmptyIcon.setImageResource(R.mipmap.ic_nodata_package);
        TextView tvEmptyText = (TextView) emptyView.findViewById(R.id.tv_empty_text);
        tvEmptyText.setText("亲!暂无套餐~");
    }

    private void initializerAdapter() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        minePackRvMain.setLayoutManager(layoutManager);
        // Starts with no rows; the check listener is attached before any data arrives.
        mOnlinePackAdapter = new OnlinePackAdapter(new ArrayList<UserPackResp>());
        minePackRvMain.setAdapter(mOnlinePackAdapter);
        mOnlinePackAdapter.setCheckCheckListener(getListener()); //设置服务选择监听器
        initEmptyView();
    }

    /*** 返回是否属于不同的门店*/
    private boolean isNotIdenticalBeauty(ArrayList<UserPackResp> showPackList) {
        // True as soon as findDifferentBeautyId finds an entry whose beauty id differs from the
        // first one.
        boolean flag = false;
        /**策略: 判断大于1的套餐是否属于同一门店 */
        int differentBeautyId = findDifferentBeautyId(showPackList);
        MDDLogUtil.v("differentBeautyId", differentBeautyId);
        if (differentBeautyId != -1) { //存在
            flag = true;
        }
        return flag;
    }

    /**
     * The left button only closes the dialog. The dialog is kept in commonDialog so that
     * dismissDialog can close it later.
     */
    private void operation(String message, String comment, boolean canceledOnTouchOutside, String left, String right, View.OnClickListener rightListener) {
        CommonDialog.Builder dialogBuilder = new CommonDialog.Builder(getActivity());
        dialogBuilder.setLeftButton(left, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        }).setRightButton(right, rightListener)
                .setTitle(message)
                .setContent(comment)
                .setCancelable(canceledOnTouchOutside);
        commonDialog = dialogBuilder.create();
        commonDialog.show();
    }

    /*** 订单验证*/
    @OnClick(R.id.btn_reserve_package)
    public void onViewClicked() {
        try {
            // Pruning first leaves only checked children in showPackList before it is checked and
            // sent.
            removeEmptyData(showPackList); //实时处理集合
            // This first result is only logged; the count check below decides whether to continue.
            String json = parseData();
            MDDLogUtil.v("json-data", json);
            if (mTotalCount == 0) {
                ToastUtil.showToast(getApplicationContext(), "请选择一个套餐");
                return;
            }
            MDDLogUtil.v("showPackList-size", showPackList.size());
            // Packages with differing beauty ids open a notice dialog and stop the booking.
            if (isNotIdenticalBeauty(showPackList)) {
                operation("不允许跨门店预约哦~", "", false, "", "知道了", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dismissDialog();
                    }
                });
                return;
            }
            MDDLogUtil.v("parseData", parseData());
            // parseData is built again from chooseServiceMap and passed along with the pruned
            // list. Any exception, such as NumberFormatException from a non-numeric id, is printed
            // and the click does nothing.
            AppointmentFormAty.startFromPack(getActivity(), parseData(), showPackList);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showEmptyLayout(boolean isShow) {
        try {
            // Switches between the empty panel and the data panel. Exceptions, for example from
            // views already unbound, are printed and ignored.
            if (isShow) {
                invalidDataRel.setVisibility(View.GONE);
                emptyDataLinear.setVisibility(View.VISIBLE);
                ivEmptyIcon.setImageResource(R.mipmap.ic_nodata_package);
                tvEmptyText.setText("亲!暂无套餐~");
            } else {
                emptyDataLinear.setVisibility(View.GONE);
                invalidDataRel.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
