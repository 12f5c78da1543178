/*
 * Collects a review of an order and submits it: an overall star rating kept in step with a
 * five-button radio group, three optional technician ratings, text of up to 500 characters and up
 * to five photos. Photos chosen in the picker come back as a tagged EventBus event, which is why
 * the activity registers in initViews and unregisters in onDestroy. On submit the inputs are
 * checked. If photos are attached, an upload token is fetched, each photo is uploaded to Qiniu
 * storage and the returned keys are joined with commas. Partner orders then go to one endpoint and
 * all other orders to another, and success opens the comment detail screen.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.IdRes;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.CommentEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 用户评论
 */
public class UploadCommentAty extends TitleBarAty implements CommentDetailPhotoAdapter.OnDelPhotoListener {
    /**
     * Values for the activityType extra; postToActivity compares the value against
     * ACT_TYPE_ORDER_LIST to choose the CommentEvent code.
     */
    public static final String ACT_TYPE_ORDER_LIST = "order_list";
    public static final String ACT_TYPE_ORDER_DETAIL = "order_detail";
    public static final String BUNDLE_ORDER_ID = "orderId";
    public static final String BUNDLE_ORDER_TYPE = "orderType";
    public static final String BUNDLE_ACT_TYPE = "activityType";

    /**
     * Extra keys for the two flags that, with the order type, decide in initVariables whether
     * technician scores are shown and required.
     */
    public static final String BUNDLE_INDUSTRY = "isIndustry";
    public static final String BUNDLE_BT = "isBt";

    /**
     * Package orders hide the technician score block and skip the three extra rating checks.
     */
    public static final int ORDER_TYPE_PACKAGE = 2;

    /**
     * Partner orders hide the technician scores and are submitted through
     * sendCommitPartnerRequest, which takes only the overall score.
     */
    public static final int ORDER_TYPE_PARTNER = 5;

    @BindView(R.id.comment_photo_list) public GridLayoutList commentPhotoList;

    public CommentDetailPhotoAdapter adapter;
    @BindView(R.id.comment_upload_EtInputFeedBack) public EditText mEtInputFeedBack;
    @BindView(R.id.view_bg) public View bgView;
    @BindView(R.id.tv_max_photo_num) public TextView tvMaxPhotoNum;
    @BindView(R.id.tv_technician_title) public TextView tvTechnicianTitle;
    @BindView(R.id.linear_technician_score) public LinearLayout technicianScoreLinear;
    @BindView(R.id.comment_upload_TvCount) public TextView mTvCount;
    @BindView(R.id.comment_upload_RgEvaluate) public RadioGroup commentUploadRgEvaluate;
    @BindView(R.id.comment_upload_RbEvaluate) public RatingBar mRbEvaluate;
    @BindView(R.id.comment_upload_RbProfessional) public RatingBar mRbProfessional;
    //礼仪
    @BindView(R.id.comment_upload_RbEtiquette) public RatingBar mREtiquette;
    @BindView(R.id.comment_upload_RbSkill) public RatingBar mRbSkill;

    /**
     * Filled from LoginController in initVariables and passed unchanged to HttpUtil.uploadComment.
     */
    public String token;
    public String userId;
    public String nickName;
    public String mOrderId;
    /**
     * Set in the submit click handler rather than as locals, because startUploadPhotoToQN reads
     * them again once the asynchronous photo uploads finish.
     */
    public String storeScore;
    public String professionalScore;

    public String etiquetteScore;
    public String skillScore;

    public String mobile;
    /**
     * Enforced in afterTextChanged by cutting off any characters beyond this length.
     */
    public int maxInputCount = 500;
    public String photoPath;
    /**
     * Local file paths of the selected photos, in display order; doDelPhoto removes by adapter
     * position, so this list and the adapter must stay aligned.
     */
    public List<String> urlList;
    /**
     * Despite the name, this holds the current number of selected photos; bindDataToAdapter and
     * doDelPhoto update it, and onClick compares it against 5.
     */
    public int maxPhotoCount;
    /**
     * Counts successful uploads in the current batch; subscriber().onSuccess resets it to 0 before
     * each batch starts.
     */
    public int uploadPhotoCount;

