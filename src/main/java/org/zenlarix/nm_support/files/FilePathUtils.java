package org.zenlarix.nm_support.files;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.io.File;

/**
 * Joins two path pieces with exactly one File.separator between them. If either piece is null or
 * empty, the other piece is returned unchanged. joinPathWithNumber turns the int into its decimal
 * text first.
 */
public class FilePathUtils {
	private static Logger _logger = LogManager.getLogger(FilePathUtils.class);

	public static  String joinPathWithNumber(String path1, int i){
		return joinPath(path1, i + "");
	}


	public static  String joinPath(String path1, String path2) {
		String fullPath = null;
		if(path1 == null || path1.length() <= 0)
		{
			_logger.error("BasePath is NULL or too short");
			// For example, ("", "b") gives "b" and (null, null) gives null.
			fullPath = path2 == null ? null : path2;
			return fullPath;
		}

		if(path2 == null || path2.length() <= 0)
		{
			_logger.error("ExtensionPath is NULL or too short");
			return path1 == null ? null : path1;
		}

		fullPath = path1;
		// Both ("/a/", "/b") and ("/a", "b") give "/a/b", because at most one separator is added
		// and one leading separator is removed.
		if(path1.endsWith(File.separator) == false)
			fullPath = path1 + File.separator;
		
		if(path2.startsWith(File.separator) == true)
			path2 = path2.replaceFirst(File.separator, "");
		
		fullPath += path2;

		return fullPath;
	}
}
