/*
 * Finds a writable app storage directory and prepares an image file there that other apps can
 * reach through a FileProvider content Uri. getStorageDirPath probes the external app files
 * directory, then the internal one, and caches the first that passes in a static field.
 * prepareSharedImage builds the file path on top of that directory, creates the file, and grants
 * read access on its Uri to each activity that handles the given intent. The caller receives both
 * the Uri and the File as a Pair.
 */
package org.zenlarix.nm_login.helper;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v4.content.FileProvider;
import android.util.Pair;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import org.zenlarix.base.application.BaseApplication;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class CameraIntentHelper {

    private static Logger _logger = LogManager.getLogger(CameraIntentHelper.class);
    /**
     * Cached result of a successful probe; stays null until a test file could be created and
     * deleted, so a failed probe is repeated on the next call.
     */
    private static File storageDir;

    // Picks the first directory in which a test file can be created and deleted;
    // falls back to the internal files directory.
    public static String getStorageDirPath() {
        if(storageDir != null) {
            return storageDir.getPath();
        }

        // getExternalFilesDir returns null when shared storage is not available, in which case the
        // external branch is skipped.
        File file = BaseApplication.getInstance().getExternalFilesDir(null);

        if (file != null) {
            if (!file.canRead()) {
                _logger.error("Cannot read getExternalFilesDir! " + file);
            } else if (!file.canWrite()) {
                _logger.error("Cannot write getExternalFilesDir! " + file);
            } else {

                // The test file shows that writing works in practice, beyond the permission flags
                // checked above.
                File test = new File(file, "test.tst");

                try {
                    // createNewFile returns false when the file already exists, so a leftover
                    // test.tst makes this directory fail the probe.
                    if(test.createNewFile()) {
                        if (test.exists() && test.isFile()) {
                            if (test.delete()) {
                                storageDir = file;
                                return storageDir.getPath();
                            } else {
                                _logger.error("Cannot delete new test file! " + test);
                            }
                        } else {
                            _logger.error("Cannot check for existing or is file of new test file! " + test);
                        }
                    } else {
                        _logger.error("Cannot create new test file! " + test);
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    _logger.error("Cannot create new test file! " + test + " - " + e.toString());
                }
            }
        }

        // Reached when the external directory is null or fails any of the checks above.
        file = BaseApplication.getInstance().getFilesDir();

        if (!file.canRead()) {
            _logger.error("Cannot read getFilesDir! " + file);
        } else if (!file.canWrite()) {
            _logger.error("Cannot write getFilesDir! " + file);
        } else {
            File test = new File(file, "test.tst");

            try {
                if(test.createNewFile()) {
                    if (test.exists() && test.isFile()) {
                        if(test.delete()) {
                            storageDir = file;
                            return storageDir.getPath();
                        } else {
                            _logger.error("Cannot delete new test file! " + test);
                        }
                    } else {
                        _logger.error("Cannot check for existing or is file of new test file! " + test);
                    }
                } else {
                    _logger.error("Cannot create new test file! " + test);
                }
            } catch (IOException e) {
                e.printStackTrace();
                _logger.error("Cannot create new test file! " + test + " - " + e.toString());
            }
        }

        // If the internal directory also fails the probe, its path is still returned, but it is
        // not cached.
        return file.getPath();
    }


    /**
     * Resolves the probed directory from getStorageDirPath to an absolute path.
     */
    public static String getStorageDirAbsolutePath(Context context) {
        return new File(getStorageDirPath()).getAbsolutePath();
    }

    public static Pair<Uri, File> prepareSharedImage(Context context, Intent imageIntent, String outputPath) {

        String imageFileName;
        File imageFile;
        Uri imageUri;

        // The default name is "IMG_" plus a local timestamp in the pattern yyyyMMdd_HHmmss plus
        // ".jpg", so two calls within the same second produce the same name.
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        imageFileName = "IMG_" + timeStamp + ".jpg";

        imageFile = new File(getStorageDirAbsolutePath(context), imageFileName);
        // A non-null outputPath replaces both the default directory and the default name.
        if (outputPath != null)
            imageFile = new File(outputPath);

        try {
            // A failure to create the file is only printed; the Uri is still built for the path.
            imageFile.createNewFile();
        } catch (IOException e) {
            e.printStackTrace();
        }


        // The authority is the application package name followed by ".provider", which has to
        // match a FileProvider declared for the app; getUriForFile throws IllegalArgumentException
        // for a file outside the paths that provider exposes.
        imageUri = FileProvider.getUriForFile(context,
                context.getApplicationContext().getPackageName() + ".provider",
                imageFile);
        // setFlags replaces any flags already on the intent with the read grant alone.
        imageIntent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // Read permission on the Uri is also granted explicitly to every package whose activity
        // matches the intent.
        List<ResolveInfo> resInfoList = context.getPackageManager().queryIntentActivities(imageIntent, PackageManager.MATCH_DEFAULT_ONLY);
        for (ResolveInfo resolveInfo : resInfoList) {
            String packageName = resolveInfo.activityInfo.packageName;
            context.grantUriPermission(packageName, imageUri, Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }

        Pair<Uri, File> imagePair = new Pair<Uri, File>(imageUri, imageFile);

        return imagePair;
    }
}
