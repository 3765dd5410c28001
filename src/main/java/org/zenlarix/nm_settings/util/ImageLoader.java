/*
 * Shows cached binary objects. Images go into ImageViews, mostly through an ImageLoadTask, and
 * audio is copied into app storage for a MediaPlayer. Each path is built from the settings target
 * folder, the chosen quality number, the source number and the item index. Folder and quality are
 * read lazily from the settings store and cleared by the reset runnables when the publishers fire.
 * The public load methods differ only in the requested size, cache use, height limit and callbacks
 * they pass down to loadImageFull. initialize and setMemoryCache or init must run before images
 * are loaded.
 */
package org.zenlarix.nm_settings.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.widget.ImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

import org.zenlarix.nm_settings.data.db.SettingsStore;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_settings.events.DownloadPublisher;
import org.zenlarix.nm_settings.events.QualityPublisher;
import org.zenlarix.nm_support.interfaces.BitmapCache;
import org.zenlarix.nm_support.files.FilePathUtils;
import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class ImageLoader {

	/**
	 * ImageLoadTask writes decoded bitmaps into this cache, and loadImageFull reads from it.
	 */
	public static void setMemoryCache(BitmapCache mem) { memoryCache = mem;}
	/**
	 * The application's bitmap cache becomes the memory cache of decoded images.
	 */
	public static void init(org.zenlarix.nm_support.app.AppContext context) { setMemoryCache(context); }
	public static BitmapCache getMemoryCache() { return memoryCache; }

	static Logger logger = LogManager.getLogger(ImageLoader.class);
	/**
	 * Keys are either path plus "_" plus requested size, or "placeholder_" plus a resource id.
	 */
	static BitmapCache         memoryCache        = null;

	/**
	 * Null, or for the path also empty, means the value is reread from settingsDb on next access.
	 */
	private static BinaryQuality   quality        = null;
	private static String          cachePath      = null;
	private static SettingsStore   settingsDb     = null;
	private static Runnable        qualityResetListener = null;
	private static Runnable        pathResetListener   = null;

	/**
	 * Calls clearListeners on both publishers and then subscribes fresh reset runnables. Each
	 * runnable only calls resetCache.
	 */
	public static void initialize(SettingsStore SettingsStore) {

		settingsDb = SettingsStore;
		qualityResetListener = null;
		QualityPublisher.getInstance().clearListeners();
		pathResetListener = null;
		DownloadPublisher.getInstance().clearListeners();

		qualityResetListener = new QualityResetRunnable();
		pathResetListener = new PathResetRunnable();

		QualityPublisher.getInstance().subscribe(qualityResetListener);
		DownloadPublisher.getInstance().subscribe(pathResetListener);
	}

	private static void requireSettings() { if(settingsDb == null) logger.error("This ui needs settings DB reference"); }

	public static BinaryQuality getQuality() {
		if(quality == null) {
			requireSettings();
			quality = settingsDb.getChosenQuality();
		}
		return quality;
	}

	public static String getCachePath() {
		// An empty string is treated like null and triggers a reread.
		if((cachePath == null) || (cachePath.length() <= 0)) {
			requireSettings();
			cachePath = settingsDb.getTargetFolder();
		}
		return cachePath;
	}

	/**
	 * Package-private so the reset runnables can make the next getQuality and getCachePath read
	 * the settings store again.
	 */
	static void resetCache() { quality = null; cachePath = null; }

	/**
	 * Only the Audio source is accepted. The cached file is read with its first two bytes swapped
	 * and written to the same quality, source and id layout under the app's files directory. A
	 * MediaPlayer is then built from that copy, and null is returned at any failed step.
	 */
	public static MediaPlayer loadAudioPlayer(BinaryObjectTableSource source, int id, Context context) {

		// Returns
		MediaPlayer mediaPlayer = null;

		// precheck
		if(source != BinaryObjectTableSource.Audio) { logger.error("This is only for Playing Audio! Ant not for: " + source); return mediaPlayer; }

		// Construct path
		String imageKey    = FilePathUtils.joinPathWithNumber(getCachePath(),getQuality().GetInt());
		String imageKey2   = FilePathUtils.joinPathWithNumber(imageKey,source.GetInt());
		String imageKey3   = FilePathUtils.joinPathWithNumber(imageKey2,id);
		File file        = new File(imageKey3);
		if(!file.exists()) {
			logger.warn("Audio File doesnt exist " + imageKey3);
			return mediaPlayer;
		}

		// flip bytes
		byte[] bytes = FileUtils.readFileBytes(file);
		if(bytes == null || bytes.length == 0) {
			logger.error("Audio File is empty after flipping " + imageKey3);
			return mediaPlayer;
		}

		// construct out key and filepath
		String imageTempKey  = FilePathUtils.joinPathWithNumber(context.getFilesDir().getPath(),getQuality().GetInt());
		imageTempKey         = FilePathUtils.joinPathWithNumber(imageTempKey,source.GetInt());
		imageTempKey         = FilePathUtils.joinPathWithNumber(imageTempKey,id);
		FileOutputStream outFileStream = null;
		File output = null;
		try {
			output = new File(imageTempKey);

			// create directory structure
			output.mkdirs();
			// mkdirs also creates a directory at the target path itself. Deleting it, or an older
			// copy of the file, lets FileOutputStream create the file there.
			if(output.exists()) {
				output.delete();
			}

			// create the temp binary sound file
			outFileStream = new FileOutputStream(output);
			outFileStream.write(bytes);
		}
		catch(FileNotFoundException e) {
			e.printStackTrace();
			logger.warn("File not found: " + imageTempKey);
			return mediaPlayer;
		}
		catch(IOException e) {
			e.printStackTrace();
			logger.warn("IOException could not write AudioFile " + imageKey3 + " to " + imageTempKey );
			return mediaPlayer;
		}
		catch(OutOfMemoryError e) {
			e.printStackTrace();
			logger.warn("Caught OutOfMemory AudioFile " + imageKey3 + " to " + imageTempKey );
			return mediaPlayer;
		}

		// create Mediaplayer from file
		mediaPlayer = createMediaPlayer(imageTempKey);
		if(mediaPlayer == null) logger.warn("Could not create MP from targetPath " + imageTempKey);
		return mediaPlayer;

	}

	/**
	 * Returns a player already prepared synchronously from the file's descriptor, or null if
	 * opening or preparing fails.
	 */
	public static MediaPlayer createMediaPlayer(String targetPath) {

		MediaPlayer mediaPlayer = new MediaPlayer();

		try { mediaPlayer.setDataSource(new FileInputStream(targetPath).getFD()); }
		catch (FileNotFoundException e)  {
			logger.error("InitSound FileNotFoundException " + targetPath + " - " + e.toString());
			e.printStackTrace();
			return null;
		}
		catch (IOException e)      {
			logger.error("InitSound IOException " + targetPath + " - " + e.toString());
			e.printStackTrace();
			return null;
		}

		try { mediaPlayer.prepare(); }
		catch (IllegalStateException e)  {
			logger.error("InitSound prepare IllegalStateException " + targetPath + " - " + e.toString());
			e.printStackTrace();
			mediaPlayer = null;
		}

		catch (IOException e)      {
			logger.error("InitSound prepare IOException " + targetPath + " - " + e.toString());
			e.printStackTrace();
			mediaPlayer = null;
		}

		return  mediaPlayer;


	}
	/**
	 * Turns the int into a source with TryDecode_FromInt and then follows loadImageDefault.
	 */
	public static boolean displayImageById(int tableSource, int itemIndex, ImageView imageView, int placeholderImage) {
		return loadImageDefault(BinaryObjectTableSource.TryDecode_FromInt(tableSource), itemIndex, imageView, placeholderImage);
	}

	/**
	 * Returns false only when the view already has a task for the same key. A task for a different
	 * key is cancelled and a new load is allowed.
	 */
	public static boolean shouldLoadImage(String imageKey, ImageView imageView) {
		boolean result = true;

		final ImageLoadTask loadTask = getLoadTask(imageView);
		if (loadTask != null) {
			final String bitmapData = loadTask.getData();
			if (!bitmapData.equals(imageKey)) {
				loadTask.cancel(true);
			} else { // The same work is already in progress.
				result = false;
			}
		}

		return result;
	}

	/**
	 * Finds the task through the view's current drawable. Any other drawable, such as the plain
	 * bitmap set after a finished load, gives null.
	 */
	static ImageLoadTask getLoadTask(ImageView imageView)  {
		if (imageView != null) {
			final Drawable drawable = imageView.getDrawable();

			if (drawable instanceof TaskBitmapDrawable) {
				final TaskBitmapDrawable downloadedDrawable = (TaskBitmapDrawable) drawable;
				return downloadedDrawable.getTask();
			}
		}
		return null;
	}
	private static boolean loadImageWithCallbacks(BinaryObjectTableSource tableSource, int itemIndex, ImageView imageView, int placeholderId, final Runnable onLoaded, final Runnable onFailed) {
		// Passes a null size, so the task decodes at stored size, and isImageOrTitle false, so no
		// cache lookup, cache write or placeholder happens.
		return loadImageInternal(tableSource, itemIndex, imageView, null, placeholderId, false, onLoaded, onFailed);
	}
	private static boolean loadImageInternal(BinaryObjectTableSource tableSource, int itemIndex, ImageView imageView, Integer quality, int placeholderId, boolean isImageOrTitle, final Runnable onLoaded, final Runnable onFailed) {
		// Passing no height limit leaves ImageLoadTask at its 2000 default.
		return loadImageFull(tableSource, itemIndex, imageView, quality, placeholderId, isImageOrTitle, onLoaded, onFailed, null);
	}

	/**
	 * Here quality is the requested decode size, not the stored BinaryQuality setting. The return
	 * value reports whether the file exists when a load was started. It is false when an identical
	 * load is already running, even if the file exists.
	 */
	private static boolean loadImageFull(BinaryObjectTableSource tableSource, int itemIndex, ImageView imageView, Integer quality, int placeholderId, boolean isImageOrTitle, final Runnable onLoaded, final Runnable onFailed, Integer maxHeight) {

		// return data
		boolean imageExists = false;

		// construct image key
		String imageKey    = FilePathUtils.joinPathWithNumber(getCachePath(),getQuality().GetInt());
		String imageKey2   = FilePathUtils.joinPathWithNumber(imageKey,tableSource.GetInt());
		String imageKey3   = FilePathUtils.joinPathWithNumber(imageKey2,itemIndex);

		// if no Filter_Large file is available, load the Filter image instead
		if(tableSource == BinaryObjectTableSource.Filter_Large) {

			// For Filter_Large, a missing file falls back to the Filter file of the same quality
			// and index.
			File f = new File(imageKey3);
			if(!f.exists()) {

				// construct image key
				imageKey3   = FilePathUtils.joinPathWithNumber(imageKey,BinaryObjectTableSource.Filter.GetInt());
				imageKey3   = FilePathUtils.joinPathWithNumber(imageKey3,itemIndex);
			}
		}

		// debug log
		logger.debug("ImageKey: " + imageKey3);

		// inc loadcount and run cleanup
		if(loadCounter == 0) System.gc();
		// System.gc runs when the counter is 0, which happens on the first call and then once
		// every 201 calls, since the counter wraps from 201 back to 0.
		loadCounter++;
		if(loadCounter > 200) {
			loadCounter = 0;
		}

		// check if this image is not already displayed
		if(shouldLoadImage(imageKey3, imageView))  {

			// define final bitmap to be set to the image View
			Bitmap bitmap = null;

			if(isImageOrTitle) {

				// lookup
				bitmap = memoryCache.get(imageKey3 + "_" +quality);
				// On a cache hit the bitmap is shown at once and the method returns true without
				// starting a task or checking the file.
				if(bitmap != null) { imageView.setImageBitmap(bitmap); if(null != onLoaded) imageView.postDelayed(onLoaded, 20); return true; }

				// get placeholder image
				if(placeholderId > 0) {

					// The placeholder is decoded from resources once and then reused from the
					// cache. onFailed is posted whenever a placeholder is shown, before the real
					// load finishes.
					bitmap = memoryCache.get("placeholder_" + placeholderId);
					if(bitmap != null) {
						imageView.setImageBitmap(bitmap);
						if (null != onFailed) imageView.post(onFailed);
					}
					else {
						bitmap = BitmapFactory.decodeResource(imageView.getResources(), placeholderId);
						if(bitmap != null) {
							memoryCache.put("placeholder_" + placeholderId, bitmap);
							imageView.setImageBitmap(bitmap);
							if (null != onFailed) imageView.post(onFailed);
						}
					}

				}
				else {
					logger.trace("No placeholder: defined " + placeholderId);
				}
			}
			else if((placeholderId > 0) &&
					(bitmap != null)) {
				imageView.setImageBitmap(null);
			}

			// create and execute loader with afterward callback after image has been loaded async
			ImageLoadTask task = new ImageLoadTask(imageView, quality, placeholderId, isImageOrTitle, onLoaded, onFailed, maxHeight);
			// The drawable shows the placeholder bitmap, or nothing, while holding the task. It is
			// set before execute so that shouldLoadImage and deliverResult can match view and
			// task.
			final TaskBitmapDrawable downloadedDrawable = new TaskBitmapDrawable(imageKey3, bitmap, task, imageView.getResources());
			imageView.setImageDrawable(downloadedDrawable);
			// AsyncTask runs loadBitmap in the background and deliverResult on the main thread.
			task.execute(new String[]{imageKey3});

			// image already exists?
			File f = new File(imageKey3);
			// Only existence is checked, so the background load may still fail.
			imageExists = f.exists();
		}

		return imageExists;
	}

	/**
	 * Decodes synchronously on the calling thread, sampled to the source's compression size, and
	 * sets the bitmap directly without the cache or a task.
	 */
	public static boolean displayCachedImage(BinaryObjectTableSource Source, int itemIndex, ImageView mView) {

		if (getQuality() == null) {
			logger.warn("GetDrawable FAILS! User hasnt set Quality. Return NULL");
			return false;
		}
		else if (mView == null) {
			logger.warn("Cannot assign Image. ImageView is NULL! " + Source + " - " + itemIndex);
			return false;
		}

		Bitmap bm;

		String imageKey    = FilePathUtils.joinPathWithNumber(getCachePath(),getQuality().GetInt());
		String imageKey2   = FilePathUtils.joinPathWithNumber(imageKey,Source.GetInt());
		String Imagekey3   = FilePathUtils.joinPathWithNumber(imageKey2,itemIndex);

		Integer datasize = Source.GetQualityCompression();
		bm = decodeSampledBitmap(Imagekey3,datasize,datasize);
		if(bm != null) {
			mView.setImageBitmap(bm);
			return true;
		}
		else {
			return false;
		}
	}

	/**
	 * Same sampling as ImageLoadTask's version but without a retry: any Exception or
	 * OutOfMemoryError gives null.
	 */
	public static Bitmap decodeSampledBitmap(String imgpath,int requestedWidth,int requestedHeight) {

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

					// decode with the computed sample size
					bm = BitmapFactory.decodeByteArray(bytes,0,bytes.length,options);
				}
			}
		}
		catch(Exception e) {
			logger.error("Caught Exception from decodeSampledBitmapFromFile: " + e.toString());
			e.printStackTrace();
			System.gc();

		}
		catch(OutOfMemoryError e) {
			e.printStackTrace();
			logger.warn("Caught OutOfMemory " + imgpath);
		}

		return bm;
	}


	/**
	 * Same rule as ImageLoadTask.calculateInSampleSize. For example, a 1000x800 image with 500x500
	 * requested gives 1, since half the height, 400, is not above 500.
	 */
	public static int calculateInSampleSize(BitmapFactory.Options options, int requestedWidth, int requestedHeight) {

		int inSampleSize = 1;
		final int height = options.outHeight;
		final int width  = options.outWidth;
		if(height > requestedHeight || width > requestedWidth) {
			final int halfWidth = width/2;
			final int halfHeight = height/2;
			while(halfHeight/inSampleSize > requestedHeight &&
					halfWidth/inSampleSize > requestedWidth) {
				inSampleSize *= 2;
			}
		}
		return inSampleSize;
	}

	/**
	 * Requested size is the source's compression value times scaleFactor, truncated, so 300 times
	 * 1.5 gives 450. It also applies the caller's height limit, and results are read from and
	 * written to the memory cache.
	 */
	public static boolean loadScaledImageWithTag(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId, Float scaleFactor, final Runnable onLoaded, final Runnable onFailed, Integer heightLimit) {

		if (getQuality() == null) {
			logger.warn("GetDrawable FAILS! User hasnt set Quality. Return NULL");
			return false;
		}
		else if (mView == null) {
			logger.warn("Cannot assign Image. ImageView is NULL! " + Source + " - " + itemIndex);
			return false;
		}

		Integer datasize   = Source.GetQualityCompression();
		if(scaleFactor != null) {
			datasize = (int)(datasize * scaleFactor);
		}
		return loadImageFull(Source,itemIndex,mView,datasize, placeholderId, true, onLoaded, onFailed, heightLimit);
	}

	/**
	 * Like loadScaledImageWithTag but with the default 2000 height cap.
	 */
	public static boolean loadScaledImage(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId, Float scaleFactor, final Runnable onLoaded, final Runnable onFailed) {

		if (getQuality() == null) {
			logger.warn("GetDrawable FAILS! User hasnt set Quality. Return NULL");
			return false;
		}
		else if (mView == null) {
			logger.warn("Cannot assign Image. ImageView is NULL! " + Source + " - " + itemIndex);
			return false;
		}

		Integer datasize   = Source.GetQualityCompression();
		if(scaleFactor != null) {
			datasize = (int)(datasize * scaleFactor);
		}
		return loadImageInternal(Source,itemIndex,mView,datasize, placeholderId, true, onLoaded, onFailed);
	}

	/**
	 * The caller can pass isImageOrTitle false to skip the cache write and the placeholder.
	 */
	public static boolean loadScaledImageOpt(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId, Float scaleFactor, boolean isImageOrTitle, final Runnable onLoaded, final Runnable onFailed) {

		if (getQuality() == null) {
			logger.warn("GetDrawable FAILS! User hasnt set Quality. Return NULL");
			return false;
		}
		else if (mView == null) {
			logger.warn("Cannot assign Image. ImageView is NULL! " + Source + " - " + itemIndex);
			return false;
		}

		Integer datasize   = Source.GetQualityCompression();
		if(scaleFactor != null) {
			datasize = (int)(datasize * scaleFactor);
		}
		return loadImageInternal(Source,itemIndex,mView,datasize, placeholderId, isImageOrTitle, onLoaded, onFailed);
	}


	/**
	 * Uses the unscaled compression size as the requested size.
	 */
	public static boolean loadImageWithFlag(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId, boolean isImageOrTitle, final Runnable onLoaded, final Runnable onFailed) {

		if (getQuality() == null) {
			logger.warn("GetDrawable FAILS! User hasnt set Quality. Return NULL");
			return false;
		}
		else if (mView == null) {
			logger.warn("Cannot assign Image. ImageView is NULL! " + Source + " - " + itemIndex);
			return false;
		}

		return loadImageInternal(Source,itemIndex,mView,Source.GetQualityCompression(), placeholderId, isImageOrTitle, onLoaded, onFailed);
	}

	public static boolean loadScaledImageSimple(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId, Float scaleFactor) {
		// Loads with no callbacks.
		return loadScaledImage(Source,itemIndex,mView, placeholderId, scaleFactor, null, null);
	}

	public static boolean loadImageDefault(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId) {
		// Loads with no scaling and no callbacks.
		return loadScaledImage(Source,itemIndex,mView, placeholderId, null, null, null);
	}

	public static boolean loadImageAsync(BinaryObjectTableSource Source, int itemIndex, ImageView mView, int placeholderId, final Runnable onLoaded, final Runnable onFailed) {
		// Loads with no scaling, reporting through the given callbacks.
		return loadScaledImage(Source, itemIndex, mView, placeholderId, null, onLoaded, onFailed);
	}

    /**
     * Restricted to Images and Rezept_Image. These go through loadImageWithCallbacks, so they are
     * decoded at stored size, with no cache use and no placeholder.
     */
    public static boolean loadImageIfImageSource(BinaryObjectTableSource tableSource, int itemIndex, ImageView mImageView, int placeholderId, final Runnable onLoaded, final Runnable onFailed) {

		if (getQuality() == null) {
			logger.warn("GetDrawable FAILS! User hasnt set Quality. Return NULL");
			return false;
		}
		else if(tableSource != BinaryObjectTableSource.Images &&
			tableSource != BinaryObjectTableSource.Rezept_Image) {
			logger.error("This is only used for BinObjectTableSource.Images!!!");
			return false;
		}
		else if (mImageView == null) {
			logger.warn("Cannot assign Image. ImageView is NULL! " + tableSource + " - " + itemIndex);
			return false;
		}

		return loadImageWithCallbacks(tableSource, itemIndex, mImageView, placeholderId, onLoaded, onFailed);
	}

	// members
	private static int loadCounter = 0;

}
