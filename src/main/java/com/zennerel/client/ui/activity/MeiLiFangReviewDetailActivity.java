/*
 * Shows the review detail of one order, fetched by the order id that start puts in the intent.
 * loadData puts loadingView into its loading state and sends the request; the result picks the
 * error, empty or content state, and content data goes through bindDataToView. The status code
 * chooses the status icon and which blocks are visible. For status "1", initReimburseAreaInfo
 * fills the reimbursement block, and bindImageToAdapter shows the submitted images in a grid whose
 * taps open a gallery. Both the title-bar back arrow and the system back key ask AppManager to
 * finish AddMeiLiFangProjectActivity and PayOrderAty along with this screen, and onDestroy cancels
 * a request still running.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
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
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.mlf_module.LurInfoEntity;
import com.zennerel.client.model.net.mlf_module.MedicalInfoEntity;
import com.zennerel.client.model.net.mlf_module.MeiLiFangReviewDetailResp;
import com.zennerel.client.model.net.mlf_module.StatusInfoEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.application.AppManager;
import core.base.system.ABPhone;
import core.base.utils.ABTextUtil;
import core.base.utils.CommonUtil;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutList;

import java.util.List;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;

public class MeiLiFangReviewDetailActivity extends TitleBarAty {

    /**
     * Key under which start stores the order id and initVariables reads it back.
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";

    @BindView(R.id.loadingView)
    public NestedScrollView loadingView;

    @BindView(R.id.iv_apply_status)
    public ImageView ivApplyStatus;
    @BindView(R.id.tv_audit_status)
    public TextView tvAuditStatus; //审核状态
    @BindView(R.id.tv_audit_reason)
    public TextView tvAuditReason; //审核原因
    @BindView(R.id.linear_reimburse_area)
    public LinearLayout reimburseAreaLinear; //报销区域控件集合
    @BindView(R.id.rel_one_card_gold)
    public RelativeLayout oneCardGoldRel; //一卡金
    @BindView(R.id.rel_reimburse_amount)
    public RelativeLayout reimburseAmountRel; //报销金额
    @BindView(R.id.rel_reimburse_program)
    public RelativeLayout relReimburseProgram; //报销项目
    @BindView(R.id.tv_reimburse_program)
    public TextView tvReimburseProgram; //报销项目名称
    @BindView(R.id.tv_reimburse_program_title)
    public TextView tvReimburseProgramTitle; //报销项目名称
    @BindView(R.id.tv_reimburse_program_value)
    public TextView tvReimburseProgramValue; //报销项目名称
    @BindView(R.id.tv_detail_desc)
    public TextView tvDetailDesc; //报销详细说明
    @BindView(R.id.linear_failed_reason)
    public LinearLayout failedReasonLinear; //审核失败原因
    @BindView(R.id.grid_layout_list)
    public GridLayoutList gridLayoutList; //提交图片
    @BindView(R.id.tv_agency_name)
    public TextView tvAgencyName; //医院
    @BindView(R.id.tv_project_category_value)
    public TextView tvProjectCategoryValue; //项目/类别
    @BindView(R.id.tv_consumer_amount_value)
    public TextView tvConsumerAmountValue; //消费金额
    @BindView(R.id.tv_referrer_value)
    public TextView tvReferrerValue; //介绍人
    @BindView(R.id.tv_card_gold_value)
    public TextView tvCardGoldValue; //一卡金值
    @BindView(R.id.tv_reimburse_amount_value)
    public TextView tvReimburseAmountValue; //报销金额
    @BindView(R.id.rel_bottom_layout)
    public RelativeLayout bottomLayoutRel;
    @BindView(R.id.tv_failed_reason)
    public TextView tvFailedReason; //审核失败原因
    @BindView(R.id.tv_remark_info)
    public TextView tvRemarkInfo;
    @BindView(R.id.tv_plan_title)
    public TextView tvRemarkTitle;

    /**
     * Read from the intent and null when the extra is absent; passed unchanged to the request and
     * to AddMeiLiFangProjectActivity.
     */
    public String orderId;
    /**
     * Switches loadingView between the loading, content, empty and error states; its retry
     * callback runs loadData again.
     */
    public LoadViewHelper loadViewHelper;
    /**
     * Kept so onDestroy can cancel a request still in flight, so that its callbacks stop before
     * they reach the views.
     */
    private Subscription reviewDetailSubscription;

    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, MeiLiFangReviewDetailActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        // With CLEAR_TOP, if this activity is already in the task, the activities above it are
        // closed.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_mei_li_fang_review_detail, "项目详情");
        initTitleBar(getTitleBar());
        // Both loadData and the retry callback depend on the loadViewHelper created here.
        initLoading(loadingView);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The loading state is shown on every call, including retries from the error view.
        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_LOADING);
        sendAgencyListReq(orderId);
    }

    @OnClick(R.id.rel_see_all_explain)
    public void onClickView(){
        if (!CommonUtil.isClickAllowed())
            return;
        // Reopens the project form for the same order id; a click rejected by CommonUtil does
        // nothing.
        AddMeiLiFangProjectActivity.start(mContext, orderId);
    }

    /**
     * 初始化标题栏
     */
    private void initTitleBar(TitleBar titleBar) {
        if (titleBar != null) {
            // The right slot shows a phone icon; tapping it dials the customer-service number, or
            // shows a toast when that number is empty.
            titleBar.setRight01Visibility(View.VISIBLE);
            titleBar.setRightImg(R.mipmap.icon_mine_call_black);
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    closeTargetActivity();
                }
            });

            titleBar.setRightClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tel = UserController.getCustomerServiceTel();
                    if (TextUtils.isEmpty(tel)) {
                        showToast(R.string.phone_not_on_call);
                        return;
                    }
                    ABPhone.callPhone(view.getContext(), tel);
                }
            });
        }
    }

    @Override
    public void onBackPressed() {
        // Uses the same path as the title-bar back arrow, so the system back key also closes the
        // two related screens.
        closeTargetActivity();
    }

    @Override
    public void onDestroy() {
        // Cancels only a subscription that is still active, and does so before the base class
        // tears down.
        if (reviewDetailSubscription != null && !reviewDetailSubscription.isUnsubscribed()) {
            reviewDetailSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    private void closeTargetActivity() {
        // Both activity classes are finished through AppManager before this activity finishes
        // itself.
        AppManager.getAppManager().finishActivity(AddMeiLiFangProjectActivity.class);
        AppManager.getAppManager().finishActivity(PayOrderAty.class);
        finish();
    }

    /**
     * 初始化加载视图帮助工具类
     */
    private void initLoading(View view) {
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(view, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                // Retry shows loading again and resends the request for the same orderId.
                loadData();
            }
        });
    }

    /**
     * 发起审核详情请求
     */
    private void sendAgencyListReq(String orderId) {
        // A timeout shows the error state, which offers retry; a server error or a response
        // without data shows the empty state; data shows content. Each call overwrites the field,
        // so onDestroy cancels only the latest request.
        reviewDetailSubscription = HttpUtil.getMlfReviewDetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MeiLiFangReviewDetailResp>>() {
                    @Override
                    public void onConnectionTimeout(String errorMsg) {
                        super.onConnectionTimeout(errorMsg);
                        showToast(errorMsg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                    }

                    @Override
                    public void onError(int errCode, String errMsg, String url) {
                        super.onError(errCode, errMsg, url);
                        showToast(errMsg);
                        LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MeiLiFangReviewDetailResp> resp) {
                        try {
                            MeiLiFangReviewDetailResp data = resp.getData();
                            if (data == null){
                                LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);
                                return;
                            }
                            // Content is shown before binding; if bindDataToView throws, the catch
                            // below replaces it with the error state.
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);
                            bindDataToView(data);
                        }catch (Exception e){
                            e.printStackTrace();
                            LoadHelperUtils.showState(loadViewHelper, "", LoadHelperUtils.STATE_ERROR);
                        }
                    }
                });
    }

    /**
     * 将数据绑定到视图上
     */
    private void bindDataToView(MeiLiFangReviewDetailResp data) {

        // When statusInfo or medicalInfo is missing, binding stops before any view is set, so
        // content shows the views as the layout defined them.
        StatusInfoEntity statusInfo = data.statusInfo;

        if (statusInfo == null){
            return;
        }
        MedicalInfoEntity medicalInfo = data.medicalInfo;
        if (medicalInfo == null){
            return;
        }
        // lurInfo may be null; only status "1" uses it, and initReimburseAreaInfo checks it.
        LurInfoEntity lurInfo = data.lurInfo;

        String status = statusInfo.status; //审核状态
        ABTextUtil.setTextSafely(tvAuditStatus, statusInfo.title);
        ABTextUtil.setTextSafely(tvAuditReason, statusInfo.explain);

        // status is matched as a string; a null status throws NullPointerException here, which
        // onSuccess catches and turns into the error state. Any value other than "0", "1" or "2"
        // leaves the icon and blocks unchanged, but the fields below are still bound.
        switch (status){
            case "0": //审核中
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_examine_reviewing);
                reimburseAreaLinear.setVisibility(View.GONE); //隐藏审核区域
                bottomLayoutRel.setVisibility(View.GONE); //隐藏二次编辑按钮
                break;
            // Only this branch can make the reimbursement block visible, and initReimburseAreaInfo
            // decides which of its rows appear.
            case "1": //审核通过
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_pay_success);
                bottomLayoutRel.setVisibility(View.GONE); //隐藏二次编辑按钮
                initReimburseAreaInfo(lurInfo); //展示审核区域信息
                break;
            // The reason row appears only when the reason is non-empty, and this is the only
            // status that makes the bottom layout visible.
            case "2": //审核未通过
                ivApplyStatus.setBackgroundResource(R.mipmap.ic_apply_failed);
                reimburseAreaLinear.setVisibility(View.GONE); //隐藏审核区域
                String reason = medicalInfo.reason;
                if (!TextUtils.isEmpty(reason)){
                    tvFailedReason.setText(reason);
                    failedReasonLinear.setVisibility(View.VISIBLE);
                }else {
                    failedReasonLinear.setVisibility(View.GONE);
                }
                bottomLayoutRel.setVisibility(View.VISIBLE); //显示再次编辑按钮
                break;
            default:
                break;

        }


        // Images are bound for every status; a null or empty list hides the grid.
        List<String> imgList = medicalInfo.imgList; //图片集合
        //展示图片到GridLayoutList
        bindImageToAdapter(gridLayoutList, imgList, "");


        ABTextUtil.setTextSafely(tvAgencyName, medicalInfo.hospitalName); //医院名称
        String categoryName = medicalInfo.categoryName; //科室分类名称
        String ptitle = medicalInfo.ptitle; //分类目录title
        // Both parts are needed: "A" and "B" give "A-B", and if either one is empty the cell shows
        // "--".
        if (TextUtils.isEmpty(categoryName) || TextUtils.isEmpty(ptitle)){
            tvProjectCategoryValue.setText("--");
        }else {
            tvProjectCategoryValue.setText(categoryName + "-" + ptitle); //项目/类别
        }
        String money = medicalInfo.money; //消费金额
        ABTextUtil.setMoneyText(tvConsumerAmountValue, money);
        String mobile = medicalInfo.mobile; //介绍人手机号
        ABTextUtil.setTextSafely(tvReferrerValue, mobile);

        //备注信息
        String remark = medicalInfo.remark;
        // The remark's title and body change visibility together, so an empty remark leaves no
        // heading on its own.
        if (!TextUtils.isEmpty(remark)){
            tvRemarkTitle.setVisibility(View.VISIBLE);
            tvRemarkInfo.setVisibility(View.VISIBLE);
            tvRemarkInfo.setText(remark);
        }else {
            tvRemarkTitle.setVisibility(View.GONE);
            tvRemarkInfo.setVisibility(View.GONE);
        }

    }

    /**
     * 展示审核信息，已经通过，否则不做操作
     */
    private void initReimburseAreaInfo(LurInfoEntity lurInfo) {
        // Without lurInfo nothing in the block changes, so its visibility stays as the layout set
        // it or as an earlier bind left it.
        if (lurInfo == null)
            return;

        String money = lurInfo.money;
        String oneCardMoney = lurInfo.oneCardMoney; //一卡金值
        String title = lurInfo.title;
        String num = lurInfo.num;

        // The block is hidden only when it has nothing to show: no amount, no one-card value and
        // no complete title/num pair. For example, money "100" with the rest empty shows the block
        // with only the amount row, reading "¥100".
        if (TextUtils.isEmpty(money) && TextUtils.isEmpty(oneCardMoney)
                && (TextUtils.isEmpty(title) || TextUtils.isEmpty(num))){
            reimburseAreaLinear.setVisibility(View.GONE); //隐藏报销区域，一卡金，报销金额，报销项目下的总体区域
        }else {
            reimburseAreaLinear.setVisibility(View.VISIBLE); //显示报销区域，一卡金，报销金额，报销项目下的总体区域
            if (TextUtils.isEmpty(oneCardMoney)){
                oneCardGoldRel.setVisibility(View.GONE); //隐藏控制一卡金
            }else {
                // The value is shown as the server sent it, with "¥" in front and no other
                // formatting.
                tvCardGoldValue.setText("¥" + oneCardMoney);
                oneCardGoldRel.setVisibility(View.VISIBLE); //显示控制一卡金
            }

            if (TextUtils.isEmpty(money)){
                reimburseAmountRel.setVisibility(View.GONE); //隐藏报销金额总体区域
            }else {
                tvReimburseAmountValue.setText("¥" + money);
                reimburseAmountRel.setVisibility(View.VISIBLE); //显示金额区域
            }

            // The programme rows need both title and num; if only one is present, both views are
            // hidden.
            if (TextUtils.isEmpty(title) || TextUtils.isEmpty(num)){
                relReimburseProgram.setVisibility(View.GONE); //隐藏报销项目区域
                tvReimburseProgram.setVisibility(View.GONE); //隐藏处方疗程
            }else {
                relReimburseProgram.setVisibility(View.VISIBLE);
                tvReimburseProgram.setVisibility(View.VISIBLE);
                tvReimburseProgramTitle.setText(title); //项目title
                tvReimburseProgramValue.setText(num); //处方疗程
            }
        }

        // The explanation is applied whether or not the block above was made visible.
        if (!TextUtils.isEmpty(lurInfo.explain)){
            tvDetailDesc.setText(lurInfo.explain);
            tvDetailDesc.setVisibility(View.VISIBLE);
        }else {
            tvDetailDesc.setVisibility(View.GONE);
        }

    }

    /**
     * 将图片装配到对应视图
     */
    public void bindImageToAdapter(GridLayoutList gridLayoutList, final List<String> photoList, final String contentString) {
        // A null or empty list hides the grid and sets no adapter, so an adapter set earlier stays
        // attached.
        if(photoList == null || photoList.size() == 0) {
            gridLayoutList.setVisibility(View.GONE);
            return;
        }

        gridLayoutList.setVisibility(View.VISIBLE);
        // A new adapter is built on each call instead of reusing the grid's current one.
        CommentDetailPhotoAdapter adapter = new CommentDetailPhotoAdapter(gridLayoutList.getContext());
        adapter.setPhotoList(photoList);
        gridLayoutList.setAdapter(adapter);
        gridLayoutList.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                // The gallery gets the whole list and the tapped position; contentString is passed
                // through unchanged, and bindDataToView passes "".
                CommentGalleryContainer container = new CommentGalleryContainer(photoList, contentString);
                CommentGalleryAty.start(v.getContext(), container, pos);
            }
        });
    }
}
