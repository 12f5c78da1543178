/*
 * Shows a vertical list of search results for one keyword, where type 1 lists stores and every
 * other type lists services or projects. The type and keyword come from the arguments built by
 * newInstance and are read in onCreateView, which first shows an empty adapter. updateSearch sends
 * a request with the current city area id. A successful reply rebuilds the adapter with the
 * results, and a failure clears the list and writes a not-found tip into the empty view.
 * mSearchType and mSearchStr are shared state that pick the adapter, the request type and how
 * history is saved, and tapping an item notifies the host, opens a new screen and records the
 * choice.
 */
package com.zennerel.client.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.SearchResultResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.SearchResultAty;
import com.zennerel.client.ui.adapter.SearchResultProAdapter;
import com.zennerel.client.ui.adapter.SearchResultStoreAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.fragment.search.listener.SearchUpdateListener;
import com.zennerel.client.util.HistoryHelper;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.FontColorUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 功能简述:显示搜索结果列表
 *
 */

public class SearchResultFragment extends BasicFragment {
    public static final String TAG = SearchResultFragment.class.getSimpleName();
    /**
     * Argument keys written by newInstance and read back by initData.
     */
    public static final String BUNDLE_TYPE = "type";
    public static final String BUNDLE_SEARCH_STR = "searchStr";

    /**
     * Holds the empty view most recently inflated by getEmptyView, so updateEmptyTips can reach
     * its tip TextView; each setAdapter call replaces it.
     */
    public View mEmptyView;

    /**
     * 当前搜索类型: 0服务/项目搜索; 1 门店搜索
     */
    public int mSearchType;
    /**
     * 关键字
     */
    public String mSearchStr;

    /**
     * 分别为服务搜索和门店搜索的adapter
     */
    public BaseQuickAdapter mAdapter;
    /**
     * Stays null when the hosting activity does not implement the interface, and click handlers
     * check for this.
     */
    public SearchUpdateListener mSearchUpdateListener;

    /**
     * Assigned by the generated ViewBinding class and set back to null by its unbind.
     */
    @BindView(R.id.list_recycler)
    public RecyclerView mRvData;

    public SearchResultFragment() {
    }

    /**
     * Keeps type and keyword in the fragment arguments rather than in fields, so they survive the
     * fragment being recreated.
     */
    public static SearchResultFragment newInstance(int type, String searchStr) {
        Bundle bundle = new Bundle();
        bundle.putInt(BUNDLE_TYPE, type);
        bundle.putString(BUNDLE_SEARCH_STR, searchStr);
        SearchResultFragment fragment = new SearchResultFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        // Only a host that implements SearchUpdateListener is told about taps; any other host is
        // left alone.
        if (getActivity() instanceof SearchUpdateListener){
            mSearchUpdateListener = (SearchUpdateListener) getActivity();
        }
        setContentView(R.layout.list_recycler);
        // initData must run before initRv, because setAdapter reads mSearchType and mSearchStr to
        // choose the adapter and the highlight.
        initData();
        initRv();
    }

