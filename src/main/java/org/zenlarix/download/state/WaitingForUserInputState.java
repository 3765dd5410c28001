/*
 * Data-free state marking that the download is waiting for the user. It reports
 * WAITING_FOR_USERINPUT and prints a fixed label.
 */
package org.zenlarix.download.state;

import org.zenlarix.download.enums.DownloadState;

public class WaitingForUserInputState extends DownloadStateBase {

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.WAITING_FOR_USERINPUT;
    }

    public WaitingForUserInputState() {

    }

    @Override
    public String toString() {
        return "WaitingForUserInput_State - ";
    }

}
