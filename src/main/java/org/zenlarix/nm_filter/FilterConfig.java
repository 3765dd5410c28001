/*
 * Holds what a filter screen needs: the SQLCipher database, the item and filter table names, the
 * column names for text search and for filter results, column positions, a ValueConverter, and
 * fixed colour and icon resource ids. Column names may contain a %s placeholder that localize
 * fills with the language code, so queries target per-language columns. The constructor stores its
 * arguments and logs missing ones rather than rejecting them; the getters log the same way and
 * still return what they hold. The locale is limited to the supported list, while column
 * localization follows the separate language field.
 */
package org.zenlarix.nm_filter;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.Locale;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.nm_filter.helper.ValueConverter;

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
	
	/**
	 * Stores everything before validating; a null database, table name, column array or converter
	 * is only logged, so the object is still built and the getters log again when asked.
	 */
	public FilterConfig( SQLiteDatabase database, ArrayList supportedLocales, Locale currentLocale,
			String itemTableName, String filterTableName, String[] columnsForTextSearch, String[] columnsForDbFilterResult,int idIndex,
			int nameIndex, int parentIndex, int colorIndex, int iconIndex, int isGroupIndex, int visibleIndex,
			int orderIndex, int titleIndex, int subtitleIndex, int countIndex, int flagIndex, int startIndex,
			int endIndex, int typeIndex, int extraIndex, int sortColumn, ValueConverter queryGenerator) {
		this.itemTableName = itemTableName;
		// supportedLocales must be assigned before setCurrentLocale runs, because that method
		// iterates it; a null list or locale there throws NullPointerException.
		this.supportedLocales = supportedLocales;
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
		
		if(database == null || itemTableName == null || filterTableName == null || columnsForTextSearch == null ||
				columnsForDbFilterResult == null || queryGenerator == null){
			
			 _logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
		} 
	}


	public Locale getCurrentLocale() {
		return currentLocale;
	}
	
	/**
	 * Accepts the locale when any supported locale has the same language, whatever the country:
	 * with English supported, en_US and en_GB both pass. Otherwise the old value stays, which
	 * during construction leaves currentLocale null.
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
	 * Delegates to the converter and returns null, instead of failing, when no converter was
	 * given.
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
	 * Localizes the converter's labels on every call, so a language change shows up at once; with
	 * no converter it logs and returns null.
	 */
	public String[] getFilterQueryColumns() {
		
		String[] columns = null;
		
		if (queryGenerator != null)
		{
			columns = localize(queryGenerator.getLabels());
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

	/**
	 * An empty array is logged just like null, but it is still returned.
	 */
	public String[] getColumnsForTextSearch() {
		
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
	

	public void setColumnsForDbFilterResult(String[] cols) {
		
		this.columnsForDbFilterResult = cols;
	}
	



	/**
	 * Replaces the array without re-running prepare, so getSearchColumns keeps its cached result
	 * until prepare is called again.
	 */
	public void setColumnsForTextSearch(String[] cols) {
		
		this.columnsForTextSearch = cols;
	}

	/**
	 * Column positions supplied by the constructor; no setter changes them, so they describe the
	 * row layout for the whole life of the object.
	 */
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

	// Language-dependent column names ("name_%s") are filled in with the current language.
	private String language = "en";
	/**
	 * Cached result of prepare, filled lazily by getSearchColumns; setLanguage does not refresh
	 * it, so prepare must run again after a language change.
	 */
	private String[] searchColumns;
	private String[] allowedHosts;
	private String[] packages;
	private String[] filterDataPaths;

	/**
	 * Affects localize, which getFilterQueryColumns and getFilterColumns call each time; it does
	 * not touch currentLocale.
	 */
	public void setLanguage(String language) {
		this.language = language;
	}

	public void setAllowedHosts(String[] allowedHosts) {
		this.allowedHosts = allowedHosts;
	}

	public void setPackages(String[] packages) {
		this.packages = packages;
	}

	public void setFilterDataPaths(String[] filterDataPaths) {
		this.filterDataPaths = filterDataPaths;
	}

	/** Fills the search columns (id, names, package, latin names) for the current language. */
	public void prepare() {
		// Throws NullPointerException if no text search columns are set, because localize reads
		// the array's length.
		searchColumns = localize(getColumnsForTextSearch());
	}

	public String[] getSearchColumns() {
		if (searchColumns == null) {
			prepare();
		}
		return searchColumns;
	}

	/** The filter table's columns in FilterRecord order, for the current language. */
	public String[] getFilterColumns() {
		// Not cached, unlike getSearchColumns: each call formats a fresh array.
		return localize(getColumnsForDbFilterResult());
	}

	/**
	 * Substitutes the language code into each column pattern: with language "de", "name_%s"
	 * becomes "name_de", while "id" has no placeholder and stays "id", since String.format ignores
	 * extra arguments. The input array is left unchanged.
	 */
	private String[] localize(String[] columns) {
		String[] result = new String[columns.length];
		for (int i = 0; i < columns.length; i++) {
			result[i] = String.format(columns[i], language);
		}
		return result;
	}

	/** An image of the filter table's images for a filter entry without its own file: none here. */
	public Integer getFilterImageId(int filterId) {
		return null;
	}

	// The filter's colours, backgrounds and icons.

	public int getTopBarColor() { return ColorResources.nm_appspecific_dark; }
	/**
	 * Each getter returns a constant resource id, so none depends on the database, the language or
	 * the constructor arguments.
	 */
	public int getTitleColor() { return ColorResources.nm_text_white; }
	public int getCountTextColor() { return ColorResources.nm_text_white; }
	public int getFilterBackgroundColor() { return ColorResources.white; }
	public int getSelectedColor() { return ColorResources.nm_appspecific_dark; }
	public int getBackColor() { return ColorResources.nm_appspecific_dark; }
	public int getBackActiveColor() { return ColorResources.nm_appspecific_medium; }
	public int getResetColor() { return ColorResources.nm_appspecific_dark; }
	public int getResetActiveColor() { return ColorResources.nm_appspecific_medium; }
	public int getItemColor() { return ColorResources.white; }
	public int getItemPressedColor() { return ColorResources.nm_appspecific_light; }
	public int getItemTitleColor() { return ColorResources.nm_text_dark; }
	public int getItemSubtitleColor() { return ColorResources.nm_text_gray; }
	/**
	 * Returns a DrawableIds value, not a ColorResources one, so callers must resolve it as a
	 * drawable.
	 */
	public int getArrowColor() { return DrawableIds.menu_arrow; }
	public int getEntryTextColor() { return ColorResources.nm_text_dark; }
	public int getEntrySubtitleTextColor() { return ColorResources.nm_text_gray; }
	public int getEntryBackground() { return ColorResources.white; }
	public int getEntryPressedBackground() { return ColorResources.nm_appspecific_light; }
	public int getDefaultBackground() { return ColorResources.white; }
	public int getPressedBackground() { return ColorResources.nm_appspecific_light; }
	public int getGroupBackground() { return DrawableIds.box_bg_passive; }
	public int getDividerDrawable() { return ColorResources.nmfilter_entry_divider; }
	public int getListDivider() { return ColorResources.nmfilter_entry_divider; }
	public int getArrowIcon() { return DrawableIds.menu_arrow; }
	public int getBackIcon() { return DrawableIds.indicator_arrow; }
	public int getBackIconPressed() { return DrawableIds.indicator_arrow; }
	public int getResetIcon() { return DrawableIds.actionbar_ico_reset; }
	public int getResetIconPressed() { return DrawableIds.actionbar_ico_reset; }
	public int getMaximizeIcon() { return DrawableIds.ico_open; }
	public int getMinimizeIcon() { return DrawableIds.ico_close; }
	public int getCheckedIcon() { return DrawableIds.check_green_active; }
	public int getUncheckedIcon() { return DrawableIds.check_brown_passive; }
	public int getSelectedIcon() { return DrawableIds.check_green_active; }
	public int getUnselectedIcon() { return DrawableIds.check_brown_passive; }
}
