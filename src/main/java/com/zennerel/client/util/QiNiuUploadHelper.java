/*
 * Uploads image files to Qiniu storage under object keys built from an upload type, using a token
 * obtained beforehand through fetchUploadToken. buildObjectKey maps the type to a directory
 * prefix, then adds a hash of a time-based number and the file's extension. uploadImage and
 * compressAndUploadWithFallback compress the image first and upload the result from the
 * compressor's success callback. uploadFile sends the original file, logs progress and checks the
 * shared cancelled flag. Every upload goes through the static uploadManager, which
 * getUploadManager rebuilds on each call and uploadFile uses as last built.
 */
package com.zennerel.client.util;

import android.content.Context;
import android.text.TextUtils;

import com.zennerel.client.app.application.MddApp;
import com.zennerel.client.network.api.HttpUtil;
import com.qiniu.android.common.FixedZone;
import com.qiniu.android.http.ResponseInfo;
import com.qiniu.android.storage.Configuration;
import com.qiniu.android.storage.UpCancellationSignal;
import com.qiniu.android.storage.UpCompletionHandler;
import com.qiniu.android.storage.UpProgressHandler;
import com.qiniu.android.storage.UploadManager;
import com.qiniu.android.storage.UploadOptions;

import core.base.log.MDDLogUtil;
import core.base.security.MD5;
import core.base.utils.image.ABImageUtil;

import java.io.File;
import java.text.NumberFormat;
import java.util.Random;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;

import top.zibin.luban.OnCompressListener;

/**
 * @Description: 上传照片工具类
 */
public class QiNiuUploadHelper {


    //生活号秀
    public final static String TYPE_LIFE = "life";

    //我的头部图片路径
    public final static String TYPE_MINE = "mine";

    //评论图片目录key：comment
    public final static String TYPE_COMMENT = "comment";

    //进驻
    public final static String TYPE_STATIONED = "stationed";

    //小票
    public final static String TYPE_RECEIPT = "receipt";

    //发票
    public final static String TYPE_INVOICE = "invoice";

    //医院
    public final static String TYPE_HOSPITAL = "hospital";

    //宣言
    public final static String TYPE_DECLARATION = "declaration";

    // 上传路径 指定目录
    // 生活号秀图片目录
    public final static String PATH_LIFE_SHOW = "lifeShow/article/publish/";

    //我的头部图片路径
    public final static String PATH_USER_HEADER = "users/headerimg/";

    //评论图片路径
    public final static String PATH_ORDER_COMMENT = "comment/orderComment/";

    //进驻
    public final static String PATH_STORE_JOIN = "storeJoin/applyJoin/";

    //小票
    public final static String PATH_CUSTOMER_UPLOAD = "goddess/customerUpload/";

    //发票
    public final static String PATH_INVOICE = "lur/invoice/";

    //医院
    public final static String PATH_HOSPITAL = "bc/hospital/";

    //宣言
    public final static String DECLARATION_PATH = "declaration";

    //上传管理器
    public static UploadManager uploadManager;

    /**
     * Upload threads read this through the cancellation signal, hence volatile. cancel() sets
     * it and uploadFile clears it, so a cancel affects only uploads already started.
     */
    public volatile static boolean cancelled;

    /**
     * Replaces the shared field with a fresh manager on every call, and uploadFile then uses that
     * same manager.
     */
    public static UploadManager getUploadManager() {//获取实例
        initUploadManager();   // the upload address is read when uploading: the backend setting may come after the app's start
        return uploadManager;
    }

    public static boolean isCancelled2(){//上传取消信号
        return cancelled;
    }

    /**
     * Uploads started by the compress paths ignore this flag, because they pass no upload options
     * and so have no cancellation signal.
     */
    public static void cancel(){//取消上传
        cancelled = true;
    }

