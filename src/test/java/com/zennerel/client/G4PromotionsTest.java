package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.app.Dialog;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.client.ui.activity.BaiYeBargainDetailActivity;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYeConfirmOrderActivity;
import com.zennerel.client.ui.activity.BaiYePintuanInviteFriendActivity;
import com.zennerel.client.ui.activity.BargainDetailAty;
import com.zennerel.client.ui.activity.FlashSaleActivity;
import com.zennerel.client.ui.activity.LuckyMoneyEarnActivity;
import com.zennerel.client.ui.activity.ServiceDetailAty;
import com.zennerel.client.ui.activity.TabRedEnvelopeActivity;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.ui.activity.RechargeReimbursementActivity;
import com.zennerel.client.ui.activity.ApplyReimburseActivity;
import com.zennerel.client.ui.activity.ReimburseInfoActivity;
import com.zennerel.client.ui.activity.ReimburseGoodsDetailActivity;
import com.zennerel.client.ui.activity.ReimburseOrderCenterActivity;
import com.zennerel.client.ui.activity.usermodule.NewUserConfirmOrderAty;
import com.zennerel.client.ui.activity.usermodule.NewUserSpreeAty;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

import backend.Backend;

/** G4: promotions: flash sale, bargain, group-buy, red envelopes. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class G4PromotionsTest {

    /** The stand-in's port: the app (its upload client too) is pointed at it as it starts. */
    private static int port;

    @BeforeClass
    public static void backend() throws Exception {
        port = java.net.URI.create(AppRun.startBackend()).getPort();
    }

    @AfterClass
    public static void stop() {
        Backend.stop();
    }

    @Before
    public void install() throws Exception {
        Backend.start(port);   // fresh orders, balances and claims for each test, where the app points
        AppRun.freshInstall();
        AppRun.wifi();
        AppRun.grantPermissions();
    }

    /** Logs the seed user in through the login screen, as a user would. */
    private static void login() {
        assertTrue(AppRun.login("13800000000", "123456"));
    }

    /** A tap a moment after the last one: the app drops taps that come too fast. */
    private static void tap(Activity activity, int id) throws InterruptedException {
        core.base.utils.CommonUtil.lastClickTime = 0;
        activity.findViewById(id).performClick();
        AppRun.idle();
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return AppRun.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The promotions hub (flash sale, group-buy, bargain), as the home nav grid's 限时秒杀 item opens it. */
    private static Activity hub() {
        return AppRun.tapHomeNav(open(com.zennerel.client.ui.activity.MainTabAty.class), com.zennerel.client.ui.activity.FlashSaleListActivity.class.getName());
    }

    @Test
    public void UI_SECKILL() throws Exception {
        Activity hub = hub();
        tap(hub, R.id.cl_seckill);
        FlashSaleActivity sale = (FlashSaleActivity) AppRun.follow(hub);
        List<String> texts = AppRun.texts(sale);
        assertTrue(texts.toString(), texts.contains("面部深层清洁"));
        assertTrue(texts.contains("肩颈舒缓按摩"));
        // a slot opens its service, the same one
        sale.adapter.getOnItemClickListener().onItemClick(sale.adapter, null, 1);
        Activity service = AppRun.follow(sale);
        assertEquals(ServiceDetailAty.class, service.getClass());
        assertTrue(AppRun.texts(service).toString(), AppRun.texts(service).contains("肩颈舒缓按摩"));
        // the bargain list: the services on bargain, at the price they can be cut to
        tap(hub, R.id.cl_bargain);
        Activity bargains = AppRun.follow(hub);
        texts = AppRun.texts(bargains);
        assertTrue(texts.toString(), texts.contains("肩颈舒缓按摩") && texts.contains("¥68.00") && !texts.contains("面部深层清洁"));
        // the group-buy list: a tab a industry, its services on group-buy
        tap(hub, R.id.cl_pintuan);
        Activity groups = AppRun.follow(hub);
        AppRun.idle();
        texts = AppRun.texts(groups);
        assertTrue(texts.toString(), texts.contains("美容美体") && texts.contains("面部深层清洁") && texts.contains("2人成团") && texts.contains("¥98.00"));
        // the free-beauty list (a member page's footer opens it)
        texts = AppRun.texts(open(com.zennerel.client.ui.activity.FreeServerActivity.class));
        assertTrue(texts.toString(), texts.contains("肩颈舒缓按摩"));
    }

    /** Buys consume-to-earn goods P3 on its page and pays it from the balance; returns the cashier. */
    private static PayOrderAty buyConsumeToEarn() throws Exception {
        Activity goods = AppRun.open(ReimburseGoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReimburseGoodsDetailActivity.class)
                .putExtra(ReimburseGoodsDetailActivity.EXTRA_GOODS_ID, "P3"));
        tap(goods, R.id.tv_buy_now);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(goods);
        payByBalance(pay);
        return pay;
    }

    @Test
    public void UI_LUCKY() throws Exception {
        login();
        LuckyMoneyEarnActivity lucky = open(LuckyMoneyEarnActivity.class);
        TextView total = lucky.findViewById(R.id.tv_money_count);
        assertEquals("¥0.00", total.getText().toString());
        // nothing bought yet: an empty envelope
        lucky.findViewById(R.id.rl_open_lucky_money).performClick();
        AppRun.idle();
        assertEquals("¥0.00", total.getText().toString());
        // after a 66.00 purchase the envelope holds 1% of what was paid; the claim reloads the stat
        buyConsumeToEarn();
        lucky = open(LuckyMoneyEarnActivity.class);
        total = lucky.findViewById(R.id.tv_money_count);
        lucky.findViewById(R.id.rl_open_lucky_money).performClick();
        AppRun.idle();
        assertEquals("0.66", ((TextView) lucky.findViewById(R.id.tv_earn_today)).getText().toString());
        assertEquals("¥0.66", total.getText().toString());
        // a second visit the same day: the envelope is open and a claim answers "already"
        LuckyMoneyEarnActivity again = open(LuckyMoneyEarnActivity.class);
        again.isInterceptClick = false;
        again.findViewById(R.id.rl_open_lucky_money).performClick();
        AppRun.idle();
        assertEquals("已经领取过", ((TextView) again.findViewById(R.id.tv_earn_today)).getText().toString());
        assertEquals("¥0.66", ((TextView) again.findViewById(R.id.tv_money_count)).getText().toString());
        // the ranks: today's envelopes, the largest first
        tap(again, R.id.tv_rank_list);
        assertTrue(AppRun.texts(again.luckyRankFragment.getView()).toString(), AppRun.texts(again.luckyRankFragment.getView()).contains("测试用户 抢到了0.66元幸运红包"));
    }

    @Test
    public void UI_REDQUEUE() throws Exception {
        login();
        // the 美约荟 card bought (as 美人会's button opens it for a non-member) and paid from the balance
        Activity card = AppRun.open(com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity.class).putExtra(com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity.EXTRA_ITEM_ID, "1"));
        tap(card, R.id.btn_member_card_pay);
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(card);
        payByBalance(cashier);
        Activity paid = AppRun.follow(cashier);
        // the Mine tab learns the buyer is now a spokesman; back from the paid page, the card screen lists the privileges
        tap(open(com.zennerel.client.ui.activity.MainTabAty.class), R.id.tab_bottom_Item05);
        paid.onBackPressed();
        com.zennerel.client.ui.activity.MeiLiFangTabActivity tabs = (com.zennerel.client.ui.activity.MeiLiFangTabActivity) AppRun.follow(paid);
        AppRun.idle();
        com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangCardFragment privileges = (com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangCardFragment) tabs.mFragments.get(0);
        assertTrue(AppRun.texts(privileges.getView()).toString(), AppRun.texts(privileges.getView()).contains("排队红包"));
        // 排队红包: nothing queued yet, no envelope to claim
        tapRow(privileges.adapter, privileges.recyclerView, 0);
        Activity queue = AppRun.follow(tabs);
        assertEquals(TabRedEnvelopeActivity.class, queue.getClass());
        TextView checkIn = queue.findViewById(R.id.tv_redenvelope_check_in);
        assertEquals("暂无红包可领", checkIn.getText().toString());
        // a consume-to-earn order paid (66.00): its envelope is 2% of it, once a day
        buyConsumeToEarn();
        tapRow(privileges.adapter, privileges.recyclerView, 0);
        queue = AppRun.follow(tabs);
        checkIn = queue.findViewById(R.id.tv_redenvelope_check_in);
        assertEquals("签到领红包", checkIn.getText().toString());
        queue.findViewById(R.id.linear_redenvelope_check_in).performClick();
        AppRun.idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.32", ((TextView) dialog.findViewById(R.id.tv_red_package_amount)).getText().toString());
        dialog.findViewById(R.id.btn_dialog_custom_ok).performClick();
        AppRun.idle();
        assertEquals("今天已领取", checkIn.getText().toString());
        assertEquals("1.32", ((TextView) queue.findViewById(R.id.tv_redenvelope_amount)).getText().toString());
        // the push of a queue's success opens the queue
        Intent push = new Intent("cn.jpush.android.intent.NOTIFICATION_OPENED").putExtra("cn.jpush.android.EXTRA", "{\"is_jump\":1,\"tag\":\"lur_success\"}");
        push.addCategory(queue.getPackageName());
        queue.sendBroadcast(push);
        AppRun.idle();
        assertEquals(TabRedEnvelopeActivity.class, AppRun.follow(queue).getClass());
    }

    @Test
    public void UI_BARGAIN() throws Exception {
        login();
        // a row of the bargain list opens its service as a bargain
        Activity hub = hub();
        tap(hub, R.id.cl_bargain);
        com.zennerel.client.ui.activity.CheaperBargainActivity list = (com.zennerel.client.ui.activity.CheaperBargainActivity) AppRun.follow(hub);
        list.mAdapter.getOnItemClickListener().onItemClick(list.mAdapter, null, 0);
        Activity service = AppRun.follow(list);
        assertTrue(AppRun.texts(service).toString(), AppRun.texts(service).contains("肩颈舒缓按摩"));
        service.findViewById(R.id.linear_launch_bargain).performClick();
        AppRun.idle();
        Activity bargain = AppRun.follow(service);
        assertEquals(BargainDetailAty.class, bargain.getClass());
        // 128.00 down to 68.00: the stand-in cuts 30% of the range first
        assertEquals("¥110.00", ((TextView) bargain.findViewById(R.id.tv_original_purchase)).getText().toString());
        assertEquals("小手一甩，成功帮自己砍18.00元", ((TextView) bargain.findViewById(R.id.tv_current_price)).getText().toString());
        // the helper list holds the launcher's own cut
        assertEquals(1, ((BargainDetailAty) bargain).adapter.getData().size());
        // invite friends to help: the share sheet, and a share the user backs out of
        tap(bargain, R.id.tv_call_friend);
        com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("分享被取消"));
        // the same service again: the code's own message, no second bargain
        AppRun.idle();
        service.findViewById(R.id.linear_launch_bargain).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("您已发起过砍价哦~"));
    }

    @Test
    public void UI_NEWUSER() throws Exception {
        login();
        NewUserSpreeAty spree = open(NewUserSpreeAty.class);
        assertTrue(AppRun.texts(spree).contains("新人礼包·补水套装"));
        spree.findViewById(R.id.btn_receive_gifts).performClick();
        AppRun.idle();
        Activity confirm = AppRun.follow(spree);
        assertEquals(NewUserConfirmOrderAty.class, confirm.getClass());
        // the saved address fills the form; without a receiver the code's own message, no order
        EditText receiver = confirm.findViewById(R.id.et_receiver);
        assertEquals("张三", receiver.getText().toString());
        receiver.setText("");
        confirm.findViewById(R.id.btn_take_order).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("请输入收货人姓名"));
        assertTrue(org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() == null);
        receiver.setText("李四");
        confirm.findViewById(R.id.btn_take_order).performClick();
        AppRun.idle();
        Intent pay = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), pay.getComponent().getClassName());
        com.google.gson.JsonObject order = Backend.order(pay.getStringExtra("order_number"));
        assertEquals("9.90", order.get("money").getAsString());
        assertEquals("李四", order.get("name").getAsString());
        // once the gift is paid for, a second claim answers with the code's own message
        Backend.markPaid(pay.getStringExtra("order_number"));
        spree.findViewById(R.id.btn_receive_gifts).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("您已领取过礼品"));
    }

    /** The home nav grid's 百业门店 page: goods stores, with their bargain and group-buy strips above them. */
    private static com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment baiyeStores() {
        Activity carrier = AppRun.tapHomeNav(open(com.zennerel.client.ui.activity.MainTabAty.class), "com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment");
        AppRun.idle();
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) carrier).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment) {
                stores = (com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment) f;
            }
        }
        return stores;
    }

    /** The 百业门店 page's strip list that its 更多 {@code moreId} opens. */
    private static Activity baiyeArea(int moreId) {
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = baiyeStores();
        stores.bargainAreaLinear.getRootView().findViewById(moreId).performClick();
        AppRun.idle();
        return AppRun.follow(stores.getActivity());
    }

    /** Taps row {@code position} of a list a moment after the last tap. */
    private static void tapRow(com.chad.library.adapter.base.BaseQuickAdapter<?, ?> adapter, android.view.View list, int position) {
        core.base.utils.CommonUtil.lastClickTime = 0;
        adapter.getOnItemClickListener().onItemClick(adapter, list, position);
        AppRun.idle();
    }

    /** Pays on the cashier from the balance (its default pay way) with the payment password. */
    private static void payByBalance(PayOrderAty pay) throws Exception {
        tap(pay, R.id.pay_order_TvToPay);
        ((core.base.views.password.PayPasswordView) pay.mddPayDialog.findViewById(R.id.password_view)).editText.setText("123456");
        AppRun.idle();
    }

    @Test
    public void UI_BY_BARGAIN() throws Exception {
        login();
        // the bargain strip's 更多: the goods on bargain, the price they can be cut to beside their price
        com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity area =
                (com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity) baiyeArea(R.id.tv_bargain_area_more);
        List<String> texts = AppRun.texts(area);
        assertTrue(texts.toString(), texts.contains("百业砍价·精油套装") && texts.contains("¥20.00") && texts.contains("¥120.00"));
        tapRow(area.adapter, area.recyclerView, 0);
        Activity goods = AppRun.follow(area);
        assertTrue(AppRun.texts(goods).toString(), AppRun.texts(goods).contains("百业砍价·精油套装"));
        goods.findViewById(R.id.tv_send_bargain).performClick();
        AppRun.idle();
        Activity bargain = AppRun.follow(goods);
        assertEquals(BaiYeBargainDetailActivity.class, bargain.getClass());
        // 120.00 down to 20.00: the stand-in cuts 30% of the range first
        assertEquals("已砍至¥90.00", ((TextView) bargain.findViewById(R.id.atv_bargain_result_amount)).getText().toString());
        bargain.findViewById(R.id.btn_current_price_buy).performClick();
        Activity confirm = AppRun.follow(bargain);
        assertEquals(BaiYeConfirmOrderActivity.class, confirm.getClass());
        tap(confirm, R.id.btn_generate_order);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(confirm);
        assertEquals("90.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        // bought at the cut price, from the balance
        double balance = Double.parseDouble(Backend.userBalance("13800000000"));
        payByBalance(pay);
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        assertEquals(balance - 90, Double.parseDouble(Backend.userBalance("13800000000")), 0.001);
    }

    @Test
    public void UI_BY_PINTUAN() throws Exception {
        login();
        // the group-buy strip's 更多: the goods on group-buy, their group size and price
        com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity area =
                (com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity) baiyeArea(R.id.tv_pintuan_area_more);
        List<String> texts = AppRun.texts(area);
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒") && texts.contains("3人团：") && texts.contains("¥80.00"));
        // a row opens the goods; 拼团购买 starts a new group at its one tier, ordered and paid
        tapRow(area.adapter, area.recyclerView, 0);
        Activity goods = AppRun.follow(area);
        assertTrue(AppRun.texts(goods).toString(), AppRun.texts(goods).contains("百业拼团·面膜礼盒"));
        tap(goods, R.id.linear_launch_pintuan);
        Activity confirm = AppRun.follow(goods);
        tap(confirm, R.id.btn_generate_order);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(confirm);
        assertEquals("80.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        payByBalance(pay);
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        // the paid page: me in the group, two places still open, and the invite
        texts = AppRun.texts(AppRun.follow(pay));
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒"));
        assertTrue(texts.toString(), texts.contains("还差2人拼团成功"));
        assertTrue(texts.contains("邀请好友"));
    }

    /** Orders 百业 goods P2 as a new group-buy from its order page; returns the order number the cashier gets. */
    private static String orderGroupBuy() throws Exception {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BaiYeConfirmOrderActivity.class)
                .putExtra(BaiYeConfirmOrderActivity.EXTRA_GOODS_ID, "P2").putExtra(BaiYeConfirmOrderActivity.EXTRA_PURCHASE_TYPE, 2)
                .putExtra(BaiYeConfirmOrderActivity.EXTRA_BAIYE_TYPE, "2");
        Activity confirm = AppRun.open(BaiYeConfirmOrderActivity.class, intent);
        tap(confirm, R.id.btn_generate_order);
        Intent pay = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), pay.getComponent().getClassName());
        return pay.getStringExtra("order_number");
    }

    @Test
    public void UI_BY_ORDERS() throws Exception {
        login();
        orderGroupBuy();   // a group-buy left unpaid
        // a consume-to-earn order paid: its success screen's 查看我的单据 opens the 百业 orders
        Activity goods = AppRun.open(ReimburseGoodsDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(), ReimburseGoodsDetailActivity.class)
                .putExtra(ReimburseGoodsDetailActivity.EXTRA_GOODS_ID, "P3"));
        tap(goods, R.id.tv_buy_now);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(goods);
        payByBalance(pay);
        String paid = pay.mOrderNumber;
        Activity done = AppRun.follow(pay);
        tap(done, R.id.pay_success_TvToOrder);
        ReimburseOrderCenterActivity center = (ReimburseOrderCenterActivity) AppRun.follow(done);
        List<String> texts = AppRun.texts(center);
        assertTrue(texts.toString(), texts.contains("消费返·养生茶礼盒") && texts.contains("待使用") && texts.contains("¥66.00"));
        assertTrue(texts.toString(), texts.contains("待付款") && texts.contains("¥80.00") && texts.contains("查看排队"));
        // the 待使用 tab: the paid order, not the unpaid one
        center.viewPager.setCurrentItem(1);
        AppRun.idle();
        texts = AppRun.texts(center.mFragmentList.get(1).getView());
        assertTrue(texts.toString(), texts.contains("消费返·养生茶礼盒") && !texts.contains("待付款"));
        center.viewPager.setCurrentItem(0);
        AppRun.idle();
        // its 查看排队: its place in the queue of paid consume-to-earn orders
        android.support.v7.widget.RecyclerView list = firstList(center.mFragmentList.get(0).getView());
        com.chad.library.adapter.base.BaseQuickAdapter<?, ?> rows = (com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) list.getAdapter();
        int at = 0;
        while (!paid.equals(((com.zennerel.client.model.net.order_module.BaiYeOrderInfoEntity) rows.getData().get(at)).orderNumber)) at++;
        clickRow(list, at, R.id.btn_order_operation);
        Activity queue = AppRun.follow(center);
        texts = AppRun.texts(queue);
        android.support.v7.widget.RecyclerView places = firstList(queue.getWindow().getDecorView());
        String rank = ((com.zennerel.client.model.net.QueueItemEntity) ((com.chad.library.adapter.base.BaseQuickAdapter<?, ?>) places.getAdapter()).getData().get(0)).rank;
        assertTrue(texts.toString(), texts.contains("您的红包排在第" + rank + "位") && texts.contains("66.00") && texts.contains(String.valueOf(Integer.parseInt(rank) - 1)));
        // a row opens its detail; it turns its consume money into red-envelope money, once
        tapRow(rows, list, at);
        Activity detail = AppRun.follow(center);
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("订单编号：" + paid));
        tap(detail, R.id.btn_turn_red_envelope);
        Activity turn = AppRun.follow(detail);
        assertTrue(AppRun.texts(turn).toString(), AppRun.texts(turn).contains("确认转入"));
        double total = Double.parseDouble(Backend.account("13800000000").has("lurTotal") ? Backend.account("13800000000").get("lurTotal").getAsString() : "0");
        tap(turn, R.id.tv_confirm_turn);
        ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight).performClick();
        AppRun.idle();
        assertEquals(total + 66, Double.parseDouble(Backend.account("13800000000").get("lurTotal").getAsString()), 0.001);
        // done: the detail now shows the conversion (and the queue), which reads 已转入
        Activity again = AppRun.open(com.zennerel.client.ui.activity.ReimburseOrderDetailActivity.class, detail.getIntent());
        assertTrue(again.findViewById(R.id.btn_see_turn_red_envelope).isShown() && !again.findViewById(R.id.btn_turn_red_envelope).isShown());
        tap(again, R.id.btn_see_turn_red_envelope);
        assertTrue(AppRun.texts(AppRun.follow(again)).contains("已转入"));
    }

    private static android.support.v7.widget.RecyclerView firstList(android.view.View view) {
        if (view instanceof android.support.v7.widget.RecyclerView && view.isShown()) return (android.support.v7.widget.RecyclerView) view;
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) {
                android.support.v7.widget.RecyclerView found = firstList(((android.view.ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void UI_BY_REIMBGOODS() throws Exception {
        login();
        // store 1 of the 百业门店 list: its consume-to-earn goods, bought and paid from the balance
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = baiyeStores();
        tapRow(stores.mAdapter, stores.recyclerView, 0);
        com.zennerel.client.ui.activity.RecommendStoreDetailActivity store = (com.zennerel.client.ui.activity.RecommendStoreDetailActivity) AppRun.follow(stores.getActivity());
        clickRow(store.rvReimburseGoodsList, 0, R.id.tv_buy_goods);
        Activity goods = AppRun.follow(store);
        assertTrue(AppRun.texts(goods).toString(), AppRun.texts(goods).contains("¥66.00"));
        tap(goods, R.id.tv_buy_now);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(goods);
        assertEquals("66.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        payByBalance(pay);
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        // once paid it is among the 百业 orders
        Activity center = open(ReimburseOrderCenterActivity.class);
        assertTrue(AppRun.texts(center).contains("消费返·养生茶礼盒"));
    }

    @Test
    public void UI_REIMBURSE() throws Exception {
        login();
        // a paid consume-to-earn order of goods P3
        Intent buy = new Intent(RuntimeEnvironment.getApplication(), ReimburseGoodsDetailActivity.class)
                .putExtra(ReimburseGoodsDetailActivity.EXTRA_GOODS_ID, "P3");
        Activity goods = AppRun.open(ReimburseGoodsDetailActivity.class, buy);
        tap(goods, R.id.tv_buy_now);
        PayOrderAty bought = (PayOrderAty) AppRun.follow(goods);
        payByBalance(bought);
        String goodsOrder = bought.mOrderNumber;
        assertEquals("1", Backend.order(goodsOrder).get("status").getAsString());
        String orderId = Backend.order(goodsOrder).get("orderId").getAsString();
        // top up the amount of the order
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), RechargeReimbursementActivity.class)
                .putExtra(RechargeReimbursementActivity.EXTRA_ORDER_ID, orderId);
        Activity topUp = AppRun.open(RechargeReimbursementActivity.class, intent);
        EditText amount = topUp.findViewById(R.id.et_recharge_amount);
        // no amount, or zero: nothing to confirm
        amount.setText("0");
        assertTrue(!topUp.findViewById(R.id.btn_confirm).isEnabled());
        amount.setText("25.5");
        assertTrue(topUp.findViewById(R.id.btn_confirm).isEnabled());
        tap(topUp, R.id.btn_confirm);
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(topUp);
        assertEquals(orderId, cashier.getIntent().getStringExtra("extra_goods_order_id"));
        assertEquals("25.5", Backend.order(cashier.mOrderNumber).get("money").getAsString());
        payByBalance(cashier);
        assertEquals("1", Backend.order(cashier.mOrderNumber).get("status").getAsString());
        // paid: the claim opens with the top-up on the form; no invoice photo yet: the code's own message
        ApplyReimburseActivity apply = (ApplyReimburseActivity) AppRun.follow(cashier);
        assertEquals("¥ 25.50", apply.tvRechargeAmountValue.getText().toString());
        ((EditText) apply.findViewById(R.id.et_invoice_amount)).setText("100");
        tap(apply, R.id.btn_commit_apply);
        assertTrue(ShadowToast.showedToast("请选择发票照片"));
        // the invoice photo from the picker, then the claim goes up with it for review
        tap(apply, R.id.sdv_invoice_photo);
        core.base.photopicker.PhotoPickerAty_Mdd picker = (core.base.photopicker.PhotoPickerAty_Mdd) AppRun.follow(apply);
        java.io.File photo = java.io.File.createTempFile("invoice", ".jpg");
        java.nio.file.Files.write(photo.toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9});
        picker.finishWith(java.util.Collections.singletonList(new core.base.photopicker.beans.MediaBean(photo.getPath(), photo.length())));
        AppRun.idle();
        tap(apply, R.id.btn_commit_apply);
        Activity info = AppRun.follow(apply);
        assertEquals(ReimburseInfoActivity.class, info.getClass());
        List<String> texts = AppRun.texts(info);
        assertTrue(texts.toString(), texts.contains("审核中") && texts.contains("¥100") && texts.contains("¥125.50"));
        // the photo went to Qiniu, and the claim names it
        String key = Backend.order(goodsOrder).get("invoiceImg").getAsString().replace(ApplyReimburseActivity.PREFIX_SERVER_IMG, "");
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), Backend.uploaded(key)));
    }

    private static void clickRow(android.support.v7.widget.RecyclerView list, int position, int childId) {
        list.scrollToPosition(position);   // as the user scrolls to it
        list.measure(android.view.View.MeasureSpec.makeMeasureSpec(480, android.view.View.MeasureSpec.EXACTLY),
                android.view.View.MeasureSpec.makeMeasureSpec(800, android.view.View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 800);
        android.view.View row = list.getLayoutManager().findViewByPosition(position);
        (childId == 0 ? row : row.findViewById(childId)).performClick();
        AppRun.idle();
    }

    /** Hands the result that {@code child} set back to {@code parent}, as the system does on finish. */
    private static void result(Activity parent, Activity child) {
        Intent request = org.robolectric.Shadows.shadowOf(parent).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(parent).receiveResult(request, org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    /** From the booking form: a technician, tomorrow's {@code slot} (a free one), the order confirmed and paid from the balance; returns the cashier. */
    private static PayOrderAty bookAndPay(Activity form, int slot) throws Exception {
        form.findViewById(R.id.appointment_form_LlBeautician).performClick();
        Activity technicians = AppRun.follow(form);
        clickRow((android.support.v7.widget.RecyclerView) technicians.findViewById(R.id.swipe_target), 1, R.id.item_reserve_beautician_TvReserve);
        Activity time = AppRun.follow(technicians);
        AppRun.idle();
        clickRow((android.support.v7.widget.RecyclerView) time.findViewById(R.id.reserve_date_RvDate), 1, 0);   // tomorrow: its own slots
        ((core.base.views.grid.GridLayoutList) time.findViewById(R.id.reserve_date_time_GllData)).itemViews.get(slot).performClick();
        time.findViewById(R.id.reserve_date_BtnConfirmRight).performClick();
        result(technicians, time);
        result(form, technicians);
        form.findViewById(R.id.appointment_form_BtnConfirm).performClick();
        AppRun.idle();
        Activity confirm = AppRun.follow(form);
        confirm.findViewById(R.id.confirm_order_TvSubim).performClick();
        AppRun.idle();
        PayOrderAty pay = (PayOrderAty) AppRun.follow(confirm);
        payByBalance(pay);
        return pay;
    }

    @Test
    public void UI_PINTUAN() throws Exception {
        login();
        // a row of the group-buy list opens its service as a group-buy; 一键拼团 starts a new group (no team), booked and paid
        Activity hub = hub();
        tap(hub, R.id.cl_pintuan);
        Activity groups = AppRun.follow(hub);
        AppRun.idle();
        com.zennerel.client.ui.fragment.PintuanListFragment tab = (com.zennerel.client.ui.fragment.PintuanListFragment)
                ((com.zennerel.client.ui.activity.PintuanListActivity) groups).mFragments.get(0);
        tab.listAdapter.getOnItemClickListener().onItemClick(tab.listAdapter, tab.rvPintuanItem, 0);
        Activity service = AppRun.follow(groups);
        assertTrue(AppRun.texts(service).toString(), AppRun.texts(service).contains("面部深层清洁"));
        tap(service, R.id.linear_one_click_group);
        PayOrderAty cashier = bookAndPay(AppRun.follow(service), 1);
        com.google.gson.JsonObject order = Backend.order(cashier.mOrderNumber);
        assertEquals("1", order.get("status").getAsString());
        assertEquals("98.00", order.get("money").getAsString());
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        // the pay result page (where the cashier sends a group order) shows the group
        com.zennerel.client.ui.activity.PrePayActivity paid = (com.zennerel.client.ui.activity.PrePayActivity) AppRun.follow(cashier);
        assertEquals("面部深层清洁", paid.tvItemName.getText().toString());
        assertEquals("还差1人，赶紧邀请好友来拼团吧", paid.tvStatusOfPintuan.getText().toString());
        com.zennerel.client.ui.activity.InviteFriendActivity.start(host, order.get("orderId").getAsString(), false);
        com.zennerel.client.ui.activity.InviteFriendActivity invite = (com.zennerel.client.ui.activity.InviteFriendActivity) AppRun.follow(host);
        assertEquals("面部深层清洁", invite.tvItemName.getText().toString());
        assertEquals("还差1人，赶紧邀请好友来拼团吧", invite.tvLackCount.getText().toString());
        // two places: me, and one still open
        assertEquals(2, invite.grouponUserAdapter.getData().size());
        assertTrue(invite.grouponUserAdapter.getData().get(0).isMyself());
        assertTrue(invite.grouponUserAdapter.getData().get(1).isBlank());
        // invite friends: the share sheet, and a share the user backs out of
        invite.btnInviteFriends.performClick();
        AppRun.idle();
        com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat).performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("取消分享"));
        // a friend finds the open group on the service page and joins it (its team is the first order): the group is full
        assertTrue(AppRun.login("13800000041", "123456"));
        ServiceDetailAty.start(host, "S1", "3", false, true, true);
        Activity shared = AppRun.follow(host);
        Dialog group = ShadowDialog.getLatestDialog();
        assertEquals("参与测试用户的拼单", ((TextView) group.findViewById(R.id.tv_pintuan_title)).getText().toString());
        group.findViewById(R.id.btn_join_pintuan).performClick();
        AppRun.idle();
        com.zennerel.client.ui.activity.AppointmentFormAty form = (com.zennerel.client.ui.activity.AppointmentFormAty) AppRun.follow(shared);
        assertEquals(order.get("orderId").getAsString(), form.pintuanId);
        PayOrderAty joined = bookAndPay(form, 2);   // the first order holds the technician's 14:00
        assertEquals("1", Backend.order(joined.mOrderNumber).get("status").getAsString());
        com.zennerel.client.ui.activity.InviteFriendActivity.start(host, joined.mOrderId, false);
        invite = (com.zennerel.client.ui.activity.InviteFriendActivity) AppRun.follow(host);
        assertEquals("还差0人，赶紧邀请好友来拼团吧", invite.tvLackCount.getText().toString());
        assertTrue(!invite.grouponUserAdapter.getData().get(0).isMyself() && invite.grouponUserAdapter.getData().get(1).isMyself());
        // a full group is no longer offered on the service page
        Dialog last = ShadowDialog.getLatestDialog();
        ServiceDetailAty.start(host, "S1", "3", false, true, true);
        AppRun.follow(host);
        assertTrue(ShadowDialog.getLatestDialog() == last);
    }

    @Test
    public void UI_BY_STORE() throws Exception {
        login();
        // a store of the 百业门店 list: its sale goods (bargain, group-buy) and its consume-to-earn goods
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = baiyeStores();
        tapRow(stores.mAdapter, stores.recyclerView, 0);
        Activity store = AppRun.follow(stores.getActivity());
        List<String> texts = AppRun.texts(store);
        assertTrue(texts.toString(), texts.contains("丽人店1") && texts.contains("百业砍价·精油套装"));
        assertTrue(texts.toString(), texts.contains("消费返·养生茶礼盒"));
        assertEquals(2, ((com.zennerel.client.ui.activity.RecommendStoreDetailActivity) store).saleGoodsRecyclerView.getAdapter().getItemCount());
        ((com.zennerel.client.ui.activity.RecommendStoreDetailActivity) store).saleGoodsRecyclerView.scrollToPosition(1);   // below the first one's photo
        AppRun.idle();
        assertTrue(AppRun.texts(store).toString(), AppRun.texts(store).contains("百业拼团·面膜礼盒"));
        // its more goods: a page of the store's goods under the store, a row opens its goods
        com.zennerel.client.ui.activity.BaiYeGoodsListMoreActivity.start(store, "1");
        com.zennerel.client.ui.activity.BaiYeGoodsListMoreActivity more = (com.zennerel.client.ui.activity.BaiYeGoodsListMoreActivity) AppRun.follow(store);
        assertEquals("丽人店1", more.tvStoreName.getText().toString());
        assertEquals(3, more.adapter.getData().size());
        assertTrue(AppRun.texts(more).toString(), AppRun.texts(more).contains("3人团："));
        more.adapter.getOnItemClickListener().onItemClick(more.adapter, more.recyclerView, 0);
        assertEquals(BaiYeBargainGoodsDetailActivity.class, AppRun.follow(more).getClass());
        // favourite it: the server keeps it, and the store shows as a favourite when opened again
        ((com.zennerel.client.ui.activity.RecommendStoreDetailActivity) store).mTitleBar.ivRight.performClick();
        AppRun.idle();
        assertTrue(ShadowToast.showedToast("收藏成功"));
        assertEquals("1", Backend.account("13800000000").getAsJsonArray("favs").get(0).getAsJsonObject().get("id").getAsString());
        assertEquals("1", ((com.zennerel.client.ui.activity.RecommendStoreDetailActivity) openStore("1")).storeDetailBean.isCollected);
        // pay at the store: the store's pay screen, an amount of one's own, the cashier, paid from the balance
        tap(store, R.id.tv_beauty_pay_bill);
        com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty pay = (com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty) AppRun.follow(store);
        assertEquals("丽人店1", pay.tvMerchantName.getText().toString());
        pay.etEnterAmount.setText("36.5");
        AppRun.idle();
        tap(pay, R.id.btn_to_pay);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm) != null) {
            core.base.utils.CommonUtil.lastClickTime = 0;
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm).performClick();
            AppRun.idle();
        }
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(pay);
        assertEquals("36.50", Backend.order(cashier.mOrderNumber).get("money").getAsString());
        payByBalance(cashier);
        assertEquals("1", Backend.order(cashier.mOrderNumber).get("status").getAsString());
        assertEquals(com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty.class, AppRun.follow(cashier).getClass());
        // a store further down the list opens as itself; it takes no payment here: the member prompt instead of the pay screen
        tapRow(stores.mAdapter, stores.recyclerView, 2);
        Activity other = AppRun.follow(stores.getActivity());
        assertTrue(AppRun.texts(other).toString(), AppRun.texts(other).contains("丽人店3"));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(other, R.id.tv_beauty_pay_bill);
        assertTrue(ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        assertTrue(org.robolectric.Shadows.shadowOf(other).getNextStartedActivity() == null);
    }

    private static Activity openStore(String id) {
        Activity host = org.robolectric.Robolectric.buildActivity(Activity.class).setup().get();
        com.zennerel.client.ui.activity.RecommendStoreDetailActivity.start(host, id);
        return AppRun.follow(host);
    }
}
