/*
 * Sighting screen modes, with a numeric id for each and a reverse lookup from id to mode.
 */
package org.zenlarix.nm_support.menu.helper;

public enum SightingsMode
{
	CREATESIGHTING, MYSIGHTINGS, ALLSIGHTINGS, MAPVIEW, PHOTOVIEW, LISTVIEW, HELP, MYMAPVIEW, RANKING, MEMBERLIKED, ONLYSPECIFICSPECIES;
	
	public int GetId()
	{
		int id = 0;
		
		// ALLSIGHTINGS has no case and keeps 0. The other ten constants get 1 to 10, in an order
		// that differs from their declaration order.
		switch(this)
		{
			case CREATESIGHTING:
				id = 3;
				break;
			case PHOTOVIEW:
				id = 4;
				break;
			case MYSIGHTINGS:
				id = 1;
				break;
			case MAPVIEW:
				id = 2;
				break;
			case LISTVIEW:
				id = 5;
				break;
			case HELP:
				id = 6;
				break;
			case MYMAPVIEW:
				id = 7;
				break;
			case RANKING:
				id = 8;
				break;
			case MEMBERLIKED:
				id = 9;
				break;
			case ONLYSPECIFICSPECIES:
				id = 10;
				break;
		}
		
		return id;
	}
	
	/**
	 * A null or unmatched id gives ALLSIGHTINGS. An id of 0 also matches ALLSIGHTINGS through its
	 * own id: for example, GetModeById(0) returns it.
	 */
	public static SightingsMode GetModeById(Integer id)
	{
		if(id != null)
		{
			for(SightingsMode status : values())
			{
				// The Integer id is unboxed, so the comparison is numeric rather than by
				// reference.
				if(status.GetId() == id)
				{
					return status;
				}
			}
			
			return ALLSIGHTINGS;
		}
		
		return ALLSIGHTINGS;
	}
}
