/*
 * Works out whether the binaries of one chosen quality, and optionally of the other qualities, are
 * complete or need extracting, downloading or updating, then updates the pack UI and picks the
 * next step. The chosen quality's state comes from the activity's pending job map. Other qualities
 * are judged by comparing on-disk folder sizes with the expected total and per-version sizes from
 * the download module's helper, with update archives checked by file name and length. Detected
 * versions go into per-quality variables that the later update-count pass reads, and the chosen
 * quality's final state decides which UI-thread task is posted.
 */
package org.zenlarix.download.activities;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;

import org.zenlarix.download.DownloadModule;
import org.zenlarix.download.helper.BinaryQualityState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.files.FilePathUtils;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;
import org.zenlarix.StringResourceIds;

class QualityStatusChecker implements Runnable {
    final NMDownload_MultiplePacksActivity activity;
    final BinaryQuality quality;
    /**
     * Non-null only when this check follows an extraction; a value of 1 is treated as a successful
     * extraction further down.
     */
    final Integer extractResult;
    /**
     * When false, the other-qualities list stays empty and only the chosen quality is judged.
     */
    final boolean checkOtherQualities;
    /**
     * If the chosen quality is complete, true makes the task save it and refresh instead of
     * showing the retry state.
     */
    final boolean continueIfComplete;
    /**
     * Consulted only when the chosen quality is complete and there is no extraction result; when
     * true, the screen is left in retry state without refreshing.
     */
    final boolean showStartDialog;
    /**
     * Gates the download and update prompt tasks posted at the end.
     */
    final boolean showDialog;

    QualityStatusChecker(NMDownload_MultiplePacksActivity activity, BinaryQuality quality, Integer extractResult, boolean checkOtherQualities, boolean continueIfComplete, boolean showStartDialog, boolean showDialog) {
        this.activity = activity;
        this.quality = quality;
        this.extractResult = extractResult;
        this.checkOtherQualities = checkOtherQualities;
        this.continueIfComplete = continueIfComplete;
        this.showStartDialog = showStartDialog;
        this.showDialog = showDialog;
    }

