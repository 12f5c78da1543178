/*
 * Shows a scan result screen with a title, a subtitle and an HTML-formatted result body, all
 * passed in as extras. The result block is hidden when no result text is given. Its two buttons
 * either jump to the main tab screen or close this screen.
 */
package com.zennerel.client.scan.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.utils.Text.TextTool;

import core.base.utils.HtmlUtils;

public class ScanResultActivity extends BaseRootActivity {

    @BindView(R.id.tv_title)
    public TextView tvTitle;//主标题
    @BindView(R.id.tv_sub_title)
    public TextView tvSubTitle;//副标题
    @BindView(R.id.tv_to_home)
    public TextView tvToHome;//回到首页
    @BindView(R.id.tv_rescan)
    public TextView tvRescan;//重新扫描
    @BindView(R.id.ll_scan_result)
    public LinearLayout llScanResult;//结果
    @BindView(R.id.tvx_scan_result_text)
    public TextView tvxScanResultText;//扫描结果文本

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result, "扫码成功");
        // Binding must follow setContentView so the layout's views exist to be looked up.
        ButterKnife.bind(this);
        // Each extra is read in its own try, so a non-String value or any other error leaves that
        // view unchanged without skipping the others.
        try {
            String main_title = (String) getExtraParameterForKey("main_title");
            tvTitle.setText(main_title);
        }catch (Exception e) {}
        try {
            String sub_title = (String) getExtraParameterForKey("sub_title");
            tvSubTitle.setText(sub_title);
        }catch (Exception e) {}
        try {
            String result_content = (String) getExtraParameterForKey("result_content");
            // Only the container's visibility depends on the content; the text is still passed to
            // HtmlUtils even when empty.
            if (!TextTool.isEmpty(result_content)) {
                llScanResult.setVisibility(View.VISIBLE);
            }else {
                llScanResult.setVisibility(View.GONE);
            }
            HtmlUtils htmlUtils = new HtmlUtils(mContext);
            htmlUtils.setHtmlText(tvxScanResultText, result_content);
        }catch (Exception e) {}
    }

    /**-------按钮点击事件-------*/
    @OnClick({R.id.tv_to_home,
            R.id.tv_rescan,
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_to_home://去首页
                try {
                    MainTabAty.toMainTabActivity();
                }catch (Exception e) {}
                break;
            case R.id.tv_rescan://重新扫描
                try {
                    // Rescan only closes this screen; nothing here starts a scanner.
                    finish();
                }catch (Exception e) {}
                break;
        }
    }



}
