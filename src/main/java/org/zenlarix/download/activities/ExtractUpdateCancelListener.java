/*
 * Runs when the extract-update dialog is cancelled. It sets the target folder to the download
 * folder under the first key of the pack map, then starts decompression at the activity's current
 * quality. Cancelling therefore has the same effect as confirming.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import java.util.HashMap;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;

class ExtractUpdateCancelListener implements DialogInterface.OnCancelListener {
    final NMDownload_MultiplePacksActivity activity;
    final HashMap packMap;

    ExtractUpdateCancelListener(NMDownload_MultiplePacksActivity a, HashMap h) {
        this.activity = a;
        this.packMap = h;
    }

    @Override
    public void onCancel(DialogInterface dialog) {
        NMDownload_MultiplePacksActivity._logger.info("SetTargetFolder - ShowListDialog - found multiple cards! extract update");
        // Keys are cast to String, and an empty map makes next() throw NoSuchElementException.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath((String) this.packMap.keySet().iterator().next(), SettingsHolder.getInstance().getSettings().getDownloadFolder()), true);
        this.activity.startDecompress(this.activity.currentQuality);
    }
}
