/*
 * Loads images into ImageViews through Glide, using a shared placeholder resource that is read at
 * call time. Most static loaders build a drawable request and hand it to applyTarget. applyTarget
 * stores the request under a keyed view tag, and for circle or rounded views it also forces center
 * crop and reissues the load once with cross-fade. The round and circle transformations reshape
 * bitmaps inside Glide, and createTarget picks a target by resource class. The instance methods
 * check LruCacheUtils first and fill it with copies of the bitmaps Glide delivers.
 */
package core.base.utils.image;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.request.Request;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.bumptech.glide.request.target.DrawableImageViewTarget;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.request.target.ImageViewTarget;
import com.bumptech.glide.request.target.Target;

import core.base.application.BaseApplication;
import core.base.log.MDDLogUtil;
import core.base.views.imageview.CircleImageView;
import core.base.views.imageview.roundedimageview.RoundedImageView;

import java.io.File;

public class PhotoLoader {

	/**
	 * This color resource id is passed to Glide as the placeholder and error drawable.
	 * placeholderColor starts equal to it, and because that field is static and mutable, changing
	 * it affects every later load that uses the default.
	 */
	public static int defaultPlaceholderColor = core.base.R.color.gray;
	public static int placeholderColor = defaultPlaceholderColor;
	public static PhotoLoader instance;

	public static PhotoLoader getInstance() {
		// The instance is created lazily on the first call. The second null check inside the lock
		// stops two threads that both saw null from each creating an instance.
		if (instance == null) {
			synchronized (PhotoLoader.class) {
				if (instance == null) {
					instance = new PhotoLoader();
				}
			}
		}
		return instance;
	}

	/**
	 * Target for GIF drawables that shows the resource directly and keeps its Glide request in a
	 * keyed view tag.
	 */
	public static class MyGifTarget extends ImageViewTarget<GifDrawable> {

		public MyGifTarget(ImageView view) {
			super(view);
		}

		@Override
		public void setResource(GifDrawable resource) {
			view.setImageDrawable(resource);
		}

		@Override
		public Request getRequest() {
			// The id resource named glide_tag_id is looked up in the app package on every call.
			// getRequest and setRequest must resolve the same key so that Glide finds the request
			// it stored.
			final int tagId = view.getContext().getResources().getIdentifier("glide_tag_id", "id", view.getContext().getPackageName());
			return (Request) view.getTag(tagId);
		}

		@Override
		public void setRequest(Request request) {
			final int tagId = view.getContext().getResources().getIdentifier("glide_tag_id", "id", view.getContext().getPackageName());
			view.setTag(tagId, request);
		}
	}

	/**
	 * Keeps the GlideDrawable display of its superclass, which starts animated drawables, and only
	 * moves request storage to the keyed tag.
	 */
	public static class MyGifImageViewTarget extends GlideDrawableImageViewTarget {

		public MyGifImageViewTarget(ImageView view) {
			super(view);
		}

		@Override
		public Request getRequest() {
			final int tagId = view.getContext().getResources().getIdentifier("glide_tag_id", "id", view.getContext().getPackageName());
			return (Request) view.getTag(tagId);
		}

		@Override
		public void setRequest(Request request) {
			final int tagId = view.getContext().getResources().getIdentifier("glide_tag_id", "id", view.getContext().getPackageName());
			view.setTag(tagId, request);
		}
	}

	public static class MyImageViewTarget extends ImageViewTarget<GlideDrawable> {

		public MyImageViewTarget(ImageView view) {
			super(view);
		}

		@Override
		public void setResource(GlideDrawable resource) {
			view.setImageDrawable(resource);
		}

		@Override
		public Request getRequest() {
			final int tagId = view.getContext().getResources().getIdentifier("glide_tag_id", "id", view.getContext().getPackageName());
			return (Request) view.getTag(tagId);
		}

		@Override
		public void setRequest(Request request) {
			final int tagId = view.getContext().getResources().getIdentifier("glide_tag_id", "id", view.getContext().getPackageName());
			view.setTag(tagId, request);
		}
	}

