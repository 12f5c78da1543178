/*
 * Shows the agency identity details of an AgencyBean passed in through the fragment arguments,
 * with no network loading or refresh. newInstance stores the parameter map in the arguments under
 * FRAGMENT_EXTRA_PARA, and initView reads the map back and gives the bean under "agencyBean" to
 * AgencyMineIdentifyAdapter.
 */
package com.zennerel.client.mine.agency.fragment;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.adapter.AgencyMineIdentifyAdapter;
import com.zennerel.client.mine.agency.bean.AgencyBean;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.base.MddBaseFragment;

import java.util.LinkedHashMap;

public class AgencyMineIdentifyFragment extends MddBaseFragment{

    public AgencyMineIdentifyAdapter mAdapter;
    @BindView(R.id.rc_mine_identify_recycler_view )
    public RecyclerView rcMineIdentifyRecyclerView;
    public AgencyBean agencyBean;

    public static AgencyMineIdentifyFragment newInstance(LinkedHashMap<String, Object> paraMap) {
        AgencyMineIdentifyFragment viewFragment = new AgencyMineIdentifyFragment();
        SerializableMap serializableHashMap = new SerializableMap();
        if (paraMap == null) {
            paraMap = new LinkedHashMap<>(3);
            paraMap.put("empty", "");
        }
        paraMap.put("FRAGMENT_LOGIN_PERMISSION", true);
        serializableHashMap.setMap(paraMap);
        Bundle bundle = new Bundle();
        bundle.putSerializable("FRAGMENT_EXTRA_PARA", serializableHashMap);
        viewFragment.setArguments(bundle);
        return viewFragment;
    }

    @Override
    public void initView() {

        // Reads the key that newInstance writes, so the fragment has to be created through
        // newInstance for the arguments and the map to be there.
        SerializableMap reParaMap = (SerializableMap) getArguments().get("FRAGMENT_EXTRA_PARA");
        LinkedHashMap<String, Object> paraMap = reParaMap.getMap();
        try {
            // A missing entry leaves agencyBean null. A value of another type throws a
            // ClassCastException, which is caught, so agencyBean also stays null and the adapter
            // receives null.
            agencyBean = (AgencyBean) paraMap.get("agencyBean");
        }catch (Exception ignored){
        }

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        rcMineIdentifyRecyclerView.setLayoutManager(mLayoutManager);

        mAdapter = new AgencyMineIdentifyAdapter(mContext,agencyBean);
        rcMineIdentifyRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_agancy_mine_identify;
    }
}
