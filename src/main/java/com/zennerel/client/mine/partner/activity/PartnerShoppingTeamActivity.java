/*
 * Shows a PartnerShoppingTeamFragment in this screen's container, handing it every extra parameter
 * the previous screen passed.
 */
package com.zennerel.client.mine.partner.activity;

import android.os.Bundle;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.partner.fragment.PartnerShoppingTeamFragment;

import java.util.LinkedHashMap;

/**
 * 我的团队
 */
public class PartnerShoppingTeamActivity extends BaseRootActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 默认
        setContentView(R.layout.activity_partner_shopping_team, "我的团队");
        // 上一页业务携带参数
        LinkedHashMap<String, Object> tempsMap = getAllExtraParameter();
        // Typed as BaseRootFragment since only setExParameter is needed. The parameters are set
        // before the transaction, so they are in place when the fragment attaches.
        BaseRootFragment fragment = new PartnerShoppingTeamFragment(); // 使用 BaseRootFragment 父类定义
        fragment.setExParameter(tempsMap);
        getSupportFragmentManager().beginTransaction().add(R.id.fl_partner_shopping_team_container, fragment).commit();
    }
}
