/*
 * Handles Yes on the unpack confirmation. It logs, then starts extraction for the extract quality
 * of the ExtractConfirmTask that built the dialog, reached through parent.parent.
 */
package org.zenlarix.download.activities;

import android.content.DialogInterface;

class StartUnpackClickListener implements DialogInterface.OnClickListener {

    final ExtractConfirmTask parent;

    StartUnpackClickListener(ExtractConfirmTask parent) {
        this.parent = parent;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        NMDownload_MultiplePacksActivity_Old._logger.info("Start unpacking!");
        parent.parent.activity.startExtraction(parent.extractQuality);
    }
}
