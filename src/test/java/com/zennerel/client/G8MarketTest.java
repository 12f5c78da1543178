package com.zennerel.client;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.zennerel.client.app.controller.LoginController;
import com.zennerel.client.market.beauty.activity.BeautyStoreActivity;
import com.zennerel.client.model.SerializableMap;
import com.zennerel.client.market.delicious.DeliciousActivity;
import com.zennerel.client.market.gold.activity.GoldGoodsActivity;
import com.zennerel.client.market.groceries.activity.GroceriesActivity;
import com.zennerel.client.market.store.StoreFiltrateActivity;
import com.zennerel.client.ui.activity.BaiYeBargainGoodsDetailActivity;
import com.zennerel.client.ui.activity.BaiYePintuanGoodsDetailActivity;
import com.zennerel.client.ui.activity.RecommendStoreDetailActivity;
import com.zennerel.client.ui.activity.usermodule.LoginAty;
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

import java.util.Arrays;
import java.util.LinkedHashMap;

import backend.Backend;

/** G8: market. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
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

    /** Logs the seed user in through the login screen's own call. */
    private static void login() {
        Activity login = AppRun.open(LoginAty.class, new Intent(RuntimeEnvironment.getApplication(), LoginAty.class));
        ((EditText) login.findViewById(R.id.login_EtPhone)).setText("13800000000");
        ((EditText) login.findViewById(R.id.login_EtPwd)).setText("123456");
        login.findViewById(R.id.login_BtnLogin).performClick();
        AppRun.idle();
        assertTrue("logged in", LoginController.isLogin());
    }

    private static <T extends Activity> T open(Class<T> cls) {
        return AppRun.open(cls, new Intent(RuntimeEnvironment.getApplication(), cls));
    }

    /** The intent a server op-item opens a screen with: its params as the ACTIVITY_EXTRA_PARA map. */
    private static Intent configured(Class<?> cls, String... params) {
        LinkedHashMap<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < params.length; i += 2) {
            map.put(params[i], params[i + 1]);
        }
        SerializableMap extra = new SerializableMap();
        extra.setMap(map);
        return new Intent(RuntimeEnvironment.getApplication(), cls).putExtra("ACTIVITY_EXTRA_PARA", extra);
    }

    /** Row {@code pos} of a list, bound by its own adapter. */
    @SuppressWarnings("unchecked")
    private static View row(Activity activity, int listId, int pos) {
        RecyclerView list = activity.findViewById(listId);
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = list.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(pos));
        adapter.bindViewHolder(holder, pos);
        return holder.itemView;
    }

    @Test
    public void MKT_GOLD() throws Exception {
        Activity gold = open(GoldGoodsActivity.class);
        View row = row(gold, R.id.rc_gold_goods_recycler_view, 0);
        assertEquals(Arrays.asList("黄金饰品1", "301.00", "黄金饰品2", "302.00", "销售10", "销售20"), AppRun.texts(row));
        row.findViewById(R.id.cv_gold_goods_right).performClick();
        Intent web = Shadows.shadowOf(gold).getNextStartedActivity();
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
        row.performClick();
        AppRun.idle();
        return Shadows.shadowOf(from).getNextStartedActivity();
    }

    private static void assertStarted(Class<?> cls, String extra, Intent intent) {
        assertEquals(cls.getName(), intent.getComponent().getClassName());
        assertTrue(intent.getExtras().toString(), intent.getExtras().toString().contains(extra));
    }

    @Test
    public void MKT_BAIYE() throws Exception {
        Activity baiye = open(GroceriesActivity.class);
        View row = row(baiye, R.id.rc_groceries_recycler_view, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).containsAll(Arrays.asList("百业好物1", "百业店1", "百业好物2")));
        assertStarted(BaiYeBargainGoodsDetailActivity.class, "=1", tap(baiye, row.findViewById(R.id.cv_groceries_left)));
        assertStarted(BaiYePintuanGoodsDetailActivity.class, "=2", tap(baiye, row.findViewById(R.id.cv_groceries_right)));
    }

    @Test
    public void MKT_FOOD_STORES() throws Exception {
        Activity food = open(DeliciousActivity.class);
        View row = row(food, R.id.rcv_delicious_recyclerView, 1);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("美食店2"));
        assertStarted(RecommendStoreDetailActivity.class, "=2", tap(food, row));
    }

    @Test
    public void MKT_BEAUTY_STORES() throws Exception {
        Activity beauty = open(BeautyStoreActivity.class);
        View row = row(beauty, R.id.rc_beauty_store_recycler_view, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("丽人店1"));
        assertStarted(RecommendStoreDetailActivity.class, "=1", tap(beauty, row));
    }

    @Test
    public void MKT_STORE_FILTER() throws Exception {
        Activity stores = AppRun.open(StoreFiltrateActivity.class, configured(StoreFiltrateActivity.class, "extra_industry_type", "2"));
        RecyclerView list = stores.findViewById(R.id.rcv_store_filtrate_recyclerView);
        assertEquals(7, list.getAdapter().getItemCount());
        View row = row(stores, R.id.rcv_store_filtrate_recyclerView, 0);
        assertTrue(AppRun.texts(row).toString(), AppRun.texts(row).contains("美食店2"));
        assertStarted(RecommendStoreDetailActivity.class, "=2", tap(stores, row));
    }
}
