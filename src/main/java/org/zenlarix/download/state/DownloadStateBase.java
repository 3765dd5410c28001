/*
 * Common base for download states: each subclass names its DownloadState, and toString defaults to
 * that constant's name.
 */
package org.zenlarix.download.state;

import org.zenlarix.download.enums.DownloadState;

public abstract class DownloadStateBase {

    public abstract DownloadState getDownloadState();

    @Override
    public String toString() {
        return this.getDownloadState().name();
    }

}
