package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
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
import com.zennerel.client.ui.activity.BeautyIntroduceAty;
import com.zennerel.client.ui.activity.ConfirmOrderAty;
import com.zennerel.client.ui.activity.MapActivity;
import com.zennerel.client.ui.activity.MinePackTabAty;
import com.zennerel.client.ui.activity.CouponTypeAty;
import com.zennerel.client.mine.order.OrderNavRootActivity;
import com.zennerel.client.mine.order.OrderSubscribeRootActivity;
import com.zennerel.client.utils.netRequest.NetRequestManager;
import com.zennerel.client.utils.netRequest.NetRequestResponseBean;
import com.zennerel.client.utils.netRequest.NetRequestResponseBeanCallBack;
import com.zennerel.client.ui.activity.OrderCenterAty;
import com.zennerel.client.ui.activity.OrderO2ODetailAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.ReserveBeauticianAty;
import com.zennerel.client.ui.activity.ReserveOrderCenterActivity;
import com.zennerel.client.ui.activity.ReserveDateDialogAty;
import com.zennerel.client.ui.activity.ServiceDetailAty;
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

    /** Hands the result that {@code child} set back to {@code parent}, as the system does on finish. */
    private static void result(Activity parent, Activity child) {
        Intent request = Shadows.shadowOf(parent).getNextStartedActivityForResult().intent;
        Shadows.shadowOf(parent).receiveResult(request, Shadows.shadowOf(child).getResultCode(), Shadows.shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    private static void clickRow(RecyclerView list, int position, int childId) {
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        View row = list.getLayoutManager().findViewByPosition(position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        AppRun.idle();
    }

    private static Activity service() {
        Activity host = host();
        ServiceDetailAty.start(host, "S1");
        return AppRun.follow(host);
    }

    @Test
    public void UI_SERVICE() throws Exception {
        login();
        Activity detail = service();
        AppRun.snapshot(detail, "g3-service");
        assertTrue(AppRun.texts(detail).contains("面部深层清洁"));
        detail.findViewById(R.id.service_detail_TvAppoi).performClick();
        AppRun.idle();
        Activity form = AppRun.follow(detail);
        assertEquals(AppointmentFormAty.class, form.getClass());
        assertTrue(AppRun.texts(form).contains("丽人美容院"));
    }

    /** From the service page: technician, time, then the order to confirm. */
    private static Activity book() throws Exception {
        Activity detail = service();
        detail.findViewById(R.id.service_detail_TvAppoi).performClick();
        AppRun.idle();
        Activity form = AppRun.follow(detail);
        form.findViewById(R.id.appointment_form_LlBeautician).performClick();
        Activity technicians = AppRun.follow(form);
        RecyclerView list = technicians.findViewById(R.id.swipe_target);
        assertEquals(2, list.getAdapter().getItemCount());
        clickRow(list, 1, R.id.item_reserve_beautician_TvReserve);
        Activity time = AppRun.follow(technicians);
        assertEquals(ReserveDateDialogAty.class, time.getClass());
        time.findViewById(R.id.reserve_date_BtnConfirmRight).performClick();
        assertTrue(ShadowToast.showedToast("请选择预约时间"));
        AppRun.idle();
        core.base.views.grid.GridLayoutList slots = time.findViewById(R.id.reserve_date_time_GllData);
        assertEquals(2, slots.itemViews.size());
        slots.itemViews.get(1).performClick();
        time.findViewById(R.id.reserve_date_BtnConfirmRight).performClick();
        result(technicians, time);
        result(form, technicians);
        assertTrue(AppRun.texts(form).contains("李技师"));
        form.findViewById(R.id.appointment_form_BtnConfirm).performClick();
        AppRun.idle();
        return AppRun.follow(form);
    }

    @Test
    public void UI_BOOK() throws Exception {
        login();
        Activity confirm = book();
        assertEquals(ConfirmOrderAty.class, confirm.getClass());
        AppRun.snapshot(confirm, "g3-confirm");
    }

    /** Confirms the booked order with the 满100减30 coupon: the pay screen for ¥68.00. */
    private static PayOrderAty confirm() throws Exception {
        Activity confirm = book();
        confirm.findViewById(R.id.confirm_order_LlCoupon).performClick();
        AppRun.idle();
        View pop = ((ConfirmOrderAty) confirm).mSelectCouponPop.popupWindow.getContentView();
        ((core.base.views.grid.GridLayoutList) pop.findViewById(R.id.pop_select_coupon_RcPop)).itemViews.get(1).performClick();
        AppRun.idle();
        assertTrue(AppRun.texts(confirm).toString(), AppRun.texts(confirm).contains("¥68.00"));
        confirm.findViewById(R.id.confirm_order_TvSubim).performClick();
        AppRun.idle();
        return (PayOrderAty) AppRun.follow(confirm);
    }

    @Test
    public void UI_CONFIRM() throws Exception {
        login();
        PayOrderAty pay = confirm();
        AppRun.snapshot(pay, "g3-pay");
        assertEquals("68.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        assertEquals("0", Backend.order(pay.mOrderNumber).get("status").getAsString());
    }

    private static void enterPayPassword(PayOrderAty pay, String password) {
        core.base.views.password.PayPasswordView box = pay.mddPayDialog.findViewById(R.id.password_view);
        box.clearText();
        box.editText.setText(password);
        AppRun.idle();
    }

    @Test
    public void UI_PAY() throws Exception {
        login();
        PayOrderAty pay = confirm();
        core.base.views.grid.GridLayoutList ways = pay.findViewById(R.id.pay_order_GlPayWay);
        ways.itemViews.get(1).performClick();   // WeChat Pay: the app is not installed here
        pay.findViewById(R.id.pay_order_TvToPay).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("weixin pay fail,error code " + com.zennerel.platform.wxapi.WXPayHelper.TYPE_NOT_INSTALLED));
        assertEquals("0", Backend.order(pay.mOrderNumber).get("status").getAsString());
        ways.itemViews.get(0).performClick();   // balance, with the payment password
        pay.findViewById(R.id.pay_order_TvToPay).performClick();
        AppRun.idle();
        enterPayPassword(pay, "111111");
        Dialog wrong = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(wrong.getWindow().getDecorView()).contains(pay.getString(R.string.text_pay_password_error)));
        assertEquals("0", Backend.order(pay.mOrderNumber).get("status").getAsString());
        assertEquals("500.00", Backend.userBalance("13800000000"));
        enterPayPassword(pay, "123456");
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        assertEquals("432.00", Backend.userBalance("13800000000"));
        assertEquals(CommonSuccessAty.class, AppRun.follow(pay).getClass());
    }

    /** A booked service order of the logged-in user, through the app's own calls; paid from the balance if asked. */
    private static NoPayOrderResp order(String serviceId, boolean paid) {
        NoPayOrderResp order = HttpUtil.createNoPayOrder2("测试用户", "13800000000", "B1", serviceId, "11", "1811844000", "", "1", "")
                .toBlocking().first().getData();
        if (paid) {
            HttpUtil.payOrder2(order.getOrderId(), order.getOrderNumber(), "3", "123456", "1").toBlocking().first();
        }
        return order;
    }

    @Test
    public void UI_PAYRESULT() throws Exception {
        login();
        NoPayOrderResp order = order("S2", true);
        Activity host = host();
        CommonSuccessAty.start(host, order.getOrderId(), order.getOrderNumber(), "1", "pay");
        Activity done = AppRun.follow(host);
        AppRun.snapshot(done, "g3-paid");
        assertTrue(AppRun.texts(done).contains("订单支付成功"));
        assertTrue(AppRun.texts(done).contains("订单号:" + order.getOrderNumber()));
    }

    /** The list of the page fragment shown on tab {@code tab} of a screen's pager. */
    private static RecyclerView reservations(Activity center, int tab) {
        android.support.v4.view.ViewPager pager = center.findViewById(R.id.vp);
        pager.setCurrentItem(tab);
        AppRun.idle();
        android.support.v4.app.Fragment page = (android.support.v4.app.Fragment) pager.getAdapter().instantiateItem(pager, tab);
        return page.getView().findViewById(R.id.swipe_target);
    }

    @Test
    public void ORD_O2O_RESERVATIONS() throws Exception {
        login();
        order("S1", false);
        order("S2", true);
        Activity host = host();
        ReserveOrderCenterActivity.start(host);
        Activity center = AppRun.follow(host);
        AppRun.snapshot(center, "g3-reservations");
        assertEquals(2, reservations(center, 0).getAdapter().getItemCount());
        assertEquals(1, reservations(center, 1).getAdapter().getItemCount());
    }

    @Test
    public void UI_ORDERS() throws Exception {
        login();
        NoPayOrderResp unpaid = order("S1", false);
        order("S2", true);
        Activity host = host();
        ReserveOrderCenterActivity.start(host);
        Activity center = AppRun.follow(host);
        RecyclerView toPay = reservations(center, 1);
        assertEquals(1, toPay.getAdapter().getItemCount());
        clickRow(toPay, 0, R.id.item_order_service_BtnPay);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(center);
        assertEquals(unpaid.getOrderNumber(), pay.mOrderNumber);
        assertEquals(1, reservations(center, 2).getAdapter().getItemCount());   // 待服务: the paid one
    }

    @Test
    public void ORD_O2O_RESERVATIONS_delete_cancelled() throws Exception {
        login();
        NoPayOrderResp cancelled = order("S1", false);
        order("S2", true);
        HttpUtil.doDeleteOrCancel(cancelled.getOrderId(), "1", "2").toBlocking().first();
        Activity host = host();
        ReserveOrderCenterActivity.start(host);
        Activity center = AppRun.follow(host);
        RecyclerView all = reservations(center, 0);
        assertEquals(2, all.getAdapter().getItemCount());
        clickRow(all, 0, R.id.item_order_service_BtnDetele);
        confirmDialog();
        assertEquals(1, all.getAdapter().getItemCount());
        assertEquals(null, Backend.order(cancelled.getOrderNumber()));
    }

    /** Presses the right button of the app's CommonDialog that is showing. */
    private static void confirmDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.findViewById(R.id.dialog_common_TvRight).performClick();
        AppRun.idle();
    }

    @Test
    public void UI_ORDERDETAIL() throws Exception {
        login();
        NoPayOrderResp order = order("S1", false);
        Activity host = host();
        OrderO2ODetailAty.start(host, order.getOrderId(), 1, 0, 1);
        Activity detail = AppRun.follow(host);
        AppRun.snapshot(detail, "g3-order");
        assertTrue(AppRun.texts(detail).contains("面部深层清洁"));
        detail.findViewById(R.id.order_appoi_detail_BtnCancle).performClick();
        confirmDialog();
        assertTrue(ShadowToast.showedToast("订单已取消"));
        assertEquals("6", Backend.order(order.getOrderNumber()).get("status").getAsString());
    }

    @Test
    public void MINE_ORDERS_HUB() throws Exception {
        login();
        Activity hub = AppRun.open(OrderNavRootActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderNavRootActivity.class));
        AppRun.snapshot(hub, "g3-hub");
        assertTrue(AppRun.texts(hub).contains("全部"));
        hub.findViewById(R.id.tv_order_root_store).performClick();
        AppRun.idle();
        Activity center = AppRun.follow(hub);
        assertEquals(OrderCenterAty.class, center.getClass());
        AppRun.snapshot(center, "g3-ordercenter");
    }

    @Test
    public void UI_COMMENT() throws Exception {
        login();
        NoPayOrderResp order = order("S1", true);
        Activity host = host();
        UploadCommentAty.start(host, order.getOrderId(), "order", 1);
        UploadCommentAty review = (UploadCommentAty) AppRun.follow(host);
        review.getTitleBar().getTvRight().performClick();
        assertTrue(ShadowToast.showedToast(review.getString(R.string.toast_satisfaction_give_rating)));
        review.mRbEvaluate.setRating(5);
        review.mRbProfessional.setRating(4);
        review.mREtiquette.setRating(5);
        review.mRbSkill.setRating(4);
        review.mEtInputFeedBack.setText("技师手法很好，环境干净");
        review.getTitleBar().getTvRight().performClick();
        AppRun.idle();
        Activity shown = AppRun.follow(review);
        AppRun.snapshot(shown, "g3-comment");
        assertTrue(AppRun.texts(shown).contains("技师手法很好，环境干净"));
    }

    /** Books a store visit through the call the store page makes. */
    private static void bookStore(String storeId) {
        java.util.LinkedHashMap<String, String> params = new java.util.LinkedHashMap<>();
        params.put("type", "1");
        params.put("stoid", storeId);
        params.put("appt_ymd", "2027-06-01");
        NetRequestManager.getInstance().postFormBean("app.php?c=o2o&m=ser&a=appt", params, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> resultBean) {
            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> resultBean, Exception e) {
            }
        });
        AppRun.idle();
    }

    /** The NR answer bean holds an Exception field that Gson cannot reflect on Java 17 without --add-opens java.base/java.lang. */
    @Test
    public void MINE_APPOINTMENTS() throws Exception {
        login();
        bookStore("1");
        bookStore("2");
        Activity mine = AppRun.open(OrderSubscribeRootActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderSubscribeRootActivity.class));
        AppRun.snapshot(mine, "g3-appointments");
        RecyclerView list = mine.findViewById(R.id.rcv_order_subscribe_store_recyclerView);
        assertEquals(2, list.getAdapter().getItemCount());
        assertTrue(AppRun.texts(mine).contains("门店2>"));
    }

    @Test
    public void UI_COUPONS() throws Exception {
        login();
        Activity host = host();
        CouponTypeAty.start(host, CouponTypeAty.COUPON_APPOI);
        Activity coupons = AppRun.follow(host);
        AppRun.snapshot(coupons, "g3-coupons");
        assertEquals(2, reservations(coupons, 0).getAdapter().getItemCount());   // 可使用
        assertEquals(1, reservations(coupons, 1).getAdapter().getItemCount());   // 已使用
        assertEquals(1, reservations(coupons, 2).getAdapter().getItemCount());   // 已失效
    }

    @Test
    public void UI_STORE() throws Exception {
        login();
        Activity detail = service();
        detail.findViewById(R.id.service_detail_TvBpName).performClick();
        BeautyIntroduceAty store = (BeautyIntroduceAty) AppRun.follow(detail);
        AppRun.snapshot(store, "g3-store");
        java.util.List<String> texts = AppRun.texts(store);
        assertTrue(texts.toString(), texts.contains("丽人美容院") && texts.contains("面部深层清洁") && texts.contains("技师专业"));
        store.mTbTitle.ivRight.performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast(store.getString(R.string.text_collected_success)));
        assertEquals("B1", Backend.account("13800000000").getAsJsonObject("collects").getAsJsonArray("2")
                .get(0).getAsJsonObject().get("id").getAsString());
        store.findViewById(R.id.beauty_ictroduce_TvBpAdresss).performClick();
        assertEquals(MapActivity.class, AppRun.follow(store).getClass());
    }

    @Test
    public void UI_PACKS() throws Exception {
        login();
        Activity host = host();
        MinePackTabAty.start(host);
        Activity packs = AppRun.follow(host);
        AppRun.snapshot(packs, "g3-packs");
        assertEquals(2, reservations(packs, 0).getAdapter().getItemCount());
        reservations(packs, 0).scrollToPosition(1);   // the second pack, below the first one's service photos
        AppRun.idle();
        assertTrue(AppRun.texts(packs).contains("舒缓按摩套餐"));
        packs.findViewById(R.id.btn_reserve_package).performClick();
        assertTrue(ShadowToast.showedToast("请选择一个套餐"));
    }

    /** A group-buy order as the goods page makes it (joinactive), unpaid; returns its number. */
    private static String groupBuyOrder(String num) {
        java.util.LinkedHashMap<String, String> params = new java.util.LinkedHashMap<>();
        params.put("id", "1");
        params.put("num", num);
        NetRequestManager.getInstance().request("api/index/joinactive", params, new NetRequestResponseBeanCallBack<Object>() {
            @Override
            public void onSuccess(NetRequestResponseBean<Object> resultBean) {
            }

            @Override
            public void onFailure(NetRequestResponseBean<Object> resultBean, Exception e) {
            }
        });
        AppRun.idle();
        return Backend.lastOrder();
    }

    /** The order page's pay step: app://topay with the pay ways its config names (WeChat, wallet). */
    private static Activity payCentre(String orderNumber) {
        Activity page = AppRun.open(com.zennerel.client.ui.activity.web.NoTitleWebAty.class, new Intent(RuntimeEnvironment.getApplication(),
                com.zennerel.client.ui.activity.web.NoTitleWebAty.class).putExtra("url", "http://shop.example/pintuan/order.html"));
        String config = "{\"orderNumber\":\"" + orderNumber + "\",\"orderType\":\"pintuan\",\"priceDes\":\"" + Backend.order(orderNumber).get("money").getAsString() + "\",\"payUrl\":["
                + "{\"pay_id\":1,\"pay_name\":\"微信支付\",\"pay_url\":\"api/index/orderbuy\"},"
                + "{\"pay_id\":12,\"pay_name\":\"钱包支付\",\"pay_url\":\"api/index/walletpay\"}]}";
        android.webkit.WebView web = (android.webkit.WebView) ((com.zennerel.client.ui.activity.web.NoTitleWebAty) page).mWebView.getChildAt(0);
        Shadows.shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "app://topay?" + android.net.Uri.encode(config));
        Activity centre = AppRun.follow(page);
        assertEquals(com.zennerel.client.payment.PaymentCenterActivity.class, centre.getClass());
        assertTrue(AppRun.texts(centre).containsAll(java.util.Arrays.asList("微信支付", "钱包支付")));
        // the wallet row, then pay
        clickRow((RecyclerView) centre.findViewById(R.id.rc_payment_cente_recycler_view), 2, 0);
        centre.findViewById(R.id.btn_payment_center_op_pay).performClick();
        AppRun.idle();
        return centre;
    }

    @Test
    public void UI_PAYCENTER() throws Exception {
        login();
        String number = groupBuyOrder("1");
        Activity centre = payCentre(number);
        assertEquals("1", Backend.order(number).get("status").getAsString());
        assertEquals("489.10", Backend.userBalance("13800000000"));
        // the pay result screen the order page asked for
        Intent next;
        do {
            next = Shadows.shadowOf(centre.getApplication()).getNextStartedActivity();
        } while (next != null && !com.zennerel.client.market.pintuan.activity.PintuanGoodsPayResultActivity.class.getName().equals(next.getComponent().getClassName()));
        assertNotNull(next);
    }

    @Test
    public void UI_PAYCENTER_short_balance() throws Exception {
        login();
        String number = groupBuyOrder("100");
        payCentre(number);
        // the code shows the stand-in's answer, which carries its message
        boolean shown = false;
        for (android.widget.Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            String text = org.robolectric.util.ReflectionHelpers.getField(org.robolectric.shadow.api.Shadow.extract(toast), "text");
            shown |= text != null && text.contains("余额不足");
        }
        assertTrue(shown);
        assertEquals("0", Backend.order(number).get("status").getAsString());
        assertEquals("500.00", Backend.userBalance("13800000000"));
    }
}
