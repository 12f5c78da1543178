/*
 * Shows the queue acceleration page: a title, a subtitle and two tables, each filled from one part
 * of a single server response, plus a title bar action that opens a description page. initViews
 * sets the layout, wires the title bar action and a load-state helper around the scroll view, and
 * creates both adapters. loadData shows the loading state and sends the request. On success the
 * page switches to content and the response is bound; timeouts, server errors, null data and
 * binding exceptions switch to the other states, and the helper's retry calls loadData again.
 * bindDataToView stores the description url, which the title bar click reads later.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.redenvelope_module.QueueAccelerationResp;
import com.zennerel.client.model.net.redenvelope_module.QueueQunZhuanEntity;
import com.zennerel.client.model.net.redenvelope_module.QueueRatioEntity;
import com.zennerel.client.model.net.redenvelope_module.QueueZiZhuanEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.redemvelope_module.QueueAccelerationAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.ABTextUtil;
import core.base.views.recyclerview.AroundDividerItemDecoration;

import java.util.LinkedList;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 说明：排队加速
 */
public class QueueAccelerationActivity extends TitleBarAty {
    @BindView(R.id.nestedScrollView) public NestedScrollView nestedScrollView;
    @BindView(R.id.tv_queue_title) public TextView tvQueueTitle;
    @BindView(R.id.tv_queue_sub_title) public TextView tvQueueSubTitle;
    @BindView(R.id.rv_zizhuan_list) public RecyclerView rvZizhuanList;
    @BindView(R.id.tv_zizhuan_desc) public TextView tvZizhuanSesc;
    @BindView(R.id.rv_qun_zhuan_list) public RecyclerView rvQunZhuanList;
    @BindView(R.id.tv_qunzhuan_desc) public TextView tvQunzhuanDesc;

    /**
     * Swaps the scroll view between loading, content, empty and error layouts. It is created in
     * initViews and used by every request callback.
     */
    public LoadViewHelper loadViewHelper;
    public QueueAccelerationAdapter ziZhuanAdapter, qunZhuanAdapter;
    /**
     * Set from the response and null until the first successful load, so until then the title bar
     * action shows a toast instead of opening a page.
     */
    public String webUrl;

    public static void start(Context context) {
        Intent intent = new Intent(context, QueueAccelerationActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_queue_acceleration, "排队加速");

        //设置标题栏信息
        TitleBar mTitleBar = getTitleBar();
        if (mTitleBar != null) {
            mTitleBar.setRightTxt("活动说明  ");
            mTitleBar.setRightTxtClickListener(new NoDoubleClickListener() {
                @Override
                public void onDebouncedClick(View v) {
                    if(TextUtils.isEmpty(webUrl)){
                        showToast("url cannot be null");
                        return;
                    }
                    NoTitleWebAty.start(QueueAccelerationActivity.this,webUrl,true);
                }
            });
        }

        // Retry calls loadData, which shows the loading state again and resends the request.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(nestedScrollView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });

        // Both adapters must exist before any response arrives, because bindDataToView calls
        // setNewData on them.
        initAdapter();
    }

    @Override
    public void loadData() {
        super.loadData();
        // Each load first shows the loading state over the scroll view, and a callback of the
        // request then replaces it.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendQueueAccelerationInfoReq();
    }

