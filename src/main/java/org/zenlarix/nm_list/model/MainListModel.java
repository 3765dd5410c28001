/*
 * Builds the entry list for the list screen and hands filtered subsets to ListPublisher. A single
 * lazily created instance keeps the current entries in items. Type 0 entries come from the item
 * table in database; every other type comes from the configured list provider. The static search
 * text and filter fields shape each load. getMainList reloads only when the sort mode or type
 * changes. The static applySort then walks the loaded order, drops entries that do not match and,
 * in list view, inserts one-character String headers. limitItems and resetLimitation reload
 * without text search and publish the result.
 */
package org.zenlarix.nm_list.model;

import android.database.Cursor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_list.ListModule;
import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_list.publish.ListPublisher;
import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.menu.model.AppHost;
import org.zenlarix.nm_support.menu.helper.DisplayMode;
import org.zenlarix.nm_support.menu.helper.ListMode;
import org.zenlarix.nm_support.menu.helper.SortMode;
import org.zenlarix.nm_support.menu.items.ItemGroup;
import org.zenlarix.nm_support.menu.items.MenuItemType;
import org.zenlarix.nm_support.menu.publish.MenuItemPublisher;

public class MainListModel {

    private static Logger _logger = LogManager.getLogger(MainListModel.class);

    /**
     * Created on the first getInstance call; the private constructor keeps every caller on this
     * one instance.
     */
    private static MainListModel instance;
    public static MainListModel getInstance() {
        if(instance == null){
            instance = new MainListModel();
        }
        return instance;
    }
    private  MainListModel() {}

    /**
     * Filter text and filter mode shared by every load and by the static applySort. Mode 1 matches
     * against subtitles and mode 2 against secondary text; a null value or null mode disables
     * filtering. Setting them does not reload items.
     */
    private static String filterValue;
    private static Integer filterType =  null;

    /**
     * Used both by the SQL search in initItems and by the in-memory search in applySort. Null
     * means no text filter; in applySort a whitespace-only text also means none.
     */
    private static String searchText;
    /**
     * Null until setDatabase runs; every type 0 load and both id queries call query on it.
     */
    private SQLiteDatabase database;

    /**
     * Sort mode and list type the current items were loaded for; getMainList compares against them
     * to decide whether to reload. Their start values match the initItems(0) that setDatabase
     * runs, so a first getMainList(LOCALIZEDNAME, 0) reuses that load.
     */
    private SortMode sortMode = SortMode.LOCALIZEDNAME;
    private int listType = 0;
    /**
     * Reloads items without text search, keeps only the type 0 entries whose id is in ids, and
     * publishes them; for type 1 every entry is kept. idsShrinking is a copy, so the caller's set
     * is untouched. Each matched id is removed from the copy, so a second entry with the same id
     * is dropped and any id left over had no entry. Example: ids {3, 7, 9} against entries 3 and 7
     * publishes [3, 7] and logs an error for 9.
     */
    public void limitItems(HashSet ids, int type) {
        _logger.info("LimitItems to " + ids.size());
        HashSet idsShrinking = new HashSet(ids);
        ArrayList newitems = new ArrayList();
        initItemsWithoutTextSearch(type);
        for(int i = 0; i < getItems().size(); i++) {
            ListEntry listEntry = (ListEntry)getItems().get(i);
            switch (type) {

                case 0: {
                    if(idsShrinking.contains(listEntry.GetId())) {
                        newitems.add(listEntry);
                        idsShrinking.remove(listEntry.GetId());
                    }
                }
                break;
                /* NO LIMITING FOR RECIPES(!!!) */
                case 1: {
                    newitems.add(listEntry);
                    idsShrinking.remove(listEntry.GetId());
                }break;
            }
        }

        // The log prints the size of the whole requested set, not the number of unmatched ids.
        if (idsShrinking.size() > 0) {
            _logger.error("You limited to IDs which do not have appropriate item in list - " + ids.size());
        }
        _logger.warn("LimitItems DONE - Result: " + newitems.size());
        // The limited list is only published; the model's own items stay the full reloaded list.
        ListPublisher.getInstance().setItems(newitems);
    }

