package org.zenlarix.nm_support.util;

/**
 * The name the download screens use for files.FilePathUtils.
 */
public class FilePathUtils extends org.zenlarix.nm_support.files.FilePathUtils
{
}
