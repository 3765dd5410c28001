/*
 * Decodes one cached image file off the main thread and hands the result to an ImageView, but only
 * if that view still points at this task. The background step reads the file through FileUtils and
 * decodes it either at stored size or sampled toward a requested size. It then caps height and
 * width and may store the bitmap in ImageLoader's shared memory cache. The main-thread step
 * compares this task with the one held by the view's TaskBitmapDrawable, so a view reused for
 * another image ignores the stale result and gets the failure callback instead.
 */
package org.zenlarix.nm_settings.util;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.View;
import android.widget.ImageView;

import java.io.File;
import java.lang.ref.WeakReference;

import android.os.AsyncTask;

class ImageLoadTask extends AsyncTask {

	/**
	 * Weak, so a pending task does not keep a discarded view alive.
	 */
	private final WeakReference viewRef;
	/**
	 * Image path being loaded. It stays empty until loadBitmap runs, and
	 * ImageLoader.shouldLoadImage compares it with a new key to spot a duplicate request.
	 */
	private String        data  = "";
	/**
	 * A null value means decode at stored size. Otherwise it is used as both the requested width
	 * and height, and it is appended to the cache key.
	 */
	private Integer       quality = null;
	private int           placeholderImageRes   = 0;
	/**
	 * When false, the decoded bitmap is not written to the memory cache.
	 */
	private boolean       isImageOrTitle = true;
	/**
	 * Height cap in pixels. The constructor replaces it only when heightLimit is non-null.
	 */
	private int           maxHeight = 2000;
	private Runnable      onLoaded     = null;
	private final Runnable      onFailed;

	/**
	 * Runs on a worker thread. The single argument is the image path.
	 */
	@Override protected Object doInBackground(Object[] objects) { return loadBitmap((String[])objects); }
	/**
	 * Runs on the main thread with the value doInBackground returned.
	 */
	@Override protected void onPostExecute(Object bitmap) { deliverResult((Bitmap) bitmap); }

	public ImageLoadTask(ImageView imageView, Integer quality, int placeholderId, boolean isImageOrTitle, final Runnable onLoaded, Runnable onFailure, Integer heightLimit) {

		// ref to imageview
		viewRef = new WeakReference(imageView);
		this.quality = quality;
		this.placeholderImageRes = placeholderId;
		this.isImageOrTitle = isImageOrTitle;
		this.onLoaded = onLoaded;
		this.onFailed = onFailure;
		if(heightLimit != null) this.maxHeight = heightLimit;
	}


	public String getData() { return data; }

	protected Bitmap loadBitmap(String... params){

		// access imagekey
		data = params[0];

		// construct quality imageKey;
		String qualityImageKey = data + "_" + quality;

		// load the bitmap; it is scaled down below if it is higher than the height limit
		Bitmap bitmap = null;
		if(quality == null) {
			bitmap = decodeRawBitmap(data);
		}
		else {
			bitmap = decodeSampledBitmap(data, quality, quality);
		}

		int heightLimit = maxHeight;

		if(bitmap != null) {

			if(bitmap != null) {
				if(bitmap.getHeight() > heightLimit) {
					// Scales by a whole percentage. A 4000x3000 bitmap with the 2000 limit gets
					// factor 66 and becomes 2640x1980, slightly under the limit because the
					// integer division truncates.
					int scaleFactor = heightLimit * 100 / bitmap.getHeight();
					int newHeight = bitmap.getHeight() * scaleFactor / 100;
					int newwidth = bitmap.getWidth() * scaleFactor / 100;
					bitmap = Bitmap.createScaledBitmap(bitmap, newwidth, newHeight, true);
				}
			}

			// Width is then capped at a fixed 2000. Continuing the example, 2640 gives factor 75
			// and a final size of 1980x1485.
			if(bitmap.getWidth() > 2000) {
				int scaleFactor = 2000 * 100 / bitmap.getWidth();
				int newWidth = bitmap.getWidth() * scaleFactor / 100;
				int newHeight = bitmap.getHeight() * scaleFactor / 100;
				bitmap = Bitmap.createScaledBitmap(bitmap, newWidth, newHeight, true);
			}
		}

		// try to cache the thingy
		if(data != null) {
			if(bitmap != null && isImageOrTitle) {
				// The key is path plus "_" plus the requested size, the same key loadImageFull
				// looks up before starting a task. With a null quality the suffix is the text
				// null.
				ImageLoader.memoryCache.put(qualityImageKey, bitmap);
			}
		}
		return bitmap;
	}

