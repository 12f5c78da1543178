/*
 * Collects an agent's sign-up details and then starts an online agreement signing. On creation, a
 * server lookup fills in the recommender name, invite code and phone. Every input field carries a
 * Boolean tag marking whether it holds text. Each edit and each area choice re-runs
 * checkCommitBtnState, which enables the agree view only when all six tags and areaResult are
 * true. Tapping that view copies the trimmed inputs into fields, checks the invite code on the
 * server, then submits the details and opens the signing page at the returned URL. Back
 * navigation, from the system key or the title bar, goes through a confirm-exit dialog.
 */
package com.zennerel.client.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zennerel.client.R;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.goddess.GoddessCodeResp;
import com.zennerel.client.model.net.goddess.ProtocolID;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.web.WebSignatureAty;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.view.citypickerview.CityConfig;
import com.zennerel.client.view.citypickerview.CityPickerView;
import com.zennerel.client.view.citypickerview.bean.CityBean;
import com.zennerel.client.view.citypickerview.bean.DistrictBean;
import com.zennerel.client.view.citypickerview.bean.ProvinceBean;
import com.zennerel.client.view.citypickerview.listener.OnCityItemClickListener;

import core.base.log.ToastUtil;
import core.base.utils.ABAppUtil;
import core.base.views.grid.GridLayoutList;

import rx.android.schedulers.AndroidSchedulers;

public class FillAgentInfoActivity extends TitleBarAty
{

    /**
     * 姓名
     */
    @BindView(R.id.et_name)
    public EditText    etName;
    /**
     * 身份证号
     */
    @BindView(R.id.et_id_card)
    public EditText    etIdCard;
    /**
     * 商户手机号
     */
    @BindView(R.id.et_business_phone)
    public EditText    etBusinessPhone;
    @BindView(R.id.tv_store_photo)
    public TextView    tvStorePhoto;
    /**
     * 商铺
     */
    @BindView(R.id.iv_store_cover_photo)
    public ImageView ivStoreCoverPhoto;
    /**
     * 门店照片
     */
    @BindView(R.id.store_photo_list)
    public GridLayoutList storePhotoList;
    /**
     * 店照片
     */
    @BindView(R.id.linear_photo_holder)
    public LinearLayout linearPhotoHolder;
    /**
     * 上传照片
     */
    @BindView(R.id.linear_upload_store_photo)
    public LinearLayout linearUploadStorePhoto;
    /**
     * 地区
     */
    @BindView(R.id.tv_area_info)
    public TextView    tvAreaInfo;
    /**
     * 选择区域
     */
    @BindView(R.id.linear_choose_area)
    public LinearLayout linearChooseArea;
    /**
     * 详细的地址信息
     */
    @BindView(R.id.et_detail_store_address)
    public EditText etDetailStoreAddress;
    /**
     * 推荐人
     */
    @BindView(R.id.et_business_broker)
    public EditText etBusinessBroker;
    /**
     * 邀请码
     */
    @BindView(R.id.et_business_invite_code)
    public EditText etInviteCode;
    /**
     * 分割线
     */
    @BindView(R.id.divider_line_for_button)
    public View     dividerLineForButton;
    /**
     * 同意规则
     */
    @BindView(R.id.tv_agree_the_rule)
    public TextView tvAgreeTheRule;


    /**
     * 公共对话框
     */
    public CommonDialog    commonDialog;
    /**
     * 城市类型    当前省、市、区三级联动
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;

    /**
     * 省
     */
    public String province;

    /**
     * 市
     */
    public String city;
    /**
     * 区
     */
    public String district;
    /**
     * Trimmed detail address, copied when the agree view is tapped and sent in the submission.
     */
    public String address;
    /**
     * 地区结果
     */
    public boolean areaResult;
    /**
     * 姓名
     */
    public String  name;
    /**
     * ID number, mobile and recommender name, like name and address, are copied by clickEvent at
     * tap time. submitAgentInfo reads them only after the invite-code check succeeds, so edits
     * made while the requests run are not sent.
     */
    public String  IDNumber;
    public String  mobile;
    public String  recommendName;

