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
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import com.zennerel.client.market.FamousBrandFood.activity.FamousBrandFoodInfoActivity;
import com.zennerel.client.market.RestaurantSharing.activity.RestaurantSharingInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.ShoppingEarnGroupGoodsActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupBalanceActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupGoodsInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupLuckyMoneyActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupOrderInfoActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupOrderRootActivity;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEarnGroupRecommendActivity;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenMineEarnActivity;
import com.zennerel.client.market.fifthGeneration.activity.FifthGenMineFansActivity;
import com.zennerel.client.ui.activity.LuckyCountActivity;
import com.zennerel.client.ui.activity.MainTabAty;
import com.zennerel.client.ui.activity.PayOrderAty;
import com.zennerel.client.market.ShoppingEarnGroup.activity.ShoppingEgpExperienceActivity;
import com.zennerel.client.market.beauty.activity.BeautyStoreActivity;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsInfoActivity;
import com.zennerel.client.market.beauty.activity.BeautyWholeSaleGoodsPaySucceedActivity;
import com.zennerel.client.ui.dialog.SharePop;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsCartActivity;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsInfoActivity;
import com.zennerel.client.market.pintuan.activity.PintuanGoodsPayResultActivity;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.recommend.store.RecommendStoreActivity;
import com.zennerel.client.market.store.StoreFiltrateActivity;
import com.zennerel.client.market.store.fragment.MeiRenHuiFragment;
import com.zennerel.client.base.activity.BaseCarrierActivity;
import com.zennerel.client.ui.activity.PurchaseMeiLiFangCardActivity;
import com.zennerel.client.market.subscribe.SubscribeRootActivity;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.activity.web.NoTitleWebAty;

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

import java.util.Arrays;
import java.util.List;

import backend.Backend;
import com.google.gson.JsonObject;

