/*
 * Holds the detail module's settings, all given to the constructor: the SQLCipher database handle,
 * table and column names, column indexes, image and layout sizes, button icons, the item list and
 * the data-object creator. View width, height and padding come later through configure(), which is
 * the only place that sets isConfigured to true. Missing constructor values are only logged. The
 * table, column, database and creator getters also log whenever they return null, so a bad config
 * shows up as log errors and later NullPointerExceptions rather than at construction. Colours,
 * drawables and sound-icon flags are fixed resource ids, not settings.
 */
package org.zenlarix.detail;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import android.database.Cursor;

import org.zenlarix.ColorResources;
import org.zenlarix.DrawableIds;
import org.zenlarix.base.FavoritesStore;
import org.zenlarix.detail.creator.SimpleDataObjectCreator;
import org.zenlarix.nm_support.recent.RecentStore;

public class DetailConfig {

    private static Logger logger = LogManager.getLogger(DetailConfig.class);

    /**
     * These are zero until configure() is called, and their getters return 0 before then.
     */
    private int viewWidth;
    private int viewHeight;
    private int viewPadding;

    private SimpleDataObjectCreator dataObjectCreator;
    private String filterTableName;
    private String generalItemsTableName;
    private String imageTableName;
    private String localizedItemsTableName;

    private int imageWidth;
    private int imageHeight;
    private String[] generalItemColumns = null;
    private String[] localizedItemColumns = null;
    private String[] imageColumns = null;

    private int closeButtonIcon;
    private RecentStore appSettings;
    private int infoButtonIcon;
    /**
     * False until configure() supplies the view dimensions; the constructor never sets it.
     */
    private boolean configured = false;
    /**
     * Final, so the database cannot be swapped after construction, while some table and column
     * names can be replaced through the setters below.
     */
    private final SQLiteDatabase database;

    /**
     * Raw list kept by reference. getItems and getBuyEntries both return this same list, the
     * latter typed as BuyEntry elements without any element check.
     */
    private ArrayList items;

    /**
     * Position in generalItemColumns of the id column, which getMaxSimpleId uses for its column
     * name. Example: columns {"_id", "name"} with index 0 query max(_id).
     */
    private int generalItemIdColumn;

    private int localizedItemIdColumn;
    private int thumbnailSize;
    /**
     * Final like database; the other column indexes are plain fields but have no setters either.
     */
    private final int imageIdColumn;
    private final int imageTypeColumn;
    private int imageColumnIndex;

    private int layoutMode;
    private int pageLimit;
    private int itemSpacing;
    private int columnCount;


    private int localizedIdColumn;

    private int licenseColumn;
    private int authorColumn;
    private int sourceColumn;
    private int sortColumn;

    /**
     * Stores every argument first and validates afterwards, so the object is built even when
     * required values are null.
     */
    public DetailConfig(
            final SQLiteDatabase database,
            String generalItemTableName,
            String localizedItemTableName,
            String filterTableName,
            String imageTableName,
            String[] generalItemColumns,
            String[] localizedItemColumns,
            String[] imageColumns,
            int imageWidth,
            int imageHeight,
            int infoButtonIcon,
            int closeButtonIcon,
            int layoutMode,
            int pageLimit,
            int itemSpacing,
            int columnCount,
            int imageIdColumn,
            int imageTypeColumn,
            int generalItemIdColumn,
            int localizedItemIdColumn,
            int imageColumnIndex,
            int authorColumn,
            int licenseColumn,
            int sourceColumn,
            int sortColumn,
            int localizedIdColumn,
            int thumbnailSize,
            ArrayList items,
            SimpleDataObjectCreator dataObjectCreator,
            RecentStore appSettings) {

        this.generalItemsTableName = generalItemTableName;
        this.localizedItemsTableName = localizedItemTableName;

        this.filterTableName = filterTableName;
        this.database = database;
        this.generalItemColumns = generalItemColumns;
        this.localizedItemColumns = localizedItemColumns;
        this.imageTableName = imageTableName;
        this.imageColumns = imageColumns;
        this.appSettings = appSettings;
        this.generalItemIdColumn = generalItemIdColumn;

        this.localizedItemIdColumn = localizedItemIdColumn;
        this.thumbnailSize = thumbnailSize;
        this.imageIdColumn = imageIdColumn;
        this.imageTypeColumn = imageTypeColumn;
        this.imageColumnIndex = imageColumnIndex;
        this.localizedIdColumn = localizedIdColumn;
        this.licenseColumn = licenseColumn;
        this.authorColumn = authorColumn;
        this.sourceColumn = sourceColumn;
        this.sortColumn = sortColumn;
        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.infoButtonIcon = infoButtonIcon;
        this.closeButtonIcon = closeButtonIcon;
        this.layoutMode = layoutMode;
        this.pageLimit = pageLimit;
        this.itemSpacing = itemSpacing;
        this.columnCount = columnCount;

        this.items = items;
        this.dataObjectCreator = dataObjectCreator;

        // Only the logger reacts to a null here. No exception is thrown, and the null stays in the
        // field.
        if (database == null
                || generalItemsTableName == null
                || localizedItemsTableName == null
                || filterTableName == null
                || generalItemColumns == null
                || localizedItemColumns == null
                || imageTableName == null
                || imageColumns == null
                || dataObjectCreator == null) {
            logger.error("InitModule() - Parameter is NULL!!! This shouldnt happen");
        }
    }

