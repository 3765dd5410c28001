/*
 * Cancels the pack downloads: it lists DownloadManager entries, removes those whose URI is in the
 * activity's packNames, then clears the screen and starts the default download again.
 */
package org.zenlarix.download.activities;

import android.app.DownloadManager;
import android.database.Cursor;
import android.view.View;

class RemoveDownloadsClickListener implements View.OnClickListener {

    final NMDownload_MultiplePacksActivity_Old activity;

    RemoveDownloadsClickListener(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        NMDownload_MultiplePacksActivity_Old.shouldRestart = true;

        // An empty Query applies no id or status filter, so every entry the manager returns is
        // checked.
        DownloadManager.Query query = new DownloadManager.Query();
        Cursor c = activity.getDownloadManager().query(query);
        while (c.moveToNext()) {
            long id = c.getLong(c.getColumnIndex(DownloadManager.COLUMN_ID));

            String uri = c.getString(c.getColumnIndex(DownloadManager.COLUMN_URI));

            if (activity.packNames.contains(uri)) {
                NMDownload_MultiplePacksActivity_Old._logger.info("Removed Download: " + id);

                activity.getDownloadManager().remove(id);

            }
        }
        // The cursor is closed before the screen reset and the restart.
        c.close();
        activity.packsScreen.setMessage("");
        activity.packsScreen.setStatus("");
        activity.packsScreen.setProgress(0l);
        activity.startDefaultDownload();
    }


}
