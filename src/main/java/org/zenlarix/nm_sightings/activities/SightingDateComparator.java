/*
 * Orders sightings newest first by date and places sightings without a date after all dated ones.
 */
package org.zenlarix.nm_sightings.activities;

import java.util.Comparator;

import org.zenlarix.nm_sightings.communication.models.Sighting;

class SightingDateComparator implements Comparator<Sighting> {
    final NMSightings_List_SightingsListActivity activity;

    SightingDateComparator(NMSightings_List_SightingsListActivity activity) {
        this.activity = activity;
    }

    public int compare(Sighting a, Sighting b) {
        return compareSightings(a, b);
    }

    public int compareSightings(Sighting a, Sighting b) {
        // Undated sightings sort after dated ones and compare equal to each other.
        if (a.getDate() == null) {
            return b.getDate() == null ? 0 : 1;
        }
        if (b.getDate() == null) {
            return -1;
        }
        // The arguments are swapped to reverse the natural order. If a is later than b,
        // b.compareTo(a) is negative, so a sorts first.
        return b.getDate().compareTo(a.getDate());
    }
}
