/*
 * Search landing screen that shows hot-search tags and saved search history for search type 0 or
 * 1. On view creation it reads the type from the arguments unless updateType has already set it,
 * builds the history list, and fetches hot-search data that bingFlow turns into clickable tags.
 * Type 0 uses service strings and string history that open SearchResultAty; type 1 uses beauty
 * entries and store-history events that open BeautyIntroduceAty by id. A non-empty string returned
 * from the result screen is forwarded to the host SearchAty through a weak reference. updateType
 * lets the host switch type and reuses the cached hot-search response.
 */
package com.zennerel.client.ui.fragment.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.BeautyHistoryEvent;
import com.zennerel.client.model.net.HotSearchResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.SearchAty;
import com.zennerel.client.ui.activity.SearchResultAty;
import com.zennerel.client.ui.adapter.SearchHistoryAdapter;
import com.zennerel.client.ui.adapter.StoreHistoryAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.util.HistoryHelper;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import core.base.log.ToastUtil;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class SearchHomeFragment extends BasicFragment {

    public static final String TAG = SearchHomeFragment.class.getSimpleName();
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_SEARCH_STR = "searchStr";
    /**
     * Request code for SearchResultAty launches; onActivityResult acts only on results that carry
     * it.
     */
    public static final int REQ_CODE_PRO = 8;

    /**
     * bingFlow and initRecycler handle only the values 0 and 1.
     */
    public int mSearchType;
    /**
     * Set by updateType so that a later onCreateView keeps that type instead of rereading the
     * arguments.
     */
    public boolean mIsUpdate;

    @BindView(R.id.linear_hot_search) public LinearLayout hotSearchLinear;
    @BindView(R.id.tv_no_search)      public TextView     tvNoHotSearch;
    @BindView(R.id.search_TlHot)      public TagFlowLayout   mTlHot;         // 流式布局
    @BindView(R.id.search_TvHotStr)   public TextView        mTvHotStr;      // 热搜标题
    @BindView(R.id.search_IvClean)    public ImageView       mIvClean;       // 清空历史
    @BindView(R.id.list_recycler)     public RecyclerView    mRvHistory;     // 历史搜索

    public BaseQuickAdapter mAdapter;              // 适配器
    /**
     * Last non-null hot-search response, kept so updateType can rebind the tags for a new type
     * without a new request.
     */
    public HotSearchResp    mHotSearch;            // 热搜类
    /**
     * Weak reference to the host, so callbacks check get() before using it and the fragment does
     * not keep the activity alive.
     */
    public WeakReference<SearchAty> mAtyRef;

    public static SearchHomeFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt(BUNDLE_TYPE,type);
        SearchHomeFragment fragment = new SearchHomeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_search_home);
        // The host activity must be a SearchAty, or this cast throws ClassCastException.
        mAtyRef = new WeakReference<>((SearchAty) getActivity());
        // Once updateType has run, the type it set wins over the argument bundle.
        if (!mIsUpdate) {
            initData();
        }
        // setupUI needs the bound views, so it runs after setContentView. The hot-search request
        // is sent again on every view creation.
        setupUI();
        getHotSearch();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Handles only RESULT_OK from the search-result screen, and only while the host is still
        // reachable; an empty returned string is ignored.
        if (REQ_CODE_PRO == requestCode && Activity.RESULT_OK == resultCode && mAtyRef.get() != null) {
            String searchStr = data.getStringExtra(BUNDLE_SEARCH_STR);
            if (!TextUtils.isEmpty(searchStr)) {
                mAtyRef.get().searchUpdate(searchStr);
            }
        }
    }

    @OnClick({R.id.search_IvClean}) public void onClick(View v) {
        if (v.getId() == R.id.search_IvClean) {
            // History is cleared first and the list is then rebuilt, so the adapter and the delete
            // button reflect the now-empty history.
            HistoryHelper.clearSearchHistory();
            updateHistory();
            ToastUtil.showShort(getApplicationContext(), "清除成功!");
        }
    }

    /**
     * 初始化数据
     */
    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // With no arguments, or no type key, mSearchType stays 0.
            mSearchType = bundle.getInt(BUNDLE_TYPE);
        }
    }

    /**
     * 初始化UI
     */
    private void setupUI() {
        initRecycler();
    }

    /**
     * 获取热搜数据
     */
    private void getHotSearch() {
        HttpUtil.fetchHotSearch()
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(new NetSubscriber<BaseEntity<HotSearchResp>>() {
                @Override
                public void onError(int code, String msg, String errorEvent) {
                    // Errors and null payloads hide the hot-search title and tags, and mHotSearch
                    // keeps any earlier response.
                    showHotSearch(false);
                }

                @Override
                public void onSuccess(BaseEntity<HotSearchResp> baseEntity) {
                    HotSearchResp remoteData = baseEntity.getData();
                    if (null != remoteData) {
                        mHotSearch = remoteData;
                        // Tags are bound for the type that is current when the response arrives.
                        bingFlow(mHotSearch, mSearchType);
                    } else {
                        showHotSearch(false);
                    }
                }
            });
    }

    /**
     * 绑定热搜词
     */
    private void bingFlow(HotSearchResp bean, int type) {
        try {
            // Type 1 hides hotSearchLinear and lists beauty names; tapping a tag opens that
            // beauty's introduction by id. A null or empty list hides the tags and shows the
            // no-hot-search text.
            if (1 == type) {

                hotSearchLinear.setVisibility(View.GONE);

                final List<HotSearchResp.BeautyInfo> beauties = bean.getBeauty();
                if (beauties != null && beauties.size() > 0) {
                    tvNoHotSearch.setVisibility(View.GONE);
                    showHotSearch(true);
                    mTlHot.setAdapter(
                        new TagAdapter<HotSearchResp.BeautyInfo>(
                            beauties
                        ) {
                            @Override
                            public View getView(FlowLayout parent, int position, HotSearchResp.BeautyInfo o) {
                                View view = LayoutInflater.from(parent.getContext())
                                    .inflate(R.layout.item_search_hot, parent, false);
                                TextView tvTag = (TextView) view.findViewById(R.id.item_search_hot_TvContent);
                                tvTag.setText(o.getBeautyName());
                                return view;
                            }
                        });
                    mTlHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            BeautyIntroduceAty.start(getActivity(),beauties.get(position).getId());
                            return false;
                        }
                    });
                } else {
                    showHotSearch(false);
                    tvNoHotSearch.setVisibility(View.VISIBLE);
                }
            } else if (0 == type) {

                // Type 0 shows hotSearchLinear and the service strings; tapping a tag opens
                // SearchResultAty with that string under REQ_CODE_PRO. Only a null list falls back
                // to the no-hot-search text; an empty list still shows the title with no tags.
                hotSearchLinear.setVisibility(View.VISIBLE);
                final List<String> services = bean.getService();
                if (services != null) {
                    tvNoHotSearch.setVisibility(View.GONE);
                    showHotSearch(true);
                    mTlHot.setAdapter(new TagAdapter<String>(services) {
                        @Override
                        public View getView(FlowLayout parent, int position, String o) {
                            View view = LayoutInflater.from(parent.getContext())
                                .inflate(R.layout.item_search_hot, parent, false);
                            TextView tvTag = (TextView) view.findViewById(R.id.item_search_hot_TvContent);
                            tvTag.setText(o);
                            return view;
                        }
                    });
                    mTlHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                        @Override
                        public boolean onTagClick(View view, int position, FlowLayout parent) {
                            SearchResultAty.start(SearchHomeFragment.this, mSearchType, services.get(position), REQ_CODE_PRO);
                            return false;
                        }
                    });
                } else {
                    showHotSearch(false);
                    tvNoHotSearch.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 是否显示删除按钮
     */
    private void showDelBtn(boolean show) {
        // GONE rather than INVISIBLE, so the icon takes no space when hidden.
        mIvClean.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * 重新加载界面数据
     */
    private void updateHistory() {
        // Before the views are bound, mRvHistory is null and this does nothing; onCreateView
        // builds the list through setupUI later.
        if(mRvHistory != null) {
            initRecycler();
        }
    }

    /**
     * 更新搜索类型
     */
    public void updateType(int type) {
        // The history is rebuilt at once if the views exist. Tags are rebound only when a response
        // is cached and the tag view is bound; otherwise the next getHotSearch result uses the new
        // type.
        mSearchType = type;
        mIsUpdate = true;
        updateHistory();
        if(mHotSearch != null && mTlHot != null) {
            bingFlow(mHotSearch, mSearchType);
        }
    }

    /**
     * 设置是否显示热搜
     */
    private void showHotSearch(boolean show) {
        // The title and the tag layout always change visibility together.
        mTvHotStr.setVisibility(show ? View.VISIBLE : View.GONE);
        mTlHot.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    private void initRecycler() {
        // Each call creates a new layout manager and adapter from HistoryHelper, so every clear or
        // type switch rebuilds the whole list.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        mRvHistory.setLayoutManager(manager);

        if (mSearchType == 0) {              // 项目搜索
            ArrayList<String> proList = HistoryHelper.getProHistory();
            mAdapter = new SearchHistoryAdapter(proList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Clicks are ignored once the host is gone; the tapped history string starts a
                    // new result search under REQ_CODE_PRO.
                    if (mAtyRef.get() != null) {
                        List data = adapter.getData();
                        SearchResultAty.start(SearchHomeFragment.this, mSearchType, (String) data.get(position), REQ_CODE_PRO);
                    }
                }
            });
        } else if (mSearchType == 1) {     // 门店搜索
            ArrayList<BeautyHistoryEvent> proList = HistoryHelper.getStoreHistoryEvents();
            mAdapter = new StoreHistoryAdapter(proList);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    if (mAtyRef.get() != null) {
                        List data = adapter.getData();
                        // A store-history item opens the introduction screen using its event id.
                        BeautyIntroduceAty.start(getActivity(), ((BeautyHistoryEvent) data.get(position)).getId());
                    }
                }
            });
        }
        // The adapter shows the empty view when the history has no entries, and the delete button
        // appears only when there is at least one entry.
        mAdapter.setEmptyView(getHistoryEmptyView());
        mRvHistory.setAdapter(mAdapter);
        showDelBtn(mAdapter.getData().size() > 0);
    }

    private View getHistoryEmptyView() {
        // Inflated against the RecyclerView's parent so it gets matching layout params, but not
        // attached; the adapter places it.
        return LayoutInflater.from(getActivity())
            .inflate(R.layout.empty_search_history, (ViewGroup) mRvHistory.getParent(), false);
    }
}
