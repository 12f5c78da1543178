package com.fn.adsdk.feed;

import com.kwad.sdk.api.KsEntryElement;

/**
 * A click in a feed entry view: type, position and the clicked view.
 */
public interface FNFeedClickListener extends KsEntryElement.OnFeedClickListener {
}
