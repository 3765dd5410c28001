/*
 * Represents the finished download state, which always reports FINISHED. It holds a success flag
 * plus either an ErrorType or a pre-check result, depending on the constructor used. Whichever of
 * those two fields that constructor does not set stays null.
 */
package org.zenlarix.download.state;

import org.zenlarix.download.enums.DownloadState;
import org.zenlarix.download.enums.ErrorType;
import org.zenlarix.download.enums.PreDownloadCheck_Result;

public class DownloadResult extends DownloadStateBase {

    private boolean successful;
    private ErrorType errorType;
    private PreDownloadCheck_Result preDownloadCheckResult;

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.FINISHED;
    }

    public DownloadResult(boolean successful){
        this.successful = successful;
    }

    public DownloadResult(boolean successful, ErrorType errorType) {
        this.successful = successful;
        this.errorType = errorType;
    }

    public DownloadResult(boolean successful, PreDownloadCheck_Result result) {
        this.successful = successful;
        this.preDownloadCheckResult = result;
    }

    public boolean isSuccessful() {
        return successful;
    }

    public ErrorType getErrorType() {
        return errorType;
    }

    public PreDownloadCheck_Result getPreDownloadCheckResult() {
        return preDownloadCheckResult;
    }

    @Override
    public String toString() {
        // Null fields print as the word null, so new DownloadResult(true) prints FinishedState -
        // true / null / null.
        return "FinishedState - " + this.successful + " / " + this.errorType + " / " + this.preDownloadCheckResult;
    }

}
