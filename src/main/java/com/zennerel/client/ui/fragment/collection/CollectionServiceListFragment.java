/*
 * Shows the user's collected services in a two-column grid under a count header, and builds it
 * lazily. The adapter, item listener and LoadViewHelper are created only on the first visible
 * change, which then requests page 1. mViewHelper switches between loading, content, empty and
 * error states. Pull-to-refresh, the retry button and a CollectEvent with state 1 all restart from
 * page 1, re-enable load-more and drop the footers. A load-more asks for mPage+1, and error code
 * 1001 during a load-more turns off further loading and adds a no-more footer. The fragment
 * registers with EventClient in initView and unregisters in onDestroy.
 */
package com.zennerel.client.ui.fragment.collection;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.aspsine.swipetoloadlayout.OnLoadMoreListener;
import com.aspsine.swipetoloadlayout.OnRefreshListener;
import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CollectEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.CollectionServiceResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.adapter.MineCollectionServiceAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

public class CollectionServiceListFragment extends MddBaseFragment implements OnRefreshListener, OnLoadMoreListener {


    @BindView(R.id.mine_collection_TvCountNum)
    public TextView mTvCountNum;
    @BindView(R.id.swipe_target)
    public RecyclerView mRc;
    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout mSwipeToLoadLayout;

    /**
     * Assigned by getHeaderView from the inflated header, not bound by id.
     */
    public TextView mTvCollectNum;

    /**
     * Stays null until initAdapterAndListener runs on the first visible change. The timeout,
     * success and error callbacks call into it.
     */
    public LoadViewHelper mViewHelper;
    /**
     * Minimum indicator time in milliseconds for this list, used by delayCompleted.
     */
    public static final int REFRESH_MIN_TIME = 1000;


    /**
     * Last page that returned rows. Only a non-empty success advances it, and refresh, retry and a
     * CollectEvent reset it to 1.
     */
    public int mPage=1;

    /**
     * Null until the fragment first becomes visible, which is why onEventMainThread checks it.
     */
    public MineCollectionServiceAdapter mAdapter;

    public CollectionServiceListFragment() {
    }

    public static CollectionServiceListFragment newInstance() {
        Bundle args = new Bundle();
        CollectionServiceListFragment fragment = new CollectionServiceListFragment();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mine_collection;
    }

    @Override
    public void initView() {
        // Paired with unregisterSafely in onDestroy, so CollectEvents can arrive before the
        // adapter exists.
        EventClient.registerSafely(this);
        mSwipeToLoadLayout.setOnRefreshListener(this);
        mSwipeToLoadLayout.setOnLoadMoreListener(this);
    }

