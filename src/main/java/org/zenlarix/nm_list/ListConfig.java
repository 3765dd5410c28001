/*
 * Holds the settings of one list: the SQLCipher database, the table and key-column names, column
 * positions, layout and resource ids, the default sort order, the list type, an optional extra
 * text-search column and the type handler. All values are set in the constructor and have no
 * setters. The getters for required objects log an error when a value is null but still return it.
 * The colour and drawable getters return fixed resource ids that do not depend on the constructor
 * arguments.
 */
package org.zenlarix.nm_list;

import com.daldato.library.logging.Logger;
import com.daldato.library.logging.LogManager;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.nm_list.listener.ListLayoutType;
import org.zenlarix.nm_list.listener.ListTypeHandler;

/**
 * This klasse holds all the informations about a list
 */
public class ListConfig {

    private static Logger logger = LogManager.getLogger(ListConfig.class);

    /**
     * ListModule.configure passes this handle on to MainListModel.
     */
    private final SQLiteDatabase database;
    private String itemTableName;
    private String keyColumnName;
    /**
     * The column fields are int positions, unlike itemTableName and keyColumnName, which are
     * names.
     */
    private int nameColumn;
    private int primaryKeyColumn;
    private int sortColumn;
    private int imageColumn;

    private int descriptionColumn;
    private int favoriteColumn;
    private int dateColumn;
    private int countColumn;
    private int layoutResId;
    private int itemLayoutResId;
    private int emptyTextResId;
    private int headerResId;
    private int iconResId;
    /**
     * Filled from the constructor parameter defaultSortMode.
     */
    private int defaultSortOrder;
    private final int listTypeId;
    private ListTypeHandler typeHandler;
    private ListLayoutType layoutType;
    private String additionalColumnForTextSearch;
    private String additionalTextSearchColumnName;

    /**
     * Many int parameters sit next to each other, so callers must keep the order: primary key,
     * sort, name, image, description, favorite, date, count, then the layout, item layout, empty
     * text, header and icon resources.
     */
    public ListConfig(SQLiteDatabase database,
                      String itemTableName,
                      String keyColumnName,
                      int primaryKeyColumn,
                      int sortColumn,
                      int nameColumn,
                      int imageColumn,
                      int descriptionColumn,
                      int favoriteColumn,
                      int dateColumn,
                      int countColumn,
                      int layoutResId,
                      int itemLayoutResId,
                      int emptyTextResId,
                      int headerResId,
                      int iconResId,
                      int defaultSortMode,
                      int listTypeId,
                      String additionalColumnForTextSearch,
                      String additionalTextSearchColumnName,
                      ListLayoutType layoutType,
                      ListTypeHandler typeHandler) {
        this.itemTableName = itemTableName;
        this.keyColumnName = keyColumnName;
        this.database = database;
        this.primaryKeyColumn = primaryKeyColumn;
        this.sortColumn = sortColumn;
        this.nameColumn = nameColumn;
        this.imageColumn = imageColumn;
        this.descriptionColumn = descriptionColumn;
        this.favoriteColumn = favoriteColumn;
        this.dateColumn = dateColumn;
        this.countColumn = countColumn;
        this.layoutResId = layoutResId;
        this.itemLayoutResId = itemLayoutResId;
        this.emptyTextResId = emptyTextResId;
        this.headerResId = headerResId;
        this.iconResId = iconResId;
        this.layoutType = layoutType;
        this.defaultSortOrder = defaultSortMode;
        this.listTypeId = listTypeId;
        this.typeHandler = typeHandler;
        this.additionalColumnForTextSearch = additionalColumnForTextSearch;
        this.additionalTextSearchColumnName = additionalTextSearchColumnName;
        // Only logged after all fields are assigned; the object is still created and the null
        // values reach the getters.
        if (database == null || itemTableName == null || keyColumnName == null) {
            logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
        }
    }

    /**
     * Logs when the handler is missing and still returns null.
     */
    public ListTypeHandler getTypeHandler() {
        if (typeHandler == null) {
            logger.error("ListTypeHandler is NULL");
        }
        return typeHandler;
    }

