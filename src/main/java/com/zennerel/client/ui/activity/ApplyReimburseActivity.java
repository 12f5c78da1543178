/*
 * Runs the screen where a user applies for a reward against an order by entering an invoice
 * amount, attaching one invoice photo and up to five screenshots. Loading fetches the order's
 * saved invoice data and binds it to the views. Each edit of the amount recomputes the shown total
 * and the count of ten-yuan shares, and toggles the submit button. Submitting checks the total and
 * may show an agreement popup. It then fetches an upload token, uploads any photo not already
 * hosted, and sends each resulting key to a main-thread Handler, which sends the final request
 * once all keys are present. Photo picks arrive as EventBus events.
 */
package com.zennerel.client.ui.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.event.RefreshReimburseOrderAndDetailDataEvent;
import com.zennerel.client.model.net.invoice_module.InvoiceShowEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.netstate.NetWorkUtil;
import com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.adapter.CommentDetailPhotoAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.ui.popwindow.OrderDetailNotesPop;
import com.zennerel.client.util.MoneyInputFilter;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.zennerel.client.view.titleBar.TitleBar;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.UpCompletionHandler;
import com.zzhoujay.richtext.RichText;
import com.zzhoujay.richtext.RichType;

import core.base.application.AppManager;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.utils.CommonUtil;
import core.base.utils.permission.PermissionHelper;
import core.base.views.grid.GridLayoutList;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 申请消费赚钱
 */
public class ApplyReimburseActivity extends TitleBarAty {

	/**
	 * Images under this prefix are already on the image server, so they are never uploaded again
	 * and are passed straight through as keys.
	 */
	public static final String PREFIX_SERVER_IMG = "http://img.photos.example/";
	/**
	 * An invoice key starting with this prefix counts as already uploaded in fetchQiNiuToken.
	 */
	public static final String PREFIX_QINIU_IMG = "lur/invoice/";

	/**
	 * onSelectPhotoEvent compares the event tag with these two values to route a selection to the
	 * invoice slot or to the screenshot list.
	 */
	public static final String TAG_INVOICE_PHOTO = "invoice_photo"; //选择发票照片的标记
	public static final String TAG_SCREENSHOTS_PHOTO = "screenshots_photo"; //选择截图照片的标记

	/** 选择发票照片 */
	public static final int TYPE_INVOICE = 1;
	/** 选择截图照片 */
	public static final int TYPE_SCREENSHOTS = 2;

	/**
	 * Intent extra keys, written by start and read in initVariables.
	 */
	public static final String EXTRA_ORDER_ID = "extra_order_id";
	public static final String EXTRA_PAY = "extra_pay_success";
	public String orderId;
	/**
	 * When true, the back button also closes the recharge and payment screens held by AppManager
	 * before finishing this one.
	 */
	public boolean isPaySuccess; //是否从支付成功界面进入

	@BindView(R.id.rel_recharge_amount)
	public RelativeLayout rechargeAmountRel;

	@BindView(R.id.tv_recharge_amount_value)
	public TextView tvRechargeAmountValue;

	@BindView(R.id.et_invoice_amount)
	public EditText etInvoiceAmount;

	@BindView(R.id.sdv_invoice_photo)
	public SimpleDraweeView sdvInvoicePhoto;

	@BindView(R.id.iv_img_del)
	public ImageView imgDel;

	@BindView(R.id.grid_layout_list)
	public GridLayoutList photoGridLayout;

	@BindView(R.id.tv_max_photo_num)
	public TextView tvMaxPhotoNumber;

	@BindView(R.id.tv_total_reimburse_amount_value)
	public TextView tvTotalReimburseAmountValue;

	@BindView(R.id.linear_reimburse_detail)
	public LinearLayout reimburseDetailLinear;

	/** 一百元奖励队列 */
	@BindView(R.id.rel_one_hundred_area)
	public RelativeLayout oneHundredAreaRel;

	@BindView(R.id.tv_one_hundred_area)
	public TextView tvOneHundredArea;

	/** 一千元奖励队列 */
	@BindView(R.id.rel_thousand_yuan_area)
	public RelativeLayout thousandYuanAreaRel;

	@BindView(R.id.tv_thousand_yuan_area)
	public TextView tvThousandYuanArea;

	/** 十元奖励队列 */
	@BindView(R.id.rel_ten_yuan_area)
	public RelativeLayout tenYuanAreaRel;

	@BindView(R.id.tv_ten_yuan_area)
	public TextView tvTenYuanArea;

	@BindView(R.id.tv_tip_title)
	public TextView tvTipTitle;

	@BindView(R.id.tv_tip_content)
	public TextView tvTipContent;

	@BindView(R.id.btn_commit_apply)
	public Button btnCommitApply;

	/** 充值赚钱预计奖励 */
	public String rechargeAmount = "0";
	/** 发票预算的金额 */
	public String invoiceAmount = "0";

	/**
	 * Both are filled from the loaded data. A non-empty protocol makes submission go through the
	 * agreement popup, and explain is the page opened by the title bar's right text.
	 */
	public String protocol; //确认协议
	public String explain; //说明链接

	public CommentDetailPhotoAdapter adapter;