    /**
     * Publishes the items list itself, so ListPublisher then holds the same ArrayList that the
     * model clears and refills on its next load.
     */
    public void resetLimitation(int type) {
        _logger.warn("ResetLimitation");
        initItemsWithoutTextSearch(type);
        ListPublisher.getInstance().setItems(getItems());
    }

    /**
     * Current entries in load order; cleared at the start of each initItems and
     * initItemsWithoutTextSearch run.
     */
    private ArrayList items = new ArrayList();
    /**
     * The entry is built with the negated flag, so a caller passes true for a package the package
     * filter does not allow.
     */
    public void addItem(String localizedName, String latinName, int id, boolean notInAppMode, int type) {
        items.add(new ListEntry(localizedName, latinName, id, !notInAppMode, type));
    }
    /**
     * Returns the live list, not a copy.
     */
    public ArrayList getItems() {
        return items;
    }

    /**
     * Reloads only when the sort mode or list type changed, otherwise returns the cached list. A
     * sort-mode change reloads with the new type and records it as the current list type.
     */
    public ArrayList getMainList(SortMode from_sortMode, int type) {

        // Stops a second reload when the sort mode and the type both changed in the same call.
        boolean reloaded = false;
        if(this.sortMode != from_sortMode) {
            this.sortMode = from_sortMode;
            _logger.info("GetMainList in SortMode: " + from_sortMode);
            initItems(type);
            this.listType = type;
            reloaded = true;
        }
        // A new search text or filter value alone does not trigger a reload here; applySort still
        // applies the search text in memory.
        if(!reloaded) {
            if(this.listType != type) {
                   initItems(type);
                this.listType = type;
            }
        }

        _logger.trace("GetMainList: " + items.size());

        return items;
    }

    /**
     * Works on a copy because applySort removes entries from the list it is given in free mode.
     * Despite the name, the order is not changed: for type 0 it is the SQL ORDER BY order.
     */
    public static ArrayList sortItems(ArrayList items, SortMode sortMode, DisplayMode fromDisplayMode) {
        ArrayList newList = new ArrayList();
        newList.addAll(items);
        return applySort(newList, sortMode, fromDisplayMode);
    }

