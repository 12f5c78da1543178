/*
 * Exposes a local UriResolver as a binder UriBridge. resolveUri forwards the scheme and hash
 * unchanged and runs on the binder thread.
 */
package com.fn.adsdk.downloadbridge;

import android.net.Uri;

import com.fn.adsdk.aidl.UriBridge;
import com.fn.adsdk.aidl.UriResolver;

public final class UriBridgeWrapper extends UriBridge.Stub {

  public final UriResolver delegate;

  public UriBridgeWrapper(final UriResolver delegate) {
    this.delegate = delegate;
  }

  @Override
  public Uri resolveUri(final String scheme, final String hash) {
    return delegate.resolveUri(scheme, hash);
  }
}
