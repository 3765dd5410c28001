/*
 * Initial download state carrying no data. It reports NOT_INITIALIZED and prints a fixed label
 * instead of the base class's enum name.
 */
package org.zenlarix.download.state;

import org.zenlarix.download.enums.DownloadState;

public class NotInitializedState extends DownloadStateBase {

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.NOT_INITIALIZED;
    }

    public NotInitializedState() {

    }

    @Override
    public String toString() {
        return "NotInitializedState";
    }

}
