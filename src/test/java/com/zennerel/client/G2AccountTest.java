/*
 * Robolectric tests that drive the app's account screens the way a user would: password, social
 * and SMS login, registration, password reset, the Mine tab, settings, invite codes from the
 * clipboard, shortcuts, favourites, addresses and notices. A second group checks request signing,
 * response conversion and error routing directly. One backend runs for the whole class, while
 * AppRun prepares a new install before each test. Screens are reached by tapping and then
 * following the activity that was started. Results between screens are passed back by hand with
 * receiveResult and followed by AppRun.idle, because the test has to deliver them itself.
 */
package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;
import com.umeng.socialize.UMShareAPI;
import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.base.activity.BaseWebViewActivity;
import com.zennerel.client.exception.NetResultException;
import com.zennerel.client.mine.address.SelectAddressActivity;
import com.zennerel.client.model.AddressEntity;
import com.zennerel.client.model.BaseEntity;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.model.net.CollectionBeautyResp;
import com.zennerel.client.model.net.user.LoginResp;
import com.zennerel.client.network.NetSubscriber;
import com.zennerel.client.network.RespCode;
import com.zennerel.client.network.RespErrorAction;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.network.converter.ResponseConverterFactory;
import com.zennerel.client.network.exp.HttpResponseFunc;
import com.zennerel.client.ui.activity.AddAddressAty;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.FeedbackAty;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.MineCollectionAty;
import com.zennerel.client.ui.activity.NewsContentAty;
import com.zennerel.client.ui.activity.NewsCountListAty;
import com.zennerel.client.ui.activity.SearchAty;
import com.zennerel.client.ui.activity.SearchResultAty;
import com.zennerel.client.ui.activity.SettingAty;
import com.zennerel.client.ui.activity.usermodule.FastLoginAty;
import com.zennerel.client.ui.activity.usermodule.ForgetPWDAty;
import com.zennerel.client.ui.activity.usermodule.ForgetPWDPhoneAty;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
import com.zennerel.client.ui.activity.usermodule.ModifyNameAty;
import com.zennerel.client.ui.activity.usermodule.ModifyPwdCheckAty;
import com.zennerel.client.ui.activity.usermodule.ModifyPwdNewkAty;
import com.zennerel.client.ui.activity.usermodule.RegisterAty;
import com.zennerel.client.ui.activity.usermodule.RegisterUserInfoAty;
import com.zennerel.client.ui.activity.web.WebAty;
import com.zennerel.client.ui.fragment.collection.CollectionBeautyListFragment;
import com.zennerel.client.ui.fragment.main_module.TabMineFragment;
import com.zennerel.client.view.citypickerview.CityPickerView;
import com.zennerel.client.model.net.CollectionServiceResp;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.fragment.collection.CollectionServiceListFragment;

import core.base.photopicker.PhotoPickerAty_Mdd;
import core.base.photopicker.beans.MediaBean;

import java.io.File;
import java.nio.file.Files;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.net.SocketTimeoutException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.ResponseBody;
import retrofit2.Converter;
import retrofit2.HttpException;
import retrofit2.Response;
import rx.Observable;

import backend.Backend;

