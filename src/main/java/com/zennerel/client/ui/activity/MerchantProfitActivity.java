/*
 * Shows a merchant's summary in a list header and a paged list of its D-value records, with
 * pull-to-refresh, load-more and a record-type switch. A refresh calls the base class's initData.
 * loadMyData fetches the merchant info, stores merchantId, asks showRecordList for the current
 * type and page, and fills the header. showRecordList sorts each response into one of three cases,
 * checked in a fixed order: the refresh header is open, isShowType is set for a type switch, or
 * else it is a load-more. The fields mPage, type, isShowType, isLoadMoreEnd and isFirstRefresh
 * come from WithDeecoinRecordAty and are shared by all these callbacks.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.merchant.MerchantInfo;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.merchant.MerchantProfitAdapter;
import com.zennerel.client.ui.base.WithDeecoinRecordAty;
import com.zennerel.client.ui.pullview.MddLoadMoreView;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.constant.BaseConstant;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.recyclerview.DividerItemDecorationWithHeaderFooter;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 商家收益记录页
 *
 */

public class MerchantProfitActivity extends WithDeecoinRecordAty implements OnRefreshListener, View.OnClickListener {

    /**
     * Stays empty until a merchant-info response arrives in loadMyData. showRecordList sends it
     * with every page request.
     */
    public String merchantId = "";
    @BindView(R.id.rv_item)
    public RecyclerView rvItem;
    @BindView(R.id.swipe_container)
    public SmartRefreshLayout swipeContainer;

    /**
     * Holds the rows of the selected type. A refresh or type switch replaces them, and a load-more
     * appends to them.
     */
    public MerchantProfitAdapter adapter;
    /**
     * headerView is inflated once in initPlaceHolder and refilled by getHeaderView after each
     * successful info load. placeHolder is the empty-data block inside that header.
     */
    public View headerView, placeHolder;

    /**
     * Switches swipeContainer between its error and content states. Its retry listener calls
     * initData.
     */
    public LoadViewHelper loadViewHelper;

    public static void start(Context context) {
        Intent intent = new Intent(context, MerchantProfitActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_merchant_profit, getResources().getString(R.string.title_merchant_profit));
        initAdapterAndListener();
        initPlaceHolder();
        // autoRefresh opens the header and fires onRefresh through the listener set in
        // initAdapterAndListener, so that method must run first.
        if (isFirstRefresh) {
            swipeContainer.autoRefresh();
        }

    }

    /**
     * Method 适配器监听函数的设置方法
     */
    private void initAdapterAndListener() {
        // Starts with an empty list. Rows arrive only through showRecordList.
        adapter = new MerchantProfitAdapter(new ArrayList(), mContext);
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(mContext);
        rvItem.setLayoutManager(layoutManager);
        rvItem.setAdapter(adapter);
        rvItem.addItemDecoration(new DividerItemDecorationWithHeaderFooter(mContext, LinearLayoutManager.VERTICAL, R.drawable.list_divider1px_bg));
        swipeContainer.setOnRefreshListener(this);
        adapter.setEnableLoadMore(true);
        adapter.setLoadMoreView(new MddLoadMoreView());
        // The load-more callback runs 300 ms later on rvItem. Once the server has reported the
        // last page it only marks the footer as ended. With no network it marks the footer as
        // failed and returns without changing mPage.
        adapter.setOnLoadMoreListener(() -> rvItem.postDelayed(() -> {
            if (isLoadMoreEnd) {
                adapter.loadMoreEnd();
                return;
            }
            if (!NetWorkUtil.isNetworkAvailable(mContext)) {
                adapter.loadMoreFail();
                return;
            }
            // Advance the page before the request; the timeout and error branches of showRecordList
            // decrement it again, so a retry asks for the same page.
            mPage++;
            showRecordList(type);
        }, 300), rvItem);
    }

