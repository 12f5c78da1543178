/*
 * Lets the user pick a platform in a SharePop, then shares a web link with a title, description
 * and thumbnail through Umeng's ShareAction. From a web page, the entry point takes a Uri whose
 * query holds JSON that Gson parses into ShareResp. It then asks for storage and phone-state
 * permissions and opens the popup only once they are granted. From native code, the entry point
 * takes a ShareContentResp and opens the popup directly, with no permission request. Variants that
 * take a UMShareListener pass the share result to it; the others use createShareCallback, which
 * only shows a toast.
 */
package com.zennerel.client.util;

import android.Manifest;
import android.app.Activity;
import android.net.Uri;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zennerel.client.model.net.ShareContentResp;
import com.zennerel.client.model.net.ShareResp;
import com.zennerel.client.ui.dialog.SharePop;
import com.zennerel.client.utils.Text.TextTool;
import com.tencent.smtt.sdk.WebView;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import core.base.application.BaseActivity;
import core.base.log.MDDLogUtil;
import core.base.log.ToastUtil;
import core.base.utils.permission.PermissionHelper;

public final class ShareUtil{

    /**
     * 分享URL入口
     *
     * @param uri 接受的URI对象 包含url 参数，获取sharePath
     */
    public static void shareFromUri(Uri uri, WebView webView, Activity context) {
        // getQuery returns the decoded query, and all of it is read as one JSON object, such as
        // ?{"title":"t","url":"u"}. Malformed JSON makes Gson throw JsonSyntaxException. Only the
        // imgUrl, title, content and url fields are passed on.
        String result = uri.getQuery();
        Gson gson = new Gson();
        ShareResp shareResp = gson.fromJson(result, new TypeToken<ShareResp>() {
        }.getType());
        MDDLogUtil.print("shareResp="+shareResp);
        requestSharePermission(webView, shareResp.imgUrl, shareResp.title, shareResp.content, shareResp.url, context);
    }

    public static void shareFromUriWithListener(Uri uri, WebView webView, Activity context, UMShareListener shareListener) {
        // Parses the query the same way as shareFromUri, and shareListener is carried through to
        // the final ShareAction.
        String result = uri.getQuery();
        Gson gson = new Gson();
        ShareResp shareResp = gson.fromJson(result, new TypeToken<ShareResp>() {
        }.getType());
        MDDLogUtil.print("shareResp=" + shareResp);
        requestSharePermissionWithListener(webView, shareResp.imgUrl, shareResp.title, shareResp.content, shareResp.url, context, shareListener);
    }

