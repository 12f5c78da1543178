/*
 * Shows a bottom popup with up to three linked number wheels for province, city and district, and
 * reports the confirmed choice to the listener. Each call to showCityPicker builds the popup again
 * in code. The province tree is parsed once from a JSON asset with Gson and cached on the shared
 * instance. Moving the province wheel refills the city wheel, and moving the city wheel refills
 * the district wheel; each wheel shows the toString of its items. Set the listener before every
 * show, because dismissing the popup clears it along with the wheel references.
 */
package com.zennerel.client.view.citypickerview;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.view.citypickerview.bean.CityBean;
import com.zennerel.client.view.citypickerview.bean.DistrictBean;
import com.zennerel.client.view.citypickerview.bean.ProvinceBean;
import com.zennerel.client.view.citypickerview.listener.OnCityItemClickListener;
import com.zennerel.client.view.citypickerview.widget.CanShow;

import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * 省市区三级联动选择器：底部弹出，确定后回调 OnCityItemClickListener。
 * 省市区数据读取 assets/china_city_data.json（省列表，每级的下属列表字段为 cityList）
 */
public class CityPickerView implements CanShow {

    /**
     * Asset name. Its top level is a JSON array of provinces; each province has a cityList of
     * cities, and each city has a cityList of districts.
     */
    public static final String CITY_DATA_ASSET = "china_city_data.json";

    /**
     * Shared instance created on first use by getInstance, which repeats the null check inside the
     * lock so two racing callers do not both construct it.
     */
    public static CityPickerView instance;

    public CityConfig config;
    public OnCityItemClickListener listener;
    public PopupWindow popupWindow;
    /**
     * Cached province tree. It is null until the first loadProvinceList call and is never reloaded
     * afterwards, even when that load failed and left it empty.
     */
    public List<ProvinceBean> provinceList;
    /**
     * Wheels of the current popup. They are replaced on each show and set to null when that popup
     * is dismissed.
     */
    public NumberPicker provincePicker;
    public NumberPicker cityPicker;
    public NumberPicker districtPicker;

