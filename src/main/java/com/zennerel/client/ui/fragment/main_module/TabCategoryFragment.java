/*
 * Category tab that shows a vertical menu of industries and, in the content frame, a
 * CategoryRightContentFragment for the selected industry. onCreateView sets the layout, sizes the
 * status bar view and wires the menu adapter, then calls loadData. loadData either requests the
 * industry list or shows an offline placeholder with a retry button. A successful response fills
 * the menu, selects the first item and shows its content. Clicking a different item swaps the
 * content fragment. The request subscription is kept so that onDestroyView can cancel it.
 */
package com.zennerel.client.ui.fragment.main_module;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.IndustryShowResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.CategoryMenuAdapter;
import com.zennerel.client.ui.base.BasicFragment;
import com.zennerel.client.ui.fragment.CategoryRightContentFragment;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.views.statusbar.MddStatusBarUtils;

import java.util.ArrayList;
import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class TabCategoryFragment extends BasicFragment {

    @BindView(R.id.ification_RcIfication)
    public RecyclerView mRcIfication;
    @BindView(R.id.status_bar)
    public View statusBar;
    @BindView(R.id.linear_content_view)
    public LinearLayout contentViewLinear;
    @BindView(R.id.vs_network_unavailable)
    public ViewStub unNetworkPlaceholder;


    /**
     * Starts with an empty list and is filled by setNewData when the request succeeds.
     */
    public CategoryMenuAdapter mMenuAdapter;
    /**
     * The same list is given to the adapter, so menu position i maps to mData.get(i). It is null
     * until a response with data arrives.
     */
    public List<IndustryShowResp> mData;
    @BindView(R.id.ification_FlIficationContent)
    public FrameLayout mFlContent;

    /**
     * Each request overwrites this field, so onDestroyView cancels only the latest request.
     */
    private Subscription mIndustrySubscription;

    public static TabCategoryFragment newInstance() {
        Bundle args = new Bundle();
        TabCategoryFragment fragment = new TabCategoryFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private void initAdapterAndListener() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRcIfication.setLayoutManager(layoutManager);
        mMenuAdapter = new CategoryMenuAdapter(new ArrayList<IndustryShowResp>());
        mRcIfication.setAdapter(mMenuAdapter);
        mMenuAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Tapping the item that is already selected does nothing, so its fragment is not
                // rebuilt. Example: with item 2 selected, tapping 2 is ignored; tapping 0 shows
                // the industry of mData.get(0) and redraws the list to move the highlight.
                if (mMenuAdapter.getSelectedPosition() != position) {
                    initFragment(mData.get(position).getIndustryId());
                    mMenuAdapter.setSelectedPosition(position);
                    mMenuAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    /**
     * Each call replaces the fragment in the container, so only the latest selection is shown.
     */
    private void initFragment(int industryId) {
        CategoryRightContentFragment fragment = CategoryRightContentFragment.newInstance(industryId);
        FragmentTransaction ft = getActivity().getSupportFragmentManager().beginTransaction();
        ft.replace(R.id.ification_FlIficationContent, fragment);
        //事务提交
        ft.commit();
    }

    private void loadData() {
        // Both checks must pass before a request is sent; otherwise the content is hidden and the
        // placeholder is shown.
        if (NetWorkUtil.isActiveNetworkAvailable(mContext)
                && NetWorkUtil.isNetworkConnected(mContext)) {
            contentViewLinear.setVisibility(View.VISIBLE);
            // The stub is hidden whether or not it was inflated earlier, so a successful retry
            // removes the offline screen.
            unNetworkPlaceholder.setVisibility(View.GONE);
            sendHttpIndustryPost();
        } else {
            contentViewLinear.setVisibility(View.GONE);
            reloadData();
        }
    }

    private void reloadData() {
        try {
            // A ViewStub can be inflated only once. On a later call, inflate throws and the catch
            // absorbs it, so the click listener from the first inflation stays in place.
            unNetworkPlaceholder.inflate();
            LinearLayout linearReloadData = (LinearLayout) findViewById(R.id.linear_reload_data);
            linearReloadData.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The network is checked again on retry; loadData then hides the placeholder
                    // and sends the request.
                    if (NetWorkUtil.isActiveNetworkAvailable(v.getContext())
                            && NetWorkUtil.isNetworkConnected(v.getContext())) {
                        loadData();
                    } else {
                        ToastUtil.showToast(v.getContext(), getString(R.string.error_current_network_unavailable));
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        // This runs after the try, so the placeholder shows even when a repeat inflate throws.
        // Once the stub has been inflated, ViewStub applies the visibility to the inflated layout.
        unNetworkPlaceholder.setVisibility(View.VISIBLE);
    }

    private void sendHttpIndustryPost() {
        // Results are delivered on the main thread because both callbacks change views.
        mIndustrySubscription = HttpUtil.fetchIndustryShow()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<IndustryShowResp>>>() {
                    @Override
                    public void onError(int errorCode, String msg, String url) {
                        MDDLogUtil.printLog(msg + errorCode);

                        // Only the network error code switches to the offline placeholder. Any
                        // other error is just logged, and the current content stays as it is.
                        if (errorCode == RespCode.CODE_NETWORK_ERROR){
                            contentViewLinear.setVisibility(View.GONE);
                            reloadData();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<IndustryShowResp>> entity) {
                        try {
                            mData = entity.getData();
                            // A null list leaves the menu unchanged. An empty list reaches the
                            // adapter, and then get(0) throws; the catch absorbs that, so no
                            // content fragment is shown.
                            if (mData != null) {
                                mMenuAdapter.setNewData(mData);
                                // The selection is reset to 0 so that the highlight matches the
                                // fragment shown next.
                                mMenuAdapter.setSelectedPosition(0);
                                initFragment(mData.get(0).getIndustryId());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }

                });
    }

    @Override
    public void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
        setContentView(R.layout.fragment_ification);
        MddStatusBarUtils.increaseHeightByStatusBar(getActivity(), statusBar);
        // The adapter must exist before loadData, because a response calls
        // mMenuAdapter.setNewData.
        initAdapterAndListener();
        loadData();
    }

    @Override
    public void onDestroyView() {
        // This is null when the device was offline at load time, because no request was sent.
        if (mIndustrySubscription != null) {
            // Unsubscribing stops the callbacks from touching views after they are gone.
            mIndustrySubscription.unsubscribe();
        }
        super.onDestroyView();
    }

}
