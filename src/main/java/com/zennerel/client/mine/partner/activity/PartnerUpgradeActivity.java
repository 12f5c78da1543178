/*
 * Screen that hosts a PartnerUpgradeFragment in a FrameLayout container. The static start method
 * packs a parameter map into the launch intent under ACTIVITY_EXTRA_PARA. onCreate adds the
 * fragment to the container. The loading and message overrides route to the base class's loading
 * dialog and to ToastUtil.
 */
package com.zennerel.client.mine.partner.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.FrameLayout;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.partner.fragment.PartnerUpgradeFragment;
import com.zennerel.client.model.SerializableMap;

import core.base.log.ToastUtil;

import java.util.LinkedHashMap;

/**
 * 升级合伙人
 */
public class PartnerUpgradeActivity extends BaseRootActivity {

    @BindView(R.id.fl_partner_upgrade_container)
    public FrameLayout fragmentContainer; // binding Fragment

    /**
     * 本页面的启动方式
     */
    public static void start(Context context,LinkedHashMap<String, Object> exParameter) {
        Intent intent = new Intent(context, PartnerUpgradeActivity.class);
        // 页面业务携带参数
        SerializableMap tSerializableMap = new SerializableMap();
        tSerializableMap.setMap(exParameter);
        Bundle bundleMap = new Bundle();
        bundleMap.putSerializable("ACTIVITY_EXTRA_PARA", tSerializableMap);
        intent.putExtras(bundleMap);
        context.startActivity(intent);
    }

    @Override
    public void dismissLoading() {
        dismissLoadingDialog();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 默认
        setContentView(R.layout.activity_partner_upgrade, "升级合伙人");
        PartnerUpgradeFragment fragment = new PartnerUpgradeFragment();
        getSupportFragmentManager().beginTransaction().add(R.id.fl_partner_upgrade_container, fragment).commit();
    }

    @Override
    public void showLoadingMassage(String img) {
        showLoadingDialog(img);
    }

    @Override
    public void showMassage(String msg, int delayMillis) {
        // Any visible toast is cancelled first, so a new message replaces it; an empty or null
        // message only clears the current toast.
        ToastUtil.cancel();
        if (!TextUtils.isEmpty(msg)) {
            ToastUtil.show(this, msg, delayMillis);
        }
    }
}
