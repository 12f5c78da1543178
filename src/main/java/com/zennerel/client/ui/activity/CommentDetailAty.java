/*
 * Shows the details of one order comment, in either a technician layout or a partner layout chosen
 * by the order type passed in the launching intent. initVariables reads the login values and
 * intent extras and decides which sections are visible. loadData then shows a placeholder and
 * sends one of two requests. The success callback hides the placeholder and fills the views, and
 * both paths end in bindPhotoDataToAdapter, where tapping a photo opens CommentGalleryAty at that
 * position. initVariables changes the visibility of bound view fields, so the views must already
 * be bound when it runs.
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
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.CommentDetailResp;
import com.zennerel.client.model.net.PartnerCommentDetailResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.placeholder.LayoutPlaceHolderHelper;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutList;

import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * @desc ：评论详细
 */
public class CommentDetailAty extends TitleBarAty {

    /**
     * Order type for which the scores are hidden, the time label reads as payment time and the tag
     * takes the event colour.
     */
    public static final int ORDER_TYPE_PACKAGE = 2;
    /**
     * Order type that switches to the partner layout and to the partner comment request instead of
     * the technician one.
     */
    public static final int ORDER_TYPE_PARTNER = 5;

    /**
     * Intent extra keys. The industry and bt flags are written only by the five-argument start, so
     * the three-argument start leaves both false when they are read back.
     */
    public static final String BUNDLE_INDUSTRY = "isIndustry";
    public static final String BUNDLE_ORDER_ID = "orderId";
    public static final String BUNDLE_BT = "isBt";
    public static final String BUNDLE_ORDER_TYPE = "orderType";

    @BindView(R.id.rel_partner_layout) public RelativeLayout partnerLayoutRel;
    @BindView(R.id.iv_partner_comment) public ImageView ivPartnerComment;
    @BindView(R.id.tv_partner_comment_text) public TextView tvPartnerComment;
    @BindView(R.id.tv_partner_store_value) public TextView tvPartnerStore;
    @BindView(R.id.rel_technician_info) public RelativeLayout technicianInfoRel;

    @BindView(R.id.comment_detail_Ivimg)        public ImageView                 mIvimg;
    @BindView(R.id.comment_detail_TvSerivceTag) public TextView                  mTvSerivceTag;
    @BindView(R.id.comment_detail_TvSerivceName) public TextView                  mTvSerivceName;
    @BindView(R.id.comment_detail_LlAppoiTime)   public LinearLayout              mLlAppoiTime;
    @BindView(R.id.comment_detail_LlAppoiBp)     public LinearLayout              mLlAppoiBp;
    @BindView(R.id.comment_detail_LlAppoiBtc)    public LinearLayout              mLlAppoiBtc;
    @BindView(R.id.comment_upload_RbEvaluate)    public RatingBar                 mRbEvaluate;
    @BindView(R.id.comment_detail_TvCommentContent) public TextView                  mTvCommentContent;
    @BindView(R.id.comment_detail_TvCommentTime) public TextView                  mTvCommentTime;
    @BindView(R.id.comment_detail_RbProfessional) public RatingBar                 mRbProfessional;
    @BindView(R.id.comment_detail_RbSkill)        public RatingBar                 mRbSkill;
    @BindView(R.id.comment_detail_RbEtiquette)    public RatingBar                 mRbEtiquette;
    @BindView(R.id.comment_detail_TvAppoiTime)    public TextView                  mTvAppoiTime;
    @BindView(R.id.comment_detail_TvServiceTime)  public TextView                  mTvServiceTime;
    @BindView(R.id.tv_service_time)
    public TextView tvServiceTime;
    @BindView(R.id.comment_detail_TvAppoiBp)      public TextView                  mTvAppoiBp;
    @BindView(R.id.comment_detail_TvAppoiBtc)     public TextView                  mTvAppoiBtc;
    @BindView(R.id.comment_detail_GlCommentImg)   public GridLayoutList            mGlCommentImg;
    @BindView(R.id.view_bg) public View bgView;
    @BindView(R.id.tv_technician_title)
    public TextView tvTechnicianTitle;
    @BindView(R.id.linear_technician_score)
    public LinearLayout technicianScoreLinear;

