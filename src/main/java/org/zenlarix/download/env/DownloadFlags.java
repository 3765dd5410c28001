/*
 * Runs the checks made before a download batch starts: that its folders are usable, that its file
 * names are valid, that there is free space and that a connection exists. It also picks the
 * network type to report. The public static flags are process-wide mutable state shared by all
 * callers. Each skip flag makes its check return false without looking at anything. The force
 * flags override the detected network type. checkFolders has a side effect: it creates any missing
 * folders.
 */
package org.zenlarix.download.env;

import android.content.Context;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.File;
import java.util.HashSet;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.download.job.DownloadFileEntry;
import org.zenlarix.nm_support.files.FilePathUtils;

public class DownloadFlags {
	
    private static Logger _logger = LogManager.getLogger(DownloadFlags.class);

    /**
     * When set, the matching check returns false at once rather than passing.
     */
    public static boolean skipFolderCheck = false;
	public static boolean skipJobCheck = false;
	public static boolean skipSpaceCheck = false;
	public static boolean skipConnectionCheck = false;
	
	/**
	 * getNetworkType reads these in the order wifi, mobile, no network, and the first one that is
	 * true wins.
	 */
	public static boolean forceWifi = false;
	public static boolean forceMobile = false;
	public static boolean forceNoNetwork = false;
	
	/**
	 * Returns true only when the batch's target folder and the parent folder of each entry's
	 * joined path exist, or can be created, and are directories. A null batch is logged and gives
	 * false.
	 */
	public static boolean checkFolders(DownloadBatch downloadJobList) {
		boolean result = false;
		if(skipFolderCheck){
			result = false;
		} else if(downloadJobList != null) {
			boolean targetFolderResult = isFolderAccessible(downloadJobList.getTo());
            if(targetFolderResult) {
            	// The set holds each distinct parent folder once. For example, entries "a/x.mp4"
            	// and "a/y.mp4" under "/sd/dl" both reduce to "/sd/dl/a", which is checked once.
            	HashSet<String> subFolders = new HashSet<String>();
            	for (DownloadFileEntry job : downloadJobList) { 
            		String filepath = FilePathUtils.joinPath(downloadJobList.getTo(), job.getFileName());
            		subFolders.add(filepath.substring(0, filepath.lastIndexOf(File.separator)));
            	}
            	boolean subfolderResult = false;
            	// The scan stops at the first folder that cannot be made accessible.
            	for(String folder : subFolders){
            		subfolderResult = isFolderAccessible(folder);
            		if(subfolderResult == false){
            			_logger.error("PreDownloadChecks: Accessability Error on SubFolder! " + folder);
            			return false;
            		}
            	}
            	result = true;
            } else {
        		_logger.error("PreDownloadChecks: Accessability Error on TargetFolder! " + downloadJobList.getTo());
        	}
		} else {
			_logger.error("PreDownloadChecks: Cannot get Folders from NULL JobList!");
		}
		return result;
		
	}
	/**
	 * Creates a missing folder together with its parents, then requires the path to be a
	 * directory. A null path, a failed mkdirs, or an existing regular file each give false.
	 */
	private static boolean isFolderAccessible(String folder){
		boolean result = false;
		if(folder != null){
			File dir = new File(folder);
			if(!dir.exists()){
				_logger.warn("PreDownloadChecks: Folder doesnt exist, try to create the Folder! " + folder);
				if(!dir.mkdirs()){
					_logger.error("PreDownloadChecks: Folder cant be created! " + folder);
					return result;
				}
			}
			if(dir.isDirectory()){ 	
                result = true;
            } else {
        		_logger.error("PreDownloadChecks: Folder is not a Directory! " + folder);
        	}
            
		} else {
			_logger.error("PreDownloadChecks: Cannot get Folder is NULL!");
		}
		return result;
	}
	
	/**
	 * Returns false for a null or empty batch. It also returns false at the first entry whose name
	 * is null, contains a space, or is empty, and true otherwise.
	 */
	public static boolean checkJobFilenames(DownloadBatch downloadJobList) {
		boolean result = false;
		if(skipJobCheck){
			result = false;
		} else if(downloadJobList != null && downloadJobList.size() > 0) {
			for (DownloadFileEntry job : downloadJobList) { 
            	// The null test must come first, because calling contains or length on a null name
            	// would throw.
            	if(job.getFileName() == null){
          			_logger.error("PreDownloadChecks: Job has no filename set " + job);
            		return false;
            	} else if(job.getFileName().contains(" ")){
            		_logger.error("PreDownloadChecks: Job has space in filename: " + job);
            		return false;
            	}  else if(job.getFileName().length() <= 0){
            		_logger.error("PreDownloadChecks: Job filename is to short (0): " + job);
            		return false;
            	}
			}
			result = true;
		} else {
			_logger.error("PreDownloadChecks: JobList isnt set or empty!");
		}
		return result;
	}
	
	/**
	 * Adds up only entries with a positive size, so entries without a size need no space here.
	 */
	public static boolean checkFreeSpace(DownloadBatch downloadJobList) {
		boolean result = false;
		long spaceNeededInBytes = 0;
		if(skipSpaceCheck){
			result = false;
		} else {
            for (DownloadFileEntry job : downloadJobList) {
                if(job.isSizeSet()) {
                    spaceNeededInBytes += (long) job.getSize();
                }
            }

            // The check needs strictly more free bytes than the sum. With entries of 300 and 700
            // bytes, 1000 free fails and 1001 passes. A -1 result from a failed stat also fails.
            if(StorageInfo.getExternalFreeBytes() <= spaceNeededInBytes){
                _logger.error("PreDownloadChecks: Not enough free space on SdCard - SpaceNeededInBytes: " + spaceNeededInBytes + " - " + StorageInfo.getExternalFreeBytes());
                result = false;
            } else {
                result = true;
            }
		}
		
		return result;
	}
	
	/**
	 * When not skipped, this may fall through to a blocking HTTP probe inside
	 * NetworkUtils.hasConnection.
	 */
	public static boolean checkConnection(Context context) {
		if(skipConnectionCheck){
    		return false;
    	} else {
    		return NetworkUtils.hasConnection(context);
    	}
	}
	/**
	 * A forced type replaces detection entirely, so the ConnectivityManager is queried only when
	 * no force flag is set.
	 */
	public static NetworkType getNetworkType(Context context){
        NetworkType result = NetworkType.NO_NETWORK;
        if(forceWifi){
            result = (NetworkType.WIFI);
        } else if(forceMobile){
            result = (NetworkType.MOBILE);
        } else if(forceNoNetwork){
            result = (NetworkType.NO_NETWORK);
        } else {
            result = NetworkUtils.getNetworkType(context);
        }
        
        return result;
	}
}
