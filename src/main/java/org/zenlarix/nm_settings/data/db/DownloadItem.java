/*
 * Holds one downloaded-binary record: a quality code, an object table code, an object id, a hash,
 * a size and a success flag. The two codes are stored as raw ints and decoded into BinaryQuality
 * and BinaryObjectTableSource only when read through the getters, which toString also uses.
 */
package org.zenlarix.nm_settings.data.db;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_settings.enums.BinaryQuality;

public class DownloadItem {

	private static Logger _logger = LogManager.getLogger(DownloadItem.class);

	private int quality = 0;
	private int objectTable = 0;
	private int objectId = 0;
	private String hash = "";
	private int sizeInBytes = -1;
	private boolean downloadSuccessful = false;
	
	/**
	 * Same names and order as the android_binary columns created in DatabaseHelper.
	 */
	private final String[] columnNames = new String[] { "resolution", "object_table", "object_id", "hash", "size_in_bytes", "downloaded_successful"};

	public DownloadItem(int quality, int objectTable, int objectId, String hash, int sizeInBytes, boolean downloadSuccessful) {
		this.quality = quality;
		this.objectId = objectId;
		this.objectTable = objectTable;
		this.hash = hash;
		this.sizeInBytes = sizeInBytes;
		this.downloadSuccessful = downloadSuccessful;
	}
	
	/**
	 * Decodes on every call; the result for an unknown code depends on TryDecode_FromInt.
	 */
	public BinaryQuality getQuality() {
		BinaryQuality binaryQuality = BinaryQuality.TryDecode_FromInt(quality);
		return binaryQuality;
	}

	public int getObjectId() {
		return objectId;
	}
	
	public BinaryObjectTableSource getObjectTable() {
		BinaryObjectTableSource binaryObjectTable = BinaryObjectTableSource.TryDecode_FromInt(objectTable);
		return binaryObjectTable;
	}
	
	public int getSizeInBytes() {
		return sizeInBytes;
	}
	
    public void setDownloadSuccessful(boolean successful) {
    	downloadSuccessful = successful;
    }
	
	@Override
	public String toString() {
		// Prints the decoded quality and table rather than the raw ints.
		String aStr = "Settings_DownloadItem - Quality: " + getQuality() + " - ObjId: " + objectId + " - ObjTable: " + getObjectTable() + " - Hash: " + hash + " - Size: " + sizeInBytes + " - Success: " + downloadSuccessful;
	    return aStr;
	}

}
