/*
 * Runs the filter search over a SQLCipher database. init stores the database and builds the filter
 * tree, and the constructor subscribes listeners to the state singletons. runSearch combines the
 * click or manual id selection, the search text, package visibility and slider ranges into one id
 * set and publishes it through SelectedIdsState. filterByRange and removeSliderFilter maintain the
 * slider map that runSearch intersects with, and initList caches every visible id. Every query
 * method reads _db, so init must have run first.
 */
package org.zenlarix.nm_filter.helper;

import android.database.Cursor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_filter.FilterModule;
import org.zenlarix.nm_filter.clickfilter.ClickfilterSelectionState;
import org.zenlarix.nm_filter.objects.FilterReader;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterItem;
import org.zenlarix.nm_filter.objects.filterdrawer.FilterTreeNode;
import org.zenlarix.nm_filter.state.CurrentEntryState;
import org.zenlarix.nm_filter.state.FilterEnabledState;
import org.zenlarix.nm_filter.state.ManualSelectionState;
import org.zenlarix.nm_filter.state.SelectedIdsState;
import org.zenlarix.nm_filter.state.TextSearchState;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.menu.publish.LanguageModePublisher;

public class NMFilter_DataProvider
{
    private static Logger _logger = LogManager.getLogger(NMFilter_DataProvider.class);

    private static NMFilter_DataProvider ourInstance;

    /**
     * The instance is created on the first call, so the constructor's subscriptions happen once;
     * the method is not synchronized.
     */
    public static NMFilter_DataProvider getInstance()
    {
        if (ourInstance == null) {
            ourInstance = new NMFilter_DataProvider();
        }

        return ourInstance;
    }


    /**
     * Root of the filter tree; null until init runs.
     */
    private FilterItem _root;
    /**
     * Set by init; every query method dereferences it.
     */
    private SQLiteDatabase _db;

    public FilterItem getRoot()
    {
        return _root;
    }

    /**
     * Calls register on every node below the root, depth first. The root itself is skipped, and a
     * null root (before init) does nothing.
     */
    public void refreshTree()
    {
        refreshNode(getInstance().getRoot());
    }

    private void refreshNode(final FilterItem root)
    {
        if (root != null) {
            for (FilterItem currNode : (ArrayList<FilterItem>) root.getChildren()) {
                currNode.register();
                refreshNode(currNode);
            }
        }
    }

    /**
     * Selects which id selection buildIdCondition reads: NONE means no id restriction, CLICKFILTER
     * uses ClickfilterSelectionState and MANUAL uses ManualSelectionState.
     */
    enum SetFilterSource
    {
        NONE,
        CLICKFILTER,
        MANUAL;
    }

    /**
     * Read by runSearch, where null means no text search; when it is null and the source is NONE,
     * runSearch publishes an unrestricted empty result without querying.
     */
    String _searchText;
    SetFilterSource _filterSource = SetFilterSource.NONE;

    // React on menu change
    Runnable _menuListener = new DataProviderRefreshRunnable(this);

    // React on clickfilter changes
    Runnable _clickfilterListener = new ClickFilterSourceRunnable(this);

    // React on manual selection changes
    Runnable _manualListener = new ManualFilterSourceRunnable(this);

    // React on search term changes
    Runnable _textListener = new SearchTextRunnable(this);

    // React on changes in enabled/disabled state
    Runnable _enabledListener = new DataProviderReloadRunnable(this);

    // React on changes of the current entry
    Runnable _entryListener = new DataProviderUpdateRunnable(this);

    /**
     * Subscribes one listener per state singleton; the SelectedIdsState call only fetches the
     * instance and does not subscribe.
     */
    private NMFilter_DataProvider()
    {
        FilterEnabledState.getInstance().subscribe(_enabledListener);
        TextSearchState.getInstance().subscribe(_textListener);
        ManualSelectionState.getInstance().subscribe(_manualListener);
        ClickfilterSelectionState.getInstance().subscribe(_clickfilterListener);

        SelectedIdsState.getInstance();

        LanguageModePublisher.getInstance().subscribe(_menuListener);
        CurrentEntryState.getInstance().subscribe(_entryListener);
    }

