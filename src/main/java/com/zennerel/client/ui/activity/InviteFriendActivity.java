/*
 * Shows a group-buy order's progress: service name, how many members are missing, a countdown to
 * the deadline, one slot per required member, and a button that either shares an invite or opens
 * the list of other group-buys. The order id and a last-page flag come in through the intent built
 * by start. loadData fetches the order's info once; its success handler fills the views, stores
 * serviceId and the share content, and sets the button's action. The countdown's end listener can
 * later switch the button to the expired state, and onActivityResult forwards results to the share
 * SDK.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.GrouponMemberBean;
import com.zennerel.client.model.net.PrePayBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.GrouponUserAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.ShareUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.base.utils.StringUtil;
import core.base.utils.TextEffectUtils;
import core.base.views.countdownview.CountdownView;
import core.base.views.countdownview.DynamicConfig;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class InviteFriendActivity extends TitleBarAty {

    /**
     * Intent extra keys read in initVariables; TAG_TIME is also the countdown view's tag, checked
     * again when the countdown ends.
     */
    public static final String ORDER_ID = "order_id";
    public static final String TAG_TIME = "invite_friend_time";
    public static final String IS_LAST_PAGE = "is_last_page";

    @BindView(R.id.tv_item_name)
    public TextView tvItemName;
    @BindView(R.id.tv_lack_count)
    public TextView tvLackCount;
    @BindView(R.id.cv_pintuan_countdown_view)
    public CountdownView cvPintuanCountdownView;
    @BindView(R.id.rv_pintuan_msg)
    public RecyclerView rvPintuanMsg;
    @BindView(R.id.btn_invite_friends)
    public Button btnInviteFriends;
    @BindView(R.id.tv_attention)
    public TextView tvAttention;

    /**
     * Hour limit from the response, kept for the failure text shown when the countdown ends.
     */
    public String astrictTime;
    public GrouponUserAdapter grouponUserAdapter;
    public String orderid;
    /**
     * Set from the response and passed to the service detail screen; null until getInfo succeeds.
     */
    public String serviceId;
    public boolean isLastPage;

    /**
     * Null until getInfo succeeds; showSharePopupwindow refuses to share while it or any of its
     * four fields is null.
     */
    public ShareContentResp shareContent;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_invite_friend, "邀请好友");
    }

    @Override
    public void initVariables() {
        super.initVariables();
        orderid = getIntent().getStringExtra(ORDER_ID);
        isLastPage = getIntent().getBooleanExtra(IS_LAST_PAGE, false);
        initAdapter();
        // On the last page the item name loses its drawables and its click action, so it cannot
        // open the service detail.
        if (isLastPage) {
            //最后一页不需要显示图标
            tvItemName.setCompoundDrawables(null, null, null, null);
            tvItemName.setClickable(false);
        } else {
            tvItemName.setClickable(true);
            tvItemName.setOnClickListener(showItemDetail);
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        getInfo();
    }

    private void initAdapter() {
        grouponUserAdapter = new GrouponUserAdapter();
        rvPintuanMsg.setAdapter(grouponUserAdapter);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Horizontal, so the member slots sit in a single row.
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPintuanMsg.setLayoutManager(manager);
    }

    // 倒计时的样式
    private DynamicConfig dynamicUpdateStyle() {
        DynamicConfig.Builder dynamicBuilder = new DynamicConfig.Builder();
        DynamicConfig.BackgroundInfo backgroundInfo = new DynamicConfig.BackgroundInfo();
        backgroundInfo.setShowTimeBgBorder(true)
                .setSize(10f)
                .setRadius(3f)
                .setDivisionLineSize(0f).setShowTimeBgDivisionLine(false);
        dynamicBuilder.setTimeTextSize(12f)
                .setSuffixTextSize(12f)
                .setBackgroundInfo(backgroundInfo)
                .setShowDay(false)
                .setShowHour(true)
                .setShowMinute(true)
                .setShowSecond(true)
                .setShowMillisecond(false);
        return dynamicBuilder.build();
    }

    private void initCountdownView(String timestamp, String limitTime) {
        DynamicConfig dynamicConfig = dynamicUpdateStyle();
        cvPintuanCountdownView.dynamicShow(dynamicConfig);
        // Both strings are seconds turned into milliseconds; e.g. pastTime 1000 and respTime 400
        // give (1000 − 400) × 1000 = 600000 ms, a ten-minute countdown measured from the server's
        // time rather than the device clock.
        startCountdown(cvPintuanCountdownView, StringUtil.toLong(limitTime) * 1000L, StringUtil.toLong(timestamp) * 1000L);
    }

    private void startCountdown(CountdownView countdownView, long startTimeStamp, long timeStamp) {
        countdownView.setTag(TAG_TIME);
        countdownView.start(startTimeStamp - timeStamp);
        countdownView.setOnCountdownEndListener(cv -> {
            String countdownViewTAG = (String) cv.getTag();
            // Acts only when the tag is still TAG_TIME and hour, minute and second all read zero;
            // it then switches the button to the expired action and shows the failure text built
            // from astrictTime.
            if (TextUtils.equals(TAG_TIME, countdownViewTAG)) {
                int hour = cv.getHour();
                int minute = cv.getMinute();
                int second = cv.getSecond();
                if (hour == 0 && minute == 0 && second == 0) {
                    bindButtonState(true);
                    tvLackCount.setText("未在" + astrictTime + "小时内完成，拼团失败");
                }
            }

        });
    }

    private void getInfo() {
        HttpUtil.fetchPrePayInfo2(orderid)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PrePayBean>>() {
                    @Override
                    public void onSuccess(BaseEntity<PrePayBean> baseEntity) {
                        PrePayBean data = baseEntity.getData();
                        // Without data, no text is bound and no button action is set.
                        if (data == null) {
                            return;
                        }
                        //限制时间
                        String limitTime = data.getPastTime();
                        //获取当前时间
                        String timestamp = baseEntity.getRespTime();
                        //拼团时间是否已过
                        boolean isPintuanSucc = StringUtil.toLong(limitTime) <= StringUtil.toLong(timestamp);
                        //时间已过显示"查看其他服务",否则继续"邀请好友"
                        bindButtonState(isPintuanSucc);
                        //服务id
                        serviceId = data.getServiceId();
                        //启动倒计时
                        initCountdownView(baseEntity.getRespTime(), data.getPastTime());
                        //主要信息
                        bindPrePaySuccessInfo(data, isPintuanSucc);
                        //需要几人拼团
                        int people = StringUtil.toInt(data.getLimitNum());
                        //用户信息
                        bindUserHeader(data.getImages(), people);

                        //分享信息
                        bindShareInfo(data);
                    }

                    @Override
                    public void onError(int code, String msg, String result) {
                        // Failure is left to NetSubscriber's own handling; no view is updated
                        // here.
                        super.onError(code, msg, result);
                    }
                });
    }

    private void bindButtonState(boolean isPintuanSucc) {
        // true opens the list of other group-buys, false opens the share popup; each call replaces
        // the previous click listener.
        if (isPintuanSucc) {
            //拼团时间已过,就不能再去分享了
            btnInviteFriends.setText(getResources().getString(R.string.look_over_other_service));
            btnInviteFriends.setOnClickListener(lookOver);
        } else {
            //还能继续去拼团
            btnInviteFriends.setText(getResources().getString(R.string.invite_friends));
            btnInviteFriends.setOnClickListener(showShare);
        }
    }

    private void bindPrePaySuccessInfo(PrePayBean data, boolean isPintuanSucc) {
        astrictTime = data.astrictTime;
        //成功或者失败的文案显示
        CharSequence richText;
        if (isPintuanSucc) {
            richText = "未在" + astrictTime + "小时内完成，拼团失败";
            tvLackCount.setText(richText);
        } else {
            String text = "还差" + data.getSurplusNum() + "人，赶紧邀请好友来拼团吧";
            // Indices 2 and 3 are passed to colorText; in this text the surplus count begins at
            // index 2, after the two leading characters.
            richText = TextEffectUtils.colorText(
                    text,
                    getResources().getColor(R.color.c_f04877),
                    2,
                    3);
            tvLackCount.setText(richText);
        }
        tvItemName.setText(data.getServiceName());
        tvAttention.setText(data.getRemark());
    }

    private void bindUserHeader(List<PrePayBean.ImagesBean> images, int people) {
        List<GrouponMemberBean> list = new ArrayList<>();
        // One slot per required member: the first images.size() slots show joined members and the
        // rest are blank, e.g. people 3 with 1 image gives one avatar and two blanks; images
        // beyond people are not shown.
        for (int i = 0; i < people; i++) {
            GrouponMemberBean grouponMemberBean = new GrouponMemberBean();
            //先绑定已参团成员的头像
            if (i < images.size()) {
                grouponMemberBean.setBlank(false);
                grouponMemberBean.setMyself(images.get(i).isMyself());//是否是自己
                grouponMemberBean.setHeaderUrl(images.get(i).getHeaderimg());
            } else {
                //没有成员,显示空白
                grouponMemberBean.setBlank(true);
            }
            list.add(grouponMemberBean);
        }
        grouponUserAdapter.setNewData(list);
    }

    private void bindShareInfo(PrePayBean data) {
        // Only the four share fields are copied, into a new object that the share button checks
        // before use.
        ShareContentResp item = new ShareContentResp();
        item.setUrl(data.getShareUrl());
        item.setContent(data.getShareContent());
        item.setImage(data.getShareImage());
        item.setTitle(data.getShareTitle());
        shareContent = item;
    }

    // 查看其他拼团服务
    public View.OnClickListener lookOver = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Passes true to PintuanListActivity.start as given.
            PintuanListActivity.start(mContext,true);
        }
    };
    // 邀请好友(分享)
    public View.OnClickListener showShare = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            showSharePopupwindow();
        }
    };

    // 分享
    private void showSharePopupwindow() {
        // All four fields must be non-null; otherwise a toast is shown and no popup opens.
        if (shareContent == null || shareContent.getContent() == null || shareContent.getImage() == null || shareContent.getTitle() == null || shareContent.getUrl() == null) {
            showToast("分享内容为空");
            return;
        }

        ShareUtil.showSharePopWithListener(shareContent, btnInviteFriends, this, new UMShareListener() {
            @Override
            public void onResult(SHARE_MEDIA share_media) {
                showToast("分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                showToast("分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                showToast("取消分享");
            }

            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }
        });
    }

    // 去具体服务详情
    public View.OnClickListener showItemDetail = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Opens the detail for the serviceId from the last successful getInfo, passing "3" as
            // given.
            ServiceDetailAty.start(mContext, serviceId, "3");
        }
    };

    /**
     * @param orderId 拼团订单id
     */
    public static void start(Context context, String orderId, boolean isLastPage) {
        Intent intent = new Intent(context, InviteFriendActivity.class);
        intent.putExtra(ORDER_ID, orderId);
        intent.putExtra(IS_LAST_PAGE, isLastPage);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to UMShareAPI so the share SDK can deliver the outcome to the
        // listener set in showSharePopupwindow.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }
}
