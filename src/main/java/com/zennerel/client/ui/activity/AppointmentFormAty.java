/*
 * Shows and submits a beauty-service booking form. It reads the chosen store, services or user
 * packs from the launching Intent, fills the form, lets the user pick services, a technician and a
 * time through child screens, and then creates an unpaid order on the server. The static start
 * methods and startFromPack write the extras that initVariables reads, and loadData then binds
 * store, service or pack data into the bound views. Results from the child screens come back
 * through onActivityResult, keyed by the REQ_CODE constants, and update the fields that onClick
 * validates with checkPost before it picks an order type for createOrder. Whether mUpLoadId is
 * empty separates the service-purchase path from the pack-booking path throughout.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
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
import com.zennerel.client.model.net.UserPackResp;
import com.zennerel.client.model.net.seckill.SecKillBean;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.adapter.AppoiPackAdapter;
import com.zennerel.client.ui.adapter.AppointmentProAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;

import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.time.ABTimeUtil;
import core.base.utils.CommonUtil;
import core.base.utils.image.PhotoLoader;
import core.base.views.grid.GridLayoutList;

import java.util.ArrayList;
import java.util.Locale;

import rx.android.schedulers.AndroidSchedulers;

/**
 * ClassName AppointmentFormAty
 * <p>
 * 美容预约：包含行业类型 美容
 *
 */
public class AppointmentFormAty extends TitleBarAty {

    /**
     * Intent extra keys. The start methods write the service list and time keys, and the service
     * picker's result reads them back; the beautician and reserve-date keys are read only from
     * child-screen results.
     */
    public static final String BUNDLE_BEAUTY_INFO = "beautyInfo";
    public static final String BUNDLE_SERVICE_LIST = "serviceList";
    public static final String BUNDLE_SERVICE_TIME = "serviceTime";
    public static final String BUNDLE_UP_LOAD_ID = "upLoadId";
    public static final String BUNDLE_BEAUTICIAN_INFO = "beauticianInfo";
    public static final String BUNDLE_RESERVE_DATE = "reserveDate";


    /**
     * 直接进入预约界面的标记
     */
    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_PINTUAN = "pintuan_type";//拼团为true
    /**
     * Read into isBargain; like the group-buy flag, it locks the service row so the services
     * cannot be chosen again.
     */
    public static final String EXTRA_BARGAIN = "bargain_type";

    /**
     * Key for the UserPackResp list; initVariables reads it only when the Intent carries no store
     * extra.
     */
    public static final String BUNDLE_SHOW_PACK_LIST = "showPackList";

    /**
     * Request codes for the child screens; onActivityResult acts on 6, 8 and 9 and ignores every
     * other code.
     */
    public static final int REQ_CODE_BEAUTICIAN = 6;
    public static final int REQ_CODE_BEAUTY = 7;
    public static final int REQ_CODE_SERVICE = 8;
    public static final int REQ_CODE_RESERVE_DATE = 9;

    /**
     * Set to this in initViews; it is the Context used to open later screens and to build the
     * dialog.
     */
    public Context mContext;

    /**
     * Mode flags: isDirect, isPintuan and isBargain come from Intent extras, and isSecKill is true
     * when the first service has a non-empty promotion price. Any of them keeps the user from
     * choosing the services again.
     */
    public boolean isDirect;
    public boolean isSecKill;
    public boolean isPintuan;
    public boolean isBargain;
    /**
     * True for a package purchase (the first service's isPackage is "2") or on the pack path. It
     * hides the date row and switches the title and summary to package wording, and
     * bindServiceData recomputes it on each rebind.
     */
    public boolean isPack = false;

