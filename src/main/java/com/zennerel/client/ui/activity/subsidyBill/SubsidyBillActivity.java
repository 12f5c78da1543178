/*
 * Shows the signed-in user's subsidy bill summary: one network request fills the avatar, name,
 * mobile, level title and three balance figures, and the rows below open other screens. initViews
 * sets up the pull-to-refresh header and a LoadViewHelper around the refresh layout. loadData
 * shows the loading state and then sends the request; onRefresh sends the same request without the
 * loading state. The callbacks run on the main thread, end any open refresh through
 * initRefreshConfig, and switch the helper to error, empty or content. loadData depends on
 * mViewHelper, which exists only after initViews has run.
 */
package com.zennerel.client.ui.activity.subsidyBill;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.coin.activity.CoinTransferReceiverEditActivity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.subsidyBill.MineSubsidyBillBean;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecordBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.MemberFriendListAty;
import com.zennerel.client.ui.activity.NewRetailActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletDetailActivity;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.holder.InvitationCodeHolder;
import com.zennerel.client.util.LoadHelperUtils;
import com.scwang.smartrefresh.header.MaterialHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.LinkedHashMap;

import rx.android.schedulers.AndroidSchedulers;

/**
 * Implements OnRefreshListener so that a pull on refreshLayout calls onRefresh on this activity.
 */
public class SubsidyBillActivity extends TitleBarAty implements OnRefreshListener {
    /**
     * The view fields below are filled by SubsidyBillActivity_ViewBinding, which looks each one up
     * by id and throws if the layout lacks it or it has the wrong type.
     */
    @BindView(R.id.srv_user_avatar)
    public SelectableRoundedImageView srvUserAvatar;
    @BindView(R.id.tv_user_name)
    public TextView         tvUserName;
    @BindView(R.id.tv_user_mobile)
    public TextView         tvUserMobile;
    @BindView(R.id.tv_mdd_issue)
    public TextView         tvMddIssue;
    @BindView(R.id.linear_mdd_issue)
    public LinearLayout     linearMddIssue;
    @BindView(R.id.tv_mdd_balance)
    public TextView         tvMddBalance;
    @BindView(R.id.linear_mdd_balance)
    public LinearLayout     linearMddBalance;
    @BindView(R.id.tv_md_balance)
    public TextView         tvMdBalance;
    @BindView(R.id.linear_md_balance)
    public LinearLayout     linearMdBalance;
    @BindView(R.id.linear_content_view)
    public LinearLayout     linearContentView;
    /**
     * This field is bound to tv_mine_mddcoin; its row rel_mine_mddcoin opens the wallet detail
     * screen in onClick.
     */
    @BindView(R.id.tv_mine_mddcoin)
    public TextView         tvSubsidyRecharge;
    @BindView(R.id.rel_mine_mddcoin)
    public RelativeLayout   relSubsidyRecharge;
    @BindView(R.id.tv_withdraw_operation)
    public TextView         tvWithdrawOperation;
    @BindView(R.id.rel_withdraw_operation)
    public RelativeLayout   relWithdrawOperation;
    @BindView(R.id.tv_mine_team)
    public TextView         tvMineTeam;
    @BindView(R.id.rel_mine_team)
    public RelativeLayout   relMineTeam;
    @BindView(R.id.root_content_view)
    public LinearLayout     rootContentView;
    @BindView(R.id.sb_refreshLayout)
    public SmartRefreshLayout       refreshLayout;
    @BindView(R.id.tv_mine_initiate)
    public TextView         tvMineInitiate;
    @BindView(R.id.rel_mine_initiate)
    public RelativeLayout   relMineInitiate;
    @BindView(R.id.tv_mine_receive)
    public TextView         tvMineReceive;
    @BindView(R.id.rel_mine_dcoin_receive)
    public RelativeLayout   relMineDcoinReceive;
    @BindView(R.id.tv_user_type)
    public TextView         tvUserType;
    /**
     * Set to this activity in initViews, and used as the starting context when the transfer row is
     * clicked.
     */
    public Context              context;
    /**
     * Switches the refresh area between the loading, error, empty and content states. It is
     * created in initViews, so any call that uses it before then fails.
     */
    public LoadViewHelper     mViewHelper;

