/*
 * Shows the user's collected articles as a paged vertical list under a header that carries the
 * collection count. onCreateView wires the swipe listeners, then initView builds the adapter,
 * header and empty view, and then page 1 is fetched. getWebData sends the login and location
 * values to HttpUtil and handles the reply on the main thread. On success it replaces or appends
 * the adapter rows and rebuilds the header text. onFinish passes control to delayCompleted, which
 * clears the refresh or load-more indicator, holding it for a minimum time when the reply was
 * fast.
 */
package com.zennerel.client.ui.fragment.collection;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CollectLiftShowResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.MineCollectionPrettyRoomAdapter;
import com.zennerel.client.ui.base.BasicFragment;

import core.base.log.MDDLogUtil;
import core.base.utils.FontColorUtils;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class CollectionPrettyRoomListFragment extends BasicFragment implements OnRefreshListener, OnLoadMoreListener {

    @BindView(R.id.mine_collection_TvCountNum)
    public TextView mTvCountNum;
    @BindView(R.id.swipe_target)
    public RecyclerView mRc;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Minimum time in milliseconds: when a request finishes faster than this, the indicator is
     * cleared after this full delay instead of at once.
     */
    public static final int REFRESH_MIN_TIME = 1500;

    /**
     * Last page that loaded successfully. It only advances in onSuccess, so a failed load-more
     * asks for the same page again. onRefresh resets it to 1.
     */
    public int mPage = 1;
    /**
     * Holds only the most recent page from the server, since each success overwrites it; the
     * adapter keeps the accumulated rows. It is still null when initView hands it to the adapter.
     */
    public List<CollectLiftShowResp.ListBean> mData;
    public MineCollectionPrettyRoomAdapter mAdapter;
    /**
     * 收藏数
     */
    public TextView mTvCollectNum;

    public CollectionPrettyRoomListFragment() {
    }

    public static CollectionPrettyRoomListFragment newInstance() {
        Bundle args = new Bundle();
        CollectionPrettyRoomListFragment fragment = new CollectionPrettyRoomListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_mine_collection);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        initView();
        // The first load counts as a refresh (loadMore false), so its completion stops the refresh
        // indicator rather than the load-more one.
        getWebData(mPage,false);
    }

    private void initView() {
        LinearLayoutManager manager = new LinearLayoutManager(mRc.getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRc.setLayoutManager(manager);
        mAdapter = new MineCollectionPrettyRoomAdapter(mData);
        // The header must exist before any reply arrives, because onSuccess writes to
        // mTvCollectNum, which getHeaderView assigns.
        mAdapter.setHeaderView(getHeaderView());
        mRc.setAdapter(mAdapter);
        // The adapter is bound to the RecyclerView before setEmptyView is given a layout id, and
        // the empty view's icon and message are then set on that inflated view.
        mAdapter.bindToRecyclerView(mRc);
        mAdapter.setEmptyView(R.layout.empty_empty_view);
        View emptyView = mAdapter.getEmptyView();
        ImageView imgView= (ImageView) emptyView.findViewById(R.id.iv_common_icon);
        imgView.setImageResource(R.mipmap.ic_nodata_collection);
        TextView textTip= (TextView) emptyView.findViewById(R.id.textViewMessage);
        textTip.setText("亲,暂无收藏~");
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Indexes the adapter's data list, so the header row does not shift the position.
                String articleUrl = mAdapter.getData().get(position).getArticleUrl();

                NoTitleWebAty.start(view.getContext(), articleUrl, true);
            }
        });
    }

    private void getWebData(int page,final boolean loadMore) {
        final long start = System.currentTimeMillis();
        HttpUtil.getCollectLiftShowList(
                LoginController.getUserId(), LoginController.getToken(),
                LoginController.getMobile(), "9",
                LoginController.getLongitude(), LoginController.getLatitude(), page
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<CollectLiftShowResp>>() {
            @Override
            public void onSuccess(BaseEntity<CollectLiftShowResp> data) {
                CollectLiftShowResp liftShowResp = data.getData();
                mData = liftShowResp.getList();
                // The requested page is recorded only on success. For example, if page 3 fails,
                // mPage stays 2 and the next load-more asks for 3 again.
                mPage=page;
                // The header text is rebuilt from scratch on each success: a prefix, the count in
                // the txt_tip colour, and a suffix, so repeated loads do not stack text.
                mTvCollectNum.setText("-共收藏");
                mTvCollectNum.append(FontColorUtils.getColoredText(getActivity(), R.color.txt_tip, liftShowResp.getCollectNum()));
                mTvCollectNum.append("篇文章-");
                // A load-more appends the new page after the existing rows, while a refresh
                // replaces them all.
                if (loadMore) {
                    mAdapter.addData(mData);
                } else {
                    mAdapter.setNewData(mData);
                }
            }

            @Override
            public void onFinish(int code, String message, BaseEntity<CollectLiftShowResp> data) {
                super.onFinish(code, message, data);
                delayCompleted(start, loadMore);
            }

            @Override
            public void onError(int code, String message, String data) {

                // For code 1001 only a load-more reacts, by stopping its spinner. Every other code
                // is just logged.
                if (code == 1001) {
                    if (loadMore) {

                        mSwipeToLoadLayout.setLoadingMore(false);
                    }

                } else {
                    MDDLogUtil.log("else-type=false");
                }
            }
        });
    }

    /**
     * The second argument is the loadMore flag from getWebData. For example, a reply after 400 ms
     * clears the indicator 1500 ms later, about 1900 ms after the start, while a reply after 2000
     * ms clears it at once.
     */
    private void delayCompleted(long start, boolean refresh) {
        //刷新时间间隔小于1500则延时刷新
        if (System.currentTimeMillis() - start < REFRESH_MIN_TIME) {
            refreshCompleted(refresh, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(refresh, 0);
        }
    }

    /**
     * Both null checks are needed. The view may already be released when this is called, and also
     * when the posted Runnable runs up to delayMillis later.
     */
    private void refreshCompleted(final boolean loadMore, long delayMillis) {
        if (mSwipeToLoadLayout == null) {
            return;
        }
        mSwipeToLoadLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mSwipeToLoadLayout != null) {
                    if(loadMore){
                        mSwipeToLoadLayout.setLoadingMore(false);
                    }else{
                        mSwipeToLoadLayout.setRefreshing(false);
                    }
                }
            }
        }, delayMillis);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onRefresh() {
        // A refresh starts again from page 1 and replaces the list.
        mPage = 1;
        getWebData(mPage,false);
    }

    @Override
    public void onLoadMore() {
        getWebData(mPage+1,true);
    }

    private View getHeaderView() {
        // The view is inflated against the RecyclerView's parent for layout params but not
        // attached, because the adapter adds it as the header.
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_collect_head, (ViewGroup) mRc.getParent(), false);
        mTvCollectNum = headView.findViewById(R.id.tv_collect_num);
        return headView;
    }
}
