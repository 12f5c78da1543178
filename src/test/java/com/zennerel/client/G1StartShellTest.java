package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.baidu.location.BDLocation;
import com.baidu.location.LocationClient;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.home.HomeRootNewFragment;
import com.zennerel.client.services.LocationService;
import com.zennerel.client.ui.activity.MapActivity;
import com.zennerel.client.ui.activity.SearchAty;
import com.zennerel.client.ui.activity.SearchResultAty;
import com.zennerel.client.ui.activity.SelectCityAty;
import com.zennerel.client.ui.fragment.search.SearchResultFragment;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.activity.web.O2OLifeAty;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import cn.jpush.android.api.JPushInterface;
import org.robolectric.util.ReflectionHelpers;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.startmodule.MDDGuideActivity;

import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.startmodule.MDDLaunchADActivity;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.annotation.GraphicsMode;

import backend.Backend;
import java.util.Arrays;

/** G1: start, shell, home and discovery. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class G1StartShellTest {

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
    }

    private static Activity launch(Intent intent) {
        AppRun.wifi();
        AppRun.grantPermissions();
        return AppRun.open(MDDLaunchADActivity.class, intent);
    }

    private static Intent launcher() {
        Intent launch = new Intent(Intent.ACTION_MAIN);
        launch.addCategory(Intent.CATEGORY_LAUNCHER);
        return launch;
    }

    @Test
    public void APP_LAUNCH() throws Exception {
        // a start after the first one: the guide has been seen; an invite link was copied, and nobody is logged in
        LoginController.resetAppVersion(false);
        ((android.content.ClipboardManager) org.robolectric.RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "https://wap.example/share?a=1&autocode=INV888"));
        Activity splash = launch(launcher());
        Activity next = AppRun.follow(splash);
        while (next != null && !(next instanceof MainTabAty)) {
            next = AppRun.follow(next);
        }
        assertNotNull("the splash leads to the tabs", next);
        assertTrue("its five tabs", AppRun.texts(next).containsAll(Arrays.asList("首页", "百业", "一卡通", "商城", "我的")));
        AppRun.snapshot(next, "start");
        // the code met at the start is bound to its inviter once the user logs in
        login((MainTabAty) next);
        assertEquals("10202", Backend.account("13800000000").get("inviter").getAsString());

        // a link carrying a code no member holds: the answer ends it, so no later login sends it again
        Activity link = launch(new Intent(Intent.ACTION_VIEW, Uri.parse("mddclient://open?type=1&id=S1&autocode=NOBODY")));
        Activity service = AppRun.follow(link);
        assertEquals(ServiceDetailAty.class, service.getClass());
        assertTrue(link.isFinishing());
        assertEquals("", com.zennerel.client.utils.netRequest.BaseCacheBean.getCacheDataBean(com.zennerel.client.mine.identify.MineIdentifyAuthBean.class).getAuthCode());
        // a group-buy link: the goods with its group size
        Activity group = AppRun.follow(launch(new Intent(Intent.ACTION_VIEW, Uri.parse("mddclient://open?type=3&id=P2"))));
        assertEquals(BaiYePintuanGoodsDetailActivity.class, group.getClass());
        assertTrue(AppRun.texts(group).containsAll(Arrays.asList("百业拼团·面膜礼盒", "3人团：")));
        // other text the user copied is no invite: nothing is bound, and the clipboard keeps it
        android.content.ClipboardManager clip = (android.content.ClipboardManager) group.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(android.content.ClipData.newPlainText(null, "明天下午三点开会"));
        launch(launcher());
        assertEquals("明天下午三点开会", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // the icon tapped while the app runs: the splash gives way to the running task and opens nothing
        while (Shadows.shadowOf(group.getApplication()).getNextStartedActivity() != null) ;
        org.robolectric.android.controller.ActivityController<MDDLaunchADActivity> again = Robolectric.buildActivity(MDDLaunchADActivity.class, launcher());
        Shadows.shadowOf(again.get()).setIsTaskRoot(false);
        again.setup();
        AppRun.idle();
        assertTrue(again.get().isFinishing());
        assertNull(AppRun.follow(again.get()));
    }

    @Test
    public void APP_GUIDE() throws Exception {
        Activity splash = launch(launcher());
        Activity guide = AppRun.follow(splash);
        assertEquals(MDDGuideActivity.class, guide.getClass());
        ViewPager pages = guide.findViewById(R.id.guide_viewpager);
        assertEquals(4, pages.getAdapter().getCount());
        pages.setCurrentItem(3, false);   // swiped to the last page
        AppRun.idle();
        AppRun.tap(guide.findViewById(R.id.btn_start));
        DialogFragment privacy = (DialogFragment) ((FragmentActivity) guide).getSupportFragmentManager()
                .findFragmentByTag("PrivacyNoteDialogFragment");
        View dialog = privacy.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dialog).contains("隐私政策"));
        AppRun.tap(dialog.findViewById(R.id.btn_op_right));
        assertEquals(MainTabAty.class, AppRun.follow(guide).getClass());
        assertFalse("the guide shows once", LoginController.isAppVersionOutdated());
    }

    /** From the launcher to the tabs, a start after the first one. */
    private static MainTabAty tabs() {
        LoginController.resetAppVersion(false);
        Activity next = launch(launcher());
        while (next != null && !(next instanceof MainTabAty)) {
            next = AppRun.follow(next);
        }
        return (MainTabAty) next;
    }

    @Test
    public void UI_TABS() throws Exception {
        MainTabAty main = tabs();
        // location was granted at the splash: the tabs start the location service
        Intent service;
        do {
            service = Shadows.shadowOf(main.getApplication()).getNextStartedService();
        } while (!LocationService.class.getName().equals(service.getComponent().getClassName()));
        BDLocation here = new BDLocation();
        here.setCity("深圳市");
        LocationClient.setTestLocation(here);
        Robolectric.buildService(LocationService.class, service).create().startCommand(0, 1);
        LocationClient.setTestLocation(null);
        AppRun.idle();
        assertEquals("深圳市", ((android.widget.TextView) main.findViewById(R.id.tv_local_city)).getText().toString());

        AppRun.tap(main.findViewById(R.id.tab_bottom_Item02));
        assertFalse(main.mFragments[MainTabAty.FRAGMENT_NEARLY].isHidden());
        assertTrue(main.mFragments[MainTabAty.FRAGMENT_HOME].isHidden());
        // the config says tab 3 needs login: logged out, it opens the login screen and stays put
        AppRun.tap(main.findViewById(R.id.tab_bottom_Item03));
        assertEquals(LoginAty.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.mFragments[MainTabAty.FRAGMENT_CENTER].isHidden());
        AppRun.tap(main.findViewById(R.id.tab_bottom_Item01));
        assertFalse(main.mFragments[MainTabAty.FRAGMENT_HOME].isHidden());
        main.onBackPressed();
        assertTrue(ShadowToast.showedToast("再按一次退出示例应用"));
        assertFalse(main.isFinishing());
    }

    @Test
    public void UI_HOME() throws Exception {
        MainTabAty main = tabs();
        HomeRootNewFragment home = (HomeRootNewFragment) main.mFragments[MainTabAty.FRAGMENT_HOME];
        // the banner holds the stand-in's two banners and turns every 4 s
        assertEquals(2, home.banner.datas.size());
        int page = home.banner.viewPager.getCurrentItem();
        ShadowLooper.idleMainLooper(4, java.util.concurrent.TimeUnit.SECONDS);
        assertEquals(page + 1, home.banner.viewPager.getCurrentItem());
        // the nav grid lists the configured items; a tap opens the screen its op-item names
        assertEquals(39, home.rvNav.getAdapter().getItemCount());
        assertTrue(AppRun.texts(main).containsAll(java.util.Arrays.asList("5G会员", "预约", "门店筛选")));
        AppRun.tap(home.rvNav.findViewHolderForAdapterPosition(1).itemView);
        assertEquals("com.zennerel.client.market.subscribe.SubscribeRootActivity",
                Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        // the pictures under the grid open the 拼团 and 美美拼 goods
        AppRun.tap(home.ivLeft);
        assertNotNull(nextStarted(main, com.zennerel.client.market.pintuan.PintuanGoodsActivity.class));
        AppRun.tap(home.ivRightTop);
        Activity whole = followTo(main, com.zennerel.client.market.beauty.BeautyWholeSaleRootActivity.class);   // its mode bar in reach: a mode tapped on it
        com.flyco.tablayout.SlidingTabLayout modes = whole.findViewById(R.id.stl_beauty_whole_title_bar);
        assertEquals("好友美", modes.getTitleView(2).getText().toString());
        AppRun.tap((View) modes.getTitleView(2).getParent());
        assertEquals(2, ((android.support.v4.view.ViewPager) whole.findViewById(R.id.vp2)).getCurrentItem());
        // web child tabs: the home scrolls down to their row, and a tab's page has a height
        assertEquals(5, home.tablayout.getTabCount());
        AppRun.tap((View) home.tablayout.getTitleView(1).getParent());
        assertEquals(1, home.viewPager.getCurrentItem());
        assertTrue(((com.zennerel.client.base.fragment.BaseWebViewFragment) home.childFragments.get(1)).x5WebView.getHeight() > 0);
        // "+" opens the quick menu; recharge needs login
        AppRun.tap(main.findViewById(R.id.rl_addition_op_add));
        assertTrue(home.homeDrawerPop.popupWindow.isShowing());
        View menu = home.homeDrawerPop.contentView;
        AppRun.tap(menu.findViewById(R.id.tv_charge));
        assertEquals(LoginAty.class.getName(), Shadows.shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void UI_CITY() throws Exception {
        MainTabAty main = tabs();
        AppRun.tap(main.findViewById(R.id.tv_local_city));
        Intent asked = Shadows.shadowOf(main).peekNextStartedActivityForResult().intent;
        SelectCityAty cities = (SelectCityAty) AppRun.follow(main);
        assertEquals(3, cities.mAdapter.getData().size());
        // pick the second city of the list
        AppRun.tap(cities.mRvData.findViewHolderForAdapterPosition(cities.mAdapter.getHeaderLayoutCount() + 1).itemView);
        assertTrue(cities.isFinishing());
        assertEquals("深圳市", LoginController.getCity());
        assertEquals("440300", LoginController.getCityAreaId());
        Shadows.shadowOf(main).receiveResult(asked, Activity.RESULT_OK, Shadows.shadowOf(cities).getResultIntent());
        assertEquals("深圳市", ((android.widget.TextView) main.findViewById(R.id.tv_local_city)).getText().toString());
    }

    @Test
    public void UI_SEARCH() throws Exception {
        MainTabAty main = tabs();
        AppRun.tap(main.findViewById(R.id.rl_home_op_search));
        SearchAty search = (SearchAty) AppRun.follow(main);
        assertEquals(3, search.mHomeFragment.mTlHot.getAdapter().getCount());
        // nothing typed: the code's own message, no search
        AppRun.tap(search.findViewById(R.id.title_bar_search_IvSearch));
        assertTrue(ShadowToast.showedToast(search.getString(R.string.text_input_search_content)));
        assertNull(Shadows.shadowOf(search).peekNextStartedActivity());
        // each suggestion finds as many services as it says ("约 N 条")
        for (int i = 0; i < 2; i++) {
            AppRun.type(search.mEtStr, "美容");
            SearchResultFragment suggestions = (SearchResultFragment) search.mCurrentFrag;
            assertEquals(2, suggestions.mAdapter.getData().size());
            View row = suggestions.mRvData.findViewHolderForAdapterPosition(i).itemView;
            String count = AppRun.texts(row).get(1);
            AppRun.tap(row);
            SearchResultAty found = (SearchResultAty) AppRun.follow(search);
            assertEquals(count, "约 " + found.adapter.getData().size() + " 条");
        }

        AppRun.type(search.mEtStr, "美容");
        AppRun.tap(search.findViewById(R.id.title_bar_search_IvSearch));
        SearchResultAty results = (SearchResultAty) AppRun.follow(search);
        assertEquals(2, results.adapter.getData().size());
        opensAsListed(results);
        // a word of my own: what it finds is a service the app can open
        AppRun.type(search.mEtStr, "按摩");
        AppRun.tap(search.findViewById(R.id.title_bar_search_IvSearch));
        results = (SearchResultAty) AppRun.follow(search);
        assertEquals(1, results.adapter.getData().size());
        opensAsListed(results);
        // the typed word, back and search lie above the list; search takes the word back to the search page
        int[] word = new int[2];
        int[] list = new int[2];
        results.mEtStr.getLocationInWindow(word);
        results.mRvData.getLocationInWindow(list);
        assertEquals("按摩", results.mEtStr.getText().toString());
        assertTrue(word[1] + results.mEtStr.getHeight() <= list[1]);
        AppRun.tap(results.findViewById(R.id.title_bar_search_IvSearch));
        assertTrue(results.isFinishing());
        // stores: the hot stores are stores the app can open
        AppRun.type(search.mEtStr, "");
        AppRun.tap(search.mTvType);
        AppRun.tap(search.popupWindow.getContentView().findViewById(R.id.pop_search_type_RBtn_02));
        for (int i = 0; i < search.mHomeFragment.mTlHot.getChildCount(); i++) {
            String hot = AppRun.texts(search.mHomeFragment.mTlHot.getChildAt(i)).get(0);
            AppRun.tap(search.mHomeFragment.mTlHot.getChildAt(i));
            assertTrue(hot, AppRun.texts(AppRun.follow(search)).contains(hot));
        }
        // a part of a store's own name (no search word holds it) finds that store, listed by its name, and opens it
        AppRun.type(search.mEtStr, "美容馆");
        View store = ((SearchResultFragment) search.mCurrentFrag).mRvData.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("悦颜美容馆", AppRun.texts(store).get(0));
        AppRun.tap(store);
        assertTrue(AppRun.texts(AppRun.follow(search)).contains("悦颜美容馆"));
    }

    /** Each service found opens as the one listed. */
    private static void opensAsListed(SearchResultAty results) {
        for (int i = 0; i < results.adapter.getData().size(); i++) {
            results.mRvData.scrollToPosition(i);
            AppRun.idle();
            AppRun.tap(results.mRvData.findViewHolderForAdapterPosition(i + results.adapter.getHeaderLayoutCount()).itemView);
            String name = ((com.zennerel.client.model.net.SearchServiceResp) results.adapter.getData().get(i)).getServiceName();
            assertTrue(name, AppRun.texts(AppRun.follow(results)).contains(name));
        }
    }

    @Test
    public void UI_APPUPDATE() throws Exception {
        Backend.publishRelease("2.2.0", "20211201", "1", "修复已知问题");
        try {
            MainTabAty main = tabs();
            android.app.AlertDialog offer = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals("修复已知问题", Shadows.shadowOf(offer).getMessage().toString());
            // the code maps up_type 1 to enforce "2", a forced update: no way to put it off
            assertFalse(offer.getButton(android.content.DialogInterface.BUTTON_NEGATIVE).isShown());
            AppRun.tap(offer.getButton(android.content.DialogInterface.BUTTON_POSITIVE));
            Intent install = null;
            for (int i = 0; i < 20 && install == null; i++) {
                AppRun.idle();
                install = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
            }
            // the APK came down from the stand-in and the installer is asked to open it
            assertEquals("application/vnd.android.package-archive", install.getType());

            // Settings' own check finds the same release
            AppRun.tap(main.findViewById(R.id.tab_bottom_Item05));
            AppRun.tap(((com.zennerel.client.ui.fragment.main_module.TabMineFragment) main.mFragments[MainTabAty.FRAGMENT_MINE]).mTBar.getIvLeft());
            Activity settings = AppRun.follow(main);
            AppRun.tap(settings.findViewById(R.id.setting_LlCheckUpData));
            View check = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
            assertTrue(AppRun.texts(check).contains("发现新版本"));
            AppRun.tap(withText(check, "立即更新"));
            Intent download;
            do {
                download = Shadows.shadowOf(main.getApplication()).getNextStartedService();
            } while (!download.getComponent().getClassName().endsWith("UpdateVersionService"));
            assertTrue(download.getStringExtra("url").endsWith("/apk/mdd_2.2.0.apk"));
        } finally {
            Backend.publishRelease(null, null, null, null);
        }
    }

    /** The view under root that shows this text. */
    private static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) {
            return root;
        }
        if (root instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) root).getChildCount(); i++) {
                View found = withText(((android.view.ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void UI_WEB() throws Exception {
        MainTabAty main = tabs();
        HomeRootNewFragment home = (HomeRootNewFragment) main.mFragments[MainTabAty.FRAGMENT_HOME];
        // the home's first web child tab, its row scrolled to and tapped: its page has a height
        AppRun.tap((View) home.tablayout.getTitleView(0).getParent());
        com.zennerel.client.base.fragment.BaseWebViewFragment tab =
                (com.zennerel.client.base.fragment.BaseWebViewFragment) home.childFragments.get(0);
        android.webkit.WebView page = (android.webkit.WebView) tab.x5WebView.getChildAt(0);
        assertTrue(tab.x5WebView.getHeight() > 0);
        assertTrue(Shadows.shadowOf(page).getLastLoadedUrl().startsWith("http://shop.example/lists/44.html"));
        // a link on the page back to a native screen
        boolean handled = Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "app://openService?" + Uri.encode("{\"serviceId\":\"S2\"}"));
        assertTrue(handled);
        Intent service = nextStarted(main, ServiceDetailAty.class);
        assertTrue(service.getExtras().toString().contains("S2"));
        // a link to another site: once its page has loaded, the tab passes it none of the login data
        String other = "http://other.example/p.html";
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, other);
        Shadows.shadowOf(page).getWebViewClient().onPageFinished(page, other);   // the WebView has loaded it
        AppRun.idle();
        assertEquals(other, Shadows.shadowOf(page).getLastLoadedUrl());
        // a page's update action: the new version comes down only from the app's own server over https
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://update?http://shop.example/apk/mdd.apk");
        Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "app://update?https://shop.example/apk/mdd.apk");
        Intent download;
        do {
            download = Shadows.shadowOf(main.getApplication()).getNextStartedService();
        } while (!download.getComponent().getClassName().endsWith("UpdateVersionService"));
        assertEquals("https://shop.example/apk/mdd.apk", download.getStringExtra("url"));
        // a web screen: Settings' 服务与帮助 opens its page, which has a height
        AppRun.tap(main.findViewById(R.id.tab_bottom_Item05));
        AppRun.tap(((com.zennerel.client.ui.fragment.main_module.TabMineFragment) main.mFragments[MainTabAty.FRAGMENT_MINE]).mTBar.getIvLeft());
        Activity settings = AppRun.follow(main);
        AppRun.tap(settings.findViewById(R.id.setting_LlHelp));
        NoTitleWebAty help = followTo(settings, NoTitleWebAty.class);
        assertTrue(help.findViewById(R.id.web_WvMain).getHeight() > 0);
        // the life screen, started by its own intent (what opens it is not called): a page of another
        // site gets none of the login data, the app's own page gets it
        Intent life = new Intent(main, O2OLifeAty.class).putExtra(O2OLifeAty.EXTRA_URL, "https://www.baidu.com/");
        android.webkit.WebView lifePage = (android.webkit.WebView) AppRun.open(O2OLifeAty.class, life).webO2OLife.getChildAt(0);
        assertFalse(Shadows.shadowOf(lifePage).getLastAdditionalHttpHeaders().containsKey("token"));
        life.putExtra(O2OLifeAty.EXTRA_URL, "http://life.o2o.example/wap.php");
        lifePage = (android.webkit.WebView) AppRun.open(O2OLifeAty.class, life).webO2OLife.getChildAt(0);
        assertTrue(Shadows.shadowOf(lifePage).getLastAdditionalHttpHeaders().containsKey("token"));
        // the other web screens likewise: the help page above gets it, a page of another site does not
        assertTrue(Shadows.shadowOf((android.webkit.WebView) help.mWebView.getChildAt(0)).getLastAdditionalHttpHeaders().containsKey("token"));
        Intent away = new Intent(main, NoTitleWebAty.class).putExtra(NoTitleWebAty.BUNDLE_URL, "https://www.baidu.com/");
        lifePage = (android.webkit.WebView) AppRun.open(NoTitleWebAty.class, away).mWebView.getChildAt(0);
        assertFalse(Shadows.shadowOf(lifePage).getLastAdditionalHttpHeaders().containsKey("token"));
    }

    /** The screen of this class that {@code from} started (as the app started it), shown. */
    private static <T extends Activity> T followTo(Activity from, Class<T> cls) {
        return AppRun.open(cls, nextStarted(from, cls));
    }

    /** Signs in as the stand-in's seed user from a login-gated tab, the way a user does. */
    private static void login(MainTabAty main) {
        signIn(main, main.findViewById(R.id.tab_bottom_Item03));
    }

    /** Signs in as the seed user on the login screen that a gated control of the screen opens. */
    private static void signIn(Activity from, View gated) {
        // a phone set to China: the number field groups the digits with spaces, which the code strips
        java.util.Locale locale = java.util.Locale.getDefault();
        java.util.Locale.setDefault(java.util.Locale.CHINA);
        AppRun.tap(gated);
        Activity login = AppRun.follow(from);
        AppRun.type((android.widget.EditText) login.findViewById(R.id.login_EtPhone), "13800000000");
        java.util.Locale.setDefault(locale);
        AppRun.type((android.widget.EditText) login.findViewById(R.id.login_EtPwd), "123456");
        AppRun.tap(login.findViewById(R.id.login_BtnLogin));
        assertTrue(ShadowToast.getTextOfLatestToast(), LoginController.isLogin());
    }

    @Test
    public void PUSH_NOTIFY() throws Exception {
        MainTabAty main = tabs();
        login(main);
        // pushes are addressed to the user id
        assertEquals("10001", ReflectionHelpers.getStaticField(JPushInterface.class, "alias"));
        // the user taps a push that carries a page
        Intent tap = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED");
        tap.putExtra("cn.jpush.android.EXTRA", "{\"is_jump\":2,\"url\":\"http://shop.example/lists/88.html\"}");
        tap.addCategory(main.getPackageName());
        main.sendBroadcast(tap);
        AppRun.idle();
        Intent page;
        do {
            page = Shadows.shadowOf(main.getApplication()).getNextStartedActivity();
        } while (page != null && !NoTitleWebAty.class.getName().equals(page.getComponent().getClassName()));
        assertEquals("http://shop.example/lists/88.html", page.getStringExtra("url"));
    }

    private static Intent nextStarted(Activity from, Class<?> cls) {
        Intent next;
        do {
            next = Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
        } while (next != null && !cls.getName().equals(next.getComponent().getClassName()));
        return next;
    }

    @Test
    public void LOC_MAP_NAV() throws Exception {
        // a store found by search: its page's address opens the map at the store
        MainTabAty main = tabs();
        AppRun.tap(main.findViewById(R.id.rl_home_op_search));
        SearchAty search = (SearchAty) AppRun.follow(main);
        AppRun.tap(search.mTvType);
        AppRun.tap(search.popupWindow.getContentView().findViewById(R.id.pop_search_type_RBtn_02));
        AppRun.tap(search.mHomeFragment.mTlHot.getChildAt(0));
        Activity store = followTo(search, com.zennerel.client.ui.activity.BeautyIntroduceAty.class);
        AppRun.tap(store.findViewById(R.id.beauty_ictroduce_TvBpAdresss));
        MapActivity map = followTo(store, MapActivity.class);
        AppRun.tap(map.findViewById(R.id.linear_nav_map));
        assertTrue(map.bottomDialog.isShowing());
        // no Baidu Map on the phone: the code says so and opens nothing
        AppRun.tap(map.bottomDialog.findViewById(R.id.tv_baidu_map));
        assertTrue(ShadowToast.showedToast("您尚未安装百度地图"));
        assertNull(Shadows.shadowOf(map).getNextStartedActivity());
        // with the app installed, it opens on a marker at the store
        android.content.pm.PackageInfo baidu = new android.content.pm.PackageInfo();
        baidu.packageName = "com.baidu.BaiduMap";
        Shadows.shadowOf(map.getPackageManager()).installPackage(baidu);
        AppRun.tap(map.findViewById(R.id.linear_nav_map));
        AppRun.tap(map.bottomDialog.findViewById(R.id.tv_baidu_map));
        Uri marker = Shadows.shadowOf(map).getNextStartedActivity().getData();
        assertEquals("baidumap", marker.getScheme());
        assertEquals("23.13,113.32", marker.getQueryParameter("location"));
        assertEquals("广州市天河区体育西路1号", marker.getQueryParameter("title"));
    }

    private static java.util.List<com.zennerel.client.ui.fragment.CategoryRightContentFragment> industries(Activity carrier) {
        java.util.List<com.zennerel.client.ui.fragment.CategoryRightContentFragment> shown = new java.util.ArrayList<>();
        for (android.support.v4.app.Fragment f : ((FragmentActivity) carrier).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zennerel.client.ui.fragment.CategoryRightContentFragment) {
                shown.add((com.zennerel.client.ui.fragment.CategoryRightContentFragment) f);
            }
        }
        return shown;
    }

    @Test
    public void UI_CATEGORY() throws Exception {
        MainTabAty main = tabs();
        Activity carrier = AppRun.tapHomeNav(main, "com.zennerel.client.ui.fragment.main_module.TabCategoryFragment");
        AppRun.idle();
        assertTrue(AppRun.texts(carrier).containsAll(java.util.Arrays.asList("美容美体", "足疗按摩")));
        // the first industry's grids: effects, packages, new items
        com.zennerel.client.ui.fragment.CategoryRightContentFragment first = industries(carrier).get(0);
        assertEquals(1, first.industryId);
        assertEquals(2, first.rvEffectList.getAdapter().getItemCount());
        assertEquals(2, first.rvComposeList.getAdapter().getItemCount());
        assertEquals(1, first.rvNewRecommend.getAdapter().getItemCount());
        // on the screen: the grids hold their items; a package opens its service
        assertTrue(AppRun.texts(first.rvComposeList).containsAll(Arrays.asList("面部深层清洁", "肩颈舒缓按摩")));
        AppRun.tap(first.rvComposeList.findViewHolderForAdapterPosition(0).itemView);
        assertTrue(AppRun.texts(AppRun.follow(carrier)).contains("面部深层清洁"));
        // an effect tile finds the services that carry it
        assertEquals("补水", AppRun.texts(first.rvEffectList.findViewHolderForAdapterPosition(0).itemView).get(0));
        AppRun.tap(first.rvEffectList.findViewHolderForAdapterPosition(0).itemView);
        SearchResultAty effect = followTo(carrier, SearchResultAty.class);
        assertTrue(AppRun.texts(effect).toString(), AppRun.texts(effect).contains("面部深层清洁"));
        assertTrue("the area tab of the city's districts", effect.dropDownMenu.tabLayout.isShown());
        // pick the second industry: its grids appear
        android.support.v7.widget.RecyclerView menu = carrier.findViewById(R.id.ification_RcIfication);
        AppRun.tap(menu.findViewHolderForAdapterPosition(1).itemView);
        java.util.List<com.zennerel.client.ui.fragment.CategoryRightContentFragment> shown = industries(carrier);
        com.zennerel.client.ui.fragment.CategoryRightContentFragment last = shown.get(shown.size() - 1);
        assertEquals(2, last.industryId);
        assertEquals("the second industry's grids replace the first's", 1, shown.size());
        AppRun.tap(last.rvEffectList.findViewHolderForAdapterPosition(0).itemView);
        effect = followTo(carrier, SearchResultAty.class);
        assertEquals(Arrays.asList("肩颈舒缓按摩"), Arrays.asList(((com.zennerel.client.model.net.SearchServiceResp) effect.adapter.getData().get(0)).getServiceName()));
        assertEquals(1, effect.adapter.getData().size());
        assertEquals("肩颈舒缓按摩", ((com.zennerel.client.model.net.CategoryContentResp.GroupItemBean)
                ((com.chad.library.adapter.base.BaseQuickAdapter) last.rvComposeList.getAdapter()).getData().get(0)).note);
        // home nav 行业: the industry's stores in the user's city; its area tab lists the city's districts, and a
        // town (with its number of stores) lists its own stores alone
        com.zennerel.client.ui.activity.IndustryMoreListAty industry = (com.zennerel.client.ui.activity.IndustryMoreListAty)
                AppRun.tapHomeNav(main, com.zennerel.client.ui.activity.IndustryMoreListAty.class.getName());
        assertTrue(AppRun.texts(industry.mRvList).toString(), AppRun.texts(industry.mRvList).containsAll(Arrays.asList("丽人美容院", "美容美体", "面部深层清洁")));
        assertEquals(2, industry.mIndustryMoreListAdpter.getData().size());
        AppRun.tap(industry.dropDownMenu.tabLayout.getChildAt(0));
        AppRun.tap(listRow(withText(industry.dropDownMenu.frameLayoutContainer, "越秀区")));
        View town = listRow(withText(industry.dropDownMenu.frameLayoutContainer, "北京街"));
        assertEquals(Arrays.asList("北京街", "1"), AppRun.texts(town));
        AppRun.tap(town);
        assertEquals(Arrays.asList("悦颜美容馆"), Arrays.asList(industry.mIndustryMoreListAdpter.getData().get(0).getBeautyName()));
        assertEquals(1, industry.mIndustryMoreListAdpter.getData().size());
        // its store's star: a new user signs in on the way, then it is kept among the user's favourite stores
        AppRun.tap(industry.mRvList.findViewHolderForAdapterPosition(0).itemView);
        com.zennerel.client.ui.activity.BeautyIntroduceAty store = (com.zennerel.client.ui.activity.BeautyIntroduceAty) AppRun.follow(industry);
        signIn(store, store.mTbTitle.getIvRight());
        AppRun.tap(store.mTbTitle.getIvRight());
        assertEquals(store.getString(R.string.text_collected_success), ShadowToast.getTextOfLatestToast());
        assertEquals("B2", Backend.account("13800000000").getAsJsonObject("collects").getAsJsonArray("2").get(0).getAsJsonObject().get("id").getAsString());
    }

    /** The row of a list (a list view's child) that holds this view. */
    private static View listRow(View view) {
        while (!(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static com.zennerel.client.home.signwithad.SignWithADFragment signPage(MainTabAty main) {
        Activity carrier = AppRun.tapHomeNav(main, "com.zennerel.client.home.signwithad.SignWithADFragment");
        for (android.support.v4.app.Fragment f : ((FragmentActivity) carrier).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zennerel.client.home.signwithad.SignWithADFragment) {
                return (com.zennerel.client.home.signwithad.SignWithADFragment) f;
            }
        }
        return null;
    }

    @Test
    public void UI_SIGNAD() throws Exception {
        MainTabAty main = tabs();
        com.zennerel.client.home.signwithad.SignWithADFragment sign = signPage(main);
        // outside review (the server's switch names another version): five video rows above the three check-ins
        assertEquals(8, sign.adapter.getData().size());
        assertTrue(AppRun.texts(sign.getActivity()).containsAll(java.util.Arrays.asList("激励视频1", "早晨打卡", "中午打卡", "睡前打卡")));
        assertFalse("no countdown before any ad", sign.cvSignPeriodTime.isShown());
        // a row's reward video runs, then the 90 s cooldown shows its countdown
        sign.rvItem.scrollToPosition(5);
        AppRun.idle();
        AppRun.tap(sign.rvItem.findViewHolderForAdapterPosition(5 + sign.adapter.getHeaderLayoutCount()).itemView);
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("激励视频").size());
        assertTrue(LoginController.getAdExpiredTime() > System.currentTimeMillis());
        assertTrue(sign.cvSignPeriodTime.isShown());
        // during the cooldown a row runs no second video, and it holds when the page opens again
        sign.rvItem.scrollToPosition(1);
        AppRun.idle();
        AppRun.tap(sign.rvItem.findViewHolderForAdapterPosition(1 + sign.adapter.getHeaderLayoutCount()).itemView);
        assertEquals(1, org.robolectric.shadows.ShadowLog.getLogsForTag("激励视频").size());
        assertEquals(View.VISIBLE, signPage(main).llSignPeriodTime.getVisibility());
    }

    @Test
    public void UI_HOME_PROMO() throws Exception {
        MainTabAty main = tabs();
        // the special-offer page, as the home nav-grid config names it: the first load asks for 4 items of page 1,
        // each a flash-sale goods at its price; a row opens its goods
        Activity carrier = AppRun.tapHomeNav(main, "com.zennerel.client.home.fragment.specialoffer.SpecialOfferFragment");
        android.support.v7.widget.RecyclerView offers = carrier.findViewById(R.id.recyclerView);
        assertEquals(4, offers.getAdapter().getItemCount());
        View offer = offers.findViewHolderForAdapterPosition(1).itemView;
        assertTrue(AppRun.texts(offer).toString(), AppRun.texts(offer).containsAll(Arrays.asList("秒杀好物2", "6.90")));
        AppRun.tap(offer);
        Activity info = AppRun.follow(carrier);
        assertEquals(com.zennerel.client.market.pintuan.activity.PintuanGoodsInfoActivity.class, info.getClass());
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).contains("秒杀好物2"));
        // 免费充: the bargain goods at the price they can be cut to, at its store's distance from here; a row opens
        // that goods item
        Activity free = AppRun.tapHomeNav(main, "com.zennerel.client.home.fragment.freecharge.FreeChargeFragment");
        View charge = ((android.support.v7.widget.RecyclerView) free.findViewById(R.id.recyclerView)).findViewHolderForAdapterPosition(0).itemView;
        assertTrue(AppRun.texts(charge).toString(), AppRun.texts(charge).containsAll(Arrays.asList("百业砍价·精油套装", "丽人店1", "12.7km", "¥20.00")));
        AppRun.tap(charge);
        java.util.List<String> bargain = AppRun.texts(AppRun.follow(free));
        assertTrue(bargain.toString(), bargain.contains("百业砍价·精油套装") && !bargain.contains("亲,加载失败了哦!"));

        // today's picks: the bargain and the group-buy goods, each at its store's distance; the group-buy opens
        Activity picks = AppRun.tapHomeNav(main, "com.zennerel.client.ui.fragment.main_module.HomeTodayRecommendFragment");
        android.support.v7.widget.RecyclerView list = picks.findViewById(R.id.swipe_target);
        list.scrollToPosition(2);
        AppRun.idle();
        View group = list.findViewHolderForAdapterPosition(2).itemView;
        assertTrue(AppRun.texts(group).toString(), AppRun.texts(group).containsAll(Arrays.asList("百业拼团·面膜礼盒", "12.7km", "3人团：")));
        AppRun.tap(group);
        assertTrue(AppRun.texts(AppRun.follow(picks)).contains("百业拼团·面膜礼盒"));
    }

    @Test
    public void SCAN_QR() throws Exception {
        // the phone's speaker: the scan beep plays
        org.robolectric.shadows.ShadowMediaPlayer.setMediaInfoProvider(source -> new org.robolectric.shadows.ShadowMediaPlayer.MediaInfo());
        MainTabAty main = tabs();
        login(main);
        HomeRootNewFragment home = (HomeRootNewFragment) main.mFragments[MainTabAty.FRAGMENT_HOME];
        AppRun.tap(main.findViewById(R.id.rl_addition_op_add));
        AppRun.tap(home.homeDrawerPop.contentView.findViewById(R.id.tv_scan));
        ScanQRCodeAty scan = followTo(main, ScanQRCodeAty.class);
        assertTrue(scan.qrCodeReaderView.isCameraRunning());
        // the flash toggle lies inside the window
        AppRun.tap(scan.findViewById(R.id.switch_light_btn));
        assertEquals(scan.getString(R.string.text_close_flash), scan.tvOpenFlash.getText().toString());
        // a store's code opens that store's pay page, as the app's own store codes do
        assertTrue(scan.qrCodeReaderView.decodeText("http://qr.example/s?jump=store_S101"));
        AppRun.idle();
        Intent store = nextStarted(scan, com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty.class);
        assertEquals("S101", store.getStringExtra("merchant_id"));
        assertTrue(AppRun.texts(AppRun.open(com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty.class, store)).contains("丽人美容店"));
        // a code the stand-in does not know: the scan-result dialog with its message, nothing opens
        AppRun.tap(main.findViewById(R.id.rl_addition_op_add));
        AppRun.tap(home.homeDrawerPop.contentView.findViewById(R.id.tv_scan));
        scan = followTo(main, ScanQRCodeAty.class);
        scan.qrCodeReaderView.decodeText("http://qr.example/s?jump=store_NONE");
        AppRun.idle();
        assertTrue(scan.commonDialog.isShowing());
        assertTrue(AppRun.texts(scan.commonDialog.getWindow().getDecorView()).toString().contains("无此项目"));
        assertNull(nextStarted(scan, com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty.class));
    }
}