    /**
     * Order id and type read from the intent in initVariables; orderType is -1 when the extra is
     * absent.
     */
    public String mOrderId;
    public int orderType;
    /**
     * Replaced with a new instance each time comment photos are bound, and stays null when there
     * are no photos.
     */
    public CommentDetailPhotoAdapter adapter;
    /*用户id*/
    public String userId;
    /*登录唯一标识*/
    public String token;
    /**
     * Login values read once in initVariables and sent only with the technician comment request;
     * the partner request sends just the order id.
     */
    public String mobile;

    /**
     * 显示数据信息
     */
    private void showDataInfo(CommentDetailResp dalResp) {

        // Fills the technician layout from the order and comment parts of the response. Both parts
        // are used without a null check, so a missing part throws and the caller's catch leaves
        // the remaining views unfilled.
        final CommentDetailResp.OrderBean orderBean = dalResp.getOrder();
        final CommentDetailResp.CommentBean commentBean = dalResp.getComment();

        final List<String> photoList = commentBean.getPhoto();
        String point = orderBean.getBtName();
        final String orderNo = orderBean.getServiceName();
        final String appoiBp = orderBean.getBeautyName();
        String appoiTime = orderBean.getReserveTime();
        String serviceTime = orderBean.getServiceTime();
        String imgUrl = orderBean.getPicture();
        String orderName = orderBean.getProjectType();
        MDDLogUtil.v("projectType", orderName);
        final String commentValue = commentBean.getContent();
        String commentTime = commentBean.getCreatetime();
        float satisfyVal = commentBean.getSatisfy();
        float profession = commentBean.getProfessional();
        float skill = commentBean.getPunctuality();
        float etiquette =  commentBean.getCommunication();

        // When the response has a bt name, the picture is drawn as a circle with a white border
        // and a default avatar. Otherwise it is loaded as webp without caching.
        if (!TextUtils.isEmpty(point)) {
            PhotoLoader.loadCircleBorder(mIvimg, imgUrl, 0.0F, R.color.white, R.mipmap.ic_user_def);
        } else {
            PhotoLoader.loadWebpNoCache(mIvimg, imgUrl);
        }

        // Each optional row is hidden when its text is empty, but its text is still set, so an
        // empty value leaves a blank, hidden view.
        mTvSerivceTag.setVisibility(!TextUtils.isEmpty(orderName)?View.VISIBLE:View.GONE);
        mTvSerivceTag.setText(orderName);
        // The same label view reads as payment time for package orders (type 2) and as appointment
        // time for every other type.
        tvServiceTime.setText(getString(orderType == ORDER_TYPE_PACKAGE ? R.string.text_payment_time : R.string.text_appointment));
        mTvSerivceName.setText(orderNo);
        mLlAppoiTime.setVisibility(TextUtils.isEmpty(appoiTime)?View.GONE:View.VISIBLE);
        mTvAppoiTime.setText(appoiTime);
        mLlAppoiBp.setVisibility(TextUtils.isEmpty(appoiBp)?View.GONE:View.VISIBLE);
        mTvAppoiBp.setText(appoiBp);
        mLlAppoiBtc.setVisibility(TextUtils.isEmpty(point)?View.GONE:View.VISIBLE);
        mTvAppoiBtc.setText(point);
        // A duration of "0" counts as missing. Any other value gets a minutes suffix, so "45"
        // shows as "45分钟".
        if (TextUtils.isEmpty(serviceTime) || TextUtils.equals(serviceTime, "0")) {
            mTvServiceTime.setVisibility(View.GONE);
        } else {
            mTvServiceTime.setVisibility(View.VISIBLE);
            mTvServiceTime.setText(String.format("%s分钟", serviceTime));
        }
        mRbEvaluate.setRating(satisfyVal);
        mTvCommentContent.setText(commentValue);
        mTvCommentTime.setText(commentTime);

        bindPhotoDataToAdapter(photoList, commentValue);

        // The skill bar shows the punctuality value and the etiquette bar shows the communication
        // value from the comment.
        mRbProfessional.setRating(profession);
        mRbSkill.setRating(skill);
        mRbEtiquette.setRating(etiquette);
    }

