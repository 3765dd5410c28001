/*
 * Wraps a file path and reads that file's bytes through BitmapFileLoader, using the application
 * context, and logs a warning when nothing comes back.
 */
package org.zenlarix.nm_login.data;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.BitmapFileLoader;

public class BitmapPath {

    private Logger _logger = LogManager.getLogger(BitmapPath.class);
    private String path;

    public BitmapPath(String path) {
        this.path = path;
    }

    @Override
    public String toString() {
        return "NMLogin_Bitmap Path: " + path;
    }

    public String getPath() {
        return path;
    }

    public byte[] loadBytes() {

        byte[] ba = BitmapFileLoader.readAllBytes(getPath(), AppContext.getInstance());

        // A null or empty result is only logged; the caller still receives it unchanged and must
        // handle it.
        if ( ba == null || ba.length == 0) {
            _logger.warn("Byte[] is NULL or length = 0 " + path);
        }

        return ba;

    }

}
