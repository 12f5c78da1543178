/*
 * Shows a RecommendStoreFragment inside a titled screen. start wraps the caller's map in a
 * SerializableMap under the ACTIVITY_EXTRA_PARA key, and initViews reads it back and hands it to
 * the fragment, so both methods must use that same key.
 */
package com.zennerel.client.recommend.store;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.recommend.store.fragment.RecommendStoreFragment;
import com.zennerel.client.ui.base.TitleBarAty;

import java.util.LinkedHashMap;

public class RecommendStoreActivity extends TitleBarAty {

    public static void start(Context context, LinkedHashMap<String, Object> maps) {
        Intent intent = new Intent(context, RecommendStoreActivity.class);
        SerializableMap myMap = new SerializableMap();
        myMap.setMap(maps);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_EXTRA_PARA", myMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_recommend_store, "一卡通");
        //绑定参数
        LinkedHashMap<String,Object> args = new LinkedHashMap<>();
        // Null extras, a missing entry or a wrong type throws inside this block and is swallowed,
        // so args stays the empty map and the fragment is still added.
        try {
            SerializableMap serializableMap = (SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA");
            args = serializableMap.getMap();
        } catch (Exception e) {
        }

        // added alone, not by a pager: the fragment is shown at once, so it loads when its view is made
        RecommendStoreFragment fragment = RecommendStoreFragment.newInstance(args);
        fragment.setUserVisibleHint(true);
        addFragment(R.id.fg_store_container, fragment);
    }

}
