/*
 * Records one extraction run over named packs: which packs were requested, retried, extracted
 * correctly or failed, plus a file count, errors and timing. Everything is rendered as a text
 * report through toString. addPacks takes the request list and also derives the chosen quality
 * from markers in the pack names. Timing starts with markExtractionStarted, which sets the shared
 * lastTimestamp, and finishExtraction adds the span since then. The list adders recreate their
 * list if it is null, and toString guards each report section so that a failure in one still
 * leaves the others.
 */
package org.zenlarix.download.statistics;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

import org.zenlarix.nm_settings.enums.BinaryQuality;

public class ExtractionTask {
    private static Logger _logger = LogManager.getLogger(ExtractionTask.class);

    /**
     * Raw lists of pack names; toString casts them to ArrayList<String> when printing them.
     */
    private ArrayList packsList;
    private ArrayList correctlyExtractedPacks;
    private ArrayList failedPacks;
    /**
     * Filled by addPackToExtract, which addPacks calls once per pack; its size is what
     * getPacksToExtractCount returns.
     */
    private ArrayList packsToExtract;
    private ArrayList retryPacks;
    private int filesExtracted = 0;
    /**
     * Set by markCameFromContinuing and printed as CameFromContinuingAfterAppKill.
     */
    private boolean cameFromContinuing = false;

    private int onResumeCount;
    private int onPauseCount;

    private boolean successful;
    private String finishMessage;
    private String target;
    private BinaryQuality chosenQuality;

    /**
     * Raised by every addError call; errors keeps only the non-empty messages.
     */
    private int generalErrorCount;
    private ArrayList<String> errors;


    private Date userClickedStart;
    private Date realExtractionStarted;
    private Date extractionFinished;

    //measure times
    private Date lastTimestamp;
    private long extractionTime;


    /**
     * Creates every list so that counts and report loops start from empty lists.
     */
    public ExtractionTask() {
        this.packsList = new ArrayList();
        this.correctlyExtractedPacks = new ArrayList();
        this.failedPacks = new ArrayList();
        this.packsToExtract = new ArrayList();
        this.retryPacks = new ArrayList();

        this.errors = new ArrayList<String>();
    }

    /**
     * Printed as FilesExtracted and independent of the pack lists.
     */
    public void incrementFilesExtracted(){
        this.filesExtracted++;
    }

    public void setTarget(String target) {
        this.target = target;
    }

    public void setChosenQuality(BinaryQuality quality) {
        this.chosenQuality = quality;
    }

    /**
     * Uses one Date for both fields, so extraction time is measured from the same instant the
     * report shows as the start.
     */
    public void markExtractionStarted() {
        this.userClickedStart = new Date();
        this.lastTimestamp = this.userClickedStart;
    }

    /**
     * Adds the span since lastTimestamp without moving the mark, so after markExtractionStarted
     * each call adds the full time since that start. With no mark yet, the mark becomes now and
     * about zero is added.
     */
    public void addExtractionTime() {
        if (this.lastTimestamp == null)
            this.lastTimestamp = new Date();
        this.extractionTime = this.extractionTime + (new Date().getTime() - this.lastTimestamp.getTime());
    }

    /**
     * Adds the span up to now, then stamps the finish time that the report prints.
     */
    public void finishExtraction() {
        this.addExtractionTime();
        this.extractionFinished = new Date();
    }

    /**
     * Only the first call records a time; later calls keep the original.
     */
    public void markRealExtractionStarted() {
        if(this.realExtractionStarted == null)
            this.realExtractionStarted = new Date();
    }

    public void markCameFromContinuing(){
        this.cameFromContinuing = true;
    }

    public int getPacksToExtractCount(){
        return this.packsToExtract.size();
    }

    /**
     * Counts every call, but stores the message only when it is non-null and not empty.
     */
    public void addError(String error) {
        this.generalErrorCount++;
        if (error != null && !error.equals(""))
            this.errors.add(error);
    }

    /**
     * Recreates the list if it is null before adding; duplicate names are kept.
     */
    public void addCorrectlyExtractedPack(String packName) {
        if(this.correctlyExtractedPacks == null)
            this.correctlyExtractedPacks = new ArrayList();
        this.correctlyExtractedPacks.add(packName);
    }

    public void addFailedPack(String packName) {
        if(this.failedPacks == null)
            this.failedPacks = new ArrayList();
        this.failedPacks.add(packName);
    }

    public void addRetryPack(String packName) {
        if(this.retryPacks == null)
            this.retryPacks = new ArrayList();
        this.retryPacks.add(packName);
    }

    public void setSuccessful(boolean successful) {
        this.successful = successful;
    }

    /**
     * These two counts appear in the report as PacksExtracted Correctly and Wrong.
     */
    public int getCorrectlyExtractedPackCount() {
        return this.correctlyExtractedPacks.size();
    }

