/*
 * Handles the submit tap on the create-submission screen: it gathers the four photo slots,
 * requires login and at least one photo, turns the activity's field values into key-value pairs
 * and takes the location from the submission when it has one. When not on Wi-Fi, an unmarked photo
 * over 1 MiB opens a size dialog whose ImageSizeDialogListener sends the request later. In every
 * other case the timed request is sent at once.
 */
package org.zenlarix.image_advisor.activities;

import android.app.AlertDialog;
import android.view.View;

import java.util.ArrayList;
import java.util.Set;

import org.zenlarix.download.enums.NetworkType;
import org.zenlarix.download.env.NetworkUtils;
import org.zenlarix.image_advisor.baseactivities.NMIA_BaseLeftMenuActionbarActivity;
import org.zenlarix.image_advisor.model.SelectedPhoto;
import org.zenlarix.image_advisor.request_helper.request_data.TimedRequestData;
import org.zenlarix.nm_login.LoginManager;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;

class SubmitClickListener implements View.OnClickListener {
    final CreateSubmissionActivity activity;

    SubmitClickListener(CreateSubmissionActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Slots are added in the fixed order bottom, top, right, left and empty slots are skipped,
        // so the list holds 0 to 4 photos.
        ArrayList<SelectedPhoto> images = new ArrayList<>();
        if (CreateSubmissionActivity.bottomPhoto != null)
            images.add(CreateSubmissionActivity.bottomPhoto);
        if (CreateSubmissionActivity.topPhoto != null)
            images.add(CreateSubmissionActivity.topPhoto);
        if (CreateSubmissionActivity.rightPhoto != null)
            images.add(CreateSubmissionActivity.rightPhoto);
        if (CreateSubmissionActivity.leftPhoto != null)
            images.add(CreateSubmissionActivity.leftPhoto);
        // Login is checked first, so a logged-out user sees the login message even when no photo
        // was taken.
        if (!LoginManager.getInstance().isLoggedIn(activity)) {
            activity.showMessageDialog(activity.getResources().getString(org.zenlarix.StringResourceIds.not_logged_in),
                    activity.getResources().getString(org.zenlarix.StringResourceIds.nmsightings_createsubmission_login),
                    "OK", org.zenlarix.ColorResources.red);
        } else {
            if (images.size() >= 1) {
                ArrayList<KeyValuePair> fieldList = new ArrayList<>();
                // The key set is cast because getFieldValues is used as a raw map; each value is
                // turned into text by concatenation.
                for (String key : (Set<String>) activity.getFieldValues().keySet()) {
                    fieldList.add(new KeyValuePair(key, activity.getFieldValues().get(key) + "" ));
                }
                Double gpsLongitude = null,gpsLatitude = null;
                String locationName = null;
                // Without a submission or a location, all three values stay null and are sent that
                // way.
                if(activity.submission != null && activity.submission.hasLocation()){
                    locationName = activity.submission.getLocation().getDisplayAddress();
                    gpsLatitude = activity.submission.getLocation().getLatitude();
                    gpsLongitude = activity.submission.getLocation().getLongitude();

                }
                // 1024 * 1024 = 1,048,576 bytes; a 1,200,000-byte photo is over it, a
                // 1,000,000-byte one is not.
                final long limitSize = 1024 * 1024;
                // On Wi-Fi the size check is skipped entirely and photos go out at their current
                // size.
                if (NetworkUtils.getNetworkType(activity) != NetworkType.WIFI) {
                    boolean showDialog = false;
                    // Photos already marked selected are ignored, so after one choice in the
                    // dialog the same photos do not bring it up again.
                    for (SelectedPhoto photo : images) {
                        if (photo.getBytes() != null && !photo.isSelected() && photo.getBytes().length > limitSize) {
                            showDialog = true;
                            break;
                        }
                    }
                    if (showDialog) {
                        NMIA_BaseLeftMenuActionbarActivity._logger.warn("Some image is larger than 1 MB!");

                        AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                        builder.setTitle(activity.getResources().getString(org.zenlarix.StringResourceIds.nmsightings_imgquality_warning_title));
                        // The sizes in the labels are display text only; the real target
                        // dimensions are set in ImageSizeDialogListener.
                        builder.setItems(new String[]{activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_small) + " (~ 50kb)",
                                activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_medium) + " (~ 100kb)",
                                activity.getResources().getString(org.zenlarix.StringResourceIds.nmdownload_large) + " (> 100kb)"}, new ImageSizeDialogListener(this, images, limitSize, gpsLongitude, gpsLatitude, locationName, fieldList));
                        builder.setCancelable(true);
                        // Cancel has no listener, so nothing is sent and the photos stay unmarked.
                        builder.setNegativeButton(activity.getResources().getString(android.R.string.cancel), null);
                        builder.show();
                        // The send is left to the dialog's item handler.
                        return;
                    }


                    // Reached when not on Wi-Fi but no unmarked photo exceeds the limit.
                    TimedRequestData data = new TimedRequestData(activity.commentEdit.getText().toString(), gpsLatitude, gpsLongitude, locationName, fieldList, images);
                    activity.sendRequest(data, true);
                } else {
                    TimedRequestData data = new TimedRequestData(activity.commentEdit.getText().toString(), gpsLatitude, gpsLongitude, locationName, fieldList, images);
                    activity.sendRequest(data, true);
                }
            } else {
                // Reached when logged in but no slot holds a photo.
                activity.showMessageDialog(activity.getResources().getString(org.zenlarix.StringResourceIds.nmia_dialog_error),
                        activity.getResources().getString(org.zenlarix.StringResourceIds.nmia_dialog_atleastoneimage),
                        "OK", org.zenlarix.ColorResources.red);
            }
        }
    }
}
