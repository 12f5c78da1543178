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
import com.zennerel.client.market.gold.activity.GoldGoodsActivity;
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
}
