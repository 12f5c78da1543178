// Stand-in for QRCodeReaderView (com.dlazaro66.qrcodereaderview): a camera preview that decodes QR codes.
package com.dlazaro66.qrcodereaderview;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.SurfaceView;

/**
 * Camera device stand-in: it opens no camera and reads nothing by itself. decodeText(text) plays
 * the part of a decoded frame and reaches the listener while decoding is enabled.
 */
public class QRCodeReaderView extends SurfaceView {

    public interface OnQRCodeReadListener {
        void onQRCodeRead(String text, PointF[] points);
    }

    private OnQRCodeReadListener mListener;
    private boolean mDecodingEnabled = true;
    private boolean mCameraRunning;
    private boolean mTorchEnabled;
    private boolean mBackCamera = true;
    private long mAutofocusInterval;

    public QRCodeReaderView(Context context) {
        this(context, null);
    }

    public QRCodeReaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setOnQRCodeReadListener(OnQRCodeReadListener listener) {
        mListener = listener;
    }

    public void setQRDecodingEnabled(boolean qrDecodingEnabled) {
        mDecodingEnabled = qrDecodingEnabled;
    }

    public void setAutofocusInterval(long autofocusIntervalInMs) {
        mAutofocusInterval = autofocusIntervalInMs;
    }

    public void setTorchEnabled(boolean enabled) {
        mTorchEnabled = enabled;
    }

    public void setBackCamera() {
        mBackCamera = true;
    }

    public void startCamera() {
        mCameraRunning = true;
    }

    public void stopCamera() {
        mCameraRunning = false;
    }

    public boolean isCameraRunning() {
        return mCameraRunning;
    }

    /**
     * As if the camera had decoded text: calls the listener, with no corner points, and returns
     * true, unless decoding is disabled.
     */
    public boolean decodeText(String text) {
        if (!mDecodingEnabled || mListener == null) {
            return false;
        }
        mListener.onQRCodeRead(text, new PointF[0]);
        return true;
    }
}
