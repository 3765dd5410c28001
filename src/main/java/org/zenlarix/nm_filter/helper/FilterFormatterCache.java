/*
 * Keeps one FilterValueFormatter per filter id in a static map and creates each one lazily on
 * first request. On first use the map is taken from the app context's session data when that is a
 * HashMap, and otherwise a new empty map is made.
 */
package org.zenlarix.nm_filter.helper;

import java.util.HashMap;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;
import org.zenlarix.nm_support.app.AppContext;

public class FilterFormatterCache {
	private static HashMap formatterCache;
	private static Logger _logger =
			LogManager.getLogger(FilterFormatterCache.class);
	
	public  static FilterValueFormatter getFormatter(FilterItem filterOption) {

		int filterId = filterOption.GetId();
		
		if (formatterCache == null) {
			Object formatterCacheAsObj = AppContext.getInstance().getSessionData();
			
			if (formatterCacheAsObj != null && formatterCacheAsObj instanceof HashMap) {
				
				try {
				
					formatterCache =
							(HashMap) formatterCacheAsObj;
				}
				catch (Exception ex) {
				
					formatterCache = new HashMap();
				}
			}
		}
		
		if (formatterCache == null) {
			formatterCache = new HashMap();
		}

		// Ids are boxed into Integer keys, and a repeated id returns the same formatter instance,
		// so all callers share its state.
		if (!formatterCache.containsKey(filterId)) {
			
			formatterCache.put(filterId,
					new FilterValueFormatter(filterId));
		}

		return (FilterValueFormatter) formatterCache.get(filterId);
	}
	
	protected static boolean cacheLoaded = false;
}
