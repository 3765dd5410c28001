/*
 * Runs one extraction for a chosen quality. It shows a busy extracting status, points the
 * activity's extraction target at basePath/downloadFolder/<quality number>, builds the list of
 * downloaded zip paths for that quality's packs and runs a ZipExtractor held in a static field.
 * The outcome is left in static fields: extracting is cleared and pendingQualityValue is set to 1,
 * 2 or 3, the codes ExtractionResultHandler switches on.
 */
package org.zenlarix.download.activities;

import java.io.File;
import java.util.ArrayList;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.files.FilePathUtils;

class ExtractionTask implements Runnable {

    final NMDownload_MultiplePacksActivity_Old activity;
    final BinaryQuality quality;
    final String basePath;

    ExtractionTask(NMDownload_MultiplePacksActivity_Old activity, BinaryQuality quality, String basePath){
        this.activity = activity;
        this.quality = quality;
        this.basePath = basePath;
    }

    @Override
    public void run() {
        NMDownload_MultiplePacksActivity_Old._logger.info("Decompressing " + quality);
        // Both resource strings lose any "..." so the status reads as "<prepare>: <extracting>".
        activity.packsScreen.setMessage(activity.getResources().getString(StringResourceIds.nmdownload_prepare).replace("...", "") + ": " + activity.getResources().getString(StringResourceIds.nmdownload_extracting).replace("...", ""));
        activity.packsScreen.setStatus("");
        activity.packsScreen.setBusy(true);

        // The target is rebuilt on every run, so each quality extracts into its own numbered
        // folder.
        activity.setExtractionTarget(new File(basePath + "/" + SettingsHolder.getInstance().getSettings().getDownloadFolder() +"/" + quality.GetInt()));


        // Pack keys come from the config map for this quality; any other quality leaves the list
        // empty, so the extractor gets no files.
        ArrayList<String> keySet = new ArrayList<String>();
        switch (quality) {

            case Large:
                keySet.addAll(DownloadModule.getInstance().getConfig().getLargePacks().keySet());
                break;
            case Medium:
                keySet.addAll(DownloadModule.getInstance().getConfig().getMediumPacks().keySet());
                break;
            case Small:
                keySet.addAll(DownloadModule.getInstance().getConfig().getSmallPacks().keySet());
                break;

        }

        ArrayList<String> zipFilePaths = new ArrayList<String>();
        for(String key:keySet) {
            // Each zip is looked for in the target folder under the file name that fileNameFromUrl
            // derives from its key.
            zipFilePaths.add(FilePathUtils.joinPath(SettingsHolder.getInstance().getSettings().getSettingsStore().getTargetFolder(), activity.fileNameFromUrl(key)));
        }

        NMDownload_MultiplePacksActivity_Old._logger.debug("Decompress jobs: " + zipFilePaths);

        // The packs' content folder segment (the edition's rename value) becomes the app folder.
        NMDownload_MultiplePacksActivity_Old.extractor = new ZipExtractor(zipFilePaths, activity.extractionTarget.getPath(), activity, quality,
                SettingsHolder.getInstance().getSettings().getFreeValue(),
                SettingsHolder.getInstance().getSettings().getDownloadFolder());

        // null means the extraction was stopped
        Boolean success = NMDownload_MultiplePacksActivity_Old.extractor.extract();

        // The static reference is held only while extract() runs.
        NMDownload_MultiplePacksActivity_Old.extractor = null;

        // null maps to 3, true to 1 and false to 2; every branch clears extracting.
        if (success == null) {
            NMDownload_MultiplePacksActivity_Old._logger.error("Has stopped");
            NMDownload_MultiplePacksActivity_Old.extracting = false;
            NMDownload_MultiplePacksActivity_Old.pendingQualityValue = 3;
        } else {
            if (success == true) {
                NMDownload_MultiplePacksActivity_Old._logger.trace( "Extraction successful!");
                NMDownload_MultiplePacksActivity_Old.extracting = false;
                NMDownload_MultiplePacksActivity_Old.pendingQualityValue = 1;
            } else {
                NMDownload_MultiplePacksActivity_Old._logger.trace( "Extraction failed!");
                NMDownload_MultiplePacksActivity_Old.extracting = false;
                NMDownload_MultiplePacksActivity_Old.pendingQualityValue = 2;
            }
        }
    }
}