    /**
     * Starts the screen without extras, because the screen fetches all its own data.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, SubsidyBillActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        context = this;
        setContentView(R.layout.activity_subsidy_bill, "我的报单");
        refreshLayout.setOnRefreshListener(this);
        // The header is built with the application context, uses a single colour and has the
        // bezier wave turned off.
        MaterialHeader materialHeader = new MaterialHeader(getApplicationContext());
        materialHeader.setColorSchemeColors(ContextCompat.getColor(getApplicationContext(),
                R.color.c_c00000));
        materialHeader.setShowBezierWave(false);
        refreshLayout.setRefreshHeader(materialHeader);
        commonDialog = new CommonDialog(this);
        invitationCodeHolder = new InvitationCodeHolder(mContext);
        // Because the helper wraps refreshLayout, its loading, error and empty views take the
        // place of the pull-to-refresh area.
        mViewHelper = new LoadViewHelper(refreshLayout);
        mViewHelper.setListener(new OnLoadViewListener() {
            // Retry calls showLoading and then runs the full loadData path. loadData calls
            // showLoading again and sends the info request.
            @Override
            public void onRetryClick() {
                mViewHelper.showLoading();
                loadData();
            }
        });
    }

    /**
     * Unlike onRefresh, this path covers the screen with the loading view before the request goes
     * out.
     */
    @Override
    public void loadData() {
        super.loadData();
        mViewHelper.showLoading();
        sendMineSubsidyBillInfoReq();
    }

