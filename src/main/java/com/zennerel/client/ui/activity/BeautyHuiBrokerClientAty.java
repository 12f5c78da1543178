/*
 * Shows a broker-client screen with a cover image, loaded from a URL that start passes in, and a
 * button for uploading a project. Tapping the button opens the upload screen for a logged-in user
 * and the login screen otherwise.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zennerel.client.R;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.base.TitleBarAty;

import core.base.utils.image.PhotoLoader;

/**
 * 美容汇_经纪客户
 */

public class BeautyHuiBrokerClientAty extends TitleBarAty {

    public static final String EXTRA_COVER_URL = "cover_url";

    @BindView(R.id.iv_bg_cover) public ImageView ivBgCover;
    @BindView(R.id.btn_upload_project) public Button uploadProjectBtn;

    /**
     * Read from the intent in initVariables; null when the extra was not set.
     */
    public String coverUrl;

    public static void start(Context context, String coverUrl) {
        Intent starter = new Intent(context, BeautyHuiBrokerClientAty.class);
        starter.putExtra(EXTRA_COVER_URL, coverUrl);
        context.startActivity(starter);
    }

    @Override public void initVariables() {
        super.initVariables();
        coverUrl = getIntent().getStringExtra(EXTRA_COVER_URL);
    }

    @Override public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        setContentView(R.layout.aty_beauty_hui_broker_client, getString(R.string.title_plastic_client));
    }

    @Override public void loadData() {
        super.loadData();
        // R.mipmap.bg_broker_client_default is passed to the loader as the default image for the
        // cover.
        PhotoLoader.loadWebpWithSize(ivBgCover, coverUrl, R.mipmap.bg_broker_client_default);
    }

    @OnClick(R.id.btn_upload_project)
    public void onClickAction() {
        // Uploading needs a logged-in user, so anyone else is sent to the login screen instead.
        if (LoginController.isLogin()) {
            BeautyHuiUploadProjectAty.start(mContext);
        } else {
            LoginAty.start(mContext);
        }
    }
}
