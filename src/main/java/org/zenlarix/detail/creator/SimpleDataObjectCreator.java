/*
 * Builds one DetailItem, or a raw list, for an object id from a SQLCipher database;
 * DetailRepository forwards its calls to whichever implementation it was configured with.
 */
package org.zenlarix.detail.creator;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import org.zenlarix.detail.sections.DetailItem;

public interface SimpleDataObjectCreator {

    public DetailItem create(int objectId, SQLiteDatabase database, int content);

    public ArrayList createList(int objectId, SQLiteDatabase database, int content);

}