    public static void requestSharePermission(WebView webView, String imgUrl, String title, String content, String url, Activity context) {
        // context must be a BaseActivity, or the cast throws ClassCastException. The popup opens
        // only from the listener's onSuccess.
        PermissionHelper.requestPermissions((BaseActivity) context, createSharePermissionListener(webView, imgUrl, title, content, url, context),
                "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    public static void requestSharePermissionWithListener(WebView webView, String imgUrl, String title, String content, String url, Activity context, UMShareListener shareListener) {
        PermissionHelper.requestPermissions((BaseActivity) context, createSharePermissionListenerWithListener(webView, imgUrl, title, content, url, context, shareListener),
                "分享需要获取手机信息", Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE, Manifest.permission.READ_EXTERNAL_STORAGE
        );
    }

    public static PermissionHelper.PermissionListener createSharePermissionListener(WebView webView, String imgUrl, String title, String content, String url, Activity context) {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                // webView is handed to the popup, and the platform the user picks arrives through
                // a content listener that shares with the toast callback.
                new SharePop(context).showSharePop(webView, createShareContentListenerSimple(imgUrl, title, content, url, context));
            }

            // A denied request does nothing: no popup and no message.
            @Override
            public void onFailure() {

            }
        };
    }

    public static PermissionHelper.PermissionListener createSharePermissionListenerWithListener(WebView webView, String imgUrl, String title, String content, String url, Activity context, UMShareListener shareListener) {
        return new PermissionHelper.PermissionListener() {
            @Override
            public void onSuccess() {
                new SharePop(context).showSharePop(webView, createShareContentListener(imgUrl, title, content, url, context, shareListener));
            }

            @Override
            public void onFailure() {

            }
        };
    }

    /**
     * 获取统一的分享内容监听器
     */
    public static SharePop.IGetShareContentListener createShareContentListener(String imgUrl, String title, String content, String url, Activity context, UMShareListener shareListener) {
        // Only forwards, so it behaves exactly like createShareContentListenerWithListener.
        return createShareContentListenerWithListener(imgUrl, title, content, url, context, shareListener);
    }

    public static SharePop.IGetShareContentListener createShareContentListenerSimple(String imgUrl, String title, String content, String url, Activity context) {
        return new SharePop.IGetShareContentListener() {
            @Override
            public void getShareContent(SHARE_MEDIA share_media) {
                // Runs after the user picks a platform, using the values captured when the
                // listener was created.
                shareWebPage(imgUrl, title, content, url, share_media, context);
            }
        };
    }

    public static SharePop.IGetShareContentListener createShareContentListenerWithListener(String imgUrl, String title, String content, String url, Activity context, UMShareListener shareListener) {
        return new SharePop.IGetShareContentListener() {
            @Override
            public void getShareContent(SHARE_MEDIA share_media) {
                shareWebPageWithCallback(imgUrl, title, content, url, share_media, context, shareListener);
            }
        };
    }

    public static void shareWebPage(String imgUrl, String title, String content, String url, SHARE_MEDIA platform, Activity context) {
        // 构建 UMWeb 对象
        UMImage umImage = new UMImage(context, imgUrl);
        // A new UMImage and UMWeb are built for every platform choice, so nothing is reused
        // between shares.
        UMWeb umWeb = new UMWeb(url);

        // 设置图片压缩样式（按比例压缩）
        umImage.compressStyle = UMImage.CompressStyle.SCALE;

        // 设置缩略图
        umWeb.setThumb(umImage);

        // 设置内容描述
        umWeb.setDescription(content);

        // 设置标题
        umWeb.setTitle(title);

        // 执行分享，结果以Toast提示
        new ShareAction(context).withMedia(umWeb)
                .setPlatform(platform)
                .setCallback(createShareCallback(context))
                .share();
    }

    public static void shareWebPageWithCallback(String imgUrl, String title, String content, String url, SHARE_MEDIA platform, Activity context, UMShareListener shareListener) {
        // Only forwards to shareWebPageWithListener.
        shareWebPageWithListener(imgUrl, title, content, url, platform, context, shareListener);
    }

    public static void shareWebPageWithListener(String imgUrl, String title, String content, String url, SHARE_MEDIA platform, Activity context, UMShareListener listener) {
        // 构建 UMWeb 对象
        UMImage umImage = new UMImage(context, imgUrl);
        // Builds the page the same way as shareWebPage. The only difference is that the caller's
        // listener receives the start, result, error and cancel events instead of the toasts.
        UMWeb umWeb = new UMWeb(url);

        // 设置图片压缩样式（按比例压缩）
        umImage.compressStyle = UMImage.CompressStyle.SCALE;

        // 设置缩略图
        umWeb.setThumb(umImage);

        // 设置内容描述
        umWeb.setDescription(content);

        // 设置标题
        umWeb.setTitle(title);

        // 执行分享
        new ShareAction(context).withMedia(umWeb)
                .setPlatform(platform)
                .setCallback(listener)
                .share();
    }

    public static UMShareListener createShareCallback(Activity context) {
        // Shows a toast for success, failure and cancel. onStart shows nothing, and the Throwable
        // passed to onError is neither shown nor logged.
        return new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onResult(SHARE_MEDIA share_media) {
                ToastUtil.show(context, "分享成功");
            }

            @Override
            public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                ToastUtil.show(context, "分享失败");
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media) {
                ToastUtil.show(context, "分享被取消");
            }
        };
    }


    /**
     * 显示分享弹窗
     *
     * @param content
     * @param nativeView
     * @param context
     */
    public static void showSharePop(ShareContentResp content, View nativeView, Activity context) {
        // Opens the popup at once, with no permission request unlike the Uri path, and shares with
        // the toast callback.
        new SharePop(context).showSharePop(nativeView,
                createShareContentListenerSimple(content.getImage(),
                        content.getTitle(),
                        content.getContent(),
                        content.getUrl(),
                        context));
    }

    public static void share(ShareContentResp content, View nativeView, Activity context) {
        // Behaves exactly like showSharePop.
        showSharePop(content, nativeView, context);
    }

    public static void showSharePopWithListener(ShareContentResp content, View nativeView, Activity context, UMShareListener shareListener) {
        // Works like showSharePop but passes shareListener to the final share instead of using the
        // toast callback.
        new SharePop(context).showSharePop(nativeView,
                createShareContentListenerWithListener(content.getImage(),
                        content.getTitle(),
                        content.getContent(),
                        content.getUrl(),
                        context, shareListener));
    }

    /**
     * 显示分享弹窗
     * @param content
     * @param nativeView
     * @param context
     * @param qrContent 分享内容(可以为空)
     * @param name  左边名字
     * @param number 右边优惠金额
     */
    public static void showSharePopWithText(ShareContentResp content, View nativeView, Activity context, String qrContent, String name, String number) {
        SharePop sharePop = new SharePop(context);
        // Each optional text goes through TextTool.orDefault with an empty default, and all three
        // are set on the popup before showSharePop is called.
        qrContent = TextTool.orDefault(qrContent,"");
        name = TextTool.orDefault(name,"");
        number = TextTool.orDefault(number,"");
        sharePop.setQrContent(qrContent);
        sharePop.setQrName(name);
        sharePop.setQrNumber(number);
        // The sharing itself is the same as in showSharePop: the link from content, with the toast
        // callback.
        sharePop.showSharePop(nativeView, createShareContentListenerSimple(content.getImage(),
                content.getTitle(),
                content.getContent(),
                content.getUrl(),
                context));

    }
}
