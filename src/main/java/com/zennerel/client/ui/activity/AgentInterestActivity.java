/*
 * Shows the signed-in user's agent summary: avatar, name and mobile from LoginController, plus
 * income totals, agent identities and links fetched from the server. loadData shows a loading
 * placeholder and calls sendAgentInfoHttpsReq, whose callbacks switch the placeholder to error,
 * empty or content and, on success, hand the response to bindDataToView. bindDataToView stores the
 * apply URL, QR-code URL and agent list in fields that the title-bar and row click handlers read
 * later. The activity registers on the event bus in initViews and unregisters in onDestroy, and
 * each AgentIncomeCenterEvent refetches the data.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.AgentIncomeCenterEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.agentmodule.AgentEntity;
import com.zennerel.client.model.net.agentmodule.AgentInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.image.PhotoLoader;
import core.base.views.imageview.SelectableRoundedImageView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Desc 代理权益页面
 */
public class AgentInterestActivity extends TitleBarAty {
    /**
     * Agent status codes; only 3 and 4 are checked, as the strings "3" and "4", in isAllDisable.
     */
    public static final int STATUS_PENDING_REVIEW = 0;
    public static final int STATUS_NORMAL = 1;
    public static final int STATUS_REJECTION = 2;
    public static final int STATUS_DISABLED_MIDWAY = 3;
    public static final int STATUS_BACKGROUND_DISABLED = 4;
    @BindView(R.id.srv_user_avatar)
    public SelectableRoundedImageView userAvatar;
    @BindView(R.id.tv_user_name)
    public TextView tvUserName;
    @BindView(R.id.tv_user_mobile)
    public TextView tvUserMobile;
    @BindView(R.id.tv_cumulative_income)
    public TextView tvCumulativeIncome;
    @BindView(R.id.tv_withdrawal_amount)
    public TextView tvWithdrawalAmount;
    @BindView(R.id.tv_partner_name)
    public TextView tvPartnerName;
    @BindView(R.id.iv_disabled)
    public ImageView ivDisabled;
    @BindView(R.id.rel_agent_identity)
    public RelativeLayout agentIdentityRel;
    @BindView(R.id.rel_agent_promote_qr_code)
    public RelativeLayout agentPromoteQRCodeRel;
    @BindView(R.id.agent_place_holder_view)
    public LinearLayout placeHolderView;
    public LoadViewHelper loadViewHelper;
    /**
     * Filled by bindDataToView; when empty or null the right title text is hidden and its click
     * does nothing.
     */
    public String applyAgentUrl;
    /**
     * Also filled by bindDataToView; when empty the QR-code row is hidden.
     */
    public String promoteQRCodeUrl;
    /**
     * Null until the first successful response; the identity row passes it on to
     * AgentIdentityListActivity.
     */
    public List<AgentEntity> agentList;
    /**
     * Set by initTitleBar only when a title bar exists; bindDataToView reads it.
     */
    public TextView titleRightText;

    /**
     * Runs on the main thread from onSuccess, after the content state is shown, and depends on
     * titleRightText having been set by initTitleBar.
     */
    private void bindDataToView(AgentInfoResp resp) {
        PhotoLoader.loadWebpNoCache(userAvatar, LoginController.getHeaderImg());
        tvUserName.setText(LoginController.getNickname());
        tvUserMobile.setText(LoginController.getMobile());
        applyAgentUrl = resp.getUrl();
        titleRightText.setVisibility(TextUtils.isEmpty(applyAgentUrl) ? View.GONE : View.VISIBLE);
        promoteQRCodeUrl = resp.getPromoteQRCodeUrl();
        agentPromoteQRCodeRel.setVisibility(TextUtils.isEmpty(promoteQRCodeUrl) ? View.GONE : View.VISIBLE);

        String cumulativeIncome = resp.getMoneyTotal();
        String withdrawalAmount = resp.getBalance();
        agentList = resp.getAgentList();
        // Only a list with two or more entries shows agentIdentityRel. When the list is null, tvPartnerName and
        // ivDisabled keep whatever visibility they had before.
        if (agentList != null) {
            // Size decides the layout: 1 shows the single identity inline, 2 or more show the row
            // that opens the full list, 0 hides both.
            final int apSize = agentList.size();
            if (apSize > 0) {
                if (apSize == 1) {
                    agentIdentityRel.setVisibility(View.GONE);
                    tvPartnerName.setVisibility(View.VISIBLE);
                    AgentEntity entity = agentList.get(0);
                    String area = entity.getArea();
                    // Null or empty parts become "" so the text never reads "null"; area "East"
                    // and identity "Partner" give "East Partner", and a missing area gives "
                    // Partner".
                    area = TextUtils.isEmpty(area) ? "" : area;
                    String identity = entity.getIdentity();
                    identity = TextUtils.isEmpty(identity) ? "" : identity;
                    tvPartnerName.setText(String.format("%s %s",
                        area, identity
                    ));
                } else {
                    tvPartnerName.setVisibility(View.GONE);
                    agentIdentityRel.setVisibility(View.VISIBLE);
                }
            }else {
                tvPartnerName.setVisibility(View.GONE);
                agentIdentityRel.setVisibility(View.GONE);
            }
            // Runs for the empty list too, where isAllDisable returns true, so the disabled mark
            // shows when the server returns no identities.
            boolean isAllDisable = isAllDisable(agentList);
            ivDisabled.setVisibility(isAllDisable ? View.VISIBLE : View.GONE);
        } else {
            agentIdentityRel.setVisibility(View.GONE);
        }
        // Missing amounts show as zero: an empty balance renders as "¥0", a balance of "12.5" as
        // "¥12.5".
        if (TextUtils.isEmpty(withdrawalAmount)) {
            withdrawalAmount = "0";
        }
        if (TextUtils.isEmpty(cumulativeIncome)) {
            cumulativeIncome = "0";
        }
        tvCumulativeIncome.setText(String.format("¥%s", cumulativeIncome));
        tvWithdrawalAmount.setText(String.format("¥%s", withdrawalAmount));
    }

