/*
 * State for the pre-download checks phase. It reports PRE_DOWNLOAD_CHECKS and holds the Android
 * Context given at construction, available through getContext. toString prints only a fixed label
 * and not the context.
 */
package org.zenlarix.download.state;

import android.content.Context;

import org.zenlarix.download.enums.DownloadState;

public class PreDownloadCheckState extends DownloadStateBase {

    private final Context context;

    @Override
    public DownloadState getDownloadState() {
        return DownloadState.PRE_DOWNLOAD_CHECKS;
    }

    public PreDownloadCheckState(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    @Override
    public String toString() {
        return "PreDownloadCheckState - ";
    }

}
