/*
 * Reads one object's detail record from an SQLCipher database and assembles a DetailItem. create
 * runs the main query for the content kind, adds labeled properties, filter properties and sounds,
 * then attaches the image pages from createList as children. Column lists go through localize
 * before querying, and config indices double as cursor positions because the projections keep the
 * configured order. Every cursor is closed after use; an unknown content kind only logs an error
 * and yields null.
 */
package org.zenlarix.detail.creator;

import android.database.Cursor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.StringResourceIds;
import org.zenlarix.detail.DetailAppHolder;
import org.zenlarix.detail.DetailConfig;
import org.zenlarix.detail.sections.ClickableEntry;
import org.zenlarix.detail.sections.DetailGroup;
import org.zenlarix.detail.sections.DetailItem;
import org.zenlarix.detail.sections.DetailPageItem;
import org.zenlarix.detail.sections.DetailRow;
import org.zenlarix.detail.sections.FilterItem;
import org.zenlarix.detail.sections.LabeledPropertyItem;
import org.zenlarix.detail.sections.SectionItem;
import org.zenlarix.nm_support.SupportModule;
import org.zenlarix.nm_support.app.AppContext;
import org.zenlarix.nm_support.menu.language.LanguageInfo;

/**
 * Builds detail items from the species database: content 0 reads a species (the general item
 * table) with its filter properties, sounds and images, content 1 a recipe (the localized item
 * table). Column names may hold "%s" for the language: names and other names take the chosen names
 * language's columns, all other text the content language.
 */
public class ItemDataObjectCreator implements SimpleDataObjectCreator {

    private static Logger _logger = LogManager.getLogger(ItemDataObjectCreator.class);

    /**
     * Table of recorded sounds, queried by its species_id column for id, title and author.
     */
    private final String soundTableName;

    public ItemDataObjectCreator(String soundTableName) {
        this.soundTableName = soundTableName;
    }

    @Override
    public DetailItem create(int objectId, SQLiteDatabase database, int content) {
        DetailConfig config = DetailAppHolder.getInstance().getConfig();
        DetailItem item = null;
        switch (content) {
            case 0: {
                // columns: id, latin name, name, other names, family, text
                Cursor cursor = database.query(config.getGeneralItemsTableName(), localize(config.getGeneralItemColumns()),
                        config.getGeneralItemColumns()[config.getGeneralItemIdColumn()] + " = ?", new String[]{"" + objectId}, null, null, null);
                // Only the first row is used; an id with no row leaves item null, so no children
                // are loaded and null is returned.
                if (cursor.moveToFirst()) {
                    // The latin name (column 1) is passed twice here and is also the search term
                    // of the online-search entry below.
                    item = new DetailItem(objectId, cursor.getString(2), cursor.getString(1), cursor.getString(1));
                    item.addItemIfValid(new LabeledPropertyItem(StringResourceIds.nmdetail_header_anderenamen, cursor.getString(3)));
                    // The family column serves as the label and the text column as its value.
                    item.addItemIfValid(new LabeledPropertyItem(cursor.getString(4), cursor.getString(5)));
                    // createProperties and createSounds return null instead of an empty section
                    // when nothing matches.
                    item.addItemIfValid(createProperties(objectId, database, config));
                    item.addItemIfValid(createSounds(objectId, database));
                    item.addItemIfValid(new ClickableEntry(getString(StringResourceIds.nmdetail_searchonline), cursor.getString(1)));
                }
                cursor.close();
            } break;
            case 1: {
                // columns: id, title, category, species, text
                Cursor cursor = database.query(config.getLocalizedItemsTableName(), localize(config.getLocalizedItemColumns()),
                        config.getLocalizedItemColumns()[config.getLocalizedIdColumn()] + " = ?", new String[]{"" + objectId}, null, null, null);
                if (cursor.moveToFirst()) {
                    item = new DetailItem(objectId, cursor.getString(1), cursor.getString(2), cursor.getString(1));
                    // The category (column 2) is both the second constructor argument above and
                    // the label of the text property.
                    item.addItemIfValid(new LabeledPropertyItem(cursor.getString(2), cursor.getString(4)));
                }
                cursor.close();
            } break;
            default:
                // The item stays null, so the children step below is skipped.
                _logger.error("No detail data for content " + content);
        }
        // Children are loaded only once a row was found, so a missing record costs no image query.
        if (item != null) {
            item.setChildren(createList(objectId, database, content));
        }
        return item;
    }