    /**
     * Shows the right text before any data arrives; bindDataToView hides it again when the
     * response has no apply URL.
     */
    private void initTitleBar(TitleBar titlyBar){
        if (titlyBar != null){
            titleRightText = titlyBar.getTvRight();
            titleRightText.setVisibility(View.VISIBLE);
            titleRightText.setText("代理特权  ");
            titleRightText.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
            titlyBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Covers taps before the response arrives, while applyAgentUrl is still null.
                    if (TextUtils.isEmpty(applyAgentUrl)){
                        return;
                    }
                    NoTitleWebAty.start(v.getContext(), applyAgentUrl, true);
                }
            });
        }
    }

    /**
     * Counts entries whose status is "3" or "4" and compares the count with the size: statuses
     * "3", "4", "1" give 2 of 3, so false; an empty list gives 0 of 0, so true.
     */
    private boolean isAllDisable(List<AgentEntity> agentEntities){
        int disabledCount = 0;
        for (AgentEntity entity: agentEntities){
            String status = entity.getStatus();
            if (TextUtils.equals(status, "3") || TextUtils.equals(status, "4")){
                //3=中途禁用 4=后台禁用
                disabledCount++;
            }
        }
        return disabledCount == agentEntities.size() ? true : false;
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, AgentInterestActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_agent_interest, "代理权益");
        initTitleBar(getTitleBar());
        // Retry reruns loadData, which shows the loading state again before refetching.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(placeHolderView, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                loadData();
            }
        });
        // Pairs with the unregister in onDestroy; onEventMainThread is delivered only between the
        // two.
        EventClient.registerSafely(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendAgentInfoHttpsReq("");
    }

    private void sendAgentInfoHttpsReq(String uid){
        // Results are moved to the main thread before the callbacks touch views. A timeout shows
        // the error state, whose retry refetches, while other errors show the empty state.
        HttpUtil.fetchAgentInfo(uid).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<AgentInfoResp>>() {
            @Override
            public void onConnectionTimeout(String errorMsg) {
                super.onConnectionTimeout(errorMsg);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
            }

            @Override
            public void onError(int errorType, String errorCode, String errorMsg) {
                super.onError(errorType, errorCode, errorMsg);
                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
            }

            @Override
            public void onSuccess(BaseEntity<AgentInfoResp> result) {
                // The content state is shown before binding, so an exception thrown while binding
                // is only printed and leaves the content state with partly filled views.
                try {
                    AgentInfoResp resp = result.getData();
                    if (resp == null) {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    } else {
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                        bindDataToView(resp);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @OnClick({R.id.rel_agent_identity, R.id.rel_agent_promote_qr_code, R.id.linear_withdrawal_amount,
            R.id.rel_agent_good_friend, R.id.rel_agent_promote_makers, R.id.rel_direct_push_merchant})
    public void onClickView(View view) {
        switch (view.getId()) {
            case R.id.rel_agent_identity:
                // Passes the list held from the last response; if it is still null, the list
                // screen shows its empty state.
                AgentIdentityListActivity.start(view.getContext(), agentList);
                break;
            case R.id.rel_agent_promote_qr_code:
                NoTitleWebAty.start(view.getContext(), promoteQRCodeUrl, true);
                break;
            case R.id.linear_withdrawal_amount:
                LuckyCountActivity.start(view.getContext(), 1);
                break;
            case R.id.rel_agent_good_friend:
                DirectPushAgentActivity.start(view.getContext());
                break;
            case R.id.rel_agent_promote_makers:
                PromoteMakerRevenueActivity.start(view.getContext());
                break;
            case R.id.rel_direct_push_merchant:
                DirectPushMerchantActivity.start(view.getContext());
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgentIncomeCenterEvent event) {
        // Refetches without showing the loading placeholder, so the current content stays visible
        // until the new response is bound.
        sendAgentInfoHttpsReq("");
    }
}
