// Stand-in for the Kuaishou content SDK's KsLoadManager (com.kwad.sdk.api): pages are made at
// once (empty), an entry element is reported loaded on the main thread.
package com.kwad.sdk.api;

import android.os.Handler;
import android.os.Looper;

public class KsLoadManager {

    public KsContentPage loadContentPage(KsScene scene) {
        return new KsContentPage();
    }

    public KsFeedPage loadFeedPage(KsScene scene) {
        return new KsFeedPage();
    }

    public void loadEntryElement(KsScene scene, final EntryElementListener<KsEntryElement> listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onEntryLoad(new KsEntryElement());
                }
            }
        });
    }

    public interface EntryElementListener<T> {
        void onEntryLoad(T element);

        void onError(int code, String msg);
    }
}
