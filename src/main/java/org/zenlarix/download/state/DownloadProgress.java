/*
 * Represents the in-progress download state. getDownloadState always reports IN_PROGRESS, and the
 * ProgressInfo passed to the constructor is returned by getExecution and appended to a fixed label
 * by toString.
 */
package org.zenlarix.download.state;

import org.zenlarix.download.enums.DownloadState;
import org.zenlarix.download.job.ProgressInfo;

public class DownloadProgress extends DownloadStateBase {

    private ProgressInfo execution;

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.IN_PROGRESS;
    }

    public DownloadProgress(ProgressInfo execution){
        this.execution = execution;
    }

    public ProgressInfo getExecution(){
        return execution;
    }

    @Override
    public String toString() {
        return "InProgressState - " + this.execution;
    }

}
