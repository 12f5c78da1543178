/*
 * Stores strings on disk, one file per key inside a data_cache folder of the app's cache
 * directory, with each file named by the key's hash code. put overwrites the file with the value's
 * UTF-8 bytes and get reads them back; remove and clear delete files. fileOf and clear run init on
 * first use if it has not been called. I/O errors are printed and swallowed, so a failed put is
 * silent and a failed get returns null.
 */
package core.base.cache;

import android.content.Context;

import core.base.application.BaseApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Text cache on disk: one file per key under the app's cache directory. init() must run before
 * use (BaseInitializeService does it at start).
 */
public class CacheManager {

    public static final String CACHE_DIR = "data_cache";
    public static CacheManager instance;

    public File cacheDir;

    public static CacheManager getInstance() {
        if (instance == null) {
            synchronized (CacheManager.class) {
                if (instance == null) {
                    instance = new CacheManager();
                }
            }
        }
        return instance;
    }

    public void init() {
        init(BaseApplication.getInstance());
    }

    public void init(Context context) {
        cacheDir = new File(context.getCacheDir(), CACHE_DIR);
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }

    public File fileOf(String key) {
        if (cacheDir == null) {
            init();
        }
        // The file name is the decimal hashCode of the key, so key "a" maps to a file named "97".
        return new File(cacheDir, String.valueOf(key.hashCode()));
    }

    public void put(String key, String value) {
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(fileOf(key));
            out.write(value.getBytes("UTF-8"));
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            close(out);
        }
    }

    /**
     * The stored text, or null when the key has none.
     */
    public String get(String key) {
        File file = fileOf(key);
        if (!file.exists()) {
            return null;
        }
        FileInputStream in = null;
        try {
            in = new FileInputStream(file);
            // The buffer is sized to the file. The loop keeps reading because one read may return
            // fewer bytes than asked. If the stream ends early, only the bytes actually read are
            // decoded.
            byte[] bytes = new byte[(int) file.length()];
            int read = 0;
            while (read < bytes.length) {
                int n = in.read(bytes, read, bytes.length - read);
                if (n < 0) {
                    break;
                }
                read += n;
            }
            return new String(bytes, 0, read, "UTF-8");
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        } finally {
            close(in);
        }
    }

    public void remove(String key) {
        // The delete result is ignored, so removing a key that was never stored does nothing.
        fileOf(key).delete();
    }

    public void clear() {
        if (cacheDir == null) {
            init();
        }
        File[] files = cacheDir.listFiles();
        if (files != null) {
            for (File file : files) {
                // Only the files are deleted; the folder itself stays for later writes.
                file.delete();
            }
        }
    }

    public static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
