/*
 * Presents a remote UriBridge as a local UriResolver, the inverse of UriBridgeWrapper. A
 * RemoteException is logged and resolveUri returns null.
 */
package com.fn.adsdk.downloadbridge;

import android.net.Uri;
import android.os.RemoteException;

import com.fn.adsdk.aidl.UriBridge;
import com.fn.adsdk.aidl.UriResolver;

public final class UriResolverWrapper implements UriResolver {

  public final UriBridge delegate;

  public UriResolverWrapper(UriBridge delegate) {
    this.delegate = delegate;
  }

  @Override
  public Uri resolveUri(String scheme, String hash) {
    try {
      return delegate.resolveUri(scheme, hash);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return null;
  }
}
