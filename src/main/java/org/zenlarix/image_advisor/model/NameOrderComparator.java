/*
 * Orders species for display by a key that is the display name, or the Latin name when the display
 * name is null or empty. Equal keys fall back to comparing the Latin names, and a null first
 * species sorts before the other one.
 */
package org.zenlarix.image_advisor.model;

import java.util.Comparator;

import org.zenlarix.nm_support.helper_classes.JsonSpecies;

class NameOrderComparator implements Comparator {

    final SpeciesList owner;

    NameOrderComparator(SpeciesList speciesList) {
        this.owner = speciesList;
    }

    @Override
    public int compare(Object first, Object second) {
        return compareSpecies((JsonSpecies) first, (JsonSpecies) second);
    }

    public int compareSpecies(JsonSpecies species1, JsonSpecies species2) {

        int result;
        if (species1 == null) {
            result = -1;
        } else if (species2 == null) {
            result = 1;
        } else {
            String name1 = species1.GetName();
            String name2 = species2.GetName();
            if (name1 == null || name1.equals("")) {
                name1 = species1.getLatinName();
            }
            if (name2 == null || name2.equals("")) {
                name2 = species2.getLatinName();
            }
            // String.compareTo is case-sensitive and subtracts the first differing UTF-16 units,
            // so "Zebra" vs "apple" gives 'Z' (90) minus 'a' (97) = -7 and "Zebra" sorts first.
            if (!name1.equals(name2))
                result = name1.compareTo(name2);
            else
                result = species1.getLatinName().compareTo(species2.getLatinName());
        }

        return result;
    }
}
