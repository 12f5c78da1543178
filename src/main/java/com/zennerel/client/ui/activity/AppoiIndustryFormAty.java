/*
 * Drives a booking form for services at a store: the launch intent carries the store, the chosen
 * service list, the total service minutes and the direct, group and bargain flags. initVariables
 * reads those extras and the first service's fields, then loadData fills the user fields and binds
 * the store and service views. Taps on the rows open picker screens for store, services,
 * technician and time, and onActivityResult stores each returned value in a field and rebinds it.
 * The confirm button checks the form, picks an order type from the flags and service type, sends
 * the order request and moves to order confirmation when data comes back.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.BelongBeautyBean;
import com.zennerel.client.model.net.BtcInfoResp;
import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.model.net.ServiceInfoResp;
import com.zennerel.client.model.net.seckill.SecKillBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.adapter.AppointmentProAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.placeholder.LayoutPlaceHolderHelper;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.log.MDDLogUtil;
import core.base.time.ABTimeUtil;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

public class AppoiIndustryFormAty extends TitleBarAty {

    /**
     * Request codes passed to startActivityForResult by the picker screens; onActivityResult
     * switches on them to decide which returned extras to read.
     */
    public static final int REQ_CODE_BEAUTICIAN = 6;
    public static final int REQ_CODE_BEAUTY = 7;
    public static final int REQ_CODE_SERVICE = 8;
    public static final int REQ_CODE_RESERVE_DATE = 9;

    /**
     * Keys for the three boolean launch flags that start() writes and initVariables reads back
     * with false as default.
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PINTUAN = "pintuan_type";
    public static final String EXTRA_BARGAIN = "bargain_type";
    /**
     * Bundle keys shared by the launch intent and the picker results, so the service list and
     * service time come back from the service picker under the same names they were sent with.
     */
    public static final String BUNDLE_BEAUTY_INFO = "beautyInfo";
    public static final String BUNDLE_SHOW_PACK_LIST = "showPackList";
    public static final String BUNDLE_SERVICE_LIST = "serviceList";
    public static final String BUNDLE_SERVICE_TIME = "serviceTime";
    public static final String BUNDLE_UP_LOAD_ID = "upLoadId";
    public static final String BUNDLE_BEAUTICIAN_INFO = "beauticianInfo";
    public static final String BUNDLE_RESERVE_DATE = "reserveDate";

    @BindView(R.id.appointment_form_TvBeautician)
    public TextView mTvBeautician;
    @BindView(R.id.appointment_form_LineService)
    public View mLineService;
    @BindView(R.id.appointment_form_RlAppoiBp)
    public RelativeLayout mRlBeauty;
    @BindView(R.id.appointment_form_IvServiceInto)
    public ImageView mIvServiceInto;
    @BindView(R.id.appointment_form_IvBeautyImg)
    public ImageView mIvBeautyImg;
    @BindView(R.id.appointment_form_LlPro)
    public LinearLayout mLlSerivce;
    @BindView(R.id.appointment_form_GllService)
    public GridLayoutList mGllService;
    @BindView(R.id.appointment_form_LlDate)
    public LinearLayout mLlDate;
    @BindView(R.id.appointment_form_TvBpName)
    public TextView mTvBeautyName;
    @BindView(R.id.appointment_form_TvBpAddress)
    public TextView mTvBeautyAddress;
    @BindView(R.id.appointment_form_TvDate)
    public TextView mTvDate;
    @BindView(R.id.appointment_form_TvBpJuli)
    public TextView mTvBeautyJuli;
    @BindView(R.id.appointment_form_TvServiceTotal)
    public TextView mTvServiceTotal;
    @BindView(R.id.appointment_form_EtUserName)
    public EditText mEtUserName;
    @BindView(R.id.appointment_form_EtUserPhone)
    public EditText mEtUserPhone;
    @BindView(R.id.appointment_form_BtnConfirm)
    public Button reservationBtn;
    @BindView(R.id.linear_choose_beauty)
    public LinearLayout chooseBeautyLinear;

    @BindView(R.id.linear_choose_reservation_info)
    public LinearLayout chooseReservationInfoLinear;
    @BindView(R.id.linear_range)
    public LinearLayout linearRange;
    @BindView(R.id.linear_pintuan_layout)
    public LinearLayout pintuanLayoutLinear;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.tv_arrow_more)
    public ImageView tvArrowMore;


    /**
     * Built on the first bindServiceData call; later calls only swap its data, so the item click
     * listener is attached at most once.
     */
    public AppointmentProAdapter mServiceAdapter;
    public  boolean           isBargain;
    public boolean           isDirect;//是否直接预约
    public boolean           isPintuan;//是否拼团
    public boolean           isSecKill;//是否是秒杀
    /**
     * Starts empty and is set to the chosen store's id after a store result; it is then sent with
     * each later store list request.
     */
    public String            beautyId = "";
    /**
     * Set true only when a store result holds a store; in direct mode the confirm button stays
     * disabled until then.
     */
    public boolean         isChooseBeauty;
    public BelongBeautyBean mBeautyInfo;
    public String            mServiceTime;
    public BtcInfoResp mBtcInfo;
    /**
     * Reservation time in milliseconds; zero means none chosen, which bindDate ignores and
     * checkPost rejects for non-package beauty bookings.
     */
    public long            mSelectedTime;
    public String              serviceType;
    public String industryType;//行业类型，1为美容

    /**
     * The name watcher marks the name valid at this length or more, so a single character keeps
     * the button disabled.
     */
    public int userNameLength = 2;//用户姓名的最少长度
    /**
     * The phone watcher requires exactly this length: 10 or 12 characters both leave the phone tag
     * false.
     */
    public int userPhoneLength = 11;//用户电话的长度

    /**
     * Services being booked; the first element supplies serviceType, group ids, package flag and
     * industry type in initVariables.
     */
    public ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> mServiceList;
    public ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> serviceData;

    public String     pintuanId = "";//拼团ID
    public String      pintuanType = "";//拼团类型
    public String serviceId;//服务项目编号
    public boolean isPack = false;//是否为套餐类

    /**
     * Launches a plain booking: not direct, not group and not bargain.
     */
    public static void start(Context context, BelongBeautyBean beautyInfo, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime) {
        start(context, beautyInfo, serviceList, serviceTime, false, false);
    }

    public static void start(Context context, BelongBeautyBean beautyInfo, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime, boolean isDirect, boolean isPintuan) {
        start(context, beautyInfo, serviceList, serviceTime, isDirect, isPintuan, false);
    }

    /**
     * The store and the service list travel as Serializable extras and are read back with
     * getSerializableExtra in initVariables.
     */
    public static void start(Context context, BelongBeautyBean beautyInfo, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime, boolean isDirect, boolean isGroup, boolean isBargain) {
        Intent intent = new Intent(context, AppoiIndustryFormAty.class);
        intent.putExtra(BUNDLE_BEAUTY_INFO, beautyInfo);
        intent.putExtra(BUNDLE_SERVICE_LIST, serviceList);
        intent.putExtra(BUNDLE_SERVICE_TIME, serviceTime);
        intent.putExtra(EXTRA_TYPE, isDirect);
        intent.putExtra(EXTRA_PINTUAN, isGroup);
        intent.putExtra(EXTRA_BARGAIN, isBargain);
        context.startActivity(intent);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Any exception, such as a service with no package value, is printed and skips every later
        // assignment in this block, leaving those fields at their defaults.
        try {
            Intent intent = getIntent();
            isDirect = intent.getBooleanExtra(EXTRA_TYPE, false);
            isPintuan = intent.getBooleanExtra(EXTRA_PINTUAN, false);
            isBargain = intent.getBooleanExtra(EXTRA_BARGAIN, false);

            MDDLogUtil.v("===================>AppointmentFormAty", "isBargain=" + isBargain);
            MDDLogUtil.v("===================>AppointmentFormAty", "isDirect=" + isDirect);
            MDDLogUtil.v("===================>AppointmentFormAty", "isPintuan=" + isPintuan);

            mBeautyInfo = (BelongBeautyBean) intent.getSerializableExtra(BUNDLE_BEAUTY_INFO);
            mServiceTime = intent.getStringExtra(BUNDLE_SERVICE_TIME);
            mServiceList = (ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>) intent.getSerializableExtra(BUNDLE_SERVICE_LIST);
            // Only the first service is inspected; its values stand for the whole list when
            // choosing views, titles and the order type.
            if (mServiceList != null && mServiceList.size() > 0) {
                serviceData = mServiceList.get(0);
                serviceType = serviceData.getServiceType();
                MDDLogUtil.v("===================>AppointmentFormAty", "serviceType=" + serviceType);
                pintuanId = serviceData.getPintuanId();
                pintuanType = serviceData.getPintuanType();
                serviceId = serviceData.getServiceId();
                // A package value of "2" marks a package booking, which hides the date row in
                // bindServiceData and drops the time check in checkPost.
                isPack = serviceData.getIsPackage().equals("2");
                industryType = serviceData.getIndustryType();

                SecKillBean seckillBean = serviceData.getSecKill();
                // Seckill holds only when a seckill bean exists and its promotion price text is
                // non-empty; a bean with an empty price counts as a normal booking.
                isSecKill = !(seckillBean == null || TextUtils.isEmpty(seckillBean.getPormotionPrice()));

                MDDLogUtil.v("isSecKill",isSecKill);
                // Seckill bookings hide the technician and time section, and the group section
                // shows only for group launches.
                chooseReservationInfoLinear.setVisibility(isSecKill == true ?View.GONE:View.VISIBLE);
                pintuanLayoutLinear.setVisibility(isPintuan == true?View.VISIBLE:View.GONE);
            } else {
                // With no services, the placeholder helper is shown over the content view instead
                // of binding the form.
                LayoutPlaceHolderHelper.show(this, R.id.linear_content_view, R.id.appointment_form_BtnConfirm);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void loadData() {
        super.loadData();
        MDDLogUtil.e("===================>AppoiIndustryFormAty");
        // Called before the views are filled so the title and service label match the first
        // service's industry and package values.
        setViewTitle();
        // Filling the fields with setText also fires the text watchers added in
        // initButtonViewEnable, which recompute the name and phone tags from the prefilled values.
        mEtUserName.setText(LoginController.getNickname());
        mEtUserPhone.setText(LoginController.getMobile());
        //直接预约的，没有默认门店的
        if (isDirect) {
            // Direct bookings have no store yet, so the button state is recomputed with
            // isChooseBeauty still false and the store card is swapped for the choose-store row.
            checkConfirmBtnState();
            mRlBeauty.setVisibility(View.GONE);
            chooseBeautyLinear.setVisibility(View.VISIBLE);
        }else{
        bindBeautyData(mBeautyInfo);
        }
        // The flags are passed in explicitly, yet bindServiceData also reads the isBargain field
        // directly.
        bindServiceData(mServiceList, mServiceTime, isDirect,isSecKill,isPintuan);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_appointment_form, "美容预约");
        initButtonViewEnable();
    }

    /**
     * Industry type "1" keeps the beauty title; other industries get either the service or the
     * package title and matching row label, and an empty list leaves the layout's title unchanged.
     */
    private void setViewTitle() {
        TitleBar titleBar = getTitleBar();
        if (mServiceList != null && mServiceList.size() > 0) {
            if (TextUtils.equals(industryType, "1")) {
                titleBar.setTitle("美容预约");
            } else {
                if (!isPack) {
                    tvService.setText("服务项目");
                    titleBar.setTitle("美业预约");
                }else{
                    titleBar.setTitle("购买套餐");
                    tvService.setText("套餐项目");

                }
            }
        }
    }

    /**
     * A null store shows a toast and leaves the card's earlier contents in place.
     */
    private void bindBeautyData(BelongBeautyBean beautyInfo) {

        if (beautyInfo == null) {
            showToast("缺少门店信息!");
            return;
        }
        PhotoLoader.loadRoundedWithSize(mIvBeautyImg, beautyInfo.getBeautyCover(),3,R.mipmap.ic_loading_def);
        mTvBeautyName.setText(beautyInfo.getBeautyName());
        mTvBeautyAddress.setText(beautyInfo.getAddress());
        //距离
        String juliStr = beautyInfo.getRanges();
        // The distance row is shown only when the store reports a non-empty range string.
        if (juliStr != null && !TextUtils.isEmpty(juliStr)) {
            linearRange.setVisibility(View.VISIBLE);
            mTvBeautyJuli.setText(juliStr);
        } else {
            linearRange.setVisibility(View.GONE);
        }
        // Reads the text just set, so a store with an empty address hides the address line.
        mTvBeautyAddress.setVisibility(!TextUtils.isEmpty(mTvBeautyAddress.getText()) ? View.VISIBLE : View.GONE);
    }

    /**
     * A null list or null time hides the grid, total and divider and returns before any adapter is
     * made.
     */
    private void bindServiceData(ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime,boolean isDirect,boolean isSecKill,boolean isPintuan) {
        if (serviceList == null || serviceTime == null) {
            mGllService.setVisibility(View.GONE);
            mTvServiceTotal.setVisibility(View.GONE);
            mLineService.setVisibility(View.GONE);
            return;
        }
        // Service type "11" behaves like the special modes here: no item clicks and no arrow into
        // the service picker.
        Boolean p = TextUtils.equals(serviceType, "11");
        if (mServiceAdapter == null) {
            mServiceAdapter = new AppointmentProAdapter(serviceList);

            mServiceAdapter.setActivity(this);
            mGllService.setAdapter(mServiceAdapter);
            // Item clicks that open the service picker are wired only for a plain booking, since
            // direct, seckill, group, bargain and type "11" bookings keep their services fixed.
            if(!isDirect && !isSecKill && !isPintuan && !isBargain && !p){
                mGllService.setOnItemClickListener(getItemClickListener());
            }
        } else {
            mServiceAdapter.setActivity(this);
            mServiceAdapter.setData(serviceList);
        }
        if (serviceList.size() > 0) {
            if (isDirect) {//直接预约的
                mTvServiceTotal.setVisibility(View.GONE);
                mIvServiceInto.setVisibility(View.GONE);
            } else {
                mTvServiceTotal.setVisibility(View.VISIBLE);
                mIvServiceInto.setVisibility((isSecKill || isPintuan || isBargain || p)?View.GONE:View.VISIBLE);
            }
            // For example three services with time "90" give "共3个项目，90分钟"; the count is the list
            // size, and the minutes string is used as given.
            mTvServiceTotal.setText(String.format(Locale.CHINA, "共%1$d个项目，%2$s分钟", serviceList.size(), serviceTime));
            mGllService.setVisibility(View.VISIBLE);
        } else {
            mLineService.setVisibility(View.GONE);
            mTvServiceTotal.setVisibility(View.GONE);
            mIvServiceInto.setVisibility(View.GONE);
            mGllService.setVisibility(View.GONE);
        }

        // Packages never show the date row, and nothing here shows it again once it is hidden.
        if(isPack){
            mLlDate.setVisibility(View.GONE);
        }
    }

    /**
     * Tapping a grid item needs a store first, because the service picker is opened with the store
     * id.
     */
    private GridLayoutList.OnItemClickListener getItemClickListener() {
        return new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                if (mBeautyInfo == null) {
                    showToast("请先选择门店!");
                    return;
                }
                ReserveProAty.start(AppoiIndustryFormAty.this, mBeautyInfo.getId(), mServiceList, mServiceTime, REQ_CODE_SERVICE);
            }
        };
    }

    /**
     * Non-positive times leave the date text as it was, so a cleared result does not blank an
     * earlier choice.
     */
    private void bindDate(long dateMillis) {
        if (dateMillis <= 0) {
            return;
        }
        mTvDate.setText(ABTimeUtil.formatTime(dateMillis, "yyyy年MM月dd日 HH:mm"));
    }

    /**
     * A null technician leaves the label unchanged.
     */
    private void bingBeautician(BtcInfoResp beautician) {
        if (beautician == null) {
            return;
        }
        mTvBeautician.setText(beautician.getName());
    }

    @OnClick({R.id.appointment_form_LlPro, R.id.appointment_form_LlBeautician, R.id.appointment_form_LlDate, R.id.appointment_form_BtnConfirm, R.id.appointment_form_RlAppoiBp,R.id.linear_choose_beauty})
    public void onClick(View v) {
        int i = v.getId();
        if (i == R.id.appointment_form_LlPro) {
            // Services are fixed for these modes, so the row tap does nothing; the same holds for
            // service type "11".
            if(isDirect || isSecKill || isPintuan || isBargain){
                return;
            }
            if (TextUtils.equals(serviceType, "11")){
                return;
            }
            if (mBeautyInfo == null) {
                showToast("请先选择门店!");
                return;
            }
            ReserveProAty.start(this, mBeautyInfo.getId(), mServiceList, mServiceTime, REQ_CODE_SERVICE);

        } else if (i == R.id.appointment_form_LlBeautician) {
            // A technician can only be picked once services and a store exist, since both the
            // service ids and the store id go to the technician screen.
            if (mServiceList == null || mServiceList.size() == 0) {
                showToast("请先选择项目!");
                return;
            }
            if (mBeautyInfo == null) {
                showToast("请先选择门店!");
                return;
            }
            String serviceIds = getServiceIds();
            MDDLogUtil.e("====>serviceIds=" + serviceIds);
            // The current technician, time and package flag are passed along so the picker can
            // start from the existing choice.
            ReserveBeauticianAty.start(this, serviceIds, mBeautyInfo.getId(), mBeautyInfo.getBeautyName(), mBtcInfo, mSelectedTime, isPack, REQ_CODE_BEAUTICIAN);

        } else if (i == R.id.appointment_form_LlDate) {
            // Time selection requires a technician first; its result comes back under
            // REQ_CODE_RESERVE_DATE.
            if (mBtcInfo == null) {
                showToast("请先选择技师!");
                return;
            }
            ReserveDateAty.start(this, mBeautyInfo.getId(), mBtcInfo, mSelectedTime, REQ_CODE_RESERVE_DATE);

        } else if (i == R.id.appointment_form_BtnConfirm) {
            try {
                // The click guard from CommonUtil is checked first to drop repeated taps before
                // any validation or network call.
                if (!CommonUtil.canClick()) {
                    return;
                }
                // Order type rules: seckill sends "2"; group sends "3", adding pintuanId only when
                // pintuanType is "1"; otherwise service types "10", "9" and "11" send their own
                // code, "9" also passing pintuanId, and all others send "1".
                if (checkPost(isSecKill, industryType)) {
                    if (isSecKill) {
                        createOrder("2", "");//秒杀订单
                    } else {
                        if (isPintuan) {//拼团
                            if (TextUtils.equals(pintuanType, "1")) {
                                createOrder("3", pintuanId);
                            } else {
                                createOrder("3", "");
                            }
                        } else {
                            if (TextUtils.equals(serviceType, "10")) {
                                createOrder("10", "");
                            } else if(TextUtils.equals(serviceType, "9")){
                                createOrder("9", !TextUtils.isEmpty(pintuanId)?pintuanId:"");
                            } else if (TextUtils.equals(serviceType, "11")) {
                                createOrder("11", "");
                            } else {
                                createOrder("1", "");//普通订单

                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (i == R.id.appointment_form_RlAppoiBp) {
            // The store card opens the store list only in direct mode; in other modes the store is
            // fixed by the launch intent.
            if (!isDirect) {//非直接预约的
                return;
            }
            // The store list is filtered by service id, so a missing id shows a toast instead of
            // opening it.
            if (TextUtils.isEmpty(serviceId)) {
                showToast("缺失项目编号!");
                return;
            }

            toChooseBeautyInfo(mContext,serviceId,beautyId);
        }else if(i == R.id.linear_choose_beauty){
            if (TextUtils.isEmpty(serviceId)) {
                showToast("缺失项目编号!");
                return;
            }

            toChooseBeautyInfo(mContext,serviceId,beautyId);
        }
    }


    /**
     * 选择门店
     */
    private void toChooseBeautyInfo(Context context,String serviceId,String beautyId){
        Intent intent = new Intent(context, BeautyListAty.class);
        intent.putExtra("service_id",serviceId);
        intent.putExtra("beauty_id",beautyId);
        // The result comes back as REQ_CODE_BEAUTY with the chosen store under the "BeautyDetail"
        // key.
        startActivityForResult(intent,REQ_CODE_BEAUTY);
    }


    /**
     * Joins every service id with commas, for example ids 12 and 15 give "12,15"; a null or empty
     * list gives "".
     */
    private String getServiceIds() {
        if(mServiceList == null){
            return "";
        }
        StringBuilder serviceIds = new StringBuilder();
        for (ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> item : mServiceList) {
            serviceIds.append(item.getServiceId());
            serviceIds.append(",");
        }
        // Removes the trailing comma left by the loop; the length check keeps an empty list from
        // deleting at index -1.
        if (serviceIds.length() > 0) {
            serviceIds.deleteCharAt(serviceIds.length() - 1);
        }
        return serviceIds.toString();
    }

    /**
     * 进行初始化
     */
    private void initButtonViewEnable() {
        // Seeds each field's tag with a Boolean so checkConfirmBtnState can cast it even before
        // the user types; at this point the fields hold only layout text.
        String userName = mEtUserName.getText().toString().trim();
        String userPhone = mEtUserPhone.getText().toString().trim();
        mEtUserName.setTag(!TextUtils.isEmpty(userName));
        mEtUserPhone.setTag(!TextUtils.isEmpty(userPhone));

        mEtUserName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The tag holds whether the name is long enough; with the default minimum of 2,
                // "A" gives false and "Al" gives true.
                mEtUserName.setTag(s.length() >= userNameLength);
                checkConfirmBtnState();
            }
        });

        mEtUserPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {

                // The phone tag is true only at exactly 11 characters, so one extra digit disables
                // the button again.
                mEtUserPhone.setTag(s.length() == userPhoneLength);
                checkConfirmBtnState();

            }
        });


    }



    /**
     * 判断按钮状态
     */
    private void checkConfirmBtnState() {
        // Both tags must already be Booleans, which initButtonViewEnable ensures; direct mode also
        // needs a chosen store.
        if(isDirect){
            reservationBtn.setEnabled(((Boolean) mEtUserName.getTag()) && ((Boolean) mEtUserPhone.getTag()) && isChooseBeauty);
        }else{
            reservationBtn.setEnabled(((Boolean) mEtUserName.getTag()) && ((Boolean) mEtUserPhone.getTag()));

        }
    }

    /**
     * 提交前检测填写的信息
     */
    private boolean checkPost(boolean killState, String is_con) {
        // This uses a literal 2 rather than userNameLength, and unlike createOrder it does not
        // trim, so two spaces pass this check.
        if (TextUtils.isEmpty(mEtUserName.getText()) || mEtUserName.getText().length() < 2) {
            showToast("请输入姓名或最少有两个字符!");
            return false;
        }
        // Only emptiness is checked here; the exact phone length is enforced by the button state,
        // not at submit.
        if (TextUtils.isEmpty(mEtUserPhone.getText())) {
            showToast("请输入联系号码!");
            return false;
        }
        if (mServiceList == null || mServiceList.size() == 0) {
            showToast("请选择预约项目!");
            return false;
        }
        // Technician and time are required only for industry type "1" outside seckill, and
        // packages skip the time check.
        if (TextUtils.equals(is_con, "1")&&!killState) {
            if (mBtcInfo == null) {
                showToast("请选择技师!");
                return false;
            }if (mSelectedTime <= 0 && !isPack) {
                showToast("请选择预约时间!");
                return false;
            }
        }
        // The store is checked last, so a missing store is reported only after the other fields
        // pass.
        if (mBeautyInfo == null) {
            showToast("请选择门店!");
            return false;
        }
        return true;
    }

    /**
     * Returns silently without a store, relying on checkPost having already shown a toast.
     */
    private void createOrder(String orderType, String pintuanId) {
        if (mBeautyInfo == null) {
            return;
        }
        // The technician id stays empty when none was chosen, which is allowed for non-beauty,
        // seckill and package bookings.
        String beauticianId = "";
        if(mBtcInfo != null){
            beauticianId = mBtcInfo.getId();
        }
        String beautyId = mBeautyInfo.getId();
        // The time is sent as its millisecond string, "0" when none was chosen; the name is
        // trimmed and the phone is not.
        HttpUtil.createNoPayOrder2(mEtUserName.getText().toString().trim(),
                mEtUserPhone.getText().toString(),
                beautyId, getServiceIds(), beauticianId, String.valueOf(mSelectedTime), null, orderType,pintuanId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NoPayOrderResp>>() {
                    // Timeouts and server errors are only shown as toasts; the form stays as
                    // filled so the user can retry.
                    @Override
                    public void onConnectionTimeout(String error) {
                        super.onConnectionTimeout(error);
                        AppoiIndustryFormAty.this.showToast(error);
                    }
                    @Override
                    public void onError(int code, String error, String jsonStr) {
                        // 错误处理
                        AppoiIndustryFormAty.this.le(code + error);
                        AppoiIndustryFormAty.this.showToast(error);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NoPayOrderResp> response) {
                        try {
                            NoPayOrderResp orderInfo = response.getData();
                            // A success response without order data is treated as a failed
                            // booking.
                            if (orderInfo == null) {
                                AppoiIndustryFormAty.this.showToast("预约失败!");
                                return;
                            }
                            // The service ids are rebuilt from mServiceList at response time, so a
                            // list changed while waiting is what the confirmation screen receives.
                            ConfirmOrderAty.start(AppoiIndustryFormAty.this, orderInfo.getOrderId(), orderInfo.getOrderNumber(), AppoiIndustryFormAty.this.getServiceIds());
                            }catch(Exception e){
                            e.printStackTrace();
                        }
                    }
                });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled pickers return without touching any field, so earlier choices survive.
        if (RESULT_OK != resultCode) {
            return;
        }
        try {
            switch (requestCode) {
                case REQ_CODE_BEAUTICIAN:
                    if (data == null) {
                        return;
                    }
                    // The technician screen also returns a time, so a new technician replaces both
                    // the technician and the selected time.
                    mBtcInfo = (BtcInfoResp) data.getSerializableExtra(BUNDLE_BEAUTICIAN_INFO);
                    mSelectedTime = data.getLongExtra(BUNDLE_RESERVE_DATE, 0);
                    bingBeautician(mBtcInfo);
                    bindDate(mSelectedTime);
                    break;
                case REQ_CODE_BEAUTY://选择完门店后（直接预约）
                    if (data == null) {
                        return;
                    }
                    // A null store hides the card and shows the choose-store row again;
                    // isChooseBeauty keeps any earlier true value.
                    mBeautyInfo = (BelongBeautyBean)data.getSerializableExtra("BeautyDetail");
                    if( mBeautyInfo!= null){
                        isChooseBeauty = true;
                        checkConfirmBtnState();

                        beautyId = mBeautyInfo.getId();
                        mRlBeauty.setVisibility(View.VISIBLE);
                        tvArrowMore.setVisibility(View.VISIBLE);
                        chooseBeautyLinear.setVisibility(View.GONE);

                        bindBeautyData(mBeautyInfo);
                        AppointmentProAdapter adapter = mServiceAdapter;
                        // Only the adapter's first item is flagged, and the store ids come from
                        // serviceData, the first service read at launch.
                        ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> bean = adapter.getItems().get(0);
                        String beautyIdList = serviceData.getMemberBeauty();
                        MDDLogUtil.v("beautyIdList",beautyIdList+",beautyId="+beautyId);
                        // For ids "3,5,8" and store "5", the loop flags false for "3", then true
                        // for "5" and stops; with no match the last comparison leaves the flag
                        // false.
                        if( beautyIdList.contains(",")){
                            String[] groupBeauty = beautyIdList.split(",");
                            for( String id :groupBeauty){
                            compareBeautyId(adapter,bean,id,beautyId);
                            if (TextUtils.equals(id, beautyId)) {
                                break;
                            }
                            }
                        }else{
                            compareBeautyId(adapter,bean,beautyIdList,beautyId);
                        }
                    }else{
                        mRlBeauty.setVisibility(View.GONE);
                        tvArrowMore.setVisibility(View.GONE);
                        chooseBeautyLinear.setVisibility(View.VISIBLE);
                    }
                    break;
                case REQ_CODE_SERVICE:
                    if (data == null) {
                        return;
                    }
                    //选择完服务项目之后
                    mServiceList = (ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>) data.getSerializableExtra(BUNDLE_SERVICE_LIST);
                    mServiceTime = data.getStringExtra(BUNDLE_SERVICE_TIME);
                    // The package flag is recomputed from the new first service, and the title now
                    // picks only between beauty booking and package purchase.
                    isPack = (mServiceList.get(0).getIsPackage().equals("2"))?true:false;
                    getTitleBar().setTitle(isPack?"购买套餐":"美容预约");
                    bindServiceData(mServiceList, mServiceTime, isDirect,isSecKill,isPintuan);
                    break;
                case REQ_CODE_RESERVE_DATE:
                    if (data == null) {
                        return;
                    }
                    mSelectedTime = data.getLongExtra(BUNDLE_RESERVE_DATE, 0);
                    bindDate(mSelectedTime);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 比较所选服务是否属于该选择门店
     */
    private void compareBeautyId(AppointmentProAdapter adapter,ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> bean,String beautyIdList,String beautyId ){
        // Sets the item's member flag to whether the two ids match, then refreshes the adapter
        // either way so the grid shows the new flag.
        if(TextUtils.equals(beautyIdList,beautyId)){
            bean.setMemberBeauty(true);
            adapter.notifyDataChanged(true);
        }else{
            bean.setMemberBeauty(false);
            adapter.notifyDataChanged(true);
        }
    }
}
