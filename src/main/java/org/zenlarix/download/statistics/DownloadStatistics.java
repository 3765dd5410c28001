/*
 * Collects counters, timings and settings for one download run and renders them as a multi-line
 * text report through toString. Values arrive incrementally: byte counts through addBytesLoaded,
 * subtractBytesLoaded and setBytesTotal, per-kind error counters, named retry counts and phase
 * durations through the add...Time methods. The three time methods share lastTimestamp as one
 * running mark, so the order in which they are called decides which phase each span is charged to.
 * getProgressPercent derives a percentage from bytes when a byte total is known, and otherwise
 * from files.
 */
package org.zenlarix.download.statistics;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Set;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.job.DownloadBatch;
import org.zenlarix.download.job.DownloadFileEntry;
import org.zenlarix.nm_settings.enums.BinaryQuality;

public class DownloadStatistics {
    private static Logger _logger = LogManager.getLogger(DownloadStatistics.class);

    private DownloadBatch files;
    /**
     * Running byte counts; once bytesTotal is above zero, getProgressPercent uses bytes rather
     * than file counts.
     */
    private long bytesLoaded;
    private long bytesTotal;
    private int filesToLoad;
    private int filesLoadedCorrectly;
    /**
     * Names added by addAcceptedWrongFile; each prints on its own report line.
     */
    private ArrayList<String> acceptedWrongFiles;
    private int filesOverwritten;
    private int onResumeCount;
    private int onPauseCount;
    private DownloadFileEntry lastJob;

    private boolean preDownloadChecksSuccessful;
    private boolean successful;
    private String finishMessage;
    private String baseUrl;
    private String target;
    private String serverCheckUrl;
    private BinaryQuality chosenQuality;
    private NetworkType network;

    /**
     * Raised by every addError call, including calls with no message, and printed both as the
     * Wrong file count and as GeneralErrorCount.
     */
    private int generalErrorCount;
    private int serverNotAvailableCount;
    private int fileNotFoundCount;
    private int httpErrorCount;
    private int correctlyButWrongDbPutCount;
    private int otherErrorCount;
    /**
     * Holds only the non-empty messages passed to addError, so its size can be smaller than
     * generalErrorCount.
     */
    private ArrayList<String> errors;
    /**
     * Raw map from retry name to an Integer count, filled by incrementRetryCount.
     */
    private HashMap retryCounts;

    private Date userClickedStart;
    private Date realDownloadStarted;
    private Date downloadFinished;

    //measure times
    private Date lastTimestamp;
    /**
     * Accumulated milliseconds per phase, each built from spans measured against lastTimestamp.
     */
    private long preDownloadChecksTime;
    private long userInteractionTime;
    private long downloadTime;


    /**
     * Creates the collections up front so that addError, addAcceptedWrongFile and the report loops
     * can use them directly; all counters start at zero.
     */
    public DownloadStatistics() {
        this.retryCounts = new HashMap();
        this.errors = new ArrayList<String>();
        this.acceptedWrongFiles = new ArrayList<String>();
    }

    public boolean hasUserClickedStart() {
        return userClickedStart != null;
    }

    /**
     * Adds the milliseconds since lastTimestamp to downloadTime but leaves the mark where it is,
     * so the span runs from the last mark set by the other time methods. With no mark yet, the
     * mark becomes now and about zero is added.
     */
    public void addDownloadTime() {
        if (this.lastTimestamp == null)
            this.lastTimestamp = new Date();
        this.downloadTime = this.downloadTime + (new Date().getTime() - this.lastTimestamp.getTime());
    }

    /**
     * Charges the span since the last mark to user interaction, then moves the mark to now so the
     * next time method measures from here. For example, with the mark at 10000 ms and the clock at
     * 12500 ms, 2500 ms is added.
     */
    public void addUserInteractionTime() {
        if (this.lastTimestamp == null)
            this.lastTimestamp = new Date();
        _logger.debug("TrackTime_UserInteraction " + new Date().getTime() + " - " + this.lastTimestamp.getTime());
        this.userInteractionTime = this.userInteractionTime + (new Date().getTime() - this.lastTimestamp.getTime());
        this.lastTimestamp = new Date();
    }