    /**
     * Non-empty only on the startFromPack path. When set, it replaces the service ids for
     * technician lookup and ordering, and the confirm button shows a dialog instead of ordering at
     * once.
     */
    public String mUpLoadId;
    /**
     * Reservation time returned by the technician or date screen; 0 means none, which bingDate
     * ignores and which checkPost rejects for industry type "1" unless the order is a package or a
     * seckill.
     */
    public long mSelectedTime;
    /**
     * Total service duration as text, shown as the minutes figure in the summary line.
     */
    public String mServiceTime;
    /**
     * Industry type of the first service. It stays empty until bindServiceData sets it, and the
     * confirm handler then falls back to the store's type.
     */
    public String mIndustryType = "";
    /**
     * Service type of the first service: "11" locks re-selection of services, and "9", "10" and
     * "11" each select a matching order type on confirm.
     */
    public String serviceType;
    public ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> mServiceList;
    public BelongBeautyBean mBeautyInfo;
    public BtcInfoResp mBtcInfo;
    public ArrayList<UserPackResp> mShowPackList;
    /**
     * Confirmation dialog on the pack path; it is kept in a field so the button listeners, which
     * run after create(), can dismiss it.
     */
    public Dialog dialog;

    @BindView(R.id.appointment_form_EtUserName)
    public EditText mEtUserName;
    @BindView(R.id.appointment_form_EtUserPhone)
    public EditText mEtUserPhone;
    @BindView(R.id.appointment_form_GllService)
    public GridLayoutList mGllService;
    @BindView(R.id.appointment_form_RlAppoiBp)
    public RelativeLayout mRlBeauty;
    @BindView(R.id.appointment_form_IvServiceInto)
    public ImageView mIvServiceInto;
    @BindView(R.id.divider_line)
    public View dividerLine;
    @BindView(R.id.appointment_form_LineService)
    public View mLineService;
    @BindView(R.id.linear_choose_reservation_info)
    public LinearLayout chooseReservationInfoLinear;
    @BindView(R.id.tv_service)
    public TextView tvService;
    @BindView(R.id.appointment_form_TvServiceTotal)
    public TextView mTvServiceTotal;
    @BindView(R.id.appointment_form_LlPro)
    public LinearLayout mLlSerivce;
    @BindView(R.id.appointment_form_IvBeautyImg)
    public ImageView mIvBeautyImg;
    @BindView(R.id.appointment_form_TvBpName)
    public TextView mTvBeautyName;
    @BindView(R.id.appointment_form_TvBpAddress)
    public TextView mTvBeautyAddress;
    @BindView(R.id.appointment_form_TvBpJuli)
    public TextView mTvBeautyJuli;
    @BindView(R.id.linear_range)
    public LinearLayout rangeLinear;
    @BindView(R.id.appointment_form_TvBeautician)
    public TextView mTvBeautician;
    @BindView(R.id.appointment_form_TvDate)
    public TextView mTvDate;
    @BindView(R.id.appointment_form_LlDate)
    public LinearLayout mLlDate;
    @BindView(R.id.iv_package_icon)
    public ImageView ivPackageIcon;
    @BindView(R.id.linear_pintuan_layout)
    public LinearLayout pintuanLayoutLinear;

    /**
     * Created on the first bindServiceData and reused through setData on later rebinds, so the
     * item click listener is attached at most once.
     */
    public AppointmentProAdapter mServiceAdapter;
    /**
     * Group-buy id and type copied from the first service. The group-buy order sends the id only
     * when the type is "1", while service types 9 and 11 pass the id unchanged.
     */
    public String pintuanId = "";
    public String pintuanType = "";

    /**
     * Forwards to the full start with the direct and bargain flags false; this opens a normal
     * booking in which the services can be changed.
     */
    public static void start(Context context, BelongBeautyBean beauty, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime) {
        start(context, beauty, serviceList, serviceTime, false, false);
    }

    public static void start(Context context, BelongBeautyBean beauty, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime, boolean pintuaFlag) {
        start(context, beauty, serviceList, serviceTime, false, pintuaFlag);
    }

    public static void start(Context context, BelongBeautyBean beauty, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime, boolean directFlag, boolean pintuaFlag) {
        start(context, beauty, serviceList, serviceTime, directFlag, pintuaFlag, false);
    }

