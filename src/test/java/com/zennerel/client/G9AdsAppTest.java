package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.anythink.banner.api.ATBannerView;

import com.zennerel.client.ad.SplashActivity;
import com.zennerel.client.base.fragment.BaseTabBarLeftRootFragment;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.utils.Preferences.PreferencesCenter;
import com.zennerel.client.home.signwithad.SignWithADFragment;
import com.zennerel.client.market.ShoppingEarnGroup.fragment.ShoppingEarnGroupSaleChildAllFragment;
import com.zennerel.client.mine.partner.PartnerActivity;
import com.zennerel.client.mine.withdraw.activity.WithdrawVarietyActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity;
import com.zennerel.client.ui.activity.startmodule.MDDLaunchADActivity;
import com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment;

import java.util.ArrayList;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLog;

import backend.Backend;

/** G9: the ad SDK as the app calls it, from the screens that show ads. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class G9AdsAppTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Before
    public void install() {
        AppRun.freshInstall();
        ShadowLog.clear();
        // the app's config as an earlier start fetched it: the server's review switch names another version, so this one shows ads
        PreferencesCenter.getInstance().refreshCache();
        AppRun.idle();
        assertEquals("2.0.0", PreferencesCenter.getInstance().getAppSwitchBean().versionSwitch.forbidPermitVersion);
    }

    private static Activity start() {
        AppRun.wifi();
        AppRun.grantPermissions();
        LoginController.resetAppVersion(false);
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        return AppRun.open(MDDLaunchADActivity.class, launch);
    }

    /** Starts the app and follows it to the tabs. */
    private static MainTabAty tabs() {
        Activity next = AppRun.follow(start());
        while (next != null && !(next instanceof MainTabAty)) {
            next = AppRun.follow(next);
        }
        assertNotNull(next);
        return (MainTabAty) next;
    }

    @Test
    public void AD_SPLASH() throws Exception {
        Activity splash = AppRun.follow(start());
        assertEquals(SplashActivity.class, splash.getClass());
        ViewGroup container = (ViewGroup) ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals("the ad was put in the splash frame", 1, container.getChildCount());
        assertTrue("the splash closes", splash.isFinishing());
        assertEquals(MainTabAty.class, AppRun.follow(splash).getClass());
    }

    /** The app's own ad callbacks log under their names: the ad showed, then closed. */
    private static void showedAndClosed() {
        assertEquals(1, ShadowLog.getLogsForTag("onAdShow").size());
        assertEquals(1, ShadowLog.getLogsForTag("onAdClose").size());
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> cls) {
        for (Fragment f : fm.getFragments()) {
            if (cls.isInstance(f)) {
                return cls.cast(f);
            }
            T child = find(f.getChildFragmentManager(), cls);
            if (child != null) {
                return child;
            }
        }
        return null;
    }

    /** Draws the screen once, as the phone does each frame (Robolectric draws none): a pager's slide to a tapped tab's page ends. */
    private static void drawFrame(Activity activity) {
        View root = activity.getWindow().getDecorView();
        root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(root.getWidth(), root.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRun.idle();
    }

    /** The banner the app put in its frame is closed by its close button; the app's onCancel destroys it. */
    private static void bannerShownAndClosed(ViewGroup frame) {
        ATBannerView banner = (ATBannerView) frame.getChildAt(0);
        ShadowLog.clear();
        AppRun.tap(banner.getChildAt(0));
        assertEquals(1, ShadowLog.getLogsForTag("onCancel").size());
        assertEquals(0, banner.getChildCount());
    }

    @Test
    public void AD_BANNER() throws Exception {
        // the 百业 tab's 购物赚 list
        MainTabAty tabs = tabs();
        AppRun.tap(tabs.findViewById(R.id.tab_bottom_Item02));
        BaseTabBarLeftRootFragment baiye = find(tabs.getSupportFragmentManager(), BaseTabBarLeftRootFragment.class);
        ArrayList<View> titles = new ArrayList<>();
        baiye.stlBaseTabBarLeftTitleBar.findViewsWithText(titles, "购物赚", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap((View) titles.get(0).getParent());
        drawFrame(tabs);   // the pager slides to the page
        ShoppingEarnGroupSaleChildAllFragment list = find(tabs.getSupportFragmentManager(), ShoppingEarnGroupSaleChildAllFragment.class);
        bannerShownAndClosed(list.bannerAds);
    }

    /** The item reading {@code text} in the list, its list scrolled to its row as a user scrolls; its first view that hears a tap. */
    private static View item(RecyclerView list, String text) {
        for (int at = 0; at < list.getAdapter().getItemCount(); at++) {
            list.scrollToPosition(at);
            AppRun.idle();
            RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
            ArrayList<View> found = new ArrayList<>();
            if (holder != null) holder.itemView.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
            for (View view : found) {
                if (!text.equals(((android.widget.TextView) view).getText().toString().trim())) continue;
                while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView) && view != holder.itemView) view = (View) view.getParent();
                return view;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppRun.texts(list));
    }

    @Test
    public void AD_INTERSTITIAL() throws Exception {
        assertTrue(AppRun.login("13800000000", "123456"));
        // the member centre's (一卡通 tab) 合伙人
        MainTabAty tabs = tabs();
        AppRun.tap(tabs.findViewById(R.id.tab_bottom_Item03));
        View partner = item((RecyclerView) tabs.findViewById(R.id.rcplatform_vip_rcyview), "合伙人");
        ShadowLog.clear();
        AppRun.tap(partner);
        assertEquals(PartnerActivity.class, AppRun.follow(tabs).getClass());
        showedAndClosed();

        // the home nav's 我的提现
        tabs = tabs();
        ShadowLog.clear();
        assertEquals(WithdrawVarietyActivity.class, AppRun.tapHomeNav(tabs, WithdrawVarietyActivity.class.getName()).getClass());
        showedAndClosed();

        ShadowLog.clear();
        tabs = tabs();
        AppRun.tap(tabs.findViewById(R.id.tab_bottom_Item04));
        showedAndClosed();
        // the right tab shows one again only on every fifth return
        AppRun.tap(tabs.findViewById(R.id.tab_bottom_Item01));
        AppRun.tap(tabs.findViewById(R.id.tab_bottom_Item04));
        showedAndClosed();
    }

    @Test
    public void AD_REWARD() throws Exception {
        // the home nav grid's sign-in item, as the server config names it
        FragmentActivity host = (FragmentActivity) AppRun.tapHomeNav(tabs(), SignWithADFragment.class.getName());
        SignWithADFragment sign = find(host.getSupportFragmentManager(), SignWithADFragment.class);
        RecyclerView rows = sign.rvItem;
        AppRun.tap(rows.getChildAt(0));
        assertEquals(1, ShadowLog.getLogsForTag("激励视频").size());
        assertTrue("the 90 s cooldown runs", LoginController.getAdExpiredTime() > System.currentTimeMillis());
        assertEquals(View.VISIBLE, sign.llSignPeriodTime.getVisibility());
        // a second tap in the cooldown loads no second video
        AppRun.tap(rows.getChildAt(1));
        assertEquals(1, ShadowLog.getLogsForTag("激励视频").size());
    }

    @Test
    public void AD_REWARD_PRELOAD() throws Exception {
        // the home nav grid's 百业门店 page, its bargain strip's 更多
        FragmentActivity stores = (FragmentActivity) AppRun.tapHomeNav(tabs(), TabDoubleFlowerFragment.class.getName());
        ShadowLog.clear();
        AppRun.tap(find(stores.getSupportFragmentManager(), TabDoubleFlowerFragment.class).bargainAreaLinear.getRootView().findViewById(R.id.tv_bargain_area_more));
        Activity bargain = AppRun.follow(stores);
        assertEquals(BaiYeBargainAreaListActivity.class, bargain.getClass());
        assertEquals(1, ShadowLog.getLogsForTag("onLoadSuccess").size());
        assertEquals(1, ShadowLog.getLogsForTag("onAdShow").size());
        assertEquals(1, ShadowLog.getLogsForTag("onVideoComplete").size());
        assertTrue(!bargain.isFinishing());
    }
}