    /* 七牛上传成功的图片地址. */
    public List<String> qiniuPhotoUrlList;

    /**
     * Passed to the photo picker and matched in onSelectPhotoEvent, so image events raised for
     * other screens are ignored.
     */
    public static final String TAG_COMMENT_PHOTO = "comment_photo";
    /**
     * Set to true only in the two initVariables branches that show the technician scores; the
     * submit handler requires all three ratings only when it is true.
     */
    public boolean isNeedScore;
    public int orderType;
    public boolean isIndustry;
    public boolean isBt;

    public String activityType;

    /**
     * Passes both flags; CommentDetailAty later receives the same values on a successful submit.
     */
    public static void start(Context context, String mOrderId,String activityType, int orderType,
                             boolean isBt,boolean isIndustry) {
        Intent intent = new Intent(context, UploadCommentAty.class);
        intent.putExtra(BUNDLE_ORDER_ID, mOrderId);
        intent.putExtra(BUNDLE_ORDER_TYPE, orderType);
        intent.putExtra(BUNDLE_ACT_TYPE,activityType);
        intent.putExtra(BUNDLE_BT,isBt);
        intent.putExtra(BUNDLE_INDUSTRY,isIndustry);
        context.startActivity(intent);
    }

    /**
     * Leaves out the flags, so initVariables reads isBt and isIndustry as false.
     */
    public static void start(Context context, String mOrderId,String activityType, int orderType) {
        Intent intent = new Intent(context, UploadCommentAty.class);
        intent.putExtra(BUNDLE_ORDER_ID, mOrderId);
        intent.putExtra(BUNDLE_ORDER_TYPE, orderType);
        intent.putExtra(BUNDLE_ACT_TYPE,activityType);
        context.startActivity(intent);
    }

