/*
 * Gives JsonGenus entries a case-insensitive order and is used by
 * SightingsSearch.getSectionedList. compare casts both raw arguments to JsonGenus and defers to
 * compareHelpers.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.Comparator;

import org.zenlarix.nm_support.helper_classes.JsonGenus;

// Orders genera by localized name (falling back to latin name), ignoring case
class CommonNameComparator implements Comparator{

    final SightingsSearch owner;

    CommonNameComparator(SightingsSearch sightingsSherch){
        owner = sightingsSherch;
    }

    @Override
    public int compare(Object o1, Object o2) {
        JsonGenus a1 = (JsonGenus) o1;
        JsonGenus a2 = (JsonGenus) o2;

        return compareHelpers(a1,a2);
    }

    /**
     * A null genus sorts first. Names are lowercased before comparing, and equal names fall back
     * to latin names: localized "oak" and "Oak" tie, so their latin names decide the order.
     */
    public int compareHelpers(JsonGenus a1, JsonGenus a2){
        if (a1 == null){ return -1;}
        if (a2 == null){ return 1;}

        String v1 = a1.getLocalizedName();
        String v2 = a2.getLocalizedName();

        if (v1 == null || v1.equals("")){v1 = a1.getLatinName();}
        if (v2 == null || v2.equals("")){v2 = a2.getLatinName();}

        if (!v1.toLowerCase().equals(v2.toLowerCase())){

            return v1.toLowerCase().compareTo(v2.toLowerCase());

        } else {
            return a1.getLatinName().toLowerCase().compareTo(a2.getLatinName().toLowerCase());
        }
    }

}
