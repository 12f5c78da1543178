/*
 * Shows the wallet screen. It first displays a figure from the cached PlatformCoinBean, then
 * refreshes it from "/easyapi/user/pack". The request runs from loadData (with a dimmed loading
 * dialog), from pull-to-refresh and after a successful recharge, and all three share loadCoinData.
 * Its callback dismisses the loading dialog and closes the refresh header on both success and
 * failure; on success it replaces platformCoinBean and updates the animated number. Row taps are
 * routed by onViewClicked to other screens. The bound view fields are assigned by
 * MddWalletAty_ViewBinding, so initViews relies on binding having already happened.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.mine.coin.bean.PlatformCoinBean;
import com.zennerel.client.model.net.MddWalletResp;
import com.zennerel.client.ui.activity.kotlin.UniversalMoneyActivity;
import com.zennerel.client.ui.activity.scanmodule.FrozenMoneyActivity;
import com.zennerel.client.ui.activity.scanmodule.SpecialMemberCardActivity;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.view.numberview.NumberAnimTextView;
import com.zennerel.client.view.titleBar.TitleBar;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.log.ToastUtil;

import java.util.LinkedHashMap;

import org.jetbrains.annotations.NotNull;

/**
 * 钱包
 */
public class MddWalletAty extends TitleBarAty implements OnRefreshListener {

    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;


    /**
     * Read from the cache when the activity object is constructed, before initViews uses it.
     * onSuccess later replaces it with the freshly parsed bean.
     */
    public PlatformCoinBean platformCoinBean = BaseCacheBean.getCacheDataBean(PlatformCoinBean.class);

    @BindView(R.id.mdd_wallet_TvRechargeAty)
    public TextView mTvRechargeAty;

    @BindView(R.id.mdd_wallet_TvWallet)
    public NumberAnimTextView mTvWallet;


    public static void start(Context context) {
        context.startActivity(new Intent(context, MddWalletAty.class));
    }

    /**
     * With FLAG_ACTIVITY_CLEAR_TOP, if this screen is already in the task, the activities above it
     * are closed rather than stacking another copy on top.
     */
    public static void startForClearTop(Context context) {
        Intent intent = new Intent(context, MddWalletAty.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle mBundle) {
        super.initViews(mBundle);

        setContentView(R.layout.aty_mdd_wallet, getString(R.string.title_mdd_wallet));

        TitleBar titleBar = getTitleBar();
        if (null != titleBar) {
            // The back arrow simply finishes this screen; nothing is returned to the caller.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
        }


        // Pull-down gestures call onRefresh below, which reuses the same request as the initial
        // load.
        refreshLayout.setOnRefreshListener(this);
        MaterialHeader header = new MaterialHeader(getApplicationContext());
        header.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(), R.color.c_c00000));
        // A flat Material spinner tinted with the app colour, without the bezier wave background.
        header.setShowBezierWave(false);
        refreshLayout.setRefreshHeader(header);