    /**
     * The key is built before compression so that both callbacks use the same one. The upload
     * sends the compressed file handed to onSuccess, not the file at filePath.
     */
    public static void uploadImage(Context context, String filePath, String type, String uploadToken, UpCompletionHandler handler){
        MDDLogUtil.v("before-uploadImageToQiniu",filePath);
        //图片路径
        final String fileKey = buildObjectKey(filePath,type);
        MDDLogUtil.v("after-uploadImageToQiniu",fileKey);
        File file = new File(filePath);
        long length = file.length();
        // The size is in bytes; File.length() gives 0 for a file that does not exist.
        MDDLogUtil.print("未压缩文件大小="+length);
        // Compression runs asynchronously. The upload starts only in onSuccess; on a
        // compression error handler receives a file error.
        ABImageUtil.compress(context, filePath, new OnCompressListener() {
            @Override
            public void onStart() {
                MDDLogUtil.print("------->开始压缩图片");
            }
            @Override
            public void onSuccess(File file) {
                MDDLogUtil.print("------->压缩图片成功，压缩后的大小="+file.length());
                // Each upload builds a fresh manager. Passing null options leaves out progress
                // reporting and the cancellation signal.
                getUploadManager().put(file, fileKey, uploadToken, handler,null);
            }
            @Override
            public void onError(Throwable e) {
                MDDLogUtil.print("------->压缩图片失败");
                // Wraps the Throwable in an Exception for ResponseInfo.fileError and passes no
                // response body, with the same key the upload would have used.
                handler.complete(fileKey, ResponseInfo.fileError(new Exception(e), null), null);
            }
        });
    }

    /**
     * For example, "img/a.jpg" with type "mine" gives "users/headerimg/" followed by MD5.encode of
     * the number and then ".jpg". A path with no dot returns an empty key.
     */
    public static String buildObjectKey(String filePath, String type){
        int i = filePath.lastIndexOf(".");
        String fileKey = "";
        if(i != -1){
            String startPath = filePath.substring(0, i);
            String endPath = filePath.substring(i);
            MDDLogUtil.v("startPath",startPath + ",endPath=" + endPath);
            // A long plus an int adds numerically: a clock of 1000 ms and a suffix of 42 give
            // 1042, not "100042". Two calls in the same millisecond differ only if their suffixes
            // differ.
            long index = System.currentTimeMillis() + randomSuffix();
            StringBuilder sb = new StringBuilder();
            if(TextUtils.equals(type,TYPE_LIFE)){
                sb.append(PATH_LIFE_SHOW);
            }else if(TextUtils.equals(type,TYPE_MINE)){
                sb.append(PATH_USER_HEADER);
            }else if(TextUtils.equals(type, TYPE_STATIONED)){
                sb.append(PATH_STORE_JOIN);
            }else if(TextUtils.equals(type,TYPE_RECEIPT)){
                sb.append(PATH_CUSTOMER_UPLOAD);
            }else if(TextUtils.equals(type,TYPE_INVOICE)){
                sb.append(PATH_INVOICE);
            }else if(TextUtils.equals(type,TYPE_HOSPITAL)){
                sb.append(PATH_HOSPITAL);
            }else if(TextUtils.equals(type,TYPE_DECLARATION)){
                sb.append(DECLARATION_PATH);
            }else{
                // TYPE_COMMENT, null and any unrecognised type all fall through to the
                // order-comment directory.
                sb.append(PATH_ORDER_COMMENT);
            }
            sb.append(MD5.encode(String.valueOf(index)));
            // endPath starts at the last dot and keeps it, so the extension is appended with its
            // dot.
            sb.append(endPath);
            fileKey = sb.toString();
        }
        return fileKey;
    }

    /**
     * Sends num as text along with the type, and delivers the response or error to subscriber on
     * the Android main thread. The thread the request itself runs on is not chosen here.
     */
    public static void fetchUploadToken(String type, Subscriber subscriber, int num){
        HttpUtil.publishArticlePreview(type, String.valueOf(num))//获取uploadToken
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(subscriber);
    }

    public static int randomSuffix(){
        return new Random().nextInt(90) + 10; //取10-99的随机数
    }

