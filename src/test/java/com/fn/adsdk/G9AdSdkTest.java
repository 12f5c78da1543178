/*
 * Exercises the ad SDK under Robolectric, making the calls an app makes: init, native, full-screen
 * video and feed ads, mediation and bidding, capping, rendering, downloads with their
 * notifications, and device ids. Before each test, init registers the application with app id
 * app1. Many tests start work off the main thread and then call await, which idles the main looper
 * and polls until a condition holds. Tests that need the network call serve, which starts a
 * loopback HTTP server; stop shuts it down after each test. Several singletons are reset by
 * nulling their instance field, so the next getInstance has to read saved state.
 */
package com.fn.adsdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.support.v4.app.FragmentActivity;
import android.telephony.TelephonyManager;
import android.util.Base64;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.fn.adsdk.ad.AdEventListener;
import com.fn.adsdk.aidl.AbstractDownloadListener;
import com.fn.adsdk.cache.CacheHelper;
import com.fn.adsdk.cache.EventReporter;
import com.fn.adsdk.capping.CapRecordManager;
import com.fn.adsdk.capping.LoadCapManager;
import com.fn.adsdk.capping.PacingManager;
import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.common.listener.FNativeAdListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.config.AdConfig;
import com.fn.adsdk.config.AdConfigManager;
import com.fn.adsdk.core.Constants;
import com.fn.adsdk.core.DownloadModelRegistry;
import com.fn.adsdk.core.MainThreadExecutor;
import com.fn.adsdk.device.DeviceInfo;
import com.fn.adsdk.display.AdOffer;
import com.fn.adsdk.display.NativeAdController;
import com.fn.adsdk.display.SplashAdController;
import com.fn.adsdk.download.DownloadCompletionHandler;
import com.fn.adsdk.download.DownloadManager2;
import com.fn.adsdk.downloadbridge.DownloadAdapter;
import com.fn.adsdk.entity.NativeDownloadModel;
import com.fn.adsdk.exception.DownloadException;
import com.fn.adsdk.feed.FNContentPage;
import com.fn.adsdk.feed.FNEntryElement;
import com.fn.adsdk.feed.FNFeedAds;
import com.fn.adsdk.feed.FNFeedClickListener;
import com.fn.adsdk.feed.FNFeedEntryListener;
import com.fn.adsdk.feed.FNFeedPageListener;
import com.fn.adsdk.feed.FNFeedVideoListener;
import com.fn.adsdk.floatad.BidCache;
import com.fn.adsdk.floatad.PlacementReportRequest;
import com.fn.adsdk.floatad.TimedAdLoader;
import com.fn.adsdk.frequency.FrequencyManager;
import com.fn.adsdk.identity.SdkProvider;
import com.fn.adsdk.loader.AdCacheManager;
import com.fn.adsdk.loader.AdLoadListener;
import com.fn.adsdk.loader.AdRequestManager;
import com.fn.adsdk.loader.AdSlot;
import com.fn.adsdk.loader.BaseRequest;
import com.fn.adsdk.loader.Bid;
import com.fn.adsdk.loader.UnitCache;
import com.fn.adsdk.model.ChunkInfo;
import com.fn.adsdk.model.DownloadChunk;
import com.fn.adsdk.model.DownloadInfo;
import com.fn.adsdk.model2.AdRequest;
import com.fn.adsdk.notification.AppNotification;
import com.fn.adsdk.parallel.Ads;
import com.fn.adsdk.parallel.FNative;
import com.fn.adsdk.parallel.R;
import com.fn.adsdk.parallel.component.FNDrawInfoRender;
import com.fn.adsdk.parallel.component.FNativeAd;
import com.fn.adsdk.parallel.component.FNativeAdView;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;
import com.fn.adsdk.parallel.listener.FNativeEventListener;
import com.fn.adsdk.parallel.preload.FNPreFullVideoAd;
import com.fn.adsdk.request.BaseAdRequest;
import com.fn.adsdk.request.OfferAdRequest;
import com.ss.android.socialbase.downloader.downloader.RemoteDownloadService;
import com.ss.android.socialbase.downloader.impls.DownloadServiceWrapper;
import com.ss.android.socialbase.downloader.impls.DownloaderWrapper;
import com.ss.android.socialbase.downloader.impls.RetryIntervalArray;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.zennerel.client.AppRun;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

/** G9: the ad SDK's own public calls, as a caller makes them. */
@RunWith(RobolectricTestRunner.class)
public class G9AdSdkTest {

    /**
     * The Robolectric application, fetched again before each test and passed to every SDK call
     * that needs a context.
     */
    private Application app;
    /**
     * Set only by serve; it stays null in tests that never call it, which is why stop checks for
     * null.
     */
    private HttpServer server;
    /**
     * Request bodies the loopback server received, in arrival order. The list is synchronized
     * because the server's handler thread adds to it while the test thread reads it.
     */
    private final List<String> posted = Collections.synchronizedList(new ArrayList<String>());

    /**
     * Runs before every test, so every SDK call below sees an initialized SDK bound to app.
     */
    @Before
    public void init() {
        app = RuntimeEnvironment.getApplication();
        Ads.init(app, "app1", "key1");
    }

    @After
    public void stop() {
        // Port 0 lets the system pick the port, so each test gets its own server. Stopping it with
        // delay 0 frees the port at once for the next test.
        if (server != null) {
            server.stop(0);
        }
    }

