/*
 * Shows the member center fragment inside a titled activity. start wraps the caller's params in a
 * SerializableMap stored under one extra key and launches the activity. initViews unwraps that map
 * and passes it to MemberCenterFragment.newInstance, whose result is added to fragment_container.
 */
package com.zennerel.client.center.member;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.center.member.fragment.MemberCenterFragment;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.LinkedHashMap;

/**
 * 会员中心
 */
public class MemberCenterActivity extends TitleBarAty {

  public static void start(Context context, LinkedHashMap<String, Object> params) {
    Intent intent = new Intent(context, MemberCenterActivity.class);
    SerializableMap serializableMap = new SerializableMap();
    serializableMap.setMap(params);
    Bundle bundle = new Bundle();
    bundle.putSerializable("ACTIVITY_EXTRA_PARA", serializableMap);
    intent.putExtras(bundle);

    context.startActivity(intent);
  }

  @Override
  public void initViews(Bundle savedInstanceState) {
    super.initViews(savedInstanceState);
    setContentView(R.layout.activity_member_center, "会员中心");
    LinkedHashMap<String, Object> params = new LinkedHashMap<>();
    // If the extras are missing or hold another type, the exception is swallowed and the fragment
    // receives the empty map created above.
    try {
      SerializableMap serializableMap = (SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA");
      params = (LinkedHashMap)serializableMap.getMap();
    }catch (Exception e){
    }
    addFragment(R.id.fragment_container, MemberCenterFragment.newInstance(params));
  }

}
