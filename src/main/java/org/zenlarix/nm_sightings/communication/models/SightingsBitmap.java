package org.zenlarix.nm_sightings.communication.models;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.nm_sightings.callbacks.BitmapFiles;

/**
 * Path of a sighting bitmap on disk, with a flag marking it as processed.
 */
public class SightingsBitmap {

    private Logger _logger = LogManager.getLogger(SightingsBitmap.class);
    private String path;
    /**
     * Starts false and changes only through setProcessed; nothing in this class sets it.
     */
    private boolean processed=false;

    public SightingsBitmap(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "Sightings_Bitmap Path: " + path;
    }

    public String getPath() {
        return path;
    }

    /**
     * Returns whatever BitmapFiles.readFile gives back, so a null or empty array still reaches
     * the caller; the warning is only logged.
     */
    public byte[] getImageBytes() {
        byte[] bitmapBytes = BitmapFiles.readFile(new java.io.File(getPath()));
        if (bitmapBytes == null || bitmapBytes.length == 0) {
            _logger.warn("Byte[] is NULL or length = 0");
        }
        return bitmapBytes;
    }

    public boolean isProcessed() {
        return processed;
    }

    public void setProcessed(boolean processed) {
        this.processed = processed;
    }
}
