/*
 * Reads item rows, names, id mappings, thumbnails, app settings and image or audio object lists
 * from the encrypted database opened by BaseDatabase, with table and column names supplied by
 * subclasses. Item ids are kept only when the support module's package filter allows their filter
 * value, which loadAvailableIds checks. Image and audio lookups map each binary object key to an
 * item id and group keys by id. Single-source results are cached in imageCache or audioCache, and
 * both caches are tied to the app mode they were built for, so a mode change discards them. Most
 * query methods catch every exception and return a default instead.
 */
package org.zenlarix.nm_settings.items;

import android.content.Context;
import android.database.Cursor;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Set;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_settings.SettingsHolder;
import org.zenlarix.nm_settings.enums.BinaryObjectTableSource;
import org.zenlarix.nm_support.app.AppMode;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.helper_classes.KeyValuePair;

public abstract class ItemsDatabase extends BaseDatabase {

    private static Logger _logger = LogManager.getLogger(ItemsDatabase.class);

    /**
     * App mode the caches belong to; null means the caches must be rebuilt on the next
     * getAllBinaryItemsById call.
     */
    private AppMode appMode = null;
    /**
     * Maps an item id (Integer) to a list of KeyValuePair(id string, image object key);
     * getAllBinaryItemsById fills it as a whole and getBinaryItems fills it one id at a time.
     */
    private HashMap imageCache = new HashMap();
    private HashMap audioCache = new HashMap();
    /**
     * Id strings allowed by the package filter, reused by getAllBinaryItemsById until the app mode
     * changes or the list is empty.
     */
    private ArrayList availableIds = new ArrayList();

    /**
     * Reads the columns by position, column 0 as the id and column 1 as the filter value, and
     * returns the ids as strings in table order. If the database can't be opened, getDatabase
     * returns null, the resulting exception is caught and the list comes back empty or partial.
     */
    public ArrayList loadAvailableIds(){
        ArrayList ids = new ArrayList();

        String[] idColumns = getColumns();
        Cursor idCursor = null;
        try {

            idCursor = getDatabase().query(getTableName(), idColumns, null, null, null, null, null);

            while (idCursor.moveToNext()) {

                String id = idCursor.getString(0);
                String filter = idCursor.getString(1);

                if (SupportModule.getInstance().getConfig().getPackageFilter().isAllowed(filter)) {
                    ids.add(id);
                }
            }

            idCursor.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (idCursor != null) {
                idCursor.close();
            }
        }

        return ids;
    }

    /**
     * Joins the columns with commas, so {"id","package"} becomes "id,package", and matches the
     * first column against id as a bound argument. Only the first matching row is checked; no row
     * or any error gives false.
     */
    public boolean isEnabled(int id){

        String[] idColumns = getColumns();
        Cursor cursor = null;
        try {
            String columnsStr = "";
            for(String c : idColumns)
                columnsStr += c + ",";
            if(columnsStr.endsWith(","))
                columnsStr = columnsStr.substring(0, columnsStr.length()-1);
            String selectStatement = "SELECT " + columnsStr + " FROM " + getTableName() + " WHERE " + idColumns[0] + " = ?";
            String[] params = new String[]{""+id};
            cursor = getDatabase().rawQuery(selectStatement, params);

            while (cursor.moveToNext()) {
                String filter = cursor.getString(1);
                cursor.close();
                return SupportModule.getInstance().getConfig().getPackageFilter().isAllowed(filter);
            }

            cursor.close();
        } catch (Exception e1) {
            e1.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return false;
    }

    /**
     * Prefers the name column of the chosen content language (column 2) and falls back to
     * name_latin. Only the first row with this global_id is read, and the result is null when both
     * names are null or empty there, or on error.
     */
    public String getName(int id) {
        String[] idColumns = {"global_id", "name_latin", SupportModule.getInstance().getLanguageHelper().getChosenContent().getNameColumn()};
        String result = null;
        try {
            Cursor cursor = getDatabase().query(getTableName(), idColumns, "global_id = " + id, null, null, null, null);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(2) && !cursor.getString(2).equals("")) {
                    result = cursor.getString(2);
                    cursor.close();
                    return result;
                } else if (!cursor.isNull(1) && !cursor.getString(1).equals("")) {
                    result = cursor.getString(1);
                    cursor.close();
                    return result;
                } else {
                    cursor.close();
                }
            }
            cursor.close();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return result;
    }

