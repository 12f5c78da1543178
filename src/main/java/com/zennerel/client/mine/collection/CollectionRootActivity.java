/*
 * Hosts the collection screen: it sets the layout and title, then adds a CollectionRootFragment to
 * its container and gives the fragment every intent extra as its parameter map.
 */
package com.zennerel.client.mine.collection;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import butterknife.ButterKnife;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.base.fragment.BaseRootFragment;
import com.zennerel.client.mine.collection.fragment.CollectionRootFragment;

import java.util.LinkedHashMap;

public class CollectionRootActivity extends BaseRootActivity
{

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_collection_root, "我的收藏");
        // Binding comes after setContentView so that ButterKnife looks up views in the layout that
        // has just been inflated.
        ButterKnife.bind(this);

        //获取参数
        LinkedHashMap<String, Object> params = getAllExtraParameter();

        BaseRootFragment fragment = new CollectionRootFragment();
        // The fragment gets the extras before the transaction adds it, so they are in place when
        // it starts.
        fragment.setExParameter(params);
        FragmentTransaction transaction = this.getSupportFragmentManager().beginTransaction();
        transaction.add(R.id.fg_collection_root_container, fragment).commit();
    }
}
