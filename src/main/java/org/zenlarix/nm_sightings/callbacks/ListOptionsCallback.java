/*
 * Callback delivering the sightings list's new filter and sort options together in one call.
 */
package org.zenlarix.nm_sightings.callbacks;

import org.zenlarix.nm_sightings.activities.NMSightings_StGv_SightingsListActivity;

public interface ListOptionsCallback {
    void onOptionsChanged(NMSightings_StGv_SightingsListActivity.ListOption_Filter filter, NMSightings_StGv_SightingsListActivity.ListOption_Sort sort);
}
