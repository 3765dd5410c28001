/*
 * Runs when the extract-update dialog is dismissed. It stores the target folder as the download
 * folder joined under the pack map's first key, then begins decompression at the activity's
 * current quality.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import java.util.HashMap;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;

class ExtractUpdateDismissListener implements DialogInterface.OnDismissListener {
    final NMDownload_MultiplePacksActivity activity;
    final HashMap packMap;

    ExtractUpdateDismissListener(NMDownload_MultiplePacksActivity a, HashMap h) {
        this.activity = a;
        this.packMap = h;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        NMDownload_MultiplePacksActivity._logger.info("SetTargetFolder - ShowListDialog - found multiple cards! extract update");
        // With several keys, HashMap iteration order decides which one counts as first. An empty
        // map makes next() throw NoSuchElementException.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath((String) this.packMap.keySet().iterator().next(), SettingsHolder.getInstance().getSettings().getDownloadFolder()), true);
        this.activity.startDecompress(this.activity.currentQuality);
    }
}
