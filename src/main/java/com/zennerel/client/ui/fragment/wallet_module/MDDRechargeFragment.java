/*
 * Lets the user pick a recharge amount from a two-column grid and submit it, then opens the
 * payment screen for the order the server returns. initView loads the amount options and rule text
 * from the server and preselects the first amount. The item listener and bindDataToView both write
 * the shared rechargeAmount string, which the confirm click checks is above zero before sending
 * it. The inline loading view covers the info request and a dimmed LoadingDialog covers the submit
 * request, and each of their three callbacks hides its indicator.
 */
package com.zennerel.client.ui.fragment.wallet_module;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.model.net.recharge_module.AmountEntity;
import com.zennerel.client.model.net.recharge_module.MDDRechargeResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.adapter.recharge_module.MDDRechargeAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.view.MDDLayoutLoadingView;

import core.base.log.ToastUtil;
import core.base.utils.CommonUtil;
import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class MDDRechargeFragment extends MddBaseFragment {

    @BindView(R.id.wallet_recharge_TvBalance)
    public TextView       mTvBalance;
    @BindView(R.id.wallet_recharge_RvMoney)
    public RecyclerView   mRvMoney;
    @BindView(R.id.loading_view)
    public MDDLayoutLoadingView loadingView;
    @BindView(R.id.wallet_recharge_TvAtyMsg)
    public TextView       mTvAtyMsg;

    public Activity                  activity;
    public MDDRechargeAdapter adapter;

    /**
     * Selected amount as a decimal string. The initial "0" means nothing is chosen, and the
     * confirm click refuses any value of zero or below.
     */
    public String rechargeAmount = "0";

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_mdd_recharge;
    }

    @Override
    public void initView() {
        // Cached because the submit request needs it as the host of the loading dialog.
        activity = getActivity();

        initializerAdapterAndListener(activity);
        sendMDDDigitalIntegrationInfoReq();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * 初始化显示与事件监听
     */
    private void initializerAdapterAndListener(Activity activity) {
        // The span of 2 here must match the span passed to GridSpacingItemDecoration, or the
        // spacing is computed for the wrong column count.
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 2);
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mRvMoney.setLayoutManager(layoutManager);
        mRvMoney.addItemDecoration(new GridSpacingItemDecoration(2, this.getResources()
                .getDimensionPixelSize(R.dimen.m_12), true));
        // Starts empty; bindDataToView fills it once the info request succeeds.
        adapter = new MDDRechargeAdapter(new ArrayList<>());
        mRvMoney.setAdapter(adapter);
        adapter.setOnItemCheckListener(new MDDRechargeAdapter.OnItemCheckedListener() {
            @Override
            public void setOnItemCheckedListener(AmountEntity item, int position) {
                // Storing the position and refreshing every row lets the previously checked row
                // redraw unchecked. The tapped item's money then becomes the amount to submit.
                adapter.setCheckedPosition(position);
                adapter.notifyDataSetChanged();
                rechargeAmount = item.money;
            }
        });
    }

    /**
     * 请求充值基本信息
     */
    private void sendMDDDigitalIntegrationInfoReq() {
        // Shown before the request is sent; onSuccess, onError and onConnectionTimeout each hide
        // it again.
        startLoadAnim(true);

        NetSubscriber<BaseEntity<MDDRechargeResp>> payV2BaseRespMddSubscriber = new NetSubscriber<BaseEntity<MDDRechargeResp>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                showToast(msg);
                startLoadAnim(false);
            }

            @Override
            public void onError(int code, String msg, String exception_msg) {
                super.onError(code, msg, exception_msg);
                showToast(msg);
                startLoadAnim(false);
            }

            @Override
            public void onSuccess(BaseEntity<MDDRechargeResp> baseEntity) {
                // Hidden before the payload is read, so an exception inside the try still leaves
                // the spinner gone. Such exceptions are only printed, with no toast.
                startLoadAnim(false);
                try {
                    MDDRechargeResp payV2BaseResp = baseEntity.getData();
                    if (payV2BaseResp != null) {
                        bindDataToView(payV2BaseResp);
                    } else {
                        showToast(getString(R.string.dialog_data_cannot_be_null));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        // Results are delivered on the main thread, so the callbacks may change views directly.
        HttpUtil.getMddRechargeInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payV2BaseRespMddSubscriber);
    }

    /**
     * 填充数据到控件上
     */
    private void bindDataToView(MDDRechargeResp resp) {
        List<AmountEntity> dataList = resp.dataList;
        // A null or empty list leaves both the adapter and rechargeAmount unchanged, so an
        // untouched "0" still blocks confirm. For example, a list of 50 and 100 shows two cells
        // and sets the amount to "50".
        if (dataList != null && dataList.size() > 0) {
            adapter.setNewData(dataList);
            rechargeAmount = dataList.get(0).money;
        }

        String ruleDesc = resp.ruleDesc;
        // The rule text is shown only when it is non-empty; otherwise the view is collapsed with
        // GONE so it takes no space.
        if (!TextUtils.isEmpty(ruleDesc)) {
            mTvAtyMsg.setText(ruleDesc);
            mTvAtyMsg.setVisibility(View.VISIBLE);
        } else {
            mTvAtyMsg.setVisibility(View.GONE);
        }

    }

    /**
     * 发送确认充值数据到服务器
     */
    private void sendMDDDigitalIntegrationReq(String money) {
        LoadingDialog.getInstance().showDimmed(activity, "", true);

        // Every outcome dismisses the dialog first, so the dim overlay never outlives the request.
        NetSubscriber<BaseEntity<CommonOrderEntity>> payV2BaseRespMddSubscriber = new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }

            @Override
            public void onError(int code, String msg, String exception_msg) {
                super.onError(code, msg, exception_msg);
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }

            @Override
            public void onSuccess(BaseEntity<CommonOrderEntity> baseEntity) {
                LoadingDialog.getInstance().dismiss();
                try {
                    CommonOrderEntity data = baseEntity.getData();
                    // A null payload shows a message and no payment screen opens.
                    if (data == null) {
                        showToast(getString(R.string.dialog_data_cannot_be_null));
                        return;
                    }
                    // Opens payment using the id, number and source from the returned order; the
                    // two 26 arguments are passed as given.
                    PayOrderAty.start(mContext, data.oid,data.orderNumber,
                            data.payFrom,26,26);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };

        HttpUtil.submitOneCardRecharge2(money)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(payV2BaseRespMddSubscriber);
    }

    /**
     * Visibility and animation change together, so start pairs with showing the view and cancel
     * pairs with hiding it.
     */
    private void startLoadAnim(boolean isShow) {
        if (isShow) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.start();
        } else {
            loadingView.setVisibility(View.GONE);
            loadingView.cancel();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // Marks the first time the fragment becomes visible; no data is loaded here.
                if (!isFirst) {
                    isFirst = true;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @OnClick(R.id.tv_confirm_recharge)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_confirm_recharge:
                // Throttled clicks and a missing network both return silently, with no message
                // shown.
                if (!CommonUtil.isClickAllowed())
                    return;

                if (!NetWorkUtil.isNetworkAvailable(mContext))
                    return;
                // For example, "0" compares equal to zero and shows the prompt, while "50"
                // compares greater and is submitted.
                BigDecimal b = new BigDecimal(0);
                BigDecimal bankPay = new BigDecimal(rechargeAmount);
                if (bankPay.compareTo(b) <= 0) {
                    showToast("请选择充值金额");
                    return;
                }

                sendMDDDigitalIntegrationReq(rechargeAmount);
                break;
        }
    }

    /**
     * UI消息提示
     *
     * @param msg String
     */
    public void showToast(String msg) {
        // Null or empty messages are dropped, so an error arriving without text shows no toast.
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(mContext, msg);
        }
    }


}
