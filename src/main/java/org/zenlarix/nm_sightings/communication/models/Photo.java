/*
 * Describes one photo by three size URLs, its dimensions and an id, and keeps local copies of its
 * images. An image URL maps to a file in the app cache directory named after the URL's last path
 * segment. download fills that file from the network when needed and can decode the bytes into a
 * bitmap stored in AppContext under the URL string, while isCached only checks whether the file
 * exists.
 */
package org.zenlarix.nm_sightings.communication.models;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.net.URLConnection;

import org.json.JSONObject;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;
import org.zenlarix.nm_sightings.callbacks.BitmapFiles;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.util.JsonValues;

public class Photo {
	private static Logger _logger = LogManager.getLogger(Photo.class);

	private String largeUrl;
	private String smallUrl;
	private String thumbnailUrl;
	private final int height;
	private final int width;
	private final int id;

	public Photo(String largeUrl, String smallUrl, String thumbnailUrl, int height, int width, int id) {
		this.largeUrl = largeUrl;
		this.smallUrl = smallUrl;
		this.thumbnailUrl = thumbnailUrl;
		this.height = height;
		this.width = width;
		this.id = id;
	}

	public static Photo fromJson(JSONObject jsonPhoto) {
		if (jsonPhoto == null) {
			return null;
		}

		String largeUrl = JsonValues.getString(jsonPhoto, "large_url");
		String smallUrl = JsonValues.getString(jsonPhoto, "small_url");
		String thumbnailUrl = JsonValues.getString(jsonPhoto, "thumbnail_url");
		Integer width = JsonValues.getInteger(jsonPhoto, "width");
		Integer height = JsonValues.getInteger(jsonPhoto, "height");
		Integer photoId = JsonValues.getInteger(jsonPhoto, "id");
		// A missing width, height or id falls back to 0 rather than null.
		return new Photo(largeUrl, smallUrl, thumbnailUrl, height != null ? height : 0, width != null ? width : 0,
				photoId != null ? photoId : 0);
	}

	public String toString() {
		return "Sightings_Photo large: " + largeUrl + " - Small: " + smallUrl + " - Thumb: " + thumbnailUrl + " - " + height + " - " + width + " - "
				+ id;
	}

	public String filePathSuffix(String path) {
		if (path == null) {
			return path;
		} else {
			if (path.contains("/")) {
				return path.substring(path.lastIndexOf("/"), path.length());
			} else {
				return path;
			}
		}
	}

	/**
	 * Only the last segment counts, so two URLs ending in the same file name share one cache file.
	 */
	public String cachePathFor(String path) {
		return FilePathUtils.joinPath(AppContext.getInstance().getCacheDir().getPath(), filePathSuffix(path));
	}

	public boolean isCached(String path) {
		String fileName = cachePathFor(path);
		File f = new File(fileName);
		return f.exists();
	}

	// Stores the image in the cache directory unless it is already there; if decode is set,
	// the bytes are also decoded into the in-memory bitmap cache.
	public void download(String url, boolean decode) {
		byte[] outputFile = null;
		// Any IOException from building the URL, connecting or file access ends the method
		// quietly, with no log.
		try {
			String localFile = cachePathFor(url);
			URL photoUrl = new URL(url);
			BufferedInputStream bfs;
			File f = new File(localFile);

			long t1 = System.currentTimeMillis();
			// An empty file counts as absent and is downloaded again.
			if (!f.exists() || f.length() <= 0) {
				URLConnection ucon = photoUrl.openConnection();

				// Define InputStreams to read from the URLConnection.
				InputStream is = ucon.getInputStream();
				bfs = new BufferedInputStream(is);

				/*
				 * Read bytes to the Buffer until there is nothing more to read(-1).
				 */
				ByteArrayOutputStream baos = new ByteArrayOutputStream();
				// Bytes are gathered in memory 50 at a time and written to the file in one go, so
				// outputFile also holds them for decoding below.
				byte[] bcache = new byte[50];
				int read = 0;

				while ((read = bfs.read(bcache, 0, bcache.length)) != -1) {
					baos.write(bcache, 0, read);
				}

				FileOutputStream fos = new FileOutputStream(f);
				outputFile = baos.toByteArray();
				fos.write(outputFile);
				fos.close();
			} else if (AppContext.getInstance().get(photoUrl.toString()) == null) {
				outputFile = BitmapFiles.readFile(f);
			}

			if (decode && outputFile != null) {
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					options.inMutable = true;
					Bitmap bm = BitmapFactory.decodeByteArray(outputFile, 0, outputFile.length, options);
					AppContext.getInstance().put(photoUrl.toString(), bm);
				} catch (Exception e) {
					_logger.error("Error during downloading and making to bitmap " + photoUrl + " - " + e.toString());
				} catch (Error e) {
					_logger.error("Exception during downloading and putting to cache " + photoUrl + " - " + e.toString());
				}
			}
		} catch (final IOException e) {

		}
	}

	public String getLargeUrl() {
		return largeUrl;
	}

	public String getSmallUrl() {
		return smallUrl;
	}

	public String getThumbnailUrl() {
		return thumbnailUrl;
	}

	public int GetWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}
}
