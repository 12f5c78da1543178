/*
 * Lets the user pick a two-level project category and returns it to the caller as an activity
 * result. start passes the full category list and the previously chosen first-level ID and names.
 * loadData shows the saved "one-two" label and builds an AddressSelector around the list and that
 * first-level ID. Through the selector's callbacks, title checks update the label, position events
 * are only logged, and a completed selection puts both entities into the launch intent, sets
 * RESULT_OK and finishes.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.model.net.mlf_module.ChildProjectInfoEntity;
import com.zennerel.client.model.net.mlf_module.ProjectInfoEntity;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.listener.OnAddressSelectedListener;
import com.zennerel.client.view.AddressSelector;

import core.base.log.MDDLogUtil;

import java.io.Serializable;
import java.util.List;

public class MeiLiFangCategoryActivity extends TitleBarAty implements
        OnAddressSelectedListener,
        AddressSelector.onSelectorAreaPositionListener, AddressSelector.onChckedTitleListener {
    public static final String EXTRA_PROJECT_LIST = "extra_project_list";
    public static final String EXTRA_CHECKED_ONE_LEVEL_ID = "extra_one_level_id";
    public static final String EXTRA_CHECKED_TWO_LEVEL_ID = "extra_two_level_id";
    public static final String EXTRA_CHECKED_ONE_LEVEL_NAME = "extra_one_level_name";
    public static final String EXTRA_CHECKED_TWO_LEVEL_NAME = "extra_two_level_name";

    @BindView(R.id.tv_select_category_name)
    public TextView tvSelectCategoryName;
    @BindView(R.id.content)
    public LinearLayout contentLinear;

    public List<ProjectInfoEntity> dataList; // 所有项目分类数据

    public int checkedPType;// 一级ID
    public String checkedChildId;// 二级ID
    public String oneLevelName;// 一级名称
    public String twoLevelName;// 二级名称

    /**
     * The launch intent is kept and reused as the result, so the returned intent also carries the
     * original extras, including the whole list.
     */
    public Intent intent;
    public static final String EXTRA_PROJECT = "extra_project"; // 一级项目
    public static final String EXTRA_CHILD_PROJECT = "extra_child_project";// 二级项目

    @Override
    public void initVariables() {
        super.initVariables();
        // 接收数据
        intent = getIntent();
        // Defaults to -1 when the caller passed no ID, and goes unchanged to the selector.
        checkedPType = intent.getIntExtra(EXTRA_CHECKED_ONE_LEVEL_ID, -1);
        checkedChildId = intent.getStringExtra(EXTRA_CHECKED_TWO_LEVEL_ID);
        oneLevelName = intent.getStringExtra(EXTRA_CHECKED_ONE_LEVEL_NAME);
        twoLevelName = intent.getStringExtra(EXTRA_CHECKED_TWO_LEVEL_NAME);
        // Null if the caller passed no list; the selector receives whatever is here.
        dataList = (List<ProjectInfoEntity>) intent.getSerializableExtra(EXTRA_PROJECT_LIST);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_mlf_category, "选择项目类别");
    }

    /**
     * 静态跳转
     *
     * @param context
     * @param projectList  所有项目分类列表数据
     * @param onLevelId    已经选中的一级类别ID
     * @param oneLevelName 已经选中的一级类别名称
     * @param twoLevelId   已经选中的二级类别ID
     * @param twoLevelName 已经选中的二级类别名称
     * @param requestCode
     */
    public static void start(Activity context, List<ProjectInfoEntity> projectList, int onLevelId, String oneLevelName, String twoLevelId, String twoLevelName, int requestCode) {
        // The result arrives in the caller's onActivityResult with this requestCode; the
        // Serializable cast throws if the list's runtime class isn't Serializable.
        Intent intent = new Intent(context, MeiLiFangCategoryActivity.class);
        intent.putExtra(EXTRA_PROJECT_LIST, (Serializable) projectList);
        intent.putExtra(EXTRA_CHECKED_ONE_LEVEL_ID, onLevelId);
        intent.putExtra(EXTRA_CHECKED_TWO_LEVEL_ID, twoLevelId);
        intent.putExtra(EXTRA_CHECKED_ONE_LEVEL_NAME, oneLevelName);
        intent.putExtra(EXTRA_CHECKED_TWO_LEVEL_NAME, twoLevelName);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    public void loadData() {
        super.loadData();
        // The label appears only when both names are non-empty, e.g. "A" with a null second name
        // gives an empty label.
        if (TextUtils.isEmpty(oneLevelName) || TextUtils.isEmpty(twoLevelName)) {
            tvSelectCategoryName.setText("");
        } else {
            tvSelectCategoryName.setText(oneLevelName + "-" + twoLevelName);
        }
        AddressSelector addressSelector = new AddressSelector(this, dataList, checkedPType);
        addressSelector.setTextSize(14);
        addressSelector.setIndicatorBackgroundColor(R.color.c_c00000);// 指示器背景颜色
        addressSelector.setTextSelectedColor(android.R.color.black);
        addressSelector.setTextUnSelectedColor(android.R.color.black);
        addressSelector.setOnAddressSelectedListener(this);
        addressSelector.setOnSelectorAreaPositionListener(this);
        addressSelector.setOnChckedTitleListener(this);
        View view = addressSelector.getView();
        contentLinear.addView(view);
    }

    @Override
    public void onAddressSelected(ProjectInfoEntity oneLevelEntity, ChildProjectInfoEntity twoLevelEntity) {
        // Both entities are dereferenced, so the selector must supply non-null ones.
        String oneLevelName = oneLevelEntity.title;
        String twoLevelName = twoLevelEntity.title;
        tvSelectCategoryName.setText(oneLevelName + "-" + twoLevelName);
        MDDLogUtil.v("onAddressSelected", "一级=" + oneLevelName + ",二级=" + twoLevelName);
        // The caller reads the choice under EXTRA_PROJECT and EXTRA_CHILD_PROJECT.
        intent.putExtra(EXTRA_PROJECT, oneLevelEntity);
        intent.putExtra(EXTRA_CHILD_PROJECT, twoLevelEntity);
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 获取选中的位置
     */
    @Override
    public void selectorAreaPosition(int provincePosition, int cityPosition) {
        // Only logs the positions; no state changes.
        MDDLogUtil.log("数据", "省份位置=" + provincePosition);
        MDDLogUtil.log("数据", "城市位置=" + cityPosition);

    }

    @Override
    public void checkedTitle(String title, String title2) {
        // Null titles become empty strings, e.g. ("A", null) shows "A-".
        if (title == null) title = "";
        if (title2 == null) title2 = "";
        tvSelectCategoryName.setText(title + "-" + title2);
    }
}
