/*
 * Drives the app's membership, income, partner, agent, beauty-card and retail screens end to end
 * under Robolectric, against a backend the class starts once and stops after the last test. Before
 * each test the app is installed fresh, the locale set to China and the default user signed in, so
 * every test starts from the same device state. Tests reach screens by tapping as a user does and
 * follow each launched activity with AppRun.follow, passing back results of screens started for
 * result by hand. Static helpers find rows by exact text or id in scrolled lists, fill a fake
 * photo gallery, and fetch web pages through the backend.
 */
package com.zennerel.client;

import static com.zennerel.client.G6MerchantTest.login;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zennerel.client.mine.agency.AgencyActivity;
import com.zennerel.client.mine.beautyWhole.BeautyWholeActivity;
import com.zennerel.client.mine.partner.PartnerActivity;
import com.zennerel.client.mine.partner.activity.PartnerUpgradeActivity;
import com.zennerel.client.ui.activity.MemberIncomeAty;
import com.zennerel.client.ui.activity.AgentApplicationListActivity;
import com.zennerel.client.ui.activity.AgentApplicationResultActivity;
import com.zennerel.client.ui.activity.AgentReviewActivity;
import com.zennerel.client.view.citypickerview.CityPickerView;
import com.zennerel.client.ui.activity.FillAgentInfoActivity;
import com.zennerel.client.ui.activity.MeiLiFangIncomeActivity;
import com.zennerel.client.ui.activity.AddMeiLiFangProjectActivity;
import com.zennerel.client.ui.activity.MLFTeamListAty;
import com.zennerel.client.market.store.fragment.MeiRenHuiFragment;
import com.zennerel.client.ui.activity.MeiLiFangReviewDetailActivity;
import com.zennerel.client.model.net.mlf_module.MLFAuditEntity;
import com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity;
import com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangShapingFragment;
import com.zennerel.client.ui.activity.NewRetailPaybackListActivity;
import com.zennerel.client.ui.activity.NewRetailActivity;
import com.zennerel.client.ui.fragment.main_module.TabNewRetailGoodsListFragment;
import android.support.v4.app.DialogFragment;
import com.zennerel.client.ui.activity.BeautyHuiMyDocumentsActivity;
import com.zennerel.client.ui.activity.BeautyHuiPartnerClientListAty;
import com.zennerel.client.ui.activity.BeautyHuiUploadProjectAty;
import com.zennerel.client.ui.activity.RepaymentDetailsAty;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.ConfirmOrderAty;
import com.zennerel.client.view.dialog.ServiceDetailFlipDialog;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;
import com.zennerel.client.ui.activity.web.NoTitleTransparentWebAty;
import com.zennerel.client.ui.activity.web.WebSignatureAty;
import com.zennerel.client.ui.activity.PurchasePlatformMemberActivity;
import com.zennerel.client.mine.agency.activity.AgencyApplyRecordActivity;
import com.zennerel.client.ui.activity.FeedbackAty;
import com.zennerel.client.mine.agency.activity.AgencyIncomeRecordActivity;
import com.zennerel.client.mine.beautyWhole.activity.BeautyWholeShareActivity;
import com.zennerel.client.ui.activity.AgentInterestActivity;
import com.zennerel.client.ui.activity.AgentRuleActivity;
import com.zennerel.client.ui.activity.DirectPushAgentActivity;
import com.zennerel.client.ui.activity.DirectPushMerchantActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.PlatformMemberIntroductionAty;
import com.zennerel.client.ui.activity.PromotionMemberAty;
import com.zennerel.client.ui.activity.PurchaseAmericanMemberActivity;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.ui.activity.web.ProgressbarWebViewActivity;
import com.zennerel.client.ui.activity.MemberFriendListAty;
import com.zennerel.client.ui.activity.MyStoreActivity;
import com.zennerel.client.ui.activity.PromoteMakerRevenueActivity;
import com.zennerel.client.ui.activity.ProxyMyReferrerActivity;
import com.zennerel.client.ui.activity.ShoppingPersonalCenterActivity;
import com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.fragment.agentmodule.RevenueDetailFragment;
import android.support.v7.widget.RecyclerView;
import android.database.MatrixCursor;
import android.provider.MediaStore;
import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.views.password.PayPasswordView;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.ui.activity.AddAddressAty;
import com.zennerel.client.ui.dialog.SharePop;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.annotation.Config;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;
import java.util.function.Consumer;

import backend.Backend;

