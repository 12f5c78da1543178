/*
 * Presents a remote NotificationClickCallback as a local Filter, the inverse of
 * FilterAsElseWrapper, mapping accept, acceptCancel and acceptRetry to onClick, onCancel and
 * onRetry.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.Filter;
import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.model.DownloadInfo;

public final class FilterWrapper implements Filter {

  public final NotificationClickCallback delegate;

  public FilterWrapper(final NotificationClickCallback delegate) {
    this.delegate = delegate;
  }

  @Override
  public boolean accept(final DownloadInfo downloadInfo) {
    try {
      return delegate.onClick(downloadInfo);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    // A failed remote call is logged and answered false, the same in all three methods, so a lost
    // remote side counts as a decline.
    return false;
  }

  @Override
  public boolean acceptCancel(DownloadInfo downloadInfo) {
    try {
      return delegate.onCancel(downloadInfo);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }

  @Override
  public boolean acceptRetry(DownloadInfo downloadInfo) {
    try {
      return delegate.onRetry(downloadInfo);
    } catch (RemoteException e) {
      e.printStackTrace();
    }
    return false;
  }
}