    /**
     * Puts every argument into the Intent. The service list must be non-empty, because
     * getDataInfoByServiceDetail reads its first element.
     */
    public static void start(Context context, BelongBeautyBean beauty, ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime, boolean directFlag, boolean pintuaFlag, boolean bargainFlag) {
        Intent intent = new Intent(context, AppointmentFormAty.class);
        intent.putExtra(BUNDLE_BEAUTY_INFO, beauty);
        intent.putExtra(BUNDLE_SERVICE_LIST, serviceList);
        intent.putExtra(BUNDLE_SERVICE_TIME, serviceTime);
        intent.putExtra(EXTRA_TYPE, directFlag);
        intent.putExtra(EXTRA_PINTUAN, pintuaFlag);
        intent.putExtra(EXTRA_BARGAIN, bargainFlag);
        context.startActivity(intent);
    }

    /**
     * Pack entry: no store extra is set, so initVariables takes the store from the first pack, and
     * the list must therefore hold at least one pack.
     */
    public static void startFromPack(Context context, String upLoadId, ArrayList<UserPackResp> packList) {
        Intent intent = new Intent(context, AppointmentFormAty.class);
        intent.putExtra(BUNDLE_UP_LOAD_ID, upLoadId);
        intent.putExtra(BUNDLE_SHOW_PACK_LIST, packList);
        context.startActivity(intent);
    }