    /**
     * Returns a new mixed list of ListEntry objects and String section headers, keeping the input
     * order and only filtering. An entry is dropped when neither its title nor its subtitle
     * contains the search text (case-insensitive); a blank search keeps all. For type 0 in
     * Listview, the first character of the sort key is inserted whenever it changes: Apple,
     * Avocado, Banana give "A", Apple, Avocado, "B", Banana. The comparison is case-sensitive, so
     * "a" and "A" make separate headers.
     */
    public static ArrayList applySort(ArrayList items, SortMode sortMode, DisplayMode displayMode) {
        ArrayList alsoVisibleInFREEMODE = new ArrayList();

        // Ends up as the type of the last ListEntry seen, and only that value decides below
        // whether the filter stage runs.
        int listType = 0;

        _logger.info("UseSortMode: " + sortMode +  " - FromAppMode: " + SettingsHolder.getInstance().getSettings().getAppMode() + " - " + items.size());
        /* in free mode make a pre_sort */
        if(SettingsHolder.getInstance().getSettings().getAppMode() == AppMode.FREE) {
            for (int i = 0; i < items.size(); i++) {
                Object o = items.get(i);
                if(o instanceof ListEntry) {
                    ListEntry tempItem = (ListEntry)o;
                    listType = tempItem.getType();
                    // Null or whitespace-only text means no text filter; the empty branch falls
                    // through to the header check.
                    if(searchText==null || searchText.replace(" ","").equals("")) {
                    } else {
                        String de = tempItem.getTitle();
                        String sci = tempItem.getSubtitle();
                        if(de!=null&&sci!=null) {
                            if(de.toLowerCase().contains(searchText.toLowerCase()) || sci.toLowerCase().contains(searchText.toLowerCase())) {
                            } else {
                                continue;
                            }
                        } else if (de!=null&&sci==null) {
                            if(de.toLowerCase().contains(searchText.toLowerCase())) {
                            } else {
                                continue;
                            }
                        } else if (de==null&&sci!=null) {
                            if(sci.toLowerCase().contains(searchText.toLowerCase())) {
                            } else {
                                continue;
                            }
                        } else if(de==null&&sci==null) {
                            // With both texts null the entry is logged but still kept, because no
                            // continue follows.
                            _logger.error("This should never happen!");
                        }
                    }

                    if(tempItem.isHeader()) {
                    } else {

                        alsoVisibleInFREEMODE.add(tempItem);
                    }
                }
            }
            items.removeAll(alsoVisibleInFREEMODE);
        }

        // Last emitted header character; it starts empty, so the first entry with a non-empty key
        // always gets a header.
        String oldFirstLetter = "";
        for(int i = 0; i < items.size(); i++) {
            Object o = items.get(i);
            if(o instanceof ListEntry) {
                ListEntry tempItem = (ListEntry)o;
                listType = tempItem.getType();
                // Entries of any type other than 0 and 1 are neither filtered nor copied, so they
                // drop out of the result.
                switch (tempItem.getType()) {
                    case 0:
                    {
                        String firstLetter = "";
                        // For ORDER the key stays empty, so no header is added.
                        switch (sortMode) {
                            case LATINNAME: {
                                firstLetter = tempItem.getSubtitle();
                            }break;
                            case LOCALIZEDNAME: {
                                firstLetter = tempItem.getTitle();
                            }break;
                        }

                        if(searchText==null || searchText.replace(" ","").equals("")) {
                        } else {
                            String de = tempItem.getTitle();
                            String sci = tempItem.getSubtitle();
                            if(de!=null&&sci!=null) {
                                if(de.toLowerCase().contains(searchText.toLowerCase()) || sci.toLowerCase().contains(searchText.toLowerCase())) {
                                } else {
                                    continue;
                                }
                            } else if (de!=null&&sci==null) {
                                if(de.toLowerCase().contains(searchText.toLowerCase())) {
                                } else {
                                    continue;
                                }
                            } else if (de==null&&sci!=null) {
                                if(sci.toLowerCase().contains(searchText.toLowerCase())) {
                                } else {
                                    continue;
                                }
                            } else if(de==null&&sci==null) {
                                _logger.error("This should never happen!");
                            }
                        }

                        /* ADD header if its a list display */
                        if(displayMode== DisplayMode.Listview) {
                            // A null or empty key adds no header, and the next non-empty key is
                            // compared with the last header emitted.
                            if(firstLetter!=null) {
                                if(firstLetter.length()>0) {
                                    if(!(""+firstLetter.charAt(0)).equals(oldFirstLetter)) {
                                        oldFirstLetter = ""+firstLetter.charAt(0);
                                        alsoVisibleInFREEMODE.add(oldFirstLetter);
                                    }
                                }
                            }
                        }
                        alsoVisibleInFREEMODE.add(tempItem);

                    }
                    break;
                    // Type 1 entries are matched on title only and get no letter headers here; an
                    // entry with a null title is kept.
                    case 1:
                    {
                        if(searchText==null || searchText.replace(" ","").equals("")) {
                        } else {
                            String de = tempItem.getTitle();
                            if(de!=null) {
                                if(de.toLowerCase().contains(searchText.toLowerCase())) {
                                } else {
                                    continue;
                                }
                            }
                        }
                        alsoVisibleInFREEMODE.add(tempItem);
                    }
                    break;
                }
            }
        }

        /* FILTER WrithInRecipes */
        ArrayList filteredList = new ArrayList();
        // The filter stage runs only when the last entry was type 1. Modes 1 and 2 keep ListEntry
        // objects whose subtitle, or secondary text, contains filterValue; the equals test adds
        // nothing beyond contains. String headers are lost here because only ListEntry objects are
        // copied.
        if (listType == 1) {
            _logger.trace("ListType is REZEPTE!!! " + filterValue +" - "+filterType);

            if(filterValue!=null && filterType!=null && filterType==1) {
                for (int i = 0; i < alsoVisibleInFREEMODE.size(); i++) {
                    Object o = alsoVisibleInFREEMODE.get(i);
                    if(o instanceof ListEntry) {
                        ListEntry tempItem = (ListEntry)o;

                        if(tempItem.getSubtitle().contains(filterValue) || tempItem.getSubtitle().equals(filterValue)) {
                            filteredList.add(tempItem);
                        }
                    }
                }

                /* re init FREEMODE */
                alsoVisibleInFREEMODE = new ArrayList();
                // In list view, String headers are rebuilt from header entries only. A header
                // entry whose non-empty subtitle differs from the last header is preceded by that
                // subtitle as a String. oldFirstLetter carries over from the main loop. Other
                // display modes take the filtered entries unchanged.
                if(displayMode== DisplayMode.Listview) {
                    for (int i = 0; i < filteredList.size(); i++) {
                        Object o = filteredList.get(i);
                        if(o instanceof ListEntry) {
                            ListEntry tempItem = (ListEntry) o;
                            if (tempItem.isHeader()) {
                                if (tempItem.getSubtitle() != null && tempItem.getSubtitle().length() > 0 && !tempItem.getSubtitle().equals(oldFirstLetter)) {
                                    oldFirstLetter = tempItem.getSubtitle();
                                    alsoVisibleInFREEMODE.add(oldFirstLetter);
                                }
                            }
                            alsoVisibleInFREEMODE.add(tempItem);
                        }
                    }
                } else {
                    alsoVisibleInFREEMODE.addAll(filteredList);
                }
                _logger.trace("SortedList From ListType 1: " + alsoVisibleInFREEMODE.size());
            } else if(filterValue!=null && filterType!=null && filterType==2) {
                for (int i = 0; i < alsoVisibleInFREEMODE.size(); i++) {
                    Object o = alsoVisibleInFREEMODE.get(i);
                    if(o instanceof ListEntry) {
                        ListEntry tempItem = (ListEntry)o;

                        // Same as mode 1 but matched on secondary text.
                        if(tempItem.getSecondaryText().contains(filterValue) || tempItem.getSecondaryText().equals(filterValue)) {
                            filteredList.add(tempItem);
                        }
                    }
                }
                /* re init FREEMODE */
                alsoVisibleInFREEMODE = new ArrayList();
                if(displayMode== DisplayMode.Listview) {
                    for (int i = 0; i < filteredList.size(); i++) {
                        Object o = filteredList.get(i);
                        if(o instanceof ListEntry) {
                            ListEntry tempItem = (ListEntry) o;
                            if (tempItem.isHeader()) {
                                if (tempItem.getSubtitle() != null && tempItem.getSubtitle().length() > 0 && !tempItem.getSubtitle().equals(oldFirstLetter)) {
                                    oldFirstLetter = tempItem.getSubtitle();
                                    alsoVisibleInFREEMODE.add(oldFirstLetter);
                                }
                            }
                            alsoVisibleInFREEMODE.add(tempItem);
                        }
                    }
                } else {
                    alsoVisibleInFREEMODE.addAll(filteredList);
                }
                _logger.trace("SortedList From ListType 1: " + alsoVisibleInFREEMODE.size());
            } else {

                /* re init FREEMODE */
                ArrayList unfilteredList = alsoVisibleInFREEMODE;
                alsoVisibleInFREEMODE = new ArrayList();
                if(displayMode== DisplayMode.Listview) {
                    for (int i = 0; i < unfilteredList.size(); i++) {
                        Object o = unfilteredList.get(i);
                        if(o instanceof ListEntry) {
                            ListEntry tempItem = (ListEntry) o;
                            if (tempItem.isHeader()) {
                                if (tempItem.getSubtitle() != null && tempItem.getSubtitle().length() > 0 && !tempItem.getSubtitle().equals(oldFirstLetter)) {
                                    oldFirstLetter = tempItem.getSubtitle();
                                    alsoVisibleInFREEMODE.add(oldFirstLetter);
                                }
                            }
                            alsoVisibleInFREEMODE.add(tempItem);
                        }
                    }
                } else {
                    alsoVisibleInFREEMODE.addAll(unfilteredList);
                }
                _logger.trace("SortedList From ListType 1 without selected rubrik: " + alsoVisibleInFREEMODE.size());
            }

        } else {
            // For other list types the result keeps the letter headers built in the main loop.
            _logger.trace("SortedList: " + alsoVisibleInFREEMODE.size());
        }

        return alsoVisibleInFREEMODE;
    }