    /**
     * Chooses the score layout from the extras. Type 5 hides it. Industry orders show it only when
     * isBt is true and the type is not 2. Non-industry orders show it unless the type is 2. A
     * missing order type reads as -1; with isIndustry false that shows the scores and makes them
     * required.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        userId = LoginController.getUserId();
        token = LoginController.getToken();
        nickName = LoginController.getNickname();
        mobile = LoginController.getMobile();
        adapter = new CommentDetailPhotoAdapter(UploadCommentAty.this);

        urlList = new ArrayList<>();
        qiniuPhotoUrlList = new ArrayList<>();

        Intent intent = getIntent();
        mOrderId = intent.getStringExtra(BUNDLE_ORDER_ID);
        orderType = intent.getIntExtra(BUNDLE_ORDER_TYPE, -1);
        isIndustry = intent.getBooleanExtra(BUNDLE_INDUSTRY,false);
        isBt = intent.getBooleanExtra(BUNDLE_BT,false);
        activityType = intent.getStringExtra(BUNDLE_ACT_TYPE);

        MDDLogUtil.e("activityType="+ activityType +",orderId="+ mOrderId + ",orderType=" +orderType + ",isBt=" +isBt
                + ",isIndustry=" +isIndustry);
        if (orderType==ORDER_TYPE_PARTNER) {
            hideScoreLayout(true);
        } else {
            if (isIndustry) {
                if (orderType == ORDER_TYPE_PACKAGE) {
                    hideScoreLayout(true);
                } else {
                    if (isBt) {
                        isNeedScore = true;
                        hideScoreLayout(false);
                    } else {
                        hideScoreLayout(true);
                    }
                }
            } else {
                if (orderType == ORDER_TYPE_PACKAGE) {
                    hideScoreLayout(true);
                }else{
                    hideScoreLayout(false);
                    isNeedScore = true;
                }
            }
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_upload_comment, getString(R.string.title_order_evaluation));
        // Must come before any photo selection so the SelectImageEvent reaches onSelectPhotoEvent;
        // it is paired with unregisterSafely in onDestroy.
        EventClient.registerSafely(this);
        setupUI();
        initCheckedChangeListener();
    }

    /**
     * 隐藏评分区域
     */
    private void hideScoreLayout(boolean isHided) {
        if (isHided) {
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
     * 发送提交订单评论请求
     */
    private void sendCommitCommentRequest(String userId,String token, String mobile, String userName,String starScore, String professionalScore,
                                          String etiquetteScore,String skillScore, String content,String imageUrlString) {
        HttpUtil.uploadComment(userId, token, mobile, userName, mOrderId, starScore, professionalScore,etiquetteScore,skillScore,
                content,imageUrlString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int respCode, String msg, String data) {
                        ToastUtil.show(getApplicationContext(), msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        int resultCode = baseEntity.getRespCode();
                        if(resultCode == RespCode.CODE_SUCCESS) {
                            ToastUtil.show(UploadCommentAty.this, getString(R.string.toast_commit_comment_success));
                            postToActivity(resultCode, activityType);
                            CommentDetailAty.start(UploadCommentAty.this, mOrderId,orderType,isBt,isIndustry);
                            finish();
                        } else {
                            ToastUtil.show(UploadCommentAty.this, getString(R.string.toast_commit_comment_fail));
                        }
                    }
                });
    }

    /**
     * 发送合伙人评价
     */
    private void sendCommitPartnerRequest(String score,String orderId,String content,String imageUrlString) {
        HttpUtil.commitPartnerComment2(score,orderId,content,imageUrlString)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int respCode, String msg, String data) {
                        super.onError(respCode, msg, data);
                        ToastUtil.show(UploadCommentAty.this, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity baseEntity) {
                        try {
                            int resultCode = baseEntity.getRespCode();
                            if (resultCode == RespCode.CODE_SUCCESS) {
                                ToastUtil.show(UploadCommentAty.this, getString(R.string.toast_commit_comment_success));
                                postToActivity(resultCode,activityType);
                                CommentDetailAty.start(UploadCommentAty.this, mOrderId,orderType);
                                finish();
                            } else {
                                ToastUtil.show(UploadCommentAty.this, getString(R.string.toast_commit_comment_fail));
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * [消息传递到需要刷新页面]
     */
    private void postToActivity(int resultCode,String postType) {
        if (TextUtils.equals(postType,ACT_TYPE_ORDER_LIST)) {
            MDDLogUtil.v("postToActivity",postType);
            EventClient.postEvent(new CommentEvent(resultCode, 101));
        }else {
            MDDLogUtil.v("postToActivity",postType);
            EventClient.postEvent(new CommentEvent(resultCode, 0));
        }
    }

    @Override
    public void doDelPhoto(int position) {
        urlList.remove(position);
        adapter.refreshPhotos(false);
        //刷新控件显示
        maxPhotoCount = urlList.size();
        showPhotoCount(maxPhotoCount);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectImageEvent event) {
        MDDLogUtil.e("comment-photo=" + event.tag);
        if (TAG_COMMENT_PHOTO.equals(event.tag)) {
            List<MediaBean> selectPhotoList = event.mediaList;
            if (selectPhotoList != null && selectPhotoList.size() > 0) {

                int selectPhotoSize = selectPhotoList.size();
                int urlSize = urlList.size();
                MDDLogUtil.e("urlSize=" + urlSize + ",selectPhotoSize=" + selectPhotoSize);
                if (urlSize + selectPhotoSize > 5) {
                    ToastUtil.show(this, getString(R.string.toast_only_select_5_photos));
                    return;
                }

                long size;
                for (int i = 0; i < selectPhotoSize; i++ ){
                    MediaBean bean = selectPhotoList.get(i);
                    // Sizes ending in "MB" are split on a space and rounded, so "2.6 MB" gives 3;
                    // any other value is parsed as a whole number. A size of 0 skips that photo
                    // with a toast, while the rest of the batch is still added.
                    String photoSize = bean.getSize();
                    if (photoSize.endsWith("MB")){
                        String[] size1 = photoSize.split(" ");
                        size = Math.round(Double.valueOf(size1[0]));
                        MDDLogUtil.e("[0]="+ size1[0] + "---[1]=" + size1[1]);
                    }else{
                        size = Integer.valueOf(photoSize);
                    }
                    if (size != 0){
                        photoPath = bean.getRealPath();
                        addPhotoPath(photoPath);
                        MDDLogUtil.e("photoPath=" +photoPath);
                    } else {
                        ToastUtil.show(mContext, getString(R.string.toast_select_photo_fail));
                    }
                }
                // Runs once after the loop, so the counter and grid refresh a single time for the
                // whole batch.
                bindDataToAdapter(urlList);
            }
        }
    }

    /**
     * Null or empty paths are dropped, so urlList holds only usable file paths.
     */
    private void addPhotoPath(String path){
        if (!TextUtils.isEmpty(path)){
            urlList.add(path);
        }
    }

    /**
     * An empty list returns early and leaves the counter and grid as they are. Otherwise the count
     * label is updated and the adapter is attached again with deletion enabled, with this activity
     * as the listener that receives doDelPhoto.
     */
    private void bindDataToAdapter(List<String> selectPhotoList1){
        //绑定adapter
        int selectPhotoSize = selectPhotoList1.size();
        if (selectPhotoList1.size() == 0) {
            MDDLogUtil.warn("photoList size is 0.");
            return;
        }
        maxPhotoCount = selectPhotoSize;
        showPhotoCount(selectPhotoSize);
        adapter.setPhotoList(selectPhotoList1);
        adapter.setDeletable(true);
        commentPhotoList.setAdapter(adapter);
        adapter.setDelListener(this);
    }

    /**
     * Shows the count against the fixed limit, for example 3 becomes "3/5".
     */
    private void showPhotoCount(int count){
        String photoCount = count+"/5";
        tvMaxPhotoNum.setText(photoCount);
    }

    /**
     * When permission is granted, opens the picker in multi-select mode with a limit of 5 and this
     * tag, which comes back in SelectImageEvent. Denial does nothing.
     */
    private PermissionHelper.PermissionListener getPermissionListener(final String tag) {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                PhotoPickerAty_Mdd.start(UploadCommentAty.this,"",true,tag,5,PhotoPickerAty_Mdd.MODE_MULTI,true, 0);
            }

            @Override
            public void onFailure() {
            }
        };
    }

    /**
     * onTextChanged keeps the counter current on every edit. afterTextChanged handles overflow:
     * pasting until the text is 520 characters long deletes characters 500 to 519, writes the text
     * back, moves the cursor to the end and resets the counter to 500/500.
     */
    private TextWatcher getTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                mTvCount.setText(s.length() + "/" + maxInputCount);
            }

            @Override
            public void afterTextChanged(Editable s) {
                int editStart = s.length();
                if (editStart > maxInputCount) {
                    ToastUtil.show(mContext, getString(R.string.toast_words_exceed_limit));
                    mEtInputFeedBack.setText(s.delete(maxInputCount, editStart));
                    mEtInputFeedBack.setSelection(mEtInputFeedBack.length());
                    mTvCount.setText(s.length() + "/" + maxInputCount);
                }
            }
        };
    }