    private void initData() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSearchType = bundle.getInt(BUNDLE_TYPE);
            mSearchStr = bundle.getString(BUNDLE_SEARCH_STR);
        }
    }

    private void initRv() {
        LinearLayoutManager llm = new LinearLayoutManager(getActivity());
        llm.setOrientation(LinearLayoutManager.VERTICAL);
        mRvData.setLayoutManager(llm);

        // Starts with an empty list so the empty view is shown until a search result arrives.
        List<SearchResultResp> data = new ArrayList<>();
        setAdapter(data);
    }


    /**
     * Builds a new adapter on every call, replacing the old adapter and its empty view, and passes
     * the keyword so the adapter can color it in item text.
     */
    private void setAdapter(List<SearchResultResp> searchResp) {
        if (1 == mSearchType) {
            mAdapter = new SearchResultStoreAdapter(searchResp);
            ((SearchResultStoreAdapter) mAdapter).addForeColorSpan(mSearchStr);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchResultResp searchResult = (SearchResultResp) adapter.getData().get(position);
                    if (mSearchUpdateListener != null){
                        mSearchUpdateListener.searchUpdate(searchResult.getTitle());
                    }
                    // A store result opens its detail screen by id.
                    BeautyIntroduceAty.start(getActivity(), searchResult.getId());
                    saveHistoryByType(mSearchType,searchResult.getId(),searchResult.getTitle());
                }
            });
        } else {
            mAdapter = new SearchResultProAdapter(searchResp);
            ((SearchResultProAdapter) mAdapter).addForeColorSpan(mSearchStr);
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    SearchResultResp searchResult = (SearchResultResp) adapter.getData().get(position);
                    if (mSearchUpdateListener != null){
                        mSearchUpdateListener.searchUpdate(searchResult.getTitle());
                    }
                    // Any non-store result opens a new result screen that uses the tapped title as
                    // its keyword.
                    SearchResultAty.start(getActivity(), mSearchType, searchResult.getTitle());
                    saveHistoryByType(mSearchType,searchResult.getId(),searchResult.getTitle());
                }
            });
        }
        mAdapter.setEmptyView(getEmptyView());
        mRvData.setAdapter(mAdapter);
    }

    private View getEmptyView(){
        // Passing the parent supplies layout params, and attachToRoot false leaves the view to the
        // adapter.
        mEmptyView = LayoutInflater.from(getContext()).inflate(R.layout.empty_search_history, (ViewGroup) mRvData.getParent(), false);
        return mEmptyView;
    }
    @Override
    public boolean onBackPressed() {
        return true;
    }

    public void updateType(int type, String searchStr) {
        reBingData(type, searchStr);
    }

    /**
     * Searches again only when the type changes. With the same type nothing happens, and the new
     * searchStr is not kept.
     */
    private void reBingData(int type, String searchStr) {
        if (type != mSearchType) {
            mSearchType = type;
            updateSearch(type, searchStr);
        }
    }

    /**
     * Unlike updateType, this always stores both values and sends a request.
     */
    public void updateSearch(int type, String searchStr) {
        mSearchType = type;
        mSearchStr = searchStr;
        String areaId = LoginController.getCityAreaId();
        MDDLogUtil.v("updateSearch-areaId",areaId);
        sendSearchResultReq(searchStr,areaId);
    }

    /**
     * For example, mSearchType 1 gives "beauty", while 0 or any other value gives "service".
     */
    private String getReqType() {
        return  mSearchType == 1 ? "beauty" : "service";
    }

    private void sendSearchResultReq(final String searchStr,String areaId) {
        // Results are observed on the main thread because the callbacks update the adapter and
        // views.
        HttpUtil.searchResults(searchStr, getReqType(),areaId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<SearchResultResp>>>() {

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        ToastUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onError(int code, String msg, String netUrl) {
                        le(msg);
                        // Writes the tip before clearing the data, so the empty view that appears
                        // already shows the keyword message.
                        if (mAdapter != null) {
                            updateEmptyTips(searchStr);
                            mAdapter.setNewData(new ArrayList<SearchResultResp>());
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<SearchResultResp>> result) {
                        try {
                            List<SearchResultResp> searchResult = result.getData();
                            // A null data list leaves the previous results on screen.
                            if (null != searchResult) {
                                setAdapter(searchResult);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void updateEmptyTips(String searchStr) {
        // Returns early when no empty view has been inflated, the keyword is empty, or the
        // fragment has no context.
        if (mEmptyView == null || TextUtils.isEmpty(searchStr) || getContext() == null) {
            return;
        }
        // The keyword is embedded in the message and then highlighted inside it in the tip color.
        String mSearchNotFoundStr = TextUtils.isEmpty(searchStr) ? "暂未找到该结果，请换个词试试"
                : String.format("暂未找到与%s相符的结果，请换个词试试。", searchStr);
        ((TextView) mEmptyView.findViewById(R.id.empty_search_history_TvTips)).
                setText(FontColorUtils.highlightKeyword(getContext(), R.color.txt_tip, mSearchNotFoundStr, searchStr));
    }

    /**
     * Uses its own type parameter and not the field. Type 0 saves only the name, type 1 saves id
     * and name, and other types save nothing.
     */
    private void saveHistoryByType(int mSearchType,String id,String name ){
        if (mSearchType == 0) {
            HistoryHelper.saveProHistory(name);
        } else if (mSearchType == 1) {
            HistoryHelper.saveStoreHistory(id,name);
        }
    }
}
