/*
 * Orders sightings most-liked or newest first for DisplaySightingsRunnable, taking the key from
 * the static listSort at each comparison.
 */
package org.zenlarix.nm_sightings.activities;

import java.util.Comparator;

import org.zenlarix.nm_sightings.communication.models.Sighting;

class SightingComparator implements Comparator<Sighting> {
	final DisplaySightingsRunnable parent;

	SightingComparator(DisplaySightingsRunnable displaySightingsRunnable) {
		super();
		this.parent = displaySightingsRunnable;
	}

	@Override
	public int compare(Sighting lhs, Sighting rhs) {
		return compareSightings(lhs, rhs);
	}

	public int compareSightings(Sighting im1, Sighting im2) {
		// -1 - less than, 1 - greater than, 0 - equal, all inversed for
		// descending
		switch (NMSightings_StGv_SightingsListActivity.listSort) {
		// Swapped operands give descending order: likes 3 vs 7 gives 7.compareTo(3) > 0, so the
		// sighting with 7 likes comes first.
		case LIKE_COUNT:
			return new Integer(im2.getLikeCount())
					.compareTo(new Integer(im1.getLikeCount()));
		case LAST_ACTIVITY:
			// A missing lastEdited on the first sighting sorts it after the other.
			if (im1.getLastEdited() == null) {
				return 1;
			}
			if (im2.getLastEdited() == null) {
				return -1;
			}

			return im2.getLastEdited().compareTo(
					im1.getLastEdited());
		// Though written before SEEN, default handles only the sort modes without their own case;
		// it sorts by creation date, newest first, nulls last, two nulls equal.
		default:
			if (im1.getCreatedDate() == null) {
				return im2.getCreatedDate() == null ? 0 : 1;
			}
			if (im2.getCreatedDate() == null) {
				return -1;
			}

			return im2.getCreatedDate().compareTo(
					im1.getCreatedDate());
		case SEEN:
			if (im1.getDate() == null) {
				return im2.getDate() == null ? 0 : 1;
			}
			if (im2.getDate() == null) {
				return -1;
			}

			return im2.getDate().compareTo(
					im1.getDate());
		}
	}
}
