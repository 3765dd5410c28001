package org.zenlarix.nm_support.files;

import android.content.Context;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Static helpers that move raw bytes between app assets, files and byte arrays. They log failures
 * instead of throwing. copyAssetToFile chains readAssetBytes into writeAllBytes. The read methods
 * return null when nothing could be opened.
 */
public class BitmapFileLoader {

	static private Logger _logger = LogManager.getLogger(BitmapFileLoader.class);

	public static void writeAllBytes(String fullFilePath, byte[] result, Context ctx)
	{
		// Null content is logged and rejected before any file is created or opened.
		if (result == null) 
		{
			_logger.error("Cant write NULL byte[] to file = " + fullFilePath);
			return;
		}
		FileOutputStream fOut = null;
		try
		{
			if(fullFilePath.contains("/"))
			{
				// Parent directories come from the text before the last '/', so "/data/x/a.bin"
				// creates "/data/x". A bare file name creates no directory.
				String fullPath2 = fullFilePath.substring(0, fullFilePath.lastIndexOf("/"));
				File dir = new File(fullPath2);
				dir.mkdirs();
			}
			File targetFile = new File(fullFilePath);
			fOut = new FileOutputStream(targetFile);
		}
		catch (Exception e)
		{
			_logger.error("Cannot writeAllByteToFileRaw: " + e.toString());
			e.printStackTrace();
		}
		// The FileOutputStream has already opened the file, so an empty array leaves an existing
		// file truncated to zero length.
		if (result.length == 0)
		{
			_logger.error("No content to write");
			try { fOut.close(); } catch (Exception e) { e.printStackTrace(); _logger.error(e.toString()); }
			return;
		}
		try
		{fOut.write(result);}
		catch (Exception e)
		{e.printStackTrace(); _logger.error(e.toString());}
		try
		{fOut.close();}
		catch (Exception e)
		{e.printStackTrace(); _logger.error(e.toString());}
	}

	
	
	public static void copyAssetToFile(String assetFile, String destFile, Context ctx)
	{
		// If the asset cannot be opened, b is null, and writeAllBytes then logs it and writes
		// nothing.
		byte[] b = readAssetBytes(assetFile,ctx);
		writeAllBytes(destFile, b, ctx);
	}

	
	public static byte[] readAssetBytes(String assetFile, Context ctx)
	{
		byte[] buffer = null;
		try
		{
			InputStream is = ctx.getAssets().open(assetFile);
			// The buffer is sized from available() and filled by a single read call.
			int size = is.available();
			buffer = new byte[size];
			is.read(buffer);
			is.close();
		}
		catch (IOException e)
		{
			_logger.error("Cannot read all bytes from assets: " + assetFile);
			_logger.error(e.toString());
			e.printStackTrace();
			// This returns null if open failed before allocation. If a later step failed, it
			// returns the already allocated array.
			return buffer;
		}
		catch (Exception e)
		{
			_logger.error("Cannot read all bytes from assets: " + assetFile);
			_logger.error(e.toString());
			e.printStackTrace();
			return buffer;
		}
		return buffer;
	}

	
	public static byte[] readAllBytes(String filename, Context ctx)
	{
		byte[] buffer = null;
		File result = new File(filename);
		FileInputStream fis = null;

		_logger.info("ReadAllBytes: " + filename);

		// A missing file returns null without trying to open it.
		if (!result.exists())
		{
			_logger.error("File does not exists in ReadAllBytesFile(" + filename + ")");
			return buffer;
		}
		try
		{
			_logger.debug("Length: " + result.length());
			fis = new FileInputStream(result);
			_logger.debug("Avail: " + fis.available());
			buffer = new byte[fis.available()];
			fis.read(buffer);
			_logger.debug("Result: " + buffer.length);
			// The buffer is returned before the finally block closes the stream and logs its
			// length.
			return buffer;
		}
		catch (Exception ex)
		{
			_logger.error("Could not ReadAllBytesFile(" + filename + ")");
			_logger.error("EX = " + ex.toString());
			return buffer;
		}
		finally
		{
			if (fis != null)
			{
				try
				{
					fis.close();
					_logger.debug("Result after close: " + buffer.length);
				}
				catch (Exception ex) { };
			}
		}
	}
}
