/*
 * Placeholder screen for features not yet available: it shows a fixed layout under a title passed
 * through EXTRA_TITLE, and uses a default title when the extra is missing or empty.
 */
package com.zennerel.client.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;

/**
 * 功能未开发界面
 */
public class FeatureDevelopingActivity extends BaseRootActivity {

    /**
     * Intent key that start writes and initViews reads.
     */
    public static final String EXTRA_TITLE = "extra_title";

    public static void start(Context context, String title) {
        Intent intent = new Intent(context, FeatureDevelopingActivity.class);
        intent.putExtra(EXTRA_TITLE, title);
        context.startActivity(intent);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        String title = getIntent().getStringExtra(EXTRA_TITLE);
        // Covers both a missing extra (null) and an empty string.
        if (TextUtils.isEmpty(title))
            title = "敬请期待";
        setContentView(R.layout.feature_developing_view, title);
    }

}
