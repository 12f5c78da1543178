/*
 * Shows the reimbursement audit result for one order and lets the user view the invoice, call
 * customer service or re-apply. The order id and back-button behaviour come in through the Intent
 * extras set by start and are read in initVariables. initViews builds the title bar and the
 * loading-state helper that loadData then drives. loadData fetches the audit record over the
 * network, switches the helper to loading, then to empty, error or content. On success,
 * bindDataToView fills every section from the returned entity. RichText content bound to this
 * activity is released in onDestroy.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.helper.loadviewhelper.help.OnLoadViewListener;
import com.helper.loadviewhelper.load.LoadViewHelper;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.common_module.Allot;
import com.zennerel.client.model.net.order_module.AuditSituationEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.adapter.ReimbursePlanListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.util.LoadHelperUtils;
import com.zennerel.client.view.titleBar.TitleBar;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.application.AppManager;
import core.base.system.ABPhone;
import core.base.utils.CommonUtil;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

public class ReimburseInfoActivity extends TitleBarAty {

    public static final String EXTRA_ORDER_ID = "extra_order_id";
    public static final String EXTRA_CLEAR_TOP = "extra_clear_top";

    /**
     * Read from EXTRA_ORDER_ID; sent with the audit request and passed on when the user
     * re-applies.
     */
    public String orderId;
    /**
     * When true, the back button also finishes the two other reimbursement screens, so the user
     * does not return into the apply flow.
     */
    public boolean isExecuteClearTop;
    /**
     * Set in bindDataToView from the entity; stays null until the first successful load, so taps
     * on the invoice image do nothing before then.
     */
    public String invoicePhotoUrl;

    /**
     * 审核携带的状态
     */
    public static final String STATUS_EXAM_PASSED = "1";
    public static final String STATUS_UNDER_REVIEW = "2";
    public static final String STATUS_AUDIT_FAILURE = "4";

    /**
     * Created in initViews around contentViewLinear; loadData and the request callbacks switch it
     * between loading, empty, error and content states, so initViews must run before loadData.
     */
    public LoadViewHelper loadViewHelper;
    public TitleBar titleBar;
    /**
     * Rebuilt on each bind that has advert images; holds the list shown in gridLayout.
     */
    public CommentDetailPhotoAdapter adapter;

    /**
     * Both ids are wired to this method by ReimburseInfoActivity_ViewBinding, each through a
     * debouncing listener.
     */
    @OnClick({R.id.sdv_invoice_photo, R.id.btn_commit_apply})
    public void onClickView(final View evt) {
        switch (evt.getId()) {
            case R.id.sdv_invoice_photo://点击发票的图片
                // Before a successful load or when the record has no image URL there is nothing to
                // preview, so the tap is ignored.
                if (TextUtils.isEmpty(invoicePhotoUrl)) {
                    return;
                }

                // The gallery takes a list, so the single invoice URL is wrapped and opened at
                // index 0.
                List<String> photoUrlList = new ArrayList<>();
                photoUrlList.add(invoicePhotoUrl);
                CommentGalleryContainer container = new CommentGalleryContainer(photoUrlList,
                        "");
                CommentGalleryAty.start(evt.getContext(), container, 0);
                break;
            case R.id.btn_commit_apply://提交申请
                // Returns early whenever CommonUtil.isNotFastClick() is false, so a quick second
                // tap does not open the apply screen again.
                if (!CommonUtil.isNotFastClick()) {
                    return;
                }
                ApplyReimburseActivity.start(mContext, orderId, false);
                break;
            default:
                break;
        }
    }

    @BindView(R.id.linear_reimburse_content_view)
    public NestedScrollView contentViewLinear;
    //审核状态布局
    @BindView(R.id.linear_status_view)
    public LinearLayout statusViewLinear;
    //审核状态的图标
    @BindView(R.id.iv_apply_status)
    public ImageView ivApplyStatus;
    //审核的状态文本
    @BindView(R.id.tv_audit_status)
    public TextView tvAuditStatus;
    //审核的提示文本
    @BindView(R.id.tv_audit_reason)
    public TextView tvAuditReason;
    //发票图片
    @BindView(R.id.sdv_invoice_photo)
    public SimpleDraweeView sdvInvoicePhoto;
    //报销发票金额
    @BindView(R.id.tv_reimburse_invoice_amount_value)
    public TextView tvReimburseInvoiceAmountValue;
    //充值消费金额
    @BindView(R.id.tv_recharge_amount_value)
    public TextView tvRechargeAmountValue;
    //总报销金额
    @BindView(R.id.tv_total_reimburse_amount_value)
    public TextView tvTotalReimburseAmountValue;
    //分配方案
    @BindView(R.id.rv_distribution_plan)
    public RecyclerView recyclerView;
    //分配方案标题
    @BindView(R.id.tv_plan_title)
    public TextView tvPlanTitle;
    //审核失败的原因布局
    @BindView(R.id.linear_failed_reason)
    public LinearLayout failedReasonLinear;
    //审核失败的原因文本
    @BindView(R.id.tv_failed_reason)
    public TextView tvFailedReason;
    //充值消费的布局
    @BindView(R.id.rel_recharge_amount)
    public RelativeLayout rechargeAmountRel;
    //提交申请布局
    @BindView(R.id.rel_bottom_layout)
    public RelativeLayout bottomLayoutRel;
    //广告图片
    @BindView(R.id.grid_ad_img)
    public GridLayoutList gridLayout;
    //广告图片的标题
    @BindView(R.id.tv_ad_img)
    public TextView tvAdImg;
    //温馨提示布局
    @BindView(R.id.linear_tip_info)
    public LinearLayout tipTnfoLinear;
    //温馨提示的标题
    @BindView(R.id.tv_tip_title)
    public TextView tvTipTitle;
    //温馨提示的内容
    @BindView(R.id.tv_tip_content)
    public TextView tvTipContent;

    /**
     * 打开报销详情界面
     *
     * @param context            上下文
     * @param orderId            订单ID
     * @param isExecuteClearTop: 是否清除堆积的activity
     */
    public static void start(Context context, String orderId, boolean isExecuteClearTop) {
        // Both extras are always written; initVariables falls back to false for the clear-top flag
        // only if the extra is absent.
        Intent intent = new Intent(context, ReimburseInfoActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.putExtra(EXTRA_CLEAR_TOP, isExecuteClearTop);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        Intent intent = getIntent();
        orderId = intent.getStringExtra(EXTRA_ORDER_ID);
        isExecuteClearTop = intent.getBooleanExtra(EXTRA_CLEAR_TOP, false);
    }

    @Override
    public void initViews(Bundle saveInstanceState) {
        super.initViews(saveInstanceState);
        setContentView(R.layout.activity_reimburse_info, "");
        titleBar = initTitleBar();
        // Retry does nothing while the network is unavailable, so the error view stays up instead
        // of flashing the loading state.
        loadViewHelper = LoadHelperUtils.createLoadViewHelper(contentViewLinear, new OnLoadViewListener() {
            @Override
            public void onRetryClick() {
                if(!NetWorkUtil.isNetworkAvailable(ReimburseInfoActivity.this.mContext)){
                    return;
                }
                loadData();
            }
        });
    }

    /**
     * Returns null when the base class supplies no title bar; bindDataToView then calls titleBar
     * without a check.
     */
    private TitleBar initTitleBar() {
        TitleBar titleBar = getTitleBar();
        if (titleBar == null) {
            return null;
        }

        // The right button starts invisible and is shown or hidden again by bindDataToView
        // according to the audit status.
        titleBar.setRight01Visibility(View.INVISIBLE);
        titleBar.setRightImg(R.mipmap.icon_mine_call_black);//设置头部的拨号按钮

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View evt) {
                // Asks AppManager to finish this screen and the recharge and apply screens before
                // finish() closes this instance.
                if (isExecuteClearTop) {
                    AppManager manager = AppManager.getInstance();
                    manager.finishActivity(ReimburseInfoActivity.class);
                    manager.finishActivity(RechargeReimbursementActivity.class);
                    manager.finishActivity(ApplyReimburseActivity.class);
                }
                finish();
            }
        });

        titleBar.setRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View evt) {
                String customerServiceTel = UserController.getCustomerServiceTel();
                ABPhone.callPhone(evt.getContext(), customerServiceTel);
            }
        });

        return titleBar;
    }

    @Override
    public void loadData() {
        super.loadData();
        // Shows the loading view before the request goes out; the subscriber's callbacks replace
        // it.
        LoadHelperUtils.showState(this.loadViewHelper, "", LoadHelperUtils.STATE_LOADING);//加载中
        sendGetReimburseInfoReq(orderId);
    }

    private void sendGetReimburseInfoReq(String orderId) {
        // Results are delivered on the main thread because every callback touches views.
        final Observable<BaseEntity<AuditSituationEntity>> observable= HttpUtil.getAuditSituation(orderId);
        observable.observeOn(AndroidSchedulers.mainThread())
        .subscribe(new NetSubscriber<BaseEntity<AuditSituationEntity>>() {
            @Override
            public void onError(int code, String errorMsg, String requestApi) {
                super.onError(code, errorMsg, requestApi);
                // A server or request error is shown as the empty page, not the network-error page
                // that onConnectionTimeout uses.
                LoadHelperUtils.showState(ReimburseInfoActivity.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);//空页面
            }

            @Override
            public void onSuccess(BaseEntity<AuditSituationEntity> response) {
                try {
                    AuditSituationEntity entity = response.getData();
                    // A response with no data is treated like an error and shows the empty page.
                    if (entity == null) {
                        LoadHelperUtils.showState(ReimburseInfoActivity.this.loadViewHelper, "", LoadHelperUtils.STATE_EMPTY);//空页面
                        return;
                    }
                    // The content state is set before binding, so an exception thrown while
                    // binding is only printed and the partly filled content stays visible.
                    LoadHelperUtils.showState(ReimburseInfoActivity.this.loadViewHelper, "", LoadHelperUtils.STATE_CONTENT);//加载完成
                    bindDataToView(entity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                // Only a timeout shows the network-error page, whose retry button calls loadData
                // again.
                LoadHelperUtils.showState(ReimburseInfoActivity.this.loadViewHelper, "", LoadHelperUtils.STATE_ERROR);//网络错误
            }
        });
    }

    private void bindDataToView(AuditSituationEntity entity) {
        // Kept for the invoice click handler, which previews this same URL.
        invoicePhotoUrl = entity.getImgUrl();
        //审核的状态，1通过，2审核中，4不通过
        String status = entity.getStatus();
        // Maps the status string to a case index: "1" gives 0, "2" gives 1, "4" gives 2. Any other
        // value leaves -1, so the title, status block and bottom bar keep their previous state.
        int evt = -1;
        switch (status) {
            case STATUS_EXAM_PASSED:
                evt = 0;
                break;
            case STATUS_UNDER_REVIEW:
                evt = 1;
                break;
            case STATUS_AUDIT_FAILURE:
                evt = 2;
                break;
        }

        switch (evt) {
            // Passed: the status block, the right button and the re-apply bar are all hidden;
            // status and reason texts are reset to "--".
            case 0:
                titleBar.setTitle("申请情况");
                titleBar.setRight01Visibility(View.GONE);
                tvAuditStatus.setText("--");
                tvAuditReason.setText("--");
                statusViewLinear.setVisibility(View.GONE);
                bottomLayoutRel.setVisibility(View.GONE);
                break;
            // Under review: shows the status block with the reviewing icon and keeps the re-apply
            // bar visible.
            case 1:
                titleBar.setTitle("申请消费赚钱");
                titleBar.setRight01Visibility(View.VISIBLE);
                bottomLayoutRel.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("审核中");
                tvAuditReason.setText("您的报销申请已提交，我们将尽快完成审核，\n请您耐心等待");
                statusViewLinear.setVisibility(View.VISIBLE);
                ivApplyStatus.setBackgroundResource(R.mipmap.icon_examine_reviewing);
                break;
            // Failed: like under review, but the failure reason row appears only when the server
            // sent a non-empty reason.
            case 2:
                titleBar.setTitle("申请消费赚钱");
                titleBar.setRight01Visibility(View.VISIBLE);
                bottomLayoutRel.setVisibility(View.VISIBLE);
                tvAuditStatus.setText("审核未通过");
                tvAuditReason.setText("对不起，您提交的报销申请审核未通过");
                statusViewLinear.setVisibility(View.VISIBLE);
                ivApplyStatus.setBackgroundResource(R.mipmap.ic_apply_failed);
                String reason = entity.getReason();
                if (!TextUtils.isEmpty(reason)) {
                    tvFailedReason.setText(reason);
                    failedReasonLinear.setVisibility(View.VISIBLE);
                } else {
                    failedReasonLinear.setVisibility(View.GONE);
                }
                break;
        }

        //发票图片的URL
        String imgUrl = entity.getImgUrl();
        // With no URL the placeholder image is set instead, so the view never shows a stale photo
        // from an earlier bind.
        if (!TextUtils.isEmpty(imgUrl)) {
            sdvInvoicePhoto.setImageURI(imgUrl);
        } else {
            sdvInvoicePhoto.getHierarchy().setPlaceholderImage(R.mipmap.ic_loading_def);
        }

        String addMoney = entity.getAddMoney();//充值消费
        String fpMoney = entity.getFpMoney();//报销发票
        String allMoney = entity.getAllMoney();//总(报销金额)

        // Missing amounts become "0" so the labels read "¥0" rather than a bare "¥".
        if (TextUtils.isEmpty(fpMoney)) {
            fpMoney = "0";
        }
        if (TextUtils.isEmpty(addMoney)) {
            addMoney = "0";
        }
        if (TextUtils.isEmpty(allMoney)) {
            allMoney = "0";
        }

        tvReimburseInvoiceAmountValue.setText(String.format("¥%s", fpMoney));
        tvTotalReimburseAmountValue.setText(String.format("¥%s", allMoney));
        // The recharge row is hidden only when the string is exactly "0". For example, an empty
        // addMoney becomes "0" and the row is hidden, while "12.5" shows "¥12.5" and the row.
        if (TextUtils.equals(addMoney, "0")) {
            rechargeAmountRel.setVisibility(View.GONE);
        } else {
            tvRechargeAmountValue.setText(String.format("¥%s", addMoney));
            rechargeAmountRel.setVisibility(View.VISIBLE);
        }

        List<Allot> allots = entity.getAllotList();
        // The distribution plan title and list are shown only for a non-empty list. A new adapter
        // and layout manager are attached on every bind.
        if (allots != null && allots.size() > 0) {
            tvPlanTitle.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            ReimbursePlanListAdapter listAdapter = new ReimbursePlanListAdapter();
            recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
            recyclerView.setAdapter(listAdapter);
            listAdapter.setNewData(allots);
        } else {
            tvPlanTitle.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        }

        //绑定图片
        List<String> photoUrlList = entity.getAdvImgList();
        // The gallery title is always empty here; the method hides the advert section when the
        // list is null or empty.
        bindPhotoDataToAdapter(photoUrlList, "");

        String explainStr = entity.getExplainStr();
        // The tip section is shown only when there is explanation text; that text is rendered as
        // HTML.
        if (!TextUtils.isEmpty(explainStr)) {
            tipTnfoLinear.setVisibility(View.VISIBLE);
            loadHtml(explainStr, tvTipContent);
        } else {
            tipTnfoLinear.setVisibility(View.GONE);
        }
    }

    private void loadHtml(String htmlDes, TextView tv) {
        // Binding to this activity ties the render to it, so onDestroy can release it with
        // RichText.clear(this).
        RichText.from(htmlDes)
                .type(RichType.html)
                .autoFix(true)
                .bind(this)
                .into(tv);
    }

    private void bindPhotoDataToAdapter(final List<String> photoUrlList, final String title) {
        // A null or empty list hides both the title and the grid; stale images from an earlier
        // bind would otherwise remain.
        if (null == photoUrlList || photoUrlList.size() == 0) {
            tvAdImg.setVisibility(View.GONE);
            gridLayout.setVisibility(View.GONE);
            return;
        }
        tvAdImg.setVisibility(View.VISIBLE);
        gridLayout.setVisibility(View.VISIBLE);
        adapter = new CommentDetailPhotoAdapter(mContext);
        adapter.setPhotoList(photoUrlList);
        gridLayout.setAdapter(adapter);
        gridLayout.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(final View myself, final int position) {
                // A tap opens the full list in the gallery, starting at the tapped position, so
                // the user can swipe through the other images.
                CommentGalleryContainer container = new CommentGalleryContainer(photoUrlList, title);
                CommentGalleryAty.start(myself.getContext(), container, position);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the RichText work bound in loadHtml once the activity is gone.
        RichText.clear(this);
    }
}