    /**
     * Width, height and padding are stored as given, without range checks. Calling again
     * overwrites them and leaves isConfigured true.
     */
    public void configure(int viewWidth,
                          int viewHeight,
                          int viewPadding) {
        this.viewWidth = viewWidth;
        this.viewHeight = viewHeight;
        this.viewPadding = viewPadding;
        configured = true;
    }

    public boolean isConfigured() {
        return configured;
    }

    public int getViewWidth() {
        return viewWidth;
    }

    public int getViewHeight() {
        return viewHeight;
    }

    public int getViewPadding() {
        return viewPadding;
    }

    public int getThumbnailSize() {
        return thumbnailSize;
    }

    /**
     * Like the other table and column getters, this logs on null but still returns the null to the
     * caller.
     */
    public String getFilterTableName(){
        if(this.filterTableName == null) {
            logger.error("Filter Table Name isnt set (NULL). This shouldnt happen!!!");
        }
        return this.filterTableName;
    }

    public SQLiteDatabase getDatabase() {
        if (this.database == null) {
            logger.error("Databse was null (NULL). This shouldnt happen!!!");
        }
        return this.database;
    }

    public SimpleDataObjectCreator getDataObjectCreator() {
        if (dataObjectCreator == null) {
            logger.error("SimpleDataObjectCreator was null (NULL). This shouldnt happen!!!");
        }
        return dataObjectCreator;
    }

    public String getGeneralItemsTableName(){
        if(this.generalItemsTableName == null) {
            logger.error("GetGeneralItemsTableName Item Table Name isnt set (NULL). This shouldnt happen!!!");
        }
        return this.generalItemsTableName;
    }

    public String getImageTableName(){
        if(this.imageTableName == null) {
            logger.error("GetImageTableName Item Table Name isnt set (NULL). This shouldnt happen!!!");
        }
        return this.imageTableName;
    }


    public String getLocalizedItemsTableName() {
        if(this.localizedItemsTableName == null) {
            logger.error("GetLocalizedItemsTableName Item Table Name isnt set (NULL). This shouldnt happen!!!");
        }
        return localizedItemsTableName;
    }

    public String[] getGeneralItemColumns() {
        if(this.generalItemColumns == null) {
            logger.error("GetGeneralItemColumns isnt set (NULL). This shouldnt happen!!!");
        }
        return generalItemColumns;
    }

    public String[] getLocalizedItemColumns() {
        if(this.localizedItemColumns == null) {
            logger.error("GetLocalizedItemColumns isnt set (NULL). This shouldnt happen!!!");
        }
        return localizedItemColumns;
    }

    public String[] getImageColumns() {
        if(this.imageColumns == null) {
            logger.error("GetImageColumns isnt set (NULL). This shouldnt happen!!!");
        }
        return imageColumns;
    }

    /**
     * Unlike the database, these two values can be replaced after construction, and readers see
     * the new value on their next getter call.
     */
    public void setLocalizedItemsTableName(String localizedItemsTableName) {
        this.localizedItemsTableName = localizedItemsTableName;
    }

    public void setGeneralItemColumns(String[] generalItemColumns) {
        this.generalItemColumns = generalItemColumns;
    }

    public int getInfoButtonIcon() {
        return infoButtonIcon;
    }

    public int getCloseButtonIcon() {
        return closeButtonIcon;
    }

    /**
     * Returns the same id as getInfoButtonIcon. The pager uses this one for the info image and the
     * other for the info button.
     */
    public int getInfoImageIcon() {
        return infoButtonIcon;
    }

    public int getLayoutMode() {
        return layoutMode;
    }

    public int getPageLimit() {
        return pageLimit;
    }

