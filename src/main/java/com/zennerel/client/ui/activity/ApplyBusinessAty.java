/*
 * Runs a merchant application form in add, edit or read-only detail mode, chosen by an intent
 * extra. Text watchers, the area picker and two photo-picker results set flags that
 * checkCommitBtnState combines to enable submit. In add mode, each picked local photo is uploaded
 * to Qiniu under its own fetched token; once every expected key returns, both photo groups are
 * serialized with Gson and the form is posted. In edit mode, uploaded or already-remote URLs pass
 * through a Handler, then one EventBus event per group, before the same post. Edit and detail
 * modes first load the saved application.
 */
package com.zennerel.client.ui.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.app.controller.UserController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.BeautyPhotoModel;
import com.zennerel.client.model.QualificationPhotoEntity;
import com.zennerel.client.model.QualificationPhotoModel;
import com.zennerel.client.model.StorePhotoEntity;
import com.zennerel.client.model.event.ApplyEvent;
import com.zennerel.client.model.event.EditApplyEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.IndustryShowResp;
import com.zennerel.client.model.net.stationed.BusinessApplyDetailResp;
import com.zennerel.client.model.net.stationed.BusinessApplyInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.adapter.stationed.IndustryTypeAdapter;
import com.zennerel.client.ui.adapter.stationed.QualificationPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.zennerel.client.view.citypickerview.CityConfig;
import com.zennerel.client.view.citypickerview.CityPickerView;
import com.zennerel.client.view.citypickerview.bean.CityBean;
import com.zennerel.client.view.citypickerview.bean.DistrictBean;
import com.zennerel.client.view.citypickerview.bean.ProvinceBean;
import com.zennerel.client.view.citypickerview.listener.OnCityItemClickListener;
import com.zennerel.client.view.titleBar.TitleBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.gallery.CommentGalleryContainer;
import core.base.views.grid.GridLayoutList;
import core.base.views.recyclerview.GridSpacingItemDecoration;
import core.base.views.recyclerview.HorizontalRecyclerViewItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;

/**
 * 申请成为商家
 */
public class ApplyBusinessAty extends TitleBarAty {

    /**
     * 操作类型
     */
    public static final String EXTRA_OPERATION_KEY = "operation_type";

    /**
     * 申请Id
     */
    public static final String EXTRA_APPLY_ID = "apply_id";

    /**
     * 邀请码
     */
    public static final String EXTRA_INVITATION_CODE = "invitation_code";

    /**
     * 页面来源
     */
    public static final String EXTRA_PAGE_SOURCE = "page_source";

    /**
     * Row showing the invitation code; showApplyDetailInfo makes it visible only in detail mode.
     */
    @BindView(R.id.linear_invitation_code)
    public LinearLayout invitationCodeLinear;

    /**
     * Bottom bar holding the submit button; hidden in detail mode so a read-only application
     * cannot be resubmitted.
     */
    @BindView(R.id.linear_bottom)
    public LinearLayout bottomLinear;

    /**
     * Text block under the form; hidden in detail mode together with the bottom bar.
     */
    @BindView(R.id.linea_bottom_text_desc)
    public LinearLayout bottomTextDescLinear;

    /**
     * Shows the first facade photo, either from the server or the cover just picked; tapping it
     * opens the gallery only in detail mode.
     */
    @BindView(R.id.iv_store_cover_photo)
    public ImageView ivStoreCoverUrl;

    @BindView(R.id.et_store_name)
    public EditText etStoreName;

    @BindView(R.id.et_business_square_meter)
    public EditText etBusinessSquareMeter;

    /**
     * Unit label beside the area field; shown only while that field has text, either from the
     * server value or from the text watcher.
     */
    @BindView(R.id.tv_square_master)
    public TextView tvSquareMaster;

    @BindView(R.id.et_detail_store_address)
    public EditText etStoreDetailAddress;

    @BindView(R.id.et_manager_name)
    public EditText etManagerName;

    /**
     * Submit rejects this field when it holds fewer than 11 characters; the length check counts
     * characters, not digits.
     */
    @BindView(R.id.et_manager_account)
    public EditText etManagerAccount;

    @BindView(R.id.et_manager_email)
    public EditText etManagerEmail;

    @BindView(R.id.et_company_name)
    public EditText etCompanyName;

    @BindView(R.id.et_stores_number)
    public EditText etStoresNumber;

    @BindView(R.id.et_representative_name)
    public EditText etRepresentativeName;

    /**
     * Submit rejects this field when it holds fewer than 18 characters.
     */
    @BindView(R.id.et_id_card)
    public EditText etIDCard;

    /**
     * Holds the cover image and the environment grid; set GONE whenever there are no usable store
     * photos.
     */
    @BindView(R.id.linear_photo_holder)
    public LinearLayout photoHolderLinear;

    /**
     * Opens the store photo picker; made unclickable in detail mode by initViewNotClickListener.
     */
    @BindView(R.id.linear_upload_store_photo)
    public LinearLayout uploadStorePhotoLinear;

    /**
     * Opens the qualification photo picker; made unclickable in detail mode.
     */
    @BindView(R.id.linear_upload_qualification_photo)
    public LinearLayout uploadQualificationPhotoLinear;

    /**
     * Opens the province-city-district picker; made unclickable in detail mode.
     */
    @BindView(R.id.linear_choose_area)
    public LinearLayout chooseAreaLinear;

    /**
     * Filled with the customer service number from UserController in add and edit modes, only when
     * that number is non-empty.
     */
    @BindView(R.id.tv_service_tel)
    public TextView tvServiceTel;

    /**
     * Detail mode writes the bare invitation code here, while add and edit modes write a prefixed
     * code into tvInvitationCodeValue.
     */
    @BindView(R.id.tv_invitation_code_tip)
    public TextView tvInvitationCodeTip;

    /**
     * Receives the prefixed invitation code in add and edit modes, or an error text in add mode
     * when no code came with the intent.
     */
    @BindView(R.id.tv_invitation_code_value)
    public TextView tvInvitationCodeValue;

    @BindView(R.id.tv_upload_photo_tip)
    public TextView tvUploadPhotoTip;

    @BindView(R.id.tv_qualification_photo_tip)
    public TextView tvQualificationPhotoTip;

    /**
     * Three-column grid of industry types, configured in initAdapter.
     */
    @BindView(R.id.rv_industry_type)
    public RecyclerView rvIndustryType;

    /**
     * Horizontal strip of qualification photos, configured in initQualificationAdapter; hidden
     * when no qualification photos are available.
     */
    @BindView(R.id.rv_store_qualification)
    public RecyclerView rvStoreQualification;

    /**
     * Shows the ratio explanation of the last checked industry item, or is hidden when that item
     * has none.
     */
    @BindView(R.id.tv_industry_type_desc)
    public TextView tvIndustryTypeDesc;

    @BindView(R.id.tv_area_info)
    public TextView tvAreaInfo;

    /**
     * Grid of store environment photos; its adapter is replaced each time photos are bound.
     */
    @BindView(R.id.store_photo_list)
    public GridLayoutList storePhotoList;

    /**
     * Enabled or disabled only through checkCommitBtnState.
     */
    @BindView(R.id.btn_commit_business_apply)
    public Button commitApplyBtn;

    /**
     * One of KEY_OPTION_ADD, KEY_OPTION_EDIT or KEY_OPTION_DETAIL; add is the default when the
     * extra is absent.
     */
    public int operationType;

    /**
     * Number of checked industry items, refreshed only on an item click; checkCommitBtnState
     * requires it above zero in add mode only.
     */
    public int checkedCount;

    /**
     * 新增
     */
    public static final int KEY_OPTION_ADD = 1;

    /**
     * 修改
     */
    public static final int KEY_OPTION_EDIT = 2;

    /**
     * 详情页
     */
    public static final int KEY_OPTION_DETAIL = 3;

    /**
     * The five KEY_ constants are the map keys under which startMultiPhotoUpload looks up each
     * photo list in mBeautyMap and mQualificationMap.
     */
    public static final String KEY_BEAUTY_COVER = "beauty_cover";

    public static final String KEY_BEAUTY_INDOOR = "beauty_indoor";

    public static final String KEY_QUALIFICATION_LOGO = "qualification_logo";

    public static final String KEY_QUALIFICATION_IDCARD = "qualification_idcard";

    public static final String KEY_QUALIFICATION_CONTENT = "qualification_content";

    /**
     * 请求码(店面照片)
     */
    public static final int REQ_CODE_STORE_PHOTO = 1;

    /**
     * 请求码(资质照片)
     */
    public static final int REQ_CODE_STORE_QUALIFICATIONS = 2;

    /**
     * 行业类型ID
     */
    public String industryTypeId;

    /**
     * Recreated on every call to initGirdLayoutPhotoAdapter rather than updated in place.
     */
    public CommentDetailPhotoAdapter storePhotoAdapter;

    /**
     * Holds a flat URL list: logo, ID card front, ID card back, then the other qualification
     * photos.
     */
    public QualificationPhotoAdapter qualificationPhotoAdapter;

    /**
     * Last qualification selection, either returned by the picker or rebuilt from server data;
     * passed back to the picker so it opens prefilled.
     */
    public QualificationPhotoEntity qualificationEntity;

    /**
     * Last store photo selection, either returned by the picker or rebuilt from server data;
     * passed back to the picker so it opens prefilled.
     */
    public StorePhotoEntity entityData;

    /**
     * Facade URLs from the server; the cover image click opens these in the gallery in detail
     * mode.
     */
    public List<String> facadeUrlList;

    public List<String> environmentUrlList;

