package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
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

    /** A user's tap on the view of this id. */
    private static void tap(Activity activity, int id) {
        AppRun.tap(activity.findViewById(id));
    }

    /** The row showing {@code text} in a list under {@code root}, its list scrolled to it as a user scrolls. */
    private static android.view.View row(android.view.View root, String text) {
        List<android.support.v7.widget.RecyclerView> lists = new java.util.ArrayList<>();
        lists(root, lists);
        for (android.support.v7.widget.RecyclerView list : lists) {
            for (int at = 0; at < list.getAdapter().getItemCount(); at++) {
                list.scrollToPosition(at);
                AppRun.idle();
                android.support.v7.widget.RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(at);
                if (holder != null && AppRun.texts(holder.itemView).contains(text)) return holder.itemView;
            }
        }
        throw new AssertionError("no row shows " + text + ": " + AppRun.texts(root));
    }

    /** Row {@code at} of the list, scrolled to as a user scrolls. */
    private static android.view.View rowAt(android.view.View list, int at) {
        ((android.support.v7.widget.RecyclerView) list).scrollToPosition(at);
        AppRun.idle();
        return ((android.support.v7.widget.RecyclerView) list).findViewHolderForAdapterPosition(at).itemView;
    }

    private static void lists(android.view.View view, List<android.support.v7.widget.RecyclerView> out) {
        if (!view.isShown()) return;
        if (view instanceof android.support.v7.widget.RecyclerView) out.add((android.support.v7.widget.RecyclerView) view);
        if (view instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) view).getChildCount(); i++) lists(((android.view.ViewGroup) view).getChildAt(i), out);
        }
    }

    /** The shown view under {@code root} reading {@code text}. */
    private static android.view.View word(android.view.View root, String text) {
        java.util.ArrayList<android.view.View> found = new java.util.ArrayList<>();
        root.findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT);
        for (android.view.View v : found) if (v.isShown() && ((TextView) v).getText().toString().trim().equals(text)) return v;
        throw new AssertionError("nothing reads " + text + ": " + AppRun.texts(root));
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
        login();
        Activity hub = hub();
        tap(hub, R.id.cl_seckill);
        FlashSaleActivity sale = (FlashSaleActivity) AppRun.follow(hub);
        List<String> texts = AppRun.texts(sale);
        assertTrue(texts.toString(), texts.contains("面部深层清洁"));
        // today's sale: its countdown ends within the day (the services' own end times), not in years
        long left = sale.mCountdownView.getRemainTime();
        assertTrue(String.valueOf(left), left > 0 && left <= 86400000L);
        assertEquals(android.graphics.Color.WHITE, sale.mCountdownView.hourView.getCurrentTextColor());   // white digits on their dark boxes
        // a slot opens its service, the same one
        AppRun.tap(row(sale.rvItem, "肩颈舒缓按摩"));
        Activity service = AppRun.follow(sale);
        assertEquals(ServiceDetailAty.class, service.getClass());
        // at the sale's price and stock, to be bought while the sale runs, not booked at its own price
        texts = AppRun.texts(service);
        assertTrue(texts.toString(), texts.contains("肩颈舒缓按摩") && texts.contains("98.00") && texts.contains("限购:10") && texts.contains("立即抢购") && !texts.contains("新预约"));
        assertTrue(((ServiceDetailAty) service).countdownView.getRemainTime() > 0);
        // a flash sale is no bargain nor group-buy: their buttons stay hidden
        assertTrue(texts.toString(), texts.contains("秒杀") && !texts.contains("发起砍价") && !texts.contains("一键拼团"));
        // 立即抢购: booked with no technician nor time, paid at the sale's price
        tap(service, R.id.service_detail_TvAppoi);
        Activity form = AppRun.follow(service);
        tap(form, R.id.appointment_form_BtnConfirm);
        Activity confirm = AppRun.follow(form);
        // the sale's last one (9 of 10 sold): a second order of it, made before the first is paid, finds it sold out once that is paid
        tap(service, R.id.service_detail_TvAppoi);
        Activity second = AppRun.follow(service);
        tap(second, R.id.appointment_form_BtnConfirm);
        second = AppRun.follow(second);
        tap(confirm, R.id.confirm_order_TvSubim);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(confirm);
        assertEquals("98.00", ((TextView) pay.findViewById(R.id.pay_order_TvPayPrcie)).getText().toString());
        payByBalance(pay);
        assertEquals("98.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        tap(second, R.id.confirm_order_TvSubim);   // its dialog, not the cashier
        texts = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("该项目已抢完了哦") && texts.contains("回到首页"));
        // 立即抢购 again: the service page's own check finds it sold out
        tap(service, R.id.service_detail_TvAppoi);
        texts = AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView());
        assertTrue(texts.toString(), texts.contains("该项目已抢完了哦") && texts.contains("回到首页"));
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
        // the free-beauty list: started by itself, as nothing shown opens it (MemberProfitShareAty opens it only from a type its callers never pass)
        texts = AppRun.texts(open(com.zennerel.client.ui.activity.FreeServerActivity.class));
        assertTrue(texts.toString(), texts.contains("肩颈舒缓按摩"));
    }

    /** Buys consume-to-earn goods P3 on its page and pays it from the balance; returns the cashier. */
    private static PayOrderAty buyConsumeToEarn() throws Exception {
        return buyConsumeToEarn("丽人店1", "消费返·养生茶礼盒");
    }

    /** Buys a store's consume-to-earn goods from the 百业门店 list, its store and its page, and pays it from the balance; returns the cashier. */
    private static PayOrderAty buyConsumeToEarn(String storeName, String goodsName) throws Exception {
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = baiyeStores();
        AppRun.tap(row(stores.recyclerView, storeName));
        com.zennerel.client.ui.activity.RecommendStoreDetailActivity store = (com.zennerel.client.ui.activity.RecommendStoreDetailActivity) AppRun.follow(stores.getActivity());
        AppRun.tap(row(store.rvReimburseGoodsList, goodsName).findViewById(R.id.tv_buy_goods));
        Activity goods = AppRun.follow(store);
        tap(goods, R.id.tv_buy_now);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(goods);
        payByBalance(pay);
        return pay;
    }

    /**
     * The 美约荟 card bought as a new user buys it (the home nav's 美约荟, whose button offers the card to a non-member),
     * paid from the balance; back from the paid page, the card's tab screen with its privileges.
     */
    private static com.zennerel.client.ui.activity.MeiLiFangTabActivity cardTabs() throws Exception {
        Activity meiRenHui = AppRun.tapHomeNav(open(com.zennerel.client.ui.activity.MainTabAty.class), com.zennerel.client.market.store.fragment.MeiRenHuiFragment.class.getName());
        tap(meiRenHui, R.id.btn_ad_op);
        Activity card = AppRun.follow(meiRenHui);
        tap(card, R.id.btn_member_card_pay);
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(card);
        payByBalance(cashier);
        Activity paid = AppRun.follow(cashier);
        // the Mine tab learns the buyer is now a spokesman; back from the paid page, the card screen lists the privileges
        tap(open(com.zennerel.client.ui.activity.MainTabAty.class), R.id.tab_bottom_Item05);
        paid.onBackPressed();
        com.zennerel.client.ui.activity.MeiLiFangTabActivity tabs = (com.zennerel.client.ui.activity.MeiLiFangTabActivity) AppRun.follow(paid);
        AppRun.idle();
        return tabs;
    }

    /** The card's privilege {@code name}, tapped on its tab screen; the screen it opens. */
    private static Activity privilege(com.zennerel.client.ui.activity.MeiLiFangTabActivity tabs, String name) {
        AppRun.tap(row(tabs.mFragments.get(0).getView(), name));
        return AppRun.follow(tabs);
    }

    @Test
    public void UI_LUCKY() throws Exception {
        login();
        // the card's 多赚钱: the envelope holds 1% of what was paid (the card, 399.00); the claim reloads the stat
        com.zennerel.client.ui.activity.MeiLiFangTabActivity tabs = cardTabs();
        LuckyMoneyEarnActivity lucky = (LuckyMoneyEarnActivity) privilege(tabs, "多赚钱");
        TextView total = lucky.findViewById(R.id.tv_money_count);
        assertEquals("¥4.50", total.getText().toString());   // the user's three earlier claims
        assertFalse("three claims, no more to offer", AppRun.texts(lucky.recordRankFragment.getView()).contains("查看更多红包记录"));
        tap(lucky, R.id.rl_open_lucky_money);
        assertEquals("3.99", ((TextView) lucky.findViewById(R.id.tv_earn_today)).getText().toString());
        assertEquals("¥8.49", total.getText().toString());
        // the ranks after that reload: only the ranks in the container, no list of an earlier load over them
        tap(lucky, R.id.tv_rank_list);
        int shown = 0;
        for (android.support.v4.app.Fragment f : lucky.getSupportFragmentManager().getFragments()) if (f.getId() == R.id.fl_container && f.isVisible()) shown++;
        assertEquals(1, shown);
        assertTrue(lucky.luckyRankFragment.isVisible());
        assertTrue(AppRun.texts(lucky.luckyRankFragment.getView()).toString(), AppRun.texts(lucky.luckyRankFragment.getView()).contains("测试用户 抢到了3.99元幸运红包"));
        // 我的记录: the newest three of the four claims, and the rest offered; the offer lists all four
        tap(lucky, R.id.tv_my_record);
        AppRun.tap(((android.view.ViewGroup) row(lucky.recordRankFragment.getView(), "查看更多红包记录")).getChildAt(0));   // the footer the adapter wraps
        List<String> claims = AppRun.texts(AppRun.follow(lucky));
        assertEquals(claims.toString(), 4, claims.stream().filter(t -> t.contains("签到领取领取红包")).count());
        assertTrue(claims.toString(), claims.stream().anyMatch(t -> t.endsWith("领取红包3.99元")) && claims.stream().anyMatch(t -> t.endsWith("领取红包1.20元")));
        // a second visit the same day, after a 66.00 purchase: the envelope is open with today's money, and a tap claims nothing more
        buyConsumeToEarn();
        LuckyMoneyEarnActivity again = (LuckyMoneyEarnActivity) privilege(tabs, "多赚钱");
        assertEquals("3.99", ((TextView) again.findViewById(R.id.tv_earn_today)).getText().toString());
        tap(again, R.id.rl_open_lucky_money);
        assertEquals("¥8.49", ((TextView) again.findViewById(R.id.tv_money_count)).getText().toString());
        // 提现: the lucky money claimed, withdrawable (no membership to buy with 8.49)
        tap(again, R.id.rl_total_to_withdraw);
        com.zennerel.client.ui.activity.LuckyCountActivity draw = (com.zennerel.client.ui.activity.LuckyCountActivity) AppRun.follow(again);
        assertEquals("8.49", draw.tvTotalCount.getText().toString());
        assertTrue(draw.btnGetCash.isShown() && !AppRun.texts(draw).contains("红包购买会员"));
        assertEquals("幸运红包满1元可提现，提交后审核到账", draw.tvDesc.getText().toString());   // 提现说明 names the minimum
        // 待释放MDD红包: the user's frozen MDD still to release
        tap(again, R.id.rel_mdd_red_bag);
        Activity bags = AppRun.follow(again);
        assertEquals(Backend.account("13800000000").has("md2_freeze") ? Backend.account("13800000000").get("md2_freeze").getAsString() : "0.00", ((TextView) bags.findViewById(R.id.tv_pending_balance)).getText().toString());
        List<String> rows = AppRun.texts(bags.findViewById(R.id.rv_item));   // under 收入 the freeze only, not the release
        assertTrue(rows.toString(), rows.contains("+15.00") && !rows.contains("解冻释放") && !rows.contains("+5.00"));
    }

    @Test
    public void UI_REDQUEUE() throws Exception {
        login();
        com.zennerel.client.ui.activity.MeiLiFangTabActivity tabs = cardTabs();
        com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangCardFragment privileges = (com.zennerel.client.ui.fragment.beautyhui_module.MeiLiFangCardFragment) tabs.mFragments.get(0);
        // the card shows the holder's one title: the spokesperson's or the partner's, not both
        assertTrue(privileges.tvSpokesPerson.isShown() != privileges.tvBusinessPartner.isShown());
        assertEquals("升级", privileges.ivCardUpgrade.getContentDescription());   // the upgrade button's picture reads 升级
        // 排队红包: nothing queued yet, no envelope to claim, the queue tells the buyer to buy
        AppRun.tap(row(privileges.getView(), "排队红包"));
        Activity queue = AppRun.follow(tabs);
        assertEquals(TabRedEnvelopeActivity.class, queue.getClass());
        TextView checkIn = queue.findViewById(R.id.tv_redenvelope_check_in);
        assertEquals("暂无红包可领", checkIn.getText().toString());
        assertTrue(AppRun.texts(queue).toString(), AppRun.texts(queue).contains("您还没有购买可限定奖励商品哦\n快去参与活动吧~"));
        // a consume-to-earn order paid (66.00): its envelope is 2% of it, once a day; the queue lists the order at its place
        buyConsumeToEarn();
        AppRun.tap(row(privileges.getView(), "排队红包"));
        queue = AppRun.follow(tabs);
        checkIn = queue.findViewById(R.id.tv_redenvelope_check_in);
        assertEquals("签到领红包", checkIn.getText().toString());
        List<String> texts = AppRun.texts(queue);
        assertTrue(texts.toString(), texts.contains("66.00") && !texts.contains("您还没有购买可限定奖励商品哦\n快去参与活动吧~"));
        assertEquals(texts.toString(), texts.indexOf("开启资格红包金额") + 3, texts.indexOf("66.00"));   // each figure of the row under its caption
        assertEquals("排在第几位", texts.get(texts.indexOf("开启资格红包金额") + 1));
        tap(queue, R.id.linear_redenvelope_check_in);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("1.32", ((TextView) dialog.findViewById(R.id.tv_red_package_amount)).getText().toString());
        AppRun.tap(dialog.findViewById(R.id.btn_dialog_custom_ok));
        assertEquals("今天已领取", checkIn.getText().toString());
        assertEquals("1.32", ((TextView) queue.findViewById(R.id.tv_redenvelope_amount)).getText().toString());
        assertEquals("红包总额(元)", G2AccountTest.caption(queue.findViewById(R.id.tv_redenvelope_amount)));
        // 明细: the envelope just claimed, with its amount and source
        tap(queue, R.id.tv_redenvelope_detail);
        texts = AppRun.texts(AppRun.follow(queue));
        assertTrue(texts.toString(), texts.contains("领取红包1.32元") && texts.contains("1.32"));
        // 排队加速: its rules, with what the buyer has paid in so far
        tap(queue, R.id.tv_queue_acceleration);
        texts = AppRun.texts(AppRun.follow(queue));
        assertTrue(texts.toString(), texts.contains("您已累计消费66.00元") && texts.contains("本人消费越多，加速越快"));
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
        AppRun.tap(row(list.recyclerView, "肩颈舒缓按摩"));
        Activity service = AppRun.follow(list);
        List<String> texts = AppRun.texts(service);
        assertTrue(texts.toString(), texts.contains("肩颈舒缓按摩") && texts.contains("发起砍价") && !texts.contains("一键拼团") && !texts.contains("秒杀"));
        tap(service, R.id.linear_launch_bargain);
        Activity bargain = AppRun.follow(service);
        assertEquals(BargainDetailAty.class, bargain.getClass());
        // 128.00 down to 68.00: the stand-in cuts 30% of the range first
        assertEquals("¥110.00", ((TextView) bargain.findViewById(R.id.tv_original_purchase)).getText().toString());
        assertEquals("小手一甩，成功帮自己砍18.00元", ((TextView) bargain.findViewById(R.id.tv_current_price)).getText().toString());
        assertTrue(!bargain.findViewById(R.id.cv_bargain_countdown_time).isShown());   // the pay-in-time countdown is the success state's
        // the helper list holds the launcher's own cut; its record, at the time it was made
        assertEquals(1, ((BargainDetailAty) bargain).adapter.getData().size());
        tap(bargain, R.id.tv_more_bargain);
        List<String> helpers = AppRun.texts(AppRun.follow(bargain));
        String today = new java.text.SimpleDateFormat("yyyy-MM-dd").format(new java.util.Date());
        assertTrue(helpers.toString(), helpers.stream().anyMatch(t -> t.startsWith(today)));
        // invite friends to help: the share sheet, and a share the user backs out of
        tap(bargain, R.id.tv_call_friend);
        AppRun.tap(com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat));
        assertTrue(ShadowToast.showedToast("分享被取消"));
        // bought at the bargain's price: booked, confirmed and paid at 110.00
        tap(bargain, R.id.linear_original_purchase);
        PayOrderAty pay = bookAndPay(AppRun.follow(bargain), 1);
        assertEquals("110.00", ((TextView) pay.findViewById(R.id.pay_order_TvPayPrcie)).getText().toString());
        assertEquals("110.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        // 我的 on the bargain list: the user's own bargain, its order made
        AppRun.tap(word(list.getWindow().getDecorView(), "我的"));
        List<String> mine = AppRun.texts(AppRun.follow(list));
        assertTrue(mine.toString(), mine.contains("肩颈舒缓按摩") && mine.contains("¥68.00") && mine.contains("已生成订单"));
        // the same service again: the code's own message, no second bargain
        tap(service, R.id.linear_launch_bargain);
        assertTrue(ShadowToast.showedToast("您已发起过砍价哦~"));
    }

    @Test
    public void UI_NEWUSER() throws Exception {
        login();
        NewUserSpreeAty spree = open(NewUserSpreeAty.class);   // started by itself: only TabDoubleFlowerFragment.bindBannerData, which nothing calls, opens it
        assertTrue(AppRun.texts(spree).contains("新人礼包·补水套装"));
        tap(spree, R.id.btn_receive_gifts);
        Activity confirm = AppRun.follow(spree);
        assertEquals(NewUserConfirmOrderAty.class, confirm.getClass());
        // the user has saved no address: an empty form; without a receiver the code's own message, no order
        EditText receiver = confirm.findViewById(R.id.et_receiver);
        assertEquals("", receiver.getText().toString());
        tap(confirm, R.id.btn_take_order);
        assertTrue(ShadowToast.showedToast("请输入收货人姓名"));
        assertTrue(org.robolectric.Shadows.shadowOf(confirm).peekNextStartedActivity() == null);
        // the user's own receiver, phone, area and address
        AppRun.type(receiver, "李四");
        AppRun.type((EditText) confirm.findViewById(R.id.et_consignee_call), "13900001111");
        tap(confirm, R.id.linear_choose_area);
        AppRun.pickArea("广东省", "广州市", "越秀区");
        AppRun.type((EditText) confirm.findViewById(R.id.et_detail_store_address), "江南大道2号");
        tap(confirm, R.id.btn_take_order);
        Intent pay = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), pay.getComponent().getClassName());
        com.google.gson.JsonObject order = Backend.order(pay.getStringExtra("order_number"));
        assertEquals("9.90", order.get("money").getAsString());
        assertEquals("李四", order.get("name").getAsString());
        assertEquals("越秀区", order.get("county").getAsString());
        // once the gift is paid for, a second claim answers with the code's own message
        Backend.markPaid(pay.getStringExtra("order_number"));
        tap(spree, R.id.btn_receive_gifts);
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
        AppRun.tap(stores.getView().findViewById(moreId));
        return AppRun.follow(stores.getActivity());
    }


    /** Pays on the cashier from the balance (its default pay way) with the payment password. */
    private static void payByBalance(PayOrderAty pay) throws Exception {
        tap(pay, R.id.pay_order_TvToPay);
        AppRun.type(((core.base.views.password.PayPasswordView) pay.mddPayDialog.findViewById(R.id.password_view)).editText, "123456");
    }

    @Test
    public void UI_BY_BARGAIN() throws Exception {
        login();
        // the strip's tile: its label a small badge on its photo, the tile within the window
        android.view.View tile = baiyeStores().mBargainRecyclerView.getChildAt(0);
        assertTrue(tile.findViewById(R.id.iv_act_area).getHeight() * 4 < tile.findViewById(R.id.home_project_IvImg).getHeight());
        assertTrue(tile.getHeight() + " of " + tile.getRootView().getHeight(), tile.getHeight() < tile.getRootView().getHeight());
        // the bargain strip's 更多: the goods on bargain, the price they can be cut to beside their price
        com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity area =
                (com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity) baiyeArea(R.id.tv_bargain_area_more);
        List<String> texts = AppRun.texts(area);
        assertTrue(texts.toString(), texts.contains("百业砍价·精油套装") && texts.contains("¥20.00") && texts.contains("¥120.00"));
        AppRun.tap(row(area.recyclerView, "百业砍价·精油套装"));
        Activity goods = AppRun.follow(area);
        assertTrue(AppRun.texts(goods).toString(), AppRun.texts(goods).contains("百业砍价·精油套装"));
        tap(goods, R.id.tv_send_bargain);
        Activity bargain = AppRun.follow(goods);
        assertEquals(BaiYeBargainDetailActivity.class, bargain.getClass());
        // 120.00 down to 20.00: the stand-in cuts 30% of the range first
        assertEquals("已砍至¥90.00", ((TextView) bargain.findViewById(R.id.atv_bargain_result_amount)).getText().toString());
        // 我的 on the bargain list: the user's own bargain, being cut, at its current price
        AppRun.tap(word(area.getWindow().getDecorView(), "我的"));
        texts = AppRun.texts(AppRun.follow(area));
        assertTrue(texts.toString(), texts.contains("百业砍价·精油套装") && texts.contains("¥90.00") && texts.contains("继续砍价"));
        assertEquals(texts.toString(), "当前价格：", texts.get(texts.indexOf("¥90.00") - 1));   // now_price, captioned
        // inviting friends to cut: the share sheet, not "分享失败"
        tap(bargain, R.id.btn_invite_friend_bargain);
        assertTrue(!ShadowToast.showedToast("分享失败") && com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.isShowing());
        com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.dismiss();
        tap(bargain, R.id.btn_current_price_buy);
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
        // bought: 我的 lists it under 砍价成功, no longer under 砍价中
        AppRun.tap(word(area.getWindow().getDecorView(), "我的"));
        com.zennerel.client.ui.activity.BaiYeMyBargainActivity mine = (com.zennerel.client.ui.activity.BaiYeMyBargainActivity) AppRun.follow(area);
        assertTrue(AppRun.texts(mine).toString(), !AppRun.texts(mine).contains("百业砍价·精油套装"));   // 砍价中
        AppRun.tap((android.view.View) mine.slidingTabLayout.getTitleView(1).getParent());
        texts = AppRun.texts(mine);
        assertTrue(texts.toString(), texts.contains("百业砍价·精油套装") && texts.contains("您已完成砍价，已购买此商品"));
        // another user's 我的 lists none of it
        assertTrue(AppRun.login("13800000041", "123456"));
        area = (com.zennerel.client.ui.activity.bargain_module.BaiYeBargainAreaListActivity) baiyeArea(R.id.tv_bargain_area_more);
        AppRun.tap(word(area.getWindow().getDecorView(), "我的"));
        texts = AppRun.texts(AppRun.follow(area));
        assertTrue(texts.toString(), !texts.contains("百业砍价·精油套装"));
    }

    @Test
    public void UI_BY_PINTUAN() throws Exception {
        login();
        // the group-buy strip's 更多: the goods on group-buy, their group size and price
        com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity area =
                (com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity) baiyeArea(R.id.tv_pintuan_area_more);
        List<String> texts = AppRun.texts(area);
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒") && texts.contains("3人团：") && texts.contains("¥80.00"));
        // a row opens the goods at the same group price; 拼团购买 starts a new group, confirmed at that price, ordered and paid
        AppRun.tap(row(area.recyclerView, "百业拼团·面膜礼盒"));
        Activity goods = AppRun.follow(area);
        texts = AppRun.texts(goods);
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒") && texts.contains("¥80.00") && !texts.contains("¥40.00"));
        tap(goods, R.id.linear_launch_pintuan);
        Activity confirm = AppRun.follow(goods);
        texts = AppRun.texts(confirm);
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒") && texts.contains("¥80.00") && !texts.contains("¥--"));
        tap(confirm, R.id.btn_generate_order);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(confirm);
        assertEquals("80.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        payByBalance(pay);
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        // the paid page: me in the group, two places still open, and the invite's share sheet
        Activity invite = AppRun.follow(pay);
        texts = AppRun.texts(invite);
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒") && texts.contains("还差2人拼团成功"));
        tap(invite, R.id.tv_pintuan_invite_friend);
        assertTrue(!ShadowToast.showedToast("分享失败") && com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.isShowing());
        com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.dismiss();
        // a friend finds the open group on the goods page and joins it: one place left
        assertTrue(AppRun.login("13800000041", "123456"));
        area = (com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity) baiyeArea(R.id.tv_pintuan_area_more);
        AppRun.tap(row(area.recyclerView, "百业拼团·面膜礼盒"));
        goods = AppRun.follow(area);
        AppRun.tap(row(goods.findViewById(R.id.rv_pintuan_list), "测试用户").findViewById(R.id.btn_group));
        Dialog group = ShadowDialog.getLatestDialog();
        assertEquals("参与测试用户的拼单", ((TextView) group.findViewById(R.id.tv_pintuan_title)).getText().toString());
        AppRun.tap(group.findViewById(R.id.btn_join_pintuan));
        confirm = AppRun.follow(goods);
        tap(confirm, R.id.btn_generate_order);
        pay = (PayOrderAty) AppRun.follow(confirm);
        payByBalance(pay);
        assertTrue(AppRun.texts(AppRun.follow(pay)).contains("还差1人拼团成功"));
    }

    /** Orders 百业 goods P2 as a new group-buy from its order page; returns the order number the cashier gets. */
    private static String orderGroupBuy() throws Exception {
        com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity area =
                (com.zennerel.client.ui.activity.pintuan_module.BaiYePintuanAreaListActivity) baiyeArea(R.id.tv_pintuan_area_more);
        AppRun.tap(row(area.recyclerView, "百业拼团·面膜礼盒"));
        Activity goods = AppRun.follow(area);
        tap(goods, R.id.linear_launch_pintuan);
        Activity confirm = AppRun.follow(goods);
        tap(confirm, R.id.btn_generate_order);
        Intent pay = org.robolectric.Shadows.shadowOf(confirm).getNextStartedActivity();
        assertEquals(PayOrderAty.class.getName(), pay.getComponent().getClassName());
        return pay.getStringExtra("order_number");
    }

    @Test
    public void UI_BY_ORDERS() throws Exception {
        login();
        orderGroupBuy();   // a group-buy left unpaid
        buyConsumeToEarn();   // P3, queued
        // P4 paid out at once (not queued): its success screen's 查看我的单据 opens the 百业 orders
        PayOrderAty pay = buyConsumeToEarn("丽人店1", "消费返·双人餐券");
        String paid = pay.mOrderNumber;
        Activity done = AppRun.follow(pay);
        tap(done, R.id.pay_success_TvToOrder);
        ReimburseOrderCenterActivity center = (ReimburseOrderCenterActivity) AppRun.follow(done);
        android.view.View all = center.mFragmentList.get(0).getView();
        List<String> texts = AppRun.texts(row(all, "消费返·双人餐券"));
        assertTrue(texts.toString(), texts.contains("待使用") && texts.contains("¥88.00"));
        texts = AppRun.texts(row(all, "百业拼团·面膜礼盒"));
        assertTrue(texts.toString(), texts.contains("待付款") && texts.contains("¥80.00"));
        assertTrue(AppRun.texts(row(all, "消费返·养生茶礼盒")).contains("查看排队"));
        // the 待使用 tab: the paid orders, not the unpaid one
        AppRun.tap((android.view.View) word(center.slidingTabLayout, "待使用").getParent());
        texts = AppRun.texts(row(center.mFragmentList.get(1).getView(), "消费返·双人餐券"));
        assertTrue(texts.toString(), !AppRun.texts(center.mFragmentList.get(1).getView()).contains("待付款"));
        AppRun.tap((android.view.View) word(center.slidingTabLayout, "全部").getParent());
        // P3's 查看排队: its place in the queue of paid queued orders (P4 is not in it)
        AppRun.tap(row(all, "消费返·养生茶礼盒").findViewById(R.id.btn_order_operation));
        texts = AppRun.texts(AppRun.follow(center));
        assertTrue(texts.toString(), texts.contains("您的红包排在第1位") && texts.contains("66.00"));
        assertTrue(texts.toString(), texts.indexOf("补贴金额") + 1 == texts.indexOf("66.00") && texts.contains("排名") && texts.contains("等待数"));   // each figure beside its caption
        // P4's row opens its detail; it turns its consume money into red-envelope money, once
        AppRun.tap(row(all, "消费返·双人餐券"));
        Activity detail = AppRun.follow(center);
        assertTrue(AppRun.texts(detail).toString(), AppRun.texts(detail).contains("订单编号：" + paid));
        // a paid consume-to-earn order: no group-buy buttons or timer, no pay timer and no 去支付
        assertTrue(AppRun.texts(detail).toString(), !AppRun.texts(detail).contains("邀请好友") && !AppRun.texts(detail).contains("去拼团") && !AppRun.texts(detail).contains("去支付"));
        assertTrue(!detail.findViewById(R.id.cv_pintuan_detail_countdown_time).isShown() && !detail.findViewById(R.id.cv_pay_countdown_time).isShown());
        tap(detail, R.id.btn_turn_red_envelope);
        Activity turn = AppRun.follow(detail);
        assertTrue(AppRun.texts(turn).toString(), AppRun.texts(turn).contains("确认转入"));
        double total = Double.parseDouble(Backend.account("13800000000").has("lurTotal") ? Backend.account("13800000000").get("lurTotal").getAsString() : "0");
        tap(turn, R.id.tv_confirm_turn);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertEquals(total + 88, Double.parseDouble(Backend.account("13800000000").get("lurTotal").getAsString()), 0.001);
        // done (the order list closed): the success screen's 查看我的单据 again; the row's detail now shows the conversion, which reads 已转入
        tap(done, R.id.pay_success_TvToOrder);
        center = (ReimburseOrderCenterActivity) AppRun.follow(done);
        AppRun.tap(row(center.mFragmentList.get(0).getView(), "消费返·双人餐券"));
        Activity again = AppRun.follow(center);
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
        AppRun.tap(row(stores.recyclerView, "丽人店1"));
        com.zennerel.client.ui.activity.RecommendStoreDetailActivity store = (com.zennerel.client.ui.activity.RecommendStoreDetailActivity) AppRun.follow(stores.getActivity());
        AppRun.tap(row(store.rvReimburseGoodsList, "消费返·养生茶礼盒").findViewById(R.id.tv_buy_goods));
        Activity goods = AppRun.follow(store);
        assertTrue(AppRun.texts(goods).toString(), AppRun.texts(goods).contains("¥66.00"));
        tap(goods, R.id.tv_buy_now);
        PayOrderAty pay = (PayOrderAty) AppRun.follow(goods);
        assertEquals("66.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        payByBalance(pay);
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        // once paid it is among the 百业 orders (its success screen's 查看我的单据)
        Activity done = AppRun.follow(pay);
        tap(done, R.id.pay_success_TvToOrder);
        Activity center = AppRun.follow(done);
        assertTrue(AppRun.texts(center).contains("消费返·养生茶礼盒"));
    }

    @Test
    public void UI_REIMBURSE() throws Exception {
        login();
        // a paid consume-to-earn order of goods P3 (queued); its success screen's 查看我的单据, its row, its detail
        PayOrderAty bought = buyConsumeToEarn();
        String goodsOrder = bought.mOrderNumber;
        assertEquals("1", Backend.order(goodsOrder).get("status").getAsString());
        Activity done = AppRun.follow(bought);
        tap(done, R.id.pay_success_TvToOrder);
        ReimburseOrderCenterActivity center = (ReimburseOrderCenterActivity) AppRun.follow(done);
        AppRun.tap(row(center.mFragmentList.get(0).getView(), "消费返·养生茶礼盒"));
        Activity detail = AppRun.follow(center);
        // 申请报销: claim at once, or top up the amount first
        tap(detail, R.id.btn_apply_reimburse);
        AppRun.tap(word(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "充值金额"));
        Activity topUp = AppRun.follow(detail);
        assertEquals(RechargeReimbursementActivity.class, topUp.getClass());
        EditText amount = topUp.findViewById(R.id.et_recharge_amount);
        // no amount, or zero: nothing to confirm
        assertTrue(!topUp.findViewById(R.id.btn_confirm).isEnabled());
        AppRun.type(amount, "0");
        assertTrue(!topUp.findViewById(R.id.btn_confirm).isEnabled());
        AppRun.type(amount, "25.5");
        tap(topUp, R.id.btn_confirm);
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(topUp);
        String orderId = Backend.order(goodsOrder).get("orderId").getAsString();
        assertEquals(orderId, cashier.getIntent().getStringExtra("extra_goods_order_id"));
        assertEquals("25.5", Backend.order(cashier.mOrderNumber).get("money").getAsString());
        payByBalance(cashier);
        assertEquals("1", Backend.order(cashier.mOrderNumber).get("status").getAsString());
        // paid: the claim opens with the top-up on the form; no invoice photo yet: nothing to send
        ApplyReimburseActivity apply = (ApplyReimburseActivity) AppRun.follow(cashier);
        assertEquals("¥ 25.50", apply.tvRechargeAmountValue.getText().toString());
        AppRun.type((EditText) apply.findViewById(R.id.et_invoice_amount), "100");
        assertTrue(!apply.findViewById(R.id.btn_commit_apply).isEnabled());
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
        assertTrue(texts.toString(), texts.indexOf("发票金额") + 1 == texts.indexOf("¥100") && texts.indexOf("报销金额") + 1 == texts.indexOf("¥125.50") && texts.indexOf("充值金额") + 1 == texts.indexOf("¥25.50"));   // each figure beside its caption
        assertTrue("under review: no failure reason", !info.findViewById(R.id.tv_failed_reason).isShown());
        // the photo went to Qiniu, and the claim names it
        String key = Backend.order(goodsOrder).get("invoiceImg").getAsString().replace(ApplyReimburseActivity.PREFIX_SERVER_IMG, "");
        assertTrue(java.util.Arrays.equals(java.nio.file.Files.readAllBytes(photo.toPath()), Backend.uploaded(key)));
        // claimed: its row opens the detail again, which offers the claim's progress and the queue, no second claim
        AppRun.tap(row(center.mFragmentList.get(0).getView(), "消费返·养生茶礼盒"));
        Activity again = AppRun.follow(center);
        assertTrue(again.findViewById(R.id.btn_reimburse_info).isShown() && !again.findViewById(R.id.btn_apply_reimburse).isShown());
        tap(again, R.id.btn_reimburse_info);
        assertEquals(ReimburseInfoActivity.class, AppRun.follow(again).getClass());
    }


    /** Hands the result that {@code child} set back to {@code parent}, as the system does on finish. */
    private static void result(Activity parent, Activity child) {
        Intent request = org.robolectric.Shadows.shadowOf(parent).getNextStartedActivityForResult().intent;
        org.robolectric.Shadows.shadowOf(parent).receiveResult(request, org.robolectric.Shadows.shadowOf(child).getResultCode(), org.robolectric.Shadows.shadowOf(child).getResultIntent());
        AppRun.idle();
    }

    /** From the booking form: a technician, tomorrow's {@code slot} (a free one), the order confirmed and paid from the balance; returns the cashier. */
    private static PayOrderAty bookAndPay(Activity form, int slot) throws Exception {
        tap(form, R.id.appointment_form_LlBeautician);
        Activity technicians = AppRun.follow(form);
        AppRun.tap(rowAt(technicians.findViewById(R.id.swipe_target), 1).findViewById(R.id.item_reserve_beautician_TvReserve));
        Activity time = AppRun.follow(technicians);
        AppRun.idle();
        AppRun.tap(rowAt(time.findViewById(R.id.reserve_date_RvDate), 1));   // tomorrow: its own slots
        AppRun.tap(((core.base.views.grid.GridLayoutList) time.findViewById(R.id.reserve_date_time_GllData)).itemViews.get(slot));
        tap(time, R.id.reserve_date_BtnConfirmRight);
        result(technicians, time);
        result(form, technicians);
        tap(form, R.id.appointment_form_BtnConfirm);
        Activity confirm = AppRun.follow(form);
        tap(confirm, R.id.confirm_order_TvSubim);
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
        AppRun.tap(row(groups.getWindow().getDecorView(), "面部深层清洁"));
        Activity service = AppRun.follow(groups);
        assertTrue(AppRun.texts(service).toString(), AppRun.texts(service).contains("面部深层清洁"));
        tap(service, R.id.linear_one_click_group);
        PayOrderAty cashier = bookAndPay(AppRun.follow(service), 1);
        com.google.gson.JsonObject order = Backend.order(cashier.mOrderNumber);
        assertEquals("1", order.get("status").getAsString());
        assertEquals("98.00", order.get("money").getAsString());
        // the pay result page (where the cashier sends a group order) shows the group; its invite, the share sheet
        com.zennerel.client.ui.activity.PrePayActivity paid = (com.zennerel.client.ui.activity.PrePayActivity) AppRun.follow(cashier);
        assertEquals("面部深层清洁", paid.tvItemName.getText().toString());
        assertEquals("还差1人，赶紧邀请好友来拼团吧", paid.tvStatusOfPintuan.getText().toString());
        // the service page now lists the open group: the starter's own row invites friends
        AppRun.tap(row(groups.getWindow().getDecorView(), "面部深层清洁"));
        service = AppRun.follow(groups);
        assertTrue(AppRun.texts(service).toString(), AppRun.texts(service).contains("2人团 98.00元"));
        AppRun.tap(row(service.findViewById(R.id.rv_pintuan_list), "测试用户").findViewById(R.id.btn_group));
        com.zennerel.client.ui.activity.InviteFriendActivity invite = (com.zennerel.client.ui.activity.InviteFriendActivity) AppRun.follow(service);
        assertEquals("面部深层清洁", invite.tvItemName.getText().toString());
        assertEquals("还差1人，赶紧邀请好友来拼团吧", invite.tvLackCount.getText().toString());
        // two places: me, and one still open
        assertEquals(2, invite.grouponUserAdapter.getData().size());
        assertTrue(invite.grouponUserAdapter.getData().get(0).isMyself());
        assertTrue(invite.grouponUserAdapter.getData().get(1).isBlank());
        // invite friends: the share sheet, and a share the user backs out of
        AppRun.tap(invite.btnInviteFriends);
        AppRun.tap(com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat));
        assertTrue(ShadowToast.showedToast("取消分享"));
        // a friend finds the open group on the service page and joins it (its team is the first order): the group is full
        assertTrue(AppRun.login("13800000041", "123456"));
        hub = hub();
        tap(hub, R.id.cl_pintuan);
        groups = AppRun.follow(hub);
        AppRun.tap(row(groups.getWindow().getDecorView(), "面部深层清洁"));
        Activity shared = AppRun.follow(groups);
        AppRun.tap(row(shared.findViewById(R.id.rv_pintuan_list), "测试用户").findViewById(R.id.btn_group));
        Dialog group = ShadowDialog.getLatestDialog();
        assertEquals("参与测试用户的拼单", ((TextView) group.findViewById(R.id.tv_pintuan_title)).getText().toString());
        AppRun.tap(group.findViewById(R.id.btn_join_pintuan));
        com.zennerel.client.ui.activity.AppointmentFormAty form = (com.zennerel.client.ui.activity.AppointmentFormAty) AppRun.follow(shared);
        assertEquals(order.get("orderId").getAsString(), form.pintuanId);
        PayOrderAty joined = bookAndPay(form, 2);   // the first order holds the technician's 14:00
        assertEquals("1", Backend.order(joined.mOrderNumber).get("status").getAsString());
        // a full group is no longer listed on the service page
        AppRun.tap(row(groups.getWindow().getDecorView(), "面部深层清洁"));
        List<String> open = AppRun.texts(AppRun.follow(groups).findViewById(R.id.rv_pintuan_list));
        assertTrue(open.toString(), !open.contains("测试用户"));
    }

    @Test
    public void UI_BY_STORE() throws Exception {
        login();
        // a store of the 百业门店 list: its sale goods (bargain, group-buy) and its consume-to-earn goods
        com.zennerel.client.ui.fragment.main_module.TabDoubleFlowerFragment stores = baiyeStores();
        AppRun.tap(row(stores.recyclerView, "丽人店1"));
        com.zennerel.client.ui.activity.RecommendStoreDetailActivity store = (com.zennerel.client.ui.activity.RecommendStoreDetailActivity) AppRun.follow(stores.getActivity());
        List<String> texts = AppRun.texts(store);
        assertTrue(texts.toString(), texts.contains("丽人店1") && texts.contains("百业砍价·精油套装"));
        assertTrue(texts.toString(), texts.contains("消费返·养生茶礼盒"));
        assertEquals(2, store.saleGoodsRecyclerView.getAdapter().getItemCount());
        // its 免单 goods: two on the page, all three behind 查看更多免单商品; its offers, and what 活动说明 says of them
        assertTrue(texts.toString(), texts.contains("免单·玫瑰精油小样") && !texts.contains("免单·护手霜") && texts.contains("满100减10"));
        tap(store, R.id.tv_look_more_free_goods);
        com.zennerel.client.ui.activity.BaiYeGoodsListMoreActivity free = (com.zennerel.client.ui.activity.BaiYeGoodsListMoreActivity) AppRun.follow(store);
        assertEquals(3, free.adapter.getData().size());
        assertEquals("天河区", free.tvAreaName.getText().toString());   // the header's area; a row's struck 原价 its goods' own, beside its sale price
        texts = AppRun.texts(row(free.getWindow().getDecorView(), "免单·玫瑰精油小样"));
        assertTrue(texts.toString(), texts.indexOf("原价：") + 1 == texts.indexOf("59.00") && texts.contains("39.00"));
        tap(store, R.id.iv_more_desc);
        List<String> explained = AppRun.texts(org.robolectric.Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView());
        assertTrue(explained.toString(), explained.contains("集客会员到店消费享9.5折"));
        assertTrue(AppRun.texts(row(store.saleGoodsRecyclerView, "百业拼团·面膜礼盒")).contains("3人团："));   // below the first one's photo
        texts = AppRun.texts(row(store.saleGoodsRecyclerView, "百业砍价·精油套装"));
        assertTrue(texts.toString(), texts.indexOf("最低价：") + 1 == texts.indexOf("20.00") && texts.indexOf("原价：") + 1 == texts.indexOf("120.00"));   // each price beside its caption
        // a sale goods row opens its goods
        AppRun.tap(row(store.saleGoodsRecyclerView, "百业砍价·精油套装"));
        assertEquals(BaiYeBargainGoodsDetailActivity.class, AppRun.follow(store).getClass());
        // favourite it: the server keeps it, and the store shows as a favourite when opened again
        AppRun.tap(store.mTitleBar.ivRight);
        assertTrue(ShadowToast.showedToast("收藏成功"));
        assertEquals("1", Backend.account("13800000000").getAsJsonArray("favs").get(0).getAsJsonObject().get("id").getAsString());
        AppRun.tap(row(stores.recyclerView, "丽人店1"));
        assertEquals("1", ((com.zennerel.client.ui.activity.RecommendStoreDetailActivity) AppRun.follow(stores.getActivity())).storeDetailBean.isCollected);
        Activity favourites = AppRun.tapHomeNav(open(com.zennerel.client.ui.activity.MainTabAty.class), com.zennerel.client.mine.collection.CollectionRootActivity.class.getName());   // home nav 收藏门店: listed by its name
        assertEquals(1, ((android.support.v7.widget.RecyclerView) favourites.findViewById(R.id.rcv_collection_store_recyclerView)).getAdapter().getItemCount());
        assertTrue(AppRun.texts(row(favourites.findViewById(R.id.rcv_collection_store_recyclerView), "丽人店1")).contains("丽人店1"));
        // pay at the store: the store's pay screen, nothing to pay until an amount of one's own, the cashier with that amount, paid from the balance
        tap(store, R.id.tv_beauty_pay_bill);
        com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty pay = (com.zennerel.client.ui.activity.scanmodule.ToMerchantPayAty) AppRun.follow(store);
        assertEquals("丽人店1", pay.tvMerchantName.getText().toString());
        assertTrue(!pay.findViewById(R.id.btn_to_pay).isEnabled());
        AppRun.type(pay.etEnterAmount, "36.5");
        tap(pay, R.id.btn_to_pay);
        if (ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing() && ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm) != null) {
            AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_dialog_confirm));
        }
        PayOrderAty cashier = (PayOrderAty) AppRun.follow(pay);
        assertEquals("36.50", Backend.order(cashier.mOrderNumber).get("money").getAsString());
        assertEquals("36.50", ((TextView) cashier.findViewById(R.id.pay_order_TvPayPrcie)).getText().toString());
        payByBalance(cashier);
        assertEquals("1", Backend.order(cashier.mOrderNumber).get("status").getAsString());
        assertEquals(com.zennerel.client.ui.activity.successmodule.QRCodePaySuccessAty.class, AppRun.follow(cashier).getClass());
        // a store further down the list opens as itself; it takes no payment here: the member prompt, with its words, instead of the pay screen
        AppRun.tap(row(stores.recyclerView, "美食店4"));
        Activity other = AppRun.follow(stores.getActivity());
        assertTrue(AppRun.texts(other).toString(), AppRun.texts(other).contains("美食店4"));
        Dialog before = ShadowDialog.getLatestDialog();
        tap(other, R.id.tv_beauty_pay_bill);
        Dialog prompt = ShadowDialog.getLatestDialog();
        assertTrue(prompt != before && prompt.isShowing());
        assertTrue(AppRun.texts(prompt.getWindow().getDecorView()).toString(), AppRun.texts(prompt.getWindow().getDecorView()).contains("开通会员"));
        assertTrue(org.robolectric.Shadows.shadowOf(other).getNextStartedActivity() == null);
        // the list pulled up past its last store as a finger does, first with the network gone, then once it is back:
        // the next page follows the first, none skipped
        int[] at = new int[2];
        stores.refreshLayout.getLocationInWindow(at);
        for (int pull = 0; pull < 2; pull++) {
            if (pull == 0) Backend.stop(); else Backend.start(port);
            stores.recyclerView.scrollToPosition(stores.mAdapter.getItemCount() - 1);
            AppRun.idle();
            for (int action : new int[]{android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_MOVE, android.view.MotionEvent.ACTION_UP}) {
                stores.getActivity().dispatchTouchEvent(android.view.MotionEvent.obtain(0, 0, action, at[0] + stores.refreshLayout.getWidth() / 2f,
                        at[1] + stores.refreshLayout.getHeight() * (action == android.view.MotionEvent.ACTION_DOWN ? 0.9f : 0.1f), 0));
            }
            AppRun.idle();
        }
        List<String> listed = new java.util.ArrayList<>();
        for (com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessEntity e : stores.mAdapter.getData()) listed.add(e.storeName);
        assertEquals(14, listed.size());
        assertTrue(listed.toString(), listed.containsAll(java.util.Arrays.asList("丽人店11", "美食店14")));
        // 分类: the panel under the list starts closed; the sticky 分类 bar of the scrolled list opens the stores' own
        // category tree, and a pick lists the stores of that category alone
        assertEquals(android.view.View.GONE, stores.flContentView.getVisibility());
        rowAt(stores.recyclerView, 4);
        AppRun.tap(stores.tvTopAllCategory);
        java.util.ArrayList<android.view.View> named = new java.util.ArrayList<>();
        stores.flContentView.findViewsWithText(named, "美体SPA", android.view.View.FIND_VIEWS_WITH_TEXT);
        android.view.View pick = named.get(0);
        while (!(pick.getParent() instanceof android.widget.AdapterView)) pick = (android.view.View) pick.getParent();
        AppRun.tap(pick);
        List<String> picked = new java.util.ArrayList<>();
        for (com.zennerel.client.model.net.fanbeihua_module.RecommendBusinessEntity e : stores.mAdapter.getData()) picked.add(e.storeName);
        assertEquals(java.util.Arrays.asList("丽人店5", "丽人店13"), picked);
        assertEquals(android.view.View.GONE, stores.flContentView.getVisibility());
    }
}
