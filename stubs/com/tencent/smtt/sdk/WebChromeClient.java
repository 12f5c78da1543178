// Stand-in for Tencent X5 (TBS) com.tencent.smtt.sdk.WebChromeClient: the callbacks that
// com.tencent.smtt.sdk.WebView passes on from android.webkit.
package com.tencent.smtt.sdk;

import android.net.Uri;

import com.tencent.smtt.export.external.interfaces.ConsoleMessage;

public class WebChromeClient {

    public void onProgressChanged(WebView view, int newProgress) {
    }

    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        return false;
    }

    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
        return false;
    }

    public void openFileChooser(ValueCallback<Uri> uploadFile, String acceptType, String captureType) {
    }

    /**
     * Empty in this stub, while the real class offers getAcceptTypes(), isCaptureEnabled() and
     * createIntent().
     */
    public static class FileChooserParams {
    }
}
