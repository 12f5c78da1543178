/*
 * Shows a withdrawal detail list with a pull-to-refresh wrapper and a bottom withdraw button, and
 * acts as the view half of WithdrawInfoMvp. initView builds the presenter, adapter and listeners
 * and starts an automatic refresh. onRefresh and onFragmentVisibleChange ask the presenter to
 * load, and the presenter answers through setData or onError. setData swaps the configured bean
 * into the adapter and into the withdrawInfoBean field, and onClick later reads that field's
 * balance when it hands off to the host WithdrawInfoActivity. Most steps sit in try blocks that
 * discard their exceptions, so a bad response or missing extra fails silently.
 */
package com.zennerel.client.mine.withdraw.fragment;

import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.withdraw.Bean.WithdrawInfoBean;
import com.zennerel.client.mine.withdraw.WithdrawInfoActivity;
import com.zennerel.client.mine.withdraw.adapter.WithdrawInfoAdapter;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawInfoMvp;
import com.zennerel.client.mine.withdraw.prensenter.WithdrawInfoPresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.model.net.withdraw.PostalShowResp;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

import java.util.LinkedHashMap;

/**
 * 文件描述:提现详情子界面
 */
public class WithdrawInfoFragment extends BaseRootFragment implements WithdrawInfoMvp.View, OnRefreshListener {

    @BindView(R.id.rc_withdraw_info_recycler_view)
    public RecyclerView rcWithdrawInfoRecyclerView;
    @BindView(R.id.srl_withdraw_info_refresh)
    public SmartRefreshLayout srlWithdrawInfoRefresh;
    @BindView(R.id.tv_withdraw_button)
    public TextView tvWithdrawButton;
    @BindView(R.id.linear_bottom)
    public LinearLayout linearBottom;
    public RecyclerView.LayoutManager mLayoutManager;
    public WithdrawInfoPresenter presenter;
    public WithdrawInfoAdapter withdrawInfoAdapter;
    /**
     * Starts as an empty bean so onClick has a balance to read before the first response arrives;
     * only setData replaces it, and only after a response has been configured and handed to the
     * adapter.
     */
    public WithdrawInfoBean withdrawInfoBean = new WithdrawInfoBean();

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_withdraw_info;
    }

    @Override
    public void initView() {
        presenter = new WithdrawInfoPresenter(this);
        // If the "WithdrawType" extra is missing or is not an Integer, the exception is swallowed,
        // and presenter.params gets no "type" entry.
        int withdrawType = 0;
        try {
            withdrawType = (int) getExtraParameterForKey("WithdrawType");
            LinkedHashMap<String, Object> parameters = new LinkedHashMap<>();
            parameters.put("type", withdrawType + "");
            presenter.params = parameters;
        } catch (Exception ex) {
        }

        mLayoutManager = new LinearLayoutManager(mContext);
        rcWithdrawInfoRecyclerView.setLayoutManager(mLayoutManager);
        // The configured result goes only to the adapter through this local, and the field is not
        // reassigned here; only setData assigns it.
        WithdrawInfoBean withdrawInfoBean = WithdrawInfoBean.configurationGroup(this.withdrawInfoBean);
        withdrawInfoAdapter = new WithdrawInfoAdapter(mContext, withdrawInfoBean);
        rcWithdrawInfoRecyclerView.setAdapter(withdrawInfoAdapter);
        srlWithdrawInfoRefresh.setOnRefreshListener(this);
        // autoRefresh starts a refresh that reaches onRefresh, while the list and bottom bar stay
        // hidden until setData shows them.
        srlWithdrawInfoRefresh.autoRefresh();
        rcWithdrawInfoRecyclerView.setVisibility(View.GONE);
        linearBottom.setVisibility(View.GONE);
    }

    @Override
    public void setData(NetRequestResponseBean<WithdrawInfoBean> requestResponseBean) {
        // Both indicators stop first, so they end even when the response below fails to configure.
        srlWithdrawInfoRefresh.finishRefresh();
        srlWithdrawInfoRefresh.finishLoadMore();
        // The list and button become visible before the parse, so they also show after a failed
        // parse, with the previous bean still in the adapter.
        rcWithdrawInfoRecyclerView.setVisibility(View.VISIBLE);
        linearBottom.setVisibility(View.VISIBLE);

        try {
            WithdrawInfoBean tempBean = WithdrawInfoBean.configurationGroup(requestResponseBean.dataBean);
            withdrawInfoAdapter.setWithdrawInfoBean(tempBean);
            // Assigned last: if configurationGroup or the adapter throws, the field keeps the
            // previous bean and onClick keeps using its balance.
            withdrawInfoBean = tempBean;
        } catch (Exception ex) {
        }

    }

    @OnClick({R.id.tv_withdraw_button})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_withdraw_button:
                try {
                    // Throws ClassCastException, caught below, if the fragment sits in any other
                    // activity, and the button then does nothing.
                    WithdrawInfoActivity activity = (WithdrawInfoActivity) getActivity();
                    // The type the activity handed on, as initView reads it. A missing or wrongly
                    // typed value is swallowed, and the click does nothing.
                    int withdrawType = (Integer) getExtraParameterForKey("WithdrawType");
                    PostalShowResp postalShowResp = new PostalShowResp();
                    // The balance comes from the last bean that setData accepted, or from the
                    // initial empty bean if no response has arrived yet.
                    postalShowResp.totalCount = withdrawInfoBean.balance;
                    activity.sendZhifubaoAuthorizationReq(postalShowResp, withdrawType, 2);
                } catch (Exception ex) {
                }
                break;
        }
    }

    @Override
    public void onError(NetRequestResponseBean<WithdrawInfoBean> requestResponseBean) {
        // The indicators stop before the toast, so a null response, whose exception the catch
        // below swallows, still ends the refresh.
        srlWithdrawInfoRefresh.finishRefresh();
        srlWithdrawInfoRefresh.finishLoadMore();
        try {
            ToastUtil.show(mContext, requestResponseBean.respContent, 1000);
        } catch (Exception ex) {
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        if (isVisible) {
            try {
                // Reads the type straight from the argument bundle's FRAGMENT_EXTRA_PARA map, not
                // through getExtraParameterForKey. A missing bundle, map or key, or a presenter
                // that initView has not made yet, throws and is dropped, so no load happens.
                SerializableMap serializableMap = (SerializableMap) getArguments().get("FRAGMENT_EXTRA_PARA");
                LinkedHashMap mPara = (LinkedHashMap) serializableMap.getMap();
                int withdrawType = (Integer) mPara.get("WithdrawType");
                // Runs on every change to visible, on top of the refresh started in initView, so
                // the data reloads each time the page is shown.
                presenter.loadData(withdrawType);
            } catch (Exception ex) {
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        int withdrawType = 0;
        try {
            // Unlike onClick, a missing type does not stop the load: withdrawType stays 0 and
            // loadData(0) is still sent.
            withdrawType = (int) getExtraParameterForKey("WithdrawType");
        } catch (Exception ex) {
        }
        try {
            presenter.loadData(withdrawType);
        } catch (Exception ex) {
        }
    }
}
