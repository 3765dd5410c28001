/*
 * Handles the submit button of the report-abuse dialog. It sends an abuse request for the sighting
 * held by the activity through the activity's refreshing send path.
 */
package org.zenlarix.nm_sightings.activities;

import android.content.DialogInterface;

import org.zenlarix.nm_sightings.communication.request.PostAbuseRequest;

class ReportAbuseConfirmListener implements DialogInterface.OnClickListener {

    final ReportAbuseListener owner;

    ReportAbuseConfirmListener(ReportAbuseListener aowner) {
        owner = aowner;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        PostAbuseRequest req = new PostAbuseRequest(owner.owner.activity.sighting.GetId());
        owner.owner.activity.sendRequestWithRefresh(req, true);
    }
}