    public int getItemSpacing() {
        return itemSpacing;
    }

    public int getColumnCount() {
        return columnCount;
    }

    public int getImageIdColumn() {
        return imageIdColumn;
    }

    public int getImageTypeColumn() {
        return imageTypeColumn;
    }

    /**
     * The same object that getFavorites returns, there cast to FavoritesStore.
     */
    public RecentStore getAppSettings() {
        return appSettings;
    }

    public int getGeneralItemIdColumn() {
        return generalItemIdColumn;
    }

    public int getLocalizedIdColumn() {
        return localizedIdColumn;
    }

    public int getImageColumnIndex() {
        return imageColumnIndex;
    }

    public int getAuthorColumn() {
        return authorColumn;
    }

    public int getLicenseColumn() {
        return licenseColumn;
    }

    public int getSourceColumn() {
        return sourceColumn;
    }

    public int getSortColumn() {
        return sortColumn;
    }

    public ArrayList getItems() {
        return items;
    }

    private String token;
    private String[] packages;
    private String soundSearchUrl;

    /** The online sound search: the species' latin name (spaces as '-') is appended. */
    public String getSoundSearchUrl() {
        return soundSearchUrl;
    }

    public void setSoundSearchUrl(String soundSearchUrl) {
        this.soundSearchUrl = soundSearchUrl;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setPackages(String[] packages) {
        this.packages = packages;
    }

    /** The favourites list kept in the app settings. */
    public FavoritesStore getFavorites() {
        // The cast succeeds only if the store passed to the constructor also implements
        // FavoritesStore; otherwise it throws ClassCastException. A null store returns null.
        return (FavoritesStore) appSettings;
    }

    /** The rows of the "buy" page: the config's items. */
    public ArrayList<org.zenlarix.detail.sections.BuyEntry> getBuyEntries() {
        // Returns the items list itself. The element type is not checked here, so a non-BuyEntry
        // element fails only when a caller reads it as BuyEntry.
        return items;
    }

    /** The largest simple id in the item table; larger ids are global ids. */
    public int getMaxSimpleId() {
        // The column name is taken from generalItemColumns at generalItemIdColumn and concatenated
        // into the SQL with the table name. max() over the table yields a single row, so
        // moveToFirst normally succeeds; the 0 fallback applies only when the cursor has no row.
        Cursor cursor = getDatabase().rawQuery("SELECT max(" + generalItemColumns[generalItemIdColumn] + ") FROM " + getGeneralItemsTableName(), null);
        int max = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        // Closed before returning so the cursor does not keep holding database resources.
        cursor.close();
        return max;
    }

    // The detail page's colours and icons.

    public int getBackgroundColor() { return ColorResources.white; }
    /**
     * Returns the same white id as getBackgroundColor and getDetailBackgroundColor. Like every
     * accessor from here to the end, the value is a fixed resource id or flag, not anything taken
     * from the constructor.
     */
    public int getBackgroundColorRes() { return ColorResources.white; }
    public int getDetailBackgroundColor() { return ColorResources.white; }
    public int getTitleColor() { return ColorResources.nm_text_dark; }
    public int getLatinNameColor() { return ColorResources.nm_text_gray; }
    public int getPropertyValueColor() { return ColorResources.nm_text_dark; }
    public int getSeparatorColor() { return ColorResources.lightgray_dd; }
    public int getButtonColor() { return ColorResources.nm_appspecific_dark; }
    public int getButtonPressedColor() { return ColorResources.nm_appspecific_medium; }
    public int getButtonTextColor() { return ColorResources.white; }
    public int getGalleryActiveIndicator() { return DrawableIds.circle; }
    public int getGalleryInactiveIndicator() { return DrawableIds.circle_border_filter; }
    public int getAppLogo() { return DrawableIds.icon; }
    /**
     * Both sound flags are constant true, so callers gated on them always get sound icons.
     */
    public boolean hasSoundIcons() { return true; }
    public boolean isSoundIconEnabled() { return true; }
    /**
     * The loaded and paused icons share the play button drawable, and the playing icons share the
     * vote drawable.
     */
    public int getSoundLoadedIcon() { return DrawableIds.btn_sound_play; }
    public int getSoundPlayingIcon() { return DrawableIds.ico_vote_default; }
    public int getSoundUnloadedIcon() { return DrawableIds.sound_no_connection; }
    public int getPlayingIcon() { return DrawableIds.ico_vote_default; }
    public int getPausedIcon() { return DrawableIds.btn_sound_play; }
}
