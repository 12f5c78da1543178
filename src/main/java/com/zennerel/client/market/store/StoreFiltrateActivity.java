/*
 * Shows StoreFiltrateFragment in the fg_store_filtrate_container slot and hands it the activity's
 * extra parameters. On first creation the fragment is built, given the parameters and added in one
 * transaction. On recreation the restored fragment is found by container id and given them again.
 */
package com.zennerel.client.market.store;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.market.store.fragment.StoreFiltrateFragment;

import java.util.LinkedHashMap;

public class StoreFiltrateActivity extends BaseRootActivity {

       @Override
       public void onCreate(Bundle savedInstanceState) {
              super.onCreate(savedInstanceState);

              setContentView(R.layout.activity_store_filtrate, "推荐门店");
              ButterKnife.bind(this);

              LinkedHashMap<String, Object> params= getAllExtraParameter();
              //**** 根布局
              if (savedInstanceState == null) {
                     // The parameters are set before the transaction is committed, so the fragment
                     // has them before it is attached.
                     BaseRootFragment fragment = new StoreFiltrateFragment();
                     fragment.setExParameter(params);
                     // This add runs only when savedInstanceState is null because after recreation
                     // the fragment manager restores the fragment itself, and adding again would
                     // place a second one in the container.
                     getSupportFragmentManager().beginTransaction()
                             .add(R.id.fg_store_filtrate_container, fragment)
                             .commit();
              } else {
                     // A fragment restored from saved state gets the parameters again, as they are not saved with it.
                     ((BaseRootFragment) getSupportFragmentManager().findFragmentById(R.id.fg_store_filtrate_container)).setExParameter(params);
              }
       }
}
