/*
 * Shows the user's agency page: a title bar with a right-hand "说明" text button above one
 * AgencyFragment hosted in fg_agency_container. Callers use start, which wraps a parameter map in
 * a SerializableMap under the key ACTIVITY_EXTRA_PARA. onCreate unwraps that map and passes it to
 * the fragment. The fragment's agencyBean also supplies the explanation URL opened from the title
 * bar, and its presenter is asked to reload whenever a result comes back to this activity.
 */
package com.zennerel.client.mine.agency;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.zennerel.client.R;
import com.zennerel.client.mine.agency.fragment.AgencyFragment;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.ui.activity.web.ProgressbarWebViewActivity;
import com.zennerel.client.ui.base.TitleBarAty;
import com.zennerel.client.view.titleBar.TitleBar;

import java.util.LinkedHashMap;

/**
 * 我的代理
 */
public class AgencyActivity extends TitleBarAty {

    @BindView(R.id.fg_agency_container)
    public FrameLayout       fgAgencyContainer;

    /**
     * Kept so the title-bar listener and onActivityResult can reach the fragment's agencyBean and
     * presenter; it stays null until onCreate assigns it.
     */
    public AgencyFragment centerFragment;

    /**
     * The parameters travel under this one key, which onCreate and onActivityResult read back.
     */
    public static void start(Context context, LinkedHashMap<String, Object> params) {
        Intent intent = new Intent(context, AgencyActivity.class);
        SerializableMap serializableMap = new SerializableMap();
        serializableMap.setMap(params);
        Bundle bundle = new Bundle();
        bundle.putSerializable("ACTIVITY_EXTRA_PARA", serializableMap);
        intent.putExtras(bundle);
        context.startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any exception, such as missing extras or a null fragment or presenter, is swallowed, so
        // the page is left as it was.
        try {
            LinkedHashMap<String, Object> hashMap = new LinkedHashMap<String, Object>();
            hashMap = ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
            centerFragment.presenter.loadData();
        } catch (Exception ignored) {
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        super.setContentView(R.layout.activity_agency, "我的代理");
        LinkedHashMap<String, Object> hashMap = new LinkedHashMap<>();
        // If the intent has no extras, or holds another type under the key, the get or cast throws
        // and hashMap stays empty, so the fragment is built without parameters.
        try {
            hashMap = ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
        } catch (Exception ignored) {
        }
        TitleBar titleBar = getTitleBar();
        TextView tvRight = titleBar.getTvRight();
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText("说明  ");
        tvRight.setTextColor(ContextCompat.getColor(this, R.color.c_666666));
        titleBar.setRightTxtClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A tap before the fragment's agencyBean or explain_url is loaded throws and is
                // ignored, and an empty URL opens nothing.
                try {
                    if (!centerFragment.agencyBean.explain_url.isEmpty())
                        ProgressbarWebViewActivity.start(mContext, centerFragment.agencyBean.explain_url, true, true);
                } catch (Exception ignored) {

                }
            }
        });

        // After recreation the fragment manager has already restored the fragment, so it is looked
        // up by container id; on first creation centerFragment stays null and the block below adds
        // a new one.
        if (savedInstanceState != null) {
            centerFragment = (AgencyFragment) getSupportFragmentManager().findFragmentById(R.id.fg_agency_container);
        }
        if (centerFragment == null) {
            centerFragment = AgencyFragment.newInstance(hashMap);
            getSupportFragmentManager().beginTransaction().add(R.id.fg_agency_container, centerFragment).commit();
        }
    }

}
