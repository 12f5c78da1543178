/*
 * Shows the result screen after a group-buy prepayment. Started with an order id and number, it
 * requests the pay-success details and fills the paid-status header. If the response carries
 * group-buy data, it also fills the item text, the member avatar strip and the share content.
 * Whether the group is full decides what the two bottom buttons do: a full group offers browsing
 * on and the order list, and an open group offers inviting friends and browsing on. A successful
 * share shows a dialog whose share button reopens the share popup.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hss01248.dialog.StyledDialog;
import com.hss01248.dialog.config.ConfigBean;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.GrouponMemberBean;
import com.zennerel.client.model.net.PaySuccessResp;
import com.zennerel.client.model.net.PrePayBean;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.GrouponUserAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.SharePop;
import com.zennerel.client.ui.dialog.holder.PrePayEventHolder;
import com.zennerel.client.util.ShareUtil;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import core.base.utils.StringUtil;
import core.base.utils.TextEffectUtils;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

public class PrePayActivity extends TitleBarAty {

    public static final String ORDER_ID = "order_id";
    public static final String ORDER_NUMBER = "order_number";
    /**
     * Puts both values into the intent under ORDER_ID and ORDER_NUMBER. initVariables reads them
     * back with the same keys, and getInfo sends them in the pay-success request.
     */
    public static void start(Context context,String order_id,String order_number){
        Intent intent = new Intent(context,PrePayActivity.class);
        intent.putExtra(ORDER_ID,order_id);
        intent.putExtra(ORDER_NUMBER,order_number);
        context.startActivity(intent);
    }

    @BindView(R.id.tv_status_of_pintuan)
    public TextView tvStatusOfPintuan;         //拼团阶段
    @BindView(R.id.tv_order_number)
    public TextView tvOrderNumber;           //订单编号
    @BindView(R.id.tv_desc)
    public TextView tvDesc;           //描述
    @BindView(R.id.pay_success_TvToHome)
    public TextView paySuccessTvToHome;
    @BindView(R.id.pay_success_TvToOrder)
    public TextView paySuccessTvToOrder;

    @BindView(R.id.rv_pintuan_msg)
    public RecyclerView rvPintuanMsg;

    @BindView(R.id.tv_item_name)
    public TextView tvItemName;
    /**
     * serviceType and serviceId are filled from the response in getInfo and used by clickEvent to
     * open the service detail. Until a response with group-buy data arrives, serviceId is null.
     */
    public String serviceType;
    public String serviceId;

    @BindView(R.id.tv_attention)
    public TextView tvAttention;
    @BindView(R.id.tv_got_integral)
    public TextView tvGotIntegral;


    public GrouponUserAdapter grouponUserAdapter;
    /**
     * Sent as the third argument of the pay-success request in getInfo.
     */
    public static final String PAY_ORIGINAL = "1";
    public String orderId;
    public String orderNumber;

    /**
     * Remaining member count as text from the response. bindPrePaySuccessInfo uses its length to
     * color it, so it must be set before that call, as getInfo does.
     */
    public String lackCount;

    public PrePayEventHolder prePayEventHolder;
    /**
     * Stays null until bindShareInfo runs. showSharePopupwindow checks it and each of its four
     * strings before sharing.
     */
    public ShareContentResp shareContent;
    public ConfigBean configBean;
    /**
     * Divided by 750 in toastShareAgainDialg, giving forceWidthPercent = 580 / 750 ≈ 0.773.
     */
    public float dialogWidth = 580.0F;

    /**
     * Passed to the order center as its first argument when the user chooses to view orders.
     */
    public static final String RETURN_FROM_ORDER_CENTER = "return-from-order-center";


    /**
     * 绑定付完付状态的订单信息
     */
    private void bindPaySuccessInfo(PaySuccessResp bean) {
        // The description is set and then hidden, so from this response only the order number and
        // the top status line show. For an open group, bindPrePaySuccessInfo later replaces the
        // status line with the missing-member prompt.
        tvOrderNumber.setText("订单编号："+bean.getOrderNumber());

        tvDesc.setText(bean.getUpExplain());
        tvDesc.setVisibility(View.GONE);
        tvStatusOfPintuan.setText(bean.getTopExplain());
    }


    /**
     * 绑定预付订单完成，显示拼团信息
     * @param isFull 是否已满
     */
    private void bindPrePaySuccessInfo(PrePayBean bean, boolean isFull, String integral) {
        tvItemName.setText(bean.getServiceName());
        tvAttention.setText(bean.getRemark());
        String haveGotIntegral;
        // Each branch sets both button labels together with their click listeners, so a button's
        // action matches its text.
        if (isFull) {
            tvOrderNumber.setVisibility(View.VISIBLE);
            paySuccessTvToHome.setText("继续逛逛");
            paySuccessTvToHome.setOnClickListener(skimOver);
            paySuccessTvToOrder.setText("查看我的订单");
            paySuccessTvToOrder.setOnClickListener(checkThroughMyBill);
            haveGotIntegral = "本次拼团已获得：D值+" + integral;
        } else {
            tvOrderNumber.setVisibility(View.GONE);
            // The prompt has two characters before the count, so coloring from 2 to 2 + length
            // covers exactly the count. With lackCount "3" the span is 2 to 3, and with "12" it is
            // 2 to 4.
            String lackString = "还差" + lackCount + "人，赶紧邀请好友来拼团吧";
            tvStatusOfPintuan.setText(TextEffectUtils.getColorText(lackString, getResources().getColor(R.color.c_f04877), 2, 2 + lackCount.length()));
            paySuccessTvToHome.setText("邀请好友");
            paySuccessTvToHome.setOnClickListener(inviteFriend);
            paySuccessTvToOrder.setText("继续逛逛");
            paySuccessTvToOrder.setOnClickListener(skimOver);
            haveGotIntegral = "本次拼团已获得：D值+" + integral;
        }
        // Colors the first eight characters, the label up to and including the full-width colon,
        // leaving the integral value uncolored; the line is then hidden.
        tvGotIntegral.setText(TextEffectUtils.getColorText(haveGotIntegral, getResources().getColor(R.color.txt_black), 0, 8));
        tvGotIntegral.setVisibility(View.GONE);
    }


    /**
     * 将从网络获取到的信息填入shareContent
     */
    private void bindShareInfo(PrePayBean bean) {
        // Copies the four share fields from the group-buy data into a new object. Any of them may
        // be null, which showSharePopupwindow treats as nothing to share.
        ShareContentResp shareContent = new ShareContentResp();
        shareContent.setUrl(bean.getShareUrl());
        shareContent.setContent(bean.getShareContent());
        shareContent.setImage(bean.getShareImage());
        shareContent.setTitle(bean.getShareTitle());
        this.shareContent = shareContent;
    }


    /**
     * Builds exactly limit entries: the first from imageUrls, the rest as blank placeholders. With
     * limit 3 and two images, the strip shows two avatars and one empty slot, and images beyond
     * limit are not shown. It needs grouponUserAdapter from initAdapter.
     */
    private void bindUserHeader(List<PrePayBean.ImagesBean> imageUrls, int limit) {
        List<GrouponMemberBean> grouponMemberBeans = new ArrayList<>();
        for (int i = 0; i < limit; i++) {
            GrouponMemberBean bean = new GrouponMemberBean();
            if (i < imageUrls.size()) {
                bean.setBlank(false);
                bean.setMyself(imageUrls.get(i).isMyself());
                bean.setHeaderUrl(imageUrls.get(i).getHeaderimg());
            } else {
                bean.setBlank(true);
            }
            grouponMemberBeans.add(bean);
        }
        grouponUserAdapter.setNewData(grouponMemberBeans);
    }

    /**
     * 获取信息
     */
    private void getInfo() {
        // The result is delivered on the main thread because onSuccess writes to views. The error
        // handler only defers to NetSubscriber, so on failure the screen keeps its layout
        // defaults.
        HttpUtil.getPaySuccessShow(orderId, orderNumber, PAY_ORIGINAL)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PaySuccessResp>>() {
                    @Override
                    public void onError(int errCode, String errDesc, String tips) {
                        super.onError(errCode, errDesc, tips);
                    }

                    @Override
                    public void onSuccess(BaseEntity<PaySuccessResp> resp) {
                        final PaySuccessResp data = resp.getData();
                        // Without data nothing is bound. Without pintuan, only the paid-status
                        // header is filled and the share content stays null.
                        if (data == null) {
                            return;
                        }
                        serviceType = data.getServiceType();
                        //顶部已支付状态
                        bindPaySuccessInfo(data);
                        //拼团信息
                        final PrePayBean pintuan = data.getPintuan();
                        if (pintuan == null) {
                            return;
                        }
                        serviceId = pintuan.getServiceId();
                        int limitNum = StringUtil.toInt(pintuan.getLimitNum());

                        int currentNum = StringUtil.toInt(pintuan.getNumCurr());
                        lackCount = pintuan.getSurplusNum();
                        // A group counts as full only when the limit is nonzero and the current
                        // count equals it. Limit 5 with current 5 is full, limit 5 with current 4
                        // is open, and limit 0 is never full.
                        boolean isFull = limitNum != 0 && currentNum == limitNum;
                        // These run after lackCount is set, which bindPrePaySuccessInfo reads in
                        // the open case.
                        bindPrePaySuccessInfo(pintuan, isFull, data.getIntegral());
                        bindUserHeader(pintuan.getImages(), limitNum);
                        bindShareInfo(pintuan);
                    }


                }


        );
    }


    /**
     * Horizontal list for the avatar strip; rvPintuanMsg must already be bound when this runs.
     */
    private void initAdapter() {
        grouponUserAdapter = new GrouponUserAdapter();
        rvPintuanMsg.setAdapter(grouponUserAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvPintuanMsg.setLayoutManager(layoutManager);
    }

    @OnClick(R.id.tv_item_name)
    public void clickEvent(View view) {
        switch (view.getId()) {
            case R.id.tv_item_name:
                ServiceDetailAty.start(mContext, serviceId, serviceType);
                break;
        }
    }




    @Override
    public void initVariables() {
        super.initVariables();
        // Back from the title bar behaves like onBackPressed: it opens the group-buy list and
        // closes this screen.
        getTitleBar().setLeftClickListener(v -> {
            PintuanListActivity.start(mContext,true);
            finish();
        });
        initAdapter();
        orderId = getIntent().getStringExtra(ORDER_ID);
        orderNumber = getIntent().getStringExtra(ORDER_NUMBER);

        // The dialog holder and configBean are built once here and reused for every share-success
        // dialog.
        prePayEventHolder = initToastEventDialog();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_pre_pay,"预付拼团");
    }

    @Override
    public void loadData() {
        super.loadData();
        getInfo();
    }

    /**
     * 继续逛逛对应点击
     */
    public View.OnClickListener skimOver = v -> {
        MainTabAty.toMainTabActivity();
    };
    /**
     * 邀请好友对应点击
     */
    public View.OnClickListener inviteFriend = v -> {
        showSharePopupwindow();
    };

    /**
     * 查看我的订单对应点击
     */
    public View.OnClickListener checkThroughMyBill = v -> {
        OrderCenterAty.start(mContext,RETURN_FROM_ORDER_CENTER,OrderCenterAty.IOrderClazz.NEW_RETAIL);
    };

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards results to the share library so it can finish share flows that went through
        // another app.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }


    /**
     * 展示分享弹出框方法
     */
    private void showSharePopupwindow() {
        // With no data yet or any field missing, a toast is shown instead of the popup.
        if (shareContent == null ||
                shareContent.getContent() == null ||
                shareContent.getImage() == null ||
                shareContent.getTitle() == null ||
                shareContent.getUrl() == null) {
            showToast("分享内容为空");
        } else {
            // The popup is anchored to paySuccessTvToHome, the button labeled for inviting friends
            // in the open-group case.
            ShareUtil.showSharePopWithListener(shareContent, paySuccessTvToHome, this, new UMShareListener() {
                @Override
                public void onStart(SHARE_MEDIA share_media) {

                }

                @Override
                public void onResult(SHARE_MEDIA share_media) {
                    showToast("分享成功");
                    // Only a successful share leads to the follow-up dialog; errors and cancels
                    // only show a toast.
                    toastShareAgainDialg();
                }

                @Override
                public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                    showToast("分享失败");
                }

                @Override
                public void onCancel(SHARE_MEDIA share_media) {
                    showToast("取消分享");
                }
            });
        }
    }



    /**
     * Wraps the custom holder in a StyledDialog config that can be cancelled and is tied to this
     * activity. The config is kept in configBean for toastShareAgainDialg.
     */
    private PrePayEventHolder initToastEventDialog() {
        PrePayEventHolder holder = new PrePayEventHolder(mContext);
        configBean = StyledDialog.buildCustom(holder);
        configBean.setCancelable(true, true);
        configBean.setActivity(this);
        return holder;
    }


    /**
     * 分享成功后对话框
     */
    private void toastShareAgainDialg() {
        if(prePayEventHolder!=null){
            // Fills the holder and sizes the dialog before showing it, then closes the share popup
            // so only the dialog remains. Its share button reopens the popup, so sharing and this
            // dialog can repeat.
            prePayEventHolder.assingDatasAndEvents(mContext, configBean);
            configBean.forceWidthPercent=dialogWidth/750.0F;
            configBean.setHasShadow(false);
            configBean.show();
            SharePop.dismissSharePopup(this);
            prePayEventHolder.setShareClickListener(() -> {
                //分享点击事件
                showSharePopupwindow();
            });
        }

    }

    @Override
    public void onBackPressed() {
        // Opens the group-buy list instead of returning to the previous screen, then finishes this
        // one.
        PintuanListActivity.start(mContext,true);
        finish();
    }
}
