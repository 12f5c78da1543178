/*
 * Runs a form for adding a project record with up to five invoice photos, or for editing an
 * existing record when an order id is passed in. loadData fetches the agency and category lists,
 * and in edit mode the saved values, which are filled into the views. The pickers return through
 * onActivityResult and an EventBus photo event. Text watchers store each field's validity as a
 * Boolean in the view's tag, which checkButtonState reads to enable the commit button. On commit,
 * photos that are not yet remote are uploaded to Qiniu after a token is fetched; the resulting
 * keys and any existing remote URLs are sent as JSON with either the create request, which opens
 * payment, or the update request, which opens the review detail. The SMS countdown keeps its start
 * time in the application object, so leaving and reopening the screen within a minute resumes it.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.google.gson.Gson;
import com.zennerel.client.R;
import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshDataEvent;
import com.zennerel.client.model.net.mlf_module.ChildProjectInfoEntity;
import com.zennerel.client.model.net.mlf_module.HospitalInfoEntity;
import com.zennerel.client.model.net.mlf_module.MedicalInfoEntity;
import com.zennerel.client.model.net.mlf_module.MeiLiFangReviewDetailResp;
import com.zennerel.client.model.net.mlf_module.ProjectInfoEntity;
import com.zennerel.client.model.net.order_module.CommonOrderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.MoneyInputFilter;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Random;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 美丽方项目提交
 */
public class AddMeiLiFangProjectActivity extends TitleBarAty {

    /**
     * Request code for the agency picker; onActivityResult reads the chosen HospitalInfoEntity
     * from the "extra_agency" extra when this code comes back with RESULT_OK.
     */
    public static final int REQ_CODE = 1001;
    /**
     * Request code for the category picker; the result carries both a ProjectInfoEntity and a
     * ChildProjectInfoEntity, and both are dereferenced, so both extras must be present.
     */
    public static final int REQ_CODE_CATEGORY = 1002;
    /**
     * Intent key for the order id; an absent or empty value puts the screen in create mode, a
     * non-empty one in edit mode (see loadData).
     */
    public static final String EXTRA_ORDER_ID = "extra_order_id";
    /**
     * Photo paths that start with this prefix count as already uploaded and go into the submitted
     * list as they are; any other path is treated as a local file and uploaded first.
     */
    public static final String IMG_PREFIX = "http://img.example/";
    /**
     * Tag handed to the photo picker and checked in onSelectPhotoEvent, so that selection events
     * raised for other tags are ignored here.
     */
    public static final String TAG_INVOICE = "tag_invoice";

    @BindView(R.id.tv_rmb_symbol)
    public TextView tvRmbSymbol;
    @BindView(R.id.et_consumption_amount)
    public EditText etConsumptionAmount;
    @BindView(R.id.tv_area_info)
    public TextView tvAreaInfo;
    @BindView(R.id.tv_project_category)
    public TextView tvProjectCategory;
    @BindView(R.id.et_mobile)
    public EditText etMobile;
    @BindView(R.id.et_pic_sms_verification_code)
    public EditText etPicverificationCode;
    @BindView(R.id.et_sms_verification_code)
    public EditText etSmsVerificationCode;
    @BindView(R.id.iv_pic_sms_code)
    public ImageView ivPicSmsCode;
    @BindView(R.id.tv_send_verify_code)
    public TextView tvSendVerifyCode;
    @BindView(R.id.et_referrer_mobile)
    public EditText etReferrerMobile;
    @BindView(R.id.grid_layout_list)
    public GridLayoutList photoGridLayout;
    @BindView(R.id.et_remark_info)
    public EditText etRemarkInfo;
    @BindView(R.id.btn_commit_apply)
    public Button btnCommit;
    @BindView(R.id.tv_max_remark_length)
    public TextView tvMaxRemarkLength;
    @BindView(R.id.tv_max_photo_num)
    public TextView tvMaxPhotoNumber;

    /**
     * Created once in initViews and reused; its deletable flag is turned off during a commit and
     * on again by bindDataToAdapter or a failed token request.
     */
    public CommentDetailPhotoAdapter adapter;

    /**
     * Photos currently shown, mixing local paths and remote URLs; onClickView and
     * onSelectPhotoEvent keep it at no more than 5 entries. In edit mode bindDataToView replaces
     * it with the server's list object, and photo deletion removes items from this same list.
     */
    public List<String> urlList;
    /**
     * Set true by the agency picker result or by a pre-filled hospital name; nothing in this class
     * sets it back to false.
     */
    public boolean hasAgency;
    /**
     * Set true by the category picker result or when both category names come back from the
     * server; never cleared here.
     */
    public boolean hasProjectCategory;
    /**
     * True while mRunnable is counting down; the picture-code watcher reads it so that typing a
     * code cannot re-enable the send button during a countdown.
     */
    public boolean isCountdown = false;
    /**
     * Compared against the typed amount in showYuanLabel; compareTo ignores scale, so "0" and
     * "0.00" both count as zero.
     */
    public BigDecimal zeroDecimal = new BigDecimal("0");
    /**
     * Created with the activity, so it posts to the main thread; it drives mRunnable once a
     * second, and onDestroy removes those callbacks.
     */
    public Handler mHandler = new Handler();
    /**
     * Tracks urlList's size after binding or deleting, and is shown as "n/5".
     */
    public int maxPhotoCount;
    // 页面切换时的倒计时校正
    public long sendTime;
    // 上传图片到七牛
    public String paramsImgUrl;
    /**
     * Create mode: remote URLs and returned Qiniu keys, collected in completion order. Its size
     * compared with urlList's decides whether a new commit can skip uploading.
     */
    public List<String> toQiNiuUrlList;
    /**
     * Create mode: count of uploads that reported success in the current batch.
     */
    public int uploadQiNiuPhotoCount;
    /**
     * Edit mode: number of uploads started in the current batch; the batch is finished when
     * updateUploadQiNiuPhotoCount reaches it.
     */
    public int uploadQiNiuCount;
    /**
     * Create mode: number of uploads started in the current batch, one of the values the
     * completion check compares against.
     */
    public int addUploadQiNiu;
    /**
     * Set true after a completed upload batch; together with the list-size check in onClickView it
     * lets a retry skip the token fetch. It is never reset to false here.
     */
    public boolean isUploadImgSuccess;
    /**
     * After loadData this is never null: create mode stores an empty string here.
     */
    public String orderId;
    /**
     * Agency list from the server, passed whole to the agency picker.
     */
    public List<HospitalInfoEntity> hospitalInfoList;
    /**
     * Category tree from the server, passed to the category picker along with the current
     * selection.
     */
    public List<ProjectInfoEntity> projectList;
    public String agencyId;
    /**
     * Category type number; from the server it arrives as a string and is parsed with "0" as the
     * default for an empty value.
     */
    public int ptype;
    public String projectId;
    public boolean isUpdateData;
    /**
     * Category titles are kept so the picker can be reopened with the current choice highlighted.
     */
    public String oneLevelTitle;
    public String twoLevelTitle;
    /**
     * Edit mode counterpart of toQiNiuUrlList: remote URLs kept as they are plus keys of newly
     * uploaded photos.
     */
    public List<String> updateImageToQiNiuList;
    /**
     * Edit mode: count of uploads that reported success in the current batch.
     */
    public int updateUploadQiNiuPhotoCount;

