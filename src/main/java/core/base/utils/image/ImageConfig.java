package core.base.utils.image;

/**
 * Query suffixes for image URLs. Each one starts with "?", so append it only to a URL that has no
 * query string yet. Appending two gives a second "?".
 */
public final class ImageConfig { 
	
	/**
	 * 获取 80x70 的图片
	 */
	public static final String SIZE_80X70 = "?imageView2/0/w/80/h/70/q/100";
	
	/**
	 * 获取 100x100 的图片
	 */
	public static final String THUMB_100 = "?imageView2/0/w/100/h/100/q/100";
	
	/**
	 * 获取 160 高的图片
	 */
	public static final String HEIGHT_160 = "?imageView2/0/h/160/q/100";
	
	/**
	 * 获取 96 高的图片
	 */
	public static final String HEIGHT_96 = "?imageView2/0/h/96/q/100";
	
	/**
	 * 获取 480x480 的图片
	 */
	public static final String SIZE_480 = "?imageView2/0/w/480/h/480/q/100";
	
	/**
	 * 获取宽为 500 的图片
	 */
	public static final String WIDTH_500 = "?imageView2/2/w/500";
	
	/**
	 * 获取宽为 170 的图片
	 */
	public static final String WIDTH_170 = "?imageView2/2/w/170";
	
	/**
	 * 获取宽为 200 的图片
	 */
	public static final String WIDTH_200 = "?imageView2/2/w/200";
	
	/**
	 * 以 WEBP 格式获取图片
	 */
	public static final String WEBP_FORMAT = "?imageView2/0/format/webp";

}
