/*
 * Hosts one fragment that the router builds from intent extras. initViews sets the layout first,
 * adding a title bar title only when the "title" extra is non-empty, and then calls
 * initRouterConfig. initRouterConfig reads the "resource", "isWeb" and "map" extras, wraps them in
 * a ViewMapInfo and adds the created view to fl_content_container. The layout has to be set before
 * the fragment is added, because that container belongs to it.
 */
package com.zennerel.client.ui.activity.common_activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.zennerel.client.R;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.lib_mdd_router.Router;
import com.zennerel.lib_mdd_router.ViewMapInfo;

import core.base.log.MDDLogUtil;

import java.io.Serializable;
import java.util.Map;

/**
 * 加载公共的Fragment,只讲要加载的路由名及参数（map）传进来，动态加载并设置
 */
@Route(path = "/common/CommonLoadFragmentActivity")
public class CommonLoadFragmentActivity extends TitleBarAty {

    private void initRouterConfig(Intent intent) {
        String dataUri = intent.getStringExtra("resource");
        boolean isWeb = intent.getBooleanExtra("isWeb", false);

        // A missing "map" extra leaves mapTemp null, and that null goes straight to createView. An
        // extra of any other Serializable type throws ClassCastException at the cast.
        Serializable map = intent.getSerializableExtra("map");
        SerializableMap serializableMap = (SerializableMap) map;
        Map mapTemp = null;
        if (serializableMap != null) {
            mapTemp = serializableMap.getMap();
        }
        ViewMapInfo entity = new ViewMapInfo();
        entity.setResource(dataUri);
        // isWeb defaults to false, so an intent without it is loaded as a native view.
        if (isWeb) {
            entity.setType(Router.TYPE_WEB);
        } else {
            entity.setType(Router.TYPE_NATIVE);
        }
        addFragment(R.id.fl_content_container, Router.getInstance().createView(mContext, "fragment", entity, mapTemp));
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        MDDLogUtil.v("title", title);
        if (!TextUtils.isEmpty(title)) {
            setContentView(R.layout.activity_common_load_fragment, title);
        } else {
            setContentView(R.layout.activity_common_load_fragment);
        }
        // Comes after setContentView so that the content container exists when the fragment is
        // added.
        initRouterConfig(intent);
    }

}
