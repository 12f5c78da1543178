/*
 * Keeps decoded Bitmaps in memory, keyed by non-blank strings. Entry sizes are measured in
 * kilobytes so they match the KB budget taken from the heap limit. The shared instance is created
 * on the first getInstance call. Adding, getting and removing are synchronized and do nothing for
 * blank keys. Only removeBitmap recycles the bitmap it drops.
 */
package core.base.utils.image;

import android.graphics.Bitmap;
import android.util.LruCache;

/**
 * Bitmap 缓存类
 */
public final class LruCacheUtils extends LruCache<String, Bitmap> {
	/**
	 * 应用可用的最大内存，单位为 KB，缓存默认使用其 1/5
	 */
	public static int maxCacheKb = (int) (Runtime.getRuntime().maxMemory() / 1024);

	/**
	 * 提供单例实现
	 */
	public static LruCacheUtils instance;

	public LruCacheUtils(int maxSize) {
		super(maxSize);
	}

	/**
	 * 获取单例实例
	 */
	public static synchronized LruCacheUtils getInstance() {
		if (instance == null) {
			// With a heap limit of 262144 KB, the budget is 52428 KB.
			instance = new LruCacheUtils(maxCacheKb / 5);
		}
		return instance;
	}

	/**
	 * 把 Bitmap 放入缓存
	 * 
	 * @param bitmapKey
	 *            Bitmap 的 Key
	 * @param bitmap
	 *            要缓存的 Bitmap，请先检测它是否是为空值
	 */
	public synchronized void addBitmap(String bitmapKey, Bitmap bitmap) {

		if (isAnyEmpty(bitmapKey) || bitmap == null) {
			return;
		}

		// An existing entry is kept rather than replaced, and this lookup also marks it as most
		// recently used.
		if (get(bitmapKey) != null) {
			return;// bitmap exist;
		}

		put(bitmapKey, bitmap);
	}

	public void clearCache() {
		if (size() > 0) {
			evictAll();
		}
	}

	@Override
	public void entryRemoved(boolean evicted, String key, Bitmap oldValue, Bitmap newValue) {
		super.entryRemoved(evicted, key, oldValue, newValue);
	}

	/**
	 * 从缓存中获取 Bitmap
	 * 
	 * @param bitmapKey
	 *            Bitmap 的 Key
	 */
	public synchronized Bitmap getBitmap(String bitmapKey) {
		if (isAnyEmpty(bitmapKey)) {
			return null;
		}

		Bitmap bitmap = get(bitmapKey);

		if (bitmap == null || bitmap.isRecycled()) {
			return null;
		} else {
			return bitmap;
		}
	}

	/**
	 * 检查参数是否为空
	 * 
	 * @return 参数为空或参数含有空值则返回 true
	 */
	public boolean isAnyEmpty(String... args) {

		if (args == null) {
			return true;
		}

		for (String s : args) {
			// A single null key still arrives as a one-element array, so it is caught here and not
			// by the null check above.
			if (s == null || s.isEmpty() || s.trim().isEmpty()) {
				return true;
			}
		}

		return false;
	}

	/**
	 * 把 Bitmap 从缓存中移除
	 * 
	 * @param bitmapKey
	 *            Bitmap 的 Key
	 */
	public synchronized void removeBitmap(String bitmapKey) {
		if (isAnyEmpty(bitmapKey)) {
			return;
		}

		Bitmap bitmap = remove(bitmapKey);
		if (bitmap == null || bitmap.isRecycled()) return;
		bitmap.recycle();
	}

	@Override
	public int sizeOf(String key, Bitmap value) {
		// This uses integer division: a 100x100 ARGB_8888 bitmap has 400 row bytes, so 40000 /
		// 1024 counts as 39 KB.
		return value.getRowBytes() * value.getHeight() / 1024;
	}
}