    /**
     * Loads or reuses items through getMainList, then returns a filtered copy with headers; items
     * itself is not changed.
     */
    public ArrayList getSortedMainList(SortMode sortMode, DisplayMode fromDisplayMode, int type) {
        ArrayList ret = getMainList(sortMode, type);

        ret = sortItems(ret, sortMode, fromDisplayMode);

        _logger.debug("GetMainList_Sorted " + ret.size());

        return ret;
    }

    /**
     * Only stores the text; it takes effect on the next initItems or applySort call.
     */
    public void setSearchText(String searchText) {
        MainListModel.searchText = searchText;
    }


    /**
     * Refills items for the given type, ignoring searchText; used by limitItems and
     * resetLimitation. Unlike initItems, the type 0 branch limits entries to the allowed ids only
     * when the current menu item is an ItemGroup in IDENTIFY list mode. The provider branch
     * applies the filter fields but no text search.
     */
    public void initItemsWithoutTextSearch(int type) {

        _logger.debug("InitItems_WithoutTextSearch() in Lang: " +  SupportModule.getInstance().getLanguageHelper().getChosenNames().getNameColumn());
        items.clear();
        String search_order_selection = null;
        String search_order_columns [] = null;
        switch (type) {
            case 0: {
                String mushroomColumnId =  "id";
                String mushroomColumnLatinName = ListModule.getInstance().getConfig().getLatinNameColumn();
                String mushroomColumnLocalizedName = SupportModule.getInstance().getLanguageHelper().getChosenNames().getNameColumn();
                String mushroomColumnPackage =  "package";

                search_order_columns = new String[] { mushroomColumnId, mushroomColumnLatinName, mushroomColumnLocalizedName, mushroomColumnPackage};
                String columnFirst = mushroomColumnLocalizedName;
                String columnSecond = mushroomColumnLatinName;
                // ORDER keeps the localized-then-latin defaults and only logs a warning.
                switch (sortMode) {
                    case LATINNAME: {
                        columnFirst = mushroomColumnLatinName;
                        columnSecond = mushroomColumnLocalizedName;
                    } break;
                    case LOCALIZEDNAME: {
                        columnFirst = mushroomColumnLocalizedName;
                        columnSecond = mushroomColumnLatinName;
                    } break;
                    case ORDER: {
                        _logger.warn("SortMode ORDER not supported in MUSHROOMS!!!");
                    } break;
                }
                // Rows are ordered by the first column, falling back to the second where it is
                // null. For LATINNAME, a row without a latin name therefore sorts by its localized
                // name.
                search_order_selection = "CASE WHEN " + columnFirst + " IS NULL THEN " + columnSecond + " ELSE " + columnFirst + " END";
                String mushroomDatTableName = ListModule.getInstance().getConfig().getItemTableName();


                // No selection is given, so every row of the item table is read.
                Cursor speciesCursor = database.query(mushroomDatTableName, search_order_columns,
                        null, null, null, null, search_order_selection);

                // True means no id restriction; only the IDENTIFY list mode check below turns it
                // false.
                boolean showAllOR_EdibleSpeciesInSpeciesListSelection = true;
                if(MenuItemPublisher.getInstance().getMenuItem()!=null && MenuItemPublisher.getInstance().getMenuItem().getItemType()!=null && MenuItemPublisher.getInstance().getMenuItem().getItemType()== MenuItemType.ListMode) {
                    if(MenuItemPublisher.getInstance().getMenuItem() instanceof ItemGroup) {
                        if(((ItemGroup) MenuItemPublisher.getInstance().getMenuItem()).getListMode()==ListMode.IDENTIFY) {
                            showAllOR_EdibleSpeciesInSpeciesListSelection = false;
                        }
                    }
                }

                // A null set means every id is allowed.
                HashSet allowedIds = AppContext.getInstance().getAllowedIds();
                while (speciesCursor.moveToNext()) {
                    int globalId = speciesCursor.getInt(0);

                    String latinName = speciesCursor.getString(1);
                    String localizedName = speciesCursor.getString(2);
                    String packageName = speciesCursor.getString(3);

                    // Hidden packages are skipped below. Allowed and not-allowed packages both
                    // become entries, told apart by this flag.
                    boolean not_in_app_mode = !SupportModule.getInstance().getConfig().getPackageFilter().isAllowed(packageName);

                    if(SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                        continue;
                    }

                    if(SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                        continue;
                    }

                    if(showAllOR_EdibleSpeciesInSpeciesListSelection) {
                        /* Nothing to do */
                    } else {

                        if(allowedIds!=null) {
                            if(!allowedIds.contains(globalId)) {
                                continue;
                            }
                        } else {
                            /* Allow all Ids */
                        }
                    }

                    // A missing localized name, which includes the literal text null in any case
                    // or an empty string, falls back to the latin name.
                    if(localizedName==null || localizedName.toLowerCase().equals("null") || localizedName.equals("")) {
                        localizedName = latinName;
                    }

                    addItem(localizedName, latinName, globalId, not_in_app_mode, type );
                }
                speciesCursor.close();
            } break;
            default: {
                // Types other than 0 come from the configured list provider; without a provider,
                // items stays empty and an error is logged.
                if(ListModule.getInstance().getConfig().getListProvider()!=null) {


                    ArrayList tempList = ListModule.getInstance().getConfig().getListProvider().getItems(type);


                    ArrayList arr = new ArrayList();
                    // Mode 1 keeps entries whose subtitle contains filterValue. Mode 2 keeps
                    // entries whose secondary text is non-null and contains it; the equals,
                    // startsWith and endsWith tests add nothing beyond contains. Any other mode
                    // adds every provider entry.
                    if(filterValue!=null && filterType!=null && filterType==1) {
                        for(int i = 0; i < tempList.size(); i++) {
                            ListEntry listEntry = (ListEntry) tempList.get(i);
                            if(listEntry.getSubtitle().contains(filterValue)||listEntry.getSubtitle().equals(filterValue)) {
                                arr.add(listEntry);
                            }
                        }
                        items.addAll(arr);
                    } else if (filterValue!=null && filterType!=null && filterType==2) {
                        for(int i = 0; i < tempList.size(); i++) {
                            ListEntry listEntry = (ListEntry) tempList.get(i);
                            if (listEntry.getSecondaryText() != null && (listEntry.getSecondaryText().contains(filterValue) || listEntry.getSecondaryText().equals(filterValue) || listEntry.getSecondaryText().startsWith(filterValue) || listEntry.getSecondaryText().endsWith(filterValue))) {
                                arr.add(listEntry);
                            }
                        }
                        items.addAll(arr);
                    } else {

                        items.addAll(tempList);
                    }
                } else {
                    _logger.error("Wanted to show list in ListType: " + type + " But hasnt Handler for that!!!");
                }
            } break;
        }
        _logger.debug("InitItems_WithoutTextSearch() Size: " + items.size());
    }