    /**
     * Same pattern as addUserInteractionTime, but the span is charged to the pre-download checks.
     */
    public void addPreDownloadChecksTime() {
        if (this.lastTimestamp == null)
            this.lastTimestamp = new Date();
        this.preDownloadChecksTime = this.preDownloadChecksTime + (new Date().getTime() - this.lastTimestamp.getTime());
        this.lastTimestamp = new Date();
    }

    /**
     * Adds the final download span before stamping the finish time; the report prints
     * DownloadFinished only after this has run.
     */
    public void finishDownload() {
        this.addDownloadTime();
        this.downloadFinished = new Date();
    }

    /**
     * Each call overwrites any earlier start time.
     */
    public void markRealDownloadStarted() {
        this.realDownloadStarted = new Date();
    }

    public Date getRealDownloadStarted() {
        return this.realDownloadStarted;
    }

    /**
     * Casting to float before dividing avoids integer division, which would give 0 until loading
     * completes. For example, 512 of 2048 bytes gives 25; with no byte total, 3 of 4 files gives
     * 75; with neither, the result is 0. The result is truncated, not rounded.
     */
    public int getProgressPercent() {
        if (this.bytesTotal > 0)
            return (int) ((float) this.bytesLoaded / this.bytesTotal * 100);
        else if (this.files != null && this.files.size() > 0)
            return (int) ((float) this.filesLoadedCorrectly / this.files.size() * 100);
        else
            return 0;
    }

    public BinaryQuality getChosenQuality() {
        return this.chosenQuality;
    }

    public void setLastJob(DownloadFileEntry job) {
        this.lastJob = job;
    }

    public void setBaseUrl(String baseUrl) {
        this.baseUrl = baseUrl;
    }

    public void setFinishMessage(String finishMessage) {
        this.finishMessage = finishMessage;
    }

    public void setPreDownloadChecksSuccessful(boolean preDownloadChecksSuccessful) {
        this.preDownloadChecksSuccessful = preDownloadChecksSuccessful;
    }

    /**
     * Feeds the file-based fallback in getProgressPercent and the Correctly count in the report.
     */
    public void incrementFilesLoadedCorrectly() {
        this.filesLoadedCorrectly++;
    }

    public void setBytesTotal(long bytesTotal) {
        this.bytesTotal = bytesTotal;
    }

    /**
     * Counts every call, but stores the message only when it is non-null and not empty.
     */
    public void addError(String error) {
        this.generalErrorCount++;
        if (error != null && !error.equals(""))
            this.errors.add(error);
    }

    public void incrementServerNotAvailableCount() {
        this.serverNotAvailableCount++;
    }

    public void incrementFileNotFoundCount() {
        this.fileNotFoundCount++;
    }

    public void incrementHttpErrorCount() {
        this.httpErrorCount++;
    }

    public void incrementFilesOverwritten() {
        this.filesOverwritten++;
    }

    public void addBytesLoaded(long bytesToAdd) {
        this.bytesLoaded = this.bytesLoaded + bytesToAdd;
    }

    public long getBytesLoaded() {
        return this.bytesLoaded;
    }

    /**
     * Takes back bytes already counted; no lower bound is applied.
     */
    public void subtractBytesLoaded(long bytesToSubtract) {
        this.bytesLoaded = this.bytesLoaded - bytesToSubtract;
    }

    public void incrementOnResumeCount() {
        this.onResumeCount++;
    }

    public void incrementOnPauseCount() {
        this.onPauseCount++;
    }

    public void setNetwork(NetworkType network) {
        this.network = network;
    }

