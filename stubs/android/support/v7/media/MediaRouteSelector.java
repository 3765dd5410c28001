package android.support.v7.media;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

// Stand-in for the support library's MediaRouteSelector (mediarouter-v7, not served here): the control
// categories a route must have, read from its bundle form; equal selectors ask for the same categories.
public final class MediaRouteSelector {
    private final List<String> controlCategories;

    private MediaRouteSelector(List<String> controlCategories) {
        this.controlCategories = controlCategories;
    }

    /**
     * Null bundle gives an empty selector here; the library returns null.
     */
    public static MediaRouteSelector fromBundle(Bundle bundle) {
        List<String> categories = bundle == null ? null : bundle.getStringArrayList("controlCategories");
        return new MediaRouteSelector(categories == null ? new ArrayList<String>() : categories);
    }

    boolean matches(List<String> routeCategories) {
        return routeCategories.containsAll(this.controlCategories);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MediaRouteSelector && ((MediaRouteSelector) o).controlCategories.equals(this.controlCategories);
    }

    @Override
    public int hashCode() {
        return this.controlCategories.hashCode();
    }
}
