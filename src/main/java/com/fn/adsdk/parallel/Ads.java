/*
 * Static entry point of the ad SDK. init sets up the underlying SDK, a WebView data directory for
 * secondary processes and the language helper's context, and the other methods build
 * placement-based ad objects. Reward video, banner and interstitial loads start a request at once,
 * while the createPre methods just construct and return preload objects. Each load wraps the
 * underlying callbacks in the SDK's own listener interfaces, turning an AdError into a message and
 * integer code through FNErrors. The initialized flag is the only shared state, and it limits two
 * steps in init to the first call.
 */
package com.fn.adsdk.parallel;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.anythink.banner.api.ATBannerListener;
import com.anythink.banner.api.ATBannerView;
import com.fn.adsdk.common.listener.BannerListener;
import com.fn.adsdk.common.listener.FNInterstitialListener;
import com.fn.adsdk.common.listener.RewardVideoListener;
import com.fn.adsdk.common.listener.SplashListener;
import com.fn.adsdk.common.tools.AdSize;
import com.fn.adsdk.common.tools.FNLang;
import com.fn.adsdk.core.AdData;
import com.fn.adsdk.core.AdError;
import com.fn.adsdk.core.SdkInitializer;
import com.fn.adsdk.parallel.ads.FNDrawInfoAd;
import com.fn.adsdk.parallel.component.FNInterstitialAd;
import com.fn.adsdk.parallel.extend.FNErrors;
import com.fn.adsdk.parallel.listener.FNDrawLoadListener;
import com.fn.adsdk.parallel.preload.FNPreBannerAd;
import com.fn.adsdk.parallel.preload.FNPreFullVideoAd;
import com.fn.adsdk.parallel.preload.FNPreInterstitialAd;
import com.fn.adsdk.parallel.preload.FNPreRewardAd;
import com.fn.adsdk.parallel.preload.FNPreSplashAd;
import com.fn.adsdk.reward.RewardedVideoAd;
import com.fn.adsdk.reward.RewardedVideoAdListener;
import com.fn.adsdk.stats.SessionTracker;

import java.util.UUID;

public final class Ads {

    /**
     * Set to true at the end of every init call; init reads it so the WebView suffix and address
     * steps run only on the first call in a process.
     */
    public static boolean initialized;

    public static void init(Context context, String appId, String appKey)
    {
        // SdkInitializer.init and FNLang.setContext run on every call; only the steps guarded by
        // initialized run once.
        SdkInitializer.init(context, appId, appKey, null);
        // Application.getProcessName exists only from API 28 (P), so on older versions the suffix
        // step is skipped entirely.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P)
        {
            String processName = Application.getProcessName();
            String packageName = context.getPackageName();
            // A secondary process, whose name differs from the package name (e.g. "pkg:remote"
            // against "pkg"), gets its own WebView data directory suffix, because from P on
            // processes may not share one; the suffix must be set before the process first creates
            // a WebView, which is why it happens only on the first init.
            if (!initialized && !packageName.equals(processName))
            {
                WebView.setDataDirectorySuffix(processName);
            }
        }
        FNLang.setContext(context);

        if (!initialized)
        {
            // Written under "address" only on the first init; later calls do not write it again.
            FNLang.putString("address", "".replace("http://", "").replace("https://", "").replace("/encrypt/", ""));
        }

        // Set last so both guarded steps see false on the first call.
        initialized = true;
    }

    /**
     * Creates a new RewardedVideoAd on each call and shows it as soon as it loads, so the activity
     * must still be able to host it when loading completes; the listener may be null, and every
     * callback checks it.
     */
    public static void loadRewardVideo(Activity activity, String placementId, RewardVideoListener rewardVideoListener)
    {
        final RewardedVideoAd rewardedVideoAd = new RewardedVideoAd(activity, placementId);
        // One session id per load; the same sid is tracked when the request starts, on play start
        // and on reward, which ties the three events together.
        final String sid = UUID.randomUUID().toString();
        new AdData();
        new SessionTracker().track(sid);

        rewardedVideoAd.setAdListener(new RewardedVideoAdListener() {
            @Override
            public void onReward(AdData adData) {
                new SessionTracker().track(sid);
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onReward(adData.getInfo());
                }
            }

            @Override
            public void onRewardedVideoAdClosed(AdData adData) {
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onAdClose(adData.getInfo());
                }
            }

            @Override
            public void onRewardedVideoAdFailed(AdError adError) {
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
                }
            }

