package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.widget.EditText;
import android.view.View;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;

import com.zennerel.client.ui.activity.ApplicationListAty;
import com.zennerel.client.ui.activity.ApplyBusinessAty;
import com.zennerel.client.ui.activity.ApplyBusinessResultAty;
import com.zennerel.client.ui.activity.UploadQualificationPictureAty;
import com.zennerel.client.ui.activity.UploadStorePhotosAty;
import com.zennerel.client.model.net.merchant.MerchantProfitBean;
import com.zennerel.client.ui.activity.MerchantProfitActivity;
import com.zennerel.client.ui.activity.MyStoreActivity;
import com.zennerel.client.ui.activity.scanmodule.CashFlowContainerAty;
import com.zennerel.client.ui.activity.scanmodule.MyDownlineCustomerActivity;
import com.zennerel.client.ui.activity.scanmodule.ShopReceiptCodeAty;
import com.zennerel.client.util.QiNiuUploadHelper;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.MerchantCommissionListActivity;
import com.zennerel.client.ui.activity.scanmodule.consumer.QRCodeConfirmPaymentAty;
import com.zennerel.client.ui.activity.scanmodule.merchant.MerchantCollectionInfoAty;
import com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty;
import org.robolectric.shadows.ShadowSystemClock;
import java.util.Arrays;
import java.util.List;

import com.zennerel.client.scan.activity.ScanResultActivity;
import com.zennerel.client.ui.activity.AddOfferActivity;
import com.zennerel.client.ui.activity.MerchantApplyDetailActivity;
import com.zennerel.client.ui.activity.MerchantApplyShowActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.StoreOfferListActivity;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.zennerel.client.ui.activity.scanmodule.MyPaymentCodeAty;
import com.zennerel.client.ui.activity.scanmodule.MyPaymentCodeForRechargeAty;
import com.zennerel.client.ui.activity.scanmodule.consumer.RechargeUserConfirmPayAty;
import com.zennerel.client.ui.activity.scanmodule.merchant.MerchantCollectionAty;
import com.zennerel.client.ui.activity.scanmodule.ScanQRCodeAty;
import com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.util.Locale;

import backend.Backend;
import com.google.gson.JsonObject;
import core.base.photopicker.PhotoPickerAty_Mdd;