    /** The item's images, ordered by the sort column; a recipe has the one image of its own id. */
    @Override
    public ArrayList createList(int objectId, SQLiteDatabase database, int content) {
        DetailConfig config = DetailAppHolder.getInstance().getConfig();
        ArrayList pages = new ArrayList();
        if (content == 0) {
            String[] columns = config.getImageColumns();
            // The projection is exactly getImageColumns, so the configured indices name the
            // selection and sort columns and also give the cursor positions read below. Rows whose
            // column at getImageTypeColumn equals objectId come back sorted by the sort column.
            Cursor cursor = database.query(config.getImageTableName(), columns, columns[config.getImageTypeColumn()] + " = ?",
                    new String[]{"" + objectId}, null, null, columns[config.getSortColumn()]);
            while (cursor.moveToNext()) {
                pages.add(new DetailPageItem(cursor.getInt(config.getImageIdColumn()), objectId, cursor.getString(config.getSourceColumn()),
                        cursor.getString(config.getAuthorColumn()), cursor.getString(config.getLicenseColumn())));
            }
            cursor.close();
        } else {
            // Any content other than 0 gets one page whose image id and object id are both
            // objectId, with null source, author and license; its count is set to the content
            // value, so 1 for a recipe.
            DetailPageItem page = new DetailPageItem(objectId, objectId, null, null, null);
            page.setCount(content);
            pages.add(page);
        }
        return pages;
    }

    /** The filter entries whose species list holds the item, as a section of properties. */
    private SectionItem createProperties(int objectId, SQLiteDatabase database, DetailConfig config) {
        SectionItem section = new SectionItem(getString(StringResourceIds.nmdetail_header_eigenschaften));
        // Fetches every visible filter with is_group and group_id both 0 and a value list, in
        // orderid order; "title_%s" becomes the content-language column, e.g. "title_en" for
        // English.
        Cursor cursor = database.query(config.getFilterTableName(), localize(new String[]{"id", "title_%s", "value_list", "parent"}),
                "is_group = 0 AND group_id = 0 AND visible = 1 AND value_list IS NOT NULL", null, null, null, "orderid");
        while (cursor.moveToNext()) {
            // value_list is a comma-separated id list matched by exact string after trimming: for
            // objectId 12, "3, 12,40" matches while "112" does not. An id listed twice adds the
            // filter twice.
            for (String value : cursor.getString(2).split(",")) {
                if (value.trim().equals("" + objectId)) {
                    // The parent title costs one more query per matching filter.
                    section.addItem(new FilterItem(parentTitle(database, config, cursor.getInt(3)), cursor.getString(1), cursor.getInt(0)));
                }
            }
        }
        cursor.close();
        return section.getItems().size() > 0 ? section : null;
    }

    /**
     * Looks up the localized title of the filter with the given id; returns an empty string when
     * no row exists or its title is null.
     */
    private String parentTitle(SQLiteDatabase database, DetailConfig config, int parentId) {
        String title = "";
        Cursor cursor = database.query(config.getFilterTableName(), localize(new String[]{"title_%s"}), "id = ?",
                new String[]{"" + parentId}, null, null, null);
        if (cursor.moveToFirst() && !cursor.isNull(0)) {
            title = cursor.getString(0);
        }
        cursor.close();
        return title;
    }

    /** The item's recorded sounds, played from the local files. */
    private DetailGroup createSounds(int objectId, SQLiteDatabase database) {
        DetailGroup group = new DetailGroup("");
        group.setResourceId(StringResourceIds.nmdetail_soundsfoundon);
        // Sounds come back in ascending id order.
        Cursor cursor = database.query(soundTableName, new String[]{"id", "title", "author"}, "species_id = ?",
                new String[]{"" + objectId}, null, null, "id");
        while (cursor.moveToNext()) {
            group.getItems().add(new DetailRow(cursor.getString(1), cursor.getInt(0), cursor.getString(2)));
        }
        cursor.close();
        return group.getItems().size() > 0 ? group : null;
    }

    /**
     * Returns a new array of the same length and order, so configured indices stay valid for the
     * cursor. The two name placeholders are swapped wholesale for the names language's own column
     * names, not formatted, so they follow the names language even when it differs from the
     * content language. Every other entry goes through String.format with the content language
     * code, e.g. "text_%s" with "de" gives "text_de"; an entry without %s comes back unchanged.
     */
    private String[] localize(String[] columns) {
        LanguageInfo names = SupportModule.getInstance().getLanguageHelper().getChosenNames();
        String contentLanguage = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage();
        String[] result = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            if (columns[i].equals("name_%s")) {
                result[i] = names.getName();
            } else if (columns[i].equals("altname_%s")) {
                result[i] = names.getAltName();
            } else {
                result[i] = String.format(columns[i], contentLanguage);
            }
        }
        return result;
    }

    /**
     * Resolves a string resource through the shared AppContext.
     */
    private static String getString(int resId) {
        return AppContext.getInstance().getString(resId);
    }
}
