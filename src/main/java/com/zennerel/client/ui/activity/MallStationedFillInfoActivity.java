/*
 * Shows the merchant application screen as a three-column grid of industry types that the user
 * toggles on and off. initViews reads the operation type from the launching intent, sets up the
 * title bar and adapter, then loads a fixed list of five industries into the grid. Each tap flips
 * an item's checked flag and keeps checkedCount and industryTypeIdList in step with it, except in
 * detail mode, where no tap handler is set. The title bar's left button and the back key both go
 * through showReturnDialog, which asks for confirmation only when adding.
 */
package com.zennerel.client.ui.activity;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.R;
import com.zennerel.client.model.net.IndustryShowResp;
import com.zennerel.client.ui.adapter.stationed.IndustryTypeAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.ui.dialog.CommonDialog;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.views.recyclerview.GridSpacingItemDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 商城入驻信息填写
 */
public class MallStationedFillInfoActivity extends TitleBarAty {

    /**
     * Intent extra keys; of these, only EXTRA_OPERATION_KEY is read in this class, in initViews.
     */
    public static final String EXTRA_OPERATION_KEY = "operation_type";
    public static final String EXTRA_APPLY_ID = "apply_id";
    public static final String EXTRA_INVITATION_CODE = "invitation_code";
    public static final String EXTRA_PAGE_SOURCE = "page_source";

    /**
     * 表单操作类型 <br />
     * TYPE_OPTION_ADD：填写信息
     * TYPE_OPTION_EDIT：修改信息
     * TYPE_OPTION_DETAIL：查看详情
     */
    public static final int TYPE_OPTION_ADD = 1;
    public static final int TYPE_OPTION_EDIT = 2;
    public static final int TYPE_OPTION_DETAIL = 3;


    /**
     * 界面信息显示
     */
    @BindView(R.id.rv_industry_type)
    public RecyclerView rvIndustryType;


    /**
     * 属性信息
     */
    public int operationType;
    public String industryTypeId;
    /**
     * Number of items currently checked: raised on each check and lowered on each uncheck, so it
     * matches the checked grid items as long as only the tap handler changes the flags.
     */
    public int checkedCount;

    public CommonDialog commonDialog;
    public IndustryTypeAdapter industryTypeAdapter;
    /**
     * Checked industry ids as strings, for example id 3 is stored as "3"; the contains checks keep
     * each id in the list at most once.
     */
    public List<String> industryTypeIdList;



    /**
     * No extras are put, so initViews falls back to TYPE_OPTION_ADD and the exit prompt is shown
     * on leaving.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, MallStationedFillInfoActivity.class);
        context.startActivity(intent);
    }

    /**
     * 修改信息
     *
     * @param context
     * @param operationType
     * @param applyId
     */
    public static void start(Context context, int operationType, int applyId) {
        Intent intent = new Intent(context, ApplyBusinessAty.class);
        intent.putExtra(EXTRA_OPERATION_KEY, operationType);
        intent.putExtra(EXTRA_APPLY_ID, applyId);
        context.startActivity(intent);
    }

