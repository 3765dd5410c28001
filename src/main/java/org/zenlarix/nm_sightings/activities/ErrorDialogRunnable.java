/*
 * Replaces whatever dialog the activity is showing with an error dialog built from a title,
 * message, details and error code, after hiding the loading indicator.
 */
package org.zenlarix.nm_sightings.activities;

class ErrorDialogRunnable implements Runnable {

    final NMSightings_BaseCommunicationActivity activity;

    final String            title;
    final String            message;
    final String            details;
    final Integer           errorCode;

    ErrorDialogRunnable(NMSightings_BaseCommunicationActivity _activity, String _title,
                        String _message, String _details, Integer _errorCode) {
        activity = _activity;
        title = _title;
        message = _message;
        details = _details;
        errorCode = _errorCode;
    }

    @Override
    public void run() {
        // Both earlier dialogs are closed before the new one is stored in messageDialog, so the
        // activity keeps only one current dialog reference.
        activity.dismissDialog();
        activity.HideLoadingDialog();

        try {
            // If creating or showing the dialog throws, the failure is logged with the title and
            // message and the stack trace is printed, so nothing propagates to the caller.
            activity.messageDialog = org.zenlarix.nm_sightings.dialogs.ErrorDialog.newInstance(
                title, message, details, errorCode);

            activity.messageDialog.show(activity.getSupportFragmentManager(),
                "dialog_error");

        } catch (Exception e) {
            ((NMSightings_BaseCommunicationActivity) activity)._logger.error("Cant ShowErrorDialog " + title
                                                                         + " - " + message);
            e.printStackTrace();
        }
    }

}
