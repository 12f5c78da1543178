/*
 * Creates or edits a delivery address. Started without an extra it adds a new address; started
 * with an AddressEntity extra, initVariables reads it and loadData fills the form and keeps its
 * id. The area comes from a shared city picker whose callback sets the province, city, district
 * and region-flag fields. The default-address switch sets a "1"/"2" flag. The save button in the
 * title bar checks the fields in order, sends one add-or-edit request carrying the stored id, and
 * on success returns RESULT_OK and finishes. initVariables must run before loadData, since
 * loadData reads addressEntity.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.net.AddressInfoResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.NoDoubleClickListener;
import com.zennerel.client.view.citypickerview.CityConfig;
import com.zennerel.client.view.citypickerview.CityPickerView;
import com.zennerel.client.view.citypickerview.bean.CityBean;
import com.zennerel.client.view.citypickerview.bean.DistrictBean;
import com.zennerel.client.view.citypickerview.bean.ProvinceBean;
import com.zennerel.client.view.citypickerview.listener.OnCityItemClickListener;
import com.zennerel.client.view.titleBar.TitleBar;

import rx.android.schedulers.AndroidSchedulers;

/**
 * 添加地址
 */

public class AddAddressAty extends TitleBarAty {
    @BindView(R.id.tv_area_info)
    public TextView tvAreaInfo;
    @BindView(R.id.switch_default_address)
    public Switch switchDefaultAddress;
    @BindView(R.id.et_receiver)
    public EditText etReceiver;
    @BindView(R.id.et_contact_number)
    public EditText etContactNumber;
    @BindView(R.id.et_detail_address)
    public EditText etDetailAddress;

    /**
     * Passed to the picker config to choose how many wheels it shows.
     */
    public CityConfig.WheelType mWheelType = CityConfig.WheelType.PRO_CITY_DIS;    // 显示类型
    /**
     * Gates saving: set by bindDataToView or the picker callback, and checked before the request
     * is sent.
     */
    public boolean isChooseArea;
    public String district;
    public String city;
    public String province;
    /**
     * Recomputed each time a province is picked. bindDataToView does not set it, so an edited
     * address keeps "1" unless a new area is picked.
     */
    public String isGAT = "1";  //是否港澳台地 1-不是 2-是

    public boolean isDefaultAddress;
    /**
     * Kept in step with the switch by its listener and set directly by bindDataToView.
     */
    public String defaultAddress = "1";//是否设置默认地址 1-非默认地址 2-默认地址

    public AddressEntity addressEntity;

    /**
     * Stays empty when adding; editing sets it from the entity. It is sent as the request's id
     * either way.
     */
    public String addressId = "";
    /**
     * 请求码
     */
    public static final int REQ_CODE_ADD = 1001;
    /**
     * Callers choose between these codes; this class never reads the request code it was started
     * with.
     */
    public static final int REQ_CODE_EDIT = 1002;

    public static final String EXTRA_ADDRESS = "extra_address";

