/*
 * Prepares and runs the extraction of the downloaded pack archives for one quality, then records
 * the outcome on the activity's extraction tracker and static status fields. It puts full packs
 * first and updates after them. When at least one full pack is present, it clears each SD card's
 * map directory for that quality. It then runs ZipExtractor synchronously on the calling thread
 * and reads its three-way result: null means stopped, true means success, false means failure.
 * Only on success are the source archives deleted. The static isExtracting flag is set before
 * extraction and cleared on each result branch.
 */
package org.zenlarix.download.activities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Runnable that gathers the pack files for the quality, orders full packs before updates,
 * extracts them to the target, deletes the extracted archives and records the result.
 *
 */
class DecompressTask implements Runnable {

    /**
     * Activity whose packsHelper, extractionTracker and static fields are read and written
     * throughout run.
     */
    final NMDownload_MultiplePacksActivity activity;
    /**
     * Quality whose pack files are gathered; its GetInt value also names the map directory cleared
     * on each SD card.
     */
    final BinaryQuality quality;
    /**
     * Directory the archives are extracted into, also passed to the tracker and ZipExtractor.
     */
    final String target;

    DecompressTask(NMDownload_MultiplePacksActivity activity, BinaryQuality quality, String target) {
        this.activity = activity;
        this.quality = quality;
        this.target = target;
    }