/** G6: merchant side and paying in store. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(shadows = {G6MerchantTest.BeepPlayer.class, G6MerchantTest.BeepFile.class})
public class G6MerchantTest {

    /** The scan beep's media player: its sound file is read by name (the JVM keeps file descriptors closed to reflection). */
    @Implements(MediaPlayer.class)
    public static class BeepPlayer extends ShadowMediaPlayer {
        @Implementation
        protected void setDataSource(FileDescriptor fd, long offset, long length) throws java.io.IOException {
            setDataSource(DataSource.toDataSource("qrcode_complete"));
        }
    }

    /** The beep's raw resource stays open: closing a descriptor needs reflection the JVM denies here. */
    @Implements(AssetFileDescriptor.class)
    public static class BeepFile {
        @Implementation
        protected void close() {
        }
    }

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
        Locale.setDefault(Locale.CHINA);   // a phone in China: the login field formats mobiles as 138 0000 0000
        AppRun.wifi();
        AppRun.grantPermissions();
        // the scan beep: a short sound the media player can play
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** Logs in as the login screen does: phone and password typed, login tapped. */
    public static void login(String mobile, String password) {
        assertTrue(AppRun.login(mobile, password));
    }

    /** A user's tap (AppRun.tap). */
    public static void click(View view) {
        AppRun.tap(view);
    }

    /** Types into the first text field under view, as a user types (AppRun.type). */
    static void typeInto(View view, String text) {
        if (view instanceof EditText) {
            AppRun.type((EditText) view, text);
        } else if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                typeInto(group.getChildAt(i), text);
            }
        }
    }

    /** The tabs, where the launcher leaves the user. */
    static MainTabAty tabs() {
        return AppRun.open(MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAty.class));
    }

    /** 扫一扫 in the home's "+" menu, the code held up to the camera: the screen it opens. */
    static Activity scan(String text) {
        MainTabAty main = tabs();
        com.zennerel.client.home.HomeRootNewFragment home = (com.zennerel.client.home.HomeRootNewFragment) main.mFragments[MainTabAty.FRAGMENT_HOME];
        click(home.getView().findViewById(R.id.rl_addition_op_add));
        click(home.homeDrawerPop.contentView.findViewById(R.id.tv_scan));
        ScanQRCodeAty scan = (ScanQRCodeAty) AppRun.follow(main);
        assertTrue(scan.qrCodeReaderView.decodeText(text));
        AppRun.idle();
        return AppRun.follow(scan);
    }

    @Test
    public void UI_SCAN() throws Exception {
        login("13800000000", "123456");
        Activity result = scan("hello");
        assertEquals(ScanResultActivity.class, result.getClass());
        assertTrue(AppRun.texts(result).contains("hello"));
        Activity pay = scan("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=B7");
        assertEquals(ToMerchantPayAty.class, pay.getClass());
        assertTrue(AppRun.texts(pay).contains("丽人美容店"));
        assertEquals("桌号：B7", ((ToMerchantPayAty) pay).tvTableNumber.getText().toString());   // the table the code names
        ToMerchantPayAty counter = (ToMerchantPayAty) scan("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=");
        assertEquals(View.GONE, counter.tvTableNumber.getVisibility());   // the store's own code names no table
        // a fast-food code of the store for the user's 小食券 42: the coupon is redeemed there and its result polled
        Activity food = scan("http://qr.example/s?qo3bA5B0z=S102&scanType=ScanFastFood&cid=42&expireTime=");
        assertEquals(com.zennerel.client.ui.activity.studentmodule.LoadingActivity.class, food.getClass());
        assertEquals("FF", Backend.order(Backend.lastOrder()).get("orderNumber").getAsString().substring(0, 2));
    }

    @Test
    public void UI_STOREPAY() throws Exception {
        login("13800000000", "123456");
        double before = Double.parseDouble(Backend.userBalance("13800000000"));
        ToMerchantPayAty pay = (ToMerchantPayAty) scan("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=A3");
        assertEquals(2, pay.recyclerView.getAdapter().getItemCount());
        AppRun.type(pay.etEnterAmount, "128.5");
        click(pay.toPayBtn);
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).toString(), confirm.isShowing());
        assertFalse("the 优惠 block the dialog always hides", AppRun.texts(confirm.getWindow().getDecorView()).contains("优惠"));
        click(confirm.findViewById(R.id.tv_dialog_confirm));
        Activity cashier = AppRun.follow(pay);
        assertEquals(PayOrderAty.class, cashier.getClass());
        String number = cashier.getIntent().getStringExtra("order_number");
        assertEquals("128.5", Backend.order(number).get("money").getAsString());
        click(cashier.findViewById(R.id.pay_order_TvToPay));   // the balance is the default pay way
        typeInto(ShadowDialog.getLatestDialog().findViewById(R.id.password_view), "123456");
        assertEquals("1", Backend.order(number).get("status").getAsString());
        assertEquals(String.format("%.2f", before - 128.5), Backend.userBalance("13800000000"));
        Activity paid = AppRun.follow(cashier);
        assertEquals(QRCodePaySuccessAty.class, paid.getClass());
        List<String> shown = AppRun.texts(paid);
        assertTrue(shown.toString(), shown.contains("¥128.5") && shown.contains("丽人美容店") && shown.contains("余额支付"));
        AppRun.snapshot(paid, "g6-storepay");
        // a beauty store's 买单 (its page found by search): typing the amount, then the bill of it at that store, paid at the cashier
        MainTabAty main = tabs();
        click(main.findViewById(R.id.rl_home_op_search));
        com.zennerel.client.ui.activity.SearchAty search = (com.zennerel.client.ui.activity.SearchAty) AppRun.follow(main);
        click(search.mTvType);
        click(search.popupWindow.getContentView().findViewById(R.id.pop_search_type_RBtn_02));
        click(search.mHomeFragment.mTlHot.getChildAt(0));
        Activity beauty = AppRun.follow(search);
        while (!(beauty instanceof com.zennerel.client.ui.activity.BeautyIntroduceAty)) beauty = AppRun.follow(search);
        click(beauty.findViewById(R.id.tv_beauty_pay_bill));
        ToMerchantPayAty bill = (ToMerchantPayAty) AppRun.follow(beauty);
        AppRun.type(bill.etEnterAmount, "88");
        click(bill.toPayBtn);
        Activity billPay = AppRun.follow(bill);
        JsonObject billed = Backend.order(billPay.getIntent().getStringExtra("order_number"));
        assertEquals("88", billed.get("money").getAsString());
        assertEquals(bill.tvMerchantName.getText().toString(), billed.getAsJsonObject("goods").get("beautyName").getAsString());
        click(billPay.findViewById(R.id.pay_order_TvToPay));
        typeInto(ShadowDialog.getLatestDialog().findViewById(R.id.password_view), "123456");
        assertEquals("1", billed.get("status").getAsString());
        assertEquals(String.format("%.2f", before - 128.5 - 88), Backend.userBalance("13800000000"));
        // a user with D币 60 paying 120: the 满减 draws on the user's own D币
        login("13900000005", "123456");
        pay = (ToMerchantPayAty) scan("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=A3");
        AppRun.type(pay.etEnterAmount, "120");
        click(pay.toPayBtn);
        List<String> asked = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(asked.toString(), asked.contains("60.00") && asked.contains("¥120"));   // 60 D币 off, 60.00 to pay
    }

    @Test
    public void UI_PAYCODE() throws Exception {
        login("13800000000", "123456");   // a user with an avatar: the code is drawn once the avatar has loaded
        MyPaymentCodeAty screen = paymentCodeScreen();
        String text = drawnCode(screen);
        View code = screen.qrcodeImageView;   // a square as large as the code drawn, whole in the window
        android.graphics.Rect seen = new android.graphics.Rect();
        assertTrue(code.getGlobalVisibleRect(seen) && seen.width() == code.getWidth() && seen.height() == code.getHeight());
        assertTrue(code.getWidth() == code.getHeight() && code.getHeight() >= screen.getResources().getDimensionPixelSize(R.dimen.pay_qrcode__size));
        assertTrue(text, text.startsWith("http://qr.example/pay?qo3bA5B0z=10001&scanType=scanPay&identification="));
        // the code's minute runs out: a new code is drawn, and only the new code is asked after
        Drawable old = screen.qrcodeImageView.getDrawable();
        ShadowLooper.idleMainLooper(60, java.util.concurrent.TimeUnit.SECONDS);
        for (int i = 0; i < 100 && screen.qrcodeImageView.getDrawable() == old; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        String renewed = drawnCode(screen).replaceAll(".*identification=([^&]*).*", "$1");
        ShadowLog.clear();
        Thread.sleep(3500);   // the screen asks every 3 s
        ShadowLooper.idleMainLooper();
        java.util.Set<String> asked = new java.util.HashSet<>();
        List<ShadowLog.LogItem> sent = ShadowLog.getLogsForTag("helloTAG");   // the parameters of each request
        for (int i = 0; i + 1 < sent.size(); i++) {
            if (sent.get(i).msg.equals("参数->key=identification")) asked.add(sent.get(i + 1).msg.replace("参数->value=", ""));
        }
        assertEquals(java.util.Collections.singleton(renewed), asked);
        // the server restarts (a deployment) while the screen polls its code: the code it issued still answers
        AppRun.startBackend();
        Thread.sleep(3500);   // the screen asks every 3 s
        AppRun.idle();
        assertFalse(ShadowToast.showedToast("二维码已失效"));
        // an avatar that no longer loads: the code is drawn without it
        Backend.account("13800000000").addProperty("headerimg", "http://www.example/avatar/1.png");
        login("13800000000", "123456");
        text = drawnCode(paymentCodeScreen());
        assertTrue(text, text.startsWith("http://qr.example/pay?qo3bA5B0z=10001&scanType=scanPay&identification="));
    }

    @Test
    public void UI_MERCH_COLLECT() throws Exception {
        double customerHad = Double.parseDouble(Backend.userBalance("13900000601"));
        double merchantHad = Double.parseDouble(Backend.userBalance("13900000602"));
        login("13900000601", "123456");   // the customer shows the code
        MyPaymentCodeAty customer = paymentCodeScreen();
        String customerCode = drawnCode(customer);
        customer.countdownView.stop();   // its minute: each tap below idles 20 s of the clock, a new code would be drawn mid-step
        login("13900000602", "123456");   // the merchant, on the phone that scans it
        click(tabs().findViewById(R.id.tab_bottom_Item05));   // the Mine tab learns the user is a merchant
        MerchantCollectionAty merchant = (MerchantCollectionAty) scan(customerCode);
        click(merchant.findViewById(R.id.btn_to_pay));
        assertTrue(ShadowToast.showedToast(merchant.getString(R.string.text_pay_amount_zero)));
        AppRun.type((EditText) merchant.findViewById(R.id.et_enter_amount), "66.6");
        click(merchant.findViewById(R.id.btn_to_pay));
        assertEquals("顾客小林正在支付中...", merchant.tvPayStatus.getText().toString());

        login("13900000601", "123456");   // the customer's phone: its code screen sees the amount asked
        for (int i = 0; i < 100 && Shadows.shadowOf(customer).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Activity confirm = AppRun.follow(customer);
        assertEquals(QRCodeConfirmPaymentAty.class, confirm.getClass());
        assertTrue(AppRun.texts(confirm).toString(), AppRun.texts(confirm).contains("¥66.6") && AppRun.texts(confirm).contains("丽人美容店"));
        click(confirm.findViewById(R.id.btn_to_pay));
        // polling ticks that queued while this test's looper stood still each opened the confirm screen: the cashier is after them
        while (QRCodeConfirmPaymentAty.class.getName().equals(Shadows.shadowOf(confirm).peekNextStartedActivity().getComponent().getClassName())) {
            Shadows.shadowOf(confirm).getNextStartedActivity();
        }
        Activity cashier = AppRun.follow(confirm);
        assertEquals(PayOrderAty.class, cashier.getClass());
        click(cashier.findViewById(R.id.pay_order_TvToPay));
        typeInto(ShadowDialog.getLatestDialog().findViewById(R.id.password_view), "123456");
        assertEquals(String.format("%.2f", customerHad - 66.6), Backend.userBalance("13900000601"));
        assertEquals(String.format("%.2f", merchantHad + 66.6), Backend.userBalance("13900000602"));

        login("13900000602", "123456");   // the merchant's phone: the payment is in
        click(merchant.toPayBtn);
        Activity received = AppRun.follow(merchant);
        assertEquals(MerchantCollectionInfoAty.class, received.getClass());
        assertTrue(AppRun.texts(received).toString(), AppRun.texts(received).contains("顾客小林") && AppRun.texts(received).contains("¥66.6"));

        // the 免费支付码 (付款码 → 免费支付码): the merchant asks 12.5 of it, the customer confirms and pays
        while (Shadows.shadowOf(received).getNextStartedActivity() != null) ;   // screens the polls above opened late
        login("13900000601", "123456");
        customer = paymentCodeScreen();
        click(customer.freePayRel);
        MyPaymentCodeForRechargeAty free = (MyPaymentCodeForRechargeAty) AppRun.follow(customer);
        String freeCode = drawnCode(free.qrcodeImageView);
        free.countdownView.stop();   // its minute: each tap below idles 20 s of the clock, a new code would be drawn mid-step
        login("13900000602", "123456");
        merchant = (MerchantCollectionAty) scan(freeCode);
        AppRun.type((EditText) merchant.findViewById(R.id.et_enter_amount), "12.5");
        click(merchant.toPayBtn);   // 确认收款
        assertEquals("顾客小林正在支付中...", merchant.tvPayStatus.getText().toString());
        login("13900000601", "123456");
        for (int i = 0; i < 100 && Shadows.shadowOf(free).peekNextStartedActivity() == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        Activity freeConfirm = AppRun.follow(free);
        assertEquals(RechargeUserConfirmPayAty.class, freeConfirm.getClass());
        assertTrue(AppRun.texts(freeConfirm).toString(), AppRun.texts(freeConfirm).toString().contains("12.5"));
        click(freeConfirm.findViewById(R.id.btn_to_pay));
        while (RechargeUserConfirmPayAty.class.getName().equals(Shadows.shadowOf(freeConfirm).peekNextStartedActivity().getComponent().getClassName())) {
            Shadows.shadowOf(freeConfirm).getNextStartedActivity();
        }
        cashier = AppRun.follow(freeConfirm);
        click(cashier.findViewById(R.id.btn_confirm_pay));
        typeInto(ShadowDialog.getLatestDialog().findViewById(R.id.password_view), "123456");
        assertEquals(String.format("%.2f", customerHad - 66.6 - 12.5), Backend.userBalance("13900000601"));
        assertEquals(String.format("%.2f", merchantHad + 66.6 + 12.5), Backend.userBalance("13900000602"));
        login("13900000602", "123456");
        click(merchant.toPayBtn);   // 查看收款信息
        received = AppRun.follow(merchant);
        assertEquals(MerchantCollectionInfoAty.class, received.getClass());
        assertTrue(AppRun.texts(received).toString(), AppRun.texts(received).contains("顾客小林") && AppRun.texts(received).toString().contains("12.5"));
    }

    @Test
    public void UI_MYSTORE() throws Exception {
        login("13900000602", "123456");
        MyStoreActivity store = (MyStoreActivity) AppRun.tapHomeNav(tabs(), MyStoreActivity.class.getName());   // 我的店铺
        click(store.findViewById(R.id.rel_store_offer));   // 我的优惠
        StoreOfferListActivity offers = (StoreOfferListActivity) AppRun.follow(store);
        assertFalse(AppRun.texts(offers).toString(), AppRun.texts(offers).contains("果汁一杯"));   // 快乐餐厅's offer is not this store's
        assertEquals(2, offers.adapter.getData().size());
        click(offers.findViewById(R.id.btn_add_offer));
        AddOfferActivity add = (AddOfferActivity) AppRun.follow(offers);
        AppRun.type(add.etUseCondition, "200");
        AppRun.type(add.etOfferDiscount, "12");
        click(add.btnAddOffer);
        assertTrue(ShadowToast.showedToast("折扣数值须在0-9.9之间"));
        AppRun.type(add.etOfferDiscount, "8.5");
        click(add.btnAddOffer);
        assertTrue(ShadowToast.showedToast("添加成功"));
        assertTrue(add.isFinishing());
        Shadows.shadowOf(offers).receiveResult(add.getIntent(), Activity.RESULT_OK, null);   // back on the list
        AppRun.idle();
        assertEquals(3, offers.adapter.getData().size());
        assertEquals("8.5", offers.adapter.getData().get(2).rebate);
        // 删除 on the first offer: it leaves the list the server reads
        offers.recyclerView.scrollToPosition(0);   // the list laid out anew with the offer added
        AppRun.idle();
        click(offers.recyclerView.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_item_delete));
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertTrue(ShadowToast.showedToast(offers.getString(R.string.toast_delete_success)));
        offers.finish();
        click(store.findViewById(R.id.rel_store_offer));
        assertEquals(2, ((StoreOfferListActivity) AppRun.follow(store)).adapter.getData().size());
        // 今日核销 of 快乐餐厅, an internal store: a customer's 小食券 redeemed there today
        login("13900000601", "123456");
        scan("http://qr.example/s?qo3bA5B0z=S102&scanType=ScanFastFood&cid=42&expireTime=");
        login("13900000603", "123456");
        store = (MyStoreActivity) AppRun.tapHomeNav(tabs(), MyStoreActivity.class.getName());
        click(store.llTodayCoupon);
        Activity used = AppRun.follow(store);
        assertTrue(AppRun.texts(used).toString(), AppRun.texts(used).contains("小食券"));
    }

    /** The store's tools show what customers paid there: income, receipt code, cash flow, customers. */
    @Test
    public void myStoreToolsShowThePaymentsTaken() throws Exception {
        AppRun.startBackend();   // a store that has taken no payments yet
        login("13900000601", "123456");   // 顾客小林 pays 50 at the store
        ToMerchantPayAty pay = (ToMerchantPayAty) scan("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=A3");
        AppRun.type(pay.etEnterAmount, "50");
        click(pay.toPayBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        Activity cashier = AppRun.follow(pay);
        click(cashier.findViewById(R.id.pay_order_TvToPay));
        typeInto(ShadowDialog.getLatestDialog().findViewById(R.id.password_view), "123456");
        login("13900000602", "123456");   // the merchant
        MyStoreActivity store = (MyStoreActivity) AppRun.tapHomeNav(tabs(), MyStoreActivity.class.getName());   // 我的店铺
        assertEquals("丽人美容店", store.tvStoreName.getText().toString());
        assertEquals("\u00a550.00", store.tvTotalIncome.getText().toString());
        List<String> shown = AppRun.texts(store);
        assertTrue(shown.toString(), shown.get(shown.indexOf("服务收益") + 1).equals("\u00a550.00")
                && shown.get(shown.indexOf("服务商余额") + 1).equals(store.tvGettingCashable.getText().toString()));   // each figure under its caption
        click(store.storeReceiptCodeRel);
        ShopReceiptCodeAty code = (ShopReceiptCodeAty) AppRun.follow(store);
        for (int i = 0; i < 50 && code.bitmapQrCode == null; i++) {   // drawn on a worker thread
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=", decode(code.bitmapQrCode));
        click(store.llCashFlow);
        CashFlowContainerAty flow = (CashFlowContainerAty) AppRun.follow(store);
        MerchantProfitBean.MerchantProfitListBean paid = flow.cashFlowFragment.adapter.getData().get(0);
        assertEquals(1, flow.cashFlowFragment.adapter.getData().size());
        assertFalse(AppRun.texts(flow).toString(), AppRun.texts(flow).contains("暂无数据"));   // the empty panel stays hidden under a filled list
        assertEquals("顾客小林", paid.getNickname());
        assertEquals("50.00", paid.getStoreIncome());
        View head = flow.cashFlowFragment.headerView;   // the header names the period it totals: today when it opens
        assertEquals("数据统计今天 ¥50.0", ((TextView) head.findViewById(R.id.tv_statistics_period)).getText() + " " + ((TextView) head.findViewById(R.id.tv_total_count)).getText());
        Backend.order(Backend.lastOrder()).addProperty("paidTime", java.time.LocalDate.now().minusYears(1) + " 10:00:00");   // that payment dated a year back
        Intent asked = startedBy(flow, head.findViewById(R.id.tv_other_time));   // 其他时间 → 本年: neither listed nor totalled
        Activity periods = AppRun.follow(flow);
        click(((android.widget.ListView) periods.findViewById(R.id.lv_next_tag2)).getChildAt(5));
        handBack(flow, asked, periods);
        assertEquals("数据统计本年 ¥0.00 0", ((TextView) head.findViewById(R.id.tv_statistics_period)).getText() + " " + ((TextView) head.findViewById(R.id.tv_total_count)).getText() + " " + flow.cashFlowFragment.adapter.getData().size());
        click(store.llMyDownlineCustomer);
        MyDownlineCustomerActivity customers = (MyDownlineCustomerActivity) AppRun.follow(store);
        assertEquals("顾客小林", customers.adapter.getData().get(0).getName());
        assertEquals("50.00", customers.adapter.getData().get(0).chargeCount);
        MerchantProfitActivity.start(store);   // 商家收益记录: opened by its own start only
        MerchantProfitActivity profit = (MerchantProfitActivity) AppRun.follow(store);
        shown = AppRun.texts(profit);
        String dcoin = profit.adapter.getData().get(0).getDcoin();
        assertTrue(shown.toString(), shown.get(shown.indexOf("累计D值") + 1).equals(dcoin) && shown.get(shown.indexOf("可用D值") + 1).equals(dcoin));   // the D值 its one record brought
        profit.rvItem.scrollToPosition(1);   // the record under the header
        AppRun.idle();
        assertEquals(Backend.order(Backend.lastOrder()).get("paidTime").getAsString(),   // when 顾客小林 paid
                ((TextView) profit.rvItem.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_record_time)).getText().toString());
        TextView payer = profit.rvItem.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.tv_customer_pay);   // a type "1" payment names who paid
        assertTrue(payer.getText().toString(), payer.isShown() && payer.getText().toString().startsWith("顾客小林支付："));
        // the store's picture no longer loads: the receipt code is drawn without it, and 保存 keeps it
        Backend.account("13900000602").addProperty("headerimg", "http://www.example/avatar/602.png");
        store = (MyStoreActivity) AppRun.tapHomeNav(tabs(), MyStoreActivity.class.getName());
        click(store.storeReceiptCodeRel);
        code = (ShopReceiptCodeAty) AppRun.follow(store);
        for (int i = 0; i < 50 && code.bitmapQrCode == null; i++) {
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
        }
        click(code.ivQrcode);   // 保存
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("图片已保存到"));
        assertEquals("http://qr.example/s?qo3bA5B0z=S101&scanType=scanStore&seat=", decode(code.bitmapQrCode));
    }

    @Test
    public void UI_MERCH_COMMISSION() throws Exception {
        login("13900000601", "123456");   // a customer with no store: refused, nothing filed
        MerchantCommissionListActivity none = AppRun.open(MerchantCommissionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantCommissionListActivity.class));
        click(none.tvApplyCommission);
        MerchantApplyShowActivity refused = (MerchantApplyShowActivity) AppRun.follow(none);
        assertEquals("您还不是商家", ShadowToast.getTextOfLatestToast());
        click(refused.findViewById(R.id.tv_confirm_apply));
        assertEquals("您还不是商家", ShadowToast.getTextOfLatestToast());
        assertNull(Shadows.shadowOf(refused).getNextStartedActivity());

        login("13900000602", "123456");
        MerchantCommissionListActivity list = AppRun.open(MerchantCommissionListActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MerchantCommissionListActivity.class));
        assertEquals(0, list.adapter.getData().size());
        click(list.tvApplyCommission);
        MerchantApplyShowActivity show = (MerchantApplyShowActivity) AppRun.follow(list);
        assertEquals("8%", show.tvCommissionRadioValue.getText().toString());
        click(show.findViewById(R.id.tv_confirm_apply));
        MerchantApplyDetailActivity detail = (MerchantApplyDetailActivity) AppRun.follow(show);
        assertTrue(show.isFinishing());
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("审核中"));
        assertTrue(AppRun.texts(detail).contains("佣金特惠"));
        assertFalse(AppRun.texts(detail).contains("联系客服"));   // offered only when the audit failed
        click(detail.getTitleBar().getIvLeft());   // back to the list, which reloads
        assertEquals(1, list.adapter.getData().size());
        assertEquals("丽人美容店", list.adapter.getData().get(0).company);
        assertEquals("审核中", ((TextView) cell(list.recyclerView, 0).findViewById(R.id.tv_audit_status)).getText().toString());
    }

    @Test
    public void UI_MERCH_APPLY() throws Exception {
        login("13900000601", "123456");
        // a code nobody issued, from a web page's app://code link: the filled form is refused
        ApplyBusinessAty forged = AppRun.open(ApplyBusinessAty.class, new Intent(RuntimeEnvironment.getApplication(), ApplyBusinessAty.class)
                .putExtra(ApplyBusinessAty.EXTRA_OPERATION_KEY, 1).putExtra(ApplyBusinessAty.EXTRA_INVITATION_CODE, "MDD520")
                .putExtra(ApplyBusinessAty.EXTRA_PAGE_SOURCE, true));
        fillAndSubmit(forged);
        assertEquals("无此项目", ShadowToast.getTextOfLatestToast());
        assertFalse(forged.isFinishing());

        ApplicationListAty list = AppRun.open(ApplicationListAty.class, new Intent(RuntimeEnvironment.getApplication(), ApplicationListAty.class));
        assertEquals(0, list.adapter.getData().size());
        click(list.findViewById(R.id.btn_add_store));
        Dialog code = ShadowDialog.getLatestDialog();
        AppRun.type((EditText) code.findViewById(R.id.et_invitation_code), "NOPE");
        click(code.findViewById(R.id.dialog_common_TvRight));
        assertEquals("无此项目", ((TextView) code.findViewById(R.id.dialog_common_TvContent)).getText().toString());
        AppRun.type((EditText) code.findViewById(R.id.et_invitation_code), "MDD888");
        click(code.findViewById(R.id.dialog_common_TvRight));
        ApplyBusinessAty apply = (ApplyBusinessAty) AppRun.follow(list);
        assertEquals("邀请码：MDD888", apply.tvInvitationCodeValue.getText().toString());
        assertFalse(apply.tvInvitationCodeTip.isShown());   // the detail's own code row
        fillAndSubmit(apply);
        assertTrue(ShadowToast.showedToast("提交资料成功"));
        ApplyBusinessResultAty result = (ApplyBusinessResultAty) AppRun.follow(apply);
        assertEquals("审核中", result.tvAuditStatus.getText().toString());
        assertEquals("小林美容店", result.tvApplyBusinessName.getText().toString());
        assertEquals(1, list.adapter.getData().size());   // the list refreshed on the new application
        assertEquals("审核中", list.adapter.getData().get(0).getStateNotes());
        List<String> row = AppRun.texts(cell(list.rvApplicationList, 0));   // its number, industry and time
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(row.toString(), row.contains("申请编号：" + list.adapter.getData().get(0).getId()) && row.contains("美容美体")
                && row.stream().anyMatch(t -> t.startsWith("申请时间：" + today)));
        click(result.findViewById(R.id.btn_look_detail));
        ApplyBusinessAty detail = (ApplyBusinessAty) AppRun.follow(result);
        assertEquals("小林美容店", detail.etStoreName.getText().toString());
        assertFalse(detail.commitApplyBtn.isShown());   // a sent application is not sent again
        assertEquals("广东省深圳市南山区", detail.tvAreaInfo.getText().toString());   // the area picked on the wheels
        String cover = detail.data.getBeautyPic().getFacade().get(0);
        assertTrue(cover, cover.startsWith(QiNiuUploadHelper.PATH_STORE_JOIN));
        assertNotNull(Backend.uploaded(cover));   // the cover photo is on Qiniu (the stand-in) under its key
        assertEquals(2, detail.data.getAptitudePic().getIDcard().size());
    }

    /** Fills the application form, its photos picked on its photo screens, and submits it; the photos upload. */
    static void fillAndSubmit(ApplyBusinessAty apply) throws Exception {
        click(cell(apply.rvIndustryType, 0));
        AppRun.type(apply.etStoreName, "小林美容店");
        AppRun.type(apply.etBusinessSquareMeter, "80");
        AppRun.type(apply.etStoreDetailAddress, "市桥街1号");
        AppRun.type(apply.etManagerName, "小林");
        AppRun.type(apply.etManagerAccount, "13900000601");
        AppRun.type(apply.etManagerEmail, "lin@mail.example");
        AppRun.type(apply.etCompanyName, "小林美容有限公司");
        AppRun.type(apply.etRepresentativeName, "林一");
        AppRun.type(apply.etIDCard, "440100199001011234");
        click(apply.findViewById(R.id.linear_choose_area));
        AppRun.pickArea("广东省", "深圳市", "南山区");
        Intent asked = startedBy(apply, apply.findViewById(R.id.linear_upload_store_photo));
        UploadStorePhotosAty store = (UploadStorePhotosAty) AppRun.follow(apply);
        pick(store, store.findViewById(R.id.sdv_store_photo), photo("cover"));
        pick(store, store.findViewById(R.id.tv_max_photo_num), photo("indoor"), photo("indoor2"));
        click(store.getTitleBar().getTvRight());
        handBack(apply, asked, store);
        asked = startedBy(apply, apply.findViewById(R.id.linear_upload_qualification_photo));
        UploadQualificationPictureAty papers = (UploadQualificationPictureAty) AppRun.follow(apply);
        pick(papers, papers.findViewById(R.id.iv_company_logo), photo("logo"));
        pick(papers, papers.findViewById(R.id.sdv_identity_card_positive), photo("id-front"));
        pick(papers, papers.findViewById(R.id.sdv_identity_card_opposite), photo("id-back"));
        pick(papers, papers.findViewById(R.id.tv_max_photo_num), photo("licence"));
        click(papers.getTitleBar().getTvRight());
        handBack(apply, asked, papers);
        AppRun.type(apply.etStoresNumber, "0");
        click(apply.commitApplyBtn);
        assertTrue(ShadowToast.showedToast("店门数量不能为0"));
        AppRun.type(apply.etStoresNumber, "1");
        String before = ShadowToast.getTextOfLatestToast();
        click(apply.commitApplyBtn);
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));   // 确认提交
        // each photo is named after the time its upload starts (plus 10-99 ms): they start apart, as on a phone; until the answer's toast
        for (int i = 0; i < 1000 && !apply.isFinishing() && before.equals(ShadowToast.getTextOfLatestToast()); i++) {
            Thread.sleep(10);
            Shadows.shadowOf(android.os.Looper.getMainLooper()).runOneTask();
            ShadowSystemClock.advanceBy(java.time.Duration.ofMillis(100));
        }
    }

    /** Taps the view; returns the intent of the screen it starts for a result. */
    static Intent startedBy(Activity from, View view) {
        click(view);
        return Shadows.shadowOf(from).peekNextStartedActivityForResult().intent;
    }

    /** The finished screen's result, handed back to the screen that started it. */
    static void handBack(Activity to, Intent asked, Activity done) {
        assertTrue(done.isFinishing());
        Shadows.shadowOf(to).receiveResult(asked, Shadows.shadowOf(done).getResultCode(), Shadows.shadowOf(done).getResultIntent());
        AppRun.idle();
    }

    /** Taps the view that opens the photo picker and picks these photos, the phone's gallery, on it. */
    static void pick(Activity on, View add, String... paths) {
        G7MembershipTest.Gallery.photos.clear();
        for (String path : paths) G7MembershipTest.Gallery.photos.add(new java.io.File(path));
        org.robolectric.Robolectric.setupContentProvider(G7MembershipTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        click(add);
        PhotoPickerAty_Mdd picker = (PhotoPickerAty_Mdd) AppRun.follow(on);
        for (int i = 0; i < paths.length; i++) click(picker.gridView.getChildAt(i));
        if (picker.selectMode == PhotoPickerAty_Mdd.MODE_MULTI) click(picker.doneView);
    }

    /** A picture file on the phone, as a photo picker would hand it over. */
    static String photo(String name) throws Exception {
        java.io.File file = new java.io.File(RuntimeEnvironment.getApplication().getCacheDir(), name + ".png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** The grid cell at this position, scrolled to as a user scrolls. */
    static View cell(RecyclerView grid, int position) {
        grid.scrollToPosition(position);
        AppRun.idle();
        return grid.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The logged-in customer's payment code screen: 付款码 on the home. */
    static MyPaymentCodeAty paymentCodeScreen() {
        return (MyPaymentCodeAty) AppRun.tapHomeNav(tabs(), MyPaymentCodeAty.class.getName());
    }

    /** The text the code on the screen carries, once drawn. */
    static String drawnCode(MyPaymentCodeAty code) throws Exception {
        return drawnCode(code.qrcodeImageView);
    }

    static String drawnCode(android.widget.ImageView code) throws Exception {
        Bitmap qr = null;
        for (int i = 0; i < 100 && qr == null; i++) {   // the code is drawn on a worker thread
            Thread.sleep(50);
            ShadowLooper.idleMainLooper();
            Drawable drawn = code.getDrawable();
            qr = drawn instanceof BitmapDrawable ? ((BitmapDrawable) drawn).getBitmap() : null;
        }
        return decode(qr);
    }

    /** What a merchant's scanner reads from the bitmap. */
    static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }
}
