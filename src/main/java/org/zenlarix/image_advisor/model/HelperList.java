/*
 * A list of genera that can be refilled from a species response and searched by the first word of
 * a name.
 */
package org.zenlarix.image_advisor.model;

import java.util.ArrayList;

import org.zenlarix.image_advisor.request_task.AdvisorState;
import org.zenlarix.nm_support.helper_classes.JsonGenus;

public class HelperList extends ArrayList<JsonGenus> {

    /**
     * Matches only when the name contains a space: "Boletus edulis" compares "boletus"
     * case-insensitively with each genus Latin name and returns the first hit; a single word
     * yields null.
     */
    public JsonGenus findByFirstWord(final String name) {

        JsonGenus result = null;
        String firstWord = null;
        if (name.contains(" ")) {
            firstWord = name.substring(0, name.indexOf(" "));
        }

        if (firstWord != null) {
            for (final JsonGenus s : this) {
                if (s.getLatinName().toLowerCase().equals(firstWord.toLowerCase())) {
                    result = s;
                    break;
                }
            }
        }

        return result;
    }

    public void load(final SpeciesResponse speciesResponse) {
        // Replaces the whole contents and records the response's last-modified value in the static
        // AdvisorState.speciesLastModified.
        this.clear();
        this.addAll(speciesResponse.genera);
        AdvisorState.speciesLastModified = speciesResponse.getLastModified();
    }
}
