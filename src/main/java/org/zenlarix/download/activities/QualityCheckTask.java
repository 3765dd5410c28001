/*
 * Checks each quality's folder on disk against the configured binary total, colouring every
 * quality by whether it is complete. It then sets the packs screen to one of three states: files
 * already present, ready to extract with a confirmation dialog, or files still needed with a
 * percent. Pending jobs come from buildJobList and the file total from countJobsFor, and their
 * difference gives the files done. With forceShow, a complete requested quality goes straight to
 * extraction.
 */
package org.zenlarix.download.activities;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.files.FilePathUtils;

class QualityCheckTask implements Runnable {

    final NMDownload_MultiplePacksActivity_Old activity;
    final BinaryQuality quality;
    final String filePath;
    final boolean forceShow;

    QualityCheckTask(NMDownload_MultiplePacksActivity_Old activity, BinaryQuality quality, String filePath, boolean forceShow) {
        this.activity = activity;
        this.quality = quality;
        this.filePath = filePath;
        this.forceShow = forceShow;
    }

    @Override
    public void run() {

        BinaryQuality quality = this.quality;

        if (filePath != null) {

        }

        final HashMap<String, Long> currentJobList = activity.buildJobList(quality);

        // The requested quality is checked first, then every other BinaryQuality in declaration
        // order.
        ArrayList<BinaryQuality> qualities = new ArrayList<BinaryQuality>();
        qualities.add(quality);

        for (BinaryQuality currQuality : BinaryQuality.values()) {
            if (currQuality != quality) {
                qualities.add(currQuality);
            }
        }

        boolean currentFilePath = false;

        for (BinaryQuality currQuality : qualities) {

            String filePath = FilePathUtils.joinPathWithNumber(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), currQuality.GetInt());
            File zipFile = new File(filePath);
            long size = NMDownload_MultiplePacksActivity_Old.folderSize(zipFile);
            long compressedSize = DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(currQuality, SettingsHolder.getInstance().getSettings().getAppMode());

            // A folder counts as complete only when its size on disk equals the configured total
            // exactly. Any other size marks the quality with the flagged text colour and skips the
            // rest of the loop for it.
            if (compressedSize == size) {
            } else {
                activity.packsScreen.setQualityTextColor(currQuality, true);
                continue;
            }

            if (quality != null && currQuality.GetInt() == quality.GetInt()) {

                currentFilePath = true;

                // With forceShow set and the requested quality complete, extraction starts on the
                // UI thread. The task then returns before any later quality or the status is
                // updated.
                if (forceShow) {
                    activity.runOnUiThread(new ExtractionStartTask(this));
                    return;
                }
            }

            activity.packsScreen.setQualityTextColor(currQuality, false);
        }

        int totalFiles = activity.countJobsFor(quality);

        // Files done is the total minus the still-pending jobs, so 10 files with 3 pending shows
        // 7/10 and, in the last branch, 70 percent.
        int filesDone = totalFiles - currentJobList.keySet().size();

        if (currentFilePath) {
            activity.packsScreen.disableExtractButton();
            activity.packsScreen.setStatus(activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + filesDone + "/" + totalFiles + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_youalreadyhavethisfiles));
            activity.packsScreen.setProgress(100);
            activity.packsScreen.setBusy(false);
            activity.packsScreen.enableStartAppButton();
            activity.packsScreen.disableStartButton();
        } else if (currentJobList.keySet().size() <= 0 && !NMDownload_MultiplePacksActivity_Old.extracting && quality != null) {
            NMDownload_MultiplePacksActivity_Old._logger.error("You can now unpack the current quality files! " + quality);


            if (activity.isQuality(quality)) {
                if (quality != activity.getSelectedQuality()) {
                    NMDownload_MultiplePacksActivity_Old._logger.warn("Quality has changed! Wrong behaviour: " + quality + " - " + activity.getSelectedQuality());
                }

                activity.packsScreen.setProgress(0);
                activity.packsScreen.showExtractButton(true);
                activity.packsScreen.setStatus(activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + filesDone + "/" + totalFiles + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_youcanextractnow));
                activity.packsScreen.enableExtractButton();

                try {
                    // The confirmation is posted to the UI thread with the checked quality in all
                    // four roles.
                    activity.runOnUiThread(new ExtractConfirmTask(this, quality, quality, quality, quality));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                NMDownload_MultiplePacksActivity_Old._logger.warn("Wrong Quality: " + quality + " - " + activity.getSelectedQuality());
            }
        } else {

            long progress = 0;

            if (totalFiles > 0) {
                progress = (filesDone * 100) / totalFiles;
            }

            activity.packsScreen.setProgress(progress);
            activity.packsScreen.disableExtractButton();
            activity.packsScreen.showExtractButton(false);
            activity.packsScreen.setStatus(activity.getResources().getString(StringResourceIds.nmdownload_file) + " " + filesDone + "/" + totalFiles + "\n" + activity.getResources().getString(StringResourceIds.nmdownload_youneedthisfiles));
            activity.packsScreen.enableStartButton();
        }

        if (filePath != null) {

        }

    }
}