    /**
     * Other-qualification photo paths; their count is the target that both upload paths wait for
     * before submitting. In edit mode it falls back to the server list when nothing new was
     * picked.
     */
    public List<String> qualificationPhotoUrlList;

    /**
     * Environment photo paths; their count is the target both upload paths wait for. In edit mode
     * it falls back to the server list when nothing new was picked.
     */
    public List<String> beautyIndoorPhotoUrlList;

    /**
     * Local paths picked in onActivityResult; fetchAllPhotoRequest uploads each non-empty one in
     * add mode.
     */
    public String beautyCoverUrl;

    public String beautyLogoUrl;

    public String idCardPositiveUrl;

    public String idCardOppositeUrl;

    /**
     * These three flags feed checkCommitBtnState together with the EditText tags and checkedCount.
     */
    public boolean storePhotoResult;

    public boolean qualificationPhotoResult;

    public boolean areaResult;

    /**
     * 行业类型集合
     */
    public List<String> industryTypeIdList;

    /**
     * Replaced by each operation call, so dismissDialog always targets the most recently shown
     * dialog.
     */
    public CommonDialog tipDialog;

    /**
     * -1 when launched without an apply id, as the add-mode start method does; sent as a string
     * with every submission.
     */
    public int applyId;

    /**
     * 邀请码
     */
    public String invitationCode;

    /**
     * 页面来源
     */
    public boolean isH5Page;

    /**
     * 行业类型Adapter
     */
    public IndustryTypeAdapter industryTypeAdapter;

    /**
     * Reused across uploads: add mode sets it from the add lists, edit mode from the WithModify
     * lists, and Gson serializes it into the request.
     */
    public QualificationPhotoModel qualificationPhotoModel;

    public BeautyPhotoModel beautyPhotoModel;

    /**
     * Detail response from the server; the edit-mode submit reads its photo lists, so that submit
     * needs this request to have finished first.
     */
    public BusinessApplyDetailResp data;

    /**
     * Rebuilt by buildQualificationImgData on each qualification pick and handed to
     * qualificationPhotoAdapter.
     */
    public List<String> imgUrlList;

    /**
     * 店面照片地址集合
     */
    public List<String> beautyCoverList = new ArrayList<>();

    /**
     * 店面环境照片地址集合
     */
    public List<String> beautyIndoorPhotoList = new ArrayList<>();

    /**
     * 公司logo照片地址集合
     */
    public List<String> logoUrlList = new ArrayList<>();

    /**
     * 身份证照片地址集合
     */
    public List<String> idCardList = new ArrayList<>();

    /**
     * 其他资质照片地址集合
     */
    public List<String> aptitudeUrlList = new ArrayList<>();

    /**
     * 修改后的店面照片地址集合
     */
    public List<String> beautyCoverListWithModify = new ArrayList<>();

    /**
     * 修改后的店面环境照片地址集合
     */
    public List<String> beautyIndoorPhotoListWithModify = new ArrayList<>();

    /**
     * 修改后的公司logo照片地址集合
     */
    public List<String> logoUrlListWithModify = new ArrayList<>();

    /**
     * 修改后的身份证照片地址集合
     */
    public List<String> idCardListWithModify = new ArrayList<>();

    /**
     * 修改后的其他资质照片地址集合
     */
    public List<String> aptitudeUrlListWithModify = new ArrayList<>();