    /**
     * Fills the header texts and both tables. Each section that is present gets a header row
     * prepended, so the adapter shows column titles above the server rows; a missing section
     * leaves its table and description untouched. Each description is shown only when non-empty
     * and hidden otherwise.
     */
    private void bindDataToView(QueueAccelerationResp queueAccelerationResp) {
        webUrl = queueAccelerationResp.pageDesciptionUrl;
        String title = queueAccelerationResp.title;
        ABTextUtil.setText(tvQueueTitle, title);
        String subTitle = queueAccelerationResp.subTitle;
        ABTextUtil.setText(tvQueueSubTitle, subTitle);
        //自转
        QueueZiZhuanEntity ziZhuanEntity = queueAccelerationResp.ziZhuanEntity;
        if (ziZhuanEntity != null) {
            // A header row with row 0 is inserted at index 0 of the response's own list. A null
            // dataList throws here, and onSuccess's catch then shows state 2.
            LinkedList<QueueRatioEntity> ziZhuanList = ziZhuanEntity.dataList;
            QueueRatioEntity queueRatioEntity = new QueueRatioEntity();
            queueRatioEntity.ratio = "消费项目佣金（%）";
            queueRatioEntity.money = "本人累计消费（元）";
            queueRatioEntity.num = "已加速10元队列（条）";
            queueRatioEntity.row = 0;
            ziZhuanList.addFirst(queueRatioEntity);
            ziZhuanAdapter.setNewData(ziZhuanList);
            String ziZhuanDesc = ziZhuanEntity.explain;
            if (!TextUtils.isEmpty(ziZhuanDesc)) {
                tvZizhuanSesc.setVisibility(View.VISIBLE);
                tvZizhuanSesc.setText(ziZhuanDesc);
            } else {
                tvZizhuanSesc.setVisibility(View.GONE);
            }
        }

        //群转
        QueueQunZhuanEntity qunZhuanEntity = queueAccelerationResp.qunZhuanEntity;
        if (qunZhuanEntity != null) {
            // Mirrors the first table, with a different column title for the money column.
            LinkedList<QueueRatioEntity> qunZhuanList = qunZhuanEntity.dataList;
            QueueRatioEntity queueRatioEntity = new QueueRatioEntity();
            queueRatioEntity.ratio = "消费项目佣金（%）";
            queueRatioEntity.money = "团队累计消费（元）";
            queueRatioEntity.num = "已加速10元队列（条）";
            queueRatioEntity.row = 0;
            qunZhuanList.addFirst(queueRatioEntity);
            // setNewData receives the response's own list, which now starts with the header row.
            qunZhuanAdapter.setNewData(qunZhuanList);
            String qunZhuanDesc = qunZhuanEntity.explain;
            if (!TextUtils.isEmpty(qunZhuanDesc)) {
                tvQunzhuanDesc.setVisibility(View.VISIBLE);
                tvQunzhuanDesc.setText(qunZhuanDesc);
            } else {
                tvQunzhuanDesc.setVisibility(View.GONE);
            }
        }
    }

    private void initAdapter() {
        ziZhuanAdapter = new QueueAccelerationAdapter();
        // A one-column grid lays the rows out as a vertical list.
        rvZizhuanList.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvZizhuanList.setAdapter(ziZhuanAdapter);
        rvZizhuanList.addItemDecoration(new AroundDividerItemDecoration(mContext));

        qunZhuanAdapter = new QueueAccelerationAdapter();
        rvQunZhuanList.setLayoutManager(new GridLayoutManager(mContext, 1));
        rvQunZhuanList.setAdapter(qunZhuanAdapter);
        // Turns off this list's own nested scrolling so scroll gestures go to the enclosing
        // NestedScrollView.
        rvQunZhuanList.setNestedScrollingEnabled(false);
        rvQunZhuanList.addItemDecoration(new AroundDividerItemDecoration(mContext));
    }

    /**
     * 排队加速信息
     */
    private void sendQueueAccelerationInfoReq() {
        // A timeout shows the error state while a server error shows the empty state; both also
        // show the message as a toast.
        HttpUtil
                .getQueueAccelerationInfo2()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<QueueAccelerationResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int errorCode, String msg, String wholeErrorMsg) {
                        super.onError(errorCode, msg, wholeErrorMsg);
                        showToast(msg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<QueueAccelerationResp> response) {
                        //获取请求结果
                        try {
                            QueueAccelerationResp queueAccelerationResp = response.getData();
                            //刷新数据
                            if (queueAccelerationResp != null) {
                                // The state is switched before binding, and an exception while
                                // binding switches it to the error state 2. Null data falls back
                                // to the error state 2.
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                                bindDataToView(queueAccelerationResp);
                            } else {
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }
}