    /**
     * 用于接收邀请码
     *
     * @param activity
     * @param operationType
     * @param invitationCode
     * @param pageSource
     */
    public static void start(Activity activity, int operationType, String invitationCode,
                             boolean pageSource) {
        Intent intent = new Intent(activity, ApplyBusinessAty.class);
        intent.putExtra(EXTRA_OPERATION_KEY, operationType);
        intent.putExtra(EXTRA_INVITATION_CODE, invitationCode);
        intent.putExtra(EXTRA_PAGE_SOURCE, pageSource);
        activity.startActivity(intent);
    }


    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.activity_mall_stationed_fill_info, "申请成为商家");
        industryTypeIdList = new ArrayList<>();
        // Read before initAdapter, which uses this value to decide whether taps are handled; a
        // missing extra means add mode.
        operationType = getIntent().getIntExtra(EXTRA_OPERATION_KEY, TYPE_OPTION_ADD);

        // Gives commonDialog a non-null value; operationDialog replaces it with a built dialog
        // each time a prompt is shown.
        commonDialog = new CommonDialog(this);
        initTitleBar();
        initAdapter();
        // Must follow initAdapter, because it fills industryTypeAdapter, which is still null
        // before that call.
        addTestIndustryData();
    }

    /**
     * 添加测试数据，删除时将此方法放入注释
     */
    private void addTestIndustryData() {
        List<IndustryShowResp> mainIndustryShowList = new ArrayList<>();
        IndustryShowResp industryShowResp1 = new IndustryShowResp();
        industryShowResp1.setIndustryId((1));
        industryShowResp1.setIndustryName("轻奢品");
        mainIndustryShowList.add(industryShowResp1);
        IndustryShowResp industryShowResp2 = new IndustryShowResp();
        industryShowResp2.setIndustryId((2));
        industryShowResp2.setIndustryName("日用美妆");
        mainIndustryShowList.add(industryShowResp2);
        IndustryShowResp industryShowResp3 = new IndustryShowResp();
        industryShowResp3.setIndustryId((3));
        industryShowResp3.setIndustryName("进口美食");
        mainIndustryShowList.add(industryShowResp3);
        IndustryShowResp industryShowResp4 = new IndustryShowResp();
        industryShowResp4.setIndustryId((4));
        industryShowResp4.setIndustryName("生鲜食品");
        mainIndustryShowList.add(industryShowResp4);
        IndustryShowResp industryShowResp5 = new IndustryShowResp();
        industryShowResp5.setIndustryId((5));
        industryShowResp5.setIndustryName("家具用品");
        mainIndustryShowList.add(industryShowResp5);

        // Replaces the adapter's empty starting list with these five items.
        industryTypeAdapter.setNewData(mainIndustryShowList);
    }


    private void initTitleBar() {
        TitleBar titleBar = getTitleBar();
        // getTitleBar may return null; the back key still reaches showReturnDialog through
        // onBackPressed.
        if (titleBar != null) {
            titleBar.setLeftClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showReturnDialog();
                }
            });
        }
    }

    /**
     * 加载并初始化适配器
     */
    private void initAdapter() {
        industryTypeAdapter = new IndustryTypeAdapter(new ArrayList<IndustryShowResp>());

        // The same spanCount is passed to both the spacing decoration and the grid layout manager,
        // so the gaps line up with three columns.
        int spanCount = 3; // 3 columns
        int spacing = 50; // 50px
        boolean includeEdge = false;
        rvIndustryType.addItemDecoration(new GridSpacingItemDecoration(spanCount, spacing, includeEdge));
        rvIndustryType.setLayoutManager(new GridLayoutManager(mContext, spanCount));
        rvIndustryType.setAdapter(industryTypeAdapter);

        // 当操作类型为详情时不添加点击事件
        if (operationType != TYPE_OPTION_DETAIL) {
            industryTypeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    IndustryShowResp industryShowResp = (IndustryShowResp) adapter.getData().get(position);

                    String sonIndustryVal = String.valueOf(industryShowResp.getIndustryId());
                    // Toggle: for example, tapping unchecked industry 3 raises checkedCount from 0
                    // to 1 and adds "3"; tapping it again brings the count back to 0 and removes
                    // "3".
                    if (industryShowResp.isChecked()) {
                        checkedCount--;
                        industryShowResp.setChecked(false);
                        if (industryTypeIdList.contains(sonIndustryVal)) {
                            // sonIndustryVal is a String, so this calls remove(Object) and deletes
                            // the matching id rather than an entry at an index.
                            industryTypeIdList.remove(sonIndustryVal);
                        }
                    } else {
                        checkedCount++;
                        industryShowResp.setChecked(true);
                        if (!industryTypeIdList.contains(sonIndustryVal)) {
                            industryTypeIdList.add(sonIndustryVal);
                        }
                    }

                    // Redraws only the tapped cell so its new checked state shows.
                    adapter.notifyItemChanged(position);
                }
            });
        }
    }


    /**
     * 弹出dialog
     */
    private void operationDialog(Context mContext, String title, String content,
                                 String leftBtnStr, View.OnClickListener leftBtnListener,
                                 String rightBtnStr, View.OnClickListener rightBtnListener) {
        // Overwrites commonDialog so the button handlers in showReturnDialog dismiss the dialog
        // that is actually on screen.
        commonDialog = new CommonDialog.Builder(mContext)
                .setLeftButton(leftBtnStr, leftBtnListener)
                .setRightButton(rightBtnStr, rightBtnListener)
                .setTitle(title)
                .setContent(content)
                .setCancelable(false)
                .create();

        commonDialog.show();
    }

    /**
     * 代码关闭对话框
     *
     * @param dialog
     */
    private void dismissCommonDialog(Dialog dialog) {
        // Does nothing for a null or already hidden dialog, so any button can call it without
        // checking first.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 显示返回dialog
     */
    private void showReturnDialog() {
        // Only add mode asks before leaving; edit and detail modes close at once. The dialog
        // cannot be cancelled, so the user must pick one of the two buttons.
        if (operationType == TYPE_OPTION_ADD) {
            operationDialog(mContext, getString(R.string.dialog_info_unsubmitted_confirm_exit), "",
                    getString(R.string.dialog_confirm_exit), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissCommonDialog(commonDialog);
                            // Dismisses before finishing so the dialog is not left attached to a
                            // closing activity.
                            finish();
                        }
                    }, getString(R.string.dialog_continue_fill), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            dismissCommonDialog(commonDialog);
                        }
                    });
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        // Replaces the default back behaviour, so leaving by the back key follows the same rules
        // as the title bar button.
        showReturnDialog();
    }

}
