/*
 * Starts one apk download per start command and then stops, leaving the transfer to the system
 * DownloadManager; the service keeps only the id of the last enqueued download.
 */
package core.base.services;

import android.app.DownloadManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.IBinder;
import android.text.TextUtils;

/**
 * Downloads the new version's apk from the "url" extra with the system DownloadManager. Its
 * notification shows the progress and opens the apk when done.
 */
public class UpdateVersionService extends Service {

    public static final String EXTRA_URL = "url";
    public static final String APK_NAME = "update.apk";

    public long downloadId = -1;

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null; then url is null, nothing is enqueued and the service still
        // stops.
        String url = intent == null ? null : intent.getStringExtra(EXTRA_URL);
        if (!TextUtils.isEmpty(url)) {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setMimeType("application/vnd.android.package-archive");
            // The apk lands in the app's own external files directory under Downloads with the
            // fixed name update.apk.
            request.setDestinationInExternalFilesDir(this, Environment.DIRECTORY_DOWNLOADS, APK_NAME);
            DownloadManager manager = (DownloadManager) getSystemService(Context.DOWNLOAD_SERVICE);
            downloadId = manager.enqueue(request);
        }
        // stopSelf(startId) stops the service only if no newer start command has arrived;
        // START_NOT_STICKY keeps the system from restarting it after it is killed.
        stopSelf(startId);
        return START_NOT_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
