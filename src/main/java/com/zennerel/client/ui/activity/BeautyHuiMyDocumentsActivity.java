/*
 * Shows one customer's project receipt detail and fills it from an HTTP request. The request uses
 * the detail id read from the launching Intent. The response sets the status icon and text,
 * failure reason, receipt image, broker name and mobile, commission, before/after photos, scene
 * photos and refund note. initVariables creates the two photo adapters and reads the id, initViews
 * sets the layout, and loadData sends the request. The request's success callback runs on the main
 * thread and calls bindData, then setClickText. That callback also fills receiptUrl and
 * rebateDetailId, which onClickEvent reads when the receipt image or refund row is tapped.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.goddess.GoddessCustomerDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.log.MDDLogUtil;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @Description 我的项目单据详情
 * @Description :  状态： 1审核中 2、3审核通过 4审核不通过 ，其中2与3的ui样式和功能是一样的。
 */
public class BeautyHuiMyDocumentsActivity extends TitleBarAty {
    /**
     * Intent extra key under which start stores the detail id and initVariables reads it back.
     */
    public static final String EXTRA_DETAIL_ID = "detail_id";
    @BindView(R.id.iv_state)
    public ImageView ivState;//状态imageview
    @BindView(R.id.tv_state)
    public TextView tvState;//状态
    @BindView(R.id.sdv_project_document)
    public SimpleDraweeView sdvProjectDocument;//项目单据
    @BindView(R.id.tv_broker_name)
    public TextView tvBrokerName;//经纪人
    @BindView(R.id.tv_broker_mobile)
    public TextView tvBrokerMobile;//经纪人手机号
    @BindView(R.id.tv_provisions)
    public TextView tvProvisions;//佣金费用
    @BindView(R.id.linear_failure_reason)
    public LinearLayout failureReasonLinear;//失败原因布局
    @BindView(R.id.tv_reason_failure)
    public TextView tvReasonFailure;//审批失败原因
    @BindView(R.id.tv_contact_customer_service)
    public TextView tvContactCustomerService;//联系客服
    @BindView(R.id.before_after_shaping_pic)
    public GridLayoutList beforeAfterShapingPic;//项目效果图
    @BindView(R.id.staff_photo)
    public GridLayoutList staffPhoto;//现场图片
    @BindView(R.id.rel_repayment_detail)
    public RelativeLayout repaymentDetailRel;//返款详情
    @BindView(R.id.tv_repayment_detail_desc)
    public TextView tvRepaymentDetailDesc;//返款详情

    /**
     * Created in initVariables. bindImgDataToAdapter fills this one with the before/after pair and
     * livePhotoAdapter with the scene list.
     */
    public CommentDetailPhotoAdapter shapingAdapter;//项目效果图
    public CommentDetailPhotoAdapter livePhotoAdapter;//现场图片

