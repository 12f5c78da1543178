/*
 * Builds the SDK-backed feed screens: a content page fragment, a feed page fragment, and an entry
 * element that is loaded asynchronously. Each builder turns the position string into a numeric
 * position id. It either splits a "<hex>fn<hex>" value, which also initialises the SDK with the
 * first half, or parses a plain decimal id. It then builds a KsScene and calls the SDK load
 * manager. The nested adapters pass SDK video and page callbacks on to this package's listeners
 * and ignore a null listener.
 */
package com.fn.adsdk.feed;

import android.content.Context;
import android.support.v4.app.Fragment;

import com.fn.adsdk.common.exception.FNAdException;
import com.fn.adsdk.common.tools.FNLang;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsContentPage;
import com.kwad.sdk.api.KsEntryElement;
import com.kwad.sdk.api.KsFeedPage;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.SdkConfig;

/**
 * 信息流
 */
public final class FNFeedAds {
    /**
     * The decoded first half of a combined position id becomes the SDK appId; this runs again on
     * every builder call that gets a combined id.
     */
    public static void initSdk(Context context, String ksPosID) {
        KsAdSDK.init(context, new SdkConfig.Builder()
                .appId(ksPosID)
                .build());
    }

     /**
      * Splits on "fn" and reads both halves as base-16 longs, returning the first as a decimal
      * string and the second as a long; example: "1afn3b" gives {"26", 59L}. More than one "fn",
      * or an empty trailing half ("1afn", where split drops the empty part), makes the length
      * differ from 2 and throws FNAdException. A non-hex half throws NumberFormatException from
      * Long.valueOf.
      */
     public static Object[] parseAdPosition(String adPos){

        String[] adPosArr= adPos.split("fn");
        if(adPosArr.length!=2){
            throw FNAdException.NEW("请输入正确的广告位ID");
        }
        String ksPosId=String.valueOf(Long.valueOf(adPosArr[0],16));
        long parsedPosId = Long.valueOf(adPosArr[1], 16);
        return new Object[]{ksPosId, parsedPosId};
    }

    public static Fragment createContentPage(String adPos) {
        return createContentPageWithListener(adPos, null);
    }

    /**
     * A null listener is allowed, and the adapter then drops all video callbacks; the id is
     * resolved before any SDK call, so a bad id throws before a fragment exists.
     */
    public static Fragment createContentPageWithListener(String adPos, FNFeedVideoListener listener) {
        long widPosId=0;
        // The test is "> 0", so an id that starts with "fn" goes to the decimal branch, where
        // parseLong fails and FNAdException is thrown. Example: "123" gives position id 123 and
        // skips the SDK init here.
        if(adPos.indexOf("fn")>0) {
            Object[] adPosArr = parseAdPosition(adPos);
            String ksPosId = (String) adPosArr[0];
            // 初始化SDK
            initSdk(FNLang.a, ksPosId);
            widPosId = (long) adPosArr[1];
        }else {
            try {
                widPosId = Long.parseLong(adPos);
            } catch (NumberFormatException e) {
                throw FNAdException.NEW("请输入正确的广告位ID");
            }
        }
        KsScene featuresContentScene = new KsScene.Builder(widPosId)
                .build();
        KsContentPage ksFragmentContentPage = KsAdSDK.getLoadManager().loadContentPage(featuresContentScene);
        ksFragmentContentPage.setAddSubEnable(true);
        ksFragmentContentPage.setVideoListener(new ModelVideoListener(listener));
        return ksFragmentContentPage.getFragment();
    }

    /**
     * Uses the same id resolution as the page builders, but the element comes back later through
     * the callback instead of as a return value; with a null listener the load still runs and its
     * result is discarded.
     */
    public static void loadEntryElement2(String posId, FNFeedEntryListener listener) {
        long widPosId=0;
        if(posId.indexOf("fn")>0) {
            Object[] adPosArr = parseAdPosition(posId);
            String ksPosId = (String) adPosArr[0];
            // 初始化SDK
            initSdk(FNLang.a, ksPosId);
            widPosId = (long) adPosArr[1];
        }else {
            try {
                widPosId = Long.parseLong(posId);
            } catch (NumberFormatException e) {
                throw FNAdException.NEW("请输入正确的广告位ID");
            }
        }
        KsScene entrySlotInfoScene = new KsScene.Builder(widPosId)
                .build();
        // On success the SDK element is wrapped in FNEntryElement; on error the SDK code and
        // message are passed on unchanged.
        KsAdSDK.getLoadManager().loadEntryElement(entrySlotInfoScene, new KsLoadManager.EntryElementListener<KsEntryElement>() {
            @Override
            public void onEntryLoad(KsEntryElement ksEntryElement) {
                if(listener!=null) listener.onLoadEntryElement(new FNEntryElement(ksEntryElement));
            }

            @Override
            public void onError(int code, String msg) {
                if(listener!=null) listener.onError(code, msg);
            }
        });

    }

