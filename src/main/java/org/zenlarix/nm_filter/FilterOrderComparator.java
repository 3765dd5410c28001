/*
 * Orders FilterVis objects by the index of the first name in the given list that equals their
 * group key or tag key.
 */
package org.zenlarix.nm_filter;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.Iterator;

import org.zenlarix.nm_filter.objects.visual_filter.FilterVis;

class FilterOrderComparator implements Comparator{

	final FilterModule owner;
	
	private ArrayList orderedFilterNames;
	
	FilterOrderComparator(FilterModule filter_module, ArrayList orderedFilterNames){
		
		owner = filter_module;
		
		this.orderedFilterNames = orderedFilterNames;
	}

	@Override
	public int compare(Object o1, Object o2) {
		
		int result = compareByPosition((FilterVis)o1, (FilterVis) o2);
		
		return result;
	}
	
	/**
	 * A filter matching no name gets the list size as its position, so unlisted filters sort after
	 * all listed ones: with the list ["b","a"], "b" is 0, "a" is 1 and an unknown key is 2.
	 */
	public int compareByPosition(FilterVis filter1, FilterVis filter2)
	{	
		Integer position1 = 0;
		
		for (Iterator iterator = orderedFilterNames.iterator(); iterator.hasNext();) {
			
			String s = (String) iterator.next();

			if (s.equals(filter1.getGroupKey()) || s.equals(filter1.getTagKey()))
			{
				break;
			}
			position1++;
		}

		Integer position2 = 0;
		
		for (Iterator iterator = orderedFilterNames.iterator(); iterator.hasNext();) {
			
			String s = (String) iterator.next();
			
			if (s.equals(filter2.getGroupKey()) || s.equals(filter2.getTagKey()))
			{
				break;
			}
			position2++;
		}
		
		return position1.compareTo(position2);
	}
}
