/*
 * Builds and shows the yes/no dialog that asks to delete one quality's packs. It is stored as the
 * activity's pending permission action and run when storage write permission is held. The message
 * is the localized delete text up to the QUALITY marker, followed by the localized quality name.
 * Yes goes to DeleteConfirmListener.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog.Builder;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class DeleteDialogRunnable implements Runnable {
    final DeleteQualityClickListener listener;

    DeleteDialogRunnable(DeleteQualityClickListener listener) {
        this.listener = listener;
    }

    public void run() {
        ErrorReporter.reportEvent("download_pack_step", "download_pack", "Delete dialog openend for quality " + this.listener.quality.name());
        Builder alert = new Builder(this.listener.activity);
        alert.setTitle(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_delete));
        String txt = this.listener.activity.getResources().getString(StringResourceIds.nmdownload_delete_text);
        // Keeps only the text before the first QUALITY marker and drops anything after it. For
        // example, "Delete QUALITY files?" becomes "Delete " before the name is appended. If the
        // marker is missing, indexOf gives -1 and substring throws.
        txt = txt.substring(0, txt.indexOf("QUALITY"));
        // A quality other than Small, Medium or Large matches no case, so the message is just the
        // prefix.
        switch (this.listener.quality) {
            case Small:
                txt = new StringBuilder(String.valueOf(txt)).append(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_small)).toString();
                break;
            case Medium:
                txt = new StringBuilder(String.valueOf(txt)).append(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_medium)).toString();
                break;
            case Large:
                txt = new StringBuilder(String.valueOf(txt)).append(this.listener.activity.getResources().getString(StringResourceIds.nmdownload_large)).toString();
                break;
        }
        alert.setMessage(txt);
        // No has a null listener, so it only closes the dialog.
        alert.setNegativeButton(android.R.string.no, null);
        alert.setPositiveButton(android.R.string.yes, new DeleteConfirmListener(this));
        alert.show();
    }
}
