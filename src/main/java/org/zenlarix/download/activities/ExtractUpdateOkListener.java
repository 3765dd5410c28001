/*
 * Backs the OK button of the extract-update dialog. It saves the target folder as the download
 * folder under the pack map's first key, then calls startDecompress with the activity's current
 * quality.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

import java.util.HashMap;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;

class ExtractUpdateOkListener implements DialogInterface.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final HashMap packMap;

    ExtractUpdateOkListener(NMDownload_MultiplePacksActivity a, HashMap h) {
        this.activity = a;
        this.packMap = h;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NMDownload_MultiplePacksActivity._logger.info("SetTargetFolder - ShowListDialog - found multiple cards! extract update");
        // The key is cast to String, and HashMap order picks it when there are several. An empty
        // map throws NoSuchElementException.
        SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(FilePathUtils.joinPath((String) this.packMap.keySet().iterator().next(), SettingsHolder.getInstance().getSettings().getDownloadFolder()), true);
        this.activity.startDecompress(this.activity.currentQuality);
    }
}
