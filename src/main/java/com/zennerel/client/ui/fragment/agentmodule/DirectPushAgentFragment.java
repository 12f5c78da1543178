/*
 * Shows a vertical list of agent entries with a check box per row, a select-all box and a bottom
 * bar whose visibility comes from AgentBottomEvent. The list is built once, the first time the
 * fragment becomes visible, into dataList. The adapter, the select-all logic and the count logic
 * all work on that shared list. Row check clicks and the select-all box both write checked flags
 * into the entities, and calculate then recounts them and turns the disable button on while any
 * row is checked. The enable and disable buttons open a two-button CommonDialog. The fragment
 * subscribes to events in initView and unsubscribes in onDestroy.
 */
package com.zennerel.client.ui.fragment.agentmodule;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.aspsine.swipetoloadlayout.SwipeToLoadLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.event.AgentBottomEvent;
import com.zennerel.client.model.event.EventClient;
import com.zennerel.client.model.net.agentmodule.AgentDetailEntity;
import com.zennerel.client.ui.adapter.agentmodule.DirectPushAgentListAdapter;
import com.zennerel.client.ui.base.MddBaseFragment;
import com.zennerel.client.ui.dialog.CommonDialog;

import core.base.utils.DensityUtil;

import java.util.ArrayList;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 代理模块-直推代理
 */
public class DirectPushAgentFragment extends MddBaseFragment {

    @BindView(R.id.swipeToLoadLayout)
    public SwipeToLoadLayout swipeToLoadLayout;
    @BindView(R.id.swipe_target)
    public RecyclerView recyclerView;
    @BindView(R.id.cb_all_check)
    public CheckBox cbAllCheck;
    @BindView(R.id.tv_disable)
    public TextView tvDisable;
    @BindView(R.id.linear_bottom_option)
    public LinearLayout bottomOptionLinear;

    // 代理集合数据
    public ArrayList<AgentDetailEntity> dataList;
    // 代理列表适配器
    public DirectPushAgentListAdapter adapter;
    // 禁用/启用对话框
    public CommonDialog commonDialog;
    /**
     * Recomputed from scratch on each calculate call rather than adjusted a row at a time.
     */
    public int checkedSize = 0;

