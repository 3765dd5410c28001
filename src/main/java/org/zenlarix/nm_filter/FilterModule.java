/*
 * Lazily created singleton that holds a static FilterConfig and turns the filter table into a
 * grouped tree for display. configure must run before getGroupedFilters; it stores the config,
 * resets the click-filter selection and the slider filters, then hands the database to the data
 * provider. getGroupedFilters takes the ordered filter keys from the "visual_filter" setting,
 * loads matching group rows, sorts them into that order with FilterOrderComparator, and attaches
 * each non-group row to its group.
 */
package org.zenlarix.nm_filter;

import android.database.Cursor;
import android.widget.RelativeLayout;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.LinkedHashMap;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.zenlarix.nm_filter.helper.NMFilter_DataProvider;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterDrawer;
import org.zenlarix.nm_filter.objects.visual_filter.FilterVis;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.app.AppInitializer;
import org.zenlarix.nm_support.app.AppModule;
import org.zenlarix.nm_support.util.JsonValues;

public class FilterModule {

	private static FilterModule instance;
	/**
	 * Static and shared: IsConfigured and getConfig see whatever the last configure call stored.
	 */
	private static FilterConfig config;
	private static Logger _logger = LogManager.getLogger(FilterModule.class);
	
	private FilterModule(){
		
		//hide constructor for singleton
	}
	
	/**
	 * Only the first call creates the instance and runs AppInitializer for the FILTER module;
	 * later calls return the same object without running it again.
	 */
	public static FilterModule getInstance() {
		
		if(instance == null){
			
			instance = new FilterModule();
			
			AppInitializer.initModule(AppModule.FILTER);
		}
		
		return instance;
	}
	
	public FilterDrawer createFilterView(RelativeLayout layout){
		
		return new FilterDrawer(layout);
	}
	
	/**
	 * Checks the instance first, so it never creates the singleton or triggers module
	 * initialization.
	 */
	public static boolean IsConfigured() {

		if(instance != null && instance.HasConfig()){
			
			return true;
		} else {
			
			return false;
		}	
	}
	
	public  boolean HasConfig() {
		
		if(config != null){
			
			return true;
		} else {
			
			return false;
		}
	}
	
	public FilterConfig getConfig() {

		// When unset, it logs and asks AppInitializer to initialize the module, then returns the
		// field as it stands after that call, which may still be null.
		if(config == null){
				
				_logger.error("You did not configure this module");
				
				AppInitializer.initModule(AppModule.FILTER);
			}
		
		return config;
	}
	
