/*
 * Backs the OK button of the dialog shown after a second storage search. It reports that the user
 * chose internal storage, then reopens the target chooser offering only the primary external
 * storage directory.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;
import android.os.Environment;

import java.util.HashMap;
import java.util.LinkedHashSet;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class InternalStorageOkListener implements DialogInterface.OnClickListener {
    final NMDownload_MultiplePacksActivity activity;
    final boolean extractFlag;
    final HashMap packMap;

    InternalStorageOkListener(NMDownload_MultiplePacksActivity a, HashMap m, boolean b) {
        this.activity = a;
        this.packMap = m;
        this.extractFlag = b;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        ErrorReporter.reportEvent("download_pack_failed", "download_pack", "2 - After Second Try FetchSdCards - Clicked Ok to download internally");
        LinkedHashSet<String> paths = new LinkedHashSet<>();
        paths.add(Environment.getExternalStorageDirectory().getPath());
        // The pack map and extract flag pass through unchanged, so the chooser continues the same
        // download or extract request.
        this.activity.showTargetDialog(paths, this.packMap, this.extractFlag);
    }
}
