/*
 * Lists platform membership cards fetched from the server, with a gift banner above the list and
 * loading, empty and error states around it. initView sets up the list and its load-state helper
 * before sending the request, because the request uses that helper immediately. The response fills
 * the adapter, and the banner comes from the first card's gift. Tapping a card's renewal button
 * opens the purchase screen, and retry on the error state repeats the request.
 */
package com.zennerel.client.ui.fragment.membercard;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.member.GiftEntity;
import com.zennerel.client.model.net.member.MemberCarResp;
import com.zennerel.client.model.net.member.MemberCardRenew;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PurchasePlatformMemberActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.PlatformMemberCardAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.util.LoadHelperUtils;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 平台 - 会员卡List
 */
public class PlatformMemberCardFragment extends MddBaseFragment {
    /**
     * Gift banner container, hidden unless the first card carries a gift with both a caption and a
     * message.
     */
    @BindView(R.id.linear_gift_get)
    public LinearLayout getGiftLinear;
    @BindView(R.id.tv_gift_title)
    public TextView tvGiftTitle;
    @BindView(R.id.tv_gift_detail)
    public TextView tvGiftDetail;
    @BindView(R.id.tv_call_package)
    public TextView tvCallPackage;
    @BindView(R.id.swipe_target)
    public RecyclerView rvShopMemberCard;

    /**
     * Starts with an empty list and is filled only by setNewData when a response comes back
     * successful and non-empty.
     */
    public PlatformMemberCardAdapter platformMemberCardAdapter;
    /**
     * Wraps the list so it can switch between loading, content, empty and error views.
     */
    public LoadViewHelper mViewHelper;

    /**
     * The arguments bundle is empty because the fragment takes no parameters.
     */
    public static PlatformMemberCardFragment newInstance() {
        Bundle args = new Bundle();
        PlatformMemberCardFragment fragment = new PlatformMemberCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_platform_member_card;
    }

    @Override
    public void initView() {
        // Adapter setup must come first, since sendPlatformMemberCardHttpReq calls
        // mViewHelper.showLoading right away.
        initializerAdapter();
        sendPlatformMemberCardHttpReq();
    }

    private void initializerAdapter() {
        LinearLayoutManager layoutMgr = new LinearLayoutManager(rvShopMemberCard.getContext());
        layoutMgr.setOrientation(LinearLayoutManager.VERTICAL);
        rvShopMemberCard.setLayoutManager(layoutMgr);
        platformMemberCardAdapter = new PlatformMemberCardAdapter(new ArrayList<MemberCarResp>());
        rvShopMemberCard.setAdapter(platformMemberCardAdapter);
        platformMemberCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                switch (view.getId()) {
                    // Reads the tapped card's renewal data. An empty itemId stops with a toast,
                    // while an empty or null mobile becomes an empty string before the purchase
                    // screen starts.
                    case R.id.tv_member_renewal_fee://购买会员
                        MemberCarResp memberCarResponse = (MemberCarResp) adapter.getData().get(position);
                        MemberCardRenew renew = memberCarResponse.getRenew();
                        String itemId = renew.itemId;
                        String mobile = renew.mobile;
                        if (TextUtils.isEmpty(itemId)) {
                            showToast("itemId cannot be empty.");
                            return;
                        }
                        if (TextUtils.isEmpty(mobile)) {
                            mobile = "";
                        }
                        PurchasePlatformMemberActivity.start(view.getContext(), itemId, mobile, "1");
                        break;
                }
            }
        });

        platformMemberCardAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

            }
        });

        // Retry on the error view sends the same request again.
        mViewHelper = new LoadViewHelper(rvShopMemberCard);
        mViewHelper.setListener(new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                sendPlatformMemberCardHttpReq();
            }
        });
    }


    private void showToast(String message) {
        ToastUtil.show(getActivity(), message);
    }

    private void sendPlatformMemberCardHttpReq() {
        mViewHelper.showLoading();
        // Results are observed on the main thread because every callback below changes views.
        HttpUtil.getMemberCardList("member", "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<List<MemberCarResp>>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        // Only a timeout shows the error view, which is the state that offers
                        // retry.
                        mViewHelper.showError();
                    }

                    @Override
                    public void onSuccess(BaseEntity<List<MemberCarResp>> listBaseEntity) {
                        try {
                            List<MemberCarResp> data = listBaseEntity.getData();
                            // A null or empty list shows the empty view with the no-card text and
                            // icon. Otherwise, the first card's gift drives the banner and the
                            // whole list replaces the adapter's data.
                            if (data != null && data.size() > 0) {
                                mViewHelper.showContent();
                                GiftEntity memberCardsResponseGift = data.get(0).getGift();
                                initHeadData(memberCardsResponseGift);
                                platformMemberCardAdapter.setNewData(data);
                            } else {
                                mViewHelper.showEmpty();
                                LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_vipcard));
                                LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, R.mipmap.ic_nodata_vip);
                            }
                        } catch (Exception e) {
                            // An exception here is only printed, leaving the view in whatever
                            // state it had reached.
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onError(int errCode, String msg, String type) {
                        MDDLogUtil.logMessage(msg + errCode);
                        // Code 1001 gets the same empty view as an empty list; any other code
                        // shows the default empty view plus the server message as a toast.
                        if (errCode == 1001) {
                            mViewHelper.showEmpty();
                            LoadHelperUtils.setTextIfNotEmpty(mViewHelper.getEmptyView(), R.id.tv_empty_text, getString(R.string.text_no_vipcard));
                            LoadHelperUtils.setImageResource(mViewHelper.getEmptyView(), R.id.iv_empty_icon, R.mipmap.ic_nodata_vip);
                        } else {
                            mViewHelper.showEmpty();
                            showToast(msg);
                        }
                    }
                });
    }

    private void initHeadData(final GiftEntity giftEntity) {
        // The banner shows only if the gift is non-null and both caption and msg are non-empty.
        // The tap handler reads the gift URL when clicked and opens it in the no-title web screen.
        if (giftEntity != null) {
            String caption = giftEntity.getCaption();
            String msg = giftEntity.getMsg();
            if (!TextUtils.isEmpty(caption) && !TextUtils.isEmpty(msg)) {
                tvGiftTitle.setText(caption);
                tvGiftDetail.setText(msg);
                getGiftLinear.setVisibility(View.VISIBLE);
                tvCallPackage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        String url = giftEntity.getUrl();
                        NoTitleWebAty.start(mContext, url, true);
                    }
                });
            } else {
                getGiftLinear.setVisibility(View.GONE);
            }
        } else {
            getGiftLinear.setVisibility(View.GONE);
        }
    }
}