    public static void initUploadManager(){
        // Files larger than putThreshhold (1 MiB) are sent in 512 KiB chunks. Timeouts are in
        // seconds, 30 to connect and 60 for a response, and the region is fixed to zone0.
        Configuration.Builder builder = new Configuration.Builder()
                .chunkSize(512 * 1024)
                .putThreshhold(1024 * 1024)
                .connectTimeout(30)
                .useHttps(true)
                .responseTimeout(60)
                .zone(FixedZone.zone0);
        // 后端替身：设置系统属性 mdd.backend 时，上传改发到它（http），不设置时（默认）发往七牛
        okhttp3.HttpUrl backend = okhttp3.HttpUrl.parse(System.getProperty("mdd.backend", ""));
        if (backend != null) {
            // port() returns the scheme's default port when the URL gives none, so the zone host
            // always carries a port, as in "host:8080".
            builder.useHttps(false).zone(new FixedZone(new String[]{backend.host() + ":" + backend.port()}));
        }
        Configuration config = builder.build();
        uploadManager = new UploadManager(config);
    }

    /**
     * 压缩图片后上传，context为空时使用Application的context
     * @param context
     * @param imgPath
     * @param type
     * @param uploadToken
     * @param handler
     */
    public static void compressAndUploadWithFallback(Context context, String imgPath, String type, String uploadToken, UpCompletionHandler handler){
        // Follows the same flow as uploadImage, except that a null context is replaced by the
        // application context before compressing.
        MDDLogUtil.v("before-uploadImageToQiniu", imgPath);
        //图片路径
        final String fileKey = buildObjectKey(imgPath,type);
        MDDLogUtil.v("after-uploadImageToQiniu", fileKey);
        File file = new File(imgPath);
        long length = file.length();
        // Sizes are logged in whole megabytes by integer division: 2,500,000 bytes shows as 2MB,
        // and anything under 1,048,576 bytes shows as 0MB.
        MDDLogUtil.print("未压缩文件大小=" + length / 1024 / 1024 + "MB");
        ABImageUtil.compress(null == context ? MddApp.getInstance().getApplicationContext() : context, imgPath, new OnCompressListener() {
            @Override
            public void onStart() {
                MDDLogUtil.print("------->开始压缩图片");
            }
            @Override
            public void onSuccess(File file) {
                MDDLogUtil.print("------->压缩图片成功，压缩后的大小=" + file.length() / 1024 / 1024 + "MB");
                getUploadManager().put(file, fileKey, uploadToken, handler,null);
            }
            @Override
            public void onError(Throwable e) {
                MDDLogUtil.print("------->压缩图片失败");
                handler.complete(fileKey, ResponseInfo.fileError(new Exception(e), null), null);
            }
        });
    }

    /**
     * 上传七牛
     * @param filePath
     * @param type
     * @param uploadToken
     * @param handler
     */
    public static void uploadFile(String filePath, String type, String uploadToken, UpCompletionHandler handler) {
        // Uploads the file at filePath as it is, without compression.
        final String fileKey = buildObjectKey(filePath, type);
        cancelled = false;
        // The first three arguments set no custom parameters, no MIME type and no CRC check. The
        // last two attach the progress logging and the cancellation check.
        UploadOptions options = new UploadOptions(null, null, false,
                new UpProgressHandler() {

                    @Override
                    public void progress(String key, double percent) {
                        // percent runs from 0 to 1 and the percent format scales it, so 0.4567
                        // logs as "45.67%".
                        NumberFormat nf = NumberFormat.getPercentInstance();
                        nf.setMaximumFractionDigits(2);
                        MDDLogUtil.v("progress", "图片已经上传:" + nf.format(percent));
                    }
                }
                , new UpCancellationSignal() {
            @Override
            public boolean isCancelled() {
                MDDLogUtil.v("isCancelled", isCancelled2());
                // Returns the shared flag, so after cancel() every upload in progress here reports
                // itself cancelled.
                return isCancelled2();
            }
        });

        try {
            // Requires uploadManager to have been built already by getUploadManager or
            // initUploadManager. An exception thrown synchronously by put is only printed, and
            // handler is not called for it.
            uploadManager.put(filePath, fileKey, uploadToken, handler, options);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
