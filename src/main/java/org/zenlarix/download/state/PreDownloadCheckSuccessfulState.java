/*
 * Data-free state marking that the pre-download checks passed. It reports
 * PRE_DOWNLOAD_CHECKS_SUCCESSFUL and prints a fixed label.
 */
package org.zenlarix.download.state;

import org.zenlarix.download.enums.DownloadState;

public class PreDownloadCheckSuccessfulState extends DownloadStateBase {

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.PRE_DOWNLOAD_CHECKS_SUCCESSFUL;
    }

    public PreDownloadCheckSuccessfulState() {

    }

    @Override
    public String toString() {
        return "PreDownloadCheckSuccessfulState - ";
    }

}