    public static CityPickerView getInstance() {
        if (instance == null) {
            synchronized (CityPickerView.class) {
                if (instance == null) {
                    instance = new CityPickerView();
                }
            }
        }
        return instance;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Returns the cache and reads the asset only on the first call. The empty list is stored
     * before reading, so a missing or unreadable file leaves an empty picker with no retry. A JSON
     * null also keeps the empty list.
     */
    private List<ProvinceBean> loadProvinceList(Context context) {
        if (provinceList == null) {
            provinceList = new ArrayList<>();
            try {
                InputStreamReader reader = new InputStreamReader(context.getAssets().open(CITY_DATA_ASSET), "UTF-8");
                List<ProvinceBean> list = new Gson().fromJson(reader, new TypeToken<List<ProvinceBean>>() {
                }.getType());
                reader.close();
                if (list != null) {
                    provinceList = list;
                }
            } catch (Exception e) {
                // 没有数据文件时选择器为空
            }
        }
        return provinceList;
    }

    /**
     * Builds and shows a fresh popup at the bottom of the activity's decor view. A missing config
     * falls back to a default built from the activity, and the default names it carries preselect
     * the wheels.
     */
    public void showCityPicker(final Activity activity) {
        if (config == null) {
            config = new CityConfig.Builder(activity).build();
        }
        loadProvinceList(activity);
        // Converts 12 dp to pixels for the bar labels; at density 2.0 this gives 24 px.
        int padding = (int) (12 * activity.getResources().getDisplayMetrics().density);

        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);

        LinearLayout topBar = new LinearLayout(activity);
        topBar.setGravity(Gravity.CENTER_VERTICAL);
        TextView tvCancel = new TextView(activity);
        tvCancel.setText("取消");
        tvCancel.setTextSize(config.confirmTextSize);
        tvCancel.setPadding(padding, padding, padding, padding);
        TextView tvTitle = new TextView(activity);
        tvTitle.setText(config.title);
        tvTitle.setGravity(Gravity.CENTER);
        tvTitle.setTextColor(Color.parseColor("#333333"));
        TextView tvConfirm = new TextView(activity);
        tvConfirm.setText("确定");
        tvConfirm.setTextSize(config.confirmTextSize);
        tvConfirm.setPadding(padding, padding, padding, padding);
        // A null or unparseable config colour falls back to dark grey instead of making the show
        // fail.
        try {
            tvConfirm.setTextColor(Color.parseColor(config.confirmTextColor));
        } catch (Exception e) {
            tvConfirm.setTextColor(Color.parseColor("#333333"));
        }
        topBar.addView(tvCancel);
        // Zero width with weight 1 lets the title fill all the space between the two buttons.
        topBar.addView(tvTitle, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        topBar.addView(tvConfirm);
        root.addView(topBar);

        LinearLayout wheels = new LinearLayout(activity);
        provincePicker = addPicker(activity, wheels, config.provinceCyclic);
        cityPicker = addPicker(activity, wheels, config.cityCyclic);
        districtPicker = addPicker(activity, wheels, config.districtCyclic);
        // PRO hides the city wheel, and only PRO_CITY_DIS shows the district wheel, so any other
        // type shows province and city.
        cityPicker.setVisibility(config.wheelType == CityConfig.WheelType.PRO ? View.GONE : View.VISIBLE);
        districtPicker.setVisibility(config.wheelType == CityConfig.WheelType.PRO_CITY_DIS ? View.VISIBLE : View.GONE);
        root.addView(wheels);

        // Scrolling by the user resets the lower levels to their first entries. Configured
        // defaults are applied only once, below, when the popup opens.
        provincePicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateCities(null, null);
            }
        });
        cityPicker.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                updateDistricts(null);
            }
        });
        // Order matters: the province value must be set before updateCities reads it. A default
        // name that is not found selects index 0.
        setValues(provincePicker, provinceList, indexOf(provinceList, config.defaultProvinceName));
        updateCities(config.defaultCityName, config.defaultDistrict);

        // A focusable popup with a background drawable is dismissed by touches outside it.
        popupWindow = new PopupWindow(root, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.WHITE));
        popupWindow.setOutsideTouchable(true);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                hide();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A level is read only when it is shown and the level above resolved to an item.
                // Hidden or empty levels therefore reach the listener as null, and an empty
                // province list gives three nulls.
                ProvinceBean province = selected(provinceList, provincePicker);
                CityBean city = null;
                DistrictBean district = null;
                if (province != null && config.wheelType != CityConfig.WheelType.PRO) {
                    city = selected(province.getCityList(), cityPicker);
                    if (city != null && config.wheelType == CityConfig.WheelType.PRO_CITY_DIS) {
                        district = selected(city.getCityList(), districtPicker);
                    }
                }
                if (listener != null) {
                    listener.onSelected(province, city, district);
                }
                hide();
            }
        });
        // These captured copies let the dismiss handler restore the alpha it dimmed and check
        // whether this popup is still the current one.
        final boolean showBackground = config.showBackground;
        final PopupWindow window = popupWindow;
        if (showBackground) {
            // Dims the whole activity window to half opacity while the popup is up.
            setBackgroundAlpha(activity, 0.5f);
        }
        popupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                if (showBackground) {
                    setBackgroundAlpha(activity, 1.0f);
                }
                // A later showCityPicker may already have replaced popupWindow. The identity check
                // stops this older popup's dismissal from clearing the newer popup's wheels and
                // listener.
                if (popupWindow == window) {
                    popupWindow = null;
                    provincePicker = null;
                    cityPicker = null;
                    districtPicker = null;
                    listener = null;
                }
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * Adds an equal-width wheel. Blocking descendant focus keeps the wheel's text field from
     * taking focus and opening the keyboard. The cyclic flag controls whether scrolling wraps from
     * the last item to the first.
     */
    private NumberPicker addPicker(Context context, LinearLayout parent, boolean cyclic) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        picker.setWrapSelectorWheel(cyclic);
        parent.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    /**
     * Refills the city wheel from the selected province, choosing defaultCity by name (a null name
     * selects the first entry), then cascades to the district wheel.
     */
    private void updateCities(String defaultCity, String defaultDistrict) {
        ProvinceBean province = selected(provinceList, provincePicker);
        List<CityBean> cities = province == null ? new ArrayList<CityBean>() : province.getCityList();
        setValues(cityPicker, cities, indexOf(cities, defaultCity));
        updateDistricts(defaultDistrict);
    }

    /**
     * Refills the district wheel from the selected province and city. If either is missing, the
     * wheel gets a single blank entry.
     */
    private void updateDistricts(String defaultDistrict) {
        ProvinceBean province = selected(provinceList, provincePicker);
        CityBean city = province == null ? null : selected(province.getCityList(), cityPicker);
        List<DistrictBean> districts = city == null ? new ArrayList<DistrictBean>() : city.getCityList();
        setValues(districtPicker, districts, indexOf(districts, defaultDistrict));
    }

    /**
     * Labels come from toString. An empty list still gets one blank label, so the wheel always has
     * a value at index 0, which selected() maps back to null. Example: three items give labels
     * 0..2 and max value 2; zero items give label "" and max value 0.
     */
    private void setValues(NumberPicker picker, List<?> items, int selectedIndex) {
        String[] names = new String[Math.max(items.size(), 1)];
        names[0] = "";
        for (int i = 0; i < items.size(); i++) {
            names[i] = String.valueOf(items.get(i));
        }
        // Clearing the old labels before changing the range keeps the picker from indexing the
        // previous label array while the maximum grows.
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(Math.max(selectedIndex, 0));
    }

    /**
     * Linear match on toString. It returns 0 both for a match on the first item and for no match,
     * including a null name.
     */
    private int indexOf(List<?> items, String name) {
        for (int i = 0; i < items.size(); i++) {
            if (String.valueOf(items.get(i)).equals(name)) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Maps the wheel position back to its item. It returns null when the position falls outside
     * the list, as it does for the blank entry of an empty list.
     */
    private <T> T selected(List<T> items, NumberPicker picker) {
        int index = picker.getValue();
        return index >= 0 && index < items.size() ? items.get(index) : null;
    }

    /**
     * Setting alpha on the activity's own window attributes fades everything behind the popup; 1.0
     * restores full opacity.
     */
    private void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }

    @Override
    public boolean isShow() {
        // Becomes false after dismissal, because the dismiss handler nulls popupWindow for the
        // current popup.
        return popupWindow != null && popupWindow.isShowing();
    }

    @Override
    public void hide() {
        // The guard makes hide do nothing when no popup is showing.
        if (isShow()) {
            popupWindow.dismiss();
        }
    }
}