    /**
     * Needs rvItem to be bound already, because the header is inflated against rvItem's parent for
     * its layout params without being attached to it.
     */
    private void initPlaceHolder() {
        loadViewHelper = new LoadViewHelper(swipeContainer);
        loadViewHelper.setListener(this::initData);
        headerView = LayoutInflater.from(mContext).inflate(R.layout.header_block_merchant_profit, (ViewGroup) rvItem.getParent(), false);
        placeHolder = headerView.findViewById(R.id.ll_empty_data);
        LinearLayout.LayoutParams  layoutParams=(LinearLayout.LayoutParams) placeHolder.getLayoutParams();
        // The placeholder height is the screen height times a constant ratio, cast down to whole
        // pixels. For example, a 1920 px screen and a 0.5 ratio give 960 px.
        int height= (int) (DensityUtil.getScreenHeight(mContext)*BaseConstant.PLACEHOLDER_HEIGHT_RATIO);
        layoutParams.height=height;
    }

    /**
     * Writes the merchant fields into the one shared headerView and returns it. ivPopupWindow and
     * tvTypeName are base-class fields, assigned here so that the type picker opened through
     * showPopupWindow can update them. Each call also resets the arrow icon.
     */
    private View getHeaderView(MerchantInfo merchantInfo) {
        TextView shopName = headerView.findViewById(R.id.tv_store_name);
        shopName.setText(merchantInfo.getName());
        TextView managerAccount = headerView.findViewById(R.id.tv_manager_account);
        managerAccount.setText("账号：" + merchantInfo.getPhone());
        TextView managerName = headerView.findViewById(R.id.tv_manager_name);
        managerName.setText("管理员：" + merchantInfo.getAccount());
        ImageView iconStore = headerView.findViewById(R.id.iv_cover);
        PhotoLoader.loadWebpNoCache(iconStore, merchantInfo.getPicInfo());
        TextView txtDeecionTotal = headerView.findViewById(R.id.tv_txt_accumulative_deecion);
        txtDeecionTotal.setText("累计D值");
        TextView deecionTotal = headerView.findViewById(R.id.tv_accumulative_deecion);
        deecionTotal.setText(merchantInfo.getMerTotalDcoin());
        TextView txtSurplusDeecion = headerView.findViewById(R.id.tv_txt_liquidating_deecion);
        txtSurplusDeecion.setText("可用D值");
        TextView deecionSurplus = headerView.findViewById(R.id.tv_liquidating_deecion);
        deecionSurplus.setText(merchantInfo.getMerSurplusDcoin());
        LinearLayout llShowPopupWindow = headerView.findViewById(R.id.ll_show_popup_window);
        ivPopupWindow = headerView.findViewById(R.id.iv_show_popup_window);
        ivPopupWindow.setBackgroundResource(R.mipmap.ic_ready_to_show);
        llShowPopupWindow.setOnClickListener(showPopupWindow);
        tvTypeName = headerView.findViewById(R.id.tv_type_name);
        TextView tvDeecoinRecord = headerView.findViewById(R.id.tv_txt_deecoin_record);
        tvDeecoinRecord.setText("D值记录");
        return headerView;
    }

    @Override
    public void loadMyData() {
        HttpUtil.fetchMerchantInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantInfo>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        // Shows the message, closes the header and switches loadViewHelper to its
                        // error view.
                        super.onConnectionTimeout(message);
                        showMsg(message);
                        // The header is closed here; the first automatic refresh also clears
                        // the flag.
                        if (isFirstRefresh) {
                            isFirstRefresh = false;
                        }
                        swipeContainer.finishRefresh();
                        loadViewHelper.showError();
                    }