    /**
     * Hides the photo grid and returns when the list is null or empty. When there are photos, the
     * grid's visibility is left as it is.
     */
    private void bindPhotoDataToAdapter(final List<String> photoList, final String commentValue) {
        if(photoList == null || photoList.size() == 0){
            mGlCommentImg.setVisibility(View.GONE);
            return;
        }
        adapter = new CommentDetailPhotoAdapter(mContext);
        adapter.setPhotoList(photoList);
        mGlCommentImg.setAdapter(adapter);

        // Each tap passes the whole photo list, the comment text and the tapped index, so the
        // gallery can page across all photos starting from the tapped one.
        mGlCommentImg.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int pos) {
                CommentGalleryContainer container = new CommentGalleryContainer(photoList, commentValue);
                CommentGalleryAty.start(v.getContext(), container, pos);
            }
        });
    }

    /**
     * Fetches the technician comment detail with the login values and order id, and delivers the
     * callbacks on the main thread so they can touch views.
     */
    private void sendRequest(String userId, String token, String mobile, String orderId) {

        HttpUtil.fetchCommentDetail(userId, token, mobile, orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommentDetailResp>>() {

                    @Override
                    public void onError(int code, String msg, String raw) {
                        // Shows the server message as a toast; the string concatenation turns a
                        // null message into the text "null" instead of failing.
                        ToastUtil.showToast(getApplicationContext(),""+msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommentDetailResp> commentDetailRespBaseEntity) {
                        try {
                            // Hides the placeholder before checking the data, so a null payload
                            // leaves an empty but uncovered layout.
                            LayoutPlaceHolderHelper.hide();

                            CommentDetailResp data = commentDetailRespBaseEntity.getData();
                            if(data == null){
                                return;
                            }
                            showDataInfo(data);
                        } catch (Exception e) {
                            // Any exception while filling views is printed and swallowed; views
                            // set before it keep their values.
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 评论详情界面
     * @param context  上下文
     * @param orderId  订单号
     */
    public static void start(Context context, String orderId,int orderType, boolean isBt,boolean isIndustry) {
        // Opens the detail screen with all four extras. isBt and isIndustry matter only for
        // non-partner orders, where they decide whether the technician scores show.
        Intent intent = new Intent(context, CommentDetailAty.class);
        intent.putExtra(BUNDLE_ORDER_ID, orderId);
        intent.putExtra(BUNDLE_ORDER_TYPE, orderType);
        intent.putExtra(BUNDLE_BT, isBt);
        intent.putExtra(BUNDLE_INDUSTRY, isIndustry);

        context.startActivity(intent);

    }
    /**
     * 评论详情界面
     * @param context  上下文
     * @param orderId  订单号
     * @param orderType  订单类型
     */
    public static void start(Context context, String orderId,int orderType) {
        // Opens the detail screen without the bt and industry flags, so both read as false. The
        // score section then follows the non-industry rule: hidden for package orders, shown
        // otherwise.
        Intent intent = new Intent(context, CommentDetailAty.class);
        intent.putExtra(BUNDLE_ORDER_ID, orderId);
        intent.putExtra(BUNDLE_ORDER_TYPE, orderType);
        context.startActivity(intent);

    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Login values are read before the order type check, so they are set even when the method
        // returns early.
        userId = LoginController.getUserId();
        token = LoginController.getToken();
        mobile = LoginController.getMobile();
        Intent intent = getIntent();
        boolean isIndustry = intent.getBooleanExtra(BUNDLE_INDUSTRY, false);
        boolean isBt = intent.getBooleanExtra(BUNDLE_BT,false);
        mOrderId = intent.getStringExtra(BUNDLE_ORDER_ID);
        orderType = intent.getIntExtra(BUNDLE_ORDER_TYPE, -1);
        MDDLogUtil.v("mOrderId", mOrderId + ",orderType=" + orderType);
        // With no order type, the method returns before any section or tag colour is set, leaving
        // the layout's defaults. loadData still runs and, because -1 is not the partner type,
        // sends the technician request.
        if(orderType == -1){
            return;
        }
        //伙伴评论界面
        if (orderType == ORDER_TYPE_PARTNER){
            // Partner orders skip the score rules entirely, because showPartnerInfo already hides
            // the technician info, title and scores.
            showPartnerInfo(true);
        }else {
            //技师评论界面
            showPartnerInfo(false);
            // showPartnerInfo(false) first shows the score section, and hideScoreLayout then
            // overrides it. For industry orders the scores show only for a non-package order
            // marked bt: start(ctx, id, 1, false, true) hides them, while start(ctx, id, 1, true,
            // true) shows them.
            if (isIndustry) {
                if (orderType != ORDER_TYPE_PACKAGE) {
                    if (isBt) {
                        hideScoreLayout(false);
                    } else {
                        hideScoreLayout(true);
                    }

                } else {
                    // 隐藏掉技师评分
                    hideScoreLayout(true);
                }
            } else {
                // For non-industry orders the bt flag is ignored, and only the package type hides
                // the scores.
                if (orderType == ORDER_TYPE_PACKAGE) {
                    hideScoreLayout(true);
                } else {
                    hideScoreLayout(false);
                }
            }
        }
        //特色条状签颜色区分 类似名字上头标签
        if (orderType == ORDER_TYPE_PACKAGE){
            // Type 3 gets its own colour, and all others, partner type 5 included, use the member colour.
            mTvSerivceTag.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_tag_event));
        }else if (orderType == 3){
            // Only type 3 reaches this branch, because type 2 is matched first. A missing type
            // never gets here because of the early return.
            mTvSerivceTag.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_tag_package_project));
        }else{
            mTvSerivceTag.setBackgroundColor(ContextCompat.getColor(this,R.color.bg_tag_member));
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_comment_detail,getString(R.string.title_order_evaluation));
    }

    @Override
    public void loadData() {
        super.loadData();
        // Covers the content container with a placeholder until a success callback hides it.
        LayoutPlaceHolderHelper.show(this, R.id.linear_content_view);
        // The partner request is chosen only for type 5. Every other value, including -1, goes to
        // the technician request.
        if (orderType != ORDER_TYPE_PARTNER) {
            sendRequest(userId, token,mobile,mOrderId);
        } else {
            sendPartnerCommentDetailRequest(mOrderId);
        }
    }

    /**
     * Toggles the technician score title and score row together, with the background view always
     * in the opposite state.
     */
    private void hideScoreLayout(boolean hide) {
        if (hide) {
            tvTechnicianTitle.setVisibility(View.GONE);
            technicianScoreLinear.setVisibility(View.GONE);
            bgView.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
            tvTechnicianTitle.setVisibility(View.VISIBLE);
            technicianScoreLinear.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Switches between the partner block and the technician info block. The background view is
     * visible only in the partner case, which matches hideScoreLayout, where it shows whenever the
     * scores are hidden.
     */
    private void showPartnerInfo(boolean isPartner) {
        if (isPartner) {
            technicianInfoRel.setVisibility(View.GONE);
            tvTechnicianTitle.setVisibility(View.GONE);
            technicianScoreLinear.setVisibility(View.GONE);
            bgView.setVisibility(View.VISIBLE);
            partnerLayoutRel.setVisibility(View.VISIBLE);
        } else {
            bgView.setVisibility(View.GONE);
            partnerLayoutRel.setVisibility(View.GONE);
            technicianInfoRel.setVisibility(View.VISIBLE);
            tvTechnicianTitle.setVisibility(View.VISIBLE);
            technicianScoreLinear.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the partner comment by order id alone. It fills the shared rating, content, time and
     * photo views plus the partner-only picture, name and store fields.
     */
    public void sendPartnerCommentDetailRequest(String orderId) {
        HttpUtil.fetchPartnerCommentDetail(orderId).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<PartnerCommentDetailResp>>() {
                    @Override
                    public void onError(int code, String msg, String raw) {
                        // Calls the base handler first, then shows a fixed no-comment toast rather
                        // than the server message.
                        super.onError(code, msg, raw);
                        ToastUtil.showToast(CommentDetailAty.this, getString(R.string.toast_no_comment));
                    }

                    @Override
                    public void onSuccess(BaseEntity<PartnerCommentDetailResp> response) {
                        try {
                            LayoutPlaceHolderHelper.hide();

                            PartnerCommentDetailResp data = response.getData();
                            // A null payload leaves every view empty and shows no message.
                            if (data != null) {
                                PhotoLoader.loadWebpNoCache(ivPartnerComment, data.picture);
                                tvPartnerComment.setText(data.serviceName);
                                tvPartnerStore.setText(data.beautyName);

                                mRbEvaluate.setRating(Float.valueOf(data.satisfy));
                                mTvCommentContent.setText(data.content);
                                mTvCommentTime.setText(data.createTime);
                                bindPhotoDataToAdapter(data.photoList, data.content);
                            }

                        } catch (Exception e) {
                            // Exceptions are printed and swallowed, so views filled before the
                            // failing line keep their values and later ones stay unset.
                            e.printStackTrace();
                        }
                    }
                });

    }
}