	/**
	 * Success needs three things: the task is not cancelled, the bitmap is non-null, and the
	 * view's current drawable still names this task. In every other case onFailed is posted to the
	 * view.
	 */
	protected void deliverResult(Bitmap bitmap) {

		boolean success = false;

		// Fail if cancelled
		if (isCancelled()) {
			bitmap = null;
		}
		else {
			success = true;
		}

		// check for ref to imageview
		if (viewRef != null && bitmap != null) {

			// cast if generic
			final ImageView imageView = (ImageView) viewRef.get();
			// Setting the bitmap below replaces the TaskBitmapDrawable, so after a successful
			// delivery this lookup returns null for the view.
			final ImageLoadTask bitmapWorkerTask = ImageLoader.getLoadTask(imageView);

			// check that this task still belongs to the view
			if (this == bitmapWorkerTask && imageView != null) {

				// set image
				imageView.setImageBitmap(bitmap);
				imageView.setVisibility(View.VISIBLE);

				// execute runnable after load
				if (null != onLoaded) imageView.postDelayed(onLoaded, 20);

			}
			else {
				success = false;
			}
		}
		else {
			success = false;
		}

		// execute failure listener
		try {
			// This also runs when a bitmap was decoded but the view had moved on to another image.
			if (!success && viewRef != null) {
				final ImageView imageView = (ImageView) viewRef.get();
				if (null != onFailed) imageView.post(onFailed);
			}
		}
		catch(Exception e) {
			// the view may already have been collected
		}
	}


	/**
	 * Reads the file with its first two bytes swapped and returns a bitmap of the file's stored
	 * size. It returns null when the file is missing, empty or unreadable.
	 */
	public Bitmap decodeRawBitmap(String imgpath) {
		Bitmap bm = null;
		try {
			// decode byte image
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			File file        = new File(imgpath);
			if(file.exists()) {
				byte[] bytes = FileUtils.readFileBytes(file);
				if(bytes != null && bytes.length != 0) {
					BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
					options.inSampleSize = calculateInSampleSize(options,options.outWidth,options.outHeight);
					options.inJustDecodeBounds = false;
					bm = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
				}
			}
		}
		catch(OutOfMemoryError e) {

			ImageLoader.logger.error("Caught OutOfMemory from decodeRawBitmapFromFile: " + e.toString());
			e.printStackTrace();
			// Requests a collection and repeats the whole read and decode once. A second
			// OutOfMemoryError is logged, and bm stays null.
			System.gc();

			// try once more after garbage collection
			try {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				File file        = new File(imgpath);
				if(file.exists()) {
					byte[] bytes = FileUtils.readFileBytes(file);
					if(bytes != null && bytes.length != 0) {
						BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
						options.inSampleSize = calculateInSampleSize(options,options.outWidth,options.outHeight);
						options.inJustDecodeBounds = false;
						bm = BitmapFactory.decodeByteArray(bytes,0,bytes.length);
						ImageLoader.logger.trace("After second try i could load the bitmap!");
					}
				}
			}

			// give up if it fails again
			catch(OutOfMemoryError NeverCaught) {
				ImageLoader.logger.error("AGAIN Caught OutOfMemory from decodeRawBitmapFromFile: " + e.toString());
				NeverCaught.printStackTrace();
				System.gc();
			}
		}
		return bm;
	}

	/**
	 * Same flow as decodeRawBitmap, but the final decode applies the sample size, so each side is
	 * the stored size divided by a power of two.
	 */
	public Bitmap decodeSampledBitmap(String imgpath,int requestedWidth,int requestedHeight) {

		Bitmap bm = null;
		try {
			// decode byte image
			final BitmapFactory.Options options = new BitmapFactory.Options();
			options.inJustDecodeBounds = true;
			File file        = new File(imgpath);
			if(file.exists()) {
				byte[] bytes = FileUtils.readFileBytes(file);
				if(bytes != null && bytes.length != 0) {
					BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
					options.inSampleSize = calculateInSampleSize(options,requestedWidth,requestedHeight);
					options.inJustDecodeBounds = false;
					bm = BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
				}
			}
		}
		catch(OutOfMemoryError e) {

			ImageLoader.logger.error("Caught OutOfMemory from decodeSampledBitmapFromFile: " + e.toString());
			e.printStackTrace();
			System.gc();

			// try once more after garbage collection
			try {
				final BitmapFactory.Options options = new BitmapFactory.Options();
				options.inJustDecodeBounds = true;
				File file        = new File(imgpath);
				if(file.exists()) {
					byte[] bytes = FileUtils.readFileBytes(file);
					if(bytes != null && bytes.length != 0) {
						BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
						options.inSampleSize = calculateInSampleSize(options,requestedWidth,requestedHeight);
						options.inJustDecodeBounds = false;
						bm = BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
						ImageLoader.logger.trace("After second try i could load the bitmap!");
					}
				}
			}

			// give up if it fails again
			catch(OutOfMemoryError NeverCaught) {
				ImageLoader.logger.error("AGAIN Caught OutOfMemory from decodeSampledBitmapFromFile: " + e.toString());
				NeverCaught.printStackTrace();
				System.gc();
			}
		}
		return bm;
	}

	/**
	 * Example: a 4000x3000 image with 500x500 requested has halves 2000 and 1500. The size goes 1
	 * to 2 to 4, then stops because 1500/4 = 375 is not above 500, so the image decodes at about
	 * 1000x750.
	 */
	public int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {

		int inSampleSize = 1;
		final int height = options.outHeight;
		final int width  = options.outWidth;
		if(height > requestedHeight || width > requestedWidth) {
			final int halfWidth = width/2;
			final int halfHeight = height/2;
			// Doubling continues only while both halved sides stay above the request, so the
			// decoded sides end up at or above the requested size.
			while(halfHeight/inSampleSize > requestedHeight &&
					halfWidth/inSampleSize > requestedWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}
}
