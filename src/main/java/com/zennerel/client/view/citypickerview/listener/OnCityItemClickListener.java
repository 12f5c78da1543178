/*
 * Receives the confirmed province, city and district from the picker. A level that is hidden, or
 * has no selectable item, arrives as null.
 */
package com.zennerel.client.view.citypickerview.listener;

import com.zennerel.client.view.citypickerview.bean.CityBean;
import com.zennerel.client.view.citypickerview.bean.DistrictBean;
import com.zennerel.client.view.citypickerview.bean.ProvinceBean;

/**
 * 城市选择确认回调；未显示的级别传 null
 */
public interface OnCityItemClickListener {
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);
}