    /**
     * Reads the launch extras before initParams and the adapter setup, because both adapter
     * methods branch on operationType. Any exception here is only printed, leaving later fields
     * unset.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        try {
            Intent intent = getIntent();
            operationType = intent.getIntExtra(EXTRA_OPERATION_KEY, KEY_OPTION_ADD);
            // -1 marks a missing apply id.
            applyId = intent.getIntExtra(EXTRA_APPLY_ID, -1);
            invitationCode = intent.getStringExtra(EXTRA_INVITATION_CODE);
            isH5Page = intent.getBooleanExtra(EXTRA_PAGE_SOURCE, false);
            MDDLogUtil.v("applyId", applyId);
            initParams();
            initAdapter();
            initQualificationAdapter();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets the layout and title, registers for EventBus so onEventMainThread receives
     * EditApplyEvent, routes the title bar back button through the same exit check as the system
     * back key, and then seeds the field tags.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_apply_business, "申请成为商家");
        TitleBar titleBar = getTitleBar();
        /* Subscribe registration */
        EventClient.registerSafely(this);
        // The left title bar button calls toast so that, in add mode, leaving asks for
        // confirmation just like the system back key.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    toast();
                }
            });
        }
        // Seeds every EditText tag with false; checkCommitBtnState unboxes these tags, so a tag
        // left null would throw when it runs.
        addTextChangedListener();
    }

    /**
     * Dispatches on operationType: add loads only the industry list, edit and detail also load the
     * saved application.
     */
    @Override
    public void loadData() {
        super.loadData();
        showApplyDetailInfo(operationType, applyId);
    }

    private void initParams() {
        // Placeholder dialog; operation replaces it with a built dialog before anything is shown.
        tipDialog = new CommonDialog(this);
        imgUrlList = new ArrayList<>();
        industryTypeIdList = new ArrayList<>();
        beautyPhotoModel = new BeautyPhotoModel();
        qualificationPhotoModel = new QualificationPhotoModel();
    }

    /**
     * Super is not called, so back only leaves the screen through the finish calls in toast.
     */
    @Override
    public void onBackPressed() {
        toast();
    }

    /**
     * In add mode the user is asked to confirm leaving, since the form is not saved; edit and
     * detail modes finish at once.
     */
    private void toast() {
        if (operationType == KEY_OPTION_ADD) {
            operation(mContext, "资料未提交，是否确认退出?", "", "确认退出", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog(tipDialog);
                    finish();
                }
            }, "继续填写", new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    dismissDialog(tipDialog);
                }
            });
        } else {
            finish();
        }
    }

    /**
     * 显示提示对话框
     */
    private void operation(Context context, String title, String content, String positiveBtn,
                           View.OnClickListener confirmListener, String negativeBtn, View.OnClickListener cancelListener) {
        // Left button receives the positive label and right button the negative one;
        // setCancelable(false) leaves the two buttons as the only way to close it.
        tipDialog = new CommonDialog.Builder(context)
                .setLeftButton(positiveBtn, confirmListener)
                .setRightButton(negativeBtn, cancelListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();
        tipDialog.show();
    }

    /**
     * Guards against null and against dismissing a dialog that is not showing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * Three wheels: province, city and district.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * Configures the shared CityPickerView singleton, installs a listener that writes the chosen
     * area, and shows the picker; onDestroy clears that listener.
     */
    private void toastCityPickerView() {
        CityConfig cityConfig = new CityConfig.Builder(this)
                .title("选择城市")
                .confirmTextSize(16)
                .confirTextColor("#f04877")
                .setCityWheelType(mWheelType)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("广东")
                .city("广州")
                .district("番禺区")
                .provinceCyclic(false)
                .cityCyclic(false)
                .districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_pickerview_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv)
                .build();

        CityPickerView.getInstance().setConfig(cityConfig);

        // Stores each non-null part in province, city and district and joins the names without a
        // separator; a null part is skipped but its field keeps its previous value.
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                try {
                    StringBuilder sb = new StringBuilder();
                    if (province != null) {
                        ApplyBusinessAty.this.province = province.getName();
                        sb.append(ApplyBusinessAty.this.province);
                    }
                    if (city != null) {
                        ApplyBusinessAty.this.city = city.getName();
                        sb.append(ApplyBusinessAty.this.city);
                    }
                    if (district != null) {
                        ApplyBusinessAty.this.district = district.getName();
                        sb.append(ApplyBusinessAty.this.district);
                    }
                    String areaText = sb.toString();
                    // An empty joined name leaves the label untouched but marks the area as
                    // missing, which disables submit.
                    if (!TextUtils.isEmpty(areaText)) {
                        areaResult = true;
                        tvAreaInfo.setText(areaText);
                        tvAreaInfo.setTextColor(ContextCompat.getColor(ApplyBusinessAty.this, R.color.c_333333));
                    } else {
                        areaResult = false;
                    }
                    // Re-evaluates submit after every pick, since areaResult is one of its inputs.
                    checkCommitBtnState();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    /**
     * Dispatches clicks for the photo rows, the area row, the cover image and the submit button.
     */
    @OnClick({R.id.btn_commit_business_apply, R.id.linear_upload_store_photo,
            R.id.linear_upload_qualification_photo, R.id.linear_choose_area, R.id.iv_store_cover_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.linear_upload_store_photo:
                // Passes the current selection, if any, so the picker starts from it; the result
                // arrives in onActivityResult with REQ_CODE_STORE_PHOTO.
                Intent intent = new Intent(view.getContext(), UploadStorePhotosAty.class);
                if (entityData != null) {
                    intent.putExtra("extra_store_photo", entityData);
                }
                startActivityForResult(intent, REQ_CODE_STORE_PHOTO);
                break;

            case R.id.linear_upload_qualification_photo:
                // Same pattern for qualifications; the result arrives with
                // REQ_CODE_STORE_QUALIFICATIONS.
                Intent quIntent = new Intent(view.getContext(), UploadQualificationPictureAty.class);
                if (qualificationEntity != null) {
                    quIntent.putExtra("extra_qualification", qualificationEntity);
                }
                startActivityForResult(quIntent, REQ_CODE_STORE_QUALIFICATIONS);
                break;

            case R.id.linear_choose_area:
                toastCityPickerView();
                break;

            case R.id.iv_store_cover_photo:
                // The cover image acts as a gallery link only in detail mode and only when the
                // server returned facade photos.
                if (operationType == KEY_OPTION_DETAIL) {
                    if (facadeUrlList != null && facadeUrlList.size() > 0) {
                        CommentGalleryContainer container = new CommentGalleryContainer(facadeUrlList, "");
                        CommentGalleryAty.start(view.getContext(), container, 0);
                    }
                }
                break;

            case R.id.btn_commit_business_apply:
                // 上传表单数据前,重置此变量
                isBeautyExecute = false;
                isExecute = false;
                // Checks the adapter directly, so the industry rule also applies in edit mode,
                // where checkCommitBtnState does not use checkedCount.
                if (industryTypeAdapter.getCheckedCount() <= 0) {
                    showToast("请选择行业类型！");
                    return;
                }
                // Only the exact text "0" is rejected; for example "00" passes this check.
                String storesNumber = etStoresNumber.getText().toString().trim();
                if (TextUtils.equals(storesNumber, "0")) {
                    showToast("店门数量不能为0");
                    return;
                }
                MDDLogUtil.v("etManagerAccount-length", etManagerAccount.length());
                if (etManagerAccount.length() < 11) {
                    showToast("手机号位数不能少于11位");
                    return;
                }
                if (etIDCard.length() < 18) {
                    showToast("身份证位数不能少于18位");
                    return;
                }
                // Add mode confirms first and then uploads the picked local paths; other modes
                // rebuild the photo set from server data and any new picks.
                if (operationType == KEY_OPTION_ADD) {
                    toastCommitDialog();
                } else {
                    LoadingDialog.show(mContext, "正在提交申请...", true);
                    // 从服务器拿到的数据
                    BeautyPhotoModel beautyPhotoModel = data.getBeautyPic();
                    List<String> facades = beautyPhotoModel.getFacade();
                    List<String> environments = beautyPhotoModel.getEnvironment();
                    QualificationPhotoModel qualificationPhotoModel = data.getAptitudePic();
                    List<String> logos = qualificationPhotoModel.getLogo();
                    List<String> iDcards = qualificationPhotoModel.getIDcard();
                    List<String> aptitudes = qualificationPhotoModel.getAptitude();
                    // Without a new pick, the expected counts fall back to the server lists so the
                    // Handler completion checks have a size to compare against.
                    if (beautyIndoorPhotoUrlList == null) {
                        beautyIndoorPhotoUrlList = environments;
                    }
                    if (qualificationPhotoUrlList == null) {
                        qualificationPhotoUrlList = aptitudes;
                    }
                    // Clearing drops the maps added by a previous submit, which would otherwise be
                    // walked and uploaded a second time.
                    if (mImgDataList != null) {
                        if (mImgDataList.size() > 0) {
                            mImgDataList.clear();
                        }
                        startMultiPhotoUpload(facades, environments, logos, iDcards, aptitudes);
                    }
                }
                break;
        }
    }

    /**
     * 提交确认对话框
     */
    private void toastCommitDialog() {
        // The left button keeps the user on the form; the right button closes the dialog and
        // starts the add-mode upload.
        operation(mContext, "提交审核", "申请内容需要人工审核，请确认所填写的信息准确。", "继续修改", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(tipDialog);
            }
        }, "确认提交", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(tipDialog);
                fetchAllPhotoRequest();
            }
        });
    }

    /**
     * 获取图片上传Token
     */
    private void fetchQiNiuToken(final String filePath, final int photoType) {
        // Fetches a fresh token for this single file and then starts its upload; when the token
        // call fails nothing is uploaded and the loading dialog remains.
        QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(), new NetSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity paramT) {
                try {
                    // 上传到七牛云的token
                    String token = (String) paramT.getData();
                    startUploadPhotoToQN(token, filePath, photoType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2);
    }

    /**
     * 获取图片上传Token
     */
    private void fetchQiNiuTokenWithListModify(final List<String> filePaths, final int photoType) {
        // List variant: one token is fetched for the whole list and used for every file in it.
        QiNiuUploadHelper.fetchUploadToken(LoginController.getToken(), new NetSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity entity) {
                try {
                    // 上传到七牛云的token
                    String token = (String) entity.getData();
                    startUploadPhotoToQNWithListModify(token, filePaths, photoType);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }, 2);
    }

    public boolean isUploadSuccess = true;

    /**
     * Ensures the beauty group posts its EditApplyEvent only once per submit; the submit click
     * resets it.
     */
    public boolean isBeautyExecute = false;

    /**
     * 在Key上标注照片数据类型
     */
    public Map<String, List<String>> mBeautyMap = new HashMap<>();

    /**
     * 在Key上标注照片数据类型
     */
    public Map<String, List<String>> mQualificationMap = new HashMap<>();

    /**
     * One-element list holding the picked cover path, reused as the value under KEY_BEAUTY_COVER.
     */
    public List<String> mBeautyCoverList = new ArrayList<>();

    /**
     * One-element list holding the picked logo path.
     */
    public List<String> mLogoList = new ArrayList<>();

    /**
     * Holds the picked ID card front path followed by the back path.
     */
    public List<String> mIDCardList = new ArrayList<>();

    /**
     * Holds mBeautyMap and mQualificationMap for one edit submit; cleared before each submit so
     * neither map is walked twice.
     */
    public List<Map<String, List<String>>> mImgDataList = new ArrayList<>();

    /**
     * For each path, an http or https URL is already remote and is forwarded unchanged; any other
     * path is compressed and uploaded, and the returned key is forwarded. Both routes go through
     * handler, so the WithModify lists change only in handleMessage.
     */
    private void startUploadPhotoToQNWithListModify(String token, List<String> filePaths, final int photoType) {
        for (String filePath : filePaths) {
            boolean startWithHttp = filePath.startsWith("http://") || filePath.startsWith("https://");
            if (startWithHttp) {
                // 已是远程地址,无需重新上传
                switch (photoType) {

                    case TYPE_BEAUTY_COVER:
                        sendMessage(handler, TYPE_BEAUTY_COVER, filePath);
                        break;

                    case TYPE_BEAUTY_INDOOR_PHOTO:
                        sendMessage(handler, TYPE_BEAUTY_INDOOR_PHOTO, filePath);
                        break;

                    case TYPE_QUALIFICATION_LOGO:
                        sendMessage(handler, TYPE_QUALIFICATION_LOGO, filePath);
                        break;

                    case TYPE_QUALIFICATION_IDCARD:
                        sendMessage(handler, TYPE_QUALIFICATION_IDCARD, filePath);
                        break;

                    case TYPE_QUALIFICATION_CONTENT_PHOTO:
                        sendMessage(handler, TYPE_QUALIFICATION_CONTENT_PHOTO, filePath);
                        break;

                }
            } else {
                // Compresses and uploads under the "stationed" prefix with the list's shared
                // token; complete runs once per file.
                QiNiuUploadHelper.compressAndUploadWithFallback(mContext, filePath, "stationed", token, new UpCompletionHandler() {
                    @Override
                    public void complete(String key, ResponseInfo info, JSONObject response) {
                        MDDLogUtil.e("qiniu-info:" + info + ";response:" + response + ";key:" + key);
                        if (info.isOK()) {
                            switch (photoType) {
                                case TYPE_BEAUTY_COVER:
                                    sendMessage(handler, TYPE_BEAUTY_COVER, key);
                                    break;

                                case TYPE_BEAUTY_INDOOR_PHOTO:
                                    sendMessage(handler, TYPE_BEAUTY_INDOOR_PHOTO, key);
                                    break;

                                case TYPE_QUALIFICATION_LOGO:
                                    sendMessage(handler, TYPE_QUALIFICATION_LOGO, key);
                                    break;

                                case TYPE_QUALIFICATION_IDCARD:
                                    sendMessage(handler, TYPE_QUALIFICATION_IDCARD, key);
                                    break;

                                case TYPE_QUALIFICATION_CONTENT_PHOTO:
                                    sendMessage(handler, TYPE_QUALIFICATION_CONTENT_PHOTO, key);
                                    break;

                            }
                        } else {
                            // A failed file dismisses the loading dialog, shows an error and
                            // empties every WithModify list; uploads still in flight may add to
                            // them again afterwards.
                            isUploadSuccess = false;
                            MDDLogUtil.v("upload photo fail.");
                            LoadingDialog.dismissIfShowing();
                            showToast("申请提交失败,请尝试重新提交！");
                            resetUrl(beautyCoverListWithModify, beautyIndoorPhotoListWithModify,
                                    logoUrlListWithModify, idCardListWithModify, aptitudeUrlListWithModify);
                        }
                    }
                });
            }
        }
    }

    /**
     * Ensures the qualification group posts its EditApplyEvent only once per submit; the submit
     * click resets it.
     */
    public boolean isExecute = false;

    /**
     * These five fields hold the lookups for the map currently being walked and are overwritten on
     * each loop pass.
     */
    public List<String> coverListWithMap;

    public List<String> indoorListWithMap;

    public List<String> logoListWithMap;

    public List<String> idCardListWithMap;

    public List<String> contentListWithMap;

    /**
     * Fills each map from the server lists only if a picker result has not already filled it, then
     * walks both maps and starts one token fetch per non-null list. The beauty map yields two
     * fetches and the qualification map three, five in total.
     */
    private void startMultiPhotoUpload(List<String> facades, List<String> environments,
                                       List<String> logos, List<String> iDcards, List<String> aptitudes) {
        // A non-empty map means the user picked new photos in onActivityResult, and those picked
        // paths are kept instead of the server lists.
        if (mBeautyMap.size() <= 0) {
            mBeautyMap.put(KEY_BEAUTY_COVER, facades);
            mBeautyMap.put(KEY_BEAUTY_INDOOR, environments);
        }
        if (mQualificationMap.size() <= 0) {
            mQualificationMap.put(KEY_QUALIFICATION_LOGO, logos);
            mQualificationMap.put(KEY_QUALIFICATION_IDCARD, iDcards);
            mQualificationMap.put(KEY_QUALIFICATION_CONTENT, aptitudes);
        }
        mImgDataList.add(mBeautyMap);
        mImgDataList.add(mQualificationMap);
        // Each map holds only its own group's keys, so lookups of the other group's keys return
        // null and are skipped below.
        for (int i = 0; i < mImgDataList.size(); i++) {
            Map<String, List<String>> map = mImgDataList.get(i);
            coverListWithMap = map.get(KEY_BEAUTY_COVER);
            indoorListWithMap = map.get(KEY_BEAUTY_INDOOR);
            logoListWithMap = map.get(KEY_QUALIFICATION_LOGO);
            idCardListWithMap = map.get(KEY_QUALIFICATION_IDCARD);
            contentListWithMap = map.get(KEY_QUALIFICATION_CONTENT);
            if (coverListWithMap != null) {
                fetchQiNiuTokenWithListModify(coverListWithMap, TYPE_BEAUTY_COVER);
            }
            if (indoorListWithMap != null) {
                fetchQiNiuTokenWithListModify(indoorListWithMap, TYPE_BEAUTY_INDOOR_PHOTO);
            }
            if (logoListWithMap != null) {
                fetchQiNiuTokenWithListModify(logoListWithMap, TYPE_QUALIFICATION_LOGO);
            }
            if (idCardListWithMap != null) {
                fetchQiNiuTokenWithListModify(idCardListWithMap, TYPE_QUALIFICATION_IDCARD);
            }
            if (contentListWithMap != null) {
                fetchQiNiuTokenWithListModify(contentListWithMap, TYPE_QUALIFICATION_CONTENT_PHOTO);
            }
        }
    }

    /**
     * 类型标识(店面照片)
     */
    public static final int TYPE_BEAUTY_COVER = 1;

    /**
     * 类型标识(店面环境照片)
     */
    public static final int TYPE_BEAUTY_INDOOR_PHOTO = 2;

    /**
     * 类型标识(公司logo)
     */
    public static final int TYPE_QUALIFICATION_LOGO = 3;

    /**
     * 类型标识(身份证)
     */
    public static final int TYPE_QUALIFICATION_IDCARD = 4;

    /**
     * 类型标识(其他资质)
     */
    public static final int TYPE_QUALIFICATION_CONTENT_PHOTO = 5;

    /**
     * The first parameter carries the upload token fetched in fetchQiNiuToken. Each completed
     * upload adds its key to the matching add-mode list, and after every callback the list sizes
     * are compared with the expected counts.
     */
    private void startUploadPhotoToQN(final String filePaths, final String filePath, final int photoType) {
        QiNiuUploadHelper.compressAndUploadWithFallback(mContext, filePath, "stationed", filePaths, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                MDDLogUtil.e("qiniu-info:" + info + ";response:" + response + ";key:" + key);
                // A key already in the list is not added again, so two uploads returning the same
                // key count once toward the total.
                if (info.isOK()) {
                    switch (photoType) {
                        case TYPE_BEAUTY_COVER:
                            if (!beautyCoverList.contains(key)) {
                                beautyCoverList.add(key);
                                beautyPhotoModel.setFacade(beautyCoverList);
                            }
                            break;

                        case TYPE_BEAUTY_INDOOR_PHOTO:
                            if (!beautyIndoorPhotoList.contains(key)) {
                                beautyIndoorPhotoList.add(key);
                                beautyPhotoModel.setEnvironment(beautyIndoorPhotoList);
                            }
                            break;

                        case TYPE_QUALIFICATION_LOGO:
                            if (!logoUrlList.contains(key)) {
                                logoUrlList.add(key);
                                qualificationPhotoModel.setLogo(logoUrlList);
                            }
                            break;

                        case TYPE_QUALIFICATION_IDCARD:
                            if (!idCardList.contains(key)) {
                                idCardList.add(key);
                                qualificationPhotoModel.setIDcard(idCardList);
                            }
                            break;

                        case TYPE_QUALIFICATION_CONTENT_PHOTO:
                            if (!aptitudeUrlList.contains(key)) {
                                aptitudeUrlList.add(key);
                                qualificationPhotoModel.setAptitude(aptitudeUrlList);
                            }
                            break;

                    }
                } else {
                    MDDLogUtil.v("upload photo fail.");
                    LoadingDialog.dismissIfShowing();
                    showToast("申请提交失败,请尝试重新提交！");
                    resetUrl(beautyCoverList, beautyIndoorPhotoList,
                            logoUrlList, idCardList, aptitudeUrlList);
                }
                // 已上传的图片数量
                int beautySize1 = beautyCoverList.size();
                int beautySize2 = beautyIndoorPhotoList.size();
                int qualificationSize1 = logoUrlList.size();
                int qualificationSize2 = idCardList.size();
                int qualificationSize3 = aptitudeUrlList.size();
                // Submits once 1 cover, every environment photo, 1 logo, 2 ID card sides and every
                // other qualification photo are in. With 3 environment and 2 other photos, this
                // fires on the 9th successful callback.
                if (beautySize1 == 1
                        && beautySize2 == beautyIndoorPhotoUrlList.size()
                        && qualificationSize1 == 1
                        && qualificationSize2 == 2
                        && qualificationSize3 == qualificationPhotoUrlList.size()) {
                    // 全部上传完成,将照片地址转换成json字符串
                    String beautyImgUrl = new Gson().toJson(beautyPhotoModel);
                    // Both models are serialized to JSON strings that travel in the request as
                    // photo fields.
                    String qualificationImgUrl = new Gson().toJson(qualificationPhotoModel);
                    MDDLogUtil.v("beautyImgUrl", beautyImgUrl);
                    MDDLogUtil.v("qualificationImgUrl", qualificationImgUrl);
                    // sendHttpRequest runs on the callback that completes the set; earlier
                    // callbacks only add keys.
                    if (!TextUtils.isEmpty(beautyImgUrl) && !TextUtils.isEmpty(qualificationImgUrl)) {
                        sendHttpRequest(String.valueOf(applyId), beautyImgUrl, qualificationImgUrl);
                    }
                }
            }
        });
    }

    /**
     * Wraps a photo type and URL or key in a new Message so handleMessage can append it on the
     * handler's thread.
     */
    private void sendMessage(Handler handler, int what, String obj) {
        Message message = new Message();
        message.what = what;
        message.obj = obj;
        handler.sendMessage(message);
    }

    /**
     * 上传到后台
     *
     * @param beautyPhotoUrl    店面照片
     * @param qualificationPhotoUrl 资质照片
     */
    private void sendHttpRequest(String applyId, String beautyPhotoUrl, String qualificationPhotoUrl) {
        // 店铺名称
        String storeName = etStoreName.getText().toString().trim();
        // 经营面积
        String acreage = etBusinessSquareMeter.getText().toString().trim();
        // 门店详细地址
        String address = etStoreDetailAddress.getText().toString().trim();
        // 店长姓名
        String masterName = etManagerName.getText().toString().trim();
        // 店长账号
        String masterAccount = etManagerAccount.getText().toString().trim();
        // 店长邮箱
        String masterEmail = etManagerEmail.getText().toString().trim();
        // 公司名称
        String company = etCompanyName.getText().toString().trim();
        // 门店数量
        String companyNum = etStoresNumber.getText().toString().trim();
        // 公司法人代表
        String companyMaster = etRepresentativeName.getText().toString().trim();
        // 法人身份证
        String idcard = etIDCard.getText().toString().trim();
        // Checked industry entries are appended to industryTypeIdList; this accumulates across
        // calls because the list is never cleared here.
        List<String> checkedIndustryTypeList = industryTypeAdapter.getCheckedIndustryTypeList();
        if (checkedIndustryTypeList != null && checkedIndustryTypeList.size() > 0) {
            industryTypeIdList.addAll(checkedIndustryTypeList);
        }

        // 邀请码
        if (TextUtils.isEmpty(invitationCode)) {
            // An empty invitation code is replaced by fixed placeholder text and the field keeps
            // that value.
            invitationCode = "暂无邀请码";
        }
        // Keeps the id from the last item click; otherwise uses the adapter's checked item, and
        // falls back to the literal "1" when nothing is checked.
        if (TextUtils.isEmpty(industryTypeId)) {
            IndustryShowResp checkedIndustry = industryTypeAdapter.getCheckedData();
            industryTypeId = checkedIndustry != null ? String.valueOf(checkedIndustry.getIndustryId()) : "1";
        }
        MDDLogUtil.v("industryTypeId", industryTypeId);
        // The loading dialog is closed before the request, so it is not shown while the post is in
        // flight.
        LoadingDialog.dismissIfShowing();
        sendHttpAddOrEditRequest(applyId, invitationCode, industryTypeId, storeName, acreage,
                province, city, district, address, masterName, masterAccount,
                masterEmail, company, companyNum,
                companyMaster, idcard, beautyPhotoUrl, qualificationPhotoUrl);
    }

    /**
     * Created without an explicit Looper, so it runs on the thread that created the activity. It
     * receives edit-mode results, appends each to its WithModify list, mirrors the lists into both
     * models and posts one EditApplyEvent per group once that group is complete.
     */
    @SuppressLint("HandlerLeak")
    public Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            try {
                int type = msg.what;
                // msg.obj is always a String, because sendMessage is the only producer of these
                // messages.
                String filepath = (String) msg.obj;
                MDDLogUtil.v("handleMessage-state", type + "," + "url=" + filepath);
                switch (type) {

                    case TYPE_BEAUTY_COVER:
                        beautyCoverListWithModify.add(filepath);
                        break;

                    case TYPE_BEAUTY_INDOOR_PHOTO:
                        beautyIndoorPhotoListWithModify.add(filepath);
                        break;

                    case TYPE_QUALIFICATION_LOGO:
                        logoUrlListWithModify.add(filepath);
                        break;

                    case TYPE_QUALIFICATION_IDCARD:
                        idCardListWithModify.add(filepath);
                        break;

                    case TYPE_QUALIFICATION_CONTENT_PHOTO:
                        aptitudeUrlListWithModify.add(filepath);
                        break;

                }
                // Setters run on every message so the models reflect the lists before the
                // completion checks read them back.
                beautyPhotoModel.setFacade(beautyCoverListWithModify);
                beautyPhotoModel.setEnvironment(beautyIndoorPhotoListWithModify);
                qualificationPhotoModel.setLogo(logoUrlListWithModify);
                qualificationPhotoModel.setIDcard(idCardListWithModify);
                qualificationPhotoModel.setAptitude(aptitudeUrlListWithModify);
                List<String> facadePhotoList = beautyPhotoModel.getFacade();
                List<String> indoorPhotoList = beautyPhotoModel.getEnvironment();
                List<String> logoPhotoList = qualificationPhotoModel.getLogo();
                List<String> idCardPhotoList = qualificationPhotoModel.getIDcard();
                List<String> aptitudePhotoList = qualificationPhotoModel.getAptitude();
                // Beauty group complete: one facade plus all expected environment photos. With 4
                // environment photos, this fires on the fifth beauty message; the event carries an
                // empty qualification half.
                if (facadePhotoList.size() == 1
                        && indoorPhotoList.size() == beautyIndoorPhotoUrlList.size() && !isBeautyExecute) {
                    MDDLogUtil.v("", "execute beauty photo.");
                    String beautyImgUrl = new Gson().toJson(beautyPhotoModel);
                    EventClient.postEvent(new EditApplyEvent(beautyImgUrl, ""));
                    MDDLogUtil.v("beautyImg", beautyImgUrl);
                    isBeautyExecute = true;
                }
                // Qualification group complete: one logo, two ID card sides and all expected other
                // photos; the event carries an empty beauty half.
                if (logoPhotoList.size() == 1
                        && idCardPhotoList.size() == 2
                        && aptitudePhotoList.size() == qualificationPhotoUrlList.size()
                        && !isExecute) {
                    MDDLogUtil.v("", "execute qualification photo.");
                    String qualificationImg = new Gson().toJson(qualificationPhotoModel);
                    EventClient.postEvent(new EditApplyEvent("", qualificationImg));
                    MDDLogUtil.v("beautyQualification", qualificationImg);
                    isExecute = true;
                }

            } catch (Exception e) {
                // Any exception while handling closes the loading dialog and shows a failure
                // toast; lists filled so far are kept.
                e.printStackTrace();
                LoadingDialog.dismissIfShowing();
                showToast("提交失败~");
            }
        }

    };

    /**
     * 初始化提交发送按钮状态
     */
    private void initBtnParams() {
        // Edit mode starts with every requirement marked met, since the fields are about to be
        // filled from the server; each watcher then updates its own tag on text change.
        etStoreName.setTag(true);
        etBusinessSquareMeter.setTag(true);
        etStoreDetailAddress.setTag(true);
        this.storePhotoResult = true;
        this.areaResult = true;
        etManagerName.setTag(true);
        etManagerAccount.setTag(true);
        etManagerEmail.setTag(true);
        etCompanyName.setTag(true);
        etStoresNumber.setTag(true);
        etRepresentativeName.setTag(true);
        etIDCard.setTag(true);
        this.qualificationPhotoResult = true;
    }

    /**
     * 检测是否可点击Btn
     */
    private void checkCommitBtnState() {
        // Every EditText tag is unboxed as Boolean, so all of them must have been set before this
        // runs. Add mode additionally needs at least one checked industry.
        if (operationType == KEY_OPTION_ADD) {
            // 新增时还需选择行业类型
            commitApplyBtn.setEnabled(checkedCount > 0 && ((Boolean) etStoreName.getTag()) &&
                    ((Boolean) etBusinessSquareMeter.getTag()) && ((Boolean) etStoreDetailAddress.getTag()) &&
                    this.storePhotoResult && this.areaResult && ((Boolean) etManagerName.getTag()) &&
                    ((Boolean) etManagerAccount.getTag()) && ((Boolean) etManagerEmail.getTag())
                    && ((Boolean) etCompanyName.getTag()) && ((Boolean) etStoresNumber.getTag())
                    && ((Boolean) etRepresentativeName.getTag()) && ((Boolean) etIDCard.getTag())
                    && this.qualificationPhotoResult);
        } else {
            commitApplyBtn.setEnabled(((Boolean) etStoreName.getTag()) &&
                    ((Boolean) etBusinessSquareMeter.getTag()) && ((Boolean) etStoreDetailAddress.getTag()) &&
                    this.storePhotoResult && this.areaResult && ((Boolean) etManagerName.getTag()) &&
                    ((Boolean) etManagerAccount.getTag()) && ((Boolean) etManagerEmail.getTag())
                    && ((Boolean) etCompanyName.getTag()) && ((Boolean) etStoresNumber.getTag())
                    && ((Boolean) etRepresentativeName.getTag()) && ((Boolean) etIDCard.getTag())
                    && this.qualificationPhotoResult);
        }
    }

    /**
     * 编辑或新增
     *
     * @param invitationCode 邀请码
     * @param industryType   行业类型ID
     * @param storeName      店铺名称
     * @param acreage        店铺面积
     * @param province       省
     * @param city           市
     * @param district       区
     * @param address        店铺详细地址
     * @param master         店长昵称
     * @param mobile         手机号码
     * @param email          店长邮箱
     * @param company        公司名称
     * @param companyNum     门店数量
     * @param companyMaster  公司法人代表
     * @param idCard         法人身份证
     */
    private void sendHttpAddOrEditRequest(String id,
                                          String invitationCode, String industryType, String storeName,
                                          String acreage, String province, String city,
                                          String district, String address, String master,
                                          String mobile, String email, String company,
                                          String companyNum, String companyMaster,
                                          String idCard, String beautyPhotoJson, String qualificationPhotoJson) {
        // HttpUtil.addBusinessApply receives storeName before industryType, the reverse of this
        // method's parameter order.
        Observable<BaseEntity<BusinessApplyInfoResp>> observable = HttpUtil.addBusinessApply(id, invitationCode,
                storeName, industryType, acreage,
                province, city, district, address, master, mobile, email, company,
                companyNum, companyMaster, idCard, beautyPhotoJson, qualificationPhotoJson);
        // Results are delivered on the main thread so the callbacks can touch views and finish the
        // activity.
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BusinessApplyInfoResp>>() {
            @Override
            public void onError(int code, String msg, String rawData) {
                super.onError(code, msg, rawData);
                MDDLogUtil.v(code + msg);
                LoadingDialog.dismissIfShowing();
                if (code == RespCode.CODE_HTTP_ERROR) {
                    if (operationType == KEY_OPTION_ADD) {
                        showToast("提交资料成功");
                    } else {
                        showToast("修改资料成功");
                    }
                    EventClient.postEvent(new ApplyEvent(1));
                    EventClient.postEvent(new ApplyEvent(2));
                    finish();
                } else {
                    // On other errors the upload lists of the current mode are emptied, so the
                    // next submit collects every key again, and the server message is shown.
                    if (operationType == KEY_OPTION_ADD) {
                        resetUrl(beautyCoverList, beautyIndoorPhotoList, logoUrlList, idCardList,
                                aptitudeUrlList);
                    } else {
                        resetUrl(beautyCoverListWithModify, beautyIndoorPhotoListWithModify, logoUrlListWithModify, idCardListWithModify,
                                aptitudeUrlListWithModify);
                    }
                    showToast(msg);
                }
            }

            // On a non-null response, posts ApplyEvent 1 and 2, opens the result screen with the
            // new id and finishes; a null payload does nothing.
            @Override
            public void onSuccess(BaseEntity<BusinessApplyInfoResp> baseEntity) {
                try {
                    BusinessApplyInfoResp entity = baseEntity.getData();
                    if (entity != null) {
                        MDDLogUtil.v("onSuccess", entity.getId() + entity.getBeautyName());
                        LoadingDialog.dismissIfShowing();
                        if (operationType == KEY_OPTION_ADD) {
                            showToast("提交资料成功");
                        } else {
                            showToast("修改资料成功");
                        }
                        EventClient.postEvent(new ApplyEvent(1));
                        EventClient.postEvent(new ApplyEvent(2));
                        ApplyBusinessResultAty.start(ApplyBusinessAty.this, entity.getId(),
                                "1", isH5Page);
                        finish();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求申请详情
     *
     * @param applyId  申请列表Id
     * @param isDetail 是否为详情页
     */
    private void sendHttpApplyDetailInfoRequest(final int applyId, final boolean isDetail) {
        // Loads the saved application, stores it in data for the edit submit, shows the invitation
        // code, requests the industry list with the saved ids, and fills the form.
        Observable<BaseEntity<BusinessApplyDetailResp>> observable = HttpUtil.getBusinessApplyDetail(String.valueOf(applyId));
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<BusinessApplyDetailResp>>() {
            @Override
            public void onError(int code, String msg, String rawData) {
                super.onError(code, msg, rawData);
                MDDLogUtil.v(code + msg);
            }

            @Override
            public void onSuccess(BaseEntity<BusinessApplyDetailResp> baseEntity) {
                try {
                    data = baseEntity.getData();
                    if (data != null) {
                        invitationCode = data.getCode();
                        if (isDetail) {
                            tvInvitationCodeTip.setText(invitationCode);
                        } else {
                            // A null code makes concat throw; the catch below then skips the
                            // industry request and the form fill.
                            tvInvitationCodeValue.setText("邀请码：".concat(invitationCode));
                        }
                        String industry = data.getIndustryType();
                        sendHttpIndustryTypeRequest(industry);
                        showDetailOrEditDataInfo(data);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 请求业务行业的类型
     *
     * @param industryTypeIds 行业类型ID
     */
    private void sendHttpIndustryTypeRequest(@Nullable final String industryTypeIds) {
        // Loads every industry type; the saved ids only decide which ones start checked.
        Observable<BaseEntity<List<IndustryShowResp>>> observable = HttpUtil.fetchIndustryShow();
        observable.observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<List<IndustryShowResp>>>() {
            @Override
            public void onError(int code, String msg, String rawData) {
                MDDLogUtil.v("onError", "code=" + code);
            }

            @Override
            public void onSuccess(BaseEntity<List<IndustryShowResp>> listBaseEntity) {
                try {
                    List<IndustryShowResp> list = listBaseEntity.getData();
                    // Items are marked checked before setNewData, so the grid shows the saved
                    // selection on first bind; an empty list leaves the adapter unchanged.
                    if (list != null && list.size() > 0) {
                        compareIndustryId(industryTypeIds, list);
                        industryTypeAdapter.setNewData(list);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 编辑页及详情页显示服务器的行业类型Id
     *
     * @param industryIds 行业集合字符串
     * @param list        行业类型集合
     */
    private void compareIndustryId(String industryIds, List<IndustryShowResp> list) {
        // Marks items whose id appears in a comma-separated string. For "2,5", items with ids 2
        // and 5 are checked; "2" takes the single-id branch; an empty string checks nothing.
        if (!TextUtils.isEmpty(industryIds)) {
            if (industryIds.contains(",")) {
                String[] id = industryIds.split(",");
                for (String industryId : id) {
                    for (IndustryShowResp entity : list) {
                        if (TextUtils.equals(industryId, String.valueOf(entity.getIndustryId()))) {
                            entity.setChecked(true);
                        }
                    }
                }
            } else {
                for (IndustryShowResp entity : list) {
                    if (TextUtils.equals(industryIds, String.valueOf(entity.getIndustryId()))) {
                        entity.setChecked(true);
                    }
                }
            }
        }
    }

    /**
     * Builds the industry grid with an empty list that sendHttpIndustryTypeRequest later fills;
     * selection is wired only outside detail mode, so detail mode shows the saved choice
     * read-only.
     */
    private void initAdapter() {
        industryTypeAdapter = new IndustryTypeAdapter(new ArrayList<IndustryShowResp>());
        rvIndustryType.addItemDecoration(new GridSpacingItemDecoration(3, 50, false));
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 3);
        rvIndustryType.setLayoutManager(layoutManager);
        rvIndustryType.setAdapter(industryTypeAdapter);
        if (operationType != KEY_OPTION_DETAIL) {
            industryTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // After toggling, the count and checked item are read back from the adapter,
                    // so the activity mirrors the adapter's own selection state.
                    industryTypeAdapter.setChecked(position);
                    checkedCount = industryTypeAdapter.getCheckedCount();
                    IndustryShowResp itemEntity = industryTypeAdapter.getCheckedData();
                    if (itemEntity != null) {
                        industryTypeId = String.valueOf(itemEntity.getIndustryId());
                        MDDLogUtil.e(",industryId=" + industryTypeId + ",checkedCount=" + checkedCount
                                + ",checked=" + itemEntity.isChecked());
                        String industryTypeDesc = itemEntity.getRatioExplain();
                        if (!TextUtils.isEmpty(industryTypeDesc)) {
                            tvIndustryTypeDesc.setVisibility(View.VISIBLE);
                            tvIndustryTypeDesc.setText(industryTypeDesc);
                        } else {
                            tvIndustryTypeDesc.setVisibility(View.GONE);
                        }
                    }
                    checkCommitBtnState();
                }
            });
        }
    }

    /**
     * 展示详情或编辑信息
     */
    private void showDetailOrEditDataInfo(BusinessApplyDetailResp resp) {
        // Fills every field from the saved application; setText triggers the watchers, which
        // update the tags and the submit state.
        etStoreName.setText(resp.getBeautyName());
        String acreage = resp.getAcreage();
        if (!TextUtils.isEmpty(acreage)) {
            tvSquareMaster.setVisibility(View.VISIBLE);
            etBusinessSquareMeter.setText(acreage);
        } else {
            tvSquareMaster.setVisibility(View.GONE);
        }
        // Shown first so showBeautyPhoto can hide it again when no usable photos exist.
        photoHolderLinear.setVisibility(View.VISIBLE);
        showBeautyPhoto(resp.getBeautyPic());
        province = resp.getProvince();
        city = resp.getCity();
        district = resp.getDistrict();
        // Joins the three names without separators; a null province throws here and is caught in
        // the caller's try.
        tvAreaInfo.setText(province.concat(city).concat(district));
        tvAreaInfo.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
        // Removes the label's drawables once an area is known.
        tvAreaInfo.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        etStoreDetailAddress.setText(resp.getAddress());
        etManagerName.setText(resp.getMaster());
        etManagerAccount.setText(resp.getMobile());
        etManagerEmail.setText(resp.getEmail());
        etCompanyName.setText(resp.getCompany());
        etStoresNumber.setText(resp.getCompanyNum());
        etRepresentativeName.setText(resp.getCompanyMaster());
        etIDCard.setText(resp.getIDcard());
        rvStoreQualification.setVisibility(View.VISIBLE);
        bindQualificationPhotoToAdapter(resp.getAptitudePic());
    }

    /**
     * Resets a photo tip to its empty prompt and hides the related list.
     */
    private void showTextInfo(TextView textView, RecyclerView recyclerView) {
        textView.setText("请上传图片");
        textView.setTextColor(ContextCompat.getColor(this, R.color.c_d1d1d1));
        recyclerView.setVisibility(View.GONE);
    }

    /**
     * Rebuilds the picker entity from server URLs; when coverUrl holds several entries, the last
     * one remains as the cover.
     */
    private void bindRemoteBeautyPhotoData(List<String> coverUrl, List<String> indoorUrl) {
        entityData = new StorePhotoEntity();
        for (String url1 : coverUrl) {
            entityData.setStoreCoverUrl(url1);
        }
        entityData.setStoreIndoorPhotos(indoorUrl);
    }

    /**
     * The ID card list must hold at least two entries, front then back, or get throws
     * IndexOutOfBoundsException; as with the cover, the last logo URL wins.
     */
    private void bindRemoteQualificationPhotoData(List<String> logoUrl, List<String> status, List<String> contentUrl) {
        qualificationEntity = new QualificationPhotoEntity();
        for (String url1 : logoUrl) {
            qualificationEntity.setCompanyLogo(url1);
        }
        String idCardPositive = status.get(0);
        String idCardOpposite = status.get(1);
        qualificationEntity.setIdentityCardPositive(idCardPositive);
        qualificationEntity.setIdentityCardOpposite(idCardOpposite);
        qualificationEntity.setUrlList(contentUrl);
    }

    /**
     * 展示店面照片
     */
    private void showBeautyPhoto(BeautyPhotoModel photoModel) {
        // Both facade and environment lists must be non-empty to show photos; otherwise the tip
        // reads no photos and the holder is hidden.
        facadeUrlList = photoModel.getFacade();
        environmentUrlList = photoModel.getEnvironment();
        if (facadeUrlList != null
                && facadeUrlList.size() > 0) {
            if (environmentUrlList != null
                    && environmentUrlList.size() > 0) {
                bindRemoteBeautyPhotoData(facadeUrlList, environmentUrlList);
                // The tip counts both groups; 1 facade and 4 environment photos give 5.
                int size = facadeUrlList.size() + environmentUrlList.size();
                tvUploadPhotoTip.setText(String.format("已上传%d张", size));
                tvUploadPhotoTip.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
                tvUploadPhotoTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                PhotoLoader.loadWebpNoCache(ivStoreCoverUrl, facadeUrlList.get(0));
                initGirdLayoutPhotoAdapter(this, environmentUrlList);
                return;
            }
        }
        tvUploadPhotoTip.setText("暂无图片");
        tvUploadPhotoTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
        photoHolderLinear.setVisibility(View.GONE);
    }

    /**
     * All three lists must be non-null; empty lists pass this check, but the ID card list still
     * needs two entries for bindRemoteQualificationPhotoData.
     */
    private void bindQualificationPhotoToAdapter(QualificationPhotoModel model) {
        List<String> logoUrl = model.getLogo();
        List<String> statusUrl = model.getIDcard();
        List<String> contentUrl = model.getAptitude();
        if (logoUrl != null && statusUrl != null && contentUrl != null) {
            bindRemoteQualificationPhotoData(logoUrl, statusUrl, contentUrl);
            List<String> urlList = new ArrayList<>();
            int size = logoUrl.size() + statusUrl.size() + contentUrl.size();
            tvQualificationPhotoTip.setText(String.format("已上传%d张", size));
            tvQualificationPhotoTip.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
            tvQualificationPhotoTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            // Same order as buildQualificationImgData: logo, ID card, then other photos.
            urlList.addAll(logoUrl);
            urlList.addAll(statusUrl);
            urlList.addAll(contentUrl);
            qualificationPhotoAdapter.setNewData(urlList);
        } else {
            tvQualificationPhotoTip.setText("暂无图片");
            tvQualificationPhotoTip.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            rvStoreQualification.setVisibility(View.GONE);
        }
    }

    /**
     * 构造数据源
     */
    private void buildQualificationImgData(QualificationPhotoEntity entity) {
        // 数据清除
        if (imgUrlList != null) {
            // imgUrlList is created in initParams, so the additions below find a list after
            // initialization.
            imgUrlList.clear();
        }
        // 公司logo url
        imgUrlList.add(entity.getCompanyLogo());
        // 身份证正面图url
        imgUrlList.add(entity.getIdentityCardPositive());
        // 身份证反面图url
        imgUrlList.add(entity.getIdentityCardOpposite());
        // 其他资质图
        List<String> qualificationPic = entity.getUrlList();
        // 添加到url集合中
        imgUrlList.addAll(qualificationPic);
        // The adapter is handed the same list instance each time, and the next pick clears it in
        // place.
        qualificationPhotoAdapter.setNewData(imgUrlList);
    }

    /**
     * Builds a horizontal strip with 4dp spacing; in detail mode a tap opens the gallery at the
     * tapped photo.
     */
    private void initQualificationAdapter() {
        qualificationPhotoAdapter = new QualificationPhotoAdapter(new ArrayList<String>());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvStoreQualification.addItemDecoration(new HorizontalRecyclerViewItemDecoration(DensityUtil.dp2px(this, 4)));
        rvStoreQualification.setLayoutManager(layoutManager);
        rvStoreQualification.setAdapter(qualificationPhotoAdapter);
        if (operationType == KEY_OPTION_DETAIL) {
            qualificationPhotoAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    List<String> imgUrlList = adapter.getData();
                    CommentGalleryContainer container = new CommentGalleryContainer(imgUrlList, "");
                    CommentGalleryAty.start(view.getContext(), container, position);
                }
            });
        }
    }

    /**
     * 店面环境照片的Adapter
     */
    private void initGirdLayoutPhotoAdapter(Context context, final List<String> photos) {
        // Photos are shown without delete controls; a tap opens the gallery only in detail mode,
        // at the tapped position.
        storePhotoAdapter = new CommentDetailPhotoAdapter(context);
        // 设置数据
        storePhotoAdapter.setPhotoList(photos);
        // 设置不能删除
        storePhotoAdapter.setDeletable(false);
        // 设置Adapter
        storePhotoList.setAdapter(storePhotoAdapter);
        if (operationType == KEY_OPTION_DETAIL) {
            storePhotoList.setOnItemClickListener(new GridLayoutList.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    CommentGalleryContainer container = new CommentGalleryContainer(photos, "");
                    CommentGalleryAty.start(view.getContext(), container, position);
                }
            });
        }
    }

    /**
     * 以逗号拼接行业类型ID
     *
     * @param photoList 行业类型ID集合
     * @return 拼接后的字符串
     */
    private String generateIndustryTypeId(List<String> photoList) {
        // Joins entries with commas, so ["2","5","7"] becomes "2,5,7"; a null or empty list gives
        // an empty string.
        StringBuilder sb = new StringBuilder();
        if (photoList != null && photoList.size() > 0) {
            String url;
            for (int i = 0; i < photoList.size(); i++) {
                url = photoList.get(i);
                if (i != photoList.size() - 1) {
                    sb.append(url).append(",");
                } else {
                    sb.append(url);
                }
            }
            return sb.toString();
        }
        return "";
    }

    /**
     * Receives the two JSON halves from handleMessage, each event carrying one half and an empty
     * string for the other, and keeps non-empty halves until both are present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(EditApplyEvent event) {
        MDDLogUtil.v("onEventMainThread-beautyUrl", event.applyTitle);
        MDDLogUtil.v("onEventMainThread-qualificationUrl", event.applyContent);
        String beautyUrl = event.applyTitle;
        String qualificationUrl = event.applyContent;
        if (!TextUtils.isEmpty(beautyUrl)) {
            mBeautyUrlJSONData = beautyUrl;
        }
        if (!TextUtils.isEmpty(qualificationUrl)) {
            mQualificationUrlJSONData = qualificationUrl;
        }
        // The request is sent once both groups are present. The stored values are cleared after
        // sending, so the next submit collects both groups again.
        if (!TextUtils.isEmpty(mBeautyUrlJSONData) && !TextUtils.isEmpty(mQualificationUrlJSONData)) {
            MDDLogUtil.v("mBeautyUrlJSONData", mBeautyUrlJSONData);
            MDDLogUtil.v("mQualificationUrlJSONData", mQualificationUrlJSONData);
            sendHttpRequest(String.valueOf(applyId), mBeautyUrlJSONData, mQualificationUrlJSONData);
            mBeautyUrlJSONData = "";
            mQualificationUrlJSONData = "";
        }
    }

    /**
     * Pending JSON halves of the edit-mode submit; both are emptied after the request is sent.
     */
    public String mBeautyUrlJSONData = "";

    public String mQualificationUrlJSONData = "";

    /**
     * 重置地址数据集合
     */
    private void resetUrl(List<String> beautyCoverList, List<String> beautyIndoorPhotoList,
                          List<String> logoUrlList, List<String> idCardList, List<String> aptitudeUrlList) {
        // Empties the given lists in place, so every holder of the same list instances sees them
        // empty.
        if (beautyCoverList != null && beautyCoverList.size() != 0) {
            beautyCoverList.clear();
        }
        if (beautyIndoorPhotoList != null && beautyIndoorPhotoList.size() != 0) {
            beautyIndoorPhotoList.clear();
        }
        if (logoUrlList != null && logoUrlList.size() != 0) {
            logoUrlList.clear();
        }
        if (idCardList != null && idCardList.size() != 0) {
            idCardList.clear();
        }
        if (aptitudeUrlList != null && aptitudeUrlList.size() != 0) {
            aptitudeUrlList.clear();
        }
    }

    /**
     * 上传所有已选择的图片
     */
    private void fetchAllPhotoRequest() {
        // Starts one token fetch per picked photo. With 3 environment and 2 other photos, that is
        // 1 + 3 + 1 + 2 + 2 = 9 fetches, matching the totals checked in startUploadPhotoToQN.
        LoadingDialog.show(mContext, "正在提交申请...", true);
        // 店面图片
        if (!TextUtils.isEmpty(beautyCoverUrl)) {
            fetchQiNiuToken(beautyCoverUrl, TYPE_BEAUTY_COVER);
        }
        // 店面环境图片
        if (beautyIndoorPhotoUrlList != null && beautyIndoorPhotoUrlList.size() > 0) {
            for (String url : beautyIndoorPhotoUrlList) {
                fetchQiNiuToken(url, TYPE_BEAUTY_INDOOR_PHOTO);
            }
        }
        // 公司logo图片
        if (!TextUtils.isEmpty(beautyLogoUrl)) {
            fetchQiNiuToken(beautyLogoUrl, TYPE_QUALIFICATION_LOGO);
        }
        // 身份证正反面图片
        if (!TextUtils.isEmpty(idCardPositiveUrl) && !TextUtils.isEmpty(idCardOppositeUrl)) {
            // Both ID card sides are uploaded only when both paths are present, since the
            // completion check waits for exactly two.
            fetchQiNiuToken(idCardPositiveUrl, TYPE_QUALIFICATION_IDCARD);
            fetchQiNiuToken(idCardOppositeUrl, TYPE_QUALIFICATION_IDCARD);
        }
        // 其他资质照片
        if (qualificationPhotoUrlList != null && qualificationPhotoUrlList.size() > 0) {
            for (String url : qualificationPhotoUrlList) {
                fetchQiNiuToken(url, TYPE_QUALIFICATION_CONTENT_PHOTO);
            }
        }
    }

    /**
     * Set by the area picker or from server data and sent with the submission.
     */
    public String province;

    public String city;

    public String district;

    /**
     * Starts add mode; no apply id is passed, so applyId becomes -1.
     */
    public static void start(Activity activity, int operationType, String invitationCode, boolean isH5Page) {
        Intent intent = new Intent(activity, ApplyBusinessAty.class);
        intent.putExtra(EXTRA_OPERATION_KEY, operationType);
        intent.putExtra(EXTRA_INVITATION_CODE, invitationCode);
        intent.putExtra(EXTRA_PAGE_SOURCE, isH5Page);
        activity.startActivity(intent);
    }

    /**
     * Starts edit or detail mode for an existing application.
     */
    public static void start(Context context, int operationType, int applyId) {
        Intent intent = new Intent(context, ApplyBusinessAty.class);
        intent.putExtra(EXTRA_OPERATION_KEY, operationType);
        intent.putExtra(EXTRA_APPLY_ID, applyId);
        context.startActivity(intent);
    }

    /**
     * Tags are seeded before the watchers are attached so checkCommitBtnState can unbox them; only
     * the area field gets the unit-label behaviour.
     */
    private void addTextChangedListener() {
        etStoreName.setTag(false);
        etBusinessSquareMeter.setTag(false);
        etStoreDetailAddress.setTag(false);
        etManagerName.setTag(false);
        etManagerAccount.setTag(false);
        etManagerEmail.setTag(false);
        etCompanyName.setTag(false);
        etStoresNumber.setTag(false);
        etRepresentativeName.setTag(false);
        etIDCard.setTag(false);
        // 店铺名称
        buildCommonTextChangedListener(etStoreName, false);
        // 经营面积
        buildCommonTextChangedListener(etBusinessSquareMeter, true);
        // 经营详细地址
        buildCommonTextChangedListener(etStoreDetailAddress, false);
        // 店长姓名
        buildCommonTextChangedListener(etManagerName, false);
        // 店长账号
        buildCommonTextChangedListener(etManagerAccount, false);
        // 店长邮箱
        buildCommonTextChangedListener(etManagerEmail, false);
        // 公司名称
        buildCommonTextChangedListener(etCompanyName, false);
        // 门店数量
        buildCommonTextChangedListener(etStoresNumber, false);
        // 公司法人代表
        buildCommonTextChangedListener(etRepresentativeName, false);
        // 法人身份证
        buildCommonTextChangedListener(etIDCard, false);
    }

    /**
     * Keeps the field's tag equal to whether it has text and re-evaluates submit after every
     * change; the area field also toggles its unit label.
     */
    private void buildCommonTextChangedListener(final EditText editText, final boolean isSquareMeter) {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The watcher detaches while it works and reattaches at the end, so any edit it
                // makes would not call it again.
                editText.removeTextChangedListener(this);
                if (isSquareMeter) {
                    String squareMeter = editText.getText().toString().trim();
                    // Detail mode makes fields non-focusable, so the label is not toggled there;
                    // showDetailOrEditDataInfo sets it directly.
                    if (editText.isFocusable()) {
                        if (squareMeter.length() > 0) {
                            tvSquareMaster.setVisibility(View.VISIBLE);
                        } else {
                            tvSquareMaster.setVisibility(View.GONE);
                        }
                    }
                }
                editText.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty field sets its tag to false, which disables submit.
                editText.setTag(s.length() > 0);
                checkCommitBtnState();
            }
        });
    }

    /**
     * Results are handled only for RESULT_OK; each branch replaces the previous selection and
     * re-evaluates submit.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQ_CODE_STORE_PHOTO:
                    // A null entity leaves the previous store selection and submit state
                    // untouched.
                    entityData = (StorePhotoEntity) data.getSerializableExtra("extra_store_photo");
                    if (entityData != null) {
                        if (mBeautyMap != null && mBeautyMap.size() > 0) {
                            mBeautyMap.clear();
                        }
                        if (mBeautyCoverList != null && mBeautyCoverList.size() > 0) {
                            mBeautyCoverList.clear();
                        }
                        String coverUrl = entityData.getStoreCoverUrl();
                        List<String> urlList = entityData.getStoreIndoorPhotos();
                        // Needs a cover and at least one environment photo; these paths then fill
                        // mBeautyMap so an edit submit uploads them instead of the server lists.
                        if (!TextUtils.isEmpty(coverUrl)
                                && urlList != null && urlList.size() > 0) {
                            mBeautyCoverList.add(coverUrl);
                            mBeautyMap.put(KEY_BEAUTY_COVER, mBeautyCoverList);
                            mBeautyMap.put(KEY_BEAUTY_INDOOR, urlList);
                            storePhotoResult = true;
                            beautyCoverUrl = coverUrl;
                            beautyIndoorPhotoUrlList = urlList;
                            photoHolderLinear.setVisibility(View.VISIBLE);
                            // Cover plus environment photos; 4 environment photos give 5.
                            int size = urlList.size() + 1;
                            tvUploadPhotoTip.setText(String.format("已上传%s张", size));
                            tvUploadPhotoTip.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
                            PhotoLoader.loadWebpNoCache(ivStoreCoverUrl, coverUrl);
                            initGirdLayoutPhotoAdapter(this, urlList);
                        } else {
                            storePhotoResult = false;
                            tvUploadPhotoTip.setText("请上传图片");
                            tvUploadPhotoTip.setTextColor(ContextCompat.getColor(this, R.color.c_d1d1d1));
                            photoHolderLinear.setVisibility(View.GONE);
                        }
                        checkCommitBtnState();
                    }
                    break;

                case REQ_CODE_STORE_QUALIFICATIONS:
                    qualificationEntity = (QualificationPhotoEntity) data.getSerializableExtra("extra_qualification");
                    if (qualificationEntity != null) {
                        if (mQualificationMap != null && mQualificationMap.size() > 0) {
                            mQualificationMap.clear();
                        }
                        if (mLogoList != null && mLogoList.size() > 0) {
                            mLogoList.clear();
                        }
                        if (mIDCardList != null && mIDCardList.size() > 0) {
                            mIDCardList.clear();
                        }
                        rvStoreQualification.setVisibility(View.VISIBLE);
                        String logo = qualificationEntity.getCompanyLogo();
                        String idCardPositive = qualificationEntity.getIdentityCardPositive();
                        String idCardOpposite = qualificationEntity.getIdentityCardOpposite();
                        List<String> contentUrlList = qualificationEntity.getUrlList();
                        // Needs a logo, both ID card sides and at least one other photo; these
                        // paths fill mQualificationMap for an edit submit.
                        if (!TextUtils.isEmpty(logo) && !TextUtils.isEmpty(idCardPositive)
                                && !TextUtils.isEmpty(idCardOpposite) && contentUrlList != null && contentUrlList.size() > 0) {
                            mLogoList.add(logo);
                            mIDCardList.add(idCardPositive);
                            mIDCardList.add(idCardOpposite);
                            mQualificationMap.put(KEY_QUALIFICATION_LOGO, mLogoList);
                            mQualificationMap.put(KEY_QUALIFICATION_IDCARD, mIDCardList);
                            mQualificationMap.put(KEY_QUALIFICATION_CONTENT, contentUrlList);
                            qualificationPhotoResult = true;
                            beautyLogoUrl = logo;
                            idCardPositiveUrl = idCardPositive;
                            idCardOppositeUrl = idCardOpposite;
                            qualificationPhotoUrlList = contentUrlList;
                            // Logo and two ID sides make the fixed 3; with 2 other photos the tip
                            // shows 5.
                            int size = 3 + contentUrlList.size();
                            tvQualificationPhotoTip.setText(String.format("已上传%s张", size));
                            tvQualificationPhotoTip.setTextColor(ContextCompat.getColor(this, R.color.c_333333));
                            buildQualificationImgData(qualificationEntity);
                        } else {
                            qualificationPhotoResult = false;
                            showTextInfo(tvQualificationPhotoTip, rvStoreQualification);
                        }
                    } else {
                        // A result without an entity clears the qualification requirement and
                        // resets its tip.
                        qualificationPhotoResult = false;
                        showTextInfo(tvQualificationPhotoTip, rvStoreQualification);
                    }
                    checkCommitBtnState();
                    break;
            }
        }
    }

    /**
     * Unregisters from EventBus and clears the singleton picker's listener, which otherwise keeps
     * a reference to this activity.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistration Subscribe
        EventClient.unregisterSafely(this);
        CityPickerView.getInstance().setOnCityItemClickListener(null);
    }

    /**
     * 按操作类型展示申请信息
     */
    private void showApplyDetailInfo(int operationType, int applyId) {
        // Add mode shows the invitation code and loads industries; edit marks every requirement
        // met and loads the saved application; detail locks the form, swaps the bottom area for
        // the code row and loads the saved application.
        String telephone = UserController.getCustomerServiceTel();
        switch (operationType) {
            case KEY_OPTION_ADD:
                if (!TextUtils.isEmpty(invitationCode)) {
                    tvInvitationCodeValue.setText("邀请码：".concat(invitationCode));
                } else {
                    tvInvitationCodeValue.setText("邀请码错误");
                }
                if (!TextUtils.isEmpty(telephone)) {
                    tvServiceTel.setText(telephone);
                }
                // An empty id string leaves every industry unchecked.
                sendHttpIndustryTypeRequest("");
                break;

            case KEY_OPTION_EDIT:
                if (!TextUtils.isEmpty(telephone)) {
                    tvServiceTel.setText(telephone);
                }
                // Runs before the detail request so the watchers triggered by the fill start from
                // true tags.
                initBtnParams();
                sendHttpApplyDetailInfoRequest(applyId, false);
                break;

            case KEY_OPTION_DETAIL:
                // Detail mode stops input but still shows the text, which showDetailOrEditDataInfo
                // fills.
                initViewNotClickListener(false, etStoreName, etBusinessSquareMeter,
                        etStoreDetailAddress, etManagerName, etManagerAccount, etManagerEmail,
                        etCompanyName, etStoresNumber, etRepresentativeName, etIDCard);
                invitationCodeLinear.setVisibility(View.VISIBLE);
                bottomTextDescLinear.setVisibility(View.GONE);
                //  底部申请按钮
                bottomLinear.setVisibility(View.GONE);
                sendHttpApplyDetailInfoRequest(applyId, true);
                break;

            // Unknown operation types behave like add for the industry list only.
            default:
                sendHttpIndustryTypeRequest("");
                break;
        }
    }

    /**
     * 控件不可点击
     *
     * @param isClicked 是否可点击
     */
    private void initViewNotClickListener(boolean isClicked, EditText... editTexts) {
        // Passing false, as the only caller does, stops focus and input on each field and disables
        // the three picker rows.
        for (EditText view : editTexts) {
            view.setFocusable(isClicked);
            view.setFocusableInTouchMode(isClicked);
        }
        uploadStorePhotoLinear.setClickable(isClicked);
        chooseAreaLinear.setClickable(isClicked);
        uploadQualificationPhotoLinear.setClickable(isClicked);
    }

}
