/*
 * Applies exactly the rules of SpeciesNameComparator, and ImageAdvisorList.searchSpecies sorts its
 * matches with it before adding letter headers.
 */
package org.zenlarix.nm_sightings.communication.models;

import java.util.Comparator;

import org.zenlarix.nm_support.helper_classes.JsonSpecies;

// Orders search results by display name, falling back to the Latin name.
class SpeciesSearchComparator implements Comparator{
	final ImageAdvisorList owner;

	SpeciesSearchComparator(ImageAdvisorList list) {
		owner = list;
	}

	public int compare(Object first, Object second) {
		return compareByName((JsonSpecies)first, (JsonSpecies)second);
	}

	public int compareByName(JsonSpecies first, JsonSpecies second) {
		int result;
		// A null first argument sorts before anything, and a null second argument sorts after.
		if(first == null)
			result = -1; 
		else
			if(second == null)
				result = 1; 
			else
			{
				String firstName = first.GetName();
				String secondName = second.GetName();
				if(firstName == null || firstName.equals(""))
				{
					firstName = first.getLatinName();
				}
				if(secondName == null || secondName.equals(""))
				{
					secondName = second.getLatinName();
				}
				// Two species both shown as "Oak" are ordered by Latin name, for example Quercus
				// petraea before Quercus robur.
				if(!firstName.equals(secondName))
					result = firstName.compareTo(secondName);
				else
					result = first.getLatinName().compareTo(second.getLatinName());
			}
		return result;
	}
}
