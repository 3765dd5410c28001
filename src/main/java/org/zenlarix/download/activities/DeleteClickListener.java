/*
 * Click handler that asks before deleting packs: it fills a confirmation dialog from resource text
 * and hands the Yes choice to OldPacksDeleteConfirmListener, which receives this listener to reach
 * the activity.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;

class DeleteClickListener implements View.OnClickListener {

    final NMDownload_MultiplePacksActivity_Old activity;

    DeleteClickListener(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {


        final AlertDialog.Builder aboutDialogBuilder = new AlertDialog.Builder(activity);

        aboutDialogBuilder.setTitle(activity.getResources().getString(StringResourceIds.nmdownload_delete));

        String txt = activity.getResources().getString(StringResourceIds.nmdownload_delete_text);

        // The template's QUALITY placeholder takes the label for the activity's current quality; a
        // quality matching none of these cases leaves the placeholder in the text.
        switch (activity.quality) {

            case Large:
                txt = txt.replace("QUALITY", activity.packsScreen.getQualityText(BinaryQuality.Large));
                break;
            case Medium:
                txt = txt.replace("QUALITY", activity.packsScreen.getQualityText(BinaryQuality.Medium));
                break;
            case Small:
                txt = txt.replace("QUALITY", activity.packsScreen.getQualityText(BinaryQuality.Small));
                break;

        }

        // TARGET becomes the stored target folder with "/<download folder>/" cut out, e.g.
        // "/data/packs/" with download folder "packs" gives "/data".
        txt = txt.replace("TARGET", SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder().replace("/" + SettingsHolder.getInstance().getSettings().getDownloadFolder() + "/", ""));


        aboutDialogBuilder.setMessage(txt);
        // No listener is set on No, so that button only closes the dialog.
        aboutDialogBuilder.setNegativeButton(android.R.string.no, null);

        aboutDialogBuilder.setPositiveButton(android.R.string.yes, new OldPacksDeleteConfirmListener(this));

        aboutDialogBuilder.show();

    }
}
