/*
 * Pairs a photo's file path with its photo type and a selection flag that starts false, and reads
 * the file's bytes on demand.
 */
package org.zenlarix.image_advisor.model;

import org.zenlarix.image_advisor.activities.CreateSubmissionActivity;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.files.BitmapFileLoader;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

public class SelectedPhoto {

    /**
     * Each instance creates its own logger; it is not shared statically.
     */
    private Logger _logger = LogManager.getLogger(SelectedPhoto.class);

    private String path;
    private boolean selected = false;
    private CreateSubmissionActivity.PhotoSelected photoType;

    public SelectedPhoto(String path, CreateSubmissionActivity.PhotoSelected photoType) {
        this.path = path;
        this.photoType = photoType;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isSelected() {
        return this.selected;
    }

    @Override
    public String toString() {
        return "NMIA_Bitmap " + "Path: " + path + " - PhotoType: " + photoType;
    }

    public String getPath() {
        return path;
    }

    public CreateSubmissionActivity.PhotoSelected getPhotoType() {
        return photoType;
    }

    /**
     * Returns null when the path is null, and otherwise passes on whatever BitmapFileLoader
     * returns, which can also be null or empty; both cases are logged, so callers must check the
     * result before use.
     */
    public byte[] getBytes() {

        byte[] result = null;
        if (getPath() == null) {
            _logger.error("Path is NULL, cannot get bytes");
        } else {
            _logger.trace("GetBytes from: " + this);
            result = BitmapFileLoader.readAllBytes(getPath(), AppInitializer.getInstance());
            if (result == null || result.length == 0) {
                _logger.warn("Byte[] is NULL or length = 0");
            }
        }
        return result;
    }
}
