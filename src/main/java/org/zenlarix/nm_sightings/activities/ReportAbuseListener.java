/*
 * Asks for confirmation before reporting a sighting. The more button opens an alert whose submit
 * button hands off to ReportAbuseConfirmListener, which reaches the activity through this
 * listener's owner.
 */
package org.zenlarix.nm_sightings.activities;

import android.app.AlertDialog;
import android.view.View;

import org.zenlarix.StringResourceIds;

class ReportAbuseListener implements View.OnClickListener {

    final SightingDisplayer owner;

    ReportAbuseListener(SightingDisplayer aowner) {
        owner = aowner;
    }

    @Override
    public void onClick(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(
            owner.activity);
        builder.setTitle(owner.activity.getResources()
            .getString(
                StringResourceIds.nmcommunity_report_abuse));
        builder.setPositiveButton(owner.activity.getResources()
                .getString(
                    StringResourceIds.nmsightings_submit),
            new ReportAbuseConfirmListener(
                this));
        // A null listener makes cancel only dismiss the dialog without sending a request.
        builder.setNegativeButton(owner.activity.getResources()
            .getString(android.R.string.cancel), null);
        builder.show();
    }
}
