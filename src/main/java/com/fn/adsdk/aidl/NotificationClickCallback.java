/*
 * Cross-process callback for notification clicks, retries and cancels, built on Android Binder.
 * Stub is the receiving side: onTransact unpacks a Parcel and calls the matching method. Proxy2 is
 * the calling side and packs the same layout. asInterface chooses between them, returning the
 * local object when the binder lives in this process and a Proxy2 otherwise. Each call writes the
 * descriptor token, then an int 1 or 0 saying whether a DownloadInfo follows, then the info
 * itself. The reply carries an exception header and then an int result. Codes 1, 2 and 3 map to
 * onClick, onCancel and onRetry on both sides and must stay in step.
 */
package com.fn.adsdk.aidl;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.fn.adsdk.model.DownloadInfo;

public interface NotificationClickCallback extends IInterface {

    boolean onClick(DownloadInfo info) throws RemoteException;

    boolean onRetry(DownloadInfo info) throws RemoteException;

    boolean onCancel(DownloadInfo info) throws RemoteException;


    abstract class Stub extends Binder implements NotificationClickCallback {

        public Stub() {
            // Registers this object under the descriptor, so that queryLocalInterface on the same
            // binder returns it and asInterface can skip marshalling within one process.
            attachInterface(this, "com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
        }

        public static NotificationClickCallback asInterface(IBinder binder) {
            if (binder == null) {
                return null;
            }
            IInterface iInterface = binder.queryLocalInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
            // A null or non-matching local interface means the binder belongs to another process,
            // so calls go through a Proxy2 that marshals them into parcels.
            if (iInterface == null || !(iInterface instanceof NotificationClickCallback)) {
                return new Proxy2(binder);
            }
            return (NotificationClickCallback) iInterface;
        }

        @Override
        public IBinder asBinder() {
            return this;
        }

        @Override
        public boolean onTransact(int code, Parcel data, Parcel reply, int flags) throws RemoteException {
            boolean result = false;
            // Dispatch: code 1 goes to onClick, 2 to onCancel and 3 to onRetry, which is not the
            // order the methods are declared in. Any other code goes to the descriptor reply or to
            // Binder's default handling.
            if (code != 1) {
                if (code != 2) {
                    if (code != 3) {
                        // 1598968902 is the interface descriptor transaction
                        if (code != 1598968902) {
                            return super.onTransact(code, data, reply, flags);
                        }
                        reply.writeString("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                        return true;
                    }
                    // Checks the token that the proxy wrote with writeInterfaceToken. On a
                    // mismatch Binder throws SecurityException before any payload is read.
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");

                    DownloadInfo downloadInfo;
                    // A leading int of 0 means the caller passed null, so no DownloadInfo body
                    // follows and the callback receives null.
                    if (data.readInt() != 0) {
                        downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        downloadInfo = null;
                    }
                    result = onRetry(downloadInfo);
                } else {
                    data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                    DownloadInfo downloadInfo;
                    if (data.readInt() != 0) {
                        downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                    } else {
                        downloadInfo = null;
                    }
                    result = onCancel(downloadInfo);
                }
            } else {
                data.enforceInterface("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");

                DownloadInfo downloadInfo;
                if (data.readInt() != 0) {
                    downloadInfo = DownloadInfo.CREATOR.createFromParcel(data);
                } else {
                    downloadInfo = null;
                }
                result = onClick(downloadInfo);
            }
            // The no-exception header must come before the result, because the proxy calls
            // readException before readInt. The result is encoded as 1 for true and 0 for false.
            reply.writeNoException();
            reply.writeInt(result ? 1 : 0);
            return true;
        }

        /**
         * Client-side object holding the remote binder. Because flags 0 requests a two-way call,
         * each method blocks in transact until the other side replies.
         */
        public static class Proxy2 implements NotificationClickCallback {
            public IBinder remote;

            public Proxy2(IBinder remote) {
                this.remote = remote;
            }

            @Override
            public boolean onClick(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();
                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");
                    // Starts true and becomes false only when the reply int is 0, so any nonzero
                    // reply reads as true.
                    boolean result = true;
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }
                    // Code 1 must match the onClick branch in Stub.onTransact.
                    remote.transact(1, data, reply, 0);
                    // Rethrows an exception that the remote side reported in the reply header,
                    // instead of reading a result.
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    // Recycling in finally returns both parcels to the pool even when transact or
                    // readException throws.
                    reply.recycle();
                    data.recycle();
                }
            }

            @Override
            public IBinder asBinder() {
                return this.remote;
            }

            @Override
            public boolean onCancel(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");

                    boolean result = true;
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Code 2 must match the onCancel branch in Stub.onTransact.
                    remote.transact(2, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }

            @Override
            public boolean onRetry(DownloadInfo info) throws RemoteException {
                Parcel data = Parcel.obtain();
                Parcel reply = Parcel.obtain();

                try {
                    data.writeInterfaceToken("com.ss.android.socialbase.downloader.depend.INotificationClickAidlCallback");

                    boolean result = true;
                    if (info != null) {
                        data.writeInt(1);
                        info.writeToParcel(data, 0);
                    } else {
                        data.writeInt(0);
                    }

                    // Code 3 must match the onRetry branch in Stub.onTransact.
                    remote.transact(3, data, reply, 0);
                    reply.readException();
                    if (reply.readInt() == 0) {
                        result = false;
                    }
                    return result;
                } finally {
                    reply.recycle();
                    data.recycle();
                }

            }
        }
    }
}
