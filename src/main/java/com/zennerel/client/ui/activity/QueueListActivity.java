/*
 * Shows the queue for one order. The order id arrives as an intent extra, and the screen requests
 * that order's queue information through HttpUtil. The reply fills a title tip, a RecyclerView of
 * queue items and an HTML footer. A load-state helper wraps the holder layout and switches between
 * loading, content, empty and error; its retry button calls loadData again. Pull-to-refresh resets
 * page to 1 and repeats the same request after a two-second delay. The response handlers stop an
 * open refresh header before they change the load state.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.QueueItemEntity;
import com.zennerel.client.model.net.QueueListEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.QueueListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.utils.FontColorUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 查看排队
 */
public class QueueListActivity extends TitleBarAty {

    /**
     * Intent extra key for the order id: start puts it in and initVariables reads it back.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    // 请求参数
    public String orderId;
    /**
     * Page number passed with each request; loadData sends its current value, and a refresh sets
     * it to 1 just before sending.
     */
    public int page = 1;

    // UI 对象
    public LoadViewHelper loadViewHelper;
    public QueueListAdapter queueListAdapter;

    @BindView(R.id.load_holder_view)
    public LinearLayout loadHolderView;
    @BindView(R.id.tv_title_tip)
    public TextView tvTitleTip;
    @BindView(R.id.smart_refresh_layout)
    public SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.rv_item)
    public RecyclerView recyclerView;

    /**
     * 启动活动
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, QueueListActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // getStringExtra returns null when no id was put, and that null is then passed on to each
        // request.
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The views used by the two initialisers below belong to this layout, so it is set first.
        setContentView(R.layout.activity_queue_list, "查看排队");
        initLoadView();
        initAdapterAndListener();
    }

    /**
     * 初始化加载视图
     */
    private void initLoadView() {
        // Retry from the error or empty state re-sends the request with the current page value.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(loadHolderView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
    }

    /**
     * 初始化适配器和监听
     */
    private void initAdapterAndListener(){
        queueListAdapter = new QueueListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(queueListAdapter);
        // The adapter shows this view whenever it holds no items, for example after a reply with
        // an empty queue list.
        queueListAdapter.setEmptyView(initEmptyView());
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The request is held back 2000 ms after the pull, so the refresh header stays
                // open at least that long. The page is reset inside the delayed task, right before
                // sending.
                refreshLayout.getLayout().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        page = 1;
                        sendQueueListReq(orderId, page, false);
                    }
                }, 2000);
            }
        });
    }

    /**
     * @return 空数据视图
     */
    private View initEmptyView(){
        // Inflated against the RecyclerView's parent with attachToRoot false, so it gets layout
        // params from that parent without being added to it.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        emptyView.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        return emptyView;
    }

    /**
     * 标题描述
     *
     */
    private void initTitleDesc(String title, String dotString) {
        // The first underscore in title marks where dotString is inserted in the tip colour. For
        // example, title "Ahead of you_people" with dotString "12" shows "Ahead of you", then a
        // coloured "12", then "people". With no underscore the whole title shows, followed by the
        // coloured text. An empty or null title hides the tip.
        if (!TextUtils.isEmpty(title)) {
            int curPosition = title.indexOf("_");
            String fron = curPosition < 0 ? title : title.substring(0, curPosition);
            String back = curPosition < 0 ? "" : title.substring(curPosition + 1, title.length());
            tvTitleTip.setText(fron);
            tvTitleTip.append(FontColorUtils.getColorString(mContext, R.color.txt_tip, dotString));
            tvTitleTip.append(back);
            tvTitleTip.setVisibility(View.VISIBLE);
        } else {
            tvTitleTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void loadData() {
        // Shows the loading state before requesting; the retry button also comes through here.
        super.loadData();
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendQueueListReq(orderId, page, false);
    }

    /**
     * 请求排队列表
     */
    private void sendQueueListReq(String orderId, int page, boolean isLoadMore) {
        HttpUtil.getQueueInfo2(orderId, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<QueueListEntity>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // A timeout ends the refresh and shows the error state, whose retry calls
                        // loadData.
                        initRefreshConfig(smartRefreshLayout);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        initRefreshConfig(smartRefreshLayout);
                        // A server error is shown as the empty state, not the error state.
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<QueueListEntity> result) {
                        try {
                            QueueListEntity data = result.getData();
                            // A reply without a data object counts as an empty queue.
                            if (data == null) {
                                initRefreshConfig(smartRefreshLayout);
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            initRefreshConfig(smartRefreshLayout);
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            String title = data.getTitle();
                            String replaceText = data.getReplaceText();
                            initTitleDesc(title, replaceText);
                            List<QueueItemEntity> queueList = data.getQueueList();
                            // setNewData replaces the whole list, so each reply shows only the
                            // page just fetched.
                            queueListAdapter.setNewData(queueList);
                            String explain = data.getExplain();
                            // The footer is added only once, so a later reply with different
                            // explain text keeps the first footer.
                            addFooterView(explain);
                        } catch (Exception e) {
                            // Any exception while filling the views falls back to the empty state.
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                        }
                    }
                });
    }

    /**
     * 添加底部 Html 描述
     */
    private void addFooterView(String html){
        // Nothing is added when html is empty or a footer already exists.
        if(!TextUtils.isEmpty(html) && queueListAdapter.getFooterLayoutCount() <= 0){
            queueListAdapter.setFooterView(getFooterView(html));
        }
    }

    /**
     * @return 底部描述视图
     */
    private View getFooterView(String html){
        View view = LayoutInflater.from(this).inflate(R.layout.include_queue_bottom, (ViewGroup) recyclerView.getParent(), false);
        TextView tvQueueDesc = (TextView) view.findViewById(R.id.tv_queue_desc);
        // RichText parses the string as HTML, ties its work to this activity, and renders the
        // result into the footer's TextView.
        RichText.from(html).type(RichType.html).autoFix(true).bind(this).into(tvQueueDesc);
        return view;
    }

    /**
     * 结束正在进行的刷新
     *
     */
    private void initRefreshConfig(SmartRefreshLayout refreshLayout) {
        // finishRefresh is called only while the header is open, so a load that no pull started
        // leaves the layout as it is.
        if (refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
        }
    }
}
