/*
 * Runs the pay-at-merchant screen, where the user types an amount and creates a payment order for
 * a merchant, an O2O store or a technician. One of three static launchers fills the intent extras.
 * initVariables reads them, initViews attaches the amount watcher and the discount list, and
 * loadData either shows the technician from the extras or fetches the merchant's discount data
 * into merchantInfo and related fields. Each edit of the amount updates mEnterDecimal, the pay
 * button state and paraBeanInfo. The pay button then creates a bill order or a scan order,
 * directly or through a confirm dialog. The order response decides which payment, success or order
 * screen opens next.
 */
package com.zennerel.client.ui.activity.scanmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.QRCodeOrderInfo;
import com.zennerel.client.model.net.merchant.PayInfoEntity;
import com.zennerel.client.model.net.scan_module.DiscountInfo;
import com.zennerel.client.model.net.scan_module.ScanOrderInfo;
import com.zennerel.client.model.net.scan_module.UserScanStoreQRCodeResp;
import com.zennerel.client.model.net.seniority_module.OrderEntity;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty;
import com.zennerel.client.ui.adapter.scan.UserScanDiscountAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.ui.dialog.LoadingDialog;
import com.zennerel.client.util.MoneyInputFilter;
import com.zennerel.client.util.PriceUtil;
import com.zennerel.client.view.dialog.ConfirmPayDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.utils.CommonUtil;
import core.base.utils.FontColorUtils;
import core.base.utils.StringUtil;
import core.base.utils.image.PhotoLoader;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 去商家支付页面
 */
public class ToMerchantPayAty extends TitleBarAty {
    /**
     * Intent extra keys: the static start methods write them and initVariables reads them back, so
     * a renamed key must change in both places.
     */
    public static final String EXTRA_MERCHANT_ID = "merchant_id";
    public static final String EXTRA_IDENTIFICATION = "extra_identification";
    public static final String EXTRA_SCAN_TYPE = "extra_scan_type";
    public static final String EXTRA_SEAT = "extra_seat";
    public static final String EXTRA_PAGE_TYPE = "extra_page_type";
    public static final String EXTRA_BEAUTY_ID = "extra_beauty_id";
    public static final String EXTRA_BEAUTY_NAME = "extra_beauty_name";
    public static final String EXTRA_BEAUTY_COVER = "extra_beauty_cover";
    /**
     * Taken as the whole of 1 in handlerPrice and handlePayPrice, where the cash share is computed
     * as DEF_CALC_RATIO minus the merchant ratio.
     */
    public static final int DEF_CALC_RATIO = 1;
    /**
     * Default page type: start() sets no page type, so initVariables falls back to this value for
     * a scanned QR code.
     */
    public static final int PAGE_TYPE_QRCODE = 0;//扫描二维码页面
    public static final int PAGE_TYPE_BEAUTY = 1;//技师页面
    /**
     * Used by startWithO2OStore; loadData shows the remark area and the technician's confirm text
     * only for this page type.
     */
    public static final int PAGE_TYPE_O2O_STORE = 2;
    @BindView(R.id.iv_merchant_cover)
    public ImageView ivMerchantCover;
    @BindView(R.id.tv_merchant_name)
    public TextView tvMerchantName;
    @BindView(R.id.tv_discount_price)
    public TextView tvDiscountPrice;
    @BindView(R.id.et_remark)
    public EditText etRemark;//备注
    @BindView(R.id.tv_table_number)
    public TextView tvTableNumber;//桌号
    /**
     * Amount input: monitorEnterAmount filters it and keeps mEnterDecimal and the pay button in
     * step with its text.
     */
    @BindView(R.id.et_enter_amount)
    public EditText etEnterAmount;
    @BindView(R.id.tv_voucher_price)
    public TextView tvVoucherPrice;//代金券抵扣价格
    @BindView(R.id.switch_voucher)
    public Switch switchVoucher;
    @BindView(R.id.switch_one_card)
    public Switch switchOneCard;
    /**
     * Enabled only while the typed amount parses to a value above zero, as set in
     * afterTextChanged.
     */
    @BindView(R.id.btn_to_pay)
    public Button toPayBtn;//结算按钮
    /**
     * calculatePrice hides this row in every branch, so it never becomes visible through that
     * method.
     */
    @BindView(R.id.linear_discount_info)
    public LinearLayout discountInfoLinear;//优惠信息，一卡通和抵扣信息栏
    @BindView(R.id.rv_discount)
    public RecyclerView recyclerView;
    /**
     * Shown in loadData only for PAGE_TYPE_O2O_STORE; the remark typed here is read in the confirm
     * dialog's OK handler.
     */
    @BindView(R.id.linear_remark_info)
    public LinearLayout remarkInfoLinear;//留言布局
    /**
     * Id passed in by the launcher and sent to the discount request; merId below is the id the
     * server returns, and that one goes into order requests.
     */
    public String merchantId;//商家id
    public String identification;//场景标识
    public String scanType;//扫码类型
    public String seat;//桌号
    /**
     * Filled from the discount response; it stays null until that request succeeds, and the order
     * requests send it as it stands.
     */
    public String merId;//商家id
    public int pageType;//页面类型
    public CommonDialog commonDialog;//离开提示弹框
    public UserScanStoreQRCodeResp merchantInfo;//商家信息
    /**
     * Entered amount with two decimals, set on each text change; it stays null until the first
     * edit, so onClickView replaces null with zero before building a request.
     */
    public BigDecimal mEnterDecimal;//输入金额
    public double discountRatio;//折扣比例
    /**
     * Balance parsed from the response's card price, with empty text read as 0; calculatePrice
     * compares it against each computed MDD deduction.
     */
    public BigDecimal mOneCardDecimal;//一卡通余额
    public UserScanDiscountAdapter qrCodeDiscountAdapter;//优惠适配器
    public String strOneCardPrice;//一卡通余额字符串形式
    /**
     * Offer id, offer type and reducePrice start as "0" and are sent unchanged unless
     * calculatePrice finds an offer of type "4" that the card balance covers.
     */
    public String offerId = "0";//福利id
    public String offerType = "0";//福利类型
    public String reducePrice = "0";//一卡通抵扣价格
    public List<DiscountInfo> discountInfos;//优惠列表数据
    /**
     * Voucher fields come from discount entries with offer type "3"; when several match, the last
     * one in the list wins.
     */
    public String voucherType;//代金券类型
    public String voucherId;//代金券id
    public String voucherPrice;//代金券抵扣金额
    public boolean isMember;//是否是会员
    public String dcoinBalance;//MDD余额
    /**
     * Starts as a fresh instance so that onClickView can read isShowOpView before any amount is
     * typed; each text change replaces it with a new calculation.
     */
    public UserScanStoreQRCodeResp.DiscountParaBean paraBeanInfo = new UserScanStoreQRCodeResp.DiscountParaBean();//一些支付参数的封装
    public String merchantRatio;//商家抵扣比例
    public String dcoinRatio;//dcoin兑换比例
    //技师
    public String beautyId;//技师id
    public String beautyName;//技师名字
    public String beautyCover;//技师封面

