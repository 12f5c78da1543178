package core.base.cache;

import com.google.gson.Gson;

/**
 * Objects cached as JSON under a key. get returns the JSON text; callers parse it back.
 */
public class CacheUtil {

    public static void put(String key, Object value) {
        CacheManager.getInstance().put(key, new Gson().toJson(value));
    }

    public static String get(String key) {
        return CacheManager.getInstance().get(key);
    }

    public static void clear() {
        CacheManager.getInstance().clear();
    }
}
