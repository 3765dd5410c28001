/*
 * Unpacks a list of zip archives into one target directory. The result is true when done or when
 * there is nothing to unpack, null when cancelled, and false on failure, with the exception kept
 * in the static lastError. extract first opens every archive to total their entries, then streams
 * each archive's entries to disk, checking each entry's path against the target directory and
 * retrying a failing entry up to five times. Meanwhile a Timer runs ProgressTimerTask once a
 * second; the task reads currentEntryName, lastEntryName and stallMillis to detect that no new
 * entry has started for about 30 seconds.
 */
package org.zenlarix.download.helper;

import android.app.Activity;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Timer;
import java.util.TimerTask;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;
import java.util.zip.ZipInputStream;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;
import org.zenlarix.download.activities.NMDownload_MultiplePacksActivity;
import org.zenlarix.download.statistics.ExtractionTask;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.files.FilePathUtils;

public class ZipExtractor {

    static Logger _logger = LogManager.getLogger(ZipExtractor.class);
    /**
     * Static, so every instance shares it; extract clears it at the start and sets it only on
     * failure.
     */
    public static Exception lastError = null;
    private ExtractionTask listener;
    private int processedArchiveCount = 0;
    private int processedEntryCount = 0;
    /**
     * Total entries of all archives, taken from extract's first pass; processedEntryCount counts
     * the entries reached in the second pass, including the one that fails.
     */
    private int totalEntryCount = 0;

    private boolean cancelled = false;

    /**
     * Package-private state shared with ProgressTimerTask: its ticks write timedOut and
     * stallMillis, and timerStopped makes them return early.
     */
    boolean timedOut = false;
    boolean timerStopped = false;
    long stallMillis = 0;
    private long lastWriteTime = 0;

    private ArrayList zipFilePaths;
    private String targetDir;
    Activity activity;
    private BinaryQuality quality;

    /**
     * When both are non-null, every replaceFrom segment followed by a separator in an output path
     * is rewritten to replaceTo plus the separator.
     */
    private String replaceTo;
    private String replaceFrom;
    private Timer timer;
    private TimerTask timerTask;

    /**
     * Archive path being extracted, used in the failure report; keeps its initial text when
     * extract fails before the first archive, for example while counting entries.
     */
    public String currentFileName = "before_first_empty";

    public ZipExtractor(ArrayList zipFilePaths, String targetDir, Activity activity, BinaryQuality binaryQuality, String replaceFrom, String replaceTo) {
        this.zipFilePaths = zipFilePaths;
        this.targetDir = targetDir;
        this.activity = activity;
        this.quality = binaryQuality;
        this.replaceTo = replaceTo;
        this.replaceFrom = replaceFrom;
        // Creates the target directory itself, since ensureDirectory with an empty name resolves
        // to targetDir.
        ensureDirectory("");
    }