            @Override
            public void onRewardedVideoAdLoaded() {
                // Show is requested before the caller hears onLoadSuccess and onVideoCached, so
                // both reach the caller after playback has been asked for, and they always fire
                // together on this one load event.
                rewardedVideoAd.show(activity);
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onLoadSuccess();
                    rewardVideoListener.onVideoCached();
                }
            }

            @Override
            public void onRewardedVideoAdPlayClicked(AdData adData) {
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onAdBarClick();
                }
            }

            @Override
            public void onRewardedVideoAdPlayEnd(AdData adData) {
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onVideoComplete();
                }
            }

            // Playback failures go to onVideoError, kept apart from load failures in onLoadError,
            // though both use the same FNErrors conversion.
            @Override
            public void onRewardedVideoAdPlayFailed(AdError adError, AdData adData) {
                if (rewardVideoListener != null)
                {
                    rewardVideoListener.onVideoError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
                }
            }

            @Override
            public void onRewardedVideoAdPlayStart(AdData adData) {
                new SessionTracker().track(sid);
                if (rewardVideoListener != null) {
                    rewardVideoListener.onAdShow();
                }
            }
        });
        // The listener is attached before load so no load callback can be missed.
        rewardedVideoAd.load();
    }

    public static String getVersion()
    {
        // Joins this module's VERSION_NAME with a fixed tag: with VERSION_NAME "3.5" the result is
        // "3.5-UA_5.7.25".
        return BuildConfig.VERSION_NAME + "-" + "UA_5.7.25";
    }

    /**
     * Adds the banner view to container before loading and returns the wrapper at once; the caller
     * uses it later to destroy, detach or resize the view.
     */
    public static FNBannerAd loadBanner(Context context, ViewGroup container, String placementId, BannerListener listener)
    {
        ATBannerView bannerView = new ATBannerView(context);
        bannerView.setPlacementId(placementId);
        FNBannerAd bannerAd = new FNBannerAd(bannerView);

        bannerView.setBannerAdListener(new ATBannerListener<AdError, AdData>() {
            // Auto-refresh failures go through the same onLoadError as a first-load failure, so a
            // listener cannot tell them apart; successful refreshes and show events are not
            // forwarded.
            @Override
            public void onBannerAutoRefreshFail(AdError adError) {
                if (listener != null)
                {
                    listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
                }
            }

            @Override
            public void onBannerAutoRefreshed(AdData adData) {
            }

            @Override
            public void onBannerClicked(AdData adData) {
                if (listener != null)
                {
                    listener.onAdClicked();
                }
            }

            // Closing the banner is reported as onCancel.
            @Override
            public void onBannerClose(AdData adData) {
                if (listener != null)
                {
                    listener.onCancel();
                }
            }

            @Override
            public void onBannerFailed(AdError adError) {
                if (listener != null)
                {
                    listener.onLoadError(FNErrors.describe(adError), FNErrors.parseErrorCode(adError));
                }
            }

            @Override
            public void onBannerLoaded() {
                if (listener != null)
                {
                    listener.onLoadSuccess();
                }
            }

            @Override
            public void onBannerShow(AdData adData) {
            }
        });

        container.addView(bannerView);
        bannerView.loadAd();
        return bannerAd;
    }

    /**
     * The returned FNSplashAd starts loading in its constructor and shows into container once
     * loaded.
     */
    public static FNSplashAd createSplashAd(Activity activity, ViewGroup container, String placementId, SplashListener listener)
    {
        return new FNSplashAd(activity, container, placementId, listener);
    }

    public static FNPreBannerAd createPreBannerAd(Context context, String placementId, BannerListener listener)
    {
        return new FNPreBannerAd(context, placementId, listener);
    }

    public static FNPreFullVideoAd createPreFullVideoAd(Context context, String placementId, FNInterstitialListener listener)
    {
        return new FNPreFullVideoAd(context, placementId, listener);
    }

    public static FNPreInterstitialAd createPreInterstitialAd(Context context, String placementId, FNInterstitialListener listener)
    {
        return new FNPreInterstitialAd(context, placementId, listener);
    }

    public static FNPreRewardAd createPreRewardAd(Context context, String placementId, RewardVideoListener listener)
    {
        return new FNPreRewardAd(context, placementId, listener);
    }

    public static FNPreSplashAd createPreSplashAd(Context context, String placementId, SplashListener listener)
    {
        return new FNPreSplashAd(context, placementId, listener);
    }

    public static void loadDraw(Context context, String placementId, AdSize adSize, FNDrawLoadListener listener)
    {
        FNDrawInfoAd.load(context, placementId, adSize, listener);
    }

    /**
     * Alias of loadInterstitialAd; both end in FNInterstitialAd.load with true as the last
     * argument.
     */
    public static void loadInterstitial(final Activity activity, String placementId, FNInterstitialListener listener) { loadInterstitialAd(activity, placementId, listener); }

    public static void loadInterstitialAd(final Activity activity, String placementId, FNInterstitialListener listener) {
        FNInterstitialAd.load(activity, placementId, listener, true);
    }
}
