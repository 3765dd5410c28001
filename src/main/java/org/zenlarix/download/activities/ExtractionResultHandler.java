/*
 * Reacts to an extraction outcome code on the activity's screen. Code 1 (success) resets the
 * screen, starts the default download and posts a success dialog. Code 2 (failure) shows the
 * failure text, re-enables controls and either continues with pending jobs or posts a failure
 * dialog. Code 3 resets quietly and continues pending jobs. These are the same numbers
 * ExtractionTask stores in pendingQualityValue.
 */
package org.zenlarix.download.activities;

import android.os.Handler;
import android.os.Message;

import java.util.HashMap;

import org.zenlarix.StringResourceIds;

class ExtractionResultHandler extends Handler {

    final NMDownload_MultiplePacksActivity_Old activity;

    ExtractionResultHandler(NMDownload_MultiplePacksActivity_Old activity){
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {


        if (activity.isFinishing() == false) {
            NMDownload_MultiplePacksActivity_Old._logger.error("Activity is finishing!");

        }
        switch (msg.what) {

            case 1:
                NMDownload_MultiplePacksActivity_Old._logger.info("ExtractionCompleseSuccessful runPostDelayed!");

                activity.packsScreen.setBusy(false);
                activity.packsScreen.setMessage(activity.getResources().getString(StringResourceIds.nmdownload_extractsuccessful_title));
                activity.packsScreen.setStatus("");

                // The default download is started before the dialog is posted, so it runs whether
                // or not the dialog can be shown.
                activity.startDefaultDownload();

                NMDownload_MultiplePacksActivity_Old._logger.info("ExtractionCompleseSuccessful after Check!");


                // Dialog errors are caught and logged so the handler finishes the case instead of
                // throwing.
                try {
                    activity.runOnUiThread(new SuccessDialogRunnable(this));
                } catch (Exception e) {

                    NMDownload_MultiplePacksActivity_Old._logger.error("Cannot show dialog! " + e.toString());
                    e.printStackTrace();
                }



                break;

            case 2:


                activity.packsScreen.setMessage(activity.getResources().getString(StringResourceIds.nmdownload_extract_failed));
                activity.packsScreen.setBusy(false);
                activity.packsScreen.enableControls();

                // A non-empty pending map means more jobs are queued; those take over and the
                // failure dialog is skipped.
                HashMap extractMap = activity.getPendingJobs();
                if (extractMap.keySet().size() > 0) {
                    activity.startNextDownload(extractMap);
                } else {
                    try {
                        activity.runOnUiThread(new FailureDialogRunnable(this));
                    } catch (Exception e) {

                        NMDownload_MultiplePacksActivity_Old._logger.error("Cannot show dialog! " + e.toString());
                        e.printStackTrace();
                    }




                }
                break;

            case 3:

                // Unlike case 2, no message or dialog is shown; the screen is cleared and queued
                // work simply resumes.
                activity.startDefaultDownload();

                activity.packsScreen.setMessage("");
                activity.packsScreen.setBusy(false);

                activity.packsScreen.enableControls();

                HashMap extractMapAgain = activity.getPendingJobs();
                if (extractMapAgain.keySet().size() > 0) {
                    activity.startNextDownload(extractMapAgain);
                }
                break;
        }
    }




}