    public void setListener(ExtractionTask listener) {
        this.listener = listener;
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public String getTargetDir() {
        return targetDir;
    }

    public void cancel() {
        cancelled = true;
    }

    public BinaryQuality getQuality() {
        return quality;
    }

    public int getProcessedArchiveCount() {
        return processedArchiveCount;
    }

    public int getArchiveCount() {
        // A null list is reported as one archive.
        return zipFilePaths != null ? zipFilePaths.size() : 1;
    }

    public int getProcessedEntryCount() {
        return processedEntryCount;
    }

    public int getTotalEntryCount() {
        return totalEntryCount;
    }

    /**
     * Stops any earlier timer first so only one watchdog runs. The first tick comes after 500 ms
     * and then one every 1000 ms, which matches the 1000 that ProgressTimerTask adds per tick.
     */
    private void startTimer() {
        try {
            stopTimer();
            timer = new Timer();
            timerTask = new ProgressTimerTask(this);
            timerStopped = false;
            timer.schedule(timerTask, 500, 1000);
        } catch (Exception ex) {
            _logger.error("Cannot start timer!!! " + ex.toString());
            ex.printStackTrace();
        }
    }

    /**
     * Sets timerStopped before cancelling, so any tick that starts afterwards returns without
     * counting; Timer.cancel lets a tick already running finish. It can be called repeatedly,
     * because the null checks skip a timer that is already cleared.
     */
    final void stopTimer() {
        try {
            timerStopped = true;

            if (timerTask != null) {
                timerTask.cancel();
            }

            if (timer != null) {
                timer.cancel();

                timer = null;
            }
        } catch (Exception ex) {
            _logger.error("Cannot stop timer!!! " + ex.toString());
            ex.printStackTrace();

        }
    }

    public Boolean extract() {
        int retries;
        // A cancel before the call returns null without starting the timer.
        if (cancelled) {
            return null;
        }

        ZipInputStream zipInput = null;
        lastError = null;

        try {

            // Started before the empty-list check, so that branch stops it again before returning
            // true.
            startTimer();

            if (zipFilePaths == null || zipFilePaths.size() <= 0) {
                stopTimer();
                return true;
            }

            {
                int zipIndex = 0;
                totalEntryCount = 0;
                // First pass: opens each archive only to read its entry count. A missing or
                // unreadable archive throws here, or a list element that is not a String throws
                // ClassCastException. Either way nothing is extracted, the result is false, and
                // currentFileName still holds its initial text.
                for (String zipFile : (ArrayList<String>) zipFilePaths) {
                    ZipFile zipFile2 = new ZipFile(zipFile);
                    totalEntryCount += zipFile2.size();
                }
                processedEntryCount = 0;

                // Second pass: archives are extracted in list order, and a failure in any archive
                // ends the whole run, while archives already written stay on disk.
                for (String zipFile : (ArrayList<String>) zipFilePaths) {

                    try {
                        System.gc();
                    } catch (Exception ex) {
                        // do nothing
                    }


                    currentFileName = zipFile;
                    // Cancellation is checked before each archive and before each attempt on an
                    // entry, so an entry that is being copied is finished first.
                    if (cancelled) {
                        stopTimer();
                        return null;
                    }

                    ZipEntry zipEntry;
                    FileInputStream fileInputStream = new FileInputStream(zipFile);
                    zipInput = new ZipInputStream(fileInputStream);
                    byte[] buffer = new byte[2048];
                    int unzippedFiles = 0;
                    zipIndex++;
                    processedArchiveCount++;

                    NMDownload_MultiplePacksActivity.isExtracting = true;
                    while ((zipEntry = zipInput.getNextEntry()) != null) {
                        processedEntryCount++;
                        // Rejects an entry whose resolved path leaves targetDir, such as one named
                        // '../x'; directories are also checked as targetDir joined to the raw
                        // name. The throw sits outside the retry loop, so one bad entry fails the
                        // whole extract at once.
                        if (!isInsideTargetDir(FilePathUtils.joinPath(targetDir, zipEntry.getName()))
                                || (zipEntry.isDirectory() && !isInsideTargetDir(targetDir + zipEntry.getName()))) {
                            throw new IOException("Zip entry outside of target directory: " + zipEntry.getName());
                        }
                        // Each entry gets up to five attempts; retries counts down, and reaching
                        // zero rethrows the last exception.
                        retries = 5;
                        Exception lastExc = null;
                        boolean entryRead = false;

                        while (retries > 0) {

                            try {
                                if (cancelled) {
                                    stopTimer();
                                    return null;
                                }

                                String res = FilePathUtils.joinPath(targetDir, zipEntry.getName());
                                // Both separator styles become the platform separator before the
                                // optional folder rename; for example, with replaceFrom 'img' and
                                // replaceTo 'pics', 'out/img/a.png' becomes 'out/pics/a.png'.
                                res = res.replace("\\", File.separator);
                                res = res.replace("/", File.separator);

                                if (replaceFrom != null && replaceTo != null)
                                    res = res.replace(replaceFrom + File.separator, replaceTo + File.separator);

                                // Attempts after the first request a GC, then sleep 1 s before
                                // trying again.
                                if (retries != 5) {
                                    _logger.debug("RETRY " + retries + " - " + zipEntry.getName() + " - " + res + " - " + targetDir);

                                    try {
                                        System.gc();
                                        Thread.sleep(1000);
                                    } catch (Exception ex) {
                                        //do nothing
                                    }
                                }

                                // Set on every attempt. The watchdog resets its stall count only
                                // when this name differs from the one it saw last, so retries of
                                // the same entry keep counting toward the 30 s timeout.
                                currentEntryName = zipEntry.getName();

                                if (!zipEntry.isDirectory()) {

                                    // a file standing where the parent folder belongs is deleted first
                                    String desiredFolderString = res.substring(0, res.lastIndexOf(File.separator));
                                    // Parent directory of the output file. Failing to delete a
                                    // file in its place or to create the directories is only
                                    // logged, and opening the output stream below then fails for
                                    // the attempt.
                                    File desiredFolder = new File(desiredFolderString);
                                    if (desiredFolder.exists() && desiredFolder.isFile()) {
                                        _logger.warn("Desired parent folder is FILE! Try to delete it!");
                                        if (!desiredFolder.delete()) {
                                            _logger.warn("Desired parent folder that is FILE couldnt be deleted!");
                                        }
                                    }

                                    if (!desiredFolder.exists()) {
                                        boolean succ = new File(desiredFolderString).mkdirs();
                                        if (!succ) {
                                            _logger.warn("Could NOT MakeDirs: " + succ + " - " + desiredFolderString);
                                        }
                                    }

                                    // The empty file made here only adds a log line when it cannot
                                    // be created; the real write below reopens the file and
                                    // truncates it.
                                    if (!new File(res).exists()) {
                                        new FileOutputStream(res, false).close();

                                        if (!new File(res).exists()) {
                                            _logger.warn("Desired file couldnt be created!!!");
                                        }
                                    }

                                    FileOutputStream fileout = null;
                                    fileout = new FileOutputStream(res, false);
                                    // Set once the output file is open. From here on the entry's
                                    // data is read from the stream and cannot be read again, so
                                    // any later failure ends the retries.
                                    entryRead = true;

                                    // Copies in chunks of up to 2048 bytes until read returns -1
                                    // at the end of the entry.
                                    while ((unzippedFiles = zipInput.read(buffer, 0, buffer.length)) != -1) {
                                        fileout.write(buffer, 0, unzippedFiles);
                                    }

                                    zipInput.closeEntry();
                                    fileout.flush();
                                    fileout.close();
                                } else {
                                    _logger.info("Unzipping Directory " + zipEntry.getName() + " - Target: " + res + " - " + targetDir);

                                    ensureDirectory(zipEntry.getName());
                                }

                                lastWriteTime = new Date().getTime();

                                if (listener != null) {
                                    listener.incrementFilesExtracted();
                                }

                                if (retries < 5) {
                                    _logger.warn("Successfully extracted file after retry " + retries + " - " + zipEntry.getName());
                                }
                                break;
                            } catch (Exception ex) {
                                ex.printStackTrace();

                                // Example for an entry whose output file cannot be opened:
                                // attempts 1 to 5 fail with retries 4, 3, 2, 1 and 0, with a 1 s
                                // pause before attempts 2 to 5, and then the last exception is
                                // rethrown. A failure after the file was opened drops retries
                                // straight to 0.
                                retries--;
                                if (entryRead) {
                                    retries = 0;
                                }
                                _logger.error("Cannot unzip file - New RetryCount: " + retries + " " + ex.toString());
                                if (listener != null) {
                                    listener.addRetryPack(zipEntry.getName() + " - " + retries + " - " + ex.toString());
                                }

                                lastExc = ex;
                            }
                        }

                        // Zero is reached only after five failed attempts or a failure during the
                        // copy; the FileNotFoundException covers a zero count with no recorded
                        // exception.
                        if (retries <= 0) {
                            if (lastExc != null) {
                                throw lastExc;
                            }
                            throw new FileNotFoundException("NOEX AT - " + zipEntry.getName());
                        }
                    }

                    zipInput.close();

                    // Reported per archive, only after every entry in it has been written.
                    if (listener != null) {
                        listener.addCorrectlyExtractedPack(zipFile);
                    }
                }
            }

            stopTimer();
            return true;
        } catch (Exception ex) {
            // Every failure lands here. The current archive path goes to the listener, the
            // exception is stored in lastError and logged, and then the timer stops and false is
            // returned.
            if (zipFilePaths != null) {
                _logger.error("Cannot unzip files " + zipFilePaths.size() + " - " + ex.toString());
            } else {
                _logger.error("Cannot unzip NULL files " + ex.toString());
            }

            if (listener != null) {
                listener.addFailedPack(currentFileName + " " + ex.toString());
            }

            lastError = ex;

            AppContext.getInstance().logException(lastError, "extraction_failed");

            ex.printStackTrace();
        }
        stopTimer();
        return false;
    }  // extract end

    public ArrayList getZipFilePaths() {
        return zipFilePaths;
    }

    /**
     * Canonical paths resolve '..' and symbolic links, so 'out/../etc' maps outside the base.
     * Comparing against the base plus a separator stops a sibling such as '/data/out2' from
     * passing for base '/data/out', while the base itself is accepted. An IOException from
     * getCanonicalPath fails the extract.
     */
    private boolean isInsideTargetDir(String path) throws IOException {
        String normalized = path.replace("\\", File.separator).replace("/", File.separator);
        String base = new File(targetDir).getCanonicalPath();
        String candidate = new File(normalized).getCanonicalPath();
        String basePrefix = base.endsWith(File.separator) ? base : base + File.separator;
        return candidate.equals(base) || candidate.startsWith(basePrefix);
    }

    /**
     * Joins targetDir and the name by plain concatenation, so a name lands inside targetDir only
     * when targetDir ends with a separator. An existing directory is left as it is, and the result
     * of mkdirs is not checked.
     */
    private void ensureDirectory(String zipFileName) {
        String res = (targetDir + zipFileName);
        res = res.replace("\\", File.separator);
        res = res.replace("/", File.separator);

        File ckFile = new File(res);
        if (!ckFile.isDirectory()) {
            ckFile.mkdirs();
        }
    }

    /**
     * Package-private for ProgressTimerTask: extract sets currentEntryName, and lastEntryName is
     * the name the watchdog last saw, which only the watchdog writes.
     */
    String currentEntryName;
    String lastEntryName;
}