    /**
     * Launches the screen; pass null or an empty id to add a new project, or an existing order id
     * to edit it.
     */
    public static void start(Context context, String orderId) {
        Intent intent = new Intent(context, AddMeiLiFangProjectActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        orderId = getIntent().getStringExtra(EXTRA_ORDER_ID);
        // The last SMS send time is read from the application object, so the countdown survives
        // this activity being destroyed and recreated.
        sendTime = ((MddApp) getApplication()).getMLFAddProjectCountdownTime();
        //当前时间-点击时的时间<1分钟
        if((System.currentTimeMillis() - sendTime) < (1000 * 60)){
            // post defers the first tick to the message queue instead of running it inline.
            mHandler.post(mRunnable);
        } else {
            ((MddApp) getApplication()).setMLFAddProjectCountdownTime(0);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The layout must be set before the bound views are touched below.
        setContentView(R.layout.activity_add_mei_li_fang_project, "添加项目");
        // Registration is needed before the photo picker runs, since its result only arrives as a
        // SelectImageEvent.
        EventClient.registerSafely(this);
        // MoneyInputFilter limits what can be typed into the amount field.
        InputFilter[] filters = {new MoneyInputFilter()};
        etConsumptionAmount.setFilters(filters);
        // Puts the cursor at the end of any text already in the amount field.
        etConsumptionAmount.setSelection(etConsumptionAmount.getText().length());
        // 各输入框的监听
        initEditTextStatus();
        // The lists are created here, before the network and event callbacks that fill them can
        // fire.
        urlList = new ArrayList<>();
        toQiNiuUrlList = new ArrayList<>();
        updateImageToQiNiuList = new ArrayList<>();
        adapter = new CommentDetailPhotoAdapter(this);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The mode is decided before orderId is replaced by "" below; after that replacement an
        // empty id is the only sign of create mode.
        isUpdateData = !TextUtils.isEmpty(orderId);
        // The button label differs by mode: edit mode submits for review, create mode leads to
        // paying a deposit.
        btnCommit.setText(isUpdateData ? "提交审核" : "缴纳保证金");
        if(TextUtils.isEmpty(orderId)){
            orderId = "";
        }
        // With an empty id the request still returns the agency and category lists; only a
        // non-empty id makes the response fill the form.
        sendAgencyListReq(orderId);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers are ignored, so the previous selection and flags stay as they were.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQ_CODE) {
                HospitalInfoEntity hospitalInfoEntity = (HospitalInfoEntity) data.getSerializableExtra("extra_agency");
                String name = hospitalInfoEntity.name;
                // A blank agency name is shown as "--", but hasAgency still becomes true.
                String areaInfo = TextUtils.isEmpty(name) ? "--" : name;
                tvAreaInfo.setText(areaInfo);
                tvAreaInfo.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                agencyId = hospitalInfoEntity.hospitalId;
                hasAgency = true;
                MDDLogUtil.v("onActivityResult", "name="+areaInfo+",hospitalId="+ agencyId);
            } else if(requestCode == REQ_CODE_CATEGORY){
                ProjectInfoEntity projectInfoEntity = (ProjectInfoEntity) data.getSerializableExtra("extra_project");
                ChildProjectInfoEntity childProjectInfoEntity = (ChildProjectInfoEntity) data.getSerializableExtra("extra_child_project");
                ptype = projectInfoEntity.ptype;
                oneLevelTitle = projectInfoEntity.title;
                projectId = childProjectInfoEntity.projectId;
                twoLevelTitle = childProjectInfoEntity.title;
                tvProjectCategory.setText(oneLevelTitle + "-" + twoLevelTitle);
                tvProjectCategory.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                hasProjectCategory = true;
                MDDLogUtil.v("onActivityResult", "title="+oneLevelTitle+",ptype=" + ptype);
                MDDLogUtil.v("onActivityResult", "childTitle="+twoLevelTitle+",projectId=" + projectId);
            }
            // Either pick may complete the last missing field, so the commit button is
            // re-evaluated.
            checkButtonState();
        }
    }