/** G8: market. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@org.robolectric.annotation.Config(qualifiers = "w480dp-h800dp")   // a 480×800 phone, as laidOut measures
public class G8MarketTest {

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
        AppRun.wifi();
        AppRun.grantPermissions();
    }

    /** Today's red packet, a share of what the user paid, claimed (once a day) and listed in the records; a paid order's place in the queue. */
    @Test
    public void MKT_QUPIN_REDPACK() throws Exception {
        AppRun.startBackend();   // no claims or paid orders of other tests
        assertTrue(AppRun.login("13800000009", "123456"));   // a default address: the cart sends the order to it
        MainTabAty main = tabs();
        ShoppingEarnGroupLuckyMoneyActivity none = (ShoppingEarnGroupLuckyMoneyActivity) nav(main, ShoppingEarnGroupLuckyMoneyActivity.class);
        AppRun.tap(none.tvEarnGroupLuckyMoneyOpReceive);   // nothing paid yet
        assertTrue(ShadowToast.showedToast("暂无红包可领"));
        Activity cart = earnCart(main, 2);
        Backend.markPaid(tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay)).getStringExtra("order_number"));
        ShoppingEarnGroupLuckyMoneyActivity lucky = (ShoppingEarnGroupLuckyMoneyActivity) nav(main, ShoppingEarnGroupLuckyMoneyActivity.class);
        assertEquals("签到领红包", lucky.tvEarnGroupLuckyMoneyOpReceive.getText().toString());
        AppRun.tap(lucky.tvEarnGroupLuckyMoneyOpReceive);
        Dialog opened = ShadowDialog.getLatestDialog();
        assertEquals("3.66", ((TextView) opened.findViewById(R.id.tv_red_package_amount)).getText().toString());
        AppRun.tap(opened.findViewById(R.id.btn_dialog_custom_ok));
        assertEquals("3.66", lucky.tvEarnGroupLuckyMoneyAmount.getText().toString());
        assertEquals("今天已领取", lucky.tvEarnGroupLuckyMoneyOpReceive.getText().toString());
        assertEquals(Arrays.asList("3.66", java.time.LocalDate.now().toString()), AppRun.texts(row(lucky, R.id.rcv_earn_group_lucky_money_record_recyclerView, 0)));
        assertFalse(lucky.tvEarnGroupLuckyMoneyOpReceive.isEnabled());   // one claim a day
        Activity rank = next(tap(lucky, lucky.tvEarnGroupLuckyMoneQueueInfo));
        assertEquals(Arrays.asList("61.00", "1", "排队中"), AppRun.texts(row(rank, R.id.rc_earn_group_lucky_money_rank_recycler_view, 0)));
    }

    /** Start a group (address first), pay it from the wallet in the pay centre the cart opens (WeChat stays unpaid), then others join it. */
    @Test
    public void MKT_PINTUAN_JOIN() throws Exception {
        AppRun.startBackend();   // the seed balance and orders, whatever other tests paid
        assertTrue(AppRun.login("13800000008", "123456"));   // one address, not the default
        Activity pintuan = pintuanGoods();
        swipePast(pintuan, "拼团好物1");
        Intent goods = tapText(pintuan, "拼团好物2");
        Activity info = next(goods);
        assertTrue(AppRun.texts(laidOut(info)).toString(), AppRun.texts(laidOut(info)).containsAll(Arrays.asList("拼团好物2", "¥ 11.90", "¥ 23.90")));
        Intent alone = tap(info, info.findViewById(R.id.ll_op_pintuan_goods_info_orgbuy));
        assertStarted(PintuanGoodsCartActivity.class, "ptWay=0", alone);
        Activity cart = next(tap(info, info.findViewById(R.id.ll_op_pintuan_goods_info_ptbuy)));
        assertTrue(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).containsAll(Arrays.asList("拼团好物2", "¥11.90")));
        assertNull(tap(cart, cart.findViewById(R.id.btn_pintuan_goods_cart_op_pay)));
        assertTrue(ShadowToast.showedToast("请填写收货地址"));
        Intent choose = tap(cart, cart.findViewById(R.id.ll_pintuan_goods_cart_address_content));
        Activity select = next(choose);
        AppRun.tap(row(select, R.id.rv_item, 0));
        Shadows.shadowOf(cart).receiveResult(choose, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        assertTrue(AppRun.texts(laidOut(cart)).contains("广东省广州市天河区天河路8号"));
        Activity wechat = next(tap(cart, cart.findViewById(R.id.btn_pintuan_goods_cart_op_pay)));
        String orderNo = Backend.lastOrder();
        tap(wechat, wechat.findViewById(R.id.btn_payment_center_op_pay));   // WeChat, the first way: not paid here
        assertEquals("0", Backend.order(orderNo).get("status").getAsString());
        tap(wechat, row(wechat, R.id.rc_payment_cente_recycler_view, 2));   // the server's pay ways: the wallet
        assertStarted(PintuanGoodsPayResultActivity.class, "", tap(wechat, wechat.findViewById(R.id.btn_payment_center_op_pay)));
        assertEquals("488.10", Backend.userBalance("13800000008"));
        assertEquals("1", Backend.order(orderNo).get("status").getAsString());

        info = next(goods);
        assertTrue(AppRun.texts(laidOut(info)).contains("1人在拼单可直接拼单"));
        View group = row(info, R.id.rv_pintuan_goods_ptmember_list, 0);
        assertTrue(AppRun.texts(group).toString(), AppRun.texts(group).contains("王五"));
        next(tap(info, group.findViewById(R.id.btn_pt_goods_op)));
        assertEquals(orderNo, Backend.order(Backend.lastOrder()).get("activeid").getAsString());
    }

    /** Detail, share (the sheet; WeChat reports cancel), confirm, then the order paid from the balance at the cashier. */
    @Test
    public void MKT_MEIMEIPIN_BUY() throws Exception {
        AppRun.startBackend();   // the seed balance and orders, whatever other tests paid
        login();
        Activity info = next(tapText(vipOp("美丽返"), "美丽返项目4"));
        assertTrue(AppRun.texts(laidOut(info)).toString(), AppRun.texts(laidOut(info)).containsAll(Arrays.asList("美丽返项目4", "丽人店7", "¥ 203.00")));
        tap(info, info.findViewById(R.id.btn_beauty_op_left));
        assertTrue(SharePop.sharePopupWindow.isShowing());
        AppRun.tap(SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat));
        assertTrue(ShadowToast.showedToast("分享被取消"));
        Activity cart = next(tap(info, info.findViewById(R.id.btn_beauty_op_right)));
        assertTrue(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).containsAll(Arrays.asList("美丽返项目4", "丽人店7", "¥ 203.00")));
        PayOrderAty pay = (PayOrderAty) next(tap(cart, cart.findViewById(R.id.btn_generate_order)));
        assertEquals(34, pay.getIntent().getIntExtra("page_source", 0));
        assertEquals("203.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        AppRun.tap(((core.base.views.grid.GridLayoutList) pay.findViewById(R.id.pay_order_GlPayWay)).itemViews.get(0));
        AppRun.tap(pay.findViewById(R.id.pay_order_TvToPay));
        core.base.views.password.PayPasswordView box = pay.mddPayDialog.findViewById(R.id.password_view);
        AppRun.type(box.editText, "123456");
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        assertEquals("297.00", Backend.userBalance("13800000000"));
        Activity done = AppRun.follow(pay);
        assertEquals(BeautyWholeSaleGoodsPaySucceedActivity.class, done.getClass());
        assertEquals("查看订单", ((android.widget.TextView) done.findViewById(R.id.txv_right)).getText().toString());   // what it opens
        assertListedInOrders(done, "美丽返项目4", "丽人店7", "¥203.00");
    }

    /** Not a card holder: the ad panel, whose button opens the card to buy; once paid from the balance, the card tabs. */
    @Test
    public void MKT_MEIRENHUI() throws Exception {
        AppRun.startBackend();   // the seed balance and orders, whatever other tests paid
        login();
        MeiRenHuiFragment card = meiRenHui();
        assertEquals(View.VISIBLE, card.rlAd.getVisibility());
        assertEquals(View.GONE, card.llMlfRoot.getVisibility());
        Intent offer = tap(card.getActivity(), card.getView().findViewById(R.id.btn_ad_op));
        assertEquals("1", offer.getStringExtra(PurchaseMeiLiFangCardActivity.EXTRA_ITEM_ID));
        Activity buy = next(offer);
        assertTrue(AppRun.texts(laidOut(buy)).toString(), AppRun.texts(laidOut(buy)).containsAll(Arrays.asList("美约荟臻选卡", "365天", "399.00")));
        PayOrderAty pay = (PayOrderAty) next(tap(buy, buy.findViewById(R.id.btn_member_card_pay)));
        assertEquals("399.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        payFromBalance(pay);
        assertEquals("101.00", Backend.userBalance("13800000000"));

        card = meiRenHui();
        assertEquals(View.GONE, card.rlAd.getVisibility());
        assertEquals(View.VISIBLE, card.llMlfRoot.getVisibility());
    }

    /** The beauty-card page, from the home's 美约荟 item. */
    private static MeiRenHuiFragment meiRenHui() {
        BaseCarrierActivity host = (BaseCarrierActivity) nav(tabs(), MeiRenHuiFragment.class);
        return (MeiRenHuiFragment) host.getSupportFragmentManager().findFragmentById(R.id.fg_base_carrier_container);
    }

    /** Logs the seed user in through the login screen's own call. */
    private static void login() {
        assertTrue(AppRun.login("13800000000", "123456"));
    }

    /** Opens the screen an intent names, as the system would. */
    @SuppressWarnings("unchecked")
    private static Activity next(Intent intent) throws ClassNotFoundException {
        assertNotNull("a screen was started", intent);
        return AppRun.open((Class<Activity>) Class.forName(intent.getComponent().getClassName()), intent);
    }

    /** Row {@code pos} of a list, scrolled to as a user scrolls. */
    private static View row(Activity activity, int listId, int pos) {
        RecyclerView list = activity.findViewById(listId);
        list.scrollToPosition(pos);
        AppRun.idle();
        return list.findViewHolderForAdapterPosition(pos).itemView;
    }

    @Test
    public void MKT_GOLD() throws Exception {
        Activity vip = nav(tabs(), com.zennerel.client.mine.member.activity.PlatformVipActivity.class);   // a guest's too
        com.zennerel.client.mine.member.adapter.PlatformVipAdapter.PlatformVipAdapterVipInfoHolder head = (com.zennerel.client.mine.member.adapter.PlatformVipAdapter.PlatformVipAdapterVipInfoHolder)
                ((RecyclerView) vip.findViewById(R.id.rcplatform_vip_rcyview)).findViewHolderForAdapterPosition(0);
        assertEquals(2, head.json.size());   // the server's two banners, which its taps open
        assertEquals("a dot a page shown", 2, ((ViewGroup) head.advMemberCenterBanner.getChildAt(1)).getChildCount());
        Activity gold = next(tapText(vip, "金币商城"));
        View row = row(gold, R.id.rc_gold_goods_recycler_view, 0);
        assertEquals(Arrays.asList("黄金饰品1", "301.00", "销售10", "黄金饰品2", "302.00", "销售20"), AppRun.texts(row));
        Intent web = tapText(gold, "黄金饰品2");   // its card
        assertEquals(NoTitleWebAty.class.getName(), web.getComponent().getClassName());
        assertTrue(web.getExtras().toString().contains("http://wap.example/gold/2.html"));
    }

    /** Taps a row (or its first tappable part) and returns the screen it starts. */
    private static Intent tap(Activity from, View row) {
        if (!row.hasOnClickListeners() && row instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) row;
            for (int i = 0; i < group.getChildCount(); i++) {
                if (group.getChildAt(i).hasOnClickListeners()) {
                    row = group.getChildAt(i);
                    break;
                }
            }
        }
        AppRun.tap(row);
        return started(from);
    }

    private static Intent started(Activity from) {
        Intent next = Shadows.shadowOf(from).getNextStartedActivity();
        return next != null ? next : Shadows.shadowOf(from.getApplication()).getNextStartedActivity();
    }

    /** The screen started is {@code cls}, with {@code extra} among its extras (or its op-item params). */
    private static void assertStarted(Class<?> cls, String extra, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        String extras = intent.getExtras().toString();
        if (intent.getSerializableExtra("ACTIVITY_EXTRA_PARA") != null) {
            extras += ((SerializableMap) intent.getSerializableExtra("ACTIVITY_EXTRA_PARA")).getMap();
        }
        assertTrue(extras, extras.contains(extra));
    }

    @Test
    public void MKT_BAIYE() throws Exception {
        login();   // the member page needs a user
        Activity baiye = vipOp("小红红");
        View row = row(baiye, R.id.rc_groceries_recycler_view, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("百业砍价·精油套装", "120.00", "百业拼团·面膜礼盒", "80.00")));
        Intent bargain = tapText(baiye, "百业砍价·精油套装");   // its card
        assertStarted(BaiYeBargainGoodsDetailActivity.class, "=P1", bargain);
        List<String> texts = AppRun.texts(laidOut(next(bargain)));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("百业砍价·精油套装", "砍价成功后未使用，过期自动退款")));
        assertFalse(texts.contains("暂无数据"));
        assertFalse(texts.contains("亲,加载失败了哦!"));
        Intent group = tapText(baiye, "百业拼团·面膜礼盒");
        assertStarted(BaiYePintuanGoodsDetailActivity.class, "=P2", group);
        texts = AppRun.texts(laidOut(next(group)));
        assertTrue(texts.toString(), texts.contains("百业拼团·面膜礼盒"));
        assertFalse(texts.contains("暂无数据"));
    }

    /** 美食优鲜 (the 购物赚 mall's nav) lists the restaurants alone, each opening its own page. */
    @Test
    public void MKT_FOOD_STORES() throws Exception {
        Activity food = next(tapText(nav(tabs(), ShoppingEarnGroupGoodsActivity.class), "美食优鲜"));
        assertOneIndustry("美食店", "丽人店", rows(food, R.id.rcv_delicious_recyclerView));
        View row = row(food, R.id.rcv_delicious_recyclerView, 1);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("美食店4", "美食")));   // its own industry
        List<String> texts = AppRun.texts(laidOut(next(tap(food, row))));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("美食店4", "广州市天河区4号")));
        assertFalse(texts.contains("暂无数据"));
    }

    /** 丽人医美 from the home nav lists the beauty stores alone; each opens with its own page, and its booking offers the store's industries. */
    @Test
    public void MKT_BEAUTY_STORES() throws Exception {
        Activity beauty = nav(tabs(), BeautyStoreActivity.class);
        assertOneIndustry("丽人店", "美食店", rows(beauty, R.id.rc_beauty_store_recycler_view));
        View row = row(beauty, R.id.rc_beauty_store_recycler_view, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("丽人店1"));
        Intent first = tap(beauty, row);
        assertStarted(RecommendStoreDetailActivity.class, "=1", first);
        RecommendStoreDetailActivity store = (RecommendStoreDetailActivity) next(first);
        assertTrue(AppRun.texts(laidOut(store)).toString(), AppRun.texts(laidOut(store)).containsAll(Arrays.asList("丽人店1", "广州市天河区1号")));
        // three 免单 goods, two on the page: 查看更多 for them; its few offer goods: none
        assertTrue(AppRun.texts(store).toString(), AppRun.texts(store).contains("查看更多免单商品") && !AppRun.texts(store).contains("查看更多优惠商品"));
        AppRun.tap(store.findViewById(R.id.tv_subscribe_industry));
        AppRun.tap(store.findViewById(R.id.rl_op_subscribe_industry));
        assertEquals("丽人免单", store.industryNameTextView.getText().toString());
        row = row(beauty, R.id.rc_beauty_store_recycler_view, 1);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("丽人店3"));
        List<String> texts = AppRun.texts(laidOut(next(tap(beauty, row))));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("丽人店3", "广州市天河区3号")));
        assertFalse(texts.contains("暂无数据"));
    }

    /** 门店筛选 from the home nav: the stores of its industry; its chooser's other industry lists that one's stores. */
    @Test
    public void MKT_STORE_FILTER() throws Exception {
        Activity stores = nav(tabs(), StoreFiltrateActivity.class);
        assertOneIndustry("丽人店", "美食店", rows(stores, R.id.rcv_store_filtrate_recyclerView));
        assertEquals(Arrays.asList("丽人", "美食"), AppRun.texts(stores.findViewById(R.id.rcv_store_filtrate_op_recycleView)));
        Activity food = next(tap(stores, row(stores, R.id.rcv_store_filtrate_op_recycleView, 1)));
        assertOneIndustry("美食店", "丽人店", rows(food, R.id.rcv_store_filtrate_recyclerView));
        View row = row(food, R.id.rcv_store_filtrate_recyclerView, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("美食店2", "美食")));
        assertStarted(RecommendStoreDetailActivity.class, "=2", tap(food, row));
    }

    /** The texts of every row of a list, scrolled through row by row. */
    private static List<String> rows(Activity activity, int listId) {
        RecyclerView list = activity.findViewById(listId);
        List<String> texts = new java.util.ArrayList<>();
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            list.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            texts.addAll(AppRun.texts(list.findViewHolderForAdapterPosition(i).itemView));
        }
        return texts;
    }

    /** The list names the 7 stores of one industry ({@code kind} 1, 3, … or 2, 4, …) and none of the other. */
    private static void assertOneIndustry(String kind, String other, List<String> texts) {
        assertFalse(texts.toString(), texts.toString().contains(other));
        int n = 0;
        for (String text : texts) {
            if (text.startsWith(kind)) n++;
        }
        assertEquals(texts.toString(), 7, n);
    }

    /** The home's 拼团 picture (its first recommended op-item) tapped: the group-buy goods. */
    private static Activity pintuanGoods() {
        MainTabAty main = tabs();
        AppRun.tap(((com.zennerel.client.home.HomeRootNewFragment) main.mFragments[MainTabAty.FRAGMENT_HOME]).ivLeft);
        return AppRun.follow(main);
    }

    /** The op-item {@code name} of the 平台会员 page (the home nav's) tapped: the screen it opens. */
    private static Activity vipOp(String name) throws Exception {
        return next(tapText(nav(tabs(), com.zennerel.client.mine.member.activity.PlatformVipActivity.class), name));
    }

    /** The tabs, as the launcher leaves them (the user logged in first, if any). */
    private static MainTabAty tabs() {
        return AppRun.open(MainTabAty.class, new Intent(RuntimeEnvironment.getApplication(), MainTabAty.class));
    }

    /** Taps the home nav item that opens {@code screen}; the screen it opens. */
    private static Activity nav(MainTabAty main, Class<?> screen) {
        return AppRun.tapHomeNav(main, screen.getName());
    }

    /** Lays the screen out and draws it as on a phone (a pager's scroll to the tab tapped ends in a frame), so lists make their rows. */
    private static View laidOut(Activity activity) {
        View root = activity.getWindow().getDecorView();
        for (int pass = 0; pass < 2; pass++) {
            root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 480, 800);
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(480, 800, android.graphics.Bitmap.Config.ARGB_8888)));
        }
        return root;
    }

    private static View withText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the shown text (its tappable row or list item) and returns the screen it starts. */
    private static Intent tapText(Activity from, String text) {
        tapIn(laidOut(from), text);
        return started(from);
    }

    /** Taps the text shown under {@code root} (its tappable parent or list item). */
    private static void tapIn(View root, String text) {
        View view = withText(root, text);
        assertNotNull(text, view);
        while (!view.hasOnClickListeners() && !(view.getParent() instanceof AdapterView)) {
            view = (View) view.getParent();
        }
        AppRun.tap(view);
    }

    /** Swipes the list holding {@code text} up until the row after it is at the top, as a user's finger does. */
    private static void swipePast(Activity activity, String text) {
        swipePast(activity, text, 1);
    }

    /** Swipes the list holding {@code text} up until the row {@code rows} after it is at the top. */
    private static void swipePast(Activity activity, String text, int rows) {
        View row = withText(laidOut(activity), text);
        while (!(row.getParent() instanceof AdapterView)) {
            row = (View) row.getParent();
        }
        android.widget.ListView list = (android.widget.ListView) row.getParent();
        list.setSelectionFromTop(list.getPositionForView(row) + rows, 0);
        AppRun.idle();
    }

    @Test
    public void MKT_QUPIN_MALL() throws Exception {
        Activity mall = nav(tabs(), ShoppingEarnGroupGoodsActivity.class);
        List<String> texts = AppRun.texts(laidOut(mall));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("购物赚", "全部", "限时折购", "8.8折", "10:00 - 22:00", "返现好物1")));
        swipePast(mall, "返现好物1");
        texts = AppRun.texts(laidOut(mall));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("返现好物2", "返现店2")));
        assertStarted(ShoppingEarnGroupGoodsInfoActivity.class, "返现好物2", tapText(mall, "返现好物2"));
    }

    @Test
    public void MKT_QUPIN_EXP() throws Exception {
        Activity exp = nav(tabs(), ShoppingEgpExperienceActivity.class);
        View row = row(exp, R.id.rcv_shopping_egp_experience_recyclerView, 1);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("返现好物2", "返现店2", "61.00")));
        Intent detail = tap(exp, row);
        assertStarted(ShoppingEarnGroupGoodsInfoActivity.class, "返现好物2", detail);
        Backend.stop();   // the network gone as the detail loads: it says so, with no endless spinner
        List<String> texts = AppRun.texts(laidOut(next(detail)));
        AppRun.startBackend();
        assertTrue(texts.toString(), texts.contains("加载失败，点击重试") && !texts.contains("正在加载..."));
    }

    @Test
    public void MKT_SIGNATURE_DISH() throws Exception {
        login();
        Activity dishes = next(tapText(nav(tabs(), ShoppingEarnGroupGoodsActivity.class), "名品美食"));
        View row = row(dishes, R.id.rcv_famous_brand_food_recyclerView, 1);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("招牌菜2", "美食店4", "1.2km", "¥ 70.00", "¥ 40.00")));
        Intent opened = tap(dishes, row);
        assertStarted(FamousBrandFoodInfoActivity.class, "opid=2", opened);
        Activity info = next(opened);
        List<String> texts = AppRun.texts(laidOut(info));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("招牌菜2", "¥ 70.00", "¥ 40.0", "美食店4", "加入会员，立减30.00元")));
        assertFalse(texts.contains("正在加载..."));
        assertStarted(RecommendStoreDetailActivity.class, "4", tap(info, info.findViewById(R.id.tv_brand_food_store_info)));
        Activity cart = next(tapText(info, "立即购买"));
        assertTrue(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).containsAll(Arrays.asList("招牌菜2", "美食店4")));
        Intent pay = tapText(cart, "提交订单");
        assertStarted(PayOrderAty.class, "OD", pay);
        JsonObject order = Backend.order(pay.getStringExtra("order_number"));
        assertEquals(Arrays.asList("70.00", "招牌菜2"), Arrays.asList(order.get("money").getAsString(), order.getAsJsonObject("goods").get("name").getAsString()));
        PayOrderAty cashier = (PayOrderAty) next(pay);
        payFromBalance(cashier);
        assertListedInOrders(AppRun.follow(cashier), "招牌菜2", "美食店4", "¥70.00");
    }

    /** Open a team on the deal the list shows (its own price), pay it; another member sees the team and joins it. */
    @Test
    public void MKT_SHARED_RESTAURANT() throws Exception {
        assertTrue(AppRun.login("13800000009", "123456"));
        Activity sharing = next(tapText(nav(tabs(), ShoppingEarnGroupGoodsActivity.class), "拼桌"));
        View row = row(sharing, R.id.rcv_restaurant_sharing_recyclerView, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("共享套餐1", "美食店2", "0.6km", "共享套餐2", "90.00")));
        Intent opened = tapText(sharing, "共享套餐2");   // its card
        assertStarted(RestaurantSharingInfoActivity.class, "id=2", opened);
        Activity info = next(opened);
        assertTrue(AppRun.texts(laidOut(info)).toString(), AppRun.texts(laidOut(info)).containsAll(Arrays.asList("共享套餐2", "90.00", "美食店4", "发起拼团")));
        Activity cart = next(tapText(info, "发起拼团"));
        assertTrue(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).containsAll(Arrays.asList("共享套餐2", "90.00")));
        PayOrderAty pay = (PayOrderAty) next(tapText(cart, "提交订单"));
        assertEquals("90.00", Backend.order(pay.mOrderNumber).get("money").getAsString());
        payFromBalance(pay);
        assertListedInOrders(AppRun.follow(pay), "共享套餐2", "美食店4", "¥90.00");
        String team = pay.mOrderNumber;

        assertTrue(AppRun.login("13800000010", "123456"));
        info = next(opened);
        View open = row(info, R.id.rc_restaurant_sharing_team_recycler_view, 0);
        assertTrue(AppRun.texts(open).toString(), AppRun.texts(open).containsAll(Arrays.asList("赵六", "还差2人", "参团")));
        cart = next(tap(info, open.findViewById(R.id.tv_restaurant_sharing_invitation)));
        pay = (PayOrderAty) next(tapText(cart, "提交订单"));
        assertEquals(team, Backend.order(pay.mOrderNumber).get("group_id").getAsString());
    }

    /** The pay result's 查看订单 opens 百业订单, whose list shows the order just paid: its title, store, 待使用 and amount. */
    private static void assertListedInOrders(Activity done, String title, String store, String money) {
        AppRun.tap(done.findViewById(R.id.txv_right));
        Activity center = AppRun.follow(done);
        RecyclerView.Adapter<?> list = ((RecyclerView) center.findViewById(R.id.swipe_target)).getAdapter();   // none while the list is empty
        for (int i = 0; list != null && i < list.getItemCount(); i++) {
            List<String> texts = AppRun.texts(row(center, R.id.swipe_target, i));
            if (texts.contains(title)) {
                assertTrue(texts.toString(), texts.containsAll(Arrays.asList(store, "待使用", money)));
                return;
            }
        }
        throw new AssertionError("百业订单 lists no " + title + ": " + AppRun.texts(laidOut(center)));
    }

    @Test
    public void MKT_QUPIN_ROOT() throws Exception {
        MainTabAty root = tabs();
        AppRun.tap(root.findViewById(R.id.tab_bottom_Item04));   // the market tab
        List<String> texts = AppRun.texts(laidOut(root));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("嘀嘀直营", "店主自营")));
        assertFalse("the tab's own title bar only, not the nested market's 趣拼团", texts.contains("趣拼团"));
        tapText(root, "店主自营");
        texts = AppRun.texts(laidOut(root));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("小美的店", "商品2件", "¥99.00", "¥68.00", "阿丽的店")));
        assertFalse(texts.contains("暂无数据"));
        Intent store = tapText(root, "进店逛逛");
        assertEquals(NoTitleWebAty.class.getName(), store.getComponent().getClassName());
        assertTrue(store.getExtras().toString(), store.getExtras().toString().contains("goods_list.html?id=10001"));
    }

    @Test
    public void MKT_PINTUAN_BROWSE() throws Exception {
        Activity pintuan = pintuanGoods();
        assertEquals("趣拼团", ((android.widget.TextView) pintuan.findViewById(R.id.tv_shopping_earn_group_sale_bar_title)).getText().toString());
        List<String> texts = AppRun.texts(laidOut(pintuan));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("拼团好物1", "去拼团")));
        View bar = pintuan.findViewById(R.id.ll_shopping_earn_group_sale_nav_bar);   // its title and 返回 above the goods
        assertTrue(bar.getBottom() + " " + pintuan.findViewById(R.id.fg_pintuan_goods_container).getTop(), bar.getHeight() > 0 && bar.getBottom() <= pintuan.findViewById(R.id.fg_pintuan_goods_container).getTop());
        swipePast(pintuan, "拼团好物1");
        assertStarted(PintuanGoodsInfoActivity.class, "=2", tapText(pintuan, "拼团好物2"));
        swipePast(pintuan, "拼团好物2");
        Activity info = next(tapText(pintuan, "拼团好物3"));
        texts = AppRun.texts(laidOut(info));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("拼团好物3", "¥ 12.90", "¥ 25.90")));
        AppRun.tap(info.findViewById(R.id.txv_pintuan_goods_share_rule));   // 规则说明: the rules dialog with the server's rules text
        Dialog rules = ShadowDialog.getLatestDialog();
        List<String> ruleTexts = AppRun.texts(rules.getWindow().getDecorView());
        assertTrue(ruleTexts.toString(), rules.isShowing() && ruleTexts.contains("拼团规则") && ruleTexts.toString().contains("支付成功即参团"));

        assertEquals(Arrays.asList("拼团购买", "秒杀抢购"), AppRun.texts(pintuan.findViewById(R.id.psts_pintuan_goods)));
        tapIn(pintuan.findViewById(R.id.psts_pintuan_goods), "秒杀抢购");
        texts = AppRun.texts(laidOut(pintuan));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("秒杀好物1", "秒杀好物2", "¥21.90")));
        info = next(tapText(pintuan, "秒杀好物2"));
        texts = AppRun.texts(laidOut(info));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("秒杀好物2", "秒杀价:", "¥ 6.90", "¥ 23.90")));
        assertFalse(texts.contains("正在加载..."));
    }

    @Test
    public void MKT_MEIMEIPIN_BROWSE() throws Exception {
        login();   // the member page needs a user
        Activity beauty = vipOp("美丽返");
        List<String> texts = AppRun.texts(laidOut(beauty));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("美丽返", "免费美", "好友美", "美丽返项目1", "免费美项目2", "好友美项目3")));
        Intent detail = tapText(beauty, "美丽返项目4");   // its card
        assertStarted(BeautyWholeSaleGoodsInfoActivity.class, "=4", detail);
        texts = AppRun.texts(laidOut(next(detail)));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("美丽返项目4", "丽人店7", "¥ 203.00")));
    }

    @Test
    public void REC_ONECARD_STORES() throws Exception {
        Activity onecard = nav(tabs(), RecommendStoreActivity.class);
        List<String> texts = AppRun.texts(laidOut(onecard));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("共享餐厅", "共享套餐1", "共享套餐2", "推荐门店")));
        assertStarted(RestaurantSharingInfoActivity.class, "=2", tapText(onecard, "共享套餐2"));   // its card
        RecyclerView stores = onecard.findViewById(R.id.rc_recommend_store_recycler_view);
        int at = 0;
        while (withText(laidOut(onecard), "丽人店1") == null) {   // down the stores, row by row as a user scrolls
            stores.scrollToPosition(++at);
            AppRun.idle();
        }
        stores.scrollToPosition(at + 1);
        AppRun.idle();
        texts = AppRun.texts(laidOut(onecard));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("丽人店1", "美食店2", "0.6km")));
        assertStarted(RecommendStoreDetailActivity.class, "=1", tapText(onecard, "丽人店1"));
    }

    /** A friend's order bought with my invite code earns me its rebate: the balance and its record, withdrawn from the 提现 screen. */
    @Test
    public void MKT_QUPIN_BALANCE() throws Exception {
        AppRun.startBackend();   // no rebates of other tests
        String friend = paidEarnOrder("13800000009", 3, "13800000010");
        assertTrue(AppRun.login("13800000010", "123456"));
        Activity balance = nav(tabs(), ShoppingEarnGroupBalanceActivity.class);
        View info = row(balance, R.id.rc_shopping_earn_group_balance_recycler_view, 0);
        assertTrue(AppRun.texts(info).toString(), AppRun.texts(info).containsAll(Arrays.asList("6.20", "返现余额可提现")));
        assertEquals(Arrays.asList("推荐返现", Backend.order(friend).get("paidTime").getAsString(), "+ ¥ 6.20"),
                AppRun.texts(row(balance, R.id.rc_shopping_earn_group_balance_recycler_view, 1)));
        assertStarted(ShoppingEarnGroupRecommendActivity.class, "", tap(balance, info.findViewById(R.id.ll_shopping_earn_group_balance_info_left)));
        Intent withdraw = tap(balance, info.findViewById(R.id.ll_shopping_earn_group_balance_info_right));
        assertStarted(LuckyCountActivity.class, "30", withdraw);
        LuckyCountActivity lucky = (LuckyCountActivity) next(withdraw);
        assertEquals("6.20", lucky.tvTotalCount.getText().toString());
        AppRun.tap(lucky.btnGetCash);
        assertFalse(ShadowToast.showedToast("您暂时不能提现"));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("支付宝"));   // on to the withdraw ways
        AppRun.tap(((View) withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "支付宝").getParent()).findViewById(R.id.cb_cause_item));
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        // Alipay not yet authorized: the code the verification page asks for goes to the signed-in user's mobile
        Activity sms = next(Shadows.shadowOf(lucky).getNextStartedActivity());
        assertTrue(AppRun.texts(sms).toString(), AppRun.texts(sms).contains("验证码已发送至13800000010"));
        AppRun.tap(sms.findViewById(R.id.btn_get_verification_code));
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("验证码已发送"));
        AppRun.type((TextView) sms.findViewById(R.id.et_sms_verification_code), Backend.smsCode("13800000010"));
        AppRun.tap(sms.findViewById(R.id.btn_verification));
        assertTrue(sms.isFinishing());   // verified: back to the withdrawal with its identity
        assertEquals(Activity.RESULT_OK, Shadows.shadowOf(sms).getResultCode());
        while (Shadows.shadowOf(lucky).getNextStartedActivity() != null) {   // the screens started before (the pay result)
        }
        com.alipay.sdk.app.AuthTask.setTestAuthCode("2088000000000010");   // the user agrees in the Alipay app
        Shadows.shadowOf(lucky).receiveResult(Shadows.shadowOf(lucky).getNextStartedActivityForResult().intent, Activity.RESULT_OK, Shadows.shadowOf(sms).getResultIntent());
        for (int i = 0; i < 50 && Shadows.shadowOf(lucky).peekNextStartedActivity() == null; i++) {   // the Alipay app answers on its own thread
            Thread.sleep(20);
            AppRun.idle();
        }
        // the account's real name, then the withdrawal of the whole 6.20 to it
        com.zennerel.client.ui.activity.BindWithdrawalAccountActivity bind = (com.zennerel.client.ui.activity.BindWithdrawalAccountActivity) AppRun.follow(lucky);
        AppRun.type(bind.etRealName, "孙七");
        AppRun.type(bind.etIdCard, "440101199001011234");
        AppRun.tap(bind.findViewById(R.id.btn_confirm_bind_account));
        com.zennerel.client.ui.activity.AliPayWithdrawalActivity alipay = (com.zennerel.client.ui.activity.AliPayWithdrawalActivity) AppRun.follow(bind);
        assertTrue(AppRun.texts(alipay).toString(), AppRun.texts(alipay).contains("当前余额6.20元"));
        AppRun.type(alipay.etEnterAmount, "6.2");
        AppRun.tap(alipay.toAliPatWithdrawBtn);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.showedToast("提现申请已提交"));
        JsonObject withdrawal = Backend.account("13800000010").getAsJsonArray("withdrawals").get(0).getAsJsonObject();
        assertEquals(Arrays.asList("6.20", "30"), Arrays.asList(withdrawal.get("apply_money").getAsString(), withdrawal.get("type").getAsString()));
        assertEquals("2", com.zennerel.client.app.controller.UserController.getWithdrawWay());   // Alipay's pay type remembered for the next withdrawal, not the type 30
    }

    /** My paid order with the friend who bought the same goods with my invite code; the row opens my order. */
    @Test
    public void MKT_QUPIN_REFERRALS() throws Exception {
        AppRun.startBackend();   // no orders of other tests
        String mine = paidEarnOrder("13800000010", 2, null);
        paidEarnOrder("13800000009", 2, "13800000010");
        assertTrue(AppRun.login("13800000010", "123456"));
        Activity balance = nav(tabs(), ShoppingEarnGroupBalanceActivity.class);
        Activity referrals = next(tap(balance, row(balance, R.id.rc_shopping_earn_group_balance_recycler_view, 0).findViewById(R.id.ll_shopping_earn_group_balance_info_left)));
        List<String> texts = AppRun.texts(laidOut(referrals));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("订单编号：" + mine, "返现好物2", "未申请分红", "赵六的订单", "已购买", "¥ 6.10")));
        Intent detail = tapText(referrals, "返现好物2");
        assertStarted(ShoppingEarnGroupOrderInfoActivity.class, "id=" + Backend.order(mine).get("id").getAsString(), detail);
        Activity order = next(detail);
        texts = AppRun.texts(laidOut(order));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("返现好物2", "订单编号:" + mine, "钱包支付")));
        assertTrue("no freight and no parcel: their rows hidden", !order.findViewById(R.id.tv_earn_group_order_info_freight).isShown() && !order.findViewById(R.id.tv_earn_group_order_info_expressage).isShown());
        assertFalse(texts.contains("正在加载..."));
    }

    /** The cart offers the buyer's own default address and the order goes out to it; without one, none is offered. */
    @Test
    public void MKT_QUPIN_BUY() throws Exception {
        assertTrue(AppRun.login("13800000009", "123456"));
        Activity mall = nav(tabs(), ShoppingEarnGroupGoodsActivity.class);
        swipePast(mall, "返现好物1");
        Intent goods = tapText(mall, "返现好物2");
        org.robolectric.RuntimeEnvironment.setQualifiers("w320dp-h470dp");   // the goods page on Robolectric's default screen: it scrolls to 立即购买
        Activity info = next(goods);
        Intent buy = tap(info, info.findViewById(R.id.btn_shopping_earn_group_goods_info_buy));
        org.robolectric.RuntimeEnvironment.setQualifiers("w480dp-h800dp");   // the class's phone again, as laidOut measures
        assertTrue(AppRun.texts(laidOut(info)).toString(), AppRun.texts(laidOut(info)).containsAll(Arrays.asList("返现好物2", "返现店2", "¥ 61.00")));
        Activity cart = next(buy);
        assertTrue(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).containsAll(Arrays.asList("收货人：赵六", "广东省广州市天河区天河路9号", "返现好物2")));
        Intent pay = tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay));
        assertStarted(PayOrderAty.class, "NF", pay);
        JsonObject order = Backend.order(pay.getStringExtra("order_number"));
        assertEquals(Arrays.asList("61.00", "赵六", "广东省广州市天河区天河路9号"), Arrays.asList(order.get("money").getAsString(),
                order.get("consignee").getAsString(), order.get("address").getAsString()));
        assertEquals(35, pay.getIntExtra("page_source", 0));

        assertTrue(AppRun.login("13800000008", "123456"));   // an address, but no default one
        cart = earnCart(tabs(), 2);
        assertFalse(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).contains("收货人：赵六"));
        assertNull(tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay)));
    }

    /** 返现好物{@code n} from the home's 购物赚 mall, the list swiped down to it: its page. */
    private static Activity earnGoods(MainTabAty main, int n) throws Exception {
        Activity mall = nav(main, ShoppingEarnGroupGoodsActivity.class);
        if (n > 1) {
            swipePast(mall, "返现好物1", n - 1);
        }
        return next(tapText(mall, "返现好物" + n));
    }

    /** Its cart, from its page's buy button. */
    private static Activity earnCart(MainTabAty main, int n) throws Exception {
        Activity info = earnGoods(main, n);
        return next(tap(info, info.findViewById(R.id.btn_shopping_earn_group_goods_info_buy)));
    }

    /** {@code mobile} buys earn-group goods {@code id} (with a member's invite code, or none) and pays from the balance; its order number. */
    private static String paidEarnOrder(String mobile, int id, String inviteCode) throws Exception {
        assertTrue(AppRun.login(mobile, "123456"));
        Activity cart = earnCart(tabs(), id);
        if (inviteCode != null) {
            AppRun.type((EditText) cart.findViewById(R.id.et_shopping_earn_group_invite_code), inviteCode);
        }
        PayOrderAty pay = (PayOrderAty) next(tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay)));
        payFromBalance(pay);
        assertEquals("1", Backend.order(pay.mOrderNumber).get("status").getAsString());
        return pay.mOrderNumber;
    }

    /** The cashier's balance way, with the payment password. */
    private static void payFromBalance(PayOrderAty pay) {
        AppRun.tap(((core.base.views.grid.GridLayoutList) pay.findViewById(R.id.pay_order_GlPayWay)).itemViews.get(0));
        AppRun.tap(pay.findViewById(R.id.pay_order_TvToPay));
        AppRun.type(((core.base.views.password.PayPasswordView) pay.mddPayDialog.findViewById(R.id.password_view)).editText, "123456");
    }

    /** The unpaid order is listed under its status, opens, and is deleted after the confirm. */
    @Test
    public void MKT_QUPIN_ORDERS() throws Exception {
        assertTrue(AppRun.login("13800000009", "123456"));
        MainTabAty main = tabs();
        Activity cart = earnCart(main, 3);
        String orderNo = tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay)).getStringExtra("order_number");
        Activity orders = nav(main, ShoppingEarnGroupOrderRootActivity.class);
        List<String> texts = AppRun.texts(laidOut(orders));
        // listed under 全部 and 待支付 (unpaid), not under 待使用 or 已完成
        assertEquals(texts.toString(), 2, java.util.Collections.frequency(texts, "返现好物3"));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待支付", "¥ 62.00", "删除订单", "去支付")));
        assertStarted(ShoppingEarnGroupOrderInfoActivity.class, "id=" + Backend.order(orderNo).get("id").getAsString(), tapText(orders, "返现好物3"));

        View row = withText(laidOut(orders), "返现好物3");
        while (row.findViewById(R.id.btn_shopping_earn_group_order_delete) == null) {
            row = (View) row.getParent();
        }
        AppRun.tap(row.findViewById(R.id.btn_shopping_earn_group_order_delete));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("订单编号为: (" + orderNo + ")"));
        AppRun.tap(confirm.findViewById(R.id.dialog_common_TvRight));
        assertTrue(ShadowToast.showedToast("删除成功"));
        assertNull(Backend.order(orderNo));
        assertEquals(1, java.util.Collections.frequency(AppRun.texts(laidOut(orders)), "返现好物3"));   // gone from the list it was deleted in
    }

    /** Unpaid: pay from the detail. Paid: the pay way, the team, the redemption code and the dividend queue. */
    @Test
    public void MKT_QUPIN_ORDER_DETAIL() throws Exception {
        assertTrue(AppRun.login("13800000009", "123456"));
        MainTabAty main = tabs();
        Activity cart = earnCart(main, 5);
        String orderNo = tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay)).getStringExtra("order_number");
        Intent opened = tapText(nav(main, ShoppingEarnGroupOrderRootActivity.class), "返现好物5");
        Activity detail = next(opened);
        List<String> texts = AppRun.texts(laidOut(detail));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("返现好物5", "订单编号:" + orderNo, "¥64.00", "待支付", "未支付")));
        Intent pay = tapText(detail, "立即支付");
        assertStarted(PayOrderAty.class, orderNo, pay);
        assertEquals(35, pay.getIntExtra("page_source", 0));
        payFromBalance((PayOrderAty) next(pay));

        ShoppingEarnGroupOrderInfoActivity paid = (ShoppingEarnGroupOrderInfoActivity) next(opened);
        texts = AppRun.texts(laidOut(paid));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("待使用", "钱包支付", "拼团状态", "查看核销码", "分享", "进入加权分红", "申请加权分红")));
        assertFalse(texts.contains("未支付"));
        assertEquals(7, paid.rcvEarnGroupTeamRecycleView.getAdapter().getItemCount());
        AppRun.tap(paid.btnEarnGroupOrderLeftOp);
        android.widget.PopupWindow voucher = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(AppRun.texts(voucher.getContentView()).contains("核销码: " + Backend.order(orderNo).get("voucher_code").getAsString()));
        TextView close = voucher.getContentView().findViewById(R.id.tv_op_delete);
        assertEquals("关闭", close.getText().toString());   // it only closes the code (no 删除订单)
        AppRun.tap(close);
        assertFalse(voucher.isShowing());
        AppRun.tap(paid.findViewById(R.id.ll_earn_group_order_info_rule));
        assertTrue(AppRun.texts(ShadowDialog.getLatestDialog().getWindow().getDecorView()).contains("分红规则"));
        tapIn(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "我知道了");
        AppRun.tap(paid.btnEarnGroupOrderInfoOpInQueue);
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvRight));
        assertTrue(ShadowToast.showedToast("已申请加权分红"));
        assertEquals("分红状况", paid.btnEarnGroupOrderInfoOpInQueue.getText().toString());
    }

    @Test
    public void MKT_SUBSCRIBE() throws Exception {
        login();
        Activity subscribe = nav(tabs(), SubscribeRootActivity.class);
        AppRun.tap(subscribe.findViewById(R.id.rl_title_bar_subscribe_industry));   // 主营行业: 美食
        tapIn(Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView(), "美食");
        assertOneIndustry("美食店", "丽人店", rows(subscribe, R.id.rcv_subscribe_store_recyclerView));
        View row = row(subscribe, R.id.rcv_subscribe_store_recyclerView, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("美食店2", "天河区 | 丽人免单/美食免单", "0.6km")));
        Intent detail = tap(subscribe, row);
        assertStarted(RecommendStoreDetailActivity.class, "=2", detail);
        // booking: the industry (second of the store's), today, confirm; the result shows the code
        RecommendStoreDetailActivity store = (RecommendStoreDetailActivity) next(detail);
        assertEquals(View.VISIBLE, store.rlSubscribeIndustry.getVisibility());
        AppRun.tap(store.findViewById(R.id.tv_subscribe_industry));
        assertEquals("丽人免单", store.industryNameTextView.getText().toString());
        AppRun.tap(store.findViewById(R.id.rl_op_subscribe_industry));
        AppRun.tap(store.opDrawerPop.contentView.findViewById(R.id.ll_op_2));
        assertEquals("美食免单", store.industryNameTextView.getText().toString());
        AppRun.tap(store.findViewById(R.id.tv_op_sure));
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(confirm.getWindow().getDecorView()).contains("您是否确定预约 美食免单 ?"));
        AppRun.tap(confirm.findViewById(R.id.dialog_common_TvRight));
        Activity result = next(started(store));
        JsonObject appt = Backend.order(Backend.lastOrder());
        assertEquals("2", appt.get("type").getAsString());
        assertTrue(AppRun.texts(result).toString(), AppRun.texts(result).containsAll(Arrays.asList(appt.get("code").getAsString(), "(预约时间:" + java.time.LocalDate.now() + ")")));
    }

    /** The invite code is checked as typed: an unknown one blocks the order, a member's mobile goes on it. */
    @Test
    public void QUPIN_INVITE_CODE() throws Exception {
        assertTrue(AppRun.login("13800000009", "123456"));
        Activity cart = earnCart(tabs(), 4);
        EditText code = cart.findViewById(R.id.et_shopping_earn_group_invite_code);
        AppRun.type(code, "13900009999");
        assertTrue(ShadowToast.showedToast("邀请码不存在"));
        assertNull(tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay)));
        assertTrue(ShadowToast.showedToast("邀请码有误"));

        AppRun.type(code, "13800000000");
        assertTrue(ShadowToast.showedToast("验证成功"));
        Intent pay = tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay));
        assertEquals("13800000000", Backend.order(pay.getStringExtra("order_number")).get("invite_code").getAsString());

        AppRun.type(code, "1380000");   // shorter, not checked again: the old verified code is not ordered with it
        Intent stale = tap(cart, cart.findViewById(R.id.btn_shopping_earn_group_op_pay));
        assertNull(stale == null ? "" : "ordered with invite code " + Backend.order(stale.getStringExtra("order_number")).get("invite_code"), stale);
        assertEquals("邀请码有误", ShadowToast.getTextOfLatestToast());
    }

    // ---- 5G park: guide, identity, gifts (s2-g8a)

    /** Not a 5G member: share answers the tip instead of the share sheet (a member's share: MKT_5G_IDENTITY). */
    @Test
    public void MKT_5G_GUIDE() throws Exception {
        AppRun.startBackend();   // not a 5G member, whatever other tests bought
        assertTrue(AppRun.login("13800000008", "123456"));
        MainTabAty main = tabs();
        View first = laidOut(nav(main, com.zennerel.client.market.fifthGeneration.activity.FifthGenGuideActivity.class));   // the first visit stores the page's pictures
        View firstShare = first.findViewById(R.id.imgv_fifth_generation_share_op);   // they come after the footer row: its share button shows all the same
        assertTrue("share button not shown on the first visit", firstShare != null && firstShare.isShown());
        AppRun.tap(firstShare);
        Dialog firstTip = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(firstTip.getWindow().getDecorView()).contains("成为5G体验官后才能继续分享"));
        AppRun.tap(firstTip.findViewById(R.id.dialog_common_TvRight));
        View guide = laidOut(nav(main, com.zennerel.client.market.fifthGeneration.activity.FifthGenGuideActivity.class));
        assertEquals("5G乐园", ((TextView) guide.findViewById(R.id.txv_fifth_gen_ad_desc)).getText().toString());
        AppRun.tap(guide.findViewById(R.id.imgv_fifth_generation_share_op));
        Dialog tip = ShadowDialog.getLatestDialog();
        assertTrue(AppRun.texts(tip.getWindow().getDecorView()).containsAll(Arrays.asList("成为5G体验官后才能继续分享", "成为5G体验官", "知道了")));
        AppRun.tap(tip.findViewById(R.id.dialog_common_TvRight));
        assertFalse(tip.isShowing());
    }

    /** Bought from the guide's tip and paid from the balance: back on the identity page, the member's card, invite code and rights; a member shares. */
    @Test
    public void MKT_5G_IDENTITY() throws Exception {
        AppRun.startBackend();   // not a 5G member yet, whatever other tests bought
        login();
        MainTabAty main = tabs();
        Activity identity = become5gMember(main);
        assertEquals("99.00", Backend.order(Backend.lastOrder()).get("money").getAsString());
        assertEquals("401.00", Backend.userBalance("13800000000"));
        View vip = row(identity, R.id.rc_fifth_gen_identify_recycler_view, 1);
        assertTrue(AppRun.texts(vip).toString(), AppRun.texts(vip).containsAll(Arrays.asList("5G体验官", "测试用户", "邀请码: 13800000000")));
        View rights = row(identity, R.id.rc_fifth_gen_identify_recycler_view, 7);
        assertTrue(AppRun.texts(rights).toString(), AppRun.texts(rights).containsAll(Arrays.asList("美丽返", "金币商城")));
        tap(identity, vip.findViewById(R.id.tv_fifth_gen_identify_copy));
        assertTrue(ShadowToast.showedToast("邀请码已复制到粘贴板"));
        android.content.ClipboardManager clipboard = (android.content.ClipboardManager) identity.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("13800000000", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        Activity guide = nav(main, com.zennerel.client.market.fifthGeneration.activity.FifthGenGuideActivity.class);   // a member shares
        AppRun.tap(laidOut(guide).findViewById(R.id.imgv_fifth_generation_share_op));
        AppRun.tap(com.zennerel.client.ui.dialog.SharePop.sharePopupWindow.getContentView().findViewById(R.id.pop_share_LlWeChat));
        assertTrue(ShadowToast.showedToast("分享被取消"));
    }

    /**
     * The user logged in, not yet a member, opens the identity page from the 5G guide's tip, buys it and pays from
     * the balance; the success page's 返回 brings the identity page back to the front, now a member's.
     */
    private static Activity become5gMember(MainTabAty main) throws Exception {
        nav(main, com.zennerel.client.market.fifthGeneration.activity.FifthGenGuideActivity.class);   // the first visit stores the page's pictures
        Activity guide = nav(main, com.zennerel.client.market.fifthGeneration.activity.FifthGenGuideActivity.class);
        AppRun.tap(laidOut(guide).findViewById(R.id.imgv_fifth_generation_share_op));
        AppRun.tap(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_common_TvLeft));   // 成为5G体验官
        Intent opened = started(guide);
        assertStarted(com.zennerel.client.market.fifthGeneration.activity.FifthGenerationIdentifyActivity.class, "", opened);
        org.robolectric.android.controller.ActivityController<com.zennerel.client.market.fifthGeneration.activity.FifthGenerationIdentifyActivity> page =
                org.robolectric.Robolectric.buildActivity(com.zennerel.client.market.fifthGeneration.activity.FifthGenerationIdentifyActivity.class, opened).setup();
        AppRun.idle();
        Activity identity = page.get();
        Intent buy = tap(identity, row(identity, R.id.rc_fifth_gen_identify_recycler_view, 2).findViewById(R.id.btn_fifth_generation_op_sales));
        assertStarted(PayOrderAty.class, "FG", buy);
        page.pause().stop();   // covered by the cashier
        PayOrderAty pay = (PayOrderAty) next(buy);
        payFromBalance(pay);
        Activity succeed = AppRun.follow(pay);
        AppRun.tap(succeed.findViewById(R.id.txv_left));   // 返回
        assertTrue(succeed.isFinishing());
        page.restart().resume();   // in front again: it reloads
        AppRun.idle();
        return identity;
    }

    /** A fan's paid 美丽返 order earns me its share: the identity page's balance, and from its rights the earnings; a filter (a right) lists only that right's earnings. */
    @Test
    public void MKT_5G_EARN() throws Exception {
        AppRun.startBackend();   // no orders of other tests
        assertTrue(AppRun.login("13800000009", "123456"));   // 孙七 invited 赵六
        Activity info = next(tapText(vipOp("美丽返"), "美丽返项目1"));
        Activity cart = next(tap(info, info.findViewById(R.id.btn_beauty_op_right)));
        PayOrderAty pay = (PayOrderAty) next(tap(cart, cart.findViewById(R.id.btn_generate_order)));
        Backend.markPaid(pay.mOrderNumber);   // WeChat Pay's notice: 200.00
        assertTrue(AppRun.login("13800000010", "123456"));
        Activity identity = become5gMember(tabs());
        View balance = row(identity, R.id.rc_fifth_gen_identify_recycler_view, 4);
        assertTrue(AppRun.texts(balance).toString(), AppRun.texts(balance).contains("20.00"));   // a tenth of it
        assertEquals("余额", AppRun.texts(balance).get(AppRun.texts(balance).indexOf("20.00") + 1));   // member.balance, captioned
        RecyclerView rows = identity.findViewById(R.id.rc_fifth_gen_identify_recycler_view);
        rows.scrollToPosition(7);   // down to the rights
        Activity earn = next(tapText(identity, "查看收益"));
        assertEquals(FifthGenMineEarnActivity.class, earn.getClass());
        List<String> texts = AppRun.texts(laidOut(earn));
        assertEquals(texts.toString(), 3, java.util.Collections.frequency(texts, "20.00"));   // total, today's, the record
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("美丽返收益", Backend.order(pay.mOrderNumber).get("paidTime").getAsString().substring(0, 16))));
        tapText(earn, "筛选");
        android.widget.PopupWindow filter = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        tapIn(filter.getContentView(), "金币商城");
        texts = AppRun.texts(laidOut(earn));
        assertTrue(texts.toString(), texts.contains("金币商城"));
        assertFalse(texts.toString(), texts.contains("美丽返收益"));
    }

    /** Whom I invited and whom they invited, each tab by whether the fan is a 5G member. */
    @Test
    public void MKT_5G_FANS() throws Exception {
        AppRun.startBackend();   // no 5G members of other tests
        assertTrue(AppRun.login("13800000012", "123456"));   // 粉丝乙, whom 粉丝甲 invited, whom 孙七 invited (as 赵六)
        become5gMember(tabs());
        assertTrue(AppRun.login("13800000010", "123456"));
        Activity identity = become5gMember(tabs());
        List<String> counts = AppRun.texts((View) withId(identity, R.id.rc_fifth_gen_identify_recycler_view, R.id.txv_fifth_gen_fans_left).getParent());
        assertEquals(counts.toString(), "粉丝总数", counts.get(1));   // fans_gen_total, captioned
        Activity fans = next(tap(identity, withId(identity, R.id.rc_fifth_gen_identify_recycler_view, R.id.imgv_fifth_gen_identify_more)));
        assertEquals(FifthGenMineFansActivity.class, fans.getClass());
        List<String> texts = AppRun.texts(laidOut(fans));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("全部粉丝", "普通粉丝", "VIP会员", "粉丝甲(一级粉丝)", "13800000011", "粉丝乙(二级粉丝)", "13800000012", "赵六(一级粉丝)")));
        assertFalse(texts.toString(), texts.contains("粉丝1(一级粉丝)"));
        com.zennerel.client.market.fifthGeneration.fragment.FifthGenMineFansFragment tabs = null;
        for (android.support.v4.app.Fragment f : ((android.support.v4.app.FragmentActivity) fans).getSupportFragmentManager().getFragments()) {
            if (f instanceof com.zennerel.client.market.fifthGeneration.fragment.FifthGenMineFansFragment) {
                tabs = (com.zennerel.client.market.fifthGeneration.fragment.FifthGenMineFansFragment) f;
            }
        }
        tapText(fans, "VIP会员");
        assertEquals(2, tabs.svpFifthGenMineFansChildContent.getCurrentItem());
        texts = AppRun.texts(tabs.childFragmentList.get(2).getView());
        assertTrue(texts.toString(), texts.contains("粉丝乙(二级粉丝)"));
        assertFalse(texts.toString(), texts.contains("粉丝甲(一级粉丝)"));
        tapText(fans, "普通粉丝");
        texts = AppRun.texts(tabs.childFragmentList.get(1).getView());
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("粉丝甲(一级粉丝)", "赵六(一级粉丝)")));
        assertFalse(texts.toString(), texts.contains("粉丝乙(二级粉丝)"));
    }

    /** The view of id {@code id} in the first row of a list that holds one, the rows scrolled through as a user scrolls. */
    private static View withId(Activity activity, int listId, int id) {
        RecyclerView list = activity.findViewById(listId);
        for (int i = 0; ; i++) {
            list.scrollToPosition(i);
            org.robolectric.shadows.ShadowLooper.idleMainLooper();
            View found = list.findViewHolderForAdapterPosition(i).itemView.findViewById(id);
            if (found != null) {
                return found;
            }
        }
    }

    /** A member's gift list: the 更新 button of the identity page's member card. */
    private static Activity gifts(Activity identity) throws Exception {
        return next(tap(identity, row(identity, R.id.rc_fifth_gen_identify_recycler_view, 1).findViewById(R.id.imgv_fifth_gen_identify_vip_update)));
    }

    /** A member claims a gift to the address chosen; without one the claim is refused. */
    @Test
    public void MKT_5G_GIFT() throws Exception {
        AppRun.startBackend();   // not a 5G member yet, whatever other tests bought
        assertTrue(AppRun.login("13800000008", "123456"));   // one address, not the default
        Activity gifts = gifts(become5gMember(tabs()));
        assertTrue(AppRun.texts(laidOut(gifts)).toString(), AppRun.texts(laidOut(gifts)).containsAll(Arrays.asList("5G体验卡", "5G礼包")));
        Activity cart = next(tapText(gifts, "5G体验卡"));
        assertTrue(AppRun.texts(laidOut(cart)).contains("5G体验卡"));

        String before = Backend.lastOrder();
        AppRun.tap(cart.findViewById(R.id.btn_fifth_generation_gift_op_submit));
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        assertNull(started(cart));
        assertTrue(ShadowToast.showedToast("亲，请选择收货地址~"));
        assertEquals(before, Backend.lastOrder());

        Intent choose = tap(cart, cart.findViewById(R.id.ll_fifth_generation_gift_address_content));
        Activity select = next(choose);
        AppRun.tap(row(select, R.id.rv_item, 0));
        Shadows.shadowOf(cart).receiveResult(choose, Activity.RESULT_OK, Shadows.shadowOf(select).getResultIntent());
        assertTrue(AppRun.texts(laidOut(cart)).toString(), AppRun.texts(laidOut(cart)).containsAll(Arrays.asList("收货人：王五", "广东省广州市天河区天河路8号")));
        Activity succeed = next(tap(cart, cart.findViewById(R.id.btn_fifth_generation_gift_op_submit)));
        com.google.gson.JsonObject claim = Backend.order(Backend.lastOrder());
        assertEquals(Arrays.asList("5G体验卡", "王五", "天河路8号", "1"), Arrays.asList(claim.get("name").getAsString(),
                claim.get("consignee").getAsString(), claim.get("address").getAsString(), claim.get("status").getAsString()));
        AppRun.tap(succeed.findViewById(R.id.txv_gift_info_op));
        assertStarted(com.zennerel.client.market.fifthGeneration.activity.FifthGenerationGiftOrderActivity.class, "", started(succeed));
    }

    /** A free gift and one with postage (to the cashier), both listed in 我的领取 with their state; one opens its details. */
    @Test
    public void MKT_5G_GIFT_ORDERS() throws Exception {
        AppRun.startBackend();   // not a 5G member yet, whatever other tests bought
        assertTrue(AppRun.login("13800000009", "123456"));   // a default address
        Activity gifts = gifts(become5gMember(tabs()));
        Activity free = next(tapText(gifts, "5G流量卡"));
        tap(free, free.findViewById(R.id.btn_fifth_generation_gift_op_submit));
        Activity postage = next(tapText(gifts, "5G礼包"));
        Intent pay = tap(postage, postage.findViewById(R.id.btn_fifth_generation_gift_op_submit));
        assertStarted(PayOrderAty.class, "GF", pay);
        assertEquals("10.00", Backend.order(pay.getStringExtra("order_number")).get("money").getAsString());
        assertEquals(37, pay.getIntExtra("page_source", 0));

        Activity claims = next(tap(gifts, gifts.findViewById(R.id.btn_fifth_generation_gift_op)));
        List<String> texts = AppRun.texts(laidOut(claims));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("5G流量卡", "包邮", "待发货", "5G礼包", "运费10.00元", "待支付")));
        Activity detail = next(tapText(claims, "5G礼包"));
        texts = AppRun.texts(laidOut(detail));
        assertTrue(texts.toString(), texts.containsAll(Arrays.asList("5G礼包", "收货人：赵六", "13800000009", "天河路9号")));
    }
}