	public void configure(FilterConfig config) {
		
		// Stored first because the init call below reads the database through getConfig; with the
		// order reversed it would see the old or null config.
		FilterModule.config = config;
		ClickfilterSelectionState.getInstance().reset();
		NMFilter_DataProvider.getInstance().clearSliderFilters();
		NMFilter_DataProvider.getInstance().init(getConfig().getDatabase());
	}
	
	
	/**
	 * Returns the "key" values of the JSON array in array order, so two objects give a two-element
	 * list; returns null when the setting is missing, empty or not a JSON array, and
	 * getGroupedFilters treats that as no filters.
	 */
	public ArrayList loadVisualFilters() {
		
		ArrayList vis_filter_keys = new ArrayList();
		
		String json_filter_vis_str = SettingsHolder.getInstance().getSettings().getItemsDb().getAppSetting("visual_filter");
		
		if(json_filter_vis_str == null || json_filter_vis_str.equals("")){
			_logger.trace("Json Vis Filter String is empty! " + json_filter_vis_str);
			vis_filter_keys = null;
		}else
		{
			try {
				
				JSONTokener tokener = new JSONTokener(json_filter_vis_str);
				JSONArray json_filter_vis_array = new JSONArray(tokener);
				_logger.trace(json_filter_vis_array.toString());
				
				
					for (int i = 0; i < json_filter_vis_array.length(); i++) {
						
						JSONObject json_filter_vis_obj;
						
						// Elements that are not objects or cannot be read are skipped one by one,
						// so one bad entry does not drop the rest.
						try {
							json_filter_vis_obj = json_filter_vis_array.getJSONObject(i);
							String key = JsonValues.getString(json_filter_vis_obj, "key");
							vis_filter_keys.add(key);
						} catch (Exception e) {
							_logger.trace("Cannot create json object from " + json_filter_vis_array.opt(i));
						}
						
						
					}
			} 
			catch (Exception e) {
				
				e.printStackTrace();
				_logger.error("Cannot get json from visual filter text " + json_filter_vis_str);
				vis_filter_keys = null;
			}
		}
		return vis_filter_keys;

	}
		
	
	public LinkedHashMap getGroupedFilters()
	{
		
		LinkedHashMap filterTree = new LinkedHashMap();
		
		ArrayList filter_vis_keys = loadVisualFilters(); 
		
		
		
		if (filter_vis_keys != null) {

			ArrayList ordered_filter_groups = new ArrayList();
			
			Cursor csr;
			
			try {
				
				// One slot more than the query columns, so is_group comes after them and the fixed
				// positions read below stay valid.
				String[] cols = new String[config.getFilterQueryColumns().length + 1];
				
				int i = 0;
				for (String s: config.getFilterQueryColumns()) {
					
					cols[i] = s;
					
					i++;
				}
				cols[i] = "is_group";
				
				
				csr = config.getDatabase().query(getConfig().getFilterTableName(), cols, "visible = 1 AND is_group = 1", null, null, null, "orderid");

				while (csr.moveToNext()) {
					
					// columns are read at fixed positions of the filter query
					int id = csr.getInt(0);
					int parentid =csr.getInt(1);
	
					int color = csr.getInt(4);
	
					String icon = csr.getString(7);
	
					String extra = csr.getString(11);
					String group_key = csr.getString(12);
					String key = csr.getString(13);
	
					int orderid = csr.getInt(15);
					
					// Keeps a group if either its group key or its own key is in the visual filter
					// list; other groups, and so their entries, are left out.
					if (filter_vis_keys.contains(group_key) || filter_vis_keys.contains(key))
					{
					
						FilterVis filterGroup = new FilterVis(id, parentid, color, icon, key, group_key, extra, orderid);
						ordered_filter_groups.add(filterGroup);
					}
				}
				csr.close();
			}
			catch (Exception ex) {
				
				_logger.error("Cannot GetAllFilters " + ex.toString());
				ex.printStackTrace();
				
				//set empty filter
				return filterTree;
			}
			
			
			
			// Collections.sort is stable, so groups with the same list position keep their orderid
			// order from the query.
			Collections.sort(ordered_filter_groups, new FilterOrderComparator(FilterModule.this, filter_vis_keys));
			
			

			//create filterset
			for (Iterator iterator = ordered_filter_groups.iterator(); iterator.hasNext();) {
				
				FilterVis obj = (FilterVis) iterator.next();
				
				// LinkedHashMap keeps insertion order, so iterating the tree yields the groups in
				// sorted order.
				filterTree.put(obj, new ArrayList());
			}

			
			try {
				
				csr = config.getDatabase().query(getConfig().getFilterTableName(), config.getFilterQueryColumns(), "visible = 1 AND is_group = 0", null, null, null, "orderid");
				
	
				while (csr.moveToNext()) {
					
					// columns are read at fixed positions of the filter query
					int id = csr.getInt(0);
					int parentid =csr.getInt(1);
					
					int color = csr.getInt(4);
					
					String icon = csr.getString(7);
					
					String flag = csr.getString(11);
					String group_key = csr.getString(12);					
					String key = csr.getString(13);
					
					int orderid = csr.getInt(15);
					
	
					FilterVis filterGroup = new FilterVis(id, parentid, color, icon, key, group_key, flag, orderid);
					
					
					// Linear search for the group whose id equals the entry's group id; an entry
					// whose group was filtered out or is absent is dropped.
					for (Iterator iterator = filterTree.keySet().iterator(); iterator.hasNext();) {
						FilterVis obj = (FilterVis) iterator.next();
						
						if (obj.GetId() == filterGroup.getGroupId()) {
							
							ArrayList list = (ArrayList) filterTree.get(obj);
							
							list.add(filterGroup);
							filterTree.put(obj, list);
							
							break;
						}
					}
					
				}
				csr.close();
			}
			catch (Exception ex) {
				
				// A failure here keeps the groups and any entries already attached, whereas a
				// failure in the group query returns an empty tree.
				_logger.error("Cannot GetAllFilters " + ex.toString());
				ex.printStackTrace();
			}
		}
		
		return filterTree;
	}
	

	
}