    /**
     * 对象初始化
     */
    public static DirectPushAgentFragment newInstance() {
        // The arguments bundle is empty, so the fragment reads no parameters.
        Bundle args = new Bundle();
        DirectPushAgentFragment fragment = new DirectPushAgentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * 构建假数据
     */
    private ArrayList<AgentDetailEntity> buildData() {
        ArrayList<AgentDetailEntity> data = new ArrayList<>();
        // i runs from 0 through 5 inclusive, so the list holds six default entities.
        for (int i = 0; i <= 5; i++) {
            data.add(new AgentDetailEntity());
        }
        return data;
    }

    /**
     * 加载数据到界面
     */
    private void loadData() {
        adapter = new DirectPushAgentListAdapter(new ArrayList<AgentDetailEntity>());
        // Check boxes show only when the bottom bar is already visible, so an AgentBottomEvent
        // received before this first load still takes effect.
        adapter.setShowCheckBox(bottomOptionLinear.getVisibility() == View.VISIBLE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);

        // The adapter is handed dataList itself. doCheckedAll relies on that: it edits dataList
        // and then only notifies the adapter.
        dataList = buildData();
        adapter.setNewData(dataList);
        recyclerView.setAdapter(adapter);

        View footerView = new View(mContext);
        // Adds a blank full-width footer 20dp tall, which leaves space below the last row.
        footerView.setLayoutParams(new RadioGroup.LayoutParams(RadioGroup.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(mContext, 20)));
        adapter.setFooterView(footerView);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's data directly, because the adapter has a footer
                // but no header.
                ArrayList<AgentDetailEntity> data = (ArrayList<AgentDetailEntity>) adapter.getData();
                AgentDetailEntity detailEntity = data.get(position);
                if (view.getId() == R.id.cb_agent) {
                    CheckBox checkBox = (CheckBox) view;
                    // The CheckBox has already toggled by the time this click arrives, so its new
                    // state is copied into the entity.
                    detailEntity.setChecked(checkBox.isChecked());
                    // Select-all mirrors whether every row is now checked. For example, checking
                    // the last unchecked row of six ticks it, and unchecking any row clears it.
                    if (isCheckedAll(data)) {
                        cbAllCheck.setChecked(true);
                    } else {
                        cbAllCheck.setChecked(false);
                    }
                    calculate(data);
                } else if (view.getId() == R.id.btn_option) {
                    showAgentDialog("确定启用该代理?", "启用后,该代理的收益将恢复");
                }
            }
        });
    }

    /**
     * 计算选中数量
     */
    private void calculate(ArrayList<AgentDetailEntity> data) {
        // Example: six rows with two checked give checkedSize 2 and enable tvDisable, and
        // unchecking both gives 0 and disables it.
        checkedSize = 0;
        for (int i = 0; i < data.size(); i++) {
            if (data.get(i).isChecked()) {
                checkedSize++;
            }
        }
        tvDisable.setEnabled(checkedSize != 0);
    }

    /**
     * 判断是否全选
     */
    private boolean isCheckedAll(ArrayList<AgentDetailEntity> data) {
        // Returns true for an empty list, since no entry fails the check.
        for (AgentDetailEntity detailEntity : data) {
            if (!detailEntity.isChecked()) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int getLayoutResource() {
        return R.layout.fragment_direct_push_agent;
    }

    @Override
    public void initView() {
        // Subscribing here lets AgentBottomEvent toggle the bottom bar. The matching unregister is
        // in onDestroy.
        EventClient.registerSafely(this);
        commonDialog = new CommonDialog(mContext);
    }

    @OnClick({R.id.cb_all_check, R.id.tv_disable})
    public void onClickView(View v) {
        switch (v.getId()) {
            case R.id.cb_all_check:
                doCheckedAll();
                break;

            case R.id.tv_disable:
                showAgentDialog("确定禁用该代理?", "禁用后,该代理的收益不可用,其他人不变");
                break;

            default:
                break;
        }
    }

    /**
     * 执行全选或全不选
     */
    private void doCheckedAll() {
        // cbAllCheck has already toggled when this runs, so its new state goes to every entity and
        // one click either selects all rows or clears all of them.
        for (AgentDetailEntity detailEntity : dataList) {
            detailEntity.setChecked(cbAllCheck.isChecked());
        }
        // Rows are redrawn from the updated flags, and then calculate refreshes the count and the
        // disable button.
        adapter.notifyDataSetChanged();
        calculate(dataList);
    }

    /**
     * 用于显示代理弹窗(作用:启用/禁用)
     *
     * @param title   标题
     * @param content 内容
     */
    private void showAgentDialog(String title, String content) {
        // Enabling and disabling share this dialog and differ only in title and content text. Both
        // buttons close it through dismissDialog.
        operation(mContext, title, content, "取消", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
            }
        }, "确定", new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissDialog(commonDialog);
            }
        });
    }

    /**
     * 弹窗
     */
    private void operation(Context ctx, String title, String content, String leftText
            , View.OnClickListener leftClickListener, String rightText, View.OnClickListener rightClickLister) {
        Dialog dialog = new CommonDialog.Builder(ctx)
                .setLeftButton(leftText, leftClickListener)
                .setRightButton(rightText, rightClickLister)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();
        // Each newly built dialog replaces commonDialog. The button listeners read that field when
        // clicked, so they close the dialog that is currently showing.
        commonDialog = (CommonDialog) dialog;
        commonDialog.show();
    }

    private void dismissDialog(Dialog dialog) {
        // A null or already hidden dialog is ignored, so a repeated call does nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 底部显示控制
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(AgentBottomEvent event) {
        if (event.visible) {
            bottomOptionLinear.setVisibility(View.VISIBLE);
        } else {
            bottomOptionLinear.setVisibility(View.GONE);
        }
        // adapter is null until the first visible load. In that case loadData later reads the bar
        // visibility set above.
        if (adapter != null) {
            adapter.setShowCheckBox(event.visible);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onFragmentVisibleChange(boolean isVisible) {
        super.onFragmentVisibleChange(isVisible);
        if (isVisible) {
            try {
                // isFirst is inherited from the base fragment and is set before loading, so the
                // list is built only on the first visible change. Exceptions from loading are
                // printed and swallowed.
                if (!isFirst) {
                    isFirst = true;
                    loadData();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventClient.unregisterSafely(this);
    }

}
