package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zennerel.client.model.net.NoPayOrderResp;
import com.zennerel.client.network.api.HttpUtil;
import com.zennerel.client.ui.activity.successmodule.CommonSuccessAty;
import com.zennerel.client.ui.activity.AppointmentFormAty;
import com.zennerel.client.ui.activity.OrderO2ODetailAty;
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.ConfirmOrderAty;
import com.zennerel.client.ui.activity.MapActivity;
import com.zennerel.client.ui.activity.MinePackTabAty;
import com.zennerel.client.mine.order.OrderNavRootActivity;
import com.zennerel.client.mine.order.OrderSubscribeRootActivity;
import com.zennerel.client.ui.activity.OrderCenterAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.ReserveBeauticianAty;
import com.zennerel.client.ui.activity.ReserveOrderCenterActivity;
import com.zennerel.client.ui.activity.ReserveDateDialogAty;
import com.zennerel.client.ui.activity.UploadCommentAty;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import backend.Backend;

/** G3: stores, services, booking, orders and paying. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class G3OrdersPayTest {

    @BeforeClass
    public static void backend() throws Exception {
        AppRun.startBackend();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Before
    public void install() throws Exception {
        AppRun.startBackend();   // fresh orders and balances for each test
        AppRun.freshInstall();
        AppRun.wifi();
        AppRun.grantPermissions();
    }

    /** Lets the last tap's re-enabling run: ButterKnife's click debounce is shared by all screens. */
    @After
    public void settle() {
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
    }

    /** Logs in through the login screen, as a user in China would (the phone field formats by locale). */
    private static void login() {
        assertTrue(AppRun.login("13800000000", "123456"));
    }

    /** A screen to start others from, as the screens that link to a job's screen do. */
    private static Activity host() {
        return org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
    }

    /** The tabs, where the launcher leaves the user. */
    private static com.zennerel.client.ui.activity.MainTabAty tabs() {
        return AppRun.open(com.zennerel.client.ui.activity.MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), com.zennerel.client.ui.activity.MainTabAty.class));
    }

    /** Hands the result that {@code child} set back to {@code parent}, as the system does on finish. */
    private static void result(Activity parent, Activity child) {
        Intent request = Shadows.shadowOf(parent).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(parent).receiveResult(request, Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    private static void clickRow(RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);   // as the user scrolls to it
        AppRun.idle();
        View row = list.getLayoutManager().findViewByPosition(position);
        AppRun.tap(childId == 0 ? row : row.findViewById(childId));
    }

    /** The screen's texts, its lists' rows each scrolled to as a user scrolls. */
    private static java.util.List<String> shown(Activity activity) {
        java.util.List<String> out = new java.util.ArrayList<>();
        shown(activity.getWindow().getDecorView(), out);
        return out;
    }

    private static void shown(View view, java.util.List<String> out) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof RecyclerView) {
            out.addAll(rows((RecyclerView) view));
            return;
        }
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().toString().trim().length() > 0) {
            out.add(((android.widget.TextView) view).getText().toString().trim());
        }
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            shown(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The texts of all of a list's rows, each scrolled to as a user scrolls. */
    private static java.util.List<String> rows(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            AppRun.idle();
            View row = list.getLayoutManager().findViewByPosition(i);
            if (row != null) out.addAll(AppRun.texts(row));
        }
        return out;
    }

    /** The first coupon row's 类型说明 (its typeNotes), scrolled to. */
    private static String typeNote(RecyclerView list) {
        list.scrollToPosition(0);
        AppRun.idle();
        return ((android.widget.TextView) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.coupon_list_TvCouponType)).getText().toString();
    }

    /** Tomorrow at this hour, in seconds: the server's slot times. */
    private static long tomorrowAt(int hour) {
        return java.time.LocalDate.now().plusDays(1).atTime(hour, 0).atZone(java.time.ZoneId.systemDefault()).toEpochSecond();
    }

    /** 面部深层清洁, found through the home's search. */
    private static Activity service() {
        com.zennerel.client.ui.activity.MainTabAty main = tabs();
        AppRun.tap(main.findViewById(R.id.rl_home_op_search));
        com.zennerel.client.ui.activity.SearchAty search = (com.zennerel.client.ui.activity.SearchAty) AppRun.follow(main);
        AppRun.type(search.mEtStr, "面部深层清洁");
        AppRun.tap(search.findViewById(R.id.title_bar_search_IvSearch));
        com.zennerel.client.ui.activity.SearchResultAty found = (com.zennerel.client.ui.activity.SearchResultAty) AppRun.follow(search);
        assertEquals(1, found.adapter.getData().size());
        clickRow(found.mRvData, found.adapter.getHeaderLayoutCount(), 0);
        return AppRun.follow(found);
    }

    @Test
    public void UI_SERVICE() throws Exception {
        login();
        Activity detail = service();
        java.util.List<String> texts = AppRun.texts(detail);
        assertTrue(texts.toString(), texts.contains("面部深层清洁"));
        // an ordinary service: no flash-sale countdown, no bargain or group-buy buttons
        assertTrue(texts.toString(), !texts.contains("秒杀") && !texts.contains("发起砍价") && !texts.contains("一键拼团"));
        assertTrue(!detail.findViewById(R.id.cv_detail_spike).isShown());
        // the store's score: five stars wide, not the row's width
        android.widget.RatingBar score = detail.findViewById(R.id.service_detail_RbSalon);
        assertTrue(score.getWidth() + " of " + ((View) score.getParent()).getWidth(), score.isShown() && score.getWidth() > 0 && score.getWidth() < ((View) score.getParent()).getWidth());
        assertEquals(4.8f, score.getRating(), score.getStepSize());   // 丽人美容院's own 4.8: the stars it draws
        AppRun.tap(detail.findViewById(R.id.service_detail_TvAppoi));
        Activity form = AppRun.follow(detail);
        assertEquals(AppointmentFormAty.class, form.getClass());
        assertTrue(AppRun.texts(form).contains("丽人美容院"));
        AppRun.snapshot(detail, "g3-service");
    }

    /** From the service page ({@code second}: the store's other service too) to 李技师's times, on tomorrow: the form, technicians and times screens. */
    private static Activity[] times(boolean second) throws Exception {
        Activity detail = service();
        AppRun.tap(detail.findViewById(R.id.service_detail_TvAppoi));
        Activity form = AppRun.follow(detail);
        if (second) {   // the service picker lists the store's services; the one booked is ticked
            AppRun.tap(form.findViewById(R.id.appointment_form_LlPro));
            Activity picker = AppRun.follow(form);
            assertTrue(shown(picker).containsAll(java.util.Arrays.asList("面部深层清洁", "肩颈舒缓按摩")));
            clickRow((RecyclerView) picker.findViewById(R.id.reserve_pro_RvData), 1, 0);
            AppRun.tap(picker.findViewById(R.id.reserve_pro_BtnConfirm));
            result(form, picker);
        }
        AppRun.tap(form.findViewById(R.id.appointment_form_LlBeautician));
        Activity technicians = AppRun.follow(form);
        RecyclerView list = technicians.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 1, R.id.item_reserve_beautician_TvReserve);
        Activity time = AppRun.follow(technicians);
        assertEquals(ReserveDateDialogAty.class, time.getClass());
        AppRun.tap(time.findViewById(R.id.reserve_date_BtnConfirmRight));
        assertTrue(ShadowToast.showedToast("请选择预约时间"));
        AppRun.idle();
        clickRow((RecyclerView) time.findViewById(R.id.reserve_date_RvDate), 1, 0);   // tomorrow: its own slots
        return new Activity[]{form, technicians, time};
    }

    /** From the service page: (with {@code second} the store's other service too,) technician, tomorrow 14:00, then the order to confirm. */
    private static Activity book(boolean second) throws Exception {
        Activity[] screens = times(second);
        Activity form = screens[0], technicians = screens[1], time = screens[2];
        core.base.views.grid.GridLayoutList slots = time.findViewById(R.id.reserve_date_time_GllData);
        assertEquals(3, slots.itemViews.size());
        assertEquals("14:00", AppRun.texts(slots.itemViews.get(1)).get(0));
        AppRun.tap(slots.itemViews.get(1));
        AppRun.tap(time.findViewById(R.id.reserve_date_BtnConfirmRight));
        result(technicians, time);
        result(form, technicians);
        assertTrue(AppRun.texts(form).contains("李技师"));
        assertTrue(AppRun.texts(form).contains(new java.text.SimpleDateFormat("yyyy年MM月dd日 HH:mm").format(new java.util.Date(tomorrowAt(14) * 1000))));
        AppRun.tap(form.findViewById(R.id.appointment_form_BtnConfirm));
        return AppRun.follow(form);
    }

    @Test
    public void UI_BOOK() throws Exception {
        login();
        Activity confirm = book(true);
        assertEquals(ConfirmOrderAty.class, confirm.getClass());
        AppRun.snapshot(confirm, "g3-confirm");
        // one order of both services, for the day and slot picked; that slot is then taken
        assertTrue(shown(confirm).contains("¥226.00"));
        assertTrue(rows(((ConfirmOrderAty) confirm).rvOrderServiceList).containsAll(java.util.Arrays.asList("面部深层清洁", "肩颈舒缓按摩")));
        com.google.gson.JsonObject order = Backend.order(((ConfirmOrderAty) confirm).mOrderNumber);
        assertEquals("226.00", order.get("money").getAsString());
        assertEquals(String.valueOf(tomorrowAt(14)), order.get("reserveTime").getAsString());
        assertEquals("12", order.get("btId").getAsString());
        Activity time = times(false)[2];
        assertEquals(java.util.Arrays.asList("10:00", "可预约", "14:00", "已预约", "16:00", "可预约"),
                AppRun.texts(time.findViewById(R.id.reserve_date_time_GllData)));
    }

    /** Confirms the booked ¥98 order with the one coupon it reaches, 满50减20 (not 满100减30): the pay screen for ¥78.00. */
    private static PayOrderAty confirm() throws Exception {
        Activity confirm = book(false);
        assertTrue(AppRun.texts(confirm).toString(), AppRun.texts(confirm).contains("有1张可用"));
        AppRun.tap(confirm.findViewById(R.id.confirm_order_LlCoupon));
        View pop = ((ConfirmOrderAty) confirm).mSelectCouponPop.popupWindow.getContentView();
        core.base.views.grid.GridLayoutList offered = pop.findViewById(R.id.pop_select_coupon_RcPop);
        assertTrue(AppRun.texts(offered).toString(), AppRun.texts(offered).contains("满50减20") && !AppRun.texts(offered).contains("满100减30"));
        AppRun.tap(offered.itemViews.get(0));
        assertTrue(AppRun.texts(confirm).toString(), AppRun.texts(confirm).contains("¥78.00"));
        AppRun.tap(confirm.findViewById(R.id.confirm_order_TvSubim));
        return (PayOrderAty) AppRun.follow(confirm);
    }

    @Test
    public void UI_CONFIRM() throws Exception {
        login();
        PayOrderAty pay = confirm();
        AppRun.snapshot(pay, "g3-pay");
        // the pay timer shows only while it runs (no 00:00)
        assertTrue(!pay.countdownView.isShown() || pay.countdownView.getRemainTime() > 0);
        assertEquals("78.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        assertEquals("0", Backend.order(pay.mOrderNumber).get("status").getAsString());
        // checkout refuses a coupon that an order does not reach
        NoPayOrderResp other = order("S1", false);
        try {
            HttpUtil.submitBespokeOrder(other.getOrderId(), other.getOrderNumber(), "", "", "22", null, "1").toBlocking().first();
        } catch (RuntimeException refused) {
            // the app's error path
        }
        assertEquals("98.00", Backend.order(other.getOrderNumber()).get("money").getAsString());
        // the coupon used is this user's: another user still holds both
        assertEquals(1, reservations(serviceCoupons(couponHub()), 0).getAdapter().getItemCount());
        assertTrue(AppRun.login("13700000002", "123456"));
        assertEquals(2, reservations(serviceCoupons(couponHub()), 0).getAdapter().getItemCount());
    }

    /** 我的卡券, the screen a push opens. */
    private static Activity couponHub() {
        Activity host = host();
        com.zennerel.client.ui.activity.CouponAty.start(host);
        return AppRun.follow(host);
    }

    /** The hub's 预约券: the user's service coupons. */
    private static Activity serviceCoupons(Activity hub) {
        AppRun.tap(hub.findViewById(R.id.coupon_RlAppoiCoupon));
        return AppRun.follow(hub);
    }

    private static void enterPayPassword(PayOrderAty pay, String password) {
        core.base.views.password.PayPasswordView box = pay.mddPayDialog.findViewById(R.id.password_view);
        AppRun.type(box.editText, password);
    }

    @Test
    public void UI_PAY() throws Exception {
        login();
        PayOrderAty pay = confirm();
        pay.onBackPressed();   // the back key asks first: 继续支付 stays on the cashier
        confirmDialog();
        assertFalse(pay.isFinishing());
        core.base.views.grid.GridLayoutList ways = pay.findViewById(R.id.pay_order_GlPayWay);
        assertTrue(AppRun.texts(ways.itemViews.get(0)).toString(), AppRun.texts(ways.itemViews.get(0)).contains("钱包余额"));   // the balance way tells its balance
        assertEquals(View.GONE, ways.itemViews.get(1).findViewById(R.id.item_pay_order_LlMddMoney).getVisibility());   // WeChat has none
        AppRun.tap(ways.itemViews.get(1));   // WeChat Pay: the app is not installed here
        AppRun.tap(pay.findViewById(R.id.pay_order_TvToPay));
        assertTrue(ShadowToast.showedToast("weixin pay fail,error code " + com.zennerel.platform.wxapi.WXPayHelper.TYPE_NOT_INSTALLED));
        G5WalletTest.weChatAnswers(com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED);   // WeChat refuses: the cashier tells it
        assertTrue(ShadowToast.showedToast("weixin pay fail,error code " + com.tencent.mm.opensdk.modelbase.BaseResp.ErrCode.ERR_AUTH_DENIED));
        assertEquals("0", Backend.order(pay.mOrderNumber).get("status").getAsString());
        AppRun.tap(ways.itemViews.get(0));   // balance, with the payment password
        AppRun.tap(pay.findViewById(R.id.pay_order_TvToPay));
        enterPayPassword(pay, "111111");
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(wrong.getWindow().getDecorView()).contains(pay.getString(R.string.text_pay_password_error)));
        assertEquals("0", Backend.order(pay.mOrderNumber).get("status").getAsString());
        assertEquals("500.00", Backend.userBalance("13800000000"));
        enterPayPassword(pay, "123456");
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        assertEquals("422.00", Backend.userBalance("13800000000"));
        assertEquals(CommonSuccessAty.class, AppRun.follow(pay).getClass());
    }

    /** A booked service order of the logged-in user (contact phone 13711112222), through the app's own calls; paid from the balance if asked. */
    private static NoPayOrderResp order(String serviceId, boolean paid) {
        NoPayOrderResp order = HttpUtil.createNoPayOrder2("测试用户", "13711112222", "B1", serviceId, "11", "1811844000", "", "1", "")
                .toBlocking().first().getData();
        if (paid) {
            HttpUtil.payOrder2(order.getOrderId(), order.getOrderNumber(), "3", "123456", "1").toBlocking().first();
        }
        return order;
    }

    @Test
    public void UI_PAYRESULT() throws Exception {
        login();
        PayOrderAty pay = confirm();
        AppRun.tap(pay.findViewById(R.id.pay_order_TvToPay));   // the balance, the default pay way
        enterPayPassword(pay, "123456");
        Activity done = AppRun.follow(pay);
        AppRun.snapshot(done, "g3-paid");
        assertTrue(AppRun.texts(done).contains("订单支付成功"));
        assertTrue(AppRun.texts(done).contains("订单号:" + pay.mOrderNumber));
        assertFalse(AppRun.texts(done).toString(), AppRun.texts(done).contains("去支付"));   // the D-value scan-to-pay block stays hidden
        assertEquals(1, java.util.Collections.frequency(AppRun.texts(done), "返回首页"));
        AppRun.tap(done.findViewById(R.id.pay_success_TvToOrder));   // on to the service orders: the paid one waits for service
        Activity center = AppRun.follow(done);
        assertEquals(ReserveOrderCenterActivity.class, center.getClass());
        assertEquals(1, reservations(center, 2).getAdapter().getItemCount());
    }

    /** 面部深层清洁 booked with its coupon (¥78.00) and paid from the balance; 查看订单 on the pay result: the reservation order centre. */
    private static Activity paidCentre() throws Exception {
        PayOrderAty pay = confirm();
        AppRun.tap(pay.findViewById(R.id.pay_order_TvToPay));   // the balance, the default pay way
        enterPayPassword(pay, "123456");
        Activity done = AppRun.follow(pay);
        AppRun.tap(done.findViewById(R.id.pay_success_TvToOrder));
        return AppRun.follow(done);
    }

    /** The position of the order's row in a list of the centre. */
    private static int rowOf(RecyclerView list, String orderNumber) {
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        int at = 0;
        while (!orderNumber.equals(((com.zennerel.client.model.net.OrderAppoiListResp) adapter.getData().get(at)).getOrderNumber())) at++;
        return adapter.getHeaderLayoutCount() + at;
    }

    /** The order's row on the centre's 全部 tab tapped: its detail. */
    private static Activity detail(Activity center, String orderNumber) {
        RecyclerView all = reservations(center, 0);
        clickRow(all, rowOf(all, orderNumber), 0);
        return AppRun.follow(center);
    }

    /** Taps the screen's tab {@code tab}; the list of the page fragment it shows. */
    private static RecyclerView reservations(Activity center, int tab) {
        AppRun.tap((View) tabBar(center.getWindow().getDecorView()).getTitleView(tab).getParent());
        View screen = center.getWindow().getDecorView();
        for (int frame = 0; frame < 2; frame++) {   // frames drawn: the pager slides to the tab's page
            screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
            AppRun.idle();
        }
        android.support.v4.view.ViewPager pager = center.findViewById(R.id.vp);
        android.support.v4.app.Fragment page = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.swipe_target);
    }

    /** The screen's tab bar. */
    private static com.flyco.tablayout.SlidingTabLayout tabBar(View view) {
        if (view instanceof com.flyco.tablayout.SlidingTabLayout) return (com.flyco.tablayout.SlidingTabLayout) view;
        for (int i = 0; view instanceof android.view.ViewGroup && i < ((android.view.ViewGroup) view).getChildCount(); i++) {
            com.flyco.tablayout.SlidingTabLayout found = tabBar(((android.view.ViewGroup) view).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void ORD_O2O_RESERVATIONS() throws Exception {
        login();
        order("S1", false);
        NoPayOrderResp cancelled = order("S1", false);
        HttpUtil.doDeleteOrCancel(cancelled.getOrderId(), "1", "2").toBlocking().first();
        Activity center = paidCentre();
        assertEquals(1, reservations(center, 1).getAdapter().getItemCount());
        RecyclerView all = reservations(center, 0);
        assertEquals(3, all.getAdapter().getItemCount());
        clickRow(all, rowOf(all, cancelled.getOrderNumber()), R.id.item_order_service_BtnDetele);   // the cancelled one is deleted
        confirmDialog();
        assertEquals(2, all.getAdapter().getItemCount());
        assertEquals(null, Backend.order(cancelled.getOrderNumber()));
        AppRun.snapshot(center, "g3-reservations");
    }

    @Test
    public void UI_ORDERS() throws Exception {
        login();
        NoPayOrderResp unpaid = order("S1", false);
        Activity host = host();
        ReserveOrderCenterActivity.start(host);   // 预约订单 while the unpaid order is the only one: 待支付's dot drawn red, 待服务's not
        Activity only = AppRun.follow(host);
        for (int tab : new int[]{1, 2}) {
            View dot = tabBar(only.getWindow().getDecorView()).getMsgView(tab), inTab = (View) dot.getParent();
            android.graphics.Bitmap pixels = android.graphics.Bitmap.createBitmap(inTab.getWidth(), inTab.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            inTab.draw(new android.graphics.Canvas(pixels));
            assertEquals("tab " + tab, tab == 1, dot.getWidth() > 0 && pixels.getPixel(dot.getLeft() + dot.getWidth() / 2, dot.getTop() + dot.getHeight() / 2) == android.support.v4.content.ContextCompat.getColor(only, R.color.c_f04877));
        }
        Activity center = paidCentre();
        RecyclerView toPay = reservations(center, 1);
        assertEquals(1, toPay.getAdapter().getItemCount());
        for (int tab : new int[]{1, 4}) {   // 预约订单's dots: 待支付 (the unpaid one) drawn red, whole inside its tab; 退款 (none) not drawn
            View dot = tabBar(center.getWindow().getDecorView()).getMsgView(tab), inTab = (View) dot.getParent();
            android.graphics.Rect drawn = new android.graphics.Rect(), whole = new android.graphics.Rect();
            android.graphics.Bitmap pixels = android.graphics.Bitmap.createBitmap(inTab.getWidth(), inTab.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
            inTab.draw(new android.graphics.Canvas(pixels));
            boolean red = dot.getWidth() > 0 && pixels.getPixel(dot.getLeft() + dot.getWidth() / 2, dot.getTop() + dot.getHeight() / 2) == android.support.v4.content.ContextCompat.getColor(center, R.color.c_f04877);
            boolean inside = dot.getGlobalVisibleRect(drawn) & inTab.getGlobalVisibleRect(whole) && drawn.width() == dot.getWidth() && drawn.height() == dot.getHeight() && whole.contains(drawn);
            assertTrue(tab + ": " + drawn + " in " + whole, tab == 1 ? red && inside : !red);
        }
        View row = toPay.getLayoutManager().findViewByPosition(0), caption = row.findViewById(R.id.priceTxt), amount = row.findViewById(R.id.item_order_service_TvOrderPrice);
        android.view.ViewGroup line = (android.view.ViewGroup) amount.getParent();
        assertTrue("总计： just left of its amount", "总计：".equals(((android.widget.TextView) caption).getText().toString()) && line.indexOfChild(caption) == line.indexOfChild(amount) - 1 && caption.getRight() <= amount.getLeft());
        clickRow(toPay, 0, R.id.item_order_service_BtnPay);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(center);
        assertEquals(unpaid.getOrderNumber(), pay.mOrderNumber);
        assertEquals(1, reservations(center, 2).getAdapter().getItemCount());   // 待服务: the paid one
    }

    /** Presses the right button of the app's CommonDialog that is showing. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        AppRun.tap(dialog.findViewById(R.id.dialog_common_TvRight));
    }

    @Test
    public void UI_ORDERDETAIL() throws Exception {
        login();
        NoPayOrderResp order = order("S1,S2", false);   // two services: 60 and 90 minutes
        NoPayOrderResp served = order("S1", true);
        Backend.markServed(served.getOrderNumber());   // the store served it
        Activity center = paidCentre();
        String paid = Backend.lastOrder();
        Activity detail = detail(center, order.getOrderNumber());
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).containsAll(java.util.Arrays.asList("面部深层清洁", "肩颈舒缓按摩", "13711112222",
                "订单为您保留30分钟，超时未支付将会自动取消。")));   // unpaid: kept for the stand-in's 30 minutes
        assertTrue(((OrderO2ODetailAty) detail).countdownTime.getRemainTime() > 0);   // the pay timer runs, not 00:00
        // no group-buy: no group block, invite or buy-again; no inviter row
        assertTrue(AppRun.texts(detail).toString(), !AppRun.texts(detail).contains("邀请好友") && !AppRun.texts(detail).contains("再次购买") && !AppRun.texts(detail).contains("邀请人"));
        AppRun.tap(detail.findViewById(R.id.order_appoi_detail_BtnCancle));
        confirmDialog();
        assertTrue(ShadowToast.showedToast("订单已取消"));
        assertEquals("6", Backend.order(order.getOrderNumber()).get("status").getAsString());
        // a paid order: "申请退款" shows what it returns; submitted, the order is refunding and its refund can be read
        detail = detail(center, paid);
        AppRun.tap(detail.findViewById(R.id.order_appoi_detail_BtnCancle));
        confirmDialog();
        Activity refund = AppRun.follow(detail);
        assertTrue(AppRun.texts(refund).toString(), AppRun.texts(refund).containsAll(java.util.Arrays.asList("¥78.00", "订单编号:" + paid)));
        AppRun.tap(refund.findViewById(R.id.refun_request_BtnSure));
        assertEquals(com.zennerel.client.ui.activity.successmodule.RefunSuccessAty.class, AppRun.follow(refund).getClass());
        assertEquals("7", Backend.order(paid).get("status").getAsString());
        assertTrue(AppRun.texts(detail(center, paid)).contains("退款中"));
        RecyclerView refunds = reservations(center, 4);
        assertEquals(1, refunds.getAdapter().getItemCount());
        assertTrue(rows(refunds).toString(), rows(refunds).contains("退款详情") && !rows(refunds).contains("申请退款"));   // the screen it opens
        clickRow(refunds, 0, R.id.item_order_service_BtnReBack);
        assertTrue(AppRun.texts(AppRun.follow(center)).contains("¥ 78.00"));
        assertTrue(rows(reservations(center, 0)).toString(), rows(reservations(center, 0)).contains("共150分钟"));
        // a served order tells the D value it gives
        assertTrue(AppRun.texts(detail(center, served.getOrderNumber())).contains("本次订单已完成，乐享家赠送您98D值。"));
        AppRun.snapshot(detail, "g3-order");
    }

    @Test
    public void MINE_ORDERS_HUB() throws Exception {
        login();
        groupBuyCart();   // a shop order: a group-buy, unpaid
        Activity hub = AppRun.tapHomeNav(tabs(), OrderNavRootActivity.class.getName());   // 订单中心
        assertTrue(AppRun.texts(hub).contains("全部"));
        java.util.List<String> orders = shown(hub);
        assertTrue(orders.toString(), orders.containsAll(java.util.Arrays.asList("拼团商城", "待付款", "拼团好物1", "共1件商品")));
        AppRun.tap(hub.findViewById(R.id.tv_order_root_store));
        Activity center = AppRun.follow(hub);
        assertEquals(OrderCenterAty.class, center.getClass());
        AppRun.tap(center.findViewById(R.id.order_clazz_RBtnShop));   // its tabs dot those with orders: 待支付 the unpaid group-buy, 待收货 none
        com.flyco.tablayout.SlidingTabLayout shopTabs = ((OrderCenterAty) center).orderShopTabFragment.mTab;
        assertTrue(shopTabs.getMsgView(1).isShown());
        assertEquals(android.support.v4.content.ContextCompat.getColor(center, R.color.c_f04877), ((android.graphics.drawable.GradientDrawable) shopTabs.getMsgView(1).getBackground()).getColor().getDefaultColor());
        assertEquals(android.support.v4.content.ContextCompat.getColor(center, R.color.c_transparent), ((android.graphics.drawable.GradientDrawable) shopTabs.getMsgView(2).getBackground()).getColor().getDefaultColor());
        View dot = shopTabs.getMsgView(1);   // the dot is drawn whole, inside its tab and the tab strip
        android.graphics.Rect drawn = new android.graphics.Rect(), tab = new android.graphics.Rect(), strip = new android.graphics.Rect();
        boolean seen = dot.getGlobalVisibleRect(drawn) & ((View) dot.getParent()).getGlobalVisibleRect(tab) & shopTabs.getGlobalVisibleRect(strip);
        assertTrue(drawn + " " + dot.getWidth() + "x" + dot.getHeight() + " in " + tab + " " + strip, seen && drawn.width() == dot.getWidth() && drawn.height() == dot.getHeight() && tab.contains(drawn) && strip.contains(drawn));
        for (int i = 0; i < 4; i++) {   // the strip's four titles stand whole in the window: the dots do not widen their tabs
            android.widget.TextView title = shopTabs.getTitleView(i);
            boolean whole = title.getGlobalVisibleRect(drawn) && drawn.width() == title.getWidth() && drawn.right <= center.getWindow().getDecorView().getWidth();
            assertTrue(title.getText() + " " + drawn + " of " + title.getWidth(), whole);
        }
        AppRun.tap(center.findViewById(R.id.order_clazz_RBtnService));   // the mall's orders
        AppRun.idle();
        AppRun.snapshot(center, "g3-ordercenter");
        assertTrue(AppRun.texts(center).toString(), !AppRun.texts(center).contains("加载失败，点击重试"));
        Backend.markPaid(Backend.lastOrder());   // the group-buy paid (its row reads 待收货): 商城's 待支付 lists it no more
        AppRun.tap(center.findViewById(R.id.order_clazz_RBtnShop));
        AppRun.tap((View) shopTabs.getTitleView(1).getParent());
        android.support.v4.view.ViewPager shopPages = ((OrderCenterAty) center).orderShopTabFragment.vp;
        RecyclerView toPay = ((android.support.v4.app.Fragment) shopPages.getAdapter().instantiateItem(shopPages, 1)).getView().findViewById(R.id.swipe_target);
        assertTrue(rows(toPay).toString(), !rows(toPay).contains("拼团好物1"));
        AppRun.snapshot(hub, "g3-hub");
    }

    @Test
    public void UI_COMMENT() throws Exception {
        login();
        NoPayOrderResp order = order("S1", true);
        Backend.markServed(order.getOrderNumber());   // the store served it
        Activity center = paidCentre();   // another paid order, not served yet
        RecyclerView toReview = reservations(center, 3);
        assertEquals(1, toReview.getAdapter().getItemCount());   // 待评论: the served one only
        assertEquals(order.getOrderNumber(), ((com.zennerel.client.model.net.OrderAppoiListResp) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) toReview.getAdapter()).getData().get(0)).getOrderNumber());
        clickRow(toReview, 0, R.id.item_order_service_BtnComment);
        UploadCommentAty review = (UploadCommentAty) AppRun.follow(center);
        AppRun.tap(review.getTitleBar().getTvRight());
        assertTrue(ShadowToast.showedToast(review.getString(R.string.toast_satisfaction_give_rating)));
        // a photo of the phone's gallery, picked on the picker that 上传图片 opens
        java.io.File photo = new java.io.File(review.getCacheDir(), "review.png");
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(photo)) {
            android.graphics.Bitmap.createBitmap(40, 30, android.graphics.Bitmap.Config.ARGB_8888).compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
        G7MembershipTest.Gallery.photos.clear();   // the phone's gallery holds it
        G7MembershipTest.Gallery.photos.add(photo);
        org.robolectric.Robolectric.setupContentProvider(G7MembershipTest.Gallery.class, android.provider.MediaStore.AUTHORITY);
        AppRun.tap(review.findViewById(R.id.end_phone_uploadPhoto));
        core.base.photopicker.PhotoPickerAty_Mdd picker = (core.base.photopicker.PhotoPickerAty_Mdd) AppRun.follow(review);
        AppRun.tap(picker.gridView.getChildAt(0));
        AppRun.tap(picker.doneView);
        AppRun.tap(review.findViewById(R.id.comment_upload_RbtEvaluate5));
        java.util.List<String> asked = AppRun.texts(review);
        assertTrue(asked.toString(), asked.indexOf("专业技能") < asked.indexOf("效果体验") && asked.indexOf("效果体验") < asked.indexOf("服务态度") && asked.indexOf("专业技能") >= 0);
        rate(review.mRbProfessional, 4);
        rate(review.mREtiquette, 5);
        rate(review.mRbSkill, 4);
        AppRun.type(review.mEtInputFeedBack, "技师手法很好，环境干净");
        AppRun.tap(review.getTitleBar().getTvRight());
        for (int i = 0; i < 200 && Shadows.shadowOf(review).peekNextStartedActivity() == null; i++) {   // the photo uploads, then the review is sent
            Thread.sleep(20);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
        }
        assertNotNull(Backend.uploaded(review.qiniuPhotoUrlList.get(0)));   // the photo is on Qiniu (the stand-in)
        assertEquals("2", Backend.order(order.getOrderNumber()).get("iscomment").getAsString());   // reviewed
        Activity shown = AppRun.follow(review);
        AppRun.snapshot(shown, "g3-comment");
        assertTrue(AppRun.texts(shown).contains("技师手法很好，环境干净"));
        assertEquals(5, drawnStars(shown.findViewById(R.id.comment_upload_RbEvaluate)));   // 非常满意: five stars, five drawn
        assertTrue(AppRun.texts(shown).containsAll(java.util.Arrays.asList("专业技能", "服务态度", "效果体验")));
        assertTrue(AppRun.texts(shown).toString(), AppRun.texts(shown).contains(new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date(1811844000000L))));
        // the order's detail now offers its review, and the store lists it among its reviews
        Activity detail = detail(center, order.getOrderNumber());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.order_detail_look_comment).getVisibility());
        AppRun.tap(detail.findViewById(R.id.order_detail_look_comment));
        assertTrue(AppRun.texts(AppRun.follow(detail)).contains("技师手法很好，环境干净"));
        Activity store = service();
        AppRun.tap(store.findViewById(R.id.service_detail_TvBpName));
        store = AppRun.follow(store);
        AppRun.tap(store.findViewById(R.id.introduce_TvCommentMore));
        Activity reviews = AppRun.follow(store);
        assertTrue(shown(reviews).containsAll(java.util.Arrays.asList("测试用户", "技师手法很好，环境干净")));
        android.widget.RatingBar stars = reviews.findViewById(R.id.ratingbar_reply_score);
        assertTrue(stars.getWidth() + " of " + ((View) stars.getParent()).getWidth(), stars.getWidth() < ((View) stars.getParent()).getWidth());   // its five stars, not stretched to seven
    }

    /** How many stars a rating bar draws: its width over the width of the star picture it repeats. */
    static int drawnStars(View view) {
        android.widget.RatingBar bar = (android.widget.RatingBar) view;
        return Math.round((bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) / (float) bar.getProgressDrawable().getIntrinsicWidth());
    }

    /** A finger lifted on the {@code stars}-th star of a rating bar the user sees. */
    private static void rate(android.widget.RatingBar bar, int stars) {
        bar.requestRectangleOnScreen(new android.graphics.Rect(0, 0, bar.getWidth(), bar.getHeight()), true);
        AppRun.idle();
        assertTrue("not reachable: rating bar " + bar.getWidth() + "x" + bar.getHeight(), bar.isShown() && bar.getWidth() > 0 && bar.getHeight() > 0);
        float x = bar.getPaddingLeft() + (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()) * (stars - 0.25f) / bar.getNumStars();
        for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP}) {
            bar.dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, x, bar.getHeight() / 2f, 0));
        }
        AppRun.idle();
        assertEquals(stars, (int) bar.getRating());
    }

    /** Books a visit at a store of the home's 百业门店 page, from its page: the store's first service, today, confirmed; the result screen. */
    private static Activity bookStore(String storeId) {
        Activity carrier = AppRun.tapHomeNav(tabs(), com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment.class.getName());   // 百业门店
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) carrier).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment) stores = (com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment) f;
        }
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> listed = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) stores.recyclerView.getAdapter();
        int at = 0;
        while (!storeId.equals(((com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessEntity) listed.getData().get(at)).storeId)) at++;
        clickRow(stores.recyclerView, listed.getHeaderLayoutCount() + at, 0);
        Activity store = AppRun.follow(carrier);
        AppRun.tap(store.findViewById(R.id.tv_subscribe_industry));
        AppRun.tap(store.findViewById(R.id.tv_op_sure));
        confirmDialog();
        Activity booked = AppRun.follow(store);
        assertEquals(com.zennerel.client.market.subscribe.activity.SubscribeResultActivity.class, booked.getClass());
        assertTrue(AppRun.texts(booked).contains(Backend.order(Backend.lastOrder()).get("code").getAsString()));
        return booked;
    }

    @Test
    public void MINE_APPOINTMENTS() throws Exception {
        login();
        bookStore("1");
        Activity booked = bookStore("2");
        AppRun.tap(booked.findViewById(R.id.ll_subscribe_result_mine_subscribe));   // 我的预约
        Activity mine = AppRun.follow(booked);
        assertEquals(OrderSubscribeRootActivity.class, mine.getClass());
        RecyclerView list = mine.findViewById(R.id.rcv_order_subscribe_store_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(mine).containsAll(java.util.Arrays.asList("丽人店1>", "美食店2>", "丽人免单")));
        // a row's body holds what it shows and opens the appointment's code, unused
        String code = Backend.order(Backend.lastOrder()).get("code").getAsString();
        View row = list.getLayoutManager().findViewByPosition(1);
        assertTrue(AppRun.texts(row.findViewById(R.id.rel_subscribe_info)).contains("广州市天河区2号"));
        clickRow(list, 1, R.id.rel_subscribe_info);
        Activity codeScreen = AppRun.follow(mine);
        java.util.List<String> texts = AppRun.texts(codeScreen);
        assertTrue(texts.toString(), texts.contains(code) && !texts.contains("亲，您已使用过了"));
        clickRow(list, 1, R.id.rl_order_store_header);   // its header opens the store
        assertEquals(com.zennerel.client.ui.activity.RecommendStoreDetailActivity.class, AppRun.follow(mine).getClass());
        AppRun.snapshot(mine, "g3-appointments");
    }

    @Test
    public void UI_COUPONS() throws Exception {
        login();
        // the hub's counts, its service coupons, then its shop coupons
        Activity hub = couponHub();
        assertEquals(java.util.Arrays.asList("商城券", "2张", "预约券", "2张", "代金券", "1张"), shown(hub).subList(0, 6));
        Activity coupons = serviceCoupons(hub);
        assertEquals(2, reservations(coupons, 0).getAdapter().getItemCount());   // 可使用
        RecyclerView used = reservations(coupons, 1);
        assertEquals(1, used.getAdapter().getItemCount());   // 已使用
        assertEquals("满80减10", typeNote(used));   // each coupon's own note
        RecyclerView expired = reservations(coupons, 2);
        assertEquals(1, expired.getAdapter().getItemCount());   // 已失效
        assertEquals("满200减50", typeNote(expired));
        AppRun.tap(hub.findViewById(R.id.coupon_RlShopCoupon));
        Activity shop = AppRun.follow(hub);
        assertEquals(2, reservations(shop, 0).getAdapter().getItemCount());
        assertEquals(1, reservations(shop, 2).getAdapter().getItemCount());
        // the coupon list the web pages open (app://coupons): each kind with its count; the snack coupons
        Activity host = host();
        com.zennerel.client.ui.activity.kotlin.CouponListActivity.start(host);
        Activity kinds = AppRun.follow(host);
        assertEquals(java.util.Arrays.asList("2张", "预约券", "预约美容服务可用", "1张", "代金券", "到店消费可用", "1张", "小食券", "小食店可用"),
                rows((RecyclerView) kinds.findViewById(R.id.rv_item)));
        clickRow((RecyclerView) kinds.findViewById(R.id.rv_item), 2, 0);
        Activity snack = AppRun.follow(kinds);
        RecyclerView usable = reservations(snack, 0);
        assertEquals(1, usable.getAdapter().getItemCount());
        clickRow(usable, 0, R.id.coupon_list_LlCouponDetail);   // 立即使用: the coupon to show at the till
        Activity diningPage = AppRun.follow(snack);
        java.util.List<String> dining = AppRun.texts(diningPage);
        assertTrue(dining.toString(), dining.containsAll(java.util.Arrays.asList("满20减5", "有效期：2027-12-31")));
        // a store's till redeems the code the page shows: of the asks the page had out together, one answer tells the user
        String code = G6MerchantTest.drawnCode(((com.zennerel.client.ui.activity.studentmodule.DiningCouponDetailActivity) diningPage).ivContentQRCode);
        HttpUtil.createFastFoodOrder("42", "S102", "", android.net.Uri.parse(code).getQueryParameter("identification")).toBlocking().first();
        Thread.sleep(8100);   // the page asks every 4 s: two asks queue while the looper stands still
        AppRun.idle();
        int told = 0;
        for (Dialog shown : ShadowDialog.getShownDialogs()) {
            told += AppRun.texts(shown.getWindow().getDecorView()).contains("优惠券已被使用") ? 1 : 0;
        }
        assertEquals(1, told);
        AppRun.snapshot(coupons, "g3-coupons");
        // coupons are each user's own: this user's 满50减20 used at checkout, another user still holds it
        NoPayOrderResp booked = order("S1", false);
        HttpUtil.submitBespokeOrder(booked.getOrderId(), booked.getOrderNumber(), "", "", "21", null, "1").toBlocking().first();
        assertEquals(java.util.Arrays.asList("商城券", "2张", "预约券", "1张", "代金券", "1张"), shown(couponHub()).subList(0, 6));
        assertTrue(AppRun.login("13700000002", "123456"));
        assertEquals(java.util.Arrays.asList("商城券", "2张", "预约券", "2张", "代金券", "1张"), shown(couponHub()).subList(0, 6));
    }

    @Test
    public void UI_STORE() throws Exception {
        login();
        Activity detail = service();
        AppRun.tap(detail.findViewById(R.id.service_detail_TvBpName));
        BeautyIntroduceAty store = (BeautyIntroduceAty) AppRun.follow(detail);
        java.util.List<String> texts = AppRun.texts(store);
        assertTrue(texts.toString(), texts.contains("丽人美容院") && texts.contains("面部深层清洁") && texts.contains("技师专业"));
        assertEquals(5, drawnStars(store.mRbBpStart));   // a five-star bar draws five, whatever the score
        AppRun.tap(store.mTbTitle.ivRight);
        assertTrue(ShadowToast.showedToast(store.getString(R.string.text_collected_success)));
        assertEquals("B1", Backend.account("13800000000").getAsJsonObject("collects").getAsJsonArray("2")
                .get(0).getAsJsonObject().get("id").getAsString());
        AppRun.tap(store.findViewById(R.id.beauty_ictroduce_TvBpAdresss));
        assertEquals(MapActivity.class, AppRun.follow(store).getClass());
        // the store's "more" lists: its reviews, technicians and services
        AppRun.tap(store.findViewById(R.id.introduce_TvCommentMore));
        assertTrue(shown(AppRun.follow(store)).containsAll(java.util.Arrays.asList("小美", "环境很好", "小丽", "技师专业")));
        AppRun.tap(store.findViewById(R.id.introduce_TvBeauticianMore));
        assertTrue(shown(AppRun.follow(store)).containsAll(java.util.Arrays.asList("王技师", "李技师", "手法好")));
        AppRun.tap(store.findViewById(R.id.introduce_TvServiceMore));
        assertTrue(shown(AppRun.follow(store)).containsAll(java.util.Arrays.asList("面部深层清洁", "肩颈舒缓按摩")));
        // 店铺信息: the store's own introduction and environment
        AppRun.tap(store.findViewById(R.id.introduce_TvBpMore));
        java.util.List<String> info = shown(AppRun.follow(store));
        assertTrue(info.toString(), info.toString().contains("店内设独立护理间六间"));
        // a technician's page: 李技师, her scores, the store's services and her review
        AppRun.tap(((core.base.views.grid.GridLayoutList) store.findViewById(R.id.introduce_GLBeautician)).itemViews.get(1));
        Activity page = AppRun.follow(store);
        java.util.List<String> technician = shown(page);
        assertTrue(technician.toString(), technician.containsAll(java.util.Arrays.asList("李技师", "专业:4.7", "面部深层清洁", "技师专业")));
        // her 更多服务: the services she serves at her store
        AppRun.tap(page.findViewById(R.id.introduce_TvServiceMore));
        Activity hers = AppRun.follow(page);
        assertEquals(java.util.Arrays.asList("面部深层清洁", "肩颈舒缓按摩"), serviceNames(((com.zennerel.client.ui.activity.ServiceMoreListAty) hers).serviceListAdapter.getData()));
        assertTrue(shown(hers).containsAll(java.util.Arrays.asList("李技师", "面部深层清洁", "肩颈舒缓按摩")));
        // her ☆: 收藏成功; left and opened again, the ☆ is drawn favourited (the collected icon's colour)
        AppRun.tap(((com.zennerel.client.ui.activity.BeauticianDetailAty) page).mTitleBar.ivRight);
        assertEquals("收藏成功", ShadowToast.getTextOfLatestToast());
        page.finish();
        AppRun.tap(((core.base.views.grid.GridLayoutList) store.findViewById(R.id.introduce_GLBeautician)).itemViews.get(1));
        android.widget.ImageView star = ((com.zennerel.client.ui.activity.BeauticianDetailAty) AppRun.follow(store)).mTitleBar.ivRight;
        android.graphics.Bitmap drawn = android.graphics.Bitmap.createBitmap(star.getWidth(), star.getHeight(), android.graphics.Bitmap.Config.ARGB_8888);
        star.draw(new android.graphics.Canvas(drawn));
        android.graphics.Bitmap collected = android.graphics.BitmapFactory.decodeResource(star.getResources(), R.mipmap.icon_dtl_collent);
        assertEquals(Integer.toHexString(collected.getPixel(collected.getWidth() / 2, collected.getHeight() / 2)),
                Integer.toHexString(drawn.getPixel(star.getPaddingLeft() + (star.getWidth() - star.getPaddingLeft() - star.getPaddingRight()) / 2, star.getHeight() / 2)));
        // share: the store's card in the share sheet; WeChat is not installed here, so it reports cancel
        AppRun.tap(store.mTbTitle.rlRight02);
        assertTrue(com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.isShowing());
        AppRun.tap(com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat));
        assertTrue(ShadowToast.showedToast("分享被取消"));
        AppRun.snapshot(store, "g3-store");
        // home nav 美业联盟: the union's offers, each opening its service
        Activity union = AppRun.tapHomeNav(tabs(), com.zennerel.client.ui.activity.BeautyUnionActivity.class.getName());
        java.util.List<String> offers = shown(union);
        assertTrue(offers.toString(), offers.containsAll(java.util.Arrays.asList("肩颈舒缓按摩", "预付加入")) && !offers.contains("面部深层清洁"));
        clickRow((RecyclerView) union.findViewById(R.id.rv_item), 0, 0);
        assertTrue(shown(AppRun.follow(union)).contains("肩颈舒缓按摩"));
    }

    private static java.util.List<String> serviceNames(java.util.List<? extends com.zennerel.client.model.net.ServiceInfoResp> services) {
        java.util.List<String> names = new java.util.ArrayList<>();
        for (com.zennerel.client.model.net.ServiceInfoResp service : services) names.add(service.getServiceName());
        return names;
    }

    @Test
    public void UI_PACKS() throws Exception {
        login();
        Activity host = host();
        MinePackTabAty.start(host);
        Activity packs = AppRun.follow(host);
        assertEquals(2, reservations(packs, 0).getAdapter().getItemCount());
        reservations(packs, 0).scrollToPosition(1);   // the second pack, below the first one's service photos
        AppRun.idle();
        assertTrue(AppRun.texts(packs).contains("舒缓按摩套餐"));
        AppRun.tap(packs.findViewById(R.id.btn_reserve_package));
        assertTrue(ShadowToast.showedToast("请选择一个套餐"));
        // book with the first package: both its services ticked, a name, a technician, tomorrow 10:00
        RecyclerView list = reservations(packs, 0);
        list.scrollToPosition(0);   // back to the first package, as the user scrolls
        AppRun.idle();
        for (View service : ((core.base.views.grid.GridLayoutList) list.getLayoutManager().findViewByPosition(0).findViewById(R.id.item_pack_GlSerive)).itemViews) {
            AppRun.tap(service.findViewById(R.id.item_pack_service_CbCheck));
        }
        AppRun.tap(packs.findViewById(R.id.btn_reserve_package));
        AppointmentFormAty form = (AppointmentFormAty) AppRun.follow(packs);
        AppRun.type(form.mEtUserName, "张三");
        AppRun.tap(form.findViewById(R.id.appointment_form_LlBeautician));
        Activity technicians = AppRun.follow(form);
        clickRow((RecyclerView) technicians.findViewById(R.id.swipe_target), 1, R.id.item_reserve_beautician_TvReserve);
        Activity time = AppRun.follow(technicians);
        clickRow((RecyclerView) time.findViewById(R.id.reserve_date_RvDate), 1, 0);
        AppRun.tap(((core.base.views.grid.GridLayoutList) time.findViewById(R.id.reserve_date_time_GllData)).itemViews.get(0));
        AppRun.tap(time.findViewById(R.id.reserve_date_BtnConfirmRight));
        result(technicians, time);
        result(form, technicians);
        AppRun.tap(form.findViewById(R.id.appointment_form_BtnConfirm));
        confirmDialog();
        assertEquals(CommonSuccessAty.class, AppRun.follow(form).getClass());
        com.google.gson.JsonObject order = Backend.order(Backend.lastOrder());
        assertEquals("1", order.get("status").getAsString());   // paid by the package
        assertEquals(String.valueOf(tomorrowAt(10)), order.get("reserveTime").getAsString());
        // each service used once, and the use recorded
        MinePackTabAty.start(host);
        packs = AppRun.follow(host);
        assertEquals(java.util.Arrays.asList("可用次数:2", "可用次数:2", "可用次数:3"), countsLeft(shown(packs)));
        assertTrue("no empty panel under a filled list", !shown(packs).contains("暂无数据"));
        AppRun.tap(((MinePackTabAty) packs).getTitleBar().getTvRight());
        assertTrue(shown(AppRun.follow(packs)).containsAll(java.util.Arrays.asList("清洁护理套餐", "丽人美容院", "李技师", "面部深层清洁", "肩颈舒缓按摩")));
        AppRun.snapshot(packs, "g3-packs");
        // another user's packages are their own: all uses left, none recorded
        assertTrue(AppRun.login("13700000002", "123456"));
        MinePackTabAty.start(host);
        packs = AppRun.follow(host);
        assertEquals(java.util.Arrays.asList("可用次数:3", "可用次数:3", "可用次数:3"), countsLeft(shown(packs)));
        AppRun.tap(((MinePackTabAty) packs).getTitleBar().getTvRight());
        assertTrue(!shown(AppRun.follow(packs)).contains("李技师"));
    }

    private static java.util.List<String> countsLeft(java.util.List<String> texts) {
        java.util.List<String> left = new java.util.ArrayList<>();
        for (String text : texts) if (text.startsWith("可用次数")) left.add(text);
        return left;
    }

    /** The group-buy cart the goods page opens for 拼团好物1 of the home's 拼团 list: a group of the user's, made as the cart loads. */
    static Activity groupBuyCart() {
        com.zennerel.client.ui.activity.MainTabAty main = tabs();
        AppRun.tap(((com.zennerel.client.home.HomeRootNewFragment) main.mFragments[com.zennerel.client.ui.activity.MainTabAty.FRAGMENT_HOME]).ivLeft);   // its 拼团 picture
        Activity list = AppRun.follow(main);
        View screen = list.getWindow().getDecorView();
        screen.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), android.graphics.Bitmap.Config.ARGB_8888)));
        AppRun.idle();
        java.util.ArrayList<View> named = new java.util.ArrayList<>();
        screen.findViewsWithText(named, "拼团好物1", View.FIND_VIEWS_WITH_TEXT);
        View goods = null;
        for (View v : named) if (v.isShown() && ((android.widget.TextView) v).getText().toString().equals("拼团好物1")) goods = v;
        while (!goods.hasOnClickListeners()) goods = (View) goods.getParent();   // its row
        AppRun.tap(goods);
        Activity info = AppRun.follow(list);
        AppRun.tap(info.findViewById(R.id.ll_op_pintuan_goods_info_ptbuy));
        return AppRun.follow(info);
    }

    /** The centre's wallet row (after the header and WeChat), then pay. */
    private static void payByWallet(Activity centre) {
        assertTrue(AppRun.texts(centre).containsAll(java.util.Arrays.asList("微信支付", "钱包支付")));
        clickRow((RecyclerView) centre.findViewById(R.id.rc_payment_cente_recycler_view), 2, 0);
        AppRun.tap(centre.findViewById(R.id.btn_payment_center_op_pay));
    }

    @Test
    public void UI_PAYCENTER() throws Exception {
        login();
        // the cart: an address added through the address screens and picked, then the pay centre with the server's pay ways
        Activity cart = groupBuyCart();
        String number = Backend.lastOrder();
        AppRun.tap(cart.findViewById(R.id.ll_pintuan_goods_cart_address_content));
        com.zennerel.client.mine.address.SelectAddressActivity select = (com.zennerel.client.mine.address.SelectAddressActivity) AppRun.follow(cart);
        AppRun.tap(select.button);
        com.zennerel.client.ui.activity.AddAddressAty form = (com.zennerel.client.ui.activity.AddAddressAty) AppRun.follow(select);
        AppRun.type(form.etReceiver, "张三");
        AppRun.type(form.etContactNumber, "13800000000");
        AppRun.type(form.etDetailAddress, "体育西路1号");
        AppRun.tap(form.tvAreaInfo);
        java.util.ArrayList<View> ok = new java.util.ArrayList<>();
        com.zennerel.client.view.citypickerview.CityPickerView.getInstance().popupWindow.getContentView().findViewsWithText(ok, "确定", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(ok.get(0));
        AppRun.tap(form.getTitleBar().getTvRight());
        result(select, form);
        clickRow(select.fragment.rvItem, 0, 0);   // the address added, picked
        result(cart, select);
        assertTrue(AppRun.texts(cart).toString(), AppRun.texts(cart).contains("收货人：张三"));
        AppRun.tap(cart.findViewById(R.id.btn_pintuan_goods_cart_op_pay));
        Activity centre = AppRun.follow(cart);
        assertEquals(com.zennerel.client.payment.PaymentCenterActivity.class, centre.getClass());
        payByWallet(centre);
        assertEquals("1", Backend.order(number).get("status").getAsString());
        assertEquals("489.10", Backend.userBalance("13800000000"));
        Intent next;   // the pay result screen
        do {
            next = Shadows.shadowOf(centre.getApplication()).getNextStartedActivity();
        } while (next != null && !com.zennerel.client.market.pintuan.activity.PintuanGoodsPayResultActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
        // the order list: the user's group-buy orders; another group left unpaid is paid from its row
        groupBuyCart();
        String unpaid = Backend.lastOrder();
        Activity orders = AppRun.tapHomeNav(tabs(), com.zennerel.client.mine.order.activity.PintuanOrderActivity.class.getName());   // 趣拼订单
        RecyclerView list = orders.findViewById(R.id.rcv_ptorder_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(rows(list).toString(), rows(list).containsAll(java.util.Arrays.asList("拼团好物1", "拼团中", "待支付")));
        clickRow(list, 1, R.id.btn_ptorder_pay);
        payByWallet(AppRun.follow(orders));
        assertEquals("1", Backend.order(unpaid).get("status").getAsString());
        assertEquals("478.20", Backend.userBalance("13800000000"));
        clickRow(list, 1, R.id.btn_ptorder_delete);   // 删除 on that order: the list opened anew shows the other alone
        assertTrue(ShadowToast.showedToast("删除成功"));
        // the open list drops the deleted order at once: one row left, the paid one, no 待支付 row
        assertEquals("rows after 删除: " + rows(list), 1, list.getAdapter().getItemCount());
        assertFalse(rows(list).toString(), rows(list).contains("待支付"));
        Activity reopened = AppRun.tapHomeNav(tabs(), com.zennerel.client.mine.order.activity.PintuanOrderActivity.class.getName());
        list = reopened.findViewById(R.id.rcv_ptorder_recyclerView);
        assertEquals(1, list.getAdapter().getItemCount());
        assertNull(Backend.order(unpaid));
        assertNotNull(Backend.order(number));
        // its 美丽生活 tab opened with the network gone: the refresh it starts fails, and its spinner closes
        com.zennerel.client.mine.order.fragment.PintuanOrderRootFragment root = (com.zennerel.client.mine.order.fragment.PintuanOrderRootFragment)
                ((android.support.v4.app.FragmentActivity) reopened).getSupportFragmentManager().findFragmentById(R.id.fg_pintuan_order_container);
        Backend.stop();
        AppRun.tap((View) root.stlPtorderChildRootTitleBar.getTitleView(1).getParent());
        AppRun.idle();
        com.scwang.smartrefresh.layout.constant.RefreshState state = ((com.zennerel.client.home.fragment.HomeRecommendFragment) root.childFragmentList.get(1)).refreshLayout.getState();
        AppRun.startBackend();
        assertEquals(com.scwang.smartrefresh.layout.constant.RefreshState.None, state);
    }
}