    /**
     * Falls back to the given value when no row matches, so globalId 42 with no row returns 42;
     * the result looks the same whether or not a row was found.
     */
    public Integer getIdByGlobalId(int globalId) {
        String[] idColumns = {"id"};
        Integer id = globalId;
        try {
            Cursor cursor = getDatabase().query(getTableName(), idColumns, "global_id = " + globalId, null, null, null, null);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0) && !cursor.getString(0).equals("")) {
                    id = cursor.getInt(0);
                    cursor.close();
                    return id;
                } else {
                    cursor.close();
                }
            }
            cursor.close();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return id;
    }

    /**
     * Unlike the global-id lookups, an unmatched name gives null; the name is passed as a bound
     * argument.
     */
    public Integer getIdByName(String name) {
        String[] idColumns = {"id"};
        Integer id = null;
        try {
            Cursor cursor = getDatabase().query(getTableName(), idColumns, "name_latin = ?", new String[]{name}, null, null, null);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0) && !cursor.getString(0).equals("")) {
                    id = cursor.getInt(0);
                    cursor.close();
                    return id;
                } else {
                    cursor.close();
                }
            }
            cursor.close();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return id;
    }

    /**
     * Works like getIdByGlobalId in reverse: id 42 with no row returns 42.
     */
    public Integer getGlobalIdById(int id) {
        String[] idColumns = {"global_id"};
        Integer globalId = id;
        try {
            Cursor cursor = getDatabase().query(getTableName(), idColumns, "id = " + id, null, null, null, null);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(0) && !cursor.getString(0).equals("")) {
                    globalId = cursor.getInt(0);
                    cursor.close();
                    return globalId;
                } else {
                    cursor.close();
                }
            }
            cursor.close();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return globalId;
    }

    /**
     * Null when no row matches or when its name_latin is null or empty.
     */
    public String getLatinNameByGlobalId(int globalId) {
        String[] idColumns = {"global_id", "name_latin"};
        String result = null;
        try {
            Cursor cursor = getDatabase().query(getTableName(), idColumns, "global_id = " + globalId, null, null, null, null);
            while (cursor.moveToNext()) {
                if (!cursor.isNull(1) && !cursor.getString(1).equals("")) {
                    result = cursor.getString(1);
                    cursor.close();
                    return result;
                } else {
                    cursor.close();
                }
            }
            cursor.close();
        } catch (Exception e3) {
            e3.printStackTrace();
        }
        return result;
    }

    /**
     * Keeps its own copy of version, read by getDatabaseVersion; it holds the same value that is
     * passed to the base constructor.
     */
    protected ItemsDatabase(Context context, String databaseName, int version) {
        super(context, databaseName, version);
        this.version = version;
    }

    private int version;

    /**
     * Returns a map from item id to a list of KeyValuePair(id string, object key) for the given
     * BinaryObjectTableSource values. A list holding only Images or only Audio is served from and
     * written to the matching cache, while a list with both always queries and is not cached.
     */
    public HashMap getAllBinaryItemsById(ArrayList objectTableSources) {

        AppMode currentAppMode = SettingsHolder.getInstance().getSettings().getAppMode();

        boolean appModeChanged = false;
        // The mode is read from global settings here, whereas getBinaryItems takes it from its
        // caller; a new mode empties both caches and forces availableIds to reload below.
        if(this.appMode == null || !this.appMode.equals(currentAppMode)) {
           appModeChanged = true;
            this.appMode = currentAppMode;
            imageCache = new HashMap();
            audioCache = new HashMap();
        }

        if(!appModeChanged){
            if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Images)) {
                // An empty cache counts as a miss, so a source with no allowed objects is queried
                // again on every call.
                if(imageCache != null && imageCache.keySet().size()>0) {
                    _logger.trace("GetAllBinaryItems_ById PHOTO FROM CACHE " + imageCache.keySet().size() + " - " + imageCache.entrySet().size());
                    return imageCache;
                }
            }else if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Audio)) {
                if(audioCache != null && audioCache.keySet().size()>0) {
                    _logger.trace("GetAllBinaryItems_ById SOUND FROM CACHE " + audioCache.keySet().size() + " - " + audioCache.entrySet().size());
                    return audioCache;
                }
            }
        }
        HashMap returnList = new HashMap();

        String[] imageAudioColumns = {"resolution", "object_table", "object_id", "hash", "size_in_bytes"};
        Cursor cursor = null;
        try {

            // A reload also happens whenever the stored list is empty, for example after a filter
            // that allowed nothing.
            if(appModeChanged || this.availableIds == null || this.availableIds.size()<=0){
                this.availableIds = loadAvailableIds();
            }

            ArrayList availableIds = this.availableIds;

            if (objectTableSources.contains(BinaryObjectTableSource.Images)) {
                HashMap result = new HashMap();
                String[] imageColumns = getImageColumns();
                // rows whose optional "package" column is empty or contains "2" are skipped
                boolean processPackageColumn = false;
                int packageColumnIndex = 0;
                for (String c : imageColumns) {
                    if (c.equals("package")) {
                        processPackageColumn = true;
                        break;
                    }
                    packageColumnIndex++;
                }
                String selection = "not_for_quiz = 0";
                // Image columns are read by position: column 0 is the object key and column 1 is
                // the item id. Keys are map keys, so if two rows share a key only the last row's
                // id survives.
                cursor = getDatabase().query(getImagesTable(), imageColumns, selection, null, null, null, null);
                while (cursor.moveToNext()) {
                    if(processPackageColumn && (cursor.isNull(packageColumnIndex) || cursor.getString(packageColumnIndex).contains("2")))
                        continue;
                    result.put(cursor.getString(0), cursor.getString(1));
                }
                cursor.close();
                // Iteration follows HashMap order, so objects in one id's list are not in table
                // order. Rows (a,7), (b,7) and (c,9) with availableIds ["7"] give {7:
                // [(7,a),(7,b)]} in some order, and c is dropped. Ids are compared as text, so
                // "07" does not match "7".
                for (String object : (Set<String>) result.keySet()) {
                    if (availableIds.contains(result.get(object))) {
                        try {
                            // An id string that isn't an integer is skipped silently here; in the
                            // audio loop below the same failure leaves through the outer catch and
                            // returns what was built so far.
                            Integer id = Integer.parseInt((String) result.get(object));
                            if (returnList.containsKey(id)) {
                                ArrayList objList = (ArrayList) returnList.get(id);
                                objList.add(new KeyValuePair(""+id, object));
                                returnList.remove(id);
                                returnList.put(id, objList);
                            } else {
                                ArrayList objList = new ArrayList();
                                objList.add(new KeyValuePair(""+id, object));
                                returnList.put(id, objList);
                            }
                        } catch (Exception e2) {
                        }
                    }
                }
            }

            if (objectTableSources.contains(BinaryObjectTableSource.Audio)) {
                HashMap result = new HashMap();
                String[] audioColumns = getAudioColumns();
                String audioTable = getAudioTable();

                // Audio is optional: a subclass that returns null for getAudioColumns or
                // getAudioTable gets no audio entries and no error.
                if(audioColumns != null && audioTable != null) {
                    cursor = getDatabase().query(audioTable, audioColumns, null, null, null, null, null);
                    while (cursor.moveToNext()) {
                        result.put(cursor.getString(0), cursor.getString(1));
                    }
                    cursor.close();
                }

                for (String object : (Set<String>) result.keySet()) {
                    if (availableIds.contains(result.get(object))){
                        Integer id = Integer.parseInt((String) result.get(object));
                        if (returnList.containsKey(id)){
                            ArrayList objList = (ArrayList) returnList.get(id);
                            objList.add(new KeyValuePair(""+id, object));
                            returnList.remove(id);
                            returnList.put(id, objList);
                        } else {
                            ArrayList objList = new ArrayList();
                            objList.add(new KeyValuePair(""+id, object));
                            returnList.put(id, objList);
                        }
                    }
                }
            }


            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        _logger.trace("GetAllBinaryItems_ById " + returnList.keySet().size());

        // Even an empty map is stored, but the size check above means it is never served from the
        // cache.
        if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Images)) {
            imageCache = returnList;
            _logger.trace("Set Cached Binary Photo Items: " + imageCache.keySet().size());
        }else if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Audio)) {
            audioCache = returnList;
            _logger.trace("Set Cached Binary Audio Items: " + audioCache.keySet().size());
        }

        return returnList;
    }


    /**
     * Returns image and/or audio entries for one item. Each KeyValuePair holds the item id string
     * and the object key. Only a single source's list is cached, per id under that source.
     */
    public ArrayList getBinaryItems(int id, ArrayList objectTableSources, AppMode currentAppMode) {

        boolean appModeChanged = false;
        // A new mode is left for getAllBinaryItemsById to take: it reloads the id list and both
        // caches for it. Until then no cache is read here.
        if(this.appMode == null || !this.appMode.equals(currentAppMode)) {
            appModeChanged = true;
            this.appMode = null;
        }

        // A request for both sources is never answered from a single source's cache.
        if(!appModeChanged){
            if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Images)) {
                if(imageCache != null && imageCache.containsKey(id))
                    return (ArrayList) imageCache.get(id);
            }
            if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Audio)) {
                if(audioCache != null && audioCache.containsKey(id))
                    return (ArrayList) audioCache.get(id);
            }
        }

        ArrayList returnList = new ArrayList();

        String[] imageAudioColumns = {"resolution", "object_table", "object_id", "hash", "size_in_bytes"};
        Cursor cursor = null;
        try {
            // Unlike in getAllBinaryItemsById, the allowed ids are reloaded from the table on
            // every uncached call instead of being taken from availableIds.
            ArrayList availableIds = loadAvailableIds();

            if (objectTableSources.contains(BinaryObjectTableSource.Images)) {
                HashMap result = new HashMap();
                String[] imageColumns = getImageColumns();
                // rows whose optional "package" column is empty or contains "2" are skipped
                boolean processPackageColumn = false;
                int packageColumnIndex = 0;
                for (String c : imageColumns) {
                    if (c.equals("package")) {
                        processPackageColumn = true;
                        break;
                    }
                    packageColumnIndex++;
                }
                // The int id is concatenated into the SQL, which limits images to the one item;
                // the same package check as in getAllBinaryItemsById applies.
                String selection = "not_for_quiz = 0 AND " + getIdColumn() + " = " + id;
                cursor = getDatabase().query(getImagesTable(), imageColumns, selection, null, null, null, null);
                while (cursor.moveToNext()) {
                    if(processPackageColumn && (cursor.isNull(packageColumnIndex) || cursor.getString(packageColumnIndex).contains("2")))
                        continue;
                    result.put(cursor.getString(0), cursor.getString(1));
                }
                cursor.close();
                for (String object : (Set<String>) result.keySet()) {
                    if (availableIds.contains(result.get(object))) {
                        // The pair's key is the row's id text without parsing, so no integer check
                        // applies here.
                        returnList.add(new KeyValuePair((String)result.get(object), object));
                    }
                }
            }

            if (objectTableSources.contains(BinaryObjectTableSource.Audio)) {
                HashMap result = new HashMap();
                String[] audioColumns = getAudioColumns();
                String audioTable = getAudioTable();
                if(audioColumns != null && audioTable != null) {
                    cursor = getDatabase().query(audioTable, audioColumns, getIdColumn() + " = " + id, null, null, null, null);
                    while (cursor.moveToNext()) {
                        result.put(cursor.getString(0), cursor.getString(1));
                    }
                    cursor.close();
                }

                for (String object : (Set<String>) result.keySet()) {
                    if (availableIds.contains(result.get(object))){
                            returnList.add(new KeyValuePair((String)result.get(object),object));
                    }
                }
            }

            if (cursor != null) {
                cursor.close();
            }
        } catch (Exception e4) {
            e4.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        _logger.trace("GetAllBinaryItems " + id + " - " + returnList.size());

        // A combined request is not cached, so neither cache gets the other source's entries.
        if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Images)) {
            // Unlike in getAllBinaryItemsById, an empty list is cached here and is later returned
            // by the containsKey check. After a mode change the list goes into maps that
            // getAllBinaryItemsById replaces, because appMode was set to null.
            if(imageCache.containsKey(id))
                imageCache.remove(id);
            _logger.trace("Put to cache binary photos " + id);
            imageCache.put(id, returnList);
        }

        if(objectTableSources.size() == 1 && objectTableSources.contains(BinaryObjectTableSource.Audio)) {
            if(audioCache.containsKey(id))
                audioCache.remove(id);
            _logger.trace("Put to cache binary sounds " + id);
            audioCache.put(id, returnList);
        }

        return returnList;
    }

    /**
     * Maps global_id (as an int) to the thumbnail column read as a string; any error leaves the
     * map empty or partial without a log.
     */
    public HashMap getThumbnails() {
        HashMap returnList = new HashMap();
        String[] columns = {"global_id", "thumbnail"};

        try {
            Cursor cursor = getOrOpenDatabase().query(getTableName(), columns, null, null, null, null, null);

            while (cursor.moveToNext()) {
                returnList.put(cursor.getInt(0), cursor.getString(1));
            }

            cursor.close();
        } catch (Exception e1) {
        }

        return returnList;
    }


    /**
     * Each call may trigger an open and may return null when opening fails; the query methods rely
     * on their catch blocks in that case.
     */
    public SQLiteDatabase getDatabase() {
        return getOrOpenDatabase();
    }

    public int getDatabaseVersion(){
        return version;
    }

    /**
     * Reads the value of the first app_settings row for the key; null when the key is missing or
     * the query fails.
     */
    public String getAppSetting(String key){
        String returnValue = null;
        try {
            String getTripColumns[] = {"value"};
            Cursor cursor = getOrOpenDatabase().query("app_settings",
                    getTripColumns, "key = ?", new String[]{key}, null, null, null);

            if (cursor.moveToNext()) {
                returnValue = cursor.getString(0);
                cursor.close();
            } else {
                cursor.close();
            }
        } catch (Exception e) {
            _logger.error("Cannot GetAppSetting " + key +" - " + e.toString());
        }
        return returnValue;
    }

    public abstract String getImagesTable();

    public abstract String getTableName();

    /**
     * Must list the id column first and the package filter column second, because loadAvailableIds
     * and isEnabled read them by position.
     */
    public abstract String[] getColumns();

    /**
     * Column 0 is the object key and column 1 the item id; an optional "package" column turns on
     * the row skip check.
     */
    public abstract String[] getImageColumns();

    public abstract String getAudioTable();

    /**
     * Same layout as the image columns; returning null turns audio off.
     */
    public abstract String[] getAudioColumns();

    /**
     * Column of the image and audio tables that holds the item id, used in the WHERE clauses of
     * getBinaryItems.
     */
    public abstract String getIdColumn();

    /**
     * Thumbnail binary id of the item with this Latin name, null when there is none.
     */
    public Integer getThumbnailIdByLatinName(String latinName) {
        return queryThumbnail("name_latin = ?", latinName);
    }

    /**
     * Thumbnail binary id of the item with this global id (the species id the server uses); -1,
     * which has no picture, so that the placeholder shows, when there is none.
     */
    public Integer getThumbnailIdBySpeciesId(int globalId) {
        Integer thumbnailId = queryThumbnail("global_id = ?", String.valueOf(globalId));
        return thumbnailId == null ? -1 : thumbnailId;
    }

    /**
     * Reads only the first matching row; no row, a NULL thumbnail or an error all give null, which
     * getThumbnailIdBySpeciesId turns into -1.
     */
    private Integer queryThumbnail(String selection, String value) {
        Integer thumbnailId = null;
        try {
            Cursor cursor = getOrOpenDatabase().query(getTableName(), new String[]{"thumbnail"}, selection, new String[]{value}, null, null, null);
            if (cursor.moveToNext() && !cursor.isNull(0))
                thumbnailId = cursor.getInt(0);
            cursor.close();
        } catch (Exception e) {
            _logger.error("Cannot get thumbnail for " + value + " - " + e.toString());
        }
        return thumbnailId;
    }
}
