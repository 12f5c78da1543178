/*
 * Shows the agency income page. start sends the caller's map as a SerializableMap extra under
 * ACTIVITY_EXTRA_PARA. onCreate sets the layout with the title "代理收益", then adds a fresh
 * AgencyIncomeRecordFragment without arguments; the extra is not read here.
 */
package com.zennerel.client.mine.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.fragment.AgencyIncomeRecordFragment;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.LinkedHashMap;

/**
 * 代理收益记录
 */
public class AgencyIncomeRecordActivity extends TitleBarAty {

    public static void start(Context context, LinkedHashMap<String, Object> params) {
        Intent intent = new Intent(context, AgencyIncomeRecordActivity.class);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_EXTRA_PARA", serializableMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_agency_income_record, "代理收益");
        AgencyIncomeRecordFragment centerFragment = new AgencyIncomeRecordFragment();
        // The fragment goes into the view with id fl_agency_record_container, which must exist in
        // activity_agency_income_record for the transaction to find its container.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_agency_record_container, centerFragment).commit();
    }
}
