/*
 * Saves images as JPEG files in an "mdd" folder at the root of external storage and emits the file
 * Uri through an RxJava Observable. saveBitmap writes a bitmap it is given, while savePicture
 * first downloads an image from a URL and decodes it. Both wrap the work in Observable.defer with
 * subscribeOn(Schedulers.io()). As a result nothing runs until subscription, the work runs on the
 * io scheduler, and any exception reaches onError instead of being thrown to the caller.
 */
package com.zennerel.client.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.URL;

import rx.Observable;
import rx.functions.Func0;
import rx.schedulers.Schedulers;

/**
 * 图片保存到相册(外部存储mdd目录)
 */
public class PictureHelper {

    public static Observable<Uri> saveBitmap(final Activity activity, final Bitmap bitmap, final String fileName) {
        // defer postpones the write until subscription, so each new subscription writes the file
        // again.
        return Observable.defer(new Func0<Observable<Uri>>() {
            @Override
            public Observable<Uri> call() {
                try {
                    return Observable.just(writeBitmap(activity, bitmap, fileName));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    /**
     * 下载网络图片后保存
     */
    public static Observable<Uri> savePicture(final Activity activity, final String url, final String fileName) {
        return Observable.defer(new Func0<Observable<Uri>>() {
            @Override
            public Observable<Uri> call() {
                try {
                    InputStream in = new URL(url).openStream();
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    // decodeStream returns null when the downloaded bytes are not a decodable
                    // image; that case becomes an error on the Observable.
                    if (bitmap == null) {
                        throw new Exception("无法下载到图片");
                    }
                    return Observable.just(writeBitmap(activity, bitmap, fileName));
                } catch (Exception e) {
                    return Observable.error(e);
                }
            }
        }).subscribeOn(Schedulers.io());
    }

    private static Uri writeBitmap(Activity activity, Bitmap bitmap, String fileName) throws Exception {
        File appDir = new File(Environment.getExternalStorageDirectory(), "mdd");
        if (!appDir.exists()) {
            appDir.mkdirs();
        }
        // Reusing a fileName overwrites the earlier image, because FileOutputStream truncates an
        // existing file.
        File file = new File(appDir, fileName + ".jpg");
        FileOutputStream fos = new FileOutputStream(file);
        try {
            // 100 is the highest JPEG quality. The finally block closes the stream even if
            // compression throws.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fos);
            fos.flush();
        } finally {
            fos.close();
        }
        Uri uri = Uri.fromFile(file);
        //通知图库更新
        activity.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
        return uri;
    }
}