    /**
     * 添加地址
     */
    public static void startForResult(Activity context, int requestCode) {
        Intent intent = new Intent(context, AddAddressAty.class);
        // No extra is added, so addressEntity stays null and loadData binds nothing.
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * 编辑地址
     */
    public static void startForResult(Activity context, int requestCode, AddressEntity addressEntity) {
        Intent intent = new Intent(context, AddAddressAty.class);
        // AddressEntity travels as a Serializable extra, matching getSerializableExtra in
        // initVariables.
        intent.putExtra(EXTRA_ADDRESS, addressEntity);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        // Null when the add variant of startForResult was used.
        addressEntity = (AddressEntity) getIntent().getSerializableExtra(EXTRA_ADDRESS);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_add_address, createTitleBar());
        switchDefaultAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Checked gives "2" and unchecked gives "1", the values sent as isFirstAddr on
                // save.
                if (isChecked) {
                    defaultAddress = "2";
                } else {
                    defaultAddress = "1";
                }
            }
        });
    }

    @Override
    public void loadData() {
        super.loadData();
        //绑定地址
        if (addressEntity != null) {
            addressId = addressEntity.getId();
            bindDataToView(addressEntity);
        }
    }

    private void bindDataToView(AddressEntity addressEntity) {
        etReceiver.setText(addressEntity.getReceiver());
        etContactNumber.setText(addressEntity.getTelphone());
        //地址
        province = addressEntity.getProvinceName();
        city = addressEntity.getCityName();
        district = addressEntity.getDistrictName();
        // All three names must be non-empty; an entity with an empty district leaves isChooseArea
        // false, and saving is blocked until an area is picked.
        if (!TextUtils.isEmpty(province) && !TextUtils.isEmpty(city) && !TextUtils.isEmpty(district)) {
            isChooseArea = true;
        } else {
            isChooseArea = false;
        }
        tvAreaInfo.setText(province + city + district);
        // Recolours the label from its initial look to the normal text colour once it holds an
        // area.
        tvAreaInfo.setTextColor(ContextCompat.getColor(mContext, R.color.c_333333));

        etDetailAddress.setText(addressEntity.getAddress());
        //默认地址
        boolean firstAddr = addressEntity.isFirstAddr();
        if (firstAddr) {
            defaultAddress = "2";
        } else {
            defaultAddress = "1";
        }
        // If the checked state changes, the switch listener fires and writes the same
        // defaultAddress value just set.
        switchDefaultAddress.setChecked(firstAddr);

    }

    private TitleBar createTitleBar() {
        TitleBar titleBar = new TitleBar.Builder(this)
                .setRightText("保存   ", new NoDoubleClickListener() {
                    @Override
                    public void onDebouncedClick(View v) {
                        // Each field is trimmed, so input of only spaces counts as empty.
                        String receiver = etReceiver.getText().toString().trim();
                        String contactNumber = etContactNumber.getText().toString().trim();
                        String detailAddress = etDetailAddress.getText().toString().trim();

                        //检测
                        if (TextUtils.isEmpty(receiver)) {
                            showToast(getString(R.string.check_enter_receiver_name));
                            return;
                        }
                        if (TextUtils.isEmpty(contactNumber)) {
                            showToast(getString(R.string.check_enter_receiver_call));
                            return;
                        }
                        // Only the length is checked: "1380013" (7 characters) fails, while 11 or
                        // more characters pass.
                        if (contactNumber.length() < 11) {
                            showToast(getString(R.string.checked_enter_valid_phone_number));
                            return;
                        }
                        if (!isChooseArea) {
                            showToast(getString(R.string.check_choose_area));
                            return;
                        }
                        if (TextUtils.isEmpty(detailAddress)) {
                            showToast(getString(R.string.check_enter_detail_address));
                            return;
                        }
                        // The province, city and district come from the fields set by binding or
                        // the picker, not from the label text.
                        sendAddAndEditAddressReq(addressId, receiver, contactNumber, province, city
                                , district, detailAddress, defaultAddress, isGAT);
                    }
                })
                .setTitle("添加新地址")
                .build();
        return titleBar;
    }

    /**
     * 添加地址 - 编辑地址
     */
    private void sendAddAndEditAddressReq(String id, String receiver, String mobile, String province,
                                          String city, String area,
                                          String address, String isFirstAddr, String isGAT) {
        HttpUtil.addOrEditAddress(id, receiver, mobile, province,
                city, area, address, isFirstAddr, isGAT)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new NetSubscriber<BaseEntity<AddressInfoResp>>() {
                    @Override
                    public void onConnectionTimeout(String message) {
                        super.onConnectionTimeout(message);
                        showToast(message);
                    }

                    @Override
                    public void onError(int code, String message, String info) {
                        super.onError(code, message, info);
                        showToast(message);
                    }

                    @Override
                    public void onSuccess(BaseEntity<AddressInfoResp> model) {
                        try {
                            // No data is returned with the result, so the caller has to reload its
                            // own list.
                            setResult(RESULT_OK);
                            finish();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
    }

    @OnClick({R.id.tv_area_info})
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.tv_area_info) {
            toastCityPickerView(this);
        }
    }

    private void toastCityPickerView(Context context) {
        // The picker opens preset to a fixed province, city and district, with non-looping wheels
        // and a custom item layout.
        CityConfig cityConfig = new CityConfig.Builder(context)
                .title("选择城市")
                .confirmTextSize(16)
                .confirTextColor("#f04877")
                .setCityWheelType(mWheelType)   // 显示类别
                .showBackground(true)    // 是否显示半透明背景
                .visibleItemsCount(5)
                .province("广东")
                .city("广州")
                .district("番禺区")
                .provinceCyclic(false)        //省份滚轮是否可以循环滚动
                .cityCyclic(false)            //城市滚轮是否可以循环滚动
                .districtCyclic(false)        //县滚轮是否可以循环滚动
                .setCityWheelType(mWheelType)
                .setCustomItemLayout(R.layout.item_pickerview_city) // 自定义item的布局
                .setCustomItemTextViewId(R.id.item_city_name_tv) // 自定义item布局里的textViewid
                .build();
        // The picker is a shared instance, so its config and listener are replaced on each call
        // and the latest listener feeds this activity.
        CityPickerView.getInstance().setConfig(cityConfig);
        CityPickerView.getInstance().setOnCityItemClickListener(new OnCityItemClickListener() {
            @Override
            public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
                try {
                    StringBuilder builder = new StringBuilder();
                    if (province != null) {
                        // isGAT becomes "2" only when the province name equals one of the three
                        // names listed below, and "1" otherwise.
                        AddAddressAty.this.province = province.getName();
                        //是否是港澳台地区
                        if (TextUtils.equals(AddAddressAty.this.province, "台湾省")
                                || TextUtils.equals(AddAddressAty.this.province, "香港")
                                || TextUtils.equals(AddAddressAty.this.province, "澳门")) {
                            isGAT = "2";
                        } else {
                            isGAT = "1";
                        }
                        builder.append(AddAddressAty.this.province);
                    }
                    // A province or city that comes back null leaves the earlier value in its
                    // field; a null district clears the district field.
                    if (city != null) {
                        AddAddressAty.this.city = city.getName();
                        builder.append(AddAddressAty.this.city);
                    }
                    if (district != null) {
                        AddAddressAty.this.district = district.getName();
                        builder.append(AddAddressAty.this.district);
                    } else {
                        AddAddressAty.this.district = "";
                    }
                    // The label joins the non-null names with no separator. If all three are null
                    // the text is empty, isChooseArea becomes false and the label keeps its old
                    // text.
                    String areaInfo = builder.toString();
                    if (!TextUtils.isEmpty(areaInfo)) {
                        isChooseArea = true;
                        tvAreaInfo.setText(areaInfo);
                        // Uses the context passed to toastCityPickerView to resolve the colour.
                        tvAreaInfo.setTextColor(ContextCompat.getColor(context, R.color.c_333333));
                    } else {
                        isChooseArea = false;
                    }
                } catch (Exception e) {
                    // Any exception inside the callback is printed and swallowed, leaving the
                    // fields partly updated.
                    e.printStackTrace();
                }
            }
        });
        CityPickerView.getInstance().showCityPicker(this);
    }

}