    /**
     * Refills items for the given type, applying searchText. Type 0 runs an SQL LIKE search over
     * the name columns and skips hidden packages. It restricts entries to the allowed ids whenever
     * that set is not null, regardless of the menu item. Other types take the provider entries,
     * apply the filter fields, then run a case-insensitive title search.
     */
    public void initItems(int type) {

        _logger.debug("InitItems() " + type);
        items.clear();

        String search_order_selection = null;
        String search_order = null;
        String search_order_columns[] = null;
        switch (type) {
            case 0: {
                String mushroomColumnId = "id";
                String mushroomColumnLatinName = ListModule.getInstance().getConfig().getLatinNameColumn();
                String mushroomColumnLocalizedName = SupportModule.getInstance().getLanguageHelper().getChosenNames().getNameColumn();
                String mushroomColumnPackage = "package";

                search_order_columns = new String[] {mushroomColumnId, mushroomColumnLatinName, mushroomColumnLocalizedName, mushroomColumnPackage};
                String columnFirst = mushroomColumnLocalizedName;
                String columnSecond = mushroomColumnLatinName;
                switch (sortMode) {
                    case LATINNAME: {
                        columnFirst = mushroomColumnLatinName;
                        columnSecond = mushroomColumnLocalizedName;
                    } break;
                    case LOCALIZEDNAME: {
                        columnFirst = mushroomColumnLocalizedName;
                        columnSecond = mushroomColumnLatinName;
                    } break;
                    case ORDER: {
                        _logger.warn("SortMode ORDER not supported in MUSHROOMS!!!");
                    } break;
                }
                _logger.info("SORT BY: " + columnFirst + " - " +columnSecond);
                search_order_selection = "CASE WHEN " + columnFirst + " IS NULL THEN " + columnSecond + " ELSE " + columnFirst + " END";

                String[] selectioArgs = null;
                /* Build Searchtext part from multiple args*/
                String buildedSearchText = null;
                String[] defaultSearchColumns = getSearchColumns();
                // Each search column becomes a case-insensitive LIKE with its own %text% argument,
                // joined by OR. With columns A and B and text ab, this gives ( A COLLATE nocase
                // LIKE ? OR B COLLATE nocase LIKE ?  ) with arguments %ab% and %ab%. An empty text
                // yields %% patterns, which match any row with a non-null value in a search
                // column.
                if (searchText != null) {
                    buildedSearchText = "";
                    selectioArgs = new String[defaultSearchColumns.length];
                    int argIndex = 0;
                    for (String collom : defaultSearchColumns) {
                        buildedSearchText += collom + " COLLATE nocase LIKE ? OR ";
                        selectioArgs[argIndex++] = "%" + searchText + "%";
                    }
                    if (defaultSearchColumns.length > 0) {
                        // Cutting three characters removes the trailing OR and its space.
                        buildedSearchText = "( " + buildedSearchText.substring(0, buildedSearchText.length() - 3) + " ) ";
                    }
                }
                search_order = buildedSearchText;

                String table_mushrooms = ListModule.getInstance().getConfig().getItemTableName();
                // The search text goes in as bound arguments rather than being spliced into the
                // SQL; a null selection returns all rows.
                Cursor speciesCursor = database.query(table_mushrooms, search_order_columns,
                        search_order, selectioArgs, null, null, search_order_selection);

                HashSet allowedIds = AppContext.getInstance().getAllowedIds();
                while (speciesCursor.moveToNext()) {
                    int globalId = speciesCursor.getInt(0);

                    String latinName = speciesCursor.getString(1);
                    String localizedName = speciesCursor.getString(2);
                    String packageName = speciesCursor.getString(3);

                    boolean not_in_app_mode = !SupportModule.getInstance().getConfig().getPackageFilter().isAllowed(packageName);


                    if (SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                        continue;
                    }

                    if(SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                        continue;
                    }

                    if(allowedIds!=null) {
                        if(!allowedIds.contains(globalId)) {
                            continue;
                        }
                    } else {
                        /* Allow all Ids */
                    }

                    if(localizedName==null || localizedName.toLowerCase().equals("null") || localizedName.equals("")) {
                        localizedName = latinName;
                    }

                    addItem(localizedName, latinName, globalId, not_in_app_mode, type);
                }
                speciesCursor.close();

            } break;

            default: {
                if(ListModule.getInstance().getConfig().getListProvider()!=null) {
                    ArrayList data = ListModule.getInstance().getConfig().getListProvider().getItems(type);

                    ArrayList buildedlist = new ArrayList();
                    // A non-null filterValue with a mode other than 1 or 2 leaves buildedlist
                    // empty, so items stays empty.
                    if(filterValue!=null && filterType!=null) {
                        if(filterType== 1) {
                            for (int i = 0; i < data.size(); i++) {
                                ListEntry tempItem = (ListEntry)data.get(i);
                                if(tempItem.getSubtitle().contains(filterValue) || tempItem.getSubtitle().equals(filterValue)) {
                                    buildedlist.add(tempItem);
                                }
                            }
                        } else if(filterType== 2) {
                            for (int i = 0; i < data.size(); i++) {
                                ListEntry tempItem = (ListEntry) data.get(i);
                                // Entries with a null secondary text never match mode 2.
                                if (tempItem.getSecondaryText() != null && (tempItem.getSecondaryText().contains(filterValue) || tempItem.getSecondaryText().equals(filterValue))) {
                                    buildedlist.add(tempItem);
                                }
                            }
                        }
                    } else {
                        buildedlist.addAll(data);
                    }

                    // An empty filtered list leaves items empty.
                    if(buildedlist.size() > 0){
                        // The in-memory search is case-insensitive, like the SQL search and
                        // applySort.
                        if(searchText==null){
                            items.addAll(buildedlist);
                        } else {
                            for(int i = 0; i < buildedlist.size();i++) {
                                ListEntry tempItem = (ListEntry) buildedlist.get(i);
                                // Entries with a null title are dropped while searching. The
                                // equals, startsWith and endsWith tests only match cases the
                                // lower-cased contains test already covers.
                                if(tempItem.getTitle() != null
                                        && (tempItem.getTitle().toLowerCase().contains(searchText.toLowerCase())
                                        || tempItem.getTitle().equals(searchText)
                                        || tempItem.getTitle().startsWith(searchText)
                                        || tempItem.getTitle().endsWith(searchText))) {
                                    items.add(tempItem);
                                }
                            }
                        }
                    }
                } else {
                    _logger.error("Wanted to show list in ListType: " + type + " But hasnt Handler for that!!!");
                }
            } break;
        }
        _logger.debug("InitItems() ENDE: " + items.size());
    }

