/*
 * Hosts a PartnerFragment under a title taken from cached configuration, and may first preload an
 * interstitial ad that shows itself. initViews starts the ad unless a version switch matches, then
 * sets the layout and reads the parameter map from the launching intent. Next it looks up a title
 * in the cached PlatformPartnerOpItemBean and adds the fragment. onActivityResult asks the
 * fragment's presenter to reload the first page of ten items.
 */
package com.zennerel.client.mine.partner;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.preload.FNPreInterstitialAd;
import com.zennerel.client.R;
import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.member.bean.PlatformPartnerOpItemBean;
import com.zennerel.client.mine.partner.fragment.PartnerFragment;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.utils.Text.TextTool;
import com.zennerel.client.utils.netRequest.BaseCacheBean;
import com.zennerel.client.utils.netRequest.NetRequestWildcardInfoBean;

import java.util.LinkedHashMap;

/**
 * 当前类注释:代理商
 */
public class PartnerActivity extends BaseRootActivity {

    /**
     * Assigned in initViews and used by onActivityResult to reach the fragment's presenter.
     */
    public PartnerFragment partnerFragment;
    public FNPreInterstitialAd interstitialAd;

    /**
     * 加载插屏广告
     */
    private void initAD() {
        // 1.创建一个广告对象
        interstitialAd = Ads.createPreInterstitialAd(this, "YOUR_AD_PLACEMENT_ID", new FNInterstitialListener() {
            @Override
            public void onAdShow() {
                Log.i("onAdShow", "onAdShow");
            }

            @Override
            public void onAdClicked() {
                Log.i("onAdClicked", "onAdClicked");
            }

            @Override
            public void onAdClose() {
                Log.i("onAdClose", "onAdClose");

            }

            @Override
            public void onVideoError(String s, int i) {
                Log.i("onVideoError", "onVideoError");

            }

            @Override
            public void onVideoComplete() {
                Log.i("onVideoComplete", "onVideoComplete");

            }

            @Override
            public void onLoadError(String s, int i) {
                Log.i("onLoadError", "onLoadError");

            }

            @Override
            public void onLoadSuccess() {
                Log.i("onLoadSuccess", "onLoadSuccess");

                // The ad is shown as soon as loading succeeds, without any user action.
                if (interstitialAd != null) {
                    interstitialAd.show(PartnerActivity.this);
                }

            }
        });
        // 2.加载广告
        interstitialAd.load();

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The ad is skipped only when the switch's forbidPermitVersion equals this exact string.
        if (!PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion.equals("2.1.7")) {
            initAD();
        }

        String title = "代理商";
        // 默认
        setContentView(R.layout.activity_partner, title);
        // 业务携带参数
        LinkedHashMap<String, Object> tempsMap = new LinkedHashMap<>();
        try {
            // Falls back to the empty map when the intent has no extras or nothing under
            // ACTIVITY_EXTRA_PARA.
            tempsMap = ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
        } catch (Exception e) {
        }
        try {
            PlatformPartnerOpItemBean cacheDataBean = BaseCacheBean.getCacheDataBean(PlatformPartnerOpItemBean.class);
            // Looks for the first cached item whose resource contains PartnerActivity and passes
            // its description with the default title to TextTool.defaultIfEmpty. If the cache or
            // an item is missing, the exception skips the title update and the title from
            // setContentView stays.
            for (int i = 0; i < cacheDataBean.json.size(); i++) {
                NetRequestWildcardInfoBean.MapinfosBean opItemBean1 = cacheDataBean.json.get(i);
                if (opItemBean1.getOpItemBean().resource.contains("PartnerActivity")) {
                    try {
                        title = TextTool.defaultIfEmpty(opItemBean1.getOpItemBean().description, title);
                    } catch (Exception e) {
                    }
                    // Stops at the first match, so later entries cannot change the title.
                    break;
                }
            }
            getTitleBar().setTitle(title);
        } catch (Exception e) {
        }
        // The fragment is created with the intent's parameter map and kept in partnerFragment for
        // later reloads.
        addFragment(R.id.fg_partner_container, partnerFragment = PartnerFragment.newInstance(tempsMap));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        try {
            LinkedHashMap<String, Object> tempsMap = new LinkedHashMap<>();
            try {
                tempsMap = ((SerializableMap) getIntent().getExtras().get("ACTIVITY_EXTRA_PARA")).getMap();
            } catch (Exception e) {
            }
            // Reloads page 1 with 10 items after any result, whatever requestCode or resultCode
            // is. If the fragment or its presenter is not set yet, the exception is caught and
            // nothing happens.
            partnerFragment.partnerPresenter.loadData(1, 10);
        } catch (Exception e) {
        }
    }
}