	/**
	 * Set by showPhotoCount. doPhotoUploadReq includes the uploaded screenshot keys only when this
	 * is true.
	 */
	public boolean isSelectedScreenshots; //是否选择了截图照片
	/**
	 * Set by the Handler just before it submits and never reset. After a failed request the
	 * failure handlers clear the invoice key, so doPhotoUploadReq still takes the token-and-upload
	 * route.
	 */
	public boolean isUploadImgSuccess; //标记图片是否全部上传成功,如果上传了多次，就这里判断是否已经上传过图片，如果已经成功上传，就不用重复上传

	/**
	 * Updated by bindDataToAdapter and its delete callback. It only feeds the "n/5" label.
	 */
	public int maxPhotoCount; //当前截图照片张数

	public List<String> localInvoicePhotoList = new ArrayList<String>();
	/**
	 * Either a file path from the picker or a server URL from the loaded data. Empty means no
	 * invoice photo, which keeps submit disabled.
	 */
	public String localInvoicePhotoUrl = ""; //本地发票照片url,单张
	/**
	 * Holds the local path as a placeholder until the upload finishes, then the returned key. The
	 * Handler tells the two apart by comparing this with localInvoicePhotoUrl.
	 */
	public String targetQiNiuInvoicePhoto = ""; //最终七牛上传发票照片地址

	/**
	 * After bindDataToAdapter this is the same list object the adapter shows, so deleting a photo
	 * in the grid also removes it here. Its size is the number of screenshot keys the Handler
	 * waits for.
	 */
	public List<String> localPhotoList = new ArrayList<String>();
	/**
	 * Collects screenshot keys in arrival order. Server URLs arrive at once and uploaded keys only
	 * when each upload finishes, so the order can differ from localPhotoList.
	 */
	public List<String> targetQiNiuPhotoList = new ArrayList<String>(); //最终七牛上传图片列表

	public Map<String, List<String>> qiniuMap = new HashMap<>();
	public List<String> qiniuScreenList = new ArrayList<>();

