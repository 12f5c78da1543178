/*
 * Hosts a single fragment chosen from a NetRequestWildcardInfoBean.OpItemBean passed under
 * "p_wildcardInfoBean". onCreate reads the bean through getExtraParameterForKey, shows its
 * description as the title and picks the fragment from the text of its resource field. Two
 * resource names map to fixed list fragments, and any other value goes to
 * PreferencesCenter.createOpFragment; a null result leaves the container empty.
 */
package com.zennerel.client.base.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.zennerel.client.R;
import com.zennerel.client.ui.fragment.main_module.HomeStoreListFragment;
import com.zennerel.client.ui.fragment.main_module.TabNewRetailGoodsListFragment;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

public class BaseCarrierActivity extends BaseRootActivity {

    public static String BaseCarrierActivity_Fragment = "p_wildcardInfoBean";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_base_carrier,"详情");
        // If the key is absent, the lookup returns an empty String or a plain Object, so the cast
        // throws and the outer catch ends onCreate with only the layout shown.
        try{
            // ------> 获取用于决定显示哪个Fragment的参数
            NetRequestWildcardInfoBean.OpItemBean wildcardInfoBean_forFragment =
                    (NetRequestWildcardInfoBean.OpItemBean) getExtraParameterForKey(BaseCarrierActivity_Fragment);
            // ------> 把wildcardBean里面的description设置为标题
            try{
              setTitle(wildcardInfoBean_forFragment.description);
            }catch (Exception ex){}

            // -----> 根据resource标记,显示对应的fragment
            Fragment baseFragment;
            // Substring checks run in this order, so a resource such as
            // "a.TabNewRetailGoodsListFragment" opens the retail list with newInstance(false); a
            // null resource throws and nothing is added.
            if(wildcardInfoBean_forFragment.resource.contains("TabNewRetailGoodsListFragment")) {
                // ---> 零售商品列表
                baseFragment = TabNewRetailGoodsListFragment.newInstance(false);
            }else if(wildcardInfoBean_forFragment.resource.contains("HomeStoreListFragment")){
                // ---> 店铺列表
                baseFragment = HomeStoreListFragment.newInstance();
            }else {
                // ---> 其他情况交给PreferencesCenter生成
                baseFragment = PreferencesCenter.createOpFragment(wildcardInfoBean_forFragment);
            }
            // -----> 获取的fragment是空的话,不进行添加
            if (baseFragment != null) {
                // Any exception above is swallowed, which leaves the container empty.
                // 承载页只显示这一个Fragment，它是可见的（懒加载的Fragment据此加载数据）
                baseFragment.setUserVisibleHint(true);
                // replace, not add: a fragment restored after recreation has lost its parameters and
                // visible hint, so the new one takes its place instead of covering it.
                getSupportFragmentManager().beginTransaction().replace(R.id.fg_base_carrier_container, baseFragment).commit();
            }
        }catch(Exception ex){}
    }

}
