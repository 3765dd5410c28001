/*
 * Rebuilds the sightings section of a rendered detail page with the given species and genus counts
 * and an optional cached list, keeping the section's position in the content list.
 * loadSightingsCount runs it on the UI thread.
 */
package org.zenlarix.detail.handlers;

import android.view.View;
import android.widget.LinearLayout;

import org.zenlarix.StringResourceIds;
import org.zenlarix.ViewIds;
import org.zenlarix.detail.sections.SightingsEntry;
import org.zenlarix.nm_sightings.communication.models.CachedSightingsList;
import org.zenlarix.nm_sightings.communication.models.SightingsCount;

class SightingsCountUpdater implements Runnable {
    final SightingsCount sightingCount, genusCount;
    final DetailUi owner;
    final CachedSightingsList result;
    SightingsCountUpdater(DetailUi owner, SightingsCount sightingCount, SightingsCount genusCount, CachedSightingsList result) {
        this.owner = owner;
        this.sightingCount = sightingCount;
        this.genusCount = genusCount;
        this.result = result;
    }

    @Override
    public void run() {
        DetailUi._logger.trace("UpdateSightingsCount: " + owner.sightingsIndex);
        // The content list is found through the owner's layout, so the content view must be
        // showing.
        LinearLayout ll = (LinearLayout) owner.layout.findViewById(ViewIds.nmdetail_content);
        // replace the existing sightings section at its current position
        View ss = ll.findViewById(ViewIds.sightingssection);
        if (ss != null) {
            // The section's real index replaces the stored one before removal, so the new view
            // lands where the old one was. When no section is found, the stored sightingsIndex is
            // used as it is.
            owner.sightingsIndex = ll.indexOfChild(ss);
            ll.removeView(ss);
            DetailUi._logger.trace("Remove: " + owner.sightingsIndex);
        }
        View v = new SightingsEntry(ll.getResources().getString(StringResourceIds.nmdetail_module_sightings_title), sightingCount, genusCount, result).inflateView(ll);

        DetailUi._logger.trace("Add: "+sightingCount);
        DetailUi._logger.trace("Add: "+genusCount);
        ll.addView(v, owner.sightingsIndex);
    }
}