    /**
     * Returns null for NONE, so no id clause is added; otherwise it lists the selected ids in set
     * iteration order. Example: ids {3, 7} build "3 ,7 ,", and cutting the last two characters
     * gives " id IN ( 3 ,7 ) ", while an empty set gives " id IN ( 0 ) ".
     */
    private String buildIdCondition()
    {
        String dbCondition = null;

        HashSet activeIds = new HashSet();

        switch (_filterSource) {
            case NONE:
                activeIds = null;
                break;
            case CLICKFILTER:
                activeIds = ClickfilterSelectionState.getInstance().getSelected();
                _logger.info("HasClickfilter: " + activeIds.size());
                break;
            case MANUAL:
                activeIds = ManualSelectionState.getInstance().getSelected();
                _logger.info("HasManual: " + activeIds.size());
                break;
        }

        if (activeIds != null) {

            StringBuilder buff = new StringBuilder();
            Iterator iter = activeIds.iterator();
            while (iter.hasNext()) {
                // Selected sets must hold Integer values, or this cast throws.
                Integer currInt = (Integer) iter.next();
                buff.append(currInt);
                buff.append(" ,");
            }

            if (buff.length() > 0) {
                String cmd = buff.toString();
                cmd = cmd.substring(0, cmd.length() - 2);
                dbCondition = " id" + " IN ( " + cmd + " ) ";
            } else {
                dbCondition = " id" + " IN ( 0 ) ";
            }

            _logger.trace("DB_COND_A = " + dbCondition);
        } else {
            _logger.info("No active lick filter entries");
        }

        return dbCondition;
    }

    // -------------------------------------------------------------------------------
    //                             Here the action really starts!
    // -------------------------------------------------------------------------------