	@SuppressLint("HandlerLeak")
	public Handler handler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// what carries TYPE_INVOICE or TYPE_SCREENSHOTS, and obj carries the key or server
			// URL.
			int type = msg.what;
			String s = (String) msg.obj;
			if(type == TYPE_INVOICE){
				MDDLogUtil.v("handler-发票图片",s);
				targetQiNiuInvoicePhoto = s;
			}else if(type == TYPE_SCREENSHOTS){
				// Upload callbacks also add the key to this list directly, so the contains check
				// keeps one upload from counting twice toward the size match below.
				if(!targetQiNiuPhotoList.contains(s)){
					targetQiNiuPhotoList.add(s);
				}
			}
			// The field is read when the message is handled, so the amount submitted is what the
			// field holds when the last key arrives, not when submit was pressed.
			String invoiceAmount = etInvoiceAmount.getText().toString();
			if (TextUtils.isEmpty(invoiceAmount)) {
				invoiceAmount = "0";
			}
			// With screenshots, submission waits until every local screenshot and the invoice have a key, and each
			// earlier message only records its key. For example, 3 local photos submit on the
			// message that brings the list to 3. Without screenshots, the invoice message submits
			// directly.
			if(localPhotoList.size() > 0){
				// The invoice key must be non-empty and differ from the local path, which means
				// its upload finished. The exception is a server URL, where key and path are the
				// same string.
				if(targetQiNiuPhotoList.size() == localPhotoList.size() && !TextUtils.isEmpty(targetQiNiuInvoicePhoto)
						&& (targetQiNiuInvoicePhoto.startsWith(PREFIX_SERVER_IMG) || !TextUtils.equals(targetQiNiuInvoicePhoto, localInvoicePhotoUrl))){
					isUploadImgSuccess = true;
					String imgs = new Gson().toJson(targetQiNiuPhotoList);
					MDDLogUtil.v("handler-广告图片--img", imgs);
					sendUploadInvoiceInfoReq(orderId,invoiceAmount,targetQiNiuInvoicePhoto,imgs);
				}
			}else{
				isUploadImgSuccess = true;
				sendUploadInvoiceInfoReq(orderId,invoiceAmount,targetQiNiuInvoicePhoto,"");
			}
		}
	};

	/**
	 * Launches this screen for an order. isPaySuccess is true when coming from the payment success
	 * screen.
	 */
	public static void start(Context context, String orderId, boolean isPaySuccess) {
		Intent intent = new Intent(context, ApplyReimburseActivity.class);
		intent.putExtra(EXTRA_ORDER_ID, orderId);
		intent.putExtra(EXTRA_PAY, isPaySuccess);
		context.startActivity(intent);
	}

	@Override
	public void initVariables() {
		super.initVariables();
		Intent intent = getIntent();
		orderId = intent.getStringExtra(EXTRA_ORDER_ID);
		isPaySuccess = intent.getBooleanExtra(EXTRA_PAY,false);
	}

	@Override
	public void initViews(Bundle savedInstanceState) {
		super.initViews(savedInstanceState);
		TitleBar titleBar = createTitleBar();
		this.setContentView(R.layout.activity_apply_reimburse, titleBar);
		// Registered so the picker's SelectImageEvent reaches onSelectPhotoEvent; onDestroy
		// unregisters it.
		EventClient.registerSafely(this);

		if (titleBar != null) {
			titleBar.setLeftClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if(isPaySuccess){
						//如果是从支付成功页面进入的,就将支付前面的界面全部关闭掉.
						AppManager appManager = AppManager.getInstance();
						appManager.finishActivity(ApplyReimburseActivity.class);
						appManager.finishActivity(RechargeReimbursementActivity.class);
						appManager.finishActivity(QRCodePaySuccessAty.class);
						appManager.finishActivity(PayOrderAty.class);
					}
					finish();
				}
			});
		}
		// This must run before any call to checkButtonClickState, which casts the amount field's
		// tag to Boolean and would fail on a null tag.
		initEditText(etInvoiceAmount);
		// Created here, but only attached to the grid once bindDataToAdapter receives a non-empty
		// list.
		adapter = new CommentDetailPhotoAdapter(this);
	}

	private TitleBar createTitleBar() {
		TitleBar titleBar = new TitleBar.Builder(this)
				.setRightText("相关说明   ", new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						// explain is filled from the loaded data in bindDataToView.
						NoTitleWebAty.start(mContext, explain, true);
					}
				})
				.setTitle("申请消费赚钱")
				.build();
		return titleBar;
	}

	@Override
	public void loadData() {
		super.loadData();
		// The response fills every data field through bindDataToView.
		sendGetInvoiceAmountInfoReq(orderId);
	}

	@OnClick({R.id.btn_commit_apply, R.id.sdv_invoice_photo,R.id.iv_img_del,R.id.tv_max_photo_num})
	public void onClickView(View v){
		switch (v.getId()){
			case R.id.btn_commit_apply://发送申请请求
				// Drops rapid repeat taps so one press cannot start two upload chains.
				if (!CommonUtil.isNotFastClick()) {
					return;
				}

				if (!NetWorkUtil.isNetworkAvailable(mContext)) {
					return;
				}
				String localUrl = localInvoicePhotoUrl;
				if (TextUtils.isEmpty(localUrl)) {
					showToast("请选择发票照片");
					return;
				}
				// The total is read from its label. '--' means the entered amount is not positive;
				// otherwise the label is '¥' plus the sum, so '¥25.5' parses as 25.5.
				String amount = tvTotalReimburseAmountValue.getText().toString();
				if (TextUtils.isEmpty(amount) || TextUtils.equals(amount, "--")) {
					return;
				}
				if (amount.contains("¥")) {
					amount = amount.replace("¥", "");
				}
				BigDecimal amountBD = new BigDecimal(amount);
				BigDecimal limitAmountBD = new BigDecimal(10);
				// Totals below 10 are rejected, so 9.99 fails while 10 or 10.00 passes, since
				// compareTo ignores scale.
				if (amountBD.compareTo(limitAmountBD) < 0) {
					showToast("总奖励金额不能低于10元");
					return;
				}
				// With an agreement link, uploading starts only from the popup's accept button,
				// which dismisses the popup first.
				if (!TextUtils.isEmpty(protocol)) {
					final OrderDetailNotesPop notesPop = new OrderDetailNotesPop(this);
					notesPop.setTitle("确认协议");
					notesPop.setCloseText("我已阅读同意");
					notesPop.setUseDefaultHeight(false);
					notesPop.showWithUrl(v, protocol);
					notesPop.setCloseListener(new OrderDetailNotesPop.onClickPopwindowListener() {
						@Override
						public void onClick() {
							PopupWindow popupWindow = notesPop.getPopupWindow();
							if(popupWindow != null && popupWindow.isShowing()){
								popupWindow.dismiss();
							}
							doPhotoUploadReq();
						}
					});
				} else {
					doPhotoUploadReq();
				}
				break;
			case R.id.sdv_invoice_photo://选择发票图片
					PermissionHelper.requestPhotoPermission(this, new PermissionHelper.PermissionListener() {
						@Override
						public void onSuccess() {
							// A single-mode pick of one image. onSelectPhotoEvent handles
							// selections carrying TAG_INVOICE_PHOTO.
							PhotoPickerAty_Mdd.start(ApplyReimburseActivity.this, "选取发票", TAG_INVOICE_PHOTO,1,PhotoPickerAty_Mdd.MODE_SINGLE,false,0,true,false);

						}

						@Override
						public void onFailure() {
							showToast("选取照片失败");
						}
					});
				break;
			case R.id.iv_img_del://删除发票图片
				// Restores the upload placeholder and makes the view clickable again so a new
				// invoice photo can be picked.
				sdvInvoicePhoto.getHierarchy().setPlaceholderImage(R.mipmap.ic_upload_icon);
				sdvInvoicePhoto.setImageURI("");
				sdvInvoicePhoto.setClickable(true);
				imgDel.setVisibility(View.GONE);
				//清除本地路径
				localInvoicePhotoUrl = "";
				//清除七牛路径
				targetQiNiuInvoicePhoto = "";
				// Clearing both paths means the next submit uploads the new photo, and the empty
				// local path disables the button.
				checkButtonClickState();
				break;
			case R.id.tv_max_photo_num://选择截图照片
				PermissionHelper.requestPhotoPermission(this, new PermissionHelper.PermissionListener() {
					@Override
					public void onSuccess() {
						// A multi-select capped at 5 per pick. onSelectPhotoEvent also rejects a
						// pick that would push the list past 5 in total.
						PhotoPickerAty_Mdd.start(ApplyReimburseActivity.this, "选取截图照片", TAG_SCREENSHOTS_PHOTO,5,PhotoPickerAty_Mdd.MODE_MULTI,true,0,false,false);
					}

					@Override
					public void onFailure() {
						showToast("选取照片失败");
					}
				});
				break;
		}
	}

	private void doPhotoUploadReq() {
		// An empty field is treated as '0'.
		String invoiceAmount = etInvoiceAmount.getText().toString();
		if (TextUtils.isEmpty(invoiceAmount)) {
			invoiceAmount = "0";
		}
		// After a completed round whose invoice key is a server URL, nothing needs uploading and
		// the request is sent at once. Every other state goes through a fresh token and upload
		// round.
		if(isUploadImgSuccess){
			if(targetQiNiuInvoicePhoto.startsWith(PREFIX_SERVER_IMG)){//如果是服务器图片，就直接调用生成订单的接口
				String targetPhotoListJson = "";
				if (isSelectedScreenshots) {
					// Screenshot keys are sent only when every local screenshot has one; otherwise
					// an empty string is sent.
					if (targetQiNiuPhotoList.size() > 0 && localPhotoList.size() > 0 && targetQiNiuPhotoList.size() == localPhotoList.size()) {
						targetPhotoListJson = new Gson().toJson(targetQiNiuPhotoList);
					}
				}
				LoadingDialog.getInstance().show(ApplyReimburseActivity.this, getString(R.string.dialog_apply_submitting), false);
				sendUploadInvoiceInfoReq(orderId,invoiceAmount,targetQiNiuInvoicePhoto,targetPhotoListJson);
			}else{
				fetchQiNiuToken(localInvoicePhotoUrl, localPhotoList,invoiceAmount);
			}
		}else{
			fetchQiNiuToken(localInvoicePhotoUrl, localPhotoList,invoiceAmount);
		}
	}

	/**
	 * 核对按钮是否可点击状态
	 */
	private void checkButtonClickState() {
		// Enabled only when the amount tag is true, meaning the amount is above zero as set in
		// showTotalAmount, and an invoice photo path exists.
		boolean clickState = (Boolean) etInvoiceAmount.getTag() && !TextUtils.isEmpty(localInvoicePhotoUrl);
		btnCommitApply.setEnabled(clickState);
	}

	/**
	 * 初始化充值赚钱金额编辑框
	 * @param inputText
	 */
	private void initEditText(EditText inputText) {
		inputText.setFilters(new InputFilter[]{new MoneyInputFilter()});
		// The tag starts false, so the button stays disabled until showTotalAmount sees a positive
		// amount.
		inputText.setTag(false);
		inputText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

			}

			@Override
			public void afterTextChanged(Editable editable) {
				// Every edit, including setText from bindDataToView, stores the text and
				// recomputes the total with the current rechargeAmount.
				invoiceAmount = editable.toString();
				showTotalAmount(invoiceAmount, rechargeAmount);
			}
		});
	}

	/**
	 * 显示总的奖励金额
	 */
	private void showTotalAmount(String invoiceAmount, String rechargeAmount) {
		if (TextUtils.isEmpty(invoiceAmount)) {
			invoiceAmount = "0";
		}
		BigDecimal invoiceAmountBD = new BigDecimal(invoiceAmount);
		BigDecimal standardAmountBD = new BigDecimal("0");
		BigDecimal rechargeAmountBD = new BigDecimal(rechargeAmount);
		// For example, invoice 20 plus recharge 5.5 gives 25.5, shown as '¥25.5'.
		BigDecimal totalAmountBD = invoiceAmountBD.add(rechargeAmountBD);
		MDDLogUtil.v("输入金额",invoiceAmountBD.toString());
		// Only a positive invoice amount shows a total. Zero or empty shows '--' and zero shares,
		// even when rechargeAmount is positive.
		if (invoiceAmountBD.compareTo(standardAmountBD) > 0) {
			tvTotalReimburseAmountValue.setText(String.format("¥%s", totalAmountBD.toString()));
			tvTotalReimburseAmountValue.setTextColor(ContextCompat.getColor(mContext, R.color.c_f04877));
			//计算奖励队列
			BigDecimal uBD = new BigDecimal("10000");//1万的队列
			BigDecimal tBD = new BigDecimal("300");//3百的队列
			BigDecimal hundBD = new BigDecimal("100");//一百的队列
			BigDecimal tenBD = new BigDecimal("10");//十元的队列
			// Only the ten-yuan share count is derived from the total here.
			calculateTenYuanQueue(totalAmountBD, tenBD, standardAmountBD);
		} else {
			reimburseDetailLinear.setVisibility(View.GONE);
			tvThousandYuanArea.setText("0份");
			tvOneHundredArea.setText("0份");
			tvTenYuanArea.setText("0份");
			tvTotalReimburseAmountValue.setText("--");
			tvTotalReimburseAmountValue.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
		}
		// checkButtonClickState reads this tag to decide whether submit is enabled.
		etInvoiceAmount.setTag(
				invoiceAmount.length() > 0 && invoiceAmountBD.compareTo(standardAmountBD) > 0 ? true : false);
		checkButtonClickState();
	}

	/**
	 * 计算十元奖励队列
	 * @param totalAmountBD
	 * @param tenBD
	 * @param standardAmountBD
	 */
	private void calculateTenYuanQueue(BigDecimal totalAmountBD, BigDecimal tenBD, BigDecimal standardAmountBD) {
		// The hundred and thousand counts are always shown as zero on this path.
		tvThousandYuanArea.setText("0份");
		tvOneHundredArea.setText("0份");
		// divide with rounding mode 1 (ROUND_DOWN) keeps the total's scale, and setScale(0, 1)
		// truncates to whole shares. For example, 25.5 / 10 = 2.5 truncates to 2, shown as '2份'. A
		// total of 9.5 gives 0.9, which becomes 0 and hides the detail area.
		BigDecimal wBD = totalAmountBD.divide(tenBD,1);//10元的队列数
		wBD = wBD.setScale(0,1);
		if(wBD.compareTo(standardAmountBD) > 0 ){
			tvTenYuanArea.setText(String.format("%s份",wBD.toString()));
			reimburseDetailLinear.setVisibility(View.VISIBLE);
			tenYuanAreaRel.setVisibility(View.VISIBLE);
			oneHundredAreaRel.setVisibility(View.GONE);
			thousandYuanAreaRel.setVisibility(View.GONE);
		}else{
			tvTenYuanArea.setText("0份");
			reimburseDetailLinear.setVisibility(View.GONE);
			tenYuanAreaRel.setVisibility(View.GONE);
			oneHundredAreaRel.setVisibility(View.GONE);
			thousandYuanAreaRel.setVisibility(View.GONE);
		}
	}

	/**
	 * 计算百元奖励队列
	 * @param totalAmountBD
	 * @param hundBD
	 * @param tenBD
	 * @param standardAmountBD
	 */
	private void calculateBaiYuanQueue(BigDecimal totalAmountBD, BigDecimal hundBD, BigDecimal tenBD, BigDecimal standardAmountBD) {
		tvThousandYuanArea.setText("0份");
		//计算百元队列数并且show
		BigDecimal hundBD_count = (totalAmountBD.divide(hundBD,1));//百元的队列数
		hundBD_count = hundBD_count.setScale(0,1);
		if(hundBD_count.compareTo(standardAmountBD) > 0){
			tvOneHundredArea.setText(String.format("%s份",hundBD_count.toString()));
			oneHundredAreaRel.setVisibility(View.VISIBLE);
		}else{
			tvOneHundredArea.setText("0份");
			oneHundredAreaRel.setVisibility(View.GONE);
		}
		//计算10元队列数并且show
		BigDecimal tBD = (totalAmountBD.subtract(hundBD_count.multiply(hundBD))).divide(tenBD,1);//10元的队列数
		tBD = tBD.setScale(0,1);
		if(tBD.compareTo(standardAmountBD) > 0){
			tenYuanAreaRel.setVisibility(View.VISIBLE);
			tvTenYuanArea.setText(String.format("%s份", tBD.toString()));
		}else{
			tvTenYuanArea.setText("0份");
			tenYuanAreaRel.setVisibility(View.GONE);
		}
	}

	/**
	 * 计算千元奖励队列
	 * @param totalAmountBD
	 * @param hundBD
	 * @param tenBD
	 * @param standardAmountBD
	 */
	private void calculateQianYuanQueue(BigDecimal totalAmountBD, BigDecimal hundBD, BigDecimal tenBD, BigDecimal standardAmountBD) {
		//计算千元队列数并且show
		BigDecimal thouBD = new BigDecimal("1000");
		BigDecimal t_BD = totalAmountBD.divide(thouBD,1);//千元的队列数
		t_BD = t_BD.setScale(0, 1);
		if (t_BD.compareTo(standardAmountBD) > 0) {
			thousandYuanAreaRel.setVisibility(View.VISIBLE);
			tvThousandYuanArea.setText(String.format("%s份", t_BD.toString()));
		} else {
			tvThousandYuanArea.setText("0份");
			thousandYuanAreaRel.setVisibility(View.GONE);
		}
		//计算百元队列数并且show
		BigDecimal bsWeiBD = totalAmountBD.subtract(t_BD.multiply(thouBD));
		BigDecimal hundBD_count = (bsWeiBD.divide(hundBD,1));//百元的队列数
		hundBD_count = hundBD_count.setScale(0,1);
		if(hundBD_count.compareTo(standardAmountBD) > 0){
			oneHundredAreaRel.setVisibility(View.VISIBLE);
			tvOneHundredArea.setText(String.format("%s份",hundBD_count.toString()));
		}else{
			oneHundredAreaRel.setVisibility(View.GONE);
			tvOneHundredArea.setText("0份");
		}
		//计算10元队列数并且show
		BigDecimal msWei_BD = bsWeiBD.subtract(hundBD_count.multiply(hundBD));
		BigDecimal tBD = msWei_BD.divide(tenBD,1);//10元的队列数
		tBD = tBD.setScale(0,1);
		if(tBD.compareTo(standardAmountBD) > 0){
			tenYuanAreaRel.setVisibility(View.VISIBLE);
			tvTenYuanArea.setText(String.format("%s份", tBD.toString()));
		}else{
			tvTenYuanArea.setText("0份");
			tenYuanAreaRel.setVisibility(View.GONE);
		}
	}

	/**
	 * 绑定数据到视图
	 * @param ivsEntity
	 */
	private void bindDataToView(InvoiceShowEntity ivsEntity) {
		// rechargeAmount must be set before the setText below, because the text watcher reads it
		// as soon as the field changes.
		protocol = ivsEntity.getAgreement();
		explain = ivsEntity.getExplain();
		// An empty value becomes '0' so the BigDecimal parses here and in showTotalAmount get a
		// number.
		rechargeAmount = ivsEntity.getSupplyMoney();
		if(TextUtils.isEmpty(rechargeAmount)){
			rechargeAmount = "0";
		}
		//显示充值金额
		BigDecimal amountBD = new BigDecimal(rechargeAmount);
		BigDecimal standardAmountBD = new BigDecimal(0);
		if (amountBD.compareTo(standardAmountBD) > 0) {
			rechargeAmountRel.setVisibility(View.VISIBLE);
			tvRechargeAmountValue.setText(String.format("¥ %s", rechargeAmount));
		} else {
			rechargeAmountRel.setVisibility(View.GONE);
		}
		//发票图片，显示在图片位置
		String invoiceImg = ivsEntity.getInvoiceImg();
		if (TextUtils.isEmpty(invoiceImg))
			invoiceImg = "";
		// The saved invoice URL becomes the local path. When it carries the server prefix,
		// fetchQiNiuToken passes it through without uploading.
		localInvoicePhotoUrl = invoiceImg;
		showInvoiceCoverImage(invoiceImg);
		//绑定截图照片
		List<String> localPhotoList = ivsEntity.getAdImgList();
		// The field is replaced with the loaded list, which the adapter then shares.
		this.localPhotoList = localPhotoList;
		bindDataToAdapter(localPhotoList);
		//显示填写的发票金额
		String invoiceAmount = ivsEntity.getMoney();
		// A saved amount of '0' leaves the field empty, so the amount tag stays false and the
		// button disabled.
		if (TextUtils.isEmpty(invoiceAmount) || TextUtils.equals(invoiceAmount, "0")) {
			invoiceAmount = "";
		}
		etInvoiceAmount.setText(invoiceAmount);
		//显示奖励金额
		invoiceAmount = ivsEntity.getAllMoney();
		this.invoiceAmount = invoiceAmount;
		// On a first upload, showTotalAmount("0","0") shows '--' and sets the tag false, even if
		// setText above produced a positive total.
		if (ivsEntity.isFirstUploadInvoice()) {
			//当前是第一次上传发票
			showTotalAmount("0", "0");
		} else {
			//当前不是第一次上传发票
			showTotalAmount(invoiceAmount, rechargeAmount);
		}
		//显示说明内容
		String tipContent = ivsEntity.getExplainStr();
		// Explanation text is shown as HTML only when present; otherwise the title and content are
		// hidden.
		if (!TextUtils.isEmpty(tipContent)) {
			tvTipTitle.setVisibility(View.VISIBLE);
			tvTipContent.setVisibility(View.VISIBLE);
			loadHtml(tipContent, tvTipContent);
		} else {
			tvTipTitle.setVisibility(View.GONE);
			tvTipContent.setVisibility(View.GONE);
		}
	}

	private void bindDataToAdapter(final List<String> photoList) {
		int size = photoList.size();
		// An empty list returns before showPhotoCount, so the '/5' label and isSelectedScreenshots
		// keep their earlier values.
		if (photoList.size() == 0) {
			MDDLogUtil.print("photoList size is 0.");
			return;
		}
		maxPhotoCount = size;
		showPhotoCount(maxPhotoCount);
		adapter.setPhotoList(photoList);
		// Deletion works on photoList itself, which is localPhotoList in both callers, so the
		// Handler's expected key count drops with it.
		adapter.setDeletable(true);
		photoGridLayout.setAdapter(adapter);
		adapter.setDelListener(new CommentDetailPhotoAdapter.OnDelPhotoListener() {
			@Override
			public void doDelPhoto(int position) {
				// The removal is wrapped so a bad position is only printed.
				try {
					photoList.remove(position);
					adapter.notifyDataChanged(false);
					maxPhotoCount = photoList.size();
					showPhotoCount(maxPhotoCount);
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * 加载说明信息
	 * @param htmlStr
	 * @param mTextView
	 */
	private void loadHtml(String htmlStr, TextView mTextView) {
		// Bound to this activity so RichText.clear in onDestroy releases it.
		RichText.from(htmlStr).type(RichType.html).autoFix(true).
				bind(ApplyReimburseActivity.this).into(mTextView);
	}

	/**
	 * 显示发票封面图片
	 * @param path
	 */
	private void showInvoiceCoverImage(String path) {
		if (!TextUtils.isEmpty(path)) {
			imgDel.setVisibility(View.VISIBLE);
			Uri uri = path.startsWith("http://") ? Uri.parse(path) : Uri.fromFile(new File(path));
			sdvInvoicePhoto.setImageURI(uri);
			// Non-clickable while a photo is shown; only the delete icon makes it clickable again.
			sdvInvoicePhoto.setClickable(false);
		} else {
			imgDel.setVisibility(View.GONE);
		}
	}

	/**
	 * 切换状态
	 * @param number 截图照片的张数
	 */
	private void showPhotoCount(int number) {
		// A count of 0 makes doPhotoUploadReq leave out screenshot keys.
		isSelectedScreenshots = number > 0 ? true : false;
		String screenText1 = number + "/5";
		tvMaxPhotoNumber.setText(screenText1);
	}

	/**
	 * 提交发票信息
	 * @param orderId
	 * @param invoiceAmount
	 * @param invoiceImg
	 * @param adImglist
	 */
	private void sendUploadInvoiceInfoReq(final String orderId, String invoiceAmount,String invoiceImg,String adImglist) {
		// Results are observed on the main thread, so the callbacks can touch views and the key
		// fields.
		HttpUtil.uploadInvoiceInfo(orderId,invoiceAmount,invoiceImg,adImglist)
				.observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity>() {
					@Override
					public void onConnectionTimeout(String errorMsg) {
						super.onConnectionTimeout(errorMsg);
						LoadingDialog.getInstance().dismiss();
						showToast(errorMsg);
						// Clearing the keys on failure makes the next submit run a full token and
						// upload round again. onError and a failed upload do the same.
						if(!TextUtils.isEmpty(targetQiNiuInvoicePhoto)){//重置图片标示
							targetQiNiuInvoicePhoto = "";
						}
						if(targetQiNiuPhotoList !=null && targetQiNiuPhotoList.size() != 0){
							targetQiNiuPhotoList.clear();
						}
					}

			@Override
			public void onError(int errorCode, String errorMsg, String o) {
				super.onError(errorCode, errorMsg, o);
				LoadingDialog.getInstance().dismiss();
				showToast(errorMsg);
				if(!TextUtils.isEmpty(targetQiNiuInvoicePhoto)){//重置图片标示
					targetQiNiuInvoicePhoto = "";
				}
				if(targetQiNiuPhotoList !=null && targetQiNiuPhotoList.size() != 0){
					targetQiNiuPhotoList.clear();
				}
			}

			@Override
			public void onSuccess(BaseEntity entity) {
				// On success, the event tells list screens to refresh and the detail screen opens;
				// this screen is not finished here.
				LoadingDialog.getInstance().dismiss();
				//发送申请记录列表刷新的通知事件
				EventClient.postEvent(new RefreshReimburseOrderAndDetailDataEvent());
				//跳转到消费赚钱详情界面
				ReimburseInfoActivity.start(mContext, orderId, true);
			}
		});
	}

	private void sendGetInvoiceAmountInfoReq(String orderId) {
		// The dialog is dismissed in each of the three callbacks below.
		showLoadingDialog("");
		HttpUtil.fetchInvoiceAmountInfo(orderId).observeOn(AndroidSchedulers.mainThread())
				.subscribe(new NetSubscriber<BaseEntity<InvoiceShowEntity>>() {
					@Override
					public void onConnectionTimeout(String errorMsg) {
						super.onConnectionTimeout(errorMsg);
						dismissLoadingDialog();
						showToast(errorMsg);
					}

					@Override
					public void onError(int errorCode, String message, String o) {
						super.onError(errorCode, message, o);
						dismissLoadingDialog();
						showToast(message);
					}

					@Override
					public void onSuccess(BaseEntity<InvoiceShowEntity> entity) {
						dismissLoadingDialog();
						try {
							InvoiceShowEntity ivsEntity = entity.getData();
							// Null data is reported and binding is skipped.
							if (ivsEntity == null) {
								showToast("data cannot be null");
								return;
							}
							// Any exception while binding is caught and printed.
							bindDataToView(ivsEntity);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
	}

	/**
	 *  获取七牛token
	 * @param invoicePhoto
	 * @param localPhotoList
	 * @param photoListJson
	 */
	private void fetchQiNiuToken(final String invoicePhoto,final List<String> localPhotoList, final String photoListJson) {
		// Dismissed by the submit request's callbacks or by a failed upload.
		LoadingDialog.getInstance().show(ApplyReimburseActivity.this, getString(R.string.dialog_apply_submitting), false);
		QiNiuUploadHelper.fetchUploadToken(LoginController.getUserId(), new NetSubscriber<BaseEntity>() {
			@Override
			public void onSuccess(BaseEntity baseEntity) {
				try {
					String token = (String) baseEntity.getData();
					//上传发票图片
					if (TextUtils.isEmpty(targetQiNiuInvoicePhoto)) {
						targetQiNiuInvoicePhoto = invoicePhoto;
					}

					MDDLogUtil.v("fetchQiNiuToken--invoice--本上传--targetQiNiuInvoicePhoto",targetQiNiuInvoicePhoto);
					// An already-hosted invoice skips upload and posts its key straight to the
					// Handler.
					if (targetQiNiuInvoicePhoto.startsWith(PREFIX_QINIU_IMG) || targetQiNiuInvoicePhoto.startsWith(PREFIX_SERVER_IMG)) {
						MDDLogUtil.v("fetchQiNiuToken--invoice--已经是七牛图片","");
						sendMessage(TYPE_INVOICE,targetQiNiuInvoicePhoto);
					} else {
						//发票非七牛图片，七牛上传图片
						MDDLogUtil.v("fetchQiNiuToken--invoice--不是七牛图片","");
						// Uploads the invoicePhoto path passed in, not the stored key.
						sendQiNiuPhotoUploadReq(invoicePhoto, token,photoListJson, TYPE_INVOICE);
					}
					//上传截图图片
					if(localPhotoList != null && localPhotoList.size() > 0){
						for (int i= 0;i<localPhotoList.size();i++){
							String url = localPhotoList.get(i);
							MDDLogUtil.v("fetchQiNiuToken-图片上传","000-url="+url);
							if (url.startsWith(PREFIX_SERVER_IMG)) {
								sendMessage(TYPE_SCREENSHOTS,url);
							}else{
								MDDLogUtil.v("fetchQiNiuToken-图片上传","-----------------------------3333");
								sendQiNiuPhotoUploadReq(url, token,photoListJson,TYPE_SCREENSHOTS);
							}
						}
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		},2);
	}

	/**
	 * 七牛上传单张图片
	 * @param photoUrl
	 * @param token
	 * @param photoListJson
	 * @param type
	 */
	private void sendQiNiuPhotoUploadReq(String photoUrl, String token, final String photoListJson, final int type) {
		QiNiuUploadHelper.compressAndUploadWithFallback(mContext, photoUrl, "invoice", token, new UpCompletionHandler() {
			@Override
			public void complete(String key, ResponseInfo info, JSONObject response) {
				MDDLogUtil.e("qiniu-info:"+info +";response:"+response+";key:"+key);
				// On success the key goes to the Handler. The direct list add pairs with the
				// Handler's contains check.
				if(info.isOK()){
					if(type == TYPE_INVOICE){
						sendMessage(TYPE_INVOICE,key);
						targetQiNiuInvoicePhoto = key;
					}else{
						sendMessage(TYPE_SCREENSHOTS,key);
						targetQiNiuPhotoList.add(key);
					}
				} else {
					// Any failed upload shows an error, closes the dialog and clears all keys
					// collected so far.
					MDDLogUtil.print("upload photo fail.");
					showToast("申请提交失败,请尝试重新提交！");
					LoadingDialog.getInstance().dismiss();
					if(!TextUtils.isEmpty(targetQiNiuInvoicePhoto)){//重置图片标示
						targetQiNiuInvoicePhoto = "";
					}
					if(targetQiNiuPhotoList !=null && targetQiNiuPhotoList.size() != 0){
						targetQiNiuPhotoList.clear();
					}
				}
			}
		});
	}

	private void sendMessage(int type, Object obj) {
		// Message.obtain takes a message from the shared pool instead of allocating one.
		Message message = Message.obtain();
		message.what = type;
		message.obj = obj;
		handler.sendMessage(message);
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		localInvoicePhotoUrl = "";
		// Drops queued key messages so none submit after the screen is gone.
		handler.removeCallbacksAndMessages(null);
		if(targetQiNiuPhotoList != null){
			targetQiNiuPhotoList.clear();
		}
		EventClient.unregisterSafely(this);
		RichText.clear(this);
	}

	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onSelectPhotoEvent(SelectImageEvent event){
		String tagName = event.tag;
		List<MediaBean> selectPhotos = event.mediaList;

		// Null or empty selections are ignored.
		if(selectPhotos != null && selectPhotos.size() >0 ){
			List<MediaBean> mediaBeanList = event.mediaList;
			if(TextUtils.equals(TAG_INVOICE_PHOTO,tagName)){
				//检测图片是否正常，如果保存出错，则清空内容
				long coverPhotoSize = mediaBeanList.get(0).getPhotoSize();
				MDDLogUtil.v("coverPhotoSize", coverPhotoSize);
				if (coverPhotoSize > 0) {
					localInvoicePhotoUrl = mediaBeanList.get(0).getRealPath();
					checkButtonClickState();
					showInvoiceCoverImage(localInvoicePhotoUrl);
				} else {
					ToastUtil.showToast(mContext, "选取照片失败,请重新选择!");
				}
			}else if(TextUtils.equals(TAG_SCREENSHOTS_PHOTO,tagName)){
				//选取图片成功,添加选择的图片到列表中
				int selectPhotoSize = mediaBeanList.size();
				int urlSize = localPhotoList.size();
				MDDLogUtil.e("urlSize=" + urlSize +",selectPhotoSize=" +selectPhotoSize);
				// For example, 3 existing plus 3 selected makes 6, so the whole pick is refused
				// and nothing is added.
				if( (urlSize + selectPhotoSize) > 5){
					ToastUtil.showToast(this, "最多只能选取5张照片!");
					return;
				}

				for(int i = 0;i<mediaBeanList.size();i++){
					MediaBean mediaBean = mediaBeanList.get(i);
					long photoSize = mediaBean.getPhotoSize();
					String realPath = mediaBean.getRealPath();
					MDDLogUtil.e("realPath=" + realPath);
					// Items with a positive size and a non-empty path are appended. A zero-size
					// item stops the loop with a toast.
					if (photoSize > 0) {
						if(!TextUtils.isEmpty(realPath)){
							localPhotoList.add(realPath);
						}
					} else {
						ToastUtil.showToast(mContext, "第"+(i + 1)+"张图片选取失败,请重新选择!");
						return;
					}
				}
				qiniuScreenList.addAll(localPhotoList);
				qiniuMap.put(TAG_SCREENSHOTS_PHOTO,qiniuScreenList);
				// Rebinds the grid and refreshes the count label from the grown list.
				bindDataToAdapter(localPhotoList);
			}
		}
	}
}
