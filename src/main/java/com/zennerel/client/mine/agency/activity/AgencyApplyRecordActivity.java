/*
 * Shows the application-record page: a titled screen whose only content is an
 * AgencyApplyRecordFragment placed in fl_agency_record_container. start packs the caller's map
 * into a SerializableMap extra under ACTIVITY_EXTRA_PARA. onCreate builds the fragment without
 * arguments and does not read that extra.
 */
package com.zennerel.client.mine.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.fragment.AgencyApplyRecordFragment;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.LinkedHashMap;

/**
 * 申请记录
 */
public class AgencyApplyRecordActivity extends TitleBarAty {

    @BindView(R.id.fl_agency_record_container)
    public FrameLayout fragmentContainer;

    public static void start(Context context, LinkedHashMap<String, Object> params) {
        Intent intent = new Intent(context, AgencyApplyRecordActivity.class);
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
        // This two-argument setContentView from TitleBarAty takes the layout and the title text
        // "申请记录".
        super.setContentView(R.layout.activity_agency_apply_record, "申请记录");
        AgencyApplyRecordFragment centerFragment = new AgencyApplyRecordFragment();
        // The layout activity_agency_apply_record must contain fl_agency_record_container, which
        // is also the view bound to fragmentContainer.
        getSupportFragmentManager().beginTransaction().add(R.id.fl_agency_record_container, centerFragment).commit();
    }
}