    final void runSearch()
    {
        // With no source and no text, an empty unrestricted set is published without a query.
        // Otherwise the item table is queried, rows are filtered in memory, and the result is
        // published as restricted.
        SelectedIdsState stateKeeper = SelectedIdsState.getInstance();
        _logger.info("Starting DB Search");

        if ((_filterSource == SetFilterSource.NONE) && (_searchText == null)) {
            stateKeeper.update(new HashSet(), false);
        } else {

            if (_searchText == null) {
                _logger.info("No active text search");
            } else {
                _logger.info("Text search " + _searchText);
            }

            // Defaults
            boolean withClickfilters = false;
            String dbQueryCondition = "";
            String dbCond_B = null;

            //
            // CLICKFILTER - ID selection conditions
            //
            withClickfilters = false;
            String dbCond_A = null;
            // The config is prepared before getSearchColumns and getItemTableName are read below.
            FilterModule.getInstance().getConfig().prepare();

            // While filtering is disabled no id clause is built, so the click and manual
            // selections are ignored.
            if (FilterEnabledState.getInstance().isEnabled()) {
                dbCond_A = buildIdCondition();
            }

            if (dbCond_A != null) {
                // The clause is wrapped in parentheses so it can be joined to another condition
                // with AND.
                dbCond_A = "( " + dbCond_A + " )";
            }

            if ((withClickfilters) && (dbCond_A != null)) {
                dbQueryCondition = dbCond_B + " AND " + dbCond_A;
            } else if ((!withClickfilters) && (dbCond_A != null)) {
                dbQueryCondition = dbCond_A;
            }

            if ((withClickfilters) && (dbCond_A == null)) {
                dbQueryCondition = null;
            }

            _logger.debug("" + dbCond_B);
            _logger.debug("" + dbCond_A);
            _logger.debug("" + dbQueryCondition);

            HashSet tmpResult = new HashSet();

            // The search columns must list at least four entries, in the order id, names, package
            // and Latin names, because the cursor below reads indexes 0 to 3 by position.
            String cols[] = FilterModule.getInstance().getConfig().getSearchColumns();

            // Names
            _logger.info("CurrLangForContent: " + SupportModule.getInstance().getLanguageHelper().getChosenContent());

            for (String currCol : cols) {
                _logger.warn("SearchFor Columns: " + currCol);
            }

            // DB
            String tableName = FilterModule.getInstance().getConfig().getItemTableName();
            Cursor c = _db.query(tableName, cols, dbQueryCondition, null, null, null, null);

            _logger.info("FilterDB: TextSearch: " + _searchText + " - RES: " + c.getCount() );

            int id;
            String packageName;
            String tmpNames;
            String latinNames;

            while (c.moveToNext()) {
                id = c.getInt(0);
                tmpNames = c.getString(1);
                packageName = c.getString(2);
                latinNames = c.getString(3);
                // Null names become empty strings so the lowercase comparison below needs no null
                // checks.
                if (tmpNames == null) {
                    tmpNames = "";
                }
                if (latinNames == null) {
                    latinNames = "";
                }

                // The text match is a case-insensitive substring test on either name column; for
                // example, "ros" matches the name "Rose".
                if (_searchText != null) {
                    boolean isMatching = false;
                    if (tmpNames.toLowerCase().contains(_searchText.toLowerCase())) isMatching = true;
                    if (latinNames.toLowerCase().contains(_searchText.toLowerCase())) isMatching = true;

                    if (!isMatching) continue;
                }

                // Items from hidden or locked packages are dropped whatever the text match says.
                if (SupportModule.getInstance().getConfig().getPackageFilter().isHidden(packageName)) continue;
                if (SupportModule.getInstance().getConfig().getPackageFilter().isPackageLocked(packageName)) continue;

                tmpResult.add(id);
            }

            c.close();

            // -----------------------------------------------------------------------
            // Apply range filter too
            // -----------------------------------------------------------------------
            HashSet finalResult = new HashSet();

            // getSliderLimitIds is the union of all slider selections and only gates this step;
            // each id must appear in the selected ids of every slider item. Example: slider A
            // holds {1,2,3}, B holds {2,3,4} and the search found {2,5}, so 2 is kept and 5 is
            // dropped.
            HashSet selected = getSliderLimitIds();
            if ((selected != null) && (sliderSelections != null)) {
                _logger.info("SliderLimit Sel IDs " + sliderSelections.size());
                _logger.info("SliderLimit Lim IDs " + selected.size());
                _logger.info("SliderLimit Res IDs " + tmpResult.size());

                for (Object aTmpResult : tmpResult) {
                    id = (Integer) aTmpResult;
                    boolean isSelected = true;
                    for (Integer sliderId : sliderSelections.keySet()) {
                        FilterItem tmpItem = sliderSelections.get(sliderId);
                        if (!tmpItem.getSelectedIds().contains(id)) {
                            isSelected = false;
                            break;
                        }
                    }

                    if (isSelected) {
                        finalResult.add(id);
                    }
                }
            } else {
                // Without slider selections the search result passes through unchanged.
                finalResult.addAll(tmpResult);
            }

            // -----------------------------------------------------------------------
            _logger.info("DoDbSearch - ENDE " + tmpResult.size() + " - After range filter: " + finalResult.size());
            // Passing true here, against false on the no-filter path, lets isRestricted tell the
            // two cases apart even when the set is empty.
            stateKeeper.update(finalResult, true);
        }
    }

    /**
     * Cache of every visible id; null until initList fills it.
     */
    HashSet<Integer> allIds = null;

    /**
     * Reads the ID and package of every item row and keeps those whose package is neither hidden
     * nor locked; each call rebuilds the cache from scratch.
     */
    public void initList()
    {
        _logger.debug("InitList()");

        allIds = new HashSet<Integer>();
        String cols[] = {"ID",
                "package"};

        // DB
        String tableName = FilterModule.getInstance().getConfig().getItemTableName();
        Cursor c = _db.query(tableName, cols, null, null, null, null, null);

        int id;
        String pkg;
        while (c.moveToNext()) {
            id = c.getInt(0);
            pkg = c.getString(1);
            if (SupportModule.getInstance().getConfig().getPackageFilter().isHidden(pkg)) continue;
            if (SupportModule.getInstance().getConfig().getPackageFilter().isPackageLocked(pkg)) continue;

            allIds.add(id);
        }

        c.close();

        _logger.debug("InitList() ENDE: " + allIds.size());
    }

