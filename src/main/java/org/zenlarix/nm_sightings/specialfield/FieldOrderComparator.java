package org.zenlarix.nm_sightings.specialfield;

import java.util.Comparator;
import java.util.HashMap;

import org.zenlarix.nm_support.helper_classes.KeyValuePair;

/**
 * Orders key-value pairs by the rank their keys have in the order map. Lower numbers come first.
 */
class FieldOrderComparator
        implements Comparator {
    final SpecialFieldHandler handler;
    final HashMap order;

    FieldOrderComparator(SpecialFieldHandler a_handler, HashMap<String, Integer> aOrder) {
        handler = a_handler;

        order = aOrder;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return compareKeys((KeyValuePair) o1, (KeyValuePair) o2);
    }

    public int compareKeys(KeyValuePair kvp1, KeyValuePair kvp2) {
        // If only one key has a rank, the ranked pair comes first; if neither key has a rank,
        // the pairs compare as equal (0).
        if(order.containsKey(kvp1.getKey()) && order.containsKey(kvp2.getKey()))
            return ((Integer)order.get(kvp1.getKey())).compareTo((Integer)order.get(kvp2.getKey()));
        else if(order.containsKey(kvp1.getKey()))
            return -1;
        else if(order.containsKey(kvp2.getKey()))
            return 1;
        else
            return 0;
    }
}
