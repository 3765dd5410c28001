package com.google.android.gms.cast;

import java.util.Collection;

// Stand-in for the missing Play services Cast class CastMediaControlIntent: the media route category under
// which cast devices running a receiver app (and, if given, supporting its namespaces) are discovered.
public final class CastMediaControlIntent {
    private static final String CATEGORY_CAST = "com.google.android.gms.cast.CATEGORY_CAST";

    private CastMediaControlIntent() {
    }

    /**
     * A null id gives ".../null"; Play services throws IllegalArgumentException.
     */
    public static String categoryForCast(String applicationId) {
        return CATEGORY_CAST + "/" + applicationId;
    }

    public static String categoryForCast(String applicationId, Collection<String> namespaces) {
        return categoryForCast(applicationId) + "/" + String.join(",", namespaces);
    }
}
