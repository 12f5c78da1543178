/*
 * Exposes a local Filter as a binder NotificationClickCallback: onClick, onCancel and onRetry ask
 * accept, acceptCancel and acceptRetry. The stub runs them on the binder thread and lets their
 * exceptions reach the remote caller. FilterWrapper is the inverse.
 */
package com.fn.adsdk.downloadbridge;

import android.os.RemoteException;

import com.fn.adsdk.aidl.Filter;
import com.fn.adsdk.aidl.NotificationClickCallback;
import com.fn.adsdk.model.DownloadInfo;

public final class FilterAsElseWrapper extends NotificationClickCallback.Stub {

  public final Filter delegate;

  public FilterAsElseWrapper(final Filter filter) {
    delegate = filter;
  }

  @Override
  public boolean onClick(final DownloadInfo downloadInfo) throws RemoteException {
    return delegate.accept(downloadInfo);
  }

  @Override
  public boolean onCancel(final DownloadInfo downloadInfo) throws RemoteException {
    return delegate.acceptCancel(downloadInfo);
  }

  @Override
  public boolean onRetry(DownloadInfo downloadInfo) throws RemoteException {
    return delegate.acceptRetry(downloadInfo);
  }
}
