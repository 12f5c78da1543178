/*
 * Builds QR code bitmaps with ZXing and draws logos onto images. The two QR builders encode a
 * string into a BitMatrix and then fill a row-major ARGB pixel array. Inside a centered box the
 * size of the logo, each pixel comes from the logo. Everywhere else it is black or white by
 * module. The other static helpers draw a logo onto a mutable copy of a base bitmap, stack two
 * bitmaps in an ImageView, or clip a bitmap to rounded corners. The static methods share no state
 * beyond the constants.
 */
package com.zennerel.client.view.qrcode;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;
import android.net.Uri;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import core.base.log.MDDLogUtil;
import core.base.utils.DensityUtil;

import java.util.Hashtable;

public final class QRCodeUtil {
    public static final int COLOR_BLACK = 0xFF000000; // 二维码码点黑色
    public static final int COLOR_WHITE = 0xFFFFFFFF; // 二维码码点白色
    /**
     * Threshold in createQRCodeWithLogo: a logo side of 280 px or more is scaled to LOGO_MIN_SIZE
     * (28), and a smaller side is scaled to LOGO_MAX_SIZE (140).
     */
    public static final int QR_CODE_SIZE = 280;
    public static final int LOGO_MAX_SIZE = 120 + 20;
    public static final int LOGO_MIN_SIZE = 14 * 2;
    public Uri uri;

    /**
     * 左下角画logo
     */
    public static Bitmap addBitmapBottomLeft(Bitmap bitmap, Bitmap logo) {
        // bitmap 初始底图
        // logo 小图
        // srcBitmap NEW底图
        Bitmap srcBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        // Canvas needs a mutable bitmap, so drawing goes into the ARGB_8888 copy and the caller's
        // bitmap is left unchanged.
        Canvas cv = new Canvas(srcBitmap);
        Paint paint = new Paint();
        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        // The logo's left edge sits at x = 16 and its bottom edge 16 px above the base's bottom.
        // For example, a base 300 high with a logo 50 high puts the logo's top at y = 234.
        cv.drawBitmap(logo, 15 + 1, bmpH - 16 - logoH, new Paint());
        cv.save();
        cv.restore();
        return srcBitmap;
    }

    public static void setLayeredImage(ImageView view, Bitmap newDraw, Bitmap backDraw) {
        // LayerDrawable draws the layers in array order, so backDraw is drawn over newDraw.
        // newDraw fills the bounds, and backDraw is inset 20 px on every side.
        Drawable[] layers = {new BitmapDrawable(newDraw), new BitmapDrawable(backDraw)};
        LayerDrawable layerDrawable = new LayerDrawable(layers);
        layerDrawable.setLayerInset(0, 0, 0, 0, 0);
        layerDrawable.setLayerInset(1, 20, 20, 20, 20);
        view.setImageDrawable(layerDrawable);
    }

    /**
     * 中间画logo
     */
    public static Bitmap addBitmapCentered(Context context, Bitmap bitmap, Bitmap logo) {
        // bitmap 初始底图
        // logo 小图
        // srcBitmap NEW底图
        Bitmap srcBitmap = bitmap.copy(Bitmap.Config.ARGB_8888, true);
        Canvas cv = new Canvas(srcBitmap);
        Paint paint = new Paint();
        int bmpW = bitmap.getWidth();
        int bmpH = bitmap.getHeight();
        int logoW = logo.getWidth();
        int logoH = logo.getHeight();
        Paint paintAlpha = new Paint();

        // The subtraction and division are done in int before the value becomes a float, so half
        // pixels are dropped. For example, a base 301 high and a logo 100 high give 100, not
        // 100.5.
        float sY = Math.abs(bmpH - logoH) / 2;
        float sX = Math.abs(bmpW - logoW) / 2;

        MDDLogUtil.v(sX);
        MDDLogUtil.v(sY);

        // The logo is centered horizontally, but it is pushed 37 dp, converted to pixels, below
        // the vertical center.
        cv.drawBitmap(logo, sX, sY + DensityUtil.dip2px(context, 37.0F), paintAlpha);
        cv.save();
        cv.restore();
        return srcBitmap;
    }

    /**
     * Create the Bitmap.( it instead of the BitMatrix use)
     *
     * @param uri         string
     * @param logoBitmaap Bitmap of logo
     * @return Bitmap
     * @throws WriterException
     */
    public static Bitmap createQRCodeWithLogo(Context context, String uri, Bitmap logoBitmaap) throws WriterException {
        //lets initialize basic things
        Bitmap logoBitmap = logoBitmaap; // the logo

        //Store the width and height of your logo, so you can work on it
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();

        MDDLogUtil.v("logoWidth=" + logoWidth + ",logoHeight=" + logoHeight);

        // Each side is chosen on its own, so the aspect ratio can change. For example, a 400x200
        // logo gets 28x140, which gives sx = 0.07 and sy = 0.7.
        int halfw = (logoWidth >= QR_CODE_SIZE) ? LOGO_MIN_SIZE : LOGO_MAX_SIZE;
        int halfh = (logoHeight >= QR_CODE_SIZE) ? LOGO_MIN_SIZE : LOGO_MAX_SIZE;
        MDDLogUtil.v("logoHaleWidth=" + halfw + ",logoHaleHeight=" + halfh);

        //Create a matrix to resize your logo to be propotional
        Matrix matrix = new Matrix();
        //The new logo size halfw, halfh
        float sx = ((float) halfw / logoWidth);
        float sy = ((float) halfh / logoHeight);
        MDDLogUtil.v("sx=" + sx + ",sy=" + sy);
        //Set the matrix size, for resizing the logo...
        matrix.setScale(sx, sy);
        //Now we have to resize the logo, creating a new Bitmap
        logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoWidth, logoHeight, matrix, false);
        //Set HasAlpha to true, so it have transparency
        logoBitmap.setHasAlpha(true);