                    @Override
                    public void onError(int error, String msg, String tag) {
                        super.onError(error, msg, tag);
                        // Does the same as the timeout branch but leaves isFirstRefresh as it is.
                        swipeContainer.finishRefresh();
                        loadViewHelper.showError();
                        showMsg(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MerchantInfo> info_merchant) {
                        MerchantInfo merchantInfo = info_merchant.getData();
                        if (merchantInfo == null) {
                            return;
                        }
                        loadViewHelper.showContent();
                        // Must be set before the next line, because showRecordList reads
                        // merchantId when it builds the request.
                        merchantId = merchantInfo.getMerId();
                        showRecordList(type);
                        // The header is attached right after the record request is sent. Records
                        // come back later on the main thread, so the header is usually in place
                        // before any rows.
                        adapter.setHeaderView(getHeaderView(merchantInfo));
                    }
                });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        initData();
    }

    /**
     * The binding class routes clicks on the window's decor view here.
     */
    @Override
    @OnClick
    public void onClick(View view) {

    }


    @Override
    public void showRecordList(int type) {
        HttpUtil.fetchMerchantProfit(merchantId, type, mPage)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MerchantProfitBean>>() {

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        // On a refresh, a timeout only closes the header and shows no message. On
                        // a type switch, it shows the message and clears the flag. On a load-more,
                        // it fails the footer and undoes the page advance: if a load-more raised
                        // mPage from 2 to 3 and then timed out, mPage returns to 2, and the next
                        // load-more asks for page 3 again.
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                        } else if (isShowType) {
                            showMsg(message);
                            isShowType = false;

                        } else {
                            showMsg(message);
                            adapter.loadMoreFail();
                            mPage--;
                        }
                    }

                    @Override
                    public void onError(int error, String msg, String tag) {
                        super.onError(error, msg, tag);
                        // Unlike the timeout branch, this shows the message in all three cases.
                        showMsg(msg);
                        if (swipeContainer.getState().isOpening) {
                            swipeContainer.finishRefresh();
                        } else if (isShowType) {
                            isShowType = false;
                        } else {
                            adapter.loadMoreFail();
                            mPage--;
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<MerchantProfitBean> recordBeanBaseEntity) {
                        MerchantProfitBean recordBean = recordBeanBaseEntity.getData();
                        if (recordBean == null) {
                            return;
                        }
                        List dataList = recordBean.getList();
                        if (dataList == null) {
                            return;
                        }
                        // Stored before any branching, so that the next load-more callback can end
                        // the footer without a request when the server reports the last page.
                        isLoadMoreEnd = recordBean.isLoadMoreEnd();
                        // On a refresh or type switch, an empty page that is not the last counts as
                        // no data: clear the list and show the placeholder inside the header. On a
                        // load-more the loaded rows stay. An empty last page falls through
                        // to the normal path.
                        if (dataList.size() == 0 && !isLoadMoreEnd) {
                            if (swipeContainer.getState().isOpening) {
                                swipeContainer.finishRefresh();
                            } else if (isShowType) {
                                isShowType = false;
                            } else {
                                adapter.loadMoreComplete();
                                return;
                            }
                            adapter.setNewData(null);
                            placeHolder.setVisibility(View.VISIBLE);
                            return;
                        }
                        // Reached when rows came back or the last page was reached, so the
                        // empty-data block is hidden.
                        placeHolder.setVisibility(View.GONE);
                        Log.d("helloTAG", "type->" + isShowType + ",dataList->" + dataList.size() + ",loadmoreEnd->" + isLoadMoreEnd);
                        // A refresh or type switch replaces the rows, and a load-more appends them
                        // and completes the footer. The footer is never ended here. The next
                        // load-more trigger calls loadMoreEnd once isLoadMoreEnd is true.
                        if (swipeContainer.getState().isOpening) {
                            adapter.setNewData(dataList);
                            swipeContainer.finishRefresh();
                        } else if (isShowType) {
                            adapter.setNewData(dataList);
                            isShowType = false;
                        } else {
                            adapter.addData(dataList);
                            adapter.loadMoreComplete();
                        }
                    }
                });
    }

}
