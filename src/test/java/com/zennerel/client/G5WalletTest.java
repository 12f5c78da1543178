/*
 * Drives the app's wallet, coin, withdrawal, bank-card and subsidy-bill screens under Robolectric,
 * tapping and typing as a user would, against an in-process backend. It then checks both the texts
 * on screen and the backend's account figures. The backend is started once for the class, and its
 * account state carries from one test to the next. Before each test the app is freshly installed,
 * put on wifi, granted permissions and logged in as MOBILE. Most tests open a screen from the Mine
 * tab or the home nav grid, follow each activity a tap starts, and settle payments with
 * Backend.markPaid. They then compare a balance with the value read before, plus or minus the
 * amount, formatted to two decimals. Main screens opened by the helpers go into tabScreens so that
 * @After can quit their handler threads.
 */
package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.zennerel.client.base.activity.BaseRootActivity;
import com.zennerel.client.mine.coin.activity.CoinTransferReceiverEditActivity;
import com.zennerel.client.mine.coin.activity.CoinTransferResultActivity;
import com.zennerel.client.mine.coin.activity.PlatformCoinMddActivity;
import com.zennerel.client.mine.coin.activity.PlatformCoinTradeActivity;
import com.zennerel.client.mine.agency.AgencyActivity;
import com.zennerel.client.mine.beautyWhole.BeautyWholeActivity;
import com.zennerel.client.mine.withdraw.WithdrawInfoActivity;
import com.zennerel.client.mine.withdraw.activity.WithdrawVarietyActivity;
import com.zennerel.client.ui.activity.ActivateShopCardActivity;
import com.zennerel.client.ui.activity.AliPayWithdrawalActivity;
import com.zennerel.client.ui.activity.AgentInterestActivity;
import com.zennerel.client.ui.activity.BankCardWithdrawActivity;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.ui.activity.DCoinCenterActivity;
import com.zennerel.client.ui.activity.ElectronicShoppingCardActivity;
import com.zennerel.client.ui.activity.GetVerificationCodeBankCardActivity;
import com.zennerel.client.ui.activity.PayCardActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillMineDcoinEditActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillOpResultActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillRecordActivity;
import com.zennerel.client.ui.activity.subsidyBill.SubsidyBillRecordInfoActivity;
import com.zennerel.client.ui.fragment.InputCardInfoFragment;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.walletmodule.OneCardUniversalGoldRechargeActivity;
import com.zennerel.client.utils.Preferences.PreferencesConstant;
import com.zennerel.client.model.net.subsidyBill.SubsidyBillRecordBean;
import com.zennerel.client.model.net.DeecoinRecordBean;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.fragment.main_module.TabMineFragment;
import com.zennerel.client.ui.activity.walletmodule.MddWalletAty;
import com.zennerel.client.ui.activity.walletmodule.MddWalletRechargeAty;
import com.zennerel.client.ui.activity.walletmodule.RechargeSuccessAty;
import com.zennerel.client.ui.activity.walletmodule.TransferStoredValueCardActivity;
import com.zennerel.client.ui.activity.walletmodule.WalletBalanceExchangeAty;
import com.zennerel.client.ui.activity.walletmodule.WalletBalancePhoneAty;
import com.zennerel.platform.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelpay.PayResp;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.zennerel.client.ui.activity.walletmodule.WallPaymentPasswordAty;
import com.zennerel.client.ui.activity.walletmodule.WalletSettingPasswordAty;

import core.base.photopicker.beans.MediaBean;
import core.base.photopicker.beans.SelectImageEvent;
import core.base.security.MD5;