    @Override
    public void run() {
        // The status texts are reset before the slow work so the screen shows the please-wait
        // state while extraction blocks.
        NMDownload_MultiplePacksActivity._logger.debug("Decompressing " + String.valueOf(quality));
        this.activity.packsHelper.setTitleText("");
        this.activity.packsHelper.setSubtitleText("");
        this.activity.packsHelper.setStatusText(this.activity.getResources().getString(StringResourceIds.nmdownload_extracting));
        this.activity.packsHelper.setTitleText(this.activity.getResources().getString(StringResourceIds.nmdownload_pleasewait));
        this.activity.packsHelper.setCompleted(false);

        // decompress
        ArrayList jobPaths = this.activity.getExistingFilePaths(this.quality);

        // Any path without "_u" counts as a full pack; the rest are treated as updates below.
        ArrayList packs = new ArrayList();
        for (int i = 0; i < jobPaths.size() ; i++) {
            String p = (String) jobPaths.get(i);
            if (p.contains("_u")) {
                continue;
            }
            packs.add(p);
        }
        // Full packs use plain string order of the whole path, while updates get the numeric
        // PackFileComparator order.
        Collections.sort(packs);

        // updates is the same list object as jobPaths, so removeAll strips the full packs from it
        // in place, leaving only "_u" paths.
        ArrayList updates = jobPaths;
        updates.removeAll(packs);
        Collections.sort(updates,new PackFileComparator(this));

        // Example: p2.zip, p1_u2.zip, p1.zip and p2_u1.zip become p1.zip, p2.zip, p2_u1.zip,
        // p1_u2.zip, so each full pack is extracted before any update.
        packs.addAll(updates);
        jobPaths = packs;

        // Stays true for an empty job list too, so an empty list deletes nothing.
        boolean isOnlyUpdate = true;
        for (int i = 0; i < jobPaths.size() ; i++) {
            String s = (String) jobPaths.get(i);
            if(!s.contains("_u")) {
                isOnlyUpdate = false;
                break;
            }
        }
        // A full pack replaces the quality's map data, so existing map directories on every SD
        // card are removed first; update-only runs keep them and layer on top.
        if(!isOnlyUpdate) {
            HashSet<String> sdPaths = activity.getSdCardPaths();
            for (String sd : sdPaths) {
                // Remove all files in map dir
                NMDownload_MultiplePacksActivity.deleteWithContent(new File(FilePathUtils.joinPathWithNumber(sd, quality.GetInt())));
            }
        }

        // The tracker receives the same ordered list that ZipExtractor will process.
        this.activity.extractionTracker.addPacks(jobPaths);
        this.activity.extractionTracker.setTarget(target);

        NMDownload_MultiplePacksActivity._logger.trace("Decompress jobs: " + String.valueOf(jobPaths));
        NMDownload_MultiplePacksActivity._logger.trace("Decompress target: " + target);
        // If the app mode is neither FREE nor PRO, both algorithm values stay empty strings.
        String firstDecompressionAlgorithm = "";
        String secondDecompressionAlgorithm = "";
        // The mode decides which configured algorithm ZipExtractor gets first; the other value is
        // passed as the second.
        switch (AppContext.getInstance().getAppMode()) {
            case FREE:
                firstDecompressionAlgorithm = SettingsHolder.getInstance().getSettings().getFreeValue();
                secondDecompressionAlgorithm = SettingsHolder.getInstance().getSettings().getProValue();
                break;
            case PRO:
                firstDecompressionAlgorithm = SettingsHolder.getInstance().getSettings().getProValue();
                secondDecompressionAlgorithm = SettingsHolder.getInstance().getSettings().getFreeValue();
                break;
        }

        NMDownload_MultiplePacksActivity.isExtracting = true;
        // The extractor is kept in a static field while it runs, and the tracker is registered as
        // its listener before extract is called.
        NMDownload_MultiplePacksActivity.downloadHelper = new ZipExtractor(jobPaths, target,
                this.activity, this.quality, firstDecompressionAlgorithm, secondDecompressionAlgorithm);
        NMDownload_MultiplePacksActivity.downloadHelper
                .setListener(this.activity.extractionTracker);
        ErrorReporter.reportEvent("download_pack_step","download_pack","8 - Really started decompressing - "  + quality +  " - "  + target);
        this.activity.extractionTracker.markRealExtractionStarted();

        // extract blocks until done, so everything below runs only after extraction ends; a
        // Boolean is used because null carries the stopped case.
        Boolean extractResult = NMDownload_MultiplePacksActivity.downloadHelper.extract();

        this.activity.extractionTracker.finishExtraction();
        // The static extractor reference is cleared before the result is handled, whatever the
        // outcome.
        NMDownload_MultiplePacksActivity.downloadHelper = null;
        // Stopped case: lastErrorCode 3, tracker marked unsuccessful, and archives kept for a
        // later attempt.
        if (extractResult == null) {
            NMDownload_MultiplePacksActivity._logger.warn("Has stopped");
            this.activity.extractionTracker.setSuccessful(false);
            // Reading ZipExtractor.lastError into the message is guarded so a failure there cannot
            // skip setting the error code and clearing isExtracting.
            try {
                this.activity.extractionTracker.addError("Extraction has stopped! - " + ZipExtractor.lastError);
            } catch (Exception ex) {
            }
            NMDownload_MultiplePacksActivity.lastErrorCode = 3;
            try {
                ErrorReporter.reportEvent("download_pack_step","download_pack","9 - Decompress Result: Stopped - "  + ZipExtractor.lastError);
            } catch (Exception ex) {
            }
            NMDownload_MultiplePacksActivity.isExtracting = false;
        } else {
            if (extractResult) {
                // Extracted successfully
                NMDownload_MultiplePacksActivity._logger.error("Extraction successful!");

                String path = "";
                // Each archive is deleted on its own; a failed delete is only logged and does not
                // change the success result.
                for (int i=0; i < jobPaths.size() ;i++) {
                    path = (String) jobPaths.get(i);
                    try {
                        boolean del = new File(path).delete();
                        if (!del) {
                            NMDownload_MultiplePacksActivity._logger.error("Cant delete file " + path);
                        } else {
                            NMDownload_MultiplePacksActivity._logger.info("Deleted this file: " + path);
                        }
                    } catch (Exception ex) {
                        NMDownload_MultiplePacksActivity._logger.error("Cannot delete file - " + ex.toString() + ": " + path);
                        ex.printStackTrace();
                    }
                }

                this.activity.extractionTracker.setSuccessful(true);
                // Success is recorded as lastErrorCode 1.
                NMDownload_MultiplePacksActivity.lastErrorCode = 1;
                ErrorReporter.reportEvent("download_pack_step","download_pack","9 - Decompress Result: Success");
                NMDownload_MultiplePacksActivity.isExtracting = false;

            } else {
                // Extraction has failed
                NMDownload_MultiplePacksActivity._logger.error("Extraction failed!");
                this.activity.extractionTracker.setSuccessful(false);
                try {
                    this.activity.extractionTracker.addError("Extraction has failed! - " + ZipExtractor.lastError);
                } catch (Exception ex) {
                }
                // Failure is recorded as lastErrorCode 2; as in the stopped case, the archives are
                // left on disk.
                NMDownload_MultiplePacksActivity.lastErrorCode = 2;
                try {
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "9 - Decompress Result: Failed - "  + ZipExtractor.lastError);
                } catch (Exception ex) {
                }
                NMDownload_MultiplePacksActivity.isExtracting = false;
            }
        }

    }

}
