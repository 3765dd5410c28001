/*
 * Watchdog tick that ZipExtractor's Timer runs once a second. It counts how long the same zip
 * entry name has stayed current. Past 30 seconds it reports an extraction failure, marks the
 * extractor as timed out and asks the UI thread to show a timeout dialog.
 */
package org.zenlarix.download.helper;

import java.util.TimerTask;

import org.zenlarix.nm_support.menu.helper.ErrorReporter;

class ProgressTimerTask extends TimerTask {
    final ZipExtractor extractor;

    ProgressTimerTask(ZipExtractor extractor) {
        this.extractor = extractor;
    }

    @Override
    public void run() {
        if (extractor.timerStopped) {
            ZipExtractor._logger.warn("Timer is stopped, do nothing!");
            return;
        }

        ZipExtractor._logger.debug("Decompress Tick: " + extractor.stallMillis + " - " + extractor.lastEntryName);
        // stallMillis rises by 1000 each tick and drops to 0 when a new entry name appears.
        // Example: if a name changes at one tick, the value is 0 there and 1000, 2000 and so on
        // after that; the 31st tick without a change reaches 31000, the first value above 30000.
        extractor.stallMillis += 1000;

        if (extractor.lastEntryName == null)
            extractor.lastEntryName = "bla";

        if (extractor.currentEntryName != null && !extractor.currentEntryName.equals(extractor.lastEntryName)) {
            extractor.stallMillis = 0;
            extractor.lastEntryName = extractor.currentEntryName;

        }

        if (extractor.stallMillis > 30000) {
            String errorMessage = "Timeout for writing during extraction is reached! " + extractor.lastEntryName;
            ErrorReporter.reportEvent("extraction_failed", "extraction", errorMessage);
            ZipExtractor._logger.error("Decompress Tick: BROKEN ANDROID FILE SYSTEM!???");
            extractor.timedOut = true;

            // show dialog to user
            extractor.activity.runOnUiThread(new TimeoutDialogRunnable(this));
        }
    }
}
