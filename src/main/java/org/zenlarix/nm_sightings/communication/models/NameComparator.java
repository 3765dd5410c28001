/*
 * Gives JsonGenus entries a case-sensitive order and is used by SightingsSearch.search to sort its
 * matches. compare casts both raw arguments and defers to compareHelpers.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.Comparator;

import org.zenlarix.nm_support.helper_classes.JsonGenus;

// Orders genera by localized name (falling back to latin name), case-sensitive
class NameComparator implements Comparator{

    final SightingsSearch owner;

    NameComparator(SightingsSearch sightingsSherch){
        owner = sightingsSherch;
    }

    @Override
    public int compare(Object o1, Object o2) {
        JsonGenus a1 = (JsonGenus) o1;
        JsonGenus a2 = (JsonGenus) o2;

        return compareHelpers(a1,a2);
    }

    /**
     * Plain String.compareTo puts uppercase before lowercase, so "Zelkova" sorts before "ash". A
     * null genus goes first, and equal display names are ordered by latin name.
     */
    public int compareHelpers(JsonGenus a1, JsonGenus a2){
        if (a1 == null){ return -1;}
        if (a2 == null){ return 1;}

        String v1 = a1.getLocalizedName();
        String v2 = a2.getLocalizedName();

        if (v1 == null || v1.equals("")){v1 = a1.getLatinName();}
        if (v2 == null || v2.equals("")){v2 = a2.getLatinName();}

        if (!v1.equals(v2)){
            return v1.compareTo(v2);
        } else {
            return a1.getLatinName().compareTo(a2.getLatinName());
        }
    }

}
