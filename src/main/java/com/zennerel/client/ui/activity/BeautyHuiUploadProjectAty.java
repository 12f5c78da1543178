/*
 * Collects a broker name and mobile number, one receipt photo, one before photo, one after photo
 * and one to four on-site photos. The submit button is enabled only when all of these are present.
 * Photo picks arrive as SelectImageEvent through EventBus; the event's flag string decides which
 * slot is filled. On submit, an upload token is fetched first. Its subscriber starts one Qiniu
 * upload per image, each tagged with an index from 0 to 6, and each completion stores its key and
 * bumps listImageUploadCount. When the count reaches urlList.size()+3, the keys are packed into
 * JSON and posted, and a successful response opens the payment screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.OrderInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.zennerel.client.view.titleBar.TitleBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;

import core.base.log.MDDLogUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.FontColorUtils;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

public class BeautyHuiUploadProjectAty extends TitleBarAty {
    /**
     * Upload indices used by subscriber and startUploadPhotoToQN. Values 0–2 are the three single
     * photos; 3–6 map to urlList positions through index-3, so index 5 uploads urlList.get(2).
     */
    public static final int SDV_RECEIPT_PHOTO          = 0; // 选 <选择手机凭证照片> 标记
    public static final int SDV_BEFORE_SHAPING_PHOTO   = 1; // 选 <整形前照片> 标记
    public static final int SDV_AFTER_SHAPING_PHOTO    = 2; // 选 <整形后照片> 标记
    public static final int LIVE_PHOTO_LIST0           = 3; // 选 <现场现场照片0> 标记
    public static final int LIVE_PHOTO_LIST1           = 4; // 选 <现场现场照片1> 标记
    public static final int LIVE_PHOTO_LIST2           = 5; // 选 <现场现场照片2> 标记
    public static final int LIVE_PHOTO_LIST3           = 6; // 选 <现场现场照片3> 标记

    @BindView(R.id.tv_upload_project_desc)
    public TextView            tvUploadProjectDesc;
    @BindView(R.id.et_broker_name)
    public EditText            etBrokerName;
    @BindView(R.id.et_broker_mobile)
    public EditText            etBrokerMobile;
    // 选择手机凭证照片
    @BindView(R.id.sdv_receipt_photo)
    public SimpleDraweeView    sdvReceiptPhoto;
    // 最多展示4张图片
    @BindView(R.id.live_photo_list)
    public GridLayoutList  livePhotoList;
    @BindView(R.id.tv_max_photo_num)
    public TextView            tvMaxPhotoNum;
    @BindView(R.id.btn_submit_payment)
    public Button              submitPaymentBtn;
    @BindView(R.id.tv_upload_desc)
    public TextView            tvUploadDesc;
    @BindView(R.id.iv_img_del)
    public ImageView           imgDel;
    @BindView(R.id.sdv_before_shaping_photo)
    public SimpleDraweeView    sdvBeforeShapingPhoto;
    @BindView(R.id.iv_before_shaping_del)
    public ImageView           imgBeforeShapingDel;
    @BindView(R.id.sdv_after_shaping_photo)
    public SimpleDraweeView    sdvAfterShapingPhoto;
    @BindView(R.id.iv_after_shaping_del)
    public ImageView           imgAfterShapingDel;
    public String receiptImgUrl;               // 凭证img
    public String beforeShapingImgUrl;         // 整形前img
    public String afterShapingImgUrl;          // 整形后img
    /**
     * Created in initVariables and bound to livePhotoList by bindImgUrlDataToAdapter.
     */
    public CommentDetailPhotoAdapter   imgUrlAdapter;
    /**
     * These four flags, together with the two EditText tags, are the six conditions that
     * checkedBtnState combines.
     */
    public boolean isChoosePhoto;              // 是否选择照片
    public CommonDialog    uploadImageDialog;  // 上传图片提示对话框
    public boolean isChooseBeforeShapingPhoto; // 是否选择整形前照片
    public boolean isChooseAfterShapingPhoto;  // 是否选择整形后照片
    public boolean isChooseLivePhoto;  // 是否选择合影照片
    /**
     * Kept equal to urlList.size() after every add or delete, and shown as "n/4".
     */
    public int maxPhotoCount;          // 已选现场照片数量
    /**
     * On-site photo paths; onSelectPhotoEvent rejects any pick that would push the total past 4.
     */
    public List<String> urlList;       // url地址列表

    /**
     * Storage keys returned by successful uploads, written by index inside the completion callback
     * and then sent as JSON fields.
     */
    public String urlSdvReceiptPhoto;          // 手机凭证key
    public String urlSdvBeforeShapingPhoto;    // 整形前照片key
    public String urlSdvAfterShapingPhoto;     // 整形后照片key

    /**
     * On-site photo keys, appended in the order the completion callbacks run, which need not match
     * the order in urlList.
     */
    public List<String> uploadListImage = new ArrayList<>();
    /**
     * Counts successful uploads in the current submission. It is reset when submit is tapped and
     * again when the final post finishes.
     */
    public int listImageUploadCount = 0;

    public static void start(Context context) {
        Intent intent = new Intent(context, BeautyHuiUploadProjectAty.class);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        urlList = new ArrayList<>();
        imgUrlAdapter = new CommentDetailPhotoAdapter(mContext);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beauty_hui_upload_project, getString(R.string.title_upload_project));
        // Registers this activity so the picker's SelectImageEvent reaches onSelectPhotoEvent;
        // onDestroy unregisters it.
        EventClient.registerSafely(this);

        // 初始化文本
        initDesc();

        // 输入框文字监听器
        addTextWatcher();

        // 返回方式监听
        addLeftClickListener(mTitleBar);
    }

    /**
     * Makes the title-bar back button show the same leave-confirmation dialog as the hardware back
     * key. A null title bar is only logged.
     */
    private void addLeftClickListener(TitleBar mTitleBar) {
        if (mTitleBar == null) {
            MDDLogUtil.warn("titleBar must be not null.");
            return;
        }

        mTitleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toast();
            }
        });
    }

    private void addTextWatcher() {
        // Each tag holds a Boolean that checkedBtnState unboxes. It must be set before the first
        // checkedBtnState call, because unboxing a null tag would throw.
        etBrokerName.setTag(false); // 初始false,表示文本长度为0
        etBrokerMobile.setTag(false); // 初始false,表示文本长度为0

        etBrokerName.addTextChangedListener(new TextWatcher() {// 经纪人姓名
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // The tag becomes true once any character is present, whitespace included, and
                // submit-state is re-evaluated on every edit.
                etBrokerName.setTag(s.length() > 0);
                checkedBtnState();
            }
        });

        etBrokerMobile.addTextChangedListener(new TextWatcher() {// 经纪人手机号
            @Override
            public void beforeTextChanged(CharSequence s, int i, int i1, int i2) {
            }
            @Override
            public void onTextChanged(CharSequence s, int i, int i1, int i2) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                etBrokerMobile.setTag(s.length() > 0);
                checkedBtnState();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

    /**
     * 选择照片回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onSelectPhotoEvent(SelectImageEvent event) {

        // An empty or missing selection is only logged; no slot changes.
        if (event.mediaList == null || event.mediaList.size() <= 0) {
            MDDLogUtil.e("load local photos cannot be null.");
            return;
        }

        List<MediaBean> list = event.mediaList;
        // Only the first item's size is checked for the three single-photo cases. A size of 0 or
        // less counts as a failed pick.
        long coverPhotoSize = list.get(0).getPhotoSize();

        String flag = event.flag;
        MDDLogUtil.v("coverPhotoSize", coverPhotoSize);
        MDDLogUtil.v("flag", flag);

        // The flag is the one getPermissionListener passed to the picker. A flag that matches no
        // case changes nothing.
        switch (flag) {
            case "receipt_photo"://手机凭证照片
                if (coverPhotoSize <= 0) {
                    showToast("选取收据照片失败,请重新选择!");
                    return;
                }
                // showAndCovertImgUrl then sets isChoosePhoto and shows the preview.
                receiptImgUrl = list.get(0).getRealPath();

                MDDLogUtil.v("receiptImgUrl",receiptImgUrl);

                showAndCovertImgUrl(receiptImgUrl);
                break;
            case "before_shaping"://整形前照片
                if (coverPhotoSize <= 0) {
                    showToast("选取整形前照片失败,请重新选择!");
                    return;
                }
                beforeShapingImgUrl = list.get(0).getRealPath();

                MDDLogUtil.v("receiptImgUrl",receiptImgUrl);

                if (!TextUtils.isEmpty(beforeShapingImgUrl)) {
                    isChooseBeforeShapingPhoto = true;
                    this.checkedBtnState();

                    imgBeforeShapingDel.setVisibility(View.VISIBLE);
                    Uri uri_receipt = beforeShapingImgUrl.startsWith("http://") ? Uri.parse(beforeShapingImgUrl) : Uri.fromFile(new File(beforeShapingImgUrl));
                    sdvBeforeShapingPhoto.setImageURI(uri_receipt);
                    // The preview stops accepting taps, so another pick needs the delete icon
                    // first; that click makes it clickable again.
                    sdvBeforeShapingPhoto.setClickable(false);
                } else {
                    isChooseBeforeShapingPhoto = false;
                    this.checkedBtnState();
                    imgBeforeShapingDel.setVisibility(View.GONE);
                }
                break;
            case "after_shaping"://整形后照片
                if (coverPhotoSize <= 0) {
                    showToast("选取整形后照片失败,请重新选择!");
                    return;
                }
                afterShapingImgUrl = list.get(0).getRealPath();
                if (!TextUtils.isEmpty(afterShapingImgUrl)) {
                    isChooseAfterShapingPhoto = true;
                    this.checkedBtnState();
                    imgAfterShapingDel.setVisibility(View.VISIBLE);
                    Uri uri_receipt = afterShapingImgUrl.startsWith("http://") ? Uri.parse(afterShapingImgUrl) : Uri.fromFile(new File(afterShapingImgUrl));
                    sdvAfterShapingPhoto.setImageURI(uri_receipt);
                    sdvAfterShapingPhoto.setClickable(false);
                } else {
                    isChooseAfterShapingPhoto = false;
                    this.checkedBtnState();
                    imgAfterShapingDel.setVisibility(View.GONE);
                }
                break;
            case "live_photo"://多张现场合影照片
                int selectPhotoSize = list.size();
                int urlSize = urlList.size();

                MDDLogUtil.e("urlSize=" + urlSize + ",selectPhotoSize=" + selectPhotoSize);
                // The whole pick is rejected when the total would exceed 4. For example, 3 already
                // chosen plus 2 picked gives 5, so nothing from this pick is added.
                if ((urlSize + selectPhotoSize) > 4) {
                    showToast("最多只能选取4张照片!");
                    return;
                }

                for (int i = 0; i < selectPhotoSize; i++) {
                    MediaBean mediaBean = list.get(i);
                    long photoSize = mediaBean.getPhotoSize();
                    // A failed item ends the loop. Items before it have already been added to
                    // urlList, and the grid is not rebound on this path.
                    if (photoSize <= 0) {
                        showToast("第" + (i + 1) + "张图片选取失败,请重新选择!");
                        return;
                    }

                    String realPath = mediaBean.getRealPath();

                    // Empty paths are skipped, so urlList can grow by fewer than selectPhotoSize.
                    if (!TextUtils.isEmpty(realPath)) {
                        urlList.add(realPath);
                    }
                }
                // urlList itself is passed in, and the delete listener removes from that same
                // list.
                bindImgUrlDataToAdapter(urlList);
                break;
        }

    }

    /**
     * Dismisses only a dialog that exists and is showing, so calling it twice or with null does
     * nothing.
     */
    private void dismissDialog(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 退出确认提示框
     */
    private void operation(Context context, String leftTxt, View.OnClickListener leftOnClickListener, String rightTxt, View.OnClickListener rightOnClickListener) {

        CommonDialog.Builder builder = new CommonDialog.Builder(context);
        // The dialog is not cancelable, so only its two buttons close it. The reference is kept in
        // uploadImageDialog so those buttons' listeners can dismiss it.
        uploadImageDialog = builder.setLeftButton(leftTxt, leftOnClickListener).setRightButton(rightTxt, rightOnClickListener).setTitle("资料未提交，是否确认退出？").setContent("").setCancelable(false).create();
        uploadImageDialog.show();
    }

    /**
     * 初始化文字部分
     */
    private void initDesc() {
        tvUploadProjectDesc.setText("2.因大额支付问题,备付金超过银行卡限额请使用");
        // Appends a second span in the txt_tip color after the plain sentence.
        tvUploadProjectDesc.append(FontColorUtils.getColoredText(BeautyHuiUploadProjectAty.this, R.color.txt_tip, "美嘀嘀钱包支付"));
    }

    /**
     * 绑定现场合影照片列表
     */
    private void bindImgUrlDataToAdapter(List<String> mediaList) {
        final int size = mediaList.size();
        // With an empty list, the grid and the counter text are left as they were.
        if (mediaList.size() == 0) {
            MDDLogUtil.warn("photoList size is 0.");
            return;
        }
        maxPhotoCount = size;

        showPhotoCount(maxPhotoCount);

        imgUrlAdapter.setPhotoList(mediaList);
        imgUrlAdapter.setDeletable(true);
        livePhotoList.setAdapter(imgUrlAdapter);

        // On delete, the path at that position is removed from urlList, the grid is refreshed, and
        // the count and submit state are recomputed. An out-of-range position is caught and
        // printed.
        imgUrlAdapter.setDelListener(new CommentDetailPhotoAdapter.OnDelPhotoListener() {
            @Override
            public void doDelPhoto(int position) {
                try {
                    urlList.remove(position);
                    imgUrlAdapter.refreshList(false);

                    maxPhotoCount = urlList.size();
                    showPhotoCount(maxPhotoCount);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示已选照片数量
     */
    private void showPhotoCount(int photoCount) {
        // A count of 0 disables submit through isChooseLivePhoto; any positive count sets it.
        if (photoCount <= 0) {
            isChooseLivePhoto = false;
            this.checkedBtnState();
        } else {
            isChooseLivePhoto = true;
            this.checkedBtnState();
        }

        // For example, 3 photos produce the text "3/4".
        String maxNumStr = photoCount + "/4";
        tvMaxPhotoNum.setText(maxNumStr);
    }

    /**
     * 发送请求，上传图片
     */
    private void sendHttpUploadClientPost(String content, String name, String phone) {

        // Callbacks are observed on the main thread, so the toasts and the start of the payment
        // activity run on the UI thread.
        HttpUtil.uploadClientReceipt(content, name, phone).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<OrderInfoResp>>() {

            @Override
            public void onFinish(int actionId, String url, BaseEntity<OrderInfoResp> entity) {
                super.onFinish(actionId, url, entity);
                // Resets the upload counter after the post completes, so a later submission counts
                // from zero.
                listImageUploadCount = 0;
            }

            @Override
            public void onConnectionTimeout(String errMsg) {
                super.onConnectionTimeout(errMsg);
                showToast(errMsg);
            }

            @Override
            public void onError(int actionId, String url, String errMsg) {
                super.onError(actionId, url, errMsg);
                showToast(errMsg);
            }

            @Override
            public void onSuccess(BaseEntity<OrderInfoResp> entity) {
                // If the data is null or malformed, the exception is caught and printed, and no
                // payment screen opens.
                try {
                    OrderInfoResp orderInfoResp = entity.getData();
                    int orderId = orderInfoResp.getOrderId();
                    String orderNumber = orderInfoResp.getOrderNumber();

                    // Price and order type are fixed values here rather than read from the
                    // response; only the order id and order number come from the server.
                    String price = "5";
                    // 缺省
                    int orderTypeUploadProject = Integer.valueOf("5");
                    PayOrderAty.start(BeautyHuiUploadProjectAty.this, String.valueOf(orderId), orderNumber, price, orderTypeUploadProject, 9);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 显示收据照片
     */
    private void showAndCovertImgUrl(String receiptImgUrl) {
        // An empty path puts the receipt slot back into its unselected state: submit disabled,
        // hint shown, delete icon hidden.
        if (!TextUtils.isEmpty(receiptImgUrl)) {
            isChoosePhoto = true;
            this.checkedBtnState();

            tvUploadDesc.setVisibility(View.GONE);
            imgDel.setVisibility(View.VISIBLE);
            Uri uri_receipt = receiptImgUrl.startsWith("http://") ? Uri.parse(receiptImgUrl) : Uri.fromFile(new File(receiptImgUrl));
            sdvReceiptPhoto.setImageURI(uri_receipt);
            sdvReceiptPhoto.setClickable(false);
        } else {
            isChoosePhoto = false;
            this.checkedBtnState();

            tvUploadDesc.setVisibility(View.VISIBLE);
            imgDel.setVisibility(View.GONE);
        }
    }

    /**
     * 检查按钮状态
     */
    private void checkedBtnState() {
        // Submit is enabled only when both fields have text and all four photo slots are filled.
        // Every method that changes one of these inputs calls this afterwards.
        submitPaymentBtn.setEnabled((boolean) etBrokerName.getTag() && (boolean) etBrokerMobile.getTag() && isChoosePhoto && isChooseBeforeShapingPhoto && isChooseAfterShapingPhoto && isChooseLivePhoto);
    }

    /**
     * Left button closes the dialog and finishes the activity; right button only closes the
     * dialog.
     */
    private void toast() {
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

    @Override
    public void onBackPressed() {
        // super is not called, so back navigation happens only through the dialog's leave button.
        toast();
    }

    @OnClick({R.id.iv_img_del, R.id.sdv_receipt_photo, R.id.tv_max_photo_num, R.id.btn_submit_payment, R.id.iv_before_shaping_del, R.id.sdv_before_shaping_photo, R.id.iv_after_shaping_del, R.id.sdv_after_shaping_photo})
    public void doClickAction(View view) {
        switch (view.getId()) {
            case R.id.sdv_receipt_photo://点击,选中状态不可选(除非删图片)
                PermissionHelper.requestPermissions(this, getPermissionListener(mContext,
                        "receipt_photo", "选择收据照片", false));

                break;
            case R.id.iv_img_del://移除照片
                // The flag is cleared and submit is re-evaluated before the view and the path are
                // reset.
                isChoosePhoto = false;
                this.checkedBtnState();

                sdvReceiptPhoto.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_door);
                sdvReceiptPhoto.setImageURI("");
                imgDel.setVisibility(View.GONE);
                sdvReceiptPhoto.setClickable(true);

                receiptImgUrl = "";
                tvUploadDesc.setVisibility(View.VISIBLE);
                break;
            case R.id.sdv_before_shaping_photo://点击,未选择状态,跳转整形前照
                PermissionHelper.requestPermissions(this, getPermissionListener(mContext,
                        "before_shaping", "选择整形前照片", false));

                break;
            case R.id.iv_before_shaping_del://删除整形前照片
                isChooseBeforeShapingPhoto = false;
                this.checkedBtnState();

                sdvBeforeShapingPhoto.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_shaping);
                sdvBeforeShapingPhoto.setImageURI("");
                imgBeforeShapingDel.setVisibility(View.GONE);
                sdvBeforeShapingPhoto.setClickable(true);

                beforeShapingImgUrl = "";
                break;
            case R.id.sdv_after_shaping_photo://点击,未选择状态,跳转整形后照
                PermissionHelper.requestPermissions(this, getPermissionListener(mContext,
                        "after_shaping", "选择整形后照片", false));

                break;
            case R.id.iv_after_shaping_del://删除整形后照片
                isChooseAfterShapingPhoto = false;
                this.checkedBtnState();

                sdvAfterShapingPhoto.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_shaping);
                sdvAfterShapingPhoto.setImageURI("");
                imgAfterShapingDel.setVisibility(View.GONE);
                sdvAfterShapingPhoto.setClickable(true);

                afterShapingImgUrl = "";
                break;
            // The count text doubles as the button that opens multi-select for on-site photos.
            case R.id.tv_max_photo_num://多选图片
                PermissionHelper.requestPermissions(this, getPermissionListener(mContext,
                        "live_photo", "选择现场合影照片", true));

                break;
            case R.id.btn_submit_payment://提交
                // The name and mobile are read once here and captured by the token subscriber, so
                // edits made during the upload do not reach the final post.
                final String brokerName = etBrokerName.getText().toString();
                final String brokerMobile = etBrokerMobile.getText().toString();

                // The loading dialog cannot be cancelled. It is dismissed when the token request
                // fails, when an upload fails, or once all uploads have succeeded.
                uploadListImage.clear();
                listImageUploadCount = 0;
                LoadingDialog.show(mContext, getString(R.string.dialog_uploading), false);
                // The token is fetched for the logged-in user. Its subscriber starts the uploads,
                // and those uploads eventually trigger the post.
                QiNiuUploadHelper.fetchUploadToken(LoginController.getUserId(), subscriber(brokerName, brokerMobile), 2);
                break;
        }
    }

    /**
     * Only the live-photo flag is called with showCamera true. Single slots allow 1 pick; the
     * live-photo slot allows up to 4 in one pick. A permission failure does nothing.
     */
    private PermissionHelper.PermissionListener getPermissionListener(final Context mContext, final String flag, final String title, final boolean showCamera) {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                switch (flag) {
                    case "receipt_photo":// <选择收据照片>
                        PhotoPickerAty_Mdd.start(mContext, title, flag, 1, PhotoPickerAty_Mdd.MODE_SINGLE, showCamera, 0, true, false);
                        break;
                    case "before_shaping":// <选择整形前照>
                        PhotoPickerAty_Mdd.start(mContext, title, flag, 1, PhotoPickerAty_Mdd.MODE_SINGLE, showCamera, 0, true, false);
                        break;
                    case "after_shaping":// <选择整形后照>
                        PhotoPickerAty_Mdd.start(mContext, title, flag, 1, PhotoPickerAty_Mdd.MODE_SINGLE, showCamera, 0, true, false);
                        break;
                    case "live_photo":// <选择现场合影照>
                        // This limit caps only a single pick; onSelectPhotoEvent also checks the
                        // total against photos already chosen.
                        PhotoPickerAty_Mdd.start(mContext, title, flag, 4, PhotoPickerAty_Mdd.MODE_MULTI, showCamera, 0, true, false);
                        break;
                }
            }

            @Override
            public void onFailure() {
            }
        };

    }

    /**
     * On error it shows the message and dismisses the loading dialog. On success it casts the data
     * to the token string and starts one upload per image.
     */
    private Subscriber subscriber(final String brokerName, final String brokerMobile) {
        return new NetSubscriber<BaseEntity>() {
            @Override
            public void onError(int actionId, String url, String errMsg) {
                super.onError(actionId, url, errMsg);
                showToast(errMsg);
                LoadingDialog.dismissIfShowing();
            }

            @Override
            public void onSuccess(BaseEntity entity) {

                try {
                    String token = (String) entity.getData();

                    // Loops over the three fixed slots plus every on-site photo. For example, 2
                    // on-site photos give i = 0..4, and i = 3 and 4 read urlList.get(0) and
                    // urlList.get(1).
                    for (int i = 0; i < (urlList.size() + 3); i++) {
                        String url = null;

                        switch (i) {
                            case SDV_RECEIPT_PHOTO:
                                url = receiptImgUrl;
                                break;
                            case SDV_BEFORE_SHAPING_PHOTO:
                                url = beforeShapingImgUrl;
                                break;
                            case SDV_AFTER_SHAPING_PHOTO:
                                url = afterShapingImgUrl;
                                break;
                            case LIVE_PHOTO_LIST0:
                            case LIVE_PHOTO_LIST1:
                            case LIVE_PHOTO_LIST2:
                            case LIVE_PHOTO_LIST3:
                                url = urlList.get(i-3);
                                break;
                        }

                        // Each upload gets its index, so its completion callback knows which key
                        // field to fill.
                        MDDLogUtil.debug("上传到七牛的 img url=", url);
                        startUploadPhotoToQN(url, token, brokerName, brokerMobile, i);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        };
    }

    /**
     * Compresses and uploads one image with the shared token. On success, the key is stored by
     * index and counted; when every expected upload has succeeded, the JSON body is built and
     * posted.
     */
    private void startUploadPhotoToQN(String url, String token, final String brokerName, final String brokerMobile, final int index) {
        // 上传七牛
        QiNiuUploadHelper.compressAndUploadWithFallback(mContext, url, "receipt", token, new UpCompletionHandler() {
            @Override
            public void complete(String key, ResponseInfo info, JSONObject response) {
                MDDLogUtil.e("qiniu-info:" + info + ";response:" + response + ";key:" + key);

                //res包括hash、key等信息，具体字段取决于上传策略的设置
                if (info.isOK()) {
                    MDDLogUtil.info("key="+key);

                    // The three single slots overwrite their own key field; on-site keys are
                    // appended to uploadListImage.
                    switch (index) {
                        case SDV_RECEIPT_PHOTO:
                            urlSdvReceiptPhoto = key;
                            break;
                        case SDV_BEFORE_SHAPING_PHOTO:
                            urlSdvBeforeShapingPhoto = key;
                            break;
                        case SDV_AFTER_SHAPING_PHOTO:
                            urlSdvAfterShapingPhoto = key;
                            break;
                        case LIVE_PHOTO_LIST0:
                        case LIVE_PHOTO_LIST1:
                        case LIVE_PHOTO_LIST2:
                        case LIVE_PHOTO_LIST3:
                            uploadListImage.add(key);
                            break;
                    }

                    listImageUploadCount++;
                    // The target is read from urlList at completion time. With 2 on-site photos
                    // the target is 5, so the fifth successful completion builds and sends the
                    // body.
                    if (listImageUploadCount >= (urlList.size() + 3)) {
                        MDDLogUtil.e("count->" + listImageUploadCount);

                        try {
                            JSONObject jsonObject = new JSONObject();
                            jsonObject.put("receipt", urlSdvReceiptPhoto);
                            jsonObject.put("prePlastic", urlSdvBeforeShapingPhoto);
                            jsonObject.put("afterPlastic", urlSdvAfterShapingPhoto);

                            JSONArray jsonArray = new JSONArray();
                            for(String imgUrl : uploadListImage){
                                jsonArray.put(imgUrl);
                            }
                            // The scene array follows uploadListImage, meaning callback order
                            // rather than selection order.
                            jsonObject.put("scene",jsonArray);

                            MDDLogUtil.e(jsonObject.toString());

                            // The loading dialog is dismissed before the post starts; the post's
                            // own errors appear only as toasts.
                            LoadingDialog.dismissIfShowing();
                            sendHttpUploadClientPost(jsonObject.toString(), brokerName, brokerMobile);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }
                    }
                } else {
                    // A failed upload is not counted, so this submission never reaches the target
                    // and no post is sent; only the loading dialog is dismissed.
                    MDDLogUtil.warn("upload photo fail.");
                    LoadingDialog.dismissIfShowing();

                }
            }
        });
    }
}