    @Override
    public void run() {
        Integer updateVersion;
        BinaryQuality qualityToUse = this.quality;
        // Without a quality nothing can be looked up, so the check stops before touching the UI.
        if (qualityToUse == null) {
            NMDownload_MultiplePacksActivity._logger.error("QualityToUse is NULL!!!");
            return;
        }
        NMDownload_MultiplePacksActivity._logger.debug("CheckCurrentJobs FROM CheckStatusText! " + qualityToUse);
        // fromExtraction starts as "came from an extraction" and is narrowed below: it stays true
        // only when the chosen quality still needs updating after a successful extraction, which
        // later selects the update-failed dialog.
        boolean fromExtraction = this.extractResult != null;
        // The result decides the chosen quality's state: null means complete, an empty map means
        // extract, keys that all contain _u mean update, and anything else means download.
        HashMap<String, String> currentJobs = this.activity.checkCurrentJobs(qualityToUse, fromExtraction);
        ArrayList<BinaryQuality> otherQualities = new ArrayList<>();
        // The other enum values are collected by GetInt comparison, but only when
        // checkOtherQualities is set.
        for (BinaryQuality quality : BinaryQuality.values()) {
            if (quality.GetInt() != qualityToUse.GetInt() && this.checkOtherQualities) {
                otherQualities.add(quality);
            }
        }
        // The app mode selects which size and version tables the helper returns, both here and in
        // the loop over other qualities.
        AppMode appMode = SettingsHolder.getInstance().getSettings().getAppMode();
        // -1 means no installed version was recognised; these are overwritten per quality and
        // later serve as the baseline when counting missing update files.
        Integer qualitySmall = -1;
        Integer qualityMedium = -1;
        Integer qualityLarge = -1;
        HashMap<BinaryQuality, BinaryQualityState> qualityStates = new HashMap<>();
        if (currentJobs == null) {
            qualityStates.put(qualityToUse, BinaryQualityState.COMPLETED);
            fromExtraction = false;
        } else if (currentJobs.keySet().size() > 0) {
            // Scans keys until one lacks _u; e.g. keys a_u2.zip and a_u3.zip keep onlyUpdates
            // true, while adding a.zip makes it false.
            Iterator<String> it = currentJobs.keySet().iterator();
            boolean onlyUpdates = true;
            while (true) {
                if (!it.hasNext()) {
                    break;
                } else if (!it.next().contains("_u")) {
                    onlyUpdates = false;
                    break;
                }
            }
            if (onlyUpdates) {
                qualityStates.put(qualityToUse, BinaryQualityState.NEED_TO_UPDATE);
                // Only a successful extraction (result 1) keeps this flag true on the update path.
                fromExtraction = this.extractResult != null && this.extractResult.equals(Integer.valueOf(1));
                int bestVersionForPath = -1;
                // Each valid folder's quality subfolder size is matched exactly against the
                // per-version sizes in ascending version order, and the first match in a folder
                // wins. For example, with sizes {1: 100, 2: 150} and a folder of 150 bytes, the
                // result is version 2. A later folder's match overwrites an earlier one, while a
                // folder with no match leaves the value unchanged.
                for (String validFolderPath : this.activity.getValidSdCardFolders()) {
                    String binaryPath = FilePathUtils.joinPathWithNumber(validFolderPath, qualityToUse.GetInt());
                    long currentSize = NMDownload_MultiplePacksActivity.getFolderSize(new File(binaryPath));
                    HashMap<Integer, Long> possibleVersions = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(qualityToUse, appMode);
                    ArrayList<Integer> versions = new ArrayList<>();
                    versions.addAll(possibleVersions.keySet());
                    Collections.sort(versions);
                    for (Integer version : versions) {
                        if (currentSize == possibleVersions.get(version).longValue()) {
                            bestVersionForPath = version.intValue();
                            NMDownload_MultiplePacksActivity._logger.debug("FS: " + currentSize + " Exactly: " + possibleVersions.get(version) + " - v" + version + " - " + binaryPath);
                            break;
                        }
                    }
                }
                // The found version is stored only in the chosen quality's variable; the others
                // keep -1 unless the loop below sets them.
                switch (qualityToUse) {
                    case Small:
                        qualitySmall = bestVersionForPath;
                        break;
                    case Medium:
                        qualityMedium = bestVersionForPath;
                        break;
                    case Large:
                        qualityLarge = bestVersionForPath;
                        break;
                }
            } else {
                qualityStates.put(qualityToUse, BinaryQualityState.NEED_TO_DOWNLOAD);
                fromExtraction = false;
            }
        } else {
            // An empty job map, with nothing left to download, means the files are present but not
            // yet extracted.
            qualityStates.put(qualityToUse, BinaryQualityState.NEED_TO_EXTRACT);
            fromExtraction = false;
        }
        NMDownload_MultiplePacksActivity._logger.debug("CurrState " + qualityToUse + " - " + qualityStates.get(qualityToUse) + " - SM " + qualitySmall + " - MED " + qualityMedium + " - LRG " + qualityLarge);
        // Other qualities have no job map, so their state comes only from folder sizes on each SD
        // card path.
        for (BinaryQuality quality2 : otherQualities) {
            Integer updateVersion2 = -1;
            Integer hasUpdate = -1;
            if (qualityToUse != null && quality2.GetInt() == qualityToUse.GetInt()) {
                NMDownload_MultiplePacksActivity._logger.error("This quality should not be checked, cause it was already checked in CheckCurrentJobs!");
                continue;
            }
            // exactSize is the expected total for this quality and app mode; a folder of exactly
            // that size counts as complete.
            long exactSize = DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(quality2, SettingsHolder.getInstance().getSettings().getAppMode());
            // Paths are tried in order. The first folder matching the full total sets COMPLETED
            // and ends the loop, while each mismatching folder reassigns the state and version and
            // moves on, so with no full match the last path examined decides.
            for (String sdCardPath : this.activity.getSdCardPaths()) {
                String path = FilePathUtils.joinPathWithNumber(sdCardPath, quality2.GetInt());
                long folderSize = NMDownload_MultiplePacksActivity.getFolderSize(new File(path));
                NMDownload_MultiplePacksActivity._logger.debug("FolderSize Loc " + folderSize + " - Des " + exactSize + " - " + path);
                if (DownloadModule.getInstance().getConfig().getHelper().getBinaryTotal(quality2, SettingsHolder.getInstance().getSettings().getAppMode()) != folderSize) {
                    // updateVersion is the highest version the helper knows for this quality; 0 or
                    // less means no update is possible.
                    updateVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(quality2, appMode);
                    HashMap<Integer, Long> possibleVersions2 = DownloadModule.getInstance().getConfig().getHelper().getBinarySizeMapForApp(quality2, appMode);
                    ArrayList<Integer> versions2 = new ArrayList<>();
                    versions2.addAll(possibleVersions2.keySet());
                    Collections.sort(versions2);
                    Iterator<Integer> it3 = versions2.iterator();
                    while (true) {
                        if (!it3.hasNext()) {
                            break;
                        }
                        Integer version2 = it3.next();
                        // Same exact size-to-version matching as above; with no match
                        // updateVersion2 stays -1, which leads to the download state.
                        if (folderSize == possibleVersions2.get(version2).longValue()) {
                            NMDownload_MultiplePacksActivity._logger.debug("FS: " + folderSize + " Exactly: " + possibleVersions2.get(version2) + " - v" + version2 + " - " + path);
                            updateVersion2 = version2;
                            break;
                        }
                    }
                    switch (quality2) {
                        case Small:
                            qualitySmall = updateVersion2;
                            break;
                        case Medium:
                            qualityMedium = updateVersion2;
                            break;
                        case Large:
                            qualityLarge = updateVersion2;
                            break;
                    }
                    // countPacksForQuality is the total pack count, and countFilesForQuality is
                    // compared with it below, as in the present/total text.
                    int countPacksForQuality = this.activity.countPacksForQuality(quality2);
                    int countFilesForQuality = this.activity.countFilesForQuality(quality2);
                    // An update is possible only when an installed version was recognised (>= 0)
                    // and the highest version is positive.
                    boolean hasUpdateFiles = updateVersion2.intValue() >= 0 && updateVersion.intValue() > 0;
                    if (hasUpdateFiles) {
                        NMDownload_MultiplePacksActivity._logger.debug("HasUpdateFiles and can be updated (has base files)!");
                        HashMap<String, Long> packFileStructure = this.activity.getPackSizes(quality2);
                        // Each pack name containing _u carries its version between _u and .zip,
                        // e.g. x_u4.zip gives 4. Each such version newer than the installed one
                        // must exist in a valid folder with exactly the listed size, otherwise
                        // hasUpdateFiles is cleared and the scan stops.
                        Iterator<String> it4 = packFileStructure.keySet().iterator();
                        while (true) {
                            if (!it4.hasNext()) {
                                break;
                            }
                            String h_url = it4.next();
                            if (h_url.contains("_u")) {
                                Integer updateFileVersion = Integer.parseInt(h_url.substring(h_url.indexOf("_u") + 2, h_url.indexOf(".zip")));
                                if (hasUpdateFiles && updateFileVersion.intValue() > updateVersion2.intValue()) {
                                    NMDownload_MultiplePacksActivity._logger.debug("IsUpdate TO " + updateFileVersion + " - FROM " + updateVersion2 + " - " + h_url);
                                    long h_size = packFileStructure.get(h_url).longValue();
                                    boolean fileExists = false;
                                    Iterator<String> it5 = this.activity.getValidSdCardFolders().iterator();
                                    while (true) {
                                        if (it5.hasNext()) {
                                            String sdCardPathNew = it5.next();
                                            // Only the last path segment of the address is looked
                                            // up in each folder.
                                            File f = new File(FilePathUtils.joinPath(sdCardPathNew, h_url.substring(h_url.lastIndexOf("/") + 1, h_url.length())));
                                            if (f.exists() && f.length() == h_size) {
                                                fileExists = true;
                                                NMDownload_MultiplePacksActivity._logger.debug("IsCorrect");
                                                break;
                                            }
                                        } else {
                                            break;
                                        }
                                    }
                                    if (!fileExists) {
                                        NMDownload_MultiplePacksActivity._logger.debug("IsWrong!");
                                        hasUpdateFiles = false;
                                        break;
                                    }
                                }
                            }
                        }
                    }
                    NMDownload_MultiplePacksActivity._logger.debug("HasAllDownloadedFiles!? " + hasUpdateFiles);
                    // With all update archives present the comparison is trivially true. Otherwise
                    // it holds only when the file count equals the pack count (e.g. 3 of 5 fails).
                    // A running extraction blocks the extract state in either case.
                    if ((hasUpdateFiles ? countPacksForQuality : countFilesForQuality) == countPacksForQuality && !NMDownload_MultiplePacksActivity.isExtracting) {
                        // An existing COMPLETED entry is kept; any other entry is replaced by
                        // NEED_TO_EXTRACT.
                        if (qualityStates.containsKey(quality2)) {
                            if (qualityStates.get(quality2) != BinaryQualityState.COMPLETED) {
                                qualityStates.remove(quality2);
                                qualityStates.put(quality2, BinaryQualityState.NEED_TO_EXTRACT);
                            }
                        } else {
                            qualityStates.put(quality2, BinaryQualityState.NEED_TO_EXTRACT);
                        }
                        continue;
                    }
                    // While an extraction runs, this path leaves the quality's state as it was.
                    if (NMDownload_MultiplePacksActivity.isExtracting) {
                        NMDownload_MultiplePacksActivity._logger.error("CheckStatus during extracting! This should never happen!");
                        continue;
                    }
                    // A download state set by an earlier path becomes update only when this path
                    // shows an updatable version; without an earlier download state, the same
                    // version test chooses between download and update.
                    if (qualityStates.containsKey(quality2) && qualityStates.get(quality2) == BinaryQualityState.NEED_TO_DOWNLOAD) {
                        if (updateVersion2.intValue() >= 0 && updateVersion.intValue() > 0) {
                            qualityStates.put(quality2, BinaryQualityState.NEED_TO_UPDATE);
                        }
                    } else if (updateVersion2.intValue() < 0 || updateVersion.intValue() <= 0) {
                        qualityStates.put(quality2, BinaryQualityState.NEED_TO_DOWNLOAD);
                    } else {
                        qualityStates.put(quality2, BinaryQualityState.NEED_TO_UPDATE);
                    }
                    NMDownload_MultiplePacksActivity._logger.debug("Has " + quality2 + " - " + updateVersion2 + " - " + updateVersion + " - " + qualityStates.get(quality2));
                    continue;
                }
                // A full-size match means the folder holds the highest version, so that value
                // becomes the quality's recognised version.
                updateVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(quality2, appMode);
                Integer currentVersion = DownloadModule.getInstance().getConfig().getHelper().getMaxBinaryVersion(quality2, appMode);
                switch (quality2) {
                    case Small:
                        qualitySmall = updateVersion;
                        break;
                    case Medium:
                        qualityMedium = updateVersion;
                        break;
                    case Large:
                        qualityLarge = updateVersion;
                        break;
                }
                if (qualityToUse.GetInt() == quality2.GetInt()) {
                    NMDownload_MultiplePacksActivity._logger.debug("SetTargetFolder - CHeckStatusAndText found valid update folder of curr quality");
                    SettingsHolder.getInstance().getSettings().getSettingsStore().setTargetFolder(sdCardPath, true);
                }
                // COMPLETED replaces any state from earlier paths, and the break stops checking
                // further paths for this quality.
                if (!qualityStates.containsKey(quality2)) {
                    qualityStates.put(quality2, BinaryQualityState.COMPLETED);
                } else if (qualityStates.get(quality2) != BinaryQualityState.COMPLETED) {
                    qualityStates.remove(quality2);
                    qualityStates.put(quality2, BinaryQualityState.COMPLETED);
                }
                break;
            }
        }
        this.activity.packsHelper.setCompleted(true);
        boolean completeQuality = false;
        boolean extractQuality = false;
        boolean updateQuality = false;
        boolean downloadQuality = false;
        // HashMap iteration order is unspecified, so per-quality UI updates happen in no fixed
        // order; only the chosen quality's entry sets the flags that select the follow-up action.
        for (BinaryQuality binaryQuality2 : qualityStates.keySet()) {
            BinaryQualityState qualityState = qualityStates.get(binaryQuality2);
            this.activity.packsHelper.setQualityState(binaryQuality2, qualityState);
            NMDownload_MultiplePacksActivity._logger.info("RefreshUi: " + binaryQuality2 + " - " + qualityState);
            switch (qualityState) {
                case NEED_TO_DOWNLOAD:
                    int packsCount = this.activity.countPacksForQuality(binaryQuality2);
                    int packsCount2 = this.activity.countFilesForQuality(binaryQuality2);
                    if (binaryQuality2.GetInt() == qualityToUse.GetInt()) {
                        downloadQuality = true;
                    }
                    // Shown as present/total, e.g. 3 of 5 files gives 3/5, followed by the
                    // download hint.
                    this.activity.packsHelper.setQualityText(binaryQuality2, packsCount2 + "/" + packsCount + " - " + this.activity.getResources().getString(StringResourceIds.nmdownload_youneedthisfiles));
                    continue;
                case NEED_TO_UPDATE:
                    if (binaryQuality2.GetInt() == qualityToUse.GetInt()) {
                        updateQuality = true;
                    }
                    // maxFileIndex counts update archives newer than the quality's recognised
                    // version that have no valid local file; with that version at -1, every _u
                    // file is a candidate.
                    ArrayList<String> possibleUpdateFiles = this.activity.getPackFileNames(binaryQuality2);
                    Integer maxFileIndex = 0;
                    for (String packFileName : possibleUpdateFiles) {
                        if (packFileName.contains("_u")) {
                            try {
                                Integer validUpdate = Integer.parseInt(packFileName.substring(packFileName.indexOf("_u") + 2, packFileName.indexOf(".zip")));
                                switch (binaryQuality2) {
                                    case Small:
                                        if (validUpdate > qualitySmall && !this.activity.hasValidFileFor(packFileName, binaryQuality2)) {
                                            if (maxFileIndex == null) {
                                                maxFileIndex = 0;
                                            }
                                            maxFileIndex = Integer.valueOf(maxFileIndex.intValue() + 1);
                                            break;
                                        } else {
                                            break;
                                        }
                                    case Medium:
                                        if (validUpdate > qualityMedium && !this.activity.hasValidFileFor(packFileName, binaryQuality2)) {
                                            if (maxFileIndex == null) {
                                                maxFileIndex = 0;
                                            }
                                            maxFileIndex = Integer.valueOf(maxFileIndex.intValue() + 1);
                                            break;
                                        } else {
                                            break;
                                        }
                                    case Large:
                                        if (validUpdate > qualityLarge && !this.activity.hasValidFileFor(packFileName, binaryQuality2)) {
                                            if (maxFileIndex == null) {
                                                maxFileIndex = 0;
                                            }
                                            maxFileIndex = Integer.valueOf(maxFileIndex.intValue() + 1);
                                            break;
                                        } else {
                                            break;
                                        }
                                }
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        }
                    }
                    int packsCount3 = this.activity.countPacksForQuality(binaryQuality2);
                    if (maxFileIndex == null) {
                        maxFileIndex = 0;
                    }
                    // e.g. 6 packs with 2 missing update files shows 4/6 with the update hint.
                    int countUp = packsCount3 - maxFileIndex.intValue();
                    NMDownload_MultiplePacksActivity._logger.debug(packsCount3 + " - " + countUp);
                    this.activity.packsHelper.setQualityText(binaryQuality2, countUp + "/" + packsCount3 + " - " + this.activity.getResources().getString(StringResourceIds.nmdownload_youneedtoupdate));
                    continue;
                case COMPLETED:
                    if (binaryQuality2.GetInt() == qualityToUse.GetInt()) {
                        completeQuality = true;
                    }
                    this.activity.packsHelper.setQualityText(binaryQuality2, this.activity.getResources().getString(StringResourceIds.nmdownload_youalreadyhavethisfiles));
                    break;
                case NEED_TO_EXTRACT:
                    if (binaryQuality2.GetInt() == qualityToUse.GetInt()) {
                        extractQuality = true;
                    }
                    this.activity.packsHelper.setQualityText(binaryQuality2, this.activity.getResources().getString(StringResourceIds.nmdownload_youcanextractnow));
                    continue;
            }
        }
        // Only the chosen quality has one state, so at most one of these branches runs; each sets
        // the shared completeness flag that other code reads.
        if (completeQuality) {
            NMDownload_MultiplePacksActivity._logger.error("Current Quality is FULLY downloaded! " + qualityToUse);
            AppContext.currentQualityComplete = true;
            if (this.continueIfComplete) {
                NMDownload_MultiplePacksActivity._logger.info("ContinueIfFullyDownloaded!");
                ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - Check what to do next - Auto Start App - Current quality is fully downloaded");
                // Saving the quality and refreshing happen in a task posted to the UI thread, not
                // on this thread.
                this.activity.runOnUiThread(new ContinueAfterCompleteTask(this, qualityToUse));
            } else {
                NMDownload_MultiplePacksActivity._logger.info("Dont ContinueIfFullyDownloaded!");
                this.activity.packsHelper.showRetryState();
                if (this.extractResult != null) {
                    NMDownload_MultiplePacksActivity._logger.info("ExtractionCompleseSuccessful build dialog!");
                    // The extraction tracker is marked successful, reported, then cleared, so this
                    // block does not report the same extraction again.
                    if (this.activity.extractionTracker != null) {
                        this.activity.extractionTracker.setSuccessful(true);
                        System.gc();
                        ErrorReporter.reportEvent("extraction_success", "extraction", this.activity.extractionTracker.toString());
                        this.activity.extractionTracker = null;
                    }
                    try {
                        this.activity.runOnUiThread(new ExtractionSuccessTask(this, qualityToUse));
                    } catch (Exception ex3) {
                        NMDownload_MultiplePacksActivity._logger.warn("Cannot show success extracted dialog! try start next activity!");
                        ex3.printStackTrace();
                        NMDownload_MultiplePacksActivity.lastErrorCode = null;
                        ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - Extraction Success - Got Exception " + ex3.toString() + " - Auto Start App");
                        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(qualityToUse);
                        this.activity.refreshOnUiThread();
                    }
                } else if (this.showStartDialog) {
                    NMDownload_MultiplePacksActivity._logger.debug("Should show start app dialog if current quality is complete");
                } else {
                    ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - Check what to do next - CurrQuality is downlaoded correct - Auto Start App");
                    SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(qualityToUse);
                    this.activity.refreshOnUiThread();
                }
            }
        } else if (extractQuality) {
            AppContext.currentQualityComplete = false;
            // Files still await extraction, so the start state is shown and an extraction check
            // task is posted with the job map.
            this.activity.packsHelper.showStartState();
            ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - After extraction there are still files missing to get extracted");
            try {
                this.activity.runOnUiThread(new ExtractionCheckTask(this, qualityToUse, currentJobs));
            } catch (Exception ex6) {
                if (this.extractResult != null && this.extractResult.intValue() == 1) {
                    try {
                        NMDownload_MultiplePacksActivity._logger.debug("Cause of not showing dialog i have to start the next intent!");
                        ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - After extraction there are still files missing but ExtractResult is Success - Auto Start App");
                        SettingsHolder.getInstance().getSettings().getSettingsStore().setChosenQuality(qualityToUse);
                        this.activity.refreshOnUiThread();
                    } catch (Exception ex) {
                        NMDownload_MultiplePacksActivity._logger.error("I even cannot start the next intent!");
                        ex.printStackTrace();
                    }
                }
                ex6.printStackTrace();
            }
        } else if (downloadQuality) {
            AppContext.currentQualityComplete = false;
            this.activity.packsHelper.showStartState();
            if (this.showDialog) {
                // The download prompt is posted only when showDialog is set; otherwise only the
                // start state is shown.
                this.activity.runOnUiThread(new DownloadStartCheckTask(this, qualityToUse));
            }
        } else if (updateQuality) {
            AppContext.currentQualityComplete = false;
            this.activity.packsHelper.showRetryState();
            if (this.showDialog) {
                this.activity.runOnUiThread(new UpdateStartCheckTask(this, qualityToUse));
            } else if (fromExtraction) {
                ErrorReporter.reportEvent("download_pack_step", "download_pack", "11 - Check what to do next - Came from after extracting successful and checked that i still need to update! Maybe extracting doesnt happen in correct sdcard cause of not having write rights! Showing user message for this now!");
                this.activity.runOnUiThread(new UpdateFailedDialogTask(this));
            }
        }
    }
}