    public String detailId;//客户详情id
    /**
     * Id of the loaded customer detail, set in onSuccess and passed to RepaymentDetailsAty when
     * the refund row is tapped.
     */
    public String rebateDetailId;//返款明细详情id
    /**
     * Receipt image URL from the last bound detail; onClickEvent opens it in the gallery only when
     * it is non-empty.
     */
    public String receiptUrl;//单据
    /**
     * The failure-reason block shows only when des is non-empty, and an empty receipt URL shows
     * the upload placeholder instead of an image. updateStatus runs after the reason block is set,
     * so status 2 or 3 hides that block again even when des has text.
     */
    private void bindData(GoddessCustomerDetailResp.CustomerDetail data, String refundMessage) {
        String status = data.getStatus();//状态
        String des = data.getDes();
        if(!TextUtils.isEmpty(des)){
            failureReasonLinear.setVisibility(View.VISIBLE);
            tvReasonFailure.setText(des);
        }else{
            failureReasonLinear.setVisibility(View.GONE);
        }
        receiptUrl = data.getReceipt();//单据
        if (!TextUtils.isEmpty(receiptUrl)) {
            Uri uri = Uri.parse(receiptUrl);
            sdvProjectDocument.setImageURI(uri);//单据图片
        }else{
            sdvProjectDocument.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_door);
        }
        tvBrokerName.setText(data.getRecNickName());//经纪人名称
        tvBrokerMobile.setText(data.getRecMobile());//经济人手机号
        // The amount is shown with a yen sign and a space, e.g. a payMoney of 88 displays as "¥
        // 88".
        tvProvisions.setText(String.format("¥ %s", data.getPayMoney()));//佣金费用
        updateStatus(tvState, ivState, status, refundMessage);//状态变化
        bindImgDataToAdapter(data.getPrePlastic(), data.getAfterPlastic(), data.getSceneList());//图片adapter
    }
    /**
     * The before/after list skips empty URLs, so it holds 0 to 2 entries, before first. When the
     * scene list is null or empty the method logs and returns before any preview listener is
     * attached, so neither grid opens a preview then. Otherwise each grid gets a listener bound to
     * its own URL list.
     */
    private void bindImgDataToAdapter(String prePlastic, String afterPlastic, List<String> scenesList) {
        List<String> photoUrls = new ArrayList<>(2);
        if (!TextUtils.isEmpty(prePlastic)) {
            photoUrls.add(prePlastic);
        }
        if (!TextUtils.isEmpty(afterPlastic)) {
            photoUrls.add(afterPlastic);
        }
        shapingAdapter.setPhotoList(photoUrls);
        livePhotoAdapter.setDeletable(false);
        beforeAfterShapingPic.setAdapter(shapingAdapter);

        if (scenesList == null || scenesList.size() == 0) {
            MDDLogUtil.v("photo list must bt not null.");
            return;
        }
        livePhotoAdapter.setPhotoList(scenesList);
        livePhotoAdapter.setDeletable(false);
        staffPhoto.setAdapter(livePhotoAdapter);
        //大图预览监听器
        viewLargeImage(beforeAfterShapingPic, photoUrls);
        viewLargeImage(staffPhoto, scenesList);
    }
    /**
     * Each tap builds a gallery from the whole list and opens CommentGalleryAty at the tapped
     * index. Any exception while building or starting it is printed and otherwise ignored.
     */
    private void viewLargeImage(GridLayoutList gridView, final List<String> photoUrls) {
        gridView.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                try {
                    CommentGalleryContainer galleryContainer = new CommentGalleryContainer(photoUrls, "");
                    CommentGalleryAty.start(view.getContext(), galleryContainer, position);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 发送Http请求获取客户详情资料
     * @param detailId
     */
    private void sendHttpCustomerDetailRequest(String detailId) {
        // Callbacks touch views, so the response is observed on the main thread. Errors and
        // timeouts only show a toast with the message and leave the page as laid out.
        HttpUtil.getCustomerDetail(detailId, "")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCustomerDetailResp>>() {
                    @Override
                    public void onError(int errorType, String message, String code) {
                        super.onError(errorType, message, code);
                        showToast(message);
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessCustomerDetailResp> baseEntity) {
                        // Any exception while reading or binding the response is printed and
                        // otherwise ignored, which can leave the views partly filled.
                        try {
                            GoddessCustomerDetailResp goddessCustomerDetailResp = baseEntity.getData();
                            GoddessCustomerDetailResp.CustomerDetail customerDetail=goddessCustomerDetailResp.getDetail();
                            //数据绑定
                            if (customerDetail != null) {
                                rebateDetailId = customerDetail.getId();
                                bindData(customerDetail, goddessCustomerDetailResp.getRefundMessage());
                            }
                            //给“联系客服”设置监听事件
                            setClickText(BeautyHuiMyDocumentsActivity.this, tvContactCustomerService, goddessCustomerDetailResp.getServiceTel());
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 启动页面
     */
    public static void start(Context context,String detailId) {
        // A missing extra gives initVariables a null detailId, since it reads the same key.
        Intent starter = new Intent(context, BeautyHuiMyDocumentsActivity.class);
        starter.putExtra(EXTRA_DETAIL_ID, detailId);
        context.startActivity(starter);
    }

    /**
     * 状态 1审核中 2、3审核通过 4审核不通过
     * 更新: 状态icon ＋状态text
     */
    private void updateStatus(TextView tvStatus, ImageView ivStatus, String status, String refundMessage) {
        // Statuses 2 and 3 share one branch, and only that branch hides the failure reason and
        // shows the refund row with refundMessage. Status 1 and 4 set only the icon and text, and
        // any other value leaves both views as they were.
        switch (status) {
            case "1"://审核中
                ivStatus.setImageResource(R.mipmap.icon_examine_reviewing);
                tvStatus.setText("审核中");
                break;

            case "2"://审核通过
            case "3"://审核通过
                ivStatus.setImageResource(R.mipmap.icon_pay_success);
                tvStatus.setText("审核通过");
                //隐藏“失败原因设置”
                failureReasonLinear.setVisibility(View.GONE);
                //显示返款详情
                repaymentDetailRel.setVisibility(View.VISIBLE);
                tvRepaymentDetailDesc.setText(refundMessage);
                break;

            case "4"://审核失败
                ivStatus.setImageResource(R.mipmap.ic_apply_failed);
                tvStatus.setText("审核不通过");
                break;

            default:

                break;
        }
    }

    /**
     * 设置“联系客服”添加点击事件
     * @param context 上下文
     * @param telephone 电话号码
     * @param textQuestion 显示文字的textview
     */
    public void setClickText(final Context context, TextView textQuestion,final String telephone) {
        // The clickable, coloured span runs from the first "联" in the string resource to its end.
        // LinkMovementMethod is needed for the ClickableSpan to receive taps. With an empty phone
        // number a tap does nothing. Otherwise it opens the dialer prefilled with "tel:" plus the
        // number, and ACTION_DIAL needs no call permission.
        CharSequence text = context.getText(R.string.text_contact_customer_service);
        int indexStart = text.toString().indexOf("联");
        int indexEnd = text.length();
        SpannableString spanText = new SpannableString(text);
        //点击监听
        spanText.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //拨号页面
                if (!TextUtils.isEmpty(telephone)) {
                    Intent dialIntent = new Intent();
                    dialIntent.setAction(Intent.ACTION_DIAL);
                    dialIntent.setData(Uri.parse("tel:" + telephone));
                    context.startActivity(dialIntent);
                }
            }
        }, indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置文字颜色
        spanText.setSpan(new ForegroundColorSpan(ContextCompat.getColor(context, R.color.c_f04877)), indexStart, indexEnd, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
        //设置
        textQuestion.setText(spanText);
        textQuestion.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.rel_repayment_detail,
        R.id.sdv_project_document})
    public void onClickEvent(View view) {
        // The refund row passes rebateDetailId as last loaded. The receipt image opens a one-item
        // gallery at index 0, and only when a receipt URL was bound.
        int id = view.getId();
        if (id == R.id.rel_repayment_detail){//返款详情
            RepaymentDetailsAty.start(this, rebateDetailId);
        }else if (id == R.id.sdv_project_document) {//单据图片
            if (!TextUtils.isEmpty(receiptUrl)){
                List<String> photoUrls = new ArrayList<>();
                photoUrls.add(receiptUrl);
                CommentGalleryContainer galleryContainer = new CommentGalleryContainer(photoUrls, "");
                CommentGalleryAty.start(view.getContext(), galleryContainer, 0);
            }
        }
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Adapters are created here so bindData can fill them when the response arrives.
        shapingAdapter = new CommentDetailPhotoAdapter(this);
        livePhotoAdapter = new CommentDetailPhotoAdapter(this);
        detailId = getIntent().getStringExtra(EXTRA_DETAIL_ID);
    }
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beauty_hui_my_documents, getString(R.string.title_my_documents));
    }

    @Override
    public void loadData() {
        super.loadData();
        sendHttpCustomerDetailRequest(detailId);//发送请求获取客户详情数据
    }
}