    private void initAdapterAndListener() {
        // GridLayoutManager is a LinearLayoutManager subclass, so it can be typed as one; the 2
        // sets the column count.
        LinearLayoutManager manager = new GridLayoutManager(mRc.getContext(), 2);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRc.setLayoutManager(manager);
        mAdapter = new MineCollectionServiceAdapter(new ArrayList<CollectionServiceResp.ListBean>());
        mAdapter.setHeaderView(getHeaderView());
        mRc.setAdapter(mAdapter);
        // Built around the swipe layout; the showLoading, showContent, showEmpty and showError
        // calls below drive the screen state.
        mViewHelper = new LoadViewHelper(mSwipeToLoadLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                {
                    // A retry from the error or empty state reloads the first page as a refresh.
                    mPage=1;
                    getWebData(mPage,false);
                }
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<CollectionServiceResp.ListBean> data = mAdapter.getData();
                // The click is ignored when the data list is empty. Otherwise the position indexes
                // the data list, not counting the header.
                if(data.size()>0){
                    CollectionServiceResp.ListBean listBean = data.get(position);
                    ServiceDetailAty.start(view.getContext(), listBean.getServiceId());
                }

            }
        });
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst comes from the base fragment. While it is false, the adapter is built
                // and page 1 requested; setting it true keeps later visible changes from repeating
                // the setup.
                if (!isFirst) {
                    isFirst = true;
                    initAdapterAndListener();
                    mViewHelper.showLoading();
                    getWebData(mPage, false);
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

        }
    }

    private void getWebData(final int page, final boolean loadMore) {
        final long start = System.currentTimeMillis();
        HttpUtil.getCollectServiceList(
                "1",
                LoginController.getLongitude(), LoginController.getLatitude(), page
        ).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<CollectionServiceResp>>() {
            @Override
            public void onConnectionTimeout(String url) {
                super.onConnectionTimeout(url);
                // A timeout shows the error state, whose retry reloads page 1.
                mViewHelper.showError();
            }

            @Override
            public void onSuccess(BaseEntity<CollectionServiceResp> data) {
                try {
                    CollectionServiceResp collectListResp = data.getData();
                    List<CollectionServiceResp.ListBean> list = collectListResp.getList();
                    // A null or empty first page takes the empty-state path, and the header count and
                    // mPage keep their old values.
                    if (list != null && list.size() > 0) {
                        mViewHelper.showContent();
                        String collectNum = collectListResp.getCollectNum();
                        mTvCollectNum.setText("－共收藏");
                        mTvCollectNum.append(FontColorUtils.getColoredText(getActivity(), R.color.txt_tip, collectNum));
                        mTvCollectNum.append("个项目－");
                        // Advanced only when the page had rows, so an empty load-more leaves it
                        // unchanged.
                        mPage=page;

                        if (loadMore) {
                            mAdapter.addData(list);
                        } else {
                            mAdapter.setNewData(list);
                        }
                    }else if (!loadMore) {
                        mViewHelper.showEmpty();
                        initNotDataLayout("亲!暂无收藏", R.mipmap.ic_nodata_collection);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFinish(int code, String message, BaseEntity<CollectionServiceResp> data) {
                super.onFinish(code, message, data);
                delayCompleted(start, loadMore);
            }

            @Override
            public void onError(int code, String message, String data) {

                // Code 1001 on a load-more turns off further loading and adds the footer. On a
                // first-page load it shows the empty state. Any other code shows the server
                // message as a toast.
                if (code == 1001) {
                    if (loadMore) {

                        mSwipeToLoadLayout.setLoadingMore(false);
                        // Since load-more is disabled here, the footer is added only once until
                        // onRefresh or a CollectEvent re-enables loading and removes all footers.
                        mSwipeToLoadLayout.setLoadMoreEnabled(false);
                        addNoMoreFooterView(mContext, mRc, mAdapter);
                    }else{
                        mViewHelper.showEmpty();
                        initNotDataLayout("亲!暂无收藏", R.mipmap.ic_nodata_collection);
                    }
                } else {
                    ToastUtil.showToast(getActivity(), message);
                }

            }
        });
    }

    /**
     * Fills the helper's empty view with the given text and icon after showEmpty has switched to
     * it.
     */
    private void initNotDataLayout(String failImageDesc, int resId) {
        LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, failImageDesc);
        LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, resId);
    }

    private View getHeaderView() {
        View headView = LayoutInflater.from(getContext()).inflate(R.layout.layout_mine_collect_head, (ViewGroup) mRc.getParent(), false);
        mTvCollectNum = headView.findViewById(R.id.tv_collect_num);
        return headView;
    }

    /**
     * Adds the footer through the adapter passed in, not through the field. It is inflated against
     * the list's parent for layout params but left unattached.
     */
    private void addNoMoreFooterView(Context context, RecyclerView rlView, BaseQuickAdapter mAdapter) {
        View footerView = LayoutInflater.from(context).inflate(R.layout.view_bottom_no_more_data, (ViewGroup) rlView.getParent(), false);
        mAdapter.addFooterView(footerView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Override
    public void onRefresh() {
        // Load-more is re-enabled and the no-more footer removed before the reload, so a list that
        // had reached its end can page again.
        mSwipeToLoadLayout.setLoadMoreEnabled(true);
        mAdapter.removeAllFooterView();
        mPage=1;
        getWebData(mPage,false);
    }

    @Override
    public void onLoadMore() {
        getWebData(mPage+1,true);
    }


    /**
     * 收藏监听接收
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CollectEvent event) {
        int collectState = event.collectState;
        MDDLogUtil.logValue("service-onEventMainThread-type",collectState);
        // Only state 1 reloads, once the list is set up. Other states are logged and ignored.
        if (collectState==1 && mAdapter != null) {
            mSwipeToLoadLayout.setLoadMoreEnabled(true);
            mAdapter.removeAllFooterView();
            mPage=1;
            getWebData(mPage, false);
        }
    }


    /**
     * The second argument is the loadMore flag. For example, a reply after 300 ms clears the
     * indicator 1000 ms later, while a reply after 1200 ms clears it at once.
     */
    private void delayCompleted(long start, boolean refresh) {
        //刷新时间间隔小于1000则延时刷新
        if (System.currentTimeMillis() - start < REFRESH_MIN_TIME) {
            refreshCompleted(refresh, REFRESH_MIN_TIME);
        } else {
            refreshCompleted(refresh, 0);
        }
    }

    /**
     * The first check covers a released view at call time, and the one in the Runnable covers
     * release during the delay.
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
}