	/**
	 * Every request routed here ends in a MyImageViewTarget. For a CircleImageView or
	 * RoundedImageView, the view is switched to CENTER_CROP. A listener is also attached so that,
	 * once the first load succeeds, the same model is loaded again with cross-fade and center
	 * crop.
	 */
	public static void applyTarget(DrawableRequestBuilder builder, ImageView view) {
		if (isCircleOrRounded(view)) {
			view.setScaleType(ImageView.ScaleType.CENTER_CROP);
			builder.listener(new AgRequestListener(builder));
		}
		builder.into(new MyImageViewTarget(view));
	}

	public static class AgRequestListener implements RequestListener {

		public DrawableRequestBuilder builder;

		public AgRequestListener(DrawableRequestBuilder builder) {
			this.builder = builder;
		}

		@Override
		public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
			// Returning false lets Glide handle the failure as usual, which shows the error
			// drawable.
			return false;
		}

		@Override
		@SuppressWarnings("unchecked")
		public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {

			// The listener must be cleared before the builder is reused; otherwise the second load
			// would call this method again and reload without end.
			builder.listener(null);
			builder.load(model).crossFade().centerCrop().into(target);

			// Returning false means Glide still displays the first result until the reissued load
			// replaces it.
			return false;
		}

	}

	public static boolean isCircleOrRounded(View view) {
		return view instanceof CircleImageView || view instanceof RoundedImageView;
	}

	/**
	 * A non-empty URL gets the WebP query appended, so "a.jpg" becomes
	 * "a.jpg?imageView2/0/format/webp". A null or empty URL becomes an empty string, never null.
	 */
	public static String appendWebpSuffix(String url) {
		if (!TextUtils.isEmpty(url)) {
			url += ImageConfig.WEBP_FORMAT;
		} else {
			url = "";
		}

		return url;
	}

	/**
	 * 获取图片实际高度(未压缩)
	 *
	 * @param imagePath
	 *            图片路径
	 */
	public static int getImageHeight(String imagePath) {
		// Only the bounds are decoded, so decodeFile returns null and the check below logs on
		// every call. The height comes from outHeight, which stays -1 when the file cannot be
		// decoded.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inJustDecodeBounds = true;

		Bitmap bitmap = BitmapFactory.decodeFile(imagePath, options);
		if (bitmap == null) {
			MDDLogUtil.v("bitmap is null.");
		}

		return options.outHeight;
	}

    public static int getImageHeightOfFile(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        Bitmap bitmap = BitmapFactory.decodeFile(path,options);
        if(bitmap==null)
            MDDLogUtil.v("bitmap is null.");

        return options.outHeight;
    }

    public static class GlideRoundTransform extends BitmapTransformation {

		/**
		 * This field is shared by all instances and overwritten by each constructor, so the static
		 * roundBitmap uses the radius of the most recently built transform. cornerRadius keeps
		 * this instance's own value.
		 */
		public static float radius;
		private final float cornerRadius;

		public GlideRoundTransform(Context context) {
			this(context, 4);
		}

		public GlideRoundTransform(Context context, int dp) {
			super(context);
			// Converts dp to pixels using the system display density; for example, the default 4
			// dp at density 2.0 gives an 8 px radius.
			radius = Resources.getSystem().getDisplayMetrics().density * dp;
			cornerRadius = radius;
		}

		@Override
		public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
			// outWidth and outHeight are ignored, so the result has the same size as the input.
			return roundBitmap(pool, toTransform, cornerRadius);
		}

		@Override
		public String getId() {
			// The id includes the rounded radius so Glide caches results separately per radius; an
			// 8.0 px radius gives the class name followed by 8.
			return GlideRoundTransform.class.getName() + Math.round(cornerRadius);
		}

		public static Bitmap roundBitmap(BitmapPool pool, Bitmap source) {
			return roundBitmap(pool, source, GlideRoundTransform.radius);
		}

		private static Bitmap roundBitmap(BitmapPool pool, Bitmap source, float cornerRadius) {
			if (source == null) return null;
			// Reuses a same-size ARGB_8888 bitmap from Glide's pool when one is available and
			// allocates one otherwise. ARGB_8888 provides an alpha channel for the area outside
			// the corners.
			Bitmap resultBitmap = pool.get(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			if (resultBitmap == null) resultBitmap = Bitmap.createBitmap(source.getWidth(), source.getHeight(), Bitmap.Config.ARGB_8888);
			
			Canvas canvas = new Canvas(resultBitmap);
			Paint paint = new Paint();
			// The source is painted through a shader, so drawRoundRect fills the rectangle with
			// source pixels cut to the rounded outline.
			paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
			paint.setAntiAlias(true);

			RectF rectF = new RectF(0f, 0f, source.getWidth(), source.getHeight());

			canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

			return resultBitmap;
		}
	}

	public static class GlideCircleTransform extends BitmapTransformation {
		/**
		 * Stroke width in pixels. With the one-argument constructor it is 0 and borderPaint stays
		 * null, so no ring is drawn.
		 */
		public float borderWidth;
		public Paint borderPaint;

		public GlideCircleTransform(Context context) {
			super(context);
		}

		public GlideCircleTransform(Context context, float borderDp, int borderColor) {
			super(context);
			// The border dp value becomes pixels by display density. The paint only strokes, so it
			// draws a ring of that width in the border color.
			borderWidth = Resources.getSystem().getDisplayMetrics().density * borderDp;

			borderPaint = new Paint();
			borderPaint.setDither(true);
			borderPaint.setAntiAlias(true);
			borderPaint.setColor(borderColor);
			borderPaint.setStyle(Paint.Style.STROKE);
			borderPaint.setStrokeWidth(borderWidth);
		}

		@Override
		public Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
			return cropCircle(pool, toTransform);
		}

		private Bitmap cropCircle(BitmapPool pool, Bitmap source) {
			if (source == null) return null;

			// The square side is the shorter edge minus half the border, truncated. For example, a
			// 200x300 source with a 4 px border gives a side of 198 at offsets x = 1 and y = 51,
			// which is the centered square.
			int size = (int) (Math.min(source.getWidth(), source.getHeight()) - this.borderWidth / 2);

			int x = (source.getWidth() - size) / 2;
			int y = (source.getHeight() - size) / 2;

			Bitmap squaredBitmap = Bitmap.createBitmap(source, x, y, size, size);

			Bitmap resultBitmap = pool.get(size, size, Bitmap.Config.ARGB_8888);
			if (resultBitmap == null) resultBitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);

			Canvas canvas = new Canvas(resultBitmap);
			Paint paint = new Paint();
			paint.setShader(new BitmapShader(squaredBitmap, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
			paint.setAntiAlias(true);
			// The radius is half the side, so the circle touches all four edges of the square.
			float r = size / 2f;
			canvas.drawCircle(r, r, r, paint);

			if (borderPaint != null) {
				// A stroke is centered on its path, so pulling the radius in by half the stroke
				// width keeps the whole ring inside the bitmap.
				float radius = size / 2f - this.borderWidth / 2;
				canvas.drawCircle(r, r, radius, borderPaint);
			}

			return resultBitmap;
		}

		@Override
		public String getId() {
			// Width and color are part of the cache id so transforms with different borders are
			// cached apart. Without a border the id ends in "0.00", because the float 0.0 and the
			// int 0 are appended as text.
			return GlideCircleTransform.class.getName() + borderWidth + (borderPaint != null ? borderPaint.getColor() : 0);
		}
	}

    public static void loadUri(ImageView imageView, Uri uri) {
        PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(uri).centerCrop()
                .placeholder(placeholderColor).error(placeholderColor)
                .dontAnimate().crossFade(), imageView);
    }

    public static void loadResource(ImageView imageView, int id) {
        Context context = imageView.getContext();
        // Falls back to the application context when the view returns none, so Glide always
        // receives a context.
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        PhotoLoader.applyTarget(Glide.with(context)
                .load(id).centerCrop()
                .placeholder(placeholderColor).error(placeholderColor)
                .crossFade(), imageView);
    }

	/**
	 * 加载图片
	 *
	 * @param imageView
	 * @param resId
	 * @param type
	 *            为 6 时居中裁剪
	 */
	public static void loadResourceByType(ImageView imageView, int resId, int type) {
		if (type == 6) {
			PhotoLoader.applyTarget(Glide.with(imageView.getContext())
					.load(resId).centerCrop()
					.placeholder(placeholderColor).error(placeholderColor)
					.crossFade(), imageView);
		}else{
			PhotoLoader.applyTarget(Glide.with(imageView.getContext())
					.load(resId)
					.placeholder(placeholderColor).error(placeholderColor)
					.crossFade(), imageView);
		}
	}
    /**
     * The placeholder argument shadows the static placeholderColor and serves as both the
     * placeholder and error drawable, for this call only.
     */
    public static void loadWithPlaceholder(ImageView imageView, String url, int placeholderColor) {
        Context context = imageView.getContext();
        if (context == null) {
            context = BaseApplication.getInstance().getApplicationContext();
        }
        PhotoLoader.applyTarget(Glide.with(context)
                .load(url).centerCrop()
                .placeholder(placeholderColor).error(placeholderColor)
                .crossFade(), imageView);
    }

    public static void loadWithDefault(ImageView imageView, String url) {
        loadWithPlaceholder(imageView, url, defaultPlaceholderColor);
    }

    public static void loadCenterCrop(ImageView imageView, String url) {
        PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(url).centerCrop()
                .placeholder(placeholderColor).error(placeholderColor), imageView);
    }

    public static void loadCenterCropCrossFade(ImageView imageView, String url) {
        PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(url).centerCrop()
                .placeholder(placeholderColor).error(placeholderColor)
                .crossFade(), imageView);
    }

    public static void loadFitCenter(ImageView imageView, String url) {
        PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(url).fitCenter()
                .placeholder(placeholderColor).error(placeholderColor)
                .crossFade(), imageView);
    }

    public static void loadFitCenterWithSize(ImageView imageView, String url, int size) {
        // size is passed as the resource for both the placeholder and the error drawable.
        PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(url).fitCenter()
                .placeholder(size).error(size)
                .crossFade(), imageView);
    }

	public static void loadFitCenterNoFade(ImageView imageView, String url) {
		PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(url).fitCenter()
                .error(placeholderColor)
                .dontAnimate(), imageView);
	}

	public static void loadRoundedWithSize(ImageView imageView, String url, int radius, int size) {
	    // Bypasses applyTarget and loads straight into the view. Center crop runs before rounding,
	    // so the corners are cut on the cropped image. The radius is in dp, and size serves as
	    // both the placeholder and error resource.
	    Glide.with(imageView.getContext())
	            .load(appendWebpSuffix(url))
	            .transform(new CenterCrop(imageView.getContext()),
	                    new GlideRoundTransform(imageView.getContext(), radius))
	            .placeholder(size).error(size)
                .dontAnimate().crossFade().into(imageView);
	}

	public static void loadRoundedWithRadius(ImageView imageView, String url, int radius) {
	    loadRoundedWithSize(imageView, url, radius, placeholderColor);
	}

	public static void loadRounded(ImageView imageView, String url) {
	    loadRoundedWithSize(imageView, url, 3, placeholderColor);
	}

	public static void loadFile(ImageView imageView, File file) {
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(file).centerCrop()
	            .placeholder(placeholderColor).error(placeholderColor)
	            .crossFade(), imageView);
	}

	public static void loadFileWithSize(ImageView imageView, File file, int size) {
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(file).centerCrop()
	            .placeholder(size)
	            .crossFade(), imageView);
	}

	public static void loadFileCentered(ImageView imageView, File file) {
		PhotoLoader.applyTarget(Glide.with(imageView.getContext())
                .load(file).centerCrop()
                .placeholder(placeholderColor).error(placeholderColor)
                .crossFade(), imageView);
	}

	public static void loadFileWithError(ImageView imageView, File file, int errorResId) {
		PhotoLoader.applyTarget(Glide.with(imageView.getContext())
		        .load(file).centerCrop()
		        .placeholder(placeholderColor).error(errorResId)
		        .crossFade(), imageView);
	}

	public static void loadFileWithOverride(ImageView imageView, File file, int placeholderColor, int width, int height) {
	    // override makes Glide decode to width by height pixels instead of the view's measured
	    // size. placeholderColor here is the argument, not the static field.
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(file).centerCrop()
	            .placeholder(placeholderColor).error(placeholderColor)
	            .override(width, height).crossFade(), imageView);
	}

	public static void loadWebp(ImageView imageView, String url) {
	    // SOURCE caches the downloaded original on disk, so the same WebP URL can be decoded again
	    // at another size without fetching it again.
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(appendWebpSuffix(url))
                .placeholder(placeholderColor).error(placeholderColor)
                .crossFade(300).diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .dontAnimate(), imageView);
	}

	public static void loadWebpWithSize(ImageView imageView, String url, int size) {
	    // The placeholder comes from size, while the error drawable still uses the shared
	    // placeholderColor.
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(appendWebpSuffix(url))
	            .placeholder(size).error(placeholderColor)
	            .diskCacheStrategy(DiskCacheStrategy.SOURCE).crossFade(300), imageView);
	}

	public static void loadWebpNoCache(ImageView imageView, String url) {
	    // Adds the WebP suffix, center crops and sets only an error drawable. It uses the same
	    // SOURCE disk strategy as loadWebp.
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(appendWebpSuffix(url))
	            .centerCrop()
                .error(placeholderColor)
                .diskCacheStrategy(DiskCacheStrategy.SOURCE)
                .crossFade(300), imageView);
	}

	public static void loadCenterCropNoCache(ImageView imageView, String url) {
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(url)
	            .centerCrop()
	            .error(placeholderColor)
	            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
	            .crossFade(300), imageView);
	}

	public static void loadNoCenter(ImageView imageView, String url) {
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(url)
	            .error(placeholderColor)
	            .diskCacheStrategy(DiskCacheStrategy.SOURCE)
	            .crossFade(300), imageView);
	}

	public static void loadWithOverrideSize(ImageView imageView, String url, int width, int height) {
	    // Decodes at the given width and height, then center crops to that box.
	    PhotoLoader.applyTarget(Glide.with(imageView.getContext())
	            .load(url)
	            .placeholder(placeholderColor).error(placeholderColor)
	            .crossFade().override(width, height).centerCrop(), imageView);
	}

	/**
	 * @param imageView
	 * @param url
	 * @param border
	 *            边界粗细（dp）
	 * @param borderColorRes
	 *            边界颜色
	 * @param placeholderColor
	 */
	public static void loadCircleBorder(ImageView imageView, String url, float border, int borderColorRes, int placeholderColor) {
	    // Loads straight into the view without applyTarget. The color resource is resolved to a
	    // color int before the transform is built.
	    Glide.with(imageView.getContext())
	    .load(url).centerCrop()
	    .placeholder(placeholderColor)
	    .transform(new GlideCircleTransform(imageView.getContext(),
	            border,
	            imageView.getContext().getResources().getColor(borderColorRes)))
	    .diskCacheStrategy(DiskCacheStrategy.SOURCE).into(imageView);
	}

	public static void loadGif(ImageView imageView, String url) {
	    // asGif yields a GifDrawable, which createTarget maps to MyGifImageViewTarget, so the GIF
	    // starts playing when it is shown.
	    Glide.with(imageView.getContext())
	    .load(url).asGif()
	    .centerCrop()
	    .placeholder(placeholderColor).error(placeholderColor)
	    .crossFade().into(createTarget(imageView, GifDrawable.class));
	}

	public static void loadWithSize(ImageView imageView, String url, int size) {
	    applyTarget(Glide.with(imageView.getContext())
	            .load(url).placeholder(size)
	            .error(size).crossFade(), imageView);
	}

	public static <Z> Target<Z> createTarget(ImageView view, Class<Z> clazz) {
		// The order matters here. GlideDrawable extends Drawable, so it must be tested first, or
		// GIFs would get a plain DrawableImageViewTarget. Bitmap needs an exact match, and any
		// other class throws IllegalArgumentException.
		if (GlideDrawable.class.isAssignableFrom(clazz)) {
			return (Target<Z>) new MyGifImageViewTarget(view);
		} else if (Bitmap.class.equals(clazz)) {
			return (Target<Z>) new BitmapImageViewTarget(view);
		} else if (Drawable.class.isAssignableFrom(clazz)) {
			return (Target<Z>) new DrawableImageViewTarget(view);
		} else {
			throw new IllegalArgumentException("Unhandled class: " + clazz + ", try .as*(Class).transcode(ResourceTranscoder)");
		}
	}

	/**
	 * 跳过内存缓存和磁盘缓存加载图片
	 */
	public void loadOriginal(ImageView view, String url) {
	    Glide.with(view.getContext())
	    .load(url)
	    .skipMemoryCache(true)
	    .diskCacheStrategy(DiskCacheStrategy.NONE)
	    .into(view);
	}

	/**
	 * 加载webp
	 */
	public void loadCachedWebp(ImageView imageView, String url) {
	    // loadIntoTarget adds the WebP suffix to the request URL.
	    loadWithMemoryCache(imageView, url);
	}

	public void loadWithMemoryCache(final ImageView imageView, final String url) {
	    // On a hit, the bitmap is set directly on the view, with no Glide request, placeholder or
	    // animation.
	    Bitmap bitmap = LruCacheUtils.getInstance().getBitmap(url);
	    if (bitmap != null) {
	        imageView.setImageBitmap(bitmap);
	    } else {
	        // On a miss, the caching target shows Glide's bitmap and stores a copy, so the next
	        // call for this URL hits the cache.
	        BitmapImageViewTarget target = this.createCachingTarget(imageView, url, 0);
	        this.loadIntoTarget(imageView, url, target);
	    }
	}

	public void loadIntoTarget(ImageView imageview, String url, BitmapImageViewTarget target) {
	    // asBitmap makes Glide deliver a Bitmap, which the BitmapImageViewTarget parameter
	    // requires.
	    Glide.with(imageview.getContext())
	    .load(appendWebpSuffix(url))
	    .asBitmap()
	    .diskCacheStrategy(DiskCacheStrategy.SOURCE)
	    .placeholder(placeholderColor)
	    .error(placeholderColor)
	    .into(target);
	}

	/**
	 * A copy of the bitmap Glide delivers is put into LruCacheUtils under url exactly as passed, which is
	 * the key loadWithMemoryCache looks up.
	 */
	public BitmapImageViewTarget createCachingTarget(final ImageView imageView, final String url, final int placeholderSize) {
	    return new BitmapImageViewTarget(imageView) {
	        @Override
	        public void setResource(Bitmap bitmap) {
	            super.setResource(bitmap);
	            // The view shows Glide's bitmap while the cache gets an immutable copy, so the
	            // cached entry is kept apart from the bitmap Glide may return to its pool. The
	            // copy is made even when the URL is already cached; addBitmap then drops it.
	            LruCacheUtils.getInstance().addBitmap(url, bitmap.copy(bitmap.getConfig(), false));
	        }
	    };
	}

	/**
	 * path is a local file.
	 */
	public static void displayLocalImage(ImageView imageView, String path) {
	    // The path is wrapped in a File and shown with center crop, cross-fade and the shared
	    // placeholder.
	    loadFile(imageView, new File(path));
	}
}