    public int getFailedPackCount() {
        return this.failedPacks.size();
    }


    /**
     * Each section sits in its own try block whose exceptions are ignored, so a failing section is
     * left out or cut short while later sections are still appended. For example, with no chosen
     * quality, calling GetInt on null throws and the ChosenQuality line is skipped.
     */
    @Override
    public String toString() {
        SimpleDateFormat sdf = new SimpleDateFormat("dd.MM.yyyy HH:mm:ss.SSS");
        String returnString = "ExtractionStatistics:\n";
        returnString += "\nTarget: " + this.target;

        try {
            returnString += "\nChosenQuality: " + this.chosenQuality.GetInt();
        } catch (Exception ex) { }

        returnString += "\nSuccessful: " + this.successful;
        returnString += "\nCameFromContinuingAfterAppKill: " + this.cameFromContinuing;
        returnString += "\nFinishMessage: " + this.finishMessage + "\n";

        try {
            if (this.userClickedStart != null)
                returnString += "\nUserClickedStart: " + sdf.format(this.userClickedStart);
            if (this.realExtractionStarted != null)
                returnString += "\nRealExtractionStarted: " + sdf.format(this.realExtractionStarted);
        } catch (Exception ex){}

        try {
            returnString += "\nPacksToExtract: " + getPacksToExtractCount();
            returnString += "\nPacksExtracted: Correctly " + getCorrectlyExtractedPackCount() + " - Wrong: " + getFailedPackCount();
        } catch (Exception ex){}
        returnString += "\nFilesExtracted: Correctly " + this.filesExtracted;

        returnString += "\n\nGeneralErrorCount: " + this.generalErrorCount + "\n";
        try {
            for (String error : this.errors) {
                returnString += "Error: " + error + "\n";
            }
        } catch (Exception ex){}
        // The label is appended outside the try block, so it stays even if listing the packs
        // fails. Each name is followed by a comma and space, including the last.
        returnString += "\nWantToExtract: ";
        try {
            for (String pack : (ArrayList<String>) this.packsToExtract) {
                returnString += pack + ", ";
            }
            returnString += "\n";
        } catch (Exception ex){}
        returnString += "\nRetryToExtract: ";
        try {
            for (String pack : (ArrayList<String>) this.retryPacks) {
                returnString += pack + ", ";
            }
            returnString += "\n";
        } catch (Exception ex){}
        try {
            // The label is appended before the loop, so it stays even if the loop fails partway.
            returnString += "\nFailedToExtract: ";
            boolean failed = false;
            for (String pack : (ArrayList<String>) this.failedPacks) {
                returnString += pack + ", ";
                failed = true;
            }
            // A blank line follows the failed list only when at least one pack failed.
            if (failed)
                returnString += "\n\n";
            if (this.extractionFinished != null)
                returnString += "\nExtractionFinished: " + sdf.format(this.extractionFinished);
        } catch (Exception ex){}

        try {
            // Splits extractionTime into seconds within the minute and minutes within the hour;
            // whole hours are dropped. For example, 3725000 ms prints as 5 s and 2 m.
            int seconds = (int) ((extractionTime / 1000) % 60);
            int minutes = (int) ((extractionTime / 1000) % 3600) / 60;
            returnString += "\nTime for Extraction in Sec: " + Integer.toString(seconds) + "s\n";
            returnString += "Time for Extraction in Min: " + Integer.toString(minutes) + "m\n";
        } catch (Exception ex){}


        returnString += "\n\nOnResumeCount: " + this.onResumeCount;
        returnString += "\nOnPauseCount: " + this.onPauseCount;
        return returnString;
    }

    public void addPackToExtract(String packName) {
        if(this.packsToExtract == null)
            this.packsToExtract = new ArrayList();
        this.packsToExtract.add(packName);
    }

    /**
     * A null or empty list returns with nothing changed. Otherwise every pack is appended to
     * packsToExtract in order. For example, base_q2_a followed by extra_q1_b sets Medium. All
     * three marker checks run on the same name, so a name holding both _q1_ and _q3_ ends as
     * Large. If no name has a marker, the quality keeps its previous value.
     */
    public void addPacks(ArrayList packs) {
        if(packs == null || packs.size() == 0)
            return;

        // the first pack carrying a quality marker decides the chosen quality
        boolean wantedQualityFound = false;
        for(String pack : (ArrayList<String>) packs){
            if(!wantedQualityFound){
                if(pack.contains("_q1_")){
                    wantedQualityFound = true;
                    setChosenQuality(BinaryQuality.Small);
                }
                if(pack.contains("_q2_")){
                    wantedQualityFound = true;
                    setChosenQuality(BinaryQuality.Medium);
                }
                if(pack.contains("_q3_")){
                    wantedQualityFound = true;
                    setChosenQuality(BinaryQuality.Large);
                }
            }
            addPackToExtract(pack);
        }
    }
}
