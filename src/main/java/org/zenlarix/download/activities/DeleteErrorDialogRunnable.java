/*
 * Shows an error dialog on the UI thread when files remain after a quality was deleted. The title
 * is the delete label plus " Error". The message is the delete-error text with any PATH marker
 * replaced by the target folder joined with the quality number and a slash. The cancel and dismiss
 * listeners, and the failure path, all end the flow the same way: recheck the quality and clear
 * isStopping.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;
import android.app.AlertDialog.Builder;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.files.FilePathUtils;

class DeleteErrorDialogRunnable implements Runnable {
    final DeleteFilesRunnable deleteTask;

    DeleteErrorDialogRunnable(DeleteFilesRunnable deleteTask) {
        this.deleteTask = deleteTask;
    }

    public void run() {
        try {
            Builder alert = new Builder(this.deleteTask.confirmListener.dialogRunnable.listener.activity);
            alert.setTitle(new StringBuilder(String.valueOf(this.deleteTask.confirmListener.dialogRunnable.listener.activity.getResources().getString(StringResourceIds.nmdownload_delete))).append(" Error").toString());
            String txt = this.deleteTask.confirmListener.dialogRunnable.listener.activity.getResources().getString(StringResourceIds.nmdownload_delete_error);
            if (txt.contains("PATH")) {
                // For example, a quality whose GetInt() is 2 puts the settings target folder
                // joined with "2/" in place of PATH.
                txt = txt.replace("PATH", FilePathUtils.joinPath(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), new StringBuilder(String.valueOf(this.deleteTask.confirmListener.dialogRunnable.listener.quality.GetInt())).append("/").toString()));
            }
            alert.setMessage(txt);
            // The single neutral button has a null listener, so pressing it just closes the
            // dialog, which reaches the dismiss listener.
            alert.setNeutralButton(this.deleteTask.confirmListener.dialogRunnable.listener.activity.getResources().getString(17039370), null);
            alert.setOnCancelListener(new DeleteErrorBuilderCancelListener(this));
            AlertDialog dialog = alert.show();
            // This cancel listener, set on the shown dialog, replaces the one the builder
            // installed.
            dialog.setOnCancelListener(new DeleteErrorDialogCancelListener(this));
            dialog.setOnDismissListener(new DeleteErrorDismissListener(this));
        } catch (Exception e) {
            e.printStackTrace();
            NMDownload_MultiplePacksActivity._logger.error("Cannot show delete error dialog!!!");
            this.deleteTask.confirmListener.dialogRunnable.listener.activity.checkDownloadStateFor(false, this.deleteTask.confirmListener.dialogRunnable.listener.quality, false, null, true);
            NMDownload_MultiplePacksActivity.isStopping = false;
        }
    }
}