    public static Fragment createFeedPage(String adPos) {
        return createFeedPageWithVideoListener(adPos, null);
    }

    public static Fragment createFeedPageWithVideoListener(String adPos, FNFeedVideoListener listener) {
        return createFeedPageWithListeners(adPos, listener, null);
    }

    /**
     * Unlike the content page, this attaches both a video adapter and a page adapter, and it
     * attaches each one even when its listener is null.
     */
    public static Fragment createFeedPageWithListeners(String adPos, FNFeedVideoListener mLogicListener, FNFeedPageListener mPageListener) {
        long widPosId=0;
        if(adPos.indexOf("fn")>0) {
            Object[] adPosArr = parseAdPosition(adPos);
            String ksPosId = (String) adPosArr[0];
            // 初始化SDK
            initSdk(FNLang.a, ksPosId);
            widPosId = (long) adPosArr[1];
        }else {
            try {
                widPosId = Long.parseLong(adPos);
            } catch (NumberFormatException e) {
                throw FNAdException.NEW("请输入正确的广告位ID");
            }
        }
        KsScene featuresFeedScene = new KsScene.Builder(widPosId)
                .build();
        KsFeedPage ksFragmentFeedPage = KsAdSDK.getLoadManager().loadFeedPage(featuresFeedScene);
        ksFragmentFeedPage.setVideoListener(new ModelVideoListener(mLogicListener));
        ksFragmentFeedPage.setPageListener(new ModelPageListener(mPageListener));
        return ksFragmentFeedPage.getFragment();
    }

    /**
     * 设置主题
     */
    public static void setFeedTheme(FeedTheme mTheme) {
        // A static SDK call, so it is not tied to one page: LIGHT sends 0 and NIGHT sends 1.
        KsAdSDK.setThemeMode(mTheme.val);
    }

    public enum FeedTheme {
        LIGHT(0), NIGHT(1);

        public final int val;

        FeedTheme(int val) {
            this.val = val;
        }
    }

    /**
     * Used by both page builders and by FNEntryElement. Each callback creates a new
     * FNContentPage.ContentItem around the SDK item, so two wrappers of the same item are separate
     * objects.
     */
    public static class ModelVideoListener implements KsContentPage.VideoListener {

        public final FNFeedVideoListener listener;

        public ModelVideoListener(FNFeedVideoListener mModelListener) {
            this.listener = mModelListener;
        }

        @Override
        public void onVideoPlayStart(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onVideoPlayStart(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onVideoPlayPaused(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onVideoPlayPaused(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onVideoPlayResume(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onVideoPlayResume(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onVideoPlayCompleted(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onVideoPlayCompleted(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onVideoPlayError(KsContentPage.ContentItem item, int what, int extra) {
            if (listener != null) {
                listener.onVideoPlayError(new FNContentPage.ContentItem(item), what, extra);
            }
        }
    }

    /**
     * Follows the same pattern for page enter, leave, pause and resume; the feed page and
     * FNEntryElement use it, but the content page does not.
     */
    public static class ModelPageListener implements KsContentPage.PageListener {
        public final FNFeedPageListener listener;

        public ModelPageListener(FNFeedPageListener mPageListener) {
            this.listener = mPageListener;
        }

        @Override
        public void onPageEnter(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onPageEnter(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onPageLeave(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onPageLeave(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onPagePause(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onPagePause(new FNContentPage.ContentItem(item));
            }
        }

        @Override
        public void onPageResume(KsContentPage.ContentItem item) {
            if (listener != null) {
                listener.onPageResume(new FNContentPage.ContentItem(item));
            }
        }
    }
}
