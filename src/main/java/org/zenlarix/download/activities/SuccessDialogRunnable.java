/*
 * Builds and shows the extraction-success dialog naming the activity's current quality; Yes
 * launches the next activity through StartAppYesListener and No does nothing. It creates views, so
 * ExtractionResultHandler posts it with runOnUiThread.
 */
package org.zenlarix.download.activities;

import android.app.AlertDialog;

import org.zenlarix.StringResourceIds;

class SuccessDialogRunnable implements Runnable {

    final ExtractionResultHandler owner;

    SuccessDialogRunnable(ExtractionResultHandler owner){
        this.owner = owner;
    }

    @Override
    public void run() {

        NMDownload_MultiplePacksActivity_Old._logger.info("ExtractionCompleseSuccessful build dialog!");

        AlertDialog.Builder builder = new AlertDialog.Builder(owner.activity);
        builder.setTitle(owner.activity.getResources().getString(StringResourceIds.nmdownload_extractsuccessful_title));
        // The quality is printed as its enum string, and unlike the title this text does not come
        // from resources.
        builder.setMessage("The extraction was successful. Do you want to start the app now in quality: " + owner.activity.quality + "?");

        builder.setPositiveButton(android.R.string.yes, new StartAppYesListener(this));

        builder.setNegativeButton(android.R.string.no, new StartAppNoListener(this));

        // The log lines before and after show() bracket the call, so the log shows whether showing
        // the dialog returned.
        NMDownload_MultiplePacksActivity_Old._logger.info("ExtractionCompleseSuccessful show dialog!");

        builder.show();
        NMDownload_MultiplePacksActivity_Old._logger.info("ExtractionCompleseSuccessful after show dialog!");

    }
}
