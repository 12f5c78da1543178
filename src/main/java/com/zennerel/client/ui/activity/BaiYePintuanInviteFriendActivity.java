/*
 * Shows a group-buy invite screen: a countdown, a line about how many people are still needed, the
 * goods name and a grid of joined and open user slots. loadData fetches the invite info using the
 * id and order flag that initVariables read from the launching intent. bindDataToView then fills
 * the views, picks the button mode and starts the countdown. When the countdown reaches zero it
 * fetches the info again, which rebinds the screen. The invite button either opens the share flow
 * using shareInfo from the last response, or opens the area list once the invite has expired.
 */
package com.zennerel.client.ui.activity;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.ShareInfoBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanInviteFriendResp;
import com.zennerel.client.model.net.pintuan_module.BaiYePintuanUsersEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity;
import com.zennerel.client.ui.adapter.pintuan_module.BaiYePintuanInviteFriendListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.ShareUtil;
import com.umeng.socialize.UMShareAPI;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.HtmlUtils;
import core.base.utils.permission.PermissionHelper;
import core.base.views.countdownview.CountdownView;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class BaiYePintuanInviteFriendActivity extends TitleBarAty {
    /**
     * Tag set on the countdown view; the end listener acts only when the view carries this tag.
     */
    public final static String PINTUAN_TIME_TAG = "pintuan_invite_friend_tag";
    public static final String IMG_PREFIX_MORE = "more_user_";
    /**
     * Prefix for placeholder avatar values that stand for open slots, numbered from 1.
     */
    public static final String IMG_PREFIX_NAME = "surplus_user_";
    public static final String EXTRA_PARAM_ID = "extra_id";
    public static final String EXTRA_FORM_ORDER = "extra_form_order";
    @BindView(R.id.cv_pintuan_countdown_view)
    public CountdownView countdownView;
    @BindView(R.id.tv_lack_count)
    public TextView tvLackCount;
    @BindView(R.id.tv_item_name)
    public TextView tvGoodsName;
    @BindView(R.id.tv_pintuan_tip)
    public TextView tvPintuanTip;
    @BindView(R.id.rv_pintuan_list)
    public RecyclerView recyclerView;
    @BindView(R.id.btn_invite_friends)
    public Button btnInviteFriends;

    /**
     * shareInfo, goodsId and isInviteFriendExpire are written by bindDataToView and read later by
     * onClickView. They stay null or false until the first successful response.
     */
    public ShareInfoBean shareInfo;
    public String goodsId;
    public boolean isInviteFriendExpire;
    public String id;
    public boolean isFromOrder;

    /**
     * Server times are in seconds. The remaining time is the end time minus the response time,
     * converted to milliseconds.
     */
    private void bindDataToView(BaiYePintuanInviteFriendResp resp, String respTime) {
        goodsId = resp.getGoodsId();
        // 设置倒计时
        respTime = TextUtils.isEmpty(respTime)? "0" : respTime;
        String countdown = resp.getOverTime();
        countdown = TextUtils.isEmpty(countdown)? "0" : countdown;
        // Example: overTime "1000" and respTime "940" give 1000000 - 940000 = 60000 ms, a
        // one-minute countdown.
        long totalTime = Long.valueOf(countdown) * 1000 - Long.valueOf(respTime) * 1000;
        MDDLogUtil.v("totalTime", totalTime);
        String status = resp.getStatus();
        // The invite counts as expired only when no time is left and the status is not "0". With
        // status "0" and no time left, the else branch runs with a value of zero or less, so the
        // countdown shows zeros and stops.
        if (totalTime <= 0 && !TextUtils.equals(status, "0")) {
            isInviteFriendExpire = true;
            btnInviteFriends.setText("看看其他商品");
        } else {
            isInviteFriendExpire = false;
            btnInviteFriends.setText("邀请好友");
            startPintuanCountdown(countdownView, PINTUAN_TIME_TAG, totalTime);
        }

        // The subtitle is rendered as HTML; an empty one hides the line.
        String subtitle = resp.getTopSubtitle();
        if (!TextUtils.isEmpty(subtitle)) {
            tvLackCount.setVisibility(View.VISIBLE);
            new HtmlUtils(mContext).setHtmlText(tvLackCount, subtitle);
        } else {
            tvLackCount.setVisibility(View.GONE);
        }
        final String surplus = resp.getSurplus();
        List<BaiYePintuanUsersEntity> userList = resp.getUserList();
        // With no joined users, the grid is hidden and no placeholder slots are added, even if
        // surplus is positive.
        if (userList.size() <= 0) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
            bindUserAvatarInfo(this, surplus, new ArrayList<String>(), userList);
        }
        // The subtitle variable is reused for the goods name, shown as "--" when empty.
        subtitle = resp.getName();
        subtitle = TextUtils.isEmpty(subtitle)? "--" : subtitle;
        tvGoodsName.setText(subtitle);

        // Kept for the invite button; doShare checks it for null and for empty fields.
        shareInfo = resp.getShareInfo();
    }

    /**
     * 绑定用户头像信息
     *
     * @param context     上下文
     * @param surplus     剩余用户数量
     * @param mImageArray 本地头像
     * @param datas       网络头像数据
     */
    private void bindUserAvatarInfo(final Context context, String surplus, List<String> mImageArray, List<BaiYePintuanUsersEntity> datas) {
        // 绑定剩余用户数量本地头像
        int surplusCount = 0;
        // surplus must be a decimal integer when present; otherwise Integer.valueOf throws, and
        // onSuccess catches and logs it.
        if (!TextUtils.isEmpty(surplus)) {
            surplusCount = Integer.valueOf(surplus);
        }
        if (surplusCount > 0) {
            // Example: surplus "3" adds "surplus_user_1", "surplus_user_2" and "surplus_user_3".
            // Zero or a negative number adds nothing.
            for (int i = 1; i <= surplusCount; i++) {
                String tag = IMG_PREFIX_NAME + i;
                // Tags already in the list are skipped, so each slot number appears once.
                if (!mImageArray.contains(tag)) {
                    mImageArray.add(tag);
                }
            }
        }
        /// 绑定头像信息
        initPintuanUserAvatarInfo(context, mImageArray, datas);
    }

    /**
     * Checks title, subtitle, image and url in that order. It stops at the first empty one with a
     * toast naming it.
     */
    private void doShare(ShareInfoBean shareInfo, View view) {
        if (shareInfo == null) {
            showToast("分享失败");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.title)) {
            showToast("分享标题不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.subtitle)) {
            showToast("分享内容不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.img)) {
            showToast("分享图片不能为空");
            return;
        }
        if (TextUtils.isEmpty(shareInfo.url)) {
            showToast("分享url不能为空");
            return;
        }

        // Runtime permissions exist only from Android M on; older versions show the share popup
        // right away.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            initPermission(shareInfo, this, view);
        } else {
            ShareContentResp resp = new ShareContentResp();
            resp.setTitle(shareInfo.title);
            resp.setContent(shareInfo.subtitle);
            resp.setImage(shareInfo.img);
            resp.setUrl(shareInfo.url);
            ShareUtil.showSharePop(resp, view, this);
        }
    }

    /**
     * The popup opens only after the storage and phone-state permissions are granted, with the
     * given text as the request reason.
     */
    private void initPermission(final ShareInfoBean shareInfo, final BaseActivity activity, final View view) {
        PermissionHelper.requestPermissions(activity, new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                ShareContentResp resp = new ShareContentResp();
                resp.setTitle(shareInfo.title);
                resp.setContent(shareInfo.subtitle);
                resp.setImage(shareInfo.img);
                resp.setUrl(shareInfo.url);
                ShareUtil.showSharePop(resp, view, activity);
            }

            // A denied permission ends the flow with no popup and no message.
            @Override
            public void onFailure() {
            }
        }, "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /**
     * 拼团头像列表
     *
     * @param mContext     上下文
     * @param mImageArray  本地头像
     * @param mMoreUserArr 网络头像
     */
    private void initPintuanUserAvatarInfo(final Context mContext, List<String> mImageArray, List<BaiYePintuanUsersEntity> mMoreUserArr) {
        // 设置头像
        for (String item : mImageArray) {
            // Each placeholder tag becomes an entity whose avatar is the tag string. These
            // entities are appended to the same list that holds the server users, so open slots
            // come after joined users.
            BaiYePintuanUsersEntity entity = new BaiYePintuanUsersEntity();
            entity.setAvatar(item);

            mMoreUserArr.add(entity);
        }
        // This branch always runs when there is at least one joined user, because
        // bindUserAvatarInfo is only called in that case.
        if (mMoreUserArr != null && mMoreUserArr.size() > 0) {
            recyclerView.setVisibility(View.VISIBLE);
            int spanCount = 6;
            int totalUser = mMoreUserArr.size();
            // Columns match the entry count for 1 to 5 entries and stay at 6 otherwise. For
            // example, 3 entries give 3 columns and 8 entries give 6 columns over two rows.
            if (totalUser == 1 || totalUser == 2 || totalUser == 3 || totalUser == 4 || totalUser == 5) {
                spanCount = totalUser;
            }
            // A new adapter and layout manager are set on every bind. The data is supplied
            // afterwards through setNewData.
            BaseQuickAdapter<BaiYePintuanUsersEntity, BaseViewHolder> adapter = new BaiYePintuanInviteFriendListAdapter(mContext, new ArrayList<BaiYePintuanUsersEntity>());
            GridLayoutManager layoutManager = new GridLayoutManager(mContext, spanCount);
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
            // Only the first 20 entries are shown, and joined users come first. For example, 15
            // users and 10 open slots show 15 users and 5 slots.
            if (totalUser > 20) {
                mMoreUserArr = mMoreUserArr.subList(0, 20);
            }
            adapter.setNewData(mMoreUserArr);
        } else {
            recyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Results are delivered on the main thread, so the callbacks can touch views directly.
     */
    private void sendInviteFriendInfoReq(boolean isFromOrder, String id) {
        HttpUtil.fetchPintuanInviteFriendInfo(isFromOrder, id)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<BaiYePintuanInviteFriendResp>>() {
                    @Override
                    public void onConnectionTimeout(String msg) {
                        // Timeouts and errors show the message as a toast and leave the current
                        // views unchanged.
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onError(int code, String msg, String response) {
                        super.onError(code, msg, response);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<BaiYePintuanInviteFriendResp> response) {
                        // Any exception while binding, such as a bad number or a null list, is
                        // caught and logged, so a partly bound screen can remain.
                        try {
                            BaiYePintuanInviteFriendResp data = response.getData();

                            bindDataToView(data, response.getRespTime());
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 开始倒计时
     *
     * @param dstView   倒计时view
     * @param tagId     倒计时的唯一tag标识
     * @param countdown 倒计时，为0表示不开始倒计时
     */
    private void startPintuanCountdown(CountdownView dstView, String tagId, long countdown) {
        // The tag is set only when a countdown actually starts. If the view never started
        // counting, the end listener below returns early unless an earlier bind had already tagged
        // it.
        if (countdown > 0) {
            dstView.setTag(tagId);
            dstView.start(countdown);
        } else {
            dstView.allShowZero();
            dstView.stop();
        }
        // The listener is replaced on every bind. When it fires, the invite info is fetched again,
        // which rebinds and may start a new countdown.
        dstView.setOnCountdownEndListener(new CountdownView.OnCountdownEndListener() {
            @Override
            public void onEnd(CountdownView cv) {
                String tagName = (String) cv.getTag();
                // Ignores countdown ends for views not tagged with this screen's tag.
                if (!TextUtils.equals(PINTUAN_TIME_TAG, tagName)) {
                    return;
                }
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();
                // Refetches only when the view reports exactly zero hours, minutes and seconds.
                if (hour == 0 && minute == 0 && second == 0) {
                    sendInviteFriendInfoReq(isFromOrder, id);
                }
            }
        });
    }

    /**
     * 启动
     *
     * @param isFromOrder 是否从订单来
     */
    public static void start(Context context, String id, boolean isFromOrder) {
        // Writes the two extras that initVariables reads back.
        Intent starter = new Intent(context, BaiYePintuanInviteFriendActivity.class);
        starter.putExtra(EXTRA_PARAM_ID, id);
        starter.putExtra(EXTRA_FORM_ORDER, isFromOrder);
        context.startActivity(starter);
    }

    @Override
    public void initVariables() {
        super.initVariables();

        // A missing order flag defaults to false; a missing id leaves id null, and it is passed as
        // is to the request.
        Intent intent = getIntent();
        id = intent.getStringExtra(EXTRA_PARAM_ID);
        isFromOrder = intent.getBooleanExtra(EXTRA_FORM_ORDER, false);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        setContentView(R.layout.activity_baiye_pintuan_invite_friend, "邀请好友");
    }

    @Override
    public void loadData() {
        super.loadData();

        // Relies on id and isFromOrder already being set by initVariables.
        sendInviteFriendInfoReq(isFromOrder, id);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Every result is also passed to the share SDK, so a share started from this screen can
        // report its outcome.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @OnClick({R.id.btn_invite_friends, R.id.tv_item_name})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.btn_invite_friends:
                // Both click cases return early when CommonUtil.isClickAllowed reports false.
                if (!CommonUtil.isClickAllowed()) {
                    return;
                }
                // The flag comes from the last bind. Before any response it is false, so the
                // button tries to share and gets the "share failed" toast because shareInfo is
                // still null.
                if (isInviteFriendExpire) {
                    BaiYePintuanAreaListActivity.start(v.getContext(), true);
                } else {
                    doShare(shareInfo, v);
                }
                break;
            case R.id.tv_item_name:
                if (!CommonUtil.isClickAllowed()) {
                    return;
                }
                // goodsId is empty until a response with a goods id has been bound.
                if (!TextUtils.isEmpty(goodsId)) {
                    BaiYePintuanGoodsDetailActivity.start(v.getContext(), goodsId);
                } else {
                    showToast("goodsId cannot be empty.");
                }
                break;
        }
    }
}