    /**
     * Launches the screen with a plain explicit intent carrying no extras; all data comes from
     * user input and the server.
     */
    public static void start(Context context)
    {
        Intent intent = new Intent(context, FillAgentInfoActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void initVariables()
    {
        super.initVariables();
        // Tags must be set before checkCommitBtnState can cast them. This call sets the tags,
        // starts the inviter lookup and attaches the watchers.
        addTextChangedListener();
    }


    @Override
    public void initViews(Bundle savedInstanceState)
    {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_fill_agent_info, "填写协议信息");
        commonDialog = new CommonDialog(this);
        // The title bar's back arrow shows the same confirm-exit dialog as the system back key.
        getTitleBar().setLeftClickListener(v -> showRenewFeeDialog(mContext));
    }


    private void addTextChangedListener()
    {
        // Starting every tag at false makes an untouched field count as empty, and the (boolean)
        // casts in checkCommitBtnState never meet a null tag.
        etBusinessBroker.setTag(false);
        etInviteCode.setTag(false);
        etBusinessPhone.setTag(false);

        // The lookup's callbacks are delivered through the main thread, so they run after this
        // method returns and after the watchers below are attached. Their setText calls therefore
        // fire those watchers.
        fillInviterInfo();

        // 商户相关的text changed
        etName.setTag(false);
        etIdCard.setTag(false);
        etDetailStoreAddress.setTag(false);


        // Each watcher keeps its own field's tag equal to "holds at least one character" and
        // re-checks the agree view after every edit.
        buildCommonTextChangedListener(etName);
        buildCommonTextChangedListener(etBusinessBroker);
        buildCommonTextChangedListener(etBusinessPhone);
        buildCommonTextChangedListener(etDetailStoreAddress);
        buildCommonTextChangedListener(etIdCard);
        buildCommonTextChangedListener(etInviteCode);
    }

    private void buildCommonTextChangedListener(final EditText editText)
    {
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after)
            {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count)
            {
                editText.removeTextChangedListener(this);
                editText.addTextChangedListener(this);
            }

            @Override
            public void afterTextChanged(Editable s)
            {
                // Example: deleting the last character gives length 0, so the tag becomes false
                // and the following check disables the agree view.
                editText.setTag(s.length() > 0);
                checkCommitBtnState();
            }
        });
    }

    /**
     * Bound to the name field alongside the common watcher. Whenever the name holds at least one
     * character, it sets the tag to true and enables the agree view directly, without consulting
     * the other tags.
     */
    @OnTextChanged(R.id.et_name)
    public void editName(Editable editable)
    {
        // 如果当前输入内容有效，则设置标志位为 true
        if (editable.length() >= 1)
        {
            etName.setTag(true);
            tvAgreeTheRule.setEnabled(true);
        }
    }

    @Override
    public void onBackPressed()
    {
        // The system back key is intercepted; the screen closes only through the dialog's confirm
        // button.
        showRenewFeeDialog(mContext);
    }


    /**
     * 检查提交按钮状态
     */
    private void checkCommitBtnState()
    {
        try
        {
            boolean isNameAdnInviteCodeCorrect = (boolean) etName.getTag() && (boolean) etBusinessBroker.getTag()
                    && (boolean) etBusinessPhone.getTag();
            boolean isAddressAndIdCodeCorrect =  (boolean) etDetailStoreAddress.getTag() && (boolean) etIdCard.getTag();
            boolean isCodeCorrect = (boolean) etInviteCode.getTag();
            boolean isWholeCorrect = isNameAdnInviteCodeCorrect && isAddressAndIdCodeCorrect && isCodeCorrect;

            // Example: all six tags true but no area picked leaves areaResult false, so the view
            // stays disabled until the picker returns a non-empty area. A failed cast is caught
            // and leaves the enabled state unchanged.
            tvAgreeTheRule.setEnabled(areaResult && isWholeCorrect);
        } catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * 弹出城市选择器
     */
    private void toastCityPickerView()
    {
        CityConfig cityConfig = new CityConfig.Builder(mContext).title("选择城市")
                .confirmTextSize(16)
                .confirTextColor("#f04877")
                .setCityWheelType(mWheelType)
                .showBackground(true)
                .visibleItemsCount(5)
                .province("广东").city("广州").district("番禺区")
                .provinceCyclic(false).cityCyclic(false).districtCyclic(false)
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_pickerview_city)
                .setCustomItemTextViewId(R.id.item_city_name_tv).build();

        // CityPickerView is used as a single shared instance, so its config and listener are
        // replaced before each showing.
        CityPickerView.getInstance().setConfig(cityConfig);

        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district)
            {
                try
                {
                    StringBuilder stringBuilder = new StringBuilder();

                    // Only non-null levels update their field, so a null level keeps the value
                    // from an earlier pick.
                    if (province != null)
                    {
                        FillAgentInfoActivity.this.province = province.getName();
                        stringBuilder.append(FillAgentInfoActivity.this.province);
                    }

                    if (city != null)
                    {
                        FillAgentInfoActivity.this.city = city.getName();
                        stringBuilder.append(FillAgentInfoActivity.this.city);
                    }
                    if (district != null)
                    {
                        FillAgentInfoActivity.this.district = district.getName();
                        stringBuilder.append(FillAgentInfoActivity.this.district);
                    }

                    // Names are joined with no separator; for example 广东, 广州 and 番禺区 give 广东广州番禺区.
                    String areaText = stringBuilder.toString();

                    // An empty result clears areaResult but leaves the previously shown text and
                    // colour in place.
                    if (!TextUtils.isEmpty(areaText))
                    {
                        FillAgentInfoActivity.this.areaResult = true;
                        tvAreaInfo.setText(areaText);
                        tvAreaInfo.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));
                    } else
                    {
                        FillAgentInfoActivity.this.areaResult = false;
                    }

                    checkCommitBtnState();
                } catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

    /**
     * 弹窗
     *
     * @param activity           activity
     * @param title              标题
     * @param leftMessage        左边显示的消息
     * @param onLeftClickListener 左边被点击的监听
     * @param rightMessage       右边显示的消息
     * @param onRightClickListener 右边被点击的监听
     */
    private void operation(Context activity, String title, String leftMessage, View.OnClickListener onLeftClickListener, String rightMessage, View.OnClickListener onRightClickListener)
    {
        // Each call builds a new non-cancelable dialog and overwrites commonDialog, so afterwards
        // the field names the dialog just shown.
        commonDialog = new CommonDialog.Builder(activity).setLeftButton(leftMessage, onLeftClickListener)
                .setRightButton(rightMessage, onRightClickListener)
                .setTitle(title)
                .setCancelable(false)
                .create();

        commonDialog.show();
    }

    private void showRenewFeeDialog(Context activity)
    {
        // The continue button dismisses commonDialog, which operation has reassigned to this very
        // dialog before either button can be clicked.
        operation(activity, "资料未提交，是否确认退出？", "确认退出", v -> {
            // Calls the parent's onBackPressed directly; going through this class's override would
            // only show the dialog again.
            FillAgentInfoActivity.super.onBackPressed();
        }, "继续填写", v -> dismissDialog(commonDialog));
    }

    /**
     * 填充邀请人信息
     */
    private void fillInviterInfo()
    {
        // Fills in the inviter fields. On error, the three related tags are set to false and the
        // server message is shown as a toast.
        HttpUtil.getAgentInviterInfo()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCodeResp>>() {
                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        etBusinessBroker.setTag(false);
                        etInviteCode.setTag(false);
                        etBusinessPhone.setTag(false);

                        ToastUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<GoddessCodeResp> result)
                    {
                        GoddessCodeResp resp = result.getData();

                        // A null payload leaves fields and tags untouched.
                        if (resp != null)
                        {
                            // setText fires each field's common watcher, which sets the tag from
                            // the text length. The explicit true tags that follow override it,
                            // even for empty values, without re-running the check.
                            etBusinessBroker.setText(resp.recommendName);
                            etInviteCode.setText(resp.recommendCode);
                            etBusinessPhone.setText(resp.mobile);

                            etBusinessBroker.setTag(true);
                            etInviteCode.setTag(true);
                            etBusinessPhone.setTag(true);

                            // Recommender and invite code become non-focusable so they cannot be
                            // typed into; the phone stays editable.
                            etBusinessBroker.setFocusable(false);
                            etInviteCode.setFocusable(false);
                        }

                    }
                });
    }

    /**
     *  事件 监听点击
     *
     * @param view
     */
    @OnClick({R.id.linear_choose_area, R.id.tv_agree_the_rule})
    public void clickEvent(View view)
    {
        switch (view.getId())
        {
            case R.id.linear_choose_area:
                // 收起软键盘
                ABAppUtil.hideSoftInput(mContext);
                // 启动地址选择器
                toastCityPickerView();
                break;
            // Copies the trimmed inputs into fields first, because the two chained requests read
            // them later. The invite code is not stored here; checkCode reads it itself.
            case R.id.tv_agree_the_rule:
                // 同意协议书   使用H5界面
                name = etName.getText().toString().trim();
                IDNumber = etIdCard.getText().toString().trim();
                address = etDetailStoreAddress.getText().toString().trim();
                mobile = etBusinessPhone.getText().toString().trim();
                recommendName = etBusinessBroker.getText().toString().trim();
                checkCode();
                break;
        }
    }

    /**
     * 提交代理信息
     */
    private void submitAgentInfo(String code)
    {
        // Province, city and district come from the last picker selection and the rest from the
        // copy made in clickEvent. code is the invite code that checkCode has just accepted.
        HttpUtil.submitAgentInfo2(name, mobile, IDNumber, province, city, district, address, recommendName, code)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<ProtocolID>>() {
                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        ToastUtil.showToast(mContext, msg);
                    }

                    @Override
                    public void onSuccess(BaseEntity<ProtocolID> result)
                    {
                        ProtocolID resp = result.getData();

                        // A null payload means no navigation and no message.
                        if (resp != null)
                        {
                            // 跳转到签署协议页面
                            WebSignatureAty.start(mContext, resp.signUrl, true);
                        }
                    }
                });
    }

    // 关闭对话框
    private void dismissDialog(Dialog dialog)
    {
        // Null or already-hidden dialogs are ignored.
        if (dialog != null && dialog.isShowing())
        {
            dialog.dismiss();
        }
    }
    /**
     * 检查邀请码
     */
    private void checkCode()
    {
        // Held in a final local so the value that was checked is the same one submitted.
        final String inviteCode = etInviteCode.getText().toString().trim();

        HttpUtil.checkGoddessCode(inviteCode)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<GoddessCodeResp>>() {
                    @Override
                    public void onError(int code, String msg, String data)
                    {
                        super.onError(code, msg, data);
                        ToastUtil.showToast(mContext, msg);
                    }

                    // Any success response leads to submission; the returned payload is not
                    // inspected.
                    @Override
                    public void onSuccess(BaseEntity<GoddessCodeResp> result)
                    {
                        // 提交代理信息
                        submitAgentInfo(inviteCode);
                    }
                });
    }
}