import android.graphics.Bitmap;
import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import org.greenrobot.eventbus.EventBus;
import java.util.LinkedHashMap;
import java.util.List;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** G5: wallet and money. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class G5WalletTest {

    static final String MOBILE = "13900000005";

    /**
     * Runs once for the whole class, so all tests share one backend and its balances.
     * MINE_COIN_TRANSFER, for one, reads its starting figure as whatever earlier tests left
     * behind.
     */
    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    /**
     * Runs after every test of the class. UI_SUBSIDY stops the backend itself mid-test and
     * restarts it, so the backend is running again by the time this stop is called.
     */
    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    /**
     * The steps run in this order: a fresh install first, then wifi and permissions, and the login
     * last, because it goes through the login screen of the newly installed app. A refused login
     * fails the test here, before any of its steps run.
     */
    @Before
    public void install() {
        AppRun.freshInstall();
        AppRun.wifi();
        AppRun.grantPermissions();
        login(MOBILE, "123456");
    }

    /** The main screens opened; their back-press threads end with the test, as the app's process would. */
    static final List<MainTabAty> tabScreens = new ArrayList<>();

    /**
     * Quits the handler thread of every main screen this test opened. It then empties the list so
     * the next test starts with none and no thread is quit twice.
     */
    @After
    public void endTabThreads() {
        for (MainTabAty main : tabScreens) {
            main.handlerThread.quit();
        }
        tabScreens.clear();
    }

    /** Logs in through the login screen, as a user would. */
    static void login(String mobile, String password) {
        // AppRun.login reports success as a boolean. The assert turns a refused login into a
        // failure of the calling test, instead of letting it go on from the login screen.
        assertTrue(AppRun.login(mobile, password));
    }

    /** A user's tap (AppRun.tap), then what it started runs. */
    static void tap(View view) {
        // Every tap in this class goes through this one method, so any screen a tap starts has run
        // before the next step reads it.
        AppRun.tap(view);
    }

    /** The Mine tab of the main screen, tapped and loaded. */
    static TabMineFragment mine() {
        // Each call opens a new main screen, so a test that calls mine() twice stacks two of them.
        // Both are recorded for the @After cleanup.
        MainTabAty main = AppRun.open(MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAty.class));
        tabScreens.add(main);
        // The fifth bottom tab loads the Mine fragment. The cast expects the slot at FRAGMENT_MINE
        // of the fragment array to hold a TabMineFragment once that tab has been shown.
        tap(main.findViewById(R.id.tab_bottom_Item05));
        return (TabMineFragment) main.mFragments[MainTabAty.FRAGMENT_MINE];
    }

    /** Taps a view of the Mine tab that reads this word and opens the screen it starts. */
    static Activity tapMine(int id, String word) {
        TabMineFragment mine = mine();
        // The label is checked before the tap, so a view whose text changed fails with the
        // expected and actual words instead of opening some other screen.
        tap(mine.getView().findViewById(id), word);
        // The tapped view belongs to a fragment, so the new screen is followed from the fragment's
        // host activity, the main screen.
        return AppRun.follow(mine.getActivity());
    }

    /** A tap on a view that must read this word. */
    static void tap(View view, String word) {
        // The cast requires that the view be a TextView. Only the label is compared; the view's id
        // alone decides which screen opens.
        assertEquals(word, ((TextView) view).getText().toString());
        tap(view);
    }

    /** Taps the home tab's nav-grid item that the server's config points at resource; returns the screen it opens. */
    static Activity tapHome(String resource) {
        // The resource is the class name of the screen the server's nav config names, as every
        // caller in this class passes it. The main screen opened here is registered for cleanup
        // like those opened by mine().
        MainTabAty main = AppRun.open(MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAty.class));
        tabScreens.add(main);
        return AppRun.tapHomeNav(main, resource);
    }

    /** WeChat hands its pay answer back to the app's WXPayEntryActivity, as WeChat itself would. */
    static void weChatAnswers(int errCode) {
        // Builds the pay response WeChat returns, with the given error code, and writes it into a
        // Bundle through the SDK's own toBundle. UI_RECHARGE passes 0 for a paid order.
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp";
        // Besides the response, the intent carries the message extras WeChat attaches when it
        // answers: token key, message content, SDK version and sending package. The activity
        // therefore receives the intent as WeChat's own answer.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 1)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 1, "com.tencent.mm"));
        // Opening WXPayEntryActivity with this intent is how the answer reaches the app. The
        // caller then follows whatever that activity starts, such as the recharge success screen.
        AppRun.open(WXPayEntryActivity.class, intent);
    }

    /**
     * Reads one field of MOBILE's backend account as a string. The tests compare it with on-screen
     * text or with String.format("%.2f", …) results, so a figure such as 105 has to come back as
     * "105.00".
     */
    static String balance(String field) {
        return Backend.account(MOBILE).get(field).getAsString();
    }

    /**
     * The agency earnings withdrawal screen. Nothing in the app opens it with its type (an int, where the server's
     * config hands strings), so it is started by its own start.
     */
    static WithdrawInfoActivity withdrawInfo() {
        // Opens the wallet only to have an activity to start from. The withdrawal screen is then
        // started with a map whose single entry sets WithdrawType to the agency type.
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        LinkedHashMap<String, Object> type = new LinkedHashMap<>();
        type.put("WithdrawType", PreferencesConstant.WithdrawInfo.TypeAgency);
        BaseRootActivity.start(wallet, type, WithdrawInfoActivity.class);
        // Follows the wallet, because that is the activity the withdrawal screen was started from.
        // Each call opens a fresh wallet and withdrawal screen, so figures re-read through it come
        // from the server again.
        return (WithdrawInfoActivity) AppRun.follow(wallet);
    }

    /** The texts of a screen once its list (R.id.rv_item) is scrolled down to the row at position, as a user would. */
    static List<String> scrolledTo(Activity screen, int position) {
        ((RecyclerView) screen.findViewById(R.id.rv_item)).scrollToPosition(position);
        // Lets the RecyclerView lay out and bind the rows just scrolled into view, so the texts
        // read next include them.
        AppRun.idle();
        return AppRun.texts(screen);
    }

    /**
     * Checks the wallet balance against the server, a 100 top-up settled on the server without
     * WeChat's answer, and the top-up records with their gift and validity line. It then checks
     * the common-gold, fee, stored-card and electronic-wallet pages.
     */
    @Test
    public void UI_WALLET() throws Exception {
        TabMineFragment mine = mine();
        tap(mine.getView().findViewById(R.id.linear_wallet_balance));
        MddWalletAty wallet = (MddWalletAty) AppRun.follow(mine.getActivity());
        AppRun.snapshot(wallet, "g5-wallet");
        // The wallet's balance text has to equal the server's field exactly, two decimals
        // included.
        assertEquals(balance("balance"), wallet.mTvWallet.getText().toString());
        tap(wallet.findViewById(R.id.linear_balance_recharge));   // a 100 top-up, paid in WeChat, whose answer never came back
        MddWalletRechargeAty recharge = (MddWalletRechargeAty) AppRun.follow(wallet);
        tap(((RecyclerView) recharge.findViewById(R.id.wallet_recharge_RvMoney)).getChildAt(0));
        tap(recharge.findViewById(R.id.wallet_recharge_TvWallRecharge));
        // No pay way is picked before TvPay, unlike UI_RECHARGE's wallet payment, which picks
        // RlWallet first. So this order goes to WeChat.
        tap(recharge.mSelectRechargePop.popupWindow.getContentView().findViewById(R.id.TvPay));
        // The order just created is marked paid on the backend directly. The app never hears back
        // from WeChat, so its cached balance may be stale until it asks the server.
        String topUp = Backend.lastOrder();
        Backend.markPaid(topUp);
        // A second wallet screen is opened from the same Mine view; the earlier one stays
        // underneath.
        tap(mine.getView().findViewById(R.id.linear_wallet_balance));
        wallet = (MddWalletAty) AppRun.follow(mine.getActivity());
        assertEquals("the server's balance, not the cached one", balance("balance"), wallet.mTvWallet.getText().toString());
        tap(wallet.findViewById(R.id.mdd_wallet_LlRechargeRecord));
        Activity records = AppRun.follow(wallet);
        List<String> texts = AppRun.texts(records);
        // Three texts must all be present: the credited amount, the WeChat payment and the tier's
        // 5 gift. The failure message prints every text on the screen.
        assertTrue(texts.toString(), texts.contains("+ 100.00元") && texts.contains("微信：¥100.00") && texts.contains("赠送金额:  ¥5.00"));   // the 100 tier's gift
        String paid = Backend.order(topUp).get("paidTime").getAsString();
        // paidTime's first ten characters are its date, which is parsed as an ISO date and moved
        // 365 days on. The result must appear exactly after "有效期至：", and the paid time itself must
        // be listed too.
        assertTrue(texts.toString(), texts.contains(paid) && texts.contains("有效期至：" + java.time.LocalDate.parse(paid.substring(0, 10)).plusDays(365)));   // its date, its gift's validity
        View row = null;   // the top-up's row: its gift line stands under its own amount and date, not first as if the row above's
        RecyclerView list = records.findViewById(R.id.swipe_target);
        // Goes through the rows currently laid out and keeps the last one that shows "+ 100.00元".
        // If none shows it, row stays null and the lookups below throw.
        for (int i = 0; i < list.getChildCount(); i++) {
            row = AppRun.texts(list.getChildAt(i)).contains("+ 100.00元") ? list.getChildAt(i) : row;
        }
        assertEquals("赠送金额:  ¥5.00", ((TextView) row.findViewById(R.id.item_record_TvGivePrice)).getText().toString());
        // Screen coordinates grow downward, so comparing the second element of each location puts
        // the amount at the top, the pay time under it and the gift line lowest, all inside the
        // same row.
        int[] amount = new int[2], date = new int[2], gift = new int[2];
        row.findViewById(R.id.item_record_TvPrice).getLocationOnScreen(amount);
        row.findViewById(R.id.item_record_TvPayTime).getLocationOnScreen(date);
        row.findViewById(R.id.linear_gift).getLocationOnScreen(gift);
        assertTrue(amount[1] + " < " + date[1] + " < " + gift[1], amount[1] < date[1] && date[1] < gift[1]);
        // The common-gold page is scrolled to its second position so that the top-up's "+100.00"
        // record is bound and on screen next to the balance.
        tap(wallet.findViewById(R.id.linear_common_gold));
        texts = scrolledTo(AppRun.follow(wallet), 1);
        assertTrue(texts.toString(), texts.contains(balance("balance")) && texts.contains("充值") && texts.contains("+100.00"));
        assertTrue(texts.toString(), texts.contains("累计收入(元)") && !texts.contains("MDD转让") && !texts.contains("MDD充值") && !texts.contains("合伙人") && !texts.contains("冻结D币"));   // its income bar, no other wallet's rows
        // The fee page shows its own balance as zero, whatever the wallet holds.
        tap(wallet.findViewById(R.id.ll_replace_fee));
        texts = AppRun.texts(AppRun.follow(wallet));
        assertTrue(texts.toString(), texts.contains("我的余额") && texts.contains("0.00"));
        // The stored-value card list names the store and shows the card's balance as the server
        // keeps it under storeCard_501.
        tap(wallet.findViewById(R.id.linear_store_recharge));
        Activity cards = AppRun.follow(wallet);
        texts = AppRun.texts(cards);
        assertTrue(texts.toString(), texts.contains("储值门店一") && texts.contains(balance("storeCard_501")));
        // Tapping the first card opens that card's records. Scrolled to the second position, they
        // show the store and a +35.00 entry.
        tap(((RecyclerView) cards.findViewById(R.id.rv_item)).getChildAt(0));
        texts = scrolledTo(AppRun.follow(cards), 1);
        assertTrue(texts.toString(), texts.contains("储值门店一") && texts.contains("+35.00"));
        // Clears earlier toasts, so the check below only sees toasts shown while the electronic
        // wallet opens.
        ShadowToast.reset();
        Activity electronic = tapMine(R.id.tv_open_wallet, "电子钱包");   // its balances answered, no 没有更多数据！
        assertFalse(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("没有更多数据！"));
        tap(electronic.findViewById(R.id.rel_redemption_voucher));   // 兑换券: the user's vouchers and their balance
        texts = AppRun.texts(AppRun.follow(electronic));
        // The voucher page must show the server's voucher balance along with both voucher texts.
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList(balance("voucher"), "新零售赠送兑换券", "兑换商品")));
    }

    /**
     * Sets a payment password. A wrong SMS code is refused and opens nothing; the right code leads
     * to the password screen, where four digits leave the button disabled and six digits are saved
     * on the server as their MD5 digest.
     */
    @Test
    public void UI_PAYPWD() throws Exception {
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.mdd_wallet_LlPaymentPassword));
        WallPaymentPasswordAty code = (WallPaymentPasswordAty) AppRun.follow(wallet);
        tap(code.mBtnSendMsg);
        assertTrue(ShadowToast.showedToast("验证码已发送"));
        String sent = Backend.smsCode(MOBILE);
        // The wrong code is built to differ from the one sent: if the server sent 111111, 222222
        // is typed, otherwise 111111.
        AppRun.type(code.mEtInputCode, sent.equals("111111") ? "222222" : "111111");
        tap(code.mBtnNext);
        assertTrue(ShadowToast.showedToast("验证码不正确"));
        // follow returning null here means the refused code started no new screen.
        assertNull(AppRun.follow(code));
        AppRun.type(code.mEtInputCode, sent);
        tap(code.mBtnNext);
        WalletSettingPasswordAty password = (WalletSettingPasswordAty) AppRun.follow(code);
        AppRun.type(password.mPvInput.editText, "1357");
        assertFalse("a password has six digits", password.mBtnSure.isEnabled());
        AppRun.type(password.mPvInput.editText, "135790");
        tap(password.mBtnSure);
        assertTrue(ShadowToast.showedToast("设置成功"));
        // The backend stores what the app sends. The stored value equals MD5.encode of the six
        // digits, so the app hashes before sending.
        assertEquals(MD5.encode("135790"), Backend.account(MOBILE).get("payPassword").getAsString());
    }

    /**
     * Tops up 万用金 from the home screen twice, once by WeChat and once from the wallet. It then
     * tops the wallet up with the 300 tier through a full WeChat answer, and checks the success
     * screen, the balances and the wallet's records.
     */
    @Test
    public void UI_RECHARGE() throws Exception {
        // home "+" → 万用金: the 100 tier picked, the pay text names it and its gift
        MainTabAty main = AppRun.open(MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAty.class));
        tabScreens.add(main);
        // The home screen's "+" opens a drawer pop-up held by the home fragment; its 万用金 entry
        // starts the recharge screen.
        tap(main.findViewById(R.id.rl_addition_op_add));
        tap(((com.zennerel.client.home.HomeRootNewFragment) main.mFragments[MainTabAty.FRAGMENT_HOME]).homeDrawerPop.contentView.findViewById(R.id.tv_universal_coin));
        MddWalletRechargeAty coin = (MddWalletRechargeAty) AppRun.follow(main);
        tap(((RecyclerView) coin.findViewById(R.id.wallet_recharge_RvMoney)).getChildAt(0));
        // The first tier is picked, and the pay text names both amount and gift: 100 with a gift
        // of 5.
        assertEquals("100元 赠送5元", coin.mRechargePayMoney.getText().toString());
        String coinBefore = balance("coin_val1"), walletBefore = balance("balance");
        tap(coin.findViewById(R.id.wallet_recharge_TvWallRecharge));   // paid by WeChat: 万用金 gains the 100 and its gift, the wallet nothing
        tap(coin.mSelectRechargePop.popupWindow.getContentView().findViewById(R.id.TvPay));
        String coinOrder = Backend.lastOrder();
        Backend.markPaid(coinOrder);
        // The WeChat payment credits the tier and its gift to coin_val1. For example, 40.00 before
        // becomes 145.00, while the wallet balance does not move.
        assertEquals(String.format("%.2f", Double.parseDouble(coinBefore) + 105), balance("coin_val1"));
        assertEquals(walletBefore, balance("balance"));
        tap(coin.findViewById(R.id.wallet_recharge_TvWallRecharge));   // paid from the wallet: the wallet gives the 100, 万用金 gains it and its gift
        tap(coin.mSelectRechargePop.popupWindow.getContentView().findViewById(R.id.RlWallet));
        tap(coin.mSelectRechargePop.popupWindow.getContentView().findViewById(R.id.TvPay));
        // After the second payment, the screen shows the first balance plus two lots of 105: 40.00
        // becomes ¥250.00. The wallet, which paid, loses 100.
        assertEquals(String.format("¥%.2f", Double.parseDouble(coinBefore) + 210), coin.mTvBalance.getText().toString());
        assertEquals(String.format("%.2f", Double.parseDouble(walletBefore) - 100), balance("balance"));
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.linear_balance_recharge));
        MddWalletRechargeAty recharge = (MddWalletRechargeAty) AppRun.follow(wallet);
        RecyclerView tiers = recharge.findViewById(R.id.wallet_recharge_RvMoney);
        // The adapter holds one row beyond the fixed tiers, the field for an amount of the user's
        // own, so three tiers make four rows. That own-amount row sits at position 3.
        assertEquals(3, tiers.getAdapter().getItemCount() - 1);
        // mAtyId, the tier the order will use, already equals the first tier's id before any tap,
        // so a preselected tier orders with its gift.
        assertEquals("the preselected first tier is the one ordered, with its gift", recharge.mData.get(0).getId(), recharge.mAtyId);
        assertTrue(AppRun.texts(tiers.getChildAt(1)).toString(), AppRun.texts(tiers.getChildAt(1)).contains("¥300"));
        assertEquals("the button says what it does", "立即充值", ((android.widget.TextView) recharge.findViewById(R.id.wallet_recharge_TvWallRecharge)).getText().toString());
        View own = tiers.findViewHolderForAdapterPosition(3).itemView;   // an amount of the user's own
        assertEquals(Arrays.asList("充值金额"), AppRun.texts(own));
        assertEquals("请输入充值金额", ((TextView) own.findViewById(R.id.wallet_EtInput)).getHint().toString());
        // Row 1 is the ¥300 tier checked above. Picking it replaces the preselected first tier.
        tap(tiers.getChildAt(1));
        tap(recharge.findViewById(R.id.wallet_recharge_TvWallRecharge));
        String before = balance("balance");
        // The pay pop-up must exist. If it does not, the latest toast is printed as the reason.
        assertNotNull(ShadowToast.getTextOfLatestToast(), recharge.mSelectRechargePop.popupWindow);
        tap(recharge.mSelectRechargePop.popupWindow.getContentView().findViewById(R.id.TvPay));
        String order = Backend.lastOrder();
        assertEquals("300.00", Backend.order(order).get("money").getAsString());
        // Creating the order alone leaves the balance unchanged; only markPaid moves money.
        assertEquals("unpaid until WeChat pays", before, balance("balance"));
        Backend.markPaid(order);
        // The server is paid first, then WeChat's success answer (errCode 0) reaches the app. That
        // answer is what leads to the success screen followed from the recharge screen.
        weChatAnswers(0);
        Activity success = AppRun.follow(recharge);
        assertEquals(RechargeSuccessAty.class, success.getClass());
        assertEquals("充值300.00元\n赠送20元", ((RechargeSuccessAty) success).tvRechargeDesc.getText().toString());   // the paid top-up's amount and gift
        AppRun.snapshot(success, "g5-recharge");
        // 300 plus its gift of 20: a balance of 10.00 becomes 330.00.
        assertEquals("the tier's 300 and its gift of 20", String.format("%.2f", Double.parseDouble(before) + 320), balance("balance"));
        tap(wallet.findViewById(R.id.mdd_wallet_LlRechargeRecord));   // 充值记录: the wallet's top-up, not 万用金's by WeChat
        List<String> records = AppRun.texts(AppRun.follow(wallet));
        // The records page is opened from the wallet screen opened at the start of this part. It
        // lists the 300 top-up but not the paid time of 万用金's WeChat order.
        assertTrue(records.toString(), records.contains("+ 300.00元") && !records.contains(Backend.order(coinOrder).get("paidTime").getAsString()));
    }

    /**
     * Redeems an exchange code into the wallet. An unknown code is refused at once; a known code
     * needs a valid SMS code and adds 50 once, and a second redemption from the same screen is
     * refused with the balance unchanged.
     */
    @Test
    public void UI_EXCHANGE() throws Exception {
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.mdd_wallet_LlExchange));
        WalletBalanceExchangeAty exchange = (WalletBalanceExchangeAty) AppRun.follow(wallet);
        AppRun.type(exchange.mEtInputCode, "MDD8888009999");
        tap(exchange.mBtnNext);
        assertTrue(ShadowToast.showedToast("兑换码不存在"));
        AppRun.type(exchange.mEtInputCode, "MDD8888000051");
        tap(exchange.mBtnNext);
        WalletBalancePhoneAty phone = (WalletBalancePhoneAty) AppRun.follow(exchange);
        tap(phone.findViewById(R.id.balance_phone_BtnSendMsg));
        String before = balance("balance");
        // The wrong SMS code differs from the one sent, chosen the same way as in UI_PAYPWD, and a
        // refusal must leave the balance as it was.
        AppRun.type(phone.mEtInputCode, Backend.smsCode(MOBILE).equals("111111") ? "222222" : "111111");
        tap(phone.findViewById(R.id.balance_phone_BtnNext));
        assertTrue(ShadowToast.showedToast("短信验证码错误"));
        assertEquals(before, balance("balance"));
        AppRun.type(phone.mEtInputCode, Backend.smsCode(MOBILE));
        tap(phone.findViewById(R.id.balance_phone_BtnNext));
        assertTrue(ShadowToast.showedToast("兑换成功"));
        // The code is worth 50: 20.00 before becomes 70.00.
        assertEquals(String.format("%.2f", Double.parseDouble(before) + 50), balance("balance"));
        tap(phone.findViewById(R.id.balance_phone_BtnNext));
        assertTrue("a code adds its value once", ShadowToast.showedToast("兑换码已使用"));
        assertEquals(String.format("%.2f", Double.parseDouble(before) + 50), balance("balance"));
    }

    /**
     * Moves wallet money onto a store's stored-value card. The store is picked on a second screen
     * whose result is handed back by hand; an amount above the balance is refused, and 120 moves
     * once the dialog is confirmed.
     */
    @Test
    public void UI_TRANSFER() throws Exception {
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.linear_transfer_card));
        TransferStoredValueCardActivity transfer = (TransferStoredValueCardActivity) AppRun.follow(wallet);
        String before = balance("balance");
        // The transfer screen states the current wallet balance in one text, which must match the
        // server's figure.
        assertTrue(AppRun.texts(transfer).toString(), AppRun.texts(transfer).contains("当前钱包余额" + before + "元"));
        tap(transfer.findViewById(R.id.rel_choose_business));
        Activity stores = AppRun.follow(transfer);
        RecyclerView list = stores.findViewById(R.id.swipe_target);
        // The backend offers exactly two stores; the second row is tapped.
        assertEquals(2, ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData().size());
        tap(list.getChildAt(1));
        // Robolectric does not pass a finished activity's result back on its own. The test
        // therefore gives the transfer screen the picker's result code and intent, together with
        // the intent it started for that result.
        Shadows.shadowOf(transfer).receiveResult(Shadows.shadowOf(transfer).getNextStartedActivityForResult().intent,
                Shadows.shadowOf(stores).getResultCode(), Shadows.shadowOf(stores).getResultIntent());
        AppRun.type(transfer.etEnterAmount, "900");
        tap(transfer.btnConfirmTransfer);
        assertTrue(ShadowToast.showedToast("余额不足"));
        AppRun.type(transfer.etEnterAmount, "120");
        tap(transfer.btnConfirmTransfer);
        // The right button of the common dialog confirms the transfer; only then does money move.
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        AppRun.follow(transfer);
        // The wallet loses the 120 and card 502 shows 120.00, so that card held nothing before
        // this transfer.
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 120), balance("balance"));
        assertEquals("120.00", balance("storeCard_502"));
    }

    /**
     * Checks the D-coin balance page: its frozen and usable figures, only D-coin records, and
     * paging. The test adds 25 newer records, pulls the list up to load the next page, and sees
     * the oldest seeded records and the end-of-data note. Finally it checks the MDD balance page.
     */
    @Test
    public void MINE_COIN_BALANCE() throws Exception {
        JsonArray records = Backend.account(MOBILE).getAsJsonArray("records");
        // The size before the additions is kept so that exactly the added records can be removed
        // afterwards.
        int seeded = records.size();
        for (int i = 1; i <= 25; i++) {   // newer D-coin records, more than a page holds: the seed's come on a later page; removed again below
            // Ids continue after the seeded count: with 10 seeded records they run from 11 to 35,
            // and the amounts run from +1.00 to +25.00.
            records.add(JsonParser.parseString("{\"id\":\"" + (seeded + i) + "\",\"field\":\"dcoin\",\"coin_des\":\"签到奖励\",\"val\":\"+" + i + ".00\",\"dday\":\"2026-12-10 10:00:00\"}"));
        }
        // The finally block removes the added records even when an assertion fails, so later tests
        // see the seeded list again.
        try {
            Activity dcoin = tapMine(R.id.linear_md_balance, "D币余额");
            AppRun.snapshot(dcoin, "g5-dcoin");
            List<String> texts = AppRun.texts(dcoin);
            assertTrue(texts.toString(), texts.contains(balance("dcoin")));
            // 消费赠送 belongs to the MDD page's records, so it must not appear among D-coin records.
            assertFalse("only D-coin records", texts.contains("消费赠送"));
            // The left figure is the frozen D-coin (md2_freeze), and the right one the usable
            // D-coin.
            assertEquals("frozen", balance("md2_freeze"), ((android.widget.TextView) dcoin.findViewById(R.id.txv_platform_coin_mdd_left)).getText().toString());
            assertEquals("usable", balance("dcoin"), ((android.widget.TextView) dcoin.findViewById(R.id.txv_platform_coin_mdd_right)).getText().toString());
            RecyclerView rows = dcoin.findViewById(R.id.rc_platform_coin_mdd_rcyview);
            // Scrolls to the last row of the first page, which the pull-up gesture needs in order
            // to load more.
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);   // down to the end of the first page, as a user scrolls
            AppRun.idle();
            int[] at = new int[2];
            rows.getLocationInWindow(at);
            // The finger goes down at 90% of the list's height and moves to 10%, an upward drag of
            // most of the list's height from its horizontal centre.
            for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {   // and a finger pulls it up past its last row: the next page loads
                dcoin.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, at[0] + rows.getWidth() / 2f, at[1] + rows.getHeight() * (action == MotionEvent.ACTION_DOWN ? 0.9f : 0.1f), 0));
            }
            AppRun.idle();
            rows.scrollToPosition(rows.getAdapter().getItemCount() - 1);   // on down to the oldest
            AppRun.idle();
            texts = AppRun.texts(dcoin);
            // Both seeded records must be there, with MDD释放 listed before 兑换商品, and so must 购物奖励
            // from the page loaded last.
            assertTrue(texts.toString(), texts.contains("MDD释放") && texts.indexOf("MDD释放") < texts.indexOf("兑换商品") && texts.contains("购物奖励"));
            assertTrue(texts.toString(), texts.contains("没有更多数据了"));   // the server's last page
        } finally {
            while (records.size() > seeded) records.remove(records.size() - 1);
        }
        // The MDD page, opened after the added records are gone, shows the server's mdcoin balance
        // and its own 消费赠送 records.
        Activity mdd = tapMine(R.id.linear_consumer_gold, "MDD余额");
        List<String> texts = AppRun.texts(mdd);
        assertTrue(texts.toString(), texts.contains(balance("mdcoin")) && texts.contains("消费赠送"));
    }

    /**
     * On the MDD page, the outgoing filter hides the 消费赠送 income. The page's grid then opens the
     * freeze details, which show a +15.00 order freeze and a -5.00 release.
     */
    @Test
    public void MINE_COIN_FREEZE() throws Exception {
        PlatformCoinMddActivity mdd = (PlatformCoinMddActivity) tapMine(R.id.linear_consumer_gold, "MDD余额");
        tap(mdd.findViewById(R.id.ll_platform_coin_mdd_filter));
        ListView filter = mdd.popupMenu.contentView.findViewById(R.id.popmenu_listview);
        // Entry 2 of the filter pop-up's list is the outgoing (支出) filter.
        tap(filter.getChildAt(2));   // 支出
        assertFalse("MDD has only incomes: " + AppRun.texts(mdd), AppRun.texts(mdd).contains("消费赠送"));
        RecyclerView grid = mdd.findViewById(R.id.rcv_platform_coin_mdd_op_rcyview);
        Activity freeze = null;
        // Stops at the first grid cell showing 冻结明细. freeze stays null if there is none, which the
        // next assertion reports.
        for (int i = 0; i < grid.getChildCount() && freeze == null; i++) {
            if (AppRun.texts(grid.getChildAt(i)).contains("冻结明细")) {
                tap(grid.getChildAt(i));
                freeze = AppRun.follow(mdd);
            }
        }
        assertNotNull("the MDD page's grid holds 冻结明细: " + AppRun.texts(mdd), freeze);
        AppRun.snapshot(freeze, "g5-freeze");
        List<String> texts = AppRun.texts(freeze);
        assertTrue(texts.toString(), texts.contains("订单冻结") && texts.contains("+15.00") && texts.contains("解冻释放") && texts.contains("-5.00"));
    }

    /**
     * Gives one-card money to another member: a short number is refused, and 12.5 moves to the
     * receiver once confirmed. The test then exchanges MDD into one-card money twice, first 5,
     * then the whole balance left, which must be accepted and leave nothing.
     */
    @Test
    public void MINE_COIN_TRANSFER() throws Exception {
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.linear_one_card));   // 一卡通余额, whose 转赠 gives it to a member
        Activity md = AppRun.follow(wallet);
        tap(md.findViewById(R.id.btn_balance_md_transfer), "转赠");
        CoinTransferReceiverEditActivity give = (CoinTransferReceiverEditActivity) AppRun.follow(md);
        assertEquals("请输入转赠对方账户", give.edtReceiverMobileNum.getHint().toString());
        assertEquals("请输入金额", give.etxvInput.getHint().toString());
        // Only seven digits are typed, so the number check refuses it before anything is sent.
        AppRun.type(give.edtReceiverMobileNum, "1390000");
        AppRun.type(give.etxvInput, "10");
        tap(give.btnConfirmTransfer);
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));
        AppRun.type(give.edtReceiverMobileNum, "13900000006");
        AppRun.type(give.etxvInput, "12.5");
        String before = balance("coin_val1");   // what this class's other tests left
        tap(give.btnConfirmTransfer);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertEquals(CoinTransferResultActivity.class, AppRun.follow(give).getClass());
        // 12.5 leaves the giver, for example 100.00 becomes 87.50, and the receiver holds exactly
        // 12.50.
        assertEquals(String.format("%.2f", Double.parseDouble(before) - 12.5), balance("coin_val1"));
        assertEquals("12.50", Backend.account("13900000006").get("coin_val1").getAsString());
        // MDD for one-card money (op 3, opened by its own start)
        CoinTransferReceiverEditActivity.start(wallet, 3, true);
        CoinTransferReceiverEditActivity exchange = (CoinTransferReceiverEditActivity) AppRun.follow(wallet);
        // In exchange mode the receiver field is hidden, since the money stays with the user.
        assertFalse(exchange.edtReceiverMobileNum.isShown());   // an exchange asks for no receiver
        String mdd = balance("mdcoin");
        String card = balance("payconsume");
        AppRun.type(exchange.etxvInput, "5");
        tap(exchange.btnConfirmTransfer);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertEquals(CoinTransferResultActivity.class, AppRun.follow(exchange).getClass());
        // The 5 leaves mdcoin and arrives in payconsume, at one to one.
        assertEquals(String.format("%.2f", Double.parseDouble(mdd) - 5), balance("mdcoin"));
        assertEquals(String.format("%.2f", Double.parseDouble(card) + 5), balance("payconsume"));
        // the whole MDD balance left is exchanged too (reopened, so it loads that balance)
        CoinTransferReceiverEditActivity.start(wallet, 3, true);
        CoinTransferReceiverEditActivity all = (CoinTransferReceiverEditActivity) AppRun.follow(wallet);
        // The typed amount is the server's balance string itself, so it equals the balance
        // exactly.
        AppRun.type(all.etxvInput, balance("mdcoin"));
        tap(all.btnConfirmTransfer);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        // An amount equal to the balance must not be treated as exceeding it. The exchange goes
        // through and mdcoin ends at 0.00.
        assertFalse("the exact balance refused as exceeding it", ShadowToast.showedToast("输入数额已超过DB余额"));
        assertEquals(CoinTransferResultActivity.class, AppRun.follow(all).getClass());
        assertEquals("0.00", balance("mdcoin"));
    }

    /**
     * Withdraws the agent's rebates to Alipay from the agency withdrawal screen. An amount above
     * the rebates is refused; 60 is submitted and the screen closes. The earnings field stays as
     * it was, the rebates drop from 225.00 to 165.00, and the records list the 60 as under review.
     */
    @Test
    public void UI_WITHDRAW_MINE_WITHDRAW() throws Exception {
        WithdrawInfoActivity info = withdrawInfo();
        // The seeded rebates of 300.00, less 30.00 and 45.00 already withdrawn, leave 225.00.
        String before = "225.00";   // the agent's own rebates (300.00, 30.00 and 45.00 withdrawn), not the earnings
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).contains(before) && !AppRun.texts(info).contains(balance("earnings")));
        tap(info.findViewById(R.id.tv_withdraw_button));
        AliPayWithdrawalActivity alipay = (AliPayWithdrawalActivity) AppRun.follow(info);
        assertNotNull(ShadowToast.getTextOfLatestToast(), alipay);
        assertTrue(AppRun.texts(alipay).toString(), AppRun.texts(alipay).contains("钱包用户"));
        // The amount hint names the last withdrawal, 20.00, and not the amount that can be drawn.
        assertEquals("the last withdrawal", "可提现至支付宝20.00元", alipay.etEnterAmount.getHint().toString());
        AppRun.type(alipay.etEnterAmount, "999");
        tap(alipay.findViewById(R.id.btn_to_withdraw_ali_pay), "提现");
        assertTrue(ShadowToast.showedToast(alipay.getString(R.string.toast_amount_exceeds_withdraw)));
        String earnings = balance("earnings");
        AppRun.type(alipay.etEnterAmount, "60");
        tap(alipay.findViewById(R.id.btn_to_withdraw_ali_pay));
        assertTrue(ShadowToast.showedToast(alipay.getString(R.string.toast_commit_withdraw)));
        // A submitted withdrawal closes the Alipay screen.
        assertTrue(alipay.isFinishing());
        assertEquals(earnings, balance("earnings"));
        // A freshly opened withdrawal screen shows 225.00 minus 60.00.
        assertTrue(AppRun.texts(withdrawInfo()).contains("165.00"));   // 60.00 drawn on the rebates
        // The title bar's right text of the first withdrawal screen opens its records.
        tap(info.getTitleBar().getTvRight());
        List<String> records = AppRun.texts(AppRun.follow(info));
        assertTrue(records.toString(), records.contains("审核中") && records.contains("-60.00元"));
    }

    /** Taps the row of a list that shows text; returns the screen it opens. */
    static Activity tapRow(Activity screen, RecyclerView list, String text) {
        // Only rows currently laid out are searched, so the wanted row must be on screen. If no
        // row shows the text, the error lists all texts of the list.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (AppRun.texts(list.getChildAt(i)).contains(text)) {
                tap(list.getChildAt(i));
                return AppRun.follow(screen);
            }
        }
        throw new AssertionError(text + " not in " + AppRun.texts(list));
    }

    /** Withdraws by bank card, as the withdraw screen's first way offers: picks 银行卡 and returns the card's screen. */
    static BankCardWithdrawActivity byBankCard(LuckyCountActivity income) {
        // The withdraw button opens a dialog of pay ways listed as bank card, Alipay and WeChat,
        // in that order. The bank card's checkbox is ticked before OK.
        tap(income.btnGetCash);
        RecyclerView ways = income.payMethodDialog.findViewById(R.id.rv_order_cause_list);
        assertEquals(Arrays.asList("银行卡", "支付宝", "微信"), AppRun.texts(ways));
        tap(ways.getChildAt(0).findViewById(R.id.cb_cause_item));
        tap(income.payMethodDialog.findViewById(R.id.tv_ok));
        return (BankCardWithdrawActivity) AppRun.follow(income);
    }

    /**
     * Logs in as a member with a bound bank card and withdraws agent rebates, first opening the
     * WeChat way, then the bank card. It then checks that the rebates drop by the card withdrawal,
     * and withdraws from the agent's income and from the 美美拼 income to the same card.
     */
    @Test
    public void UI_WITHDRAW_bank_card() throws Exception {
        // This second login replaces the member logged in by @Before, so every screen below
        // belongs to this member.
        login("13900000015", "123456");   // a member whose bank card is bound
        Activity ways = tapHome(WithdrawVarietyActivity.class.getName());
        assertFalse(AppRun.texts(ways).toString(), AppRun.texts(ways).contains("更多"));   // a row opens its withdrawal, no "more"
        LuckyCountActivity income = (LuckyCountActivity) tapRow(ways, (RecyclerView) ways.findViewById(R.id.rc_withdraw_variety_recycler_view), "代理提现");
        // The rebates of 200.00, less 40.00 already withdrawn, leave 160.00; the earnings figure
        // is a separate 150.00.
        assertEquals("160.00", income.tvTotalCount.getText().toString());   // the agent's own rebates (200.00, 40.00 withdrawn), not the earnings (150.00)
        List<String> shown = AppRun.texts(income);
        // The label must come right before its figure in the screen's text order, and no 提示 text
        // may appear.
        assertTrue(shown.toString(), shown.indexOf("可提现余额") + 1 == shown.indexOf("160.00") && !shown.contains("提示"));   // the figure and the explanation say what they are
        assertEquals(shown.toString(), "单笔提现不少于1元，提交后审核到账", shown.get(shown.indexOf("提现说明") + 1));   // the note under its title
        // WeChat, the preselected way: the member's own account, and the last withdrawal as the hint
        tap(income.btnGetCash);
        tap(income.payMethodDialog.findViewById(R.id.tv_ok));
        AliPayWithdrawalActivity wechat = (AliPayWithdrawalActivity) AppRun.follow(income);
        assertTrue(AppRun.texts(wechat).toString(), AppRun.texts(wechat).contains("提现用户"));
        assertEquals("可提现至微信40.00元", wechat.etEnterAmount.getHint().toString());
        assertFalse("the WeChat page names no Alipay: " + AppRun.texts(wechat), AppRun.texts(wechat).toString().contains("支付宝"));
        wechat.onBackPressed();
        // Back on the income screen, the bank card way opens the card screen showing the bound
        // card.
        BankCardWithdrawActivity card = byBankCard(income);
        assertEquals("建设银行(0126)", card.tvWhichBankCard.getText().toString());
        AppRun.type(card.edtEnterCount, "999");
        tap(card.btnCommit);
        assertTrue(ShadowToast.showedToast(card.getString(R.string.toast_amount_exceeds_withdraw)));
        AppRun.type(card.edtEnterCount, "50");
        tap(card.btnCommit);
        // 50 is within the rebates, so a confirm panel opens, naming the payee on its second line.
        assertEquals("收款人：李四", card.getCashConfirmHolder.lineTwo.getText().toString());
        tap(card.getCashConfirmHolder.okButton);
        assertTrue(ShadowToast.showedToast(card.getString(R.string.toast_commit_withdraw)));
        // The card withdrawal drew on the rebates, so earnings stay at 150.00.
        assertEquals("150.00", Backend.account("13900000015").get("earnings").getAsString());
        tap(income.titleBar.getTvRight());
        List<String> records = AppRun.texts(AppRun.follow(income));
        assertTrue(records.toString(), records.contains("审核中") && records.contains("-50.00元"));
        Activity agency = tapHome(AgencyActivity.class.getName());   // 我的代理: the same rebates, 50.00 less
        // 我的代理 shows the rebates 160.00 less 50.00, and its withdraw button opens the same figure.
        assertTrue(AppRun.texts(agency).toString(), AppRun.texts(agency).contains("110.00"));
        tap(agency.findViewById(R.id.tv_agency_withdraw));
        assertEquals("110.00", ((LuckyCountActivity) AppRun.follow(agency)).tvTotalCount.getText().toString());
        // 代理权益: the agent's income, withdrawn to the bound card
        Activity agent = tapHome(AgentInterestActivity.class.getName());
        String after = "150.00";
        // 150.00 appears twice, once as what is left and once as what was earned, because nothing
        // has been drawn on the income yet.
        assertEquals(AppRun.texts(agent).toString(), 2, java.util.Collections.frequency(AppRun.texts(agent), "¥" + after));   // left and earned: nothing drawn on it yet
        tap(agent.findViewById(R.id.linear_withdrawal_amount));
        income = (LuckyCountActivity) AppRun.follow(agent);
        // The income screen opens straight on the card withdrawal, with no pay-way dialog: the
        // button leads directly to the card screen.
        assertEquals(after, income.tvTotalCount.getText().toString());
        assertFalse(AppRun.texts(income).toString(), AppRun.texts(income).contains("红包购买会员"));   // the mall red-envelope panel stays hidden
        tap(income.btnGetCash);
        card = (BankCardWithdrawActivity) AppRun.follow(income);
        assertEquals("建设银行(0126)", card.tvWhichBankCard.getText().toString());
        AppRun.type(card.edtEnterCount, "30");
        tap(card.btnCommit);
        tap(card.getCashConfirmHolder.okButton);
        assertTrue(ShadowToast.showedToast(card.getString(R.string.toast_commit_withdraw)));
        // 30 is drawn from the agent's income: 150.00 becomes 120.00.
        assertEquals(String.format("%.2f", Double.parseDouble(after) - 30), Backend.account("13900000015").get("earnings").getAsString());
        // 美美拼收益 (type 22): to the same bound card, off that income
        Activity whole = tapHome(BeautyWholeActivity.class.getName());
        // The 美美拼 list's left part opens its income screen, which offers the bank card through the
        // same dialog.
        tap(G7MembershipTest.inList(whole.findViewById(R.id.rc_beauty_whole_recycler_view), R.id.ll_beauty_whole_left));
        card = byBankCard((LuckyCountActivity) AppRun.follow(whole));
        assertEquals("建设银行(0126)", card.tvWhichBankCard.getText().toString());
        AppRun.type(card.edtEnterCount, "20");
        tap(card.btnCommit);
        tap(card.getCashConfirmHolder.okButton);
        assertTrue("确认提现 goes through", card.isFinishing());
        // The 20 comes out of the 美美拼 income, so the agent's income stays at 120.00.
        assertEquals("the agent's income keeps its own", String.format("%.2f", Double.parseDouble(after) - 30), Backend.account("13900000015").get("earnings").getAsString());
        tap(G7MembershipTest.inList(whole.findViewById(R.id.rc_beauty_whole_recycler_view), R.id.ll_beauty_whole_left));
        assertEquals("46.00", ((LuckyCountActivity) AppRun.follow(whole)).tvTotalCount.getText().toString());   // 66.00 less the 20.00
    }

    /**
     * Lists the agency withdrawal records, checking that they show 已到账 and the 45.00 row above the
     * 30.00 row, while the 代理权益 withdrawal of 20.00 is kept out. It then opens 代理权益's own records,
     * which show that 20.00 and not the 45.00.
     */
    @Test
    public void MINE_WITHDRAW_RECORDS() throws Exception {
        WithdrawInfoActivity info = withdrawInfo();
        tap(info.getTitleBar().getTvRight());
        Activity records = AppRun.follow(info);
        AppRun.snapshot(records, "g5-withdraw-records");
        List<String> texts = AppRun.texts(records);
        // Text order is screen order, so a lower index means the row is drawn higher.
        assertTrue(texts.toString(), texts.contains("已到账") && texts.indexOf("-45.00元") < texts.indexOf("-30.00元"));
        assertFalse(texts.toString(), texts.contains("-20.00元"));   // 代理权益's withdrawal (type 8) is not among 代理提现's (type 20)
        // 代理权益's own records (type 8)
        Activity agent = tapHome(AgentInterestActivity.class.getName());
        tap(agent.findViewById(R.id.linear_withdrawal_amount));
        LuckyCountActivity income = (LuckyCountActivity) AppRun.follow(agent);
        tap(income.titleBar.getTvRight());
        texts = AppRun.texts(AppRun.follow(income));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("代理收益提现", "已到账", "¥20.00")) && !texts.contains("¥45.00"));
    }

    /**
     * Activates an electronic shopping card. A wrong password is refused; the right one opens a
     * confirm dialog naming its 200.00 face value, and confirming adds 200 to payconsume. A second
     * activation is refused, and the one-card gold page lists the activation.
     */
    @Test
    public void UI_ECARD() throws Exception {
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.linear_one_card_consumer_gold));
        Activity gold = AppRun.follow(wallet);
        tap(gold.findViewById(R.id.rel_electronic_shop_card));
        Activity cards = AppRun.follow(gold);
        tap(cards.findViewById(R.id.btn_activated_shop_card));
        ActivateShopCardActivity activate = (ActivateShopCardActivity) AppRun.follow(cards);
        AppRun.type(activate.etCardAccount, "EC20260001");
        AppRun.type(activate.etCardPassword, "000000");
        tap(activate.btnConfirmActivate);
        assertTrue(ShadowToast.showedToast("卡号或密码错误"));
        AppRun.type(activate.etCardPassword, "884512");
        String before = balance("payconsume");
        tap(activate.btnConfirmActivate);
        // The confirm dialog is taken to be the last fragment added to the activity's support
        // fragment manager; its window's decor view holds the texts.
        DialogFragment confirm = (DialogFragment) activate.getSupportFragmentManager().getFragments().get(activate.getSupportFragmentManager().getFragments().size() - 1);
        View dialog = confirm.getDialog().getWindow().getDecorView();
        assertTrue(AppRun.texts(dialog).contains("面值：200.00元"));
        tap(dialog.findViewById(R.id.tv_confirm));
        assertNotNull(AppRun.follow(activate));
        // payconsume gains the card's face value: 50.00 becomes 250.00.
        assertEquals(String.format("%.2f", Double.parseDouble(before) + 200), balance("payconsume"));
        tap(activate.btnConfirmActivate);
        assertTrue("a card activates once", ShadowToast.showedToast("该卡已激活"));
        tap(wallet.findViewById(R.id.linear_one_card_consumer_gold));
        List<String> texts = scrolledTo(AppRun.follow(wallet), 1);
        assertTrue("the one-card gold holds the card's value: " + texts, texts.contains(balance("payconsume")) && texts.contains("激活电子购物卡"));
    }

    /**
     * Buys one-card money: the screen promises one-card money at 1:1 plus one tenth as MDD, and
     * payment credits exactly that. It repeats this for the MD balance's top-up, which credits
     * coin_val1. Finally it buys an MDD tier from the digital-points page.
     */
    @Test
    public void UI_ONECARD() throws Exception {
        Activity wallet = tapMine(R.id.linear_wallet_balance, "我的钱包");
        tap(wallet.findViewById(R.id.linear_one_card_consumer_gold));
        Activity gold = AppRun.follow(wallet);
        assertTrue(AppRun.texts(gold).toString(), !AppRun.texts(gold).contains("MDD转让") && !AppRun.texts(gold).contains("待返赠送"));   // no MDD page's rows, no income bar it never fills
        tap(gold.findViewById(R.id.rel_customized_card));
        OneCardUniversalGoldRechargeActivity onecard = (OneCardUniversalGoldRechargeActivity) AppRun.follow(gold);
        assertTrue(AppRun.texts(onecard).toString().contains("一卡通金按1:1到账"));
        // The confirm button stays disabled until an amount is typed.
        assertFalse("no amount yet", onecard.confirmTransferBtn.isEnabled());
        AppRun.type(onecard.etEnterAmount, "250");
        // 250 typed shows 250 one-card and 25.0 MDD, one tenth of the amount.
        assertEquals("250 一卡通  25.0 MDD", onecard.tvAmountArrival.getText().toString());
        tap(onecard.confirmTransferBtn);
        // Confirming starts the cashier screen, whose extras carry the new order's id. The order
        // is 250 and status "0", unpaid until markPaid.
        Intent cashier = Shadows.shadowOf(onecard).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), cashier.getComponent().getClassName());
        String order = Backend.lastOrder();
        assertTrue(cashier.getExtras().toString(), cashier.getExtras().toString().contains(order));
        assertEquals(250, Backend.order(order).get("money").getAsDouble(), 0.001);
        assertEquals("0", Backend.order(order).get("status").getAsString());
        String card = balance("payconsume");
        String mdd = balance("mdcoin");
        Backend.markPaid(order);
        // Payment adds the 250 to payconsume and the 25 to mdcoin, as the screen said.
        assertEquals("what the screen promised", String.format("%.2f", Double.parseDouble(card) + 250), balance("payconsume"));
        assertEquals(String.format("%.2f", Double.parseDouble(mdd) + 25), balance("mdcoin"));
        // the MDD top-up of the MD balance (一卡通)
        tap(wallet.findViewById(R.id.linear_one_card));
        Activity md = AppRun.follow(wallet);
        tap(md.findViewById(R.id.btn_balance_md_recharge));
        onecard = (OneCardUniversalGoldRechargeActivity) AppRun.follow(md);
        assertTrue(AppRun.texts(onecard).toString(), AppRun.texts(onecard).toString().contains("100元购100一卡通赠10MDD"));   // its rules name its tiers
        AppRun.type(onecard.etEnterAmount, "88");
        // 88 typed shows 8.8 MDD, again one tenth of the amount.
        assertEquals("88 一卡通  8.8 MDD", onecard.tvAmountArrival.getText().toString());
        tap(onecard.confirmTransferBtn);
        assertEquals(PayOrderAty.class.getName(), Shadows.shadowOf(onecard).getNextStartedActivity().getComponent().getClassName());
        card = balance("coin_val1");
        mdd = balance("mdcoin");
        Backend.markPaid(Backend.lastOrder());
        // This top-up credits coin_val1 and not payconsume: 88 there and 8.8 MDD.
        assertEquals(String.format("%.2f", Double.parseDouble(card) + 88), balance("coin_val1"));
        assertEquals(String.format("%.2f", Double.parseDouble(mdd) + 8.8), balance("mdcoin"));
        tap(wallet.findViewById(R.id.linear_mdd_digital_integration));
        Activity digital = AppRun.follow(wallet);
        List<String> texts = scrolledTo(digital, 1);
        // The digital-points page lists the 8.80 MDD credited just before, next to the MDD
        // balance.
        assertTrue(texts.toString(), texts.contains(balance("mdcoin")) && texts.contains("+8.80"));
        assertTrue(texts.toString(), !texts.contains("合伙人") && !texts.contains("待返赠送"));   // 数字积分: no one-card rows, no income bar it never fills
        tap(digital.findViewById(R.id.tv_transfer_one_card), "购MDD");   // a tier of MDD, paid, credits its MDD
        Activity buy = AppRun.follow(digital);
        RecyclerView tiers = buy.findViewById(R.id.wallet_recharge_RvMoney);
        assertTrue(AppRun.texts(tiers).toString(), AppRun.texts(tiers).containsAll(Arrays.asList("售价 100元", "12MDD")));
        // Row 1 is picked; it sells for 100 and credits 12 MDD once paid.
        tap(tiers.getChildAt(1));
        tap(buy.findViewById(R.id.tv_confirm_recharge));
        assertEquals(PayOrderAty.class.getName(), Shadows.shadowOf(buy).getNextStartedActivity().getComponent().getClassName());
        assertEquals("100", Backend.order(Backend.lastOrder()).get("money").getAsString());
        mdd = balance("mdcoin");
        Backend.markPaid(Backend.lastOrder());
        assertEquals(String.format("%.2f", Double.parseDouble(mdd) + 12), balance("mdcoin"));
    }

    /**
     * Checks the D-coin centre: its balance and captions, no other wallet's rows, and the records
     * in newest-first order. A 45.00 package credits 500 D once paid, and the records page shows
     * it. Picking a year back in the month picker leaves a month with no records and the empty
     * hint.
     */
    @Test
    public void UI_DCOIN() throws Exception {
        DCoinCenterActivity centre = (DCoinCenterActivity) tapHome(DCoinCenterActivity.class.getName());
        List<String> texts = scrolledTo(centre, 1);
        assertTrue(texts.toString(), texts.contains(balance("dcoin")));
        assertEquals("D值", G2AccountTest.caption(centre.headerView.findViewById(R.id.tv_record_count)));   // each figure its caption
        List<String> header = AppRun.texts(centre.headerView);
        assertFalse(header.toString(), header.contains("MDD转让") || header.contains("合伙人") || header.contains("转冻结D币"));   // no other wallet's rows
        List<String> records = new ArrayList<>();   // all rows, newest first
        // The rows are read from the adapter's data, not from the screen, so rows off screen count
        // too. Each entry joins title, sign and amount, such as "MDD释放+30.00".
        for (DeecoinRecordBean row : centre.deecoinRecordAdapter.getData()) records.add(row.getTitle() + row.getSymbol() + row.getDcoin());
        assertTrue(records.toString(), records.indexOf("MDD释放+30.00") >= 0 && records.indexOf("MDD释放+30.00") < records.indexOf("兑换商品-10.00"));
        tap(centre.findViewById(R.id.ll_recharge_deecoin));
        Activity dcoin = AppRun.follow(centre);
        texts = AppRun.texts(dcoin);
        assertTrue(texts.toString(), texts.contains(balance("dcoin")));
        RecyclerView packages = dcoin.findViewById(R.id.rv_recharge_list);
        assertEquals(2, ((BaseQuickAdapter<?, ?>) packages.getAdapter()).getData().size());
        // Tapping the amount in the second package row starts the cashier for that package's 45.00
        // order.
        tap(packages.getChildAt(1).findViewById(R.id.tv_dcoin_number));
        Intent cashier = Shadows.shadowOf(dcoin).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), cashier.getComponent().getClassName());
        String order = Backend.lastOrder();
        assertEquals("45.00", Backend.order(order).get("money").getAsString());
        String before = balance("dcoin");
        Backend.markPaid(order);
        // The package adds 500 to the D-coin balance.
        assertEquals("the package's D-value once paid", String.format("%.2f", Double.parseDouble(before) + 500), balance("dcoin"));
        // 记录: the D-coin balance and this month's records, the top-up among them
        tap(centre.headerView.findViewById(R.id.tv_record_click));
        Activity log = AppRun.follow(centre);
        assertEquals(balance("dcoin"), ((TextView) log.findViewById(R.id.tv_my_integral)).getText().toString());
        texts = AppRun.texts(log);
        assertTrue(texts.toString(), texts.contains("充值") && texts.contains("+500.00"));
        assertFalse(texts.toString(), texts.stream().anyMatch(t -> t.startsWith("亲！暂无")));   // records shown: no empty hint
        tap(log.findViewById(R.id.tv_change_list_time));   // a year back picked, a month with none: the empty hint
        View year = log.findViewById(R.id.year), month = log.findViewById(R.id.month);
        android.graphics.Rect y = new android.graphics.Rect(), m = new android.graphics.Rect();   // year and month side by side, each drawn whole
        year.getGlobalVisibleRect(y);
        month.getGlobalVisibleRect(m);
        // Both wheels must be drawn at their full height: the visible rectangle equals the view's
        // height, with the same top for both. The month must also start at or right of the year's
        // right edge.
        assertTrue(y + " " + m + " of " + year.getHeight() + ", " + month.getHeight(), y.height() > 0 && y.height() == year.getHeight()
                && m.height() == y.height() && m.top == y.top && m.left >= y.right);
        assertEquals("完成", ((TextView) log.findViewById(R.id.tv_finish)).getText().toString());
        Bitmap shown = Bitmap.createBitmap(log.getWindow().getDecorView().getWidth(), log.getWindow().getDecorView().getHeight(), Bitmap.Config.ARGB_8888);
        log.getWindow().getDecorView().draw(new android.graphics.Canvas(shown));   // the picker white behind its wheels, not the dimmed screen below
        // The pixel just inside the year wheel's top-left corner must be opaque white. The hex
        // string in the message shows the colour actually drawn.
        assertEquals(Integer.toHexString(shown.getPixel(y.left + 1, y.top + 1)), 0xffffffff, shown.getPixel(y.left + 1, y.top + 1));
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
            // The finger goes down at the wheel's centre and moves one seventh of its height
            // downward, which turns the year wheel back a year before 完成 is tapped.
            year.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, year.getWidth() / 2f, year.getHeight() / 2f + (action == android.view.MotionEvent.ACTION_DOWN ? 0 : year.getHeight() / 7f), 0));
        }
        tap(log.findViewById(R.id.tv_finish));
        texts = AppRun.texts(log);
        assertTrue(texts.toString(), texts.contains("亲！暂无D值") && !texts.contains("+500.00"));
    }

    /**
     * Transfers D-coin to another member. The server's insufficient-balance message is shown for
     * too large an amount; 20 shows a fee of 1.00, which becomes its own order, and the coins move
     * only after that fee is paid.
     */
    @Test
    public void MINE_COIN_TRADE() throws Exception {
        PlatformCoinTradeActivity trade = (PlatformCoinTradeActivity) tapHome(PlatformCoinTradeActivity.class.getName());   // 交易信息
        AppRun.type(trade.edtPlatformCoinTradeReceiverMobile, "13900000006");
        // With a receiver but no amount, the commit button stays disabled.
        assertFalse("no amount yet", trade.findViewById(R.id.btn_platform_coin_trade_commit).isEnabled());
        AppRun.type(trade.edtPlatformCoinTradeValue, "100000");
        tap(trade.findViewById(R.id.btn_platform_coin_trade_commit));
        assertEquals("the server's message, not its answer's text", "余额不足", ShadowToast.getTextOfLatestToast());
        AppRun.type(trade.edtPlatformCoinTradeValue, "20");
        tap(trade.findViewById(R.id.btn_platform_coin_trade_commit));
        // The fee on 20 is 1.00, one twentieth of the amount. The latest toast is printed if the
        // confirm line differs.
        assertEquals(ShadowToast.getTextOfLatestToast(), "转让手续费：1.00", trade.tradeConfirmHolder.lineThree.getText().toString());
        // The panel's cancelButton is the one that goes on to pay the fee, as in
        // UI_SUBSIDY_transfer_recharge, where it is labelled 确定.
        tap(trade.tradeConfirmHolder.cancelButton);
        Intent cashier = Shadows.shadowOf(trade).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), cashier.getComponent().getClassName());
        String fee = Backend.lastOrder();
        assertEquals("1.00", Backend.order(fee).get("money").getAsString());
        String before = balance("dcoin");
        Backend.markPaid(fee);
        // Once the 1.00 fee order is paid, the sender loses 20 D-coin and the receiver holds
        // exactly 20.00.
        assertEquals("the coins move once the fee is paid", String.format("%.2f", Double.parseDouble(before) - 20), balance("dcoin"));
        assertEquals("20.00", Backend.account("13900000006").get("dcoin").getAsString());
    }

    /**
     * MOBILE has no bound card, so withdrawing the agent's income leads to the bind form. A card
     * number with the wrong last digit is refused, and a number from an unnamed bank asks for the
     * bank by hand and clears the earlier name. The form needs a branch, and a mistyped SMS code
     * keeps the code screen open. The right code binds the card, after which the withdrawal opens
     * on it.
     */
    @Test
    public void UI_BANKCARD() throws Exception {
        // a member with no card withdraws the agent's income (代理权益): the bank-card way leads to the bind form
        Activity agent = tapHome(AgentInterestActivity.class.getName());
        tap(agent.findViewById(R.id.linear_withdrawal_amount));
        LuckyCountActivity income = (LuckyCountActivity) AppRun.follow(agent);
        tap(income.btnGetCash);
        InputCardInfoFragment form = ((PayCardActivity) AppRun.follow(income)).inputCardInfoFragment;
        // The five hints of the form, in order: holder name, card number, bank name, branch and ID
        // number.
        assertEquals(Arrays.asList("请输入持卡人姓名", "请输入银行卡号", "请输入银行名称", "请输入开户支行", "请输入身份证号"), Arrays.asList(form.edtName.getHint().toString(),
                form.edtCardNum.getHint().toString(), form.edtBank.getHint().toString(), form.edtBankBranch.getHint().toString(), form.edtIdCard.getHint().toString()));
        AppRun.type(form.edtName, "张三");
        AppRun.type(form.edtIdCard, "440101199001011234");
        AppRun.type(form.edtCardNum, "6222021234567890127");
        AppRun.idle();
        // Only the last digit differs from the number accepted next, and this one is refused with
        // a toast.
        assertTrue(ShadowToast.showedToast("请您输入正确的银行卡号码"));
        AppRun.type(form.edtCardNum, "6222021234567890128");
        AppRun.idle();   // the bank name comes from the card number
        AppRun.type(form.edtCardNum, "6228481234567890128");   // a valid card of a bank the app has no name for
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("请您手动填写银行名称"));
        // Moving from a recognised card to an unrecognised one empties the bank field, instead of
        // keeping the previous bank's name.
        assertEquals("the earlier card's bank is not kept", "", form.edtBank.getText().toString());
        assertTrue("the bank name can be typed", form.edtBank.isFocusableInTouchMode());
        AppRun.type(form.edtCardNum, "6222021234567890128");
        AppRun.idle();
        // Card, name and ID are filled, but with the branch empty the commit button stays
        // disabled.
        assertFalse("the branch is still empty", form.btnCommit.isEnabled());
        AppRun.type(form.edtBankBranch, "天河支行");
        tap(form.btnCommit);
        GetVerificationCodeBankCardActivity code = (GetVerificationCodeBankCardActivity) AppRun.follow(form.getActivity());
        tap(code.mBtnSendMsg);
        String sms = Backend.smsCode(MOBILE);
        // The first five digits are kept and the last one replaced, by 1 if the real code ends in
        // 0 and by 0 otherwise, so the typed code always differs.
        AppRun.type(code.forgetPwdPgoneEtMsg, sms.substring(0, 5) + (sms.endsWith("0") ? "1" : "0"));   // a mistyped code
        tap(code.btnCheckCode, "确定");
        assertTrue(ShadowToast.showedToast("短信验证码错误"));
        assertFalse("a refused code leaves the code screen open to type it again", code.isFinishing());
        AppRun.type(code.forgetPwdPgoneEtMsg, sms);
        tap(code.btnCheckCode, "确定");
        assertTrue(ShadowToast.showedToast("银行卡绑定成功"));
        // The server stores the card number as bound, and the next withdrawal opens the card
        // screen showing that card's bank and last four digits.
        assertEquals("6222021234567890128", Backend.account(MOBILE).get("bankNumber").getAsString());
        tap(agent.findViewById(R.id.linear_withdrawal_amount));
        income = (LuckyCountActivity) AppRun.follow(agent);
        tap(income.btnGetCash);
        BankCardWithdrawActivity card = (BankCardWithdrawActivity) AppRun.follow(income);
        assertEquals("the bound card withdraws", "工商银行(0128)", card.tvWhichBankCard.getText().toString());
    }

    /**
     * Works through the subsidy bill: the team list, and the started trades in newest-first order,
     * one of which is confirmed after its receiver sent the payment voucher. 20 usable D-coin is
     * then frozen and the figures on both pages are checked. The freeze is tried once more with
     * the backend stopped, which must end in a toast.
     */
    @Test
    public void UI_SUBSIDY() throws Exception {
        SubsidyBillActivity bill = (SubsidyBillActivity) tapMine(R.id.tv_open_subsidyBill, "我的报单");
        tap(bill.relMineTeam);   // 我的团队: the members the user brought in
        List<String> team = AppRun.texts(AppRun.follow(bill));
        assertTrue(team.toString(), team.containsAll(Arrays.asList("受赠用户", "报单会员", "关联时间 2026-12-02")));
        tap(bill.relMineInitiate);
        SubsidyBillRecordActivity started = (SubsidyBillRecordActivity) AppRun.follow(bill);
        List<String> records = new ArrayList<>();   // all rows, newest first (not only those on screen)
        // rid values come from the adapter's data, so every row counts, not only those drawn;
        // "10005-2" must come before "10005-1".
        for (SubsidyBillRecordBean.RecordInfoBean row : started.adapter.getData()) records.add(row.getRid());
        assertTrue(records.toString(), records.indexOf("10005-2") >= 0 && records.indexOf("10005-2") < records.indexOf("10005-1"));
        int vouched = records.indexOf("10005-3");   // the trade whose receiver sent the payment voucher
        // The vouched trade's row is scrolled into view and laid out, so its 4.00 D币 text can be
        // read and its view holder tapped.
        started.rvItem.scrollToPosition(vouched);
        AppRun.idle();
        assertTrue(AppRun.texts(started).toString(), AppRun.texts(started).contains("4.00D币"));
        tap(started.rvItem.findViewHolderForAdapterPosition(vouched).itemView);
        SubsidyBillRecordInfoActivity detail = (SubsidyBillRecordInfoActivity) AppRun.follow(started);
        assertEquals("确认交易", detail.btnOpCommit.getText().toString());
        tap(detail.btnOpCommit);
        // Waits up to twenty idle passes for the action row to be hidden after the confirm
        // request. The assertion below fails if it is still showing.
        for (int i = 0; i < 20 && detail.rlOpContent.getVisibility() == View.VISIBLE; i++) {
            AppRun.idle();
        }
        assertEquals("trade done, the action row goes", View.GONE, detail.rlOpContent.getVisibility());
        // The third trade in the member's backend list now has status "20".
        assertEquals("20", Backend.account(MOBILE).getAsJsonArray("trades").get(2).getAsJsonObject().get("status").getAsString());
        Activity mine = myDcoin(bill);   // 我的D币: the usable and frozen D-coin and their buttons
        // The frozen figure's parent holds exactly two texts, the caption and the figure, in that
        // order.
        assertEquals(Arrays.asList("冻结D币", balance("md2_freeze")), AppRun.texts((View) mine.findViewById(R.id.tv_mddcoin_release).getParent()));   // the frozen figure beside its caption
        assertTrue(AppRun.texts(mine).toString(), AppRun.texts(mine).containsAll(Arrays.asList(balance("dcoin"), balance("md2_freeze"), "D币转让", "D币充值")));
        assertFalse("no wallet income/frozen rows on the D币 page", AppRun.texts(mine).contains("待返赠送"));
        tap(mine.findViewById(R.id.linear_mdcoin_to_freeze));
        SubsidyBillMineDcoinEditActivity freeze = (SubsidyBillMineDcoinEditActivity) AppRun.follow(mine);
        assertFalse("转冻结 asks for no receiver", freeze.etReceiptorPhone.isShown());
        AppRun.type(freeze.etInputEdit, "999");
        tap(freeze.btnOpCommit);
        // 999 exceeds the usable D-coin and is refused before any dialog opens.
        assertTrue(ShadowToast.showedToast("请输D币已超过可转 D币"));
        String usable = balance("dcoin");
        String frozen = balance("md2_freeze");
        AppRun.type(freeze.etInputEdit, "20");
        tap(freeze.btnOpCommit);
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertEquals(SubsidyBillOpResultActivity.class, AppRun.follow(freeze).getClass());
        bill = (SubsidyBillActivity) tapMine(R.id.tv_open_subsidyBill, "我的报单");
        // A reopened bill page shows 20 moved from usable to frozen: 30.00 frozen and 50.00 usable
        // become 50.00 and 30.00.
        assertEquals(String.format("%.2f", Double.parseDouble(frozen) + 20), bill.tvMddIssue.getText().toString());
        assertEquals(String.format("%.2f", Double.parseDouble(usable) - 20), bill.tvMddBalance.getText().toString());
        assertEquals(Arrays.asList("冻结D币", bill.tvMddIssue.getText().toString()), AppRun.texts(bill.linearMddIssue));   // each figure under its caption
        assertEquals(Arrays.asList("可用D币", bill.tvMddBalance.getText().toString()), AppRun.texts(bill.linearMddBalance));
        mine = myDcoin(bill);
        // The backend stops before the freeze screen loads its limits, and starts again only after
        // the confirm tap. The test expects the failure toast, and the backend is running again
        // for the next tests.
        Backend.stop();   // the network gone as 转冻结 loads its limits: confirming says so, no crash
        tap(mine.findViewById(R.id.linear_mdcoin_to_freeze));
        freeze = (SubsidyBillMineDcoinEditActivity) AppRun.follow(mine);
        AppRun.type(freeze.etInputEdit, "20");
        tap(freeze.btnOpCommit);
        AppRun.startBackend();
        assertTrue(ShadowToast.showedToast("获取转冻结信息失败，请稍后再试~"));
    }

    /** The subsidy bill's 我的D币 page. */
    static Activity myDcoin(SubsidyBillActivity bill) {
        // The 我的D币 page is opened from the bill screen's recharge entry and followed from that
        // bill screen.
        tap(bill.relSubsidyRecharge);
        return AppRun.follow(bill);
    }

    /**
     * Transfers 12 D-coin to another member: a short number is refused, the confirm panel names
     * the receiver and a 0.60 fee, and the fee goes to the cashier. The new trade then lists
     * first. It also tops up 30 D-coin, where a lone point shows the bare label, and the paid
     * top-up appears in the records.
     */
    @Test
    public void UI_SUBSIDY_transfer_recharge() throws Exception {
        SubsidyBillActivity bill = (SubsidyBillActivity) tapMine(R.id.tv_open_subsidyBill, "我的报单");
        Activity mine = myDcoin(bill);
        tap(mine.findViewById(R.id.linear_mddcoin_assist_recharge));
        SubsidyBillMineDcoinEditActivity transfer = (SubsidyBillMineDcoinEditActivity) AppRun.follow(mine);
        assertFalse("D币转让 is in D-coin: no ¥", AppRun.texts(transfer).contains("¥"));
        AppRun.type(transfer.etReceiptorPhone, "1390000");
        AppRun.type(transfer.etInputEdit, "12");
        tap(transfer.btnOpCommit);
        assertTrue(ShadowToast.showedToast("请输入正确手机号"));
        AppRun.type(transfer.etReceiptorPhone, "13900000006");
        tap(transfer.btnOpCommit);
        assertEquals("收取人昵称：受赠用户", transfer.getCashConfirmHolder.lineTwo.getText().toString());
        // 0.60 is one twentieth of the 12 transferred.
        assertEquals("转让手续费：0.60", transfer.getCashConfirmHolder.lineThree.getText().toString());
        tap(transfer.getCashConfirmHolder.cancelButton);   // labelled 确定
        assertEquals(PayOrderAty.class.getName(), Shadows.shadowOf(transfer).getNextStartedActivity().getComponent().getClassName());
        assertEquals("0.60", Backend.order(Backend.lastOrder()).get("money").getAsString());
        tap(bill.relMineInitiate);
        SubsidyBillRecordActivity started = (SubsidyBillRecordActivity) AppRun.follow(bill);
        // The first row of the started-trades adapter is the 12.00 transfer just made.
        assertEquals("the new trade listed first", "12.00", started.adapter.getData().get(0).getDcoin());
        // The 我的D币 page stays under the bill screen, so its recharge entry is still there to tap.
        tap(mine.findViewById(R.id.linear_mdcoin_recharge));
        SubsidyBillMineDcoinEditActivity recharge = (SubsidyBillMineDcoinEditActivity) AppRun.follow(mine);
        assertFalse("充值 asks for no receiver", recharge.etReceiptorPhone.isShown());
        AppRun.type(recharge.etInputEdit, ".");   // a lone point is no amount: the bare label, the screen stays
        assertEquals("实际到账D币:", recharge.tvRuleTip.getText().toString());
        AppRun.type(recharge.etInputEdit, "30");
        tap(recharge.btnOpCommit);
        assertEquals(PayOrderAty.class.getName(), Shadows.shadowOf(recharge).getNextStartedActivity().getComponent().getClassName());
        String order = Backend.lastOrder();
        String before = balance("dcoin");
        Backend.markPaid(order);
        assertEquals("30", Backend.order(order).get("money").getAsString());
        // Paying the 30 order adds 30 to the D-coin balance, the order's money being "30".
        assertEquals(String.format("%.2f", Double.parseDouble(before) + 30), balance("dcoin"));
        tap(recharge.getTitleBar().getTvRight());   // 充值记录: the paid top-up
        List<String> records = AppRun.texts(AppRun.follow(recharge));
        assertTrue(records.toString(), records.containsAll(Arrays.asList("D币充值", "充值成功", "30 元")));
    }

    /**
     * Uploads a payment voucher on a received trade. Without an image the app asks for one. The
     * test writes a small PNG and hands it over as the photo picker's selection event, then
     * uploads it. Once the action row is gone, the other member's trade must carry a voucher the
     * backend received.
     */
    @Test
    public void UI_SUBSIDY_voucher_upload() throws Exception {
        SubsidyBillActivity bill = (SubsidyBillActivity) tapMine(R.id.tv_open_subsidyBill, "我的报单");
        tap(bill.relMineDcoinReceive);
        SubsidyBillRecordActivity received = (SubsidyBillRecordActivity) AppRun.follow(bill);
        tap(received.rvItem.getChildAt(0));
        SubsidyBillRecordInfoActivity detail = (SubsidyBillRecordInfoActivity) AppRun.follow(received);
        assertEquals("8.00D币", detail.tvDcoinValue.getText().toString());
        assertEquals("上传凭证", detail.btnOpCommit.getText().toString());
        tap(detail.btnOpCommit);
        assertTrue(ShadowToast.showedToast("请您选择付款凭证图片"));
        // A 40 by 30 PNG written to the app's cache directory is the image the picker event points
        // at.
        File photo = new File(RuntimeEnvironment.getApplication().getCacheDir(), "voucher.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // what the photo picker hands back
        EventBus.getDefault().post(new SelectImageEvent("SubsidyBillRecordInfoActivity", Arrays.asList(new MediaBean(photo.getPath(), photo.length()))));
        // The event's first argument names the detail screen, the tag its subscriber matches. With
        // the image selected, the same button now uploads.
        tap(detail.btnOpCommit);
        for (int i = 0; i < 20 && detail.rlOpContent.getVisibility() == View.VISIBLE; i++) {
            AppRun.idle();
        }
        assertEquals("voucher sent, the action row goes", View.GONE, detail.rlOpContent.getVisibility());
        String voucher = Backend.account("13900000006").getAsJsonArray("trades").get(0).getAsJsonObject().get("bvoucher").getAsString();
        // The trade's voucher URL, with its host prefix stripped, must name a file the backend
        // received. The URL itself is printed if it does not.
        assertNotNull(voucher, Backend.uploaded(voucher.replace("http://img.example/", "")));
    }
}