    /**
     * Reads the global_id column and returns the ids of all rows whose package is not hidden, with
     * no allowed-id or app-mode restriction; duplicate values collapse in the set.
     */
    public HashSet getSpeciesSelectionIds() {
        _logger.debug("GetSpecies_ForSpeciesListSelection()");

        HashSet ids = new HashSet();

        String species_columns[] = {"global_id", "package"};
        String table_species = ListModule.getInstance().getConfig().getItemTableName();

        Cursor speciesCursor = database.query(table_species, species_columns,
                null, null, null, null, null);

        while (speciesCursor.moveToNext()) {
            int globalId = speciesCursor.getInt(0);
            String packageName = speciesCursor.getString(1);

            if(SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                continue;
            }

            if(SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                continue;
            }

            ids.add(globalId);

        }
        speciesCursor.close();

        return ids;
    }

    /**
     * Returns the id column values of rows whose package is neither hidden nor rejected by the
     * package filter. These are the rows for which addItem receives not_in_app_mode false.
     */
    public HashSet getSpeciesIdsInAppMode() {
        _logger.debug("GetSpeciesIds_InThisAppMode()");

        HashSet ids = new HashSet();

        String species_columns[] = {"id", "package"};
        String table_species = ListModule.getInstance().getConfig().getItemTableName();

        Cursor speciesCursor = database.query(table_species, species_columns,
                null, null, null, null, null);

        while (speciesCursor.moveToNext()) {
            int globalId = speciesCursor.getInt(0);

            String packageName = speciesCursor.getString(1);

            if(SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) {
                continue;
            }

            if(SupportModule.getInstance().getConfig().getPackageFilter().isAllowed(packageName)) {
                ids.add(globalId);

            }
        }
        speciesCursor.close();

        return ids;
    }


