/*
 * Sets up a titled screen whose right-hand title bar text opens a dialog listing the steps of a
 * transfer. Each tap calls buildContentView, which inflates the dialog layout and fills its
 * RecyclerView with four fixed step strings through ProcessListAdapter. The dialog is built as
 * non-cancelable, 290 dp wide, with a toast-style animation. Its close button's handler dismisses
 * it.
 */
package com.zennerel.client.ui.activity.walletmodule;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import com.zennerel.client.R;
import com.zennerel.client.ui.adapter.ProcessListAdapter;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import core.base.utils.DensityUtil;
import core.base.views.dialog.BaseDialog;
import core.base.views.dialog.BaseDialogFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * mdd转赠
 */
public class MDDTransferTabActivity extends TitleBarAty {

    /**
     * Launches this screen from any context. No extras are put on the intent.
     */
    public static void start(Context context) {
        context.startActivity(new Intent(context, MDDTransferTabActivity.class));
    }

    @Override
    public void initViews(Bundle bundle) {
        super.initViews(bundle);
        // Sets the layout and the screen title in one call. The title bar used below comes from
        // this setup.
        setContentView(R.layout.activity_tab_mdd_transfer, "MDD转赠");
        TitleBar bar = getTitleBar();
        // If getTitleBar returns null, the screen still shows but has no way to open the process
        // dialog.
        if (null != bar) {
            bar.setRightTxt("转赠流程  ");
            bar.setRightTxtClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A new content view and adapter are built on every tap, so no view is shared
                    // between dialogs.
                    View contentView = buildContentView(MDDTransferTabActivity.this);
                    new BaseDialogFragment.Builder<>(MDDTransferTabActivity.this)
                            .setContentView(contentView)
                            .setAnimStyle(android.R.style.Animation_Toast)
                            .setCancelable(false)
                            .setWidth(DensityUtil.dpToPx(MDDTransferTabActivity.this, 290))
                            .setOnClickListener(R.id.ib_close_dialog, new BaseDialog.OnClickListener<ImageButton>() {
                                @Override
                                public void onClick(Dialog dialog, ImageButton view) {
                                    // Closes the dialog. Since it was built with
                                    // setCancelable(false), this button is the exit this code
                                    // provides.
                                    dialog.dismiss();
                                }
                            })
                            .show();
                }
            });
        }
    }

    /**
     * Returns a freshly inflated view holding the step list. The order the strings are added below
     * is the order the steps are listed.
     */
    private View buildContentView(Context mContext) {
        //1.转赠流程
        String txt1 = "发起人填写对方账号后、转赠MDD数量等信息,确认后提交申请";
        String txt2 = "等待对方完成线下打款，并上传已打款凭证";
        String txt3 = "发起人向平台支付本次转赠所需的手续费";
        String txt4 = "对方获得转赠的MDD";
        List<String> strings = new ArrayList<>();
        strings.add(txt1);
        strings.add(txt2);
        strings.add(txt3);
        strings.add(txt4);
        // Inflated with a null parent, so the root's layout params are not resolved against any
        // container here. The dialog builder receives the bare view.
        View contentView = LayoutInflater.from(mContext).inflate(R.layout.dialog_mdd_transfer_process_layout, null);
        RecyclerView processList = (RecyclerView) contentView.findViewById(R.id.rv_transfer_process_list);
        ProcessListAdapter listAdapter = new ProcessListAdapter(strings);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        // LinearLayout.VERTICAL has the same value as the RecyclerView vertical constant, so the
        // steps stack top to bottom.
        layoutManager.setOrientation(LinearLayout.VERTICAL);
        processList.setLayoutManager(layoutManager);
        processList.setAdapter(listAdapter);
        return contentView;
    }
}
