package org.zenlarix.nm_support.recent;

import java.util.ArrayList;

/**
 * Stores recently used elements, which can be retrieved with this
 * class
 */
public interface RecentStore
{
	/**
	 * Returns the recently used ids as an untyped list.
	 */
	public ArrayList getIds();
	public boolean containsId(int id);
	public void removeId( int id );
}