        int newLogoWidth = logoBitmap.getWidth();
        int newLogoHeight = logoBitmap.getHeight();

        MDDLogUtil.v("newLogoWidth=" + newLogoWidth + ",newLogoHeight=" + newLogoHeight);

        //Create the hashtable for your QR Code settings
        Hashtable hints = new Hashtable<EncodeHintType, String>();
        // Level H lets the code survive about 30% damaged codewords, so the logo covering the
        // center can still be decoded. MARGIN sets the quiet zone in modules.
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        //Error level for QR code
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MAX_SIZE, LOGO_MAX_SIZE);
        hints.put(EncodeHintType.MIN_SIZE, LOGO_MIN_SIZE);
        hints.put(EncodeHintType.MARGIN, 2);

        // generating the QR code,and the size in Pixels
        BitMatrix Matrix = new MultiFormatWriter().encode(uri, BarcodeFormat.QR_CODE,
                DensityUtil.dip2px(context, 280.0F),
                DensityUtil.dip2px(context, 280.0F),
                hints);

        int width = Matrix.getWidth();
        int height = Matrix.getHeight();


        MDDLogUtil.v("width=" + width + ",height=" + height);
        int halfW = width / 2;
        int halfH = height / 2;
        MDDLogUtil.v("halfW=" + halfW + ",halfH=" + halfH);

        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                // The bounds are strict, so one row and one column at each logo edge stay QR
                // modules. For example, with width 560 (halfW 280) and a logo 140 wide, x runs
                // 211..349 and reads logo columns 1..139. Column 0 is never drawn.
                if (x > halfW - (newLogoWidth / 2) && x < halfW + (newLogoWidth / 2)
                        && y > halfH - (newLogoHeight / 2) && y < halfH + (newLogoHeight / 2)) {
                    // Shifts the matrix coordinates into the logo's own coordinates, so the
                    // window's top-left maps near logo pixel (0,0).
                    pixels[y * width + x] = logoBitmap.getPixel(x - halfW + (newLogoWidth / 2), y - halfH + (newLogoHeight / 2));
                } else {
                    pixels[y * width + x] = Matrix.get(x, y) ? COLOR_BLACK : COLOR_WHITE;
                }
            }
        }

        Bitmap qrcCode_bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        // The stride is width, so each run of width entries in pixels becomes one bitmap row,
        // matching the y * width + x indexing.
        qrcCode_bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return qrcCode_bitmap;
    }

    public static Bitmap createQRCodeWithLogoSize(String uri, Bitmap logoBitmaap, int QR_CODE_SIZE) {
        // The parameter shadows the class constant. For example, a size of 600 gives LOGO_SIZE 40,
        // which is used only in the hints. The logo itself is drawn at its own size because the
        // scale below is 1.
        int LOGO_SIZE = QR_CODE_SIZE / 15;
        Bitmap qrcCode_bitmap = null; // the qrcode
        Bitmap logoBitmap = logoBitmaap; // the logo
        int logoWidth = logoBitmap.getWidth();
        int logoHeight = logoBitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.setScale(1, 1);
        logoBitmap = Bitmap.createBitmap(logoBitmap, 0, 0, logoWidth, logoHeight, matrix, false);
        int newLogoWidth = logoBitmap.getWidth();
        int newLogoHeight = logoBitmap.getHeight();
        Hashtable hints = new Hashtable<EncodeHintType, String>();
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, ErrorCorrectionLevel.H);
        hints.put(EncodeHintType.MAX_SIZE, LOGO_SIZE);
        hints.put(EncodeHintType.MIN_SIZE, LOGO_SIZE);
        hints.put(EncodeHintType.MARGIN, 2);
        BitMatrix matrix2 = null;
        try {
            matrix2 = new MultiFormatWriter().encode(uri, BarcodeFormat.QR_CODE, QR_CODE_SIZE, QR_CODE_SIZE, hints);
        } catch (WriterException e) {
            e.printStackTrace();
            return null;
        }
        int width = matrix2.getWidth();
        int height = matrix2.getHeight();
        int halfW = width / 2;
        int halfH = height / 2;
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                if (x > halfW - (newLogoWidth / 2) && x < halfW + (newLogoWidth / 2)
                        && y > halfH - (newLogoHeight / 2) && y < halfH + (newLogoHeight / 2)) {
                    pixels[y * width + x] = logoBitmap.getPixel(x - halfW + (newLogoWidth / 2), y - halfH + (newLogoHeight / 2));
                } else {
                    pixels[y * width + x] = matrix2.get(x, y) ? COLOR_BLACK : COLOR_WHITE;
                }
            }
        }

        qrcCode_bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        qrcCode_bitmap.setPixels(pixels, 0, width, 0, 0, width, height);

        return qrcCode_bitmap;
    }

    /**
     * 圆角
     */
    public static Bitmap toRoundedCorners(Bitmap bitmap) {
        // The radius is 12 px on both axes whatever the bitmap's size, so small bitmaps look
        // rounder than large ones.
        int roundPx = 12;
        Bitmap output = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(output);
        Paint paint = new Paint();
        final Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        final RectF rectF = new RectF(rect);

        paint.setAntiAlias(true);
        // Clears the output to transparent. The opaque rounded rectangle drawn next acts only as
        // an alpha mask, so its gray color never shows.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(0xff424242);
        canvas.drawRoundRect(rectF, roundPx, roundPx, paint);

        // SRC_IN keeps the source bitmap only where the mask has alpha, so the four corners
        // outside the rounded rectangle stay transparent.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);

        return output;
    }
}
