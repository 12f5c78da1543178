/*
 * Shows a list of hospitals passed in by the caller, marks the one whose id matches the checked id
 * and names it in a header row. initVariables reads the extras and builds the list with its
 * header, and loadData then matches the checked id and fills the adapter. Tapping a row returns
 * that entity under EXTRA_AGENCY with RESULT_OK and closes the screen.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.HospitalInfoEntity;
import com.zennerel.client.ui.adapter.beautyhui_module.SelectAgencyListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class SelectAgencyListActivity extends TitleBarAty {

    public static final String EXTRA_AGENCY_LIST = "extra_agency_list";
    public static final String EXTRA_CHECKED_ID = "extra_checked_id";
    public static final String EXTRA_AGENCY = "extra_agency";

    public String checkedId;

    public List<HospitalInfoEntity> dataList;

    @BindView(R.id.rv_agency_list)
    public RecyclerView recyclerView;

    public TextView tvSelectAgencyName;

    public SelectAgencyListAdapter adapter;

    public Intent intent;

    /**
     * The list is cast to Serializable to travel in the intent, so the concrete list passed in
     * must be serializable.
     */
    public static void start(Activity activity, int requestCode, String checkedId, List<HospitalInfoEntity> data) {
        Intent intent = new Intent(activity, SelectAgencyListActivity.class);

        intent.putExtra(EXTRA_AGENCY_LIST, (Serializable) data);
        intent.putExtra(EXTRA_CHECKED_ID, checkedId);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    public void initVariables() {
        super.initVariables();
        intent = getIntent();
        checkedId = intent.getStringExtra(EXTRA_CHECKED_ID);
        dataList = (List<HospitalInfoEntity>) intent.getSerializableExtra(EXTRA_AGENCY_LIST);
        // Builds the header and sets tvSelectAgencyName here, which loadData relies on.
        initRecyclerView();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_select_agency_list, "选择机构");
    }

    @Override
    public void loadData() {
        super.loadData();
        // Example: if the checked id matches the third entity, the header shows its name and
        // position 2 is marked; with no match, -1 marks no row and the header keeps its layout
        // text. If several entities share the id, the last one wins.
        int selectedPos = -1;
        for (int i = 0; i < dataList.size(); i++) {
            HospitalInfoEntity entity = dataList.get(i);
            if (TextUtils.equals(entity.hospitalId, checkedId)) {
                String name = entity.name;
                if (TextUtils.isEmpty(name)) {
                    name = "--";
                }
                tvSelectAgencyName.setText(name);
                selectedPos = i;
            }
        }

        adapter.setSelectedPos(selectedPos);
        // The selection is set before the data so that the rows are drawn with it.
        adapter.setNewData(dataList);
    }

    private void initRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new SelectAgencyListAdapter(new ArrayList<HospitalInfoEntity>());
        adapter.setSelectedPos(-1);
        View headerView = getHeaderView();
        adapter.setHeaderView(headerView);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ((SelectAgencyListAdapter) adapter).setSelectedPos(position);
                HospitalInfoEntity entity = (HospitalInfoEntity) adapter.getData().get(position);
                tvSelectAgencyName.setText(entity.name);
                intent.putExtra(EXTRA_AGENCY, entity);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
    }

    private View getHeaderView() {
        View headerView = LayoutInflater.from(this)
                .inflate(R.layout.include_select_agency_header, (ViewGroup) recyclerView.getParent(), false);
        tvSelectAgencyName = (TextView) headerView.findViewById(R.id.tv_select_agency_name);
        return headerView;
    }
}