    /**
     * Checks run in a fixed order (overall rating, then text, then the technician ratings when
     * required), and each failure stops with a toast. Only after all checks pass does it upload
     * photos or submit directly.
     */
    private void setupUI() {
        getTitleBar().setRightTxt("提交  ");
        getTitleBar().setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                storeScore = String.valueOf(mRbEvaluate.getRating());
                String uploadContent=mEtInputFeedBack.getText().toString().trim();
                // String.valueOf on a 0 float rating gives "0.0", so this string match means no
                // stars were chosen.
                if(TextUtils.equals(storeScore, "0.0")){
                    showToast(getString(R.string.toast_satisfaction_give_rating));
                    return;
                }

                if(TextUtils.isEmpty(uploadContent)){
                    showToast(getString(R.string.toast_fill_evaluation_content));
                    return;
                }

                // Partner orders with photos fetch an upload token first; submission happens later
                // in startUploadPhotoToQN. Without photos they submit at once with an empty image
                // string.
                if (orderType == ORDER_TYPE_PARTNER) {

                    //合伙人评价
                    if (urlList.size() > 0){
                        // 合伙人，需要七牛上传图片 拿到url后同时提交评价
                        QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(),subscriber(),3);

                    } else {
                        sendCommitPartnerRequest(storeScore, mOrderId, uploadContent, "");
                    }

                } else {
                    // Read even when isNeedScore is false, so hidden ratings are still sent, with
                    // their current values.
                    professionalScore = String.valueOf(mRbProfessional.getRating());
                    etiquetteScore = String.valueOf(mREtiquette.getRating());
                    skillScore = String.valueOf(mRbSkill.getRating());

                    if (isNeedScore) {
                        if (TextUtils.equals(professionalScore,"0.0")) {
                            showToast(getString(R.string.toast_professional_functions_give_ratings));
                            return;
                        }

                        if (TextUtils.equals(skillScore, "0.0")) {
                            showToast(getString(R.string.toast_service_attitude_give_rating));
                            return;
                        }

                        if (TextUtils.equals(etiquetteScore, "0.0")) {
                            showToast(getString(R.string.toast_performance_experience_give_rating));
                            return;
                        }
                    }

                    // Photos go through the token, upload and submit chain; without photos the
                    // comment is sent at once with an empty image string.
                    if (urlList.size() > 0) {
                        QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(),subscriber(),2);
                    } else {
                        sendCommitCommentRequest(userId,token, mobile, nickName, storeScore, professionalScore,etiquetteScore,skillScore,
                                uploadContent,"");
                    }
                }
            }
        });
        mEtInputFeedBack.addTextChangedListener(getTextWatcher());
        // Maps the whole-star part of the rating to a radio button, so 3.5 checks button 3, and 0
        // matches no case and changes nothing. Together with initCheckedChangeListener this keeps
        // the bar and the group in step both ways.
        mRbEvaluate.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                MDDLogUtil.e("ratingbar-socre="+rating);
                switch ((int) rating) {
                    case 1:
                        commentUploadRgEvaluate.check(R.id.comment_upload_RbtEvaluate1);
                        break;
                    case 2:
                        commentUploadRgEvaluate.check(R.id.comment_upload_RbtEvaluate2);
                        break;
                    case 3:
                        commentUploadRgEvaluate.check(R.id.comment_upload_RbtEvaluate3);
                        break;
                    case 4:
                        commentUploadRgEvaluate.check(R.id.comment_upload_RbtEvaluate4);
                        break;
                    case 5:
                        commentUploadRgEvaluate.check(R.id.comment_upload_RbtEvaluate5);
                        break;
                }
            }
        });
    }

    /**
     * Reverse of the rating listener: choosing a button sets the overall star bar to that button's
     * value, 1 to 5.
     */
    private void initCheckedChangeListener() {
        commentUploadRgEvaluate.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                switch (checkedId) {
                    case R.id.comment_upload_RbtEvaluate1:
                        mRbEvaluate.setRating(1);
                        break;
                    case R.id.comment_upload_RbtEvaluate2:
                        mRbEvaluate.setRating(2);
                        break;
                    case R.id.comment_upload_RbtEvaluate3:
                        mRbEvaluate.setRating(3);
                        break;
                    case R.id.comment_upload_RbtEvaluate4:
                        mRbEvaluate.setRating(4);
                        break;
                    case R.id.comment_upload_RbtEvaluate5:
                        mRbEvaluate.setRating(5);
                        break;
                }
            }
        });
    }

    /**
     * Opens the picker only while fewer than five photos are selected. The picker is still limited
     * to 5, so onSelectPhotoEvent re-checks the combined total.
     */
    @OnClick(R.id.end_phone_uploadPhoto) public void onClick() {
        if(maxPhotoCount >= 5) {
            ToastUtil.show(this, getString(R.string.toast_only_select_5_photos));
            return;
        }

        PermissionHelper.request(UploadCommentAty.this,
                      getPermissionListener(TAG_COMMENT_PHOTO));
    }

    /**
     * Unregisters so event delivery stops once the activity is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * Joins items with commas and no trailing separator: ["a","b","c"] becomes "a,b,c", and an
     * empty list becomes an empty string.
     */
    private String convertUrl(List<String> list){
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i< list.size();i++){
            String item = list.get(i);
            if (i == list.size()-1){
                sb.append(item);
            } else {
                sb.append(item).append(",");
            }
            MDDLogUtil.e("qiniuUrl=" + item);
        }
        return sb.toString();
    }

    /**
     * Called once per photo with the same token and the batch size. Each completion either records
     * the returned key or clears all recorded keys and shows a failure toast. The submission is
     * sent only from the completion that brings the count up to totalCount.
     */
    private void startUploadPhotoToQN(String filePath, final String uploadToken, final int totalCount) {

        LoadingDialog.show(mContext, getString(R.string.dialog_comment_published), false);
        QiNiuUploadHelper.compressAndUploadWithFallback(mContext, filePath, "comment", uploadToken, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                MDDLogUtil.e("qiniu-info:" + info + ";response:" + response + ";key:" + key);
                //成功
                if (info.isOK()) {
                    // The storage key, not a full URL, is what later goes into the comma-joined
                    // image string.
                    uploadPhotoCount++;
                    qiniuPhotoUrlList.add(key);
                } else {
                    //失败
                    MDDLogUtil.warn("upload photo fail.");
                    if (qiniuPhotoUrlList != null){
                        if (qiniuPhotoUrlList.size() != 0){
                            qiniuPhotoUrlList.clear();
                        }
                    }
                    LoadingDialog.dismissIfShowing();
                    ToastUtil.show(mContext, getString(R.string.toast_commit_comment_fail));
                }

                MDDLogUtil.e("comment uploadPhotoCount=" + uploadPhotoCount);
                final int successSize = qiniuPhotoUrlList.size();
                // With three photos that all succeed, the third completion makes both counts 3, so
                // the keys are joined, for example "k1,k2,k3", and the comment is sent using the
                // score fields saved at submit time.
                if (totalCount == uploadPhotoCount || totalCount == successSize) {
                    LoadingDialog.dismissIfShowing();
                    //已经全部上传完毕
                    MDDLogUtil.e("upload photo success.");
                    String qiniuUrl = convertUrl(qiniuPhotoUrlList);
                    MDDLogUtil.e("qiniuUrl-string=" + qiniuUrl);

                    // The text is read again from the field here because submission happens inside
                    // the upload callback, not in the click handler.
                    String uploadContent = mEtInputFeedBack.getText().toString().trim();
                    //发送到服务器
                    if (orderType == ORDER_TYPE_PARTNER) {
                        sendCommitPartnerRequest(storeScore, mOrderId, uploadContent, qiniuUrl);
                    } else {
                        sendCommitCommentRequest(userId,token, mobile, nickName, storeScore,
                                professionalScore,etiquetteScore,skillScore, uploadContent,qiniuUrl);
                    }

                }
            }
        });

    }

    /**
     * Handles the upload token response. The counter and key list are reset before the uploads
     * start so results from a previous attempt are not counted again. One upload is then started
     * per local path, with the list size as the total that startUploadPhotoToQN waits for.
     */
    private Subscriber subscriber(){
        return new NetSubscriber<BaseEntity>(){
            @Override
            public void onError(int respCode, String msg, String data) {
                super.onError(respCode, msg, data);
                ToastUtil.show(mContext,msg);
            }

            @Override
            public void onSuccess(BaseEntity baseEntity) {
                try {
                    String token = (String)baseEntity.getData();
                    MDDLogUtil.e("qiniu-token received");
                    if (urlList != null ){
                        uploadPhotoCount = 0;
                        qiniuPhotoUrlList.clear();
                        int urlSize = urlList.size();
                        for (int i = 0 ; i< urlSize ; i++){
                            String filePath = urlList.get(i);
                            MDDLogUtil.e("url=" + filePath);
                            startUploadPhotoToQN(filePath, token, urlSize);
                        }
                    }
                } catch (Exception e ){
                    e.printStackTrace();
                }
            }
        };
    }
}