    /**
     * Returns null when unset, unlike getAdditionalColumnForTextSearch, which returns "".
     */
    public String getAdditionalTextSearchColumnName() {
        if (additionalTextSearchColumnName == null) {
            logger.error("AdditionalTextSearchColumnName is NULL");
        }
        return additionalTextSearchColumnName;
    }

    /**
     * Decides by the column name only, not by additionalColumnForTextSearch. A name made only of
     * spaces counts as absent: "  " becomes "" and the result is false.
     */
    public boolean hasAdditionalTextSearch() {
        return additionalTextSearchColumnName != null && !additionalTextSearchColumnName.replace(" ", "").equals("");
    }

    /**
     * Substitutes "" for null so callers can concatenate it without a null check.
     */
    public String getAdditionalColumnForTextSearch() {
        String result = additionalColumnForTextSearch;
        if (additionalColumnForTextSearch == null) {
            logger.error("AdditionalColumnFoRTextSearch is NULL");
            result = "";
        }
        return result;
    }

    /**
     * Logs when the handle is missing and still returns null.
     */
    public SQLiteDatabase getDatabase() {
        if (database == null) {
            logger.error("Databse was null (NULL). This shouldnt happen!!!");
        }

        return this.database;
    }

    /**
     * Logs when the name is missing and still returns null.
     */
    public String getItemTableName() {
        if (this.itemTableName == null) {
            logger.error("Item Table Name isnt set (NULL). This shouldnt happen!!!");
        }
        return itemTableName;
    }

    public int getNameColumn() {
        return nameColumn;
    }

    public int getImageColumn() {
        return imageColumn;
    }

    public int getDescriptionColumn() {
        return descriptionColumn;
    }

    public int getFavoriteColumn() {
        return favoriteColumn;
    }

    public int getDateColumn() {
        return dateColumn;
    }

    public int getCountColumn() {
        return countColumn;
    }

    public int getLayoutResId() {
        return layoutResId;
    }

    public int getItemLayoutResId() {
        return itemLayoutResId;
    }

    public int getEmptyTextResId() {
        return emptyTextResId;
    }

    public int getHeaderResId() {
        return headerResId;
    }

    public int getIconResId() {
        return iconResId;
    }

    public ListLayoutType getLayoutType() {
        return layoutType;
    }

    public int getDefaultSortOrder() {
        return defaultSortOrder;
    }

    public int getListTypeId() {
        return listTypeId;
    }

    // Names the list's callers use for the values above.

    /** The key column holds the latin (scientific) name. */
    public String getLatinNameColumn() {
        // This is the only getter that exposes keyColumnName.
        return keyColumnName;
    }

    /**
     * Same value as getTypeHandler, but without the null log.
     */
    public ListTypeHandler getListProvider() {
        return typeHandler;
    }

    // The list's colours and backgrounds.

    public int getNoEntriesColorRes() {
        // The colour getters below return fixed resource ids, so every list shares them whatever
        // the constructor received.
        return ColorResources.nm_text_gray;
    }

    public int getBackgroundRes() {
        return ColorResources.white;
    }

    public int getSelectedBackgroundRes() {
        return ColorResources.nm_appspecific_light;
    }

    public int getTitleColorRes() {
        return ColorResources.nm_text_dark;
    }

    public int getSelectedTitleColorRes() {
        return ColorResources.nm_text_dark;
    }

    public int getSubtitleColorRes() {
        return ColorResources.nm_text_gray;
    }

    public int getSelectedSubtitleColorRes() {
        return ColorResources.nm_text_dark;
    }

    /**
     * Returns a colour resource id like the Res getters above, despite the name.
     */
    public int getSeparatorBackgroundColor() {
        return ColorResources.nm_appspecific_medium;
    }

    public int getSeparatorTextColor() {
        return ColorResources.nm_text_white;
    }

    /**
     * This drawable pairs with getSelectedDrawableRes, which gives the background for a selected
     * entry.
     */
    public int getDrawableRes() {
        return DrawableIds.box_bg_passive;
    }

    public int getSelectedDrawableRes() {
        return DrawableIds.box_bg_active;
    }
}