    /**
     * Picks one of three entry paths: direct purchase, a normal service entry that carries a
     * store, or the pack entry, which is recognised by the missing store. Any exception, such as a
     * missing or empty list, is printed and leaves the fields at their defaults for loadData.
     */
    @Override
    public void initVariables() {
        super.initVariables();
        try {
            Intent intent = getIntent();
            isDirect = intent.getBooleanExtra(EXTRA_TYPE, false);
            isPintuan = intent.getBooleanExtra(EXTRA_PINTUAN, false);
            isBargain = intent.getBooleanExtra(EXTRA_BARGAIN, false);
            MDDLogUtil.print("===================>AppoiIndustryFormAty", "isPintuan=" + isPintuan);

            if (isDirect) {//直接跳转界面
                getDataInfoByServiceDetail(intent);
            } else {
                mBeautyInfo = (BelongBeautyBean) intent.getSerializableExtra(BUNDLE_BEAUTY_INFO);
                if (mBeautyInfo != null) {//普通项目跳转预约这边获取附带美容院回来
                    getDataInfoByServiceDetail(intent);
                } else {//通过 startFromPack 进入
                    // On the pack path isPack is forced true, so setViewTitle uses package wording
                    // and bindPackData counts packs.
                    isPack = true;
                    mShowPackList = (ArrayList<UserPackResp>) intent.getSerializableExtra(BUNDLE_SHOW_PACK_LIST);
                    mUpLoadId = intent.getStringExtra(BUNDLE_UP_LOAD_ID);
                    mBeautyInfo = mShowPackList.get(0).getBeauty();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 从服务详情界面跳转过来获取数据
     */
    private void getDataInfoByServiceDetail(Intent intent) {
        // Reads the service extras and derives every mode from the first element only. An absent
        // or empty list throws here, and the exception is caught in initVariables; getIsPackage
        // must be non-null because equals is called on it.
        mServiceTime = intent.getStringExtra(BUNDLE_SERVICE_TIME);
        mServiceList = (ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>) intent.getSerializableExtra(BUNDLE_SERVICE_LIST);
        ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> infoResp = mServiceList.get(0);
        serviceType = infoResp.getServiceType();
        pintuanId = infoResp.getPintuanId();
        pintuanType = infoResp.getPintuanType();
        isPack = infoResp.getIsPackage().equals("2");
        MDDLogUtil.v("isPack", isPack);

        //判断秒杀界面
        SecKillBean secKill = infoResp.getSecKill();
        // A seckill is detected by a non-empty promotion price. The technician-and-date block is
        // then hidden, because seckill orders are sent without either.
        isSecKill = secKill != null && !TextUtils.isEmpty(secKill.getPormotionPrice());
        MDDLogUtil.v("isSecKill", isSecKill);
        if (isSecKill) {
            chooseReservationInfoLinear.setVisibility(View.GONE);
        } else {
            chooseReservationInfoLinear.setVisibility(View.VISIBLE);
        }
        // The group-buy block follows only the Intent's pintuan flag, not the first service's
        // group-buy fields.
        if (isPintuan) {
            pintuanLayoutLinear.setVisibility(View.VISIBLE);
        } else {
            pintuanLayoutLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // This initial title is replaced by setViewTitle when loadData runs.
        setContentView(R.layout.aty_appointment_form, "美容预约");
        mContext = this;
    }

    @Override
    public void loadData() {
        // Runs after initVariables has filled the fields. It prefills name and phone from the
        // logged-in user, then binds the service list when it has items and otherwise the pack
        // list, which bindPackData skips when null.
        super.loadData();
        setViewTitle();
        mEtUserName.setText(LoginController.getNickname());
        mEtUserPhone.setText(LoginController.getMobile());
        bindBeautyData(mBeautyInfo);
        if (mServiceList != null && mServiceList.size() > 0) {
            bindServiceData(mServiceList, mServiceTime);
        } else {
            bindPackData(mShowPackList);
        }
    }

    /**
     * Hides the store card when the store is null; otherwise fills cover, name, address and
     * distance, and hides the address or distance row when its text is empty.
     */
    private void bindBeautyData(BelongBeautyBean beautyBean) {
        if (beautyBean == null) {
            mRlBeauty.setVisibility(View.GONE);
        } else {
            mRlBeauty.setVisibility(View.VISIBLE);
            PhotoLoader.loadRoundedWithSize(mIvBeautyImg, beautyBean.getBeautyCover(), 3, R.mipmap.ic_loading_def);
            mTvBeautyName.setText(beautyBean.getBeautyName());
            mTvBeautyAddress.setText(beautyBean.getAddress());
            mTvBeautyAddress.setVisibility(TextUtils.isEmpty(mTvBeautyAddress.getText()) ? View.GONE : View.VISIBLE);
            String range = beautyBean.getRanges();
            // A null range becomes "", so the view gets a non-null string and the distance row
            // hides.
            range = TextUtils.isEmpty(range) ? "" : range;
            mTvBeautyJuli.setText(range);
            rangeLinear.setVisibility(TextUtils.isEmpty(range) ? View.GONE : View.VISIBLE);
        }
    }

    /**
     * Tapping any service cell reopens the service picker with the current selection, as tapping
     * the service row does; the result arrives under REQ_CODE_SERVICE.
     */
    private GridLayoutList.OnItemClickListener getItemClickListener() {
        return new GridLayoutList.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ReserveProAty.start(AppointmentFormAty.this, mBeautyInfo.getId(), mServiceList, mServiceTime, REQ_CODE_SERVICE);
            }
        };
    }

    /**
     * Shows packs read-only: the service row's click is cleared and its arrow hidden. The count is
     * the number of child services across all packs, and the minutes sum each child's service
     * time, which must parse as a long.
     */
    private void bindPackData(ArrayList<UserPackResp> showPackList) {
        MDDLogUtil.v("", "bindPackData");
        if (showPackList == null) {
            return;
        }
        String typeStr = "共%1$d个套餐";
        mLlSerivce.setOnClickListener(null);
        mIvServiceInto.setVisibility(View.GONE);
        mGllService.setVisibility(View.VISIBLE);
        mGllService.setAdapter(new AppoiPackAdapter(showPackList));
        // On the pack path isPack is true, so only the count placeholder is used and String.format
        // ignores the extra time argument.
        if (isPack) {
            typeStr = "共%1$d个套餐";
        } else {
            typeStr = "共%1$d个项目，%2$s分钟";
        }

        long totalTime = 0;
        int totalSize = 0;
        mTvServiceTotal.setVisibility(View.VISIBLE);
        // Example: two packs, one with children of 30 and 45 minutes and one with a 60-minute
        // child, give totalSize 3 and totalTime 135.
        for (int i = 0; i < showPackList.size(); i++) {
            totalSize = totalSize + showPackList.get(i).getChild().size();
            for (int j = 0; j < showPackList.get(i).getChild().size(); j++) {
                totalTime = totalTime + Long.parseLong(showPackList.get(i).getChild().get(j).getServiceTime());
            }
        }
        mTvServiceTotal.setText(String.format(Locale.CHINA, typeStr, totalSize, totalTime));
    }

    /**
     * Called from loadData and again after the service picker returns; a null list or null time
     * hides the whole service section.
     */
    private void bindServiceData(ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>> serviceList, String serviceTime) {
        MDDLogUtil.v("", "bindServiceData");
        if (serviceList == null || serviceTime == null) {
            mGllService.setVisibility(View.GONE);
            mTvServiceTotal.setVisibility(View.GONE);
            mLineService.setVisibility(View.GONE);
            return;
        }
        // Service type "11" is treated like the locked modes, with no item click and no arrow.
        boolean isAppRoundTime = TextUtils.equals(serviceType, "11");
        if (mServiceAdapter == null) {
            mServiceAdapter = new AppointmentProAdapter(serviceList);
            mServiceAdapter.setActivity(this);
            mGllService.setAdapter(mServiceAdapter);
            // The item click listener is attached only on the first bind and only when no locked
            // mode applies; later rebinds keep whatever was set then.
            if (!isDirect && !isSecKill && !isPintuan && !isBargain && !isAppRoundTime) {
                mGllService.setOnItemClickListener(getItemClickListener());
            }
        } else {
            mServiceAdapter.setActivity(AppointmentFormAty.this);
            mServiceAdapter.setData(serviceList);
        }
        // Package status, industry type and summary format all come from the first service. For
        // example, three services with serviceTime "90" give a count of 3 and 90 minutes in the
        // summary.
        if (serviceList.size() > 0) {
            ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> infoResp = serviceList.get(0);
            String packageType = infoResp.getIsPackage();
            mIndustryType = infoResp.getIndustryType();
            String typeStr = "共%1$d个项目，%2$s分钟";
            isPack = TextUtils.equals(packageType, "2");
            typeStr = isPack ? "共%1$d个套餐" : typeStr;
            mGllService.setVisibility(View.VISIBLE);
            if (isDirect) {//直购 隐藏服务入口
                mTvServiceTotal.setVisibility(View.GONE);
                mIvServiceInto.setVisibility(View.GONE);
            } else {
                mTvServiceTotal.setVisibility(View.VISIBLE);
                mTvServiceTotal.setText(String.format(Locale.CHINA, typeStr, serviceList.size(), serviceTime));
                mIvServiceInto.setVisibility((isSecKill || isPintuan||isBargain||isAppRoundTime) ? View.GONE : View.VISIBLE);
            }
        } else {
            mLineService.setVisibility(View.GONE);
            mTvServiceTotal.setVisibility(View.GONE);
            mIvServiceInto.setVisibility(View.GONE);
            mGllService.setVisibility(View.GONE);
        }
        // Packages have no date row, which matches checkPost skipping the time check when isPack
        // is true.
        if (isPack) {
            dividerLine.setVisibility(View.GONE);
            mLlDate.setVisibility(View.GONE);
        } else {
            dividerLine.setVisibility(View.VISIBLE);
            mLlDate.setVisibility(View.VISIBLE);
        }
        // Runs again because the new list may have changed isPack.
        setViewTitle();
    }

    /**
     * Sets one of three titles: service booking for a non-package list, package purchase for a
     * package list, and package booking when there is no service list. The last two also relabel
     * the service header and icon.
     */
    private void setViewTitle() {
        if (mServiceList != null && mServiceList.size() > 0) {
            if (!isPack) {
                getTitleBar().setTitle("美容预约");
            } else {
                getTitleBar().setTitle("购买套餐");
                tvService.setText("套餐项目");
                ivPackageIcon.setImageResource(R.mipmap.ic_reservation_package);
            }
        } else {
            getTitleBar().setTitle("套餐预约");
            tvService.setText("套餐项目");
            ivPackageIcon.setImageResource(R.mipmap.ic_reservation_package);
        }
    }

    private void bingBeautician(BtcInfoResp btcInfoResp) {
        // A null result leaves the previous technician name on screen.
        if (btcInfoResp == null) {
            return;
        }
        mTvBeautician.setText(btcInfoResp.getName());
    }

    private void bingDate(Long reserveDate) {
        // Zero or negative means no time was chosen, and the date text stays unchanged. Callers
        // pass a primitive long, so the boxed value is never null here.
        if (reserveDate <= 0) {
            return;
        }
        mTvDate.setText(ABTimeUtil.formatTime(reserveDate, "yyyy年MM月dd日 HH:mm"));
    }

    /**
     * 直购不效验技师
     */
    private boolean checkPost(boolean isSecKill, String industryType) {
        // Checks in order and toasts the first failure: a name of at least two characters, a
        // non-empty phone, and services unless on the pack path. For industry type "1" outside a
        // seckill it also needs a technician and, for non-packages, a time. A missing store fails
        // with only a log entry.
        if (TextUtils.isEmpty(mEtUserName.getText()) || mEtUserName.getText().length() < 2) {
            showToast("请输入姓名或最少有两个字符!");
            return false;
        }
        if (TextUtils.isEmpty(mEtUserPhone.getText())) {
            showToast("请输入联系号码!");
            return false;
        }
        if (TextUtils.isEmpty(mUpLoadId)) {
            if (mServiceList == null || mServiceList.size() == 0) {
                showToast("请选择预约项目!");
                return false;
            }
        }
        // Example: industry type "1", not a seckill, a technician set, mSelectedTime 0 and isPack
        // false fail with the time toast; the same values with isPack true pass.
        if (TextUtils.equals(industryType, "1")) {
            if (!isSecKill) {
                if (mBtcInfo == null) {
                    showToast("请选择技师!");
                    return false;
                }

                if (mSelectedTime <= 0) {
                    if (!isPack) {
                        showToast("请选择预约时间!");
                        return false;
                    }
                }
            }
        }


        if (mBeautyInfo == null) {
            MDDLogUtil.log("美容院信息为空");
            return false;
        }
        return true;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MDDLogUtil.e("=====>resultCode=" + resultCode + ",requestCode=" + requestCode);
        // Only RESULT_OK with non-null data is handled, so a cancelled child screen leaves the
        // form unchanged.
        if (RESULT_OK == resultCode) {
            switch (requestCode) {
                case REQ_CODE_BEAUTICIAN:
                    if (data == null) return;
                    MDDLogUtil.e("================>REQ_CODE_BEAUTICIAN");
                    // The technician screen returns both technician and time, so the earlier time
                    // is replaced, and it becomes 0 when none comes back.
                    mBtcInfo = (BtcInfoResp) data.getSerializableExtra(BUNDLE_BEAUTICIAN_INFO);
                    mSelectedTime = data.getLongExtra(BUNDLE_RESERVE_DATE, 0L);
                    bingBeautician(mBtcInfo);
                    bingDate(mSelectedTime);
                    break;
                case REQ_CODE_SERVICE:
                    if (data == null) return;
                    MDDLogUtil.e("================>REQ_CODE_SERVICE");
                    // The picker returns a fresh list and duration; rebinding recomputes isPack,
                    // the industry type and the title.
                    mServiceList = (ArrayList<ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>>>) data.getSerializableExtra(BUNDLE_SERVICE_LIST);
                    mServiceTime = data.getStringExtra(BUNDLE_SERVICE_TIME);
                    bindServiceData(mServiceList, mServiceTime);
                    break;
                case REQ_CODE_RESERVE_DATE:
                    if (data == null) return;
                    MDDLogUtil.e("================>REQ_CODE_RESERVE_DATE");
                    mSelectedTime = data.getLongExtra(BUNDLE_RESERVE_DATE, 0L);
                    bingDate(mSelectedTime);
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Joins the service ids with commas and drops the trailing one, so ids 12 and 34 give "12,34".
     * A null or empty list gives "", and createOrder then sends upLoadId in its place.
     */
    private String getServiceIds() {
        if (mServiceList == null) {
            return "";
        }
        StringBuilder strBuilder = new StringBuilder();
        for (ServiceInfoResp<ArrayList<ServiceInfoResp.ActiveBean>> infoResp : mServiceList) {
            strBuilder.append(infoResp.getServiceId());
            strBuilder.append(",");
        }
        if (strBuilder.length() > 0) {
            strBuilder.deleteCharAt(strBuilder.length() - 1);
        }
        return strBuilder.toString();
    }

    private void createOrder(String beautyId, String beauticianId, String reserveDate, String upLoadId, String orderType, String pintuanId) {
        // Sends the unpaid-order request and handles the reply on the main thread. Errors are only
        // toasted. On success the service path opens order confirmation, and the pack path goes
        // straight to the success screen.
        HttpUtil.createNoPayOrder2(
                mEtUserName.getText().toString().trim()
                , mEtUserPhone.getText().toString(), beautyId
                , TextUtils.isEmpty(getServiceIds()) ? upLoadId : getServiceIds()
                , beauticianId, reserveDate, upLoadId, orderType, pintuanId)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<NoPayOrderResp>>() {
                    @Override
                    public void onError(int errorCode, String errorMsg, String requestId) {
                        ToastUtil.show(AppointmentFormAty.this.getApplicationContext(), errorMsg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<NoPayOrderResp> noPayOrderRespBaseEntity) {
                        // A null payload does nothing, and exceptions from opening the next screen
                        // are printed rather than passed on.
                        try {
                            NoPayOrderResp noPayOrderResp = noPayOrderRespBaseEntity.getData();
                            if (noPayOrderResp != null) {
                                String orderId = noPayOrderResp.getOrderId();
                                String orderNumber = noPayOrderResp.getOrderNumber();
                                if (TextUtils.isEmpty(upLoadId)) {
                                    ConfirmOrderAty.start(mContext, orderId, orderNumber, getServiceIds());
                                } else {
                                    CommonSuccessAty.start(mContext, orderId, orderNumber, "1", "reservation");
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    /**
     * Handles four views, and each branch checks its own preconditions before it opens a child
     * screen or creates an order.
     */
    @OnClick({R.id.appointment_form_LlBeautician, R.id.appointment_form_LlDate, R.id.appointment_form_LlPro, R.id.appointment_form_BtnConfirm})
    public void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.appointment_form_LlPro) {
            // Locked modes ignore taps on the service row, so the services chosen on the launching
            // screen stay fixed.
            if (isDirect||isSecKill||isPintuan||isBargain) {
                return;
            }
            //服务类型11不允许重新选择项目
            if (TextUtils.equals(serviceType, "11")) {
                return;
            }
            if (mBeautyInfo == null) {
                showToast(getString(R.string.text_operating_fail));
                return;
            }
            ReserveProAty.start(this, mBeautyInfo.getId(), mServiceList, mServiceTime, REQ_CODE_SERVICE);
        } else if (resId == R.id.appointment_form_LlBeautician) {
            MDDLogUtil.v("mUpLoadId", mUpLoadId);
            // Services are required except on the pack path. That path sends mUpLoadId instead of
            // service ids and passes false as the package flag.
            if (TextUtils.isEmpty(mUpLoadId)) {
                if (mServiceList == null || mServiceList.size() == 0) {
                    showToast("请先选择项目!");
                    return;
                }
            }
            MDDLogUtil.e("==========>serviceIds=" + getServiceIds() + ",mUpLoadId=" + mUpLoadId);
            if (TextUtils.isEmpty(mUpLoadId)) {
                ReserveBeauticianAty.start(this, getServiceIds(), mBeautyInfo.getId(), mBeautyInfo.getBeautyName(), mBtcInfo, mSelectedTime, isPack, REQ_CODE_BEAUTICIAN);
            } else {
                ReserveBeauticianAty.start(this, mUpLoadId, mBeautyInfo.getId(), mBeautyInfo.getBeautyName(), mBtcInfo, mSelectedTime, false, REQ_CODE_BEAUTICIAN);
            }
        } else if (resId == R.id.appointment_form_LlDate) {
            // The date screen opens for the chosen technician, so a technician must be picked
            // first.
            if (mBtcInfo == null) {
                showToast("请先选择技师!");
                return;
            }
            ReserveDateAty.start(this, mBeautyInfo.getId(), mBtcInfo, mSelectedTime, REQ_CODE_RESERVE_DATE);
        } else if (resId == R.id.appointment_form_BtnConfirm) {
            if (!CommonUtil.isClickable()) {
                return;
            }
            // Takes the industry type from the store when no service list supplied one, as on the
            // pack path.
            if(TextUtils.isEmpty(mIndustryType)){
                if(mBeautyInfo!=null){
                    mIndustryType=mBeautyInfo.getIndustryType();
                }
            }
            if (checkPost(isSecKill, mIndustryType)) {
                // Order type by mode: seckill is "2" with no technician or time, group buy is "3",
                // service types "10", "9" and "11" send their own code, and anything else sends
                // "1". A time of 0 is sent as the string "0".
                if (TextUtils.isEmpty(mUpLoadId)) {
                    if (isSecKill) {
                        createOrder(mBeautyInfo.getId(), "", "", mUpLoadId, "2", "");
                    } else if (isPintuan) {
                        String pintuanIdValue="";
                        // The group-buy id is sent only when the first service's group-buy type is
                        // "1"; otherwise it is empty.
                        if(TextUtils.equals(pintuanType,"1")){
                            pintuanIdValue=pintuanId;
                        }
                        String pintuanBtcId = mBtcInfo != null ? mBtcInfo.getId() : "";
                        createOrder(mBeautyInfo.getId(), pintuanBtcId, String.valueOf(mSelectedTime), mUpLoadId, "3", pintuanIdValue);
                    } else {
                        String btcId = mBtcInfo != null ? mBtcInfo.getId() : "";
                        if (TextUtils.equals(serviceType, "10")) {
                            createOrder(mBeautyInfo.getId(), btcId, String.valueOf(mSelectedTime), mUpLoadId, "10", "");
                        }else if(TextUtils.equals(serviceType, "9")){
                            createOrder(mBeautyInfo.getId(), btcId, String.valueOf(mSelectedTime), mUpLoadId, "9", pintuanId);
                        }else if(TextUtils.equals(serviceType, "11")){
                            createOrder(mBeautyInfo.getId(), btcId, String.valueOf(mSelectedTime), mUpLoadId, "11", pintuanId);
                        }else {
                            createOrder(mBeautyInfo.getId(), btcId, String.valueOf(mSelectedTime), mUpLoadId, "1", "");
                        }
                    }
                } else {
                    // Pack path: the user confirms first. The listeners read the dialog field,
                    // which is assigned before show, so it is set by the time a button can be
                    // pressed.
                    CommonDialog.Builder builder = new CommonDialog.Builder(mContext);
                    builder.setTitle("确定预约该项目?");
                    builder.setLeftButton("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissTipDialog(dialog);
                        }
                    }).setRightButton("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissTipDialog(dialog);
                            if (mBeautyInfo == null) {
                                showToast("缺失门店信息!");
                                return;
                            }
                            boolean isBeautyType;
                            // A store of industry type "1" needs a technician: checkPost runs
                            // again, and a missing technician stops with a toast. Other industries
                            // can order without one.
                            if (TextUtils.equals(mBeautyInfo.getIndustryType(), "1")) {
                                isBeautyType = true;
                                if (!checkPost(isSecKill,mIndustryType)) {
                                    return;
                                }
                            } else {
                                isBeautyType = false;
                            }
                            if (mBtcInfo != null) {
                                String btcId = mBtcInfo.getId();
                                // A null technician id becomes "", so the request carries a
                                // non-null string.
                                btcId = TextUtils.isEmpty(btcId) ? "" : btcId;
                                createOrder(mBeautyInfo.getId(), btcId, String.valueOf(mSelectedTime), mUpLoadId, "1", "");
                            } else {
                                if (isBeautyType) {
                                    showToast("缺失技师信息!");
                                    return;
                                }
                                createOrder(mBeautyInfo.getId(), "", String.valueOf(mSelectedTime), mUpLoadId, "1", "");
                            }
                        }
                    });
                    dialog = builder.create();
                    dialog.show();
                }
            }
        }
    }

    private void dismissTipDialog(Dialog dialog) {
        // Dismisses only a dialog that exists and is still showing, so a second tap on a button
        // does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

}
