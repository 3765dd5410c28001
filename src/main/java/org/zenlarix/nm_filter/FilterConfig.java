package org.zenlarix.nm_filter;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_filter.helper.ValueConverter;

/**
 * Holds the database, table names and column positions the filter module queries with. Every index
 * is stored as given, with no range check.
 */
public class FilterConfig {

	private ArrayList supportedLocales;
	private Locale currentLocale;
	private String itemTableName;
	private String filterTableName;
	private ValueConverter queryGenerator;
	private int sortColumn;
	private final SQLiteDatabase database;
	private String[] columnsForTextSearch;
	private String[] columnsForDbFilterResult;
	
	private static Logger _logger = LogManager.getLogger(FilterConfig.class);
	
	public FilterConfig( SQLiteDatabase database, ArrayList supportedLocales, Locale currentLocale,
			String itemTableName, String filterTableName, String[] columnsForTextSearch, String[] columnsForDbFilterResult,int idIndex,
			int nameIndex, int parentIndex, int colorIndex, int iconIndex, int isGroupIndex, int visibleIndex,
			int orderIndex, int titleIndex, int subtitleIndex, int countIndex, int flagIndex, int startIndex,
			int endIndex, int typeIndex, int extraIndex, int sortColumn, ValueConverter queryGenerator) {
		this.itemTableName = itemTableName;
		this.supportedLocales = supportedLocales;
		// Must run after supportedLocales is set, because the support check iterates that list.
		setCurrentLocale(currentLocale);
		this.filterTableName = filterTableName;
		this.queryGenerator = queryGenerator;
		this.sortColumn = sortColumn;
		this.database = database;
		this.columnsForTextSearch = columnsForTextSearch;
		this.columnsForDbFilterResult = columnsForDbFilterResult;
		
		this.idIndex = idIndex;
		this.nameIndex = nameIndex;
		this.parentIndex = parentIndex;
		
		this.colorIndex = colorIndex;
		this.iconIndex = iconIndex;
		this.isGroupIndex = isGroupIndex;
		
		this.visibleIndex = visibleIndex;
		this.orderIndex = orderIndex;
		this.titleIndex = titleIndex;
		
		this.subtitleIndex = subtitleIndex;
		this.countIndex = countIndex;
		this.flagIndex = flagIndex;
		
		this.startIndex = startIndex;
		this.endIndex = endIndex;
		this.typeIndex = typeIndex;
		
		this.extraIndex = extraIndex;
		
		// Null arguments are only logged. The object is still built, and the getters below log
		// again and return null.
		if(database == null || itemTableName == null || filterTableName == null || columnsForTextSearch == null ||
				columnsForDbFilterResult == null || queryGenerator == null){
			
			 _logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
		} 
	}


	public Locale getCurrentLocale() {
		return currentLocale;
	}
	
	/**
	 * Matching is by language only, so en_GB is accepted when en_US is supported, and the given
	 * locale, country included, is stored. An unsupported locale keeps the previous value, which
	 * is null right after construction.
	 */
	public void setCurrentLocale(Locale currentLocale) {
		
		boolean LocaleIsSupported = false;
		
		for (int i = 0; i < supportedLocales.size(); i++) {
			
			Locale curLocale = (Locale) supportedLocales.get(i);
			
			if (curLocale.getLanguage().equals(currentLocale.getLanguage())) {
				
				LocaleIsSupported = true;
				break;
			}
		}
		
		if (LocaleIsSupported == true) {
			
			_logger.info("Set CurrentLocale to " + currentLocale);
			
			this.currentLocale = currentLocale;
		} 
		else  {
			
			_logger.error("Cannot set CurrentLocale to " + currentLocale + " - This Locale is not supported!");
		}
	}
	
	public String getFilterTableName() {
		
		if (filterTableName == null) {
			
			_logger.error("Filter Table Name isnt set (NULL). This shouldnt happen!!!");			
		}
		
		return filterTableName;
	}
	
	/**
	 * Returns null when no converter is set, so callers unboxing to int must check first.
	 */
	public Integer mapValue(Integer node_id) {
		
		if (queryGenerator != null)
		{
			return queryGenerator.convert(node_id);
		}
		else
		{
			return null;
		}
	}
	
	/**
	 * Returns null when no converter is set; FilterModule sizes its column array from this result.
	 */
	public String[] getFilterQueryColumns() {
		
		String[] columns = null;
		
		if (queryGenerator != null)
		{
			columns = queryGenerator.getLabels();
		}
		else
		{
			_logger.error("FilterAllQueryGenerator is NULL!!! This shouldnt happen!");	
		}
		
		return columns;
	}

	public SQLiteDatabase getDatabase() {
		
		if (database == null) {
			
			_logger.error("Databse was null (NULL). This shouldnt happen!!!");
		}
		
		return database;
	}


	public String getItemTableName() {
		
		if (itemTableName == null) {
			
			_logger.error("Item Table Name isnt set (NULL). This shouldnt happen!!!");	
		}
		
		return itemTableName;
	}

	public String[] getColumnsForTextSearch() {
		
		// An empty array is logged like a null one but is still returned.
		if (columnsForTextSearch == null || columnsForTextSearch.length == 0) {
			
			_logger.error("ColumnsForTextSearch isnt set (NULL). This shouldnt happen!!!");
		}
		
		return columnsForTextSearch;
	}
	



	public String[] getColumnsForDbFilterResult() {
		
		if (columnsForDbFilterResult == null || columnsForDbFilterResult.length == 0) {
			
			_logger.error("ColumnsforDbFilterResult isnt set (NULL). This shouldnt happen!!!");
		}
		
		return this.columnsForDbFilterResult;
	}
	

	/**
	 * Skips the null check the constructor logs for.
	 */
	public void setColumnsForDbFilterResult(String[] cols) {
		
		this.columnsForDbFilterResult = cols;
	}
	



	public void setColumnsForTextSearch(String[] cols) {
		
		this.columnsForTextSearch = cols;
	}

	private int idIndex;
	private int nameIndex;
	private int parentIndex;
	
	private int colorIndex;
	private int iconIndex;
	private final int isGroupIndex;
	
	private int visibleIndex;
	private int orderIndex;
	private int titleIndex;
	
	private int subtitleIndex;
	private int countIndex;
	private int flagIndex;
	
	private int startIndex;
	private int endIndex;
	private int typeIndex;
	
	private int extraIndex;
	
	public int getIdIndex() {
		return idIndex;
	}
	public int getNameIndex() {
		return nameIndex;
	}
	public int getParentIndex() {
		return parentIndex;
	}
	public int getSortColumn()
	{
		return sortColumn;
	}
	public int getColorIndex() {
		return colorIndex;
	}
	public int getIconIndex() {
		return iconIndex;
	}
	public int getIsGroupIndex() {
		return isGroupIndex;
	}
	public int getVisibleIndex() {
		return visibleIndex;
	}
	public int getOrderIndex() {
		return orderIndex;
	}
	public int getTitleIndex() {
		return titleIndex;
	}
	public int getSubtitleIndex() {
		return subtitleIndex;
	}
	public int getCountIndex() {
		return countIndex;
	}
	public int getFlagIndex() {
		return flagIndex;
	}
	public int getStartIndex() {
		return startIndex;
	}
	public int getEndIndex() {
		return endIndex;
	}
	public int getTypeIndex() {
		return typeIndex;
	}
	public int getExtraIndex() {
		return extraIndex;
	}
}
