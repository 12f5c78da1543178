/*
 * Robolectric tests that pin down the base library's rules: money, phone and number formatting,
 * preferences read back through a second instance, MD5 hex digests, time formatting from seconds,
 * and the permission helper's three outcomes. The time test fixes the default zone and restores it
 * afterwards. The permission test finds the helper's fragment by its tag once the main looper has
 * run, then feeds that fragment the user's answer directly.
 */
package core.base;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TimeZone;

import core.base.security.MD5;
import core.base.time.ABTimeUtil;
import core.base.utils.ABPrefsUtil;
import core.base.utils.ABTextUtil;
import core.base.utils.permission.PermissionHelper;

/** The rules of the base library that the app's screens rest on. */
@RunWith(RobolectricTestRunner.class)
public class CoreBaseRulesTest {

    @Test
    public void textAndMoneyFormatting() {
        assertEquals("12.50", ABTextUtil.formatMoney("12.5"));
        // Amounts keep two decimals, rounding at the third place (3.456 becomes 3.46). Empty or
        // non-numeric text such as 面议 comes back unchanged.
        assertEquals("3.46", ABTextUtil.formatMoney("3.456"));
        assertEquals("", ABTextUtil.formatMoney(""));
        assertEquals("面议", ABTextUtil.formatMoney("面议"));
        // The middle four of eleven digits are masked. The seven-digit input on the next line has
        // no such form and comes back as it is.
        assertEquals("138****5678", ABTextUtil.formatPhone("13812345678"));
        assertEquals("1381234", ABTextUtil.formatPhone("1381234"));
        assertTrue(ABTextUtil.isMobile("13812345678"));
        assertFalse(ABTextUtil.isMobile("2381234567"));
        // From the start, a space goes in after every 4 characters, so 16 digits become four
        // groups.
        assertEquals("6222 0202 1234 5678", ABTextUtil.insertSeparator("6222020212345678", 4, 4, " "));
        // 1.26 shown with one decimal is 1.3.
        assertEquals("1.3", ABTextUtil.formatFloat(1.26f));
    }

    @Test
    public void preferencesRoundTrip() {
        ABPrefsUtil.init(RuntimeEnvironment.getApplication(), "core_test", 0);
        ABPrefsUtil prefs = ABPrefsUtil.getInstance();
        prefs.putString("city", "广州市");
        prefs.putStringList(Arrays.asList("a", "b"), "history");
        // A separate instance over the same name and mode must read what the singleton wrote.
        ABPrefsUtil again = new ABPrefsUtil(RuntimeEnvironment.getApplication(), "core_test", 0);
        assertEquals("广州市", again.getString("city", null));
        assertEquals(new ArrayList<>(Arrays.asList("a", "b")), again.getStringList("history"));
        // A key never written gives an empty list, not null.
        assertTrue(again.getStringList("none").isEmpty());
    }

    @Test
    public void md5IsTheHexDigest() {
        assertEquals("e10adc3949ba59abbe56e057f20f883e", MD5.encode("123456"));
    }

    @Test
    public void timeFormatting() {
        TimeZone zone = TimeZone.getDefault();
        // UTC makes the expected strings independent of the machine's zone. The finally block
        // restores the old zone so later tests are unaffected.
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        try {
            // Inputs are seconds: 86400 s is one day past the epoch and 3600 s is one hour, hence
            // 01:00.
            assertEquals("1970-01-02", ABTimeUtil.longToDate(86400L));   // seconds, as the server's times
            assertEquals("1970-01-01 01:00", ABTimeUtil.formatTime(3600L, "yyyy-MM-dd HH:mm"));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void permissionHelperBranches() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Slot 0 counts successes and slot 1 failures. An array lets the anonymous listener change
        // them.
        final int[] answers = new int[2];
        PermissionHelper.PermissionListener listener = new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                answers[0]++;
            }

            @Override
            public void onFailure() {
                answers[1]++;
            }
        };
        // held already: answered at once
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // The permission is already granted, so success is reported without asking.
        PermissionHelper.requestPermissions(activity, listener, "tip", Manifest.permission.CAMERA);
        assertEquals(1, answers[0]);

        // not held: the user is asked, a refusal shows the tip and fails
        PermissionHelper.requestPermissions(activity, listener, "请开启定位权限", Manifest.permission.ACCESS_FINE_LOCATION);
        // Running the main looper lets the asking fragment be added, so the lookup by tag finds
        // it.
        ShadowLooper.idleMainLooper();
        PermissionHelper.PermissionFragment asking = (PermissionHelper.PermissionFragment)
                activity.getFragmentManager().findFragmentByTag(PermissionHelper.FRAGMENT_TAG);
        // Calling the fragment's result callback with the helper's own request code delivers a
        // refusal.
        asking.onRequestPermissionsResult(PermissionHelper.PermissionFragment.REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new int[]{PackageManager.PERMISSION_DENIED});
        assertEquals(1, answers[1]);
        // The refusal shows the tip passed in as a toast.
        assertTrue(ShadowToast.showedToast("请开启定位权限"));

        // a grant on asking succeeds
        PermissionHelper.requestPermissions(activity, listener, "tip", Manifest.permission.ACCESS_COARSE_LOCATION);
        ShadowLooper.idleMainLooper();
        asking = (PermissionHelper.PermissionFragment) activity.getFragmentManager().findFragmentByTag(PermissionHelper.FRAGMENT_TAG);
        asking.onRequestPermissionsResult(PermissionHelper.PermissionFragment.REQUEST_CODE,
                new String[]{Manifest.permission.ACCESS_COARSE_LOCATION}, new int[]{PackageManager.PERMISSION_GRANTED});
        // The grant brings the success count from 1 to 2.
        assertEquals(2, answers[0]);
    }
}
