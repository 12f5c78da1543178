/*
 * Shows the red-envelope queue list fetched with request type "2", plus an optional HTML
 * description footer taken from the same response. initView builds the adapter with its empty view
 * and sends the first request; onRefresh, called with a RefreshLayout, stores that layout and
 * requests page 1 again after a two-second delay. The timeout, error and success callbacks all
 * call initRefreshConfig, which finishes the refresh on the stored layout when one is open.
 */
package com.zennerel.client.ui.fragment;

import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueEntity;
import com.zennerel.client.model.net.redenvelope_module.RedEnvelopeQueueResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.redemvelope_module.RedEnvelopeQueueListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.log.MDDLogUtil;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 红包开始排队fragment
 */
public class RedEnvelopeBeginQueueFragment extends MddBaseFragment {

    /**
     * Only ever set to 1 in this class; each request sends it as the page number.
     */
    public int page = 1;
    public RedEnvelopeQueueListAdapter adapter;
    /**
     * Null until onRefresh first runs, so initRefreshConfig does nothing after the first load.
     */
    public RefreshLayout mRefreshLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;

    /**
     * 初始化数据
     */
    @Override
    public void initView() {
        MDDLogUtil.v("initView=============", "RedEnvelopeBeginQueueFragment");
        initAdapter();
        sendQueueListInfoReq("2", page, false);
    }

    /**
     * 初始化列表
     */
    private void initAdapter() {
        adapter = new RedEnvelopeQueueListAdapter();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.setAdapter(adapter);
        // An inflated view is passed, so the adapter does not have to be bound to the list before
        // this call.
        adapter.setEmptyView(initEmptyView());
    }


    /**
     * 初始化空视图
     */
    private View initEmptyView() {
        // Inflated against the list's parent with attachToRoot false so it gets layout params
        // without being added there.
        View root = LayoutInflater.from(mContext).inflate(R.layout.layout_empty_data, (ViewGroup) recyclerView.getParent(), false);
        root.setBackgroundColor(ContextCompat.getColor(mContext, R.color.white));
        TextView mEmptyTip = (TextView) root.findViewById(R.id.tv_empty_text);
        mEmptyTip.setText("您还没有购买可限定奖励商品哦\n快去参与活动吧~");
        return root;
    }

    /**
     * 添加列表底部富文本
     */
    private void addFooterView(String description) {
        // A null or empty description adds nothing, and once a footer exists later descriptions do
        // not replace it, so the first non-empty text stays shown.
        if (!TextUtils.isEmpty(description)) {
            if (adapter.getFooterLayoutCount() <= 0) {
                View footView = getFooterView(description);
                adapter.setFooterView(footView);
            }
        }
    }

    /**
     * 获取列表底部视图
     */
    private View getFooterView(String description) {
        View footerView = LayoutInflater.from(getActivity()).inflate(R.layout.include_queue_bottom, (ViewGroup) recyclerView.getParent(), false);
        TextView tvWebView = (TextView) footerView.findViewById(R.id.tv_queue_desc);
        // The description is parsed as HTML with autoFix on and rendered into the TextView;
        // bind(this) registers the render under this fragment as its tag.
        RichText.from(description)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(tvWebView);
        return footerView;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_begin_queue;
    }

    public static RedEnvelopeBeginQueueFragment newInstance() {
        Bundle args = new Bundle();
        RedEnvelopeBeginQueueFragment fragment = new RedEnvelopeBeginQueueFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 请求排队详情列表
     *
     * @param type       请求类型，2开始排队
     * @param page       页码
     * @param isLoadMore 是否加载分页更多
     */
    private void sendQueueListInfoReq(final String type, int page, boolean isLoadMore) {
        // Each success replaces the whole list with setNewData, whatever page was asked for.
        HttpUtil.fetchRedEnvelopeQueueInfo(type, page)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<RedEnvelopeQueueResp>>() {

                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        // Finishing here stops the pull-down spinner even when the request times
                        // out.
                        initRefreshConfig(mRefreshLayout);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        // Likewise ends the refresh when the request fails.
                        initRefreshConfig(mRefreshLayout);
                    }

                    @Override
                    public void onSuccess(BaseEntity<RedEnvelopeQueueResp> entity) {
                        try {
                            // Called before the null check so a response without data still ends
                            // the refresh.
                            initRefreshConfig(mRefreshLayout);
                            RedEnvelopeQueueResp mQueueResp = entity.getData();
                            if (null == mQueueResp) {
                                return;
                            }
                            List<RedEnvelopeQueueEntity> mQueueList = mQueueResp.getRedEnvelopeQueueList();
                            adapter.setNewData(mQueueList);
                            adapter.notifyDataSetChanged();
                            String description = mQueueResp.getExplain();
                            addFooterView(description);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 刷新数据请求
     */
    public void onRefresh(RefreshLayout mRefreshLayout) {
        this.mRefreshLayout = mRefreshLayout;
        // The reload is posted 2000 ms later on the layout's view, so the pull-down header shows
        // for at least that long before the request is sent.
        mRefreshLayout.getLayout().postDelayed(new Runnable() {
            @Override
            public void run() {
                page = 1;
                sendQueueListInfoReq("2", page, false);
            }
        }, 2000);
    }

    /**
     * 刷新完成
     */
    private void initRefreshConfig(RefreshLayout mRefreshLayout) {
        if (null == mRefreshLayout) {
            return;
        }
        // finishRefresh is called only while the header is opening, so a callback arriving with no
        // refresh in progress does nothing.
        if (mRefreshLayout.getState().isOpening) {
            mRefreshLayout.finishRefresh();
        }
    }

}