    public HashSet getAllIds()
    {
        // The cache is filled on first use; later calls return the same set until initList runs
        // again.
        if (allIds == null) {
            initList();
        }
        return allIds;
    }

    /**
     * Loads the title and subtitle of one filter node from the filter-table rows with its id,
     * ordered by orderid. Only the first row is used, and extra rows are logged as a warning. The
     * filter columns need at least nine entries, because indexes 7 and 8 are read.
     */
    public void readFilterEntries(FilterTreeNode filterItem)
    {
        try {
            String name = FilterModule.getInstance().getConfig().getFilterTableName();
            String[] fromCol = FilterModule.getInstance().getConfig().getFilterColumns();

            // The read runs inside a transaction. On an exception, endTransaction is called
            // without setTransactionSuccessful, so the transaction is rolled back.
            _db.beginTransaction();

            String where = "id = ?";
            String[] whereArgs = {"" + filterItem.GetId()};
            Cursor c = _db.query(name, fromCol, where, whereArgs, null, null, "orderid");

            int i = 0;
            while (c.moveToNext()) {
                if (i == 0) {
                    String entryname = c.getString(7);
                    String listname = c.getString(8);
                    filterItem.setTitle(entryname);
                    filterItem.setSubtitle(listname);
                }
                i++;
            }

            if (i > 1) {
                _logger.warn("There are more than 1 FIlterEntry for ID: " + filterItem);
            }

            if (!c.isClosed()) {
                c.close();
            }

            _db.setTransactionSuccessful();
            _db.endTransaction();

        } catch (Exception e) {
            String error = e.toString();
            // Strips the exception class name from the message so only its text is logged.
            if (error.contains("android.database.sqlite.SQLiteException")) {
                error = error.replace("android.database.sqlite.SQLiteException", "");
            }
            _logger.error("ReadFilter " + error);

            _db.endTransaction();
        }
    }

    /** Reads the filter tree again, e.g. in a new language. */
    public void reloadData()
    {
        // Does nothing before the first init, because the database is only known from then on.
        if (_db != null) {
            init(_db);
        }
    }

    /** The ids chosen in the click filter (tree, visual filter or my lists). */
    public HashSet getSelectedFilters()
    {
        return ClickfilterSelectionState.getInstance().getSelected();
    }

    /**
     * The config language is set from the chosen content locale before FilterReader reads the
     * filters; _db is stored last.
     */
    public void init(SQLiteDatabase db)
    {
        FilterModule.getInstance().getConfig().setLanguage(
                SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage());

        FilterReader filterReader = new FilterReader(db);
        FilterTreeNode rootTmp = new FilterTreeNode(filterReader.getFilters());
        _root = rootTmp;

        _db = db;
    }

    /**
     * Last intersection built by computeRangeResult when two or more sliders are set.
     */
    private HashSet _rangeResult;
    /**
     * Slider items keyed by id, each carrying its own selected ids; this is null whenever no
     * slider is active, and removeSliderFilter never leaves it empty.
     */
    private HashMap<Integer, FilterItem> sliderSelections;

    public void removeSliderFilter(FilterItem currItem)
    {
        if (sliderSelections != null) {
            sliderSelections.remove(currItem.GetId());
            // Resetting to null when the last slider goes makes runSearch skip the range step.
            if (sliderSelections.size() == 0) {
                sliderSelections = null;
            }
        }
    }

    public void clearSliderFilters()
    {
        sliderSelections = null;
    }

