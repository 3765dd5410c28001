/*
 * Reports filesystem capacity and free space through StatFs, either for primary external storage
 * or for a given path. Each byte value is block size times block count. API level 18 and later use
 * the long getters. Every byte method returns -1 when the stat fails, and the MB helpers divide
 * those results.
 */
package org.zenlarix.download.env;

import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.io.File;

public class StorageInfo {
	
	private static Logger _logger = LogManager.getLogger(StorageInfo.class);
    
    /**
     * Returns the bytes available to the app on primary external storage, or -1 on any exception.
     */
    public static long getExternalFreeBytes(){
    	long av = -1;
    	try {
            File path = Environment.getExternalStorageDirectory();
            StatFs stat = new StatFs(path.getPath());
            // Before API 18, each int is cast to long before multiplying so the product cannot
            // overflow. For example, 4096 × 1,000,000 blocks is 4,096,000,000, which is beyond the
            // int range.
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                av = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } else {
                av = ((long)stat.getBlockSize() *(long)stat.getAvailableBlocks());
            }
        } catch (Exception e) {
        	e.printStackTrace();
            _logger.warn("Cannot getExternalAvailableSpaceInBytes");
        }
 
        return av;
    }

    public static long getAvailableSpaceInBytes(String path){
        long av = -1;
        try {
            StatFs stat = new StatFs(path);
            if (android.os.Build.VERSION.SDK_INT >= 18) {
                av = stat.getBlockSizeLong() * stat.getAvailableBlocksLong();
            } else {
                av = ((long)stat.getBlockSize() * (long)stat.getAvailableBlocks());
            }
        } catch (Exception e) {
            e.printStackTrace();
            _logger.warn("Cannot getAvailableSpaceInBytes for " + path);
        }

        return av;
    }
    /**
     * Returns the total size of the filesystem holding the path rather than the free space.
     */
    public static long getSizeBytes(String path){
        long size = -1;
        try {
        	StatFs stat = new StatFs(path);
            if (Build.VERSION.SDK_INT >= 18) {
                size = stat.getBlockSizeLong() * stat.getBlockCountLong();
            } else {
                size = ((long)stat.getBlockSize() *(long)stat.getBlockCount());
            }
        } catch (Exception e) {
            e.printStackTrace();
            _logger.warn("Cannot getSizeBytes for " + path);
        }

        return size; //total
    }

    /**
     * Integer division truncates, so 1,572,864 bytes gives 1. The failure value -1 becomes 0,
     * because -1 / 1,048,576 is 0 in Java.
     */
    public static long getSizeMb(String path){
        return getSizeBytes(path)/(1024*1024);
    }

    public static long getAvailableMb(String path){
        return getAvailableSpaceInBytes(path)/(1024*1024);
    }

}
