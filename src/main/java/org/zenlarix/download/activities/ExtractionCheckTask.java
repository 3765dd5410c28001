/*
 * Runs after extraction for a quality and decides which dialog, if any, to show. It acts only
 * while the quality is current. A non-null extractResult on the QualityStatusChecker marks a
 * failed pass: the tracker gets an error and is reported, then dropped, codes 1 to 3 show a retry
 * dialog, and the static lastErrorCode is cleared. Otherwise it offers to start extraction, unless
 * a dialog builder already exists or the per-quality declined flag is set; the listeners it
 * creates set that flag or start extraction using the saved params.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import java.util.HashMap;

import org.zenlarix.StringResourceIds;
import org.zenlarix.download.helper.ZipExtractor;
import org.zenlarix.nm_settings.enums.BinaryQuality;
import org.zenlarix.nm_support.menu.helper.ErrorReporter;

/**
 * Runnable run when the extraction of a quality has ended. With a recorded
 * {@code extractResult} it reports the failure and offers a retry, otherwise
 * it asks whether to start extracting now, unless the user declined before.
 * Skips when the quality is not current.
 *
 */
class ExtractionCheckTask implements Runnable {

    /**
     * Checker that gives access to the activity and to extractResult.
     */
    final QualityStatusChecker owner;
    final BinaryQuality quality;
    /**
     * Job parameters handed on to fetchSdCardsAndShow by the retry and extract-now listeners.
     */
    final HashMap params;

    ExtractionCheckTask(QualityStatusChecker owner, BinaryQuality quality, HashMap params) {
        this.owner = owner;
        this.quality = quality;
        this.params = params;
    }

    @Override
    public void run() {
        try {
            // The quality may change before this runnable runs; a stale task then does nothing.
            if (owner.activity.isCurrentQuality(this.quality)) {
                if (owner.extractResult != null) {
                    // The tracker's final state is reported once and then set to null, so a repeat
                    // run cannot report it again.
                    if (owner.activity.extractionTracker != null) {
                        owner.activity.extractionTracker.setSuccessful(false);
                        owner.activity.extractionTracker.addError("After Extraction there are still files missing to get extracted!");

                        System.gc();

                        ErrorReporter.reportEvent("extraction_failed","extraction",owner.activity.extractionTracker.toString());
                        owner.activity.extractionTracker = null;
                    }
                    // Codes 1, 2 and 3 get the same retry dialog; any other value shows nothing.
                    switch (owner.extractResult) {
                        case 1:
                        case 2:
                        case 3: {
                            // Show the dialog that extraction failed, give
                            // possibility to retry

                            AlertDialog.Builder confirmRetry = new AlertDialog.Builder(owner.activity);
                            confirmRetry.setTitle(owner.activity.getResources().getString(
                                    StringResourceIds.nmdownload_extract_failed));
                            // The platform error text is prepended only when ZipExtractor
                            // recorded one; otherwise the message is just the generic failure
                            // text.
                            String prefixMessage = "";
                            if (ZipExtractor.lastError != null) {
                                prefixMessage = owner.activity.getResources()
                                        .getString(StringResourceIds.nmdownload_android_message)
                                        + " " + ZipExtractor.lastError.toString() + "\n\n";
                            }
                            confirmRetry.setMessage(prefixMessage
                                    + owner.activity.getResources().getString(StringResourceIds.nmdownload_extract_fail_message));
                            confirmRetry.setPositiveButton(owner.activity.getResources()
                                    .getString(StringResourceIds.nmdownload_retry), new RetryExtractClickListener(this));
                            // Cancel has no listener, so it only closes the dialog.
                            confirmRetry.setNegativeButton(owner.activity.getResources().getString(android.R.string.cancel), null);
                            confirmRetry.show();
                        }
                        break;
                        default:
                            break;
                    }
                    // The static code is cleared on every path through this branch, even when no
                    // dialog was shown.
                    NMDownload_MultiplePacksActivity.lastErrorCode = null;
                } else {
                    // An existing builder means a start-extraction dialog is already open or was
                    // not yet answered, so no second one is built.
                    if (owner.activity.errorDialogBuilder != null) {
                        return;
                    }

                    // Each quality has its own declined flag, set by the cancel and "no" handlers,
                    // so declining one quality does not silence the others.
                    switch (quality) {
                        case Small:
                            if (owner.activity.isDownloadFailed) {
                                return;
                            }
                            break;
                        case Medium:
                            if (owner.activity.isDownloadPaused) {
                                return;
                            }
                            break;
                        case Large:
                            if (owner.activity.isDownloading_or_isExtracting) {
                                return;
                            }
                            break;
                    }
                    // The builder is kept on the activity, which marks the dialog as pending for
                    // the check above until a listener clears it.
                    owner.activity.errorDialogBuilder = new AlertDialog.Builder(owner.activity);
                    owner.activity.errorDialogBuilder.setTitle(owner.activity.getResources().getString(
                            StringResourceIds.nmdownload_start_extract));
                    owner.activity.errorDialogBuilder.setMessage(owner.activity.getResources()
                            .getString(StringResourceIds.nmdownload_extract_now)
                            .replace("QUALITY", owner.activity.getQualityLabel(this.quality)));
                    owner.activity.errorDialogBuilder.setPositiveButton(android.R.string.yes, new ExtractNowClickListener(this));
                    owner.activity.errorDialogBuilder.setNegativeButton(android.R.string.no, new ExtractLaterClickListener(this));
                    owner.activity.errorDialogBuilder.setOnCancelListener(new ExtractCancelListener(this));
                    try {
                        // The quality is checked again right before showing, since it can change
                        // while the dialog is being built.
                        if (owner.activity.isCurrentQuality(this.quality)) {
                            owner.activity.errorDialogBuilder.show();
                        }
                    } catch (Exception e) {
                        // A failed show is only printed, and the builder stays set on the
                        // activity.
                        e.printStackTrace();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

}