/** G7: membership, income, partners and agents. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {G6MerchantTest.BeepPlayer.class, G6MerchantTest.BeepFile.class})
public class G7MembershipTest {

    // One backend serves the whole class: it starts before the first test and stop() ends it after
    // the last, so every test talks to the same running server.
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
        // The app is reinstalled before anything else, and login comes last, so the signed-in
        // session is made on a device already set to China's locale, Wi-Fi and granted
        // permissions.
        AppRun.freshInstall();
        // The default locale also governs String.format in the tests themselves, so "%.2f" renders
        // with a decimal point, as in 520.00, the form the screens show amounts in.
        Locale.setDefault(Locale.CHINA);
        AppRun.wifi();
        AppRun.grantPermissions();
        login("13800000000", "123456");
    }

    /** The screen a static start(context, ...) opens, called from a screen as the code calls it. */
    static Activity started(Consumer<Activity> start) {
        // A bare Activity, created and brought through setup, is the context the start method
        // receives; Robolectric records the intent it fires instead of really opening the next
        // screen.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        start.accept(from);
        // getNextStartedActivity takes the recorded intent; if the start method launched nothing
        // it is null and the lookup below throws NullPointerException.
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        try {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
            return AppRun.open(cls, next);
        } catch (ClassNotFoundException e) {
            // A class name that cannot be loaded is rethrown unchecked, so callers need no throws
            // clause for it.
            throw new IllegalStateException(e);
        }
    }

    /** The tabs, as the app opens them after the launcher. */
    static MainTabAty tabs() {
        // The intent is explicit and carries no extras, so MainTabAty opens on whatever tab it
        // selects by default.
        return AppRun.open(MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAty.class));
    }

    /** The member centre (tab 3, the server's 会员 tab) and the screen its op-item {@code name} opens. */
    static Activity fromMemberCentre(String name) {
        MainTabAty main = tabs();
        // tab_bottom_Item03 is the member centre's tab; it must be showing before rows of
        // rcplatform_vip_rcyview can be searched.
        click(main.findViewById(R.id.tab_bottom_Item03));
        // When no row shows name, row returns null, find then returns null too, and clickText
        // fails with a NullPointerException rather than a readable assertion.
        clickText(row(main.findViewById(R.id.rcplatform_vip_rcyview), name), name);
        // follow hands back the screen that the row's tap started from the tabs activity.
        return AppRun.follow(main);
    }

    /** A user's tap. */
    static void click(View view) {
        // Every tap in the class goes through AppRun.tap, so how taps are delivered is decided in
        // one place.
        AppRun.tap(view);
    }

    /** The row of a list that shows text, scrolled to as a user scrolls (null if none does). */
    static View row(RecyclerView list, String text) {
        // Positions are visited in adapter order and the first row whose subtree holds a TextView
        // with exactly text wins; a label that only contains text inside a longer string is not a
        // match.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holder(list, i);
            // A null holder means the row could not be laid out even after scrolling; that
            // position is skipped and the search goes on.
            if (holder != null && find(holder.itemView, text) != null) {
                return holder.itemView;
            }
        }
        // Null means no row matched; callers that chain findViewById or clickText onto the result
        // fail with NullPointerException.
        return null;
    }

    /** The view of this id in a list's rows, scrolled to. */
    static View inList(RecyclerView list, int id) {
        // Same walk as row, but by view id, which finds a row whose texts differ from user to user
        // while its ids stay fixed.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            RecyclerView.ViewHolder holder = holder(list, i);
            if (holder != null && holder.itemView.findViewById(id) != null) {
                // The first row holding the id wins, so where several rows share one layout only
                // the topmost is returned.
                return holder.itemView.findViewById(id);
            }
        }
        return null;
    }

    /** The row at this position, scrolled to when it lies below the window. */
    private static RecyclerView.ViewHolder holder(RecyclerView list, int at) {
        // findViewHolderForAdapterPosition only knows rows that are laid out, so a row below the
        // window gives null here.
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
        if (holder == null) {
            // scrollToPosition only requests a layout; idling the main looper lets that layout run
            // and bind the row before it is looked up again.
            list.scrollToPosition(at);
            AppRun.idle();
            // The second lookup can still return null; callers treat that as no match.
            holder = list.findViewHolderForAdapterPosition(at);
        }
        return holder;
    }

    /** Taps the order centre's 新零售 tab {@code tab}: the texts its list shows. */
    static java.util.List<String> retailOrders(com.zennerel.client.ui.activity.OrderCenterAty center, int tab) {
        // The texts come from the rows bound at that moment, in layout order, as AppRun.texts
        // collects them from the list.
        return AppRun.texts(retailList(center, tab));
    }

    /** Taps the order centre's 新零售 tab {@code tab}: its list. */
    static RecyclerView retailList(com.zennerel.client.ui.activity.OrderCenterAty center, int tab) {
        // The order centre keeps its 新零售 tab fragment in a field, read directly rather than
        // searched for in the view tree.
        com.zennerel.client.ui.fragment.order_module.NewRetailOrderTabFragment orders = center.newRetailOrderTabFragment;
        // The tap goes to the title view's parent, the tab itself, where a finger on the tab
        // lands.
        click((View) orders.mTab.getTitleView(tab).getParent());
        frames(center);   // the pager slides to the tab's page
        // instantiateItem on the pager's adapter yields the fragment for position tab; its view
        // must already exist to find swipe_target, which is why the frames above are drawn first.
        android.support.v4.app.Fragment page = (android.support.v4.app.Fragment) orders.vp.getAdapter().instantiateItem(orders.vp, tab);
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** Taps 订单中心's 好礼商城 tab {@code tab}: its list. */
    static RecyclerView haoliList(com.zennerel.client.ui.activity.OrderCenterAty center, int tab) {
        // Same steps as retailList, on the 好礼商城 fragment, whose pager field is viewPager rather
        // than vp.
        com.zennerel.client.ui.fragment.order_module.HaoliMallOrderFragment haoli = center.mHaoliOrderFragment;
        click((View) haoli.mTab.getTitleView(tab).getParent());
        frames(center);   // the pager slides to the tab's page
        return ((android.support.v4.app.Fragment) haoli.viewPager.getAdapter().instantiateItem(haoli.viewPager, tab)).getView().findViewById(R.id.swipe_target);
    }

    /** The retail goods page's 立即购买, confirmed: its checkout, the user's address picked. */
    static Activity retailCheckout(FragmentActivity goods) {
        // tv_buy_btn opens a dialog fragment tagged NewRetailGoodsFragmentDialog; its btn_confirm
        // starts the checkout.
        click(goods.findViewById(R.id.tv_buy_btn));
        click(((DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("NewRetailGoodsFragmentDialog")).getDialog().findViewById(R.id.btn_confirm));
        Activity checkout = AppRun.follow(goods);
        click(checkout.findViewById(R.id.tv_fill_address));
        // The address picker is opened from the checkout; a row showing 测试用户 must already exist,
        // so UI_NEWRETAIL adds that address before its first call to this helper.
        SelectAddressActivity select = (SelectAddressActivity) AppRun.follow(checkout);
        clickText(row(select.fragment.rvItem, "测试用户"), "测试用户");
        // Robolectric does not route activity results by itself, so the picker's result intent is
        // handed to the checkout as the reply to the picker's own intent.
        Shadows.shadowOf(checkout).receiveResult(select.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        // Idling lets the checkout apply the chosen address before it is returned, so its pay
        // button finds an address.
        AppRun.idle();
        return checkout;
    }

    /** The cashier left unpaid (title back, 确认离开): 新零售's orders. */
    static com.zennerel.client.ui.activity.OrderCenterAty leave(Activity cashier) {
        // The cast limits this helper to a PayOrderAty cashier; its title bar's left icon is the
        // back button, which asks before leaving.
        click(((PayOrderAty) cashier).getTitleBar().getIvLeft());
        // The confirm dialog is taken as the latest dialog shown, so nothing else may have opened
        // a dialog in between.
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确认离开");
        return (com.zennerel.client.ui.activity.OrderCenterAty) AppRun.follow(cashier);
    }

    /** The password typed into the wallet's pay dialog. */
    static void payPassword(String password) {
        // The pay dialog must be the latest dialog shown; its PayPasswordView's editText takes the
        // digits, and callers follow the payment with no further tap.
        AppRun.type(((PayPasswordView) ShadowDialog.getLatestDialog().findViewById(R.id.password_view)).editText, password);
    }

    /** The phone's gallery (MediaStore's images): the photos it holds. */
    public static class Gallery extends android.content.ContentProvider {
        /**
         * Static so that gallery() can fill it while the provider instance Robolectric creates
         * reads the same list; it lasts for the whole run and is cleared by each gallery() call.
         */
        static final java.util.List<File> photos = new java.util.ArrayList<>();

        @Override
        public boolean onCreate() {
            // Returning true reports the provider ready; there is nothing to load.
            return true;
        }

        @Override
        public android.database.Cursor query(android.net.Uri uri, String[] projection, String selection, String[] args, String order) {
            // Two columns are served: DATA, the file's path, and SIZE, its length in bytes.
            MatrixCursor rows = new MatrixCursor(new String[] {MediaStore.Images.Media.DATA, MediaStore.Images.Media.SIZE});
            // Uri, projection, selection, arguments and order are all ignored: every query gets
            // every photo, one row each, in the order they were added.
            for (File photo : photos) {
                rows.addRow(new Object[] {photo.getPath(), photo.length()});
            }
            return rows;
        }

        @Override
        public String getType(android.net.Uri uri) {
            // The remaining operations do nothing: no MIME type, no inserts, and zero rows deleted
            // or updated.
            return null;
        }

        @Override
        public android.net.Uri insert(android.net.Uri uri, android.content.ContentValues values) {
            return null;
        }

        @Override
        public int delete(android.net.Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(android.net.Uri uri, android.content.ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /** The phone's gallery holds count photos (the picker lists them). */
    static void gallery(int count) throws IOException {
        // Clearing first makes the gallery hold exactly count photos; a count of 0 leaves it
        // empty.
        Gallery.photos.clear();
        for (int i = 0; i < count; i++) {
            // Files are named photo0.png, photo1.png and so on in the app's cache directory; a
            // later call overwrites the ones with the same names.
            File file = new File(RuntimeEnvironment.getApplication().getCacheDir(), "photo" + i + ".png");
            try (FileOutputStream out = new FileOutputStream(file)) {
                // Each photo is a blank 40 by 30 ARGB bitmap compressed as PNG at quality 100, so
                // it is a real image file that decodes.
                Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Gallery.photos.add(file);
        }
        // Registering under MediaStore.AUTHORITY sends content queries for MediaStore URIs to
        // Gallery, so the photo picker lists these files.
        Robolectric.setupContentProvider(Gallery.class, MediaStore.AUTHORITY);
    }

    /** In the photo picker {@code from} opened: taps count photos of the gallery, then 完成 where several may be picked. */
    static void pickPhotos(Activity from, int count) throws IOException {
        // The gallery is stocked before the picker is followed, so the grid lists exactly count
        // photos.
        gallery(count);
        PhotoPickerAty_Mdd picker = (PhotoPickerAty_Mdd) AppRun.follow(from);
        for (int i = 0; i < count; i++) {
            // Grid children are only the cells laid out on screen, so count must not exceed what
            // the grid shows at once; cells are tapped from the first.
            click(picker.gridView.getChildAt(i));
        }
        // The done view shows only where several photos may be picked; when it is hidden the photo
        // taps alone finish the pick.
        if (picker.doneView.isShown()) {
            click(picker.doneView);
        }
    }

    /** What the WebView gets for url from the stand-in (which serves the *.example pages): the page, or where it sends the browser on. */
    static String browse(String url) throws IOException {
        java.net.URL page = new java.net.URL(url);
        java.net.HttpURLConnection http = (java.net.HttpURLConnection) new java.net.URL(System.getProperty("mdd.backend") + page.getFile()).openConnection();
        // X-Mdd-Host carries the page's own host, so pages of different hosts can be told apart at
        // the backend's single address.
        http.setRequestProperty("X-Mdd-Host", page.getHost());
        http.setInstanceFollowRedirects(false);
        // Any 3xx status counts: 302 / 100 is 3 in integer division, as is 301 or 307.
        if (http.getResponseCode() / 100 == 3) {
            return http.getHeaderField("Location");
        }
        // The delimiter \A matches only at the start of input, so next() returns the whole body as
        // one token; an empty body makes next() throw NoSuchElementException, and a status of 400
        // or above makes getInputStream throw IOException.
        try (java.util.Scanner body = new java.util.Scanner(http.getInputStream(), "UTF-8").useDelimiter("\\A")) {
            return body.next();
        }
    }

    @Test
    public void MINE_AGENCY_CENTER() throws Exception {
        // tapHomeNav is given the target class name to find the home nav entry that opens it, and
        // returns that screen.
        Activity agency = AppRun.tapHomeNav(tabs(), AgencyActivity.class.getName());   // home nav 我的代理
        assertTrue(AppRun.texts(agency).toString(), AppRun.texts(agency).contains("1280.00"));   // 800.00 + 480.00, the user's own rebates
        assertTrue(AppRun.texts(agency).contains("代理申请记录"));
        // ll_agency_left's parent is the balance block; its four texts read value, caption, value,
        // caption, so indexes 1 and 3 are the two captions.
        java.util.List<String> coin = AppRun.texts((View) inList(agency.findViewById(R.id.rc_agency_recycler_view), R.id.ll_agency_left).getParent());
        assertEquals(4, coin.size());
        assertEquals(java.util.Arrays.asList("佣金", "佣金底线"), java.util.Arrays.asList(coin.get(1), coin.get(3)));   // dm_balance, dm_max_rc captioned
        click(agency.findViewById(R.id.tv_agency_withdraw));   // 提现: 代理提现 draws on the same rebates, not the earnings (186.60)
        LuckyCountActivity withdraw = (LuckyCountActivity) AppRun.follow(agency);
        assertEquals("1280.00", withdraw.tvTotalCount.getText().toString());
        // 微信 with no WeChat on file: the SMS check, the WeChat sign-in binds that account, its real name, then the withdrawal to it
        click(withdraw.btnGetCash);
        // tv_ok accepts the way already selected in the dialog without choosing another.
        click(withdraw.payMethodDialog.findViewById(R.id.tv_ok));   // 微信, the preselected way
        Activity sms = AppRun.follow(withdraw);
        click(sms.findViewById(R.id.btn_get_verification_code));
        // The code typed is the one the backend issued for that phone, read back with
        // Backend.smsCode.
        AppRun.type((TextView) sms.findViewById(R.id.et_sms_verification_code), backend.Backend.smsCode("13800000000"));
        click(sms.findViewById(R.id.btn_verification));
        java.util.Map<String, String> wechat = new java.util.HashMap<>();
        wechat.put("openid", "wx-open-10001");
        wechat.put("name", "微信昵称");
        // UMShareAPI returns this map as the result of the next sign-in; the finally below clears
        // it so no later sign-in, here or in another test, gets it.
        com.umeng.socialize.UMShareAPI.setTestAuthResult(wechat);   // the user agrees in WeChat
        try {
            // The SMS screen was started for result by the withdraw screen; its result is passed
            // back by hand as the reply to that request, which sets off the sign-in.
            Shadows.shadowOf(withdraw).receiveResult(Shadows.shadowOf(withdraw).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Shadows.shadowOf(sms).getResultIntent());
            AppRun.idle();
        } finally {
            com.umeng.socialize.UMShareAPI.setTestAuthResult(null);
        }
        com.zennerel.client.ui.activity.BindWithdrawalAccountActivity bind = (com.zennerel.client.ui.activity.BindWithdrawalAccountActivity) AppRun.follow(withdraw);
        // The account record on the backend shows the openid under wxpayId, proof the sign-in
        // result reached the server.
        assertEquals("wx-open-10001", backend.Backend.account("13800000000").get("wxpayId").getAsString());
        AppRun.type(bind.etRealName, "张三");
        AppRun.type(bind.etIdCard, "440101199001011234");
        click(bind.confirmBindAccountBtn);
        com.zennerel.client.ui.activity.AliPayWithdrawalActivity toWechat = (com.zennerel.client.ui.activity.AliPayWithdrawalActivity) AppRun.follow(bind);
        assertEquals("张三", backend.Backend.account("13800000000").get("wxName").getAsString());
        AppRun.type(toWechat.etEnterAmount, "80");
        click(toWechat.toAliPatWithdrawBtn);
        // The latest toast's text is the failure message, so a failure shows what appeared
        // instead.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("提现申请已提交"));
        com.google.gson.JsonArray drawn = backend.Backend.account("13800000000").getAsJsonArray("withdrawals");
        // The last entry of the account's withdrawals is the one just made; the 80 typed is stored
        // as 80.00.
        assertEquals("80.00", drawn.get(drawn.size() - 1).getAsJsonObject().get("apply_money").getAsString());
        // The agency screen is still alive under the withdrawal flow, so its list can be tapped
        // again without navigating back.
        clickText(row(agency.findViewById(R.id.rc_agency_recycler_view), "收益记录"), "收益记录");
        Activity records = AppRun.follow(agency);
        assertEquals(AgencyIncomeRecordActivity.class, records.getClass());
        assertTrue(AppRun.texts(records).toString(), AppRun.texts(records).contains("+480.00"));
        assertTrue(AppRun.texts(records).contains("1280.00"));
        click(((AgencyActivity) agency).getTitleBar().getTvRight());   // 说明: the page is served
        // mX5WebView's first child is the android.webkit.WebView that loads; its shadow remembers
        // the last URL, which browse fetches to check the served text.
        android.webkit.WebView explain = (android.webkit.WebView) ((ProgressbarWebViewActivity) AppRun.follow(agency)).mX5WebView.getChildAt(0);
        assertTrue(browse(Shadows.shadowOf(explain).getLastLoadedUrl()).contains("代理说明"));
        // another user holds none of them
        login("13900000601", "123456");
        Activity other = AppRun.tapHomeNav(tabs(), AgencyActivity.class.getName());
        // "0.00" present and 1280.00 absent together show an empty balance rather than a blank or
        // stale screen.
        assertTrue(AppRun.texts(other).toString(), AppRun.texts(other).contains("0.00") && !AppRun.texts(other).contains("1280.00"));
        clickText(row(other.findViewById(R.id.rc_agency_recycler_view), "收益记录"), "收益记录");
        assertTrue(!AppRun.texts(AppRun.follow(other)).contains("+480.00"));
    }

    @Test
    public void MINE_AGENCY_APPLY() throws Exception {
        Activity agency = AppRun.tapHomeNav(tabs(), AgencyActivity.class.getName());
        clickText(row(agency.findViewById(R.id.rc_agency_recycler_view), "申请代理"), "申请代理");
        FeedbackAty apply = (FeedbackAty) AppRun.follow(agency);
        // Submit starts disabled and is enabled by typing, so the text goes in before the tap.
        assertTrue(!apply.mBtnSubmit.isEnabled());   // nothing written yet
        AppRun.type(apply.mEtInputFeedBack, "申请佛山市顺德区市级代理，已有门店3家");
        click(apply.mBtnSubmit);
        assertTrue(ShadowToast.showedToast("申请申请成功"));
        // A finishing screen shows the form closed itself after the successful submit.
        assertTrue(apply.isFinishing());
        clickText(row(agency.findViewById(R.id.rc_agency_recycler_view), "代理申请记录"), "代理申请记录");
        Activity records = AppRun.follow(agency);
        assertEquals(AgencyApplyRecordActivity.class, records.getClass());
        // A new application is listed as 审核中, the state before any decision.
        assertTrue(AppRun.texts(records).toString(), AppRun.texts(records).contains("审核中"));
        assertTrue(AppRun.texts(records).contains("申请佛山市顺德区市级代理，已有门店3家"));
        assertFalse(AppRun.texts(records).contains("区县代理"));   // no identity the request did not carry
        // another user's records list only their own
        login("13900000601", "123456");
        Activity other = AppRun.tapHomeNav(tabs(), AgencyActivity.class.getName());
        clickText(row(other.findViewById(R.id.rc_agency_recycler_view), "代理申请记录"), "代理申请记录");
        // The second user's records lack the first user's application text.
        assertTrue(!AppRun.texts(AppRun.follow(other)).contains("申请佛山市顺德区市级代理，已有门店3家"));
    }

    @Test
    public void MINE_PARTNER() throws Exception {
        Activity partner = fromMemberCentre("合伙人");
        assertEquals(PartnerActivity.class, partner.getClass());
        assertTrue(AppRun.texts(partner).toString(), AppRun.texts(partner).contains("¥236.00"));   // 36.00 + 200.00 earned
        assertTrue(AppRun.texts(partner).contains("测试用户"));
        // inList scrolls to the first row holding tv_partner_income; G2AccountTest.caption reads
        // the label paired with that figure.
        TextView income = (TextView) inList(partner.findViewById(R.id.rc_partner_recycler_view), R.id.tv_partner_income);   // the identity row's figure
        assertEquals("累计收益", G2AccountTest.caption(income));
        TextView withdrawal = (TextView) inList(partner.findViewById(R.id.rc_partner_recycler_view), R.id.tv_partner_withdrawal);
        assertEquals("可提现", G2AccountTest.caption(withdrawal));
        // The withdrawal figure's grandparent holds a tv_partner_income captioned 累计收益, so both
        // figures sit in one row.
        assertEquals("累计收益", G2AccountTest.caption(((View) withdrawal.getParent().getParent()).findViewById(R.id.tv_partner_income)));
        clickText(row(partner.findViewById(R.id.rc_partner_recycler_view), "可提现"), "可提现");   // its withdrawal reads the same balance
        // The withdrawal screen shows the amount without the ¥ sign, so the sign is added before
        // comparing; both read the same balance.
        assertEquals(withdrawal.getText().toString(), "¥" + ((LuckyCountActivity) AppRun.follow(partner)).tvTotalCount.getText().toString());
        clickText(row(partner.findViewById(R.id.rc_partner_recycler_view), "爆品收益"), "爆品收益");
        Activity sales = AppRun.follow(partner);
        assertTrue(AppRun.texts(sales).toString(), AppRun.texts(sales).contains("玻尿酸补水面膜（10片装）"));
        clickText(row(partner.findViewById(R.id.rc_partner_recycler_view), "我的团队"), "我的团队");
        Activity team = AppRun.follow(partner);
        assertTrue(AppRun.texts(team).toString(), AppRun.texts(team).contains("小周"));
        // The income record row is found by its signed amount after scrolling the list to it.
        assertTrue(row(partner.findViewById(R.id.rc_partner_recycler_view), "+36.00") != null);   // its record, scrolled to
        // another user sees their own
        login("13900000601", "123456");
        Activity other = fromMemberCentre("合伙人");
        // The second user's own data shows, and the first user's total does not.
        assertTrue(AppRun.texts(other).toString(), AppRun.texts(other).contains("顾客小林") && !AppRun.texts(other).contains("¥236.00"));
    }

    @Test
    public void MINE_MEIMEIPIN() throws Exception {
        Activity whole = AppRun.tapHomeNav(tabs(), BeautyWholeActivity.class.getName());   // home nav 美美拼收益
        assertTrue(AppRun.texts(whole).toString(), AppRun.texts(whole).contains("¥88.50"));
        // Captions are checked per figure, so swapped labels would fail even when both amounts
        // appear on screen.
        assertEquals("可提现", G2AccountTest.caption(inList(whole.findViewById(R.id.rc_beauty_whole_recycler_view), R.id.tv_beauty_whole_withdrawal)));
        assertEquals("总收益", G2AccountTest.caption(inList(whole.findViewById(R.id.rc_beauty_whole_recycler_view), R.id.tv_beauty_whole_income)));
        assertTrue(row(whole.findViewById(R.id.rc_beauty_whole_recycler_view), "+12.00") != null);
        clickText(whole.getWindow().getDecorView(), "我的分享");
        Activity shares = AppRun.follow(whole);
        assertEquals(BeautyWholeShareActivity.class, shares.getClass());
        assertTrue(AppRun.texts(shares).toString(), AppRun.texts(shares).contains("小美"));
        assertTrue(AppRun.texts(shares).contains("已服务"));
        java.util.List<String> slots = AppRun.texts(shares);
        // Each 价格 label must be followed by an amount with two decimals, as in 35.00; a 价格 at the
        // very end of the texts makes get(i + 1) throw and fails the test.
        for (int i = 0; i < slots.size(); i++) {
            if (slots.get(i).equals("价格")) {
                assertTrue(slots.toString(), slots.get(i + 1).matches("\\d+\\.\\d\\d"));   // a member's 价格, no empty slot's
            }
        }
        // ll_beauty_whole_left is the balance block; tapping it opens the withdrawal screen.
        click(inList(whole.findViewById(R.id.rc_beauty_whole_recycler_view), R.id.ll_beauty_whole_left));   // the balance: its withdrawal
        assertEquals("88.50", ((LuckyCountActivity) AppRun.follow(whole)).tvTotalCount.getText().toString());
        // another user's are their own
        login("13900000601", "123456");
        Activity other = AppRun.tapHomeNav(tabs(), BeautyWholeActivity.class.getName());
        assertTrue(AppRun.texts(other).toString(), AppRun.texts(other).contains("顾客小林") && !AppRun.texts(other).contains("¥88.50"));
        clickText(other.getWindow().getDecorView(), "我的分享");
        assertTrue(!AppRun.texts(AppRun.follow(other)).contains("小美"));
        click(inList(other.findViewById(R.id.rc_beauty_whole_recycler_view), R.id.ll_beauty_whole_left));
        // The second user's withdrawal screen reads 0.00, so the balance shown there is per user.
        assertEquals("0.00", ((LuckyCountActivity) AppRun.follow(other)).tvTotalCount.getText().toString());
    }

    @Test
    public void MINE_PARTNER_UPGRADE() throws Exception {
        Activity partner = fromMemberCentre("合伙人");
        // findViewWithTag compares with equals, so the boxed Integer 1 finds the view tagged with
        // the number 1.
        click(partner.getWindow().getDecorView().findViewWithTag(1));   // 升级: the levels here
        Activity upgrade = AppRun.follow(partner);
        assertEquals(PartnerUpgradeActivity.class, upgrade.getClass());
        click(upgrade.findViewById(R.id.tv_buy_btn));
        // With no level picked, the buy button only shows this toast and opens nothing.
        assertTrue(ShadowToast.showedToast("请选择升级合伙人"));
        clickText(upgrade.getWindow().getDecorView(), "市级合伙人");
        click(upgrade.findViewById(R.id.tv_buy_btn));
        Activity cashier = AppRun.follow(upgrade);
        assertEquals(PayOrderAty.class, cashier.getClass());
        // The cashier's intent carries the order number under order_number; Backend.order returns
        // what the server stored for it.
        JsonObject order = Backend.order(cashier.getIntent().getStringExtra("order_number"));
        assertEquals("2999", order.get("money").getAsString());   // the level's price
        assertEquals("市级合伙人", order.get("title").getAsString());
        // markPaid settles the order on the server without going through the cashier.
        Backend.markPaid(order.get("orderNumber").getAsString());   // paid by WeChat Pay
        // The partner screen is opened afresh from the tabs so it loads after the payment.
        Activity again = fromMemberCentre("合伙人");
        assertTrue(AppRun.texts(again).toString(), AppRun.texts(again).contains("市级合伙人"));   // the level bought
    }

    @Test
    public void UI_MEMBERCENTER_MINE_MEMBER_CENTER() throws Exception {
        MainTabAty main = tabs();
        click(main.findViewById(R.id.tab_bottom_Item03));   // 会员
        // 500.00 is the signed-in user's wallet, shown on the member tab.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("500.00"));   // the wallet balance of the logged-in user
        click(inList(main.findViewById(R.id.rcplatform_vip_rcyview), R.id.btn_share_op));   // 分享
        // SharePop keeps its popup in a static field, which is how the test reaches it.
        assertTrue(SharePop.sharePopupWindow.isShowing());
        // the member centre (home nav 会员中心) of another user: that user's wallet, D币 and M豆
        login("13900000005", "123456");
        // Here tapHomeNav is given a fragment class name; the activity returned hosts that
        // fragment.
        Activity centre = AppRun.tapHomeNav(tabs(), com.zennerel.client.center.member.fragment.MemberCenterFragment.class.getName());
        assertTrue(AppRun.texts(centre).toString(), AppRun.texts(centre).containsAll(java.util.Arrays.asList("¥800.00", "¥60.00", "¥30.00")));
        assertEquals("钱包余额", G2AccountTest.caption(centre.findViewById(R.id.tv_left_textView)));
        assertEquals("D币", G2AccountTest.caption(centre.findViewById(R.id.tv_middle_textView)));
        assertEquals("M豆", G2AccountTest.caption(centre.findViewById(R.id.tv_right_textView)));
        assertEquals("¥30.00", ((TextView) centre.findViewById(R.id.tv_right_textView)).getText().toString());
        click(centre.findViewById(R.id.ll_member_right));   // M豆: its page reads the same figure
        Activity md = AppRun.follow(centre);
        // The M豆 page shows the figure without ¥ and must match the ¥30.00 on the centre.
        assertEquals("30.00", ((TextView) md.findViewById(R.id.tv_my_balance)).getText().toString());
    }

    @Test
    public void UI_INCOME() throws Exception {
        // memberIntro opens the intro screen through its static start method.
        PlatformMemberIntroductionAty intro = memberIntro();
        clickText(row(intro.rvMemberMenuDesc, "推广会员"), "推广会员");
        PromotionMemberAty promotion = (PromotionMemberAty) AppRun.follow(intro);
        assertTrue(AppRun.texts(promotion).toString(), AppRun.texts(promotion).contains("59.10元"));
        // The content description is checked so the image button names what it opens.
        assertEquals("我的收益", promotion.ibWithdraw.getContentDescription());   // its picture reads what it opens
        click(promotion.ibWithdraw);   // the income it can take out
        Activity income = AppRun.follow(promotion);
        assertTrue(AppRun.texts(income).toString(), AppRun.texts(income).contains("总收入 59.10 元"));   // 39.80 + 14.90 + 4.40
        // Three income records make up the 59.10 total.
        assertEquals(3, ((MemberIncomeAty) income).memberIncomeAdapter.getData().size());
        assertEquals("59.10", ((MemberIncomeAty) income).tvBalance.getText().toString());   // the member's own income, not the wallet (500.00)
        assertEquals("可提现余额", G2AccountTest.caption(((MemberIncomeAty) income).tvBalance));
        login("13900000601", "123456");   // another user has none of it
        PlatformMemberIntroductionAty hers = memberIntro();
        clickText(row(hers.rvMemberMenuDesc, "推广会员"), "推广会员");
        Activity none = AppRun.follow(hers);
        // With no income the screen reads 0.00元 and the withdraw button is not shown at all.
        assertTrue(AppRun.texts(none).toString(), AppRun.texts(none).contains("0.00元") && !((PromotionMemberAty) none).ibWithdraw.isShown());
        // 拼团好友 came by 老用户's invitation link (INV888) and buys 平台会员 (199.00) with that code: 老用户's 推广会员, none before, gains its share
        login("13700000002", "123456");
        PlatformMemberIntroductionAty his = memberIntro();
        clickText(row(his.rvMemberMenuDesc, "推广会员"), "推广会员");
        Activity before = AppRun.follow(his);
        assertTrue(AppRun.texts(before).toString(), AppRun.texts(before).contains("0.00元") && !((PromotionMemberAty) before).ibWithdraw.isShown());
        // The invitation link goes on the clipboard before login so the login can read its code.
        android.content.ClipboardManager clip = (android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        clip.setPrimaryClip(android.content.ClipData.newPlainText(null, "https://wap.example/share?a=1&autocode=INV888"));
        login("13800000041", "123456");
        // Clearing the clipboard right after login keeps later logins from binding to the same
        // code.
        clip.setPrimaryClip(android.content.ClipData.newPlainText(null, ""));   // the link used: later logins bind no one
        tabs();   // the home first, as UI_MEMBER's buyer
        PlatformMemberIntroductionAty buyer = memberIntro();
        click(buyer.btnPayFirst);   // 马上购买
        // The latest dialog is the invitation-code dialog that 马上购买 opened.
        ServiceDetailFlipDialog code = (ServiceDetailFlipDialog) ShadowDialog.getLatestDialog();
        AppRun.type(code.etInvitationCode, "INV888");
        click(code.tvConfirmDialog);
        Activity confirm = AppRun.follow(buyer);
        click(confirm.findViewById(R.id.confirm_order_TvSubim));   // 提交订单
        Activity memberCashier = AppRun.follow(confirm);
        // pay_order_TvToPay pays from the wallet and opens the password dialog filled next.
        click(memberCashier.findViewById(R.id.pay_order_TvToPay));   // from the wallet
        payPassword("123456");
        login("13700000002", "123456");
        his = memberIntro();
        clickText(row(his.rvMemberMenuDesc, "推广会员"), "推广会员");
        PromotionMemberAty after = (PromotionMemberAty) AppRun.follow(his);
        // The inviter's share is 20% of 199.00: 199.00 × 0.2 = 39.80.
        assertTrue(AppRun.texts(after).toString(), AppRun.texts(after).contains("39.80元"));   // 20% of 199.00
        click(after.ibWithdraw);
        Activity hisIncome = AppRun.follow(after);
        assertEquals(1, ((MemberIncomeAty) hisIncome).memberIncomeAdapter.getData().size());
        // The buyer's phone is shown with its middle digits as asterisks.
        assertTrue(AppRun.texts(hisIncome).toString(), AppRun.texts(hisIncome).containsAll(java.util.Arrays.asList("推荐会员收益", "拼团好友", "138****0041", "平台会员", "¥39.80")));
        // 顾客小林 names 测试用户 as referrer in 个人中心; 测试用户's friends then list 顾客小林
        login("13900000601", "123456");
        Activity centre = AppRun.tapHomeNav(tabs(), ShoppingPersonalCenterActivity.class.getName());
        assertTrue(AppRun.texts(centre).toString(), !AppRun.texts(centre).contains("235.00"));   // sales are each user's own
        clickText(centre.getWindow().getDecorView(), "我的推荐人");
        ProxyMyReferrerActivity referrer = (ProxyMyReferrerActivity) AppRun.follow(centre);
        // The referrer field starts empty for a user who has named none.
        assertEquals("", referrer.etReferrerMobile.getText().toString());
        AppRun.type(referrer.etReferrerMobile, "13800000000");
        click(referrer.btnConfirm);
        // A finishing screen shows the referrer was accepted and the form closed.
        assertTrue(referrer.isFinishing());
        clickText(centre.getWindow().getDecorView(), "我的推荐人");
        // Reopening the screen reads the stored referrer back.
        assertEquals("13800000000", ((ProxyMyReferrerActivity) AppRun.follow(centre)).etReferrerMobile.getText().toString());
        login("13800000000", "123456");
        centre = AppRun.tapHomeNav(tabs(), ShoppingPersonalCenterActivity.class.getName());
        assertTrue(AppRun.texts(centre).toString(), AppRun.texts(centre).contains("235.00"));   // retail sales 99.00 + 136.00
        assertTrue(AppRun.texts(centre).contains("测试用户"));
        clickText(centre.getWindow().getDecorView(), "我的成员");
        MemberFriendListAty friends = (MemberFriendListAty) AppRun.follow(centre);
        // Exactly one friend is listed, the user who just named this account.
        assertEquals(1, friends.adapter.getData().size());
        assertEquals("顾客小林", friends.adapter.getData().get(0).nickName);
        // getGlobalVisibleRect returns false when no part of the view lies inside the window, so
        // this checks the level selector is on screen.
        assertTrue("选择等级 outside the window", friends.showPopWindowLienar.getGlobalVisibleRect(new android.graphics.Rect()));   // 选择等级 (no levels here: not clickable) in the window
        click(friends.tvRightButton);   // 我的推荐人, under the list
        assertEquals(ProxyMyReferrerActivity.class, AppRun.follow(friends).getClass());
        click(friends.findViewById(R.id.ll_back));   // 返回
        assertTrue(friends.isFinishing());
        click(centre.findViewById(R.id.rel_my_income));   // 我的收益
        Activity profit = AppRun.follow(centre);
        assertEquals(NewRetailActivity.class, profit.getClass());
        assertTrue(AppRun.texts(profit).toString(), AppRun.texts(profit).contains("31.00"));   // 18.60 + 12.40
        // AppRun.texts keeps layout order: the first two rows read figure then title, the third
        // title then figure, and each list must match exactly.
        assertEquals(java.util.Arrays.asList("31.00", "累计收益(元)>"), AppRun.texts(profit.findViewById(R.id.linear_pay_back)));   // each row its own figure and title
        assertEquals(java.util.Arrays.asList("8.80", "ABC红包(元)>"), AppRun.texts(profit.findViewById(R.id.linear_wait_pay_back)));
        assertEquals(java.util.Arrays.asList("累计待月结收益(元)>", "9.90"), AppRun.texts(profit.findViewById(R.id.linear_voucher)));
        int[] rows = {R.id.linear_pay_back, R.id.linear_wait_pay_back, R.id.linear_voucher};
        String[] behind = {"推荐会员收益", "ABC红包奖励", "代理月结收益"};   // the rows behind each figure
        // Each row is tapped in turn and its screen must show the label of the records behind its
        // figure; rows and behind are paired by index.
        for (int i = 0; i < rows.length; i++) {
            click(profit.findViewById(rows[i]));
            assertTrue(behind[i], AppRun.texts(AppRun.follow(profit)).contains(behind[i]));
        }
        click(profit.findViewById(R.id.btn_transfer_wallet));   // 转入钱包: the income moves into the wallet
        com.zennerel.client.ui.activity.walletmodule.TransferMDDAty move = (com.zennerel.client.ui.activity.walletmodule.TransferMDDAty) AppRun.follow(profit);
        assertEquals("可提现回款余额31.00元", move.tvCurrentBalance.getText().toString());
        // The wallet balance is read before the transfer so the expected balance can be worked out
        // from it.
        String wallet = Backend.account("13800000000").get("balance").getAsString();
        AppRun.type(move.etEnterAmount, "5");
        AppRun.type(move.etEnterAmount, ".");   // the digits deleted down to the point: no amount, not the 5 before
        click(move.confirmTransferBtn);
        // An amount that is only a point is refused with this toast and nothing moves.
        assertEquals("请输入有效金额", ShadowToast.getTextOfLatestToast());
        AppRun.type(move.etEnterAmount, "20");
        click(move.confirmTransferBtn);
        // dialog_common_TvRight confirms the transfer in the common dialog.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        AppRun.follow(move);
        // The wallet must grow by exactly the 20 moved: a wallet of 500.00 would read 520.00,
        // formatted with the default locale set before each test.
        assertEquals(String.format("%.2f", Double.parseDouble(wallet) + 20), Backend.account("13800000000").get("balance").getAsString());
        click(centre.findViewById(R.id.rel_my_income));
        // 31.00 less the 20.00 moved leaves 11.00 withdrawable.
        assertEquals("11.00", ((NewRetailActivity) AppRun.follow(centre)).tvCanWithdrawBalance.getText().toString());
        // store income: 测试用户 pays 30 at 丽人美容店, whose owner opens 我的店铺 → 门店收益
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));   // the scan beep
        // G6MerchantTest.scan feeds this QR content to the scanner and returns the pay screen it
        // leads to.
        ToMerchantPayAty pay = (ToMerchantPayAty) G6MerchantTest.scan("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=A3");
        AppRun.type(pay.etEnterAmount, "30");
        click(pay.toPayBtn);
        // tv_dialog_confirm accepts the amount in the confirm dialog before the cashier opens.
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        Activity cashier = AppRun.follow(pay);
        click(cashier.findViewById(R.id.pay_order_TvToPay));
        payPassword("123456");
        // The store owner's account signs in to see the income the payment produced.
        login("13900000602", "123456");
        Activity store = AppRun.tapHomeNav(tabs(), MyStoreActivity.class.getName());
        clickText(store.getWindow().getDecorView(), "门店收益");
        Activity storeIncome = AppRun.follow(store);
        assertTrue(AppRun.texts(storeIncome).toString(), AppRun.texts(storeIncome).contains("总收入 30.00 元"));
        assertEquals("30.00", ((MemberIncomeAty) storeIncome).tvBalance.getText().toString());
        // No 升级等级 on the page shows the store income screen without the member block.
        assertFalse(AppRun.texts(storeIncome).toString(), AppRun.texts(storeIncome).contains("升级等级"));   // the member's own block
        click(storeIncome.findViewById(R.id.btn_income_withdraw));   // the withdraw page: the owner's bound card and when it arrives
        com.zennerel.client.ui.activity.BankCardWithdrawActivity card = (com.zennerel.client.ui.activity.BankCardWithdrawActivity) AppRun.follow(storeIncome);
        assertEquals("建设银行(0602)", card.tvWhichBankCard.getText().toString());
        assertEquals("1.提现后1-3个工作日到账，请注意查收", card.tvDesc.getText().toString());
        // 陈经理's friends by level: 周小姐 at the first; the second, with no one, shows no one
        login("13900000711", "123456");
        // GoddessFriendListAty::start is the start method; started supplies the calling activity
        // and follows the intent.
        com.zennerel.client.ui.activity.GoddessFriendListAty friendsByLevel = (com.zennerel.client.ui.activity.GoddessFriendListAty) started(com.zennerel.client.ui.activity.GoddessFriendListAty::start);
        assertEquals("周小姐", friendsByLevel.adapter.getData().get(0).nickname);
        click(friendsByLevel.findViewById(R.id.ll_is_show_popup_window));
        clickText(row(friendsByLevel.rvServiceList, "二级好友"), "二级好友");
        assertEquals("二级好友", friendsByLevel.tvSelectedItem.getText().toString());
        // The second level lists nobody, so the adapter is empty after the switch.
        assertEquals(0, friendsByLevel.adapter.getData().size());
    }

    /**
     * The member intro page of the signed-in user, opened as the payment confirm screen's 开通会员享D值礼包 opens it
     * for a user who is no member (the confirm screen, reached through a merchant's scan of the user's payment code, leaves
     * the code screen polling on under the test's clock, and its further confirm screens come between every screen after).
     */
    static PlatformMemberIntroductionAty memberIntro() {
        // The cast fails with ClassCastException if the start method opens a different screen.
        return (PlatformMemberIntroductionAty) started(PlatformMemberIntroductionAty::start);
    }

    /** The member centre's 升级>: the levels' page (the WebView shows it) and the purchase its link for level opens. */
    static Activity memberLevel(String level) throws IOException {
        MainTabAty main = tabs();
        // The member tab must be selected so the 升级> row is in its list.
        click(main.findViewById(R.id.tab_bottom_Item03));   // 会员
        clickText(row(main.findViewById(R.id.rcplatform_vip_rcyview), "升级>"), "升级>");
        NoTitleWebAty web = (NoTitleWebAty) AppRun.follow(main);
        // The web screen's mWebView holds the android WebView as its first child; its last loaded
        // URL is the levels page.
        android.webkit.WebView shown = (android.webkit.WebView) web.mWebView.getChildAt(0);
        String page = browse(Shadows.shadowOf(shown).getLastLoadedUrl());
        // The anchor text must be level followed by a space, so a level that is only the start of
        // a longer name does not pick that name's link; level goes into the pattern as is.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\">" + level + " ").matcher(page);
        // On failure the whole page is the message, showing which links it held.
        assertTrue(page, link.find());
        // Calling the client's shouldOverrideUrlLoading does what a tap on the link does in a real
        // WebView: the app's client decides which screen to open.
        Shadows.shadowOf(shown).getWebViewClient().shouldOverrideUrlLoading(shown, link.group(1));   // the WebView opens the link tapped
        return AppRun.follow(web);
    }

    @Test
    public void UI_MEMBER() throws Exception {
        // 测试用户 came by 老用户's invitation link (its code bound at login), and opens the app's home first
        ((android.content.ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(android.content.Context.CLIPBOARD_SERVICE))
                .setPrimaryClip(android.content.ClipData.newPlainText(null, "https://wap.example/share?a=1&autocode=INV888"));
        // The clipboard's code is read at this login, binding the user to the inviter.
        login("13800000000", "123456");
        // The home tabs open first, as a user sees them after login.
        tabs();
        // the intro page: the platform membership, its rights, and the seniority card's page among them
        PlatformMemberIntroductionAty intro = memberIntro();
        assertEquals("平台会员", intro.tvServiceName.getText().toString());
        assertTrue(AppRun.texts(intro).toString(), AppRun.texts(intro).contains("马上购买"));
        // its modules open their own pages: 会员礼包's gift and how it is had
        clickText(row(intro.rvMemberMenuDesc, "会员礼包"), "会员礼包");
        Activity gift = AppRun.follow(intro);
        assertTrue(AppRun.texts(gift).toString(), AppRun.texts(gift).contains("面部护理体验一次、精油小样一份"));
        // 马上购买 asks for an invitation code: the inviter's is offered, an unknown one is refused, a typed valid one
        // opens the order of the member card, which 提交订单 makes
        click(intro.btnPayFirst);
        ServiceDetailFlipDialog code = (ServiceDetailFlipDialog) ShadowDialog.getLatestDialog();
        // The hint offers the bound inviter's code; the field itself stays empty.
        assertEquals("INV888", code.etInvitationCode.getHint().toString());
        AppRun.type(code.etInvitationCode, "NOPE01");
        click(code.tvConfirmDialog);   // 确定
        // An unknown code keeps the dialog open with its error line shown and opens no screen.
        assertTrue(code.tvInvitationCodeNotExist.isShown());
        assertEquals("邀请码不存在", code.tvInvitationCodeNotExist.getText().toString());
        AppRun.type(code.etInvitationCode, "INV888");
        click(code.tvConfirmDialog);
        Activity confirm = AppRun.follow(intro);
        assertEquals(ConfirmOrderAty.class, confirm.getClass());
        assertTrue(AppRun.texts(confirm).toString(), AppRun.texts(confirm).contains("平台会员") && AppRun.texts(confirm).contains("推荐人：老用户(13700000002)"));
        click(confirm.findViewById(R.id.confirm_order_TvSubim));   // 提交订单
        // follow returns the cashier started by 提交订单; its order_number extra names the order on
        // the server.
        JsonObject memberOrder = Backend.order(AppRun.follow(confirm).getIntent().getStringExtra("order_number"));
        assertEquals("199.00", memberOrder.get("money").getAsString());
        assertEquals("平台会员", memberOrder.getAsJsonObject("goods").get("title").getAsString());
        // The order keeps the invitation code it was bought with.
        assertEquals("INV888", memberOrder.get("code").getAsString());
        clickText(row(intro.rvMemberMenuDesc, "美丽会员"), "美丽会员");
        NoTitleWebAty cards = (NoTitleWebAty) AppRun.follow(intro);
        android.webkit.WebView cardsShown = (android.webkit.WebView) cards.mWebView.getChildAt(0);
        String cardsPage = browse(Shadows.shadowOf(cardsShown).getLastLoadedUrl());
        java.util.regex.Matcher cardLink = java.util.regex.Pattern.compile("href=\"([^\"]+)\">美丽会员年卡 ").matcher(cardsPage);
        assertTrue(cardsPage, cardLink.find());
        // Same link handling as memberLevel, for the card page's link.
        Shadows.shadowOf(cardsShown).getWebViewClient().shouldOverrideUrlLoading(cardsShown, cardLink.group(1));   // the WebView opens the link tapped
        PurchaseAmericanMemberActivity card = (PurchaseAmericanMemberActivity) AppRun.follow(cards);
        assertTrue(AppRun.texts(card).toString(), AppRun.texts(card).contains("美丽会员年卡") && AppRun.texts(card).contains("¥365.00"));
        click(card.tvChooseBeauty);   // 请选择门店
        Activity stores = AppRun.follow(card);
        clickText(stores.getWindow().getDecorView(), "门店2");
        // The store list's result is handed back to the card screen by hand, as the reply to the
        // store list's intent.
        Shadows.shadowOf(card).receiveResult(stores.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(stores).getResultIntent());
        click(card.btnMemberCardPay);
        // The card's order carries its listed price, 365.00.
        assertEquals("365.00", Backend.order(AppRun.follow(card).getIntent().getStringExtra("order_number")).get("money").getAsString());
        Activity buy = memberLevel("平台会员");
        assertEquals(PurchasePlatformMemberActivity.class, buy.getClass());
        assertTrue(AppRun.texts(buy).toString(), AppRun.texts(buy).contains("平台会员"));
        click(buy.findViewById(R.id.btn_member_card_pay));   // 立即支付
        Activity cashier = AppRun.follow(buy);
        assertEquals(PayOrderAty.class, cashier.getClass());
        assertEquals("199.00", Backend.order(cashier.getIntent().getStringExtra("order_number")).get("money").getAsString());
        click(cashier.findViewById(R.id.pay_order_TvToPay));   // from the wallet
        payPassword("123456");
        // paid: the level is the user's
        Activity again = memberLevel("平台会员");
        // After paying, the levels page's link for the same level opens a screen saying the user
        // is already a member.
        assertTrue(AppRun.texts(again).toString(), AppRun.texts(again).contains("您已成为平台会员"));
        // a member: 平台经纪人 is the level's upgrade, paid as the first buy is
        Activity upgrade = memberLevel("平台经纪人");
        click(upgrade.findViewById(R.id.btn_member_card_pay));   // 立即支付
        android.app.Dialog sure = ShadowDialog.getLatestDialog();
        // The expected text has a line break between its two sentences.
        assertTrue(AppRun.texts(sure.getWindow().getDecorView()).toString(), AppRun.texts(sure.getWindow().getDecorView()).contains("您已是平台会员\n确定升级为平台经纪人吗?"));
        click(sure.findViewById(R.id.dialog_common_TvRight));   // 立即升级
        Activity upCashier = AppRun.follow(upgrade);
        JsonObject upgradeOrder = Backend.order(upCashier.getIntent().getStringExtra("order_number"));
        // The upgrade order carries the upgrade's price, not the first level's 199.00.
        assertEquals("999.00", upgradeOrder.get("money").getAsString());
        assertEquals("平台经纪人", upgradeOrder.getAsJsonObject("goods").get("title").getAsString());
        MainTabAty main = tabs();
        click(main.findViewById(R.id.tab_bottom_Item03));
        // The member tab now names the level held.
        assertTrue(AppRun.texts(main).toString(), AppRun.texts(main).contains("平台会员"));
    }

    @Test
    public void UI_AGENT() throws Exception {
        // the agent programme (home nav 代理权益): totals and the agent's identity, then its rows
        Activity interest = AppRun.tapHomeNav(tabs(), AgentInterestActivity.class.getName());
        assertTrue(AppRun.texts(interest).toString(), AppRun.texts(interest).contains("¥186.60"));   // 120.00 + 66.60
        assertTrue(AppRun.texts(interest).contains("广州市天河区 区县代理"));
        assertEquals("累计收入", G2AccountTest.caption(((AgentInterestActivity) interest).tvCumulativeIncome));
        assertEquals("可提现余额", G2AccountTest.caption(((AgentInterestActivity) interest).tvWithdrawalAmount));
        clickText(interest.getWindow().getDecorView(), "直推代理");
        DirectPushAgentActivity agents = (DirectPushAgentActivity) AppRun.follow(interest);
        // Two agents are listed under the user.
        assertEquals(2, agents.adapter.getData().size());
        clickText(interest.getWindow().getDecorView(), "推广创客");
        PromoteMakerRevenueActivity makers = (PromoteMakerRevenueActivity) AppRun.follow(interest);
        assertEquals("¥186.60", makers.tvTotalCount.getText().toString());
        RevenueDetailFragment detail = null;
        // The loop keeps the last RevenueDetailFragment attached; if there is none, detail stays
        // null and the next line throws NullPointerException.
        for (android.support.v4.app.Fragment f : makers.getSupportFragmentManager().getFragments()) {
            if (f instanceof RevenueDetailFragment) detail = (RevenueDetailFragment) f;
        }
        assertEquals(2, detail.adapter.getData().size());
        assertEquals("广州市天河区", makers.tvAgentName.getText().toString());   // the agent's own area
        // AppRun.tap is the same tap click uses; frames lets the drawer finish sliding in.
        AppRun.tap(makers.findViewById(R.id.tv_right_button));   // 筛选: the filter drawer slides in with its three categories
        frames(makers);
        assertEquals(java.util.Arrays.asList("我的代理", "我的好友", "时间"), AppRun.texts(makers.lvFirstItem));
        // getCheckedItemPosition reads the ListView's choice state, so 0 means the first category
        // is marked.
        assertEquals(0, makers.lvFirstItem.getCheckedItemPosition());   // the first category is marked on opening
        clickText(makers.lvFirstItem, "我的好友");
        clickText(makers.lvNextTag2, "王创客");   // one friend: 确定 closes the drawer on his total and row only
        assertEquals(1, makers.lvFirstItem.getCheckedItemPosition());   // the category opened and the friend picked are marked
        // The friend's checked position must equal his index among the list's texts.
        assertEquals(AppRun.texts(makers.lvNextTag2).indexOf("王创客"), makers.lvNextTag2.getCheckedItemPosition());
        AppRun.tap(makers.findViewById(R.id.btn_confirm));
        frames(makers);
        // 确定 closes the drawer once the choice is applied.
        assertFalse(makers.drawerLayout.isDrawerVisible(makers.rightContainerLinear));
        assertEquals("¥66.60", makers.tvTotalCount.getText().toString());
        assertEquals(1, detail.adapter.getData().size());
        assertEquals("王创客", detail.adapter.getData().get(0).realName);
        AppRun.tap(makers.findViewById(R.id.tv_right_button));   // 今天: none of his, the day shown as 统计时间
        frames(makers);
        clickText(makers.lvFirstItem, "时间");
        assertEquals(java.util.Arrays.asList("全部", "今天", "本周", "本月", "本季", "本年", "起始日期", "结束日期"), AppRun.texts(makers.lvNextTag3));
        clickText(makers.lvNextTag3, "今天");
        AppRun.tap(makers.findViewById(R.id.btn_confirm));
        frames(makers);
        assertEquals("¥0.00", makers.tvTotalCount.getText().toString());
        // LocalDate.now reads the JVM's clock and default zone, and toString gives the ISO form
        // the period line is compared with.
        String today = java.time.LocalDate.now().toString();
        assertTrue(makers.tvStatisticsPeriod.isShown());
        assertEquals("统计时间：" + today + " 至 " + today, makers.tvStatisticsPeriod.getText().toString());
        AppRun.tap(makers.findViewById(R.id.tv_right_button));   // a start date (完成 takes the wheels' day) without an end date
        frames(makers);
        AppRun.tap(makers.tvFromTime);
        // tv_finish takes the day shown on the date wheels as the start date.
        AppRun.tap(makers.findViewById(R.id.tv_finish));
        AppRun.tap(makers.findViewById(R.id.btn_confirm));
        // A start date without an end date is refused with this toast, and the drawer stays open.
        assertTrue(ShadowToast.showedToast("请完善结束时间"));
        assertTrue(makers.drawerLayout.isDrawerVisible(makers.rightContainerLinear));
        // btn_clear resets the choices, marking 全部 again.
        AppRun.tap(makers.findViewById(R.id.btn_clear));   // 重置 → 确定: all again
        assertEquals(0, makers.lvNextTag3.getCheckedItemPosition());   // 全部 marked again
        AppRun.tap(makers.findViewById(R.id.btn_confirm));
        frames(makers);
        assertEquals("¥186.60", makers.tvTotalCount.getText().toString());
        assertEquals(2, detail.adapter.getData().size());
        assertFalse(makers.tvStatisticsPeriod.isShown());
        AppRun.tap(makers.findViewById(R.id.tv_right_button));   // 今天 again, then a start date alone and the drawer closed: 全部 marked, and 确定 shows all
        frames(makers);
        clickText(makers.lvFirstItem, "时间");
        clickText(makers.lvNextTag3, "今天");
        AppRun.tap(makers.findViewById(R.id.btn_confirm));
        frames(makers);
        assertEquals("¥0.00", makers.tvTotalCount.getText().toString());
        AppRun.tap(makers.findViewById(R.id.tv_right_button));
        frames(makers);
        AppRun.tap(makers.tvFromTime);
        AppRun.tap(makers.findViewById(R.id.tv_finish));
        // Tapping the filter button while the drawer is open closes it without 确定, leaving the
        // start date unapplied.
        AppRun.tap(makers.findViewById(R.id.tv_right_button));
        frames(makers);
        assertFalse(makers.drawerLayout.isDrawerVisible(makers.rightContainerLinear));
        AppRun.tap(makers.findViewById(R.id.tv_right_button));
        frames(makers);
        assertEquals(0, makers.lvNextTag3.getCheckedItemPosition());
        AppRun.tap(makers.findViewById(R.id.btn_confirm));
        frames(makers);
        assertEquals("¥186.60", makers.tvTotalCount.getText().toString());
        clickText(interest.getWindow().getDecorView(), "直推商家");
        DirectPushMerchantActivity merchants = (DirectPushMerchantActivity) AppRun.follow(interest);
        assertEquals("丽人美容店", merchants.adapter.getData().get(0).merName);
        // the application: 周小姐, whom the agent 陈经理 invited, opens the member centre's 申请代理; the rules' 同意 opens the form
        login("13900000712", "123456");
        Activity none = AppRun.tapHomeNav(tabs(), AgentInterestActivity.class.getName());   // no agent yet
        // No agent identity shows for a user who has not applied.
        assertTrue(AppRun.texts(none).toString(), !AppRun.texts(none).toString().contains("区县代理"));
        clickText(none.getWindow().getDecorView(), "直推商家");   // no merchant of hers
        assertEquals(0, ((DirectPushMerchantActivity) AppRun.follow(none)).adapter.getData().size());
        // the agents' service, bought with his agent code: its order page shows it, and 提交订单 takes its order at its price to the cashier
        com.zennerel.client.ui.activity.ServiceDetailAty service = G2AccountTest.result(G2AccountTest.search("代理专享体验卡"));
        click(service.mTvAppoi);
        View codeDialog = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        TextView codeError = codeDialog.findViewById(R.id.tv_invitation_code_not_exist);
        // The error line is hidden before any attempt.
        assertFalse(codeError.isShown());   // no error before 确定
        click(codeDialog.findViewById(R.id.tv_ok_dialog));   // 确定 with nothing typed: the error line says why
        assertTrue(codeError.isShown());
        assertEquals("邀请码不存在", codeError.getText().toString());
        AppRun.type(codeDialog.findViewById(R.id.et_invitation_code), "DL10711");
        click(codeDialog.findViewById(R.id.tv_ok_dialog));
        ConfirmOrderAty order = (ConfirmOrderAty) AppRun.follow(service);
        assertTrue(AppRun.texts(order).toString(), AppRun.texts(order).contains("代理专享体验卡") && AppRun.texts(order).contains("推荐人：陈经理(13900000711)"));
        click(order.findViewById(R.id.confirm_order_TvSubim));
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(order);
        // The cashier's mOrderNumber names the order on the server.
        assertEquals("299.00", Backend.order(cashier.mOrderNumber).get("money").getAsString());
        assertEquals("代理专享体验卡", Backend.order(cashier.mOrderNumber).getAsJsonObject("goods").get("serviceName").getAsString());
        assertTrue(AppRun.texts(cashier).toString(), AppRun.texts(cashier).contains("299.00"));
        Activity rule = fromMemberCentre("申请代理");
        assertEquals(AgentRuleActivity.class, rule.getClass());
        clickText(rule.getWindow().getDecorView(), "同意协议");
        FillAgentInfoActivity form = (FillAgentInfoActivity) AppRun.follow(rule);
        assertEquals("陈经理", form.etBusinessBroker.getText().toString());   // her inviter and his code, prefilled
        assertEquals("DL10711", form.etInviteCode.getText().toString());
        assertEquals("13900000712", form.etBusinessPhone.getText().toString());
        AppRun.type(form.etName, "周敏");
        AppRun.type(form.etIdCard, "440106199001011234");
        AppRun.type(form.etDetailStoreAddress, "东城路1号");
        click(form.findViewById(R.id.linear_choose_area));
        java.util.ArrayList<View> confirm = new java.util.ArrayList<>();
        // findViewsWithText collects every view in the popup whose text contains 确定, ignoring
        // case; the first found is tapped.
        CityPickerView.getInstance().popupWindow.getContentView().findViewsWithText(confirm, "确定", View.FIND_VIEWS_WITH_TEXT);
        click(confirm.get(0));   // the wheels' first entries, as the app's city file lists them
        // The area joins province, city and district as the wheels' first entries give them.
        assertEquals("北京市北京市东城区", form.tvAreaInfo.getText().toString());
        click(form.tvAgreeTheRule);
        WebSignatureAty sign = (WebSignatureAty) AppRun.follow(form);   // the e-signature page of this application
        android.webkit.WebView web = (android.webkit.WebView) sign.signatureViewWeb.getChildAt(0);
        String signUrl = Shadows.shadowOf(web).getLastLoadedUrl();
        // The signature page's URL names this application by id.
        assertTrue(signUrl, signUrl.startsWith("http://wap.example/agent/sign?id="));
        // the page (the WebView shows it): her application and its fee; its 确认签署 records the signature and leads to paying the fee
        String page = browse(signUrl);
        assertTrue(page, page.contains("周敏") && page.contains("代理费 2980.00"));
        // The link whose text begins with 确认签署 leads to the signing step.
        java.util.regex.Matcher link = java.util.regex.Pattern.compile("href=\"([^\"]+)\">确认签署").matcher(page);
        assertTrue(link.find());
        // The href is relative, so the host is put in front; browse returns the redirect target
        // instead of following it.
        String next = browse("http://wap.example" + link.group(1));
        assertTrue(next, next.startsWith("app://topay?"));
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, next);   // the WebView opens where the page sent it
        Activity fee = AppRun.follow(sign);
        assertEquals(PayOrderAty.class, fee.getClass());
        assertEquals("2980.00", Backend.order(fee.getIntent().getStringExtra("order_number")).get("money").getAsString());
        click(fee.findViewById(R.id.pay_order_TvToPay));   // from her wallet
        payPassword("123456");
        AgentApplicationResultActivity result = (AgentApplicationResultActivity) AppRun.follow(fee);
        assertEquals("周敏", result.tvAgentName.getText().toString());
        assertEquals("审核中", result.tvApplyStatusTitle.getText().toString());
        assertEquals("区县代理", result.tvApplyAgentName.getText().toString());
        // The referrer field shows the inviting agent's phone.
        assertEquals("13900000711", result.tvAgentReferrer.getText().toString());
        // 陈经理 reviews it: 代理权益 → 直推代理 → her row → 通过
        login("13900000711", "123456");
        Activity own = AppRun.tapHomeNav(tabs(), AgentInterestActivity.class.getName());
        assertEquals("¥70.00", ((AgentInterestActivity) own).tvCumulativeIncome.getText().toString());   // 50.00 left + 20.00 withdrawn
        assertEquals("¥50.00", ((AgentInterestActivity) own).tvWithdrawalAmount.getText().toString());
        clickText(own.getWindow().getDecorView(), "直推代理");
        DirectPushAgentActivity team = (DirectPushAgentActivity) AppRun.follow(own);
        assertEquals(1, team.adapter.getData().size());
        // The new application is listed as pending.
        assertEquals("待审核", team.adapter.getData().get(0).statusText);
        clickText(row(team.recyclerView, "周敏"), "周敏");
        AgentReviewActivity review = (AgentReviewActivity) AppRun.follow(team);
        assertEquals("440106199001011234", review.tvIdentityNumber.getText().toString());
        assertEquals("北京市东城区 区县代理", review.tvApplicationAgent.getText().toString());
        // A pending application offers only its two decisions, without the disabled notice.
        assertFalse(AppRun.texts(review).toString(), AppRun.texts(review).contains("该代理已被后台禁用"));   // a pending application: 拒绝/通过 only
        click(review.btnReviewPass);
        assertTrue(ShadowToast.showedToast("审核通过"));
        assertTrue(review.isFinishing());
        // The decision screen's result is passed back to the agent list by hand; idling lets the
        // list reload and show the new status.
        Shadows.shadowOf(team).receiveResult(review.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(review).getResultIntent());
        AppRun.idle();
        assertEquals("正常", team.adapter.getData().get(0).statusText);
        // 周小姐's application now reads 申请成功
        login("13900000712", "123456");
        // A lambda passes the start method; started provides the caller.
        AgentApplicationListActivity list = (AgentApplicationListActivity) started(from -> AgentApplicationListActivity.start(from));
        assertEquals("申请成功", list.adapter.getData().get(0).statusText);
        Activity hers = AppRun.tapHomeNav(tabs(), AgentInterestActivity.class.getName());   // her identity, from her approved application
        // The identity now comes from the approved application, not from the inviting agent's
        // area.
        assertTrue(AppRun.texts(hers).toString(), AppRun.texts(hers).contains("北京市东城区 区县代理") && !AppRun.texts(hers).contains("广州市天河区 区县代理"));
        clickText(hers.getWindow().getDecorView(), "推广创客");
        assertEquals("北京市东城区", ((PromoteMakerRevenueActivity) AppRun.follow(hers)).tvAgentName.getText().toString());
    }

    /** The home nav 美约荟: the beauty-card tabs (the card, the customers' projects) as the app hosts them. */
    static MeiRenHuiFragment meiYueHui() {
        // The home nav opens an activity hosting MeiRenHuiFragment in fg_base_carrier_container;
        // the fragment found there is returned.
        FragmentActivity host = (FragmentActivity) AppRun.tapHomeNav(tabs(), MeiRenHuiFragment.class.getName());
        // The cast fails if the container holds another fragment.
        return (MeiRenHuiFragment) host.getSupportFragmentManager().findFragmentById(R.id.fg_base_carrier_container);
    }

    /**
     * 美约荟 with the card: a user without it sees the ad alone and buys the card there (WeChat Pay's notice), typing the
     * leader's phone in 手机号 where one is named; the class's stand-in keeps it.
     */
    static MeiRenHuiFragment cardHolder(String leader) {
        MeiRenHuiFragment mlf = meiYueHui();
        // The ad shows only to a user without the card; a holder's screen is returned as it is.
        if (mlf.rlAd.isShown()) {
            // While the ad shows, the card's own content root must be hidden.
            assertFalse(mlf.llMlfRoot.isShown());
            click(mlf.getView().findViewById(R.id.btn_ad_op));   // 购买美约荟臻选卡
            Activity buy = AppRun.follow(mlf.getActivity());
            // leader is typed only when given; null leaves 手机号 empty.
            if (leader != null) AppRun.type(((PurchaseMeiLiFangCardActivity) buy).etPartnerPhone, leader);
            click(buy.findViewById(R.id.btn_member_card_pay));
            PayOrderAty cashier = (PayOrderAty) AppRun.follow(buy);
            // The card's order is for 399.00.
            assertEquals("399.00", Backend.order(cashier.mOrderNumber).get("money").getAsString());
            // The order is marked paid on the server without going through the cashier.
            Backend.markPaid(cashier.mOrderNumber);
            // The screen is opened again so it reflects the card just bought.
            mlf = meiYueHui();
        }
        return mlf;
    }

    /** 美约荟's 客户消费项目 tab, tapped: the customers' projects. */
    static MeiLiFangShapingFragment projects(MeiRenHuiFragment mlf) {
        // Tapping the tab title moves the pager to the second page.
        clickText(mlf.getView(), "客户消费项目");
        frames(mlf.getActivity());   // the pager slides to the tab's page
        // mFragments holds the tab pages in order; index 1 is the customers' projects page.
        return (MeiLiFangShapingFragment) mlf.mFragments.get(1);
    }

    /** Two frames of the screen drawn, as a phone draws them while a pager or drawer slides. */
    static void frames(Activity activity) {
        // The decor view is drawn into a bitmap of its own size twice, idling after each, so work
        // scheduled for the next frame, such as a slide, can advance.
        View screen = activity.getWindow().getDecorView();
        for (int frame = 0; frame < 2; frame++) {
            // A view with zero width or height makes createBitmap throw IllegalArgumentException,
            // so the screen must be laid out first.
            screen.draw(new android.graphics.Canvas(Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888)));
            AppRun.idle();
        }
    }

    @Test
    public void UI_MLF() throws Exception {
        // The first buyer names the default user's phone as leader when buying the card.
        login("13800000041", "123456");   // 拼团好友 buys the card naming 测试用户's phone
        cardHolder("13800000000");
        login("13800000000", "123456");
        // The default user buys the card with no leader named.
        cardHolder(null);
        click(tabs().findViewById(R.id.tab_bottom_Item05));   // the Mine tab: the app learns the user holds the card now
        Activity card = meiYueHui().getActivity();
        click(card.findViewById(R.id.rel_invite_friend));   // 邀请好友: the invite page, with the user's own code
        android.webkit.WebView invite = (android.webkit.WebView) ((NoTitleWebAty) AppRun.follow(card)).mWebView.getChildAt(0);
        // The invite page must carry the user's own code.
        assertTrue(browse(Shadows.shadowOf(invite).getLastLoadedUrl()).contains("邀请码：13800000000"));
        click(card.findViewById(R.id.tv_all_privilege));   // 全部权益
        android.webkit.WebView rights = (android.webkit.WebView) ((NoTitleTransparentWebAty) AppRun.follow(card)).mWebView.getChildAt(0);
        assertTrue(browse(Shadows.shadowOf(rights).getLastLoadedUrl()).contains("全部权益"));
        TextView myIncome = card.findViewById(R.id.tv_my_income);
        assertEquals("155.50", myIncome.getText().toString());   // the user's MLF income, summed
        assertEquals("我的收入", G2AccountTest.caption(myIncome));
        click(card.findViewById(R.id.linear_my_income));   // 我的收入
        MeiLiFangIncomeActivity income = (MeiLiFangIncomeActivity) AppRun.follow(card);
        assertEquals("155.50", income.tvMyBalance.getText().toString());   // 120.00 + 35.50
        assertEquals(2, income.adapter.getData().size());
        click(card.findViewById(R.id.linear_my_team));   // 我的团队
        MLFTeamListAty team = (MLFTeamListAty) AppRun.follow(card);
        // Three friends are listed on the team page.
        assertEquals(3, team.adapter.getData().size());   // 直推好友: 拼团好友 beside the seed's two
        assertEquals("拼团好友", team.adapter.getData().get(2).nickName);
        // The card's team count must equal the number of friends the team page lists.
        assertEquals(String.valueOf(team.adapter.getData().size()), ((TextView) card.findViewById(R.id.tv_my_team)).getText().toString());   // the card's 我的团队: the friends its page lists
        click(team.findViewById(R.id.ll_is_show_popup_window));   // 选择等级, under the list and inside the window
        clickText(row(team.rvServiceList, "间推好友"), "间推好友");
        assertEquals("间推好友", team.tvSelectedItem.getText().toString());
        // Switching to 间推好友 lists that level's friends, with the seeded one first.
        assertEquals("小周", team.adapter.getData().get(0).nickName);   // the seed's type-2 friend
        click(team.findViewById(R.id.ll_back));   // 返回
        assertTrue(team.isFinishing());
        MeiRenHuiFragment held = meiYueHui();
        click(held.getActivity().findViewById(R.id.iv_card_upgrade));   // 升级: the levels above the card held
        View levels = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        // find returns the level's name label; its parent row holds that level's checkbox.
        click(((View) find(levels, "美约荟尊享卡").getParent()).findViewById(R.id.cb_cause_item));
        clickText(levels, "确定");
        PurchaseMeiLiFangCardActivity upgrade = (PurchaseMeiLiFangCardActivity) AppRun.follow(held.getActivity());
        // A holder of the lower card is asked to confirm before upgrading.
        click(upgrade.btnMember);   // already 臻选会员: asks first
        click(upgrade.commonDialog.findViewById(R.id.dialog_common_TvRight));   // 立即升级
        // The upgrade order carries the higher card's price, 3980.00.
        assertEquals("3980.00", Backend.order(AppRun.follow(upgrade).getIntent().getStringExtra("order_number")).get("money").getAsString());
        // a customer's project: hospital, category, photos uploaded to Qiniu, then the deposit
        MeiLiFangShapingFragment tabs = projects(meiYueHui());
        click(tabs.getView().findViewById(R.id.btn_add_project));
        AddMeiLiFangProjectActivity add = (AddMeiLiFangProjectActivity) AppRun.follow(tabs.getActivity());
        // The hospital is chosen on a screen whose result is handed back by hand.
        click(add.tvAreaInfo);
        Activity hospitals = AppRun.follow(add);
        clickText(hospitals.getWindow().getDecorView(), "天河医美中心");
        Shadows.shadowOf(add).receiveResult(hospitals.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(hospitals).getResultIntent());
        click(add.tvProjectCategory);
        Activity categories = AppRun.follow(add);
        clickText(categories.getWindow().getDecorView(), "整形科");
        clickText(categories.getWindow().getDecorView(), "面部提升");
        Shadows.shadowOf(add).receiveResult(categories.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(categories).getResultIntent());
        // The category text joins department and item with a hyphen.
        assertEquals("整形科-面部提升", add.tvProjectCategory.getText().toString());
        AppRun.type(add.etConsumptionAmount, "12800.00");
        AppRun.type(add.etMobile, "13900000602");
        // The picture code image is loaded after the mobile is typed.
        android.graphics.drawable.Drawable picture = add.ivPicSmsCode.getDrawable();   // the picture code for that mobile, loaded
        // Glide loads on its own threads, so the loop sleeps for real: up to 60 rounds of 50 ms,
        // about 3 seconds, idling the main looper each round so the loaded image can be set.
        for (int i = 0; i < 60 && !(picture instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable); i++) {
            Thread.sleep(50);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            picture = add.ivPicSmsCode.getDrawable();
        }
        // The drawable's string is the message, showing what was there instead.
        assertTrue(String.valueOf(picture), picture instanceof com.bumptech.glide.load.resource.drawable.GlideDrawable);
        AppRun.type(add.etReferrerMobile, "13900000601");
        AppRun.type(add.etRemarkInfo, "面部提升一次");
        click(add.findViewById(R.id.tv_max_photo_num));   // the invoice photos
        // Two gallery photos are picked as invoice photos.
        pickPhotos(add, 2);
        AppRun.type(add.etPicverificationCode, "8a6k");
        // The SMS code is requested only after the picture code is typed.
        click(add.tvSendVerifyCode);
        AppRun.type(add.etSmsVerificationCode, Backend.smsCode("13900000602"));
        click(add.btnCommit);   // 缴纳保证金
        Activity pay = AppRun.follow(add);
        assertEquals(PayOrderAty.class, pay.getClass());
        // The deposit order records the chosen hospital's id.
        assertEquals("H2", Backend.order(pay.getIntent().getStringExtra("order_number")).get("hospital_id").getAsString());
        MeiLiFangShapingFragment again = projects(meiYueHui());
        // Index 2 is the third project, after the two seeded, and must be the one just submitted.
        MLFAuditEntity submitted = again.adapter.getData().get(2);
        assertEquals("审核中", submitted.reviewStatusName);
        assertEquals("12800.00", submitted.money);
        assertEquals("天河医美中心", submitted.hospitalName);   // kept from the ids sent
        clickText(row(again.recyclerView, "审核中"), "审核中");
        Activity detail = AppRun.follow(again.getActivity());
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("天河医美中心") && AppRun.texts(detail).toString().contains("面部提升"));
        // another user's projects, income and team are their own
        login("13900000601", "123456");
        cardHolder(null);
        click(tabs().findViewById(R.id.tab_bottom_Item05));
        MeiRenHuiFragment others = meiYueHui();
        // The second user's card shows income of 0.00.
        assertEquals("0.00", ((TextView) others.getActivity().findViewById(R.id.tv_my_income)).getText().toString());
        click(others.getActivity().findViewById(R.id.linear_my_income));
        assertEquals("0.00", ((MeiLiFangIncomeActivity) AppRun.follow(others.getActivity())).tvMyBalance.getText().toString());
        click(others.getActivity().findViewById(R.id.linear_my_team));
        assertEquals(0, ((MLFTeamListAty) AppRun.follow(others.getActivity())).adapter.getData().size());
        assertEquals(0, projects(others).adapter.getData().size());
        assertFalse("no project: the bottom 添加项目 bar is hidden", projects(others).getView().findViewById(R.id.btn_add_project).isShown());
    }

    /** A rejected project edited again: a refused SMS code changes nothing, and the retry updates that same project. */
    @Test
    public void MLF_EDIT_RETRY_AFTER_REFUSAL() throws Exception {
        MeiLiFangShapingFragment projects = projects(cardHolder(null));
        // Two seeded projects; the rejected one is at index 1.
        assertEquals(2, projects.adapter.getData().size());
        clickText(row(projects.recyclerView, "审核未通过"), "审核未通过");
        Activity review = AppRun.follow(projects.getActivity());
        assertTrue(AppRun.texts(review).toString(), AppRun.texts(review).contains("发票金额与消费金额不符"));
        click(review.findViewById(R.id.btn_commit_apply));   // 再次编辑
        AddMeiLiFangProjectActivity edit = (AddMeiLiFangProjectActivity) AppRun.follow(review);
        // The edit form is prefilled with the project's stored amount.
        assertEquals("6800.00", edit.etConsumptionAmount.getText().toString());
        AppRun.type(edit.etConsumptionAmount, "5800.00");
        click(edit.findViewById(R.id.tv_max_photo_num));   // a new invoice photo beside the two kept
        pickPhotos(edit, 1);
        AppRun.type(edit.etPicverificationCode, "8a6k");
        click(edit.tvSendVerifyCode);
        // A wrong SMS code is refused by the commit below.
        AppRun.type(edit.etSmsVerificationCode, "000000");
        click(edit.btnCommit);
        assertTrue(ShadowToast.showedToast("短信验证码错误"));
        // The refused attempt leaves the project rejected on the list.
        assertEquals("审核未通过", projects.adapter.getData().get(1).reviewStatusName);
        AppRun.type(edit.etSmsVerificationCode, Backend.smsCode("13900000602"));
        click(edit.btnCommit);
        MeiLiFangReviewDetailActivity reviewing = (MeiLiFangReviewDetailActivity) AppRun.follow(edit);
        assertTrue(AppRun.texts(reviewing).toString(), AppRun.texts(reviewing).contains("审核中"));
        assertFalse(AppRun.texts(reviewing).contains("再次编辑"));   // offered only when the review failed
        assertTrue(AppRun.texts(reviewing).contains("5800.00"));
        // Two kept photos and one new one make three.
        assertEquals(3, reviewing.gridLayoutList.getAdapter().getCount());   // the kept photos and the one uploaded again
        // The count stays at two: the project is updated, not added again.
        assertEquals(2, projects.adapter.getData().size());
        assertEquals("审核中", projects.adapter.getData().get(1).reviewStatusName);
    }

    @Test
    public void UI_NEWRETAIL() throws Exception {
        Activity retail = payback();
        assertTrue(AppRun.texts(retail).toString(), AppRun.texts(retail).contains("84.80"));   // 58.00 + 26.80 paid back
        assertFalse("the 团长 card is offered in the normal and income modes only", AppRun.texts(retail).contains("购买团长"));
        click(retail.findViewById(R.id.linear_pay_back));
        NewRetailPaybackListActivity payback = (NewRetailPaybackListActivity) AppRun.follow(retail);
        assertEquals(2, payback.adapter.getData().size());
        // The second payback row is the order with this number.
        assertEquals("NR202612050002", payback.adapter.getData().get(1).orderNumber);
        assertTrue(AppRun.texts(payback).toString(), AppRun.texts(payback).containsAll(java.util.Arrays.asList("58.00", "26.80")));   // each row its amount
        // RETAIL_TYPE_NORMAL opens the normal mode.
        Activity shop = started(from -> NewRetailActivity.start(from, NewRetailActivity.RETAIL_TYPE_NORMAL));   // is_colonel "0": the guide is offered
        assertTrue(AppRun.texts(shop).toString(), AppRun.texts(shop).contains("累计回款(元)"));
        NewRetailActivity normal = (NewRetailActivity) shop;   // the user's paybacks: all paid back, none waiting, no voucher
        assertEquals("84.80", normal.tvCanWithdrawBalance.getText().toString());
        assertEquals("84.80", normal.tvBackAmount.getText().toString());
        assertEquals("0.00", normal.tvWaitBackAmount.getText().toString());
        assertEquals("0.00", normal.tvVoucherNum.getText().toString());
        click(shop.findViewById(R.id.tv_buy_shopping_guide_tip));
        Activity guide = AppRun.follow(shop);
        assertTrue(AppRun.texts(guide).toString(), AppRun.texts(guide).contains("¥ 99.00"));
        click(guide.findViewById(R.id.btn_op_pay));
        // The first tap opens a cashier whose order is left unpaid; its number is kept to cancel
        // it later.
        String leftUnpaid = AppRun.follow(guide).getIntent().getStringExtra("order_number");   // a first order of it left unpaid at the cashier
        // A second tap on the still-open guide screen makes a new order.
        click(guide.findViewById(R.id.btn_op_pay));
        Activity guidePay = AppRun.follow(guide);
        assertEquals("99.00", Backend.order(guidePay.getIntent().getStringExtra("order_number")).get("money").getAsString());
        click(guidePay.findViewById(R.id.pay_order_TvToPay));   // from the wallet
        payPassword("123456");
        Activity paid = AppRun.follow(guidePay);
        assertEquals(CommonSuccessAty.class, paid.getClass());
        // Status 1 marks the order paid.
        assertEquals("1", Backend.order(guidePay.getIntent().getStringExtra("order_number")).get("status").getAsString());
        assertTrue(AppRun.texts(paid).toString(), AppRun.texts(paid).contains("继续购物"));
        assertTrue(!paid.findViewById(R.id.pay_success_TvToOrder).isShown());   // no goods-store order to look at
        // retail goods (Mine's 我的小店): checkout needs an address, then queues for an order number
        MainTabAty main = tabs();
        click(main.findViewById(R.id.tab_bottom_Item05));
        clickText(row(main.findViewById(R.id.rcv_mine_ohter_op_rcyview), "我的小店"), "我的小店");
        FragmentActivity store = (FragmentActivity) AppRun.follow(main);
        // The store's first fragment is the goods shelf.
        TabNewRetailGoodsListFragment shelf = (TabNewRetailGoodsListFragment) store.getSupportFragmentManager().getFragments().get(0);
        assertEquals(2, shelf.adapter.getData().size());
        clickText(row(shelf.recyclerView, "氨基酸洁面乳"), "氨基酸洁面乳");
        FragmentActivity goods = (FragmentActivity) AppRun.follow(store);
        click(goods.findViewById(R.id.tv_buy_btn));
        DialogFragment buy = (DialogFragment) goods.getSupportFragmentManager().findFragmentByTag("NewRetailGoodsFragmentDialog");
        click(buy.getDialog().findViewById(R.id.btn_confirm));
        Activity checkout = AppRun.follow(goods);
        click(checkout.findViewById(R.id.tv_to_pay));
        // Without an address, paying is refused with a toast.
        assertTrue(ShadowToast.showedToast("请填写地址信息"));
        click(checkout.findViewById(R.id.tv_fill_address));   // no address yet: one added, then picked
        SelectAddressActivity select = (SelectAddressActivity) AppRun.follow(checkout);
        click(select.button);
        AddAddressAty form = (AddAddressAty) AppRun.follow(select);
        AppRun.type(form.etReceiver, "测试用户");
        AppRun.type(form.etContactNumber, "13800000000");
        AppRun.type(form.etDetailAddress, "体育西路1号");
        click(form.tvAreaInfo);
        AppRun.pickArea("广东省", "广州市", "天河区");
        click(form.getTitleBar().getTvRight());
        // The add-address screen was started for result by the picker; replying RESULT_OK with no
        // data leaves the picker showing the new address.
        Shadows.shadowOf(select).receiveResult(Shadows.shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.idle();
        clickText(row(select.fragment.rvItem, "测试用户"), "测试用户");
        Shadows.shadowOf(checkout).receiveResult(select.getIntent(), Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        AppRun.idle();
        click(checkout.findViewById(R.id.tv_to_pay));
        Activity retailPay = AppRun.follow(checkout);
        JsonObject order = Backend.order(retailPay.getIntent().getStringExtra("order_number"));
        assertEquals("68.00", order.get("money").getAsString());
        // The order's aid is the id of the account's first address, the one just added.
        assertEquals(Backend.account("13800000000").getAsJsonArray("addresses").get(0).getAsJsonObject().get("id").getAsString(), order.get("aid").getAsString());
        Activity again = retailCheckout(goods);   // the goods bought again
        // Checking out again while an order is unpaid shows the waiting notice.
        assertTrue(AppRun.texts(again).contains("您有待支付订单"));   // the unpaid order waits
        com.zennerel.client.ui.activity.OrderCenterAty left = leave(retailPay);   // 待付款 offers to pay or cancel it
        // Tab 1 lists unpaid orders; the row is found by its order number text and its pay button
        // tapped.
        click(row(retailList(left, 1), "订单编号：" + order.get("order_no").getAsString()).findViewById(R.id.btn_to_pay));
        Activity repay = AppRun.follow(left);
        click(repay.findViewById(R.id.pay_order_TvToPay));   // paid from the wallet: one 查看订单/返回首页 pair on its result
        payPassword("123456");
        Activity retailPaid = AppRun.follow(repay);
        assertEquals(CommonSuccessAty.class, retailPaid.getClass());
        java.util.List<String> result = AppRun.texts(retailPaid);
        // The result page must carry exactly one 查看订单.
        assertEquals(result.toString(), 1, java.util.Collections.frequency(result, "查看订单"));
        // the paid goods on its result: 转现金 pays their money back to the user
        RecyclerView paidGoods = retailPaid.findViewById(R.id.rv_good_list);
        assertTrue(AppRun.texts(paidGoods).toString(), AppRun.texts(paidGoods).contains("氨基酸洁面乳"));
        // findViewByPosition(0) is the first paid goods row; its transfer button pays the goods'
        // money back.
        click(paidGoods.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_goods_transfer_cash));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertEquals(com.zennerel.client.ui.activity.scanmodule.TransferOneCardSuccessAty.class, AppRun.follow(retailPaid).getClass());
        assertEquals("1", order.get("exchanged").getAsString());
        click(retailPaid.findViewById(R.id.tv_retail_to_order));   // 新零售's orders: the paid one under 全部 and 处理中, not 已完成
        com.zennerel.client.ui.activity.OrderCenterAty center = (com.zennerel.client.ui.activity.OrderCenterAty) AppRun.follow(retailPaid);
        // Tab 0 is 全部.
        java.util.List<String> listed = retailOrders(center, 0);
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("订单编号：" + order.get("order_no").getAsString(), order.get("paidTime").getAsString(), "共1件商品", "¥68.00", "氨基酸洁面乳", "处理中")));
        assertFalse(listed.toString(), listed.contains("去支付") || listed.contains("店铺简介"));
        assertTrue(retailOrders(center, 2).contains("订单编号：" + order.get("order_no").getAsString()));
        assertFalse(retailOrders(center, 3).contains("订单编号：" + order.get("order_no").getAsString()));
        // 好礼's orders: the paid guide order as bought, without buttons; the one left unpaid cancelled (交易关闭), then deleted
        click(center.mRBtnService);   // 好礼商城
        frames(center);   // the pager slides to its page
        // The guide order's row is found by its status, 待收货.
        java.util.List<String> paidGuide = AppRun.texts(row(haoliList(center, 0), "待收货"));
        assertTrue(paidGuide.toString(), paidGuide.containsAll(java.util.Arrays.asList("好礼商城", "共1件商品", "¥99.00", "新零售导购", "x1")) && !paidGuide.toString().contains("null"));
        assertFalse(paidGuide.toString(), paidGuide.contains("取消订单") || paidGuide.contains("去支付") || paidGuide.contains("删除订单") || paidGuide.contains("确认收货") || paidGuide.contains("查看物流"));
        String guideOrder = guidePay.getIntent().getStringExtra("order_number");
        // Status 4 is set directly on the server's order.
        Backend.order(guideOrder).addProperty("status", "4");   // then shipped (the seller's side)
        click(row(haoliList(center, 1), "待付款").findViewById(R.id.item_order_shop_BtnCancleOrder));   // 待付款's cancel reloads 全部
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        // Cancelling sets status 3.
        assertEquals("3", Backend.order(leftUnpaid).get("status").getAsString());
        RecyclerView all = haoliList(center, 0);
        click(row(all, "交易关闭").findViewById(R.id.item_order_shop_BtnDetele));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        // Deleting removes the order on the server, so Backend.order returns null.
        assertNull(Backend.order(leftUnpaid));
        click(row(all, "确认收货").findViewById(R.id.item_order_shop_BtnReceipt));   // received: no buttons left, and still 团长
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        // Confirmed receipt sets status 2.
        assertEquals("2", Backend.order(guideOrder).get("status").getAsString());
        assertFalse(AppRun.texts(all).toString(), AppRun.texts(all).contains("确认收货"));
        // The guide tip is no longer offered once the guide is held.
        assertFalse(started(from -> NewRetailActivity.start(from, NewRetailActivity.RETAIL_TYPE_NORMAL)).findViewById(R.id.tv_buy_shopping_guide_tip).isShown());
        Activity centre = AppRun.tapHomeNav(tabs(), ShoppingPersonalCenterActivity.class.getName());
        click(centre.findViewById(R.id.rel_my_income));   // 我的收益
        assertFalse(AppRun.follow(centre).findViewById(R.id.tv_buy_shopping_guide_tip).isShown());
        Activity third = retailCheckout(goods);   // another left unpaid and cancelled: 交易关闭, and checkout pays again
        click(third.findViewById(R.id.tv_to_pay));
        Activity unpaid = AppRun.follow(third);
        String cancelled = unpaid.getIntent().getStringExtra("order_number");
        click(row(retailList(leave(unpaid), 1), "订单编号：" + cancelled).findViewById(R.id.btn_cancel_order));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // A cancelled retail order reads status 2.
        assertEquals("2", Backend.order(cancelled).get("status").getAsString());
        Activity fourth = retailCheckout(goods);
        // The pay button reads 付款 again: no order waits.
        assertEquals("付款", ((TextView) fourth.findViewById(R.id.tv_to_pay)).getText().toString());
        click(fourth.findViewById(R.id.tv_to_pay));
        Activity fourthPay = AppRun.follow(fourth);
        click(fourthPay.findViewById(R.id.pay_order_TvToPay));
        payPassword("123456");
        assertEquals(CommonSuccessAty.class, AppRun.follow(fourthPay).getClass());
        Activity fifth = retailCheckout(goods);   // one more left unpaid: the cashier counts its window down
        click(fifth.findViewById(R.id.tv_to_pay));
        Activity fifthPay = AppRun.follow(fifth);
        // rel_pay_time is the countdown block on the cashier.
        assertTrue(fifthPay.findViewById(R.id.rel_pay_time).isShown());
        JsonObject lapsed = Backend.order(fifthPay.getIntent().getStringExtra("order_number"));
        // madeAt is moved back 31 × 60 = 1860 seconds, past the 30 minute window.
        lapsed.addProperty("madeAt", lapsed.get("madeAt").getAsLong() - 31 * 60);   // the server's clock: its 30 minutes have passed
        // The next checkout finds the order closed.
        assertEquals("付款", ((TextView) retailCheckout(goods).findViewById(R.id.tv_to_pay)).getText().toString());   // closed, it no longer waits
        assertEquals("2", lapsed.get("status").getAsString());
        // another user has no paybacks
        login("13900000601", "123456");
        Activity none = payback();
        assertTrue(AppRun.texts(none).toString(), AppRun.texts(none).contains("0.00") && !AppRun.texts(none).contains("84.80"));
        click(none.findViewById(R.id.linear_pay_back));
        // The second user's payback list is empty.
        assertEquals(0, ((NewRetailPaybackListActivity) AppRun.follow(none)).adapter.getData().size());
        NewRetailActivity hers = (NewRetailActivity) started(from -> NewRetailActivity.start(from, NewRetailActivity.RETAIL_TYPE_NORMAL));
        assertEquals("0.00", hers.tvBackAmount.getText().toString());
    }

    /** 个人中心 (home nav) → 拼团回购: the user's paybacks. */
    static Activity payback() {
        Activity centre = AppRun.tapHomeNav(tabs(), ShoppingPersonalCenterActivity.class.getName());
        // rel_my_payback opens the payback screen.
        click(centre.findViewById(R.id.rel_my_payback));
        return AppRun.follow(centre);
    }

    @Test
    public void UI_BEAUTYHUI() throws Exception {
        // false is passed as start's second argument.
        BeautyHuiPartnerClientListAty clients = (BeautyHuiPartnerClientListAty) started(from -> BeautyHuiPartnerClientListAty.start(from, false));
        assertEquals(2, clients.adapter.getData().size());
        // findViewById returns the first tv_see_detail in the tree, the top row's.
        click(clients.getWindow().getDecorView().findViewById(R.id.tv_see_detail));   // the first customer's documents
        Activity documents = AppRun.follow(clients);
        assertEquals(BeautyHuiMyDocumentsActivity.class, documents.getClass());
        assertTrue(AppRun.texts(documents).toString(), AppRun.texts(documents).contains("¥ 6800.00"));
        assertFalse(AppRun.texts(documents).toString(), AppRun.texts(documents).contains("审批失败原因"));   // no reason: its block stays hidden
        assertTrue(AppRun.texts(documents).contains("审核通过"));   // approved (2): its 返款详情 shows
        click(documents.findViewById(R.id.rel_repayment_detail));
        RepaymentDetailsAty repayments = (RepaymentDetailsAty) AppRun.follow(documents);
        assertEquals(2, repayments.adapter.getData().size());   // two instalments
        // a customer's project: receipt, before and after photos and the live photos, uploaded to Qiniu
        click(clients.findViewById(R.id.btn_upload_project));
        BeautyHuiUploadProjectAty upload = (BeautyHuiUploadProjectAty) AppRun.follow(clients);
        assertTrue(AppRun.texts(upload).toString(), AppRun.texts(upload).containsAll(java.util.Arrays.asList("选择收据照片", "选择整形前照片", "选择整形后照片", "选择现场合影照片")));
        AppRun.type(upload.etBrokerName, "王经理");
        AppRun.type(upload.etBrokerMobile, "13900000601");
        // Each of the three photo slots opens the picker for one photo.
        for (int slot : new int[] {R.id.sdv_receipt_photo, R.id.sdv_before_shaping_photo, R.id.sdv_after_shaping_photo}) {
            click(upload.findViewById(slot));
            pickPhotos(upload, 1);
        }
        // Submit stays disabled until the live photos are picked.
        assertTrue(!upload.submitPaymentBtn.isEnabled());   // the live photos still wanted
        click(upload.findViewById(R.id.tv_max_photo_num));
        pickPhotos(upload, 2);
        click(upload.submitPaymentBtn);
        Activity cashier = AppRun.follow(upload);
        assertEquals(PayOrderAty.class, cashier.getClass());
        JsonObject order = Backend.order(cashier.getIntent().getStringExtra("order_number"));
        assertEquals("王经理", order.get("agentName").getAsString());
        // uploadProject is JSON text inside the order, parsed again to read its photo lists.
        JsonObject project = JsonParser.parseString(order.get("uploadProject").getAsString()).getAsJsonObject();
        assertEquals(2, project.getAsJsonArray("scene").size());
        // The receipt key names a file the backend received, with bytes in it.
        assertTrue(Backend.uploaded(project.get("receipt").getAsString()).length > 0);
        BeautyHuiPartnerClientListAty listed = (BeautyHuiPartnerClientListAty) started(from -> BeautyHuiPartnerClientListAty.start(from, false));
        assertEquals(3, listed.adapter.getData().size());
        // Index 2 is the third client, after the two seeded.
        assertEquals("王经理", listed.adapter.getData().get(2).getRecNickname());
        assertTrue(AppRun.texts(listed).toString(), AppRun.texts(listed).contains("审核中"));
        click(row(listed.rvPartnerClient, "审核中").findViewById(R.id.tv_see_detail));   // the project just uploaded: its own documents
        BeautyHuiMyDocumentsActivity mine = (BeautyHuiMyDocumentsActivity) AppRun.follow(listed);
        assertTrue(AppRun.texts(mine).toString(), AppRun.texts(mine).containsAll(java.util.Arrays.asList("审核中", "王经理", "13900000601")));
        // The receipt URL is the image host joined with the receipt key.
        assertEquals("http://img.example/" + project.get("receipt").getAsString(), mine.receiptUrl);   // its receipt, served where the stand-in names it
        // back from the cashier, 提交 again: the new order holds this submit's two live photos, not the first one's as well
        click(upload.submitPaymentBtn);
        JsonObject again = Backend.order(AppRun.follow(upload).getIntent().getStringExtra("order_number"));
        assertEquals(2, JsonParser.parseString(again.get("uploadProject").getAsString()).getAsJsonObject().getAsJsonArray("scene").size());
        // another broker's customers are their own
        login("13900000601", "123456");
        // The second user's client list is empty.
        assertEquals(0, ((BeautyHuiPartnerClientListAty) started(from -> BeautyHuiPartnerClientListAty.start(from, false))).adapter.getData().size());
    }

    /** Taps the row that shows text. */
    static void clickText(View root, String text) {
        // find returns the first TextView, depth first, whose text equals text exactly; hidden
        // views count too, as find checks no visibility.
        View view = find(root, text);
        // The walk climbs to the nearest ancestor with a click listener, or stops at a list item
        // whose parent is an AdapterView, where the list dispatches the click; past the decor view
        // the parent is no View and the cast throws ClassCastException.
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof android.widget.AdapterView)) {
            view = (View) view.getParent();
        }
        click(view);
    }

    static View find(View view, String text) {
        // Text is compared with equals on getText().toString(), so spans and styling are ignored
        // but a surrounding space breaks the match.
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return view;
        }
        // Children are searched in index order, so among equal texts the earliest in the tree is
        // returned.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Null is returned for no match, and also for a null view, since null is neither a
        // TextView nor a ViewGroup.
        return null;
    }
}
