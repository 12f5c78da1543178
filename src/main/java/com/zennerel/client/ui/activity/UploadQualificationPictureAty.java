/*
 * Collects a company logo, both sides of an identity card and up to five certificate photos, then
 * hands them back to the calling screen. A tap on a slot asks for permission through
 * PermissionHelper and opens PhotoPickerAty_Mdd with one of the TAG_* strings. The picked images
 * come back as a SelectImageEvent on the main thread, and onSelectPhotoEvent routes them by that
 * tag into the URL fields or urlList. The title bar's right button checks that every slot is
 * filled, then returns a QualificationPhotoEntity through setResult. Back and the left title
 * button ask for confirmation before finishing. Loaders and delete handlers keep three things in
 * step for each slot: its URL field, its delete icon's visibility and whether its image can be
 * tapped.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;
import com.zennerel.client.model.QualificationPhotoEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.image.PhotoLoader;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 上传资质图片界面
 */
public class UploadQualificationPictureAty extends TitleBarAty implements CommentDetailPhotoAdapter.OnDelPhotoListener {
    public static final String EXTRA_LOGO = "extra_logo";
    public static final String EXTRA_IDCARD = "extra_idcard";
    public static final String EXTRA_APTITUDE = "extra_aptitude";
    /**
     * The one key used both to read the starting photos from the launching intent and to return
     * the result.
     */
    public static final String EXTRA_QUALIFICATION = "extra_qualification";
    /**
     * Passed to the picker as its tag and returned in SelectImageEvent.tag, so the event handler
     * can tell which slot the picked image belongs to.
     */
    public static final String TAG_COMPANY_LOGO = "company_logo";
    public static final String TAG_IDENTITY_CARD_POSITIVE = "identity_card_positive";
    public static final String TAG_IDENTITY_CARD_OPPOSITE = "identity_card_opposite";
    public static final String TAG_CERTIFICATIONS = "certifications";
    @BindView(R.id.tv_max_photo_num)
    public TextView tvMaxPhotoNum;
    @BindView(R.id.sdv_identity_card_positive)
    public SimpleDraweeView identityCardPositive;
    @BindView(R.id.iv_card_positive_del)
    public ImageView cardPositiveDel;
    @BindView(R.id.sdv_identity_card_opposite)
    public SimpleDraweeView identityCardOpposite;
    @BindView(R.id.iv_card_opposite_del)
    public ImageView cardOppositeDel;
    @BindView(R.id.iv_company_logo)
    public ImageView ivCompanyLogo;
    @BindView(R.id.iv_img_logo_del)
    public ImageView ivLogoDel;
    @BindView(R.id.qualification_photo_list)
    public GridLayoutList glQualificationPhoto;
    @BindView(R.id.tv_upload_photo_tip)
    public TextView tvUploadPhotoTip;
    /**
     * Paths or URLs of the certificate photos. The adapter shows this same list, so adding to it
     * or removing from it changes what the grid displays.
     */
    public List<String> urlList;
    public CommentDetailPhotoAdapter adapter;
    /**
     * Tracks the number of certificate photos, kept equal to urlList.size() by bindDataToAdapter
     * and doDelPhoto.
     */
    public int maxPhotoCount;

    public String companyLogoUrl;
    public String identityCardPositiveUrl;
    public String identityCardOppositeUrl;

    /**
     * Replaced by a new dialog on each call to operation(), so it always refers to the dialog now
     * on screen.
     */
    public CommonDialog uploadImageDialog;

    /**
     * 离开确认弹窗
     */
    private void operation(Context context, String leftBtn, View.OnClickListener leftListener,
                           String rightBtn, View.OnClickListener rightListener) {

        // The dialog cannot be dismissed by tapping outside it, so the user has to choose one of
        // the two buttons.
        uploadImageDialog = new CommonDialog.Builder(context)
                .setLeftButton(leftBtn, leftListener)
                .setRightButton(rightBtn, rightListener)
                .setTitle("确认离开?")
                .setContent("尚未完成门店图片上传")
                .setCancelable(false).create();
        uploadImageDialog.show();
    }