    public HashSet filterByRange(final FilterItem currItem,
                                 final Integer fromValue,
                                 final Integer toValue)
    {
        // Builds an inclusive range test on the key column; for example, key h with 10 and 20
        // gives "h >= 10 AND h <= 20". With a second key column, a value in range in either column
        // matches.
        String column = currItem.getKeyColumn();
        String column2 = currItem.getKeyColumn();
        String conditionSQL = column + " >= " + fromValue + " AND " + column2 + " <= " + toValue;

        if (currItem.isDoubleKey()) {
            column2 = currItem.getKeyColumn2();
            conditionSQL = "((" + column + " >= " + fromValue + " AND " + column + " <= " + toValue + ")";
            conditionSQL = conditionSQL + " OR " + "(" + column2 + " >= " + fromValue + " AND " + column2 + " <= " + toValue + "))";
        }

        HashSet result = queryIds(conditionSQL);

        // The item joins sliderSelections only if the range matched at least one id; a later call
        // for the same id replaces the earlier entry.
        if ((result != null) && (result.size() > 0)) {
            if (sliderSelections == null) {
                sliderSelections = new HashMap();
            }
            sliderSelections.put(currItem.GetId(), currItem);
        }

        return result;
    }

    /**
     * Union of the selected ids of all slider items, or null when none is set.
     */
    public HashSet getSliderLimitIds()
    {
        HashSet res = null;
        if (sliderSelections != null) {
            for (Integer key : sliderSelections.keySet()) {
                FilterItem tmpItem = sliderSelections.get(key);
                if (res == null) {
                    res = new HashSet();
                }
                res.addAll(tmpItem.getSelectedIds());
            }
        }

        return res;
    }

    /**
     * Debug helper producing output like "1, 2, " with a trailing separator, or "LIST_NULL" for
     * null.
     */
    public String toIdString(final HashSet hashSet)
    {
        String res = "";
        if (hashSet == null) {
            res = "LIST_NULL";
        } else {
            Iterator iter = hashSet.iterator();
            while (iter.hasNext()) {
                Integer tmpInt = (Integer) iter.next();
                res += tmpInt + ", ";
            }
        }
        return res;
    }

    /**
     * With two or more sliders, returns the ids found in every slider's selection, also stored in
     * _rangeResult. With one slider, returns a new set holding its ids; with none, returns null.
     * Example: {1,2} and {2,3} give {2}.
     */
    public HashSet computeRangeResult()
    {
        HashSet res = null;

        if (sliderSelections != null) {
            if (sliderSelections.size() > 1) {
                _rangeResult = new HashSet();
                for (Integer key : sliderSelections.keySet()) {
                    FilterItem currItem = sliderSelections.get(key);
                    HashSet<Integer> ids = (HashSet<Integer>) currItem.getSelectedIds();
                    for (Integer currId : ids) {
                        // Keep only ids contained in every slider selection
                        boolean inAll = true;
                        for (Integer checkKey : sliderSelections.keySet()) {
                            FilterItem chkItem = sliderSelections.get(checkKey);
                            if (!chkItem.getSelectedIds().contains(currId)) {
                                inAll = false;
                                break;
                            }
                        }
                        if (inAll) {
                            _rangeResult.add(currId);
                        }
                    }
                }
                _logger.debug("RES: " + toIdString(_rangeResult));
                return _rangeResult;
            } else {
                res = new HashSet();
                for (Integer key : sliderSelections.keySet()) {
                    FilterItem currItem = sliderSelections.get(key);
                    res.addAll(currItem.getSelectedIds());
                }
            }
        }
        _logger.trace("Res: " + toIdString(res));
        return res;
    }

    /**
     * Runs the condition against the item table and collects the first search column as ids. On
     * any exception the error is logged and the ids read so far are returned, never null.
     */
    protected HashSet queryIds(String conditionSQL)
    {
        _logger.trace("DoRangeSearch = " + conditionSQL);
        HashSet result = new HashSet();
        try {
            String tableName = FilterModule.getInstance().getConfig().getItemTableName();
            Cursor c = _db.query(tableName, FilterModule.getInstance().getConfig().getSearchColumns(), conditionSQL, null, null, null, null);
            if (c.moveToFirst()) {
                do {
                    int dbId;
                    dbId = c.getInt(0);

                    result.add(dbId);
                } while (c.moveToNext());
            }

            if (!c.isClosed()) {
                c.close();
            }
        } catch (Exception e) {
            _logger.error(e.toString());
        }
        _logger.debug("DoRangeSearch resulted in items count " + result.size());
        return result;
    }
}
