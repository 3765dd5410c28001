/*
 * Maps each FacebookManager.PendingAction ordinal to a case number. POST_GIVEN_PHOTO gives 1, and
 * every other action keeps the array's default of 0.
 */
package org.zenlarix.nm_sightings.activities;

import org.zenlarix.nm_facebook.FacebookManager;

// Lookup table for switching on FacebookManager.PendingAction
class FacebookPendingActionSwitchMap {

    static final int[] casesByPendingAction = new int[FacebookManager.PendingAction.values().length];

    static {
        try {
            casesByPendingAction[FacebookManager.PendingAction.POST_GIVEN_PHOTO.ordinal()] = 1;
        } catch (NoSuchFieldError noSuchFieldError) {
        }
    }

}