    @OnClick({R.id.tv_area_info, R.id.tv_max_photo_num, R.id.tv_send_verify_code, R.id.tv_project_category,
            R.id.iv_pic_sms_code, R.id.btn_commit_apply})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.tv_area_info:
                // isNotFastClick debounces repeated taps; the category row below has no such
                // guard.
                if(!CommonUtil.isNotFastClick()){
                    return;
                }
                SelectAgencyListActivity.start(AddMeiLiFangProjectActivity.this, REQ_CODE, agencyId, hospitalInfoList);
                break;
            case R.id.tv_max_photo_num:
                if(!CommonUtil.isNotFastClick()){
                    return;
                }
                if(urlList == null){
                    urlList = new ArrayList<>();
                }
                // Exactly 5 blocks a new pick; the picker may still return more than fit, and
                // onSelectPhotoEvent rejects that batch.
                if(urlList.size() == 5){
                    showToast("当前最多只能选取5张照片!");
                    return;
                }
                PermissionHelper.requestPermission(this, getPermissionListener(TAG_INVOICE, "选择发票票据", true));
                break;
            case R.id.tv_send_verify_code:
                if(!CommonUtil.isNotFastClick()){
                    return;
                }
                String inputPhone = etMobile.getText().toString();
                // Only an empty mobile is rejected here; the picture code's length is enforced by
                // that watcher, which makes this view clickable only at 4 or more characters.
                if (TextUtils.isEmpty(inputPhone)) {
                    showToast("请输入手机号");
                    return;
                }
                String inputPicVerifyCode = etPicverificationCode.getText().toString();
                getVerificationCodeAsyncTask(inputPhone, inputPicVerifyCode);
                break;
            case R.id.tv_project_category:
                MeiLiFangCategoryActivity.start(AddMeiLiFangProjectActivity.this,
                        projectList, ptype, oneLevelTitle, projectId, twoLevelTitle, REQ_CODE_CATEGORY);
                break;
            case R.id.iv_pic_sms_code:
                String refreshPicVerification = etMobile.getText().toString();
                MDDLogUtil.v("刷新图形验证码-mobile", refreshPicVerification);
                // An empty mobile does nothing silently; a shorter one gets a toast asking for 11
                // digits.
                if(TextUtils.isEmpty(refreshPicVerification)){
                    return;
                }
                if(refreshPicVerification.length() >= 11){
                    generatePictureVerifyCodeUrl(ivPicSmsCode, refreshPicVerification);
                } else {
                    showToast("请输入11位数长度手机号");
                }
                break;
            case R.id.btn_commit_apply:
                if(!CommonUtil.isNotFastClick()){
                    return;
                }
                // The non-cancelable dialog stays up until an upload or request callback dismisses
                // it.
                LoadingDialog.getInstance().showDimmed(this, "项目上传中...", false);
                // Deletion is switched off before uploading so urlList keeps the size that the
                // upload counters and the size checks are compared against. bindDataToAdapter
                // switches it back on, as does a failed upload token request.
                adapter.setDeletable(false);
                // Both modes follow the same rule: if an earlier batch finished and its result
                // list is still as long as urlList, resubmit at once; otherwise fetch a token and
                // upload again. Example: after a failed create request clears toQiNiuUrlList, the
                // next tap compares 0 with 3 photos and uploads all 3 again.
                if (isUpdateData) {
                    if(isUploadImgSuccess){
                        if(urlList.size() == updateImageToQiNiuList.size()){
                            sendUpdateReq(orderId);
                        } else {
                            startFromQiNiuGetToken(urlList, true);
                        }
                    } else {
                        startFromQiNiuGetToken(urlList, true);
                    }
                } else {
                    if(isUploadImgSuccess){
                        if(urlList.size() == toQiNiuUrlList.size()){
                            sendCommitReq();
                        } else {
                            startFromQiNiuGetToken(urlList, false);
                        }
                    } else {
                        startFromQiNiuGetToken(urlList, false);
                    }
                }
                break;
        }
    }

    private void getVerificationCodeAsyncTask(String mobile, String picVerifyCode) {
        // The dialog is dismissed in every callback of the request below.
        LoadingDialog.getInstance().showDimmed(mContext, getString(R.string.text_verify_code_sending), false);
        // The third argument is a fixed type value, the same one generatePictureVerifyCodeUrl
        // signs.
        HttpUtil.getSmsVerificationCode(mobile, picVerifyCode, "1lskmd4jo")
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        LoadingDialog.getInstance().dismiss();
                        try {
                            showToast(R.string.toast_verify_code_sent);
                            // 页面切换时的倒计时校正
                            ((MddApp) getApplication()).setMLFAddProjectCountdownTime(System.currentTimeMillis());
                            // Starting the runnable disables the send button and begins the 60
                            // second countdown.
                            if(mHandler != null){
                                mHandler.post(mRunnable);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    private void generatePictureVerifyCodeUrl(ImageView imageView, String mobile) {
        // Debounced, which also drops rapid reloads triggered by the mobile watcher on each
        // keystroke.
        if(!CommonUtil.isNotFastClick()) {
            return;
        }
        LinkedHashMap<String, String> params = new LinkedHashMap<>();
        String type = "1lskmd4jo";
        params.put("mobile", mobile);
        params.put("type", type);
        // nextInt(10) gives 0 to 9, so r ranges from 1 to 10 and varies the image URL between
        // requests.
        int r = new Random().nextInt(10);
        params.put("r", ""+(r+1));
        // The parameters are signed before the URL is built; the keys of the returned map set the
        // query string.
        LinkedHashMap<String, String> signData = HttpUtil.signParams(params);
        String url = "";
        List<String> map = new ArrayList<String>(signData.keySet());
        // Joins the key=value pairs in the map's iteration order, with '&' between them but not
        // after the last. Example: {mobile=m, type=t, r=3} becomes "mobile=m&type=t&r=3".
        for (int i = 0; i < map.size(); i++) {
            String key = map.get(i);
            String value = signData.get(key);
            if (i == map.size() - 1) {
                url = url + key + "=" + value;
            } else {
                url = url + key + "=" + value + "&";
            }
        }
        // The joined pairs are appended after fixed route parameters.
        url = "https://api.example/?m=sms&a=verify&" + url;
        MDDLogUtil.v("url", url);
        displayPictureVerifyCode(imageView, url);
    }

    public void displayPictureVerifyCode(ImageView imageView, String url){
        // Both Glide caches are skipped so that every load fetches a new picture code instead of a
        // stale image.
        Glide.with(imageView.getContext())
                .load(url).skipMemoryCache(true)
                .listener(new RequestListener<String, GlideDrawable>() {
                    @Override
                    public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean b) {
                        MDDLogUtil.v("model-图片加载失败", model);
                        // On failure the placeholder is set as the background; returning false
                        // lets Glide still apply its own error handling to the target.
                        ivPicSmsCode.setBackgroundResource(R.mipmap.icon_sms_code_default);
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable glideDrawable, String model, Target<GlideDrawable> target, boolean b, boolean b1) {
                        MDDLogUtil.v("model-图片加载成功", model);
                        return false;
                    }
                })
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imageView);
    }

    /**
     * Delivered on the main thread, since it updates views and urlList directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectImageEvent event) {
        if (event.mediaList == null) {
            return;
        }
        // 只处理发票图片的选取结果
        if(TextUtils.isEmpty(event.tag) || !TextUtils.equals(event.tag, TAG_INVOICE)){
            return;
        }
        List<MediaBean> list = event.mediaList;
        if(list == null){
            ToastUtil.show(mContext, "图片选取失败,请重新选择!");
            return;
        }
        int selectPhotoSize = list.size();
        int urlSize = urlList.size();
        MDDLogUtil.e("urlSize="+urlSize+",selectPhotoSize="+selectPhotoSize);
        // The whole batch is rejected if it would pass 5 photos. Example: 3 already held plus 3
        // selected is 6, so nothing from the batch is added.
        if(urlSize + selectPhotoSize > 5){
            ToastUtil.show(this, "最多只能选取5张照片!");
            return;
        }
        for (int i = 0; i < list.size(); i++) {
            MediaBean mediaBean = list.get(i);
            long photoSize = mediaBean.getPhotoSize();
            String realPath = mediaBean.getRealPath();
            MDDLogUtil.e("realPath="+realPath);
            // A photo with size 0 or less stops the loop; photos before it stay added, and the
            // rest of the batch is dropped.
            if(photoSize <= 0){
                ToastUtil.show(mContext, "第" + (i + 1) + "张图片选取失败,请重新选择!");
                break;
            }
            // A photo with an empty path is skipped without a message.
            if (!TextUtils.isEmpty(realPath)) {
                urlList.add(realPath);
            }
        }
        // The button is checked before binding because the flags depend on urlList's size.
        checkButtonState();
        bindDataToAdapter(urlList);
    }

    private PermissionHelper.PermissionListener getPermissionListener(String photoTag, String photoTitle, boolean isNeedTakePhoto) {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                // Passes a limit of 5 and multi-select mode; the result comes back through
                // EventBus tagged with photoTag, not through onActivityResult.
                PhotoPickerAty_Mdd.start(AddMeiLiFangProjectActivity.this, photoTitle, photoTag, 5, PhotoPickerAty_Mdd.MODE_MULTI, isNeedTakePhoto, 0, true, false);
            }

            @Override
            public void onFailure() {
                AddMeiLiFangProjectActivity.this.showToast("授权相册失败，请重新授权!");
            }
        };
    }

    private void bindDataToAdapter(List<String> photoList) {
        int size = photoList.size();
        // An empty list leaves the adapter unbound and the count label unchanged.
        if(photoList.size() == 0){
            MDDLogUtil.warn("photoList size is 0.");
            return;
        }
        // 记录最大图片数量,添加或者删除都要加上
        maxPhotoCount = size;
        showPhotoCount(maxPhotoCount);
        adapter.setPhotoList(photoList);
        // Deletion is turned back on here, which also ends the lock set during a commit.
        adapter.setDeletable(true);
        photoGridLayout.setAdapter(adapter);
        // Both callers pass urlList itself, so removing from photoList here also shrinks urlList,
        // which the counters and checkButtonState read.
        adapter.setDelListener(new CommentDetailPhotoAdapter.OnDelPhotoListener() {
            @Override
            public void doDelPhoto(int pos) {
                try{
                    // pos is the index reported by the adapter; the catch absorbs an out-of-range
                    // index.
                    photoList.remove(pos);
                    adapter.notifyPhotoChanged(false);
                    maxPhotoCount = photoList.size();
                    showPhotoCount(maxPhotoCount);
                    checkButtonState();
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        });
    }

    private void initEditTextStatus() {
        // The mobile and picture-code fields each get two watchers: these reload the picture code
        // and toggle the send button, while the ones added below update the validity tags.
        etMobile.addTextChangedListener(getMobileTextWatcher());
        etPicverificationCode.addTextChangedListener(getPicVerifyCodeTextWatcher());

        // Each tag is seeded with false before its watcher is attached, so checkButtonState always
        // finds a Boolean.
        etConsumptionAmount.setTag(false);
        etConsumptionAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                showYuanLabel(s.toString());
                // Any non-empty text counts as an amount; whether it is above zero only affects
                // the currency symbol.
                etConsumptionAmount.setTag(s.length() > 0);
                checkButtonState();
            }
        });

        etMobile.setTag(false);
        etMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The check is length only, 11 or more characters; the characters themselves are
                // not validated here.
                etMobile.setTag(s.length() >= 11);
                checkButtonState();
            }
        });

        etPicverificationCode.setTag(false);
        etPicverificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The picture code counts as filled at 4 or more characters.
                etPicverificationCode.setTag(s.length() >= 4);
                checkButtonState();
            }
        });

        etSmsVerificationCode.setTag(false);
        etSmsVerificationCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The SMS code counts as filled at 6 or more characters.
                etSmsVerificationCode.setTag(s.length() >= 6);
                checkButtonState();
            }
        });

        etReferrerMobile.setTag(false);
        etReferrerMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The referrer mobile uses the same 11-character rule and is also required before
                // the button enables.
                etReferrerMobile.setTag(s.length() >= 11);
                checkButtonState();
            }
        });

        etRemarkInfo.setTag(false);
        etRemarkInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The counter updates on every change, before the length cap below is applied.
                tvMaxRemarkLength.setText(s.length() + "/100");
            }

            @Override
            public void afterTextChanged(Editable s) {
                etRemarkInfo.setTag(s.length() > 0);
                checkButtonState();
                int length = s.length();
                // Text over 100 characters is cut back to 100. Example: pasting 105 characters
                // deletes the last 5. The edits re-enter this watcher with 100 characters, which
                // does not exceed the limit, so the branch does not repeat.
                if (length > 100) {
                    ToastUtil.show(mContext, "你输入的字数已经超过了限制!");
                    etRemarkInfo.setText(s.delete(100, length));
                    etRemarkInfo.setSelection(etRemarkInfo.length());
                    tvMaxRemarkLength.setText(s.length() + "/100");
                }
            }
        });
    }

    private TextWatcher getMobileTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String refreshPicVerification = s.toString();
                // At 11 or more characters a fresh picture code is requested for that number;
                // below that the placeholder image comes back.
                if(refreshPicVerification.length() >= 11){
                    generatePictureVerifyCodeUrl(ivPicSmsCode, refreshPicVerification);
                } else {
                    PhotoLoader.loadResource(ivPicSmsCode, R.mipmap.icon_sms_code_default);
                }
            }
        };
    }

    private TextWatcher getPicVerifyCodeTextWatcher() {
        return new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The send button becomes active only with a code of 4 or more characters and no
                // countdown running; otherwise it is greyed and not clickable.
                boolean enableClick = s.toString().length() >= 4;
                // true：判断是倒计时结束后,才改变布局
                if(enableClick && !isCountdown){
                    tvSendVerifyCode.setTextColor(ContextCompat.getColor(mContext, R.color.c_c00000));
                    tvSendVerifyCode.setClickable(true);
                    tvSendVerifyCode.setFocusable(true);
                } else {
                    tvSendVerifyCode.setTextColor(ContextCompat.getColor(mContext, R.color.c_d1d1d1));
                    tvSendVerifyCode.setClickable(false);
                    tvSendVerifyCode.setFocusable(false);
                }
            }
        };
    }

    // rmb符号（< ￥ >）是否需要显示
    private void showYuanLabel(String inputText) {
        // BigDecimal parses the filtered input; the symbol appears only for values above zero, so
        // "0" or "0.00" hides it.
        if (!TextUtils.isEmpty(inputText)) {
            BigDecimal bigDecimal = new BigDecimal(inputText);
            if (bigDecimal.compareTo(zeroDecimal) > 0) {
                tvRmbSymbol.setVisibility(View.VISIBLE);
            } else {
                tvRmbSymbol.setVisibility(View.GONE);
            }
        } else {
            tvRmbSymbol.setVisibility(View.GONE);
        }
    }

    private void showPhotoCount(int count) {
        // The limit of 5 matches the limits in onClickView and onSelectPhotoEvent.
        String value = count + "/" + 5;
        tvMaxPhotoNumber.setText(value);
    }

    /**
     * 各个输入框状态验证
     */
    private void checkButtonState() {
        // Every flag here is true when its field is filled or valid. The button enables only when
        // all nine hold: at least one photo, agency and category chosen,
        // an amount typed, mobile and referrer mobile of 11 or more characters, a picture code of
        // 4 or more, an SMS code of 6 or more, and a remark that is not empty.
        boolean hasImgList = urlList.size() > 0;
        // Each cast unboxes the Boolean set by initEditTextStatus; a null tag would throw here.
        boolean hasAmount = (boolean) etConsumptionAmount.getTag();
        boolean hasMobile = (boolean) etMobile.getTag();
        boolean hasPicCode = (boolean) etPicverificationCode.getTag();
        boolean hasSmsCode = (boolean) etSmsVerificationCode.getTag();
        boolean hasReferrerMobile = (boolean) etReferrerMobile.getTag();
        boolean hasRemark = (boolean) etRemarkInfo.getTag();
        MDDLogUtil.v("checkButtonState-isEmptyImgList", hasImgList);
        MDDLogUtil.v("checkButtonState-isEmptyAgency", hasAgency);
        MDDLogUtil.v("checkButtonState-isEmptyAmount", hasAmount);
        MDDLogUtil.v("checkButtonState-isEmptyMobile", hasMobile);
        MDDLogUtil.v("checkButtonState-isEmptyPicCode", hasPicCode);
        MDDLogUtil.v("checkButtonState-isEmptySmsCode", hasSmsCode);
        MDDLogUtil.v("checkButtonState-isEmptyRemark", hasRemark);
        // The SMS code is among the required fields, so the button stays disabled until a code has
        // been received and typed.
        if (hasImgList && hasAgency && hasReferrerMobile && hasProjectCategory
                && hasAmount && hasMobile && hasPicCode && hasSmsCode && hasRemark) {
            btnCommit.setEnabled(true);
        } else {
            btnCommit.setEnabled(false);
        }
    }

    private void sendAgencyListReq(String orderId) {
        // No loading dialog is shown for this request; errors only raise a toast.
        HttpUtil.getMlfReviewDetail(orderId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<MeiLiFangReviewDetailResp>>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        showToast(msg);
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        showToast(msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<MeiLiFangReviewDetailResp> data) {
                        try{
                            MeiLiFangReviewDetailResp mlfDetailResp = data.getData();
                            if(mlfDetailResp == null){
                                return;
                            }
                            // The lists are stored in both modes, because the pickers need them
                            // even when creating.
                            hospitalInfoList = mlfDetailResp.hospitalInfoList;
                            projectList = mlfDetailResp.projectList;
                            // This checks the parameter, so in create mode, with "", only the
                            // lists are stored.
                            if(!TextUtils.isEmpty(orderId)){
                                bindDataToView(mlfDetailResp);
                            }
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * 进行数据填充
     */
    private void bindDataToView(MeiLiFangReviewDetailResp mlfDetailResp) {
        MedicalInfoEntity medicalInfo = mlfDetailResp.medicalInfo;
        if(medicalInfo != null){
            List<String> imgList = medicalInfo.imgList;
            if(imgList != null && imgList.size() > 0){
                // urlList now refers to the server's list object, so later deletions and uploads
                // act on that list.
                urlList = imgList;
                bindDataToAdapter(imgList);
            }

            agencyId = medicalInfo.hospitalId;
            String ptypeTemp = medicalInfo.ptype;
            // An empty value becomes 0; a non-numeric value throws NumberFormatException, which
            // the catch in onSuccess absorbs, leaving the later fields unfilled.
            ptype = Integer.valueOf(TextUtils.isEmpty(ptypeTemp) ? "0" : ptypeTemp);
            projectId = medicalInfo.projectId;

            String hospitalName = medicalInfo.hospitalName;
            if(!TextUtils.isEmpty(hospitalName)){
                hasAgency = true;
                tvAreaInfo.setText(hospitalName);
                tvAreaInfo.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
            }

            String categoryName = medicalInfo.categoryName;
            String categoryTitle = medicalInfo.ptitle;
            // Both parts are needed for the "category-title" label and the flag; if either is
            // missing the row stays unselected.
            if(!TextUtils.isEmpty(categoryName) && !TextUtils.isEmpty(categoryTitle)){
                hasProjectCategory = true;
                tvProjectCategory.setText(categoryName + "-" + categoryTitle);
                tvProjectCategory.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
            }

            String money = medicalInfo.money;
            money = TextUtils.isEmpty(money) ? "" : money;
            // setText fires the field watchers, so the tags and the button state follow the
            // pre-filled values. The picture and SMS codes are not pre-filled, so the button stays
            // disabled until they are typed.
            etConsumptionAmount.setText(money);

            String medicalMobile = medicalInfo.medicalMobile;
            medicalMobile = TextUtils.isEmpty(medicalMobile) ? "" : medicalMobile;
            etMobile.setText(medicalMobile);

            String referrerMobile = medicalInfo.mobile;
            referrerMobile = TextUtils.isEmpty(referrerMobile) ? "" : referrerMobile;
            etReferrerMobile.setText(referrerMobile);

            String remark = medicalInfo.remark;
            remark = TextUtils.isEmpty(remark) ? "" : remark;
            etRemarkInfo.setText(remark);
        }
    }

    // ====================================================启动七牛上传操作
    private void startFromQiNiuGetToken(List<String> list, boolean isUpdateData) {
        // On a failed token request the dialog closes and deletion is re-enabled, so the user can
        // edit the photos and try again.
        QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(), new NetSubscriber<BaseEntity>() {
            @Override
            public void onConnectionTimeout(String msg) {
                super.onConnectionTimeout(msg);
                LoadingDialog.getInstance().dismiss();
                adapter.setDeletable(true);
                ToastUtil.show(mContext, msg);
            }
            @Override
            public void onError(int code, String msg, String url) {
                super.onError(code, msg, url);
                LoadingDialog.getInstance().dismiss();
                adapter.setDeletable(true);
                ToastUtil.show(mContext, msg);
            }
            @Override
            public void onSuccess(BaseEntity data) {
                try {
                    // The token is the response payload, passed unchanged to every upload in this
                    // batch.
                    String result = (String) data.getData();

                    MDDLogUtil.e("qiniu-token received");
                    if(list == null){
                        return;
                    }
                    // 获取七牛token成功
                    int size = list.size();
                    // The lists and counters for the chosen mode are reset first, so that a retry
                    // counts only the current batch.
                    if(isUpdateData){
                        updateImageToQiNiuList.clear();
                        updateUploadQiNiuPhotoCount = 0;
                        uploadQiNiuCount = 0;
                        for (int i = 0; i < size; i++) {
                            String url = list.get(i);
                            MDDLogUtil.e("url="+ url);
                            // Remote entries are copied straight into the result list; the request
                            // below is made only if every entry was remote, when the list reaches
                            // size. Example: 3 remote URLs give sizes 1, 2, 3, and at 3 the update
                            // is sent without any upload.
                            if(url.startsWith(IMG_PREFIX)){
                                updateImageToQiNiuList.add(url);
                                if(updateImageToQiNiuList.size() == size){
                                    paramsImgUrl = new Gson().toJson(updateImageToQiNiuList);
                                    MDDLogUtil.e("qiniuUrl-string-update-没修改过="+ paramsImgUrl);
                                    sendUpdateReq(orderId);
                                }
                            } else {
                                // The started-upload count is incremented before each upload
                                // begins; the completion handler compares successes against it.
                                uploadQiNiuCount++;
                                startUploadPhotoToQN(url, result, size, true);
                            }
                        }
                    } else {
                        toQiNiuUrlList.clear();
                        uploadQiNiuPhotoCount = 0;
                        addUploadQiNiu = 0;
                        for (int i = 0; i < size; i++) {
                            String url = list.get(i);
                            MDDLogUtil.e("url="+ url);
                            if(url.startsWith(IMG_PREFIX)){
                                toQiNiuUrlList.add(url);
                                if(toQiNiuUrlList.size() == size){
                                    paramsImgUrl = new Gson().toJson(toQiNiuUrlList);
                                    MDDLogUtil.e("qiniuUrl-string-add-没修改过="+ paramsImgUrl);
                                    sendUpdateReq(orderId);
                                }
                            } else {
                                // Create mode counts started uploads in addUploadQiNiu, which the
                                // completion check compares with the number of successes.
                                addUploadQiNiu++;
                                startUploadPhotoToQN(url, result, size, false);
                            }
                        }
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }
        }, 2);
    }

    private void startUploadPhotoToQN(String url, String uploadToken, int totalSize, boolean isUpdateData) {
        // Each local photo is compressed and uploaded under the given token; the handler below
        // runs once per photo, in completion order.
        QiNiuUploadHelper.compressAndUploadWithFallback(
                mContext,
                url,
                "hospital",
                uploadToken,
                new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        MDDLogUtil.e("QiNiu----info:" + info + ";response:" + response + ";key:" + key);
                        // On success the returned key, not the local path, is appended, so the
                        // result list order follows completion, not urlList.
                        if(info.isOK()){
                            if(isUpdateData){
                                updateUploadQiNiuPhotoCount++;
                                updateImageToQiNiuList.add(key);
                            } else {
                                uploadQiNiuPhotoCount++;
                                toQiNiuUrlList.add(key);
                            }
                        } else {
                            // Any failure clears the mode's result list, remote entries included,
                            // so the size comparison in onClickView will force a full re-upload.
                            MDDLogUtil.warn("QiNiu----upload photo fail.");
                            if(isUpdateData){
                                if(updateImageToQiNiuList != null && updateImageToQiNiuList.size() != 0){
                                    updateImageToQiNiuList.clear();
                                }
                            } else {
                                if(toQiNiuUrlList != null && toQiNiuUrlList.size() != 0){
                                    toQiNiuUrlList.clear();
                                }
                            }
                        }
                        // 所有图片上传七牛成功,拼接图片地址
                        if(isUpdateData) {
                            if(updateImageToQiNiuList == null){
                                return;
                            }
                            int qiniuUrlSize = updateImageToQiNiuList.size();
                            MDDLogUtil.e("QiNiu----qiniuUrlSize=" + qiniuUrlSize);
                            MDDLogUtil.e("QiNiu----updateUploadQiNiuPhotoCount=" + updateUploadQiNiuPhotoCount);
                            MDDLogUtil.e("QiNiu----uploadQiNiuCount=" + uploadQiNiuCount);
                            // The update is sent once successes equal the uploads started.
                            // Example: 2 local photos: the first completion gives 1 of 2 and
                            // waits, the second gives 2 of 2 and submits.
                            if(updateUploadQiNiuPhotoCount == uploadQiNiuCount){
                                LoadingDialog.getInstance().dismiss();
                                isUploadImgSuccess = true;
                                MDDLogUtil.e("upload photo success.");
                                paramsImgUrl = new Gson().toJson(updateImageToQiNiuList);
                                MDDLogUtil.e("qiniuUrl-string="+ paramsImgUrl);
                                sendUpdateReq(orderId);
                            } else if(!info.isOK()){
                                MDDLogUtil.e("upload photo fail.");
                                showToast("上传图片失败,请重新选择上传");
                                LoadingDialog.getInstance().dismiss();
                            }
                        } else{
                            MDDLogUtil.e("QiNiu----uploadQiNiuPhotoCount="+ uploadQiNiuPhotoCount);
                            int qiniuUrlSize = toQiNiuUrlList.size();
                            // Any of three equalities finishes the batch. Example: 1 remote and 2
                            // local photos give totalSize 3 and addUploadQiNiu 2; after the second
                            // success uploadQiNiuPhotoCount is 2, matching addUploadQiNiu, and the
                            // list holds 3 entries.
                            if((totalSize == uploadQiNiuPhotoCount) || (totalSize == qiniuUrlSize) || (addUploadQiNiu == uploadQiNiuPhotoCount)){
                                isUploadImgSuccess = true;
                                MDDLogUtil.e("upload photo success.");
                                paramsImgUrl = new Gson().toJson(toQiNiuUrlList);
                                MDDLogUtil.e("qiniuUrl-string="+ paramsImgUrl);
                                // sendCommitReq reads paramsImgUrl, so it must be set before this
                                // call.
                                sendCommitReq();
                            } else {
                                MDDLogUtil.e("upload photo fail.");
                                LoadingDialog.getInstance().dismiss();
                            }
                        }
                    }
                });
    }

    private void sendCommitReq() {
        // The area text and the picture code are read only for logging; the request sends agencyId
        // and the image JSON from fields instead.
        String paramAreaInfo = tvAreaInfo.getText().toString();
        String paramConsumptionAmount = etConsumptionAmount.getText().toString();
        String paramMobile = etMobile.getText().toString();
        String paramPicCode = etPicverificationCode.getText().toString();
        String paramSmsCode = etSmsVerificationCode.getText().toString();
        String paramReferrerMobile = etReferrerMobile.getText().toString();
        String paramRemarkInfo = etRemarkInfo.getText().toString();

        MDDLogUtil.v("AddMeiLiFangProjectActivity-agencyId", agencyId);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramAreaInfo", paramAreaInfo);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramConsumptionAmount", paramConsumptionAmount);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramMobile", paramMobile);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramSmsCode", paramSmsCode);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramPicCode", paramPicCode);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramReferrerMobile", paramReferrerMobile);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramRemarkInfo", paramRemarkInfo);

        // ptype goes out as a string; paramsImgUrl is the JSON array built from the upload
        // results.
        sendUploadAddReq(paramSmsCode, paramReferrerMobile, agencyId, String.valueOf(ptype),
                projectId, paramMobile, paramConsumptionAmount, paramRemarkInfo, paramsImgUrl);
    }

    private void sendUploadAddReq(String smsCode, String referrerMobile, String agencyId,
            String ptype, String projectId, String paramMobile, String paramConsumptionAmount,
            String paramRemarkInfo, String paramsImgUrl) {
        HttpUtil.uploadMLFInvoice(smsCode, referrerMobile, agencyId, ptype, projectId, paramMobile, paramConsumptionAmount,
                paramRemarkInfo, paramsImgUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<CommonOrderEntity>>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                        // Resetting the count and clearing the list makes the next commit tap see
                        // a size mismatch and upload every photo again.
                        uploadQiNiuPhotoCount = 0;
                        if(toQiNiuUrlList != null && toQiNiuUrlList.size() != 0){
                            toQiNiuUrlList.clear();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                        uploadQiNiuPhotoCount = 0;
                        if(toQiNiuUrlList != null && toQiNiuUrlList.size() != 0){
                            toQiNiuUrlList.clear();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity<CommonOrderEntity> data) {
                        // The dialog is dismissed before the payload is checked, so every early
                        // return below leaves it closed.
                        LoadingDialog.getInstance().dismiss();
                        try{
                            CommonOrderEntity commonOrderEntity = data.getData();
                            if(commonOrderEntity == null){
                                return;
                            }
                            String orderId = commonOrderEntity.oid;
                            // Both the order id and the order number are required before the
                            // payment screen opens; if either is blank a toast shows and nothing
                            // else happens.
                            if(TextUtils.isEmpty(orderId)){
                                showToast("orderId cannot be empty");
                                return;
                            }

                            String orderNumber = commonOrderEntity.orderNumber;
                            if(TextUtils.isEmpty(orderNumber)){
                                showToast("orderNumber cannot be empty");
                                return;
                            }
                            // The same fixed source value is passed for both the HTTP and local
                            // origin parameters of PayOrderAty.
                            int payHttpFrom = 23;
                            int payLocalFrom = 23;
                            PayOrderAty.start(mContext, orderId, orderNumber, commonOrderEntity.payFrom, payHttpFrom, payLocalFrom);
                        } catch (Exception e){
                            try {
                                e.printStackTrace();
                            } catch (Exception e1) {
                                e1.printStackTrace();
                            }
                        }
                    }
                });
    }

    // ======================================================edit项目
    private void sendUpdateReq(String orderId) {
        // Like sendCommitReq, the area text and picture code are only logged.
        String paramAreaInfo = tvAreaInfo.getText().toString();
        String paramConsumptionAmount = etConsumptionAmount.getText().toString();
        String paramMobile = etMobile.getText().toString();
        String paramPicCode = etPicverificationCode.getText().toString();
        String paramSmsCode = etSmsVerificationCode.getText().toString();
        String paramReferrerMobile = etReferrerMobile.getText().toString();
        String paramRemarkInfo = etRemarkInfo.getText().toString();

        MDDLogUtil.v("AddMeiLiFangProjectActivity-agencyId", agencyId);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramAreaInfo", paramAreaInfo);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramConsumptionAmount", paramConsumptionAmount);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramMobile", paramMobile);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramSmsCode", paramSmsCode);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramPicCode", paramPicCode);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramReferrerMobile", paramReferrerMobile);
        MDDLogUtil.v("AddMeiLiFangProjectActivity-paramRemarkInfo", paramRemarkInfo);

        // The order id comes from the caller; paramsImgUrl must have been set by the token or
        // upload path beforehand.
        sendUpdateDataReq(orderId, paramSmsCode, paramReferrerMobile, agencyId,
                String.valueOf(ptype), projectId, paramMobile, paramConsumptionAmount,
                paramRemarkInfo, paramsImgUrl);
    }

    private void sendUpdateDataReq(String orderId, String smsCode, String referrerMobile,
            String agencyId, String ptype, String projectId, String mobile, String money,
            String remark, String imgUrl) {
        HttpUtil.updateMLFInvoice(orderId, smsCode, referrerMobile, agencyId,
                ptype, projectId, mobile, money, remark, imgUrl)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity>() {
                    @Override
                    public void onError(int code, String msg, String url) {
                        super.onError(code, msg, url);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                        // Clearing the list makes the next commit tap upload again, since its size
                        // no longer matches urlList.
                        if(updateImageToQiNiuList != null && updateImageToQiNiuList.size() > 0){
                            updateImageToQiNiuList.clear();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String msg) {
                        super.onConnectionTimeout(msg);
                        LoadingDialog.getInstance().dismiss();
                        showToast(msg);
                        if(updateImageToQiNiuList != null && updateImageToQiNiuList.size() > 0){
                            updateImageToQiNiuList.clear();
                        }
                    }

                    @Override
                    public void onSuccess(BaseEntity data) {
                        LoadingDialog.getInstance().dismiss();
                        try{
                            // The refresh event lets EventBus subscribers reload their data before
                            // the review detail for this order opens; this activity itself is not
                            // finished here.
                            RefreshDataEvent event = new RefreshDataEvent();
                            event.setRefresh(true);
                            EventClient.postEvent(event);
                            MeiLiFangReviewDetailActivity.start(mContext, orderId);
                        } catch (Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering and removing the callbacks stops event delivery and countdown ticks once
        // the views are gone; the stored send time stays in the application object.
        EventClient.unregisterSafely(this);
        if(mHandler != null){
            mHandler.removeCallbacks(mRunnable);
        }
    }

    public Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            // The time is read from the application on each tick rather than from sendTime, so a
            // new send restarts the countdown.
            long countdownTime = ((MddApp) getApplication()).getMLFAddProjectCountdownTime();
            long offset = System.currentTimeMillis() - countdownTime;
            // After 60 000 ms the countdown ends: the button is reset and the runnable is not
            // rescheduled.
            if(offset > (1000 * 60)){
                isCountdown = false;
                tvSendVerifyCode.setEnabled(true);
                tvSendVerifyCode.setClickable(true);
                tvSendVerifyCode.setFocusable(true);
                tvSendVerifyCode.setText("获取验证码");
                tvSendVerifyCode.setTextColor(ContextCompat.getColor(mContext, R.color.c_c00000));
            } else {
                isCountdown = true;
                tvSendVerifyCode.setEnabled(false);
                tvSendVerifyCode.setClickable(false);
                tvSendVerifyCode.setFocusable(false);
                tvSendVerifyCode.setTextColor(ContextCompat.getColor(mContext, R.color.c_d1d1d1));
                // Integer division gives the seconds left. Example: an offset of 25 400 ms gives
                // 60 - 25 = 35. At exactly 60 000 ms this shows 0 and schedules one more tick.
                long residueCountdownTime = 60 - offset / 1000;
                tvSendVerifyCode.setText("重新获取(" + residueCountdownTime + ")");
                // Reposting every 1000 ms keeps the label updated until the offset passes 60 000
                // ms.
                mHandler.postDelayed(this, 1000);// 循环调用此runnable对象
            }
        }
    };
}
