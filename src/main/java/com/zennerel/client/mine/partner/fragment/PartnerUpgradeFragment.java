/*
 * Shows the partner upgrade options in a two-column grid and places an upgrade order for the
 * selected option, with an optional inviter phone number. initView builds the grid, the item
 * decoration and the adapter, hides the list and bottom bar, and starts an auto refresh. The
 * refresh reaches onRefresh, which calls presenter.loadData; the presenter answers through
 * setData, which hands the bean to the adapter and shows the list, or through onError. The buy
 * button checks the phone number and the selected option, shows a loading message and calls
 * presenter.upgradeIdentify, whose result arrives in upgradeIdentifySucceed or
 * upgradeIdentifyFail. Every result handler casts getActivity() to PartnerUpgradeActivity, so the
 * fragment must be hosted by that activity.
 */
package com.zennerel.client.mine.partner.fragment;

import android.graphics.Rect;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.partner.activity.PartnerUpgradeActivity;
import com.zennerel.client.mine.partner.adapter.PartnerUpgradeAdapter;
import com.zennerel.client.mine.partner.bean.PartnerUpgradeBean;
import com.zennerel.client.mine.partner.presenter.PartnerUpgradeMvp;
import com.zennerel.client.mine.partner.presenter.PartnerUpgradePresenter;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.utils.Math.MathCalculate;
import com.zennerel.client.utils.netRequest.NetRequestPayInfoBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zzhoujay.richtext.RichText;

import java.util.LinkedHashMap;

public class PartnerUpgradeFragment extends MddBaseFragment implements PartnerUpgradeMvp.View, OnRefreshListener {
    /**
     * Column count of the grid. The item decoration works out the column with a literal 2, so its
     * margins only line up while this stays 2.
     */
    public static final int UPGRADE_ITEM_SPAN_COUNT = 2;
    @BindView(R.id.partner_upgrade_recycler_view)
    public RecyclerView partnerUpgradeRecyclerView;
    @BindView(R.id.tv_buy_btn)
    public TextView tvBuyBtn;
    @BindView(R.id.srl_agency_upgrade_refresh)
    public SmartRefreshLayout srlAgencyUpgradeRefresh;
    @BindView(R.id.linear_bottom)
    public LinearLayout linearBottom;
    public RecyclerView.LayoutManager mLayoutManager;
    public PartnerUpgradeAdapter upgradeAdapter;
    public PartnerUpgradePresenter presenter;
    /**
     * Latest bean from setData. It is passed to the adapter constructor in initView and pushed
     * into the adapter on each successful load.
     */
    public PartnerUpgradeBean upgradeBean;

    /**
     * Wraps the params in a SerializableMap under "FRAGMENT_EXTRA_PARA". A null map becomes a new
     * one with the placeholder key "empty", and FRAGMENT_LOGIN_PERMISSION=true is always added, so
     * a non-null map passed in by the caller is changed in place.
     */
    public static PartnerUpgradeFragment newInstance(LinkedHashMap<String, Object> paramsMap) {
        SerializableMap myMap = new SerializableMap();
        if (paramsMap == null) {
            paramsMap = new LinkedHashMap<>(3);
            paramsMap.put("empty", "");//使bundle不为空
        }
        //登录后可进行的操作.
        paramsMap.put("FRAGMENT_LOGIN_PERMISSION", true);//进入此fragment之前是否需要进行登录
        myMap.setMap(paramsMap);

        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_EXTRA_PARA", myMap);

        PartnerUpgradeFragment fragment = new PartnerUpgradeFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void initView() {
        presenter = new PartnerUpgradePresenter(this);
        GridLayoutManager manager = new GridLayoutManager(getContext(), UPGRADE_ITEM_SPAN_COUNT);
        int orientation = LinearLayoutManager.VERTICAL;
        manager.setOrientation(orientation);
        partnerUpgradeRecyclerView.setHasFixedSize(true);
        partnerUpgradeRecyclerView.setNestedScrollingEnabled(false);///解决滑动不流畅
        manager.setSmoothScrollbarEnabled(true);
        manager.setAutoMeasureEnabled(true);
        partnerUpgradeRecyclerView.setLayoutManager(manager);
        partnerUpgradeRecyclerView.setAdapter(upgradeAdapter);
        RecyclerView.ItemDecoration decoration = new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                //需要处理position的左右边距,需要知道位置
                int position = parent.getChildLayoutPosition(view);
                // Even positions are the left column and odd positions the right. For example,
                // position 5 gives column 1, so the item gets a 10dp left margin and a 12dp outer
                // right margin.
                int column = position % 2; // item column
                //处理上下边距，需要知道上下左右的距离
                outRect.top = MathCalculate.dpToPx(getContext(), 10.0F);
                switch (column) {
                    case 0:
                        // 第一列 左边距12，右边距10
                        outRect.left = MathCalculate.dpToPx(getContext(), 12.0F);
                        outRect.right = MathCalculate.dpToPx(getContext(), 10.0F);
                        break;
                    case 1:
                        outRect.left = MathCalculate.dpToPx(getContext(), 10.0F);
                        outRect.right = MathCalculate.dpToPx(getContext(), 12.0F);
                        break;
                }
                // The decoration makes each item visible whenever offsets are computed.
                view.setVisibility(View.VISIBLE);
                try {
                    // A null or non-Integer tag makes this cast throw, and the empty catch keeps
                    // the column margins set above. Only items tagged -1 or -2 go on to the
                    // full-width layout below.
                    int tag = (int) view.getTag();
                    if (tag != -1 && tag != -2) {
                        return;
                    }
                    //自己设置项布局
                    int leftOffset = MathCalculate.dpToPx(getContext(), 0.0F);
                    // Converts the screen width with pxToSp and halves it. The left offset is 0
                    // here, so nwidth is half of that value, and its negation passed to dpToPx
                    // gives a negative right offset that stretches the item past its own column.
                    float totalWidth = MathCalculate.pxToSp(getContext(), MathCalculate.getScreenWidth(getContext()));
                    float nwidth = (float) (totalWidth * 0.5) - MathCalculate.pxToSp(getContext(), leftOffset);
                    outRect.top = MathCalculate.dpToPx(getContext(), 0.0F);
                    outRect.left = leftOffset;
                    outRect.right = MathCalculate.dpToPx(getContext(), -nwidth);
                } catch (Exception e) {
                }
            }
        };
        partnerUpgradeRecyclerView.addItemDecoration(decoration);
        // The adapter is built here with the current upgradeBean and installed. Later loads update
        // it through setPartnerUpgradeBean rather than replacing it.
        upgradeAdapter = new PartnerUpgradeAdapter(getContext(), upgradeBean);
        partnerUpgradeRecyclerView.setAdapter(upgradeAdapter);
        srlAgencyUpgradeRefresh.setOnRefreshListener(this);
        // The refresh listener must be registered before this call, because the auto refresh
        // reaches onRefresh through it to start the first load.
        srlAgencyUpgradeRefresh.autoRefresh();
        // The list and bottom bar are hidden here and shown again only by setData.
        partnerUpgradeRecyclerView.setVisibility(View.GONE);
        linearBottom.setVisibility(View.GONE);


        tvBuyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mobile = upgradeAdapter.getMobile();
                // 手机号可为空，否则须为以1开头的11位号码
                boolean MB = (mobile.isEmpty() || (upgradeAdapter.getMobile().startsWith("1")&&upgradeAdapter.getMobile().length() == 11));
                if (MB) {
                    try {
                        // An empty startMoney means nothing is selected. Any exception while
                        // reading the selection falls into the catch below and shows the same
                        // prompt.
                        if (upgradeAdapter.getSelectedUpgradeBean().startMoney.isEmpty()) {
                            ((PartnerUpgradeActivity) getActivity()).showMassage("请选择升级合伙人", 2);
                        } else {
                            ((PartnerUpgradeActivity) getActivity()).showLoadingMassage("正在生成订单...");
                            presenter.upgradeIdentify(upgradeAdapter.getSelectedUpgradeBean().startMoney, mobile);
                        }
                    } catch (Exception e) {
                        ((PartnerUpgradeActivity) getActivity()).showMassage("请选择升级合伙人", 2);
                    }
                } else {
                    ((PartnerUpgradeActivity) getActivity()).showMassage("请填写正确手机号", 3);
                }
            }
        });
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_upgrade_partner;
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        // The result comes back asynchronously through setData or onError.
        presenter.loadData();
    }

    @Override
    public void setData(NetRequestResponseBean<PartnerUpgradeBean> responseBean) {
        // The refresh and load-more spinners are stopped before the data is handled, so they end
        // even if handling the data throws.
        srlAgencyUpgradeRefresh.finishRefresh();
        srlAgencyUpgradeRefresh.finishLoadMore();
        try {
            // A null response or null adapter throws here. The catch then leaves the list and
            // bottom bar as they were.
            upgradeBean = responseBean.dataBean;
            upgradeAdapter.setPartnerUpgradeBean(upgradeBean);
            partnerUpgradeRecyclerView.setVisibility(View.VISIBLE);
            linearBottom.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void onError(NetRequestResponseBean<PartnerUpgradeBean> responseBean) {
        // On failure only the spinners stop. No message is shown and the view's visibility stays
        // unchanged.
        srlAgencyUpgradeRefresh.finishRefresh();
        srlAgencyUpgradeRefresh.finishLoadMore();
    }

    @Override
    public void upgradeIdentifySucceed(NetRequestResponseBean<NetRequestPayInfoBean> infoBeanResponse) {
        PartnerUpgradeActivity aty = (PartnerUpgradeActivity) getActivity();
        // The loading message from the buy click is dismissed before the order data is checked.
        aty.dismissLoading();
        try {
            // A null dataBean throws here and leads to an error message instead of the pay screen.
            // The message is the server's respContent, or a fixed fallback if reading that throws.
            PayOrderAty.start(mContext, infoBeanResponse.dataBean.oid, infoBeanResponse.dataBean.orderno, infoBeanResponse.dataBean.payFrom, 33, 33);
        } catch (Exception e) {
            String msg;
            try {
                msg = infoBeanResponse.respContent;
            } catch (Exception be) {
                msg = "生成失败，请稍后再试~";
            }
            aty.showMassage(msg, 1);
        }
    }

    @Override
    public void upgradeIdentifyFail(NetRequestResponseBean<NetRequestPayInfoBean> infoBeanResponse) {
        // If the response is null, reading respContent throws. The catch then dismisses the
        // loading again and shows the fixed fallback message.
        try {
            PartnerUpgradeActivity aty = (PartnerUpgradeActivity) getActivity();
            aty.dismissLoading();
            aty.showMassage(infoBeanResponse.respContent, 1);
        } catch (Exception e) {
            PartnerUpgradeActivity aty = (PartnerUpgradeActivity) getActivity();
            aty.dismissLoading();
            aty.showMassage("生成失败，请稍后再试~", 1);
        }
    }

    @Override
    public void onDestroy() {
        // On destroy, clears RichText's state held for this fragment and unregisters the fragment
        // from EventClient.
        super.onDestroy();
        RichText.clear(this);
        EventClient.unregisterSafely(this);
    }
}