    /**
     * QR code launch: passes merchant, scene identification, scan type and seat, and no page type.
     */
    public static void start(Context context, String merchantId, String identification, String scanType, String seat) {
        Intent intent = new Intent(context, ToMerchantPayAty.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_IDENTIFICATION, identification);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        intent.putExtra(EXTRA_SEAT, seat);
        context.startActivity(intent);
    }

    /**
     * O2O store launch: sets no identification or seat, so identification stays null and
     * initVariables turns the seat into an empty string.
     */
    public static void startWithO2OStore(Context context, String merchantId, String scanType, int pageType) {
        Intent intent = new Intent(context, ToMerchantPayAty.class);
        intent.putExtra(EXTRA_MERCHANT_ID, merchantId);
        intent.putExtra(EXTRA_SCAN_TYPE, scanType);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        context.startActivity(intent);
    }

    /**
     * Technician launch: sets no merchant id or scan type; onClickView takes the technician branch
     * before it reads scanType.
     */
    public static void startForBeautyDetail(Context context, int pageType, String beautyId, String beautyName, String beautyCover) {
        Intent intent = new Intent(context, ToMerchantPayAty.class);
        intent.putExtra(EXTRA_PAGE_TYPE, pageType);
        intent.putExtra(EXTRA_BEAUTY_ID, beautyId);
        intent.putExtra(EXTRA_BEAUTY_NAME, beautyName);
        intent.putExtra(EXTRA_BEAUTY_COVER, beautyCover);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Every field read here is a plain copy of an extra, except that the seat becomes "" so
        // later requests never carry a null seat.
        Intent intent = getIntent();
        merchantId = intent.getStringExtra(EXTRA_MERCHANT_ID);
        identification = intent.getStringExtra(EXTRA_IDENTIFICATION);
        scanType = intent.getStringExtra(EXTRA_SCAN_TYPE);
        seat = intent.getStringExtra(EXTRA_SEAT);
        if (TextUtils.isEmpty(seat)) {
            seat = "";
        }
        // A missing page type defaults to PAGE_TYPE_QRCODE.
        pageType = intent.getIntExtra(EXTRA_PAGE_TYPE, PAGE_TYPE_QRCODE);
        beautyId = intent.getStringExtra(EXTRA_BEAUTY_ID);
        beautyName = intent.getStringExtra(EXTRA_BEAUTY_NAME);
        beautyCover = intent.getStringExtra(EXTRA_BEAUTY_COVER);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_to_merchant_pay, getString(R.string.title_to_merchant_pay));
        // A placeholder dialog; operation replaces this field with a freshly built dialog each
        // time the leave prompt opens.
        commonDialog = new CommonDialog(this);
        TitleBar titleBar = getTitleBar();
        if (titleBar != null) {
            // Both the title bar's back arrow and onBackPressed open the leave prompt instead of
            // closing the screen at once.
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showUnfinishedPayDialog();
                }
            });
        }
        // Attaches the filter and watcher before any data arrives, so typing works even while the
        // discount request is still running.
        monitorEnterAmount(etEnterAmount, toPayBtn);
        // Starts with an empty list; sendGetDiscountInfoReq hands in the real entries through
        // setNewData.
        qrCodeDiscountAdapter = new UserScanDiscountAdapter(new ArrayList<DiscountInfo>(), mContext);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(qrCodeDiscountAdapter);
    }

    @Override
    public void loadData() {
        super.loadData();
        // Technician pages take cover and name from the extras and make no network request; every
        // other page type loads the merchant from the server.
        if (pageType == PAGE_TYPE_BEAUTY) {
            PhotoLoader.loadRoundedWithSize(ivMerchantCover, beautyCover, 3, R.mipmap.ic_loading_def);
            tvMerchantName.setText(beautyName);
            toPayBtn.setText(getString(R.string.text_beauty_confirm_pay_bill));
        } else {
            // Remark row and button text depend on the page type: an O2O store gets the remark row
            // and the technician's confirm text, a QR code page gets neither.
            remarkInfoLinear.setVisibility(pageType == PAGE_TYPE_O2O_STORE ? View.VISIBLE : View.GONE);
            toPayBtn.setText(getString(pageType == PAGE_TYPE_O2O_STORE ? R.string.text_beauty_confirm_pay_bill : R.string.text_confirm_pay_bill));
            sendGetDiscountInfoReq(merchantId, "o2o_pay", scanType, seat);
        }
    }

    @Override
    public void onBackPressed() {
        showUnfinishedPayDialog();
    }

    @OnClick(R.id.btn_to_pay)
    public void onClickView() {
        // Returns at once when CommonUtil reports the tap as too fast, which keeps a double tap
        // from creating two orders.
        if (!CommonUtil.isNotFastClick()) {
            return;
        }
        if (mEnterDecimal == null) {
            mEnterDecimal = new BigDecimal("0");
        }
        // Raw field text, with empty read as "0"; the technician order and the confirm dialog get
        // this text, while scan orders get the rounded mEnterDecimal.
        String amounts = etEnterAmount.getText().toString();
        if (TextUtils.isEmpty(amounts)) {
            amounts = "0";
        }
        if (pageType == PAGE_TYPE_BEAUTY) {
            sendGenerateBillOrderReq(beautyId, amounts);
        } else {
            // Scan type "2" skips the confirm dialog and creates the order at once, with an empty
            // remark and isDcoin "0".
            if (scanType.equals("2")) {
                sendGenerateOrderHttpReq(merId, offerId, offerType, mEnterDecimal.toString(), reducePrice, identification, "o2o_pay", scanType, seat, "", String.valueOf(0));
            } else {
                // paraBeanInfo comes from the last text change; when it asks for the option view,
                // the dialog opens with exPayPrice as the source amount and the raw text as both
                // order and deducted amount.
                if (paraBeanInfo.isShowOpView) {
                    showConfirmPayDialog(paraBeanInfo.exPayPrice, amounts, amounts, "", paraBeanInfo.discountTip, voucherPrice, voucherType);
                } else {
                    sendGenerateOrderHttpReq(merId, offerId, offerType, mEnterDecimal.toString(), reducePrice, identification, "o2o_pay", scanType, seat, "", String.valueOf(0));
                }
            }
        }
    }

    /**
     * Copies the member flag, cover, name, MDD balance and both ratios from a QR code order
     * response; handlerPrice and handlePayPrice parse the last three as numbers.
     */
    private void bindData(QRCodeOrderInfo qrCodeOrderInfo) {
        isMember = qrCodeOrderInfo.isMember();
        PhotoLoader.loadRoundedWithSize(ivMerchantCover, qrCodeOrderInfo.picInfo, 3, R.mipmap.ic_loading_def);
        tvMerchantName.setText(qrCodeOrderInfo.shopName);
        this.dcoinBalance = qrCodeOrderInfo.dcoin;
        dcoinRatio = qrCodeOrderInfo.dcoinRatio;
        merchantRatio = qrCodeOrderInfo.merchantRatio;
    }

    private CompoundButton.OnCheckedChangeListener initOneCardCheckedChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        };
    }

    private CompoundButton.OnCheckedChangeListener initVoucherCheckedChangeListener() {
        return new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            }
        };
    }

    /**
     * Leave prompt: the left button closes the dialog and finishes the screen, the right one only
     * closes the dialog. Both read commonDialog when clicked, and by then the field holds the
     * dialog that operation built.
     */
    private void showUnfinishedPayDialog() {
        operation(this, "您尚未完成支付,是否确认离开?", "", "确认离开", new View.OnClickListener() {
            @Override
            public void onClick(View finishV) {
                dismissDialog(commonDialog);
                finish();
            }
        }, "继续支付", new View.OnClickListener() {
            @Override
            public void onClick(View finishV) {
                dismissDialog(commonDialog);
            }
        });
    }

    private void sendGetDiscountInfoReq(String merchantId, String sourceId, String scanType, String seat) {
        // observeOn moves the callbacks to the main thread, which they need because they write to
        // views.
        HttpUtil.getUserScanStoreQRCode(merchantId, sourceId, scanType, seat).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<UserScanStoreQRCodeResp>>() {
            @Override
            public void onSuccess(BaseEntity<UserScanStoreQRCodeResp> userScanStoreQRCodeRespBaseEntity) {
                try {
                    UserScanStoreQRCodeResp userScanStoreQRCodeResp = userScanStoreQRCodeRespBaseEntity.getData();
                    try {
                        // Assigned before the null check, so a response with no data leaves
                        // merchantInfo null, and the amount watcher passes that null to
                        // calculateParamResponese.
                        merchantInfo = userScanStoreQRCodeResp;
                    } catch (Exception e) {
                    }
                    if (userScanStoreQRCodeResp == null) {
                        return;
                    }
                    merId = userScanStoreQRCodeResp.getMerId();
                    PhotoLoader.loadRoundedWithSize(ivMerchantCover, userScanStoreQRCodeResp.getPicInfo(), 3, R.mipmap.ic_loading_def);
                    tvMerchantName.setText(userScanStoreQRCodeResp.getName());
                    discountRatio = userScanStoreQRCodeResp.getDiscount();
                    strOneCardPrice = userScanStoreQRCodeResp.getCardPrice();
                    // Empty card price becomes "0" because new BigDecimal("") would throw; any
                    // other non-numeric value throws, lands in the outer catch and stops the rest
                    // of the binding.
                    if (TextUtils.isEmpty(strOneCardPrice)) {
                        strOneCardPrice = "0";
                    }
                    mOneCardDecimal = new BigDecimal(strOneCardPrice);
                    discountInfos = userScanStoreQRCodeResp.getDiscountList();
                    // Each offer-type "3" entry overwrites the voucher fields, and the list
                    // reaches the adapter only when it is non-empty.
                    if (discountInfos != null && discountInfos.size() > 0) {
                        for (DiscountInfo info : discountInfos) {
                            String offerType = info.getOfferType();
                            if (TextUtils.equals(offerType, "3")) {
                                //代金券
                                voucherType = offerType;
                                voucherId = "0";
                                voucherPrice = info.getReducePrice();
                            }
                        }
                        qrCodeDiscountAdapter.setNewData(discountInfos);
                    }
                    // This local hides the seat parameter: the seat the server returns decides
                    // whether the table number row is shown.
                    String seat = userScanStoreQRCodeResp.getSeat();
                    if (TextUtils.isEmpty(seat)) {
                        tvTableNumber.setVisibility(View.GONE);
                    } else {
                        tvTableNumber.setVisibility(View.VISIBLE);
                        // Puts the plain label first and then appends the seat in color c_333333
                        // through FontColorUtils.
                        tvTableNumber.setText("桌号：");
                        tvTableNumber.append(FontColorUtils.getColorText(ToMerchantPayAty.this, R.color.c_333333, seat));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                super.onError(code, msg, desc);
                showToast(msg);
            }
        });
    }

    /**
     * The EditText tag holds the pay button's active state as a Boolean and starts as false;
     * afterTextChanged rewrites it and then enables the button from it.
     */
    private void monitorEnterAmount(final EditText etEnterAmount, final Button toPayBtn) {
        etEnterAmount.setTag(false);
        etEnterAmount.setFilters(new InputFilter[]{new MoneyInputFilter()});
        etEnterAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                String amount = s.toString();
                // Empty text counts as zero, so clearing the field disables the button instead of
                // leaving the old amount in place.
                if (TextUtils.isEmpty(amount)) {
                    amount = "0";
                }
                BigDecimal bigDecimal = new BigDecimal(amount);
                BigDecimal zeroBigDecimal = new BigDecimal("0");
                // Rounds half up to two decimals; for example 8.5 is stored as 8.50 and 3 as 3.00.
                mEnterDecimal = bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP);
                // Active only for a positive amount: "0" or "0.00" gives false and disables the
                // button, "0.01" gives true.
                boolean isActive = (s.length() > 0 && bigDecimal.compareTo(zeroBigDecimal) > 0);
                etEnterAmount.setTag(isActive);
                toPayBtn.setEnabled((boolean) etEnterAmount.getTag());
                // Uses the unrounded text, not mEnterDecimal, together with whatever merchantInfo
                // holds at that moment, which is null before the discount response arrives.
                paraBeanInfo = UserScanStoreQRCodeResp.calculateParamResponese(merchantInfo, amount);
            }
        });
    }

    /**
     * 为福利类型为4的优惠设置减免价格
     *
     * @param discountInfos 优惠列表
     * @param price         减免价格
     */
    private List<DiscountInfo> convertDiscoutListData(List<DiscountInfo> discountInfos, String price) {
        // Changes the list's items in place and returns the same reference; a null or empty list
        // comes back as it was.
        if (discountInfos != null && discountInfos.size() > 0) {
            for (DiscountInfo info : discountInfos) {
                String offerType = info.getOfferType();
                if (TextUtils.equals(offerType, "4")) {
                    info.setReducePrice(price);
                }
            }
        }
        return discountInfos;
    }

    /**
     * 计算优惠
     *
     * @param inputPrice 输入的价格
     */
    private void calculatePrice(String inputPrice) {
        // inputPrice must be numeric text, since new BigDecimal throws NumberFormatException for
        // anything else, empty text included.
        BigDecimal inputAmount = new BigDecimal(inputPrice);//用户输入的金额
        BigDecimal zeroDecimal = new BigDecimal("0");//零
        // An amount of zero or less only hides the discount row and leaves offerId, offerType and
        // reducePrice as they were.
        if (inputAmount.compareTo(zeroDecimal) <= 0) {
            discountInfoLinear.setVisibility(View.GONE);
        } else {
            if (discountInfos != null && discountInfos.size() > 0) {
                for (int i = 0; i < discountInfos.size(); i++) {
                    DiscountInfo discountInfo = discountInfos.get(i);
                    String offerType = discountInfo.getOfferType();
                    // Only offer type "4" entries, the card deductions, are examined; with several
                    // such entries the last one processed sets the shared fields.
                    if (TextUtils.equals(offerType, "4")) {
                        String reduceType = discountInfo.getReduceType();
                        String reducePrice = discountInfo.getReducePrice();
                        if (TextUtils.isEmpty(reducePrice)) {
                            reducePrice = "0";
                        }
                        BigDecimal reduceDecimal = new BigDecimal(reducePrice);//减免价格 (一卡通抵扣看作减免的)
                        String moneyExchange = discountInfo.getMoneyExchange();
                        if (TextUtils.isEmpty(moneyExchange)) {
                            moneyExchange = "0";
                        }
                        BigDecimal moneyExchangeDecimal = new BigDecimal(moneyExchange);//dcoin兑换比例
                        // Treats a balance that was never loaded as zero, so no MDD deduction can
                        // pass the balance check.
                        if (mOneCardDecimal == null) {
                            mOneCardDecimal = new BigDecimal("0");//一卡通余额
                        }
                        if (TextUtils.equals(reduceType, "1")) {
                            //固定值 1=MDD抵扣
                            BigDecimal reduceMDDPriceDecimal = reduceDecimal.multiply(moneyExchangeDecimal).setScale(0, BigDecimal.ROUND_UP);
                            // The deduction applies only when the balance covers it and it is
                            // above zero. It then records reducePrice, offerId and offerType and
                            // gives the adapter both the MDD and cash figures; otherwise
                            // reducePrice and offerType go back to "0".
                            if (mOneCardDecimal.compareTo(reduceMDDPriceDecimal) >= 0 && reduceMDDPriceDecimal.compareTo(zeroDecimal) > 0) {

                                discountInfoLinear.setVisibility(View.GONE);
                                this.reducePrice = reduceMDDPriceDecimal.toString();
                                offerId = discountInfo.getDiscountId();
                                this.offerType = offerType;
                                qrCodeDiscountAdapter.addOneCardAndDeductionPrice(reduceMDDPriceDecimal.toString(), reduceDecimal.toString());
                            } else {
                                discountInfoLinear.setVisibility(View.GONE);
                                this.reducePrice = "0";
                                this.offerType = "0";
                            }
                        } else if (TextUtils.equals(reduceType, "2")) {
                            //固定值 2=超过一定价格使用
                            String achievePrice = discountInfo.getAchievePrice();
                            if (TextUtils.isEmpty(achievePrice)) {
                                achievePrice = "0";
                            }
                            BigDecimal midDecimal = new BigDecimal(achievePrice);//满足价格
                            // Threshold deduction: applies only when the amount reaches
                            // achievePrice (empty counts as 0). For example, with a threshold of
                            // 50, an amount of 49.99 clears the offer and 50 goes on to the same
                            // balance check as the fixed case.
                            if (inputAmount.compareTo(midDecimal) >= 0) {
                                BigDecimal reduceMDDPriceDecimal = reduceDecimal.multiply(moneyExchangeDecimal).setScale(0, BigDecimal.ROUND_UP);
                                if (mOneCardDecimal.compareTo(reduceMDDPriceDecimal) >= 0 && reduceMDDPriceDecimal.compareTo(zeroDecimal) > 0) {
                                    discountInfoLinear.setVisibility(View.GONE);
                                    this.reducePrice = reduceMDDPriceDecimal.toString();
                                    offerId = discountInfo.getDiscountId();
                                    this.offerType = offerType;
                                    qrCodeDiscountAdapter.addOneCardAndDeductionPrice(reduceMDDPriceDecimal.toString(), reduceDecimal.toString());
                                } else {
                                    discountInfoLinear.setVisibility(View.GONE);
                                    this.reducePrice = "0";
                                    this.offerType = "0";
                                }
                            } else {
                                discountInfoLinear.setVisibility(View.GONE);
                                this.reducePrice = "0";
                                this.offerType = "0";
                            }
                        } else if (TextUtils.equals(reduceType, "3")) {
                            //固定值 3=折扣
                            BigDecimal resultDecimal = inputAmount.multiply(reduceDecimal);
                            MDDLogUtil.print("输入价格*满减价格=" + resultDecimal);
                            BigDecimal tenBigDecimal = new BigDecimal("100");
                            BigDecimal discountBigDecimal = resultDecimal.divide(tenBigDecimal, 2, BigDecimal.ROUND_HALF_UP);//获取折扣
                            MDDLogUtil.print("满减价格/100=" + discountBigDecimal);
                            BigDecimal discountMddBigDecimal = discountBigDecimal.multiply(moneyExchangeDecimal).setScale(0, BigDecimal.ROUND_UP);//折扣抵扣money
                            MDDLogUtil.print("一卡通抵扣--resultDecimal=" + discountMddBigDecimal.toString());
                            MDDLogUtil.print("一卡通余额--mOneCardDecimal=" + mOneCardDecimal.toString());
                            MDDLogUtil.print("一卡通余额--mOneCardDecimal---compareTo=" + (mOneCardDecimal.compareTo(discountMddBigDecimal) >= 0));
                            // offerId is stored before the balance check, so it keeps this entry's
                            // id even when the check fails and offerType is reset to "0".
                            offerId = discountInfo.getDiscountId();//福利id
                            if (mOneCardDecimal.compareTo(discountMddBigDecimal) >= 0 && discountMddBigDecimal.compareTo(zeroDecimal) > 0) {
                                MDDLogUtil.print("if----一卡通抵扣--resultDecimal=" + discountMddBigDecimal.toString());
                                discountInfoLinear.setVisibility(View.GONE);
                                qrCodeDiscountAdapter.addOneCardAndDeductionPrice(discountMddBigDecimal.toString(), discountBigDecimal.toString());
                                this.reducePrice = discountMddBigDecimal.toString();
                                this.offerType = offerType;

                            } else {
                                discountInfoLinear.setVisibility(View.GONE);
                                this.reducePrice = "0";
                                this.offerType = "0";
                            }
                        } else {
                            // An unknown reduce type clears the deduction, so no previous offer
                            // type "4" result carries over.
                            this.reducePrice = "0";
                            this.offerType = "0";
                            discountInfoLinear.setVisibility(View.GONE);
                        }
                    }
                }
            } else {
                discountInfoLinear.setVisibility(View.GONE);
            }
        }
    }

    private void sendGenerateOrderHttpReq(String merchantId, String offerId, String offerType, String amount, String reduceMoney, final String identification, String sourceId, final String scanType, final String seat, String remark, String isDcoin) {
        // The loading dialog shown here is dismissed in each of the three callbacks below.
        LoadingDialog.getInstance().showDimmed(this, "", false);
        // HttpUtil takes amount and reduceMoney before offerType, which is not the order of this
        // method's own parameters.
        HttpUtil.createScanQrCodeOrder(merchantId, offerId, amount, reduceMoney, offerType, sourceId, scanType, seat, remark, isDcoin).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<ScanOrderInfo>>() {
            @Override
            public void onSuccess(BaseEntity<ScanOrderInfo> scanOrderInfoBaseEntity) {
                try {
                    LoadingDialog.getInstance().dismiss();
                    // Null data throws at getOrderId; the catch only prints it, the loading dialog
                    // is already gone, and no screen opens.
                    ScanOrderInfo scanOrderInfo = scanOrderInfoBaseEntity.getData();
                    String orderId = scanOrderInfo.getOrderId();
                    String orderNumber = scanOrderInfo.getOrderNumber();
                    String actualMoney = scanOrderInfo.getActualMoney();
                    if (TextUtils.isEmpty(actualMoney)) {
                        actualMoney = "0";
                    }
                    // Empty actual money counts as zero, which on scan type "1" opens the success
                    // screen with no payment step.
                    double payMoney = new BigDecimal(actualMoney).doubleValue();

                    // On scan type "1" a positive amount opens PayOrderAty with order type "8",
                    // code 13 and the identification, while zero goes straight to
                    // QRCodePaySuccessAty; every other scan type opens QRCodePayOrderActivity.
                    if (TextUtils.equals(scanType, "1")) {
                        if (payMoney > 0) {
                            PayOrderAty.start(ToMerchantPayAty.this, orderId, orderNumber, "8", Integer.valueOf("8"), 13, identification);
                        } else {
                            QRCodePaySuccessAty.start(ToMerchantPayAty.this, String.valueOf(orderId), orderNumber, "8");
                        }
                    } else {
                        QRCodePayOrderActivity.start(ToMerchantPayAty.this, orderId, orderNumber);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                LoadingDialog.getInstance().dismiss();
                showToast(message);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                super.onError(code, msg, desc);
                LoadingDialog.getInstance().dismiss();
                showToast(msg);
            }
        });
    }

    private void sendOrderInfoHttpReq(String qrcode) {
        // Fetches order info for a QR code and passes it to bindData; null data throws inside
        // bindData, and the catch logs it with no message to the user.
        HttpUtil.getQRCodeInfo2(qrcode).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<QRCodeOrderInfo>>() {
            @Override
            public void onSuccess(BaseEntity<QRCodeOrderInfo> qrCodeOrderInfoBaseEntity) {
                try {
                    QRCodeOrderInfo qrCodeOrderInfo = qrCodeOrderInfoBaseEntity.getData();
                    bindData(qrCodeOrderInfo);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                showToast(message);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                super.onError(code, msg, desc);
                showToast(msg);
            }
        });
    }

    private void operation(Context mContext, String title, String content, String leftText, View.OnClickListener leftListener,
                           String rightText, View.OnClickListener rightListener) {
        // Builds a new CommonDialog each time and stores it in commonDialog; setCancelable(false)
        // leaves the two buttons as the only way to close it.
        commonDialog = new CommonDialog.Builder(mContext)
                .setLeftButton(leftText, leftListener)
                .setRightButton(rightText, rightListener)
                .setTitle(title)
                .setContent(content).setCancelable(false).create();
        commonDialog.show();
    }

    private void dismissDialog(Dialog mDialog) {
        // Does nothing for null or for a dialog that is not showing, so the button handlers can
        // call it without checks.
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }

    private void showConfirmPayDialog(CharSequence sourcePayAmounts, CharSequence amount, CharSequence deductionPayAmount, String beCareful,
                                      String discountTip, String voucherPrice, String voucherType) {
        // The source amount also serves as the pay amount, and the dialog opens with pay type 3
        // selected.
        new ConfirmPayDialog.Builder(this).setAmounts(sourcePayAmounts, deductionPayAmount).setPayAmount(sourcePayAmounts)
                .setOrderAmount(amount).setTip(beCareful).setDesc(discountTip).setVoucher(voucherPrice, voucherType).selectPayType(3)
                .setOnDialogListener(new ConfirmPayDialog.OnDialogListener() {
                    @Override
                    public void onCancel(Dialog dialog) {
                    }

                    @Override
                    public void onClickOK(Dialog dialog, int actualPayWay, boolean isNeedInvoice, String remark) {
                        // The remark comes from this screen's field, not from the dialog's remark
                        // parameter; empty text is sent as "".
                        String remarkStr = etRemark.getText().toString();
                        if (TextUtils.isEmpty(remarkStr)) {
                            remarkStr = "";
                        }
                        // Pay way 3 builds the order from paraBeanInfo with the remark. Within
                        // this branch actualPayWay is 3, so isDcoin goes out as an empty string.
                        if (actualPayWay == 3) {
                            sendGenerateOrderHttpReq(paraBeanInfo.merId, paraBeanInfo.offerId, paraBeanInfo.offerType, paraBeanInfo.inputMoney, paraBeanInfo.discountPrice, identification, "o2o_pay", scanType, seat, remarkStr, actualPayWay == 2 ? "0" : "");
                        } else {
                            // Other pay ways fall back to the activity's own fields, with an empty
                            // remark and isDcoin "0".
                            sendGenerateOrderHttpReq(merId, offerId, offerType, mEnterDecimal.toString(), reducePrice, identification, "o2o_pay", scanType, seat, "", String.valueOf(0));
                        }
                    }
                }).show();
    }

    /**
     * 获取支付信息并弹出确认支付弹框
     *
     * @param orderNumber  订单号
     * @param money        支付金额
     * @param actualPayWay 支付方式
     */
    private void sendGetPayInfoReq(String orderNumber, final String money, final String actualPayWay) {

        // Shows a loading dialog that each callback dismisses before it does anything else.
        showLoadingDialog("");
        HttpUtil.fetchConfirmPayInfo(orderNumber, money, actualPayWay).observeOn(AndroidSchedulers.mainThread()).subscribe(new NetSubscriber<BaseEntity<PayInfoEntity>>() {
            @Override
            public void onSuccess(BaseEntity<PayInfoEntity> entity) {
                dismissLoadingDialog();
                try {
                    PayInfoEntity payInfo = entity.getData();
                    if (payInfo == null) {
                        showToast(R.string.text_operating_fail);
                        return;
                    }
                    String beCareful = payInfo.getBeCareful();
                    String sourcePayAmounts = payInfo.getCommission();
                    // The cash deduction comes from the adapter, which calculatePrice filled, with
                    // empty read as "0".
                    String discountPrice = qrCodeDiscountAdapter.getDeductionPrice();
                    if (TextUtils.isEmpty(discountPrice)) {
                        discountPrice = "0";
                    }
                    // A reducePrice of zero or less means no card deduction, so the dialog gets
                    // the typed money as both order and payable amount, with no tip.
                    if (StringUtil.toDouble(reducePrice) <= 0) {
                        //无一卡通抵扣
                        showConfirmPayDialog(sourcePayAmounts, money, money, beCareful, "", voucherPrice, voucherType);
                    } else {
                        //有一卡通抵扣
                        String discountTip = "可用" + reducePrice + "MDD抵扣" + discountPrice + "元";
                        // Payable amount is mEnterDecimal minus the adapter's deduction, floored
                        // at zero. For example 30.00 − 8.00 gives "22.00", and 30.00 − 40 gives
                        // "0". A null mEnterDecimal throws here and the catch only logs it.
                        BigDecimal deductionPriceBigDecimal = new BigDecimal(discountPrice);
                        BigDecimal deductionPayAmount = mEnterDecimal.subtract(deductionPriceBigDecimal);
                        BigDecimal zeroBigDecimal = new BigDecimal(0);
                        String deductionPayAmountStr = deductionPayAmount.toString();
                        if (deductionPayAmount.compareTo(zeroBigDecimal) < 0) {
                            deductionPayAmountStr = "0";
                        }
                        showConfirmPayDialog(sourcePayAmounts, money, deductionPayAmountStr, beCareful, discountTip, voucherPrice, voucherType);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onConnectionTimeout(String message) {
                super.onConnectionTimeout(message);
                dismissLoadingDialog();
                showToast(message);
            }

            @Override
            public void onError(int code, String msg, String desc) {
                super.onError(code, msg, desc);
                dismissLoadingDialog();
                showToast(msg);
            }

        });
    }

    /**
     * 根据输入金额计算dcoin抵扣，结果只输出到日志
     *
     * @param length     输入长度
     * @param inputPrice 输入的价格
     */
    private void handlerPrice(int length, String inputPrice) {
        // Does nothing for empty input. The ratio fields and dcoinBalance must already hold
        // numeric text from bindData, because new BigDecimal throws on null or non-numeric text.
        if (length > 0) {
            MDDLogUtil.e("onTextChanged===>inputPrice=" + inputPrice);
            if (TextUtils.isEmpty(inputPrice)) {
                inputPrice = "0";
            }
            BigDecimal dPrice = new BigDecimal(inputPrice);
            MDDLogUtil.e("onTextChanged===>dPrice=" + dPrice.toString());

            //账户的DCoin总余额 balance  兑换比例：1：n  商家抵扣比：m
            BigDecimal bigMoneyRatio = new BigDecimal(DEF_CALC_RATIO);
            BigDecimal balanceBigDecimal = new BigDecimal(dcoinBalance);
            BigDecimal dcoinRatioBigDecimal = new BigDecimal(dcoinRatio);
            BigDecimal merchantRatioBigDecimal = new BigDecimal(merchantRatio);
            //商家支持抵扣的DCoin数  dPrice *m
            double deductionDCoinDouble = dPrice.multiply(merchantRatioBigDecimal).doubleValue();
            MDDLogUtil.print(deductionDCoinDouble);
            //（1.0-m）
            BigDecimal subtractRatioBigDecimal = bigMoneyRatio.subtract(merchantRatioBigDecimal);
            MDDLogUtil.print(subtractRatioBigDecimal.doubleValue());
            // （1-m）*dPrice
            BigDecimal dMutiplyDecimal = dPrice.multiply(subtractRatioBigDecimal);
            //仍需支付的DCoin数
            String needToCalculateDCoinPriceStr = dMutiplyDecimal.toString();
            MDDLogUtil.print(needToCalculateDCoinPriceStr);
            //实际待支付的钱（条码支付）
            String priceStr = "¥".concat(PriceUtil.formatScale(dMutiplyDecimal, 2));

            // The remainder steps run only when at least one coin is deductible and that count is
            // above the balance. With 30.0 deductible and a balance of 10, PriceUtil gets the
            // difference and 2.0, and its result is added to 70.0. Every figure ends up only in
            // the log.
            if (deductionDCoinDouble >= 1.0) {
                new BigDecimal(Math.ceil(deductionDCoinDouble));
                double dcoinBalanceTemp = balanceBigDecimal.doubleValue();
                MDDLogUtil.print(dcoinBalanceTemp);
                //商家支持抵扣的dcoin数大于账户余额时计算差额
                if (deductionDCoinDouble > dcoinBalanceTemp) {
                    double remainderDouble = PriceUtil.subtract2(deductionDCoinDouble, dcoinBalanceTemp);
                    MDDLogUtil.print(remainderDouble);
                    double remainderYuan = PriceUtil.divide2(remainderDouble, 2.0);
                    MDDLogUtil.print(remainderYuan);
                    float deductionCashFloat = PriceUtil.addToFloat(needToCalculateDCoinPriceStr, String.valueOf(remainderYuan));
                    MDDLogUtil.print(deductionCashFloat);
                    MDDLogUtil.print(PriceUtil.formatScale(new BigDecimal(deductionCashFloat), 2));
                }
            }
        }
    }

    /**
     * 根据输入金额计算dcoin抵扣，结果只输出到日志
     *
     * @param length     输入长度
     * @param inputPrice 输入的价格
     */
    private void handlePayPrice(int length, String inputPrice) {
        // Repeats the same steps and log output as handlerPrice for the same inputs, with the same
        // need for bindData to have run first.
        if (length > 0) {
            MDDLogUtil.e("onTextChanged===>inputPrice=" + inputPrice);
            if (TextUtils.isEmpty(inputPrice)) {
                inputPrice = "0";
            }
            BigDecimal dPrice = new BigDecimal(inputPrice);
            MDDLogUtil.e("onTextChanged===>dPrice=" + dPrice.toString());

            //账户的DCoin总余额 balance  兑换比例：1：n  商家抵扣比：m
            BigDecimal bigMoneyRatio = new BigDecimal(DEF_CALC_RATIO);
            BigDecimal balanceBigDecimal = new BigDecimal(dcoinBalance);
            BigDecimal dcoinRatioBigDecimal = new BigDecimal(dcoinRatio);
            BigDecimal merchantRatioBigDecimal = new BigDecimal(merchantRatio);
            //商家支持抵扣的DCoin数  dPrice *m
            double deductionDCoinDouble = dPrice.multiply(merchantRatioBigDecimal).doubleValue();
            MDDLogUtil.print(deductionDCoinDouble);
            //（1.0-m）
            BigDecimal subtractRatioBigDecimal = bigMoneyRatio.subtract(merchantRatioBigDecimal);
            MDDLogUtil.print(subtractRatioBigDecimal.doubleValue());
            // （1-m）*dPrice
            BigDecimal dMutiplyDecimal = dPrice.multiply(subtractRatioBigDecimal);
            //仍需支付的DCoin数
            String needToCalculateDCoinPriceStr = dMutiplyDecimal.toString();
            MDDLogUtil.print(needToCalculateDCoinPriceStr);
            //实际待支付的钱（条码支付）
            String priceStr = "¥".concat(PriceUtil.formatScale(dMutiplyDecimal, 2));

            // Same rule as handlerPrice: nothing beyond logging happens unless at least one coin
            // is deductible and that count is above the balance.
            if (deductionDCoinDouble >= 1.0) {
                new BigDecimal(Math.ceil(deductionDCoinDouble));
                double dcoinBalanceTemp = balanceBigDecimal.doubleValue();
                MDDLogUtil.print(dcoinBalanceTemp);
                //商家支持抵扣的dcoin数大于账户余额时计算差额
                if (deductionDCoinDouble > dcoinBalanceTemp) {
                    double remainderDouble = PriceUtil.subtract2(deductionDCoinDouble, dcoinBalanceTemp);
                    MDDLogUtil.print(remainderDouble);
                    double remainderYuan = PriceUtil.divide2(remainderDouble, 2.0);
                    MDDLogUtil.print(remainderYuan);
                    float deductionCashFloat = PriceUtil.addToFloat(needToCalculateDCoinPriceStr, String.valueOf(remainderYuan));
                    MDDLogUtil.print(deductionCashFloat);
                    MDDLogUtil.print(PriceUtil.formatScale(new BigDecimal(deductionCashFloat), 2));
                }
            }
        }
    }

    /**
     * 生成技师买单订单并跳转到支付页
     *
     * @param beautyId 技师id
     * @param money    输入的金额
     */
    private void sendGenerateBillOrderReq(final String beautyId, final String money) {

        // Unlike the scan order request, this one shows no loading dialog. It sends the technician
        // id and the raw typed amount.
        HttpUtil.createBillOrder(beautyId, money).observeOn(AndroidSchedulers.mainThread()).
                subscribe(new NetSubscriber<BaseEntity<OrderEntity>>() {
                    @Override
                    public void onSuccess(BaseEntity<OrderEntity> entity) {
                        try {
                            OrderEntity orderEntity = entity.getData();
                            // The long order id is turned into a string for PayOrderAty; null data
                            // throws here and the catch only logs it.
                            long orderId = orderEntity.getOrderId();
                            String orderNumberTemp = orderEntity.getOrderNumber();
                            // The technician bill order goes to PayOrderAty as order type "1",
                            // with that same value as an int, code 1 and an empty identification.
                            String payOrderType = "1";
                            PayOrderAty.start(ToMerchantPayAty.this, String.valueOf(orderId), orderNumberTemp, payOrderType, Integer.valueOf(payOrderType), 1, "");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String msg, String desc) {
                        super.onError(code, msg, desc);
                        showToast(msg);
                    }
                });
    }
}
