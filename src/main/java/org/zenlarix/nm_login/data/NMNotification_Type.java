/*
 * Lists notification kinds and maps a type string to one of them by name, ignoring case.
 */
package org.zenlarix.nm_login.data;

import java.util.Locale;

public enum NMNotification_Type {
    TEXT_MESSAGE,
    LIKE_SIGHTING,
    COMMENT_SIGHTING,
    COMMENT_SUBMISSION,
    VOTE_SUBMISSION,
    EXPERT_VOTE_SUBMISSION;

    public static NMNotification_Type GetTypeOf(String type){
        if ( type != null){
            for (NMNotification_Type t : values()) {
                // Both sides are lowercased with Locale.ROOT, so "like_sighting" maps to
                // LIKE_SIGHTING; null or unmatched input falls through to null.
                if ( t.name().toLowerCase(Locale.ROOT).equals(type.toLowerCase(Locale.ROOT))){
                    return t;
                }
            }
        }
        return null;
    }

}
