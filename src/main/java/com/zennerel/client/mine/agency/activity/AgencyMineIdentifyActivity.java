/*
 * Shows the user's agency identity page. start wraps the caller's map in a SerializableMap extra
 * under ACTIVITY_EXTRA_PARA. onCreate unwraps it and passes it to
 * AgencyMineIdentifyFragment.newInstance, then adds that fragment to
 * fl_agency_mine_identify_container.
 */
package com.zennerel.client.mine.agency.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.fragment.AgencyMineIdentifyFragment;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.LinkedHashMap;

/**
 * 我的代理身份
 */
public class AgencyMineIdentifyActivity extends TitleBarAty {

    public static void start(Context context, LinkedHashMap<String, Object> params) {
        Intent intent = new Intent(context, AgencyMineIdentifyActivity.class);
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
        super.setContentView(R.layout.activity_agency_mine_identify, "我的身份");
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // With no extras, or with another type under the key, this throws; the exception is
        // ignored and the fragment gets the empty map instead.
        try {
            hashMap = ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
        } catch (Exception ignored) {
        }

        AgencyMineIdentifyFragment centerFragment = AgencyMineIdentifyFragment.newInstance(hashMap);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_agency_mine_identify_container, centerFragment).commit();
    }
}
