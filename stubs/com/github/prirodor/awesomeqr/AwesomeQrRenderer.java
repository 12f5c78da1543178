// Stand-in for AwesomeQRCode com.github.prirodor.awesomeqr.AwesomeQrRenderer (the half of the
// library that is not in the tree): encodes the content with ZXing and paints the modules (squares,
// or dots when rounded) into a Bitmap of the option's size, inside its border, in its colours, with
// the option's logo, if any, drawn over the centre at its scale.
package com.github.prirodor.awesomeqr;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;

import com.github.prirodor.awesomeqr.option.RenderOption;
import com.github.prirodor.awesomeqr.option.color.Color;
import com.github.prirodor.awesomeqr.option.logo.Logo;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;
import com.google.zxing.qrcode.encoder.ByteMatrix;
import com.google.zxing.qrcode.encoder.Encoder;

import java.util.EnumMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AwesomeQrRenderer {

    /** Renders on a worker thread; the callbacks run on the main thread (the callers set their views in them). */
    public static void renderAsync(final RenderOption option, final Function1<RenderResult, Unit> resultCallback,
                                   final Function1<Exception, Unit> errorCallback) {
        final Handler main = new Handler(Looper.getMainLooper());
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    final RenderResult result = render(option);
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            resultCallback.invoke(result);
                        }
                    });
                } catch (final Exception e) {
                    main.post(new Runnable() {
                        @Override
                        public void run() {
                            errorCallback.invoke(e);
                        }
                    });
                }
            }
        }, "awesomeqr-render").start();
    }

    private static RenderResult render(RenderOption option) throws WriterException {
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        // Error correction is fixed at M here, while the library's renderer uses the level set in
        // the render option.
        ByteMatrix matrix = Encoder.encode(option.getContent(), ErrorCorrectionLevel.M, hints).getMatrix();
        Color color = option.getColor();
        int size = option.getSize();
        int border = option.getBorderWidth();
        float cell = (size - 2f * border) / matrix.getWidth();
        float dot = cell * Math.max(0f, Math.min(1f, option.getPatternScale()));
        float inset = (cell - dot) / 2f;
        int[] pixels = new int[size * size];
        for (int py = 0; py < size; py++) {
            for (int px = 0; px < size; px++) {
                int pixel = color.getBackground();
                float fx = (px + 0.5f - border) / cell;
                float fy = (py + 0.5f - border) / cell;
                int x = (int) Math.floor(fx);
                int y = (int) Math.floor(fy);
                if (x >= 0 && y >= 0 && x < matrix.getWidth() && y < matrix.getHeight()) {
                    float dx = (fx - x) * cell - inset - dot / 2f;
                    float dy = (fy - y) * cell - inset - dot / 2f;
                    boolean inDot = option.getRoundedPatterns()
                            ? dx * dx + dy * dy <= dot * dot / 4f
                            : Math.abs(dx) <= dot / 2f && Math.abs(dy) <= dot / 2f;
                    if (inDot) {
                        pixel = matrix.get(x, y) == 1 ? color.getDark() : color.getLight();
                    }
                }
                pixels[py * size + px] = pixel;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, size, 0, 0, size, size);
        // Only the logo is drawn over the modules. The library's renderer also draws background
        // images and logo borders, which this stub does not.
        Logo logo = option.getLogo();
        if (logo != null && logo.getBitmap() != null) {
            float side = size * logo.getScale();
            float left = (size - side) / 2f;
            new Canvas(bitmap).drawBitmap(logo.getBitmap(), null, new RectF(left, left, left + side, left + side), null);
        }
        return new RenderResult(bitmap);
    }
}