/** G2: account, profile and settings. A phone in China: the login screen formats numbers as 138 0000 0000. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "zh-rCN")
public class G2AccountTest {

    /**
     * Runs once before any test, so every test talks to the same running backend; stop() shuts it
     * down after the last test.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * Runs before each test, so every test starts from AppRun.freshInstall and then AppRun.wifi,
     * called in that order.
     */
    @Before
    public void install() {
        AppRun.freshInstall();
        AppRun.wifi();
    }

    /**
     * Builds an explicit intent for the class against the Robolectric application and passes it to
     * AppRun.open; the generic bound returns the activity already typed, so callers need no cast.
     */
    private static <T extends Activity> T open(Class<T> cls) {
        return AppRun.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** A user's tap (AppRun.tap). */
    private static void tap(View view) {
        AppRun.tap(view);
    }

    /** A tap on a view that must read this word. */
    private static void tap(View view, String word) {
        // The cast throws ClassCastException if the view is not a TextView, and the label is
        // checked before the tap, so a wrong word stops the test before anything is clicked.
        assertEquals(word, ((android.widget.TextView) view).getText().toString());
        AppRun.tap(view);
    }

    /** The login screen as the app opens it for a logged-out user: the 一卡通 tab needs a login. */
    private static LoginAty loginScreen() {
        // As a logged-out user, the third bottom tab leads to the login screen; if the tab opens
        // any other screen, the cast on the returned value fails.
        MainTabAty main = open(MainTabAty.class);
        tap(main.findViewById(R.id.tab_bottom_Item03));
        return (LoginAty) AppRun.follow(main);
    }

    /** The privacy notice the register screen shows: its link and two buttons read their words; 同意 closes it. */
    private static void agreePrivacy(RegisterAty register) {
        // The notice lives in its own dialog window, so its views sit under that window's decor
        // view and not in the register activity's hierarchy; the fragment is found by its tag, and
        // a missing fragment ends in a NullPointerException.
        View notice = ((android.support.v4.app.DialogFragment) register.getSupportFragmentManager()
                .findFragmentByTag("PrivacyNoteDialogFragment")).getDialog().getWindow().getDecorView();
        // The two lists are compared in order, so the link and each button must carry exactly its
        // own word.
        assertEquals(Arrays.asList("《隐私政策》", "不同意", "同意"), Arrays.asList(text(notice, R.id.btn_op_noteUlr),
                text(notice, R.id.btn_op_left), text(notice, R.id.btn_op_right)));
        tap(notice.findViewById(R.id.btn_op_right));
        // Agreeing must leave the register screen open; the register flow goes on behind the
        // closed notice.
        assertFalse(register.isFinishing());
    }

    /**
     * Reads a TextView's text under the given root; any other view type fails the cast.
     */
    private static String text(View root, int id) {
        return ((android.widget.TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void UI_LOGIN() throws Exception {
        // A wrong password comes first: it must show the error toast and leave the user logged
        // out. Only the second attempt, with the right password, logs in, stores the mobile and
        // nickname, and closes the login screen.
        LoginAty login = loginScreen();
        AppRun.type(login.mEtPhone, "13800000000");
        AppRun.type(login.mEtPwd, "654321");
        tap(login.mBtnLogin);
        assertTrue(ShadowToast.showedToast("密码错误"));
        assertFalse(LoginController.isLogin());
        AppRun.type(login.mEtPwd, "123456");
        tap(login.mBtnLogin);
        assertTrue(LoginController.isLogin());
        assertEquals("13800000000", LoginController.getMobile());
        assertEquals("测试用户", LoginController.getNickname());
        assertTrue(login.isFinishing());
    }

    @Test
    public void AUTH_LOGIN() throws Exception {
        LoginAty login = loginScreen();
        // A null auth result stands for a cancelled authorization; the toast compared is the app's
        // own cancel string.
        UMShareAPI.setTestAuthResult(null);   // the user backs out of WeChat
        tap(login.llWechatLogin);
        assertTrue(ShadowToast.showedToast(login.getString(R.string.text_cancel_authorization_login)));
        assertFalse(LoginController.isLogin());

        Map<String, String> profile = new LinkedHashMap<>();
        profile.put("unionid", "wx-union-1");
        profile.put("name", "微信昵称");
        UMShareAPI.setTestAuthResult(profile);
        // The finally block puts the null result back even if the tap throws, so the stubbed
        // profile cannot leak into later taps or tests.
        try {
            tap(login.llWechatLogin);
        } finally {
            UMShareAPI.setTestAuthResult(null);
        }
        // no phone bound yet: the register screen binds one
        Intent bindIntent = Shadows.shadowOf(login).peekNextStartedActivityForResult().intent;
        RegisterAty bind = (RegisterAty) AppRun.follow(login);
        agreePrivacy(bind);
        assertEquals(RegisterAty.REGISTER_TYPE_WECHAT, bind.registerType);
        AppRun.type(bind.mEtPhone, "13900000009");
        tap(bind.mBtnSendMsg);
        tap(bind.imgvAgreementLeft);
        AppRun.type(bind.mEtMsg, Backend.smsCode("13900000009"));
        tap(bind.mBtnNext);
        assertTrue(bind.isFinishing());
        // Robolectric does not pass the result from the bind screen to the login screen by itself,
        // so it is delivered by hand with RESULT_OK, and idle lets the login screen finish its
        // work. The mobile then comes from the bind and the nickname from the social profile.
        Shadows.shadowOf(login).receiveResult(bindIntent, Activity.RESULT_OK, Shadows.shadowOf(bind).getResultIntent());
        AppRun.idle();
        assertTrue(LoginController.isLogin());
        assertEquals("13900000009", LoginController.getMobile());
        assertEquals("微信昵称", LoginController.getNickname());
    }

    @Test
    public void UI_SMSLOGIN() throws Exception {
        LoginAty login = loginScreen();
        tap(login.findViewById(R.id.login_TvLoginFast), "快速登录");
        FastLoginAty fast = (FastLoginAty) AppRun.follow(login);
        AppRun.type(fast.mEtPhone, "13700000009");
        tap(fast.mBtnSendMsg);
        assertTrue(ShadowToast.showedToast("验证码已发送"));
        // After a code is sent, the send button stays disabled.
        assertFalse(fast.mBtnSendMsg.isEnabled());
        AppRun.type(fast.mEtMsg, "000000");
        tap(fast.mBtnNext);
        // A wrong code shows the error toast and keeps the user logged out; the real code is then
        // taken from the backend for the same number.
        assertTrue(ShadowToast.showedToast(fast.getString(R.string.toast_verify_code_error)));
        assertFalse(LoginController.isLogin());
        AppRun.type(fast.mEtMsg, Backend.smsCode("13700000009"));
        tap(fast.mBtnNext);
        assertTrue(LoginController.isLogin());
        assertEquals("13700000009", LoginController.getMobile());
        assertTrue(fast.isFinishing());
        // Once logged in, the Mine tab shows this account's name and balances as two-decimal
        // strings, as the backend holds them.
        TabMineFragment mine = mine(mineTab());
        assertEquals("短信用户", mine.mineTvName.getText().toString());
        assertEquals("12.50", mine.tvWalletBalance.getText().toString());
        assertEquals("3.00", mine.tvMDBalance.getText().toString());
    }

    @Test
    public void UI_REGISTER() throws Exception {
        LoginAty login = loginScreen();
        // The title bar's right text opens registration from the login screen.
        tap(login.getTitleBar().getTvRight());
        RegisterAty register = (RegisterAty) AppRun.follow(login);
        agreePrivacy(register);
        AppRun.type(register.mEtPhone, "13900000002");
        tap(register.mBtnSendMsg);
        tap(register.imgvAgreementLeft);
        AppRun.type(register.mEtMsg, "000000");
        tap(register.mBtnNext);
        // A wrong SMS code is rejected before the user-info step is reached.
        assertTrue(ShadowToast.showedToast("验证码错误"));
        AppRun.type(register.mEtMsg, Backend.smsCode("13900000002"));
        tap(register.mBtnNext);
        RegisterUserInfoAty info = (RegisterUserInfoAty) AppRun.follow(register);
        AppRun.type(info.mEtUserName, "新用户");
        AppRun.type(info.mEtPwd, "abc123");
        AppRun.type(info.mEtAgainPwd, "abc124");
        tap(info.mBtnRegister);
        // Passwords that differ in one character ("abc123" against "abc124") are refused with the
        // mismatch toast.
        assertTrue(ShadowToast.showedToast("两次输入密码不一致"));
        AppRun.type(info.mEtAgainPwd, "abc123");
        tap(info.mBtnRegister);
        assertTrue(ShadowToast.showedToast("注册成功"));
        // A successful registration leads to a new login screen, and logging in there with the new
        // password proves the account and nickname were saved.
        LoginAty again = (LoginAty) AppRun.follow(info);
        AppRun.type(again.mEtPhone, "13900000002");
        AppRun.type(again.mEtPwd, "abc123");
        tap(again.mBtnLogin);
        assertEquals("新用户", LoginController.getNickname());
    }

    @Test
    public void UI_FORGOTPWD() throws Exception {
        LoginAty login = loginScreen();
        tap(login.findViewById(R.id.login_TvForget), "忘记密码");
        ForgetPWDPhoneAty phone = (ForgetPWDPhoneAty) AppRun.follow(login);
        AppRun.type(phone.mEtPhone, "13700000001");
        tap(phone.mBtnSendMsg);
        AppRun.type(phone.mEtMsg, Backend.smsCode("13700000001"));
        tap(phone.mBtnNext);
        ForgetPWDAty reset = (ForgetPWDAty) AppRun.follow(phone);
        // A five-character password leaves the button disabled even when both fields match; the
        // eight-character "newpass1" enables it.
        AppRun.type(reset.mEtPwd, "12345");
        AppRun.type(reset.mEtAgainPwd, "12345");
        assertFalse(reset.mBtnRegister.isEnabled());   // too short
        AppRun.type(reset.mEtPwd, "newpass1");
        AppRun.type(reset.mEtAgainPwd, "newpass1");
        tap(reset.mBtnRegister);
        // Logging in with the new password on the next login screen proves the reset reached the
        // backend.
        LoginAty again = (LoginAty) AppRun.follow(reset);
        AppRun.type(again.mEtPhone, "13700000001");
        AppRun.type(again.mEtPwd, "newpass1");
        tap(again.mBtnLogin);
        assertTrue(LoginController.isLogin());
    }

    private static MainTabAty mineTab() {
        // Each call opens a new MainTabAty and taps its fifth bottom tab, so earlier activities
        // from other calls are separate instances and are not refreshed by it.
        MainTabAty main = open(MainTabAty.class);
        tap(main.findViewById(R.id.tab_bottom_Item05));
        return main;
    }

    private static TabMineFragment mine(MainTabAty main) {
        // Returns the first TabMineFragment the fragment manager holds, or null if the tab never
        // attached one; callers then fail with a NullPointerException.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof TabMineFragment) return (TabMineFragment) f;
        }
        return null;
    }

    /** The word of the view just before a figure in its parent: the figure's caption. */
    static String caption(View figure) {
        // Relies on the layout putting each caption directly before its figure in the same parent.
        // For a figure that is the first child, the index is -1, getChildAt returns null, and the
        // call fails with a NullPointerException.
        android.view.ViewGroup parent = (android.view.ViewGroup) figure.getParent();
        return ((android.widget.TextView) parent.getChildAt(parent.indexOfChild(figure) - 1)).getText().toString();
    }

    @Test
    public void UI_MINE() throws Exception {
        // Logged out, the Mine tab shows the default user-state text, hides the member row, and
        // sends an avatar tap to the login screen.
        MainTabAty loggedOut = mineTab();
        assertEquals(loggedOut.getString(R.string.mine_user_state), mine(loggedOut).mineTvName.getText().toString());
        assertFalse("no member row before login", mine(loggedOut).tvMemberBenefits.isShown());
        tap(mine(loggedOut).mineIvAvart);
        LoginAty login = (LoginAty) AppRun.follow(loggedOut);   // a first login on a fresh install, through the login screen
        AppRun.type(login.mEtPhone, "13700000002");
        AppRun.type(login.mEtPwd, "123456");
        tap(login.mBtnLogin);
        assertTrue(LoginController.isLogin());
        // The same tab instance that launched the login shows the new user after it closes,
        // without another tab being opened.
        assertEquals("老用户", mine(loggedOut).mineTvName.getText().toString());   // the tab it came back to, no other tab opened
        assertEquals("13700000002", mine(loggedOut).mineTvPhone.getText().toString());
        assertEquals("3", mine(loggedOut).mTBar.tvRight02Unread.getText().toString());

        MainTabAty main = mineTab();
        TabMineFragment mine = mine(main);
        assertEquals("老用户", mine.mineTvName.getText().toString());
        assertEquals("13700000002", mine.mineTvPhone.getText().toString());
        assertEquals("88.00", mine.tvWalletBalance.getText().toString());
        assertTrue(mine.tvMineMember.isShown());
        // each figure under its own caption
        assertEquals("钱包余额(元)", caption(mine.tvWalletBalance));
        assertEquals("万用金余额(元)", caption(mine.tvUcoin));
        assertEquals("D币余额", caption(mine.tvMDBalance));
        assertEquals("MDD余额", caption(mine.tvConsumerGoldBalance));
        assertEquals("3", mine.mTBar.tvRight02Unread.getText().toString());   // the bell counts its notices: two for everyone, one its own
        List<String> shown = AppRun.texts(mine.getView());   // the figures' labels and shortcuts say what they are
        // The label check and the absent words are combined in one assertion, and the full list of
        // shown texts is the failure message, so a failure shows what was on screen.
        assertTrue(shown.toString(), shown.containsAll(Arrays.asList("我的钱包", "D币余额", "MDD余额")) && !shown.contains("价格") && !shown.contains("提示"));
        tap(mine.mineTvName);
        // The rename intent is peeked and kept, so the RESULT_OK sent back later matches the
        // request the Mine tab made; the name on the tab changes only after that result.
        Intent rename = Shadows.shadowOf(main).peekNextStartedActivity();
        ModifyNameAty modify = (ModifyNameAty) AppRun.follow(main);
        AppRun.type(modify.mTvModiName, "x");
        tap(modify.getTitleBar().getTvRight());
        // A single Latin letter is below the nickname rule quoted in the toast, so the screen
        // stays open; two Chinese characters pass and close it.
        assertTrue(ShadowToast.showedToast("请输入2-6个中文昵称或2-12个英文字符!"));
        AppRun.type(modify.mTvModiName, "小明");
        tap(modify.getTitleBar().getTvRight());
        assertTrue(modify.isFinishing());
        Shadows.shadowOf(main).receiveResult(rename, Activity.RESULT_OK, null);
        AppRun.idle();
        assertEquals("小明", mine.mineTvName.getText().toString());

        // a new avatar from the photo picker: uploaded, then saved on the account
        AppRun.grantPermissions();
        tap(mine.mineIvAvart);
        PhotoPickerAty_Mdd picker = (PhotoPickerAty_Mdd) AppRun.follow(main);
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "avatar.jpg");
        // The file is a tiny byte sequence framed by the JPEG start and end markers, and it is
        // written before the picker returns it.
        Files.write(photo.toPath(), new byte[] {(byte) 0xFF, (byte) 0xD8, 7, 7, 7, (byte) 0xFF, (byte) 0xD9});
        // finishWith hands the picker's selection back as the user's choice, and idle lets the
        // upload and the account update run.
        picker.finishWith(Arrays.asList(new MediaBean(photo.getPath(), photo.length())));
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertFalse(ShadowToast.showedToast("没有更多数据！"));
        String avatar = Backend.account("13700000002").get("headerimg").getAsString();
        assertTrue(avatar, avatar.startsWith("http://img.example/"));
        // substring(19) removes the 19-character prefix checked just above, leaving the name the
        // backend stored the upload under; the stored bytes must equal the file written.
        assertTrue(Arrays.equals(Files.readAllBytes(photo.toPath()), Backend.uploaded(avatar.substring(19))));
        assertEquals(avatar, mine(mineTab()).user.getHeaderimg());   // and the Mine tab shows it next time
        // an order waiting for payment (a group-buy, unpaid): 待付款 carries its dot, 待收货 none
        G3OrdersPayTest.groupBuyCart();
        TabMineFragment badged = mine(mineTab());
        assertTrue(dotted(badged, "待付款"));
        assertFalse(dotted(badged, "待收货"));
    }

    /** Whether the Mine tab's order entry of this word shows its red dot. */
    private static boolean dotted(TabMineFragment mine, String word) {
        // Only attached child views are walked, so an entry not laid out is never seen and the
        // loop ends in an AssertionError. A match needs the dot to be both shown and actually
        // drawn red.
        RecyclerView entries = mine.rcvMineOrderOpRcyview;
        for (int i = 0; i < entries.getChildCount(); i++) {
            com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter.BaseWildcardOpItemRCHolder entry = (com.zennerel.client.base.adapter.BaseWildcardOpItemRCAdapter.BaseWildcardOpItemRCHolder) entries.getChildViewHolder(entries.getChildAt(i));
            if (word.equals(entry.tvOpTextView.getText().toString())) return entry.mIvRedPoint.isShown() && red(entry.mIvRedPoint);
        }
        throw new AssertionError("no entry " + word);
    }

    /** Whether the view, drawn as the screen draws it, is red at its centre. */
    private static boolean red(View view) {
        // Draws the view into an ARGB_8888 bitmap, as the NATIVE graphics mode on the class
        // allows, and samples its centre pixel. A view with zero width or height makes
        // createBitmap throw.
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(view.getWidth(), view.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        view.draw(new android.graphics.Canvas(drawn));
        int c = drawn.getPixel(view.getWidth() / 2, view.getHeight() / 2);
        // For example, 0xFFFF3B30 has alpha 255, red 255, green 59 and blue 48, so it counts as
        // red; a grey 0xFF888888 fails because its red is only 136.
        return android.graphics.Color.alpha(c) > 200 && android.graphics.Color.red(c) > 200 && android.graphics.Color.green(c) < 100 && android.graphics.Color.blue(c) < 100;
    }

    @Test
    public void UI_SETTINGS() throws Exception {
        // AppRun.login returns whether the login worked, and the test asserts it before going on.
        assertTrue(AppRun.login("13700000003", "123456"));
        MainTabAty main = mineTab();
        tap(mine(main).mTBar.getIvLeft());
        // The settings intent is kept so that, after logout, a result can be sent back to the Mine
        // tab against that same request.
        Intent settingIntent = Shadows.shadowOf(main).peekNextStartedActivity();
        SettingAty setting = (SettingAty) AppRun.follow(main);
        // the interface switch and addresses are hidden (the addresses show after five taps on the icon)
        assertFalse(AppRun.texts(setting).toString(), AppRun.texts(setting).contains("切换接口地址") || setting.tvCurrentInterfaceAddress.isShown());

        tap(setting.findViewById(R.id.setting_LlAboutApp), "关于我们");
        // getNextStartedActivity consumes the about page's intent without opening it, so the test
        // stays on settings, and only the URL extra is checked.
        Intent about = Shadows.shadowOf(setting).getNextStartedActivity();
        assertEquals("http://o2o.app.example/index.php/Rule/aboutApp", about.getStringExtra(WebAty.BUNDLE_URL));

        tap(setting.findViewById(R.id.setting_LlModifyPwd), "修改密码");
        ModifyPwdCheckAty check = (ModifyPwdCheckAty) AppRun.follow(setting);
        AppRun.type(check.mEtPwd, "999999");
        tap(check.mBtnNext);
        // The old password is checked first; a wrong one is refused before the new-password screen
        // is reached.
        assertTrue(ShadowToast.showedToast("原密码错误"));
        AppRun.type(check.mEtPwd, "123456");
        tap(check.mBtnNext);
        ModifyPwdNewkAty newPwd = (ModifyPwdNewkAty) AppRun.follow(check);
        AppRun.type(newPwd.mEtPwd, "654321");
        AppRun.type(newPwd.mEtAgainPwd, "654322");
        tap(newPwd.mBtnSure);
        // Mismatched new passwords ("654321" against "654322") show the app's password error, and
        // the screen stays open until both fields agree.
        assertTrue(ShadowToast.showedToast(newPwd.getString(R.string.toast_password_error)));
        AppRun.type(newPwd.mEtAgainPwd, "654321");
        tap(newPwd.mBtnSure);
        assertTrue(ShadowToast.showedToast("修改成功"));
        assertTrue(newPwd.isFinishing());
        assertTrue(LoginController.isLogin());

        tap(setting.findViewById(R.id.setting_LlFeedBack), "意见反馈");
        FeedbackAty feedback = (FeedbackAty) AppRun.follow(setting);
        // Submit stays disabled until text is entered.
        assertFalse(feedback.mBtnSubmit.isEnabled());   // nothing written yet
        assertEquals("请输入您的意见或建议", feedback.mEtInputFeedBack.getHint().toString());
        AppRun.type(feedback.mEtInputFeedBack, "希望增加夜间模式");
        tap(feedback.mBtnSubmit);
        assertTrue(ShadowToast.showedToast(feedback.getString(R.string.toast_feedback_commit_success)));

        tap(setting.findViewById(R.id.linear_clear_cache), "清除缓存");
        // After clearing, the cache size reads "0.00B".
        assertEquals("0.00B", setting.mTvAppCache.getText().toString());

        tap(setting.findViewById(R.id.rel_login_out));
        // Logout asks for confirmation first; only the dialog's positive button logs the user out
        // and closes settings.
        tap(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertFalse(LoginController.isLogin());
        assertTrue(setting.isFinishing());
        // The result sent back lets the Mine tab redraw in the logged-out state.
        Shadows.shadowOf(main).receiveResult(settingIntent, Activity.RESULT_OK, null);
        AppRun.idle();
        assertEquals(main.getString(R.string.mine_user_state), mine(main).mineTvName.getText().toString());
        // The old password failing and the new one working show that the change made earlier in
        // this test was stored by the backend.
        assertFalse("the old password is gone", AppRun.login("13700000003", "123456"));
        assertTrue(AppRun.login("13700000003", "654321"));
    }

    private static ClipboardManager clipboard() {
        return (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
    }

    @Test
    public void MINE_INVITE_BIND() throws Exception {
        // A copied share link that carries an autocode is read at login: the inviter is bound on
        // the backend and the clipboard is emptied.
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "https://wap.example/share?a=1&autocode=INV888"));
        assertTrue(AppRun.login("13700000004", "123456"));
        assertEquals("10202", Backend.account("13700000004").get("inviter").getAsString());
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // a code nobody has: nothing is bound, and the code is let go (only a not-logged-in answer keeps it)
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "autocode=NOPE01"));
        // The same number logs in again here, so the unknown code and the plain text are both
        // tested on an account that has no inviter.
        assertTrue(AppRun.login("13700000005", "123456"));
        assertFalse(Backend.account("13700000005").has("inviter"));
        assertEquals("", clipboard().getPrimaryClip().getItemAt(0).getText().toString());

        // other copied text is no code: it is not sent, and the clipboard keeps it
        clipboard().setPrimaryClip(ClipData.newPlainText(null, "明天下午三点开会"));
        assertTrue(AppRun.login("13700000005", "123456"));
        // Text that contains no code stays on the clipboard as it was copied.
        assertEquals("明天下午三点开会", clipboard().getPrimaryClip().getItemAt(0).getText().toString());
    }

    /** The grid cell at this position, scrolled to as a user scrolls. */
    private static View cell(RecyclerView grid, int position) {
        // Scrolls and then idles so the holder is laid out; findViewHolderForAdapterPosition
        // returns null for a position that is not laid out, which would fail here with a
        // NullPointerException.
        grid.scrollToPosition(position);
        AppRun.idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void MINE_SHORTCUTS() throws Exception {
        assertTrue(AppRun.login("13700000002", "123456"));
        MainTabAty main = mineTab();
        TabMineFragment mine = mine(main);
        // The order row holds eight entries and the service row four, counted from the adapters
        // rather than from views on screen.
        assertEquals(8, mine.rcvMineOrderOpRcyview.getAdapter().getItemCount());
        assertEquals(4, mine.rcvMineServiceOpRcyview.getAdapter().getItemCount());
        // the server's banners_20 (version 3) replaces the built-in grid
        cell(mine.rcvMineOhterOpRcyview, 0);
        List<String> names = AppRun.texts(mine.rcvMineOhterOpRcyview);
        assertEquals(Arrays.asList("我的收藏", "收货地址", "信息公告", "我的小店"), names);

        tap(cell(mine.rcvMineOrderOpRcyview, 4));
        // The fifth order entry (index 4) opens the shared web activity, and its target URL
        // travels inside a SerializableMap under "p_url".
        Intent waitPay = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(BaseWebViewActivity.class.getName(), waitPay.getComponent().getClassName());
        SerializableMap params = (SerializableMap) waitPay.getSerializableExtra("ACTIVITY_EXTRA_PARA");
        assertEquals("https://wap.app-service.example/easyapi/web/waitPay", params.getMap().get("p_url"));

        tap(cell(mine.rcvMineOhterOpRcyview, 0));
        Intent collect = Shadows.shadowOf(main).getNextStartedActivity();
        assertEquals(MineCollectionAty.class.getName(), collect.getComponent().getClassName());
    }

    /** The results for a word searched from the home's search bar, as a user searches. */
    static SearchResultAty search(String word) {
        MainTabAty main = open(MainTabAty.class);
        // The home tab's search bar leads to the search screen, and the search icon leads to the
        // results screen.
        tap(main.findViewById(R.id.rl_home_op_search));
        SearchAty search = (SearchAty) AppRun.follow(main);
        AppRun.type(search.mEtStr, word);
        tap(search.findViewById(R.id.title_bar_search_IvSearch));
        return (SearchResultAty) AppRun.follow(search);
    }

    /** The service page a result's row opens (again, as a user comes back to the results and taps it). */
    static ServiceDetailAty result(SearchResultAty results) {
        // Adapter positions count header rows, so the first result sits at the header count: with
        // one header, position 1 is the first result.
        tap(cell(results.mRvData, results.adapter.getHeaderLayoutCount()));
        return (ServiceDetailAty) AppRun.follow(results);
    }

    /** The store page the service page's store name opens. */
    private static BeautyIntroduceAty store(ServiceDetailAty service) {
        tap(service.mTvBpName);
        return (BeautyIntroduceAty) AppRun.follow(service);
    }

    @Test
    public void UI_COLLECT() throws Exception {
        assertTrue(AppRun.login("13700000006", "123456"));
        // a service favourited with its page's star; reopened it shows favourited, and its star takes it back
        SearchResultAty results = search("面部深层清洁");
        ServiceDetailAty service = result(results);
        // Each reopened service page reads its favourite state afresh, so favouriting,
        // unfavouriting and favouriting again are each checked after a reload.
        assertFalse(service.isCollect);
        tap(service.mTbTitle.getIvRight());
        assertEquals(service.getString(R.string.text_collected_success), ShadowToast.getTextOfLatestToast());
        service = result(results);
        assertTrue(service.isCollect);
        tap(service.mTbTitle.getIvRight());
        assertEquals(service.getString(R.string.text_cancel_collected), ShadowToast.getTextOfLatestToast());
        service = result(results);
        assertFalse(service.isCollect);
        tap(service.mTbTitle.getIvRight());   // and favourited again, for the list below
        assertEquals(service.getString(R.string.text_collected_success), ShadowToast.getTextOfLatestToast());
        // its store, likewise
        BeautyIntroduceAty store = store(service);
        assertFalse(store.isCollect);
        tap(store.mTbTitle.getIvRight());
        // A second store page opened from the same service page must already show the store as
        // favourited.
        assertTrue(store(service).isCollect);

        MainTabAty main = mineTab();
        tap(cell(mine(main).rcvMineOhterOpRcyview, 0));
        MineCollectionAty collection = (MineCollectionAty) AppRun.follow(main);
        // The favourites screen's first fragment lists services and must hold only the one
        // favourited above; the texts check that the pager actually shows it.
        List<CollectionServiceResp.ListBean> services = ((CollectionServiceListFragment) collection.mFragments.get(0)).mAdapter.getData();
        assertEquals(1, services.size());
        assertEquals("面部深层清洁", services.get(0).getServiceName());
        assertTrue(AppRun.texts(collection.vp).contains("面部深层清洁"));
        // The tab's title view is taken to its parent before the tap.
        tap((View) collection.mSlTab.getTitleView(1).getParent());
        List<CollectionBeautyResp.ListBean> stores = ((CollectionBeautyListFragment) collection.mFragments.get(1)).mAdapter.getData();
        assertEquals(1, stores.size());
        assertEquals("丽人美容院", stores.get(0).getBeautyName());
        assertTrue(AppRun.texts(collection.vp).contains("丽人美容院"));
        // 商品: no goods favourited by this user, the list's own empty state
        tap((View) collection.mSlTab.getTitleView(3).getParent());
        // The fourth tab (index 3) shows the list's own empty text for a user with no favourited
        // goods.
        assertTrue(AppRun.texts(collection.vp).toString(), AppRun.texts(collection.vp).contains("亲!暂无收藏"));
    }

    /** Fills the address form and opens its area picker (the app's city file). */
    private static AddAddressAty fillAddress(Activity from, String receiver, String phone, String detail) {
        // Follows the form started from the given screen and fills it; an empty receiver is
        // allowed so that the form's own check can be tested.
        AddAddressAty form = (AddAddressAty) AppRun.follow(from);
        AppRun.type(form.etReceiver, receiver);
        AppRun.type(form.etContactNumber, phone);
        AppRun.type(form.etDetailAddress, detail);
        tap(form.tvAreaInfo);
        return form;
    }

    @Test
    public void UI_ADDRESS() throws Exception {
        assertTrue(AppRun.login("13700000007", "123456"));
        MainTabAty main = mineTab();
        tap(cell(mine(main).rcvMineOhterOpRcyview, 1));
        SelectAddressActivity select = (SelectAddressActivity) AppRun.follow(main);
        // With no saved addresses, the empty-list description is visible.
        assertEquals(View.VISIBLE, select.tvAddAddrDesc.getVisibility());

        tap(select.button);
        AddAddressAty form = fillAddress(select, "", "13700000007", "市桥街1号");
        // The province wheel offers exactly five values.
        assertEquals(5, CityPickerView.getInstance().provincePicker.getDisplayedValues().length);   // the provinces the app ships
        AppRun.pickArea("上海市", "上海市", "徐汇区");
        tap(form.getTitleBar().getTvRight());
        // The save tap with an empty receiver is refused with the receiver-name toast, and the
        // form stays open.
        assertTrue(ShadowToast.showedToast(form.getString(R.string.check_enter_receiver_name)));
        AppRun.type(form.etReceiver, "张三");
        Thread.sleep(1600);   // the save button takes one tap in 1.5 s
        tap(form.getTitleBar().getTvRight());
        assertTrue(form.isFinishing());
        // The form was started for a result, so that request is taken from the select screen and
        // answered with RESULT_OK; idle then lets the list reload.
        Shadows.shadowOf(select).receiveResult(Shadows.shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.idle();

        // an address listed: picking offers no 新增收货地址, 管理 does
        assertFalse(select.button.isShown());
        tap(select.getTitleBar().getTvRight());
        tap(select.button);
        form = fillAddress(select, "李四", "13700000008", "体育西路2号");
        AppRun.pickArea("广东省", "广州市", "天河区");
        tap(form.switchDefaultAddress);
        tap(form.getTitleBar().getTvRight());
        Shadows.shadowOf(select).receiveResult(Shadows.shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.idle();
        tap(select.getTitleBar().getIvLeft());   // back to picking
        // The second address, saved as default, is listed first, ahead of the first address.
        List<AddressEntity> rows = select.fragment.adapter.getData();
        assertEquals(2, rows.size());
        assertEquals("李四", rows.get(0).getReceiver());
        assertTrue(rows.get(0).isFirstAddr());
        // The third text in the first row must end with province, city, district and detail joined
        // together.
        assertTrue(AppRun.texts(cell(select.fragment.rvItem, 0)).get(2).endsWith("广东省广州市天河区体育西路2号"));

        // manage: edit the first address, make 张三 the default, delete 李四
        tap(select.getTitleBar().getTvRight());
        // With the new default first, the first address is now at row 1, so the edit opens that
        // one.
        tap(cell(select.fragment.rvItem, 1).findViewById(R.id.tv_edit));
        form = (AddAddressAty) AppRun.follow(select);
        assertEquals("张三", form.etReceiver.getText().toString());
        AppRun.type(form.etDetailAddress, "市桥街9号");
        tap(form.getTitleBar().getTvRight());
        Shadows.shadowOf(select).receiveResult(Shadows.shadowOf(select).getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);
        AppRun.idle();
        // Row 1 is made the default, then row 0 (the other address) is deleted, and the common
        // dialog's right button confirms the deletion.
        tap(cell(select.fragment.rvItem, 1).findViewById(R.id.tv_default_addr));
        tap(cell(select.fragment.rvItem, 0).findViewById(R.id.tv_del));
        tap(select.fragment.commonDialog.findViewById(R.id.dialog_common_TvRight));
        assertEquals(1, select.fragment.adapter.getData().size());
        // The backend keeps a single stored address, with the edited detail and the picked
        // province and district.
        JsonArray stored = Backend.account("13700000007").getAsJsonArray("addresses");
        assertEquals(1, stored.size());
        assertEquals("市桥街9号", stored.get(0).getAsJsonObject().get("address").getAsString());
        assertEquals("2", stored.get(0).getAsJsonObject().get("isdefault").getAsString());
        assertEquals("上海市", stored.get(0).getAsJsonObject().get("province_name").getAsString());
        assertEquals("徐汇区", stored.get(0).getAsJsonObject().get("district_name").getAsString());

        // pick: the address goes back to the caller
        tap(select.getTitleBar().getIvLeft());
        tap(cell(select.fragment.rvItem, 0));
        AddressEntity picked = (AddressEntity) Shadows.shadowOf(select).getResultIntent().getSerializableExtra(SelectAddressActivity.ADDRESS);
        assertEquals("张三", picked.getReceiver());
        assertTrue(select.isFinishing());
    }

    @Test
    public void UI_NEWS() throws Exception {
        // Logged out, the bell leads to the login screen, checked only by the class of the started
        // intent.
        MainTabAty loggedOut = mineTab();
        tap(mine(loggedOut).mTBar.getRlRight02());
        assertEquals(LoginAty.class.getName(), Shadows.shadowOf(loggedOut).getNextStartedActivity().getComponent().getClassName());

        assertTrue(AppRun.login("13700000002", "123456"));
        MainTabAty main = mineTab();
        tap(mine(main).mTBar.getRlRight02());
        NewsCountListAty centre = (NewsCountListAty) AppRun.follow(main);
        assertEquals("双十二美容节", centre.mTvContent.getText().toString());
        assertFalse(AppRun.texts(centre).toString(), AppRun.texts(centre).contains("亲,暂无消息~"));   // messages, so no empty view
        // The activity count reads 2 and the other rows show their own latest notice or the
        // no-message text.
        assertEquals("2", centre.mTvCount.getText().toString());
        assertEquals("暂无消息", centre.mTvOrderContent.getText().toString());   // no orders, no order notices
        assertEquals("会员权益已开通", centre.mTvqyContent.getText().toString());   // the user's own notice
        assertEquals("暂无消息", centre.mTvwlContent.getText().toString());

        tap(centre.mRlActvity);
        NewsContentAty list = (NewsContentAty) AppRun.follow(centre);
        assertEquals(2, list.mNewsContentAdapter.getData().size());
        assertEquals("新店开业", list.mNewsContentAdapter.getData().get(1).getTitle());
        tap(cell(list.mRcList, 0).findViewById(R.id.news_content_LlDetail));
        Intent body = Shadows.shadowOf(list).getNextStartedActivity();
        // The message detail is started with extras that include the news page path; the key names
        // are the failure message.
        assertTrue(String.valueOf(body.getExtras().keySet()), body.getExtras().toString().contains("news/1.html"));
        tap(centre.mRlOrder);   // no order notices: the empty list names them
        // The order-notice list opened from the centre shows its empty text because this user has
        // no orders.
        assertTrue(AppRun.texts(AppRun.follow(centre)).contains("亲,暂无订单通知~"));
    }

    // ---------------------------------------------------------------- network rules

    /** signParams of two maps within one second, so that their "time" fields (and signed times) agree. */
    private static List<LinkedHashMap<String, String>> signSameSecond(LinkedHashMap<String, String> a, LinkedHashMap<String, String> b) {
        // Signs both maps afresh on each pass and returns only when their "time" values match. If
        // a second boundary falls between the two calls, the pair is thrown away and the loop
        // tries again; there is no limit on retries.
        while (true) {
            LinkedHashMap<String, String> x = HttpUtil.signParams(a);
            LinkedHashMap<String, String> y = HttpUtil.signParams(b);
            if (x.get("time").equals(y.get("time"))) return Arrays.asList(x, y);
        }
    }

    private static LinkedHashMap<String, String> map(String... pairs) {
        // Reads the arguments as key, value pairs in insertion order; an odd count throws
        // ArrayIndexOutOfBoundsException on the last key, and null values are kept.
        LinkedHashMap<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) m.put(pairs[i], pairs[i + 1]);
        return m;
    }

    private static boolean sameEv(LinkedHashMap<String, String> a, LinkedHashMap<String, String> b) {
        List<LinkedHashMap<String, String>> signed = signSameSecond(a, b);
        // Compares only the "ev" fields, which is meaningful because signSameSecond made the two
        // "time" fields equal.
        return signed.get(0).get("ev").equals(signed.get(1).get("ev"));
    }

    @Test
    public void signParams_fieldsAndWhatEvCovers() {
        LinkedHashMap<String, String> params = map("page", "1", "name", null, "c", "user");
        LinkedHashMap<String, String> signed = HttpUtil.signParams(params);
        // The caller's keys come first in their own order, then the added fields; a null value is
        // sent as an empty string.
        assertEquals(Arrays.asList("page", "name", "c", "appv", "apiv", "ptf", "time", "ev"), new ArrayList<>(signed.keySet()));
        assertEquals("", signed.get("name"));
        assertEquals("217", signed.get("appv"));
        assertEquals("1.1.0", signed.get("apiv"));
        assertEquals("2", signed.get("ptf"));
        // "time" is in seconds and must be within one second of the clock.
        assertTrue(Math.abs(Long.parseLong(signed.get("time")) - System.currentTimeMillis() / 1000) <= 1);
        // ev is a 32-character lowercase hex string.
        assertTrue(signed.get("ev").matches("[0-9a-f]{32}"));
        assertEquals("the caller's map is left as it was", 3, params.size());

        assertFalse("a signed value changes ev", sameEv(map("page", "1"), map("page", "2")));
        // Both values share their first ten characters, "113.264442", and differ only after that,
        // so ev is the same.
        assertTrue("only the first 10 characters of a value are signed",
                sameEv(map("lng", "113.2644422"), map("lng", "113.2644429")));
        assertTrue("p_ keys and c/m/a are sent but not signed",
                sameEv(map("page", "1"), map("page", "1", "p_url", "x", "c", "user", "m", "address", "a", "edit")));
        // "page" and "pg" both start with 'p', so the two maps sign the same.
        assertTrue("only a key's first character is signed", sameEv(map("page", "1"), map("pg", "1")));

        LinkedHashMap<String, String> out = HttpUtil.signParams(map("page", "1"));
        // With no token set, no "token" field is added; once a token is set, it is sent as it is.
        assertFalse(out.containsKey("token"));
        LoginController.setToken("abcdefghijklmnop");
        LinkedHashMap<String, String> in = HttpUtil.signParams(map("page", "1"));
        assertEquals("abcdefghijklmnop", in.get("token"));
        assertTrue(sameEv(map("page", "1"), map("page", "1")));
        LoginController.setToken("abcdefghijZZZ");
        assertTrue("the token's first 10 characters are signed", sameEv(map("page", "1"), map("page", "1")));
    }

    @Test
    public void buildSignedRequest_wrapsParamsAsData() {
        // The params map is passed as a Map so the same instance can be checked after the call.
        Map<String, String> params = map("mobile", "13800000000", "type", "1");
        LinkedHashMap<String, String> request = HttpUtil.buildSignedRequest(params);
        assertEquals(Arrays.asList("data", "timeSign", "sign", "appv"), new ArrayList<>(request.keySet()));
        // "data" holds only the caller's two fields, so the map was turned into JSON before
        // "timeSign" was added to it.
        assertEquals("{\"mobile\":\"13800000000\",\"type\":\"1\"}", request.get("data"));
        // buildSignedRequest writes "timeSign" into the caller's map, unlike signParams, and the
        // sign is that map's generateSign result.
        assertEquals(request.get("timeSign"), params.get("timeSign"));
        assertEquals(HttpUtil.generateSign(params), request.get("sign"));
        assertTrue(request.get("sign").matches("[0-9a-f]{32}"));
        assertEquals("217", request.get("appv"));
    }

    private static Object convert(String json) throws IOException {
        // Asks the factory for a converter to BaseEntity<LoginResp> with no annotations and a null
        // Retrofit, then feeds it a JSON body.
        Converter<ResponseBody, ?> converter = ResponseConverterFactory.create().responseBodyConverter(
                new TypeToken<BaseEntity<LoginResp>>() { }.getType(), new Annotation[0], null);
        return converter.convert(ResponseBody.create(MediaType.parse("application/json"), json));
    }

    @Test
    public void responseConverter_successCodesAndErrors() throws Exception {
        BaseEntity<LoginResp> ok = (BaseEntity<LoginResp>) convert("{\"respCode\":1000,\"respContent\":\"成功\",\"data\":{\"mobile\":\"13800000000\"}}");
        assertEquals("13800000000", ok.getData().getMobile());
        // A response with code 8000 is returned as an entity rather than thrown.
        assertEquals(8000, ((BaseEntity<?>) convert("{\"respCode\":8000,\"data\":{}}")).getRespCode());
        assertTrue(RespErrorAction.isSuccessCode(RespCode.CODE_SUCCESS));
        assertFalse(RespErrorAction.isSuccessCode(RespCode.CODE_VERSION_LAST));
        try {
            // A failing code throws NetResultException carrying the code, the server's text and
            // the raw body.
            convert("{\"respCode\":1002,\"respContent\":\"账号或密码错误\"}");
            fail();
        } catch (NetResultException e) {
            assertEquals(RespCode.CODE_PWD_ERROR, e.getCode());
            assertEquals("账号或密码错误", e.getMessage());
            assertTrue(e.getResp().contains("1002"));
        }
        try {
            // With no respContent, the message comes from RespErrorAction for that code.
            convert("{\"respCode\":2004}");
            fail();
        } catch (NetResultException e) {
            assertEquals("a code without text takes RespErrorAction's", "验证码已过期", e.getMessage());
        }
        try {
            // A body of "null" gives the unknown-error code and text.
            convert("null");
            fail();
        } catch (NetResultException e) {
            assertEquals(RespCode.CODE_UNKNOWN, e.getCode());
            assertEquals("未知错误", e.getMessage());
        }
        // A code RespErrorAction does not list falls back to the general request-error text.
        assertEquals("网络请求出错", RespErrorAction.getErrorMessage(4242));
    }

    /** Which of NetSubscriber's callbacks an error reaches, with what code and text. */
    private static String route(Throwable error) {
        // A one-element array lets the anonymous subscriber set the result. Observable.error
        // without a scheduler runs synchronously, so the array is filled by the time subscribe
        // returns.
        final String[] seen = new String[1];
        Observable.<BaseEntity>error(error).onErrorResumeNext(new HttpResponseFunc<BaseEntity>()).subscribe(new NetSubscriber<BaseEntity>() {
            @Override
            public void onSuccess(BaseEntity baseBean) {
                seen[0] = "success";
            }

            @Override
            public void onError(int respCode, String error, String baseBean) {
                seen[0] = "error " + respCode + " " + error;
            }

            @Override
            public void onConnectionTimeout(String msg) {
                seen[0] = "timeout";
            }

            @Override
            public void onLoginExpired(int respCode, String error, String baseBean) {
                seen[0] = "expired " + respCode;
                // super is called so the base handling of an expired login still runs after the
                // route is recorded.
                super.onLoginExpired(respCode, error, baseBean);
            }
        });
        return seen[0];
    }

    @Test
    public void errorSubscriber_routesEachKindOfError() {
        assertEquals("error 1002 密码错误", route(new NetResultException(1002, "密码错误", "{}")));
        assertEquals("timeout", route(new SocketTimeoutException()));
        // Both a socket timeout and a plain IOException end in the timeout callback.
        assertEquals("timeout", route(new IOException("reset")));
        // A JSON parse failure becomes the parse-error code with the general request-error text,
        // and any other exception becomes the unknown code.
        assertEquals("error " + RespCode.CODE_PARSE_ERROR + " 网络请求出错", route(new JsonParseException("bad")));
        assertEquals("error " + RespCode.CODE_UNKNOWN + " 未知错误", route(new IllegalStateException()));
        // handleException is also called directly: an HTTP 500 maps to the HTTP-error code, and a
        // socket timeout to the network-timeout code.
        assertEquals(RespCode.CODE_HTTP_ERROR, HttpResponseFunc.handleException(
                new HttpException(Response.error(500, ResponseBody.create(null, "")))).getCode());
        assertEquals(RespCode.CODE_NETWORK_TIMEOUT, HttpResponseFunc.handleException(new SocketTimeoutException()).getCode());

        // an expired login clears the user and opens the login screen
        LoginController.setToken("t");
        LoginController.setUserId("1");
        LoginController.setMobile("13800000000");
        assertTrue(LoginController.isLogin());
        // The token-expired code prints as 9991; after it, the user is logged out and the
        // application starts the login screen.
        assertEquals("expired 9991", route(new NetResultException(RespCode.CODE_TOKEN_EXPIRED, "登录失效，请重新登录", "{}")));
        assertFalse(LoginController.isLogin());
        assertEquals(LoginAty.class.getName(),
                Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }
}