    /**
     * A loopback server: /app.apk answers 3000 bytes; a bid request's body is recorded and each unit
     * of its hb_list priced: "u<n>" bids n/10, any other unit has no fill.
     */
    private String serve() throws Exception {
        // Binds to the loopback address on a port the system chooses; the URL returned at the end
        // reads that port back from the bound address.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", new HttpHandler() {
            @Override
            public void handle(HttpExchange ex) throws java.io.IOException {
                byte[] answer;
                // Path /app.apk answers with 3000 zero bytes. The download tests check for that
                // exact length.
                if (ex.getRequestURI().getPath().equals("/app.apk")) {
                    answer = new byte[3000];
                } else if (ex.getRequestURI().getPath().equals("/slow.apk")) {   // a third, then the rest a moment later
                    // The full length of 3000 is declared up front, so the client knows the total
                    // while only the first 1000 bytes have arrived. The 500 ms pause gives pollers
                    // time to see that partial state.
                    ex.sendResponseHeaders(200, 3000);
                    OutputStream out = ex.getResponseBody();
                    out.write(new byte[1000]);
                    out.flush();
                    try {
                        Thread.sleep(500);
                    } catch (InterruptedException e) {
                        // Rethrown as IOException because handle may only throw that type.
                        throw new java.io.IOException(e);
                    }
                    out.write(new byte[2000]);
                    out.close();
                    return;
                } else {
                    // Any other path counts as a bid request. The body is read fully, recorded,
                    // then parsed as JSON whose hb_list field is Base64 text holding a JSON array
                    // of units.
                    InputStream in = ex.getRequestBody();
                    ByteArrayOutputStream body = new ByteArrayOutputStream();
                    byte[] b = new byte[4096];
                    int n;
                    while ((n = in.read(b)) > 0) {
                        body.write(b, 0, n);
                    }
                    posted.add(body.toString("UTF-8"));
                    try {
                        JSONArray bids = new JSONArray();
                        JSONArray units = new JSONArray(new String(Base64.decode(new JSONObject(body.toString("UTF-8")).getString("hb_list"), Base64.NO_WRAP)));
                        for (int i = 0; i < units.length(); i++) {
                            String id = units.getJSONObject(i).getString("unit_id");
                            // The price is the digits after "u" divided by 10.0. For example,
                            // "u66" bids 66 / 10.0 = 6.6 and "u9" bids 0.9. An id such as "x1"
                            // gets is_success 0, price 0 and an err_msg of no fill. An id that
                            // starts with "u" but has no integer after it would make parseInt
                            // throw.
                            boolean priced = id.startsWith("u");
                            bids.put(new JSONObject().put("unit_id", id).put("is_success", priced ? 1 : 0)
                                    .put("price", priced ? Integer.parseInt(id.substring(1)) / 10.0 : 0).put("err_msg", priced ? "" : "no fill"));
                        }
                        // The bids go back wrapped in an object under "data", in the same order as
                        // the units in hb_list.
                        answer = new JSONObject().put("data", bids).toString().getBytes("UTF-8");
                    } catch (org.json.JSONException e) {
                        throw new java.io.IOException(e);
                    }
                }
                ex.sendResponseHeaders(200, answer.length);
                OutputStream out = ex.getResponseBody();
                out.write(answer);
                out.close();
            }
        });
        server.start();
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** Runs the main looper until the background work makes the condition true. */
    private static void await(Callable<Boolean> done) throws Exception {
        // Gives up after 100 rounds of idle, check and 30 ms sleep: roughly three seconds of
        // sleeping plus the work itself. The main looper is idled before each check, so callbacks
        // posted from background threads run before the condition is read.
        for (int i = 0; i < 100; i++) {
            ShadowLooper.idleMainLooper();
            if (done.call()) {
                return;
            }
            Thread.sleep(30);
        }
        // fail throws an AssertionError, so a condition that never comes true fails the calling
        // test here.
        fail("timed out");
    }

    /**
     * Builds a bare unit config with only an id and a bid price, the two fields the mediation and
     * bidding tests rely on.
     */
    private static AdConfig.UnitConfig unit(String id, double bidPrice) {
        AdConfig.UnitConfig unit = new AdConfig.UnitConfig();
        unit.unitId = id;
        unit.bidPrice = bidPrice;
        return unit;
    }

    @Test
    public void AD_INIT() {
        // init already ran in the @Before method. The flag is then cleared so the next call has to
        // run init again rather than return early.
        assertTrue("the app's start ran init", Ads.initialized);
        Ads.initialized = false;
        Ads.init(app, "app1", "key1");
        assertTrue(Ads.initialized);
        // The test expects init to store the application in both FNLang fields and to hand the app
        // id to MainThreadExecutor.
        assertSame(app, FNLang.context);
        assertSame(app, FNLang.a);
        assertEquals("app1", MainThreadExecutor.getInstance().getAppId());
        assertEquals("", app.getSharedPreferences(FNLang.SP_NAME, Context.MODE_PRIVATE).getString("address", null));
    }

    @Test
    public void AD_VERSION() {
        assertEquals("3.5-UA_5.7.25", Ads.getVersion());
    }

    @Test
    public void AD_NATIVE() throws Exception {
        final FNativeAd[] loaded = new FNativeAd[1];
        // One idle of the main looper is enough for onLoadSuccess to arrive, so the draw load is
        // expected to deliver on the main thread without waiting on a background thread.
        Ads.loadDraw(app, "draw1", AdSize.create(320, 480), new FNDrawLoadListener() {
            @Override
            public void onLoadSuccess(FNativeAd ad) {
                loaded[0] = ad;
            }

            @Override
            public void onLoadFail(String msg, int code) {
                fail(msg);
            }
        });
        ShadowLooper.idleMainLooper();
        assertNotNull(loaded[0]);
        // shown through the SDK's draw renderer: the ad reads, and a user's tap on it is a click
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The view goes into a real activity's content so that binding and the tap happen on an
        // attached view.
        FNativeAdView adView = new FNativeAdView(activity);
        activity.setContentView(adView);
        final List<String> events = new ArrayList<>();
        loaded[0].setEventListener(new FNativeEventListener() {
            @Override
            public void onAdClicked() {
                events.add("click");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoPlay() {
            }
        });
        // The renderer has to be set before bindView, since bindView fills adView through it. The
        // rendered ad is then the first child of the view returned by getNativeAdView.
        loaded[0].setAdRenderer(adView, new FNDrawInfoRender(activity));
        loaded[0].bindView(adView);
        View ad = adView.getNativeAdView().getChildAt(0);
        // AppRun.texts collects the text shown in the image area. The expected single label is the
        // SDK's ad marker.
        assertEquals(Collections.singletonList("广告"), AppRun.texts(ad.findViewById(R.id.native_ad_content_image_area)));
        AppRun.tap(ad);
        // Binding the view reports the show, and the tap then adds exactly one click, in that
        // order.
        assertEquals(Arrays.asList("show", "click"), events);
        // a loader destroyed as its screen closes asks for no further ad
        final int[] loads = new int[1];
        // The loader starts a load on construction. Its success is counted in loads.
        FNative loader = new FNative(app, "draw1", new FNativeAdListener() {
            @Override
            public void onLoadSuccess() {
                loads[0]++;
            }

            @Override
            public void onLoadFail(String msg, int code) {
                fail(msg);
            }
        });
        // release, getNativeAd and destroy come in the order a closing screen would make them. The
        // main looper is idled after release and after destroy so that any load these calls posted
        // would still be counted.
        loader.release();
        ShadowLooper.idleMainLooper();
        loader.getNativeAd();
        loader.destroy();
        ShadowLooper.idleMainLooper();
        // Only the constructor's load succeeds; nothing after release or destroy delivers a second
        // onLoadSuccess.
        assertEquals(1, loads[0]);
    }

    @Test
    public void AD_FULLVIDEO() {
        final List<String> events = new ArrayList<>();
        final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        final FNPreFullVideoAd[] ad = new FNPreFullVideoAd[1];
        // The array lets the anonymous listener reach the ad that createPreFullVideoAd returns, so
        // onLoadSuccess can call show on it.
        ad[0] = Ads.createPreFullVideoAd(activity, "full1", new FNInterstitialListener() {
            @Override
            public void onLoadSuccess() {
                events.add("loaded");
                ad[0].show(activity);
            }

            @Override
            public void onLoadError(String msg, int code) {
                events.add("error");
            }

            @Override
            public void onAdShow() {
                events.add("show");
            }

            @Override
            public void onAdClicked() {
            }

            @Override
            public void onAdClose() {
                events.add("close");
            }

            @Override
            public void onVideoComplete() {
            }

            @Override
            public void onVideoError(String msg, int code) {
                events.add("video error");
            }
        });
        ad[0].load();
        // A single idle of the main looper runs the load, the show started from onLoadSuccess, and
        // the close. All three events are in place before the assertion.
        ShadowLooper.idleMainLooper();
        assertEquals(Arrays.asList("loaded", "show", "close"), events);
        // a second show with nothing loaded is a video error
        ad[0].show(activity);
        // The first show used up the loaded ad, so a repeat show with no new load reports through
        // onVideoError as the fourth event.
        assertEquals("video error", events.get(3));
    }

    @Test
    public void AD_FEED() {
        // parseAdPosition returns a two-element array. The test pins the parsed id string and the
        // long position for this input.
        Object[] position = FNFeedAds.parseAdPosition("1afn2");
        assertEquals("26", position[0]);
        assertEquals(2L, position[1]);
        // the feed page shown above its entry, as a screen holds them; a user taps its second video
        final List<String> events = new ArrayList<>();
        // One local class implements both listener interfaces, so the same object is passed as
        // video listener and page listener, and all events land in one ordered list.
        class Seen implements FNFeedVideoListener, FNFeedPageListener {
            public void onVideoPlayStart(FNContentPage.ContentItem item) {
                events.add("play " + item.getId());
            }

            public void onVideoPlayPaused(FNContentPage.ContentItem item) {
            }

            public void onVideoPlayResume(FNContentPage.ContentItem item) {
            }

            public void onVideoPlayCompleted(FNContentPage.ContentItem item) {
            }

            public void onVideoPlayError(FNContentPage.ContentItem item, int what, int extra) {
            }

            public void onPageEnter(FNContentPage.ContentItem item) {
                events.add("enter " + item.getId());
            }

            public void onPageLeave(FNContentPage.ContentItem item) {
                events.add("leave " + item.getId());
            }

            public void onPagePause(FNContentPage.ContentItem item) {
            }

            public void onPageResume(FNContentPage.ContentItem item) {
            }
        }
        Seen seen = new Seen();
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout screen = new LinearLayout(activity);
        screen.setOrientation(LinearLayout.VERTICAL);
        FrameLayout frame = new FrameLayout(activity);
        frame.setId(View.generateViewId());
        // Height 0 with weight 1 makes the frame fill the vertical layout's space. This leaves
        // room for the entry view that is inserted above it later at index 0.
        screen.addView(frame, new LinearLayout.LayoutParams(-1, 0, 1));
        activity.setContentView(screen);
        activity.getSupportFragmentManager().beginTransaction()
                .add(frame.getId(), FNFeedAds.createFeedPageWithListeners("1afn2", seen, seen)).commitNow();
        AppRun.idle();
        ArrayList<View> second = new ArrayList<>();
        // Finds the view that carries the second item's label. Tapping it moves the page from item
        // 1 to item 2.
        frame.findViewsWithText(second, "视频 2", View.FIND_VIEWS_WITH_TEXT);
        AppRun.tap(second.get(0));
        // Item 1 is entered and plays on attach. The tap then leaves 1 before entering and playing
        // 2, so each item's leave comes before the next item's enter.
        assertEquals(Arrays.asList("enter 1", "play 1", "leave 1", "enter 2", "play 2"), events);
        final FNEntryElement[] entry = new FNEntryElement[1];
        // The element is delivered after one idle of the main looper, so it is expected to arrive
        // through a posted main-thread callback.
        FNFeedAds.loadEntryElement2("42", new FNFeedEntryListener() {
            @Override
            public void onLoadEntryElement(FNEntryElement element) {
                entry[0] = element;
            }

            @Override
            public void onError(int code, String msg) {
                fail(msg);
            }
        });
        ShadowLooper.idleMainLooper();
        // The entry view goes in at index 0, above the frame, so screen.getChildAt(0) is the entry
        // when it is tapped.
        screen.addView(entry[0].getEntryView(activity, new FNFeedClickListener() {
            @Override
            public void handleFeedClick(int type, int position, View view) {
                events.add("entry " + type);
            }
        }), 0);
        AppRun.tap(screen.getChildAt(0));
        // Only the last event is checked, since the feed page's earlier events are still in the
        // same list.
        assertEquals("entry 1", events.get(events.size() - 1));
        try {
            // An id the feed cannot parse makes createContentPage throw. The test pins the exact
            // message, the SDK's text asking for a valid ad slot id.
            FNFeedAds.createContentPage("x1fn");
            fail();
        } catch (RuntimeException e) {
            assertEquals("请输入正确的广告位ID", e.getMessage());
        }
    }

    @Test
    public void AD_MEDIATION() throws Exception {
        UnitCache cache = UnitCache.getInstance();
        // Putting an empty list first gives pl_med a known empty state before the three units are
        // added out of order.
        cache.putUnits("pl_med", "at", null, new ArrayList<AdConfig.UnitConfig>());
        cache.addUnits("pl_med", "at", Arrays.asList(unit("u1", 1.0), unit("u3", 3.0), unit("u2", 2.0)));
        // getUnits is expected to return units ordered by bid price, highest first: 3.0, 2.0, 1.0.
        List<AdConfig.UnitConfig> sorted = cache.getUnits("pl_med");
        assertEquals("u3", sorted.get(0).unitId);
        assertEquals("u2", sorted.get(1).unitId);
        assertEquals("u1", sorted.get(2).unitId);

        // two at a time; a unit without an id fails at its network and the next one waiting takes its place
        List<AdConfig.UnitConfig> waterfall = new ArrayList<>(sorted);
        // The waterfall becomes u3, an unnamed unit at 2.5, u2, u1. The id-less unit sits in the
        // second slot so that it is among the first two started.
        waterfall.add(1, unit("", 2.5));
        final AdRequestManager manager = new AdRequestManager(app, "app1", "pl_med", new AdConfig());
        manager.setSortedUnits(waterfall);
        // The comment above reads the arguments as two units loading at a time. u3 and the id-less
        // unit start first; the id-less one fails, u2 takes its place, and u1 is left waiting.
        AdRequestManager.scheduleLoad(manager, 5000, 2, false);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return manager.loadedUnits.size() == 2;
            }
        });
        assertTrue(manager.loadedUnits.containsAll(Arrays.asList("u3", "u2")));
        assertEquals("the lowest bid still waits", "u1", manager.waitingSources.get(0).unitId);
        // Only the two successful units are expected in the shared ad cache for the placement.
        assertEquals(2, AdCacheManager.getInstance().caches.get("pl_med").size());
    }

    @Test
    public void AD_BIDDING() throws Exception {
        String url = serve();
        AdConfig.UnitConfig banner = unit("u66", 1.0);
        banner.nwFirmId = 66;
        // The size string 320x50 in adExtra is expected to become ad_width 320 and ad_height 50 in
        // the request JSON.
        banner.adExtra = "{\"size\":\"320x50\"}";
        OfferAdRequest offer = new OfferAdRequest("2", banner, null);
        assertEquals(320, offer.toJson().getInt("ad_width"));
        assertEquals(50, offer.toJson().getInt("ad_height"));

        final Object[] result = new Object[1];
        // Posted to the loopback server's /bid path, so the handler prices u66 at 66 / 10.0 = 6.6.
        // That is also the first body recorded in posted.
        new PlacementReportRequest(url + "/bid", "pl_bid", "r1", Collections.<BaseAdRequest>singletonList(offer), "ch")
                .send(new BaseRequest.Callback() {
                    @Override
                    public void onResult(Object answer) {
                        result[0] = answer;
                    }
                });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return result[0] != null;
            }
        });
        // The callback receives the server's "data" array itself, in unit order, so index 0 is
        // u66's bid.
        assertEquals(6.6, ((JSONArray) result[0]).getJSONObject(0).getDouble("price"), 0);
        JSONObject body = new JSONObject(posted.get(0));
        assertEquals("r1", body.getString("request_id"));
        // hb_list carries the offers as Base64 of a JSON array, and p carries the placement JSON
        // in the same encoding. Both are decoded here the same way the server does.
        JSONArray hbList = new JSONArray(new String(Base64.decode(body.getString("hb_list"), Base64.NO_WRAP)));
        assertEquals("u66", hbList.getJSONObject(0).getString("unit_id"));
        assertEquals("pl_bid", new JSONObject(new String(Base64.decode(body.getString("p"), Base64.NO_WRAP))).getString("pl_id"));

        // a firm 66 bid outlives the in-memory cache
        Bid bid = Bid.parse("{\"bid_id\":\"b1\",\"price\":2.5,\"unit_id\":\"u66\",\"nw_firm_id\":66}");
        BidCache.getInstance().saveBid("u66", bid);
        // Dropping the cached instance forces getInstance to build a new one. Reading the bid back
        // therefore proves the save outlives the in-memory cache; after removeBid, the same reset
        // proves the removal is saved too.
        BidCache.instance = null;
        assertEquals(2.5, BidCache.getInstance().getBid("u66", 66).price, 0);
        BidCache.getInstance().removeBid("u66", 66);
        BidCache.instance = null;
        assertNull(BidCache.getInstance().getBid("u66", 66));

        // two tiers against the bid server, pointed at the loopback one: each tier sends its units
        // in one request; the priced ones come back sorted by price, the others as failed
        System.setProperty("adsdk.bidserver", url);
        try {
            AdSlot slot = new AdSlot();
            slot.slotId = "s_bid";
            AdConfig.UnitConfig token = unit("u3", 0);
            // token is the only unit with cachedAdType 1 and the other two share type 2. The test
            // expects two tiers to be sent, each tier's units in one request.
            token.cachedAdType = 1;
            token.adExtra = "{\"unitid\":\"u3\"}";
            AdConfig.UnitConfig offered = unit("u9", 0);
            offered.cachedAdType = 2;
            AdConfig.UnitConfig unfilled = unit("x1", 0);
            unfilled.cachedAdType = 2;
            slot.configs.addAll(Arrays.asList(token, offered, unfilled));
            final List<AdConfig.UnitConfig> sorted = new ArrayList<>();
            final List<AdConfig.UnitConfig> failed = new ArrayList<>();
            final boolean[] done = new boolean[1];
            // onUnitsSorted is expected to report the priced units and onUnitsCached the unpriced
            // ones. onLoadFailed marks the end of both tiers and releases the await below.
            new TimedAdLoader(slot).start(new AdLoadListener() {
                @Override
                public void onUnitsSorted(String platform, List<AdConfig.UnitConfig> units) {
                    sorted.addAll(units);
                }

                @Override
                public void onUnitsCached(String platform, List<AdConfig.UnitConfig> units) {
                    failed.addAll(units);
                }

                @Override
                public void onLoadFailed(String platform) {
                    done[0] = true;
                }
            });
            await(new Callable<Boolean>() {
                @Override
                public Boolean call() {
                    return done[0];
                }
            });
            // Three bodies in total: the PlacementReportRequest earlier in this test, then one per
            // tier.
            assertEquals("one bid request a tier", 3, posted.size());
            // u9 is priced 0.9 and u3 0.3 by the server's rule, so the descending order puts
            // offered before token. The price from the server is expected to be written back into
            // offered.bidPrice.
            assertEquals(Arrays.asList(offered, token), sorted);
            assertEquals(0.9, offered.bidPrice, 0);
            // x1 does not start with "u", so the server reports no fill for it and it alone comes
            // back through onUnitsCached.
            assertEquals(Collections.singletonList(unfilled), failed);
        } finally {
            System.clearProperty("adsdk.bidserver");
        }
    }

    @Test
    public void AD_CAPPING() throws Exception {
        AdConfig config = new AdConfig();
        config.dailyCap = 2;
        CapRecordManager shows = CapRecordManager.getInstance(app);
        assertFalse(shows.isCapReached(config, "pl_cap"));
        // With dailyCap 2, the first show leaves the placement under its cap and the second
        // reaches it.
        shows.recordShow("1", "pl_cap", "src1");
        assertFalse(shows.isCapReached(config, "pl_cap"));
        shows.recordShow("1", "pl_cap", "src1");
        assertTrue("the daily show cap is reached", shows.isCapReached(config, "pl_cap"));

        AdConfig loads = new AdConfig();
        loads.loadCap = 2;
        loads.loadCapInterval = 60000L;
        LoadCapManager caps = LoadCapManager.getInstance();
        // With loadCap 2 inside the 60000 ms interval, the second recorded load reaches the cap.
        // The new manager built after nulling the instance must find both loads in its saved JSON.
        caps.recordLoadCap(app, "3", loads);
        assertFalse(caps.isLoadCapReached(app, "3", loads));
        caps.recordLoadCap(app, "3", loads);
        assertTrue("the load cap is reached", caps.isLoadCapReached(app, "3", loads));
        // read back from the saved JSON by a new manager
        LoadCapManager.instance = null;
        assertTrue(LoadCapManager.getInstance().isLoadCapReached(app, "3", loads));

        // a slot shown up to its daily limit has no splash ready for the next show
        AdSlot slot = new AdSlot();
        slot.placementId = "pl_limit";
        slot.slotId = "s_limit";
        slot.limit = 1;
        AdConfig placement = new AdConfig();
        placement.slots.add(slot);
        // The placement config is registered under pl_limit so the splash controller can find slot
        // s_limit and its limit of 1.
        AdConfigManager.getInstance(app).putConfig("pl_limit", placement);
        AdOffer offer = new AdOffer();
        offer.placementId = "pl_limit";
        offer.slotId = "s_limit";
        SplashAdController splash = new SplashAdController(app, slot, "s_limit");
        splash.setAdInfo(offer);
        assertTrue(splash.isAdReady());
        // One recorded show of the offer uses up the slot's limit of 1, so the same controller
        // stops reporting an ad ready.
        FrequencyManager.getInstance(app).recordShow(offer);
        assertFalse(splash.isAdReady());

        // each slot keeps its own count after a restart
        final AdSlot f1 = new AdSlot();
        f1.slotId = "F1";
        f1.limit = 2;
        final AdSlot f2 = new AdSlot();
        f2.slotId = "F2";
        f2.limit = 2;
        // F1 is shown twice, reaching its limit of 2; F2 is shown once and stays under its limit.
        FrequencyManager.getInstance(app).recordShow(f1);
        FrequencyManager.getInstance(app).recordShow(f1);
        FrequencyManager.getInstance(app).recordShow(f2);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The instance is reset on every poll, so each check builds a new manager from
                // what has been saved so far, the same as a restart.
                FrequencyManager.instance = null;
                return FrequencyManager.getInstance(app).isLimitReached(f1);
            }
        });
        assertFalse(FrequencyManager.getInstance(app).isLimitReached(f2));

        // a show of an ad type holds the next request of that type for the pacing
        final AdConfig paced = new AdConfig();
        paced.pacing = 60000L;
        // Before any record for ad type 4, isPacingPassed returns false. The test then records
        // pacing for that type and polls until it returns true.
        assertFalse(PacingManager.isPacingPassed("4", paced));
        PacingManager.getInstance().recordPacing("pl_pace", "4");
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return PacingManager.isPacingPassed("4", paced);
            }
        });
    }

    @Test
    public void AD_RENDER() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AdSlot slot = new AdSlot();
        slot.placementId = "pl_render";
        AdOffer offer = new AdOffer();
        offer.unitId = "u_render";
        offer.slotId = "s1";
        // The controller is created without an ad shown; setAdInfo gives it the offer whose show
        // is counted below.
        NativeAdController controller = new NativeAdController(activity, slot, "s1", false);
        controller.setAdInfo(offer);
        final int[] shows = new int[1];
        controller.nativeListener = new com.fn.adsdk.listener.AdEventListener() {
            @Override
            public void onAdShow() {
                shows[0]++;
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClosed() {
            }

            @Override
            public void onDeeplinkCallback(boolean success) {
            }
        };
        FrameLayout adView = new FrameLayout(activity);
        adView.addView(new View(activity), new FrameLayout.LayoutParams(100, 100));
        activity.setContentView(adView);
        // Idling lets the activity lay out adView and its 100 by 100 child before any pre-draw is
        // dispatched.
        ShadowLooper.idleMainLooper();
        // The counter is read before binding. Only the difference is asserted, since the counters
        // are static and other tests may already have raised them.
        int before = EventReporter.COUNTS[8];
        // Binding twice and dispatching three pre-draws still reports one show and calls onAdShow
        // once. Repeated binding or drawing must not report the same ad again.
        controller.bindClickView(adView);
        adView.getViewTreeObserver().dispatchOnPreDraw();
        adView.getViewTreeObserver().dispatchOnPreDraw();
        controller.bindClickView(adView);
        adView.getViewTreeObserver().dispatchOnPreDraw();
        assertEquals("one show reported", before + 1, EventReporter.COUNTS[8]);
        assertEquals(1, shows[0]);
    }

    @Test
    public void AD_DOWNLOAD() {
        AdRequest session = new AdRequest.AdRequestBuilder().setRequestId("key1").build();
        DownloadManager2 downloads = DownloadManager2.getInstance();
        AdEventListener first = new com.fn.adsdk.callback.EmptyAdCallback();
        AdEventListener second = new com.fn.adsdk.callback.EmptyAdCallback();
        // Both calls use the same request id, key1, so the second is expected to join the first
        // task and add its listener instead of starting another.
        downloads.startDownload(app, 1, first, session);
        downloads.startDownload(app, 2, second, session);
        assertEquals(1, downloads.tasksByKey.size());
        assertEquals(2, downloads.findTask("key1").listeners.size());
        assertTrue(downloads.findTask("key1").isInUse());
        // a session without a key starts nothing
        downloads.startDownload(app, 3, first, new AdRequest.AdRequestBuilder().build());
        assertEquals(1, downloads.tasksByKey.size());
    }

    @Test
    public void AD_INSTALL_CHECK() throws Exception {
        PackageInfo installed = new PackageInfo();
        installed.packageName = "com.example.game";
        installed.applicationInfo = new android.content.pm.ApplicationInfo();
        installed.applicationInfo.packageName = "com.example.game";
        // Registering the package with the shadow package manager makes the app appear installed.
        // That is what the install check later finds.
        Shadows.shadowOf(app.getPackageManager()).installPackage(installed);
        final NativeDownloadModel model = new NativeDownloadModel();
        model.id = 77;
        model.packageName = "com.example.game";
        model.downloadUrl = serve() + "/app.apk";
        // The model's id 77 matches the DownloadInfo id below; the id is what links the finished
        // download to this package name.
        DownloadModelRegistry.getInstance().register(model);
        final List<String> events = com.fn.adsdk.download.EventReporter.getInstance().events;
        // The reporter keeps its events across tests, so the list is cleared to start this count
        // at zero.
        events.clear();
        // the ad's APK downloaded through the engine, as the SDK starts it: its end saves the file's MD5 and checks the install
        final DownloadInfo info = new DownloadInfo(77, model.downloadUrl, app.getCacheDir().getPath(), "game.apk");
        // The same call the SDK makes, with the download's notification listener under id 77.
        new DownloadServiceWrapper().startDownload(new ChunkInfo(info).putNotificationListener(77, new AppNotification(app, 77, "Game", "downloading", "ticker", info.getSavePath())));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return info.getStatus() == -3;
            }
        });
        // Idling lets the work posted on finish run. The MD5 is then polled because its save to
        // sp_ttdownloader_md5 under key "77" may land a moment later.
        ShadowLooper.idleMainLooper();
        final android.content.SharedPreferences md5s = app.getSharedPreferences("sp_ttdownloader_md5", Context.MODE_PRIVATE);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return md5s.contains("77");
            }
        });
        // The saved value must equal the MD5 of the file actually written, at the target path.
        assertEquals(com.fn.adsdk.hash.Md5Utils.fileMd5(new java.io.File(info.getTargetFilePath())), md5s.getString("77", null));
        // Advancing the main looper clock by INSTALL_CHECK_DELAY runs the delayed install check.
        // The test then waits for its single report.
        ShadowLooper.idleMainLooper(DownloadCompletionHandler.INSTALL_CHECK_DELAY, TimeUnit.MILLISECONDS);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.size() == 1;
            }
        });
        assertEquals("install_finish_may_hijack", events.get(0));
        // reported once: a second check of the same package sends nothing
        new com.fn.adsdk.download.InstallFinishChecker(DownloadCompletionHandler.getInstance(), 77).run();
        assertEquals(1, events.size());
    }

    @Test
    public void AD_DL_NOTIFY() throws Exception {
        // a download through the engine: its progress, then its end
        String base = serve();
        DownloadServiceWrapper engine = new DownloadServiceWrapper();
        // slow.apk holds back 2000 of its 3000 bytes for 500 ms. That gives the first poll time to
        // see the partial progress.
        final DownloadInfo info = new DownloadInfo(7, base + "/slow.apk", app.getCacheDir().getPath(), "a.apk");
        info.showNotification = true;
        // The notification listener uses the download id 7, so the notification shown for this
        // download is looked up under id 7.
        engine.startDownload(new ChunkInfo(info).putNotificationListener(7, new AppNotification(app, 7, "Game", "downloading", "ticker", info.getSavePath())));
        final NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // each state is shown once the engine's thread has posted it to the main thread, a moment after it is set
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // Both halves must hold: 1000 bytes received, and the notification showing
                // progress 33, which is 1000 of 3000 as a whole percent after truncation.
                Notification shown = Shadows.shadowOf(manager).getNotification(7);
                return info.getCurBytes() == 1000   // a third came
                        && shown != null && shown.extras.getInt(Notification.EXTRA_PROGRESS) == 33;
            }
        });
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // At the end, the same notification id carries the system's download-done icon in
                // place of progress.
                return info.getStatus() == -3 && Shadows.shadowOf(manager).getNotification(7).getSmallIcon().getResId()
                        == android.R.drawable.stat_sys_download_done;
            }
        });
        // On finish, the file's path is expected to be recorded in DeviceInfo.lastDownloadPath.
        assertEquals(info.getTargetFilePath(), DeviceInfo.lastDownloadPath);
        // the install intent hands the APK over as a content: URI, as Android 7+ requires
        assertEquals("content", com.fn.adsdk.jump.IntentUtils.createOpenIntent(app, info.getTargetFilePath()).getData().getScheme());
        // Removes notification 7, which the shadow manager then no longer holds.
        engine.cancelNotification(7);   // its notification taken away
        assertNull(Shadows.shadowOf(manager).getNotification(7));
        // a suppressed download shows nothing, from its start to its end
        final DownloadInfo quiet = new DownloadInfo(8, base + "/app.apk", app.getCacheDir().getPath(), "b.apk");
        quiet.showNotification = true;
        // showNotification and notificationSuppressed are both true, and suppression wins: id 8
        // never gets a notification.
        quiet.notificationSuppressed = true;
        new DownloadServiceWrapper().startDownload(new ChunkInfo(quiet)
                .putNotificationListener(8, new AppNotification(app, 8, "Game", "downloading", "ticker", quiet.getSavePath())));
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return quiet.getStatus() == -3;
            }
        });
        assertNull(Shadows.shadowOf(manager).getNotification(8));
        // nor when paused or failed
        final List<String> steps = Collections.synchronizedList(new ArrayList<String>());
        AbstractDownloadListener seen = new AbstractDownloadListener() {
            @Override
            public void onPause(DownloadInfo i) {
                steps.add("paused");
            }

            @Override
            public void onFailed(DownloadInfo i, DownloadException e) {
                steps.add("failed");
            }
        };
        final DownloadInfo paused = new DownloadInfo(10, base + "/slow.apk", app.getCacheDir().getPath(), "c.apk");
        // Port 1 on the loopback address is expected to refuse the connection, so download 11
        // fails while download 10 is paused by hand.
        DownloadInfo failed = new DownloadInfo(11, "http://127.0.0.1:1/d.apk", app.getCacheDir().getPath(), "d.apk");
        for (DownloadInfo each : Arrays.asList(paused, failed)) {
            each.showNotification = true;
            each.notificationSuppressed = true;
            engine.startDownload(new ChunkInfo(each).putListener(1, seen)
                    .putNotificationListener(each.getId(), new AppNotification(app, each.getId(), "Game", "downloading", "ticker", each.getSavePath())));
        }
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The test waits for task 10 to reach status 4 before pausing it, so the pause
                // hits a download that has started.
                return paused.getStatus() == 4;
            }
        });
        engine.pauseTask(10);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                // The two steps are the pause of task 10 and the failure of task 11, in whichever
                // order they arrive. Idling after that flushes any notification work they posted
                // before the null checks.
                return steps.size() == 2;
            }
        });
        ShadowLooper.idleMainLooper();
        assertNull(Shadows.shadowOf(manager).getNotification(10));
        assertNull(Shadows.shadowOf(manager).getNotification(11));
        // a listener update with add false takes the listener away
        engine.updateTaskConfig(10, 1, seen, com.fn.adsdk.config.ThreadMode2.MAIN, false, false);
        assertEquals(0, com.ss.android.socialbase.downloader.downloader.DownloadComponentManager.getDownloadInfoStore()
                .getTask(10).getListenerCount(com.fn.adsdk.config.ThreadMode2.MAIN));
    }

    @Test
    public void AD_DL_ENGINE() throws Exception {
        // With intervals 1, 2 and 3, the first retry gets 1, and the fifth retry, past the end of
        // the list, is expected to get the last interval, 3.
        RetryIntervalArray retry = new RetryIntervalArray("1,2,3");
        assertEquals(1, retry.getRetryInterval(1, 0));
        assertEquals(3, retry.getRetryInterval(5, 0));

        // a local task goes over the Binder bridge and back, then downloads from the loopback server
        String url = serve() + "/app.apk";
        File dir = new File(app.getCacheDir(), "dl");
        final DownloadInfo info = new DownloadInfo(9, url, dir.getPath(), "app.apk");
        final List<String> events = Collections.synchronizedList(new ArrayList<String>());
        ChunkInfo local = new ChunkInfo(info).putListener(1, new AbstractDownloadListener() {
            @Override
            public void onStart(DownloadInfo i) {
                events.add("start");
            }

            @Override
            public void onSuccess(DownloadInfo i) {
                events.add("success");
            }

            @Override
            public void onFailed(DownloadInfo i, DownloadException e) {
                events.add("failed " + e.getMessage());
            }
        });
        // wrapDownloadTask followed by buildTask takes the task across the Binder bridge and back,
        // the way a local task reaches the remote side and returns.
        ChunkInfo bridged = DownloadAdapter.buildTask(DownloadAdapter.wrapDownloadTask(local));
        new DownloadServiceWrapper().startDownload(bridged);
        await(new Callable<Boolean>() {
            @Override
            public Boolean call() {
                return events.contains("success");
            }
        });
        ShadowLooper.idleMainLooper();
        // Each callback is expected exactly once after crossing the bridge: one start, one
        // success, and no failure.
        assertEquals("each callback once over the bridge", Arrays.asList("start", "success"), events);
        // 3000 is the length of the loopback server's /app.apk answer, so the whole body was
        // written to dl/app.apk.
        assertEquals(3000, new File(dir, "app.apk").length());
        assertEquals(-3, info.getStatus());

        // chunks kept through the remote interface
        RemoteDownloadService remote = RemoteDownloadService.Stub.asInterface(new DownloaderWrapper().asBinder());
        // Two chunks for task 9 split the 3000 bytes as 0 to 1499 and 1500 to 2999. The second
        // keeps chunk index 1 when read back.
        remote.setChunks(9, Arrays.asList(new DownloadChunk(9, 0, 0, 1499), new DownloadChunk(9, 1, 1500, 2999)));
        assertEquals(2, remote.getChunks(9).size());
        assertEquals(1, remote.getChunks(9).get(1).getChunkIndex());
    }

    @Test
    public void AD_DEVICE() {
        // The OAID is stored in the SDK's preferences first, so collectDeviceIds picks it up
        // there; setOaid then replaces it.
        CacheHelper.putString(app, Constants.SP_NAME, "oaid", "OA-1");
        DeviceInfo.collectDeviceIds(app);
        assertEquals("OA-1", DeviceInfo.getOaid());
        DeviceInfo.setOaid("OA-2");
        assertEquals("OA-2", DeviceInfo.getOaid());

        // Both the permission and the shadowed device id are needed before getImei can read the
        // value from the telephony service.
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        Shadows.shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("860000000000001");
        // The cached IMEI is reset before the read, so the assertion sees the value taken from the
        // shadowed TelephonyManager.
        DeviceInfo.imei = "";
        assertEquals("860000000000001", DeviceInfo.getImei(app));

        // Nulling the instance makes the next getInstance create a fresh provider with key1.
        SdkProvider.instance = null;
        SdkProvider.getInstance(app, "key1", 5, null).setParams("oaid", DeviceInfo.getOaid());
        // A second getInstance with a different key and number returns the instance already
        // created; the later arguments do not replace it.
        assertSame(SdkProvider.getInstance(app, "other", 6, null), SdkProvider.instance);
    }
}