        // Shows the cached figure immediately, so the screen is not blank while the network
        // request is pending.
        String wallet = platformCoinBean.getWallet();
        mTvWallet.setNumberString(wallet);

    }


    @Override
    public void loadData() {
        super.loadData();
        // The loading dialog appears only on this initial load. onRefresh and onRechargeSuccess
        // reload without it, and both callbacks dismiss it.
        LoadingDialog.getInstance().showDimmed(mContext, "", true);
        loadCoinData();
    }

    @Override
    public void onRechargeSuccess() {
        super.onRechargeSuccess();
        // Re-fetches balances after a recharge so the shown figure reflects the new amount.
        loadCoinData();
    }

    @OnClick({
            R.id.linear_balance_recharge,
            R.id.linear_healthy_beautiful_gold,
            R.id.linear_store_recharge,
            R.id.mdd_wallet_LlExchange,
            R.id.linear_one_card,
            R.id.ll_replace_fee,
            R.id.mdd_wallet_LlPaymentPassword,
            R.id.linear_beauty_consumer_gold,
            R.id.linear_common_gold,
            R.id.mdd_wallet_LlRechargeRecord,
            R.id.linear_one_card_consumer_gold,
            R.id.linear_transfer_card,
            R.id.linear_mdd_digital_integration,
    })
    public void onViewClicked(View m) {
        // Each case id must also be wired in MddWalletAty_ViewBinding, or taps on that row never
        // reach here. Unknown ids fall to default and do nothing.
        switch (m.getId()) {
            case R.id.linear_balance_recharge:
                MddWalletRechargeAty.start(m.getContext());
                break;
            case R.id.linear_healthy_beautiful_gold:
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_HEALTHY_BEAUTIFUL_GOLD, false);
                break;
            case R.id.linear_store_recharge:
                SpecialMemberCardActivity.start(mContext);
                break;
            case R.id.mdd_wallet_LlExchange:
                WalletBalanceExchangeAty.start(m.getContext());
                break;
            case R.id.linear_one_card:
                UniversalMoneyActivity.start(mContext, "9");
                break;
            case R.id.ll_replace_fee:
                FrozenMoneyActivity.start(mContext, FrozenMoneyActivity.REPLACE_FEE);
                break;
            case R.id.mdd_wallet_LlPaymentPassword:
                WallPaymentPasswordAty.start(m.getContext(), WallPaymentPasswordAty.EXTRA_WALLET);
                break;
            case R.id.linear_beauty_consumer_gold:
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_BEAUTY_CONSUMER_GOLD, false);
                break;
            case R.id.linear_common_gold:
                //用来查钱包明细
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_ONLINE_MONEY, true);
                break;
            case R.id.mdd_wallet_LlRechargeRecord:
                WalletRechargeRecordAty.start(m.getContext());
                break;
            case R.id.linear_one_card_consumer_gold:
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_ONE_CARD_CONSUMER_GOLD, false);
                break;
            case R.id.linear_transfer_card:
                TransferStoredValueCardActivity.start(m.getContext());
                break;
            case R.id.linear_mdd_digital_integration:
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_MDD_BALANCE, false);
                break;
            default:
                break;
        }
    }

    /**
     * Sets a 500 ms count animation. A null or empty wallet string is shown as "0.00", since
     * TextUtils.isEmpty treats null as empty. The recharge text is always hidden.
     */
    private void bindData(MddWalletResp data) {
        String wallet = data.getWallet();
        mTvWallet.setDuration(500L);
        if (!TextUtils.isEmpty(wallet)) {
            mTvWallet.setNumberString(wallet);
        } else {
            mTvWallet.setNumberString("0.00");
        }
        mTvRechargeAty.setVisibility(View.GONE);
    }

    /**
     * Ends the pull-to-refresh animation only while the header is in an opening state, so the load
     * triggered from loadData does not disturb an idle layout. A null layout is ignored.
     */
    private void initRefreshConfig(RefreshLayout layout) {
        if (null != layout) {
            RefreshState state = layout.getState();
            boolean opening = state.isOpening;
            if (opening) {
                layout.finishRefresh();
            }
        }
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        loadCoinData();
    }

    private void loadCoinData() {
        // LinkedHashMap keeps the form fields in insertion order: userid, token, mobile. If a
        // LoginController call throws, the exception is swallowed. The request is still sent with
        // only the entries added before the failure.
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        try {
            m.put("userid", LoginController.getUserId());
            m.put("token", LoginController.getToken());
            m.put("mobile", LoginController.getMobile());
        } catch (Exception ignored) {
        }
        NetRequestManager.getInstance().postFormWap("/easyapi/user/pack", m, new NetRequestResponseBeanCallBack<PlatformCoinBean>() {
            @Override
            public void onFailure(NetRequestResponseBean<PlatformCoinBean> responseBean, @NotNull Exception e) {
                try {
                    LoadingDialog.getInstance().dismiss();
                    initRefreshConfig(refreshLayout);
                    String defStr = "加载失败，请稍后再试";
                    // Prefers the server's message and falls back to the default text when
                    // respContent is empty. If responseBean is null, the exception is swallowed
                    // after the dialog was already dismissed, so no toast appears.
                    String msg = TextTool.defaultIfEmpty(responseBean.respContent, defStr);
                    ToastUtil.showMessage(getApplicationContext(), msg);
                } catch (Exception ignored) {

                }
            }

            @Override
            public void onSuccess(NetRequestResponseBean<PlatformCoinBean> responseBean) {
                // The refresh header and dialog are closed before parsing, so a parse failure
                // still leaves the screen idle, showing the previous figure.
                initRefreshConfig(refreshLayout);
                LoadingDialog.getInstance().dismiss();
                try {
                    // Parses the bean from the string form of data. A null data or bad payload
                    // throws here, and the catch keeps the old bean and figure.
                    PlatformCoinBean platformCoinBean = PlatformCoinBean.platformCoinBean(responseBean.data.toString());
                    // Replaces the field, so later reads of platformCoinBean see the server's
                    // values instead of the cache.
                    MddWalletAty.this.platformCoinBean = platformCoinBean;
                    String wallet = MddWalletAty.this.platformCoinBean.getWallet();
                    // Counts up to the server's figure, ending the count-up from the cached one.
                    mTvWallet.setNumberString(wallet);
                } catch (Exception ignored) {
                }
            }
        });
    }
}
