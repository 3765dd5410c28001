/*
 * Resets the sighting detail screen after a comment is posted: it empties the comment field, drops
 * its focus, then asks SightingsModule to reload the detail for the activity's current sightingId
 * and sighting.
 */
package org.zenlarix.nm_sightings.activities;

import android.widget.EditText;

import org.zenlarix.ViewIds;
import org.zenlarix.nm_sightings.SightingsModule;

class CommentClearRefreshRunnable implements Runnable {
    final NMSightings_DetailActivity activity;

    CommentClearRefreshRunnable(NMSightings_DetailActivity activity) {
        this.activity = activity;
    }

    public void run() {
        final EditText comment = (EditText) this.activity.findViewById(ViewIds.nmsightings_detail_comments_edit);
        // The field is cleared before the reload starts, so the refreshed screen does not still
        // show the posted text in the edit box.
        comment.setText("");
        comment.clearFocus();
        SightingsModule.getInstance().requestSightingDetailWithOptions(this.activity, this.activity.sightingId, this.activity.sighting);
    }
}