    /**
     * Fetches the summary and drives the helper state. The same method serves the first load,
     * retries and pull-to-refresh. The callbacks tell these cases apart only by whether a refresh
     * is open.
     */
    private void sendMineSubsidyBillInfoReq() {
        // Results are moved to the main thread because every callback touches views or the refresh
        // layout.
        HttpUtil.fetchMineSubsidyBillInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MineSubsidyBillBean>>() {
                    @Override
                    public void onConnectionTimeout(String ex) {
                        super.onConnectionTimeout(ex);
                        // The refresh state is checked before initRefreshConfig closes the
                        // refresh. During a pull-to-refresh, isOpening is true, so the old content
                        // stays and only a toast appears. On the first load or a retry, the error
                        // view with its retry button is shown.
                        if (!refreshLayout.getState().isOpening) mViewHelper.showError();
                        initRefreshConfig(refreshLayout);
                        showToast(ex);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                        if (!refreshLayout.getState().isOpening) mViewHelper.showError();
                        initRefreshConfig(refreshLayout);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MineSubsidyBillBean> bean) {
                        // Any open refresh is closed first, whatever the payload turns out to be.
                        initRefreshConfig(refreshLayout);
                        try {
                            MineSubsidyBillBean data = bean.getData();
                            // With null data the empty view shows the no-data text. The content
                            // views keep whatever an earlier success set in them.
                            if (data == null) {
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id
                                        .tv_empty_text, getString(R.string.text_no_data));
                                return;
                            }
                            mViewHelper.showContent();
                            bindDataToView(data);

                        } catch (Exception e) {
                            // The content state is already shown before bindDataToView runs, so an
                            // exception thrown there is only printed.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Copies the server values into the header views as they come. An empty or null avatar address
     * falls back to the default user icon instead of calling the loader.
     */
    private void bindDataToView(MineSubsidyBillBean baseResult) {
        if (!TextUtils.isEmpty(baseResult.getHeaderimg())) {
            PhotoLoader.loadCenterCropNoCache(srvUserAvatar, baseResult.getHeaderimg());
        } else {
            srvUserAvatar.setImageResource(R.mipmap.icon_def_user);
        }
        tvUserName.setText(baseResult.getNickname());
        tvUserMobile.setText(baseResult.getMobile());
        tvUserType.setText(baseResult.getLevel_title());
        // The view names and getter names differ: the issue view shows md2_freeze, the mdd balance
        // view shows dcoin_usable, and the md balance view shows md.
        tvMddIssue.setText(baseResult.getMd2_freeze());
        tvMddBalance.setText(baseResult.getDcoin_usable());
        tvMdBalance.setText(baseResult.getMd());
    }


    /**
     * Handles all six clickable rows. rel_mine_md_transfer has no field here and is bound only for
     * this click. Clicks arrive through the debounced listeners that the binding class installs.
     */
    @OnClick({R.id.rel_mine_mddcoin, R.id.rel_withdraw_operation, R.id.rel_mine_team,
            R.id.rel_mine_initiate, R.id.rel_mine_dcoin_receive, R.id.rel_mine_md_transfer})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rel_mine_mddcoin:
                WalletDetailActivity.start(mContext, WalletDetailActivity.TYPE_SUBSIDY_BILL, false);
                break;
            case R.id.rel_withdraw_operation:
                // The value 3 is passed to NewRetailActivity unchanged.
                NewRetailActivity.start(mContext, 3);
                break;
            case R.id.rel_mine_team://我的团队
                MemberFriendListAty.start(view.getContext(), 17, "0");
                break;
            //报单发起
            case R.id.rel_mine_initiate:
                // The initiate row and the receive row open the same record screen. They differ
                // only in the first argument, 1 here and 2 below, and both pass 1 as the second.
                SubsidyBillRecordActivity.start(view.getContext(), 1, 1);
                break;
            //领资记录
            case R.id.rel_mine_dcoin_receive:
                SubsidyBillRecordActivity.start(view.getContext(), 2, 1);
                break;
            case R.id.rel_mine_md_transfer://转让
                // Extras go through BaseRootActivity.start to CoinTransferReceiverEditActivity:
                // transferType 1 and a page title under p_titleName. The LinkedHashMap keeps them
                // in insertion order.
                LinkedHashMap<String, Object> mHashMap = new LinkedHashMap<>();
                try {
                    mHashMap.put("transferType", 1);
                    mHashMap.put("p_titleName","转让信息");
                } catch (Exception e) {
                }
                BaseRootActivity.start(context, mHashMap,
                        CoinTransferReceiverEditActivity.class, true);
                break;
            default:
                break;
        }
    }

    /**
     * Sends the request without calling showLoading, so the current content stays visible. The
     * callbacks then end the refresh through initRefreshConfig.
     */
    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        sendMineSubsidyBillInfoReq();
    }


    /**
     * Calls finishRefresh only when the layout is not null and a refresh is open. This lets every
     * callback call it, even on a first load where nothing was pulled.
     */
    private void initRefreshConfig(RefreshLayout refreshLayout) {
        if (refreshLayout != null && refreshLayout.getState().isOpening) {
            refreshLayout.finishRefresh();
        }
    }

    private void loadNet_Data() {
        HttpUtil.getSubsidyBillRecordList(1, 1)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<SubsidyBillRecordBean>>() {
                    @Override
                    public void onConnectionTimeout(String ex) {
                        super.onConnectionTimeout(ex);
                    }

                    @Override
                    public void onError(int code, String msg, String data) {
                        super.onError(code, msg, data);
                    }

                    @Override
                    public void onSuccess(BaseEntity<SubsidyBillRecordBean> baseEntity) {
                        try {
                            SubsidyBillRecordBean bean = baseEntity.getData();
                            bean.getList();
                            boolean hasMore = TextUtils.equals(bean.getHas_next(), "0");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    public CommonDialog commonDialog;
    public InvitationCodeHolder invitationCodeHolder;

    private void operation(Context context, String title
            , String content, String leftButton,
                           View.OnClickListener leftListener, String rightButton, View
                                   .OnClickListener rightListener) {

        commonDialog = new CommonDialog.Builder(context).setLeftButton(leftButton, leftListener)
                .setRightButton(rightButton, rightListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false).create();
        commonDialog.show();
    }

    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
