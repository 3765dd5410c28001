package org.zenlarix.nm_list.listener;

import android.database.Cursor;

import com.daldato.library.logging.LogManager;
import com.daldato.library.logging.Logger;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.nm_list.entry.ListEntry;
import org.zenlarix.nm_support.SupportModule;

/**
 * The entries of a list type that is not the species list (e.g. the recipes, type 1), read from a
 * table of its own. The columns are id, title, subtitle and group ("%s" stands for the content
 * language); the group is a comma list of the species it belongs to.
 */
public class TableListHandler extends ListTypeHandler {

    private static Logger _logger = LogManager.getLogger(TableListHandler.class);

    private final SQLiteDatabase database;
    private final String tableName;
    private final String[] columns;
    private final int listType;

    public TableListHandler(SQLiteDatabase database, String tableName, String[] columns, int listType) {
        this.database = database;
        this.tableName = tableName;
        this.columns = columns;
        this.listType = listType;
    }

    @Override
    public ArrayList getItems(int currentList) {
        ArrayList items = new ArrayList();
        // This handler serves a single list type; any other type gets an empty list.
        if (currentList != listType) {
            _logger.warn("No entries of list type " + currentList + " in " + tableName);
            return items;
        }
        String language = SupportModule.getInstance().getLanguageHelper().getChosenContent().getLocale().getLanguage();
        String[] localized = new String[columns.length];
        for (int i = 0; i < columns.length; i++) {
            // Each column name is a format: "title_%s" with "de" gives "title_de". Names without
            // "%s" stay as they are.
            localized[i] = String.format(columns[i], language);
        }
        // Sorted by the second column, the title. The columns need at least four entries, in the
        // order id, title, subtitle, group.
        Cursor cursor = database.query(tableName, localized, null, null, null, null, localized[1]);
        while (cursor.moveToNext()) {
            ListEntry entry = new ListEntry(cursor.getString(1), cursor.getString(2), cursor.getInt(0), true, listType);
            entry.setSecondaryText(cursor.getString(3));
            items.add(entry);
        }
        cursor.close();
        return items;
    }
}