    /**
     * 弹窗关闭
     *
     * @param dialog
     */
    private void dismissDialog(Dialog dialog) {

        // A null dialog is ignored, so a button listener can call this before any dialog exists.
        if (dialog == null) {
            return;
        }

        if (dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 弹出提示
     */
    private void toast() {

        // Leaving finishes the activity without calling setResult, so the caller gets no photos
        // back. Continuing only closes the dialog.
        operation(mContext, "确认离开", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(uploadImageDialog);
                finish();
            }
        }, "继续上传", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog(uploadImageDialog);
            }
        });

    }

    /**
     * 删除照片
     */
    @Override
    public void doDelPhoto(int position) {

        try {
            urlList.remove(position);
            adapter.notifyPhotoChanged(false);
            maxPhotoCount = urlList.size();
            showPhotoCount(maxPhotoCount);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initVariables() {
        super.initVariables();

        // Both the adapter and an empty urlList exist before the intent is read, so they are
        // non-null even when no entity was passed in.
        adapter = new CommentDetailPhotoAdapter(this);
        urlList = new ArrayList<>();

        //上个界面传入的参数
        QualificationPhotoEntity bean = (QualificationPhotoEntity) getIntent().getSerializableExtra(EXTRA_QUALIFICATION);

        if (bean != null) {
           companyLogoUrl = bean.getCompanyLogo();
           identityCardPositiveUrl = bean.getIdentityCardPositive();
           identityCardOppositeUrl = bean.getIdentityCardOpposite();
           // From here on, urlList is the entity's own list, so later edits change that object
           // directly.
           urlList = bean.getUrlList();

            //加载已有图片
            loadCompanyLogoUrl(companyLogoUrl);
            loadIdentityCardUrl(identityCardPositiveUrl, cardPositiveDel, identityCardPositive);
            loadIdentityCardUrl(identityCardOppositeUrl, cardOppositeDel, identityCardOpposite);

            // For an empty list this returns early, so the grid gets no adapter until the first
            // certificate photo is added.
            bindDataToAdapter(urlList);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_upload_qualification_picture, "上传资质图片");

        // Gives the field a value from the start. operation() replaces it whenever the
        // confirmation dialog is shown.
        uploadImageDialog = new CommonDialog(this);
        // Needed to receive the picker's SelectImageEvent. It is undone in onDestroy.
        EventClient.registerSafely(this);
        //初始化文案
        setUpLoadPhotosTextDesc();

        TitleBar mTitleBar = getTitleBar();
        if (mTitleBar != null) {
            TextView tvRight = mTitleBar.getTvRight();
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText("完成  ");
            tvRight.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
            mTitleBar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The checks run in order: logo, then both card sides, then at least one
                    // certificate. Only the first missing item is reported, and nothing is
                    // returned until all are present.
                    if (TextUtils.isEmpty(companyLogoUrl)) {
                        showToast("请上传公司LOGO");
                        return;
                    }

                    if (TextUtils.isEmpty(identityCardPositiveUrl) || TextUtils.isEmpty(identityCardOppositeUrl)) {
                        showToast("请上传正反两面身份证");
                        return;
                    }

                    if (urlList == null || urlList.size() == 0) {
                        showToast("请上传资质证书");
                        return;
                    }

                    returnResultPreviousPage(companyLogoUrl, identityCardPositiveUrl, identityCardOppositeUrl, urlList);
                }
            });
            mTitleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    toast();
                }
            });
        }
    }

    /**
     * 返回结果到上一界面
     *
     * @param companyLogoUrl
     * @param identityCardOppositeUrl
     */
    private void returnResultPreviousPage(String companyLogoUrl, String identityCardPositiveUrl, String identityCardOppositeUrl, List<String> urlList) {

        // Builds a fresh entity from the current fields. The caller reads it back under
        // EXTRA_QUALIFICATION.
        QualificationPhotoEntity photoEntity = new QualificationPhotoEntity();
        photoEntity.setCompanyLogo(companyLogoUrl);
        photoEntity.setIdentityCardPositive(identityCardPositiveUrl);
        photoEntity.setIdentityCardOpposite(identityCardOppositeUrl);
        photoEntity.setUrlList(urlList);

        Intent intent = new Intent();
        intent.putExtra(EXTRA_QUALIFICATION, photoEntity);
        setResult(RESULT_OK, intent);
        finish();
    }


    /**
     * Shows the list in the grid with delete enabled and the adapter's delete callbacks sent to
     * this activity. It is called on first load and again after each certificate pick.
     */
    private void bindDataToAdapter(List<String> photoList) {

        int photoSize = photoList.size();
        // An empty list leaves maxPhotoCount, the label and the adapter unchanged. doDelPhoto
        // updates the count itself, so deleting down to zero still shows "0/5".
        if (photoList.size() == 0) {
            MDDLogUtil.log("photoList size is 0.");
            return;
        }

        maxPhotoCount = photoSize;
        showPhotoCount(photoSize);

        adapter.setPhotoList(photoList);
        // 支持删除
        adapter.setDeletable(true);
        // The adapter is set again on each call, so the grid is rebuilt from the current list.
        glQualificationPhoto.setAdapter(adapter);
        adapter.setDelListener(this);
    }

    /**
     * 照片数量
     *
     * @param imgNum
     */
    private void showPhotoCount(int imgNum) {
        // The 5 matches the picker limit and the check in onSelectPhotoEvent. For example, 3
        // photos show as "3/5".
        String str = imgNum + "/5";
        tvMaxPhotoNum.setText(str);
    }

    /**
     * 设置图片上传提示文字
     */
    private void setUpLoadPhotosTextDesc() {
        String content = "1.公司logo需清晰\n2.法人身份证照片需上传两张，分别为正反两面\n3.资质证书可以是营业执照等证明店铺经营相关资质的照片，最多不超过5张照片\n4.照片要求无水印";

        tvUploadPhotoTip.setText(content);
    }

    /**
     * Back does not close the screen directly. It opens the same leave-confirmation dialog as the
     * title bar's left button.
     */
    @Override
    public void onBackPressed() {
        toast();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectImageEvent event) {

        if (event.mediaBeans == null) {
            return;
        }
        String whichClickTag = event.tag;

        if (TextUtils.isEmpty(whichClickTag)) {
            return;
        }
        switch (whichClickTag) {

            // 公司logo
            case TAG_COMPANY_LOGO:
                // A single-image slot uses only the first picked image. A size of zero or less
                // counts as a failed pick: the user is told, and the slot's previous URL is kept.
                if (event.mediaBeans.size() > 0) {

                    if (event.mediaBeans.get(0).getPhotoSize() <= 0) {
                        ToastUtil.showToast(mContext, "选取公司logo失败,请重新选择!");
                        return;
                    }
                    companyLogoUrl = event.mediaBeans.get(0).getRealPath();
                    loadCompanyLogoUrl(companyLogoUrl);
                }
                break;
            //身份证正面照
            case TAG_IDENTITY_CARD_POSITIVE:
                if (event.mediaBeans.size() > 0) {

                    if (event.mediaBeans.get(0).getPhotoSize() <= 0) {
                        ToastUtil.showToast(mContext, "选取身份证正面照片失败,请重新选择!");
                        return;
                    }
                    identityCardPositiveUrl = event.mediaBeans.get(0).getRealPath();
                    loadIdentityCardUrl(identityCardPositiveUrl, cardPositiveDel, identityCardPositive);
                }
                break;
            //身份证反面照
            case TAG_IDENTITY_CARD_OPPOSITE:
                if (event.mediaBeans.size() > 0) {

                    if (event.mediaBeans.get(0).getPhotoSize() <= 0) {
                        ToastUtil.showToast(mContext, "选取身份证反面照片失败,请重新选择!");
                        return;
                    }
                    identityCardOppositeUrl = event.mediaBeans.get(0).getRealPath();
                    loadIdentityCardUrl(identityCardOppositeUrl, cardOppositeDel, identityCardOpposite);
                }
                break;
            // 资质图片
            case TAG_CERTIFICATIONS:

                List<MediaBean> certificationlist = event.mediaBeans;
                if (certificationlist == null) {
                    ToastUtil.showToast(mContext, "图片选取失败,请重新选择!");
                    return;
                }

                int selectPhotoSize = certificationlist.size();
                int urlSize = urlList.size();
                MDDLogUtil.e("urlSize=" + urlSize + ",selectPhotoSize=" + selectPhotoSize);
                // The whole selection is rejected if it would exceed five photos. For example, 3
                // existing plus 3 picked makes 6, so nothing is added, while 3 plus 2 makes 5 and
                // is accepted.
                if ((urlSize + selectPhotoSize) > 5) {
                    ToastUtil.showToast(this, "只能选取5张照片!");
                    return;
                }

                for (int i = 0; i < certificationlist.size(); i++) {

                    MediaBean mediaBean = certificationlist.get(i);
                    long photoSize = mediaBean.getPhotoSize();
                    String realPath = mediaBean.getRealPath();

                    // The first bad image stops the loop, but images added before it stay. For
                    // example, if the third of four is bad, the first two are kept. An image with
                    // an empty path is skipped without stopping the loop.
                    if (photoSize <= 0) {
                        ToastUtil.showToast(mContext, "第" + (i + 1) + "张图片选取失败,请重新选择!");
                        break;
                    }

                    if (!TextUtils.isEmpty(realPath)) {
                        urlList.add(realPath);
                    }
                }

                // Rebinds even after a partial add, so the grid and count show what was actually
                // kept.
                bindDataToAdapter(urlList);
                break;
        }
    }

    @OnClick({R.id.iv_card_opposite_del, R.id.iv_card_positive_del,
            R.id.sdv_identity_card_positive, R.id.sdv_identity_card_opposite,
            R.id.iv_company_logo, R.id.iv_img_logo_del, R.id.tv_max_photo_num})
    public void onClick(View view) {

        switch (view.getId()) {

            case R.id.iv_img_logo_del:
                // Clearing the URL makes the "完成" check treat the logo as missing. Making the
                // image clickable again lets the user pick a new logo.
                companyLogoUrl = "";
                ivCompanyLogo.setClickable(true);
                ivLogoDel.setVisibility(View.GONE);

                //绑定本地图片
                PhotoLoader.loadResource(ivCompanyLogo, R.mipmap.icon_upload_pic);

                break;
            case R.id.iv_card_positive_del:
                // The card slot gets its placeholder back and tapping is enabled again. Clearing
                // the URL makes the "完成" check require this side again.
                identityCardPositive.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_id_obverse);
                identityCardPositive.setImageURI("");
                cardPositiveDel.setVisibility(View.GONE);
                identityCardPositive.setClickable(true);
                identityCardPositiveUrl = "";
                break;
            case R.id.iv_card_opposite_del:
                identityCardOpposite.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_id_back);
                identityCardOpposite.setImageURI("");
                cardOppositeDel.setVisibility(View.GONE);
                identityCardOpposite.setClickable(true);
                identityCardOppositeUrl = "";
                break;
            case R.id.iv_company_logo:
                // The picker opens only from the listener's onSuccess. If permission is refused,
                // onFailure does nothing and no picker appears.
                PermissionHelper.request(this, getPermissionListener(TAG_COMPANY_LOGO, "选择公司logo", false));
                break;
            case R.id.sdv_identity_card_positive:
                PermissionHelper.request(this, getPermissionListener(TAG_IDENTITY_CARD_POSITIVE, "身份证正面", false));
                break;
            case R.id.sdv_identity_card_opposite:
                PermissionHelper.request(this, getPermissionListener(TAG_IDENTITY_CARD_OPPOSITE, "身份证反面", false));
                break;
            case R.id.tv_max_photo_num:
                PermissionHelper.request(this, getPermissionListener(TAG_CERTIFICATIONS, "资质图片", true));
                break;
            default:
                break;
        }
    }

    /**
     * Each single-image tag opens the picker for one image in MODE_SINGLE, and TAG_CERTIFICATIONS
     * opens it for up to five in MODE_MULTI. The type is passed as the picker's tag so the
     * resulting event reaches the right case in onSelectPhotoEvent.
     */
    private PermissionHelper.PermissionListener getPermissionListener(final String type, final String title, final boolean isCanSelectMulti) {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                switch (type) {
                    // 公司logo
                    case UploadQualificationPictureAty.TAG_COMPANY_LOGO:
                        PhotoPickerAty_Mdd.start(UploadQualificationPictureAty.this, title, type, 1, PhotoPickerAty_Mdd.MODE_SINGLE, isCanSelectMulti, 0, true, false);
                        break;
                    case UploadQualificationPictureAty.TAG_IDENTITY_CARD_POSITIVE:
                        PhotoPickerAty_Mdd.start(UploadQualificationPictureAty.this, title, type, 1, PhotoPickerAty_Mdd.MODE_SINGLE, isCanSelectMulti, 0, true, false);
                        break;
                    case UploadQualificationPictureAty.TAG_IDENTITY_CARD_OPPOSITE:
                        PhotoPickerAty_Mdd.start(UploadQualificationPictureAty.this, title, type, 1, PhotoPickerAty_Mdd.MODE_SINGLE, isCanSelectMulti, 0, true, false);
                        break;
                    case UploadQualificationPictureAty.TAG_CERTIFICATIONS:
                        PhotoPickerAty_Mdd.start(UploadQualificationPictureAty.this, title, type, 5, PhotoPickerAty_Mdd.MODE_MULTI, isCanSelectMulti, 0, true, false);
                        break;
                }
            }

            @Override
            public void onFailure() {

            }
        };
    }

    private void loadIdentityCardUrl(String identityCardUrl, ImageView identityCardDel, SimpleDraweeView identityCard) {

        // With a URL, the delete icon is shown and image taps are turned off, so a filled slot has
        // to be cleared with its delete icon before it can be picked again. With no URL, only the
        // icon is hidden.
        if (!TextUtils.isEmpty(identityCardUrl)) {

            //绑定图片,网络地址或本地文件
            identityCardDel.setVisibility(View.VISIBLE);
            identityCard.setClickable(false);
            identityCard.setImageURI(identityCardUrl.startsWith("http://") || identityCardUrl.startsWith("https://") ? Uri.parse(identityCardUrl) : Uri.fromFile(new File(identityCardUrl)));
        } else {
            identityCardDel.setVisibility(View.GONE);
        }
    }

    private void loadCompanyLogoUrl(String companyLogoUrl) {
        //1.加载公司logo
        if (!TextUtils.isEmpty(companyLogoUrl)) {
            ivLogoDel.setVisibility(View.VISIBLE);
            ivCompanyLogo.setClickable(false);
            PhotoLoader.loadWithPlaceholder(ivCompanyLogo, companyLogoUrl, R.mipmap.ic_loading_def);
        } else {
            ivLogoDel.setVisibility(View.GONE);
        }
    }
}
