package core.base.utils.image;

import android.content.Context;

import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * Image compression before upload, with Luban. The listener gets the compressed file.
 */
public class ABImageUtil {

    public static void compress(Context context, String path, OnCompressListener listener) {
        Luban.with(context)
                .load(path)
                .setCompressListener(listener)
                .launch();
    }
}