    /**
     * Builds the column list for the SQL text search. The additional search column, when
     * configured, goes first, followed by the distinct name and alternative name columns of all
     * supported languages. The HashSet removes columns shared by several languages and has no
     * fixed order, which does not change an OR of LIKE tests. The array is one slot longer than
     * the distinct column count, leaving room for the additional column.
     */
    private static String[] getSearchColumns() {
        HashSet hashSet = new HashSet();
        for (AppHost host : (HashSet<AppHost>) SupportModule.getInstance().getLanguageHelper().getSupportedLanguages()) {
            if(host.getNameColumn()!=null) {
                hashSet.add(host.getNameColumn());
            }
            if(host.getAltNameColumn()!=null) {
                hashSet.add(host.getAltNameColumn());
            }
        }


        int count = hashSet.size();
        int i = 0;
        String collums_arrl[] = new String[count + 1];

        if(ListModule.getInstance().getConfig().hasAdditionalTextSearch()) {
            collums_arrl[i] = ListModule.getInstance().getConfig().getAdditionalTextSearchColumnName();
            i++;
        }

        Iterator it  = hashSet.iterator();
        while(it.hasNext()) {
            Object next = it.next();
            collums_arrl[i] = (String) next;
            i++;
        }

        return collums_arrl;
    }

    /**
     * Stores the database and at once loads type 0 with the current sort mode and search text, so
     * it must run before any getMainList call; calling it again replaces the connection and
     * reloads.
     */
    public void setDatabase(SQLiteDatabase database) {
        this.database = database;
        initItems(0);
    }

    /**
     * Static so applySort can read it; takes effect on the next load or applySort call without
     * reloading.
     */
    public static void setFilterValue(String filterValue) {
        MainListModel.filterValue = filterValue;
    }

    public static void setFilterType(Integer filterType) {
        MainListModel.filterType = filterType;
    }
}