    /**
     * Creates the map if it is null, seeds an unseen name with 0 and then adds 1. The first call
     * for a name therefore stores 1, and the third stores 3.
     */
    public void incrementRetryCount(String retryName) {
        if (this.retryCounts == null)
            this.retryCounts = new HashMap();
        if (!this.retryCounts.containsKey(retryName))
            this.retryCounts.put(retryName, 0);

        this.retryCounts.put(retryName, (Integer) this.retryCounts.get(retryName) + 1);
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /**
     * Builds the report by concatenation in a fixed order. It covers settings, then pre-check and
     * user-interaction times, byte and file counts, accepted wrong files, error counters and
     * messages, download time, retry counts and pause/resume counts. Dates use day.month.year with
     * milliseconds.
     */
    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
        String returnString = "DownloadStatistics:\n";
        returnString += "\nBaseUrl: " + this.baseUrl;
        returnString += "\nTarget: " + this.target;
        returnString += "\nServerCheckUrl: " + this.serverCheckUrl;
        // Quality is printed as its GetInt value and left out when unset.
        if (this.chosenQuality != null)
            returnString += "\nChosenQuality: " + this.chosenQuality.GetInt();
        returnString += "\nNetwork: " + this.network;
        returnString += "\nSuccessful: " + this.successful;
        returnString += "\nPreDownloadChecksSuccesful: " + this.preDownloadChecksSuccessful;
        returnString += "\nFinishMessage: " + this.finishMessage + "\n";
        if (this.userClickedStart != null)
            returnString += "\nUserClickedStart: " + sdf.format(this.userClickedStart);
        // Float division keeps fractions, so 1500 ms prints as 1.5s.
        returnString += "\nTime for PreDownloadChecks: " + ((float) this.preDownloadChecksTime / 1000) + "s";
        returnString += "\nTime for UserInteraction: " + ((float) this.userInteractionTime / 1000) + "s\n";
        if (this.realDownloadStarted != null)
            returnString += "\nRealDownloadStarted: " + sdf.format(this.realDownloadStarted);
        returnString += "\nFilesToLoad: " + filesToLoad + " - Bytes Loaded: " + this.bytesLoaded + " / " + this.bytesTotal;
        returnString += "\nFilesLoaded: Correctly " + this.filesLoadedCorrectly + " - Wrong: " + this.generalErrorCount;
        returnString += "\nFilesLoaded: Correctly but Wrong during DB put" + this.correctlyButWrongDbPutCount;
        returnString += "\nFilesLoaded: Overwritten: " + this.filesOverwritten + "\n";
        if (this.lastJob != null)
            returnString += "\nLastJob: " + this.lastJob.toString() + "\n";
        if (this.acceptedWrongFiles.size() > 0)
            for (String wrongFile : this.acceptedWrongFiles)
                returnString += "\nFilesLoaded: Accepted Wrong: " + wrongFile;
        returnString += "\n\nGeneralErrorCount: " + this.generalErrorCount + "\n";
        returnString += "Count: ServerNotAvailable: " + this.serverNotAvailableCount + "\n";
        returnString += "Count: FileNotFoundOnServer: " + this.fileNotFoundCount + "\n";
        returnString += "Count: Http.ResponseCode != OK: " + this.httpErrorCount + "\n";
        for (String error : this.errors) {
            returnString += "Error: " + error + "\n";
        }
        if (this.downloadFinished != null)
            returnString += "\nDownloadFinished: " + sdf.format(this.downloadFinished);
        // Splits downloadTime into seconds within the minute and minutes within the hour; whole
        // hours are dropped. For example, 3725000 ms is 3725 s, which prints as 5 s and 2 m.
        int seconds = (int) ((downloadTime / 1000) % 60);
        int minutes = (int) ((downloadTime / 1000) % 3600) / 60;
        returnString += "\nTime for Download in Sec: " + Integer.toString(seconds) + "s\n";
        returnString += "Time for Download in Min: " + Integer.toString(minutes) + "m\n";

        // A HashMap's keySet is not null, so the Retry: 0 line appears only when retryCounts
        // itself is null; an empty map adds no retry lines.
        if (this.retryCounts != null && this.retryCounts.keySet() != null)
            for (String retryName : (Set<String>) this.retryCounts.keySet()) {
                returnString += "\nRetry: " + retryName + " - RetryCount: " + this.retryCounts.get(retryName);
            }
        else
            returnString += "\nRetry: 0";
        returnString += "\n\nOnResumeCount: " + this.onResumeCount;
        returnString += "\nOnPauseCount: " + this.onPauseCount;
        // files is read without a null check, so it has to be set before this line runs.
        returnString += "\n\nFiles: " + this.files.size() + "\n ";
        return returnString;
    }

    public void incrementOtherErrorCount() {
        this.otherErrorCount++;
    }

    public void addAcceptedWrongFile(String fileName) {
        this.acceptedWrongFiles.add(fileName);
    }

}
